/*
 * Stand-in for the outside Swing control library: paints the face of a DropButton with the button's current colour.
 */
package com.spss.uitools.drop_menu_button;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public abstract class ButtonDrawer
{
	/**
	 * Paints the face into bounds. The colour may be transparent (alpha 0) or null (none chosen
	 * yet).
	 */
	public abstract void draw(Graphics2D g, Rectangle bounds, Color color, boolean enabled);

	/** Paints a colour bar; a transparent colour shows as white crossed by a red line. */
	protected static void paintColorBar(Graphics2D g, Rectangle r, Color color, boolean enabled)
	{
		if (color == null)
			return;
		if (color.getAlpha() == 0)
		{
			g.setColor(Color.white);
			g.fillRect(r.x, r.y, r.width, r.height);
			g.setColor(Color.red);
			g.drawLine(r.x, r.y + r.height - 1, r.x + r.width - 1, r.y);
		}
		else
		{
			g.setColor(enabled ? color : Color.lightGray);
			g.fillRect(r.x, r.y, r.width, r.height);
		}
		g.setColor(Color.gray);
		g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
	}
}
