/*
 * Stand-in for the host's export library: an RTF or Excel exporter created by the host's IExporterFactory over an
 * output stream.
 */
package com.spss.shared.export;

import java.util.Vector;

public interface ISpssExporter
{
	/** Adds an item to the document being exported. */
	void addItem(ISpssExportable item);

	/** Exports one item as an Excel document with the given options. */
	void doDocExcelExport(ISpssExportable item, DocumentExportOptions options);

	IExportOptions.WideTablesOptions getWideTableOption();

	void setWideTableOption(IExportOptions.WideTablesOptions option);

	/** Finishes the document and closes the stream; true when the export succeeded. */
	boolean closeStream();

	/** The warnings collected while exporting. */
	Vector<IExportOutputResultItem> getExportWarnings();
}
