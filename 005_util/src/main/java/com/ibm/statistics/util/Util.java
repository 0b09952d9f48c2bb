/*
 * Holds platform detection, file and date helpers shared by the finders, the ini writer and the
 * entry point; no state is kept, so the platform is detected again on every call.
 * isStatsLocationRight uses getPlatformType to choose the install layout, the file checks to test
 * the plugin jar and ini, and IniWriter to compare the JVM config's architecture with the running
 * platform.
 */
package com.ibm.statistics.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Calendar;

public class Util {

	/**
	 * Codes above MAC are treated as Unix-like here and in Utility, so the order of these values
	 * matters.
	 */
	static final int WIN32 = 1;
	static final int WIN64 = 2;
	static final int MAC = 3;
	static final int SOLARIS64 = 4;
	static final int HPUX64 = 5;
	static final int LINUX64 = 6;
	static final int LINUX32 = 7;
	static final int ZLINUX64 = 8;
	static final int AIX64 = 9;
	
	/**
	 * Every check runs even after one fails; any missing directory, jar or ini, or any
	 * architecture mismatch, makes the result false.
	 */
	static boolean isStatsLocationRight(String checkPath) {
		boolean isRight = true;
		if (!isDirExist(checkPath)) {
			isRight = false;
		}
		String jarPath = null;
		String iniPath = null;
		int type = getPlatformType();
		switch (type) {
			case WIN32:
			case WIN64:
				jarPath = checkPath+"\\"+"spssjavaplugin.jar";
				iniPath = checkPath+"\\"+"spssdxcfg.ini";
				break;
			case MAC:
				jarPath = checkPath+"/"+"SPSSStatistics.app/Contents/bin"+"/"+"spssjavaplugin.jar";
				iniPath = checkPath+"/"+"SPSSStatistics.app/Contents/bin"+"/"+"spssdxcfg.ini";
				break;
			case SOLARIS64:
			case HPUX64:
			case LINUX64:
			case LINUX32:
			case ZLINUX64:
			case AIX64:
			// An unrecognized platform, code 0, also uses the bin layout.
			default:
				jarPath = checkPath+"/"+"bin"+"/"+"spssjavaplugin.jar";
				iniPath = checkPath+"/"+"bin"+"/"+"spssdxcfg.ini";			
		}
		if (!isFileExist(jarPath)) {
			isRight = false;
		}
		if (!isFileExist(iniPath)) {
			isRight = false;
		}
		
		// Only codes 4 to 9 reach this check, so Windows and Mac skip the JVM config.
		if (type > MAC) {
			String jvmPath = checkPath+"/"+"bin"+"/"+"jvmcfg.ini";
			if (isFileExist(jvmPath)) {
				String jvm_lib_path = IniWriter.getKeyValue(jvmPath, "JVM Info", "jvm_lib_path1").toLowerCase();
				String jvm_comment_path = "";
				try {
					// If the semicolon-prefixed key is absent, the exception is caught and the
					// value stays empty.
					jvm_comment_path = IniWriter.getKeyValue(jvmPath, "JVM Info", ";jvm_lib_path1").toLowerCase();
				}
				catch (Exception e) {
					
				}
				int bitType = 0;
				if (jvm_lib_path.contains("ia64w")) {
					bitType = HPUX64;
				}
				else if (jvm_lib_path.contains("sparcv9")) {
					bitType = SOLARIS64;
				}
				else if (jvm_lib_path.contains("s390x")) {
					bitType = ZLINUX64;
				}
				else if (jvm_lib_path.contains("amd64") || jvm_lib_path.contains("aarch64")) {
					bitType = LINUX64;
				}
				else if (jvm_lib_path.contains("i386")) {
					bitType = LINUX32;
				}
				else {
					if (jvm_comment_path.contains("s390x")) {
						bitType = ZLINUX64;
					}
					else {
						bitType = AIX64;
					}
				}
				// For example, a 64-bit Linux process checking an install whose jvm_lib_path1
				// contains s390x gets ZLINUX64 here and rejects the location.
				if (type != bitType) {
					isRight = false;
				}
			}
			else {
				isRight = false;
			}
		}
		return isRight;
	}
	
