/*
 * Builds command syntax for Statistics from strings and StatsVariable lists, submits it, and moves
 * case data between the plugin and Statistics over a local socket. Each data transfer runs a
 * command and a socket transfer at the same time on two threads. getDataFromStats submits SAVE on
 * a worker thread while the calling thread receives into a temporary file. sentDataToStats sends a
 * file from a worker thread while the calling thread submits GET DATA. The commit methods turn a
 * variable list into one dictionary command and submit it only when at least one variable adds a
 * clause.
 */
package com.ibm.statistics.plugin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

class StatsConnector {

	/**
	 * Name prefix for the temporary file that receives data from Statistics.
	 */
	private static final String tempPrefix = "StatisticsJavaPlugin";

	
	/**
	 * get data including variable information from Statistics
	 * 
	 * @param keep
	 *            all or a list of variables to keep
	 * @return a temporary file contains variable information and data
	 */
	static File getDataFromStats(String keep) throws StatsException {

		File tempFile = null;
		// The same port number goes into the SAVE command and into the receive call below, so both
		// ends of the transfer meet on it.
		int port = DataSocketUtil.findAvailablePort(5000);
		String syntax = syntaxGetDataFromStats(port, keep);
		// SAVE runs on its own thread because submitting it may block until the data has been
		// read, and the reading happens on this thread.
		SubmitSyntaxThread submit = new SubmitSyntaxThread(syntax);
		Thread t = new Thread(submit);
		t.start();
		try {
			// create temporary file to keep data from Statistics
			tempFile = File.createTempFile(tempPrefix, "");

		} catch (IOException e) {
			// If the file cannot be created, only the stack trace is printed and execution
			// continues with tempFile still null.
			e.printStackTrace();
		}
		// connect to Statistics to retrieve data
		DataSocketUtil.connectToReceive(DataSocketUtil.getLocalIP(), port,tempFile);

		// Waiting for the SAVE thread makes sure the syntax has finished before the file is
		// returned. An interrupt is ignored and the file is returned anyway; a failed SAVE is thrown.
		try {
			t.join();
		} catch (InterruptedException e) {
		}
		// mFailure is written by the worker thread; reading it only after join guarantees the
		// write is visible here.
		if (submit.mFailure != null) {
			throw submit.mFailure;
		}
		return tempFile;
	}

	/**
	 * send data including variable information to Statistics
	 * 
	 * @param variables
	 *            a space-delimited list of variables
	 * @param dataFile
	 *            a temp file that keep data together with variable information
	 *            such as alignment, label, missing values and so on
	 */
	static void sentDataToStats(String variables, File dataFile) throws StatsException {

		// One port is shared by the sending thread and the GET DATA command built below.
		int port = DataSocketUtil.findAvailablePort(5000);
		String host = DataSocketUtil.getLocalIP();
		// The sender is started before GET DATA is submitted, because submission may block until
		// data comes in over the socket.
		Runnable sendData = new SendDataThread(host, port, dataFile);
		Thread t = new Thread(sendData);
		t.start();
		String[] syntax = syntaxSentDataToStats(port, variables);
		submitSyntax(syntax);
		try {
			// Unlike getDataFromStats, no failure is carried back from the sending thread, and an
			// interrupt while waiting is ignored.
			t.join();
		} catch (InterruptedException e) {
		}
	}
	
	static void sendDataToStatistics(File dataFile, int stype, int target) throws StatsException {
		XDAPI.saveFileAsActiveData(dataFile, stype, target);
	}
	

	static void createNewDataSet(String dataset) throws StatsException {
		// The argument becomes the variable list after the slash; for example "a b" gives "DATA
		// LIST FREE /a b.".
		String syntax = "DATA LIST FREE /" + dataset + ".";
		submitSyntax(syntax);
	}

	static void mergeDataAddCase(String dataset) throws StatsException {
		// A two-command array goes through the array submit, which does not touch the XDAPI cursor
		// flag.
		String[] syntax = syntaxMergeDataAddCases(dataset);
		submitSyntax(syntax);
	}

