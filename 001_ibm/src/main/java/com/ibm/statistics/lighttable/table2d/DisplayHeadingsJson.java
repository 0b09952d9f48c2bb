package com.ibm.statistics.lighttable.table2d;

import com.ibm.statistics.lighttable.IDisplayHeadings;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.table2d.cellData.NumericDataText;
import com.ibm.statistics.lighttable.table2d.cellData.NumericText;
import com.ibm.statistics.lighttable.table2d.cellData.OutputText;
import com.ibm.statistics.lighttable.table2d.cellData.StringDataText;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Display adapter for a PivotTable2d. It lays out corner, column headers, row headers and data
 * cells in one grid (gridTable) and layer headings in a second grid (gridLayer). The returned
 * handles point into these grids.
 */
public class DisplayHeadingsJson implements IDisplayHeadings {
	private OutputText gridTable[][];
	private OutputText gridLayer[][];
	private String[][] rowSubscripts;
	private String[][] colSubscripts;
	private String[][] layerSubscripts;

	private int rowHeaderWidth = 0;
	private int numDataRows = 1;
	private int colHeaderHeight = 0;
	private int numDataCols = 1;
	private int numLayerCats = 0;
	private int layerHeadingDepth = 0;
	private int layerLocation = -1;
	private PivotTable2d pt;
	private boolean mSkipEmpty = false;

	private class GridPos {		// Holds row/col position in grid of displayed labels.
		private int row = 0;
		private int col = 0;

		public GridPos(int c, int r) {
			this.col = c;
			this.row = r;
		}

		public int nextRow() {	// increment row pos
			return row++;
		}
		
		public int nextCol() {	// increment column pos
			return col++;
		}

		public int col() {		// retrieve current column
			return col;
		}
		
		public void setCol(int c) {
			col = c;
		}

		public int getRow() {
			return row;
		}

		public void row(int r) {
			row = r;
		}
	}

	public DisplayHeadingsJson(PivotTable2d pt) {
		this.pt = pt;
	}
	


	/**
	 * LayerHeadingConstruct is called prior to displaying the layer data of the pivot table - it is
	 * our opportunity to do any prep work necessary for displaying the table.  Typically we'll
	 * build a structure of some kind to hold what we need to easily access the data.
	 * 
	 * Returns a handle to be passed back in other calls, this implementation just returns 1.
	 */
	@Override
	public long LayerHeadingConstruct(long handle, boolean prevWasBlank) {		
		// The layer state is rebuilt on each call. layerLocation returns to -1, so the first
		// LayerHeadingNextLayer selects layer 0.
		this.gridLayer = null;
		this.layerHeadingDepth = 0;
		this.layerLocation = -1;
		int nDims = pt.getNumberOfLayerDimensions();
		for (int i = 0; i < nDims; i++) {
			Dimension2d dim = pt.getLayerDimension(i);
			// A first pass calculates depth and non-empty counts for all layer dimensions. The
			// second pass reads depths recalculated with false and the counts from the first pass.
			dim.calculateVisibleDepth(true);
			dim.calculateNonEmptyCategories();
		}
		// With no layer dimensions this stays 1, so a single empty layer is still iterated.
		this.numLayerCats = 1;			// 1 if no layer dimensions
		this.layerHeadingDepth = 0;
		for (int i = 0; i < nDims; i++) {
			Dimension2d dim = pt.getLayerDimension(i);
			this.layerHeadingDepth += dim.calculateVisibleDepth(false);
			// The layer count is the product of non-empty categories. A dimension with 0 makes the
			// count 0, and then no layers are produced.
			numLayerCats *= dim.getNonEmptyCategories();
		}	
		
		this.layerSubscripts = new String[nDims][numLayerCats];
		this.gridLayer = new OutputText[numLayerCats][layerHeadingDepth];

		if (nDims > 0) {
			this.addLayerDimension(0, new GridPos(0, 0));
		}

		return 1;
	}

	@Override
	public boolean LayerHeadingNextLayer(long handle) {
		if (layerLocation + 1 < this.numLayerCats) {
			layerLocation++;
			return true;
		}
		return false;
	}

	/**
	 * Returns the output text handles of the layer headings for the current layer.
	 */
	@Override
	public long[] LayerHeadingGetLayerTitles(long handle) {
		long[] ret = new long[this.layerHeadingDepth];

		if (pt.getNumberOfLayerDimensions() > 0) {
			int loc = this.layerLocation;
			
			// This guards against layerLocation running past the built grid. It is still -1 before
			// the first NextLayer call, and gridLayer[-1] would throw.
			if (loc >= this.gridLayer.length || loc < 0) {
				return ret;
			}
			for (int i = 0; i < this.gridLayer[loc].length; i++) {
				if (this.gridLayer[loc][i] != null)
					ret[i] = this.gridLayer[loc][i].getOutputTextHandle();
			}
		}
		return ret;		
	}

	@Override
	public int LayerHeadingGetNumDimensions(long handle) {
		return pt.getNumberOfLayerDimensions();
	}

	@Override
	public long[] LayerHeadingGetLayerTitle(long handle, int dimOffset) {
		if (dimOffset < pt.getNumberOfLayerDimensions()) {
			long[] arr = new long[1];
			arr[0] = pt.getLayerDimension(dimOffset).getText().getOutputTextHandle();
			return arr;
		}
		else {
			return new long[0];
		}
	}

	/**
	 * Classifies each heading level of a layer dimension as 0 empty, 1 root, 2 intermediate level
	 * or 3 leaf.
	 */
	@Override
	public int[] LayerHeadingGetRoles(int dimOffset, long handle, boolean for_width) {
		int loc = this.layerLocation;
		if (pt.getNumberOfLayerDimensions() <= 0 || loc < 0 || loc >= this.numLayerCats ||
				this.gridLayer == null)
			return new int[0];

		// The roles are those of layer dimension dimOffset, whose heading levels follow those of
		// the dimensions before it. For example, depths 2 and 3 give dimension 1 levels 2 to 4.
		int start = 0;
		for (int d = 0; d < dimOffset; d++)
			start += pt.getLayerDimension(d).getVisibleDepth();
		Dimension2d dim = pt.getLayerDimension(dimOffset);
		int[] index = new int[dim.getVisibleDepth()];
		for (int j = 0; j < index.length; j++) {
			if (this.gridLayer[loc][start + j] == null) {
				index[j] = ROLE_NONE;	// LT_CELL_EMPTY;
			}
			else if (j == 0)
				index[j] = ROLE_DIMENSION;	// LT_CELL_ROOT;
			else if (j < dim.getVisibleDepth() - 1)
				index[j] = ROLE_GROUP;	// LT_CELL_LEVEL;
			else
				index[j] = ROLE_CATEGORY;	// LT_CELL_LEAF;
		}
		return index;
	}

