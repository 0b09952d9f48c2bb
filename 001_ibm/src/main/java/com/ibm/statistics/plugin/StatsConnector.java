package com.ibm.statistics.plugin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * This class contains a set of connectors to connect back-end XD engine.
 * It contains methods to get/send data, create dataset, active dataset,
 * close dataset and so on.
 */
class StatsConnector {
	
	/**
	 * Prefix for the temporary files that receive fetched data.
	 */
	private static final String tempPrefix = "StatisticsJavaPlugin";
	
	/**
	 * Request data from active dataset
	 * 
	 * @param variables
	 *            Name of variables that to be fetched. All variables will be
	 *            return if variables is null or empty
	 * @return Fetched data in a file
	 */
	static File getDataFromStats(final String variables) throws StatsException {
		// The SAVE syntax runs on its own thread while this thread reads from the same port into
		// the file, so the two must run concurrently. If the temp file cannot be created, file
		// stays null and is passed on and returned as null.
		File file = null;
		// find an unused port for connection
		final int port = DataSocketUtil.findAvailablePort(5000);
		// get syntax
		final String syntax = syntaxGetDataFromStats(port, variables);
		// thread to submit syntax
		final SubmitSyntaxThread submitThread = new SubmitSyntaxThread(syntax);
		final Thread dataSenderThread = new Thread(submitThread);
		// start the thread
		dataSenderThread.start();
		try {
			// create a temp file to store data
			file = File.createTempFile(tempPrefix, "");
		} catch (IOException e) {
			e.printStackTrace();
		}

		final String ip = DataSocketUtil.getLocalIP();
		DataSocketUtil.connectToReceive(ip, port, file);
		try {
			// join dataSenderThread.
			dataSenderThread.join();
		} catch (InterruptedException e) {
		}
		// a failed SAVE is thrown here
		if (submitThread.mFailure != null) {
			throw submitThread.mFailure;
		}
		
		return file;
	}

	/**
	 * Send data to a new dataset.
	 * 
	 * @param variables
	 *            Names of variables.
	 * @param dataFile
	 *            File that used to store data.
	 */
	static void sentDataToStats(String variables, File dataFile) throws StatsException {

		// Using a thread to connect with SPSS Statistics
		final int port = DataSocketUtil.findAvailablePort(5000);
		final String ip = DataSocketUtil.getLocalIP();
		// The file transfer runs on its own thread while the GET DATA syntax, which uses the same
		// port, is submitted from this one. The join waits for the transfer to finish.
		final SendDataThread sdThread = new SendDataThread(ip, port, dataFile);
		final Thread dataSenderThread = new Thread(sdThread);
		dataSenderThread.start();

		// get data command
		final String cmds[] = syntaxSentDataToStats(port, variables);
		submitSyntax(cmds);

		try {
			// join dataSenderThread.
			dataSenderThread.join();
		} catch (InterruptedException e) {
		}
	}
	
	
	/**
	 * Send file to back-end engine, convert it to a dataset.
	 * After that, user can use the backend to do other Statistics work.
	 * @param dataFile data file will be converted to dataset.
	 * @param codePage A new code page will be used.
	 * @param byteOrder A new byte order will be used.
	 * @throws StatsException
	 */
	static void sendDataToStatistics(File dataFile, int codePage, int byteOrder) throws StatsException {
		XDAPI.saveFileAsActiveData(dataFile, codePage, byteOrder);
	}

	/**
	 * Create a new dataset.
	 * 
	 * @param name
	 *            Names of variables of the dataset
	 */
	static void createNewDataSet(String name) throws StatsException {
		// The name string is inserted verbatim. For example, "a b" gives "DATA LIST FREE /a b.".
		submitSyntax("DATA LIST FREE /" + name + ".");
	}

	/**
	 * Merge data by add cases
	 * 
	 * @param filePath
	 *            Path of file
	 */
	static void mergeDataAddCase(String filePath) throws StatsException {
		submitSyntax(syntaxMergeDataAddCases(filePath));
	}

	/**
	 * Merge data by add variables
	 * 
	 * @param filePath
	 *            Path of file
	 */
	static void mergeDataAddVariable(String filePath) throws StatsException {
		submitSyntax(syntaxMergeDataAddVariables(filePath));
	}

	/**
	 * Close a dataset
	 * 
	 * @param dataset
	 *            Name of dataset
	 */
	static void closeDataset(String dataset) throws StatsException {
		submitSyntax(syntaxCloseDataset(dataset));
	}
	
