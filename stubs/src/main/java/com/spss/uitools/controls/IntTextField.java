/*
 * Stand-in for the outside Swing control library: a text field that takes whole numbers only (an optional minus sign and
 * digits).
 */
package com.spss.uitools.controls;

import java.util.regex.Pattern;

public class IntTextField extends NumericTextField
{
	private static final long serialVersionUID = 1L;

	private static final Pattern PARTIAL_INT = Pattern.compile("-?\\d*"); //$NON-NLS-1$

	public IntTextField()
	{
		super(PARTIAL_INT);
	}
}
