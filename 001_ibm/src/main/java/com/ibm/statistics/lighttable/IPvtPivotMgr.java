package com.ibm.statistics.lighttable;

/**
 * Interface to the Pivot Interface Pivot Manager
 */
public interface IPvtPivotMgr
{
	/** Moves the layers dimensions to the column area */
	void MoveLayersToColumns();

	/** Moves the layers dimensions to the row area */
	void MoveLayersToRows();

	/** Reverses the order of the Row and Column dimensions */
	void TransposeRowsWithColumns();

	/**
	 * Gets an IPvtDimension from the list of Column Dimensions
	 * @param index the index position of the dimension to retrieve
	 * @return the IPvtDimension at the specified position
	 */
	IPvtDimension getColumnDimension(short index);

	/**
	 * Gets an IPvtDimension from the list of Layer Dimensions
	 * @param index the index position of the dimension to retrieve
	 * @return the IPvtDimension at the specified position
	 */
	IPvtDimension getLayerDimension(short index);

	/** Gets the number of Column Dimensions */
	short getNumColumnDimensions();

	/** Gets the number of Layer Dimensions */
	short getNumLayerDimensions();

	/** Gets the number of Row Dimensions */
	short getNumRowDimensions();

	/**
	 * Gets an IPvtDimension from the list of Row Dimensions
	 * @param index the index position of the dimension to retrieve
	 * @return the IPvtDimension at the specified position
	 */
	IPvtDimension getRowDimension(short index);

	/**
	 * Moves the current layer to the bookmark using the specified string.
	 * If the string does not result in a valid bookmark, no action is taken.
	 * @param name the bookmark name
	 */
	void GotoBookmark(String name);

	/** Get the number of bookmarks */
	short getNumBookMarks();

	/**
	 * Gets the name of the bookmark at the specified position
	 * @param index zero-based index of the bookmark
	 * @return the name of the bookmark
	 */
	String getbookmark(short index);
}
