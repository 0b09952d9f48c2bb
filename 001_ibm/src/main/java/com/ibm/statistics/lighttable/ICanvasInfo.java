/*
 * Declares one query that reports a canvas offset as an AWT Point.
 */
package com.ibm.statistics.lighttable;

import java.awt.Point;

public interface ICanvasInfo {

	public Point getCanvasOffset();
}
