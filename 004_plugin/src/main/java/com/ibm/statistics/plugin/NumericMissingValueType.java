/*
 * Four constants with no attached codes, unlike the int values in `MissingFormat`.
 */
package com.ibm.statistics.plugin;

public enum NumericMissingValueType {
	NONE,
	RANGE,
	DISCRETE,
	RANGE_DISCRETE;
}
