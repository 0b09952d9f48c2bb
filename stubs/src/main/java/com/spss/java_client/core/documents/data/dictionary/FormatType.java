/*
 * Stand-in for the outside data-dictionary library's display format types of variables and
 * numeric cells. Each type carries the type code used in a packed SPSS_Format value; the codes
 * follow the published numbering of display formats in data files (G, which has no number there,
 * takes a free code).
 */
package com.spss.java_client.core.documents.data.dictionary;

public enum FormatType
{
	A(1),
	COMMA(3),
	DOLLAR(4),
	F(5),
	E(17),
	DATE(20),
	TIME(21),
	DATETIME(22),
	ADATE(23),
	JDATE(24),
	DTIME(25),
	WKDAY(26),
	MONTH(27),
	MOYR(28),
	QYR(29),
	WKYR(30),
	PERCENT(31),
	DOT(32),
	CCA(33),
	CCB(34),
	CCC(35),
	CCD(36),
	CCE(37),
	EDATE(38),
	SDATE(39),
	MTIME(40),
	YMDHMS(41),
	G(42);

	private final int code;

	private FormatType(int code)
	{
		this.code = code;
	}

	/** The type code as packed into SPSS_Format.asInt(). */
	public int getCode()
	{
		return code;
	}

	/** The type with the given code, or null for an unknown code. */
	public static FormatType fromCode(int code)
	{
		for (FormatType t : values())
		{
			if (t.code == code)
				return t;
		}
		return null;
	}

	/** True for every type that shows a plain number (not strings, dates or times). */
	public boolean isNumericFormat()
	{
		return this != A && !isDateOrTimeFormat();
	}

	/** True for the dollar and the five custom currency formats. */
	public boolean isCurrencyFormat()
	{
		return this == DOLLAR || isCustomCurrencyFormat();
	}

	public boolean isCustomCurrencyFormat()
	{
		return this == CCA || this == CCB || this == CCC || this == CCD || this == CCE;
	}

	public boolean isDateOrTimeFormat()
	{
		switch (this)
		{
			case DATE:
			case ADATE:
			case EDATE:
			case SDATE:
			case JDATE:
			case QYR:
			case MOYR:
			case WKYR:
			case DATETIME:
			case YMDHMS:
			case TIME:
			case DTIME:
			case MTIME:
			case WKDAY:
			case MONTH:
				return true;
			default:
				return false;
		}
	}

}
