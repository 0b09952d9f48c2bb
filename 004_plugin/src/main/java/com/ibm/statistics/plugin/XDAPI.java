/*
 * Keeps one socket session with a backend and turns each Java call into a request and reply pair
 * through call, which throws on any non-zero error code. Static flags record whether the backend
 * is up, whether a procedure or case cursor is open and which output settings apply. start must
 * succeed before the other requests, and stop clears the flags whether or not the backend
 * acknowledges. Both exchange and contactBackend lock the class monitor, so requests from
 * different threads never interleave their replies. The format-string and date helpers work
 * locally and never contact the backend.
 */
package com.ibm.statistics.plugin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The client side of the backend protocol. Every call builds an XdSmb for its CommandAction, puts
 * the arguments into it (ints and booleans in the long section, doubles in the double section,
 * strings in the string section; an array is sent as its length in the long section followed by
 * its elements, raw bytes go in the void section), sends it, reads the reply into another XdSmb
 * and either throws StatsException with the reply's error code or unpacks the result from the
 * same sections.
 */
class XDAPI {

	/** System property naming the backend command that start("") launches. */
	static final String BACKEND_PROPERTY = "statistics.backend";
	/** Environment variable read when the system property is not set. */
	static final String BACKEND_ENV = "STATISTICS_BACKEND";

	/**
	 * connect makes at most 150 attempts with a 100 ms sleep after each failure, so it waits
	 * roughly 15 seconds plus the time the attempts themselves take.
	 */
	private static final int CONNECT_TRIES = 150;
	private static final int CONNECT_WAIT = 100;

	// return codes of kNextCasePtr that still carry data
	private static final int NO_MORE_DATA = 23;
	/**
	 * canContinue treats this code and NO_MORE_DATA as success, like 0, because such replies still
	 * carry case data.
	 */
	private static final int END_OF_SPLIT = 67;

	// the backend's date values count seconds from the start of the Gregorian calendar
	private static final LocalDateTime DATE_EPOCH = LocalDateTime.of(1582, 10, 14, 0, 0);

	/**
	 * When true, start returns without reconnecting. getStatisticsVersion, getStatisticsPath and
	 * setShowOutput also consult it before contacting the backend.
	 */
	private static boolean backendReady = false;
	private static boolean xDriven = false;
	private static boolean procedureStart = false;
	private static boolean hasCursor = false;
	private static boolean dataUtilExist = false;
	/**
	 * Stored here so that start can send it again through kSetMode on every new connection.
	 */
	private static boolean showOutput = true;
	private static OutputLanguages currentOLang = OutputLanguages.ENGLISH;
	/**
	 * Non-null only while a backend launched by start is running. connect uses it to stop retrying
	 * once the process has exited, and stop waits for it.
	 */
	private static Process backendProcess = null;
	private static ClientSocketComm socket = null;
	/**
	 * Set only after a successful launch. getStatisticsPath returns it when the backend cannot be
	 * asked.
	 */
	private static String backendCommand = "";
	/**
	 * Written only by getActiveDataAsLocalTempFile.
	 */
	private static int latestReceivedCaseCount = 0;

	private XDAPI() {
	}

	// ---------------------------------------------------------------- message exchange

	private static XdSmb request(CommandAction action, Object... args) {
		// Arguments are appended in call order, so the backend reads them by position within each
		// section. For example, (kSetVarFormat, "x", 5, 8, 2) sends string "x" and longs 5, 8, 2.
		XdSmb smb = new XdSmb();
		smb.setCommandAction(action);
		for (Object arg : args) {
			put(smb, arg);
		}
		return smb;
	}

	private static void put(XdSmb smb, Object arg) {
		// A null argument still takes a slot, always in the string section, whatever type it
		// stands for.
		if (arg == null) {
			smb.setString("");
		} else if (arg instanceof Integer) {
			smb.setLong((Integer) arg);
		} else if (arg instanceof Boolean) {
			smb.setLong(((Boolean) arg) ? 1 : 0);
		} else if (arg instanceof Double) {
			smb.setDouble((Double) arg);
		} else if (arg instanceof String[]) {
			String[] values = (String[]) arg;
			smb.setLong(values.length);
			for (String value : values) {
				smb.setString(value == null ? "" : value);
			}
		} else if (arg instanceof int[]) {
			int[] values = (int[]) arg;
			smb.setLong(values.length);
			for (int value : values) {
				smb.setLong(value);
			}
		} else if (arg instanceof double[]) {
			double[] values = (double[]) arg;
			smb.setLong(values.length);
			for (double value : values) {
				smb.setDouble(value);
			}
		} else if (arg instanceof byte[]) {
			// Raw bytes are sent without a length entry in the long section.
			smb.setVoidData((byte[]) arg);
		} else {
			// Any other type, including Long or Float, is sent as its string form.
			smb.setString(arg.toString());
		}
	}

	/**
	 * Sends the request and returns the reply; a non-zero error code is thrown.
	 */
	private static XdSmb call(CommandAction action, Object... args) throws StatsException {
		XdSmb reply = exchange(request(action, args));
		// Codes that still carry data, such as NO_MORE_DATA, also throw here; cursor reads that
		// must tell them apart use contactBackend instead.
		if (reply.getErrorCode() != 0) {
			throw new StatsException(reply.getErrorCode());
		}
		return reply;
	}

