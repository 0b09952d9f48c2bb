/*
 * Context-menu action that removes all footnotes of the selected cells as one undo step. Its
 * enable status scans the selection for any cell with a non-empty footnote index array. The action
 * adds one DeleteFootnoteEdit per footnote index to a single compound edit, then reloads and
 * redraws the table.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.DeleteFootnoteEdit;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.undo.CompoundEdit;

/**
 * Context action that deletes every footnote attached to the selected cells as one undoable step.
 */
@SuppressWarnings("serial")
public class DeleteFootnotesAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public DeleteFootnotesAction(LtEditorInfo editorInfo)
	{
		super("ContextDeleteFootnotes", editorInfo);
	}

	@Override
	public boolean getMenuItemEnableStatus()
	{
		for (CellData celldata : mEditorInfo.getSelectionMgr().getSelectedCells())
		{
			int[] footnotes = celldata.getFootnotesIndexArray();
			if (footnotes != null && footnotes.length > 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Any open in-place edit is dropped, not committed, before the cells change.
		if (mEditorInfo.getTextEditor() != null)
		{
			mEditorInfo.getTextEditor().cancelEdit();
		}

		ArrayList<CellData> cellDatas = mEditorInfo.getSelectionMgr().getSelectedCells();
		CompoundEdit comp = new CompoundEdit();
		// The compound edit is registered with the undo manager before it is filled, so one undo
		// reverts every deletion.
		mEditorInfo.getUndoManager().addEdit(comp);
		for (CellData celldata : cellDatas)
		{
			int[] footnotes = celldata.getFootnotesIndexArray();
			// Cells whose index array is null are skipped, and an empty array adds nothing.
			if (footnotes != null)
			{
				for (int footnoteIndex : footnotes)
				{
					new DeleteFootnoteEdit(mEditorInfo, comp, footnoteIndex);
				}
			}
		}
		// end() closes the compound edit, so later edits are no longer absorbed into it.
		comp.end();
		mEditorInfo.reloadAndRedrawTable(true);
	}
}
