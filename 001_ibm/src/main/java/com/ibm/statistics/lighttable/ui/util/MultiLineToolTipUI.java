/*
 * Paints a tool tip's text as several lines and sizes the tip to fit them. getLines splits the tip
 * text at line breaks. When the component is an LtCanvas.MultiLineToolTip with a positive maximum
 * width, it also wraps each piece at spaces to at most that many characters. paint and
 * getPreferredSize both work from that same line list, so the drawn text and the reserved space
 * agree. The minimum and maximum sizes equal the preferred size.
 */
package com.ibm.statistics.lighttable.ui.util;

import com.ibm.statistics.lighttable.ui.LtCanvas;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

/**
 * Tool tip look that shows the tip text on several lines: it breaks at new lines and wraps
 * longer lines at word boundaries after the tip's maximum width in characters.
 */
public class MultiLineToolTipUI extends BasicToolTipUI
{
	/**
	 * Padding in pixels inside the insets: paint offsets by it once at top and left,
	 * getPreferredSize adds it twice to each dimension.
	 */
	private static final int GAP = 3;

	public static ComponentUI createUI(JComponent c)
	{
		return new MultiLineToolTipUI();
	}

	@Override
	public void paint(Graphics g, JComponent c)
	{
		FontMetrics fm = g.getFontMetrics(c.getFont());
		Insets insets = c.getInsets();
		g.setColor(c.getForeground());
		// drawString positions text by its baseline, so the first line starts one ascent below the
		// top padding; each later line is one font height lower.
		int y = insets.top + GAP + fm.getAscent();
		for (String line : getLines(c))
		{
			g.drawString(line, insets.left + GAP, y);
			y += fm.getHeight();
		}
	}

	@Override
	public Dimension getPreferredSize(JComponent c)
	{
		FontMetrics fm = c.getFontMetrics(c.getFont());
		Insets insets = c.getInsets();
		List<String> lines = getLines(c);
		int width = 0;
		for (String line : lines)
		{
			width = Math.max(width, fm.stringWidth(line));
		}
		return new Dimension(width + insets.left + insets.right + 2 * GAP,
				lines.size() * fm.getHeight() + insets.top + insets.bottom + 2 * GAP);
	}

	@Override
	public Dimension getMinimumSize(JComponent c)
	{
		return getPreferredSize(c);
	}

	@Override
	public Dimension getMaximumSize(JComponent c)
	{
		return getPreferredSize(c);
	}

	/**
	 * Splits the tip text into the lines to show.
	 */
	private static List<String> getLines(JComponent c)
	{
		String text = ((JToolTip) c).getTipText();
		// Zero turns wrapping off, so the text is only split at line breaks.
		int maxChars = (c instanceof LtCanvas.MultiLineToolTip) ? ((LtCanvas.MultiLineToolTip) c).getMaxWidth() : 0;
		List<String> lines = new ArrayList<String>();
		if (text == null)
		{
			return lines;
		}
		// The limit of -1 keeps trailing empty strings, so a text ending in a newline shows an
		// empty last line.
		for (String para : text.split("\r?\n", -1))
		{
			while (maxChars > 0 && para.length() > maxChars)
			{
				// With maxChars 10, "alpha beta gamma" has a space at 10, giving "alpha beta" and
				// then "gamma" after trim; no usable space means a hard cut at maxChars.
				int cut = para.lastIndexOf(' ', maxChars);
				if (cut <= 0)
				{
					cut = maxChars;
				}
				lines.add(para.substring(0, cut));
				para = para.substring(cut).trim();
			}
			lines.add(para);
		}
		return lines;
	}
}
