/*
 * Stand-in for the outside shared-tools library's fitting of a number into a narrow cell: the
 * value is formatted with its display format and, while the text is wider than the room given,
 * with fewer decimals, then in scientific notation with fewer decimals. When nothing fits, the
 * narrowest text is returned.
 */
package com.spss.shared.core_tools.format;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.util.Locale;

import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;

public class NumberReformatter
{
	private final CellValueFormatter formatter = new CellValueFormatter();

	public NumberReformatter()
	{
	}

	/**
	 * @param format the display format of the value
	 * @param locale the locale to format in (null: the format's own)
	 * @param value the number
	 * @param width the room in pixels
	 * @param font the font the text is drawn with
	 * @param frc the render context the text is measured in
	 */
	public String reformat(SPSS_Format format, Locale locale, double value, int width, Font font, FontRenderContext frc)
	{
		if (locale == null)
			locale = CellValueFormatter.getLocaleForFormat(format);
		FormatType type = format.getFormatType() != null ? format.getFormatType() : FormatType.F;
		int decimals = Math.max(0, (int)format.getDecimals());

		String text = null;
		for (int d = decimals; d >= 0; d--)
		{
			SPSS_Format f = new SPSS_Format(type, format.getWidth(), (byte)d);
			text = formatter.buildFormatterInternal(f, locale).format(Double.valueOf(value));
			if (fits(text, width, font, frc))
				return text;
		}
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
		for (int d = Math.max(decimals, 2); d >= 0; d--)
		{
			Format sci = new ScientificFormat(d, symbols);
			String s = sci.format(Double.valueOf(value));
			if (fits(s, width, font, frc))
				return s;
			if (s.length() < text.length())
				text = s;
		}
		return text;
	}

	private static boolean fits(String text, int width, Font font, FontRenderContext frc)
	{
		return font.getStringBounds(text, frc).getWidth() <= width;
	}
}
