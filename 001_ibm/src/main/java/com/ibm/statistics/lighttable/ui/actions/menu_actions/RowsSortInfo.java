package com.ibm.statistics.lighttable.ui.actions.menu_actions;

/**
 * Class for sort rows.
 * 
 */
public class RowsSortInfo
{
    static String copyright(){return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";}
    
	private int mRow;
	private int mColumn;
	private String mText;
	private double mNumber;
	
	/**
	 * Plain holder of one cell's position with its text and numeric value; setters let callers
	 * reposition it.
	 */
	public RowsSortInfo(int row, int col, String text, double number)
	{
		mRow = row;
		mColumn = col;
		mText = text;
		mNumber = number;
	}
	
    /**
	 * @return Returns the row.
	 */
	public int getRow() {
		return mRow;
	}
	/**
	 * @param row The row to set.
	 */
	public void setRow(int row) {
		mRow = row;
	}
	/**
	 * @return Returns the mColumn.
	 */
	public int getColumn() {
		return mColumn;
	}
	/**
	 * @param column The mColumn to set.
	 */
	public void setColumn(int column) {
		mColumn = column;
	}
	/**
	 * @return Returns the text.
	 */
	public String getText() {
		return mText;
	}
	/**
	 * @param text The text to set.
	 */
	public void setText(String text) {
		mText = text;
	}
	/**
	 * @return Returns the number.
	 */
	public double getNumber() {
		return mNumber;
	}
	/**
	 * @param number The number to set.
	 */
	public void setNumber(double number) {
		this.mNumber = number;
	}
}
