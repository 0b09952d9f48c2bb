/*
 * Builds and holds the editor UI around one LtEditorInfo: a clipboard handler, a format toolbar in
 * a floating dialog, the menu bar, and the pivoting-tray and navigation dialogs. It registers
 * itself as the editor info's edit handler. On construction it selects a first cell unless the
 * table is in interactive JSON mode, serializes the table so restoreTable can rebuild it later,
 * and may open the pivoting tray later on the event thread. As a MenuListener, menuSelected
 * refreshes each opened menu's enabled state, item text and check marks from the menus'
 * LtBaseAction objects. The pivoting-tray flag is static, so every handler shares it.
 */
package com.ibm.statistics.lighttable.tablecomponent;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.ClipboardHandler;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtGlassPanel;
import com.ibm.statistics.lighttable.ui.LtTableEditorListener;
import com.ibm.statistics.lighttable.ui.LtThinMenuBarBorder;
import com.ibm.statistics.lighttable.ui.NavigationDlg;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.FloatingToolBarDlg;
import com.ibm.statistics.lighttable.ui.edit.FormatToolBar;
import com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays.PivotingTrayDlg;
import com.ibm.statistics.lighttable.ui.menus.EditMenu;
import com.ibm.statistics.lighttable.ui.menus.FileMenu;
import com.ibm.statistics.lighttable.ui.menus.FormatMenu;
import com.ibm.statistics.lighttable.ui.menus.HelpMenu;
import com.ibm.statistics.lighttable.ui.menus.InsertMenu;
import com.ibm.statistics.lighttable.ui.menus.PivotMenu;
import com.ibm.statistics.lighttable.ui.menus.ReorderMenu;
import com.ibm.statistics.lighttable.ui.menus.ViewMenu;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
  * This class contains all information related to the table UI
 *
 */
public class TableEditHandler implements ITableHandler, MenuListener {

        //for table handling
    private LtEditorInfo mEditorInfo;
    private ClipboardHandler mClipboardHandler;
    /**
     * fireLayoutChange notifies only the first listener in this vector.
     */
    private Vector<LtTableEditorListener> mEditorListeners = new Vector<LtTableEditorListener>();

        //for toolbar handling
    private FormatToolBar       mToolBar;
    /**
     * Created in the constructor with no owner window, holding mToolBar.
     */
    private FloatingToolBarDlg  mFormatToolbarDlg;
    /**
     * Assigned by buildMenuBar. toggleToolBarViewState uses it to sync the toolbar check item, so
     * buildMenuBar must have run first; the constructor ensures this.
     */
    private ViewMenu            mViewMenu;
    private JMenuBar            mMenuBar;

        //for pivoting trays
    private PivotingTrayDlg          mTraysDlg;
    private NavigationDlg            mNavigationDlg;

    /**
     * Static, so the last saved state carries over to every handler created later in the same JVM.
     * The constructor reads it to decide whether to open the tray.
     */
    private static boolean mPivotingTrayOn = false;
    /**
     * Created on first request by getGlassPanel.
     */
    private LtGlassPanel           mGlassPanel;

    /**
     * Serialized table snapshot taken at construction. restoreTable rebuilds the table from it.
     */
    private byte[]              mCachedTable;

    static String copyright () {
         return "\n\n" +
                "(C) Copyright Sample Vendor Inc. 1989, 2013." +
                "\n\n";
    }

    public TableEditHandler(LtEditorInfo atableEditor){
        mEditorInfo = atableEditor;
        // Registration comes first, so the components built below receive an editor info that
        // already refers to this handler.
        mEditorInfo.setEditHandler (this);

        mClipboardHandler = new ClipboardHandler(mEditorInfo);
        
        mToolBar = new FormatToolBar(mEditorInfo);

    	mFormatToolbarDlg = new FloatingToolBarDlg(null, mToolBar);

    	// The initial cell selection is skipped for interactive JSON tables.
    	if(!mEditorInfo.isInteractJsonTable())
            selectFirstItem();

        mMenuBar = buildMenuBar();
        
        // The snapshot is taken after the initial selection and before any edits, so restoreTable
        // returns to this state.
        cacheTable();

        // The toolbar starts hidden. toggleToolBarViewState flips it from here.
        mToolBar.setVisible (false);

        setPivotingTrayAtStart();
    }