	@Override
	public void LayerHeadingSetDimensionLabelVisible(long handle, int dimOffset, boolean show) {
		if (dimOffset < pt.getNumberOfLayerDimensions()) {
			Dimension2d dim = pt.getLayerDimension(dimOffset);
			dim.setVisible(show);
		}
	}

	@Override
	public int[] LayerHeadingGetFootnoteIds(long handle, long appHandle, long item_in, boolean selected) {
		if (pt.hasFootnotes()) {
			ArrayList<Integer> fList = new ArrayList<Integer>();
			if (pt.getTitle().hasFootnotes()) {
				fList.addAll(pt.getTitle().getMeta().getFootnoteIndices());
			}
			if (pt.getCaption() != null && pt.getCaption().hasFootnotes()) {
				fList.addAll(pt.getCaption().getMeta().getFootnoteIndices());
			}
			int len = this.gridTable.length;
			for (int i = 0; i < len; i++) {
				int len2 = this.gridTable[i].length;
				for (int j = 0; j < len2; j++) {
					OutputText text = this.gridTable[i][j];
					if (text != null && text.hasFootnotes()) {
						fList.addAll(text.getMeta().getFootnoteIndices());
					}
				}
			}
			int[] fNums = new int[fList.size()];
			int i = 0;
			for (int num : fList) {
				fNums[i++] = num;
			}
			return fNums;
		}
		else {
			return new int[0];
		}
	}

	@Override
	public void LayerHeadingRenumberFootnotes(long handle, long appHandle, long item_in) {
		// This renumbers footnotes in display order: title, layers, corner, rows, columns, data
		// and then caption. The hash keeps each old number mapped to one new number throughout.
		HashMap<Integer, Integer> hash = new HashMap<>();
		// This is a one-element array so the running counter is shared across calls.
		int[] next = new int[] {0};
		
		renumberFootnotes(hash, pt.getTitle(), next);
		for(int i = 0; i < pt.getNumberOfLayerDimensions(); i++) {
			pt.getLayerDimension(i).renumberFootnotes(hash, next);
		}
		renumberFootnotes(hash, pt.getCornerText(), next);
		for(int i = 0; i < pt.getNumberOfRowDimensions(); i++) {
			pt.getRowDimension(i).renumberFootnotes(hash, next);
		}
		for(int i = 0; i < pt.getNumberOfColumnDimensions(); i++) {
			pt.getColumnDimension(i).renumberFootnotes(hash, next);
		}
		// Only data cells are renumbered here, those of every layer in turn. Header cells are
		// covered through their dimensions above.
		int shownLayer = layerLocation;
		for (layerLocation = 0; layerLocation < numLayerCats; layerLocation++) {
			populateDataCells();
			for (int i = this.colHeaderHeight; i < gridTable.length; i++) {
				for (int j = rowHeaderWidth; j < gridTable[i].length; j++) {
					renumberFootnotes(hash, gridTable[i][j], next);
				}
			}
		}
		layerLocation = shownLayer;
		if (layerLocation >= 0)
			populateDataCells();
			
		renumberFootnotes(hash, pt.getCaption(), next);
		pt.renumberFootnotes(hash);
			
	}

	@Override
	public boolean LayerHeadingSwitchLayer(long handle, int new_layer) {
		// Any value below the layer count is accepted, including negatives. The value -1 is also
		// stored but reports false.
		if (new_layer < this.numLayerCats) {
			this.layerLocation = new_layer;
			return true;
		}
		else if (new_layer == -1) {
			this.layerLocation = new_layer;
		}
		return false;
	}

	@Override
	public int LayerHeadingGetLayerLoc(long handle) {
		return layerLocation;
	}

	@Override
	public int LayerHeadingRestoreLayer(long handle) {
		layerLocation = pt.getCurLayer();
		return layerLocation;
	}

	@Override
	public int[] LayerHeadingGetLayerCategoryPositions(long handle)
	{
		int	nLayers = pt.getNumberOfLayerDimensions();
		Dimension2d layerDim = null;
		int[] pos = new int[nLayers];
		int rest = layerLocation;

		// The last layer dimension changes fastest from one layer to the next, as
		// addLayerChildrenToTable nests each dimension under every category of the one before.
		for (int i = nLayers - 1; i >= 0; i--) {
			layerDim = pt.getLayerDimension(i);
			pos[i] = rest % layerDim.getNonEmptyCategories();
			rest /= layerDim.getNonEmptyCategories();
		}
		return pos;
	}

	@Override
	public boolean LayerHeadingDestroy(long handle) {
		return true;
	}

	@Override
	public long ColumnHeadingConstruct(long handle, boolean prevWasBlank) {
		// The loop walks column dimensions until getColumnDimension returns null, rather than
		// using the count.
		for (int i = 0; true; i++) {
			Dimension2d dim = pt.getColumnDimension(i);
			if (dim == null) break;
			
			dim.calculateVisibleDepth(false);
			dim.calculateNonEmptyCategories();
		}
		return 1;
	}

	@Override
	public int ColumnHeadingNColumns(long handle) {
		// Return # of columns in simple rectangular table
		return this.numDataCols;
	}

	@Override
	public int ColumnHeadingNRows(long handle) {
		// Return # of rows in the column header
		return this.colHeaderHeight;
	}

	@Override
	public int ColumnHeadingGetNumDimensions(long handle) {
		return pt.getNumberOfColumnDimensions();
	}

	@Override
	public int[] ColumnHeadingGetRoles(int column, long handle) {
		int colNum = column;
		

		
		// A column outside the data area, or a table with no column header, returns no roles.
		if (this.colHeaderHeight <= 0 || colNum < 0 || colNum >= this.numDataCols)
			return new int[0];

		int[] index = new int[this.colHeaderHeight];
		// An empty cell below a label is covered by that label's row span; one with no label above
		// is covered by a label on its left and carries that label's role.
		boolean labelAbove = false;
		for (int i = 0; i < this.colHeaderHeight; i++) {
			if (gridTable[i][colNum + this.rowHeaderWidth] == null && labelAbove) {
				index[i] = ROLE_NONE;	//LT_CELL_EMPTY;
			}else {
				labelAbove |= gridTable[i][colNum + this.rowHeaderWidth] != null;
				int d = pt.getNumberOfColumnDimensions() - 1;

				Dimension2d dim = pt.getColumnDimension(d);
				int start = dim.getVisibleDepth();
				while (i >= start) {
					dim = pt.getColumnDimension(--d);
					start += dim.getVisibleDepth();
				}
				int j = i - start + dim.getVisibleDepth();
				// Only a visible dimension label counts as a root. A hidden label's first level
				// falls through to level or leaf.
				if (j == 0 && dim.isVisible())
					index[i] = ROLE_DIMENSION;	//LT_CELL_ROOT;
				else if (j < dim.getVisibleDepth() - 1 && hasSubcategories(gridTable[i][colNum + this.rowHeaderWidth]))
					index[i] = ROLE_GROUP;	//LT_CELL_LEVEL;
				else
					index[i] = ROLE_CATEGORY;	//LT_CELL_LEAF;
			}
		}
		return index;
	}

