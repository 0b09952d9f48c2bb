/*
 * Part of the stand-in for the outside shared-tools library's formats: formats and parses the
 * date and time display formats (DATE, ADATE, EDATE, SDATE, JDATE, QYR, MOYR, WKYR, DATETIME,
 * YMDHMS, TIME, DTIME, MTIME, WKDAY, MONTH). A java.util.Date is turned into the backend's
 * seconds since 1582-10-14 (ValueFormatter) and shown by the width and decimals of the format;
 * a plain Number is taken as those seconds. Parsing gives a java.util.Date.
 */
package com.spss.shared.core_tools.format;

import java.text.DateFormatSymbols;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.spss.java_client.core.documents.data.dictionary.FormatType;

public class SpssDateTimeFormat extends Format
{
	private static final long serialVersionUID = 1L;

	private static final LocalDate DAY_ZERO = LocalDate.of(1582, 10, 14);
	private static final double SECONDS_PER_DAY = 86400.0;

	private final FormatType type;
	private final int width;
	private final int decimals;
	private final Locale locale;
	private final int epochBeginYear;

	public SpssDateTimeFormat(FormatType type, int width, int decimals, Locale locale, int epochBeginYear)
	{
		this.type = type;
		this.width = width;
		this.decimals = Math.max(0, decimals);
		this.locale = locale != null ? locale : Locale.getDefault();
		this.epochBeginYear = epochBeginYear;
	}

	static long toMillis(LocalDate date, double secondsOfDay)
	{
		return date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() + Math.round(secondsOfDay * 1000.0);
	}

