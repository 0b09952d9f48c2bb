/*
 * Opens the search proxy's find dialog, with true as its second argument, owned by the frame that
 * holds the editor canvas; without a search proxy nothing happens.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorFrame;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.spss.uitools.util.IUISearchAndReplaceProxy;

import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;

public class ReplaceInTableAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public ReplaceInTableAction(LtEditorInfo editorInfo)
	{
		super("Replace", editorInfo);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		IUISearchAndReplaceProxy searcher = mEditorInfo.getSearchProxy();
		if (searcher != null)
		{
			JFrame container = null;
			Container canvasTopLevelAncestor = mEditorInfo.getCanvas().getTopLevelAncestor();
			// An LtEditorFrame ancestor is replaced by the editor frame that the editor info
			// holds. Any other ancestor is cast to JFrame, which throws ClassCastException unless
			// it is a JFrame or null.
			if (canvasTopLevelAncestor instanceof LtEditorFrame)
			{
				container = mEditorInfo.getEditorFrame();
			}
			else
			{	
				container = (JFrame) canvasTopLevelAncestor;
			}

			searcher.showFindDialog(container, true);
		}
	}
}
