/*
 * Builds a horizontal, non-floatable editor toolbar whose buttons forward clicks to actions looked
 * up by ID in the editor info's action manager. refreshControls recomputes which buttons are
 * enabled and whether the pivot toggle is selected, and it also runs whenever the toolbar itself
 * receives an action event. applyToolBarPreference and saveToolBarPreference store and restore the
 * toolbar's visibility, position and floating state in a Preferences node under the keys
 * toolbar_visible, toolbar_xLocation, toolbar_yLocation and toolbar_is_float. A nested popup menu
 * offers chart-creation actions below a button.
 */
package com.ibm.statistics.lighttable.ui.edit;

import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorFrame;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.spss.uitools.drop_menu_button.DropButton;
import com.spss.uitools.toolbar.MultiDockToolBarUI;
import com.spss.uitools.toolbar.RaisedToolBarBorder;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicToolBarUI;

public class EditToolBar extends JToolBar implements java.awt.event.ActionListener {
	private static final String TEXT_CHAR = LtResUtil.getString("ToolbarTextColorSampleChar");

	private JButton mResetButton;
	private JButton mUndoButton;
	private JButton mRedoButton;
	private JToggleButton mPivotCtrlButton;
	private JButton mDecreaseDecimalsButton;
	private JButton mIncreaseDecimalsButton;
	
	private JButton mCreateGraphButton;
	
	private LtEditorInfo mInfo;
	
	/**
	 * Static, so it is shared by every instance: the first non-dialog call to
	 * applyToolBarPreference never re-floats the bar, and that call clears the flag.
	 */
	private static boolean sIsFirst = true;

	static String copyright() {
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
	}

