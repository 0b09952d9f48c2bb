/*
 * Stand-in for the client core's resource access (CoreResUtil), as far as its callers use it:
 * the text of a key from the core resources (CoreResources); a missing key gives the key.
 */
package com.spss.java_client.core.resources;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class CoreResUtil
{
	private CoreResUtil()
	{
	}

	public static String getString(String key)
	{
		try
		{
			return ResourceBundle.getBundle(CoreResources.class.getName()).getString(key);
		}
		catch (MissingResourceException e)
		{
			return key;
		}
	}
}
