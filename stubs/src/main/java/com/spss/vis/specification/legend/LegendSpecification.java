/*
 * Stand-in for the chart-specification library's LegendSpecification: the <legend> element, a frame
 * that explains an aesthetic (attribute "aesthetic") of the graph's elements.
 */
package com.spss.vis.specification.legend;

import com.spss.vis.specification.FrameSpecification;
import com.spss.vis.specification.style.StyleSpecification;

public class LegendSpecification extends FrameSpecification
{
	public LegendSpecification()
	{
		super("legend"); //$NON-NLS-1$
	}

	public StyleSpecification getTickTextStyle()
	{
		return getStyle("tickTextStyle"); //$NON-NLS-1$
	}

	public void setTickTextStyle(StyleSpecification style)
	{
		setStyle(style, "tickTextStyle"); //$NON-NLS-1$
	}
}