	/**
	 * A label is a group level only when its category has subcategories: a leaf can span into the
	 * group levels. An empty cell is covered by the group label that spans into it.
	 */
	private boolean hasSubcategories(OutputText cell) {
		return cell == null || pt.getNodeWithHandle(cell.getOutputTextHandle()).getNumKids() > 0;
	}

	@Override
	public void ColumnHeadingSetDimensionLabelVisible(long handle, int dimOffset, boolean show) {
		if (dimOffset < pt.getNumberOfColumnDimensions()) {
			Dimension2d dim = pt.getColumnDimension(dimOffset);
			dim.setVisible(show);
		}
	}

	@Override
	public int ColumnHeadingGetDimensionHeight(long handle, int dimOffset) {
		if (dimOffset < pt.getNumberOfColumnDimensions()) {
			Dimension2d dim = pt.getColumnDimension(dimOffset);
			return dim.getVisibleDepth();
		}
		return 0;
	}

	/**
	 * Hidden categories keep their columns (at no width), so a column's number counts them already.
	 */
	@Override
	public int ColumnHeadingGetActualColumnNumber(long handle, int columnNumber) {
		return columnNumber;
	}

	@Override
	public int ColumnHeadingGetVisibleRowNumber(long handle, int rowNumber, int columnNumber) {
		return 0;
	}

	@Override
	public int ColumnHeadingGetVisibleColumnNumber(long handle, int rowNumber, boolean for_properties) {
		return -1;
	}

	/**
	 * The column heading rows counting a hidden dimension label's row, as
	 * ColumnHeadingGetHiddenGroups numbers them.
	 */
	@Override
	public int ColumnHeadingNRowsActual(long handle) {
		int rows = this.colHeaderHeight;
		for (int i = 0; i < pt.getNumberOfColumnDimensions(); i++) {
			if (!pt.getColumnDimension(i).isVisible())
				rows++;
		}
		return rows;
	}

	@Override
	public int ColumnHeadingNColumnsActual(long handle) {
		return this.numDataCols;
	}
	
	/**
	 * The hidden rows of the column heading, counted over every row it could show: from the
	 * outermost (last) column dimension inward, one row for each dimension label and one for each
	 * level of its categories.
	 */
	@Override
	public int[] ColumnHeadingGetHiddenRowGroups(long handle) {
		return ColumnHeadingGetHiddenGroups(handle, 0);
	}

