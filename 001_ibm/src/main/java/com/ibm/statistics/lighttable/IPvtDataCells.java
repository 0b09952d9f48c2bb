package com.ibm.statistics.lighttable;

import java.util.Vector;

/**
 * Interface to the set of data cells for the Pivot Interface
 * This interface applies when the <code>LtModelBuildOptions</code> specifies the option
 * <code>none</code> for the <code>label</code> cells setting.
  */
public interface IPvtDataCells
{
	/**
	 * Retrieves the footnotes referred to in the label specified by the indices provided.
	 * @param row the row of the label
	 * @param column the column of the label
	 * @return the collection of the footnotes referred to
	 */
	IPvtFootnotes GetReferredFootnotesAt(int row, int column);

	/**
	 * Hides footnotes associated with the label specified by the indices provided.
	 * @param row the row of the label
	 * @param column the column of the label
	 */
	void HideFootnotesAt(int row, int column);

	/**
	 * Creates a new footnote for the label specified by the indices provided.
	 * @param row the row of the label
	 * @param column the column of the label
	 * @param footnoteText the footnote text
	 * @return the index of the new footnote
	 */
	int InsertNewFootnoteAt(int row, int column, String footnoteText);

	/**
	 * Adds the specified footnote to the label specifed by the indices provided.
	 * @param row the row of the label
	 * @param column the column of the label
	 * @param footnoteIndex the index of the footnote
	 */
	void InsertSharedFootnoteAt(int row, int column, int footnoteIndex);

	/**
	 * Resizes the column specified at the given width in twips.
	 * @param column the index of the column
	 * @param width the column width in twips
	 */
	void ReSizeColumn(int column, int width);

	/**
	 * Selects the cell containing the label under the mouse at the specified row and column index.
	 * @param row the row of the cell
	 * @param column the column of the cell
	 * @return true, if the cell is selected
	 */
	boolean SelectCellAt(int row, int column);

	/**
	 * Selects the footnotes referred to by the cell at the specified mouse coordinates.
	 * The implementation must hide any unselected footnotes.
	 * @param row the x-coordinate or label at the mouse position
	 * @param column the y-coordinate of the label at the mouse position
	 */
	void SelectReferredFootnotesAt(int row, int column);

	/**
	 * Shows the footnotes attached to the cell at the specified mouse coordinates
	 * @param row the row of the label
	 * @param column the column of the label
	 */
	void ShowFootnotesAt(int row, int column);

	/**
	 * Gets the background color property at the specified label
	 * @param row
	 * @param column
	 * @return the background color property
	 */
	int getBackgroundColorAt(int row, int column);

	/**
	 * Saves the background color property for the specified label.
	 * The color should be the result of {@link ColorUtil#toIntFromSwtBytes(int, int, int)}.
	 * @param row
	 * @param column
	 * @param background
	 */
	void setBackgroundColorAt(int row, int column, int background);

	/**
	 * Margins below are in twips, like the column widths in ReSizeColumn.
	 */
	int getBottomMarginAt(int row, int column);

	void setBottomMarginAt(int row, int column, int margin);

	/**
	 * Colors are int values of the kind setBackgroundColorAt expects.
	 */
	int getForegroundColorAt(int row, int column);

	void setForegroundColorAt(int row, int column, int foreground);

	int getHAlignAt(int row, int column);

	void setHAlignAt(int row, int column, int hAlignment);

	/**
	 * The number of decimal digits used for horizontal decimal alignment.
	 */
	int getHDecDigitsAt(int row, int column);

	void setHDecDigitsAt(int row, int column, int hDecDigits);

	int getLeftMarginAt(int row, int column);

	void setLeftMarginAt(int row, int column, int margin);

	String getNumericFormatAt(int row, int column);

	/**
	 * Returns the numeric format as a vector of strings instead of a single string.
	 */
	Vector<String> getNumericFormatAtEx(int row, int column);

	/**
	 * The format and its decimal count are set together in one call.
	 */
	void setNumericFormatAt(int row, int column, String format, int decimals);

	int getRightMarginAt(int row, int column);

	void setRightMarginAt(int row, int column, int margin);

	int getTextColorAt(int row, int column);

	void setTextColorAt(int row, int column, int foreground);

	String getTextFontAt(int row, int column);

	void setTextFontAt(int row, int column, String font);

	int getTextSizeAt(int row, int column);

	void setTextSizeAt(int row, int column, int size);

	boolean getTextHiddenAt(int row, int column);

	void setTextHiddenAt(int row, int column, boolean hidden);

	boolean getTextUnderlinedAt(int row, int column);

	void setTextUnderlinedAt(int row, int column, boolean underlined);

	/**
	 * The text style is an int; underline and hidden status are set apart from it.
	 */
	int getTextStyleAt(int row, int column);

	void setTextStyleAt(int row, int column, int style);

	int getTopMarginAt(int row, int column);

	void setTopMarginAt(int row, int column, int margin);

	int getVAlignAt(int row, int column);

	void setVAlignAt(int row, int column, int vAlignment);

	/**
	 * Returns formatted text; getUnformattedValueAt returns the raw value.
	 */
	String getValueAt(int row, int column);

	String getUnformattedValueAt(int row, int column);

	void setValueAt(int row, int column, String value);

	/**
	 * Gets the number of columns in this model
	 * @return the number of columns available
	 */
	int getNumColumns();

	/**
	 * Gets the number of rows in the model
	 * @return the number of rows available
	 */
	int getNumRows();

	/**
	 * Gets the significance markers of the cell at the specified row and column
	 * @param row
	 * @param column
	 * @return the significance markers
	 */
	String[] getSigMarkersAt(int row, int column);
}
