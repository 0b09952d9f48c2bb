/*
 * Stand-in for the native pivot-table engine's cell-text interface (CellTextImpl of
 * com.spss.bagpipe.factory): ICellText over the project's table2d tables. Cell handles are only
 * known inside one table, so each call goes to the CellTextJson of the table in use (see
 * PivotTableRegistry), or of the table a table handle among the arguments names.
 */
package com.spss.bagpipe.factory;

import com.ibm.statistics.lighttable.ICellText;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.util.LtCellFormatter;

public class CellTextImpl implements ICellText
{
	private static final CellTextImpl sInstance = new CellTextImpl();

	public static CellTextImpl getInstance()
	{
		return sInstance;
	}

	private CellTextImpl()
	{
	}

	@Override
	public void fillInCellData(CellData cd, long layer, long row, LtCellFormatter cf)
	{
		PivotTableRegistry.route(layer).cellText.fillInCellData(cd, layer, row, cf);
	}

	@Override
	public void fillInCellDataWithHidden(CellData cd, long layer, long row, LtCellFormatter cf)
	{
		PivotTableRegistry.route(layer).cellText.fillInCellDataWithHidden(cd, layer, row, cf);
	}

	@Override
	public void SetNumber(long rawrowLoc, long rawcolLoc, double newVal)
	{
		PivotTableRegistry.route(rawrowLoc).cellText.SetNumber(rawrowLoc, rawcolLoc, newVal);
	}

	@Override
	public void SetString(long rawrowLoc, long rawcolLoc, String newVal)
	{
		PivotTableRegistry.route(rawrowLoc).cellText.SetString(rawrowLoc, rawcolLoc, newVal);
	}

	@Override
	public void SetNumberFormat(long rawrowLoc, long rawcolLoc)
	{
		PivotTableRegistry.route(rawrowLoc).cellText.SetNumberFormat(rawrowLoc, rawcolLoc);
	}

	@Override
	public int AddFootnote(long rawRowLoc, long[] rawColLoc, String marker, String text)
	{
		return PivotTableRegistry.route(rawRowLoc).cellText.AddFootnote(rawRowLoc, rawColLoc, marker, text);
	}

	@Override
	public void AddExistingFootnote(long rawRowLoc, long rawColLoc, int footnoteIndex)
	{
		PivotTableRegistry.route(rawRowLoc).cellText.AddExistingFootnote(rawRowLoc, rawColLoc, footnoteIndex);
	}

	@Override
	public void SetStyles(long rawrowLoc, String newFontFamily, String newColor, String newBackgroundColor, byte newFontSize, boolean newBold, boolean newItalic, boolean newUnderline, boolean newShow)
	{
		PivotTableRegistry.route(rawrowLoc).cellText.SetStyles(rawrowLoc, newFontFamily, newColor, newBackgroundColor, newFontSize, newBold, newItalic, newUnderline, newShow);
	}

	@Override
	public void SetAlignment(long rawrowLoc, byte al, byte va, double decimalOffset, char lM, char rM, char tM, char bM)
	{
		PivotTableRegistry.route(rawrowLoc).cellText.SetAlignment(rawrowLoc, al, va, decimalOffset, lM, rM, tM, bM);
	}

	@Override
	public void RemoveFormats(long rawrowLoc)
	{
		PivotTableRegistry.route(rawrowLoc).cellText.RemoveFormats(rawrowLoc);
	}

	@Override
	public void fillInCellDataEx(CellData cd, long layer, long row, LtCellFormatter cf)
	{
		PivotTableRegistry.route(layer).cellText.fillInCellDataEx(cd, layer, row, cf);
	}

	@Override
	public void fillInCellDataEx2(CellData cd, long layer, long row, LtCellFormatter cf)
	{
		PivotTableRegistry.route(layer).cellText.fillInCellDataEx2(cd, layer, row, cf);
	}

	@Override
	public void SetFontColor(long col, String fontColor)
	{
		PivotTableRegistry.route(col).cellText.SetFontColor(col, fontColor);
	}

	@Override
	public void SetBackgroundColor(long col, String backgroundColor)
	{
		PivotTableRegistry.route(col).cellText.SetBackgroundColor(col, backgroundColor);
	}

	@Override
	public void SetFontFamily(long col, String fontFamily)
	{
		PivotTableRegistry.route(col).cellText.SetFontFamily(col, fontFamily);
	}

	@Override
	public void SetFontSize(long col, byte fontSize)
	{
		PivotTableRegistry.route(col).cellText.SetFontSize(col, fontSize);
	}

	@Override
	public void SetBold(long col, boolean bold)
	{
		PivotTableRegistry.route(col).cellText.SetBold(col, bold);
	}

	@Override
	public void SetItalic(long col, boolean italic)
	{
		PivotTableRegistry.route(col).cellText.SetItalic(col, italic);
	}

	@Override
	public void SetUnderline(long col, boolean underline)
	{
		PivotTableRegistry.route(col).cellText.SetUnderline(col, underline);
	}

	@Override
	public void SetVisible(long col, boolean viisible)
	{
		PivotTableRegistry.route(col).cellText.SetVisible(col, viisible);
	}

	@Override
	public void SetNumDecimals(long col, byte numDecimals)
	{
		PivotTableRegistry.route(col).cellText.SetNumDecimals(col, numDecimals);
	}
}
