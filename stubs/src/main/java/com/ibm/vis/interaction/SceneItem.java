/*
 * Stand-in for the chart engine's interactive item: what a click or a hover finds in a chart (an
 * element, an axis part, a legend part, a title, the coordinates or the frame).
 */
package com.ibm.vis.interaction;

import com.ibm.vis.scenetree.provisional.SceneNode;

public interface SceneItem
{
	/** "element", "axis", "legend", "title", "coordinates" or "frame". */
	public String getType();

	/** "none", "label", "title", "line", "mark" or "swatch". */
	public String subType();

	/** The coordinate dimension of an axis part; null for every other item. */
	public Integer dimensionIndex();

	/** The index of the element in the grammar; -1 for items that are no element. */
	public int elementIndex();

	/** The index of the legend; -1 for items that are no legend part. */
	public int legendIndex();

	/** Category indices of the colour aesthetic the item shows; empty when it shows none. */
	public double[] aestheticValues();

	/** Data rows the item stands for; empty for items that show no data. */
	public int[] getRows();

	public SceneNode getSceneNode();

	/** Text shown when the pointer rests on the item; null for none. */
	public String tooltipText();

	/** Ids of the data fields on the item's coordinate dimension(s); null when it has none. */
	public String[] coordinateFields();
}
