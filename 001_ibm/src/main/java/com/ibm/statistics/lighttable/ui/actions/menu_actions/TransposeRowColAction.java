/*
 * Menu action that swaps rows and columns. It records an undoable transpose edit, clears
 * break-here and keep-together settings, marks the pivot table as transposed, and then reloads and
 * redraws it.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.TransposeRowColEdit;

import java.awt.event.ActionEvent;

/**
 * Transpose row and column action
 *
 */
public class TransposeRowColAction extends LtBaseAction{

	static String copyright()
    {
        return "\n\n(C) Copyright Example Holdings 1989, 2013.\n\n";
    }

	public TransposeRowColAction(LtEditorInfo lteInfo) {
		super("TransposeRowColumn", lteInfo);
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		// The edit object is not kept here; creating it is the whole step.
		new TransposeRowColEdit(mEditorInfo);
        mEditorInfo.clearBreakHereKeepTogether();
        mEditorInfo.getLightPivotTable().setTransposed(true);
        mEditorInfo.reloadAndRedrawTable(true);
	}
}
