/*
 * Checks that the table's hit tester maps a point to the cell under it, returning a Point with the
 * column in x and the row in y. A point outside the table maps to null.
 */
package com.ibm.statistics.lighttable.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.SampleTables;

import java.awt.Point;
import java.awt.Rectangle;

import org.junit.Test;

public class HitTesterTest {

	@Test
	public void findsTheCellUnderAPoint() {
		LightPivotTable table = SampleTables.wrap(SampleTables.build());
		HitTester hitTester = table.getHitTester();

		// Row 5, column 3 is South/Share in the first layer, whose 62.5 shows as 62.5%.
		Rectangle share = table.getCellRect(5, 3);
		Point location = hitTester.getCellLocation(new Point((int) share.getCenterX(), (int) share.getCenterY()));
		assertEquals(new Point(3, 5), location);
		assertEquals("62.5%", table.getCell(location.y, location.x).getCellText());

		Rectangle north = table.getCellRect(4, 1);
		location = hitTester.getCellLocation(new Point(north.x + 1, north.y + 1));
		assertEquals("North", table.getCell(location.y, location.x).getCellText());

		Rectangle bounds = table.getTableBoundingRect();
		assertNull(hitTester.getCellLocation(new Point(bounds.x + bounds.width + 5, bounds.y)));
	}
}
