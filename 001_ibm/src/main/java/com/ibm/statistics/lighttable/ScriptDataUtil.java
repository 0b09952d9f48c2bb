/*
 * Holds three static values, a string, an update-screen flag and a structure-changed flag, behind
 * plain getters and setters with no locking, so every caller in the process reads and overwrites
 * the same copy.
 */
package com.ibm.statistics.lighttable;

public class ScriptDataUtil
{

	private static String mStringData = "";
	private static boolean mUpdateScreen = true;
	private static boolean structureChanged = false;
	
	public static void setStringData(String data)
	{
		mStringData = data;
	}
	
	public static String getStringData()
	{
		return mStringData;
	}
	
	public static void setUpdateScreen(boolean update)
	{
		mUpdateScreen = update;
	}
	
	public static boolean getUpdateScreen()
	{
		return mUpdateScreen;
	}

	public static boolean isStructureChanged() {
		return structureChanged;
	}

	public static void setStructureChanged(boolean structureChanged) {
		ScriptDataUtil.structureChanged = structureChanged;
	}
	
}
