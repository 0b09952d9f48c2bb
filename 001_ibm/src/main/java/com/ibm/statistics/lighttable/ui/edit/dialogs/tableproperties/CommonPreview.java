/*
 * Builds and caches a sample pivot-table visualization that the table-property previews draw, and
 * gives helpers for editing it. The sample is parsed from one XML template after MessageFormat
 * fills in localized resource strings. Two independent copies are kept in static fields, one for
 * the display preview and one for the decoration preview. Getters create them lazily, setters
 * replace them, and reset clears both so the next getter call with create set rebuilds them. The
 * gradient helper finds or adds per-cell style rules in a given spec and recolors their interval
 * and label styles one category pair at a time.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.spss.vis.exception.VisualizationException;
import com.spss.vis.specification.Specification;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.aesthetic.LabelingSpecification;
import com.spss.vis.specification.data.VariableSpecification;
import com.spss.vis.specification.element.IntervalSpecification;
import com.spss.vis.specification.facet.FacetLayoutSpecification;
import com.spss.vis.specification.facet.FacetLevelSpecification;
import com.spss.vis.specification.facet.IntersectSpecification;
import com.spss.vis.specification.facet.SetCellPropertiesSpecification;
import com.spss.vis.specification.facet.UnionSpecification;
import com.spss.vis.specification.facet.WhereSpecification;
import com.spss.vis.specification.style.SetStyleSpecification;
import com.spss.vis.specification.style.StyleSpecification;

import java.awt.Color;
import java.io.IOException;
import java.io.StringReader;
import java.text.MessageFormat;

/**
 * Shared sample pivot table specifications used by the table property previews.
 *
 */
public class CommonPreview {
    
    

    static String copyright() {
        return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";
    }

   
    /**
     * Ids of the two gridline elements in the template: gridline5 sits on facet level 5, the first
     * row level, and gridline1 on facet level 1, the first column level, so code can look them up
     * with getSpecification.
     */
    public static final String GRIDLINE_ROW_CAT_ID                  = "gridline5";
    public static final String GRIDLINE_COL_CAT_ID                  = "gridline1";

    
    /**
     * Cached display preview. It stays null until a getter asks for creation or a setter stores a
     * spec, and reset sets it back to null.
     */
    private static VisualizationSpecification sDisplayPreviewSpec   = null;
    /**
     * Cached decoration preview, handled like the display one but parsed separately, so edits to
     * one never show in the other.
     */
    private static VisualizationSpecification sDisplayDecoPreviewSpec = null;
        
    /**
     * MessageFormat pattern for the sample table. Placeholders: {0} title, {1} caption, {2} and
     * {3} footnote texts, {4} layer variable name, {5} layer category id, {6} group label, {7}
     * language. Since it goes through MessageFormat, any apostrophe or literal brace added here is
     * read as format syntax, not text. The data holds 20 rows, five row pairs times four column
     * pairs, with numbers under aaaa1 and the text abcd under aaaa2. The first nest gives facet
     * levels 1 to 4 (columns) and the second gives levels 5 to 9 (rows), which the level helpers
     * below rely on.
     */
    private static String sXml =
            "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\" ?> " +
            "<visualization xmlns=\"http://xml.spss.com/visualization\" lang=\"{7}\" style=\"visualizationStyle\" " +
                    "version=\"2.5\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                    " xsi:schemaLocation=\"http://xml.spss.com/visualization " +
                    "http://xml.spss.com/visualization/vizml-2.5.xsd\"> " +

