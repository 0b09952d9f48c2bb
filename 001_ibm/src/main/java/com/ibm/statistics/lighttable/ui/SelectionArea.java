/*
 * Holds one selection region: a bounding rectangle, the cell locations it covers and a secondary
 * flag. The two-argument constructor leaves the flag false. Both constructors store the given list
 * and rectangle references themselves.
 */
package com.ibm.statistics.lighttable.ui;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

public class SelectionArea {
	private Rectangle rect;
	private boolean isSecondary;
	private ArrayList<Point> cellLocs;

	public SelectionArea(ArrayList<Point> cellLocs, Rectangle rect) {
		this.isSecondary = false;
		this.rect = rect;
		this.cellLocs = cellLocs;
	}

	public SelectionArea(ArrayList<Point> cellLocs, Rectangle rect, boolean isSecondary) {
		this(cellLocs, rect);
		this.isSecondary = isSecondary;
	}

	public Rectangle getRect() {
		return this.rect;
	}

	public void setRect(Rectangle rect) {
		this.rect = rect;
	}

	public boolean isSecondary() {
		return this.isSecondary;
	}

	public void setSecondary(boolean isSecondary) {
		this.isSecondary = isSecondary;
	}

	/**
	 * Returns the stored list itself, so a caller's changes to it show up here.
	 */
	public ArrayList<Point> getCellLocs() {
		return this.cellLocs;
	}

	public void setCellLocs(ArrayList<Point> cellLocs) {
		this.cellLocs = cellLocs;
	}

}
