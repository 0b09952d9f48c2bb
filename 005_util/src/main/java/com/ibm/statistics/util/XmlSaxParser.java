package com.ibm.statistics.util;

import java.util.ArrayList;
import java.util.Calendar;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler collecting name, time and location of each expected element that passes the name and
 * location checks, and tracking the latest one.
 */
class XmlSaxParser extends DefaultHandler {
	
	private ArrayList<String> productNames = new ArrayList<String>();
	private String latestLocation = null;
	private Calendar productTime = null;
	private int productVersion = lowVersion;
	private String expectLocalName = "";
	private ArrayList<Calendar> productTimes = new ArrayList<Calendar>();
	private ArrayList<String> productLocations = new ArrayList<String>();
	private final static int lowVersion = 21;
	
	/**
	 * Not a SAX callback; the parser never calls it.
	 */
	public void startElement1(String uri, String localName, String qName, Attributes attributes)throws SAXException {
		if (localName.equals("product")) {
			System.out.println(localName);
			int len = attributes.getLength();
			for (int i=0; i<len; i++) {
				String attriName = attributes.getLocalName(i);
				int validVersion = 0;
				if (attriName.equals("name")) {
					String productName = attributes.getValue(i);
					validVersion = getVersionFromString(productName, lowVersion);
					if (validVersion != 0) {
						
					}
				}
			}
		}
	}
	
	/**
	 * Get the version number from the last two characters of a version string. e.g. "IBM SPSS Statistics 21" to 21
	 * @param version The version string to get version from. e.g. "IBM SPSS Statistics Server 21"
	 * @param lowestVersion The lowest version number accepted. Versions below it give 0.
	 * @return If valid, return the version number, e.g. the version number of "IBM SPSS Statistics Server 21" is 21, otherwise return value will be 0.
	 */
	private int getVersionFromString(String version, int lowestVersion) {
		// Throws StringIndexOutOfBoundsException for strings shorter than two characters. Only two
		// digits are read, so "Statistics 9" is rejected and version 100 would read as 0.
		int versionLength = version.length();
		String numberStr = version.substring(versionLength - 2, versionLength);
		int validVersion = 0;
		int n = 0;
		try {
			n = Integer.parseInt(numberStr);
			if (n >= lowestVersion) {
				validVersion = n;
			}
		}
		catch (NumberFormatException e) {
			
		}
		return validVersion;
	}
	
	public String getExpectLocalName() {
		return expectLocalName;
	}

	public void setExpectLocalName(String expectLocalName) {
		this.expectLocalName = expectLocalName;
	}

	/**
	 * Implement startElement of super class defaultHandler
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)throws SAXException {
			// Elements without name, location or a 19-character last_modified throw
			// NullPointerException here or in the checks below.
			if (localName.equals(this.getExpectLocalName())) {
			String productName = attributes.getValue("", "name");
			String productLocation = attributes.getValue("", "location");
			String expectLastModified = attributes.getValue("", "last_modified");
			Calendar productModifiedTime = Util.convert2Calendar(expectLastModified);
			if (!isInclude(productName)) {
				return;
			}
			if (!Util.isStatsLocationRight(productLocation)) {
				return;
			}
			// Must run before adding to the lists, and only for entries that passed both checks,
			// so the latest is always one of the returned locations.
			if (isLatest(productModifiedTime, productName)) {
				this.latestLocation = productLocation;
			}
			productNames.add(productName);
			productTimes.add(productModifiedTime);
			productLocations.add(productLocation);
		}
	}

	public ArrayList<String> getProductNames() {
		return productNames;
	}

	public ArrayList<Calendar> getProductTimes() {
		return productTimes;
	}

	public ArrayList<String> getProductLocations() {
		return productLocations;
	}

	public boolean isInclude(String productName) {
		boolean isInclude = false;
		String mustInclude = null;
		int type = Util.getPlatformType();
		// On Mac any Statistics product qualifies; elsewhere only Server products do.
		if (type == Util.MAC) {
			mustInclude = "IBM SPSS Statistics";
		}
		else {
			mustInclude = "IBM SPSS Statistics Server";
		}
		if (productName.contains(mustInclude) && getVersionFromString(productName, lowVersion) != 0) {
			isInclude = true;
		}
		return isInclude;
	}
	
	private boolean isLatest(Calendar productModifiedTime, String productName) {
		int validVersion = getVersionFromString(productName, lowVersion);
		// A higher version wins regardless of time; later entries of that version are compared
		// against its time.
		if (validVersion > this.productVersion) {
			this.productVersion = validVersion;
			this.productTime = productModifiedTime;
			return true;
		}
		else if (validVersion == this.productVersion) {
			// The first entry at version 21 is always accepted as latest.
			if (this.productTime == null) {
				this.productTime = productModifiedTime;
				return true;
			}
			int comparison = Util.compareDate(productModifiedTime, productTime);
			// For equal versions the more recent last_modified wins; an exact tie keeps the
			// earlier entry.
			if (comparison > 0) {
				this.productTime = productModifiedTime;
				return true;
			}
		}
		return false;
	}

	public String getLatestLocation() {
		return latestLocation;
	}
	
}
