package com.ibm.statistics.lighttable.util;

/**
 * Some constants share a value. HORIZONTAL_CENTER and VERTICAL_CENTER are both 0. The horizontal
 * and vertical values also overlap as bits, so they cannot be combined by OR and then told apart.
 */
public class CellAlignment {
  static String copyright() {
    return ("\n\n" +
            "(C) Copyright IBM Corp. 1989, 2013.\n\n");
  }

  /**
   * Align the contents of the cell horizontally to the left.
   */
  public final static int HORIZONTAL_LEFT = 0x0002;
  /**
   * Align the contents of the cell horizontally to the center.
   */
  public final static int HORIZONTAL_CENTER = 0x0000;
  /**
   * Align the contents of the cell horizontally to the right.
   */
  public final static int HORIZONTAL_RIGHT = 0x0004;
  /**
   * Align the contents of the cell on the decimal point
   */
  public final static int HORIZONTAL_DECIMAL = 0xf00d;
  /**
   * Align horizontally. Left or right depends on the type of value.
   */
  public final static int HORIZONTAL_MIXED = 0xfaad;

  /**
   * Align the contents of the cell vertically to the top.
   */
  public final static int VERTICAL_TOP = 0x0001;
  /**
   * Align the contents of the cell vertically to the center.
   */
  public final static int VERTICAL_CENTER = 0x0000;
  /**
   * Align the contents of the cell vertically to the bottom.
   */
  public final static int VERTICAL_BOTTOM = 0x0003;
}
