/*
 * Stand-in for the native pivot-table engine's table interface (PivotTableImpl of
 * com.spss.bagpipe.factory): IPivotTable over the project's table2d tables. Each call goes to the
 * PivotTableJson of the table the handle names (see PivotTableRegistry); DeSerialize keeps the
 * table read under a fresh handle, and Destroy drops it.
 */
package com.spss.bagpipe.factory;

import com.ibm.statistics.lighttable.IPivotTable;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.FatTable;
import com.ibm.statistics.lighttable.util.LtFormatSettings;

public class PivotTableImpl implements IPivotTable
{
	private static final PivotTableImpl sInstance = new PivotTableImpl();

	public static PivotTableImpl getInstance()
	{
		return sInstance;
	}

	private PivotTableImpl()
	{
	}

	@Override
	public boolean ShowTitle(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.ShowTitle(srcHandle);
	}

	@Override
	public void SetShowTitle(long srcHandle, boolean on)
	{
		PivotTableRegistry.route(srcHandle).pivotTable.SetShowTitle(srcHandle, on);
	}

	@Override
	public long GetTableTitle(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.GetTableTitle(srcHandle);
	}

	@Override
	public boolean ShowCaption(long table)
	{
		return PivotTableRegistry.route(table).pivotTable.ShowCaption(table);
	}

	@Override
	public void SetShowCaption(long table, boolean doit)
	{
		PivotTableRegistry.route(table).pivotTable.SetShowCaption(table, doit);
	}

	@Override
	public long GetCaption(long tableHandle)
	{
		return PivotTableRegistry.route(tableHandle).pivotTable.GetCaption(tableHandle);
	}

	@Override
	public long[] GetFootnote(long pivotHandle, int footnoteId, boolean type)
	{
		return PivotTableRegistry.route(pivotHandle).pivotTable.GetFootnote(pivotHandle, footnoteId, type);
	}

	@Override
	public boolean[] GetRotateSettings(long srcnode)
	{
		return PivotTableRegistry.route(srcnode).pivotTable.GetRotateSettings(srcnode);
	}

	@Override
	public int[] GetMinMaxWidth(long table, boolean which)
	{
		return PivotTableRegistry.route(table).pivotTable.GetMinMaxWidth(table, which);
	}

	@Override
	public void SetMinMaxWidth(long table, int maxwidth, int adjust, boolean which)
	{
		PivotTableRegistry.route(table).pivotTable.SetMinMaxWidth(table, maxwidth, adjust, which);
	}

	@Override
	public boolean HasFootnotes(long table)
	{
		return PivotTableRegistry.route(table).pivotTable.HasFootnotes(table);
	}

	@Override
	public boolean HasSignifanceMarkers(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.HasSignifanceMarkers(srcHandle);
	}

	@Override
	public String GetLocaleName(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.GetLocaleName(srcHandle);
	}

	@Override
	public byte[] GetTableProperties(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.GetTableProperties(srcHandle);
	}

	@Override
	public void SetTableProperties(long srcHandle, byte[] p)
	{
		PivotTableRegistry.route(srcHandle).pivotTable.SetTableProperties(srcHandle, p);
	}

	@Override
	public byte[] GetTableBorderInfo(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.GetTableBorderInfo(srcHandle);
	}

	@Override
	public void SetTableBorderInfo(long srcHandle, byte[] p)
	{
		PivotTableRegistry.route(srcHandle).pivotTable.SetTableBorderInfo(srcHandle, p);
	}

	@Override
	public int[] GetColumnWidths(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.GetColumnWidths(srcHandle);
	}

	@Override
	public void SetColumnWidths(long srcHandle, int[] p)
	{
		PivotTableRegistry.route(srcHandle).pivotTable.SetColumnWidths(srcHandle, p);
	}

	@Override
	public int[] GetRowHeights(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.GetRowHeights(srcHandle);
	}

	@Override
	public void SetRowHeights(long srcHandle, int[] p)
	{
		PivotTableRegistry.route(srcHandle).pivotTable.SetRowHeights(srcHandle, p);
	}

