package com.ibm.statistics.lighttable;

import com.ibm.statistics.lighttable.base.Borders;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.base.TableComponent;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.data.FatTable;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.renderer.HitTester;
import com.ibm.statistics.lighttable.renderer.TableMeasurer;
import com.ibm.statistics.lighttable.util.FontProvider;
import com.ibm.statistics.lighttable.util.FootnoteHandler;
import com.ibm.statistics.lighttable.util.LtCellFormatter;
import com.ibm.statistics.lighttable.util.LtFormatSettings;
import com.ibm.statistics.lighttable.util.TableFonts;
import com.spss.shared.core_tools.format.CommonState;
import com.spss.shared.export.table_look.SysDefaultTableProperties;
import com.spss.shared.export.table_look.TableProperties;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import org.apache.commons.lang.ArrayUtils;

public class LightPivotTable {

	// this class is used as the shared synchronization lock for calls to the viz
	private static final class SYNC_LOCK {
	}
	/**
	 * One lock is shared by every table instance, so all viz calls that go through it run one at a
	 * time.
	 */
	private final static SYNC_LOCK tableLock = new SYNC_LOCK();

	private Point outerOffsets;
	
	private long tableHandle;
	private long titleHandle;
	private long layerHandle;
	private long captionHandle;
	private long tableId;
	private Font defaultFont;

	private FontProvider titleFontProvider;
	private FontProvider captionFontProvider;
	private FontProvider footerFontProvider;

	private TableFonts cornerFonts;
	private TableFonts columnHeaderFonts;
	private TableFonts rowHeaderFonts;
	private TableFonts dataFonts;
	private TableLayer mCurrentLayer;
	private int mCurrentLayerIndex;
	private int mLayerCount;
	
	private HeaderCellData titleCell;
	private HeaderCellData captionCell;

	private TableMeasurer tableMeasurer;
	private HitTester hitTester;
	private FontRenderContext frc;

	private FootnoteHandler footnoteHandler;

	private AreaData titleFormat;
	private AreaData cornerFormat;
	private AreaData columnHeaderFormat;
	private AreaData rowHeaderFormat;
	private AreaData dataFormat;
	private AreaData captionFormat;
	private AreaData footnoteFormat;
	private AreaData layerFormat;

	private Borders tableBorders;
	private Dimension tableSize;
	private Locale tableLocale;
	private Vector<String> layerTitles;
	private PrintSettings printSettings;
	private LtTableProperties tableProperties;
	private TableProperties tableLook;
	
	private boolean inEditing;
	private int layerControlHeight;
	
	private boolean isShowHiddenColumn;
	private boolean isShowHiddenRow;
	
	private LtFormatSettings formatSettings;
	private LtCellFormatter cellFormatter;
	
	private int countLayerLabels;
	private boolean isValidLayer = true;
	private boolean isTransposed = false;
	
	private IPivotTable mPivotTable;
	private ICellText mCellText;
	private IDisplayHeadings mDisplayHeadings;
	
	private boolean skipLookBorder = false;
	private String mTableCreatorClassMeta;

	static String copyright() {
		return "\n\n(C) Copyright Sample Vendor Inc. 1989, 2013.\n\n"; //$NON-NLS-1$
	}

	/**
	 * This version of the constructor accepts all the parameters required to
	 * represent a table. It uses these parameters to construct the tables.
	 * 
	 * @param tabId
	 *            Supplies the id of the table.
	 * @param tabHandle
	 *            Supplies the handle to the table.
	 * @param frc
	 *            Supplies the font rendering context for this instance of the
	 *            class.
	 * @param mPvtTbl
	 *            Supplies the wrapper for the viz methods.
	 */
	public LightPivotTable(long tabId, long tabHandle, FontRenderContext frc,
			IPivotTable mPvtTbl, ICellText mCellText,
			IDisplayHeadings mDisplayHeadings) {
		this.tableHandle = tabHandle;
		this.tableId = tabId;
		this.frc = frc;
		mPivotTable = mPvtTbl;
		this.mCellText = mCellText;
		this.mDisplayHeadings = mDisplayHeadings;
		mTableCreatorClassMeta = "";
		reloadTable();
	}

	/** This method reinitializes the table. */
	public void reloadTable() {
		// -1 marks the layer label count as not fetched; a zero layer handle marks no active
		// layer, and -1 for the title and caption handles marks them as not fetched.
		countLayerLabels = -1;

		titleHandle = -1;
		captionHandle = -1;

		layerHandle = 0;
		mCurrentLayer = null;
		mCurrentLayerIndex = -1;
		mLayerCount = 0;
		tableMeasurer = null;
		titleCell = null;
		captionCell = null;
		defaultFont = null;
		tableSize = null;
		tableLocale = null;
		skipLookBorder = false;
		// The default 5-pixel margin on every side of the table; all bounds below add or strip it.
		outerOffsets = new Point(5, 5);

		tableBorders = new Borders();

		titleFontProvider = new TableFontProvider();
		captionFontProvider = new TableFontProvider();
		footerFontProvider = new TableFontProvider();

		cornerFonts = new TableFonts();
		columnHeaderFonts = new TableFonts();
		rowHeaderFonts = new TableFonts();
		dataFonts = new TableFonts();

		footnoteHandler = new FootnoteHandler(this);

		titleFormat = new AreaData();
		cornerFormat = new AreaData();
		columnHeaderFormat = new AreaData();
		rowHeaderFormat = new AreaData();
		dataFormat = new AreaData();
		captionFormat = new AreaData();
		footnoteFormat = new AreaData();
		layerFormat = new AreaData();

		printSettings = new PrintSettings();

		// The displayed look name and the summary are the only properties kept across a reload.
		String tableLookFileName = null;
		String tabSummary = null;
		if (tableProperties != null) {
			tableLookFileName = tableProperties.getDisplayedTableLookName();
			tabSummary = tableProperties.getTableSummary();
		}
		
		tableProperties = new LtTableProperties(this);
		tableProperties.setDisplayedTableLookName(tableLookFileName);
		tableProperties.setTableSummary(tabSummary);

		// No layer is activated here; mCurrentLayer stays null until setCurrentLayerIndex is
		// called, so callers that use getCurrentLayer must set a layer first.
		construct(tableId);
	}

