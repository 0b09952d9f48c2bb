/*
 * Stand-in for the host's export library: the option constants shared by the exporters the output viewer hands in
 * (wide-table handling, pivot-table layers, graphic type).
 */
package com.spss.shared.export;

public interface IExportOptions
{
	/** How a table wider than the page is exported. */
	enum WideTablesOptions
	{
		WT_Wrap, WT_Shrink, WT_Extend
	}

	/** Which layers of a pivot table are exported. */
	enum PivotTableOptions
	{
		PTExportVisibleLayer, PTExportAllLayers
	}

	/** The image format of an exported chart. */
	enum ExportGraphicType
	{
		PNG, JPG
	}
}
