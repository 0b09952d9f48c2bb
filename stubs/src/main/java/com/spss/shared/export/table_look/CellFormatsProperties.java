/*
 * Stand-in for the outside export library's cell format group of a table look: one area per kind
 * of table cell (title, layers, corner labels, row labels, column labels, data, caption,
 * footnotes), each built from the VizXMLTableCellStyle of the look and shown on the matching
 * parts of the sample table, if there is one: text attributes (color, font, alignment, margins)
 * go to the style of the text, the background color to the style of its frame.
 */
package com.spss.shared.export.table_look;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.GraphSpecification;
import com.spss.vis.specification.LabelFrameSpecification;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.aesthetic.LabelingSpecification;
import com.spss.vis.specification.axis.MajorTicksSpecification;
import com.spss.vis.specification.element.IntervalSpecification;
import com.spss.vis.specification.facet.FacetLayoutSpecification;
import com.spss.vis.specification.label.LabelSpecification;
import com.spss.vis.specification.style.StyleSpecification;

public class CellFormatsProperties extends BaseTableProperties
{
	/** Indexes of the areas in mFormatAreas (the format IDs). */
	public static final int TITLE = 0;
	public static final int LAYERS = 1;
	public static final int CORNER_LABELS = 2;
	public static final int ROW_LABELS = 3;
	public static final int COLUMN_LABELS = 4;
	public static final int DATA = 5;
	public static final int CAPTION = 6;
	public static final int FOOTNOTES = 7;

