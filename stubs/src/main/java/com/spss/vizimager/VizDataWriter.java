/*
 * Stand-in for the chart data library's VizDataWriter: writes data sources into the compressed data
 * stream a chart item keeps (read back by VizDataProcessor.readStreamData), and compresses chart
 * specifications (java.util.zip GZIP).
 */
package com.spss.vizimager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.zip.GZIPOutputStream;

public class VizDataWriter
{
	static final int MAGIC = 0x56445031; // "VDP1"

	/** Writes the sources (id, row count, named numeric columns) and returns the compressed stream. */
	public ByteBuffer writeStreamData(Collection<VizDataSource> sources)
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(MAGIC);
			out.writeInt(sources.size());
			for (VizDataSource source : sources)
			{
				out.writeUTF(source.getID() == null ? "" : source.getID()); //$NON-NLS-1$
				out.writeInt(source.size());
				String[] names = source.getVariables();
				out.writeInt(names.length);
				for (String name : names)
				{
					out.writeUTF(name);
					for (double value : source.getColumn(name))
					{
						out.writeDouble(value);
					}
				}
			}
			out.flush();
			return compressStream(ByteBuffer.wrap(bytes.toByteArray()));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/** Nothing is held between writes. */
	public void releaseAllData()
	{
	}

	/** GZIP-compresses the buffer's remaining bytes; the result's array holds exactly the compressed bytes. */
	public static ByteBuffer compressStream(ByteBuffer data)
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			GZIPOutputStream zip = new GZIPOutputStream(bytes);
			ByteBuffer copy = data.duplicate();
			byte[] chunk = new byte[copy.remaining()];
			copy.get(chunk);
			zip.write(chunk);
			zip.close();
			return ByteBuffer.wrap(bytes.toByteArray());
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
