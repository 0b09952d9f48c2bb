/*
 * Swaps the source and target categories held in the inherited move info through a
 * ReorderCategoryEdit, passing true where the insert-before action passes false. It then clears
 * break-here and keep-together settings and reloads the table; unlike insert-before, it leaves
 * column widths as they are.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.undo.ReorderCategoryEdit;

import java.awt.event.ActionEvent;

public class ReorderSwapAction extends AbstractReorderAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public ReorderSwapAction(LtEditorInfo editorInfo)
	{
		super("Swap", editorInfo);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		new ReorderCategoryEdit(mEditorInfo, this.mSourceMoveInfo, this.mTargetMoveInfo, true);
		mEditorInfo.clearBreakHereKeepTogether();
		mEditorInfo.reloadAndRedrawTable();
	}
}
