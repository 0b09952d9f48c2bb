/*
 * Applies a chosen table look to a target table properties object and to the preview samples, as
 * one step inside a compound edit. The constructor keeps the target, the old and current file
 * packs and the optional UI properties, records the displayed look name, joins the compound edit
 * and applies. On undo, doEdit copies values into the target from the old pack. On redo, it copies
 * from the UI properties when present, otherwise from the current pack. It then sets the preview
 * specs and the displayed name to match, and finally applies the target to the table.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.TableLookDialog;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.CommonPreview;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.TableUIProperties;
import com.ibm.statistics.lighttable.ui.util.FileUtil;
import com.spss.shared.export.table_look.TableProperties;

import javax.swing.undo.CompoundEdit;

/**
 * Undoable edit for TableLookDialog.
 */
public class TableLookEdit extends AbstractBaseUndoableEdit {

    /**
     * Look name that was displayed before this edit; undo puts it back.
     */
    private String mOldTableLookFileName;

    /**
     * When not null, its table properties and preview specs take precedence over the current file
     * pack on redo.
     */
    private TableUIProperties mNewTableUIProp;
    private TableProperties mTargetTableProp;
    private TableLookDialog.TableLookFilePack mOldFilePack;
    private TableLookDialog.TableLookFilePack mCurrentFilePack;

    static String copyright() {
        return "\n\n(C) Copyright Acme Analytics 1989, 2013.\n\n";
    }

    /**
     * Constructor
     */
    public TableLookEdit(LtEditorInfo mEditorInfo,
                         CompoundEdit compoundEdit,
                         TableLookDialog.TableLookFilePack currentFilePack,
                         TableProperties targetTableProp,
                         TableLookDialog.TableLookFilePack oldFilePack,
                         TableUIProperties mNewTableUIProp) {
        super.init(mEditorInfo);

        mTargetTableProp = targetTableProp;
        mCurrentFilePack = currentFilePack;
        mOldFilePack = oldFilePack;

        this.mNewTableUIProp = mNewTableUIProp;

        this.mOldTableLookFileName = mEditorInfo.getDisplayedTableLookFileName();

        // compoundEdit is dereferenced here, so callers must pass one. The edit joins it before
        // its first apply.
        compoundEdit.addEdit(this);
        doEdit(false);
    }

    @Override
    public void die() {
        // Releases the target, the old pack and the UI properties once the edit is discarded.
        super.die();

        mTargetTableProp = null;
        mOldFilePack = null;
        mNewTableUIProp = null;
    }

    @Override
    protected void doEdit(boolean bUndo) {
        // Turn on the color scale flag before applying the table look
        mTargetTableProp.turnOnorOffColorScaleFlag(true);

        if (bUndo) {
            //  set values in original table look file pack to original target table properties object
            mTargetTableProp.cloneValues(mOldFilePack.getTableProperties());

            CommonPreview.setDisplayPreviewSpec(mOldFilePack.getSampleVisSpec());
            CommonPreview.setDisplayDecoPreviewSpec(mOldFilePack.getDecoSampleVisSpec());

            mEditorInfo.getLightPivotTable().setDisplayedTableLookFileName(mOldTableLookFileName);
        }
        else {
            //  set values in current selected table look file pack to target table properties object
            mTargetTableProp.cloneValues(mNewTableUIProp != null ? mNewTableUIProp.getTableProp()
                                                                       : mCurrentFilePack.getTableProperties());

            CommonPreview.setDisplayPreviewSpec(mNewTableUIProp != null ? mNewTableUIProp.getPreviewVisSpec()
                                                                        : mCurrentFilePack.getSampleVisSpec());
            CommonPreview.setDisplayDecoPreviewSpec(mNewTableUIProp != null ? mNewTableUIProp.getDecoPreviewVisSpec()
                                                                        : mCurrentFilePack.getDecoSampleVisSpec());

            // Example: a pack with a file gives that file's name without its extension. A pack
            // with no file at index 1 gives an empty name. Any other pack leaves the name null.
            String filename = null;
            if (mCurrentFilePack.getFile() != null) {
                filename = FileUtil.getFileNameWithoutExtension(mCurrentFilePack.getFile());
            }
            else if (mCurrentFilePack.getIndex() == 1) {
                // a file pack without a file at index 1 is shown with an empty name
                filename = "";
            }
            mEditorInfo.getLightPivotTable().setDisplayedTableLookFileName(filename);
        }

        // Runs in both directions, after the target has been filled, so the table shows whichever
        // values were just copied into it.
        mEditorInfo.getLightPivotTable().applyTableLook(mTargetTableProp, true);
    }

}
