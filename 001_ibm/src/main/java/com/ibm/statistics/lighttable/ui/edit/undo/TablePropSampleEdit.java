/*
 * Swaps the preview sample specifications shown by CommonPreview between old and new values, as
 * one step of a compound edit. The caller passes in the old specs, and the constructor reads the
 * new ones from the UI properties once. The edit then joins the compound edit and shows the new
 * specs. Undo and redo only switch which pair of specs is displayed.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.CommonPreview;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.TableUIProperties;
import com.spss.vis.specification.VisualizationSpecification;

import javax.swing.undo.CompoundEdit;

/**
 * Undoable edit related to the preview samples.
 */
public class TablePropSampleEdit extends AbstractBaseUndoableEdit {

   /**
    * Spec shown on redo, read from the UI properties in the constructor.
    */
   VisualizationSpecification mNewSampleVisSpec;

   VisualizationSpecification mNewDecoSampleVisSpec;

   /**
    * Spec shown on undo, as passed in by the caller.
    */
   VisualizationSpecification mOldSampleVisSpec;

   VisualizationSpecification mOldDecoSampleVisSpec;

    static String copyright()
    {
        return "\n\n(C) Copyright Acme Analytics 1989, 2013.\n\n";
    }

    /**
     * Constructor
     */
    public TablePropSampleEdit(LtEditorInfo mEditorInfo,
            CompoundEdit compoundEdit, TableUIProperties mUIProperties,
            VisualizationSpecification oldsample,
            VisualizationSpecification olddecosample) {
        super.init(mEditorInfo);

        this.mOldSampleVisSpec = oldsample;

        this.mOldDecoSampleVisSpec = olddecosample;

        this.mNewSampleVisSpec = mUIProperties.getPreviewVisSpec();

        this.mNewDecoSampleVisSpec = mUIProperties.getDecoPreviewVisSpec();

        // compoundEdit is dereferenced here, so it must not be null. The edit joins it before the
        // new specs are shown.
        compoundEdit.addEdit(this);
        doEdit(false);
    }

    @Override
    public void die() {
        // Clears all four spec references once the edit is discarded.
        super.die();
        this.mOldSampleVisSpec = null;
        this.mOldDecoSampleVisSpec = null;
        this.mNewSampleVisSpec = null;
        this.mNewDecoSampleVisSpec = null;
    }

    @Override
    protected void doEdit(boolean bUndo) {
        if (bUndo) {
            CommonPreview.setDisplayPreviewSpec(mOldSampleVisSpec);
            CommonPreview.setDisplayDecoPreviewSpec(mOldDecoSampleVisSpec);
        }
        else {
            CommonPreview.setDisplayPreviewSpec(mNewSampleVisSpec);
            CommonPreview.setDisplayDecoPreviewSpec(mNewDecoSampleVisSpec);
        }
    }
}
