package com.ibm.statistics.plugin;

/**
 * Variable roles such as INPUT or TARGET
 */

public enum VariableRole {
	INPUT(0),
	TARGET(1),
	BOTH(2),
	NONE(3),
	PARTITION(4),
	SPLIT(5);
	
	private int variableRole;
	private VariableRole(int i) {
		variableRole = i;
	}
	
	/**
	 * Returns the code given to each constant, 0 to 5 in declaration order.
	 */
	int getValue() {
		return variableRole;
	}
}
