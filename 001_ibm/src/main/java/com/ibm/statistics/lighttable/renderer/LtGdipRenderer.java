/*
 * Draws a pivot table onto an EMF processor from top to bottom: title, layer label, corner, column
 * headings, row headings, data cells, caption and footnotes, with the outer borders drawn last.
 * The public render methods take the shared table lock and call doRender. doRender creates a small
 * off-screen Graphics that is used only for font metrics, clips the processor to the update
 * rectangle grown by two pixels, and restores the previous clip and font at the end. Pixel
 * positions come from the measurer's row-height and column-width arrays, summed by getStartCellPos
 * and getPixelSpan, while running row indices track which height entry belongs to each section.
 * Cell text goes through renderCellContents to fastDraw, drawIconAndText or drawWrappedText, and
 * footnote and marker strings are then placed at the right edge of the drawn text.
 */
package com.ibm.statistics.lighttable.renderer;

import com.ibm.statistics.lighttable.IDisplayHeadings;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.Borders;
import com.ibm.statistics.lighttable.base.ColumnHeader;
import com.ibm.statistics.lighttable.base.CornerCell;
import com.ibm.statistics.lighttable.base.DataCells;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.base.RowHeader;
import com.ibm.statistics.lighttable.base.TableComponent;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.util.CellAlignment;
import com.ibm.statistics.lighttable.util.FontProvider;
import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.shared.core_tools.format.NumberReformatter;
import com.spss.vis.processors.emf.gdip.resource.GDIPException;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.text.BreakIterator;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * mGraphics and the dimension line lists are instance state shared by one render pass, so
 * concurrent renders on one instance rely on the table lock taken in render.
 */
public class LtGdipRenderer {
	static String copyright(){ return "\n\n(C) Copyright Example Software Ltd. 1989, 2013.\n\n"; }

	/**
	 * Supplies the layout, formats, measured sizes, fonts and footnote handler that every drawing
	 * step reads.
	 */
	protected LightPivotTable table;
	/**
	 * Stays null until renderDataCellText first needs to shorten an overflowing numeric cell, and
	 * is then created once and reused.
	 */
	protected NumberReformatter numberReformatter;
	/**
	 * Row-dimension separator lines found while drawing data borders. They are cleared at the
	 * start of each render, so only the lines of the current update rectangle are drawn.
	 */
	protected ArrayList<Rectangle> mRowDimBorderLines = new ArrayList<Rectangle>();
	/**
	 * Column-dimension separator lines, the vertical counterpart of mRowDimBorderLines, also
	 * cleared at the start of each doRender.
	 */
	protected ArrayList<Rectangle> mColDimBorderLines = new ArrayList<Rectangle>();
	/**
	 * Exists only between createGraphics and disposeGraphics inside doRender, so the helpers that
	 * ask it for FontMetrics work only during a render pass.
	 */
	protected Graphics mGraphics;

	public LtGdipRenderer(LightPivotTable table) {
		this.table = table;
		this.numberReformatter = null;
	}

