/*
 * Stand-in for the chart-specification library's RelativeLocationType: the values of an attribute of the chart
 * specification, each with the text the XML format writes for it.
 */
package com.spss.vis.specification.style;

public enum RelativeLocationType
{
	NEGATIVE("negative"),
	CENTER("center"),
	POSITIVE("positive");

	private final String mXml;

	private RelativeLocationType(String xml)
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
