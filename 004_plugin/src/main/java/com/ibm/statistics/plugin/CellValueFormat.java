package com.ibm.statistics.plugin;

/**
 * Possible formats for the data held in a cell in a Case object.
 */
public enum CellValueFormat 
{
    /** The value of a cell is double numeric value. */
	DOUBLE(0),
	
    /** The value of a cell is String value. */
	STRING(1),
	
    /** The value of a cell is Date value, with format of Calendar. */
    DATE(2);
    
    /**
     * Constructor.
     */
    CellValueFormat(int formatValue)
    {
        // Each format's int code is fixed here (DOUBLE 0, STRING 1, DATE 2), independent of
        // declaration order.
        this.formatValue = formatValue;
    }

    // The corresponding int value of the enum.
    private final int formatValue;

    /**
     * Return the corresponding int value.
     * @return the corresponding int value.
     */
    int getValue()
    {
        return formatValue;
    }
}