    /**
     * @return the mEditorInfo
     */
    public LtEditorInfo getEditorInfo() {
        return mEditorInfo;
    }

    /**
     * Update the enable status of table editor menu.
     * @param topMenu current menu expanding.
     */
    static public void updateMenuEnableStatus (final JMenu topMenu) {

        // Walks the menu recursively. Plain items with an LtBaseAction get their enabled state and
        // text from the action. The menu itself ends up enabled only if at least one such plain
        // item was enabled, so a menu holding only submenus is disabled.
        int count = topMenu.getItemCount();
        boolean atLeastOneEnabled = false;

        for (int i = 0; i < count; i++) {

            javax.swing.JMenuItem oItem = topMenu.getItem(i);

            if (oItem instanceof JMenu) {
                // A ReorderMenu decides its own enabled state and is not recursed into.
                if (oItem instanceof ReorderMenu) {
                    oItem.setEnabled(((ReorderMenu)oItem).needEnabled ());
                }
                else {
                    Action  action = oItem.getAction();
                    if (action instanceof LtBaseAction) {
                        LtBaseAction baseAction = (LtBaseAction) action;
                        baseAction.setEnabled(baseAction.getMenuItemEnableStatus ());
                        baseAction.updateMenuItemText();
                    }
                    // After the submenu's own action is updated, the recursive call finishes by
                    // setting the submenu's enabled state from its plain items, overriding what
                    // the action set.
                    updateMenuEnableStatus ((JMenu) oItem);
                }
            }
            else if (oItem != null){
                Action  action = oItem.getAction();
                if (action instanceof LtBaseAction) {
                    LtBaseAction baseAction = (LtBaseAction) action;
                    boolean enable = baseAction.getMenuItemEnableStatus ();
                    baseAction.setEnabled(enable);
                    baseAction.updateMenuItemText();
                    atLeastOneEnabled |= enable;
                }
            }
        }
        topMenu.setEnabled (atLeastOneEnabled);
    }
    
    // this is the frame that owns ribbons and menu bars
    public JFrame getContainingFrame() {
    	JFrame frame = null;
        // Returns null when the canvas's top-level ancestor is not a JFrame, such as before it is
        // placed in a frame.
        Container topParent = mEditorInfo.getCanvas().getTopLevelAncestor();
        if (topParent instanceof javax.swing.JFrame)
            frame = (JFrame) topParent;

        return frame;
    }

    public LtGlassPanel getGlassPanel(){

        // Created lazily. It is installed as the frame's glass pane only if a frame exists on that
        // first call; later calls do not install it.
        if(mGlassPanel == null){
            mGlassPanel = new LtGlassPanel();
        	if(getContainingFrame() != null)
                    getContainingFrame().setGlassPane(mGlassPanel);
        }
        return mGlassPanel;
    }

    public void doCopy() {
        mClipboardHandler.doCopy();
    }

    public void doPaste() {
        mClipboardHandler.doPaste();
    }
    
    public void fireLayoutChange() {
    	if (mEditorListeners.size() > 0)
    		mEditorListeners.get (0).relayout ();
    }

    public void toggleToolBarViewState() {

        // Flips the current visibility. When the toolbar sits in the floating dialog, the dialog
        // is shown or hidden with it, and the View menu's toolbar check item is set to match.
        final boolean state = mToolBar.isVisible ();
        Window toolbarWindow = SwingUtilities.getWindowAncestor (mToolBar);
        if (toolbarWindow instanceof FloatingToolBarDlg) {
            ((FloatingToolBarDlg)toolbarWindow).setVisible (!state);
        }
        mToolBar.setVisible (!state);
        mViewMenu.getToolbarItem ().setState (!state);
    }

    /**
     * @return Returns the mToolBar.
     */
    public FormatToolBar getToolBar() {
        return mToolBar;
    }

    public void updateToolbar() {

        if (mToolBar != null && mEditorInfo != null)
            mToolBar.refreshControls ();
    }

