/*
 * Stand-in for the outside export library's common base of the table look property groups
 * (general, cell formats, borders). A group works on one property table of a TableProperties and,
 * when it has one, on a sample table (a VisualizationSpecification) on which it shows the look.
 * Holds the shared helpers that find the parts of a sample table: label frames by purpose, the
 * graph, its facet levels (levels 1-4 are column headers, 5 and up row headers; a level whose
 * axis carries a label is a dimension level, the others are category levels), their major ticks
 * and gridlines; and helpers to set style attributes on them.
 */
package com.spss.shared.export.table_look;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.GraphSpecification;
import com.spss.vis.specification.LabelFrameSpecification;
import com.spss.vis.specification.Length;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.axis.AxisSpecification;
import com.spss.vis.specification.axis.GridlineSpecification;
import com.spss.vis.specification.axis.MajorTicksSpecification;
import com.spss.vis.specification.facet.FacetLayoutSpecification;
import com.spss.vis.specification.facet.FacetLevelSpecification;
import com.spss.vis.specification.label.LabelSpecification;
import com.spss.vis.specification.style.StyleSpecification;

public class BaseTableProperties
{
	/** The kinds of label frames of a sample table. */
	public enum FramePurposeType
	{
		TITLE, LAYER, CAPTION, FOOTNOTE
	}

	/** The first facet level of the row headers; lower levels are column headers. */
	protected static final int FIRST_ROW_LEVEL = 5;

	/** Attribute of the graph that records where row dimension labels are shown. */
	protected static final String ATTR_ROW_DIMENSION_LABELS = "rowDimensionLabels"; //$NON-NLS-1$

	protected VisualizationSpecification mRoot;
	protected Hashtable<Object, Object> mTableLook;

	/**
	 * @param root the sample table the look is shown on (may be null)
	 * @param tableLook the property table of the look this group reads and updates
	 */
	public BaseTableProperties(VisualizationSpecification root, Hashtable<Object, Object> tableLook)
	{
		mRoot = root;
		mTableLook = tableLook != null ? tableLook : new Hashtable<Object, Object>();
	}

	// ---------------------------------------------------------------- finding parts

	/** The node itself or its first descendant of the given type, or null. */
	public static AbstractSpecification findFirstDescendantOfType(AbstractSpecification root, Class<?> type)
	{
		if (root == null)
			return null;
		if (type.isInstance(root))
			return root;
		Object[] found = root.findDescendantsOfType(type);
		return found.length > 0 ? (AbstractSpecification)found[0] : null;
	}

	/** The label frames of the given purpose, in document order. */
	public static ArrayList<LabelFrameSpecification> findLabelFrames(AbstractSpecification root, FramePurposeType type)
	{
		ArrayList<LabelFrameSpecification> result = new ArrayList<LabelFrameSpecification>();
		if (root == null)
			return result;
		for (LabelFrameSpecification frame : root.findDescendantsOfType(LabelFrameSpecification.class))
		{
			if (getFramePurpose(frame) == type)
				result.add(frame);
		}
		return result;
	}

	public static LabelFrameSpecification findFirstLabelFrame(AbstractSpecification root, FramePurposeType type)
	{
		List<LabelFrameSpecification> frames = findLabelFrames(root, type);
		return frames.isEmpty() ? null : frames.get(0);
	}

	/** The purpose of a label frame, by the purpose of its label (a caption is a frame named so). */
	protected static FramePurposeType getFramePurpose(LabelFrameSpecification frame)
	{
		String id = frame.getId();
		if (id != null && id.startsWith("caption")) //$NON-NLS-1$
			return FramePurposeType.CAPTION;
		LabelSpecification label = frame.getLabelChild();
		String purpose = label != null ? label.getAttribute("purpose") : null; //$NON-NLS-1$
		if ("title".equals(purpose)) //$NON-NLS-1$
			return FramePurposeType.TITLE;
		if ("layer".equals(purpose)) //$NON-NLS-1$
			return FramePurposeType.LAYER;
		if ("footnote".equals(purpose)) //$NON-NLS-1$
			return FramePurposeType.FOOTNOTE;
		return null;
	}

