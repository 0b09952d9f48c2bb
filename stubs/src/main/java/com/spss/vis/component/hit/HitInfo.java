/*
 * Stand-in for the chart library's HitInfo: the shapes a specification node was drawn as.
 */
package com.spss.vis.component.hit;

import java.awt.Shape;

import com.spss.vis.specification.Specification;

public class HitInfo
{
	private final Specification mSpecification;
	private final Shape[] mShapes;
	private final String mSubType;

	public HitInfo(Specification specification, Shape[] shapes)
	{
		this(specification, shapes, null);
	}

	/**
	 * @param subType	which part of the node was hit (for example "cell"), or null for the node itself
	 */
	public HitInfo(Specification specification, Shape[] shapes, String subType)
	{
		mSpecification = specification;
		mShapes = shapes;
		mSubType = subType;
	}

	public String getSubType()
	{
		return mSubType;
	}

	public Specification getSpecification()
	{
		return mSpecification;
	}

	public Shape[] getShapes()
	{
		return mShapes;
	}
}
