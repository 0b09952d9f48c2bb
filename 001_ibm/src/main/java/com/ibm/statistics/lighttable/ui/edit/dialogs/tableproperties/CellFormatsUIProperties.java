package com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties;

import com.spss.shared.export.table_look.BaseTableProperties;
import com.spss.shared.export.table_look.CellFormatsProperties;
import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.GraphSpecification;
import com.spss.vis.specification.LabelFrameSpecification;
import com.spss.vis.specification.Specification;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.axis.MajorTicksSpecification;
import com.spss.vis.specification.element.IntervalSpecification;
import com.spss.vis.specification.facet.FacetLayoutSpecification;
import com.spss.vis.specification.facet.TableLayoutSpecification;
import com.spss.vis.specification.label.LabelSpecification;
import com.spss.vis.specification.style.StyleSpecification;

import java.util.ArrayList;

/**
 * Cell format properties that also apply the formats to the preview specifications.
 */
public class CellFormatsUIProperties extends CellFormatsProperties {
    static String copyright() {return ("\n\n(C) Copyright Example Software Inc. 1989, 2013.\n\n");}

    //sample VisualizationSpecifications
    protected VisualizationSpecification mSampleVisSpec;
    protected VisualizationSpecification mDecoSampleVisSpec;

    public CellFormatsUIProperties(TableUIProperties tableUIProp) {
        super(null, tableUIProp.getTableProp().getCellFormatProperties());

        //get the table specification root to be used for preview
        mSampleVisSpec = tableUIProp.getPreviewVisSpec();
        mDecoSampleVisSpec = tableUIProp.getDecoPreviewVisSpec();
    }

    /**
     * Get the table structure used for the preview.
     * @return the table structured used for the preview
     */
    public VisualizationSpecification getSampleVisSpec() {return mSampleVisSpec;}

    public VisualizationSpecification getDecoSampleVisSpec() {return mDecoSampleVisSpec;}

    @Override
    protected CellFormatsPropArea loadLabelFrameArea(VisualizationSpecification root, FramePurposeType frameType, int cellFormatID) {
        CellFormatsPropArea area = super.loadLabelFrameArea(root, frameType, cellFormatID);

        //add preview specs to the updater object
        ArrayList<? extends AbstractSpecification> previewList = findLabelFrames(mSampleVisSpec, frameType);
        // Copies the matched label frames into an array. An empty match gives an empty array, and
        // no style is applied for it.
        AbstractSpecification []specs = new AbstractSpecification[previewList.size()];
        for (int i = 0; i < specs.length; i++) specs[i] = previewList.get(i);
        loadToPreview(area, specs);

        ArrayList<? extends AbstractSpecification> decoPreviewList = findLabelFrames(mDecoSampleVisSpec, frameType);
        AbstractSpecification []decoSpecs = new AbstractSpecification[decoPreviewList.size()];
        for (int i = 0; i < decoSpecs.length; i++) {
            decoSpecs[i] = decoPreviewList.get(i);
        }
        loadToPreview(area, decoSpecs);

        //set sample specs to support the image selection functionality
        area.setSampleSpecs(specs, decoSpecs);

        return area;
    }

    @Override
    protected CellFormatsPropArea loadDataArea(VisualizationSpecification root) {
        CellFormatsPropArea area = super.loadDataArea(root);

        //add preview specs to the updater object
        IntervalSpecification s1 = (IntervalSpecification) findFirstDescendantOfType(mSampleVisSpec, IntervalSpecification.class);
        GraphSpecification s2 = (GraphSpecification)findFirstDescendantOfType(mSampleVisSpec, GraphSpecification.class);
        AbstractSpecification []specs = new AbstractSpecification[]{s1, s2};
        // The interval element and the graph both take the data-area style in the plain preview.
        loadToPreview(area, specs);

        //get graph specs for the image
        GraphSpecification d1 = (GraphSpecification) findFirstDescendantOfType(mDecoSampleVisSpec, GraphSpecification.class);
        IntervalSpecification d2 = (IntervalSpecification) findFirstDescendantOfType(mDecoSampleVisSpec, IntervalSpecification.class);
        // The decorated preview uses its own interval d2, placed after its
        // own graph d1. When d2 is null, only d1 is included.
        AbstractSpecification[] decoSpecs = d2 == null ? new AbstractSpecification[]{d1} : new AbstractSpecification[]{d1, d2};
        loadToPreview(area, decoSpecs);

        //set sample specs to support the image selection functionality
        area.setSampleSpecs(specs, decoSpecs);

        return area;
    }

