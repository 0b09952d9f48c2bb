package com.ibm.statistics.lighttable.util;

/**
 * Converts between logical sizes (points, 1/72 inch) and physical sizes (screen pixels) at the
 * screen resolution the table is laid out for, 96 pixels per inch.
 */
public class LtFontManager {

	private static final int SCREEN_DPI = 96;
	private static final int POINTS_PER_INCH = 72;

	private LtFontManager() {
	}

	/**
	 * Pixels to points, rounded: 16 gives 12.
	 */
	public static int physicalToLogicalSize(int physicalSize) {
		// The division is done in float so the result is rounded once: 10 pixels is 7.5 points,
		// which rounds to 8.
		return Math.round(physicalSize * (float) POINTS_PER_INCH / SCREEN_DPI);
	}

	/**
	 * Points to pixels, rounded: 12 gives 16.
	 */
	public static int logicalToPhysicalSize(int logicalSize) {
		// This is not an exact inverse: 2 pixels give 2 points, and 2 points give 3 pixels.
		return Math.round(logicalSize * (float) SCREEN_DPI / POINTS_PER_INCH);
	}
}
