package com.ibm.statistics.util;

import java.util.ArrayList;
import java.util.Map;

public class WinStatsFinder {
	
	private int numToFind;
	/**
	 * "$VERSION$" is replaced with the version number, e.g. 21 gives "...\\21.0\\Setup".
	 */
	private String winClientKey = "HKLM\\SOFTWARE\\IBM\\SPSS Statistics\\" + "$VERSION$" + ".0\\Setup";
	private String winServerKey = "HKLM\\SOFTWARE\\IBM\\SPSS Server\\" + "$VERSION$" + ".0\\Setup";

	public static void main(String[] args) {
		WinStatsFinder finder = new WinStatsFinder(10);
		String[] path = finder.getStatisticsLocationAll();
		System.out.println("The number is " + path.length);
	}
	
	/**
	 * Find available SPSS Statistics installations. The numToFind is to define the versions of the SPSS Statistics to find.
	 * @param numToFind the number of consecutive versions, starting at 21, to look up for both SPSS Statistics Client and SPSS Statistics Server.
	 */
	public WinStatsFinder(int numToFind) {
		this.numToFind = numToFind;
	}
	
	/**
	 * Get all the available SPSS Statistics locations on the current environment.
	 * @return All the SPSS Statistics locations in an array, this method won't return null.
	 */
	public String[] getStatisticsLocationAll() {
		ArrayList<String> validLocations = new ArrayList<String>();
		ArrayList<String> locations = getAllStatsPathFromRegistry();
		for (int i=0; i<locations.size(); i++) {
			String statsPath = locations.get(i);
			// A path is kept only if the directory holds both the plugin jar and spssdxcfg.ini.
			if (Util.isDirExist(statsPath)) {
				ArrayList<String> pluginLocations = new ArrayList<String>();
				pluginLocations.add(statsPath+"\\spssjavaplugin.jar");
				pluginLocations.add(statsPath+"\\spssdxcfg.ini");
				boolean valid = true;
				for (String pluginPath : pluginLocations) {
					if (!Util.isFileExist(pluginPath)) {
						valid = false;
						break;
					}
				}
				if (valid) {
					validLocations.add(statsPath);
				}
			}
		}
		String[] statsPathArray = new String[validLocations.size()];
		return validLocations.toArray(statsPathArray);
	}
	
	/**
	 * Get the latest SPSS Statistics version locations on current environment.
	 * @return The latest version of SPSS Statistics locations on the current environment. If no installation, returns null.
	 */
	public String getLatestVersion() {
		String[] statsArray = getStatisticsLocationAll();
		if (statsArray.length > 0) {
			// The last entry counts as latest: versions are queried in ascending order, with
			// Server after Client for the same version.
			return statsArray[statsArray.length-1];
		}
		return null;
	}
	
	/**
	 * Get all the SPSS Statistics locations registered on current environment.
	 * @return All the SPSS Statistics locations in the ArrayList
	 */
	private ArrayList<String> getAllStatsPathFromRegistry() {
		ArrayList<String> statsPathArray = new ArrayList<String>();
		WinRegistry registry = new WinRegistry();
		// With numToFind 10 this queries versions 21 through 30, running two reg processes per
		// version.
		int num = 21;
		for (int i=0; i<this.numToFind; i++) {
			String statsClientPath = getStatsPath(registry.getValuesMap(this.winClientKey.replace("$VERSION$", "" + num)));
			if (statsClientPath != null) {
				// A trailing backslash is removed so later "\\file" joins give single separators.
				if (statsClientPath.endsWith("\\")) {
					statsClientPath = statsClientPath.substring(0, statsClientPath.length()-1);
				}
				statsPathArray.add(statsClientPath);
			}
			
			String statsServerPath = getStatsPath(registry.getValuesMap(this.winServerKey.replace("$VERSION$", "" + num)));
			if (statsServerPath != null) {
				if (statsServerPath.endsWith("\\")) {
					statsServerPath = statsServerPath.substring(0, statsServerPath.length()-1);
				}
				statsPathArray.add(statsServerPath);
			}
			
			num++;
		}
		return statsPathArray;
	}
	
	private String getStatsPath(Map<String,String> productPathMap) {
		for (String key : productPathMap.keySet()) {
			if (key.equals("Directory")) {
				return productPathMap.get(key);
			}
		}
		return null;
	}
	
}
