/*
 * Stand-in for the outside Swing control library: a glass pane that carries drags between the components of a window.
 * While a drag is in progress it shows a picture of the dragged item under the pointer, asks the
 * drop listener under the pointer for the cursor, and on release hands the drop to that
 * listener (the first registered one whose contains() takes the point).
 */
package com.spss.uitools.controls.drag_drop;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class DragPane extends JComponent
{
	private static final long serialVersionUID = 1L;

	private static Cursor sNoDropCursor;

	private final List<IDropListener> mDropListeners = new ArrayList<IDropListener>();

	private DragDropAdapter mAdapter;
	private Image mImage;
	private Point mGrabOffset = new Point();
	private Rectangle mImageBounds;

	public DragPane()
	{
		setOpaque(false);
		setVisible(false);
	}

	/** The cursor shown where the dragged item cannot be dropped (one shared instance). */
	public static synchronized Cursor getNoDropCursor()
	{
		if (sNoDropCursor == null)
			sNoDropCursor = createNoDropCursor();
		return sNoDropCursor;
	}

	public void addDropListener(IDropListener listener)
	{
		if (listener != null && !mDropListeners.contains(listener))
			mDropListeners.add(listener);
	}

	/**
	 * Starts a drag: the image (may be null) follows the pointer, held at grabOffset from its
	 * top left corner.
	 */
	public void startDrag(DragDropAdapter adapter, Image image, Point grabOffset, Point screenPoint)
	{
		mAdapter = adapter;
		mImage = image;
		mGrabOffset = grabOffset != null ? new Point(grabOffset) : new Point();
		mImageBounds = null;
		setVisible(true);
		dragTo(screenPoint);
	}

	/** Moves the drag to the screen point; returns the cursor to show there. */
	public Cursor dragTo(Point screenPoint)
	{
		if (mAdapter == null)
			return null;
		moveImage(screenPoint);
		IDropListener target = findTarget(screenPoint);
		Cursor cursor = null;
		if (target != null)
			cursor = target.dragItemOver(new Point(screenPoint), mAdapter);
		if (cursor == null)
			cursor = target != null ? Cursor.getDefaultCursor() : getNoDropCursor();
		setCursor(cursor);
		return cursor;
	}

	/**
	 * Ends the drag at the screen point: the listener there that accepts the item gets
	 * itemDropped. Returns true when a listener got the drop.
	 */
	public boolean drop(Point screenPoint)
	{
		DragDropAdapter adapter = mAdapter;
		endDrag();
		if (adapter == null)
			return false;
		IDropListener target = findTarget(screenPoint);
		if (target == null || !target.canDrop(adapter))
			return false;
		target.itemDropped(new DropEvent(adapter.getDragSource(), screenPoint, adapter, adapter.getTransferData()));
		return true;
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		if (mAdapter == null || mImageBounds == null)
			return;
		Graphics2D g2 = (Graphics2D) g.create();
		try
		{
			if (mImage != null)
			{
				g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
				g2.drawImage(mImage, mImageBounds.x, mImageBounds.y, this);
			}
			else
			{
				g2.setColor(Color.darkGray);
				g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, new float[] { 2f, 2f }, 0f));
				g2.drawRect(mImageBounds.x, mImageBounds.y, mImageBounds.width - 1, mImageBounds.height - 1);
			}
		}
		finally
		{
			g2.dispose();
		}
	}

	private IDropListener findTarget(Point screenPoint)
	{
		for (IDropListener listener : new ArrayList<IDropListener>(mDropListeners))
		{
			if (listener.contains(new Point(screenPoint)))
				return listener;
		}
		return null;
	}

	private void moveImage(Point screenPoint)
	{
		Point p = new Point(screenPoint);
		if (isShowing())
			SwingUtilities.convertPointFromScreen(p, this);
		Dimension size = mImage != null ? new Dimension(mImage.getWidth(this), mImage.getHeight(this)) : new Dimension(16, 16);
		Rectangle old = mImageBounds;
		mImageBounds = new Rectangle(p.x - mGrabOffset.x, p.y - mGrabOffset.y, Math.max(1, size.width), Math.max(1, size.height));
		if (old != null)
			repaint(old);
		repaint(mImageBounds);
	}

	private void endDrag()
	{
		Rectangle old = mImageBounds;
		mAdapter = null;
		mImage = null;
		mImageBounds = null;
		setCursor(null);
		if (old != null)
			repaint(old);
		setVisible(false);
	}

	/** A circle with a slash, or the default cursor where custom cursors are not available. */
	private static Cursor createNoDropCursor()
	{
		if (GraphicsEnvironment.isHeadless())
			return Cursor.getDefaultCursor();
		try
		{
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			Dimension best = toolkit.getBestCursorSize(32, 32);
			if (best.width <= 0 || best.height <= 0)
				return Cursor.getDefaultCursor();
			BufferedImage image = new BufferedImage(best.width, best.height, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = image.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			int d = Math.min(best.width, best.height) / 2;
			g.setColor(Color.white);
			g.setStroke(new BasicStroke(5f));
			g.drawOval(2, 2, d, d);
			g.drawLine(2 + d / 6, 2 + d / 6, 2 + d - d / 6, 2 + d - d / 6);
			g.setColor(Color.black);
			g.setStroke(new BasicStroke(2.5f));
			g.drawOval(2, 2, d, d);
			g.drawLine(2 + d / 6, 2 + d / 6, 2 + d - d / 6, 2 + d - d / 6);
			g.dispose();
			return toolkit.createCustomCursor(image, new Point(2 + d / 2, 2 + d / 2), "NoDrop"); //$NON-NLS-1$
		}
		catch (Exception e)
		{
			return Cursor.getDefaultCursor();
		}
	}
}
