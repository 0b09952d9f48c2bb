package com.ibm.statistics.lighttable;

import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.FatTable;
import com.ibm.statistics.lighttable.util.LtFormatSettings;

/**
 * Pivot table parent abstraction for Java wrappers for BIS bridge and Pivot Interface elements.
 * 
 */
public interface IPivotTable {
	
	/**
	 * Returns whether the title is shown; SetShowTitle changes it.
	 */
	public boolean ShowTitle(long srcHandle);
	public void SetShowTitle(long srcHandle, boolean on);
	public long GetTableTitle(long srcHandle);
	public boolean ShowCaption( long table);
	public void SetShowCaption( long table, boolean  doit);
	public long GetCaption(long tableHandle);
	/**
	 * @return longs containing marker,footnote string, and note type
	 * 0 - marker as string
	 * 1 - footnote string
	 * 2 - footnote type 
	 * @param long pivotHandle
	 * @param int footnoteId
	 * @param boolean type special otherwise regular
	 */
	public long[] GetFootnote(long pivotHandle, int footnoteId, boolean type);
	/**
	 * @return booleans containing row, 0 column, 1 and column labels fit labels option 2
	 * @param srcnode
	 */
	public boolean[] GetRotateSettings(long srcnode);
	
	/**
	 * returnes longs row first then column
	 * @param table the table
	 * @param which true large (right//down) false small (left//up)
	 * @return max/min width
	 */
	public int[]  GetMinMaxWidth( long table, boolean which);
	
	/**
	 * which picks large (right or down) or small (left or up), as in GetMinMaxWidth.
	 */
	public void SetMinMaxWidth( long table, int minWidth, int maxWidth , boolean which);
	public boolean HasFootnotes(long table);
	public boolean HasSignifanceMarkers(long srcHandle);
	/**
	 * @return the locale name
	 * @param srcHandle pivot table handle
	 */
	public String GetLocaleName(long srcHandle);

	/**
	 * @return byte[] representing TableProperties (DocumentProperties)
	 * @param srcHandle pivot table handle
	 */
	public byte[]  GetTableProperties(long srcHandle);
	/**
	 * @param srcHandle pivot table handle
	 * @param p TableProperties as byte[] 
	 */
	public void SetTableProperties(long srcHandle, byte[] p);
	/**
	 * Border info is passed as an opaque byte array and goes back unchanged to SetTableBorderInfo.
	 */
	public byte[] GetTableBorderInfo(long srcHandle);
	public void SetTableBorderInfo(long srcHandle, byte[] p);
	/**
	 * Widths and heights are per column and per row, in the order the table stores them.
	 */
	public int[] GetColumnWidths(long srcHandle);
	public void SetColumnWidths(long srcHandle, int[] p);
	public int[] GetRowHeights(long srcHandle);
	public void SetRowHeights(long srcHandle, int[] p);
	/**
	 * area is an int, unlike the long table handle.
	 */
	public void GetAreaData(long srcHandle, int area, AreaData p);
	public void SetAreaData(long srcHandle, int   area, AreaData p);
	/**
	 * Print settings are an opaque byte array, like the table properties.
	 */
	public byte[] GetTablePrintSettings(long srcHandle);
	public void SetTablePrintSettings(long srcHandle, byte[] p);
	
	/**
	 * Serialize and DeSerialize round-trip a table; DeSerialize returns a new table handle.
	 */
	public byte[] Serialize(long srcHandle);
	public long DeSerialize(byte[] dest);
	/**
	 * Writes the chosen layer into dest; embedFormat and horizontal control the output layout.
	 */
	public void ConvertToViz(long layerAt, boolean embedFormat, boolean horizontal, FatTable   dest);
	/**
	 * The handle is not valid after Destroy.
	 */
	public long Destroy(long srcHandle);
	public void SetTableTitle(long table,  String title);
	public void SetCaption(long table,  String title);
	public long[] GetLayerDimensions(long srcLoc);
	public long[] GetColumnDimensions(long srcLoc);
	public long[] GetRowDimensions(long srcLoc);
	
