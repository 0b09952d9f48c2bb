/*
 * Stand-in for the chart editor's WhiteSpaceManager: the switch that lets added titles resize the
 * graph (the graph's top is attached below them).
 */
package com.spss.charteditor.util;

public class WhiteSpaceManager
{
	public static boolean sChartResize = true;
}
