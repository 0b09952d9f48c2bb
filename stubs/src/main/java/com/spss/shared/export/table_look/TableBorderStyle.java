/*
 * Stand-in for the outside export library's style of one border of a table look: the line style
 * ("none", "solid", "thin", "thick", "double", "dashed") and the color ("#rrggbb").
 */
package com.spss.shared.export.table_look;

import java.io.Serializable;

public class TableBorderStyle implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;

	private String styleType = "none"; //$NON-NLS-1$
	private String borderColor = "#000000"; //$NON-NLS-1$

	public TableBorderStyle()
	{
	}

	public TableBorderStyle(String styleType, String borderColor)
	{
		this.styleType = styleType;
		this.borderColor = borderColor;
	}

	public String getStyleType()
	{
		return styleType;
	}

	public void setStyleType(String styleType)
	{
		this.styleType = styleType;
	}

	public String getBorderColor()
	{
		return borderColor;
	}

	public void setBorderColor(String borderColor)
	{
		this.borderColor = borderColor;
	}

	@Override
	public TableBorderStyle clone()
	{
		return new TableBorderStyle(styleType, borderColor);
	}
}
