/*
 * Stand-in for the outside UI-tools library's trace output: trace messages go to the
 * java.util.logging logger "com.spss.uitools.trace" at level FINE, with their trace level.
 */
package com.spss.uitools.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class TraceSettings
{
	private static final Logger LOGGER = Logger.getLogger("com.spss.uitools.trace"); //$NON-NLS-1$

	private TraceSettings()
	{
	}

	public static void trace1(String message, int level)
	{
		LOGGER.log(Level.FINE, "[{0}] {1}", new Object[] { Integer.valueOf(level), message }); //$NON-NLS-1$
	}
}
