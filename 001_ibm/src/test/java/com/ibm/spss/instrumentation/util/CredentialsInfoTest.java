/*
 * Checks that CredentialsInfo, given the name of a user-preferences node, reads the licence JSON
 * stored under that node's json_object key. A node with no JSON must give no features, and each
 * test's nodes are removed afterwards.
 */
package com.ibm.spss.instrumentation.util;

import static org.junit.Assert.assertEquals;

import java.util.prefs.Preferences;

import org.junit.After;
import org.junit.Test;

public class CredentialsInfoTest
{
	private static final String NODE = "credentials-info-test";

	@After
	public void removeNodes() throws Exception
	{
		Preferences.userRoot().node(NODE).removeNode();
		Preferences.userRoot().node(NODE + "-absent").removeNode();
	}

	@Test
	public void readsTheCachedLicenceJsonFromPreferences() throws Exception
	{
		Preferences.userRoot().node(NODE).put("json_object",
				"{\"ibmUniqueId\":\"U-1\",\"trialLicense\":\"false\",\"licenses\":["
						+ "{\"feature\":\"base\",\"licensed\":true},"
						+ "{\"feature\":\"extra\",\"licensed\":false},"
						+ "{\"feature\":\"tables\",\"licensed\":true}]}");

		CredentialsInfo info = new CredentialsInfo(NODE);

		assertEquals("U-1", info.getUniqueId());
		assertEquals("false", info.getIsTrialLicense());
		assertEquals("base;tables", info.getFeatures());
		// Extra is unlicensed, so only base and tables are joined, with a semicolon. A node with
		// nothing stored gives the empty string.
		assertEquals("", new CredentialsInfo(NODE + "-absent").getFeatures());
	}
}
