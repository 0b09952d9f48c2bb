/*
 * Pastes through the table handler, then reloads and redraws the table; the menu item is enabled
 * only while the selection manager holds selected cells.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

public class PasteAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public PasteAction(LtEditorInfo editorInfo)
	{
		super("Paste", editorInfo);
	}

	/* (non-Javadoc)
	 * @see com.ibm.statistics.lighttable.ui.actions.LtBaseAction#getMenuItemEnableStatus()
	 */
	@Override
	public boolean getMenuItemEnableStatus()
	{
		// One selected cell is enough to enable the item; a selection of zero cells disables it.
		return mEditorInfo.getSelectionMgr().getSelectedExCells().size() > 0;

	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		mEditorInfo.getTableHandler().doPaste();
		mEditorInfo.reloadAndRedrawTable(); //must reload table!
	}
}
