/*
 * Sets whether one dimension's label is visible in the row or column heading of the current layer.
 * The constructor joins the given compound edit, or registers through the base class when none is
 * given, and then applies the change. Undo writes the opposite of the requested visibility.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.CompoundEdit;

public class DimensionLabelVisibleEdit extends AbstractBaseUndoableEdit
{
    /** 
     * @return the copyright string
     */
    static String copyright()
    {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; 
    }
    
    private int     areaType;
    private int     dimensionIndex;  // zero-based index
    private boolean newVisible;

    public DimensionLabelVisibleEdit(LtEditorInfo editorInfo, CompoundEdit compoundEdit, int areaType,
            int dimensionIndex, boolean isVisible)
    {
        super.init(editorInfo);
        this.areaType = areaType;
        this.dimensionIndex = dimensionIndex;
        this.newVisible = isVisible;
        
        if ( compoundEdit == null )
        {
            super.addUndoableEdit(this);
        }
        else
        {
            compoundEdit.addEdit(this);
        }
        doEdit(false);
    }

    /**
     * @see AbstractBaseUndoableEdit#doEdit(boolean)
     */
    protected void doEdit(boolean undo)
    {
        LightPivotTable table = mEditorInfo.getLightPivotTable();
            
        TableLayer layer = table.getCurrentLayer();
        long rowH = layer.getRowHeadingHandle();
        long colH = layer.getColumnHeadingHandle();
        
        // Area types 6 and 4 act on the row heading and 5 on the column heading; any other value
        // does nothing. For example, with newVisible true, a forward run sets true and an undo
        // sets false.
        boolean apply = (areaType == 6 || areaType == 4);
        if ( apply )
        {
            table.getDisplayHeadings().RowHeadingSetDimensionLabelVisible(rowH, dimensionIndex,
            		!undo ? newVisible : !newVisible);
        }
        else if (areaType == 5)
        {
            table.getDisplayHeadings().ColumnHeadingSetDimensionLabelVisible(colH, dimensionIndex,
            		!undo ? newVisible : !newVisible);
        }
    }
}
