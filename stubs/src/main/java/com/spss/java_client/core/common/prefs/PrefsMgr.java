/*
 * Stand-in for the client core's preference manager (PrefsMgr), as far as its callers use it: the
 * user preferences of the UI, which are the node the shared state (CommonState) keeps.
 */
package com.spss.java_client.core.common.prefs;

import com.spss.shared.core_tools.format.CommonState;

import java.util.prefs.Preferences;

public class PrefsMgr
{
	private static final PrefsMgr sInstance = new PrefsMgr();

	private PrefsMgr()
	{
	}

	public static PrefsMgr getPrefsMgr()
	{
		return sInstance;
	}

	public Preferences getUIUserPrefs()
	{
		return CommonState.getUIUserPrefs();
	}
}
