package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

/**
 * This class implements the functionality of restore Action. It restores the
 * table and undoes all edits.
 */
public class RestoreAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	/**
	 * Constructor for constructing a restore action for the PivotTable
	 * 
	 * @param editorInfo
	 */
	public RestoreAction(LtEditorInfo editorInfo)
	{
		super("Restore", editorInfo); //$NON-NLS-1$
	}


	/* (non-Javadoc)
	 * @see com.ibm.statistics.lighttable.ui.actions.LtBaseAction#getMenuItemEnableStatus()
	 */
	@Override
	public boolean getMenuItemEnableStatus()
	{
		// Enabled whenever there is any undo or redo history.
		return mEditorInfo.getUndoManager().canUndo() || mEditorInfo.getUndoManager().canRedo();
	}

	/**
	 * This method will restore the table and undo every edit in the
	 * undo manager.
	 */
	@Override
	public void actionPerformed(ActionEvent evt)
	{
		/*
		 * undo every edit
		 */
		while (mEditorInfo.getUndoManager().canUndo())
		{
			mEditorInfo.getUndoManager().undo();
		}

		// The table is restored after unwinding the undo stack, since restoring discards the
		// edits.
		mEditorInfo.getTableHandler().restoreTable();

		// The full reload reflects the undone edits and the restored table.
		mEditorInfo.reloadAndRedrawTable(true);
	}
}
