/*
 * Removes pagination breakpoints and keep-together ranges at the first selected cell. Both methods
 * take the first cell left after filterOutSecondAndMutiSpanCells and read the selection area type.
 * They turn the cell's row and column into breakpoint indexes by subtracting the header index
 * offset, with the true flag for rows and false for columns. getMenuItemEnableStatus checks
 * breakpoints first and then together ranges. actionPerformed removes both, then marks the editor
 * modified and repaints.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

/**
 *
 * This class contains the action for clearing pagination breakpoints
 *
 */
public class ClearBreakpointAction extends LtBaseAction {
	static String copyright() {
	return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";
}

	public ClearBreakpointAction(final LtEditorInfo editorInfo ) {
		super("ClearBreakpoint", editorInfo);
	}

	public boolean getMenuItemEnableStatus() {
		boolean enabled = false;
		ArrayList<ExCellData> selectedList;
		LightPivotTable table;
		ExCellData selectedCell = null;
		Point hitPoint;
		int selectType;
		int prevAreaType = -1;

		selectedList = mEditorInfo.getSelectionMgr().getSelectedExCells();
		selectedList = filterOutSecondAndMutiSpanCells(selectedList);
		// Only the first remaining cell is used; an empty list leaves selectedCell null and
		// disables the item.
		for (ExCellData excell : selectedList) {
			selectedCell = excell;
			break;	// Get first cell
		}

		if (selectedCell == null) {
			return enabled;
		}

		selectType =  mEditorInfo.getSelectionMgr().getSelectionAreaType();
		hitPoint = new Point(selectedCell.getColumn(), selectedCell.getRow());

		Set<Integer> rowSet = mEditorInfo.getVisibleBreakpointIndexSet(true);
		Set<Integer> colSet = mEditorInfo.getVisibleBreakpointIndexSet(false);
		// If either breakpoint set is null, breakpoints are not allowed, and the item is disabled
		// even when the other set exists.
		if (rowSet == null || colSet == null) {
			return false;	// breakpoints are not allowed
		}
		switch (selectType) {
		case 6:	// row heading area
			// Breakpoint indexes are relative to the headings: a cell at row 5 with a row offset
			// of 2 checks index 3.
			enabled = rowSet.contains(hitPoint.y - mEditorInfo.getTableHeaderIndexOffset(true));
			break;
		case 5:	// column heading area
			enabled = colSet.contains(hitPoint.x - mEditorInfo.getTableHeaderIndexOffset(false));
			break;
		case 7:	// data area
			// A data cell enables the item when a break sits at either its row or its column.
			enabled = rowSet.contains(hitPoint.y - mEditorInfo.getTableHeaderIndexOffset(true)) ||
					colSet.contains(hitPoint.x - mEditorInfo.getTableHeaderIndexOffset(false));
			break;
		default:
		}

		// With no breakpoint at the cell, the item can still be enabled to clear a keep-together
		// range that matches the selection.
		if (!enabled) {
			// all selected cells must be in the same area
			table = mEditorInfo.getLightPivotTable();
			for (ExCellData cell : selectedList) {
				if (prevAreaType == -1) {
					prevAreaType = LtEditorUtil.getCellAreaType(table, cell);
				}
				else if (prevAreaType != LtEditorUtil.getCellAreaType(table, cell)) {
					// Cells from different areas disable the item at once.
					return  enabled;
				}
			}


			Map<Integer, Integer> map = getSelectedTogetherMap();
			Map<Integer, Integer> rowTogetherMap = mEditorInfo.getVisibleTogetherMap(true);
			Map<Integer, Integer> colTogetherMap = mEditorInfo.getVisibleTogetherMap(false);
			if (rowTogetherMap == null) {
				return false;
			}
			switch (selectType) {
				case 6:	// row heading area
					enabled = contains(rowTogetherMap, map);
					break;
				case 5:	// column heading area
					enabled = contains(colTogetherMap, map);
					break;
				case 7:	// data area
					enabled = contains(rowTogetherMap, map) ||
							contains(colTogetherMap, map);
					break;
				default:
				}
		}
		return enabled;
	}

	public void actionPerformed(ActionEvent e) {
		ArrayList<ExCellData> selectedList;
		ExCellData selectedCell = null;
		Point hitPoint;
		int selectType;

		// A null row together map stops the action, the same condition that disables the menu
		// item.
		if (mEditorInfo.getVisibleTogetherMap(true) == null) {
			return;
		}
		selectedList = mEditorInfo.getSelectionMgr().getSelectedExCells();
		selectedList = filterOutSecondAndMutiSpanCells(selectedList);
		for (ExCellData excell : selectedList) {
			selectedCell = excell;
			break;	// Get first cell
		}

		if (selectedCell == null) {
			return;
		}
		selectType =  mEditorInfo.getSelectionMgr().getSelectionAreaType();
		hitPoint = new Point(selectedCell.getColumn(), selectedCell.getRow());

		switch (selectType) {
		case 6:	// row heading area
			mEditorInfo.removeBreakpoint(hitPoint.y - mEditorInfo.getTableHeaderIndexOffset(true), true);
			break;
		case 5:	// column heading area
			mEditorInfo.removeBreakpoint(hitPoint.x - mEditorInfo.getTableHeaderIndexOffset(false), false);
			break;
		case 7:	// data area
			// A data cell clears both its row break and its column break.
			mEditorInfo.removeBreakpoint(hitPoint.y - mEditorInfo.getTableHeaderIndexOffset(true), true);
			mEditorInfo.removeBreakpoint(hitPoint.x - mEditorInfo.getTableHeaderIndexOffset(false), false);
			break;
		default:
		}

		Map<Integer, Integer> map = getSelectedTogetherMap();
		switch (selectType) {
			case 6:	// row heading area
				// A together range is removed only when contains finds the selected map in the
				// visible map for that direction.
				if (contains(mEditorInfo.getVisibleTogetherMap(true), map)) {
					removeOverlap(mEditorInfo.getVisibleTogetherMap(true), map, true);
				}
				break;
			case 5:	// column heading area
				if (contains(mEditorInfo.getVisibleTogetherMap(false), map)) {
					removeOverlap(mEditorInfo.getVisibleTogetherMap(false), map, false);
				}
				break;
			case 7:	// data area
				if (contains(mEditorInfo.getVisibleTogetherMap(true), map)) {
					removeOverlap(mEditorInfo.getVisibleTogetherMap(true), map, true);
				}
				if (contains(mEditorInfo.getVisibleTogetherMap(false), map)) {
					removeOverlap(mEditorInfo.getVisibleTogetherMap(false), map, false);
				}
				break;
			default:
		}
		// Unlike BreakHereAction, there is no reload: the editor is marked modified and only the
		// canvas is repainted.
		mEditorInfo.setModified(true);
		mEditorInfo.getCanvas().repaint();
		// The toolbar update is queued with invokeLater, so it runs after the current event has
		// been handled.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				mEditorInfo.getEditorFrame().updateToolbar();
			}
		});
	}
}
