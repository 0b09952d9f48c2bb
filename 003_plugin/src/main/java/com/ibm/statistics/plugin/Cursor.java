package com.ibm.statistics.plugin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 * Cursor on the case data of the active dataset.
 * Once data is modified, call method "commitVariable"(Optional) and commitCase to commit it.
 */
public class Cursor{
	/**
	 * Mirrors the last value passed to setUserMissingInclude on the procedure path.
	 */
	private  boolean isUserMissngInclude = false;
	private PerformanceCursor mPCursor = null;	
	private CURSOR_TYPE cursorType = null;
	private boolean isVariableCommited = false;
	private boolean isVariableAdded = false;
	private int curCaseIndex = 0;
	private boolean isDateInclude = false;
	private boolean isAllocNewBufferCalled = false;
	private FasterCursor fasterCursor = null;
	/**
	 * Indices of variables whose cells are turned into dates on fetch; empty means no conversion.
	 */
	private ArrayList<Integer> cvtDates = new ArrayList<Integer>();
	/**
	 * Indices of variables to fetch; empty means all.
	 */
	private ArrayList<Integer> varFilter = new ArrayList<Integer>();

	//define constant values which act as accessType
	enum CURSOR_TYPE{
		READ("r"),WRITE("w"),APPEND("a");
		private String cursorType;
		private CURSOR_TYPE(String type) {
			cursorType = type;
		}
	
		String getValue(){
			return cursorType;
		}
	}
	
	/**
	 * cursor for read case data 
	 * @throws StatsException
	 */
	public Cursor()throws StatsException {
		if(!XDAPI.isBackendReady()){
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());		
		}
		if(XDAPI.isDataUtilExist()){
			throw new StatsException(ErrorCode.CANNOT_CREATE_CURSOR_WITH_DATAUTIL_EXIST.getValue());
		}
		
