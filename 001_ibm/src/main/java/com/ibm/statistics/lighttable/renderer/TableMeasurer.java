package com.ibm.statistics.lighttable.renderer;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.ColumnHeader;
import com.ibm.statistics.lighttable.base.CornerCell;
import com.ibm.statistics.lighttable.base.DataCells;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.base.RowHeader;
import com.ibm.statistics.lighttable.base.TableComponent;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.util.FontProvider;
import com.spss.shared.core_tools.format.CommonState;
import com.spss.uitools.canvas.CommonUtil;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.Collection;

/**
 * Measures the cells of a pivot table to compute its row heights
 * and column widths: corner, header and data cells first, then
 * title, layer label, caption and footnote cells.
 *
 */
public class TableMeasurer {

	private int[] rowHeights; 
	private int[] columnWidths; 
	private int minRowWidth; 
	private int maxRowWidth; 
	private int minColumnWidth; 
	private int maxColumnWidth; 
	private int layerLabelWidth; 
	private int numDataRows; 
	private int numDataColumns; 
	private FontRenderContext frc; 
	private LightPivotTable table;
	private boolean isManualWidthsSet; 
	private boolean isManualHeightsSet; 
	private boolean isShowHiddenCol; 
	private boolean isShowHiddenRow; 
	
	  /**
	  * <p>The Constructor.</p>
	  */
	 public TableMeasurer(LightPivotTable lpt) {
		this.table = lpt;
		rowHeights = null;
		columnWidths = null;
		isShowHiddenCol = lpt.showHiddenCol();
		isShowHiddenRow = lpt.showHiddenRow();
		int[] columnWidthTest = null;
		columnWidthTest = lpt.getPivotTable().GetColumnWidths(lpt.getTableHandle());
		int[] rowHeightTest = lpt.getPivotTable().GetRowHeights(lpt.getTableHandle());
		
		// Non-empty widths or heights from the engine count as manual sizes. Later measuring then
		// leaves them alone, except for hidden rows and columns that are being shown.
		if (columnWidthTest!=null && columnWidthTest.length>0){
			columnWidths = lpt.getPivotTable().GetColumnWidths(lpt.getTableHandle());
			isManualWidthsSet = true;
		}
		if (rowHeightTest!=null && rowHeightTest.length>0){
			rowHeights = lpt.getPivotTable().GetRowHeights(lpt.getTableHandle());
			isManualHeightsSet = true;
		}
		minRowWidth = -1;
		maxRowWidth = -1;
		minColumnWidth = -1;
		maxColumnWidth = -1;
		numDataRows = -1;
		numDataColumns = -1;

		// Only positive engine values replace the -1 "unset" value.
		int[] widths = lpt.getPivotTable().GetMinMaxWidth(lpt.getTableHandle(), false);
		if (widths != null){
			if (widths.length>0){
				if (widths[0]>0){
					minColumnWidth = widths[0];
				}

			}
			if (widths.length>1){
				if (widths[1]>0){
					maxColumnWidth = widths[1];
				}
			}

		}
	}

	public int[] getRowHeights() {
		return rowHeights;
	}

	/**
	 * Setting heights marks them as manual.
	 */
	public void setRowHeights(int[] rowHeights) {
		this.rowHeights = rowHeights;
		this.isManualHeightsSet = true; 
	}

	public int[] getColumnWidths() {
		return columnWidths;
	}

	/**
	 * Setting widths marks them as manual.
	 */
	public void setColumnWidths(int[] columnWidths) {
		this.columnWidths = columnWidths;
		this.isManualWidthsSet = true;
	}

	 /**
	  * <p>Return the layer label width.</p>
	  */
	 public int getLayerLabelWidth() {
		 return layerLabelWidth;
	 }
	 
