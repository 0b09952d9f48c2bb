/*
 * Stand-in for the outside Swing control library: a one-pixel raised bevel around a toolbar, light at the top and left,
 * dark at the bottom and right.
 */
package com.spss.uitools.toolbar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

public class RaisedToolBarBorder extends AbstractBorder
{
	private static final long serialVersionUID = 1L;

	private final Color mShadow;
	private final Color mHighlight;

	/** A null colour falls back to gray (shadow) or white (highlight). */
	public RaisedToolBarBorder(Color shadow, Color highlight)
	{
		mShadow = shadow != null ? shadow : Color.gray;
		mHighlight = highlight != null ? highlight : Color.white;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		Color old = g.getColor();
		g.setColor(mHighlight);
		g.drawLine(x, y, x + width - 2, y);
		g.drawLine(x, y, x, y + height - 2);
		g.setColor(mShadow);
		g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
		g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
		g.setColor(old);
	}

	@Override
	public Insets getBorderInsets(Component c)
	{
		return new Insets(1, 1, 1, 1);
	}

	@Override
	public Insets getBorderInsets(Component c, Insets insets)
	{
		insets.set(1, 1, 1, 1);
		return insets;
	}
}
