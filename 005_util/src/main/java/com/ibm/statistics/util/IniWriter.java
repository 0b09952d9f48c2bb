package com.ibm.statistics.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Line-based reader and writer for simple INI files in UTF-8, where sections are "[name]" lines
 * and entries are "key=value" lines.
 */
public class IniWriter {

	/**
	 * Get a key value in the section, or return null.
	 * @param iniFile Path for ini file
	 * @param sectionName Section name in the ini file
	 * @param keyName Key name in the section
	 * @return the value of the key, or return null if can't find the key.
	 */
	public static String getKeyValue (String iniFile, String sectionName, String keyName) {
		String value = null;
		if (!Util.isFileExist(iniFile)) {
			return value;
		}
		File inputFile;
		InputStreamReader inputFileReader = null;
		boolean isSectionFound = false;
		BufferedReader bufferedReader = null;
		String eachLine = null;
		// Matching is on the trimmed whole line, so "[LOCATION]" matches but "[ LOCATION ]" or a
		// trailing comment does not.
		String sectionStr = "["+sectionName+"]";
		// The key must be followed directly by "=", so "KEY = v" is not found, and a key "A" also
		// matches a line "A=..." but not "AB=...".
		String keyStr = keyName + "=";

		try {
			inputFile = new File(iniFile);
			inputFileReader = new InputStreamReader(new FileInputStream(inputFile), "utf-8");
			bufferedReader = new BufferedReader(inputFileReader);
			while ((eachLine = bufferedReader.readLine()) != null) {
				String eachLineTrim = eachLine.trim();
				// Lines before any section header never match, so keys outside a section are
				// unreachable.
				if (eachLineTrim.equals(sectionStr)) {
					isSectionFound = true;
				}
				// Any other header closes the wanted section; if the section appears twice, the
				// later copy is searched too.
				if (eachLineTrim.startsWith("[") && eachLineTrim.endsWith("]") && !eachLineTrim.equals(sectionStr)) {
					isSectionFound = false;
				}
				if (isSectionFound && eachLineTrim.startsWith(keyStr)) {
					// The value is everything after "=", already trimmed; "KEY=" yields an empty
					// string, not null.
					value = eachLineTrim.substring(keyStr.length(), eachLineTrim.length());
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputFileReader != null) {
				try {
					inputFileReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return value;
	}

	/**
	 * Write a key value in the section.
	 * If the section doesn't exist, create a section. If the key doesn't exit, create a key and its value.
	 * @param iniFile Path for ini file
	 * @param sectionName  Section name in the ini file
	 * @param keyName Key name in the section
	 * @param value Value for the key in the section
	 */
	public static void writeKeyValue (String iniFile, String sectionName, String keyName, String value) {
		if (!Util.isFileExist(iniFile)) {
			Util.createFile(iniFile);
		}
		File inputFile;
		InputStreamReader inputFileReader = null;
		boolean isSectionFound = false;
		boolean isKeyFound = false;
		ArrayList<String> fileArrayList = new ArrayList<String>();
		BufferedReader bufferedReader = null;
		String eachLine = null;
		String sectionStr = "["+sectionName+"]";
		String keyStr = keyName + "=";

		try {
			inputFile = new File(iniFile);
			inputFileReader = new InputStreamReader(new FileInputStream(inputFile), "utf-8");
			bufferedReader = new BufferedReader(inputFileReader);
			// Every line is kept trimmed, so rewriting the file drops indentation from all lines,
			// not only the changed one.
			while ((eachLine = bufferedReader.readLine()) != null) {
				String eachLineTrim = eachLine.trim();
				if (eachLineTrim.equals(sectionStr)) {
					isSectionFound = true;
				}
				if (eachLineTrim.startsWith("[") && eachLineTrim.endsWith("]") && !eachLineTrim.equals(sectionStr)) {
					// On leaving the target section without having seen the key, the new entry is
					// appended before the next header so it stays inside the section.
					if (isSectionFound && !isKeyFound) {
						fileArrayList.add(keyStr+value);
						isKeyFound = true;
					}
					isSectionFound = false;
				}
				// Every matching line in the section is replaced, so duplicate keys all get the
				// new value.
				if (isSectionFound && eachLineTrim.startsWith(keyStr)) {
					eachLineTrim = keyStr+value;
					isKeyFound =  true;
				}
				fileArrayList.add(eachLineTrim);
			}
			inputFileReader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only reached when the key was never written; when the section exists and is the last one
		// in the file, the entry is appended under its header.
		if (!isKeyFound) {
			if (!isSectionFound) {
				fileArrayList.add(sectionStr);
			}
			fileArrayList.add(keyStr+value);
		}

		try {
			// The whole file is rewritten from the buffered lines with "\n" endings, so a read
			// failure above leaves a truncated file.
			OutputStreamWriter outputFileReader = new OutputStreamWriter(new FileOutputStream(iniFile), "utf-8");
			for (String tempLine : fileArrayList) {
				outputFileReader.write(tempLine+"\n");
			}
			outputFileReader.close();
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

}
