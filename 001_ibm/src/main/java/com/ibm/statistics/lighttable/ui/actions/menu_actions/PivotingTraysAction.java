/*
 * Toggles the pivoting trays dialog stored on the editor info, creating it lazily with the frame
 * of the component that fired the event as its owner. The check mark mirrors that dialog's
 * visibility, and LanguageAction refreshes the same stored dialog after a language change.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays.PivotingTrayDlg;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;

/**
 * Shows or hides the pivoting trays dialog.
 */
public class PivotingTraysAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	/**
	 * Constructor
	 * 
	 * @param editorInfo
	 */
	public PivotingTraysAction(LtEditorInfo editorInfo)
	{
		super("PivotingTrays", editorInfo);
	}

	/* (non-Javadoc)
	 * @see com.ibm.statistics.lighttable.ui.actions.LtBaseAction#getMenuItemCheckStatus()
	 */
	@Override
	public boolean getMenuItemCheckStatus()
	{
		boolean isVisible = false;
		PivotingTrayDlg pivotDialog = mEditorInfo.getTraysDlg();
		
		if (pivotDialog != null)
		{
			isVisible = pivotDialog.isVisible();
		}

		return isVisible;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// The event source must be a Component, or this cast throws ClassCastException; the frame
		// is used only when the dialog is first created.
		JFrame ownerFrame = getFrame((Component) e.getSource());
		PivotingTrayDlg pivotDialog = mEditorInfo.getTraysDlg();

		if (pivotDialog == null)
		{
			// Stored on the editor info and started hidden, so the toggle below shows it the first
			// time.
			pivotDialog = new PivotingTrayDlg(ownerFrame, mEditorInfo);
			mEditorInfo.setTraysDlg(pivotDialog);
			pivotDialog.setVisible(false);
		}
		pivotDialog.setVisible(!pivotDialog.isVisible());

	}
}
