/*
 * Stand-in for the outside Swing control library: a button group that behaves as Windows radio groups do: the arrow keys
 * move the selection through the group, and only the selected button takes part in Tab
 * traversal unless all buttons are asked to be focusable.
 */
package com.spss.uitools.controls;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class WindowsButtonGroup extends ButtonGroup
{
	private static final long serialVersionUID = 1L;
	private static final String NEXT = "groupNext"; //$NON-NLS-1$
	private static final String PREVIOUS = "groupPrevious"; //$NON-NLS-1$

	private boolean mAllFocusable = false;

	private final ItemListener mFocusUpdater = new ItemListener()
	{
		public void itemStateChanged(ItemEvent e)
		{
			updateFocusable();
		}
	};

	@Override
	public void add(AbstractButton button)
	{
		super.add(button);
		button.addItemListener(mFocusUpdater);
		bind(button, KeyEvent.VK_DOWN, NEXT, 1);
		bind(button, KeyEvent.VK_RIGHT, NEXT, 1);
		bind(button, KeyEvent.VK_UP, PREVIOUS, -1);
		bind(button, KeyEvent.VK_LEFT, PREVIOUS, -1);
		updateFocusable();
	}

	@Override
	public void remove(AbstractButton button)
	{
		super.remove(button);
		button.removeItemListener(mFocusUpdater);
		button.setFocusable(true);
		updateFocusable();
	}

	/** The index of the selected button in the order of adding, or -1. */
	public int getIndexSelected()
	{
		for (int i = 0; i < buttons.size(); i++)
		{
			if (buttons.get(i).isSelected())
				return i;
		}
		return -1;
	}

	/** True: every button takes part in Tab traversal; false: only the selected one. */
	public void wantAllFocusable(boolean allFocusable)
	{
		mAllFocusable = allFocusable;
		updateFocusable();
	}

	private void updateFocusable()
	{
		int selected = getIndexSelected();
		for (int i = 0; i < buttons.size(); i++)
			buttons.get(i).setFocusable(mAllFocusable || selected < 0 || i == selected);
	}

	private void bind(final AbstractButton button, int key, String name, final int direction)
	{
		button.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(key, 0), name);
		button.getActionMap().put(name, new AbstractAction()
		{
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e)
			{
				int n = buttons.size();
				int index = buttons.indexOf(button);
				for (int i = 1; i <= n; i++)
				{
					AbstractButton next = buttons.get(((index + direction * i) % n + n) % n);
					if (next.isEnabled() && next.isVisible())
					{
						next.setFocusable(true);
						next.requestFocusInWindow();
						next.doClick(0);
						return;
					}
				}
			}
		});
	}
}
