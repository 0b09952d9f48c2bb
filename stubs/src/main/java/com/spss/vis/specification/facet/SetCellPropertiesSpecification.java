/*
 * Stand-in for the chart-specification library's SetCellPropertiesSpecification: the
 * <setCellProperties> element, a rule that applies its <setStyle>/<setFormat> children to the table
 * cells its <union> selects.
 */
package com.spss.vis.specification.facet;

import com.spss.vis.specification.AbstractSpecification;

public class SetCellPropertiesSpecification extends AbstractSpecification
{
	public SetCellPropertiesSpecification()
	{
		super("setCellProperties"); //$NON-NLS-1$
	}

	public void addCellProperty(AbstractSpecification property)
	{
		addChild(property);
	}

	public void setUnionChild(UnionSpecification union)
	{
		replaceChildOfType(UnionSpecification.class, union);
	}
}
