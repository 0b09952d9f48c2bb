/*
 * Stand-in for the chart library's VizJSONConverter: turns a chart specification (the XML object
 * model of com.spss.vis.specification) into the JSON chart specification the chart engine
 * (com.ibm.vis.ui.awt.VisControl) draws and the chart editor edits: size, data[0] with the
 * source's variables as fields (categories from their relabelings) and its rows, titles, legends,
 * and grammar[0] with the coordinates (axis titles and styles) and the element (its type, its
 * position as category and value, its color aesthetic with the series colours of the chart
 * library's renderer, stack, dodge and percent summary). Colours and fonts come from the
 * specification's styles where they are plain values. Only the first graph and element are read.
 */
package com.ibm.vis.convertvizml;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.spss.vis.EmbeddedSource;
import com.spss.vis.Renderer;
import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.ColorNaming;
import com.spss.vis.specification.GraphSpecification;
import com.spss.vis.specification.LabelFrameSpecification;
import com.spss.vis.specification.LabelPurposeType;
import com.spss.vis.specification.Length;
import com.spss.vis.specification.Specification;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.axis.AxisSpecification;
import com.spss.vis.specification.axis.MajorTicksSpecification;
import com.spss.vis.specification.data.SourceVariableSpecification;
import com.spss.vis.specification.element.ElementSpecification;
import com.spss.vis.specification.format.FormatSpecification;
import com.spss.vis.specification.format.RelabelSpecification;
import com.spss.vis.specification.label.LabelSpecification;
import com.spss.vis.specification.layout.LocationPartType;
import com.spss.vis.specification.layout.LocationSpecification;
import com.spss.vis.specification.legend.LegendSpecification;
import com.spss.vis.specification.style.StyleSpecification;

@SuppressWarnings("unchecked")
public class VizJSONConverter
{
	private static final int DEFAULT_WIDTH = 625;
	private static final int DEFAULT_HEIGHT = 500;

	/** The specification as the chart engine's JSON, or null for no specification. */
	public static JSONObject convertFromVisSpec(VisualizationSpecification spec)
	{
		return spec == null ? null : new VizJSONConverter(spec).convert();
	}

	private final VisualizationSpecification mSpec;
	/** The keys of each categorical field by its id, in the order of its categories. */
	private final Map<String, List<String>> mCategoryKeys = new HashMap<String, List<String>>();

	private VizJSONConverter(VisualizationSpecification spec)
	{
		mSpec = spec;
	}

	private JSONObject convert()
	{
		JSONObject json = new JSONObject();
		JSONObject size = new JSONObject();
		size.put("width", Integer.valueOf(fixedPixels(LocationPartType.RIGHT, DEFAULT_WIDTH))); //$NON-NLS-1$
		size.put("height", Integer.valueOf(fixedPixels(LocationPartType.BOTTOM, DEFAULT_HEIGHT))); //$NON-NLS-1$
		json.put("size", size); //$NON-NLS-1$

		GraphSpecification[] graphs = mSpec.findDescendantsOfType(GraphSpecification.class);
		GraphSpecification graph = graphs.length > 0 ? graphs[0] : null;
		ElementSpecification[] elements = graph == null ? new ElementSpecification[0] : graph.findDescendantsOfType(ElementSpecification.class);
		ElementSpecification element = elements.length > 0 ? elements[0] : null;

		JSONArray data = new JSONArray();
		data.add(data(element));
		json.put("data", data); //$NON-NLS-1$
		json.put("titles", titles()); //$NON-NLS-1$
		JSONArray legends = new JSONArray();
		for (LegendSpecification legend : mSpec.findDescendantsOfType(LegendSpecification.class))
		{
			legends.add(legend(legend));
		}
		json.put("legends", legends); //$NON-NLS-1$
		JSONArray grammar = new JSONArray();
		if (graph != null)
		{
			grammar.add(grammar(graph, element));
		}
		json.put("grammar", grammar); //$NON-NLS-1$
		return json;
	}

	private int fixedPixels(LocationPartType part, int fallback)
	{
		for (LocationSpecification location : mSpec.getLocations())
		{
			Length value = location.getFixedValue();
			if (location.getPart() == part && value != null && !value.isPercentage() && value.getValue() > 0)
			{
				return Math.round("px".equals(value.getUnit()) ? value.getValue() : value.getPoints() * 96f / 72f); //$NON-NLS-1$
			}
		}
		return fallback;
	}

	// ---- data -------------------------------------------------------------------------------

