/*
 * Stand-in for the chart editor's FrameUtil: reads and makes the <location>s that place a frame.
 */
package com.spss.charteditor.util;

import com.spss.vis.specification.FrameSpecification;
import com.spss.vis.specification.Length;
import com.spss.vis.specification.layout.LocationPartType;
import com.spss.vis.specification.layout.LocationSpecification;

public class FrameUtil
{
	/** The frame's location of the given part, or null. */
	public static LocationSpecification getLocationByPart(FrameSpecification frame, LocationPartType part)
	{
		if (frame != null)
		{
			for (LocationSpecification location : frame.getLocations())
			{
				if (location.getPart() == part)
				{
					return location;
				}
			}
		}
		return null;
	}

	/** A location fixing the part at the given length text ("56px", "2.5%"). */
	public static LocationSpecification createFixedLocationSpec(LocationPartType part, String value)
	{
		return new LocationSpecification(part, new Length(value));
	}
}
