/*
 * Stand-in for the chart data library's VizDataSource: a user data source of numeric columns set by
 * the program (one value per row), read by charts through the Source interface.
 */
package com.spss.vizimager;

import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.spss.vis.Row;
import com.spss.vis.Source;
import com.spss.vis.model.data.source.VariableType;

public class VizDataSource implements Source
{
	private final int mRowCount;
	private String mId;
	private final Map<String, double[]> mColumns = new LinkedHashMap<String, double[]>();

	public VizDataSource(int rowCount)
	{
		mRowCount = rowCount;
	}

	public void setID(String id)
	{
		mId = id;
	}

	public String getID()
	{
		return mId;
	}

	/** Sets a column from the buffer's remaining values (at most the source's row count). */
	public void setColumn(String name, DoubleBuffer values)
	{
		double[] column = new double[mRowCount];
		java.util.Arrays.fill(column, Double.NaN);
		DoubleBuffer copy = values.duplicate();
		for (int i = 0; i < mRowCount && copy.hasRemaining(); i++)
		{
			column[i] = copy.get();
		}
		mColumns.put(name, column);
	}

	public double[] getColumn(String name)
	{
		return mColumns.get(name);
	}

	public int size()
	{
		return mRowCount;
	}

	public String[] getVariables()
	{
		return mColumns.keySet().toArray(new String[mColumns.size()]);
	}

	public VariableType[] getType()
	{
		VariableType[] types = new VariableType[mColumns.size()];
		java.util.Arrays.fill(types, VariableType.NUMBER);
		return types;
	}

	public Iterator<? extends Row> iterator(Collection<String> variables)
	{
		List<Row> rows = new ArrayList<Row>();
		for (int i = 0; i < mRowCount; i++)
		{
			final int index = i;
			rows.add(new Row()
			{
				public double getDouble(String variable)
				{
					double[] column = mColumns.get(variable);
					return column == null ? Double.NaN : column[index];
				}

				/** The value as text: whole numbers without decimals, missing values empty. */
				public String getString(String variable)
				{
					double value = getDouble(variable);
					if (Double.isNaN(value))
					{
						return ""; //$NON-NLS-1$
					}
					return value == Math.rint(value) && !Double.isInfinite(value) ? Long.toString((long) value) : Double.toString(value);
				}
			});
		}
		return rows.iterator();
	}
}
