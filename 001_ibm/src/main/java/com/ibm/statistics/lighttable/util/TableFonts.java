/*
 * Lazily creates a plain 12-point sans-serif area font and a small font at 80% of its size,
 * caching both. Setting a new area font clears the cached small font so it is derived again; for
 * example, a 15-point area font gives a 12-point small font.
 */
package com.ibm.statistics.lighttable.util;

import java.awt.Font;

/**
* Utilities for LightTable
 */
public class TableFonts {

	static String copyright() { return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n"; }

	private Font font = null;
	private Font smallFont = null;

	public Font getAreaFont() {
		if (font == null) {
			font = new Font("Sans Serif",Font.PLAIN,12);
		}
		return font;
	} // getAreaFont

	public void setAreaFont(Font font) {
		this.font = font;
		smallFont = null;
	} // setAreaFont

	public Font getSmallFont() {
		if (smallFont == null) {
			Font areaFont = getAreaFont();
			smallFont = areaFont.deriveFont(areaFont.getSize2D()*.8f);
		}
		return smallFont;
	} // getSmallFont
}
