/*
 * Builds a modeless dialog that shows the pivot's layer, row and column trays as overlapping
 * panels, so entries can be dragged between their three tables. The constructor registers the
 * dialog with the editor info, builds the Pivot menu, creates the panels and wires up
 * drag-and-drop and popups, then restores size and location from user preferences. The content
 * pane has no layout manager, so componentResized places the panels by hand. A single DragPane
 * glass pane carries every drag, with one drop listener per table. Each table's mouse listeners
 * are reordered so a drag adapter and a custom selection handler take the place of the
 * look-and-feel handler. Closing the window either hides the dialog or closes the editor, and
 * disposeTraysDlg saves the geometry before disposing.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.dialogs.ThinMenuBarBorder;
import com.ibm.statistics.lighttable.ui.menus.LtTraysContextMenu;
import com.spss.uitools.controls.drag_drop.ComponentDragAdapter;
import com.spss.uitools.controls.drag_drop.DragPane;
import com.spss.uitools.util.EventUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.prefs.Preferences;

import javax.swing.CellEditor;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.MenuListener;
import javax.swing.event.MouseInputListener;
import javax.swing.table.TableModel;

/**
 * The pivoting trays dialog.
 */
public class PivotingTrayDlg extends JDialog implements ComponentListener {

	// GUI
	private PvtLayerPanel mLayerPanel;
	/**
	 * Holds both the row and column trays; it is drawn above mLayerPanel and offset toward the
	 * bottom right.
	 */
	private PvtRowColPanel mRowColPanel;
	/**
	 * Plain panel with a darker background, drawn behind mRowColPanel and shifted by mShadow to
	 * give it a drop shadow.
	 */
	private JPanel mShadowPanel;

	// dimensions
	private int mDelta = 5;
	/**
	 * mDelta is the margin kept from the content pane's edges and mShadow is the pixel offset of
	 * the shadow panel; componentResized is the only code that reads either.
	 */
	private int mShadow = 3;

	// Pivot editor info
	private LtEditorInfo mEditorInfo;

	static String copyright( ) {

	    return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
	}

	/**
	 * Constructs a PivotingTrayDlg dialog object
	 * 
	 * @param parent
	 * 
	 */
	public PivotingTrayDlg( JFrame parent, LtEditorInfo editorInfo) {
		// Modeless (last argument false), so the editor window stays usable while the trays are
		// open.
		super( parent, LtResUtil.getString( "PivotingTraysTitle"), false );

		mEditorInfo = editorInfo;
		// The dialog registers itself first, because addMenu and the panel constructors all work
		// from mEditorInfo.
		mEditorInfo.setTraysDlg( this);

		addMenu();
		setup();
		initialization();
		// The listener is added before applyPreferences sets the size, so that first size change
		// is laid out by componentResized; until then the panels have no bounds.
		addComponentListener( this);

		applyPreferences( parent);

		addWindowListener(new WinAdapter());
	}

	// help hook, does nothing
	public void doHelp() {
	}

	public void disposeTraysDlg( ) {
		// The editor frame's reference to this dialog is cleared before the toolbar update, so the
		// update no longer sees an open trays dialog.
		mEditorInfo.getEditorFrame().setTraysDlg( null);
		mEditorInfo.getEditorFrame().updateToolbar();
		
		// The geometry is saved before dispose, while savePreferences can still read getSize and
		// getLocation.
		savePreferences();
		
		dispose();
	}

	/// add the menu items (Pivot menu)
	private void addMenu() {

		JMenuBar menubar = new JMenuBar(); 

		JMenu PivotMenu = new JMenu( LtResUtil.getString( "Pivot"));
		PivotMenu.setMnemonic( LtResUtil.getAccessKey("Pivot"));
		menubar.add(PivotMenu);

		// Add transpose rows and columns
		PivotMenu.add( mEditorInfo.getActionManager().getAction("TransposeRowColumn"));
		
		// Add Goto Layer
		PivotMenu.add( mEditorInfo.getActionManager().getAction("GotoLayer"));
		// The table handler must implement MenuListener, otherwise this cast throws
		// ClassCastException; it is told when the Pivot menu is selected, deselected or cancelled.
		PivotMenu.addMenuListener((MenuListener) mEditorInfo.getTableHandler());

		menubar.setBorder( new ThinMenuBarBorder( UIManager.getLookAndFeelDefaults().getColor("MenuBar.shadow")));
		setJMenuBar( menubar);
	}

