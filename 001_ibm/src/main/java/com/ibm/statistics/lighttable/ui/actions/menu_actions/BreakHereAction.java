/*
 * Inserts a pagination break right after a single selected row or column heading cell.
 * getMenuItemEnableStatus enables the item only when breakpoints are allowed there and no break
 * sits at that spot yet. actionPerformed repeats the same cell lookup, adds the index to the
 * editor's visible breakpoint set, then reloads and redraws the table.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Set;

/**
 * This class contains the action for inserting a pagination break
 * at the selected heading cell.
 *
 */
public class BreakHereAction extends LtBaseAction {
	static String copyright() {
		return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";
	}


	public BreakHereAction(final LtEditorInfo editorInfo) {
		super("BreakHere", editorInfo);
	}

	public boolean getMenuItemEnableStatus() {
		Rectangle selectRect;
		Point hitPoint;
		int selectType;
		Set<Integer> breakpointSet;

		// A break is placed for exactly one heading cell, so a larger selection disables the item.
		if (mEditorInfo.getSelectionMgr().getSelectedCells().size() > 1) {
			return false;
		}
		selectRect = mEditorInfo.getSelectionMgr().getFirstSelectedRect();

		if (selectRect == null) {
			return false;
		}
		selectType = mEditorInfo.getSelectionMgr().getSelectionAreaType();
		hitPoint = new Point((int)selectRect.getCenterX(), (int)selectRect.getCenterY());
		// The hit tester turns the rectangle's center point into a cell location, with the column
		// in x and the row in y.
		hitPoint = mEditorInfo.getLightPivotTable().getHitTester().getCellLocation(hitPoint);
		switch (selectType) {
		case 6:	// row heading area
			breakpointSet = mEditorInfo.getVisibleBreakpointIndexSet(true);
			if (breakpointSet == null) {
				return false;	// breakpoints are not allowed
			}
			// The break goes after the cell: a row heading cell at y = 3 checks index 4, and the
			// item is enabled only if 4 is not yet a breakpoint.
			return !breakpointSet.contains(hitPoint.y + 1);
		case 5:	// column heading area
			breakpointSet = mEditorInfo.getVisibleBreakpointIndexSet(false);
			if (breakpointSet == null) {
				return false;	// breakpoints are not allowed
			}
			return !breakpointSet.contains(hitPoint.x + 1);
		default:
		}
		return false;
	}

	public void actionPerformed(ActionEvent e) {
		Rectangle selectRect;
		Point hitPoint;
		int selectType;

		selectRect = mEditorInfo.getSelectionMgr().getFirstSelectedRect();
		selectType = mEditorInfo.getSelectionMgr().getSelectionAreaType();
		hitPoint = new Point((int)selectRect.getCenterX(), (int)selectRect.getCenterY());
		hitPoint = mEditorInfo.getLightPivotTable().getHitTester().getCellLocation(hitPoint);

		Set<Integer> indexSet;

		switch (selectType) {
		case 6:	// row heading area
			indexSet = mEditorInfo.getVisibleBreakpointIndexSet(true);
			if (indexSet == null) {
				return;	// breakpoint not allowed
			}
			indexSet.add(hitPoint.y + 1);
			break;
		case 5:	// column heading area
			indexSet = mEditorInfo.getVisibleBreakpointIndexSet(false);
			if (indexSet == null) {
				return;	// breakpoint not allowed
			}
			indexSet.add(hitPoint.x + 1);
			break;
		// Any other area, such as data or title, inserts nothing and skips the reload.
		default:
			return;
		}
		mEditorInfo.reloadAndRedrawTable();
	}
}
