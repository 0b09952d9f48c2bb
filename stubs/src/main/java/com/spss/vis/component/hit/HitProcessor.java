/*
 * Stand-in for the chart library's HitProcessor: records, instead of painting, where each node of a
 * visualization is drawn (in drawing order), so a point can be mapped back to a specification node.
 */
package com.spss.vis.component.hit;

import java.awt.Color;
import java.awt.Font;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.spss.vis.processors.Processor;
import com.spss.vis.specification.Specification;

public class HitProcessor extends Processor
{
	private final boolean mShapes;
	private final boolean mTexts;
	private final List<HitInfo> mItems = new ArrayList<HitInfo>();

	/**
	 * @param shapes	record filled and outlined shapes
	 * @param texts		record the bounds of texts
	 */
	public HitProcessor(boolean shapes, boolean texts)
	{
		mShapes = shapes;
		mTexts = texts;
	}

	/** The recorded hits, the last drawn first (topmost first). */
	public Collection<HitInfo> getItems()
	{
		List<HitInfo> items = new ArrayList<HitInfo>(mItems);
		java.util.Collections.reverse(items);
		return items;
	}

	@Override
	public void fill(Specification spec, Shape shape, Color color)
	{
		if (mShapes && spec != null)
		{
			mItems.add(new HitInfo(spec, new Shape[] { shape }));
		}
	}

	@Override
	public void draw(Specification spec, Shape shape, Color color, float width)
	{
		fill(spec, shape, color);
	}

	@Override
	public void drawText(Specification spec, String text, Font font, Color color, float x, float y)
	{
		if (mTexts && spec != null)
		{
			Rectangle2D bounds = font.getStringBounds(text, getFontRenderContext());
			bounds.setRect(x + bounds.getX(), y + bounds.getY(), bounds.getWidth(), bounds.getHeight());
			mItems.add(new HitInfo(spec, new Shape[] { bounds }));
		}
	}
}
