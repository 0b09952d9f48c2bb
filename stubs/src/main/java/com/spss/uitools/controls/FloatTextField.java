/*
 * Stand-in for the outside Swing control library: a text field that takes decimal numbers only (an optional minus sign,
 * digits, one decimal point and an optional exponent), as Double.parseDouble reads them.
 */
package com.spss.uitools.controls;

import java.util.regex.Pattern;

public class FloatTextField extends NumericTextField
{
	private static final long serialVersionUID = 1L;

	private static final Pattern PARTIAL_FLOAT = Pattern.compile("-?\\d*(\\.\\d*)?([eE][-+]?\\d*)?"); //$NON-NLS-1$

	public FloatTextField()
	{
		super(PARTIAL_FLOAT);
	}
}
