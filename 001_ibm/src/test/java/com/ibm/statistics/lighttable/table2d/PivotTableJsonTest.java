/*
 * Checks that PivotTableJson.AppendCategory adds a category to the column dimension for axis 1 and
 * to the row dimension for axis 2. The other dimensions keep their counts.
 */
package com.ibm.statistics.lighttable.table2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.statistics.lighttable.SampleTables;

import org.junit.Test;

public class PivotTableJsonTest {

	@Test
	public void appendCategoryTakesAxisOneAsColumnsAndTwoAsRows() {
		PivotTable2d pt = SampleTables.build();
		PivotTableJson json = new PivotTableJson(pt);
		// The columns go from two to three, with Total last, while the rows stay at two.
		json.AppendCategory(1L, 1, 0, 7, "Total", 0, 0);
		assertEquals(3, pt.getColumnDimension(0).getNumKids());
		assertEquals("Total", pt.getColumnDimension(0).getChild(2).getText().asString());
		assertEquals(2, pt.getRowDimension(0).getNumKids());

		json.AppendCategory(1L, 2, 0, 8, "West", 0, 0);
		assertEquals(3, pt.getRowDimension(0).getNumKids());
		assertEquals("West", pt.getRowDimension(0).getChild(2).getText().asString());
		assertEquals(2, pt.getLayerDimension(0).getNumKids());
	}
}
