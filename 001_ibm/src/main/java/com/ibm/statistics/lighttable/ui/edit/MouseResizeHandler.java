package com.ibm.statistics.lighttable.ui.edit;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtCanvas;
import com.ibm.statistics.lighttable.ui.LtCanvasComponent;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtGlassPanel;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.undo.SetColumnWidthsEdit;
import com.ibm.statistics.lighttable.util.LtFontManager;
import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.shared.export.table_look.BaseTableProperties;
import com.spss.vis.specification.Length;

import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.text.Format;

import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * Handles the process of resizing columns through the mouse.
 * 
 * This is not an "edit", not an undoable edit, but a controller.
 */
public class MouseResizeHandler {

	/** Below this size in points, the column should be considered to be hidden */
	private static final int MIN_PT_TO_HIDE = 21;
	
	private LtEditorInfo mEditorInfo;
	private Point mStartPoint;
	
	private int mPrevColumnWidth;
	private int mColumnIdx;
	private double mColumnMinY, mColumnMaxY;
	private Format mNumberFormat;
	private String mLastTooltipText;

	/**
	 * The resize handler is used once, for a single mouse drag.
	 * @param editorInfo access to underlying state
	 */
	public MouseResizeHandler (LtEditorInfo editorInfo) {
		mEditorInfo = editorInfo;
		LightPivotTable table = mEditorInfo.getLightPivotTable(); 
		// The F8.2 format makes the width tooltip show two decimals in the user's unit.
		mNumberFormat = table.getCellFormatter().getFormat(new SPSS_Format (FormatType.F, (short) 8, (byte) 2));
	}
	
	/**
	 * Set up the resize due to press at a point.
	 * @param startPoint the point, scaled when in zoom mode
	 */
	public void startResize (Point startPoint) {
		// startPoint is kept by reference, so the viewport shift below also moves mStartPoint, and
		// endResize measures against the shifted value.
		mStartPoint = startPoint;
		// Runs before the viewport shift, so the hit test sees the point as the caller passed it.
		prepareForDragging();
		LtCanvas canvas = mEditorInfo.getCanvas();
		//the canvas may not have a component at this point.
		if(canvas.getComponent(startPoint) != null){
			Container parent = canvas.getComponent(startPoint).getParent();
			if (parent instanceof JViewport) {
				//we want the point relative to the canvas
				startPoint.y -=((JViewport)parent).getViewPosition().y;
				startPoint.x -=((JViewport)parent).getViewPosition().x;
			}
		}
		Point tooltipPoint = new Point (startPoint.x, startPoint.y+4);	//Place below the cursor
		canvas.setToolTipLocation(tooltipPoint);
	}
	
	/**
	 * Handle ongoing mouse motion in resize mode.
	 * Handle for Column drag only, for now.
	 * @param point in Canvas coords
	 */
	public void onResizing (JComponent sourceComponent, Point point) {
		paintFeedback (sourceComponent, point);
		doTooltipFeedback (point);
	}
	
	/**
	 * Get the final mouseButton release point, and actually, finally do the resize
	 * @param point in Canvas coords
	 */
	public void endResize (Point point) {
		// Convert the point to the coordinates used relative to the canvas.
		Point convertedPoint = (Point) point.clone();
		LtCanvas canvas = mEditorInfo.getCanvas();
		if(canvas.getComponent(convertedPoint) != null){
			Container parent = canvas.getComponent(convertedPoint).getParent();
			if (parent instanceof JViewport) {
				convertedPoint.y -=((JViewport)parent).getViewPosition().y;
				convertedPoint.x -=((JViewport)parent).getViewPosition().x;
			}
		}
		
		if (convertedPoint.x == mStartPoint.x)//No difference between start and end, do nothing
				return;
		// Dragging right widens and dragging left narrows; e.g. a 60 wide column dragged from
		// x=100 to x=85 becomes 45.
		int difference = convertedPoint.x-mStartPoint.x;
		int newWidth = mPrevColumnWidth + difference;
		// Both old and new arrays go to the edit, so the whole set of widths can be restored in
		// one step.
		int[] prevWidths = mEditorInfo.getLightPivotTable().getTableMeasurer().getColumnWidths();
		//handle multi selection
		int[] colsInSelection = mEditorInfo.getSelectionMgr().getSelectedColumns();
		// A copy, so prevWidths keeps the widths from before the drag.
		int[] newColWidths = prevWidths.clone();
		//set the column that was dragged.
		newColWidths[mColumnIdx] = newWidth>MIN_PT_TO_HIDE?newWidth:0;
		//set the other selected columns
		for (int colIdx : colsInSelection){
			if(colIdx != mColumnIdx)//we already set mColumnIdx 
				newColWidths[colIdx] = newWidth>MIN_PT_TO_HIDE?newWidth:0;
		}
		
		// The edit is only constructed here; any apply or undo registration happens inside it.
		new SetColumnWidthsEdit (mEditorInfo, 
				mEditorInfo.getLightPivotTable().getTableMeasurer(), prevWidths, newColWidths);
		
		mEditorInfo.reloadAndRedrawTable();
		
		// In preparation for possible tooltips
		mEditorInfo.getCanvas().setToolTipText(null);
	}
	
