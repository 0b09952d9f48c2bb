package com.ibm.statistics.plugin;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

// PropertyReader is a util to read property file.

class PropertyReader {
	// The property file path; if no such file exists, it is loaded as a classpath resource.
	private String propertyFile = null;
	/**
	 * One Properties object is reused. Each load adds to it, so keys from earlier loads stay
	 * visible.
	 */
	private Properties proUtil =null;

	public PropertyReader(String file) {
		propertyFile = file;
		proUtil = new Properties();
	}

	// Read the property value.
	public String getValue(String key) {
		// Returns null if the key is absent or loading fails. Failures are printed, not thrown.
		String value = null;
		try {
			File f = new File(propertyFile);
			InputStream in = null;
			// A path that is not a regular file is looked up as a classpath resource. If that is
			// also missing, in is null and the exception is caught below.
			if (f.isFile()) {
				in = new BufferedInputStream(new FileInputStream(propertyFile));
			} else {
				//if file doesn't exist, then read property file from jar
				in = getClass().getResourceAsStream(propertyFile);
			}
			try {
				proUtil.load(in);
			} finally {
				in.close();
			}

			value = proUtil.getProperty(key);
		} catch (java.lang.Exception ex) {
			ex.printStackTrace();
		}		
		return value;
	}

	// Get all the keys in property file.
	public int getAllKeys(ArrayList<String> arrKeyList) {
		// Returns how many keys were appended. The list is added to, never cleared.
		int iKeyCount = 0;
		
		try {
			File f = new File(propertyFile);
			InputStream in = null;
			if (f.isFile()) {
				in = new BufferedInputStream(new FileInputStream(propertyFile));
			} else {
				//if file doesn't exist, then read property file from jar
				in = getClass().getResourceAsStream(propertyFile);
			}
			try {
				proUtil.load(in);
			} finally {
				in.close();
			}

			Enumeration enu = proUtil.propertyNames();
			while (enu.hasMoreElements()) {
				String strKey = (String) enu.nextElement();
				arrKeyList.add(strKey);
				++iKeyCount;
			}
		} catch (java.lang.Exception ex) {
			ex.printStackTrace();
		}		
		return iKeyCount;
	}
}
