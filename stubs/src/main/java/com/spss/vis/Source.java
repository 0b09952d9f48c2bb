/*
 * Stand-in for the chart library's Source: a data source a chart reads its rows from (an embedded
 * table or a user source handed in by the program).
 */
package com.spss.vis;

import java.util.Collection;
import java.util.Iterator;

import com.spss.vis.exception.VisualizationException;
import com.spss.vis.model.data.source.VariableType;

public interface Source
{
	/** The rows; the collection names the variables the reader needs. */
	Iterator<? extends Row> iterator(Collection<String> variables) throws VisualizationException;

	String getID();

	String[] getVariables();

	VariableType[] getType();
}