	/**
	 * Sending and receiving under one lock keeps each reply paired with its own request.
	 */
	private static synchronized XdSmb exchange(XdSmb smb) throws StatsException {
		SendReceive.SendData(smb);
		XdSmb reply = new XdSmb();
		SendReceive.ReceiveData(reply);
		return reply;
	}

	private static int intResult(XdSmb reply) {
		return reply.getLongData().getValue(0);
	}

	private static boolean boolResult(XdSmb reply) {
		return reply.getLongData().getValue(0) != 0;
	}

	private static String stringResult(XdSmb reply) {
		// An empty string section yields "" instead of an error.
		return reply.getStringData().size() == 0 ? "" : reply.getStringData().getValue(0);
	}

	private static String[] stringsResult(XdSmb reply) {
		return reply.getStringData().getValue().toArray(new String[0]);
	}

	/**
	 * Unboxes each Double in order into a primitive array of the same length.
	 */
	private static double[] doublesResult(XdSmb reply) {
		ArrayList<Double> values = reply.getDoubleData().getValue();
		double[] result = new double[values.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = values.get(i);
		}
		return result;
	}

	// ---------------------------------------------------------------- session

	static boolean isBackendReady() {
		return backendReady;
	}

	static void setBackendStatus(boolean ready) {
		backendReady = ready;
	}

	static boolean isXDriven() {
		return xDriven;
	}

	static void setDrivenStatus(boolean driven) {
		xDriven = driven;
	}

	static void setPortRange(int lowPort, int highPort) {
		ClientSocketComm.setPortRange(lowPort, highPort);
	}

