/*
 * Switches whether hidden columns are displayed, as an undoable step that also restores column
 * widths. The constructor records the prior flag and the current widths, registers the edit, then
 * applies the new flag. doEdit sets the flag, reloads and redraws the table, and then writes
 * either the freshly measured widths or the saved widths back to the pivot table.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;

/**
 * Undoable edit for Show/Hide Hidden Column
 */
public class ShowHiddenColumnEdit extends AbstractBaseUndoableEdit {

    private boolean mOldToShowHidden;
    private boolean mNewToShowHidden;
    /**
     * Widths measured before the first apply. Only a clone is passed to SetColumnWidths, so this
     * array stays the same across repeated undos.
     */
    private int[] mOldColumnWidths;

    static String copyright() {
        return "\n\n(C) Copyright Acme Analytics 1989, 2013.\n\n";
    }

    /**
     * Constructor
     */
    public ShowHiddenColumnEdit(LtEditorInfo mEditorInfo, boolean bToShowHidden) {
        super.init(mEditorInfo);
        mOldToShowHidden = mEditorInfo.getLightPivotTable().showHiddenCol();
        mNewToShowHidden = bToShowHidden;
        mOldColumnWidths = mEditorInfo.getLightPivotTable().getTableMeasurer().getColumnWidths();
        super.addUndoableEdit(this);
        doEdit(false);
    }

    @Override
    protected void doEdit(boolean bUndo) {
        LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable();
        lightPivotTable.setShowHiddenColumn(bUndo ? mOldToShowHidden : mNewToShowHidden);
        mEditorInfo.reloadAndRedrawTable(true);

        // Read after the reload, so on redo these widths reflect the newly set flag.
        int[] newWidths = lightPivotTable.getTableMeasurer().getColumnWidths();
        int[] widths = bUndo ? mOldColumnWidths : newWidths;
        if (widths != null) {
            mEditorInfo.getLightPivotTable().getPivotTable()
                    .SetColumnWidths(lightPivotTable.getTableHandle(), widths.clone());
        }

        // The flag is cleared after each apply, whichever value was set above.
        mEditorInfo.getLightPivotTable().setShowHiddenColumn(false);
    }
}
