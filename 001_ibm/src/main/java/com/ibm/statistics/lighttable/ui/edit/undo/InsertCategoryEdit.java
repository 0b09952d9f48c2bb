package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.undo.CompoundEdit;

/**
 * Edit for inserting a new category
 *
 */
public class InsertCategoryEdit extends AbstractBaseUndoableEdit {
	private boolean mIsRow; //row vs. col heading
	private int mAbsRowSelected;
	private int mAbsColSelected;
	private Point mSelectedLoc;
	private boolean mInsertBefore;
	/**
	 * Serialized snapshot of the whole table taken before the insert. Undo rebuilds the table from
	 * it.
	 */
	private byte[] mCachedTable;
	/**
	 * The width and height arrays are captured before the insert. The new arrays are built once,
	 * on the first do, and reused on each redo.
	 */
	private int mOldColumnWidths[];
	private int mNewColumnWidths[];
	private int mOldRowHeights[];
	private int mNewRowHeights[];
	private String mLabel;
	
	static String copyright() { return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; }
	
	/**
	 * Constructor
	 * @param editorInfo - the editor info
	 * @param compoundEdit - the compound edit to which this should be added
	 * @param isRow
	 * @param absRow
	 * @param absCol
	 * @param selectedLoc
	 * @param insertBefore
	 */
	public InsertCategoryEdit(LtEditorInfo editorInfo, CompoundEdit compoundEdit, boolean isRow, int absRow, int absCol, 
			Point selectedLoc, String label, boolean insertBefore) {
		super.init(editorInfo);
		mIsRow = isRow;
		mAbsRowSelected = absRow;
		mAbsColSelected = absCol;
		mSelectedLoc = selectedLoc;
		mInsertBefore = insertBefore;
		long tableHandle = mEditorInfo.getLightPivotTable().getTableHandle();
		// The snapshot must be taken before doEdit(false) changes the table.
		mCachedTable = mEditorInfo.getLightPivotTable().getPivotTable().Serialize(tableHandle);
		mOldColumnWidths = mEditorInfo.getLightPivotTable().getPivotTable().GetColumnWidths(tableHandle);
		mOldRowHeights = mEditorInfo.getLightPivotTable().getPivotTable().GetRowHeights(tableHandle);
		mLabel = label;
		compoundEdit.addEdit(this);
		doEdit(false);
	}
	
	/**
	 * Undo or redo the edit
	 * @param undo - if true, undo
	 */
	protected void doEdit(boolean undo) {
		LightPivotTable pTable = mEditorInfo.getLightPivotTable();
		if (undo) {
			// Undo replaces the table outright. It destroys the current handle, deserializes the
			// snapshot and gives the new table the old table id.
			mEditorInfo.getLightPivotTable().getPivotTable().Destroy(pTable.getTableHandle());
			long newTable= mEditorInfo.getLightPivotTable().getPivotTable().DeSerialize(mCachedTable);
			mEditorInfo.getLightPivotTable().getPivotTable().SetTableId(newTable, pTable.getTableId());
			// Clearing the cached display properties forces them to reload from the restored
			// table.
			mEditorInfo.setDisplayedTableProperties(null);  // will be reloaded on refresh
		} else {
			insertCategory();
		}
		// This is called on both paths so sizes are restored on undo and widened on do, before the
		// redraw.
		postUpdate(pTable.getTableHandle(), undo);
		mEditorInfo.reloadAndRedrawTable();
	}
	
	/**
	 * Do the insert of a new heading
	 */	
	private void insertCategory() {
		LightPivotTable pTable = mEditorInfo.getLightPivotTable();
		int areaType =pTable.getCellAreaType(mSelectedLoc.y, mSelectedLoc.x);
		TableLayer currentLayer = pTable.getCurrentLayer();
		long rowHeadingHandle = currentLayer.getRowHeadingHandle();
		long colHeadingHandle = currentLayer.getColumnHeadingHandle();
		Point toAreaRelative = LtEditorUtil.convertToAreaRelativeCellLoc(pTable, areaType,
				mSelectedLoc.y, mSelectedLoc.x);
		
		// Axis code passed to InsertCategory: 2 for rows, 1 for columns.
		int mAxisType = mIsRow ? 2 : 1;

		//Find the selected cell so we can insert the category relative to it
		int from = pTable.getCellAreaType(mAbsRowSelected, mAbsColSelected);
		int dimensionIndex = getDimensionIndex(pTable, from, mAbsRowSelected, mAbsColSelected);

		
		long selectedCellHeadingNode = getNodeHandle(pTable, from, mAbsRowSelected, mAbsColSelected);
		
		//Do the actual label insert
		mEditorInfo.getLightPivotTable().getDisplayHeadings().InsertCategory(pTable.getLayerHandle(), rowHeadingHandle, 
			colHeadingHandle, dimensionIndex, mAxisType, mIsRow ? (mInsertBefore ? toAreaRelative.y-1 : toAreaRelative.y) : (mInsertBefore ? toAreaRelative.x-1 : toAreaRelative.x),
			selectedCellHeadingNode, mLabel, mInsertBefore);
	}
	

