/*
 * Stand-in for the chart library's Row: one row of a data source, read by variable name.
 */
package com.spss.vis;

import com.spss.vis.exception.VisualizationException;

public interface Row
{
	double getDouble(String variable) throws VisualizationException;

	String getString(String variable) throws VisualizationException;
}