	// When a procedure is running, the case cursor is created directly; otherwise all work is
	// delegated to a PerformanceCursor, and every public method tests mPCursor first.
	if(XDAPI.isProcedureStart()){
		this.cursorType = CURSOR_TYPE.READ;
		XDAPI.MakeCaseCursor(CURSOR_TYPE.READ.getValue());		
		// -1 means no case has been fetched yet; each fetched case moves the index up by one.
		this.setCurCaseIndex(-1);
		this.fasterCursor = new FasterCursor(CURSOR_TYPE.READ.getValue());
	}
	else{
		this.mPCursor = PerformanceCursor.getReadPerformanceCursor();
	}
	}
	
	/**
	 * The boolean argument is never read; it only selects a constructor that always builds the
	 * procedure-backed cursor, skipping the isProcedureStart test.
	 */
	Cursor(boolean para)throws StatsException{
		if(!XDAPI.isBackendReady()){
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());		
		}
		if(XDAPI.isDataUtilExist()){
			throw new StatsException(ErrorCode.CANNOT_CREATE_CURSOR_WITH_DATAUTIL_EXIST.getValue());
		}
		
		this.cursorType = CURSOR_TYPE.READ;
		XDAPI.MakeCaseCursor(CURSOR_TYPE.READ.getValue());		
		this.setCurCaseIndex(-1);	
		this.fasterCursor = new FasterCursor(CURSOR_TYPE.READ.getValue());
	}
	
	
	/**
	 * cursor for case data with specific access mode, cannot open cursor while dataUtil exists
	 * @param accessType, specify the access mode
	 * @throws StatsException
	 */
	public Cursor(String accessType)throws StatsException{
		if(!XDAPI.isBackendReady()){
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());		
		}
		if(XDAPI.isDataUtilExist()){
			throw new StatsException(ErrorCode.CANNOT_CREATE_CURSOR_WITH_DATAUTIL_EXIST.getValue());
		}
		

	if(XDAPI.isProcedureStart()){
		// The access type is matched case-insensitively, but the original string is passed to
		// MakeCaseCursor and FasterCursor unchanged.
		if(accessType.toLowerCase().equals(CURSOR_TYPE.READ.getValue())){
			this.cursorType = CURSOR_TYPE.READ;
		}else if(accessType.toLowerCase().equals(CURSOR_TYPE.WRITE.getValue())) {
			this.cursorType = CURSOR_TYPE.WRITE;
		}
		else if(accessType.toLowerCase().equals(CURSOR_TYPE.APPEND.getValue())){
			this.cursorType = CURSOR_TYPE.APPEND;
		}else{
			throw new StatsException(ErrorCode.INVALID_CURSOR_TYPE.getValue());
		}
		
		XDAPI.MakeCaseCursor(accessType);	
		this.setCurCaseIndex(-1);
		this.fasterCursor = new FasterCursor(accessType);
	}
	else{
		if(accessType.toLowerCase().equals(CURSOR_TYPE.READ.getValue())){
			this.mPCursor = PerformanceCursor.getReadPerformanceCursor();
		}
		else if(accessType.toLowerCase().equals(CURSOR_TYPE.WRITE.getValue())) {
			this.mPCursor = PerformanceCursor.getWritePerformanceCursor();
		}
		else if(accessType.toLowerCase().equals(CURSOR_TYPE.APPEND.getValue())){
			this.mPCursor = PerformanceCursor.getAppendPerformanceCursor();
		}else{
			throw new StatsException(ErrorCode.INVALID_CURSOR_TYPE.getValue());
		}
	
	}
	}
	
	Cursor(boolean para , String accessType)throws StatsException{
		if(!XDAPI.isBackendReady()){
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());		
		}
		if(XDAPI.isDataUtilExist()){
			throw new StatsException(ErrorCode.CANNOT_CREATE_CURSOR_WITH_DATAUTIL_EXIST.getValue());
		}
		
		if (accessType.toLowerCase().equals(CURSOR_TYPE.READ.getValue())) {
			this.cursorType = CURSOR_TYPE.READ;
		} else if (accessType.toLowerCase().equals(CURSOR_TYPE.WRITE
				.getValue())) {
			this.cursorType = CURSOR_TYPE.WRITE;
		} else if (accessType.toLowerCase().equals(CURSOR_TYPE.APPEND
				.getValue())) {
			this.cursorType = CURSOR_TYPE.APPEND;
		} else {
			throw new StatsException(ErrorCode.INVALID_CURSOR_TYPE.getValue());
		}

		XDAPI.MakeCaseCursor(accessType);
		this.setCurCaseIndex(-1);
		this.fasterCursor = new FasterCursor(accessType);
	}

	
	
	/**
	 * cursor that converts the given date variables, cannot open cursor while dataUtil exists, not for APPEND
	 * @param accessType, specify the access mode
	 * @param cvtDates, indices of the variables to convert; only those with a date format are converted
	 * @throws StatsException
	 */
	public Cursor(String accessType, int[] cvtDates)throws StatsException{
		if(!XDAPI.isBackendReady()){
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());		
		}
		if(XDAPI.isDataUtilExist()){
			throw new StatsException(ErrorCode.CANNOT_CREATE_CURSOR_WITH_DATAUTIL_EXIST.getValue());
		}

		
		if (accessType.toLowerCase().equals(CURSOR_TYPE.READ.getValue())) {
			this.cursorType = CURSOR_TYPE.READ;
		}else if (accessType.toLowerCase().equals(CURSOR_TYPE.WRITE.getValue())) {
			this.cursorType = CURSOR_TYPE.WRITE;
		}else if (accessType.toLowerCase().equals(CURSOR_TYPE.APPEND.getValue())) {
			throw new StatsException(ErrorCode.INVALID_CVTDATES_ACCESSTYPE.getValue());
		}else {
			   throw new StatsException(ErrorCode.INVALID_CURSOR_TYPE.getValue());
		}

		ArrayList<Integer> varArray = new ArrayList<Integer>();
		int varNum = StatsUtil.getVariableCount();
		for(int i = 0 ; i < varNum ;i++){
			varArray.add(i);
		}
		
		ArrayList<Integer> tmp = new ArrayList<Integer>();
		for (int j = 0; j < cvtDates.length; j++) {
			tmp.add(cvtDates[j]);
		}
		
		// Every requested index must lie in [0, variableCount); one bad index rejects the whole
		// array. Duplicate indices are kept, so such a variable is converted more than once.
		if(varArray.containsAll(tmp)){
			this.cvtDates.clear();
			// Indices whose format is not a date are dropped without an error.
			for(int j : cvtDates){
				VariableFormat vf = StatsUtil.getVariableFormat(j);
				if(XDAPI.isDateVariable(vf.toString())){
					this.cvtDates.add(j);
				}
			}
		}
		else{
			throw new StatsException(ErrorCode.INVALID_CVTDATES.getValue());
		}	

		XDAPI.MakeCaseCursor(accessType);	
		this.setCurCaseIndex(-1);
		this.fasterCursor = new FasterCursor(accessType);
	}
	
	/**
	 * cursor with includeDates support, cannot open cursor while dataUtil exists, not for APPEND
	 * @param accessType, specify the access mode
	 * @param includeDates, if true, date variables in the fetched cases are converted to dates
	 * @throws StatsException
	 */
	public Cursor(String accessType, boolean includeDates)throws StatsException{
		if(!XDAPI.isBackendReady()){
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());		
		}
		if(XDAPI.isDataUtilExist()){
			throw new StatsException(ErrorCode.CANNOT_CREATE_CURSOR_WITH_DATAUTIL_EXIST.getValue());
		}
		
	// In this branch, date variables are collected before the case cursor is made, so the list
	// reflects the variables present at open time.
	if(XDAPI.isProcedureStart()){
		if(accessType.toLowerCase().equals(CURSOR_TYPE.READ.getValue())){
			this.cursorType = CURSOR_TYPE.READ;
			
		}else if(accessType.toLowerCase().equals(CURSOR_TYPE.WRITE.getValue())){
			this.cursorType = CURSOR_TYPE.WRITE;
			
		}else if(accessType.toLowerCase().equals(CURSOR_TYPE.APPEND.getValue())){
			throw new StatsException(ErrorCode.INVALID_CVTDATES_ACCESSTYPE.getValue());
		}
		else{
			throw new StatsException(ErrorCode.INVALID_CURSOR_TYPE.getValue());
		}

		if(includeDates){
			this.collectDateVariable();
		}
		this.setDateInclude(includeDates);		
		XDAPI.MakeCaseCursor(accessType);	
		this.setCurCaseIndex(-1);
		this.fasterCursor = new FasterCursor(accessType);
	}
	else{
		if(accessType.toLowerCase().equals(CURSOR_TYPE.READ.getValue())){
			this.mPCursor = PerformanceCursor.getReadPerformanceCursor();
		}
		else if(accessType.toLowerCase().equals(CURSOR_TYPE.WRITE.getValue())){
			this.mPCursor = PerformanceCursor.getWritePerformanceCursor();
		}
		else if(accessType.toLowerCase().equals(CURSOR_TYPE.APPEND.getValue())){
			throw new StatsException(ErrorCode.INVALID_CVTDATES_ACCESSTYPE.getValue());
		}
		else{
			throw new StatsException(ErrorCode.INVALID_CURSOR_TYPE.getValue());
		}
		if(includeDates){
			// Date handling for the non-procedure path lives wholly in the PerformanceCursor; the
			// includeDates flag is not stored on this object in that branch.
			this.mPCursor.collectDateVariables();
		}
	}
	}
	
	
	Cursor(boolean para, String accessType, boolean includeDates)throws StatsException{
		if(!XDAPI.isBackendReady()){
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());		
		}
		if(XDAPI.isDataUtilExist()){
			throw new StatsException(ErrorCode.CANNOT_CREATE_CURSOR_WITH_DATAUTIL_EXIST.getValue());
		}

		
		if (accessType.toLowerCase().equals(CURSOR_TYPE.READ.getValue())) {
			this.cursorType = CURSOR_TYPE.READ;
			
		} else if (accessType.toLowerCase().equals(CURSOR_TYPE.WRITE
				.getValue())) {
			this.cursorType = CURSOR_TYPE.WRITE;			
		} else if (accessType.toLowerCase().equals(CURSOR_TYPE.APPEND
				.getValue())) {
			throw new StatsException(
					ErrorCode.INVALID_CVTDATES_ACCESSTYPE.getValue());
		} else {
			throw new StatsException(ErrorCode.INVALID_CURSOR_TYPE.getValue());
		}

		if (includeDates) {
			this.collectDateVariable();
		}
		this.setDateInclude(includeDates);
		XDAPI.MakeCaseCursor(accessType);
		this.setCurCaseIndex(-1);
		this.fasterCursor = new FasterCursor(accessType);
	}
	
	
	/**
	 * get the number of case for procedure's dataset or dataset after procedure Data set.
	 * @return number of case
	 * @throws StatsException
	 */		
	public int getCaseCount() throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getCaseCount();
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		return XDAPI.getCaseCountInProcDS();
		}
	}

	/**
	 * close the cursor 
	 * @throws StatsException
	 */		
	public void close() throws StatsException {
		if( mPCursor != null ){ 
			mPCursor.close();
		}else{
		// Pending case records of a WRITE cursor are committed on close; no other mode flushes
		// anything here.
		if(this.cursorType == CURSOR_TYPE.WRITE && this.fasterCursor != null){
			this.fasterCursor.commitCaseRecord();
			this.fasterCursor = null;
		}
		// The check makes a second close call harmless for the case cursor.
		if(StatsUtil.hasCursor()){
			XDAPI.removeCaseCursor();
		}
		this.setCurCaseIndex(-1);
	}
	}

	/**
	 * open the cursor with specific access mode
	 * @param accessType, specify the access mode
	 * @throws StatsException
	 */
	public void open(String accessType) throws StatsException {
		if( mPCursor != null ){ 
			mPCursor.open(accessType,mPCursor);
		}else{
			if (!XDAPI.isBackendReady()) {
				throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
			}		
			// Only one case cursor may be open at a time; close must come before open.
			if (StatsUtil.hasCursor()) {
				throw new StatsException(ErrorCode.CURSOR_ALREADY_OPEN.getValue());
			}

			// Here the match is exact and case-sensitive, unlike the constructors; "R" is
			// rejected.
			if (accessType.equals(CURSOR_TYPE.READ.getValue())) {
				this.cursorType = CURSOR_TYPE.READ;
			} else if (accessType.equals(CURSOR_TYPE.WRITE.getValue())) {
				this.cursorType = CURSOR_TYPE.WRITE;
			} else if (accessType.equals(CURSOR_TYPE.APPEND.getValue())) {
				this.cursorType = CURSOR_TYPE.APPEND;
			} else {
				throw new StatsException(ErrorCode.INVALID_CURSOR_TYPE.getValue());
			}

			// Reopening refreshes the date-variable list because variables may have changed since
			// the last open.
			if (isDateInclude()) {
				this.collectDateVariable();
			}
			XDAPI.MakeCaseCursor(accessType);
			this.fasterCursor = new FasterCursor(accessType);
			this.setCurCaseIndex(-1);
		}
	}

	/**
	 * get the number of variables for procedure's dataset or dataset after procedure Data set.
	 * @return number of variables
	 * @throws StatsException
	 */	
	public int getVariableCount() throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getVariableCount();
		}else{		
			if (!StatsUtil.hasCursor()) {
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		return this.fasterCursor.getVariableCount();
			}
	}

	/**
	 * get the variable format for a given variable index.
	 * @param varIndex
	 * @return VariableFormat
	 * @throws StatsException
	 */
	public VariableFormat getVariableFormat(int varIndex) throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getVariableFormat(varIndex);
		}else{		
			VariableFormat vf = null;
			String formatString = getVariableFormatAsString(varIndex);
			String formatName = XDAPI.getVarFormatFromStr(formatString);
			// A format name that matches no VariableFormat constant gives null instead of an
			// exception.
			VariableFormat[] vfArray = VariableFormat.values();
			int j = vfArray.length;
			for (int i = 0; i < j; i++) {
				if (vfArray[i].toString().equals(formatName)) {
					vf = vfArray[i];
					break;
				}
			}
			return vf;
		}
	}

	/**
	 * get the variable format for a given variable name
	 * @param varName
	 * @return VariableFormat
	 * @throws StatsException
	 */
	public VariableFormat getVariableFormat(String varName) throws StatsException {
	if( mPCursor != null ){ 
		return mPCursor.getVariableFormat(varName);
	}else{
		int index = getIndexByVarName(varName);
		if (index == -1) {
			throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
		}		
		return this.getVariableFormat(index);
	}
	}

	/**
	 * get the width of the variable format
	 * @param varIndex
	 * @return the variable format width
	 * @throws StatsException
	 */
	public int getVariableFormatWidth(int varIndex) throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getVariableFormatWidth(varIndex);
		}else{		
			return XDAPI.getVarFormatWidthFromStr(getVariableFormatAsString(varIndex));
		}
	}

	/**
	 * get the width of the variable format
	 * @param varName
	 * @return the variable format width
	 * @throws StatsException
	 */
	public int getVariableFormatWidth(String varName) throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getVariableFormatWidth(varName);
		}else{		
			int index = getIndexByVarName(varName);
			if (index == -1) {
				throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
			}		
			return this.getVariableFormatWidth(index);
		}
	}

	/**
	 * get the decimal of the variable format
	 * @param varIndex
	 * @return the variable format decimal
	 * @throws StatsException
	 */	
	public int getVariableFormatDecimal(int varIndex) throws StatsException {	
		if( mPCursor != null ){ 
			return mPCursor.getVariableFormatDecimal(varIndex);
		}else{		
			return XDAPI.getVarFormatDecimalFromStr(getVariableFormatAsString(varIndex));
		}		
	}

	/**
	 * get the decimal of the variable format
	 * @param varName
	 * @return the variable format decimal
	 * @throws StatsException
	 */	
	public int getVariableFormatDecimal(String varName) throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getVariableFormatDecimal(varName);
		}else{	
			int index = getIndexByVarName(varName);
			if (index == -1) {
				throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
			}		
			return this.getVariableFormatDecimal(index);
		}
	}
	
	/**
	* get the variable label for a given variable index.
	* @param varIndex
	* @return the variable label
	* @throws StatsException
	* 
	*/

	public String getVariableLabel(int varIndex) throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getVariableLabel(varIndex);
		}else{
			if (!StatsUtil.hasCursor()) {
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}		
		return XDAPI.getVariableLabelInProcDS(varIndex);
		
		}
	}
	/**
	 * get the variable label for a given variable name.
	 * @param varName
	 * @return the variable label
	 * @throws StatsException
	 */
	public String getVariableLabel(String varName) throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getVariableLabel(varName);
		}else{	
			int index = getIndexByVarName(varName);
			if (index == -1) {
				throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
			}		
			return this.getVariableLabel(index);
		}
	}
	
	/**
	 * get the measurement level for a given variable index.
	 * @param varIndex the index of variable in the dataset
	 * @return measurement level as <i>MeasurementLevel</i>
	 * @throws StatsException
	 */
	public MeasurementLevel getVariableMeasurementLevel(int varIndex)throws StatsException{
		if( mPCursor != null ){ 
			return mPCursor.getVariableMeasurementLevel(varIndex);
		}else{
			if (!StatsUtil.hasCursor()) {
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}	
		return XDAPI.getVariableMeasurementLevelInProcDS(varIndex);
		}
	}
	
	/**
	 * get the measurement level for a given variable name.
	 * @param varName the name of variable in the dataset
	 * @return the measurement level as <i>MeasurementLevel</i>
	 * @throws StatsException
	 */

	public MeasurementLevel getVariableMeasurementLevel(String varName)throws StatsException{
		if( mPCursor != null ){ 
			return mPCursor.getVariableMeasurementLevel(varName);
		}else{
			int index = getIndexByVarName(varName);
			if (index == -1) {
				throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
			}		
		return this.getVariableMeasurementLevel(index);
		}
	}

	/**
	* get the variable name for a given variable index. 
	* @param varIndex
	* @return the variable name
	* @throws StatsException 
	* 
	*/

	public String getVariableName(int varIndex) throws StatsException{
		if( mPCursor != null ){ 
			return mPCursor.getVariableName(varIndex);
		}else{
			if (!StatsUtil.hasCursor()) {
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		
		// The index is checked against the FasterCursor's count rather than the backend's.
		if ((varIndex < 0)
				|| (varIndex >= this.fasterCursor.getVariableCount())) {
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
		return this.fasterCursor.getVariableName(varIndex);
		}
	}
	
	/**
	 * get the variable type for a given variable index.
	 * @param varIndex
	 * @return the variable type, 0 means numeric, otherwise string
	 * @throws StatsException
	 */
	public int getVariableType(int varIndex)throws StatsException{
		if( mPCursor != null ){ 
			return mPCursor.getVariableType(varIndex);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}	
		return XDAPI.getVariableTypeInProcDS(varIndex);
	}
	}

	/**
	 * get the variable type for a given variable name.
	 * @param varName
	 * @return the variable type, 0 means numeric, otherwise string
	 * @throws StatsException
	 */
	public int getVariableType(String varName)throws StatsException{
		if( mPCursor != null ){ 
			return mPCursor.getVariableType(varName);
		}else{
			int index = getIndexByVarName(varName);
			if (index == -1) {
				throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
			}	
			// This uses the FasterCursor directly, while the int overload asks the backend.
			return this.fasterCursor.getVariableType(index); 
		}
	}
	
	/**
	 * get the string user missing values for a given variable index.
	 * @param varIndex
	 * @return String array of user missing values
	 * @throws StatsException
	 */
	public String[] getStringMissingValues(int varIndex)throws StatsException{
		if( mPCursor != null ){ 
			return mPCursor.getStringMissingValues(varIndex);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		return XDAPI.getStringMissingValuesInProcDS(varIndex);
		}
	}

	/**
	 * get the string user missing values for a given variable name.
	 * @param varName
	 * @return String array of user missing values
	 * @throws StatsException
	 */
	public String[] getStringMissingValues(String varName)throws StatsException{
		if( mPCursor != null ){ 
			return mPCursor.getStringMissingValues(varName);
		}else{
			int index = getIndexByVarName(varName);
			if (index == -1) {
				throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
			}	
			return this.getStringMissingValues(index);
		}
	}

	/**
	 * get the numeric user missing values for a given variable index.
	 * @param varIndex
	 * @return double array of user missing values
	 * @throws StatsException
	 */	
	public double[] getNumericMissingValues(int varIndex)throws StatsException{
		if( mPCursor != null ){ 
			return mPCursor.getNumericMissingValues(varIndex);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		return XDAPI.getNumericMissingValuesInProcDS(varIndex);
		}
	}
	
	/**
	 * get the numeric user missing values for a given variable name.
	 * @param varName
	 * @return double array of user missing values
	 * @throws StatsException
	 */
	public double[] getNumericMissingValues(String varName)throws StatsException{
		if( mPCursor != null ){ 
			return mPCursor.getNumericMissingValues(varName);
		}else{
			int index = getIndexByVarName(varName);
			if (index == -1) {
				throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
			}	
			return this.getNumericMissingValues(index);
		}
	}
	
	/**
	 * get the numeric missing values type for a given variable index.
	 * @param varIndex
	 * @return the numeric missing value type
	 */	
	public NumericMissingValueType getNumericMissingValuesType(int varIndex)throws StatsException{
		if( mPCursor != null ){ 
			return mPCursor.getNumericMissingValuesType(varIndex);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		return XDAPI.getNumericMissingValuesTypeInProcDS(varIndex);
			}
	}
	
	/**
	 * get the numeric missing values type for a given variable name.
	 * @param varName
	 * @return the numeric missing value type
	 */	
	public NumericMissingValueType getNumericMissingValuesType(String varName)throws StatsException{
		if( mPCursor != null ){ 
			return mPCursor.getNumericMissingValuesType(varName);
		}else{
			int index = getIndexByVarName(varName);
			if (index == -1) {
				throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
			}	
			return this.getNumericMissingValuesType(index);
		}
	}
	
	/**
	 * get the values of the variable attribute for a given variable index and attribute name
	 * @param varIndex
	 * @param attrName
	 * @return String array
	 * @throws StatsException
	 */
	public String[] getVariableAttributes(int varIndex, String attrName) throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getVariableAttributes(varIndex, attrName);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		return XDAPI.getVariableAttributesInProcDS(varIndex, attrName);
	}
	}

	/**
	 * return the values of the variable attribute for a given variable name and attribute name
	 * @param varName
	 * @param attrName
	 * @return String array
	 * @throws StatsException
	 */
	public String[] getVariableAttributes(String varName, String attrName) throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getVariableAttributes(varName, attrName);
		}else{
			int index = getIndexByVarName(varName);
			if (index == -1) {
				throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
			}	
			return this.getVariableAttributes(index, attrName);
		}
	}

	/**
	 * get the attributes name of a variable for the given index
	 * @param varIndex
	 * @return attribute name
	 * @throws StatsException
	 */
	public String[] getVariableAttributeNames(int varIndex) throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getVariableAttributeNames(varIndex);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		return XDAPI.getVariableAttributeNamesInProcDS(varIndex);
	}
	}

	/**
	 * get the attribute name of a variable for the given name
	 * @param varName
	 * @return attribute name
	 * @throws StatsException
	 */
	public String[] getVariableAttributeNames(String varName) throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getVariableAttributeNames(varName);
		}else{
			int index = getIndexByVarName(varName);
			if (index == -1) {
				throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
			}	
			return this.getVariableAttributeNames(index);
		}
	}

	/**
	 * get the variable role for a given variable index.
	 * @param varIndex
	 * @return VariableRole
	 * @throws StatsException
	 */
	public VariableRole getVariableRole(int varIndex)throws StatsException{
		if( mPCursor != null ){ 
			return mPCursor.getVariableRole(varIndex);
		}else{		
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		return XDAPI.getVariableRoleInProcDS(varIndex);
		}
	}

	/**
	 * get the variable role for a given variable name.
	 * @param varName
	 * @return VariableRole
	 * @throws StatsException
	 */
	public VariableRole getVariableRole(String varName)throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getVariableRole(varName);
		}else{
			int index = getIndexByVarName(varName);
			if (index == -1) {
				throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
			}	
			return this.getVariableRole(index);
		}		
	}

	/**
	 * get the data file attribute names for the procedure's dataset or dataset after procedure Data set.
	 * @return the data file attribute names
	 * @throws StatsException
	 */
	public String[] getDataFileAttributesNames() throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getDataFileAttributesNames();
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		return XDAPI.getDataFileAttributesNamesInProcDS();
	}
	}

	/**
	 * get the data file attributes
	 * @param attrName
	 * @return the data file attribute
	 * @throws StatsException
	 */
	public String[] getDataFileAttributes(String attrName) throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getDataFileAttributes(attrName);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		return XDAPI.getDataFileAttributesInProcDS(attrName);
	}
	}

	/**
	 * get the names of the multiple response set for the procedure's dataset or dataset after procedure Data set.
	 * @return the names of the multiple response set
	 * @throws StatsException
	 */
	public String[] getMultiResponseSetNames() throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getMultiResponseSetNames();
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		return XDAPI.getMultiResponseSetNamesInProcDS();
	}
	}

	/**
	 * get the multiple response set for the procedure's dataset or dataset after procedure Data set.
	 * @param setName
	 * @return the multiple response set
	 * @throws StatsException
	 */
	public MultiResponseSet getMultiResponseSet(String setName) throws StatsException{
		if( mPCursor != null ){ 
			return mPCursor.getMultiResponseSet(setName);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());	
		}
		return XDAPI.getMultiResponseSetInProcDS(setName);
	}
	}

	
	/**
	 * Set variable info for write mode
	 * @param varName the name of the variable that create
	 * @param varType the type of the variable that create, 0 means numeric, otherwise string
	 * @throws StatsException
	 */

	public void setVariableNameAndType(String varName, int varType) throws StatsException {		
		String[] names = new String[1];
		int[] types = new int[1];
		names[0] = varName;
		types[0] = varType;
		this.setVariableNameAndType(names, types);
	}

	/**
	 * set variable info for write mode
	 * @param varNames
	 * 			the names of the variables that create
	 * @param varTypes
	 * 			the type of the variable that create, 0 means numeric, otherwise string
	 * @throws StatsException
	 */

	public void setVariableNameAndType(String[] varNames, int[] varTypes) throws StatsException {
		if( mPCursor != null ){ 
			mPCursor.setVariableNameAndType(varNames, varTypes);
		}else{
			if (varNames == null || varTypes == null) {
				throw new StatsException(ErrorCode.INVALID_PARAMETERS.getValue());
			}

			if (varNames.length != varTypes.length) {
				throw new StatsException(ErrorCode.INVALID_PARAMETERS.getValue());			
			}

			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}

		checkAllowedCursorType(CURSOR_TYPE.WRITE);
		this.fasterCursor.setVariableNameAndType(varNames, varTypes);

		// Both flags are set so that reset commits these variables if commitVariable is not called
		// first.
		this.isVariableAdded = true;
		this.isAllocNewBufferCalled = true;
	}
	}

	public void commitVariable() throws StatsException {
		if( mPCursor != null ){ 
			mPCursor.commitVariable();
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		checkAllowedCursorType(CURSOR_TYPE.WRITE);
		this.fasterCursor.commitVariable();
		this.isVariableCommited = true;
		this.isVariableAdded = false;		
	}
	}
	
  /**
   * modified alignment of variables for the newly-added variables using write mode
   * @param varName 
   * @param ea
   * @throws StatsException
   */
	public void setVariableAlignment(String varName, Alignment ea) throws StatsException{
		if( mPCursor != null ){ 
			mPCursor.setVariableAlignment(varName, ea);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}		
		checkAllowedCursorType(CURSOR_TYPE.WRITE);
		this.fasterCursor.setVariableAlignment(varName, ea);
	}
	}
	
	/**
	 * modified labels of variables for the newly-added variables using write mode
	 * @param varName
	 * @param varPlabel
	 * @throws StatsException
	 */
	public void setVariableLabel(String varName, String varPlabel)
			throws StatsException {
		if( mPCursor != null ){ 
			mPCursor.setVariableLabel(varName, varPlabel);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		checkAllowedCursorType(CURSOR_TYPE.WRITE);
		this.fasterCursor.setVariableLabel(varName, varPlabel);
	}
	}
		
	/**
	 * get the string value labels for a given variable index
	 * @param varIndex
	 * @return string value labels
	 * @throws StatsException
	 */
	public Map<String, String> getStringValueLabels(int varIndex) throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getStringValueLabels(varIndex);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		return XDAPI.getStringValueLabels(varIndex);
	}
	}

	/**
	 * get the string value labels for a given variable name
	 * @param varName
	 * @return string value labels
	 * @throws StatsException 
	 */
	public Map<String, String> getStringValueLabels(String varName) throws StatsException{
		if( mPCursor != null ){ 
			return mPCursor.getStringValueLabels(varName);
		}else{
			int index = getIndexByVarName(varName);
			if (index == -1) {
				throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
			}	
			return this.getStringValueLabels(index);
		}
	}
	
	/**
	 * get the numeric value labels for a given variable index
	 * @param varIndex
	 * @return numeric value labels
	 * @throws StatsException
	 */
	public Map<Double, String> getNumericValueLabels(int varIndex) throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getNumericValueLabels(varIndex);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		return XDAPI.getNumericValueLabels(varIndex);
	}
	}

	/**
	 * get the numeric value labels for a given variable name
	 * @param varName
	 * @return numeric value labels
	 * @throws StatsException
	 */
	
	public Map<Double, String> getNumericValueLabels(String varName) throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.getNumericValueLabels(varName);
		}else{
			int index = getIndexByVarName(varName);
			if (index == -1) {
				throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
			}	
			return this.getNumericValueLabels(index);
		}
	}

	/**
	 * set value to string variable value labels for write mode
	 * @param varName
	 * @param value
	 * @param label
	 * @throws StatsException
	 */
	public void setStringVariableValueLabel(String varName, String value,
			String label) throws StatsException {
		if( mPCursor != null ){ 
			mPCursor.setStringVariableValueLabel(varName, value, label);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		checkAllowedCursorType(CURSOR_TYPE.WRITE);
		this.fasterCursor.setStringVariableValueLabel(varName, value, label);
	}
	}
	
		

	/**
	 * set value to numeric variable value labels for write mode
	 * @param varName
	 * @param value
	 * @param label
	 * @throws StatsException
	 */
	public void setNumericVariableValueLabel(String varName, double value, String label) throws StatsException {
		if (mPCursor != null) {
			mPCursor.setNumericVariableValueLabel(varName, value, label);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		checkAllowedCursorType(CURSOR_TYPE.WRITE);
		this.fasterCursor.setNumericVariableValueLabel(varName, value, label);
	}
	}

	/**
	 * modified variable user missing value after the data set is created, not for append mode
	 * @param varName
	 * @param missingValue
	 * @throws StatsException
	 */
	public void setVarStringMissingValues(String varName, String[] missingValue)
			throws StatsException {
		if( mPCursor != null ){ 
			mPCursor.setVarStringMissingValues(varName, missingValue);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		// Between 1 and 3 string missing values are accepted.
		if((missingValue.length < 1) || (missingValue.length > 3)){
			throw new StatsException(ErrorCode.MISSINGVALUE_NUMBER_NOT_MATCH.getValue());
		}
		checkAllowedCursorType(CURSOR_TYPE.WRITE);
		this.fasterCursor.setVarStringMissingValues(varName, missingValue);
	}
	}

	/**
	 * modified variable user missing value after the data set is created, not for append mode
	 * @param varName
	 * @param missingValue
	 * @param mvt
	 * @throws StatsException
	 */
	public void setVarNumericMissingValues(String varName, double[] missingValue, NumericMissingValueType mvt)
			throws StatsException {
		if( mPCursor != null ){ 
			mPCursor.setVarNumericMissingValues(varName, missingValue, mvt);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		// The value count must fit the type: RANGE needs 2 values (low, high), RANGE_DISCRETE
		// needs 3, and DISCRETE needs 1 to 3.
		if((mvt == NumericMissingValueType.NONE)){
			throw new StatsException(ErrorCode.MISSINGVALUE_TYPE_CANNOT_BE_NONE.getValue());
		}
		if((mvt == NumericMissingValueType.RANGE) && (missingValue.length != 2)){
			throw new StatsException(ErrorCode.MISSINGVALUE_NUMBER_NOT_MATCH.getValue());
		}
		if((mvt == NumericMissingValueType.RANGE_DISCRETE) && (missingValue.length != 3)){
			throw new StatsException(ErrorCode.MISSINGVALUE_NUMBER_NOT_MATCH.getValue());
		}
		if((mvt == NumericMissingValueType.DISCRETE) && ((missingValue.length < 1) || (missingValue.length > 3))){
			throw new StatsException(ErrorCode.MISSINGVALUE_NUMBER_NOT_MATCH.getValue());
		}
		checkAllowedCursorType(CURSOR_TYPE.WRITE);
		this.fasterCursor.setVarNumericMissingValues(varName, missingValue, mvt);
		}
	}
	
	/**
	 * modified variable measurement after the data set is created, not for append mode
	 * @param varName
	 * @param ml
	 * @throws StatsException
	 */
	public void setVariableMeasurementLevel(String varName, MeasurementLevel ml) 
			throws StatsException {
		if( mPCursor != null ){ 
			mPCursor.setVariableMeasurementLevel(varName, ml);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		checkAllowedCursorType(CURSOR_TYPE.WRITE);
		this.fasterCursor.setVariableMeasurementLevel(varName, ml);
	}
	}
	
	/**
	 * modified variable role after the data set is created, not for append mode
	 * @param varName
	 * @param role
	 * @throws StatsException
	 */
	public void setVariableRole(String varName, VariableRole role) throws StatsException {
		if( mPCursor != null ){ 
			mPCursor.setVariableRole(varName, role);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}		
		checkAllowedCursorType(CURSOR_TYPE.WRITE);
		this.fasterCursor.setVariableRole(varName, role);
	}
	}

	/**
	 * modified variable format after the data set is created, not for append mode
	 * @param varName
	 * @param vf
	 * @param varWidth
	 * @param varDecimal
	 * @throws StatsException
	 */
	public void setVariableFormat(String varName, VariableFormat vf, int varWidth,
			int varDecimal) throws StatsException {
		if( mPCursor != null ){ 
			mPCursor.setVariableFormat(varName, vf, varWidth, varDecimal);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}		
		checkAllowedCursorType(CURSOR_TYPE.WRITE);
		this.fasterCursor.setVariableFormat(varName, vf, varWidth, varDecimal);
	}
	}
	
	/**
	 * modified variable's attribute after the data set is created, not for append mode
	 * @param varName
	 * @param attrName
	 * @param attrValue
	 * @param vSubType
	 * @throws StatsException
	 */
	public void setVariableAttributes(String varName, String attrName, String attrValue, int vSubType)
			throws StatsException {
		if( mPCursor != null ){ 
			mPCursor.setVariableAttributes(varName, attrName, attrValue, vSubType);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}		
		checkAllowedCursorType(CURSOR_TYPE.WRITE);
		this.fasterCursor.setVariableAttributes(varName, attrName, attrValue, vSubType);
	}
	}
	
	/**
	 * fetch specified number of cases from procedure's dataset or dataset after procedure Data set.
	 * Returns null when there is no more data. 
	 * cursor access type: WRITE / READ
	 * @param count
	 * @return an array of specified number of cases
	 * @throws StatsException
	 */
	public Case[] fetchCases(int count) throws StatsException {
		if( mPCursor != null ){ 
			return mPCursor.fetchCases(count);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		// An empty dataset returns null at once instead of an empty array, as documented.
		int caseCount = getCaseCount();
		if(caseCount == 0)
			return null;
		
		ArrayList<Case> arrayCase = new ArrayList<Case>();
		Case[] casArray = null;
		for(int i = 0 ; i < count ; i ++){
			Case cas = fetchOneCase();
			// A null case ends the loop once every case has been read (the index starts at -1, or
			// at 0 after reset). Only for the first case is one more fetch tried before giving up.
			if(cas == null){
				if(curCaseIndex + 1 >= caseCount)
					break;
				else if(i==0)
					cas = fetchOneCase();
				else
					break;
			}
			arrayCase.add(cas);			
		}
			
		// The result is never an empty array; callers test for null to detect the end of the data.
		if(arrayCase.size() == 0 )
			return null;
		
		casArray = new Case[arrayCase.size()];
		casArray = arrayCase.toArray(casArray);
			
		return casArray;
		}
	}

	/**
	 * fetch all cases from procedure's dataset or dataset after procedure Data set.
	 * @return all cases
	 * @throws StatsException
	 */	
	public Case[] fetchCases() throws StatsException{
		if( mPCursor != null ){ 
			return mPCursor.fetchCases();
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		// The whole case count is requested; fetchCases(int) stops early at the end, so a cursor
		// that is already partly through returns only the remaining cases.
		int caseCount = getCaseCount();
		return fetchCases(caseCount);
		}
	}	

	/**
	 * reset position at starting record again
	 * @throws StatsException
	 */	
	public void reset() throws StatsException{
		if( mPCursor != null ){ 
			mPCursor.reset();
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		// The three modes reset differently. READ rewinds, WRITE first flushes pending variables
		// and case records so nothing is lost, and APPEND closes and reopens the case cursor.
		if(this.cursorType == CURSOR_TYPE.READ){
			XDAPI.reset();
		}
		
		if(this.cursorType == CURSOR_TYPE.WRITE){
			// Variables added but not yet committed are committed here, because rewinding a WRITE
			// cursor would otherwise leave them out.
			if(isVariableAdded && (!isVariableCommited))
				this.commitVariable();
			this.fasterCursor.commitCaseRecord();
			XDAPI.reset();
		}
		
		if(this.cursorType == CURSOR_TYPE.APPEND){
			// close() also sets the index to -1, which the line below then overwrites.
			this.close();
			XDAPI.MakeCaseCursor(CURSOR_TYPE.APPEND.getValue());		
		}
		
		// Reset sets the index to 0, while open and the constructors set it to -1; code that
		// compares curCaseIndex must allow for both starting values.
		this.setCurCaseIndex(0);
		this.fasterCursor.reset();
	}
	}
	
	
	/**
	 * set numeric value for the specific variable
	 * cursor access type: WRITE / APPEND
	 * @param varName, the variable name
	 * @param value, the numeric value for the variable
	 * @throws StatsException
	 */
	public void setValueNumeric(String varName, double value) throws StatsException{
		
		
		if( mPCursor != null ){ 
			mPCursor.setValueNumeric(varName, value);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		
		checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.APPEND);
		
		if(this.getVariableType(varName) != 0)
			throw new StatsException(ErrorCode.ONLY_NUMERIC_VARIABLES_ALLOWED.getValue());
		
		// APPEND writes straight to the backend, while WRITE buffers the value in the FasterCursor
		// until a commit.
		if(this.cursorType == CURSOR_TYPE.APPEND)
			XDAPI.setValueNumeric(varName, value);
		
		if(this.cursorType == CURSOR_TYPE.WRITE)
			this.fasterCursor.setValueNumeric(varName, value);
		}
	}
	
	/**
	 * set numeric value for the specific variable
	 * cursor access type: WRITE / APPEND
	 * @param varName
	 * @param cal, the Calendar representing time, will be converted to backend format
	 * @throws StatsException
	 */

	public void setValueNumeric(String varName, Calendar cal) throws StatsException{		
		
		if( mPCursor != null ){ 
			mPCursor.setValueNumeric(varName, cal);
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		
		checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.APPEND);
		
		// The format is looked up before the type, so a non-date format fails with
		// INVALID_VARIABLE_TYPE even for string variables.
		VariableFormat vf = this.getVariableFormat(varName);
		
		switch(vf){
		case DATE: case TIME: case DATETIME: case ADATE: case JDATE :
		case DTIME: case WKDAY: case MONTH: case MOYR: case QYR :
		case WKYR: case EDATE: case SDATE:
			// Both WRITE and APPEND write through XDAPI here, not through the FasterCursor as in
			// the double overload.
			double calValue = XDAPI.cvtSpssDatetime(cal);
			if(this.getVariableType(varName) != 0)
				throw new StatsException(ErrorCode.ONLY_NUMERIC_VARIABLES_ALLOWED.getValue());
			XDAPI.setValueNumeric(varName, calValue);
			break;
		default:
			throw new StatsException(ErrorCode.INVALID_VARIABLE_TYPE.getValue());
		}
		}
	}
	
	/**
	 * set string value for the specific variable
	 * cursor access type: WRITE / APPEND
	 * @param varName
	 * @param strValue
	 * @throws StatsException
	 */
	
	public void setValueString(String varName, String strValue) throws StatsException{				
		if( mPCursor != null ){ 
			mPCursor.setValueString(varName, strValue);
		}else{
		// A null value is ignored without any error, even before the cursor and mode checks.
		if(strValue == null)
					return;
			
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
			}
			
			checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.APPEND);
			
			if(this.getVariableType(varName) == 0)
				throw new StatsException(ErrorCode.ONLY_STRING_VARIABLES_ALLOWED.getValue());
			
			if(this.cursorType == CURSOR_TYPE.APPEND)
				XDAPI.setValueString(varName, strValue);
			
			if(this.cursorType == CURSOR_TYPE.WRITE)
				this.fasterCursor.setValueString(varName, strValue);
			
		}
	}
	

	/**
	 * commit changed case
	 * cursor access type: WRITE / APPEND
	 * @throws StatsException
	 */
	public void commitCase() throws StatsException{	
		if (mPCursor != null) {
			mPCursor.commitCase();
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		
		checkAllowedCursorType(CURSOR_TYPE.WRITE,CURSOR_TYPE.APPEND);
		
		// APPEND commits the new case to the backend; WRITE commits it through the FasterCursor.
		if(this.cursorType == CURSOR_TYPE.APPEND)
			XDAPI.commitNewCase();
		
		if(this.cursorType == CURSOR_TYPE.WRITE)
			this.fasterCursor.commitCase();
		}

	}
	

	/**
	 * commit changed data
	 * cursor access type: APPEND only
	 * @throws StatsException
	 */	
	public void endChanges()throws StatsException{
		if( mPCursor != null ){ 
			mPCursor.endChanges();
		}else{	
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		
		checkAllowedCursorType(CURSOR_TYPE.APPEND);
		XDAPI.endChanges();
		}		
	}
	
	/**
	 * check if the split status is end
	 * cursor access type: WRITE / READ
	 * @return true or false
	 * @throws StatsException
	 */
	public boolean isEndSplit() throws StatsException{
		if( mPCursor != null ){ 
			return mPCursor.isEndSplit();
		}else{
			if(!StatsUtil.hasCursor()){
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.READ);
		return this.fasterCursor.isEndSplit();
	}
	}
	
	/**
	 * set if the user missing values is included in the case data for procedure's dataset or dataset after procedure Data set.
	 * cursor access type: WRITE / READ
	 * @param isInclude, if true include user missing values, otherwise not include user missing values 
	 * @throws StatsException
	 */
	public void setUserMissingInclude(boolean isInclude)throws StatsException{
		if( mPCursor != null ){ 
			mPCursor.setUserMissingInclude(isInclude);
		}else{		
		if(!StatsUtil.hasCursor()){
			throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		
		checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.READ);
		
		this.isUserMissngInclude = isInclude;
		this.fasterCursor.setUserMissingInclude(isInclude);
		}
	}

	/**
	 * set variable filter with String array
	 * @param varArray
	 * @throws StatsException
	 */

	public void setVariableFilter(String [] varArray)throws StatsException{
		if( mPCursor != null ){ 
			mPCursor.setVariableFilter(varArray);
		}else{		
		// The filter is cleared before the loop, so a bad name leaves it holding only the names
		// before the bad one. Duplicate names are not removed here, unlike the int overload.
		this.varFilter.clear();
		if(varArray == null)
			return ;
		
		int index;
		
		for(String str : varArray){
			index = this.getIndexByVarName(str);
			if(index == -1)
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue()); 
			
			this.varFilter.add(index);
		}		
		}
	}
	
	/**
	 * set variable filter with an int array as an index array
	 * cursor access type: WRITE / READ
	 * @param varArray
	 * @throws StatsException
	 */

	public void setVariableFilter(int [] varArray)throws StatsException{
		if( mPCursor != null ){ 
			mPCursor.setVariableFilter(varArray);
		}else{	
		if(!StatsUtil.hasCursor()){
			throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		
		checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.READ);
		
		this.varFilter.clear();
		// A null array clears the filter, which makes later fetches return all variables.
		if(varArray == null)
			return ;
		
		int varCount = this.fasterCursor.getVariableCount();
		for(int index : varArray){
			if((index  < 0) || (index >= varCount))
				throw new StatsException(ErrorCode.INVALID_INDEX.getValue()); 
			
			// Duplicate indices are removed, keeping the first position of each.
			if (this.varFilter.contains(index) == false) {
				this.varFilter.add(index);
			}
		}		
		}
	}

	
	
	 private Case fetchOneCase() throws StatsException {
		 		 
		if(!StatsUtil.hasCursor()){
			throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		
		checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.READ);
		
		Case cas = null;
		// An empty filter means every variable is fetched.
		if(varFilter.size() == 0)
			cas = this.fasterCursor.fetchOneCase();
		else
			cas = this.fasterCursor.fetchOneCase(varFilter);
		
		// The index advances only when a case is returned, so at the end it equals the number of
		// cases read.
		if(cas != null){
			this.setCurCaseIndex(this.getCurCaseIndex() + 1);
			cas = this.dateconverter(cas);
		}
		
		return cas;
	 }
	 
	 /**
	  * This advances the backend directly and bypasses the FasterCursor, so the two positions can
	  * differ.
	  */
	 void nextCase() throws StatsException{
		if(!StatsUtil.hasCursor()){
			throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		
		XDAPI.nextCase();
		this.setCurCaseIndex(this.getCurCaseIndex() + 1);
		
	 }
	 


	 void addVariable(Variable var) throws StatsException{
		 if(!StatsUtil.hasCursor()){
			 throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		 }
		 
		 checkAllowedCursorType(CURSOR_TYPE.WRITE);
		 this.fasterCursor.addVariable(var);
	 }
	 
	
	
	 
	 private double getNumericValue(int index) throws StatsException{
		 if(!StatsUtil.hasCursor()){
			 throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		 }

		 return XDAPI.getNumericValue(index);
	 }
	 
	 private MissingType isMissing(int index) throws StatsException{
		 if(!StatsUtil.hasCursor()){
			 throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		 }
		 int missingValue = XDAPI.isMissing(index);
		 MissingType missType = null;
		 MissingType[] missTypeArray = MissingType.values();
		 int j = missTypeArray.length;
		 for (int i = 0; i < j; i++) {
			 // A backend code with no matching MissingType gives null.
			 if (missTypeArray[i].getValue() == missingValue){
				 missType = missTypeArray[i];
				 break;
			 }
		 }
		 
		 return missType;
		 
	 }
	 
	 private String getStringValue(int index) throws StatsException{
		 if(!StatsUtil.hasCursor()){
			 throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		 }	 
		 
		 int width = StatsUtil.getVariableFormatWidth(index);
		
		 return XDAPI.getStringValue(index, width);
	 }

	 /**
	  * Linear search by exact, case-sensitive name; returns -1 when not found, and every caller
	  * turns that into an exception.
	  */
	 private int getIndexByVarName(String varName) throws StatsException{
		 int index = -1;
		 
		 if(!StatsUtil.hasCursor()){
			 throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		 }
		int tmpIndex = 0;
		String curVarName = null;
		// In the non-procedure path, getVariableCount and getVariableName go to the
		// PerformanceCursor.
		int varCount = this.getVariableCount();
		
		while(tmpIndex < varCount){
			curVarName = this.getVariableName(tmpIndex);
			
			if(curVarName.equals(varName)){
				index = tmpIndex;
				break;
			}
			tmpIndex++;
		}
		return index;
	 }
	 
	/**
	 * Turns raw numeric cells of date variables into dates in place; a case passes through
	 * unchanged when no date variables were collected.
	 */
	private Case dateconverter(Case cas) throws StatsException{
		if(!StatsUtil.hasCursor()){
			throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		if(0 == cvtDates.size()){
			return cas;
		}
		
		for(Integer w : cvtDates){
			// A date variable left out by the filter has no cell in the fetched case, so it is
			// skipped.
			if((this.varFilter.size() > 0) && (!this.varFilter.contains(w)))
				continue;
			
			// with a filter, the cell position is the number of filtered variables before this one
			int setIndex = 0;
			if(this.varFilter.size() == 0)
				setIndex = w;
			else{
				// Example: filter [2, 5, 7] and date variable 5 gives cell 1, since only index 2
				// is below it. The filter keeps insertion order, and this count assumes cells
				// follow index order.
				for(Integer row : this.varFilter)
					if(row < w)
						setIndex ++;
			}

			Double d = cas.getDoubleCellValue(setIndex);
			// A null cell is left empty, but it is still marked as a date so every case has the
			// same cell formats.
			if(null != d)
				cas.setCellValue(setIndex, XDAPI.cvtSpssDatetime(d));
			cas.setCellValueFormat(setIndex, CellValueFormat.DATE);
			
		}
					
		return cas;
	}
	 
		private String getVariableFormatAsString(int varIndex)
				throws StatsException {
			if (!StatsUtil.hasCursor()) {
				throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
			}
			return XDAPI.getVariableFormatInProcDS(varIndex);
		}
	 
	 /**
	  * Throws with the current mode's error code when the mode is not the allowed one. A null mode
	  * would cause a NullPointerException in the switch.
	  */
	 private void checkAllowedCursorType(CURSOR_TYPE allowedType1) throws StatsException
		{
			if(this.getCursorType() != allowedType1){
				switch(this.getCursorType()){
				case READ:
					throw new StatsException(ErrorCode.CURSOR_MODE_READ.getValue());
				case WRITE:
					throw new StatsException(ErrorCode.CURSOR_MODE_WIRTE.getValue());
				case APPEND:
					throw new StatsException(ErrorCode.CURSOR_MODE_APPEND.getValue());
				}
			}
		}
		
		private void checkAllowedCursorType(CURSOR_TYPE allowedType1, CURSOR_TYPE allowedType2) throws StatsException
		{
			if((this.getCursorType() != allowedType1)&&(this.getCursorType() != allowedType2)){
				switch(this.getCursorType()){
				case READ:
					throw new StatsException(ErrorCode.CURSOR_MODE_READ.getValue());
				case WRITE:
					throw new StatsException(ErrorCode.CURSOR_MODE_WIRTE.getValue());
				case APPEND:
					throw new StatsException(ErrorCode.CURSOR_MODE_APPEND.getValue());
				}
			}
		}
		
		/**
		 * The list is rebuilt from scratch, so calling this again does not create duplicates.
		 */
		private void collectDateVariable()throws StatsException{

			this.cvtDates.clear();
			int varNum = StatsUtil.getVariableCount();
			for(int i = 0 ; i < varNum ;i++){
				VariableFormat vf = StatsUtil.getVariableFormat(i);
				if(XDAPI.isDateVariable(vf.toString())){					
					this.cvtDates.add(i);
				}
			}
		}

	    CURSOR_TYPE getCursorType() {
			return cursorType;
		}
	    
	    int getCurCaseIndex() {
			return curCaseIndex;
		}

		void setCurCaseIndex(int curCaseIndex) {
			this.curCaseIndex = curCaseIndex;
		}

		boolean isDateInclude() {
			return isDateInclude;
		}

		void setDateInclude(boolean isDateInclude) {
			this.isDateInclude = isDateInclude;
		}
		
		FasterCursor getFasterCursor() {
			return fasterCursor;
		}
}
