/*
 * Stand-in for the outside visualization library's EMF (enhanced metafile) drawing target. The
 * drawing is handed on to the EMF writer of org.freehep:freehep-graphicsio-emf (EMFGraphics2D),
 * set up device independent so that it also runs headless; the picture covers the given bounds,
 * whose top left corner becomes the origin of the metafile. The metafile is complete once
 * close() has been called.
 */
package com.spss.vis.processors;

import java.awt.Font;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Area;
import java.io.Closeable;
import java.io.OutputStream;

import org.freehep.graphicsio.emf.EMFGraphics2D;

import com.spss.vis.exception.VisualizationException;

public class EMFProcessor implements Closeable
{
	private final EMFGraphics2D graphics;
	private Area currentClip;
	private boolean closed = false;

	public EMFProcessor(Rectangle bounds, OutputStream out) throws VisualizationException
	{
		if (bounds == null || out == null)
			throw new VisualizationException("EMF target needs bounds and an output stream"); //$NON-NLS-1$
		try
		{
			graphics = new EMFGraphics2D(out, bounds.getSize());
			graphics.setDeviceIndependent(true);
			graphics.startExport();
			graphics.translate(-bounds.x, -bounds.y);
		}
		catch (RuntimeException e)
		{
			throw new VisualizationException("Cannot start the EMF output", e); //$NON-NLS-1$
		}
		currentClip = new Area(bounds);
	}

	public Font getFont()
	{
		return graphics.getFont();
	}

	public void setFont(Font font)
	{
		graphics.setFont(font);
	}

	public void setPaint(Paint paint)
	{
		graphics.setPaint(paint);
	}

	public void setStroke(Stroke stroke)
	{
		graphics.setStroke(stroke);
	}

	public void draw(Shape shape)
	{
		graphics.draw(shape);
	}

	public void fill(Shape shape)
	{
		graphics.fill(shape);
	}

	public void drawString(String str, float x, float y)
	{
		graphics.drawString(str, x, y);
	}

	/** Rotates the drawing by theta radians about the point (x, y). */
	public void rotate(double theta, double x, double y)
	{
		graphics.rotate(theta, x, y);
	}

	/** The clip in force, in drawing coordinates (never null). */
	public Area getCurrentClip()
	{
		return new Area(currentClip);
	}

	public void setClip(Area area)
	{
		currentClip = new Area(area);
		graphics.setClip(area);
	}

	/** Ends the metafile and writes it to the stream. */
	public void close()
	{
		if (!closed)
		{
			closed = true;
			graphics.endExport();
		}
	}
}
