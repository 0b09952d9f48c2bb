/*
 * Stand-in for the outside shared-tools library's operating system probe, read from the
 * os.name and os.version system properties.
 */
package com.spss.shared.core_tools.system;

import java.util.Locale;

public class OSInfo
{
	public enum OSType
	{
		WIN, MAC, LINUX, UNIX, OTHER
	}

	private OSInfo()
	{
	}

	public static OSType getOSType()
	{
		String name = osName();
		if (name.startsWith("windows")) //$NON-NLS-1$
			return OSType.WIN;
		if (name.startsWith("mac")) //$NON-NLS-1$
			return OSType.MAC;
		if (name.contains("linux")) //$NON-NLS-1$
			return OSType.LINUX;
		if (name.contains("sunos") || name.contains("aix") || name.contains("hp-ux") || name.contains("bsd")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return OSType.UNIX;
		return OSType.OTHER;
	}

	public static boolean isWindows10()
	{
		return osName().equals("windows 10"); //$NON-NLS-1$
	}

	/** True on Mac OS X 10.5 or later (and on every later macOS). */
	public static boolean isMacOSXLeopardOrLater()
	{
		if (getOSType() != OSType.MAC)
			return false;
		String[] parts = System.getProperty("os.version", "0").split("\\."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try
		{
			int major = Integer.parseInt(parts[0]);
			int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
			return major > 10 || (major == 10 && minor >= 5);
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	private static String osName()
	{
		return System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
