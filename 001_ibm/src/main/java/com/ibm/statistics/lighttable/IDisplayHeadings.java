package com.ibm.statistics.lighttable;

import com.ibm.statistics.lighttable.data.CellData;

/**
 * Display Heading interface
 */
public interface IDisplayHeadings {	
	
	//View Model 
	long[] GetCornerText(long cornerHeadingHandle, long index);
	/**
	 * Role values 0 to 3 are what the GetRoles methods below return per dimension.
	 */
	public static final int ROLE_NONE = 0;
	/** dimension role toggle value */
	public static final int ROLE_DIMENSION = 1;
	/** group role toggle value */
	public static final int ROLE_GROUP = 2;
	/** category role toggle value */
	public static final int ROLE_CATEGORY = 3;

	//<! View Model interface methods
	
	long[] GetColumnHead(long columnHeadingHandle, int level);

	/**
	 * Heading handles passed here must come from the matching Construct method and not yet be
	 * destroyed.
	 */
	long[] GetRowHead(long rowHeadingHandle, long row, int level);

	long[] GetRow(long layerHeading, long rowHeading, long columnHeading, int level);
	/**
	 * Returns formatting x start, x end, and max length.
	 * @param columnHeadingHandle
	 * @param columnHeadingFirst
	 * @param columnHeadingLast
	 * @param layerHandle
	 * @param index
	 * @return formatting x start, x end, and max length.
	 */
	long[] GetColumnFormats(long columnHeadingHandle, long columnHeadingFirst, long columnHeadingLast, long layerHandle, int index);

	//layer heading handle
	long LayerHeadingConstruct(long pivotTableHandle, boolean a);
	/**
	 * The boolean result tells whether another layer was reached, so callers can loop over layers
	 * with it.
	 */
	boolean LayerHeadingNextLayer(long layerHeadingHandle);
	long[] LayerHeadingGetLayerTitles(long layerHeadingHandle);			
	/**
	 * Each LayerHeadingConstruct handle is released here once; do not use it afterwards.
	 */
	boolean LayerHeadingDestroy( long layerHeadingHandle);	
	//column heading handle
	long ColumnHeadingConstruct(long pivotTableHandle, boolean a);
	/**
	 * Takes a column heading handle from ColumnHeadingConstruct.
	 */
	int ColumnHeadingNColumns(long columnHeadingHandle);
	int ColumnHeadingNRows(long columnHeadingHandle);	
	/**
	 * Releases a handle from ColumnHeadingConstruct; the handle is invalid afterwards.
	 */
	boolean ColumnHeadingDestroy( long columnHeadingHandle);	
	//row heading handle
	long RowHeadingConstruct(long pivotTableHandle, boolean a, boolean doCorner);
	/**
	 * Takes a row heading handle from RowHeadingConstruct.
	 */
	int RowHeadingNColumns(long rowHeadingHandle);
	int RowHeadingNRows(long rowHeadingHandle);		
	/**
	 * Releases a handle from RowHeadingConstruct; the handle is invalid afterwards.
	 */
	boolean RowHeadingDestroy( long rowHeadingHandle);	

	int LayerHeadingGetNumDimensions(long layerHeadingHandle);
	long[] LayerHeadingGetLayerTitle(long layerHeadingHandle, int ndx);
	int ColumnHeadingGetNumDimensions(long columnHeadingHandle);
	int RowHeadingGetNumDimensions(long rowHeadingHandle);
	/**
	 * Returns one role value per entry, drawn from the ROLE_ constants above.
	 */
	int[] LayerHeadingGetRoles(int ndx, long layerHeadingHandle, boolean a);
	int[] ColumnHeadingGetRoles(int ndx, long columnHeadingHandle);
	int[] RowHeadingGetRoles(int ndx, long rowHeadingHandle);

