/*
 * Stand-in for the GPL library's translator (see GplParser): turns the parsed GPL statements into a
 * chart specification - SOURCE into a <userSource>, DATA into <sourceVariable>s, and inside the
 * <graph> COORD into <coordinates>, GUIDE axis(...) into <axis> with <label> and <majorTicks>, SCALE
 * into <scale>, ELEMENT into the element of its type (interval, point, line, area, with "stack",
 * "position", "summary" and <aesthetic> children); GUIDE legend(...) gives a <legend> in a
 * <container> beside the graph.
 */
package com.spss.gpl.translator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.spss.gpl.syntax.statement.Expression;
import com.spss.gpl.syntax.statement.Specification;
import com.spss.gpl.syntax.statement.Statement;
import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.ContainerFrameSpecification;
import com.spss.vis.specification.GenericSpecification;
import com.spss.vis.specification.GraphSpecification;
import com.spss.vis.specification.SpecificationRegistry;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.axis.AxisSpecification;
import com.spss.vis.specification.axis.MajorTicksSpecification;
import com.spss.vis.specification.data.SourceVariableSpecification;
import com.spss.vis.specification.label.LabelSpecification;
import com.spss.vis.specification.layout.LocationPartType;
import com.spss.vis.specification.layout.LocationSpecification;
import com.spss.vis.specification.legend.LegendSpecification;

