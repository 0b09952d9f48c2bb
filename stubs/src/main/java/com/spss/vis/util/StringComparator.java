/*
 * Stand-in for the chart library's StringComparator: orders labels as a reader expects - texts that
 * are numbers by value, other texts by the default locale's collation (numbers before texts).
 */
package com.spss.vis.util;

import java.text.Collator;
import java.util.Comparator;

public class StringComparator implements Comparator<String>
{
	public static final Comparator<String> ASCENDING = new StringComparator(1);
	public static final Comparator<String> DESCENDING = new StringComparator(-1);

	private final int mOrder;

	protected StringComparator(int order)
	{
		mOrder = order;
	}

	public int compare(String s1, String s2)
	{
		Double d1 = toNumber(s1);
		Double d2 = toNumber(s2);
		int result;
		if (d1 != null && d2 != null)
		{
			result = Double.compare(d1, d2);
		}
		else if (d1 != null)
		{
			result = -1;
		}
		else if (d2 != null)
		{
			result = 1;
		}
		else
		{
			result = Collator.getInstance().compare(s1, s2);
		}
		return mOrder * result;
	}

	private static Double toNumber(String s)
	{
		if (s == null)
		{
			return null;
		}
		try
		{
			return Double.valueOf(s.trim());
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}
}