	/**
	 * Activate a dataset
	 * 
	 * @param dataset
	 *            Name of dataset
	 */
	static void activeDataset(String dataset) throws StatsException {
		submitSyntax(syntaxActiveDataset(dataset));
	}

	/**
	 * Create a new dataset
	 * 
	 * @param dataset
	 *            Name of dataset
	 */
	static void createDataset(String dataset) throws StatsException {
		submitSyntax(syntaxCreateNewDataset(dataset));
	}

	/**
	 * Modify dictionary: set alignment of variables
	 * 
	 * @param variableList
	 *            a list of StatsVariable
	 */
	static void commitVariableAlignment(ArrayList<StatsVariable> variableList) throws StatsException {
		String syntax = syntaxSetVariableAlignment(variableList);
		// An empty string means no variable carries this setting, so nothing is submitted. The
		// other commit methods follow the same rule.
		if (!syntax.isEmpty()) {
			submitSyntax(syntax);
		}
	}
	

	/**
	 * Modify dictionary: set label of variables
	 * 
	 * @param variableList
	 *            a list of StatsVariable
	 */
	static void commitVariableLabel(ArrayList<StatsVariable> variableList) throws StatsException {
		String syntax = syntaxSetVariableLabel(variableList);
		if (!syntax.isEmpty()) {
			submitSyntax(syntax);
		}
	}
	

	/**
	 * Modify dictionary: add value label to variables
	 * 
	 * @param variableList
	 *            a list of StatsVariable
	 */
	static void commitVariableValueLable(ArrayList<StatsVariable> variableList) throws StatsException {
		String syntax = syntaxSetVaraibleValueLabel(variableList);
		if (!syntax.isEmpty()) {
			submitSyntax(syntax);
		}
	}
	
	
	/**
	 * Modify dictionary: set missing values of variables
	 * 
	 * @param variableList
	 *            a list of StatsVariable
	 */
	static void commitVariableMissingValues(ArrayList<StatsVariable> variableList) throws StatsException {
		String syntax = syntaxSetVariableMissingValues(variableList);
		if (!syntax.isEmpty()) {
			submitSyntax(syntax);
		}
	}
	
	/**
	 * Modify dictionary: set measure level of variables
	 * 
	 * @param variableList
	 *            a list of StatsVariable
	 */
	static void commitVariableMeasurementLevel(ArrayList<StatsVariable> variableList) throws StatsException {
		String syntax = syntaxSetVariableMeasurementLevel(variableList);
		if (!syntax.isEmpty()) {
			submitSyntax(syntax);
		}
	}

	/**
	 * Modify dictionary: set role of variables
	 * 
	 * @param variableList
	 *            a list of StatsVariable
	 */
	static void commitVariableRole(ArrayList<StatsVariable> variableList) throws StatsException {
		String syntax = syntaxSetVariableRole(variableList);
		if (!syntax.isEmpty()) {
			submitSyntax(syntax);
		}
	}

	/**
	 * Modify dictionary: set attributes of variables
	 * 
	 * @param variableList
	 *            a list of StatsVariable
	 */
	static void commitVariableValueAttributes(ArrayList<StatsVariable> variableList) throws StatsException {
		String syntax = syntaxSetVariableAttrs(variableList);
		if (!syntax.isEmpty()) {
			submitSyntax(syntax);
		}
	}
	
	
	/**
	 * Modify dictionary: delete variables
	 * 
	 * @param variables
	 *            a String of variables that need to be deleted
	 */
	static void deleteVariables(String variables) throws StatsException {
		String syntax = syntaxDeleteVariable(variables);
		if (!syntax.isEmpty()) {
			submitSyntax(syntax);
		}
	}
	
	
	/**
	 * Submit syntax
	 * 
	 * @param syntax String syntax
	 */
	private static void submitSyntax(String syntax) throws StatsException {
		// The cursor flag is cleared only for the duration of the submit and then put back, also
		// when submit throws.
		if (!XDAPI.hasRealCursor()) {
			final boolean hasCursor = XDAPI.hasCursor();
			// clear the cursor flag while submitting, then restore it
			XDAPI.setHasCursor(false);
			try {
				StatsUtil.submit(syntax);
			} finally {
				XDAPI.setHasCursor(hasCursor);
			}
		} else {
			StatsUtil.submit(syntax);
		}
	}

	/**
	 * Submit syntax
	 * 
	 * @param syntax String[] syntax
	 */
	private static void submitSyntax(String[] syntax) throws StatsException {
		StatsUtil.submit(syntax);
	}
	
