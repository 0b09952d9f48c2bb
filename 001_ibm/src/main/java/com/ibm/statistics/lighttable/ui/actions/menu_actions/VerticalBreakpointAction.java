/*
 * Menu action that adds breakpoints by column. Enablement rejects an empty selection and selected
 * columns that touch. It also requires a first selected rectangle and area type 5 or 7, and then
 * looks for a column whose breakpoint is not yet visible. Invoking turns breakpoint display on and
 * adds a breakpoint, with a keep-together update, for each single-column primary cell. It then
 * marks the editor modified, repaints, and queues a toolbar refresh.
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

/**
 * The class for Vertical Breakpoint action
 * 
 */
public class VerticalBreakpointAction extends LtBaseAction {
    static String copyright() {
        return "\n\n(C) Copyright Example Holdings 1989, 2013.\n\n";
    }

    public VerticalBreakpointAction(LtEditorInfo lteInfo) {
        super("VerticalBreakpoint", lteInfo);
    }

    /**
     * Enabled only for selection area types 5 and 7, when no two selected
     * columns are adjacent and at least one of them has no visible breakpoint
     */
    @Override
    public boolean getMenuItemEnableStatus() {
        boolean isValidSelect = false;
        
        ArrayList<ExCellData> selectedCells = mEditorInfo.getSelectionMgr().getSelectedExCells();
        // An empty selection returns false at once.
        if (selectedCells.size() < 1 ) {
            return isValidSelect;
        }
        
        ArrayList<ExCellData> filterExDatas = filterOutSecondAndMutiSpanCells(selectedCells);
        
        ArrayList<Integer> cols = new ArrayList<Integer>();
        for (ExCellData exData : filterExDatas) {
            cols.add(exData.getColumn());
        }
        
        // Sorting lets one pass compare neighbours. For example, columns 3, 6, 4 sort to 3, 4, 6,
        // and 4 - 3 = 1 marks them adjacent, while 3 and 5 differ by 2 and pass. Two cells in the
        // same column differ by 0 and also count as adjacent.
        Collections.sort(cols);
        int lastVisited = -1;
        boolean flag = false;
        for (int intCol : cols) {
            if (lastVisited == -1) {
                lastVisited = intCol;                
                continue;
            }
            
            if (intCol - lastVisited <= 1) {
                flag = true; // Found adjacent cells
                break;
            }
            
            lastVisited = intCol;
        }
        
        if (flag) // Found adjacent cells
            return isValidSelect;
        
        
        if (mEditorInfo.getSelectionMgr().getFirstSelectedRect() == null) {
            return isValidSelect;
        }
        int selType = mEditorInfo.getSelectionMgr().getSelectionAreaType();
        if (selType != 5 && selType != 7) {
            return isValidSelect;
        }
        
        switch (selType) {
        case 5:
        case 7:
            // The offset turns a selected column into the index used by the breakpoint set; for
            // example, column 7 with offset 2 checks index 5.
            int headerOffset = mEditorInfo.getTableHeaderIndexOffset(false);

            for (ExCellData exData : filterExDatas) {
                // The item is enabled as soon as any one column's index is missing from the
                // visible breakpoint set; a null set leaves it disabled.
                if (mEditorInfo.getVisibleBreakpointIndexSet(false) != null) {
                    isValidSelect = isValidSelect
                            || !mEditorInfo.getVisibleBreakpointIndexSet(false).contains(exData.getColumn() - headerOffset);
                }
            }
            break;
        }

        return isValidSelect;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        // Breakpoint display is switched on before any breakpoints are added.
        mEditorInfo.setDisplayBreakpoint(true);

        ArrayList<ExCellData> selectedExCellDatas;
        CellData cellData = null;

        int selType = mEditorInfo.getSelectionMgr().getSelectionAreaType();

        switch (selType) {
        case 5:
        case 7:
            selectedExCellDatas = mEditorInfo.getSelectionMgr().getSelectedExCells();
            int headerOffset = mEditorInfo.getTableHeaderIndexOffset(false);

            ArrayList<ExCellData> filterExDatas = filterOutSecondAndMutiSpanCells(selectedExCellDatas);

            // Secondary cells and header cells spanning more than one column are skipped here as
            // well, so only single columns get a breakpoint.
            for (ExCellData exData : filterExDatas) {
                if (exData.isSecondary())
                    continue;

                cellData = exData.getCelldata();
                if (cellData instanceof HeaderCellData && ((HeaderCellData) cellData).getColumnSpan() > 1) {
                    continue;
                }

                // The same offset-adjusted index used in the enablement check is added, and then
                // passed to the keep-together update.
                mEditorInfo.addBreakpoint(exData.getColumn() - headerOffset, false);
                updateKeepTogetherByBreakpoints(exData.getColumn() - headerOffset, false);
            }

            // Marked modified and repainted once, after all breakpoints are added.
            mEditorInfo.setModified(true);
            mEditorInfo.getCanvas().repaint();

            // The toolbar refresh is queued on the Swing event thread to run after the current
            // event; a null editor frame skips it.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (mEditorInfo.getEditorFrame() != null) {
                        mEditorInfo.getEditorFrame().updateToolbar();
                    }
                }
            });
            break;
        }
    }
}
