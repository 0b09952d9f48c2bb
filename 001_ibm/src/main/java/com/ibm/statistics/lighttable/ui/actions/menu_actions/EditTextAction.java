/*
 * Menu action that opens an in-place text editor on the selection by constructing an
 * InPlaceEditor. It is enabled only when something is selected and no in-place editor is already
 * editing.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.InPlaceEditor;

import java.awt.event.ActionEvent;

/**
 * Opens the in-place text editor on the selected cell.
 */
@SuppressWarnings("serial")
public class EditTextAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public EditTextAction(LtEditorInfo editorInfo)
	{
		super("EditText", editorInfo);
	}

	@Override
	public boolean getMenuItemEnableStatus()
	{
		// The isEditing check stops a second editor from opening over the first.
		return mEditorInfo.getSelectionMgr().hasSelection() && !InPlaceEditor.isEditing();
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		new InPlaceEditor(mEditorInfo);
	}
}
