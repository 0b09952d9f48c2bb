package com.ibm.statistics.lighttable.data;

/**
 * A row, column, corner or layer label cell: a cell that may span several rows or columns and may
 * be drawn rotated.
 */
public class HeaderCellData extends CellData {

	/**
	 * Spans start at 1, the label's own row and column. The setters take any value, 0 and
	 * negatives included.
	 */
	private int mColumnSpan = 1;
	private int mRowSpan = 1;
	private boolean mRotated = false;

	public HeaderCellData() {
	}

	public int getColumnSpan() {
		return mColumnSpan;
	}

	public void setColumnSpan(int columnSpan) {
		mColumnSpan = columnSpan;
	}

	public int getRowSpan() {
		return mRowSpan;
	}

	public void setRowSpan(int rowSpan) {
		mRowSpan = rowSpan;
	}

	public boolean isRotated() {
		return mRotated;
	}

	public void setRotated(boolean rotated) {
		mRotated = rotated;
	}
}
