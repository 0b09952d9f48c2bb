/*
 * Lists the values under one Windows registry key by running reg query through cmd and parsing its
 * text output into a name-to-data map. Only string values are kept.
 */
package com.ibm.statistics.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class WinRegistry {

	public WinRegistry() {
		
	}
	
	/**
	 * Returns null if the process cannot start; the caller then returns an empty map.
	 */
	private InputStream runCommand(String command) {
		Process p;
		InputStream is = null;
		try {
			p = Runtime.getRuntime().exec(command);
			is = p.getInputStream();
		} catch (Exception e) {
			
		}
		return is;
	}
	
	public Map<String,String> getValuesMap(String key) {
		Map<String,String> map = new HashMap<String, String>();
		String[] s = null;
		InputStream is = runCommand("cmd /c reg query " + '"' + key + '"');
		if (is == null) {
			return map;
		}
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		String line = null;
		try {
			while ((line = br.readLine()) != null) {
				line = line.trim();
				// A value line such as a name, REG_SZ and a directory splits into exactly two
				// parts; header lines and other value types do not and are skipped.
				s = line.split("REG_SZ");
				if (s.length == 2) {
					String k = s[0].trim();
					String v = s[1].trim();
					map.put(k, v);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return map;
	}
	
}
