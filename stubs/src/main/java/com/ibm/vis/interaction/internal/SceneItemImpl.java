/*
 * Stand-in for the chart engine's scene item, as the stand-in renderer (VisControl) builds one
 * for each painted scene node.
 */
package com.ibm.vis.interaction.internal;

import com.ibm.vis.interaction.SceneItem;
import com.ibm.vis.scenetree.provisional.SceneNode;

public class SceneItemImpl implements SceneItem
{
	public String id;
	public String type;
	public String subType = "none"; //$NON-NLS-1$
	public Integer dimensionIndex;
	public int elementIndex = -1;
	public int legendIndex = -1;
	public double[] aestheticValues = new double[0];
	public int[] rows = new int[0];
	public SceneNode sceneNode;
	public String tooltipText;
	public String[] coordinateFields;

	public SceneItemImpl(String type, SceneNode sceneNode)
	{
		this.type = type;
		this.sceneNode = sceneNode;
		this.id = sceneNode.getId();
	}

	public String getID()
	{
		return id;
	}

	public String getType()
	{
		return type;
	}

	public String subType()
	{
		return subType;
	}

	public Integer dimensionIndex()
	{
		return dimensionIndex;
	}

	public int elementIndex()
	{
		return elementIndex;
	}

	public int legendIndex()
	{
		return legendIndex;
	}

	public double[] aestheticValues()
	{
		return aestheticValues;
	}

	public int[] getRows()
	{
		return rows;
	}

	public SceneNode getSceneNode()
	{
		return sceneNode;
	}

	public String tooltipText()
	{
		return tooltipText;
	}

	public String[] coordinateFields()
	{
		return coordinateFields;
	}
}
