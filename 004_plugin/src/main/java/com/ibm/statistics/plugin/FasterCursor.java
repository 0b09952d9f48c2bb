package com.ibm.statistics.plugin;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/*
 * fasterCursor has ArrayList<BasicVariableInfo>, so when you want to get information of variable, you can directly access.
 */

class FasterCursor {
	
	// variable information
	/**
	 * It can be one of these types: 
	 * <ul>
	 * <li> Read (or any other type name), 0; </li> <li> Write, 1; </li> <li> Append, 2; </li>
	 * </ul>
	 */
	private int cursorType = 0;
	
	private int oneCaseSize = 0;
	
	private int cachedCasesNum = 0; 
	
	private int cursorPosition = 0;
	
	/**
	 * Manage all BasicVariableInfo object for each case.
	 * Every time when you want to get variable information, you should use this array list and iterate each variable.
	 */
	private ArrayList<BasicVariableInfo> varInfoList= new ArrayList<BasicVariableInfo>();
	
	/**
	 * The count of all cases have been read.
	 */
	private int totalCaseCount;
	
	/**
	 * Cache size of case data, default is 20M(20 * 1024 * 1024 bytes) <br>
	 * ** If one case is larger than the cache size, one case is fetched at a time.<br>
	 */
	private int cacheSize = CursorDataSmb.CACHE_SIZE;
	
	/**
	 * The byte array to store all case data.
	 */
	private byte[] caseCache = null;
	
	/**
	 * Determines whether the procedure is at the end of a split.
	 */
	private boolean endSplit = false;
	
	/**
	 * Determine the procedure is or not there are any data that we should fetch.
	 */
	private boolean noMoreData = false;
	
	/**
	 * Determine the procedure is or not include the user missing data
	 */
	private boolean userMissingInclude = false;
	
	/**
	 * To store the variable information which is newly created.
	 */
	private ArrayList<Variable> newVarInfoList = new ArrayList<Variable>();
	
	/**
	 * to store one new case data, because maybe we need to change value in this case before push it to backend.
	 */
	private Case newCase = null;
	
	/**
	 * When you want to create new cases, just store case into this list, and then commit them using XDAPI all at once.
	 */
	private ArrayList<Case> newCaseList = new ArrayList<Case>();
	
	/**
	 * The original and real variable number, it is an important value to distinguish the original variable set and variable set
	 * after creating new variables.
	 */
	private int originalVarNum = 0;
	
	/**
	 * use to determine if we already allocated variable buffer in backend or not.
	 */
	private boolean isAllocVariableBuffer = false;
	
	/**
	 * Used to get output SMB pointer from read request.
	 */
	private XdSmb cacheSmb = new XdSmb();
	
	
	/**
	 * This is a helper method, when you use aggregate a split data file, now it comes the end of a split, but there are also some data to aggregate,
	 * You can also fetch this data to aggregate.
	 * 
	 * @return <code>true</code> if this is the end of a split and the cursor points to the last cached case, <code>false</code> otherwise.
	 */
	public boolean isEndSplit() {
		// This is true only on the last cached case of a block that ended at a split, so a caller
		// can handle that final case before the split boundary.
		if(getEndSplit() && (getCursorPosition() + 1) == getCachedCaseNum()) {
			return true;
		}
		return false;
	}

	/**
	 * To return the variable name of the indexed variable in the current procedure. 
	 * @param varIndex Variable index.
	 * @return Variable name.
	 */
	public String getVariableName(int varIndex) {
		return varInfoList.get(varIndex).getVarName();
	}
	
	/**
	 * @return <code>true</code> if you include user missing data, <code>false</code> otherwise.
	 */
	public boolean getUserMissingInclude() {
		return userMissingInclude;
	}

	/**
	 * Set if to include user missing data in this stored procedure, default is false.
	 * 
	 * @param userMissingInclude Set it <code>true</code> if you want to include user missing data at next procedure which you call this API, <code>false</code> otherwise.
	 */
	public void setUserMissingInclude(boolean userMissingInclude) {
		this.userMissingInclude = userMissingInclude;
	}

	/**
	 * This field is used to determine if the procedure is at the end of a split.
	 * @return Return <code>true</code> if the procedure is at the end of split, <code>false</code> otherwise.
	 */
 	public boolean getEndSplit() {
		return endSplit;
	}
	
	/**
	 * Set if the procedure is or not at the end of a split. Default false.
	 * @param endSplit
	 */
	public void setEndSplit(boolean endSplit) {
		this.endSplit = endSplit;
	}

	/**
	 * It is used to determine that if there is no more data to fetch.
	 * @see FasterCursor#getNextCache()
	 * @return Return <code>true</code> if this table has no more data to fetch
	 */
	public boolean isNoMoreData() {
		return noMoreData;
	}
	
	/**
	 * Set if this table has or not more data to fetch.
	 * @param noMoreData flag.
	 */
	public void setNoMoreData(boolean noMoreData) {
		this.noMoreData = noMoreData;
	}
	
	
	/**
	 * Construction method with cursor type name, this class is used to get information of <br>
	 * variable and information of cursor after procedure call. 
	 * 
	 * @param cursorTypeName "a" for append, "w" for write, any other name for read; the case is ignored.
	 * @throws StatsException An exception in the plug-in.
	 */
	public FasterCursor(String cursorTypeName) throws StatsException {
		setCursorType(cursorTypeName);
		updateFasterCursor();
	}
	
	/**
	 * When you should call this function:<br>
	 * 1, you have iterated all variables of a cursor, now you want to reset it to start the point.<br>
	 * 2, you have already finished your procedure.<br>
	 * 3, some other situations<br>
	 */
	public void reset() {
		// The variable list, originalVarNum, pending new cases and newCase are kept. Only the read
		// state and the pending new variables are cleared.
		setCachedCaseNum(0);
		setCursorPosition(0);
		setTotalCaseCount(0);
		caseCache = null;
		setEndSplit(false);
		setNoMoreData(false);	
		newVarInfoList.clear();
	}
	
