package com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays;

import com.spss.uitools.controls.VerticalLabelUI;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell renderer which is used to render the items in the pivot lists.
 */
public class LabelTableCellRenderer extends JLabel implements TableCellRenderer {

   /**
    * Creates a new LabelTableCellRenderer object, based on the indicator
    * whether this is horizontal or vertical list.
    * 
    * @param isVerticalList
    *           True if this is the vertical list, false otherwise.
    */
	public LabelTableCellRenderer (boolean isVerticalList) {
		if (isVerticalList) {
			// Vertical lists draw the text rotated, and bottom alignment anchors the text at the
			// cell's lower edge.
			setUI (new VerticalLabelUI (false));
			setVerticalAlignment (JLabel.BOTTOM);
		}

		// JLabel is transparent by default, so without this the selection background set below
		// would not be painted.
		setOpaque (true);
	}  // ctor()

	/**
	 * This method will receive the IconText object and will get set on the object
	 * the text and the icon value. After that the cell will be rendered as
	 * highlighted if it is selected. After that the current label will be
	 * returned.
	 *
	 * @param table
	 *           The JTable that is asking the renderer to draw.
	 * @param value
	 *           The value of the cell to be rendered, an IconText object.
	 * @param isSelected
	 *           true is cell is selected.
	 * @param hasFocus
	 *           true if cell has focus.
	 * @param row
	 *           The row of the cell being drawn. When drawing the header, the
	 *           value of row is -1
	 * @param column
	 *           The column index of the cell being drawn
	 *
	 * @return The label containing the text and the icon.
	 */
	public Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

		// Get the IconText object.		
		IconText tagObject = (IconText)value;
		
		// Set the label.
		setText (tagObject.getText());

		// Set the icon.
		setIcon (tagObject.getIcon());
		
		// Render the cell as highlighted if it is selected.
		if (isSelected) {
			// The single label instance is reused for every cell, so both colours must be set on
			// each call or a previous cell's highlight would remain.
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {  
			setForeground (table.getForeground());
			setBackground (table.getBackground());
		}  // if 
		return (this);
	}  // getTableCellRendererComponent()

   static String copyright() {
      return ("\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n");
   } // copyright()

}  // LabelTableCellRenderer class
