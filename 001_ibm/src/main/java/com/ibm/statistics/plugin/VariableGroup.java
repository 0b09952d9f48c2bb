package com.ibm.statistics.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A process-wide singleton that caches per-variable type and missing-value information, keyed by
 * variable ID.
 */
class VariableGroup {

	// Mapping of the Variable ID to the cached variable
	private Map<Integer, StatsVariable> mVariables = new HashMap<Integer, StatsVariable>();
	/**
	 * Every caller shares this one instance.
	 */
	private static VariableGroup mVarGroup = new VariableGroup();
	// System-missing value of a numeric variable
	private final Double NUMERIC_SYS_MISSING = -Double.MAX_VALUE;
	private String mDataSetName = null;
	private ArrayList<Integer> mVariableFilter = new ArrayList<Integer>();

	private VariableGroup() {
	
	}

	public static VariableGroup getVariableGroup() {
		return mVarGroup;
	}

	/**
	 * Empties the variable cache only. The filter list and the dataset name are kept.
	 */
	public void clear() {
		mVariables.clear();
	}

	/**
	 * 
	 * Cache the information about a variable if it is in use and has not been
	 * cached.
	 * 
	 * @param varID
	 *            The variable ID from the user configuration and used in
	 *            retrieving valid data from the XD API
	 * @return The cached variable
	 * @throws StatsException
	 */
	private StatsVariable cacheVariableIfNot(int varID) throws StatsException {
		StatsVariable oVariable = null;
		
		// The type is fetched once per ID. After that the cached object is reused until clear() is
		// called.
		if (!mVariables.containsKey(varID)) {

			int varTypeID = XDAPI.getVariableType(varID);
			if (varTypeID == 0) {
				// Numeric Variable
				oVariable = new StatsNumericVariable();
			} else {
				// String Variable
				oVariable = new StatsStringVariable(varTypeID);

			}
			mVariables.put(varID, oVariable);
		} else {
			oVariable = mVariables.get(varID);
		}

		return oVariable;
	}

	/**
	 * Get the type of the variable. Value is 0 for a numeric variable or the
	 * length of the string for a string variable.
	 * 
	 * @param varID
	 * @return The type of the variable.
	 * @throws StatsException
	 */
	public int getVariableType(int varID) throws StatsException {
		
		cacheVariableIfNot(varID);
		
		int varType = 0;
		// A string variable reports its format width as its type. Anything else is numeric and
		// reports 0.
		if (mVariables.get(varID) instanceof StatsStringVariable) {
			StatsStringVariable oStringVariable = (StatsStringVariable) mVariables
					.get(varID);
			varType = oStringVariable.getFormatWidth();
		} 

		return varType;
	}

	/**
	 * Return an array with the user-missing values of this numeric variable.
	 * The values are fetched from the XD API once and then cached.
	 * 
	 * If the variable is a string variable, a StatsException will be thrown.
	 * 
	 * @param varID
	 *            The variable ID from the user configuration and used in
	 *            retrieving valid data from the XD API
	 * @return The missing values.
	 * @throws StatsException  
	 */
	public double[] getNumericMissingValues(int varID) throws StatsException {

		if (this.getVariableType(varID) > 0) {
			throw new StatsException(ErrorCode.ONLY_NUMERIC_VARIABLES_ALLOWED.getValue());
		}
		StatsVariable oVariable = cacheVariableIfNot(varID);
		StatsNumericVariable oNumericVariable = (StatsNumericVariable) oVariable;
		double[] missingValues = oNumericVariable.getMissingValues();
		
		// A null means not fetched yet, so a null result from XDAPI would cause it to be fetched
		// again on every call.
		if (missingValues == null) {
			missingValues = XDAPI.getNumericMissingValues(varID);
			oNumericVariable.setMissingValues(missingValues);
		}
		
		return missingValues;
	}

	/**
	 * Return the format enum for the specified variable's numeric format value.
	 * The enum will be one of the following values:
	 * <ul>
	 * <li>{@link com.ibm.statistics.plugin.NumericMissingValueType#NONE} no
	 * user missing values</li>
	 * <li>{@link com.ibm.statistics.plugin.NumericMissingValueType#DISCRETE}
	 * one or more discrete missing values</li>
	 * <li>{@link com.ibm.statistics.plugin.NumericMissingValueType#RANGE} a
	 * range of missing values</li>
	 * <li>
	 * {@link com.ibm.statistics.plugin.NumericMissingValueType#RANGE_DISCRETE}
	 * a range of missing values and a single discrete value</li>
	 * </ul>
	 * 
	 * If the variable is a string variable, a StatsException will be thrown.
	 * 
	 * @param varID
	 *            The variable ID from the user configuration and used in
	 *            retrieving valid data from the XD API
	 * @return The missing value type.
	 * @throws StatsException
	 */
	public NumericMissingValueType getNumericMissingValuesType(int varID)
			throws StatsException {
		
		if (this.getVariableType(varID) > 0) {
			throw new StatsException(ErrorCode.ONLY_NUMERIC_VARIABLES_ALLOWED.getValue());
		}

		StatsVariable oVariable = cacheVariableIfNot(varID);
		NumericMissingValueType missingType = null;
		
		StatsNumericVariable oNumericVariable = (StatsNumericVariable) oVariable;

		missingType = oNumericVariable.getMissingValueType();
		if (missingType == null) {
			missingType = XDAPI.getNumericMissingValuesType(varID);
			oNumericVariable.setMissingValueType(missingType);
		}

		return missingType;
	}

