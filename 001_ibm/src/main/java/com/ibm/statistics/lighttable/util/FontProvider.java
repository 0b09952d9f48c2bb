package com.ibm.statistics.lighttable.util;

import com.ibm.statistics.lighttable.data.CellData;

import java.awt.Font;

/**
 * The font methods used by renderers to acquire the
 * currently registered <code>Font</code>.
 */
public interface FontProvider {

  /**
   * @return The font to use in the display area
   * @see FontProvider
   */
  Font getAreaFont();

  /**
   * Get the right font for the given cell/cell type.
   *
   * @param data The data for the cell being rendered.
   * @return the <code>Font</code> for the cell being rendered.
   * @see FontProvider
   */
  Font getCellFont(CellData data);

  /**
   * Set the font to use in the display area
   *
   * @param theValue The font to use for the display area.
   * @see FontProvider
   */
  void setAreaFont(Font theValue);

  /**
   * Get the font to use for footnotes. This may be a smaller font.
   *
   * @return footnote font
   */
  Font getSmallFont();
}
