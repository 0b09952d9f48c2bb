package com.ibm.statistics.lighttable.ui.edit.dialogs;

import com.ibm.statistics.lighttable.ui.ITableViewerItemListener;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.spss.shared.core_tools.format.CommonState;

import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.event.ListSelectionListener;

/**
 * Look picker that only selects a name; the reset, save, save-as and edit controls stay disabled.
 */
public class TableLookSelectNameOnlyDialog extends TableLookDialog implements ListSelectionListener {

	static String copyright(){return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";}
	
	/**
	 * Callers should check this after the modal dialog returns, before they read the selected
	 * name.
	 */
	boolean mOkPressed = false; // set to "true" when user hits "OK"
	
	
	public TableLookSelectNameOnlyDialog(JFrame frame, String title, ResourceBundle bundle, String helpTopic, LtEditorInfo editorInfo) {
		super(frame, title, bundle, helpTopic, editorInfo);
		initControls();
		
	}

	

	/*
	 * init control states
	 */
	private void initControls() {
		mResetCheck.setEnabled(false);
		mSaveLookButton.setEnabled(false);
		mSaveAsButton.setEnabled(false);
		mEditLookButton.setEnabled(false);
		
	}
	
	/**
	 * 
	 * Create editor info for use with target viewer item
	 * @param itemListener target viewer item
	 * @return prepared editor info object for use with viewer item
	 */
	public static LtEditorInfo getEditorInfo(ITableViewerItemListener itemListener)
	{
		LtEditorInfo editorInfo = new LtEditorInfo(CommonState.getILangLocale().getLanguage());
		editorInfo.setLightPivotTable(itemListener.getLightPivotTable());
		
		// mark as in use for editing
		editorInfo.getLightPivotTable().setInEditing(true);
	
		// Passes the current displayed properties back to their own setter, so whatever the setter
		// does runs once for this table.
		editorInfo.setDisplayedTableProperties(editorInfo.getDisplayedTableProperties());
		editorInfo.setBaseUserPrefsPath(CommonState.getUIUserPrefs().absolutePath());
		
		return editorInfo;
	}
	
	
	/*
	 * Event handler for "OK" button
	 * @see com.ibm.statistics.lighttable.ui.edit.dialogs.TableLookDialog#processOKAction()
	 */
	@Override
	public void processOKAction() {
		// The flag must be set before dispose so that callers see it once the dialog has closed.
		mOkPressed = true;
		dispose();
	}
	
	/**
	 * getter for "OK" 
	 * @return true if the user has pressed "OK"
	 */
	public boolean wasOKPressed()
	{
		return mOkPressed;
	}
	
	/**
	 * getter for selected table look name 
	 * @return String representing the selected table look object
	 */

	public String getSelectedTableLookName() {
		// Assumes a list item is selected; with nothing selected, toString is called on null.
		return mFilesList.getSelectedValue().toString();
	}

}
