/*
 * Stand-in for the host's export library: one warning reported by an export (for example a row label too long for
 * the target format).
 */
package com.spss.shared.export;

public interface IExportOutputResultItem
{
	/** The label the warning is about. */
	String getLabel();
}
