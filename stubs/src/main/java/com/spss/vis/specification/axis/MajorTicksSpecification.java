/*
 * Stand-in for the chart-specification library's MajorTicksSpecification: the <majorTicks> element of a chart specification.
 */
package com.spss.vis.specification.axis;

import com.spss.vis.specification.AbstractSpecification;

public class MajorTicksSpecification extends AbstractSpecification
{
	public MajorTicksSpecification()
	{
		super("majorTicks"); //$NON-NLS-1$
	}
}
