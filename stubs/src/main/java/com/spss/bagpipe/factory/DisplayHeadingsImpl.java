/*
 * Stand-in for the native pivot-table engine's display-headings interface (DisplayHeadingsImpl of
 * com.spss.bagpipe.factory): IDisplayHeadings over the project's table2d tables. Heading handles
 * are only known inside one table, so each call goes to the DisplayHeadingsJson of the table in
 * use (see PivotTableRegistry); LayerHeadingConstruct, which is passed the table handle, selects it.
 */
package com.spss.bagpipe.factory;

import com.ibm.statistics.lighttable.IDisplayHeadings;
import com.ibm.statistics.lighttable.data.CellData;

public class DisplayHeadingsImpl implements IDisplayHeadings
{
	private static final DisplayHeadingsImpl sInstance = new DisplayHeadingsImpl();

	public static DisplayHeadingsImpl getInstance()
	{
		return sInstance;
	}

	private DisplayHeadingsImpl()
	{
	}

	@Override
	public long[] GetCornerText(long cornerHeadingHandle, long index)
	{
		return PivotTableRegistry.route(cornerHeadingHandle).displayHeadings.GetCornerText(cornerHeadingHandle, index);
	}

	@Override
	public long[] GetColumnHead(long columnHeadingHandle, int level)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.GetColumnHead(columnHeadingHandle, level);
	}

	@Override
	public long[] GetRowHead(long rowHeadingHandle, long row, int level)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.GetRowHead(rowHeadingHandle, row, level);
	}

	@Override
	public long[] GetRow(long layerHeading, long rowHeading, long columnHeading, int level)
	{
		return PivotTableRegistry.route(layerHeading).displayHeadings.GetRow(layerHeading, rowHeading, columnHeading, level);
	}

	@Override
	public long[] GetColumnFormats(long columnHeadingHandle, long columnHeadingFirst, long columnHeadingLast, long layerHandle, int index)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.GetColumnFormats(columnHeadingHandle, columnHeadingFirst, columnHeadingLast, layerHandle, index);
	}

	@Override
	public long LayerHeadingConstruct(long pivotTableHandle, boolean a)
	{
		return PivotTableRegistry.route(pivotTableHandle).displayHeadings.LayerHeadingConstruct(pivotTableHandle, a);
	}

	@Override
	public boolean LayerHeadingNextLayer(long layerHeadingHandle)
	{
		return PivotTableRegistry.route(layerHeadingHandle).displayHeadings.LayerHeadingNextLayer(layerHeadingHandle);
	}

	@Override
	public long[] LayerHeadingGetLayerTitles(long layerHeadingHandle)
	{
		return PivotTableRegistry.route(layerHeadingHandle).displayHeadings.LayerHeadingGetLayerTitles(layerHeadingHandle);
	}

	@Override
	public boolean LayerHeadingDestroy(long layerHeadingHandle)
	{
		return PivotTableRegistry.route(layerHeadingHandle).displayHeadings.LayerHeadingDestroy(layerHeadingHandle);
	}

	@Override
	public long ColumnHeadingConstruct(long pivotTableHandle, boolean a)
	{
		return PivotTableRegistry.route(pivotTableHandle).displayHeadings.ColumnHeadingConstruct(pivotTableHandle, a);
	}

	@Override
	public int ColumnHeadingNColumns(long columnHeadingHandle)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.ColumnHeadingNColumns(columnHeadingHandle);
	}

	@Override
	public int ColumnHeadingNRows(long columnHeadingHandle)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.ColumnHeadingNRows(columnHeadingHandle);
	}

	@Override
	public boolean ColumnHeadingDestroy(long columnHeadingHandle)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.ColumnHeadingDestroy(columnHeadingHandle);
	}

	@Override
	public long RowHeadingConstruct(long pivotTableHandle, boolean a, boolean doCorner)
	{
		return PivotTableRegistry.route(pivotTableHandle).displayHeadings.RowHeadingConstruct(pivotTableHandle, a, doCorner);
	}

	@Override
	public int RowHeadingNColumns(long rowHeadingHandle)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.RowHeadingNColumns(rowHeadingHandle);
	}

	@Override
	public int RowHeadingNRows(long rowHeadingHandle)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.RowHeadingNRows(rowHeadingHandle);
	}

	@Override
	public boolean RowHeadingDestroy(long rowHeadingHandle)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.RowHeadingDestroy(rowHeadingHandle);
	}

	@Override
	public int LayerHeadingGetNumDimensions(long layerHeadingHandle)
	{
		return PivotTableRegistry.route(layerHeadingHandle).displayHeadings.LayerHeadingGetNumDimensions(layerHeadingHandle);
	}

	@Override
	public long[] LayerHeadingGetLayerTitle(long layerHeadingHandle, int ndx)
	{
		return PivotTableRegistry.route(layerHeadingHandle).displayHeadings.LayerHeadingGetLayerTitle(layerHeadingHandle, ndx);
	}

	@Override
	public int ColumnHeadingGetNumDimensions(long columnHeadingHandle)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.ColumnHeadingGetNumDimensions(columnHeadingHandle);
	}

	@Override
	public int RowHeadingGetNumDimensions(long rowHeadingHandle)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.RowHeadingGetNumDimensions(rowHeadingHandle);
	}

	@Override
	public int[] LayerHeadingGetRoles(int ndx, long layerHeadingHandle, boolean a)
	{
		return PivotTableRegistry.route(layerHeadingHandle).displayHeadings.LayerHeadingGetRoles(ndx, layerHeadingHandle, a);
	}

	@Override
	public int[] ColumnHeadingGetRoles(int ndx, long columnHeadingHandle)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.ColumnHeadingGetRoles(ndx, columnHeadingHandle);
	}

	@Override
	public int[] RowHeadingGetRoles(int ndx, long rowHeadingHandle)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.RowHeadingGetRoles(ndx, rowHeadingHandle);
	}

	@Override
	public long SetCellNumber(long table, long level, long row, int dim, int cat, long layerLoc, double text)
	{
		return PivotTableRegistry.route(table).displayHeadings.SetCellNumber(table, level, row, dim, cat, layerLoc, text);
	}

	@Override
	public long SetCellString(long table, long level, long row, int dim, int cat, String text)
	{
		return PivotTableRegistry.route(table).displayHeadings.SetCellString(table, level, row, dim, cat, text);
	}

	@Override
	public int RestoreLayer(long table)
	{
		return PivotTableRegistry.route(table).displayHeadings.RestoreLayer(table);
	}

	@Override
	public int[] DeleteCell(long table, long layer, long level, int loc, int withID)
	{
		return PivotTableRegistry.route(table).displayHeadings.DeleteCell(table, layer, level, loc, withID);
	}

	@Override
	public void LayerHeadingSetDimensionLabelVisible(long layerHeadingHandle, int stackCount, boolean show)
	{
		PivotTableRegistry.route(layerHeadingHandle).displayHeadings.LayerHeadingSetDimensionLabelVisible(layerHeadingHandle, stackCount, show);
	}

	@Override
	public void ColumnHeadingSetDimensionLabelVisible(long columnHeadingHandle, int stackCount, boolean show)
	{
		PivotTableRegistry.route(columnHeadingHandle).displayHeadings.ColumnHeadingSetDimensionLabelVisible(columnHeadingHandle, stackCount, show);
	}

	@Override
	public void RowHeadingSetDimensionLabelVisible(long rowHeadingHandle, int stackCount, boolean show)
	{
		PivotTableRegistry.route(rowHeadingHandle).displayHeadings.RowHeadingSetDimensionLabelVisible(rowHeadingHandle, stackCount, show);
	}

	@Override
	public boolean GetDimensionLabelVisible(long headingHandle, int stackCount, int what)
	{
		return PivotTableRegistry.route(headingHandle).displayHeadings.GetDimensionLabelVisible(headingHandle, stackCount, what);
	}

	@Override
	public int[] LayerHeadingGetFootnoteIds(long layerHdlr, long level, long layer, boolean which)
	{
		return PivotTableRegistry.route(layerHdlr).displayHeadings.LayerHeadingGetFootnoteIds(layerHdlr, level, layer, which);
	}

	@Override
	public void LayerHeadingRenumberFootnotes(long layerHdlr, long level, long layer)
	{
		PivotTableRegistry.route(layerHdlr).displayHeadings.LayerHeadingRenumberFootnotes(layerHdlr, level, layer);
	}

	@Override
	public long GetCornerNode(long layerHdlr, int layer)
	{
		return PivotTableRegistry.route(layerHdlr).displayHeadings.GetCornerNode(layerHdlr, layer);
	}

	@Override
	public boolean LayerHeadingSwitchLayer(long layerHeadingHandle, int level)
	{
		return PivotTableRegistry.route(layerHeadingHandle).displayHeadings.LayerHeadingSwitchLayer(layerHeadingHandle, level);
	}

	@Override
	public int LayerHeadingGetLayerLoc(long layerHeadingHandle)
	{
		return PivotTableRegistry.route(layerHeadingHandle).displayHeadings.LayerHeadingGetLayerLoc(layerHeadingHandle);
	}

	@Override
	public int LayerHeadingRestoreLayer(long layerHeadingHandle)
	{
		return PivotTableRegistry.route(layerHeadingHandle).displayHeadings.LayerHeadingRestoreLayer(layerHeadingHandle);
	}

	@Override
	public long GetRowNode(long rowHeadingHandle, long layerHdlr, int level, int layer)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.GetRowNode(rowHeadingHandle, layerHdlr, level, layer);
	}

	@Override
	public long GetColumnNode(long columnHeadingHandle, long layerHdlr, int level, int layer)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.GetColumnNode(columnHeadingHandle, layerHdlr, level, layer);
	}

	@Override
	public long SetNodeString(long node, long layer, String longValue)
	{
		return PivotTableRegistry.route(node).displayHeadings.SetNodeString(node, layer, longValue);
	}

	@Override
	public long SetNodeNumber(long node, long level, long layer, double longValue)
	{
		return PivotTableRegistry.route(node).displayHeadings.SetNodeNumber(node, level, layer, longValue);
	}

	@Override
	public int MoveNode(long layer, int level, long levelPosition, long position, int type, boolean withID)
	{
		return PivotTableRegistry.route(layer).displayHeadings.MoveNode(layer, level, levelPosition, position, type, withID);
	}

	@Override
	public boolean canFastSort()
	{
		return PivotTableRegistry.current().displayHeadings.canFastSort();
	}

	@Override
	public void fastSort(int level, long position, int count, int[] nodelist)
	{
		PivotTableRegistry.route(position).displayHeadings.fastSort(level, position, count, nodelist);
	}

	@Override
	public void InsertNode(long layer, int index, long[] where, int level, String what)
	{
		PivotTableRegistry.route(layer).displayHeadings.InsertNode(layer, index, where, level, what);
	}

	@Override
	public void RemoveNode(long layer, int index, long where, int level)
	{
		PivotTableRegistry.route(layer).displayHeadings.RemoveNode(layer, index, where, level);
	}

	@Override
	public void SetCategoriesVisible(long node, int level, int index, boolean isVisible)
	{
		PivotTableRegistry.route(node).displayHeadings.SetCategoriesVisible(node, level, index, isVisible);
	}

	@Override
	public int RowHeadingGetDimensionWidth(long rowHeadingHandle, int index)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.RowHeadingGetDimensionWidth(rowHeadingHandle, index);
	}

	@Override
	public int ColumnHeadingGetDimensionHeight(long columnHeadingHandle, int index)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.ColumnHeadingGetDimensionHeight(columnHeadingHandle, index);
	}

	@Override
	public long AddStringCell(long layer, long loc, long level, int pos, long i1, int i2, String str)
	{
		return PivotTableRegistry.route(layer).displayHeadings.AddStringCell(layer, loc, level, pos, i1, i2, str);
	}

	@Override
	public long[] GetHiddenCategorNodes(long layer, int index, int level)
	{
		return PivotTableRegistry.route(layer).displayHeadings.GetHiddenCategorNodes(layer, index, level);
	}

	@Override
	public int RowHeadingGetActualRowNumber(long rowHeadingHandle, int index)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.RowHeadingGetActualRowNumber(rowHeadingHandle, index);
	}

	@Override
	public int ColumnHeadingGetActualColumnNumber(long columnHeadingHandle, int index)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.ColumnHeadingGetActualColumnNumber(columnHeadingHandle, index);
	}

	@Override
	public int RowHeadingGetVisibleRowNumber(long rowHeadingHandle, int index, boolean isVisible)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.RowHeadingGetVisibleRowNumber(rowHeadingHandle, index, isVisible);
	}

	@Override
	public int RowHeadingGetVisibleColumnNumber(long rowHeadingHandle, int level, int index)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.RowHeadingGetVisibleColumnNumber(rowHeadingHandle, level, index);
	}

	@Override
	public int ColumnHeadingGetVisibleRowNumber(long columnHeadingHandle, int level, int index)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.ColumnHeadingGetVisibleRowNumber(columnHeadingHandle, level, index);
	}

	@Override
	public int ColumnHeadingGetVisibleColumnNumber(long columnHeadingHandle, int level, boolean isVisible)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.ColumnHeadingGetVisibleColumnNumber(columnHeadingHandle, level, isVisible);
	}

	@Override
	public int RowHeadingNRowsActual(long rowHeadingHandle)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.RowHeadingNRowsActual(rowHeadingHandle);
	}

	@Override
	public int RowHeadingNColumnsActual(long rowHeadingHandle)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.RowHeadingNColumnsActual(rowHeadingHandle);
	}

	@Override
	public int ColumnHeadingNRowsActual(long columnHeadingHandle)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.ColumnHeadingNRowsActual(columnHeadingHandle);
	}

	@Override
	public int ColumnHeadingNColumnsActual(long columnHeadingHandle)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.ColumnHeadingNColumnsActual(columnHeadingHandle);
	}

	@Override
	public void SetEmptyCellProperties(long layerHeading, long columnHeading, long rowHeading, int nLocation, int nPosition, CellData mCurrentFormat)
	{
		PivotTableRegistry.route(layerHeading).displayHeadings.SetEmptyCellProperties(layerHeading, columnHeading, rowHeading, nLocation, nPosition, mCurrentFormat);
	}

	@Override
	public boolean GetEmptyCellProperties(long layerHeading, long columnHeading, long rowHeading, int nLocation, int nPosition, CellData mCurrentFormat)
	{
		return PivotTableRegistry.route(layerHeading).displayHeadings.GetEmptyCellProperties(layerHeading, columnHeading, rowHeading, nLocation, nPosition, mCurrentFormat);
	}

	@Override
	public void AddCategory(long name, int level, long intValue, int layer, String stringValue)
	{
		PivotTableRegistry.route(name).displayHeadings.AddCategory(name, level, intValue, layer, stringValue);
	}

	@Override
	public int[] ColumnHeadingGetHiddenRowGroups(long columnHeadingHandle)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.ColumnHeadingGetHiddenRowGroups(columnHeadingHandle);
	}

	@Override
	public int[] ColumnHeadingGetHiddenGroups(long columnHeadingHandle, int level)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.ColumnHeadingGetHiddenGroups(columnHeadingHandle, level);
	}

	@Override
	public int[] RowHeadingGetHiddenColumnGroups(long rowHeadingHandle)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.RowHeadingGetHiddenColumnGroups(rowHeadingHandle);
	}

	@Override
	public boolean CanSortRows(long rowHeadingHandle, int level, int index)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.CanSortRows(rowHeadingHandle, level, index);
	}

	@Override
	public int[] GetGroupBoundingRows(long rowHeadingHandle, int index)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.GetGroupBoundingRows(rowHeadingHandle, index);
	}

	@Override
	public long GetLayerNode(long layerHeadingHandle, int index)
	{
		return PivotTableRegistry.route(layerHeadingHandle).displayHeadings.GetLayerNode(layerHeadingHandle, index);
	}

	@Override
	public void InsertCategory(long table, long level, long position, int type, int withID, int layer, long intValue, String longValue, boolean isVisible)
	{
		PivotTableRegistry.route(table).displayHeadings.InsertCategory(table, level, position, type, withID, layer, intValue, longValue, isVisible);
	}

	@Override
	public long[] GetRowCategories(long layer, int intValue, boolean withfooters)
	{
		return PivotTableRegistry.route(layer).displayHeadings.GetRowCategories(layer, intValue, withfooters);
	}

	@Override
	public long[] GetColumnCategories(long layer, int intValue)
	{
		return PivotTableRegistry.route(layer).displayHeadings.GetColumnCategories(layer, intValue);
	}

	@Override
	public int[] LayerHeadingGetLayerCategoryPositions(long layer)
	{
		return PivotTableRegistry.route(layer).displayHeadings.LayerHeadingGetLayerCategoryPositions(layer);
	}

	@Override
	public long RowHeadingGetVisibleColumnText(long rowHeadingHandle, int layerHandle, int rowHandle)
	{
		return PivotTableRegistry.route(rowHeadingHandle).displayHeadings.RowHeadingGetVisibleColumnText(rowHeadingHandle, layerHandle, rowHandle);
	}

	@Override
	public long ColumnHeadingGetVisibleRowText(long columnHeadingHandle, int layerHandle, int rowHandle)
	{
		return PivotTableRegistry.route(columnHeadingHandle).displayHeadings.ColumnHeadingGetVisibleRowText(columnHeadingHandle, layerHandle, rowHandle);
	}
}
