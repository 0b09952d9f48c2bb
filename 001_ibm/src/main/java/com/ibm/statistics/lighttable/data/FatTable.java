package com.ibm.statistics.lighttable.data;

/**
 * The flat form of a table that IPivotTable.ConvertToViz fills for charting.
 */
public class FatTable {

	/**
	 * Carries no data, so every instance is alike.
	 */
	public FatTable() {
	}
}