	/**
	 * Connects this Java session to a backend. An empty pipePath starts the backend command named
	 * by the system property statistics.backend (or the environment variable STATISTICS_BACKEND)
	 * with a free port from the port range as its last argument; a non-empty pipePath is the
	 * "port" or "host:port" of a backend that is already listening.
	 */
	static void start(String pipePath) throws StatsException {
		if (backendReady) {
			return;
		}
		// A fresh ClientSocketComm is created on each start attempt.
		socket = new ClientSocketComm();
		// The system property wins over the environment variable; blank values count as unset, and
		// when neither is set the result is CONFIG_NO_FILE.
		if (pipePath == null || pipePath.trim().isEmpty()) {
			String command = System.getProperty(BACKEND_PROPERTY);
			if (command == null || command.trim().isEmpty()) {
				command = System.getenv(BACKEND_ENV);
			}
			if (command == null || command.trim().isEmpty()) {
				throw new StatsException(ErrorCode.CONFIG_NO_FILE.getValue());
			}
			// The port is chosen before launching so that it can be passed as the command's last
			// argument.
			int port = socket.getValidPort();
			ArrayList<String> cmd = new ArrayList<String>();
			// The command is split on runs of whitespace with no quoting. For example, "backend
			// -x" with port 5000 becomes [backend, -x, 5000].
			for (String part : command.trim().split("\\s+")) {
				cmd.add(part);
			}
			cmd.add(String.valueOf(port));
			try {
				// inheritIO sends the backend's standard output and error to this process's
				// console.
				backendProcess = new ProcessBuilder(cmd).inheritIO().start();
			} catch (IOException e) {
				throw new StatsException(ErrorCode.START_SPSS_FAIL.getValue());
			}
			backendCommand = command.trim();
			socket.setPort(port);
		} else {
			String address = pipePath.trim();
			// The port is taken from after the last colon. For example, "localhost:5000" gives
			// host localhost and port 5000, and "5000" sets only the port; a non-numeric port
			// gives INVALID_PIPENAME.
			int colon = address.lastIndexOf(':');
			try {
				if (colon >= 0) {
					socket.setHostandPort(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
				} else {
					socket.setPort(Integer.parseInt(address));
				}
			} catch (NumberFormatException e) {
				throw new StatsException(ErrorCode.INVALID_PIPENAME.getValue());
			}
		}
		// Retries while a freshly launched backend has not started listening yet.
		connect();
		// The flags are set before the first requests. If kStartSpss or kSetMode fails, the catch
		// resets them and closes the socket so that start can be tried again.
		backendReady = true;
		xDriven = true;
		try {
			call(CommandAction.kStartSpss);
			// Sends again the output mode that setShowOutput stored, which may have changed while
			// disconnected.
			call(CommandAction.kSetMode, showOutput);
		} catch (StatsException e) {
			backendReady = false;
			xDriven = false;
			socket.closeSocket();
			throw e;
		}
	}

	private static void connect() throws StatsException {
		for (int i = 0; i < CONNECT_TRIES; i++) {
			try {
				socket.start();
				return;
			} catch (IOException e) {
				// When start launched the process and it has already exited, waiting longer cannot
				// succeed. For an external backend the loop runs all 150 tries.
				if (backendProcess != null && !backendProcess.isAlive()) {
					break;
				}
				try {
					Thread.sleep(CONNECT_WAIT);
				} catch (InterruptedException ie) {
					// An interrupt ends the waiting at once and falls through to START_SPSS_FAIL.
					break;
				}
			}
		}
		// Reached when all tries are used up, the launched process has died, or the wait was
		// interrupted.
		throw new StatsException(ErrorCode.START_SPSS_FAIL.getValue());
	}

	static void stop() throws StatsException {
		try {
			call(CommandAction.kStopSpss);
		} finally {
			backendReady = false;
			xDriven = false;
			procedureStart = false;
			hasCursor = false;
			socket.closeSocket();
			if (backendProcess != null) {
				try {
					// Blocks until the launched backend exits; if interrupted it is destroyed
					// instead.
					backendProcess.waitFor();
				} catch (InterruptedException e) {
					backendProcess.destroy();
				}
				backendProcess = null;
			}
		}
	}

	static void setShowOutput(boolean show) {
		// The setting is stored even when not connected or when sending fails; a failure is
		// swallowed.
		showOutput = show;
		if (backendReady) {
			try {
				call(CommandAction.kSetMode, show);
			} catch (Exception e) {
				// kept locally, sent again on the next start
			}
		}
	}

	static OutputLanguages getCurrentOLang() {
		return currentOLang;
	}

	static void setOutputLanguage(OutputLanguages lang) throws StatsException {
		call(CommandAction.kSetOutputLanguage, lang.name());
		// Updated only after the backend accepts the language, so it never runs ahead of the
		// backend.
		currentOLang = lang;
	}

	static String getStatisticsVersion() {
		// Returns "" both when not connected and on any failure.
		if (!backendReady) {
			return "";
		}
		try {
			return stringResult(call(CommandAction.kGetHostAppVersion));
		} catch (Exception e) {
			return "";
		}
	}

	static String getStatisticsPath() {
		if (!backendReady) {
			// This is "" unless start launched a backend itself.
			return backendCommand;
		}
		try {
			return stringResult(call(CommandAction.kGetHostAppName));
		} catch (Exception e) {
			return backendCommand;
		}
	}

	static void postSpssOutput(String text) throws StatsException {
		call(CommandAction.kPostSpssOutput, text);
	}

	static void stopReceiveXdApiThread() throws StatsException {
		call(CommandAction.kStopReceiveXdApiThread);
	}

	// ---------------------------------------------------------------- syntax

	static int submit(String cmd) throws StatsException {
		// The cast makes the array one argument, sent as a length plus elements. Without it, Java
		// would spread the String[] into the varargs as separate strings with no length.
		return intResult(call(CommandAction.kSubmit, (Object) new String[] { cmd }));
	}

	static int submit(String[] cmds) throws StatsException {
		return intResult(call(CommandAction.kSubmit, (Object) cmds));
	}

	static int queueCommandPart(String cmd) throws StatsException {
		return intResult(call(CommandAction.kQueueCommandPart, (Object) new String[] { cmd }));
	}

	static int queueCommandPart(String[] cmds) throws StatsException {
		return intResult(call(CommandAction.kQueueCommandPart, (Object) cmds));
	}

	/**
	 * Defines the macro through syntax: DEFINE name() values !ENDDEFINE.
	 */
	static void setMacroValue(String macroVar, String[] macroValues) throws StatsException {
		StringBuilder body = new StringBuilder();
		for (String value : macroValues) {
			body.append(value).append(' ');
		}
		// Values are joined by single spaces without quoting. For example, "!m" with {"a", "b"}
		// submits "DEFINE !m() a b !ENDDEFINE.".
		submit(new String[] { "DEFINE " + macroVar + "() " + body.toString().trim() + " !ENDDEFINE." });
	}

	static String getSetting(String key) throws StatsException {
		return stringResult(call(CommandAction.kGetSetting, key));
	}

	static String getSetting(String key, String defaultValue) throws StatsException {
		return stringResult(call(CommandAction.kGetSetting, key, defaultValue));
	}

	static String[] getFileHandles() throws StatsException {
		return stringsResult(call(CommandAction.kGetFileHandles));
	}

	// ---------------------------------------------------------------- XPath and OMS output

	static void createXPathDictionary(String handle) throws StatsException {
		call(CommandAction.kCreateXPathDictionary, handle);
	}

	static void deleteXPathHandle(String handle) throws StatsException {
		call(CommandAction.kRemoveXPathHandle, handle);
	}

	static String[] evaluateXPath(String query, String handleName, String dictName) throws StatsException {
		// The handle goes first and the query second, unlike the order of the parameters.
		return stringsResult(call(CommandAction.kEvaluateXPath, handleName, query, dictName));
	}

	static String getXMLUTF16(String handle) throws StatsException {
		return stringResult(call(CommandAction.kGetXmlUtf16, handle));
	}

	static String[] getHandleList() throws StatsException {
		return stringsResult(call(CommandAction.kGetHandleList));
	}

	static String[] getOMSTagList() throws StatsException {
		return stringsResult(call(CommandAction.kGetOMSTagList));
	}

	static BufferedImage getImage(String handle, String subtype) throws StatsException, IOException {
		// The image arrives as raw bytes in the void section. A missing payload becomes NO_RESULT;
		// ImageIO.read returns null for bytes it cannot decode.
		byte[] data = call(CommandAction.kGetImage, handle, subtype).getVoidData();
		if (data == null) {
			throw new StatsException(ErrorCode.NO_RESULT.getValue());
		}
		return ImageIO.read(new ByteArrayInputStream(data));
	}

	// ---------------------------------------------------------------- procedures and output

	static boolean isProcedureStart() {
		return procedureStart;
	}

	static void startProcedure(String procName, String resource) throws StatsException {
		call(CommandAction.kStartProcedure, procName, resource);
		// Set only after the backend accepts, while endProcedure clears it even when its request
		// fails.
		procedureStart = true;
	}

	static void endProcedure() throws StatsException {
		try {
			call(CommandAction.kEndProcedure);
		} finally {
			procedureStart = false;
		}
	}

	static void setProcedureFootnotes(String footnotes) throws StatsException {
		call(CommandAction.kAddProcFootnotes, footnotes);
	}

	static void addTextBlock(String titleText, String bodyText, String fontName, int textSize) throws StatsException {
		// Sends strings title, body and font, and textSize as a long.
		call(CommandAction.kAddTextBlock, titleText, bodyText, fontName, textSize);
	}

	// ---------------------------------------------------------------- active dataset

	static int getCaseCount() throws StatsException {
		return intResult(call(CommandAction.kGetRowCount));
	}

	static int getCaseCountInProcDS() throws StatsException {
		return intResult(call(CommandAction.kGetRowCountInProcDS));
	}

	static String getActiveDataset() throws StatsException {
		return stringResult(call(CommandAction.kGetActive));
	}

	static String getNewDatasetName() throws StatsException {
		return stringResult(call(CommandAction.kGetNewDatasetName));
	}

	static String getWeightVariable() throws StatsException {
		return stringResult(call(CommandAction.kGetWeightVar));
	}

	static String[] getSplitVariableNames() throws StatsException {
		return stringsResult(call(CommandAction.kGetSplitVariableNames));
	}

	static double getStatisticsLow() throws StatsException {
		// Low is the first double of the kGetSPSSLowHigh reply and high, in getStatisticsHigh, is
		// the second; each getter makes its own round trip.
		return call(CommandAction.kGetSPSSLowHigh).getDoubleData().getValue(0);
	}

	static double getStatisticsHigh() throws StatsException {
		return call(CommandAction.kGetSPSSLowHigh).getDoubleData().getValue(1);
	}

	static String[] getDataFileAttributesNames() throws StatsException {
		return stringsResult(call(CommandAction.kGetDataFileAttributeNames));
	}

	static String[] getDataFileAttributesNamesInProcDS() throws StatsException {
		return stringsResult(call(CommandAction.kGetDataFileAttributeNamesInProcDS));
	}

	static String[] getDataFileAttributes(String attrName) throws StatsException {
		return stringsResult(call(CommandAction.kGetDataFileAttributes, attrName));
	}

	static String[] getDataFileAttributesInProcDS(String attrName) throws StatsException {
		return stringsResult(call(CommandAction.kGetDataFileAttributesInProcDS, attrName));
	}

	static String[] getMultiResponseSetNames() throws StatsException {
		return stringsResult(call(CommandAction.kGetMultiResponseSetNames));
	}

	static String[] getMultiResponseSetNamesInProcDS() throws StatsException {
		return stringsResult(call(CommandAction.kGetMultiResponseSetNamesInProcDS));
	}

	static MultiResponseSet getMultiResponseSet(String setName) throws StatsException {
		return toMultiResponseSet(call(CommandAction.kGetMultiResponseSet, setName));
	}

	static MultiResponseSet getMultiResponseSetInProcDS(String setName) throws StatsException {
		return toMultiResponseSet(call(CommandAction.kGetMultiResponseSetInProcDS, setName));
	}

	/**
	 * Reply: longs code, data type; strings label, counted value, then the element variables.
	 */
	private static MultiResponseSet toMultiResponseSet(XdSmb reply) {
		MultiResponseSet set = new MultiResponseSet();
		ArrayList<String> strings = reply.getStringData().getValue();
		set.setCode(reply.getLongData().getValue(0));
		set.setDataType(reply.getLongData().getValue(1));
		set.setLabel(strings.get(0));
		set.setCountedValue(strings.get(1));
		// Element names are every string after the label and the counted value.
		set.setElemVarNames(strings.subList(2, strings.size()).toArray(new String[0]));
		return set;
	}

	// ---------------------------------------------------------------- dictionary

	static int getVariableCount() throws StatsException {
		return intResult(call(CommandAction.kGetVariableCount));
	}

	static String getVariableName(int index) throws StatsException {
		return stringResult(call(CommandAction.kGetVariableName, index));
	}

	static String getVariableNameInProcDS(int index) throws StatsException {
		return stringResult(call(CommandAction.kGetVariableNameInProcDS, index));
	}

	static String getVariableLabel(int index) throws StatsException {
		return stringResult(call(CommandAction.kGetVariableLabel, index));
	}

	static String getVariableLabelInProcDS(int index) throws StatsException {
		return stringResult(call(CommandAction.kGetVariableLabelInProcDS, index));
	}

	static int getVariableType(int index) throws StatsException {
		return intResult(call(CommandAction.kGetVariableType, index));
	}

	static int getVariableTypeInProcDS(int index) throws StatsException {
		return intResult(call(CommandAction.kGetVariableTypeInProcDS, index));
	}

	/**
	 * The format as the backend writes it, such as "F8.2" or "A10".
	 */
	static String getVariableFormatAsString(int index) throws StatsException {
		return stringResult(call(CommandAction.kGetVariableFormat, index));
	}

	static String getVariableFormatInProcDS(int index) throws StatsException {
		return stringResult(call(CommandAction.kGetVariableFormatInProcDS, index));
	}

	static MeasurementLevel getVariableMeasurementLevel(int index) throws StatsException {
		return toMeasurementLevel(intResult(call(CommandAction.kGetVariableMeasurementLevel, index)));
	}

	static MeasurementLevel getVariableMeasurementLevelInProcDS(int index) throws StatsException {
		return toMeasurementLevel(intResult(call(CommandAction.kGetVariableMeasurementLevelInProcDS, index)));
	}

	/**
	 * An unrecognised code becomes UNKNOWN, whereas toVariableRole throws for one.
	 */
	private static MeasurementLevel toMeasurementLevel(int code) {
		for (MeasurementLevel level : MeasurementLevel.values()) {
			if (level.getValue() == code) {
				return level;
			}
		}
		return MeasurementLevel.UNKNOWN;
	}

	static VariableRole getVariableRole(int index) throws StatsException {
		return toVariableRole(intResult(call(CommandAction.kGetVariableRole, index)));
	}

	static VariableRole getVariableRoleInProcDS(int index) throws StatsException {
		return toVariableRole(intResult(call(CommandAction.kGetVariableRoleInProcDS, index)));
	}

	private static VariableRole toVariableRole(int code) throws StatsException {
		for (VariableRole role : VariableRole.values()) {
			if (role.getValue() == code) {
				return role;
			}
		}
		throw new StatsException(ErrorCode.INVALID_VARIABLE_ROLE.getValue());
	}

	static String[] getStringMissingValues(int index) throws StatsException {
		return stringsResult(call(CommandAction.kGetVarCMissingValues, index));
	}

	static String[] getStringMissingValuesInProcDS(int index) throws StatsException {
		return stringsResult(call(CommandAction.kGetVarCMissingValuesInProcDS, index));
	}

	/**
	 * Reply of kGetVarNMissingValues: the NumericMissingValueType ordinal in the long section and
	 * the values (low, high first for a range) in the double section.
	 */
	static double[] getNumericMissingValues(int index) throws StatsException {
		return doublesResult(call(CommandAction.kGetVarNMissingValues, index));
	}

	static double[] getNumericMissingValuesInProcDS(int index) throws StatsException {
		return doublesResult(call(CommandAction.kGetVarNMissingValuesInProcDS, index));
	}

	static NumericMissingValueType getNumericMissingValuesType(int index) throws StatsException {
		// The long result is used as an index into values(), so the backend's numbering must
		// follow the enum's declaration order. This sends the same request as
		// getNumericMissingValues, but reads the other section.
		return NumericMissingValueType.values()[intResult(call(CommandAction.kGetVarNMissingValues, index))];
	}

	static NumericMissingValueType getNumericMissingValuesTypeInProcDS(int index) throws StatsException {
		return NumericMissingValueType.values()[intResult(call(CommandAction.kGetVarNMissingValuesInProcDS, index))];
	}

	static String[] getVariableAttributeNames(int index) throws StatsException {
		return stringsResult(call(CommandAction.kGetVarAttributeNames, index));
	}

	static String[] getVariableAttributeNamesInProcDS(int index) throws StatsException {
		return stringsResult(call(CommandAction.kGetVarAttributeNamesInProcDS, index));
	}

	static String[] getVariableAttributes(int index, String attrName) throws StatsException {
		return stringsResult(call(CommandAction.kGetVarAttributes, index, attrName));
	}

	static String[] getVariableAttributesInProcDS(int index, String attrName) throws StatsException {
		return stringsResult(call(CommandAction.kGetVarAttributesInProcDS, index, attrName));
	}

	/**
	 * Reply: the values in the double section, their labels in the string section, in order.
	 */
	static Map<Double, String> getNumericValueLabels(int index) throws StatsException {
		XdSmb reply = call(CommandAction.kGetNValueLabels, index);
		// LinkedHashMap keeps the backend's order. A repeated value keeps its first position but
		// takes the last label.
		Map<Double, String> labels = new LinkedHashMap<Double, String>();
		for (int i = 0; i < reply.getDoubleData().size(); i++) {
			labels.put(reply.getDoubleData().getValue(i), reply.getStringData().getValue(i));
		}
		return labels;
	}

	/**
	 * Reply: value, label pairs in the string section.
	 */
	static Map<String, String> getStringValueLabels(int index) throws StatsException {
		ArrayList<String> pairs = call(CommandAction.kGetCValueLabels, index).getStringData().getValue();
		Map<String, String> labels = new LinkedHashMap<String, String>();
		// Stopping at i + 1 < size drops an unpaired trailing string. For example, 5 strings give
		// 2 labels.
		for (int i = 0; i + 1 < pairs.size(); i += 2) {
			labels.put(pairs.get(i), pairs.get(i + 1));
		}
		return labels;
	}

	// ---------------------------------------------------------------- local format helpers

	static boolean isDateVariable(String format) {
		for (VariableFormat fmt : VariableFormat.values()) {
			// The match is exact against the bare keyword. "DATE" is true but "DATE11" is not
			// unless it is first passed through getVarFormatFromStr; A, F and unknown keywords
			// give false.
			if (fmt.toString().equals(format)) {
				return fmt != VariableFormat.A && fmt != VariableFormat.F;
			}
		}
		return false;
	}

	/**
	 * The format keyword of a format string: "F" for "F8.2", "DATETIME" for "DATETIME20".
	 */
	static String getVarFormatFromStr(String format) {
		int end = 0;
		// Takes the leading letters and uppercases them. For example, "f8.2" gives "F" and "8.2"
		// gives "".
		while (end < format.length() && Character.isLetter(format.charAt(end))) {
			end++;
		}
		return format.substring(0, end).toUpperCase();
	}

	/**
	 * The width of a format string: 8 for "F8.2", 10 for "A10".
	 */
	static int getVarFormatWidthFromStr(String format) {
		// Reads the digits between the keyword and the dot. For example, "A10" gives rest "10", so
		// 10, and "DATE" gives rest "", so 0; any other character there makes parseInt throw.
		String rest = format.substring(getVarFormatFromStr(format).length());
		int dot = rest.indexOf('.');
		String width = (dot >= 0) ? rest.substring(0, dot) : rest;
		return width.isEmpty() ? 0 : Integer.parseInt(width);
	}

	/**
	 * The decimals of a format string: 2 for "F8.2", 0 for "A10".
	 */
	static int getVarFormatDecimalFromStr(String format) {
		int dot = format.indexOf('.');
		// No dot, or a trailing dot as in "F8.", gives 0 decimals.
		return (dot < 0 || dot == format.length() - 1) ? 0 : Integer.parseInt(format.substring(dot + 1));
	}

	/**
	 * A backend date value (seconds since 14 Oct 1582) as a Calendar.
	 */
	static Calendar cvtSpssDatetime(double dateValue) throws StatsException {
		if (Double.isNaN(dateValue) || Double.isInfinite(dateValue)) {
			throw new StatsException(ErrorCode.UNCONVERTIBLE_CALENDAR_VALUE.getValue());
		}
		// Seconds are rounded to whole milliseconds. For example, 86400.5 becomes 86400500 ms,
		// which is 15 Oct 1582 00:00:00.500.
		long millis = Math.round(dateValue * 1000);
		LocalDateTime time = DATE_EPOCH.plus(millis, ChronoUnit.MILLIS);
		Calendar cal = new GregorianCalendar();
		// clear removes the current time that a new GregorianCalendar starts with, so no field is
		// left from now. The fields are then filled from the time-zone-free LocalDateTime in the
		// default zone.
		cal.clear();
		cal.set(time.getYear(), time.getMonthValue() - 1, time.getDayOfMonth(), time.getHour(), time.getMinute(),
				time.getSecond());
		// Nanoseconds are cut down to milliseconds, matching the rounding above.
		cal.set(Calendar.MILLISECOND, time.getNano() / 1000000);
		return cal;
	}

	/**
	 * A Calendar as a backend date value, read from its calendar fields.
	 */
	static double cvtSpssDatetime(Calendar cal) throws StatsException {
		if (cal == null) {
			throw new StatsException(ErrorCode.UNCONVERTIBLE_CALENDAR_VALUE.getValue());
		}
		// Calendar months are zero-based, hence the +1.
		LocalDateTime time = LocalDateTime.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
				cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
				cal.get(Calendar.SECOND), cal.get(Calendar.MILLISECOND) * 1000000);
		// The millisecond difference divided by 1000.0 gives fractional seconds. For example, 15
		// Oct 1582 00:00:00.500 gives 86400500 ms, so 86400.5.
		return DATE_EPOCH.until(time, ChronoUnit.MILLIS) / 1000.0;
	}

