/*
 * Stand-in for the outside shared-tools library's process-wide state: output and input language
 * locales, the kind of host application, the user preferences node of the UI and the
 * bidirectional-text helpers. A registered IStateCallback answers the locale and bidi questions;
 * without one the JVM locale is used.
 */
package com.spss.shared.core_tools.format;

import java.text.Bidi;
import java.util.Locale;
import java.util.prefs.Preferences;

public class CommonState
{
	public enum AppType
	{
		STATISTICS, MODELER, OTHER
	}

	/** The preferences node used for user settings of the UI. */
	private static final String UI_USER_PREFS_NODE = "/com/spss/shared/ui/user"; //$NON-NLS-1$

	private static IStateCallback sStateCallback = null;
	private static AppType sAppType = AppType.STATISTICS;

	private CommonState()
	{
	}

	public static synchronized void setStateCallback(IStateCallback callback)
	{
		sStateCallback = callback;
	}

	public static synchronized IStateCallback getStateCallback()
	{
		return sStateCallback;
	}

	/** The locale of output (tables, formatted numbers). */
	public static Locale getOLangLocale()
	{
		IStateCallback cb = getStateCallback();
		Locale loc = cb != null ? cb.getOLangLocale() : null;
		return loc != null ? loc : Locale.getDefault();
	}

	/** The locale of the user interface. */
	public static Locale getILangLocale()
	{
		IStateCallback cb = getStateCallback();
		Locale loc = cb != null ? cb.getILangLocale() : null;
		return loc != null ? loc : Locale.getDefault();
	}

	public static AppType getApplicationType()
	{
		return sAppType;
	}

	/** The user preferences node under which the UI keeps its settings. */
	public static Preferences getUIUserPrefs()
	{
		return Preferences.userRoot().node(UI_USER_PREFS_NODE);
	}

	/** True when the base text direction is set to right-to-left or left-to-right explicitly. */
	public static boolean isBtdRtlOrLtr()
	{
		IStateCallback cb = getStateCallback();
		return cb != null && cb.isBtdRtlOrLtr();
	}

	/** True when the text holds a right-to-left letter (Hebrew, Arabic, ...). */
	public static boolean containsBidiLetter(String text)
	{
		IStateCallback cb = getStateCallback();
		if (cb != null)
			return cb.containsBidiLetter(text);
		if (text == null)
			return false;
		for (int i = 0; i < text.length(); i++)
		{
			byte dir = Character.getDirectionality(text.charAt(i));
			if (dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT || dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC)
				return true;
		}
		return false;
	}

	/**
	 * Returns the text ready for drawing: without a callback, text that holds right-to-left runs
	 * is reordered into visual order; other text is returned as it is.
	 */
	public static String prepareStringForBidiRendering(String text)
	{
		IStateCallback cb = getStateCallback();
		if (cb != null)
			return cb.prepareStringForBidiRendering(text);
		if (text == null || !Bidi.requiresBidi(text.toCharArray(), 0, text.length()))
			return text;
		Bidi bidi = new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
		int runs = bidi.getRunCount();
		byte[] levels = new byte[runs];
		Object[] parts = new Object[runs];
		for (int i = 0; i < runs; i++)
		{
			levels[i] = (byte)bidi.getRunLevel(i);
			String run = text.substring(bidi.getRunStart(i), bidi.getRunLimit(i));
			parts[i] = (levels[i] & 1) != 0 ? new StringBuilder(run).reverse().toString() : run;
		}
		Bidi.reorderVisually(levels, 0, parts, 0, runs);
		StringBuilder sb = new StringBuilder(text.length());
		for (Object p : parts)
			sb.append(p);
		return sb.toString();
	}
}