	/**
	 * Sets the numeric value of a cell
	 * @param table handle to pivot table
	 * @param level level
	 * @param row row location
	 * @param dim dimension
	 * @param cat category
	 * @param layerLoc layer loc
	 * @param text numeric value
	 */
	long SetCellNumber(long table, long level, long row, int dim, int cat, long layerLoc, double text );
	/**
	 * Unlike SetCellNumber, this takes no layer location.
	 */
	long SetCellString(long table, long level, long row, int dim, int cat, String text );

	int RestoreLayer(long table);
	
	//delete a row, or column, or both
	int[] DeleteCell(long table, long layer, long level, int loc, int withID);

	/**
	 * Label Visibility methods
	 */
	void LayerHeadingSetDimensionLabelVisible(long layerHeadingHandle, int stackCount, boolean show);
	/**
	 * stackCount selects which stacked dimension's label visibility changes.
	 */
	void ColumnHeadingSetDimensionLabelVisible(long columnHeadingHandle, int stackCount, boolean show);
	void RowHeadingSetDimensionLabelVisible(long rowHeadingHandle, int stackCount, boolean show);
	/**
	 * what selects layer, column or row, matching the three setters above.
	 */
	boolean GetDimensionLabelVisible(long headingHandle, int stackCount, int what);

	/**
	 * Returns footnotes marker number for box
	 */
	int[] LayerHeadingGetFootnoteIds( long layerHdlr, long level, long layer, boolean which);

	/**
	 * Renumbers footnote markers
	 */
	void LayerHeadingRenumberFootnotes( long layerHdlr, long level, long layer);
	
	/**
	 * Returns a handle to the corner node of the given layer.
	 */
	long GetCornerNode(long layerHdlr, int layer);
	
	/**
	 * Switching layers changes which layer later heading calls read from.
	 */
	boolean LayerHeadingSwitchLayer(long layerHeadingHandle, int level);
	
	int LayerHeadingGetLayerLoc(long layerHeadingHandle);
	/**
	 * Undoes LayerHeadingSwitchLayer, going back to the layer in use before it.
	 */
	int LayerHeadingRestoreLayer(long layerHeadingHandle);

	/**
	 * GetRowNode
	 */
	long GetRowNode(long rowHeadingHandle, long layerHdlr, int level, int layer);
	/**
	 * GetColumnNode
	 */
	long GetColumnNode(long columnHeadingHandle, long layerHdlr, int level, int layer);

	/**
	 * Returns a handle, like the other node setters.
	 */
	long SetNodeString(long node, long layer, String longValue);
	long SetNodeNumber(long node, long level, long layer, double longValue);	
	/**
	 *  new layer loc, no matter what plus heading, node and visibility
	 * @return new layer loc
	*/
	int MoveNode(long layer, int level, long levelPosition, long position, int type, boolean withID);
	/**
	 * Call canFastSort first; fastSort is meant only for when it returns true.
	 */
	boolean canFastSort();
	/**
	 * nodelist gives the new order for count nodes starting at position.
	 */
	void fastSort(int level, long position, int count, int[] nodelist);

	/**
	 *  new layer loc, no matter what plus heading, node and visibility
	 */
	void InsertNode(long layer, int index, long[] where, int level, String what);

	/**
	 *  new layer loc, no matter what plus heading, node and visibility
	 */
	void RemoveNode(long layer, int index, long where, int level);

	/**
	 * Hides or shows categories without deleting them; GetHiddenCategorNodes lists the hidden
	 * ones.
	 */
	void SetCategoriesVisible(long node, int level, int index, boolean isVisible);

	/**
	 * Sizes are per dimension index within the heading.
	 */
	int RowHeadingGetDimensionWidth(long rowHeadingHandle, int index);
	int ColumnHeadingGetDimensionHeight(long columnHeadingHandle, int index);