	// ---------------------------------------------------------------- formatting

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos)
	{
		double seconds;
		if (obj instanceof Date)
			seconds = ValueFormatter.convertJavaDateLongToDouble(((Date)obj).getTime());
		else if (obj instanceof Number)
			seconds = ((Number)obj).doubleValue();
		else
			throw new IllegalArgumentException("Cannot format " + obj + " as a date or time"); //$NON-NLS-1$ //$NON-NLS-2$
		return toAppendTo.append(formatSeconds(seconds));
	}

	private String formatSeconds(double seconds)
	{
		// round to the shown decimals first, so that 59.999 seconds carry into the next minute
		double scale = Math.pow(10, decimals);
		seconds = Math.round(seconds * scale) / scale;

		switch (type)
		{
			case TIME:
				return duration(seconds, false, width >= 8);
			case DTIME:
				return duration(seconds, true, width >= 11);
			case MTIME:
			{
				StringBuilder sb = new StringBuilder();
				double abs = Math.abs(seconds);
				if (seconds < 0)
					sb.append('-');
				long minutes = (long)Math.floor(abs / 60.0);
				sb.append(two(minutes)).append(':');
				appendSeconds(sb, abs - minutes * 60.0);
				return sb.toString();
			}
			default:
				break;
		}

		long days = (long)Math.floor(seconds / SECONDS_PER_DAY);
		LocalDate date = DAY_ZERO.plusDays(days);
		double timeOfDay = seconds - days * SECONDS_PER_DAY;
		int year = date.getYear();
		int month = date.getMonthValue();
		int day = date.getDayOfMonth();

		switch (type)
		{
			case DATE:
				return two(day) + "-" + shortMonth(month) + "-" + year(year, width < 11); //$NON-NLS-1$ //$NON-NLS-2$
			case ADATE:
				return two(month) + "/" + two(day) + "/" + year(year, width < 10); //$NON-NLS-1$ //$NON-NLS-2$
			case EDATE:
				return two(day) + "." + two(month) + "." + year(year, width < 10); //$NON-NLS-1$ //$NON-NLS-2$
			case SDATE:
				return year(year, width < 10) + "/" + two(month) + "/" + two(day); //$NON-NLS-1$ //$NON-NLS-2$
			case JDATE:
				return year(year, width < 7) + String.format("%03d", date.getDayOfYear()); //$NON-NLS-1$
			case QYR:
				return ((month - 1) / 3 + 1) + " Q " + year(year, width < 8); //$NON-NLS-1$
			case MOYR:
				return shortMonth(month) + " " + year(year, width < 8); //$NON-NLS-1$
			case WKYR:
				return two((date.getDayOfYear() - 1) / 7 + 1) + " WK " + year(year, width < 10); //$NON-NLS-1$
			case DATETIME:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(two(day)).append('-').append(shortMonth(month)).append('-').append(year(year, false)).append(' ');
				appendTimeOfDay(sb, timeOfDay, width >= 20);
				return sb.toString();
			}
			case YMDHMS:
			{
				StringBuilder sb = new StringBuilder();
				sb.append(year(year, false)).append('-').append(two(month)).append('-').append(two(day)).append(' ');
				appendTimeOfDay(sb, timeOfDay, width >= 19);
				return sb.toString();
			}
			case WKDAY:
			{
				// java.time counts Monday = 1 ... Sunday = 7; the symbols count Sunday = 1
				int dow = date.getDayOfWeek().getValue() % 7 + 1;
				DateFormatSymbols dfs = DateFormatSymbols.getInstance(locale);
				String name = width >= 9 ? dfs.getWeekdays()[dow] : dfs.getShortWeekdays()[dow];
				return name.toUpperCase(locale);
			}
			case MONTH:
			{
				DateFormatSymbols dfs = DateFormatSymbols.getInstance(locale);
				String name = width >= 9 ? dfs.getMonths()[month - 1] : dfs.getShortMonths()[month - 1];
				return name.toUpperCase(locale);
			}
			default:
				return Double.toString(seconds);
		}
	}

	private String duration(double seconds, boolean withDays, boolean withSeconds)
	{
		StringBuilder sb = new StringBuilder();
		double abs = Math.abs(seconds);
		if (seconds < 0)
			sb.append('-');
		long hours = (long)Math.floor(abs / 3600.0);
		if (withDays)
		{
			sb.append(two(hours / 24)).append(' ');
			hours = hours % 24;
		}
		sb.append(two(hours)).append(':');
		abs -= Math.floor(abs / 3600.0) * 3600.0;
		long minutes = (long)Math.floor(abs / 60.0);
		sb.append(two(minutes));
		if (withSeconds)
		{
			sb.append(':');
			appendSeconds(sb, abs - minutes * 60.0);
		}
		return sb.toString();
	}

	private void appendTimeOfDay(StringBuilder sb, double timeOfDay, boolean withSeconds)
	{
		long hours = (long)Math.floor(timeOfDay / 3600.0);
		long minutes = (long)Math.floor((timeOfDay - hours * 3600.0) / 60.0);
		sb.append(two(hours)).append(':').append(two(minutes));
		if (withSeconds)
		{
			sb.append(':');
			appendSeconds(sb, timeOfDay - hours * 3600.0 - minutes * 60.0);
		}
	}

	private void appendSeconds(StringBuilder sb, double secs)
	{
		long whole = (long)Math.floor(secs);
		sb.append(two(whole));
		if (decimals > 0)
		{
			long frac = Math.round((secs - whole) * Math.pow(10, decimals));
			String digits = Long.toString(frac);
			sb.append('.');
			for (int i = digits.length(); i < decimals; i++)
				sb.append('0');
			sb.append(digits);
		}
	}

	private String shortMonth(int month)
	{
		return DateFormatSymbols.getInstance(Locale.ENGLISH).getShortMonths()[month - 1].toUpperCase(Locale.ENGLISH);
	}

	private static String two(long n)
	{
		return n < 10 ? "0" + n : Long.toString(n); //$NON-NLS-1$
	}

	private static String year(int year, boolean twoDigits)
	{
		if (twoDigits)
			return two(Math.floorMod(year, 100));
		return String.format("%04d", year); //$NON-NLS-1$
	}

	// ---------------------------------------------------------------- parsing

	/** A run of digits (with an optional fraction) or of letters in the parsed text. */
	private static final class Token
	{
		final String text;
		final boolean number;
		final int end;

		Token(String text, boolean number, int end)
		{
			this.text = text;
			this.number = number;
			this.end = end;
		}

		double value()
		{
			return Double.parseDouble(text.replace(',', '.'));
		}
	}

	@Override
	public Object parseObject(String source, ParsePosition pos)
	{
		int start = pos.getIndex();
		int i = start;
		while (i < source.length() && Character.isWhitespace(source.charAt(i)))
			i++;
		boolean negative = i < source.length() && source.charAt(i) == '-';
		List<Token> tokens = tokenize(source, i);
		try
		{
			Double seconds = toSeconds(tokens, negative);
			if (seconds == null)
			{
				pos.setErrorIndex(start);
				return null;
			}
			pos.setIndex(tokens.get(tokens.size() - 1).end);
			return new Date(ValueFormatter.convertDateDoubleToLong(seconds.doubleValue()));
		}
		catch (RuntimeException e)
		{
			pos.setErrorIndex(start);
			return null;
		}
	}

	private static List<Token> tokenize(String s, int from)
	{
		List<Token> tokens = new ArrayList<Token>();
		int i = from;
		while (i < s.length())
		{
			char c = s.charAt(i);
			if (Character.isDigit(c))
			{
				int j = i;
				while (j < s.length() && Character.isDigit(s.charAt(j)))
					j++;
				// a fraction only follows seconds, so it is taken where digits follow the mark
				if (j + 1 < s.length() && (s.charAt(j) == '.' || s.charAt(j) == ',') && Character.isDigit(s.charAt(j + 1))
						&& !tokens.isEmpty() && s.charAt(i - 1) == ':')
				{
					j++;
					while (j < s.length() && Character.isDigit(s.charAt(j)))
						j++;
				}
				tokens.add(new Token(s.substring(i, j), true, j));
				i = j;
			}
			else if (Character.isLetter(c))
			{
				int j = i;
				while (j < s.length() && Character.isLetter(s.charAt(j)))
					j++;
				tokens.add(new Token(s.substring(i, j), false, j));
				i = j;
			}
			else
				i++;
		}
		return tokens;
	}

	private Double toSeconds(List<Token> t, boolean negative)
	{
		if (t.isEmpty())
			return null;
		switch (type)
		{
			case TIME:
			{
				double s = num(t, 0) * 3600 + num(t, 1) * 60 + (t.size() > 2 ? num(t, 2) : 0);
				return negative ? -s : s;
			}
			case DTIME:
			{
				double s = num(t, 0) * SECONDS_PER_DAY + num(t, 1) * 3600 + num(t, 2) * 60 + (t.size() > 3 ? num(t, 3) : 0);
				return negative ? -s : s;
			}
			case MTIME:
			{
				double s = num(t, 0) * 60 + (t.size() > 1 ? num(t, 1) : 0);
				return negative ? -s : s;
			}
			case WKDAY:
			{
				int dow = t.get(0).number ? (int)num(t, 0) : nameIndex(t.get(0).text, true) + 1;
				if (dow < 1 || dow > 7)
					return null;
				return ValueFormatter.convertJavaDateLongToDouble(CellValueFormatter.valueToWeekday(dow).getTime());
			}
			case MONTH:
			{
				int m = t.get(0).number ? (int)num(t, 0) : nameIndex(t.get(0).text, false) + 1;
				if (m < 1 || m > 12)
					return null;
				return ValueFormatter.convertJavaDateLongToDouble(CellValueFormatter.valueToMonth(m).getTime());
			}
			case DATE:
				return dateSeconds(year(t, 2), month(t, 1), (int)num(t, 0), t, 3);
			case ADATE:
				return dateSeconds(year(t, 2), month(t, 0), (int)num(t, 1), t, 3);
			case EDATE:
				return dateSeconds(year(t, 2), month(t, 1), (int)num(t, 0), t, 3);
			case SDATE:
				return dateSeconds(year(t, 0), month(t, 1), (int)num(t, 2), t, 3);
			case DATETIME:
				return dateSeconds(year(t, 2), month(t, 1), (int)num(t, 0), t, 3);
			case YMDHMS:
				return dateSeconds(year(t, 0), month(t, 1), (int)num(t, 2), t, 3);
			case JDATE:
			{
				String digits = t.get(0).text;
				if (!t.get(0).number || digits.length() < 4)
					return null;
				String y = digits.substring(0, digits.length() - 3);
				int year = expandYear(Integer.parseInt(y), y.length());
				LocalDate d = LocalDate.ofYearDay(year, Integer.parseInt(digits.substring(digits.length() - 3)));
				return daySeconds(d);
			}
			case QYR:
			{
				// "q Q yyyy": the letter Q is a token of its own
				int q = (int)num(t, 0);
				if (q < 1 || q > 4)
					return null;
				return daySeconds(LocalDate.of(year(t, 2), (q - 1) * 3 + 1, 1));
			}
			case MOYR:
				return daySeconds(LocalDate.of(year(t, 1), month(t, 0), 1));
			case WKYR:
			{
				int week = (int)num(t, 0);
				if (week < 1 || week > 53)
					return null;
				return daySeconds(LocalDate.of(year(t, 2), 1, 1).plusDays((week - 1) * 7L));
			}
			default:
				return null;
		}
	}

	private Double dateSeconds(int year, int month, int day, List<Token> t, int timeStart)
	{
		double s = daySeconds(LocalDate.of(year, month, day));
		if (t.size() > timeStart)
			s += num(t, timeStart) * 3600 + num(t, timeStart + 1) * 60 + (t.size() > timeStart + 2 ? num(t, timeStart + 2) : 0);
		return s;
	}

	private static double daySeconds(LocalDate date)
	{
		return (date.toEpochDay() - DAY_ZERO.toEpochDay()) * SECONDS_PER_DAY;
	}

	private static double num(List<Token> t, int index)
	{
		Token tok = t.get(index);
		if (!tok.number)
			throw new IllegalArgumentException(tok.text);
		return tok.value();
	}

	private int year(List<Token> t, int index)
	{
		Token tok = t.get(index);
		if (!tok.number)
			throw new IllegalArgumentException(tok.text);
		return expandYear(Integer.parseInt(tok.text), tok.text.length());
	}

	/** Reads a two-digit year into the 100 years starting at the epoch begin year. */
	private int expandYear(int year, int digits)
	{
		if (digits > 2)
			return year;
		int y = (epochBeginYear / 100) * 100 + year;
		if (y < epochBeginYear)
			y += 100;
		return y;
	}

	private int month(List<Token> t, int index)
	{
		Token tok = t.get(index);
		int m = tok.number ? Integer.parseInt(tok.text) : nameIndex(tok.text, false) + 1;
		if (m < 1 || m > 12)
			throw new IllegalArgumentException(tok.text);
		return m;
	}

	/**
	 * Index (0-based, Sunday or January first) of the weekday or month a name or its start
	 * stands for, in the format's locale or in English; -1 if none.
	 */
	private int nameIndex(String name, boolean weekday)
	{
		Locale[] locales = { locale, Locale.ENGLISH };
		for (Locale loc : locales)
		{
			DateFormatSymbols dfs = DateFormatSymbols.getInstance(loc);
			String[][] lists = weekday ? new String[][] { dfs.getWeekdays(), dfs.getShortWeekdays() }
					: new String[][] { dfs.getMonths(), dfs.getShortMonths() };
			for (String[] list : lists)
			{
				for (int i = 0; i < list.length; i++)
				{
					String n = list[i];
					if (n == null || n.isEmpty())
						continue;
					if (n.equalsIgnoreCase(name) || (name.length() >= 3 && n.toLowerCase(loc).startsWith(name.toLowerCase(loc))))
						return weekday ? i - 1 : i;
				}
			}
		}
		return -1;
	}
}