	/**
	 * Delete syntax
	 * @param variables Variables to be deleted
	 * @return Delete syntax
	 */
	private static String syntaxDeleteVariable(String variables) {
		return "DELETE VARIABLES " + variables + ".";
	}

	
	/**
	 * Send data syntax
	 * 
	 * @param port
	 *            Port number
	 * @param variables
	 *            Names of variables
	 * @return
	 *            Send data syntax
	 */
	private static String[] syntaxSentDataToStats(final int port, final String variables) {
		// The host is quoted and the variable list is inserted unquoted. For example, port 5001
		// gives "GET DATA /TYPE=BINARYSTREAM /SOCKET=5001 /host="<ip>" /VARIABLES=...".
		final String GET_DATA_FILE_CMD = "GET DATA /TYPE=BINARYSTREAM /SOCKET="
				+ port + " /host=\"" + DataSocketUtil.getLocalIP() + "\" /VARIABLES=" + variables + ".";
		final String CHACHE_CMD = "CACHE.";
		final String EXECUTE_CMD = "EXECUTE";

		return new String[] { GET_DATA_FILE_CMD, CHACHE_CMD, EXECUTE_CMD };
	}

	/**
	 * Get data syntax
	 * 
	 * @param port
	 *            Port number
	 * @param variables
	 *            Variables that needs to be fetched
	 * @return Save data syntax
	 */
	private static String syntaxGetDataFromStats(final int port, final String variables) {

		// With variables "x y" and port 5001 this gives "SAVE /TYPE=BINARYSTREAM /SOCKET=5001
		// /KEEP=x y."; with null or "" all variables are saved.
		String syntax = "SAVE /TYPE=BINARYSTREAM /SOCKET=" + port;

		// whether variables is empty or null
		if ((variables == null) || variables.equals("")) {
			syntax += ".";
		} else {
			syntax +=  " /KEEP=" + variables + ".";
		}
		return syntax;
	}

	/**
	 * Close a dataset
	 * 
	 * @param datasetName
	 *            Name of dataset
	 * @return Close dataset syntax
	 */
	private static String syntaxCloseDataset(String datasetName) {
		return "DATASET CLOSE " + datasetName + ".";
	}

	/**
	 * Merge data by add cases
	 * 
	 * @param filePath
	 *            Path of file
	 * @return Add files syntax
	 */
	private static String[] syntaxMergeDataAddCases(String filePath) {
		// The path is wrapped in single quotes, and the second command is EXECUTE.
		String ADD_CMD = "ADD FILES /FILE=* /FILE='" + filePath + "'.";
		String EXECUTE_CMD = "EXECUTE.";
		return new String[] { ADD_CMD, EXECUTE_CMD };
	}

	/**
	 * Merge data by add variables
	 * 
	 * @param filePath
	 *            Path of file
	 * @return Match file syntax
	 */
	private static String[] syntaxMergeDataAddVariables(String filePath) {
		String MATCH_CMD = "MATCH FILES /FILE=* /FILE='" + filePath + "'.";
		String EXECUTE_CMD = "EXECUTE.";
		return new String[] { MATCH_CMD, EXECUTE_CMD };
	}
	
	/**
	 * Create a new dataset
	 * 
	 * @param datasetName
	 *            Name of dataset
	 * @return Create dataset syntax
	 */
	private static String syntaxCreateNewDataset(String datasetName) {
		return "DATASET NAME " + datasetName + ".";
	}
	
	/**
	 * Activate a dataset
	 * 
	 * @param datasetName
	 *            Name of dataset
	 * @return Active dataset syntax
	 */
	private static String syntaxActiveDataset(String datasetName) {
		return "DATASET ACTIVATE " + datasetName + ".";
	}
	

