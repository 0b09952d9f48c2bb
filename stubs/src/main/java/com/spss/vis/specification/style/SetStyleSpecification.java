/*
 * Stand-in for the chart-specification library's SetStyleSpecification: the <setStyle> element, which
 * gives the node named by "target" the <style> it holds (inside a <setCellProperties> rule).
 */
package com.spss.vis.specification.style;

import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.Specification;

public class SetStyleSpecification extends AbstractSpecification
{
	public SetStyleSpecification()
	{
		super("setStyle"); //$NON-NLS-1$
	}

	/** The style held by this rule. */
	@Override
	public StyleSpecification getStyle()
	{
		return getChildOfType(StyleSpecification.class);
	}

	public void setStyle(StyleSpecification style)
	{
		replaceChildOfType(StyleSpecification.class, style);
	}

	public Specification getTarget()
	{
		return getReference("target"); //$NON-NLS-1$
	}

	public void setTarget(Specification target)
	{
		setReference("target", target); //$NON-NLS-1$
	}
}
