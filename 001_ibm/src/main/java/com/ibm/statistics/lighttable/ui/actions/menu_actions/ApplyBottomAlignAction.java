/*
 * Menu action keyed "BottomAlign" that sets bottom vertical alignment through the inherited
 * setCellVerticalAlignment helper.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

public class ApplyBottomAlignAction extends LtBaseAction{

	public ApplyBottomAlignAction(LtEditorInfo editorInfo) {
		super("BottomAlign", editorInfo);
	}
	
	/**
	 * The event's contents are ignored, so every trigger applies the same alignment.
	 */
	public void actionPerformed (ActionEvent evt) {
		// 3: bottom alignment
		setCellVerticalAlignment(3, mEditorInfo, false);
	}
	

}