	/**
	 * Check if the data value from a variable is missing based the current data
	 * set. It will check for system, user, or no missing values.
	 * 
	 * <p>
	 * This only works for <b>numeric</b> variables.
	 * </p>
	 * 
	 * @param varID
	 *            The variable ID from the user configuration and used in
	 *            retrieving valid data from the XD API
	 * @param dValue
	 *            The data value to be checked for missing value
	 * @return A MissingType enumerative object.
	 * @throws StatsException
	 */
	MissingType getNumericMissingType(int varID, double dValue)
			throws StatsException {
		// The system-missing value is checked before any user-missing rules, so it always reports
		// SYS_MISSING.
		if (dValue == NUMERIC_SYS_MISSING) {
			return MissingType.SYS_MISSING;
		} else {
			MissingType missingType = MissingType.NOT_MISSING;

			NumericMissingValueType numericMissingType = this.getNumericMissingValuesType(varID);
			double[] missingValue = this.getNumericMissingValues(varID);
			switch (numericMissingType){
			case NONE: missingType = MissingType.NOT_MISSING;
						break;
			case DISCRETE:for (int i = 0; i < missingValue.length; i++) {
							if (missingValue[i] == dValue) {
								missingType = MissingType.USER_MISSING;
							}
						}
						break;
			// Range bounds are inclusive and sit at indices 0 and 1. RANGE_DISCRETE also reads a
			// third value at index 2.
			case RANGE: if ((missingValue[0] <= dValue) && (dValue <= missingValue[1])) {
							missingType = MissingType.USER_MISSING;
						}
						break;
			case RANGE_DISCRETE:if (((missingValue[0] <= dValue) && (dValue <= missingValue[1]))
										|| (dValue == missingValue[2])) {
									missingType = MissingType.USER_MISSING;
								}				
			}
			return missingType;
		}
	}

	/**
	 * Return an array with the user-missing values of this string variable.
	 * The values are fetched from the XD API once and then cached.
	 * 
	 * @param varID
	 *            The variable ID from the user configuration and used in
	 *            retrieving valid data from the XD API
	 * @return The missing values.
	 * @throws StatsException  
	 */
	public String[] getStringMissingValues(int varID) throws StatsException {
		
		if (getVariableType(varID) == 0) {
			throw new StatsException(ErrorCode.ONLY_STRING_VARIABLES_ALLOWED.getValue());			
		}
		StatsVariable oStringVariable = cacheVariableIfNot(varID);
		StatsStringVariable oVariable = (StatsStringVariable) oStringVariable;
		String[] stringMissingValues = oVariable.getMissingValues();
		
		if (stringMissingValues == null) {
			stringMissingValues = XDAPI.getStringMissingValues(varID);
			oVariable.setMissingValues(stringMissingValues);
		}
		
		return stringMissingValues;
	}

	/**
	 * Check if the data value from a variable is missing based on the current
	 * data set. It will check for user or no missing values.
	 * 
	 * This only works for <b>string</b> variables.
	 * 
	 * @param varID
	 *            The variable ID from the user configuration and used in
	 *            retrieving valid data from the XD API
	 * @param sValue
	 *            The data value to be checked for missing value
	 * @return A MissingType enumerative object
	 * @throws StatsException  
	 */
	MissingType getStringMissingType(int varID, String sValue)
			throws StatsException {
		// A null sValue throws NullPointerException here. A value that is blank after trimming
		// returns early, before the cached values are looked up.
		if (sValue.trim().length() == 0) {
			// Blank values are never treated as missing
			return MissingType.NOT_MISSING;
			
		} else {
			MissingType missingType = MissingType.NOT_MISSING;
			String stringMissingValues[] = this.getStringMissingValues(varID);
			if (stringMissingValues == null)
				return MissingType.NOT_MISSING;
			
			for (String value : stringMissingValues) {
				// The match is exact, with no trimming or case folding.
				if (value.equals(sValue)) {
					missingType = MissingType.USER_MISSING;
				}
			}
			return missingType;
		}
	}

	// Need to cache the user filter variables
	/**
	 * Clear the list of cached variable filter information
	 */
	public void clearVariableFilter() {
		this.mVariableFilter.clear();
	}

	public void addVariableFilter(int varID) {
		// The list keeps IDs in insertion order with no duplicates.
		if (this.mVariableFilter.contains(varID) == false) {
			this.mVariableFilter.add(varID);
		}
	}

	public ArrayList<Integer> getVariableFilter() {
		// Returns a copy, so callers cannot change the cached filter list.
		return (ArrayList<Integer>) this.mVariableFilter.clone();
	}

}
