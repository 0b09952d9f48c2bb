package com.ibm.statistics.lighttable.ui.actions.menu_actions;

/**
 *
 * The data structure to store a category that has been selected
 * to be moved.  It includes text, dimension index, row and column index.
 */
public class CategoryMoveInfo{
	static String copyright() {
		return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";
	}

	/**
	 * Only the text and position are fixed at construction. Span, group-end and display mode are
	 * set later through setters.
	 */
	public final String text;
	public final int dimensionIndex;
	public final int rowIndx;
	public final int colIndex;
	/**
	 * Starts at 0 until setDisplayMode changes it.
	 */
	public int displaymode = 0;

	/**
	 * Initialize the class with text, dimension index, row and column index.
	 * @param text text of the category selected
	 * @param dimensionIndex dimension index of the category
	 * @param rowIndx row index of the category
	 * @param colIndex column index of the category
	 */
	public CategoryMoveInfo(String text, int dimensionIndex, int rowIndx, int colIndex) {
		super();
		this.text = text;
		this.dimensionIndex = dimensionIndex;
		this.rowIndx = rowIndx;
		this.colIndex = colIndex;
	}

	public int getSpan() {
		return selSpan;
	}

	public void setSpan(int selSpan) {
		this.selSpan = selSpan;
	}

	public boolean isAtGroupEnd() {
		return isAtGroupEnd;
	}

	public void setAtGroupEnd(boolean isAtGroupEnd) {
		this.isAtGroupEnd = isAtGroupEnd;
	}

	public int getDisplayMode() {
		return displaymode;
	}

	public void setDisplayMode(int mode) {
		displaymode = mode;
	}

	public int getCellSpan() {
		return cellSpan;
	}

	public void setCellSpan(int cellSpan) {
		this.cellSpan = cellSpan;
	}

	/**
	 * Both spans default to 1, meaning a single cell.
	 */
	private int selSpan = 1;
	private boolean isAtGroupEnd;
	private int cellSpan = 1;
}
