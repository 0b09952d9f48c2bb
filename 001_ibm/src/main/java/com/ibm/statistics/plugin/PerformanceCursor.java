package com.ibm.statistics.plugin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

class PerformanceCursor {

	// data files contains active file data or case that must be moved to server
	// side
	private File mActiveData = null;
	private File mExtendData = null;

	// file data object provide interface to access file by byte
	private FileData mActiveFileData = null;
	private FileData mExtendFileData = null;

	// the type of performance cursor
	enum CURSOR_TYPE {
		READ("r"), WRITE("w"), APPEND("a");
		String getValue() {
			return this.cursorType;
		}

		private String cursorType;

		CURSOR_TYPE(String cursorType) {
			this.cursorType = cursorType;
		}
	}

	private CURSOR_TYPE mCursorType = null;

	// the case count of active data
	private int mCaseCount = -1;

	// the variable count of active data
	private int mVarCount = -1;

	private Map<Integer, StatsVariable> mVariables = new HashMap<Integer, StatsVariable>();

	// store all the new added variables
	private ArrayList<StatsVariable> mNewVars = new ArrayList<StatsVariable>();

	// number of new variables which have already been transferred to server side
	private int mCommittedNewVarNumber = 0;

	// Plug-in will store data into a dataset and merge the dataset to active
	// dataset if this cursor has successful change data.
	private String mDatasetName = null;

	// length of case in Active file.
	private int mOriginalCaseLength = 0;

	// length of case in Extend file, computed in reset()
	private int mExtendCaseLength = 0;

	// this index represents the current index of case in Active file
	private int mCursorIndex = 0;

	// this list stores case number of where the split is
	private ArrayList<Integer> splitIndexs = null;

	// variableType.
	private int[] varTypes = null;

	// missing value for numeric value
	private final Double NUMERIC_SYS_MISSING = -Double.MAX_VALUE;

	// flag for user missing value setting.
	private static boolean mIsUserMissingInclude = false;

	// Cache the current case being set value.
	private Case mCacheCase = null;

	/*
	 * This list stores the indexes of all the Date or Time related variables.
	 * Filled by collectDateVariables().
	 */
	private ArrayList<Integer> mDateVars = new ArrayList<Integer>();

	
	/**
	 * Initializes the given cursor for reading the active dataset.
	 * 
	 * @param cur: the cursor to initialize
	 * 
	 * @return a performance cursor.
	 * @throws StatsException 
	 */
	public static PerformanceCursor getReadPerformanceCursor(PerformanceCursor cur) throws StatsException {
		// The same setup as the no-argument overload, applied to an existing cursor instance.
		initCursor(cur);

		// An empty temp file means the active data could not be exported, so opening fails.
		File f = XDAPI.getActiveDataAsLocalTempFile();
		if (f.length() == 0) {
			throw new StatsException(ErrorCode.CANNOT_INITIALIZE_CURSOR.getValue());
		}
		cur.setActiveData(f);
		cur.setCursorType(CURSOR_TYPE.READ);

		String dataSetName = XDAPI.getActiveDataset();
		// An unnamed active dataset, shown as "*", is given a new name so it can be reactivated by
		// name when changes are merged.
		if (dataSetName.equals("*")) {
			dataSetName = XDAPI.getNewDatasetName();
			StatsConnector.createDataset(dataSetName);
		}
		cur.mDatasetName = dataSetName;
		return cur;
	}
	
	
	/**
	 * Creates a new cursor for reading the active dataset.
	 * 
	 * 
	 * @return a performance cursor.
	 * @throws StatsException
	 */
	public static PerformanceCursor getReadPerformanceCursor() throws StatsException {
		PerformanceCursor cur = new PerformanceCursor();
		initCursor(cur);

		File f = XDAPI.getActiveDataAsLocalTempFile();
		if (f.length() == 0) {
			throw new StatsException(ErrorCode.CANNOT_INITIALIZE_CURSOR.getValue());
		}
		cur.setActiveData(f);
		cur.setCursorType(CURSOR_TYPE.READ);
		
		// create a new dataset when the active dataset name is "*"
		String dataSetName = XDAPI.getActiveDataset();
		if (dataSetName.equals("*")) {
			dataSetName = XDAPI.getNewDatasetName();
			StatsConnector.createDataset(dataSetName);
		}
		cur.mDatasetName = dataSetName;
		return cur;
	}


	/**
	 * Initializes the given cursor for writing new variables to the active
	 * dataset.
	 * 
	 * @param cur
	 *            the cursor to initialize
	 * 
	 * @return the performance cursor.
	 * @throws StatsException
	 */
	public static PerformanceCursor getWritePerformanceCursor(PerformanceCursor cur) throws StatsException {
		// The same as the no-argument write overload, applied to the given cursor.
		initCursor(cur);
		File f = XDAPI.getActiveDataAsLocalTempFile();
		if (f.length() == 0) {
			throw new StatsException(ErrorCode.CANNOT_INITIALIZE_CURSOR.getValue());
		}
		cur.setActiveData(f);
		cur.setCursorType(CURSOR_TYPE.WRITE);

		String dataSetName = XDAPI.getActiveDataset();
		if (dataSetName.equals("*")) {
			dataSetName = XDAPI.getNewDatasetName();
			StatsConnector.createDataset(dataSetName);
		}
		cur.mDatasetName = dataSetName;
		return cur;
	}
	

	/**
	 * Creates a new cursor for writing new variables to the active dataset.
	 * 
	 * @return the performance cursor.
	 * @throws StatsException
	 */
	public static PerformanceCursor getWritePerformanceCursor() throws StatsException {
		PerformanceCursor cur = new PerformanceCursor();
		initCursor(cur);
		File f = XDAPI.getActiveDataAsLocalTempFile();
		if (f.length() == 0) {
			throw new StatsException(ErrorCode.CANNOT_INITIALIZE_CURSOR.getValue());
		}
		cur.setActiveData(f);
		cur.setCursorType(CURSOR_TYPE.WRITE);

		String dataSetName = XDAPI.getActiveDataset();
		if (dataSetName.equals("*")) {
			dataSetName = XDAPI.getNewDatasetName();
			StatsConnector.createDataset(dataSetName);
		}
		cur.mDatasetName = dataSetName;
		return cur;
	}

	public static PerformanceCursor getAppendPerformanceCursor(PerformanceCursor cur) throws StatsException {
		// Append mode gets no active-data file; cases are written only to the extend file.
		initCursor(cur);

		cur.setCursorType(CURSOR_TYPE.APPEND);

		String dataSetName = XDAPI.getActiveDataset();
		if (dataSetName.equals("*")) {
			dataSetName = XDAPI.getNewDatasetName();
			StatsConnector.createDataset(dataSetName);
		}

		cur.mDatasetName = dataSetName;

		return cur;
	}

	public static PerformanceCursor getAppendPerformanceCursor() throws StatsException {
		PerformanceCursor cur = new PerformanceCursor();
		initCursor(cur);

		cur.setCursorType(CURSOR_TYPE.APPEND);

		String dataSetName = XDAPI.getActiveDataset();
		if (dataSetName.equals("*")) {
			dataSetName = XDAPI.getNewDatasetName();
			StatsConnector.createDataset(dataSetName);
		}

		cur.mDatasetName = dataSetName;

		return cur;
	}

	/**
	 * @brief get case count of active data.
	 * @return case count
	 * @throws StatsException
	 */
	public int getCaseCount() throws StatsException {
		// In append mode, the count is always refreshed, because appended cases change it.
		if (getCursorType() == CURSOR_TYPE.APPEND) {
			this.setmCaseCount(StatsUtil.getCaseCount());
		}
		
		// -1 marks the count as not loaded yet.
		if (mCaseCount == -1)
			this.setmCaseCount(XDAPI.getLatestReceivedCaseCount());
		
		return this.mCaseCount;
	}

	/**
	 * @brief: Close cursor and flush data that have modified in write type
	 *         cursor
	 * @throws StatsException
	 */
	public void close() throws StatsException {

		if (this.getCursorType() == CURSOR_TYPE.WRITE) {
			if (mCacheCase != null) {
				commitCase();
				getExtendFileData().close();
			}
			if (this.isVariableCommitted()) {
				String nameWithFormatBuilder = "";
				String varNamesBuilder = "";
				for (StatsVariable var : getNewVariableList()) {
					String format = getVariableFormatString(var);
					String name = var.getName();

					nameWithFormatBuilder += name + " (" + format + ") ";
					varNamesBuilder += name + " ";
				}
				String nameWithFormat = nameWithFormatBuilder.trim();
				String varNames = varNamesBuilder;
				
				// The new variables are deleted from the active dataset and rebuilt from the
				// extend-file data. Their definitions are then merged back as added variables and
				// their properties are committed again.
				StatsConnector.deleteVariables(varNames);
				getExtendFileData().close();
				StatsConnector.createNewDataSet(nameWithFormat);
				
				int committedVarCount = getCommittedNewVarNumber();
				int totalVarCount = getNewVariableList().size();
				
				// If new variables were never committed, they are committed here, so their
				// definitions exist before the data is sent. The count then covers all of them.
				if (committedVarCount == 0 && totalVarCount > 0) {
					this.commitVariable();
					committedVarCount = totalVarCount;
				}

				int totalLength = 0;
				for (int i = 0; i < committedVarCount; i++) {

					if (mNewVars.get(i) instanceof StatsNumericVariable) {
						totalLength += 8;
					} else {
						int length = ((StatsStringVariable) mNewVars.get(i)).getFormatWidth();
						// Each string width is padded up to the next multiple of 8 so the length
						// sent matches the bytes written by setStringValue; for example, widths 3
						// and 9 give 8 + 16 = 24 bytes.
						length = length % 8 == 0 ? length : (length / 8 + 1) * 8;
						totalLength += length;
					}
				}

				// total case length of the new variables' data
				StatsConnector.sendDataToStatistics(getExtendData(), committedVarCount, totalLength);

				String tempDatasetName = XDAPI.getNewDatasetName();
				StatsConnector.createDataset(tempDatasetName);
				StatsConnector.activeDataset(this.mDatasetName);
				StatsConnector.mergeDataAddVariable(tempDatasetName);
				StatsConnector.closeDataset(tempDatasetName);

				StatsConnector.commitVariableAlignment(this.getNewVariableList());
				StatsConnector.commitVariableLabel(this.getNewVariableList());
				StatsConnector.commitVariableValueLable(this.getNewVariableList());
				StatsConnector.commitVariableMissingValues(this.getNewVariableList());
				StatsConnector.commitVariableMeasurementLevel(this.getNewVariableList());
				StatsConnector.commitVariableRole(this.getNewVariableList());
				StatsConnector.commitVariableValueAttributes(this.getNewVariableList());
			}
		}
		this.resetCursorState();
		XDAPI.setHasCursor(false);
	}