	// ---------------------------------------------------------------- case cursor

	static boolean hasCursor() {
		return hasCursor;
	}

	static void setHasCursor(boolean cursor) {
		// Local flag only; hasRealCursor asks the backend, and the two can disagree.
		hasCursor = cursor;
	}

	/**
	 * Asks the backend whether a case cursor is open there.
	 */
	static boolean hasRealCursor() throws StatsException {
		return boolResult(call(CommandAction.kHasCursor));
	}

	static boolean isDataUtilExist() {
		return dataUtilExist;
	}

	static void setIsDataUtilExist(boolean exist) {
		dataUtilExist = exist;
	}

	static void MakeCaseCursor(String accessType) throws StatsException {
		call(CommandAction.kMakeCaseCursor, accessType);
		// Set only on success, while removeCaseCursor clears the flag even when its request fails.
		hasCursor = true;
	}

	static void removeCaseCursor() throws StatsException {
		try {
			call(CommandAction.kRemoveCaseCursor);
		} finally {
			hasCursor = false;
		}
	}

	static void reset() throws StatsException {
		call(CommandAction.kResetDataPass);
	}

	static void nextCase() throws StatsException {
		call(CommandAction.kNextCase);
	}

	static boolean isEndSplit() throws StatsException {
		return boolResult(call(CommandAction.kIsEndSplit));
	}

