/*
 * Stand-in for the chart-specification library's listener of specification changes.
 */
package com.spss.vis.specification;

import java.util.EventListener;

public interface SpecificationChangeListener extends EventListener
{
	void specificationChanged(SpecificationChangeEvent event);
}
