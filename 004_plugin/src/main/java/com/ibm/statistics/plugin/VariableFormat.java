package com.ibm.statistics.plugin;

/**
 * Display formats of a variable. toString gives the format keyword (as in "F8.2" or "DATE11"),
 * getValue the numeric format code the backend keeps for it.
 */
public enum VariableFormat {
	/**
	 * A and F are the only constants that XDAPI.isDateVariable does not count as dates.
	 */
	A(1),
	F(5),
	DATE(20),
	TIME(21),
	DATETIME(22),
	ADATE(23),
	JDATE(24),
	DTIME(25),
	WKDAY(26),
	MONTH(27),
	MOYR(28),
	QYR(29),
	WKYR(30),
	EDATE(38),
	SDATE(39);

	private final int formatCode;

	VariableFormat(int code) {
		formatCode = code;
	}

	public int getValue() {
		return formatCode;
	}
}
