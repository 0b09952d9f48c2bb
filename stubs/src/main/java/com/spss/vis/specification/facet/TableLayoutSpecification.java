/*
 * Stand-in for the chart-specification library's TableLayoutSpecification: the <tableLayout> element of a chart specification.
 */
package com.spss.vis.specification.facet;

import com.spss.vis.specification.AbstractSpecification;

public class TableLayoutSpecification extends AbstractSpecification
{
	public TableLayoutSpecification()
	{
		super("tableLayout"); //$NON-NLS-1$
	}
}
