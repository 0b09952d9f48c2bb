/*
 * Renders a pivot table onto a printing Graphics surface, section by section from top to bottom:
 * title, layer label, corner, column headers, row headers, data cells, caption, footnotes and
 * finally the outer borders. Each doRender overload walks a row index (headerRow) into the
 * measurer's row heights alongside a pixel position (tableY). Each section's origin therefore
 * depends on every section above it, even when those sections are not drawn. The four-argument
 * doRender chooses what to draw by hit-testing the clip. The cellset overload draws only the
 * section named by its code: 1 title, 2 caption, 3 footnotes, 4 corner, 5 column headers, 6 row
 * headers, 7 data cells, 9 outer borders. doRender stores the covered rectangle in mCoveredRect,
 * and the overriding drawWrappedText reads it to decide which wrapped lines to paint. Data rows
 * are cached in mCachedDataCells until reset is called.
 */
package com.ibm.statistics.lighttable.renderer;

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
import com.ibm.statistics.lighttable.util.FontProvider;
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
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.text.BreakIterator;
import java.util.ArrayList;

import javax.swing.SwingConstants;

/**
 *  This class provides a renderer to render a lighttable table for printing.
 */

    public class LtPrintRenderer extends SimpleRenderer {
        
        /**
         * Width cap in pixels used only when measuring wrapped footnotes in the cellset overload;
         * the second constructor replaces this default.
         */
        private double mImageableWidth = 620.0;    // the default    
        /**
         * Data cell rows indexed by data row. The outer array is allocated on the first
         * renderDataCells call and each row is fetched on first use. The cache is cleared only by
         * reset, so rows from earlier content are drawn until then.
         */
        private CellData[][] mCachedDataCells;
        /**
         * Set at the start of each doRender call: to r in the first overload and to clipRect2 in
         * the cellset overload. drawWrappedText paints only lines whose baseline falls strictly
         * inside it.
         */
        private Rectangle mCoveredRect;     // dimensions of deferred graphics surface
        
        /**
         * copyright info.
         */
        static String copyright() {
            return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
        }
        
        /* ********************************************************************** */
        // Constructors
        
        public LtPrintRenderer(LightPivotTable table) {
            // Both constructors store the table and clear numberReformatter; this one keeps the
            // default imageable width.
            super(table);
            this.table = table;
            numberReformatter = null;
        }
        
        public LtPrintRenderer(LightPivotTable table, double width) {
            super(table);
            this.table = table;
            numberReformatter = null;
            // A caller-supplied page width, which later caps the line width in resizeTextRectangle
            // for footnotes.
            mImageableWidth = width;
        }
       
        /* ********************************************************************** */
        // Initialization
               
        @Override
        public void reset() {
            // Only the data row cache is dropped. The next renderDataCells call reallocates its
            // outer array with the data dimensions current at that time and refetches each row as
            // it becomes visible.
            mCachedDataCells = null;
        }
        
        /* ********************************************************************** */
        // Computations
        
    	/**
    	 * Render the pivot table onto the Graphics context provided.
    	 * Unlike the superclass method, this uses clipping area as the cue to select what will be rendered.
         */
        @Override
        protected void doRender( Graphics g, Rectangle r) {


            // Must be assigned before any text is drawn, because drawWrappedText, reached through
            // the header, data and title rendering below, compares line positions against it.
            mCoveredRect = r;   // dimensions of deferred graphics surface
            
            TableLayer tableLayer = table.getCurrentLayer();

            // remember the original graphics settings 
            Graphics2D g2 = null;
            // The stroke is saved so it can be restored at the end, since the border drawing may
            // change it; a plain Graphics gets a placeholder that is never restored because g2
            // stays null.
            Stroke stroke;
            if (g instanceof Graphics2D) {
                g2 = (Graphics2D) g;
                stroke = g2.getStroke();
            }
            else {
                stroke = new BasicStroke(1);
            }
            // Font and clip are restored after all sections are drawn, so the caller's graphics
            // state is unchanged on return.
            Font oldfont = g.getFont();
            Shape oldClip = g.getClip();

            // Create the clipping rectangle. Only this area will be rendered.
            // The clipping rectangle is grown by two in each dimension. 
            Rectangle clipRect = new Rectangle(r);
            // Growing by 2 on each side keeps lines that sit on the edge of r from being cut off.
            // For example, r = (100, 200, 50, 30) becomes (98, 198, 54, 34).
            clipRect.grow( 2, 2);
            // clipRect intersects with any clip already on g; the cellset overload instead
            // replaces it with setClip.
            g.clipRect( clipRect.x, clipRect.y, clipRect.width, clipRect.height);
            
                        
            // headerRow indexes rowHeights and advances in step with tableY, so
            // rowHeights[headerRow] is always the height of the section about to be drawn.
            int headerRow = 0; // where we are on the pivot table
            int headerColumn = 0; // where we are on the pivot table
           
            CornerCell cornerCell = tableLayer.getCornerCell();
            RowHeader rowHeader = tableLayer.getRowHeader();
            ColumnHeader columnHeader = tableLayer.getColumnHeader();
            
            
            // This is the dimensions of the area where the pivot table
            // is placed on the destination graphics context.
            Rectangle tableBoundingRect = table.getTableBoundingRect();

            // Row heights for the whole table, indexed in the order this method consumes them:
            // title row, layer label rows, corner/header rows, data rows, caption row and footnote
            // rows.
            int[] rowHeights = table.getTableMeasurer().getRowHeights();
            int tableX = tableBoundingRect.x; // origin in destination
            int tableY = tableBoundingRect.y; 
                        
            // if the title is being shown, render it
            if (table.isTitleShowing()) {
                String tableTitle = table.getTableTitle();
                if ( tableTitle != null && tableTitle.length() > 0) {               
                    Rectangle rowRect = getTitleRectangle();
                    // The title is painted only when its row overlaps the clip, but the row
                    // position below advances either way.
                    if ( g.hitClip ( rowRect.x, rowRect.y, rowRect.width, rowRect.height ) ) {
                        
                        // draw background
                        if ( table.getTitleCell().getBackgroundColor() != null ) {
                            // A background color set on the title cell overrides the title area
                            // format.
                            g.setColor( makeColorOpaque( table.getTitleCell().getBackgroundColor()));
                            g.fillRect( rowRect.x, rowRect.y, rowRect.width, rowRect.height );
                        }
                        else {
                            drawAreaBknd( g, table.getTitleFormat(), rowRect );
                        }
             
                        CellData titleCell = table.getTitleCell();
                        // The cell's own text color is preferred; otherwise the title format
                        // supplies it.
                        Color textColor = ( titleCell.getTextColor() != null ) ? titleCell.getTextColor() : table.getTitleFormat().getTextColor();
                        g.setColor( makeColorOpaque( textColor ));
                        
                        // Inset type 1 is the title; the other calls here use 2 for the caption, 3
                        // for footnotes, 4 to 6 for the header components and 7 for data cells.
                        Insets insets = table.getCellInsets( 1, table.getTitleCell() );
                        
                        // The row rectangle shrinks by the insets on every side, so the text area
                        // is the cell minus its padding.
                        rowRect.x += insets.left;
                        rowRect.y += insets.top;
                        rowRect.width -= (insets.left + insets.right);
                        rowRect.height -= (insets.top + insets.bottom);
                        
                        g.setFont( table.getTitleFont());
                        
                        // The text rectangle is trimmed to r, so wrapped title text is laid out
                        // only within the requested area.
                        Rectangle actualRect = (Rectangle) r.clone();
                        actualRect = actualRect.intersection(rowRect);  

                        renderTitleCaption ( g, tableTitle, actualRect, table.getTitleFormat(),
                                table.getTitleFontProvider(), headerRow, 0, titleCell );                           
                    }   // if title hit clip
                }   // if title has text etc.
                // This advances whenever the title is showing, even if the title text is empty or
                // outside the clip, which keeps headerRow and tableY in step.
                tableY += rowHeights[ headerRow  ];
                headerRow ++;
            }

            // if the layer label is being shown, render it
            if ( table.isLayerLabelShowing() ) {
                // renderLayerLabel returns the y just below the label rows; headerRow then skips
                // those rows by count.
                tableY = renderLayerLabel(g, tableX, tableY, headerRow );
                headerRow += table.getlayerLabelRowCount();
            }

            // at this point headerRow and tableY point at same location

            // paint the corner cell if needed
            Rectangle cornerRect = new Rectangle( table.getCornerSize());
            // The corner starts at the table's left edge, directly below the title and layer
            // label.
            cornerRect.translate( tableX, tableY );
            if ( g.hitClip ( cornerRect.x, cornerRect.y, cornerRect.width, cornerRect.height ) ) {
                drawAreaBknd( g, table.getCornerFormat(), cornerRect );
                g.setColor( makeColorOpaque( table.getCornerFormat().getTextColor()));
                // The corner is drawn without per-cell header borders (addborder false), so it
                // contributes no dimension border lines.
                renderHeaderCells (g, cornerCell, table.getCornerFormat(),
                        tableBoundingRect, headerRow,headerColumn, false, r );
            }

            // paint the column headers
            int cornerWidth = cornerCell.getCornerCellDimension().width;
            Rectangle columnHeaderRect = new Rectangle( table.getColumnHeaderSize());
            columnHeaderRect.translate( tableX + cornerRect.width, tableY );
            if ( g.hitClip ( columnHeaderRect.x, columnHeaderRect.y, columnHeaderRect.width, columnHeaderRect.height ) ) {
                drawAreaBknd( g, table.getColumnHeaderFormat(), columnHeaderRect );
                g.setColor( makeColorOpaque( table.getColumnHeaderFormat().getTextColor()));
                renderHeaderCells (g, columnHeader, table.getColumnHeaderFormat(),
                   tableBoundingRect, headerRow, cornerWidth, true, r );
            }
            
            // paint the row headers
            int rowHeaderColumn = 0;
            // After the corner, tableY moves down by the corner's pixel height and headerRow by
            // its row count, so both point at the first data row.
            tableY += cornerRect.height;
            headerRow += cornerCell.getCornerCellDimension().height;
            
            Rectangle rowHeaderRect = new Rectangle(table.getRowHeaderSize());
            rowHeaderRect.translate( tableX, tableY );
            if ( g.hitClip ( rowHeaderRect.x, rowHeaderRect.y, rowHeaderRect.width, rowHeaderRect.height ) ) {
                drawAreaBknd( g, table.getRowHeaderFormat(), rowHeaderRect );
                g.setColor( makeColorOpaque( table.getRowHeaderFormat().getTextColor()));
                renderHeaderCells (g, rowHeader, table.getRowHeaderFormat(),
                        tableBoundingRect, headerRow, rowHeaderColumn, true, r );
            }

            // paint the data cells
            headerColumn = cornerCell.getCornerCellDimension().width;

            // The data area spans the column header width horizontally and the row header height
            // vertically.
            Rectangle dataRect = new Rectangle( 
                    tableX + cornerRect.width,
                    tableY,
                    columnHeaderRect.width,
                    rowHeaderRect.height) ;
            if ( g.hitClip ( dataRect.x, dataRect.y, dataRect.width, dataRect.height ) ) {

                // Apply alternating rows if we can
                
                AreaData dataFormat = table.getDataFormat();
                // With alternating colors, each data row is filled separately starting from the
                // first data row index; otherwise one fill covers the whole area.
                if(dataFormat.isUseAlternatingRowColors()) {
                    drawAlternatingRowsBknd(g, dataFormat, dataRect, headerRow, table.getDataCellDimensions().height);
                } else {
                    drawAreaBknd( g, dataFormat, dataRect );
                }

                g.setColor(makeColorOpaque(dataFormat.getTextColor()));
                renderDataCells(g, tableBoundingRect, headerRow, headerColumn, r );
            }

            // The row header height in rows equals the number of data rows, so this moves both
            // counters past the data to the caption row.
            headerRow += rowHeader.getRowHeaderDimension().height;
            tableY += rowHeaderRect.height;   

            // if the caption is showing, render it
            String tableCaption = table.getTableCaption();
            // The caption row is consumed only when caption text exists. renderOuterBorders
            // instead uses isCaptionShowing to decide whether it exists.
            if (tableCaption!= null && tableCaption.length() > 0) {
                Rectangle rowRect = new Rectangle( 
                        tableX, tableY, 
                        tableBoundingRect.width,
                        rowHeights[ headerRow ]);
                if ( g.hitClip ( rowRect.x, rowRect.y, rowRect.width, rowRect.height ) ) {
                    
                    if ( table.getCaptionCell().getBackgroundColor() != null ) {
                        g.setColor( makeColorOpaque( table.getCaptionCell().getBackgroundColor()));
                        g.fillRect( rowRect.x, rowRect.y, rowRect.width, rowRect.height );
                    }
                    else {
                        drawAreaBknd( g, table.getCaptionFormat(), rowRect );
                    }
         
                    g.setColor( makeColorOpaque( table.getCaptionFormat().getTextColor()));
                    // Inset type 2 selects caption insets.
                    Insets insets = table.getCellInsets( 2, table.getCaptionCell() );
                    
                    rowRect.x += insets.left;
                    rowRect.y += insets.top;
                    rowRect.width -= (insets.left + insets.right);
                    rowRect.height -= (insets.top + insets.bottom);
                    
                    g.setFont( table.getCaptionFont());

                    renderTitleCaption( g, tableCaption, rowRect, table.getCaptionFormat(),
                            table.getCaptionFontProvider(), headerRow, 0, table.getCaptionCell() );                            
                }
                tableY += rowHeights[ headerRow ];
                headerRow ++;
            }

            // if there are footnotes, render them
            if (table.getFootnoteRowCount() > 0) {
                // The 2-pixel gap pushes footnotes below the data and caption without changing
                // headerRow.
                tableY += 2;  // stash footnotes a little below data cells
                
                g.setFont( table.getFooterFont());

                AreaData footnoteFormat = table.getFootnoteFormat();
                for (Footnote footnote : table.getFootnoteHandler().getOrderedFootnotes()) {  
                    // The index is clamped to the last entry when footnote rows run past the
                    // array. For example, with 10 heights and headerRow 12, rowHeights[9] is used.
                    int rowHeight = rowHeights[ Math.min( headerRow, rowHeights.length-1) ];
                    Rectangle rowRect = new Rectangle(tableX, tableY, tableBoundingRect.width, rowHeight);

                    if ( g.hitClip ( rowRect.x, rowRect.y, rowRect.width, rowRect.height ) ) {

                        drawAreaBknd( g, footnoteFormat, rowRect );
                        g.setColor( makeColorOpaque( footnoteFormat.getTextColor()));
                        // Inset type 3 selects footnote insets for this footnote's own cell data.
                        Insets insets = table.getCellInsets( 3, footnote.getCellData() );

                        rowRect.x += insets.left;
                        rowRect.y += insets.top;
                        rowRect.width -= (insets.left + insets.right);
                        rowRect.height -= (insets.top + insets.bottom);

                        drawFootnote(g, rowRect, footnote, footnoteFormat, footnote.getCellData());
                    }
                    // The same clamped height is used to advance, so every footnote past the array
                    // end shares the last row's height.
                    tableY += rowHeights[ Math.min( headerRow, rowHeights.length-1) ];
                    headerRow ++;
                }
            } // if footnotes

            // Draw the outer borders of the table
            renderOuterBorders(g, tableBoundingRect);
            
            // restore the original settings
            g.setClip (oldClip);
            g.setFont (oldfont);
            if ( g2 != null) {
                g2.setStroke (stroke);
            }
        }
       
    	/**
    	 * Render the pivot table onto the Graphics context provided.
    	 * Unlike the superclass method, this uses supplied clipping area to select what will be rendered.
    	 * Only the cell set given by cellset is drawn.
    	 */
        @Override
        protected void doRender( Graphics g, Rectangle r, Rectangle clipRect2, int cellset) {

            // The covered rectangle here is clipRect2; r is used only to measure how much taller
            // the covered area is than r, and is passed down for header and data clipping.
            mCoveredRect = clipRect2;   // dimensions of deferred graphics surface
            
            TableLayer tableLayer = table.getCurrentLayer();

            // remember the original graphics settings 
            Graphics2D g2 = null;
            Stroke stroke;
            if (g instanceof Graphics2D) {
                g2 = (Graphics2D) g;
                stroke = g2.getStroke();
            }
            else {
                stroke = new BasicStroke(1);
            }
            Font oldfont = g.getFont();
            Shape oldClip = g.getClip();

            // Create the clipping rectangle. Only this area will be rendered.
            // The clipping rectangle is grown by two in each dimension. 
            Rectangle clipRect = new Rectangle( clipRect2);
            clipRect.grow( 2, 2);
            // setClip discards any clip already on g, so this pass can draw anywhere within the
            // grown clipRect2.
            g.setClip( clipRect.x, clipRect.y, clipRect.width, clipRect.height);
            
                        
            int headerRow = 0; // where we are on the pivot table
            int headerColumn = 0; // where we are on the pivot table
           
            CornerCell cornerCell = tableLayer.getCornerCell();
            RowHeader rowHeader = tableLayer.getRowHeader();
            ColumnHeader columnHeader = tableLayer.getColumnHeader();
            
            
            // This is the dimensions of the area where the pivot table
            // is placed on the destination graphics context.
            Rectangle tableBoundingRect = table.getTableBoundingRect();

            int[] rowHeights = table.getTableMeasurer().getRowHeights();
            int tableX = tableBoundingRect.x; // origin in destination
            int tableY = tableBoundingRect.y; 
                        
            // if the title is being shown, render it
            if (table.isTitleShowing()) {
                
                // titleIncr stays 0 unless this pass draws the title.
                int titleIncr = 0;
                // Footnotes attached to cell (0, 0) mark the title, so a title with only a
                // footnote marker is still drawn.
                int[] footnoteIds = table.getFootnoteHandler().getCellFootnoteIds(headerRow, headerColumn);
                boolean isFootnotedTitle = footnoteIds != null && footnoteIds.length > 0;
            
                String tableTitle = table.getTableTitle();
                if ( (tableTitle!= null && tableTitle.length() > 0 || isFootnotedTitle) &&
                        (cellset == 1 )) {               
                    // The title fills the whole grown clip area instead of its measured row,
                    // because in this mode the caller sizes the clip to the title.
                    Rectangle r2 = (Rectangle)clipRect.clone();   
                    // draw background
                    if ( table.getTitleCell().getBackgroundColor() != null ) {
                        g.setColor( makeColorOpaque( table.getTitleCell().getBackgroundColor()));
                        g.fillRect( r2.x, r2.y, r2.width, r2.height );
                    }
                    else {
                        drawAreaBknd( g, table.getTitleFormat(), r2 );
                    }
         
                    g.setColor( makeColorOpaque( table.getTitleFormat().getTextColor()));
                    
                    // Inset type 1 again, so the title padding matches the other overload.
                    Insets insets = table.getCellInsets( 1, table.getTitleCell() );
                    
                    r2.x += insets.left;
                    r2.y += insets.top;
                    r2.width -= (insets.left + insets.right);
                    r2.height -= (insets.top + insets.bottom);
                    
                    g.setFont( table.getTitleFont());                  

                    // renderTitleCaption may move r2's x and y when a footnote marker is present;
                    // r2 is a fresh copy, so clipRect is not affected.
                    renderTitleCaption ( g, tableTitle, r2, table.getTitleFormat(),
                            table.getTitleFontProvider(), headerRow, 0, table.getTitleCell() );                           
                    // This is the extra height of the covered area over r. For example, a covered
                    // height of 60 and r height 40 give 20, which pushes every later section down
                    // by 20 pixels in this pass.
                    titleIncr = mCoveredRect.height - r.height;
               }
                // The title row height plus any extra height from the wrapped title both move
                // tableY.
                tableY += rowHeights[ headerRow  ] + titleIncr;
                headerRow ++;
            }

            // if the layer label is being shown, render it
            if ( table.isLayerLabelShowing() ) {
                // The layer label is rendered in every pass regardless of cellset, subject only to
                // the clip.
                tableY = renderLayerLabel(g, tableX, tableY, headerRow );
                headerRow += table.getlayerLabelRowCount();
            }

            // at this point headerRow and tableY point at same location

            // paint the corner cell if needed
            Rectangle cornerRect = new Rectangle( table.getCornerSize());
            cornerRect.translate( tableX, tableY );
            // In cellset mode the corner is drawn without a hit test; the clip alone limits the
            // output.
            if ( cellset == 4 ) {
                drawAreaBknd( g, table.getCornerFormat(), cornerRect );
                g.setColor( makeColorOpaque( table.getCornerFormat().getTextColor()));
                renderHeaderCells (g, cornerCell, table.getCornerFormat(),
                        tableBoundingRect, headerRow,headerColumn, false, r );
            }
            
           // paint the column headers
            
            int cornerWidth = cornerCell.getCornerCellDimension().width;
            Rectangle columnHeaderRect = new Rectangle( table.getColumnHeaderSize());
            columnHeaderRect.translate( tableX + cornerRect.width, tableY );
            // Code 5 selects the column headers, which start one corner width to the right.
            if ( cellset == 5 ) {
                drawAreaBknd( g, table.getColumnHeaderFormat(), columnHeaderRect );
                g.setColor( makeColorOpaque( table.getColumnHeaderFormat().getTextColor()));
                renderHeaderCells (g, columnHeader, table.getColumnHeaderFormat(),
                   tableBoundingRect, headerRow, cornerWidth, true, r );
            }
            
            // paint the row headers

            int rowHeaderColumn = 0;
            tableY += cornerRect.height;
            headerRow += cornerCell.getCornerCellDimension().height;
            
            Rectangle rowHeaderRect = new Rectangle(table.getRowHeaderSize());
            rowHeaderRect.translate( tableX, tableY );
            // Code 6 selects the row headers, placed below the corner.
            if ( cellset == 6) {
                drawAreaBknd( g, table.getRowHeaderFormat(), rowHeaderRect );
                g.setColor( makeColorOpaque( table.getRowHeaderFormat().getTextColor()));
                renderHeaderCells (g, rowHeader, table.getRowHeaderFormat(),
                        tableBoundingRect, headerRow, rowHeaderColumn, true, r );
            }

            //  paint the data cells
            headerColumn = cornerCell.getCornerCellDimension().width;

            Rectangle dataRect = new Rectangle( 
                    tableX + cornerRect.width,
                    tableY,
                    columnHeaderRect.width,
                    rowHeaderRect.height) ;
            // Code 7 selects the data area, with the same alternating row logic as the other
            // overload.
            if ( cellset == 7 ) {

                // Apply alternating rows if we can
                
                AreaData dataFormat = table.getDataFormat();
                if(dataFormat.isUseAlternatingRowColors()) {
                    drawAlternatingRowsBknd(g, dataFormat, dataRect, headerRow, table.getDataCellDimensions().height);
                } else {
                    drawAreaBknd( g, dataFormat, dataRect );
                }

                g.setColor(makeColorOpaque(dataFormat.getTextColor()));
                renderDataCells(g, tableBoundingRect, headerRow, headerColumn, r );
            }

            headerRow += rowHeader.getRowHeaderDimension().height;
            tableY += rowHeaderRect.height;   

            // if the caption is showing, render it
            String tableCaption = table.getTableCaption();
            // Caption text is drawn only for code 2, but its row is consumed in every pass so the
            // footnote positions stay consistent.
            if (tableCaption!= null && tableCaption.length() > 0) {
                int capIncr = 0;
                if ((cellset == 2 ) ) {
                    // As with the title, the caption fills the whole grown clip area.
                    Rectangle r2 = (Rectangle)clipRect.clone();   
                    // draw background
                    if ( table.getCaptionCell().getBackgroundColor() != null ) {
                        g.setColor( makeColorOpaque( table.getCaptionCell().getBackgroundColor()));
                        g.fillRect( r2.x, r2.y, r2.width, r2.height );
                    }
                    else {
                        drawAreaBknd( g, table.getCaptionFormat(), r2 );
                    }
         
                    g.setColor( makeColorOpaque( table.getCaptionFormat().getTextColor()));
                    
                    Insets insets = table.getCellInsets( 2, table.getCaptionCell() );
                    
                    r2.x += insets.left;
                    r2.y += insets.top;
                    r2.width -= (insets.left + insets.right);
                    r2.height -= (insets.top + insets.bottom);
                    
                    g.setFont( table.getCaptionFont());                  

                    renderTitleCaption ( g, tableCaption, r2, table.getCaptionFormat(),
                            table.getCaptionFontProvider(), headerRow, 0, table.getCaptionCell() );
                    capIncr = mCoveredRect.height - r.height;

                }
                tableY += rowHeights[ headerRow ];
                headerRow ++;
            }

            // if there are footnotes, render them
            if (table.getFootnoteRowCount() > 0  && cellset == 3 ) {
                // tableYSave follows the actual wrapped heights of the footnotes, while tableY
                // keeps following the measured row heights.
                int tableYSave = tableY;
                Font footerFont = table.getFooterFont();

                AreaData footnoteFormat = table.getFootnoteFormat();
                for (Footnote footnote : table.getFootnoteHandler().getOrderedFootnotes()) {  
                    // The clamping here matches the other overload, so extra footnotes reuse the
                    // last row height.
                    int rowHeight = rowHeights[ Math.min( headerRow, rowHeights.length-1) ];
                    // Footnotes here span the covered width, not the table width.
                    Rectangle rowRect = new Rectangle(tableX, tableY, mCoveredRect.width, rowHeight);
                    
                    // Calculate new rectangle for multi-line footnotes
                    
                    String label = footnote.getMarker() + ".";
                    // The measured string is the marker, a period, a space and the footnote text.
                    // For example, marker "a" and text "N too small" become "a. N too small".
                    String outputContent = label + " " + footnote.getText();
                    
                    // Check if we need to increase height to accommodate wordwrap
                    Rectangle r2 = LtPrintRenderer.resizeTextRectangle( g2.getFontRenderContext(), rowRect, outputContent, table.getFooterFont(), table, mImageableWidth, 3, footnote.getCellData());
                    
                    // The drawn rectangle sits at the running wrapped position and uses the
                    // wrapped height, not the measured row height.
                    Rectangle r3 = new Rectangle(tableX, tableYSave, mCoveredRect.width, r2.height);
                    
                    // A footnote is drawn only when its top edge lies within the covered area,
                    // inclusive at both ends; one that starts above the area is skipped even if it
                    // reaches into it.
                    if (tableYSave >= mCoveredRect.y && tableYSave <= (mCoveredRect.y + mCoveredRect.height)) {

                        drawAreaBknd( g, footnoteFormat, r3 );
                        g.setColor( makeColorOpaque( footnoteFormat.getTextColor()));
                        Insets insets = table.getCellInsets( 3, footnote.getCellData() );

                        r3.x += insets.left;
                        r3.y += insets.top;
                        r3.width -= (insets.left + insets.right);
                        r3.height -= (insets.top + insets.bottom);

                        // A footnote's own font overrides the footer font for that footnote only.
                        Font fontToUse = footerFont;
                        if(footnote.getCellFont() != null) {
                        	fontToUse = footnote.getCellFont();
                        }
                        g.setFont(fontToUse);

                        drawFootnote(g, r3, footnote, footnoteFormat, footnote.getCellData());
                    }
                    // Both positions advance: tableY by the measured row, tableYSave by the
                    // wrapped height, so later footnotes follow the wrapped layout.
                    tableY += rowHeights[ Math.min( headerRow, rowHeights.length-1) ];
                    tableYSave += r2.height;
                    headerRow ++;
                }
            } // if footnotes

            // Draw the outer borders of the table
            if (cellset == 9 ) {
                
                // Code 9 draws only the table frame and inner separator lines.
                renderOuterBorders(g, tableBoundingRect);
   
            }
            // restore the original settings
            g.setClip (oldClip);
            g.setFont (oldfont);
            if ( g2 != null) {
                g2.setStroke (stroke);
            }
        }


        /**
         * Measures how tall displayValue becomes when wrapped to the narrower of pageBreakX and
         * the rectangle width, minus insets. It returns a new rectangle at the same origin whose
         * width is that line width plus the horizontal insets, and whose height is the sum of the
         * line heights plus the vertical insets.
         */
        public static Rectangle resizeTextRectangle (
                FontRenderContext frc,
                Rectangle        rect, 
                String           displayValue,
                Font             font,
                LightPivotTable  table,
                double           pageBreakX,
                int              cellType,
                CellData         cellData)
            {
            
            // Null or empty text, or a rectangle with zero width and zero height, returns the same
            // rectangle object unchanged.
            if (    (displayValue == null) 
                    || (displayValue.length() == 0) 
                    || (rect.width == 0 && rect.height == 0) ) {
                return rect;
            }
            
            // cellType selects which inset rules apply, using the same codes as the rendering
            // calls (3 for footnotes).
            Insets insets = table.getCellInsets( cellType, cellData );
            
            // Rectangle spanned by text will never be wider than available space.
            
            double lineWidth = Math.min(pageBreakX, rect.width) - insets.left - insets.right;
            // The accumulated height starts with the vertical padding; each line's height is added
            // to it.
            double allLines = insets.top + insets.bottom;
        
            AttributedString wrappedText = new AttributedString(displayValue, font.getAttributes());
            // The measurer walks the text with line-break rules and the font's attributes, so each
            // layout ends at a word boundary that fits the width.
            LineBreakMeasurer strMeasure = new LineBreakMeasurer(wrappedText.getIterator(), BreakIterator.getLineInstance(), frc);
            
            while (strMeasure.getPosition() < displayValue.length()) { // for each line
                // The search starts one past the current position, so a newline at the start of a
                // line belongs to that line. The next newline ends the segment and forces a hard
                // break.
                int next = displayValue.indexOf('\n', strMeasure.getPosition()+1);
                
                if (next == -1) {
                    next = displayValue.length();
                }
                
                //Process only the available column width
                TextLayout textLayout = strMeasure.nextLayout((int)lineWidth, next, false);

                // Line height is ascent plus descent plus leading, matching the per-line advance
                // drawWrappedText uses.
                allLines += (textLayout.getAscent() + textLayout.getDescent() + textLayout.getLeading());
            }

            // Fractional heights are truncated, so a total of 48.7 yields 48.
            return new Rectangle( rect.x, rect.y, 
                    (int) lineWidth + insets.left + insets.right,
                    (int) allLines );
        } 

        /**
         * Lays text out in two passes with LineBreakMeasurer. The first pass totals the line
         * heights to pick the vertical start; the second draws each line that falls inside the
         * covered area. startX shortens only the first line, and startY replaces the first line's
         * height. lastBackup shortens the last line for right and center alignment, and makes
         * bottom alignment start at the top. The returned rectangle describes the last line
         * processed.
         */
        @Override
        protected Rectangle drawWrappedText(Graphics g, String displayValue, int lastBackup,
                Rectangle rect, int startX, int startY, int hAlign, int vAlign, boolean useUnderline) {

            Rectangle outRect = new Rectangle();
            
            // Empty text or a negative width returns an all-zero rectangle and draws nothing.
            if (displayValue == null || displayValue.length() == 0 || rect.width < 0) {
                return outRect;
            }
            
            // The graphics context must be a Graphics2D here; the cast is unconditional.
            Graphics2D g2 = (Graphics2D) g;
            FontRenderContext ctx = g2.getFontRenderContext();
        
            // wrappedText, which may carry an underline, drives the line breaking. plainText is
            // read through ci to pull out the characters of each line in order.
            AttributedString wrappedText = 
                new AttributedString(displayValue, g2.getFont().getAttributes());
            AttributedString plainText = 
                new AttributedString (displayValue, g2.getFont().getAttributes());
            AttributedCharacterIterator ci = plainText.getIterator();
            
            if (useUnderline) {
                wrappedText.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON, 0, displayValue.length());
            }
            
            LineBreakMeasurer strMeasure = new LineBreakMeasurer(wrappedText.getIterator(), BreakIterator.getLineInstance(), ctx);
        
            // For right and center alignment, every line is justified against the full rectangle
            // width.
            float lineWidth  = rect.width; 
            
            int totalHeight = 0;
            int curLeading = startX;
            int curStag = startY;
            int curline = 0;
            
            while (strMeasure.getPosition() < displayValue.length()) { // for each line
                int next = displayValue.indexOf('\n', strMeasure.getPosition()+1);
                
                if (next == -1) {
                    next = displayValue.length();
                }
                
                //Process only the available column width
                float adjustedlineWidth = lineWidth - curLeading;
                adjustedlineWidth = (adjustedlineWidth > 0) ? adjustedlineWidth : 0;
                TextLayout textLayout = strMeasure.nextLayout(adjustedlineWidth, next, false);
        
                curLeading = 0;
                
                // A nonzero startY stands in for the first line's height; every later line adds
                // its measured height.
                if (curStag != 0) {   //Only apply staggering for the initial line of wrapped text
                    totalHeight += curStag;
                } else {
                    totalHeight += (textLayout.getAscent() + textLayout.getDescent() + textLayout.getLeading());
                }
                           
                curStag = 0;
                curline++;
            }
                    
            int textHeight = totalHeight;
            int stagger = startX;   
            curStag = startY;
            
            Point targetPoint;  //Initial vertical alignment for text
            // Top alignment, or bottom alignment with lastBackup set, starts the text at the
            // rectangle's top edge.
            if (vAlign == SwingConstants.TOP || (vAlign == SwingConstants.BOTTOM && lastBackup > 0)) { //Use border as the start for the text
                targetPoint = new Point(rect.x + stagger, rect.y);  //Top alignment so no need to adjust when textheight is set
                
            } else if (vAlign == SwingConstants.CENTER) {   
                // For example, rect.height 50 and text height 30 start the text 10 pixels down.
                targetPoint = new Point(rect.x + stagger, rect.y + ((rect.height - textHeight) / 2));   

            } else { //Bottom aligned text
                targetPoint = new Point(rect.x + stagger, rect.y + (rect.height - textHeight));
            }
         
            
            // Text taller than the rectangle yields a negative offset; the clamp keeps it from
            // starting above the top edge.
            targetPoint.y = (targetPoint.y < rect.y) ? rect.y : targetPoint.y;                
            
            // Reinitialize the amount so that second pass does not repeat the effect 
            
            curLeading = startX;
            curStag = startY;
            int lineIndex = 0;
            
            int rowsAcross = 0;
            
            // text starting above the covered area is snapped to the next row boundary
            if (targetPoint.y + 12 < mCoveredRect.y) {
             	rowsAcross = 1;
            }

            // The measurer is rewound so the drawing pass produces the same layouts as the
            // measuring pass.
            strMeasure.setPosition(0);
            float lasttextwidth = 0;
            float lastx = 0.0f;
            float lasty = 0.0f;
            while (strMeasure.getPosition() < displayValue.length()) { // for each line
                int next = displayValue.indexOf('\n', strMeasure.getPosition()+1);
                
                if (next == -1) {
                    next = displayValue.length();
                }
                
                //Adjustments for text drawing start
                float adjustedlineWidth = lineWidth - curLeading;
                adjustedlineWidth = (adjustedlineWidth > 0) ? adjustedlineWidth : 0;
                TextLayout textLayout = strMeasure.nextLayout(adjustedlineWidth, next, false);
                
                boolean leftToRight = textLayout.isLeftToRight();
                
                float justifyXStagger = 0.0f;   //left stagger amount so all text concepts start at left
                
                // y moves from the line's top to its baseline.
                targetPoint.y += textLayout.getAscent();
                // Once a baseline passes the rectangle's bottom, "..." is drawn just after the
                // previous line (to its left for right-to-left text) and no further lines are
                // drawn.
                if (targetPoint.y > rect.getMaxY()) {  //If we drop off bottom of box, stop rendering text
                                            
                    if (leftToRight) {
                        g2.drawString("...", lastx + lasttextwidth, lasty);
                    } else {
                        g2.drawString("...", lastx - lasttextwidth, lasty);
                    }
                    break;
                } else {    //handle left alignment
                 //Do not calculate if left alignment because stagger is already where it needs to be.
                    if ( (hAlign != SwingConstants.LEFT) && !(leftToRight && hAlign == SwingConstants.LEADING) && !(!leftToRight && hAlign == SwingConstants.TRAILING) && (curLeading == 0)) {
                        
                        // The last line of multi-line text is shortened by lastBackup.
                        if ( (hAlign == SwingConstants.RIGHT) || (leftToRight && hAlign == SwingConstants.TRAILING) || (!leftToRight && hAlign == SwingConstants.LEADING) ) {

                            // Right-type alignment offsets by the unused width, minus lastBackup
                            // on the last of several lines. For example, width 100 and advance 60
                            // give 40.
                            justifyXStagger = lineWidth - textLayout.getAdvance() - ( (curline > 1 && lineIndex == curline-1) ? lastBackup : 0);
                        } else if (hAlign == SwingConstants.CENTER) {

                        // Centering uses half the unused width; with the same numbers the offset
                        // is 20.
                        justifyXStagger = (lineWidth - textLayout.getAdvance() - ( (curline > 1 && lineIndex == curline-1) ? lastBackup : 0) ) / 2;
                        }
                    }
                }
                
                // Exactly as many characters as the layout holds are copied from ci, which keeps
                // the iterator in step with the measurer across lines.
                char[] ap = new char[textLayout.getCharacterCount()];
                for (int i=0; i<ap.length; i++) {
                    ap[i] = ci.current();
                    ci.next();
                }
                
                String tl = new String(ap);
                // A newline taken in at the start of a segment is dropped so it is not drawn.
                if (tl.startsWith("\n")) {
                   tl = tl.substring(1);
                }
                
                // Only baselines strictly inside the covered area are drawn; lines outside it
                // still consume characters and advance y.
                if ( targetPoint.y > mCoveredRect.y && targetPoint.y < mCoveredRect.y + mCoveredRect.height ) {

                    if ( rowsAcross > 0 ) {
                        rowsAcross = 0;
                        // Row heights are summed from zero to find the first boundary below the
                        // baseline. For example, with heights 20, 30 and 25, a baseline at 42
                        // moves to 50.
                        int [ ] ri = table.getTableMeasurer().getRowHeights();
                        int rowBottom = 0;
                        int i = 0;
                        for ( i = 0; i < ri.length; i++ ) {
                            rowBottom += ri[i];
                            if ( rowBottom > targetPoint.y ) {
                                targetPoint.y = rowBottom;
                                break;
                            }
                        }                          
                    }
                    g2.drawString(tl, targetPoint.x + justifyXStagger, targetPoint.y);
                }
                // The last line's position and width are kept so the ellipsis can be placed after
                // it.
                lasttextwidth = textLayout.getAdvance();
                lastx = targetPoint.x + justifyXStagger;
                lasty = targetPoint.y;
                curLeading = 0;
                // Only the first line is indented by startX; later lines begin at the rectangle's
                // left edge.
                targetPoint.x = rect.x;
        
                // outRect is overwritten for every line, so it ends up describing the last line
                // laid out.
                int sizeY = (int) (targetPoint.y - textLayout.getAscent());
                outRect.x = (int)lastx;
                outRect.y = sizeY;
                outRect.width = (int) lasttextwidth+1;
                outRect.height = (int) (textLayout.getAscent() + textLayout.getDescent() + textLayout.getLeading());
                
                //linebreak
                if (curStag != 0) {
                    targetPoint.y += (curStag - textLayout.getAscent());
                } else {
                    targetPoint.y += (textLayout.getDescent() + textLayout.getLeading());
                }
                
                curStag = 0;
                lineIndex++;
            }
        
            return outRect;
        }
        
        /**
         * Paint the background of the specified layout area.
         * @param g Graphics - current graphic context
         * @param areaData AreaData -  area information (colors, alignment)     
         * @param rect Rectangle - area to fill
         */
        private void drawAreaBknd(Graphics g, AreaData areaData, Rectangle rect) {
            // A fully transparent background is not painted at all; any other alpha is dropped and
            // the fill is opaque.
            if ( areaData.getBkndColor().getAlpha() == 0 ) {
                return;
            }
            g.setColor( makeColorOpaque( areaData.getBkndColor() ));
            g.fillRect( rect.x, rect.y, rect.width, rect.height );
        }
        
        // same logic as renderHeaderCells, but for one specific cell
        private void renderTitleCaption(Graphics g, String labelText, Rectangle textRect, AreaData area, FontProvider fontProvider,  
                int r, int c, CellData cd) {
              
           // there's a footnote if needed
            int footnoteIds[] = table.getFootnoteHandler().getCellFootnoteIds(r, c);
            // Footnotes attached to cell (r, c) add a marker after the title or caption text.
            boolean isFootnotedTitle = ( footnoteIds != null && footnoteIds.length > 0);
         
           Font fnFont = null;
           String marker = null;
           Rectangle2D marker2d = null;
           int markerWidth = 0;
           int vAlign = area.getVerticalAlignment();
                    
           if ( isFootnotedTitle ) {
               // The marker uses the provider's small font; its width, measured with the table's
               // render context, sets the reserved space.
               fnFont = fontProvider.getSmallFont();
               marker = table.getFootnoteHandler().getMarkerText( r, c);
               marker2d = fnFont.getStringBounds(marker, table.getFontRenderContext());
               markerWidth = (int) marker2d.getWidth();
                            
               // The text rectangle shifts 4 pixels left, and this changes the caller's rectangle
               // object.
               textRect.x -= 4;
	
               // For example, a 40-pixel marker in a 70-pixel rectangle exceeds half the width, so
               // the text is forced to top alignment.
               if ( markerWidth > textRect.width / 2) {      // is footnote greater than half cell width
                   vAlign = SwingConstants.TOP;   // move vertical alignment to top if so
               }
	
           }

           // use the cell's alignment if set, otherwise the area's
          Rectangle rect = renderText(g, labelText, textRect, isFootnotedTitle, markerWidth, 
                    getHAlign(cd != null && cd.isAlignmentSet() ? cd.getHorizontalAlignment() : area.getHorizontalAlignment(), false ), vAlign, cd);
      
			if ( isFootnotedTitle ) {
			
				FontMetrics fm = g.getFontMetrics();
				
	                int footnoteY;
	                // Superscript markers sit about half the marker's height below the text's top;
	                // otherwise the marker shares the baseline at the bottom, less the font
	                // descent.
	                if ( table.getFootnoteHandler().getUseSuperScripts() ) { 
	                    footnoteY = (int) (rect.y + marker2d.getHeight() / 2.0 + 1);
	                    
	                } else {
	                footnoteY = (int)rect.getMaxY() - fm.getDescent();
	            }
	            
	            g.setFont(fnFont);
	            
	            // The marker goes right after the text when it ends within 6 pixels past the text
	            // rectangle's right edge; otherwise it is wrapped into the rectangle, starting
	            // after the text's end.
	            if ( (rect.getMaxX() + markerWidth) < ( textRect.getMaxX() + 6 ) ) {
	                 g.drawString(marker, (int)rect.getMaxX(), footnoteY);
	            } else {
	                 int overallHeight = fm.getHeight();
	          
	                 // The text rectangle's top moves up to the marker line so the wrapped marker
	                 // starts at the same baseline.
	                 textRect.y = (footnoteY - fm.getAscent() + 1);
	                 
	                 CommonUtil.drawWrappedText(g, marker, textRect, 
	                         (int)rect.getMaxX() - textRect.x, overallHeight, getHAlign(
	                         area.getHorizontalAlignment(), false), area.getVerticalAlignment());
	                       
	            }
	        }
	  }


        /**
         * paint a subset of the cells in a TableHeader component.
         * @param g Graphics
         * @param component TableHeader:  a cornerCell or rowheader, colheader
         * @param areaFormat AreaData -  area information (colors, alignment)     
         * @param tableBoundingRect Rectangle - show table bounds
         */
        private void renderHeaderCells(Graphics g, TableComponent component, AreaData areaFormat,
                Rectangle tableBoundingRect, 
                int startRow, int startColumn, boolean addborder, Rectangle clipRect) {

            // Each inner array is one header row; entries can be null and are skipped, but they
            // still advance the column position.
            HeaderCellData[][] headerData = component.getCellData();
            int[] columnWidths = table.getTableMeasurer().getColumnWidths();
            int[] rowHeights = table.getTableMeasurer().getRowHeights();
            
            Rectangle rowRect = new Rectangle();
            
            // 4 = corner, 5 = column header, 6 = row header
            int componentType = component instanceof CornerCell ? 4 : 
                component instanceof ColumnHeader ? 5 : 6;    
            
            int rowStartPos = startRow;
            // The pixel origin is the table's corner plus the sizes of every row and column before
            // startRow and startColumn.
            int tableY = tableBoundingRect.y + getStartCellPos(startRow, rowHeights);
            int tableX = tableBoundingRect.x + getStartCellPos(startColumn, columnWidths);
             
            Dimension areaSize; 
            if (componentType==5) {
                areaSize = table.getColumnHeaderSize(); 
            } else if (componentType==6) {
                areaSize = table.getRowHeaderSize(); 
            } else if (componentType==4) {
                areaSize = table.getCornerSize(); 
            } else {
                areaSize = new Dimension();
            }
            
            // This rectangle covers the whole header area and lets drawHeaderBorder tell edge
            // cells from inner ones.
            Rectangle bordersRect = new Rectangle( tableX, tableY, areaSize.width, areaSize.height);
	 
			// Positions for borders between dimensions are collected while the cells are drawn,
			// then extended into the data area after the loop.
			ArrayList dimsBorders = new ArrayList();
			for ( HeaderCellData[] hcd : headerData ) {
			
			// The tallest span in this header row sets the band that is tested against the clip.
			int rowHeight = maxRowHeight( hcd, rowHeights, rowStartPos );
			
				if (g.hitClip(tableX, tableY, bordersRect.width, rowHeight)) {
					
					// there's a cell
					int columnStartPos = startColumn;
					int columnStart = tableX;
					for ( HeaderCellData hc : hcd ) {
						// A cell is drawn if it spans several columns or rows, or if it is a
						// single-column cell whose top-left corner lies inside clipRect. A
						// single-column, single-row cell that starts outside clipRect is skipped.
						if ( hc != null && hc.getColumnSpan() > 1 || hc != null && hc.getColumnSpan() == 1 && clipRect.contains( columnStart, tableY  ) || hc != null && hc.getRowSpan() > 1 ) {
							// The rectangle covers the full span of the cell; it is
							// kept at full size for the rendering of the borders.
							
							rowRect.setRect(
									columnStart, 
									tableY, 
									getPixelSpan(columnWidths, columnStartPos, hc.getColumnSpan()),
									getPixelSpan(rowHeights, rowStartPos, hc.getRowSpan()));
							
							Rectangle clippedRect = rowRect.intersection( clipRect );
							
							// skip cells that are not visible or clipped to almost nothing
							if ( g.hitClip(rowRect.x, rowRect.y - 2, rowRect.width, rowRect.height + 4 ) && ! (clippedRect.width <= 2 || clippedRect.height <= 2) ) {
					
								// draw background
								if ( hc.getBackgroundColor() != null ) {
									g.setColor( makeColorOpaque( hc.getBackgroundColor()));
									g.fillRect( rowRect.x, rowRect.y, rowRect.width, rowRect.height );
									// After the fill, the text color goes back to the cell's color
									// or the area default.
									g.setColor( makeColorOpaque( hc.getTextColor() != null ? hc.getTextColor() : areaFormat.getTextColor()) );
								}
	
								// Borders are drawn on the full-span rectangle before insets
								// shrink it.
								if ( addborder ) {
									drawHeaderBorder(g,componentType,bordersRect,rowRect,startRow, rowStartPos, columnStartPos);
									addDimBorderLines(dimsBorders, componentType, rowRect, rowStartPos, columnStartPos);
									// The border drawing leaves its own color set, so the text
									// color is set again.
									g.setColor( makeColorOpaque( hc.getTextColor() != null ? hc.getTextColor() : areaFormat.getTextColor()));
								}
	
	
								Insets insets = table.getCellInsets( componentType, hc );
	
								rowRect.x += insets.left;
								rowRect.y += insets.top;
								// Right and bottom insets count at most 2 pixels. For example, a
								// right inset of 5 takes away only 2.
								rowRect.width  -= (insets.left + (insets.right > 2 ? 2 : insets.right));
								rowRect.height -= (insets.top + (insets.bottom > 2 ? 2 : insets.bottom));
	
								// shift the last row of corner and column headers up by one pixel
								if ( (component instanceof CornerCell || component instanceof ColumnHeader) && hcd == headerData[ headerData.length-1]) {
									rowRect.y--;
								}
	
								g.setFont(component.getCellFont( hc ));
	
								// A single-column cell uses its own padded rectangle; a spanning
								// cell is limited to the part inside clipRect.
								if (hc.getColumnSpan() == 1) {
									// normal case
									renderCellContents(g, componentType, areaFormat, hc, rowRect, component, startRow, rowStartPos, columnStartPos);
								} else {
									Rectangle r = (Rectangle)clipRect.clone();
	
									r = r.intersection(rowRect);
	
									// Non-overlapping rectangles intersect to negative sizes,
									// which are clamped to zero before rendering.
									if ((r.width < 0)) {
										r.width = 0;    // never pass a negative dimension
									}
	
									if ((r.height < 0)) {
										r.height = 0;
									}
	
									// only difference is the area param is larger than
									// a single cell
									renderCellContents(g, componentType, areaFormat, hc, r, component, startRow, rowStartPos, columnStartPos);
								}
							}
						}   // if there's a hc to render
						// The column position advances for every entry, drawn or not, so x stays
						// aligned with the column index.
						columnStart += columnWidths[columnStartPos];
						columnStartPos++;
					}   // end hc for loop
				} // if cell row in clip
			// The row position advances even when the row is outside the clip.
			tableY += rowHeights[rowStartPos];
			rowStartPos++;
			}  // end hcd for loop
	
			// draw borders that run through dim cells
			Borders.Area dimBorder = componentType == 5 ? Borders.Area.vertical_dim_columns : Borders.Area.horizontal_dim_rows;
			Rectangle dataAreaRect = table.getDataAreaBounds();
	 
			// Row header lines run across to the data area's left x; the other branch runs lines
			// down to the data area's top y. In the calls shown, the corner has addborder false,
			// so its list stays empty.
			if ( componentType == 6 ) {
				
				for ( Rectangle pos : (ArrayList<Rectangle>)dimsBorders ) {
					drawBorderLine( g, dimBorder, pos.x, pos.y, dataAreaRect.x, pos.y );
				}
			} else {
				
				for ( Rectangle pos : (ArrayList<Rectangle>)dimsBorders ) {
					drawBorderLine( g, dimBorder, pos.x, pos.y, pos.x, dataAreaRect.y );
				 
				}
			}  
		}
 

        /**
         * Fills maxRow rows starting at row index headerRow, alternating between the background
         * and alternate colors. For example, headerRow 5 and maxRow 3 fill rows 5, 6 and 7 as
         * background, alternate, background.
         */
        private void drawAlternatingRowsBknd(Graphics g, AreaData areaFormat, Rectangle rect, int headerRow, int maxRow) {

            boolean isOddRow = false;
            int tableY = rect.y;
            int rowHeights[] = table.getTableMeasurer().getRowHeights();
            for (int outerIndex = headerRow; outerIndex < headerRow+maxRow; outerIndex++) {
                // Rows outside the clip are skipped, but the parity still flips for them, so each
                // row's color is the same in every clip pass.
                if ( g.hitClip(rect.x, tableY, rect.width, rowHeights[outerIndex]))
                {
                    if (isOddRow) {
                        g.setColor(makeColorOpaque(areaFormat.getAltBkndColor()));
                    } else {
                        g.setColor(makeColorOpaque(areaFormat.getBkndColor()));
                    }
        
                    g.fillRect(rect.x, tableY, rect.width, rowHeights[outerIndex]);
                }
                tableY += rowHeights[outerIndex];
                isOddRow = (isOddRow) ? false : true;
            }
        }
        
        /**
         * Draws each visible data cell: background, insets, font, then contents. The grid lines
         * between cells follow after all the cells.
         */
        private void renderDataCells(Graphics g, Rectangle tableBoundingRect, int startRow, int startColumn, Rectangle clipRect ) {

            Rectangle rowRect = new Rectangle();

            DataCells datacells = table.getCurrentLayer().getDataCells();
            Dimension dcDim = datacells.getDataCellsDimension();
            Dimension crDim = table.getColumnHeaderSize();
            
            TableLayer tableLayer = table.getCurrentLayer();
            long rowHeadingConcept = tableLayer.getRowHeadingHandle();
            long columnHeadingConcept = tableLayer.getColumnHeadingHandle();
        
            int[] columnWidths = table.getTableMeasurer().getColumnWidths();
            int[] rowHeights = table.getTableMeasurer().getRowHeights();
            
            // location of table, as full reproduction, not just torn off segment
            int tableY = tableBoundingRect.y + getStartCellPos(startRow, rowHeights);
            int tableX = tableBoundingRect.x + getStartCellPos(startColumn, columnWidths);
            
            // cells of table below the headers
            int columnStartLeft;
            
            CellData[] rowCells;
            

            // The cache is sized by data row count at first use and persists until reset.
            if (mCachedDataCells == null) {
                mCachedDataCells = new CellData[dcDim.height][];
            }
            
            // for each row of data cells
            for (int i=0; i < dcDim.height; ++i) {

                // does the whole row cross the clip rect?
                if ( g.hitClip ( tableX, tableY, crDim.width, rowHeights[startRow + i ])) {
                    columnStartLeft = tableX;               // reset columnStartLeft
                    
                    // Check this row to see if it is cached

                    if (mCachedDataCells[i] == null) {
                        // A data row is fetched once and reused by later passes.
                        mCachedDataCells[i] = datacells.getDataRow(i);
                    }
                    
                    rowCells = mCachedDataCells[i]; // for data grids, get values 'array of columns'
                    
                    // for every cell in the row
                    for (int j=0; j < dcDim.width && j < rowCells.length; ++j) {

                        // An empty position is given properties from the display headings. If none
                        // are reported it goes back to null, so it is skipped now and asked for
                        // again in the next pass.
                        if (rowCells[j] == null) {
                            rowCells[j] = new CellData();
                            if ( !table.getDisplayHeadings().GetEmptyCellProperties( table.getLayerHandle(), 
                                    rowHeadingConcept, columnHeadingConcept, i, j, rowCells[j]  ) ) { 
                                rowCells[j] = null;
                            }
                        }
                  	
                        // Skip cells that don't overlap the drawing area
                        if (! clipRect.contains(columnStartLeft, tableY)
                                || (rowCells[j] == null) ) {
                            columnStartLeft += columnWidths[startColumn + j];    //shift to next column position
                            continue;
                        }

                        rowRect.setRect(
                                columnStartLeft,
                                tableY,
                                columnWidths[startColumn + j],
                                rowHeights[startRow+i]);
                        if ( !g.hitClip ( rowRect.x, rowRect.y, rowRect.width, rowRect.height ) ) {
                            columnStartLeft += columnWidths[startColumn + j];    //shift to next column position
                            continue;
                        }

                        // draw background
                        if ( rowCells[j].getBackgroundColor() != null ) {
                            g.setColor( makeColorOpaque( rowCells[j].getBackgroundColor()));
                            g.fillRect( rowRect.x, rowRect.y, rowRect.width, rowRect.height );
                        }
   
                        // apply the cell insets
                        Insets insets = table.getCellInsets( 7, rowCells[j] );
                       
                        rowRect.x += insets.left;
                        rowRect.y += insets.top;
                        rowRect.width -= (insets.left + insets.right);
                        rowRect.height -= (insets.top + insets.bottom);

                       
                        g.setFont( datacells.getCellFont(rowCells[j]));


                        // renderCellContents gets the starting row and the cell's absolute row and
                        // column indexes in the measurer arrays.
                        renderCellContents(g, 7, table.getDataFormat(), rowCells[j], rowRect, datacells, startRow, startRow+i, startColumn+j);
                        

                        columnStartLeft += columnWidths[startColumn + j];    //shift to next column position
        
                    } // for columns

                } // if we're in the clipping
                tableY += rowHeights[startRow+i];
            } // for rows

            
            // Grid lines are drawn after all cell fills so the fills cannot cover them.
            renderDataCellBorders(g, tableBoundingRect, startRow, startColumn );

        }

        /**
         * Draws inner grid lines between data columns and rows. It then extends the dimension
         * borders from the row and column headers across the data area.
         */
        private void renderDataCellBorders(Graphics g, 
                Rectangle tableBoundingRect, int startRow, int startColumn ) {
		
		
			DataCells datacells = table.getCurrentLayer().getDataCells();
			
			Dimension dcDim = datacells.getDataCellsDimension();
			
			int[] columnWidths = table.getTableMeasurer().getColumnWidths();
			int[] rowHeights = table.getTableMeasurer().getRowHeights();
			
			// draw border lines between the data cells  
			
			int x = tableBoundingRect.x + getStartCellPos( startColumn, columnWidths );
			int y = tableBoundingRect.y + getStartCellPos(startRow, rowHeights);
			// The vertical lines span the full height of the data rows.
			int yht = getPixelSpan(  rowHeights, startRow, dcDim.height  );
			for ( int j = startColumn; j < columnWidths.length - 1; j++ ) {
				x += columnWidths[j];
				if ( g.hitClip( x, y, 1, yht ) ) {
					drawBorderLine( g, Borders.Area.vertical_cat_columns, x, y, x, y + yht );
				}
			}
			
			x = tableBoundingRect.x + getStartCellPos( startColumn, columnWidths );
			
			int xwd = getPixelSpan( columnWidths, startColumn, dcDim.width  ) ;
			// Horizontal lines fall between data rows; none is drawn below the last row.
			for ( int j = startRow; j < startRow + dcDim.height - 1; j++ ) {
				y += rowHeights[j];
				
				if ( g.hitClip( x, y, xwd, 1 ) ) {
					drawBorderLine( g, Borders.Area.horizontal_cat_rows, x, y, x + xwd, y );
				}
			}
			
			// Get the coordinates of the dim lines contiguous to the data area
			
			TableLayer tableLayer = table.getCurrentLayer();
			// The title and layer rows are counted from their bounds, which gives the row index
			// where the column header starts.
			int titleRows = table.getTitleCellBounds().height > 0 ? 1 : 0;
			int layerRows = table.getLayerCellBounds().height > 0 ? table.getlayerLabelRowCount() : 0;
			Dimension cornerCellDim = table.getCornerCellDimensions();
	
			ArrayList dimLines;
			
	    
			// Row header dimension lines start at the first data row and column 0; column header
			// lines start at the header's first row and after the corner columns.
			dimLines = getDimBorderLines( tableLayer.getRowHeader(), startRow, 0, tableBoundingRect );
			drawDimBorderInDataArea( g, dimLines, true );
			dimLines = getDimBorderLines( tableLayer.getColumnHeader(), titleRows + layerRows, cornerCellDim.width, tableBoundingRect );
			drawDimBorderInDataArea( g, dimLines, false );   
		}

            
        /**
         * paint outer borders of table.
         */
        private void renderOuterBorders(Graphics g, Rectangle tableBoundingRect) {
            // The stroke is saved here and restored at the end, independently of doRender.
            Stroke stroke = null;
            Graphics2D g2 = null;
        
            // remember the original graphics settings 
            if (g instanceof Graphics2D) {
                g2 = (Graphics2D) g;
                stroke = g2.getStroke();
            }
            
            // Black is set before any border is drawn.
            g.setColor( Color.black );
        
            CornerCell cornerCell = table.getCurrentLayer().getCornerCell();
            RowHeader rowHeader = table.getCurrentLayer().getRowHeader();
            int[] rowHeights = table.getTableMeasurer().getRowHeights();
            int[] columnWidths = table.getTableMeasurer().getColumnWidths();
            Dimension tableSize = table.getTableSize();
            
            // headerRow starts after the title row when the title is showing.
            int headerRow = table.isTitleShowing() ? 1 : 0;
            Dimension cornerDimension = cornerCell.getCornerCellDimension();
            
            if (table.isLayerLabelShowing()) { // draw line between layer and the rest of the table
                // The separator spans from x = 1 across the table width minus 2, at the top of the
                // first row below the title.
                int x1 = 1;
                int y1 = tableBoundingRect.y + getStartCellPos(headerRow, rowHeights);
                int length = tableSize.width-2;
                drawBorderLine(g, Borders.Area.title_separator, x1, y1, x1+length, y1);

                headerRow += table.getlayerLabelRowCount();
            }
            
            // The caption row follows the title, layer, corner and data rows; the row header
            // height counts the data rows.
            int captionRow = headerRow + cornerCell.getCornerCellDimension().height + rowHeader.getRowHeaderDimension().height;
            int captionPixelHeight = table.isCaptionShowing() ? rowHeights[captionRow] : 0;
            
            // rowpos is the first footnote row, one past the caption when it is showing.
            int rowpos = captionRow + (table.isCaptionShowing() ? 1 : 0 );
            
                        
            int footnoteCount = table.getFootnoteRowCount();
            int footnotePixelHeight = 0;
            // Footnote heights are summed with the same clamping doRender uses, so the frame
            // height matches the drawn footnotes.
            for (int i=0; i < footnoteCount; ++i) {
                //Subtract the user selected number of footnotes to show
                footnotePixelHeight += rowHeights[ Math.min( rowpos, rowHeights.length-1) ];
                rowpos ++;
            }
    
            // A horizontal line under the corner rows marks the top of the data area across the
            // full table width.
            if (cornerDimension.height > 0) {  // if there's a corner cell
                int x1 = tableBoundingRect.x;
                int y1 = tableBoundingRect.y + getStartCellPos(headerRow+cornerDimension.height, rowHeights);
                int length=tableBoundingRect.width;
                drawBorderLine(g, Borders.Area.data_area_top, x1, y1, x1+length, y1);
            }
            
            // A vertical line after the corner columns marks the data area's left edge, running
            // from the header rows down past the data rows. It stops before the caption and
            // footnote rows.
            if (cornerDimension.width > 0) {
                int x1 = tableBoundingRect.x + getStartCellPos(cornerDimension.width, columnWidths);
                int y1 = tableBoundingRect.y + getStartCellPos(headerRow, rowHeights);
                int length=getPixelSpan(rowHeights, headerRow, rowHeights.length-headerRow-
                        (table.isCaptionShowing() ? 1 : 0) - table.getFootnoteRowCount());
                drawBorderLine(g, Borders.Area.data_area_left, x1, y1, x1, y1+length);
            }
            

            int tableX = tableBoundingRect.x ;
            int tableY = tableBoundingRect.y + getStartCellPos(headerRow, rowHeights);
            // The inner frame starts below the title and layer rows and excludes the caption and
            // footnote heights at the bottom.
            drawInnerBorderRect(g, tableX, tableY, tableBoundingRect.width, 
                    tableBoundingRect.height-(tableY-tableBoundingRect.y)
                    -captionPixelHeight-footnotePixelHeight);
            
            int outer = 1;
            // The outer frame is inset 1 pixel, and its size is the table size minus 2 in each
            // direction.
            drawOuterBorderRect(g, outer, outer, tableSize.width-2, tableSize.height-2);
        
            // restore the original settings
            if ( g2 != null) {
                g2.setStroke (stroke);
            }
        }

        // Drop the alpha channel of the color
        private Color makeColorOpaque( Color c ) {
            // Alpha is dropped and the RGB values are kept. For example, (255, 0, 0, 64) becomes
            // (255, 0, 0, 255).
            return new Color( c.getRed(), c.getGreen(), c.getBlue() );
        }


}
