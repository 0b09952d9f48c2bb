/*
 * Stand-in for the chart-specification library's LabelSpecification: the <label> element, text made
 * of <text> children, with a purpose (title, layer, footnote, ...).
 */
package com.spss.vis.specification.label;

import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.GenericSpecification;
import com.spss.vis.specification.LabelPurposeType;

public class LabelSpecification extends AbstractSpecification
{
	public LabelSpecification()
	{
		super("label"); //$NON-NLS-1$
	}

	public LabelPurposeType getLabelPurpose()
	{
		return LabelPurposeType.fromString(getAttribute("purpose")); //$NON-NLS-1$
	}

	/** The label's text: its <text> children joined. */
	public String getLabelText()
	{
		StringBuilder text = new StringBuilder();
		for (AbstractSpecification child : getChildren())
		{
			if ("text".equals(child.getTagName()) && child.getText() != null) //$NON-NLS-1$
			{
				text.append(child.getText());
			}
		}
		return text.toString();
	}

	/** Replaces the label's <text> children by one holding the given text. */
	public void setLabelText(String label)
	{
		for (AbstractSpecification child : getChildren())
		{
			if ("text".equals(child.getTagName())) //$NON-NLS-1$
			{
				remove(child);
			}
		}
		GenericSpecification text = new GenericSpecification("text"); //$NON-NLS-1$
		text.setText(label);
		addChild(text);
	}
}