	 /**
	  * <p>Measure the cells of the table. 
	  * The corner, header and data cells are measured first; the title, layer label,
	  * caption and footnote cells are measured afterwards.</p>
	  */
	 public void measureTable(FontRenderContext frc) {
		
		try {
			this.frc = frc;
			Dimension tableCellDim = table.getTableCellDimensions();

			// Resizing keeps existing leading entries and pads new ones with 0.
			if (rowHeights == null || rowHeights.length != tableCellDim.height) {
				rowHeights = updateSizeArray(rowHeights, tableCellDim.height);
			}

			Dimension cCellDim = table.getCornerCellDimensions();

			if (columnWidths == null || columnWidths.length != tableCellDim.width) {
				boolean firstTime = columnWidths == null;
				columnWidths = updateSizeArray(columnWidths, tableCellDim.width);

				if (firstTime) {
					for (int i = 0; i < columnWidths.length; i++) {
						// On first sizing, the row-header columns (the corner width) start at
						// minRowWidth and the rest start at minColumnWidth. Either may still be
						// -1.
						columnWidths[i] = (i < cCellDim.width) ? minRowWidth : minColumnWidth;
					}
				}
			}

			// The max column width could be determined previously to the min column width, but since we have to set it
			// before measuring the columns, let's make sure max is always at least the min or greater.
			maxColumnWidth = Math.max(minColumnWidth, maxColumnWidth);
			// Together with the line above this keeps min at or below max: min 80 and max 60 give
			// max 80, min 80. When both are still the -1 "unset" value, both stay -1.
			minColumnWidth = Math.min(minColumnWidth, maxColumnWidth);
			boolean alwaysFitColumns = false;
    		ColSizer colSizer;
			if (table.getPivotTable().FitLabelsOnly(table.getTableHandle())){
				colSizer = ColSizer.labels;
			}
			else{
				colSizer = ColSizer.labelsAndValues;
			}
			// Columns are always fitted when values count, or when the corner area has no rows.
			alwaysFitColumns = colSizer == ColSizer.labelsAndValues || cCellDim.height == 0;

			int rowOffset = 0;
			TableLayer layer = table.getCurrentLayer();

			if (table.isTitleShowing()){
				table.getTableTitle();
				rowOffset++;
			}
			if (table.isLayerLabelShowing()){
				rowOffset += table.getlayerLabelRowCount();
			}
			
			// A single-column table that has footnotes or a caption gets min and max width pinned
			// to 140.
			if (table.getFootnoteHandler().getOrderedFootnotes().size() > 0 || table.getCaptionCell() != null){
				if (columnWidths.length == 1){
					minColumnWidth = 140;
					maxColumnWidth = 140;
				}
			}
			// Header and data cells must be measured first. Title, caption and footnotes are
			// measured against getTotalWidth, the sum of the column widths these steps produce.
			measureCornerCells(rowOffset);
			measureColumnHeaderCells(rowOffset);
			// Row headers and data start below the column header rows.
			rowOffset += layer.getColumnHeaderRowCount();
			measureRowHeaderCells(rowOffset);
			measureDataCells(rowOffset, alwaysFitColumns);
			rowOffset += layer.getRowHeaderRowCount();
			
			if (table.isTitleShowing()){
				measureTitleCell();
			}
			if (table.isLayerLabelShowing()){
				// Layer label rows sit directly under the title row, if there is one.
				int layerRowOffset = table.isTitleShowing() ? 1 : 0;
				measureLayerLabelCells(layerRowOffset);
			}
			
			// Take into account the table caption cell which goes in a cell below the last cell row.
			if (table.getTableCaption() != null && !table.getTableCaption().isEmpty() && rowOffset < rowHeights.length) {
				measureCaptionCell(rowOffset);
				rowOffset++;
			}
			measureFootnotesCells(rowOffset);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The render context is only held during measurement.
			this.frc = null;
		}
	}
	 
	 /**
	  * <p>Return the minimum row width in pixels.</p>
	  */
	public int getMinRowWidth() {
		return minRowWidth;
	}

