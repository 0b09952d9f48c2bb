package com.ibm.statistics.plugin;

/**
 * Possible values for the variable alignment.
 */
public enum Alignment
{
    /**
     * The alignment of the value is to the left.
     */
	LEFT(0),
	
    /**
     * The alignment of the value is to the right.
     */
    RIGHT(1),
    
    /**
     * The alignment of the value is centered.
     */
	CENTER(2);
	
    /**
     * Constructor.
     */
	Alignment(int align)
	{
		// Each constant's int code is given explicitly here (LEFT 0, RIGHT 1, CENTER 2), so
		// reordering the constants does not change it.
		this.align = align;
	}
	
	/**
	 * Get the corresponding int value.
	 * @return int The corresponding int value.
	 */
	int getValue()
	{
	    return align;
	}

	// The corresponding int value.
	private final int align;
}