	/** True for a facet level of categories (its axis carries no dimension label). */
	public static boolean isCategoryFacetLevel(FacetLevelSpecification level)
	{
		if (level == null)
			return false;
		for (AxisSpecification axis : level.findDescendantsOfType(AxisSpecification.class))
		{
			if (axis.getChildOfType(LabelSpecification.class) != null)
				return false;
		}
		return true;
	}

	protected static boolean isRowFacetLevel(FacetLevelSpecification level)
	{
		return level.getLevel() >= FIRST_ROW_LEVEL;
	}

	/** The facet levels of the row (or column) headers, innermost first. */
	protected static List<FacetLevelSpecification> getFacetLevels(GraphSpecification graph, boolean isRow)
	{
		List<FacetLevelSpecification> result = new ArrayList<FacetLevelSpecification>();
		if (graph == null)
			return result;
		FacetLayoutSpecification layout = graph.getFacetLayoutChild();
		if (layout == null)
			return result;
		for (FacetLevelSpecification level : layout.getFacetLevels())
		{
			if (isRowFacetLevel(level) == isRow)
				result.add(level);
		}
		return result;
	}

	/** The labels of the dimension levels of the row (or column) headers. */
	public static ArrayList<LabelSpecification> findLabelSpecsForDimensionFacetLevels(AbstractSpecification root, boolean isRow)
	{
		ArrayList<LabelSpecification> result = new ArrayList<LabelSpecification>();
		GraphSpecification graph = (GraphSpecification)findFirstDescendantOfType(root, GraphSpecification.class);
		for (FacetLevelSpecification level : getFacetLevels(graph, isRow))
		{
			if (isCategoryFacetLevel(level))
				continue;
			for (LabelSpecification label : level.findDescendantsOfType(LabelSpecification.class))
				result.add(label);
		}
		return result;
	}

	/** The parts that show the row (or column) labels: the dimension labels and all major ticks. */
	public static AbstractSpecification[] getDimensionLabelSpecs(GraphSpecification graph, boolean isRow)
	{
		List<AbstractSpecification> result = new ArrayList<AbstractSpecification>();
		for (FacetLevelSpecification level : getFacetLevels(graph, isRow))
		{
			for (LabelSpecification label : level.findDescendantsOfType(LabelSpecification.class))
				result.add(label);
			for (MajorTicksSpecification ticks : level.findDescendantsOfType(MajorTicksSpecification.class))
				result.add(ticks);
		}
		return result.toArray(new AbstractSpecification[result.size()]);
	}

	/** The major ticks of the category levels of the row (or column) headers. */
	public static AbstractSpecification[] getHeaderCatGroupMajorTicks(GraphSpecification graph, boolean isRow)
	{
		return levelParts(graph, isRow, true, MajorTicksSpecification.class);
	}

	/** The major ticks of the dimension levels of the row (or column) headers. */
	public static AbstractSpecification[] getHeaderDimensionCatGroupMajorTicks(GraphSpecification graph, boolean isRow)
	{
		return levelParts(graph, isRow, false, MajorTicksSpecification.class);
	}

	/** The gridlines of the dimension levels of the row (or column) headers. */
	public static AbstractSpecification[] getOuterGridlineSpecs(GraphSpecification graph, boolean isRow)
	{
		return levelParts(graph, isRow, false, GridlineSpecification.class);
	}

	private static AbstractSpecification[] levelParts(GraphSpecification graph, boolean isRow, boolean category, Class<? extends AbstractSpecification> type)
	{
		List<AbstractSpecification> result = new ArrayList<AbstractSpecification>();
		for (FacetLevelSpecification level : getFacetLevels(graph, isRow))
		{
			if (isCategoryFacetLevel(level) != category)
				continue;
			for (AbstractSpecification part : level.findDescendantsOfType(type))
				result.add(part);
		}
		return result.toArray(new AbstractSpecification[result.size()]);
	}