	 /**
	  * <p>Set the minimum row width in pixels.</p>
	  */
	public void setMinRowWidth(int minRowWidth) {
		this.minRowWidth = minRowWidth;
	}

	/**
	* <p>Return the maximum row width.</p>
	*/
	public int getMaxRowWidth() {
		return maxRowWidth;
	}

	 
	 /**
	  * <p>Set the maximum row width.</p>
	  */
	public void setMaxRowWidth(int maxRowWidth) {
		this.maxRowWidth = maxRowWidth;
	}

	 
	 /**
	  * <p>Return the minimum column width.</p>
	  */
	public int getMinColumnWidth() {
		return minColumnWidth;
	}

	 
	 /**
	  * <p>Set the minimum column width.</p>
	  */
	public void setMinColumnWidth(int minColumnWidth) {
		this.minColumnWidth = minColumnWidth;
	}

	 
	 /**
	  * <p>Return the maximum column width.</p>
	  */
	public int getMaxColumnWidth() {
		return maxColumnWidth;
	}

	 
	 /**
	  * <p>Set the maximum column width.</p>
	  */
	public void setMaxColumnWidth(int maxColumnWidth) {
		this.maxColumnWidth = maxColumnWidth;
	}

	 
	 /**
	  * <p>Return the number of data rows.</p>
	  */
	public int getNumDataRows() {
		return numDataRows;
	}

	 
	 /**
	  * <p>Return the number of data columns.</p>
	  */
	public int getNumDataColumns() {
		return numDataColumns;
	}

	 
	 /**
	  * <p>Return true if a string has CJK.</p>
	  */
	public static boolean hasCJK(String value)
	{
	    int n = value.length();
	    char[] chars = new char[n];
	    value.getChars(0, n, chars, 0);
		for (int i = 0; i < n; i++) {
			int ch = 0xffff & chars[i];
			// True if any char is in the kana or CJK ideograph ranges. A null value throws.
			if ( (ch >= 0x3040) && (ch <= 0x30FF) || (ch >= 0x3400) && (ch <= 0x4DFF)
					|| (ch >= 0x4E00) && (ch <= 0x9FFF) || (ch >= 0xF900) && (ch <= 0xFAFF) ) {
			return true;
			}
		}
	    return false;
	  }
	
