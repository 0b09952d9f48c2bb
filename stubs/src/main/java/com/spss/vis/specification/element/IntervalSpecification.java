/*
 * Stand-in for the chart-specification library's IntervalSpecification: the <interval> element of a chart specification.
 */
package com.spss.vis.specification.element;

public class IntervalSpecification extends ElementSpecification
{
	public IntervalSpecification()
	{
		super("interval"); //$NON-NLS-1$
	}
}