	/**
	 * Takes the decoded directory of the code source, so a jar at /opt/app/lib/util.jar gives
	 * /opt/app/lib; the absolute File path drops the trailing slash.
	 */
	static String getPackagePath() {
		 URL url = Util.class.getProtectionDomain().getCodeSource().getLocation();
		 String path = null;
		try {
			path = URLDecoder.decode(url.getPath(), "utf-8");
			path = path.substring(0, path.lastIndexOf("/")+1);
			File f = new File(path);
			path = f.getAbsolutePath();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return path;
	}
	
	/**
	 * Reads fixed positions of a 19-character yyyy-MM-ddTHH:mm:ss string without checking the
	 * separators, and returns null for any other length or a non-numeric field.
	 */
	static Calendar convert2Calendar(String day) {
		Calendar calendar = null;
		//ISO 8601 format
		if (day.length() != 19)	{
			return null;
		}
		String yearStr = day.substring(0, 4);
		String monthStr = day.substring(5, 7);
		String dayStr = day.substring(8, 10);
		String hourStr = day.substring(11, 13);
		String minuteStr = day.substring(14, 16);
		String secondStr = day.substring(17, 19);
		int year = -1;
		int month = -1;
		int dayOfMonth = -1;
		int hour = 1;
		int minute = -1;
		int second = -1;
		try {
			year = Integer.parseInt(yearStr);
			//Calendar.JANUARY = 0;
			month = Integer.parseInt(monthStr);
			dayOfMonth = Integer.parseInt(dayStr);
			hour = Integer.parseInt(hourStr);
			minute = Integer.parseInt(minuteStr);
			second = Integer.parseInt(secondStr);
		}
		catch (NumberFormatException e) {
			return null;
		}
		calendar = Calendar.getInstance();
		// Calendar months count from zero, so the parsed month is shifted down by one.
		calendar.set(year, month - 1, dayOfMonth, hour, minute, second);
		return calendar;
	}
	
	static boolean isDirExist(String dirPath) {
		boolean isExist = false;
		try {
			File f = new File(dirPath);
			if (f.isDirectory()) {
				isExist = true;
			}
		}
		catch (Exception e){
			isExist = false;
		}
		return isExist;
	}
	
	/**
	 * False for directories as well as for missing paths.
	 */
	static boolean isFileExist(String filePath) {
		File f = new File(filePath);
		return f.isFile();
	}
	
	/**
	 * Leaves an existing file untouched and ignores any failure to create it.
	 */
	static void createFile(String filePath) {
		File f = new File (filePath);
		try {
			f.createNewFile();
		} catch (IOException e) {
			
		}
	}
	
	/**
	 * Replace both kinds of path separators with the separator of the current system.
	 */
	static String getPropFilePath(String propFile) {
		String fileSeparator = System.getProperty("file.separator");
		return propFile.replace("\\", fileSeparator).replace("/", fileSeparator);
	}
	
	/**
	 * Returns 1, 0 or -1 by comparing the two instants in milliseconds.
	 */
	static int compareDate(Calendar date1, Calendar date2) {
		long timeMillis1 = date1.getTimeInMillis();
		long timeMillis2 = date2.getTimeInMillis();
		if (timeMillis1 == timeMillis2) {
			return 0;
		}
		return timeMillis1 > timeMillis2 ? 1:-1;
	}
	
	/**
	 * Get the platform type for current running environment
	 */
	static int getPlatformType() {
		// Stays 0 for an unrecognized OS name.
		int type = 0;
		String osName = System.getProperty("os.name").toLowerCase();
		if (osName.contains("windows")) {
			if (isDirExist("C:\\Program Files (x86)")) {
				type = WIN64;
			}
			else {
				type = WIN32;
			}
		}
		else if (osName.startsWith("mac")) {
			type = MAC;
		}
		else if (osName.contains("sunos")) {
			type = SOLARIS64;
		}
		else if (osName.contains("linux")) {
			String osArch = System.getProperty("os.arch").toLowerCase();
			if (osArch.contains("s390x")) {
				type = ZLINUX64;
			}
			else if (osArch.contains("x86_64") || osArch.contains("amd64") || osArch.contains("aarch64")) {
				type = LINUX64;
			}
			else {
				type = LINUX32;
			}
		}
		else if (osName.contains("hp-ux")) {
			type = HPUX64;
		}
		else if (osName.contains("aix")) {
			type = AIX64;
		}
		return type;
	}
	
	/**
	 * Copy an XML file, removing control characters and ending each line with a carriage return.
	 * @param srcPath Path for the original XML file
	 * @param desPath Path for the generated file
	 */
	static void transferUnicodeXML(String srcPath, String desPath) {
		if (!isFileExist(srcPath)) {
			return;
		}
		try {  
			// Reads with the platform default charset, while the output is written by FileWriter.
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(srcPath)));
			FileWriter fw = new FileWriter(desPath);
			String line = null;
			while((line = br.readLine()) != null) {
				//remove the control characters
				String useableLine = line.replaceAll("[\\x00\\x08\\x0b\\x0c\\x0e\\x1f\\x7f\\x1b]", "");
				//end the line with 0x0d
				useableLine += "\r";
				fw.write(useableLine, 0, useableLine.length());
				fw.flush();
			}
			fw.close();
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * True when nothing remains at the path, including a path that never existed; false when a
	 * directory or an undeleted file is still there.
	 */
	static boolean deleteFile(String filePath) {
		File f = new File (filePath);
		if (f.isFile()) {
			f.delete();
		}
		if (f.exists()) {
			return false;
		}
		return true;
	}
	
}
