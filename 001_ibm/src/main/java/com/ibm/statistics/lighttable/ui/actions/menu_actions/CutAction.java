package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

/**
 * Copies the selected cells to the clipboard, then deletes them as the Delete item does.
 */
@SuppressWarnings("serial")
public class CutAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public CutAction(LtEditorInfo editorInfo)
	{
		super("Cut", editorInfo);
	}

	@Override
	public boolean getMenuItemEnableStatus()
	{
		return mEditorInfo.getSelectionMgr().hasSelection();
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		mEditorInfo.getTableHandler().doCopy();
		mEditorInfo.getActionManager().getAction("Clear").actionPerformed(e);
	}
}
