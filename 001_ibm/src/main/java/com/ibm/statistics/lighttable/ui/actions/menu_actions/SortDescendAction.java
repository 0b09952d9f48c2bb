/*
 * Sorts table rows in descending order, the same way as the ascending action. An optional list of
 * cells set through setCellDataArray drives a sort edit, the table is reloaded and the canvas is
 * told which column was sorted. The supplied list is then emptied.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.SortRowsEdit;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * Implements "Sort Table Rows Descending".
 */
@SuppressWarnings("serial")
public class SortDescendAction extends LtBaseAction {
	/**
	 * Set through setCellDataArray before the action runs and emptied after a sort whose edit
	 * holds at least one cell.
	 */
	private ArrayList<ExCellData> mCellDataArray;

	static String copyright(){return "\n\n(C) Copyright Sample Software 1989, 2013.\n\n";}

	public SortDescendAction(LtEditorInfo editor) {
		super("SortDescend", editor); //$NON-NLS-1$
	}
	
	public void setCellDataArray(ArrayList<ExCellData> array){
		mCellDataArray = array;
	}
		
	/**
	 * Determine whether this action object's menu item should be
	 * enabled/disabled
	 */
	public boolean getMenuItemEnableStatus() {
		return isSortable();
	}

	public void actionPerformed(ActionEvent ae) {
		doAction();
	}
	
	public void doAction(){
		SortRowsEdit edit = new SortRowsEdit(mEditorInfo, TableRowsComparator.DESCENDING, mCellDataArray);
		mEditorInfo.reloadAndRedrawTable(mEditorInfo.isInteractJsonTable());
		if (edit.getCellDataArray().size() > 0) {
			ExCellData cData = edit.getCellDataArray().get(0);
            // false marks a descending sort; the column comes from the first cell of the edit's
            // array.
            mEditorInfo.getCanvas().fireTableSorted(false, cData.getColumn());
            // The null check covers the case where no list was ever set.
            if (null != mCellDataArray) {mCellDataArray.clear();}
		}

	}
}
