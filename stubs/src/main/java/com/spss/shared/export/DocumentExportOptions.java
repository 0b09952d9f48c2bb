/*
 * Stand-in for the host's export library: the options of a document (HTML, Excel) export of a table.
 */
package com.spss.shared.export;

public class DocumentExportOptions implements IExportOptions
{
	private PivotTableOptions mPivotTableOption = PivotTableOptions.PTExportVisibleLayer;
	private boolean mIncludeFootnotesAndCaptions = true;
	private boolean mIsWebReport = false;

	public PivotTableOptions getPivotTableOption()
	{
		return mPivotTableOption;
	}

	public void setPivotTableOption(PivotTableOptions option)
	{
		mPivotTableOption = option;
	}

	public boolean isIncludeFootnotesAndCaptions()
	{
		return mIncludeFootnotesAndCaptions;
	}

	public void setIncludeFootnotesAndCaptions(boolean include)
	{
		mIncludeFootnotesAndCaptions = include;
	}

	public boolean isWebReport()
	{
		return mIsWebReport;
	}

	public void setIsWebReport(boolean isWebReport)
	{
		mIsWebReport = isWebReport;
	}
}
