/*
 * Adds horizontal breakpoints at the selected rows of a pivot table. The enable check first
 * filters the selection down to primary, single-span cells and rejects any selection where two
 * rows sit next to each other. It then enables the item only for selection area types 6 or 7 when
 * at least one selected row has no visible breakpoint. actionPerformed turns breakpoint display on
 * and adds a breakpoint for each qualifying row, converted by the header index offset. It updates
 * keep-together settings to match, marks the table modified, repaints, and refreshes the toolbar
 * on a later event.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public class HorizontalBreakpointAction extends LtBaseAction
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
    public HorizontalBreakpointAction(LtEditorInfo editor)
    {
        super("HorizontalBreakpoint", editor); //$NON-NLS-1$
    }

    @SuppressWarnings("boxing")
    @Override
    public boolean getMenuItemEnableStatus()
    {
        boolean status = false;

        // Disabled if any two selected rows are adjacent
        ArrayList<ExCellData> exTopCellDatas = mEditorInfo.getSelectionMgr().getSelectedExCells();
        exTopCellDatas = filterOutSecondAndMutiSpanCells(exTopCellDatas);
        // If nothing remains after filtering, the item is disabled.
        if(exTopCellDatas.size() < 1)
            return status;
        ArrayList<Integer> rows = new ArrayList<Integer>();
        for(ExCellData exCell : exTopCellDatas)
            rows.add(exCell.getRow());
        Collections.sort(rows);
        // -1 means no row has been seen yet. Sorting first means only neighbouring rows need
        // comparing: rows 2, 5, 9 pass, while 2, 3 or a row listed twice (difference 0) disable
        // the item.
        int prev = -1;
        for(int row : rows)
        {
            if(prev == -1)
            {
                prev = row;
                continue;
            }
            if(row - prev <= 1)
                return status;
            prev = row;
        }
        
        if (mEditorInfo.getSelectionMgr().getFirstSelectedRect() == null)
            return status;

        int selType = mEditorInfo.getSelectionMgr().getSelectionAreaType();

        if (selType == 6 || selType == 7)
        {
            // The offset turns a canvas row into a breakpoint index; with offset 2, canvas row 5
            // checks index 3.
            int offset = mEditorInfo.getTableHeaderIndexOffset(true);
            ExCellData topCellData = null;
            // Enabled if any selected row has no breakpoint yet
            for (ExCellData exTopCell : exTopCellDatas)
            {
                // Once any row lacks a breakpoint, status stays true. If the set is null, status
                // stays false.
                if(mEditorInfo.getVisibleBreakpointIndexSet(true) != null)
                    status = status || !mEditorInfo.getVisibleBreakpointIndexSet(true).contains(exTopCell.getRow() - offset); 
            }
        }
        return status;
    }

    @Override
    public void actionPerformed(ActionEvent ev)
    {
        // Breakpoint display is switched on even when the selection type is not 6 or 7 and no
        // breakpoint gets added.
        mEditorInfo.setDisplayBreakpoint(true);
        int selType = mEditorInfo.getSelectionMgr().getSelectionAreaType();

        if (selType == 6 || selType == 7)
        {
            int offset = mEditorInfo.getTableHeaderIndexOffset(true);
            // Get selected cells without secondary and multi-span cells
            ArrayList<ExCellData> exCellDatas = mEditorInfo.getSelectionMgr().getSelectedExCells();
            exCellDatas = filterOutSecondAndMutiSpanCells(exCellDatas);
            ExCellData topCellData = null;
            for (ExCellData exCell : exCellDatas)
            {
                // Secondary cells and header cells spanning more than one row are skipped, so only
                // single-row cells get a breakpoint.
                if (exCell.isSecondary()) continue;
                CellData cell = exCell.getCelldata();
                if (cell instanceof HeaderCellData)
                {
                    HeaderCellData hCell = (HeaderCellData)cell;
                    if (hCell.getRowSpan() > 1) continue;
                }
                mEditorInfo.addBreakpoint(exCell.getRow() - offset, true);
                // Keep-together settings are updated for the same index that was just added as a
                // breakpoint.
                updateKeepTogetherByBreakpoints(exCell.getRow() - offset, true);
            }

            mEditorInfo.setModified(true);
            mEditorInfo.getCanvas().repaint();
            // The toolbar refresh is queued to run after the current event has been handled, and
            // it is skipped when there is no editor frame.
            SwingUtilities.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mEditorInfo.getEditorFrame() != null)
                    {
                        mEditorInfo.getEditorFrame().updateToolbar();
                    }
                }
            });
        }
    }

}
