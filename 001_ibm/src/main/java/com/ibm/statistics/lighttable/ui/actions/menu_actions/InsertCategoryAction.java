/*
 * Menu action that inserts one empty row or column category next to the selected category, before
 * it when the string ID is "InsertCatBefore" and after it otherwise. getMenuItemEnableStatus
 * checks the corner dimensions and the selection's area types, then uses
 * getSelectedLocOnSingleRowOrColumn to store the anchor cell in mSelectedLoc. actionPerformed and
 * copyStyling read that field, so the enable check must run before the action fires. The insert
 * edit and the styling edits are gathered into one CompoundEdit registered with the undo manager,
 * so one undo reverts both, and the table is reloaded once at the end.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.CellPropInfo;
import com.ibm.statistics.lighttable.ui.edit.undo.InsertCategoryEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SetCellFontEdit;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionMgr;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.undo.CompoundEdit;

public class InsertCategoryAction extends LtBaseAction {

	private boolean mIsRow;      // true for row false for column 
	private boolean mInsertBefore;
	/**
	 * Anchor cell as a point with x as column and y as row; assigned only in
	 * getMenuItemEnableStatus, and null when the selection crosses rows or columns, which keeps
	 * the action disabled.
	 */
	private Point  mSelectedLoc;
	/**
	 * Text given to the new category: "+" unless the four-argument constructor supplies another.
	 */
	private String mLabel;

	/**
	 * Creates an INSERT CATEGORY action.
	 */
	public InsertCategoryAction(LtEditorInfo editorInfo, String stringID, boolean isRow) {
		super(stringID, editorInfo);
		mIsRow = isRow;
		// "InsertCatBefore" selects insertion before the selected category, anything else after it
		mInsertBefore = stringID.equals("InsertCatBefore");
		mLabel = "+";
	}

	/**
	 * Creates an INSERT CATEGORY action.
	 */
	public InsertCategoryAction(LtEditorInfo editorInfo, String stringID, boolean isRow, String label) {
		// Delegating first means the default "+" label is set and then replaced by the given one.
		this(editorInfo, stringID, isRow);
		mLabel = label;
	}
	@Override
	public boolean getMenuItemEnableStatus() {
		boolean isEnabled = false;
		// check for selection
		LtSelectionMgr selMgr = mEditorInfo.getSelectionMgr();
		Dimension cornerDim = mEditorInfo.getLightPivotTable().getCornerCellDimensions();
		// corner cell column count can not be zero, otherwise there is no columns for new category
		if ((mIsRow && cornerDim.width == 0) || (!mIsRow && cornerDim.height == 0)) {
			// category can not be inserted
			return isEnabled;
		}

		// A row insert accepts a selection that contains area type 6 or 7, and a column insert one
		// that contains type 5 or 7; any other selection keeps the action disabled.
		if ((mIsRow && (selMgr.containSelectionType(6) ||
				selMgr.containSelectionType(7))) ||
				(!mIsRow && (selMgr
						.containSelectionType(5) ||
						selMgr.containSelectionType(7)))) {
			// This cached point is what actionPerformed and copyStyling later read as the anchor.
			mSelectedLoc = getSelectedLocOnSingleRowOrColumn();
			if (mSelectedLoc != null) {
				isEnabled = true;
			}
		}
		return isEnabled;
	}

	/**
	 * insert one empty category
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {
		// determine the first item selected to get the row/col coordinates

		ArrayList ecellList = mEditorInfo.getSelectionMgr().getSelectedExCells();

		ExCellData ecellData = null;
		// get the first one that has non-null CellData, as row heading could have empty CellData,
		// but others should have non-empty CellData in it.
		for (Iterator iterator = ecellList.iterator(); iterator.hasNext();) {
			ExCellData ecd = (ExCellData) iterator.next();
			if (ecd.getCelldata() != null) {
				ecellData = ecd;
				break;
			}
		}

		// When every selected cell has null CellData, the first selected cell is used only if its
		// area type is 7; otherwise the method returns before any undo entry is registered.
		if (ecellData == null) {
			ecellData = (ExCellData) ecellList.get(0);
			if (mEditorInfo.getLightPivotTable().getCellAreaType(ecellData.getRow(), ecellData.getColumn()) != 7) {
				return;
			}
		}

		int row = ecellData.getRow();
		int col = ecellData.getColumn();

		// Note: this action should be disabled if there are multiple
		// non-adjacent single-category selections
		CompoundEdit compoundEdit = new CompoundEdit();
		// The compound edit is added to the undo manager before it is filled, and the later edits
		// are added to it, so they undo as a single step.
		mEditorInfo.getUndoManager().addEdit(compoundEdit);

		// The instance is not kept; it is given the compound edit, the chosen row and column, the
		// cached anchor, the label and the before/after flag.
		new InsertCategoryEdit(mEditorInfo, compoundEdit, mIsRow, row, col, mSelectedLoc, mLabel, mInsertBefore);

		// Styling edits go into the same compound edit, after the insert edit, so undo reverses
		// them together.
		copyStyling(compoundEdit, row, col);

		// End the compoundEdit before reloading the table
		compoundEdit.end();

		mEditorInfo.reloadAndRedrawTable();
	}

	/**
	 * Returns the anchor point when the selection lies on one row for a row insert or one column
	 * for a column insert, and null otherwise, including when nothing is selected. If the first
	 * cell's handle also appears at another selected point, the first point is returned only when
	 * every other non-null cell shares that handle. With several cells on one line, insert-after
	 * takes the last point in selection order and insert-before the first.
	 */
	private Point getSelectedLocOnSingleRowOrColumn() {

		boolean sameRowOrCol = true;
		Point ret = null;
		ArrayList selcellLocs = mEditorInfo.getSelectionMgr().getSelectedCellLocs();
		Point firstPoint = null;
		if (selcellLocs.size() > 0) {
			firstPoint = (Point) selcellLocs.get(0);
			// getCell takes row then column, so the point's y is passed before its x.
			CellData firstPointCellData = mEditorInfo.getLightPivotTable().getCell(((Point)selcellLocs.get(0)).y, ((Point)selcellLocs.get(0)).x);
			// test for repeat
			if (firstPointCellData != null && hasRepeat(selcellLocs, firstPoint, firstPointCellData)) {
				if (isSameRepeat(selcellLocs, firstPoint, firstPointCellData)) {
					return firstPoint;
				}
				else {
					return null;
				}
			}
			for (Iterator iterator = selcellLocs.iterator(); iterator
					.hasNext();) {
				Point cellLoc = (Point) iterator.next();
				int areaType = mEditorInfo.getLightPivotTable().getCellAreaType(cellLoc.y, cellLoc.x);
				CellData cd = mEditorInfo.getLightPivotTable().getCell(cellLoc.y, cellLoc.x);

				// A cell on another row (or column) breaks the single-line rule only if it holds
				// data or has area type 7; empty cells of other types are ignored.
				if (!cellLoc.equals(firstPoint) && ((mIsRow ? cellLoc.y != firstPoint.y : cellLoc.x != firstPoint.x)) && (areaType == 7 || cd != null)) {
					sameRowOrCol = false;
					break;
				}
			}
		}

		if (sameRowOrCol) {
			if (selcellLocs.size() > 1 && !mInsertBefore) {
				ret = (Point) selcellLocs.get(selcellLocs.size() - 1);
			}
			else {
				ret = firstPoint;
			}
		}
		return ret;
	}

	/**
	 * returns true if another selected cell refers to the same cell as the passed CellData
	 */
	private boolean hasRepeat(ArrayList<Point> selcellLocs, Point firstPoint, CellData cellData) {
		boolean selectionHasRepeats = false;
		for (Point point : selcellLocs) {
			// check for repeat
			CellData cd = mEditorInfo.getLightPivotTable().getCell(point.y, point.x);
			// Cells are compared by handle, not by location, so two distinct points that return
			// the same handle count as a repeat.
			if (!point.equals(firstPoint) && cd != null && cd.getCellHandle() == cellData.getCellHandle()) {
				selectionHasRepeats = true;
				break;
			}
		}
		return selectionHasRepeats;
	}
	
	/**
	 * returns true if all the select cells but for the passed CellData are the same as the passed one
	 */
	private boolean isSameRepeat(ArrayList<Point> selcellLocs, Point firstPoint, CellData cellData) {
		boolean selectionHasSameRepeat = true;
		for (Point point : selcellLocs) {
			CellData cd = mEditorInfo.getLightPivotTable().getCell(point.y, point.x);
			// Cells with null data are skipped, so empty points do not break the match.
			if (!point.equals(firstPoint) && cd != null && cd.getCellHandle() != cellData.getCellHandle()) {
				selectionHasSameRepeat = false;
			}
		}
		return selectionHasSameRepeat;
	}
	
	/**
	 * Adds one SetCellFontEdit per cell along the line next to the insertion, each carrying the
	 * saved properties of a source cell. For a row the loop covers the corner width plus column
	 * header width; for a column it covers the corner height plus row header height, starting
	 * below the title and layer label rows.
	 */
	private void copyStyling(CompoundEdit compoundEdit, int row, int col) {

		LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable();

		Dimension cornerCellDim = lightPivotTable.getCornerCellDimensions();
		Dimension rowHeaderCellDim = lightPivotTable.getRowHeaderCellDimensions();
		Dimension colHeaderCellDim = lightPivotTable.getColumnHeaderCellDimensions();

		if (mIsRow) { // Row
			int maxCol = cornerCellDim.width + colHeaderCellDim.width;
			for (int colNum = 0; colNum < maxCol; colNum++) {

				// Get the cell below/above
				int rowOfActivePart = mInsertBefore ? mSelectedLoc.y : mSelectedLoc.y + 1;
				CellData cellData = lightPivotTable.getCell(rowOfActivePart, colNum);

				int mergeSpanRow = 1;
				if (cellData instanceof HeaderCellData) {
					mergeSpanRow = ((HeaderCellData) cellData).getRowSpan();
				}

				int areaType = lightPivotTable.getCellAreaType(rowOfActivePart, colNum);
				// With insert-before the source row is the selected row shifted by the span read
				// at the target, e.g. selected row 4 and a header with row span 2 give source row
				// 6; insert-after reads the selected row itself.
				CellData celldataFilledWhenEmpty = LtEditorUtil.getCellDataFilledWhenEmpty(lightPivotTable, areaType, mInsertBefore ? row + mergeSpanRow : row, colNum);
				if (celldataFilledWhenEmpty != null) {
					// Only a source with handle 0 or a style that has been set produces an edit;
					// other cells add nothing for this column.
					if (celldataFilledWhenEmpty.getCellHandle() == 0 || celldataFilledWhenEmpty.isStyleSet()) {

						// Save previous properties
						CellPropInfo cellPropInfo = new CellPropInfo(mEditorInfo, areaType, celldataFilledWhenEmpty, true, false);

						SetCellFontEdit setCellFontEdit = new SetCellFontEdit(mEditorInfo, areaType, rowOfActivePart, colNum, cellPropInfo, true);
						setCellFontEdit.setForInsertion(true);
						compoundEdit.addEdit(setCellFontEdit);
					}
				}
			}
		} 
		else { // Column
			// E.g. a shown title and 2 layer label rows give startRow 3, and the loop then runs
			// over corner height plus row header height rows from there.
			int startRow = 0;
			if (lightPivotTable.isTitleShowing()) {
				startRow++;
			}
			if (lightPivotTable.isLayerLabelShowing()) {
				startRow += lightPivotTable.getlayerLabelRowCount();
			}
			int maxRow = startRow + cornerCellDim.height + rowHeaderCellDim.height;
			for (int rowNum = startRow; rowNum < maxRow; rowNum++) {

				// Get the cell left/right
				int colOfActivePart = mInsertBefore ? mSelectedLoc.x : mSelectedLoc.x + 1;
				CellData cellData = lightPivotTable.getCell(rowNum, colOfActivePart);

				int mergeSpanCol = 1;
				if (cellData instanceof HeaderCellData) {
					mergeSpanCol = ((HeaderCellData) cellData).getColumnSpan();
				}

				int areaType = lightPivotTable.getCellAreaType(rowNum, colOfActivePart);
				// Same rule as for rows: insert-before reads the selected column shifted by the
				// column span found at the target column.
				CellData celldataFilledWhenEmpty = LtEditorUtil.getCellDataFilledWhenEmpty(lightPivotTable, areaType, rowNum, mInsertBefore ? col + mergeSpanCol : col);
				if (celldataFilledWhenEmpty != null) {
					if (celldataFilledWhenEmpty.getCellHandle() == 0 || celldataFilledWhenEmpty.isStyleSet()) {

						// Save previous properties
						CellPropInfo cellPropInfo = new CellPropInfo(mEditorInfo, areaType, celldataFilledWhenEmpty, true, false);

						SetCellFontEdit setCellFontEdit = new SetCellFontEdit(mEditorInfo, areaType, rowNum, colOfActivePart, cellPropInfo, true);
						setCellFontEdit.setForInsertion(true);
						compoundEdit.addEdit(setCellFontEdit);
					}
				}
			}
		}
	}
}