                    "<embeddedSource id=\"tableData\"> " +
                        "<filter domain=\"layerDomain\" sourceName=\"{4}\" /><names>{4};RowDimension0;RowGroup0;RowDimension1;ColumnDimension0;ColumnDimension1;Cell</names> " +
                        "<types>string;string;string;string;string;string;string</types> " +
                        "<row>{5};dddd1;0;cccc1;bbbb1;aaaa1;0</row> <row>{5};dddd1;1;cccc2;bbbb1;aaaa1;88.6</row>" +
                        "<row>{5};dddd2;2;cccc1;bbbb1;aaaa1;105</row><row>{5};dddd2;3;cccc2;bbbb1;aaaa1;11.42</row>" +
                        "<row>{5};dddd3;4;cccc1;bbbb1;aaaa1;89.45</row>" +
                        "<row>{5};dddd1;0;cccc1;bbbb1;aaaa2;abcd</row><row>{5};dddd1;1;cccc2;bbbb1;aaaa2;abcd</row>" +
                        "<row>{5};dddd2;2;cccc1;bbbb1;aaaa2;abcd</row><row>{5};dddd2;3;cccc2;bbbb1;aaaa2;abcd</row>" +
                        "<row>{5};dddd3;4;cccc1;bbbb1;aaaa2;abcd</row>" +
                        "<row>{5};dddd1;0;cccc1;bbbb2;aaaa1;212.4</row><row>{5};dddd1;1;cccc2;bbbb2;aaaa1;83.65</row>" +
                        "<row>{5};dddd2;2;cccc1;bbbb2;aaaa1;58.53</row><row>{5};dddd2;3;cccc2;bbbb2;aaaa1;205</row>" +
                        "<row>{5};dddd3;4;cccc1;bbbb2;aaaa1;30.0</row>" +
                        "<row>{5};dddd1;0;cccc1;bbbb2;aaaa2;abcd</row><row>{5};dddd1;1;cccc2;bbbb2;aaaa2;abcd</row>" +
                        "<row>{5};dddd2;2;cccc1;bbbb2;aaaa2;abcd</row><row>{5};dddd2;3;cccc2;bbbb2;aaaa2;abcd</row>" +
                        "<row>{5};dddd3;4;cccc1;bbbb2;aaaa2;abcd</row></embeddedSource>" +
                    "<derivedVariable categorical=\"true\" id=\"outerRow\" value=\"constant(dddd)\" />" +
                    "<derivedVariable categorical=\"true\" id=\"innerRow\" value=\"constant(cccc)\" />" +
                    "<derivedVariable categorical=\"true\" id=\"innerColumn\" value=\"constant(aaaa)\" />" +
                    "<derivedVariable categorical=\"true\" id=\"outerColumn\" value=\"constant(bbbb)\" />" +
                    "<sourceVariable categorical=\"true\" id=\"RowDimension0\" label=\"dddd\" source=\"tableData\" " +
                         "sourceName=\"RowDimension0\"/>" +
                    "<sourceVariable categorical=\"true\" id=\"RowDimension1\" label=\"cccc\" source=\"tableData\" " +
                         "sourceName=\"RowDimension1\"/>" +
                    "<sourceVariable categorical=\"true\" id=\"ColumnDimension0\" label=\"bbbb\" source=\"tableData\" " +
                         "sourceName=\"ColumnDimension0\"/>" +
                    "<sourceVariable categorical=\"true\" id=\"ColumnDimension1\" label=\"aaaa\" source=\"tableData\" " +  
                         "sourceName=\"ColumnDimension1\"/>" +
                    "<sourceVariable categorical=\"true\" id=\"RowGroup0\" label=\"group\" source=\"tableData\" " +
                         "sourceName=\"RowGroup0\"/>" +
                    "<derivedVariable categorical=\"true\" id=\"RowGroup0map\" value=\"map(RowGroup0)\">" +
                            "<format><relabel from=\"0\" to=\"\" />" +
                            "<relabel from=\"1\" to=\"{6}\" /></format>" +
                            "<valueMapEntry from=\"0;1\" to=\"0\" /><valueMapEntry from=\"2;3;4\" to=\"1\" />" +
                    "</derivedVariable>" +
                    "<sourceVariable categorical=\"true\" id=\"Cell\" source=\"tableData\" sourceName=\"Cell\"/>" +
                    "<categoricalDomain id=\"layerDomain\"><categories>{5}</categories></categoricalDomain>" +
                    "<graph id=\"graph\" cellStyle=\"cellStyle\" style=\"graphStyle\">" +
                        "<location method=\"attach\" part=\"top\" target=\"layerLabelFrame\" />" +
                        "<location method=\"attach\" part=\"bottom\" target=\"captionAndFootnotes\" />" +
                        "<location method=\"fixed\" part=\"left\" value=\"2%\" /><location method=\"fixed\" part=\"right\" " +
                                "value=\"98%\" /><coordinates />" +
                        "<faceting><cross>" +
                        "<nest><variableReference ref=\"ColumnDimension1\" /><variableReference ref=\"innerColumn\" />" +
                        "<variableReference ref=\"ColumnDimension0\" />" +
                        "<variableReference ref=\"outerColumn\" />" +
                        "</nest>" +
                        "<nest>" +
                        "<variableReference ref=\"RowDimension1\" />" +
                        "<variableReference ref=\"innerRow\" />" +
                        "<variableReference ref=\"RowDimension0\" />" +
                        "<variableReference ref=\"RowGroup0map\" />" +
                        "<variableReference ref=\"outerRow\" /></nest></cross></faceting>" +

