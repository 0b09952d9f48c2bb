/*
 * Stand-in for the chart engine's scene tree: the painted parts of one chart under a root group.
 */
package com.ibm.vis.scenetree.provisional;

import com.ibm.vis.scenetree.internal.CompositeSceneNode;

public class SceneTree
{
	private final CompositeSceneNode root;

	public SceneTree(CompositeSceneNode root)
	{
		this.root = root;
	}

	public CompositeSceneNode getRoot()
	{
		return root;
	}
}
