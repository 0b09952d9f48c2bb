/*
 * Stand-in for the chart-specification library's graphic elements: the <interval>, <point>,
 * <line>, <area> (and other) elements of a graph. The element name is the element type.
 */
package com.spss.vis.specification.element;

import com.spss.vis.specification.AbstractSpecification;

public class ElementSpecification extends AbstractSpecification
{
	public ElementSpecification()
	{
		super("point"); //$NON-NLS-1$
	}

	public ElementSpecification(String tagName)
	{
		super(tagName);
	}
}
