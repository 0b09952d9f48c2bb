/*
 * Stand-in for the outside Swing control library: the source side of a drag on a DragPane. It knows the component the
 * drag starts in and the data of the drag in progress; ComponentDragAdapter turns mouse drags on
 * a component into drags.
 */
package com.spss.uitools.controls.drag_drop;

import java.awt.Component;

public abstract class DragDropAdapter
{
	private final DragPane mDragPane;
	private Object mTransferData;

	protected DragDropAdapter(DragPane dragPane, String name)
	{
		mDragPane = dragPane;
	}

	public DragPane getDragPane()
	{
		return mDragPane;
	}

	/** The component drags start in. */
	public abstract Component getDragSource();

	/** The data of the drag in progress, or null. */
	public Object getTransferData()
	{
		return mTransferData;
	}

	protected void setTransferData(Object data)
	{
		mTransferData = data;
	}
}
