/*
 * Stand-in for the chart-specification library's BorderStyleType: the values of an attribute of the chart
 * specification, each with the text the XML format writes for it.
 */
package com.spss.vis.specification.style;

public enum BorderStyleType
{
	NONE("none"),
	SOLID("solid"),
	DASHED("dash"),
	DOUBLE("double"),
	THICK("thick"),
	THIN("thin");

	private final String mXml;

	private BorderStyleType(String xml)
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
