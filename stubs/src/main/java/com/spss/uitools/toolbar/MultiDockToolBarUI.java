/*
 * Stand-in for the outside Swing control library: the editors' toolbar UI. It docks and floats as the basic toolbar UI
 * does; a toolbar dragged back from floating is docked into the container it came from, which may
 * hold several toolbars side by side.
 */
package com.spss.uitools.toolbar;

import javax.swing.plaf.basic.BasicToolBarUI;

public class MultiDockToolBarUI extends BasicToolBarUI
{
	public MultiDockToolBarUI()
	{
		super();
	}
}
