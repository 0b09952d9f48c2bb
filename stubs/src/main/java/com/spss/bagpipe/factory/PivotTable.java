/*
 * Stand-in for the native pivot-table engine's static table calls (PivotTable of
 * com.spss.bagpipe.factory), as far as the web report calls them. Each is the PivotTableImpl call
 * of the same name on the table the handle names; a handle that names no table is refused.
 */
package com.spss.bagpipe.factory;

public class PivotTable
{
	private PivotTable()
	{
	}

	public static long DeSerialize(byte[] data)
	{
		return PivotTableImpl.getInstance().DeSerialize(data);
	}

	public static byte[] Serialize(long tableHandle)
	{
		return PivotTableRegistry.table(tableHandle).pivotTable.Serialize(tableHandle);
	}

	public static long GetTableTitle(long tableHandle)
	{
		return PivotTableRegistry.table(tableHandle).pivotTable.GetTableTitle(tableHandle);
	}

	public static void SetTableId(long tableHandle, long id)
	{
		PivotTableRegistry.table(tableHandle).pivotTable.SetTableId(tableHandle, id);
	}

	public static int GetLayerLoc(long tableHandle)
	{
		return PivotTableRegistry.table(tableHandle).pivotTable.GetLayerLoc(tableHandle);
	}

	public static boolean Pivot(long tableHandle, int fromArea, int fromIndex, int toArea, int toIndex)
	{
		return PivotTableRegistry.table(tableHandle).pivotTable.Pivot(tableHandle, fromArea, fromIndex, toArea, toIndex);
	}

	public static long[] GetColumnDimensions(long tableHandle)
	{
		return PivotTableRegistry.table(tableHandle).pivotTable.GetColumnDimensions(tableHandle);
	}

	public static long[] GetRowDimensions(long tableHandle)
	{
		return PivotTableRegistry.table(tableHandle).pivotTable.GetRowDimensions(tableHandle);
	}
}
