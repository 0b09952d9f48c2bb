/*
 * Toggles whether a dimension label in the row, column or layer area of a pivot table is shown,
 * and records the change as an undoable edit. getMenuItemEnableStatus decides whether the menu
 * item is enabled and stores the selection area type. updateMenuItemText then reads whether the
 * label under the selection is visible, stores the dimension index and chooses the menu text for
 * the opposite state. actionPerformed applies that stored target state, so it depends on both
 * earlier calls having run for the current selection. Layer labels take a separate path through
 * the layer handle instead of a row or column heading.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.DimensionLabelVisibleEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.LayerDimensionLabelVisibleEdit;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Action;

@SuppressWarnings("serial")
public class HideDimensionLabelAction extends LtBaseAction
{
    /**
     * Internationalized strings for use in UI.
     */
    private static final String sShowText = LtResUtil.getString("HideDimension"); //$NON-NLS-1$
    private static final String sHideText = LtResUtil.getString("HideDimension_HIDE"); //$NON-NLS-1$

    /**
     * Flag if dimension label should be shown.
     */
    private boolean mWantShow = false;

    /**
     * Index of the selected dimension.
     */
    private int mDimensionIndex;

    /**
     * Current SelectionAreaType.
     */
    private int mSelectionAreaType;

    /**
     * @return text with ibm copyright notice.
     */
    static String copyright()
    {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; //$NON-NLS-1$
    }

    /**
     * Create Hide Dimension action.
     * @param editorInfo LtEditorInfo.
     */
    public HideDimensionLabelAction(LtEditorInfo editorInfo)
    {
        super("HideDimension", editorInfo); //$NON-NLS-1$
    }

    @Override
    public boolean getMenuItemEnableStatus()
    {
        // A selected layer label enables the item at once and returns before mSelectionAreaType is
        // read, so that field keeps its previous value in this case.
        boolean status = true;
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        if(LtEditorUtil.isLayerLabelSelected(mEditorInfo))
            return status;

        status = false;

        // Only enable for row/col dimension labels
        mSelectionAreaType = mEditorInfo.getSelectionMgr().getSelectionAreaType();
        Dimension cornerSize = table.getCornerCellDimensions();

        // Type 6 is enabled when dimension names are not in the corner or the corner has height,
        // type 5 always, and type 4 only when names are in the corner; any other type stays
        // disabled.
        if ((mSelectionAreaType == 6 && (!table.areDimensionNamesInCorner() || cornerSize.height > 0))
                || mSelectionAreaType == 5
                || (mSelectionAreaType == 4 && table.areDimensionNamesInCorner()))
            status = true;

        return status;
    }

    @Override
    public String updateMenuItemText()
    {
        // The menu offers the opposite of the current state, so a visible label sets mWantShow to
        // false and shows the hide text. This call also fills mDimensionIndex, which
        // actionPerformed passes to the edit later.
        mWantShow = !getVisibleStatus();
        String name = mWantShow ? sShowText : sHideText;

        putValue(Action.NAME, name);
        putValue(SHORT_DESCRIPTION, name);

        return name;
    }

    @Override
    public void actionPerformed(ActionEvent arg0)
    {
        // The layer path edits by layer handle and clears the renderer. The other path passes the
        // area type and the dimension index stored by the earlier calls. The edit object is only
        // constructed here and is not kept.
        if(LtEditorUtil.isLayerLabelSelected(mEditorInfo))
        {
            new LayerDimensionLabelVisibleEdit(mEditorInfo, mWantShow);
            mEditorInfo.setRenderer(null);
        }
        else
        {
            new DimensionLabelVisibleEdit(mEditorInfo, null, mSelectionAreaType,
                mDimensionIndex, mWantShow);
        }
        // Need to reload the cache after LABELVISIBLE changes
        mEditorInfo.reloadAndRedrawTable(true);
    }

    /**
     * Get the current visibility status of a dimension label.
     * @return true or false
     */
    private boolean getVisibleStatus()
    {
        // Starts as not visible, so an empty selection or an unresolved dimension index reports
        // false and the menu offers to show the label.
        boolean visible = false;
        if(LtEditorUtil.isLayerLabelSelected(mEditorInfo))
            return getLayerVisibleStatus();
        ArrayList<ExCellData> selectedCells = mEditorInfo.getSelectionMgr().getSelectedExCells();
        ExCellData firstCell = null;
        if (selectedCells.size() > 0)
            firstCell = selectedCells.get(0);
        if (firstCell == null)
            return visible;
        LightPivotTable lpt = mEditorInfo.getLightPivotTable();
        TableLayer tableLayer = lpt.getCurrentLayer();
        // Selection area type 5 uses the column heading, any other the row heading
        long headingHandle = mSelectionAreaType == 5 ?
                             tableLayer.getColumnHeadingHandle() : tableLayer.getRowHeadingHandle();
        // The label type passed on is 1 for the column heading and 2 for the row heading; layer
        // lookups use 0.
        int labelType = mSelectionAreaType == 5 ? 1 : 2;
        // Only the first selected cell decides the dimension. If the result is -1 or less, no
        // dimension was found and the method returns false.
        mDimensionIndex = LtEditorUtil.getDimensionIndex(lpt, mSelectionAreaType,
            firstCell.getRow(), firstCell.getColumn());
        if(mDimensionIndex > -1)
            visible = mEditorInfo.getLightPivotTable().getDisplayHeadings().GetDimensionLabelVisible(headingHandle,
                        mDimensionIndex, labelType);
        return visible;
    }
    
    private boolean getLayerVisibleStatus()
    {
        boolean visible = false;
        
        LightPivotTable lpt = mEditorInfo.getLightPivotTable();
        ArrayList<ExCellData> selectedCells = mEditorInfo.getSelectionMgr().getSelectedExCells();
        
        Set<Integer> selectedRows = new HashSet<Integer>();
        for(ExCellData cell : selectedCells)
            selectedRows.add(cell.getRow());
        
        // When the title has height, row indices shift down by one. For example, selected row 3
        // maps to layer dimension 2 with a title and to 3 without one.
        int layerLabelOffset = 0;
        if(lpt.getTitleCellBounds().height > 0)
            layerLabelOffset = 1;
        for(int row : selectedRows)
        {
            // Returns visible as soon as any selected row's layer label is visible. The set merges
            // cells in the same row, so each row is checked once.
            if(mEditorInfo.getLightPivotTable().getDisplayHeadings().GetDimensionLabelVisible(lpt.getLayerHandle(),
                row - layerLabelOffset, 0))
            {
                visible = true;
                break;
            }
        }
        
        return visible;
    }
}
