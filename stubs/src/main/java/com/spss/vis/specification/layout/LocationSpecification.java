/*
 * Stand-in for the chart-specification library's LocationSpecification: the <location> element that
 * places one part (top, bottom, left, right, width, height) of a frame, either at a fixed length
 * (method "fixed") or against another frame (method "attach").
 */
package com.spss.vis.specification.layout;

import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.FrameSpecification;
import com.spss.vis.specification.Length;

public class LocationSpecification extends AbstractSpecification
{
	public LocationSpecification()
	{
		super("location"); //$NON-NLS-1$
	}

	public LocationSpecification(LocationPartType part)
	{
		this();
		setPart(part);
	}

	public LocationSpecification(LocationPartType part, Length fixedValue)
	{
		this(part);
		setFixedValue(fixedValue);
	}

	public LocationPartType getPart()
	{
		return LocationPartType.fromString(getAttribute("part")); //$NON-NLS-1$
	}

	public void setPart(LocationPartType part)
	{
		setAttribute("part", part == null ? null : part.toString()); //$NON-NLS-1$
	}

	public String getMethod()
	{
		return getAttribute("method"); //$NON-NLS-1$
	}

	/** The fixed length, or null when the part is not fixed. */
	public Length getFixedValue()
	{
		return "fixed".equals(getMethod()) ? getLengthAttribute("value") : null; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void setFixedValue(Length value)
	{
		setAttribute("method", "fixed"); //$NON-NLS-1$ //$NON-NLS-2$
		setAttribute("target", null); //$NON-NLS-1$
		setLengthAttribute("value", value); //$NON-NLS-1$
	}

	public void setAttachedTo(FrameSpecification frame)
	{
		setAttribute("method", "attach"); //$NON-NLS-1$ //$NON-NLS-2$
		setAttribute("value", null); //$NON-NLS-1$
		setReference("target", frame); //$NON-NLS-1$
	}

	public void setMax(Length max)
	{
		setLengthAttribute("max", max); //$NON-NLS-1$
	}
}