	 /**
	  * <p>Return true if the manual widths are set.</p>
	  */
	public boolean isManualWidthsSet() {
		return isManualWidthsSet;
	}

	 
	 /**
	  * <p>Set if the manual widths are set.</p>
	  */
	public void setManualWidthsSet(boolean isManualWidthsSet) {
		this.isManualWidthsSet = isManualWidthsSet;
	}

	 
	 /**
	  * <p>Return true if the manual heights are set.</p>
	  */
	public boolean isManualHeightsSet() {
		return isManualHeightsSet;
	}


	 
	 /**
	  * <p>Set if the manual heights are set.</p>
	  */
	public void setManualHeightsSet(boolean isManualHeightsSet) {
		this.isManualHeightsSet = isManualHeightsSet;
	}
	
	 
	 /**
	  * <p>Measure the title cell in pixels.</p>
	  */
	private void measureTitleCell() {
		HeaderCellData cell = table.getTitleCell();
		// Need to figure out what the total table width is for the title to measure it.
		if (cell != null) {
			int totalTableWidth = getTotalWidth();
			Dimension cellDim = measureText(cell.getCellText(), getSigMarkers(cell), table.getTitleFontProvider(),
				0, 0, minColumnWidth, totalTableWidth, true, 1, cell);
			// The title always occupies row 0.
			rowHeights[0] = Math.max(rowHeights[0], cellDim.height);

			// If there is only 1 column, we must size it based on the title length.
			if (columnWidths.length == 1 && !isManualWidthsSet) {
				columnWidths[0] = Math.max(columnWidths[0], cellDim.width);
			}
		}
	}
	
	 
	 /**
	  * <p>Measure the layer label cells in pixels.</p>
	  */
	private void measureLayerLabelCells(int rowOffset) {

		// While editing, rows share the layer control height evenly with integer division: 45 over
		// 2 rows gives 22 each.
		if (table.isInEditing()){
			if (table.getLayerControlHeight()>0){
				int rowCount = table.getlayerLabelRowCount();
				int row;
				for (row=0; row < rowCount; ++row) {
					rowHeights[rowOffset + row] = table.getLayerControlHeight()/rowCount;
				}
			}
		}
		else{
			int layerControlRow = table.getlayerLabelRowCount();
			CellData cell = null;

			for (int row=0; row < layerControlRow; ++row) {
				cell = table.getLayerLabelCellAt(rowOffset + row, 2);
				if (cell != null) {
					Dimension cellDim = measureText(cell.getCellText(),"", table.getCaptionFontProvider(), rowOffset, 0, minColumnWidth,getTotalWidth(), false, 8, null);
					rowHeights[rowOffset + row] = cellDim.height;
				}
			}
			
			layerLabelWidth = 0;
			for (int row=0; row < layerControlRow; ++row) {
				CellData layerCell = table.getLayerLabelCellAt(rowOffset + row, 0);
				CellData layerValueCell = table.getLayerLabelCellAt(rowOffset + row, 1);
				String layer = "";
				if (layerCell != null && layerValueCell != null) {
					layer = layerCell.getCellText() + ": " + layerValueCell.getCellText();
				}else if (layerCell != null) {
					layer = layerCell.getCellText();
				}
				else if (layerValueCell != null) {
					layer = layerValueCell.getCellText();
				}
				// Width of the "label: value" text, plus 10 pixels padding.
				layerLabelWidth = Math.max(layerLabelWidth, getSimpleStringLength(layer, "", table.getCaptionFontProvider(), rowOffset, 0, 8, null) + 10);
			}
		}
	}
	
	 
	 /**
	  * <p>Measure the corner cells in the table.</p>
	  */
	private void measureCornerCells(int rowOffset){
		CornerCell cornerCell = table.getCurrentLayer().getCornerCell();
		measureArea(rowOffset, 0, cornerCell.getCornerCellData(), cornerCell, 4);
	}
	 