	/**
	 * Uses an update rectangle the size of the whole table at the origin, so every section
	 * intersects it and is drawn.
	 */
	public void render(LtEMFProcessor emfProcessor) {
		render(emfProcessor, new Rectangle(table.getTableSize()));
	}
	/**
	 * Holding the global table lock keeps the table and this renderer's per-pass state unchanged
	 * while drawing; an exception is printed and not rethrown, so callers see no failure.
	 */
	public void render(final LtEMFProcessor emfProcessor, final Rectangle aUpdateRect) {
		synchronized(LightPivotTable.getTableLock()) {
			try {
				doRender(emfProcessor, aUpdateRect);
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Takes the same lock and handles exceptions in the same way as the two-argument form, passing
	 * the range rectangle and row count through to the four-argument doRender.
	 */
	public void render(final LtEMFProcessor emfProcessor, final Rectangle aUpdateRect, final Rectangle aCellRangeRect, int aRowCount) {
		synchronized(LightPivotTable.getTableLock()) {
			try {
				doRender(emfProcessor, aUpdateRect, aCellRangeRect, aRowCount);
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void reset() {
	}

	/**
	 * Walks the sections in display order, keeping x fixed and moving y down, and advancing
	 * separate row counters into rowHeights so that each section reads the heights of its own
	 * rows. createGraphics has to run before any text is measured, and the dimension line lists
	 * are cleared before renderDataCellBorders appends this pass's lines.
	 */
	protected void doRender(final LtEMFProcessor emfProcessor, final Rectangle aUpdateRect) throws GDIPException {
		createGraphics();
		mRowDimBorderLines.clear();
		mColDimBorderLines.clear();
		TableLayer tl = table.getCurrentLayer();
		Font oldFont = emfProcessor.getFont();
		Area oldClip = emfProcessor.getCurrentClip();
		// The caller's rectangle is copied before growing it, so it is left unchanged; growing by
		// 2 on each side lets lines and glyphs that overhang a cell edge be redrawn, e.g.
		// (10,10,100,50) becomes (8,8,104,54).
		Rectangle updateRect = new Rectangle(aUpdateRect);
		updateRect.grow(2,2);
		emfProcessor.setClip(new Area(updateRect));
		// These are indices into rowHeights; each optional section shown above another shifts the
		// later indices down by its row count.
		int titleRow = 0;
		int cornerRow = 0;
		int colHdgRow = 0;
		int dataRow = 0;
		int layerCaptionRow = 0;
		CornerCell cornerCell = tl.getCornerCell();
		RowHeader rowHeader = tl.getRowHeader();
		ColumnHeader colHeader = tl.getColumnHeader();
		Rectangle tblRect = table.getTableBoundingRect();
		// Indexed by the same running row numbers used for title, layer label, headings, data,
		// caption and footnotes below.
		int [] rowHeights = table.getTableMeasurer().getRowHeights();
		int x,y;
		x = tblRect.x;
		y = tblRect.y;
		// title
		if(table.isTitleShowing()){
			String caption = table.getTableTitle();
			if(caption != null && caption.length() > 0) {
				Rectangle rect = getTitleRectangle();
				// The section is painted only where it meets the grown update rectangle, but the
				// row counters after this block advance anyway, so later sections keep their rows.
				if(updateRect.intersects(rect.x, rect.y, rect.width, rect.height)){
					// A background colour set on the cell itself overrides the background of the
					// area format.
					if (table.getTitleCell().getBackgroundColor() != null) {
						emfProcessor.setPaint(table.getTitleCell().getBackgroundColor());
						emfProcessor.fill(rect);
					} else {
						drawAreaBknd(emfProcessor, table.getTitleFormat(), rect);
					}
					emfProcessor.setPaint(table.getTitleFormat().getTextColor());
					// Insets are subtracted in place so the text is laid out inside the padding;
					// the rectangle was freshly built by getTitleRectangle, so no shared geometry
					// is changed.
					Insets iPadding = table.getCellInsets(1, table.getTitleCell());
					rect.x += iPadding.left;
					rect.y += iPadding.top;
					rect.width  -= iPadding.left + iPadding.right;
					rect.height -= iPadding.top + iPadding.bottom;
					emfProcessor.setFont(table.getTitleFont());
					renderTitleCaption(emfProcessor, caption, rect, table.getTitleFormat(), table.getTitleFontProvider(), titleRow, 0);
				}
			}
			// The title always takes exactly one row, so every later counter moves down by one;
			// with a title and a two-row layer label, the corner starts at row 3.
			y += rowHeights[titleRow];
			++cornerRow;
			++colHdgRow;
			++dataRow;
			++layerCaptionRow;
		}
		// layer caption
		if(table.isLayerLabelShowing()){
			// renderLayerLabel returns the y position below the label row it drew, whether the
			// label was drawn or not.
			y = renderLayerLabel(emfProcessor, x, y, layerCaptionRow);
			cornerRow += table.getlayerLabelRowCount();
			colHdgRow += table.getlayerLabelRowCount();
			dataRow += table.getlayerLabelRowCount();
			layerCaptionRow += table.getlayerLabelRowCount();
		}
		// Corner cells
		Rectangle cornerCellsRect = new Rectangle(table.getCornerSize());
		cornerCellsRect.translate(x,y);
		if(updateRect.intersects(cornerCellsRect.x, cornerCellsRect.y, cornerCellsRect.width, cornerCellsRect.height)) {
			drawAreaBknd(emfProcessor, table.getCornerFormat(), cornerCellsRect);
			emfProcessor.setPaint(table.getCornerFormat().getTextColor());
			renderHeaderCells(emfProcessor, cornerCell, table.getCornerFormat(), tblRect, cornerRow, 0, false);
		}
		// This is the corner's width in cells, not pixels, and it is the column index at which the
		// column headings start in colWidths.
		int cornerColumn = cornerCell.getCornerCellDimension().width;
		// Column header
		Rectangle colHdrRect = new Rectangle(table.getColumnHeaderSize());
		colHdrRect.translate(x + cornerCellsRect.width, y);
		if(updateRect.intersects(colHdrRect.x, colHdrRect.y, colHdrRect.width, colHdrRect.height)) {
			drawAreaBknd(emfProcessor, table.getColumnHeaderFormat(), colHdrRect);
			emfProcessor.setPaint(table.getColumnHeaderFormat().getTextColor());
			renderHeaderCells(emfProcessor, colHeader, table.getColumnHeaderFormat(), tblRect, colHdgRow, cornerColumn, true);
		}
		// Row header
		int colHdgHeight = cornerCellsRect.height;
		int rowHdrColumn = 0;
		y += colHdgHeight;
		// The corner height in rows moves dataRow past the heading rows to the first row of row
		// headings and data.
		dataRow += cornerCell.getCornerCellDimension().height;
		Rectangle rowHdrRect = new Rectangle(table.getRowHeaderSize());
		rowHdrRect.translate(x, y);
		if(updateRect.intersects(rowHdrRect.x, rowHdrRect.y, rowHdrRect.width, rowHdrRect.height)) {
			drawAreaBknd(emfProcessor, table.getRowHeaderFormat(), rowHdrRect);
			emfProcessor.setPaint(table.getRowHeaderFormat().getTextColor());
			renderHeaderCells(emfProcessor, rowHeader, table.getRowHeaderFormat(), tblRect, dataRow, rowHdrColumn, true);
		}
		int dataColumn = cornerCell.getCornerCellDimension().width;
		// The data area sits to the right of the row headings and below the column headings,
		// taking its width from the column-header size and its height from the row-header size.
		Rectangle dataRect = new Rectangle(x + cornerCellsRect.width, y, colHdrRect.width, rowHdrRect.height);
		if(updateRect.intersects(dataRect.x, dataRect.y, dataRect.width, dataRect.height)) {
			AreaData dataFmt = table.getDataFormat();
			// Alternating colours are filled row by row with each row's own height; otherwise a
			// single fill covers the whole area.
			if (dataFmt.isUseAlternatingRowColors()) {
				drawAlternatingRowsBknd(emfProcessor, dataFmt, dataRect, dataRow, table.getDataCellDimensions().height);
			} else {
				drawAreaBknd(emfProcessor, dataFmt, dataRect);
			}
			emfProcessor.setPaint(dataFmt.getTextColor());
			renderDataCells(emfProcessor, tblRect, dataRow, dataColumn, updateRect);
		}
		// This is the first row after the data, used for the caption if there is one; footnotes
		// follow on the next row, or on this same row when there is no caption.
		int rowHdgLastRow = dataRow + rowHeader.getRowHeaderDimension().height;
		layerCaptionRow = rowHdgLastRow;
		int footerRow = rowHdgLastRow;
		y += rowHdrRect.height;
		//caption
		String caption = table.getTableCaption();
		if(caption != null && caption.length() > 0) {
			Rectangle rect = new Rectangle(x, y, tblRect.width, rowHeights[layerCaptionRow]);
			if(updateRect.intersects(rect.x, rect.y, rect.width, rect.height)) {
				if (table.getCaptionCell().getBackgroundColor() != null) {
					emfProcessor.setPaint(table.getCaptionCell().getBackgroundColor());
					emfProcessor.fill(rect);
				} else {
					drawAreaBknd(emfProcessor, table.getCaptionFormat(), rect);
				}
				emfProcessor.setPaint(table.getCaptionFormat().getTextColor());
				Insets iPadding = table.getCellInsets(2, table.getCaptionCell());
				rect.x += iPadding.left;
				rect.y += iPadding.top;
				rect.width  -= iPadding.left + iPadding.right;
				rect.height -= iPadding.top + iPadding.bottom;
				emfProcessor.setFont(table.getCaptionFont());
				renderTitleCaption(emfProcessor, caption, rect, table.getCaptionFormat(), table.getCaptionFontProvider(), layerCaptionRow, 0);
			}
			y += rowHeights[layerCaptionRow];
			++footerRow;
		}
		// footnotes
		int footerCount = table.getFootnoteRowCount();
		if(footerCount > 0) {
			// Leaves a fixed two-pixel gap between the body of the table and the first footnote.
			y += 2;
			emfProcessor.setFont(table.getFooterFont());
			AreaData afData = table.getFootnoteFormat();
			int row = footerRow;
			for(Footnote pivotTableFooter :  table.getFootnoteHandler().getOrderedFootnotes()) {
				float footerHeight = rowHeights[Math.min(row, rowHeights.length - 1)];
				Rectangle rect = new Rectangle( x, y,  tblRect.width, (int)footerHeight);
				if(updateRect.intersects(rect.x, rect.y, rect.width, rect.height)) {
					drawAreaBknd(emfProcessor, afData, rect);
					emfProcessor.setPaint(afData.getTextColor());
					Insets iPadding = table.getCellInsets(3, pivotTableFooter.getCellData());
					rect.x += iPadding.left;
					rect.y += iPadding.top;
					rect.width  -= iPadding.left + iPadding.right;
					rect.height -= iPadding.top + iPadding.bottom;
					drawFootnote(emfProcessor, rect, pivotTableFooter, afData);
				}
				// The index is clamped to the last entry because footnotes can outnumber the
				// measured rows; extra footnotes reuse the last height. The height lookup above is
				// clamped the same way.
				y += rowHeights[Math.min(row, rowHeights.length - 1)];
				++row;
			}
		}
		// Outer borders are drawn after all fills, so they are not painted over by backgrounds.
		renderOuterBorders(emfProcessor, tblRect);
		// The previous clip and font are put back only when one existed; if one was null, the
		// value set during this pass stays on the processor.
		if (oldClip != null) {
			emfProcessor.setClip(new Area(oldClip));
		}
		if (oldFont != null) {
			emfProcessor.setFont(oldFont);
		}

		// After this, mGraphics is null until the next doRender calls createGraphics.
		disposeGraphics();
	}

	/**
	 * Draws through the two-argument doRender; the cell range and row count are passed in but not
	 * read here.
	 */
	protected void doRender(final LtEMFProcessor emfProcessor, final Rectangle aUpdateRect,
			final Rectangle cellRangeRect, int nListSize) throws GDIPException {
		doRender(emfProcessor, aUpdateRect);
	}

	/**
	 * Spans the full table width and the height of row 0, at the table's top-left corner.
	 */
	protected Rectangle getTitleRectangle() {
		Rectangle tblRect = table.getTableBoundingRect();
		int [] rowHeights = table.getTableMeasurer().getRowHeights();
		return new Rectangle(tblRect.x, tblRect.y, tblRect.width, rowHeights[0]);
	}

	/**
	 * Tests visibility against the processor's current clip, which doRender has set to the grown
	 * update rectangle. The returned y is advanced by the given row's height even when the label
	 * is empty or hidden, so the label row keeps its space.
	 */
	protected int renderLayerLabel(LtEMFProcessor emfProcessor, int x, int y, int row) throws GDIPException {
		Rectangle tblRect = table.getTableBoundingRect();
		int [] rowHeights = table.getTableMeasurer().getRowHeights();
		// The padding is read once, before knowing whether any text will be drawn.
		Insets iPadding = table.getCellInsets(8, null);
		String caption = table.getCurrentLayerText();
		if(caption != null && caption.length() > 0) {
			Rectangle rect = new Rectangle(x, y, tblRect.width, rowHeights[row]);
			if(emfProcessor.getCurrentClip().intersects(rect.x, rect.y, rect.width, rect.height)) {
				// A background colour on the caption cell is reused for the layer label; without
				// one, the layer format's background is used.
				if (table.getCaptionCell() != null && table.getCaptionCell().getBackgroundColor() != null) {
					emfProcessor.setPaint(table.getCaptionCell().getBackgroundColor());
					emfProcessor.fill(rect);
				} else {
					drawAreaBknd(emfProcessor, table.getLayerFormat(), rect);
				}
				emfProcessor.setPaint(table.getLayerFormat().getTextColor());
				rect.x += iPadding.left;
				rect.y += iPadding.top;
				rect.width  -= iPadding.left + iPadding.right;
				rect.height -= iPadding.top + iPadding.bottom;
				emfProcessor.setFont(table.getCaptionFont());
				renderTitleCaption(emfProcessor, caption, rect, table.getLayerFormat(), table.getCaptionFontProvider(), row, 0);
			}
		}
		// Returns y plus the label row's height; the assignment to the parameter has no effect
		// outside the method.
		return y += rowHeights[row];
	}

	/**
	 * Draws the marker followed by ". ", aligned to the top through drawIconAndText. The width of
	 * the returned text rectangle then shrinks the box so that the wrapped footnote text starts
	 * after the marker; with a 14-pixel marker in a 200-wide box, the text starts 14 pixels in and
	 * gets 186 pixels of width.
	 */
	protected  void drawFootnote(LtEMFProcessor emfProcessor, Rectangle rect, Footnote pivotTableFootnote, AreaData afData) throws GDIPException {
		// The marker is drawn one pixel higher and aligned to the top, so it sits
		// level with the first line of the wrapped text. The y shift is undone before the text is
		// drawn.
		--rect.y;
		Rectangle textBounds = drawIconAndText(emfProcessor, null, rect, null,
				pivotTableFootnote.getMarker() + ". ",
				getHAlign(afData.getHorizontalAlignment(), false), SwingConstants.TOP );
		++rect.y;
		rect.x += textBounds.width;
		rect.width -= textBounds.width;
		// No hanging indent or first-line height is passed, because the marker was already placed
		// beside the first line.
		drawWrappedText(emfProcessor, pivotTableFootnote.getText(), rect, 0, 0,
				getHAlign(afData.getHorizontalAlignment(), false), afData.getVerticalAlignment());
	}

	/**
	 * Only HORIZONTAL_MIXED is resolved, to RIGHT for numeric cells and LEFT for others; every
	 * other value is returned unchanged.
	 */
	protected int getHAlign(int hAlign, boolean aIsNumeric) {
		// resolve the default alignment by cell type
		if(hAlign == CellAlignment.HORIZONTAL_MIXED) {
			hAlign = aIsNumeric ? SwingConstants.RIGHT : SwingConstants.LEFT;
		}
		return hAlign;
	}

	private void drawAreaBknd(final LtEMFProcessor emfProcessor, final AreaData aAreaData, final Rectangle areaRect) throws GDIPException {
		emfProcessor.setPaint(aAreaData.getBkndColor());
		emfProcessor.fill(areaRect);
	}

	/**
	 * Starts with the base colour at the first data row and switches colour on every row. Rows
	 * outside the clip are skipped, but y and the parity still advance, so a row's colour depends
	 * only on its position. This reads rowHeights from row up to row plus rowsCount minus one.
	 */
	private void drawAlternatingRowsBknd(final LtEMFProcessor emfProcessor, final AreaData aAreaData, final Rectangle dataRect, int row, int rowsCount) throws GDIPException {
		boolean isOdd = false;
		int y = dataRect.y;
		int[] rowArray = table.getTableMeasurer().getRowHeights();
		for(int rowIdx = row; rowIdx < row  + rowsCount; ++rowIdx) {
			if(emfProcessor.getCurrentClip().intersects(dataRect.x, y, dataRect.width, rowArray[rowIdx])){
				if(isOdd) {
					emfProcessor.setPaint(aAreaData.getAltBkndColor());
				}else {
					emfProcessor.setPaint(aAreaData.getBkndColor());
				}
				emfProcessor.fill(new Rectangle(dataRect.x, y, dataRect.width, rowArray[rowIdx]));
			}
			y += rowArray[rowIdx];
			isOdd = !isOdd;
		}
	}

	/**
	 * Works out the row offsets again from the title, layer label, caption and footnote settings
	 * instead of using the counters in doRender, so both must use the same row layout.
	 */
	private void renderOuterBorders(LtEMFProcessor emfProcessor, Rectangle aTableRect) throws GDIPException {
		BasicStroke oldStroke = new BasicStroke(1);
		Graphics2D g2 = null;
		{
			emfProcessor.setPaint(Color.black);
			CornerCell cornerCell = table.getCurrentLayer().getCornerCell();
			RowHeader rowHeader = table.getCurrentLayer().getRowHeader();
			int [] rowHeights = table.getTableMeasurer().getRowHeights();
			int [] colWidths = table.getTableMeasurer().getColumnWidths();
			Dimension tableSize = table.getTableSize();
			// Counts the rows above the layer label; after the layer-label block it counts the
			// rows above the heading band.
			int titleRow = table.isTitleShowing() ? 1: 0;
			Dimension cornHdrSz = cornerCell.getCornerCellDimension();
			if(table.isLayerLabelShowing()){
				// The layer-label separator starts at x=1 and is two pixels shorter than the
				// table, the same inset the outer frame uses.
				int x1 = 1;
				int y1 = aTableRect.y + getStartCellPos(titleRow, rowHeights);
				int x2 = x1 + tableSize.width - 2;
				int y2 = y1;
				drawBorderLine(emfProcessor, Borders.Area.title_separator, x1, y1, x2, y2);
				titleRow += table.getlayerLabelRowCount();
			}
			// This is the first row after headings and data, which is the caption row when a
			// caption is shown.
			int layerCaptionRow = titleRow + cornerCell.getCornerCellDimension().height + rowHeader.getRowHeaderDimension().height;
			int captionHeight = table.isCaptionShowing() ? rowHeights[layerCaptionRow] : 0;
			int captionRowOffset = table.isCaptionShowing() ? 1: 0;
			int footerRow = layerCaptionRow + (table.isCaptionShowing() ? 1: 0);

			int footerCount = table.getFootnoteRowCount();
			int footerHeight = 0;
			// Footnote heights are summed with the same clamp to the last height as in doRender,
			// so the bottom of the data frame matches the drawn footnotes.
			for(int footer = 0; footer < footerCount; ++footer, ++footerRow){
				footerHeight += rowHeights[Math.min(footerRow, rowHeights.length-1)];
			}
			// horizontal line at data area top
			if(cornHdrSz.height > 0) {
				int x1 = aTableRect.x;
				int y1 = aTableRect.y +
				getStartCellPos(titleRow + cornHdrSz.height, rowHeights);
				int x2 = x1 + aTableRect.width;
				int y2 = y1;
				drawBorderLine(emfProcessor, Borders.Area.data_area_top, x1, y1, x2, y2);
			}
			// Vertical line at data area left
			if(cornHdrSz.width > 0) {
				int x1 = aTableRect.x +  getStartCellPos(cornHdrSz.width, colWidths);
				int y1 = aTableRect.y + getStartCellPos(titleRow, rowHeights);
				int x2 = x1;
				int y2 =  y1 + getPixelSpan(rowHeights, titleRow, rowHeights.length - titleRow - captionRowOffset - footerCount);
				drawBorderLine(emfProcessor, Borders.Area.data_area_left, x1, y1, x2, y2);
			}
			// Bordering rectangle around data area
			int boundingRectanglePos = getStartCellPos(titleRow, rowHeights);
			int boundingRectangleHt = aTableRect.height - boundingRectanglePos - captionHeight - footerHeight;
			drawInnerBorderRect(emfProcessor, aTableRect.x, aTableRect.y + boundingRectanglePos, aTableRect.width, boundingRectangleHt);

			// Table outer bordering rectangle
			drawOuterBorderRect(emfProcessor, 1,1, tableSize.width-2, tableSize.height-2);

			if(g2 != null)
				g2.setStroke(oldStroke);
		}
	}

	protected void drawInnerBorderRect(LtEMFProcessor emfProcessor, int x, int y, int width, int height) throws GDIPException {
		// Inner bordering rectangle
		drawBorderLine(emfProcessor, Borders.Area.top_inner_frame, x, y, x + width, y);
		drawBorderLine(emfProcessor, Borders.Area.right_inner_frame, x + width, y, x + width, y + height);
		drawBorderLine(emfProcessor, Borders.Area.bottom_inner_frame, x, y + height, x + width, y + height);
		drawBorderLine(emfProcessor, Borders.Area.left_inner_frame, x, y, x, y + height);
	}

	protected void drawOuterBorderRect(LtEMFProcessor emfProcessor, int x, int y, int width, int height) throws GDIPException {
		drawBorderLine(emfProcessor, Borders.Area.top_outer_frame, x, y, x + width, y);
		drawBorderLine(emfProcessor, Borders.Area.right_outer_frame, x + width, y, x + width, y + height);
		drawBorderLine(emfProcessor, Borders.Area.bottom_outer_frame, x, y + height, x + width, y + height);
		drawBorderLine(emfProcessor, Borders.Area.left_outer_frame, x, y, x, y + height);
	}

	/**
	 * A null stroke means the area has no border, and nothing is drawn. The stroke is cast to
	 * BasicStroke, so getAreaStroke has to return that type. For a double-line stroke, small white
	 * rectangles are then filled at the ends: vertical lines get a 3x2 block above and left of the
	 * start and a 1x1 at the end, horizontal lines a 1x2 left of the start and a 1x1 at the end,
	 * and diagonal lines get none.
	 */
	protected void drawBorderLine(LtEMFProcessor emfProcessor, Borders.Area aArea, int aX1, int aY1, int aX2, int aY2) {
		Stroke stroke = table.getTableBorders().getAreaStroke(aArea);
		if(stroke != null) {
			emfProcessor.setPaint(table.getTableBorders().getAreaColor(aArea));
			emfProcessor.setStroke((BasicStroke)stroke);
			Line2D line = new Line2D.Float(aX1, aY1, aX2, aY2);
			emfProcessor.draw(line);
			if(stroke instanceof Borders.DoubleLineStroke) {
				emfProcessor.setPaint(Color.white);
				if(aX1 == aX2) {
					emfProcessor.fill(new Rectangle(aX1 - 2, aY1 - 2, 3, 2));
					emfProcessor.fill(new Rectangle(aX1, aY2, 1, 1));
				} else if(aY1 == aY2){
					emfProcessor.fill(new Rectangle(aX1 - 2, aY1 - 1, 1, 2));
					emfProcessor.fill(new Rectangle(aX2, aY1 - 1, 1, 1));
				}
			}
		}
	}

	/**
	 * Looks up footnote ids for the cell at (row, column) to decide whether a marker follows the
	 * text. A marker wider than half the box forces top alignment, and the box is shifted 4 pixels
	 * left. renderText returns real text bounds whenever markers are used, because its
	 * empty-rectangle fastDraw branch is taken only without markers.
	 */
	private void renderTitleCaption(LtEMFProcessor emfProcessor, String aTitleStr, Rectangle cellRect, AreaData afCaption, FontProvider cellFontProvider, int row, int column) throws GDIPException {
		int[] footnoteIds = table.getFootnoteHandler().getCellFootnoteIds(row, column);
		boolean useMarkers = (footnoteIds != null && footnoteIds.length > 0);
		Font smallFont = null;
		String markerStr = null;
		Rectangle2D markerBounds = null;
		int markerWidth = 0;
		int vAlign = afCaption.getVerticalAlignment();

		if(useMarkers){
			smallFont = cellFontProvider.getSmallFont();
			markerStr = table.getFootnoteHandler().getMarkerText(row, column);
			markerBounds = smallFont.getStringBounds(markerStr, table.getFontRenderContext());
			markerWidth = (int)markerBounds.getWidth();
			cellRect.x -= 4;
			if(markerWidth > cellRect.width / 2){
				vAlign = SwingConstants.TOP;
			}
		}
		Rectangle textBounds = renderText(emfProcessor, aTitleStr, cellRect, useMarkers, markerWidth, getHAlign(afCaption.getHorizontalAlignment(), false), vAlign);

		if(useMarkers) {
			FontMetrics fontMetrics = mGraphics.getFontMetrics(emfProcessor.getFont());
			int y;
			if(table.getFootnoteHandler().getUseSuperScripts()){
				// Superscript places the marker's baseline about half the marker height below the
				// top of the text; otherwise the marker sits on the text's baseline, which is the
				// bottom of the text bounds minus the font descent.
				y = (int)(textBounds.y + markerBounds.getHeight() / 2 + 1);
			} else {
				y = (int)textBounds.getMaxY();
				y -= fontMetrics.getDescent();
			}
			emfProcessor.setFont(smallFont);
			// The marker is drawn inline when it ends no more than 6 pixels past the right edge of
			// the box. Otherwise it is wrapped inside the box, starting at the top of the text
			// line, with the text's end as the hanging indent and the font's line height as the
			// first-line height.
			if((textBounds.getMaxX() + markerWidth) < (cellRect.getMaxX() + 6)) {
				emfProcessor.drawString(markerStr, (int)textBounds.getMaxX(), y);
			} else {
				int ht = fontMetrics.getHeight();
				cellRect.y = y - fontMetrics.getAscent() + 1;
				drawWrappedText(emfProcessor, markerStr, cellRect, (int)textBounds.getMaxX() - cellRect.x, ht,
						getHAlign(afCaption.getHorizontalAlignment(), false), afCaption.getVerticalAlignment());
			}
		}
	}

	/**
	 * Walks the header cell grid row by row from startRow and startCol, drawing backgrounds, inner
	 * borders and text for the cells that meet the clip. It collects dimension separators while
	 * drawing and draws them after all cells, so the lines sit on top of the cell fills.
	 */
	private void renderHeaderCells(LtEMFProcessor emfProcessor, TableComponent tableComp, AreaData areaData, Rectangle tblRect, int startRow, int startCol, boolean renderBorders) throws GDIPException {
		HeaderCellData[][] hdrCellData  = tableComp.getCellData();
		int[] colWidths = table.getTableMeasurer().getColumnWidths();
		int[] rowHeights = table.getTableMeasurer().getRowHeights();
		Rectangle cellRect = new Rectangle();
		// cell areas: 4 corner, 5 column headings, 6 row headings
		int borderArea =  (tableComp instanceof CornerCell) ? 4 :
				(tableComp instanceof ColumnHeader) ? 5 :
					6;
		int row = startRow;
		// Converts the starting row and column into pixels by summing the measured sizes before
		// them.
		int y = tblRect.y + getStartCellPos(startRow, rowHeights);
		int x = tblRect.x + getStartCellPos(startCol, colWidths);
		Dimension areaDim;
		// The area's full size is used by drawHeaderBorder to tell cell edges inside the area from
		// edges on its outer boundary.
		if(borderArea == 5) {
			areaDim = table.getColumnHeaderSize();
		}else if (borderArea == 6) {
			areaDim = table.getRowHeaderSize();
		} else if (borderArea == 4){
			areaDim = table.getCornerSize();
		}else {
			areaDim = new Dimension();
		}
		Rectangle areaRect = new Rectangle(x,y,areaDim.width, areaDim.height);

		ArrayList<Rectangle> borderLines = new ArrayList<Rectangle>();
		{
			emfProcessor.setPaint(areaData.getTextColor());
			for (HeaderCellData[] hdrCellDataRow : hdrCellData) {
				// A whole grid row is skipped when its band does not meet the clip; the band
				// height uses the largest row span in that row, so tall spanning cells are still
				// tested over their full height.
				if(emfProcessor.getCurrentClip().intersects(x, y, areaRect.width, maxRowHeight(hdrCellDataRow, rowHeights, row))){
					int col = startCol;
					int currX = x;
					for (HeaderCellData hdrCell : hdrCellDataRow) {
						// A null entry draws nothing but still advances currX and col, so later
						// cells stay in their columns.
						if (hdrCell != null) {
							int colSpan = hdrCell.getColumnSpan();
							int rowSpan = hdrCell.getRowSpan();
							cellRect.setRect( currX, y,
									getPixelSpan(colWidths, col, colSpan),
									getPixelSpan(rowHeights, row, rowSpan));
							// The clip test is widened by two pixels above and below, so lines on
							// a cell's top and bottom edges are redrawn when only a neighbour is
							// inside the update rectangle.
							if( emfProcessor.getCurrentClip().intersects(cellRect.x, cellRect.y - 2, cellRect.width, cellRect.height + 4) ) {
								if(hdrCell.getBackgroundColor() != null ) {
									emfProcessor.setPaint(hdrCell.getBackgroundColor());
									emfProcessor.fill(new Rectangle(cellRect.x, cellRect.y, cellRect.width, cellRect.height));
									emfProcessor.setPaint(areaData.getTextColor());
								}
								if (renderBorders) {
									drawHeaderBorder(emfProcessor, borderArea, areaRect, cellRect);
									addDimBorderLines(borderLines, borderArea, cellRect, row, col );
									emfProcessor.setPaint(areaData.getTextColor());
								}

								String cellText = hdrCell.getCellText();
								if (cellText != null && cellText.length() > 0) {
									// Padding shrinks the shared cellRect in place; it is reset by
									// setRect for the next cell.
									Insets iPadding = table.getCellInsets(borderArea, hdrCell);
									cellRect.x += iPadding.left;
									cellRect.y += iPadding.top;
									cellRect.width  -= iPadding.left + iPadding.right;
									cellRect.height -= iPadding.top + iPadding.bottom;
									emfProcessor.setFont(tableComp.getCellFont(hdrCell));
									renderCellContents(emfProcessor, borderArea, areaData, hdrCell, cellRect, tableComp, startRow, row, col);
								}

							}
						}
						// currX advances by one column width per array entry, not by colSpan, so
						// each entry in a row lines up with one column.
						currX += colWidths[col];
						++col;
					}
				}
				y += rowHeights[row];
				++row;
			}
		}
		// Row-heading separators run horizontally from their stored start to the data area's left
		// edge, and column-heading separators run vertically from their start to the data area's
		// top. The corner passes renderBorders false, so its list stays empty.
		Borders.Area borderAreaType = (borderArea == 5) ?
				Borders.Area.vertical_dim_columns : Borders.Area.horizontal_dim_rows;
		Rectangle dataArea = table.getDataAreaBounds();
		if(borderArea == 6) {
			for (Rectangle rect : borderLines ) {
				drawBorderLine(emfProcessor, borderAreaType, rect.x, rect.y, dataArea.x, rect.y);
			}
		}else {
			for (Rectangle rect : borderLines ) {
				drawBorderLine(emfProcessor, borderAreaType, rect.x, rect.y, rect.x, dataArea.y);
			}
		}
	}

	/**
	 * Returns the pixel height of the largest row span in the row, with a minimum of one row;
	 * spans 1, 3 and 2 give the sum of heights from row to row+2.
	 */
	protected int maxRowHeight(HeaderCellData[] aHdrCellDataRow, int[] rowHeights, int row) {
		int height = 1;
		for(HeaderCellData hdrCell : aHdrCellDataRow) {
			if(hdrCell != null) {
				height = Math.max(height, hdrCell.getRowSpan());
			}
		}
		 return getPixelSpan(rowHeights, row, height);
	}

	/**
	 * Draws a cell's four edges only where they lie inside the heading area. Edges on the area's
	 * outer boundary are left to the frame lines, and the corner area draws none.
	 */
	protected void drawHeaderBorder(LtEMFProcessor emfProcessor, int borderArea, Rectangle areaRect, Rectangle cellRect) throws GDIPException {
		if(borderArea == 5 || borderArea == 6) {
			Borders.Area vBorderArea = (borderArea == 5) ?
					Borders.Area.vertical_cat_columns : Borders.Area.vertical_cat_rows;
				if( areaRect.x < cellRect.x) {
					drawBorderLine(emfProcessor, vBorderArea, cellRect.x, cellRect.y, cellRect.x, cellRect.y + cellRect.height);
				}
				if( areaRect.x + areaRect.width > cellRect.x + cellRect.width) {
					drawBorderLine(emfProcessor, vBorderArea, cellRect.x + cellRect.width, cellRect.y, cellRect.x + cellRect.width, cellRect.y + cellRect.height);
				}

				Borders.Area hBorderArea = (borderArea == 5) ?
						Borders.Area.horizontal_cat_columns :
						Borders.Area.horizontal_cat_rows;

				if(areaRect.y < cellRect.y) {
					drawBorderLine(emfProcessor, hBorderArea, cellRect.x, cellRect.y, cellRect.x + cellRect.width, cellRect.y);
				}
				if(areaRect.y + areaRect.height > cellRect.y + cellRect.height) {
					drawBorderLine(emfProcessor, hBorderArea, cellRect.x, cellRect.y + cellRect.height, cellRect.x + cellRect.width, cellRect.y + cellRect.height);
				}
		}
	}

	/**
	 * Sums count entries starting at start and stops at the end of the array; {10,20,30} with
	 * start 1 and count 5 gives 50, and a count of zero or less gives 0.
	 */
	protected int getPixelSpan(int[] pixels, int start, int count) {
		int pixelSpan = 0, i;
		for(i = start; i < start + count; ++i) {
			if(i >= pixels.length) {
				break;
			}
			pixelSpan += pixels[i];
		}
		return pixelSpan;
	}

	/**
	 * The loop index row is zero-based within the data cells, while currRow is the matching table
	 * row used for heights, footnotes and colour parity. Column widths are offset by startCol for
	 * the same reason.
	 */
	private void renderDataCells(LtEMFProcessor emfProcessor, Rectangle tblRect, int startRow, int startCol, Rectangle aUpdateRect) throws GDIPException {
		Rectangle cellRect = new Rectangle();
		DataCells dataCells = table.getCurrentLayer().getDataCells();
		Dimension dim = dataCells.getDataCellsDimension();
		CellData[] dataRowCells;
		Dimension dataAreaDim = table.getColumnHeaderSize();
		int[] colWidths = table.getTableMeasurer().getColumnWidths();
		int[] rowHeights = table.getTableMeasurer().getRowHeights();
		int y = tblRect.y + getStartCellPos(startRow, rowHeights);
		int x = tblRect.x + getStartCellPos(startCol, colWidths);
		int currRow = startRow;
		for (int row = 0; row < dim.height; ++row) {
			// The visibility test for a data row uses the column-header width as the width of the
			// data area.
			if(emfProcessor.getCurrentClip().intersects(x, y, dataAreaDim.width, rowHeights[currRow])){
				int currX = x;
				dataRowCells = dataCells.getDataRow(row);
				for (int column = 0; column < dim.width && column < dataRowCells.length; ++column) {
					// Cells with no text draw nothing, not even a background colour of their own,
					// but currX still advances past them.
					if(dataRowCells[column] != null && dataRowCells[column].getCellText() != null ) {
						cellRect.setRect(currX, y, colWidths[startCol + column], rowHeights[currRow]);
						if( emfProcessor.getCurrentClip().intersects(cellRect.x, cellRect.y, cellRect.width, cellRect.height) ){
							if(dataRowCells[column].getBackgroundColor() != null ) {
								emfProcessor.setPaint(dataRowCells[column].getBackgroundColor());
								emfProcessor.fill(new Rectangle(cellRect.x, cellRect.y, cellRect.width, cellRect.height));
							}
							Insets iPadding = table.getCellInsets(7, dataRowCells[column]);
							cellRect.x += iPadding.left;
							cellRect.y += iPadding.top;
							cellRect.width  -= iPadding.left + iPadding.right;
							cellRect.height -= iPadding.top  + iPadding.bottom;
							emfProcessor.setFont(dataCells.getCellFont(dataRowCells[column]));
							renderCellContents(emfProcessor, 7, table.getDataFormat(), dataRowCells[column], cellRect,
									dataCells, startRow, currRow, startCol + column);
						}
					}
					currX += colWidths[startCol + column];
				}
			}
			y += rowHeights[currRow++];
		}
		// Cell borders are drawn after all cell text and backgrounds, so the lines stay visible
		// over fills.
		renderDataCellBorders(emfProcessor, tblRect, startRow, startCol, aUpdateRect);
	}

	/**
	 * Draws grid lines between data columns and between data rows, then the separators for row and
	 * column dimensions across the whole data area.
	 */
	private void renderDataCellBorders(LtEMFProcessor emfProcessor, Rectangle tblRect, int startRow, int startCol, Rectangle aUpdateRect) throws GDIPException {
		DataCells dataCells = table.getCurrentLayer().getDataCells();
		Dimension dim = dataCells.getDataCellsDimension();
		// Vertical lines in data area
		int[] colWidths = table.getTableMeasurer().getColumnWidths();
		int[] rowHeights = table.getTableMeasurer().getRowHeights();
		int xPos = tblRect.x + getStartCellPos(startCol, colWidths);
		int yPos = tblRect.y + getStartCellPos(startRow, rowHeights);
		int dataHt = getPixelSpan(rowHeights, startRow, dim.height);
		// Lines are drawn at the right edge of each column from startCol up to the second-to-last
		// column, so there is none at the table's right edge.
		for (int column = startCol; column < colWidths.length - 1; ++column) {
			xPos += colWidths[column];
			if(emfProcessor.getCurrentClip().intersects(xPos, yPos, 1, dataHt)){
				drawBorderLine(emfProcessor, Borders.Area.vertical_cat_columns, xPos, yPos, xPos, yPos + dataHt);
			}
		}
		// Horizontal lines in data area
		int x = tblRect.x + getStartCellPos(startCol, colWidths);
		int wd = getPixelSpan(colWidths, startCol, dim.width);
		// A line is drawn after every data row except the last; the bottom edge is drawn by the
		// frame.
		for (int row = startRow; row < startRow + dim.height - 1; ++row) {
			yPos += rowHeights[row];
			if(emfProcessor.getCurrentClip().intersects(x, yPos, wd, 1)){
				drawBorderLine(emfProcessor, Borders.Area.horizontal_cat_rows, x, yPos, x + wd, yPos);
			}
		}
		TableLayer tl = table.getCurrentLayer();
		// The column headings start after the title row and the layer-label rows, found the same
		// way as in addDimBorderLines.
		int colHdgRow = 0;

		if (table.getTitleCellBounds().height > 0) {
			colHdgRow += 1;
		}
		if (table.getLayerCellBounds().height > 0) {
			colHdgRow += table.getlayerLabelRowCount();
		}

		Dimension cornerDim = table.getCornerCellDimensions();

		// Separators are gathered from every row-heading cell in the update rectangle's vertical
		// band and added to the per-pass list, which doRender clears, so lines from earlier passes
		// are not redrawn.
		ArrayList<Rectangle> dimBorderLines = getDimBorderLines(tl.getRowHeader(), startRow, 0, aUpdateRect);
		mRowDimBorderLines.addAll(dimBorderLines);
		drawDimBorderInDataArea(emfProcessor, mRowDimBorderLines, true);

		dimBorderLines = getDimBorderLines(tl.getColumnHeader(), colHdgRow, cornerDim.width, aUpdateRect);
		mColDimBorderLines.addAll(dimBorderLines);
		drawDimBorderInDataArea(emfProcessor, mColDimBorderLines, false);
	}

	protected int getStartCellPos(int startRowOrColumn, int[] pixels) {
		int i;
		int pos = 0;
		for(i = 0; i < startRowOrColumn; ++i) {
			if(i >= pixels.length) {
				break;
			}
			pos += pixels[i];
		}
		return pos;
	}

	/**
	 * Works out alignment, colour and marker sizes, draws the text through renderDataCellText,
	 * then places any footnote marker and then any cell marker string after the text. Rotated
	 * header cells are turned around the centre of the cell for the duration of the call.
	 */
	protected void renderCellContents(LtEMFProcessor emfProcessor, int aBorderArea, AreaData aAreaData, CellData cellData, Rectangle rect, FontProvider fontProvider,
			int startRow, int row, int col) throws GDIPException {
		String markersStr 	   = null;
		String footnoteMarkerStr = null;
		Rectangle2D markerBounds = null;
		int markerWidth 		= 0;
		int markersWidth 	= 0;
		int hAlign = 0, vAlign = 0;

		markersStr = cellData.getMarkers();
		// Cell markers come from the cell's own marker string, and footnote markers come from the
		// footnote handler's ids at (row, col).
		boolean useMarkers = (markersStr != null && markersStr.length() > 0);
		int[] ids 		= table.getFootnoteHandler().getCellFootnoteIds(row, col);
		boolean useFootnotes = (ids != null && ids.length > 0);
		Font smallFont = null;
		hAlign = getHAlign(aAreaData.getHorizontalAlignment(), cellData.isNumeric());
		vAlign = aAreaData.getVerticalAlignment();

		if(useFootnotes || useMarkers) {
			smallFont = fontProvider.getSmallFont();// get smaller font
			if(useFootnotes) {
				footnoteMarkerStr = table.getFootnoteHandler().getMarkerText(row, col);
				markerBounds = smallFont.getStringBounds(footnoteMarkerStr, table.getFontRenderContext());
				markerWidth = (int)markerBounds.getWidth();
			}
			if(useMarkers) {
				markersWidth = (int)smallFont.getStringBounds(markersStr, table.getFontRenderContext()).getWidth();
			}
			// Only right-aligned text is affected: the box moves left by the wider marker width
			// minus 4, which moves its right edge to make room; a 10-pixel marker shifts it 6
			// pixels.
			rect.x -= (hAlign == SwingConstants.RIGHT) ? Math.max(markerWidth, markersWidth) - 4 : 0;

			if(markerWidth> rect.width /2|| markersWidth> rect.width /2) {
				vAlign = SwingConstants.TOP;
			}
		}
		// Bottom-aligned content is moved down 2 pixels within its padded box.
		if(vAlign == SwingConstants.BOTTOM) {
			rect.y += 2;
		}

		// Rows at odd offsets from startRow use the alternate text colour, matching the background
		// stripes that start with the base colour on the first row.
		if(aAreaData.isUseAlternatingRowColors() && (((row - startRow) % 2) == 1)) {
			emfProcessor.setPaint(aAreaData.getAltTextColor());
		} else {
			emfProcessor.setPaint(aAreaData.getTextColor());
		}

		// A theta and rx of -1 mean that no rotation was applied; the check at the end undoes the
		// rotation only when one was set.
		double theta = -1;
		int rx = -1; int ry = -1;

		// Rotated text with CJK characters is drawn as a vertical stack and the method returns at
		// once, so no markers are drawn for it. Other rotated text is turned -90 degrees around
		// the centre of the box and centred both ways.
		if(cellData instanceof HeaderCellData && ((HeaderCellData)cellData).isRotated()) {
			if(TableMeasurer.hasCJK(cellData.getCellText())) {
				renderVerticalCJK(emfProcessor, cellData, rect);
				return;
			} else {
				hAlign = SwingConstants.CENTER;
				vAlign = SwingConstants.CENTER;
				theta  = -90;
				Point axis = new Point(rect.x + rect.width/2, rect.y + rect.height/2);
				emfProcessor.rotate(Math.toRadians(theta), axis.x, axis.y);
				theta = Math.toRadians(theta); rx = axis.x; ry = axis.y;
			}
		}

		// The returned bounds are empty only on the fastDraw path, which is taken only when there
		// are no markers or footnotes, so textBounds is meaningful wherever it is used below.
		Rectangle textBounds =
				renderDataCellText(emfProcessor, cellData, rect, (useFootnotes || useMarkers), Math.max(markerWidth, markersWidth), hAlign, vAlign);

		if(useFootnotes) {
			FontMetrics fontMetrics = mGraphics.getFontMetrics(emfProcessor.getFont());
			int ht = fontMetrics.getHeight();
			int y;
			if(table.getFootnoteHandler().getUseSuperScripts()) {
				y = (int)((textBounds.y + markerBounds.getHeight() / 2) + 1);
			} else {
				y = (int)textBounds.getMaxY();
				y -= fontMetrics.getDescent();
			}
			emfProcessor.setFont(smallFont);
			// In the data area the footnote marker is always drawn inline at the end of the text;
			// elsewhere it wraps when it would pass the right edge by more than 6 pixels.
			if(aBorderArea == 7 ||
					(textBounds.getMaxX() + markerWidth) <= (rect.getMaxX() + 6)) {
				emfProcessor.drawString(footnoteMarkerStr, (int)textBounds.getMaxX(), y);
			} else {
				drawWrappedText(emfProcessor, footnoteMarkerStr , rect, (int)textBounds.getMaxX() - rect.x, ht, hAlign, vAlign);
			}
		}
		// Cell markers are always placed on the text baseline and are never raised as
		// superscripts.
		if(useMarkers) {
			FontMetrics fontMetrics = mGraphics.getFontMetrics(emfProcessor.getFont());
			int y = (int)textBounds.getMaxY();
			y -= fontMetrics.getDescent();
			int ht = fontMetrics.getHeight();
			emfProcessor.setFont(smallFont);
			if(aBorderArea == 7 ||
					(textBounds.getMaxX() + markersWidth) <= (rect.getMaxX() + 6)) {
				emfProcessor.drawString(markersStr, (int)textBounds.getMaxX(), y);
			} else {
				drawWrappedText(emfProcessor, markersStr , rect, (int)textBounds.getMaxX() - rect.x, ht, hAlign, vAlign);
			}
		}

		// Undoes the rotation with the radians value and the centre saved above.
		if(!(theta == -1 && rx == -1))
			emfProcessor.rotate(-theta, rx, ry);
	}

	/**
	 * Stacks the characters downward so that the stack ends at the bottom of the box, centred on
	 * the width of the first character. The step is the string height minus the leading; with 3
	 * characters, a step of 14 and a box at y 100 with height 60, the y values are 118, 132 and
	 * 146.
	 */
	private void renderVerticalCJK(LtEMFProcessor emfProcessor, CellData cellData, Rectangle rect) throws GDIPException {
		String cellText = cellData.getCellText();
		if(cellText == null || cellText.length() == 0) return;

		FontMetrics fontMetrics = mGraphics.getFontMetrics(emfProcessor.getFont());
		Font font = emfProcessor.getFont();
		Rectangle2D charBounds = font.getStringBounds(cellText.substring(0, 1), table.getFontRenderContext());
		Rectangle2D stringBounds = font.getStringBounds(cellText, table.getFontRenderContext());
		int height = (int) (stringBounds.getHeight() - fontMetrics.getLeading());

		int x = (int) (rect.x + rect.width/2 - charBounds.getWidth() / 2);
		int y = rect.y + rect.height - height * cellText.length();
		for(int i = 0 ; i < cellText.length(); i++) {
			emfProcessor.drawString(cellText.substring(i, i + 1), x, y);
			y += height;
		}
	}

	/**
	 * Wraps when the text plus the marker width is wider than the box or the text contains a
	 * newline. Otherwise it draws inline through drawIconAndText when markers follow, to get the
	 * text bounds, or through fastDraw, which returns an empty rectangle.
	 */
	protected Rectangle renderText(LtEMFProcessor emfProcessor, String cellText, Rectangle rect, boolean useMarkers, int markerWidth, int hAlign, int vAlign) throws GDIPException {
		Rectangle2D textBounds = emfProcessor.getFont().getStringBounds(cellText, table.getFontRenderContext());
		Rectangle rt;
		if (textBounds.getWidth() + markerWidth > rect.width
				|| cellText.contains("\n")) {
			rt = drawWrappedText(emfProcessor, cellText, rect, 0, 0, hAlign, vAlign);
		} else {
			if(useMarkers) {
				rt = drawIconAndText(emfProcessor, null, rect, null, cellText, hAlign, vAlign);
			} else {
				fastDraw(emfProcessor, cellText, rect, textBounds, hAlign, vAlign);
				rt = new Rectangle();
			}
		}
		return rt;
	}

	/**
	 * Overflowing text wraps unless the cell is numeric. Numbers are never wrapped: the listed
	 * formats are reformatted to fit the box width minus the marker width, and others are fitted
	 * by drawIconAndText, which shortens the text with an ellipsis.
	 */
	private Rectangle renderDataCellText(LtEMFProcessor emfProcessor, CellData cellData, Rectangle rect, boolean useExtraFonts, int maxMarkersWidth,
			int hAlign, int vAlign)  throws GDIPException {
		Rectangle renderBounds;
		String cellText = cellData.getCellText();
		Rectangle2D textBounds = emfProcessor.getFont().getStringBounds(cellText, table.getFontRenderContext());

		if((textBounds.getWidth() + maxMarkersWidth) > rect.width) {
			if(!cellData.isNumeric()) {
				renderBounds = drawWrappedText(emfProcessor, cellText, rect, 0,0, hAlign, vAlign);
			} else {
				if(!shouldReformat(cellData.getSPSSFormat())) {
					renderBounds = drawIconAndText(emfProcessor, null, rect, null, cellText, hAlign, vAlign);
				} else {
					if(numberReformatter == null) {
						numberReformatter = new NumberReformatter();
					}
					String num = numberReformatter.reformat(cellData.getSPSSFormat(), table.getTableLocale(),
							cellData.getNumber(), rect.width - maxMarkersWidth, emfProcessor.getFont(), table.getFontRenderContext());
					renderBounds = drawIconAndText(emfProcessor, null, rect, null, num, hAlign, vAlign);
				}
			}
		} else {
			if(useExtraFonts) {

				renderBounds = drawIconAndText(emfProcessor, null, rect, null, cellText, hAlign, vAlign);
			} else {
				fastDraw(emfProcessor, cellText, rect, textBounds, hAlign, vAlign);
				renderBounds = new Rectangle();
			}
		}
		return renderBounds;
	}

	/**
	 * Returns true only for the numeric format types in the switch; a null format, a non-numeric
	 * format or any other numeric type gives false.
	 */
	private boolean shouldReformat(SPSS_Format spssFormat) {
		if(spssFormat == null) return false;
		FormatType formatType = spssFormat.getFormatType();
		if(formatType.isNumericFormat()) {
			switch(formatType) {
			case DOLLAR:
			case COMMA:
			case DOT:
			case CCA:
			case CCE:
			case CCB:
			case CCC:
			case CCD:
			case F:
			case PERCENT:
				return true;
			}
		}
		return false;
	}

	/**
	 * Lays the text out in two passes with LineBreakMeasurer, breaking at the wrapping width and
	 * at newlines. The first pass measures the total height for vertical alignment, and the second
	 * fills each line's outline. The hanging indent narrows and shifts only the first line, and a
	 * nonzero bulletHeight replaces the first line's height. Returns the bounds of the last line
	 * drawn.
	 */
	public static Rectangle drawWrappedText(LtEMFProcessor emfProcessor, String str, Rectangle bounding, int hangingIndent, int bulletHeight, int hAlign, int vAlign) throws GDIPException {
		Rectangle textBounds = new Rectangle();
		if(str == null || str.length() == 0)
			return textBounds;

		// Anti-aliased text without fractional metrics; a null transform means the identity.
		FontRenderContext frc = new FontRenderContext(null, true, false);
		Font font = emfProcessor.getFont();
		AttributedString as = new AttributedString(str, font.getAttributes());
		AttributedCharacterIterator aci = as.getIterator();

		LineBreakMeasurer measurer = new LineBreakMeasurer(aci, BreakIterator.getLineInstance(), frc);
		float wrappingWidth = bounding.width;
		int height = 0;
		TextLayout tl;

		// first pass measures the total height to determine the y of the start point
		int indent = hangingIndent;
		int bullet = bulletHeight;
		while(measurer.getPosition() < str.length()) {
			// Searching from one past the current position keeps the layout limit beyond the
			// position even when a line begins at the previous newline.
			int next = str.indexOf('\n', measurer.getPosition() + 1);
			if(next == -1)
				next = str.length();

			tl = measurer.nextLayout(wrappingWidth - indent, next, false);
			indent = 0;
			// Only the first line uses the bullet height; every later line adds ascent, descent
			// and leading.
			if(bullet != 0){
				height += bullet;
				bullet = 0;
			} else {
				height += tl.getAscent() + tl.getDescent() + tl.getLeading();
			}
		}
		int xPos = hangingIndent;
		Point pos;
		int bulletHt = bulletHeight;

		if(vAlign == SwingConstants.TOP) {
			pos = new Point(bounding.x + xPos, bounding.y);
		} else if(vAlign == SwingConstants.CENTER) {
			pos = new Point(bounding.x + xPos, bounding.y + (bounding.height - height) / 2);
		} else	{
			pos = new Point(bounding.x + xPos, bounding.y + (bounding.height - height));
		}
		// Text taller than the box starts at its top instead of above it; a 50-pixel block centred
		// in a 30-pixel box would start 10 pixels above and is clamped.
		pos.y = pos.y < bounding.y ? bounding.y : pos.y;

		// Rewinds the measurer so the drawing pass breaks the lines exactly as the measuring pass
		// did.
		measurer.setPosition(0);
		// actual draw
		float advance = 0.0F;
		float lastX = 0.0F; float lastY = 0.0F;
		while(measurer.getPosition() < str.length()) {
			int next = str.indexOf('\n', measurer.getPosition() + 1);
			if(next == -1)
				next = str.length();

			tl = measurer.nextLayout(wrappingWidth - xPos, next, false);
			boolean isLtr = tl.isLeftToRight();
			pos.y += tl.getAscent();

			// When a baseline would fall below the box, "..." is drawn on the previous line's
			// baseline, after its end for left-to-right text or before its start otherwise, and
			// drawing stops.
			if(pos.y > bounding.getMaxY()) {
				if(isLtr)
					emfProcessor.drawString("...", lastX + advance, lastY);
				else
					emfProcessor.drawString("...", lastX - advance, lastY);
				return textBounds;
			} else {
				float leftDrawOffset = 0.0F;
				// A first line with a hanging indent is always drawn from the indent; right and
				// centre alignment use the space left between the line's advance and the full
				// wrapping width.
				if((hAlign == SwingConstants.LEADING   &&  isLtr) ||
				   (hAlign == SwingConstants.TRAILING  && !isLtr) ||
				   (hAlign == SwingConstants.LEFT) ||
				   (xPos != 0)) {
					leftDrawOffset = 0.0F;
				} else if ((hAlign == SwingConstants.TRAILING  &&  isLtr) ||
						   (hAlign == SwingConstants.LEADING  && !isLtr) ||
						   (hAlign == SwingConstants.RIGHT) ) {
					leftDrawOffset = wrappingWidth - tl.getAdvance();
				} else if (hAlign == SwingConstants.CENTER) {
					leftDrawOffset = (wrappingWidth - tl.getAdvance()) / 2.0F;
				}

				// Each line is drawn by filling its glyph outline moved to the line's position,
				// rather than through drawString.
				Shape textBrush = tl.getOutline(AffineTransform.getTranslateInstance(pos.x + leftDrawOffset, pos.y));
				emfProcessor.fill(textBrush);
				advance = tl.getAdvance();
				lastX = pos.x +leftDrawOffset;
				lastY = pos.y;
				// After the first line, the indent is removed and x goes back to the left edge of
				// the box.
				xPos = 0;
				pos.x = bounding.x;
				textBounds.x 	 = (int)lastX;
				textBounds.y 	 = (int)(lastY - tl.getAscent());
				textBounds.width = (int)advance+1;
				textBounds.height= (int)(tl.getAscent() + tl.getDescent() + tl.getLeading());
				// With a bullet height, the next line's top is placed bulletHt below the first
				// line's top, whatever the first line's own ascent.
				if(bulletHt != 0) {
					pos.y += bulletHt - tl.getAscent();
					bulletHt = 0;
				} else {
					pos.y += tl.getDescent() + tl.getLeading();
				}
			}
		}

		return textBounds;
	}

	/**
	 * Draws one line with no wrapping or clipping. LEFT and any other value keep x at the left
	 * edge, and the baseline is the aligned top plus the font's maximum ascent. A box height of 20
	 * with a 14-pixel string centred moves y down 3, and a box with no width or height draws
	 * nothing.
	 */
	private void fastDraw(LtEMFProcessor emfProcessor, String str, Rectangle bounds, Rectangle2D stringBounds, int hAlign, int vAlign) throws GDIPException {
		if(bounds.width == 0 || bounds.height == 0)
			return;

		int x = bounds.x;
		if(hAlign == SwingConstants.CENTER) {
			x += (bounds.width - stringBounds.getWidth()) / 2.0;
		} else if(hAlign == SwingConstants.RIGHT) {
			x += (bounds.width - stringBounds.getWidth());
		}
		int y = bounds.y;
		if(vAlign == SwingConstants.CENTER) {
			y += (bounds.height - stringBounds.getHeight()) / 2.0;
		} else if(vAlign == SwingConstants.BOTTOM) {
			y += (bounds.height - stringBounds.getHeight());
		}
		FontMetrics fontMetrics = mGraphics.getFontMetrics(emfProcessor.getFont());
		emfProcessor.drawString(str, x, y + fontMetrics.getMaxAscent());
	}

	/**
	 * Lets SwingUtilities.layoutCompoundLabel fit the string into viewRect, shortening it with an
	 * ellipsis if it is too wide. With no icon or component, only the text rectangle matters, and
	 * it is returned so callers can place markers after it.
	 */
	private Rectangle drawIconAndText(LtEMFProcessor emfProcessor, JComponent c, Rectangle viewRect, Icon icon, String str, int hAlign, int vAlign) throws GDIPException {
		FontMetrics fontMetrics = mGraphics.getFontMetrics(emfProcessor.getFont());
		Rectangle iconRect = new Rectangle(0, 0, 0, 0);
		Rectangle textRect = new Rectangle(0, 0, 0, 0);
		String clippedStr = SwingUtilities.layoutCompoundLabel(c, fontMetrics, str, icon, vAlign, hAlign, SwingConstants.CENTER, SwingConstants.TRAILING, viewRect, iconRect, textRect, 5);

		if (str != null) {
			emfProcessor.drawString(clippedStr, textRect.x, textRect.y + fontMetrics.getAscent());
		}
		return textRect;
	}

	/**
	 * The 10x10 image serves only to provide a Graphics object for font metrics; an existing one
	 * is reused.
	 */
	private void createGraphics() {
		if(mGraphics == null) {
			BufferedImage img = new BufferedImage(10, 10, BufferedImage.TYPE_4BYTE_ABGR);
			mGraphics = img.getGraphics();
		}
	}

	private void disposeGraphics() {
		if(mGraphics != null) {
			mGraphics.dispose();
			mGraphics = null;
		}
	}
	
	/**
	 * Adds a separator for a heading cell whose dimension has a category or group role, unless it
	 * is the last level. For column headings the level is the row minus the title and layer-label
	 * rows; for row headings it is the column.
	 */
	protected void addDimBorderLines(ArrayList<Rectangle> borderLines, int borderArea, Rectangle cellRect, int row, int col) {
		if(borderArea == 5 || borderArea == 6) {
			int extraRows = 0;			
			if (table.getTitleCellBounds().height > 0) {
				extraRows += 1;
			}	
			if (table.getLayerCellBounds().height > 0) {
				extraRows += table.getlayerLabelRowCount();
			}

			TableLayer tl = table.getCurrentLayer();
			int[] roles = getHeadingRoles(borderArea, row, col);
			
			int role = 0;
			int level = (borderArea == 5) ? row - extraRows : col;
			// The role stays 0 when no roles exist for the level, and no separator is added then.
			if (roles.length > 0 && level < roles.length) {
					role = roles[level];
			}
			
			// A separator line between dims is drawn only if there are 2 or more dims in a header
			// and if this is not the last dim.
			if (level < roles.length - 1 && (role == IDisplayHeadings.ROLE_CATEGORY || role == IDisplayHeadings.ROLE_GROUP)) {
				Rectangle dataArea = table.getDataAreaBounds();
				Rectangle rect = null;
				if (borderArea == 6) {					
					int numDims = table.getDisplayHeadings().RowHeadingGetNumDimensions(tl.getRowHeadingHandle());
					if (numDims > 1) {
						// The row separator is a zero-height rectangle along the bottom of the
						// cell, running from the cell's left edge to the data area's left edge.
						rect = new Rectangle(cellRect.x, cellRect.y + cellRect.height, dataArea.x - cellRect.x, 0);
					}
				} else { // draw vertical separator
					int numDims = table.getDisplayHeadings().ColumnHeadingGetNumDimensions(tl.getColumnHeadingHandle());
					if (numDims > 1) {
						// The column separator is a zero-width rectangle along the right edge of
						// the cell, running from the cell's top to the data area's top.
						rect = new Rectangle(cellRect.x + cellRect.width, cellRect.y, 0, dataArea.y - cellRect.y);
					}
				}
				
				// Rectangle equality compares position and size, so a line already in the list is
				// not added again.
				if (rect != null && !borderLines.contains(rect)) {
					borderLines.add(rect);
				}
			}
		}
	}
	
	/**
	 * The level passed to the display headings is the row minus the title, layer-label and corner
	 * rows for row headings, and the column minus the corner width for column headings. Other
	 * areas return null. addDimBorderLines then indexes the returned array by the other
	 * coordinate.
	 */
	private int[] getHeadingRoles (int borderArea, int row, int col) {
		int[] roles = null;

		TableLayer tl = table.getCurrentLayer();
		Dimension cornerCellDim = table.getCornerCellDimensions();

		int extraRows = 0;	
		if (table.getTitleCellBounds().height > 0) {
			extraRows += 1;
		}	
		if (table.getLayerCellBounds().height > 0) {
			extraRows += table.getlayerLabelRowCount();
		}

		if (borderArea == 6) {
			int level = row - (extraRows + cornerCellDim.height);
			long headingHandle = tl.getRowHeadingHandle();
			roles = table.getDisplayHeadings().RowHeadingGetRoles(level, headingHandle);
		} else if (borderArea == 5){
			long headingHandle = tl.getColumnHeadingHandle();
			int level = col - cornerCellDim.width;
			roles = table.getDisplayHeadings().ColumnHeadingGetRoles(level, headingHandle);
		}

		return roles;
	}
	
	/**
	 * Each stored rectangle gives one line across the full data area: a horizontal line at its y
	 * for row dimensions, or a vertical line at its x for column dimensions.
	 */
	protected void drawDimBorderInDataArea(LtEMFProcessor emfProcessor, ArrayList<Rectangle> borderLines, boolean isRowDim) {
		Rectangle dataArea = table.getDataAreaBounds();
		for(Rectangle rect: borderLines){
			if(isRowDim) {
				drawBorderLine(emfProcessor, Borders.Area.horizontal_dim_rows, dataArea.x, rect.y, dataArea.x + dataArea.width, rect.y);
			} else {
				drawBorderLine(emfProcessor, Borders.Area.vertical_dim_columns, rect.x, dataArea.y, rect.x, dataArea.y + dataArea.height);
			}
		}
	}
	
	/**
	 * Walks the heading grid like renderHeaderCells but draws nothing and only collects
	 * separators. Row headings are tested against the update rectangle's vertical band across the
	 * full table width, and column headings against its horizontal band across the full height, so
	 * separators from heading cells outside the update rectangle still reach the visible part of
	 * the data area.
	 */
	protected ArrayList<Rectangle> getDimBorderLines(TableComponent tableComp, int startRow, int startCol, Rectangle updateRect) {
		
		ArrayList<Rectangle> borderLines = new ArrayList<Rectangle>();
		
		HeaderCellData[][] hdrCellData  = tableComp.getCellData();
		int[] colWidths = table.getTableMeasurer().getColumnWidths();
		int[] rowHeights = table.getTableMeasurer().getRowHeights();
		
		Rectangle tblRect = table.getTableBoundingRect();
		Rectangle cellRect = new Rectangle();
		int borderArea =  (tableComp instanceof ColumnHeader) ? 5 : 6;
		
		Rectangle rect = null;
		if (borderArea == 6) {
			rect = new Rectangle(tblRect.x, updateRect.y, tblRect.width, updateRect.height);
		} else {
			rect = new Rectangle(updateRect.x, tblRect.y, updateRect.width, tblRect.height);
		}
		
		int row = startRow;
		int y = tblRect.y + getStartCellPos(startRow, rowHeights);
		int x = tblRect.x + getStartCellPos(startCol, colWidths);
		for (HeaderCellData[] hdrCellDataRow : hdrCellData) {
			int col = startCol;
			int currX = x;
			for (HeaderCellData hdrCell : hdrCellDataRow) {
				// The band test reads the column width and row height for every entry before the
				// null check, then measures the cell's full span for the separator.
				if (rect.intersects(currX, y, colWidths[col], rowHeights[row]) && hdrCell != null){					
					int colSpan = hdrCell.getColumnSpan();
					int rowSpan = hdrCell.getRowSpan();
					cellRect.setRect( currX, y,
							getPixelSpan(colWidths, col, colSpan),
							getPixelSpan(rowHeights, row, rowSpan));
					addDimBorderLines(borderLines, borderArea, cellRect, row, col);
				}
				currX += colWidths[col];
				++col;
			}
			y += rowHeights[row];
			++row;
		}
		return borderLines;
	}
	
}
