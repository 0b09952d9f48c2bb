/*
 * Holds the per-text display settings of a table cell: footnote indices, style fields and
 * alignment fields. The style and alignment fields live in two inner holders that are created only
 * when a setter first needs them and are dropped together by removeAllStyles. Each getter returns
 * a fixed fallback while its holder is null, and that fallback can differ from the holder's field
 * default. For example, getFontSize gives 0 on a fresh object but 12 once any style setter has
 * run, and getMarginTop gives 0 before any alignment setter has run but 1 after.
 */
package com.ibm.statistics.lighttable.table2d;

import java.io.Serializable;
import java.util.ArrayList;

public class TextMetaInfo implements Serializable {

    // Indices of the footnotes attached to this text.
    ArrayList<Integer> footnoteIndices;
    /**
     * Null until a style setter runs. While it is null, the string getters give null, the flags
     * give false, and isVisible gives true.
     */
    private CellStyles styles;
    /**
     * Null until an alignment setter runs. While it is null, every alignment getter gives 0.
     */
    private CellAlignment alignment;
    
    static String copyright() { return "\n\n" + "(C) Copyright Example Corp. 1989, 2013." + "\n\n"; }
    
    public String getBackgroundColor() {
       String ret = null;
       if (styles != null) {
          ret = styles.backgroundColor;
       }
       return ret;
    }
   
    public void setBackgroundColor(String textBackground) {
       if (styles == null) {
          styles = new CellStyles();
       }
       styles.backgroundColor = textBackground;
    }
    
    /**
     * Each component must be in 0..255; if any one is out of range, the whole result is "#000000".
     * Digits are lowercase and padded to two places. Example: (255, 8, 0) gives "ff", "08" and
     * "00", so the result is "#ff0800".
     */
    private String toHex(int nRed, int nGreen, int nBlue)  {
       String retString = "#000000";
       if (nRed >= 0 && nRed <= 255 && nGreen >= 0 && nGreen <= 255 && nBlue >= 0 && nBlue <= 255) {
          String r = Integer.toHexString(nRed);
          if (r.length() < 2) {
             r = "0" + r;
          }
          String g = Integer.toHexString(nGreen);
          if (g.length() < 2) {
             g = "0" + g;
          }
          String b = Integer.toHexString(nBlue);
          if (b.length() < 2) {
             b = "0" + b;
          }
          retString = "#" + r + g + b;
       }
       return retString;
    }
    
    public void setBackgroundColor(int nRed, int nGreen, int nBlue) {
       setBackgroundColor(toHex(nRed, nGreen, nBlue));
    }
    
    public boolean isBold() {
       return styles != null && styles.bold;
    }
   
    public void setBold(boolean bold) {
       if (styles == null) {
          styles = new CellStyles();
       }
       styles.bold = bold;
    }
    
    public String getFontColor() {
       String ret = null;
       if (styles != null) {
          ret = styles.fontColor;
       }
       return ret; 
    }
   
    public void setFontColor(String fontColor) {
       if (styles == null) {
          styles = new CellStyles();
       }
       styles.fontColor = fontColor;
    }
    
    public void setFontColor(int nRed, int nGreen, int nBlue) {
       setFontColor(toHex(nRed, nGreen, nBlue));
    }
    
    public String getFontFamily() {
       String ret = null;
       if (styles != null) {
          ret = styles.fontFamily;
       }
       return ret;
    }
   
    public void setFontFamily(String fontFamily) {
       if (styles == null) {
          styles = new CellStyles();
       }
       styles.fontFamily = fontFamily;
    }
    
    public byte getFontSize() {
       byte ret = 0;
       if (styles != null) {
          ret = styles.fontSize;
       }
       return ret;
    }
   
    public void setFontSize(byte fontSize) {
       if (styles == null) {
          styles = new CellStyles();
       }
       styles.fontSize = fontSize;
    }
    
    public boolean isUnderline() {
       return styles != null && styles.underline;
    }
   
    public void setUnderline(boolean underline) {
       if (styles == null) {
          styles = new CellStyles();
       }
       styles.underline = underline;
    }
    
    public boolean isItalic() {
       return styles != null && styles.italic;
    }
    
    public void setItalic(boolean italic) {
       if (styles == null) {
          styles = new CellStyles();
       }
       styles.italic = italic;
    }
    
