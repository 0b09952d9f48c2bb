/*
 * Stand-in for the outside export library's color text conversion used by table looks:
 * "#rrggbb" (and "transparent") to java.awt.Color and back.
 */
package com.spss.shared.export.table_look;

import java.awt.Color;

public class ColorDecoder
{
	public static final String TRANSPARENT = "transparent"; //$NON-NLS-1$

	private ColorDecoder()
	{
	}

	/** The color the text stands for ("#rrggbb", "0xrrggbb", "transparent"), or null. */
	public static Color getColor(String value)
	{
		if (value == null)
			return null;
		String v = value.trim();
		if (v.equalsIgnoreCase(TRANSPARENT))
			return new Color(255, 255, 255, 0);
		if (v.startsWith("#")) //$NON-NLS-1$
			v = v.substring(1);
		else if (v.startsWith("0x") || v.startsWith("0X")) //$NON-NLS-1$ //$NON-NLS-2$
			v = v.substring(2);
		if (v.length() != 6)
			return null;
		try
		{
			return new Color(Integer.parseInt(v, 16));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	/** The color as "#rrggbb" ("transparent" for a fully transparent color, null for null). */
	public static String getColorValue(Color color)
	{
		if (color == null)
			return null;
		if (color.getAlpha() == 0)
			return TRANSPARENT;
		return String.format("#%06x", color.getRGB() & 0xffffff); //$NON-NLS-1$
	}
}
