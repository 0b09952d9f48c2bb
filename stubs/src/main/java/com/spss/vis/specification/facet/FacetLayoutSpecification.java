/*
 * Stand-in for the chart-specification library's FacetLayoutSpecification: the <facetLayout> element
 * of a faceted graph, holding the <tableLayout> (the corner of a table), the <facetLevel>s and the
 * <setCellProperties> rules.
 */
package com.spss.vis.specification.facet;

import java.util.List;

import com.spss.vis.specification.AbstractSpecification;

public class FacetLayoutSpecification extends AbstractSpecification
{
	public FacetLayoutSpecification()
	{
		super("facetLayout"); //$NON-NLS-1$
	}

	public TableLayoutSpecification getCornerChild()
	{
		return getChildOfType(TableLayoutSpecification.class);
	}

	public FacetLevelSpecification[] getFacetLevels()
	{
		List<FacetLevelSpecification> list = getChildrenOfType(FacetLevelSpecification.class);
		return list.toArray(new FacetLevelSpecification[list.size()]);
	}

	public void addSetCellProperties(SetCellPropertiesSpecification properties)
	{
		addChild(properties);
	}
}
