package com.ibm.statistics.lighttable.ui.edit.dialogs;

import com.ibm.statistics.lighttable.ui.LtThinMenuBarBorder;

import java.awt.Color;

/**
 * Thin line along the bottom side of a menu bar or tool bar.
 */
@SuppressWarnings("serial")
public class ThinMenuBarBorder extends LtThinMenuBarBorder
{
	/**
	 * Only passes the colour on; the drawing is in the superclass.
	 */
	public ThinMenuBarBorder(Color c)
	{
		super(c);
	}
}
