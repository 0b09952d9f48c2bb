/*
 * Stand-in for the chart-specification library's SourceVariableSpecification: the <sourceVariable>
 * element, a column ("sourceName") of a data source ("source").
 */
package com.spss.vis.specification.data;

public class SourceVariableSpecification extends VariableSpecification
{
	public SourceVariableSpecification()
	{
		super("sourceVariable"); //$NON-NLS-1$
	}

	public String getSource()
	{
		return getAttribute("source"); //$NON-NLS-1$
	}

	public void setSource(String sourceId)
	{
		setAttribute("source", sourceId); //$NON-NLS-1$
	}

	public String getSourceName()
	{
		return getAttribute("sourceName"); //$NON-NLS-1$
	}

	public void setSourceName(String name)
	{
		setAttribute("sourceName", name); //$NON-NLS-1$
	}
}
