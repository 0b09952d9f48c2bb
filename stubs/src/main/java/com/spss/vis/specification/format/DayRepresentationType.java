/*
 * Stand-in for the chart-specification library's DayRepresentationType: the values of an attribute of the chart
 * specification, each with the text the XML format writes for it.
 */
package com.spss.vis.specification.format;

public enum DayRepresentationType
{
	YEAR("year"),
	MONTH("month");

	private final String mXml;

	private DayRepresentationType(String xml)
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
