/*
 * Forwards each call to the static XDAPI class and keeps no state of its own. Most methods first
 * ask XDAPI.isBackendReady() and, when it is false, throw a StatsException built from
 * ErrorCode.BACKEND_NOT_READY, so a caller has to bring the backend up with start before
 * submitting commands or reading dictionary data. Some calls skip that guard and reach XDAPI
 * directly: the start calls, the version and path queries, XPath handle deletion and the
 * variable-format helpers. getActiveDataset answers null instead of throwing, and stop does
 * nothing when the backend is not ready.
 */
package com.ibm.statistics.plugin;

import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * This is a facade class which provides all the API's for plugin developers.
 * This also contains the class-level implementation of the <b>plugin
 * framework</b>. For Example: To set or get variable, dataset properties.
 * 
 * @see XDAPI
 */
public class StatsUtil {

	/**
	 * Passes the option string to XDAPI.start unchanged; there is no readiness check here.
	 */
	static public void start(String options) throws StatsException {
		XDAPI.start(options);
	}
	
	/**
	 * Same as start(String) with an empty option string.
	 */
	static public void start() throws StatsException {
	    XDAPI.start("");
	}

	/**
	 * Stops the backend only when it is ready and XDAPI.isXDriven() is true. When the backend is
	 * not ready it returns without throwing, unlike most methods in this class.
	 */
	static public void stop() throws StatsException {
		if (true == XDAPI.isBackendReady()) {
			if (XDAPI.isXDriven()) {
					XDAPI.stop();
			}
		}
	}