    @Override
    protected CellFormatsPropArea loadDimensionLabelArea(VisualizationSpecification root, boolean isRow) {
        CellFormatsPropArea area = super.loadDimensionLabelArea(root, isRow);

        //add preview specs to the updater object
        GraphSpecification graph = (GraphSpecification) findFirstDescendantOfType(mSampleVisSpec, GraphSpecification.class);
        AbstractSpecification []specs = getDimensionLabelSpecs(graph, isRow);
        loadToPreview(area, specs);

        //get sample specs for the image
        GraphSpecification deco_graph = (GraphSpecification) findFirstDescendantOfType(mDecoSampleVisSpec, GraphSpecification.class);
        AbstractSpecification []decoSpecs = getDimensionLabelSpecs(deco_graph, isRow);
        loadToPreview(area, decoSpecs);

        //set sample specs to support the image selection functionality
        area.setSampleSpecs(specs, decoSpecs);
        return area;
    }

    @Override
    protected CellFormatsPropArea loadCornerLabelArea(VisualizationSpecification root) {
        CellFormatsPropArea area = super.loadCornerLabelArea(root);

        //add preview specs to the updater object
        AbstractSpecification[] specs = loadCornerLabelAreaToPreview(area, mSampleVisSpec);

        //get sample specs for the image
        AbstractSpecification[] decoSpecs = loadCornerLabelAreaToPreview(area, mDecoSampleVisSpec);

        //set sample specs to support the image selection functionality
        area.setSampleSpecs(specs, decoSpecs);

        return area;
    }

    protected CellFormatsPropArea getFormatArea(int kArea) {
        return mFormatAreas[kArea];
    }
    /**
     * Finds the area by identity, not equals. It returns -1 when the area is not one of
     * mFormatAreas, and that -1 is then passed on as the format ID.
     */
    protected int getFormatAreaIndex(CellFormatsPropArea area) {
        int index = -1;
        for (int i=0; i < mFormatAreas.length; i++) {
            if (area == mFormatAreas[i]) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Requires the root to hold a graph with a facet layout; otherwise graphSpec or f is null and
     * this throws.
     */
    private AbstractSpecification[] loadCornerLabelAreaToPreview(CellFormatsPropArea area, VisualizationSpecification root) {
        GraphSpecification graphSpec = (GraphSpecification) findFirstDescendantOfType(root, GraphSpecification.class);
        ArrayList<AbstractSpecification> listSpec = new ArrayList<AbstractSpecification>();
        //add all labels related to the embedded titles (in case they exist)
        if (hasVisibleTitleInCorner(graphSpec)) {
            for (LabelSpecification l : (ArrayList<LabelSpecification>) (ArrayList<?>) findLabelSpecsForDimensionFacetLevels(root, true)) {
                listSpec.add(l);
            }
        }

        //add the corner table layout specification
        FacetLayoutSpecification f = graphSpec.getFacetLayoutChild();
        listSpec.add(f.getCornerChild());

        //convert list to array
        AbstractSpecification []specs = new AbstractSpecification[listSpec.size()];
        for (int i = 0; i < specs.length; i++) specs[i] = listSpec.get(i);

        loadToPreview(area, specs);
        return specs;
    }

    //update the preview function
    private void loadToPreview(CellFormatsPropArea area, Specification []specs) {
        StyleSpecification ts = area.getTextStyle();
        StyleSpecification fs = area.getFrameStyle();

        // The index is taken before the early return, so the lookup runs even when no style gets
        // applied.
        int formatID = getFormatAreaIndex(area);
        
        // With neither a text style nor a frame style, nothing is changed, and that includes the
        // alternating color.
        if (ts == null && fs == null)
            return;

        for (Specification spec : specs) {
            // The order of these checks matters if a spec matches more than one type, since only
            // the first match is styled. Label frames style their label child for text and the
            // frame itself for the frame style. Table layouts take only the frame style.
            if (spec instanceof LabelFrameSpecification) {
                LabelFrameSpecification frameSpec = (LabelFrameSpecification)spec;
                updateTextStyle(frameSpec.getLabelChild(), formatID, ts);
                updateFrameStyle(frameSpec, formatID, fs);
            }
            else if (spec instanceof IntervalSpecification) {
                IntervalSpecification me = (IntervalSpecification)spec;
                updateTextStyle(me, formatID, ts);
                updateFrameStyle(me, formatID, fs);
            }
            else if (spec instanceof LabelSpecification) {
                LabelSpecification ls = (LabelSpecification)spec;
                updateTextStyle(ls, formatID, ts);
            }
            else if (spec instanceof MajorTicksSpecification) {
                MajorTicksSpecification mts = (MajorTicksSpecification) spec;
                updateTextStyle(mts, formatID, ts);
                updateFrameStyle(mts, formatID, fs);
            }
            else if (spec instanceof TableLayoutSpecification) {
                updateFrameStyle((TableLayoutSpecification) spec, formatID, fs);
            }
            
            //add the alternating color in the style to the spec
            if (area.isAlternatingColor() && spec != null) {
                updateAlternatingColor(spec.getTop(), area);
            }
        }
    }
}
