/*
 * Part of the chart-specification stand-in: a node of an element the model has no class of its own
 * for (for example text, coordinates, scale, embeddedSource). It keeps its element name, attributes,
 * text and children so that a specification is written back as it was read.
 */
package com.spss.vis.specification;

public class GenericSpecification extends AbstractSpecification
{
	public GenericSpecification()
	{
		super("node"); //$NON-NLS-1$
	}

	public GenericSpecification(String tagName)
	{
		super(tagName);
	}
}
