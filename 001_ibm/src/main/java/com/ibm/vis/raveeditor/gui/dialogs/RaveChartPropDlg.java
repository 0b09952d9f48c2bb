/*
 * Shows a non-modal dialog of chart property tabs for the editor's current selection. Four panels
 * are built once and kept. Each time the dialog is shown, refreshTabbedPane hands them the first
 * highlighted scene item and re-adds only those whose toDisplay is true, loading their state
 * first. The overridden setVisible records where the dialog was last placed; on first showing it
 * sits beside its owner frame. Help and refresh requests act on the selected tab.
 */
package com.ibm.vis.raveeditor.gui.dialogs;

import com.ibm.vis.interaction.SceneItem;
import com.ibm.vis.raveeditor.RaEdInfo;
import com.ibm.vis.raveeditor.resources.RaEdResUtil;
import com.spss.uitools.dialogs.BaseDialog;
import com.spss.uitools.dialogs.UIToolDialogUtil;
import com.spss.uitools.help.StatsHelp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class RaveChartPropDlg extends BaseDialog
{
    private JTabbedPane      tabbedPane;
    private ArrayList<BasePropPanel> propPanels;
    private RaEdInfo         editorInfo;

    public RaveChartPropDlg (JFrame parent, RaEdInfo editorInfo)
    {
            super (parent,RaEdResUtil.getString("Property_Dlg_Title"),
                            true, RaEdResUtil.getDefaultResourceBundle(),null);
            this.editorInfo = editorInfo;
            initTabbedPane();
            pack();
    }

    /* (non-Javadoc)
     * @see com.spss.uitools.dialogs.BaseDialog#showDialog()
     */
    public void showDialog ()
    {
        // Tabs are rebuilt before showing so they match the current selection, even when the
        // dialog is already visible.
        refreshTabbedPane();
        if(!this.isVisible())
        {
            // location stays null only until setVisible first runs. The first placement is 20
            // pixels right of the owner's right edge and 20 below its top, so an owner at (100,
            // 50) that is 800 wide gives (920, 70).
            if(location == null)
            {
                JFrame parent = (JFrame) this.getOwner();
                Point origin = parent.getLocation();
                location = new Point(origin.x+parent.getSize().width+20,origin.y+20);
            }
            this.setLocation(location);
            this.setVisible(true);
        }
        // Focus is requested later on the event thread, after the dialog is shown, and goes to the
        // selected tab's color well if it has one.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                final Component curTab = tabbedPane.getSelectedComponent();
                if(((BasePropPanel)curTab).getColorWellPanel() != null) {
                    ((BasePropPanel)curTab).getColorWellPanel().requestFocus();
                }
            }
        });
    }
    private Point location;
    /**
     * Records the current position on every show or hide, so showDialog reopens the dialog where
     * it last was.
     */
    public void setVisible(boolean vis)
    {
        location = this.getLocation();
        super.setVisible(vis);
    }

    public SceneItem getSelectedSceneItem()
    {
        SceneItem sceneItem = null;
        // Only the first highlighted item is used; null means nothing is highlighted.
        SceneItem[] selectedItems = editorInfo.getSelectionMgr().getHighlightItems();
        if(selectedItems.length > 0)
            sceneItem = selectedItems[0];
        return sceneItem;
    }
    
    /**
     * Overrides doHelp to display the appropriate help topic based on the tab that is active
     * when help is requested.
     * 
     * @see com.spss.uitools.dialogs.BaseDialog#doHelp()
     */
    public void doHelp ()
    {
        String helpID = getActiveHelpId();
        if (helpID != null && helpID.length() > 0) {
            StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, helpID);
        }            
    }
    
    /** Allows the other classes to trigger a refresh of the active tab */
    public void refreshActiveTab() {
        final Component tab = tabbedPane.getSelectedComponent();
        if (tab instanceof BasePropPanel)
            ((BasePropPanel)tab).loadState();
    }
    
    /**
     * Relies on init having already created propPanels and tabbedPane. Tabs get empty titles here;
     * real titles are set when refreshTabbedPane rebuilds them.
     */
    private void initTabbedPane()
    {
        propPanels.add(new ChartsizePropPanel (editorInfo));
        propPanels.add(new AxisOptionPropPanel (editorInfo));
        propPanels.add(new BackgroundPropPanel (editorInfo));
        propPanels.add(new FontPropPanel (editorInfo));
        for(BasePropPanel panel : propPanels)
            tabbedPane.addTab("",panel);
        tabbedPane.setSelectedIndex(0);
    }
    
    private void refreshTabbedPane()
    {
        SceneItem sceneItem = getSelectedSceneItem();
        Component oldTab = tabbedPane.getSelectedComponent();
        // All tabs are dropped and rebuilt from propPanels, so the list order sets the tab order.
        tabbedPane.removeAll();
        boolean madeSelection = false;
        for(BasePropPanel panel : propPanels)
        {
            // The scene item is set before toDisplay is asked, and loadState runs before the tab
            // is added, so each shown panel reflects the current selection.
            panel.setSelectedSceneItem(sceneItem);
            if(panel.toDisplay())
            {
                panel.loadState();
                tabbedPane.addTab(panel.getTabTitle(),panel);
                if(panel == oldTab)
                {
                    madeSelection = true;
                }
            }
        }
        // The previous tab stays selected if it is still shown. Otherwise the second tab is chosen
        // when there are two or more, else the first. With only the size and font panels shown and
        // the axis tab previously selected, the font panel at index 1 is chosen.
        if(madeSelection)
            tabbedPane.setSelectedComponent(oldTab);
        else
            tabbedPane.setSelectedIndex((tabbedPane.getTabCount() > 1) ? 1 : 0);
        pack();
    }

    @Override
    protected void init ()
    {
            // Non-modal, so other windows stay usable while the dialog is open.
            setModal(false);
            tabbedPane = new JTabbedPane ();
            propPanels = new ArrayList<BasePropPanel>();
            JPanel ptPanel = new JPanel (new BorderLayout());
            mCmdButtonPanel = setupCmdButtonPanel();
            UIToolDialogUtil.normalizeButtonWidths(mCmdButtonPanel);  
            
            ptPanel.add(tabbedPane,BorderLayout.CENTER);
            ptPanel.add(mCmdButtonPanel,BorderLayout.SOUTH);
            // Closing from the window frame only hides the dialog, so its panels are kept for the
            // next showDialog.
            setDefaultCloseOperation (HIDE_ON_CLOSE);
            getContentPane().add(ptPanel);
    }

    protected JPanel setupCmdButtonPanel () {
	    
	     JButton closeButton = new JButton (RaEdResUtil.getString("Close"));
	     closeButton.setMnemonic(RaEdResUtil.getAccessKey("Close").intValue());
	     closeButton.addActionListener(new ActionListener()
		    {
		          public void actionPerformed (ActionEvent evt)
		          {
		            // Goes through the overridden setVisible, so the position is saved.
		            setVisible (false);
		          }
		    });
	    JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER));	    
	    panel.add(closeButton);
	   return panel;

	}
    
    /** Derives the appropriate help ID based on the active tab in the dialog.
     * 
     *  @return  a help id or null if no help is available for this dialog
     **/
    private String getActiveHelpId() {
        String helpID = null;
        Component tab = tabbedPane.getSelectedComponent();
        if (tab instanceof BasePropPanel) {
            helpID = ((BasePropPanel) tab).getHelpId();
        }
        return helpID;
    }
}
