/*
 * Stand-in for the host's export library: creates the exporters the output viewer offers for copying a table.
 */
package com.spss.shared.export;

import java.io.OutputStream;

public interface IExporterFactory
{
	ISpssExporter createRtfExporter(OutputStream out, ExportCopyParams params);

	ISpssExporter createExcelExporter(OutputStream out);
}
