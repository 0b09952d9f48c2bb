package com.ibm.statistics.plugin;

import java.util.Calendar;

/**
 * Represents a row in the case data.  Holds the current data
 * for all cells in the case.
 */
public class Case
{
    /** The number of cells in the case. */
    private int cellNum = 0;

    /** An array of Objects, used to hold the current value of each cell. */
    private Object[] cellValues = null;
    
    /**
     * An array which holds the format of the data for each cell in the case.
     * Possible formats are CellValueFormat.DOUBLE, CellValueFormat.STRING, and
     * CellValueFormat.DATE.
     */
    private CellValueFormat[] cellFormats = null;
    
	/**
     * An array which holds the type of Missing Value for each cell in the case.
     * Possible values are MissingType.NOT_MISSING, MissingType.USER_MISSING, 
     * and MissingType.SYS_MISSING.
     */
    private MissingType[] missingType = null;

    /** Constructor. */
    public Case(int cellNum)
    {
        // All three arrays take cellNum as their length, and every index check compares against
        // it. A negative cellNum makes the allocation throw NegativeArraySizeException.
        this.cellNum = cellNum;
        cellValues = new Object[cellNum];
        cellFormats = new CellValueFormat[cellNum];
        missingType = new MissingType[cellNum];
    }
    
    /**
     * Set the value of the specified cell to the supplied date.  Also sets
     * the format of the specified cell to CellValueFormat.DATE, and sets
     * the missing value state to MissingType.NOT_MISSING.
     * 
     * @param index The zero-based index of the cell whose value to set
     * 
     * @param value The Calendar object representing the date.
     * 
     * @throws StatsException If the supplied Calendar object is null, or the
     * supplied index is out of range.
     */
    public void setCellValue(int index, Calendar value) throws StatsException
    {
    	if(index < 0 || index >= cellNum)
    	{
    		throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
    	}
    	// The value is stored before the null check. A null Calendar therefore clears the cell
    	// before the exception, while the cell's format and missing type keep their earlier
    	// values.
    	cellValues[index] = value;
    	if(cellValues[index] != null){
    	  
    	  cellFormats[index] = CellValueFormat.DATE;
    	  setMissngType(index, MissingType.NOT_MISSING);
    	}
    	else
    		throw new StatsException(1021);
    }
    
    /**
     * Set the value of the specified cell to the supplied double.  Also sets
     * the format of the specified cell to CellValueFormat.DOUBLE, and sets
     * the missing value state to MissingType.NOT_MISSING.
     * 
     * @param index The zero-based index of the cell whose value to set
     * 
     * @param value The value to set.
     * 
     * @throws StatsException If the supplied index is out of range.
     */
    public void setCellValue(int index, double value) throws StatsException
    {
    	if(index < 0 || index >= cellNum)
    	{
    		throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
    	}
    	// The double is autoboxed to a Double, which getDoubleCellValue casts back.
    	cellValues[index] = value;
    	cellFormats[index] = CellValueFormat.DOUBLE;
    	setMissngType(index, MissingType.NOT_MISSING);
    }
    
    /**
     * Set the value of the specified cell to the supplied String.  Also sets
     * the format of the specified cell to CellValueFormat.STRING, and sets
     * the missing value state to MissingType.NOT_MISSING.
     * 
     * @param index The zero-based index of the cell whose value to set
     * 
     * @param value The String to set.
     * 
     * @throws StatsException If the supplied String object is null, or the
     * supplied index is out of range.
     */
    public void setCellValue(int index, String value) throws StatsException
    {
    	if(index < 0 || index >= cellNum)
    	{
    		throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
    	}
    	// As with dates, a null String clears the stored value first, and only then does the
    	// exception leave format and missing type unchanged.
    	cellValues[index] = value;
    	if(cellValues[index] != null)
    	{
    	  cellFormats[index] = CellValueFormat.STRING;
    	  setMissngType(index, MissingType.NOT_MISSING);
    	}
    	else
    	{
    	  throw new StatsException(1021);
    	}
    }
    
    /**
     * Sets the format of the specified cell to the CellValueFormat specified.
     * Also sets the value to null, and the missing value state to 
     * MissingType.NOT_MISSING for CellValueFormat.STRING, otherwise to
     * MissingType.SYS_MISSING.
     * 
     * @param index The zero-based index of the cell whose value to set
     * 
     * @param format The CellValueFormat to set. Possible values are 
     * CellValueFormat.DOUBLE,  CellValueFormat.STRING, and 
     * CellValueFormat.DATE.
     * 
     * @throws StatsException If the supplied index is out of range.
     */
    public void setCellValue(int index, CellValueFormat format) throws StatsException
    {
    	if(index < 0 || index >= cellNum)
    	{
    		throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
    	}
    	// This resets a cell to empty. Empty string cells count as not missing, while every other
    	// format, including a null format, becomes system-missing.
    	cellFormats[index] = format;
       	cellValues[index] = null;
       	if(format==CellValueFormat.STRING)
       		setMissngType(index, MissingType.NOT_MISSING);
       	else
       		setMissngType(index, MissingType.SYS_MISSING);
    }
    
