/*
 * Paints one layer of a pivot table onto an AWT Graphics, working from top to bottom: title, layer
 * labels, corner cell, column headers, row headers, data cells, caption, footnotes, and finally
 * the border frames. The measurer's row-height and column-width arrays serve as the shared
 * coordinate system. A running row index moves through them as each area takes its rows, so the
 * areas must be drawn in this order. Header and data cells go through renderCellContents, which
 * picks fastDraw, drawIconAndText or drawWrappedText depending on whether the text fits, then
 * places footnote and marker strings after the text bounds. Dimension border lines taken from the
 * headers build up in two lists across renders until clearDimBorderLines empties them.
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
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.ibm.statistics.lighttable.util.CellAlignment;
import com.ibm.statistics.lighttable.util.FontProvider;
import com.spss.shared.core_tools.format.CommonState;
import com.spss.shared.core_tools.format.NumberReformatter;
import com.spss.uitools.canvas.CommonUtil;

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
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.text.BreakIterator;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import sun.print.ProxyGraphics2D;

/**
 * Renders the current layer of a table: title, layer labels, corner cell,
 * column and row headers, data cells, caption, footnotes and borders.
 * 
 * Area hints used with the table: 1 title, 2 caption, 3 footnote, 4 corner,
 * 5 column header, 6 row header, 7 data, 8 layer.
 */
public class SimpleRenderer {

	/**
	 * The highlight outline is drawn in XOR mode against white, so painting the same outline a
	 * second time at the same place restores the pixels underneath.
	 */
	private static final Color HIGHLIGHT_BORDER_COLOR = Color.yellow;

	static String copyright() {
		return "\n\n" + "(C) Copyright IBM Corp. 1989, 2013." + "\n\n";
	}

	/**
	 * The only source of geometry, formats, cell data and footnotes; methods query it on each
	 * render rather than keeping their own copies.
	 */
	protected LightPivotTable table;

	/**
	 * Cache the number reformatter locally so that it is accessible across
	 * calls to re-render. It gets built as needed.
	 */
	protected NumberReformatter numberReformatter;

	/**
	 * Holds horizontal dimension lines collected from the row header; only each rectangle's y is
	 * used when drawing across the data area. Every pass through renderDataCellBorders appends
	 * with addAll and redraws the whole list, so lines from earlier renders remain until
	 * clearDimBorderLines runs.
	 */
	protected ArrayList<Rectangle> mRowDimBorderLines = new ArrayList<Rectangle>();
	/**
	 * Column-header counterpart of mRowDimBorderLines; only each rectangle's x is used, to draw a
	 * vertical line through the full data area height.
	 */
	protected ArrayList<Rectangle> mColDimBorderLines = new ArrayList<Rectangle>();

	/**
	 * Constructor for a particular table instance.
	 */
	public SimpleRenderer(LightPivotTable table) {
		super();
		this.table = table;
		// Left null so that renderDataCellText builds the reformatter the first time a numeric,
		// non-date cell is too wide for its rectangle.
		numberReformatter = null;
	}

	/**
	 * Renders the whole table.
	 */
	public void render(Graphics g) {
		// A rectangle at (0,0) with the table's total size; doRender grows it by 2 pixels on every
		// side before clipping.
		render(g, new Rectangle(table.getTableSize()));
	}

	/**
	 * Renders the table within the given area and paints the highlighted row,
	 * if any.
	 * 
	 * @param g
	 *            the graphics object to render the table onto
	 * @param size
	 *            the size of the rendered area
	 */
	public void render(Graphics g, Rectangle size) {
		// The lock comes from LightPivotTable, so other code synchronising on the same object
		// cannot run while a paint is in progress.
		synchronized (LightPivotTable.getTableLock()) {
			try {

				// The table content is drawn first, so the XOR highlight outline sits on top of
				// it.
				doRender(g, size);
				// The cast requires a Graphics2D; for any other Graphics it throws, and the catch
				// below absorbs that after the table has already been painted.
				paintHighlightRow((Graphics2D) g);

			} catch (Exception e) {
				// exceptions during rendering are swallowed
			}
		}
	}