	/// setup GUI
	private void setup() {

		// get content pane for modifications
		Container pane = getContentPane();
		// Nothing is positioned until componentResized runs, so until then every panel keeps a
		// zero size.
		pane.setLayout( null); // absolute positioning, see componentResized
		pane.setBackground(Color.white);

		// create panels
		mLayerPanel = new PvtLayerPanel( mEditorInfo);
		mRowColPanel = new PvtRowColPanel( mEditorInfo);
		mShadowPanel = new JPanel();

		// setup shadow panel
		mShadowPanel.setOpaque( true);
		// getBackground can be null; the shadow then keeps the default panel background.
		if( getBackground() != null)
			mShadowPanel.setBackground( getBackground().darker());

		// add components in z-order
		pane.add( mRowColPanel); // topmost
		pane.add( mLayerPanel); // middle
		pane.add( mShadowPanel); // bottom

		// The three tables take part in drag and drop
		JTable layerTable = mLayerPanel.getTable();
		JTable colTable = mRowColPanel.getColumnTable();
		JTable rowTable = mRowColPanel.getRowTable();

		// The glass pane is installed before addDragAdapters walks the whole dialog tree and
		// attaches an adapter to every JTable it finds.
		setGlassPane( new DragPane());
		if ( getGlassPane() instanceof DragPane) {

			DragPane dp = (DragPane) getGlassPane();

			addDragAdapters( dp, this);

			// Each of the three tables gets its own drop listener, bound to that table and to the
			// editor info.
			dp.addDropListener( new TraysTableDropListener( layerTable, mEditorInfo));
			dp.addDropListener( new TraysTableDropListener( colTable, mEditorInfo));
			dp.addDropListener( new TraysTableDropListener( rowTable, mEditorInfo));
		}

		// Mouse handler
		MouseHandler mouseHandler = new MouseHandler();

		// Add mouse listeners for all tables
		layerTable.addMouseListener( mouseHandler);
		colTable.addMouseListener( mouseHandler);
		rowTable.addMouseListener( mouseHandler);

		// Add mouse listeners for the tables' parents
		layerTable.getParent().addMouseListener( mouseHandler);
		colTable.getParent().addMouseListener( mouseHandler);
		rowTable.getParent().addMouseListener( mouseHandler);

		// Add mouse listener for the layer panel
		mLayerPanel.addMouseListener( mouseHandler);

		// Add context menu
		mRowColPanel.addContextMenu( mouseHandler);
	}

	/// initialization
	private void initialization() {
	}

	/// button panel (none)
	protected JPanel setupCmdButtonPanel() {
		return null;
	}

	/**
	 * containerResized
	 * 
	 * public (interface), componentListener Called when the container has been
	 * resized.
	 * 
	 */
	public void componentResized(ComponentEvent e) {

		// dimension of the inner area of dialog
		Dimension insideSize = getContentPane().getSize();

		int width = insideSize.width;
		int height = insideSize.height;

		int facLF = 4;
		int facHT = 5;

		// Both panels take 4/7 of the width and 5/6 of the height, so they overlap. For example, a
		// 700x600 content pane gives 400x500 panels, the layer panel at (5,5), the rows/columns
		// panel at (700-400-5-3, 600-500-5-3) = (292,92) and the shadow at (295,95).
		int llWidth = ((width * facLF) / 7);
		int llHeight = (height * facHT) / 6;

		// resize the layerPanel and rowColPanel
		mLayerPanel.setSize( llWidth, llHeight);
		mRowColPanel.setSize( llWidth, llHeight);
		mShadowPanel.setSize( llWidth, llHeight);

		// set locations (top left, left bottom)
		mLayerPanel.setLocation( mDelta, mDelta);

		int x, y;
		// x and y are clamped to mDelta so a very small dialog never pushes the panel past the
		// left or top edge; for example, width 10 gives llWidth 5 and x = 10-5-5-3 = -3, which is
		// clamped to 5.
		x = width - llWidth - mDelta - mShadow;
		if (x < mDelta)
			x = mDelta;
		y = height - llHeight - mDelta - mShadow;
		if (y < mDelta)
			y = mDelta;
		mRowColPanel.setLocation( x, y);
		// The shadow sits mShadow pixels right of and below the panel and is painted underneath
		// it, so only an L-shaped strip shows.
		mShadowPanel.setLocation( x + mShadow,  y + mShadow);
	}