   /**
    * True when no styles exist, so removeAllStyles also makes a hidden text visible again.
    */
   public boolean isVisible() {
        return styles == null || styles.visible;
    }
   
   public void setVisible(boolean visible) {
      if (styles == null) {
         styles = new CellStyles();
      }
      styles.visible = visible;
   }
    
   /**
    * Duplicate indices are kept; the list is created on first use.
    */
   public void addFootnoteIndex(int index) {
      if (footnoteIndices == null) {
         footnoteIndices = new ArrayList<>();
      }
      footnoteIndices.add(index);
   }
    
   public boolean hasFootnotes() {
      return footnoteIndices != null && footnoteIndices.size() > 0;
   }
   
   /**
    * Returns the live list, or null if no index was ever added, so callers should check
    * hasFootnotes first.
    */
   public ArrayList<Integer> getFootnoteIndices() {
      return footnoteIndices;
   }
    
   public byte getHorizontalAlign() {
      byte ret = 0;
      if (alignment != null) {
         ret = alignment.horizontalAlign;
      }
      return ret;
   }
   
   public void setHorizontalAlign(byte halign) {
      if (alignment == null) {
         alignment = new CellAlignment();
      }
      alignment.horizontalAlign = halign;
   }
   
   public byte getVerticalAlign() {
      byte ret = 0;
      if (alignment != null) {
         ret = alignment.verticalAlign;
      }
      return ret;
   }
   
   public void setVerticalAlign(byte valign) {
      if (alignment == null) {
         alignment = new CellAlignment();
      }
      alignment.verticalAlign = valign;
   }
   
   public double getDecimalOffset() {
      double ret = 0;
      if (alignment != null) {
         ret = alignment.decimalOffset;
      }
      return ret;
   }
   
   public void setDecimalOffset(double decimalOffset) {
      if (alignment == null) {
         alignment = new CellAlignment();
      }
      alignment.decimalOffset = decimalOffset;
   }
   
   public int getMarginBottom() {
      int ret = 0;
      if (alignment != null) {
         ret = alignment.marginBottom;
      }
      return ret;
   }

   public void setMarginBottom(int margin) {
      if (alignment == null) {
         alignment = new CellAlignment();
      }
      alignment.marginBottom = margin;
   }

   public int getMarginLeft() {
      int ret = 0;
      if (alignment != null) {
         ret = alignment.marginLeft;
      }
      return ret;
   }

   public void setMarginLeft(int margin) {
      if (alignment == null) {
         alignment = new CellAlignment();
      }
      alignment.marginLeft = margin;
   }

   public int getMarginRight() {
      int ret = 0;
      if (alignment != null) {
         ret = alignment.marginRight;
      }
      return ret;
   }

   public void setMarginRight(int margin) {
      if (alignment == null) {
         alignment = new CellAlignment();
      }
      alignment.marginRight = margin;
   }

   public int getMarginTop() {
      int ret = 0;
      if (alignment != null) {
         ret = alignment.marginTop;
      }
      return ret;
   }

   public void setMarginTop(int margin) {
      if (alignment == null) {
         alignment = new CellAlignment();
      }
      alignment.marginTop = margin;
   }

   public boolean hasCellStyles() {
      return styles != null;
   }
   
   public boolean hasAlignment() {
      return alignment != null;
   }
   
   /**
    * Clears both holders at once, so afterwards every getter returns its no-holder fallback rather
    * than the field defaults of the inner classes.
    */
   public void removeAllStyles() {
      styles = null;
      alignment = null;
   }
   
   /**
    * A non-static inner class, so each instance refers to its TextMetaInfo, and serializing it
    * also writes that outer object.
    */
   class CellStyles implements Serializable {
      private String fontFamily;
      private String backgroundColor;
      private String fontColor;
      private byte fontSize = 12;
      private boolean bold = false;
      private boolean underline = false;
      private boolean italic = false;
      private boolean visible = true;
   }

   class CellAlignment implements Serializable {

      private double decimalOffset = 0;
      private int marginTop = 1;
      private int marginBottom = 6;
      private int marginLeft = 6;
      private int marginRight = 8;
      /**
       * -1 is the default once the holder exists, while getHorizontalAlign and getVerticalAlign
       * return 0 when there is no holder.
       */
      private byte horizontalAlign = -1;         
      private byte verticalAlign = -1;

   }   
}
