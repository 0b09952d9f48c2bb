package com.ibm.statistics.lighttable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.statistics.lighttable.table2d.StateJsonCallback;
import com.spss.shared.core_tools.format.CommonState;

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
		assertEquals("120", table.getCell(4, 2).getCellText());
		assertEquals("62.5%", table.getCell(5, 3).getCellText());

		assertTrue(table.setCurrentLayerIndex(1));
		assertEquals("Year: 2021", table.getCurrentLayerText());
		assertEquals("150", table.getCell(4, 2).getCellText());
		assertEquals("57.1%", table.getCell(5, 3).getCellText());

		// no third layer: the table stays on the second
		assertFalse(table.setCurrentLayerIndex(2));
		assertEquals(1, table.getCurrentLayerIndex());
		assertEquals("150", table.getCell(4, 2).getCellText());
	}
}