	/**
	 * Modify dictionary: set alignment of variables
	 * 
	 * @param variableList
	 *            an ArrayList of StatsVariable
	 * @return VARIABLE ALIGNMENT syntax
	 */
	private static String syntaxSetVariableAlignment(ArrayList<StatsVariable> variableList) {
		final StringBuilder sb = new StringBuilder();
		final String VARIABLE_ALIGNMENT = "VARIABLE ALIGNMENT ";

		// Variables with a null alignment are skipped. For example, a LEFT and b null give
		// "VARIABLE ALIGNMENT a (LEFT) ".
		for (StatsVariable var : variableList) {
			if (var.getAlignment() != null) {
				sb.append("/").append(var.getName()).append(" (")
						.append(var.getAlignment().toString()).append(") ");
			}
		}

		if (sb.length() != 0) {
			// delete the leading slash added above
			sb.deleteCharAt(0);
			sb.insert(0, VARIABLE_ALIGNMENT);
		}
		return sb.toString();
	}
	
	
	/**
	 * Modify dictionary: set label of variables
	 * 
	 * @param variableList
	 *            an ArrayList of StatsVariable
	 * @return VARIABLE LABELS syntax
	 */
	private static String syntaxSetVariableLabel(ArrayList<StatsVariable> variableList) {
		final StringBuilder sb = new StringBuilder();
		final String VARIABLE_LABELS = "VARIABLE LABELS ";

		for (StatsVariable var : variableList) {
			if (var.getVariableLabel() != null) {
				// a single quote inside the label is doubled
				sb.append("/").append(var.getName()).append(" '")
						.append(var.getVariableLabel().replace("'", "''")).append("' ");
			}
		}

		if (sb.length() != 0) {
			// delete the leading slash added above
			sb.deleteCharAt(0);
			sb.insert(0, VARIABLE_LABELS);
		}
		return sb.toString();
	}

	
	/**
	 * Modify dictionary: add value label to variables
	 * 
	 * @param variableList
	 *            an ArrayList of StatsVariable
	 * @return VALUE LABELS syntax
	 */
	private static String syntaxSetVaraibleValueLabel(ArrayList<StatsVariable> variableList) {
		final StringBuilder sb = new StringBuilder();
		final String VALUE_LABELS = "VALUE LABELS ";
		
		for (StatsVariable var : variableList) {
			// Any variable that is not a StatsStringVariable is cast to StatsNumericVariable.
			if (var instanceof StatsStringVariable) {
				Map<String, String> valueLabels = ((StatsStringVariable)var).getValueLabels();
				if (valueLabels != null) {
					sb.append("/").append(var.getName()).append(" ");
					for (Map.Entry<String, String> label : valueLabels.entrySet()) {
						sb.append("'").append(label.getKey().replace("'", "''")).append("' ")
							.append("\"").append(label.getValue()).append("\" ");
					}
				}
			} else {
				Map<Double, String> valueLabels = ((StatsNumericVariable)var).getValueLabels();
				if (valueLabels != null) {
					sb.append("/").append(var.getName()).append(" ");
					for (Map.Entry<Double, String> label : valueLabels.entrySet()) {
						// Keys are printed through Double.toString, so a value of 1 appears as
						// '1.0'.
						sb.append("'").append(label.getKey()).append("' ")
						.append("\"").append(label.getValue()).append("\" ");
					}
				}
			}
		}
		
		if (sb.length() != 0) {
			// delete the leading slash added above
			sb.deleteCharAt(0);
			sb.insert(0, VALUE_LABELS);
		}
		return sb.toString();
	}

	/**
	 * Modify dictionary: set missing values of variables
	 * 
	 * @param variableList
	 *            an ArrayList of StatsVariable
	 * @return MISSING VALUES syntax
	 */
	private static String syntaxSetVariableMissingValues(ArrayList<StatsVariable> variableList) {
		final StringBuilder sb = new StringBuilder();
		final String MISSING_VALUES = "MISSING VALUES ";
		
		for (StatsVariable var : variableList){
			if (var instanceof StatsStringVariable) {
				String[] valueLabels = ((StatsStringVariable)var).getMissingValues();
				if (valueLabels != null) {
					sb.append("/").append(var.getName()).append(" (");
					for (String label : valueLabels) {
						sb.append("'").append(label.replace("'", "''")).append("',");
					}
					// Removes the comma after the last value.
					sb.deleteCharAt(sb.length() -1);
					sb.append(") ");
				}
			} else {
				double[] valueLabels = ((StatsNumericVariable)var).getMissingValues();
				if (valueLabels != null) {
					sb.append("/").append(var.getName()).append(" (");
					NumericMissingValueType valueType = ((StatsNumericVariable)var).getMissingValueType();
					// RANGE uses the first two values and RANGE_DISCRETE uses three; the array
					// must be at least that long. Any other type gives empty parentheses.
					if (valueType == NumericMissingValueType.RANGE) {
						sb.append(valueLabels[0]).append(" THRU ").append(valueLabels[1]);
					} else if (valueType == NumericMissingValueType.DISCRETE) {
						for(double label : valueLabels) {
							sb.append(label).append(",");
						}
						sb.deleteCharAt(sb.length() - 1);
					} else if (valueType == NumericMissingValueType.RANGE_DISCRETE) {
						sb.append(valueLabels[0]).append(" THRU ").append(valueLabels[1])
							.append(" ,").append(valueLabels[2]);
					}
					sb.append(") ");
				}
			}
		}
		
		if (sb.length() != 0) {
			// delete the leading slash added above
			sb.deleteCharAt(0);
			sb.insert(0, MISSING_VALUES);
			sb.append(".");
		}
		return sb.toString();
	}
	
