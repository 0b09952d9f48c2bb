/*
 * Maps each measurement level to an int code from 1 to 4, returned by `getValue`.
 */
package com.ibm.statistics.plugin;

public enum MeasurementLevel {
	UNKNOWN(1),
	NOMINAL(2),
	ORDINAL(3),
	SCALE(4);
	
	private int measuementLevel;
	
	MeasurementLevel(int ml)
	{
		measuementLevel=ml;
	}
	int getValue()
	{
		return measuementLevel;
	}
}
