/*
 * Stand-in for the outside UI-tools library's text helpers for canvases: drawing text wrapped to
 * a box and measuring the height such wrapped text takes.
 */
package com.spss.uitools.canvas;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.text.AttributedString;
import java.text.BreakIterator;

import javax.swing.SwingConstants;

public class CommonUtil
{
	private CommonUtil()
	{
	}

	/**
	 * Height of the text wrapped at line breaks and newlines within width. hangingIndent shortens
	 * the first line; a non-zero bulletHeight stands for the height of the first line.
	 */
	public static int getWrappedTextHeight(Font font, FontRenderContext frc, String str, int width, int hangingIndent, int bulletHeight)
	{
		if (str == null || str.length() == 0)
			return 0;
		return measure(font, frc, str, width, hangingIndent, bulletHeight);
	}

	/**
	 * Draws the text with the graphics' font and color, wrapped at line breaks and newlines
	 * within bounding.width and aligned by hAlign / vAlign (SwingConstants). hangingIndent
	 * shortens and left-aligns the first line; a non-zero bulletHeight stands for the height of
	 * the first line. Lines below the box are left out and "..." is drawn after the last one
	 * drawn. Returns the bounds of the last line drawn (empty for no text).
	 */
	public static Rectangle drawWrappedText(Graphics g, String str, Rectangle bounding, int hangingIndent, int bulletHeight, int hAlign, int vAlign)
	{
		Rectangle textBounds = new Rectangle();
		if (str == null || str.length() == 0)
			return textBounds;
		Graphics2D g2 = (Graphics2D)g;
		Font font = g2.getFont();
		FontRenderContext frc = g2.getFontRenderContext();
		float wrappingWidth = bounding.width;
		int height = measure(font, frc, str, bounding.width, hangingIndent, bulletHeight);

		int xPos = hangingIndent;
		Point pos;
		if (vAlign == SwingConstants.TOP)
			pos = new Point(bounding.x + xPos, bounding.y);
		else if (vAlign == SwingConstants.CENTER)
			pos = new Point(bounding.x + xPos, bounding.y + (bounding.height - height) / 2);
		else
			pos = new Point(bounding.x + xPos, bounding.y + (bounding.height - height));
		if (pos.y < bounding.y)
			pos.y = bounding.y;

		LineBreakMeasurer measurer = newMeasurer(font, frc, str);
		int bulletHt = bulletHeight;
		float advance = 0.0F;
		float lastX = 0.0F;
		float lastY = 0.0F;
		while (measurer.getPosition() < str.length())
		{
			int next = str.indexOf('\n', measurer.getPosition() + 1);
			if (next == -1)
				next = str.length();
			TextLayout tl = measurer.nextLayout(Math.max(1.0F, wrappingWidth - xPos), next, false);
			boolean isLtr = tl.isLeftToRight();
			pos.y += tl.getAscent();
			if (pos.y > bounding.getMaxY())
			{
				g2.drawString("...", isLtr ? lastX + advance : lastX - advance, lastY); //$NON-NLS-1$
				return textBounds;
			}
			float leftDrawOffset = 0.0F;
			if ((hAlign == SwingConstants.LEADING && isLtr) || (hAlign == SwingConstants.TRAILING && !isLtr)
					|| hAlign == SwingConstants.LEFT || xPos != 0)
				leftDrawOffset = 0.0F;
			else if ((hAlign == SwingConstants.TRAILING && isLtr) || (hAlign == SwingConstants.LEADING && !isLtr)
					|| hAlign == SwingConstants.RIGHT)
				leftDrawOffset = wrappingWidth - tl.getAdvance();
			else if (hAlign == SwingConstants.CENTER)
				leftDrawOffset = (wrappingWidth - tl.getAdvance()) / 2.0F;

			tl.draw(g2, pos.x + leftDrawOffset, pos.y);
			advance = tl.getAdvance();
			lastX = pos.x + leftDrawOffset;
			lastY = pos.y;
			xPos = 0;
			pos.x = bounding.x;
			textBounds.x = (int)lastX;
			textBounds.y = (int)(lastY - tl.getAscent());
			textBounds.width = (int)advance + 1;
			textBounds.height = (int)(tl.getAscent() + tl.getDescent() + tl.getLeading());
			if (bulletHt != 0)
			{
				pos.y += bulletHt - tl.getAscent();
				bulletHt = 0;
			}
			else
				pos.y += tl.getDescent() + tl.getLeading();
		}
		return textBounds;
	}

	private static LineBreakMeasurer newMeasurer(Font font, FontRenderContext frc, String str)
	{
		AttributedString as = new AttributedString(str, font.getAttributes());
		return new LineBreakMeasurer(as.getIterator(), BreakIterator.getLineInstance(), frc);
	}

	private static int measure(Font font, FontRenderContext frc, String str, int width, int hangingIndent, int bulletHeight)
	{
		LineBreakMeasurer measurer = newMeasurer(font, frc, str);
		int height = 0;
		int indent = hangingIndent;
		int bullet = bulletHeight;
		while (measurer.getPosition() < str.length())
		{
			int next = str.indexOf('\n', measurer.getPosition() + 1);
			if (next == -1)
				next = str.length();
			TextLayout tl = measurer.nextLayout(Math.max(1.0F, width - indent), next, false);
			indent = 0;
			if (bullet != 0)
			{
				height += bullet;
				bullet = 0;
			}
			else
				height += tl.getAscent() + tl.getDescent() + tl.getLeading();
		}
		return height;
	}
}