	static double getNumericValue(int index) throws StatsException {
		return call(CommandAction.kGetNumericValue, index).getDoubleData().getValue(0);
	}

	static String getStringValue(int index, int width) throws StatsException {
		return stringResult(call(CommandAction.kGetStringValue, index, width));
	}

	/**
	 * The MissingType code of the current case's cell.
	 */
	static int isMissing(int index) throws StatsException {
		// Returns the backend's code as is, not a boolean.
		return intResult(call(CommandAction.kGetCursorData, index));
	}

	/**
	 * Sends action with the two ints into smb and reads the reply back into the same smb. The
	 * reply's error code is returned rather than thrown, so the caller can tell the codes apart
	 * with canContinue.
	 */
	static synchronized int contactBackend(XdSmb smb, CommandAction action, int first, int second)
			throws StatsException {
		// The request is built fresh, while the reply fills the caller's smb so that its data
		// sections can be read afterwards. This shares the class lock with exchange.
		SendReceive.SendData(request(action, first, second));
		SendReceive.ReceiveData(smb);
		return smb.getErrorCode();
	}

	static boolean canContinue(int returnCode) {
		// Replies with 0, NO_MORE_DATA or END_OF_SPLIT still hold usable data, and any other code
		// is a failure.
		return returnCode == 0 || returnCode == NO_MORE_DATA || returnCode == END_OF_SPLIT;
	}

