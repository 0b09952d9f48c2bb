package com.ibm.statistics.webreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.SampleTables;
import com.ibm.statistics.lighttable.table2d.PivotTableJson;
import com.spss.bagpipe.factory.PivotTable;
import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.data.SourceVariableSpecification;
import com.spss.vis.specification.element.ElementSpecification;

/**
 * The web report's chart from a table: an image, and the chart specification (given to the page
 * as JSON) carrying the table's categories and values.
 */
public class TableToChartConverterTest {

	/** The table as the web report holds it: posted in serialized form, then built for the page. */
	private static LightPivotTable webTable() {
		// The table is serialized and read back to a handle, as the page posts it, before being
		// built.
		long handle = PivotTable.DeSerialize(new PivotTableJson(SampleTables.build()).Serialize(1L));
		return TableInteractiveHelper.buildTable(handle, 7L);
	}

	/** The rows of the specification's embedded data ("value;row;column"). */
	private static List<String> dataRows(VisualizationSpecification spec) {
		List<String> rows = new ArrayList<String>();
		// Only "row" children carry data. Other children of the embedded source are skipped.
		for (AbstractSpecification row : spec.getChildByTag("embeddedSource").getChildren()) {
			if ("row".equals(row.getTagName())) {
				rows.add(row.getText());
			}
		}
		return rows;
	}

	@Test
	public void barChartFromTable() {
		TableToChartConverter converter = TableToChartConverter.getTableToChartConverter();
		BufferedImage image = converter.execute(webTable(), "en", "CreateBar");

		assertNotNull(image);
		// With no range given, the image is 625 by 500.
		assertEquals(625, image.getWidth());
		assertEquals(500, image.getHeight());
		VisualizationSpecification spec = converter.getVisSpec();
		ElementSpecification element = spec.findDescendantsOfType(ElementSpecification.class)[0];
		assertEquals("interval", element.getTagName());
		// Rows, cells, then columns, matching the order of each data row's fields.
		assertEquals("dimension0categories*cell*dimension1categories", element.getAttribute("position"));
		SourceVariableSpecification rows = (SourceVariableSpecification) spec.getSpecification("dimension0categories");
		assertTrue(rows.getDisplayFormatChild().relabel("1").endsWith("South"));
		// Each row is value;row;column, with the row index varying first: 120 and 200 in column 0,
		// then 37.5 and 62.5 in column 1.
		assertEquals("[120;0;0, 200;1;0, 37.5;0;1, 62.5;1;1]", dataRows(spec).toString());
	}

	@Test
	public void selectedRangeLimitsTheChart() {
		TableToChartConverter converter = TableToChartConverter.getTableToChartConverter();
		// the first data row only: its two columns become the categories of a one-category line
		BufferedImage image = converter.execute(webTable(), "en", "CreateLine", 0, 0, 0, 1);

		assertNotNull(image);
		VisualizationSpecification spec = converter.getVisSpec();
		assertEquals("line", spec.findDescendantsOfType(ElementSpecification.class)[0].getTagName());
		// With a single row, the row field drops out and each data row is value;column.
		assertEquals("[120;0, 37.5;1]", dataRows(spec).toString());
		SourceVariableSpecification categories = (SourceVariableSpecification) spec.getSpecification("dimension0categories");
		assertTrue(categories.getDisplayFormatChild().relabel("1").endsWith("Share"));
	}
}
