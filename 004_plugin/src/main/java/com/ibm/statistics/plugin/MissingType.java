/*
 * Maps each missing state to an int code from 0 to 2, returned by `getValue`.
 */
package com.ibm.statistics.plugin;

public enum MissingType {
    NOT_MISSING(0),
    USER_MISSING(1),
	SYS_MISSING (2);
    
    private int missingType;
    
    MissingType(int missingtype)
    {
    	this.missingType=missingtype;
    }
    
    int getValue()
    {
    	return missingType;
    }
}
