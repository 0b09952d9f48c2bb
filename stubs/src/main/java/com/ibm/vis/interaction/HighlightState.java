/*
 * Stand-in for the chart engine's highlight state: the set of items to show as selected, applied
 * to the chart control (VisControl) in one step.
 */
package com.ibm.vis.interaction;

import com.ibm.vis.ui.awt.VisControl;

public class HighlightState
{
	private final VisControl control;
	private SceneItem[] items = new SceneItem[0];

	public HighlightState(VisControl control)
	{
		this.control = control;
	}

	/**
	 * @param style highlight style; the stand-in has one
	 */
	public void setMultiple(SceneItem[] items, int style)
	{
		this.items = items == null ? new SceneItem[0] : items.clone();
	}

	/** A null item clears the highlight. */
	public void setSingle(SceneItem item, int style)
	{
		this.items = item == null ? new SceneItem[0] : new SceneItem[] { item };
	}

	/** Replaces the control's highlight with this state's items. */
	public void apply()
	{
		control.setHighlightedItems(items);
	}
}
