package com.ibm.statistics.plugin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 *Utility for manipulating variables, cases, and data in the active dataset.<br>
 *Note: When using the methods of this class,<br>
 * do not use a {@link Cursor} or {@link FasterCursor} open at the same time.<br>
 * After using DataUtil, you must call {@linkplain #release()}<br>
 *
 */
public class DataUtil {

	Cursor acursor = null;
	 private ArrayList<Variable> varList =null;
	 private boolean isConvertDateTypes=false;

		/**
		 * Constructor for DataUtil.<br>	 
		 * Extract the variable informations, such as variable names and missing values,<br>
		 * from the active dataset.<br>
		 * Note: After using DataUtil, you must call {@linkplain #release()}
		 * @throws StatsException if the backend is not ready, DataUtil exists, or cursor exists<br>
		 */
	public DataUtil() throws StatsException
	{
		// Only missing-value information is loaded here; the other metadata flags are off.
		init(true,false,false,false,false,false);
		// The flag is set only after init succeeds, so a failed constructor does not block
		// creating another DataUtil.
		XDAPI.setIsDataUtilExist(true);
	}
/**
 * Get the index of the specified variable name
 * @param name
 * @return index of the specified variable name in the dataset from 0
 * or -1 if variable doesn't exist
 */
	public int getVariableIndex(String name)
	{
		int index=-1;
		if(null!=varList)
		{
			int num=varList.size();
			
			for (int i = 0; i < num; i++) {
				if(varList.get(i).getName().equals(name))
				{
					return i;
				}
				}
			return index;
		}
		else
		{
			return index;
		}		
	}
	/**
	 * Get the total case count read up to the end of the split containing the specified case,<br>
	 * or -1 if the cases read do not end a split
	 * @param index  index of the specified case from 0
	 * @return the total case count at the end of the split, or -1
	 * @throws StatsException if the index is invalid
	 */
	public int getSplitIndex(int index) throws StatsException
	{
		if(index<0)
		{
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
		int splitIndex=-1;
		getCursorReady(Cursor.CURSOR_TYPE.READ );
		int caseNum=acursor.getCaseCount();
		if(index>=caseNum)
		{
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
		FasterCursor fc =acursor.getFasterCursor();
		// Pulls cache blocks until the running total passes the requested case, since only cached
		// cases carry split information.
		while(true)
		{			
			int num=fc.getTotalCaseCount();
			if(num>index)
			{				
				break;
			}else
			{
				fc.getNextCache();
			}
		}
		// Returns -1 unless the cache holding the case ends a split.
		if(fc.getEndSplit())
		{
			splitIndex=fc.getTotalCaseCount();
		}
		return splitIndex;
	}
/**
 * Determine whether the string value of the specified case in a variable is equal to a specified missing value.
 * @param name  name of the variable that is used
 * @param value  value of string to check
 * @return  true if the string value is a missing value for the variable
 * or false if the string value is not a missing value for the variable
 * @throws StatsException 
 */
	public boolean isMissing(String name, String value) throws StatsException
	{
		int index=getVariableIndex(name);
		if(-1==index)
		{
			throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
		}
		return isMissing(index,value);
	}
/**
 * Determine whether the string value of the specified case in a variable is equal to a specified missing value.
 * @param varIndex index of the variable whose missing value is used
 * @param value  value of string to check
 * @return  true if the string value is a missing value for the variable
 * or false if the string value is not a missing value for the variable
 * @throws StatsException if the {@code varIndex} is invalid
 */
	public boolean isMissing(int varIndex, String value) throws StatsException
	{
		if(varIndex>=0&&varIndex<varList.size())
		{
			boolean missing = false;
			Variable var = varList.get(varIndex);
			if(var.getVarType()==0)//if a numeric variable is given, return false
			{
				return false;
			}
			String[] missingStr=var.getStringVarMissingValues();
			if(null==missingStr)
			{
				return false;
			}
			// A match leaves the loop running, but the result is true for any matching entry.
			for(String m:missingStr)
			{
				if(m.equals(value))
				{
					missing=true;
				}
			}			
			return missing;
		}else
		{
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}		
	}
	
	/**
	 * Determine whether the numeric value of the specified case in a variable is equal to a specified missing value.
	 * @param varIndex index of the variable whose missing value is used
	 * @param value number to check
	 * @return true if the number is a missing value for the variable<br>
	 * or false if the number is not a missing value for the variable
	 * @throws StatsException if the {@code varIndex} is invalid
	 */
	public boolean isMissing(int varIndex, double value) throws StatsException
	{
		if(varIndex>=0&&varIndex<varList.size())
		{
			boolean missing = false;
			Variable var = varList.get(varIndex);
			if(var.getVarType()!=0)//if a string variable is given, return false
			{
				return false;
			}
			
			double[] doubleMissing =var.getNumericVarMissingValues();
			NumericMissingValueType type= var.getNumericMissingValuesType();
			switch (type) {					
			case DISCRETE:
				// Discrete values use exact double equality.
				for(double m:doubleMissing)
				{
					if(value==m)
					{
						missing=true;
					}
				}
				break;
			case RANGE:
				if(value>=doubleMissing[0]&&value<=doubleMissing[1])
				{
					missing=true;
				}
				break;
			case RANGE_DISCRETE:
				// In RANGE_DISCRETE the third element is the discrete value and the first two are
				// the inclusive range.
				if(value==doubleMissing[2])
				{
					missing=true;
					break;
				}
				if(value>=doubleMissing[0]&&value<=doubleMissing[1])
				{
					missing=true;
				}
				break;
			default:
				break;
			}		
			return missing;
		}else
		{
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
	}
	
	/**
	 * Determine whether the numeric value of the specified case in a variable is equal to a specified missing value.
	 * @param name name of the variable that is used
	  * @param value number to check
	 * @return true if the number is a missing value for the variable<br>
	 * or false if the number is not a missing value for the variable
	 * @throws StatsException
	 */
	public boolean isMissing(String name, double value) throws StatsException
	{
		int index=getVariableIndex(name);
		if(-1==index)
		{
			throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
		}
		return isMissing(index,value);
	}
	
	/**
	 * Fetch specified number cases from the specified starting case.<br>
	 * If fetching reaches the last case of the active dataset, or the last case in the split, <br>
	 * the fetching stops even if fewer than the required amount of cases are fetched.
	 * @param includeUserMiss flag to indicate whether user missing values are included in the fetched cases or not
	 * @param caseOffset the index of the specified starting case
	 * @param numOfCases the specified number of cases
	 * @return an array of the fetched cases, or null if caseOffset is not less than the case count
	 * @throws StatsException if the cursor operations fail
	 */
	public Case[] fetchCases(boolean includeUserMiss,int caseOffset,int numOfCases) throws StatsException
	{		
		getCursorReady(Cursor.CURSOR_TYPE.READ);
		
		int caseNum=acursor.getCaseCount();
		if(caseOffset>=caseNum)
		{
			return null;
		}
		acursor.setUserMissingInclude(includeUserMiss);
		FasterCursor fc =acursor.getFasterCursor();
		// The cursor is moved forward one case at a time to reach caseOffset before any fetching
		// starts.
		for (int i = 0; i < caseOffset; i++) {
			fc.nextCase();
		}
		Case cas;
		ArrayList<Case> cases=new ArrayList<Case>();
		
		int caseCount=0;
		int count=0;
		for (int i = 0; i < numOfCases; i++) {
			// Stops on the last cached case once either every case has been read or the cache ends
			// a split, so fewer than numOfCases may be returned.
			if((fc.getCursorPosition()==fc.getCachedCaseNum()-1)&&(caseNum==fc.getTotalCaseCount()||fc.getEndSplit()))
			{
				break;
			}
			cas=acursor.fetchCases(1)[0];
			cases.add(cas);
		}
		return cases.toArray(new Case[cases.size()]);
	}
	
/**
 * Fetch all cases from the specified starting case.<br>
 * @param includeUserMiss flag to indicate whether user missing values are included in the fetched cases or not
 * @param caseOffset index of the specified starting case
 * @return an array of the fetched cases, or null if caseOffset is not less than the case count
 * @throws StatsException if the cursor operations fail
 */
	public Case[] fetchCases(boolean includeUserMiss,int caseOffset) throws StatsException
	{
		getCursorReady(Cursor.CURSOR_TYPE.READ);
		// With caseOffset at or beyond the count this is zero or negative, and the delegate
		// returns null before using it.
		int numOfCases=acursor.getCaseCount()-caseOffset;
		return fetchCases(includeUserMiss,caseOffset,numOfCases);
	}
	

	/**
	 * Get names of all variables
	 * @return  names of string with Variable order
	 */
	public String[] getVariableNames()
	{
		int size=0;
		if(varList!=null)
		{
			size=varList.size();
		}
		String[] varNames=new String[size];
		for(int i=0;i<size;i++)
		{
			varNames[i]=varList.get(i).getName();
		}
		return varNames;
	}
	
	/**
	 * Create a new variable and add it to the variable list of the active dataset,
	 * and commit the variable creation.<br>
	 * Attach the values to the new variable, and commit the values.<br>
	 * The new variable and its values are appended to the active dataset. 
	 * @param var configuration of the new variable
	 * @param value values of the new variable
	 * @param index indicating from which case the values start to be added (for example, index=2, 
	 * then the first 2 cases are skipped)
	 * @throws StatsException if the variable type is invalid <br>
	 * or variable name conflicts with the existing variable name
	 */
	public void addVariableWithValue(Variable var,double[] value,int index) throws StatsException
	{		
		if(var.getVarType()!=0)
		{
			throw new StatsException(ErrorCode.ONLY_NUMERIC_VARIABLES_ALLOWED.getValue());			
		}
		// This opens a WRITE cursor and commits the variable before values are written, so a later
		// index or length failure still leaves the new variable in place.
		addVariableWithoutCloseCursor(var);
		int cNum=acursor.getCaseCount();
		//check invalid index
		if(index>=0&&index<cNum)
		{
	
		}else
		{
			throw new StatsException(
					ErrorCode.INVALID_INDEX.getValue());
		}
		int len=value.length;
		// There must be enough cases from index onward to hold every value; otherwise error 1022
		// is raised.
		if((cNum-index)<len)
		{
			throw new StatsException(1022);
		}
		// Skipping cases goes through XDAPI directly, not the cursor wrapper.
		for (int i = 0; i !=index; i++) {
			XDAPI.nextCase();
		}
		String varName=var.getName();
		// Each value is committed as its own case, in order.
		for(int i=0;i<len;i++)
		{
			acursor.setValueNumeric(varName, value[i]);
			acursor.commitCase();
		}
		acursor.close();
	}
/**
 * Create a new variable and add it to the variable list of the active dataset,
 * and commit the variable creation.
 * Attach the values to the new variable, and commit the values.<br>
 * The new variable and its values are appended to the active dataset.
 * @param var configuration of the new variable
 * @param value values of the string
 * @param index indicating from which case the values start to be added (for example, index=2, 
 * then the first 2 cases are skipped)
 * @throws StatsException if the variable type is invalid <br>
 * or variable name conflicts with the existing variable name
 */
	public void addVariableWithValue(Variable var,String[] value,int index) throws StatsException
	{		
		if(var.getVarType()==0)
		{
			throw new StatsException(ErrorCode.ONLY_STRING_VARIABLES_ALLOWED.getValue());			
		}
		addVariableWithoutCloseCursor(var);
		int cNum=acursor.getCaseCount();

		if(index>=0&&index<cNum)
		{

		}else
		{
			throw new StatsException(
					ErrorCode.INVALID_INDEX.getValue());
		}
		int len=value.length;
		if((cNum-index)<len)
		{
			throw new StatsException(1022);
		}
		for (int i = 0; i !=index; i++) {
			XDAPI.nextCase();
		}
		String varName=var.getName();
		for(int i=0;i<len;i++)
		{
			acursor.setValueString(varName, value[i]);
			acursor.commitCase();
		}
		acursor.close();
		
	}
	
/**
 * Create a date or time variable and add it to the variable list of the active dataset,
 * and commit the variable creation.
 * Attach the values to the new variable, and commit the values
 * The new variable and its values are appended to the active dataset.
 * @param var configuration of the new variable
 * @param value values of the Calendar
 * @param index indicating from which case the values start to be added
 * @throws StatsException if the variable type or format is invalid <br>
 * or variable name conflicts with the existing variable name
 */
	public void addVariableWithValue(Variable var,Calendar[] value,int index) throws StatsException
	{		
		if(var.getVarType()!=0)
		{
			throw new StatsException(ErrorCode.INVALID_VARIABLE_TYPE.getValue());			
		}
		VariableFormat format=var.getFormatType();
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
			// Calendars are converted to numeric SPSS datetime values and stored through the
			// numeric path, so the type check there passes.
			int len=value.length;
			double doubleValue[]= new double[len];
			for (int i = 0; i < doubleValue.length; i++) {
				doubleValue[i]=XDAPI.cvtSpssDatetime(value[i]);
			}
			addVariableWithValue(var, doubleValue,index);
			break;
		default:
			throw new StatsException(ErrorCode.INVALID_FORMAT_TYPE.getValue());
		}
	}
	

	
	/**
	 * Add new variable to the active dataset.<br>
	 * Add the new variable to the variable list of the active dataset,<br>
	 * and commit the variable creation. The new variable is appended to the active dataset.
	 * @param var the new variable
	 * @throws StatsException if the variable name conflicts with the existing variable name
	 */
	public void addVariable(Variable var) throws StatsException
	{
		addVariableWithoutCloseCursor(var);
		acursor.close();
	}
	
	/**
	 * Release this DataUtil and close its cursor if one is open.
	 * After calling this function, a new DataUtil can be created.
	 * @throws StatsException if closing the cursor fails
	 */
	public void release() throws StatsException
	{
		// The existence flag is cleared first, so a new DataUtil can be created even if closing
		// the cursor then throws.
		XDAPI.setIsDataUtilExist(false);
		if(!StatsUtil.hasCursor())
		{
			return;
		}
		acursor.close();
	}
	
	
	/**
	 * Append the Case to the active dataset.
	 * @param cas the Case needed to be added
	 * @throws StatsException if the size of the Case doesn't equal to the variable size
	 */
	public void appendCase(Case cas) throws StatsException
	{
		int varNum=varList.size();
		int caseNum=cas.getCellNumber();
		// A case must supply exactly one cell per known variable, or error 1023 is raised.
		if(caseNum!=varNum)
		{
			throw new StatsException(1023);
		}
		getCursorReady(Cursor.CURSOR_TYPE.APPEND);
		CellValueFormat tempFormat;
		for (int i = 0; i < varNum; i++) {
			tempFormat=cas.getCellValueFormat(i);
			// Cells marked as missing are not set and are left to the backend default for appended
			// cases.
			if(cas.getMissingType(i)==MissingType.NOT_MISSING)//not missing
			{
				if(tempFormat==CellValueFormat.DOUBLE)
				{
					acursor.setValueNumeric(varList.get(i).getName(),cas.getDoubleCellValue(i));
				}else if(tempFormat==CellValueFormat.DATE)
				{
					acursor.setValueNumeric(varList.get(i).getName(),cas.getDateCellValue(i));
				}else
				{
					acursor.setValueString(varList.get(i).getName(),cas.getStringCellValue(i));
				}
			}
		}
		// The commit, endChanges and reset calls run in this order so that the appended case is
		// finished before the cursor is reused.
		acursor.commitCase();
		acursor.endChanges();
		acursor.reset();
	}
	
	/**
	 * Check whether there is a missing cell in this case
	 * @param index index of the specified case from 0
	 * @return true when there is a missing cell, otherwise return false
	 * @throws StatsException if the index doesn't exist
	 */
	public boolean hasMissing(int index) throws StatsException
	{
		boolean missing=false;
		if(StatsUtil.getCaseCount()<=index)
		{
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
		// Fetching with user-missing values included lets those cells appear as user missing
		// rather than being dropped.
		Case cas[]=fetchCases(true, index,1);
		 int cellNum=cas[0].getCellNumber();
		for (int i = 0; i < cellNum; i++) {
			if(cas[0].getMissingType(i)!=MissingType.NOT_MISSING)
			{//user_missing system_missing empty
				missing=true;
			}
		}
		return missing;
	}
	
	/**
	 * Whether date types are converted.
	 * @return isConvertDateTypes whether to convert date types
	 */
	public boolean isConvertDateTypes() 
	{
		return isConvertDateTypes;
	}

	/**
	 * Set whether date types are converted.
	 * @param isConvertDataTypes whether to convert date types
	 */
	public void setConvertDateTypes(boolean isConvertDataTypes) 
	{
		this.isConvertDateTypes = isConvertDataTypes;
	}
	/**
	 * This optional method serves to set filter on set of variables.
	 * Call after DataUtil created.
	 * @param indices collection of variable indexes to be selected.
	 * @throws StatsException if invalid index
	 */
	public void setVariableFilter(int []indices) throws StatsException
	{
		acursor.setVariableFilter(indices);
	}
	/**
	 * This optional method serves to set filter on set of variables.
	 * Call after DataUtil created.
	 * @param names collection of variable names to be selected.
	 * @throws StatsException if invalid names
	 */
	public void setVariableFilter(String[] names) throws StatsException
	{
		acursor.setVariableFilter(names);
	}

	
	/**
	 * Create a new variable and add it to the variable list of the active dataset,<br>
	 * and commit the variable creation.<br>
	 * The new variable is appended to the active dataset. 
	 * @param var configuration of the new variable
	 * @throws StatsException if the variable name conflicts with the existing variable name
	 */
	private void addVariableWithoutCloseCursor(Variable var) throws StatsException
	{
		if(null==var)
		{
			return ;
		}
		String varName=var.getName();
		var.getVarType();
		// Names are checked against the local varList, which addVariableWithoutCloseCursor keeps
		// in step with each variable it adds.
		if(hasVar(getVariableNames(), varName))
		{//variable name conflicts with the existing variable name
			throw new StatsException(1017);
		}
		getCursorReady(Cursor.CURSOR_TYPE.WRITE);
		acursor.addVariable(var);
		acursor.commitVariable();
		// The local list is updated only after the backend commit succeeds.
		varList.add(var);
	}
	
	/**
	 * Initializes DataUtil.<br>	 
	 * Extract the variable informations, such as variable names, measurement levels,<br>
	 * and variable value labels, and so on, from the active dataset.<br>
	 * @param missingValue  flag to indicate whether to include any missing value defined for the variable
	 * @param measureLevel flag to indicate whether to include the measurement level associated with the variable
	 * @param formatInfo flag to indicate whether to include information about the format of the variable in file
	 * @param varLabel flag to indicate whether to include the variable label associated with the variable
	 * @param valueLabel flag to indicate whether to include the value labels for the variable
	 * @param varRole flag to indicate whether to include the role of the variable
	 * @throws StatsException if the backend is not ready, DataUtil exists, or cursor exists
	 */
	private void init(boolean missingValue,boolean measureLevel,boolean formatInfo,boolean varLabel,boolean valueLabel,boolean varRole) throws StatsException
	{
		//status check
		if(!XDAPI.isBackendReady())
		{
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		// Only one DataUtil may exist at a time, and none may be created while another cursor is
		// open.
		if(XDAPI.isDataUtilExist())
		{
			throw new StatsException(ErrorCode.DATAUTIL_EXISTS.getValue());
		}
		if(StatsUtil.hasCursor())
		{
			throw new StatsException(1016);
		}		
		acursor = new Cursor(true);
		int varNum=acursor.getVariableCount();		
		varList = new ArrayList<Variable>();
		for (int i = 0; i < varNum; i++) {
			String varName=acursor.getVariableName(i);
			int varType =acursor.getVariableType(i);
			Variable var =new Variable(varName,varType);
			if(missingValue)
			{
				if(varType==0)	{
					double[] dbl=acursor.getNumericMissingValues(i);						
					NumericMissingValueType type1 =acursor.getNumericMissingValuesType(i);																	
					var.setNumericVarMissingValues(dbl, type1);
				} else {
					String [] str=acursor.getStringMissingValues(i);			
					var.setStringVarMissingValues(str);
				}
			}
			if(measureLevel)
			{
				MeasurementLevel type=acursor.getVariableMeasurementLevel(i);
				var.setMeasureLevel(type);
			}
			if(formatInfo)
			{
				int formatWidth =acursor.getVariableFormatWidth(i);
				int formatDecimal =acursor.getVariableFormatDecimal(i);
				var.setFormatWidth(formatWidth);
				// Decimal places are stored only for numeric variables.
				if(varType==0)//only numeric format
				{
					var.setFormatDecimal(formatDecimal);
				}				
			}
			if(varLabel)
			{
				String varLabelInformation=acursor.getVariableLabel(i);
				var.setVarLabel(varLabelInformation);
			}
			if(valueLabel)
			{
				if(varType==0)
				{
					Map<Double, String> nvl=acursor.getNumericValueLabels(i);
					var.setNumValueLabels(nvl);
				}else
				{
					Map<String, String> strValueLabel=acursor.getStringValueLabels(i);
					var.setStrValueLabels(strValueLabel);
				}				
			}
			if(varRole)
			{
				VariableRole vr=acursor.getVariableRole(i);
				var.setVarRole(vr);				
			}
			varList.add(var);
		}
	}
	
	/**
	 * Check whether the string array has the specified string.
	 * @param strs string array to search
	 * @param target target string to search for in the {@code strs}
	 * @return true if found the target string in the array, otherwise return false
	 */
	private boolean hasVar(String[] strs,String target)
	{
		boolean found=false;
		if(strs==null||strs.length==0)
		{
			return false;
		}else
		{
			for(String str:strs)
			{
				if(str.equals(target))
				{
					found=true;
					break;
				}
			}
		}
		return found;
	}
	/**
	 * Any open cursor is closed and reopened with the requested type and current date setting, so
	 * each operation starts from the first case.
	 */
	private void getCursorReady(Cursor.CURSOR_TYPE cursorType) throws StatsException
	{
		if(StatsUtil.hasCursor())
		{
			acursor.close();
		}
		acursor.setDateInclude(isConvertDateTypes());
		acursor.open(cursorType.getValue());
	}

}