                        "<facetLayout id=\"facetLayout\">" +
                            "<tableLayout fitCells=\"both\" style=\"tableLayoutStyle\"/>" +
                        "<facetLevel gap=\"0pt\" level=\"1\"><axis opposite=\"true\" style=\"axis1style\">" + 
                            "<majorTicks labelAngle=\"0\" length=\"0\" style=\"style1\" tickFrameStyle=\"tickFrameStyle1\">" +
                            " <gridline id=\"gridline1\" zOrder=\"21\" style=\"gridlineStyle1\"/>" +
                            "</majorTicks></axis></facetLevel>" +
                        "<facetLevel gap=\"0pt\" level=\"2\"><axis opposite=\"true\" style=\"axis2style\">" + 
                            "<label style=\"label2style\" textFrameStyle=\"label2framestyle\"><text>aaaa</text></label>" +
                            "<majorTicks labelAngle=\"0\" length=\"0\" style=\"style2\" tickFrameStyle=\"tickFrameStyle2\" >" +
                            " <gridline zOrder=\"22\" style=\"gridlineStyle2\"/>" +
                             "</majorTicks></axis></facetLevel>" +
                        "<facetLevel gap=\"0pt\" level=\"3\"><axis opposite=\"true\" style=\"axis3style\">" + 
                            "<majorTicks labelAngle=\"0\" length=\"0\" style=\"style3\" tickFrameStyle=\"tickFrameStyle3\" >" +
                            " <gridline zOrder=\"23\" style=\"gridlineStyle3\"/>" +
                            "</majorTicks></axis></facetLevel>" +
                        "<facetLevel gap=\"0pt\" level=\"4\"><axis opposite=\"true\" style=\"axis4style\">" + 
                            "<label style=\"label4style\" textFrameStyle=\"label4framestyle\"><text>bbbb</text></label>" +
                            "<majorTicks labelAngle=\"0\" length=\"0\" style=\"style4\" tickFrameStyle=\"tickFrameStyle4\" >" +
                            "<gridline zOrder=\"24\" style=\"gridlineStyle4\"/>" +
                            "</majorTicks></axis></facetLevel>" +
                        "<facetLevel gap=\"0pt\" level=\"5\"><axis style=\"axis5style\">" + 
                            "<majorTicks labelAngle=\"0\" length=\"0\" style=\"style5\" tickFrameStyle=\"tickFrameStyle5\" >" +
                            "<gridline id=\"gridline5\" zOrder=\"25\" style=\"gridlineStyle5\"/>" +
                            "</majorTicks></axis></facetLevel>" +
                        "<facetLevel gap=\"0pt\" level=\"6\"><axis style=\"axis6style\">" + 
                            "<label style=\"label6style\" textFrameStyle=\"label6framestyle\"><text>cccc</text> </label>" +
                            "<majorTicks labelAngle=\"0\" length=\"0\" style=\"style6\" tickFrameStyle=\"tickFrameStyle6\" >" +
                            "<gridline zOrder=\"26\" style=\"gridlineStyle6\"/>" +
                            "</majorTicks></axis></facetLevel>" +
                        "<facetLevel gap=\"0pt\" level=\"7\"><axis style=\"axis7style\">" + 
                            "<majorTicks labelAngle=\"0\" length=\"0\" style=\"style7\" tickFrameStyle=\"tickFrameStyle7\" >" +
                            "<gridline zOrder=\"27\" style=\"gridlineStyle7\"/>" +
                            "</majorTicks></axis></facetLevel>" +
                        "<facetLevel gap=\"0pt\" level=\"8\"><axis style=\"axis8style\">" + 
                            "<majorTicks labelAngle=\"0\" length=\"0\" style=\"style8\" tickFrameStyle=\"tickFrameStyle8\" >" +
                            "<gridline zOrder=\"28\" style=\"gridlineStyle8\"/>" +
                            "</majorTicks></axis></facetLevel>" +
                        "<facetLevel gap=\"0pt\" level=\"9\"><axis style=\"axis9style\">" + 
                            "<label style=\"label9style\" textFrameStyle=\"label9framestyle\"><text>dddd</text></label>" +
                            "<majorTicks labelAngle=\"0\" length=\"0\" style=\"style9\" tickFrameStyle=\"tickFrameStyle9\" >" +
                            "<gridline zOrder=\"29\" style=\"gridlineStyle9\"/>" +
                            "</majorTicks></axis></facetLevel>" +
                        "</facetLayout>" +
                    "<interval id=\"interval\" style=\"intervalstyle\">" +
                        "<labeling variable=\"Cell\" style=\"intervallabelstyle\"/></interval></graph>" +

                    "<labelFrame id=\"title\" style=\"titlestyle\"> <location id=\"location_2884\" method=\"fixed\" part=\"top\"" +
                                " value=\"0%\" /><location id=\"location_2885\" method=\"sizeToContent\" part=\"height\" />" +
                        "<label id=\"label_2886\" purpose=\"title\" style=\"titleLabelStyle\">" +
                            "<text id=\"text_2887\">{0}</text>" +
                            "<text definesReference=\"1\" id=\"text1_title\" position=\"superscript\">a</text>" +
                            "<text definesReference=\"2\" id=\"text2_title\" position=\"superscript\">,b</text>" +
                        "</label>" +
                            "</labelFrame>" +

                    "<labelFrame id=\"layerLabelFrame\" style=\"layerLabelFramestyle\">" +
                        "<location id=\"location_1413\" method=\"sizeToContent\" part=\"height\" />" +
                        "<location id=\"location_1414\" method=\"attach\" part=\"top\" target=\"title\" />" +
                        "<label id=\"label\" purpose=\"layer\" style=\"labelstyle\" textFrameStyle=\"labelTextFramestyle\">" +
                            "<descriptionGroup id=\"descriptionGroup_1416\" separator=\"&#xA; \" target=\"tableData\">" +
                            "<description id=\"description_1417\" name=\"filterVariable\" />" +
                            "<text id=\"text_1418\">:</text><description id=\"description_1419\" name=\"filterDomain\" />" +
                            "</descriptionGroup></label></labelFrame>" + 

