/*
 * Stand-in for the native pivot-table engine's static cell calls (CellText of
 * com.spss.bagpipe.factory), as far as the web report calls them. Each is the CellTextImpl call of
 * the same name: a cell handle is taken in the table in use on this thread.
 */
package com.spss.bagpipe.factory;

import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.util.LtCellFormatter;

public class CellText
{
	private CellText()
	{
	}

	public static void fillInCellDataEx(CellData cellData, long tableHandle, long cellHandle, LtCellFormatter formatter)
	{
		CellTextImpl.getInstance().fillInCellDataEx(cellData, tableHandle, cellHandle, formatter);
	}

	public static void SetFontFamily(long cellHandle, String fontFamily)
	{
		CellTextImpl.getInstance().SetFontFamily(cellHandle, fontFamily);
	}

	public static void SetFontSize(long cellHandle, byte fontSize)
	{
		CellTextImpl.getInstance().SetFontSize(cellHandle, fontSize);
	}

	public static void SetBold(long cellHandle, boolean bold)
	{
		CellTextImpl.getInstance().SetBold(cellHandle, bold);
	}

	public static void SetItalic(long cellHandle, boolean italic)
	{
		CellTextImpl.getInstance().SetItalic(cellHandle, italic);
	}

	public static void SetUnderline(long cellHandle, boolean underline)
	{
		CellTextImpl.getInstance().SetUnderline(cellHandle, underline);
	}
}
