/*
 * Stand-in for the outside export library's cell style of one area of a table look. Text values
 * are kept as written in a look: font family, size ("9pt"), style ("italic"), weight ("bold" /
 * "regular"), underline ("underline"), text alignment ("left", "center", "right", "decimal",
 * "mixed"), vertical label location ("positive", "center", "negative"), text color and
 * background color ("#rrggbb"), margins ("6pt"); plus the alternating row colors.
 */
package com.spss.shared.export.table_look;

import java.awt.Color;
import java.io.Serializable;

public class VizXMLTableCellStyle implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;

	private String fontFamily;
	private String fontSize;
	private String fontStyle;
	private String fontWeight;
	private String fontUnderline;
	private String textAlignment;
	private String labelLocationVertical;
	private String color;
	private String color2;
	private boolean alternatingColor;
	private Color rowTextColor;
	private Color rowBackColor;
	private String marginLeft;
	private String marginRight;
	private String marginTop;
	private String marginBottom;

	public VizXMLTableCellStyle()
	{
	}

	public String getFontFamily()
	{
		return fontFamily;
	}

	public void setFontFamily(String fontFamily)
	{
		this.fontFamily = fontFamily;
	}

	public String getFontSize()
	{
		return fontSize;
	}

	public void setFontSize(String fontSize)
	{
		this.fontSize = fontSize;
	}

	public String getFontStyle()
	{
		return fontStyle;
	}

	public void setFontStyle(String fontStyle)
	{
		this.fontStyle = fontStyle;
	}

	public String getFontWeight()
	{
		return fontWeight;
	}

	public void setFontWeight(String fontWeight)
	{
		this.fontWeight = fontWeight;
	}

	public String getFontUnderline()
	{
		return fontUnderline;
	}

	public void setFontUnderline(String fontUnderline)
	{
		this.fontUnderline = fontUnderline;
	}

	public String getTextAlignment()
	{
		return textAlignment;
	}

	public void setTextAlignment(String textAlignment)
	{
		this.textAlignment = textAlignment;
	}

	public String getLabelLocationVertical()
	{
		return labelLocationVertical;
	}

	public void setLabelLocationVertical(String labelLocationVertical)
	{
		this.labelLocationVertical = labelLocationVertical;
	}

	/** The text color. */
	public String getColor()
	{
		return color;
	}

	public void setColor(String color)
	{
		this.color = color;
	}

	/** The background color. */
	public String getColor2()
	{
		return color2;
	}

	public void setColor2(String color2)
	{
		this.color2 = color2;
	}

	public boolean isAlternatingColor()
	{
		return alternatingColor;
	}

	public void setAlternatingColor(boolean alternatingColor)
	{
		this.alternatingColor = alternatingColor;
	}

	public Color getRowTextColor()
	{
		return rowTextColor;
	}

	public void setRowTextColor(Color rowTextColor)
	{
		this.rowTextColor = rowTextColor;
	}

	public Color getRowBackColor()
	{
		return rowBackColor;
	}

	public void setRowBackColor(Color rowBackColor)
	{
		this.rowBackColor = rowBackColor;
	}

	public String getMarginLeft()
	{
		return marginLeft;
	}

	public void setMarginLeft(String marginLeft)
	{
		this.marginLeft = marginLeft;
	}

	public String getMarginRight()
	{
		return marginRight;
	}

	public void setMarginRight(String marginRight)
	{
		this.marginRight = marginRight;
	}

	public String getMarginTop()
	{
		return marginTop;
	}

	public void setMarginTop(String marginTop)
	{
		this.marginTop = marginTop;
	}

	public String getMarginBottom()
	{
		return marginBottom;
	}

	public void setMarginBottom(String marginBottom)
	{
		this.marginBottom = marginBottom;
	}

	@Override
	public VizXMLTableCellStyle clone()
	{
		try
		{
			return (VizXMLTableCellStyle)super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError(e);
		}
	}
}