	/**
	 * @brief This function is to open a performance cursor for accessing
	 *        data from IBM® SPSS Statistics data file. Please refer to
	 *        PerformanceCursor class for the details.
	 * @param accessMode
	 *            can be “r”, “w” or “a”
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void open(String accessMode, PerformanceCursor cur) throws StatsException {
		// A cursor that is already open has a type; close resets the type to null.
		if (this.getCursorType() != null) {
			throw new StatsException(ErrorCode.CURSOR_ALREADY_OPEN.getValue());
		}
		if (accessMode.equals("r")) {
			PerformanceCursor.getReadPerformanceCursor(cur);
		} else if (accessMode.equals("w")) {
			PerformanceCursor.getWritePerformanceCursor(cur);
		} else if (accessMode.equals("a")) {
			PerformanceCursor.getAppendPerformanceCursor(cur);
		} else {
			throw new StatsException(ErrorCode.INVALID_CURSOR_TYPE.getValue());
		}
	}

	/**
	 * @return Returns the mVarCount.
	 * @throws StatsException.
	 */
	public int getVariableCount() throws StatsException {
		if (mVarCount == -1)
			this.setVarCount(XDAPI.getVariableCount());
		return mVarCount;
	}

	/**
	 * @return Returns the variable format of the designated variable.
	 * @param varIndex,
	 *            index of the variable
	 * @throws StatsException.
	 */
	// Parameter need validation.
	public VariableFormat getVariableFormat(int varIndex) throws StatsException {
		cacheVariableIfNot(varIndex);
		StatsVariable var = mVariables.get(varIndex);
		
		VariableFormat cached = var.getFormatType();
		
		if (cached == null) {
			
			String format = XDAPI.getVariableFormatAsString(varIndex);
			
			/*
			 * The format is like: "A10" the first part is type and the latter
			 * part is width.
			 */
			String varType = XDAPI.getVarFormatFromStr(format);

			// If no enum name matches, null is cached and returned, and the next call queries
			// again.
			for (VariableFormat f : VariableFormat.values()) {
				if (f.toString().equals(varType)) {
					cached = f;
					break;
				}
			}
			var.setFormatType(cached);
			return cached;
		}

		return cached;
	}

	/**
	 * @return Returns the variable format of the designated variable.
	 * @param varName,
	 *            name of the variable
	 * @throws StatsException.
	 */
	public VariableFormat getVariableFormat(String varName) throws StatsException {
		int index = this.getIndexByVarName(varName);
		if (index == -1)
			throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
		return getVariableFormat(index);
	}

	/**
	 * @return Returns the format width of the designated variable.
	 * @param varIndex,
	 *            index of the variable
	 * @throws StatsException.
	 */
	public int getVariableFormatWidth(int varIndex) throws StatsException {
		StatsVariable var = cacheVariableIfNot(varIndex);
		Integer cached = var.getFormatWidth();
		if (cached == null) {
			
			String format = XDAPI.getVariableFormatAsString(varIndex);
			cached = XDAPI.getVarFormatWidthFromStr(format);

			var.setFormatWidth(cached);
		}
		return cached;
	}

	/**
	 * @return Returns the format width of the designated variable.
	 * @param varName,
	 *            name of the variable
	 * @throws StatsException.
	 */
	public int getVariableFormatWidth(String varName) throws StatsException {
		int varIndex = this.getIndexByVarName(varName);
		if (varIndex == -1)
			throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
		return getVariableFormatWidth(varIndex);
	}

	/**
	 * @return the decimal place number for the designated variable.
	 * @param varIndex,
	 *            index of the variable
	 * @throws StatsException.
	 */
	public int getVariableFormatDecimal(int varIndex) throws StatsException {
		StatsVariable var = cacheVariableIfNot(varIndex);
		Integer cached = var.getFormatDecimal();
		if (cached == null) {
			
			String format = XDAPI.getVariableFormatAsString(varIndex);
			cached = XDAPI.getVarFormatDecimalFromStr(format);

			var.setFormatDecimal(cached);
		}
		return cached;
	}

	/**
	 * @return the decimal place number for the designated variable.
	 * @param varName,
	 *            name of the variable
	 * @throws StatsException.
	 */
	public int getVariableFormatDecimal(String varName) throws StatsException {
		int varIndex = getIndexByVarName(varName);
		if (varIndex == -1)
			throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
		return getVariableFormatDecimal(varIndex);
	}

	/**
	 * @return the variable label for the designated variable.
	 * @param varIndex,
	 *            index of the variable
	 * @throws StatsException.
	 */
	public String getVariableLabel(int varIndex) throws StatsException {
		StatsVariable var = cacheVariableIfNot(varIndex);
		String cached = var.getVariableLabel();
		if (cached == null) {
			cached = XDAPI.getVariableLabel(varIndex);
			var.setVariableLabel(cached);
		}
		return cached;
	}

	/**
	 * @return the variable label for the designated variable.
	 * @param varName,
	 *            name of the variable
	 * @throws StatsException.
	 */
	public String getVariableLabel(String varName) throws StatsException {
		int varIndex = this.getIndexByVarName(varName);
		if (varIndex == -1)
			throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
		return getVariableLabel(varIndex);
	}

	/**
	 * @return the measurement level of the designated variable.
	 * @param varIndex,
	 *            index of the variable
	 * @throws StatsException.
	 */
	public MeasurementLevel getVariableMeasurementLevel(int varIndex) throws StatsException {
		StatsVariable var = cacheVariableIfNot(varIndex);
		MeasurementLevel cached = var.getMeasurementLevel();
		if (cached == null) {
			cached = XDAPI.getVariableMeasurementLevel(varIndex);
			var.setMeasurementLevel(cached);
		}
		return cached;
	}

	/**
	 * @return the measurement level of the designated variable.
	 * @param varName,
	 *            name of the variable
	 * @throws StatsException.
	 */
	public MeasurementLevel getVariableMeasurementLevel(String varName) throws StatsException {
		int varIndex = this.getIndexByVarName(varName);
		if (varIndex == -1)
			throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
		return getVariableMeasurementLevel(varIndex);
	}

	/**
	 * @return the variable long name for the designated variable.
	 * @param varIndex,
	 *            index of the variable
	 * @throws StatsException.
	 */
	public String getVariableName(int varIndex) throws StatsException {
		StatsVariable var = cacheVariableIfNot(varIndex);
		String cached = var.getName();
		if (cached == null) {
			cached = XDAPI.getVariableName(varIndex);
			var.setName(cached);
		}
		return cached;
	}

	/**
	 * @return the variable type for the designated variable.
	 * @param varIndex,
	 *            index of the variable
	 * @throws StatsException.
	 */
	public int getVariableType(int varIndex) throws StatsException {
		cacheVariableIfNot(varIndex);
		if (mVariables.get(varIndex) instanceof StatsStringVariable) {
			return ((StatsStringVariable) mVariables.get(varIndex)).getFormatWidth();
		} else {
			// 0 means numeric; a positive result is the string width.
			return 0;
		}
	}

	/**
	 * @return the variable type for the designated variable.
	 * @param varName,
	 *            name of the variable
	 * @throws StatsException.
	 */
	public int getVariableType(String varName) throws StatsException {
		int varIndex = this.getIndexByVarName(varName);
		if (varIndex == -1)
			throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
		return getVariableType(varIndex);
	}

	/**
	 * @return the user-defined missing values for the designated string
	 *         variable.
	 * @param varIndex,
	 *            index of the variable
	 * @throws StatsException.
	 */
	public String[] getStringMissingValues(int varIndex) throws StatsException {
		if (this.getVariableType(varIndex) == 0) {
			throw new StatsException(ErrorCode.ONLY_STRING_VARIABLES_ALLOWED.getValue());
		}
		StatsStringVariable var = (StatsStringVariable) cacheVariableIfNot(varIndex);
		String[] cached = var.getMissingValues();
		if (cached == null) {
			cached = XDAPI.getStringMissingValues(varIndex);
			var.setMissingValues(cached);
		}
		return cached;
	}

