package com.ibm.statistics.lighttable;

/**
 * Interface to a Dimension in the Pivot Interface.
 */
public interface IPvtDimension
{
	/** Hides the Label for this dimension */
	void HideLabel();

	/** Moves this dimension to the Column Dimension region at the specified position */
	void MoveToColumn(short position);

	/** Moves this dimension to the Layers Dimension region at the specified position */
	void MoveToLayer(short position);

	/** Moves this dimension to the Row Dimension region at the specified position */
	void MoveToRow(short position);

	/**
	 * Gets the values of the Category at the specified index position
	 * @param index zero-based position of the category
	 */
	String getCategoryValueAt(short index);

	/** Gets the zero-based position of the current displayed category. */
	short getCurrentCategory();

	/**
	 * Sets the displayed category index
	 * @param categoryIndex the zero-based category index
	 */
	void setCurrentCategory(short categoryIndex);

	/** Gets the dimension name. Locale or presentation dependent */
	String getDimensionName();

	/** Sets the dimension name. Locale or presentation dependent */
	void setDimensionName(String dimName);

	/** Gets the number of categories in the dimension */
	int getNumCategories();

	/** Gets the full dimension label for the current category */
	String getFullDimensionLabel();
}
