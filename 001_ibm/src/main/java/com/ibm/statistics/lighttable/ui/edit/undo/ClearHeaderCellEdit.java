/*
 * Clears the text of a header node to the empty string and puts the saved text back on undo. The
 * constructor binds the editor info, joins the caller's compound edit and clears the node at once.
 * Each doEdit call stores the handle that SetNodeString returns.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.CompoundEdit;

/**
 * <p>Undoes the clear of index header areas.</p>
 * 
 */
public class ClearHeaderCellEdit extends AbstractBaseUndoableEdit {
    private String mOldCellText;
    private long mNodeHandle;
    /**
     * Handle returned by the latest SetNodeString call, so after an undo it refers to the restored
     * cell rather than the cleared one.
     */
    private long newCellHandle;

    /**
     * Returns the copyright string.
     * 
     * @return String the copyright notice
     */
    static String copyright() {
        return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
    }
    
    public ClearHeaderCellEdit(LtEditorInfo inEditorInfo, CompoundEdit inCompoundEdit, 
            long inNodeHandle, String inOldCellText) {
        super.init(inEditorInfo);
        mNodeHandle = inNodeHandle;
        mOldCellText = inOldCellText;
        
        inCompoundEdit.addEdit(ClearHeaderCellEdit.this);
        
        doEdit(false);
    }

    protected void doEdit(boolean restoreOld) {
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        long tableHandle = table.getTableHandle();
        if (restoreOld) {
            newCellHandle = table.getDisplayHeadings().SetNodeString(tableHandle, mNodeHandle, mOldCellText);
        } else {
            newCellHandle = table.getDisplayHeadings().SetNodeString(tableHandle, mNodeHandle, "");
        }
    }
    
    /**
     * Adds nothing to the base class, which drops the editor info.
     */
    public void die() {
        super.die();
    }
    
    /**
     * Accessor. Returns the new cell handle to be used for preselection.
     * 
     * @return long
     */
    public long getNewCellHandle() {
        return newCellHandle;
    }
    
}
