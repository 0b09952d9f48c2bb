package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorFrame;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.spss.uitools.util.IUISearchAndReplaceProxy;

import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;

/**
 * Opens the host's find dialog on the table.
 */
@SuppressWarnings("serial")
public class FindInTableAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public FindInTableAction(LtEditorInfo editorInfo)
	{
		super("Find", editorInfo);
	}

	@Override
	public boolean getMenuItemEnableStatus()
	{
		// The action is disabled when the host gave no search proxy.
		return mEditorInfo.getSearchProxy() != null;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		IUISearchAndReplaceProxy searcher = mEditorInfo.getSearchProxy();
		if (searcher != null)
		{
			// Same frame resolution as Replace and Find Next, so they share the find item.
			JFrame container = null;
			Container canvasTopLevelAncestor = mEditorInfo.getCanvas().getTopLevelAncestor();
			// Inside the editor's own frame, that frame owns the dialog. Otherwise the canvas's
			// top-level ancestor is used, and it must then be a JFrame or null.
			if (canvasTopLevelAncestor instanceof LtEditorFrame)
			{
				container = mEditorInfo.getEditorFrame();
			}
			else
			{
				container = (JFrame) canvasTopLevelAncestor;
			}
			// Any open cell edit is cancelled before the dialog opens.
			if (mEditorInfo.getTextEditor() != null)
			{
				mEditorInfo.getTextEditor().cancelEdit();
			}
			// false opens the dialog in find mode.
			searcher.showFindDialog(container, false);
		}
	}
}
