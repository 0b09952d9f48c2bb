package com.ibm.statistics.lighttable.ui.edit;

import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.ui.LtEditorFrame;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.ibm.statistics.lighttable.util.CellAlignment;
import com.ibm.statistics.lighttable.util.LtFontManager;
import com.spss.uitools.controls.FloatComboBox;
import com.spss.uitools.drop_menu_button.DropButton;
import com.spss.uitools.toolbar.MultiDockToolBarUI;
import com.spss.uitools.toolbar.RaisedToolBarBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.prefs.Preferences;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicToolBarUI;

/**
 * Format tool bar with a set of formatting components: font, size, bold,
 * italic, color, etc.
 * <p>
 * File name: FormatToolBar.java
 */
public class FormatToolBar extends JToolBar implements ActionListener {
	static String copyright() {
		return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n"; //$NON-NLS-1$
	}

	/** Text color sample character resource */
	private static final String TEXT_CHAR = LtResUtil.getString("ToolbarTextColorSampleChar"); //$NON-NLS-1$

	private JButton mUndoButton;
	private JButton mRedoButton;
	private JToggleButton mPivotCtrlButton;
	private JComboBox mFontFaceCombo;
	private FloatComboBox mFontSizeCombo;
	private JToggleButton mBoldButton;
	private JToggleButton mItalicButton;
	private JToggleButton mUnderlineButton;
	private DropButton mTextColorButton;
	private JToggleButton mMixedAlignButton;
	private JToggleButton mLeftAlignButton;
	private JToggleButton mCenterAlignButton;
	private JToggleButton mRightAlignButton;
	private JButton mCreateGraphButton;

	private LtEditorInfo mInfo;
	private static boolean sIsFirst = true;

	/*
	 * Note: Some of the standard toolbar buttons are created via the LtAction
	 * get: Undo Redo Bold Italic Underline Mixed Align Left Align Center Align
	 * Right Align
	 */

	/**
	 * Constructor
	 * 
	 * @param info
	 *            The editor info data bundle
	 */
	public FormatToolBar(LtEditorInfo info) {
		super(LtResUtil.getString("ToolBarTitle"), JToolBar.HORIZONTAL); //$NON-NLS-1$

		mInfo = info;
		UIDefaults defaults = UIManager.getLookAndFeelDefaults();

		setBorder(new RaisedToolBarBorder(defaults.getColor("ToolBar.shadow"), defaults.getColor("ToolBar.highlight"))); //$NON-NLS-1$ //$NON-NLS-2$

		// The toolbar is only allowed to float when the header is locked.
		if (!mInfo.isLockedHeader()) {
			setFloatable(false);
		}

		setupToolbar();
	}

	/**
	 * Handle action event.
	 */
	public void actionPerformed(ActionEvent e) {
		// Any action event reloads the toolbar state from the current selection.
		refreshControls();
	}

