/*
 * Applies a new table look to the editor's pivot table and switches back to the previous look on
 * undo. The constructor binds the editor info, adds the edit to the caller's compound edit and
 * applies the new look at once. Undo and redo, inherited from the base class, call doEdit with the
 * direction flag.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.spss.shared.export.table_look.TableProperties;

import javax.swing.undo.CompoundEdit;

/**
 * <p>This class supports the application of table look in editor.</p>
 * 
 */
public class ApplyTableLookEdit extends AbstractBaseUndoableEdit {
    private TableProperties oldLook;
    private TableProperties newLook;
    private boolean isGeneralTabModified;
    
    /**
     * Returns the copyright string.
     * 
     * @return String the copyright notice
     */
    static String copyright() {
        return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
    }

    public ApplyTableLookEdit(LtEditorInfo inEditorInfo, CompoundEdit inCompoundEdit, 
            TableProperties inOldLook, TableProperties inNewLook, boolean isGeneralTabModified) {
        super.init(inEditorInfo);
        oldLook = inOldLook;
        newLook = inNewLook;
        this.isGeneralTabModified = isGeneralTabModified;
        
        inCompoundEdit.addEdit(this);
        
        doEdit(false);
    }

    /**
     * Both directions pass true and the same general-tab flag to applyTableLook, so only the look
     * object differs between undo and redo.
     */
    protected void doEdit(boolean doUndo) {
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        if (doUndo) {
           table.applyTableLook(oldLook, true, isGeneralTabModified);
        } else {
            table.applyTableLook(newLook, true, isGeneralTabModified);
        }
    }

}
