/*
 * Menu action that appends a new footnote to the table and opens an in-place editor on it. It is
 * enabled when at least one cell is selected and no footnote is. After the edit and a reload, it
 * finds the new footnote's row by counting title, layer label, corner and row header, and caption
 * rows plus the footnote count read before the insert, selects that cell, and starts the editor
 * after two event-queue turns.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.InPlaceEditor;
import com.ibm.statistics.lighttable.ui.edit.undo.InsertFootnoteEdit;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

public class InsertFootnoteAction extends LtBaseAction {

	public InsertFootnoteAction(LtEditorInfo editorInfo) {
		super("Footnote", editorInfo);
	}

	public InsertFootnoteAction(String mnemonicID, LtEditorInfo editorInfo) {
		super(mnemonicID, editorInfo);
	}

	@Override
	public boolean getMenuItemEnableStatus() {
		return mEditorInfo.getSelectionMgr().getSelectedCells().size() > 0 && !mEditorInfo.getSelectionMgr().isFootnoteSelected();
	}

	/**
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {

		LightPivotTable pivotTable = mEditorInfo.getLightPivotTable();
		// Read before the insert, so it equals the zero-based index of the new footnote among the
		// footnote rows.
		int footnoteRows = pivotTable.getFootnoteRowCount();

		// Note: If user is anywhere in the table, insert this
		// footnote at the end.
		new InsertFootnoteEdit(mEditorInfo);
		if (mEditorInfo.getSelectionMgr().getSelectionAreaType() == 8) {
			mEditorInfo.setRenderer(null);
		}
		mEditorInfo.reloadAndRedrawTable();

		// locate the row of the new footnote
		int actualRows = 0;
		if (pivotTable.isTitleShowing()) {
			actualRows++;
		}
		if (pivotTable.isLayerLabelShowing()) {
			actualRows += pivotTable.getlayerLabelRowCount();
		}
		Dimension cornerdim = pivotTable.getCurrentLayer().getCornerCell().getCornerCellDimension();
		Dimension rowdim = pivotTable.getCurrentLayer().getRowHeader().getRowHeaderDimension();
		actualRows += cornerdim.height + rowdim.height;
		if (pivotTable.isCaptionShowing()) {
			actualRows++;
		}
		// E.g. a shown title, no layer labels, corner height 2, row header height 10, a shown
		// caption and 1 earlier footnote give row 1 + 12 + 1 + 1 = 15, column 0.
		Rectangle rect = pivotTable.getCellSpanRect(actualRows + footnoteRows, 0);
		mEditorInfo.getCanvas().clearSelection();
		mEditorInfo.getCanvas().addSelectionRect(rect);
		// The nested invokeLater calls delay the editor until events already queued, and those
		// queued behind the first call, have run.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {

						new InPlaceEditor(mEditorInfo);
					}
				});
			}
		});

	}
}
