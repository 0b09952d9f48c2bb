/*
 * Menu action keyed "TopAlign" that sets top vertical alignment through the inherited
 * setCellVerticalAlignment helper.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

public class ApplyTopAlignAction extends LtBaseAction{

	public ApplyTopAlignAction(LtEditorInfo editorInfo) {
		super("TopAlign", editorInfo);
	}
	
	/**
	 * The event is ignored; each trigger passes the same fixed code and this action's editor info.
	 */
	public void actionPerformed (ActionEvent evt) {
		// 1: top alignment
		setCellVerticalAlignment(1, mEditorInfo, false);
	}

}