	 /**
	  * <p>Measure the Column Header Cells.</p>
	  */
	private void measureColumnHeaderCells(int rowOffset){
		TableLayer layer = table.getCurrentLayer();
		ColumnHeader colHeader = layer.getColumnHeader();
		HeaderCellData cells[][] = colHeader.getColumnHeaderData();
		measureArea(rowOffset, layer.getRowHeaderColumnCount(), cells, colHeader, 5);
		
	}
	
	 
	 /**
	  * <p>Measure the Row Header Cells.</p>
	  */
	private void measureRowHeaderCells(int rowOffset){
		RowHeader rowHeader = table.getCurrentLayer().getRowHeader();
		measureArea(rowOffset, 0, rowHeader.getRowHeaderData(), rowHeader, 6);
	}
				
	 
	 /**
	  * <p>Measure the Data Cells.</p>
	  */
	private void measureDataCells(int rowOffset, boolean autofitData){
		TableLayer layer = table.getCurrentLayer();
		measureData(rowOffset, layer.getRowHeaderColumnCount(), layer.getDataCells(),autofitData);
	
	}
				
	 
	 /**
	  * <p>Measure the Caption Cell.</p>
	  */
	private void measureCaptionCell(int rowOffset) {
		HeaderCellData cell = table.getCaptionCell();
		int tableWidth = getTotalWidth();
		Dimension cellDim = measureText(cell.getCellText(), getSigMarkers(cell), table.getCaptionFontProvider(), rowOffset, 0,
			minColumnWidth, tableWidth, true, 2, cell);
		
		if (rowOffset < rowHeights.length) {
			rowHeights[rowOffset] = Math.max(rowHeights[rowOffset], cellDim.height);
		}

		// If there is only 1 column, we must size it based on the caption length.
		if (columnWidths.length == 1 && !isManualWidthsSet) {
			columnWidths[0] = Math.max(columnWidths[0], cellDim.width);
		}
	}
	
	 
	 /**
	  * <p>Measure the Footnotes Cells.</p>
	  */
	private void measureFootnotesCells(int rowOffset) {
		// Must measure the footnotes starting after the last row of the table body and caption.
   	 	int tfNoteCnt = table.getFootnoteHandler().getTableFootnotes().size();
		if (tfNoteCnt == 0){
			return;
		}
		int row = rowOffset;
		Font footerFont = table.getFooterFont();

		// The table width must accommodate the footnote markers. That is determined from the footnote list.
		int totalWidth = getTotalWidth();

		Collection<Footnote> footnotes = table.getFootnoteHandler().getOrderedFootnotes();
		String markerStr = "";
		for (Footnote fnote : footnotes){
			markerStr = fnote.getMarker() + ". ";
			Rectangle2D markerBounds = footerFont.getStringBounds(markerStr, frc);
			// Note that the footnote paragraph width will be the table width minus the footnote marker.
			int usableWidth = totalWidth - (int) markerBounds.getWidth();
			int tmpColMinWidth = Math.min(minColumnWidth, usableWidth);
			Dimension cellDim = measureText(fnote.getText(), "", table.getFooterFontProvider(), rowOffset, 0, tmpColMinWidth,
				usableWidth, true, 3, fnote.getCellData());
			rowHeights[row] = Math.max(rowHeights[row], cellDim.height);
			// If there is only 1 column, we must size it based on the footnote length. Although the footnote paragraphs will be word wrapped, we use the total table  
			// width to determine the useable width, to make the assumption that all footnotes fit on one line.
			if (columnWidths.length == 1 && !isManualWidthsSet) {
				columnWidths[0] = Math.max(columnWidths[0], cellDim.width);
			}
			row++;
		}	
	}
	
	
	/**
	 * gets the table width.
	 * @return the sum of all column widths
	 */
	public int getTotalWidth(){
		
		int totalTableWidth = 0;
		for (int w : columnWidths) {
			totalTableWidth += w;
		}
		return totalTableWidth;
	}
	
	 
	 /**
	  * <p>Measure an area of header cells (corner, column header or row header).</p>
	  */
	
