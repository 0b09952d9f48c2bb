/*
 * Stand-in for the output document's ChartItem: a chart kept as its compressed specification and
 * its compressed data stream. render() draws it through the chart library stand-in (VizCache).
 */
package com.spss.java_client.core.documents.output.chart;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import com.spss.java_client.core.documents.output.VizCache;
import com.spss.vis.exception.VisualizationException;

public class ChartItem
{
	private String mDescription;
	private boolean mVisible;
	private ByteBuffer mCompressedXml;
	private ByteBuffer mVdpData;
	private long mVdpId;
	private String mMainMapData;
	private String mRefMapData;

	/** The name of the HTML image map of a chart picture. */
	public static String getImageMapName()
	{
		return "chartMap"; //$NON-NLS-1$
	}

	public String getDescription()
	{
		return mDescription;
	}

	public void setDescription(String description)
	{
		mDescription = description;
	}

	public boolean isVisible()
	{
		return mVisible;
	}

	public void setVisible(boolean visible)
	{
		mVisible = visible;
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

	public long getVDPid()
	{
		return mVdpId;
	}

	public void setVDPid(long id)
	{
		mVdpId = id;
	}

	public String getMainMapData()
	{
		return mMainMapData;
	}

	public void setMainMapData(String map)
	{
		mMainMapData = map;
	}

	public String getRefMapData()
	{
		return mRefMapData;
	}

	public void setRefMapData(String map)
	{
		mRefMapData = map;
	}

	/** The chart drawn at the size its specification asks for. */
	public BufferedImage render() throws VisualizationException
	{
		return VizCache.getCache().getVisualization(this).makeImage();
	}
}