                    "<container id=\"captionAndFootnotes\" style=\"captionAndFootnotesstyle\">" +
                        "<location method=\"fixed\" part=\"height\" value=\"70px\" />" +
                        "<location method=\"fixed\" part=\"bottom\" value=\"100%\" />" +
                        "<labelFrame id=\"caption\" style=\"captionstyle\">" +
                            "<location method=\"fixed\" part=\"top\" value=\"0%\" />" +
                            "<location method=\"sizeToContent\" part=\"height\" />" +
                            "<location method=\"attach\" part=\"bottom\" target=\"footnote_0\" />" +
                            "<label purpose=\"footnote\" style=\"captiontitleStyle\"><text>{1}</text></label>" +
                        "</labelFrame>" +
                        "<labelFrame id=\"footnote_0\" style=\"footnote_0style\">" +
                            "<location method=\"sizeToContent\" part=\"height\" />" +
                            "<location method=\"attach\" part=\"bottom\" target=\"footnote_1\" />" +
                            "<label purpose=\"footnote\" style=\"footnote_0labelstyle\"><text usesReference=\"1\">a. </text>" +
                            "<text usesReference=\"1\">{2}</text></label></labelFrame>" +
                        "<labelFrame id=\"footnote_1\" style=\"footnote_1style\">" +
                            "<location method=\"sizeToContent\" part=\"height\" />" +
                            "<location method=\"fixed\" part=\"bottom\" value=\"100%\" />" + 
                            "<label purpose=\"footnote\" style=\"footnote_1labelstyle\">" +
                            "<text usesReference=\"2\">b. </text>" +
                            "<text usesReference=\"2\">{3}</text></label></labelFrame>" +
                    "</container>" +

                    "<style id=\"intervalstyle\" color2=\"transparent\" /><style id=\"intervallabelstyle\"/>" + 
                    "<style id=\"visualizationStyle\" color2=\"black\"/><style id=\"graphStyle\" color=\"white\" color2=\"black\" /><style id=\"cellStyle\" color2=\"transparent\" border-top=\"none\" border-bottom=\"none\" " +
                        "border-right=\"none\" border-left=\"none\" width=\"100%,44pt,72pt\" /><style id=\"layerLabelFramestyle\" " +
                        "color2=\"transparent\" /><style id=\"labelstyle\" color=\"black\" color2=\"white\" font-family=\"Arial\" " +
                        "font-size=\"6pt\"  labelLocationHorizontal=\"negative\" labelLocationVertical=\"positive\" margin-bottom=\"1pt\" " +  
                        " margin-left=\"6pt\" margin-right=\"8pt\" margin-top=\"1pt\" /><style id=\"labelTextFramestyle\" " +
                        "color2=\"transparent\" /><style id=\"titlestyle\" /><style id=\"titleLabelStyle\" color=\"black\" " +
                        "color2=\"white\" font-family=\"Arial\" font-size=\"6pt\" font-weight=\"bold\"  labelLocationHorizontal=\"center\"" +
                        " labelLocationVertical=\"center\"  margin-bottom=\"6pt\" margin-left=\"6pt\" margin-right=\"8pt\" margin-top=\"1pt\" />" +
                        "<style id=\"captionAndFootnotesstyle\" /><style id=\"captionstyle\" /><style id=\"captiontitleStyle\" " +
                        "color=\"black\" color2=\"white\" font-family=\"Arial\" font-size=\"6pt\"  labelLocationHorizontal=\"negative\" " +
                        "labelLocationVertical=\"positive\" margin-bottom=\"1pt\"  margin-left=\"6pt\" margin-right=\"8pt\" margin-top=\"1pt\" />" +

                    "<style id=\"axis1style\" color=\"transparent\"/><style id=\"axis2style\" color=\"transparent\"/>" +
                    "<style id=\"axis3style\" color=\"transparent\"/><style id=\"axis4style\" color=\"transparent\"/>" +

                    "<style id=\"axis5style\" color=\"transparent\"/><style id=\"axis6style\" color=\"transparent\"/>" +
                    "<style id=\"axis7style\" color=\"transparent\"/><style id=\"axis8style\" color=\"transparent\"/>" +
                    "<style id=\"axis9style\" color=\"transparent\"/>" +

                    "<style id=\"label2style\" /><style id=\"label2framestyle\" color2=\"transparent\" /><style id=\"label4style\" />" +
                    "<style id=\"label4framestyle\" color2=\"transparent\" /><style id=\"label6style\" labelAngle=\"0\"/>" +
                    "<style id=\"label6framestyle\" color2=\"transparent\" /><style id=\"label9style\" labelAngle=\"0\"/>" +
                    "<style id=\"label9framestyle\" color2=\"transparent\" />" +

