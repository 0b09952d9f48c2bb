package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.SetColumnWidthsEdit;

import java.awt.event.ActionEvent;

/**
 *
 * This class contains the action for autofit.
 *
 */
public class AutoFitAction extends LtBaseAction {

	/**
	 * Initialize the action name and reference to the editor info.
	 * @param editorInfo editor info
	 */
	public AutoFitAction(LtEditorInfo editorInfo) {
		// super class, assign name
		super("Autofit", editorInfo);
	}

	/**
	 * Called at the time a menu item is clicked
	 */
	public void actionPerformed(ActionEvent e) {
		// set column widths to null to enable autofit
		new SetColumnWidthsEdit(mEditorInfo, mEditorInfo.getLightPivotTable().getTableMeasurer(), null, null);
		// The base handler runs after the widths are set to null, so whatever it does sees the
		// autofit state.
		super.actionPerformed(e);
	}
}
