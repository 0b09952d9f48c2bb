package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import java.awt.event.ActionEvent;

/**
 * Copies the selected cells to the clipboard, then deletes them as the Delete item does.
 */
@SuppressWarnings("serial")
public class CutAction extends CopyAction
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
	public void actionPerformed(ActionEvent e)
	{
		// Copy runs first, so the clipboard holds the cells before the Clear action deletes them.
		super.actionPerformed(e);
		mEditorInfo.getActionManager().getAction("Clear").actionPerformed(e);
	}
}