	/**
	 * containerMoved
	 * 
	 * public (interface), componentListener Called when the container has been
	 * moved to a new location.
	 * 
	 */
	public void componentMoved(ComponentEvent e) {
	}

	/**
	 * componentShown
	 * 
	 * public (interface), componentListener Called when the container has been
	 * made visible.
	 * 
	 */
	public void componentShown(ComponentEvent e) {
	}

	/**
	 * componentHidden
	 * 
	 * public (interface), componentListener Called when the container has been
	 * made hidden
	 * 
	 */
	public void componentHidden(ComponentEvent e) {
	}

	/************************************************************
	 * Recursively walk a component tree, adding DragAdapter objects to each
	 * JTable found.
	 * 
	 * @param dragPane
	 *            The DragPane used by the DragAdapter objects
	 * @param c
	 *            The component subtree to search.
	 ***********************************************************/
	protected void addDragAdapters( DragPane dragPane, Component c) {
		// Recursion stops at a JTable, so components inside a table are never visited; any other
		// Container is searched child by child.
		if (c instanceof JTable) {
			JTable tree = (JTable) c;
			TraysTableDragAdapter da = new TraysTableDragAdapter( tree, dragPane,
					"TableList");

			// The adapter is not added directly; modifyMouseInputListeners inserts it, together
			// with a TableMouseHandler, into the table's listener lists.
			modifyMouseInputListeners( tree, da);
		} else if (c instanceof Container) {
			
			Component children[] = ((Container) c).getComponents();
			
			for (int i = 0; i < children.length; ++i)
				addDragAdapters( dragPane, children[ i]);
		}
	}

	/**
	 * Shows or hides this component depending on value of parameter.
	 * 
	 * @param b
	 *            if true, shows this component; otherwise,this component is
	 *            hidden.
	 * 
	 */
	public void setVisible( boolean b) {
		// Every show or hide is followed by relayout, so the panels lay out their contents again
		// each time visibility changes.
		super.setVisible( b);
		
		relayout();
	}

	public void relayout() {
		// The layer panel's resize handler is called directly with a null event, so it must not
		// read the event.
		mLayerPanel.componentResized( null);
		mRowColPanel.relayout();
	}

	public void refreshDialog() {
		// Rebuilds the contents of all three tables from the current pivot table.
		mRowColPanel.refreshTables();
		mLayerPanel.refreshTable();
	}

	/////// Popup

	private void doPopup( MouseEvent e) {

		// Both press and release call this, because platforms differ on which of the two is the
		// popup trigger.
		if( e.isPopupTrigger()) {

			Point point = e.getPoint();
			boolean insideCell = false;
			
			Object compo = e.getSource();
			// Any other JPanel source returns with no menu; non-panel sources such as tables and
			// their parents go on.
			if( compo instanceof JPanel) {
				
				if( ! (compo instanceof PvtLayerPanel) &&
					! (compo instanceof PvtColumnPanel) &&
					! (compo instanceof PvtRowPanel))
					return;
			}
			
			if( compo instanceof JTable) {
				JTable t = (JTable) compo;

				TableModel x = t.getModel();

				if( x instanceof HorzListModel) {
					
					int maxColumns = x.getColumnCount();

					int col = t.columnAtPoint( point);

					// The last entry of each list is excluded, so insideCell is true only over a
					// real dimension. For example, a vertical list of two variables plus the
					// trailing empty entry counts rows 0 and 1, but not row 2 or -1 (no row).
					insideCell = ( col >= 0 && col < (maxColumns -1));
					
				} else if( x instanceof VertListModel) {
					
					int maxRows = x.getRowCount();
					
					int row = t.rowAtPoint( point);
					
					insideCell = ( row >= 0 && row < (maxRows -1));
				}
			}

			// Sources that are not tables, such as a table's parent, open the menu with insideCell
			// false.
			LtTraysContextMenu menu = new LtTraysContextMenu( mEditorInfo, e.getPoint(), insideCell);

			menu.show( e.getComponent(), e.getX(), e.getY());
		}
	}

