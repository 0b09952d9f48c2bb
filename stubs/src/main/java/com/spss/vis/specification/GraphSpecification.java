/*
 * Stand-in for the chart-specification library's GraphSpecification: the <graph> element, the frame
 * holding a chart's coordinates, guides, faceting and elements.
 */
package com.spss.vis.specification;

import com.spss.vis.specification.facet.FacetLayoutSpecification;

public class GraphSpecification extends FrameSpecification
{
	public GraphSpecification()
	{
		super("graph"); //$NON-NLS-1$
	}

	public FacetLayoutSpecification getFacetLayoutChild()
	{
		return getChildOfType(FacetLayoutSpecification.class);
	}
}
