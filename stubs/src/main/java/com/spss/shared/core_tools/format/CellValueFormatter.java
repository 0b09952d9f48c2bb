/*
 * Stand-in for the outside shared-tools library's builder of java.text formats for the display
 * formats of numeric cells (SPSS_Format). Plain numbers, comma/dot/dollar/percent, scientific and
 * custom currency formats give a DecimalFormat; the date and time formats give a
 * SpssDateTimeFormat that formats and parses java.util.Date values (see ValueFormatter).
 * Subclasses supply the user's settings through the protected hooks.
 */
package com.spss.shared.core_tools.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;

import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;

public class CellValueFormatter
{
	/** Decimals shown in the mantissa of a number too big for its cell width. */
	private static final int BIG_NUMBER_DECIMALS = 3;

	public CellValueFormatter()
	{
	}

	/** True when the value about to be formatted is below the "small" threshold. */
	protected boolean isSmall()
	{
		return false;
	}

	/** True when the value about to be formatted has more integer digits than its cell width. */
	protected boolean isBigNumber()
	{
		return false;
	}

	/** True to show a zero before the decimal point of values between -1 and 1. */
	protected boolean isLeadZero()
	{
		return true;
	}

	protected boolean isDigitGrouping()
	{
		return false;
	}

	/** First year of the 100-year window into which two-digit years are read. */
	protected int getEpochBeginYear()
	{
		return LocalDate.now().getYear() - 69;
	}

