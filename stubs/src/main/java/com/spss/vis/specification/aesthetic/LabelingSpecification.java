/*
 * Stand-in for the chart-specification library's LabelingSpecification: the <labeling> element of a chart specification.
 */
package com.spss.vis.specification.aesthetic;

import com.spss.vis.specification.AbstractSpecification;

public class LabelingSpecification extends AbstractSpecification
{
	public LabelingSpecification()
	{
		super("labeling"); //$NON-NLS-1$
	}
}
