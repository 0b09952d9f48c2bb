/*
 * Part of the chart library stand-in. The maker's chart renderer is not rebuilt: this plain stand-in
 * draws a specification's frames (title and footnote label frames, legend) and its graph - either a
 * chart of the graph's element type (bars, dots, lines, areas, pie slices) from the data source's
 * rows, or, for a graph laid out as a table (<facetLayout>), the table of its
 * categories and cells in the specification's styles - handing every shape and text to a Processor.
 */
package com.spss.vis;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.spss.vis.exception.VisualizationException;
import com.spss.vis.processors.Processor;
import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.GraphSpecification;
import com.spss.vis.specification.LabelFrameSpecification;
import com.spss.vis.specification.LabelPurposeType;
import com.spss.vis.specification.Length;
import com.spss.vis.specification.Specification;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.aesthetic.LabelingSpecification;
import com.spss.vis.specification.axis.AxisSpecification;
import com.spss.vis.specification.axis.GridlineSpecification;
import com.spss.vis.specification.axis.MajorTicksSpecification;
import com.spss.vis.specification.data.SourceVariableSpecification;
import com.spss.vis.specification.data.VariableSpecification;
import com.spss.vis.specification.element.ElementSpecification;
import com.spss.vis.specification.facet.FacetLayoutSpecification;
import com.spss.vis.specification.facet.FacetLevelSpecification;
import com.spss.vis.specification.facet.IntersectSpecification;
import com.spss.vis.specification.facet.SetCellPropertiesSpecification;
import com.spss.vis.specification.facet.WhereSpecification;
import com.spss.vis.specification.format.FormatSpecification;
import com.spss.vis.specification.label.LabelSpecification;
import com.spss.vis.specification.layout.LocationPartType;
import com.spss.vis.specification.layout.LocationSpecification;
import com.spss.vis.specification.legend.LegendSpecification;
import com.spss.vis.specification.style.SetFormatSpecification;
import com.spss.vis.specification.style.SetStyleSpecification;
import com.spss.vis.specification.style.StyleSpecification;

public final class Renderer
{
	static final int DEFAULT_WIDTH = 625;
	static final int DEFAULT_HEIGHT = 500;

	private static final Color[] PALETTE = { new Color(0x3E58AC), new Color(0x2EB848), new Color(0xD3CE97), new Color(0x7C287D),
		new Color(0xFBF873), new Color(0xEF3338), new Color(0x48C2C5), new Color(0xCCCCCC), new Color(0x7AAAD5), new Color(0x0A562C) };

	private static final int PAD = 4;

	private final VisualizationSpecification mSpec;
	private final Map<String, Source> mUserSources;
	private final FontRenderContext mFrc;
	private Processor mProc;

	Renderer(VisualizationSpecification spec, Map<String, Source> userSources, FontRenderContext frc)
	{
		mSpec = spec;
		mUserSources = userSources;
		mFrc = frc;
	}

	// ---- size -------------------------------------------------------------------------------

	/** The size the specification asks for: fixed pixel right/bottom locations, else the table's own size, else the default. */
	int[] preferredSize() throws VisualizationException
	{
		int width = fixedPixels(LocationPartType.RIGHT);
		int height = fixedPixels(LocationPartType.BOTTOM);
		if (width <= 0 || height <= 0)
		{
			TableModel table = tableModel();
			int[] size = table == null ? new int[] { DEFAULT_WIDTH, DEFAULT_HEIGHT } : table.naturalSize();
			if (width <= 0)
			{
				width = size[0];
			}
			if (height <= 0)
			{
				height = size[1];
			}
		}
		return new int[] { width, height };
	}

	private int fixedPixels(LocationPartType part)
	{
		for (LocationSpecification location : mSpec.getLocations())
		{
			Length value = location.getFixedValue();
			if (location.getPart() == part && value != null && !value.isPercentage() && value.getValue() > 0)
			{
				return Math.round("px".equals(value.getUnit()) ? value.getValue() : value.getPoints() * 96f / 72f); //$NON-NLS-1$
			}
		}
		return -1;
	}

	// ---- drawing ----------------------------------------------------------------------------

	void render(Processor proc, int width, int height) throws VisualizationException
	{
		mProc = proc;
		Rectangle2D.Double area = new Rectangle2D.Double(0, 0, width, height);
		Color background = color(style(mSpec, ""), "color", null); //$NON-NLS-1$ //$NON-NLS-2$
		if (background != null)
		{
			mProc.fill(mSpec, area, background);
		}
		Color outline = color(style(mSpec, ""), "color2", null); //$NON-NLS-1$ //$NON-NLS-2$
		if (outline != null && outline.getAlpha() > 0)
		{
			mProc.draw(mSpec, new Rectangle2D.Double(area.x, area.y, area.width - 1, area.height - 1), outline, 1f);
		}
		List<LabelFrameSpecification> top = new ArrayList<LabelFrameSpecification>();
		List<LabelFrameSpecification> bottom = new ArrayList<LabelFrameSpecification>();
		for (LabelFrameSpecification frame : mSpec.findDescendantsOfType(LabelFrameSpecification.class))
		{
			LabelSpecification label = frame.getLabelChild();
			if (label != null && label.getLabelPurpose() == LabelPurposeType.FOOTNOTE)
			{
				bottom.add(frame);
			}
			else
			{
				top.add(frame);
			}
		}
		double y = area.y + PAD;
		for (LabelFrameSpecification frame : top)
		{
			y += drawLabelFrame(frame, area.x, y, area.width, false);
		}
		double yBottom = area.y + area.height - PAD;
		Collections.reverse(bottom);
		for (LabelFrameSpecification frame : bottom)
		{
			yBottom -= drawLabelFrame(frame, area.x, yBottom, area.width, true);
		}
		GraphSpecification graph = mSpec.findDescendantsOfType(GraphSpecification.class).length > 0
			? mSpec.findDescendantsOfType(GraphSpecification.class)[0] : null;
		if (graph == null)
		{
			return;
		}
		Rectangle2D.Double graphArea = new Rectangle2D.Double(area.x + PAD, y, area.width - 2 * PAD, Math.max(10, yBottom - y));
		TableModel table = tableModel();
		if (table != null)
		{
			table.draw(graph, graphArea);
		}
		else
		{
			drawChart(graph, graphArea);
		}
	}

