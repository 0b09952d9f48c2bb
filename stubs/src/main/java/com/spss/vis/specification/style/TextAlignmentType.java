/*
 * Stand-in for the chart-specification library's TextAlignmentType: the values of an attribute of the chart
 * specification, each with the text the XML format writes for it.
 */
package com.spss.vis.specification.style;

public enum TextAlignmentType
{
	LEFT("left"),
	RIGHT("right"),
	CENTER("center"),
	DECIMAL("decimal"),
	MIXED("mixed");

	private final String mXml;

	private TextAlignmentType(String xml)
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
