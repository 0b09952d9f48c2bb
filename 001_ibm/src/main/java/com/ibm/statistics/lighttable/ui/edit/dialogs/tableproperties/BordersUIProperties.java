/*
 * Keeps the table's border settings and mirrors each change onto two preview specification trees,
 * a plain sample and a decorated sample, both taken from the TableUIProperties passed to the
 * constructor. The inherited load methods build one BordersPropArea per border area; each override
 * here then finds the matching preview element in both trees and passes it to loadToPreview. That
 * method stores the elements on the area and paints them with the area's current styles. Later
 * edits arrive through updatePreview or applyArea, which act on the elements stored on that area.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties;

import com.spss.shared.export.table_look.BaseTableProperties;
import com.spss.shared.export.table_look.BordersProperties;
import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.GraphSpecification;
import com.spss.vis.specification.LabelFrameSpecification;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.axis.GridlineSpecification;
import com.spss.vis.specification.facet.FacetLayoutSpecification;
import com.spss.vis.specification.facet.TableLayoutSpecification;
import com.spss.vis.specification.style.BorderStyleType;

import java.awt.Color;

public class BordersUIProperties extends BordersProperties {
    static String copyright() {return ("\n\n(C) Copyright Example Software Inc. 1989, 2013.\n\n");}

    //sample VisualizationSpecifications
    protected VisualizationSpecification mSampleVisSpec;
    protected VisualizationSpecification mDecoSampleVisSpec;

    /**
     * The base class is built from the table's existing border properties, and the two preview
     * roots are then read from the same TableUIProperties.
     */
    public BordersUIProperties(TableUIProperties tableUIProp) {
        super(null, tableUIProp.getTableProp().getBorderProperties());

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
    /**
     * The decorated preview is the second tree every override targets; it receives the same styles
     * as the plain sample, except in applyFakeBorderDecorationToDecoPreview.
     */
    public VisualizationSpecification getDecoSampleVisSpec() {return mDecoSampleVisSpec;}

    //update the border changes related to the input area in the preview based on
    //the user's settings on the UI
    public void applyArea(int areaIndex) {applyArea(areaIndex, mBorderAreas[areaIndex].getBorderStyleHolder());}

    //apply fake border styles to the decorated preview
    public void applyFakeBorderDecorationToDecoPreview() {
        // Each area index i gets its own fabricated styles from createFakeBorders(i), and these
        // are written only to that area's decorated specs (flags false, true), so the plain sample
        // keeps the user's real borders.
        for (int i = 0; i < mBorderAreas.length; i++) {
            BordersPropArea area = mBorderAreas[i];
            BorderStyles borderStyles = createFakeBorders(i);
            applyToSpecs(area, area.getDecoSampleSpecs(), borderStyles, false, true);
        }
    }

    //update the preview image with new border type and color
    public void updatePreview(int objectID, Color currentColor, BorderStyleType currentType) {
        // The object ID is first mapped to its border area, so one border edit updates only the
        // elements of the area that owns it.
        int area = getObjectArea(objectID);
        BordersPropArea borderArea = getBorderAreas()[area];

        // The style holder is updated before the specs, so later calls that read the holder, such
        // as applyArea, see the new color and type.
        BorderStyles borderStyles = borderArea.getBorderStyleHolder();
        borderStyles.update(objectID, currentColor, currentType);

        // An area whose preview arrays were never set leaves its arrays null, and the null checks
        // skip them instead of failing.
        AbstractSpecification[] s = borderArea.getSampleSpecs();
        if (s != null) {
            for (AbstractSpecification spec : s) {
                updateTargetStyle(objectID, spec, currentColor, currentType);
            }
        }

        AbstractSpecification[] decos = borderArea.getDecoSampleSpecs();
        if (decos != null) {
            for (AbstractSpecification spec : decos) {
                updateTargetStyle(objectID, spec, currentColor, currentType);
            }
        }

    }

    @Override
    protected BordersPropArea loadOuterFrame(VisualizationSpecification root) {
        BordersPropArea area = super.loadOuterFrame(root);
        loadToPreview(area, new VisualizationSpecification[] {mSampleVisSpec}, new VisualizationSpecification[] {mDecoSampleVisSpec});
        return area;
    }

    @Override
    protected BordersPropArea loadLayerFrame(VisualizationSpecification root) {
        BordersPropArea area = super.loadLayerFrame(root);

        //get the first layer frame children
        LabelFrameSpecification sampleFrame_0 = findFirstLabelFrame(mSampleVisSpec, FramePurposeType.LAYER);
        // Only the first layer label frame in each tree takes the layer border, not every layer
        // frame.
        LabelFrameSpecification []specs = new LabelFrameSpecification[]{sampleFrame_0};
        
        LabelFrameSpecification decoFrame_0 = findFirstLabelFrame(mDecoSampleVisSpec, FramePurposeType.LAYER);

        loadToPreview(area, specs, new LabelFrameSpecification[] {decoFrame_0});

        return area;
    }

    @Override
    protected BordersPropArea loadInnerFrame(VisualizationSpecification root) {
        BordersPropArea area = super.loadInnerFrame(root);

        // The inner frame border maps to the first GraphSpecification found in each preview tree.
        GraphSpecification []specs = new GraphSpecification[]{(GraphSpecification)findFirstDescendantOfType(mSampleVisSpec, GraphSpecification.class)};

        GraphSpecification []decoSpecs = new GraphSpecification[]{(GraphSpecification)findFirstDescendantOfType(mDecoSampleVisSpec, GraphSpecification.class)};

        loadToPreview(area, specs, decoSpecs);

        return area;
    }

    @Override
    protected BordersPropArea loadForDataBorder(VisualizationSpecification root) {
        BordersPropArea area = super.loadForDataBorder(root);

        //get the tablelayout at inside the data area
        FacetLayoutSpecification f = ((GraphSpecification)BaseTableProperties.findFirstDescendantOfType(mSampleVisSpec, GraphSpecification.class)).getFacetLayoutChild();
        // The data border is drawn on the corner TableLayoutSpecification of the first graph's
        // facet layout.
        TableLayoutSpecification[] specs = new TableLayoutSpecification[] {f.getCornerChild()};

        FacetLayoutSpecification fdeco = ((GraphSpecification)BaseTableProperties.findFirstDescendantOfType(mDecoSampleVisSpec, GraphSpecification.class)).getFacetLayoutChild();
        TableLayoutSpecification[] decoSpecs = new TableLayoutSpecification[]{fdeco.getCornerChild()};

        loadToPreview(area, specs, decoSpecs);

        return area;
    }

    @Override
    protected BordersPropArea loadForCatHeaderBorder(GraphSpecification graphSpec, boolean isRow) {
        BordersPropArea area = super.loadForCatHeaderBorder(graphSpec, isRow);
        loadToPreview(area,
                getHeaderCatGroupMajorTicks((GraphSpecification)findFirstDescendantOfType(mSampleVisSpec, GraphSpecification.class), isRow),
                getHeaderCatGroupMajorTicks((GraphSpecification)findFirstDescendantOfType(mDecoSampleVisSpec, GraphSpecification.class), isRow));
        return area;
    }

    @Override
    protected BordersPropArea loadForDimensionHeaderBorder(GraphSpecification graphSpec, boolean isRow) {
        BordersPropArea area = super.loadForDimensionHeaderBorder(graphSpec, isRow);
        loadToPreview(area,
                getHeaderDimensionCatGroupMajorTicks((GraphSpecification)findFirstDescendantOfType(mSampleVisSpec, GraphSpecification.class), isRow),
                getHeaderDimensionCatGroupMajorTicks((GraphSpecification)findFirstDescendantOfType(mDecoSampleVisSpec, GraphSpecification.class), isRow));
        return area;
    }

    @Override
    protected BordersPropArea loadForDataCatBorder(GraphSpecification graphSpec, boolean isRow) {
        BordersPropArea area = super.loadForDataCatBorder(graphSpec, isRow);

        // Rows and columns read different gridlines by name; for example, isRow true builds the
        // key "gridline5" and false builds "gridline1".
        String key = "gridline" + (isRow ? "5" : "1");
        GridlineSpecification sampleGridlineSpec = (GridlineSpecification)mSampleVisSpec.getSpecification(key);

        GridlineSpecification[] gridlineSpecs = new GridlineSpecification[]{sampleGridlineSpec};

        //get gridlines from the decorated preview
        GridlineSpecification decoSampleGridlineSpec = (GridlineSpecification)mDecoSampleVisSpec.getSpecification(key);

        GridlineSpecification []decoGridlineSpecs = new GridlineSpecification[]{decoSampleGridlineSpec};

        loadToPreview(area, gridlineSpecs, decoGridlineSpecs);

        return area;
    }

    @Override
    protected BordersPropArea loadForDataDimBorder(GraphSpecification graphSpec, boolean isRow) {
        BordersPropArea area = super.loadForDataDimBorder(graphSpec, isRow);
        loadToPreview(area,
                getOuterGridlineSpecs((GraphSpecification)findFirstDescendantOfType(mSampleVisSpec, GraphSpecification.class), isRow),
                getOuterGridlineSpecs((GraphSpecification)findFirstDescendantOfType(mDecoSampleVisSpec, GraphSpecification.class), isRow));
        return area;
    }

    /**
     * Links an area to its preview elements and paints them once with the area's stored styles, so
     * the preview matches the settings as soon as the area loads.
     */
    private void loadToPreview(BordersPropArea area, AbstractSpecification[] s, AbstractSpecification[] decoSampleSpecs) {
        //set sample specs to support the image selection option
        area.setSampleSpecs(s, decoSampleSpecs);

        // The specs are stored on the area before this check, so image selection keeps them even
        // when nothing can be painted. Only the plain sample array is checked: when it is null,
        // empty or starts with null, the decorated specs are not painted either.
        if (s == null || s.length <= 0 || s[0] == null) return;

        // Both trees get the same holder with the same flags (true, false), which is the opposite
        // pairing to the fake decoration pass.
        applyToSpecs(area, s, area.getBorderStyleHolder(), true, false);
        applyToSpecs(area, decoSampleSpecs, area.getBorderStyleHolder(), true, false);
    }
}