                    "<style id=\"tickFrameStyle1\" color2=\"transparent\"/><style id=\"tickFrameStyle2\" color2=\"transparent\"/>" +
                    "<style id=\"tickFrameStyle3\" color2=\"transparent\"/><style id=\"tickFrameStyle4\" color2=\"transparent\"/>" +
                    "<style color2=\"transparent\" id=\"tickFrameStyle5\" /><style color2=\"transparent\" id=\"tickFrameStyle6\" />" +
                    "<style color2=\"transparent\" id=\"tickFrameStyle7\" /><style color2=\"transparent\" id=\"tickFrameStyle8\" />" +
                    "<style color2=\"transparent\" id=\"tickFrameStyle9\" /><style id=\"style1\" /><style id=\"style2\" visible=\"false\" />" +
                    "<style id=\"style3\" /><style id=\"style4\" visible=\"false\" /><style id=\"style5\" /><style id=\"style6\" visible=\"false\" />" +
                    "<style id=\"style7\" /><style id=\"style8\" /><style id=\"style9\" visible=\"false\" /><style id=\"footnote_0style\" />" +
                    "<style id=\"footnote_1style\" /><style id=\"footnote_0labelstyle\" color=\"black\" color2=\"white\" font-family=\"Arial\" " +
                    "font-size=\"6pt\"  labelLocationHorizontal=\"negative\" labelLocationVertical=\"positive\" margin-bottom=\"2pt\" " + 
                    " margin-left=\"18pt\" margin-right=\"18pt\" margin-top=\"2pt\" />" +
                    "<style id=\"footnote_1labelstyle\" color=\"black\" color2=\"white\" font-family=\"Arial\" font-size=\"6pt\" " +
                    " labelLocationHorizontal=\"negative\" labelLocationVertical=\"positive\" margin-bottom=\"2pt\"  margin-left=\"18pt\" " + 
                    "margin-right=\"18pt\" margin-top=\"2pt\" />" + 

                    "<style id=\"setStyleRowCatStyle\" /><style id=\"setStyleColCatStyle\" /><style id=\"setStyleRowDimStyle\" />" +
                    "<style id=\"setStyleColDimStyle\" /><style id=\"tableLayoutStyle\" /><style id=\"gridlineStyle1\" />" +
                    "<style id=\"gridlineStyle2\" /><style id=\"gridlineStyle3\" /><style id=\"gridlineStyle4\" />" +
                    "<style id=\"gridlineStyle5\" /><style id=\"gridlineStyle6\" /><style id=\"gridlineStyle7\" />" +
                    "<style id=\"gridlineStyle8\" /><style id=\"gridlineStyle9\" /></visualization>";

    /**
     * Gets the Common Display preview spec
     * @param create create the default one if it is null
     * @return the common Display preview spec
     */
    public static VisualizationSpecification getDisplayPreviewSpec(boolean create) {
        // Lazy creation happens only when asked. If parsing fails the field stays null, so a later
        // call with create set tries again.
        if (sDisplayPreviewSpec == null && create) {
            sDisplayPreviewSpec = createPreviewSpec();
        }
        // With create false this can return null, both before first use and after reset.
        return sDisplayPreviewSpec;
    }
    
    
    /**
     * Gets the Common Display Decoration preview spec
     * @param create create the default one if it is null
     * @return the common Display Decoration preview spec
     */
    public static VisualizationSpecification getDisplayDecoPreviewSpec(boolean create) {
        // Builds its own parse of the template instead of sharing the display spec, so the two
        // previews stay separate objects.
        if (sDisplayDecoPreviewSpec == null && create) {
            sDisplayDecoPreviewSpec = createPreviewSpec();
        }
        // Like the display getter, this is null when create is false and nothing has been built or
        // set.
        return sDisplayDecoPreviewSpec;
    }
    
    /**
     * Set the default Common Display preview spec.  
     */
    public static void setDisplayPreviewSpec(VisualizationSpecification spec) {
        // Replaces the cached display spec outright. Passing null makes the next
        // getDisplayPreviewSpec(true) rebuild from the template.
        sDisplayPreviewSpec = spec;
    }
    
    /**
     * Set the default Common Display Decoration preview spec.  
     */
     public static void setDisplayDecoPreviewSpec(VisualizationSpecification spec) {
    	 // Replaces the cached decoration spec. A null here is rebuilt on the next
    	 // getDisplayDecoPreviewSpec(true).
    	 sDisplayDecoPreviewSpec = spec;
     }
    