	static void setValueNumeric(String varName, double value) throws StatsException {
		call(CommandAction.kSetValueNumeric, varName, value);
	}

	static void setValueString(String varName, String value) throws StatsException {
		call(CommandAction.kSetValueChar, varName, value);
	}

	static void commitNewCase() throws StatsException {
		call(CommandAction.kCommitNewCase);
	}

	static void endChanges() throws StatsException {
		call(CommandAction.kEndChanges);
	}

	// ---------------------------------------------------------------- new variables

	static void allocNewVariablesBuffer(int size) throws StatsException {
		call(CommandAction.kAllocNewVarsBuffer, size);
	}

	static void setVariableNameAndType(String[] names, int[] types) throws StatsException {
		// Sends longs names.length, types.length, then the types, and the names as strings. For
		// example, {"a", "b"} with {0, 8} gives longs 2, 2, 0, 8 and strings a, b.
		call(CommandAction.kSetVarNameAndType, names, types);
	}

	static void setVariableAlignment(String varName, Alignment align) throws StatsException {
		// Enums travel as their getValue codes in the long section.
		call(CommandAction.kSetVarAlignment, varName, align.getValue());
	}

	static void setVariableLabel(String varName, String label) throws StatsException {
		call(CommandAction.kSetVarLabel, varName, label);
	}

