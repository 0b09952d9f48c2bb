package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorFrame;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

/**
 * Closes the table editor, as closing its window does.
 */
@SuppressWarnings("serial")
public class CloseAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public CloseAction(LtEditorInfo editorInfo)
	{
		super("Close", editorInfo);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Text still being typed in a cell is committed, not dropped, before the editor closes.
		if (mEditorInfo.getTextEditor() != null)
		{
			mEditorInfo.getTextEditor().commitEdit(false);
		}
		LtEditorFrame frame = mEditorInfo.getEditorFrame();
		// The editor window keeps its preferences (toolbar, trays) on close.
		if (frame != null && mEditorInfo.getTableHandler() == frame)
		{
			frame.savePreferences();
		}
		// The table handler closes the editor whether or not it is the frame.
		mEditorInfo.getTableHandler().closeEditor();
	}
}
