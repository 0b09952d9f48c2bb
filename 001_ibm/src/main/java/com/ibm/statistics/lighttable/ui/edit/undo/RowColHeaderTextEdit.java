package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.InPlaceEditor;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.shared.core_tools.format.CellValueFormatter;
import com.spss.shared.core_tools.format.ValueFormatter;

import java.awt.Dimension;
import java.util.Date;

import javax.swing.text.InternationalFormatter;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Set row or column header text.
 * 
 */
public class RowColHeaderTextEdit extends AbstractUndoableEdit {

	/** Light pivot table. */
	private LightPivotTable mTable;

	/** Old Text value for the cell. */
	private String mOldText;

	/** New Text value for the cell. */
	private String mNewText;

	/** CellData for the cell that received a new text. */
	private CellData mCellData;

	/**
	 * The cell is a row header (true) ; a column header (false).
	 */
	private boolean mIsRowHeader;

	/** Absolute row index of the cell. */
	private int mAbsRow;

	/** Absolute column index of the cell. */
	private int mAbsCol;

	/**
	 * Edit type to change the text of a row or column header cell.
	 * 
	 * @param info
	 *            Editor information object which has all needed runtime details.
	 * @param newText
	 *            Header desired text.
	 * @param cellData
	 *            CellData for the cell that received a new text.
	 * @param absRow
	 *            Absolute row index of the cell.
	 * @param absCol
	 *            Absolute column index of the cell.
	 * @param isRowHeader
	 *            true - The cell is a row ; false - the cell is a column header.
	 * @param suppressAddEdit
	 *            true - do not register the edit with the undo manager.
	 */
	public RowColHeaderTextEdit(LtEditorInfo info, String newText, CellData cellData, int absRow, int absCol,
			boolean isRowHeader, boolean suppressAddEdit) {

		mTable = info.getLightPivotTable();

		// The current cell text is read before any change so that undo can put it back.
		mOldText = InPlaceEditor.getCellValue(cellData, mTable);

		mNewText = newText;
		mCellData = cellData;
		mAbsRow = absRow;
		mAbsCol = absCol;
		mIsRowHeader = isRowHeader;

		// The edit is registered and applied only when both texts are non-null and differ;
		// otherwise the object is built but does nothing.
		if (mNewText != null && mOldText != null && !mNewText.equals(mOldText)) {

			if (!suppressAddEdit) {
				info.getUndoManager().addEdit(this);
			}

			setCellText(false);
		}
	}

	public RowColHeaderTextEdit(LightPivotTable table, String newText, CellData cellData, int absRow, int absCol,
			boolean isRowHeader) {

		mTable = table;

		// This constructor has no undo manager and always applies the new text; its old text is
		// empty, so an undo would write an empty header.
		mOldText = "";
		mNewText = newText;
		mCellData = cellData;
		mAbsRow = absRow;
		mAbsCol = absCol;
		mIsRowHeader = isRowHeader;

		setCellText(false);
	}

	public RowColHeaderTextEdit(LtEditorInfo info, String newText, CellData cellData, int absRow, int absCol,
			boolean isRowHeader) {

		this(info, newText, cellData, absRow, absCol, isRowHeader, false);
	}

	@Override
	public void undo() throws CannotUndoException {
		super.undo();
		setCellText(true);

	}

	@Override
	public void redo() throws CannotRedoException {
		super.redo();
		setCellText(false);
	}

	@Override
	public void die() {
		super.die();

		mTable = null;
		mCellData = null;
		mOldText = null;
		mNewText = null;
	}

	/**
	 * Set the header cell text.
	 * 
	 * @param isUndo
	 *            true - do undo
	 */
	private void setCellText(boolean isUndo) {
		long tableHandle = mTable.getTableHandle();
		TableLayer layer = mTable.getCurrentLayer();
		long rowHeadHdl = layer.getRowHeadingHandle();
		long colHeadHdl = layer.getColumnHeadingHandle();
		long nodeHdl = 0;

		// Header row offset: one row for a visible title plus the layer label rows when layers are
		// shown.
		int headerTop = mTable.getTitleCellBounds().height > 0 ? 1 : 0;
		headerTop += mTable.getLayerCellBounds().height > 0 ? mTable.getlayerLabelRowCount() : 0;
		int headerLeft = 0;
		Dimension cornerCellDim = mTable.getCornerCellDimensions();

		if (mIsRowHeader) {
			// Row headers sit below the corner cell, so its height is added before converting the
			// absolute row to a heading row index.
			headerTop += cornerCellDim.height;
			nodeHdl = mTable.getDisplayHeadings().GetRowNode(rowHeadHdl, colHeadHdl, mAbsRow - headerTop,
					mAbsCol - headerLeft);
		} else {
			// Column headers sit right of the corner cell, so its width is subtracted from the
			// absolute column instead.
			headerLeft += cornerCellDim.width;
			nodeHdl = mTable.getDisplayHeadings().GetColumnNode(rowHeadHdl, colHeadHdl, mAbsRow - headerTop,
					mAbsCol - headerLeft);
		}

		String header = null;
		if (isUndo) {
			header = mOldText;
		} else {
			header = mNewText;
		}

		// Numeric cells with a format keep a number node; date and time formats are parsed to a
		// date and converted to the table's double date value.
		if (mCellData.isNumeric()) {
			SPSS_Format format = mCellData.getSPSSFormat();
			if (format != null) {
				long fmtCode = 0;
				if (mCellData.getSPSSFormat() != null) {
					fmtCode = mCellData.getSPSSFormat().asInt();
				}
				// format date/datetime/time header
				try {
					if (format.getFormatType().isDateOrTimeFormat()) {
						InternationalFormatter formatter = new InternationalFormatter();
						CellValueFormatter markupFormatter = new CellValueFormatter();
						formatter.setFormat(markupFormatter.buildFormatter(format));
						Object oDate = formatter.stringToValue(header); // parse the string
						// Text that does not parse to a Date leaves the node unchanged instead of
						// storing a string.
						if (oDate instanceof Date != true)
							return;
						double date = ValueFormatter.convertJavaDateLongToDouble(((Date) oDate).getTime());
						mTable.getDisplayHeadings().SetNodeNumber(tableHandle, nodeHdl, fmtCode, date);
					} else {
						// A parse failure here is caught below and the raw text is stored as a
						// string label.
						mTable.getDisplayHeadings().SetNodeNumber(tableHandle, nodeHdl, fmtCode,
								Double.parseDouble(header));
					}
				} catch (Exception e) {
					// just try putting the string into label
					mTable.getDisplayHeadings().SetNodeString(tableHandle, nodeHdl, header);
				}
			} else {
				mTable.getDisplayHeadings().SetNodeString(tableHandle, nodeHdl, header);
			}
		} else {
			mTable.getDisplayHeadings().SetNodeString(tableHandle, nodeHdl, header);
		}
	}
}
