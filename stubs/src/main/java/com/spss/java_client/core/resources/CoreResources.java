/*
 * Stand-in for the client core's resource bundle: the texts its callers look up through
 * CoreResUtil.
 */
package com.spss.java_client.core.resources;

import java.util.ListResourceBundle;

public class CoreResources extends ListResourceBundle
{
	@Override
	protected Object[][] getContents()
	{
		return new Object[][] {
			{ "IDS_HTML_BROWSER_NOT_SUPPORTED", "This image is too large for this browser to show. Open the report in a newer browser to see it." },
		};
	}
}
