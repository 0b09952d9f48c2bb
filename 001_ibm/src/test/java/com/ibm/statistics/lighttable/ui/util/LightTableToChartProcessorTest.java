/*
 * Drives the table editor's chart actions against a sample table and checks what reaches the
 * viewer listener. Each test opens an LtEditorFrame over the wrapped sample table with a
 * ChartListener installed, selects a block of data cells through the selection manager, then fires
 * an action. The listener records what the action hands over: the description, the compressed
 * visualization spec and the data bytes, or the source and data for the template chooser. The spec
 * bytes are uncompressed and parsed into a VisualizationSpecification. The data bytes are read
 * back through VizDataProcessor so the test can check the values. The frame is kept in mFrame so
 * the @After method can dispose it.
 */
package com.ibm.statistics.lighttable.ui.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.SampleTables;
import com.ibm.statistics.lighttable.ui.LtEditorFrame;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.ViewerItemAdapter;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CreateAreaAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CreateBarAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CreateDotAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CreateLineAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CreatePieAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.GraphboardTemplateChooserAction;
import com.spss.charteditor.util.TrinityUtil;
import com.spss.vis.model.data.source.VariableType;
import com.spss.vis.specification.GraphSpecification;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.data.SourceVariableSpecification;
import com.spss.vis.specification.element.ElementSpecification;
import com.spss.vis.specification.format.FormatSpecification;
import com.spss.vizimager.VizDataProcessor;
import com.spss.vizimager.VizDataSource;

/**
 * Create Graph in the table editor: the chart actions hand the compressed specification and data
 * built from the table to the viewer listener's addChart.
 */
public class LightTableToChartProcessorTest {

	/**
	 * Set by openEditor and disposed after each test; it stays null if a test fails before the
	 * editor opens, which close checks for.
	 */
	private LtEditorFrame mFrame;

	/** What the viewer listener received. */
	private static class ChartListener extends ViewerItemAdapter {
		/**
		 * Each field holds the last value passed in, so a test that fires several actions reads
		 * the most recent one; createTableToGraphboardTemplateChooser leaves description and viz
		 * as they were.
		 */
		String description;
		byte[] viz;
		byte[] data;
		TableToGraphboardSource source;

		@Override
		public void createTableToGraphboardTemplateChooser(JFrame parent, TableToGraphboardSource source, byte[] data, LtEditorInfo info) {
			this.source = source;
			this.data = data;
		}

		/**
		 * Always returns true after recording its three arguments.
		 */
		@Override
		public boolean addChart(String description, byte[] viz, byte[] data) {
			this.description = description;
			this.viz = viz;
			this.data = data;
			return true;
		}
	}

	/**
	 * The table is marked as in editing and the listener is registered on the info before the
	 * frame is constructed; the frame is kept for disposal after the test.
	 */
	private LtEditorInfo openEditor(ChartListener listener) {
		LightPivotTable table = SampleTables.wrap(SampleTables.build());
		LtEditorInfo info = new LtEditorInfo("en");
		info.setLightPivotTable(table);
		table.setInEditing(true);
		info.setViewerItemListener(listener);
		mFrame = new LtEditorFrame(null, table, "Sales", info);
		return info;
	}

	@After
	public void close() {
		if (mFrame != null) {
			mFrame.dispose();
		}
	}

	/** Selects both data columns of the first data rows, the way a drag over them does. */
	private void selectDataCells(LtEditorInfo info, int rows) {
		LightPivotTable table = info.getLightPivotTable();
		Dimension corner = table.getCornerCellDimensions();
		// The first data row comes after the title row if shown, any layer label rows and the
		// corner's height, e.g. a shown title, no layer labels and a corner two rows high give row
		// 3.
		int firstRow = (table.isTitleShowing() ? 1 : 0) + (table.isLayerLabelShowing() ? table.getlayerLabelRowCount() : 0) + corner.height;
		// The union of the top-left and bottom-right cell rectangles spans the whole block, e.g.
		// rows 2 from row 3 covers rows 3 and 4 in the two columns right of the corner; rows 1
		// keeps both rectangles in one row.
		info.getSelectionMgr().select(table.getCellRect(firstRow, corner.width).union(table.getCellRect(firstRow + rows - 1, corner.width + 1)), false);
	}

	/**
	 * Uncompresses the viz bytes from addChart and parses them; try-with-resources closes the
	 * uncompressed stream even when parsing throws.
	 */
	private static VisualizationSpecification spec(byte[] viz) throws Exception {
		try (InputStream in = VizDataProcessor.uncompress(viz)) {
			return new VisualizationSpecification(in);
		}
	}

