/*
 * Stand-in for the chart-specification library's LabelPurposeType: the values of an attribute of the chart
 * specification, each with the text the XML format writes for it.
 */
package com.spss.vis.specification;

public enum LabelPurposeType
{
	TITLE("title"),
	SUB_TITLE("subtitle"),
	SUB_SUB_TITLE("subsubtitle"),
	LAYER("layer"),
	FOOTNOTE("footnote");

	private final String mXml;

	private LabelPurposeType(String xml)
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
	public static LabelPurposeType fromString(String xml)
	{
		for (LabelPurposeType value : values())
		{
			if (value.mXml.equals(xml))
			{
				return value;
			}
		}
		return null;
	}
}
