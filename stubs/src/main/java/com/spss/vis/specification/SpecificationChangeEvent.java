/*
 * Stand-in for the chart-specification library's SpecificationChangeEvent: tells listeners of a
 * VisualizationSpecification that it changed and needs redrawing.
 */
package com.spss.vis.specification;

import java.util.EventObject;

public class SpecificationChangeEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	public SpecificationChangeEvent(Object source, String description)
	{
		super(source);
	}
}
