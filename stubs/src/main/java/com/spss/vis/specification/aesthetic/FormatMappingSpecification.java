/*
 * Stand-in for the chart-specification library's FormatMappingSpecification: the <formatMapping>
 * element, which maps a category to the <format> it holds.
 */
package com.spss.vis.specification.aesthetic;

import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.format.FormatSpecification;

public class FormatMappingSpecification extends AbstractSpecification
{
	public FormatMappingSpecification()
	{
		super("formatMapping"); //$NON-NLS-1$
	}

	public FormatSpecification getFormatChild()
	{
		return getChildOfType(FormatSpecification.class);
	}
}