	/** The look keys of the areas, by format ID. */
	public static final String[] AREA_KEYS = { "title", "layers", "cornerLabels", "rowLabels", "columnLabels", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"data", "caption", "footnotes" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/** Style attributes that hold the alternating row colors of the data area. */
	protected static final String ATTR_ALT_COLOR = "alternate-color"; //$NON-NLS-1$
	protected static final String ATTR_ALT_COLOR2 = "alternate-color2"; //$NON-NLS-1$

	/** The cell format of one area of the table. */
	public class CellFormatsPropArea
	{
		private final int mFormatID;
		private final VizXMLTableCellStyle mCellStyle;

		public CellFormatsPropArea(int formatID, VizXMLTableCellStyle cellStyle)
		{
			mFormatID = formatID;
			mCellStyle = cellStyle;
		}

		public int getFormatID()
		{
			return mFormatID;
		}

		/** The text attributes as a style (null without a cell style). */
		public StyleSpecification getTextStyle()
		{
			if (mCellStyle == null)
				return null;
			StyleSpecification s = new StyleSpecification();
			setAttr(s, "color", mCellStyle.getColor()); //$NON-NLS-1$
			setAttr(s, "font-family", mCellStyle.getFontFamily()); //$NON-NLS-1$
			setAttr(s, "font-size", mCellStyle.getFontSize()); //$NON-NLS-1$
			setAttr(s, "font-weight", "bold".equals(mCellStyle.getFontWeight()) ? "bold" : mCellStyle.getFontWeight() == null ? null : "normal"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			setAttr(s, "font-style", mCellStyle.getFontStyle()); //$NON-NLS-1$
			setAttr(s, "font-underline", mCellStyle.getFontUnderline()); //$NON-NLS-1$
			setAttr(s, "text-align", mCellStyle.getTextAlignment()); //$NON-NLS-1$
			setAttr(s, "labelLocationVertical", mCellStyle.getLabelLocationVertical()); //$NON-NLS-1$
			setAttr(s, "margin-left", mCellStyle.getMarginLeft()); //$NON-NLS-1$
			setAttr(s, "margin-right", mCellStyle.getMarginRight()); //$NON-NLS-1$
			setAttr(s, "margin-top", mCellStyle.getMarginTop()); //$NON-NLS-1$
			setAttr(s, "margin-bottom", mCellStyle.getMarginBottom()); //$NON-NLS-1$
			return s;
		}

		/** The background as a frame style (null without a background color). */
		public StyleSpecification getFrameStyle()
		{
			if (mCellStyle == null || mCellStyle.getColor2() == null)
				return null;
			StyleSpecification s = new StyleSpecification();
			s.setAttribute("color2", mCellStyle.getColor2()); //$NON-NLS-1$
			return s;
		}

		public boolean isAlternatingColor()
		{
			return mApplyAlternatingColor && mCellStyle != null && mCellStyle.isAlternatingColor();
		}

		public Color getAlternateTextColor()
		{
			return mCellStyle != null ? mCellStyle.getRowTextColor() : null;
		}

		public Color getAlternateBackgroundColor()
		{
			return mCellStyle != null ? mCellStyle.getRowBackColor() : null;
		}

		/** Takes the parts of the sample tables that show this area; nothing reads them back. */
		public void setSampleSpecs(AbstractSpecification[] sampleSpecs, AbstractSpecification[] decoSampleSpecs)
		{
		}
	}

	protected CellFormatsPropArea[] mFormatAreas = new CellFormatsPropArea[AREA_KEYS.length];
	private boolean mApplyAlternatingColor = true;

	public CellFormatsProperties(VisualizationSpecification root, Hashtable<Object, Object> cellFormatLook)
	{
		super(root, cellFormatLook);
	}

	/** Whether the alternating row colors of the look are shown on the sample table. */
	public void setApplyAlternatingColor(boolean apply)
	{
		mApplyAlternatingColor = apply;
	}

	public void initLoad()
	{
		mFormatAreas[TITLE] = loadLabelFrameArea(mRoot, FramePurposeType.TITLE, TITLE);
		mFormatAreas[LAYERS] = loadLabelFrameArea(mRoot, FramePurposeType.LAYER, LAYERS);
		mFormatAreas[CORNER_LABELS] = loadCornerLabelArea(mRoot);
		mFormatAreas[ROW_LABELS] = loadDimensionLabelArea(mRoot, true);
		mFormatAreas[COLUMN_LABELS] = loadDimensionLabelArea(mRoot, false);
		mFormatAreas[DATA] = loadDataArea(mRoot);
		mFormatAreas[CAPTION] = loadLabelFrameArea(mRoot, FramePurposeType.CAPTION, CAPTION);
		mFormatAreas[FOOTNOTES] = loadLabelFrameArea(mRoot, FramePurposeType.FOOTNOTE, FOOTNOTES);
	}

	protected CellFormatsPropArea newArea(int formatID)
	{
		Object value = mTableLook.get(AREA_KEYS[formatID]);
		return new CellFormatsPropArea(formatID, value instanceof VizXMLTableCellStyle ? (VizXMLTableCellStyle)value : null);
	}

	protected CellFormatsPropArea loadLabelFrameArea(VisualizationSpecification root, FramePurposeType frameType, int cellFormatID)
	{
		CellFormatsPropArea area = newArea(cellFormatID);
		if (root != null)
		{
			List<LabelFrameSpecification> frames = findLabelFrames(root, frameType);
			showOn(area, frames.toArray(new AbstractSpecification[frames.size()]));
		}
		return area;
	}

	protected CellFormatsPropArea loadDataArea(VisualizationSpecification root)
	{
		CellFormatsPropArea area = newArea(DATA);
		if (root != null)
			showOn(area, new AbstractSpecification[] { findFirstDescendantOfType(root, IntervalSpecification.class) });
		return area;
	}

	protected CellFormatsPropArea loadDimensionLabelArea(VisualizationSpecification root, boolean isRow)
	{
		CellFormatsPropArea area = newArea(isRow ? ROW_LABELS : COLUMN_LABELS);
		if (root != null)
			showOn(area, getDimensionLabelSpecs((GraphSpecification)findFirstDescendantOfType(root, GraphSpecification.class), isRow));
		return area;
	}

	protected CellFormatsPropArea loadCornerLabelArea(VisualizationSpecification root)
	{
		CellFormatsPropArea area = newArea(CORNER_LABELS);
		if (root != null)
		{
			GraphSpecification graph = (GraphSpecification)findFirstDescendantOfType(root, GraphSpecification.class);
			List<AbstractSpecification> specs = new ArrayList<AbstractSpecification>();
			if (hasVisibleTitleInCorner(graph))
				specs.addAll(findLabelSpecsForDimensionFacetLevels(root, true));
			FacetLayoutSpecification layout = graph != null ? graph.getFacetLayoutChild() : null;
			if (layout != null && layout.getCornerChild() != null)
				specs.add(layout.getCornerChild());
			showOn(area, specs.toArray(new AbstractSpecification[specs.size()]));
		}
		return area;
	}

	/** Shows the area's format on the given parts of a sample table. */
	private void showOn(CellFormatsPropArea area, AbstractSpecification[] specs)
	{
		StyleSpecification ts = area.getTextStyle();
		StyleSpecification fs = area.getFrameStyle();
		for (AbstractSpecification spec : specs)
		{
			if (spec == null)
				continue;
			if (spec instanceof LabelFrameSpecification)
			{
				LabelSpecification label = ((LabelFrameSpecification)spec).getLabelChild();
				if (label != null)
					updateTextStyle(label, area.getFormatID(), ts);
				updateFrameStyle(spec, area.getFormatID(), fs);
			}
			else if (spec instanceof LabelSpecification)
				updateTextStyle(spec, area.getFormatID(), ts);
			else
			{
				updateTextStyle(spec, area.getFormatID(), ts);
				updateFrameStyle(spec, area.getFormatID(), fs);
			}
			if (area.isAlternatingColor())
				updateAlternatingColor(spec.getTop(), area);
		}
	}

	/** Sets the text attributes of a format on a part of a sample table (of the data cells, on the labeling of their element). */
	protected void updateTextStyle(AbstractSpecification spec, int formatID, StyleSpecification ts)
	{
		if (spec == null || ts == null)
			return;
		AbstractSpecification labeling = spec instanceof IntervalSpecification ? findFirstDescendantOfType(spec, LabelingSpecification.class) : null;
		copyStyleAttributes(ts, styleOf(labeling != null ? labeling : spec, "", true)); //$NON-NLS-1$
	}

	/** Sets the background of a format on the frame of a part of a sample table. */
	protected void updateFrameStyle(AbstractSpecification spec, int formatID, StyleSpecification fs)
	{
		if (spec == null || fs == null)
			return;
		String kind = spec instanceof MajorTicksSpecification ? "tickFrameStyle" : ""; //$NON-NLS-1$ //$NON-NLS-2$
		copyStyleAttributes(fs, styleOf(spec, kind, true));
	}

	/** Records the alternating row colors of the area on the data element of the sample table. */
	protected void updateAlternatingColor(AbstractSpecification top, CellFormatsPropArea area)
	{
		AbstractSpecification interval = findFirstDescendantOfType(top, IntervalSpecification.class);
		if (interval == null)
			return;
		StyleSpecification style = styleOf(interval, "", true); //$NON-NLS-1$
		if (area.getAlternateTextColor() != null)
			style.setAttribute(ATTR_ALT_COLOR, colorText(area.getAlternateTextColor()));
		if (area.getAlternateBackgroundColor() != null)
			style.setAttribute(ATTR_ALT_COLOR2, colorText(area.getAlternateBackgroundColor()));
	}

	private static void setAttr(StyleSpecification s, String name, String value)
	{
		if (value != null && value.length() > 0)
			s.setAttribute(name, value);
	}
}
