/*
 * Stand-in for the chart-specification library's NamedColor: turns a color written in a chart
 * specification (a name such as "red", or "#rrggbb" / "#aarrggbb" / "rgb(r,g,b)") into a java.awt.Color.
 */
package com.spss.vis.util;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class NamedColor
{
	private static final Map<String, Color> NAMES = new LinkedHashMap<>();

	static
	{
		NAMES.put("black", Color.BLACK); //$NON-NLS-1$
		NAMES.put("white", Color.WHITE); //$NON-NLS-1$
		NAMES.put("red", new Color(0xFF0000)); //$NON-NLS-1$
		NAMES.put("green", new Color(0x008000)); //$NON-NLS-1$
		NAMES.put("lime", new Color(0x00FF00)); //$NON-NLS-1$
		NAMES.put("blue", new Color(0x0000FF)); //$NON-NLS-1$
		NAMES.put("yellow", new Color(0xFFFF00)); //$NON-NLS-1$
		NAMES.put("cyan", new Color(0x00FFFF)); //$NON-NLS-1$
		NAMES.put("aqua", new Color(0x00FFFF)); //$NON-NLS-1$
		NAMES.put("magenta", new Color(0xFF00FF)); //$NON-NLS-1$
		NAMES.put("fuchsia", new Color(0xFF00FF)); //$NON-NLS-1$
		NAMES.put("gray", new Color(0x808080)); //$NON-NLS-1$
		NAMES.put("grey", new Color(0x808080)); //$NON-NLS-1$
		NAMES.put("silver", new Color(0xC0C0C0)); //$NON-NLS-1$
		NAMES.put("lightgray", new Color(0xD3D3D3)); //$NON-NLS-1$
		NAMES.put("darkgray", new Color(0xA9A9A9)); //$NON-NLS-1$
		NAMES.put("maroon", new Color(0x800000)); //$NON-NLS-1$
		NAMES.put("olive", new Color(0x808000)); //$NON-NLS-1$
		NAMES.put("navy", new Color(0x000080)); //$NON-NLS-1$
		NAMES.put("purple", new Color(0x800080)); //$NON-NLS-1$
		NAMES.put("teal", new Color(0x008080)); //$NON-NLS-1$
		NAMES.put("orange", new Color(0xFFA500)); //$NON-NLS-1$
		NAMES.put("pink", new Color(0xFFC0CB)); //$NON-NLS-1$
		NAMES.put("brown", new Color(0xA52A2A)); //$NON-NLS-1$
		NAMES.put("transparent", new Color(0, 0, 0, 0)); //$NON-NLS-1$
	}

	/** The color for a name or a hex/rgb() text; null when the text names no color. */
	public static Color getColor(String text)
	{
		if (text == null)
		{
			return null;
		}
		String s = text.trim().toLowerCase(Locale.ROOT);
		Color named = NAMES.get(s);
		if (named != null)
		{
			return named;
		}
		try
		{
			if (s.startsWith("#")) //$NON-NLS-1$
			{
				String hex = s.substring(1);
				if (hex.length() == 3)
				{
					hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2); //$NON-NLS-1$
				}
				if (hex.length() == 8)
				{
					return new Color((int) Long.parseLong(hex, 16), true);
				}
				if (hex.length() == 6)
				{
					return new Color(Integer.parseInt(hex, 16));
				}
				return null;
			}
			if (s.startsWith("rgb(") && s.endsWith(")")) //$NON-NLS-1$ //$NON-NLS-2$
			{
				String[] parts = s.substring(4, s.length() - 1).split(","); //$NON-NLS-1$
				return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
			}
		}
		catch (RuntimeException e)
		{
			return null;
		}
		return null;
	}

	/** The name of a listed color, else "#rrggbb". */
	public static String getName(Color color)
	{
		for (Map.Entry<String, Color> entry : NAMES.entrySet())
		{
			if (entry.getValue().equals(color))
			{
				return entry.getKey();
			}
		}
		return String.format("#%06x", color.getRGB() & 0xFFFFFF); //$NON-NLS-1$
	}
}
