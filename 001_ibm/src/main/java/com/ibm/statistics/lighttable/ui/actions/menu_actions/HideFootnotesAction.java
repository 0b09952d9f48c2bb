package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.HideFootnoteEdit;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.undo.CompoundEdit;

/**
 * Context action that hides every footnote attached to the selected cells as one undoable step.
 */
@SuppressWarnings("serial")
public class HideFootnotesAction extends LtBaseAction
{ 

    static String copyright()
    {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; //$NON-NLS-1$
    }

    /**
     * Creates the action.
     *
     * @param editor The editor that owns this action.
     */
    public HideFootnotesAction(LtEditorInfo editor)
    {
        super("ContextHideFootnotes", editor); //$NON-NLS-1$
    }

    @Override
    public boolean getMenuItemEnableStatus()
    {
        boolean enabled = false;
        // enabled if any selection has footnotes
        ArrayList<CellData> cellDatas = mEditorInfo.getSelectionMgr().getSelectedCells();
        // Enabled as soon as any selected cell has at least one footnote index; an empty selection
        // leaves it disabled.
        for (CellData celldata : cellDatas)
        {
            int[] footnotes = celldata.getFootnotesIndexArray();
            if (footnotes != null && footnotes.length > 0)
            {
                enabled = true;
                break;
            }
        }

        return enabled;
    }


    /**
     * Processes this action.
     *
     * @param ev The event to be processed.
     */
    @SuppressWarnings("boxing")
    @Override
    public void actionPerformed(ActionEvent ev)
    {

        // If edit box open, cancel the edit
        if ( mEditorInfo.getTextEditor() != null )
        {
            // Cancels an open in-place edit first so the text editor does not write over the
            // footnote change.
            mEditorInfo.getTextEditor().cancelEdit();
        }

        ArrayList<CellData> cellDatas = mEditorInfo.getSelectionMgr().getSelectedCells();
        CompoundEdit comp = new CompoundEdit();
        // The compound edit is registered before it is filled, so each HideFootnoteEdit is grouped
        // and one undo restores them all.
        mEditorInfo.getUndoManager().addEdit(comp);
        for (CellData celldata : cellDatas)
        {
            int[] footnotes = celldata.getFootnotesIndexArray();
            if (footnotes != null && footnotes.length > 0)
            {
                for (int footnoteIndex : footnotes)
                {
                    new HideFootnoteEdit(mEditorInfo, comp, footnoteIndex);
                }
            }
        }
        // Closes the compound so later edits are not merged into it.
        comp.end();
        // Need to reload the cache after footer visibility changes
        mEditorInfo.reloadAndRedrawTable(true);

    }

}