	/**
	 * The hidden column heading rows from row level on. A label row is hidden with its dimension
	 * label, a category row when no category on that level is visible.
	 */
	@Override
	public int[] ColumnHeadingGetHiddenGroups(long handle, int level) {
		ArrayList<Integer> hidden = new ArrayList<Integer>();
		int row = 0;
		for (int d = pt.getNumberOfColumnDimensions() - 1; d >= 0; d--) {
			Dimension2d dim = pt.getColumnDimension(d);
			if (!dim.isVisible() && row >= level)
				hidden.add(row);
			row++;
			ArrayList<HeaderItem> items = new ArrayList<HeaderItem>();
			for (int i = 0; i < dim.getNumKids(); i++)
				items.add(dim.getChild(i));
			while (!items.isEmpty()) {
				boolean anyVisible = false;
				ArrayList<HeaderItem> nextItems = new ArrayList<HeaderItem>();
				for (HeaderItem item : items) {
					anyVisible |= item.isVisible();
					for (int i = 0; i < item.getNumKids(); i++)
						nextItems.add(item.getChild(i));
				}
				if (!anyVisible && row >= level)
					hidden.add(row);
				row++;
				items = nextItems;
			}
		}
		int[] rows = new int[hidden.size()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = hidden.get(i);
		return rows;
	}

	@Override
	public long ColumnHeadingGetVisibleRowText(long handle, int headingRowNumber,
			int headingColumnNumber) {
		return 0;
	}

	@Override
	public boolean ColumnHeadingDestroy(long handle) {
		return true;
	}

	/**
	 * RowHeadingConstruct is called prior to displaying the row data of the pivot table - it is
	 * our opportunity to do any prep work necessary for displaying the table.  Typically we'll
	 * build a structure of some kind to hold what we need to easily access the data.
	 * 
	 * Returns a handle to be passed back in other calls, this implementation just returns 1.
	 */
	@Override
	public long RowHeadingConstruct(long handle, boolean prevWasBlank, boolean dimensionLabelsInCorner) {
		
		// This must be set before create2dTable, which reads it to place labels in the corner or
		// in the stub.
		pt.setDimensionLabelsInCorner(dimensionLabelsInCorner);
		for (int i = 0; i < pt.getNumberOfRowDimensions(); i++) {
			Dimension2d dim = pt.getRowDimension(i);
			dim.calculateVisibleDepth(true);
			dim.calculateNonEmptyCategories();
		}
		this.rowHeaderWidth = 0;
		this.numDataRows = 1;
		for (int i = 0; i < pt.getNumberOfRowDimensions(); i++) {
			Dimension2d dim = pt.getRowDimension(i);
			this.rowHeaderWidth += dim.getVisibleDepth();
			int cats = dim.getNonEmptyCategories();
			// Dimensions with zero non-empty categories are skipped rather than multiplied, so the
			// product stays at least 1.
			if (cats > 0) this.numDataRows *= cats;
		}
		
		this.colHeaderHeight = 0;
		this.numDataCols = 1;
		for (int i = 0; i < pt.getNumberOfColumnDimensions(); i++) {
			Dimension2d dim = pt.getColumnDimension(i);
			this.colHeaderHeight += dim.getVisibleDepth();
			int cats = dim.getNonEmptyCategories();
			if (cats > 0) this.numDataCols *= cats;
		}
		
		// Column dimensions are sized here as well, because the grid needs both extents.
		// ColumnHeadingConstruct only recalculates depths.
		this.create2dTable();
		return 1;
	}

	/**
	 * RowHeadingNColumns is called after RowHeadingConstruct.  It returns the number of columns
	 * (or levels) in the row label stubs.   In other words, the number of columns of row
	 * headers that are displayed.
	 */
	@Override
	public int RowHeadingNColumns(long handle) {
		return this.rowHeaderWidth;
	}

	@Override
	public int RowHeadingNRows(long handle) {
		return this.numDataRows;
	}

	@Override
	public int RowHeadingGetNumDimensions(long handle) {
		return pt.getNumberOfRowDimensions();
	}

	@Override
	public int[] RowHeadingGetRoles(int row, long handle) {
		int startRow = row + this.colHeaderHeight;
		if (this.rowHeaderWidth <= 0 || row < 0 || row >= this.numDataRows)
			return new int[0];

		int[] index = new int[this.rowHeaderWidth];
		// An empty cell right of a label is covered by that label's column span; one with no label
		// on its left is covered by a label above and carries that label's role.
		boolean labelLeft = false;
		for (int i = 0; i < this.rowHeaderWidth; i++) {
			if (gridTable[startRow][i] == null && labelLeft) {
				index[i] = ROLE_NONE;	//LT_CELL_EMPTY;
			}
			else {
				labelLeft |= gridTable[startRow][i] != null;
				int d = pt.getNumberOfRowDimensions() - 1;
				
				Dimension2d dim = pt.getRowDimension(d);
				int start = dim.getVisibleDepth();
				while (i >= start) {
					dim = pt.getRowDimension(--d);
					start += dim.getVisibleDepth();
				}
				int j = i - start + dim.getVisibleDepth();
				// When labels sit in the corner, the stub has no label cells, so no stub cell is a
				// root.
				if (j == 0 && dim.isVisible() && !pt.areDimensionLabelsInCorner())
					index[i] = ROLE_DIMENSION;	//LT_CELL_ROOT;
				else if (j < dim.getVisibleDepth() - 1 && hasSubcategories(gridTable[startRow][i]))
					index[i] = ROLE_GROUP;	//LT_CELL_LEVEL;
				else
					index[i] = ROLE_CATEGORY;	//LT_CELL_LEAF;
			}
		}
		return index;
	}

	@Override
	public void RowHeadingSetDimensionLabelVisible(long handle, int dimOffset, boolean show) {
		if (dimOffset < pt.getNumberOfRowDimensions()) {
			Dimension2d dim = pt.getRowDimension(dimOffset);
			dim.setVisible(show);
		}
	}

	@Override
	public int RowHeadingGetDimensionWidth(long handle, int dimOffset) {
		if (dimOffset < pt.getNumberOfRowDimensions()) {
			Dimension2d dim = pt.getRowDimension(dimOffset);
			return dim.getVisibleDepth();
		}
		return 0;
	}

	/**
	 * Hidden categories keep their rows (at no height), so a row's number counts them already.
	 */
	@Override
	public int RowHeadingGetActualRowNumber(long handle, int rowNumber) {
		return rowNumber;
	}

	@Override
	public int RowHeadingGetVisibleRowNumber(long handle, int columnNumber, boolean for_properties) {
		return -1;
	}

	@Override
	public int RowHeadingGetVisibleColumnNumber(long handle, int rowNumber, int columnNumber) {
		return 0;
	}

	@Override
	public int RowHeadingNRowsActual(long handle) {
		return this.numDataRows;
	}

	/**
	 * The row heading columns counting one for each dimension label not shown in the stub (in the
	 * corner or hidden), so every dimension has its label column.
	 */
	@Override
	public int RowHeadingNColumnsActual(long handle) {
		int columns = this.rowHeaderWidth;
		for (int i = 0; i < pt.getNumberOfRowDimensions(); i++) {
			if (pt.areDimensionLabelsInCorner() || !pt.getRowDimension(i).isVisible())
				columns++;
		}
		return columns;
	}

	@Override
	public int[] RowHeadingGetHiddenColumnGroups(long handle) {
		return new int[0];
	}

	@Override
	public long RowHeadingGetVisibleColumnText(long handle, int rowNumber, int columnNumber) {
		return 0;
	}

	@Override
	public boolean RowHeadingDestroy(long handle) {
		return true;
	}

	@Override
	public long[] GetCornerText(long handle, long parentHandle) {
		long[] handles = new long[this.rowHeaderWidth];
		for (int i = 0; i < this.rowHeaderWidth; i++) {
			if (this.gridTable[0] != null && this.gridTable[0][i] != null)
				handles[i] = this.gridTable[0][i].getOutputTextHandle();
		}
		
		return handles;
	}

	@Override
	public long[] GetColumnHead(long handle, int colgroup) {
		// colgroup is the row offset, I'm returning the cells in a row starting with the first column
		// after the row header
		long[] handles = new long[this.numDataCols];
		
		if (colgroup >= 0 && colgroup < this.colHeaderHeight) {
			for (int i = 0; i < this.numDataCols; i++) {
				if (this.gridTable[colgroup] != null && this.gridTable[colgroup][i + this.rowHeaderWidth ] != null)
					handles[i] = this.gridTable[colgroup][i + this.rowHeaderWidth].getOutputTextHandle();
			}
		}
		return handles;
	}

	@Override
	public long[] GetRowHead(long parentHandle, long handle, int i) {
		// i is the row offset, I'm returning the cells in a row starting with the first column
		// inside the row header
		long[] handles = new long[this.rowHeaderWidth];
		
		if (i >= 0 && i < this.numDataRows && (i + this.colHeaderHeight) < this.gridTable.length) {
			for (int col = 0; col < this.rowHeaderWidth; col++) {
				if (this.gridTable[i + this.colHeaderHeight] != null && this.gridTable[i + this.colHeaderHeight][col] != null)
					handles[col] = this.gridTable[i + this.colHeaderHeight][col].getOutputTextHandle();
			}
		}
		return handles;
	}

	@Override
	public long[] GetRow(long arg0, long arg1, long arg2, int index) {
		// index is the row number - i.e. table row, not grid row - of data cells
		long[] handles = new long[this.numDataCols];
		
		if (index < this.numDataRows) {
			for (int col = 0; col < this.numDataCols; col++) {
				// Data row index is offset by the header height and data column index by the stub
				// width.
				OutputText text = this.gridTable[index + this.colHeaderHeight][col + this.rowHeaderWidth];
				if (text != null)
					handles[col] = text.getOutputTextHandle();
			}
		}
		return handles;
	}

	@Override
	public long[] GetColumnFormats(long handle, long arg1, long arg2, long dispNode, int colNum) {
		return new long[0];	// Currently returning an empty array in every case
	}

	// create2dTable() builds the grid of header and data cells.
	// NB - the row index of gridTable[][] runs from 0 to this.colHeaderHeight + this.numDataRows - 1,
	// column headers first.  Because of this, when I reference a data row of this.gridTable in any
	// of the methods, I'm using row + this.colHeaderHeight.

	private void create2dTable() {
		// Grid rows are colHeaderHeight header rows followed by numDataRows data rows. Grid
		// columns are rowHeaderWidth stub columns followed by numDataCols data columns. For
		// example, two column levels, three data rows, one stub level and four data columns give a
		// 5 x 5 grid.
		this.gridTable = new OutputText[this.colHeaderHeight + this.numDataRows][this.rowHeaderWidth + this.numDataCols];
		
		GridPos pos = new GridPos(0, 0);
		
		int numColDims = pt.getNumberOfColumnDimensions();	// If either is zero, this code is
		int numRowDims = pt.getNumberOfRowDimensions();		// mostly skipped.
		
		if (numColDims > 0 && numRowDims > 0) {
			OutputText c = pt.getCornerText();		// Corner isn't a dimension
			if (c == null)
			{
				if (pt.areDimensionLabelsInCorner()) {
					// Dimension labels are placed right to left. Each one backs up by its visible
					// depth so it lands on the first column of its own stub block.
					pos.setCol(this.rowHeaderWidth);	// Start with names furthest right
					for (int i = 0; i < numRowDims; i++) {
						Dimension2d dim = pt.getRowDimension(i);
						pos.setCol( pos.col() - dim.getVisibleDepth()); // back up to first col of stub
						// This clamps at 0 in case the summed depths exceed rowHeaderWidth.
						if (pos.col() < 0) pos.setCol(0);
						if (dim.isVisible()) {
							gridTable[pos.getRow()][pos.col()] = dim.getText();
						}
					}
				}
			}
			else if (c.isVisible()){
				// A visible corner text always takes the top-left cell. An invisible corner text
				// leaves the corner empty.
				gridTable[0][0] = c;
			}
		}

		this.rowSubscripts = new String[numRowDims][this.numDataRows];
		this.colSubscripts = new String[numColDims][this.numDataCols];

		// The row pass starts below the column header. Column 0 is the first stub column.
		pos.row(this.colHeaderHeight);		// instead of 0, data/row headers begin here
		pos.setCol(0);
		if (numRowDims > 0)
			this.addRowDimension(numRowDims - 1, pos);	// Recursively add the rows to the grid and fill row dimension cells, if any.

		// The column pass starts at grid row 0, to the right of the stub. pos is reused, so both
		// coordinates must be reset here.
		pos.row(0);						// Reset & do the same thing with the columns, starting next to the row header
		pos.setCol(this.rowHeaderWidth);
		if (numColDims > 0)
			this.addColDimension(numColDims - 1, pos);	// Recursively add the columns to the grid and fill col dimension cells, if any.

		// Subscripts must be propagated before populateDataCells, because that step reads every
		// rowSubscripts/colSubscripts entry to build its keys.
		this.propagateSubscripts();	// fill up sparse array with data subscripts or subscript components
		// This runs last because keys can only be built once both header passes have filled the
		// subscript arrays.
		this.populateDataCells();	// With rows and columns in place, I can get true subscripted data
	}

	private void addRowDimension(int rowDim, GridPos pos) {
		Dimension2d dim = pt.getRowDimension(rowDim);
		
		if (!pt.areDimensionLabelsInCorner() && dim.isVisible()) {
			gridTable[pos.getRow()][pos.col()] = dim.getText();
			pos.nextCol();
		}
		this.addRowChildrenToTable(dim, pos, rowDim);
	}

	private void addColDimension(int colDim, GridPos pos) {
		Dimension2d dim = pt.getColumnDimension(colDim);
		
		if (dim.isVisible()) {
			gridTable[pos.getRow()][pos.col()] = dim.getText();
			pos.nextRow();
		}
		this.addColChildrenToTable(dim, pos, colDim);
	}

	private void addLayerDimension(int layerDim, GridPos pos) {
		Dimension2d dim = pt.getLayerDimension(layerDim);
		
		// The dimension label is copied into every layer row at this heading level.
		for (int layer = 0; layer < this.gridLayer.length; layer++) {
			gridLayer[layer][pos.col()] = dim.getText();
		}
		
		pos.nextCol();
		addLayerChildrenToTable(dim, pos, layerDim);
	}

	/**
	 * Only leaf items write a subscript, so slots under a spanning parent stay null. Each null is
	 * filled from the entry to its left, for example [a, null, b, null] becomes [a, a, b, b].
	 * Index 0 in each dimension is skipped by both loops and is never filled.
	 */
	private void propagateSubscripts() {
		for(int i = 1; i < rowSubscripts.length; i++) {
			for(int j = 1; j < rowSubscripts[i].length; j++) {
				if(rowSubscripts[i][j] == null) {
					rowSubscripts[i][j] = rowSubscripts[i][j - 1];
				}
			}
		}
		for(int i = 1; i < colSubscripts.length; i++) {
			for(int j = 1; j < colSubscripts[i].length; j++) {
				if(colSubscripts[i][j] == null) {
					colSubscripts[i][j] = colSubscripts[i][j - 1];
				}
			}
		}
	}
	
	/**
	 * Builds a lookup key for each data cell by concatenating row, column and layer subscripts in
	 * PivotTable2d dimension order, then fetches that cell from pt.
	 */
	private void populateDataCells () {
		int nDims = pt.getNumDimensions();
		ArrayList<Boolean> layerIndicator = new ArrayList<Boolean>(Collections.nCopies(nDims, false));
		ArrayList<Boolean> rowIndicator = new ArrayList<Boolean>(Collections.nCopies(nDims, false));
		ArrayList<Boolean> colIndicator = new ArrayList<Boolean>(Collections.nCopies(nDims, false));
		
		// Create indicators: Which dimension is a row, a column or a layer? Going in the order
		// of Dimensions in the PivotTable2d, produces a subscript to access the corresponding data
		// in the correct subscript order.
		
		for(int i = 0; i < nDims; i++) {
			// A dimension that is found on no axis adds nothing to the key.
			Dimension2d dim = pt.getDimension(i);
			if(pt.findRowDim(dim) >= 0) {
				rowIndicator.set(i, true);
			}
			else if(pt.findColumnDim(dim) >= 0) {
				colIndicator.set(i, true);				
			}
			else if(pt.findLayerDim(dim) >= 0) {
				layerIndicator.set(i, true);
			}
		}
		
		// Use the indicator arrays to create a key composed of subscripts of
		// corresponding dimensions concatenated in index order.
		
		for(int i = 0; i < numDataRows; i++) {
			for(int j = 0; j < numDataCols; j++) {
				String key = "";
				for (int k = 0; k < nDims; k++) {
					if (rowIndicator.get(k)) {	// If it's a row subscript
						key += rowSubscripts[pt.findRowDim(pt.getDimension(k))][i];
					}
					else if (colIndicator.get(k)) {	// If it's a column subscript
						key += colSubscripts[pt.findColumnDim(pt.getDimension(k))][j];
					}
					else if (layerIndicator.get(k)) {
						key += layerSubscripts[pt.findLayerDim(pt.getDimension(k))][layerLocation];
					}
				}
				gridTable[i + colHeaderHeight][j + rowHeaderWidth] = pt.getDataCell(key);
			}
		}
	}

	/**
	 * This walks the row header tree depth first. Each visible level moves one column right, and
	 * each sibling after the first moves one row down. Leaves record their subscript for the
	 * current data row.
	 */
	private void addRowChildrenToTable(HeaderItem item, GridPos pos, int rowDim) {
		int len = item.getNumKids();

		for (int i = 0; i < len; i++) {		// Process a child
			int saveCol = pos.col();
			HeaderItem child = item.getChild(i);
			if (child.isVisible()) {
				gridTable[pos.getRow()][pos.col()] = child.getText();
				pos.nextCol();
			}

			if (child.getNumKids() == 0) {	// If it has no children, add the table key
				// The data row index is the grid row minus the column header height.
				this.rowSubscripts[rowDim][pos.getRow() - this.colHeaderHeight] = child.getSubscript();
			}
			addRowChildrenToTable(child, pos, rowDim);	// add its children, if any

			// Inner dimensions nest under every leaf of the outer one. Their rows then follow on
			// from the current position.
			if (rowDim > 0 && child.getNumKids() == 0)
				this.addRowDimension(rowDim - 1, pos);	// If it has no more children, add the next inner dimension

			// The row is not advanced after the last sibling, because the enclosing level advances
			// it instead. Advancing here too would leave blank rows.
			if (i < len - 1)
				pos.nextRow();	// Loop again for another sibling - move down one line

			// The column is restored so the next sibling starts at the same stub level.
			pos.setCol(saveCol);
		}
	}

	/**
	 * This mirrors addRowChildrenToTable with axes swapped. Levels go down the rows and siblings
	 * move right across the columns.
	 */
	private void addColChildrenToTable(HeaderItem item, GridPos pos, int colDim) {
		int len = item.getNumKids();

		for (int i = 0; i < len; i++) {		// Process a sibling
			int saveRow = pos.getRow();
			HeaderItem child = item.getChild(i);
			if (child.isVisible()) {
				gridTable[pos.getRow()][pos.col()] = child.getText();
				pos.nextRow();
			}
			if (child.getNumKids() == 0) { // no children, add the table key
				// The data column index is the grid column minus the stub width.
				this.colSubscripts[colDim][pos.col() - this.rowHeaderWidth] = child.getSubscript();
			}
			this.addColChildrenToTable(child, pos, colDim);	// add its children, if any
			if (colDim > 0 && child.getNumKids() == 0)
				this.addColDimension(colDim - 1, pos);

			if (i < len - 1)
				pos.nextCol();

			pos.row(saveRow);
		}
	}

	/**
	 * This is the same walk over layer dimensions. Each gridLayer row is one layer combination and
	 * each column is one heading level. Nesting runs from dimension 0 inward, the opposite order
	 * to rows and columns.
	 */
	private void addLayerChildrenToTable(HeaderItem item, GridPos pos, int layerDim) {
		int len = item.getNumKids();

		for (int i = 0; i < len; i++) {
			int saveCol = pos.col();
			int saveRow = pos.getRow();
			HeaderItem child = item.getChild(i);
			// Layer items are placed whether or not they are visible.
			gridLayer[pos.getRow()][pos.col()] = child.getText();
			pos.nextCol();
			if (child.getNumKids() == 0) {
				layerSubscripts[layerDim][pos.getRow()] = child.getSubscript();
			}
			addLayerChildrenToTable(child, pos, layerDim);

			if ((layerDim + 1) < pt.getNumberOfLayerDimensions() && child.getNumKids() == 0) {
				this.addLayerDimension(layerDim + 1, pos);
			}
			// Each layer the child spans, one per category nested under it, shows it too.
			for (int r = saveRow + 1; r <= pos.getRow(); r++) {
				gridLayer[r][saveCol] = child.getText();
				if (child.getNumKids() == 0) layerSubscripts[layerDim][r] = child.getSubscript();
			}

			if (i < len - 1) pos.nextRow();

			pos.setCol(saveCol);
		}
	}

	@Override
	public long SetCellNumber(long handle, long node, long type_code, int row, int col, long encoded_format, double value) {
		// Only upper bounds are checked here. A negative row or column may still index header
		// cells or fail.
		if (row >= this.numDataRows || col >= this.numDataCols)
			return 0;

		SPSS_Format fmt = new SPSS_Format((int) encoded_format);
		OutputText cell = this.gridTable[row + this.colHeaderHeight][col + this.rowHeaderWidth];
		if (cell != null) {
			if (cell instanceof NumericText) {
				((NumericText) cell).setFormat(fmt);
				((NumericText) cell).setValue(value);
			}
			else if (cell instanceof NumericDataText) {
				((NumericDataText) cell).setFormat(fmt);
				((NumericDataText) cell).setValue(value);
			}
			else {
				// A cell of a non-numeric kind is swapped out in pt for a new NumericText. Only
				// then is the new handle returned. Updating a cell in place returns 0.
				NumericText newText = new NumericText(value, fmt);
				pt.replaceCell(cell.getOutputTextHandle(), newText);
				return newText.getOutputTextHandle();
			}
		}
		return 0;
	}

	@Override
	public long SetCellString(long handle, long node, long type_code, int row, int col, String value) {
		if (row >= this.numDataRows || col >= this.numDataCols)
			return 0;

		OutputText cell = this.gridTable[row + this.colHeaderHeight][col + this.rowHeaderWidth];
		if (cell != null) {
			if (cell instanceof StringText)
				((StringText) cell).setValue(value);
			else if (cell instanceof StringDataText)
				((StringDataText) cell).setValue(value);
			else {
				StringText newText = new StringText(value);
				pt.replaceCell(cell.getOutputTextHandle(), newText);
				return newText.getOutputTextHandle();
			}
		}
		return 0;
	}

	@Override
	public int RestoreLayer(long handle) {
		layerLocation = pt.getCurLayer();
		return layerLocation;
	}

	@Override
	public int[] DeleteCell(long handle, long one, long node, int row, int col) {
		if (row >= this.numDataRows || col >= this.numDataCols)
			return new int[0];

		OutputText cell = this.gridTable[row + this.colHeaderHeight][col + this.rowHeaderWidth];
		if (cell != null) {
			int index[] = new int[1];					// The displayed cell we will be deleting
			index[0] = pt.deleteCell(cell.getOutputTextHandle());
			return index;
		}
		return new int[0];
	}

	@Override
	public boolean GetDimensionLabelVisible(long handle, int dim, int index) {
		switch(index) {
		case 0:
			if (dim < pt.getNumberOfLayerDimensions()) {
				Dimension2d node = pt.getLayerDimension(dim);
				return node.isVisible();
			}
			break;
		case 1:
			if (dim < pt.getNumberOfColumnDimensions()) {
				Dimension2d node = pt.getColumnDimension(dim);
				return node.isVisible();
			}
			break;
		default:
			if (dim < pt.getNumberOfRowDimensions()) {
				Dimension2d node = pt.getRowDimension(dim);
				return node.isVisible();
			}
			break;
		}
		return false;
	}

	

	/**
	 * Old numbers are mapped to consecutive new ones starting from next[0]. An old number already
	 * seen reuses its mapping, for example 5, 2, 5 becomes 0, 1, 0.
	 */
	private void renumberFootnotes(HashMap<Integer, Integer> hash, OutputText ot, int[] next) {
		if (ot != null && ot.hasFootnotes()) {
			ArrayList<Integer> fIds = ot.getMeta().getFootnoteIndices();
			for (Integer i = 0; i < fIds.size(); i++) {
				int num = fIds.get(i);
				if (hash.containsKey(num)) {
					fIds.set(i, hash.get(num));
				}
				else {
					hash.put(num, next[0]);
					fIds.set(i, next[0]++);
				}
			}
		}
	}

	@Override
	public long GetCornerNode(long handle, int dim) {
		return (pt.getCornerText() != null ? pt.getCornerText().getOutputTextHandle() : 0);
	}

	@Override
	public long GetRowNode(long arg0, long arg1, int row, int col) {
		if (row + colHeaderHeight >= gridTable.length || col >= gridTable[row + colHeaderHeight].length)
			return 0;
		// Only upper bounds are checked. An empty cell here would throw rather than return 0.
		return gridTable[row + colHeaderHeight][col].getOutputTextHandle();
	}

	@Override
	public long GetColumnNode(long arg0, long arg1, int row, int col) {
		if (row >= gridTable.length || col + rowHeaderWidth >= gridTable[row].length)
			return 0;
		return gridTable[row][col + rowHeaderWidth].getOutputTextHandle();
	}

	@Override
	public long SetNodeString(long handle, long node, String value) {
		HeaderItem nodePtr = pt.getNodeWithHandle((int) node);
		if (nodePtr != null) {
			OutputText v = new StringText(value);
			pt.replaceCell((int) node, v);
			return v.getOutputTextHandle();
		}
		return 0;
	}

	@Override
	public long SetNodeNumber(long handle, long node, long encoded_format, double value) {
		HeaderItem n = pt.getNodeWithHandle((int) node);
		if (n != null) {
			SPSS_Format fmt = new SPSS_Format((int) encoded_format);
			OutputText num = new NumericText(value, fmt);
			pt.replaceCell((int) node, num);
			return num.getOutputTextHandle();
		}
		return 0;
	}
	
	/**
	 * The loc code is 0 for layer and 1 for column. Any other value means row. An out-of-range
	 * index yields null.
	 */
	private Dimension2d getDimension(int dimNo, int loc) {
		Dimension2d node = null;
		
		switch(loc) {
		case 0:
			if (dimNo < pt.getNumberOfLayerDimensions())
				node = pt.getLayerDimension(dimNo);
			break;
		case 1:
			if (dimNo < pt.getNumberOfColumnDimensions())
				node = pt.getColumnDimension(dimNo);
			break;
		default:
			if (dimNo < pt.getNumberOfRowDimensions())
				node = pt.getRowDimension(dimNo);
			break;
		}
		return node;
	}

	@Override
	public int MoveNode(long handle, int dimNo, long fromNode, long toNode, int axis, boolean first) {
		Dimension2d node = getDimension(dimNo, axis);
		return (node != null ? node.moveNode((int) fromNode, (int) toNode, first) : 0);
	}

	@Override
	public boolean canFastSort() {
		return true;
	}
	 
	@Override
	public void fastSort(int dim, long parent, int axis, int[] order) {
		Dimension2d node = getDimension(dim, axis);
		node.fastSort((int) parent, order);
	}

	@Override
	public void InsertNode(long handle, int axis, long[] nodes, int location, String label) {
		// Arguments are passed as (axis, location) into getDimension's (dimNo, loc).
		Dimension2d node = getDimension(axis, location);
		if (node != null) {
			node.addGroup(label, nodes);
		}
	}
	 
	@Override
	public void RemoveNode(long handle, int axis, long node, int location) {
		Dimension2d n = getDimension(axis, location);
		if (n != null)
			n.removeNode((int) node);		
	}

	@Override
	public void SetCategoriesVisible(long handle, int dimNo, int loc, boolean visible) {
		Dimension2d node = null;
		
		switch(loc) {		// The categories of the specified dimension are set visible or invisible.
		case 0:
			if (dimNo < pt.getNumberOfLayerDimensions()) {
				node = pt.getLayerDimension(dimNo);
			}
			break;
		case 1:
			if (dimNo < pt.getNumberOfColumnDimensions()) {
				node = pt.getColumnDimension(dimNo);
			}
			break;
		default:
			if (dimNo < pt.getNumberOfRowDimensions()) {
				node = pt.getRowDimension(dimNo);
			}
			break;
		}
		if (node != null) {
			for (HeaderItem hItem : node.getCategories()) {
				hItem.setVisible(visible);
			}
		}
	}

	@Override
	public void AddCategory(long handle, int dimNo, long nodeHandle, int loc, String label) {
	}

	/**
	 * Adds a string cell where data row arg3 and data column arg5 show none, under the key
	 * populateDataCells looks it up by, and returns its handle; 0 outside the data area or where a
	 * cell is shown.
	 */
	@Override
	public long AddStringCell(long arg0, long arg1, long arg2, int arg3, long arg4, int arg5, String arg6) {
		if (arg3 < 0 || arg3 >= numDataRows || arg5 < 0 || arg5 >= numDataCols
				|| gridTable[arg3 + colHeaderHeight][arg5 + rowHeaderWidth] != null)
			return 0;
		PivotTable2d.OutputCellValue cell = new PivotTable2d.OutputCellValue();
		cell.value = new StringText(arg6);
		cell.subscript = "";
		for (int k = 0; k < pt.getNumDimensions(); k++) {
			Dimension2d dim = pt.getDimension(k);
			if (pt.findRowDim(dim) >= 0)
				cell.subscript += rowSubscripts[pt.findRowDim(dim)][arg3];
			else if (pt.findColumnDim(dim) >= 0)
				cell.subscript += colSubscripts[pt.findColumnDim(dim)][arg5];
			else if (pt.findLayerDim(dim) >= 0)
				cell.subscript += layerSubscripts[pt.findLayerDim(dim)][layerLocation];
		}
		ArrayList<PivotTable2d.OutputCellValue> cells = new ArrayList<PivotTable2d.OutputCellValue>();
		cells.add(cell);
		pt.addBlockOfCells(cells);
		gridTable[arg3 + colHeaderHeight][arg5 + rowHeaderWidth] = cell.value;
		return cell.value.getOutputTextHandle();
	}

	@Override
	public long[] GetHiddenCategorNodes(long handle, int dimNo, int loc) {
		Dimension2d node = null;
		
		switch (loc) {
		case 0:
			if (dimNo < pt.getNumberOfLayerDimensions()) {
				node = pt.getLayerDimension(dimNo);
			}
			break;
		case 1:
			if (dimNo < pt.getNumberOfColumnDimensions()) {
				node = pt.getColumnDimension(dimNo);
			}
			break;
		default:
			if (dimNo < pt.getNumberOfRowDimensions()) {
				node = pt.getRowDimension(dimNo);
			}
			break;
		}
		
		if (node != null) {
			ArrayList<Long> hidden = new ArrayList<Long>();
			for (HeaderItem hItem : node.getCategories()) {
				if (!hItem.isVisible()) hidden.add((long) hItem.getText().getOutputTextHandle());
			}
			long[] arr = new long[hidden.size()];
			for (int i = 0; i < hidden.size(); i++) {
				arr[i] = hidden.get(i);
			}
			return arr;
		}
		return new long[0];
	}

	@Override
	public void SetEmptyCellProperties(long handle, long callback, long data, int count, int offset, CellData cellPtr) {
		pt.setEmptyCells(count, offset, cellPtr);
	}
	
	@Override
	public boolean GetEmptyCellProperties(long handle, long callback, long data, int count, int offset, CellData cellPtr) {
		CellData emptyCells = pt.getEmptyCells(count, offset);
		if(emptyCells == null) return false;
		cellPtr.cloneSettings(emptyCells);
		return true;
	}

	@Override
	public boolean CanSortRows(long handle, int len, int offset) {
		boolean canSort = false;
		// The group bounds are computed for row len, not for offset.
		int[] rows = GetGroupBoundingRows(handle, len);
		if(rows[0] <= len && rows[1] >= offset) {
			canSort = true;
		}
		return canSort;
	}

	/**
	 * Returns the first and last data rows whose innermost stub cell shares a parent with row's.
	 * Rows with an empty innermost cell are skipped rather than ending the scan. Anything outside
	 * the data range gives {row, row}.
	 */
	@Override
	public int[] GetGroupBoundingRows(long handle, int row) {
		int[] rows = new int[2];
		rows[0] = row;
		rows[1] = row;
		if(rowHeaderWidth > 0 && row >= 0 && row < numDataRows && pt.getNumberOfRowDimensions() > 0) {
			OutputText text = gridTable[row + this.colHeaderHeight][rowHeaderWidth - 1];
			if(text != null) {
				int h = text.getOutputTextHandle();
				Dimension2d node = pt.getRowDimension(0);
				// The lookup always searches from row dimension 0.
				HeaderItem item = node.findOffspringWithHandle(h);
				if(item.getNumKids() == 0) {
					HeaderItem parent = item.getParent();
					
					for(int i = row - 1; i >= 0; i--) {
						OutputText t = gridTable[i + this.colHeaderHeight][rowHeaderWidth - 1];
						if(t != null) {
							item = node.findOffspringWithHandle(t.getOutputTextHandle());
							if(parent != item.getParent()) {
								break;
							}
							rows[0] = i;
						}
					}
					for(int i = row + 1; i < numDataRows; i++) {
						OutputText t = gridTable[i + this.colHeaderHeight][rowHeaderWidth - 1];
						if(t != null) {
							item = node.findOffspringWithHandle(t.getOutputTextHandle());
							if(parent != item.getParent()) {
								break;
							}
							rows[1] = i;
						}
					}
				}
			}
		}
		return rows;
	}

	@Override
	public long GetLayerNode(long handle, int dim) {
		// The text handle of the category of layer dimension dim that the current layer shows.
		if (dim < 0 || dim >= pt.getNumberOfLayerDimensions() || layerLocation < 0)
			return 0;
		int pos = LayerHeadingGetLayerCategoryPositions(handle)[dim];
		return pt.getLayerDimension(dim).getCategories().get(pos).getText().getOutputTextHandle();
	}



	/**
	 * Inserts a category labelled label beside the category whose text handle is groupHandle:
	 * before it when space is true, else after it. nodePos is the axis (2 rows, 1 columns) and dim
	 * the dimension searched first; the category is looked for in every dimension of the axis.
	 * Without it the new category ends dimension dim. The new category has no data cells.
	 */
	@Override
	public void InsertCategory(long handle, long callback, long data, int dim, int nodePos, int nodePos2,
			long groupHandle, String label, boolean space) {
		Dimension2d node = getDimension(dim, nodePos);
		HeaderItem parent = node == null ? null : node.getParent((int) groupHandle);
		for (int i = 0; parent == null && getDimension(i, nodePos) != null; i++) {
			parent = getDimension(i, nodePos).getParent((int) groupHandle);
		}
		if (parent == null) {
			parent = node;
		}
		if (parent == null) {
			return;
		}
		int index = parent.findChildWithHandle((int) groupHandle);
		// addChild puts the new category last; moveChild places it before the item given.
		HeaderItem added = parent.addChild(new StringText(label));
		if (index >= 0) {
			HeaderItem next = parent.getChild(space ? index : index + 1);
			parent.moveChild(added, next == added ? null : next);
		}
	}

	@Override
	public long[] GetRowCategories(long handle, int row, boolean arg2) {
		long[] row_strs = new long[pt.getNumberOfRowDimensions()];
		int index = 0;
		int[] roles = this.RowHeadingGetRoles(row, handle);
		
		for (int i = 0; i < roles.length; i++) {
			// Only leaf levels contribute, one per row dimension, in stub order.
			if (roles[i] == ROLE_CATEGORY && gridTable[row + colHeaderHeight][i] != null) {	//LT_CELL_LEAF) {
				row_strs[index++] = gridTable[row + colHeaderHeight][i].getOutputTextHandle();
			}
		}

		return row_strs;
    }

	@Override
	public long[] GetColumnCategories(long handle, int col) {
		long[] col_strs = new long[pt.getNumberOfColumnDimensions()];
		int index = 0;
		int[] roles = this.ColumnHeadingGetRoles(col, handle);
		
		for (int i = 0; i < roles.length; i++) {
			if (roles[i] == ROLE_CATEGORY && gridTable[i][col + rowHeaderWidth] != null) {	//LT_CELL_LEAF) {
				// Column leaf handles are read from header row i in this data column.
				col_strs[index++] = gridTable[i][col + rowHeaderWidth].getOutputTextHandle();
		    }
      }

      return col_strs;
    }
}
