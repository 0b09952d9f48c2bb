/*
 * Stand-in for the chart library's VisualizationFactory: makes a Visualization of a specification.
 */
package com.spss.vis;

import java.util.Map;

import com.spss.vis.specification.VisualizationSpecification;

public class VisualizationFactory
{
	private static final VisualizationFactory sInstance = new VisualizationFactory();

	public static VisualizationFactory getInstance()
	{
		return sInstance;
	}

	public Visualization makeVisualization(VisualizationSpecification specification)
	{
		return new Visualization(specification, null);
	}

	public Visualization makeVisualization(VisualizationSpecification specification, Map<String, ? extends Source> userSources)
	{
		return new Visualization(specification, userSources);
	}
}
