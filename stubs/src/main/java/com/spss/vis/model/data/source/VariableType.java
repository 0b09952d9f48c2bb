/*
 * Stand-in for the chart library's VariableType: the measurement type of a data-source variable.
 */
package com.spss.vis.model.data.source;

public enum VariableType
{
	NUMBER("number", false), //$NON-NLS-1$
	SET("set", false), //$NON-NLS-1$
	STRING("string", false), //$NON-NLS-1$
	DATE("date", true), //$NON-NLS-1$
	TIME("time", true), //$NON-NLS-1$
	DATETIME("datetime", true); //$NON-NLS-1$

	private final String mName;
	private final boolean mDate;

	private VariableType(String name, boolean date)
	{
		mName = name;
		mDate = date;
	}

	public boolean isDate()
	{
		return mDate;
	}

	@Override
	public String toString()
	{
		return mName;
	}

	public static VariableType fromString(String name)
	{
		for (VariableType type : values())
		{
			if (type.mName.equals(name))
			{
				return type;
			}
		}
		return STRING;
	}
}
