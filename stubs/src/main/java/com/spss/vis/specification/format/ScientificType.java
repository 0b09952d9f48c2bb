/*
 * Stand-in for the chart-specification library's ScientificType: the values of an attribute of the chart
 * specification, each with the text the XML format writes for it.
 */
package com.spss.vis.specification.format;

public enum ScientificType
{
	TRUE("true"),
	FALSE("false"),
	WHEN_NEEDED("whenNeeded");

	private final String mXml;

	private ScientificType(String xml)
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
