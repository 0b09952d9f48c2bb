/*
 * Stand-in for the pivot-table editor library's PvtLogger, as far as its callers use it: logs an
 * exception with its stack trace.
 */
package com.spss.pivottable.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class PvtLogger
{
	private static final Logger sLogger = Logger.getLogger("com.spss.pivottable");

	private PvtLogger()
	{
	}

	public static void printStackTrace(Throwable t)
	{
		sLogger.log(Level.WARNING, String.valueOf(t), t);
	}
}