	/** Draws a label frame at y (from its top, or from its bottom when upward) and returns its height. */
	private double drawLabelFrame(LabelFrameSpecification frame, double x, double y, double width, boolean upward)
	{
		LabelSpecification label = frame.getLabelChild();
		String text = label == null ? "" : labelText(label); //$NON-NLS-1$
		if (text.trim().length() == 0)
		{
			return 0;
		}
		Font font = font(label, 10);
		String[] lines = text.split("\n"); //$NON-NLS-1$
		double lineHeight = font.getLineMetrics("Xg", mFrc).getHeight(); //$NON-NLS-1$
		double height = lines.length * lineHeight + 2 * PAD;
		double top = upward ? y - height : y;
		Rectangle2D.Double box = new Rectangle2D.Double(x, top, width, height);
		StyleSpecification frameStyle = style(frame, ""); //$NON-NLS-1$
		Color fill = color(frameStyle, "color", null); //$NON-NLS-1$
		mProc.fill(frame, box, fill == null ? new Color(0, 0, 0, 0) : fill);
		Color border = color(frameStyle, "color2", null); //$NON-NLS-1$
		if (border != null && border.getAlpha() > 0)
		{
			mProc.draw(frame, box, border, 1f);
		}
		StyleSpecification labelStyle = style(label, ""); //$NON-NLS-1$
		Color textColor = color(labelStyle, "color", Color.black); //$NON-NLS-1$
		String align = attribute(label, "text-align"); //$NON-NLS-1$
		for (int i = 0; i < lines.length; i++)
		{
			double textWidth = font.getStringBounds(lines[i], mFrc).getWidth();
			double tx = "left".equals(align) || (align == null && lines.length > 1) ? x + 2 * PAD : x + (width - textWidth) / 2; //$NON-NLS-1$
			mProc.drawText(label, lines[i], font, textColor, (float) tx, (float) (top + PAD + (i + 0.8) * lineHeight));
		}
		return height;
	}

	/** The text of a label: its <text> children and the descriptions of a description group. */
	private String labelText(AbstractSpecification label)
	{
		StringBuilder text = new StringBuilder();
		for (AbstractSpecification child : label.getChildren())
		{
			if ("text".equals(child.getTagName()) && child.getText() != null) //$NON-NLS-1$
			{
				text.append(child.getText());
			}
			else if ("descriptionGroup".equals(child.getTagName())) //$NON-NLS-1$
			{
				text.append(labelText(child));
			}
			else if ("description".equals(child.getTagName())) //$NON-NLS-1$
			{
				text.append(describe(label, child.getAttribute("name"))); //$NON-NLS-1$
			}
		}
		return text.toString();
	}

	/** The filter variable or filter category of the source a description group names. */
	private String describe(AbstractSpecification group, String name)
	{
		Specification source = mSpec.getSpecification(group.getAttribute("target")); //$NON-NLS-1$
		if (source instanceof AbstractSpecification)
		{
			AbstractSpecification filter = ((AbstractSpecification) source).getChildByTag("filter"); //$NON-NLS-1$
			if (filter != null)
			{
				if ("filterVariable".equals(name)) //$NON-NLS-1$
				{
					return nonNull(filter.getAttribute("sourceName")); //$NON-NLS-1$
				}
				Specification domain = mSpec.getSpecification(filter.getAttribute("domain")); //$NON-NLS-1$
				if (domain instanceof AbstractSpecification)
				{
					AbstractSpecification categories = ((AbstractSpecification) domain).getChildByTag("categories"); //$NON-NLS-1$
					return categories == null ? "" : nonNull(categories.getText()).trim(); //$NON-NLS-1$
				}
			}
		}
		return ""; //$NON-NLS-1$
	}

	// ---- styles -----------------------------------------------------------------------------

	private StyleSpecification style(AbstractSpecification node, String kind)
	{
		return node == null ? null : node.getStyle(kind);
	}

	/** A style property of the node's own style, else of the specification's default style. */
	private String attribute(AbstractSpecification node, String name)
	{
		StyleSpecification own = style(node, ""); //$NON-NLS-1$
		if (own != null && own.getAttribute(name) != null)
		{
			return own.getAttribute(name);
		}
		StyleSpecification base = style(mSpec, ""); //$NON-NLS-1$
		return base == null ? null : base.getAttribute(name);
	}

	private static Color color(StyleSpecification style, String name, Color fallback)
	{
		if (style == null || style.getAttribute(name) == null)
		{
			return fallback;
		}
		Color color = com.spss.vis.specification.ColorNaming.toColor(style.getAttribute(name));
		return color == null ? fallback : color;
	}

	private Font font(AbstractSpecification node, float defaultPoints)
	{
		String family = attribute(node, "font-family"); //$NON-NLS-1$
		String size = attribute(node, "font-size"); //$NON-NLS-1$
		String weight = attribute(node, "font-weight"); //$NON-NLS-1$
		float points = defaultPoints;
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
		int fontStyle = "bold".equals(weight) ? Font.BOLD : Font.PLAIN; //$NON-NLS-1$
		return new Font(family == null ? Font.SANS_SERIF : family, fontStyle, 1).deriveFont(fontStyle, Math.max(1f, points * 96f / 72f));
	}

	private static String nonNull(String s)
	{
		return s == null ? "" : s; //$NON-NLS-1$
	}

	// ---- data -------------------------------------------------------------------------------

	/** The data source a variable reads, from the user sources or the specification's embedded sources. */
	private Source source(String id) throws VisualizationException
	{
		if (id != null && mUserSources != null && mUserSources.containsKey(id))
		{
			return mUserSources.get(id);
		}
		Specification embedded = id == null ? null : mSpec.getSpecification(id);
		if (embedded instanceof AbstractSpecification && "embeddedSource".equals(embedded.getTagName())) //$NON-NLS-1$
		{
			return EmbeddedSource.fromSpecification((AbstractSpecification) embedded);
		}
		if (mUserSources != null && mUserSources.size() == 1)
		{
			return mUserSources.values().iterator().next();
		}
		throw new VisualizationException("no data for source " + id); //$NON-NLS-1$
	}

