/*
 * Stand-in for the chart-specification library's GridlineSpecification: the <gridline> element of a chart specification.
 */
package com.spss.vis.specification.axis;

import com.spss.vis.specification.AbstractSpecification;

public class GridlineSpecification extends AbstractSpecification
{
	public GridlineSpecification()
	{
		super("gridline"); //$NON-NLS-1$
	}
}