	static void mergeDataAddVariable(String dataset) throws StatsException {
		String[] syntax = syntaxMergeDataAddVariables(dataset);
		submitSyntax(syntax);
	}

	static void closeDataset(String dataset) throws StatsException {
		String syntax = syntaxCloseDataset(dataset);
		submitSyntax(syntax);
	}

	static void activeDataset(String dataset) throws StatsException {
		String syntax = syntaxActiveDataset(dataset);
		submitSyntax(syntax);
	}

	static void createDataset(String dataset) throws StatsException {
		String syntax = syntaxCreateNewDataset(dataset);
		submitSyntax(syntax);
	}

	static void commitVariableAlignment(ArrayList<StatsVariable> variables) throws StatsException {

		String syntax = syntaxSetVariableAlignment(variables);
		// An empty string means no variable in the list had an alignment set, so nothing is
		// submitted; the other commit methods below follow the same rule.
		if (!syntax.isEmpty()) {
			submitSyntax(syntax);
		}
	}

	static void commitVariableLabel(ArrayList<StatsVariable> variables) throws StatsException {

		String syntax = syntaxSetVariableLabel(variables);
		if (!syntax.isEmpty()) {
			submitSyntax(syntax);
		}
	}

	static void commitVariableValueLable(ArrayList<StatsVariable> variables) throws StatsException {

		String syntax = syntaxSetVaraibleValueLabel(variables);
		if (!syntax.isEmpty()) {
			submitSyntax(syntax);
		}
	}

	static void commitVariableMissingValues(ArrayList<StatsVariable> variables) throws StatsException {

		String syntax = syntaxSetVariableMissingValues(variables);
		if (!syntax.isEmpty()) {
			submitSyntax(syntax);
		}
	}

	static void commitVariableMeasurementLevel(ArrayList<StatsVariable> variables) throws StatsException {
		String syntax = syntaxSetVariableMeasurementLevel(variables);
		if (!syntax.isEmpty()) {
			submitSyntax(syntax);
		}
	}

	static void commitVariableRole(ArrayList<StatsVariable> variables) throws StatsException {

		String syntax = syntaxSetVariableRole(variables);
		if (!syntax.isEmpty()) {
			submitSyntax(syntax);
		}

	}

	static void commitVariableValueAttributes(ArrayList<StatsVariable> variables) throws StatsException {

		String syntax = syntaxSetVariableAttrs(variables);
		if (!syntax.isEmpty()) {
			submitSyntax(syntax);
		}
	}
	
	static void deleteVariables(String variableList) throws StatsException{
		String syntax = syntaxDeleteVariable(variableList);
		if(!syntax.isEmpty()){
			submitSyntax(syntax);
		}
	}

	/**
	 * Submit syntax in a different thread since it may block till get data
	 * 
	 */
	private static class SubmitSyntaxThread implements Runnable {
		/**
		 * Syntax submitted when run executes.
		 */
		private String mSyntax;
		/**
		 * Set when the submit throws; getDataFromStats reads it after joining this thread and
		 * rethrows it.
		 */
		private StatsException mFailure;

		public SubmitSyntaxThread(String syntax) {
			this.mSyntax = syntax;
		}

		@Override
		public void run() {
			try {
				StatsConnector.submitSyntax(mSyntax);
			} catch (StatsException e) {
				// The exception is stored rather than thrown, because Runnable.run cannot throw a
				// checked exception.
				mFailure = e;
			}
		}

	}

	/**
	 * Send data in a different thread since it may block till send data
	 * 
	 */
	private static class SendDataThread implements Runnable {

		private String mHost;
		private int mPort;
		private File mDataFile;

		public SendDataThread(String host, int port, File datafile) {
			mHost = host;
			mPort = port;
			mDataFile = datafile;
		}

		@Override
		public void run() {
			DataSocketUtil.connectToSend(mHost, mPort, mDataFile);
		}
	}