	/**
	 * This method returns the locale associated with the table.
	 */
	public Locale getTableLocale() {
		// Parses the "lang_country_variant" form; missing parts stay empty. An absent name or a
		// failed parse falls back to the application locale.
		if (tableLocale == null) {
			String strLoc = mPivotTable.GetLocaleName(tableHandle);
			if (strLoc != null && strLoc.length() > 0) {
				String strLang = "";
				String strCountry = "";
				String strVar = "";
				String[] values = strLoc.split("_"); //$NON-NLS-1$
				if (values.length > 0)
					strLang = values[0];

				if (values.length > 1)
					strCountry = values[1];

				if (values.length > 2)
					strVar = values[2];

				try {
					tableLocale = new Locale(strLang, strCountry, strVar);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (tableLocale == null)
				tableLocale = CommonState.getOLangLocale();
		}

		return tableLocale;
	}

	/** This method returns the associated FontRenderContext. */
	public FontRenderContext getFontRenderContext() {
		return frc;
	}

	/**
	 * This method sets the FontRenderContext for the table.
	 * 
	 * @param frc
	 *            Specifies the FontRenderContext.
	 */
	public void setFontRenderContext(FontRenderContext frc) {
		this.frc = frc;
	}
	
	public int getCurrentLayerIndex() {
		return mCurrentLayerIndex;
	}
	
	/**
	 * Asking for the index already active returns true without rebuilding; an out-of-range index
	 * returns false and keeps the current layer.
	 */
	public boolean setCurrentLayerIndex(int layerIndex) {
		if(mCurrentLayerIndex == layerIndex)
			return true;
		
		boolean result = false;
		synchronized (getTableLock()) {
			result = (layerIndex < 0 || layerIndex > getLayerCount() - 1 ) ? false : setActiveLayer(layerIndex);
		}
		
		return result;
	}

	public boolean isValidLayer() {
		return isValidLayer;
	}

	public void setValidLayer(boolean isValidLayer) {
		this.isValidLayer = isValidLayer;
	}

	/**
	 * This method returns the current table layer.
	 * 
	 * @return Returns the currentTableLayer.
	 */
	public TableLayer getCurrentLayer() {
		synchronized (getTableLock()) {
			return mCurrentLayer;
		}
	}

	/** This method returns the count of layers in the table. */
	public int getLayerCount() {
		return mLayerCount;
	}

	/** This method returns true if the table is showing a title. */
	public boolean isTitleShowing() {
		return mPivotTable.ShowTitle(tableHandle);
	}

	/**
	 * This method returns the table title.
	 * 
	 * @return Returns tableTitle.
	 */
	public String getTableTitle() {
		initializeTitleCell();
		if (titleCell == null) {
			return null;
		} else {
			return titleCell.getCellText();
		}
	}

	/**
	 * This method returns the table title cell.
	 * 
	 * @return HeaderCellData representing the table title cell.
	 */
	public HeaderCellData getTitleCell() {
		initializeTitleCell();
		return titleCell;
	}

	/** This method returns true if the table has a layer label. */
	public boolean isLayerLabelShowing() {
		String[] labels = null;
		if (getCurrentLayer() != null) {
			labels = getCurrentLayer().getLayerTitles();
		}
		return (labels != null && labels.length > 0);
	}
	
	public String[] getLayerTitles() {
		return getCurrentLayer().getLayerTitles();
	}
	
	public String[] getLayerTitleFootnoteMarkers() {
		return getCurrentLayer().getLayerTitleFootnoteMarkers();
	}
	
	public String getCurrentLayerText() {
		if (!isLayerLabelShowing()) {
			return "";
		}
		
		int[] dimRoleArray = getDimRoleArray();
		String[] layerLabels = getLayerTitles();
		StringBuffer buffer = new StringBuffer();
		// Role 3 ends a label line with " \n" unless it is the last label; role 1 is followed by
		// ":". For example, labels "Sex"(1) and "Male"(3) give "Sex: Male".
		for (int i = 0; i < layerLabels.length; ++i) {
			// role 3 ends a layer label line
			if (dimRoleArray[i] == IDisplayHeadings.ROLE_CATEGORY 
					&& i < layerLabels.length - 1) {
				buffer.append(layerLabels[i]).append(" \n");
			} else {
				buffer.append(layerLabels[i]);
			}
			
			if (dimRoleArray[i] == IDisplayHeadings.ROLE_DIMENSION) {
				buffer.append(":");
			}
			
			buffer.append(" ");
		}
		// Removes the single trailing space added after the last label.
		if (buffer.length() > 0)
			buffer.setLength(buffer.length() - 1);
		
		return buffer.toString();
	}
	
	/**
	 * Row is a whole-table row. Columns 0 and 1 return the cell that sits there; any other column
	 * returns the last non-role-3 cell before the role 3 entry that ends the row, or the role 3
	 * cell itself when there is none. Returns null when the row is not found.
	 */
	public CellData getLayerLabelCellAt(int row, int col) {
		if (!isLayerLabelShowing()) {
			return null;
		}
		CellData cellData = null;
		int rowCount = isTitleShowing() ? 1 : 0;
		CellData[] cellDatas = getCurrentLayer().getLayerCells();
		int[] dimRoles = getDimRoleArray();
		int i = 0;
		if (col < 2) {
			for (i = 0; i < dimRoles.length; ++i) {
				// role 3 occupies column 1 and ends the current label row
				if (dimRoles[i] == IDisplayHeadings.ROLE_CATEGORY) {
					if (rowCount == row && col == 1) {
						return cellDatas[i];
					}
					++rowCount;
				} else {
					if (rowCount == row && col == 0) {
						return cellDatas[i];
					}
				}
			}
		} else {
			CellData lastCategoryCellData = null;
			for (i = 0; i < dimRoles.length; ++i) {
				if (dimRoles[i] == IDisplayHeadings.ROLE_CATEGORY) {
					if (rowCount == row) {
						return lastCategoryCellData != null ? lastCategoryCellData
								: cellDatas[i];
					}
					lastCategoryCellData = null;
					++rowCount;
				} else {
					lastCategoryCellData = cellDatas[i];
				}
			}
		}
		
		return cellData;
	}


	/** This method returns true if the table is showing a caption. */
	public boolean isCaptionShowing() {
		String caption = getTableCaption();
		return caption != null && caption.length() > 0;
	}

	/**
	 * This method returns the table caption.
	 * 
	 * @return Returns tableCaption.
	 */
	public String getTableCaption() {
		initializeCaptionCell();
		if (captionCell == null) {
			// Text prepared for rendering is used when the display is in bidi mode or the caption
			// contains a right-to-left letter; otherwise the plain text is used.
			return null;
		} else if (CommonState.isBtdRtlOrLtr()
				|| (captionCell.getCellTextForRendering() != null
						&& captionCell.getCellTextForRendering().length() > 0 && containsBidiLetter(captionCell
						.getCellTextForRendering()))) {
			return captionCell.getCellTextForRendering();
		} else {
			return captionCell.getCellText();
		}
	}

	/**
	 * This method returns the table caption cell.
	 * 
	 * @return HeaderCellData representing the table caption cell.
	 */
	public HeaderCellData getCaptionCell() {
		initializeCaptionCell();
		return captionCell;
	}

	/**
	 * This method returns the AreaData for the title.
	 * 
	 * @return AreaData for titles.
	 */
	public AreaData getTitleFormat() {
		return titleFormat;
	}

	/**
	 * This method returns the AreaData for the data cells.
	 * 
	 * @return AreaData for data cells.
	 */
	public AreaData getDataFormat() {
		return dataFormat;
	}

	/**
	 * This method returns the AreaData for the row header cells.
	 * 
	 * @return AreaData for row header cells.
	 */
	public AreaData getRowHeaderFormat() {
		return rowHeaderFormat;
	}

	/**
	 * This method returns AreaData for the column header cells.
	 * 
	 * @return AreaData for column header cells.
	 */
	public AreaData getColumnHeaderFormat() {
		return columnHeaderFormat;
	}

	/**
	 * This method returns AreaData for the corner cells.
	 * 
	 * @return AreaData for corner cells
	 */
	public AreaData getCornerFormat() {
		return cornerFormat;
	}

	/**
	 * This method returns AreaData for the caption cell.
	 * 
	 * @return AreaData for caption cell.
	 */
	public AreaData getCaptionFormat() {
		return captionFormat;
	}
	
	/**
	 * This method returns AreaData for the cell.
	 * 
	 * @return AreaData for layer cell
	 */
	public AreaData getLayerFormat() {
		return layerFormat;
	}

	/**
	 * This method returns AreaData for the footnote cells.
	 * 
	 * @return AreaData for footnote cells.
	 */
	public AreaData getFootnoteFormat() {
		return footnoteFormat;
	}

	/** This method returns the count of rows in the footnote area. */
	public int getFootnoteRowCount() {
		return getFootnoteHandler().getTableFootnotes().size();
	}
	
	/** This method returns the count of rows in the layer label area. */
	public int getlayerLabelRowCount() {
		// The count is fetched once from the layer heading and cached until reloadTable; fetched
		// before any layer is set, it reads the zero handle.
		if (countLayerLabels < 0)
			countLayerLabels = mDisplayHeadings.LayerHeadingGetNumDimensions(getLayerHandle());
		
		return countLayerLabels;
	}

	/** This method returns the Dimension of the table boundary. */
	public Dimension getTableSize() {
		return tableSize(false);
	}

	/**
	 * This method returns the Dimension of the table boundary based on the
	 * forceRemeasure flag.
	 * 
	 * @param forceRemeasure
	 *            If true, scrubs the existing measurements and remeasures.
	 * @return Dimension of the table boundary.
	 */
	public Dimension getTableSize(boolean forceRemeasure) {
		return tableSize(forceRemeasure);
	}

	/**
	 * This method returns the Rectangle of the table cells.
	 * 
	 * @return Rectangle of the table cells
	 */
	public Rectangle getTableBoundingRect() {
		// The bounding rectangle is the table size with the outer offsets removed from each side.
		Rectangle rect = new Rectangle(getTableSize());
		rect.grow(-outerOffsets.x, -outerOffsets.y);
		return rect;
	}

	/** This method returns the Dimension of the corner area. */
	public Dimension getCornerSize() {
		Dimension cornerSize = new Dimension(0, 0);
		TableMeasurer tableMeasurer = getTableMeasurer();
		int[] columnWidth = tableMeasurer.getColumnWidths();
		int[] rowHeight = tableMeasurer.getRowHeights();
		Dimension dim = getCurrentLayer().getCornerCell()
				.getCornerCellDimension();
		int dimSkipTableTitle = 0;
		if (isTitleShowing()) {
			dimSkipTableTitle++;
		}
		if (isLayerLabelShowing()) {
			dimSkipTableTitle += getlayerLabelRowCount();
		}
		for (int i = 0; i < dim.width; i++) {
			cornerSize.width += columnWidth[i];
		}
		// Row indices are shifted past the title and layer label rows, which sit above the corner.
		for (int j = dimSkipTableTitle; j < dimSkipTableTitle + dim.height; j++) {
			cornerSize.height += rowHeight[j];
		}
		return cornerSize;
	}

	/** This method returns the Dimension of the column header area. */
	public Dimension getColumnHeaderSize() {
		Dimension colHeaderSize = new Dimension(0, 0);
		TableMeasurer tableMeasurer = getTableMeasurer();
		int[] columnWidth = tableMeasurer.getColumnWidths();
		int[] rowHeight = tableMeasurer.getRowHeights();
		Dimension dimCorner = getCurrentLayer().getCornerCell()
				.getCornerCellDimension();
		Dimension dim = getCurrentLayer().getColumnHeader()
				.getColumnHeaderDimension();
		int dimSkipTableTitle = 0;
		if (isTitleShowing()) {
			dimSkipTableTitle++;
		}
		if (isLayerLabelShowing()) {
			dimSkipTableTitle += getlayerLabelRowCount();
		}
		for (int i = dimCorner.width; i < dimCorner.width + dim.width; i++) {
			if (i < columnWidth.length) {
				colHeaderSize.width += columnWidth[i];
			}
		}
		for (int j = dimSkipTableTitle; j < dimSkipTableTitle + dim.height; j++) {
			if (j < rowHeight.length) {
				colHeaderSize.height += rowHeight[j];
			}
		}
		return colHeaderSize;
	}

	/** This method returns the Dimension of the row header area. */
	public Dimension getRowHeaderSize() {
		Dimension rowHeaderSize = new Dimension(0, 0);
		TableMeasurer tableMeasurer = getTableMeasurer();
		int[] columnWidth = tableMeasurer.getColumnWidths();
		int[] rowHeight = tableMeasurer.getRowHeights();
		Dimension dimCorner = getCurrentLayer().getCornerCell()
				.getCornerCellDimension();
		Dimension dim = getCurrentLayer().getRowHeader()
				.getRowHeaderDimension();
		int dimSkipTableTitle = 0;
		if (isTitleShowing()) {
			dimSkipTableTitle++;
		}
		if (isLayerLabelShowing()) {
			dimSkipTableTitle += getlayerLabelRowCount();
		}
		for (int i = 0; i < dim.width; i++) {
			rowHeaderSize.width += columnWidth[i];
		}
		// The row header starts below the corner rows.
		for (int j = dimSkipTableTitle + dimCorner.height; j < dimSkipTableTitle
				+ dimCorner.height + dim.height; j++) {
			rowHeaderSize.height += rowHeight[j];
		}
		return rowHeaderSize;
	}

	/** This method returns the Dimension of the data area. */
	public Dimension getDataAreaSize() {
		Dimension dataAreaSize = new Dimension(0, 0);
		TableMeasurer tableMeasurer = getTableMeasurer();
		int[] columnWidth = tableMeasurer.getColumnWidths();
		int[] rowHeight = tableMeasurer.getRowHeights();
		Dimension dimCol = getCurrentLayer().getColumnHeader()
				.getColumnHeaderDimension();
		Dimension dimRow = getCurrentLayer().getRowHeader()
				.getRowHeaderDimension();
		int skipTitleAndLayerLabel = 0;
		if (isTitleShowing()) {
			skipTitleAndLayerLabel++;
		}
		if (isLayerLabelShowing()) {
			skipTitleAndLayerLabel += getlayerLabelRowCount();
		}
		for (int i = dimRow.width; i < dimRow.width + dimCol.width; i++) {
			if (i < columnWidth.length) {
				dataAreaSize.width += columnWidth[i];
			}
		}
		// Data rows start below the column header rows.
		for (int j = skipTitleAndLayerLabel + dimCol.height; j < skipTitleAndLayerLabel
				+ dimCol.height + dimRow.height; j++) {
			if (j < rowHeight.length) {
				dataAreaSize.height += rowHeight[j];
			}
		}
		return dataAreaSize;
	}

	/** This method returns the Rectangle of the title cell. */
	public Rectangle getTitleCellBounds() {
		if (!isTitleShowing())
			return new Rectangle();

		Rectangle rect = getTableBoundingRect();
		int[] rowHeight = getTableMeasurer().getRowHeights();
		return new Rectangle(rect.x, rect.y, rect.width, rowHeight[0]);
	}

	/** This method returns the Rectangle of the layer label cell. */
	public Rectangle getLayerCellBounds() {
		if (!isLayerLabelShowing())
			return new Rectangle();
			
		Rectangle rect = getTableBoundingRect();
		int[] rowHeight = getTableMeasurer().getRowHeights();
		// The layer label rows follow the title row when one is shown.
		int skip = isTitleShowing() ? 1 : 0, y = isTitleShowing() ? rowHeight[0]
				: 0;
		int count = getlayerLabelRowCount();
		int height = 0;
		for (int i = 0; i < count; ++i)
			height += rowHeight[skip + i];
		
		return new Rectangle(rect.x, rect.y + y, rect.width, height);
	}
	/** This method returns the Rectangle of the corner area. */
	public Rectangle getCornerBounds() {
		Dimension size = getCornerSize();
		if (size.width <= 0 || size.height <= 0)
			return new Rectangle();

		Point ptOffsets = getOuterOffsets();
		int x = ptOffsets.x, y = ptOffsets.y;

		TableMeasurer tableMeasurer = getTableMeasurer();
		int[] rowHeight = tableMeasurer.getRowHeights();
		int skip = 0;
		
		if (isTitleShowing())
			y += rowHeight[skip++];

		if (isLayerLabelShowing()) {
			int count = getlayerLabelRowCount();
			for (int i = 0; i < count; ++i)
				y += rowHeight[skip++];
		}
		
		return new Rectangle(x, y, size.width, size.height);
	}

	/**
	 * This method returns the Rectangle of the corner area under the specified
	 * group.
	 * 
	 * @param colIndex
	 *            Supplies the 0 based first column of the group.
	 * @param colSpan
	 *            Supplies the column span
	 * @return Rectangle of the corner area
	 */
	public Rectangle getCornerBounds(int colIndex, int colSpan) {
		Dimension size = getCornerSize();
		if (size.width <= 0 || size.height <= 0)
			return new Rectangle();

		Point ptOffsets = getOuterOffsets();
		int x = ptOffsets.x, y = ptOffsets.y;

		TableMeasurer tableMeasurer = getTableMeasurer();
		int[] rowHeight = tableMeasurer.getRowHeights();
		int skip = 0;
		
		if (isTitleShowing())
			y += rowHeight[skip++];

		if (isLayerLabelShowing()) {
			int count = getlayerLabelRowCount();
			for (int i = 0; i < count; ++i)
				y += rowHeight[skip++];
		}
		
		int[] columnWidths = tableMeasurer.getColumnWidths();
		int width = 0;
		// Columns before colIndex shift x; columns from colIndex to colIndex + colSpan - 1 add to
		// the width.
		for (int i = 0; i < colIndex + colSpan; i++) {
			if (i >= colIndex)
				width += columnWidths[i];
			else
				x += columnWidths[i];
		}

		return new Rectangle(x, y, width, size.height);
	}

	/** This method returns the Rectangle of the column header area. */
	public Rectangle getColumnHeaderBounds() {
		Dimension size = getColumnHeaderSize();
		// When one extent is zero, an empty-looking rectangle at the origin keeps the other
		// extent.
		if (size.width <= 0)
			return new Rectangle(0, (int) size.getHeight());
		if (size.height <= 0)
			return new Rectangle((int) size.getWidth(), 0);

		Point ptOffsets = getOuterOffsets();
		int y = ptOffsets.y;
		Dimension cornerSize = getCornerSize();

		TableMeasurer tableMeasurer = getTableMeasurer();
		int[] rowHeight = tableMeasurer.getRowHeights();
		int skip = 0;
		
		if (isTitleShowing())
			y += rowHeight[skip++];

		if (isLayerLabelShowing()) {
			int count = getlayerLabelRowCount();
			for (int i = 0; i < count; ++i)
				y += rowHeight[skip++];
		}

		return new Rectangle(ptOffsets.x + cornerSize.width, y, size.width,
				size.height);
	}

	/** This method returns the Rectangle of the row header area. */
	public Rectangle getRowHeaderBounds() {
		Dimension size = getRowHeaderSize();
		if (size.width <= 0 || size.height <= 0)
			return new Rectangle();

		Point ptOffsets = getOuterOffsets();
		Dimension cornerSize = getCornerSize();
		int x = ptOffsets.x, y = ptOffsets.y + cornerSize.height;

		TableMeasurer tableMeasurer = getTableMeasurer();
		int[] rowHeight = tableMeasurer.getRowHeights();
		int skip = 0;

		if (isTitleShowing())
			y += rowHeight[skip++];

		if (isLayerLabelShowing()) {
			int count = getlayerLabelRowCount();
			for (int i = 0; i < count; ++i)
				y += rowHeight[skip++];
		}

		return new Rectangle(x, y, size.width, size.height);
	}

	/** This method returns the Rectangle of the data area. */
	public Rectangle getDataAreaBounds() {
		Dimension size = getDataAreaSize();
		if (size.width <= 0 || size.height <= 0)
			return new Rectangle();

		Dimension cornerSize = getCornerSize();
		Point ptOffsets = getOuterOffsets();
		int x = ptOffsets.x, y = ptOffsets.y;

		TableMeasurer tableMeasurer = getTableMeasurer();
		int[] rowHeight = tableMeasurer.getRowHeights();
		int skip = 0;

		if (isTitleShowing())
			y += rowHeight[skip++];

		if (isLayerLabelShowing()) {
			int count = getlayerLabelRowCount();
			for (int i = 0; i < count; ++i)
				y += rowHeight[skip++];
		}

		return new Rectangle(x + cornerSize.width, y + cornerSize.height,
				size.width, size.height);
	}

	/** This method returns the Rectangle of the table body area. */
	public Rectangle getTableBodyBounds() {
		Rectangle corner = getCornerBounds();
		Rectangle colHeader = getColumnHeaderBounds();
		Rectangle rowHeader = getRowHeaderBounds();
		Rectangle dataArea = getDataAreaBounds();
		return corner.union(colHeader).union(rowHeader).union(dataArea);
	}

	/** This method returns the Rectangle of the caption area. */
	public Rectangle getCaptionBounds() {
		if (!isCaptionShowing())
			return new Rectangle();

		Dimension rowHeaderSize = getRowHeaderSize();
		Dimension cornerSize = getCornerSize();
		int y = getOuterOffsets().y + cornerSize.height + rowHeaderSize.height;

		TableMeasurer tableMeasurer = getTableMeasurer();
		int[] rowHeight = tableMeasurer.getRowHeights();
		int skip = 0;

		if (isTitleShowing())
			y += rowHeight[skip++];

		if (isLayerLabelShowing()) {
			int count = getlayerLabelRowCount();
			for (int i = 0; i < count; ++i)
				y += rowHeight[skip++];
		}

		// The caption row follows the title, the layer labels, the corner and the row header, and
		// has a single row height.
		int rowIndex = skip
				+ getCurrentLayer().getCornerCell().getCornerCellDimension().height
				+ getCurrentLayer().getRowHeader().getRowHeaderDimension().height;

		Rectangle rect = getTableBoundingRect();
		return new Rectangle(rect.x, y, rect.width, rowHeight[rowIndex]);
	}

	/**
	 * This method returns the Rectangle of the footer area. This area excludes
	 * the caption area.
	 */
	public Rectangle getFooterBounds() {
		int y = getFootnoteAreaYPos();
		int count = getFootnoteRowCount();

		TableMeasurer tableMeasurer = getTableMeasurer();
		int[] rowHeight = tableMeasurer.getRowHeights();
		int skip = 0;
		if (isTitleShowing()) {
			skip++;
		}
		if (isLayerLabelShowing()) {
			skip += getlayerLabelRowCount();
		}

		Dimension dimCorner = getCurrentLayer().getCornerCell()
				.getCornerCellDimension();
		Dimension dim = getCurrentLayer().getRowHeader()
				.getRowHeaderDimension();
		// The footer rows follow the caption row, when one is shown; the footnote count gives how
		// many rows to add.
		skip += dimCorner.height + dim.height;

		if (isCaptionShowing())
			skip++;

		int height = 0;
		Rectangle rect = getTableBoundingRect();
		for (int i = 0; i < count; ++i)
			height += rowHeight[skip + i];

		return new Rectangle(rect.x, y, rect.width, height);
	}

	/** This method returns the first footnote row. */
	public int getFirstFootnoteRow() {
		int skip = 0;
		if (isTitleShowing()) {
			skip++;
		}

		if (isLayerLabelShowing()) {
			skip += getlayerLabelRowCount();
		}

		Dimension dimCorner = getCurrentLayer().getCornerCell()
				.getCornerCellDimension();
		Dimension dim = getCurrentLayer().getRowHeader()
				.getRowHeaderDimension();
		skip += dimCorner.height + dim.height;

		if (isCaptionShowing())
			skip++;

		return skip;
	}

	/** This method returns an array whose contents identify the footnote rows. */
	public int[] getFootnoteRows() {
		int firstFootnoteRow = getFirstFootnoteRow();
		int[] footnoteRows = new int[getFootnoteRowCount()];
		for (int i = 0; i < getFootnoteRowCount(); i++)
			footnoteRows[i] = firstFootnoteRow++;

		return footnoteRows;
	}

	/** This method returns true if the specified row is in the footnote area. */
	public boolean isRowInFooter(int row) {
		int skip = 0;
		if (isTitleShowing()) {
			skip++;
		}

		if (isLayerLabelShowing()) {
			skip += getlayerLabelRowCount();
		}

		Dimension dimCorner = getCurrentLayer().getCornerCell()
				.getCornerCellDimension();
		Dimension dim = getCurrentLayer().getRowHeader()
				.getRowHeaderDimension();
		skip += dimCorner.height + dim.height;

		if (isCaptionShowing())
			skip++;

		return row >= skip;
	}

	/** This method returns true if the specified row is in the caption area. */
	public boolean isRowInCaption(int row) {
		if (!isCaptionShowing())
			return false;

		int skip = 0;
		if (isTitleShowing()) {
			skip++;
		}

		if (isLayerLabelShowing()) {
			skip += getlayerLabelRowCount();
		}

		Dimension dimCorner = getCurrentLayer().getCornerCell()
				.getCornerCellDimension();
		Dimension dim = getCurrentLayer().getRowHeader()
				.getRowHeaderDimension();
		return row == skip + dimCorner.height + dim.height;
	}

	/**
	 * This method returns the Dimension of the table's cells.
	 * 
	 * @return Dimension object of the table's cells.
	 */
	public Dimension getTableCellDimensions() {
		TableLayer currentLayer = getCurrentLayer();
		// Width is the row header plus the column header columns; height is the column header plus
		// the row header rows, before the title, layer, caption and footnote rows are added.
		Dimension tableDim = new Dimension(currentLayer.getRowHeaderColumnCount()
				+ currentLayer.getColumnHeaderColumnCount(),
				currentLayer.getColumnHeaderRowCount()
						+ currentLayer.getRowHeaderRowCount());

		if (isTitleShowing()) {
			tableDim.height++;
		}
		if (isLayerLabelShowing()) {
			tableDim.height += getlayerLabelRowCount();
		}
		if (isCaptionShowing()) {
			tableDim.height++;
		}
		tableDim.height += getFootnoteRowCount();

		return tableDim;
	}

	/**
	 * This method returns the Dimension of the corner cells in this table as
	 * well the count of each.
	 * 
	 * @return Dimension object of the corner cells.
	 */
	public Dimension getCornerCellDimensions() {
		return getCurrentLayer().getCornerCell().getCornerCellDimension();
	}

	/**
	 * This method returns the Dimension of the column header cells in this
	 * table as well the count of each.
	 * 
	 * @return Dimension object of the column header cells.
	 */
	public Dimension getColumnHeaderCellDimensions() {
		return getCurrentLayer().getColumnHeader().getColumnHeaderDimension();
	}

	/**
	 * This method returns the Dimension of the row header cells in this table
	 * as well the count of each.
	 * 
	 * @return Dimension object of the row header cells.
	 */
	public Dimension getRowHeaderCellDimensions() {
		return getCurrentLayer().getRowHeader().getRowHeaderDimension();
	}

	/**
	 * This method returns the Dimension of the data cells in this table as well
	 * the count of each.
	 * 
	 * @return Dimension object of the data cells.
	 */
	public Dimension getDataCellDimensions() {
		TableLayer currentLayer = getCurrentLayer();
		return new Dimension(currentLayer.getColumnHeaderColumnCount(),
				currentLayer.getRowHeaderRowCount());
	}

	/**
	 * This method returns the HitTester for the table. If the HitTester does
	 * not exist, it is created.
	 * 
	 * @return Instance of HitTester for the table.
	 */
	public HitTester getHitTester() {
		if (hitTester == null) {
			hitTester = new HitTester(this);
		}
		return hitTester;
	}

	/**
	 * This method returns the cell data at the specified point.
	 * 
	 * @param pt
	 *            Specifies a Point.
	 * @return CellData for the specified point.
	 */
	public CellData getCell(Point pt) {
		return getCell(pt.x, pt.y);
	}

	/**
	 * This method returns the cell data at the specified row and column.
	 * 
	 * @param row
	 *            Specifies index of row.
	 * @param col
	 *            Specifies index of column.
	 * @return CellData of specified row/column.
	 */
	public CellData getCell(int row, int col) {
		CellData cellData = null;

		Dimension tableDim = getTableCellDimensions();
		if (row < 0 || row >= tableDim.height || col < 0 || col >= tableDim.width)
			return null;

		int skip = 0;
		if (isTitleShowing())
			skip++;

		if (isLayerLabelShowing())
			skip += getlayerLabelRowCount();
		int dimSkip = 0;

		Dimension dimCorner = getCornerCellDimensions();

		// Area codes follow getCellAreaType. Corner and column header rows are taken relative to
		// skip, the title rows plus the layer label rows; dimSkip is always 0 here.
		switch (getCellAreaType(row, col)) {
		case 1: // title
			if (col == 0)
				cellData = getTitleCell();
			break;

		case 2: // caption
			if (col == 0)
				cellData = getCaptionCell();
			break;

		case 3: // footnotes
			if (col == 0) {
				Dimension dim = getRowHeaderCellDimensions();
				int count = 0;
				skip += dimCorner.height + dim.height;

				if (isCaptionShowing())
					skip++;

				// Footnotes map to rows in the handler's order, one row each, after the caption
				// row.
				for (Footnote footnote : getFootnoteHandler().getOrderedFootnotes()) {
					if (skip + count == row) {
						cellData = footnote.getCellData();
						break;
					}
					count++;
				}
			}
			break;

		case 4: // corner
			cellData = getCurrentLayer().getCornerCell().getCornerCellData()[row
					- skip][col - dimSkip];
			break;

		case 5: // column header
			cellData = getCurrentLayer().getColumnHeader().getColumnHeaderData()[row
					- skip][col - dimSkip - dimCorner.width];
			break;

		case 6: // row header
			cellData = getCurrentLayer().getRowHeader().getRowHeaderData()[row
					- skip - dimCorner.height][col - dimSkip];
			break;

		case 7: // data
			cellData = getCurrentLayer().getDataCells().getCell(row - skip
					- dimCorner.height, col - dimSkip - dimCorner.width);
			break;
		case 8: // layer label
			// A layer label row holds its value either in column 0 or, for a role 3 entry, in
			// column 1; both are tried so column 0 returns the row's cell.
			if (col == 0) {
				cellData = getLayerLabelCellAt(row, col);
				if (cellData == null) {
					cellData = getLayerLabelCellAt(row, 1);
				}
			}
			break;
		}

		return cellData;
	}

	/**
	 * This method returns the non-null cell at the specified point.
	 * 
	 * @param pt
	 *            Specifies a point.
	 * @return CellData associated with the specified Point.
	 */
	public CellData getNonNullCell(Point pt) {
		// The point carries the column in x and the row in y, hence the swapped order.
		return getNonNullCell(pt.y, pt.x);
	}

	/**
	 * This method returns the non-null cell at the specified row and column.
	 * 
	 * @param row
	 *            Specifies index of row.
	 * @param col
	 *            Specifies index of column.
	 * @return CellData associated with the specified row/column.
	 */
	public CellData getNonNullCell(int row, int col) {
		CellData nonNullCell = null;
		// getCellSpanRect takes (row, col).
		Rectangle cellRect = getCellSpanRect(row, col);
		ArrayList<ArrayList<CellData>> cellDataRange = getRangeCells(cellRect);

		if (cellDataRange != null) {
			for (ArrayList<CellData> cellDataRow : cellDataRange) {
				for (CellData cell : cellDataRow) {
					if (cell != null) {
						nonNullCell = cell;
						break;
					}
				}
			}
		}

		return nonNullCell;
	}

	/**
	 * This method determines whether the cell at the specified Point is
	 * associated with footnote.
	 * 
	 * @param pt
	 *            Specifies the a Point object.
	 * @return true if the cell at the Point has footnote associated with it.
	 */
	public boolean cellHasFootnotes(Point pt) {
		// The point carries the column in x and the row in y, hence the swapped order.
		return cellHasFootnotes(pt.y, pt.x);
	}

	/**
	 * This method determines whether the cell at the specified row and column
	 * is associated with footnote.
	 * 
	 * @param row
	 *            Specifies index of row.
	 * @param col
	 *            Specifies index of column.
	 * @return true if the cell at the specified row/column has footnote.
	 */
	public boolean cellHasFootnotes(int row, int col) {
		int[] footIds = getFootnoteHandler().getCellFootnoteIds(row, col);
		return footIds != null && footIds.length > 0;
	}

	/**
	 * This method returns the type of area to which the specified cell belongs:
	 * 0 outside the table, 1 title, 2 caption, 3 footnotes, 4 corner, 5 column
	 * header, 6 row header, 7 data, 8 layer label.
	 * 
	 * @param row
	 *            Specifies index of row.
	 * @param col
	 *            Specifies index of column.
	 * @return The integer indicating the area to which the specified cell
	 *         belongs.
	 */
	public int getCellAreaType(int row, int col) {
		int type = 0;
		Dimension tableDim = getTableCellDimensions();
		if (row < 0 || row >= tableDim.height || col < 0 || col >= tableDim.width)
			return 0;

		// The layer label rows sit right after the title row: rows 0 to n-1 without a title, or
		// rows 1 to n with one.
		if (row == 0 && isTitleShowing()) {
			type = 1;
		} else if (isLayerLabelShowing()
				&& ((row >= 0 && row < getlayerLabelRowCount()&&!isTitleShowing()) || (row >= 1 && row <= getlayerLabelRowCount()
						&& isTitleShowing()))) {
			type = 8;
		} else {
			int skip = 0, dimSkip = 0;
			if (isTitleShowing())
				skip++;

			if (isLayerLabelShowing())
				skip += getlayerLabelRowCount();

			Dimension dimCorner = getCornerCellDimensions();
			Dimension dimRow = getRowHeaderCellDimensions();
			Dimension dimCol = getColumnHeaderCellDimensions();

			// Inspect corner cell.
			if (dimCorner.width > 0 && dimCorner.height > 0 && row >= skip
					&& row < skip + dimCorner.height && col >= dimSkip
					&& col < dimSkip + dimCorner.width) {
				type = 4;

				// Inspect column header area.
			} else if (dimCol.width > 0 && dimCol.height > 0 && row >= skip
					&& row < skip + dimCorner.height && col >= dimSkip
					+ dimCorner.width
					&& col < dimSkip + dimCorner.width + dimCol.width) {
				type = 5;

				// Inspect row header area.
			} else if (dimRow.width > 0 && dimRow.height > 0 && row >= skip
					+ dimCorner.height && row < skip + dimCorner.height
					+ dimRow.height && col >= dimSkip
					&& col < dimSkip + dimRow.width) {
				type = 6;

				// Inspect data area.
			} else if (row >= skip + dimCol.height && row < skip + dimCorner.height
					+ dimRow.height && col >= dimSkip + dimRow.width
					&& col < dimSkip + dimRow.width + dimCol.width) {
				type = 7;

				// Inspect caption area.
			} else if (isCaptionShowing()
					&& row == skip + dimCorner.height + dimRow.height) {
				type = 2;

				// Inspect footnote area.
			} else if (getFootnoteRowCount() > 0) {
				int tmp = skip + dimCol.height + dimRow.height;
				if (isCaptionShowing()) {
					tmp++;
				}

				if (row >= tmp && row < tmp + getFootnoteRowCount()) {
					type = 3;
				}
			}
		}
		return type;
	}

	/**
	 * This method returns the Rectangle of the cell as specified by the row,
	 * column coordinates.
	 * 
	 * @param row
	 *            Specifies index of row.
	 * @param col
	 *            Specifies index of column.
	 * @return Rectangle representing the specified cell.
	 */
	public Rectangle getCellRect(int row, int col) {
		Dimension tableDim = getTableCellDimensions();
		if (row < 0 || row >= tableDim.height || col < 0 || col >= tableDim.width)
			return null;

		int x, y;
		Point ptOffsets = getOuterOffsets();
		x = ptOffsets.x;
		y = ptOffsets.y;

		TableMeasurer tableMeasurer = getTableMeasurer();
		int[] columnWidth = tableMeasurer.getColumnWidths();
		int[] rowHeight = tableMeasurer.getRowHeights();

		for (int r = 0; r < row; r++) {
			y += rowHeight[r];
		}
		for (int c = 0; c < col; c++) {
			x += columnWidth[c];
		}

		return new Rectangle(x, y, columnWidth[col], rowHeight[row]);
	}

	/**
	 * This method returns the Rectangle of the range of cells based on the
	 * specified arguments. The arguments determine coordinates of a rectangle
	 * and the Rectangle returned represents the span of the cells covered by
	 * the rectangle specified by the arguments.
	 * 
	 * @param row0
	 *            Specifies index of first row.
	 * @param col0
	 *            Specifies index of first column.
	 * @param row1
	 *            Specifies index of second row.
	 * @param col1
	 *            Specifies index of second column.
	 * @return Rectangle spanning the range of cells.
	 */
	public Rectangle getCellRangeRect(int row0, int col0, int row1, int col1) {
		return getCellRect(row0, col0).union(getCellRect(row1, col1));
	}

	/**
	 * This method returns the Rectangle of the table cell at the specified row
	 * and column coordinates. If the specified cell is a spanning cell
	 * spanning, the Rectangle returned will represent the span.
	 * 
	 * @param row
	 *            Index of row.
	 * @param col
	 *            Index of column.
	 * @return Rectangle covering the cell and its span.
	 */
	public Rectangle getCellSpanRect(int row, int col)
	{	
		Dimension tableDim = getTableCellDimensions();
		if (row < 0 || row >= tableDim.height || col < 0 || col >= tableDim.width)
			return null;
	
		int x, y;
		Point ptOffsets = getOuterOffsets();
		x = ptOffsets.x;
		y = ptOffsets.y;
	
		TableMeasurer tableMeasurer = getTableMeasurer();
		int[] columnWidth = tableMeasurer.getColumnWidths();
		int[] rowHeight = tableMeasurer.getRowHeights();
		for (int r = 0; r < row; r++) {
			y += rowHeight[r];
		}
	
		for (int c = 0; c < col; c++) {
			x += columnWidth[c];
		}
	
		// Probes one pixel inside the cell's top-left corner, so a point on a shared edge is not
		// put in the neighbouring area.
		Point point = new Point(x + 1, y + 1);
		int areaType = getAreaType(point);
		if (areaType == 1) {
			return getTitleCellBounds();
	
		} else if (areaType == 8) {
			return new Rectangle(ptOffsets.x, y, getTableBoundingRect().width,
					rowHeight[row]);
	
		} else if (areaType == 4) {
			Rectangle rect = getCornerBounds();
			TableLayer currentLayer = getCurrentLayer();
			long cornerTextHandle = mPivotTable.GetCornerTextHandle(getTableHandle());
			// When the corner has its own text, the whole corner is one cell.
			if (cornerTextHandle > 0) {
				return rect;
			}
			// Find the row dimension whose columns cover the requested column.
			int col2 = -1;
			int dimNum = mDisplayHeadings.RowHeadingGetNumDimensions(currentLayer.getRowHeadingHandle());
			int sum = 0;
			for (int dim = 0; dim < dimNum; ++dim) {
				sum += mDisplayHeadings.RowHeadingGetDimensionWidth(currentLayer.getRowHeadingHandle(), dim);
				if (sum > col) {
					col2 = dim;
					break;
				}
			}
	
			rect = getCornerBounds(col2,
				mDisplayHeadings.RowHeadingGetDimensionWidth(currentLayer.getRowHeadingHandle(), col2));
			return rect;
	
		} else if (areaType == 5) {
			int dimSkipTableTitle = 0;
			Point pt = new Point();
			pt.x += getCornerCellDimensions().width;
			if (isTitleShowing()) {
				dimSkipTableTitle++;
			}
			if (isLayerLabelShowing()) {
				dimSkipTableTitle += getlayerLabelRowCount();
			}
			pt.y += dimSkipTableTitle;
			return getHeaderCellSpan(row, col, getCurrentLayer().getColumnHeader(), pt);
	
		} else if (areaType == 6) {
			Point pt = new Point();
			int dimSkip = 0;
			if (isTitleShowing()) {
				dimSkip++;
			}
			if (isLayerLabelShowing()) {
				dimSkip += getlayerLabelRowCount();
			}
			pt.y += dimSkip;
			pt.y += getCornerCellDimensions().height;
			return getHeaderCellSpan(row, col, getCurrentLayer().getRowHeader(), pt);
	
		}
		// Inspect data area.
		else if (areaType == 7) {
			return new Rectangle(x, y, columnWidth[col], rowHeight[row]);
	
			// Inspect caption area.
		} else if (areaType == 2) {
			return getCaptionBounds();
	
		} else if (areaType == 3) {
			Rectangle tableRect = getTableBoundingRect();
			return new Rectangle(ptOffsets.x, y, tableRect.width, rowHeight[row]);
		}
	
		return new Rectangle();
	}

	/**
	 * This method returns the union of the span Rectangles of the two specified
	 * cells.
	 * 
	 * @param row0
	 *            Index of first row.
	 * @param col0
	 *            Index of first column.
	 * @param row1
	 *            Index of second row.
	 * @param col1
	 *            Index of second column.
	 * @return Rectangle covering both cells and their spans.
	 */
	public Rectangle getCellSpanRangeRect(int row0, int col0, int row1, int col1) {
		return getCellSpanRect(row0, col0).union(getCellSpanRect(row1, col1));
	}

	/**
	 * This method returns the two dimensional array corresponding to the range
	 * of data cells specified by the arguments. If any cell in the range is
	 * null, then the cell at the corresponding position is null in the array.
	 * 
	 * @param row0
	 *            Specifies index of first row.
	 * @param col0
	 *            Specifies index of first column.
	 * @param row1
	 *            Specifies index of second row.
	 * @param col1
	 *            Specifies index of second column.
	 * @return Two dimension array corresponding to the range of data cells.
	 */
	public ArrayList<ArrayList<CellData>> getRangeCells(int row0, int col0,
			int row1, int col1) {
		ArrayList<ArrayList<CellData>> dataCells = new ArrayList<ArrayList<CellData>>();

		Dimension tableDim = getTableCellDimensions();
		if (row0 < 0 || row0 >= tableDim.height || col0 < 0 || col0 >= tableDim.width
				|| row1 < 0 || row1 >= tableDim.height || col1 < 0
				|| col1 >= tableDim.width)
			return null;

		for (int i = row0; i <= row1; i++) {
			ArrayList<CellData> row = new ArrayList<CellData>();
			for (int j = col0; j <= col1; j++) {
				CellData cell = getCell(i, j);
				row.add(cell);
			}
			dataCells.add(row);
		}
		return dataCells;
	}

	/**
	 * This method returns the two dimensional array corresponding to the range
	 * of data cells specified by the arguments. If any cell in the range is
	 * null, then the cell at the corresponding position is null in the array.
	 * 
	 * @param row0
	 *            Specifies index of first row.
	 * @param col0
	 *            Specifies index of first column.
	 * @param row1
	 *            Specifies index of second row.
	 * @param col1
	 *            Specifies index of second column.
	 * @return Two dimension array corresponding to the range of data cells.
	 */
	public ArrayList<ArrayList<ExCellData>> getRangeExCells(int row0, int col0, int row1, int col1) {
		ArrayList<ArrayList<ExCellData>> dataExCells = new ArrayList<ArrayList<ExCellData>>();
	
		Dimension tableDim = getTableCellDimensions();
		if (row0 < 0 || row0 >= tableDim.height || col0 < 0 || col0 >= tableDim.width
			|| row1 < 0 || row1 >= tableDim.height || col1 < 0
			|| col1 >= tableDim.width)
			return null;
	
		for (int i = row0; i <= row1; i++) {
			ArrayList<ExCellData> rowData = new ArrayList<ExCellData>();
			for (int j = col0; j <= col1; j++) {
				CellData cellData = getCell(i, j);
				ExCellData exCellData = new ExCellData(cellData, i, j);
				rowData.add(exCellData);
			}
			dataExCells.add(rowData);
		}
	
		return dataExCells;
	}

	/**
	 * This method returns the two dimensional array corresponding to the range
	 * of data cells locations specified by the arguments.
	 * 
	 * @param row0
	 *            Specifies the index of first row.
	 * @param col0
	 *            Specifies the index of first column.
	 * @param row1
	 *            Specifies the index of second row.
	 * @param col1
	 *            Specifies the index of second column.
	 * @return Two dimension array corresponding to the location of range of
	 *         data cells.
	 */
	public ArrayList<ArrayList<Point>> getRangeCellLocs(int row0, int col0, int row1,
			int col1) {
		ArrayList<ArrayList<Point>> locs = new ArrayList<ArrayList<Point>>();

		Dimension tableDim = getTableCellDimensions();
		if (row0 < 0 || row0 >= tableDim.height || col0 < 0 || col0 >= tableDim.width
				|| row1 < 0 || row1 >= tableDim.height || col1 < 0
				|| col1 >= tableDim.width)
			return null;

		for (int i = row0; i <= row1; i++) {
			ArrayList<Point> row = new ArrayList<Point>();
			for (int j = col0; j <= col1; j++) {
				row.add(new Point(j, i));
			}
			locs.add(row);
		}
		return locs;
	}

	/**
	 * This method returns a two dimensional array corresponding to the range of
	 * data cells specified by the specified Rectangle. If any cell in the range
	 * is null, then the cell at the corresponding position is null in the
	 * array.
	 * 
	 * @param rect
	 *            Supplies the Rectangle specifying the range of data cells.
	 * @return A two dimension list corresponding to the range of data cells.
	 */
	public ArrayList<ArrayList<CellData>> getRangeCells(Rectangle rect) {
		ArrayList<ArrayList<CellData>> matrix = null;

		Rectangle rectData = (Rectangle) rect.clone();
		// Strips the outer offsets, then 2 more pixels, so corners of the rectangle that sit on a
		// cell border hit the cells inside rather than the neighbours.
		rectData.grow(-outerOffsets.x, -outerOffsets.y);
		rectData.grow(-2, -2);

		Point first = getHitTester().getCellLocation(new Point(rectData.x,
				rectData.y));
		Point last = getHitTester().getCellLocation(new Point(
				(int) rectData.getMaxX(), (int) rectData.getMaxY()));
		if (first != null && last != null) {
			matrix = getRangeCells(first.y, first.x, last.y, last.x);
		}
		return matrix;
	}

	/**
	 * This method returns a two dimensional array corresponding to the range of
	 * data cells specified by the specified Rectangle. If any cell in the range
	 * is null, then the cell at the corresponding position is null in the
	 * array.
	 * 
	 * @param rect
	 *            Supplies the Rectangle specifying the range of data cells.
	 * @return A two dimension list corresponding to the range of data cells.
	 */
	public ArrayList<ArrayList<ExCellData>> getRangeExCells(Rectangle rect) {
		ArrayList<ArrayList<ExCellData>> matrix = null;

		Rectangle rectData = (Rectangle) rect.clone();
		rectData.grow(-outerOffsets.x, -outerOffsets.y);
		rectData.grow(-2, -2);

		Point first = getHitTester().getCellLocation(new Point(rectData.x,
				rectData.y));
		Point last = getHitTester().getCellLocation(new Point(
				(int) rectData.getMaxX(), (int) rectData.getMaxY()));
		if (first != null && last != null) {
			matrix = getRangeExCells(first.y, first.x, last.y, last.x);
		}
		return matrix;
	}

	/**
	 * This method returns a two dimensional array corresponding to the range of
	 * data cells locations specified by the specified Rectangle.
	 * 
	 * @param rect
	 *            Supplies the Rectangle specifying the range of data cells.
	 * @return A two dimension list of Points corresponding to the locations of the
	 *         range of data cells.
	 */
	public ArrayList<ArrayList<Point>> getRangeCellLocs(Rectangle rect) {
		ArrayList<ArrayList<Point>> matrix = null;

		Rectangle rectData = (Rectangle) rect.clone();
		rectData.grow(-outerOffsets.x, -outerOffsets.y);
		rectData.grow(-2, -2);

		Point first = getHitTester().getCellLocation(new Point(rectData.x,
				rectData.y));
		Point last = getHitTester().getCellLocation(new Point(
				(int) rectData.getMaxX(), (int) rectData.getMaxY()));
		if (first != null && last != null) {
			matrix = getRangeCellLocs(first.y, first.x, last.y, last.x);
		}
		return matrix;
	}

	/**
	 * This method returns the LtTableProperties associated with this instance
	 * of the LightPivotTable.
	 * 
	 * @return The LtTableProperties associated with the instance of the table.
	 */
	public LtTableProperties getLtTableProperties() {
		return tableProperties;
	}

	/**
	 * This method returns an integer representing the broad area of the table
	 * that fully contains the specified Rectangle, or -1 if no area does. The
	 * area codes are those of getCellAreaType.
	 * @param rect Specifies the Rectangle to evaluate
	 * @return The integer representing the area that contains the Rectangle.
	 */
	public int getAreaType(Rectangle rect) {
		int type = -1;
	
		Rectangle rectTitleArea = getTitleCellBounds();
		Rectangle rectLayerArea = getLayerCellBounds();
		Rectangle rectCornerArea = getCornerBounds();
		Rectangle rectRowHeaderArea = getRowHeaderBounds();
		Rectangle rectColHeaderArea = getColumnHeaderBounds();
		Rectangle rectDataArea = getDataAreaBounds();
		Rectangle rectCaptionArea = getCaptionBounds();
		Rectangle rectFooterArea = getFooterBounds();
	
		if (rectTitleArea.contains(rect)) {
			type = 1;
		} else if (rectLayerArea.contains(rect)){
			type = 8;
		} else if (rectCornerArea.contains(rect)) {
			type = 4;
		} else if (rectRowHeaderArea.contains(rect)) {
			type = 6;
		} else if (rectColHeaderArea.contains(rect)) {
			type = 5;
		} else if (rectDataArea.contains(rect)) {
			type = 7;
		} else if (rectCaptionArea.contains(rect)) {
			type = 2;
		} else if (rectFooterArea.contains(rect)) {
			type = 3;
		}
	
		return type;
	}

	/**
	 * This method returns an integer representing the broad area of the table
	 * in which the specified Point lies. The areas are checked in a fixed
	 * order and the first one containing the Point wins; the data area is
	 * returned when none does. The area codes are those of getCellAreaType.
	 * 
	 * @param pt
	 *            Specifies the Point to evaluate
	 * @return The integer representing the area that contains the Point.
	 */
	public int getAreaType(Point pt) {
		// Defaults to the data area (7) when no area contains the point; the first area in the
		// check order wins where bounds overlap.
		int type = 7;
	
		Rectangle rectTitleArea = getTitleCellBounds();
		Rectangle rectLayerArea = getLayerCellBounds();
		Rectangle rectCornerArea = getCornerBounds();
		Rectangle rectRowHeaderArea = getRowHeaderBounds();
		Rectangle rectColHeaderArea = getColumnHeaderBounds();
		Rectangle rectDataArea = getDataAreaBounds();
		Rectangle rectCaptionArea = getCaptionBounds();
		Rectangle rectFooterArea = getFooterBounds();
	
		if (rectTitleArea.contains(pt)) {
			type = 1;
		} else if (rectLayerArea.contains(pt)){
			type = 8;
		} else if (rectCornerArea.contains(pt)) {
			type = 4;
		} else if (rectRowHeaderArea.contains(pt)) {
			type = 6;
		} else if (rectColHeaderArea.contains(pt)) {
			type = 5;
		} else if (rectDataArea.contains(pt)) {
			type = 7;
		} else if (rectCaptionArea.contains(pt)) {
			type = 2;
		} else if (rectFooterArea.contains(pt)) {
			type = 3;
		}
	
		return type;
	}

	/**
	 * This method returns the heights of the rows whose lower edge lies within
	 * the vertical extent of the specified Rectangle.
	 * 
	 * @param rect
	 *            Specifies the Rectangle to evaluate.
	 * @return The integer array of the matching row heights.
	 */
	public int[] getPartialRowHeights(Rectangle rect) {
		ArrayList<Integer> rowSubset = new ArrayList<Integer>();
	
		int yVal = getTableBoundingRect().y;
		int rectY = (int) rect.getY();
		int rectMaxY = (int) rect.getMaxY();
	
		TableMeasurer measurer = getTableMeasurer();
		int[] rowHeights = measurer.getRowHeights();
	
		// Collects rows whose bottom edge falls in (rectY, rectMaxY]. For example, with rows 10
		// and 20 starting at y 5, edges 15 and 35 give [10, 20] for y 0 to 40.
		for (Integer rowHeight : rowHeights) {
			yVal += rowHeight;
			if (yVal > rectY && yVal <= rectMaxY) {
				rowSubset.add(rowHeight);
			}
		}
	
		return ArrayUtils.toPrimitive(rowSubset.toArray(new Integer[rowSubset.size()]));
	}

	/**
	 * This method returns the widths of the columns whose right edge lies
	 * within the horizontal extent of the specified Rectangle.
	 * 
	 * @param rect
	 *            Specifies the Rectangle to evaluate.
	 * @return The integer array of the matching column widths.
	 */
	public int[] getPartialColWidths(Rectangle rect) {
		ArrayList<Integer> colSubset = new ArrayList<Integer>();
	
		int xVal = getTableBoundingRect().x;
		int rectX = (int) rect.getX();
		int rectMaxX = (int) rect.getMaxX();
	
		TableMeasurer measurer = getTableMeasurer();
		int[] colWidths = measurer.getColumnWidths();
	
		for (Integer colWidth : colWidths) {
			xVal += colWidth;
			if (xVal > rectX && xVal <= rectMaxX) {
				colSubset.add(colWidth);
			}
		}
	
		return ArrayUtils.toPrimitive(colSubset.toArray(new Integer[colSubset.size()]));
	}

	/**
	 * This method returns the ArrayList of all the row/column locs of the the
	 * data portion of the table.
	 * 
	 * @param isRow
	 *            Specifies whether or not the loc values are for row(s).
	 *            Otherwise the loc values are for column(s).
	 */
	public ArrayList<Integer> getAllDataLocs(boolean isRow) {
		ArrayList<Integer> rcLocs = new ArrayList<Integer>();
	
		Dimension dimCorner = getCurrentLayer().getCornerCell()
				.getCornerCellDimension();
		Dimension dimRow = getCurrentLayer().getRowHeader().getRowHeaderDimension();
		Dimension dimCol = getCurrentLayer().getColumnHeader()
				.getColumnHeaderDimension();
	
		int start, stop;
		if (isRow) {
			int skip = 0;
			if (isTitleShowing()) {
				skip++;
			}
			if (isLayerLabelShowing()) {
				skip += getlayerLabelRowCount();
			}
			start = skip + dimCorner.height;
			stop = start + dimRow.height;
		} else {
			start = dimRow.width;
			stop = start + dimCol.width;
		}
	
		for (int i = start; i < stop; ++i)
			rcLocs.add(i);
	
		return rcLocs;
	}

	public boolean isTransposed() {
		return isTransposed;
	}

	public void setTransposed(boolean isTransposed) {
		this.isTransposed = isTransposed;
	}

	/**
	 * This method returns the Borders for the table.
	 * 
	 * @return Borders for the table.
	 */
	public Borders getTableBorders() {
		return tableBorders;
	}

	/**
	 * This method returns an Insets object specifying the top, left, bottom and
	 * right margins to use for the specified cell coordinate. If the cell has
	 * individual cell properties set, those values are given preference;
	 * otherwise the defaults based on the area of interested are returned.
	 * 
	 * @param areaType
	 *            Integer specifying the area or component of interest
	 * @param cell
	 *            CellData containing individual cell properties
	 * @return Insets specifying the top, left, bottom and right margins
	 */
	public Insets getCellInsets(int areaType, CellData cell) {
		int topMargin, leftMargin, bottomMargin, rightMargin;
		if (cell != null && cell.isAlignmentSet()) {
			leftMargin = cell.getLeftMargin();
			rightMargin = cell.getRightMargin();
			topMargin = cell.getTopMargin();
			bottomMargin = cell.getBottomMargin();
	
		} else {
			AreaData areaData = getAreaData(areaType);
	
			leftMargin = areaData.getMarginLeft();
			rightMargin = areaData.getMarginRight();
			topMargin = areaData.getMarginTop();
			bottomMargin = areaData.getMarginBottom();
		}
	
		return new Insets(topMargin, leftMargin, bottomMargin, rightMargin);
	}

	/**
	 * This method returns the Point object specifying the x and y outer
	 * margins.
	 * 
	 * @return A Point specifying the x and y outer margins
	 */
	public Point getOuterOffsets() {
		return outerOffsets;
	}

	/**
	 * This method returns true if empty data have to be skipped.
	 * 
	 * @return True if empty data have to be skipped.
	 */
	public boolean isSkipEmpty() {
		return tableProperties.isSkipEmpty();
	}

	/**
	 * Sets isSkipEmpty
	 * 
	 * @param skipping
	 *            Specifies true if empty data have to be skipped
	 */
	public void setSkipEmpty(boolean skipping) {
		tableProperties.setSkipEmpty(skipping);
	}

	/**
	 * This method returns true if dimension names have to be displayed in the
	 * corner.
	 * 
	 * @return True if dimension names have to be displayed in the corner.
	 */
	public boolean areDimensionNamesInCorner() {
		return tableProperties.areDimensionNamesInCorner();
	}

	/**
	 * This method set if dimension names have to be displayed in the corner.
	 * 
	 * @param dim
	 *            Specifies if dimension names have to be displayed in the
	 *            corner.
	 */
	public void setDimensionNamesInCorner(boolean dim) {
		tableProperties.setDimensionNamesInCorner(dim);

	}

	/**
	 * This method returns the instance of TableMeasurer associated with the
	 * table.
	 * 
	 * @return Instance of TableMeasurer associated with the table.
	 */
	public TableMeasurer getTableMeasurer() {
		// Lazily created under the shared lock so concurrent callers share one measurer.
		synchronized (getTableLock()) {
			if (tableMeasurer == null) {
				tableMeasurer = new TableMeasurer(this);
			}
		}
		return tableMeasurer;
	}

	/**
	 * This method returns the instance of FootnoteHandler associated with the
	 * table.
	 * 
	 * @return The FootnoteHandler associated with the table.
	 */
	public FootnoteHandler getFootnoteHandler() {
		return footnoteHandler;
	}

	/**
	 * This method applies the TableProperties settings to the visualization
	 * layer, and optionally applies gridlines from the tableRend to the
	 * visualization layer.
	 * 
	 * @param properties
	 *            Supplies the props from viz.
	 * @param applyGridlines
	 *            Supplies true if the table's gridlines should be updated from
	 *            the tableRend to the visualization layer.
	 */
	public void applyTableLook(TableProperties properties, boolean applyGridlines) {
		applyTableLook(properties, applyGridlines, false);
	}

	/**
	 * This method applies the TableProperties settings to the visualization
	 * layer, and optionally applies gridlines from the tableRend to the
	 * visualization layer.
	 * 
	 * @param properties
	 *            Supplies the props from viz.
	 * @param applyGridlines
	 *            Supplies true if the table's gridlines should be updated from
	 *            the tableRend to the visualization layer.
	 * @param skipScrubbing
	 *            Supplies the skip scrubbing flag passed to the applicator.
	 */
	public void applyTableLook(TableProperties properties, boolean applyGridlines,
			boolean skipScrubbing) {
		if (properties != null){
			tableLook = properties;
		}
			
		// A null argument reapplies the last look, if any. Settings are flushed under the shared
		// lock after applying.
		if (tableLook != null) {
			TableLookApplicator applicator = new TableLookApplicator(
					skipLookBorder);
			applicator.applyTableLook(this, tableLook, applyGridlines
					&& isShowGridlines(), skipScrubbing);
			synchronized (getTableLock()) {
	
				flushSettings();
			}
		}
	}

	/**
	 * This method applies only the border information from the TableProperties,
	 * and optionally applies the gridlines from the tableRend to the viz layer.
	 * 
	 * @param properties
	 *            Supplies the props from viz.
	 * @param applyGridlines
	 *            Supplies true if the table's gridlines should be updated from
	 *            the tableRend to the visualization layer.
	 */
	public void applyBordersOnly(TableProperties properties, boolean applyGridlines) {
		if (properties != null)
			tableLook = properties;
	
		// An empty look leaves the borders as they are.
		if (tableLook != null && !tableLook.isEmpty()) {
			TableLookApplicator applicator = new TableLookApplicator();
			applicator.applyBordersOnly(this, tableLook, applyGridlines
					&& isShowGridlines());
		}
	}

	/**
	 * This method measures the table using the fontRenderContext stored in the
	 * class.
	 */
	public void measureTable() {
		// The measurer is fetched before taking the lock; the cached size is dropped so the next
		// query adds up the new measurements.
		final TableMeasurer tableMeasurer = getTableMeasurer();
		synchronized (getTableLock()) {
			tableMeasurer.measureTable(frc);
			tableSize = null;
		}
	}

	/**
	 * This method returns a vector of all the layer titles.
	 * 
	 * @return Vector of the layer titles
	 */
	public Vector<String> getAllLayerTitles() {
		return layerTitles;
	}

	/**
	 * This method returns the PrintSettings associated with the table.
	 * 
	 * @return PrintSettings for the table.
	 */
	public PrintSettings getPrintSettings() {
		return printSettings;
	}

	/**
	 * This method associates PrintSettings with the table.
	 * 
	 * @param printSettings
	 *            Specifies the Printsettings.
	 */
	public void setPrintSettings(PrintSettings printSettings) {
		this.printSettings = printSettings;
	}

	public void turnOffBorderFlag() {
		skipLookBorder = true;
	}

	public void turnOnBorderFlag() {
		skipLookBorder = false;
	}

	public static SYNC_LOCK getTableLock() {
		return tableLock;
	}

	public Font getDefaultFont() {
		if (defaultFont == null) {
			defaultFont = new Font("Sans Serif", Font.PLAIN, 12);
		}
		return defaultFont;
	}

	public void setDefaultFont(Font defaultFont) {
		this.defaultFont = defaultFont;
	}

	public Font getTitleFont() {
		return titleFontProvider.getCellFont(getTitleCell());
	}

	public void setTitleFont(Font titleFont) {
		titleFontProvider.setAreaFont(titleFont);
	}

	public Font getCaptionFont() {
		return captionFontProvider.getCellFont(getCaptionCell());
	}

	public void setCaptionFont(Font captionFont) {
		captionFontProvider.setAreaFont(captionFont);
	}

	public Font getFooterFont() {
		return footerFontProvider.getAreaFont();
	}

	public void setFooterFont(Font footerFont) {
		footerFontProvider.setAreaFont(footerFont);
	}

	public FontProvider getTitleFontProvider() {
		return titleFontProvider;
	}

	public FontProvider getCaptionFontProvider() {
		return captionFontProvider;
	}

	public FontProvider getFooterFontProvider() {
		return footerFontProvider;
	}

	public TableFonts getCornerFonts() {
		return cornerFonts;
	}

	public TableFonts getRowHeaderFonts() {
		return rowHeaderFonts;
	}

	public TableFonts getColumnHeaderFonts() {
		return columnHeaderFonts;
	}

	public TableFonts getDataFonts() {
		return dataFonts;
	}

	public long getTableHandle() {
		return tableHandle;
	}
	
	public void setTableHandle(long tabHandle) {
		tableHandle = tabHandle;
	}

	public long getTableId() {
		return tableId;
	}

	public long getLayerHandle() {
		return layerHandle;
	}
	
	/**
	 * This method translate the viz table object into a FatTable object.
	 * 
	 * @return FatTable object.
	 */
	public FatTable convertToFatTable() {
		FatTable table = new FatTable();
		// convert the massive tree structure to our fat table
		try {
			// A missing native library or a failed conversion is printed, and the empty or partly
			// filled table is returned.
			mPivotTable.ConvertToViz(tableHandle,
					footnoteHandler.getUseAlphaMarkers(),
					footnoteHandler.getUseSuperScripts(), table);
		} catch (UnsatisfiedLinkError statisticsError) {
			statisticsError.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return table;
	}

	/**
	 * This method destroys the handles and the memory contained within this
	 * lighttable. This also propagates the destroy call to TableLayer and to
	 * the native side.
	 */
	public void destroy() {
		// Releases the layer, then the layer heading, then the table handle; zeroed handles make a
		// second call skip the native destroys.
		if (mCurrentLayer != null)
			mCurrentLayer.destroy();
	
		if (layerHandle != 0)
			mDisplayHeadings.LayerHeadingDestroy(layerHandle);
	
		layerHandle = 0;
	
		if (tableHandle != 0)
			mPivotTable.Destroy(tableHandle);
	
		tableHandle = 0;
	}

	/**
	 * Returns an array holding the positive roles of the layer dimensions, in
	 * dimension order.
	 * 
	 * @return roles of each dimension
	 */
	public int[] getDimRoleArray() {
		// Keeps only roles greater than zero, flattened across all layer dimensions.
		// getCurrentLayerText and getLayerLabelCellAt index this array in step with the layer
		// titles and cells.
		ArrayList<Integer> onlyLabelsTmp = new ArrayList<Integer>();
		int iDim = mDisplayHeadings.LayerHeadingGetNumDimensions(getLayerHandle());
	
		for (int i = 0; i < iDim; i++) {
			int[] roles = mDisplayHeadings.LayerHeadingGetRoles(i, getLayerHandle(), false);
			for (int role : roles) {
				if (role > 0) {
					onlyLabelsTmp.add(role);
				}
			}
		}
	
		int[] onlyLabels = new int[onlyLabelsTmp.size()];
		for (int i = 0; i < onlyLabels.length; i++)
			onlyLabels[i] = onlyLabelsTmp.get(i);
	
		return onlyLabels;
	}

	public boolean isInEditing() {
		return inEditing;
	}
	
	public void setInEditing(boolean flag) {
		inEditing = flag;
	}
	
	public int getLayerControlHeight() {
		return layerControlHeight;
	}
	
	public void setLayerControlHeight(int height) {
		layerControlHeight = height;
	}

	/**
	 * This method returns the AreaData object associated with the specified
	 * type.
	 * 
	 * @param type
	 *            Specifies the area.
	 * @return AreaData object associated with the area.
	 */
	public AreaData getAreaData(int type) {
		AreaData areaData = null;
		switch (type) {
		case 2:
			areaData = captionFormat;
			break;
		case 5:
			areaData = columnHeaderFormat;
			break;
		case 4:
			areaData = cornerFormat;
			break;
		case 7:
			areaData = dataFormat;
			break;
		case 6:
			areaData = rowHeaderFormat;
			break;
		case 1:
			areaData = titleFormat;
			break;
		case 3:
			areaData = footnoteFormat;
			break;
		case 8:
			areaData = layerFormat;
			break;
		default:
			break;
		}

		return areaData;
	}

	public boolean showHiddenCol() {
		return isShowHiddenColumn;
	}
	
	public void setShowHiddenColumn(boolean showOrNot) {
		isShowHiddenColumn = showOrNot;
	}
	
	public boolean showHiddenRow() {
		return isShowHiddenRow;
	}
	
	public void setShowHiddenRow(boolean showOrNot) {
		isShowHiddenRow = showOrNot;
	}

	public boolean isShowGridlines() {
		return getTableBorders().isShowGridlines();
	}
	
	public byte[] getExtenstionData() {
		return tableProperties.getExtenstionData();
	}
	
	public void setExtenstionData(byte[] data) {
		tableProperties.setExtenstionData(data);
	}

	public LtFormatSettings getFormatSettings() {
		return formatSettings;
	}

	public LtCellFormatter getCellFormatter() {
		return cellFormatter;
	}
	
	public void setDisplayedTableLookFileName(String name) {
		tableProperties.setDisplayedTableLookName(name);
	}
	
	public String getDisplayedTableLookFileName() {
		return tableProperties.getDisplayedTableLookName();
	}
	
	public TableProperties getTableLook() {
		if (tableLook == null) {
			tableLook = new TableProperties();
			TableLookApplicator applicator = new TableLookApplicator();
			applicator.flushToTableProperties(this, tableLook);
		}
		return tableLook;
	}
	
	/**
	 * Converts a table cell location to location relative to one of the main areas.
	 * Applies to Corner, Row-Header, Column-Header, and Data areas.
	 * 
	 * @param areaType
	 * @param row
	 * @param column
	 * @return
	 */
	public Point convertToAreaRelativeCellLoc(int areaType, int row, int column) {
		Point loc = getOffsetForArea(areaType);
		return new Point(column - loc.x, row - loc.y);
	}

	/**
	 * Gets the row and column header offsets, relative to the full table, for
	 * Corner, Row-Header, Column-Header, and Data areas.
	 * 
	 * @param areaType
	 * @return
	 */
	public Point getOffsetForArea(int areaType) {
		Dimension corner = getCornerCellDimensions();
		
		// Treats the title as present only if its bounds have height, and counts the layer label
		// rows only if their bounds have height.
		int extraRow = getTitleCellBounds().height > 0 ? 1 : 0;
		extraRow += getLayerCellBounds().height > 0 ? getlayerLabelRowCount() : 0;
		int row = 0, col = 0;
		if (areaType == 4) {
			row = extraRow;
		} else if (areaType == 6) {
			row = extraRow + corner.height;
		} else if (areaType == 5) {
			row = extraRow;
			col = corner.width;
		} else if (areaType == 7) {
			row = extraRow + corner.height;
			col = corner.width;
		}

		return new Point(col, row);
	}

	public int[] getHeadingRoles(int areaType, int row, int column) {
		int[] roles = null;
		TableLayer layer = getCurrentLayer();
		Dimension corner = getCornerCellDimensions();
		int extraRow = getTitleCellBounds().height > 0 ? 1 : 0;
		extraRow += getLayerCellBounds().height > 0 ? getlayerLabelRowCount() : 0;
		if (areaType == 6) {
			int r = row - (extraRow + corner.height);
			long handle = layer.getRowHeadingHandle();
			roles = mDisplayHeadings.RowHeadingGetRoles(r, handle);
		} else if (areaType == 5) {
			long handle = layer.getColumnHeadingHandle();
			roles = mDisplayHeadings.ColumnHeadingGetRoles(column - corner.width, handle);
		}

		return roles;
	}
	
	/**
	 * This method returns the role for the cell that is at the specified row/column
	 * 
	 * @param table The table holding the cell.
	 * @param areaType The area of the cell.
	 * @param row The row of the cell.
	 * @param column The column of the cell.
	 * @return The role of the cell
	 */
	public int getHeadingRole(LightPivotTable table, int areaType, int row, int column) {
		int role = 0;
		TableLayer layer = table.getCurrentLayer();
		Dimension corner = table.getCornerCellDimensions();
		int extraRow = table.getTitleCellBounds().height > 0 ? 1 : 0;
		extraRow += table.getLayerCellBounds().height > 0 ? table.getlayerLabelRowCount() : 0;
		if (areaType == 6) {
			int r = row - (extraRow + corner.height);
			int c = column;
			long handle = layer.getRowHeadingHandle();
			int[] roles = mDisplayHeadings.RowHeadingGetRoles(r, handle);
			// The bound check uses c, but the index uses column; the two are equal here.
			if (c < roles.length)
				role = roles[column];
		} else if (areaType == 5) {
			long handle = layer.getColumnHeadingHandle();
			int r = row - (extraRow);
			int c = column - corner.width;
			int[] roles = mDisplayHeadings.ColumnHeadingGetRoles(c, handle);
			if (r < roles.length)
				role = roles[r];
		}

		return role;
	}

	public void setTableSummary(String summary) {
		tableProperties.setTableSummary(summary);
	}
	
	public String getTableSummary() {
		return tableProperties.getTableSummary();
	}

	public boolean isMergedSimple() {
		String mergedFlag = null;
		mergedFlag = mPivotTable.GetMiscProperties(getTableHandle());
		// Only the exact misc property "mergedSimple", in any case, counts as merged.
		return mergedFlag != null && mergedFlag.equalsIgnoreCase("mergedSimple"); //$NON-NLS-1$
	}
	
	/**
	 * This function will extract the significance test Label from a column label
	 * or a cell (where applicable)
	 * @param cellData: the cell data of interest; null yields null
	 * @return the significance cell label, null if this is not a significance cell
	 */
	public String getSigMarkerLabel(CellData cellData) {
		String cellLabel = null;
		if (cellData != null) {
			String text = cellData.getCellText();
			// Significance marker Labels look like (Label)
			String[] groups = text.split("[\\(\\)]");
			if (groups.length > 1) {
				cellLabel = groups[1];
			}
		}	
		return cellLabel;	
	}

	/**
	 * Given a cell location and a marker, extract all the data cells that match the marker within the columns
	 * spanned by the cell two rows above. Returns null if that cell does not exist. There is no guarantee that the cells
	 * that are returned will belong to the same row as the cell selected.
	 * 
	 * @param marker for which corresponding cells are to be extracted
	 * @param pt column (x) and row (y) of the selected cell
	 * 
	 * @return an ArrayList of matched cell Rectangles
	 */
	public ArrayList<Rectangle> getMatchedMarkerCellRects(String marker, Point pt) {
	
		// try to extract the current selected row's span rectangle
		Rectangle rect = null;
		// The grouping header cell is taken as two rows above the selected cell; a row index below
		// zero gives null.
		rect = getCellSpanRect(pt.y - 2, pt.x);
		if (rect == null) {
			return null;
		}
		
		// try to extract the current row group, in terms of column
		Point topLeft = getHitTester().getCellLocation(new Point(rect.x, rect.y));
		// The bottom-right probe backs off 3 pixels so it lands inside the span's last cell rather
		// than the next one.
		Point bottomRight = getHitTester().getCellLocation(new Point((int)rect.getMaxX() - 3, (int)rect.getMaxY() - 3));
		int leftColumn = topLeft.x;
		int rightColumn = bottomRight.x;
		
		// now extract all the cells in the data area that have matching markers and are in the correct row group
		ArrayList<Rectangle> matchedCells = new ArrayList<Rectangle>();
		
		Iterator<ArrayList<ExCellData>> iterator = getRangeExCells(getDataAreaBounds()).iterator();
		ArrayList<ExCellData> rowList = null;
		Iterator<ExCellData> iterator2 = null;
		ExCellData current = null;
		String markers = null;
		while (iterator.hasNext()) {
			rowList = iterator.next();
			iterator2 = rowList.iterator();
			while(iterator2.hasNext()) {
				current = iterator2.next();
				
				if (current.getColumn() < leftColumn || current.getColumn() > rightColumn) {
					// The column is not the right one.
					continue;
				}

				CellData cellData = current.getCelldata();
				if (cellData == null) {
					continue;
				}

				markers = cellData.getMarkers();
				// The markers are upper-cased before matching, so marker must already be upper
				// case to match.
				if (markers == null || !markers.toUpperCase().contains(marker)) {
					continue;
				}
				
				Rectangle cellRect = getCellRect(current.getRow(), current.getColumn());
				matchedCells.add(cellRect);
			}
		}	
	   return matchedCells;
	}
	
	/**
	 * Determines the column of the significance marker label to which the current column in
	 * the significance row belongs.
	 * 
	 * @param label name of label to find
	 * @param column of the current cell
	 * @return column
	 */
	public int getSigMarkerLabelColumnFor(String label, int column) {
		int matchingColumn = -1;
		// An empty label matches nothing. If the label is not found, the row is -1 and the span
		// lookup at -3 returns null.
		if (label.length() == 0) {
			return matchingColumn;
		}

		int row = getSigMarkerLabelRow(label);
		
		// try to extract the current selected row's span rectangle
		Rectangle rect = null;
		rect = getCellSpanRect(row - 2, column);
		if (rect == null) {
			return matchingColumn;
		}
		
		// try to extract the current row group, in terms of column
		Point topLeft = getHitTester().getCellLocation(new Point(rect.x, rect.y));
		Point bottomRight = getHitTester().getCellLocation(new Point((int)rect.getMaxX() - 3, (int)rect.getMaxY() - 3));
		int leftColumn = topLeft.x;
		int rightColumn = bottomRight.x;
		
		Iterator<ArrayList<ExCellData>> iterator = getRangeExCells(getColumnHeaderBounds()).iterator();
		ArrayList<ExCellData> rowList = null;
		Iterator<ExCellData> iterator2 = null;
		ExCellData current = null;
		while (iterator.hasNext()) {
			rowList = iterator.next();
			iterator2 = rowList.iterator();
			while(iterator2.hasNext()) {
				current = iterator2.next();
				
				if (current.getColumn() < leftColumn || current.getColumn() > rightColumn) {
					// The column is not the right one.
					continue;
				}

				CellData cellData = current.getCelldata();
				if (cellData == null) {
					continue;
				}

				String markers = getSigMarkerLabel(cellData);
				if (markers == null || !markers.equals(label)) {
					continue;
				}

				return current.getColumn();
			}
		}	
	   return matchingColumn;
	}
	
	/**
	 * Given a label name for the label row, return the row number in the column header for the row
	 * 
	 * @param label to find the row number for
	 * @return row number (-1 if label not matched anywhere)
	 * 
	 */
	private int getSigMarkerLabelRow(String label) {
		int rowNumber = -1;
	
		Iterator<ArrayList<ExCellData>> iterator = getRangeExCells(getColumnHeaderBounds()).iterator();
		ArrayList<ExCellData> rowList = null;
		Iterator<ExCellData> iterator2 = null;
		ExCellData current = null;
		
		// extract the row number for the labels
		outerMost:
		while (iterator.hasNext()) {
			rowList = iterator.next();
			iterator2 = rowList.iterator();
			while(iterator2.hasNext()) {
				current = iterator2.next();
				
				String markers = getSigMarkerLabel(current.getCelldata());
				if (markers == null || !label.equals(markers)) {
					continue;
				}
				rowNumber = current.getRow();
				break outerMost;
			}
		}	
		return rowNumber;
	}
	
	
	/**
	 * Flushes all the significant table look information to native side so that it is up to date.
	 */
	public void flushSettings() {
		try {
			// Flush out any settings before saving
			mPivotTable.SetAreaData(tableHandle,
					1, titleFormat);
			mPivotTable.SetAreaData(tableHandle,
					4, cornerFormat);
			mPivotTable.SetAreaData(tableHandle,
					5, columnHeaderFormat);
			mPivotTable.SetAreaData(tableHandle,
					6, rowHeaderFormat);
			mPivotTable.SetAreaData(tableHandle,
					7, dataFormat);
			mPivotTable.SetAreaData(tableHandle,
					2, captionFormat);
			mPivotTable.SetAreaData(tableHandle,
					3,
					footnoteFormat);
			mPivotTable.SetAreaData(tableHandle,
					8, layerFormat);
	
			// Set borders in the table object
			mPivotTable.SetTableBorderInfo(tableHandle,
					getTableBorders().serializeOut());
	
			// Set print settings in the table object
			mPivotTable.SetTablePrintSettings(tableHandle,
					getPrintSettings().serializeOut());
	
			TableMeasurer tableMeasurer = getTableMeasurer();
			
	        mPivotTable.SetMinMaxWidth( tableHandle, 
	        							tableMeasurer.getMinRowWidth(),
	        							tableMeasurer.getMaxRowWidth(),
	        							true);
	        
	        mPivotTable.SetMinMaxWidth( tableHandle, 
	        							tableMeasurer.getMinColumnWidth(),
	        							tableMeasurer.getMaxColumnWidth(),
	        							false);
	 
	        int[] existingColumnWidths = getTableMeasurer().getColumnWidths();
	        // Column widths and row heights are pushed only when set by hand; otherwise the native
	        // side keeps its own sizing.
	        if (getTableMeasurer().isManualWidthsSet() && existingColumnWidths != null && existingColumnWidths.length > 0)
	        	mPivotTable.SetColumnWidths(tableHandle, existingColumnWidths);
	        
	        int[] existingRowHeight = getTableMeasurer().getRowHeights();
	        if (getTableMeasurer().isManualHeightsSet() && existingRowHeight != null && existingRowHeight.length > 0)
	        	mPivotTable.SetRowHeights(tableHandle, existingRowHeight);
	        
			// save the properties
			mPivotTable.SetTableProperties(tableHandle, (tableProperties.serializeOut()));

			// The table look is refreshed from the current settings so getTableLook reflects what
			// was just flushed. Any exception is printed and the remaining steps are skipped.
			if (tableLook == null)
				tableLook = new TableProperties();
			
			TableLookApplicator applicator = new TableLookApplicator();
			applicator.flushToTableProperties(this, tableLook);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Restores all the significant table look information from native side so that is up to date.
	 */
	public void restoreSettings() {	
		try {
			// Get any settings
			mPivotTable.GetAreaData(tableHandle,
					1, titleFormat);
			mPivotTable.GetAreaData(tableHandle,
					4, cornerFormat);
			mPivotTable.GetAreaData(tableHandle,
					5, columnHeaderFormat);
			mPivotTable.GetAreaData(tableHandle,
					6, rowHeaderFormat);
			mPivotTable.GetAreaData(tableHandle,
					7, dataFormat);
			mPivotTable.GetAreaData(tableHandle,
					2, captionFormat);
			mPivotTable.GetAreaData(tableHandle,
					3,
					footnoteFormat);
			mPivotTable.GetAreaData(tableHandle,
					8, layerFormat);
	
			// Fill in the font providers with the font information
			titleFontProvider.setAreaFont(makeFont(titleFormat));
			captionFontProvider.setAreaFont(makeFont(captionFormat));
			footerFontProvider.setAreaFont(makeFont(footnoteFormat));
	
			cornerFonts.setAreaFont(makeFont(cornerFormat));
			columnHeaderFonts.setAreaFont(makeFont(columnHeaderFormat));
			rowHeaderFonts.setAreaFont(makeFont(rowHeaderFormat));
			dataFonts.setAreaFont(makeFont(dataFormat));
	
			// read border information
			getTableBorders()
					.serializeIn(
							mPivotTable.GetTableBorderInfo(tableHandle));
	
			// read print settings
			getPrintSettings().serializeIn(
					mPivotTable.GetTablePrintSettings(tableHandle));
	
			// set min-max widths when table properties retrieved
			TableMeasurer tableMeasurer = getTableMeasurer();
			int[] rowMinMaxWidth = mPivotTable.GetMinMaxWidth(tableHandle, true);
			if (rowMinMaxWidth != null && rowMinMaxWidth.length > 0) {
				tableMeasurer.setMinRowWidth(rowMinMaxWidth[0]);
				if (rowMinMaxWidth.length > 1) {
					tableMeasurer.setMaxRowWidth(rowMinMaxWidth[1]);
				}
			}
			
			int[] columnMinMaxWidth = mPivotTable.GetMinMaxWidth(tableHandle, false);
			if (columnMinMaxWidth != null && columnMinMaxWidth.length > 0) {
				tableMeasurer.setMinColumnWidth(columnMinMaxWidth[0]);
				if (columnMinMaxWidth.length > 1) {
					tableMeasurer.setMaxColumnWidth(columnMinMaxWidth[1]);
				}
			}
			
			int[] existingColumnWidths = mPivotTable.GetColumnWidths(tableHandle);
	        if (existingColumnWidths != null && existingColumnWidths.length > 0)
	        	getTableMeasurer().setColumnWidths(existingColumnWidths);
	        
	        int[] existingRowHeight = mPivotTable.GetRowHeights(tableHandle);
	        if (existingRowHeight != null && existingRowHeight.length > 0)
	        	getTableMeasurer().setRowHeights(existingRowHeight);
	        
	        // After a transpose the stored widths no longer fit the new columns, so manual widths
	        // are cleared once and the flag is reset.
	        if (isTransposed)
	        {
	        	tableMeasurer.setManualWidthsSet(false);	        	
	        	isTransposed = false;	        	
	        }
	        
			tableProperties.serializeIn(mPivotTable.GetTableProperties(tableHandle));
	
			if (!isMarginSetProperly(dataFormat) && !isMarginSetProperly(rowHeaderFormat)) {
				TableLookApplicator applicator = new TableLookApplicator();
				applicator.applyMarginsOnly(this, SysDefaultTableProperties.getSysDefaultTableProp());
			}
		}  catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public IPivotTable getPivotTable() {
		return mPivotTable;
	}
	
	public ICellText getCellText() {
		return mCellText;
	}
	
	public IDisplayHeadings getDisplayHeadings() {
		return mDisplayHeadings;
	}

	/**
	 * Return a linearly interpolated color using the gradient parameters provided.
	 * @param first
	 * @param last
	 * @param maxCount
	 * @param currentCount
	 * @return
	 */
	public static Color calculateGradientColor(Color first, Color last,
			int maxCount, int currentCount) {
		// Linear blend by currentCount / maxCount. For example, with maxCount 4 and currentCount
		// 1, each band is last * 0.25 + first * 0.75. A maxCount of 0 yields infinity or NaN, and
		// Color rejects a component outside 0 to 255.
		float transparencyVal = (float) currentCount / maxCount;
		
		// array for the computed red, green and blue x color bands
		int[] colorBand = new int[3];
		
		// compute the x nth interpolated value for each band
		colorBand[0] = (int) (last.getRed() * transparencyVal + first.getRed() * (1 - transparencyVal));
		colorBand[1] = (int) (last.getGreen() * transparencyVal + first.getGreen() * (1 - transparencyVal));
		colorBand[2] = (int) (last.getBlue() * transparencyVal + first.getBlue() * (1 - transparencyVal));
		
		Color gradientColor = new Color(colorBand[0], colorBand[1], colorBand[2]);
		
		return gradientColor;		
	}
	
	public void setTableCreatorClassMeta(String metaClass) {
		mTableCreatorClassMeta = metaClass;
	}
	
	public String getTableCreatorClassMeta() {
		return mTableCreatorClassMeta;
	}
	
	/**
	 * Converts the area's stored style bits into text attributes. Underline uses UNDERLINE_ON or
	 * -1 for no underline.
	 */
	private Font makeFont(AreaData areaData) {
		HashMap<TextAttribute, Object> map = new HashMap<TextAttribute, Object>();
	    map.put(TextAttribute.FAMILY, areaData.getFontName());              
	    map.put(TextAttribute.SIZE, areaData.getFontSize());                
	    map.put(TextAttribute.POSTURE, (areaData.getFontStyle() & Font.ITALIC) != 0 ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);              
	    map.put(TextAttribute.WEIGHT, (areaData.getFontStyle() & Font.BOLD) != 0 ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);              
	    map.put(TextAttribute.UNDERLINE, areaData.isUnderline() ? TextAttribute.UNDERLINE_ON.intValue() : -1);  

	    return new Font(map);
	}

	/**
	 * The footnote area starts below the title, the layer label rows, the corner, the row header,
	 * and the caption row when one is shown.
	 */
	private int getFootnoteAreaYPos() {
		Dimension rowHeaderSize = getRowHeaderSize();
		Dimension cornerSize = getCornerSize();
		int y = getOuterOffsets().y + (cornerSize.height + rowHeaderSize.height);

		TableMeasurer tableMeasurer = getTableMeasurer();
		int[] rowHeight = tableMeasurer.getRowHeights();
		int skip = 0;

		if (isTitleShowing())
			y += rowHeight[skip++];

		if (isLayerLabelShowing()) {
			int count = getlayerLabelRowCount();
			for (int i = 0; i < count; ++i)
				y += rowHeight[skip++];
		}

		int idxRow = skip
				+ getCurrentLayer().getCornerCell().getCornerCellDimension().height
				+ getCurrentLayer().getRowHeader().getRowHeaderDimension().height;

		if (isCaptionShowing())
			y += rowHeight[idxRow];

		return y;
	}
	
	/**
	 * -1 marks "not fetched yet", as set by reloadTable; the handle is fetched once per reload.
	 */
	private void initializeTitleHandle() {
		if (titleHandle == -1) {
			synchronized (getTableLock()) {
				titleHandle = mPivotTable.GetTableTitle(tableHandle);
			}
		}
	}
	
	private void initializeCaptionHandle() {
		if (captionHandle == -1) {
			synchronized (getTableLock()) {
				captionHandle = mPivotTable.GetCaption(tableHandle);
			}
		}
	}
	
	/**
	 * A zero title handle means there is no title, so titleCell stays null. The cell spans the
	 * full table width, and its footnotes are registered at row 0, column 0.
	 */
	private void initializeTitleCell() {
		initializeTitleHandle();
		if (titleHandle != 0 && titleCell == null) {
			titleCell = new HeaderCellData();
			synchronized (getTableLock()) {
					mCellText.fillInCellDataEx(titleCell, tableHandle, titleHandle, cellFormatter);
				titleCell.setCellHandle(titleHandle);
				titleCell.setColumnSpan(getTableCellDimensions().width);
				footnoteHandler.handleFootnote(titleCell, 0, 0);
			}
		}
	}
	
	/**
	 * The caption's footnotes are registered at the row after the title, the layer labels, the
	 * corner and the row header.
	 */
	private void initializeCaptionCell() {
		initializeCaptionHandle();
		if (captionHandle != 0 && captionCell == null) {
			captionCell = new HeaderCellData();
			synchronized (getTableLock()) {
				mCellText.fillInCellDataEx(captionCell, tableHandle, captionHandle, cellFormatter);
				captionCell.setColumnSpan(getTableCellDimensions().width);
				captionCell.setCellHandle(captionHandle);
				int captionRow = 0;
				if (isTitleShowing()) {
					++captionRow;
				}
				
				if (isLayerLabelShowing()) {
					captionRow += getlayerLabelRowCount();
				}
				
				captionRow += getCornerCellDimensions().height + getRowHeaderCellDimensions().height; 
				footnoteHandler.handleFootnote(captionCell, captionRow, 0);
			}
		}
	}
	
	
	/**
	 * Caches the size under the shared lock and hands out a clone, so callers cannot change the
	 * cache. Returns null, caching nothing, when the measurer has no widths or heights yet.
	 */
	private Dimension tableSize(boolean forceRemeasure) {
		synchronized (getTableLock()) {
			if (tableSize == null || forceRemeasure) {
				TableMeasurer tableMeasurer = getTableMeasurer();
				int[] columnWidth = tableMeasurer.getColumnWidths();
				int[] rowHeight = tableMeasurer.getRowHeights();
				if (columnWidth == null || rowHeight == null)
				{
					tableSize = null;
					return null;
				}
				tableSize = new Dimension(0, 0);
				for (int w : columnWidth) {
					tableSize.width += w;
				}
				for (int h : rowHeight) {
					tableSize.height += h;
				}
				// The outer offsets pad both sides. With the default 5,5 offsets and columns 40
				// and 60, the width is 100 + 10 = 110.
				tableSize.width += 2 * outerOffsets.x;
				tableSize.height += 2 * outerOffsets.y;
			}
			return (Dimension) tableSize.clone();
		}
	}
	
	/**
	 * Replaces the current layer. Title and caption footnotes are gathered before the old layer is
	 * destroyed, because they are read from the footnote handler's active layer.
	 */
	private boolean setActiveLayer(int layer) {
		if (layer < 0 || layer >= mLayerCount) {
			return false;
		}
		
		HashMap<Integer, Footnote> map = getTitleCaptionNotes(true);
		map.putAll(getTitleCaptionNotes(false));
		
		if (mCurrentLayer != null)
			mCurrentLayer.destroy();
		
		mCurrentLayer = null;
		
		if (layerHandle != 0)
			mDisplayHeadings.LayerHeadingDestroy(layerHandle);
		
		layerHandle = 0;
		
		// A fresh layer heading is built on each switch; a zero handle means the switch failed and
		// leaves no current layer.
		layerHandle = mDisplayHeadings.LayerHeadingConstruct(tableHandle, tableProperties.isSkipEmpty());
		if (layerHandle == 0)
			return false;
		
		if (mDisplayHeadings.LayerHeadingSwitchLayer(layerHandle, layer)) {
			buildLayer(layer, map, isSkipEmpty(), areDimensionNamesInCorner());
			return true;
		}
		
		return false;

	}
	
	/**
	 * The footnote handler reports whether this layer already had an entry. The title, caption and
	 * layer footnotes are rebuilt only when the entry is new, so revisiting a layer does not add
	 * them twice.
	 */
	private void buildLayer(int layer, HashMap<Integer, Footnote> map, boolean isSkip, boolean dimsInCorner) {	
		boolean createdFootnoteEntry = !footnoteHandler.setActiveLayer(layer);		
		mCurrentLayerIndex = layer;
		mCurrentLayer = new TableLayer(tableHandle, layerHandle, footnoteHandler, mCurrentLayerIndex, isSkip, dimsInCorner, cellFormatter, this);			
		mCurrentLayer.getCornerCell().setTableFonts(getCornerFonts());
		mCurrentLayer.getColumnHeader().setTableFonts(getColumnHeaderFonts());
		mCurrentLayer.getRowHeader().setTableFonts(getRowHeaderFonts());
		mCurrentLayer.getDataCells().setTableFonts(getDataFonts());
		
		if (createdFootnoteEntry) {
			footnoteHandler.getTableFootnotes().putAll(map);
			
			// Build title footnotes if necessary
			if (isTitleShowing() && getTitleCell() != null)
				footnoteHandler.handleFootnote(getTitleCell(), 0, 0);
			
			// Build caption footnotes if necessary
			if (isCaptionShowing() && getCaptionCell() != null)
				footnoteHandler.handleFootnote(getCaptionCell(), getCaptionRow(), 0);
			
			// Build visible layer footnotes
			long colHeadingHandle = mCurrentLayer.getColumnHeadingHandle();
			long rowHeadingHandle = mCurrentLayer.getRowHeadingHandle();
			int[] footnoteIds = mDisplayHeadings.LayerHeadingGetFootnoteIds(layerHandle, colHeadingHandle, 
														rowHeadingHandle, false);
			if (footnoteIds != null && footnoteIds.length > 0)
				footnoteHandler.processLayerFootnoteIds(tableHandle, footnoteIds, cellFormatter);

			int[] hiddenOnes = mDisplayHeadings.LayerHeadingGetFootnoteIds(layerHandle, colHeadingHandle, 
														rowHeadingHandle, true);
			
			if (hiddenOnes != null && hiddenOnes.length > 0)
				footnoteHandler.processLayerFootnoteIdsWithHidden(tableHandle, hiddenOnes, cellFormatter);
		}
		
		// Layer contents change row and column counts, so the table is measured again and the
		// cached size is dropped.
		remeasure();
	}
	
	/**
	 * Reads the footnote ids on row 0 for the title, or on the caption row, from the layer that is
	 * still active. Returns an empty map when no layer is active yet, that is, when getActiveLayer
	 * returns -1.
	 */
	private HashMap<Integer, Footnote> getTitleCaptionNotes(boolean isTitle) {
		HashMap<Integer, Footnote> map = new HashMap<Integer, Footnote>();
		if (footnoteHandler.getActiveLayer() > -1) {
			int row = isTitle ? 0 : getCaptionRow();
			int[] ids = footnoteHandler.getCellFootnoteIds(row, 0);
			if (ids != null) {
				for (int id : ids)
					map.put(id, footnoteHandler.getFootnote(id));
			}
		}
		return map;
	}
	
	/**
	 * The caption row here uses the column header height, while getCaptionBounds and
	 * isRowInCaption use the corner height; they agree only when the two heights match.
	 */
	private int getCaptionRow() {
		int captionRow = 0;
		if (isTitleShowing()) {
			++captionRow;
		}
		
		if (isLayerLabelShowing()) {
			captionRow += getlayerLabelRowCount();
		}
		
		captionRow += getColumnHeaderCellDimensions().height + getRowHeaderCellDimensions().height;
		return captionRow;
	}	
	
	private void remeasure() {
		getTableMeasurer().measureTable(frc);
		tableSize = null;
	}
	
	/**
	 * Counts the layers and builds one space-joined title string per layer with a temporary layer
	 * heading, then destroys that heading. A table with a heading but no layers still reports one
	 * layer; with no heading the count stays 0.
	 */
	private void construct(long tabId) {
		synchronized (getTableLock()) {
			try {
				mPivotTable.SetTableId(tableHandle, tabId);
				formatSettings = new LtFormatSettings();
				mPivotTable.FillInFormatSettings(formatSettings, tableHandle);
				cellFormatter = new LtCellFormatter(formatSettings);
				layerTitles = new Vector<String>();
				mLayerCount = 0;
				long layerHeadHandle = mDisplayHeadings.LayerHeadingConstruct(tableHandle, tableProperties.isSkipEmpty());
				
				if (layerHeadHandle != 0) {
					while (mDisplayHeadings.LayerHeadingNextLayer(layerHeadHandle)) {
						int j = 0;
						CellData cellData = new CellData();
						// this list contains the layer and subtotal titles
						// Just extract what is needed
						long[] tHandles = mDisplayHeadings.LayerHeadingGetLayerTitles(layerHeadHandle);
						// Only the first validTitles handles are rendered; the rest are skipped by
						// the break below.
						int validTitles = TableLayer.countValidTitles(tHandles);
						String[] layerTitleArr = new String[validTitles];
					
						for (long title : tHandles) {
							if (j == validTitles) {
								break;  
							}
												
						    // One CellData is reused for every title; only its text is copied out.
						    mCellText.fillInCellDataEx(cellData, tableHandle, title, cellFormatter);
				
							// Set the cell handle in case cached text exists for the cell
							cellData.setCellHandle(title);
							
							layerTitleArr[j++] = cellData.getCellText();
						}
						
						StringBuffer layerTitle = new StringBuffer();
						for (String s : layerTitleArr)
							layerTitle.append(s).append(" ");
						
						// Drops the trailing space added by the join loop.
						if (layerTitle.length() > 1)
							layerTitle.setLength(layerTitle.length() - 1);
						
						layerTitles.add(layerTitle.toString());
						++mLayerCount;
					}
			
					mDisplayHeadings.LayerHeadingDestroy(layerHeadHandle);
					
					if (mLayerCount == 0)
						mLayerCount = 1;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private Rectangle getHeaderCellSpan(int row, int col, TableComponent component, Point pt) {
		TableMeasurer tableMeasurer = getTableMeasurer();
		int[] columnWidth = tableMeasurer.getColumnWidths();
		int[] rowHeight = tableMeasurer.getRowHeights();

		HeaderCellData[][] cdata = component.getCellData();
		// Coordinates relative to the header's own grid; clamped at 0 so a point just above or
		// left of the header still reads the first row or column.
		int relativeRow = Math.max(row - pt.y, 0);
		int relativeCol = Math.max(col - pt.x, 0);
		int cellRow = relativeRow, cellCol = relativeCol, cell_height = 1, cell_width = 1;

		// Walks up from the cell to the first non-null entry; a non-null entry above with a row
		// span over 1 is taken as the spanning cell that covers this position.
		for (int r = relativeRow; r >= 0; r--) {
			if (cdata[r][relativeCol] == null)
				continue;

			if (r != relativeRow) {
				if (cdata[r][relativeCol].getRowSpan() > 1) {
					cellRow = r;
					cell_height = cdata[r][relativeCol].getRowSpan();
				}
			} else {
				cell_height = cdata[r][relativeCol].getRowSpan();
			}
			break;
		}

		// Walks left in the same way to find a column-spanning cell that covers this position.
		for (int c = relativeCol; c >= 0; c--) {
			if (cdata[relativeRow][c] == null)
				continue;

			if (c != relativeCol) {
				if (cdata[relativeRow][c].getColumnSpan() > 1) {
					cellCol = c;
					cell_width = cdata[relativeRow][c].getColumnSpan();
				}
			} else {
				cell_width = cdata[relativeRow][c].getColumnSpan();
			}
			break;
		}

		int h = 0, w = 0;
		// Height and width are summed over the span in whole-table indices, so pt must hold the
		// header's top-left offset in table rows and columns.
		for (int r = pt.y + cellRow; r < pt.y + cellRow + cell_height; r++) {
			h += rowHeight[r];
		}
		for (int c = pt.x + cellCol; c < pt.x + cellCol + cell_width; c++) {
			w += columnWidth[c];
		}

		Rectangle rect = getCellRect(pt.y + cellRow, pt.x + cellCol);
		return new Rectangle(rect.x, rect.y, w, h);
	}

	private boolean isMarginSetProperly(AreaData areaData) {
		boolean result = true;
		int left = areaData.getMarginLeft();
		int right = areaData.getMarginRight();
		int top = areaData.getMarginTop();
		int bottom = areaData.getMarginBottom();

		// A margin set of exactly left 6, right 2, top 2, bottom 2 counts as not set properly.
		// restoreSettings then applies the system default margins, but only when both the data
		// area and the row header match it.
		if (left == 6 && right == 2 && top == 2 && bottom == 2)
			result = false;

		return result;
	}
	
    private boolean containsBidiLetter(String cellText) {
    	boolean result = false;
    	if (cellText == null || cellText.length() == 0)
    		return result;
    	
    	for (int i = 0; i < cellText.length(); ++i) {
    		// Each character is tested alone in a right-to-left paragraph; it counts only if the
    		// run stays right-to-left and the character is a letter, so digits and punctuation do
    		// not count.
    		Bidi bidi = new Bidi(Character.toString(cellText.charAt(i)), Bidi.DIRECTION_RIGHT_TO_LEFT);
    		if (bidi.isRightToLeft() && Character.isLetter(cellText.charAt(i))) {
    			result = true;
    			break;
    		}
    	}
    	
    	return result;
    }

	/**
	 * Returns an empty string.
	 * 
	 * @return ""
	 */
	public String getJSON() {
		return "";
	}


	/**
	 * Keeps one area font; a cell with its own style gets a new font built from its family, size,
	 * bold and italic settings instead.
	 */
	class TableFontProvider implements FontProvider {
		private TableFonts tableFonts;

		public TableFontProvider() {
			tableFonts = new TableFonts();
		}

		public Font getAreaFont() {
			return tableFonts.getAreaFont();
		}

		public void setAreaFont(Font font) {
			tableFonts.setAreaFont(font);
		}

		public Font getCellFont(CellData cellData) {
			Font font;
			if (cellData == null || !cellData.isStyleSet()) {
				font = tableFonts.getAreaFont();
			} else {
				int fontStyle = 0;
				if (cellData.isBold()) {
					fontStyle += Font.BOLD;
				}
				if (cellData.isItalic()) {
					fontStyle += Font.ITALIC;
				}
				font = new Font(cellData.getFontFamily(), fontStyle,
						cellData.getFontSize());
			}
			return font;
		}

		public Font getSmallFont() {
			return tableFonts.getSmallFont();
		}
	}
}