	/**
	 * @return the user-defined missing values for the designated string
	 *         variable.
	 * @param varName,
	 *            name of the variable
	 * @throws StatsException.
	 */
	public String[] getStringMissingValues(String varName) throws StatsException {
		int varIndex = this.getIndexByVarName(varName);

		if (varIndex == -1)
			throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
		return getStringMissingValues(varIndex);
	}

	/**
	 * @return the user-defined missing values for the designated numeric
	 *         variable.
	 * @param varIndex,
	 *            index of the variable
	 * @throws StatsException.
	 */
	public double[] getNumericMissingValues(int varIndex) throws StatsException {
		if (this.getVariableType(varIndex) > 0) {
			throw new StatsException(ErrorCode.ONLY_NUMERIC_VARIABLES_ALLOWED.getValue());
		}
		StatsNumericVariable numericVar = (StatsNumericVariable) cacheVariableIfNot(varIndex);
		double[] cached = numericVar.getMissingValues();
		if (cached == null) {
			cached = XDAPI.getNumericMissingValues(varIndex);
			numericVar.setMissingValues(cached);
		}
		return cached;
	}

	/**
	 * @return the user-defined missing values for the designated numeric
	 *         variable.
	 * @param varName,
	 *            name of the variable
	 * @throws StatsException.
	 */
	public double[] getNumericMissingValues(String varName) throws StatsException {
		int varIndex = this.getIndexByVarName(varName);
		if (varIndex == -1)
			throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
		return getNumericMissingValues(varIndex);
	}

	/**
	 * @return the type of user-defined missing values for the designated numeric
	 *         variable.
	 * @param varIndex,
	 *            index of the variable
	 * @throws StatsException.
	 */
	public NumericMissingValueType getNumericMissingValuesType(int varIndex) throws StatsException {
		if (this.getVariableType(varIndex) > 0) {
			throw new StatsException(ErrorCode.ONLY_NUMERIC_VARIABLES_ALLOWED.getValue());
		}
		StatsNumericVariable var = (StatsNumericVariable) cacheVariableIfNot(varIndex);
		NumericMissingValueType cached = var.getMissingValueType();
		if (cached == null) {
			cached = XDAPI.getNumericMissingValuesType(varIndex);
			var.setMissingValueType(cached);
		}
		return cached;
	}

	/**
	 * @return the type of user-defined missing values for the designated numeric
	 *         variable.
	 * @param varName,
	 *            name of the variable
	 * @throws StatsException.
	 */
	public NumericMissingValueType getNumericMissingValuesType(String varName) throws StatsException {
		int varIndex = this.getIndexByVarName(varName);

		if (varIndex == -1)
			throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
		return getNumericMissingValuesType(varIndex);
	}

	/**
	 * @return a list of variable attributes associated with the designated
	 *         variable.
	 * @param varIndex,
	 *            index of the variable
	 * @throws StatsException.
	 */
	public String[] getVariableAttributes(int varIndex, String attrName) throws StatsException {
		StatsVariable var = cacheVariableIfNot(varIndex);
		
		boolean isAttributeExisting = false;
		for (String varAttr : getVariableAttributeNames(varIndex)) {
			if(varAttr.equals(attrName)) {
				isAttributeExisting = true;
				break;
			}
		}
		
		// An unknown attribute gives an empty array, not null.
		if(!isAttributeExisting) {
			return new String[0];
		}
		
		String[] cached = var.getVariableAttributeValues(attrName);
		
		if (cached == null) {
			cached = XDAPI.getVariableAttributes(varIndex, attrName);
			int i = 0;
			for (String attrValue : cached) {
				// Values are cached under their position, starting at 0.
				var.setVariableAttributes(attrName, attrValue, i++);
			}
		}
		return cached;
	}

	/**
	 * @return a list of variable attributes associated with the designated
	 *         variable.
	 * @param varName,
	 *            name of the the variable
	 * @throws StatsException.
	 */
	public String[] getVariableAttributes(String varName, String attrName) throws StatsException {
		int varIndex = this.getIndexByVarName(varName);

		if (varIndex == -1)
			throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
		return getVariableAttributes(varIndex, attrName);
	}

	/**
	 * @return the names of variable attributes associated with the designated
	 *         variable.
	 * @param varIndex,
	 *            index of the variable.
	 * @throws StatsException.
	 */
	public String[] getVariableAttributeNames(int varIndex) throws StatsException {
		StatsVariable var =  cacheVariableIfNot(varIndex);
		String[] cached = var.getVariableAttributeNames();
		
		if (cached == null) {			
			cached = XDAPI.getVariableAttributeNames(varIndex);
			for (String attrName : cached) {
				var.addVarAttributes(new VarAttributes(attrName));
			}
		}
		return cached;
	}

	/**
	 * @return the names of variable attributes associated with the designated
	 *         variable.
	 * @param varName,
	 *            name of the the variable
	 * @throws StatsException.
	 */
	public String[] getVariableAttributeNames(String varName) throws StatsException {
		int varIndex = this.getIndexByVarName(varName);

		if (varIndex == -1)
			throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
		return getVariableAttributeNames(varIndex);
	}

	/**
	 * @return the role of the designated variable.
	 * @param varIndex,
	 *            index of the variable.
	 * @throws StatsException.
	 */
	public VariableRole getVariableRole(int varIndex) throws StatsException {
		StatsVariable var = cacheVariableIfNot(varIndex);
		VariableRole cached = var.getVariableRole();
		if (cached == null) {
			cached = XDAPI.getVariableRole(varIndex);
			var.setVariableRole(cached);
		}
		return cached;
	}

	/**
	 * @return the role of the designated variable.
	 * @param varName,
	 *            name of the the variable
	 * @throws StatsException.
	 */
	public VariableRole getVariableRole(String varName) throws StatsException {
		int varIndex = this.getIndexByVarName(varName);

		if (varIndex == -1)
			throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
		return getVariableRole(varIndex);
	}

	/**
	 * @return a list of dataset-level attribute names.
	 * @throws StatsException.
	 */
	public String[] getDataFileAttributesNames() throws StatsException {
		return XDAPI.getDataFileAttributesNames();
	}

	/**
	 * @return the dataset-level attribute for a given name.
	 * @throws StatsException.
	 */
	public String[] getDataFileAttributes(String attrName) throws StatsException {
		return XDAPI.getDataFileAttributes(attrName);
	}

	/**
	 * @return a list of dataset-level variable set names.
	 * @throws StatsException.
	 */
	public String[] getMultiResponseSetNames() throws StatsException {
		return XDAPI.getMultiResponseSetNames();
	}

	/**
	 * @return the multiple response set for a given name.
	 * @throws StatsException.
	 */
	public MultiResponseSet getMultiResponseSet(String attrName) throws StatsException {
		return XDAPI.getMultiResponseSet(attrName);
	}

	// ---------------------------------- Popular Interface
	// ----------------------------------

	/**
	 * @brief set the variable's name and type. The new variable's definitions
	 *        are appended to the active dataset by commitVariable().
	 * @param varName
	 *            The name of the new variable
	 * @param varType
	 *            Type of the new variable, set 0 for numeric variable, the
	 *            string length (at most 32767) for string variables.
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setVariableNameAndType(String varName, int varType) throws StatsException {
		this.checkAllowedCursorType(CURSOR_TYPE.WRITE);
		checkNewVariableName(varName);
		if (varType == 0) {
			StatsNumericVariable var = new StatsNumericVariable();
			var.setName(varName);
			getNewVariableList().add(var);
		} else if (varType > 32767) {
			throw new StatsException(ErrorCode.INVALID_VARIABLE_TYPE_LENGTH.getValue());
		} else {
			StatsStringVariable var = new StatsStringVariable(varType);
			var.setName(varName);
			getNewVariableList().add(var);
		}
	}
	
	
	/**
	 * @brief set the variables' names and types. The new variables'
	 *        definitions are appended to the active dataset by commitVariable().
	 * @param varName
	 *            The array of the new variables' name
	 * @param varType
	 *            The array of the new variables' type
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setVariableNameAndType(String[] varName, int[] varType) throws StatsException {
		if (varName == null || varType == null) {
			throw new StatsException(ErrorCode.INVALID_PARAMETERS.getValue());
		} else if (varName.length != varType.length) {
			throw new StatsException(ErrorCode.INVALID_PARAMETERS.getValue());
		}
		for (int i = 0; i < varName.length; i++) {
			this.setVariableNameAndType(varName[i], varType[i]);
		}
	}

	/**
	 * The action of this function is to append the new added variable(s) to the
	 * active dataset
	 * 
	 * @throws StatsException.
	 */
	public void commitVariable() throws StatsException {
		// join the new variables into pairs of "variable_name (format)"
		String nameWithFormatBuilder = "";
		for (StatsVariable var : getNewVariableList()) {
			String format = getVariableFormatString(var);
			String name = var.getName();

			nameWithFormatBuilder += name + " (" + format + ") ";
		}
		String nameWithFormat = nameWithFormatBuilder.trim();
		StatsConnector.createNewDataSet(nameWithFormat);

		String tempDataset = XDAPI.getNewDatasetName();
		StatsConnector.createDataset(tempDataset);
		
		StatsConnector.activeDataset(mDatasetName);
		StatsConnector.mergeDataAddCase(tempDataset);
		StatsConnector.closeDataset(tempDataset);

		StatsConnector.commitVariableAlignment(this.getNewVariableList());
		StatsConnector.commitVariableLabel(this.getNewVariableList());
		StatsConnector.commitVariableValueLable(this.getNewVariableList());
		StatsConnector.commitVariableMissingValues(this.getNewVariableList());
		StatsConnector.commitVariableMeasurementLevel(this.getNewVariableList());
		StatsConnector.commitVariableRole(this.getNewVariableList());
		StatsConnector.commitVariableValueAttributes(this.getNewVariableList());

		
		this.setCommittedNewVarNumber(mNewVars.size());
	}

