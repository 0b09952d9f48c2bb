/*
 * Stand-in for the outside Swing control library: a colour button with a drop-down palette. Clicking the face applies the
 * current colour again; the arrow part (or the Down key) opens the palette, and picking a colour
 * there makes it current and applies it. Applying sends a DropApplyEvent to the action listeners.
 */
package com.spss.uitools.drop_menu_button;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

public class DropButton extends JButton
{
	private static final long serialVersionUID = 1L;

	/** Width of the arrow part at the right of the button. */
	protected static final int ARROW_WIDTH = 11;
	private static final int SWATCH_SIZE = 14;
	private static final int COLUMNS = 6;
	private static final String SHOW_POPUP = "showDropPopup"; //$NON-NLS-1$

	private final ButtonDrawer mDrawer;
	private Color[][] mColors = new Color[0][];
	private Color mUserSelectedColor;
	private JPopupMenu mPopup;

	public DropButton(ButtonDrawer drawer)
	{
		mDrawer = drawer;
		setText(null);
		getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), SHOW_POPUP);
		getActionMap().put(SHOW_POPUP, new AbstractAction()
		{
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e)
			{
				showPopup();
			}
		});
	}

	/** The palette: one colour per swatch. */
	public void setColors(Color[] colors)
	{
		mColors = new Color[colors.length][];
		for (int i = 0; i < colors.length; i++)
			mColors[i] = new Color[] { colors[i] };
		mPopup = null;
	}

	/** The palette as colour pairs; a pair's swatch shows both, and picking it applies the first. */
	public void setColors(Color[][] colors)
	{
		mColors = colors.clone();
		mPopup = null;
	}

	public Color getUserSelectedColor()
	{
		return mUserSelectedColor;
	}

	/** Makes the colour current without applying it. */
	public void setUserSelectedColor(Color color)
	{
		mUserSelectedColor = color;
		repaint();
	}

	/** Closes the palette if it is open. */
	public void hidePopup()
	{
		if (mPopup != null && mPopup.isVisible())
			mPopup.setVisible(false);
	}

	/** Opens the palette below the button. */
	public void showPopup()
	{
		if (!isEnabled() || !isShowing())
			return;
		if (mPopup == null)
			mPopup = createPopup();
		mPopup.show(this, 0, getHeight());
	}

	/** Builds the palette popup; subclasses may add entries. */
	protected JPopupMenu createPopup()
	{
		JPopupMenu popup = new JPopupMenu();
		JPanel grid = new JPanel(new GridLayout(0, COLUMNS, 2, 2));
		grid.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		for (final Color[] entry : mColors)
		{
			if (entry == null || entry.length == 0)
				continue;
			JButton swatch = new JButton(new SwatchIcon(entry));
			swatch.setPreferredSize(new Dimension(SWATCH_SIZE + 6, SWATCH_SIZE + 6));
			swatch.setFocusable(false);
			swatch.setToolTipText(toRgb(entry[0]));
			swatch.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					colorPicked(entry[0]);
				}
			});
			grid.add(swatch);
		}
		JPanel content = new JPanel(new BorderLayout());
		content.add(grid, BorderLayout.CENTER);
		popup.add(content);
		return popup;
	}

	/** Makes a colour picked in the palette current and applies it. */
	protected void colorPicked(Color color)
	{
		hidePopup();
		setUserSelectedColor(color);
		fireApply(color);
	}

	/** Sends a DropApplyEvent with the colour to every action listener. */
	protected void fireApply(Color color)
	{
		DropApplyEvent event = new DropApplyEvent(this, color);
		ActionListener[] listeners = getActionListeners();
		for (int i = listeners.length - 1; i >= 0; i--)
			listeners[i].actionPerformed(event);
	}

	/** A click on the face applies the current colour. */
	@Override
	protected void fireActionPerformed(ActionEvent event)
	{
		fireApply(mUserSelectedColor);
	}

	/** A press on the arrow part opens (or closes) the palette instead of pressing the button. */
	@Override
	protected void processMouseEvent(MouseEvent e)
	{
		int id = e.getID();
		boolean inArrow = e.getX() >= getWidth() - ARROW_WIDTH;
		if (inArrow && isEnabled() && (id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_RELEASED || id == MouseEvent.MOUSE_CLICKED))
		{
			if (id == MouseEvent.MOUSE_PRESSED && e.getButton() == MouseEvent.BUTTON1)
			{
				if (mPopup != null && mPopup.isVisible())
					hidePopup();
				else
					showPopup();
			}
			e.consume();
			return;
		}
		super.processMouseEvent(e);
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g.create();
		try
		{
			int w = getWidth();
			int h = getHeight();
			if (mDrawer != null)
				mDrawer.draw(g2, new Rectangle(0, 0, w - ARROW_WIDTH, h), mUserSelectedColor, isEnabled());
			g2.setColor(isEnabled() ? Color.darkGray : Color.gray);
			int cx = w - ARROW_WIDTH / 2 - 1;
			int cy = h / 2;
			g2.fillPolygon(new int[] { cx - 3, cx + 4, cx }, new int[] { cy - 1, cy - 1, cy + 3 }, 3);
			g2.setColor(Color.lightGray);
			g2.drawLine(w - ARROW_WIDTH, 4, w - ARROW_WIDTH, h - 5);
		}
		finally
		{
			g2.dispose();
		}
	}

	private static String toRgb(Color c)
	{
		return c == null ? "" : "RGB(" + c.getRed() + ", " + c.getGreen() + ", " + c.getBlue() + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	/** A palette swatch: the colours of an entry side by side. */
	private static class SwatchIcon implements Icon
	{
		private final Color[] mSwatchColors;

		SwatchIcon(Color[] colors)
		{
			mSwatchColors = colors;
		}

		public void paintIcon(Component c, Graphics g, int x, int y)
		{
			int n = mSwatchColors.length;
			for (int i = 0; i < n; i++)
			{
				int x0 = x + i * SWATCH_SIZE / n;
				int x1 = x + (i + 1) * SWATCH_SIZE / n;
				g.setColor(mSwatchColors[i]);
				g.fillRect(x0, y, x1 - x0, SWATCH_SIZE);
			}
			g.setColor(Color.gray);
			g.drawRect(x, y, SWATCH_SIZE - 1, SWATCH_SIZE - 1);
		}

		public int getIconWidth()
		{
			return SWATCH_SIZE;
		}

		public int getIconHeight()
		{
			return SWATCH_SIZE;
		}
	}
}
