package com.ibm.statistics.lighttable.ui;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.tablecomponent.ITableHandler;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.BreakpointsToolBar;
import com.ibm.statistics.lighttable.ui.edit.BreakpointsToolBarDlg;
import com.ibm.statistics.lighttable.ui.edit.FloatingToolBarDlg;
import com.ibm.statistics.lighttable.ui.edit.FormatToolBar;
import com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays.PivotingTrayDlg;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.CommonPreview;
import com.ibm.statistics.lighttable.ui.menus.EditMenu;
import com.ibm.statistics.lighttable.ui.menus.FileMenu;
import com.ibm.statistics.lighttable.ui.menus.FormatMenu;
import com.ibm.statistics.lighttable.ui.menus.HelpMenu;
import com.ibm.statistics.lighttable.ui.menus.InsertMenu;
import com.ibm.statistics.lighttable.ui.menus.PivotMenu;
import com.ibm.statistics.lighttable.ui.menus.ReorderMenu;
import com.ibm.statistics.lighttable.ui.menus.ViewMenu;
import com.spss.shared.core_tools.format.CommonState;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.FlowLayout;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class LtEditorFrame extends JFrame implements MenuListener,
		ITableHandler {

	static String copyright() {
		return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n"; //$NON-NLS-1$
	}

	private JFrame mParentFrame;

	/**
	 * This object contains all the common objects (model & controllers) used in
	 * the table editor. Sub components of the table editor use this object to
	 * access the needed objects.
	 */
	protected LtEditorInfo mEditorInfo;

	/**
	 * Copy/paste handler
	 */
	private ClipboardHandler mClipboardHandler;

	private Vector<LtTableEditorListener> mEditorListeners;

	private FormatToolBar mToolBar;
	
	private BreakpointsToolBar mBreakpointsToolBar;
	
	private FloatingToolBarDlg mFormatToolbarDlg;

	private BreakpointsToolBarDlg mBreakPointToolbarDlg;

	private ViewMenu mViewMenu;

	private Preferences mPreferences;

	private PivotingTrayDlg mTraysDlg;
	
	private NavigationDlg mNavigationDlg;
	
	private static boolean mPivotingTrayOn = true;

	private LtGlassPanel mGlassPanel;

	private byte[] mCachedTable;

	/**
	 * Constructor for use in table browser
	 * 
	 * @param parentFrame
	 * @param table
	 * @param title
	 *          - title appended to "Table Editor"
	 */
	public LtEditorFrame(JFrame parentFrame, LightPivotTable table, String title,
			LtEditorInfo editorInfo) {
		this(parentFrame, table, title, editorInfo, false);
	}

	/**
	 * Constructor
	 * 
	 * @param parentFrame
	 * @param table
	 * @param title - title appended to "Table Editor"
	 * @param editorInfo the editor info
	 */
	public LtEditorFrame(JFrame parentFrame, LightPivotTable table,
			String title, LtEditorInfo editorInfo, boolean appendLogButton) {
		super(LtResUtil.getString("TableEditorFrameTitle") + " " + title); //$NON-NLS-1$ //$NON-NLS-2$

		mEditorInfo = editorInfo;
		
		// Put the icon to the left-top corner of titlebar
		ImageIcon spssTableIcon = new ImageIcon(LtResUtil.getImageResource("spsstable.png"));
	    setIconImage(spssTableIcon.getImage());

		mParentFrame = parentFrame;
		JPanel canvasPanel;

		mEditorListeners = new Vector<LtTableEditorListener>();
		// The editor info must point at this frame before the canvas, toolbars and menus are
		// created, because they are all built from it.
		mEditorInfo.setEditorFrame(this);
		mEditorInfo.setEditHandler( this);

		Container mainPanel = getContentPane();
		mainPanel.setLayout(new BorderLayout());

		LtCanvas canvas = new LtCanvas(mEditorInfo);
		mClipboardHandler = new ClipboardHandler(mEditorInfo);
		mToolBar = new FormatToolBar(mEditorInfo);
		// "break point" toolbar for toggling show/hide
		mBreakpointsToolBar = new BreakpointsToolBar(mEditorInfo);
		
		// The first item must be selected before the toolbars and menus are built and refreshed,
		// so that they start from a real selection.
		selectFirstItem();

		// With a locked header, the canvas sits directly in the frame and both toolbars are
		// stacked above it, with the breakpoints toolbar hidden. Otherwise the canvas scrolls, and
		// each toolbar lives in its own floating dialog owned by the parent frame.
		if (mEditorInfo.isLockedHeader()) { 
			mainPanel.add(canvas);
			canvasPanel = new JPanel();
			canvasPanel.setLayout(new LtFlowLayout(FlowLayout.LEFT, 0, 0, true));
				canvasPanel.add(mToolBar);
				canvasPanel.add(mBreakpointsToolBar);
				mBreakpointsToolBar.setVisible(false);
			mainPanel.add(canvasPanel, BorderLayout.NORTH);
		} else {
			JScrollPane scrollPane = new JScrollPane(canvas);
			mainPanel.add(scrollPane);
			mFormatToolbarDlg = new FloatingToolBarDlg(parentFrame, mToolBar);
			// Dialog holding the "break point" toolbar
			mBreakPointToolbarDlg = new BreakpointsToolBarDlg(parentFrame,
					mBreakpointsToolBar, editorInfo);
		}

		mGlassPanel = new LtGlassPanel();
		setGlassPane(mGlassPanel);
		buildMenuBar(mEditorInfo);

		//Show the pivoting tray before setting the table size and position
		if( appendLogButton == false)
		{
			setPivotingTrayAtStart();
		}
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				LtEditorFrame.this.savePreferences();
				closeEditor();
			}
		});
		// The table is serialized before anything edits it, so restoreTable can bring back this
		// exact state.
		cacheTable();
		setSizeAndPosition(table);

		if (appendLogButton == false) {
			// This is queued after the tray's own queued task, so the editor ends up in front of
			// the tray dialog.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// bring front after put in queue to execute after pivot
					// tray adjust location, so that table editor is up front
					LtEditorFrame.this.toFront();
				}
			});
		}
	}

	public JFrame getParentFrame() {
		return mParentFrame;
	}

	public LtEditorInfo getEditorInfo() {
		return mEditorInfo;
	}

	public LtGlassPanel getGlassPanel() {
		return mGlassPanel;
	}

	public JFrame getContainingFrame() {
		return this;
	}

	/**
	 * close the editor
	 */
	public void closeEditor() {
		// Queued tasks check mEditorInfo for null, so clearing it first stops pending tray setup
		// from running on a closed editor. updateToolbar also becomes a no-op after close.
		mEditorInfo = null;
		mClipboardHandler = null;
		mCachedTable = null;
		if (mFormatToolbarDlg != null) {
			mFormatToolbarDlg.setVisible(false);
			mFormatToolbarDlg.dispose();
			mFormatToolbarDlg = null;
		}
		// Dialog holding "break point" toolbar
		if (mBreakPointToolbarDlg != null) {
			mBreakPointToolbarDlg.setVisible(false);
			mBreakPointToolbarDlg.dispose();
			mBreakPointToolbarDlg = null;
		}
		if (mNavigationDlg != null) {
			mNavigationDlg.setVisible(false);
			mNavigationDlg.dispose();
			mNavigationDlg = null;
		}
		// The preview needs to be reset when the properties dialog is closed.
		CommonPreview.reset();

		// Listeners are told only after the frame and its dialogs are disposed.
		dispose();
		fireEditorClosed();
	}

	/**
	 * Implements MenuListener.menuSelected
	 * 
	 * @param e
	 *          the selection event
	 */
	public void menuSelected(MenuEvent e) {
		JMenu menu = (JMenu)e.getSource();
		updateMenuEnableStatus(menu);
		refreshMenuCheckStatus(menu);

	}

	/**
	 * Implements MenuListener.menuDeselected
	 * 
	 * @param e
	 *          the selection event
	 */
	public void menuDeselected(MenuEvent e) {
	}
	/**
	 * Implements MenuListener.menuCanceled
	 * 
	 * @param e
	 *          the selection event
	 */
	public void menuCanceled(MenuEvent e) {
	}

	/**
	 * Update menu enable state for the full menu hierarchy.
	 * 
	 * @param menu
	 *          the top-level menu
	 */
	public static void updateMenuEnableStatus(JMenu menu) {
		int count = menu.getItemCount();
		boolean atLeastOneItemEnabled = false;
		for (int i = 0; i < count; i++) {
			JMenuItem item = menu.getItem(i);
			if (item instanceof JMenu) {
				if(item instanceof ReorderMenu){
					boolean isLayer = ((ReorderMenu )item).needEnabled() ;
					item.setEnabled(isLayer);
				}else{ 
					// A submenu that is not a ReorderMenu gets its own action refreshed and is
					// then walked recursively. Submenus never count toward atLeastOneItemEnabled,
					// so a menu holding only submenus ends up disabled.
					Action action = item.getAction();
					if (action instanceof LtBaseAction) {
						LtBaseAction baseAction = (LtBaseAction)action;
						baseAction.setEnabled(baseAction.getMenuItemEnableStatus()); // handles
						baseAction.updateMenuItemText();
					}
					updateMenuEnableStatus((JMenu)item);
				}
			} else if (item != null) {
				Action action = item.getAction();
				if (action instanceof LtBaseAction) {
					LtBaseAction baseAction = (LtBaseAction)action;
					boolean enabled = baseAction.getMenuItemEnableStatus();
					baseAction.setEnabled(enabled); // handles
					// toolbar
					baseAction.updateMenuItemText();
					atLeastOneItemEnabled = atLeastOneItemEnabled || enabled;
				}
			}
		}
		// A menu is disabled when none of its plain LtBaseAction items is enabled. This includes
		// an empty menu.
		menu.setEnabled(atLeastOneItemEnabled);
	}

	/**
	 * Copy the selected elements to the clipboard
	 */
	public void doCopy() {
		mClipboardHandler.doCopy();
	}

	/**
	 * Paste the clipboard
	 */
	public void doPaste() {
		mClipboardHandler.doPaste();
	}

	/**
	 * Add a listener for changes to the table, closing, etc.
	 * 
	 * @param listener
	 *          the listener to add
	 */
	public void addTableEditorListener(LtTableEditorListener listener) {
		// A listener is added at most once.
		if (!mEditorListeners.contains(listener))
			mEditorListeners.add(listener);
	}

	/**
	 * Remove a the listener for changes to the table, closing, etc.
	 * 
	 * @param listener
	 */
	public void removeTableEditorListener(LtTableEditorListener listener) {
		mEditorListeners.remove(listener);
	}

	/**
	 * Notify listeners to update the maing pivot table display
	 */
	public void fireConvertTable() {
		for (Iterator<LtTableEditorListener> iter = mEditorListeners.iterator(); iter
				.hasNext();) {
			// Stop at the first listener that handled the conversion
			if (iter.next().convertToVizTable())
				break;
		}
	}

	/**
	 * Notify listeners that the layout is changed and need to be re-layout
	 */
	public void fireLayoutChange() {
		// Only the first registered listener is asked to relayout.
		if (mEditorListeners.size() > 0)
			mEditorListeners.get(0).relayout();
	}

	public void toggleToolBarViewState() {
		boolean isVisible = mToolBar.isVisible();

		Window parentFrame = SwingUtilities.getWindowAncestor(mToolBar);

		if (parentFrame instanceof FloatingToolBarDlg) {
			parentFrame.setVisible(!isVisible);
		}
		mToolBar.setVisible(!isVisible);
		mViewMenu.getToolbarItem().setState(!isVisible);
	}

	public FormatToolBar getToolBar() {
		return mToolBar;
	}

	private void fireEditorClosed() {
		// Iterating over a copy lets a listener remove itself inside tableEditorClosed without
		// breaking the loop.
		Vector<LtTableEditorListener> clonedListener = (Vector<LtTableEditorListener>)mEditorListeners
				.clone();
		for (Iterator<LtTableEditorListener> iter = clonedListener.iterator(); iter
				.hasNext();) {
			iter.next().tableEditorClosed();
		}
	}

	public void updateToolbar() {
		if (mToolBar != null && mEditorInfo != null) {
			mToolBar.refreshControls();
		}

		if (mBreakpointsToolBar != null && mEditorInfo != null) {
			mBreakpointsToolBar.refreshControls();
		}
	}

	public void applyPreferences(Preferences pref) {
		final int defWidth = 512;
		final int defHeight = 585;

		int x, y;
		Dimension screenSize = getToolkit().getScreenSize();
		// The default location centers a 512 by 585 window. It is used only when no saved location
		// exists.
		x = (screenSize.width - defWidth) / 2;
		y = (screenSize.height - defHeight) / 2;

		x = pref.getInt("mainframe_xlocation", x); //$NON-NLS-1$
		y = pref.getInt("mainframe_ylocation", y); //$NON-NLS-1$
		setLocation(x, y);
	}

	public void savePreferences(Preferences pref) {
		pref.putInt("mainframe_xlocation", this.getLocation().x); //$NON-NLS-1$
		pref.putInt("mainframe_ylocation", this.getLocation().y); //$NON-NLS-1$
	}

	public PivotingTrayDlg getTraysDlg() {
		return mTraysDlg;
	}

	public void setTraysDlg(PivotingTrayDlg trayDlg) {
		mTraysDlg = trayDlg;
	}

	public NavigationDlg getNavigationDlg() {
		return mNavigationDlg;
	}
	
	public void setNavigationDlg(NavigationDlg navigationDlg) {
		mNavigationDlg = navigationDlg;
	}

	public boolean isPivotingTrayOn() {
		return mPivotingTrayOn;
	}

	/**
	 * Save pivoting tray state.
	 */
	public void savePivotingTrayState(boolean trayShown) {
		mPivotingTrayOn = trayShown;
	}

	public Preferences getPreferences() {
		if (mPreferences == null) {
			Preferences root = Preferences.userRoot().node(
					CommonState.getUIUserPrefs().absolutePath());
			// If the shared UI preferences node is missing, the editor falls back to a fixed user
			// node. In both cases, settings go under the child node "editorwin". The node is
			// looked up once and then reused.
			if (root == null) {
				root = Preferences.userRoot()
						.node("/com/spss/tableditor/user"); //$NON-NLS-1$
			}

			mPreferences = root.node("editorwin"); //$NON-NLS-1$
		}

		return mPreferences;
	}

	/*
	 * Apply all preferences.
	 */
	public void applyPreferences() {
		Preferences pref = getPreferences();

		applyPreferences(pref);
		mToolBar.applyToolBarPreference(pref);
		mBreakpointsToolBar.applyToolBarPreference(pref);

		// This only sets the static tray flag, which is shared by all editors. The tray itself is
		// not shown here.
		savePivotingTrayState(pref.getBoolean("pivot_trays_visible", true)); //$NON-NLS-1$

	}

	/*
	 * Save all preferences.
	 */
	public void savePreferences() {
		Preferences pref = getPreferences();

		mToolBar.saveToolBarPreference(pref);
		mBreakpointsToolBar.saveToolBarPreference(pref);

		// The tray's visibility is recorded before the tray is disposed. When no tray exists, the
		// stored flag is left unchanged.
		PivotingTrayDlg pdlg = getTraysDlg();
		if (pdlg != null) {
			boolean isTrayVisible = getTraysDlg().isVisible();
			savePivotingTrayState(isTrayVisible);
			getTraysDlg().disposeTraysDlg();
			pref.putBoolean("pivot_trays_visible", isTrayVisible);
		}

		savePreferences(getPreferences());
	}
	
	public void setBreakpointsToolbarVisible(boolean visible) {
		mBreakpointsToolBar.setVisible(visible);
		
		if(mBreakPointToolbarDlg!=null) {
			mBreakPointToolbarDlg.setVisible(visible);
		}
	}

	/**
	 * Restore the initial table status
	 */
	public void restoreTable() {
		// The live table is destroyed and rebuilt from the snapshot taken at construction. The
		// rebuilt table keeps the original table id. Nothing happens if the snapshot was already
		// cleared by closeEditor.
		if (mCachedTable != null) {
			LightPivotTable table = mEditorInfo.getLightPivotTable();
			table.getPivotTable().Destroy(table.getTableHandle());
			long tableHandle = table.getPivotTable().DeSerialize(mCachedTable);
			table.getPivotTable().SetTableId(tableHandle, table.getTableId());

			// The selected properties might not be in the current table
			mEditorInfo.setDisplayedTableProperties(null);

			// Clear the undo stack
			mEditorInfo.getUndoManager().discardAllEdits();
		}
	}

	/**
	 * Cache the table
	 */
	private void cacheTable() {
		mCachedTable = mEditorInfo.getLightPivotTable().getPivotTable().Serialize(
				mEditorInfo.getLightPivotTable().getTableHandle());
	}

	private void buildMenuBar(LtEditorInfo editorInfo) {
		JMenuBar menuBar = new JMenuBar();
		UIDefaults lookAndFeelDefaults = UIManager.getLookAndFeelDefaults();
		menuBar.setBorder(new LtThinMenuBarBorder(lookAndFeelDefaults.getColor("MenuBar.shadow")));
		
		setJMenuBar(menuBar);

		menuBar.add(new FileMenu(editorInfo));
		menuBar.add(new EditMenu(editorInfo));
		mViewMenu = new ViewMenu(editorInfo);
		menuBar.add(mViewMenu);
		menuBar.add(new InsertMenu(editorInfo));
		menuBar.add(new PivotMenu(editorInfo));
		menuBar.add(new FormatMenu(editorInfo));
		menuBar.add(new HelpMenu(editorInfo));

	}

	/**
	 * Calculate and set as a size that reigns in all the table data, yet fits
	 * within an acceptable percent of the resolution. Then center on the screen
	 * 
	 * @param lpt
	 */
	private void setSizeAndPosition(LightPivotTable lpt) {
		// 650 by 500 is the minimum size. It is also the size used if measuring the table throws.
		int width = 650;
		int height = 500;
		try {
			Dimension ts = lpt.getTableSize();
			// somehow, the containing scroll pane knows to adjust for insets,
			// thenmost but not all of the time.
			final int EST_INSETS = 40;
			// For example, a table 900 by 700 gives 940 wide and max(800, 500) = 800 high. On a
			// 1280 by 1024 first screen, the width caps at 1120 and the height at 944, so the size
			// stays 940 by 800.
			width = Math.max(ts.width + EST_INSETS, width);
			height = Math.max(ts.height + EST_INSETS + 60, height);

			GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice[] gds = env.getScreenDevices();
			if (gds != null && gds.length > 0) {
				DisplayMode dm = gds[0].getDisplayMode();
				int screenWidth = dm.getWidth();
				int screenHeight = dm.getHeight();

				// Only the first screen device is consulted. The frame is kept 160 pixels narrower
				// and 80 pixels shorter than that screen.
				width = Math.min(screenWidth - 160, width);
				height = Math.min(screenHeight - 80, height);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		setSize(width, height);
		// Passing null centers the frame on the screen.
		setLocationRelativeTo(null);
	}

	class LtFlowLayout extends FlowLayout {
		boolean mIsHorizontal = true;

		public LtFlowLayout(int align, int hgap, int vgap, boolean isHorizontal) {
			super(align, hgap, vgap);
			mIsHorizontal = isHorizontal;
		}

		/**
		 * Override method to provide calculation for horizontal orientation
		 * 
		 * @param target
		 *          the container to layout
		 * @return the preferred size
		 */
		public Dimension preferredLayoutSize(Container target) {
			Dimension dim;
			// This holds the AWT tree lock so the component list and sizes cannot change while
			// they are being measured.
			synchronized (target.getTreeLock()) {
				dim = new Dimension(0, 0);
				int nmembers = target.getComponentCount();
				boolean firstVisibleComponent = true;
				Dimension parentSize = LtEditorFrame.this.getSize();

				// Size of the current row of components
				Dimension indentDim = new Dimension(0, 0);
				boolean wrapped = false;

				// Default frame size to avoid aggressively wrapping the display
				// for small sized blocks.
				if (parentSize.width == 0) {
					parentSize.setSize(500, 500);
				}

				for (int i = 0; i < nmembers; i++) {
					Component m = target.getComponent(i);
					if (m.isVisible()) {
						Dimension d = m.getPreferredSize();
						if (mIsHorizontal) {
							// In horizontal mode a visible component other than index 0 starts a
							// new row once it would reach within one pixel of the frame width. A
							// wrapped row adds its height to the running row height and restarts
							// the row width at that component's width. For example, with a frame
							// width of 500 and a row already 300 wide, a 200-wide component wraps
							// because 500 >= 499.
							if (i > 0 && indentDim.width + d.width >= parentSize.width - 1) {
								indentDim.height += d.height;
								wrapped = true;
							} else {
								indentDim.height = Math.max(indentDim.height, d.height);
								wrapped = false;
							}
						}

						// No horizontal gap is added before the first visible component or after a
						// wrap. The gap is added to dim.width, not to the row width, so it only
						// counts when dim.width is later larger than the row.
						if (firstVisibleComponent == false && !wrapped) {
							dim.width += getHgap();
						} else {
							firstVisibleComponent = false;
						}
						if (wrapped) {
							indentDim.width = d.width;
						} else {
							indentDim.width += d.width;
						}

						dim.height = Math.max(indentDim.height, dim.height);
						dim.width = Math.max(indentDim.width, dim.width);
					}
				}

				Insets insets = target.getInsets();
				// The insets plus a gap on each side are added once, after all rows are measured.
				dim.width += insets.left + insets.right + getHgap() * 2;
				dim.height += insets.top + insets.bottom + getVgap() * 2;
			}
			return dim;
		}
	}

	private void refreshMenuCheckStatus(JMenu menu) {
		int count = menu.getItemCount();
		for (int i = 0; i < count; i++) {
			JMenuItem item = menu.getItem(i);

			if (item instanceof JCheckBoxMenuItem) {
				JCheckBoxMenuItem mi = (JCheckBoxMenuItem)item;
				// Every check box and radio item is assumed to carry an LtBaseAction. Any other
				// action fails the cast.
				mi.setState(((LtBaseAction)mi.getAction()).getMenuItemCheckStatus());
			} else if (item instanceof JRadioButtonMenuItem) {
				JRadioButtonMenuItem mi = (JRadioButtonMenuItem)item;
				mi.setSelected(((LtBaseAction)mi.getAction()).getMenuItemCheckStatus());
			} else if (item instanceof JMenu) {
				refreshMenuCheckStatus((JMenu)item);
			}
		}
	}

	private void setPivotingTrayAtStart() {

		// A locked SPV document always creates the tray dialog, but it is shown only while the
		// tray flag is on.
		if (isPivotingTrayOn() || mEditorInfo.isSpvLocked()) {

			// delay tray bringup for table-editor bringup to be complete.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// This task can run after closeEditor. In that case it does nothing.
					if (mEditorInfo == null || mEditorInfo.getCanvas() == null)
						return;

					Container parent = mEditorInfo.getCanvas().getTopLevelAncestor();
					JFrame parentFrame = null;
					// The tray is owned by the canvas's top-level frame. This editor frame is used
					// when there is no such frame.
					if (parent instanceof JFrame)
						parentFrame = (JFrame)parent;
					else
						parentFrame = LtEditorFrame.this;
					PivotingTrayDlg dlg = new PivotingTrayDlg(parentFrame, mEditorInfo);

					setTraysDlg(dlg);
					dlg.setVisible(isPivotingTrayOn());
					dlg.toFront();
					updateToolbar();
				}
			});
		}
	}

	/**
	 * Select the first selectable item
	 */
	private void selectFirstItem() {

		LightPivotTable table = mEditorInfo.getLightPivotTable();
		// A 2 by 2 rectangle centered on the cell is sent through the selection processor, acting
		// like a click. The title cell at (0, 0) is preferred. Otherwise the first row below any
		// layer labels is used.
		if (table.getTitleCellBounds().height > 0) {// title exists
			Rectangle rect = table.getCellRect(0, 0);
			mEditorInfo.getSelectionMgr().getSelProcessor().process(mEditorInfo,
					new Rectangle((int)rect.getCenterX() - 1, (int)rect.getCenterY() - 1,
							2, 2));
		} else {
			int row = table.getLayerCellBounds().height > 0 ? table
					.getlayerLabelRowCount() : 0;
			Rectangle rect = table.getCellRect(row, 0);
			mEditorInfo.getSelectionMgr().getSelProcessor().process(mEditorInfo,
					new Rectangle((int)rect.getCenterX() - 1, (int)rect.getCenterY() - 1,
							2, 2));
		}
	}
}
