/*
 * Stand-in for the chart library's Graphics2DProcessor: paints a visualization onto a Graphics2D.
 */
package com.spss.vis.processors;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.util.Map;

import com.spss.vis.specification.Specification;

public class Graphics2DProcessor extends Processor
{
	private final Graphics2D mGraphics;

	public Graphics2DProcessor(Graphics2D graphics)
	{
		mGraphics = graphics;
	}

	@Override
	public void setRenderingHints(Map<?, ?> hints)
	{
		if (hints != null)
		{
			for (Map.Entry<?, ?> hint : hints.entrySet())
			{
				if (hint.getKey() instanceof RenderingHints.Key)
				{
					mGraphics.setRenderingHint((RenderingHints.Key) hint.getKey(), hint.getValue());
				}
			}
		}
	}

	@Override
	public void fill(Specification spec, Shape shape, Color color)
	{
		mGraphics.setColor(color);
		mGraphics.fill(shape);
	}

	@Override
	public void draw(Specification spec, Shape shape, Color color, float width)
	{
		mGraphics.setColor(color);
		mGraphics.setStroke(new BasicStroke(width));
		mGraphics.draw(shape);
	}

	@Override
	public void drawText(Specification spec, String text, Font font, Color color, float x, float y)
	{
		mGraphics.setColor(color);
		mGraphics.setFont(font);
		mGraphics.drawString(text, x, y);
	}
}
