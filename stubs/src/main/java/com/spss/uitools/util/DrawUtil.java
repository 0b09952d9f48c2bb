/*
 * Stand-in for the outside Swing control library: drawing and unit functions (measurement conversion, screen resolution,
 * icon filling, focus painting, hex colour digits).
 */
package com.spss.uitools.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class DrawUtil
{
	/** Points per unit of each measurement system of IOptionConstants: points, inches, cm. */
	private static final double[] POINTS_PER_UNIT = { 1.0, 72.0, 72.0 / 2.54 };
	/** The unit suffixes of the measurement systems, in the same order. */
	private static final String[] UNITS = { "pt", "in", "cm" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static final double DEFAULT_DPI = 96.0;

	/**
	 * Converts a value between two measurement systems, given as indexes into
	 * IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES (0 points, 1 inches, 2 centimeters). For
	 * example 36 points is 0.5 inches or 1.27 centimeters.
	 */
	public static double convertToUserValue(double value, int fromSystem, int toSystem)
	{
		return value * POINTS_PER_UNIT[fromSystem] / POINTS_PER_UNIT[toSystem];
	}

	/**
	 * The unit suffix ("pt", "in", "cm") of a measurement system named as in
	 * IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES; an unknown name gives "pt".
	 */
	public static String getMeasurementUnit(String measurementSystem)
	{
		String[] names = IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES;
		for (int i = 0; i < names.length; i++)
		{
			if (names[i].equalsIgnoreCase(measurementSystem))
				return UNITS[i];
		}
		return UNITS[0];
	}

	/** The screen resolution in dots per inch (96 without a screen). */
	public static double getDPI()
	{
		if (GraphicsEnvironment.isHeadless())
			return DEFAULT_DPI;
		try
		{
			return Toolkit.getDefaultToolkit().getScreenResolution();
		}
		catch (Exception e)
		{
			return DEFAULT_DPI;
		}
	}

	/** Two lower-case hex digits of a colour component, for example 10 gives "0a". */
	public static String hex(int value)
	{
		String s = Integer.toHexString(value & 0xff);
		return s.length() < 2 ? "0" + s : s; //$NON-NLS-1$
	}

	/** Draws the icon's image scaled into the rectangle. */
	public static void fillImage(Graphics g, ImageIcon icon, Rectangle rect, Component observer)
	{
		if (icon == null || icon.getImage() == null)
			return;
		g.drawImage(icon.getImage(), rect.x, rect.y, rect.width, rect.height, observer);
	}

	/** Draws a dashed focus rectangle inside the component while it has the focus. */
	public static void paintFocus(Graphics g, JComponent c)
	{
		if (!c.hasFocus() || (c instanceof AbstractButton && !((AbstractButton) c).isFocusPainted()))
			return;
		Color focus = UIManager.getColor("Button.focus"); //$NON-NLS-1$
		Color old = g.getColor();
		g.setColor(focus != null ? focus : Color.darkGray);
		BasicGraphicsUtils.drawDashedRect(g, 2, 2, c.getWidth() - 4, c.getHeight() - 4);
		g.setColor(old);
	}
}
