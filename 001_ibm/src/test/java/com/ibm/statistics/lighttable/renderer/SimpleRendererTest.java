package com.ibm.statistics.lighttable.renderer;

import static com.ibm.statistics.lighttable.SampleTables.ink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.SampleTables;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class SimpleRendererTest {

	private static BufferedImage render(LightPivotTable table) {
		Dimension size = table.getTableSize();
		BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, size.width, size.height);
		new SimpleRenderer(table).render(g);
		g.dispose();
		return image;
	}

	@Test
	public void rendersTitleLabelsCellsAndFootnoteMarker() {
		LightPivotTable table = SampleTables.wrap(SampleTables.build());
		BufferedImage plain = render(table);
		int plainSouthCount = ink(plain, table.getCellRect(5, 2));
		assertEquals(0, table.getFootnoteRowCount());

		// 2021 holds the same South/Count value, with footnote a
		assertTrue(table.setCurrentLayerIndex(1));
		BufferedImage image = render(table);
		assertTrue("title", ink(image, table.getTitleCellBounds()) > 0);
		assertTrue("column label", ink(image, table.getCellRect(3, 2)) > 0);
		assertTrue("row label", ink(image, table.getCellRect(4, 1)) > 0);
		for (int row = 4; row <= 5; row++) {
			for (int col = 2; col <= 3; col++) {
				assertTrue("cell " + row + "," + col, ink(image, table.getCellRect(row, col)) > 0);
			}
		}
		assertEquals("200", table.getCell(5, 2).getCellText());
		assertTrue("marker", ink(image, table.getCellRect(5, 2)) > plainSouthCount);
		assertEquals(1, table.getFootnoteRowCount());
		assertTrue("footnote", ink(image, table.getFooterBounds()) > 0);
	}
}