	private static void submitSyntax(String syntax) throws StatsException {
		// When there is no real cursor, temporarily set hasCursor to false
		// while the syntax is submitted
		// With no real cursor, the hasCursor flag is forced to false for the duration of the
		// submit and then set back, also when submit throws.
		if (!XDAPI.hasRealCursor()) {
			boolean addcursor = XDAPI.hasCursor();
			XDAPI.setHasCursor(false);
			try {
				StatsUtil.submit(syntax);
			} finally {
				// restore hasCursor to its previous value
				XDAPI.setHasCursor(addcursor);
			}
		} else {
			StatsUtil.submit(syntax);
		}
	}
	
	/**
	 * Unlike the single-string form, this passes the commands straight to StatsUtil with no
	 * cursor-flag handling.
	 */
	private static void submitSyntax(String[] syntax) throws StatsException {
		StatsUtil.submit(syntax);
	}
	
	private static String syntaxDeleteVariable(String variableList) {
		String syntax = "DELETE VARIABLES " + variableList + ".";
		return syntax;
	}

	private static String[] syntaxSentDataToStats(int port, String variables) {
		// With port 5001 and variables "a b" this gives GET DATA /TYPE=BINARYSTREAM /SOCKET=5001
		// /host="<local IP>" /VARIABLES=a b., followed by the commands CACHE. and EXECUTE.
		String getDataCmd = "GET DATA /TYPE=BINARYSTREAM /SOCKET=" + port + " /host=\""
				+ DataSocketUtil.getLocalIP() +
						"\" /VARIABLES=" + variables
				+ ".";
		String[] syntax = new String[] { getDataCmd, "CACHE.", "EXECUTE" };
		return syntax;
	}

	private static String syntaxGetDataFromStats(int port, String keep) {
		// With port 5001, a null or empty keep gives "SAVE /TYPE=BINARYSTREAM /SOCKET=5001.", and
		// keep "x y" gives "SAVE /TYPE=BINARYSTREAM /SOCKET=5001 /KEEP=x y.".
		String syntax = "SAVE /TYPE=BINARYSTREAM /SOCKET=" + port;
		if (keep == null || keep.equals("")) {
			syntax += ".";
		} else {
			syntax += " /KEEP=" + keep + ".";
		}
		return syntax;
	}

	private static String syntaxCloseDataset(String dataset) {
		return "DATASET CLOSE " + dataset + ".";
	}

	private static String[] syntaxMergeDataAddCases(String dataset) {
		String[] syntax = new String[2];
		// The active file (*) is combined with the named dataset as added cases, and EXECUTE runs
		// the pending transformation.
		syntax[0] = "ADD FILES /FILE=* /FILE='" + dataset + "'.";
		syntax[1] = "EXECUTE.";
		return syntax;
	}

	private static String[] syntaxMergeDataAddVariables(String dataset) {
		String[] syntax = new String[2];
		// Same shape as the add-cases syntax, but MATCH FILES joins the datasets side by side as
		// added variables.
		syntax[0] = "MATCH FILES /FILE=* /FILE='" + dataset + "'.";
		syntax[1] = "EXECUTE.";
		return syntax;
	}

	private static String syntaxCreateNewDataset(String dataset) {
		return "DATASET NAME " + dataset + ".";
	}

	private static String syntaxActiveDataset(String dataset) {
		return "DATASET ACTIVATE " + dataset + ".";
	}

	private static String syntaxSetVariableAlignment(ArrayList<StatsVariable> variables) {

		StringBuilder alignBuilder = new StringBuilder();
		String command = "VARIABLE ALIGNMENT ";
		// Variables with a null alignment are skipped. For v1 LEFT, v2 null and v3 RIGHT, the loop
		// builds "/v1 (LEFT) /v3 (RIGHT) ", and the result is "VARIABLE ALIGNMENT v1 (LEFT) v3
		// (RIGHT) ", with no period appended.
		for (StatsVariable v : variables) {
			if (v.getAlignment() != null) {
				alignBuilder.append("/").append(v.getName()).append(" (")
						.append(v.getAlignment().toString()).append(") ");
			}
		}
		if (alignBuilder.length() != 0) {
			// remove first "/"
			alignBuilder.deleteCharAt(0);
			// add "VARIABLE ALIGNMENT" to the front
			alignBuilder.insert(0, command);
		}
		return alignBuilder.toString();
	}

