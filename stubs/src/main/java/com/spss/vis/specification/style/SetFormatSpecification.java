/*
 * Stand-in for the chart-specification library's SetFormatSpecification: the <setFormat> element, which
 * gives the node named by "target" the <format> it holds.
 */
package com.spss.vis.specification.style;

import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.Specification;
import com.spss.vis.specification.format.FormatSpecification;

public class SetFormatSpecification extends AbstractSpecification
{
	public SetFormatSpecification()
	{
		super("setFormat"); //$NON-NLS-1$
	}

	public FormatSpecification getFormatChild()
	{
		return getChildOfType(FormatSpecification.class);
	}

	public void setFormatChild(FormatSpecification format)
	{
		replaceChildOfType(FormatSpecification.class, format);
	}

	public Specification getTarget()
	{
		return getReference("target"); //$NON-NLS-1$
	}
}
