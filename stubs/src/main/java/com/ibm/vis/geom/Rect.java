/*
 * Stand-in for the chart engine's rectangle: the bounds of a painted scene node, in pixels of the
 * chart control.
 */
package com.ibm.vis.geom;

public class Rect
{
	private final double x;
	private final double y;
	private final double width;
	private final double height;

	public Rect(double x, double y, double width, double height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	public double getWidth()
	{
		return width;
	}

	public double getHeight()
	{
		return height;
	}
}