	private void measureArea(int rowOffset, int colOffset, HeaderCellData[][] cellData, TableComponent component, int cellType) {
		 
			int minCW = (component instanceof ColumnHeader) ? minColumnWidth : minRowWidth;
			int maxCW = (component instanceof ColumnHeader) ? maxColumnWidth : maxRowWidth;
			Dimension areaDim = component.getAreaDimension();
			int row, col;
			for (row = 0; row < areaDim.height; row++) {
				for (col = 0; col < areaDim.width; col++) {
					int actualMaxColumnWidth = maxCW;
					if (cellData[row][col] != null) {
						if (!cellData[row][col].isVisible()){
							// An invisible header cell forces its column to 0. measureData treats
							// width 0 as a hidden column and skips it, so this must run before the
							// data cells are measured.
							columnWidths[colOffset+col] = 0;
							continue;
						}
						
						// A span below 1 counts as 1. This keeps the divisions below from dividing
						// by zero or a negative number.
						int rs = Math.max(cellData[row][col].getRowSpan(), 1);
						int cs = Math.max(cellData[row][col].getColumnSpan(), 1);
						boolean isVertical = cellData[row][col].isRotated();
	
						// A non-zero manual width overrides the max width, so the text wraps at
						// the user's width.
						if (isManualWidthsSet && columnWidths[colOffset + col] != 0){
							actualMaxColumnWidth = columnWidths[colOffset + col];
						}
						Dimension cellDim = null;
						
						if (CommonState.isBtdRtlOrLtr() ){
							// A cell spanning cs columns may wrap at cs times the per-column max.
							cellDim = measureText(cellData[row][col].getCellTextForRendering(), getSigMarkers(cellData[row][col]),
							component, rowOffset + row, colOffset + col, minCW, actualMaxColumnWidth * cs, !isVertical, cellType, cellData[row][col]);
						}
						else{
							cellDim = measureText(cellData[row][col].getCellText(), getSigMarkers(cellData[row][col]),
							component, rowOffset + row, colOffset + col, minCW, actualMaxColumnWidth * cs, !isVertical, cellType, cellData[row][col]);
						}
	
						// Do some adjustments if vertical.
						if (isVertical) {
							// Swap.
							cellDim = new Dimension(cellDim.height, cellDim.width);
							// Rotated CJK text gets 20% extra height.
	
							if (CommonState.isBtdRtlOrLtr() ){
								if (hasCJK(cellData[row][col].getCellTextForRendering())){
									// Rotated CJK text gets 20% more height after the swap: 50
									// becomes 60.
									cellDim.height = (int)(cellDim.height * 1.2);
								}
							}
							else {
								if (hasCJK(cellData[row][col].getCellText())){
									cellDim.height = (int)(cellDim.height * 1.2);
								}
							}
						}
	
						for (int rSpan = 0; rSpan < rs; rSpan++) {
							// Java precedence groups this as !manual || ((h < 20 || h == 5) &&
							// showHidden). With manual heights, a row is only re-measured if it is
							// shorter than 20 and hidden rows are being shown.
							if (!isManualHeightsSet || ( rowHeights[rowOffset + row + rSpan]< 20 ||
								rowHeights[rowOffset + row + rSpan] == 5 ) && isShowHiddenRow){
								if ((cellType == 4) && areaDim.height > 0) {
	
									// Corner cells get one extra pixel per row. The cell height is
									// split evenly over its spanned rows and rounded up: 45 over 2
									// rows gives 23 each, or 24 for a corner cell.
									rowHeights[rowOffset + row + rSpan] = Math.max(rowHeights[rowOffset + row + rSpan], 1 + (int) Math.ceil((float)cellDim.height / (float)rs));
								} else {
	
									rowHeights[rowOffset + row + rSpan] = Math.max(rowHeights[rowOffset + row + rSpan], (int) Math.ceil((float)cellDim.height / (float)rs));
								}
							}
						}
	
						for (int cSpan = 0; cSpan < cs; cSpan++) {
							if (!isManualWidthsSet || (columnWidths[colOffset + col + cSpan] == 0 && isShowHiddenCol)){
	
								// A spanning cell's width is split evenly and rounded up: 101 over
								// 2 columns puts at least 51 in each. Columns only grow, never
								// shrink.
								columnWidths[colOffset + col + cSpan] = Math.max(columnWidths[colOffset + col + cSpan], (int) Math.ceil((float)cellDim.width / (float)cs));
							}
						}
					}
				}
			}
			
	}			
				
	 
	 /**
	  * <p>Measure Data.</p>
	  */
	private void measureData(int rowOffset, int colOffset, DataCells cells, boolean alwaysFitColumns) {
		Dimension dim = cells.getDataCellsDimension();
		numDataRows = dim.height;
		numDataColumns = dim.width;
		int[] handleColumnWidths = table.getPivotTable().GetColumnWidths(table.getTableHandle());
		int[] handleRowHeights = table.getPivotTable().GetRowHeights(table.getTableHandle());

		int row;
		int col;
		for (row = 0; row < dim.height; ++row) {
			CellData[] rowData = cells.getDataRow(row);
			
			for (col = 0; col < dim.width; ++col) {
				// With manual widths, or when only labels are fitted, data wraps at the current
				// column width. Otherwise it wraps at maxColumnWidth.
				int actualMaxColWidth = (isManualWidthsSet || !alwaysFitColumns) ? columnWidths[colOffset + col] :  maxColumnWidth;	
				// A width of 0 marks a hidden column, so its cells are not measured.
				if (actualMaxColWidth == 0){
					continue; // hidden Column
				}
				if (rowData[col] != null && rowData[col].getCellText() != null) {

					Dimension cellDim = measureText(rowData[col].getCellText(),getSigMarkers(rowData[col]),
							cells, rowOffset + row, colOffset + col, minColumnWidth, actualMaxColWidth, !rowData[col].isNumeric(), 7, rowData[col]);
					// Manual heights are kept. The only exception is a row whose engine height is
					// 0 while hidden rows are being shown.
					if (!isManualHeightsSet || (rowOffset + row < handleRowHeights.length && handleRowHeights[rowOffset + row] == 0 && isShowHiddenRow)){
						rowHeights[rowOffset + row] = Math.max(rowHeights[rowOffset + row], cellDim.height);
					}
					// Columns grow only when fitting values. Under manual widths, only a hidden
					// column that is being shown is re-fitted.
					if ((alwaysFitColumns) && (handleColumnWidths.length <= 0 || colOffset + col < handleColumnWidths.length)){
						if ((isManualWidthsSet == false || (colOffset + col < handleColumnWidths.length && handleColumnWidths[colOffset+col]==0 && isShowHiddenCol))){
							columnWidths[colOffset + col] = Math.max(columnWidths[colOffset + col], cellDim.width);
						}
					}
				}
				else if (col == 0) {
					Dimension cellDim = measureText("", "", cells, rowOffset + row, colOffset + col, minColumnWidth, actualMaxColWidth, false, 7, rowData[col]);
					if (!isManualHeightsSet || (rowOffset + row < handleRowHeights.length && handleRowHeights[rowOffset + row] == 0 && isShowHiddenRow)){
						rowHeights[rowOffset + row] = Math.max(rowHeights[rowOffset + row], cellDim.height);
					}
				}
			}
		}
	}
			
	 
	 /**
	  * <p>Get Significant Markers.</p>
	  */
	private String getSigMarkers(CellData cellData) {
		if ((cellData != null) && (cellData.getMarkers() != null)) {
			return cellData.getMarkers();
		} else {
			return "";
		}
	}
			
	 
	 /**
	  * <p>Measure Text.</p>
	  */
	private Dimension measureText(String text, String sigMarkers, FontProvider fontProvider, int rowIndex, int colIndex, int minCW, int maxCW, boolean wrap, int cellType, CellData data) {
		String cellTxt = text;
		double markersWidth = getMarkerLength(fontProvider, rowIndex, colIndex, sigMarkers, data);

		Insets cellMargins = table.getCellInsets(cellType, data);
		// Add the markers at the end of the string.
		if (table.isMergedSimple()){
			// In merged simple mode, the markers are measured as an extra line in the cell font.
			cellTxt += '\n' + sigMarkers;
		}

		String[] lines = { cellTxt };
		if (cellTxt.contains("\n"))
		{
			lines = cellTxt.split("\n");
		}

		Font cellFont = fontProvider.getCellFont(data);
		int[] lineWidths = new int[lines.length];
		Rectangle2D[] lineBounds = new Rectangle2D[lines.length];
		int index;
		for (index = 0; index < lines.length; index++) {
			lineBounds[index] = cellFont.getStringBounds(lines[index], frc);
			// Each line width is the text width plus the marker width, rounded, plus the left and
			// right margins: 40.3 + 6 + 0.5 gives 46, then 46 + 3 + 3 = 52. It is never below
			// minCW.
			lineWidths[index] = (int)(lineBounds[index].getWidth() + markersWidth + 0.5) + cellMargins.left + cellMargins.right;
			lineWidths[index] = Math.max(lineWidths[index], minCW);
		}

		int height = 0;
		for (index = 0; index < lines.length; index++) {
			// A line wider than maxCW is capped to maxCW. Its height comes from wrapping the text
			// plus the footnote marker inside the width minus the margins.
			if (wrap && (lineWidths[index] > maxCW)) {
				int lineHeight = (int)(lineBounds[index].getHeight() + 0.5);
				lineWidths[index] = maxCW;
				String footnote = table.getFootnoteHandler().getMarkerText(rowIndex, colIndex);
				String textToWrap = lines[index] + footnote;
				if (textToWrap.length() != 0 && maxCW - (cellMargins.left + cellMargins.right) > 0) {
					lineHeight = CommonUtil.getWrappedTextHeight(cellFont, frc, textToWrap, (maxCW - (cellMargins.left + cellMargins.right)), 0, 0);
				}
				height +=lineHeight;
			} else {
				lineWidths[index] = Math.min(lineWidths[index], maxCW);
				height += (int)(lineBounds[index].getHeight() + 0.5);
			}

		}

		// Markers add 2 pixels of height on top of the top and bottom margins.
		height += (cellMargins.top + cellMargins.bottom + (markersWidth > 0 ? 2 : 0));
		
		int maxWidth = 0;
		for (int w : lineWidths) {
			if (w > maxWidth) {
				maxWidth = w;
			}
		}

		if (maxWidth < minCW) {
			maxWidth = minCW;
		}

		return new Dimension(maxWidth, height);
	}
	
	 
	 /**
	  * <p>Get the Marker Length.</p>
	  */
	private double getMarkerLength(FontProvider fontProvider, int rowIndex, int colIndex, String sigMarkers, CellData data) {
		// The result is the wider of the footnote marker and the significance markers. Both use
		// the small font, except in merged simple mode, where the markers sit on their own line in
		// the cell font.
		double markerLength = 0;
		String footnote = table.getFootnoteHandler().getMarkerText(rowIndex, colIndex);
		if ((footnote != null) && (footnote.length() > 0)) {
			markerLength = fontProvider.getSmallFont().getStringBounds(footnote, frc).getWidth();
		}
		if (sigMarkers.length() > 0) {
			if (!table.isMergedSimple()){
				markerLength = Math.max(markerLength, fontProvider.getSmallFont().getStringBounds(sigMarkers, frc).getWidth());
			}
			else{
				markerLength = Math.max(markerLength, fontProvider.getCellFont(data).getStringBounds(sigMarkers, frc).getWidth());
			}
		}
		return markerLength;
	}


	 
	 /**
	  * <p>Update the Size Array.</p>
	  */
	private int[] updateSizeArray(int[] array, int length) {
		// Returns a new array of the given length. Leading values are kept, extra ones dropped,
		// and new slots are 0.
		int[] copy = null;
		if (array != null) {
			copy = array.clone();
		}
		array = new int[length];
		if (copy != null) {
			System.arraycopy(copy, 0, array, 0, copy.length <= array.length ? copy.length : array.length);
		}
		return array;
	}

	 
	 /**
	  * <p>Get the simple string's length.</p>
	  */
	private int getSimpleStringLength(String text, String sigMarkers, FontProvider fontProvider, int rowIndex, int colIndex, int cellType, CellData data) {			
	
		double markersWidth = getMarkerLength(fontProvider, rowIndex, colIndex, sigMarkers, data);
		Insets cellMargins = table.getCellInsets(cellType, data);
	
		return (int)(fontProvider.getCellFont(data).getStringBounds(text, frc).getWidth() + markersWidth + 0.5) + cellMargins.left + cellMargins.right;
	}
	
	 /**
	 * This enum defines the column sizing options available.
	 */
	 enum ColSizer
	 {
	     labels, labelsAndValues
	 }

	static String copyright()
	{
	    return "\n\n" + "(C) Copyright Sample Vendor 1989, 2013." + "\n\n";
	}

}
