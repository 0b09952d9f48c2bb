package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.util.CellAlignment;

import java.awt.event.ActionEvent;

/**
 * Applies left horizontal alignment to selected cells.
 */
public class ApplyLeftAlignAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

	/**
	 * Creates the action.
	 * @param	editorInfo the editor info
	 */
	public ApplyLeftAlignAction(LtEditorInfo editorInfo)
	{
		super("LeftAlign", editorInfo);
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		setCellAlignment(CellAlignment.HORIZONTAL_LEFT, mEditorInfo, false);
	}
}
