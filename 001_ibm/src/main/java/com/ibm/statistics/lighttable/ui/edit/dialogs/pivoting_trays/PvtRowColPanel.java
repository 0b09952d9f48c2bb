package com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * The row and column panel: the column tray on the right, the row tray along the bottom, and the
 * corner between them that stands for the table body.
 */
@SuppressWarnings("serial")
public class PvtRowColPanel extends JPanel {

	private PvtColumnPanel mColumnPanel;
	private PvtRowPanel mRowPanel;

	static String copyright( ) {

	    return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
	}

	/**
	 * Constructs a row and column panel object
	 */
	public PvtRowColPanel( LtEditorInfo info) {

		// With no layout manager, relayout places the two trays.
		setLayout( null); // see relayout
		setOpaque( true);
		setBackground( new Color( 0xF4, 0xF4, 0xEA));
		setBorder( BorderFactory.createLineBorder( SystemColor.controlDkShadow));

		mColumnPanel = new PvtColumnPanel( this, info);
		mRowPanel = new PvtRowPanel( this, info);

		add( mColumnPanel);
		add( mRowPanel);
	}

	public JTable getColumnTable( ) {
		return mColumnPanel.getTable();
	}

	public JTable getRowTable( ) {
		return mRowPanel.getTable();
	}

	/**
	 * The context menu handler also listens on the two trays.
	 */
	public void addContextMenu( MouseListener listener) {
		// Mouse events over a tray go to the tray's own listeners, so the handler is added to the
		// panel and to each tray.
		addMouseListener( listener);
		mColumnPanel.addMouseListener( listener);
		mRowPanel.addMouseListener( listener);
	}

	public void refreshTables( ) {
		mColumnPanel.refreshTable();
		mRowPanel.refreshTable();
		relayout();
	}

	/**
	 * The column tray takes the right two fifths of the panel above the row tray, and the row tray
	 * the lower half of its whole width.
	 */
	public void relayout( ) {

		// For 500 x 300 the column tray is at x 300, 200 wide and 150 high, and the row tray is at
		// y 150, 500 x 150. For an odd height such as 301, the row tray gets 150 and the column
		// tray 151.
		Dimension size = getSize();
		int colWidth = (size.width * 2) / 5;
		int rowHeight = size.height / 2;

		mColumnPanel.setBounds( size.width - colWidth, 0, colWidth, size.height - rowHeight);
		mRowPanel.setBounds( 0, size.height - rowHeight, size.width, rowHeight);

		// Lays out the trays' contents right away with the new bounds, not only when the resize
		// event arrives.
		mColumnPanel.componentResized( null);
		mRowPanel.componentResized( null);
		revalidate();
		repaint();
	}

	@Override
	public void setSize( int width, int height) {
		super.setSize( width, height);
		// Every setSize(int, int) call lays the trays out again.
		relayout();
	}
}
