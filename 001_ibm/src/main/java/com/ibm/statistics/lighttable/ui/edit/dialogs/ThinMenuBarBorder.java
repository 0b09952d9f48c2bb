package com.ibm.statistics.lighttable.ui.edit.dialogs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * Thin line along the bottom side of a menu bar or tool bar.
 */
@SuppressWarnings("serial")
public class ThinMenuBarBorder extends AbstractBorder
{
	private Color mShadow;

	public ThinMenuBarBorder(Color c)
	{
		mShadow = c;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		g.setColor(mShadow);
		g.drawLine(x, y + height - 1, x + width, y + height - 1);
	}

	@Override
	public Insets getBorderInsets(Component c)
	{
		return getBorderInsets(c, new Insets(0, 0, 0, 0));
	}

	@Override
	public Insets getBorderInsets(Component c, Insets insets)
	{
		insets.top = 0;
		insets.left = 0;
		insets.bottom = 1;
		insets.right = 0;
		return insets;
	}
}
