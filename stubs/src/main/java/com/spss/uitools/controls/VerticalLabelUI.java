/*
 * Stand-in for the outside Swing control library: a label UI that draws the label's icon and text turned by a quarter
 * turn, clockwise (reading top to bottom) or anticlockwise (reading bottom to top).
 */
package com.spss.uitools.controls;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicLabelUI;

public class VerticalLabelUI extends BasicLabelUI
{
	private final boolean mClockwise;

	private final Rectangle mIconRect = new Rectangle();
	private final Rectangle mTextRect = new Rectangle();
	private final Rectangle mViewRect = new Rectangle();

	public VerticalLabelUI(boolean clockwise)
	{
		mClockwise = clockwise;
	}

	@Override
	public Dimension getPreferredSize(JComponent c)
	{
		Dimension d = super.getPreferredSize(c);
		return new Dimension(d.height, d.width);
	}

	@Override
	public Dimension getMinimumSize(JComponent c)
	{
		Dimension d = super.getMinimumSize(c);
		return d == null ? null : new Dimension(d.height, d.width);
	}

	@Override
	public Dimension getMaximumSize(JComponent c)
	{
		Dimension d = super.getMaximumSize(c);
		return d == null ? null : new Dimension(d.height, d.width);
	}

	@Override
	public void paint(Graphics g, JComponent c)
	{
		JLabel label = (JLabel) c;
		String text = label.getText();
		Icon icon = label.isEnabled() ? label.getIcon() : label.getDisabledIcon();
		if (icon == null && text == null)
			return;

		FontMetrics fm = g.getFontMetrics(label.getFont());
		Insets insets = c.getInsets();
		// The view is laid out in turned coordinates: its width is the component's height.
		mViewRect.x = insets.top;
		mViewRect.y = insets.left;
		mViewRect.width = c.getHeight() - (insets.top + insets.bottom);
		mViewRect.height = c.getWidth() - (insets.left + insets.right);
		mIconRect.setBounds(0, 0, 0, 0);
		mTextRect.setBounds(0, 0, 0, 0);
		String clipped = SwingUtilities.layoutCompoundLabel(label, fm, text, icon, turnedVertical(label.getHorizontalAlignment()),
				turnedHorizontal(label.getVerticalAlignment()), label.getVerticalTextPosition(), label.getHorizontalTextPosition(),
				mViewRect, mIconRect, mTextRect, label.getIconTextGap());

		Graphics2D g2 = (Graphics2D) g.create();
		try
		{
			AffineTransform turn = new AffineTransform();
			if (mClockwise)
			{
				turn.translate(c.getWidth(), 0);
				turn.rotate(Math.PI / 2);
			}
			else
			{
				turn.translate(0, c.getHeight());
				turn.rotate(-Math.PI / 2);
			}
			g2.transform(turn);
			if (icon != null)
				icon.paintIcon(c, g2, mIconRect.x, mIconRect.y);
			if (text != null)
			{
				int textX = mTextRect.x;
				int textY = mTextRect.y + fm.getAscent();
				if (label.isEnabled())
					paintEnabledText(label, g2, clipped, textX, textY);
				else
					paintDisabledText(label, g2, clipped, textX, textY);
			}
		}
		finally
		{
			g2.dispose();
		}
	}

	/** The label's vertical alignment becomes the horizontal one of the turned layout. */
	private int turnedHorizontal(int verticalAlignment)
	{
		switch (verticalAlignment)
		{
		case SwingUtilities.TOP:
			return mClockwise ? SwingUtilities.LEFT : SwingUtilities.RIGHT;
		case SwingUtilities.BOTTOM:
			return mClockwise ? SwingUtilities.RIGHT : SwingUtilities.LEFT;
		default:
			return SwingUtilities.CENTER;
		}
	}

	/** The label's horizontal alignment becomes the vertical one of the turned layout. */
	private int turnedVertical(int horizontalAlignment)
	{
		switch (horizontalAlignment)
		{
		case SwingUtilities.LEFT:
		case SwingUtilities.LEADING:
			return mClockwise ? SwingUtilities.BOTTOM : SwingUtilities.TOP;
		case SwingUtilities.RIGHT:
		case SwingUtilities.TRAILING:
			return mClockwise ? SwingUtilities.TOP : SwingUtilities.BOTTOM;
		default:
			return SwingUtilities.CENTER;
		}
	}
}
