/*
 * Swaps the row and column dimensions of the pivot table. Transposing twice restores the layout,
 * so the constructor, undo and redo all run the same routine. The edit extends
 * AbstractUndoableEdit directly and registers itself with the editor's undo manager.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays.PivotingTrayDlg;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Undoable edit for transpose action.
 */
public class TransposeRowColEdit extends AbstractUndoableEdit {

    private LtEditorInfo mEditorInfo;

    static String copyright() {
        return "\n\n(C) Copyright Acme Analytics 1989, 2013.\n\n";
    }

    /**
     * Constructor
     */
    public TransposeRowColEdit(LtEditorInfo editorInfo) {
        super();
        mEditorInfo = editorInfo;
        mEditorInfo.getUndoManager().addEdit(this);
        doTranspose();
    }

    @Override
    public void undo() throws CannotUndoException {
        // super.undo() throws CannotUndoException when the edit cannot be undone, and in that case
        // the transpose is not run.
        super.undo();
        doTranspose();
    }

    @Override
    public void redo() throws CannotRedoException {
        super.redo();
        doTranspose();
    }

    @Override
    public void die() {
        super.die();
        mEditorInfo = null;
    }

    /**
     * Swap the row and column dimensions
     */
    private void doTranspose() {

        LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable();
        // Both lists are read before any pivot, so their lengths describe the original layout.
        long[] rowDims = lightPivotTable.getPivotTable().GetRowDimensions(lightPivotTable.getTableHandle());
        long[] colDims = lightPivotTable.getPivotTable().GetColumnDimensions(lightPivotTable.getTableHandle());

        // Move row dimensions to column (2 = rows, 1 = columns)
        if (rowDims != null) {
            // Each row dimension goes to column position 0, last one first. For example, with rows
            // A,B and columns C: B is moved to give B,C, then A is moved to give A,B,C.
            for (int i = rowDims.length - 1; i >= 0; i--) {
                lightPivotTable.getPivotTable().Pivot(lightPivotTable.getTableHandle(), 2,
                                                      i, 1, 0);
            }
        }
        // Move column dimensions to row
        if (colDims != null) {
            for (int i = colDims.length - 1; i >= 0; i--) {
                // The old column dimensions now sit after the old row ones, hence the offset. For
                // example, with columns A,B,C,D, moving D and then C to row 0 leaves rows C,D and
                // columns A,B.
                lightPivotTable.getPivotTable().Pivot(lightPivotTable.getTableHandle(), 1,
                                                      i + (rowDims == null ? 0 : rowDims.length), 2, 0);
            }
        }
        // When a pivoting trays dialog exists, it is refreshed so it shows the swapped layout.
        PivotingTrayDlg mTraysDlg = mEditorInfo.getTraysDlg();
        if (mTraysDlg != null) {
            mTraysDlg.refreshDialog();
        }
    }
}