	/**
	 * @brief set the cell alignment of the specified variable.
	 * @param varName
	 *            name of the variable
	 * @param varAlign
	 *            alignment of the variable
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setVariableAlignment(String varName, Alignment varAlign) throws StatsException {
		this.checkAllowedCursorType(CURSOR_TYPE.WRITE);
		if (this.getActiveDataSetVarNames().contains(varName)) {
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
		boolean isNewVariable = false;
		
		for (StatsVariable statsVar : this.getNewVariableList()) {
			if (statsVar.getName().equals(varName)) {
				statsVar.setAlignment(varAlign);
				isNewVariable = true;
				break;
			}
		}
		if (isNewVariable == false) {
			throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
		}
	}

	/**
	 * @brief set the variable label of the specified variable. This function is
	 *        only avaliable for new variables.
	 * @param varName
	 *            name of the variable
	 * @param varLabel
	 *            variable label of the variable
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setVariableLabel(String varName, String varLabel) throws StatsException {

		this.checkAllowedCursorType(CURSOR_TYPE.WRITE);
		if (this.getActiveDataSetVarNames().contains(varName)) {
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
		boolean isNewVariable = false;
		
		for (StatsVariable statsVar : this.getNewVariableList()) {
			if (statsVar.getName().equals(varName)) {
				statsVar.setVariableLabel(varLabel);
				isNewVariable = true;
				break;
			}
		}
		if (isNewVariable == false) {
			throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
		}
	}

	/**
	 * @brief obtain all specified String value label.
	 * @param varIndex
	 *            index of the specified String variable
	 * @return a specified String variable's value label set
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public Map<String, String> getStringValueLabels(int varIndex) throws StatsException {
		StatsVariable stringVar = cacheVariableIfNot(varIndex);
		Map<String, String> cached = ((StatsStringVariable) stringVar).getValueLabels();
		if (cached == null) {
			cached = XDAPI.getStringValueLabels(varIndex);
			((StatsStringVariable) stringVar).setValueLabels(cached);
		}
		return cached;
	}

	/**
	 * @brief obtain all specified String value label.
	 * @param varName
	 *            name of the specified String variable
	 * @return a specified String variable's value label set
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public Map<String, String> getStringValueLabels(String varName) throws StatsException {
		int varIndex = this.getIndexByVarName(varName);
		if (varIndex == -1)
			throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
		return getStringValueLabels(varIndex);
	}

	/**
	 * @brief obtain all specified Numeric value label.
	 * @param varIndex
	 *            index of the specified Numeric variable
	 * @return a specified Numeric variable's value label set
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public Map<Double, String> getNumericValueLabels(int varIndex) throws StatsException {
		StatsVariable numericVar = cacheVariableIfNot(varIndex);
		Map<Double, String> cached = ((StatsNumericVariable) numericVar).getValueLabels();
		if (cached == null) {
			cached = XDAPI.getNumericValueLabels(varIndex);
			((StatsNumericVariable) numericVar).setValueLabels(cached);
		}
		return cached;
	}

	/**
	 * @brief obtain all specified Numeric value label.
	 * @param varName
	 *            name of the specified Numeric variable
	 * @return a specified Numeric variable's value label set
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public Map<Double, String> getNumericValueLabels(String varName) throws StatsException {
		int varIndex = this.getIndexByVarName(varName);
		if (varIndex == -1)
			throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
		return getNumericValueLabels(varIndex);
	}

	/**
	 * @brief set specified String variable's value label.
	 * @param varName
	 *            name of the specified String variable
	 * @param varValue
	 *            value of the specified String variable
	 * @param valueLabel
	 *            value label of the specified String variable
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setStringVariableValueLabel(String varName, String varValue, String valueLabel) throws StatsException {
		// Must be Write mode.
		this.checkAllowedCursorType(CURSOR_TYPE.WRITE);

		if (isVariableCommitted() == false) {
			boolean isNewVariable = false;
			for (StatsVariable statsVar : mNewVars) {
				if (statsVar.getName().equals(varName)) {
					if (statsVar instanceof StatsNumericVariable) {
						throw new StatsException(ErrorCode.ONLY_STRING_VARIABLES_ALLOWED.getValue());
					} else {
						((StatsStringVariable) statsVar).addValueLabel(varValue, valueLabel);
						// This returns on the first match; duplicate names are prevented by
						// checkNewVariableName.
						isNewVariable = true;
					}
					return;
				}
			}
			if (isNewVariable == false) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
		} else {
			for (StatsVariable statsVar : mNewVars) {
				if (statsVar.getName().equals(varName)) {
					throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
				}
			}
		}

		// This is reached only once definitions are committed and the name is not a new variable.
		if (this.getActiveDataSetVarNames().contains(varName)) {
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		} else {
			throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
		}
	}

	/**
	 * @brief set specified Numeric variable's value label.
	 * @param varName
	 *            name of the specified Numeric variable
	 * @param varValue
	 *            value of the specified Numeric variable
	 * @param valueLabel
	 *            value label of the specified Numeric variable
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setNumericVariableValueLabel(String varName, double varValue, String valueLabel) throws StatsException {
		// Must in Write mode
		this.checkAllowedCursorType(CURSOR_TYPE.WRITE);

		if (!this.isVariableCommitted()) {
			boolean isNewVariable = false;
			for (StatsVariable var : mNewVars) {
				if (var.getName().equals(varName)) {
					isNewVariable = true;
					if (var instanceof StatsStringVariable) {
						throw new StatsException(ErrorCode.ONLY_NUMERIC_VARIABLES_ALLOWED.getValue());
					} else {
						((StatsNumericVariable) var).addValueLabel(varValue, valueLabel);
					}
				}
			}
			if (!isNewVariable) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
		} else {
			for (StatsVariable var : mNewVars) {
				if (var.getName().equals(varName)) {
					throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
				}
			}
		}
		if (this.getActiveDataSetVarNames().contains(varName)) {
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
	}

	/**
	 * @brief set specified String variable's missing values. The type of
	 *        missingValues may be personal defined, which is treated as a
	 *        string array. The length may be 1, 2 or 3, which defines discrete
	 *        missing values.
	 * @param varName
	 *            name of the specified String variable
	 * @param missingValues
	 *            the user-defined missing values
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setVarStringMissingValues(String varName, String[] missingValues) throws StatsException {

		// String variables accept only discrete missing values, 1 to 3 of them.
		if ((missingValues.length < 1) || (missingValues.length > 3)) {
			throw new StatsException(ErrorCode.MISSINGVALUE_NUMBER_NOT_MATCH.getValue());
		}
		this.checkAllowedCursorType(CURSOR_TYPE.WRITE);

		if (isVariableCommitted() == false) {
			boolean isNewVariable = false;

			for (StatsVariable var : mNewVars) {
				if (var.getName().equals(varName)) {
					isNewVariable = true;

					if (var instanceof StatsNumericVariable) {
						throw new StatsException(ErrorCode.ONLY_STRING_VARIABLES_ALLOWED.getValue());
					} else {
						((StatsStringVariable) var).setMissingValues(missingValues);
					}
				}
			}
			if (!isNewVariable) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
		} else {
			for (StatsVariable statsVar : mNewVars) {
				if (statsVar.getName().equals(varName)) {
					throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
				}
			}
		}

		if (this.getActiveDataSetVarNames().contains(varName)) {
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
	}

	/**
	 * @brief set specified Numeric variable's missing values. The type of
	 *        missingValues may be personal defined, which is treated as a
	 *        Numeric array. The length may be 1, 2 or 3, which defines discrete
	 *        missing values.
	 * @param varName
	 *            name of the specified Numeric variable
	 * @param missingValues
	 *            the user-defined missing values
	 * @param missingValueType
	 *            The type of missingValues
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setVarNumericMissingValues(String varName, double[] missingValues,
			NumericMissingValueType missingValueType) throws StatsException {
		// Must in Write mode
		this.checkAllowedCursorType(CURSOR_TYPE.WRITE);

		if (missingValueType == NumericMissingValueType.NONE) {
			throw new StatsException(ErrorCode.MISSINGVALUE_TYPE_CANNOT_BE_NONE.getValue());
		} else if (missingValueType == NumericMissingValueType.RANGE && missingValues.length != 2) {
			throw new StatsException(ErrorCode.MISSINGVALUE_NUMBER_NOT_MATCH.getValue());
		} else if (missingValueType == NumericMissingValueType.RANGE_DISCRETE && missingValues.length != 3) {
			throw new StatsException(ErrorCode.MISSINGVALUE_NUMBER_NOT_MATCH.getValue());
		} else if (missingValueType == NumericMissingValueType.DISCRETE
				&& (missingValues.length < 1 || missingValues.length > 3)) {
			throw new StatsException(ErrorCode.MISSINGVALUE_NUMBER_NOT_MATCH.getValue());
		}
		
		// With no new variables, only the existing-name check below applies.
		if (!mNewVars.isEmpty()) {
			if (this.isVariableCommitted() == false) {
				boolean isNewVariable = false;
				for (StatsVariable var : mNewVars) {
					if (var.getName().equals(varName)) {
						isNewVariable = true;
						if (var instanceof StatsStringVariable) {
							throw new StatsException(1014);
						} else {
							((StatsNumericVariable) var).setMissingValues(missingValues);
							((StatsNumericVariable) var).setMissingValueType(missingValueType);
						}
					}
				}
				if (isNewVariable == false) {
					throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
				}
			} else {
				for (StatsVariable var : mNewVars) {
					if (var.getName().equals(varName)) {
						throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
					}
				}
			}
		}
		
		if (this.getActiveDataSetVarNames().contains(varName)) {
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
	}

	/**
	 * @brief set the measurement level of specified variable(s).
	 * @param varName
	 *            name of the specified variable(s)
	 * @param varLevel
	 *            The measurement level of the variable(s)
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setVariableMeasurementLevel(String varName, MeasurementLevel varLevel) throws StatsException {
		this.checkAllowedCursorType(CURSOR_TYPE.WRITE);
		boolean isNewVariable = false;

		if (!mNewVars.isEmpty()) {
			if (this.isVariableCommitted() == false) {

				for (StatsVariable var : mNewVars) {
					if (var.getName().equals(varName)) {
						isNewVariable = true;
						
						if ((var instanceof StatsStringVariable) && (varLevel == MeasurementLevel.SCALE)) {
							throw new StatsException(ErrorCode.INVALID_MEASUREMENT_LEVEL.getValue());
						} else {
							var.setMeasurementLevel(varLevel);
						}
						return;
					}
				}
				if (isNewVariable == false) {
					throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
				}
			} else {
				for (StatsVariable var : mNewVars) {
					if (var.getName().equals(varName)) {
						throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
					}
				}
			}
		}

		if (this.getActiveDataSetVarNames().contains(varName)) {
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		} else {
			throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
		}
	}

	/**
	 * @brief set the role of specified variable(s). This function is only
	 *        available for specified new variables.
	 * @param varName
	 *            name of the specified variable(s)
	 * @param varRole
	 *            the role of the variable(s)
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setVariableRole(String varName, VariableRole varRole) throws StatsException {
		this.checkAllowedCursorType(CURSOR_TYPE.WRITE);
		if (this.isVariableCommitted() == false) {
			boolean isNewVariable = false;

			for (StatsVariable var : mNewVars) {
				if (var.getName().equals(varName)) {
					isNewVariable = true;
					var.setVariableRole(varRole);
				}
			}
			if (isNewVariable == false) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
		} else {
			for (StatsVariable var : mNewVars) {
				if (var.getName().equals(varName)) {
					throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
				}
			}
		}

		if (this.getActiveDataSetVarNames().contains(varName)) {
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
	}

	/**
	 * @brief set specified new variable(s)’ format type and maximum format
	 *        width
	 * @param varName
	 *            name of the specified variable(s)
	 * @param varFormat
	 *            format type of the variable(s)
	 * @param formatWidth
	 *            maximum format width of the variable(s)
	 * @param decimalPlaces
	 *            decimal places of the variable(s)
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setVariableFormat(String varName, VariableFormat varFormat, int formatWidth, int decimalPlaces)
			throws StatsException {
		this.checkAllowedCursorType(CURSOR_TYPE.WRITE);
		if (!mNewVars.isEmpty()) {
			if (this.isVariableCommitted() == false) {
				boolean isNewVariable = false;
				
				for (StatsVariable var : mNewVars) {
					if (var.getName().equals(varName)) {
						isNewVariable = true;
						var.setFormatType(varFormat);
						var.setFormatWidth(formatWidth);
						var.setFormatDecimal(decimalPlaces);
						return;
					}
				}
				if (!isNewVariable) {
					throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
				}
			} else {
				for (StatsVariable var : mNewVars) {
					if (var.getName().equals(varName)) {
						throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
					}
				}
			}
		}
		
		if (this.getActiveDataSetVarNames().contains(varName)) {
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		} else {
			throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
		}
	}

	/**
	 * @brief set specified new variable(s)’ attributes
	 * @param varName
	 *            name of the specified variable(s)
	 * @param attrName
	 *            attribute name of the variable(s)
	 * @param attrValue
	 *            attribute value of the variable(s)
	 * @param varAttrOption
	 *            attribute option of the variable(s)
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setVariableAttributes(String varName, String attrName, String attrValue, int varAttrOption)
			throws StatsException {
		checkAllowedCursorType(CURSOR_TYPE.WRITE);

		if (!this.isVariableCommitted()) {
			boolean isNewVariable = false;
			for (StatsVariable var : mNewVars) {
				if (var.getName().equals(varName)) {
					isNewVariable = true;
					var.setVariableAttributes(attrName, attrValue, varAttrOption);
				}
			}
			if (!isNewVariable) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
		} else {
			for (StatsVariable var : mNewVars) {
				if (var.getName().equals(varName)) {
					throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
				}
			}
		}

		if (this.getActiveDataSetVarNames().contains(varName)) {
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
	}

	/**
	 * @brief read a specified number of cases from the active data. When the
	 *        function is invoked for the first time, it reads cases starting
	 *        from the beginning. All the data of the cases will be in value
	 *        format.
	 * @param caseCount
	 *            the number of cases which is going to read
	 * @return array of cases
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public Case[] fetchCases(int caseCount) throws StatsException {
		int remain = getRemainCaseNum();
		
		if(remain == 0) {
			// This returns null rather than an empty array once the data or current split is
			// exhausted.
			return null;
		}
		
		// A caseCount larger than the number left is clamped, so at most the remaining cases in
		// the current split are returned.
		if ((remain >= caseCount)) {
			remain = caseCount;
		}

		Case[] caseArray = new Case[remain];
		
		for (int i = 0; i < remain; i++) {
			caseArray[i] = this.fetchOneCase();
		}

		return caseArray;
	}

	/**
	 * @brief read all the cases from the current position of cursor to the end
	 *        of the active data. All the data of the cases will be in value
	 *        format.
	 * @return array of cases
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public Case[] fetchCases() throws StatsException {

		int remain = getRemainCaseNum();
		
		if(remain == 0) {
			return null;
		}
		
		return this.fetchCases(remain);
	}

	private Case fetchOneCase() throws StatsException {
		
		byte[] originCaseBinary = null;
		byte[] newCaseBinary = null;
		
		Case theCase = null;
		int committedNewVar = getCommittedNewVarNumber(); 
		
		int[] varTypes = getVariableTypesArray();

		try {
			originCaseBinary = getActiveFileData().feedCaseBinary();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (committedNewVar > 0) {
			try {
				newCaseBinary = getExtendFileData().feedCaseBinary();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		byte[] caseBinary = null;
		if (committedNewVar > 0) {
			
			// The case bytes are the original variables followed by the committed new variables,
			// which matches the index order that getIndexByVarName gives new variables (mVarCount
			// + i).
			caseBinary = new byte[originCaseBinary.length + newCaseBinary.length];
			System.arraycopy(originCaseBinary, 0, caseBinary, 0, originCaseBinary.length);
			System.arraycopy(newCaseBinary, 0, caseBinary, originCaseBinary.length, newCaseBinary.length);
			
		} else {
			caseBinary = originCaseBinary;
		}

		Boolean isUserMissingInclude = getUserMissingInclude();
		theCase = new Case(caseBinary, varTypes, isUserMissingInclude);

		// The index advances once per case. Split detection and remaining counts compare this
		// index against the recorded split ends.
		addCursorIndex();

		return theCase;
	}

	/**
	 * @brief collect the indexes of the Time and Date Variables and store them
	 *        in the Arraylist.
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	void collectDateVariables() throws StatsException {
		mDateVars.clear();
		int count = this.getVariableCount();
		for (int i = 0; i < count; i++) {
			String type = StatsUtil.getVariableFormat(i).toString();
			if (XDAPI.isDateVariable(type)) {
				mDateVars.add(i);
			}
		}
	}

	ArrayList<Integer> getDateVars() {
		return mDateVars;
	}

	/**
	 * @brief reset cursor to the first case in the data set.
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void reset() throws StatsException {

		if (this.getCursorType() == CURSOR_TYPE.READ) {

			resetCursorIndex();
			
			if(mActiveFileData != null) {
				mActiveFileData.close();
				mActiveFileData = null;
			}
		}
		if(this.getCursorType() == CURSOR_TYPE.APPEND) {
			
			resetCursorIndex();
			
			if(mActiveFileData != null) {
				mActiveFileData.close();
				mActiveFileData = null;
			}
			
			if (mExtendFileData != null) {
				mExtendFileData.close();
				mExtendFileData = null;
			}
		}
		if (this.getCursorType() == CURSOR_TYPE.WRITE) {

			int committedNewVar = getCommittedNewVarNumber(); 
			int totalNewVar = getNewVariableList().size();
			
			// Case lengths are computed from the committed variables only, so any pending
			// definitions are committed first.
			if (committedNewVar == 0 && totalNewVar > 0) {
				this.commitVariable();
				committedNewVar = totalNewVar;
			}

			// The length is recomputed from zero each time, so calling reset repeatedly does not
			// accumulate.
			mExtendCaseLength = 0;
			
			for (int i = 0; i < committedNewVar; i++) {

				if (mNewVars.get(i) instanceof StatsNumericVariable) {
					mExtendCaseLength += 8;
				} else {
					int length = ((StatsStringVariable) mNewVars.get(i)).getFormatWidth();
					// The same 8-byte rounding as setStringValue, so each extend-file case has
					// exactly the length FileData reads per case. For example, one numeric plus an
					// A10 string gives 8 + 16 = 24.
					length = length % 8 == 0 ? length : (length / 8 + 1) * 8;
					mExtendCaseLength += length;
				}
			}
			
			this.resetCursorIndex();

			if(mActiveFileData != null) {
				mActiveFileData.close();
				mActiveFileData = null;
			}
			if (mExtendFileData != null) {
				mExtendFileData.close();
				mExtendFileData = null;
			}
		}
	}

	/**
	 * @brief set specified numeric variable’s value for the case that is going
	 *        to be modified.
	 * @param varName
	 *            name of the specified variable
	 * @param varValue
	 *            value of the specified variable
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setValueNumeric(String varName, double varValue) throws StatsException {
		if (this.getCursorType() == CURSOR_TYPE.WRITE) {
			if (mCacheCase == null)
				mCacheCase = new Case(mCommittedNewVarNumber);
			boolean isInvalidName = true;

			for (int varIndex = 0; varIndex < mCommittedNewVarNumber; varIndex++) {
				if (this.getNewVariableList().get(varIndex).getName().equals(varName)) {
					if (this.getNewVariableList().get(varIndex) instanceof StatsStringVariable) {
						throw new StatsException(ErrorCode.ONLY_NUMERIC_VARIABLES_ALLOWED.getValue());
					}
					
					mCacheCase.setCellValue(varIndex, varValue);
					mCacheCase.setCellValueFormat(varIndex, CellValueFormat.DOUBLE);
					isInvalidName = false;
					break;
				}
			}

			if (isInvalidName) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
		}

		if (this.getCursorType() == CURSOR_TYPE.APPEND) {
			if (mCacheCase == null) 
				mCacheCase = new Case(getVariableCount());
			boolean isFound = false;
			boolean isInvalidName = true;
			for (int i = 0; i < getVariableCount(); i++) {
				if (this.getVariableName(i).equals(varName)) {
					isFound = true;
					int index = i;
					if (this.getVariableType(i) > 0) {
						throw new StatsException(ErrorCode.ONLY_NUMERIC_VARIABLES_ALLOWED.getValue());
					}
					mCacheCase.setCellValue(index, varValue);
					mCacheCase.setCellValueFormat(index, CellValueFormat.DOUBLE);
					isInvalidName = false;
					
					break;
				}
			}

			if (isFound == false) {
				throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
			}

			if (isInvalidName) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
		}

	}

	/**
	 * @brief set specified date or time variable’s value for the case that is
	 *        going to be modified.
	 * @param varName
	 *            name of the specified variable
	 * @param varValue
	 *            value of the specified variable
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setValueNumeric(String varName, Calendar varValue) throws StatsException {
		this.checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.APPEND);
		VariableFormat format = this.getVariableFormat(varName);
		switch (format) {
		case DATE:
		case TIME:
		case DATETIME:
		case ADATE:
		case JDATE:
		case DTIME:
		case WKDAY:
		case MONTH:
		case MOYR:
		case QYR:
		case WKYR:
		case EDATE:
		case SDATE:
			double val = XDAPI.cvtSpssDatetime(varValue);
			if (this.getVariableType(varName) == 0) {
				setValueNumeric(varName, val);
			} else {
				throw new StatsException(ErrorCode.ONLY_NUMERIC_VARIABLES_ALLOWED.getValue());
			}
			break;
		default:
			throw new StatsException(ErrorCode.INVALID_VARIABLE_TYPE.getValue());
		}
	}

	/**
	 * @brief set specified string variable’s value for the case that is going
	 *        to be modified.
	 * @param varName
	 *            name of the specified variable
	 * @param varValue
	 *            value of the specified variable
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setValueString(String varName, String varValue) throws StatsException {
		if (this.getCursorType() == CURSOR_TYPE.WRITE) {
			if (mCacheCase == null) 
				mCacheCase = new Case(mCommittedNewVarNumber);
			
			boolean isInvalidName = true;
			
			for (int i = 0; i < mCommittedNewVarNumber; i++) {
				if (this.getNewVariableList().get(i).getName().equals(varName)) {

					mCacheCase.setCellValue(i, varValue);
					mCacheCase.setCellValueFormat(i, CellValueFormat.STRING);
					isInvalidName = false;
				}
			}

			if (isInvalidName) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
		}

		if (this.getCursorType() == CURSOR_TYPE.APPEND) {
			
			if(mCacheCase == null)
				mCacheCase = new Case(getVariableCount());
			
			boolean isInvalidName = true;
			
			for (int i = 0; i < this.getVariableCount(); i++) {
				if (this.getVariableName(i).equals(varName)) {
					int index = i;
					if (this.getVariableType(i) == 0) {
						throw new StatsException(ErrorCode.ONLY_STRING_VARIABLES_ALLOWED.getValue());
					}

					mCacheCase.setCellValue(index, varValue);
					mCacheCase.setCellValueFormat(index, CellValueFormat.STRING);
					
					isInvalidName = false;
					break;
				}
			}

			if (isInvalidName) {
				throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
			}
		}
		
	}

	/**
	 * @brief commit the values of the variables of current case which are
	 *        specified by setValueNumeric or setValueString functions.
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void commitCase() throws StatsException {
		this.checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.APPEND);
		if(mCacheCase == null) {
			// A write case with nothing set still takes its place, as missing values.
			if (this.getCursorType() != CURSOR_TYPE.WRITE)
				return;
			mCacheCase = new Case(mCommittedNewVarNumber);
		}

		if (this.getCursorType() == CURSOR_TYPE.WRITE) {
			for (int i = 0; i < mCommittedNewVarNumber; i++) {
				StatsVariable var = this.getNewVariableList().get(i);

				if (var instanceof StatsNumericVariable) {
					try {
						getExtendFileData().setNumericValue(mCacheCase.getCellValueFormat(i) == null ? NUMERIC_SYS_MISSING : mCacheCase.getDoubleCellValue(i));
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					try {
						getExtendFileData().setStringValue(var.getFormatWidth(), mCacheCase.getCellValueFormat(i) == null ? "" : mCacheCase.getStringCellValue(i));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		if (this.getCursorType() == CURSOR_TYPE.APPEND) {
			for (int i = 0; i < this.getVariableCount(); i++) {
				int varType = this.getVariableType(i);
				if (varType == 0) {
					try {
						if(mCacheCase.getCellValueFormat(i) == null) {
							// An unset numeric cell is written as the largest negative double,
							// which stands for system-missing.
							getExtendFileData().setNumericValue(NUMERIC_SYS_MISSING);
						}else {
							getExtendFileData().setNumericValue(mCacheCase.getDoubleCellValue(i));							
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					try {
						if(mCacheCase.getCellValueFormat(i) == null) {
							// An unset string cell is written as a zero-filled field of the padded
							// width.
							getExtendFileData().setStringValue(varType, "");
						}else {
							getExtendFileData().setStringValue(varType, mCacheCase.getStringCellValue(i));
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		// Clearing the cache starts the next case; a fresh Case is created on the next set call.
		mCacheCase = null;
	}

	/**
	 * @brief commit the changes of the current cursor by sending the appended
	 *        cases to the active data set.
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void endChanges() throws StatsException {
		this.checkAllowedCursorType(CURSOR_TYPE.APPEND);
		getExtendFileData().close();

		// Checking whether or not there is any new values there
		if (this.getExtendData() == null || this.getExtendData().length() == 0) {
			// Appending with no committed cases is an error rather than a no-op.
			throw new StatsException(ErrorCode.NO_DATA_VALUE_TO_SAVE.getValue());
		}

		String format = "";
		for (int i = 0; i < this.getVariableCount(); i++) {
			String strFormat = this.getVariableFormatString(i);
			// The format is like: "A10" the first part is type and the latter
			// part is width.
			String varName = this.getVariableName(i);
			format += varName + " " + strFormat + " ";
		}
		format = format.trim();

		// Appended cases use the original variable layout, so the case length is the original one
		// and no new variables are counted.
		int totalLength = this.getOriginalCaseLength();

		StatsConnector.sendDataToStatistics(this.getExtendData(), 0, totalLength);

		String tempDataset = XDAPI.getNewDatasetName();
		StatsConnector.createDataset(tempDataset);

		StatsConnector.activeDataset(this.mDatasetName);

		StatsConnector.mergeDataAddCase(tempDataset);
		StatsConnector.closeDataset(tempDataset);
		this.setmCaseCount(XDAPI.getCaseCount());
	}

	/**
	 * @brief check if the current cursor index is end of split.
	 * @return True if it is.
	 *         False if it is not.
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public boolean isEndSplit() throws StatsException {
		this.checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.READ);
		if (getSplitIndex().contains(getCursorIndex())) {
			return true;
		}
		return false;
	}

	/**
	 * @brief set the user missing value is included in cursor process.
	 * @param userMissingInclude
	 *            flag for including the user missing value or not.
	 *            True - including
	 *            False - not including
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setUserMissingInclude(boolean userMissingInclude) throws StatsException {
		this.checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.READ);
		// This flag is static, so it applies to every cursor and stays set after close.
		PerformanceCursor.mIsUserMissingInclude = userMissingInclude;
	}

	static boolean getUserMissingInclude() {
		return mIsUserMissingInclude;
	}

	/**
	 * @brief set the variable filter by index.
	 * @param varFilter
	 *            variable filter by index.
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setVariableFilter(int[] varFilter) throws StatsException {
		this.checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.READ);
		VariableGroup.getVariableGroup().clearVariableFilter();
		if (varFilter == null) {
			return; // filter is cleared
		}

		// Valid indexes include committed new variables, numbered after the originals.
		final int VAR_COUNT = this.getVariableCount() + getCommittedNewVarNumber();

		for (int index : varFilter) {
			if (index < 0 || index >= VAR_COUNT) {
				throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
			}
			VariableGroup.getVariableGroup().addVariableFilter(index);
		}
	}

	/**
	 * @brief set the variable filter by name.
	 * @param varFilter
	 *            variable filter by name.
	 * @throws StatsException
	 *             com.ibm.statistics.exception.StatsException
	 */
	public void setVariableFilter(String[] varFilter) throws StatsException {
		// Unlike the index overload, this has no cursor-mode check.
		VariableGroup.getVariableGroup().clearVariableFilter();
		if (varFilter == null) {
			return; // filter is cleared
		}

		boolean isNameExist = false;
		for (String name : varFilter) {
			final int index = getIndexByVarName(name);
			if (index == -1) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
			VariableGroup.getVariableGroup().addVariableFilter(index);
		}
	}

