/*
 * Stand-in for the host's export library: the options of a document (HTML, Excel) export of a table.
 * Nothing reads back the layer and web-report options, so they are not kept.
 */
package com.spss.shared.export;

public class DocumentExportOptions implements IExportOptions
{
	private boolean mIncludeFootnotesAndCaptions = true;

	public void setPivotTableOption(PivotTableOptions option)
	{
	}

	public boolean isIncludeFootnotesAndCaptions()
	{
		return mIncludeFootnotesAndCaptions;
	}

	public void setIncludeFootnotesAndCaptions(boolean include)
	{
		mIncludeFootnotesAndCaptions = include;
	}

	public void setIsWebReport(boolean isWebReport)
	{
	}
}
