/*
 * Stand-in for the chart engine's listener interface, handed to the chart control (VisControl).
 */
package com.ibm.vis.interaction.events;

import com.ibm.vis.ui.VisController;

public interface RaveListener
{
	public void update(RaveEvent event, VisController controller);
}
