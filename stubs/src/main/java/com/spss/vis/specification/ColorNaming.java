/*
 * Stand-in for the chart-specification library's ColorNaming: converts between the color texts of a
 * chart specification and java.awt.Color (hands on to NamedColor).
 */
package com.spss.vis.specification;

import java.awt.Color;

import com.spss.vis.util.NamedColor;

public class ColorNaming
{
	public static Color toColor(String text)
	{
		return NamedColor.getColor(text);
	}

	public static String toString(Color color)
	{
		return color == null ? null : NamedColor.getName(color);
	}
}
