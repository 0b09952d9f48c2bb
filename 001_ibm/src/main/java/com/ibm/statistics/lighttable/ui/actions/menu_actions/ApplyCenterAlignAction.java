package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.util.CellAlignment;

import java.awt.event.ActionEvent;

/**
 * Applies centered horizontal alignment to selected cells.
 */
public class ApplyCenterAlignAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

	/**
	 * Creates the action.
	 * @param	editorInfo the editor info
	 */
	public ApplyCenterAlignAction(LtEditorInfo editorInfo)
	{
		super("CenterAlign", editorInfo);
	}
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
		setCellAlignment(CellAlignment.HORIZONTAL_CENTER, mEditorInfo, false);
	}
}
