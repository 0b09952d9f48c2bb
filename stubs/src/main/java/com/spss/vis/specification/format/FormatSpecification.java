/*
 * Stand-in for the chart-specification library's FormatSpecification: the <format> element, how
 * values are shown (number and date/time settings as attributes) with <relabel> and <affix> children.
 */
package com.spss.vis.specification.format;

import java.util.List;

import com.spss.vis.specification.AbstractSpecification;

public class FormatSpecification extends AbstractSpecification
{
	public FormatSpecification()
	{
		super("format"); //$NON-NLS-1$
	}

	@Override
	public FormatSpecification clone()
	{
		return (FormatSpecification) super.clone();
	}

	public void addRelabeling(RelabelSpecification relabel)
	{
		addChild(relabel);
	}

	public RelabelSpecification[] getRelabelings()
	{
		List<RelabelSpecification> list = getChildrenOfType(RelabelSpecification.class);
		return list.toArray(new RelabelSpecification[list.size()]);
	}

	/** The label a relabeling gives the value, or the value itself. */
	public String relabel(String value)
	{
		for (RelabelSpecification relabel : getRelabelings())
		{
			if (relabel.getFrom() != null && relabel.getFrom().equals(value))
			{
				return relabel.getTo();
			}
		}
		return value;
	}

	public void addAffix(AffixSpecification affix)
	{
		addChild(affix);
	}

	public AffixSpecification[] getAffixes()
	{
		List<AffixSpecification> list = getChildrenOfType(AffixSpecification.class);
		return list.toArray(new AffixSpecification[list.size()]);
	}

	public DateTimeType getBaseFormat()
	{
		return DateTimeType.fromString(getAttribute("baseFormat")); //$NON-NLS-1$
	}

	public void setBaseFormat(DateTimeType base)
	{
		setAttribute("baseFormat", base == null ? null : base.toString()); //$NON-NLS-1$
	}

	public Integer getMaximumFractionDigits()
	{
		return getIntegerAttribute("maximumFractionDigits"); //$NON-NLS-1$
	}

	public void setMaximumFractionDigits(Integer digits)
	{
		setAttribute("maximumFractionDigits", digits == null ? null : digits.toString()); //$NON-NLS-1$
	}

	public Integer getMinimumFractionDigits()
	{
		return getIntegerAttribute("minimumFractionDigits"); //$NON-NLS-1$
	}

	public void setMinimumFractionDigits(Integer digits)
	{
		setAttribute("minimumFractionDigits", digits == null ? null : digits.toString()); //$NON-NLS-1$
	}

	public String getSeparaterCharacters()
	{
		return getAttribute("separatorCharacters"); //$NON-NLS-1$
	}

	public void setSeparaterCharacters(String separators)
	{
		setAttribute("separatorCharacters", separators); //$NON-NLS-1$
	}

	public void setDayOfWeekAbbreviation(boolean value)
	{
		setAttribute("dayOfWeekAbbreviation", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setDayPadding(boolean value)
	{
		setAttribute("dayPadding", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setHiddenSeparator(boolean value)
	{
		setAttribute("hiddenSeparator", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setHourPadding(boolean value)
	{
		setAttribute("hourPadding", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setMinutePadding(boolean value)
	{
		setAttribute("minutePadding", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setSecondPadding(boolean value)
	{
		setAttribute("secondPadding", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setShowDay(boolean value)
	{
		setAttribute("showDay", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setShowDayOfWeek(boolean value)
	{
		setAttribute("showDayOfWeek", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setShowHour(boolean value)
	{
		setAttribute("showHour", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setShowMillis(boolean value)
	{
		setAttribute("showMillis", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setShowMinute(boolean value)
	{
		setAttribute("showMinute", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setShowMonth(boolean value)
	{
		setAttribute("showMonth", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setShowQuarter(boolean value)
	{
		setAttribute("showQuarter", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setShowSecond(boolean value)
	{
		setAttribute("showSecond", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setShowWeek(boolean value)
	{
		setAttribute("showWeek", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setShowYear(boolean value)
	{
		setAttribute("showYear", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setUseGrouping(boolean value)
	{
		setAttribute("useGrouping", Boolean.toString(value)); //$NON-NLS-1$
	}

	public void setYearAbbreviation(boolean value)
	{
		setAttribute("yearAbbreviation", Boolean.toString(value)); //$NON-NLS-1$
	}

	public String getPrefix()
	{
		return getAttribute("prefix"); //$NON-NLS-1$
	}

	public void setPrefix(String value)
	{
		setAttribute("prefix", value); //$NON-NLS-1$
	}

	public String getSuffix()
	{
		return getAttribute("suffix"); //$NON-NLS-1$
	}

	public void setSuffix(String value)
	{
		setAttribute("suffix", value); //$NON-NLS-1$
	}

	public void setQuarterSuffix(String value)
	{
		setAttribute("quarterSuffix", value); //$NON-NLS-1$
	}

	public void setWeekSuffix(String value)
	{
		setAttribute("weekSuffix", value); //$NON-NLS-1$
	}

	public void setDayType(DayRepresentationType value)
	{
		setAttribute("dayType", value == null ? null : value.toString()); //$NON-NLS-1$
	}

	public void setHourFormat(HourRepresentationType value)
	{
		setAttribute("hourFormat", value == null ? null : value.toString()); //$NON-NLS-1$
	}

	public void setMdyOrder(MdyOrderType value)
	{
		setAttribute("mdyOrder", value == null ? null : value.toString()); //$NON-NLS-1$
	}

	public void setMonth(MonthRepresentationType value)
	{
		setAttribute("month", value == null ? null : value.toString()); //$NON-NLS-1$
	}

	public void setUseScientific(ScientificType value)
	{
		setAttribute("useScientific", value == null ? null : value.toString()); //$NON-NLS-1$
	}
}
