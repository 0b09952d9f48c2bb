/*
 * Stand-in for the chart-specification library's MonthRepresentationType: the values of an attribute of the chart
 * specification, each with the text the XML format writes for it.
 */
package com.spss.vis.specification.format;

public enum MonthRepresentationType
{
	LONG_NAME("long"),
	SHORT_NAME("short"),
	PADDED_NUMBER("paddedNumber"),
	NUMBER("number");

	private final String mXml;

	private MonthRepresentationType(String xml)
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
