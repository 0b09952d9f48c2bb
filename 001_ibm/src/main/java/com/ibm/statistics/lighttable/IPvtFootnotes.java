package com.ibm.statistics.lighttable;

/**
 * Interface to a collection of Pivot Interface Footnotes in a <code>IPvtFootnotes</code>
 */
public interface IPvtFootnotes
{
	/**
	 * In the IPvtLabels or IPvtDataCells object, changes the marker of the footnote at the
	 * specified position to link to the footnote in the IPvtTable collection of footnotes
	 * so that it appears like a regular footnote.
	 * @param position the position of the label in the IPvtLabels collection
	 */
	void ChangeMarkerToRegular(int position);

	/**
	 * Format the footnote at the specified position so that it looks like the specified format.
	 * @param position the position of the label in the IPvtLabels collection
	 * @param format the flags of the format
	 */
	void ChangeMarkerToSpecial(int position, Object format);

	/**
	 * Renumbers the order of footnotes. Called if one or more footnotes have been moved within a label.
	 */
	void RenumberFootnotes();

	/**
	 * Transfer the current selection to the footnote collection.
	 * @param index the position of the footnote
	 */
	void SelectCellAt(int index);

	/**
	 * Sets the background color of the footnote at the specified position to the specified value
	 * @param index
	 * @param value
	 */
	void setBackgroundColorAt(int index, int value);

	/**
	 * Gets the background color of the footnote at the specified position
	 * @param index
	 */
	int getBackgroundColorAt(int index);

	/**
	 * Sets the bottom margin in twips of the footnote at the specified position to the specified number of twips
	 * @param index
	 * @param value
	 */
	void setBottomMarginAt(int index, int value);

	/**
	 * Gets the bottom margin in twips of the footnote at the specified position
	 * @param index
	 */
	int getBottomMarginAt(int index);

	/**
	 * Get the number of footnotes
	 */
	int getCount();

	/**
	 * Sets the foreground color of the footnote at the specified position to the specified value
	 * @param index
	 * @param value
	 */
	void setForegroundColorAt(int index, int value);

	/**
	 * Gets the foreground color of the footnote at the specified position
	 * @param index
	 */
	int getForegroundColorAt(int index);

	/**
	 * Sets the horizontal alignment (left, center, or right) of the footnote at the specified position to the specified
	 * alignment
	 * @param index
	 * @param value
	 */
	void setHAlignAt(int index, int value);

	/**
	 * Gets the horizontal alignment (left, center, or right) of the footnote at the specified position
	 * @param index
	 */
	int getHAlignAt(int index);

	/**
	 * Sets the left margin in twips of the footnote at the specified position to the specified number of twips
	 * @param index
	 * @param value
	 */
	void setLeftMarginAt(int index, int value);

	/**
	 * Gets the left margin in twips of the footnote at the specified position
	 * @param index
	 */
	int getLeftMarginAt(int index);

	/**
	 * Sets the right margin in twips of the footnote at the specified position
	 * @param index
	 * @param value
	 */
	void setRightMarginAt(int index, int value);

	/**
	 * Gets the right margin in twips of the footnote at the specified position
	 * @param index
	 */
	int getRightMarginAt(int index);

	/**
	 * Sets the text color of the footnote at the specified position to the specified value
	 * @param index
	 * @param value
	 */
	void setTextColorAt(int index, int value);

	/**
	 * Gets the text color of the footnote at the specified position
	 * @param index
	 */
	int getTextColorAt(int index);

	/**
	 * Sets the text font of the footnote at the specified position to the specified value
	 * @param index
	 * @param fontname
	 */
	void setTextFontAt(int index, String fontname);

	/**
	 * Gets the text font of the footnote at the specified position
	 * @param index
	 */
	String getTextFontAt(int index);

	/**
	 * Sets the text size of the footnote at the specified position to the specified number
	 * @param index
	 * @param size
	 */
	void setTextSizeAt(int index, int size);

	/**
	 * Gets the text size of the footnote at the specified position
	 * @param index
	 */
	int getTextSizeAt(int index);

	/**
	 * Sets whether the text is hidden for the label at the specified position to the specified value
	 * @param index
	 * @param hidden
	 */
	void setTextHiddenAt(int index, boolean hidden);

	/**
	 * Gets whether the text is hidden for the label at the specified position
	 * @param index
	 */
	boolean getTextHiddenAt(int index);

	/**
	 * Sets whether the text is underlined for the footnote at the specified position to the specified value
	 * @param index
	 * @param underlined
	 */
	void setTextUnderlinedAt(int index, boolean underlined);

	/**
	 * Gets whether the text is underlined for the footnote at the specified position
	 * @param index
	 */
	boolean getTextUnderlinedAt(int index);

	/**
	 * Sets the text style for the footnote at the specified position to the specified value
	 * @param index
	 * @param value
	 */
	void setTextStyleAt(int index, int value);

	/**
	 * Gets the text style for the footnote at the specified position
	 * @param index
	 */
	int getTextStyleAt(int index);

	/**
	 * Sets the top margin in twips for the footnote at the specified position to the specified number of twips
	 * @param index
	 * @param value
	 */
	void setTopMarginAt(int index, int value);

	/**
	 * Gets the top margin in twips for the footnote at the specified position
	 * @param index
	 */
	int getTopMarginAt(int index);

	/**
	 * Sets the vertical alignment of the footnote at the specified position to the specified value
	 * @param index
	 * @param value
	 */
	void setVAlignAt(int index, int value);

	/**
	 * Gets the vertical alignment of the footnote at the specified position
	 * @param index
	 */
	int getVAlignAt(int index);

	/**
	 * Sets the value of the footnote at the specified position to the specified string
	 * @param index
	 * @param value
	 */
	void setValueAt(int index, String value);

	/**
	 * Gets the value of the footnote at the specified position
	 * @param index
	 */
	String getValueAt(int index);
}
