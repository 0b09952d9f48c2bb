/*
 * Stand-in for the outside Swing control library: a drop target registered with a DragPane. Points are in screen
 * coordinates.
 */
package com.spss.uitools.controls.drag_drop;

import java.awt.Cursor;
import java.awt.Point;

public interface IDropListener
{
	/** True when this target accepts what the adapter drags. */
	boolean canDrop(DragDropAdapter adapter);

	/** True when the screen point lies over this target. */
	boolean contains(Point screenPoint);

	/** Called while the drag moves over this target; returns the cursor to show (null: default). */
	Cursor dragItemOver(Point screenPoint, DragDropAdapter adapter);

	/** Called when the dragged item is released over this target. */
	void itemDropped(DropEvent event);
}
