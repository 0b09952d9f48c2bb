/*
 * Draws the sample table with SimpleRenderer into white images, then counts dark pixels to check
 * that the title, labels, data cells, footnote marker and footnote all show. It also checks that
 * wrapped text skips an empty line. The footnote check compares the same South/Count cell in two
 * layers with equal values, so any extra ink can only come from the marker.
 */
package com.ibm.statistics.lighttable.renderer;

import static com.ibm.statistics.lighttable.SampleTables.ink;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.SampleTables;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;

import org.junit.Test;

public class SimpleRendererTest {

	/**
	 * The image is the table's own size on a white background, so every dark pixel comes from the
	 * renderer.
	 */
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

	/**
	 * Draws the text in black 12-point sans serif into a fixed 120 by 60 box at the top left and
	 * returns every pixel, so two texts can be compared pixel by pixel.
	 */
	private static int[] wrapped(SimpleRenderer renderer, String text) {
		BufferedImage image = new BufferedImage(120, 60, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 120, 60);
		g.setColor(Color.black);
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
		renderer.drawWrappedText(g, text, 0, new Rectangle(0, 0, 120, 60), 0, 0, SwingConstants.LEFT,
				SwingConstants.TOP, false);
		g.dispose();
		return image.getRGB(0, 0, 120, 60, null, 0, 120);
	}

	@Test
	public void rendersTitleLabelsCellsAndFootnoteMarker() {
		LightPivotTable table = SampleTables.wrap(SampleTables.build());
		BufferedImage plain = render(table);
		// Baseline ink of South/Count on the first layer, which has no footnote.
		int plainSouthCount = ink(plain, table.getCellRect(5, 2));
		assertEquals(0, table.getFootnoteRowCount());

		// 2021 holds the same South/Count value, with footnote a
		assertTrue(table.setCurrentLayerIndex(1));
		BufferedImage image = render(table);
		assertTrue("title", ink(image, table.getTitleCellBounds()) > 0);
		assertTrue("column label", ink(image, table.getCellRect(3, 2)) > 0);
		assertTrue("row label", ink(image, table.getCellRect(4, 1)) > 0);
		// Rows 4 and 5 with columns 2 and 3 are the four data cells.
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

	@Test
	public void wrappedTextDrawsTheLineAfterAnEmptyLine() {
		SimpleRenderer renderer = new SimpleRenderer(SampleTables.wrap(SampleTables.build()));
		// the empty line is skipped, so the text draws as without it
		assertArrayEquals(wrapped(renderer, "North\nSouth"), wrapped(renderer, "North\n\nSouth"));
	}
}
