/*
 * Maps each missing-value format to the int code that `getValue` returns; the range formats use
 * negative codes.
 */
package com.ibm.statistics.plugin;

enum MissingFormat {
	RANGE_DISCRETE(-3),
    RANGE(-2),
	NONE(0),
	DISCRETE_ONE(1),
	DISCRETE_TWO(2),
	DISCRETE_THREE(3);
	private final int missFormat;
	MissingFormat(int missFormat)
	{
		this.missFormat=missFormat;
	}
	int getValue()
	{
		return this.missFormat;
	}
}
