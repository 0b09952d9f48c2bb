/*
 * Reveals hidden columns, rows and categories. The enable check measures the table, treating any
 * column width or row height of 0 as hidden, and stores the three findings in fields. The action
 * reads only those stored flags, so it does something only after getMenuItemEnableStatus has run
 * on the current table; if the check has never run, all flags are false and the action does
 * nothing.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.ShowHiddenColumnEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.ShowHiddenRowEdit;

import java.awt.event.ActionEvent;

public class ShowAllCategoriesAction extends LtBaseAction {
	
	static String copyright(){return "\n\n(C) Copyright Sample Software 1989, 2013.\n\n";}

	/**
	 * These flags are written by getMenuItemEnableStatus and read by actionPerformed; they are not
	 * recomputed when the action runs.
	 */
	private boolean hasHiddenRow;
	private boolean hasHiddenColumn;
	private boolean hasHiddenCategory;
	
	public ShowAllCategoriesAction(LtEditorInfo editor) {
		super("ShowCategories", editor); //$NON-NLS-1$
	}
	
	/**
	 * Determine whether this action object's menu item should be
	 * enabled/disabled
	 */
	public boolean getMenuItemEnableStatus() {
		//check column
		hasHiddenColumn = false;
		int[] colWidths = mEditorInfo.getLightPivotTable()
				.getTableMeasurer().getColumnWidths();
		for(int width : colWidths){
			if(width == 0){
				//break loop here
				hasHiddenColumn = true;
				break;
			}
		}
		//check row
		hasHiddenRow = false;
		int[] rowHeights = mEditorInfo.getLightPivotTable()
				.getTableMeasurer().getRowHeights();
		for(int h : rowHeights){
			if(h == 0){
				//break loop here
				hasHiddenRow = true;
				break;
			}
		}
		hasHiddenCategory = hasHiddenCategory();
		// For example, column widths {40, 0, 55} set hasHiddenColumn, which on its own is enough
		// to enable the item.
		return hasHiddenColumn || hasHiddenRow || hasHiddenCategory;
		
	}

	/**
	 * Implements {@link LtBaseAction#actionPerformed(ActionEvent)}
	 */
	public void actionPerformed(ActionEvent ae) {
		if(hasHiddenColumn){
			ShowHiddenColumnEdit showHiddenColumnEdit = new ShowHiddenColumnEdit(mEditorInfo, true);
		}
		if(hasHiddenRow){
			ShowHiddenRowEdit showHiddenRowEdit = new ShowHiddenRowEdit(mEditorInfo, true);
		}
		if(hasHiddenCategory){
			// No compound edit is passed here, and only this branch reloads and redraws the table
			// explicitly.
			showAllHiddenCategory(null);
			mEditorInfo.reloadAndRedrawTable(true);
		}
	}
}
