/*
 * Switches whether hidden rows are displayed, as an undoable step that also restores row heights.
 * The constructor records the prior flag and the current heights, registers the edit, then applies
 * the new flag. doEdit sets the flag, reloads and redraws the table, and then writes either the
 * freshly measured heights or the saved heights back to the pivot table.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;

/**
 * Undoable edit for Show/Hide Hidden Row
 */
public class ShowHiddenRowEdit extends AbstractBaseUndoableEdit {

    private boolean mOldToShowHidden;
    private boolean mNewToShowHidden;
    /**
     * Heights measured before the first apply. Only a clone is passed to SetRowHeights, so this
     * array stays the same across repeated undos.
     */
    private int[] mOldRowHeights;

    static String copyright() {
        return "\n\n(C) Copyright Acme Analytics 1989, 2013.\n\n";
    }

    /**
     * Constructor
     */
    public ShowHiddenRowEdit(LtEditorInfo mEditorInfo, boolean bToShowHidden) {
        super.init(mEditorInfo);
        mOldToShowHidden = mEditorInfo.getLightPivotTable().showHiddenRow();
        mNewToShowHidden = bToShowHidden;
        mOldRowHeights = mEditorInfo.getLightPivotTable().getTableMeasurer().getRowHeights();
        super.addUndoableEdit(this);
        doEdit(false);
    }

    @Override
    protected void doEdit(boolean bUndo) {
        LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable();
        lightPivotTable.setShowHiddenRow(bUndo ? mOldToShowHidden : mNewToShowHidden);
        mEditorInfo.reloadAndRedrawTable(true);

        // Read after the reload, so on redo these heights reflect the newly set flag.
        int[] newHeights = lightPivotTable.getTableMeasurer().getRowHeights();
        int[] heights = bUndo ? mOldRowHeights : newHeights;
        if (heights != null) {
            mEditorInfo.getLightPivotTable().getPivotTable()
                    .SetRowHeights(lightPivotTable.getTableHandle(), heights.clone());
        }

        // The flag is cleared after each apply, whichever value was set above.
        mEditorInfo.getLightPivotTable().setShowHiddenRow(false);
    }
}