    /**
     * Creates a Viz spec
     *
     * @return the generated specification
     */
    public static VisualizationSpecification createPreviewSpec()  {
        
        // Stays null if parsing fails, and that null is what the method returns.
        VisualizationSpecification spec = null;
        // Each call reads the resource strings again, so a rebuild after reset picks up the
        // current values.
        String lang          = LtResUtil.getString("PivotSampleLang");
        String titleSample   = LtResUtil.getString("PivotSampleTitle");
        String caption       = LtResUtil.getString("PivotSampleCaption");
        String footnoteA     = LtResUtil.getString("PivotSampleFootA");
        String footnoteB     = LtResUtil.getString("PivotSampleFootB");
        String layerSample   = LtResUtil.getString("PivotSampleLayer");
        // Category id for the single layer, derived from the layer label: a label of Layer gives
        // layer1. It is filled into placeholder {5}, the layer category in every data row and in
        // the layer domain. toLowerCase uses the default locale.
        String layerIdSample = layerSample.toLowerCase()+"1";

        String groupSample    =LtResUtil.getString("PivotSampleGroup");

        // Argument order must match the placeholder numbers in sXml: title {0}, caption {1},
        // footnotes {2} and {3}, layer name {4}, layer id {5}, group label {6}, language {7}.
        String xml = MessageFormat.format(sXml, titleSample, caption, footnoteA, footnoteB, layerSample,
           layerIdSample, groupSample, lang);

        try {
            // Each call parses into a new specification object, so callers never share a spec
            // unless they pass one through a setter.
            spec = new VisualizationSpecification(new StringReader(xml));

        } catch(IOException ioe) {
            // Read and parse failures are only printed. The method then returns null instead of
            // throwing, so callers must allow for a null spec.
            ioe.printStackTrace();
        } catch (VisualizationException ve) {
            ve.printStackTrace();
        }
        
        
        // Either the parsed spec or null after a failure.
        return spec;
    }
    

    
    /**
     * Returns true if the faceting level is on row header
     *
     * @param levelSpec facet level specification
     * @return true if on rowheader, false otherwise
     */
    public static boolean isOnRowHeader(FacetLevelSpecification levelSpec) {
        // In the template the row nest holds facet levels 5 to 9 and the column nest holds levels
        // 1 to 4, so any level above 4 counts as a row header.
        return (levelSpec.getLevel() >4);
    }
    
    /**
     * Returns if the levelSpec represents the innermost column/row level
     *
     * @param levelSpec facet level specification
     * @param column true means column, false means row
     * @return true if the level is the innermost one
     */
    public static boolean isInnerMost(FacetLevelSpecification levelSpec, boolean column) {
        int level = levelSpec.getLevel();
        // Only levels 5 and 1 can give true: level 5 when the column flag is set, level 1 when it
        // is clear.
        return column ? (level == 5) : (level ==1);
    }

    /**
     * Returns the visibility of the separation (cccc) column
     * @return true if the level 6 ticks are visible
     */
    public static boolean isFacetLevel6Visible() {
    	// Reads the tick style of facet level 6 from the cached display spec, so that spec must
    	// already exist; after reset or before creation this fails on null. The cast assumes
    	// style6 is present, as in the template.
    	StyleSpecification style = (StyleSpecification) sDisplayPreviewSpec.getSpecification("style6");
    	// A missing visible attribute counts as visible. The template sets style6 visible to
    	// false, so a freshly built spec reports false until the style is changed.
    	return style.getVisible()==null || style.getVisible();

    }

    /**
     * Reset the visualization
     */
    public static void reset() {
        // Drops both caches. The getters then return null until asked to create, and a created
        // spec is rebuilt with fresh resource strings.
        sDisplayPreviewSpec=null;
        sDisplayDecoPreviewSpec = null;
    }
    
    /**
     * Change the visualization intervals and interval labels to use colors from the gradient
     * @param vizSpec visualization specification
     * @param startLabelColor first label color of the gradient
     * @param endLabelColor last label color of the gradient
     * @param startIntervalColor first interval color of the gradient
     * @param endIntervalColor last interval color of the gradient
     * @param column true to color by column, false to color by row
     */
    public static void reflectDataAreaGradientColors(VisualizationSpecification vizSpec, 
        Color startLabelColor, Color endLabelColor, Color startIntervalColor, Color endIntervalColor, boolean column) {
        
        // Number of category pairs in the data area: four column pairs (aaaa1 or aaaa2 under bbbb1
        // or bbbb2) or five row pairs (the dddd and cccc pairs that occur in the data). The
        // gradient is split into this many steps.
        int count = column ? 4 : 5; 
        // Index i both picks the category pair from the lookup tables below and is the gradient
        // step, so the first pair gets the start colors and the last pair the end colors.
        for (int i=0; i<count; i++) { 
            // Finds the cell rule for pair i, or creates and attaches one. Indexes stay within the
            // lookup tables, which return null for any other index.
            SetCellPropertiesSpecification cellProps = column ? getDataAreaColumn(vizSpec, i) : getDataAreaRow(vizSpec, i);
            
            // Collects every set-style under this cell rule, which includes the interval and
            // labeling entries that createSetCellProperties adds.
            SetStyleSpecification[] setStyleSpecs = cellProps.findDescendantsOfType(SetStyleSpecification.class);
            for (SetStyleSpecification setStyleSpec : setStyleSpecs) {
                
                // The target decides which gradient is used: labeling targets get the label colors
                // and interval targets get the interval colors. Any other target is left alone.
                Specification target = setStyleSpec.getTarget();
                if (target instanceof LabelingSpecification) {
                    // Label color for step i of count. For a column gradient, i runs from 0 to 3
                    // with count 4.
                    Color gradientColor = LightPivotTable.calculateGradientColor(startLabelColor, endLabelColor, count, i);
                    setStyleSpec.getStyle().setColor(gradientColor);
                    
                } else if (target instanceof IntervalSpecification) {
                    // Interval color for the same step, taken from the interval color pair instead
                    // of the label pair.
                    Color gradientColor = LightPivotTable.calculateGradientColor(startIntervalColor, endIntervalColor, count, i);
                    setStyleSpec.getStyle().setColor(gradientColor);
                }
                              
            }
        }
        
    }
    
    
    