	/** The text of a category value: whole numbers without decimals, then relabeled by the variable's format. */
	static String categoryText(VariableSpecification variable, String value)
	{
		String text = value;
		if (text != null)
		{
			try
			{
				double number = Double.parseDouble(text);
				if (number == Math.rint(number) && !Double.isInfinite(number))
				{
					text = Long.toString((long) number);
				}
			}
			catch (NumberFormatException e)
			{
				// not a number: kept as it is
			}
		}
		FormatSpecification format = variable == null ? null : variable.getDisplayFormatChild();
		return format == null ? text : format.relabel(text);
	}

	private static String number(double value)
	{
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
		{
			return Long.toString((long) value);
		}
		String text = String.format("%.2f", value); //$NON-NLS-1$
		return text.indexOf('.') >= 0 ? text.replaceAll("0+$", "").replaceAll("\\.$", "") : text; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/** A number in a format's digits, grouping, separators (decimal, grouping), notation, prefix and suffix; other text as it is. */
	private static String formatted(FormatSpecification format, String text)
	{
		if (format == null)
		{
			return text;
		}
		double number;
		try
		{
			number = Double.parseDouble(text);
		}
		catch (NumberFormatException e)
		{
			return text;
		}
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ROOT);
		String separators = nonNull(format.getSeparaterCharacters());
		if (separators.length() > 1)
		{
			symbols.setDecimalSeparator(separators.charAt(0));
			symbols.setGroupingSeparator(separators.charAt(1));
		}
		DecimalFormat decimal = new DecimalFormat("true".equals(format.getAttribute("useScientific")) ? "0.###E0" : "#,##0.###", symbols); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		decimal.setGroupingUsed("true".equals(format.getAttribute("useGrouping"))); //$NON-NLS-1$ //$NON-NLS-2$
		if (format.getMaximumFractionDigits() != null)
		{
			decimal.setMaximumFractionDigits(format.getMaximumFractionDigits().intValue());
		}
		if (format.getMinimumFractionDigits() != null)
		{
			decimal.setMinimumFractionDigits(format.getMinimumFractionDigits().intValue());
		}
		return nonNull(format.getPrefix()) + decimal.format(number) + nonNull(format.getSuffix());
	}

	// ---- charts -----------------------------------------------------------------------------

	private void drawChart(GraphSpecification graph, Rectangle2D.Double area) throws VisualizationException
	{
		ElementSpecification[] elements = graph.findDescendantsOfType(ElementSpecification.class);
		Color graphFill = color(style(graph, ""), "color", null); //$NON-NLS-1$ //$NON-NLS-2$
		mProc.fill(graph, area, graphFill == null ? new Color(0, 0, 0, 0) : graphFill);
		if (elements.length == 0)
		{
			return;
		}
		ElementSpecification element = elements[0];
		ChartData data = new ChartData(element);
		LegendSpecification legend = mSpec.findDescendantsOfType(LegendSpecification.class).length > 0
			? mSpec.findDescendantsOfType(LegendSpecification.class)[0] : null;
		Rectangle2D.Double plot = new Rectangle2D.Double(area.x, area.y, area.width, area.height);
		if (data.series.size() > 1 || (legend != null && data.seriesVariable != null))
		{
			double legendWidth = Math.min(area.width * 0.25, 160);
			drawLegend(legend, data, new Rectangle2D.Double(area.x + area.width - legendWidth, area.y, legendWidth, area.height));
			plot.width -= legendWidth + PAD;
		}
		if ("polar.theta".equals(coordinateType(graph))) //$NON-NLS-1$
		{
			drawPies(element, data, plot);
		}
		else
		{
			drawAxesAndElement(graph, element, data, plot);
		}
	}

	private static String coordinateType(GraphSpecification graph)
	{
		AbstractSpecification coordinates = graph.getChildByTag("coordinates"); //$NON-NLS-1$
		return coordinates == null ? null : coordinates.getAttribute("type"); //$NON-NLS-1$
	}

	/** The colour of the index-th series (of the color aesthetic's categories). */
	public static Color seriesColor(int index)
	{
		return PALETTE[index % PALETTE.length];
	}

	private void drawLegend(LegendSpecification legend, ChartData data, Rectangle2D.Double box)
	{
		Font font = font(legend, 8);
		Font titleFont = font.deriveFont(Font.BOLD);
		double lineHeight = font.getLineMetrics("Xg", mFrc).getHeight() + 2; //$NON-NLS-1$
		double y = box.y + PAD + lineHeight;
		if (legend != null)
		{
			AbstractSpecification label = legend.getChildOfType(LabelSpecification.class);
			String title = label == null ? "" : labelText(label); //$NON-NLS-1$
			if (title.length() > 0)
			{
				mProc.drawText(label, title, titleFont, Color.black, (float) (box.x + PAD), (float) y);
				y += lineHeight;
			}
		}
		Color textColor = color(legend == null ? null : legend.getTickTextStyle(), "color", Color.black); //$NON-NLS-1$
		for (int i = 0; i < data.series.size(); i++)
		{
			Rectangle2D.Double swatch = new Rectangle2D.Double(box.x + PAD, y - lineHeight * 0.7, lineHeight * 0.7, lineHeight * 0.7);
			mProc.fill(legend, swatch, seriesColor(i));
			mProc.drawText(legend, data.seriesLabel(i), font, textColor, (float) (swatch.getMaxX() + PAD), (float) y);
			y += lineHeight;
		}
	}

