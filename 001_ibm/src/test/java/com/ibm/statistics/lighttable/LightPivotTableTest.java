/*
 * Checks LightPivotTable as wrapped by SampleTables over a sample PivotTable2d: switching between
 * layers, looking up cells by row and column or by Point, saving a table look to a file and
 * applying it back, formatting corner text with the table's locale, and showing value labels for
 * numeric categories. Each test builds its own PivotTable2d through SampleTables.build before
 * wrapping it. The first test also checks that CommonState's state callback is a StateJsonCallback
 * once a table is wrapped.
 */
package com.ibm.statistics.lighttable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.statistics.lighttable.table2d.PivotTable2d;
import com.ibm.statistics.lighttable.table2d.StateJsonCallback;
import com.ibm.statistics.lighttable.table2d.cellData.NumericDataText;
import com.ibm.statistics.lighttable.table2d.cellData.NumericText;
import com.ibm.statistics.lighttable.util.LtFormatSettings;
import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.shared.core_tools.format.CommonState;
import com.spss.shared.export.table_look.TableProperties;

import java.awt.Point;
import java.io.File;
import java.util.Locale;

import org.junit.Test;

public class LightPivotTableTest {

	@Test
	public void switchingLayersShowsEachLayersValues() {
		LightPivotTable table = SampleTables.wrap(SampleTables.build());
		// the table2d path answers CommonState itself
		assertTrue(CommonState.getStateCallback() instanceof StateJsonCallback);
		assertEquals(2, table.getLayerCount());
		assertEquals(0, table.getCurrentLayerIndex());
		assertEquals("Year: 2020", table.getCurrentLayerText());
		// getCell takes row then column. Cells (4, 2) and (5, 3) hold values that differ between
		// the two layers, so their texts show which layer is current.
		assertEquals("120", table.getCell(4, 2).getCellText());
		assertEquals("62.5%", table.getCell(5, 3).getCellText());

		// A valid index returns true. Re-reading the same cells afterwards shows they follow the
		// newly selected layer.
		assertTrue(table.setCurrentLayerIndex(1));
		assertEquals("Year: 2021", table.getCurrentLayerText());
		assertEquals("150", table.getCell(4, 2).getCellText());
		assertEquals("57.1%", table.getCell(5, 3).getCellText());

		// no third layer: the table stays on the second
		assertFalse(table.setCurrentLayerIndex(2));
		assertEquals(1, table.getCurrentLayerIndex());
		assertEquals("150", table.getCell(4, 2).getCellText());
	}

	@Test
	public void nonNullCellTakesRowThenColumn() {
		LightPivotTable table = SampleTables.wrap(SampleTables.build());
		assertEquals("62.5%", table.getNonNullCell(5, 3).getCellText());
		// A Point keeps the column in x and the row in y, so Point(3, 5) names the same cell as
		// getNonNullCell(5, 3).
		assertEquals("62.5%", table.getNonNullCell(new Point(3, 5)).getCellText());
	}

	@Test
	public void decimalAlignmentSurvivesASavedLook() throws Exception {
		LightPivotTable table = SampleTables.wrap(SampleTables.build());
		// The value is flushed into the look and saved, then reset to 0 before the look is applied
		// again. The final assertion can only pass if 61453 came back from the saved file.
		table.getDataFormat().setHorizontalAlignment(61453);
		TableProperties look = new TableProperties();
		new TableLookApplicator().flushToTableProperties(table, look);
		// deleteOnExit removes the saved .stt look once the run ends.
		File file = File.createTempFile("look", ".stt");
		file.deleteOnExit();
		look.save(file);

		table.getDataFormat().setHorizontalAlignment(0);
		table.applyTableLook(new TableProperties(file), table.isShowGridlines());
		assertEquals(61453, table.getDataFormat().getHorizontalAlignment());
	}

	@Test
	public void cornerTextTakesTheTablesFormatSettings() {
		PivotTable2d pt = SampleTables.build();
		LtFormatSettings settings = new LtFormatSettings();
		settings.setLocale(Locale.GERMANY);
		// The settings are given to the table before the corner text is added and before wrapping.
		// With Locale.GERMANY the decimal separator is a comma, so the F8.1 value 1.5 shows as
		// "1,5".
		pt.setFormatSettings(settings);
		pt.addCornerText(new NumericText(1.5, new SPSS_Format(FormatType.F, (short) 8, (byte) 1)));
		LightPivotTable table = SampleTables.wrap(pt);
		assertEquals("1,5", table.getCurrentLayer().getCornerCell().getCornerCellData()[0][0].getCellText());
	}

	@Test
	public void valueLabelOfANumericCategoryIsShown() {
		PivotTable2d pt = SampleTables.build();
		// A numeric category with value 3 and label West is added to the first row dimension,
		// after North and South. It shows in the label column at row 6, below the data rows 4 and
		// 5 used in the first test.
		NumericDataText west = new NumericDataText("region", 3, (byte) 0);
		west.setLabel("West");
		pt.getRowDimension(0).addChild(west);
		LightPivotTable table = SampleTables.wrap(pt);
		assertEquals("West", table.getCell(6, 1).getCellText());
		// After value mode 1 is set, a fresh wrap of the same PivotTable2d shows the category's
		// value, 3, instead of its label.
		pt.setValueMode(1);
		assertEquals("3", SampleTables.wrap(pt).getCell(6, 1).getCellText());
	}
}