	/**
	 * 1, This function is used to create (or update) the faster cursor.<br>
	 * 2, When you create new variables, you should call this function to update faster cursor.<br>
	 * All of you variable's information will be stored in this ArrayList<BasicVariableInfo>, if you 
	 * create new variable, you should update it, otherwise you will lose all of your new variable.
	 * 
	 * @throws StatsException 
	 */
	public void updateFasterCursor() throws StatsException {
		// Only variables past those already known are added, so calling this again after a commit
		// appends the new ones and leaves the existing offsets unchanged.
		int curVarNum = XDAPI.getVariableCount();
		int origVarNum = getVariableCount();
		
		// originalVarNum is set only while the list is still empty, that is, on the first call.
		// Later calls grow the list but keep this boundary, which separates read-only original
		// variables from the ones created here.
		if(origVarNum == 0) {
			originalVarNum = curVarNum;
		}
		
		int diffVarNum = curVarNum - origVarNum;
		int index = origVarNum;
		// Offsets continue from the current record length, so a new variable's cell starts right
		// after the last known cell.
		int oneCaseSize = getOneCaseSize();
		for(int i = 0; i < diffVarNum; i++) {
			int iVarType;
			iVarType = XDAPI.getVariableTypeInProcDS(index);
			
			String varName = XDAPI.getVariableNameInProcDS(index);
			
			/* A.
			 * Set variable name and variable type.
			 */
			BasicVariableInfo varInfo = new BasicVariableInfo(varName, iVarType);
			
			
			/* B.
			 * Set variable offset in one case and byte cell size.
			 * <br>PS: All of numeric type have 8 bytes cell size, all of string type have a max length, which is aligned<br>
			 * to 8 bytes. You will have n*8 bytes cell size.
			 */
			varInfo.setCellOffset(oneCaseSize);
			
			// A type of 0 means numeric, which always takes an 8-byte cell. Any positive type is a
			// string length.
			if(iVarType == 0) {
				oneCaseSize += Double.BYTES;
				varInfo.setCellSize(Double.BYTES);
			} else {
				
				/*
				 * Align the cell byte size to 8 bytes.
				 */
				int byteSize = ((iVarType % 8) == 0) ? iVarType : ((iVarType/8 + 1) * 8);
				// String cells are rounded up to a multiple of 8 bytes. For example, a length of
				// 10 gives a 16-byte cell, and a length of 8 stays at 8. A record holding one
				// numeric and one 10-byte string is therefore 24 bytes long, and the string starts
				// at offset 8.
				oneCaseSize += byteSize;
				varInfo.setCellSize(byteSize);
			}
			
			/* C.
			 * Set missing values and its format.
			 */
			if(iVarType == 0) {
				
				NumericMissingValueType numMissingValueType = XDAPI.getNumericMissingValuesType(index);
				double[] missingValue = XDAPI.getNumericMissingValues(index);
				
				/* Transfer the numeric missing value type to MissingFormat format type.
				 */
				switch (numMissingValueType) {
				case NONE:
					varInfo.setMissngFormat(MissingFormat.NONE);
					break;
				case RANGE:
					varInfo.setMissngFormat(MissingFormat.RANGE);
					break;
				case DISCRETE:
					// For discrete missing values the format comes from how many values there are
					// (one, two or three), not from the enum constant itself.
					varInfo.setMissingFormat(missingValue.length);
					break;
				case RANGE_DISCRETE:
					varInfo.setMissngFormat(MissingFormat.RANGE_DISCRETE);
					break;
				default:
					//nothing
					break;
				}
				varInfo.setMissingValues(missingValue);
			} else {
				String[] strMissingValues = XDAPI.getStringMissingValues(index);
				// String missing values have no separate type, so their count alone selects the
				// format.
				varInfo.setMissingFormat(strMissingValues.length);
				varInfo.setMissngValues(strMissingValues);
			}
			
			// Entries are appended in backend index order, so varInfoList index always equals the
			// procedure-dataset index.
			addBasicVariableInfo(varInfo);
			
			index ++;
		}
		
		setOneCaseSize(oneCaseSize);
	}
	
	
	/**
	 * Return if the variable value in a case data is missing value or not.
	 * @param varIndex The index of current variable.
	 * @return Return 1 if it is user missing, 0 if it is not missing, and 2 if the value in the current case is empty (system missing).
	 * @throws StatsException
	 */
	public int isMissing(int varIndex) throws StatsException {
		// The result follows a fixed code: 2 means system missing, 1 means user missing and 0
		// means not missing. fetchOneCase switches on exactly these numbers.
		int varType = this.getVariableType(varIndex);
		if(varType == 0) {
			double cellValue = this.getNumericValue(varIndex);
			// A numeric cell that holds -Double.MAX_VALUE is taken as the system-missing marker.
			if(cellValue == -Double.MAX_VALUE) {
				return 2;
			} else {
				MissingFormat missngFormat = this.getVariableInfo(varIndex).getMissingFormat();
				double[] missingValues = this.getVariableInfo(varIndex).getNumericMissingValues();
				
				switch (missngFormat) {
				case NONE:
					/*
					 * No missing value at all.
					 */
					return 0;
				case DISCRETE_ONE:
					// The indexes read from missingValues depend on the format. DISCRETE_ONE, TWO
					// and THREE read 1 to 3 values. RANGE reads [low, high], and RANGE_DISCRETE
					// reads [low, high, extra]. Both ranges include their end points.
					return (cellValue == missingValues[0]) ? 1 : 0;
				case DISCRETE_TWO:
					return ((cellValue == missingValues[0]) || (cellValue == missingValues[1])) ? 1 : 0;
				case DISCRETE_THREE:
					return ((cellValue == missingValues[0]) || (cellValue == missingValues[1]) || (cellValue == missingValues[2]))  ? 1 : 0;
				case RANGE:
					return ((missingValues[0] <= cellValue) && (cellValue <= missingValues[1])) ? 1 : 0;
				case RANGE_DISCRETE:
					return (((missingValues[0] <= cellValue) && (cellValue <= missingValues[1])) || (cellValue == missingValues[2])) ? 1 : 0;
				default:
					StatsException e = new StatsException(ErrorCode.INVALID_MISSING_FORMAT.getValue());
					throw e;
				}
			}
		} else {
			String cellValue = this.getStringValue(varIndex);
			// getStringValue trims the cell, so a cell made only of padding comes back empty and
			// counts as system missing.
			if(cellValue.length() == 0) {
				return 2;
			} else {
				String[] missingValues = this.getVariableInfo(varIndex).getStringMissingValues();
				// Comparison happens after trimming, so a missing value with leading or trailing
				// spaces never matches.
				switch (missingValues.length) {
				case 0:
					return 0;
				case 1:
					return missingValues[0].equals(cellValue) ? 1 : 0;
				case 2:
					return ((missingValues[0].equals(cellValue)) || (missingValues[1].equals(cellValue))) ? 1 : 0;
				case 3:
					return ((missingValues[0].equals(cellValue)) || (missingValues[1].equals(cellValue)) || (missingValues[2].equals(cellValue))) ? 1 : 0;
				default:
					StatsException e = new StatsException(ErrorCode.INVALID_MISSING_FORMAT.getValue());
					throw e;
				}
			}
		}
	}
	
	/**
	 * To return current variable's type, 0 will be returned for a numeric variable, otherwise this function will return a positive integer
	 * which is the length of current string variable. 
	 * @param varIndex The position of this variable in a case, begin with 0.
	 * @return Return current variable's type, 0 for a numeric variable, the string length for a string variable.
	 */
	public int getVariableType(int varIndex) {
		 return varInfoList.get(varIndex).getVariableType();
	}
	
	/**
	 * Return the total number of all variables known to this cursor.
	 * @return Return all variables number of current dataset.
	 */
	public  int getVariableCount() {
		return varInfoList.size();
	}
	
	/**
	 * @return Return the current position of one case.
	 */
	public int getCursorPosition() {
		return cursorPosition;
	}

	/**
	 * Set the current position of the cursor in the cache.
	 * @param cursorPosition Current postion of case.
	 */
	public void setCursorPosition(int cursorPosition) {
		this.cursorPosition = cursorPosition;
	}
	
