/*
 * Stand-in for the export library's TableImager, as far as its callers use it: opens the stored bytes
 * of a chart specification, which are compressed (GZIP) or plain XML, as a stream of the XML.
 */
package com.spss.shared.export.table_export;

import java.io.IOException;
import java.io.InputStream;

import com.spss.vizimager.VizDataProcessor;

public class TableImager
{
	public static InputStream getProperInputStream(byte[] bytes) throws IOException
	{
		return VizDataProcessor.uncompress(bytes);
	}
}