	@Test
	public void createBarChartFromSelectedCells() throws Exception {
		ChartListener listener = new ChartListener();
		LtEditorInfo info = openEditor(listener);
		selectDataCells(info, 2);

		new CreateBarAction(info).actionPerformed(new ActionEvent(mFrame, ActionEvent.ACTION_PERFORMED, "CreateBar"));

		assertNotNull(listener.viz);
		assertEquals(LtResUtil.getString("TableToChartDescriptionBar"), listener.description);
		VisualizationSpecification spec = spec(listener.viz);
		ElementSpecification[] elements = spec.findDescendantsOfType(ElementSpecification.class);
		assertEquals(1, elements.length);
		assertEquals("interval", elements[0].getTagName());
		assertTrue(elements[0].getAttribute("position").contains("cell"));
		// The category variables are looked up in the spec by ID; each carries a display format
		// that maps a category index to its label.
		SourceVariableSpecification rows = (SourceVariableSpecification) spec.getSpecification("dimension0categories");
		SourceVariableSpecification columns = (SourceVariableSpecification) spec.getSpecification("dimension1categories");
		assertEquals("chartData", rows.getSource());
		FormatSpecification rowLabels = rows.getDisplayFormatChild();
		assertTrue(rowLabels.relabel("0").endsWith("North"));
		assertTrue(rowLabels.relabel("1").endsWith("South"));
		assertTrue(columns.getDisplayFormatChild().relabel("1").endsWith("Share"));

		// readStreamData returns the payload's data sources; the first has the ID chartData that
		// the spec's variables name as their source.
		List<VizDataSource> sources = new VizDataProcessor().readStreamData(ByteBuffer.wrap(listener.data));
		assertEquals("chartData", sources.get(0).getID());
		// Values run column by column: 120 and 200 are North and South in the first column, 37.5
		// and 62.5 their Share values.
		assertArrayEquals(new double[] { 120, 200, 37.5, 62.5 }, sources.get(0).getColumn("cell"), 1e-9);
	}

	@Test
	public void pieLineDotAndAreaChartsTakeTheirOwnForms() throws Exception {
		// Each action replaces the listener's viz, so each spec is read right after its own
		// action; the same two-row selection serves all four charts.
		ChartListener listener = new ChartListener();
		LtEditorInfo info = openEditor(listener);
		selectDataCells(info, 2);

		new CreatePieAction(info).actionPerformed(new ActionEvent(mFrame, ActionEvent.ACTION_PERFORMED, "CreatePie"));
		VisualizationSpecification pie = spec(listener.viz);
		ElementSpecification slices = pie.findDescendantsOfType(ElementSpecification.class)[0];
		assertEquals("interval", slices.getTagName());
		// The pie has no element type of its own: it is stacked intervals summarised as
		// percentages, drawn in polar.theta coordinates.
		assertEquals("true", slices.getAttribute("stack"));
		assertEquals("percent", slices.getAttribute("summary"));
		assertEquals("polar.theta", pie.findDescendantsOfType(GraphSpecification.class)[0].getChildByTag("coordinates").getAttribute("type"));
		assertNotNull(TrinityUtil.getLengendContainer(pie));

		new CreateLineAction(info).actionPerformed(new ActionEvent(mFrame, ActionEvent.ACTION_PERFORMED, "CreateLine"));
		ElementSpecification line = spec(listener.viz).findDescendantsOfType(ElementSpecification.class)[0];
		assertEquals("line", line.getTagName());
		// two categories: the columns form the axis, the rows the colour of the lines
		assertEquals("dimension1categories*cell", line.getAttribute("position"));
		assertEquals("wings", line.getAttribute("missing"));

		new CreateDotAction(info).actionPerformed(new ActionEvent(mFrame, ActionEvent.ACTION_PERFORMED, "CreateDot"));
		ElementSpecification dots = spec(listener.viz).findDescendantsOfType(ElementSpecification.class)[0];
		assertEquals("point", dots.getTagName());
		assertEquals("dimension1categories*cell", dots.getAttribute("position"));

		// two categories: the areas stack the rows' shares of each column
		new CreateAreaAction(info).actionPerformed(new ActionEvent(mFrame, ActionEvent.ACTION_PERFORMED, "CreateArea"));
		ElementSpecification area = spec(listener.viz).findDescendantsOfType(ElementSpecification.class)[0];
		assertEquals("area", area.getTagName());
		assertEquals("true", area.getAttribute("stack"));
		assertEquals("percent", area.getAttribute("summary"));
	}

	@Test
	public void graphboardChooserGetsTheTableData() throws Exception {
		ChartListener listener = new ChartListener();
		LtEditorInfo info = openEditor(listener);
		selectDataCells(info, 1);

		new GraphboardTemplateChooserAction(info).actionPerformed(new ActionEvent(mFrame, ActionEvent.ACTION_PERFORMED, "GraphboardTemplateChooser"));

		// The template chooser receives a described source and the raw data bytes rather than a
		// spec; addChart is not called here.
		assertNotNull(listener.source);
		assertEquals("chartData", listener.source.getID());
		// one selected row: its two columns are the only category
		assertArrayEquals(new String[] { "cell", "dimension0categories" }, listener.source.getVariables());
		assertArrayEquals(new VariableType[] { VariableType.NUMBER, VariableType.SET }, listener.source.getType());
		assertTrue(listener.source.getOutputFormats()[0].relabel("1").endsWith("Share"));
		VizDataSource data = new VizDataProcessor().readStreamData(ByteBuffer.wrap(listener.data)).get(0);
		// Category codes 0 and 1 are compared exactly; 120 and 37.5 are the first row's two
		// columns, the first and third values of the two-row bar data.
		assertArrayEquals(new double[] { 0, 1 }, data.getColumn("dimension0categories"), 0);
		assertArrayEquals(new double[] { 120, 37.5 }, data.getColumn("cell"), 1e-9);
	}
}