	/** The source variables of the element's source as fields, and the source's rows. */
	private JSONObject data(ElementSpecification element)
	{
		JSONObject data = new JSONObject();
		JSONArray fields = new JSONArray();
		JSONArray rows = new JSONArray();
		List<SourceVariableSpecification> variables = new ArrayList<SourceVariableSpecification>();
		String sourceId = null;
		for (String id : usedVariables(element))
		{
			Specification variable = mSpec.getSpecification(id);
			if (variable instanceof SourceVariableSpecification && sourceId == null)
			{
				sourceId = ((SourceVariableSpecification) variable).getSource();
			}
		}
		for (SourceVariableSpecification variable : mSpec.findDescendantsOfType(SourceVariableSpecification.class))
		{
			if (sourceId != null && sourceId.equals(variable.getSource()))
			{
				variables.add(variable);
			}
		}
		data.put("id", sourceId); //$NON-NLS-1$
		Specification embedded = sourceId == null ? null : mSpec.getSpecification(sourceId);
		EmbeddedSource source = embedded instanceof AbstractSpecification && "embeddedSource".equals(embedded.getTagName()) //$NON-NLS-1$
			? EmbeddedSource.fromSpecification((AbstractSpecification) embedded) : null;
		// the categories: the relabeled values in their order, then any other value as it comes
		for (SourceVariableSpecification variable : variables)
		{
			List<String> keys = null;
			if (variable.isCategorical())
			{
				keys = new ArrayList<String>();
				FormatSpecification format = variable.getDisplayFormatChild();
				for (RelabelSpecification relabel : format == null ? new RelabelSpecification[0] : format.getRelabelings())
				{
					if (relabel.getFrom() != null && !keys.contains(relabel.getFrom()))
					{
						keys.add(relabel.getFrom());
					}
				}
				for (int r = 0; source != null && r < source.size(); r++)
				{
					String key = categoryKey(source.getValue(r, variable.getSourceName()));
					if (key != null && !keys.contains(key))
					{
						keys.add(key);
					}
				}
			}
			mCategoryKeys.put(variable.getId(), keys);
		}
		for (SourceVariableSpecification variable : variables)
		{
			JSONObject field = new JSONObject();
			field.put("id", variable.getId()); //$NON-NLS-1$
			field.put("label", variable.getLabel() != null ? variable.getLabel() : variable.getId()); //$NON-NLS-1$
			if (mCategoryKeys.get(variable.getId()) != null)
			{
				JSONArray categories = new JSONArray();
				for (String key : mCategoryKeys.get(variable.getId()))
				{
					FormatSpecification format = variable.getDisplayFormatChild();
					categories.add(format == null ? key : format.relabel(key));
				}
				field.put("categories", categories); //$NON-NLS-1$
			}
			fields.add(field);
		}
		for (int r = 0; source != null && r < source.size(); r++)
		{
			JSONArray values = new JSONArray();
			for (SourceVariableSpecification variable : variables)
			{
				List<String> keys = mCategoryKeys.get(variable.getId());
				if (keys != null)
				{
					int index = keys.indexOf(categoryKey(source.getValue(r, variable.getSourceName())));
					values.add(index < 0 ? null : Long.valueOf(index));
				}
				else
				{
					double value = number(source.getValue(r, variable.getSourceName()));
					values.add(Double.isNaN(value) || Double.isInfinite(value) ? null
						: value == Math.rint(value) && Math.abs(value) < 1e15 ? (Object) Long.valueOf((long) value) : (Object) Double.valueOf(value));
				}
			}
			rows.add(values);
		}
		data.put("fields", fields); //$NON-NLS-1$
		data.put("rows", rows); //$NON-NLS-1$
		return data;
	}

	/** A category value as its relabelings name it: whole numbers without decimals. */
	private static String categoryKey(String value)
	{
		if (value == null)
		{
			return null;
		}
		try
		{
			double number = Double.parseDouble(value.trim());
			if (number == Math.rint(number) && !Double.isInfinite(number))
			{
				return Long.toString((long) number);
			}
		}
		catch (NumberFormatException e)
		{
			// not a number: kept as it is
		}
		return value;
	}

	private static double number(String value)
	{
		try
		{
			return value == null ? Double.NaN : Double.parseDouble(value.trim());
		}
		catch (NumberFormatException e)
		{
			return Double.NaN;
		}
	}

