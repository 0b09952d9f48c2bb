/*
 * Stand-in for the chart-specification library's IntersectSpecification: the <intersect> element, the
 * cells selected by all of its <where> children.
 */
package com.spss.vis.specification.facet;

import com.spss.vis.specification.AbstractSpecification;

public class IntersectSpecification extends AbstractSpecification
{
	public IntersectSpecification()
	{
		super("intersect"); //$NON-NLS-1$
	}

	public void addWhere(WhereSpecification where)
	{
		addChild(where);
	}
}
