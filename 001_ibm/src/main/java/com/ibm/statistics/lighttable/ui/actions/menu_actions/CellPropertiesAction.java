/*
 * Opens the cell properties dialog for the current selection, parented to the frame that holds the
 * component that fired the event.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.dialogs.cellproperties.CellPropDlg;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;

public class CellPropertiesAction extends LtBaseAction{

	public CellPropertiesAction(final LtEditorInfo editorInfo ) {
		super("CellProperties", editorInfo);
	}
	
	public boolean getMenuItemEnableStatus() {
		// Enabled only while something is selected.
		return mEditorInfo.getSelectionMgr().hasSelection();
	}

	public void actionPerformed(ActionEvent e) {
		// The event source must be a Component; any other source throws ClassCastException here.
		Component source = (Component)e.getSource();
		JFrame frame = getFrame(source);
		// show dialog
		new CellPropDlg(frame, LtResUtil.getDefaultResourceBundle(),
				null, mEditorInfo);
	}
}