public class GplTranslator
{
	public VisualizationSpecification getVisualizationSpecification(Specification gpl)
	{
		VisualizationSpecification spec = new VisualizationSpecification();
		Map<String, String> sources = new HashMap<String, String>();
		Map<String, SourceVariableSpecification> variables = new HashMap<String, SourceVariableSpecification>();
		GraphSpecification graph = new GraphSpecification();
		graph.setId("graph"); //$NON-NLS-1$
		ContainerFrameSpecification legends = null;
		int elementCount = 0;
		for (Statement statement : gpl.getStatements())
		{
			Expression expression = statement.getExpression();
			String keyword = statement.getKeyword();
			if ("SOURCE".equals(keyword)) //$NON-NLS-1$
			{
				GenericSpecification source = new GenericSpecification(expression.getText());
				Expression id = expression.getFunction("id"); //$NON-NLS-1$
				String sourceId = id != null && !id.getArguments().isEmpty() ? id.getArguments().get(0).getText() : statement.getName();
				source.setId(sourceId);
				spec.addChild(source);
				sources.put(statement.getName(), sourceId);
			}
			else if ("DATA".equals(keyword)) //$NON-NLS-1$
			{
				SourceVariableSpecification variable = new SourceVariableSpecification();
				variable.setId(statement.getName());
				Expression source = expression.getFunction("source"); //$NON-NLS-1$
				if (source != null && !source.getArguments().isEmpty())
				{
					String name = source.getArguments().get(0).getText();
					variable.setSource(sources.containsKey(name) ? sources.get(name) : name);
				}
				Expression name = expression.getFunction("name"); //$NON-NLS-1$
				variable.setSourceName(name != null && !name.getArguments().isEmpty() ? name.getArguments().get(0).getText() : statement.getName());
				variable.setCategorical(expression.getFunction("unit.category") != null); //$NON-NLS-1$
				spec.addChild(variable);
				variables.put(statement.getName(), variable);
			}
			else if ("COORD".equals(keyword)) //$NON-NLS-1$
			{
				GenericSpecification coordinates = new GenericSpecification("coordinates"); //$NON-NLS-1$
				coordinates.setAttribute("type", expression.getText()); //$NON-NLS-1$
				setArguments(coordinates, expression.getArguments());
				graph.addChild(coordinates);
			}
			else if ("GUIDE".equals(keyword) && "legend".equals(expression.getText())) //$NON-NLS-1$ //$NON-NLS-2$
			{
				if (legends == null)
				{
					legends = new ContainerFrameSpecification();
					legends.setId("legends"); //$NON-NLS-1$
					LocationSpecification width = new LocationSpecification(LocationPartType.WIDTH);
					width.setAttribute("method", "sizeToContent"); //$NON-NLS-1$ //$NON-NLS-2$
					legends.addLocation(width);
				}
				LegendSpecification legend = new LegendSpecification();
				setArguments(legend, expression.getArguments());
				addLabel(legend, expression);
				legends.addFrame(legend);
			}
			else if ("GUIDE".equals(keyword)) //$NON-NLS-1$
			{
				AbstractSpecification guide = "axis".equals(expression.getText()) ? new AxisSpecification() : new GenericSpecification(expression.getText()); //$NON-NLS-1$
				setArguments(guide, expression.getArguments());
				if (expression.getFunction("null") != null) //$NON-NLS-1$
				{
					guide.setAttribute("null", null); //$NON-NLS-1$
					guide.setAttribute("visible", "false"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				else
				{
					addLabel(guide, expression);
					if (guide instanceof AxisSpecification)
					{
						guide.addChild(new MajorTicksSpecification());
					}
				}
				graph.addChild(guide);
			}
			else if ("SCALE".equals(keyword)) //$NON-NLS-1$
			{
				GenericSpecification scale = new GenericSpecification("scale"); //$NON-NLS-1$
				scale.setAttribute("type", expression.getText()); //$NON-NLS-1$
				setArguments(scale, expression.getArguments());
				graph.addChild(scale);
			}
			else if ("ELEMENT".equals(keyword)) //$NON-NLS-1$
			{
				graph.addChild(element(expression, variables, ++elementCount));
			}
			else
			{
				GenericSpecification other = new GenericSpecification(keyword.toLowerCase());
				other.setAttribute("gpl", expression.toString()); //$NON-NLS-1$
				spec.addChild(other);
			}
		}
		spec.addFrame(graph);
		if (legends != null)
		{
			spec.addFrame(legends);
		}
		return spec;
	}

	/** An element: its type from the function name ("interval.stack" gives a stacked interval). */
	private static AbstractSpecification element(Expression expression, Map<String, SourceVariableSpecification> variables, int number)
	{
		String name = expression.getText();
		int dot = name.indexOf('.');
		AbstractSpecification element = SpecificationRegistry.create(dot < 0 ? name : name.substring(0, dot));
		element.setId(number == 1 ? "element" : "element" + number); //$NON-NLS-1$ //$NON-NLS-2$
		if (dot >= 0 && "stack".equals(name.substring(dot + 1))) //$NON-NLS-1$
		{
			element.setAttribute("stack", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		for (Expression argument : expression.getArguments())
		{
			if (argument.getKind() != Expression.Kind.FUNCTION)
			{
				continue;
			}
			String function = argument.getText();
			if ("position".equals(function) && !argument.getArguments().isEmpty()) //$NON-NLS-1$
			{
				Expression position = argument.getArguments().get(0);
				if (position.getKind() == Expression.Kind.FUNCTION && position.getText().startsWith("summary.")) //$NON-NLS-1$
				{
					element.setAttribute("summary", position.getText().substring("summary.".length())); //$NON-NLS-1$ //$NON-NLS-2$
					position = position.getArguments().isEmpty() ? position : position.getArguments().get(0);
				}
				element.setAttribute("position", position.toString()); //$NON-NLS-1$
			}
			else if (function.startsWith("missing.")) //$NON-NLS-1$
			{
				element.setAttribute("missing", function.substring("missing.".length())); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else
			{
				GenericSpecification aesthetic = new GenericSpecification("aesthetic"); //$NON-NLS-1$
				aesthetic.setAttribute("type", function); //$NON-NLS-1$
				if (!argument.getArguments().isEmpty())
				{
					String value = argument.getArguments().get(0).getText();
					aesthetic.setAttribute(variables.containsKey(value) ? "variable" : "value", value); //$NON-NLS-1$ //$NON-NLS-2$
				}
				element.addChild(aesthetic);
			}
		}
		return element;
	}

	/** A <label> child holding the text of a label("...") argument. */
	private static void addLabel(AbstractSpecification target, Expression expression)
	{
		Expression label = expression.getFunction("label"); //$NON-NLS-1$
		if (label != null)
		{
			StringBuilder text = new StringBuilder();
			for (Expression part : label.getArguments())
			{
				text.append(part.getText());
			}
			target.setAttribute("label", null); //$NON-NLS-1$
			LabelSpecification labelSpec = new LabelSpecification();
			labelSpec.setLabelText(text.toString());
			target.addChild(labelSpec);
		}
	}

	/**
	 * Stores each function argument as an attribute: its literal arguments joined by ';', "true" for
	 * one without arguments ("aesthetic." is dropped from aesthetic names).
	 */
	private static void setArguments(AbstractSpecification target, List<Expression> arguments)
	{
		for (Expression argument : arguments)
		{
			if (argument.getKind() != Expression.Kind.FUNCTION)
			{
				continue;
			}
			StringBuilder value = new StringBuilder();
			for (Expression inner : argument.getArguments())
			{
				String text = inner.getKind() == Expression.Kind.FUNCTION ? inner.getText() + "()" : inner.getText(); //$NON-NLS-1$
				if (text.startsWith("aesthetic.")) //$NON-NLS-1$
				{
					text = text.substring("aesthetic.".length()); //$NON-NLS-1$
				}
				value.append(value.length() > 0 ? ";" : "").append(text); //$NON-NLS-1$ //$NON-NLS-2$
			}
			target.setAttribute(argument.getText(), argument.getArguments().isEmpty() ? "true" : value.toString()); //$NON-NLS-1$
		}
	}
}
