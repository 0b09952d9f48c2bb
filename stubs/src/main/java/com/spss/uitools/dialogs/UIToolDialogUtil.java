/*
 * Stand-in for the outside Swing control library: layout functions for dialog command buttons.
 */
package com.spss.uitools.dialogs;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;

public class UIToolDialogUtil
{
	/** The lower bound of normalized button widths. */
	private static final int MIN_BUTTON_WIDTH = 40;

	/** True: command buttons in a row below the dialog's view; false: in a column at its right. */
	private static boolean sLowerCommandButtons = true;

	public static boolean areCommandButtonsBelow()
	{
		return sLowerCommandButtons;
	}

	/** Sets where the dialogs built afterwards put their command buttons. */
	public static void setLowerCommandButtons(boolean below)
	{
		sLowerCommandButtons = below;
	}

	/** Gives every button of the panel the width of the widest one. */
	public static void normalizeButtonWidths(JPanel panel)
	{
		if (panel == null)
			return;
		int maxWidth = MIN_BUTTON_WIDTH;
		for (Component comp : panel.getComponents())
		{
			if (comp instanceof JButton)
				maxWidth = Math.max(maxWidth, comp.getPreferredSize().width);
		}
		for (Component comp : panel.getComponents())
		{
			if (comp instanceof JButton)
			{
				Dimension size = comp.getPreferredSize();
				size.width = maxWidth;
				comp.setPreferredSize(size);
				comp.setMinimumSize(size);
				comp.setMaximumSize(size);
			}
		}
	}
}
