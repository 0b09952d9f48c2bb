/*
 * Stand-in for the chart-specification library's FrameStyle: the style properties of a frame
 * (implemented by StyleSpecification).
 */
package com.spss.vis.specification.style;

import java.awt.Color;

public interface FrameStyle
{
	void setColor(Color color);

	void setSecondaryColor(Color color);
}
