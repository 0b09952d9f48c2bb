/*
 * Stand-in for the host's export library: the options of a chart image export; the graphic type picks the image
 * format.
 */
package com.spss.shared.export;

public class GraphExportOptions implements IExportOptions
{
	private ExportGraphicType mGraphType;

	public GraphExportOptions(ExportGraphicType graphType)
	{
		mGraphType = graphType;
	}

	public ExportGraphicType getGraphType()
	{
		return mGraphType;
	}
}
