/*
 * Stand-in for the outside shared-tools library's value conversions. Date and time values of the
 * statistics backend are seconds since 1582-10-14 00:00 (proleptic Gregorian calendar); on the
 * Java side they are java.util.Date millis of the same instant read in UTC.
 */
package com.spss.shared.core_tools.format;

import java.time.LocalDate;
import java.time.ZoneOffset;

public class ValueFormatter
{
	/** Java millis of the backend's day 0, 1582-10-14 00:00 UTC. */
	public static final long SPSS_EPOCH_MILLIS = LocalDate.of(1582, 10, 14).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();

	/** Backend date seconds to Java millis. */
	public static long convertDateDoubleToLong(double seconds)
	{
		return Math.round(seconds * 1000.0) + SPSS_EPOCH_MILLIS;
	}

	/** Java millis to backend date seconds. */
	public static double convertJavaDateLongToDouble(long millis)
	{
		return (millis - SPSS_EPOCH_MILLIS) / 1000.0;
	}
}
