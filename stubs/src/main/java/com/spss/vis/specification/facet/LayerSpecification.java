/*
 * Stand-in for the chart-specification library's LayerSpecification: the <layer> element, one value
 * ("value") of a variable ("variable") a faceted chart is layered by.
 */
package com.spss.vis.specification.facet;

import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.Specification;
import com.spss.vis.specification.data.VariableSpecification;

public class LayerSpecification extends AbstractSpecification
{
	public LayerSpecification()
	{
		super("layer"); //$NON-NLS-1$
	}

	public VariableSpecification getVariable()
	{
		Specification variable = getReference("variable"); //$NON-NLS-1$
		return variable instanceof VariableSpecification ? (VariableSpecification) variable : null;
	}

	public String getValue()
	{
		return getAttribute("value"); //$NON-NLS-1$
	}
}