	/**
	 * Set up the toolbar.
	 */
	private void setupToolbar() {
		// The Cobalt look and feel keeps its own toolbar UI; every other look and feel gets the
		// multi-dock UI.
		if (!UIManager.getLookAndFeel().getName().contains("CobaltLookAndFeel")) //$NON-NLS-1$
			setUI(new MultiDockToolBarUI());
		setRollover(true);
		setMargin(new Insets(0, 4, 0, 4)); // top left bottom right

		int comboMargin = 6;

		mUndoButton = LtEditorUtil.createIconButton("ToolBarUndo", true); //$NON-NLS-1$
		mUndoButton.addActionListener(mInfo.getActionManager().getAction("Undo")); //$NON-NLS-1$
		add(mUndoButton);

		mRedoButton = LtEditorUtil.createIconButton("ToolBarRedo", true); //$NON-NLS-1$
		mRedoButton.addActionListener(mInfo.getActionManager().getAction("Redo")); //$NON-NLS-1$
		add(mRedoButton);

		addSeparator();

		mPivotCtrlButton = createToggleButton("ToolBarPvCtrl", "PivotingTrays"); //$NON-NLS-1$ //$NON-NLS-2$
		add(mPivotCtrlButton);

		addSeparator();

		mFontFaceCombo = LtEditorUtil.createFontFaceCombo(false);
		// Neither combo shows a selection until refreshControls fills in the values of the
		// selected cell.
		mFontFaceCombo.setSelectedIndex(-1);

		add(Box.createHorizontalStrut(comboMargin));
		add(mFontFaceCombo);
		add(Box.createHorizontalStrut(comboMargin));

		addSeparator();

		// These are logical point sizes, matching the converted value that refreshControls
		// selects.
		mFontSizeCombo = LtEditorUtil.createFontSizeCombo(new String[] { "8", "9", "10", "11", "12", "14", "16", "18", "20", "22", "24", "26", "28", "36", "48", "72" }, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$
		mFontSizeCombo.setSelectedIndex(-1);
		mFontSizeCombo.setEditable(true);

		add(Box.createHorizontalStrut(comboMargin));
		add(mFontSizeCombo);
		add(Box.createHorizontalStrut(comboMargin));

		addSeparator();

		mBoldButton = LtEditorUtil.createIconToggleButton("ToolBarBold", true); //$NON-NLS-1$
		mBoldButton.addActionListener(mInfo.getActionManager().getAction("FontBold")); //$NON-NLS-1$
		add(mBoldButton);

		mItalicButton = LtEditorUtil.createIconToggleButton("ToolBarItalic", true); //$NON-NLS-1$
		mItalicButton.addActionListener(mInfo.getActionManager().getAction("FontItalic")); //$NON-NLS-1$
		add(mItalicButton);

		mUnderlineButton = LtEditorUtil.createIconToggleButton("ToolBarUnderline", true); //$NON-NLS-1$
		mUnderlineButton.addActionListener(mInfo.getActionManager().getAction("FontUnderline")); //$NON-NLS-1$
		add(mUnderlineButton);

		mTextColorButton = createTextDropButton(true);
		add(mTextColorButton);

		addSeparator();

		// The group keeps the four alignment buttons mutually exclusive and also allows no button
		// to be selected.
		ButtonGroupEx alignGroup = new ButtonGroupEx();

		mMixedAlignButton = LtEditorUtil.createIconToggleButton("ToolBarAlignMixed", true); //$NON-NLS-1$
		mMixedAlignButton.addActionListener(mInfo.getActionManager().getAction("MixedAlign")); //$NON-NLS-1$
		add(mMixedAlignButton);
		alignGroup.add(mMixedAlignButton);

		mLeftAlignButton = LtEditorUtil.createIconToggleButton("ToolBarAlignLeft", true); //$NON-NLS-1$
		mLeftAlignButton.addActionListener(mInfo.getActionManager().getAction("LeftAlign")); //$NON-NLS-1$
		add(mLeftAlignButton);
		alignGroup.add(mLeftAlignButton);

		mCenterAlignButton = LtEditorUtil.createIconToggleButton("ToolBarAlignCenter", true); //$NON-NLS-1$
		mCenterAlignButton.addActionListener(mInfo.getActionManager().getAction("CenterAlign")); //$NON-NLS-1$
		add(mCenterAlignButton);
		alignGroup.add(mCenterAlignButton);

		mRightAlignButton = LtEditorUtil.createIconToggleButton("ToolBarAlignRight", true); //$NON-NLS-1$
		mRightAlignButton.addActionListener(mInfo.getActionManager().getAction("RightAlign")); //$NON-NLS-1$
		add(mRightAlignButton);
		alignGroup.add(mRightAlignButton);

		mCreateGraphButton = LtEditorUtil.createIconButton("ToolBarCreateGraph", true); //$NON-NLS-1$
		mCreateGraphButton.addActionListener(new PopupChartMenu());
		add(mCreateGraphButton);

		addSeparator();
	}

	/**
	 * Apply the preference for the toolbar.
	 * 
	 * @param pref
	 *            The preference object
	 */
	public void applyToolBarPreference(Preferences pref) {
		boolean vis = pref.getBoolean("toolbar_visible", true); //$NON-NLS-1$

		// The toolbar must already be inside a top-level window here. Its location is the default
		// position.
		Point loc = getTopLevelAncestor().getLocation();
		int defx = loc.x;
		int defy = loc.y;

		int xloc = pref.getInt("toolbar_xLocation", defx); //$NON-NLS-1$
		// With no saved y position, the floating toolbar is placed 100 pixels below the window's
		// top edge.
		int yloc = pref.getInt("toolbar_yLocation", defy + 100); //$NON-NLS-1$

		Window ttWin = SwingUtilities.getWindowAncestor((Component) this);

		// The toolbar is already in its own floating dialog, so only that dialog is moved and
		// shown or hidden.
		if (ttWin instanceof FloatingToolBarDlg) {
			ttWin.setLocation(xloc, yloc);
			// The SPV lock hides the toolbar whatever the visibility preference says.
			if (mInfo.isSpvLocked()) {
				//if LtUi Lock Toolbar Preference in SPV is true
				this.setVisible(false);
				ttWin.setVisible(false);				
			} else {
				this.setVisible(vis);
				ttWin.setVisible(vis);
			}
		} else {
			if (vis) {
				// This cast needs the installed toolbar UI to extend BasicToolBarUI, whichever
				// look and feel is active.
				BasicToolBarUI uitb = (BasicToolBarUI) getUI();
				uitb.setFloatingLocation(xloc, yloc);
				// The toolbar stays docked the first time the preference is applied.
				boolean float_pref = pref.getBoolean("toolbar_is_float", true); //$NON-NLS-1$
				// sIsFirst is static and shared by every FormatToolBar, so only the first
				// application in the process keeps the toolbar docked.
				if (!sIsFirst && float_pref)
					uitb.setFloating(true, null);
			}

			setVisible(vis);
			if (sIsFirst)
				sIsFirst = false;
		}
	}

	/**
	 * Save the preference for the toolbar.
	 * 
	 * @param pref
	 *            The preference object
	 */
	public void saveToolBarPreference(Preferences pref) {
		boolean vis = isVisible();
		pref.putBoolean("toolbar_visible", vis); //$NON-NLS-1$

		Window winTB = SwingUtilities.getWindowAncestor((Component) this);
		if (winTB != null) {
			Point pt = winTB.getLocation();
			if (pt != null) {
				pref.putInt("toolbar_xLocation", pt.x); //$NON-NLS-1$
				pref.putInt("toolbar_yLocation", pt.y); //$NON-NLS-1$
			}
			// Any window other than the editor frame is taken to mean the toolbar was floating.
			boolean float_pref = !(winTB instanceof LtEditorFrame);
			pref.putBoolean("toolbar_is_float", float_pref); //$NON-NLS-1$
		}
	}

	/**
	 * Create an toggle icon button.
	 * 
	 * @param iconName
	 *            The name that will used for the button icon and for the
	 *            tooltip.
	 * @param command
	 *            The action command.
	 * @return the icon button that was created
	 */
	protected JToggleButton createToggleButton(String iconName, String command) {
		// The button takes its state and handler from the action. The action's text and mnemonic
		// are then cleared so only the icon shows.
		JToggleButton button = new JToggleButton(mInfo.getActionManager().getAction(command));
		button.setText(null);
		button.setMnemonic('\000');
		button.setMargin(new Insets(0, 0, 0, 0));

		// The button does not take keyboard focus, so focus stays where it was.
		button.setFocusable(false);

		String tooltip = LtResUtil.getTooltip(iconName);
		button.setToolTipText(tooltip);

		URL url = LtResUtil.getImageURL(iconName);
		if (url != null) {
			button.setIcon(new ImageIcon(url));
		}

		return button;
	}

	/**
	 * Refresh the controls
	 */
	public void refreshControls() {
		// Listeners are detached first so that setting the combos and the color button below does
		// not fire the FontFamily, FontSize or CellTextColor actions and write the values back to
		// the selection.
		removeListeners();

		// Pivoting tray may be closed from outside of toolbar
		if (mInfo.getTraysDlg() != null) {
			mPivotCtrlButton.setSelected(mInfo.getTraysDlg().isVisible());
		}

		mUndoButton.setEnabled(mInfo.getUndoManager().canUndo());
		mRedoButton.setEnabled(mInfo.getUndoManager().canRedo());

		int areaType = mInfo.getSelectionMgr().getSelectionAreaType();
		AreaData areaData = mInfo.getLightPivotTable().getAreaData(areaType);

		ArrayList selCells = mInfo.getSelectionMgr().getSelectedCells();
		if (selCells.size() == 0)
			return;
		// Only the first selected cell sets the state of the controls.
		CellData cellData = (CellData) selCells.get(0);

		String fontFamily = cellData.getFontFamily();
		boolean isBold = cellData.isBold();
		boolean isItalic = cellData.isItalic();
		boolean isUnderline = cellData.isUnderline();
		int fontSize = cellData.getFontSize();

		// A cell without its own style takes the font of its area. Underline comes from the area
		// data only when that data exists.
		if (!cellData.isStyleSet()) {
			Font font = LtEditorUtil.getAreaFont(mInfo.getLightPivotTable(), areaType);
			if (font != null) {
				fontFamily = font.getFamily();
				isBold = font.isBold();
				isItalic = font.isItalic();
				if (areaData != null)
					isUnderline = areaData.isUnderline();
				fontSize = font.getSize();
			}
		}

		mBoldButton.setSelected(isBold);
		mItalicButton.setSelected(isItalic);
		mUnderlineButton.setSelected(isUnderline);

		// set text alignment
		int align = cellData.getHorizontalAlignment();
		// The area alignment is used only when the cell has no alignment of its own. A value that
		// matches none of the four buttons leaves the previous alignment button selected.
		if (areaData != null && !cellData.isAlignmentSet()) {
			align = areaData.getHorizontalAlignment();
		}
		if (align == SwingConstants.LEFT) {
			mLeftAlignButton.setSelected(true);
		} else if (align == SwingConstants.RIGHT) {
			mRightAlignButton.setSelected(true);
		} else if (align == SwingConstants.CENTER) {
			mCenterAlignButton.setSelected(true);
		} else if (align == CellAlignment.HORIZONTAL_MIXED) { // mixed alignment
			mMixedAlignButton.setSelected(true);
		}

		// set text color
		Color textColor = cellData.getTextColor();
		// The text color falls back on the style flag, not the alignment flag.
		if (areaData != null && !cellData.isStyleSet()) {
			textColor = areaData.getTextColor();
		}
		mTextColorButton.setUserSelectedColor(textColor);
		mTextColorButton.repaint();

		// Leave the font combo unchanged when no font family is known.
		if (fontFamily != null && fontFamily.length() > 0) {
			mFontFaceCombo.setSelectedItem(fontFamily);
			// Putting the caret at position 0 shows the start of a long font name instead of its
			// end.
			scrollComboToStart(mFontFaceCombo);
		}

		if (fontSize > 0) {
			// The cell stores a physical size, but the combo lists logical sizes, so the value is
			// converted before it is selected.
			int logSize = LtFontManager.physicalToLogicalSize(fontSize);
			mFontSizeCombo.setSelectedItem(Integer.toString(logSize));
		} else {
			// A size of zero or less means no size is known, and the combo shows "9".
			mFontSizeCombo.setSelectedItem("9"); //$NON-NLS-1$
		}

		addListeners();
	}

	/**
	 * Moves the caret of the combo's text editor to the start of the text so
	 * that the beginning of the text is visible.
	 */
	protected void scrollComboToStart(JComboBox combo) {
		Object editor = combo.getEditor().getEditorComponent();
		if (editor instanceof JTextField) {
			((JTextField) editor).setCaretPosition(0);
		}
	}

	/**
	 * Add action listeners to controls
	 */
	private void addListeners() {
		mFontFaceCombo.addActionListener(mInfo.getActionManager().getAction("FontFamily")); //$NON-NLS-1$
		mFontSizeCombo.addActionListener(mInfo.getActionManager().getAction("FontSize")); //$NON-NLS-1$

		mTextColorButton.addActionListener(mInfo.getActionManager().getAction("CellTextColor")); //$NON-NLS-1$
	}

	/**
	 * Remove action listeners from controls
	 */
	private void removeListeners() {
		// Every action listener on these three controls is removed, not only the ones addListeners
		// attached.
		ActionListener[] actionListeners = mFontSizeCombo.getActionListeners();
		for (ActionListener element : actionListeners) {
			mFontSizeCombo.removeActionListener(element);
		}

		actionListeners = mFontFaceCombo.getActionListeners();
		for (ActionListener element : actionListeners) {
			mFontFaceCombo.removeActionListener(element);
		}

		actionListeners = mTextColorButton.getActionListeners();
		for (ActionListener element : actionListeners) {
			mTextColorButton.removeActionListener(element);
		}
	}

	/**
	 * Create the toolbar's text color drop button.
	 * 
	 * @param makeForeground
	 *            Passed on to the drop button factory.
	 * 
	 * @return the newly constructed button.
	 */
	private DropButton createTextDropButton(boolean makeForeground) {
		return LtEditorUtil.createTextDropButton(makeForeground);
	}

	/**
	 * Popup menu for creating charts
	 */
	class ChartContextMenu extends JPopupMenu {
		/**
		 * Constructor
		 * 
		 * @param info
		 *            The editor info data bundle
		 */
		public ChartContextMenu(LtEditorInfo info) {
			addMenuItem(info, this, "CreateBar");
			addMenuItem(info, this, "CreateDot");
			addMenuItem(info, this, "CreateLine");
			addMenuItem(info, this, "CreateArea");
			addMenuItem(info, this, "CreatePie");
		}

		/*
		 * Only handle actions for simple popup menu items.
		 */
		private void addMenuItem(LtEditorInfo info, JComponent menu, String command) {
			LtBaseAction action = info.getActionManager().getAction(command);

			if (menu instanceof JPopupMenu) {
				// The enabled state is set from the action's current menu status each time the
				// item is added.
				action.setEnabled(action.getMenuItemEnableStatus());
				((JPopupMenu) menu).add(action);
			}
		}
	}

	/**
	 * Listener for Chart popup menu
	 */
	class PopupChartMenu implements ActionListener {
		/**
		 * Action handler
		 */
		public void actionPerformed(ActionEvent e) {
			// The menu is built again on each click so each item's enabled state is current.
			ChartContextMenu menu = new ChartContextMenu(mInfo);

			Point btnLoc = mCreateGraphButton.getLocation();
			Dimension btnSize = mCreateGraphButton.getSize();
			// The button's location is in toolbar coordinates, so the menu opens just below it, 2
			// pixels to the right.
			menu.show(FormatToolBar.this, btnLoc.x + 2, btnLoc.y + btnSize.height);
		}
	}

	/**
	 * Button group for the alignment toggle buttons that allows the current
	 * selection to be cleared so no button is selected.
	 */
	class ButtonGroupEx extends ButtonGroup {
		/**
		 * A null model with false clears the current selection; otherwise the
		 * given button is selected as usual.
		 */
		public void setSelected(ButtonModel m, boolean b) {
			// Passing a null model with false clears the selection, so the alignment buttons can
			// show no alignment. Every other call behaves like a normal ButtonGroup.
			if (m == null && b == false) {
				ButtonModel selection = getSelection();
				if (selection != null) {
					// A button in a ButtonGroup cannot deselect itself while it is in the group,
					// so it is taken out of the group, cleared, and put back.
					selection.setGroup(null);
					selection.setSelected(false);
					selection.setGroup(this);
				}
			} else
				super.setSelected(m, b);
		}
	}
}
