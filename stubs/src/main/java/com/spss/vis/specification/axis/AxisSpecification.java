/*
 * Stand-in for the chart-specification library's AxisSpecification: the <axis> element of a chart specification.
 */
package com.spss.vis.specification.axis;

import com.spss.vis.specification.AbstractSpecification;

public class AxisSpecification extends AbstractSpecification
{
	public AxisSpecification()
	{
		super("axis"); //$NON-NLS-1$
	}
}
