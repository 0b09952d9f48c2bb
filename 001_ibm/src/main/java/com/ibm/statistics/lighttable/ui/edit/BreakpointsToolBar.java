/*
 * Builds a floating toolbar for the breakpoint editing mode of a pivot table editor, and remembers
 * where its hosting dialog sits. The constructor styles the bar and calls setupToolbar, which
 * creates five icon buttons. Four of them forward clicks to named actions from the editor's action
 * manager, and refreshControls later copies the enable state of those same actions onto the
 * buttons. applyToolBarPreference and saveToolBarPreference read and write the dialog position
 * under two shared preference keys.
 */
package com.ibm.statistics.lighttable.ui.edit;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.spss.uitools.toolbar.MultiDockToolBarUI;
import com.spss.uitools.toolbar.RaisedToolBarBorder;

import java.awt.Container;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

public class BreakpointsToolBar extends JToolBar {
	

	// Basic structure
	private LtEditorInfo               mInfo;

	private JButton                    mExitModeBtn;
	private JButton                    mTogetherBtn;
	private JButton                    mVertBreakPointBtn;
	private JButton                    mHorzBreakPointBtn;
	private JButton                    mClearBtn;

	/**
	 * Preference keys shared by applyToolBarPreference and saveToolBarPreference, so a position
	 * saved by one is restored by the other.
	 */
	private static String              kXLocation         = "breakpoints_toolbar_xLocation";          //$NON-NLS-1$
	private static String              kYLocation         = "breakpoints_toolbar_yLocation";          //$NON-NLS-1$

	
	static String copyright()
	{
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; //$NON-NLS-1$
	}

	
	public BreakpointsToolBar(LtEditorInfo info) {
		super(LtResUtil.getString("BreakpointsToolBarTitle"), SwingConstants.HORIZONTAL); //$NON-NLS-1$
		mInfo = info;
		UIDefaults defaults = UIManager.getLookAndFeelDefaults();
		setBorder(new RaisedToolBarBorder(defaults.getColor("ToolBar.shadow"), defaults.getColor("ToolBar.highlight"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The bar is made non-floatable only when the editor does not report a locked header;
		// otherwise Swing's default floatable setting stays.
		if (!mInfo.isLockedHeader())
		{
			setFloatable(false);
		}
		setupToolbar();
	}

	/**
	 * Must run after construction, since it uses the buttons created in setupToolbar. The
	 * exit-mode button is not touched here.
	 */
	public void refreshControls() {
		LtBaseAction action = mInfo.getActionManager().getAction("KeepTogether"); //$NON-NLS-1$
		mTogetherBtn.setEnabled(action.getMenuItemEnableStatus());
		
		action = mInfo.getActionManager().getAction("VerticalBreakpoint"); //$NON-NLS-1$
		mVertBreakPointBtn.setEnabled(action.getMenuItemEnableStatus());
		action = mInfo.getActionManager().getAction("HorizontalBreakpoint"); //$NON-NLS-1$
		mHorzBreakPointBtn.setEnabled(action.getMenuItemEnableStatus());
		action = mInfo.getActionManager().getAction("ClearBreakpoint"); //$NON-NLS-1$
		mClearBtn.setEnabled(action.getMenuItemEnableStatus());
	}

	/**
	 * Expects the toolbar to already sit in a top-level container, whose location gives the
	 * defaults. With the container at (200, 300) and no stored values, the target is (200, 400).
	 */
	public void applyToolBarPreference(Preferences prefs) {
		Container wnd = this.getTopLevelAncestor();
		Point ptLocal = wnd.getLocation();
		
		int x = ptLocal.x;
		int y = ptLocal.y;
		
		int xLoc = prefs.getInt(kXLocation, x);
		int yLoc = prefs.getInt(kYLocation, y + 100);
		
		Window dlg = SwingUtilities.getWindowAncestor(this);
		// The position is applied only when the hosting window is a BreakpointsToolBarDlg; any
		// other host keeps its place.
		if(dlg instanceof BreakpointsToolBarDlg)
		{
			dlg.setLocation(xLoc, yLoc);
		}		
	}

	public void saveToolBarPreference(Preferences prefs) {
		Window dlg = SwingUtilities.getWindowAncestor(this);
		// Nothing is stored while the toolbar has no window ancestor, so any earlier saved values
		// remain.
		if(dlg != null)
		{
			Point pt = dlg.getLocation();
			if(pt != null)
			{
				prefs.putInt(kXLocation, pt.x);
				prefs.putInt(kYLocation, pt.y);
			}
		}
	}

	private void setupToolbar()
	{
		String look = UIManager.getLookAndFeel().getName();
		// Any look-and-feel whose name contains the Cobalt text keeps its own toolbar UI.
		if (!look.contains("CobaltLookAndFeel")) //$NON-NLS-1$
			 setUI(new MultiDockToolBarUI());
		setRollover(true);
		setMargin(new Insets(0, 4, 0, 4));

		mExitModeBtn = LtEditorUtil.createIconButton("BPTBExitMode", true); //$NON-NLS-1$
		// Leaving the mode is handled here rather than through the action manager: it turns
		// breakpoint display off and repaints the canvas.
		mExitModeBtn.addActionListener(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				mInfo.setDisplayBreakpoint(false);
				mInfo.getCanvas().repaint();
			}
		});
		add(mExitModeBtn);

		mTogetherBtn = LtEditorUtil.createIconButton("BPTBTogether", true); //$NON-NLS-1$
		mTogetherBtn.addActionListener(mInfo.getActionManager().getAction("KeepTogether")); //$NON-NLS-1$
		add(mTogetherBtn);

		mVertBreakPointBtn = LtEditorUtil.createIconButton("BPTBVertBreak", true); //$NON-NLS-1$
		mVertBreakPointBtn.addActionListener(mInfo.getActionManager().getAction("VerticalBreakpoint")); //$NON-NLS-1$
		add(mVertBreakPointBtn);

		mHorzBreakPointBtn = LtEditorUtil.createIconButton("BPTBHorzBreak", true); //$NON-NLS-1$
		mHorzBreakPointBtn.addActionListener(mInfo.getActionManager().getAction("HorizontalBreakpoint")); //$NON-NLS-1$
		add(mHorzBreakPointBtn);

		mClearBtn = LtEditorUtil.createIconButton("BPTBClear", true); //$NON-NLS-1$
		mClearBtn.addActionListener(mInfo.getActionManager().getAction("ClearBreakpoint")); //$NON-NLS-1$
		add(mClearBtn);
}

}
