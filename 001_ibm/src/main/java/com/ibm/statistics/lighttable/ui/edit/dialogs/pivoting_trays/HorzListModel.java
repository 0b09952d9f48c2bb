package com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Data which is neede by the horizontal lists.
 */
public class HorzListModel extends AbstractTableModel implements IPivotListModel {

	/** Pivoting lists target item`s data. */
	private Vector<IconText> mData = new Vector<IconText>();
	
	/** Type the pivoting list. */
	private PivotingVariableType.PivotingType mPivotingType;
	
	/**
	 * Constructs a new list model.
	 * 
	 * @param _type
	 *           Pivoting type of the list.
	 */
	public HorzListModel (PivotingVariableType.PivotingType _type) {
		mPivotingType = _type;
	}  // ctor

	/**
	 * Returns one, because that's all the rows this table has.
	 * 
	 * @return One.
	 */
	public int getRowCount () {
		// The list is laid out as a single row, with each item in its own column.
		return 1;
	}  // getRowCount()

	/**
	 * Returns the number of columns in the table.
	 * 
	 * @return The column count.
	 */
	public int getColumnCount () {
		// One column per stored item, including items with empty text, so this can exceed
		// getItemCount.
		return mData.size();
	}  // getColumnCount()

	/**
	 * Returns the number of items in the table. Empty cells are ignored.
	 * 
	 * @return The item count.
	 */
	public int getItemCount () {
		int count = 0;
		for (IconText iconText : mData) {
			// Items with null or zero-length text count as empty cells and are skipped.
			if (iconText.getText() != null && iconText.getText().length() > 0)
				count++;
		}
		return count;
	}  // getItemCount()

	/**
	 * Returns the value located at a given location.
	 * 
	 * @param rowIndex
	 *           The row index. This parameter is not checked, because the table
	 *           has only one row.
	 * @param columnIndex
	 *           The column index.
	 * @return The specified data.
	 */
	public Object getValueAt (int rowIndex, int columnIndex) {
		// rowIndex is ignored; an out-of-range column throws ArrayIndexOutOfBoundsException.
		return mData.get (columnIndex);
	}  // getValueAt()

	/**
	 * Returns the item located at a given index.
	 * 
	 * @param index
	 *           The index of the item.
	 * @return The specified data.
	 */
	public Object getValueAt (int index) {
		return mData.get (index);
	}  // getValueAt()

	/**
	 * Inserts an element at a given index.
	 * 
	 * @param value
	 *           The element to insert.
	 * @param index
	 *           The index of the inserted element.
	 */
	public void insertValue (IconText value, int index) {
		mData.insertElementAt (value,index);
	}  // insertValue()

	/**
	 * Adds an element at the end of the table.
	 * 
	 * @param value
	 *           The element to add.
	 */
	public void addValue (IconText value) {
		mData.add (value);
	}  // addValue()
	
	/**
	 * Removes the specified value.
	 * 
	 * @param value
	 *           The value to remove.
	 */
	public void removeValue (IconText value) {
		// Only the first occurrence is removed, matched with equals; a missing value leaves the
		// list unchanged.
		mData.remove (value);
	}  // removeValue()
	
	/**
	 * Move the specified value to the specified index.
	 * 
	 * @param value
	 *           The value to move.
	 * @param index
	 *           The new index of the value.
	 */
	public void move (IconText value, int index) {
		// When the value is absent, indexOf returns -1, so the else branch inserts it and the
		// remove then deletes that new copy.
		if (index < mData.indexOf (value)) {
			// Moving toward the front: removing first leaves earlier indices unchanged. For
			// example, [A,B,C] moving C to 0 gives [C,A,B].
			removeValue (value);
			insertValue (value, index);
		} else {
			// Moving toward the back: inserting first means remove drops the original, earlier
			// occurrence. For example, [A,B,C] moving A to 2 gives [B,A,C].
			insertValue (value, index);
			removeValue (value);
		}
	}  // move()
	
	/**
	 * Returns the index of the specified value.
	 * 
	 * @param value
	 *           Variable label text/icon information object.
	 * @return The index of the value.
	 */
	public int indexOf (IconText value) {
		return mData.indexOf (value);
	}  // indexOf()
	
	/**
	 * Returns the pivot list type.
	 * 
	 * @return The pivot list type.
	 */
	public PivotingVariableType.PivotingType getPivotingType() {
		return mPivotingType;
	}  // getPivotingType()

   static String copyright() {
      return ("\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n");
   } // copyright()

}  // HorzListModel class