	/**
	 * This is a helper function. Set the number of cases held in the cache.
	 * @param caseNum How many cases the cache contains.
	 */
	public void setCachedCaseNum(int caseNum) {
		cachedCasesNum = caseNum;
	}

	/**
	 * Return the number of cases held in the cache.
	 * @return How many case you have catched in one time.
	 */
	public int getCachedCaseNum() {
		return cachedCasesNum;
	}
	
	/**
	 * This is a helper method, you should set the catched case data to the cache together with the number of 
	 * cases you have fetched in this big cache.
	 * @param caseData The catch big region memory which contains all case data.
	 * @param caseNum How many cases you have fetched in the memory region <tt>caseData</tt>.
	 */
	public void setCaseCache(byte[] caseData, int caseNum) {
		// The cursor goes back to 0 together with the new block, because positions in the old
		// block mean nothing in the new one.
		caseCache = null;
		caseCache = caseData; // point this memory region
		this.setCachedCaseNum(caseNum);
		this.setCursorPosition(0);
	}
	
	
	/**
	 * This function returns if in a procedure call, its cursor still has more data to fetch or not. And it will add 1 to cursor position 
	 * you will need this method if you want to write a for-loop to fetch all cases in a table.
	 * @return If you can fetch more cases from this procedure call, return true, otherwise return false.
	 * @throws StatsException Plug-in exception.
	 */
	public boolean nextCase() throws StatsException {
		// This returns true each time it moves to a new case. It also returns true right after a
		// cache refill that brought cases, and in that case the cursor is at position 0 of the new block.
		boolean isNext = false;
		
		int totalCase = this.getCachedCaseNum();
		int cursorPosition;

		// Nothing fetched yet, fill the cache for the first time.
		if((this.getCachedCaseNum() == 0) && (this.getCursorPosition() == 0)) {
			this.getNextCache();
			isNext = this.getCachedCaseNum() > 0;
		} else if((cursorPosition = this.getCursorPosition() + 1) < totalCase) {
			this.setCursorPosition(cursorPosition);
			isNext = true;
		} else if (this.isNoMoreData() == false) {
			this.getNextCache();
			isNext = this.getCachedCaseNum() > 0;
		}
		return isNext;
	}
	
	/**
	 * When you have moved the cursor point to current position, you can get one case data. now you want to get this case's numeric variable's
	 * value, this function is what you want.
	 * @param varIndex The index of a varibale.
	 * @return Return current variable's value in current case.
	 * @throws StatsException Plug-in exception.
	 */
	public double getNumericValue(int varIndex) throws StatsException {
		double aNum = 0;
		BasicVariableInfo varInfo = getVariableInfo(varIndex);
		
		// check variable type.
		if (varInfo.getVariableType() != 0) {
			throw new StatsException(ErrorCode.INVALID_VARIABLE_TYPE.getValue());
		}
		
		int cellOffset = varInfo.getCellOffset();
		// Each cell's byte position is cursorPosition * oneCaseSize + cellOffset. For example, at
		// position 2 with a 24-byte record and offset 8, the cell starts at byte 56.
		int dataIndex = this.getCursorPosition() * this.getOneCaseSize() + cellOffset;

		// covert memory region to double.
		// Allocate 8 bytes, which is the length of JAVA double format.
		ByteBuffer bb = ByteBuffer.allocate(Double.BYTES);
		bb.put(caseCache, dataIndex, Double.BYTES);
		bb.flip();

		// return aNum from this byte array in current case.
		aNum = bb.order(CommonClass.BO).getDouble();
		bb.clear();
		
		return aNum;
	}

