/*
 * Stand-in for the chart editor's TrinityUtil: finds the graph and the legend container of a chart
 * specification and gives a node a style.
 */
package com.spss.charteditor.util;

import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.ContainerFrameSpecification;
import com.spss.vis.specification.GraphSpecification;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.legend.LegendSpecification;
import com.spss.vis.specification.style.StyleSpecification;

public class TrinityUtil
{
	/** The first graph of the specification, or null. */
	public static GraphSpecification getGraphSpec(VisualizationSpecification spec)
	{
		GraphSpecification[] graphs = spec.findDescendantsOfType(GraphSpecification.class);
		return graphs.length > 0 ? graphs[0] : null;
	}

	/** The container frame holding the specification's legends, or null when it has none. */
	public static ContainerFrameSpecification getLengendContainer(VisualizationSpecification spec)
	{
		for (LegendSpecification legend : spec.findDescendantsOfType(LegendSpecification.class))
		{
			ContainerFrameSpecification container = legend.findAncestorOfType(ContainerFrameSpecification.class);
			if (container != null && container != spec)
			{
				return container;
			}
		}
		return null;
	}

	/**
	 * Makes the target use the style under the given style attribute ("" for its own style); a style
	 * not yet in the specification is added to it.
	 */
	public static void setStyleForSpecification(VisualizationSpecification spec, AbstractSpecification target, StyleSpecification style, String kind)
	{
		if (style.getTop() != spec.getTop())
		{
			spec.addStyleSpecification(style);
		}
		target.setStyle(style, kind);
	}
}
