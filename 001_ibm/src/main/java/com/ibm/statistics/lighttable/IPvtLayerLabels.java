package com.ibm.statistics.lighttable;

/**
 * Interface to treat set of controlling layer dimensions of a Pivot Interface Table
 * as a single row of items.
 * Method names do not reflect the user-manipulation needed to maintain consistency with the Pivot interface.
 * For exmaple, moving a dimension from Layer to Row area would cause the dimension to be inserted as the last element.
 */
public interface IPvtLayerLabels
{
	/**
	* Hides footnotes associated with the label specified by the indices provided.
	* @param x the row positional index of the label
	*/
	void HideFootnotesAt(int x);

	/**
	 * Creates a new footnote for the label specified by the indices provided.
	 * @param x the row positional index of the label
	 * @param footnoteText the footnote text
	 * @return the index of the new footnote
	 */
	int InsertNewFootnoteAt(int x, String footnoteText);

	/**
	 * Adds the specified footnote to the label specifed by the indices provided.
	 * @param x the row positional index of the label
	 * @param footnoteIndex the index of the footnote
	 */
	void InsertSharedFootnoteAt(int x, int footnoteIndex);

	/**
	 * Selects the label under the mouse at the specified positional index.
	 * @param x the position of the label x
	 */
	void SelectLabelAt(int x);

	/**
	 * Selects the footnotes referred to by the cell at the specified mouse coordinates.
	 * The implementation must hide any unselected footnotes.
	 * @param x the x-coordinate or label at the mouse position
	 */
	void SelectReferredFootnotesAt(int x);

	/**
	 * Shows the footnotes attached to the cell at the specified mouse coordinates
	 * @param x the row positional index of the label
	 */
	void ShowFootnotesAt(int x);

	/**
	 * A layer label is addressed by its single position x alone.
	 */
	int getBackgroundColorAt(int x);

	void setBackgroundColorAt(int x, int background);

	int getBottomMarginAt(int x);

	void setBottomMarginAt(int x, int margin);

	int getForegroundColorAt(int x);

	void setForegroundColorAt(int x, int foreground);

	int getHAlignAt(int x);

	void setHAlignAt(int x, int hAlignment);

	int getLeftMarginAt(int x);

	void setLeftMarginAt(int x, int margin);

	int getRightMarginAt(int x);

	void setRightMarginAt(int x, int margin);

	int getTextColorAt(int x);

	void setTextColorAt(int x, int foreground);

	String getTextFontAt(int x);

	void setTextFontAt(int x, String font);

	int getTextSizeAt(int x);

	void setTextSizeAt(int x, int size);

	boolean getTextHiddenAt(int x);

	void setTextHiddenAt(int x, boolean hidden);

	boolean getTextUnderlinedAt(int x);

	void setTextUnderlinedAt(int x, boolean underlined);

	int getTextStyleAt(int x);

	void setTextStyleAt(int x, int style);

	int getTopMarginAt(int x);

	void setTopMarginAt(int x, int margin);

	int getVAlignAt(int x);

	void setVAlignAt(int x, int vAlignment);

	/**
	 * Unlike the other methods here, the value accessors take both x and y.
	 */
	Object getValueAt(int x, int y);

	/**
	 * Pairs with getValueAt and uses the same x and y addressing.
	 */
	void setValueAt(int x, int y, String value);

	/**
	 * Gets the number of labels in this model
	 * @return the number of labels available
	 */
	int getNumLabelsWide();

	/**
	 * Gets the number of dimensions in this model
	 * @return the number of dimensions that control layers
	 */
	int getNumDimensions();
}
