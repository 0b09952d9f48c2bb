/*
 * Stand-in for the chart-specification library's RelabelSpecification: the <relabel from=".." to="..">
 * element of a <format>, showing a category value under another label.
 */
package com.spss.vis.specification.format;

import com.spss.vis.specification.AbstractSpecification;

public class RelabelSpecification extends AbstractSpecification
{
	public RelabelSpecification()
	{
		super("relabel"); //$NON-NLS-1$
	}

	public RelabelSpecification(String from, String to)
	{
		this();
		setAttribute("from", from); //$NON-NLS-1$
		setAttribute("to", to); //$NON-NLS-1$
	}

	public String getFrom()
	{
		return getAttribute("from"); //$NON-NLS-1$
	}

	public String getTo()
	{
		return getAttribute("to"); //$NON-NLS-1$
	}
}