	private int getIndexByVarName(String varName) throws StatsException { // get index by name, -1 if not found
		for (int i = 0; i < this.getVariableCount(); i++) {
			if (this.getVariableName(i).equals(varName)) {
				return i;
			}
		}
		if (this.isVariableCommitted()) {
			int count = this.getNewVariableList().size();
			for (int i = 0; i < count; i++) {
				if (this.getNewVariableList().get(i).getName().equals(varName)) {
					// New variables are numbered after the originals, but only once they have been
					// committed; before that, a new name is not found here.
					return this.getmVarCount() + i;
				}
			}
		}
		return -1;
	}

	private void checkAllowedCursorType(CURSOR_TYPE code) throws StatsException {
		// A null cursor type makes the switch throw NullPointerException, so an unopened cursor
		// fails here.
		if (getCursorType() != code) {
			switch (getCursorType()) {
			case READ:
				throw new StatsException(ErrorCode.CURSOR_MODE_READ.getValue());
			case WRITE:
				throw new StatsException(ErrorCode.CURSOR_MODE_WIRTE.getValue());
			case APPEND:
				throw new StatsException(ErrorCode.CURSOR_MODE_APPEND.getValue());
			default:
				break;
			}
		}
		return;
	}

	private void checkAllowedCursorType(CURSOR_TYPE code1, CURSOR_TYPE code2) throws StatsException {
		if (getCursorType() != code1 && getCursorType() != code2) {
			switch (getCursorType()) {
			case READ:
				throw new StatsException(ErrorCode.CURSOR_MODE_READ.getValue());
			case WRITE:
				throw new StatsException(ErrorCode.CURSOR_MODE_WIRTE.getValue());
			case APPEND:
				throw new StatsException(ErrorCode.CURSOR_MODE_APPEND.getValue());
			default:
				break;
			}
		}
		return;
	}

