/*
 * Stand-in for the chart engine's tooltip window: shows a text near the pointer over the chart
 * control, through Swing's tooltip manager.
 */
package com.ibm.vis.ui.awt.internal.render;

import com.ibm.vis.ui.awt.VisControl;

public class TooltipPanel
{
	private final VisControl control;

	public TooltipPanel(VisControl control)
	{
		this.control = control;
	}

	/** A null text hides the tooltip. */
	public void showTooltipText(String text, int x, int y)
	{
		control.setToolTipText(text);
	}
}
