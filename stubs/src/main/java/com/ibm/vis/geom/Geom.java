/*
 * Stand-in for the chart engine's geometry of a scene node: its kind (a line, a rectangle, an
 * ellipse or a text) and its outline in pixels of the chart control.
 */
package com.ibm.vis.geom;

import java.awt.BasicStroke;
import java.awt.Shape;

public class Geom
{
	/** A line or polyline: axis lines, tick marks, line elements. */
	public static final int LINE = 1000;
	/** A rectangle or another filled outline: bars, areas, pie slices, frames, label boxes, legend swatches. */
	public static final int RECT = 1001;
	/** An ellipse: point elements. */
	public static final int ELLIPSE = 1002;
	/** A text run: titles, axis titles and tick labels, legend labels. */
	public static final int TEXT = 1003;

	private static final BasicStroke HIT_STROKE = new BasicStroke(5f);

	private final int type;
	private final Shape outline;

	public Geom(int type, Shape outline)
	{
		this.type = type;
		this.outline = outline;
	}

	public int type()
	{
		return type;
	}

	public Shape getOutline()
	{
		return outline;
	}

	/** Lines are hit within a few pixels of their path; other kinds inside their outline. */
	public boolean contains(double x, double y)
	{
		if (type == LINE)
			return HIT_STROKE.createStrokedShape(outline).contains(x, y);
		return outline.contains(x, y);
	}
}
