/*
 * Stand-in for the chart editor's ApplyTemplate: applies a chart template (a chart specification
 * whose <style> elements carry the look) to a chart specification: each template style's
 * properties are copied into the chart's style of the same id. Without a template the chart is
 * returned as it is.
 */
package com.spss.charteditor.template;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;

import com.spss.vis.exception.VisualizationException;
import com.spss.vis.specification.Specification;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.style.StyleSpecification;

public class ApplyTemplate
{
	public String apply(String spec, String template) throws IOException, VisualizationException
	{
		if (template == null || template.trim().length() == 0)
		{
			return spec;
		}
		VisualizationSpecification chart = new VisualizationSpecification(new StringReader(spec));
		VisualizationSpecification look = new VisualizationSpecification(new StringReader(template));
		for (StyleSpecification style : look.findDescendantsOfType(StyleSpecification.class))
		{
			Specification target = style.getId() == null ? null : chart.getSpecification(style.getId());
			if (target instanceof StyleSpecification)
			{
				for (Map.Entry<String, String> attribute : style.getAttributes().entrySet())
				{
					((StyleSpecification) target).setAttribute(attribute.getKey(), attribute.getValue());
				}
			}
		}
		StringWriter writer = new StringWriter();
		chart.writeXml(writer);
		return writer.toString();
	}
}
