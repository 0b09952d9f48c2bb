/*
 * Stand-in for the chart engine's group node of a scene tree: a scene node holding others in paint
 * order.
 */
package com.ibm.vis.scenetree.internal;

import com.ibm.vis.scenetree.provisional.SceneNode;
import com.ibm.vis.scenetree.provisional.SceneShape;

import java.util.ArrayList;
import java.util.List;

public class CompositeSceneNode extends SceneNode
{
	private final List<SceneNode> children = new ArrayList<SceneNode>();

	public CompositeSceneNode(String id, SceneShape shape)
	{
		super(id, shape);
	}

	public void addChild(SceneNode node)
	{
		children.add(node);
	}

	@Override
	public List<SceneNode> getChildren()
	{
		return children;
	}
}