	/**
	 * When you have moved the cursor point to current position, you can get one case data.  now you want to get this case's string variable's
	 * value, it uses String type to represent:
	 * @param varIndex The index of a variable.
	 * @return Return current variable's value in a case.
	 * @throws StatsException Plug-in exception.
	 */
	public String getStringValue(int varIndex) throws StatsException {
		String aString = null;
		
		BasicVariableInfo varInfo = getVariableInfo(varIndex);
		if(varInfo.getVariableType() == 0) {
			throw new StatsException(ErrorCode.INVALID_VARIABLE_TYPE.getValue());
		}
		
		int cellSize = varInfo.getCellSize();
		int cellOffset = varInfo.getCellOffset();
		
		// This uses the same record-based position as numeric cells. The full cellSize is copied,
		// including the alignment padding.
		int dataIndex = this.getCursorPosition() * this.getOneCaseSize() + cellOffset;
		
		// covert memory region to string
		byte[] cellData = new byte[cellSize];
		System.arraycopy(caseCache, dataIndex, cellData, 0, cellSize);
		
		/*
		 * Convert to string.
		 */
		try {
			aString = new String(cellData, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	
		// The cell is padded with white space at the end of 
		// its actual string value, so we need trim it.
		aString = aString.trim();
		
		return aString;
	}
	
	/**
	 * Set current cursor type.
	 * @param cursorTypeName it can be "r" or "a" or "w", the string case will be ignored.
	 */
	public void setCursorType(String cursorTypeName) {
		// Matching ignores case. Any value other than "a" or "w" gives a read cursor.
		String typeName = cursorTypeName.toLowerCase();
		if(typeName.equals("a")) {
			cursorType = 2;
		} else if(typeName.equals("w")) {
			cursorType = 1;
		} else {
			cursorType = 0;
		}
	}
	
	/**
	 * Return current cursor type, and the value can be 0, 1 or 2. 
	 * @return One of these value, <ui><li>read cursor, 0;<li>write cursor, 1;<li>append cursor, 2;</ui>
	 */
	public int getCursorType() {
		return cursorType;
	}
	
	public int getCachehSize() {
		return cacheSize;
	}

	public int getTotalCaseCount() {
		return totalCaseCount;
	}

	public void setTotalCaseCount(int totalCaseCount) {
		this.totalCaseCount = totalCaseCount;
	}

	public void setOneCaseSize(int oneCaseSize) {
		this.oneCaseSize = oneCaseSize;
	}

	public int getOneCaseSize() {
		return oneCaseSize;
	}

	public void addBasicVariableInfo(BasicVariableInfo varInfo) {
		varInfoList.add(varInfo);
	}
	
	/**
	 * return BasicVariableInfo using variable index.
	 * @param index Variable index in current dataset.
	 * @return A BasicVariableInfo object related to this index.
	 * @throws StatsException Plug-in exception, if index out of boundary, this exception will be thrown.
	 */
	public BasicVariableInfo getVariableInfo(int index) throws StatsException {
		BasicVariableInfo varInfo = null;
		// The index is checked here, so an out-of-range index produces a StatsException with
		// INVALID_INDEX rather than a list exception.
		if(index >= 0  && index < varInfoList.size()) {
			return varInfoList.get(index);
		} else {
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
	}
	
	/**
	 * @brief Fetch one case's data and store all data in to a case.
	 * @details If you call the xdapi.contactBackend( ) function, the cursor will point to a response SMB object. You can get one case data from this SMB object. 
	 *          If there is case data, this function will return a Case object, otherwise it will return a null object.<br><br> <p>
	 *          When you setUserMissingInclude( ) = false, this function will set user missing data as null. When you setUserMissingInclude( ) = true, this function will set
	 *          user missing data to its actual value.
	 * @return one case, and you need to check if it is return as null.
	 * @throws StatsException Plug-in exception.
	 */
	public Case fetchOneCase() throws StatsException {
		// Cells are filled by isMissing's code. User-missing cells get their real value only when
		// userMissingInclude is true, and are otherwise typed and nulled. System-missing cells are
		// only typed.
		Case caseValue = null;
		// When writing data to the backend, we should commit the record first before 
		// we get one more case.
		if(this.getCursorType() == 1) { // writer cursor (write cursor = 1)
			// On a write cursor, pending new cases are pushed before moving on, so they are
			// attached to the current record before the cursor leaves it.
			this.commitCaseRecord();
		} 
		
		if(this.nextCase()) {
			// Only the original variables are read. Variables created during the procedure are not
			// in the fetched records.
			int varCount = originalVarNum;
			caseValue = new Case(varCount);
			
			for(int i = 0; i < varCount; i++) {
				int varType = this.getVariableType(i);
				int missingRes = isMissing(i);
				switch (missingRes) {
				case 0: // not missing at all
					
					caseValue.setMissngType(i, MissingType.NOT_MISSING);
					if(varType == 0) {
						double aNum = this.getNumericValue(i);
						caseValue.setCellValue(i, aNum);
					} else {
						String aString = this.getStringValue(i);
						caseValue.setCellValue(i, aString);
					}
					break;
				case 1: // user missing
					
					if(this.getUserMissingInclude() == true) {
						if(varType == 0) {
							double aNum = this.getNumericValue(i);
							caseValue.setCellValue(i, aNum);
						} else {
							String aString = this.getStringValue(i);
							caseValue.setCellValue(i, aString);
						}
					} else {
						CellValueFormat valueFormat = (varType == 0) ? CellValueFormat.DOUBLE : CellValueFormat.STRING;
						caseValue.setCellValue(i, valueFormat);
						caseValue.setCellValueToNull(i);
					}
					caseValue.setMissngType(i, MissingType.USER_MISSING);
					
					break;
				case 2: // system missing
					
					caseValue.setMissngType(i, MissingType.SYS_MISSING);
					CellValueFormat valueFormat = (varType == 0) ? CellValueFormat.DOUBLE : CellValueFormat.STRING;
					caseValue.setCellValue(i, valueFormat);
					break;
					
				default:
					// no other missing type.
					break;
				}
			}
		} else {
			// it means there is no data to read.
		}
		
		return caseValue;
	}
	
	/**
	 * @brief Fetch one case's data and store all data into a case.
	 * @details If you call the xdapi.contactBackend( ) function, the cursor will point to a response SMB object. You can get one case data from this SMB object. 
	 *              If there is case data, this function will return a Case object, otherwise it will return a null object.<br><br> <p>
	 *              When you setUserMissingInclude( ) = false, this function will set user missing data as null. When you setUserMissingInclude( ) = true, this function will set
	 *              user missing data to its actual value.
	 * @param varList The variable list you want to read, it stored all of the index of variable you wanted to read.
	 * @return one case, and you need to check if it is return as null
	 * @throws StatsException - Plug-in exception
	 */
	public Case fetchOneCase(ArrayList<Integer> varList) throws StatsException {
		Case caseValue = null;
		// When writing data to the backend, we should commit the record first before 
		// we get one more case.
		if(this.getCursorType() == 1) { // writer cursor (write cursor = 1)
			this.commitCaseRecord();
		} 
		
		if(this.nextCase()) {
			int varCount = originalVarNum;
			// The result has one cell per requested index, filled in ascending dataset order,
			// whatever order varList is in.
			caseValue = new Case(varList.size());
			
			int caseIndex = 0;
			for(int varIndex = 0; varIndex < varCount; varIndex++) {
				// Indexes at or above originalVarNum are never reached by this loop.
				if(varList.contains(varIndex)) {
					int varType = this.getVariableType(varIndex);
					int missingRes = isMissing(varIndex);
					switch (missingRes) {
					case 0: // not missing at all
						
						caseValue.setMissngType(caseIndex, MissingType.NOT_MISSING);
						if(varType == 0) {
							double aNum = this.getNumericValue(varIndex);
							caseValue.setCellValue(caseIndex, aNum);
						} else {
							String aString = this.getStringValue(varIndex);
							caseValue.setCellValue(caseIndex, aString);
						}
						break;
					case 1: // user missing
						
						if(this.getUserMissingInclude() == true) {
							if(varType == 0) {
								double aNum = this.getNumericValue(varIndex);
								caseValue.setCellValue(caseIndex, aNum);
							} else {
								String aString = this.getStringValue(varIndex);
								caseValue.setCellValue(caseIndex, aString);
							}
						} else {
							CellValueFormat valueFormat = (varType == 0) ? CellValueFormat.DOUBLE : CellValueFormat.STRING;
							caseValue.setCellValue(caseIndex, valueFormat);
							caseValue.setCellValueToNull(caseIndex);
						}
						caseValue.setMissngType(caseIndex, MissingType.USER_MISSING);
						
						break;
					case 2: // system missing
						
						caseValue.setMissngType(caseIndex, MissingType.SYS_MISSING);
						CellValueFormat valueFormat = (varType == 0) ? CellValueFormat.DOUBLE : CellValueFormat.STRING;
						caseValue.setCellValue(caseIndex, valueFormat);
						break;
						
					default:
						// no other missing type.
						break;
					}
					
					// caseIndex moves forward only for selected variables, so cells are packed
					// with no gaps.
					caseIndex++;
				}
			}
		} else {
			// it means there is no data to read.
		}
		
		return caseValue;
	}
	
	/**
	 * When your cursor points to the last cached case and this table has more cases to catch,
	 * call this function to fetch more data into cache.
	 * @throws StatsException If the backend returns a code that does not allow to continue.
	 */
	public void getNextCache() throws StatsException  {
		// Total case NO. in this table.
		int totalCase = XDAPI.getCaseCount();
		
		// Maximum byte size of one fetch from backend.
		int caseCacheSize = this.getCachehSize();
	
		// You have catched how many data.
		int caseCount = this.getTotalCaseCount();
		
		// Current case length.
		int oneCaseSize = this.getOneCaseSize();
		
		// How many cases are left in the table.
		int passCaseNum = 0;
		
		// How many cases that you want to ask to get back.
		int nextCaseNum = 0;
		
		// if cursor type is write or append, you should ask for 1 case.
		if(this.getCursorType() > 0) {
			// Write and append cursors fetch one case at a time, because each record may receive
			// new values before the next one is requested.
			nextCaseNum = 1;
		} else {
			// Read cursors ask for the remaining cases, capped at what fits in the cache. For
			// example, with a 20 MiB cache and 24-byte records, the cap is 20971520 / 24 = 873813
			// cases.
			if((passCaseNum = totalCase - caseCount) > 0) { // Still have data to get.
				
				// Compare case cache and passCaseNum * oneCaseSize, determine how many cases
				// you should ask from backend, the larger size is better for speed.
				if((long) passCaseNum * oneCaseSize <= caseCacheSize) {
					nextCaseNum = passCaseNum;
				} else {
					// When a single record is larger than the cache, the integer division gives 0,
					// so at least one case is still requested.
					if((nextCaseNum = caseCacheSize / oneCaseSize) == 0) {
						nextCaseNum = 1;
					}
				}
			} 
		}
		
		
		// If we can deliver case number > 0 to backend, we should call the backend.
		// else the case number is zero and we should not call the backend.
		if(nextCaseNum > 0) {
			// Call xdAPI 
			int returnCode = XDAPI.contactBackend(cacheSmb, CommandAction.kNextCasePtr, nextCaseNum, oneCaseSize);
			// Codes that canContinue rejects are raised as exceptions. The accepted codes set the
			// end-of-data and end-of-split flags below.
			if(XDAPI.canContinue(returnCode) == false) {		
				throw new StatsException(returnCode);
			} else {
				switch (returnCode) {
				case 0:
					// There is a SMB response data.
					this.setNoMoreData(false);
					this.setEndSplit(false);
					break;
				case 23:
					// No more data.
					this.setNoMoreData(true);
					this.setEndSplit(false);
					break;
				case 67:
					// End of a split.
					this.setNoMoreData(false);
					this.setEndSplit(true);
					break;
				}
				
				// get count of cases.
				int getCaseNum = cacheSmb.getLongData().getValue(0);
				
				// get case cache.
				byte[] cache = cacheSmb.getVoidData();
				this.setCaseCache(cache, getCaseNum);
				
				this.setTotalCaseCount(caseCount + getCaseNum);
				
				// Reset cursor position to 0.
				this.setCursorPosition(0);
				
				// Reaching the table's case count marks the end even when the return code was 0.
				if(totalCase == this.getTotalCaseCount()) {
					this.setNoMoreData(true);
				}
				
			}
		} else {
			// No more cases to fetch.
			this.setEndSplit(false);
			// A request size of 0 means every case has already been counted, so no backend call is
			// made.
			this.setNoMoreData(true);
		}
	}
	
	private void allocNewVariablesBuffer(int bufSize) throws StatsException {
		// The buffer can only be allocated while a cursor instance exists.
		if(StatsUtil.hasCursor() == false) {
			throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
		}
		XDAPI.allocNewVariablesBuffer(bufSize);
	}
	
	/**
	 * @brief Create new variable list using variable name and variable type, you can add more than one variable.
	 * @param varNameList
	 *            The variable names you want to create. If you want to create ONE variable, this
	 *            array only has one element.
	 * @param varTypeList
	 *            The array contains the variable length or type(e.g., 0 means
	 *            one numeric variable), if you want to create ONE variable,
	 *            this array only has one element.
	 * @throws StatsException
	 */
	public void setVariableNameAndType(String[] varNameList, int[] varTypeList) throws StatsException {
		int numVars = varNameList.length;
		
		for (int i = 0; i < numVars; i++) {
			// add new variable to a list of variables to be commited.
			newVarNameCheck(varNameList[i]);
			// Type lengths above 32767 are rejected, and a type of 0 means numeric. The name check
			// runs first, so an invalid name stops the whole call, and variables added earlier in
			// the same call stay pending.
			if (varTypeList[i] <= 32767) {
				Variable newVariable = new Variable(varNameList[i], varTypeList[i]);
				newVarInfoList.add(newVariable);
			} else {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_TYPE_LENGTH.getValue());
			}
		}		
	}

	/**
	 * @brief Commit the new variables to backend.
	 * @details Once you have set a new variable's <tt>name</tt>,<tt>type</tt>,<tt>alignment</tt>,<tt>variable label</tt>,<tt>measurement level</tt>,
	 *          <tt>role</tt>,<tt>format</tt>, <tt>attribute</tt>,<tt> value label</tt>, <tt>missing values</tt>, if you want to save these informations. After
	 *          it you should call this function to commit these new variables to backend.
	 * @throws StatsException
	 *             - Plug-in exceptions.
	 */
	public void commitVariable() throws StatsException {
		int size = newVarInfoList.size();
		String[] varNameList = new String[size];
		int[] varTypeList = new int[size];
		for(int i = 0; i < size; i++) {
			varNameList[i] = newVarInfoList.get(i).getName();
			varTypeList[i] = newVarInfoList.get(i).getVarType();
		}
		
		int oneCaseSize = 0;
		for(int len : varTypeList) {
			// This buffer size counts 8 bytes per numeric variable and len * 8 bytes per string.
			// For example, types {0, 5} give 8 + 40 = 48.
			int sz = (0 == len) ? Double.BYTES : len * Double.BYTES;
			oneCaseSize += sz;
		}
		// Alloc the memory size in backend.
		allocNewVariablesBuffer(oneCaseSize);
		
		
		// Names and types are registered first. The attribute calls that follow refer to the
		// variables by name, so they have to come after this step.
		XDAPI.setVariableNameAndType(varNameList, varTypeList);
		// To add more variable's information, you should keep the same order of adding variable.
		for (Variable varInfo : newVarInfoList) {
			
			XDAPI.setVariableAlignment(varInfo.getName(), varInfo.getAlign());
			
			// variable label is not necessary.
			String varLabel = varInfo.getVarLabel();
			// Optional properties that are unset (a null label, an UNKNOWN measurement level, null
			// attribute lists, null labels or null missing values) are skipped rather than sent to
			// the backend.
			if(varLabel != null) {
				XDAPI.setVariableLabel(varInfo.getName(), varLabel);
			}

			// measurement level is not necessary
			if(varInfo.getMeasureLevel() != MeasurementLevel.UNKNOWN) {
				XDAPI.setVariableMeasurementLevel(varInfo.getName(), varInfo.getMeasureLevel());
			}
			
			XDAPI.setVariableRole(varInfo.getName(), varInfo.getVarRole());
			
			XDAPI.setVariableFormat(varInfo.getName(), varInfo.getFormatType().getValue(), varInfo.getFormatWidth(), varInfo.getFormatDecimal());
			
			// set variable's attribute names and values.
			String[] attrNameList = varInfo.getVariableAttributeNames();
			if(attrNameList != null) {
				for(String attrName : attrNameList) {
					String[] attrValue = varInfo.getVariableAttributeValue(attrName);
					if(attrValue != null) {
						int len = attrValue.length;
						for(int i = 0; i < len; i++) {
							// The position in the value array is passed along, so multi-valued
							// attributes keep their order.
							XDAPI.setVariableAttributes(varInfo.getName(), attrName, attrValue[i], i);
						}
					}	
				}
			}
			
			
			// set numeric variable labels.
			if(varInfo.getVarType() == 0) {
				Map<Double, String> numVarLabelList = varInfo.getNumValueLabels();
				if(numVarLabelList != null) {
					for(Double key : numVarLabelList.keySet()) {
						XDAPI.setNumericVariableValueLabel(varInfo.getName(), key, numVarLabelList.get(key));
					}
				}
				
				
				// set numeric variable's missing values.
				double[] numMissingValueList = varInfo.getNumericVarMissingValues();
				if(numMissingValueList != null) {
					XDAPI.SetVarNumericMissingValues(varInfo.getName(), numMissingValueList, varInfo.getNumericMissingValuesType());
				}
			} else { // set string variable labels.
				Map<String, String> strVarLabelList = varInfo.getStrValueLabels();
				if(strVarLabelList != null) {
					for(String key : strVarLabelList.keySet()) {
						XDAPI.setStringVariableValueLabel(varInfo.getName(), key, strVarLabelList.get(key));
					}
				}
				
				
				// set string variable's missing values.
				String[] strMissingValueList = varInfo.getStringVarMissingValues();
				if(strMissingValueList != null) {
					XDAPI.SetVarStringMissingValues(varInfo.getName(), strMissingValueList);
				}
			}
		}
		
		// After the commit the backend's variable count grows, and updateFasterCursor picks up the
		// new variables with their offsets.
		XDAPI.commitVariable();
		
		// update cursor information, must be done.
		updateFasterCursor();
		
		// these variables are committed, so the pending list is cleared.
		newVarInfoList.clear();
	}
	
	
	/**
	 * @brief Return the variable index in varInfoList.
	 * @param varName The variable name which you check if it is already in the dataset.
	 * @return The index of this variable name, or -1 if it is not found.
	 */
	private int getVarIndexInVarList(String varName, ArrayList<BasicVariableInfo> varInfoList) {
		// This does an exact, case-sensitive search for the first match, and returns -1 when the
		// name is not found.
		int index = -1;
		
		int varCount = varInfoList.size();
		for(int i = 0; i < varCount; i++) {
			if(varInfoList.get(i).getVarName().equals(varName)) {
				index = i;
				break;
			}
		}
		
		return index;
	}
	
	
	/**
	 * @brief Return the variable index in newvarInfoList, newly created variables.
	 * @param varName The variable name which you check if it is already in the dataset.
	 * @return The index of this variable name, or -1 if it is not found.
	 */
	private int getVarIndexInVarList(ArrayList<Variable> varInfoList, String varName) {
		int index = -1;
		
		int varCount = varInfoList.size();
		for(int i = 0; i < varCount; i++) {
			if(varInfoList.get(i).getName().equals(varName)) {
				index = i;
				break;
			}
		}
		
		return index;
	}
	
	
	
	/**
	 * @brief Set a numeric cell data with variable name in the new case. You should commit each case data before set another
	 *        case's data. An exception is thrown when: <br>
	 *        1, varName is invalid <br>
	 *        2, varName belongs to the original dataset. <br>
	 *        
	 * @param varName The numeric variable name you want to set value.
	 * @param value The cell value you want to set to this cell.
	 * @throws StatsException
	 *             - Plug-in exceptions.
	 */
	public void setValueNumeric(String varName, double value) throws StatsException {
		if(newCase == null) {
			// A new case has one cell for each variable created beyond originalVarNum. It is
			// allocated lazily on the first setValue call after a commit.
			int varNum = varInfoList.size() - originalVarNum;
			newCase = new Case(varNum);
		}
		
		int varIndexInVarList = getVarIndexInVarList(varName, varInfoList);
		if(varIndexInVarList == -1) {
			throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
		}
		
		// Users are not allowed to change the original datsset.
		if(varIndexInVarList < originalVarNum) {
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
		
		// Index in new case only.
		int index = varIndexInVarList - originalVarNum;
		newCase.setCellValue(index, value);
	}
	
	
	/**
	 * @brief Set a string cell data with variable name in the new case. You should commit each case data before set another
	 *        case's data. An exception is thrown when: <br>
	 *        1, varName is invalid <br>
	 *        2, varName belongs to the original dataset. <br>
	 *        
	 * @param varName The string variable name you want to set value.
	 * @param value The cell value you want to set to this cell.
	 * @throws StatsException - Plug-in exceptions.
	 */
	public void setValueString(String varName, String value) throws StatsException {
		if(newCase == null) {
			int varNum = varInfoList.size() - originalVarNum;
			newCase = new Case(varNum);	
		}
		
		int varIndexInVarList = getVarIndexInVarList(varName, varInfoList);
		if(varIndexInVarList == -1) {
			throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
		}
		
		// Users are not allowed to change the original dataset.
		if(varIndexInVarList < originalVarNum) {
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
		
		// Index in new case only.
		int index = varIndexInVarList - originalVarNum;
		newCase.setCellValue(index, value);
	}
	
	/**
	 * Cells that were never set, or all cells when no setValue call came first, get a format that
	 * matches their variable type before the case is queued.
	 */
	public void commitCase() throws StatsException {
		if(newCase == null) {
			newCase = new Case(varInfoList.size() - originalVarNum);
		}
		int varNum = newCase.getCellNumber();
		for(int i = 0; i < varNum; i++) {
			if(newCase.getCellValueFormat(i) == null) {
				if(varInfoList.get(originalVarNum + i).getVariableType() == 0) {
					newCase.setCellValue(i, CellValueFormat.DOUBLE);
				} else {
					newCase.setCellValue(i, CellValueFormat.STRING);
				}
			}
		}
		
		newCaseList.add(newCase);
		// Clearing newCase makes the next setValue start a fresh case.
		newCase = null;
	}
	
	public void commitCaseRecord() throws StatsException {
		// With nothing queued there is no backend call.
		if(newCaseList == null || newCaseList.size() == 0) {
			return;
		}
		
		// before commit many cases, you must transffer newCaseList to a byte array.
		byte[] newCase = convertNewCase2ByteArray();
		
		int caseNum = newCaseList.size();
		int newVarNum = varInfoList.size() - originalVarNum;
		String[] newVarNameList = new String[newVarNum];
		int[] newVarTypeList = new int[newVarNum];
		for(int i = 0; i < newVarNum; i++) {
			newVarNameList[i] = varInfoList.get(originalVarNum + i).getVarName();
			newVarTypeList[i] = varInfoList.get(originalVarNum + i).getVariableType();
		}
		
		// All queued cases go to the backend in one call, with one record per case in queue order.
		XDAPI.commitManyCases(newVarNameList, newVarTypeList, newCase, caseNum);
		newCaseList.clear();
	}
	
	
	/**
	 * @brief Convert newCaseArray list into a byte array to pass data into backend.
	 * @details All of these cases' variable number and variable type are the same, You should not store a table with different variable types.
	 * @return A byte array contains all case data you have input.
	 * @throws StatsException - Plug-in exception.
	 */
	private byte[] convertNewCase2ByteArray() throws StatsException {
		int newVarNum = varInfoList.size() - originalVarNum;
		int[] newVarTypeList = new int[newVarNum];
		for(int i = 0; i < newVarNum; i++) {
			newVarTypeList[i] = varInfoList.get(originalVarNum + i).getVariableType();
		}
		
		// caculate one case size.
		int oneCaseSize = caculateOneCaseSize(newVarTypeList);
		
		int caseNum = newCaseList.size();
		// Records here have no alignment padding. Each string takes exactly its declared length,
		// and each numeric takes 8 bytes.
		byte[] newCase = new byte[oneCaseSize * caseNum];
		// Zero filling means a string shorter than its declared length is padded with zero bytes.
		Arrays.fill(newCase, (byte)0);
		
		int newCasePos = 0;
		for(int caseIndex = 0; caseIndex < caseNum; caseIndex++) {
			Case oneNewCase = newCaseList.get(caseIndex);
			
			for(int varIndex = 0; varIndex < newVarNum; varIndex++) {
				int cellByteLen = 0;
				int offset = 0;
				byte[] data = null;
				if(newVarTypeList[varIndex] > 0) {
					cellByteLen = newVarTypeList[varIndex];
					
					String cellValue = oneNewCase.getStringCellValue(varIndex);
					try {
						// Strings are encoded as UTF-8, and bytes past the declared length are
						// dropped so they stay within the cell. A missing string is left blank.
						data = (cellValue == null ? "" : cellValue).getBytes("UTF-8");
					} catch (UnsupportedEncodingException e) {
						// nothing to do.
						e.printStackTrace();
					}
				} else {
					
					cellByteLen = 8;
					Double cellValue = oneNewCase.getDoubleCellValue(varIndex);
					data = new byte[cellByteLen];
					ByteBuffer wrapped = ByteBuffer.wrap(data);
					wrapped.order(CommonClass.BO).putDouble(cellValue == null ? -Double.MAX_VALUE : cellValue);
				}
				
				System.arraycopy(data, offset, newCase, newCasePos, Math.min(data.length, cellByteLen));
				// The write position always moves by the declared cell length, not the encoded
				// length, so every record keeps the same layout.
				newCasePos += cellByteLen;
			}
		}
		
		return newCase;
	}
	
	
	/**
	 * @brief Get one case length from variable type list information.
	 * @param varTypeList The array of variable type.
	 * @return The case length: 8 bytes for each numeric variable, the string length for each string variable.
	 */
	public static int caculateOneCaseSize(int[] varTypeList) {
		// Unlike the cursor layout, strings count here at their raw length with no rounding to 8.
		// For example, types {0, 5} give 8 + 5 = 13 bytes.
		int oneCaseSize = 0;		// calculate length of caseCache 
		int len = varTypeList.length;
		for(int i = 0; i < len; i++) {
			if(varTypeList[i] == 0) {
				oneCaseSize += (Double.SIZE/Byte.SIZE);
			} else {
				oneCaseSize += varTypeList[i];
			}
		}
		
		return oneCaseSize;
	}
	
	
	/**
	 * Set new variable's alignment.
	 * @param newVarName new variable's name string.
	 * @param align New variable's alignment, like Left alignment.
	 * @throws StatsException - Plug-in exceptions.
	 */
	public void setVariableAlignment(String newVarName, Alignment align) throws StatsException {
		// Properties can only be set on pending, uncommitted variables. A committed name raises
		// CANNOT_CHANGE_ORIGINAL_DATA, and an unknown name raises INVALID_VARIABLE_NAME.
		int newVarNum = newVarInfoList.size();
		
		boolean hasVar = false;
		for(int i = 0; i < newVarNum; i++) {
			if(newVarInfoList.get(i).getName().equals(newVarName)) {
				newVarInfoList.get(i).setAlign(align);
				hasVar = true;
				break;
			}
		}
		
		if(!hasVar) {
			int index = getVarIndexInVarList(newVarName, varInfoList);
			if(index == -1) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
			
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
	}
	
	/**
	 * Set new variable's variable label.
	 * @param newVarName new variable's name string.
	 * @param varLabel New variable's variable label.
	 * @throws StatsException - Plug-in exceptions.
	 */
	public void setVariableLabel(String newVarName, String varLabel) throws StatsException {
		int newVarNum = newVarInfoList.size();
		
		boolean hasVar = false;
		for(int i = 0; i < newVarNum; i++) {
			if(newVarInfoList.get(i).getName().equals(newVarName)) {
				newVarInfoList.get(i).setVarLabel(varLabel);
				hasVar = true;
				break;
			}
		}
		
		if(!hasVar) {
			int index = getVarIndexInVarList(newVarName, varInfoList);
			if(index == -1) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
			
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
	}

	/**
	 * Set new string variable's displayed name <tt>key</tt> and <tt>variable value</tt>, for displayed.
	 * @param newVarName new variable's name string.
	 * @param strKey New string variable's value key which shows in the output interface.
	 * @param strValue New string variable's value which shows in the output interface.
	 * @throws StatsException - Plug-in exceptions.
	 */
	public void setStringVariableValueLabel(String newVarName, String strKey, String strValue) throws StatsException {
		int newVarNum = newVarInfoList.size();
		
		boolean hasVar = false;
		for(int i = 0; i < newVarNum; i++) {
			if(newVarInfoList.get(i).getName().equals(newVarName)) {
				// Each call adds this entry to the variable's existing labels.
				Map<String, String> strValueLabels = new HashMap<>();
				if(newVarInfoList.get(i).getStrValueLabels() != null) {
					strValueLabels.putAll(newVarInfoList.get(i).getStrValueLabels());
				}
				strValueLabels.put(strKey, strValue);
				
				newVarInfoList.get(i).setStrValueLabels(strValueLabels);
				hasVar = true;
				break;
			}
		}
		
		if(!hasVar) {
			int index = getVarIndexInVarList(newVarName, varInfoList);
			if(index == -1) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
			
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
	}
	
	
	/**
	 * Set new numeric variable's displayed name <tt>key</tt> and <tt>variable value</tt>, for displayed.
	 * @param newVarName new variable's name string.
	 * @param key New numeric variable's value key which shows in the output interface.
	 * @param strValue New numeric variable's value which shows in the output interface.
	 * @throws StatsException - Plug-in exceptions.
	 */
	public void setNumericVariableValueLabel(String newVarName, double key, String strValue) throws StatsException {
		int newVarNum = newVarInfoList.size();
		
		boolean hasVar = false;
		for(int i = 0; i < newVarNum; i++) {
			if(newVarInfoList.get(i).getName().equals(newVarName)) {
				// Each call adds this entry to the variable's existing labels.
				Map<Double, String> numValueLabels = new HashMap<>();
				if(newVarInfoList.get(i).getNumValueLabels() != null) {
					numValueLabels.putAll(newVarInfoList.get(i).getNumValueLabels());
				}
				numValueLabels.put(key, strValue);
				
				newVarInfoList.get(i).setNumValueLabels(numValueLabels);
				hasVar = true;
				break;
			}
		}
		
		if(!hasVar) {
			int index = getVarIndexInVarList(newVarName, varInfoList);
			if(index == -1) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
			
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
	}

	
	/**
	 *  Set the variable's string missing values. <br/>
	 * @param newVarName new variable's name string. 
	 * @param strMissingValues string missing value list.
	 * @throws StatsException  - Plug-in exceptions.
	 */
	public void setVarStringMissingValues(String newVarName, String[] strMissingValues) throws StatsException {
		int newVarNum = newVarInfoList.size();
		
		boolean hasVar = false;
		for(int i = 0; i < newVarNum; i++) {
			if(newVarInfoList.get(i).getName().equals(newVarName)) {
				newVarInfoList.get(i).setStringVarMissingValues(strMissingValues);
				hasVar = true;
				break;
			}
		}
		
		if(!hasVar) {
			int index = getVarIndexInVarList(newVarName, varInfoList);
			if(index == -1) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
			
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
	}

	
	/**
	 *  Set the variable's numeric missing values. <br/>
	 * @param newVarName new variable's name string. 
	 * @param numMissingValueList numeric missing value list.
	 * @param numMissingValueType Numeric missing value type.
	 * @throws StatsException  - Plug-in exceptions.
	 */
	public void setVarNumericMissingValues(String newVarName, double[] numMissingValueList, NumericMissingValueType numMissingValueType) throws StatsException {
		int newVarNum = newVarInfoList.size();
		
		boolean hasVar = false;
		for(int i = 0; i < newVarNum; i++) {
			if(newVarInfoList.get(i).getName().equals(newVarName)) {
				newVarInfoList.get(i).setNumericVarMissingValues(numMissingValueList, numMissingValueType);
				hasVar = true;
				break;
			}
		}
		
		if(!hasVar) {
			int index = getVarIndexInVarList(newVarName, varInfoList);
			if(index == -1) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
			
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
	}

	
	/**
	 * Set backend new variable's measurement level, only for one variable.
	 * @param newVarName The new variable's name.
	 * @param measureLevel The variables' measurement level.
	 * @throws StatsException  - Plug-in exceptions.
	 */
	public void setVariableMeasurementLevel(String newVarName, MeasurementLevel measureLevel) throws StatsException {
		int newVarNum = newVarInfoList.size();
		
		boolean hasVar = false;
		for(int i = 0; i < newVarNum; i++) {
			if(newVarInfoList.get(i).getName().equals(newVarName)) {
				// String variable's can not be SCALE.
				if((newVarInfoList.get(i).getVarType() > 0) && (measureLevel == MeasurementLevel.SCALE)) {
					throw new StatsException(ErrorCode.INVALID_MEASUREMENT_LEVEL.getValue());	
				}
				
				newVarInfoList.get(i).setMeasureLevel(measureLevel);
				hasVar = true;
				break;
			}
		}
		
		if(!hasVar) {
			int index = getVarIndexInVarList(newVarName, varInfoList);
			if(index == -1) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
			
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
	}

	
	
	/**
	 * Set backend new variable's role, only for one variable.
	 * @param newVarName The new variable's name.
	 * @param varRole The variables' role.
	 * @throws StatsException  - Plug-in exceptions.
	 */
	public void setVariableRole(String newVarName, VariableRole varRole) throws StatsException {
		int newVarNum = newVarInfoList.size();
		
		boolean hasVar = false;
		for(int i = 0; i < newVarNum; i++) {
			if(newVarInfoList.get(i).getName().equals(newVarName)) {
				newVarInfoList.get(i).setVarRole(varRole);
				hasVar = true;
				break;
			}
		}
		
		if(!hasVar) {
			int index = getVarIndexInVarList(newVarName, varInfoList);
			if(index == -1) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
			
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
	}

	
	
	/**
	 * Set backend new variable's format, only for one variable.
	 * @param newVarName The new variable's name.
	 * @param formatType The variables' format type.
	 * @param formatWidth The variables' format width.
	 * @param formatDecimal The variables' format decimal width.
	 * @throws StatsException  - Plug-in exceptions.
	 */
	public void setVariableFormat(String newVarName, VariableFormat formatType, int formatWidth, int formatDecimal) throws StatsException {
		int newVarNum = newVarInfoList.size();
		
		boolean hasVar = false;
		for(int i = 0; i < newVarNum; i++) {
			if(newVarInfoList.get(i).getName().equals(newVarName)) {
				newVarInfoList.get(i).setFormatType(formatType);
				newVarInfoList.get(i).setFormatWidth(formatWidth);
				newVarInfoList.get(i).setFormatDecimal(formatDecimal);
				hasVar = true;
				break;
			}
		}
		
		if(!hasVar) {
			int index = getVarIndexInVarList(newVarName, varInfoList);
			if(index == -1) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
			
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
	}
	
	/**
	 * Only pending variables can take attributes. index sets the value's position in the
	 * attribute's value list.
	 */
	public void setVariableAttributes(String newVarName, String attrName, String attrValue, int index) throws StatsException {
		int newVarNum = newVarInfoList.size();
		
		boolean hasVar = false;
		for(int i = 0; i < newVarNum; i++) {
			if(newVarInfoList.get(i).getName().equals(newVarName)) {
				newVarInfoList.get(i).setVariableAttributes(attrName, attrValue, index);
				hasVar = true;
				break;
			}
		}
		
		if(!hasVar) {
			int ind = getVarIndexInVarList(newVarName, varInfoList);
			if(ind == -1) {
				throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());
			}
			
			throw new StatsException(ErrorCode.CANNOT_CHANGE_ORIGINAL_DATA.getValue());
		}
	}

	
	
	/**
	 * The variable is added without the name, type and duplicate checks that
	 * setVariableNameAndType applies.
	 */
	public void addVariable(Variable variable) throws StatsException {
		newVarInfoList.add(variable);
	}


	/**
	 * Names must not contain spaces, start with # or $, or end with _ or a period. A name also
	 * must not equal a reserved word, compared without regard to case.
	 */
	private void newVarNameCheck(String varName) throws StatsException {
		if (varName.contains(" ")) {
			StatsException e = new StatsException(
					ErrorCode.INVALID_VARIABLE_NAME.getValue());
			throw e;
		}
		if (varName.startsWith("#") || varName.startsWith("$")) {
			StatsException e = new StatsException(
					ErrorCode.INVALID_VARIABLE_NAME.getValue());
			throw e;
		} else if (varName.endsWith("_") || varName.endsWith(".")) {
			StatsException e = new StatsException(
					ErrorCode.INVALID_VARIABLE_NAME.getValue());
			throw e;
		} else {
			String[] keyList = { "ALL", "AND", "BY", "EQ", "GE", "GT", "LE",
					"LT", "NE", "NOT", "OR", "TO", "WITH" };
			String upperStrVar = varName.toUpperCase();
			for (String key : keyList) {
				if (key.equals(upperStrVar)) {
					StatsException e = new StatsException(
							ErrorCode.INVALID_VARIABLE_NAME.getValue());
					throw e;
				}
			}
			// Duplicates are checked only against variables already in the dataset. Pending names
			// are not part of this check.
			int iRet = getVarIndexInVarList(varName, varInfoList);

			/* If one variable has been created, you can not create it again.
			 */
			if (iRet != -1) {
				StatsException e = new StatsException(
						ErrorCode.VARIABLE_ALREADY_EXIST.getValue());
				throw e;
			}
		}
	}
	
	
}