	/**
	 * Sends one complete command string; the int returned is whatever XDAPI.submit gives back,
	 * with no translation here.
	 */
	static public int submit(String statsCmd) throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.submit(statsCmd);
		}
	}

	/**
	 * Passes the whole array to XDAPI in one call rather than submitting each element separately
	 * here.
	 */
	static public int submit(String[] statsCmdArray) throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.submit(statsCmdArray);
		}
	}

	/**
	 * Hands one command fragment to XDAPI.queueCommandPart under the same readiness guard as
	 * submit; the returned int is XDAPI's.
	 */
	static public int queueCommandPart(String statsCmdPart)
			throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.queueCommandPart(statsCmdPart);
		}
	}

	/**
	 * Array form; the array goes to XDAPI as a single argument.
	 */
	static public int queueCommandPart(String[] statsCmdPartArray)
			throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.queueCommandPart(statsCmdPartArray);
		}
	}

	static public void createXPathDictionary(String context)
			throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			XDAPI.createXPathDictionary(context);
		}
	}

	/**
	 * The guard here is an if without an else, but the effect matches the other getters: the count
	 * is read only after the readiness check passes.
	 */
	static public int getCaseCount() throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		return XDAPI.getCaseCount();
	}

	/**
	 * Returns null rather than throwing when the backend is not ready, so callers must test for
	 * null instead of catching StatsException.
	 */
	static public String getActiveDataset() throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			return null;
		} else
			return XDAPI.getActiveDataset();
	}

	static public String[] getDataFileAttributesNames() throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getDataFileAttributesNames();
		}
	}

	static public String[] getDataFileAttributes(String attributeName)
			throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getDataFileAttributes(attributeName);
		}
	}

	static public String[] getFileHandles() throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getFileHandles();
		}
	}

	static public String[] getHandleList() throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getHandleList();
		}
	}

	/**
	 * The handle name, expression and context go to XDAPI.evaluateXPath unchanged and in the same
	 * order.
	 */
	static public String[] evaluateXPath(String handleName, String XPathExp,
			String XPathCtx) throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.evaluateXPath(handleName, XPathExp, XPathCtx);
		}
	}

	static public String getSetting(String settingName) throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getSetting(settingName);
		}
	}

	/**
	 * The default value is passed through to XDAPI; whether it applies is decided there, not in
	 * this method.
	 */
	static public String getSetting(String settingName, String defaultValue)
			throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getSetting(settingName, defaultValue);
		}
	}

	static public String[] getSplitVariableNames() throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getSplitVariableNames();
		}
	}

	static public String[] getOMSTagList() throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getOMSTagList();
		}
	}

	/**
	 * Requires a ready backend like the other setters. StatsException chooses its message file
	 * from XDAPI.getCurrentOLang() and falls back to the English file when the chosen file is
	 * absent, so the language in effect there decides the text of later errors.
	 */
	static public void setOutputLanguage(OutputLanguages type)
			throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			XDAPI.setOutputLanguage(type);
		}

	}

	/**
	 * The one readiness query here that never throws; every guard in this class calls the XDAPI
	 * method it wraps.
	 */
	static public boolean isBackendReady() {
		return XDAPI.isBackendReady();

	}

	static public String[] getMultiResponseSetNames() throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getMultiResponseSetNames();
		}
	}

	static public MultiResponseSet getMultiResponseSet(String setName)
			throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getMultiResponseSet(setName);
		}
	}

	static public String getWeightVariable() throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getWeightVariable();
		}
	}

	static public void setMacroValue(String macroName, String[] macroValue)
			throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			XDAPI.setMacroValue(macroName, macroValue);
		}
	}

	static public String getXMLUTF16(String xpath) throws StatsException {
		
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getXMLUTF16(xpath);
		}
	}

	/**
	 * getXMLUTF16 runs its readiness check before the FileOutputStream is created, so a backend
	 * that is not ready throws without creating or truncating the target file. An existing file is
	 * overwritten, not appended to.
	 */
	static public void saveXMLUTF16File(String xpath, String fileLocationName)
			throws StatsException, IOException {
		String xmlUtf16Str = getXMLUTF16(xpath);
		// The file is written in UTF-16, matching the method name; a
		// write failure skips close().
		Writer fWriter = new OutputStreamWriter(new FileOutputStream(fileLocationName), "UTF-16");
		fWriter.write(xmlUtf16Str);
		fWriter.close();
	}
	
	/**
	 * Unlike the other XPath calls, this one has no readiness check and goes straight to XDAPI.
	 */
	static public void deleteXPathHandle(String xpathHandle) throws StatsException {
		XDAPI.deleteXPathHandle(xpathHandle);
	}

	static public boolean hasCursor() throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.hasCursor();
		}
	}

	/**
	 * Throws the not-ready error when the backend is down; stop avoids that by checking readiness
	 * itself before calling XDAPI.isXDriven directly.
	 */
	static public boolean isXDriven() throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.isXDriven();
		}
	}

	/**
	 * Calls the two-argument XDAPI.startProcedure with an empty procedure name.
	 */
	static public void startProcedure(String locale) throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			XDAPI.startProcedure(locale, "");
		}
	}

	static public void startProcedure(String locale, String procedureName) throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			XDAPI.startProcedure(locale, procedureName);
		}
	}

	static public void endProcedure() throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			XDAPI.endProcedure();
		}
	}

	/**
	 * An IOException from XDAPI.getImage passes to the caller unwrapped.
	 */
	static public BufferedImage getImage(String xpath, String rId) throws StatsException, IOException{
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getImage(xpath, rId);
		}
	    }

	static public void setProcedureFootnotes(String footnotes) throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			XDAPI.setProcedureFootnotes(footnotes);
		}
	}

	/**
	 * Neither this nor getStatisticsPath checks readiness or declares StatsException.
	 */
	static public String getStatisticsVersion() {
		return XDAPI.getStatisticsVersion();
	}

	static public String getStatisticsPath() {
		return XDAPI.getStatisticsPath();
	}

	/**
	 * Returns the value of XDAPI.getStatisticsVersion(), the same call that getStatisticsVersion
	 * makes.
	 */
	static public String getPlugInVersion() {
		return XDAPI.getStatisticsVersion();
	}

	/**
	 * Returns XDAPI's double as is; getStatisticsHigh follows the same pattern.
	 */
	static public double getStatisticsLow() throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getStatisticsLow();
		}
	}

	static public double getStatisticsHigh() throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getStatisticsHigh();
		}
	}

	/**
	 * The only addTextBlock overload that checks readiness; the shorter forms reach the guard by
	 * delegating here.
	 */
	static public void addTextBlock(String locale, String title, String text, int headingLevel)
			throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			XDAPI.addTextBlock(locale, title, text, headingLevel);
		}
	}

	/**
	 * Passes text as the title argument and an empty string as the text argument, keeping the
	 * given heading level.
	 */
	static public void addTextBlock(String locale, String text,	int headingLevel) throws StatsException {
		addTextBlock(locale, text, "", headingLevel);
	}

	/**
	 * Same argument placement as the three-argument form taking a heading level, with the level
	 * fixed at 1.
	 */
	static public void addTextBlock(String locale, String text) throws StatsException {
		addTextBlock(locale, text, "", 1);
	}
	
	/**
	 * Keeps title and text in their places and fixes the heading level at 1.
	 */
	static public void addTextBlock(String locale, String title, String text) throws StatsException {
		addTextBlock(locale, title, text, 1);
	}

	static public int getVariableCount() throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		return XDAPI.getVariableCount();
	}

	/**
	 * Has no readiness check. The raw format string from XDAPI is reduced by getVarFormatFromStr,
	 * then compared with each VariableFormat constant's toString() in declaration order. The first
	 * exact match is returned and the loop stops. Null comes back when no constant matches, so
	 * callers must handle a null result.
	 */
	static public VariableFormat getVariableFormat(int varIndex) throws StatsException {
		VariableFormat varFormat = null;
		String varFormatStr1 = XDAPI.getVariableFormatAsString(varIndex);
		String varFormatStr = XDAPI.getVarFormatFromStr(varFormatStr1);
		VariableFormat[] varFormatValues = VariableFormat.values();
		for (VariableFormat value : varFormatValues) {
			if (value.toString().equals(varFormatStr)) {
				varFormat = value;
				break;
			}
		}
		return varFormat;
	}

	/**
	 * Reads the same raw format string as getVariableFormat but passes it unreduced to
	 * getVarFormatWidthFromStr; there is no readiness check here either.
	 */
	static public int getVariableFormatWidth(int varIndex) throws StatsException {
		String varFormatStr = XDAPI.getVariableFormatAsString(varIndex);
		int width = XDAPI.getVarFormatWidthFromStr(varFormatStr);
		return width;
	}

	/**
	 * Same pattern as getVariableFormatWidth, extracting the decimal count instead.
	 */
	static public int getVariableFormatDecimal(int varIndex) throws StatsException {
		String varFormatStr = XDAPI.getVariableFormatAsString(varIndex);
		int decimal = XDAPI.getVarFormatDecimalFromStr(varFormatStr);
		return decimal;
	}

	static public String getVariableLabel(int index) throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getVariableLabel(index);
		}
	}

	static public MeasurementLevel getVariableMeasurementLevel(int index)
			throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getVariableMeasurementLevel(index);
		}
	}

	static public VariableRole getVariableRole(int index) throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getVariableRole(index);
		}
	}

	static public String getVariableName(int index) throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getVariableName(index);
		}
	}
	
	/**
	 * The type comes back as a bare int from XDAPI; no mapping to an enum happens here.
	 */
	static public int getVariableType(int index) throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getVariableType(index);
		}
	}

	static public String[] getStringMissingValues(int varIndex) throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getStringMissingValues(varIndex);
		}
	}

	static public double[] getNumericMissingValues(int varIndex) throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getNumericMissingValues(varIndex);
		}
	}
	
	static public NumericMissingValueType getNumericMissingValuesType(int varIndex) throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getNumericMissingValuesType(varIndex);
		}
	}

	static public String[] getVariableAttributeNames(int varIndex) throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getVariableAttributeNames(varIndex);
		}
	}

	/**
	 * The second argument is forwarded unchanged as XDAPI's second parameter for the variable at
	 * varIndex.
	 */
	static public String[] getVariableAttributes(int varIndex, String varAttributeValue)
			throws StatsException {
		if (false == XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		} else {
			return XDAPI.getVariableAttributes(varIndex, varAttributeValue);
		}
	}
}
