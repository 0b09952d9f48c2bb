/*
 * Reset menu action that resets the editor's undo manager when it has edits to undo, then reloads
 * and redraws the table. The menu item is enabled only when an undo manager exists and can undo.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.LtUndoManager;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;

@SuppressWarnings("serial")
public class ResetAction extends LtBaseAction {
	static String copyright() {
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

	public ResetAction(LtEditorInfo editorInfo) {
		super("Reset", editorInfo);
	}

	@Override
	public boolean getMenuItemEnableStatus() {
		boolean isEnable = false;
	    if (mEditorInfo.getUndoManager() != null) {
	        putValue(Action.NAME, LtResUtil.getString(mActionId));
	        isEnable = mEditorInfo.getUndoManager().canUndo();
	    }
	    return isEnable;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		LtUndoManager undoMgr = mEditorInfo.getUndoManager();
        // The reload and redraw run even when there was nothing to undo.
        if(undoMgr.canUndo()) {
            undoMgr.reset();
        }
        mEditorInfo.reloadAndRedrawTable(true);
	}
}
