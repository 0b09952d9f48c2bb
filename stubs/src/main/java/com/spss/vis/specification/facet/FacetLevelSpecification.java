/*
 * Stand-in for the chart-specification library's FacetLevelSpecification: the <facetLevel level="n">
 * element, the axis and gap of one nesting level of a faceted graph.
 */
package com.spss.vis.specification.facet;

import com.spss.vis.specification.AbstractSpecification;

public class FacetLevelSpecification extends AbstractSpecification
{
	public FacetLevelSpecification()
	{
		super("facetLevel"); //$NON-NLS-1$
	}

	/** The level number, 0 when not set. */
	public int getLevel()
	{
		Integer level = getIntegerAttribute("level"); //$NON-NLS-1$
		return level == null ? 0 : level.intValue();
	}
}
