/*
 * Stand-in for the chart engine's scene node: one painted part of a chart (a bar, an axis title,
 * a legend swatch...) with its id, its shape and its children.
 */
package com.ibm.vis.scenetree.provisional;

import java.util.Collections;
import java.util.List;

public class SceneNode
{
	private final String id;
	private final SceneShape shape;

	public SceneNode(String id, SceneShape shape)
	{
		this.id = id;
		this.shape = shape;
	}

	public String getId()
	{
		return id;
	}

	public SceneShape getShape()
	{
		return shape;
	}

	/** A leaf has no children. */
	public List<SceneNode> getChildren()
	{
		return Collections.emptyList();
	}
}
