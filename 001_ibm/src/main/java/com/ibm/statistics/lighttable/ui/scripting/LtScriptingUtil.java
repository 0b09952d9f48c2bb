package com.ibm.statistics.lighttable.ui.scripting;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ScriptDataUtil;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.SelectionArea;
import com.ibm.statistics.lighttable.ui.edit.CellPropInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.cellproperties.CellFormatPanel;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.ibm.statistics.lighttable.util.CellAlignment;
import com.spss.shared.export.table_look.ColorDecoder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static helpers shared by the scripting layer to convert colours, units and alignments, compute
 * section offsets and stash the canvas selection. All state is static, so one selection backup is
 * shared by every editor.
 */
public class LtScriptingUtil {

	// local caching for selection rects
	private static ArrayList<SelectionArea> selectedRects = new ArrayList<SelectionArea>();
	
	/**
	 * Convert color to int, or use a default value to get color.
	 *
	 * @param color
	 *        a color
	 * @param defColor
	 *        a default color
	 *
	 * @return the color as a script color int, or -1 if both colors are null.
	 */
	protected static int convertColor(Color color, Color defColor) {
		// A non-null color wins over defColor. The caller must check for the -1 result before
		// using it as a colour.
		if (color != null) {
			return translateColor(color);
		} 
		else {
			if (defColor != null) {
				return translateColor(defColor);
			}
			return -1;
		}
	}
	
	/**
	 * Translate Swing color to Script color
	 *
	 * @param color Swing color
	 * @return color script color
	 */
	protected static int translateColor(Color color) {
		int red = color.getRed();
		int green = color.getGreen();
		int blue = color.getBlue();
		// Shift binds tighter than plus, so this packs red into the low byte, green into the next
		// and blue into the third. For example, RGB(255, 128, 0) gives 0x0080FF = 33023.
		// convertToColor reverses this layout.
		return ((blue << 8) + green << 8) + red;
	}

	/**
	 * Translate JAVA color(int) to JAVA Color, also flip red with blue.
	 *
	 * @param color
	 *        JAVA color int
	 *
	 * @return color JAVA color
	 */
	protected static Color convertToColor(int color) {
		int r, g, b;

		// Unpacks the layout produced by translateColor. For example, 33023 gives r = 255, g = 128
		// and b = 0. Bits above bit 23 are ignored.
		r = color & 255;
		g = (color & 65280) >> 8;
		b = (color & 16711680) >> 16;
		return new Color(r, g, b);
	}

	/**
	 * Get an measurement value represented in user specified measurement system.
	 *
	 * @param x
	 *        a value
	 * @param measureSystem
	 *        measurement system
	 *
	 * @return a value
	 */
	protected static int getValueInUserUnit(double x, String measureSystem) {
		double value = 0;
		// The input is taken to be in points. An unknown unit name leaves the value at 0, and a
		// null name throws.
		if (measureSystem.equals("pt")) {
			value = x;
		}
		else if (measureSystem.equals("in")) {
			value = x / 72;
		}
		else if (measureSystem.equals("cm")) {
			// 72 points make one inch and one inch is 2.54 cm. For example, 144 pt gives 5.08 cm,
			// which the cast truncates to 5.
			value = x * 2.54 / 72;
		}
		// The cast truncates toward zero, so any value below one unit, such as 36 pt in inches,
		// becomes 0.
		return (int) (value);
	}

	/**
	 * Translate alignment value In ScriptAlignment enumeration to that
	 * In LightTableSpecs.java
	 *
	 * @param alignment
	 *        alignment value from script's aligment
	 *
	 * @return alignment value in light table
	 */
	protected static int translateAlignment(int alignment) {
		int result;
		// Several script values collapse onto one table value: 1 and 2 both map to 0, and 3 and 4
		// both map to 1. Unknown values fall back to 2, the same as 0.
		switch (alignment) {
			case 0:
				result = 2;
				break;
			case 1:
				result = 0;
				break;
			case 2:
				result = 0;
				break;
			case 3:
				result = 1;
				break;
			case 4:
				result = 1;
				break;
			// Decimal and mixed alignment are passed through as distinct script codes. convertToAlignment maps
			// them back the other way.
			case CellAlignment.HORIZONTAL_DECIMAL:
				result = 4;
				break;
			case CellAlignment.HORIZONTAL_MIXED:
				result = 3;
				break;
			default:
				result = 2;
				break;
		}
		return result;
	}

