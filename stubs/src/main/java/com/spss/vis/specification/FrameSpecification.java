/*
 * Stand-in for the chart-specification library's FrameSpecification: a rectangular part of a chart
 * (graph, label frame, legend, container) placed by its <location> children.
 */
package com.spss.vis.specification;

import java.util.List;

import com.spss.vis.specification.layout.LocationSpecification;

public class FrameSpecification extends AbstractSpecification
{
	protected FrameSpecification(String tagName)
	{
		super(tagName);
	}

	public void addLocation(LocationSpecification location)
	{
		// locations come before the frame's other children, as the format writes them
		int index = getChildrenOfType(LocationSpecification.class).size();
		insertChild(index, location);
	}

	public LocationSpecification[] getLocations()
	{
		List<LocationSpecification> list = getChildrenOfType(LocationSpecification.class);
		return list.toArray(new LocationSpecification[list.size()]);
	}
}