	/**
	 * Returns false when the pivot did not happen.
	 */
	public boolean Pivot(long pivotTableHandle, int what, int to, int nodeIndex, int location);
	public void DeleteFootnote(long srcnode, int listIndex);
	public void HideFootnote(long srcnode, int listIndex);
	public void SetFootnote(long srcnode, int index, String type, String text);
	public boolean AnyFootnotesHidden(long srcnode);
	/**
	 * Returns the footnote entries that were hidden and are now shown.
	 */
	public int[] ShowAllFootnotes(long srcnode);
	
	public long GetCornerTextHandle(long srcnode);
	/**
	 * The text may be a string, a number d, or both, for the given corner row.
	 */
	public long SetCornerText(long srcnode, String string, double d, long row);
	public void RemoveFormats(long srcnode);
	

	/**
	 * Returns a handle to the new table; it is released with Destroy.
	 */
	public long CreateTable(String title, int interval, int showLabels, int locLength);
	/**
	 * Appends a new category to stacks
	 */
	public void AppendCategory( long srcnode, int layerAt, int depth, int unknown, String label, double number, long unknowNode);
	
	/**
	 * Set Rotation settings
	 * @param srcnode handle to pivot table
	 * @param rows rows
	 * @param fitLabels fit labels
	 */
	public void SetRotateSettings(long srcnode, boolean rows,boolean fitLabels);

	/**
	 * createIf is passed as a long even though its name reads like a flag.
	 */
	public long AddCell(long srcnode, int[] where, String marker, double data, long createIf);
	public void FillInFormatSettings( LtFormatSettings mCurrentFormat, long srcNode);
	
	/**
	 * The current layer location; it is changed with SetLayerLoc.
	 */
	public int GetLayerLoc(long srcHandle);
	public void SetLayerLoc(long srcHandle, int value);

	public long[] GetLayerCategories( long table, int index);
	/**
	 * true is row and column labels fit on a page
	 * @param srcHandle pivot table handle
	 * @return true is row and column labels fit on a page otherwise false
	 * vartical and horizontal need to be logically ored
	 */
	public boolean FitLabelsOnly(long srcHandle);

	/**
	 * Sets the output language string and its label.
	 */
	public void SetOLang(long srcHandle, String str, String label);
	public String GetOLang(long srcHandle);
	/**
	 * 
	 * @param value value display mode 0 plain 1 both 2 show only values
	 * @param variable variable display mode 0 suppress 1 names 2 labels 3 auto
	 */
	public void SetMode(long srcHandle, int value, int variable);
	/**
	 * @return int value representing one of the following
	 * 		plain values only
	 * 		both values and labels
	 * 		value label followed by data label on separate line
	 */
	public int GetVariableMode(long srcHandle);
	/**
	 * 
	 * @param srcHandle pivot table handle
	 * @return int value representing one to the following display mode
	 * 1 pivtools print nothing unless unless label is found CALCPrintNames
	 * 2 display labels if available otherwise print nothing. unless label is found CALCPrintNames
	 * 3 always display labels  CALCPrintLabels
	 * 4 never display labels CALCPrintValues
	 * 5 display the value and label always CALCPrintBoth 
	 * 6 display the labels and value depends on ui CALCPrintDefault
	 * 7 use the ui settings (and display for executable) CALCPrintRTEDefault
	 */
	public int GetValueMode(long srcHandle);
	
	/**
	 * Writes the table to a SAV file at location, under the given label.
	 */
	void ExportToSAV(long sourceNode, String label, String location);
	
	public long[] GetLayerCategoryNodes(long dest, int layerAt);
	
	public String GetTableSummary(long srcnode);
	
	public String GetDatasetName( long srcHandle);
	public String GetDatasetFileName( long srcHandle);
	

	/**
	 * Get the creation date of the Pivot Table
	 */
	public int GetCreationYear(long srcnode);
	/**
	 * Month and day make up the creation date together with GetCreationYear.
	 */
	public int GetCreationMonth(long srcnode);
	public int GetCreationDay(long srcnode);
	
	/**
	 * @param srcnode
	 * @return a bit map of parts "user"
	 */
	public String GetMiscProperties(long srcnode);
	/**
	 * set the table id
	 * @param srcHandle the node for the table
	 * @param id the id for the table
	 */
	public void SetTableId(long srcHandle, long id);
	
}