	@Override
	public void GetAreaData(long srcHandle, int destHandle, AreaData p)
	{
		PivotTableRegistry.route(srcHandle).pivotTable.GetAreaData(srcHandle, destHandle, p);
	}

	@Override
	public void SetAreaData(long srcHandle, int destHandle, AreaData p)
	{
		PivotTableRegistry.route(srcHandle).pivotTable.SetAreaData(srcHandle, destHandle, p);
	}

	@Override
	public byte[] GetTablePrintSettings(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.GetTablePrintSettings(srcHandle);
	}

	@Override
	public void SetTablePrintSettings(long srcHandle, byte[] p)
	{
		PivotTableRegistry.route(srcHandle).pivotTable.SetTablePrintSettings(srcHandle, p);
	}

	@Override
	public byte[] Serialize(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.Serialize(srcHandle);
	}

	@Override
	public long DeSerialize(byte[] dest)
	{
		return PivotTableRegistry.deserialize(dest);
	}

	@Override
	public void ConvertToViz(long layerAt, boolean embedFormat, boolean horizontal, FatTable dest)
	{
		PivotTableRegistry.route(layerAt).pivotTable.ConvertToViz(layerAt, embedFormat, horizontal, dest);
	}

	@Override
	public long Destroy(long srcHandle)
	{
		PivotTableRegistry.remove(srcHandle);
		return 1;
	}

	@Override
	public void SetTableTitle(long table, String title)
	{
		PivotTableRegistry.route(table).pivotTable.SetTableTitle(table, title);
	}

	@Override
	public void SetCaption(long table, String title)
	{
		PivotTableRegistry.route(table).pivotTable.SetCaption(table, title);
	}

	@Override
	public long[] GetLayerDimensions(long srcLoc)
	{
		return PivotTableRegistry.route(srcLoc).pivotTable.GetLayerDimensions(srcLoc);
	}

	@Override
	public long[] GetColumnDimensions(long srcLoc)
	{
		return PivotTableRegistry.route(srcLoc).pivotTable.GetColumnDimensions(srcLoc);
	}

	@Override
	public long[] GetRowDimensions(long srcLoc)
	{
		return PivotTableRegistry.route(srcLoc).pivotTable.GetRowDimensions(srcLoc);
	}

	@Override
	public boolean Pivot(long pivotTableHandle, int what, int to, int nodeIndex, int location)
	{
		return PivotTableRegistry.route(pivotTableHandle).pivotTable.Pivot(pivotTableHandle, what, to, nodeIndex, location);
	}

	@Override
	public void DeleteFootnote(long srcnode, int listIndex)
	{
		PivotTableRegistry.route(srcnode).pivotTable.DeleteFootnote(srcnode, listIndex);
	}

	@Override
	public void HideFootnote(long srcnode, int listIndex)
	{
		PivotTableRegistry.route(srcnode).pivotTable.HideFootnote(srcnode, listIndex);
	}

	@Override
	public void SetFootnote(long srcnode, int index, String type, String text)
	{
		PivotTableRegistry.route(srcnode).pivotTable.SetFootnote(srcnode, index, type, text);
	}

	@Override
	public boolean AnyFootnotesHidden(long srcnode)
	{
		return PivotTableRegistry.route(srcnode).pivotTable.AnyFootnotesHidden(srcnode);
	}

	@Override
	public int[] ShowAllFootnotes(long srcnode)
	{
		return PivotTableRegistry.route(srcnode).pivotTable.ShowAllFootnotes(srcnode);
	}

	@Override
	public long GetCornerTextHandle(long srcnode)
	{
		return PivotTableRegistry.route(srcnode).pivotTable.GetCornerTextHandle(srcnode);
	}

	@Override
	public long SetCornerText(long srcnode, String string, double d, long row)
	{
		return PivotTableRegistry.route(srcnode).pivotTable.SetCornerText(srcnode, string, d, row);
	}

	@Override
	public void RemoveFormats(long srcnode)
	{
		PivotTableRegistry.route(srcnode).pivotTable.RemoveFormats(srcnode);
	}

