/*
 * Stand-in for the chart library's Visualization: a specification ready to be drawn, with the user
 * data sources it reads. The maker's renderer is not rebuilt; drawing goes through the plain Renderer
 * of this stand-in (the element type from the data rows into the requested size, or the sample table
 * of a table-layout specification).
 */
package com.spss.vis;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.spss.vis.exception.VisualizationException;
import com.spss.vis.processors.Graphics2DProcessor;
import com.spss.vis.processors.Processor;
import com.spss.vis.specification.VisualizationSpecification;

public class Visualization
{
	private final VisualizationSpecification mSpecification;
	private final Map<String, Source> mUserSources = new LinkedHashMap<String, Source>();
	private final Map<Object, Object> mHints = new HashMap<Object, Object>();
	private int mWidth = -1;
	private int mHeight = -1;

	public Visualization(VisualizationSpecification specification, Map<String, ? extends Source> userSources)
	{
		mSpecification = specification;
		if (userSources != null)
		{
			mUserSources.putAll(userSources);
		}
	}

	public VisualizationSpecification getSpecification()
	{
		return mSpecification;
	}

	/** The user sources by id. */
	public Map<String, Source> getUserSources()
	{
		return mUserSources;
	}

	public void setOutputSize(int width, int height)
	{
		mWidth = width;
		mHeight = height;
	}

	public int getOutputWidth(FontRenderContext frc) throws VisualizationException
	{
		return mWidth > 0 ? mWidth : new Renderer(mSpecification, mUserSources, frc).preferredSize()[0];
	}

	public int getOutputHeight(FontRenderContext frc) throws VisualizationException
	{
		return mHeight > 0 ? mHeight : new Renderer(mSpecification, mUserSources, frc).preferredSize()[1];
	}

	public void setRenderingHints(Map<?, ?> hints)
	{
		mHints.clear();
		if (hints != null)
		{
			mHints.putAll(hints);
		}
	}

	/** Draws the visualization through the processor (painting, hit recording, ...). */
	public void runProcessor(Processor processor) throws VisualizationException
	{
		FontRenderContext frc = processor.getFontRenderContext();
		processor.setRenderingHints(mHints);
		new Renderer(mSpecification, mUserSources, frc).render(processor, getOutputWidth(frc), getOutputHeight(frc));
	}

	/** Draws the visualization into a new image of the output size. */
	public BufferedImage makeImage() throws VisualizationException
	{
		FontRenderContext frc = new FontRenderContext(null, true, false);
		BufferedImage image = new BufferedImage(getOutputWidth(frc), getOutputHeight(frc), BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		try
		{
			graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			graphics.setColor(java.awt.Color.white);
			graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
			runProcessor(new Graphics2DProcessor(graphics));
		}
		finally
		{
			graphics.dispose();
		}
		return image;
	}
}
