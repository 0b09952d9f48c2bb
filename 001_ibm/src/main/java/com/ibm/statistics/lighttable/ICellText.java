/*
 * Declares a cell-text source with two kinds of operation. Fill methods copy a given layer and row
 * into a caller-supplied CellData through an LtCellFormatter. Setter methods change values,
 * footnotes and styles, addressed by raw row and column or by column alone.
 */
package com.ibm.statistics.lighttable;

import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.util.LtCellFormatter;

/**
 * Interface to be implemented by any JNI implementation, data format that provides cell data/text
 * to be used in a LightTableControl.
 */
public interface ICellText
{
	void fillInCellData(CellData cd, long layer, long row, LtCellFormatter cf);

	void fillInCellDataWithHidden(CellData cd, long layer, long row, LtCellFormatter cf);

	void SetNumber(long rawrowLoc, long rawcolLoc, double newVal);

	void SetString(long rawrowLoc, long rawcolLoc, String newVal);

	void SetNumberFormat(long rawrowLoc, long rawcolLoc);

	/**
	 * Attaches one footnote to several raw columns of a single row. Returns an int, the type
	 * AddExistingFootnote takes as footnoteIndex.
	 */
	int AddFootnote(long rawRowLoc, long[] rawColLoc, String marker, String text );

	void AddExistingFootnote( long rawRowLoc, long rawColLoc, int footnoteIndex);

	/**
	 * Styles and alignment below are addressed by raw row only, with no column argument.
	 */
	void SetStyles(long rawrowLoc, String newFontFamily, String newColor, String newBackgroundColor, byte newFontSize, boolean newBold, boolean newItalic, boolean newUnderline, boolean newShow);

	void SetAlignment(long rawrowLoc, byte al, byte va, double decimalOffset, char lM, char rM, char tM, char bM);

	void RemoveFormats(long rawrowLoc);

	void fillInCellDataEx(CellData cd, long layer, long row, LtCellFormatter cf);

	void fillInCellDataEx2(CellData cd, long layer, long row, LtCellFormatter cf);

	/**
	 * These per-attribute setters take a single column index and no row.
	 */
	void SetFontColor( long col, String fontColor );

	void SetBackgroundColor( long col, String backgroundColor );

	void SetFontFamily( long col, String fontFamily );

	void SetFontSize( long col, byte fontSize );

	void SetBold( long col, boolean bold );

	void SetItalic( long col, boolean italic );

	void SetUnderline( long col, boolean underline );

	void SetVisible( long col, boolean visible );

	void SetNumDecimals( long col, byte numDecimals );
}
