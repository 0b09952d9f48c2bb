/*
 * Toggles whether layer dimension labels are shown, using a menu item. The item is enabled only
 * when a selected cell lies within the layer label rows. updateMenuItemText checks whether any
 * selected row's label is visible, stores the opposite as the target state and sets the menu text
 * to match. actionPerformed then records that target state as an undoable edit and reloads the
 * table, so it relies on updateMenuItemText having run for the current selection.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.LayerDimensionLabelVisibleEdit;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Action;

@SuppressWarnings("serial")
public class HideLayerDimLabelAction extends LtBaseAction
{
    /**
     * Internationalized strings for use in UI.
     */
    private static final String sShowText = LtResUtil.getString("HideLayerDimension"); //$NON-NLS-1$
    private static final String sHideText = LtResUtil.getString("HideLayerDimension_HIDE"); //$NON-NLS-1$

    /**
     * Flag if layer label should be shown.
     */
    private boolean mWantShow = false;
    
    /**
     * @return text with ibm copyright notice.
     */
    static String copyright()
    {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; //$NON-NLS-1$
    }

    /**
     * Creates the action.
     *
     * @param editor The editor that owns this action.
     */
    public HideLayerDimLabelAction(LtEditorInfo editor)
    {
        super("HideLayerDimension", editor); //$NON-NLS-1$
    }

    @Override
    public boolean getMenuItemEnableStatus()
    {
        boolean status = false;

        LightPivotTable lpt = mEditorInfo.getLightPivotTable();
        
        // With no layer label rows the item stays disabled and the selection is never examined.
        if(lpt.getlayerLabelRowCount() > 0)
        {
            ArrayList<ExCellData> selectedCells = mEditorInfo.getSelectionMgr().getSelectedExCells();
            Set<Integer> selectedRows = new HashSet<Integer>();
            for(ExCellData cell : selectedCells)
                selectedRows.add(cell.getRow());

            // Layer label rows start one row lower when the title has height. For example, with a
            // title and 2 label rows, rows 1 and 2 qualify, while rows 0 and 3 do not.
            int layerLabelOffset = 0;
            if(lpt.getTitleCellBounds().height > 0)
                layerLabelOffset = 1;
            for(int row : selectedRows)
            {
                if(row >= layerLabelOffset && row < layerLabelOffset + lpt.getlayerLabelRowCount())
                {
                    status = true;
                    break;
                }
            }
        }
        return status;
    }
    
    @Override
    public String updateMenuItemText()
    {
        // If any selected label is visible, mWantShow becomes false and the hide text is shown. If
        // none is visible, or the selection is empty, the show text is shown.
        mWantShow = !getVisibleStatus();
        String name = mWantShow ? sShowText : sHideText;

        putValue(Action.NAME, name);
        putValue(SHORT_DESCRIPTION, name);

        return name;
    }
    
    /**
     * Get the current visibility status of a dimension label.
     * @return true or false
     */
    private boolean getVisibleStatus()
    {
        boolean visible = false;

        LightPivotTable lpt = mEditorInfo.getLightPivotTable();
        ArrayList<ExCellData> selectedCells = mEditorInfo.getSelectionMgr().getSelectedExCells();
        
        Set<Integer> selectedRows = new HashSet<Integer>();
        for(ExCellData cell : selectedCells)
            selectedRows.add(cell.getRow());

        // Uses the same offset as the enable check, so row 1 under a title reads layer dimension
        // 0.
        int layerLabelOffset = 0;
        if(lpt.getTitleCellBounds().height > 0)
            layerLabelOffset = 1;
        for(int row : selectedRows)
        {
            if(lpt.getDisplayHeadings().GetDimensionLabelVisible(lpt.getLayerHandle(),
                row - layerLabelOffset, 0))
            {
                visible = true;
                break;
            }
        }

        return visible;
    }

    /**
     * Processes this action.
     *
     * @param ev The event to be processed.
     */
    @Override
    public void actionPerformed(ActionEvent ev)
    {
        // The edit receives only the editor and the target state stored by updateMenuItemText; no
        // selected row is passed here.
        new LayerDimensionLabelVisibleEdit(mEditorInfo, mWantShow);
        // Need to reload the cache after LABELVISIBLE changes
        mEditorInfo.reloadAndRedrawTable(true);
    }
}
