package com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays;

/**
 * Describes the method which are used to manage the data in the list.
 */
public interface IPivotListModel {

	/**
	 * Returns the value at the specified index.
	 * 
	 * @param index
	 *           The index.
	 * @return Value at the specified index.
	 */
	Object getValueAt (int index);

	/**
	 * Inserts an element at a given index.
	 * 
	 * @param value
	 *           The element to insert.
	 * @param index
	 *           The index of the inserted element.
	 */
	void insertValue (IconText value, int index);

	/**
	 * Adds an element at the end of the table.
	 * 
	 * @param value
	 *           The element to add.
	 */
	void addValue (IconText value);

	/**
	 * Removes the specified value.
	 * 
	 * @param value
	 *           The value to remove.
	 */
	void removeValue (IconText value);

	/**
	 * Move the specified value to the specified index.
	 * 
	 * @param value
	 *           The value to move.
	 * @param index
	 *           The new index of the value.
	 */
	void move (IconText value, int index);

	/**
	 * Returns the index of the specified value.
	 * 
	 * @param value
	 *           Variable label text/icon information object.
	 * @return The index of the value.
	 */
	int indexOf (IconText value);

	/**
	 * Returns the pivot list type.
	 * 
	 * @return The pivot list type.
	 */
	PivotingVariableType.PivotingType getPivotingType ();

	/**
	 * Returns the number of items in the table. Empty cells are ignored.
	 * 
	 * @return The item count.
	 */
	public int getItemCount ();

}  // IPivotListModel interface