	/**
	 * Apply size and location from the user preferences
	 */
	private void applyPreferences( Component relativeTo) {

		Preferences prefs = mEditorInfo.getUIUserPrefs();
		// When the editor info supplies no preferences this falls back to a fixed user-root node;
		// savePreferences uses the same fallback and keys, so both read and write the same place.
		if ( prefs == null)
			prefs = Preferences.userRoot().node( "/com/spss/tableditor/user");
		
		Preferences e_win = prefs.node( "editorwin");

		// values
        int width  = e_win.getInt( "pivot_trays_width", 430);
        int height = e_win.getInt( "pivot_trays_height", 320);
        int x = e_win.getInt( "pivot_trays_xlocation", 0);
        int y = e_win.getInt( "pivot_trays_ylocation", 0);

        // Defaults of 430x320 and location (0,0) apply when nothing has been saved yet.
        Dimension d = new Dimension( width, height);
        setSize( d);

        // A zero in either coordinate, whether the default or a dialog saved against the left or
        // top screen edge, centers the dialog over the parent instead of restoring the location.
        if( x == 0 || y == 0) {
        	setLocationRelativeTo( relativeTo);
        	
        } else
	        setLocation( x, y);
	}

	/**
	 * Save current size and location to the user preferences
	 */
	private void savePreferences() {

		Preferences prefs = mEditorInfo.getUIUserPrefs();
		if ( prefs == null)
			prefs = Preferences.userRoot().node( "/com/spss/tableditor/user");

		Preferences e_win = prefs.node( "editorwin");

		Dimension d = getSize();
	    e_win.putInt( "pivot_trays_width", d.width);
	    e_win.putInt( "pivot_trays_height", d.height);

	    Point p = getLocation();
	    e_win.putInt( "pivot_trays_xlocation", p.x);
	    e_win.putInt( "pivot_trays_ylocation", p.y);
	}

	/**
	 * modifyMouseInputListeners 
	 * 
	 * Remove TableUI mouse listeners (BasicTableUI.Handler)
	 * Remove handler (DragAdapter)
	 * Add updated handlers
	 * 
	 */
	private void modifyMouseInputListeners( JTable tree, ComponentDragAdapter	handler) {
		
		// Stands in for the look-and-feel handler and handles selection and editing on press, drag
		// and release.
		TableMouseHandler newHandler = new TableMouseHandler( tree);
		
		int IndexMouse = -1, inxMouseMotion =-1;
		
		// Both listener arrays are captured before anything is removed, so the original order can
		// be rebuilt.
		MouseListener[] mouseListeners = tree.getMouseListeners();
		MouseMotionListener[] mouseMotionListeners = tree.getMouseMotionListeners();
		
		// Every mouse listener is removed. IndexMouse keeps the position of the last list, table
		// or tree UI handler or tray drag adapter found; the UI handlers are matched by class name
		// because those classes are not public.
		for ( int next = 0; next < mouseListeners.length; next++) {
			tree.removeMouseListener( mouseListeners[ next]);
			
			if ( mouseListeners[ next].getClass().getName().equals( "javax.swing.plaf.basic.BasicListUI$Handler"))
				IndexMouse = next;
			else if ( mouseListeners[ next].getClass().getName().equals( "javax.swing.plaf.basic.BasicTableUI$Handler"))
				IndexMouse = next;
			else if( mouseListeners[ next].getClass().getName().equals( "javax.swing.plaf.basic.BasicTreeUI$Handler"))
				IndexMouse = next;
			else if ( mouseListeners[ next] instanceof TraysTableDragAdapter)
				IndexMouse = next;
		}

		// The drag adapter is added first, ahead of all restored listeners.
		tree.addMouseListener( handler);

		// If no handler was found, newHandler goes right after the drag adapter; otherwise it
		// takes the found handler's place in the original order.
		if ( IndexMouse == -1)
			tree.addMouseListener( newHandler);
		
		// ComponentDragAdapters from the captured array are not put back, so repeated calls do not
		// stack adapters; for example, [UI handler, listener A] becomes [drag adapter, newHandler,
		// listener A].
		for ( int next = 0; next < mouseListeners.length; next++) {
			if ( next == IndexMouse)
				tree.addMouseListener( newHandler);
			else if ( ! ( mouseListeners[ next] instanceof ComponentDragAdapter))
				tree.addMouseListener( mouseListeners[ next]);
		}

		// Motion listeners go through the same remove, substitute and rebuild steps, with
		// inxMouseMotion as the position found.
		for ( int next = 0; next < mouseMotionListeners.length; next++) {
			tree.removeMouseMotionListener( mouseMotionListeners[ next]);
			
			if ( mouseMotionListeners[ next].getClass().getName().equals( "javax.swing.plaf.basic.BasicListUI$Handler"))
				inxMouseMotion = next;
			else if ( mouseMotionListeners[ next].getClass().getName().equals( "javax.swing.plaf.basic.BasicTableUI$Handler"))
				inxMouseMotion = next;
			else if ( mouseMotionListeners[ next].getClass().getName().equals( "javax.swing.plaf.basic.BasicTreeUI$Handler"))
				inxMouseMotion = next;
			else if ( mouseMotionListeners[ next] instanceof TraysTableDragAdapter)
				inxMouseMotion = next;
		}

		tree.addMouseMotionListener( handler);

		if ( inxMouseMotion == -1)
			tree.addMouseMotionListener( newHandler);
		
		for ( int next = 0; next < mouseMotionListeners.length; next++) {
			if ( next == inxMouseMotion)
				tree.addMouseMotionListener( newHandler);
			else if ( !( mouseMotionListeners[ next] instanceof ComponentDragAdapter))
				tree.addMouseMotionListener( mouseMotionListeners[ next]);
		}
	}
	
