/*
 * Stand-in for the outside Swing control library: option values shared with the host's options dialog. The measurement
 * systems are stored by these names in the user preferences ("measurement_system").
 */
package com.spss.uitools.util;

public interface IOptionConstants
{
	/** The output measurement systems: points, inches, centimeters (in this order). */
	String[] OUTPUT_MEASUREMENT_SYSTEM_VALUES = { "points", "inches", "centimeters" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
}