	@Override
	public long CreateTable(String title, int interval, int showLabels, int locLength)
	{
		return PivotTableRegistry.current().pivotTable.CreateTable(title, interval, showLabels, locLength);
	}

	@Override
	public void AppendCategory(long srcnode, int layerAt, int depth, int unknown, String label, double number, long unknowNode)
	{
		PivotTableRegistry.route(srcnode).pivotTable.AppendCategory(srcnode, layerAt, depth, unknown, label, number, unknowNode);
	}

	@Override
	public void SetRotateSettings(long srcnode, boolean rows, boolean fitLabels)
	{
		PivotTableRegistry.route(srcnode).pivotTable.SetRotateSettings(srcnode, rows, fitLabels);
	}

	@Override
	public long AddCell(long srcnode, int[] where, String marker, double data, long createIf)
	{
		return PivotTableRegistry.route(srcnode).pivotTable.AddCell(srcnode, where, marker, data, createIf);
	}

	@Override
	public void FillInFormatSettings(LtFormatSettings mCurrentFormat, long srcNode)
	{
		PivotTableRegistry.route(srcNode).pivotTable.FillInFormatSettings(mCurrentFormat, srcNode);
	}

	@Override
	public int GetLayerLoc(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.GetLayerLoc(srcHandle);
	}

	@Override
	public void SetLayerLoc(long srcHandle, int value)
	{
		PivotTableRegistry.route(srcHandle).pivotTable.SetLayerLoc(srcHandle, value);
	}

	@Override
	public long[] GetLayerCategories(long table, int index)
	{
		return PivotTableRegistry.route(table).pivotTable.GetLayerCategories(table, index);
	}

	@Override
	public boolean FitLabelsOnly(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.FitLabelsOnly(srcHandle);
	}

	@Override
	public void SetOLang(long srcHandle, String str, String label)
	{
		PivotTableRegistry.route(srcHandle).pivotTable.SetOLang(srcHandle, str, label);
	}

	@Override
	public String GetOLang(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.GetOLang(srcHandle);
	}

	@Override
	public void SetMode(long srcHandle, int value, int variable)
	{
		PivotTableRegistry.route(srcHandle).pivotTable.SetMode(srcHandle, value, variable);
	}

	@Override
	public int GetVariableMode(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.GetVariableMode(srcHandle);
	}

	@Override
	public int GetValueMode(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.GetValueMode(srcHandle);
	}

	@Override
	public void ExportToSAV(long sourceNode, String label, String location)
	{
		PivotTableRegistry.route(sourceNode).pivotTable.ExportToSAV(sourceNode, label, location);
	}

	@Override
	public long[] GetLayerCategoryNodes(long dest, int layerAt)
	{
		return PivotTableRegistry.route(dest).pivotTable.GetLayerCategoryNodes(dest, layerAt);
	}

	@Override
	public String GetTableSummary(long srcnode)
	{
		return PivotTableRegistry.route(srcnode).pivotTable.GetTableSummary(srcnode);
	}

	@Override
	public String GetDatasetName(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.GetDatasetName(srcHandle);
	}

	@Override
	public String GetDatasetFileName(long srcHandle)
	{
		return PivotTableRegistry.route(srcHandle).pivotTable.GetDatasetFileName(srcHandle);
	}

	@Override
	public int GetCreationYear(long srcnode)
	{
		return PivotTableRegistry.route(srcnode).pivotTable.GetCreationYear(srcnode);
	}

	@Override
	public int GetCreationMonth(long srcnode)
	{
		return PivotTableRegistry.route(srcnode).pivotTable.GetCreationMonth(srcnode);
	}

	@Override
	public int GetCreationDay(long srcnode)
	{
		return PivotTableRegistry.route(srcnode).pivotTable.GetCreationDay(srcnode);
	}

	@Override
	public String GetMiscProperties(long srcnode)
	{
		return PivotTableRegistry.route(srcnode).pivotTable.GetMiscProperties(srcnode);
	}

	@Override
	public void SetTableId(long srcHandle, long id)
	{
		PivotTableRegistry.route(srcHandle).pivotTable.SetTableId(srcHandle, id);
	}
}
