package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorFrame;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.spss.uitools.util.IUISearchAndReplaceProxy;

import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;

/**
 * Finds the next occurrence of the search strings in the table.
 * 
 */
public class FindNextInTableAction extends LtBaseAction {

	static String copyright() {
		return (
		  "\n\n(C) Copyright Example Software Inc. 1989, 2013.\n\n");
		}


	/**
	 * Constructor.
	 */
	public FindNextInTableAction(LtEditorInfo editorInfo) {
		super("FindNext", editorInfo);

	}

	/**
	 * If and only if find is enabled, find next is enabled.
	 * 
	 * @return true if the search proxy has a find item for the frame
	 */
	@Override
	public boolean getMenuItemEnableStatus() {
		// The search proxy keys find state by frame, so the frame passed must be the one the find
		// was started on: the editor's own frame when hosted in an LtEditorFrame, otherwise the
		// enclosing top-level window.
		Container c = mEditorInfo.getCanvas().getTopLevelAncestor();
		JFrame f;
		if (c instanceof LtEditorFrame) {
			f = mEditorInfo.getEditorFrame();
		} else {
			f = (JFrame)c;
		}

		IUISearchAndReplaceProxy searchProxy = mEditorInfo.getSearchProxy();
		// Disabled when no search proxy is attached or no find has been run for this frame yet.
		if ((searchProxy != null) && (searchProxy.hasFindItem(f))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Responds to "Find Again" menu
	 * 
	 * @param event
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		if (mEditorInfo == null)
			return;

		IUISearchAndReplaceProxy searchProxy = mEditorInfo
				.getSearchProxy();
		if (searchProxy != null) {
			// Same frame resolution as the enable check, so the find-again targets the frame that
			// owns the find item.
			Container c = mEditorInfo.getCanvas().getTopLevelAncestor();
			JFrame f;
			if (c instanceof LtEditorFrame) {
				f = mEditorInfo.getEditorFrame();
			} else {
				f = (JFrame)c;
			}
			// An in-progress cell edit is cancelled before searching so the search sees committed
			// table content.
			if (mEditorInfo.getTextEditor() != null) {
				mEditorInfo.getTextEditor().cancelEdit();
			}
			searchProxy.doFindAgain(f);
		}
	}

}
