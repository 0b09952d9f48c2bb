/*
 * Menu action that undoes the last edit through the editor's undo manager and then reloads and
 * redraws the table; it is enabled only when an undo manager exists and can undo.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

/**
*
* Undo action
*
*/
public class UndoAction  extends LtBaseAction{


	static String copyright()
    {
        return "\n\n(C) Copyright Example Holdings 1989, 2013.\n\n";
    }
	
	public UndoAction(LtEditorInfo lteInfo) {
		super("Undo", lteInfo);
	}

	@Override
	public boolean getMenuItemEnableStatus() {
		if(mEditorInfo.getUndoManager() != null) {
			// The menu label is reset from the resource string for this action id on each
			// enablement check.
			putValue(NAME,LtResUtil.getString(mActionId));
		}
		// Undo is disabled when there is no undo manager.
		return mEditorInfo.getUndoManager() != null && mEditorInfo.getUndoManager().canUndo();
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		if(mEditorInfo.getUndoManager().canUndo()){
			mEditorInfo.getUndoManager().undo();
		}	
		mEditorInfo.reloadAndRedrawTable(true);
	}
}
