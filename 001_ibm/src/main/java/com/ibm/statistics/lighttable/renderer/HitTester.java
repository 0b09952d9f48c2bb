/*
 * Maps points and rectangles in table coordinates to cell coordinates, and detects points near
 * column edges. Each lookup starts at the origin of the table's bounding rectangle and walks the
 * running sums of the measurer's column widths and row heights. getCellRange clips the rectangle
 * to the table and resolves both of its corners through getCellLocation.
 */
package com.ibm.statistics.lighttable.renderer;

import com.ibm.statistics.lighttable.LightPivotTable;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Provides logical hit testing for UI tasks
 * 
 */
public class HitTester {

	/**
	 * Pixel distance on either side of a column's right edge that still counts as being on that
	 * border.
	 */
	private static final int TOLERANCE = 3;

	private LightPivotTable table;

	static String copyright() {
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

	public HitTester(LightPivotTable p_table) {
		table = p_table;
	}

	/**
	 * Returns cell position for point relative to table.
	 */
	public Point getCellLocation(Point point) {
		Rectangle boundingRect = table.getTableBoundingRect();
		if (!boundingRect.contains(point)) {
			return null; // puncture check
		}
		int row = -1;
		int col = -1;

		int currentX = boundingRect.x;
		int currentY = boundingRect.y;

		int[] cw = table.getTableMeasurer().getColumnWidths();
		int[] rh = table.getTableMeasurer().getRowHeights();

		// horizontal adjust
		for (int i = 0; i < cw.length; i++) {
			currentX += cw[i];
			// Column i covers the span from the previous sum up to currentX. With origin 0, widths
			// {50,30} and point.x 60, the sum is 50 (no match), then 80, so col is 1.
			if (point.x < currentX) {
				col = i;
				break;
			}
		}
		// vertical adjust
		for (int i = 0; i < rh.length; i++) {
			currentY += rh[i];
			if (point.y < currentY) {
				row = i;
				break;
			}
		}

		// x holds the column and y holds the row; either stays -1 when the point lies past the
		// measured sizes.
		return new Point(col, row);

	}

	/**
	 * Returns a cell range for points rectangle relative to table
	 */
	public Rectangle getCellRange(Rectangle rect) {
		Rectangle boundingRect = table.getTableBoundingRect();

		if (!boundingRect.intersects(rect)) {
			return null; // puncture check
		}

		Point tableOffset = table.getOuterOffsets();

		// for both points we should snap values to boundaries

		Rectangle effectiveRect = rect.intersection(boundingRect);

		Point pmin = effectiveRect.getLocation();
		pmin.x = Math.max(pmin.x, tableOffset.x);
		pmin.y = Math.max(pmin.y, tableOffset.y);
		// The minimum corner is first raised to at least the outer offsets.
		Point min = getCellLocation(pmin);

		Point pmax = new Point((int) effectiveRect.getMaxX(), (int) effectiveRect
				.getMaxY());
		pmax.x = Math.min(pmax.x, boundingRect.width - tableOffset.x);
		pmax.y = Math.min(pmax.y, boundingRect.height - tableOffset.y);
		Point max = getCellLocation(pmax);

		// Sizes count cells inclusively: columns 2 to 4 give a width of 3.
		return new Rectangle(
				min.x,
				min.y,
				max.x - min.x + 1,
				max.y - min.y + 1
				);
	}

	/**
	 * Tests for column border
	 */
	public boolean onColumnBorder(Point point) {
		boolean onBorder = false;
		Rectangle boundingRect = table.getTableBoundingRect();
		if (!boundingRect.contains(point)) {
			return onBorder; // puncture check
		}

		Rectangle cornerRect = table.getCornerBounds();

		int currentX = boundingRect.x;
		int[] cw = table.getTableMeasurer().getColumnWidths();

		for (int element : cw) {
			currentX += element;
			// Only points at or below the top of the corner area count.
			if (point.y >= cornerRect.y
					&& Math.abs(point.x - currentX) <= TOLERANCE) {
				onBorder = true;
				break;
			}
		}

		return onBorder;
	}

}
