package com.ibm.statistics.lighttable.renderer;

import static com.ibm.statistics.lighttable.SampleTables.ink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.SampleTables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterJob;

import org.junit.Test;

import sun.print.ProxyGraphics2D;

public class LtPrintRendererTest {

	/**
	 * Prints one page as a printer does: the page's part of the table moved to the page origin,
	 * through the printing graphics a print job hands to its pages.
	 */
	private static BufferedImage printPage(LightPivotTable table, Rectangle page) {
		BufferedImage image = new BufferedImage(page.width, page.height, BufferedImage.TYPE_INT_RGB);
		// The renderer gets the kind of graphics a print job hands to its pages, while the pixels
		// still land in the image.
		Graphics2D g = new ProxyGraphics2D(image.createGraphics(), PrinterJob.getPrinterJob());
		g.setColor(Color.white);
		g.fillRect(0, 0, page.width, page.height);
		// After the translate, the page's top left is the image origin. The renderer still
		// receives the page rectangle in table coordinates.
		g.translate(-page.x, -page.y);
		new LtPrintRenderer(table, page.width).render(g, page);
		g.dispose();
		return image;
	}

	/**
	 * Moves a table rectangle into page coordinates, matching the translate in printPage.
	 */
	private static Rectangle onPage(Rectangle cell, Rectangle page) {
		return new Rectangle(cell.x - page.x, cell.y - page.y, cell.width, cell.height);
	}

	@Test
	public void printsPageByPage() {
		LightPivotTable table = SampleTables.wrap(SampleTables.build());

		// page 1 ends after the column labels, page 2 holds the data rows
		Rectangle bounds = table.getTableBoundingRect();
		Rectangle labels = table.getCellRect(3, 2);
		// The split is the bottom edge of the column-label row, so page 2 starts exactly at the
		// data rows.
		int split = labels.y + labels.height;
		// Five pixels past the table's right and bottom edges keep the last column and row from
		// being clipped.
		Rectangle page1 = new Rectangle(0, 0, bounds.x + bounds.width + 5, split);
		Rectangle page2 = new Rectangle(0, split, page1.width, bounds.y + bounds.height + 5 - split);

		BufferedImage first = printPage(table, page1);
		assertTrue(ink(first, onPage(table.getTitleCellBounds(), page1)) > 0);
		assertTrue(ink(first, onPage(labels, page1)) > 0);

		BufferedImage second = printPage(table, page2);
		assertTrue(ink(second, onPage(table.getCellRect(4, 2), page2)) > 0);
		assertTrue(ink(second, onPage(table.getCellRect(5, 3), page2)) > 0);
		// nothing of page 1 is printed again on page 2
		Rectangle above = new Rectangle(0, 0, page2.width, 3);
		assertEquals(0, ink(second, above));
	}
}
