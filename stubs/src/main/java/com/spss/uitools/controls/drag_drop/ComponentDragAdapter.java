/*
 * Stand-in for the outside Swing control library: turns mouse drags on a component into DragPane drags. Add it to the
 * component as mouse and mouse-motion listener. A drag starts when the pointer, pressed with the
 * left button, moves a few pixels; createTransferData gives the data dragged (null: no drag),
 * getDragBounds the part of the component whose picture follows the pointer. On release the
 * DragPane hands the drop to the drop listener under the pointer.
 */
package com.spss.uitools.controls.drag_drop;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;

public class ComponentDragAdapter extends DragDropAdapter implements MouseInputListener
{
	/** How far (pixels) the pointer must move before a press becomes a drag. */
	private static final int DRAG_THRESHOLD = 5;

	private final Component mSource;
	private Point mPressPoint;
	private boolean mDragging;

	public ComponentDragAdapter(Component source, DragPane dragPane, String name)
	{
		super(dragPane, name);
		mSource = source;
	}

	@Override
	public Component getDragSource()
	{
		return mSource;
	}

	/**
	 * The data to drag for a press at the point (component coordinates), or null for no drag.
	 * By default: the value of the table cell or list row there, or null outside one.
	 */
	protected Object createTransferData(Point p)
	{
		if (mSource instanceof JTable)
		{
			JTable table = (JTable) mSource;
			int row = table.rowAtPoint(p);
			int col = table.columnAtPoint(p);
			return row >= 0 && col >= 0 ? table.getValueAt(row, col) : null;
		}
		if (mSource instanceof JList)
		{
			JList<?> list = (JList<?>) mSource;
			int index = list.locationToIndex(p);
			return index >= 0 && list.getCellBounds(index, index).contains(p) ? list.getModel().getElementAt(index) : null;
		}
		return null;
	}

	/**
	 * The part of the component (component coordinates) shown under the pointer while dragging:
	 * the table cell or list row pressed, otherwise the whole component.
	 */
	protected Rectangle getDragBounds(Point p)
	{
		if (mSource instanceof JTable)
		{
			JTable table = (JTable) mSource;
			int row = table.rowAtPoint(p);
			int col = table.columnAtPoint(p);
			if (row >= 0 && col >= 0)
				return table.getCellRect(row, col, true);
		}
		if (mSource instanceof JList)
		{
			JList<?> list = (JList<?>) mSource;
			int index = list.locationToIndex(p);
			if (index >= 0)
				return list.getCellBounds(index, index);
		}
		return new Rectangle(0, 0, mSource.getWidth(), mSource.getHeight());
	}

	/** Called when a drag ends; dropped tells whether a drop listener took the item. */
	protected void dragFinished(boolean dropped)
	{
	}

	public void mousePressed(MouseEvent e)
	{
		mPressPoint = SwingUtilities.isLeftMouseButton(e) ? e.getPoint() : null;
		mDragging = false;
	}

	public void mouseDragged(MouseEvent e)
	{
		DragPane pane = getDragPane();
		if (mPressPoint == null || pane == null)
			return;
		Point screen = e.getLocationOnScreen();
		if (!mDragging)
		{
			if (Math.abs(e.getX() - mPressPoint.x) < DRAG_THRESHOLD && Math.abs(e.getY() - mPressPoint.y) < DRAG_THRESHOLD)
				return;
			Object data = createTransferData(mPressPoint);
			if (data == null)
			{
				mPressPoint = null;
				return;
			}
			setTransferData(data);
			mDragging = true;
			Rectangle bounds = getDragBounds(mPressPoint);
			pane.startDrag(this, createImage(bounds), new Point(mPressPoint.x - bounds.x, mPressPoint.y - bounds.y), screen);
		}
		else
		{
			mSource.setCursor(pane.dragTo(screen));
		}
		e.consume();
	}

	public void mouseReleased(MouseEvent e)
	{
		mPressPoint = null;
		if (!mDragging)
			return;
		mDragging = false;
		mSource.setCursor(null);
		boolean dropped = false;
		try
		{
			DragPane pane = getDragPane();
			dropped = pane != null && pane.drop(e.getLocationOnScreen());
		}
		finally
		{
			setTransferData(null);
			dragFinished(dropped);
		}
		e.consume();
	}

	public void mouseClicked(MouseEvent e)
	{
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	public void mouseMoved(MouseEvent e)
	{
	}

	/** A picture of the part of the component, or null when it has no size. */
	private Image createImage(Rectangle bounds)
	{
		if (bounds == null || bounds.width <= 0 || bounds.height <= 0)
			return null;
		BufferedImage image = new BufferedImage(bounds.width, bounds.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try
		{
			g.translate(-bounds.x, -bounds.y);
			g.setClip(bounds);
			mSource.paint(g);
		}
		finally
		{
			g.dispose();
		}
		return image;
	}
}
