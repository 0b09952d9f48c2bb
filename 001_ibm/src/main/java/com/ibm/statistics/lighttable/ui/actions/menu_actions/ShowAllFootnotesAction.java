/*
 * Shows all hidden footnotes through an undoable edit. The menu item is enabled only when the
 * pivot table reports that some footnote is hidden.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.ShowAllFootnotesEdit;

import java.awt.event.ActionEvent;

/**
 * Implements "Show all footnotes" on Edit menu
 */
public class ShowAllFootnotesAction extends LtBaseAction {
	
	static String copyright(){return "\n\n(C) Copyright Sample Software 1989, 2013.\n\n";}

	public ShowAllFootnotesAction(LtEditorInfo editor) {
		super("ShowFootnotes", editor); //$NON-NLS-1$
	}

	/**
	 * Determine whether this action object's menu item
	 * should be enabled/disabled
	 */
	public boolean getMenuItemEnableStatus() {
		boolean enabled = true;
		long pivMgr = mEditorInfo.getLightPivotTable().getTableHandle();
		// The table handle identifies the table in the pivot table query, which here is
		// AnyFootnotesHidden.
		if (!mEditorInfo.getLightPivotTable().getPivotTable().AnyFootnotesHidden(pivMgr)) {
	        enabled = false;
		}
        return enabled;
	}

	/**
	 * Implement {@link LtBaseAction#actionPerformed(ActionEvent)}
	 */
	public void actionPerformed(ActionEvent ae) {
		ShowAllFootnotesEdit edit = new ShowAllFootnotesEdit(mEditorInfo);
		// The edit is created before the base class handling runs.
		super.actionPerformed(ae);
	}
}
