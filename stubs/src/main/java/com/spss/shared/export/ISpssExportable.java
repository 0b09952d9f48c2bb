/*
 * Stand-in for the host's export library: an output item (here a pivot table) that the host's exporters can write.
 * The editor only hands it on; the host reads it.
 */
package com.spss.shared.export;

public interface ISpssExportable
{
}