	static void setVariableMeasurementLevel(String varName, MeasurementLevel level) throws StatsException {
		call(CommandAction.kSetVarMeasureLevel, varName, level.getValue());
	}

	static void setVariableRole(String varName, VariableRole role) throws StatsException {
		call(CommandAction.kSetVarRole, varName, role.getValue());
	}

	static void setVariableFormat(String varName, int formatType, int width, int decimals) throws StatsException {
		call(CommandAction.kSetVarFormat, varName, formatType, width, decimals);
	}

	static void setVariableAttributes(String varName, String attrName, String attrValue, int index)
			throws StatsException {
		// The index is sent last as a long, after the three strings.
		call(CommandAction.kSetVarAttributes, varName, attrName, attrValue, index);
	}

	static void setNumericVariableValueLabel(String varName, double value, String label) throws StatsException {
		// The value goes in the double section and the label after the name in the string section.
		call(CommandAction.kSetVarNValueLabel, varName, value, label);
	}

	static void setStringVariableValueLabel(String varName, String value, String label) throws StatsException {
		call(CommandAction.kSetVarCValueLabel, varName, value, label);
	}

	static void SetVarNumericMissingValues(String varName, double[] values, NumericMissingValueType type)
			throws StatsException {
		// The type ordinal is sent before the value count, so the longs are ordinal, count and the
		// doubles are the values. This uses the same ordinal numbering as
		// getNumericMissingValuesType.
		call(CommandAction.kSetVarNMissingValues, varName, type.ordinal(), values);
	}

	static void SetVarStringMissingValues(String varName, String[] values) throws StatsException {
		call(CommandAction.kSetVarCMissingValues, varName, values);
	}

	static void commitVariable() throws StatsException {
		call(CommandAction.kCommitHeader);
	}

	/**
	 * caseNum records of the new variables, each laid out as FasterCursor.caculateOneCaseSize
	 * describes, in the void section.
	 */
	static void commitManyCases(String[] names, int[] types, byte[] data, int caseNum) throws StatsException {
		// The longs are names.length, types.length, the types and then caseNum; the record bytes
		// go in the void section.
		call(CommandAction.kCommitManyCases, names, types, caseNum, data);
	}

	// ---------------------------------------------------------------- data through temp files

	/**
	 * The backend writes the active dataset's cases to a file (numerics as 8 bytes, strings padded
	 * to a multiple of 8) and answers with its path and case count.
	 */
	static File getActiveDataAsLocalTempFile() throws StatsException {
		XdSmb reply = call(CommandAction.kSaveDataToTempFile);
		// The case count and the file path both come from the one reply.
		latestReceivedCaseCount = intResult(reply);
		return new File(stringResult(reply));
	}

	static int getLatestReceivedCaseCount() {
		return latestReceivedCaseCount;
	}

	/**
	 * Hands the file of cases to the backend, which reads it into a new active dataset.
	 */
	static void saveFileAsActiveData(File dataFile, int varCount, int caseLength) throws StatsException {
		// The absolute path does not depend on the backend's working directory.
		call(CommandAction.kGetDataFromTempFile, dataFile.getAbsolutePath(), varCount, caseLength);
	}

	// ---------------------------------------------------------------- pivot tables
	// Every table call names its table by outline, title, template name and split flag.

	static void startPivotTable(String outline, String title, String templateName, boolean isSplit)
			throws StatsException {
		// isSplit travels as long 1 or 0, ahead of any other long arguments.
		call(CommandAction.kStartPivotTable, outline, title, templateName, isSplit);
	}

	static void MinDataColumnWidth(String outline, String title, String templateName, boolean isSplit, int width)
			throws StatsException {
		call(CommandAction.kMinDataColumnWidth, outline, title, templateName, isSplit, width);
	}

	static void MaxDataColumnWidth(String outline, String title, String templateName, boolean isSplit, int width)
			throws StatsException {
		call(CommandAction.kMaxDataColumnWidth, outline, title, templateName, isSplit, width);
	}

	static void PivotTableCaption(String outline, String title, String templateName, boolean isSplit,
			String caption) throws StatsException {
		call(CommandAction.kPivotTableCaption, outline, title, templateName, isSplit, caption);
	}

