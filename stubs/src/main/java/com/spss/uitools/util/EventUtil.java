/*
 * Stand-in for the outside Swing control library: mouse and focus functions for components that replace the look and
 * feel's own mouse handlers (as the pivoting trays' tables do).
 */
package com.spss.uitools.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class EventUtil
{
	/** Client property holding the number of clicks a text component should not count. */
	public static final String SKIP_CLICK_COUNT = "skipClickCount"; //$NON-NLS-1$

	/**
	 * True when the event should not change the selection: it is consumed, it is not a left
	 * button event, or the component is disabled.
	 */
	public static boolean shouldIgnore(MouseEvent e, JComponent c)
	{
		return c == null || !c.isEnabled() || e.isConsumed() || !SwingUtilities.isLeftMouseButton(e);
	}

	/** Requests the focus for the component unless it has it or refuses it. */
	public static void adjustFocus(JComponent c)
	{
		if (c != null && !c.hasFocus() && c.isRequestFocusEnabled())
			c.requestFocus();
	}

	/**
	 * Requests the focus for a component; a focus-cycle container passes it on to its default
	 * component.
	 */
	public static void compositeRequestFocus(Component component)
	{
		if (component instanceof Container)
		{
			Container container = (Container) component;
			if (container.isFocusCycleRoot())
			{
				FocusTraversalPolicy policy = container.getFocusTraversalPolicy();
				Component comp = policy == null ? null : policy.getDefaultComponent(container);
				if (comp != null)
				{
					comp.requestFocus();
					return;
				}
			}
		}
		if (component != null && component.isFocusable())
			component.requestFocus();
	}

	/** Records on a component how many clicks of the current gesture it should skip. */
	public static void setSkipClickCount(Component comp, int count)
	{
		if (comp instanceof JComponent)
			((JComponent) comp).putClientProperty(SKIP_CLICK_COUNT, Integer.valueOf(Math.max(0, count)));
	}
}
