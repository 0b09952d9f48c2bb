package com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays;

/**
 * Holds the pivoting type of a variable.
 */
public class PivotingVariableType {

	static String copyright( ) {

	    return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
	}

	/**
	 * Says which tray a variable is in: layer, row or column.
	 */
	public enum PivotingType {
		LAYER, ROW, COLUMN;
	}
}