	/**
	 * Renders the table for a page.
	 * 
	 * @param g
	 *            graphics to render onto
	 * @param pageSize
	 *            area of the table to render
	 * @param paintArea
	 *            the rectangle to paint on the page
	 * @param pageNum
	 *            the page number being processed
	 */
	public void render(Graphics g, Rectangle pageSize, Rectangle paintArea,
			int pageNum) {
		synchronized (LightPivotTable.getTableLock()) {
			try {
				// Unlike the screen path, this variant paints no highlight row, and it prints any
				// exception instead of discarding it.
				doRender(g, pageSize, paintArea, pageNum);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the renderer to its ready-to-render state. Does nothing here.
	 */
	public void reset() {
	}

	/**
	 * Empties both accumulated dimension-line lists, so the next render draws only the lines
	 * collected during that render.
	 */
	public void clearDimBorderLines() {
		mRowDimBorderLines.clear();
		mColDimBorderLines.clear();
	}

	/**
	 * Upper limit on the width fastDraw uses for horizontal alignment. For example, with a
	 * 1200-pixel rectangle, a 100-pixel text and RIGHT alignment, the text starts 900 pixels in
	 * rather than 1100.
	 */
	private int canvasAvailableWidth = 1000;

	/**
	 * -1 means no highlight; any other value is a row index passed to
	 * LtEditorUtil.buildHighlightRect.
	 */
	private int mHighlightedRow = -1;

	@SuppressWarnings("unused")
	public void setCanvasAvailableWidth(int widthAvailableValue) {
		canvasAvailableWidth = widthAvailableValue;
	}

	public void setHighlightRow(int row) {
		mHighlightedRow = row;
	}

	/**
	 * Renders the table onto the graphics object, clipped to the given
	 * rectangle grown by two pixels.
	 * 
	 * @param g
	 * @param sizeRect
	 */
	protected void doRender(Graphics g, Rectangle sizeRect) {

		// Only the current layer's corner, headers and data cells are drawn; labels for the other
		// layers appear only through renderLayerLabel.
		TableLayer cLayer = table.getCurrentLayer();

		Graphics2D gs2d = null;

		Stroke originalStroke;
		// The stroke is saved here and restored at the end. For a non-2D Graphics the placeholder
		// stroke is never applied, because the restore runs only when gs2d is set.
		if (g instanceof Graphics2D) {
			gs2d = (Graphics2D) g;
			gs2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
					RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

			originalStroke = gs2d.getStroke();
		} else {
			originalStroke = new BasicStroke(1);
		}

		Font originalFont = g.getFont();
		Shape originalClip = g.getClip();

		// clipRect intersects with the existing clip. Growing by 2 means a size of (0,0,400,300)
		// becomes (-2,-2,404,304), which keeps lines drawn on the edges, including the ±1 offsets
		// of printed double lines.
		Rectangle fullClip = new Rectangle(sizeRect);
		fullClip.grow(2, 2);
		g.clipRect(fullClip.x, fullClip.y, fullClip.width, fullClip.height);

		// Indices into the measurer arrays. Rows are taken in this order: title, layer label rows,
		// corner/column-header band, row-header/data band, caption, then one row per footnote.
		int runningRow = 0;
		int runningCol = 0;

		CornerCell cornerCell = cLayer.getCornerCell();
		RowHeader rowHeader = cLayer.getRowHeader();
		ColumnHeader colHeader = cLayer.getColumnHeader();

		// Each area's pixel position is this rectangle's x/y plus a sum of row heights or column
		// widths.
		Rectangle tableTargetRect = table.getTableBoundingRect(); // offsets for
																	// draw
																	// area
		int rowHeights[] = table.getTableMeasurer().getRowHeights();

		int startX = tableTargetRect.x;
		int startY = tableTargetRect.y;

		// rendering title first
		if (table.isTitleShowing()) {
			// Title footnotes are keyed at (runningRow, 0), which is always (0, 0) at this point.
			// A title with empty text but with footnotes still gets its row painted.
			int footnoteIds[] = table.getFootnoteHandler().getCellFootnoteIds(
					runningRow, 0);
			boolean hasFootnotes = footnoteIds != null && footnoteIds.length > 0;
			String tTitle = table.getTableTitle();
			// Bidi preparation happens only when the global text direction is forced or the title
			// itself contains bidi letters.
			if (tTitle != null && tTitle.length() > 0
					&& (CommonState.isBtdRtlOrLtr() || CommonState.containsBidiLetter(tTitle))) {

				tTitle = CommonState.prepareStringForBidiRendering(tTitle);
			}
			if ((tTitle != null && tTitle.length() > 0) || hasFootnotes) {

				// The title spans the full table width with the height of row 0.
				Rectangle titleRect = getTitleRectangle();

				// Area hint 1 selects the title insets.
				Insets insets = table.getCellInsets(1, table.getTitleCell());

				// Painting is skipped when the title lies outside the dirty region, but its row is
				// still taken below.
				if (g.hitClip(titleRect.x, titleRect.y, titleRect.width,
						titleRect.height)) {

					// A background colour on the title cell overrides the area background; the
					// text colour follows the same cell-then-area rule.
					if (table.getTitleCell().getBackgroundColor() != null) {
						g.setColor(table.getTitleCell().getBackgroundColor());
						g.fillRect(titleRect.x, titleRect.y, titleRect.width,
								titleRect.height);

					} else {
						drawAreaBknd(g, table.getTitleFormat(), titleRect);
					}

					CellData cell = table.getTitleCell();
					g.setColor(cell.getTextColor() != null ? cell
							.getTextColor() : table.getTitleFormat()
							.getTextColor());

					// Shrinks the rectangle by the insets. For example, (10,5,300,20) with top 2,
					// left 4, bottom 2, right 4 becomes (14,7,292,16).
					titleRect.x += insets.left;
					titleRect.y += insets.top;
					titleRect.width -= (insets.left + insets.right);
					titleRect.height -= (insets.top + insets.bottom);

					g.setFont(table.getTitleFont());
					this.renderTitleCaption(g, tTitle, titleRect,
							table.getTitleFormat(),
							table.getTitleFontProvider(), runningRow, 0,
							cell);
				}
			}
			// Runs whenever the title is showing, even when nothing was drawn, so rows below keep
			// their positions.
			startY += rowHeights[runningRow];
			runningRow++;
		}

		// now rendering layer label if showing
		if (table.isLayerLabelShowing()) {
			g.setColor(table.getLayerFormat().getTextColor());
			// Returns the y just below all layer label rows; the label row count is then taken
			// from the running row.
			startY = renderLayerLabel(g, startX, startY, runningRow);
			runningRow += table.getlayerLabelRowCount();
		}

		// render the table grid area only if the layer is valid
		if (!table.isValidLayer()) {
			return;
		}

		// now render Corner cell (if required)
		Rectangle cornerCellRect = new Rectangle(table.getCornerSize());
		// The corner rectangle is measured at the origin and moved to the current pen position.
		cornerCellRect.translate(startX, startY);
		if (g.hitClip(cornerCellRect.x, cornerCellRect.y, cornerCellRect.width,
				cornerCellRect.height)) {
			drawAreaBknd(g, table.getCornerFormat(), cornerCellRect);
			g.setColor(table.getCornerFormat().getTextColor());
			// The corner is rendered without dimension border lines (false), and addDimBorderLines
			// ignores area hint 4 in any case.
			renderHeaderCells(g, cornerCell, table.getCornerFormat(),
					tableTargetRect, runningRow, runningCol, false);
		}
		// Column headers and data cells start at the column index just after the corner's columns.
		runningCol += cornerCell.getCornerCellDimension().width;

		// render the column headers (if required)
		Rectangle colHeaderRect = new Rectangle(table.getColumnHeaderSize());
		// The column header sits to the right of the corner and shares its top edge.
		colHeaderRect.translate(startX + cornerCellRect.width, startY);
		if (g.hitClip(colHeaderRect.x, colHeaderRect.y, colHeaderRect.width,
				colHeaderRect.height)) {
			drawAreaBknd(g, table.getColumnHeaderFormat(), colHeaderRect);
			g.setColor(table.getColumnHeaderFormat().getTextColor());
			this.renderHeaderCells(g, colHeader,
					table.getColumnHeaderFormat(), tableTargetRect, runningRow,
					runningCol, true);
		}
		// The corner and the column header form one band whose pixel height and row count both
		// come from the corner.
		startY += cornerCellRect.height;

		runningRow += cornerCell.getCornerCellDimension().height;

		// render the row headers (if required)
		runningCol = 0;

		// Row headers start at column 0, directly under the corner.
		Rectangle rowHeaderRect = new Rectangle(table.getRowHeaderSize());
		rowHeaderRect.translate(startX, startY);
		if (g.hitClip(rowHeaderRect.x, rowHeaderRect.y, rowHeaderRect.width,
				rowHeaderRect.height)) {
			drawAreaBknd(g, table.getRowHeaderFormat(), rowHeaderRect);
			g.setColor(table.getRowHeaderFormat().getTextColor());
			this.renderHeaderCells(g, rowHeader, table.getRowHeaderFormat(),
					tableTargetRect, runningRow, runningCol, true);
		}

		int dataCellStartY = startY;

		// The data area starts at the first column after the corner columns, the same column the
		// column header started at.
		runningCol += cornerCell.getCornerCellDimension().width;

		// the data area lies right of the row headers and below the column
		// headers
		Rectangle dataArea = new Rectangle(startX + cornerCellRect.width,
				dataCellStartY, colHeaderRect.width, rowHeaderRect.height);
		// The data rectangle is bounded by the column header's width and the row header's height.
		if (g.hitClip(dataArea.x, dataArea.y, dataArea.width, dataArea.height)) {
			AreaData areaData = table.getDataFormat();
			// Alternating colours are laid over as many rows as the data cells have, starting at
			// the first data row.
			if (areaData.isUseAlternatingRowColors()) {
				drawAlternatingRowsBknd(g, areaData, dataArea, runningRow,
						table.getDataCellDimensions().height);
			} else {
				drawAreaBknd(g, areaData, dataArea);
			}
			g.setColor(areaData.getTextColor());

			// fullClip is passed through so that dimension lines are collected only for header
			// cells near the painted region.
			renderDataCells(g, tableTargetRect, runningRow, runningCol,
					fullClip);
		}

		// Moves past the row-header/data band using the row header's row count and pixel height.
		runningRow += rowHeader.getRowHeaderDimension().height;
		startY += rowHeaderRect.height;

		// now we render the caption if it's there (uses the captionFormat)
		String caption = table.getTableCaption();
		// The caption row is taken only when the caption text is non-empty.
		if (caption != null && caption.length() > 0) {

			Rectangle captionRect = new Rectangle(startX, startY,
					tableTargetRect.width, rowHeights[runningRow]);
			if (g.hitClip(captionRect.x, captionRect.y, captionRect.width,
					captionRect.height)) {
				if (table.getCaptionCell().getBackgroundColor() != null) {
					g.setColor(table.getCaptionCell().getBackgroundColor());
					g.fillRect(captionRect.x, captionRect.y, captionRect.width,
							captionRect.height);

				} else {
					drawAreaBknd(g, table.getCaptionFormat(), captionRect);
				}

				HeaderCellData cell = table.getCaptionCell();
				// Area hint 2 selects caption insets; the background and text colour follow the
				// same cell-then-area rule as the title.
				Insets insets = table.getCellInsets(2, cell);
				g.setColor(cell.getTextColor() != null ? cell.getTextColor()
						: table.getCaptionFormat().getTextColor());

				captionRect.x += insets.left;
				captionRect.y += insets.top;
				captionRect.width -= (insets.left + insets.right);
				captionRect.height -= (insets.top + insets.bottom);

				g.setFont(table.getCaptionFont());
				this.renderTitleCaption(g, caption, captionRect,
						table.getCaptionFormat(),
						table.getCaptionFontProvider(), runningRow, 0,
						table.getCaptionCell());
			}
			// The caption row's height is read from the current running row, so caption text stays
			// within that row.
			startY += rowHeights[runningRow];
			runningRow++;

		}

		// footnotes
		if (table.getFootnoteRowCount() > 0) {
			// Leaves a 2-pixel gap between the caption or data area and the first footnote.
			startY += 2;

			Font footerFont = table.getFooterFont();
			AreaData footnoteArea = table.getFootnoteFormat();
			for (Footnote footnote : table.getFootnoteHandler()
					.getOrderedFootnotes()) {
				// The index is clamped so a footnote beyond the end of the heights array reuses
				// the last height. For example, with 12 heights and runningRow 13, index 11 is
				// used.
				int notesHeight = rowHeights[Math.min(runningRow, rowHeights.length - 1)];

				Rectangle notesRect = new Rectangle(startX, startY,
						tableTargetRect.width, notesHeight);
				if (g.hitClip(notesRect.x, notesRect.y, notesRect.width,
						notesRect.height)) {
					if (footnote.getCellData().getBackgroundColor() != null) {
						g.setColor(footnote.getCellData().getBackgroundColor());
						g.fillRect(notesRect.x, notesRect.y, notesRect.width,
								notesRect.height);

					} else {
						drawAreaBknd(g, footnoteArea, notesRect);
					}

					g.setColor(footnoteArea.getTextColor());

					// Area hint 3 selects footnote insets. A font set on a footnote replaces the
					// footer font for that note only.
					Insets insets = table.getCellInsets(3,
							footnote.getCellData());
					notesRect.x += insets.left;
					notesRect.y += insets.top;
					notesRect.width -= (insets.left + insets.right);
					notesRect.height -= (insets.top + insets.bottom);

					Font notesFont = footerFont;
					if (footnote.getCellFont() != null) {
						notesFont = footnote.getCellFont();
					}

					g.setFont(notesFont);

					this.drawFootnote(g, notesRect, footnote, footnoteArea,
							footnote.getCellData());

				}
				// Each footnote takes one row whether or not it was painted or is visible, keeping
				// later notes in place.
				startY += rowHeights[Math.min(runningRow, rowHeights.length - 1)];
				runningRow++;
			}
		}

		// now render borders on the content rendered above
		renderOuterBorders(g, tableTargetRect);

		// Restores clip, font and stroke. The drawing colour is left as the last area set it.
		g.setClip(originalClip);
		g.setFont(originalFont);
		if (gs2d != null) {
			gs2d.setStroke(originalStroke);
		}

	}

	// this basic renderer ignores the page parameters and renders the table
	// within the given size
	protected void doRender(Graphics g, Rectangle pageSize,
			Rectangle paintArea, int pageNum) {
		// The page number and paint area are not used; the page rectangle is treated as the render
		// size.
		doRender(g, pageSize);
	}

	// Returns the rectangle of the title
	protected Rectangle getTitleRectangle() {
		Rectangle tTargetRect = table.getTableBoundingRect();
		int rowHeights[] = table.getTableMeasurer().getRowHeights();

		// Uses the full table width and the height of row 0, the same row doRender uses for the
		// title.
		return new Rectangle(tTargetRect.x, tTargetRect.y, tTargetRect.width,
				rowHeights[0]);
	}

	/*
	 * Render the layer area of the table (if any).
	 * 
	 * @return the pixel offset for the next area
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected int renderLayerLabel(Graphics g, int startX, int nextStartY,
			int row) {
		// Each label row is aligned against the table's full width.
		int tableWidth = (int) (table.getTableSize().getWidth());
		int rowHeights[] = table.getTableMeasurer().getRowHeights();

		// Area hint 8 with no cell gives the layer-area insets shared by every label piece.
		Insets insets = table.getCellInsets(8, null);

		// dimension roles: 3 ends a layer label row, 1 is followed by ": "
		int[] dimRoleArray = table.getDimRoleArray();
		if (dimRoleArray != null && dimRoleArray.length > 0) {

			// Marker strings and layer cells are parallel to dimRoleArray and indexed by the same
			// i.
			String footnoteMarkers[] = table.getLayerTitleFootnoteMarkers();
			Rectangle renderRec = new Rectangle();

			CellData layerCells[] = table.getCurrentLayer().getLayerCells();

			// First pass: sum the width of each label row. Dimension pieces carry a trailing ": ".
			// A category piece closes the row and stores the total under the row index. For
			// example, pieces [dimension 60, category 40] give row 0 a width of 100.
			int curLayerLabelWidth = 0;
			int layerIndex = 0;
			Map layerLabelWidths = new HashMap();
			for (int i = 0; i < dimRoleArray.length; i++) {
				if (dimRoleArray[i] == IDisplayHeadings.ROLE_CATEGORY) {
					int layerLabelWidth = measureLayertextWidth(g,
							layerCells[i], layerCells[i]
									.getCellTextForRendering(),
							footnoteMarkers[i], insets);
					layerLabelWidths.put(layerIndex, curLayerLabelWidth
							+ layerLabelWidth);
					curLayerLabelWidth = 0;
					layerIndex++;
				} else if (dimRoleArray[i] == IDisplayHeadings.ROLE_DIMENSION) {
					curLayerLabelWidth += measureLayertextWidth(g,
							layerCells[i], layerCells[i]
									.getCellTextForRendering()
									+ ": ", footnoteMarkers[i], insets);
				} else {
					curLayerLabelWidth += measureLayertextWidth(g,
							layerCells[i], layerCells[i]
									.getCellTextForRendering(),
							footnoteMarkers[i], insets);
				}

			}

			int curRow = 0;
			int startLabelX = startX;
			int startLabelY = nextStartY;
			for (int i = 0; i < dimRoleArray.length; i++) {
				// The alignment of each piece comes from its own cell when set, otherwise from the
				// layer format.
				int halign = layerCells[i].isAlignmentSet() ? layerCells[i]
						.getHorizontalAlignment() : table.getLayerFormat()
						.getHorizontalAlignment();
				// The offset is computed from the whole row's width, so every piece in a row moves
				// by the same amount. With tableWidth 500 and a row width of 100, RIGHT gives 400
				// and CENTER gives 200.
				int alignOffset = 0;
				if (halign == SwingConstants.RIGHT)
					alignOffset = tableWidth
							- (Integer) layerLabelWidths.get(curRow);
				else if (halign == SwingConstants.CENTER)
					alignOffset = (tableWidth - (Integer) layerLabelWidths
							.get(curRow)) / 2;

				// A category piece is drawn and then ends its row: y moves down by that row's
				// height, x returns to the left start, and the next row's width total is used.
				if (dimRoleArray[i] == IDisplayHeadings.ROLE_CATEGORY) {
					int layerLabelWidth = measureLayertextWidth(g,
							layerCells[i], layerCells[i]
									.getCellTextForRendering(),
							footnoteMarkers[i], insets);
					renderRec.setRect(alignOffset + startLabelX, startLabelY,
							layerLabelWidth, rowHeights[row + curRow]);
					drawLayerLabel(g, layerCells[i], layerCells[i]
							.getCellTextForRendering(), footnoteMarkers[i],
							insets, renderRec);
					startLabelY += rowHeights[row + curRow];
					startLabelX = startX;
					curRow++;
				} else if (dimRoleArray[i] == IDisplayHeadings.ROLE_DIMENSION) {
					int layerLabelWidth = measureLayertextWidth(g,
							layerCells[i], layerCells[i]
									.getCellTextForRendering()
									+ ": ", footnoteMarkers[i], insets);
					renderRec.setRect(alignOffset + startLabelX, startLabelY,
							layerLabelWidth, rowHeights[row + curRow]);
					drawLayerLabel(g, layerCells[i], layerCells[i]
							.getCellTextForRendering()
							+ ": ", footnoteMarkers[i], insets, renderRec);
					// The next piece starts where this one's text ends, minus the right inset. For
					// example, a width of 60 with a right inset of 4 moves x by 56.
					startLabelX += (layerLabelWidth - insets.right);
				} else {
					int layerLabelWidth = measureLayertextWidth(g,
							layerCells[i], layerCells[i]
									.getCellTextForRendering(),
							footnoteMarkers[i], insets);
					renderRec.setRect(alignOffset + startLabelX, startLabelY,
							layerLabelWidth, rowHeights[row + curRow]);
					drawLayerLabel(g, layerCells[i], layerCells[i]
							.getCellTextForRendering(), footnoteMarkers[i],
							insets, renderRec);
					startLabelX += (layerLabelWidth - insets.right);
				}
			}

		}

		// The returned y is computed from the table's label row count rather than from the rows
		// drawn above, so doRender advances by the measured layout.
		int layerLabelRowCount = table.getlayerLabelRowCount();

		int curY = nextStartY;
		for (int i = 0; i < layerLabelRowCount; i++) {
			curY += rowHeights[row + i];
		}

		return curY;

	}

	/**
	 * Paints the background and text of one label piece. Returns the text bounds, or null when the
	 * piece lies outside the clip; renderLayerLabel does not use the result.
	 */
	private Rectangle drawLayerLabel(Graphics g, CellData cellData,
			String layerText, String layerFootnoteMarkers, Insets insets,
			Rectangle layerRect) {

		if (g.hitClip(layerRect.x, layerRect.y, layerRect.width,
				layerRect.height)) {
			if (cellData.getBackgroundColor() != null) {
				g.setColor(cellData.getBackgroundColor());
				g.fillRect(layerRect.x, layerRect.y, layerRect.width,
						layerRect.height);
			} else {
				drawAreaBknd(g, table.getLayerFormat(), layerRect);
			}

			if (cellData.getTextColor() != null) {
				g.setColor(cellData.getTextColor());
			} else {

				g.setColor(table.getLayerFormat().getTextColor());
			}

			// The insets are applied to the caller's rectangle in place; renderLayerLabel resets
			// it with setRect before each piece.
			layerRect.x += insets.left;
			layerRect.y += insets.top;
			layerRect.width -= (insets.left + insets.right);
			layerRect.height -= (insets.top + insets.bottom);

			// A style set on the cell builds a font from its family, size and style flags (BOLD
			// plus ITALIC gives both). This matches measureLayertextWidth, so measured and drawn
			// widths agree.
			if (cellData != null && cellData.isStyleSet()) {
				int style = 0;
				if (cellData.isBold())
					style += Font.BOLD;
				if (cellData.isItalic())
					style += Font.ITALIC;
				Font newFont = new Font(cellData.getFontFamily(), style,
						cellData.getFontSize());
				g.setFont(newFont);
			} else {
				g.setFont(table.getLayerFormat().getFont());
			}

			// Marker fonts for layer labels come from the caption font provider, which is also
			// what the widths were measured with.
			return renderLayerText(g, layerText, layerFootnoteMarkers,
					layerRect, table.getLayerFormat(),
					table.getCaptionFontProvider(), cellData);

		}
		return null;
	}

	/**
	 * Render footnote marker and text.
	 * 
	 * @param g
	 * @param rect
	 *            target rectangle
	 * @param footnote
	 *            data
	 * @param area
	 *            AreaData definition to be used
	 * @param cellData
	 *            cell formatting of the footnote
	 */
	protected void drawFootnote(Graphics g, Rectangle rect,
			final Footnote footnote, AreaData area, CellData cellData) {

		// A footnote whose cell is missing or hidden draws nothing, though doRender still gives it
		// a row.
		CellData fnCell = footnote.getCellData();
		if (fnCell == null || !fnCell.isVisible()) {
			return;
		}

		// if the cell's text color is set, use it, otherwise the area's
		// default stays
		if (fnCell.getTextColor() != null) {
			g.setColor(footnote.getCellData().getTextColor());
		}

		// isNumber is false here, so a mixed alignment resolves to LEFT for footnotes.
		int hAlign = this.getHAlign(cellData.isAlignmentSet() ? cellData
				.getHorizontalAlignment() : area.getHorizontalAlignment(),
				false);
		int vAlign = cellData.isAlignmentSet() ? (int) cellData
				.getVerticalAlignment() : area.getVerticalAlignment();

		// The marker is followed by a period and a space, so marker "a" becomes "a. ".
		String footnoteText = footnote.getMarker() + ". ";

		Rectangle iconR = new Rectangle(0, 0, 0, 0);
		Rectangle markerStringBounds = new Rectangle(0, 0, 0, 0);

		// The layout call is used only to measure the marker string into markerStringBounds; no
		// icon is involved, and the layout positions are discarded.
		SwingUtilities.layoutCompoundLabel((JComponent) null, g
				.getFontMetrics(), footnoteText, null, vAlign, hAlign,
				SwingConstants.CENTER, SwingConstants.TRAILING, rect, iconR,
				markerStringBounds, 5);

		// The note text area starts after the marker's width.
		rect.x += markerStringBounds.width;
		rect.width -= markerStringBounds.width;

		// The marker width is passed as iconWidth, so for RIGHT or CENTER the last of several
		// wrapped lines leaves that much room. The return is the bounds of the last drawn line.
		Rectangle textBounds = this.drawWrappedText(g, footnote.getText(),
				markerStringBounds.width, rect, 0, 0, hAlign, vAlign,
				cellData.isUnderline());

		// The marker is placed directly left of that last line, one pixel higher. For example, a
		// line at x 120 with a marker 18 wide puts the marker rectangle at x 102, width 18.
		rect.x = textBounds.x - markerStringBounds.width;
		rect.width = markerStringBounds.width;
		rect.y -= 1;

		this.drawIconAndText(g, null, rect, null, footnoteText, hAlign, vAlign,
				cellData.isUnderline(), markerStringBounds.width);

	}

	/**
	 * Turns the mixed setting into RIGHT for numbers and LEFT otherwise; any other alignment value
	 * is returned unchanged.
	 */
	protected int getHAlign(int align, boolean isNumber) {
		if (align == CellAlignment.HORIZONTAL_MIXED) {
			// automatic: numbers right aligned, everything else left aligned
			align = isNumber ? SwingConstants.RIGHT : SwingConstants.LEFT;
		}
		return align;
	}

	/**
	 * Paint a standard background for an area.
	 * 
	 * @param g
	 * @param areaData
	 * @param rect
	 */
	private void drawAreaBknd(Graphics g, AreaData areaData, Rectangle rect) {
		g.setColor(areaData.getBkndColor());
		g.fillRect(rect.x, rect.y, rect.width, rect.height);
	}

	/**
	 * Fills the data area row by row, starting with the base colour. For example, three rows get
	 * base, alternate, base.
	 */
	private void drawAlternatingRowsBknd(Graphics g, AreaData areaData,
			Rectangle dataArea, int startRow, int rows) {
		boolean useAlt = false;
		int startDataY = dataArea.y;
		int rowHeights[] = table.getTableMeasurer().getRowHeights();
		for (int i = startRow; i < startRow + rows; i++) {
			if (g.hitClip(dataArea.x, startDataY, dataArea.width,
					rowHeights[i])) {
				if (useAlt) {
					g.setColor(areaData.getAltBkndColor());
				} else {
					g.setColor(areaData.getBkndColor());
				}
				g
						.fillRect(dataArea.x, startDataY, dataArea.width,
								rowHeights[i]);
			}
			// Position and colour advance for every row, including rows outside the clip, so each
			// row's colour depends only on its distance from startRow.
			startDataY += rowHeights[i];
			useAlt = useAlt ? false : true;
		}
	}

	/**
	 * Draws the title separator, the data area top and left lines and the
	 * inner and outer frames.
	 * 
	 * @param g
	 * @param targetRect
	 */
	private void renderOuterBorders(Graphics g, Rectangle targetRect) {
		// Draws the frame lines after all content. Cumulative row heights locate each line, and
		// the caption and footnote rows are excluded from the inner frame.
		Stroke originalStroke = null;
		Graphics2D gr2d = null;
		if (g instanceof Graphics2D) {
			gr2d = (Graphics2D) g;
			originalStroke = gr2d.getStroke();
		}

		g.setColor(Color.black);

		CornerCell cornerCell = table.getCurrentLayer().getCornerCell();
		RowHeader rowHeader = table.getCurrentLayer().getRowHeader();
		int rowsHeights[] = table.getTableMeasurer().getRowHeights();
		int columnWidths[] = table.getTableMeasurer().getColumnWidths();

		Dimension tblSize = table.getTableSize();

		// the title cell is either hidden or not, and is on the first row.
		int startRow = table.isTitleShowing() ? 1 : 0;

		Dimension chSize = cornerCell.getCornerCellDimension();

		// When layer labels show, a title separator runs along the top of the first label row, and
		// the label rows are then skipped.
		if (table.isLayerLabelShowing()) {
			int xStart = targetRect.x;
			int yStart = targetRect.y
					+ this.getStartCellPos(startRow, rowsHeights);
			int width = targetRect.width;
			drawBorderLine(g, Borders.Area.title_separator, xStart, yStart,
					xStart + width, yStart);
			startRow += table.getlayerLabelRowCount();

		}

		// The first row after the corner band and the row-header band, which is where the caption
		// row sits.
		int startUseRow = startRow + chSize.height + rowHeader.getRowHeaderDimension().height;

		// not drawing inner frame lines for caption and footnotes
		int captionOffset = table.isCaptionShowing() ? rowsHeights[startUseRow]
				: 0;
		// Sums the heights of the footnote rows that follow the optional caption row, clamped like
		// doRender. For example, with startUseRow 10, a caption and two notes, rows 11 and 12 are
		// summed.
		int footnoteOffset = 0;

		int captionRows = table.isCaptionShowing() ? 1 : 0;
		int rowsToFNotes = startUseRow + captionRows;
		int notesNumber = table.getFootnoteRowCount();
		for (int i = 0; i < notesNumber; i++) {
			footnoteOffset += rowsHeights[Math.min(rowsToFNotes,
					rowsHeights.length - 1)];
			rowsToFNotes++;
		}

		// line below the column header area
		Dimension cheaderSize = cornerCell.getCornerCellDimension();
		// Line under the corner/column-header band, spanning the full table width.
		if (cheaderSize.height > 0) {
			int xStart = targetRect.x;
			int yStart = targetRect.y
					+ this.getStartCellPos(startRow + cheaderSize.height,
							rowsHeights);
			int width = targetRect.width;

			drawBorderLine(g, Borders.Area.data_area_top, xStart, yStart,
					xStart + width, yStart);
		}

		// line right of the row header area
		if (cheaderSize.width > 0) {
			// Vertical line at the right edge of the row headers: x is the sum of the corner's
			// column widths. Its height covers every row from startRow except the caption and
			// footnote rows.
			int xStart = targetRect.x
					+ this.getStartCellPos(cheaderSize.width, columnWidths);

			int yStart = targetRect.y
					+ this.getStartCellPos(startRow, rowsHeights);
			int height = this.getPixelSpan(rowsHeights, startRow,
					rowsHeights.length - startRow - captionRows
							- notesNumber);

			drawBorderLine(g, Borders.Area.data_area_left, xStart, yStart,
					xStart, yStart + height);
		}

		// The inner frame starts at the top of the corner band and stops above caption and
		// footnotes. For example, height 400, start 30, caption 20 and notes 40 give 310.
		int xStart = targetRect.x;
		int startCellPos = this.getStartCellPos(startRow, rowsHeights);
		int yStart = targetRect.y + startCellPos;
		int width = targetRect.width;
		int height = targetRect.height - startCellPos - captionOffset
				- footnoteOffset;

		drawInnerBorderRect(g, xStart, yStart, width, height);
		// The outer frame uses table coordinates starting at (1,1) with the table's own size,
		// independent of targetRect's offset.
		drawOuterBorderRect(g, 1, 1, tblSize.width - 2, tblSize.height - 2);

		if (gr2d != null) {
			gr2d.setStroke(originalStroke);
		}
	}

	/**
	 * Each side is drawn with its own border area, so sides can be styled separately or left out
	 * when that area has no stroke.
	 */
	protected void drawInnerBorderRect(Graphics g, int xStart, int yStart,
			int width, int height) {

		drawBorderLine(g, Borders.Area.top_inner_frame, xStart, yStart, xStart
				+ width, yStart);

		drawBorderLine(g, Borders.Area.right_inner_frame, xStart + width,
				yStart, xStart + width, yStart + height);

		drawBorderLine(g, Borders.Area.bottom_inner_frame, xStart, yStart
				+ height, xStart + width, yStart + height);

		drawBorderLine(g, Borders.Area.left_inner_frame, xStart, yStart, xStart,
				yStart + height);

	}

	protected void drawOuterBorderRect(Graphics g, int xStart, int yStart,
			int width, int height) {

		drawBorderLine(g, Borders.Area.top_outer_frame, xStart, yStart, xStart
				+ width, yStart);

		drawBorderLine(g, Borders.Area.right_outer_frame, xStart + width,
				yStart, xStart + width, yStart + height);

		drawBorderLine(g, Borders.Area.bottom_outer_frame, xStart, yStart
				+ height, xStart + width, yStart + height);

		drawBorderLine(g, Borders.Area.left_outer_frame, xStart, yStart, xStart,
				yStart + height);

	}

	protected void drawBorderLine(Graphics g, Borders.Area area, int xStart,
			int yStart, int xEnd, int yEnd) {
		// A null stroke for an area means no line is drawn for it.
		Stroke stroke = table.getTableBorders().getAreaStroke(area);
		if (stroke != null) {
			g.setColor(table.getTableBorders().getAreaColor(area));
			// On the printing graphics, a double-line stroke is replaced by two 1-pixel lines
			// offset on either side. For example, a horizontal line at y 50 becomes lines at y 49
			// and y 51.
			if (g instanceof ProxyGraphics2D) {
				// when printing, double lined borders are drawn as two thin
				// lines
				if (stroke instanceof Borders.DoubleLineStroke) {
					BasicStroke thinner = new BasicStroke(1f,
							BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f);
					((Graphics2D) g).setStroke(thinner);
					if (yStart == yEnd) { // horizontal line
						g.drawLine(xStart, yStart - 1, xEnd, yEnd - 1);
						g.drawLine(xStart, yStart + 1, xEnd, yEnd + 1);
					} else if (xStart == xEnd) { // vertical line
						g.drawLine(xStart - 1, yStart, xEnd - 1, yEnd);
						g.drawLine(xStart + 1, yStart, xEnd + 1, yEnd);
					} else { // diagonal
						g.drawLine(xStart - 1, yStart - 1, xEnd - 1, yEnd - 1);
						g.drawLine(xStart + 1, yStart + 1, xEnd + 1, yEnd + 1);
					}
				} else {
					((Graphics2D) g).setStroke(stroke);
					g.drawLine(xStart, yStart, xEnd, yEnd);
				}
			} else if (g instanceof Graphics2D) {

				((Graphics2D) g).setStroke(stroke);
				// After a double-line stroke, small white rectangles are painted at the ends. For
				// example, a vertical line at x 100 from y 20 to 80 gets a 3×2 block at (98,18)
				// and a 1×1 block at (100,80).
				g.drawLine(xStart, yStart, xEnd, yEnd);
				if (stroke instanceof Borders.DoubleLineStroke) {
					// clear small gaps at the line ends of a double-line
					// stroke
					g.setColor(Color.white);
					if (xStart == xEnd) { // vertical line
						g.fillRect(xStart - 2, yStart - 2, 3, 2);
						g.fillRect(xStart, yEnd, 1, 1);
					} else if (yStart == yEnd) { // horizontal line
						g.fillRect(xStart - 2, yStart - 1, 1, 2);
						g.fillRect(xEnd, yStart - 1, 1, 1);
					}
				}

			}
		}
	}

	/**
	 * Renders the title or caption text with its footnote markers.
	 * 
	 * @param g
	 * @param text
	 * @param targetRect
	 * @param area
	 * @param fontProvider
	 * @param row
	 * @param column
	 * @param cd
	 */
	private void renderTitleCaption(Graphics g, String text,
			Rectangle targetRect, AreaData area, FontProvider fontProvider,
			int row, int column, CellData cd) {

		// Footnotes for the title or caption are looked up by the row and column that doRender
		// passes in.
		int footnoteIds[] = table.getFootnoteHandler().getCellFootnoteIds(row,
				column);
		boolean hasFootnotes = footnoteIds != null && footnoteIds.length > 0;

		Font smallFont = null;
		String footnoteText = null;
		Rectangle2D markerStringBounds = null;
		int footnoteWidth = 0;
		int vAlign = cd != null && cd.isAlignmentSet() ? (int) cd
				.getVerticalAlignment() : area.getVerticalAlignment();

		// The marker is measured in the small font, and the text rectangle is moved 4 pixels left.
		// A marker wider than half the rectangle forces TOP alignment: width 60 with a 35-pixel
		// marker gives TOP.
		if (hasFootnotes) {
			smallFont = fontProvider.getSmallFont();
			footnoteText = table.getFootnoteHandler().getMarkerText(row, column);
			markerStringBounds = smallFont.getStringBounds(footnoteText,
					table.getFontRenderContext());

			footnoteWidth = (int) markerStringBounds.getWidth();
			targetRect.x -= 4;
			if (footnoteWidth > targetRect.width / 2) {
				vAlign = SwingConstants.TOP;
			}
		}

		int hAlign = getHAlign(cd != null && cd.isAlignmentSet() ? cd
				.getHorizontalAlignment() : area.getHorizontalAlignment(),
				false);

		// renderText returns the bounds of the drawn text, and the marker is placed after their
		// right edge.
		Rectangle stringBounds = renderText(g, text, targetRect,
				hasFootnotes, footnoteWidth, hAlign, vAlign, cd);

		if (hasFootnotes) {
			// These metrics belong to the text font, captured before the small marker font is set.
			FontMetrics fm2 = g.getFontMetrics();

			int yMarker = 0;
			// For superscripts, the marker baseline sits half the marker height plus 1 below the
			// text top (bounds y 10, height 12 gives 17). Otherwise it shares the text's baseline.
			if (table.getFootnoteHandler().getUseSuperScripts()) {
				yMarker = (int) (stringBounds.y + markerStringBounds
						.getHeight() / 2 + 1);
			} else {
				yMarker = (int) stringBounds.getMaxY() - fm2.getDescent();
			}

			g.setFont(smallFont);

			// The marker goes inline if it ends within the rectangle's right edge plus 6 pixels of
			// slack. For example, text ending at 290 with a 10-pixel marker against maxX 296 gives
			// 300 < 302.
			if (stringBounds.getMaxX() + footnoteWidth < (targetRect.getMaxX() + 6)) {
				g.drawString(footnoteText, (int) stringBounds.getMaxX(),
						yMarker);
			} else {

				// Otherwise the marker is wrapped inside the rectangle, starting on the text's
				// last line with an offset equal to where the text ended, and later marker lines
				// start at the left edge.
				int lineHeight = fm2.getHeight();
				targetRect.y = yMarker - fm2.getAscent() + 1;
				drawWrappedText(g, footnoteText, footnoteWidth, targetRect,
						(int) stringBounds.getMaxX() - targetRect.x,
						lineHeight,
						this.getHAlign(cd != null && cd.isAlignmentSet() ? cd
								.getHorizontalAlignment() : area
								.getHorizontalAlignment(), false),
						cd != null && cd.isAlignmentSet() ? (int) cd
								.getVerticalAlignment() : area
								.getVerticalAlignment(),
						cd != null && cd.isUnderline() ? true : false);
			}
		}
	}

	/**
	 * Renders a layer label text with its footnote markers.
	 * 
	 * @return the bounds of the rendered text, widened by the marker width
	 */
	protected Rectangle renderLayerText(Graphics g, String text,
			String footnoteText, Rectangle targetRect, AreaData area,
			FontProvider fontProvider, CellData cd) {

		// Works like renderTitleCaption but takes the marker string directly and always places it
		// inline after the text.
		Font smallFont = null;
		boolean hasFootnotes = footnoteText != null
				&& footnoteText.length() != 0;

		Rectangle2D markerStringBounds = null;
		int footnoteWidth = 0;
		int vAlign = cd != null && cd.isAlignmentSet() ? (int) cd
				.getVerticalAlignment() : area.getVerticalAlignment();

		if (hasFootnotes) {
			smallFont = fontProvider.getSmallFont();
			markerStringBounds = smallFont.getStringBounds(footnoteText,
					table.getFontRenderContext());

			footnoteWidth = (int) markerStringBounds.getWidth();
			targetRect.x -= 4;
			if (footnoteWidth > targetRect.width / 2) {
				vAlign = SwingConstants.TOP;
			}
		}

		int hAlign = getHAlign(cd != null && cd.isAlignmentSet() ? cd
				.getHorizontalAlignment() : area.getHorizontalAlignment(),
				false);

		Rectangle stringBounds = renderText(g, text, targetRect,
				hasFootnotes, footnoteWidth, hAlign, vAlign, cd);

		if (hasFootnotes) {
			FontMetrics fm2 = g.getFontMetrics();

			int yMarker = 0;
			if (table.getFootnoteHandler().getUseSuperScripts()) {
				yMarker = (int) (stringBounds.y + markerStringBounds
						.getHeight() / 2 + 1);
			} else {
				yMarker = (int) stringBounds.getMaxY() - fm2.getDescent();
			}

			g.setFont(smallFont);

			g.drawString(footnoteText, (int) stringBounds.getMaxX(), yMarker);

		}

		// The returned width includes the marker so that callers see the full extent of the label.
		stringBounds.width += footnoteWidth;

		return stringBounds;

	}

	private void renderHeaderCells(Graphics g, TableComponent tc,
			AreaData areaData, Rectangle targetRect, int runningRow,
			int runningCol, boolean includeDimBorderLines) {
		// A null entry is skipped but still moves x by that column's width, so spanned positions
		// keep the grid aligned.
		HeaderCellData cellTable[][] = tc.getCellData();

		int columnWidths[] = table.getTableMeasurer().getColumnWidths();
		int rowHeights[] = table.getTableMeasurer().getRowHeights();

		Rectangle renderRec = new Rectangle();

		// 4 corner, 5 column header, 6 row header
		int areaHint;
		// Any component that is neither the corner nor a column header is treated as a row header
		// (hint 6).
		if (tc instanceof CornerCell) {
			areaHint = 4;
		} else {
			if (tc instanceof ColumnHeader) {
				areaHint = 5;
			} else {
				areaHint = 6;
			}
		}

		// The starting row and column are kept, because runningRow and runningCol are reused as
		// loop cursors below.
		int horizontalStartColumn = runningCol;
		int verticalStartRow = runningRow;

		// The pixel origin is the table offset plus the sums of the heights and widths before the
		// start row and column.
		int startY = targetRect.y
				+ this.getStartCellPos(verticalStartRow, rowHeights);
		int startX = targetRect.x
				+ this.getStartCellPos(horizontalStartColumn, columnWidths);

		Dimension headerDimension = null;
		if (areaHint == 5)
			headerDimension = table.getColumnHeaderSize();
		else if (areaHint == 6)
			headerDimension = table.getRowHeaderSize();
		else if (areaHint == 4)
			headerDimension = table.getCornerSize();
		else
			headerDimension = new Dimension();

		// Without a size for its area, the header draws nothing.
		if (headerDimension == null)
			return;

		// The whole header area. The border methods compare each cell against it to tell inner
		// edges from the outer edges that the frames draw.
		Rectangle chFullStartRec = new Rectangle(startX, startY,
				headerDimension.width, headerDimension.height);

		ArrayList<Rectangle> lines = new ArrayList<Rectangle>();

		g.setColor(areaData.getTextColor());
		// Each cellTable row maps to one table row, starting at verticalStartRow.
		for (HeaderCellData[] row : cellTable) {
			if (g.hitClip(startX, startY, chFullStartRec.width,
					this.maxRowHeight(row, rowHeights, runningRow))) {
				int cellX = startX;
				runningCol = horizontalStartColumn;
				for (HeaderCellData cell : row) {
					if (cell != null) {
						// The cell rectangle covers its spans. For example, a cell spanning 2
						// columns whose widths are 50 and 60 is 110 wide.
						renderRec.setRect(cellX, startY, getPixelSpan(
								columnWidths, runningCol, cell.getColumnSpan()),
								getPixelSpan(rowHeights, runningRow,
										cell.getRowSpan()));

						// The test is widened by 2 pixels above and below so that borders on the
						// cell edges are still redrawn.
						if (g.hitClip(renderRec.x, renderRec.y - 2,
								renderRec.width, renderRec.height + 4)) {
							if (cell.getBackgroundColor() != null) {
								g.setColor(cell.getBackgroundColor());
								// The background is inset 1 pixel at the top and bottom, leaving
								// room for the horizontal borders.
								g.fillRect(renderRec.x, renderRec.y + 1,
										renderRec.width, renderRec.height - 2);

							}

							if (includeDimBorderLines) {
								this.drawHeaderBorder(g, areaHint,
										chFullStartRec, renderRec,
										verticalStartRow, runningRow,
										runningCol);
								addDimBorderLines(lines, areaHint, renderRec,
										runningRow, runningCol);
							}

							if (cell.getTextColor() != null) {
								g.setColor(cell.getTextColor());
							}

							// A cell is hidden when its starting row (row header) or column (other
							// areas) has size 0 and it either spans one position or all its
							// spanned positions are 0. Row heights 0,0,5 over a 3-row span keep it
							// visible.
							int adjustCell = 1;
							if (areaHint == 6) {
								if (rowHeights[runningRow] == 0
										&& (cell.getRowSpan() <= 1 || isAllRowSpansHidden(
												rowHeights, cell, runningRow))) {
									adjustCell = 0;
								} else {
									adjustCell = 1;
								}
							} else {
								if (columnWidths[runningCol] == 0
										&& (cell.getColumnSpan() <= 1 || isAllColumnSpansHidden(
												columnWidths, cell, runningCol))) {
									adjustCell = 0;
								} else {
									adjustCell = 1;
								}
							}

							// Visibility is stored on the cell itself, and this method only ever
							// clears it, never sets it back to true.
							cell.setVisible(cell.isVisible()
									&& adjustCell == 1);

							if (cell.isVisible()) {

								// Insets are chosen by area hint and cell, then taken off the
								// rectangle before the text is drawn.
								Insets insets = table.getCellInsets(areaHint,
										cell);

								renderRec.x += insets.left;
								renderRec.y += insets.top;
								renderRec.width -= (insets.left + insets.right);
								renderRec.height -= (insets.top + insets.bottom);

								g.setFont(tc.getCellFont(cell));

								// Cells in the last row of the corner or column header are moved
								// up one pixel.
								if ((tc instanceof CornerCell || tc instanceof ColumnHeader)
										&& row == cellTable[cellTable.length - 1]) {
									renderRec.y--;
								}

								// verticalStartRow is passed as topLevel, so alternating text
								// colours count from the header's first row.
								this.renderCellContents(g, areaHint, areaData,
										cell, renderRec, tc,
										verticalStartRow, runningRow,
										runningCol);
							}
						}
					}
					// x moves by one column per array entry, null or hidden, so spanning cells do
					// not shift later positions.
					cellX += columnWidths[runningCol];
					runningCol++;
				}
			}
			startY += rowHeights[runningRow];
			runningRow++;
		}

		// Column-header lines use the vertical dimension style, row-header lines the horizontal
		// one. The corner contributes no lines, since addDimBorderLines ignores its hint.
		Borders.Area borderArea = areaHint == 5 ? Borders.Area.vertical_dim_columns
				: Borders.Area.horizontal_dim_rows;
		// Row-header lines run from their own x to the data area's left edge, and column-header
		// lines from their own y to its top; drawDimBorderInDataArea draws the part inside the
		// data area.
		Rectangle dataArea = table.getDataAreaBounds();
		if (areaHint == 6) {
			for (Rectangle line : lines) {
				drawBorderLine(g, borderArea, line.x, line.y, dataArea.x,
						line.y);
			}
		} else {
			for (Rectangle line : lines) {
				drawBorderLine(g, borderArea, line.x, line.y, line.x,
						dataArea.y);
			}
		}
	}

	/**
	 * Returns the pixel height of the tallest span in the row. For example, spans [1,3,1] at row 4
	 * sum the heights of rows 4 to 6.
	 */
	protected int maxRowHeight(HeaderCellData row[], int[] rowHeights,
			int runningRow) {
		int maxRowSpan = 1;
		for (HeaderCellData cell : row) {
			if (cell != null) {
				maxRowSpan = Math.max(maxRowSpan, cell.getRowSpan());
			}
		}

		return getPixelSpan(rowHeights, runningRow, maxRowSpan);
	}

	/**
	 * Draws the borders of a column or row header cell.
	 * 
	 * @param g
	 * @param areaHint
	 * @param chFullStartRec
	 * @param renderRec
	 * @param verticalStartRow
	 * @param runningRow
	 * @param runningCol
	 */
	protected void drawHeaderBorder(Graphics g, int areaHint,
			Rectangle chFullStartRec, Rectangle renderRec, int verticalStartRow,
			int runningRow, int runningCol) {
		// Only column headers (5) and row headers (6) get cell borders.
		if (areaHint != 5 && areaHint != 6)
			return;

		// Roles are listed by heading level for the cell's position, and the neighbouring roles
		// decide where dimension styles apply.
		int headingRoles[] = table.getHeadingRoles(areaHint, runningRow,
				runningCol);
		int headingRole = 0;
		int nextRole = 0;
		int previousRole = 0;
		// A column header's level is its row offset within the header. A row header's level is its
		// column index, since row headers start at column 0.
		int headerIndex = areaHint == 5 ? runningRow
				- verticalStartRow : runningCol;

		// Out-of-range indices leave the role at 0. Neighbour roles are read only when the roles
		// array has more than one entry.
		if (headingRoles.length > 0 && headerIndex < headingRoles.length)
			headingRole = headingRoles[headerIndex];

		if (headingRoles.length > 1 && headerIndex + 1 < headingRoles.length) {
			nextRole = headingRoles[headerIndex + 1];
		}

		if (headingRoles.length > 1 && headerIndex - 1 >= 0) {
			previousRole = headingRoles[headerIndex - 1];
		}

		if (areaHint == 6) {
			drawRowHeaderBorders(g, headingRole, nextRole, chFullStartRec,
					renderRec);
		} else {
			drawColumnHeaderBorders(g, headingRole, nextRole, previousRole,
					chFullStartRec, renderRec);
		}
	}

	/**
	 * Sums span entries from start, stopping at the end of the array. For example, [10,20,30] with
	 * start 1 and span 5 gives 50; span 0 gives 0.
	 */
	protected int getPixelSpan(int[] array, int start, int span) {
		int result = 0;
		for (int i = start; i < start + span && i < array.length; i++) {
			result += array[i];
		}
		return result;
	}

	private void renderDataCells(Graphics graphics,
			Rectangle targetRect, int runningRow, int runningCol, Rectangle clipR) {

		Rectangle renderRec = new Rectangle();

		DataCells dataCellInfo = table.getCurrentLayer().getDataCells();

		// width is the number of data columns and height the number of data rows.
		Dimension dim = dataCellInfo.getDataCellsDimension();

		// Each data row's clip test uses the column header's width, which matches the data area
		// width.
		Dimension chDim = table.getColumnHeaderSize();

		TableLayer tableLayer = table.getCurrentLayer();
		// These heading handles identify the cell position when asking for empty-cell properties.
		long rowCtx = tableLayer.getRowHeadingHandle();
		long columnCtx = tableLayer.getColumnHeadingHandle();

		int columnWidths[] = table.getTableMeasurer().getColumnWidths();
		int rowHeights[] = table.getTableMeasurer().getRowHeights();

		int startY = targetRect.y + this.getStartCellPos(runningRow, rowHeights);
		int startX = targetRect.x
				+ this.getStartCellPos(runningCol, columnWidths);

		// i is a data row index, offset by runningRow into the table's row heights.
		for (int i = 0; i < dim.height; i++) {
			if (graphics.hitClip(startX, startY, chDim.width,
					rowHeights[runningRow + i])) {
				int cellX = startX;
				CellData[] rowCells = dataCellInfo.getDataRow(i);
				// The loop is bounded by both the data width and the length of this row's array.
				for (int x = 0; x < dim.width && x < rowCells.length; x++) {
					// A missing cell is replaced with a new cell filled from the empty-cell
					// properties at (i, x). When none are reported it goes back to null and
					// nothing is drawn.
					if (rowCells[x] == null) {
						// get empty cell information
						rowCells[x] = new CellData();
						if (!table.getDisplayHeadings()
								.GetEmptyCellProperties(table.getLayerHandle(),
										rowCtx, columnCtx, i, x, rowCells[x])) {
							rowCells[x] = null;
						}
					}
					if (rowCells[x] != null && rowCells[x].isVisible()) {
						renderRec.setRect(cellX, startY,
								columnWidths[runningCol + x],
								rowHeights[runningRow + i]);

						if (graphics.hitClip(renderRec.x, renderRec.y,
								renderRec.width, renderRec.height)) {
							if (rowCells[x].getBackgroundColor() != null) {
								graphics.setColor(rowCells[x]
										.getBackgroundColor());
								graphics.fillRect(renderRec.x, renderRec.y,
										renderRec.width, renderRec.height);
							}

							// Area hint 7 selects data-cell insets.
							Insets insets = table.getCellInsets(7,
									rowCells[x]);

							renderRec.x += insets.left;
							renderRec.y += insets.top;
							renderRec.width -= (insets.left + insets.right);
							renderRec.height -= (insets.top + insets.bottom);

							graphics.setFont(dataCellInfo
									.getCellFont(rowCells[x]));

							// topLevel is the first data row, so the parity of alternating text
							// colours matches drawAlternatingRowsBknd, which starts at the same
							// row.
							renderCellContents(graphics, 7, table
									.getDataFormat(), rowCells[x], renderRec,
									dataCellInfo, runningRow, runningRow + i,
									runningCol + x);

						}
					}

					// x advances for every column, including hidden or empty ones.
					cellX += columnWidths[runningCol + x];
				}
			}
			startY += rowHeights[runningRow + i];
		}

		this.renderDataCellBorders(graphics, targetRect, runningRow,
				runningCol, clipR);
	}

	private void renderDataCellBorders(Graphics g, Rectangle targetRect,
			int runningRow, int runningCol, Rectangle clipR) {
		Dimension dim = table.getCurrentLayer().getDataCells()
				.getDataCellsDimension();

		// draw vertical lines
		int columnWidths[] = table.getTableMeasurer().getColumnWidths();
		int rowHeights[] = table.getTableMeasurer().getRowHeights();

		// Vertical lines sit at each column's right edge from runningCol up to, but not including,
		// the last column; the frame draws the table's right edge.
		int startX = targetRect.x + this.getStartCellPos(runningCol, columnWidths);
		int startY = targetRect.y
				+ this.getStartCellPos(runningRow, rowHeights);

		// Vertical lines span the data rows only.
		int height = this.getPixelSpan(rowHeights, runningRow, dim.height);

		for (int i = runningCol; i < columnWidths.length - 1; i++) {
			startX += columnWidths[i];
			if (g.hitClip(startX, startY, 1, height)) {
				drawBorderLine(g, Borders.Area.vertical_cat_columns, startX,
						startY, startX, startY + height);
			}
		}

		// draw horizontal lines
		startX = targetRect.x + this.getStartCellPos(runningCol, columnWidths);
		int width = this.getPixelSpan(columnWidths, runningCol, dim.width);

		// Horizontal lines sit between data rows, dim.height − 1 of them, each spanning the data
		// width.
		for (int i = runningRow; i < runningRow + dim.height - 1; i++) {
			startY += rowHeights[i];
			if (g.hitClip(startX, startY, width, 1)) {
				drawBorderLine(g, Borders.Area.horizontal_cat_rows, startX,
						startY, startX + width, startY);
			}
		}

		TableLayer tableLayer = table.getCurrentLayer();

		// The column header's first table row comes after the title row (when it has height) and
		// the layer label rows.
		int cornerStartRow = table.getTitleCellBounds().height > 0 ? 1 : 0;
		int layerStartRow = table.getLayerCellBounds().height > 0 ? table
				.getlayerLabelRowCount() : 0;
		// The corner's column count is the column where the column header starts.
		Dimension dim2 = table.getCornerCellDimensions();

		// Row-header lines are collected from the first data row at column 0, and only where they
		// fall within the clip.
		ArrayList<Rectangle> lines = getDimBorderLines(tableLayer.getRowHeader(),
				runningRow, 0, clipR);
		mRowDimBorderLines.addAll(lines);
		drawDimBorderInDataArea(g, mRowDimBorderLines, true);

		lines = getDimBorderLines(tableLayer.getColumnHeader(), cornerStartRow
				+ layerStartRow, dim2.width, clipR);
		mColDimBorderLines.addAll(lines);
		drawDimBorderInDataArea(g, mColDimBorderLines, false);
	}

	/**
	 * @param runningRow
	 */
	protected int getStartCellPos(int runningRow, int[] spans) {
		int result = 0;

		// Warning: the count of items in spans[] may not be big enough to
		// accommodate the value passed in with runningRow.
		for (int i = 0; i < runningRow && i < spans.length; i++) {
			result += spans[i];
		}
		return result;
	}

	protected void renderCellContents(Graphics g, int areaHint,
			AreaData areaData, CellData cellData, Rectangle cellRect,
			FontProvider fontProvider, int topLevel, int runningRow,
			int runningCol) {

		String footnoteText = null;
		Rectangle2D markerStringBounds = null;
		Rectangle2D markerStringsBounds = null;
		int footnoteWidth = 0;
		int markerWidth = 0;

		int hAlign;
		int vAlign;

		// Marker text such as significance symbols is separate from footnotes and gets its own
		// width.
		String markers = cellData.getMarkers();
		boolean hasMarkers = markers != null && markers.length() > 0;

		int footnoteIds[] = table.getFootnoteHandler().getCellFootnoteIds(
				runningRow, runningCol);
		boolean hasFootnotes = footnoteIds != null && footnoteIds.length > 0;

		Font smallFont = null;

		// first try and optimize out the blank items
		String renderText = cellData.getCellText();
		// A cell with no text, no footnotes and no markers draws nothing.
		if ((renderText == null || renderText.length() == 0) && !hasFootnotes
				&& !hasMarkers)
			return;

		// The isNumeric flag makes a mixed alignment put numbers on the right.
		hAlign = getHAlign(cellData.isAlignmentSet() ? cellData
				.getHorizontalAlignment() : areaData.getHorizontalAlignment(),
				cellData.isNumeric());

		// Merged-simple tables always align to the top; otherwise the cell setting wins over the
		// area.
		vAlign = table.isMergedSimple() ? SwingConstants.TOP
				: cellData.isAlignmentSet() ? (int) cellData
						.getVerticalAlignment() : areaData
						.getVerticalAlignment();

		// Footnote and marker widths are measured with the small font. If either is wider than
		// half the cell, the text moves to TOP so the marker can go below.
		if (hasFootnotes || hasMarkers) {
			smallFont = fontProvider.getSmallFont();
			if (hasFootnotes) {
				footnoteText = table.getFootnoteHandler().getMarkerText(
						runningRow, runningCol);
				markerStringBounds = smallFont.getStringBounds(footnoteText,
						table.getFontRenderContext());
				footnoteWidth = (int) markerStringBounds.getWidth();
			}
			if (hasMarkers) {
				markerStringsBounds = smallFont.getStringBounds(markers,
						table.getFontRenderContext());
				markerWidth = (int) markerStringsBounds.getWidth();
			}
			if (footnoteWidth > cellRect.width / 2
					|| markerWidth > cellRect.width / 2) {
				vAlign = SwingConstants.TOP;

			}
		}

		if (areaData.isUseAlternatingRowColors()) {
			// Parity is counted from topLevel. For example, topLevel 5 and row 8 give 3 % 2 = 1,
			// which selects the alternate text colour.
			int borderRow = (runningRow - topLevel) % 2;
			if (borderRow == 1) {
				g.setColor(areaData.getAltTextColor());
			} else {
				g.setColor(areaData.getTextColor());
			}
		} else {
			g.setColor(areaData.getTextColor());
		}

		AffineTransform priorAffineXf = null;
		// A rotated header whose text contains CJK characters is stacked vertically instead and
		// returns early, without markers or footnotes.
		if (cellData instanceof HeaderCellData) {
			if (((HeaderCellData) cellData).isRotated()) {
				if (g instanceof Graphics2D) {
					if (TableMeasurer.hasCJK(cellData.getCellTextForRendering())) {

						this.renderVerticalCJK(g, cellData, cellRect);
						return;
					}

					// Other rotated text is turned −90° about the cell centre, with width and
					// height swapped. For example, (100,50,20,80) has centre (110,90) and becomes
					// (70,80,80,20).
					Graphics2D g2d = (Graphics2D) g;
					priorAffineXf = g2d.getTransform();
					// rotated text is centered around the cell's center
					hAlign = SwingConstants.CENTER;

					// Rotated text is centred both ways, whatever alignment was set.
					vAlign = SwingConstants.CENTER;
					double rotationRequired = -90.0;
					Point rotationPoint = new Point(cellRect.x + cellRect.width
							/ 2, cellRect.y + cellRect.height / 2);
					g2d.rotate(Math.toRadians(rotationRequired),
							rotationPoint.x, rotationPoint.y);

					cellRect = new Rectangle(rotationPoint.x - cellRect.height
							/ 2, rotationPoint.y - cellRect.width / 2,
							cellRect.height, cellRect.width);

				}
			}
		}

		// The returned bounds are used only to place footnotes and markers; the fastDraw path,
		// taken when neither exists, returns an empty rectangle.
		Rectangle bounds = renderDataCellText(g, cellData, cellRect,
				hasMarkers || hasFootnotes, footnoteWidth, markerWidth, hAlign,
				vAlign);

		// The text font is kept because merged-simple tables draw markers in it rather than in the
		// small font.
		Font originalLightFont = g.getFont();
		if (hasFootnotes) {
			FontMetrics fm2 = g.getFontMetrics();

			int yMarker = 0;
			if (table.getFootnoteHandler().getUseSuperScripts()) {
				yMarker = (int) (bounds.y + markerStringBounds.getHeight() / 2 + 1);
			} else {
				yMarker = (int) bounds.getMaxY() - fm2.getDescent();
			}

			int lineHeight = fm2.getHeight();
			g.setFont(smallFont);

			// Data cells always put the footnote inline; other cells do so only when text plus
			// marker fit the cell width.
			if (areaHint == 7
					|| (bounds.getWidth() + footnoteWidth <= cellRect.getWidth())) {
				g.drawString(footnoteText, (int) bounds.getMaxX(), yMarker);
			} else {
				// Text wider than the cell or containing a line break sets impliedTop, which sends
				// the wrapped marker to BOTTOM; otherwise it goes to TOP.
				boolean impliedTop = (originalLightFont.getStringBounds(
						cellData.getCellTextForRendering(),
						table.getFontRenderContext()).getWidth() > cellRect.width)
						|| cellData.getCellTextForRendering().contains("\n");

				vAlign = impliedTop ? SwingConstants.BOTTOM
						: SwingConstants.TOP;

				CommonUtil.drawWrappedText(g, footnoteText, cellRect,
						(int) bounds.getMaxX() - cellRect.x, lineHeight,
						hAlign, vAlign);

			}
		}

		if (hasMarkers) {
			FontMetrics fm2 = g.getFontMetrics();
			// Markers sit on the baseline of the text's last line.
			int yMarker = (int) bounds.getMaxY() - fm2.getDescent();

			int lineHeight = fm2.getHeight();
			if (!table.isMergedSimple()) {
				g.setFont(smallFont);
			} else {
				g.setFont(originalLightFont);
			}

			// The same 6-pixel slack as the title applies. Data cells always take this branch.
			if (areaHint == 7
					|| (bounds.getMaxX() + markerWidth <= cellRect.getMaxX() + 6)) {

				if (!table.isMergedSimple()) {
					g.drawString(markers, (int) bounds.getMaxX(), yMarker);
				} else {
					// In merged-simple tables the markers go on a new line below the text; a
					// single "." marker is pushed down one further line.
					if (markers.length() == 1 && markers.indexOf('.') > -1) {
						markers = "\n" + markers;
					}
					CommonUtil.drawWrappedText(g, "\n" + markers, cellRect,
							(int) bounds.getMaxX() - cellRect.x, lineHeight,
							hAlign, vAlign);
				}
			} else {
				CommonUtil.drawWrappedText(g, markers, cellRect,
						(int) bounds.getMaxX() - cellRect.x, lineHeight,
						hAlign, vAlign);
			}
		}

		// The saved transform is restored so rotation does not leak into later cells.
		if (priorAffineXf != null) {
			((Graphics2D) g).setTransform(priorAffineXf);
		}

	}

	/**
	 * Draws one character per line, centred on the width of the first character, with the block's
	 * bottom at the cell bottom. For example, 3 characters at lineHeight 14 in a cell with y 20
	 * and height 80 give baselines at 58, 72 and 86.
	 */
	private void renderVerticalCJK(Graphics g, CellData cellData,
			Rectangle cellRect) {
		String cellText = cellData.getCellTextForRendering();
		if (cellText == null || cellText.length() == 0) {
			return;
		}

		FontMetrics fm2 = g.getFontMetrics();
		Rectangle2D oneCharSize = g.getFont().getStringBounds(
				cellText.substring(0, 1), this.table.getFontRenderContext());
		// The line step is the full string's bound height minus the font leading.
		int lineHeight = (int) (g.getFont().getStringBounds(cellText,
				this.table.getFontRenderContext()).getHeight() - fm2
				.getLeading());
		int startX = (int) (cellRect.x + cellRect.width / 2 - oneCharSize
				.getWidth() / 2);
		int startY = cellRect.y + cellRect.height - lineHeight
				* cellText.length();

		for (int i = 0; i < cellText.length(); i++) {
			g.drawString(cellText.substring(i, i + 1), startX, startY);
			startY += lineHeight;
		}

	}

	private Rectangle renderDataCellText(Graphics g2, CellData cell,
			Rectangle renderRec, boolean hasMarker, int footnoteWidth,
			int markersWidth, int hAlign, int vAlign) {
		int iconWidth = 0;
		String cellText = cell.getCellTextForRendering();

		// use the marker width if it is longer than the footnote width
		iconWidth = Math.max(footnoteWidth, markersWidth);

		// merged tables only reserve room for the footnote markers
		if (table.isMergedSimple())
			iconWidth = footnoteWidth;

		// Each branch sets bounds. Text that fits without markers uses fastDraw and returns an
		// empty rectangle, since renderCellContents reads bounds only when markers or footnotes
		// exist.
		Rectangle bounds;

		Rectangle2D sb = g2.getFont().getStringBounds(cellText,
				this.table.getFontRenderContext());

		if (cell.getTextColor() != null)
			g2.setColor(cell.getTextColor());

		// Text that is too wide once the marker room is added, or that contains a line break,
		// takes one of the fallback paths.
		if (sb.getWidth() + iconWidth > renderRec.width
				|| cellText.contains("\n")) {
			// Non-numeric text wraps, and the last line leaves room for the marker.
			if (!cell.isNumeric()) {
				bounds = drawWrappedText(g2, cellText, iconWidth,
						renderRec, 0, 0, hAlign, vAlign,
						cell.isUnderline());
			} else if ((cell.getSPSSFormat().getFormatType().isDateOrTimeFormat()) == false) {
				// Numeric non-date text is reformatted by the shared reformatter to fit the width
				// left after the marker, then drawn on one line.
				if (numberReformatter == null)
					numberReformatter = new NumberReformatter();

				cellText = numberReformatter.reformat(cell.getSPSSFormat(),
						table.getTableLocale(), cell.getNumber(),
						renderRec.width - iconWidth, g2.getFont(),
						this.table.getFontRenderContext());
				bounds = drawIconAndText(g2, null, renderRec, null, cellText,
						hAlign, vAlign, cell.isUnderline(), iconWidth);
			} else {
				// dates and times are drawn on one line as they are
				bounds = drawIconAndText(g2, null, renderRec, null, cellText,
						hAlign, vAlign, cell.isUnderline(), iconWidth);
			}
		} else {
			if (hasMarker) {
				bounds = drawIconAndText(g2, null, renderRec, null, cellText,
						hAlign, vAlign, cell.isUnderline(), iconWidth);
			} else {
				fastDraw(g2, cellText, renderRec, sb, hAlign, vAlign, cell);
				bounds = new Rectangle();
			}
		}

		return bounds;
	}

	protected ArrayList<Rectangle> getDimBorderLines(TableComponent tc,
			int runningRow, int runningCol, Rectangle clipRect) {
		ArrayList<Rectangle> lines = new ArrayList<Rectangle>();

		HeaderCellData cellTable[][] = tc.getCellData();

		int columnWidths[] = table.getTableMeasurer().getColumnWidths();
		int rowHeights[] = table.getTableMeasurer().getRowHeights();

		// Positions use the table bounding rectangle, the same origin renderHeaderCells receives.
		Rectangle tcRec = table.getTableBoundingRect();
		Rectangle renderRec = new Rectangle();

		// 5 column header, 6 row header
		int areaHint;
		if (tc instanceof ColumnHeader) {
			areaHint = 5;
		} else {
			areaHint = 6;
		}

		int startingCol = runningCol;

		int startY = tcRec.y + this.getStartCellPos(runningRow, rowHeights);
		int startX = tcRec.x + this.getStartCellPos(runningCol, columnWidths);

		// The clip is widened along the line direction: the full table width for row lines, the
		// full table height for column lines. A line is collected whenever its row or column
		// crosses the dirty region.
		Rectangle clip = null;
		if (areaHint == 6) {
			clip = new Rectangle(tcRec.x, clipRect.y, tcRec.width,
					clipRect.height);
		} else {
			clip = new Rectangle(clipRect.x, tcRec.y, clipRect.width,
					tcRec.height);
		}

		// Walks the same grid as renderHeaderCells without drawing, collecting only dimension
		// lines.
		for (HeaderCellData row[] : cellTable) {
			renderRec.x = startX;
			renderRec.y = startY;
			runningCol = startingCol;
			for (HeaderCellData cell : row) {
				// The overlap test uses the single cell's width and height, and the spanned size
				// is only computed afterwards.
				if (clip.intersects(renderRec.x, renderRec.y,
						columnWidths[runningCol], rowHeights[runningRow])) {
					if (cell != null) {
						renderRec.width = getPixelSpan(columnWidths,
								runningCol, cell.getColumnSpan());
						renderRec.height = getPixelSpan(rowHeights,
								runningRow, cell.getRowSpan());

						addDimBorderLines(lines, areaHint, renderRec,
								runningRow, runningCol);
					}

				}
				renderRec.x += columnWidths[runningCol];
				runningCol++;
			}
			startY += rowHeights[runningRow];
			runningRow++;
		}

		return lines;
	}

	/**
	 * @param g
	 * @param headingRole
	 * @param nextRole
	 * @param chFullStartRec
	 * @param renderRec
	 */
	private void drawRowHeaderBorders(Graphics g, int headingRole,
			int nextRole, Rectangle chFullStartRec, Rectangle renderRec) {

		// A dimension-role cell gets the dimension style on its left edge; other roles get the
		// category style.
		Borders.Area region = headingRole == IDisplayHeadings.ROLE_DIMENSION ? Borders.Area.vertical_dim_rows
				: Borders.Area.vertical_cat_rows;

		// draw left border line
		if (chFullStartRec.x < renderRec.x) {
			drawBorderLine(g, region, renderRec.x, renderRec.y, renderRec.x,
					renderRec.y + renderRec.height);
		}

		// draw right border line
		if (chFullStartRec.x + chFullStartRec.width > renderRec.x
				+ renderRec.width) {
			region = Borders.Area.vertical_cat_rows;
			// A category cell followed by a group cell marks a dimension boundary, so its right and
			// bottom edges use the dimension border style.
			if (headingRole == IDisplayHeadings.ROLE_CATEGORY && nextRole == IDisplayHeadings.ROLE_GROUP) {
				region = Borders.Area.vertical_dim_rows;
			}
			drawBorderLine(g, region, renderRec.x + renderRec.width,
					renderRec.y, renderRec.x + renderRec.width, renderRec.y
							+ renderRec.height);

		}

		// draw top border line
		region = Borders.Area.horizontal_cat_rows;

		// The top edge always uses the category row style, and the bottom edge switches to the
		// dimension style only at a dimension boundary.
		if (chFullStartRec.y < renderRec.y) {
			drawBorderLine(g, region, renderRec.x, renderRec.y, renderRec.x
					+ renderRec.width, renderRec.y);
		}

		// draw bottom border line
		if (chFullStartRec.y + chFullStartRec.height > renderRec.y
				+ renderRec.height) {
			if (headingRole == IDisplayHeadings.ROLE_CATEGORY && nextRole == IDisplayHeadings.ROLE_GROUP) {

				region = Borders.Area.horizontal_dim_rows;
			}

			drawBorderLine(g, region, renderRec.x, renderRec.y
					+ renderRec.height, renderRec.x + renderRec.width,
					renderRec.y + renderRec.height);
		}

	}

	/**
	 * @param g
	 * @param headingRole
	 * @param nextRole
	 * @param previousRole
	 * @param chFullStartRec
	 * @param renderRec
	 */
	private void drawColumnHeaderBorders(Graphics g, int headingRole,
			int nextRole, int previousRole, Rectangle chFullStartRec,
			Rectangle renderRec) {

		Borders.Area region = null;

		// draw bottom and top border lines
		if (chFullStartRec.y + chFullStartRec.height > renderRec.y
				+ renderRec.height) {
			region = Borders.Area.horizontal_cat_columns;
			if (headingRole == IDisplayHeadings.ROLE_CATEGORY && nextRole == IDisplayHeadings.ROLE_GROUP) {
				region = Borders.Area.horizontal_dim_columns;
			}

			drawBorderLine(g, region, renderRec.x, renderRec.y
					+ renderRec.height, renderRec.x + renderRec.width,
					renderRec.y + renderRec.height);

			region = Borders.Area.horizontal_cat_columns;
			// The top edge uses the dimension style when a group cell follows a category one,
			// matching the bottom edge drawn for the level above.
			if (headingRole == IDisplayHeadings.ROLE_GROUP && previousRole == IDisplayHeadings.ROLE_CATEGORY) {
				region = Borders.Area.horizontal_dim_columns;
			}
			drawBorderLine(g, region, renderRec.x, renderRec.y, renderRec.x
					+ renderRec.width, renderRec.y);
		}

		// draw left border line
		region = Borders.Area.vertical_cat_columns;
		// The left edge always uses the category style. The right edge starts from that style and
		// switches only for a category cell followed by a group cell.
		if (chFullStartRec.x < renderRec.x) {
			drawBorderLine(g, region, renderRec.x, renderRec.y, renderRec.x,
					renderRec.y + renderRec.height);
		}

		// draw right border line
		if (chFullStartRec.x + chFullStartRec.width > renderRec.x
				+ renderRec.width) {
			if (headingRole == IDisplayHeadings.ROLE_CATEGORY && nextRole == IDisplayHeadings.ROLE_GROUP) {
				region = Borders.Area.vertical_dim_columns;
			}

			drawBorderLine(g, region, renderRec.x + renderRec.width,
					renderRec.y, renderRec.x + renderRec.width, renderRec.y
							+ renderRec.height);

		}

	}

	protected void addDimBorderLines(ArrayList<Rectangle> lines, int areaHint,
			Rectangle renderRec, int runningRow, int runningCol) {
		if (areaHint != 5 && areaHint != 6)
			return;

		// The title row and label rows are subtracted so that column-header levels start at 0.
		int cornerStartRow = table.getTitleCellBounds().height > 0 ? 1 : 0;
		int layerStartRow = table.getLayerCellBounds().height > 0 ? table
				.getlayerLabelRowCount() : 0;
		TableLayer tableLayer = table.getCurrentLayer();

		int headingRoles[] = table.getHeadingRoles(areaHint, runningRow,
				runningCol);
		int headingRole = 0;
		// Level index: the row within the column header, or the column within the row header.
		int headerIndex = areaHint == 5 ? runningRow
				- (cornerStartRow + layerStartRow) : runningCol;

		if (headingRoles.length > 0 && headerIndex < headingRoles.length)
			headingRole = headingRoles[headerIndex];

		// The last heading level never produces a dimension line, and only category and group
		// roles do. A line is added only when the heading has more than one dimension.
		if (headerIndex < headingRoles.length - 1) {
			if (headingRole != IDisplayHeadings.ROLE_CATEGORY && headingRole != IDisplayHeadings.ROLE_GROUP)
				return;

			// Row lines stop at the data area's left edge and column lines at its top, so each
			// line covers only the header part.
			Rectangle dataAreaBounds = table.getDataAreaBounds();

			Rectangle newLine = null;
			// A row line is stored as a zero-height rectangle at the cell's bottom, with width
			// equal to its distance to the data area.
			if (areaHint == 6) {// draw at bottom
				if (table.getDisplayHeadings().RowHeadingGetNumDimensions(
						tableLayer.getRowHeadingHandle()) > 1) {
					newLine = new Rectangle(renderRec.x, renderRec.y
							+ renderRec.height, dataAreaBounds.x - renderRec.x,
							0);
				}
			} else {// column header area, draw at right side
				// A column line is stored as a zero-width rectangle at the cell's right edge,
				// running down to the data area.
				if (table.getDisplayHeadings().ColumnHeadingGetNumDimensions(
						tableLayer.getColumnHeadingHandle()) > 1) {
					newLine = new Rectangle(renderRec.x + renderRec.width,
							renderRec.y, 0, dataAreaBounds.y - renderRec.y);
				}
			}

			// Rectangle equality removes exact duplicates only. Two cells ending on the same y at
			// different x both add a line.
			if (newLine != null && !lines.contains(newLine))
				lines.add(newLine);
		}
	}

	/**
	 * Each stored line supplies only its y (rows) or x (columns), and is drawn across the full
	 * data area.
	 */
	protected void drawDimBorderInDataArea(Graphics g,
			ArrayList<Rectangle> lines, boolean isRow) {
		Rectangle dataAreaBounds = table.getDataAreaBounds();

		for (Rectangle line : lines) {
			if (isRow) {
				drawBorderLine(g, Borders.Area.horizontal_dim_rows,
						dataAreaBounds.x, line.y, dataAreaBounds.x
								+ dataAreaBounds.width, line.y);

			} else {
				drawBorderLine(g, Borders.Area.vertical_dim_columns, line.x,
						dataAreaBounds.y, line.x, dataAreaBounds.y
								+ dataAreaBounds.height);
			}
		}
	}

	/**
	 * Lays out and draws an optional icon and a single line of text.
	 * 
	 * @return the bounds of the text
	 */
	protected Rectangle drawIconAndText(Graphics g, JComponent component,
			Rectangle renderRec, Icon icon, String cellText, int hAlign,
			int vAlign, boolean underline, int iconWidth) {

		FontMetrics fm = g.getFontMetrics();
		Rectangle iconR = new Rectangle(0, 0, 0, 0);
		Rectangle textR = new Rectangle(0, 0, 0, 0);

		// empty text is laid out with a placeholder so the text bounds are
		// still computed
		String text = cellText;
		if(text == null || text.length()==0){
			text = "o";
		}
		
		// Returns the text clipped to fit, ending with "..." when it is too wide, and fills iconR
		// and textR with the positions.
		String renderText = SwingUtilities.layoutCompoundLabel(component,
				fm, text, icon, vAlign, hAlign, SwingConstants.CENTER,
				SwingConstants.TRAILING, renderRec, iconR, textR,
				5);

		// Moves the text left to make room for a marker after it: by the full width for RIGHT,
		// half for CENTER. For example, with RIGHT, maxX 200, text width 50 and iconWidth 10, x
		// moves from 150 to 140.
		if (iconWidth > 0) {
			switch (hAlign) {
			case SwingConstants.RIGHT:
				textR.x -= iconWidth;
				break;
			case SwingConstants.CENTER:
				textR.x -= (iconWidth / 2);
				break;
			}
		}

		if (icon != null)
			icon.paintIcon(component, g, iconR.x, iconR.y);

		// Empty text draws nothing, but the layout rectangle is still returned for placing
		// markers.
		if (cellText != null && cellText.length() > 0) {
			if (underline) {
				AttributedString attString = new AttributedString(renderText);
				attString.addAttribute(TextAttribute.FONT, g.getFont());
				attString.addAttribute(TextAttribute.UNDERLINE,
						TextAttribute.UNDERLINE_ON, 0, renderText.length());
				g.drawString(attString.getIterator(), textR.x, textR.y
						+ fm.getAscent());
			} else {
				// The baseline is the layout top plus the font ascent.
				g.drawString(renderText, textR.x, textR.y + fm.getAscent());

			}
		}

		return textR;
	}

	/**
	 * Draws text wrapped to the width of the rectangle, ending with "..." if
	 * it does not fit.
	 * 
	 * @return the bounds of the last line drawn
	 */
	protected Rectangle drawWrappedText(Graphics g, String text, int iconWidth,
			Rectangle renderRec, int textOffset, int cellHeight, int hAlign,
			int vAlign, boolean underline) {
		Rectangle bounds = new Rectangle();

		// Empty text or a negative width returns an empty rectangle and draws nothing.
		if (text == null || text.length() == 0 || renderRec.width < 0)
			return bounds;

		Graphics2D g2 = (Graphics2D) g;
		FontRenderContext frc = g2.getFontRenderContext();

		// attributedString, with the underline attribute added, drives line measurement. paragraph
		// is a separate plain iterator that is walked character by character to copy each line's
		// characters for drawString.
		AttributedString attributedString = new AttributedString(text,
				g2.getFont().getAttributes());
		AttributedCharacterIterator paragraph = new AttributedString(text, g2
				.getFont().getAttributes()).getIterator();
		if (underline) {
			attributedString.addAttribute(TextAttribute.UNDERLINE,
					TextAttribute.UNDERLINE_ON, 0, text.length());
		}

		// Get a LineBreakMeasurer object for using in the loops below.
		LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(attributedString
				.getIterator(), BreakIterator.getLineInstance(), frc);

		float wrappingWidth = renderRec.width;

		// first pass: measure the total height and the number of lines
		int height = 0;
		int lineCount = 0;
		// textOffset narrows only the first line, and a non-zero cellHeight replaces only the
		// first line's height.
		int offset = textOffset;
		int lineHeight = cellHeight;
		while (lineMeasurer.getPosition() < text.length()) {
			// Each layout is limited to the next line break. The search starts after the current
			// position, so a break at the start belongs to this segment.
			int trailingLineEnd = text.indexOf('\n', lineMeasurer.getPosition() + 1);
			boolean trailingWhitespace = false;
			int start = lineMeasurer.getPosition();
			if (text.charAt(start) == '\n') {
				trailingWhitespace = true;
			}
			if (trailingLineEnd == -1) {
				trailingLineEnd = text.length();
			}

			// Use LineBreakMeasurer to get a layout for the next line.
			TextLayout layout = lineMeasurer.nextLayout(wrappingWidth
					- offset > 0 ? wrappingWidth - offset : 0,
					trailingLineEnd, false);

			// skip a line holding only a hard line break
			if (trailingWhitespace
					&& (lineMeasurer.getPosition() - start == 1)) {
				// A segment holding only a line break adds neither height nor a line.
				continue;
			}

			offset = 0;
			if (lineHeight != 0) {
				height += lineHeight;
			} else {
				height += (layout.getAscent() + layout.getDescent() + layout
						.getLeading());
			}
			lineHeight = 0;
			lineCount++;
		}

		offset = textOffset;
		lineHeight = cellHeight;

		Point drawingPosition;
		// TOP, or BOTTOM when there is a marker, starts at the top. CENTER and other values place
		// the block in the middle or at the bottom. For example, with y 10, height 60 and text
		// height 40, CENTER starts at 20 and bottom at 30.
		if (vAlign == SwingConstants.TOP
				|| (vAlign == SwingConstants.BOTTOM && iconWidth > 0)) {
			drawingPosition = new Point(renderRec.x + offset, renderRec.y);
		} else if (vAlign == SwingConstants.CENTER) {
			drawingPosition = new Point(renderRec.x + offset, renderRec.y
					+ (renderRec.height - height) / 2);
		} else {
			drawingPosition = new Point(renderRec.x + offset, renderRec.y
					+ (renderRec.height - height));
		}
		// A block taller than the rectangle starts at its top, so the overflow falls below and
		// ends with the ellipsis.
		drawingPosition.y = drawingPosition.y < renderRec.y ? renderRec.y
				: drawingPosition.y;
		// Rewinds so the drawing pass breaks lines exactly as the measuring pass did.
		lineMeasurer.setPosition(0);
		float lastAdvance = 0, leftX = 0, drawingPositionY = 0;
		int currentLine = 0;
		// second pass: draw the lines
		while (lineMeasurer.getPosition() < text.length()) {
			int trailingLineEnd = text.indexOf('\n', lineMeasurer.getPosition() + 1);
			boolean trailingWhitespace = false;
			int start = lineMeasurer.getPosition();
			if (text.charAt(start) == '\n') {
				trailingWhitespace = true;
			}
			if (trailingLineEnd == -1) {
				trailingLineEnd = text.length();
			}

			// Use LineBreakMeasurer to get a layout for the next line.
			TextLayout layout = lineMeasurer.nextLayout(wrappingWidth
					- offset > 0 ? wrappingWidth - offset : 0,
					trailingLineEnd, false);

			// skip a line holding only a hard line break
			if (trailingWhitespace
					&& (lineMeasurer.getPosition() - start == 1)) {
				// Moves paragraph past the lone break so it stays in step with the measurer.
				paragraph.next();
				continue;
			}

			boolean leftToRight = layout.isLeftToRight();

			// Compute pen y position for this line.
			drawingPosition.y += layout.getAscent();
			// A line whose baseline falls below the rectangle bottom is not drawn; the ellipsis
			// branch ends the loop.
			if (!(drawingPosition.y > renderRec.getMaxY())) {

				float wrappingPositionX = 0;

				// Alignment is resolved against the line's direction. A first line with an offset
				// is always placed at the left.
				if ((hAlign == SwingConstants.LEADING && leftToRight)
						|| (hAlign == SwingConstants.TRAILING && !leftToRight)
						|| hAlign == SwingConstants.LEFT
						|| offset != 0) {
					wrappingPositionX = 0;
				} else if ((hAlign == SwingConstants.TRAILING && leftToRight)
						|| (hAlign == SwingConstants.LEADING && !leftToRight)
						|| hAlign == SwingConstants.RIGHT) {
					// right justified; the last of several lines leaves
					// room for the icon
					wrappingPositionX = wrappingWidth - layout.getAdvance()
							- ((lineCount > 1 && currentLine == lineCount - 1) ? iconWidth : 0);
				} else if (hAlign == SwingConstants.CENTER) {
					// For RIGHT or CENTER, the last of several lines leaves iconWidth for the
					// marker. For example, width 100, advance 60 and iconWidth 12 give 28 for
					// RIGHT and 14 for CENTER.
					wrappingPositionX = (wrappingWidth - layout.getAdvance() - ((lineCount > 1
							&& currentLine == lineCount - 1 ? iconWidth : 0))) / 2;
				}

				// get the next block of characters to render
				char[] stringAsChars = new char[layout.getCharacterCount()];
				// Copies exactly as many characters as the layout holds, advancing paragraph in
				// step.
				for (int i = 0; i < stringAsChars.length; i++) {
					stringAsChars[i] = paragraph.current();
					paragraph.next();
				}

				// strip out a leading new line character
				String stringPortion = new String(stringAsChars);
				// A layout that starts at a line break would otherwise draw the break character.
				if (stringPortion.startsWith("\n")) {
					stringPortion = stringPortion.substring(1);
				}

				g2.drawString(stringPortion, drawingPosition.x
						+ wrappingPositionX, drawingPosition.y);

				// The last line's position and advance are kept so the ellipsis can follow it.
				lastAdvance = layout.getAdvance();
				leftX = drawingPosition.x + wrappingPositionX;
				drawingPositionY = drawingPosition.y;

				// following lines start at the left edge
				offset = 0;
				drawingPosition.x = renderRec.x;

				// The bounds always describe the last line drawn, with the width rounded up by one
				// pixel.
				bounds.x = (int) leftX;
				bounds.y = (int) (drawingPositionY - layout.getAscent());
				bounds.width = (int) lastAdvance + 1;
				bounds.height = (int) (layout.getAscent() + layout.getDescent()
						+ layout.getLeading());

				// A first-line height passed by the caller replaces the font's descent and leading
				// for the step to the next line.
				if (lineHeight != 0) {
					drawingPosition.y += (lineHeight - layout.getAscent());
				} else {
					drawingPosition.y += (layout.getDescent() + layout.getLeading());
				}
				lineHeight = 0;
				currentLine++;
			} else {
				// out of room: mark the truncation after the last drawn line
				if (leftToRight) {
					// The ellipsis follows the last drawn line on its baseline: to the right for
					// left-to-right text, to the left otherwise.
					g2.drawString("...", leftX + lastAdvance,
							drawingPositionY);
				} else {
					g2.drawString("...", leftX - lastAdvance,
							drawingPositionY);
				}
				break;
			}
		}
		return bounds;
	}

	/**
	 * Draws a single line of text aligned within the rectangle.
	 * 
	 * @param g2
	 * @param text
	 * @param renderRect
	 * @param textBounds
	 * @param hAlign
	 * @param vAlign
	 * @param cd
	 */
	protected void fastDraw(Graphics g2, String text, Rectangle renderRect,
			Rectangle2D textBounds, int hAlign, int vAlign, CellData cd) {

		// An empty rectangle in either direction draws nothing.
		if (renderRect.width == 0 || renderRect.height == 0)
			return;

		boolean hasUnderline = cd != null && cd.isUnderline();

		int offset = renderRect.x;

		// the width used for alignment is limited to the available canvas
		// width
		int renderSpaceWidth = renderRect.width > canvasAvailableWidth ? canvasAvailableWidth
				: renderRect.width;

		if (hAlign == SwingConstants.CENTER) {
			offset += (renderSpaceWidth - textBounds.getWidth()) / 2;
		} else if (hAlign == SwingConstants.RIGHT) {
			offset += (renderSpaceWidth - textBounds.getWidth());
		}

		// Without CENTER or BOTTOM, y stays at the top. For example, a height of 20 with text 14
		// high centres 3 pixels down.
		int y = renderRect.y;

		if (vAlign == SwingConstants.CENTER) {
			y += (renderRect.height - textBounds.getHeight()) / 2;
		} else {
			if (vAlign == SwingConstants.BOTTOM) {
				y += (renderRect.height - textBounds.getHeight());
			}
		}

		if (hasUnderline) {
			AttributedString attString = new AttributedString(text);
			attString.addAttribute(TextAttribute.FONT, g2.getFont());
			attString.addAttribute(TextAttribute.UNDERLINE,
					TextAttribute.UNDERLINE_ON, 0, text.length());
			// The baseline is the top plus the font's maximum ascent, in both branches.
			g2.drawString(attString.getIterator(), offset, y
					+ g2.getFontMetrics().getMaxAscent());
		} else {
			if (cd != null) {
				double decimalOffset = cd.getDecimalOffset();
				// decimal alignment
				if (cd.getHorizontalAlignment() == CellAlignment.HORIZONTAL_DECIMAL) {
					// The separator comes from the table's locale. Text without that separator
					// skips the decimal shift.
					DecimalFormatSymbols symbols = new DecimalFormatSymbols(
							table.getFormatSettings().getLocale());
					int decimalIndex = text.indexOf(symbols.getDecimalSeparator());
					if (decimalIndex > -1) {
						String integerPortion = text
								.substring(0, decimalIndex);
						String decimalPortion = text.substring(decimalIndex);
						// shift string by an amount equal to slop
						offset += (int) (renderRect.getWidth()
								- g2.getFontMetrics().stringWidth(
										integerPortion) - decimalOffset);
						// Starting from the aligned offset, the text is shifted so the separator
						// sits decimalOffset before the right edge. For example, width 100,
						// integer part 14 wide and decimalOffset 30 add 56. The decimal part is
						// shortened to about that width.
						text = integerPortion
								+ getDecimalPortion(g2, decimalPortion,
										decimalOffset);
					}
				}
			}

			g2.drawString(text, offset, y + g2.getFontMetrics().getMaxAscent());
		}
	}

	protected Rectangle renderText(Graphics g2, String text,
			Rectangle renderRect, boolean hasFootnotes, int footnoteWidth,
			int hAlign, int vAlign, CellData cd) {
		Rectangle bounds;

		Rectangle2D sb = g2.getFont().getStringBounds(text,
				this.table.getFontRenderContext());

		boolean hasUnderline = cd != null && cd.isUnderline();

		// Text that is too wide, or that has a line break, wraps only if the rectangle is at least
		// one text height plus 2 pixels tall; otherwise one clipped line is drawn.
		if (sb.getWidth() + footnoteWidth > renderRect.width
				|| text.contains("\n")) {
			if (renderRect.height >= sb.getHeight() + 2) {
				bounds = drawWrappedText(g2, text, footnoteWidth,
						renderRect, 0, 0, hAlign, vAlign, hasUnderline);
			} else {

				bounds = drawIconAndText(g2, null, renderRect, null, text,
						hAlign, vAlign, hasUnderline, footnoteWidth);
			}
		} else {
			if (hasFootnotes) {
				bounds = drawIconAndText(g2, null, renderRect, null, text,
						hAlign, vAlign, hasUnderline, footnoteWidth);
			} else {
				this
						.fastDraw(g2, text, renderRect, sb, hAlign, vAlign, cd);

				// The fastDraw path returns the rectangle's top-left corner with the text size
				// rather than the aligned position; callers place markers from bounds only when
				// footnotes exist, which never take this path.
				bounds = new Rectangle(renderRect.x, renderRect.y, (int) sb
						.getWidth(), (int) sb.getHeight());
			}
		}

		return bounds;
	}

	/**
	 * @param g2
	 * @param cd
	 * @param layerLabel
	 * @param footNoteMarkerText
	 * @param insets
	 * @return the width of the layer label including markers and insets
	 */
	private int measureLayertextWidth(Graphics g2, CellData cd, String layerLabel,
			String footNoteMarkerText, Insets insets) {
		
		Font font = null;
		if (cd != null && cd.isStyleSet()) {
			int style = 0;
			if (cd.isBold())
				style += Font.BOLD;
			if (cd.isItalic())
				style += Font.ITALIC;
			font = new Font(cd.getFontFamily(), style, cd.getFontSize());
		} else {
			font = table.getLayerFormat().getFont();
		}

		boolean hasFootnotes = footNoteMarkerText != null
				&& footNoteMarkerText.length() != 0;
		Rectangle2D markerStringBounds = null;
		if (hasFootnotes) {
			markerStringBounds = table.getCaptionFontProvider()
					.getSmallFont().getStringBounds(footNoteMarkerText,
							table.getFontRenderContext());
		}

		Rectangle2D sb = font.getStringBounds(layerLabel,
				table.getFontRenderContext());
		if (markerStringBounds != null) {
			return (int) (sb.getWidth() + markerStringBounds.getWidth())
					+ insets.left + insets.right;
		} else
			return (int) sb.getWidth() + insets.left + insets.right;

	}

	/**
	 * Returns the shortest leading part of the text whose width reaches the
	 * given slop, or the whole text if no such part exists.
	 */
	private String getDecimalPortion(Graphics g2, String text, double slop) {
		String result = text;

		int i = 0;
		int len = text.length();
		while (i < len) {
			String testResult = text.substring(0, i);
			int size = g2.getFontMetrics().stringWidth(testResult);
			if (size >= slop) {
				result = testResult;
				break;
			}
			i++;
		}

		return result;
	}

	private void paintHighlightRow(Graphics2D g2d) {
		if (mHighlightedRow == -1)
			return;
		
		// The highlight rectangle comes from the editor utility for the stored row index.
		Rectangle rect = LtEditorUtil.buildHighlightRect(table, mHighlightedRow, true);
		
		g2d.setColor(HIGHLIGHT_BORDER_COLOR);
		g2d.setXORMode(Color.white);
		g2d.setStroke(new BasicStroke(2f));
		// A 2-pixel stroke drawn 2 pixels inside the row rectangle. For example, (10,100,400,20)
		// is outlined at (12,102,396,16).
		Rectangle innerRect = new Rectangle(rect.x + 2, rect.y + 2, rect.width - 4, rect.height - 4);
		g2d.drawRect(innerRect.x, innerRect.y, innerRect.width, innerRect.height);

	}
	
	/**
	 * Returns true when none of the rows covered by the cell's span has a height above 0. For
	 * example, heights 0,0,0 at rows 7 to 9 give true, and 0,5,0 give false.
	 */
	private boolean isAllRowSpansHidden(int[] array, HeaderCellData cell,
			int runningRow) {
		boolean result = true;

		int rowSpan = cell.getRowSpan();
		for (int i = runningRow; i < runningRow + rowSpan; i++) {
			if (array[i] > 0) {
				result = false;
				break;
			}
		}

		return result;
	}
	
	/**
	 * Column counterpart: returns true when none of the spanned columns has a width above 0.
	 */
	private boolean isAllColumnSpansHidden(int[] array, HeaderCellData cell,
			int start) {
		boolean result = true;

		int columnSpan = cell.getColumnSpan();
		for (int i = start; i < start + columnSpan; i++) {
			if (array[i] > 0) {
				result = false;
				break;
			}
		}
		return result;
	}

}