    /**
     * Gets the CellValueFormat of the specified cell.
     * 
     * @param index The zero-based index of the cell
     * 
     * @return The CellValueFormat of the specified cell.
     * 
     * @throws StatsException If the supplied index is out of range.
     */
    public CellValueFormat getCellValueFormat(int index) throws StatsException { 
    	if(index < 0 || index >= cellNum)
    	{
    		throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
    	}
    	// Null for a cell that no setter has touched yet.
    	return cellFormats[index];
    }
    
    /**
     * Gets the double format value of the specified cell.
     * 
     * @param index The zero-based index of the cell
     * 
     * @return The double format cell value.
     * 
     * @throws StatsException If the supplied index is out of range, or the
     * cell does not hold a double value.
     */
    public Double getDoubleCellValue(int index) throws StatsException {
    	if(index < 0 || index >= cellNum)
    	{
    		throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
    	}
    	// The format check guards the cast below. A DOUBLE cell emptied by setCellValue(int,
    	// CellValueFormat) returns null instead of throwing.
    	if(getCellValueFormat(index) != CellValueFormat.DOUBLE)
    	  throw new StatsException(ErrorCode.INVALID_DATA_TYPE.getValue());
    	return (Double) cellValues[index];
    }
    
    /**
     * Gets the String format value of the specified cell.
     * 
     * @param index The zero-based index of the cell
     * 
     * @return The String format cell value.
     * 
     * @throws StatsException If the supplied index is out of range, or the
     * cell does not hold a String value.
     */
    public String getStringCellValue(int index) throws StatsException{
    	if(index < 0 || index >= cellNum)
    	{
    		throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
    	}
    	// A STRING cell emptied by setCellValue(int, CellValueFormat) returns null here.
    	if(getCellValueFormat(index) != CellValueFormat.STRING)
    	  throw new StatsException(ErrorCode.INVALID_DATA_TYPE.getValue());
    	return (String) cellValues[index];
    }
    
    /**
     * Gets the Date format value of the specified cell.
     * 
     * @param index The zero-based index of the cell
     * 
     * @return The Calendar Date format cell value.
     * 
     * @throws StatsException If the supplied index is out of range, or the
     * cell does not hold a Date value.
     */
    public Calendar getDateCellValue(int index) throws StatsException{
    	if(index < 0 || index >= cellNum)
    	{
    		throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
    	}
    	// A DATE cell emptied by setCellValue(int, CellValueFormat) returns null here.
    	if(getCellValueFormat(index) != CellValueFormat.DATE)
    	  throw new StatsException(ErrorCode.INVALID_DATA_TYPE.getValue());
    	return (Calendar) cellValues[index];
    }
    
    /**
     * Gets the number of the cells in the Case.
     * 
     * @return The number of cells in the Case.
     */
    public int getCellNumber()
    {
    	return cellNum;
    }
    
    /**
     * Gets the MissingType value of the specified cell.  Possible values
     * are MissingType.NOT_MISSING, MissingType.USER_MISSING, and
     * MissingType.SYS_MISSING.
     * 
     * @return The MissingType value of the specified cell.
     * 
     * @throws StatsException If the supplied index is out of range.
     */
    public MissingType getMissingType(int index) throws StatsException{
    	if(index < 0 || index >= cellNum)
    	{
    		throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
    	}
    	// Null for a cell that no setter has touched yet.
    	return missingType[index];
    }
   
    /**
     * Returns a String representation of the case data.
     * @return The String representation.
     */
    public String toString()
    {
       // Each value prints through its own toString, and empty cells print as null. For example,
       // cells 1.5, "a" and an empty cell give [1.5,a,null].
       String retval = "[";
       int rowlen = cellNum;
       for (int c = 0; c < rowlen; c++){
          if (c > 0) 
        	  retval += ",";
          if (cellValues[c] == null) 
        	  retval += "null";
          else retval += cellValues[c];
       }
       retval += "]";
       return retval;
    }
    
    /**
     * A null missing type is rejected, so this method never stores null.
     */
    void setMissngType(int index, MissingType missingType) throws StatsException
    {
    	if(index < 0 || index >= cellNum)
    	{
    		throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
    	}
    	if(missingType == null)
    	{
    		throw new StatsException(ErrorCode.INVALID_MISSING_FORMAT.getValue());
    	}
    	this.missingType[index] = missingType;
    }
    
    /**
     * Only the value is cleared; the cell's format and missing type are left as they were.
     */
    void setCellValueToNull(int index) throws StatsException
    {
    	if(index < 0 || index >= cellNum)
    	{
    		throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
    	}
    	this.cellValues[index] = null;
    }
    
    /**
     * The value and missing type are not touched. If the format disagrees with the stored object,
     * the typed getters' casts throw ClassCastException.
     */
    void setCellValueFormat(int index, CellValueFormat format) throws StatsException
    {
    	if(index < 0 || index >= cellNum)
    	{
    		throw new StatsException(ErrorCode.INVALID_INDEX.getValue());
    	}
    	this.cellFormats[index] = format;
    }
}
