/*
 * Hides whole rows or columns by setting their sizes to zero through an undoable edit. The indexes
 * come either from the selection, cached by getMenuItemEnableStatus and used by actionPerformed,
 * or from setRowsOrColumnsToHide, used by doAction; both paths share doHide.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.SetColumnWidthsEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SetRowHeightsEdit;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionMgr;

import java.awt.event.ActionEvent;

import javax.swing.undo.CompoundEdit;

/**
 * Context action for hiding a category. The selected or given rows or columns are hidden by setting their heights
 * or widths to zero.
 * 
 * 
 */
public class HideCategoryAction extends LtBaseAction {

	private boolean isRow;
	private int[] fullRowsOrColumns;

	static String copyright() {
		return (
		  "\n\n(C) Copyright Example Software Inc. 1989, 2013.\n\n");
		}


	/**
	 * Constructor
	 */
	public HideCategoryAction(LtEditorInfo editorInfo) {
		super("ContextHideCategory", editorInfo);
	}
	
	/**
	 * Copies the given indexes so later changes to the caller's array do not affect the hide;
	 * isRow chooses row heights over column widths.
	 */
	public void setRowsOrColumnsToHide(int[] toHide, boolean isRow) {
		fullRowsOrColumns = toHide.clone();
		this.isRow = isRow;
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
		// Re-reads the selection on each call, replacing any indexes set by
		// setRowsOrColumnsToHide.
		fullRowsOrColumns = selectionMgr.getFullSelectedRowsOrColumns();
		if (selectionMgr.containSelectionType(5) || selectionMgr.containSelectionType(6)) {
			if (fullRowsOrColumns.length > 0) {
				ok = true;
			}
		}

		return ok;
	}

	/**
	 * Responds to the hide category menu
	 * 
	 * @param event
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		CompoundEdit edit = new CompoundEdit();
		mEditorInfo.getUndoManager().addEdit(edit);

		if (fullRowsOrColumns.length > 0) {
			// The direction is taken from the selection: type 5 hides columns, otherwise rows.
			isRow = !mEditorInfo.getSelectionMgr().containSelectionType(5);

			doHide();

		}
		edit.end();
		mEditorInfo.reloadAndRedrawTable(true);
	}

	@Override
	public void doAction() {
		doHide();
		mEditorInfo.reloadAndRedrawTable(true);
	}

	private void doHide() {
		if (!isRow) {
			int[] rH = mEditorInfo.getLightPivotTable().getTableMeasurer().getColumnWidths();
			int[] origHeights = rH;
			int[] newH = (int[]) rH.clone();
			// Example: indexes {0, 2} on widths [30, 40, 50] give [0, 40, 0].
			for (int i :fullRowsOrColumns) {
				newH[i] =0;
			}
			new SetColumnWidthsEdit(mEditorInfo,(mEditorInfo.getLightPivotTable().getTableMeasurer()),origHeights, newH );
		} else {
			int[] rH = mEditorInfo.getLightPivotTable().getTableMeasurer().getRowHeights();
			int[] origHeights = rH;
			int[] newH = (int[]) rH.clone();
			for (int i :fullRowsOrColumns) {
				// Indexes past the end of the row heights are skipped.
				if (i < newH.length)
						newH[i] =0;
			}
			new SetRowHeightsEdit(mEditorInfo,(mEditorInfo.getLightPivotTable().getTableMeasurer()),origHeights, newH );
		}

	}

}
