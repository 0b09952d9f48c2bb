/*
 * Opens the dialog for setting data cell widths. It finds the frame that owns the component that
 * fired the event and gives the dialog the default resource bundle and the editor info.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.dialogs.SetDataCellWidthDlg;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;

public class SetCellWidthsAction extends LtBaseAction {
	
	static String copyright(){return "\n\n(C) Copyright Sample Software 1989, 2013.\n\n";}

	public SetCellWidthsAction(LtEditorInfo editor) {
		super("SetDataCellWidths", editor); //$NON-NLS-1$
	}
	
    /**
     * Implements {@link LtBaseAction#actionPerformed(ActionEvent)}
     **/
	public void actionPerformed(ActionEvent ae) {
		// The event source is cast to Component, so the action has to be fired by an AWT
		// component.
		JFrame frame = getFrame((Component) ae.getSource());

		SetDataCellWidthDlg dlg = new SetDataCellWidthDlg(frame,
				LtResUtil.getDefaultResourceBundle(),
				null,
				mEditorInfo);
		
		dlg.setVisible(true);

	}
}
