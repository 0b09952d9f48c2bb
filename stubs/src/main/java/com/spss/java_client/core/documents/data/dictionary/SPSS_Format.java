/*
 * Stand-in for the outside data-dictionary library's display format of a numeric value: a type,
 * a width and a number of decimals, packed into one int as type code << 16 | width << 8 | decimals.
 */
package com.spss.java_client.core.documents.data.dictionary;

import java.io.Serializable;

public class SPSS_Format implements Serializable
{
	private static final long serialVersionUID = 1L;

	private FormatType formatType;
	private short width;
	private byte decimals;

	public SPSS_Format()
	{
	}

	/** Unpacks a value made by asInt(); an unknown type code leaves the type null. */
	public SPSS_Format(int packed)
	{
		this.formatType = FormatType.fromCode((packed >> 16) & 0xFF);
		this.width = (short)((packed >> 8) & 0xFF);
		this.decimals = (byte)(packed & 0xFF);
	}

	public SPSS_Format(FormatType formatType, short width, byte decimals)
	{
		this.formatType = formatType;
		this.width = width;
		this.decimals = decimals;
	}

	public int asInt()
	{
		int code = formatType == null ? 0 : formatType.getCode();
		return (code << 16) | ((width & 0xFF) << 8) | (decimals & 0xFF);
	}

	public FormatType getFormatType()
	{
		return formatType;
	}

	public void setFormatType(FormatType formatType)
	{
		this.formatType = formatType;
	}

	public short getWidth()
	{
		return width;
	}

	public void setWidth(short width)
	{
		this.width = width;
	}

	public byte getDecimals()
	{
		return decimals;
	}

	public void setDecimals(byte decimals)
	{
		this.decimals = decimals;
	}
}
