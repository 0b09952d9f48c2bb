/*
 * Stand-in for the outside export library's border group of a table look. The 19 borders of a
 * table (the object IDs of the table properties dialog, see BORDER_KEYS) are grouped in areas,
 * one per kind of part of a sample table that draws them (outer frame, layer separator, inner
 * frame, data area edges, header and data category / dimension borders). Each area keeps the
 * line style and color of its borders by side (top, left, bottom, right), read from the look's
 * TableBorderStyle values; shown on a sample table as style attributes border-<side> and
 * border-<side>-color; and written back to the look by updateTableLookHashtable as an undoable
 * edit.
 */
package com.spss.shared.export.table_look;

import java.awt.Color;
import java.util.Hashtable;

import javax.swing.undo.CompoundEdit;

import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.GraphSpecification;
import com.spss.vis.specification.LabelFrameSpecification;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.axis.GridlineSpecification;
import com.spss.vis.specification.facet.FacetLayoutSpecification;
import com.spss.vis.specification.facet.FacetLevelSpecification;
import com.spss.vis.specification.style.BorderStyleType;
import com.spss.vis.specification.style.StyleSpecification;

public class BordersProperties extends BaseTableProperties
{
	public static final int SIDE_TOP = 0;
	public static final int SIDE_LEFT = 1;
	public static final int SIDE_BOTTOM = 2;
	public static final int SIDE_RIGHT = 3;