    public PivotingTrayDlg getTraysDlg() {
        return mTraysDlg;
    }

    public void setTraysDlg(PivotingTrayDlg dlg) {
        mTraysDlg = dlg;
    }

    public NavigationDlg getNavigationDlg() {
        return mNavigationDlg;
    }

    /**
     * @param dlg The dlg to set.
     */
    public void setNavigationDlg(NavigationDlg dlg) {
        mNavigationDlg = dlg;
    }

    public void restoreTable() {

        // Without a snapshot, nothing happens.
        if (mCachedTable != null) {

            LightPivotTable pivotTable = mEditorInfo.getLightPivotTable();
            // The current native table is destroyed, and the snapshot is deserialized into a new
            // handle. That handle gets the same table id as before.
            pivotTable.getPivotTable().Destroy (pivotTable.getTableHandle());
            long handle = pivotTable.getPivotTable().DeSerialize(mCachedTable);
            pivotTable.getPivotTable().SetTableId(handle, pivotTable.getTableId());
            // Displayed properties are cleared and undo history is dropped, since earlier edits no
            // longer apply to the rebuilt table.
            mEditorInfo.setDisplayedTableProperties (null);
            mEditorInfo.getUndoManager ().discardAllEdits ();
        }
    }

    public void closeEditor() {

        if (getContainingFrame() != null)
            getContainingFrame().dispose();

        // Ends the whole JVM, not just this editor.
        System.exit(0);
    }

    /**
     * @return Returns the mMenuBar.
     */
    public JMenuBar getMenuBar() {
        return mMenuBar;
    }

    /**
     * @return Returns the mFormatToolbarDlg.
     */
    public FloatingToolBarDlg getFormatToolbarDlg() {
        return mFormatToolbarDlg;
    }

    public boolean isPivotingTrayOn() {
        return mPivotingTrayOn;
    }

    public void savePivotingTrayState(boolean state) {

        mPivotingTrayOn = state;
    }

   public void setSizeAndPosition(JFrame currentFrame, LightPivotTable pivotTable) {

        // The defaults are the minimum size. Example: a table of 800x300 gives width
        // max(840,650)=840 and height max(400,500)=500.
        int width = 650;
        int height = 500;
        try {

            // Get size of the table in pixels
            Dimension tableDim = pivotTable.getTableSize();
            if (tableDim != null) {
                width = Math.max(tableDim.width + 40, width);
                height = Math.max(tableDim.height + 100, height);
            }

            // Get current screen resolution in pixels
            // If there is more than one monitor, we use the resolution of the first monitor.
            GraphicsDevice[] gds = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
            if (gds != null && gds.length > 0) {
                GraphicsDevice gd = gds[0];
                DisplayMode dm = gd.getDisplayMode();
                int screenWidth = dm.getWidth();
                int screenHeight = dm.getHeight();
                // Make sure width occupies no more than screenWidth - 160px, height - no more than screenHeight - 80px,
                // which means no more than 80px left and right, and 40px top and bottom of the window.
                width = Math.min(screenWidth - 160, width);
                height = Math.min(screenHeight - 80, height);
            }
        } catch (Exception e) {
            // On any failure the exception is printed, and the size computed so far, at least
            // 650x500, is still applied.
            e.printStackTrace();
        }
        currentFrame.setSize (width, height);
        // Passing null centres the frame on the screen.
        currentFrame.setLocationRelativeTo(null);  // center the object in the screen
    }
    
	public JMenuBar buildMenuBar() {
		JMenuBar menuBar = new JMenuBar();
        
        UIDefaults defaults = UIManager.getLookAndFeelDefaults();
        // The thin border is tinted with the look-and-feel's menu bar shadow colour.
        Border thinBorder = new LtThinMenuBarBorder(defaults.getColor("MenuBar.shadow"));
        menuBar.setBorder(thinBorder);
        
        menuBar.add(new FileMenu(mEditorInfo));
        menuBar.add(new EditMenu(mEditorInfo));
        // Kept in a field so toggleToolBarViewState can reach its toolbar item.
        mViewMenu = new ViewMenu(mEditorInfo);
        menuBar.add(mViewMenu);
        
        menuBar.add(new InsertMenu(mEditorInfo));
        menuBar.add(new PivotMenu(mEditorInfo));
        menuBar.add(new FormatMenu(mEditorInfo));
        menuBar.add(new HelpMenu(mEditorInfo));

        return menuBar;
	}
	