	/**
	 * Determine what dimension the insert is within
	 * @param pTable - the table
	 * @param areaType - what area the insert is to
	 * @param row - the row row of the insert
	 * @param col - the row col of the insert
	 * @return - the heading index of the dimension
	 */
	private int getDimensionIndex(LightPivotTable pTable, int areaType, int row, int col) {
		// Area type 7 is the corner. It is remapped to the innermost row heading column (type 6)
		// or the innermost column heading row (type 5).
		if (areaType == 7) { //corner cell: map to the innermost heading cell
			Dimension cornerCellDimensions = pTable.getCornerCellDimensions();
			int titleOffset =  pTable.getTitleCellBounds().height > 0 ? 1 : 0;
			int layerOffset = pTable.getLayerCellBounds().height > 0 ? pTable.getlayerLabelRowCount() : 0;

			if (mIsRow) {
				col = cornerCellDimensions.width-1;
				areaType = 6;
			} else {
				// The innermost column heading row comes after the title row (if a title is
				// shown), any layer label rows, and the corner's own rows. For example, with a
				// title, 2 layer rows and a corner 3 high, the row is 1+2+3-1 = 5.
				row = titleOffset + layerOffset + cornerCellDimensions.height-1;
				areaType = 5;
			}
		}
		return LtEditorUtil.getDimensionIndex(pTable, areaType, row, col);
	}
	
	/**
	 * Find the selected cell so we can insert the category relative to it
	 * @param pTable - the table
	 * @param areaType - what area the category should be added to
	 * @param row - the row row of the insert
	 * @param col - the row col of the insert
	 * @return the node of the heading prior to where the insert should be
	 */
	private long getNodeHandle(LightPivotTable pTable, int areaType, int row, int col) {
		// This stays 0 when no heading node is found on the scan.
		long selectedCellHeadingNode = 0;
		TableLayer currentLayer = pTable.getCurrentLayer();
		long rowHeadingHandle = currentLayer.getRowHeadingHandle();
		long colHeadingHandle = currentLayer.getColumnHeadingHandle();
		int adjRow = row;
		int adjCol = col;
		
		if (areaType == 7) { //corner cell: map to the innermost heading cell
			Dimension cornerCellDimensions = pTable.getCornerCellDimensions();
			int titleOffset =  pTable.getTitleCellBounds().height > 0 ? 1 : 0;
			int layerOffset = pTable.getLayerCellBounds().height > 0 ? pTable.getlayerLabelRowCount() : 0;

			if (mIsRow) {
				adjCol = cornerCellDimensions.width-1;
			} else {
				adjRow = titleOffset + layerOffset + cornerCellDimensions.height-1;
			}
		}
		Point toAreaRelative = LtEditorUtil.convertToAreaRelativeCellLoc(pTable,
				mIsRow ? 6 : 5, adjRow, adjCol);
		
		if (mIsRow) {
			// Scans outward from the selected heading level toward level 0 and keeps the first
			// positive node. Spanning heading cells can report no node at inner levels.
			for (int i = toAreaRelative.x; i >=0; i--) {
				long currentHeadingNode = mEditorInfo.getLightPivotTable().getDisplayHeadings().GetRowNode(rowHeadingHandle, colHeadingHandle, toAreaRelative.y, i);
				if (currentHeadingNode > 0) {
					selectedCellHeadingNode = currentHeadingNode;
					break;
				}
			}
		} else {
			for (int i = toAreaRelative.y; i >=0; i--) {
				long currentHeadingNode = mEditorInfo.getLightPivotTable().getDisplayHeadings().GetColumnNode(rowHeadingHandle, colHeadingHandle, i, toAreaRelative.x);
				if (currentHeadingNode > 0) {
					selectedCellHeadingNode = currentHeadingNode;
					break;
				}
			}
		}
		return selectedCellHeadingNode;
	}
	
	/**
	 * Make sure the model is refreshed, recalculating the rows/col widths 
	 * @param pTableHandle - the raw pTable handle
	 * @param undo true if the operation is an undo
	 */
	private void postUpdate(long pTableHandle, boolean undo) {
		if (undo) {
			if (mIsRow) {
				mEditorInfo.getLightPivotTable().getPivotTable().SetRowHeights(pTableHandle, mOldRowHeights);
			} else {
				mEditorInfo.getLightPivotTable().getPivotTable().SetColumnWidths(pTableHandle, mOldColumnWidths);
			}
		} else {
			// The widths are only computed on the first do, and only when old widths exist. If
			// there were none, null is passed to SetColumnWidths below.
			if (!mIsRow && mNewColumnWidths == null && mOldColumnWidths.length > 0) {
				//The new column gets the width of the selected column
				mNewColumnWidths = new int[mOldColumnWidths.length + 1];
				int absCol = mSelectedLoc.x;
				// The selected absolute column's width is duplicated. For example, {10,20,30} with
				// column 1 becomes {10,20,20,30}.
				int oldColWidth = mOldColumnWidths[absCol];
				System.arraycopy(mOldColumnWidths, 0, mNewColumnWidths, 0, absCol);
				int oldLength = mOldColumnWidths.length;
				mNewColumnWidths[absCol] = oldColWidth;
				System.arraycopy(mOldColumnWidths, absCol, mNewColumnWidths, absCol+1, oldLength-absCol);
			}
			
			if (mIsRow && mNewRowHeights == null && mOldRowHeights.length > 0) {
				//The new row gets the height of the selected row
				mNewRowHeights = new int[mOldRowHeights.length + 1];
				int absRow = mSelectedLoc.y;
				// Likewise for rows: {5,8} with row 0 becomes {5,5,8}.
				int oldRowHeight = mOldRowHeights[absRow];
				System.arraycopy(mOldRowHeights, 0, mNewRowHeights, 0, absRow);
				int oldLength = mOldRowHeights.length;
				mNewRowHeights[absRow] = oldRowHeight;
				System.arraycopy(mOldRowHeights, absRow, mNewRowHeights, absRow+1, oldLength-absRow);
			}
			
			if (!mIsRow) {
				mEditorInfo.getLightPivotTable().getPivotTable().SetColumnWidths(pTableHandle, mNewColumnWidths); 
			} else {
				mEditorInfo.getLightPivotTable().getPivotTable().SetRowHeights(pTableHandle, mNewRowHeights);
			}
		}
	}

}