	/**
	 * Modify dictionary: set measure level of variables
	 * 
	 * @param variableList
	 *            an ArrayList of StatsVariable
	 * @return VARIABLE LEVEL syntax
	 */
	private static String syntaxSetVariableMeasurementLevel(ArrayList<StatsVariable> variableList) {
		final StringBuilder sb = new StringBuilder();
		final String VARIABLE_LEVEL = "VARIABLE LEVEL ";

		for (StatsVariable var : variableList) {
			if (var.getMeasurementLevel() != null) {
				sb.append("/").append(var.getName()).append(" (")
						.append(var.getMeasurementLevel().toString()).append(") ");
			}
		}

		if (sb.length() != 0) {
			// delete the leading slash added above
			sb.deleteCharAt(0);
			sb.insert(0, VARIABLE_LEVEL);
			sb.append(".");
		}
		return sb.toString();
	}

	/**
	 * Modify dictionary: set role of variables
	 * 
	 * @param variableList
	 *            an ArrayList of StatsVariable
	 * @return VARIABLE ROLE syntax
	 */
	private static String syntaxSetVariableRole(ArrayList<StatsVariable> variableList) {
		final StringBuilder sb = new StringBuilder();
		final String VARIABLE_ROLE = "VARIABLE ROLE ";


		// The role comes before the name and the leading slash is kept. For example, this gives
		// "VARIABLE ROLE /INPUT a /TARGET b .".
		for (StatsVariable var : variableList) {
			if (var.getVariableRole() != null) {
				sb.append("/").append(var.getVariableRole().toString())
						.append(" ").append(var.getName()).append(" ");
			}
		}
		
		if (sb.length() != 0) {
			sb.insert(0, VARIABLE_ROLE);
			sb.append(".");
		}
		return sb.toString();
	}

	/**
	 * Modify dictionary: set attributes of variables
	 * 
	 * @param variableList
	 *            ArrayList of StatsVariable
	 * @return VARIABLE ATTRIBUTE syntax
	 */
	private static String syntaxSetVariableAttrs(ArrayList<StatsVariable> variableList) {
		final StringBuilder sb = new StringBuilder();
		final String VARIABLE_ATTRIBUTE = "VARIABLE ATTRIBUTE ";

		for (StatsVariable var : variableList) {
			String[] names = var.getVariableAttributeNames();
			String[] values = null;

			if (names == null) {
				continue;
			}

			// For attribute "k" with values {"x","y"}, this appends "k[1]('x')k[2]('y')", with
			// indices starting at 1.
			sb.append("/VARIABLES = ").append(var.getName()).append(" ATTRIBUTE = ");
			for (String name : names) {
				values = var.getVariableAttributeValues(name);
				for (int i = 0; i < values.length; i++) {
					sb.append(name).append("[").append(i + 1).append("]('")
							.append(values[i].replace("'", "''")).append("')");
				}
			}
		}

		if (sb.length() != 0) {
			// delete the leading slash added above
			sb.deleteCharAt(0);
			sb.insert(0, VARIABLE_ATTRIBUTE);
			sb.append(".");
		}
		return sb.toString();
	}

	
	/**
	 * This class implement Runnable interface in order to send file from 
	 * client to SPSS Statistics.
	 */
	private static class SendDataThread implements Runnable {
		private String mHost;
        private int mPort;
        private File mDataFile;

		public SendDataThread(String host, int port, File dataFile) {
			mHost = host;
            mPort = port;
            mDataFile = dataFile;
		}

		public void run() {
			DataSocketUtil.connectToSend(mHost, mPort, mDataFile);
		}
	}

	/**
	 * This class implement Runnable interface in order to send data request
	 * to SPSS Statistics
	 */
	private static class SubmitSyntaxThread implements Runnable {
		private String mSyntax;
		private StatsException mFailure;

		public SubmitSyntaxThread(String syntax) {
			this.mSyntax = syntax;
		}

		public void run() {
			try {
				submitSyntax(this.mSyntax);
			} catch (StatsException e) {
				mFailure = e;
			}
		}
	}
}
