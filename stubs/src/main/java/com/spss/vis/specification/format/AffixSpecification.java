/*
 * Stand-in for the chart-specification library's AffixSpecification: the <affix> element of a chart specification.
 */
package com.spss.vis.specification.format;

import com.spss.vis.specification.AbstractSpecification;

public class AffixSpecification extends AbstractSpecification
{
	public AffixSpecification()
	{
		super("affix"); //$NON-NLS-1$
	}
}