	/** The variables of the element's position and aesthetics. */
	private static List<String> usedVariables(ElementSpecification element)
	{
		List<String> ids = new ArrayList<String>();
		if (element == null)
		{
			return ids;
		}
		for (String part : nonNull(element.getAttribute("position")).split("\\*")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			if (part.trim().length() > 0)
			{
				ids.add(part.trim());
			}
		}
		String color = colorVariable(element);
		if (color != null)
		{
			ids.add(color);
		}
		return ids;
	}

	/** The first aesthetic naming a variable splits the series, as the chart library's renderer reads it. */
	private static String colorVariable(ElementSpecification element)
	{
		for (AbstractSpecification aesthetic : element.getChildren())
		{
			if ("aesthetic".equals(aesthetic.getTagName()) && aesthetic.getAttribute("variable") != null) //$NON-NLS-1$ //$NON-NLS-2$
			{
				return aesthetic.getAttribute("variable"); //$NON-NLS-1$
			}
		}
		return null;
	}

	private int categoryCount(String variableId)
	{
		List<String> keys = mCategoryKeys.get(variableId);
		return keys == null ? 0 : keys.size();
	}

	// ---- grammar ----------------------------------------------------------------------------

	private JSONObject grammar(GraphSpecification graph, ElementSpecification element)
	{
		JSONObject grammar = new JSONObject();
		grammar.put("style", fillStyle(style(graph), "color", null)); //$NON-NLS-1$ //$NON-NLS-2$
		AbstractSpecification coordinatesSpec = graph.getChildByTag("coordinates"); //$NON-NLS-1$
		boolean pie = coordinatesSpec != null && "polar.theta".equals(coordinatesSpec.getAttribute("type")); //$NON-NLS-1$ //$NON-NLS-2$
		JSONObject coordinates = new JSONObject();
		coordinates.put("style", new JSONObject()); //$NON-NLS-1$
		JSONArray dimensions = new JSONArray();
		JSONObject x = new JSONObject();
		JSONObject y = new JSONObject();
		if (!pie)
		{
			// the category axis is the cluster's dim(3) when there is one, else dim(1); the values run along dim(2)
			AxisSpecification xAxis = axis(graph, 3) != null ? axis(graph, 3) : axis(graph, 1);
			x.put("axis", axis(xAxis)); //$NON-NLS-1$
			y.put("axis", axis(axis(graph, 2))); //$NON-NLS-1$
		}
		dimensions.add(x);
		dimensions.add(y);
		coordinates.put("dimensions", dimensions); //$NON-NLS-1$
		grammar.put("coordinates", coordinates); //$NON-NLS-1$
		JSONArray elements = new JSONArray();
		if (element != null)
		{
			elements.add(element(element, pie));
		}
		grammar.put("elements", elements); //$NON-NLS-1$
		return grammar;
	}

