/*
 * Stand-in for the output document's VizCache: the Visualization of each chart item, built once from
 * the item's compressed specification and data stream and kept while the item lives.
 */
package com.spss.java_client.core.documents.output;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.spss.java_client.core.documents.output.chart.ChartItem;
import com.spss.vis.Visualization;
import com.spss.vis.VisualizationFactory;
import com.spss.vis.exception.VisualizationException;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vizimager.VizDataProcessor;
import com.spss.vizimager.VizDataSource;

public class VizCache
{
	private static final VizCache sCache = new VizCache();

	private final Map<ChartItem, Visualization> mVisualizations = new WeakHashMap<ChartItem, Visualization>();

	public static VizCache getCache()
	{
		return sCache;
	}

	public synchronized Visualization getVisualization(ChartItem item) throws VisualizationException
	{
		Visualization visualization = mVisualizations.get(item);
		if (visualization == null)
		{
			visualization = build(item);
			mVisualizations.put(item, visualization);
		}
		return visualization;
	}

	private static Visualization build(ChartItem item) throws VisualizationException
	{
		if (item.getCompressedXML() == null)
		{
			throw new VisualizationException("chart item without specification"); //$NON-NLS-1$
		}
		try
		{
			InputStream xml = VizDataProcessor.uncompress(bytes(item.getCompressedXML()));
			VisualizationSpecification spec = new VisualizationSpecification(xml);
			Map<String, VizDataSource> sources = new LinkedHashMap<String, VizDataSource>();
			if (item.getVDPData() != null)
			{
				for (VizDataSource source : new VizDataProcessor().readStreamData(item.getVDPData()))
				{
					sources.put(source.getID(), source);
				}
			}
			return VisualizationFactory.getInstance().makeVisualization(spec, sources);
		}
		catch (IOException e)
		{
			throw new VisualizationException(e.getMessage(), e);
		}
	}

	private static byte[] bytes(java.nio.ByteBuffer buffer)
	{
		java.nio.ByteBuffer copy = buffer.duplicate();
		copy.rewind();
		byte[] bytes = new byte[copy.remaining()];
		copy.get(bytes);
		return bytes;
	}
}