	private String axisTitle(GraphSpecification graph, int dim)
	{
		for (AxisSpecification axis : graph.findDescendantsOfType(AxisSpecification.class))
		{
			if (String.valueOf(dim).equals(axis.getAttribute("dim")) && !"false".equals(axis.getAttribute("visible"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{
				LabelSpecification label = axis.getChildOfType(LabelSpecification.class);
				return label == null ? "" : labelText(label); //$NON-NLS-1$
			}
		}
		return null;
	}

	private void drawAxesAndElement(GraphSpecification graph, ElementSpecification element, ChartData data, Rectangle2D.Double plot)
	{
		Font font = font(graph, 8);
		double lineHeight = font.getLineMetrics("Xg", mFrc).getHeight(); //$NON-NLS-1$
		String xTitle = axisTitle(graph, 3);
		if (xTitle == null)
		{
			xTitle = axisTitle(graph, 1);
		}
		String yTitle = axisTitle(graph, 2);
		double[] range = data.valueRange();
		double step = niceStep((range[1] - range[0]) / 5);
		double min = Math.floor(range[0] / step) * step;
		double max = Math.ceil(range[1] / step) * step;
		if (max <= min)
		{
			max = min + step;
		}
		double left = plot.x + PAD + (yTitle == null ? 0 : lineHeight + PAD) + Math.max(font.getStringBounds(number(max), mFrc).getWidth(), font.getStringBounds(number(min), mFrc).getWidth()) + PAD;
		double bottom = plot.y + plot.height - PAD - (xTitle == null ? 0 : lineHeight + PAD) - lineHeight - PAD;
		double top = plot.y + PAD + lineHeight / 2 + (yTitle == null ? 0 : lineHeight + PAD);
		Rectangle2D.Double inner = new Rectangle2D.Double(left, top, Math.max(10, plot.getMaxX() - left - PAD), Math.max(10, bottom - top));
		MajorTicksSpecification[] ticks = graph.findDescendantsOfType(MajorTicksSpecification.class);
		Specification tickSpec = ticks.length > 0 ? ticks[0] : graph;
		// value axis
		for (double v = min; v <= max + step / 2; v += step)
		{
			double y = inner.getMaxY() - (v - min) / (max - min) * inner.height;
			mProc.draw(graph, new Line2D.Double(inner.x - 3, y, inner.getMaxX(), y), new Color(0xE0E0E0), 1f);
			String text = number(v);
			mProc.drawText(tickSpec, text, font, Color.black, (float) (inner.x - 4 - font.getStringBounds(text, mFrc).getWidth()), (float) (y + lineHeight / 3));
		}
		mProc.draw(graph, new Line2D.Double(inner.x, inner.y, inner.x, inner.getMaxY()), Color.black, 1f);
		mProc.draw(graph, new Line2D.Double(inner.x, inner.getMaxY(), inner.getMaxX(), inner.getMaxY()), Color.black, 1f);
		int n = Math.max(1, data.categories.size());
		double slot = inner.width / n;
		for (int c = 0; c < data.categories.size(); c++)
		{
			String text = data.categoryLabel(c);
			double width = font.getStringBounds(text, mFrc).getWidth();
			mProc.drawText(tickSpec, text, font, Color.black, (float) (inner.x + slot * (c + 0.5) - width / 2), (float) (inner.getMaxY() + lineHeight + 2));
		}
		if (xTitle != null && xTitle.length() > 0)
		{
			double width = font.getStringBounds(xTitle, mFrc).getWidth();
			mProc.drawText(graph, xTitle, font.deriveFont(Font.BOLD), Color.black, (float) (inner.getCenterX() - width / 2), (float) (plot.getMaxY() - PAD));
		}
		if (yTitle != null && yTitle.length() > 0)
		{
			mProc.drawText(graph, yTitle, font.deriveFont(Font.BOLD), Color.black, (float) (plot.x + PAD), (float) (plot.y + PAD + lineHeight));
		}
		String type = element.getTagName();
		boolean stack = "true".equals(element.getAttribute("stack")); //$NON-NLS-1$ //$NON-NLS-2$
		int m = Math.max(1, data.series.size());
		double[] cumulative = new double[n];
		List<double[]> previousTop = new ArrayList<double[]>();
		for (int s = 0; s < data.series.size(); s++)
		{
			Path2D.Double line = null;
			double[] tops = new double[n];
			for (int c = 0; c < n && c < data.categories.size(); c++)
			{
				double value = data.value(c, s);
				double base = stack ? cumulative[c] : 0;
				double topValue = Double.isNaN(value) ? base : base + value;
				tops[c] = topValue;
				double yBase = inner.getMaxY() - (Math.max(min, Math.min(max, base)) - min) / (max - min) * inner.height;
				double yTop = inner.getMaxY() - (Math.max(min, Math.min(max, topValue)) - min) / (max - min) * inner.height;
				double xCenter = inner.x + slot * (c + 0.5);
				if (Double.isNaN(value))
				{
					line = null;
					continue;
				}
				if ("interval".equals(type)) //$NON-NLS-1$
				{
					double barWidth = stack ? slot * 0.6 : slot * 0.8 / m;
					double x = stack ? xCenter - barWidth / 2 : inner.x + slot * c + slot * 0.1 + barWidth * s;
					mProc.fill(element, new Rectangle2D.Double(x, Math.min(yBase, yTop), barWidth, Math.abs(yBase - yTop)), seriesColor(s));
				}
				else if ("point".equals(type)) //$NON-NLS-1$
				{
					mProc.fill(element, new Ellipse2D.Double(xCenter - 4, yTop - 4, 8, 8), seriesColor(s));
				}
				else
				{
					if (line == null)
					{
						line = new Path2D.Double();
						line.moveTo(xCenter, yTop);
					}
					else
					{
						line.lineTo(xCenter, yTop);
					}
				}
				if (stack)
				{
					cumulative[c] = topValue;
				}
			}
			if ("area".equals(type)) //$NON-NLS-1$
			{
				Path2D.Double area = new Path2D.Double();
				double[] bases = previousTop.isEmpty() || !stack ? new double[n] : previousTop.get(previousTop.size() - 1);
				for (int c = 0; c < n; c++)
				{
					double x = inner.x + slot * (c + 0.5);
					double y = inner.getMaxY() - (Math.max(min, Math.min(max, tops[c])) - min) / (max - min) * inner.height;
					if (c == 0)
					{
						area.moveTo(x, y);
					}
					else
					{
						area.lineTo(x, y);
					}
				}
				for (int c = n - 1; c >= 0; c--)
				{
					double x = inner.x + slot * (c + 0.5);
					double y = inner.getMaxY() - (Math.max(min, Math.min(max, bases[c])) - min) / (max - min) * inner.height;
					area.lineTo(x, y);
				}
				area.closePath();
				mProc.fill(element, area, seriesColor(s));
				previousTop.add(tops);
			}
			else if (line != null || "line".equals(type)) //$NON-NLS-1$
			{
				// a line breaks at missing values; draw what was gathered
				drawLine(element, data, s, inner, slot, min, max);
			}
		}
	}

	private void drawLine(ElementSpecification element, ChartData data, int s, Rectangle2D.Double inner, double slot, double min, double max)
	{
		Path2D.Double path = null;
		for (int c = 0; c < data.categories.size(); c++)
		{
			double value = data.value(c, s);
			if (Double.isNaN(value))
			{
				if (path != null)
				{
					mProc.draw(element, path, seriesColor(s), 2f);
				}
				path = null;
				continue;
			}
			double x = inner.x + slot * (c + 0.5);
			double y = inner.getMaxY() - (Math.max(min, Math.min(max, value)) - min) / (max - min) * inner.height;
			if (path == null)
			{
				path = new Path2D.Double();
				path.moveTo(x, y);
			}
			else
			{
				path.lineTo(x, y);
			}
		}
		if (path != null)
		{
			mProc.draw(element, path, seriesColor(s), 2f);
		}
	}

	private void drawPies(ElementSpecification element, ChartData data, Rectangle2D.Double plot)
	{
		int pies = Math.max(1, data.categories.size());
		double width = plot.width / pies;
		Font font = font(element, 8);
		for (int c = 0; c < pies; c++)
		{
			double total = 0;
			for (int s = 0; s < data.series.size(); s++)
			{
				double value = data.value(c, s);
				if (!Double.isNaN(value) && value > 0)
				{
					total += value;
				}
			}
			double diameter = Math.max(10, Math.min(width, plot.height - 30) - 2 * PAD);
			double x = plot.x + width * c + (width - diameter) / 2;
			double y = plot.y + (plot.height - diameter) / 2;
			double angle = 90;
			for (int s = 0; s < data.series.size() && total > 0; s++)
			{
				double value = data.value(c, s);
				if (Double.isNaN(value) || value <= 0)
				{
					continue;
				}
				double extent = -value / total * 360;
				mProc.fill(element, new Arc2D.Double(x, y, diameter, diameter, angle, extent, Arc2D.PIE), seriesColor(s));
				angle += extent;
			}
			if (data.categories.size() > 1)
			{
				String label = data.categoryLabel(c);
				mProc.drawText(element, label, font, Color.black, (float) (x + diameter / 2 - font.getStringBounds(label, mFrc).getWidth() / 2), (float) (y + diameter + 14));
			}
		}
	}

	private static double niceStep(double raw)
	{
		if (raw <= 0 || Double.isNaN(raw) || Double.isInfinite(raw))
		{
			return 1;
		}
		double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
		double fraction = raw / magnitude;
		double nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10;
		return nice * magnitude;
	}

	/** The values of an element: summed per category of the x variable and per series (the color aesthetic). */
	private final class ChartData
	{
		final List<String> categories = new ArrayList<String>();
		final List<String> series = new ArrayList<String>();
		VariableSpecification categoryVariable;
		VariableSpecification seriesVariable;
		private final Map<String, Double> mValues = new HashMap<String, Double>();

		ChartData(ElementSpecification element) throws VisualizationException
		{
			String position = nonNull(element.getAttribute("position")); //$NON-NLS-1$
			String colorVariable = null;
			for (AbstractSpecification aesthetic : element.getChildren())
			{
				// the first color, texture or shape aesthetic that names a variable splits the series
				if ("aesthetic".equals(aesthetic.getTagName()) && aesthetic.getAttribute("variable") != null && colorVariable == null) //$NON-NLS-1$ //$NON-NLS-2$
				{
					colorVariable = aesthetic.getAttribute("variable"); //$NON-NLS-1$
				}
			}
			VariableSpecification valueVariable = null;
			for (String part : position.split("\\*")) //$NON-NLS-1$
			{
				Specification spec = mSpec.getSpecification(part.trim());
				if (spec instanceof VariableSpecification)
				{
					VariableSpecification variable = (VariableSpecification) spec;
					if (!variable.isCategorical())
					{
						valueVariable = variable;
					}
					else if (categoryVariable == null && !part.trim().equals(colorVariable))
					{
						categoryVariable = variable;
					}
				}
			}
			if (colorVariable != null && mSpec.getSpecification(colorVariable) instanceof VariableSpecification)
			{
				seriesVariable = (VariableSpecification) mSpec.getSpecification(colorVariable);
			}
			if (valueVariable == null)
			{
				return;
			}
			Source source = source(valueVariable instanceof SourceVariableSpecification ? ((SourceVariableSpecification) valueVariable).getSource() : null);
			String valueName = columnName(valueVariable);
			String categoryName = columnName(categoryVariable);
			String seriesName = columnName(seriesVariable);
			List<String> include = includedCategories(element);
			if (include != null)
			{
				categories.addAll(include);
			}
			java.util.Iterator<? extends Row> rows = source.iterator(Arrays.asList(valueName, categoryName, seriesName));
			while (rows.hasNext())
			{
				Row row = rows.next();
				String category = categoryName == null ? "" : categoryText(null, row.getString(categoryName)); //$NON-NLS-1$
				String serie = seriesName == null ? "" : categoryText(null, row.getString(seriesName)); //$NON-NLS-1$
				double value = row.getDouble(valueName);
				if (!categories.contains(category))
				{
					categories.add(category);
				}
				if (!series.contains(serie))
				{
					series.add(serie);
				}
				if (!Double.isNaN(value))
				{
					String key = category + '\u0000' + serie;
					Double old = mValues.get(key);
					mValues.put(key, old == null ? value : old + value);
				}
			}
			if ("percent".equals(element.getAttribute("summary"))) //$NON-NLS-1$ //$NON-NLS-2$
			{
				for (String category : categories)
				{
					double total = 0;
					for (String serie : series)
					{
						Double value = mValues.get(category + '\u0000' + serie);
						total += value == null ? 0 : Math.abs(value);
					}
					for (String serie : series)
					{
						String key = category + '\u0000' + serie;
						if (mValues.containsKey(key) && total > 0)
						{
							mValues.put(key, mValues.get(key) / total * 100);
						}
					}
				}
			}
		}

		private String columnName(VariableSpecification variable)
		{
			if (variable == null)
			{
				return null;
			}
			if (variable instanceof SourceVariableSpecification && ((SourceVariableSpecification) variable).getSourceName() != null)
			{
				return ((SourceVariableSpecification) variable).getSourceName();
			}
			return variable.getId();
		}

		/** The categories a cat scale of dim(1) lists in include(...), in that order. */
		private List<String> includedCategories(ElementSpecification element)
		{
			GraphSpecification graph = element.findAncestorOfType(GraphSpecification.class);
			if (graph != null)
			{
				for (AbstractSpecification scale : graph.getChildren())
				{
					if ("scale".equals(scale.getTagName()) && "cat".equals(scale.getAttribute("type")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						&& "1".equals(scale.getAttribute("dim")) && scale.getAttribute("include") != null) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					{
						return new ArrayList<String>(Arrays.asList(scale.getAttribute("include").split(";"))); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			}
			return null;
		}

		double value(int category, int serie)
		{
			Double value = mValues.get(categories.get(category) + '\u0000' + series.get(serie));
			return value == null ? Double.NaN : value.doubleValue();
		}

		double[] valueRange()
		{
			double min = 0;
			double max = 0;
			boolean stack = false;
			for (ElementSpecification element : mSpec.findDescendantsOfType(ElementSpecification.class))
			{
				stack |= "true".equals(element.getAttribute("stack")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			for (int c = 0; c < categories.size(); c++)
			{
				double sum = 0;
				for (int s = 0; s < series.size(); s++)
				{
					double value = value(c, s);
					if (!Double.isNaN(value))
					{
						sum = stack ? sum + value : value;
						min = Math.min(min, sum);
						max = Math.max(max, sum);
					}
				}
			}
			return new double[] { min, max };
		}

		String categoryLabel(int index)
		{
			return categoryText(categoryVariable, categories.get(index));
		}

		String seriesLabel(int index)
		{
			return categoryText(seriesVariable, series.get(index));
		}
	}

	// ---- tables -----------------------------------------------------------------------------

	/** The table of a graph laid out as a table, or null. */
	private TableModel tableModel() throws VisualizationException
	{
		GraphSpecification[] graphs = mSpec.findDescendantsOfType(GraphSpecification.class);
		if (graphs.length == 0)
		{
			return null;
		}
		FacetLayoutSpecification layout = graphs[0].getFacetLayoutChild();
		if (layout == null)
		{
			return null;
		}
		return new TableModel(graphs[0]);
	}

	/** A graph faceted as a table: the first nest gives the column headers, the second the row headers. */
	private final class TableModel
	{
		private final List<Level> mColumnLevels = new ArrayList<Level>();
		private final List<Level> mRowLevels = new ArrayList<Level>();
		private final List<List<String>> mColumns = new ArrayList<List<String>>();
		private final List<List<String>> mRows = new ArrayList<List<String>>();
		private final Map<String, String> mCells = new LinkedHashMap<String, String>();
		private final GraphSpecification mGraph;
		private final ElementSpecification mElement;
		private final LabelingSpecification mLabeling;

		TableModel(GraphSpecification graph) throws VisualizationException
		{
			mGraph = graph;
			ElementSpecification[] elements = graph.findDescendantsOfType(ElementSpecification.class);
			mElement = elements.length > 0 ? elements[0] : null;
			LabelingSpecification[] labelings = mElement == null ? new LabelingSpecification[0] : mElement.findDescendantsOfType(LabelingSpecification.class);
			mLabeling = labelings.length > 0 ? labelings[0] : null;
			int level = 1;
			int nestIndex = 0;
			for (AbstractSpecification nest : descendantsByTag(graph, "nest")) //$NON-NLS-1$
			{
				List<Level> levels = nestIndex == 0 ? mColumnLevels : mRowLevels;
				for (AbstractSpecification reference : nest.getChildren())
				{
					Specification variable = mSpec.getSpecification(reference.getAttribute("ref")); //$NON-NLS-1$
					if (variable instanceof SourceVariableSpecification)
					{
						levels.add(0, new Level(level, (SourceVariableSpecification) variable));
					}
					level++;
				}
				nestIndex++;
			}
			String cellName = mLabeling == null ? null : mLabeling.getAttribute("variable"); //$NON-NLS-1$
			Specification cellVariable = mSpec.getSpecification(cellName);
			String sourceId = cellVariable instanceof SourceVariableSpecification ? ((SourceVariableSpecification) cellVariable).getSource() : null;
			if (cellVariable instanceof SourceVariableSpecification)
			{
				cellName = ((SourceVariableSpecification) cellVariable).getSourceName();
			}
			Source source = source(sourceId);
			java.util.Iterator<? extends Row> rows = source.iterator(Collections.<String>emptyList());
			while (rows.hasNext())
			{
				Row row = rows.next();
				List<String> column = key(row, mColumnLevels);
				List<String> tableRow = key(row, mRowLevels);
				if (!mColumns.contains(column))
				{
					mColumns.add(column);
				}
				if (!mRows.contains(tableRow))
				{
					mRows.add(tableRow);
				}
				mCells.put(column + "|" + tableRow, cellName == null ? "" : formatted(cellFormat(row), nonNull(row.getString(cellName)))); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}

		/**
		 * The format a set-format rule gives the labeling in the row's cell: the first rule with an
		 * intersect whose where clauses each name a facet level (the faceting's variables in order)
		 * and include the row's category of it.
		 */
		private FormatSpecification cellFormat(Row row) throws VisualizationException
		{
			List<AbstractSpecification> facets = descendantsByTag(mGraph, "variableReference"); //$NON-NLS-1$
			for (SetFormatSpecification rule : mGraph.findDescendantsOfType(SetFormatSpecification.class))
			{
				if (rule.getTarget() != mLabeling)
				{
					continue;
				}
				for (IntersectSpecification intersect : rule.getParent().findDescendantsOfType(IntersectSpecification.class))
				{
					boolean all = true;
					for (WhereSpecification where : intersect.findDescendantsOfType(WhereSpecification.class))
					{
						String level = where.getAttribute("facetLevel"); //$NON-NLS-1$
						Specification variable = level == null ? null : mSpec.getSpecification(facets.get(Integer.parseInt(level) - 1).getAttribute("ref")); //$NON-NLS-1$
						all &= variable instanceof SourceVariableSpecification && Arrays.asList(nonNull(where.getAttribute("include")).split(";")) //$NON-NLS-1$ //$NON-NLS-2$
							.contains(row.getString(((SourceVariableSpecification) variable).getSourceName()));
					}
					if (all)
					{
						return rule.getFormatChild();
					}
				}
			}
			return null;
		}

		private List<String> key(Row row, List<Level> levels) throws VisualizationException
		{
			List<String> key = new ArrayList<String>();
			for (Level level : levels)
			{
				key.add(nonNull(row.getString(level.variable.getSourceName())));
			}
			return key;
		}

		private Font cellFont()
		{
			return font(mLabeling != null ? mLabeling : mElement, 8);
		}

		private double rowHeight()
		{
			return cellFont().getLineMetrics("Xg", mFrc).getHeight() + 2 * PAD; //$NON-NLS-1$
		}

		private double textWidth(String text, Font font)
		{
			return font.getStringBounds(text, mFrc).getWidth() + 3 * PAD;
		}

		private double[] columnWidths()
		{
			double[] widths = new double[mColumns.size()];
			Font font = cellFont();
			for (int c = 0; c < mColumns.size(); c++)
			{
				widths[c] = 40;
				for (int l = 0; l < mColumnLevels.size(); l++)
				{
					widths[c] = Math.max(widths[c], textWidth(header(mColumnLevels.get(l), mColumns.get(c).get(l)), font(ticks(mColumnLevels.get(l)), 8)));
				}
				for (List<String> row : mRows)
				{
					widths[c] = Math.max(widths[c], textWidth(nonNull(mCells.get(mColumns.get(c) + "|" + row)), font)); //$NON-NLS-1$
				}
			}
			return widths;
		}

		private double[] rowHeaderWidths()
		{
			double[] widths = new double[mRowLevels.size()];
			for (int l = 0; l < mRowLevels.size(); l++)
			{
				for (List<String> row : mRows)
				{
					widths[l] = Math.max(widths[l], textWidth(header(mRowLevels.get(l), row.get(l)), font(ticks(mRowLevels.get(l)), 8)));
				}
			}
			return widths;
		}

		int[] naturalSize()
		{
			double width = sum(rowHeaderWidths()) + sum(columnWidths()) + 4 * PAD;
			double frames = 0;
			for (LabelFrameSpecification frame : mSpec.findDescendantsOfType(LabelFrameSpecification.class))
			{
				LabelSpecification label = frame.getLabelChild();
				String text = label == null ? "" : labelText(label); //$NON-NLS-1$
				if (text.trim().length() > 0)
				{
					Font font = font(label, 10);
					frames += text.split("\n").length * font.getLineMetrics("Xg", mFrc).getHeight() + 2 * PAD; //$NON-NLS-1$ //$NON-NLS-2$
					width = Math.max(width, textWidth(text, font) + 2 * PAD);
				}
			}
			double height = frames + (mColumnLevels.size() + mRows.size()) * rowHeight() + 4 * PAD;
			return new int[] { (int) Math.ceil(width), (int) Math.ceil(height) };
		}

		private double sum(double[] values)
		{
			double total = 0;
			for (double value : values)
			{
				total += value;
			}
			return total;
		}

		private String header(Level level, String value)
		{
			return categoryText(level.variable, value);
		}

		/** The major ticks of the facet level, which style the level's category labels. */
		private MajorTicksSpecification ticks(Level level)
		{
			for (FacetLevelSpecification facetLevel : mGraph.findDescendantsOfType(FacetLevelSpecification.class))
			{
				if (facetLevel.getLevel() == level.number)
				{
					MajorTicksSpecification[] ticks = facetLevel.findDescendantsOfType(MajorTicksSpecification.class);
					return ticks.length > 0 ? ticks[0] : null;
				}
			}
			return null;
		}

		private boolean visible(Level level)
		{
			MajorTicksSpecification ticks = ticks(level);
			StyleSpecification style = ticks == null ? null : ticks.getStyle();
			return style == null || style.getVisible() == null || style.getVisible().booleanValue();
		}

		private Color gridColor(boolean row)
		{
			for (GridlineSpecification gridline : mGraph.findDescendantsOfType(GridlineSpecification.class))
			{
				FacetLevelSpecification level = gridline.findAncestorOfType(FacetLevelSpecification.class);
				if (level != null && level.getLevel() == (row ? 5 : 1))
				{
					return color(gridline.getStyle(), "color", new Color(0xC0C0C0)); //$NON-NLS-1$
				}
			}
			return new Color(0xC0C0C0);
		}

		void draw(GraphSpecification graph, Rectangle2D.Double area)
		{
			Color background = color(style(graph, ""), "color", Color.white); //$NON-NLS-1$ //$NON-NLS-2$
			double[] widths = columnWidths();
			double[] headerWidths = rowHeaderWidths();
			double rowHeight = rowHeight();
			double cornerWidth = sum(headerWidths);
			double headerHeight = mColumnLevels.size() * rowHeight;
			Rectangle2D.Double table = new Rectangle2D.Double(area.x, area.y, cornerWidth + sum(widths), headerHeight + mRows.size() * rowHeight);
			mProc.fill(graph, table, background);
			Color border = color(style(graph, ""), "color2", null); //$NON-NLS-1$ //$NON-NLS-2$
			if (border != null && border.getAlpha() > 0)
			{
				mProc.draw(graph, table, border, 1f);
			}
			mProc.fill(graph.getFacetLayoutChild().getCornerChild(), new Rectangle2D.Double(area.x, area.y, cornerWidth, headerHeight), new Color(0, 0, 0, 0));
			// column headers, outermost first
			for (int l = 0; l < mColumnLevels.size(); l++)
			{
				Level level = mColumnLevels.get(l);
				if (!visible(level))
				{
					continue;
				}
				MajorTicksSpecification ticks = ticks(level);
				Font font = font(ticks, 8);
				double x = area.x + cornerWidth;
				for (int c = 0; c < mColumns.size(); c++)
				{
					String text = header(level, mColumns.get(c).get(l));
					boolean repeat = c > 0 && mColumns.get(c - 1).subList(0, l + 1).equals(mColumns.get(c).subList(0, l + 1));
					if (!repeat)
					{
						drawCellText(ticks, text, font, color(ticks == null ? null : ticks.getStyle(), "color", Color.black), x, area.y + l * rowHeight, widths[c], rowHeight, false); //$NON-NLS-1$
					}
					x += widths[c];
				}
			}
			// row headers
			double y = area.y + headerHeight;
			for (int r = 0; r < mRows.size(); r++)
			{
				double x = area.x;
				for (int l = 0; l < mRowLevels.size(); l++)
				{
					Level level = mRowLevels.get(l);
					boolean repeat = r > 0 && mRows.get(r - 1).subList(0, l + 1).equals(mRows.get(r).subList(0, l + 1));
					if (visible(level) && !repeat)
					{
						MajorTicksSpecification ticks = ticks(level);
						drawCellText(ticks, header(level, mRows.get(r).get(l)), font(ticks, 8), color(ticks == null ? null : ticks.getStyle(), "color", Color.black), x, y, headerWidths[l], rowHeight, false); //$NON-NLS-1$
					}
					x += headerWidths[l];
				}
				y += rowHeight;
			}
			// data cells
			Font font = cellFont();
			Color intervalColor = color(mElement == null ? null : mElement.getStyle(), "color", null); //$NON-NLS-1$
			Color labelColor = color(mLabeling == null ? null : mLabeling.getStyle(), "color", Color.black); //$NON-NLS-1$
			for (int r = 0; r < mRows.size(); r++)
			{
				double x = area.x + cornerWidth;
				double cellY = area.y + headerHeight + r * rowHeight;
				for (int c = 0; c < mColumns.size(); c++)
				{
					Color fill = intervalColor;
					Color text = labelColor;
					for (SetStyleSpecification rule : matchingRules(mColumns.get(c), mRows.get(r)))
					{
						Color ruleColor = rule.getStyle() == null ? null : rule.getStyle().getColor();
						if (ruleColor != null && rule.getTarget() instanceof LabelingSpecification)
						{
							text = ruleColor;
						}
						else if (ruleColor != null && rule.getTarget() instanceof ElementSpecification)
						{
							fill = ruleColor;
						}
					}
					Rectangle2D.Double cell = new Rectangle2D.Double(x, cellY, widths[c], rowHeight);
					mProc.fill(mElement, cell, fill == null ? new Color(0, 0, 0, 0) : fill);
					String value = nonNull(mCells.get(mColumns.get(c) + "|" + mRows.get(r))); //$NON-NLS-1$
					drawCellText(mLabeling != null ? mLabeling : mElement, value, font, text, x, cellY, widths[c], rowHeight, true);
					x += widths[c];
				}
			}
			// gridlines between data rows and columns
			Color rowGrid = gridColor(true);
			Color columnGrid = gridColor(false);
			for (int r = 0; r <= mRows.size(); r++)
			{
				double gy = area.y + headerHeight + r * rowHeight;
				mProc.draw(null, new Line2D.Double(area.x, gy, table.getMaxX(), gy), rowGrid, 1f);
			}
			double gx = area.x + cornerWidth;
			for (int c = 0; c <= mColumns.size(); c++)
			{
				mProc.draw(null, new Line2D.Double(gx, area.y, gx, table.getMaxY()), columnGrid, 1f);
				gx += c < widths.length ? widths[c] : 0;
			}
		}

		private void drawCellText(Specification spec, String text, Font font, Color color, double x, double y, double width, double height, boolean right)
		{
			double textWidth = font.getStringBounds(text, mFrc).getWidth();
			double tx = right ? x + width - PAD - textWidth : x + PAD;
			mProc.drawText(spec, text, font, color, (float) tx, (float) (y + height - PAD - font.getLineMetrics(text, mFrc).getDescent()));
		}

		/** The set-style rules of the cell-property rules whose selection holds the cell. */
		private List<SetStyleSpecification> matchingRules(List<String> column, List<String> row)
		{
			Map<String, String> values = new HashMap<String, String>();
			for (int l = 0; l < mColumnLevels.size(); l++)
			{
				values.put(mColumnLevels.get(l).variable.getId(), column.get(l));
			}
			for (int l = 0; l < mRowLevels.size(); l++)
			{
				values.put(mRowLevels.get(l).variable.getId(), row.get(l));
			}
			List<SetStyleSpecification> rules = new ArrayList<SetStyleSpecification>();
			for (SetCellPropertiesSpecification properties : mGraph.findDescendantsOfType(SetCellPropertiesSpecification.class))
			{
				boolean selected = false;
				for (IntersectSpecification intersect : properties.findDescendantsOfType(IntersectSpecification.class))
				{
					boolean all = true;
					for (WhereSpecification where : intersect.findDescendantsOfType(WhereSpecification.class))
					{
						String value = where.getVariable() == null ? null : values.get(where.getVariable().getId());
						all &= value != null && Arrays.asList(where.getIncludeCategories()).contains(value);
					}
					selected |= all;
				}
				if (selected)
				{
					rules.addAll(properties.getChildrenOfType(SetStyleSpecification.class));
				}
			}
			return rules;
		}
	}

	private static List<AbstractSpecification> descendantsByTag(AbstractSpecification root, String tag)
	{
		List<AbstractSpecification> found = new ArrayList<AbstractSpecification>();
		for (AbstractSpecification child : root.getChildren())
		{
			if (tag.equals(child.getTagName()))
			{
				found.add(child);
			}
			found.addAll(descendantsByTag(child, tag));
		}
		return found;
	}

	private static final class Level
	{
		final int number;
		final SourceVariableSpecification variable;

		Level(int number, SourceVariableSpecification variable)
		{
			this.number = number;
			this.variable = variable;
		}
	}
}
