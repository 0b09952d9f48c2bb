package com.ibm.statistics.util;

import java.io.IOException;
import java.util.ArrayList;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Reads an installer registry XML file and collects the locations of valid installations listed in
 * it.
 */
public class UnixStatsFinder {
	
	private ArrayList<String> allStatsPath;
	private String latestStatsPath;
	
	/**
	 * Find all the available SPSS Statistics for Linux based installations
	 * @param xmlPath Path for the .xml file
	 */
	public UnixStatsFinder(String xmlPath) {
		allStatsPath = new ArrayList<String>();
		latestStatsPath = null;
		// The temporary copy sits next to the running code, so that directory must be writable.
		String tempFilePath = Util.getPackagePath()+"/"+"temp_statistics_util.xml";
		try {
			// A missing file leaves an empty list and a null latest path.
			if (Util.isFileExist(xmlPath)) {
				// Copy the XML file into a temporary file without the control characters
				Util.transferUnicodeXML(xmlPath, tempFilePath);
				
				XMLReader xmlReader = XMLReaderFactory.createXMLReader();
				// Do not resolve external entities
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				XmlSaxParser xmlSaxParser = new XmlSaxParser();
				xmlSaxParser.setExpectLocalName("product");
				
				xmlReader.setContentHandler( xmlSaxParser );
				// Parse the local XML file
				xmlReader.parse(tempFilePath);
				this.allStatsPath = xmlSaxParser.getProductLocations();
				this.latestStatsPath = xmlSaxParser.getLatestLocation();
			}
		}
		catch (SAXException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			// Runs on every path, including parse failure, so no temporary file is left behind.
			Util.deleteFile(tempFilePath);
		}
	}
	
	/**
	 * Get the path for all the SPSS Statistics installations
	 */
	public String[] getAllStatsPath() {
		// Never returns null; with no results the array has length 0.
		String[] statsPathArray = new String[this.allStatsPath.size()];
		return this.allStatsPath.toArray(statsPathArray);
	}
	
	/**
	 * Get the latest SPSS Statistics installation path
	 */
	public String getLatestVersion() {
		return this.latestStatsPath;
	}
	
}
