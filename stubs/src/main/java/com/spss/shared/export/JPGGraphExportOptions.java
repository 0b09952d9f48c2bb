/*
 * Stand-in for the host's export library: chart image export options for JPEG images.
 */
package com.spss.shared.export;

public class JPGGraphExportOptions extends GraphExportOptions
{
	public JPGGraphExportOptions()
	{
		super(ExportGraphicType.JPG);
	}
}