	/** Sets the symbols, prefixes and suffixes of a custom currency format (CCA to CCE). */
	protected void buildCustomCurrencyFormat(FormatType formatType, DecimalFormat decimalFormat, Locale locale)
	{
		DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale);
		dfs.setDecimalSeparator('.');
		dfs.setGroupingSeparator(',');
		decimalFormat.setDecimalFormatSymbols(dfs);
	}

	/** The locale in which a value of the given format is shown: the output language's. */
	public static Locale getLocaleForFormat(SPSS_Format format)
	{
		return CommonState.getOLangLocale();
	}

	/** A date on the given weekday, 1 = Sunday ... 7 = Saturday (other values wrap around). */
	public static Date valueToWeekday(int weekday)
	{
		// 1582-10-17, day 3 of the backend's calendar, is a Sunday
		int day = 3 + Math.floorMod(weekday - 1, 7);
		return new Date(ValueFormatter.convertDateDoubleToLong(day * 86400.0));
	}

	/** A date in the given month, 1 = January ... 12 = December (other values wrap around). */
	public static Date valueToMonth(int month)
	{
		LocalDate date = LocalDate.of(2000, 1 + Math.floorMod(month - 1, 12), 1);
		return new Date(SpssDateTimeFormat.toMillis(date, 0));
	}

	/** Builds the format in the locale of getLocaleForFormat. */
	public Format buildFormatter(SPSS_Format format)
	{
		return buildFormatterInternal(format, getLocaleForFormat(format));
	}

	public Format buildFormatterInternal(SPSS_Format format, Locale locale)
	{
		if (locale == null)
			locale = getLocaleForFormat(format);
		FormatType type = format.getFormatType();
		int decimals = Math.max(0, (int)format.getDecimals());

		if (type != null && type.isDateOrTimeFormat())
			return new SpssDateTimeFormat(type, format.getWidth(), decimals, locale, getEpochBeginYear());

		DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
		DecimalFormat df;
		if (type == FormatType.E || isSmall() || isBigNumber())
		{
			int mantissa = (type != FormatType.E && isBigNumber()) ? BIG_NUMBER_DECIMALS : decimals;
			df = new ScientificFormat(mantissa, symbols);
			if (type == FormatType.DOLLAR)
				setPrefixes(df, "$", "-$"); //$NON-NLS-1$ //$NON-NLS-2$
			else if (type == FormatType.PERCENT)
			{
				df.setPositiveSuffix("%"); //$NON-NLS-1$
				df.setNegativeSuffix("%"); //$NON-NLS-1$
			}
			return df;
		}

		df = new DecimalFormat("0", symbols); //$NON-NLS-1$
		df.setMinimumFractionDigits(type == FormatType.G ? 0 : decimals);
		df.setMaximumFractionDigits(decimals);
		df.setMinimumIntegerDigits(isLeadZero() ? 1 : 0);
		df.setGroupingSize(3);
		df.setGroupingUsed(false);

		if (type == null)
			return df;
		switch (type)
		{
			case COMMA:
				setSeparators(df, locale, '.', ',');
				df.setGroupingUsed(true);
				break;
			case DOT:
				setSeparators(df, locale, ',', '.');
				df.setGroupingUsed(true);
				break;
			case DOLLAR:
				setSeparators(df, locale, '.', ',');
				df.setGroupingUsed(true);
				setPrefixes(df, "$", "-$"); //$NON-NLS-1$ //$NON-NLS-2$
				break;
			case PERCENT:
				// the value is shown as it is, followed by a percent sign
				df.setPositiveSuffix("%"); //$NON-NLS-1$
				df.setNegativeSuffix("%"); //$NON-NLS-1$
				df.setGroupingUsed(isDigitGrouping());
				break;
			case CCA:
			case CCB:
			case CCC:
			case CCD:
			case CCE:
				df.setGroupingUsed(true);
				buildCustomCurrencyFormat(type, df, locale);
				break;
			case F:
			case G:
				df.setGroupingUsed(isDigitGrouping());
				break;
			default:
				break;
		}
		return df;
	}

	/**
	 * The java.text.SimpleDateFormat pattern of the text a date or time format shows (null for
	 * QYR, which has no such pattern, and for formats that are no dates). Hours of TIME and days
	 * of DTIME beyond a day are read leniently.
	 * @param javaPattern only java patterns are made; kept for the callers' signature
	 */
	public String getDatePattern(SPSS_Format format, boolean javaPattern)
	{
		FormatType type = format.getFormatType();
		int w = format.getWidth();
		int d = Math.max(0, (int)format.getDecimals());
		String fraction = d > 0 ? "." + "SSS".substring(0, Math.min(d, 3)) : ""; //$NON-NLS-1$ //$NON-NLS-2$
		if (type == null)
			return null;
		switch (type)
		{
			case DATE:
				return w < 11 ? "dd-MMM-yy" : "dd-MMM-yyyy"; //$NON-NLS-1$ //$NON-NLS-2$
			case ADATE:
				return w < 10 ? "MM/dd/yy" : "MM/dd/yyyy"; //$NON-NLS-1$ //$NON-NLS-2$
			case EDATE:
				return w < 10 ? "dd.MM.yy" : "dd.MM.yyyy"; //$NON-NLS-1$ //$NON-NLS-2$
			case SDATE:
				return w < 10 ? "yy/MM/dd" : "yyyy/MM/dd"; //$NON-NLS-1$ //$NON-NLS-2$
			case JDATE:
				return w < 7 ? "yyDDD" : "yyyyDDD"; //$NON-NLS-1$ //$NON-NLS-2$
			case MOYR:
				return w < 8 ? "MMM yy" : "MMM yyyy"; //$NON-NLS-1$ //$NON-NLS-2$
			case WKYR:
				return w < 10 ? "ww 'WK' yy" : "ww 'WK' yyyy"; //$NON-NLS-1$ //$NON-NLS-2$
			case DATETIME:
				return "dd-MMM-yyyy HH:mm" + (w >= 20 ? ":ss" + fraction : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			case YMDHMS:
				return "yyyy-MM-dd HH:mm" + (w >= 19 ? ":ss" + fraction : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			case TIME:
				return "HH:mm" + (w >= 8 ? ":ss" + fraction : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			case DTIME:
				return "dd HH:mm" + (w >= 11 ? ":ss" + fraction : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			case MTIME:
				return "mm:ss" + fraction; //$NON-NLS-1$
			case WKDAY:
				return w >= 9 ? "EEEE" : "EEE"; //$NON-NLS-1$ //$NON-NLS-2$
			case MONTH:
				return w >= 9 ? "MMMM" : "MMM"; //$NON-NLS-1$ //$NON-NLS-2$
			default:
				return null;
		}
	}

	private static void setSeparators(DecimalFormat df, Locale locale, char decimal, char grouping)
	{
		DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale);
		dfs.setDecimalSeparator(decimal);
		dfs.setGroupingSeparator(grouping);
		df.setDecimalFormatSymbols(dfs);
	}

	private static void setPrefixes(DecimalFormat df, String positive, String negative)
	{
		df.setPositivePrefix(positive);
		df.setNegativePrefix(negative);
	}
}
