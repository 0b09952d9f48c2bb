/*
 * Stand-in for the chart engine's interactivity: hit tests on the items the chart control
 * (VisControl) painted, topmost first.
 */
package com.ibm.vis.interaction;

import com.ibm.vis.ui.awt.VisControl;

import java.util.ArrayList;
import java.util.List;

public class Interactivity
{
	private final VisControl control;

	public Interactivity(VisControl control)
	{
		this.control = control;
	}

	/** The items whose shape holds the point, topmost (last painted) first; empty on bare canvas. */
	public SceneItem[] getItemsAtPoint(int x, int y)
	{
		List<SceneItem> painted = control.getPaintedItems();
		List<SceneItem> hits = new ArrayList<SceneItem>();
		for (int i = painted.size() - 1; i >= 0; i--)
		{
			SceneItem item = painted.get(i);
			if (item.getSceneNode().getShape().getGeom().contains(x, y))
				hits.add(item);
		}
		return hits.toArray(new SceneItem[hits.size()]);
	}

	/** The topmost item at the point that has a tooltip, or null. */
	public SceneItem getTooltipItem(int x, int y)
	{
		for (SceneItem item : getItemsAtPoint(x, y))
		{
			if (item.tooltipText() != null)
				return item;
		}
		return null;
	}

	public HighlightState makeHighlightState()
	{
		return new HighlightState(control);
	}

	/**
	 * @param topLevel the stand-in's scene is flat, so every item is a top-level one either way
	 */
	public SceneItem[] getAllItems(boolean topLevel)
	{
		List<SceneItem> painted = control.getPaintedItems();
		return painted.toArray(new SceneItem[painted.size()]);
	}
}
