/*
 * Stand-in for the outside Swing control library: a DropButton face for text colours, a sample text above a bar of the
 * current colour.
 */
package com.spss.uitools.drop_menu_button;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.UIManager;

public class TextButtonDrawer extends ButtonDrawer
{
	private static final int BAR_HEIGHT = 4;
	private static final int INSET = 3;

	private final String mText;
	private final int mFontStyle;
	private int mFontSize = 12;

	/** The sample text and its font style (Font.PLAIN, Font.BOLD...). */
	public TextButtonDrawer(String text, int fontStyle)
	{
		mText = text != null ? text : "A"; //$NON-NLS-1$
		mFontStyle = fontStyle;
	}

	public void setFontSize(int size)
	{
		mFontSize = size;
	}

	@Override
	public void draw(Graphics2D g, Rectangle bounds, Color color, boolean enabled)
	{
		Font base = UIManager.getFont("Button.font"); //$NON-NLS-1$
		Font font = base != null ? base.deriveFont(mFontStyle, mFontSize) : new Font(Font.DIALOG, mFontStyle, mFontSize);
		g.setFont(font);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		FontMetrics fm = g.getFontMetrics();
		int textAreaHeight = bounds.height - BAR_HEIGHT - 2 * INSET;
		int x = bounds.x + (bounds.width - fm.stringWidth(mText)) / 2;
		int y = bounds.y + INSET + (textAreaHeight - fm.getHeight()) / 2 + fm.getAscent();
		g.setColor(enabled ? Color.black : Color.gray);
		g.drawString(mText, x, y);
		int barWidth = Math.max(fm.stringWidth(mText) + 6, bounds.width / 2);
		Rectangle bar = new Rectangle(bounds.x + (bounds.width - barWidth) / 2, bounds.y + bounds.height - INSET - BAR_HEIGHT, barWidth, BAR_HEIGHT);
		paintColorBar(g, bar, color != null ? color : Color.black, enabled);
	}
}
