/*
 * Stand-in for the chart library's processors: what a drawn visualization hands its shapes and texts
 * to (Graphics2DProcessor paints them, HitProcessor records where they are).
 */
package com.spss.vis.processors;

import java.awt.Color;
import java.awt.Font;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.util.Map;

import com.spss.vis.specification.Specification;

public abstract class Processor
{
	private static final FontRenderContext sDefaultFrc = new FontRenderContext(null, true, false);

	/** The context text is measured in; subclasses may give their own. */
	public FontRenderContext getFontRenderContext()
	{
		return sDefaultFrc;
	}

	/** Rendering hints for the drawing; ignored by processors that do not paint. */
	public void setRenderingHints(Map<?, ?> hints)
	{
	}

	/** Fills a shape drawn for the given specification node. */
	public abstract void fill(Specification spec, Shape shape, Color color);

	/** Outlines a shape drawn for the given specification node. */
	public abstract void draw(Specification spec, Shape shape, Color color, float width);

	/** Draws text with its baseline starting at (x, y). */
	public abstract void drawText(Specification spec, String text, Font font, Color color, float x, float y);
}