	/** True when the row dimension labels of the table are shown in the corner. */
	public static boolean hasVisibleTitleInCorner(GraphSpecification graph)
	{
		return graph != null && "inCorner".equals(graph.getAttribute(ATTR_ROW_DIMENSION_LABELS)); //$NON-NLS-1$
	}

	/**
	 * Shows the row dimension labels of a sample table in the corner or nested in the row
	 * headers: the labels of the row dimension levels are hidden in the headers when they go to
	 * the corner.
	 */
	public static void applyRowDimensionLabel(VisualizationSpecification spec, boolean inCorner)
	{
		GraphSpecification graph = (GraphSpecification)findFirstDescendantOfType(spec, GraphSpecification.class);
		if (graph == null)
			return;
		graph.setAttribute(ATTR_ROW_DIMENSION_LABELS, inCorner ? "inCorner" : "nested"); //$NON-NLS-1$ //$NON-NLS-2$
		for (LabelSpecification label : findLabelSpecsForDimensionFacetLevels(spec, true))
			styleOf(label, "", true).setVisible(Boolean.valueOf(!inCorner)); //$NON-NLS-1$
	}

	// ---------------------------------------------------------------- units

	/**
	 * The length in the given measurement system ("points", "inches", "centimeters"; any other
	 * counts as points), as a Double.
	 */
	public static Object convertToUserUnitValue(Length length, String measurementSystem)
	{
		if (length == null)
			return null;
		double points = length.getPoints();
		if ("inches".equalsIgnoreCase(measurementSystem)) //$NON-NLS-1$
			return Double.valueOf(points / 72.0);
		if ("centimeters".equalsIgnoreCase(measurementSystem)) //$NON-NLS-1$
			return Double.valueOf(points * 2.54 / 72.0);
		return Double.valueOf(points);
	}

	/** The measure text of a look ("36", "36pt", "0.5in") as a Length (a plain number is points). */
	protected static Length toLength(Object value, String fallback)
	{
		String text = value != null && value.toString().trim().length() > 0 ? value.toString().trim() : fallback;
		try
		{
			Length l = new Length(text);
			return l.getUnit().length() == 0 ? new Length(l.getValue(), "pt") : l; //$NON-NLS-1$
		}
		catch (NumberFormatException e)
		{
			return new Length(fallback);
		}
	}

	/** The Length as the text a look keeps ("36pt"). */
	protected static String toLookText(Length length)
	{
		float v = length.getValue();
		String number = v == Math.rint(v) ? Integer.toString((int)v) : Float.toString(v);
		return number + length.getUnit();
	}

	// ---------------------------------------------------------------- styles

	/**
	 * The style of a part under the given style attribute ("" for its own style). With create,
	 * a part without one gets a new style of its own.
	 */
	protected static StyleSpecification styleOf(AbstractSpecification spec, String kind, boolean create)
	{
		StyleSpecification style = spec.getStyle(kind);
		if (style == null && create)
		{
			style = new StyleSpecification();
			spec.setStyle(style, kind);
		}
		return style;
	}

	/** Copies the attributes of one style onto another (the id is kept). */
	protected static void copyStyleAttributes(StyleSpecification from, StyleSpecification to)
	{
		if (from == null || to == null)
			return;
		for (Map.Entry<String, String> e : from.getAttributes().entrySet())
		{
			if (!"id".equals(e.getKey())) //$NON-NLS-1$
				to.setAttribute(e.getKey(), e.getValue());
		}
	}

	/** A color as style attribute text ("#rrggbb", "transparent"). */
	protected static String colorText(Color color)
	{
		return ColorDecoder.getColorValue(color);
	}
}
