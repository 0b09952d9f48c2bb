/*
 * Turns a click or a dragged rectangle in the pivot table editor into selection areas on the
 * editor's canvas. Every process overload first clears the selection manager's repeat selection
 * rectangle. For a click it resolves the cell, finds the span's first cell with data, and in the
 * row header (area 6) or column header (area 5) adds one selection area for every row or column
 * whose cell shares that cell's handle. Rectangle overloads map the rectangle to a cell range,
 * widen it to whole spans and add it as one selection rectangle.
 */
package com.ibm.statistics.lighttable.ui.selection;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtEditorRenderer;
import com.ibm.statistics.lighttable.ui.SelectionArea;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * Utility to process various kinds of new selections
 * 
 */
public class LtSelectionProcessor {

	public LtSelectionProcessor() {
	}

	public void process(LtEditorInfo editorInfo, Point cellPos, boolean sendEvent) {

		editorInfo.getSelectionMgr().setRepeatSelRect(null);

		LightPivotTable table = editorInfo.getLightPivotTable();

		// The incoming point is replaced by the hit tester's cell location, read afterwards as y =
		// row and x = column; null means the point hit no cell.
		cellPos = table.getHitTester().getCellLocation(cellPos);

		if (cellPos == null) {
			return;
		}
		
		Rectangle selRect = table.getCellSpanRect(cellPos.y, cellPos.x);

		ExCellData target = getTargetNonNullCell(table, selRect);    

		int areaId = table.getCellAreaType(cellPos.y, cellPos.x);
		// Selection is drawn only for a non-interactive table or one that allows sorting;
		// otherwise only the event further down can run. When sendEvent is true the old selection
		// is kept and the new one is added to it.
		if (!editorInfo.isInteractJsonTable() || editorInfo.allowSort()) {
			if (!sendEvent) {
				editorInfo.getCanvas().clearSelection();    
			}
			    

			// add repeated selection rect
			if (areaId == 6) { // row header area
				int[] repeatedRows = getRepeatedRowsOrCols(table, selRect, target, areaId, cellPos.y, cellPos.x);
				// Null comes back when the span holds no cell with data, and the return also skips
				// the cell-select event.
				if (repeatedRows == null) {
					return;
				}
				for (int r : repeatedRows) {
					Rectangle repeatedSelRect = table.getCellSpanRect(r, cellPos.x);
					// The last argument is false only for the target cell's own row, so the
					// clicked header is marked apart from its repeats.
					editorInfo.getCanvas().addSelectionArea(new SelectionArea(editorInfo.getCellLocs(repeatedSelRect), repeatedSelRect, r != target.getRow()));
				}
			} else if (areaId == 5) { // column header area
				int[] repeatedCols = getRepeatedRowsOrCols(table, selRect, target, areaId, cellPos.y, cellPos.x); 
				if (repeatedCols == null) {
					return;
				}

				for (int r : repeatedCols) {
					Rectangle repeatedSelRect = table.getCellSpanRect(cellPos.y, r);
					editorInfo.getCanvas().addSelectionArea(new SelectionArea(editorInfo.getCellLocs(repeatedSelRect), repeatedSelRect, r != target.getColumn()));
				}
			} else if (areaId == 8) { // layer area
				LtEditorRenderer renderer = editorInfo.getRenderer();
				LtEditorRenderer.LayerLabelPanel layerControlPanel = renderer.getLayerControlPanel();

				if (layerControlPanel != null) {
					// The layer selection is narrowed to the panel's preferred width, capped by
					// the table width and, when positive, by the layer label width.
					selRect.width = Math.min(layerControlPanel.getPreferredSize().width, table.getTableBoundingRect().width);

					if (renderer.getLayerLabelWidth() > 0 && selRect.width > renderer.getLayerLabelWidth()) {
						selRect.width = renderer.getLayerLabelWidth();
					}
				}

				editorInfo.getCanvas().addSelectionRect(selRect);
			} else {
				editorInfo.getCanvas().addSelectionRect(selRect);
			}
		}

		if (target!=null && editorInfo.isInteractJsonTable()) {
			// The event carries the data cell's row and column, which can differ from the clicked
			// cell inside a span.
			editorInfo.getCanvas().fireTableCellSelect(areaId, target.getRow(), target.getColumn());
		}
	}

	public void processUnion(LtEditorInfo editorInfo, Rectangle selRect, Point cellPos) {
		LightPivotTable table = editorInfo.getLightPivotTable();

		editorInfo.getCanvas().clearSelection();

		// The selection is extended to the point through a 3x3 box around it, then shrunk by 2 on
		// every side; e.g. selRect (10,10,20,20) and point (50,50) give a union of (10,10,42,42)
		// and then (12,12,38,38).
		Rectangle newSelRect = selRect.union(new Rectangle(cellPos.x - 1, cellPos.y - 1, 3, 3));
		newSelRect.grow(-2, -2);

		Rectangle range = table.getHitTester().getCellRange(newSelRect);
		if (range == null) {
			return;
		}
		// The range's x and width are columns, y and height are rows; range (2,3,4,5) covers rows
		// 3 to 7 and columns 2 to 5.
		Rectangle rangeRect = table.getCellSpanRangeRect(range.y, range.x, range.y + range.height - 1, range.x + range.width - 1);
		editorInfo.getCanvas().addSelectionRect(rangeRect);
	}