	/**
	 * Constructor
	 *
	 */
	public EditToolBar(final LtEditorInfo info) {
		super(LtResUtil.getString("ToolBarTitle"), HORIZONTAL);

		mInfo = info;

		UIDefaults defaults = UIManager.getLookAndFeelDefaults();
		setBorder(new RaisedToolBarBorder(defaults.getColor("ToolBar.shadow"),
				defaults.getColor("ToolBar.highlight")));

		setFloatable(false);

		setupToolbar();

	}
	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		refreshControls();
	}

	/**
	 * Set up toolbar buttons
	 */
	private void setupToolbar() {
		// The MultiDockToolBarUI delegate is installed only when the look-and-feel name contains
		// neither listed string; otherwise the look-and-feel's own toolbar UI stays in place.
		if (!(UIManager.getLookAndFeel().getName().contains("CobaltLookAndFeel") || 
			UIManager.getLookAndFeel().getName().contains("CarbonLightLookAndFeel"))) {
			setUI(new MultiDockToolBarUI());
		}
		setRollover(true);

		setMargin(new Insets(0, 4, 0, 4));

		final int space = 6;
		
		// Reset
		mResetButton = LtEditorUtil.createIconButton("ToolBarReset", true);
		// The listener is the shared action object from the manager, so a click runs the same
		// action that other controls registered under that ID run.
		mResetButton.addActionListener(mInfo.getActionManager().getAction("Reset"));
		add(mResetButton);

		// Undo
		mUndoButton = LtEditorUtil.createIconButton("ToolBarUndo", true);
		mUndoButton.addActionListener(mInfo.getActionManager().getAction("Undo"));
		add(mUndoButton);

		// Redo
		mRedoButton = LtEditorUtil.createIconButton("ToolBarRedo", true);
		mRedoButton.addActionListener(mInfo.getActionManager().getAction("Redo"));
		add(mRedoButton);

		addSeparator();
		
		// Pivot Control
		mPivotCtrlButton = createToggleButton("ToolBarPvCtrl", "PivotingTrays");
		add(mPivotCtrlButton);
		
 		addSeparator();
		// Decrease decimals
		mDecreaseDecimalsButton = LtEditorUtil.createIconButton("ToolBarDecreaseDecimals", true);
		mDecreaseDecimalsButton.addActionListener(mInfo.getActionManager().getAction("DecreaseDecimals"));
		add(mDecreaseDecimalsButton);

		// Increase decimals
		mIncreaseDecimalsButton = LtEditorUtil.createIconButton("ToolBarIncreaseDecimals", true);
		mIncreaseDecimalsButton.addActionListener(mInfo.getActionManager().getAction("IncreaseDecimals"));
		add(mIncreaseDecimalsButton);

	}

	public void applyToolBarPreference(Preferences pref) {
		boolean visible = pref.getBoolean("toolbar_visible", true);
		// The toolbar must already sit in a component hierarchy, because the fallback position is
		// taken from the top-level ancestor.
		Point loc = getTopLevelAncestor().getLocation();
		int x = loc.x;
		int y = loc.y;

		int xn = pref.getInt("toolbar_xLocation", x);
		// With no stored values and a frame at (50, 40), the bar goes to (50, 140), 100 pixels
		// below the frame's top.
		int yn = pref.getInt("toolbar_yLocation", y+100);
		Window window = SwingUtilities.getWindowAncestor(this);
		// When hosted in a FloatingToolBarDlg, the dialog window itself is moved and shown; a
		// locked editor hides it whatever visibility was stored.
		if(window instanceof FloatingToolBarDlg) {
			window.setLocation(xn,yn);
			if(mInfo.isSpvLocked()){
				setVisible(false);
				window.setVisible(false);
			}else{
				setVisible(visible);
				window.setVisible(visible);
			}
		}else {
			if(visible) {
				BasicToolBarUI ui = (BasicToolBarUI)this.getUI();
				ui.setFloatingLocation(xn, yn);
				boolean isFloat = pref.getBoolean("toolbar_is_float", true);
				// A stored floating state is restored only on calls after the first one.
				if(!sIsFirst && isFloat) {
					ui.setFloating(true, null);
				}
			}
			setVisible(visible);
			if(sIsFirst) {
				sIsFirst = false;
			}
		}
	}

	public void saveToolBarPreference(Preferences pref) {
		pref.putBoolean("toolbar_visible", (isVisible()));
		// If there is no window ancestor, only the visibility is saved.
		Window window = SwingUtilities.getWindowAncestor(this);
		Point location;
		if(window != null) {
			location = window.getLocation();
			if(location != null) {
				pref.putInt("toolbar_xLocation", location.x);
				pref.putInt("toolbar_yLocation", location.y);
			}
			// The toolbar counts as floating whenever its host window is not the editor frame.
			pref.putBoolean("toolbar_is_float", !(window instanceof LtEditorFrame));
		}
	}	
	
	/**
	 * Create a toggle button
	 * 
	 * @param iconKey
	 *            the key used for retrieving the image and tooltip
	 * @param actionID
	 *            the action id
	 * @return the button
	 */
	protected JToggleButton createToggleButton(String iconKey, String actionID) {
		JToggleButton b = new JToggleButton(mInfo.getActionManager().getAction(
				actionID));

		// Clears the text and mnemonic that the action supplies, so that only the icon shows; the
		// button is made non-focusable so a click does not take focus from the editor.
		b.setText(null);
		b.setMnemonic((char) 0);
		b.setMargin(new Insets(0, 0, 0, 0));
		b.setFocusable(false);
		
		String iName = iconKey;
		// The tooltip and the image are both looked up by the same key; if no image URL is found,
		// the action's own icon, if any, is kept.
		b.setToolTipText(LtResUtil.getTooltip(iName));

		URL url = LtResUtil.getImageURL(iName);

		if (url != null) {
			b.setIcon(new ImageIcon(url));
		}

		return b;
	}

	/**
	 * Update the enabled state of all buttons based on the current selection
	 * type and selection state.
	 */
	public void refreshControls() {
		// The trays dialog may not exist yet; in that case the toggle keeps its current state.
		if (mInfo.getTraysDlg() != null){
			mPivotCtrlButton.setSelected(mInfo.getTraysDlg().isVisible());
		}

		// Framework buttons
		mResetButton.setEnabled(mInfo.getUndoManager().canUndo());
		mUndoButton.setEnabled(mInfo.getUndoManager().canUndo());
		mRedoButton.setEnabled(mInfo.getUndoManager().canRedo());

		boolean enableDecrease = false;
		boolean enableIncrease = false;

		// Any numeric cell enables Increase, and a numeric cell with at least one decimal also
		// enables Decrease; at that point both flags are set, so the loop stops. For example, with
		// selected numeric cells of 0 and then 2 decimals, the first cell sets Increase and the
		// second sets Decrease and ends the loop. Null or non-numeric cells are skipped.
		for (Iterator<ExCellData> it = mInfo.getSelectionMgr()
				.getSelectedExCells().iterator(); it.hasNext();) {
			ExCellData cell = it.next();

			CellData celldata = cell.getCelldata();
			if (celldata == null) {
				continue;
			}

			// Decimals
			if (celldata.isNumeric()) {
				enableIncrease = true;

				if (celldata.getSPSSFormat().getDecimals() >= 1) {
					enableDecrease = true;
					break;
				}
			} else {
				continue;
			}
		}
		mDecreaseDecimalsButton.setEnabled(enableDecrease);
		mIncreaseDecimalsButton.setEnabled(enableIncrease);
		
		
		int areaType = mInfo.getSelectionMgr().getSelectionAreaType();
		mInfo.getLightPivotTable().getAreaData(areaType);

		ArrayList<CellData> selectedCells = mInfo.getSelectionMgr().getSelectedCells();

		if (selectedCells.size() == 0) {
			return;
		}

		CellData cellData = selectedCells.get(0);

	}

	/**
	 * Moves the caret to the start so that the beginning of long text stays visible; this applies
	 * only when the editor component is a text field.
	 */
	protected void scrollComboToStart(JComboBox combo) {
		Component editor = combo.getEditor().getEditorComponent();
		if (editor instanceof JTextField) {
			((JTextField) editor).setCaretPosition(0);
		}
	}
	private DropButton createTextDropButton(boolean boldFont) {
		return LtEditorUtil.createTextDropButton(boldFont);
	}

	/**
	 * A popup listing five chart-creation actions; each action's enabled state is taken from its
	 * menu-item status when the menu is built.
	 */
	class ChartContextMenu extends JPopupMenu {
		public ChartContextMenu(LtEditorInfo info) {
			addMenuItem(info, this, "CreateBar");
			addMenuItem(info, this, "CreateDot");
			addMenuItem(info, this, "CreateLine");
			addMenuItem(info, this, "CreateArea");
			addMenuItem(info, this, "CreatePie");
		}

		/**
		 * Add a menu item
		 * 
		 * @param comp
		 *            the parent menu
		 * @param actionId
		 *            the action ID
		 */
		private void addMenuItem(LtEditorInfo info, JComponent comp,
				String actionId) {
			LtBaseAction action = info.getActionManager()
					.getAction(actionId);

			if (comp instanceof JPopupMenu) {
				// The action is enabled before it is added, so the new menu item shows the
				// action's current status; components that are not popup menus are ignored.
				action.setEnabled(action.getMenuItemEnableStatus());
				((JPopupMenu) comp).add(action);
			}

		}

	}

	class PopupChartMenu implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			ChartContextMenu menu = new ChartContextMenu(mInfo);
			Point pt = mCreateGraphButton.getLocation();
			Dimension d = mCreateGraphButton.getSize();
			// Shows the menu just below the button and 2 pixels to the right of its left edge, in
			// toolbar coordinates.
			menu.show(EditToolBar.this, pt.x + 2, pt.y + d.height);
		}
	}
}
