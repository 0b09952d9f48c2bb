package com.ibm.statistics.lighttable;

/**
 * UI side of a table item. Activation and deactivation wrap the table's interactive window, and
 * dispose releases whatever activation created.
 */
public interface ITableItemUIAgent {

	//Creates whatever window etc is appropriate to 'activate' the table.
	void ActivateTable();
	
	void DeactivateTable();
	
	//Saves an image of the table to 'filePath'.
	void SaveImage(String filePath);
	
	IPvtPivotTable getPivotTable();
	
	void dispose();
	
}
