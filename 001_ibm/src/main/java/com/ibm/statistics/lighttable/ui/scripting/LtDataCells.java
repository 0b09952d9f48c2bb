/*
 * Exposes a pivot table's data area to scripts as a grid of row and column indices that count from
 * the top-left data cell. Each call first checks the indices against the cached row and column
 * counts. It then reads the cell from the current layer or writes to it through the table's
 * cell-text and display-heading back ends. Setters usually finish with a table reload so the view
 * shows the change. Indices for the whole table grid, used for selection rectangles, span lookups
 * and footnote markers, are made by adding the cached offset. That offset and the counts have to
 * be refreshed through updateDataCells or setOffset whenever the layout shifts.
 */
package com.ibm.statistics.lighttable.ui.scripting;

import com.ibm.statistics.lighttable.IPvtDataCells;
import com.ibm.statistics.lighttable.IPvtFootnotes;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.CellPropInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.cellproperties.CellFormatPanel;
import com.ibm.statistics.lighttable.ui.edit.undo.SetCellAlignmentEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SetCellFontEdit;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.ibm.statistics.lighttable.util.LtFontManager;
import com.ibm.statistics.lighttable.util.LtFormatSettings;
import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.shared.export.table_look.ColorDecoder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public class LtDataCells implements IPvtDataCells {
	// fields
	private LightPivotTable mLPTable;
	/**
	 * Editor context that supplies the canvas, the selection manager, the action manager and the
	 * undo manager used by the editing methods.
	 */
	private LtEditorInfo mInfo;
	/**
	 * Owning scripting table; its updateOffsets is called after edits that change the layout, such
	 * as hiding footnotes or setting a value.
	 */
	private LtPivotTable mLtPvt;
	/**
	 * Data-area bounds cached from the current layer; checkIndices rejects any index outside
	 * 0..numRows-1 or 0..numColumns-1.
	 */
	private int numRows;
	private int numColumns;
	/**
	 * Shift from data-area indices to whole-table grid indices: x is added to columns and y to
	 * rows, so data cell (0,0) sits at table cell (offset.y, offset.x).
	 */
	private Point offset;

	/**
	 * constructor
	 * 
	 * @param info
	 * @param ltPvt
	 */
	public LtDataCells(LtEditorInfo info, LtPivotTable ltPvt) {
		// Counts and offset are taken once here, so they stay valid only until the layer or layout
		// changes and updateDataCells runs.
		mInfo = info;
		mLPTable = mInfo.getLightPivotTable();
		mLtPvt = ltPvt;
		numRows = mLPTable.getCurrentLayer().getRowHeaderRowCount();
		numColumns = mLPTable.getCurrentLayer().getColumnHeaderColumnCount();
		offset = LtScriptingUtil.updateDataOffset(mLPTable);
	}

	/**
	 * Collects the footnote objects whose indices the cell lists; a missing cell or a null index
	 * array gives an empty collection rather than null.
	 */
	public IPvtFootnotes GetReferredFootnotesAt(int row, int column) {
		checkIndices(row, column);
		Vector vector = new Vector();
		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return new LtFootnotes(mInfo, vector);
		}
		int[] ftnArray = cellData.getFootnotesIndexArray();
		if (null == ftnArray) {
			return new LtFootnotes(mInfo, vector);
		}
		for (int ftn : ftnArray) {
			vector.add(mLPTable.getFootnoteHandler().getFootnote(ftn));
		}

		return new LtFootnotes(mInfo, vector);
	}

	/**
	 * Selects the footnote rows listed by the cell and runs the shared "Hide" action on that
	 * selection, so the user's own selection is saved first and put back at the end.
	 */
	public void HideFootnotesAt(int row, int column) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return;
		}
		int[] ftnArray = cellData.getFootnotesIndexArray();
		if ((null != ftnArray) && (ftnArray.length > 0)) {
			LtScriptingUtil.backupSelection(mInfo);

			for (int ftn : ftnArray) {
				// The footnote rows start at p.y in the table grid, so footnote index ftn maps to
				// grid row p.y + ftn, column 0.
				Point p = LtScriptingUtil.updateFootnoteOffset(mLPTable);
				Rectangle rect = mLPTable.getCellSpanRect(p.y + ftn, 0);
				if (null != rect) {
					mInfo.getCanvas().addSelectionRect(rect);
				}
			}

			// The action works on whatever the canvas has selected, so every footnote rectangle
			// has to be added before this call.
			mInfo.getActionManager().getAction("Hide").actionPerformed(null);
			// Hiding rows moves the data area, so the scripting offsets are recomputed before the
			// old selection comes back.
			mLtPvt.updateOffsets();
			LtScriptingUtil.restoreSelection(mInfo);
		}
	}

	/**
	 * Attaches a new footnote with the given text to every cell the selection manager reports as
	 * selected once the target cell has been selected. It returns the new footnote index, or 0 if
	 * the cell has no span rectangle and nothing is added.
	 */
	public int InsertNewFootnoteAt(int row, int column, String text) {
		checkIndices(row, column);
		int ftnIdx = 0;
		LtScriptingUtil.backupSelection(mInfo);
		boolean flag;

		flag = SelectCellAt(row, column);

		if (flag) {
			ArrayList<CellData> list = mInfo.getSelectionMgr().getSelectedCells();
			// The back end takes raw cell handles, so the selected CellData list is flattened into
			// a handle array in selection order.
			long[] cellArray = new long[list.size()];
			int ix = 0;
			for (CellData cd : list) {
				cellArray[ix] = cd.getCellHandle();
				ix++;
			}
			long handle = mLPTable.getTableHandle();
			ftnIdx = mLPTable.getCellText().AddFootnote(handle, cellArray, text, null);
			LtScriptingUtil.reloadTable(mInfo);
			LtScriptingUtil.refreshLayout(mInfo);
		}

		LtScriptingUtil.restoreSelection(mInfo);
		return ftnIdx;
	}

	/**
	 * Links an existing footnote, by index, to the target cell. When several cells are selected,
	 * the loop leaves cellHdl at the handle of the last one listed; with no selected cells it
	 * stays 0.
	 */
	public void InsertSharedFootnoteAt(int row, int column, int ixFtn) {
		checkIndices(row, column);

		long cellHdl = 0;

		LtScriptingUtil.backupSelection(mInfo);
		boolean flag = SelectCellAt(row, column);
		if (flag) {
			ArrayList<CellData> list = mInfo.getSelectionMgr().getSelectedCells();
			for (CellData cd : list) {
				cellHdl = cd.getCellHandle();
			}
			long handle = mLPTable.getTableHandle();
			mLPTable.getCellText().AddExistingFootnote(handle, cellHdl, ixFtn);
			LtScriptingUtil.reloadTable(mInfo);
			LtScriptingUtil.refreshLayout(mInfo);
		}

		LtScriptingUtil.restoreSelection(mInfo);
	}

	/**
	 * Sets one data column's width. The logical width is first converted to physical units, and
	 * any physical width of 21 or less is stored as 0. For example, a result of 21 gives 0, while
	 * 22 is kept.
	 */
	public void ReSizeColumn(int column, int width) {
		// Only the column is being checked here; row 0 is passed just to satisfy checkIndices.
		checkIndices(0, column);

		int physicalWidth = LtFontManager.logicalToPhysicalSize(width);

		// The measurer's array covers the whole table, so the data column is found at column +
		// offset.x.
		int[] columnWidths = mLPTable.getTableMeasurer().getColumnWidths();
		// correct column widths if needed
		columnWidths[column + offset.x] = physicalWidth > 21 ? physicalWidth : 0;
		LtEditorUtil.resetColumnWidths(mInfo, columnWidths, true);
		// clear selection
		mInfo.getSelectionMgr().clearSelection();
		LtScriptingUtil.reloadTable(mInfo);
		LtScriptingUtil.refreshLayout(mInfo);
	}

	/**
	 * Adds the cell's span rectangle to the canvas selection without clearing it first, so
	 * repeated calls build up a multi-cell selection. It returns false when the table has no span
	 * rectangle for that grid position.
	 */
	public boolean SelectCellAt(int startRow, int startColumn) {
		checkIndices(startRow, startColumn);
		Rectangle selRect = mLPTable.getCellSpanRect((startRow + offset.y), (startColumn + offset.x));
		if (null == selRect) {
			return false;
		}

		mInfo.getCanvas().addSelectionRect(selRect);

		return true;
	}

	/**
	 * Adds a selection rectangle for each footnote row the cell refers to. The rectangles are
	 * built from pixel positions rather than span lookups.
	 */
	public void SelectReferredFootnotesAt(int row, int column) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return;
		}
		int[] ftnArray = cellData.getFootnotesIndexArray();

		if ((null != ftnArray) && (ftnArray.length > 0)) {
			// The table bounds shrunk by 5 on every side give a width of table width minus 10,
			// used for each footnote rectangle.
			Rectangle selRect = new Rectangle(mLPTable.getTableSize());
			selRect.grow(-5, -5);
			Point p = LtScriptingUtil.updateFootnoteOffset(mLPTable);
			int[] rowHeights = mLPTable.getTableMeasurer().getRowHeights();

			for (int i : ftnArray) {
				int y = 5;
				int ftnRowIdx = p.y + i;

				// Top of the footnote row = 5 + the heights of all rows above it. For example,
				// heights [20, 20, 15] and grid row 2 give y = 45 and height 15.
				for (int iy = 0; iy < ftnRowIdx; iy++) {
					y += rowHeights[iy];
				}

				int height = rowHeights[ftnRowIdx];
				Rectangle newRect = new Rectangle(5, y, selRect.width, height);
				mInfo.getCanvas().addSelectionRect(newRect);
			}
		}
	}

	/**
	 * The indices are only validated; all footnotes in the table are shown, not just those of this
	 * cell.
	 */
	public void ShowFootnotesAt(int row, int column) {
		checkIndices(row, column);
		mLtPvt.ShowAllFootnotes();
	}

	/**
	 * Returns the cell's own background when its style flag is set, and otherwise the colour of
	 * area 7. A missing cell or a null colour falls back to white in the conversion.
	 */
	public int getBackgroundColorAt(int row, int column) {
		checkIndices(row, column);

		Color color = null;
		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return LtScriptingUtil.convertColor(color, Color.WHITE);
		}
		if (cellData.isStyleSet()) {
			color = cellData.getBackgroundColor();
		} else {
			color = mLPTable.getAreaData(7).getBkndColor();
		}

		return LtScriptingUtil.convertColor(color, Color.WHITE);
	}

	/**
	 * Uses one of two paths. An existing cell is restyled directly. A cell that does not exist yet
	 * gets a SetCellFontEdit on an ExCellData found through a temporary selection.
	 */
	public void setBackgroundColorAt(int row, int column, int iColor) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		Color userColor;
		userColor = LtScriptingUtil.convertToColor(iColor);
		if (null != cellData) {
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, cellData, true, false);
			editInfo.setBkColor(userColor);
			// Underline and visibility are read back from the cell and passed along so that
			// setCellFont keeps them unchanged while only the colour changes.
			boolean toUnderline = LtScriptingUtil.isUnderlined(mLPTable, cellData, 7);
			boolean toMakeVisible = LtScriptingUtil.isVisible(cellData);
			LtScriptingUtil.setCellFont(cellData, editInfo, toUnderline, toMakeVisible);
			LtScriptingUtil.reloadTable(mInfo);
		} else {
			// The selection is borrowed to find the extended cell record, so it is saved here and
			// restored after the edit.
			LtScriptingUtil.backupSelection(mInfo);
			SelectCellAt(row, column);
			ExCellData exCellData = mInfo.getSelectionMgr().getFirstSelectedExCell();
			if (null == exCellData) {
				// If nothing got selected, a bare ExCellData is built at whole-table coordinates
				// so the edit still has a row and column to target.
				exCellData = new ExCellData(null, (row + offset.y), (column + offset.x));
			}
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, exCellData, true, false);
			editInfo.setBkColor(userColor);
			// The edit object is created for its side effects; no reference to it is kept.
			new SetCellFontEdit(mInfo, 7, exCellData.getRow(), exCellData.getColumn(), editInfo, true);
			LtScriptingUtil.restoreSelection(mInfo);
		}
	}

	/**
	 * Margin getters share one rule: the cell's margin if its alignment flag is set, else the
	 * area-7 default, and a fixed fallback (1 here) when the cell does not exist.
	 */
	public int getBottomMarginAt(int row, int column) {
		checkIndices(row, column);

		int retVal = 1;

		CellData cellData = getCellDataAt(row, column);
		if (null != cellData) {
			if (cellData.isAlignmentSet()) {
				retVal = cellData.getBottomMargin();
			} else {
				retVal = mLPTable.getAreaData(7).getMarginBottom();
			}
		}

		return retVal;
	}

	/**
	 * Alignment-type setters follow the same two paths as the colour setters, but they build
	 * CellPropInfo with the flag pair (false, true) and commit through setCellAlignment or
	 * SetCellAlignmentEdit.
	 */
	public void setBottomMarginAt(int row, int column, int marginLeft) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		if (null != cellData) {
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, cellData, false, true);
			editInfo.setBottomMargin(marginLeft);
			LtScriptingUtil.setCellAlignment(cellData, editInfo);
		} else {
			LtScriptingUtil.backupSelection(mInfo);
			SelectCellAt(row, column);
			ExCellData exCellData = mInfo.getSelectionMgr().getFirstSelectedExCell();
			if (null == exCellData) {
				exCellData = new ExCellData(null, (row + offset.y), (column + offset.x));
			}
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, exCellData, false, true);
			editInfo.setBottomMargin(marginLeft);
			new SetCellAlignmentEdit(mInfo, 7, exCellData, editInfo, true);
			LtScriptingUtil.restoreSelection(mInfo);
		}

		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Foreground and text colour are the same property; both names lead to the text-colour code.
	 */
	public int getForegroundColorAt(int row, int column) {
		return getTextColorAt(row, column);
	}

	public void setForegroundColorAt(int row, int column, int foreColor) {
		setTextColorAt(row, column, foreColor);
	}

	/**
	 * Returns the scripting code for horizontal alignment, taken from the cell or from the area-7
	 * default and mapped by translateAlignment. A missing cell gives 3 without any mapping.
	 */
	public int getHAlignAt(int row, int column) {
		checkIndices(row, column);
		int retVal = 3;
		int alignCode;
		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return retVal;
		}
		if (cellData.isAlignmentSet()) {
			alignCode = cellData.getHorizontalAlignment();
		} else {
			alignCode = mLPTable.getAreaData(7).getHorizontalAlignment();
		}
		retVal = LtScriptingUtil.translateAlignment(alignCode);

		return retVal;
	}

	public void setHAlignAt(int row, int column, int hAlignment) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		// The false flag selects horizontal handling in convertToAlignment; setVAlignAt passes
		// true.
		int userAlignment = LtScriptingUtil.convertToAlignment(hAlignment, false);
		if (null != cellData) {
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, cellData, false, true);
			editInfo.setHorzAlignment(userAlignment);
			LtScriptingUtil.setCellAlignment(cellData, editInfo);
		} else {
			LtScriptingUtil.backupSelection(mInfo);
			SelectCellAt(row, column);
			ExCellData exCellData = mInfo.getSelectionMgr().getFirstSelectedExCell();
			if (null == exCellData) {
				exCellData = new ExCellData(null, (row + offset.y), (column + offset.x));
			}
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, exCellData, false, true);
			editInfo.setHorzAlignment(userAlignment);
			new SetCellAlignmentEdit(mInfo, 7, exCellData, editInfo, true);
			LtScriptingUtil.restoreSelection(mInfo);
		}

		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Reports the decimal count of a numeric cell's format. Non-numeric cells, cells without a
	 * format and missing cells all give 0. No index check is made before the lookup.
	 */
	public int getHDecDigitsAt(int row, int column) {
		int retVal = 0;
		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return retVal;
		}
		if (cellData.isNumeric()) {
			SPSS_Format format = cellData.getSPSSFormat();
			if (null != format) {
				retVal = format.getDecimals();
			}
		}
		return retVal;
	}

	public void setHDecDigitsAt(int row, int column, int decDigits) {
		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return;
		}
		if (cellData.isNumeric()) {
			SPSS_Format format = cellData.getSPSSFormat();
			if (null != format) {
				// The format object returned by the cell is changed in place and then sent to the
				// back end as a packed int. The byte cast wraps values above 127, so 200 becomes
				// -56.
				format.setDecimals((byte) decDigits);
				mLPTable.getCellText().SetNumberFormat(cellData.getCellHandle(), format.asInt());
			}
			// The reload runs only for numeric cells, even when the format was null and nothing
			// was sent.
			LtScriptingUtil.reloadTable(mInfo);
		}
	}

	/**
	 * Same lookup as the other margin getters, with 8 as the fallback when the cell does not
	 * exist.
	 */
	public int getLeftMarginAt(int row, int column) {
		checkIndices(row, column);

		int retVal = 8;

		CellData cellData = getCellDataAt(row, column);
		if (null != cellData) {
			if (cellData.isAlignmentSet()) {
				retVal = cellData.getLeftMargin();
			} else {
				retVal = mLPTable.getAreaData(7).getMarginLeft();
			}
		}

		return retVal;
	}

	public void setLeftMarginAt(int row, int column, int marginLeft) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		if (null != cellData) {
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, cellData, false, true);
			editInfo.setLeftMargin(marginLeft);
			LtScriptingUtil.setCellAlignment(cellData, editInfo);
		} else {
			LtScriptingUtil.backupSelection(mInfo);
			SelectCellAt(row, column);
			ExCellData exCellData = mInfo.getSelectionMgr().getFirstSelectedExCell();
			if (null == exCellData) {
				exCellData = new ExCellData(null, (row + offset.y), (column + offset.x));
			}
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, exCellData, false, true);
			editInfo.setLeftMargin(marginLeft);
			new SetCellAlignmentEdit(mInfo, 7, exCellData, editInfo, true);
			LtScriptingUtil.restoreSelection(mInfo);
		}

		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Maps the cell's format index to its display name in the format panel's list. A missing cell
	 * or an unrecognised format gives index 0, the first name.
	 */
	public String getNumericFormatAt(int row, int column) {
		int formatIndex = getNumericFormatIndex(row, column);
		String[] allNames = CellFormatPanel.getAllNames();
		return allNames[formatIndex];
	}

	/**
	 * Returns one entry for ordinary formats and three entries (prefix, decimal mark, suffix) for
	 * currency formats. Index firstCurrencyIndex is the dollar format and later indices map to
	 * custom currencies in order.
	 */
	public Vector<String> getNumericFormatAtEx(int row, int column) {
		Vector<String> retVal = new Vector<String>();
		int formatIndex = getNumericFormatIndex(row, column);
		String[] allNames = CellFormatPanel.getAllNames();
		// the last six names are the dollar format followed by the custom
		// currencies.
		int firstCurrencyIndex = allNames.length - 6;
		if (formatIndex < firstCurrencyIndex) {
			retVal.add(allNames[formatIndex]);
		} else if (formatIndex == firstCurrencyIndex) {
			retVal.add("$");
			retVal.add(".");
			retVal.add("");
		} else {
			// Custom currency k sits at firstCurrencyIndex + 1 + k. For example, with 40 names the
			// first currency index is 34, so format index 36 reads custom currency 1.
			int customCurrencyIndex = formatIndex - (firstCurrencyIndex + 1);
			LtFormatSettings.CustomCurrency customCurrency = mInfo
					.getLightPivotTable().getFormatSettings().getCustomCurrencies().get(customCurrencyIndex);
			retVal.add(customCurrency.getPrefix());
			// Any decimal setting other than the exact string "period" is reported as a comma.
			if (customCurrency.getDecimal().equals("period")) {
				retVal.add(".");
			} else {
				retVal.add(",");
			}
			retVal.add(customCurrency.getSuffix());
		}

		return retVal;
	}

	/**
	 * Applies a named format with the given decimal count. A missing cell or a null or empty name
	 * returns without any change.
	 */
	public void setNumericFormatAt(int row, int column, String formatName, int decDigits) {
		checkIndices(row, column);

		CellData cellData = getCellDataAt(row, column);

		if ((null == cellData) || (null == formatName) || (0 == formatName.length())) {
			return;
		}

		int formatIndex = 0;

		try {
			formatIndex = LtScriptingUtil.getFormatIndex(formatName);
		} catch (NullPointerException e) {
			throw new IllegalArgumentException();
		}

		SPSS_Format format = CellFormatPanel.getCurrentSpssFormat(0, formatIndex, decDigits);

		if (cellData.isNumeric()) {
			mLPTable.getCellText().SetNumberFormat(cellData.getCellHandle(), format.asInt());
		} else {
			// A text cell is turned into a numeric cell only if its whole text parses as a double.
			// Otherwise the text stays as it is, although the reload below still runs.
			try {
				String cellString = cellData.getCellText();
				double number = Double.parseDouble(cellString);
				long tableHdl = mLPTable.getLayerHandle();
				long rowHdl = mLPTable.getCurrentLayer().getRowHeadingHandle();
				long colHdl = mLPTable.getCurrentLayer().getColumnHeadingHandle();
				// Unlike the span lookups, the display-heading calls take data-area row and column
				// indices with no offset added.
				mLPTable.getDisplayHeadings().SetCellNumber(tableHdl, rowHdl, colHdl, row, column, format.asInt(),
						number);
			} catch (NumberFormatException e) {
				// abort - no action
			}
		}

		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Same lookup as the other margin getters, with 10 as the fallback when the cell does not
	 * exist.
	 */
	public int getRightMarginAt(int row, int column) {
		checkIndices(row, column);

		int retVal = 10;

		CellData cellData = getCellDataAt(row, column);
		if (null != cellData) {
			if (cellData.isAlignmentSet()) {
				retVal = cellData.getRightMargin();
			} else {
				retVal = mLPTable.getAreaData(7).getMarginRight();
			}
		}

		return retVal;
	}

	public void setRightMarginAt(int row, int column, int marginRight) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		if (null != cellData) {
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, cellData, false, true);
			editInfo.setRightMargin(marginRight);
			LtScriptingUtil.setCellAlignment(cellData, editInfo);
		} else {
			LtScriptingUtil.backupSelection(mInfo);
			SelectCellAt(row, column);
			ExCellData exCellData = mInfo.getSelectionMgr().getFirstSelectedExCell();
			if (null == exCellData) {
				exCellData = new ExCellData(null, (row + offset.y), (column + offset.x));
			}
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, exCellData, false, true);
			editInfo.setRightMargin(marginRight);
			new SetCellAlignmentEdit(mInfo, 7, exCellData, editInfo, true);
			LtScriptingUtil.restoreSelection(mInfo);
		}
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Same resolution as the background getter, but with black as the default when there is no
	 * cell or no colour.
	 */
	public int getTextColorAt(int row, int column) {
		checkIndices(row, column);

		Color color = null;

		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return LtScriptingUtil.convertColor(color, Color.BLACK);
		}
		if (cellData.isStyleSet()) {
			color = cellData.getTextColor();
		} else {
			color = mLPTable.getAreaData(7).getTextColor();
		}

		return LtScriptingUtil.convertColor(color, Color.BLACK);
	}

	/**
	 * Font-type setter: an existing cell keeps its underline and visibility, and a missing cell is
	 * handled through a SetCellFontEdit on a selected or newly built ExCellData.
	 */
	public void setTextColorAt(int row, int column, int textColor) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		Color userColor;
		userColor = LtScriptingUtil.convertToColor(textColor);
		if (null != cellData) {
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, cellData, true, false);
			editInfo.setTextColor(userColor);
			boolean toUnderline = LtScriptingUtil.isUnderlined(mLPTable, cellData, 7);
			boolean toMakeVisible = LtScriptingUtil.isVisible(cellData);
			LtScriptingUtil.setCellFont(cellData, editInfo, toUnderline, toMakeVisible);
		} else {
			LtScriptingUtil.backupSelection(mInfo);
			SelectCellAt(row, column);
			ExCellData exCellData = mInfo.getSelectionMgr().getFirstSelectedExCell();
			if (null == exCellData) {
				exCellData = new ExCellData(null, (row + offset.y), (column + offset.x));
			}
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, exCellData, true, false);
			editInfo.setTextColor(userColor);
			new SetCellFontEdit(mInfo, 7, exCellData.getRow(), exCellData.getColumn(), editInfo, true);
			LtScriptingUtil.restoreSelection(mInfo);
		}

		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Returns the cell's font family when its style is set, otherwise the family of the area-7
	 * font, and an empty string for a missing cell.
	 */
	public String getTextFontAt(int row, int column) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return "";
		}
		String retVal = "";
		if (cellData.isStyleSet()) {
			retVal = cellData.getFontFamily();
		} else {
			retVal = LtEditorUtil.getAreaFont(mLPTable, 7).getFamily();
		}

		return retVal;
	}

	public void setTextFontAt(int row, int column, String fontName) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		if (null != cellData) {
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, cellData, true, false);
			editInfo.setFontFamily(fontName);
			boolean toUnderline = LtScriptingUtil.isUnderlined(mLPTable, cellData, 7);
			boolean toMakeVisible = LtScriptingUtil.isVisible(cellData);
			LtScriptingUtil.setCellFont(cellData, editInfo, toUnderline, toMakeVisible);
		} else {
			LtScriptingUtil.backupSelection(mInfo);
			SelectCellAt(row, column);
			ExCellData exCellData = mInfo.getSelectionMgr().getFirstSelectedExCell();
			if (null == exCellData) {
				exCellData = new ExCellData(null, (row + offset.y), (column + offset.x));
			}
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, exCellData, true, false);
			editInfo.setFontFamily(fontName);
			new SetCellFontEdit(mInfo, 7, exCellData.getRow(), exCellData.getColumn(), editInfo, true);
			LtScriptingUtil.restoreSelection(mInfo);
		}

		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Sizes are stored in physical units and returned in logical units. A missing cell gives 0
	 * without conversion.
	 */
	public int getTextSizeAt(int row, int column) {
		checkIndices(row, column);

		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return 0;
		}
		int retVal = 0;

		if (cellData.isStyleSet()) {
			retVal = cellData.getFontSize();
		} else {
			retVal = LtEditorUtil.getAreaFont(mLPTable, 7).getSize();
		}

		retVal = LtFontManager.physicalToLogicalSize(retVal);

		return retVal;
	}

	public void setTextSizeAt(int row, int column, int fontSize) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		// The script gives a logical size, so it is converted before it is stored in the edit
		// info.
		int physicalFontSize = LtFontManager.logicalToPhysicalSize(fontSize);

		if (null != cellData) {
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, cellData, true, false);
			editInfo.setFontSize(physicalFontSize);
			boolean toUnderline = LtScriptingUtil.isUnderlined(mLPTable, cellData, 7);
			boolean toMakeVisible = LtScriptingUtil.isVisible(cellData);
			LtScriptingUtil.setCellFont(cellData, editInfo, toUnderline, toMakeVisible);
		} else {
			LtScriptingUtil.backupSelection(mInfo);
			SelectCellAt(row, column);
			ExCellData exCellData = mInfo.getSelectionMgr().getFirstSelectedExCell();
			if (null == exCellData) {
				exCellData = new ExCellData(null, (row + offset.y), (column + offset.x));
			}
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, exCellData, true, false);
			editInfo.setFontSize(physicalFontSize);
			new SetCellFontEdit(mInfo, 7, exCellData.getRow(), exCellData.getColumn(), editInfo, true);
			LtScriptingUtil.restoreSelection(mInfo);
		}

		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Returns true for a missing cell. For a cell without its own style, retVal stays true,
	 * meaning visible, so the result is false, meaning not hidden.
	 */
	public boolean getTextHiddenAt(int row, int column) {
		checkIndices(row, column);

		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return true;
		}
		boolean retVal = true;

		if (cellData.isStyleSet()) {
			retVal = cellData.isVisible();
		}

		return !retVal;
	}

	/**
	 * Only existing cells can be hidden or shown. The current underline state is passed through so
	 * that only visibility changes.
	 */
	public void setTextHiddenAt(int row, int column, boolean hidden) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return;
		}

		boolean toUnderline = LtScriptingUtil.isUnderlined(mLPTable, cellData, 7);
		boolean toMakeVisible = !hidden;
		LtScriptingUtil.setCellFont(cellData, new CellPropInfo(mInfo, 7, cellData, true, false), toUnderline,
				toMakeVisible);
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Missing cells report false; otherwise the shared helper decides from the cell and area 7.
	 */
	public boolean getTextUnderlinedAt(int row, int column) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return false;
		}
		return LtScriptingUtil.isUnderlined(mLPTable, cellData, 7);
	}

	/**
	 * Applies the requested underline while keeping the cell's current visibility, using a
	 * CellPropInfo built from the cell's present properties.
	 */
	public void setTextUnderlinedAt(int row, int column, boolean underline) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return;
		}

		boolean toUnderline = underline;
		boolean toMakeVisible = LtScriptingUtil.isVisible(cellData);
		LtScriptingUtil.setCellFont(cellData, new CellPropInfo(mInfo, 7, cellData, true, false), toUnderline,
				toMakeVisible);
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Encodes style as a bit sum: 1 for italic plus 2 for bold. Bold italic gives 3, and plain
	 * text or a missing cell gives 0.
	 */
	public int getTextStyleAt(int row, int column) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return 0;
		}
		int retVal = 0;

		if (cellData.isStyleSet()) {
			retVal = (cellData.isItalic() ? 1 : 0) + (cellData.isBold() ? 2 : 0);
		} else {
			Font font = LtEditorUtil.getAreaFont(mLPTable, 7);
			retVal = (font.isItalic() ? 1 : 0) + (font.isBold() ? 2 : 0);
		}

		return retVal;
	}

	/**
	 * Decodes the same 0..3 codes into AWT font styles. Any other value skips the switch, so the
	 * CellPropInfo keeps the style it was built with.
	 */
	public void setTextStyleAt(int row, int column, int textStyle) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		if (null != cellData) {
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, cellData, true, false);
			switch (textStyle) {
			case 0: {
				editInfo.setFontStyle(Font.PLAIN);
				break;
			}
			case 1: {
				editInfo.setFontStyle(Font.ITALIC);
				break;
			}
			case 2: {
				editInfo.setFontStyle(Font.BOLD);
				break;
			}
			case 3: {
				editInfo.setFontStyle(Font.BOLD | Font.ITALIC);
				break;
			}
			default: {
				break;
			}
			}
			boolean toUnderline = LtScriptingUtil.isUnderlined(mLPTable, cellData, 7);
			boolean toMakeVisible = LtScriptingUtil.isVisible(cellData);
			LtScriptingUtil.setCellFont(cellData, editInfo, toUnderline, toMakeVisible);
		} else {
			LtScriptingUtil.backupSelection(mInfo);
			SelectCellAt(row, column);
			ExCellData exCellData = mInfo.getSelectionMgr().getFirstSelectedExCell();
			if (null == exCellData) {
				exCellData = new ExCellData(null, (row + offset.y), (column + offset.x));
			}
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, exCellData, true, false);
			// Same mapping as the branch above, repeated for the not-yet-existing cell path.
			switch (textStyle) {
			case 0: {
				editInfo.setFontStyle(Font.PLAIN);
				break;
			}
			case 1: {
				editInfo.setFontStyle(Font.ITALIC);
				break;
			}
			case 2: {
				editInfo.setFontStyle(Font.BOLD);
				break;
			}
			case 3: {
				editInfo.setFontStyle(Font.BOLD | Font.ITALIC);
				break;
			}
			default: {
				break;
			}
			}
			new SetCellFontEdit(mInfo, 7, exCellData.getRow(), exCellData.getColumn(), editInfo, true);
			LtScriptingUtil.restoreSelection(mInfo);
		}

		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Same margin lookup, with 1 as the fallback when the cell does not exist.
	 */
	public int getTopMarginAt(int row, int column) {
		checkIndices(row, column);
		int retVal = 1;
		CellData cellData = getCellDataAt(row, column);
		if (null != cellData) {
			if (cellData.isAlignmentSet()) {
				retVal = cellData.getTopMargin();
			} else {
				retVal = mLPTable.getAreaData(7).getMarginTop();
			}
		}
		return retVal;
	}

	public void setTopMarginAt(int row, int column, int marginTop) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		if (null != cellData) {
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, cellData, false, true);
			editInfo.setTopMargin(marginTop);
			LtScriptingUtil.setCellAlignment(cellData, editInfo);
		} else {
			LtScriptingUtil.backupSelection(mInfo);
			SelectCellAt(row, column);
			ExCellData exCellData = mInfo.getSelectionMgr().getFirstSelectedExCell();
			if (null == exCellData) {
				exCellData = new ExCellData(null, (row + offset.y), (column + offset.x));
			}
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, exCellData, false, true);
			editInfo.setTopMargin(marginTop);
			new SetCellAlignmentEdit(mInfo, 7, exCellData, editInfo, true);
			LtScriptingUtil.restoreSelection(mInfo);
		}

		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Same resolution as getHAlignAt, but a missing cell gives 0 instead of 3.
	 */
	public int getVAlignAt(int row, int column) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return 0;
		}
		int vAlignment;
		if (cellData.isAlignmentSet()) {
			vAlignment = cellData.getVerticalAlignment();
		} else {
			vAlignment = mLPTable.getAreaData(7).getVerticalAlignment();
		}
		int retVal = LtScriptingUtil.translateAlignment(vAlignment);

		return retVal;
	}

	public void setVAlignAt(int row, int column, int vAlignment) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		int userAlignment = LtScriptingUtil.convertToAlignment(vAlignment, true);
		if (null != cellData) {
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, cellData, false, true);
			editInfo.setVertAlignment(userAlignment);
			LtScriptingUtil.setCellAlignment(cellData, editInfo);
		} else {
			LtScriptingUtil.backupSelection(mInfo);
			SelectCellAt(row, column);
			ExCellData exCellData = mInfo.getSelectionMgr().getFirstSelectedExCell();
			if (null == exCellData) {
				exCellData = new ExCellData(null, (row + offset.y), (column + offset.x));
			}
			CellPropInfo editInfo = new CellPropInfo(mInfo, 7, exCellData, false, true);
			editInfo.setVertAlignment(userAlignment);
			new SetCellAlignmentEdit(mInfo, 7, exCellData, editInfo, true);
			LtScriptingUtil.restoreSelection(mInfo);
		}

		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Returns the cell's display text followed by the marker text of any footnotes. The markers
	 * are looked up at whole-table coordinates, so the offset is added.
	 */
	public String getValueAt(int row, int column) {
		checkIndices(row, column);
		String retVal = "";
		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return retVal;
		}

		retVal = cellData.getCellText();

		retVal += mLPTable.getFootnoteHandler().getMarkerText((offset.y + row), (offset.x + column));

		return retVal;
	}

	/**
	 * Numeric cells give String.valueOf of the stored double, so a stored 3 comes back as "3.0".
	 * Other cells give their text.
	 */
	public String getUnformattedValueAt(int row, int column) {

		checkIndices(row, column);

		String retVal = "";
		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return retVal;
		}

		if (cellData.isNumeric()) {
			retVal = String.valueOf(cellData.getNumber());
		} else {
			retVal = cellData.getCellText();
		}

		return retVal;
	}

	/**
	 * For an existing numeric cell, a value that parses is stored as a number with the cell's
	 * format (0 if none); anything that fails to parse, numeric or not, is stored as text. A
	 * missing cell is created through an undoable edit at whole-table coordinates.
	 */
	public void setValueAt(int row, int column, String value) {

		checkIndices(row, column);

		CellData cellData = getCellDataAt(row, column);

		long tableHdl = mLPTable.getLayerHandle();
		long rowHdl = mLPTable.getCurrentLayer().getRowHeadingHandle();
		long colHdl = mLPTable.getCurrentLayer().getColumnHeadingHandle();

		if (null != cellData) {
			long formatHdl = 0;
			SPSS_Format format = cellData.getSPSSFormat();
			if (format != null) {
				formatHdl = cellData.getSPSSFormat().asInt();
			}
			boolean isNumeric = cellData.isNumeric();
			if (isNumeric) {
				try {
					double d = Double.parseDouble(value);
					mLPTable.getDisplayHeadings().SetCellNumber(tableHdl, rowHdl, colHdl, row, column, formatHdl, d);
				} catch (Exception e) {
					mLPTable.getDisplayHeadings().SetCellString(tableHdl, rowHdl, colHdl, row, column, value);
				}
			} else {
				mLPTable.getDisplayHeadings().SetCellString(tableHdl, rowHdl, colHdl, row, column, value);
			}
		} else {
			new NewStringCellEdit(mInfo, value, (row + offset.y), (column + offset.x));
		}

		LtScriptingUtil.reloadTable(mInfo);
		// Adding or changing a cell can change the data area's extent, so the offsets are
		// refreshed after the reload.
		mLtPvt.updateOffsets();
	}

	public int getNumColumns() {
		return numColumns;
	}

	public int getNumRows() {
		return numRows;
	}

	/**
	 * Returns the cell's significance markers. For merged-simple tables the array alternates a
	 * marker and the data-area column of its label. For example, "a b" gives ["a", colA, "b",
	 * colB]. Otherwise the whole marker string is one element, and a missing cell or empty markers
	 * give an empty array.
	 */
	public String[] getSigMarkersAt(int row, int column) {
		checkIndices(row, column);
		CellData cellData = getCellDataAt(row, column);
		Vector<String> vector = new Vector<String>();
		vector.clear();
		if (null != cellData) {
			String markers = cellData.getMarkers();
			if (null != markers) {
				if (markers.length() > 0) {
					if (mLPTable.isMergedSimple()) {
						String[] results = markers.split(" ");
						for (String astring : results) {
							vector.add(astring);
							int columnValue = mLPTable.getSigMarkerLabelColumnFor(astring, (offset.x + column));
							// The label column comes back in whole-table terms and is shifted back
							// by offset.x so it matches the script's column indices.
							vector.add(String.valueOf(columnValue - offset.x));
						}
					} else {
						// keep subscripts "as is"
						vector.add(markers);
					}
				}
			}
		}
		return vector.toArray(new String[0]);
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException with no message for any negative index or index at or
	 * past the cached count. For example, with numRows 3, row 3 is rejected.
	 */
	private void checkIndices(int row, int column) {
		boolean okRow = row < numRows;
		boolean okCol = column < numColumns;
		okRow = okRow && (row >= 0);
		okCol = okCol && (column >= 0);

		if (!(okRow && okCol)) {
			throw new ArrayIndexOutOfBoundsException();
		}
	}

	/**
	 * Lets the owner replace the data-to-table shift without recounting rows and columns.
	 */
	protected void setOffset(Point p) {
		offset = p;
	}

	/**
	 * Recomputes the counts and the offset from the current layer, which has to be done after any
	 * change that moves or resizes the data area.
	 */
	protected void updateDataCells() {
		numRows = mLPTable.getCurrentLayer().getRowHeaderRowCount();
		numColumns = mLPTable.getCurrentLayer().getColumnHeaderColumnCount();
		offset = LtScriptingUtil.updateDataOffset(mLPTable);
	}

	/**
	 * Reads from the current layer's data-cell store in data-area indices and may return null for
	 * an empty position. Callers treat null as a missing cell.
	 */
	private CellData getCellDataAt(int row, int column) {
		CellData retVal = mLPTable.getCurrentLayer().getDataCells().getCell(row, column);
		return retVal;
	}

	/**
	 * Classifies the cell's format into a format-panel index: currency and other numeric formats,
	 * and date/time formats, each get their own panel lookup. Anything else, including a missing
	 * format, gives 0.
	 */
	private int getNumericFormatIndex(int row, int column) {
		checkIndices(row, column);
		int formatIndex = 0;

		CellData cellData = getCellDataAt(row, column);
		if (null == cellData) {
			return formatIndex;
		}

		SPSS_Format spssFormat = cellData.getSPSSFormat();
		if (spssFormat != null) {
			FormatType formatType = spssFormat.getFormatType();
			if (formatType != null) {
				if (formatType.isNumericFormat()) {
					if (formatType.isCurrencyFormat()) {
						formatIndex = CellFormatPanel.getCurrencyIndex(formatType);
					} else {
						formatIndex = CellFormatPanel.getNumberFormatIndex(formatType);
					}
				} else if (formatType.isDateOrTimeFormat()) {
					formatIndex = CellFormatPanel.getDateTimeIndex(spssFormat);
				}
			}
		}
		return formatIndex;
	}

	/**
	 * Undoable creation of a string cell where none existed. It stores whole-table coordinates and
	 * converts them to area-relative positions each time it runs, so undo and redo address the
	 * same cell.
	 */
	private class NewStringCellEdit extends AbstractUndoableEdit {
		private LtEditorInfo mEditorInfo;
		private String mOldText;
		private String mNewText;
		private int mAbsRow;
		private int mAbsCol;

		// Constructor
		public NewStringCellEdit(LtEditorInfo editorInfo, String newText, int row, int col) {
			// The old text is always empty because the cell did not exist before. The edit is
			// registered with the undo manager and applied at once, but only when the new text is
			// not null.
			mEditorInfo = editorInfo;
			mNewText = newText;
			mOldText = "";
			mAbsRow = row;
			mAbsCol = col;

			if (mNewText != null) {
				mEditorInfo.getUndoManager().addEdit(this);
				doEdit(false, true);
			}
		}

		// Override methods
		@Override
		public void undo() throws CannotUndoException {
			// Undo writes the empty old text back into the cell rather than removing the cell
			// created by the first run.
			super.undo();
			doEdit(true, false);
		}

		/**
		 * Redo only rewrites the new text, because the cell itself already exists from the first
		 * run.
		 */
		@Override
		public void redo() throws CannotRedoException {
			super.redo();
			doEdit(false, false);
		}

		/**
		 * Drops the held references once the undo manager discards this edit, after which doEdit
		 * can no longer run.
		 */
		@Override
		public void die() {
			super.die();
			mEditorInfo = null;
			mOldText = null;
			mNewText = null;
		}

		/**
		 * bNew is true only on the first run; that run adds the cell and copies in the properties
		 * an empty cell at that spot would show. Later runs just replace the text with the old or
		 * new value.
		 */
		private void doEdit(boolean bUndo, boolean bNew) {
			LightPivotTable lptable = mEditorInfo.getLightPivotTable();
			long tableHdl = lptable.getLayerHandle();
			TableLayer layer = lptable.getCurrentLayer();
			long rowHdl = layer.getRowHeadingHandle();
			long colHdl = layer.getColumnHeadingHandle();
			int row = mAbsRow;
			int col = mAbsCol;

			Point relCell = LtEditorUtil.convertToAreaRelativeCellLoc(lptable, 7, row, col);
			int rel_row = relCell.y;
			int rel_col = relCell.x;

			int iAreaType = lptable.getCellAreaType(row, col);

			if (bNew) {
				long cellHandle = mLPTable.getDisplayHeadings().AddStringCell(lptable.getTableHandle(), tableHdl,
						rowHdl, rel_row, colHdl, rel_col, mNewText);
				CellData cellData = new CellData();
				// The style and alignment of an empty cell at that position are copied onto the
				// new cell, so it matches its surroundings and does not pick up back-end defaults.
				if (mLPTable.getDisplayHeadings().GetEmptyCellProperties(tableHdl, rowHdl, colHdl, rel_row, rel_col,
						cellData)) {
					CellPropInfo editInfo = new CellPropInfo(mEditorInfo, iAreaType, cellData, true, true);
					int fontStyle = editInfo.getFontStyle();
					mLPTable.getCellText().SetStyles(cellHandle, ColorDecoder.getColorValue(editInfo.getTextColor()),
							ColorDecoder.getColorValue(editInfo.getBkColor()), editInfo.getFontFamily(),
							editInfo.getFontSize(), (fontStyle & Font.BOLD) > 0, (fontStyle & Font.ITALIC) > 0, false,
							true);
					// Horizontal alignment is converted from its UI code to the back-end code,
					// while the vertical alignment is passed as a cast.
					byte horzAlignment = LtEditorUtil.alignmentUi2Backend(editInfo.getHorzAlignment());
					mLPTable.getCellText().SetAlignment(cellHandle, horzAlignment, (byte) editInfo.getVertAlignment(),
							editInfo.getDecimalOffset(), (char) editInfo.getTopMargin(),
							(char) editInfo.getBottomMargin(), (char) editInfo.getLeftMargin(),
							(char) editInfo.getRightMargin());
				}
			} else {
				if (bUndo) {
					mLPTable.getDisplayHeadings().SetCellString(tableHdl, rowHdl, colHdl, rel_row, rel_col, mOldText);
				} else {
					mLPTable.getDisplayHeadings().SetCellString(tableHdl, rowHdl, colHdl, rel_row, rel_col, mNewText);
				}
			}
			// In area 7, text that parses as a double is stored as a number with a fixed format
			// code, and anything else is stored back as a string. On undo, parsing the empty old
			// text fails, so the cell is set back to "".
			if (iAreaType == 7) {
				// data cells holding a number get stored as numeric values
				String text = bUndo ? mOldText : mNewText;
				try {
					double number = Double.parseDouble(text);
					mLPTable.getDisplayHeadings().SetCellNumber(tableHdl, rowHdl, colHdl, rel_row, rel_col, 337922l,
							number);
				} catch (Exception e) {
					mLPTable.getDisplayHeadings().SetCellString(tableHdl, rowHdl, colHdl, rel_row, rel_col, text);
				}

			}
		}
	}
}
