/*
 * Makes every footnote of the table visible as one undoable step. The forward action asks the
 * pivot table to show all footnotes and keeps the ids it returns, and undo deletes exactly those
 * ids.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.CompoundEdit;

/**
 * Undoable edit for Show All Footnotes action
 */

public class ShowAllFootnotesEdit extends AbstractBaseUndoableEdit {

    /**
     * Ids returned by the most recent ShowAllFootnotes call. Undo walks this array, and every redo
     * refills it.
     */
    private int[] shownFootnotesIds;

    static String copyright() {
        return "\n\n(C) Copyright Acme Analytics 1989, 2013.\n\n";
    }

    /**
     * Constructor
     */
    public ShowAllFootnotesEdit(LtEditorInfo mEditorInfo) {
        this(mEditorInfo, null);
    }

    /**
     * Registers with the given compound edit, or with the editor's undo manager when none is
     * passed, and then applies the edit once.
     */
    public ShowAllFootnotesEdit(LtEditorInfo mEditorInfo, CompoundEdit compoundEdit) {
        super.init(mEditorInfo);
        if (compoundEdit != null) {
            compoundEdit.addEdit(this);
        }
        else {
            mEditorInfo.getUndoManager().addEdit(this);
        }
        doEdit(false);
    }

    @Override
    protected void doEdit(boolean bUndo) {
        LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable();

        if (bUndo) { // Undo: delete the footnotes that were shown
            for (int hint : shownFootnotesIds) {
                mEditorInfo.getLightPivotTable().getPivotTable().DeleteFootnote(lightPivotTable.getTableHandle(), hint);
            }
        }
        else { // redo: show all footnotes and remember which ones were shown
            shownFootnotesIds = mEditorInfo.getLightPivotTable().getPivotTable().ShowAllFootnotes(lightPivotTable.getTableHandle());
        }
    }
}