	////////////////////////////////////////////////////////////////
	
	/**
	 * Handle right mouse button popups
	 */
	private class MouseHandler extends MouseAdapter {

		/**
		 * Only opens popups; selection comes from the tables' own handlers.
		 */
		public void mouseReleased(MouseEvent e) {
			doPopup(e);
		}

		public void mousePressed(MouseEvent e) {
			doPopup(e);
		}
	}
	

	/////////////////////////////////////////////////////////////////
	
	private static class TableMouseHandler implements MouseInputListener {

			private JTable  mTable;
			
	        /**
	         * The deepest component of the cell editor under the press; events are forwarded to it
	         * while editing, and it is cleared on release.
	         */
	        private Component dispatchComponent;
	        private int pressedRow;
	        private int pressedCol;
	        /**
	         * True when mousePressed did the selection itself; when false, mouseReleased does it
	         * instead.
	         */
	        private boolean mDragPressDidSelection;
		    
		    public TableMouseHandler( JTable table) {
		    	mTable = table;
		    }
		    
		    public void mouseClicked(MouseEvent e) { }

		    private void setDispatchComponent(MouseEvent e) {
		        Component editorComponent = mTable.getEditorComponent();
		        Point p = e.getPoint();
		        Point p2 = SwingUtilities.convertPoint(mTable, p, editorComponent);
		        dispatchComponent =
		                SwingUtilities.getDeepestComponentAt(editorComponent,
		                               p2.x, p2.y);
			    // EventUtil is given the press's click count minus one for the target, for example
			    // 1 on the second press of a double click.
			    EventUtil.setSkipClickCount( dispatchComponent, e.getClickCount() - 1);
		    }

		    // Forwards events received while a cellEditor is in place
		    private boolean repostEvent(MouseEvent e) {
		        // Forwards only while editing and after a target was found; no caller here uses
		        // the boolean result.
		        if ((dispatchComponent == null) || !mTable.isEditing()) {
		            return false;
		        }
		        MouseEvent e2 = SwingUtilities.convertMouseEvent(mTable, e, dispatchComponent);
		        dispatchComponent.dispatchEvent(e2);
		        return true;
		    }

		    private void setValueIsAdjusting( boolean flag) {
		    	// The row and column selection models are flagged together; mousePressed sets the
		    	// flag and mouseReleased clears it, so listeners can wait for the settled
		    	// selection.
		    	mTable.getSelectionModel().setValueIsAdjusting( flag);
		    	mTable.getColumnModel().getSelectionModel().setValueIsAdjusting( flag);
		    }
		    
