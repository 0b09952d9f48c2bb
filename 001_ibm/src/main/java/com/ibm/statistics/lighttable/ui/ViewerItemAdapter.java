/*
 * Implements ITableViewerItemListener with no behavior: every void method has an empty body. Every
 * query returns null or false, except the cached-status map and the look and feel. A subclass can
 * override only the methods it needs. Callers must handle the null results, since the table,
 * procedure name, breakpoint sets and keep-together maps all come back null here.
 */
package com.ibm.statistics.lighttable.ui;

import com.ibm.statistics.lighttable.IPvtPivotTable;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.util.TableToGraphboardSource;
import com.spss.shared.export.ExportCopyParams;
import com.spss.shared.export.ISpssExportable;
import com.spss.vis.specification.VisualizationSpecification;

import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.accessibility.AccessibleContext;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ViewerItemAdapter implements ITableViewerItemListener {

	/**
	 * Starts empty and nothing in this class adds to it; LinkedHashMap keeps entries in insertion
	 * order.
	 */
	private Map<String, String> mDimCatMap = new LinkedHashMap<String, String>();

	@Override
	public void refreshDisplay() {
	}

	@Override
	public void ActivateTable() {
	}

	@Override
	public void DeactivateTable() {
	}

	@Override
	public void SaveImage(String format) {
	}

	@Override
	public IPvtPivotTable getPivotTable() {
		// No table is attached, so both table getters return null.
		return null;
	}

	@Override
	public LightPivotTable getLightPivotTable() {
		return null;
	}

	@Override
	public void setDisplayBreakpoint(boolean displayBreakpoints) {
	}

	@Override
	public boolean isDisplayBreakpoint() {
		return false;
	}

	@Override
	public void clearBreakHereKeepTogether() {
	}

	@Override
	public void clearVisibleBreakpoints() {
	}

	@Override
	public void clearActualBreakpoints() {
	}

	@Override
	public void addBreakpoint(int index, boolean isRow) {
	}

	@Override
	public void removeBreakpoint(int index, boolean isRow) {
	}

	@Override
	public void putKeepTogether(int start, int length, boolean isRow) {
	}

	@Override
	public void removeKeepTogether(int start, boolean isRow) {
	}

	@Override
	public void setSelectedCells(ArrayList<ArrayList<Rectangle2D>> areas) {
	}

	@Override
	public Map<String, String> getPivotCachedStatus() {
		// Returns the field itself rather than a copy, so entries a caller adds are seen by later
		// calls.
		return this.mDimCatMap;
	}

	@Override
	public void executeSyntaxForNextDataset(StringBuffer buf) {
	}

	@Override
	public void convertActual2Visible() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public String getProcedureName() {
		return null;
	}

	/**
	 * Null rather than an empty set, so callers that iterate must check first.
	 */
	@Override
	public Set<Integer> getVisibleBreakpointIndexSet(boolean isRow) {
		return null;
	}

	@Override
	public Set<Integer> getActualBreakpointIndexSet(boolean isRow) {
		return null;
	}

	/**
	 * The keep-together maps also come back null, not empty.
	 */
	@Override
	public Map<Integer, Integer> getVisibleTogetherMap(boolean isRow) {
		return null;
	}

	@Override
	public Map<Integer, Integer> getActualTogetherMap(boolean isRow) {
		return null;
	}

	@Override
	public Map<Integer, Point> getTogetherStartPointMap(boolean isRow) {
		return null;
	}

	@Override
	public boolean addChart(String description, byte[] specification,
			byte[] data) {
		// False reports that no chart was added.
		return false;
	}

	@Override
	public boolean isExportAllLayers() {
		return false;
	}

	@Override
	public ISpssExportable getExportableItem() {
	    return null;
	}


    @Override
    public ExportCopyParams getExportCopyParams( JFrame frame ) {
        return null;
    }

    @Override
	public LookAndFeel getLookAndFeel() {
		// Returns whatever look and feel Swing currently has installed, the only query here with a
		// real value.
		return UIManager.getLookAndFeel();
	}

	@Override
	public String getTableTabDelimitedText() {
		return null;
	}

	@Override
	public boolean addGraphboardChart(VisualizationSpecification spec,
			byte[] chartTemplate, String sCaption) {
		// False reports that no chart was added.
		return false;
	}

	@Override
	public void createTableToGraphboardTemplateChooser(JFrame parent,
			TableToGraphboardSource source, byte[] chartTemplate, LtEditorInfo info ) {
	}

	@Override
	public AccessibleContext getAccessibleContext() {
		// Null means this adapter supplies no accessibility information.
		return null;
	}

}