	private static String syntaxSetVariableLabel(ArrayList<StatsVariable> variables) {

		StringBuilder labels = new StringBuilder();
		String command = "VARIABLE LABELS ";
		for (StatsVariable v : variables) {
			if (v.getVariableLabel() != null) {
				// The label is wrapped in single quotes, a single quote inside it doubled.
				labels.append("/").append(v.getName()).append(" '").append(v.getVariableLabel().replace("'", "''")).append("' ");
			}
		}

		if (labels.length() != 0) {
			// remove first "/"
			labels.deleteCharAt(0);
			// add "VARIABLE LABELS" to the front
			labels.insert(0, command);
		}

		return labels.toString();
	}

	private static String syntaxSetVaraibleValueLabel(ArrayList<StatsVariable> variables) {

		StringBuilder vls = new StringBuilder();
		String command = "VALUE LABELS ";
		for (StatsVariable v : variables) {
			// Any variable that is not a StatsStringVariable is cast to StatsNumericVariable.
			// Pairs are written in the map's iteration order.
			if (v instanceof StatsStringVariable) {
				Map<String, String> valueLabels = ((StatsStringVariable) v).getValueLabels();
				if (valueLabels == null) {
					continue;
				}
				// A non-null but empty map still emits "/name " with no pairs after it.
				vls.append("/").append(v.getName()).append(" ");
				for (Map.Entry<String, String> pair : valueLabels.entrySet()) {
					// The key is single-quoted with inner quotes doubled, and the label is
					// double-quoted. For example {"a": "Apple"} on s gives "/s 'a' \"Apple\" ".
					vls.append("'").append(pair.getKey().replace("'", "''")).append("' ").append("\"")
							.append(pair.getValue()).append("\" ");
				}

			} else {
				Map<Double, String> valueLabels = ((StatsNumericVariable) v)
						.getValueLabels();
				if (valueLabels == null) {
					continue;
				}
				vls.append("/").append(v.getName()).append(" ");
				for (Map.Entry<Double, String> pair : valueLabels.entrySet()) {
					// The Double key is appended in its Java text form, so 1 becomes '1.0'.
					vls.append("'").append(pair.getKey()).append("' ").append("\"")
							.append(pair.getValue()).append("\" ");
				}
			}
		}

		if (vls.length() != 0) {
			// remove first "/"
			vls.deleteCharAt(0);
			// add "VALUE LABELS" to the front
			vls.insert(0, command);
		}

		return vls.toString();
	}

