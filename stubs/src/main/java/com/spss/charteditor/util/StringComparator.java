/*
 * Stand-in for the chart editor's StringComparator: the same label order as the chart library's
 * com.spss.vis.util.StringComparator (numbers by value, other texts by collation).
 */
package com.spss.charteditor.util;

import java.util.Comparator;

public class StringComparator extends com.spss.vis.util.StringComparator
{
	public static final Comparator<String> ASCENDING = new StringComparator(1);
	public static final Comparator<String> DESCENDING = new StringComparator(-1);

	private StringComparator(int order)
	{
		super(order);
	}
}
