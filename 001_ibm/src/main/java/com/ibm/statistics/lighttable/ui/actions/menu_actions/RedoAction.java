package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class RedoAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public RedoAction(LtEditorInfo editorInfo)
	{
		super("Redo", editorInfo);
	}

	/* (non-Javadoc)
	 * @see com.ibm.statistics.lighttable.ui.actions.LtBaseAction#getMenuItemEnableStatus()
	 */
	@Override
	public boolean getMenuItemEnableStatus()
	{
		// The label is reset to the plain resource string on each status query. canRedo is only
		// called when the undo manager is present.
		if (mEditorInfo.getUndoManager() != null)
		{
			String value = LtResUtil.getString(mActionId);
			this.putValue(Action.NAME, value);
		}

		return mEditorInfo.getUndoManager() != null && mEditorInfo.getUndoManager().canRedo();
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// The check lets a click with nothing to redo fall through to the base action.
		if (mEditorInfo.getUndoManager().canRedo())
		{
			mEditorInfo.getUndoManager().redo();
		}
		super.actionPerformed(e);
	}
}
