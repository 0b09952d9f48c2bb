/*
 * Holds one row of data cells and serves typed reads of them in two modes. In object mode, built
 * by the public constructor, the setCellValue overloads fill parallel arrays of values, formats
 * and missing types, and the getters read them back by index. In binary mode, built from a raw row
 * buffer and per-variable types, the getters decode cells straight from the bytes. Each logical
 * index is mapped through the sorted variable filter of the shared VariableGroup, and that group
 * decides whether a value is missing. Every public accessor first checks the index against
 * cellNum.
 */
package com.ibm.statistics.plugin;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class Case {
    //row_object: cell's Object list
	private int cellNum;
	/**
	 * Object mode only; it stays null in binary mode, which is how toString tells the two modes
	 * apart.
	 */
	private Object[] cellValues;
	/**
	 * Null until a cell is first set, so reading an unset cell fails the type check in the typed
	 * getters.
	 */
	private CellValueFormat[] cellFormats;
	/**
	 * Setters that store a value mark the cell NOT_MISSING; the format-only setter marks it
	 * SYS_MISSING.
	 */
	private MissingType[] missingType;

    //row_binary: binary array
    private byte[] mValues = null;
    private int[] mVarTypes = null;//every cell's var type: 0 for numeric, otherwise the string width
    private boolean mBinaryMode = false;
    /**
     * Fetched at construction; supplies the variable filter and judges numeric and string missing
     * values.
     */
    private VariableGroup mVarGroup = null;
    /**
     * When false, user-missing values read as null, just like system-missing ones.
     */
    private boolean mUserMissingInclude = false;
    /**
     * Variable positions exposed as cells; an empty list exposes every variable in order.
     */
    private ArrayList<Integer> mFilters = null;
	
	/**
	 * Formats and missing types of the new cells start as null.
	 */
	public Case(int nCells) {
		cellNum = nCells;
		cellValues = new Object[nCells];
		cellFormats = new CellValueFormat[nCells];
		missingType = new MissingType[nCells];
	}

	//row: binary mode
	Case(byte[] row, int[] varTypes, boolean userMissingInclude) {
		// The row array is kept as given, not copied.
		mValues = row;
		mVarTypes = varTypes;
        mBinaryMode = true;
        mVarGroup = VariableGroup.getVariableGroup();
        mUserMissingInclude = userMissingInclude;
        mFilters = mVarGroup.getVariableFilter();
        // With a non-empty filter, only the filtered variables count as cells.
        cellNum = mFilters.isEmpty() ? varTypes.length : mFilters.size();
        // Sorting keeps logical order equal to variable order. For example, filters {5, 2} become
        // {2, 5}, so index 0 reads variable 2 and index 1 reads variable 5.
        Collections.sort(mFilters);
	}
	
	/**
	 * Set date value.
	 * @param index
	 * @param cellValue
	 * @throws StatsException
	 *             if index less than 0 or greater than (cellNum-1).
	 * @throws StatsException
	 *             if cellValue is null.
	 */
	public void setCellValue (int index, Calendar cellValue) throws StatsException {
		if (index < 0 || index >= cellNum) {
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
		
		// The value is stored before the null test, so a null argument clears the cell and then
		// throws, leaving the earlier format and missing type in place.
		cellValues[index] = cellValue;
		if (cellValue != null)
		{
			cellFormats[index] = CellValueFormat.DATE;
			setMissngType(index, MissingType.NOT_MISSING);
		}
		else
			throw new StatsException(1021);
	}
	
	/**
	 * Set double value.
	 * @param index
	 * @param cellValue
	 * @throws StatsException
	 *             if index less than 0 or greater than (cellNum-1).
	 */
	public void setCellValue (int index, double cellValue) throws StatsException {
		if (index < 0 || index >= cellNum) {
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
		
		cellValues[index] = cellValue;
		cellFormats[index] = CellValueFormat.DOUBLE;
		setMissngType(index, MissingType.NOT_MISSING);
	}
	
	/**
	 * Set string value.
	 * @param index
	 * @param cellValue
	 * @throws StatsException
	 *             if index less than 0 or greater than (cellNum-1).
	 * @throws StatsException
	 *             if cellValue is null.
	 */
	public void setCellValue (int index, String cellValue) throws StatsException {
		if (index < 0 || index >= cellNum) {
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
		
		cellValues[index] = cellValue;
		if (cellValue != null)
		{
			cellFormats[index] = CellValueFormat.STRING;
			setMissngType(index, MissingType.NOT_MISSING);
		}
		else
			throw new StatsException(1021);
	}
	
	/**
	 * Set null value and set format.
	 * The cell is marked as system missing.
	 * @param index
	 * @param format
	 * @throws StatsException
	 *             if index less than 0 or greater than (cellNum-1).
	 */
	public void setCellValue (int index, CellValueFormat format) throws StatsException {
		if (index < 0 || index >= cellNum) {
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
		
		// The format is kept, so a matching typed getter still accepts the cell and returns null
		// for it.
		cellFormats[index] = format;
		cellValues[index] = null;
		setMissngType(index, MissingType.SYS_MISSING);
	}
	
	public CellValueFormat getCellValueFormat(int index) throws StatsException {
		if (index < 0 || index >= cellNum) {
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
        // A nonzero type is a string. A numeric variable is DATE when its display format is a date
        // format, otherwise DOUBLE.
        if (mBinaryMode) {
            int filteredIndex = getFilteredIndex(index);
            if (mVarTypes[filteredIndex] > 0)
                return CellValueFormat.STRING;
            else {
                if (XDAPI.isDateVariable(StatsUtil.getVariableFormat(filteredIndex).toString()))
                    return CellValueFormat.DATE;
                else
                    return CellValueFormat.DOUBLE;
            }
        }
        return cellFormats[index];
	}
	
	//Get double or Date(return Double) data
	public Double getDoubleCellValue(int index) throws StatsException {
		if (index < 0 || index >= cellNum) {
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
		
		// DATE cells pass as well, so a date can be read as its numeric datetime value.
		if (getCellValueFormat(index) != CellValueFormat.DOUBLE && getCellValueFormat(index) != CellValueFormat.DATE) {
			throw new StatsException(ErrorCode.INVALID_DATA_TYPE.getValue());
		}
		
		if (mBinaryMode) {
            // System-missing cells always read as null; user-missing cells read as null unless
            // userMissingInclude is set. This check decodes the cell once, and the return below
            // decodes it again.
            MissingType mType = getMissingType(index);
            if (mType == MissingType.SYS_MISSING)
                return null;
            if (!mUserMissingInclude && mType == MissingType.USER_MISSING)
                return null;
            return getDoubleCellValueInBinary(getFilteredIndex(index));
        }
        // Object-mode dates are held as Calendar and converted to a number on each read.
        if (cellValues[index] instanceof Calendar) {
            return XDAPI.cvtSpssDatetime((Calendar) cellValues[index]);
        }
        return (Double) cellValues[index];
	}
	
	//Get string data
	public String getStringCellValue(int index) throws StatsException {
		if (index < 0 || index >= cellNum) {
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
		
		if (getCellValueFormat(index) != CellValueFormat.STRING) {
			throw new StatsException(ErrorCode.INVALID_DATA_TYPE.getValue());
		}
		
		if (mBinaryMode) {
            // Same missing rules as the numeric getter.
            MissingType mType = getMissingType(index);
            if (mType == MissingType.SYS_MISSING)
                return null;
            if (!mUserMissingInclude && mType == MissingType.USER_MISSING)
                return null;
            return getStringCellValueInBinary(getFilteredIndex(index));
        }
        return (String) cellValues[index];
	}
	
	public Calendar getDateCellValue(int index) throws StatsException {
		if (index < 0 || index >= cellNum) {
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}

		if (getCellValueFormat(index) != CellValueFormat.DATE) {
			throw new StatsException(ErrorCode.INVALID_DATA_TYPE.getValue());
		}
		
		if (mBinaryMode) {            
            // Reuses the numeric path, including its missing handling, then turns the number into
            // a Calendar.
            Double doubleDate = getDoubleCellValue(index);
            if (doubleDate == null) {
                return null;
            }
            return XDAPI.cvtSpssDatetime(doubleDate);
        }
        
        return (Calendar) cellValues[index];
	}
	
	public int getCellNumber() {
		return cellNum;
	}
	
	public MissingType getMissingType(int index) throws StatsException {
		if (index < 0 || index >= cellNum) {
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
		
		if (mBinaryMode)
            return getMissingTypeInBinary(getFilteredIndex(index));
        return missingType[index];
	}
	
	/**
	 * Output one Case as string.
	 */
	public String toString()
	{
		if(cellValues == null){
			return binaryToString();
        }
		String res = "[";
		int cellNum = this.cellNum;
		for (int j = 0; j < cellNum; j++) {
			if (j > 0)
				res += ",";
			if (cellValues[j] == null)
				res += "null";
			else
				res += cellValues[j];
		}
		res += "]";

        return res;
	}
	
	private String binaryToString(){
		boolean notConnect = false;
		// If no backend is ready, one is started only for this call and stopped at the end. If the
		// start fails, notConnect stays false, so nothing is stopped.
		if(!XDAPI.isBackendReady()){
			try {
				StatsUtil.start();
				notConnect = true;				
			} catch (StatsException e) {
				e.printStackTrace();
			}
		}
		if(null == mValues){
			return null;
	    }
		String res = "[";
		int cellNum = this.cellNum;
		for (int j = 0; j < cellNum; j++) {
			if (j > 0)
				res += ",";
			// Type 0 means numeric; the date test mirrors getCellValueFormat, so dates print
			// through their Calendar value.
			if(this.mVarTypes[getFilteredIndex(j)]==0){
			    //double value
			    try {
					if(XDAPI.isDateVariable(StatsUtil.getVariableFormat(getFilteredIndex(j)).toString()))
					    res += this.getDateCellValue(j);
					else
					    res += this.getDoubleCellValue(j);
				} catch (StatsException e) {
					// A failed read prints as null instead of aborting the whole row.
					res += "null";
				}
			}else{
			    //string value
				try {
					res += this.getStringCellValue(j);
				} catch (StatsException e) {
					res += "null";
				}
			}
		}
        res += "]";
        
        if(notConnect){
        	try {
				StatsUtil.stop();
			} catch (StatsException e) {
				e.printStackTrace();
			}
        }
		return res;
	}
	
	void setMissngType(int index, MissingType missngType) throws StatsException {
		if (index < 0 || index >= cellNum) {
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
		
		// Rejecting null ensures that every set cell keeps a defined missing state.
		if (missngType == null)
			throw new StatsException(ErrorCode.INVALID_MISSING_FORMAT.getValue());
		
		missingType[index] = missngType;
	}
	void setCellValueToNull(int index) throws StatsException {
		if (index < 0 || index >= cellNum) {
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
		
		// Clears only the value; the format and missing type keep their earlier settings.
		cellValues[index] = null;
	}
	void setCellValueFormat(int index, CellValueFormat format) throws StatsException {
		if (index < 0 || index >= cellNum) {
			throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
		}
		
		cellFormats[index] = format;
	}

    private MissingType getMissingTypeInBinary(int index) throws StatsException {
        // The missing type is decided by VariableGroup from the variable position and its decoded
        // value.
        if (mVarTypes[index] == 0) {
            Double value = getDoubleCellValueInBinary(index);
            return mVarGroup.getNumericMissingType(index, value);
        }
        String str = getStringCellValueInBinary(index);
        return mVarGroup.getStringMissingType(index, str);
    }

    private Double getDoubleCellValueInBinary(int index) throws StatsException {
        int offset = 0;
        // The offset sums the slot sizes of all earlier variables. For varTypes {0, 3, 10},
        // variable 2 starts at byte 8 + 8 = 16.
        for (int i = 0; i < index; i++) {
            if (mVarTypes[i] == 0)
                offset += 8;
            else
                offset += mVarTypes[i] % 8 == 0 ? mVarTypes[i] : (mVarTypes[i] / 8 + 1) * 8;
        }
        int size = 8;
        ByteBuffer buffer = null;
        Double cellvalue = null;

        buffer = ByteBuffer.allocate(size);
        buffer.put(mValues, offset, size);
        // Flip makes the 8 copied bytes readable from position 0; they are then read in the
        // platform's native byte order.
        buffer.flip();
        cellvalue = buffer.order(ByteOrder.nativeOrder()).getDouble();
        buffer.clear();

        return cellvalue;
    }

    private String getStringCellValueInBinary(int index) throws StatsException {
        int offset = 0;
        for (int i = 0; i < index; i++) {
            if (mVarTypes[i] == 0)
                offset += 8;
            else
                offset += mVarTypes[i] % 8 == 0 ? mVarTypes[i] : (mVarTypes[i] / 8 + 1) * 8;
        }
        // The whole padded slot is read, so a width of 10 reads 16 bytes.
        int size = mVarTypes[index] % 8 == 0 ? mVarTypes[index] : (mVarTypes[index] / 8 + 1) * 8;
        byte[] b = new byte[size];
        String cellvalue = null;

        System.arraycopy(mValues, offset, b, 0, size);
        try {
            cellvalue = new String(b, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // trim strips the padding, meaning spaces and control characters such as NUL bytes, from
        // both ends.
        return cellvalue.trim();
    }

    private int getFilteredIndex(int index) {
        // An empty filter maps each index to itself; otherwise index n returns the n-th smallest
        // filtered position.
        if (mFilters.size() == 0)
            return index;
        return mFilters.get(index);
    }
}