	private ArrayList<String> getActiveDataSetVarNames() throws StatsException {
		ArrayList<String> varNames = new ArrayList<String>();
		int p_var_count = this.getVariableCount();
		for (int i = 0; i < p_var_count; i++) {
			varNames.add(this.getVariableName(i));
		}
		return varNames;
	}

	private String getVariableFormatString(int varIndex) throws StatsException {
		VariableFormat varFormat = this.getVariableFormat(varIndex);
		Integer formatWidth = this.getVariableFormatWidth(varIndex);
		Integer decimalPlaces = this.getVariableFormatDecimal(varIndex);
		String strFormat = "";
		if (this.getVariableType(varIndex) > 0) {
			varFormat = VariableFormat.A;
			decimalPlaces = 0;
		} else {
			// Defaults for unset numeric formats are F, 2 decimals and width 8, e.g. "F8.2".
			// Strings become "A" plus their width.
			if (varFormat == null) {
				varFormat = VariableFormat.F;
			}
			if (decimalPlaces == null) {
				decimalPlaces = 2;
			}
		}
		if (formatWidth == null) {
			formatWidth = 8;
		}
		// With zero decimals the decimal part is dropped, e.g. "A10" or "F8".
		if (decimalPlaces == 0) {
			strFormat = varFormat.toString() + formatWidth;
		} else {
			strFormat = varFormat.toString() + formatWidth + "." + decimalPlaces;
		}
		return strFormat;
	}