    /**
     * Returns the set cell property in the column dimension.
     * 
     * @param spec
     *           Visualization specification
     * @param index
     *           index in the column dimension
     * @return the set cell properties, or null for an unknown index
     */
    private static SetCellPropertiesSpecification getDataAreaColumn(VisualizationSpecification spec, int index) {

        // Stays null for an index outside 0 to 3, and that null is returned.
        SetCellPropertiesSpecification setCell = null;

        // Index order lets the inner column category change fastest: 0 is aaaa1/bbbb1, 1 is
        // aaaa2/bbbb1, 2 is aaaa1/bbbb2, 3 is aaaa2/bbbb2. Each branch reuses an existing rule for
        // the pair and creates one only when none is found.
        if (index == 0) {
            String aaaa1 = "aaaa1";
            String bbbb1 = "bbbb1";
            setCell = findSetCellProperties(spec, aaaa1, bbbb1);
            // The created rule is attached to the facet layout, so a later call with the same
            // index finds it instead of adding another.
            if ( setCell == null )
                setCell = createSetCellProperties(spec, "ColumnDimension1", "ColumnDimension0", aaaa1, bbbb1);
        } else if (index == 1) {
            String aaaa2 = "aaaa2";
            String bbbb1 = "bbbb1";
            setCell = findSetCellProperties(spec, aaaa2, bbbb1);
            if ( setCell == null )
                setCell = createSetCellProperties(spec, "ColumnDimension1", "ColumnDimension0", aaaa2, bbbb1);
        } else if (index == 2) {
            String aaaa1 = "aaaa1";
            String bbbb2 = "bbbb2";
            setCell = findSetCellProperties(spec, aaaa1, bbbb2);
            if ( setCell == null )
                setCell = createSetCellProperties(spec, "ColumnDimension1", "ColumnDimension0", aaaa1, bbbb2);
        } else if (index == 3) {
            String aaaa2 = "aaaa2";
            String bbbb2 = "bbbb2";
            setCell = findSetCellProperties(spec, aaaa2, bbbb2);
            if ( setCell == null )
                setCell = createSetCellProperties(spec, "ColumnDimension1", "ColumnDimension0", aaaa2, bbbb2);
        }
        // Either an existing or a new rule for the pair, or null for an unknown index.
        return setCell;
    }

