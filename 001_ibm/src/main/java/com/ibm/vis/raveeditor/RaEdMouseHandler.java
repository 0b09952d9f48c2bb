/*
 * Turns mouse input on the chart view into editor actions. A left press hit-tests the view, asks
 * the selection manager for the next selection type, highlights the resulting items and shows the
 * property dialog. A left click on a highlighted axis title starts in-place text editing, and
 * pointer movement updates the tooltip. Highlight state is kept in RaEdSelectionMgr, so the press
 * and click handlers share state through it.
 */
package com.ibm.vis.raveeditor;

import com.ibm.vis.interaction.HighlightState;
import com.ibm.vis.interaction.Interactivity;
import com.ibm.vis.interaction.SceneItem;
import com.ibm.vis.raveeditor.edit.InPlaceTextEdit;
import com.ibm.vis.ui.awt.internal.render.TooltipPanel;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public class RaEdMouseHandler extends MouseAdapter implements
		MouseMotionListener {
	private RaEdInfo editorInfo;
	private TooltipPanel tooltipPanel;

	static String copyright() {
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
	}

	/**
	 * The tooltip panel is bound to the view at construction, so setVisView must already have been
	 * called on editorInfo.
	 */
	public RaEdMouseHandler(RaEdInfo editorInfo) {
		this.editorInfo = editorInfo;
		tooltipPanel = new TooltipPanel(this.editorInfo.getVisView());
	}

	public void mousePressed(final MouseEvent e) {
		RaEdSelectionMgr selMgr = this.editorInfo.getSelectionMgr();
		if (e.getButton() == MouseEvent.BUTTON1) {
			SceneItem[] items = this.editorInfo.getVisView()
					.getInteractivity()
					.getItemsAtPoint(e.getPoint().x, e.getPoint().y);
			showSelection(items);
			this.editorInfo.getRaveChartPropDlg().showDialog();
			return;
		}
	}
	 
	public void mouseClicked(MouseEvent e) {
		Point point = new Point(e.getX(), e.getY());
		if (e.getButton() != MouseEvent.BUTTON1 )
			return;
		// A click on a highlighted axis title edits it in place.
		SceneItem[] items = this.editorInfo.getSelectionMgr().getHighlightItems();
		// The null and length checks come first because highlightContainPoint loops over the
		// highlight array without checking it for null.
		if (items != null && items.length > 0 && "axis".equals(items[0].getType())
				&& "title".equals(items[0].subType())
				&& this.editorInfo.getSelectionMgr().highlightContainPoint(point)) {
			new InPlaceTextEdit(this.editorInfo, point);
		}
	}

	public void mouseMoved(MouseEvent e) {
		Interactivity interactivity = editorInfo.getVisView()
				.getInteractivity();
		Point p = new Point(e.getX(), e.getY());

		// When no item is under the pointer, or the item has no tooltip text, null is passed,
		// which clears the tooltip.
		SceneItem sceneItem = interactivity.getTooltipItem(p.x, p.y);
		if (sceneItem == null) {
			this.tooltipPanel.showTooltipText(null, p.x, p.y);
			return;
		}

		String tooltipText = sceneItem.tooltipText();
		if (tooltipText == null) {
			this.tooltipPanel.showTooltipText(null, p.x, p.y);
		} else {
			this.tooltipPanel.showTooltipText(tooltipText, p.x, p.y);
		}
	}

	/**
	 * getNextSelectionType must run before setSelectionType, because it compares against the
	 * previous type and updates the selection flags.
	 */
	private void showSelection(SceneItem[] items) {
		RaEdSelectionMgr selMgr = editorInfo.getSelectionMgr();

		int nextSelectionType = selMgr.getNextSelectionType(items);
		HighlightState hs = editorInfo.getVisView().getInteractivity()
				.makeHighlightState();
		SceneItem[] allItems = editorInfo.getVisView().getInteractivity().getAllItems(true);
		SceneItem[] highlightItems = selMgr.getSelectionHelper().getHighlightItems(
				items, allItems, nextSelectionType);
		selMgr.setHighlightItems(highlightItems);
		selMgr.setSelectionType(nextSelectionType);
		hs.setMultiple(highlightItems, 0);
		
		hs.apply();
	}



}
