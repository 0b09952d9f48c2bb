package com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties;

import com.spss.shared.export.table_look.GeneralProperties;
import com.spss.vis.specification.VisualizationSpecification;

/**
 * General settings that mirror the row dimension label choice into both preview trees.
 */
public class GeneralUIProperties extends GeneralProperties {
    static String copyright() {return ("\n\n(C) Copyright Example Software Inc. 1989, 2013.\n\n");}

    //sample VisualizationSpecifications
    protected VisualizationSpecification mSampleVisSpec;
    protected VisualizationSpecification mDecoSampleVisSpec;

    public GeneralUIProperties(TableUIProperties tableUIProp) {
        super(null, tableUIProp.getTableProp().getGeneralProperties());

        //get the table specification root to be used for preview
        mSampleVisSpec = tableUIProp.getPreviewVisSpec();
        mDecoSampleVisSpec = tableUIProp.getDecoPreviewVisSpec();
    }

    /**
     * Get the table structure used for the preview.
     * @return the table structured used for the preview
     */
    @SuppressWarnings("javadoc")
    public VisualizationSpecification getSampleVisSpec() {return mSampleVisSpec;}
    public VisualizationSpecification getDecoSampleVisSpec() {return mDecoSampleVisSpec;}

    @Override
    public boolean loadDimensionLabel(VisualizationSpecification root) {
        // The parent's result is passed on to both previews and then returned unchanged.
        boolean result = super.loadDimensionLabel(root);
        applyRowDimensionLabel(mSampleVisSpec, result);
        applyRowDimensionLabel(mDecoSampleVisSpec, result);
        return result;
    }
}