    /**
     * Returns the set cell properties from the row dimensions.
     * 
     * @param spec
     *           Visualization specification
     * @param index
     *           index in the row dimension
     * @return the set cell properties, or null for an unknown index
     */
    private static SetCellPropertiesSpecification getDataAreaRow(VisualizationSpecification spec, int index) {

        // Stays null for an index outside 0 to 4.
        SetCellPropertiesSpecification setCell = null;

        // Row pairs follow the data rows: 0 is cccc1/dddd1, 1 is cccc2/dddd1, 2 is cccc1/dddd2, 3
        // is cccc2/dddd2, 4 is cccc1/dddd3. There is no cccc2/dddd3 entry because the sample data
        // has no such row.
        if (index == 0) {
            String cccc1 = "cccc1";
            String dddd1 = "dddd1";
            setCell = findSetCellProperties(spec, cccc1, dddd1);
            if ( setCell == null )
                setCell = createSetCellProperties(spec, "RowDimension1", "RowDimension0", cccc1, dddd1);
        } else if (index == 1) {
            String cccc2 = "cccc2";
            String dddd1 = "dddd1";
            setCell = findSetCellProperties(spec, cccc2, dddd1);
            if ( setCell == null )
                setCell = createSetCellProperties(spec, "RowDimension1", "RowDimension0", cccc2, dddd1);
        } else if (index == 2) {
            String cccc1 = "cccc1";
            String dddd2 = "dddd2";
            setCell = findSetCellProperties(spec, cccc1, dddd2);
            if ( setCell == null )
                setCell = createSetCellProperties(spec, "RowDimension1", "RowDimension0", cccc1, dddd2);
        } else if (index == 3) {
            String cccc2 = "cccc2";
            String dddd2 = "dddd2";
            setCell = findSetCellProperties(spec, cccc2, dddd2);
            if ( setCell == null )
                setCell = createSetCellProperties(spec, "RowDimension1", "RowDimension0", cccc2, dddd2);
        } else if (index == 4) {
            // Last row pair, the lone cccc1 row under dddd3.
            String cccc1 = "cccc1";
            String dddd3 = "dddd3";
            setCell = findSetCellProperties(spec, cccc1, dddd3);
            if ( setCell == null )
                setCell = createSetCellProperties(spec, "RowDimension1", "RowDimension0", cccc1, dddd3);
        }
        // Either an existing or a new rule for the row pair, or null for an unknown index.
        return setCell;
    }
    
    
    
    
    /**
     * Creates a default set cell properties for the given category ids.
     * 
     * @param spec
     *           Visualization specification
     * @param innerDimension
     *           dimension of the inner category
     * @param outerDimension
     *           dimension of the outer category
     * @param innerCatId
     *           Category id for the inner category
     * @param outerCatId
     *           Category id for the outer category
     * @return the new set cell properties.
     */
    private static SetCellPropertiesSpecification createSetCellProperties(VisualizationSpecification spec,
        String innerDimension, String outerDimension, String innerCatId, String outerCatId) {

        // The new rule holds two style setters, one for the interval and one for its labeling,
        // each with an empty style that the gradient code later colors.
        SetCellPropertiesSpecification setCellSpec = new SetCellPropertiesSpecification();

        // create set styles targeting the interval and its labeling
        SetStyleSpecification cellStyle = new SetStyleSpecification();
        cellStyle.setStyle(new StyleSpecification());

        // Relies on the template's interval with id interval; the cast and the lookup assume it is
        // present.
        IntervalSpecification intervalSpec = (IntervalSpecification) spec.getSpecification("interval");
        // Takes the first labeling under the interval. The template defines exactly one, labeling
        // the Cell variable.
        LabelingSpecification cellSpec = intervalSpec.findDescendantsOfType(LabelingSpecification.class)[0];
        
        // The interval setter is added before the label setter, but callers tell them apart by
        // target type, not by order.
        cellStyle.setTarget(intervalSpec);
        setCellSpec.addCellProperty(cellStyle);

        SetStyleSpecification labelStyle2 = new SetStyleSpecification();
        labelStyle2.setStyle(new StyleSpecification());
        labelStyle2.setTarget(cellSpec);
        setCellSpec.addCellProperty(labelStyle2);

        // create a union
        UnionSpecification unions = new UnionSpecification();

        // create an intersect list
        IntersectSpecification intersects = new IntersectSpecification();
        // A single intersect inside the union makes the rule apply only where both where clauses
        // hold, which is one cell pair.
        unions.addIntersect(intersects);

        // create a where for the inner dimension
        WhereSpecification where4 = new WhereSpecification();
        // The dimension names are variable ids in the template, such as ColumnDimension1 or
        // RowDimension1. They are looked up so the where clause refers to the spec's own variable
        // object.
        VariableSpecification var4 = (VariableSpecification) spec.getSpecification(innerDimension);
        where4.setVariable(var4);
        // Only the one inner category is included. findSetCellProperties later reads this first
        // entry to recognize the rule.
        where4.setIncludeCategories(new String[] { innerCatId });
        // add to intersect list
        intersects.addWhere(where4);

        // create a where for the outer dimension
        WhereSpecification where5 = new WhereSpecification();
        VariableSpecification var5 = (VariableSpecification) spec.getSpecification(outerDimension);
        where5.setVariable(var5);
        // Restricts the outer dimension to its single category. Together with the inner clause,
        // this makes exactly the two where clauses the finder counts.
        where5.setIncludeCategories(new String[] { outerCatId });
        // add to intersect list
        intersects.addWhere(where5);

        // attach the union to the set cell properties
        setCellSpec.setUnionChild(unions);

        // Attaching to the facet layout with id facetLayout puts the rule in the spec tree, where
        // findSetCellProperties can find it on later calls.
        FacetLayoutSpecification facetSpec = (FacetLayoutSpecification) spec.getSpecification("facetLayout");
        facetSpec.addSetCellProperties(setCellSpec);

        // Returned so the caller can recolor its styles right away, without searching for it.
        return setCellSpec;
    }
    

    
    
    
    /**
     * Finds the set cell properties with the given criteria.
     * 
     * @param spec
     *           Visualization spec
     * @param innerCatId
     *           Category id for the inner category.
     * @param outerCatId
     *           Category id for the outer category.
     * @return if found the SetCellProperties, null otherwise.
     */
    private static SetCellPropertiesSpecification findSetCellProperties(VisualizationSpecification spec, String innerCatId,
        String outerCatId) {

        SetCellPropertiesSpecification setCell = null;

        // Searches the whole spec tree, so rules added through createSetCellProperties are
        // included along with any already present.
        SetCellPropertiesSpecification[] cellSpecs = spec.findDescendantsOfType(SetCellPropertiesSpecification.class);

        for (SetCellPropertiesSpecification cellSpec : cellSpecs) {
            boolean bInner = false;
            boolean bOuter = false;

            // Where clauses are collected from anywhere under the rule, not only from its direct
            // union child.
            WhereSpecification[] wheres = cellSpec.findDescendantsOfType(WhereSpecification.class);
            if (wheres.length != 2)
                break;

            for (WhereSpecification where : wheres) {
                // Only the first included category of each clause is compared. Matching does not
                // depend on order, so either clause may hold the inner or the outer id.
                String category = where.getIncludeCategories()[0];
                if (category.equals(innerCatId))
                    bInner = true;
                if (category.equals(outerCatId))
                    bOuter = true;
            }

            // Both ids must appear among the rule's clauses. The first rule that matches wins, so
            // duplicates after it are never returned.
            if (bInner && bOuter) {
                setCell = cellSpec;
                break;
            }

        }

        // The matching rule, or null when no rule matched before the loop ended.
        return setCell;
    }

    
}
