/*
 * Stand-in for the outside Swing control library: a DropButton face for fill colours, a swatch of the current colour.
 */
package com.spss.uitools.drop_menu_button;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class FillButtonDrawer extends ButtonDrawer
{
	private static final int INSET = 4;

	public FillButtonDrawer()
	{
	}

	@Override
	public void draw(Graphics2D g, Rectangle bounds, Color color, boolean enabled)
	{
		Rectangle r = new Rectangle(bounds.x + INSET, bounds.y + INSET, bounds.width - 2 * INSET, bounds.height - 2 * INSET);
		if (r.width <= 0 || r.height <= 0)
			return;
		if (color == null)
		{
			g.setColor(Color.gray);
			g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
			return;
		}
		paintColorBar(g, r, color, enabled);
	}
}
