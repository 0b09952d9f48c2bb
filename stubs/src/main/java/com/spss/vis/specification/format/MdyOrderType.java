/*
 * Stand-in for the chart-specification library's MdyOrderType: the values of an attribute of the chart
 * specification, each with the text the XML format writes for it.
 */
package com.spss.vis.specification.format;

public enum MdyOrderType
{
	DAY_MONTH_YEAR("dayMonthYear"),
	MONTH_DAY_YEAR("monthDayYear"),
	YEAR_MONTH_DAY("yearMonthDay");

	private final String mXml;

	private MdyOrderType(String xml)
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
