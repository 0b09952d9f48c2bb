/*
 * Stand-in for the host's export library: the copy settings the output viewer supplies for an RTF copy of a table.
 * The editor only passes it from the viewer to the viewer's exporter factory.
 */
package com.spss.shared.export;

public interface ExportCopyParams
{
}