	// ---- Helpers ----
	
	/**
	 * Save the vertical extent of the columns and the index and width of the column being resized.
	 */
	private void prepareForDragging () {
		LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable();
		Rectangle cornerBounds = lightPivotTable.getCornerBounds();
		Rectangle rowHeaderBounds = lightPivotTable.getRowHeaderBounds();
		//columns always start from the top
		mColumnMinY = cornerBounds.y;
		mColumnMaxY = rowHeaderBounds.getMaxY();
		
		//step left of the border so the hit lands on the column being resized
		Point resizePointInTable = (Point) mStartPoint.clone();
		// Going 3 to the left of the border makes the hit test land on the column left of the
		// border, the one that grows or shrinks.
		resizePointInTable.x -= 3;
		Point startCell = mEditorInfo.getLightPivotTable().getHitTester().getCellLocation(resizePointInTable);
		// On a miss, mColumnIdx and mPrevColumnWidth keep their values, 0 by default, so a later
		// endResize works on column 0.
		if (startCell == null)
			return;
		
		mColumnIdx = startCell.x;
		mPrevColumnWidth = lightPivotTable.getTableMeasurer().getColumnWidths()[mColumnIdx];
	}
	
	/**
	 * Paint the feedback line under the mouse, converted to the coordinates of the glass panel.
	 */
	private void paintFeedback (JComponent sourceComponent, Point point) {
		LtGlassPanel glassPanel = mEditorInfo.getTableHandler().getGlassPanel();
		// Despite the name, this is the line's length from the top of the corner to the bottom of
		// the row headers.
		double lineWidth = mColumnMaxY - mColumnMinY;
		Point line = SwingUtilities.convertPoint (mEditorInfo.getCanvas(), point.x, (int) mColumnMinY, glassPanel);
		Container parent = sourceComponent.getParent();
		if (parent instanceof JViewport) {
			JViewport viewport = (JViewport) parent;
			// convert the point to the viewport
			int vpYOffset = 0;
			if(sourceComponent instanceof LtCanvasComponent){
				//translate from the area rectangle as it may not cover the entire scrollpane.
				Rectangle r = ((LtCanvasComponent)sourceComponent).getAreaRect();
				//find where zero is in the line component
				Point zero = SwingUtilities.convertPoint(sourceComponent, 0, 0, mEditorInfo.getCanvas());
				// The offset is nonzero only when the area rectangle does not start at the
				// component's origin.
				vpYOffset = r.y - zero.y;
			}
			// The view position is subtracted so the line follows the visible part of a scrolled
			// table and not the full table.
			glassPanel.setColumnWidthDragLine(new Line2D.Float (line.x-viewport.getViewPosition().x, line.y-vpYOffset, line.x-viewport.getViewPosition().x, line.y+(float) lineWidth-vpYOffset));
		}
		else
			glassPanel.setColumnWidthDragLine(new Line2D.Float (line.x, line.y, line.x, line.y+(float) lineWidth));
	}

	/**
	 * Set a text version of how wide the column is currently
	 */
	private void doTooltipFeedback (Point point) {
		// The text is cleared before being set again so the tooltip is refreshed on each move.
		if (mLastTooltipText != null)
			mEditorInfo.getCanvas().setToolTipText(null);
		
		// Uses the same width rule as endResize, so the tooltip previews the width the release
		// will give.
		float pts = LtFontManager.physicalToLogicalSize (mPrevColumnWidth + (point.x - mStartPoint.x));
		// Truncates and does not round, so 47.9pt shows as 47pt.
		float rounded = (int) pts;
		String text = null;
		// Uses <= here while endResize hides only when the width is not > MIN_PT_TO_HIDE, so the
		// two agree at exactly 21.
		if (pts <= MIN_PT_TO_HIDE)
			text = LtResUtil.getString("Hide");
		else {
			String unit = mEditorInfo.getMeasurementStr();
			Length length = new Length (rounded+"pt");
			Object value = BaseTableProperties.convertToUserUnitValue (length, unit);
			text = mNumberFormat.format (value) + unit;
		}
		
		mEditorInfo.getCanvas().setToolTipText(text);
		mLastTooltipText = text;
	}
}