	public void menuSelected(MenuEvent e) {
        
		// Assumes the source is a JMenu. Enabled states are refreshed before check states.
		JMenu topMenu = (JMenu) e.getSource();
		updateMenuEnableStatus (topMenu);
		refreshMenuCheckStatus(topMenu);
	}

    /*
    * @see javax.swing.event.MenuListener#menuDeselected(javax.swing.event.MenuEvent)
    */
    public void menuDeselected(MenuEvent e) {
    }

    /*
    * @see javax.swing.event.MenuListener#menuCanceled(javax.swing.event.MenuEvent)
    */
    public void menuCanceled(MenuEvent e) {
    }
    
    private void setPivotingTrayAtStart() {
        
		if(isPivotingTrayOn()) {
			// Deferred with invokeLater, so the frame lookup happens after the constructor has
			// returned. If the editor info or canvas is null by then, no tray opens.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {

					if (mEditorInfo == null || mEditorInfo.getCanvas() == null)
						return;
					JFrame frame = getContainingFrame();
					PivotingTrayDlg trayDlg = new PivotingTrayDlg (frame, mEditorInfo);
					setTraysDlg (trayDlg);
					trayDlg.setVisible(mPivotingTrayOn);
					trayDlg.toFront ();
					updateToolbar ();
				}
			});
		}
	}
    
    private void selectFirstItem(){

		LightPivotTable table = mEditorInfo.getLightPivotTable();
	    // When the title row has height, cell (0,0) is the title. Otherwise the first row after
	    // any layer label rows is used.
	    if(table.getTitleCellBounds ().height > 0){
	    	Rectangle bounds =  table.getCellRect(0, 0);
            // Simulates a click by passing the selection processor a 2x2 rectangle around the cell
            // centre. For example, cell (x10,y20,w40,h16) has centre (30,28), giving rectangle
            // (29,27,2,2).
            mEditorInfo.getSelectionMgr ().getSelProcessor ()
                                                      .process (mEditorInfo, new Rectangle((int)bounds.getCenterX() - 1, (int)bounds.getCenterY() - 1, 2, 2));
	    }
        else{
            int rowIndex = (table.getLayerCellBounds ().height > 0)? table.getlayerLabelRowCount():0;
            Rectangle bounds =  table.getCellRect(rowIndex, 0);
            mEditorInfo.getSelectionMgr ().getSelProcessor ()
                                                      .process (mEditorInfo, new Rectangle((int)bounds.getCenterX() - 1, (int)bounds.getCenterY() - 1, 2, 2));
        }
    }

    private void refreshMenuCheckStatus (JMenu topMenu) {

        int count = topMenu.getItemCount();

        for (int i = 0; i < count; i++) {

             javax.swing.JMenuItem oItem = topMenu.getItem (i);

             // Assumes every check box and radio item carries an LtBaseAction. Its check status
             // sets the item's state, and submenus are handled recursively.
             if (oItem instanceof JCheckBoxMenuItem) {
                 boolean selected = ((LtBaseAction)oItem.getAction()).getMenuItemCheckStatus();
                  ((JCheckBoxMenuItem)oItem).setState(selected);
            }
            else if (oItem instanceof JRadioButtonMenuItem) {
              boolean selected = ((LtBaseAction)oItem.getAction())
                                 .getMenuItemCheckStatus();
                ((JRadioButtonMenuItem)oItem).setSelected (selected);
            }
            else if (oItem instanceof JMenu) {
                refreshMenuCheckStatus((JMenu) oItem);
            }
        }
    }

    private void cacheTable() {
        // Serializes the native table, identified by its handle, into the byte snapshot used by
        // restoreTable.
        mCachedTable = mEditorInfo.getLightPivotTable().getPivotTable().Serialize (mEditorInfo.getLightPivotTable().getTableHandle());
    }
}