	static void addDimension(String outline, String title, String templateName, boolean isSplit,
			String dimension, int place, int position, boolean hideTitle, boolean hideLabels) throws StatsException {
		// The long section carries isSplit, place, position, hideTitle and hideLabels in that
		// order.
		call(CommandAction.kAddDimension, outline, title, templateName, isSplit, dimension, place, position,
				hideTitle, hideLabels);
	}

	static void addNumberCategory(String outline, String title, String templateName, boolean isSplit,
			String dimension, int place, int position, boolean hideTitle, boolean hideLabels, double value)
			throws StatsException {
		// The category value is the only double in this request.
		call(CommandAction.kAddNumberCategory, outline, title, templateName, isSplit, dimension, place, position,
				hideTitle, hideLabels, value);
	}

	static void addStringCategory(String outline, String title, String templateName, boolean isSplit,
			String dimension, int place, int position, boolean hideTitle, boolean hideLabels, String value)
			throws StatsException {
		call(CommandAction.kAddStringCategory, outline, title, templateName, isSplit, dimension, place, position,
				hideTitle, hideLabels, value);
	}

	static void setNumberCell(String outline, String title, String templateName, boolean isSplit,
			String dimension, int place, int position, boolean hideTitle, boolean hideLabels, double value)
			throws StatsException {
		call(CommandAction.kSetNumberCell, outline, title, templateName, isSplit, dimension, place, position,
				hideTitle, hideLabels, value);
	}

	static void setStringCell(String outline, String title, String templateName, boolean isSplit,
			String dimension, int place, int position, boolean hideTitle, boolean hideLabels, String value)
			throws StatsException {
		call(CommandAction.kSetStringCell, outline, title, templateName, isSplit, dimension, place, position,
				hideTitle, hideLabels, value);
	}

	static void setDateCell(String outline, String title, String templateName, boolean isSplit,
			String dimension, int place, int position, boolean hideTitle, boolean hideLabels, String value)
			throws StatsException {
		call(CommandAction.kSetDateCell, outline, title, templateName, isSplit, dimension, place, position,
				hideTitle, hideLabels, value);
	}

	static void setVarNameCell(String outline, String title, String templateName, boolean isSplit,
			String dimension, int place, int position, boolean hideTitle, boolean hideLabels, int varIndex)
			throws StatsException {
		// varIndex follows hideLabels in the long section.
		call(CommandAction.kSetVarNameCell, outline, title, templateName, isSplit, dimension, place, position,
				hideTitle, hideLabels, varIndex);
	}

	static void setVarValueDoubleCell(String outline, String title, String templateName, boolean isSplit,
			String dimension, int place, int position, boolean hideTitle, boolean hideLabels, int varIndex,
			double value) throws StatsException {
		// varIndex goes in the long section and the value in the double section.
		call(CommandAction.kSetVarValueDoubleCell, outline, title, templateName, isSplit, dimension, place,
				position, hideTitle, hideLabels, varIndex, value);
	}

	static void setVarValueStringCell(String outline, String title, String templateName, boolean isSplit,
			String dimension, int place, int position, boolean hideTitle, boolean hideLabels, int varIndex,
			String value) throws StatsException {
		call(CommandAction.kSetVarValueStringCell, outline, title, templateName, isSplit, dimension, place,
				position, hideTitle, hideLabels, varIndex, value);
	}

	// The format specs apply to the cells added after them; some name the variable whose format
	// they take.

	static void setFormatSpecCoefficient() throws StatsException {
		call(CommandAction.kSetFormatSpecCoefficient);
	}

	static void setFormatSpecCoefficientSE() throws StatsException {
		call(CommandAction.kSetFormatSpecCoefficientSE);
	}

	static void setFormatSpecCoefficientVar() throws StatsException {
		call(CommandAction.kSetFormatSpecCoefficientVar);
	}

	static void setFormatSpecCorrelation() throws StatsException {
		call(CommandAction.kSetFormatSpecCorrelation);
	}

	static void setFormatSpecGeneralStat() throws StatsException {
		call(CommandAction.kSetFormatSpecGeneralStat);
	}

	static void setFormatSpecMean(int varIndex) throws StatsException {
		// The variable index names the variable whose format the following cells take.
		call(CommandAction.kSetFormatSpecMean, varIndex);
	}

	static void setFormatSpecCount() throws StatsException {
		call(CommandAction.kSetFormatSpecCount);
	}

	static void setFormatSpecPercent() throws StatsException {
		call(CommandAction.kSetFormatSpecPercent);
	}

	static void setFormatSpecPercentNoSign() throws StatsException {
		call(CommandAction.kSetFormatSpecPercentNoSign);
	}

	static void setFormatSpecProportion() throws StatsException {
		call(CommandAction.kSetFormatSpecProportion);
	}

	static void setFormatSpecSignificance() throws StatsException {
		call(CommandAction.kSetFormatSpecSignificance);
	}

	static void setFormatSpecResidual() throws StatsException {
		call(CommandAction.kSetFormatSpecResidual);
	}

	static void setFormatSpecVariable(int varIndex) throws StatsException {
		call(CommandAction.kSetFormatSpecVariable, varIndex);
	}

	static void setFormatSpecStdDev(int varIndex) throws StatsException {
		call(CommandAction.kSetFormatSpecStdDev, varIndex);
	}

	static void setFormatSpecDifference(int varIndex) throws StatsException {
		call(CommandAction.kSetFormatSpecDifference, varIndex);
	}

	static void setFormatSpecSum(int varIndex) throws StatsException {
		// Like the other index-taking specs, this sends the index as one long.
		call(CommandAction.kSetFormatSpecSum, varIndex);
	}
}
