package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.IDisplayHeadings;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.InPlaceEditor;
import com.ibm.statistics.lighttable.ui.edit.undo.GroupEdit;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionMgr;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.SwingUtilities;

/**
 * Group menu action.
 * 
 * 
 * 
 */
public class GroupAction extends LtBaseAction {

	private ArrayList<Point> mSortedSelectedLocs;

	static String copyright() {
		return (
		  "\n\n(C) Copyright Example Software Inc. 1989, 2013.\n\n");
		}


	/**
	 * Constructor
	 */
	public GroupAction(LtEditorInfo editorInfo) {
		super("Group", editorInfo);
	}

	/**
	 * Obtain menu item enable status
	 * 
	 * @return true if enabled
	 */
	@Override
	public boolean getMenuItemEnableStatus() {
		// check for eligibility for grouping (selection area types 6 and 5)
		boolean ok = false;
		LtSelectionMgr selectionMgr = mEditorInfo.getSelectionMgr();
		int areaType = selectionMgr.getSelectionAreaType();
		if (areaType == 6 || areaType == 5) {

			// Cached for checkSelection; area type 6 sorts one way, other types the other,
			// matching the sort used in actionPerformed.
			mSortedSelectedLocs = selectionMgr.getSortedSelectedCellLocs(areaType != 6);
			if (checkSelection(areaType)) {
				ok = true;
			}
		}
		return ok;
	}

	/**
	 * Respond to menu selection
	 * 
	 * @param event
	 *            - menu selection event
	 */
	@Override
	public void actionPerformed(ActionEvent event) {

		// get the underlying model and client
		TableLayer curLayer = mEditorInfo.getLightPivotTable().getCurrentLayer();
		long rowHeadingHandle = curLayer.getRowHeadingHandle();
		long columnHeadingHandle = curLayer.getColumnHeadingHandle();
		LtSelectionMgr selectionMgr = mEditorInfo.getSelectionMgr();
		int areaType = selectionMgr.getSelectionAreaType();

		ArrayList sortedSelectedCellLocs = selectionMgr.getSortedSelectedCellLocs(areaType != 6);
		// The edit is applied on construction; the table is reloaded before reading the new
		// heading position so cell spans reflect the grouped layout.
		GroupEdit edit = new GroupEdit(mEditorInfo, rowHeadingHandle, columnHeadingHandle, areaType, sortedSelectedCellLocs, true);
		mEditorInfo.reloadAndRedrawTable(true);

		int rowNum = edit.getAbsoluteRow();
		int colNum = edit.getAbsoluteCol();
		final Rectangle cellSpan = mEditorInfo.getLightPivotTable().getCellSpanRect(rowNum, colNum);
		mEditorInfo.getCanvas().clearSelection();
		mEditorInfo.getCanvas().addSelectionRect(cellSpan);

		// now put the new heading into edit mode. This requires some indirection to
		// queue the in-place edit invocation until the selection update events
		// have been delivered.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						InPlaceEditor e = new InPlaceEditor(mEditorInfo);
					}
				});
			}
		});
	}

	/**
	 * Check eligibility of Group menu item.
	 * 
	 * @param areaType
	 *            - definition the selected area
	 * @return true if ok
	 */
	private boolean checkSelection(int areaType) {
		boolean ok = true;
		LtSelectionMgr selectionMgr = mEditorInfo.getSelectionMgr();
		if (areaType == 6) {
			// Grouping needs a contiguous selection on the outer column (type 6) or outer row
			// (type 5).
			ok = selectionMgr.isContinuousSelectionOnOuterColumn();
		} else {
			ok = selectionMgr.isContinuousSelectionOnOuterRow();
		}
		if (ok == false)
			return false;

		// reject the selection if a cell in the first cell's column (type 6) or row (type 5) has the dimension role
		if (mSortedSelectedLocs != null && mSortedSelectedLocs.size() > 0) {
			Point firstCell = mSortedSelectedLocs.get(0);
			for (Iterator iterator = mSortedSelectedLocs.iterator(); iterator.hasNext(); ) {
				Point currCell = (Point) iterator.next();
				int currRowNum = currCell.y;
				int currColNum = currCell.x;
				// Only cells sharing the first cell's column (type 6) or row (type 5) are checked;
				// any such cell with the dimension role rejects grouping.
				if (areaType == 6 && currColNum != firstCell.x || areaType == 5 && currRowNum != firstCell.y
						|| LtEditorUtil.getHeadingRole(mEditorInfo.getLightPivotTable(), areaType, currRowNum, currColNum) != IDisplayHeadings.ROLE_DIMENSION) {
					continue;
				}
				return false;
			}

		}
		return ok;
	}

}
