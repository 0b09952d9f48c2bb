/*
 * Stand-in for the chart-specification library's UnionSpecification: the <union> element, the cells
 * selected by any of its <intersect> children.
 */
package com.spss.vis.specification.facet;

import com.spss.vis.specification.AbstractSpecification;

public class UnionSpecification extends AbstractSpecification
{
	public UnionSpecification()
	{
		super("union"); //$NON-NLS-1$
	}

	public void addIntersect(IntersectSpecification intersect)
	{
		addChild(intersect);
	}
}
