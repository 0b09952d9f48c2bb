/*
 * Stand-in for the outside Swing control library: resource functions shared by the editors; the locale used to format
 * numbers in output and label/mnemonic lookups in a given bundle.
 */
package com.spss.uitools.res;

import java.util.Locale;
import java.util.ResourceBundle;

public class UIToolResUtil
{
	private static final String KEY_SUFFIX = "_KEY"; //$NON-NLS-1$

	/**
	 * The locale output numbers are formatted in. Without a host setting this is the format
	 * locale of the Java runtime.
	 */
	public static Locale getSPSSLocale()
	{
		return Locale.getDefault(Locale.Category.FORMAT);
	}

	/** The string of the key in the bundle, or null when the bundle has none. */
	public static String getString(ResourceBundle bundle, String key)
	{
		try
		{
			return bundle.getString(key);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/** The mnemonic key code stored under key + "_KEY", or null when there is none. */
	public static Integer getAccessKey(ResourceBundle bundle, String key)
	{
		try
		{
			Object value = bundle.getObject(key + KEY_SUFFIX);
			return value instanceof Integer ? (Integer) value : null;
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
