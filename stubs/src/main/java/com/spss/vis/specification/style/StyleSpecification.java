/*
 * Stand-in for the chart-specification library's StyleSpecification: the <style> element, a set of
 * CSS-like properties (color, color2, font-*, text-align, margin-*, border-*, visible, ...) that
 * nodes name by id. A style may hold further styles (addStyle).
 */
package com.spss.vis.specification.style;

import java.awt.Color;

import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.Length;

public class StyleSpecification extends AbstractSpecification implements FrameStyle
{
	public StyleSpecification()
	{
		super("style"); //$NON-NLS-1$
	}

	@Override
	public StyleSpecification clone()
	{
		return (StyleSpecification) super.clone();
	}

	/** Places another style inside this one. */
	public void addStyle(StyleSpecification style)
	{
		addChild(style);
	}

	public Color getColor()
	{
		return getColorAttribute("color"); //$NON-NLS-1$
	}

	public void setColor(Color color)
	{
		setColorAttribute("color", color); //$NON-NLS-1$
	}

	public void setSecondaryColor(Color color)
	{
		setColorAttribute("color2", color); //$NON-NLS-1$
	}

	public void setFontFamily(String family)
	{
		setAttribute("font-family", family); //$NON-NLS-1$
	}

	public void setFontSize(Length size)
	{
		setLengthAttribute("font-size", size); //$NON-NLS-1$
	}

	public void setFontBold(Boolean bold)
	{
		setAttribute("font-weight", bold == null ? null : bold.booleanValue() ? "bold" : "normal"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public void setTextAlignment(TextAlignmentType alignment)
	{
		setAttribute("text-align", alignment == null ? null : alignment.toString()); //$NON-NLS-1$
	}

	public void setTextLocationHorizontal(RelativeLocationType location)
	{
		setAttribute("labelLocationHorizontal", location == null ? null : location.toString()); //$NON-NLS-1$
	}

	public void setTextLocationVertical(RelativeLocationType location)
	{
		setAttribute("labelLocationVertical", location == null ? null : location.toString()); //$NON-NLS-1$
	}

	public Boolean getVisible()
	{
		return getBooleanAttribute("visible"); //$NON-NLS-1$
	}

	public void setVisible(Boolean visible)
	{
		setBooleanAttribute("visible", visible); //$NON-NLS-1$
	}

	public Length getMargin()
	{
		return getLengthAttribute("margin"); //$NON-NLS-1$
	}

	public void setMargin(Length margin)
	{
		setLengthAttribute("margin", margin); //$NON-NLS-1$
	}

	public Length getMarginLeft()
	{
		return getLengthAttribute("margin-left"); //$NON-NLS-1$
	}

	public void setMarginLeft(Length margin)
	{
		setLengthAttribute("margin-left", margin); //$NON-NLS-1$
	}

	public Length getMarginRight()
	{
		return getLengthAttribute("margin-right"); //$NON-NLS-1$
	}

	public void setMarginRight(Length margin)
	{
		setLengthAttribute("margin-right", margin); //$NON-NLS-1$
	}

	public Length getMarginTop()
	{
		return getLengthAttribute("margin-top"); //$NON-NLS-1$
	}

	public void setMarginTop(Length margin)
	{
		setLengthAttribute("margin-top", margin); //$NON-NLS-1$
	}

	public Length getMarginBottom()
	{
		return getLengthAttribute("margin-bottom"); //$NON-NLS-1$
	}

	public void setMarginBottom(Length margin)
	{
		setLengthAttribute("margin-bottom", margin); //$NON-NLS-1$
	}

	public void setDecimalOffset(Length offset)
	{
		setLengthAttribute("decimal-offset", offset); //$NON-NLS-1$
	}
}
