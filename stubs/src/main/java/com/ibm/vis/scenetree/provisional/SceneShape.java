/*
 * Stand-in for the chart engine's shape of a scene node: geometry, bounds, fill and stroke colours
 * and an optional text, as the stand-in renderer (VisControl) lays them out and paints them.
 */
package com.ibm.vis.scenetree.provisional;

import com.ibm.vis.geom.Geom;
import com.ibm.vis.geom.Rect;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

public class SceneShape
{
	private final Geom geom;
	private final Color fill;
	private final Color stroke;
	private final TextInfo textInfo;

	/**
	 * @param fill colour inside the outline, null for none
	 * @param stroke colour of the outline (of the path for lines), null for none
	 * @param textInfo text painted inside the bounds, null for none
	 */
	public SceneShape(Geom geom, Color fill, Color stroke, TextInfo textInfo)
	{
		this.geom = geom;
		this.fill = fill;
		this.stroke = stroke;
		this.textInfo = textInfo;
	}

	public Geom getGeom()
	{
		return geom;
	}

	public Rect getNodeBounds()
	{
		Rectangle2D b = geom.getOutline().getBounds2D();
		return new Rect(b.getX(), b.getY(), b.getWidth(), b.getHeight());
	}

	public TextInfo getTextInfo()
	{
		return textInfo;
	}

	public Color getFill()
	{
		return fill;
	}

	public Color getStroke()
	{
		return stroke;
	}
}