	private static final String[] SIDE_NAMES = { "top", "left", "bottom", "right" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/** The look key of each border object ID. */
	public static final String[] BORDER_KEYS = { "titleLayerSeparator", "leftOuterFrame", "rightOuterFrame", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"topOuterFrame", "bottomOuterFrame", "leftInnerFrame", "rightInnerFrame", "topInnerFrame", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"bottomInnerFrame", "dataAreaLeft", "dataAreaTop", "horizontalCategoryBorderRows", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"horizontalDimensionBorderRows", "verticalCategoryBorderRows", "verticalDimensionBorderRows", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"horizontalCategoryBorderColumns", "horizontalDimensionBorderColumns", "verticalCategoryBorderColumns", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"verticalDimensionBorderColumns" }; //$NON-NLS-1$

	/** The side of the part on which each border object ID is drawn. */
	private static final int[] BORDER_SIDES = { SIDE_TOP, SIDE_LEFT, SIDE_RIGHT, SIDE_TOP, SIDE_BOTTOM, SIDE_LEFT,
			SIDE_RIGHT, SIDE_TOP, SIDE_BOTTOM, SIDE_RIGHT, SIDE_BOTTOM, SIDE_BOTTOM, SIDE_BOTTOM, SIDE_LEFT, SIDE_RIGHT,
			SIDE_TOP, SIDE_BOTTOM, SIDE_RIGHT, SIDE_RIGHT };

	/** Area indexes (positions in mBorderAreas). */
	public static final int AREA_OUTER_FRAME = 0;
	public static final int AREA_LAYER_FRAME = 1;
	public static final int AREA_INNER_FRAME = 2;
	public static final int AREA_DATA = 3;
	public static final int AREA_ROW_CAT_HEADER = 4;
	public static final int AREA_COLUMN_CAT_HEADER = 5;
	public static final int AREA_ROW_DIM_HEADER = 6;
	public static final int AREA_COLUMN_DIM_HEADER = 7;
	public static final int AREA_ROW_DATA_CAT = 8;
	public static final int AREA_COLUMN_DATA_CAT = 9;
	public static final int AREA_ROW_DATA_DIM = 10;
	public static final int AREA_COLUMN_DATA_DIM = 11;

	/** The border object IDs of each area. */
	private static final int[][] AREA_OBJECTS = { { 1, 2, 3, 4 }, { 0 }, { 5, 6, 7, 8 }, { 9, 10 }, { 13 }, { 15 }, { 14 },
			{ 16 }, { 11 }, { 17 }, { 12 }, { 18 } };

	/** Line style and color of the four sides of a part. */
	public static class BorderStyles
	{
		protected final BorderStyleType[] mTypes = new BorderStyleType[4];
		protected final Color[] mColors = new Color[4];

		public BorderStyleType getBorderType(int side)
		{
			return mTypes[side];
		}

		public Color getColor(int side)
		{
			return mColors[side];
		}

		public void setSide(int side, BorderStyleType type, Color color)
		{
			mTypes[side] = type;
			mColors[side] = color;
		}

		/** Sets the style of the side that draws the given border object. */
		public void update(int objectID, Color color, BorderStyleType type)
		{
			setSide(getObjectSide(objectID), type, color);
		}
	}

	/** The styles of the borders of one area, as the look gives them. */
	public static class BorderStyleHolder extends BorderStyles
	{
	}

	/** The borders of one area and the parts of the sample tables that draw them. */
	public static class BordersPropArea
	{
		private final int[] mObjectIDs;
		private final BorderStyleHolder mHolder = new BorderStyleHolder();
		private AbstractSpecification[] mSampleSpecs;
		private AbstractSpecification[] mDecoSampleSpecs;
		private boolean mDirty = false;

		public BordersPropArea(int[] objectIDs)
		{
			mObjectIDs = objectIDs;
		}

		public int[] getObjectIDs()
		{
			return mObjectIDs;
		}

		public BorderStyleHolder getBorderStyleHolder()
		{
			return mHolder;
		}

		public void setSampleSpecs(AbstractSpecification[] sampleSpecs, AbstractSpecification[] decoSampleSpecs)
		{
			mSampleSpecs = sampleSpecs;
			mDecoSampleSpecs = decoSampleSpecs;
		}

		public AbstractSpecification[] getSampleSpecs()
		{
			return mSampleSpecs;
		}

		public AbstractSpecification[] getDecoSampleSpecs()
		{
			return mDecoSampleSpecs;
		}

		public boolean isDirty()
		{
			return mDirty;
		}

		public void setDirty(boolean dirty)
		{
			mDirty = dirty;
		}
	}

	protected BordersPropArea[] mBorderAreas = new BordersPropArea[AREA_OBJECTS.length];

	public BordersProperties(VisualizationSpecification root, Hashtable<Object, Object> borderLook)
	{
		super(root, borderLook);
	}

	public BordersPropArea[] getBorderAreas()
	{
		return mBorderAreas;
	}

	/** The side on which a border object is drawn. */
	public static int getObjectSide(int objectID)
	{
		return BORDER_SIDES[objectID];
	}

	/** The index of the area that holds a border object, -1 for an unknown object. */
	public int getObjectArea(int objectID)
	{
		for (int a = 0; a < AREA_OBJECTS.length; a++)
		{
			for (int id : AREA_OBJECTS[a])
			{
				if (id == objectID)
					return a;
			}
		}
		return -1;
	}

	public void initLoad()
	{
		mBorderAreas[AREA_OUTER_FRAME] = loadOuterFrame(mRoot);
		mBorderAreas[AREA_LAYER_FRAME] = loadLayerFrame(mRoot);
		mBorderAreas[AREA_INNER_FRAME] = loadInnerFrame(mRoot);
		mBorderAreas[AREA_DATA] = loadForDataBorder(mRoot);
		GraphSpecification graph = (GraphSpecification)findFirstDescendantOfType(mRoot, GraphSpecification.class);
		mBorderAreas[AREA_ROW_CAT_HEADER] = loadForCatHeaderBorder(graph, true);
		mBorderAreas[AREA_COLUMN_CAT_HEADER] = loadForCatHeaderBorder(graph, false);
		mBorderAreas[AREA_ROW_DIM_HEADER] = loadForDimensionHeaderBorder(graph, true);
		mBorderAreas[AREA_COLUMN_DIM_HEADER] = loadForDimensionHeaderBorder(graph, false);
		mBorderAreas[AREA_ROW_DATA_CAT] = loadForDataCatBorder(graph, true);
		mBorderAreas[AREA_COLUMN_DATA_CAT] = loadForDataCatBorder(graph, false);
		mBorderAreas[AREA_ROW_DATA_DIM] = loadForDataDimBorder(graph, true);
		mBorderAreas[AREA_COLUMN_DATA_DIM] = loadForDataDimBorder(graph, false);
	}

	/** A new area of the given index with its border styles read from the look. */
	protected BordersPropArea newArea(int areaIndex)
	{
		BordersPropArea area = new BordersPropArea(AREA_OBJECTS[areaIndex]);
		for (int id : area.getObjectIDs())
		{
			Object value = mTableLook.get(BORDER_KEYS[id]);
			if (value instanceof TableBorderStyle)
			{
				TableBorderStyle b = (TableBorderStyle)value;
				area.getBorderStyleHolder().update(id, ColorDecoder.getColor(b.getBorderColor()), toBorderStyleType(b.getStyleType()));
			}
		}
		return area;
	}

	protected BordersPropArea loadOuterFrame(VisualizationSpecification root)
	{
		return loadArea(AREA_OUTER_FRAME, root);
	}

	protected BordersPropArea loadLayerFrame(VisualizationSpecification root)
	{
		return loadArea(AREA_LAYER_FRAME, findFirstLabelFrame(root, FramePurposeType.LAYER));
	}

	protected BordersPropArea loadInnerFrame(VisualizationSpecification root)
	{
		return loadArea(AREA_INNER_FRAME, findFirstDescendantOfType(root, GraphSpecification.class));
	}

	protected BordersPropArea loadForDataBorder(VisualizationSpecification root)
	{
		GraphSpecification graph = (GraphSpecification)findFirstDescendantOfType(root, GraphSpecification.class);
		FacetLayoutSpecification layout = graph != null ? graph.getFacetLayoutChild() : null;
		return loadArea(AREA_DATA, layout != null ? layout.getCornerChild() : null);
	}

	protected BordersPropArea loadForCatHeaderBorder(GraphSpecification graphSpec, boolean isRow)
	{
		return loadArea(isRow ? AREA_ROW_CAT_HEADER : AREA_COLUMN_CAT_HEADER, getHeaderCatGroupMajorTicks(graphSpec, isRow));
	}

	protected BordersPropArea loadForDimensionHeaderBorder(GraphSpecification graphSpec, boolean isRow)
	{
		return loadArea(isRow ? AREA_ROW_DIM_HEADER : AREA_COLUMN_DIM_HEADER, getHeaderDimensionCatGroupMajorTicks(graphSpec, isRow));
	}

	/** The category gridlines of the data area: those of the innermost row (or column) level. */
	protected BordersPropArea loadForDataCatBorder(GraphSpecification graphSpec, boolean isRow)
	{
		AbstractSpecification gridline = null;
		for (FacetLevelSpecification level : getFacetLevels(graphSpec, isRow))
		{
			if (isCategoryFacetLevel(level))
			{
				GridlineSpecification[] g = level.findDescendantsOfType(GridlineSpecification.class);
				if (g.length > 0 && (gridline == null || innermost(level, isRow, gridline)))
					gridline = g[0];
			}
		}
		return loadArea(isRow ? AREA_ROW_DATA_CAT : AREA_COLUMN_DATA_CAT, gridline);
	}

	private static boolean innermost(FacetLevelSpecification level, boolean isRow, AbstractSpecification current)
	{
		FacetLevelSpecification cur = current.findAncestorOfType(FacetLevelSpecification.class);
		return cur == null || level.getLevel() < cur.getLevel();
	}

	protected BordersPropArea loadForDataDimBorder(GraphSpecification graphSpec, boolean isRow)
	{
		return loadArea(isRow ? AREA_ROW_DATA_DIM : AREA_COLUMN_DATA_DIM, getOuterGridlineSpecs(graphSpec, isRow));
	}

	private BordersPropArea loadArea(int areaIndex, AbstractSpecification... specs)
	{
		BordersPropArea area = newArea(areaIndex);
		if (mRoot != null && specs != null)
			applyToSpecs(area, specs, area.getBorderStyleHolder(), true, false);
		return area;
	}

	/** Shows the given styles of an area on the area's parts of the plain sample table. */
	public void applyArea(int areaIndex, BorderStyles styles)
	{
		BordersPropArea area = mBorderAreas[areaIndex];
		applyToSpecs(area, area.getSampleSpecs(), styles, true, false);
	}

	/**
	 * Shows the styles of an area's borders on the given parts.
	 * @param setSet true to show sides that have a style set
	 * @param fake true when the styles are only a decoration of the sample (sides without a
	 *        style are left alone)
	 */
	protected void applyToSpecs(BordersPropArea area, AbstractSpecification[] specs, BorderStyles styles, boolean setSet, boolean fake)
	{
		if (specs == null || styles == null)
			return;
		for (AbstractSpecification spec : specs)
		{
			if (spec == null)
				continue;
			for (int id : area.getObjectIDs())
			{
				int side = getObjectSide(id);
				BorderStyleType type = styles.getBorderType(side);
				if (type == null && (fake || !setSet))
					continue;
				updateTargetStyle(id, spec, styles.getColor(side), type != null ? type : BorderStyleType.NONE);
			}
		}
	}

	/** Sets line style and color of the side that draws the border object on a part. */
	protected void updateTargetStyle(int objectID, AbstractSpecification spec, Color color, BorderStyleType type)
	{
		if (spec == null)
			return;
		StyleSpecification style = styleOf(spec, "", true); //$NON-NLS-1$
		String side = SIDE_NAMES[getObjectSide(objectID)];
		style.setAttribute("border-" + side, (type != null ? type : BorderStyleType.NONE).toString()); //$NON-NLS-1$
		if (color != null)
			style.setAttribute("border-" + side + "-color", colorText(color)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The decoration of an area for the decorated sample: sides without a line are drawn as
	 * light gray dashes so that every border can be seen and picked; other sides keep their style.
	 */
	protected BorderStyles createFakeBorders(int areaIndex)
	{
		BorderStyles fake = new BorderStyles();
		BordersPropArea area = mBorderAreas[areaIndex];
		for (int id : area.getObjectIDs())
		{
			int side = getObjectSide(id);
			BorderStyleType type = area.getBorderStyleHolder().getBorderType(side);
			if (type == null || type == BorderStyleType.NONE)
				fake.setSide(side, BorderStyleType.DASHED, Color.lightGray);
			else
				fake.setSide(side, type, area.getBorderStyleHolder().getColor(side));
		}
		return fake;
	}

	/** Writes the borders of an area into the look, as one edit (named presentationName) in the compound edit. */
	public void updateTableLookHashtable(CompoundEdit edit, int areaIndex, String presentationName)
	{
		BordersPropArea area = mBorderAreas[areaIndex];
		if (area == null)
			return;
		Hashtable<Object, Object> values = new Hashtable<Object, Object>();
		for (int id : area.getObjectIDs())
		{
			int side = getObjectSide(id);
			BorderStyleType type = area.getBorderStyleHolder().getBorderType(side);
			if (type == null)
				continue;
			Color color = area.getBorderStyleHolder().getColor(side);
			values.put(BORDER_KEYS[id], new TableBorderStyle(toLookStyle(type), color != null ? colorText(color) : "#000000")); //$NON-NLS-1$
		}
		if (values.isEmpty())
			return;
		LookTableEdit change = new LookTableEdit(mTableLook, values, presentationName);
		change.redo();
		if (edit != null)
			edit.addEdit(change);
		area.setDirty(false);
	}

	/** The line style of a look's style text ("normal" is solid; unknown text is none). */
	public static BorderStyleType toBorderStyleType(String lookStyle)
	{
		if ("solid".equals(lookStyle) || "normal".equals(lookStyle)) //$NON-NLS-1$ //$NON-NLS-2$
			return BorderStyleType.SOLID;
		if ("thin".equals(lookStyle)) //$NON-NLS-1$
			return BorderStyleType.THIN;
		if ("thick".equals(lookStyle)) //$NON-NLS-1$
			return BorderStyleType.THICK;
		if ("double".equals(lookStyle)) //$NON-NLS-1$
			return BorderStyleType.DOUBLE;
		if ("dashed".equals(lookStyle)) //$NON-NLS-1$
			return BorderStyleType.DASHED;
		return BorderStyleType.NONE;
	}

	/** The look's style text of a line style. */
	public static String toLookStyle(BorderStyleType type)
	{
		switch (type)
		{
			case SOLID:
				return "solid"; //$NON-NLS-1$
			case THIN:
				return "thin"; //$NON-NLS-1$
			case THICK:
				return "thick"; //$NON-NLS-1$
			case DOUBLE:
				return "double"; //$NON-NLS-1$
			case DASHED:
				return "dashed"; //$NON-NLS-1$
			default:
				return "none"; //$NON-NLS-1$
		}
	}
}
