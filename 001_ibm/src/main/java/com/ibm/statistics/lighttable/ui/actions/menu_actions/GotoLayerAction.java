package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.dialogs.GotoLayerDialog;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;

/**
 * GotoLayer menu action.
 * 
 * 
 * 
 */
public class GotoLayerAction extends LtBaseAction {

	static String copyright() {
		return (
		  "\n\n(C) Copyright Example Software Inc. 1989, 2013.\n\n");
		}


	/**
	 * Constructor
	 */
	public GotoLayerAction(LtEditorInfo editorInfo) {
		super("GotoLayer", editorInfo);

	}

	/**
	 * Obtain menu item enabled status. The menu item is disabled if the layer heading has no dimensions.
	 * 
	 * @return true if enabled
	 */
	@Override
	public boolean getMenuItemEnableStatus() {
		// A table with no layer dimensions has nothing to go to, so the item is disabled.
		int numDimensions = mEditorInfo.getLightPivotTable().getDisplayHeadings().LayerHeadingGetNumDimensions(
				mEditorInfo.getLightPivotTable().getLayerHandle());
		return numDimensions != 0;
	}

	/**
	 * Respond to menu selection
	 * 
	 * @param event
	 *            - menu selection event
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		JFrame parent = getFrame((Component)event.getSource());
		// The dialog is shown by its constructor; the local is not used further.
		GotoLayerDialog dialog = new GotoLayerDialog(parent,
				LtResUtil.getDefaultResourceBundle(), null, mEditorInfo);
	}

}