	public void process(LtEditorInfo editorInfo, Rectangle selRect) {
		editorInfo.getSelectionMgr().setRepeatSelRect(null);

		LightPivotTable table = editorInfo.getLightPivotTable();

		Rectangle range = table.getHitTester().getCellRange(selRect);
		if (range == null) {
			return;
		}
		Rectangle rangeRect = table.getCellSpanRangeRect(range.y, range.x, range.y + range.height - 1, range.x + range.width - 1);
		// The old selection is cleared only after a range is found, so a rectangle that misses
		// every cell leaves it unchanged.
		editorInfo.getCanvas().clearSelection();
		editorInfo.getCanvas().addSelectionRect(rangeRect);
	}

	public void process(LtEditorInfo editorInfo, Rectangle selRect, boolean sendEvent) {
		editorInfo.getSelectionMgr().setRepeatSelRect(null);

		LightPivotTable table = editorInfo.getLightPivotTable();
		Rectangle range = table.getHitTester().getCellRange(selRect);

		if (range == null) {
			return;
		}

		Rectangle rangeRect = table.getCellSpanRangeRect(range.y, range.x, range.y + range.height - 1, range.x + range.width - 1);
		if (!sendEvent) {
			editorInfo.getCanvas().clearSelection();
		}
		editorInfo.getCanvas().addSelectionRect(rangeRect);
	}

	public void processClearSelection(LtEditorInfo editorInfo) {
		editorInfo.getCanvas().clearSelection();
	}
	
	/**
	 * Here cellPos is already a cell location and skips the hit tester. Nothing is cleared, only
	 * header areas add selections, and no event is fired.
	 */
	public void process(LtEditorInfo editorInfo, Point cellPos) {
		
		editorInfo.getSelectionMgr().setRepeatSelRect(null);
		LightPivotTable table = editorInfo.getLightPivotTable();
		
		if (cellPos == null) { 
			return;
		}

		Rectangle selRect = table.getCellSpanRect(cellPos.y, cellPos.x);

		ExCellData target = getTargetNonNullCell(table, selRect);
		int areaId = table.getCellAreaType(cellPos.y, cellPos.x);

		if (areaId == 6) { // row header area
			int[] repeatedRows = getRepeatedRowsOrCols(table, selRect, target, areaId, cellPos.y, cellPos.x);
			if (repeatedRows == null) {
				return;
			}
			for (int r : repeatedRows) {
				Rectangle repeatedSelRect = table.getCellSpanRect(r, cellPos.x);
				editorInfo.getCanvas().addSelectionArea(new SelectionArea(editorInfo.getCellLocs(repeatedSelRect), repeatedSelRect, r != target.getRow()));
			}
		} else if (areaId == 5) { // column header area
			int[] repeatedCols = getRepeatedRowsOrCols(table, selRect, target, areaId, cellPos.y, cellPos.x); 
			if (repeatedCols == null) {
				return;
			}

			for (int r : repeatedCols) {
				Rectangle repeatedSelRect = table.getCellSpanRect(cellPos.y, r);
				editorInfo.getCanvas().addSelectionArea(new SelectionArea(editorInfo.getCellLocs(repeatedSelRect), repeatedSelRect, r != target.getColumn()));
			}

		}
	}
		
	private int[] getRepeatedRowsOrCols(LightPivotTable table, Rectangle selRect, ExCellData target, int areaId, int r, int c) {
		ArrayList<Integer> rowCols = new ArrayList<Integer>();        

		Rectangle inflatedRect;
		if (areaId == 6) {
			Rectangle rowHeaderRect = table.getRowHeaderBounds();
			// The search strip keeps the selection's columns and spans the whole row header
			// height; the column header case is the transpose.
			inflatedRect = new Rectangle(selRect.x, rowHeaderRect.y, selRect.width, rowHeaderRect.height);
		} else {
			Rectangle colHeaderRect = table.getColumnHeaderBounds();
			inflatedRect = new Rectangle(colHeaderRect.x, selRect.y, colHeaderRect.width, selRect.height);    		
		}

		ArrayList<ArrayList<ExCellData>> exCellsList = table.getRangeExCells(inflatedRect);
		if (target == null) {
			return null;
		}

		// Process required rows or columns
		for (ArrayList<ExCellData> exCells : exCellsList) {
			for (ExCellData ex : exCells) {
				if (ex.getCelldata() != null) {
					// Handles are compared with ==, and each match adds its row (row header) or
					// column (column header).
					if (ex.getCelldata().getCellHandle() == target.getCelldata().getCellHandle()) {
						rowCols.add(areaId == 6 ? ex.getRow() : ex.getColumn());
					}
				}
			}
		}

		// Entries keep the order in which the range lists were walked.
		int[] rowColList = new int[rowCols.size()];
		for (int s =  0; s < rowColList.length; s++) {
			rowColList[s] = rowCols.get(s);
		}

		return rowColList;
	}

	// get a cell with data in the given range
	public static ExCellData getTargetNonNullCell(LightPivotTable table, Rectangle rect) {
		ExCellData target = null;

		ArrayList<ArrayList<ExCellData>> exCellsList = table.getRangeExCells(rect);
		// A null range list leaves the result null.
		if (exCellsList != null) {
			for (ArrayList<ExCellData> exCells : exCellsList) {
				for (ExCellData ex : exCells) {
					if (ex != null) {
						if (ex.getCelldata() != null) {
							target = ex;
							// The break leaves only the inner loop, so a later list with a data
							// cell replaces the target; the result is the first data cell of the
							// last list holding one.
							break;
						}
					}
				}

			}
		}
		return target;
	}

}
