/*
 * Stand-in for the outside Swing control library: the dialogs' string list. A list over an array of strings that keeps
 * the selected row in view when the selection changes from the keyboard or from code.
 */
package com.spss.uitools.controls;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class BaseList extends JList<String>
{
	private static final long serialVersionUID = 1L;

	public BaseList(String[] items)
	{
		super(items);
		addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				int lead = getLeadSelectionIndex();
				if (!e.getValueIsAdjusting() && lead >= 0)
					ensureIndexIsVisible(lead);
			}
		});
	}
}