	/**
	 * Translate alignment value In LightTableSpecs.java to that
	 * In ScriptAlignment enumeration
	 *
	 * @param alignment
	 *        alignment value in light table
	 *
	 * @return alignment value for script
	 * @throws IllegalArgumentException
	 *         if the alignment value is unknown
	 */
	protected static int convertToAlignment(final int alignment, boolean isRTL) {
		int result;
		// Unlike translateAlignment, this method rejects unknown values. Table values 0 and 1 pick
		// different script codes depending on isRTL, so the round trip is not one-to-one.
		switch (alignment) {
			case 0:
				if (isRTL){
					result = 1;
				}else{
					result = 2; 
				}
				break;
			case 1:
				if (isRTL){
					result = 3;
				}else{
					result = 4; 
				}
				break;
			case 2:
				result = 0; 
				break;
			case 3:
				result = CellAlignment.HORIZONTAL_MIXED; 
				break;
			case 4:
				result = CellAlignment.HORIZONTAL_DECIMAL; 
				break;
			default:
				throw new IllegalArgumentException();
		}
		return result;
	}

	/**
	 * To refresh layout
	 *
	 * @param ltEdInfo
	 *        table layout
	 */
	protected static void refreshLayout(LtEditorInfo ltEdInfo) {
		try {
			// Any failure while refreshing is swallowed, so a script call never aborts because of
			// the display.
			ltEdInfo.getViewerItemListener().refreshDisplay();
		}
		catch (Exception e) {
			;
		}
	}

	/**
	 * Reload and redraw a table if it is necessary
	 *
	 * @param ltEdInfo
	 *        table layout
	 */
	protected static void reloadTable(LtEditorInfo ltEdInfo) {
		// Does nothing while screen updates are turned off for scripting.
		if (ScriptDataUtil.getUpdateScreen()) {
			try {
				// The table is reloaded only after a 100 ms pause. An interrupt or a reload
				// failure is silently ignored, and the layout refresh is then skipped too.
				Thread.sleep(100);
				ltEdInfo.reloadAndRedrawTable();
				refreshLayout(ltEdInfo);
			}
			catch (Exception e) {
				;
			}
		}
	}

	/**
	 * Get data offset of a layout
	 *
	 * @param table a LightPivotTable object
	 *
	 * @return offset of data section
	 */
	protected static Point updateDataOffset(LightPivotTable table) {
		// Offsets are counted in cells. Rows come first for the title (one row) and for the layer
		// labels, then the corner cell is added on both axes.
		int xOff = 0;
		int yOff = 0;

		Dimension cornerCellDim = table.getCurrentLayer().getCornerCell().getCornerCellDimension();

		if (table.isTitleShowing()) {
			yOff++;
		}

		if (table.isLayerLabelShowing()) {
			yOff += table.getlayerLabelRowCount();
		}

		yOff += cornerCellDim.height;
		xOff += cornerCellDim.width;

		return new Point(xOff, yOff);
	}

	/**
	 * Get label offset of a layout
	 *
	 * @param table a LightPivotTable object
	 * @param columnLabel is it column label
	 *
	 * @return offset of label section
	 */
	protected static Point updateLabelOffset(LightPivotTable table, boolean columnLabel) {
		int xOff = 0;
		int yOff = 0;

		Dimension cornerCellDim = table.getCurrentLayer().getCornerCell().getCornerCellDimension();

		if (table.isTitleShowing()) {
			yOff++;
		}

		if (table.isLayerLabelShowing()) {
			yOff += table.getlayerLabelRowCount();
		}

		// Column labels sit to the right of the corner cell, and row labels sit below it.
		if (columnLabel) {
			xOff += cornerCellDim.width;
		}
		else {
			yOff += cornerCellDim.height;
		}

		return new Point(xOff, yOff);
	}

	/**
	 * Get footnote offset of a layout
	 *
	 * @param table a LightPivotTable object
	 *
	 * @return offset of footnote section
	 */
	protected static Point updateFootnoteOffset(LightPivotTable table) {
		int xOff = 0;
		int yOff = 0;

		// The footnote x offset stays 0. The y offset is everything above the footnotes plus the
		// row header height and one caption row if a caption is shown.
		Dimension cornerCellDim = table.getCurrentLayer().getCornerCell().getCornerCellDimension();

		if (table.isTitleShowing()) {
			yOff++;
		}

		if (table.isLayerLabelShowing()) {
			yOff += table.getlayerLabelRowCount();
		}

		yOff += cornerCellDim.height + table.getCurrentLayer().getRowHeader().getRowHeaderDimension().height;
		if (table.isCaptionShowing()) {
			yOff++;
		}

		return new Point(xOff, yOff);
	}

	protected static boolean isUnderlined(LightPivotTable table, CellData cellData, int areaType) {
		// A style set on the cell overrides the style of its area.
		if (cellData.isStyleSet()) {
			return cellData.isUnderline();
		}
		else {
			return table.getAreaData(areaType).isUnderline();
		}
	}

	protected static boolean isVisible(CellData cellData) {
		// Cells with no style of their own count as visible.
		return !cellData.isStyleSet() || cellData.isVisible();
	}