	/** The visible axis of the dimension, or null. */
	private static AxisSpecification axis(GraphSpecification graph, int dim)
	{
		for (AxisSpecification axis : graph.findDescendantsOfType(AxisSpecification.class))
		{
			if (String.valueOf(dim).equals(axis.getAttribute("dim")) && !"false".equals(axis.getAttribute("visible"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{
				return axis;
			}
		}
		return null;
	}

	private JSONObject axis(AxisSpecification axis)
	{
		JSONObject json = new JSONObject();
		LabelSpecification label = axis == null ? null : axis.getChildOfType(LabelSpecification.class);
		if (label != null && label.getLabelText().length() > 0)
		{
			JSONArray title = new JSONArray();
			title.add(label.getLabelText());
			json.put("title", title); //$NON-NLS-1$
		}
		MajorTicksSpecification ticks = axis == null ? null : axis.getChildOfType(MajorTicksSpecification.class);
		json.put("titleStyle", textStyle(label, 8, true)); //$NON-NLS-1$
		json.put("tickStyle", textStyle(ticks, 8, false)); //$NON-NLS-1$
		json.put("markStyle", fillStyle(style(ticks), "color", Color.black)); //$NON-NLS-1$ //$NON-NLS-2$
		json.put("lineStyle", fillStyle(style(axis), "color", Color.black)); //$NON-NLS-1$ //$NON-NLS-2$
		return json;
	}

	private JSONObject element(ElementSpecification element, boolean pie)
	{
		JSONObject json = new JSONObject();
		json.put("type", pie ? "pie" : element.getTagName()); //$NON-NLS-1$ //$NON-NLS-2$
		String colorVariable = colorVariable(element);
		// the category is the first categorical position variable that is not the series, the value the numeric one
		String category = null;
		String value = null;
		for (String id : usedVariables(element))
		{
			Specification variable = mSpec.getSpecification(id);
			if (variable instanceof SourceVariableSpecification && !((SourceVariableSpecification) variable).isCategorical())
			{
				value = value == null ? id : value;
			}
			else if (variable instanceof SourceVariableSpecification && category == null && !id.equals(colorVariable))
			{
				category = id;
			}
		}
		if (category == null && !pie)
		{
			// one category of bars, dots or a line: the series along the axis
			category = colorVariable;
		}
		JSONArray position = new JSONArray();
		position.add(positionField(category));
		position.add(positionField(value));
		json.put("position", position); //$NON-NLS-1$
		JSONObject style = fillStyle(style(element), "color", Renderer.seriesColor(0)); //$NON-NLS-1$
		json.put("style", style); //$NON-NLS-1$
		if (colorVariable != null)
		{
			JSONObject aesthetic = new JSONObject();
			aesthetic.put("field", reference(colorVariable)); //$NON-NLS-1$
			JSONObject modifies = new JSONObject();
			modifies.put("type", "fill"); //$NON-NLS-1$ //$NON-NLS-2$
			aesthetic.put("modifies", modifies); //$NON-NLS-1$
			JSONArray palette = new JSONArray();
			for (int i = 0; i < Math.max(1, categoryCount(colorVariable)); i++)
			{
				palette.add(hex(Renderer.seriesColor(i)));
			}
			aesthetic.put("palette", palette); //$NON-NLS-1$
			JSONArray color = new JSONArray();
			color.add(aesthetic);
			json.put("color", color); //$NON-NLS-1$
		}
		if ("true".equals(element.getAttribute("stack"))) //$NON-NLS-1$ //$NON-NLS-2$
		{
			json.put("stack", Boolean.TRUE); //$NON-NLS-1$
		}
		else if ("interval".equals(element.getTagName()) && colorVariable != null && !colorVariable.equals(category)) //$NON-NLS-1$
		{
			// unstacked bars of several series stand side by side
			json.put("dodge", Boolean.TRUE); //$NON-NLS-1$
		}
		if ("percent".equals(element.getAttribute("summary"))) //$NON-NLS-1$ //$NON-NLS-2$
		{
			json.put("summary", "percent"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return json;
	}

	private static JSONObject positionField(String id)
	{
		JSONObject position = new JSONObject();
		if (id != null)
		{
			position.put("field", reference(id)); //$NON-NLS-1$
		}
		return position;
	}

	private static JSONObject reference(String id)
	{
		JSONObject reference = new JSONObject();
		reference.put("$ref", id); //$NON-NLS-1$
		return reference;
	}

	// ---- titles and legends -----------------------------------------------------------------

	/** Each label frame: its first line the title (or its footnote), further lines one subtitle. */
	private JSONArray titles()
	{
		JSONArray titles = new JSONArray();
		for (LabelFrameSpecification frame : mSpec.findDescendantsOfType(LabelFrameSpecification.class))
		{
			LabelSpecification label = frame.getLabelChild();
			if (label == null)
			{
				continue;
			}
			List<String> lines = new ArrayList<String>();
			for (String line : label.getLabelText().split("\n")) //$NON-NLS-1$
			{
				if (line.trim().length() > 0)
				{
					lines.add(line.trim());
				}
			}
			if (lines.isEmpty())
			{
				continue;
			}
			LabelPurposeType purpose = label.getLabelPurpose();
			String type = purpose == LabelPurposeType.FOOTNOTE ? "footnote" : purpose == LabelPurposeType.SUB_TITLE ? "subtitle" : "title"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			titles.add(title(type, lines.get(0), frame, label));
			if (lines.size() > 1)
			{
				StringBuilder rest = new StringBuilder();
				for (String line : lines.subList(1, lines.size()))
				{
					rest.append(rest.length() > 0 ? " " : "").append(line); //$NON-NLS-1$ //$NON-NLS-2$
				}
				titles.add(title("footnote".equals(type) ? type : "subtitle", rest.toString(), frame, label)); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return titles;
	}

	private JSONObject title(String type, String text, LabelFrameSpecification frame, LabelSpecification label)
	{
		JSONObject title = new JSONObject();
		title.put("type", type); //$NON-NLS-1$
		JSONArray content = new JSONArray();
		content.add(text);
		title.put("content", content); //$NON-NLS-1$
		title.put("style", textStyle(label, "title".equals(type) ? 10 : 9, false)); //$NON-NLS-1$
		title.put("backgroundStyle", fillStyle(style(frame), "color", null)); //$NON-NLS-1$ //$NON-NLS-2$
		return title;
	}

	private JSONObject legend(LegendSpecification legend)
	{
		JSONObject json = new JSONObject();
		LabelSpecification label = legend.getChildOfType(LabelSpecification.class);
		if (label != null && label.getLabelText().length() > 0)
		{
			JSONArray title = new JSONArray();
			title.add(label.getLabelText());
			json.put("title", title); //$NON-NLS-1$
		}
		json.put("titleStyle", textStyle(label, 8, true)); //$NON-NLS-1$
		JSONObject labelStyle = textStyle(legend, 8, false);
		Color textColor = color(legend.getTickTextStyle(), "color"); //$NON-NLS-1$
		if (textColor != null)
		{
			labelStyle.put("fill", rgba(textColor)); //$NON-NLS-1$
		}
		json.put("labelStyle", labelStyle); //$NON-NLS-1$
		json.put("boundsStyle", fillStyle(style(legend), "color", null)); //$NON-NLS-1$ //$NON-NLS-2$
		return json;
	}

	// ---- styles -----------------------------------------------------------------------------

	private static StyleSpecification style(AbstractSpecification node)
	{
		return node == null ? null : node.getStyle();
	}

	/** A style property of the node's own style, else of the specification's default style. */
	private String attribute(AbstractSpecification node, String name)
	{
		StyleSpecification own = style(node);
		if (own != null && own.getAttribute(name) != null)
		{
			return own.getAttribute(name);
		}
		StyleSpecification base = mSpec.getStyle();
		return base == null ? null : base.getAttribute(name);
	}

	private static Color color(StyleSpecification style, String name)
	{
		return style == null || style.getAttribute(name) == null ? null : ColorNaming.toColor(style.getAttribute(name));
	}

	/** {"fill": colour} from the style's colour property, else the fallback; {} for neither. */
	private static JSONObject fillStyle(StyleSpecification style, String name, Color fallback)
	{
		JSONObject json = new JSONObject();
		Color color = color(style, name) != null ? color(style, name) : fallback;
		if (color != null)
		{
			json.put("fill", rgba(color)); //$NON-NLS-1$
		}
		return json;
	}

	/** The node's font (family, size in pixels, weight) and text colour. */
	private JSONObject textStyle(AbstractSpecification node, float defaultPoints, boolean bold)
	{
		JSONObject font = new JSONObject();
		String family = attribute(node, "font-family"); //$NON-NLS-1$
		font.put("family", family == null ? "SansSerif" : family); //$NON-NLS-1$ //$NON-NLS-2$
		float points = defaultPoints;
		String size = attribute(node, "font-size"); //$NON-NLS-1$
		if (size != null)
		{
			try
			{
				Length length = new Length(size);
				points = length.isPercentage() ? defaultPoints * length.getValue() / 100f : length.getPoints();
			}
			catch (NumberFormatException e)
			{
				points = defaultPoints;
			}
		}
		font.put("size", Double.valueOf(Math.round(points * 96f / 72f * 10) / 10.0)); //$NON-NLS-1$
		String weight = style(node) != null && style(node).getAttribute("font-weight") != null //$NON-NLS-1$
			? style(node).getAttribute("font-weight") : bold ? "bold" : attribute(node, "font-weight"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		font.put("weight", "bold".equals(weight) ? "bold" : "normal"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		JSONObject json = new JSONObject();
		json.put("font", font); //$NON-NLS-1$
		Color color = color(style(node), "color"); //$NON-NLS-1$
		json.put("fill", rgba(color == null ? Color.black : color)); //$NON-NLS-1$
		return json;
	}

	private static JSONObject rgba(Color color)
	{
		JSONObject json = new JSONObject();
		json.put("r", Integer.valueOf(color.getRed())); //$NON-NLS-1$
		json.put("g", Integer.valueOf(color.getGreen())); //$NON-NLS-1$
		json.put("b", Integer.valueOf(color.getBlue())); //$NON-NLS-1$
		json.put("a", Double.valueOf(Math.round(color.getAlpha() / 255.0 * 100) / 100.0)); //$NON-NLS-1$
		return json;
	}

	private static String hex(Color color)
	{
		return String.format("#%06x", Integer.valueOf(color.getRGB() & 0xFFFFFF)); //$NON-NLS-1$
	}

	private static String nonNull(String s)
	{
		return s == null ? "" : s; //$NON-NLS-1$
	}
}
