/*
 * Menu action that shows or hides the table handler's toolbar, with its check mark showing whether
 * the toolbar is visible right now.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

/**
 * The class for the Toolbar action
 * 
 */
public class ToolBarAction  extends LtBaseAction{

	static String copyright()
    {
        return "\n\n(C) Copyright Example Holdings 1989, 2013.\n\n";
    }
	
	public ToolBarAction(LtEditorInfo lteInfo) {
		super("Toolbar", lteInfo);
	}

	@Override
	public boolean getMenuItemCheckStatus() {
		// Read on each query, so the mark follows any toggle of the toolbar.
		return mEditorInfo.getTableHandler().getToolBar().isVisible();	
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		// Flips the current state through the handler, so each call shows a hidden toolbar or
		// hides a shown one.
		mEditorInfo.getTableHandler().toggleToolBarViewState();
	}
}
