/*
 * Stand-in for the outside Swing control library: a drop on an IDropListener: the component the drag started in, the
 * screen point of the drop, the adapter that dragged and the data dragged.
 */
package com.spss.uitools.controls.drag_drop;

import java.awt.Component;
import java.awt.Point;
import java.util.EventObject;

public class DropEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	private final Point mDropLocation;
	private final transient DragDropAdapter mAdapter;
	private final transient Object mTransferData;

	public DropEvent(Component dragSource, Point dropLocation, DragDropAdapter adapter, Object transferData)
	{
		super(dragSource);
		mDropLocation = new Point(dropLocation);
		mAdapter = adapter;
		mTransferData = transferData;
	}

	/** The component the drag started in. */
	@Override
	public Component getSource()
	{
		return (Component) super.getSource();
	}

	/** The drop point in screen coordinates (a copy the caller may change). */
	public Point getDropLocation()
	{
		return new Point(mDropLocation);
	}

	public DragDropAdapter getDragSourceAdapter()
	{
		return mAdapter;
	}

	/** The data dragged. */
	public Object getTransferData()
	{
		return mTransferData;
	}
}
