/*
 * Stand-in for the chart-specification library's WhereSpecification: the <where> element, the cells
 * whose variable ("variable") has one of the listed categories ("includeCategories", ';'-separated).
 */
package com.spss.vis.specification.facet;

import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.Specification;
import com.spss.vis.specification.data.VariableSpecification;

public class WhereSpecification extends AbstractSpecification
{
	public WhereSpecification()
	{
		super("where"); //$NON-NLS-1$
	}

	public VariableSpecification getVariable()
	{
		Specification variable = getReference("variable"); //$NON-NLS-1$
		return variable instanceof VariableSpecification ? (VariableSpecification) variable : null;
	}

	public void setVariable(VariableSpecification variable)
	{
		setReference("variable", variable); //$NON-NLS-1$
	}

	public String[] getIncludeCategories()
	{
		String categories = getAttribute("includeCategories"); //$NON-NLS-1$
		return categories == null ? new String[0] : categories.split(";", -1); //$NON-NLS-1$
	}

	public void setIncludeCategories(String[] categories)
	{
		setAttribute("includeCategories", categories == null ? null : String.join(";", categories)); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
