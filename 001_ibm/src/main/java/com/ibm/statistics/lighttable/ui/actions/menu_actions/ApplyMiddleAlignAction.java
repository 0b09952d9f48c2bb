/*
 * Menu action keyed "MiddleAlign" that sets middle vertical alignment through the inherited
 * setCellVerticalAlignment helper.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

public class ApplyMiddleAlignAction extends LtBaseAction{

	public ApplyMiddleAlignAction(LtEditorInfo editorInfo) {
		super("MiddleAlign", editorInfo);
	}
	
	/**
	 * Middle is code 0, while top uses 1 and bottom 3, so the codes do not follow screen order.
	 */
	public void actionPerformed(ActionEvent evt) {
		// 0: middle alignment
		setCellVerticalAlignment(0, mEditorInfo, false);		
	}

}
