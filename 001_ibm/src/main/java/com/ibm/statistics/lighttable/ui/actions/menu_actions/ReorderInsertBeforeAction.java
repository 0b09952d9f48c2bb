/*
 * Moves a category to just before a target category. For column labels it also shifts the stored
 * column widths to follow the move, and both edits are grouped in one compound edit. Source and
 * target come from the inherited move info; afterwards break-here and keep-together settings are
 * cleared and the table is reloaded.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.renderer.TableMeasurer;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.undo.ReorderCategoryEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SetColumnWidthsEdit;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.undo.CompoundEdit;

public class ReorderInsertBeforeAction extends AbstractReorderAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public ReorderInsertBeforeAction(LtEditorInfo editorInfo)
	{
		super("InsertBefore", editorInfo);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		TableMeasurer tm = mEditorInfo.getLightPivotTable().getTableMeasurer();
		
		int areaType = mEditorInfo.getSelectionMgr().getSelectionAreaType();

		int[] widths = tm.getColumnWidths();

		CompoundEdit undoable;
		undoable = new CompoundEdit();
		// The compound edit is registered before the reorder and width edits are made and is ended
		// after them. While it is open, a Swing UndoManager lets it absorb edits added in between,
		// so they undo as one step.
		mEditorInfo.getUndoManager().addEdit(undoable);

		new ReorderCategoryEdit(mEditorInfo, this.mSourceMoveInfo, this.mTargetMoveInfo, false);

		// column labels
		if (areaType == 5) 
		{
			
			int p = 0;
			if (mSourceMoveInfo.colIndex < mTargetMoveInfo.colIndex)
			{
				// Moving right takes the source column out ahead of the target, so the target slot
				// shifts left by one.
				p = -1;
			}
			
			int[] lNewWidths = widths.clone();

			Dimension size = mEditorInfo.getLightPivotTable().getCornerCellDimensions();

			// Go through all the new columns and figure out their size
			for (int k=size.width; k < lNewWidths.length; k++)
			{
				if (k == mTargetMoveInfo.colIndex + size.width + p)
				{
					lNewWidths[mTargetMoveInfo.colIndex + size.width + p] = widths[mSourceMoveInfo.colIndex + size.width];
					continue;
				}
				
				if ((p == 0 && k > mTargetMoveInfo.colIndex + size.width && k <= mSourceMoveInfo.colIndex + size.width))
				{
					lNewWidths[k] = widths[k - 1];
				}
				
				if ((p < 0 && k >=mSourceMoveInfo.colIndex + size.width && k < mTargetMoveInfo.colIndex + size.width + p) )
				{
					lNewWidths[k] = widths[k + 1];
				}
			}

			new SetColumnWidthsEdit(mEditorInfo, tm, widths, lNewWidths);
		}
		
		undoable.end();

		mEditorInfo.clearBreakHereKeepTogether();
		mEditorInfo.reloadAndRedrawTable();
	}
}
