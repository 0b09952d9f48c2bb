/*
 * Stand-in for the chart-specification library's DateTimeType: the values of an attribute of the chart
 * specification, each with the text the XML format writes for it.
 */
package com.spss.vis.specification.format;

public enum DateTimeType
{
	DATE("date"),
	TIME("time"),
	DATETIME("dateTime"),
	ELAPSEDTIME("elapsedTime");

	private final String mXml;

	private DateTimeType(String xml)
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
	public static DateTimeType fromString(String xml)
	{
		for (DateTimeType value : values())
		{
			if (value.mXml.equals(xml))
			{
				return value;
			}
		}
		return null;
	}
}
