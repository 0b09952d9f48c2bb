/*
 * Stand-in for the chart-specification library's VariableSpecification: a variable of a chart
 * specification (<sourceVariable> or <derivedVariable>), with a label, a categorical flag and an
 * optional display <format>.
 */
package com.spss.vis.specification.data;

import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.Specification;
import com.spss.vis.specification.format.FormatSpecification;

public abstract class VariableSpecification extends AbstractSpecification
{
	protected VariableSpecification(String tagName)
	{
		super(tagName);
	}

	public String getLabel()
	{
		return getAttribute("label"); //$NON-NLS-1$
	}

	public void setLabel(String label)
	{
		setAttribute("label", label); //$NON-NLS-1$
	}

	public boolean isCategorical()
	{
		return Boolean.parseBoolean(getAttribute("categorical")); //$NON-NLS-1$
	}

	public void setCategorical(boolean categorical)
	{
		setAttribute("categorical", Boolean.toString(categorical)); //$NON-NLS-1$
	}

	public FormatSpecification getDisplayFormatChild()
	{
		return getChildOfType(FormatSpecification.class);
	}

	public void setDisplayFormatChild(FormatSpecification format)
	{
		replaceChildOfType(FormatSpecification.class, format);
	}

	/**
	 * The variable this one is computed from: for a derived variable whose value is a function of
	 * a variable ("map(RowGroup0)"), that variable; else null.
	 */
	public VariableSpecification getDependsOn()
	{
		String value = getAttribute("value"); //$NON-NLS-1$
		if (value != null)
		{
			int open = value.indexOf('(');
			int close = value.lastIndexOf(')');
			if (open >= 0 && close > open)
			{
				Specification spec = getSpecification(value.substring(open + 1, close).trim());
				if (spec instanceof VariableSpecification)
				{
					return (VariableSpecification) spec;
				}
			}
		}
		return null;
	}
}
