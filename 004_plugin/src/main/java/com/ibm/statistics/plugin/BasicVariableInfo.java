package com.ibm.statistics.plugin;

/**
 * Provide basic variable information, including name, type, and missing values.
 */
class BasicVariableInfo {
    /**
     * The type stays -1 only until the constructor sets it. Type 0 is the only type that accepts
     * numeric missing values; every other type accepts only string ones.
     */
    private int varType = -1;
    private MissingFormat missingFormat = null;
    private double [] numMissing = null;
    private String [] strMissing = null;
    /**
     * Offset and size stay 0 until their setters are called.
     */
    private int cellOffset = 0;
    private int cellSize = 0;
    private String varName = null;
    
    public String getVarName() {
        return varName;
    }

    public void setVarName(String name) {
        this.varName = name;
    }

    /**
     * Get the cell size.
     * 
     * @return int The cell size.
     */
    public int getCellSize() {
        return cellSize;
    }

    /**
     * Set the cell size.
     * 
     * @param cellSize The cell size value.
     */
    public void setCellSize(int cellSize) {
        this.cellSize = cellSize;
    }

    /**
     * Get the cell offset.
     * 
     * @return int The cell offset.
     */
    public int getCellOffset() {
        return cellOffset;
    }

    /**
     * Set the cell offset.
     * 
     * @param offset The offset value.
     */
    public void setCellOffset(int offset) {
        this.cellOffset = offset;
    }

    /**
     * Constructor.
     * 
     * @param name The variable name.
     * @param type The variable type.
     */
    public BasicVariableInfo(String name, int type) {
        this.varType = type;
        this.varName = name;
    }

    /**
     * Get the variable type.
     * 
     * @return int The variable type.
     */
    public int getVariableType() {
        return varType;
    }

    /**
     * Set the variable missing format.
     * 
     * @param format The missing value format.
     */
    public void setMissngFormat(MissingFormat format) {
        // Unlike the int overload, this stores any value, including null, without validation.
        this.missingFormat = format;
    }

    /**
     * Set the variable missing format.
     * 
     * @param format
     *            The missing format code: 0 none, 1 to 3 discrete values,
     *            -2 range, -3 range plus one discrete value.
     * @throws StatsException
     */
    public void setMissingFormat(int format) throws StatsException {
        // Valid codes are 0, 1 to 3, -2 and -3. Any other code, such as -1 or 4, throws and leaves
        // the earlier format in place.
        switch (format) {
        case 0:
            missingFormat = MissingFormat.NONE;
            break;
        case 1:
            missingFormat = MissingFormat.DISCRETE_ONE;
            break;
        case 2:
            missingFormat = MissingFormat.DISCRETE_TWO;
            break;
        case 3:
            missingFormat = MissingFormat.DISCRETE_THREE;
            break;
        case -2:
            missingFormat = MissingFormat.RANGE;
            break;
        case -3:
            missingFormat = MissingFormat.RANGE_DISCRETE;
            break;
        default:
            throw new StatsException(
                    ErrorCode.INVALID_MISSING_FORMAT.getValue());
        }
    }

    /**
     * Get the variable missing value format.
     * 
     * @return MissingFormat The missing value format.
     */
    public MissingFormat getMissingFormat() {
        return missingFormat;
    }

    /**
     * Set the numeric missing values.
     * 
     * @param missing
     *            The numeric missing values.
     * @throws StatsException See {@link com.ibm.statistics.plugin.StatsException}.
     */
    public void setMissingValues(double [] missing) throws StatsException {
        // Numeric missing values are rejected for every type except 0. The array is stored by
        // reference, and null is accepted.
        if (getVariableType() != 0)
            throw new StatsException(ErrorCode.INVALID_MISSNG_VALUES.getValue());
        numMissing = missing;
    }

    /**
     * Set the string missing values.
     * 
     * @param missing
     *            The string missing values.
     * @throws StatsException See {@link com.ibm.statistics.plugin.StatsException}.
     */
    public void setMissngValues(String [] missing) throws StatsException {
        // The string counterpart of the rule above: these values are rejected only for type 0. The
        // array is stored by reference.
        if (getVariableType() == 0)
            throw new StatsException(ErrorCode.INVALID_MISSNG_VALUES.getValue());
        strMissing = missing;
    }

    /**
     * Get the numeric missing values.
     * 
     * @return The numeric missing values.
     * @throws StatsException See {@link com.ibm.statistics.plugin.StatsException}.
     */
    public double [] getNumericMissingValues() throws StatsException {
        // Returns null until missing values are set.
        return numMissing;
    }

    /**
     * Get the string missing values.
     * 
     * @return The string missing values.
     * @throws StatsException See {@link com.ibm.statistics.plugin.StatsException}.
     */
    public String [] getStringMissingValues() throws StatsException {
        return strMissing;
    }
}
