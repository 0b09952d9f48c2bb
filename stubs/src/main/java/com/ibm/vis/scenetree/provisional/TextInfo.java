/*
 * Stand-in for the chart engine's text of a scene node: the text painted, its font and colour, and
 * whether it runs bottom to top (a vertical axis title).
 */
package com.ibm.vis.scenetree.provisional;

import java.awt.Color;
import java.awt.Font;

public class TextInfo
{
	private final String text;
	private final Font font;
	private final Color color;
	private final boolean vertical;

	public TextInfo(String text, Font font, Color color, boolean vertical)
	{
		this.text = text;
		this.font = font;
		this.color = color;
		this.vertical = vertical;
	}

	public String getText()
	{
		return text;
	}

	public Font getFont()
	{
		return font;
	}

	public Color getColor()
	{
		return color;
	}

	public boolean isVertical()
	{
		return vertical;
	}
}
