package com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

/**
 * The row panel: one horizontal list that holds the row dimensions, outermost first.
 */
@SuppressWarnings("serial")
public class PvtRowPanel extends JPanel implements ComponentListener {

	/** Width of one item of the horizontal list. */
	static final int ITEM_WIDTH = 20;

	private JTable mTable;
	private HorzListModel mModel;
	private JScrollPane mScroll;
	private JLabel mRowLabel;

	private LtEditorInfo mInfo;

	static String copyright( ) {

	    return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
	}

	/**
	 * Constructs a row panel object
	 */
	public PvtRowPanel( JPanel parent, LtEditorInfo info) {
		mInfo = info;

		// The background must be set before setUp, because the label colour is derived from it.
		setBackground( parent.getBackground());
		setUp();

		addComponentListener( this);
	}

	public void refreshTable() {

		// setupColumns must follow setModel, because a new model replaces the table's columns.
		mModel = buildModel( PivotingVariableType.PivotingType.ROW, getDimensionTexts( mInfo, PivotingVariableType.PivotingType.ROW));
		mTable.setModel( mModel);
		setupColumns( mTable);
	}

	/// setup the panel
	private void setUp() {

		setLayout( null); // see componentResized
		setOpaque( true);

		mTable = createTable();
		mModel = buildModel( PivotingVariableType.PivotingType.ROW, getDimensionTexts( mInfo, PivotingVariableType.PivotingType.ROW));
		mTable.setModel( mModel);
		setupColumns( mTable);

		mScroll = new JScrollPane( mTable, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		mScroll.setSize( new Dimension( 100, 100)); // initial size
		add( mScroll);

		mTable.setGridColor( SystemColor.controlDkShadow);
		mScroll.getViewport().setBackground( SystemColor.control);

		mRowLabel = new JLabel( LtResUtil.getString( "PivotTraysRow"));
		mRowLabel.setFont( new Font( "SansSerif", Font.BOLD + Font.LAYOUT_LEFT_TO_RIGHT, 14));
		mRowLabel.setForeground( getBackground().darker());
		mRowLabel.setSize( mRowLabel.getPreferredSize());
		add( mRowLabel);
	}

	public void componentResized(ComponentEvent e) {

		Dimension size = getSize();

		// Don't size the list while the panel is still too small.
		if( size.width - 15 > 0 && size.height - 30 > 0) {
			// For a 400 x 100 panel the list is 390 x 70 with rows 66 high, and the label sits at
			// (180, 77).
			mScroll.setLocation( 5, 5);
			mScroll.setSize( new Dimension( size.width - 10, size.height - 30));
			mTable.setRowHeight( Math.max( 1, size.height - 34));
			mRowLabel.setLocation( (size.width / 2) - 20, size.height - 23);
		}
	}

	public void componentMoved(ComponentEvent e) {
	}

	public void componentShown(ComponentEvent e) {
	}

	public void componentHidden(ComponentEvent e) {
	}

	public JTable getTable( ) {

		return mTable;
	}

	/**
	 * A one-row table whose tool tip is the text of the item under the mouse.
	 */
	static JTable createTable() {
		final JTable table = new JTable() {

			// The list has only row 0. The empty item at the end and points outside any column
			// give no tip.
			public String getToolTipText(MouseEvent e) {
				int col = columnAtPoint( e.getPoint());
				if( col < 0)
					return null;
				IconText val = (IconText) getModel().getValueAt( 0, col);
				if ( val.getText() != null && val.getText().length() > 0)
					return val.getText();
				return null;
			}
		};
		// No header, and a single selectable cell, so the table acts as a horizontal list.
		table.setCellSelectionEnabled( true);
		table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION);
		table.setTableHeader( null);
		return table;
	}

	/**
	 * Fills a horizontal list model with the given texts and the extra empty item at the end.
	 */
	static HorzListModel buildModel( PivotingVariableType.PivotingType type, ArrayList<String> texts) {
		// Texts keep their order, and each gets an icon from the same image. The end item has
		// empty text and no icon; the drag adapter ignores it.
		HorzListModel model = new HorzListModel( type);
		URL iconUrl = LtResUtil.getImageURL( "PivotCtrl");
		for ( String str : texts)
			model.addValue( new IconText( str, new ImageIcon( iconUrl)));
		model.addValue( new IconText( "", null));	// Extra empty item at the end
		return model;
	}

	/**
	 * Gives every column of a horizontal list its fixed width and the vertical label renderer.
	 */
	static void setupColumns( JTable table) {
		// Auto resize is off, so each item keeps ITEM_WIDTH and a longer list scrolls instead of
		// shrinking.
		table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);
		for ( int ix = 0; ix < table.getColumnCount(); ix++) {
			TableColumn col = table.getColumnModel().getColumn( ix);
			col.setPreferredWidth( ITEM_WIDTH);
			col.setWidth( ITEM_WIDTH);
			col.setCellRenderer( new LabelTableCellRenderer( true));
		}
	}

	/**
	 * Collects the header texts of the row or layer dimensions.
	 */
	static ArrayList<String> getDimensionTexts( LtEditorInfo info, PivotingVariableType.PivotingType type) {

		ArrayList<String> list = new ArrayList<String>();

		LightPivotTable lightPivot = info.getLightPivotTable();
		// Only LAYER reads the layer dimensions; any other type reads the row dimensions.
		long[] dims = (type == PivotingVariableType.PivotingType.LAYER)
				? lightPivot.getPivotTable().GetLayerDimensions( lightPivot.getTableHandle())
				: lightPivot.getPivotTable().GetRowDimensions( lightPivot.getTableHandle());

		HeaderCellData headerData = new HeaderCellData();

		// With no dimensions, the list is empty and the model holds only the end item.
		if( dims != null) {
			for ( long key : dims) {
				lightPivot.getCellText().fillInCellDataEx( headerData,
						lightPivot.getTableHandle(), key, lightPivot.getCellFormatter());
				headerData.setCellHandle( key);
				list.add( headerData.getCellText());
			}
		}

		return list;
	}
}
