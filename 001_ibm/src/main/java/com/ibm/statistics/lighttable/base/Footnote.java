/*
 * Holds one footnote: its CellData, which supplies the text and markers, plus its ordinal and
 * whether it uses a standard marker. getCellFont builds a font only from the cell's own styling.
 */
package com.ibm.statistics.lighttable.base;

import com.ibm.statistics.lighttable.data.CellData;

import java.awt.Font;

/**
 * Keeps Footnote information for Tables.
 */
public class Footnote {
   private CellData celldata; // text and footnote markers and styling for footnote
   private int ordinal;
   private boolean isStandardMarker;

   public Footnote(CellData celldata, int ordinal, boolean isStandard) {
      this.celldata = celldata;
      this.ordinal = ordinal;
      this.isStandardMarker = isStandard;
   }

   public CellData getCellData() {
      return celldata;
   }

   public String getText() {
      return celldata.getCellText();
   }

   public String getMarker() {
      return celldata.getMarkers();
   }

   public int getOrdinal() {
      return ordinal;
   }

   public boolean isStandardMarker() {
      return isStandardMarker;
   }

   static String copyright() {
      return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
   }

   /**
    * Returns null when the cell has no style set, which leaves the font choice to the caller. Bold
    * and italic together give style 3.
    */
   public Font getCellFont() {
      Font startFont = null;

      if (celldata.isStyleSet()) {
         int style = 0;

         if (celldata.isBold()) {
            style += Font.BOLD;
         }
         if (celldata.isItalic()) {
            style += Font.ITALIC;
         }
         startFont = new Font(celldata.getFontFamily(), style, celldata.getFontSize());

      }
      return startFont;
   }
}
