package com.ibm.statistics.lighttable.ui.edit.dialogs.cellproperties;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.dialogs.LtBasePropDialog;
import com.spss.uitools.dialogs.BaseDialog;

import java.util.ResourceBundle;

import javax.swing.JFrame;

/**
 * Cell properties dialog. It contains three tabs: Cell font, Cell format and
 * Cell alignment.
 */
public class CellPropDlg extends LtBasePropDialog {

	/** Index of the tab which last receive the user focus. */
	private static int sLastShownTab = 0;

	/**
	 * Creates a new Cell properties dialog.
	 *
	 * @param parentWnd 
	 *           Owner of this dialog.
	 */
	public CellPropDlg (JFrame parentWnd, ResourceBundle resourceBundle, String helpResID, LtEditorInfo editInfo) {
		// This constructor shows the dialog itself, so it returns only after the dialog closes if
		// the base dialog is modal; the other constructor leaves showing to the caller.
		super (parentWnd, LtResUtil.getString ("CellPropTitle"), resourceBundle, helpResID, editInfo, null);
		setVisible(true);
	}  // ctor()

	/**
	 * Unlike the frame-owned constructor, this one does not call setVisible, so the caller must
	 * show the dialog.
	 */
	public CellPropDlg (BaseDialog parentWnd, ResourceBundle resourceBundle, String helpResID, LtEditorInfo editInfo) {
		super (parentWnd, LtResUtil.getString ("CellPropTitle"), resourceBundle, helpResID, editInfo, null);
	}  // ctor()

	public static void reset(){}
	
	/**
	 * Adds the tabs to the tabbed pane.
	 */
	protected void buildTabbedPane () {
		final CellFontPanel fontPanel = new CellFontPanel (this, mEditorInfo);
		final CellFormatPanel formatPanel = new CellFormatPanel (this, mEditorInfo);
		final CellAlignmentPanel alignmentPanel = new CellAlignmentPanel (this, mEditorInfo);

		// Tab IDs match the insertion order below, so an ID reported through setLastShowedTab is
		// also a valid tab index.
		fontPanel.setTabID (0);
		formatPanel.setTabID (1);
		alignmentPanel.setTabID (2);

		mTabbedPane.addTab (LtResUtil.getString ("CellFontTitle"), fontPanel);
		mTabbedPane.addTab (LtResUtil.getString ("CellFormatTitle"), formatPanel);
		mTabbedPane.addTab (LtResUtil.getString ("CellAlignmentTitle"), alignmentPanel);
		// The static index is shared by every instance, so a new dialog reopens on the tab last
		// used in any earlier one; it must stay below the tab count of three.
		mTabbedPane.setSelectedIndex (sLastShownTab);
	}  // buildTabbedPane();

	/**
	 * Sets the last tab that had user focus.
	 *
	 * @param tabID
	 *           Tab's unique ID.
	 */
	protected void setLastShowedTab (int tabID) {
		// No range check is made here; the value is later used directly as a tab index.
		CellPropDlg.sLastShownTab = tabID; 
	}  // setLastShowedTab();

   static String copyright() {
      return ("\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n");
   } // copyright()


}  //  CellPropDlg class
