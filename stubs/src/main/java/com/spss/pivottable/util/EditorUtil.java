/*
 * Stand-in for the pivot-table editor library's EditorUtil, as far as its callers use it: turns a
 * number written with the decimal separator and minus sign of a locale into one Java can parse.
 */
package com.spss.pivottable.util;

import java.text.DecimalFormatSymbols;

public class EditorUtil
{
	private EditorUtil()
	{
	}

	/**
	 * Replaces the locale's decimal separator by '.' and its minus sign by '-', and trims the
	 * text; null stays null.
	 */
	public static String removeLocale(DecimalFormatSymbols symbols, String text)
	{
		if (text == null)
		{
			return null;
		}
		return text.replace(symbols.getDecimalSeparator(), '.').replace(symbols.getMinusSign(), '-').trim();
	}
}
