package com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays;

import com.spss.uitools.controls.drag_drop.ComponentDragAdapter;
import com.spss.uitools.controls.drag_drop.DragPane;

import java.awt.Point;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Drags a dimension label out of one of the pivoting trays: the item pressed in the tray's list
 * travels as a DimensionLabelTransfer that knows its tray and its position there.
 */
public class TraysTableDragAdapter extends ComponentDragAdapter {

	private JTable mTable;

	static String copyright( ) {

	    return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
	}

	public TraysTableDragAdapter( JTable table, DragPane dragPane, String name) {
		super( table, dragPane, name);
		mTable = table;
	}

	/**
	 * The label at the point, or null (no drag) on the empty item at the end of the list.
	 */
	@Override
	protected Object createTransferData( Point p) {

		// Horizontal lists are indexed by column and vertical ones by row; any other model gives
		// no drag. A point outside every item gives -1.
		TableModel model = mTable.getModel();
		int index;
		if ( model instanceof HorzListModel)
			index = mTable.columnAtPoint( p);
		else if ( model instanceof VertListModel)
			index = mTable.rowAtPoint( p);
		else
			return null;

		if ( index < 0)
			return null;

		IconText item = (IconText) ((IPivotListModel) model).getValueAt( index);
		// The empty item at the end has empty text, so it cannot be dragged.
		if ( item == null || item.getText() == null || item.getText().length() == 0)
			return null;

		return new DimensionLabelTransfer( mTable, item, index);
	}
}
