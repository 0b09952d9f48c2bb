/*
 * Part of the chart library stand-in: a data source read from an <embeddedSource> element of a chart
 * specification (<names>a;b</names>, <types>number;string</types>, <row>1;x</row> ...), or built from
 * another source's rows when a user source is embedded into a specification.
 */
package com.spss.vis;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.spss.vis.model.data.source.VariableType;
import com.spss.vis.specification.AbstractSpecification;

public class EmbeddedSource implements Source
{
	private final String mId;
	private final String[] mNames;
	private final VariableType[] mTypes;
	private final List<String[]> mRows = new ArrayList<String[]>();

	public EmbeddedSource(String id, String[] names, VariableType[] types)
	{
		mId = id;
		mNames = names;
		mTypes = types;
	}

	/** Reads an <embeddedSource> element. */
	public static EmbeddedSource fromSpecification(AbstractSpecification element)
	{
		AbstractSpecification names = element.getChildByTag("names"); //$NON-NLS-1$
		AbstractSpecification types = element.getChildByTag("types"); //$NON-NLS-1$
		String[] nameList = names == null || names.getText() == null ? new String[0] : names.getText().trim().split(";", -1); //$NON-NLS-1$
		String[] typeList = types == null || types.getText() == null ? new String[0] : types.getText().trim().split(";", -1); //$NON-NLS-1$
		VariableType[] variableTypes = new VariableType[nameList.length];
		for (int i = 0; i < variableTypes.length; i++)
		{
			variableTypes[i] = i < typeList.length ? VariableType.fromString(typeList[i]) : VariableType.STRING;
		}
		EmbeddedSource source = new EmbeddedSource(element.getId(), nameList, variableTypes);
		for (AbstractSpecification row : element.getChildren())
		{
			if ("row".equals(row.getTagName())) //$NON-NLS-1$
			{
				source.addRow((row.getText() == null ? "" : row.getText()).split(";", -1)); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return source;
	}

	public void addRow(String[] values)
	{
		mRows.add(values);
	}

	public String getValue(int row, String variable)
	{
		for (int i = 0; i < mNames.length; i++)
		{
			if (mNames[i].equals(variable))
			{
				String[] values = mRows.get(row);
				return i < values.length ? values[i] : null;
			}
		}
		return null;
	}

	public Iterator<? extends Row> iterator(Collection<String> variables)
	{
		List<Row> rows = new ArrayList<Row>();
		for (int i = 0; i < mRows.size(); i++)
		{
			final int index = i;
			rows.add(new Row()
			{
				public double getDouble(String variable)
				{
					String value = getValue(index, variable);
					try
					{
						return value == null ? Double.NaN : Double.parseDouble(value.trim());
					}
					catch (NumberFormatException e)
					{
						return Double.NaN;
					}
				}

				public String getString(String variable)
				{
					return getValue(index, variable);
				}
			});
		}
		return rows.iterator();
	}

	public String getID()
	{
		return mId;
	}

	public int size()
	{
		return mRows.size();
	}

	public String[] getVariables()
	{
		return mNames.clone();
	}

	public VariableType[] getType()
	{
		return mTypes.clone();
	}
}
