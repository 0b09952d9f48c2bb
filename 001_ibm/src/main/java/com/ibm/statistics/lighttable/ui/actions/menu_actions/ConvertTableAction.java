/*
 * Menu action that works only when the editor has its own editor frame. It asks that frame to fire
 * its convert-table event. Without a frame the item is disabled and a click does nothing.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorFrame;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

/**
 * Enable Editing: asks the editor's listeners to convert the table into its editable form.
 */
@SuppressWarnings("serial")
public class ConvertTableAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public ConvertTableAction(LtEditorInfo editorInfo)
	{
		super("ConvertTable", editorInfo);
	}

	@Override
	public boolean getMenuItemEnableStatus()
	{
		// Enabled only while the editor info holds a frame; actionPerformed repeats the same null
		// check before firing.
		return mEditorInfo.getEditorFrame() != null;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		LtEditorFrame frame = mEditorInfo.getEditorFrame();
		if (frame != null)
		{
			frame.fireConvertTable();
		}
	}
}
