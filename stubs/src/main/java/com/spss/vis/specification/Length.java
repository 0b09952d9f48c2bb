/*
 * Stand-in for the chart-specification library's Length: a number with an optional unit
 * ("12pt", "25%", "500px", "1.5in", "3"), as the chart specification and the table looks store sizes.
 */
package com.spss.vis.specification;

public class Length implements Cloneable
{
	private static final String[] UNITS = { "pt", "px", "in", "cm", "mm", "pc", "em", "%" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$

	private final float value;
	private final String unit;

	/**
	 * Parses a number followed by an optional unit. An empty or unparsable number throws
	 * NumberFormatException, as Float.parseFloat does.
	 */
	public Length(String text)
	{
		String s = text.trim();
		String u = ""; //$NON-NLS-1$
		for (String candidate : UNITS)
		{
			if (s.toLowerCase().endsWith(candidate))
			{
				u = candidate;
				s = s.substring(0, s.length() - candidate.length()).trim();
				break;
			}
		}
		value = Float.parseFloat(s);
		unit = u;
	}

	public Length(float value, String unit)
	{
		this.value = value;
		this.unit = unit == null ? "" : unit; //$NON-NLS-1$
	}

	public float getValue()
	{
		return value;
	}

	/** The unit text ("pt", "%", ...), empty for a plain number. */
	public String getUnit()
	{
		return unit;
	}

	public boolean isPercentage()
	{
		return "%".equals(unit); //$NON-NLS-1$
	}

	/** The length in points (1in = 72pt, 1px = 0.75pt at 96 dpi); a plain number counts as points, a percentage stays as it is. */
	public float getPoints()
	{
		switch (unit)
		{
			case "px": return value * 0.75f; //$NON-NLS-1$
			case "in": return value * 72f; //$NON-NLS-1$
			case "cm": return value * 72f / 2.54f; //$NON-NLS-1$
			case "mm": return value * 72f / 25.4f; //$NON-NLS-1$
			case "pc": return value * 12f; //$NON-NLS-1$
			case "em": return value * 12f; //$NON-NLS-1$
			default: return value;
		}
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof Length && ((Length) o).value == value && ((Length) o).unit.equals(unit);
	}

	@Override
	public int hashCode()
	{
		return Float.hashCode(value) * 31 + unit.hashCode();
	}

	@Override
	public Length clone()
	{
		return new Length(value, unit);
	}

	/** The value and unit as the specification writes them; whole numbers without ".0". */
	@Override
	public String toString()
	{
		String number = value == (long) value ? Long.toString((long) value) : Float.toString(value);
		return number + unit;
	}
}
