/*
 * Stand-in for the outside Swing control library: the action event a DropButton sends when a colour is applied, either
 * picked from its palette or re-applied by clicking the button's face.
 */
package com.spss.uitools.drop_menu_button;

import java.awt.Color;
import java.awt.event.ActionEvent;

public class DropApplyEvent extends ActionEvent
{
	private static final long serialVersionUID = 1L;

	/** The command string of the events. */
	private static final String APPLY_COMMAND = "DropApply"; //$NON-NLS-1$

	private final Color mColor;

	public DropApplyEvent(Object source, Color color)
	{
		super(source, ACTION_PERFORMED, APPLY_COMMAND);
		mColor = color;
	}

	/** The colour applied. */
	public Color getColor()
	{
		return mColor;
	}
}