		    public void mousePressed( MouseEvent e) {
		    
		    	if( EventUtil.shouldIgnore(e, mTable)) {
		            mDragPressDidSelection = false;
		            return;
		        }
		        mDragPressDidSelection = true;
		        

		        // If the current edit can't be committed, keep focus in the editor

		        if( mTable.isEditing() && !mTable.getCellEditor().stopCellEditing()) {

		        	// When stopCellEditing fails, the editor stays active and gets focus back, and
		        	// the press does nothing more.
		        	Component editorComponent = mTable.getEditorComponent();
		        	if (editorComponent != null && !editorComponent.hasFocus()) {
		        		EventUtil.compositeRequestFocus(editorComponent);
		        	}
		        	return;
		        }

		        Point p = e.getPoint();
		        pressedRow = mTable.rowAtPoint(p);
		        pressedCol = mTable.columnAtPoint(p);
		        EventUtil.adjustFocus(mTable);
		        
		        // Adjusting stays on from here until mouseReleased, so a press, drag and release
		        // report one settled selection.
		        setValueIsAdjusting( true);
		        
		        adjustSelection( e);
		    }

		    public void mouseReleased(MouseEvent e) {
		    	EventUtil.adjustFocus(mTable);
		        // Covers presses that shouldIgnore skipped: selection then happens on release, at
		        // the release point.
		        if ( !mDragPressDidSelection) {
			        Point p = e.getPoint();
			        pressedRow = mTable.rowAtPoint(p);
			        pressedCol = mTable.columnAtPoint(p);
			        adjustSelection( e);
		        }
		        repostEvent( e);
		        // Cleared after the last forward, so the next gesture never starts with an old
		        // target.
		        dispatchComponent = null;
		        
		        setValueIsAdjusting( false);
		    }

		    public void mouseEntered(MouseEvent e) {
		    }

		    public void mouseExited(MouseEvent e) {
		    }

		    public void mouseMoved(MouseEvent e) {
		    }
		    
		    public void mouseDragged(MouseEvent e) {
		        {
		            if( EventUtil.shouldIgnore(e, mTable)) {

		            	return;
		            }
		        }

		        repostEvent(e);
		        // While a cell is being edited, drags go only to the editor and the selection is
		        // left alone.
		        if (mTable.isEditing()) {

		        	return;
		        }
		        Point p = e.getPoint();
		        int row = mTable.rowAtPoint(p);
		        int col = mTable.columnAtPoint(p);
		        if (col == -1 || row == -1) {

		        	return;
		        }
		        // Passing extend true stretches the selection from the anchor to the cell under
		        // the mouse.
		        mTable.changeSelection(row, col, e.isControlDown(), true);
		    }
		    
		    private void adjustSelection( MouseEvent e) {
		        // Ignore points outside the table's cells
		        if (( pressedCol == -1) || ( pressedRow == -1)) {

		        	return;
		        }

		        boolean dragEnabled = mTable.getDragEnabled();
		        
		        // With dragging disabled, a press may start editing; the press is then forwarded
		        // into the editor's deepest component.
		        if (!dragEnabled && mTable.editCellAt( pressedRow, pressedCol, e)) {
		            setDispatchComponent( e);
		            repostEvent(e);
		        }
		        
		        CellEditor editor = mTable.getCellEditor();
		        
		        // The selection changes when drag is enabled, when no editor is active, or when
		        // the active editor accepts cell selection for this event.
		        if (dragEnabled || editor == null || editor.shouldSelectCell(e)) {
		        	mTable.changeSelection( pressedRow, pressedCol, e.isControlDown(), e.isShiftDown());
		        }
		    }

		}

	///////////////////////////////////////////////////////////////////////////////
	
	// Window Listener for the tray dialog
	//
	class WinAdapter extends WindowAdapter {
			
	    public void windowClosing(WindowEvent e) {
	    	
	    	// Close the editor when only the trays are showing and
	    	// the spv file is locked from editing; otherwise just hide.
	    	//
	    	if( mEditorInfo.isComponentVersion() ||
	    		mEditorInfo.getEditorFrame().isVisible() ||
	    		! mEditorInfo.isSpvLocked()) {

		    	// Calls JDialog's setVisible directly, skipping this class's override and its
		    	// relayout while the dialog is being hidden.
		    	PivotingTrayDlg.super.setVisible( false);
				mEditorInfo.getTableHandler().updateToolbar();
	    	} else {
	    		
	    		mEditorInfo.getEditorFrame().closeEditor();
	    	}
	    }
	}

}
