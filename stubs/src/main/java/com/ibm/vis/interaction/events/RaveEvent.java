/*
 * Stand-in for the chart engine's event, sent by the chart control (VisControl) to its listener
 * after it has laid out a new specification.
 */
package com.ibm.vis.interaction.events;

import java.util.EventObject;

public class RaveEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	public RaveEvent(Object source)
	{
		super(source);
	}
}
