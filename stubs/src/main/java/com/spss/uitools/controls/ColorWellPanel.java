/*
 * Stand-in for the outside Swing control library: a palette of colour wells (toggle buttons, one selected at a time).
 * Picking a well selects it, recolours the attached swatch button (if any) and calls
 * onColorSelection(), which subclasses extend.
 */
package com.spss.uitools.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class ColorWellPanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	/** The default palette, eight columns of hues from dark to light, grays in the last column. */
	public static final Color[] DEFAULT = {
			new Color(0x000000), new Color(0x993300), new Color(0x333300), new Color(0x003300), new Color(0x003366), new Color(0x000080), new Color(0x333399), new Color(0x333333),
			new Color(0x800000), new Color(0xff6600), new Color(0x808000), new Color(0x008000), new Color(0x008080), new Color(0x0000ff), new Color(0x666699), new Color(0x808080),
			new Color(0xff0000), new Color(0xff9900), new Color(0x99cc00), new Color(0x339966), new Color(0x33cccc), new Color(0x3366ff), new Color(0x800080), new Color(0x969696),
			new Color(0xff00ff), new Color(0xffcc00), new Color(0xffff00), new Color(0x00ff00), new Color(0x00ffff), new Color(0x00ccff), new Color(0x993366), new Color(0xc0c0c0),
			new Color(0xff99cc), new Color(0xffcc99), new Color(0xffff99), new Color(0xccffcc), new Color(0xccffff), new Color(0x99ccff), new Color(0xcc99ff), new Color(0xffffff) };

	private static final int COLUMNS = 8;
	private static final int DEFAULT_WELL_SIZE = 16;

	private final int mWellSize;
	private Color[] mColors = new Color[0];
	private JToggleButton[] mWells = new JToggleButton[0];
	private ButtonGroup mGroup = new ButtonGroup();
	private ColorRadioButton mTarget;

	public ColorWellPanel()
	{
		this(DEFAULT_WELL_SIZE);
	}

	/** @param wellSize the width and height of a well in pixels */
	public ColorWellPanel(int wellSize)
	{
		mWellSize = wellSize;
	}

	/** Fills the panel with one well per colour; null gives the DEFAULT palette. */
	public void initColors(Color[] colors)
	{
		mColors = (colors != null ? colors : DEFAULT).clone();
		removeAll();
		mGroup = new ButtonGroup();
		setLayout(new GridLayout(0, Math.min(COLUMNS, Math.max(1, mColors.length)), 2, 2));
		mWells = new JToggleButton[mColors.length];
		for (int i = 0; i < mColors.length; i++)
		{
			final int index = i;
			JToggleButton well = new JToggleButton(new WellIcon(mColors[i]));
			well.setPreferredSize(new Dimension(mWellSize + 4, mWellSize + 4));
			well.setToolTipText("RGB(" + mColors[i].getRed() + ", " + mColors[i].getGreen() + ", " + mColors[i].getBlue() + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			well.getAccessibleContext().setAccessibleName(well.getToolTipText());
			well.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					wellPicked(index);
				}
			});
			mGroup.add(well);
			mWells[i] = well;
			add(well);
		}
		revalidate();
		repaint();
	}

	/** The well buttons, in palette order. */
	public JToggleButton[] getColorWellButtons()
	{
		return mWells.clone();
	}

	/** The swatch that picking a well recolours (null: none). */
	public void attachTargetSwatchButton(ColorRadioButton target)
	{
		mTarget = target;
	}

	/**
	 * Shows a colour as selected without recolouring anything: the well of that colour is
	 * selected, and for a transparent type or a colour not in the palette no well is.
	 */
	public void selectColorSimple(Color color, int type)
	{
		if (type == ColorRadioButton.TRANSPARENT_TYPE)
			setSelected(-1);
		else
			setSelected(color);
	}

	/** Selects the well of the colour, or none when the palette lacks it. */
	public void setSelected(Color color)
	{
		int found = -1;
		for (int i = 0; color != null && i < mColors.length; i++)
		{
			if (mColors[i].getRGB() == color.getRGB())
			{
				found = i;
				break;
			}
		}
		setSelected(found);
	}

	/** Selects the well at the index; -1 selects none. */
	public void setSelected(int index)
	{
		if (index >= 0 && index < mWells.length)
			mWells[index].setSelected(true);
		else
			mGroup.clearSelection();
	}

	/** The colour of the selected well, or null. */
	public Color getSelectedColor()
	{
		for (int i = 0; i < mWells.length; i++)
		{
			if (mWells[i].isSelected())
				return mColors[i];
		}
		return null;
	}

	/** Passes the focus to the selected well, or the first one. */
	@Override
	public void requestFocus()
	{
		for (JToggleButton well : mWells)
		{
			if (well.isSelected())
			{
				well.requestFocus();
				return;
			}
		}
		if (mWells.length > 0)
			mWells[0].requestFocus();
		else
			super.requestFocus();
	}

	/** Called after the user picked a well; the attached swatch has already been recoloured. */
	protected void onColorSelection()
	{
	}

	private void wellPicked(int index)
	{
		mWells[index].setSelected(true);
		if (mTarget != null)
			mTarget.setBackground(mColors[index]);
		onColorSelection();
	}

	private class WellIcon implements Icon
	{
		private final Color mColor;

		WellIcon(Color color)
		{
			mColor = color;
		}

		public void paintIcon(Component c, Graphics g, int x, int y)
		{
			g.setColor(mColor);
			g.fillRect(x, y, mWellSize, mWellSize);
			g.setColor(Color.gray);
			g.drawRect(x, y, mWellSize - 1, mWellSize - 1);
		}

		public int getIconWidth()
		{
			return mWellSize;
		}

		public int getIconHeight()
		{
			return mWellSize;
		}
	}
}
