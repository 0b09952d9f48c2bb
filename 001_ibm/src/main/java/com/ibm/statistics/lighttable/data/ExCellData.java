package com.ibm.statistics.lighttable.data;

/**
 * A cell together with its absolute row and column in the table. The cell may be null for a
 * position with no cell.
 */
public class ExCellData {

	private CellData mCellData;
	/**
	 * The position is fixed; only the cell can be replaced, through setCelldata.
	 */
	private final int mRow;
	private final int mColumn;
	/**
	 * Starts false; only setSecondary changes it.
	 */
	private boolean mSecondary = false;

	public ExCellData(CellData cellData, int absRow, int absCol) {
		mCellData = cellData;
		mRow = absRow;
		mColumn = absCol;
	}

	public CellData getCelldata() {
		return mCellData;
	}

	public void setCelldata(CellData cellData) {
		mCellData = cellData;
	}

	public int getRow() {
		return mRow;
	}

	public int getColumn() {
		return mColumn;
	}

	public boolean isSecondary() {
		return mSecondary;
	}

	public void setSecondary(boolean secondary) {
		mSecondary = secondary;
	}
}
