/*
 * Lists the pivot's column dimensions in a single-column table, each entry an icon and its header
 * text, followed by one empty entry, inside a scroll pane with a bold caption. setUp builds the
 * table and its first model, and refreshTable later replaces the model from the current pivot
 * table. Both get the names from getColumnVars, which asks the pivot table for its column
 * dimension handles and turns each one into header text. componentResized keeps the scroll pane,
 * the column width and the caption in step with the panel's size.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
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

/**
 * The column panel
 */
public class PvtColumnPanel extends JPanel implements ComponentListener {

	private JPanel mParentPanel;
	private JTable mTable;
	private VertListModel mModel;
	private JScrollPane mScroll;
	private JLabel mColumnLabel;
	
	private LtEditorInfo mInfo;

	static String copyright( ) {

	    return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
	} 

	/**
	 * Constructs a column panel object
	 */
	public PvtColumnPanel( JPanel parent, LtEditorInfo info) {
		mParentPanel = parent;
		mInfo = info;

		// The parent's background is copied once, at construction; later changes to the parent are
		// not followed.
		setBackground( parent.getBackground());
		setUp();
		
		addComponentListener( this);
	}

	public void refreshTable() {

		// A fresh model replaces the old one, and the mModel field is reassigned because the
		// tooltip code reads it.
		mModel = new VertListModel( PivotingVariableType.PivotingType.COLUMN); 

		URL iconUrl = LtResUtil.getImageURL( "PivotCtrl");
		
		for ( String str : getColumnVars( )) 
			mModel.addValue( new IconText( str, new ImageIcon(iconUrl)));

		// The trays dialog's popup treats this empty last entry as outside any dimension, and its
		// empty text gives no tooltip.
		mModel.addValue( new IconText( "",null));	// Extra empty row at the end 
		mTable.setModel( mModel); 
		mTable.setAutoResizeMode( JTable.AUTO_RESIZE_LAST_COLUMN);
		mTable.setRowHeight( 20); 
     
		// setup renderer 
		mTable.getColumnModel().getColumn( 0) .setCellRenderer(new LabelTableCellRenderer(false));
	}
	
	/// setup the panel
	private void setUp() {

		setLayout( new FlowLayout( FlowLayout.LEFT));
		setOpaque( true);

		URL iconUrl = LtResUtil.getImageURL( "PivotCtrl");

		mTable = new JTable() {

	        public String getToolTipText(MouseEvent e) {

	            // Obtaining the Point from the MouseEvent
	            java.awt.Point point = e.getPoint();

	            // from this Point calculate the corresponding Row & Column
	            int row = rowAtPoint(point);
	            int col = columnAtPoint(point);

	            // Retrieve the element
	            IconText val = (IconText)mModel.getValueAt( row, col);
	            // Returns null for the empty last entry, so no tooltip shows there.
	            if ( val.getText() != null && val.getText().length() > 0)
	            	return val.getText();
	            
	            return null;
	        }
	    };

		mTable.setCellSelectionEnabled( true);
		// With cell selection and a single-selection model, at most one entry is selected at a
		// time.
		mTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION);
		mTable.setTableHeader( null);

		mModel = new VertListModel( PivotingVariableType.PivotingType.COLUMN); 

		for ( String str : getColumnVars( )) 
			mModel.addValue( new IconText( str, new ImageIcon(iconUrl)));

		mModel.addValue( new IconText( "",null));	// Extra empty row at the end 
		mTable.setModel( mModel); 
		mTable.setAutoResizeMode( JTable.AUTO_RESIZE_LAST_COLUMN);
		mTable.setRowHeight( 20); 
 
		// setup renderer 
		mTable.getColumnModel().getColumn( 0) .setCellRenderer(new LabelTableCellRenderer(false));
 
		// No horizontal scroll bar; componentResized instead fits the single column to the panel
		// width.
		mScroll = new JScrollPane( mTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER); 
		// These 100x100 sizes hold only until componentResized first runs.
		mScroll.setPreferredSize( new Dimension( 100, 100)); // initial size
		mScroll.setSize( new Dimension( 100, 100)); // initial size
		add( mScroll);
     
		mTable.setGridColor( SystemColor.controlDkShadow);
		mScroll.getViewport().setBackground( SystemColor.control);
    
		// the column text
		mColumnLabel = new JLabel( LtResUtil.getString( "PivotTraysColumn"));

		mColumnLabel.setFont( new Font( "SansSerif", Font.BOLD + Font.LAYOUT_LEFT_TO_RIGHT, 14));
		mColumnLabel.setForeground(getBackground().darker());

		add( mColumnLabel);
	}
    
	/**
	 * containerResized public (interface), componentListener Called when the
	 * container has been resized.
	 */
	public void componentResized(ComponentEvent e) {

		Dimension size = getSize();
        
        // Don't attempt to change TableDimension values if
    	// values still in low or negative space.
    	//
		if( size.width - 15 > 0 && size.height - 30 > 0) {
			// The guard keeps every size positive; for example, a 200x150 panel gives a 190x120
			// scroll pane, a 185-pixel column and the caption at (70,127).
			mScroll.setPreferredSize( new Dimension( size.width - 10, size.height - 30));
			mScroll.setSize( new Dimension( size.width - 10, size.height - 30));

			mTable.getColumnModel().getColumn( 0).setWidth( size.width-15);
        
			mColumnLabel.setLocation( (size.width / 2) - 30, size.height - 23);
		}
	}

    /**
     * containerMoved
     *
     */
    public void componentMoved(ComponentEvent e)
    {
    }
    
    /**
     * componentShown
     *
     */
    public void componentShown(ComponentEvent e)
    {
    }

    /**
     * componentHidden
     *
     */
    public void componentHidden(ComponentEvent e)
    {
    }

	public JTable getTable( ) { 

		return mTable; 
	}
	
	// Collect the header texts of the column dimensions
	private ArrayList<String> getColumnVars( ) {

		ArrayList<String> list = new ArrayList<String>();

		LightPivotTable lightPivot = mInfo.getLightPivotTable();
		
		// Column dimension handles come back as longs; a null array gives an empty list.
		long[] rowDim = lightPivot.getPivotTable().GetColumnDimensions( lightPivot.getTableHandle());

		// One HeaderCellData is refilled for every handle, and only its text string is kept for
		// each entry.
		HeaderCellData headerData = new HeaderCellData();
		
		if( rowDim != null) {
			for (  long key : rowDim) {

				lightPivot.getCellText().fillInCellDataEx( headerData,
						lightPivot.getTableHandle(), key, lightPivot.getCellFormatter());
				headerData.setCellHandle( key);
				list.add( headerData.getCellText());
			}
		}

		return list;
	}
}
