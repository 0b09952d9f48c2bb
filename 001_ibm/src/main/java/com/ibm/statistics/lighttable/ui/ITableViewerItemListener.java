package com.ibm.statistics.lighttable.ui;

import com.ibm.statistics.lighttable.ITableItemUIAgent;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.util.TableToGraphboardSource;
import com.spss.shared.export.ExportCopyParams;
import com.spss.shared.export.ISpssExportable;
import com.spss.vis.specification.VisualizationSpecification;

import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.accessibility.AccessibleContext;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;

/**
 * Interface for the component handling equivalent component integration
 * behavior.
 **/
public interface ITableViewerItemListener extends ITableItemUIAgent
{
    /**
     * get table visible breakpoint set
     *
     * @param isRow true for rows, false for columns
     * @return breakpoint set
     */
    public Set<Integer> getVisibleBreakpointIndexSet(boolean isRow);

    /**
     * get table actual breakpoint set
     *
     * @param isRow true for rows, false for columns
     * @return breakpoint set
     */
    public Set<Integer> getActualBreakpointIndexSet(boolean isRow);

    /**
     * get visible table keep-together set
     *
     * @param isRow true for rows, false for columns
     * @return keep-together set
     */
    public Map<Integer, Integer> getVisibleTogetherMap(boolean isRow);

    /**
     * get actual table keep-together set
     *
     * @param isRow true for rows, false for columns
     * @return keep-together set
     */
    public Map<Integer, Integer> getActualTogetherMap(boolean isRow);

    /**
     * get table keep-together start point map
     * @param isRow true for rows, false for columns
     * @return Map for keep together start point
     */
    public Map<Integer, Point> getTogetherStartPointMap(boolean isRow);

    /**
     * check if breakpoints are displayed
     * @return true if breakpoints are displayed
     */
    public boolean isDisplayBreakpoint();

    /**
     * set if breakpoints should be displayed or not
     * @param flag true if it shows breakpoints
     */
    public void setDisplayBreakpoint(boolean flag);

    /**
     * clear all break and keep-together
     */
    public void clearBreakHereKeepTogether();

    /**
     * clear visible breakpoint set in table
     */
    public void clearVisibleBreakpoints();

    /**
     * clear actual breakpoint set in table
     */
    public void clearActualBreakpoints();

    /**
     * add visible breakpoint
     * @param index which row or column to insert with breakpoint
     * @param isRow true for rows, false for columns
     */
    public void addBreakpoint(int index, boolean isRow);

    /**
     * remove visible breakpoint
     * @param index row or column index to remove with
     * @param isRow true for rows, false for columns
     */
    public void removeBreakpoint(int index, boolean isRow);

    /**
     * insert a visible keep-together range
     * @param begin start row or column index to insert with
     * @param length number of rows or columns kept together
     * @param isRow true for rows, false for columns
     */
    public void putKeepTogether(int begin, int length, boolean isRow);

    /**
     * remove optional keep-together range
     * @param begin start row or column to remove with
     * @param isRow true for rows, false for columns
     */
    public void removeKeepTogether(int begin, boolean isRow);


    /**
     * set a selection state according to cell data.
     * The shapes of this table and selected grid can be different.
     *
     * @param rects the grid data to be set that shows what have been selected.
     */
    public void setSelectedCells(ArrayList<ArrayList<Rectangle2D>> rects);

    /**
     * Pass the cached status of the pivot table.
     */
    public Map<String, String> getPivotCachedStatus();

    /**
     * Pass the table as tab-delimited text.
     */
    public String getTableTabDelimitedText();

    /**
     * Pass a preprocess syntax to work with the next dataset.
     */
    public void executeSyntaxForNextDataset(StringBuffer StrBuf);

    /**
     * Add chart (SVG format) and the corresponding picture.
     *
     * @param chartSvg
     * @param chartPictureInfo
     * @param chartMetadata
     * @return true if the chart was added
     */
    public boolean addChart(String chartSvg, byte[] chartPictureInfo, byte[] chartMetadata);

    /**
     * Should all layers to be exported?
     */
    public boolean isExportAllLayers();

    /**
     * Pass the exportable item of this table.
     */
    public ISpssExportable getExportableItem();

    /**
     * Pass the underlying export parameters.
     */
    public ExportCopyParams getExportCopyParams(JFrame recentFrame);

    /**
     * Add a graphboard chart (SVG format).
     *
     * @param specification
     * @param chartWallpaper
     * @param chartSvg
     * @return true if the chart was added
     */
    public boolean addGraphboardChart(VisualizationSpecification specification, byte [] chartWallpaper, String chartSvg);

    /**
     * Present a dialogue box for the user to select or create a new graphboard template.
     *
     * @param applicationID
     * @param tableSource
     * @param chartSVG
     * @param ltEdInfo
     */
    public void createTableToGraphboardTemplateChooser(JFrame applicationID, TableToGraphboardSource tableSource,
                                                       byte[] chartSVG, LtEditorInfo ltEdInfo);

    /**
     * get procedure name
     * @return procedure name string
     */
    public String getProcedureName();

    /**
     * convert actual to visible breakpoints and keep-together spans
     */
    public void convertActual2Visible();

    /**
     * Repaint the Pivot Table Object
     */
    public void refreshDisplay();

    /**
     *  For session to reset the look
     * @return The forced L&F for this application.
     */
    public LookAndFeel getLookAndFeel();


    /**
     * getter for light pivot table object
     * @return LightPivotTable object
     */
    public LightPivotTable getLightPivotTable();

    /**
     * Return Accessible Context for the Table Viewer Item.
     * @return Accessible Context
     */
    public AccessibleContext getAccessibleContext();
}
