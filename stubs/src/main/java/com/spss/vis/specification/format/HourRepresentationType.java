/*
 * Stand-in for the chart-specification library's HourRepresentationType: the values of an attribute of the chart
 * specification, each with the text the XML format writes for it.
 */
package com.spss.vis.specification.format;

public enum HourRepresentationType
{
	AS_12("as12"),
	AS_24("as24");

	private final String mXml;

	private HourRepresentationType(String xml)
	{
		mXml = xml;
	}

	/** The attribute text of this value. */
	@Override
	public String toString()
	{
		return mXml;
	}
}