	/**
	 * 
	 * @param layer
	 * @param loc
	 * @param level
	 * @param pos
	 * @param i1
	 * @param i2
	 * @param str
	 * @return layer handle
	 */
	public long AddStringCell(long layer, long loc, long level, int pos, long i1, int i2, String str);
	long[] GetHiddenCategorNodes(long layer, int index, int level);
	/**
	 * Actual numbers count hidden rows and columns; Visible numbers count only shown ones.
	 */
	int RowHeadingGetActualRowNumber(long rowHeadingHandle, int index);
	int ColumnHeadingGetActualColumnNumber(long columnHeadingHandle, int index);
	int RowHeadingGetVisibleRowNumber(long rowHeadingHandle, int index, boolean isVisible);
	int RowHeadingGetVisibleColumnNumber(long rowHeadingHandle, int level, int index);
	int ColumnHeadingGetVisibleRowNumber(long columnHeadingHandle, int level, int index);
	int ColumnHeadingGetVisibleColumnNumber(long columnHeadingHandle, int level, boolean isVisible);
	/**
	 * Actual counts include hidden entries, unlike RowHeadingNRows and the related counts.
	 */
	int RowHeadingNRowsActual(long rowHeadingHandle);
	int RowHeadingNColumnsActual(long rowHeadingHandle);
	int ColumnHeadingNRowsActual(long columnHeadingHandle);
	int ColumnHeadingNColumnsActual(long columnHeadingHandle);
	
//		menu SetEmptyCellProperties()
	public void SetEmptyCellProperties(long layerHeading, long columnHeading, long rowHeading, int nLocation, int nPosition, CellData mCurrentFormat);
	/**
	 * Fills mCurrentFormat and returns whether empty-cell properties were found.
	 */
	public boolean GetEmptyCellProperties(long layerHeading, long columnHeading, long rowHeading, int nLocation, int nPosition, CellData mCurrentFormat);
	
	public void AddCategory(long name, int level, long intValue, int layer, String stringValue );

	public int[] ColumnHeadingGetHiddenRowGroups(long columnHeadingHandle);
	public int[] ColumnHeadingGetHiddenGroups(long columnHeadingHandle, int level);
	public int[] RowHeadingGetHiddenColumnGroups(long rowHeadingHandle);
	/**
	 * Tells whether rows in the dimension at this level and index may be sorted.
	 */
	public boolean CanSortRows(long rowHeadingHandle, int level, int index);
	public int[] GetGroupBoundingRows(long rowHeadingHandle, int index);
	public long GetLayerNode(long layerHeadingHandle, int index);

	/**
	 * 
	 * @param table handle to pivot table
	 * @param level level (row, column, layer
	 * @param position position of new category
	 * @param type category type
	 * @param withID id (not used for Show)
	 * @param layer layer
	 * @param intValue numeric value
	 * @param longValue string representing added category
	 * @param isVisible if visible then add if not then remove
	 */
	public void InsertCategory(long table, long level, long position, int type, int withID, int layer, long intValue, String longValue, boolean isVisible);
	/**
	 * 
	 * def in VIZCal::Layer.EnumerateCategoryNodes
	 * @param layer
	 * @param intValue
	 * @param withfooters
	 * @return long[] containing the nodes of first (zero based) categories in the row
	 */
	public long[] GetRowCategories(long layer, int intValue, boolean withfooters);
	/**
	 * 
	 * def in VIZCal::Layer.EnumerateCategoryNodes
	 * @param layer
	 * @param intValue
	 * @return long[] containing the nodes of top (zero based) categories in the columns
	 */
	public long[] GetColumnCategories(long layer, int intValue);
	
	/**
	 * @param layer
	 * @return int[] corresponding to layer loc for each subdimension
	 */
	public int[] LayerHeadingGetLayerCategoryPositions(long layer);
	
	public long RowHeadingGetVisibleColumnText(long rowHeadingHandle, int layerHandle, int rowHandle);
	public long ColumnHeadingGetVisibleRowText(long columnHeadingHandle, int layerHandle, int rowHandle);

	
}