	protected static void backupSelection(LtEditorInfo ltEdInfo) {
		// This clears the canvas's own list, so the areas survive only in the static cache until
		// they are restored or appended.
		selectedRects.addAll(ltEdInfo.getCanvas().getSelectionAreas());
		ltEdInfo.getCanvas().getSelectionAreas().clear();
	}

	protected static void restoreSelection(LtEditorInfo ltEdInfo) {
		// Unlike appendSelection, this drops whatever is selected now before putting the cached
		// areas back.
		ltEdInfo.getCanvas().clearSelection();
		ltEdInfo.getCanvas().getSelectionAreas().addAll(selectedRects);
		selectedRects.clear();
	}

	protected static void appendSelection(LtEditorInfo ltEdInfo) {
		ltEdInfo.getCanvas().getSelectionAreas().addAll(selectedRects);
		selectedRects.clear();
	}

	private static HashMap<String, Integer> sFormatMapping = new HashMap<String, Integer>();

	protected static int getFormatIndex(String key) {
		// The map is filled lazily on first use. An unknown key makes get return null, and
		// unboxing that null throws a NullPointerException.
		if (sFormatMapping.size() == 0) {
			initFormatMapping();
		}

		return sFormatMapping.get(key);
	}

	private static void initFormatMapping() {
		int index = 0;
		for (String key : CellFormatPanel.getAllNames()) {
			// Each index is the position of the name in CellFormatPanel.getAllNames(), so it
			// depends on that list's order.
			sFormatMapping.put(key, index);
			index++;
		}
	}

	protected static void setCellFont(CellData cellData, CellPropInfo propInfo, boolean backend, boolean cellText) {
		final String fontColor = ColorDecoder.getColorValue(propInfo.getTextColor());
		final String bkColor = ColorDecoder.getColorValue(propInfo.getBkColor());
		final String fontName = propInfo.getFontFamily();
		final byte fontSize = propInfo.getFontSize();
		// Bold and italic are separate bits in the AWT style mask.
		final boolean fontBold = (propInfo.getFontStyle() & Font.BOLD) > 0, fontItalic = (propInfo.getFontStyle() & Font.ITALIC) > 0;

		LightPivotTable pivotTable = propInfo.getPivotTable();
		// Without a pivot table the call does nothing. The header variant writes straight to the
		// CellData instead.
		if (pivotTable != null) {
			pivotTable.getCellText().SetStyles(cellData.getCellHandle(), fontColor, bkColor, fontName, fontSize, fontBold, fontItalic, backend, cellText);
		}
	}

	protected static void setHeaderCellFont(CellData cellData, CellPropInfo propInfo, boolean backend, boolean cellText) {
		final String fontColor = ColorDecoder.getColorValue(propInfo.getTextColor());
		final String bkColor = ColorDecoder.getColorValue(propInfo.getBkColor());
		final String fontName = propInfo.getFontFamily();
		final byte fontSize = propInfo.getFontSize();
		final boolean fontBold = (propInfo.getFontStyle() & Font.BOLD) > 0, fontItalic = (propInfo.getFontStyle() & Font.ITALIC) > 0;

		cellData.setCellStyles(fontColor, bkColor, fontName, fontSize, fontBold, fontItalic, backend, cellText);
	}

	protected static void setCellAlignment(CellData cellData, CellPropInfo propInfo) {
		final byte alignment = LtEditorUtil.alignmentUi2Backend(propInfo.getHorzAlignment());
		final byte vAlignment = (byte) propInfo.getVertAlignment();
		final byte decimalOffset = (byte) propInfo.getDecimalOffset();
		// The narrowing casts drop the high bits if a margin or offset is outside the range of
		// char or byte.
		final char leftMargin = (char) propInfo.getLeftMargin(), rightMargin = (char) propInfo.getRightMargin();
		final char topMargin = (char) propInfo.getTopMargin(), bottomMargin = (char) propInfo.getBottomMargin();

		LightPivotTable pivotTable = propInfo.getPivotTable();
		if (pivotTable != null) {
			pivotTable.getCellText().SetAlignment(cellData.getCellHandle(), alignment, vAlignment, decimalOffset, topMargin, bottomMargin, leftMargin, rightMargin);
		}
	}

	protected static void setHeaderCellAlignment(CellData cellData, CellPropInfo propInfo) {
		final byte alignment = LtEditorUtil.alignmentUi2Backend(propInfo.getHorzAlignment());
		final byte vAlignment = (byte) propInfo.getVertAlignment();
		final byte decimalOffset = (byte) propInfo.getDecimalOffset();
		final char leftMargin = (char) propInfo.getLeftMargin(), rightMargin = (char) propInfo.getRightMargin();
		final char topMargin = (char) propInfo.getTopMargin(), bottomMargin = (char) propInfo.getBottomMargin();

		cellData.setCellAlignment(alignment, vAlignment, decimalOffset, topMargin, bottomMargin, leftMargin, rightMargin);
	}
}
