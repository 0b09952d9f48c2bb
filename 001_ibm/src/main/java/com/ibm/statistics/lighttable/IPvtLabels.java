package com.ibm.statistics.lighttable;

/**
 * Labels addressed by column x and row y, unlike the row-then-column order in IPvtDataCells.
 */
public interface IPvtLabels
{
	/**
	 * Retrieves the footnotes referred to in a label at the specified column x and row y index.
	 * @param x the column positional index of the label
	 * @param y the row positional index of the label
	 * @return the collection of the footnotes referred to
	 */
	IPvtFootnotes GetReferredFootnotesAt(int x, int y);

	/**
	 * Hides footnotes associated with the label specified by the indices provided.
	 * @param x the column positional index of the label
	 * @param y the row positional index of the label
	 */
	void HideFootnotesAt(int x, int y);

	/**
	 * @param x the column positional index of the label
	 * @param y the row positional index of the label
	 */
	void HideAllLabelsInDimensionAt(int x, int y);

	/**
	 * @param x the column positional index of the label
	 * @param y the row positional index of the label
	 */
	void HideLabelsWithDataAt(int x, int y);

	/**
	 * Creates a new footnote for the label specified by the indices provided.
	 * @param x the column positional index of the label
	 * @param y the row positional index of the label
	 * @param footnoteText the footnote text
	 * @return the index of the new footnote
	 */
	int InsertNewFootnoteAt(int x, int y, String footnoteText);

	/**
	 * Adds the specified footnote to the label specifed by the indices provided.
	 * @param x the column positional index of the label
	 * @param y the row positional index of the label
	 * @param footnoteIndex the index of the footnote
	 */
	boolean InsertSharedFootnoteAt(int x, int y, int footnoteIndex);

	/**
	 * Selects the label data in the specified column x and row y
	 * @param x the column positional index of the label
	 * @param y the row positional index of the label
	 */
	void SelectLabelDataAt(int x, int y);

	/**
	 * Selects the label under the mouse at the specified column x and row y index.
	 * @param x the column positional index of the label
	 * @param y the row positional index of the label
	 */
	void SelectLabelAt(int x, int y);

	/**
	 * Selects the label data with the dimension label in the specified column x and row y
	 * @param x the column positional index of the label
	 * @param y the row positional index of the label
	 */
	void SelectDataUnderLabelAt(int x, int y);

	/**
	 * Selects the footnotes referred to by the cell at the specified mouse coordinates.
	 * The implementation must hide any unselected footnotes.
	 * @param x the position of the label x under the mouse
	 * @param y the position of the label y under the mouse
	 */
	void SelectReferredFootnotesAt(int x, int y);

	/**
	 * Shows the footnotes attached to the label specified the specified mouse coordinates
	 * @param x the column positional index of the label
	 * @param y the row positional index of the label
	 */
	void ShowFootnotesAt(int x, int y);

	/**
	 * Shows all labels and data in the dimension designated by the label x and y
	 * @param x the column positional index of the label
	 * @param y the row positional index of the label
	 */
	void ShowAllLabelsAndDataInDimensionAt(int x, int y);

	/**
	 * Shows all labels in the dimension designated by the label x and y
	 * @param x the column positional index of the label
	 * @param y the row positional index of the label
	 */
	void ShowAllLabelsInDimensionAt(int x, int y);

	/**
	 * Hides label designated by (x, y) only if it is now the only label showing in its dimension.
	 * Works only for the first dimension in the row or column area.
	 * @param x the column positional index of the label
	 * @param y the row positional index of the label
	 */
	void ShowHiddenDimensionLabelAt(int x, int y);

	/**
	 * Gets the background color property at the specified label
	 * @param x the column positional index of the label
	 * @param y the row positional index of the label
	 * @return the background color property
	 */
	int getBackgroundColorAt(int x, int y);

	/**
	 * Saves the background color property for the specified label.
	 * The color should be the result of {@link ColorUtil#toIntFromSwtBytes(int, int, int)}.
	 * @param x the column positional index of the label
	 * @param y the row positional index of the label
	 * @param background
	 */
	void setBackgroundColorAt(int x, int y, int background);

	/**
	 * Margin values are in twips, like the footnote margins.
	 */
	int getBottomMarginAt(int x, int y);

	void setBottomMarginAt(int x, int y, int margin);

	int getForegroundColorAt(int x, int y);

	void setForegroundColorAt(int x, int y, int foreground);

	int getHAlignAt(int x, int y);

	void setHAlignAt(int x, int y, int hAlignment);

	int getLeftMarginAt(int x, int y);

	void setLeftMarginAt(int x, int y, int margin);

	int getRightMarginAt(int x, int y);

	void setRightMarginAt(int x, int y, int margin);

	int getTextColorAt(int x, int y);

	void setTextColorAt(int x, int y, int foreground);

	String getTextFontAt(int x, int y);

	void setTextFontAt(int x, int y, String font);

	int getTextSizeAt(int x, int y);

	void setTextSizeAt(int x, int y, int size);

	boolean getTextHiddenAt(int x, int y);

	void setTextHiddenAt(int x, int y, boolean hidden);

	boolean getTextUnderlinedAt(int x, int y);

	void setTextUnderlinedAt(int x, int y, boolean underlined);

	int getTextStyleAt(int x, int y);

	void setTextStyleAt(int x, int y, int style);

	int getTopMarginAt(int x, int y);

	void setTopMarginAt(int x, int y, int margin);

	int getVAlignAt(int x, int y);

	void setVAlignAt(int x, int y, int vAlignment);

	/**
	 * Values come back as Object, unlike the String values in IPvtDataCells.
	 */
	Object getValueAt(int x, int y);

	Object getUnformattedValueAt(int x, int y);

	void setValueAt(int x, int y, String value);

	/**
	 * Gets the number of columns for the label in this model
	 * @return the number of columns available
	 */
	int getNumColumns();

	/**
	 * Gets the number of rows for the label in the model
	 * @return the number of rows available
	 */
	int getNumRows();

	/**
	 * Swaps (without overwriting) the contents of positions i and j in the collection.
	 * @param from the position of item i
	 * @param to the position of item j
	 */
	void Swap(int from, int to);

	/**
	 * Inserts the item(s) in the range (i, j) before the position specified
	 * @param from the start position
	 * @param to the end position
	 */
	void InsertBefore(int from, int to);

	/**
	 * The parameters here are row first, then column, unlike the x, y order above.
	 */
	int getRowLabelWidthAt(int row, int column);

	void setRowLabelWidthAt(int row, int column, int width);

	int getColumnLabelWidthAt(int row, int column);

	void setColumnLabelWidthAt(int row, int column, int width);

	/**
	 * The text width is read-only; there is no matching setter.
	 */
	int getTextWidthAt(int row, int column);

	/**
	 * Keep-together and break settings are taken out again with the Remove methods below.
	 */
	void KeepTogether(int row, int column);

	/**
	 * Breaks are set per row only.
	 */
	void BreakHere(int row);

	void RemoveKeepTogether(int row, int column);

	void RemoveBreakHere(int row);

	void HideLabelsInDimensionAt(int row, int column);

	/**
	 * Adds a new label with the text after the position; InsertNewBefore adds it before.
	 */
	void InsertNewAfter(int xPosition, int yPosition, String text);

	void InsertNewBefore(int xPosition, int yPosition, String text);
}
