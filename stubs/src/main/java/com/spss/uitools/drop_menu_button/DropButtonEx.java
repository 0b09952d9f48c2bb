/*
 * Stand-in for the outside Swing control library: a DropButton whose palette also offers "More Colors...", a colour
 * chooser for any colour.
 */
package com.spss.uitools.drop_menu_button;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class DropButtonEx extends DropButton
{
	private static final long serialVersionUID = 1L;

	public DropButtonEx(ButtonDrawer drawer)
	{
		super(drawer);
	}

	@Override
	protected JPopupMenu createPopup()
	{
		JPopupMenu popup = super.createPopup();
		JButton more = new JButton("More Colors..."); //$NON-NLS-1$
		more.setFocusable(false);
		more.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				hidePopup();
				Color initial = getUserSelectedColor() != null ? getUserSelectedColor() : Color.white;
				Color chosen = JColorChooser.showDialog(DropButtonEx.this, "More Colors", initial); //$NON-NLS-1$
				if (chosen != null)
					colorPicked(chosen);
			}
		});
		if (popup.getComponentCount() > 0 && popup.getComponent(0) instanceof JPanel)
			((JPanel) popup.getComponent(0)).add(more, BorderLayout.SOUTH);
		else
			popup.add(more);
		return popup;
	}
}
