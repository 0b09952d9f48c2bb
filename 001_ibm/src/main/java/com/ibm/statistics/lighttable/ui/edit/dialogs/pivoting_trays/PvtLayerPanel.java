/*
 * Shows the pivot table's layer dimensions as a one-row horizontal list, with a bold label under
 * it, on a panel with no layout manager. The table, its model and its columns come from
 * PvtRowPanel's static helpers, so this tray looks and acts like the row tray. refreshTable
 * rebuilds the model from the editor's current layer dimensions. Positions and sizes are set by
 * hand in componentResized each time the panel is resized.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The layer panel: the top left tray, one horizontal list that holds the layer dimensions.
 */
@SuppressWarnings("serial")
public class PvtLayerPanel extends JPanel implements ComponentListener {

	private JTable mTable;
	private HorzListModel mModel;
	private JScrollPane mScroll;
	private JLabel mLayerLabel;

	private LtEditorInfo mInfo;

	static String copyright( ) {

	    return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
	}

	/**
	 * Constructs a layer panel object
	 */
	public PvtLayerPanel( LtEditorInfo info) {
		mInfo = info;

		setLayout( null); // see componentResized
		setOpaque( true);
		setBackground( new Color( 0xE8, 0xEE, 0xF7));
		setBorder( BorderFactory.createLineBorder( SystemColor.controlDkShadow));

		mTable = PvtRowPanel.createTable();
		mModel = PvtRowPanel.buildModel( PivotingVariableType.PivotingType.LAYER,
				PvtRowPanel.getDimensionTexts( mInfo, PivotingVariableType.PivotingType.LAYER));
		mTable.setModel( mModel);
		PvtRowPanel.setupColumns( mTable);
		mTable.setGridColor( SystemColor.controlDkShadow);

		mScroll = new JScrollPane( mTable, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		mScroll.getViewport().setBackground( SystemColor.control);
		// With a null layout a component is not sized for it, so the list needs a size before the
		// first resize event.
		mScroll.setSize( new Dimension( 100, 100)); // initial size
		add( mScroll);

		mLayerLabel = new JLabel( LtResUtil.getString( "PivotTraysLayer"));
		mLayerLabel.setFont( new Font( "SansSerif", Font.BOLD + Font.LAYOUT_LEFT_TO_RIGHT, 14));
		// Derived from the background set above, so that call must come first.
		mLayerLabel.setForeground( getBackground().darker());
		mLayerLabel.setSize( mLayerLabel.getPreferredSize());
		add( mLayerLabel);

		addComponentListener( this);
	}

	public void refreshTable() {

		mModel = PvtRowPanel.buildModel( PivotingVariableType.PivotingType.LAYER,
				PvtRowPanel.getDimensionTexts( mInfo, PivotingVariableType.PivotingType.LAYER));
		mTable.setModel( mModel);
		// Setting a new model rebuilds the JTable's columns by default, so their widths and
		// renderers must be applied again.
		PvtRowPanel.setupColumns( mTable);
	}

	public JTable getTable( ) {

		return mTable;
	}

	/**
	 * The layer list takes the upper part of the panel, left of the column tray that the row and
	 * column panel lays over it; the label sits under the list.
	 */
	public void componentResized(ComponentEvent e) {

		Dimension size = getSize();
		// Example: a 500x300 panel gives a list 300 wide and 120 high, a row height of 116, and
		// the label at x 130, y 130. Below 11 pixels in either direction nothing is moved.
		int listWidth = (size.width * 3) / 5;
		int listHeight = (size.height * 2) / 5;

		if( listWidth > 10 && listHeight > 10) {
			mScroll.setLocation( 5, 5);
			mScroll.setSize( new Dimension( listWidth, listHeight));
			mTable.setRowHeight( Math.max( 1, listHeight - 4));
			mLayerLabel.setLocation( 5 + (listWidth / 2) - 25, listHeight + 10);
		}
	}

	public void componentMoved(ComponentEvent e) {
	}

	public void componentShown(ComponentEvent e) {
	}

	public void componentHidden(ComponentEvent e) {
	}
}
