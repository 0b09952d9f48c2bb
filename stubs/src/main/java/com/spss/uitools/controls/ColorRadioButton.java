/*
 * Stand-in for the outside Swing control library: a radio button shown as a colour swatch of its background colour. Its
 * type tells whether it stands for a colour (COLOR_TYPE) or for "transparent"
 * (TRANSPARENT_TYPE), which is drawn as white crossed by a red line.
 */
package com.spss.uitools.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JRadioButton;

public class ColorRadioButton extends JRadioButton
{
	private static final long serialVersionUID = 1L;

	/** The button stands for its background colour. */
	public static final int COLOR_TYPE = 3;
	/** The button stands for no colour (transparent). */
	public static final int TRANSPARENT_TYPE = 4;

	private static final int SWATCH_WIDTH = 28;
	private static final int SWATCH_HEIGHT = 18;

	private int mType;

	public ColorRadioButton(int type)
	{
		mType = type;
		setIcon(new SwatchIcon(false));
		setSelectedIcon(new SwatchIcon(true));
		setRolloverEnabled(false);
	}

	/** COLOR_TYPE or TRANSPARENT_TYPE. */
	public int getType()
	{
		return mType;
	}

	/** Setting a colour makes the button a colour swatch. */
	@Override
	public void setBackground(Color color)
	{
		setColor(COLOR_TYPE, color);
	}

	/** Makes the button transparent or a colour, keeping the colour given as its background. */
	public void setTransparent(boolean transparent, Color color)
	{
		setColor(transparent ? TRANSPARENT_TYPE : COLOR_TYPE, color);
	}

	/**
	 * The colour as text: "Transparent", or "RGB(r, g, b)"; for speech the components are
	 * named ("red r, green g, blue b").
	 */
	public String toString(boolean forSpeech)
	{
		if (mType == TRANSPARENT_TYPE)
			return "Transparent"; //$NON-NLS-1$
		Color c = getBackground();
		if (c == null)
			return ""; //$NON-NLS-1$
		if (forSpeech)
			return "red " + c.getRed() + ", green " + c.getGreen() + ", blue " + c.getBlue(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return "RGB(" + c.getRed() + ", " + c.getGreen() + ", " + c.getBlue() + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/**
	 * Sets type and colour. A change of type alone is also reported as a "background" property
	 * change, so listeners see e.g. transparent white turn into white.
	 */
	private void setColor(int type, Color color)
	{
		boolean typeChanged = type != mType;
		Color old = getBackground();
		mType = type;
		super.setBackground(color);
		if (typeChanged && color != null && color.equals(old))
			firePropertyChange("background", null, color); //$NON-NLS-1$
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		// The swatch is the icon; the background is not painted behind it.
		Icon icon = isSelected() ? getSelectedIcon() : getIcon();
		if (icon != null)
			icon.paintIcon(this, g, (getWidth() - icon.getIconWidth()) / 2, (getHeight() - icon.getIconHeight()) / 2);
	}

	private class SwatchIcon implements Icon
	{
		private final boolean mSelected;

		SwatchIcon(boolean selected)
		{
			mSelected = selected;
		}

		public void paintIcon(Component c, Graphics g, int x, int y)
		{
			if (mType == TRANSPARENT_TYPE)
			{
				g.setColor(Color.white);
				g.fillRect(x, y, SWATCH_WIDTH, SWATCH_HEIGHT);
				g.setColor(Color.red);
				g.drawLine(x, y + SWATCH_HEIGHT - 1, x + SWATCH_WIDTH - 1, y);
			}
			else
			{
				g.setColor(getBackground());
				g.fillRect(x, y, SWATCH_WIDTH, SWATCH_HEIGHT);
			}
			g.setColor(isEnabled() ? Color.darkGray : Color.lightGray);
			g.drawRect(x, y, SWATCH_WIDTH - 1, SWATCH_HEIGHT - 1);
			if (mSelected)
			{
				g.setColor(Color.black);
				g.drawRect(x - 2, y - 2, SWATCH_WIDTH + 3, SWATCH_HEIGHT + 3);
				g.drawRect(x - 3, y - 3, SWATCH_WIDTH + 5, SWATCH_HEIGHT + 5);
			}
		}

		public int getIconWidth()
		{
			return SWATCH_WIDTH;
		}

		public int getIconHeight()
		{
			return SWATCH_HEIGHT;
		}
	}
}
