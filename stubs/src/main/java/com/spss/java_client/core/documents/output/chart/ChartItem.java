/*
 * Stand-in for the output document's ChartItem: a chart kept as its compressed specification and
 * its compressed data stream. render() draws it through the chart library stand-in (VizCache).
 * Nothing reads back the description, visibility, data id or image maps, so they are not kept.
 */
package com.spss.java_client.core.documents.output.chart;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import com.spss.java_client.core.documents.output.VizCache;
import com.spss.vis.exception.VisualizationException;

public class ChartItem
{
	private ByteBuffer mCompressedXml;
	private ByteBuffer mVdpData;

	/** The name of the HTML image map of a chart picture. */
	public static String getImageMapName()
	{
		return "chartMap"; //$NON-NLS-1$
	}

	public void setDescription(String description)
	{
	}

	public void setVisible(boolean visible)
	{
	}

	public ByteBuffer getCompressedXML()
	{
		return mCompressedXml;
	}

	public void setCompressedXML(ByteBuffer xml)
	{
		mCompressedXml = xml;
	}

	public ByteBuffer getVDPData()
	{
		return mVdpData;
	}

	public void setVDPData(ByteBuffer data)
	{
		mVdpData = data;
	}

	public void setVDPid(long id)
	{
	}

	public void setMainMapData(String map)
	{
	}

	public void setRefMapData(String map)
	{
	}

	/** The chart drawn at the size its specification asks for. */
	public BufferedImage render() throws VisualizationException
	{
		return VizCache.getCache().getVisualization(this).makeImage();
	}
}
