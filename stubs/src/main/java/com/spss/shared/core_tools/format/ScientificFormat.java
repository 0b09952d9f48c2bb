/*
 * Part of the stand-in for the outside shared-tools library's formats: a DecimalFormat for
 * scientific notation whose exponent always carries its sign and three digits, e.g. 1.000E+006.
 */
package com.spss.shared.core_tools.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;

public class ScientificFormat extends DecimalFormat
{
	private static final long serialVersionUID = 1L;

	public ScientificFormat(int decimals, DecimalFormatSymbols symbols)
	{
		super(pattern(decimals), symbols);
	}

	private static String pattern(int decimals)
	{
		StringBuilder sb = new StringBuilder("0"); //$NON-NLS-1$
		if (decimals > 0)
		{
			sb.append('.');
			for (int i = 0; i < decimals; i++)
				sb.append('0');
		}
		return sb.append("E000").toString(); //$NON-NLS-1$
	}

	@Override
	public StringBuffer format(double number, StringBuffer result, FieldPosition fieldPosition)
	{
		int start = result.length();
		super.format(number, result, fieldPosition);
		addExponentSign(result, start);
		return result;
	}

	@Override
	public StringBuffer format(long number, StringBuffer result, FieldPosition fieldPosition)
	{
		int start = result.length();
		super.format(number, result, fieldPosition);
		addExponentSign(result, start);
		return result;
	}

	private void addExponentSign(StringBuffer result, int start)
	{
		String exp = getDecimalFormatSymbols().getExponentSeparator();
		int pos = result.indexOf(exp, start);
		if (pos < 0)
			return;
		pos += exp.length();
		if (pos < result.length() && result.charAt(pos) != getDecimalFormatSymbols().getMinusSign())
			result.insert(pos, '+');
	}
}