	private static String syntaxSetVariableMissingValues(ArrayList<StatsVariable> variables) {

		StringBuilder missing = new StringBuilder();
		String command = "MISSING VALUES ";
		for (StatsVariable v : variables) {
			if (v instanceof StatsStringVariable) {
				String[] missingStrings = ((StatsStringVariable) v).getMissingValues();
				if (missingStrings == null) {
					continue;
				}
				missing.append("/").append(v.getName()).append(" (");
				for (String s : missingStrings) {
					// Each value is quoted and followed by a comma, and the trailing comma is then
					// dropped. For example {"x", "y"} gives "('x','y') ".
					missing.append("'").append(s.replace("'", "''")).append("',");
				}
				// remove last ","
				missing.deleteCharAt(missing.length() - 1);
				missing.append(") ");
			} else {
				double[] missingDoubles = ((StatsNumericVariable) v).getMissingValues();
				if (missingDoubles == null) {
					continue;
				}
				missing.append("/").append(v.getName()).append(" (");
				NumericMissingValueType type = ((StatsNumericVariable) v).getMissingValueType();
				// The missing-value type chooses how the array is read. RANGE uses the first two
				// entries as low THRU high. DISCRETE lists every entry. RANGE_DISCRETE uses the
				// first three, so {1, 5, 9} gives "1.0 THRU 5.0 ,9.0". Any other type leaves the
				// parentheses empty.
				if (type == NumericMissingValueType.RANGE) {
					missing.append(missingDoubles[0]).append(" THRU ")
							.append(missingDoubles[1]);
				} else if (type == NumericMissingValueType.DISCRETE) {
					for (double i : missingDoubles) {
						missing.append(i).append(",");
					}
					// remove last ","
					missing.deleteCharAt(missing.length() - 1);
				} else if (type == NumericMissingValueType.RANGE_DISCRETE) {
					missing.append(missingDoubles[0]).append(" THRU ")
							.append(missingDoubles[1]).append(" ,")
							.append(missingDoubles[2]);
				}
				missing.append(") ");
			}
		}

		if (missing.length() != 0) {
			// remove first "/"
			missing.deleteCharAt(0);
			// add "MISSING VALUES" to the front
			missing.insert(0, command);
			// Unlike the alignment and label builders, this one ends the command with a period.
			missing.append(".");
		}

		return missing.toString();
	}

	private static String syntaxSetVariableMeasurementLevel(ArrayList<StatsVariable> variables) {

		StringBuilder level = new StringBuilder();
		String command = "VARIABLE LEVEL ";
		for (StatsVariable v : variables) {
			if (v.getMeasurementLevel() != null) {
				// For v1 with level SCALE this adds "/v1 (SCALE) ", and after trimming the result
				// is "VARIABLE LEVEL v1 (SCALE) .".
				level.append("/").append(v.getName()).append(" (").append(v.getMeasurementLevel().toString())
						.append(") ");
			}
		}
		if (level.length() != 0) {
			// remove first "/"
			level.deleteCharAt(0);
			// add "VARIABLE LEVEL" to the front
			level.insert(0, command);
			level.append(".");
		}
		return level.toString();
	}

	private static String syntaxSetVariableRole(ArrayList<StatsVariable> variables) {

		StringBuilder role = new StringBuilder();
		String command = "VARIABLE ROLE ";
		for (StatsVariable v : variables) {
			if (v.getVariableRole() != null) {
				// The role comes before the name here, and the leading "/" is not removed. For
				// example, two variables give "VARIABLE ROLE /INPUT v1 /TARGET v2 .".
				role.append("/").append(v.getVariableRole().toString()).append(" ")
						.append(v.getName()).append(" ");
			}
		}
		if (role.length() != 0) {
			// add "VARIABLE ROLE" to the front
			role.insert(0, command);
			role.append(".");
		}
		return role.toString();
	}

	private static String syntaxSetVariableAttrs(ArrayList<StatsVariable> variables) {
		StringBuilder attrClause = new StringBuilder();
		String command = "VARIABLE ATTRIBUTE ";
		for (StatsVariable v : variables) {
			String[] names = v.getVariableAttributeNames();
			if (names == null) {
				continue;
			}
			// Each variable with attribute names opens its own /VARIABLES clause, and a null names
			// array skips that variable.
			attrClause.append("/VARIABLES = ").append(v.getName())
					.append(" ATTRIBUTE = ");
			for (String name : names) {
				String[] values = v.getVariableAttributeValues(name);
				for (int i = 0; i < values.length; i++) {
					// Attribute values are numbered from 1. For name "note" with values {"a", "b"}
					// this writes "note[1]('a')note[2]('b')", doubling any single quote inside a
					// value.
					attrClause.append(name).append("[").append(i + 1).append("]('")
							.append(values[i].replace("'", "''")).append("')");
				}
			}
		}

		if (attrClause.length() != 0) {
			// Only the slash of the first clause is removed, so later clauses keep their leading
			// "/VARIABLES = ".
			attrClause.deleteCharAt(0);
			attrClause.insert(0, command);
			attrClause.append(".");
		}
		return attrClause.toString();
	}
}
