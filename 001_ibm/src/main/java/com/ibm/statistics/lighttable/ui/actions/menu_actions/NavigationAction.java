/*
 * Toggles a navigation dialog that the table handler keeps, creating it on first use. The menu
 * item is enabled only while the editor reports a locked header. Its check mark follows the
 * dialog's visibility, so enabling, checking and toggling all read the same stored dialog.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.NavigationDlg;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

/**
 * Shows or hides the navigation pane.
 */
public class NavigationAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public NavigationAction(LtEditorInfo editorInfo)
	{
		super("NavigationPane", editorInfo);
	}

	/* (non-Javadoc)
	 * @see com.ibm.statistics.lighttable.ui.actions.LtBaseAction#getMenuItemCheckStatus()
	 */
	@Override
	public boolean getMenuItemCheckStatus()
	{
		// Before the first toggle no dialog exists yet, so the item shows unchecked.
		NavigationDlg navDialog = mEditorInfo.getTableHandler().getNavigationDlg();
		
		boolean isVisible = false;
		if (navDialog != null)
		{
			isVisible = navDialog.isVisible();
		}

		return isVisible;

	}

	/* (non-Javadoc)
	 * @see com.ibm.statistics.lighttable.ui.actions.LtBaseAction#getMenuItemEnableStatus()
	 */
	@Override
	public boolean getMenuItemEnableStatus()
	{
		return mEditorInfo.isLockedHeader();
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		NavigationDlg navDialog = mEditorInfo.getTableHandler().getNavigationDlg();
		
		if (navDialog == null)
		{
			// The new dialog is stored on the table handler and starts hidden, so the toggle below
			// shows it and later calls reuse this instance; reset runs before every toggle, hiding
			// included.
			navDialog = new NavigationDlg(mEditorInfo);
			mEditorInfo.getTableHandler().setNavigationDlg(navDialog);
			navDialog.setVisible(false);
		}
		navDialog.reset();
		navDialog.setVisible(!navDialog.isVisible());
	}
}
