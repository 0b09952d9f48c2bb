/*
 * Stand-in for the chart data library's VizDataProcessor: makes data sources and the writer of the
 * data stream, and reads a data stream back into its sources.
 */
package com.spss.vizimager;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class VizDataProcessor
{
	private final VizDataWriter mWriter = new VizDataWriter();

	public VizDataSource createDataSource(int rowCount)
	{
		return new VizDataSource(rowCount);
	}

	public VizDataWriter getDataWriter()
	{
		return mWriter;
	}

	/** Reads the sources of a stream written by VizDataWriter.writeStreamData. */
	public List<VizDataSource> readStreamData(ByteBuffer stream) throws IOException
	{
		ByteBuffer copy = stream.duplicate();
		byte[] bytes = new byte[copy.remaining()];
		copy.get(bytes);
		DataInputStream in = new DataInputStream(uncompress(bytes));
		if (in.readInt() != VizDataWriter.MAGIC)
		{
			throw new IOException("not a chart data stream"); //$NON-NLS-1$
		}
		List<VizDataSource> sources = new ArrayList<VizDataSource>();
		int count = in.readInt();
		for (int s = 0; s < count; s++)
		{
			String id = in.readUTF();
			int rows = in.readInt();
			int columns = in.readInt();
			VizDataSource source = createDataSource(rows);
			source.setID(id);
			for (int c = 0; c < columns; c++)
			{
				String name = in.readUTF();
				double[] values = new double[rows];
				for (int r = 0; r < rows; r++)
				{
					values[r] = in.readDouble();
				}
				source.setColumn(name, DoubleBuffer.wrap(values));
			}
			sources.add(source);
		}
		return sources;
	}

	/** The bytes uncompressed when they are GZIP data, else as they are. */
	public static InputStream uncompress(byte[] bytes) throws IOException
	{
		InputStream in = new ByteArrayInputStream(bytes);
		if (bytes.length > 1 && (bytes[0] & 0xFF) == 0x1F && (bytes[1] & 0xFF) == 0x8B)
		{
			in = new GZIPInputStream(in);
		}
		return in;
	}
}
