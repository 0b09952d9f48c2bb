/*
 * Part of the stand-in for the chart engine's renderer (see VisControl): lays out a chart
 * specification plainly into a flat scene of painted nodes and their interactive items. It reads
 * the size, titles, legends, data[0] and the coordinates and elements of grammar[0], with the
 * fills and fonts of their styles. Elements are bars ("interval", side by side with "dodge"),
 * "point", "line" and "area" (one for each color category), stacked with "stack" and as percents
 * of their category with "summary": "percent", and "pie" (a pie for each category of the first
 * position field). No real chart engine is rebuilt here.
 */
package com.ibm.vis.ui.awt.internal.render;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.engine.internal.util.SceneIdUtil;
import com.ibm.vis.geom.Geom;
import com.ibm.vis.interaction.SceneItem;
import com.ibm.vis.interaction.internal.SceneItemImpl;
import com.ibm.vis.scenetree.internal.CompositeSceneNode;
import com.ibm.vis.scenetree.provisional.SceneNode;
import com.ibm.vis.scenetree.provisional.SceneShape;
import com.ibm.vis.scenetree.provisional.TextInfo;
import com.spss.vis.util.NamedColor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChartLayout
{
	public static final int DEFAULT_WIDTH = 500;
	public static final int DEFAULT_HEIGHT = 400;

	private static final int MARGIN = 10;
	private static final int MARK = 5;
	private static final Font BASE_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
	private static final Color DEFAULT_ELEMENT_FILL = new Color(70, 130, 180);
	private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

	private final JSONObject spec;
	private final CompositeSceneNode root = new CompositeSceneNode("root", null); //$NON-NLS-1$
	private final List<SceneItem> items = new ArrayList<SceneItem>();
	private final Map<String, JSONObject> idMap = new HashMap<String, JSONObject>();
	private int width = DEFAULT_WIDTH;
	private int height = DEFAULT_HEIGHT;

	private JSONArray fields = new JSONArray();
	private JSONArray rows = new JSONArray();

	/** A null specification lays out an empty chart of the default size. */
	public ChartLayout(JSONObject spec)
	{
		this.spec = spec;
		if (spec != null)
		{
			collectIds(spec);
			build();
		}
	}

	public CompositeSceneNode getRoot()
	{
		return root;
	}

	/** The interactive items in paint order. */
	public List<SceneItem> getItems()
	{
		return items;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	// ---- building ----------------------------------------------------------------------------

	private void build()
	{
		JSONObject size = obj(spec.get("size")); //$NON-NLS-1$
		if (size != null)
		{
			double w = number(size.get("width")); //$NON-NLS-1$
			double h = number(size.get("height")); //$NON-NLS-1$
			if (w > 0)
				width = (int)Math.round(w);
			if (h > 0)
				height = (int)Math.round(h);
		}
		JSONArray data = arr(spec.get("data")); //$NON-NLS-1$
		if (data != null && !data.isEmpty() && obj(data.get(0)) != null)
		{
			JSONObject d0 = obj(data.get(0));
			if (arr(d0.get("fields")) != null) //$NON-NLS-1$
				fields = arr(d0.get("fields")); //$NON-NLS-1$
			if (arr(d0.get("rows")) != null) //$NON-NLS-1$
				rows = arr(d0.get("rows")); //$NON-NLS-1$
		}

		double top = MARGIN;
		double bottom = height - MARGIN;
		double right = width - MARGIN;

		// titles and subtitles top down, footnotes bottom up
		JSONArray titles = arr(spec.get("titles")); //$NON-NLS-1$
		List<SceneNode> titleNodes = new ArrayList<SceneNode>();
		List<SceneItem> titleItems = new ArrayList<SceneItem>();
		if (titles != null)
		{
			for (Object t : titles)
			{
				JSONObject title = obj(t);
				if (title == null)
					continue;
				String type = title.get("type") instanceof String ? (String)title.get("type") : "title"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				// the main title is "T0", subtitles and footnotes "T1"
				String id = "title".equals(type) ? "T0" : "T1"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				JSONObject style = obj(title.get("style")); //$NON-NLS-1$
				Font font = font(style, "title".equals(type) ? BASE_FONT.deriveFont(Font.BOLD, 16f) : BASE_FONT.deriveFont(13f)); //$NON-NLS-1$
				String text = join(arr(title.get("content")), -1); //$NON-NLS-1$
				Rectangle2D tb = textBox(text, font, 2);
				double x = "footnote".equals(type) ? MARGIN : (width - tb.getWidth()) / 2; //$NON-NLS-1$
				double y;
				if ("footnote".equals(type)) //$NON-NLS-1$
				{
					bottom -= tb.getHeight();
					y = bottom;
					bottom -= 4;
				}
				else
				{
					y = top;
					top += tb.getHeight() + 4;
				}
				Rectangle2D box = new Rectangle2D.Double(x, y, tb.getWidth(), tb.getHeight());
				SceneNode node = new SceneNode(id, new SceneShape(new Geom(Geom.TEXT, box),
						color(obj(title.get("backgroundStyle")), null), null, //$NON-NLS-1$
						new TextInfo(text, font, color(style, Color.black), false)));
				titleNodes.add(node);
				titleItems.add(new SceneItemImpl("title", node)); //$NON-NLS-1$
			}
		}

		JSONObject grammar = null;
		JSONArray grammars = arr(spec.get("grammar")); //$NON-NLS-1$
		if (grammars != null && !grammars.isEmpty())
			grammar = obj(grammars.get(0));
		JSONArray elements = grammar == null ? null : arr(grammar.get("elements")); //$NON-NLS-1$
		if (elements == null)
			elements = new JSONArray();

		// legends on the right
		List<Runnable> legendAdds = new ArrayList<Runnable>();
		JSONArray legends = arr(spec.get("legends")); //$NON-NLS-1$
		if (legends != null)
		{
			double legendTop = top;
			for (int l = 0; l < legends.size(); l++)
			{
				JSONObject legend = obj(legends.get(l));
				if (legend == null)
					continue;
				double legendWidth = layoutLegend(l, legend, elements, right, legendTop, legendAdds);
				if (legendWidth > 0)
				{
					right = Math.min(right, width - MARGIN - legendWidth - MARGIN);
				}
			}
		}

		if (grammar != null)
			layoutGrammar(grammar, elements, MARGIN, top, right, bottom);

		for (Runnable r : legendAdds)
			r.run();
		for (int i = 0; i < titleNodes.size(); i++)
			add(titleNodes.get(i), titleItems.get(i));
	}

	/** Lays out one legend of the colour aesthetic; returns its width, 0 when it shows nothing. */
	private double layoutLegend(final int l, JSONObject legend, JSONArray elements, double right, double top, List<Runnable> adds)
	{
		JSONObject aesthetic = null;
		int elementIndex = -1;
		for (int e = 0; e < elements.size() && aesthetic == null; e++)
		{
			JSONObject element = obj(elements.get(e));
			JSONArray color = element == null ? null : arr(element.get("color")); //$NON-NLS-1$
			if (color != null && !color.isEmpty() && obj(color.get(0)) != null)
			{
				aesthetic = obj(color.get(0));
				elementIndex = e;
			}
		}
		if (aesthetic == null)
			return 0;
		String fieldId = ref(aesthetic.get("field")); //$NON-NLS-1$
		JSONObject field = field(fieldId);
		List<String> categories = categories(fieldId);
		JSONArray palette = arr(aesthetic.get("palette")); //$NON-NLS-1$

		JSONObject titleStyle = obj(legend.get("titleStyle")); //$NON-NLS-1$
		JSONObject labelStyle = obj(legend.get("labelStyle")); //$NON-NLS-1$
		Font titleFont = font(titleStyle, BASE_FONT.deriveFont(Font.BOLD));
		Font labelFont = font(labelStyle, BASE_FONT);
		String titleText = arr(legend.get("title")) != null ? join(arr(legend.get("title")), -1) //$NON-NLS-1$ //$NON-NLS-2$
				: field != null && field.get("label") != null ? String.valueOf(field.get("label")) : fieldId; //$NON-NLS-1$ //$NON-NLS-2$
		if (titleText == null)
			titleText = ""; //$NON-NLS-1$
		Rectangle2D tb = textBox(titleText, titleFont, 1);
		double w = tb.getWidth();
		double lineH = textBox("Xg", labelFont, 1).getHeight(); //$NON-NLS-1$
		double rowH = Math.max(lineH, 12) + 4;
		for (String c : categories)
			w = Math.max(w, 12 + 4 + textBox(c, labelFont, 1).getWidth());
		w += 12;
		double x = width - MARGIN - w;
		double h = 6 + tb.getHeight() + 4 + rowH * categories.size() + 4;
		final String base = "L" + l; //$NON-NLS-1$

		final List<SceneNode> nodes = new ArrayList<SceneNode>();
		final List<SceneItemImpl> its = new ArrayList<SceneItemImpl>();
		SceneNode bounds = new SceneNode(base + ".Bounds", new SceneShape(new Geom(Geom.RECT, //$NON-NLS-1$
				new Rectangle2D.Double(x, top, w, h)), color(obj(legend.get("boundsStyle")), null), Color.lightGray, null)); //$NON-NLS-1$
		nodes.add(bounds);
		its.add(legendItem(bounds, "none", l, new double[0])); //$NON-NLS-1$
		SceneNode title = new SceneNode(base + ".Title", new SceneShape(new Geom(Geom.TEXT, //$NON-NLS-1$
				new Rectangle2D.Double(x + 6, top + 6, tb.getWidth(), tb.getHeight())), null, null,
				new TextInfo(titleText, titleFont, color(titleStyle, Color.black), false)));
		nodes.add(title);
		its.add(legendItem(title, "title", l, new double[0])); //$NON-NLS-1$
		double y = top + 6 + tb.getHeight() + 4;
		Color labelColor = color(labelStyle, Color.black);
		for (int i = 0; i < categories.size(); i++)
		{
			double[] av = new double[] { i };
			SceneNode swatch = new SceneNode(base + ".LC" + i + ".SW", new SceneShape(new Geom(Geom.RECT, //$NON-NLS-1$ //$NON-NLS-2$
					new Rectangle2D.Double(x + 6, y + (rowH - 12) / 2, 12, 12)), paletteColor(palette, i), Color.darkGray, null));
			nodes.add(swatch);
			SceneItemImpl swatchItem = legendItem(swatch, "swatch", l, av); //$NON-NLS-1$
			swatchItem.elementIndex = elementIndex;
			its.add(swatchItem);
			String text = categories.get(i);
			Rectangle2D lb = textBox(text, labelFont, 1);
			SceneNode label = new SceneNode(base + ".LC" + i + ".T", new SceneShape(new Geom(Geom.TEXT, //$NON-NLS-1$ //$NON-NLS-2$
					new Rectangle2D.Double(x + 22, y + (rowH - lb.getHeight()) / 2, lb.getWidth(), lb.getHeight())), null, null,
					new TextInfo(text, labelFont, labelColor, false)));
			nodes.add(label);
			its.add(legendItem(label, "label", l, av)); //$NON-NLS-1$
			y += rowH;
		}
		adds.add(new Runnable()
		{
			public void run()
			{
				for (int i = 0; i < nodes.size(); i++)
					add(nodes.get(i), its.get(i));
			}
		});
		return w;
	}

	private SceneItemImpl legendItem(SceneNode node, String subType, int legendIndex, double[] av)
	{
		SceneItemImpl item = new SceneItemImpl("legend", node); //$NON-NLS-1$
		item.subType = subType;
		item.legendIndex = legendIndex;
		item.aestheticValues = av;
		return item;
	}

	/** One coordinate dimension: its axis, field and scale. */
	private class Dim
	{
		JSONObject axis;
		String fieldId;
		List<String> categories;
		double min;
		double max;
		double step;
		Font titleFont = BASE_FONT;
		Font tickFont = BASE_FONT;
		String title;

		boolean categorical()
		{
			return categories != null;
		}

		/** Position along the axis from 0 (start) to 1 (end). */
		double fraction(double v)
		{
			if (categorical())
				return (v + 0.5) / Math.max(1, categories.size());
			return max == min ? 0.5 : (v - min) / (max - min);
		}

		List<Double> ticks()
		{
			List<Double> t = new ArrayList<Double>();
			if (categorical())
			{
				for (int i = 0; i < categories.size(); i++)
					t.add(Double.valueOf(i));
			}
			else if (step > 0)
			{
				for (double v = Math.ceil(min / step - 1e-9) * step; v <= max + step * 1e-9; v += step)
					t.add(Double.valueOf(v));
			}
			return t;
		}

		String tickLabel(double v)
		{
			if (categorical())
				return categories.get((int)v);
			DecimalFormat f = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT)); //$NON-NLS-1$
			return f.format(Math.abs(v) < 1e-9 ? 0 : v);
		}
	}

	private void layoutGrammar(JSONObject grammar, JSONArray elements, double left, double top, double right, double bottom)
	{
		SceneNode frame = new SceneNode("G0" + SceneIdUtil.BACK_SUFFIX, new SceneShape(new Geom(Geom.RECT, //$NON-NLS-1$
				new Rectangle2D.Double(left, top, right - left, bottom - top)), color(obj(grammar.get("style")), null), null, null)); //$NON-NLS-1$
		add(frame, new SceneItemImpl("frame", frame)); //$NON-NLS-1$

		JSONObject coordinates = obj(grammar.get("coordinates")); //$NON-NLS-1$
		JSONArray dimensions = coordinates == null ? null : arr(coordinates.get("dimensions")); //$NON-NLS-1$
		Dim[] dims = new Dim[2];
		for (int d = 0; d < 2; d++)
			dims[d] = dimension(d, dimensions, elements);

		// room for the axes
		double yTitleW = dims[1].axis != null && dims[1].title != null ? textBox(dims[1].title, dims[1].titleFont, 2).getHeight() + 4 : 0;
		double yLabelW = 0;
		if (dims[1].axis != null)
			for (double v : dims[1].ticks())
				yLabelW = Math.max(yLabelW, textBox(dims[1].tickLabel(v), dims[1].tickFont, 1).getWidth());
		double xLabelH = dims[0].axis != null ? textBox("Xg", dims[0].tickFont, 1).getHeight() : 0; //$NON-NLS-1$
		double xTitleH = dims[0].axis != null && dims[0].title != null ? textBox(dims[0].title, dims[0].titleFont, 2).getHeight() + 4 : 0;
		double cl = left + 6 + yTitleW + yLabelW + 2 + (dims[1].axis != null ? MARK : 0);
		double cr = right - 10;
		double ct = top + 10;
		double cb = bottom - 6 - xTitleH - xLabelH - 2 - (dims[0].axis != null ? MARK : 0);
		final Rectangle2D area = new Rectangle2D.Double(cl, ct, Math.max(1, cr - cl), Math.max(1, cb - ct));

		SceneNode coords = new SceneNode("G0" + SceneIdUtil.COORDS_SUFFIX, new SceneShape(new Geom(Geom.RECT, area), //$NON-NLS-1$
				color(coordinates == null ? null : obj(coordinates.get("style")), null), Color.lightGray, null)); //$NON-NLS-1$
		add(coords, new SceneItemImpl("coordinates", coords)); //$NON-NLS-1$

		// axes first, so that the elements lie over the axis lines and a click there hits the element
		for (int d = 0; d < 2; d++)
		{
			if (dims[d].axis != null)
				layoutAxis(d, dims[d], area, left);
		}
		for (int e = 0; e < elements.size(); e++)
		{
			JSONObject element = obj(elements.get(e));
			if (element != null)
				layoutElement(e, element, dims, area);
		}
	}

	private Dim dimension(int d, JSONArray dimensions, JSONArray elements)
	{
		Dim dim = new Dim();
		JSONObject dimension = dimensions != null && d < dimensions.size() ? obj(dimensions.get(d)) : null;
		if (dimension != null)
		{
			Object a = dimension.get("axis"); //$NON-NLS-1$
			dim.axis = a instanceof JSONArray && !((JSONArray)a).isEmpty() ? obj(((JSONArray)a).get(0)) : obj(a);
		}
		for (int e = 0; e < elements.size() && dim.fieldId == null; e++)
		{
			JSONObject element = obj(elements.get(e));
			JSONArray position = element == null ? null : arr(element.get("position")); //$NON-NLS-1$
			if (position != null && d < position.size() && obj(position.get(d)) != null)
				dim.fieldId = ref(obj(position.get(d)).get("field")); //$NON-NLS-1$
		}
		List<String> cats = categories(dim.fieldId);
		if (!cats.isEmpty())
		{
			dim.categories = cats;
		}
		else
		{
			// numeric: the first scale span, else the field's stored range, else the data, with 0 in
			double lo = Double.NaN;
			double hi = Double.NaN;
			double delta = Double.NaN;
			JSONObject scale = dimension == null ? null : obj(dimension.get("scale")); //$NON-NLS-1$
			JSONArray spans = scale == null ? null : arr(scale.get("spans")); //$NON-NLS-1$
			if (spans != null && !spans.isEmpty() && obj(spans.get(0)) != null)
			{
				JSONObject span = obj(spans.get(0));
				lo = number(span.get("min")); //$NON-NLS-1$
				hi = number(span.get("max")); //$NON-NLS-1$
				delta = number(span.get("tickDelta")); //$NON-NLS-1$
			}
			JSONObject field = field(dim.fieldId);
			if (Double.isNaN(lo))
				lo = field != null && !Double.isNaN(number(field.get("min"))) ? Math.min(0, number(field.get("min"))) : Math.min(0, dataRange(dim.fieldId, elements, false)); //$NON-NLS-1$ //$NON-NLS-2$
			if (Double.isNaN(hi))
				hi = field != null && !Double.isNaN(number(field.get("max"))) ? number(field.get("max")) : dataRange(dim.fieldId, elements, true); //$NON-NLS-1$ //$NON-NLS-2$
			if (Double.isNaN(lo))
				lo = 0;
			if (Double.isNaN(hi) || hi <= lo)
				hi = lo + 1;
			dim.min = lo;
			dim.max = hi;
			dim.step = delta > 0 ? delta : niceStep(hi - lo);
		}
		if (dim.axis != null)
		{
			dim.titleFont = font(obj(dim.axis.get("titleStyle")), BASE_FONT.deriveFont(Font.BOLD)); //$NON-NLS-1$
			dim.tickFont = font(obj(dim.axis.get("tickStyle")), BASE_FONT); //$NON-NLS-1$
			JSONArray title = arr(dim.axis.get("title")); //$NON-NLS-1$
			dim.title = title == null ? null : join(title, -1);
		}
		return dim;
	}

	private void layoutElement(int e, JSONObject element, Dim[] dims, Rectangle2D area)
	{
		String type = element.get("type") instanceof String ? (String)element.get("type") : "interval"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		JSONObject style = obj(element.get("style")); //$NON-NLS-1$
		Color styleFill = color(style, DEFAULT_ELEMENT_FILL);
		Color styleStroke = style != null && style.get("stroke") != null ? colorValue(style.get("stroke")) : Color.darkGray; //$NON-NLS-1$ //$NON-NLS-2$
		JSONArray colorAes = arr(element.get("color")); //$NON-NLS-1$
		JSONObject aesthetic = colorAes != null && !colorAes.isEmpty() ? obj(colorAes.get(0)) : null;
		String colorField = aesthetic == null ? null : ref(aesthetic.get("field")); //$NON-NLS-1$
		JSONArray palette = aesthetic == null ? null : arr(aesthetic.get("palette")); //$NON-NLS-1$
		Object modifies = aesthetic == null ? null : aesthetic.get("modifies"); //$NON-NLS-1$
		if (modifies instanceof JSONObject)
			modifies = ((JSONObject)modifies).get("type"); //$NON-NLS-1$
		boolean colorsOutline = "outline".equals(modifies); //$NON-NLS-1$
		JSONArray labels = arr(element.get("label")); //$NON-NLS-1$
		JSONObject label = labels != null && !labels.isEmpty() ? obj(labels.get(0)) : null;
		String[] fieldIds = new String[] { dims[0].fieldId, dims[1].fieldId };
		if ("pie".equals(type)) //$NON-NLS-1$
		{
			layoutPies(e, element, dims, area, styleFill, styleStroke, colorField, palette, colorsOutline, fieldIds);
			return;
		}
		boolean reshaped = reshapes(element);
		double[][] heights = reshaped ? heights(element) : null;
		int series = colorField == null ? 0 : categories(colorField).size();
		boolean dodge = Boolean.TRUE.equals(element.get("dodge")) && series > 0 && dims[0].categorical(); //$NON-NLS-1$

		// lines and areas: one path for each category of the color field
		Map<Integer, Path2D> lines = new LinkedHashMap<Integer, Path2D>();
		Map<Integer, List<Integer>> lineRows = new LinkedHashMap<Integer, List<Integer>>();
		Map<Integer, List<Point2D>> areaBases = new LinkedHashMap<Integer, List<Point2D>>();
		for (int r = 0; r < rows.size(); r++)
		{
			double vx = value(r, dims[0].fieldId, dims[0].categories);
			double vy = reshaped ? heights[r][1] : value(r, dims[1].fieldId, dims[1].categories);
			if (Double.isNaN(vx) || Double.isNaN(vy))
				continue;
			double px = area.getX() + dims[0].fraction(vx) * area.getWidth();
			double py = area.getMaxY() - dims[1].fraction(vy) * area.getHeight();
			double ci = colorField == null ? Double.NaN : value(r, colorField, categories(colorField));
			double[] av = Double.isNaN(ci) ? new double[0] : new double[] { ci };
			Color fill = styleFill;
			Color stroke = styleStroke;
			if (!Double.isNaN(ci) && palette != null)
			{
				if (colorsOutline)
					stroke = paletteColor(palette, (int)ci);
				else
					fill = paletteColor(palette, (int)ci);
			}
			Shape shape;
			int geomType;
			if ("line".equals(type) || "area".equals(type)) //$NON-NLS-1$ //$NON-NLS-2$
			{
				Integer group = Integer.valueOf(Double.isNaN(ci) ? -1 : (int)ci);
				Path2D line = lines.get(group);
				if (line == null)
				{
					line = new Path2D.Double();
					line.moveTo(px, py);
					lines.put(group, line);
					lineRows.put(group, new ArrayList<Integer>());
					areaBases.put(group, new ArrayList<Point2D>());
				}
				else
				{
					line.lineTo(px, py);
				}
				lineRows.get(group).add(Integer.valueOf(r));
				double base = reshaped ? heights[r][0] : Math.max(dims[1].min, 0);
				areaBases.get(group).add(new Point2D.Double(px, area.getMaxY() - clamp(dims[1].fraction(base)) * area.getHeight()));
				continue;
			}
			else if ("point".equals(type)) //$NON-NLS-1$
			{
				shape = new Ellipse2D.Double(px - 5, py - 5, 10, 10);
				geomType = Geom.ELLIPSE;
			}
			else if (!dims[0].categorical() && dims[1].categorical())
			{
				double band = area.getHeight() / Math.max(1, dims[1].categories.size()) * 0.6;
				double x0 = area.getX() + clamp(dims[0].fraction(Math.max(dims[0].min, 0))) * area.getWidth();
				double x1 = area.getX() + clamp(dims[0].fraction(vx)) * area.getWidth();
				shape = new Rectangle2D.Double(Math.min(x0, x1), py - band / 2, Math.abs(x1 - x0), band);
				geomType = Geom.RECT;
			}
			else
			{
				double band = dims[0].categorical() ? area.getWidth() / Math.max(1, dims[0].categories.size()) * 0.6 : 8;
				double y0 = area.getMaxY() - clamp(dims[1].fraction(reshaped ? heights[r][0] : Math.max(dims[1].min, 0))) * area.getHeight();
				double y1 = area.getMaxY() - clamp(dims[1].fraction(vy)) * area.getHeight();
				double x = px - band / 2;
				if (dodge && !Double.isNaN(ci))
				{
					// the bars of one category side by side, in the order of the color field's categories
					band = area.getWidth() / dims[0].categories.size() * 0.8 / series;
					x = px - band * series / 2 + band * ci;
				}
				shape = new Rectangle2D.Double(x, Math.min(y0, y1), band, Math.abs(y1 - y0));
				geomType = Geom.RECT;
			}
			String id = "G0.E" + e + ".R" + r; //$NON-NLS-1$ //$NON-NLS-2$
			SceneNode node = new SceneNode(id, new SceneShape(new Geom(geomType, shape), fill, stroke, null));
			add(node, elementItem(node, "none", e, r, av, fieldIds)); //$NON-NLS-1$
			if (label != null)
			{
				JSONObject labelStyle = obj(label.get("style")); //$NON-NLS-1$
				Font font = font(labelStyle, BASE_FONT);
				JSONArray content = arr(label.get("content")); //$NON-NLS-1$
				String text = join(content, r);
				Color textColor = color(labelStyle, Color.black);
				if (content != null && !content.isEmpty() && obj(content.get(0)) != null && obj(obj(content.get(0)).get("style")) != null) //$NON-NLS-1$
					textColor = color(obj(obj(content.get(0)).get("style")), textColor); //$NON-NLS-1$
				Rectangle2D tb = textBox(text, font, 2);
				Rectangle2D sb = shape.getBounds2D();
				Rectangle2D box = new Rectangle2D.Double(sb.getCenterX() - tb.getWidth() / 2, sb.getY() - tb.getHeight() - 2, tb.getWidth(), tb.getHeight());
				SceneNode labelNode = new SceneNode(id + ".Label", new SceneShape(new Geom(Geom.RECT, box), //$NON-NLS-1$
						color(obj(label.get("backgroundStyle")), null), null, new TextInfo(text, font, textColor, false))); //$NON-NLS-1$
				add(labelNode, elementItem(labelNode, "label", e, r, av, fieldIds)); //$NON-NLS-1$
			}
		}
		for (Map.Entry<Integer, Path2D> entry : lines.entrySet())
		{
			int group = entry.getKey().intValue();
			Color color = colorsOutline || palette == null ? styleFill : paletteColor(palette, Math.max(0, group));
			String id = "G0.E" + e + (group < 0 ? "" : ".S" + group); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			SceneNode node;
			if ("area".equals(type)) //$NON-NLS-1$
			{
				// the path along the tops, back along the bases
				Path2D outline = (Path2D)entry.getValue().clone();
				List<Point2D> bases = areaBases.get(entry.getKey());
				for (int i = bases.size() - 1; i >= 0; i--)
					outline.lineTo(bases.get(i).getX(), bases.get(i).getY());
				outline.closePath();
				node = new SceneNode(id + ".Area", new SceneShape(new Geom(Geom.RECT, outline), color, null, null)); //$NON-NLS-1$
			}
			else
			{
				node = new SceneNode(id + ".Path", new SceneShape(new Geom(Geom.LINE, entry.getValue()), null, color, null)); //$NON-NLS-1$
			}
			List<Integer> groupRows = lineRows.get(entry.getKey());
			int[] rs = new int[groupRows.size()];
			for (int i = 0; i < rs.length; i++)
				rs[i] = groupRows.get(i).intValue();
			SceneItemImpl item = elementItem(node, "none", e, 0, group < 0 ? new double[0] : new double[] { group }, fieldIds); //$NON-NLS-1$
			item.rows = rs;
			add(node, item);
		}
	}

	/** One pie for each category of the first position field, a slice for each row of it, starting at the top and going clockwise. */
	private void layoutPies(int e, JSONObject element, Dim[] dims, Rectangle2D area, Color styleFill, Color styleStroke,
			String colorField, JSONArray palette, boolean colorsOutline, String[] fieldIds)
	{
		int pies = dims[0].categorical() ? dims[0].categories.size() : 1;
		double slot = area.getWidth() / Math.max(1, pies);
		double diameter = Math.max(10, Math.min(slot, area.getHeight() - 30) - 8);
		List<String> colorCategories = categories(colorField);
		for (int p = 0; p < pies; p++)
		{
			double total = 0;
			for (int r = 0; r < rows.size(); r++)
			{
				double v = value(r, dims[1].fieldId, null);
				if (v > 0 && (pies == 1 || value(r, dims[0].fieldId, dims[0].categories) == p))
					total += v;
			}
			double x = area.getX() + slot * p + (slot - diameter) / 2;
			double y = area.getY() + (area.getHeight() - diameter) / 2;
			double angle = 90;
			for (int r = 0; r < rows.size() && total > 0; r++)
			{
				double v = value(r, dims[1].fieldId, null);
				if (!(v > 0) || (pies > 1 && value(r, dims[0].fieldId, dims[0].categories) != p))
					continue;
				double ci = colorField == null ? Double.NaN : value(r, colorField, colorCategories);
				Color fill = styleFill;
				Color stroke = styleStroke;
				if (!Double.isNaN(ci) && palette != null)
				{
					if (colorsOutline)
						stroke = paletteColor(palette, (int)ci);
					else
						fill = paletteColor(palette, (int)ci);
				}
				double extent = -v / total * 360;
				SceneNode node = new SceneNode("G0.E" + e + ".R" + r, new SceneShape(new Geom(Geom.RECT, //$NON-NLS-1$ //$NON-NLS-2$
						new Arc2D.Double(x, y, diameter, diameter, angle, extent, Arc2D.PIE)), fill, stroke, null));
				add(node, elementItem(node, "none", e, r, Double.isNaN(ci) ? new double[0] : new double[] { ci }, fieldIds)); //$NON-NLS-1$
				angle += extent;
			}
			if (pies > 1)
			{
				// the category under its pie, drawn only
				String text = dims[0].categories.get(p);
				Rectangle2D tb = textBox(text, BASE_FONT, 1);
				root.addChild(new SceneNode("G0.E" + e + ".P" + p + ".Label", new SceneShape(new Geom(Geom.TEXT, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						new Rectangle2D.Double(x + diameter / 2 - tb.getWidth() / 2, y + diameter + 4, tb.getWidth(), tb.getHeight())), null, null,
						new TextInfo(text, BASE_FONT, Color.black, false))));
			}
		}
	}

	private SceneItemImpl elementItem(SceneNode node, String subType, int e, int r, double[] av, String[] fieldIds)
	{
		SceneItemImpl item = new SceneItemImpl("element", node); //$NON-NLS-1$
		item.subType = subType;
		item.elementIndex = e;
		item.rows = new int[] { r };
		item.aestheticValues = av;
		item.coordinateFields = fieldIds;
		StringBuilder tip = new StringBuilder();
		JSONArray row = r < rows.size() ? arr(rows.get(r)) : null;
		for (int i = 0; row != null && i < fields.size() && i < row.size(); i++)
		{
			JSONObject f = obj(fields.get(i));
			if (tip.length() > 0)
				tip.append(", "); //$NON-NLS-1$
			String name = f == null ? null : (String)(f.get("label") instanceof String ? f.get("label") : f.get("id")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			tip.append(name).append(": ").append(display(row.get(i), f)); //$NON-NLS-1$
		}
		item.tooltipText = tip.length() > 0 ? tip.toString() : null;
		return item;
	}

	private void layoutAxis(int d, Dim dim, Rectangle2D area, double frameLeft)
	{
		String base = "G0.A" + d; //$NON-NLS-1$
		Color lineColor = color(obj(dim.axis.get("lineStyle")), Color.black); //$NON-NLS-1$
		JSONObject lineStyle = obj(dim.axis.get("lineStyle")); //$NON-NLS-1$
		if (lineStyle != null && lineStyle.get("stroke") != null) //$NON-NLS-1$
			lineColor = colorValue(lineStyle.get("stroke")); //$NON-NLS-1$
		Color markColor = color(obj(dim.axis.get("markStyle")), Color.black); //$NON-NLS-1$
		Color tickColor = color(obj(dim.axis.get("tickStyle")), Color.black); //$NON-NLS-1$
		Color titleColor = color(obj(dim.axis.get("titleStyle")), Color.black); //$NON-NLS-1$
		boolean horizontal = d == 0;

		Line2D axisLine = horizontal ? new Line2D.Double(area.getX(), area.getMaxY(), area.getMaxX(), area.getMaxY())
				: new Line2D.Double(area.getX(), area.getY(), area.getX(), area.getMaxY());
		SceneNode lineNode = new SceneNode(base + ".Line", new SceneShape(new Geom(Geom.LINE, axisLine), null, lineColor, null)); //$NON-NLS-1$
		add(lineNode, axisItem(lineNode, "line", d, dim)); //$NON-NLS-1$

		List<Double> ticks = dim.ticks();
		for (int i = 0; i < ticks.size(); i++)
		{
			double v = ticks.get(i).doubleValue();
			double f = dim.fraction(v);
			String text = dim.tickLabel(v);
			Rectangle2D tb = textBox(text, dim.tickFont, 1);
			Line2D mark;
			Rectangle2D box;
			if (horizontal)
			{
				double x = area.getX() + f * area.getWidth();
				mark = new Line2D.Double(x, area.getMaxY(), x, area.getMaxY() + MARK);
				box = new Rectangle2D.Double(x - tb.getWidth() / 2, area.getMaxY() + MARK + 2, tb.getWidth(), tb.getHeight());
			}
			else
			{
				double y = area.getMaxY() - f * area.getHeight();
				mark = new Line2D.Double(area.getX() - MARK, y, area.getX(), y);
				box = new Rectangle2D.Double(area.getX() - MARK - 2 - tb.getWidth(), y - tb.getHeight() / 2, tb.getWidth(), tb.getHeight());
			}
			SceneNode markNode = new SceneNode(base + ".Mark" + i, new SceneShape(new Geom(Geom.LINE, mark), null, markColor, null)); //$NON-NLS-1$
			add(markNode, axisItem(markNode, "mark", d, dim)); //$NON-NLS-1$
			SceneNode labelNode = new SceneNode(base + ".Label" + i, new SceneShape(new Geom(Geom.TEXT, box), null, null, //$NON-NLS-1$
					new TextInfo(text, dim.tickFont, tickColor, false)));
			add(labelNode, axisItem(labelNode, "label", d, dim)); //$NON-NLS-1$
		}

		if (dim.title != null)
		{
			Rectangle2D tb = textBox(dim.title, dim.titleFont, 2);
			Rectangle2D box;
			if (horizontal)
			{
				double labelH = textBox("Xg", dim.tickFont, 1).getHeight(); //$NON-NLS-1$
				box = new Rectangle2D.Double(area.getCenterX() - tb.getWidth() / 2, area.getMaxY() + MARK + 2 + labelH + 4, tb.getWidth(), tb.getHeight());
			}
			else
			{
				box = new Rectangle2D.Double(frameLeft + 6, area.getCenterY() - tb.getWidth() / 2, tb.getHeight(), tb.getWidth());
			}
			SceneNode titleNode = new SceneNode(base + ".Title", new SceneShape(new Geom(Geom.TEXT, box), null, null, //$NON-NLS-1$
					new TextInfo(dim.title, dim.titleFont, titleColor, !horizontal)));
			add(titleNode, axisItem(titleNode, "title", d, dim)); //$NON-NLS-1$
		}
	}

	private SceneItemImpl axisItem(SceneNode node, String subType, int d, Dim dim)
	{
		SceneItemImpl item = new SceneItemImpl("axis", node); //$NON-NLS-1$
		item.subType = subType;
		item.dimensionIndex = Integer.valueOf(d);
		item.coordinateFields = dim.fieldId == null ? null : new String[] { dim.fieldId };
		return item;
	}

	private void add(SceneNode node, SceneItem item)
	{
		root.addChild(node);
		items.add(item);
	}

	// ---- data ------------------------------------------------------------------------------

	private int fieldIndex(String fieldId)
	{
		for (int i = 0; fieldId != null && i < fields.size(); i++)
		{
			JSONObject f = obj(fields.get(i));
			if (f != null && fieldId.equals(f.get("id"))) //$NON-NLS-1$
				return i;
		}
		return -1;
	}

	private JSONObject field(String fieldId)
	{
		int i = fieldIndex(fieldId);
		return i < 0 ? null : obj(fields.get(i));
	}

	/** The field's categories, or the distinct texts of its rows; empty for a numeric field. */
	private List<String> categories(String fieldId)
	{
		List<String> result = new ArrayList<String>();
		JSONObject f = field(fieldId);
		if (f == null)
			return result;
		JSONArray cats = arr(f.get("categories")); //$NON-NLS-1$
		if (cats != null)
		{
			for (Object c : cats)
				result.add(c instanceof JSONObject ? String.valueOf(((JSONObject)c).get("label")) : String.valueOf(c)); //$NON-NLS-1$
			return result;
		}
		int fi = fieldIndex(fieldId);
		for (Object o : rows)
		{
			JSONArray row = arr(o);
			if (row != null && fi < row.size() && row.get(fi) instanceof String && !result.contains(row.get(fi)))
				result.add((String)row.get(fi));
		}
		return result;
	}

	/** A row's value of the field: the category index for categories, else the number; NaN if none. */
	private double value(int r, String fieldId, List<String> categories)
	{
		int fi = fieldIndex(fieldId);
		JSONArray row = arr(rows.get(r));
		if (fi < 0 || row == null || fi >= row.size())
			return Double.NaN;
		Object v = row.get(fi);
		if (categories != null && !categories.isEmpty())
		{
			if (v instanceof Number)
				return ((Number)v).intValue();
			int i = categories.indexOf(String.valueOf(v));
			return i < 0 ? Double.NaN : i;
		}
		return v instanceof Number ? ((Number)v).doubleValue() : Double.NaN;
	}

	/** The field's smallest or largest value; the stacked or percent heights where an element shows the field so. */
	private double dataRange(String fieldId, JSONArray elements, boolean max)
	{
		List<double[]> values = new ArrayList<double[]>();
		for (int e = 0; e < elements.size(); e++)
		{
			JSONObject element = obj(elements.get(e));
			if (element != null && reshapes(element) && fieldId != null && fieldId.equals(positionField(element, 1)))
				values.addAll(Arrays.asList(heights(element)));
		}
		if (values.isEmpty())
		{
			for (int r = 0; r < rows.size(); r++)
				values.add(new double[] { value(r, fieldId, null) });
		}
		double result = Double.NaN;
		for (double[] vs : values)
		{
			for (double v : vs)
			{
				if (!Double.isNaN(v))
					result = Double.isNaN(result) ? v : max ? Math.max(result, v) : Math.min(result, v);
			}
		}
		return result;
	}

	/** Whether the element stacks its values or shows them as percents. */
	private static boolean reshapes(JSONObject element)
	{
		return Boolean.TRUE.equals(element.get("stack")) || "percent".equals(element.get("summary")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String positionField(JSONObject element, int d)
	{
		JSONArray position = arr(element.get("position")); //$NON-NLS-1$
		return position != null && d < position.size() && obj(position.get(d)) != null ? ref(obj(position.get(d)).get("field")) : null; //$NON-NLS-1$
	}

	/**
	 * Each row's base and top along the element's value dimension: with "summary": "percent" the
	 * value is a percent of its category's total, with "stack": true it sits on the rows of its
	 * category before it; NaN for a row without a value.
	 */
	private double[][] heights(JSONObject element)
	{
		String xField = positionField(element, 0);
		String yField = positionField(element, 1);
		List<String> xCategories = categories(xField);
		boolean stack = Boolean.TRUE.equals(element.get("stack")); //$NON-NLS-1$
		boolean percent = "percent".equals(element.get("summary")); //$NON-NLS-1$ //$NON-NLS-2$
		Map<Double, Double> totals = new HashMap<Double, Double>();
		Map<Double, Double> sums = new HashMap<Double, Double>();
		for (int r = 0; r < rows.size(); r++)
		{
			double v = value(r, yField, null);
			Double x = Double.valueOf(value(r, xField, xCategories));
			if (!Double.isNaN(v))
				totals.put(x, Double.valueOf((totals.containsKey(x) ? totals.get(x).doubleValue() : 0) + Math.abs(v)));
		}
		double[][] result = new double[rows.size()][];
		for (int r = 0; r < rows.size(); r++)
		{
			double v = value(r, yField, null);
			Double x = Double.valueOf(value(r, xField, xCategories));
			if (percent && !Double.isNaN(v))
				v = totals.get(x).doubleValue() > 0 ? v / totals.get(x).doubleValue() * 100 : Double.NaN;
			double base = stack && sums.containsKey(x) ? sums.get(x).doubleValue() : 0;
			result[r] = new double[] { base, Double.isNaN(v) ? Double.NaN : base + v };
			if (stack && !Double.isNaN(v))
				sums.put(x, Double.valueOf(base + v));
		}
		return result;
	}

	private String display(Object v, JSONObject field)
	{
		JSONArray cats = field == null ? null : arr(field.get("categories")); //$NON-NLS-1$
		if (cats != null && v instanceof Number && ((Number)v).intValue() >= 0 && ((Number)v).intValue() < cats.size())
		{
			Object c = cats.get(((Number)v).intValue());
			return c instanceof JSONObject ? String.valueOf(((JSONObject)c).get("label")) : String.valueOf(c); //$NON-NLS-1$
		}
		if (v instanceof Double && ((Double)v).doubleValue() == Math.rint(((Double)v).doubleValue()))
			return Long.toString(((Double)v).longValue());
		return String.valueOf(v);
	}

	/** Joins a content array: texts as they are, {"$ref": field} as the row's value, {"$ref": id} as the object's label. */
	private String join(JSONArray content, int row)
	{
		StringBuilder sb = new StringBuilder();
		if (content == null)
			return ""; //$NON-NLS-1$
		for (Object o : content)
		{
			if (o instanceof JSONObject)
			{
				JSONObject c = (JSONObject)o;
				String ref = c.get("$ref") instanceof String ? (String)c.get("$ref") : null; //$NON-NLS-1$ //$NON-NLS-2$
				int fi = fieldIndex(ref);
				if (fi >= 0 && row >= 0 && arr(rows.get(row)) != null && fi < arr(rows.get(row)).size())
					sb.append(display(arr(rows.get(row)).get(fi), obj(fields.get(fi))));
				else if (ref != null && idMap.containsKey(ref) && idMap.get(ref).get("label") != null) //$NON-NLS-1$
					sb.append(idMap.get(ref).get("label")); //$NON-NLS-1$
				else if (c.get("text") != null) //$NON-NLS-1$
					sb.append(c.get("text")); //$NON-NLS-1$
			}
			else if (o != null)
			{
				sb.append(o);
			}
		}
		return sb.toString();
	}

	private void collectIds(Object o)
	{
		if (o instanceof JSONObject)
		{
			JSONObject j = (JSONObject)o;
			if (j.get("id") instanceof String) //$NON-NLS-1$
				idMap.put((String)j.get("id"), j); //$NON-NLS-1$
			for (Object v : j.values())
				collectIds(v);
		}
		else if (o instanceof JSONArray)
		{
			for (Object v : (JSONArray)o)
				collectIds(v);
		}
	}

	// ---- styles -----------------------------------------------------------------------------

	/** The "fill" of a style, or the default when the style has none. */
	private static Color color(JSONObject style, Color def)
	{
		if (style == null || style.get("fill") == null) //$NON-NLS-1$
			return def;
		Color c = colorValue(style.get("fill")); //$NON-NLS-1$
		return c == null ? def : c;
	}

	/** A colour as {"r","g","b","a"} (a from 0 to 1) or as a name or hex text. */
	private static Color colorValue(Object value)
	{
		if (value instanceof JSONObject)
		{
			JSONObject c = (JSONObject)value;
			double a = number(c.get("a")); //$NON-NLS-1$
			if (Double.isNaN(a))
				a = 1;
			return new Color(channel(number(c.get("r"))), channel(number(c.get("g"))), channel(number(c.get("b"))), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					(int)Math.round(Math.max(0, Math.min(1, a)) * 255));
		}
		if (value instanceof String)
			return NamedColor.getColor((String)value);
		return null;
	}

	private static int channel(double v)
	{
		return Double.isNaN(v) ? 0 : (int)Math.max(0, Math.min(255, Math.round(v)));
	}

	private static Color paletteColor(JSONArray palette, int i)
	{
		if (palette == null || palette.isEmpty() || i < 0)
			return DEFAULT_ELEMENT_FILL;
		Color c = colorValue(palette.get(i % palette.size()));
		return c == null ? DEFAULT_ELEMENT_FILL : c;
	}

	/** The style's font: family, size (a number, or a text with px, pt or % of 12), weight and style. */
	private static Font font(JSONObject style, Font def)
	{
		JSONObject f = style == null ? null : obj(style.get("font")); //$NON-NLS-1$
		if (f == null)
			return def;
		String family = f.get("family") instanceof String ? (String)f.get("family") : def.getFamily(); //$NON-NLS-1$ //$NON-NLS-2$
		float size = def.getSize2D();
		Object s = f.get("size"); //$NON-NLS-1$
		double n = number(s);
		if (!Double.isNaN(n) && n > 0)
			size = (float)(s instanceof String && ((String)s).trim().endsWith("%") ? n * 12 / 100 : n); //$NON-NLS-1$
		int st = def.getStyle();
		if (f.containsKey("weight")) //$NON-NLS-1$
			st = "bold".equals(f.get("weight")) ? st | Font.BOLD : st & ~Font.BOLD; //$NON-NLS-1$ //$NON-NLS-2$
		if (f.containsKey("style")) //$NON-NLS-1$
			st = "italic".equals(f.get("style")) ? st | Font.ITALIC : st & ~Font.ITALIC; //$NON-NLS-1$ //$NON-NLS-2$
		return new Font(family, st, 1).deriveFont(size);
	}

	// ---- helpers ----------------------------------------------------------------------------

	/** The text's box, padded on every side. */
	static Rectangle2D textBox(String text, Font font, double pad)
	{
		Rectangle2D b = font.getStringBounds(text == null || text.isEmpty() ? " " : text, FRC); //$NON-NLS-1$
		LineMetrics lm = font.getLineMetrics("Xg", FRC); //$NON-NLS-1$
		return new Rectangle2D.Double(0, 0, b.getWidth() + 2 * pad, lm.getAscent() + lm.getDescent() + 2 * pad);
	}

	private static double niceStep(double range)
	{
		double raw = range / 5;
		double mag = Math.pow(10, Math.floor(Math.log10(raw)));
		double norm = raw / mag;
		return (norm < 1.5 ? 1 : norm < 3 ? 2 : norm < 7 ? 5 : 10) * mag;
	}

	private static double clamp(double f)
	{
		return Math.max(0, Math.min(1, f));
	}

	/** A number, or the number at the start of a text ("500px", "12pt", "80%"); NaN otherwise. */
	static double number(Object o)
	{
		if (o instanceof Number)
			return ((Number)o).doubleValue();
		if (o instanceof String)
		{
			String s = ((String)o).trim();
			int end = 0;
			while (end < s.length() && (Character.isDigit(s.charAt(end)) || s.charAt(end) == '.' || (end == 0 && s.charAt(end) == '-')))
				end++;
			try
			{
				return Double.parseDouble(s.substring(0, end));
			}
			catch (NumberFormatException e)
			{
				return Double.NaN;
			}
		}
		return Double.NaN;
	}

	private static String ref(Object fieldRef)
	{
		if (fieldRef instanceof JSONObject && ((JSONObject)fieldRef).get("$ref") instanceof String) //$NON-NLS-1$
			return (String)((JSONObject)fieldRef).get("$ref"); //$NON-NLS-1$
		return fieldRef instanceof String ? (String)fieldRef : null;
	}

	private static JSONObject obj(Object o)
	{
		return o instanceof JSONObject ? (JSONObject)o : null;
	}

	private static JSONArray arr(Object o)
	{
		return o instanceof JSONArray ? (JSONArray)o : null;
	}
}
