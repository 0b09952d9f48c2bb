/*
 * Hides every category label of one dimension in a row or column heading. The item is enabled only
 * for a selection of area type 5 or 6 in which each selected cell has the category role; the
 * action then takes the dimension of the first selected cell and records an undoable edit before
 * redrawing.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.IDisplayHeadings;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.HideAllCategoryLabelsEdit;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionMgr;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handles the Hide All Category Labels command.
 * 
 * 
 * 
 */
public class HideAllCategoryLabelsAction extends LtBaseAction {

	static String copyright() {
		return (
		  "\n\n(C) Copyright Example Software Inc. 1989, 2013.\n\n");
		}


	/**
	 * Constructor
	 */

	public HideAllCategoryLabelsAction(LtEditorInfo editorInfo) {
		super("HideAllCategoryLabels", editorInfo);
	}

	/**
	 * Obtain menu item enable status.
	 * 
	 * @return true if enabled
	 */
	@Override
	public boolean getMenuItemEnableStatus() {
		boolean ok = false;

		LtSelectionMgr selectionMgr = mEditorInfo.getSelectionMgr();
		LightPivotTable pt = mEditorInfo.getLightPivotTable();
		int areaType = selectionMgr.getSelectionAreaType();
		// Any other area type leaves the item disabled; for 5 or 6, a single non-category cell
		// disables it.
		if (areaType == 6 || areaType == 5) {
			ok = true;
			// every selected cell must have the category role
			ArrayList selCells = selectionMgr.getSelectedExCells();
			for (Iterator iter = selCells.iterator(); iter.hasNext(); ) {
				ExCellData excell = (ExCellData) iter.next();
				int row = excell.getRow();
				int col = excell.getColumn();
				if (LtEditorUtil.getHeadingRole(pt, areaType, row, col) != IDisplayHeadings.ROLE_CATEGORY) {
					ok = false;
					break;
				}
			}
		}
		return ok;
	}

	/**
	 * Responds to "Hide All Category Labels" menus
	 * 
	 * @param event
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		LightPivotTable pt = mEditorInfo.getLightPivotTable();
		TableLayer curLayer = pt.getCurrentLayer();
		LtSelectionMgr selectionMgr = mEditorInfo.getSelectionMgr();
		int areaType = selectionMgr.getSelectionAreaType();

		// Area type 6 maps to organization type 2 and the row heading handle, type 5 to
		// organization type 1 and the column heading handle.
		int orgType = (areaType == 6) ? 2 : 1;
		long heading = (areaType == 6) ? curLayer
				.getRowHeadingHandle() : curLayer.getColumnHeadingHandle();
		// Get the first selected cell
		ExCellData excell = null;
		ArrayList selCells = selectionMgr.getSelectedExCells();
		if (selCells.size() > 0) {
			excell = ((ExCellData) selCells.get(0));
		}

		// An empty selection makes the action do nothing.
		if (excell == null)
			return;

		int row = excell.getRow();
		int col = excell.getColumn();
		// Only the first selected cell decides the dimension; a negative index means no edit and
		// no redraw.
		int daIndex = LtEditorUtil.getDimensionIndex(pt, areaType, row, col);
		if (daIndex > -1) {
			
			new HideAllCategoryLabelsEdit(mEditorInfo,heading,orgType, daIndex, false);
			mEditorInfo.reloadAndRedrawTable(true);
		}

	}

}
