/*
 * Stand-in for the chart-specification library's LocationPartType: the values of an attribute of the chart
 * specification, each with the text the XML format writes for it.
 */
package com.spss.vis.specification.layout;

public enum LocationPartType
{
	TOP("top"),
	BOTTOM("bottom"),
	LEFT("left"),
	RIGHT("right"),
	WIDTH("width"),
	HEIGHT("height");

	private final String mXml;

	private LocationPartType(String xml)
	{
		mXml = xml;
	}

	/** The attribute text of this value. */
	@Override
	public String toString()
	{
		return mXml;
	}

	/** The value written as the given attribute text, or null. */
	public static LocationPartType fromString(String xml)
	{
		for (LocationPartType value : values())
		{
			if (value.mXml.equals(xml))
			{
				return value;
			}
		}
		return null;
	}
}
