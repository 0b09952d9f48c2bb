package com.ibm.statistics.lighttable.ui.util;

import com.spss.vis.specification.format.FormatSpecification;

/**
 * The data a pivot table layer hands to chart creation: the chart title and subtitle, the
 * variable names, the data rows (one Object[] per row, one entry per name), the formats of the
 * column and row categories, and whether the categories come from the row side.
 */
public class TableToChartDataModel
{
	/**
	 * Every field starts null, and the row flag starts false. Readers must allow for a setter that
	 * was never called.
	 */
	private Object[] mData = null;
	private String[] mNames = null;
	private FormatSpecification mColumnFormatSpecification = null;
	private FormatSpecification mRowFormatSpecification = null;
	private String mTitle = null;
	private String mSubTitle = null;
	private boolean mRowTable = false;

	public Object[] getData()
	{
		return mData;
	}

	/**
	 * The array is stored as passed, and getData returns that same array, so later changes to it
	 * by either side are seen by the other. The same holds for setNames.
	 */
	public void setData(Object[] data)
	{
		mData = data;
	}

	public String[] getNames()
	{
		return mNames;
	}

	public void setNames(String[] names)
	{
		mNames = names;
	}

	public FormatSpecification getColumnFormatSpecification()
	{
		return mColumnFormatSpecification;
	}

	public void setColumnFormatSpecification(FormatSpecification columnFormatSpecification)
	{
		mColumnFormatSpecification = columnFormatSpecification;
	}

	public FormatSpecification getRowFormatSpecification()
	{
		return mRowFormatSpecification;
	}

	public void setRowFormatSpecification(FormatSpecification rowFormatSpecification)
	{
		mRowFormatSpecification = rowFormatSpecification;
	}

	public String getTitle()
	{
		return mTitle;
	}

	public void setTitle(String title)
	{
		mTitle = title;
	}

	public String getSubTitle()
	{
		return mSubTitle;
	}

	public void setSubTitle(String subTitle)
	{
		mSubTitle = subTitle;
	}

	public boolean isRowTable()
	{
		return mRowTable;
	}

	public void setRowTable(boolean rowTable)
	{
		mRowTable = rowTable;
	}
}
