/*
 * Stand-in for the chart-specification library's FrameStyle: the style properties of a frame
 * (implemented by StyleSpecification).
 */
package com.spss.vis.specification.style;

import java.awt.Color;

public interface FrameStyle
{
	Color getColor();

	void setColor(Color color);

	Color getSecondaryColor();

	void setSecondaryColor(Color color);
}
