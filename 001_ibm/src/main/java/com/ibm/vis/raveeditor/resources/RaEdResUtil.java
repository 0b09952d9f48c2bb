package com.ibm.vis.raveeditor.resources;

import com.spss.uitools.res.UIToolResUtil;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.KeyStroke;

/**
 * This is a util class for providing the resources including locales,text labels etc.
 * 
 */
public class RaEdResUtil
{

	/*
	 * Keywords for a resource bundle
	 */
	static final String LABEL_SUFFIX = "_LABEL"; //$NON-NLS-1$
	static final String KEY_SUFFIX = "_KEY"; //$NON-NLS-1$
	static final String SHORTCUT_SUFFIX = "_SHORTCUT"; //$NON-NLS-1$
	static final String TOOLTIP_SUFFIX = "_TOOLTIP"; //$NON-NLS-1$
	static final String IMAGE_SUFFIX = "_IMAGE";
	static final String LARGE_IMAGE_SUFFIX = "_LARGEIMAGE";

	static final String MENU_SUFFIX = "_MENU";
	static final String SPEECH_SUFFIX = "_SPEECH";

	/**
	 * The bundle is resolved during class initialization from the JVM default locale. Calling
	 * setLocale later replaces it for every subsequent lookup.
	 */
	private static ResourceBundle sUiLabels = getBundle(RaEdResBundle.getDefaultResourceBundleName(), getLocale());

	private static Locale sSpssLocale;

	static
	{
		// This runs after sUiLabels is initialized, because static initializers execute in source
		// order.
		sSpssLocale = UIToolResUtil.getSPSSLocale();
	}

	/**
	 * Sets the locale to be used for UI resources
	 * 
	 * @param inLocale
	 *            The locale.
	 */
	public static void setLocale(Locale inLocale)
	{
		// If inLocale is null, getBundle falls back to the default locale. If lookup fails,
		// sUiLabels becomes null, and every getter then returns null through its catch.
		sUiLabels = getBundle(RaEdResBundle.getDefaultResourceBundleName(), inLocale);
	}

	/**
	 * Returns the resource bundle for specified name and locales
	 * 
	 * @param inBundleName
	 *            A String resources file name
	 * @param inLocale
	 *            The locale for the resource
	 * @return A ResourceBundle. There is no need to check empty for the returning bundle. It is enough to check null.
	 */
	public static ResourceBundle getBundle(String inBundleName, Locale inLocale)
	{
		String bundleName = inBundleName;
		ResourceBundle bundle = null;
		// A null or empty name skips the lookup and returns null without logging anything.
		if (null != bundleName && !bundleName.equals(""))
		{
			Locale locale = null;
			if (null == inLocale)
			{
				locale = Locale.getDefault();
			}
			else
			{
				locale = inLocale;
			}
			try
			{
				bundle = ResourceBundle.getBundle(bundleName, locale);
			}
			catch (Exception e)
			{
				// A missing bundle is only logged. Callers receive null instead of an exception.
				e.printStackTrace();
			}
		}
		return bundle;
	}

	/**
	 * Returns the Default locale
	 * 
	 * @return the current default locale being used
	 */
	public static Locale getLocale()
	{
		return Locale.getDefault();
	}

	/**
	 * Returns the SPSS locale.
	 */
	public static Locale getSpssLocale()
	{
		return sSpssLocale;
	}

	/**
	 * Returns an object from the UI resource properties
	 * 
	 * @param inPropertyKeyword
	 *            A property keyword (prior to any suffix like _LABEL)
	 * @return A Object whose type is dynamically determined by the class java.util.ResourceBundle associated with the UI property bundle,
	 *         if found it or null otherwise.
	 */
	public static Object getObject(String inPropertyKeyword)
	{
		Object result;
		try
		{
			// The catch also absorbs a missing key, a null key and a null sUiLabels, so callers
			// must handle null rather than catching exceptions.
			result = sUiLabels.getObject(inPropertyKeyword);
		}
		catch (Exception e)
		{
			result = null;
		}
		return result;
	}

	/**
	 * Returns a property value from the string resource.
	 * 
	 * @param inPropertyKeyword
	 *            A property keyword (prior to any suffix like _LABEL)
	 * @return A String if found it or null otherwise.
	 */
	public static String getString(String inPropertyKeyword)
	{
		String result;
		try
		{
			// If the entry exists but is not a String (for example a KeyStroke or an Integer), the
			// cast fails and the result is null.
			result = sUiLabels.getString(inPropertyKeyword);
		}
		catch (Exception e)
		{
			result = null;
		}
		return result;
	}

	public static KeyStroke getShortcut(String inPropertyKeyword)
	{
		// The cast throws ClassCastException if the stored value under this key is not a
		// KeyStroke. A missing key returns null.
		return (KeyStroke) getObject(inPropertyKeyword + SHORTCUT_SUFFIX);
	}

	/**
	 * Returns the tooltip associated with the property keyword.
	 * 
	 * @param inPropertyKeyword
	 *            A property keyword
	 * @return A String if found it or null otherwise.
	 */
	public static String getTooltip(String inPropertyKeyword)
	{
		return getString(inPropertyKeyword + TOOLTIP_SUFFIX);
	}

	/**
	 * Returns the action label associated with the property keyword.
	 * 
	 * @param inPropertyKeyword
	 *            A property keyword
	 * @return A String if found it or null otherwise.
	 */
	public static String getActionLabel(String inPropertyKeyword)
	{
		return getString(inPropertyKeyword + LABEL_SUFFIX);
	}

	public static URL getImageURL(String inPropertyKeyword)
	{
		return getSystemURL(inPropertyKeyword + IMAGE_SUFFIX);
	}

	public static URL getLargeImageURL(String inPropertyKeyword)
	{
		return getSystemURL(inPropertyKeyword + LARGE_IMAGE_SUFFIX);
	}

	public static String getMenu(String inPropertyKeyword)
	{
		return getString(inPropertyKeyword + MENU_SUFFIX);
	}

	/**
	 * Returns the access key for the property keyword. If found it, the key is an Integer or null, otherwise.
	 * 
	 * @param inPropertyKeyword
	 *            A property keyword.
	 * @return An Integer if found it or null otherwise.
	 */
	public static Integer getAccessKey(String inPropertyKeyword)
	{
		// The value must be stored as an Integer, as the bundles do with
		// Integer.valueOf(KeyEvent.VK_*). Any other type throws ClassCastException here.
		return (Integer) getObject(inPropertyKeyword + KEY_SUFFIX);
	}

	public static URL getImageResource(String inResourcePath)
	{
		if (null != inResourcePath)
			return RaEdResUtil.class.getClassLoader().getResource(RaEdResBundle.getImageResourceFullPath() + inResourcePath);
		else
			return null;
	}

	public static ResourceBundle getDefaultResourceBundle()
	{
		return sUiLabels;
	}

	private static URL getSystemURL(String inPropertyKeyword)
	{
		URL result;
		// The bundle value is used as a full classpath resource name, not one relative to the
		// images folder. A missing key gives null.
		String resourceName = getString(inPropertyKeyword);
		if (null != resourceName)
		{
			result = RaEdResUtil.class.getClassLoader().getResource(resourceName);
		}
		else
		{
			result = null;
		}
		return result;
	}
}
