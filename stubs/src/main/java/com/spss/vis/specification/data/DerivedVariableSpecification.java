/*
 * Stand-in for the chart-specification library's DerivedVariableSpecification: the <derivedVariable>
 * element, a variable computed by the expression in "value".
 */
package com.spss.vis.specification.data;

public class DerivedVariableSpecification extends VariableSpecification
{
	public DerivedVariableSpecification()
	{
		super("derivedVariable"); //$NON-NLS-1$
	}
}
