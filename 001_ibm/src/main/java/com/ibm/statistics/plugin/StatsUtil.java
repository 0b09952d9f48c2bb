package com.ibm.statistics.plugin;

import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.IOException;

/**
 * Utility class to interface R-Bridge to SPSS. Contains All functions to be used while writing a
 * R-Bridge that needs to communicate with SPSS.
 */
public class StatsUtil
	{

	/**
	 * Specify range of TCP/IP ports to be used by plug-in.
	 * 
	 * @param lowPort lowest port of the range
	 * @param highPort highest port of the range
	 */
	public static void setPortRange(int lowPort, int highPort)
		{
		XDAPI.setPortRange(lowPort, highPort);
		}

	/**
	 * Connect the IBM SPSS R Plugin to backend.
	 * 
	 * @param pipePath String representing the full pipe.
	 * @throws StatsException if the backend reports an error.
	 */
	public static void start(String pipePath) throws StatsException
		{
		XDAPI.start(pipePath);
		}

	/**
	 * Connect the IBM SPSS R Plugin to backend
	 * 
	 * @throws StatsException if the backend reports an error.
	 */
	public static void start() throws StatsException
		{
		// The no-argument start passes an empty pipe path, so XDAPI.start is the one place that
		// decides what an empty path means.
		XDAPI.start("");
		}

	/**
	 * Stop the IBM SPSS R Plug-in from communicating with the IBM SPSS Statistics back end
	 * 
	 * @throws com.ibm.statistics.plugin.StatsException
	 */
	public static void stop() throws StatsException
		{
		// Stop only asks the back end to stop when it is ready and driven through the XD
		// interface; in any other state the call does nothing and throws nothing.
		if(XDAPI.isBackendReady() && XDAPI.isXDriven())
			{
			XDAPI.stop();
			}
		}

	/**
	 * 
	 * @param cmd String containing single command syntax string.
	 * @throws BackendNotReady If the back end is not set up correctly.
	 * @throws CannotSubmitInCursorOrProcedure If syntax is submitted in the middle of a pivot table
	 *           or an Output Management System block or while a procedure is in progress.
	 * @return an ID associated with this submission of the text passed to the backend.
	 */
	public static int submit(String cmd) throws StatsException
		{
		// The single-command submit checks readiness first, then refuses while a pivot table or
		// OMS cursor is open or a procedure has started. The array overload and queueCommandPart
		// run only the readiness check.
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else if(XDAPI.hasCursor() || XDAPI.isProcedureStart())
			{
			throw new StatsException(ErrorCode.CANNOT_SUBMIT_IN_CURSOR_OR_PROCEDURE.getValue());
			}
		else
			{
			// The returned ID identifies this submission, so callers should keep it if they need
			// to match results back to the command.
			return XDAPI.submit(cmd);
			}
		}

	/**
	 * 
	 * @param cmds SPSS commands.
	 * @throws BackendNotReady If the back end is not set up correctly
	 */
	public static int submit(String[] cmds) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.submit(cmds);
			}
		}

	/**
	 * 
	 * @param cmd String containing single command syntax string.
	 * @throws BackendNotReady If the back end is not set up correctly
	 */
	public static int queueCommandPart(String cmd) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.queueCommandPart(cmd);
			}
		}

	/**
	 * 
	 * @param cmds Array of strings containing single commands syntax strings.
	 * @throws BackendNotReady If the back end is not set up correctly
	 */
	public static int queueCommandPart(String[] cmds) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.queueCommandPart(cmds);
			}
		}

	/**
	 * 
	 * @param path Path to the XML file containing the dictionary
	 * @throws BackendNotReady If the back end is not set up correctly
	 */
	public static void createXPathDictionary(String path) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			XDAPI.createXPathDictionary(path);
			}
		}

	/**
	 * 
	 * @throws BackendNotReady if the back end is not set up correctly
	 * @return the number of cases in the active dataset.
	 */
	public static int getCaseCount() throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getCaseCount();
			}
		}

	/**
	 * 
	 * @return The name of the Active Data set
	 */
	public static String getActiveDataset() throws StatsException
		{
		// Unlike most methods here, this one returns null instead of throwing when the back end is
		// not ready, so callers must check for null.
		if(!XDAPI.isBackendReady())
			{
			return null;
			}
		else
			{
			return XDAPI.getActiveDataset();
			}

		}

	/**
	 * 
	 * @throws BackendNotReady if the back end is not set up correctly
	 */
	public static String[] getDataFileAttributesNames() throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getDataFileAttributesNames();
			}
		}

	/**
	 * 
	 * @param attributeName name of the data file attribute
	 * @throws BackendNotReady if the back end is not set up correctly
	 */
	public static String[] getDataFileAttributes(String attributeName) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getDataFileAttributes(attributeName);
			}
		}

	/**
	 * 
	 * @throws BackendNotReady if the back end is not set up correctly
	 */
	public static String[] getFileHandles() throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getFileHandles();
			}
		}

	/**
	 * 
	 * @throws BackendNotReady if the back end is not set up correctly
	 */
	public static String[] getHandleList() throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getHandleList();
			}

		}

	/**
	 * 
	 * @param query XPath expression
	 * @param handleName name of the handle
	 * @param dictName dictionary name
	 * @throws BackendNotReady if the back end is not set up correctly
	 */
	public static String[] evaluateXPath(String query, String handleName, String dictName) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.evaluateXPath(query, handleName, dictName);
			}
		}

	/**
	 * 
	 * @param key SPSS setting
	 * @throws BackendNotReady if the back end is not set up correctly
	 */
	public static String getSetting(String key) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getSetting(key);
			}
		}

	/**
	 * 
	 * @param key SPSS setting
	 * @param defaultValue - default value of the setting
	 * @throws BackendNotReady if the back end is not set up correctly
	 */
	public static String getSetting(String key, String defaultValue) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getSetting(key, defaultValue);
			}
		}

	/**
	 * 
	 * @throws BackendNotReady if the back end is not set up correctly
	 * @return String[] containing split variable name
	 */
	public static String[] getSplitVariableNames() throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getSplitVariableNames();
			}
		}

	/**
	 * 
	 * @throws BackendNotReady if the back end is not set up correctly
	 * @return String[] containing OMS table tags.
	 */
	public static String[] getOMSTagList() throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getOMSTagList();
			}
		}

	/**
	 * Sets the output language to one of the supported languages.
	 * 
	 * @param lang output language
	 * @throws BackendNotReady if the back end is not set up correctly
	 */
	public static void setOutputLanguage(OutputLanguages lang) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			XDAPI.setOutputLanguage(lang);
			}
		}

	/**
	 * 
	 * @return true if back end is set up, false otherwise
	 */
	public static boolean isBackendReady()
		{
		return XDAPI.isBackendReady();
		}

	/**
	 * 
	 * @throws BackendNotReady if Backend is not ready
	 * @return A list of all the multi-response sets names.
	 */
	public static String[] getMultiResponseSetNames() throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		return XDAPI.getMultiResponseSetNames();
		}

	/**
	 * 
	 * @param msetName Name of the multiple response set
	 * @throws BackendNotReady if the back end is not set up correctly
	 * @return MultipleResponseSet
	 */
	public static MultiResponseSet getMultiResponseSet(String msetName) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getMultiResponseSet(msetName);
			}
		}

	/**
	 * 
	 * @throws BackendNotReady if the back end is not set up correctly
	 * @return name of the weight variable
	 */
	public static String getWeightVariable() throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getWeightVariable();
			}
		}

	/**
	 * 
	 * @param macroVar name of the macro
	 * @param macroValues values of the macro
	 * @throws BackendNotReady if the back end is not set up correctly
	 */
	public static void setMacroValue(String macroVar, String[] macroValues) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			XDAPI.setMacroValue(macroVar, macroValues);
			}
		}

	/**
	 * 
	 * @param handleName Name of handle
	 * @throws BackendNotReady if the back end is not set up correctly
	 * @return String containing SPSS encoded XML
	 */
	public static String getXMLUTF16(String handleName) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getXMLUTF16(handleName);
			}
		}

	/**
	 * Writes UTF16 SPSS specific XML to a file.
	 * 
	 * @param handleName
	 * @param fileName
	 * @throws StatsException, IOException
	 */
	public static void saveXMLUTF16File(String handleName, String fileName) throws StatsException, IOException
		{
		// The XML is fetched before the file is opened, so a back end that is not ready throws
		// before any file is created or truncated.
		String xmlData = getXMLUTF16(handleName);
		// The writer encodes the text as UTF-16. If write fails, the
		// exception propagates and close is never reached.
		OutputStreamWriter fileWriter = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-16");
		fileWriter.write(xmlData);
		fileWriter.close();
		}

	/**
	 * 
	 * @param handleName Name of handle to delete
	 */
	public static void deleteXPathHandle(String handleName) throws StatsException
		{
		// No readiness check is made here; XDAPI.deleteXPathHandle is called in any back end
		// state.
		XDAPI.deleteXPathHandle(handleName);
		}

	/**
	 * 
	 * @throws BackendNotReady if Backend is not ready
	 * @return boolean representing if a pivot table or Output Management System cursor is active
	 */
	public static boolean hasCursor() throws StatsException
		{
		if(!XDAPI.isBackendReady())
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		return XDAPI.hasCursor();
		}

	/**
	 * 
	 * @throws BackendNotReady if Backend is not ready
	 * @return boolean value representing if IBM SPSS Statistics is driven by SPSS XD Interface- the
	 *         rbridge
	 */
	public static boolean isXDriven() throws StatsException
		{
		if(!XDAPI.isBackendReady())
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		return XDAPI.isXDriven();
		}

	/**
	 * Starts the procedure and opens the designated procedure in the viewer in order to allow adding
	 * of text blocks to the procedure.
	 * 
	 * @param procName The name of the procedure
	 * @throws BackendNotReady if the back end is not set up correctly
	 */
	public static void startProcedure(String procName) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			// An empty resource argument is passed when no localised resource is supplied.
			XDAPI.startProcedure(procName, "");
			}
		}

	/**
	 * Starts the procedure and opens the designated procedure in the viewer in order to allow adding
	 * of text blocks to the procedure.
	 * 
	 * @param procName The name of the procedure
	 * @throws BackendNotReady if the back end is not set up correctly
	 */
	public static void startProcedure(String procName, String procLocalisedResourceDLL) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			XDAPI.startProcedure(procName, procLocalisedResourceDLL);
			}
		}

	/**
	 * Ends the procedure and closes the viewer resource tables if they were to be added
	 * 
	 * @throws BackendNotReady if the back end is not set up correctly
	 */
	public static void endProcedure() throws StatsException
		{
		if(!XDAPI.isBackendReady())
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		else
			XDAPI.endProcedure();
		}

	/**
	 * Retrieves a BufferedImage object from the specified OMS handle and specified subtype
	 * 
	 * @param handle OMS handle name
	 * @param subtype OMS message sub type
	 * @return image The image object from the specified OMS handle/subtype
	 */
	public static BufferedImage getImage(String handle, String subtype) throws StatsException, IOException
		{
		if(!XDAPI.isBackendReady())
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		return XDAPI.getImage(handle, subtype);
		}

	/**
	 * Sets the footnotes of the current procedure
	 * 
	 * @param procFootnotes footnote text
	 */
	public static void setProcedureFootnotes(String procFootnotes) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			XDAPI.setProcedureFootnotes(procFootnotes);
			}
		}

	/**
	 * Version and path queries skip the readiness check and go straight to XDAPI.
	 */
	public static String getStatisticsVersion()
		{
		return XDAPI.getStatisticsVersion();
		}

	public static String getStatisticsPath()
		{
		return (XDAPI.getStatisticsPath());
		}

	public static String getPlugInVersion()
		{
		// Returns the same value as getStatisticsVersion; no separate plug-in version is read
		// here.
		return XDAPI.getStatisticsVersion();
		}

	public static double getStatisticsLow() throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getStatisticsLow();
			}
		}

	public static double getStatisticsHigh() throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getStatisticsHigh();
			}
		}

	public static void addTextBlock(String titleText, String bodyText, String fontName, int textSize) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			XDAPI.addTextBlock(titleText, bodyText, fontName, textSize);
			}
		}

	public static void addTextBlock(String titleText, String bodyText, int textSize) throws StatsException
		{
		// The shorter addTextBlock overloads fill in an empty font name and a text size of 1
		// before delegating to the four-argument form, which is the only overload that checks
		// readiness.
		addTextBlock(titleText, bodyText, "", textSize);
		}

	public static void addTextBlock(String titleText, String bodyText) throws StatsException
		{
		addTextBlock(titleText, bodyText, "", 1);
		}

	public static void addTextBlock(String titleText, String bodyText, String fontName) throws StatsException
		{
		addTextBlock(titleText, bodyText, fontName, 1);
		}

	public static int getVariableCount() throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getVariableCount();
			}
		}

	public static VariableFormat getVariableFormat(int index) throws StatsException
		{
		VariableFormat ret = null;
		// The format string is fetched by index and turned into a format name. That name is then
		// matched against each VariableFormat's toString. This method has no readiness check of
		// its own.
		String fmtStr = XDAPI.getVarFormatFromStr(XDAPI.getVariableFormatAsString(index));
		for(VariableFormat fmt : VariableFormat.values())
			{
			if(fmt.toString().equals(fmtStr))
				{
				// The first match wins. If nothing matches, the method returns null rather than
				// throwing.
				ret = fmt;
				break;
				}
			}
		return ret;
		}

	public static int getVariableFormatWidth(int index) throws StatsException
		{
		// Width and decimals are parsed from the same raw format string as getVariableFormat, so
		// the three values stay consistent for one index.
		return XDAPI.getVarFormatWidthFromStr(XDAPI.getVariableFormatAsString(index));
		}

	public static int getVariableFormatDecimal(int index) throws StatsException
		{
		return XDAPI.getVarFormatDecimalFromStr(XDAPI.getVariableFormatAsString(index));
		}

	public static String getVariableLabel(int index) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getVariableLabel(index);
			}
		}

	public static MeasurementLevel getVariableMeasurementLevel(int index) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getVariableMeasurementLevel(index);
			}
		}

	public static VariableRole getVariableRole(int index) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getVariableRole(index);
			}
		}

	public static String getVariableName(int index) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getVariableName(index);
			}
		}

	public static int getVariableType(int index) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getVariableType(index);
			}
		}

	public static String[] getStringMissingValues(int index) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getStringMissingValues(index);
			}
		}

	public static double[] getNumericMissingValues(int index) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getNumericMissingValues(index);
			}
		}

	public static NumericMissingValueType getNumericMissingValuesType(int index) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getNumericMissingValuesType(index);
			}
		}

	public static String[] getVariableAttributeNames(int iCol) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getVariableAttributeNames(iCol);
			}
		}

	public static String[] getVariableAttributes(int iCol, String attrName) throws StatsException
		{
		if(!XDAPI.isBackendReady())
			{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}
		else
			{
			return XDAPI.getVariableAttributes(iCol, attrName);
			}
		}

	/**
	 * 
	 * @param showOutput sets whether output should be displayed
	 */
	public static void setOutput(boolean showOutput)
		{
		// No readiness check is made, so the output flag can be set before the back end starts.
		XDAPI.setShowOutput(showOutput);
		}
	}
