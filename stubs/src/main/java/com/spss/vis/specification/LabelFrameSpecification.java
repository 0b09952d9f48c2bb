/*
 * Stand-in for the chart-specification library's LabelFrameSpecification: the <labelFrame> element,
 * a frame showing one <label>.
 */
package com.spss.vis.specification;

import com.spss.vis.specification.label.LabelSpecification;

public class LabelFrameSpecification extends FrameSpecification
{
	public LabelFrameSpecification()
	{
		super("labelFrame"); //$NON-NLS-1$
	}

	/** A frame with a label of the given text. */
	public LabelFrameSpecification(String label)
	{
		this();
		LabelSpecification labelSpec = new LabelSpecification();
		labelSpec.setLabelText(label);
		addChild(labelSpec);
	}

	public LabelSpecification getLabelChild()
	{
		return getChildOfType(LabelSpecification.class);
	}
}