	private String getVariableFormatString(StatsVariable var) {
		VariableFormat varFormat = var.getFormatType();
		Integer formatWidth = var.getFormatWidth();
		Integer decimalPlaces = var.getFormatDecimal();
		String strFormat = "";

		if (var instanceof StatsStringVariable) {
			varFormat = VariableFormat.A;
			decimalPlaces = 0;
		} else {
			if (varFormat == null) {
				varFormat = VariableFormat.F;
			}
			if (decimalPlaces == null) {
				decimalPlaces = 2;
			}
		}
		if (formatWidth == null) {
			formatWidth = 8;
		}
		if (decimalPlaces == 0) {
			strFormat = varFormat.toString() + formatWidth;
		} else {
			strFormat = varFormat.toString() + formatWidth + "." + decimalPlaces;
		}
		return strFormat;
	}

	private void checkNewVariableName(String name) throws StatsException {

		// A new name is rejected if it has a space, starts with # or $, ends with _ or ., is a
		// reserved word in any case, or repeats an existing or pending name exactly.
		if (name.contains(" ")) {
			throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
		} else if (name.startsWith("#") || name.startsWith("$")) {
			throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
		} else if (name.endsWith("_") || name.endsWith(".")) {
			throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
		} else {
			String upperName = name.toUpperCase();
			String[] reservedWords = new String[] { "ALL", "AND", "BY", "EQ", "GE", "GT", "LE", "LT", "NE", "NOT", "OR",
					"TO", "WITH" };
			for (String word : reservedWords) {
				if (word.equals(upperName)) {
					throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
				}
			}
			
			for (String varName : this.getActiveDataSetVarNames()) {
				if (varName.equals(name)) {
					throw new StatsException(ErrorCode.VARIABLE_ALREADY_EXIST.getValue());
				}
			}
			
			for (StatsVariable var : this.getNewVariableList()) {
				if (var.getName().equals(name)) {
					throw new StatsException(ErrorCode.VARIABLE_ALREADY_EXIST.getValue());
				}
			}
		}
	}

