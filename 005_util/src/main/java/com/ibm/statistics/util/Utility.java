package com.ibm.statistics.util;

/**
 * Utility is the common class for the statistics utility.
 * It provides two methods to get the SPSS Statistics location, one for the latest version, the other is for all the versions. 
 */
public class Utility {
	
	private int currentPlatforms;
	private String xmlPath=null;
	
	/**
	 * Utility constructor
	 * Chooses the installer registry file to search on Mac or Unix systems.
	 */
	public Utility() {
		// Windows (1, 2) uses the registry; Mac (3) and Unix-type (>3) use an installer XML file.
		// Unknown platform (0) leaves xmlPath null.
		this.currentPlatforms = Util.getPlatformType();
		if (this.currentPlatforms == Util.MAC){
			this.xmlPath="/library/preferences/.com.zerog.registry.xml";
		}
		else if (this.currentPlatforms > Util.MAC){
			String userHome = System.getProperty("user.home");
			// The per-user registry file wins over the shared one under /var when it exists.
			if (Util.isFileExist(userHome+"/.com.zerog.registry.xml")){
				this.xmlPath=userHome+"/.com.zerog.registry.xml";
			}
			else{
				this.xmlPath="/var/.com.zerog.registry.xml";
			}
		}
	}
	/**
	 * Get all the available SPSS Statistics installation locations on current environment.
	 * If there is no SPSS Statistics installation, the size of the returned array will be 0.
	 * @return All the SPSS Statistics locations in an array, this method won't return null.
	 */
	public String[] getStatisticsLocationAll() {
		String[] allStatsPath;
		if (this.currentPlatforms == Util.WIN32 || this.currentPlatforms == Util.WIN64){
			WinStatsFinder winFinder = new WinStatsFinder(10);
			allStatsPath = winFinder.getStatisticsLocationAll();
		}
		else{
			// With platform 0 this receives a null path.
			UnixStatsFinder unixfinder = new UnixStatsFinder(this.xmlPath);
			allStatsPath = unixfinder.getAllStatsPath();
			// Falls back to the shared /var file only when the per-user file gave no results,
			// avoiding reading the same file twice.
			if ((this.currentPlatforms > Util.MAC) && (allStatsPath.length == 0) && (!this.xmlPath.equals("/var/.com.zerog.registry.xml"))){
				UnixStatsFinder finder = new UnixStatsFinder("/var/.com.zerog.registry.xml");
				allStatsPath = finder.getAllStatsPath();
			}
		}
		return allStatsPath;
	}
	
	/**
	 * Get the latest SPSS Statistics version locations on current environment.
	 * If there is no SPSS Statistics installation, the return value will be null.
	 * @return The latest version of SPSS Statistics locations on the current environment. If no installation, returns null.
	 */
	public String getStatisticsLocationLatest() {
		String latestStatsPath;
		if (this.currentPlatforms == Util.WIN32 || this.currentPlatforms == Util.WIN64){
			WinStatsFinder winFinder = new WinStatsFinder(10);
			latestStatsPath = winFinder.getLatestVersion();
		}
		else{
			UnixStatsFinder unixfinder = new UnixStatsFinder(this.xmlPath);
			latestStatsPath = unixfinder.getLatestVersion();
			if ((this.currentPlatforms > Util.MAC) && (latestStatsPath == null) && (!this.xmlPath.equals("/var/.com.zerog.registry.xml"))){
				UnixStatsFinder finder = new UnixStatsFinder("/var/.com.zerog.registry.xml");
				latestStatsPath = finder.getLatestVersion();
			}
		}
		return latestStatsPath;
	}
	
	public static void main (String[] args) {
		//Set the statisticsPath to the SPSS Statistics location in the Statistics.ini file, which is in the same path as the utility.
		String statisticsIniFile = Util.getPackagePath()+"/"+"Statistics.ini";
		String keyName = "STATISTICS_PATH";
		String sectionName = "LOCATION";
		statisticsIniFile = Util.getPropFilePath(statisticsIniFile);
		if (!Util.isFileExist(statisticsIniFile)) {
			Util.createFile(statisticsIniFile);
		}
		String statisticsPath = IniWriter.getKeyValue(statisticsIniFile, sectionName, keyName);
		//If no statisticsPath, set to the latest valid Statistics Path
		if (statisticsPath == null || !Util.isStatsLocationRight(statisticsPath)) {
			Utility statisticsUtil = new Utility();
			statisticsPath = statisticsUtil.getStatisticsLocationLatest();
			// Nothing is written when no installation is found, so the file keeps the old value,
			// if any.
			if (statisticsPath != null && !statisticsPath.equals("")) {
				//Write back to the statisticsIniFile
				IniWriter.writeKeyValue(statisticsIniFile, sectionName, keyName, statisticsPath);
			}
		}
	}	
}
