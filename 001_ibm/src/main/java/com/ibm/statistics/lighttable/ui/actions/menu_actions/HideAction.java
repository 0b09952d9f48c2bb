/*
 * Hides the selected titles, captions, footnotes and full rows or columns in one undoable step.
 * getMenuItemEnableStatus caches the full rows or columns of the selection, and actionPerformed
 * reuses that cached array, so the enable check must run first. Each hide is recorded as a child
 * of one compound edit that is closed at the end, after which the table is redrawn.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.HideCaptionEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.HideFootnoteEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.HideTitleEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SetColumnWidthsEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SetRowHeightsEdit;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionMgr;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.undo.CompoundEdit;

/**
 * Handles the Hide Command. Undo information is recorded in case it is undone.
 * 
 * 
 * 
 */
public class HideAction extends LtBaseAction {

	static String copyright() {
		return (
		  "\n\n(C) Copyright Example Software Inc. 1989, 2013.\n\n");
		}


	/**
	 * Indexes of fully selected rows or columns, filled by getMenuItemEnableStatus and read by
	 * actionPerformed.
	 */
	private int[] fullRowsOrColumns;

	/**
	 * Constructor
	 */
	public HideAction(LtEditorInfo editorInfo) {
		super("Hide", editorInfo);
	}

	/**
	 * Obtain menu item enable status. The Hide item is enabled if selection type 1, 2 or 3 is selected, or if
	 * selection type 5 or 6 is selected together with full rows or columns.
	 * 
	 * @return true if enabled
	 */
	@Override
	public boolean getMenuItemEnableStatus() {

		boolean ok = false;

		LtSelectionMgr selectionMgr = mEditorInfo.getSelectionMgr();
		fullRowsOrColumns = selectionMgr.getFullSelectedRowsOrColumns();
		// Since && binds tighter than ||, types 1 to 3 enable the item alone, while types 5 and 6
		// need at least one full row or column.
		if (selectionMgr.containSelectionType(1)
				|| selectionMgr.containSelectionType(2)
				|| selectionMgr.containSelectionType(3)
				|| (selectionMgr.containSelectionType(5) || selectionMgr
						.containSelectionType(6))
				&& fullRowsOrColumns.length > 0) {
			ok = true;
		}
		return ok;
	}

	/**
	 * Responds to "Hide" menu
	 * 
	 * @param event
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		LightPivotTable pt = mEditorInfo.getLightPivotTable();
		ArrayList rowColList = mEditorInfo.getSelectionMgr().getSelectedExCells();

		CompoundEdit edit = new CompoundEdit();
		// The compound edit is added to the undo manager before its children are built, so the
		// child edits land inside it and undo as one step.
		mEditorInfo.getUndoManager().addEdit(edit);

		for (Iterator it = rowColList.iterator(); it.hasNext(); ) {
			ExCellData excell = (ExCellData) it.next();
			// Secondary cells are skipped, so no edits are made for them or their footnotes.
			if (excell.isSecondary()){
				continue;
			}
			int row = excell.getRow();
			int col = excell.getColumn();
			int areaType = pt.getCellAreaType(row, col);
			switch (areaType) {

			case 1:
				new HideTitleEdit(mEditorInfo, edit, false);
				break;

			case 2:
				new HideCaptionEdit(mEditorInfo, edit, false);
				break;

			default:
				break;

			}
			// One footnote hide edit is made per footnote index on the cell, whatever its area
			// type.
			if (excell.getCelldata() != null) {
				int[] fts = excell.getCelldata().getFootnotesIndexArray();
				if (fts != null && fts.length > 0) {					
					for (int ft : fts) {
						new HideFootnoteEdit(mEditorInfo,edit,ft);
					}
				}
			}
		}

		if (null != fullRowsOrColumns && fullRowsOrColumns.length > 0) {
			LtSelectionMgr selectionMgr = mEditorInfo.getSelectionMgr();
			// Type 5 is checked first, so it zeroes column widths and only a selection without it
			// zeroes row heights. Example: indexes {1, 3} with widths [40, 50, 60, 70] give [40,
			// 0, 60, 0].
			if (selectionMgr.containSelectionType(5)) {
				int[] rH = mEditorInfo.getLightPivotTable().getTableMeasurer().getColumnWidths();
				int[] origHeights = rH;
				int[] newH = (int[]) rH.clone();
				for (int i :fullRowsOrColumns) {
					newH[i] =0;
				}
				new SetColumnWidthsEdit(mEditorInfo, (mEditorInfo.getLightPivotTable().getTableMeasurer()), origHeights, newH);
			} else if (selectionMgr.containSelectionType(6)) {
				int[] rH = mEditorInfo.getLightPivotTable().getTableMeasurer().getRowHeights();
				int[] origHeights = rH;
				int[] newH = (int[]) rH.clone();
				for (int i :fullRowsOrColumns) {
					newH[i] =0;
				}
				new SetRowHeightsEdit(mEditorInfo,(mEditorInfo.getLightPivotTable().getTableMeasurer()), origHeights, newH);
			}
		}
		// Ending the compound edit closes it so later edits are not absorbed into it.
		edit.end();
		// reload and redraw the table
		mEditorInfo.reloadAndRedrawTable(true);
	}

}