	private static void initCursor(PerformanceCursor cur) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		if (StatsUtil.hasCursor()) {
			throw new StatsException(ErrorCode.CURSOR_ALREADY_OPEN.getValue());
		}
		// Pending new variables are cleared before the second open check, so a failure there still
		// leaves the list empty.
		cur.mNewVars.clear();
		if(XDAPI.hasCursor()) {
			throw new StatsException(ErrorCode.CANNOT_CREATE_CURSOR_WITH_DATAUTIL_EXIST.getValue());
		}
		// This flag blocks a second cursor until close clears it.
		XDAPI.setHasCursor(true);
		VariableGroup.getVariableGroup().clear();
	}

	private StatsVariable cacheVariableIfNot(int varIndex) throws StatsException {
		if (!mVariables.containsKey(varIndex)) {
			// The type is read once per index and decides the subclass cached; later calls reuse
			// it.
			int varType = XDAPI.getVariableType(varIndex);
			StatsVariable var = null;
			if (varType == 0) {
				var = new StatsNumericVariable();
			} else {
				var = new StatsStringVariable(varType);
			}
			mVariables.put(varIndex, var);
			return var;
		} else {
			return mVariables.get(varIndex);
		}
	}

	private void setActiveData(File mActiveData) {
		this.mActiveData = mActiveData;
	}

	private CURSOR_TYPE getCursorType() {
		return mCursorType;
	}

	private void setCursorType(CURSOR_TYPE mCursorType) {
		this.mCursorType = mCursorType;
	}

	private void setmCaseCount(int mCaseCount) {
		this.mCaseCount = mCaseCount;
	}

	private int getmVarCount() {
		return mVarCount;
	}

	private void setVarCount(int mVarCount) {
		this.mVarCount = mVarCount;
	}

	private File getExtendData() {
		if (mExtendData == null) {
			try {
				// An IOException here is only printed, and null is returned, so callers must
				// handle a missing extend file.
				mExtendData = File.createTempFile("StatsJavaPlugin", "");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return mExtendData;
	}

	private ArrayList<StatsVariable> getNewVariableList() {
		return mNewVars;
	}

	private boolean isVariableCommitted() {
		// Any committed count above zero marks the definitions as frozen. From then on, the
		// setters reject changes to new variables with CANNOT_CHANGE_ORIGINAL_DATA.
		return mCommittedNewVarNumber > 0 ? true : false;
	}

	private void resetCursorState() throws StatsException {
		
		// File data is closed before the temp files are deleted. Opening FileData here if none
		// exists, and then closing it, is harmless.
		if (mActiveData != null){
			this.getActiveFileData().close();
			mActiveData.delete();
			mActiveData = null;
		}
		if (mExtendData != null){
			this.getExtendFileData().close();
			mExtendData.delete();
			mExtendData = null;
		}
		mCursorType = null;
		mCaseCount = -1;
		mVarCount = -1;
		for (StatsVariable var : mVariables.values()) {
			var = null;
		}
		for (Integer index : mVariables.keySet()) {
			index = null;
		}
		mVariables.clear();
		mCursorIndex = 0;
		splitIndexs = null;
		varTypes = null;
		for (StatsVariable var : mNewVars) {
			var = null;
		}
		mNewVars.clear();
		mDatasetName = null;
		setCommittedNewVarNumber(0);
		mOriginalCaseLength = 0;
		mDateVars.clear();
		setCursorType(null);
		VariableGroup.getVariableGroup().clearVariableFilter();
		
		if(mActiveFileData != null) {
			mActiveFileData.close();
			mActiveFileData = null;
		}
		
		if(mExtendFileData != null) {
			mExtendFileData.close();
			mExtendFileData = null;
		}
	}

	private int getOriginalCaseLength() throws StatsException {

		if (mOriginalCaseLength != 0) {
			return mOriginalCaseLength;
		}

		int count = getVariableCount();

		for (int i = 0; i < count; i++) {

			int varType = getVariableType(i);
			if (varType == 0) {
				mOriginalCaseLength += 8;
			} else {
				// String cells occupy their width rounded up to a multiple of 8 bytes, e.g. width
				// 10 takes 16 bytes and width 16 takes 16; numerics take 8. The sum is cached, so
				// a stored 0 means it is recomputed on every call.
				mOriginalCaseLength += (varType % 8 == 0) ? varType : (varType / 8 + 1) * 8;
			}
		}

		return mOriginalCaseLength;
	}

	private int getCommittedNewVarNumber() {
		return mCommittedNewVarNumber;
	}

	private void setCommittedNewVarNumber(int mCommittedVarNumber) {
		this.mCommittedNewVarNumber = mCommittedVarNumber;
	}

	private void addCursorIndex() {
		mCursorIndex++;
	}

	private void resetCursorIndex() {
		mCursorIndex = 0;
	}

	private int getCursorIndex() {
		return mCursorIndex;
	}

	private ArrayList<Integer> getSplitIndex() throws StatsException {
		// will invoke CaseCount
		if (splitIndexs != null) { // use the cache value
			return splitIndexs;
		}
		
		splitIndexs = new ArrayList<Integer>();

		String[] splitVariableNames = StatsUtil.getSplitVariableNames();
		if (splitVariableNames.length == 0) {
			return splitIndexs;
		}

		int caseCount = getCaseCount();
		XDAPI.MakeCaseCursor("r");
		// Each index at which a split ends is recorded. The extra nextCase after a split end steps
		// over the boundary before the loop counts the next case.
		for (int i = 0; i < caseCount; i++) {
			XDAPI.nextCase();
			if (XDAPI.isEndSplit()) {
				splitIndexs.add(i);
				XDAPI.nextCase();
			}
		}
		XDAPI.removeCaseCursor();
		return splitIndexs;
	}

	
	private int getRemainCaseNum() throws StatsException{
		ArrayList<Integer> ends = getSplitIndex();
		for(int i = 0; i < ends.size(); i++) {
			// This returns the number of cases left up to the next split end after the current
			// position, so fetchCases never reads across a split. Once no split end is ahead, it
			// counts to the end of the data, e.g. 100 cases with the cursor at 40 gives 60.
			int remain  = ends.get(i) - mCursorIndex;
			if(remain > 0) {
				return remain;
			}
		}
		
		return getCaseCount() - mCursorIndex;
	}
	
	private FileData getActiveFileData() throws StatsException{
		
		// created lazily on first use
		if(mActiveFileData == null) {
			// The active file reader is created on demand with the original case length, so
			// variable types must be readable first.
			int originalCaseLength = getOriginalCaseLength();
			mActiveFileData = new FileData(mActiveData, originalCaseLength);
		}
		
		return mActiveFileData;
	}
	
	private FileData getExtendFileData() throws StatsException {
		
		if(mExtendFileData == null) {
			// The extend case length is set by reset in write mode; in append mode it stays 0.
			int extendCaseLength = mExtendCaseLength;
			mExtendFileData = new FileData(getExtendData(), extendCaseLength);
		}
		
		return mExtendFileData;
	}
	
	private int[] getVariableTypesArray() throws StatsException {
		
		if(varTypes != null) {
			return varTypes;
		}
		
		int count = getVariableCount();
		
		varTypes = new int[count];
		
		for(int i = 0; i < count; i++) {
			varTypes[i] = getVariableType(i);
		}
		
		return varTypes;
	}
	
	class FileData {
		
		private int mCaseBinaryLength;
		private byte[] mCaseBinary;
		private int mBinaryOffset;
		private int mCurrentIndex = 0;
		
		private BufferedInputStream mIStream = null;
		private BufferedOutputStream mOStream = null;
		
		public FileData(File file, int caseBinaryLength) {
			
			mCaseBinaryLength = caseBinaryLength;
			mCaseBinary = new byte[mCaseBinaryLength];
			mBinaryOffset = 0;
			try {
				// Both streams are opened on the same file. The output stream appends, so writes
				// never overwrite bytes that are still to be read. If the file is missing, the
				// error is only printed and the streams stay null.
				mIStream = new BufferedInputStream(new FileInputStream(file));
				mOStream = new BufferedOutputStream(new FileOutputStream(file, true));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		
		private void addCurrentIndex() {
			mCurrentIndex++;
		}
		
		public byte[] feedCaseBinary() throws IOException {
			
			// This check has no effect.
			if(mCurrentIndex == 0 && mIStream.available() >= 4) {
			}
			
			// When fewer bytes than one case remain available, the buffer is not refilled, and the
			// previous case's bytes are returned again.
			if(mIStream.available() >= mCaseBinaryLength) {
				mIStream.read(mCaseBinary);
				mBinaryOffset = 0;
			}
			
			addCurrentIndex();
			mBinaryOffset = 0;
			// A copy is returned so the next read into the shared buffer cannot change a case
			// already handed out.
			return mCaseBinary.clone();
		}
		
		/**
		 * @brief obtain the value of specified String variable. The length of
		 *        cellValue is related to width of the variable's defined
		 *        format.
		 * @param length
		 *            the width of the variable's defined format
		 * @return value of the specified String variable
		 */
		public String getStringValue(int length) {

			String str = null;
			// This rounding must match the rounding used when computing case lengths, or every
			// later cell in the case would be read from the wrong offset.
			length = length % 8 == 0 ? length : (length / 8 + 1) * 8;

			byte[] strArray = new byte[length];

			System.arraycopy(mCaseBinary, mBinaryOffset, strArray, 0, length);

			mBinaryOffset += length;
			try {
				str = new String(strArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return str;
		}

		/**
		 * @brief obtain the value of specified numeric variable.
		 * @return value of the specified numeric variable
		 */
		public Double getNumericValue() {

			final int NUMERIC_VAR_LENGTH = 8;
			Double doubleValue = null;

			ByteBuffer bb = ByteBuffer.allocate(NUMERIC_VAR_LENGTH);

			bb.put(mCaseBinary, mBinaryOffset, NUMERIC_VAR_LENGTH);
			bb.flip();
			// Byte order is the platform's native order, the same as setNumericValue uses, so
			// files written and read on one machine agree.
			doubleValue = bb.order(ByteOrder.nativeOrder()).getDouble();

			bb.clear();
			mBinaryOffset += NUMERIC_VAR_LENGTH;
			return doubleValue;
		}

		/**
		 * @brief
		 * @return the current numeric value converted to a date.
		 */
		public Calendar getDatevalue() throws StatsException {
			// Reads the next 8-byte cell as a numeric and converts it to a Calendar.
			return XDAPI.cvtSpssDatetime(getNumericValue().doubleValue());
		}

		/**
		 * @param cellValue
		 *            double cell value
		 * @throws IOException
		 */
		public void setNumericValue(double cellValue) throws IOException {
			ByteBuffer bb = ByteBuffer.allocate(8);
			bb.order(ByteOrder.nativeOrder()).putDouble(cellValue);
			mOStream.write(bb.array());
		}

		/**
		 * @param length
		 *            of the string cell value
		 * @param cellValue
		 *            String cell value
		 * @throws IOException
		 */
		public void setStringValue(int length, String cellValue) throws IOException {

			// The buffer is zero-filled up to the padded length, so short values are padded with
			// zero bytes. Bytes past the declared length are dropped so they stay within the cell.
			byte[] bytes = cellValue.getBytes("UTF-8");
			int usedLength = Math.min(bytes.length, length);
			length = length % 8 == 0 ? length : (length / 8 + 1) * 8;

			ByteBuffer bb = ByteBuffer.allocate(length);
			bb.order(ByteOrder.nativeOrder()).put(bytes, 0, usedLength);
			mOStream.write(bb.array());
		}
		
		/**
		 * Flushing before close makes sure buffered case bytes reach the file before it is sent or
		 * deleted.
		 */
		public void close() {

			if(mOStream != null) {
				try {
					mOStream.flush();
					mOStream.close();
					mOStream = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
			if(mIStream != null) {
				try {
					mIStream.close();
					mIStream = null;
				} catch (IOException e) {
					e.printStackTrace();
				}				
			}

		}
	}
}
