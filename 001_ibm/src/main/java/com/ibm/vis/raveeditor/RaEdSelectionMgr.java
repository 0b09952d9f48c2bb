/*
 * Tracks what is highlighted in the chart editor and decides how repeated clicks widen or narrow
 * the selection. getNextSelectionType updates the element, label and swatch flags from the clicked
 * items and picks ALL, GROUP or SINGLE. The caller then stores the helper's chosen items and that
 * type back here. highlightContainPoint and getFirstElementItem read the stored items, which
 * clearSelection drops along with the view's highlight.
 */
package com.ibm.vis.raveeditor;

import com.ibm.vis.geom.Rect;
import com.ibm.vis.interaction.HighlightState;
import com.ibm.vis.interaction.SceneItem;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;

public class RaEdSelectionMgr {

	public static final int SELECTION_TYPE_ALL = 0;
	public static final int SELECTION_TYPE_SINGLE = 1;
	public static final int SELECTION_TYPE_GROUP = 2;

	// amount of grow ( in pixels) to be used for multi-item selection hit testing in editor
	private static final int NUDGE = 5;

	private RaEdInfo info;
	private SelectionHelper selectionHelper;
	private SceneItem[] highlightItems;

	private int selectionType;

	private boolean isElementSelected;

	private boolean isElementLabelSelected;
	private boolean isLegendSwatchSelected;

	static String copyright() {
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
	}

	public RaEdSelectionMgr(RaEdInfo editorInfo) {
		// -1 means no selection type has been set yet.
		this.selectionType = -1;
		this.info = editorInfo;
		this.selectionHelper = new SelectionHelper();

	}

	public SelectionHelper getSelectionHelper() {
		return selectionHelper;
	}

	public void setSelectionHelper(SelectionHelper selectionHelper) {
		this.selectionHelper = selectionHelper;
	}

	public SceneItem[] getHighlightItems() {
		return highlightItems;
	}

	public void setHighlightItems(SceneItem[] highlightItems) {
		this.highlightItems = highlightItems;
	}

	/**
	 * Only the view highlight and the stored items are reset; selectionType and the flags keep
	 * their values until the next click.
	 */
	public void clearSelection() {
		HighlightState hs = info.getVisView().getInteractivity()
				.makeHighlightState();
		hs.setSingle(null, 0);
		hs.apply();
		this.highlightItems = null;
	}

	/**
	 * Returns false unless the latest click contained an element. Two items match when their row
	 * index arrays are equal element by element.
	 */
	public boolean containAny(SceneItem[] items) {
		boolean ret = false;
		if (this.isElementSelected == false)
			return ret;

		if (this.highlightItems != null && this.highlightItems.length > 0) {
			for (SceneItem item : this.highlightItems) {
				int[] cur = item.getRows();
				for (SceneItem ssi : items) {
					if (Arrays.equals(cur, ssi.getRows())) {
						ret = true;
						break;
					}
				}
			}
		}
		return ret;
	}

	public void setSelectionType(int type) {
		this.selectionType = type;
	}

	public int getSelectionType() {
		return this.selectionType;
	}

	public boolean isElementSelected() {
		return this.isElementSelected;
	}

	/**
	 * Cycling applies only when this click and the previous one both hit elements, neither hit a
	 * label, and the click shares rows with the current highlight; otherwise the result is ALL.
	 * Repeated clicks on a grouped element go ALL, GROUP, SINGLE, then back to ALL, because SINGLE
	 * matches neither grouped branch. An ungrouped element alternates between SINGLE and ALL. Call
	 * this once per click, since it overwrites the flags.
	 */
	public int getNextSelectionType(SceneItem[] items) {
		int nextSelectionType = SELECTION_TYPE_ALL;
		boolean preIsElementSelected = this.isElementSelected;
		boolean preIsElementLabelSelected = this.isElementLabelSelected;

		this.isElementSelected = selectionHelper.containElement(items);
		this.isElementLabelSelected = selectionHelper.containElementLabel(items);
		this.isLegendSwatchSelected = selectionHelper.containLegendSwatch(items);

		if (this.isElementSelected && preIsElementSelected
				&& preIsElementLabelSelected == false
				&& this.isElementLabelSelected == false) {
			if (containAny(items)) {
				// figure out multi-item selection when click twice to include
				// all selection
				if (selectionHelper.containGroupedElement(items)) {
					if (this.selectionType == SELECTION_TYPE_ALL) {
						nextSelectionType = SELECTION_TYPE_GROUP;
					} else if (this.selectionType == SELECTION_TYPE_GROUP) {
						nextSelectionType = SELECTION_TYPE_SINGLE;
					}
				} else {
					if (this.selectionType == SELECTION_TYPE_SINGLE) {
						nextSelectionType = SELECTION_TYPE_ALL;
					} else {
						nextSelectionType = SELECTION_TYPE_SINGLE;
					}
				}
			} else {
				nextSelectionType = SELECTION_TYPE_ALL;
			}
		}
		
		return nextSelectionType;
	}

	public boolean isLegendSwatchSelected() {
		return this.isLegendSwatchSelected;
	}

	/**
	 * highlightItems must be non-null. Each bounds rectangle is truncated to ints and grown by
	 * NUDGE on every side: bounds (10, 10, 20x20) become (5, 5, 30x30), so the point (7, 7) counts
	 * as inside.
	 */
	public boolean highlightContainPoint(Point p) {
		boolean boResult = false;
		for (SceneItem item : this.highlightItems) {
			Rect r = item.getSceneNode().getShape().getNodeBounds();
			Rectangle cr = new Rectangle((int) r.getX(), (int) r.getY(),
					(int) r.getWidth(), (int) r.getHeight());
			cr.grow(NUDGE, NUDGE);
			boolean con = cr.contains(p);
			if (con) {
				boResult = true;
				break;
			}
		}
		return boResult;
	}



	/**
	 * highlightItems must be non-null; returns null when no item has type "element".
	 */
	public SceneItem getFirstElementItem() {
		SceneItem result = null;
		SceneItem[] items = this.highlightItems;
		for (SceneItem i : items) {
			if ("element".equals(i.getType())) {
				result = i;
				break;
			}
		}
		return result;
	}

}
