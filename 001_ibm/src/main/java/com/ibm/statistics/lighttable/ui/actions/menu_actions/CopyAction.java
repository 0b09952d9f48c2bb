/*
 * Menu action that leaves the copying to the table handler's doCopy. It is enabled only while the
 * selection manager reports a selection.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

/**
 * Copies the selected cells to the clipboard.
 */
@SuppressWarnings("serial")
public class CopyAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public CopyAction(LtEditorInfo editorInfo)
	{
		super("Copy", editorInfo);
	}

	/**
	 * Lets subclasses such as CutAction reuse this copy step and enable rule under their own
	 * action key.
	 */
	public CopyAction(String key, LtEditorInfo editorInfo)
	{
		super(key, editorInfo);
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
	}
}
