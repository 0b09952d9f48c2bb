/*
 * Opens the Table Looks dialog for the current pivot table. The dialog is owned by the frame of
 * the component that fired the event, and its title comes from the resource strings.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.dialogs.TableLookDialog;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;

/**
 * Implements the "Table Looks" Dialog for the current pivot table.
 */
@SuppressWarnings("serial")
public class TableLooksAction extends LtBaseAction {

	static String copyright(){return "\n\n(C) Copyright Sample Software 1989, 2013.\n\n";}

	public TableLooksAction(LtEditorInfo editor) {
		super("TableLooks", editor); //$NON-NLS-1$
	}

	/**
	 * Implements {@link LtBaseAction#actionPerformed(ActionEvent)}
	 **/
	public void actionPerformed(ActionEvent ae) {
		// The event source must be an AWT component for this cast to work.
		JFrame frame = getFrame((Component) ae.getSource());
		TableLookDialog dlg;

		// ------------------------------------------------------------------
		// Get the name to use for the dialog's title.
		// ------------------------------------------------------------------
		String title = LtResUtil.getString("TableLookDlgTitle");

		// The dialog gets the localized title, the default resource bundle, a null argument and
		// the editor info.
		dlg = new TableLookDialog(frame, title, LtResUtil
				.getDefaultResourceBundle(), null, mEditorInfo);

		dlg.setVisible(true);

	}
}
