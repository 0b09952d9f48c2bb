/*
 * Lists format specifier constants that carry no fields, only names and ordinals.
 */
package com.ibm.statistics.plugin;

public enum FormatSpec {
	COEFFICIENT,
	COEFFICIENTSE,
	COEFFICIENTVAR,
	CORRELATION,
	GENERALSTAT,
	COUNT,
	PERCENT,
	PERCENTNOSIGN,
	PROPORTION,
	SIGNIFICANCE,
	RESIDUAL,
	MEAN,
	VARIABLE,
	STDDEV,
	DIFFERENCE,
	SUM
}
