/*
 * Check-box menu item tied to the table handler's toolbar: its check mark mirrors the toolbar's
 * visibility and choosing it flips that visibility.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

/**
 * Menu item that shows or hides the editor's toolbar.
 */
public class EditToolBarAction extends LtBaseAction {
    static String copyright() {
        return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
    }

    public EditToolBarAction(LtEditorInfo info) {
        super("EditToolbar", info);
    }

    @Override
    public boolean getMenuItemCheckStatus() {
        // Queries the live toolbar on each call, so the mark also tracks toggles made by the
        // FormatToolbar action, which drives the same toolbar.
        return mEditorInfo.getTableHandler().getToolBar().isVisible();
    }
    
    public void actionPerformed(ActionEvent ev) {
    	mEditorInfo.getTableHandler().toggleToolBarViewState();
    }

}
