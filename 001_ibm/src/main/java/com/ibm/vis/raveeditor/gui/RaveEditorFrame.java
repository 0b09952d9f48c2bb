/*
 * Builds the editor's top-level window and keeps its menus in step with the editor state held in
 * the shared RaEdInfo. The constructor registers the frame and a glass pane with that object,
 * places a RaveEditorPanel inside a scroll pane, adds the File and Edit menus and creates the
 * chart property dialog. Each time a menu this frame listens to is posted, the RaEdBaseAction
 * behind each item recomputes its enabled state, and check-box and radio items recompute their
 * selection. Closing the window, from the title bar or through closeEditor, hides and disposes the
 * frame and then calls back into the editor.
 */
package com.ibm.vis.raveeditor.gui;

import com.ibm.vis.raveeditor.RaEdGlassPane;
import com.ibm.vis.raveeditor.RaEdInfo;
import com.ibm.vis.raveeditor.gui.actions.RaEdBaseAction;
import com.ibm.vis.raveeditor.gui.dialogs.RaveChartPropDlg;
import com.ibm.vis.raveeditor.gui.menus.EditMenu;
import com.ibm.vis.raveeditor.gui.menus.FileMenu;
import com.ibm.vis.raveeditor.resources.RaEdResUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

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
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class RaveEditorFrame extends JFrame implements MenuListener, WindowListener
{
    static String copyright()
    { return "\n\n(C) Copyright Sample Vendor Inc. 1989, 2013.\n\n"; }

    private RaveEditorPanel mainPanel;
    private JPanel glassPane;
	private RaEdInfo editorInfo;

	public RaveEditorFrame(RaEdInfo info)
	{
		super();
		setTitle(RaEdResUtil.getString("EditorFrameTitle"));
		String imgLoc = "spssgraph.gif"; // $NON-NLS-1$
		ImageIcon icon = new ImageIcon(RaEdResUtil.getImageResource(imgLoc));
		setIconImage(icon.getImage());

		editorInfo = info;
        // The frame is set on the shared info before the panel, menus and dialog are created, each
        // of which is given that same info object.
        info.setEditorFrame(this);
        
		// The same glass pane object is stored in editorInfo and installed on the frame, so code
		// holding editorInfo reaches the pane that is actually in use.
		glassPane = new RaEdGlassPane();
        editorInfo.setGlassPane(glassPane);
        setGlassPane(glassPane);

		mainPanel = new RaveEditorPanel(editorInfo);
		// This only schedules the chart view on the event thread, so the panel is still empty when
		// it is wrapped and the frame is sized below.
		mainPanel.updateVisView();
        getContentPane().add(new JScrollPane(mainPanel));
        
        buildMenuBar(editorInfo);

        editorInfo.setRaveChartPropDlg(new RaveChartPropDlg(this, editorInfo));
        this.addWindowListener(this);
        // The initial size is a fixed 700 by 610 pixels; there is no pack() call, so it does not
        // follow the panel's preferred size.
        this.setSize(700,610);
	}

	public RaveEditorPanel getMainPanel()
	{
		return mainPanel;
	}

	public void setMainPanel(RaveEditorPanel p)
	{
		mainPanel = p;
	}
	
	/**
	 * The order matters: the window is hidden and its native resources released before the editor
	 * callback runs. windowClosing sends the title-bar close through here as well.
	 */
	public void closeEditor() {
		setVisible(false);
		dispose();
		editorInfo.getEditor().callBack();
	}
    
	/**
	 * Invoked when the menu is selected (posted). Refreshes the
	 * enable and check status of the menu's items.
	 * @param e
	 */
	public void menuSelected(MenuEvent e){
		JMenu theMenu = (JMenu)e.getSource();		
		// Enable status is updated first, recursing into submenus; check status below covers only
		// this menu's direct items.
		RaveEditorFrame.updateMenuEnableStatus(theMenu, this);
		refreshMenuCheckStatus(theMenu);
	}
	
	   /**
	    * Not implemented.
	    * <p>Invoked when the menu is deselected.
	    * @param e
	    */
	   public void menuDeselected(MenuEvent e){
	   }

	   /**
	    * Not implemented.
	    * <p>Invoked when the menu is cancelled.
	    * @param e
	    */
	   public void menuCanceled(MenuEvent e){
	   }
	   
	
	   //*****************************/
	   //* internal helper methods */
	   //****************************/	   

	   /**
	    * Construct the menu bar.
	    * @param theViewer
	    */
	   private void buildMenuBar(RaEdInfo theViewer){
		JMenuBar theMenuBar = new JMenuBar();
		UIDefaults uDefs = UIManager.getLookAndFeelDefaults();
		// The border draws only a one-pixel bottom line in the look-and-feel's menu bar shadow
		// color, replacing the default menu bar border.
		theMenuBar.setBorder(new ThinMenuBarBorder(uDefs.getColor("MenuBar.shadow"))); //$NON-NLS-1$
		setJMenuBar(theMenuBar);


		// Build the File menu.
		FileMenu fileMenu = new FileMenu(theViewer);
		theMenuBar.add(fileMenu);
		
		// Build the Edit menu.
		EditMenu editMenu = new EditMenu(theViewer);
		theMenuBar.add(editMenu);
	}
	
	   
	   /**
	    * This method calls, for each menu item, the method that determines its
	    * enable/disable status.
	    * @param theMenu
	    * @param mainFrame
	    */
	   public static void updateMenuEnableStatus(JMenu theMenu, RaveEditorFrame mainFrame){
		   
	   	JMenuItem theMenuItem;

	   	// getItem returns null for separators, which is why the else branch checks for null; a
	   	// null item never passes the JMenu test.
	   	for (int i = 0, n= theMenu.getItemCount(); i < n; i++) {
	   		theMenuItem = theMenu.getItem(i);
	   		// A submenu first has its own action updated, then its items are visited recursively,
	   		// so nested menus at any depth are refreshed when the top menu is posted.
	   		if (theMenuItem instanceof JMenu) {
	   			Action theAction = theMenuItem.getAction();
	   			if (theAction instanceof RaEdBaseAction) {
	   				RaEdBaseAction action = (RaEdBaseAction)theAction;
	   				action.setEnabled(action.getMenuItemEnableStatus(mainFrame));
	   				action.updateMenuItemText();
	   			}
		   		updateMenuEnableStatus((JMenu)theMenuItem, mainFrame);
	   		}
	   		else {
	   			if (theMenuItem != null) {
	   				Action theAction = theMenuItem.getAction();
	   				if (theAction instanceof RaEdBaseAction) {
	   					RaEdBaseAction action = (RaEdBaseAction)theAction;
	   					action.setEnabled(action.getMenuItemEnableStatus(mainFrame));
	   					action.updateMenuItemText();
	   				}
	   			}
	   		}
	   	}
	   }

    // The Window Listener interface methods. 
    public void windowOpened(WindowEvent e)
    {  
    	
    }
 
    /**
     * Closing from the title bar goes through closeEditor, so the editor callback runs there too.
     */
    public void windowClosing(WindowEvent e)
    {  this.closeEditor(); 
    }
    
    public void windowClosed(WindowEvent e)
    {  
    	
    }
	
    public void windowIconified(WindowEvent e)
    { 
    	
    }
 
    public void windowDeiconified(WindowEvent e)
    {  
    	
    }
 
    public void windowActivated(WindowEvent e)
    {  
    	
    }
 
    public void windowDeactivated(WindowEvent e)
    {  
    	
    }

	/**
	 * Only direct items are visited. Check-box items are set with setState and radio items with
	 * setSelected, and both take their value from the action's getMenuItemCheckStatus.
	 */
	private void refreshMenuCheckStatus(JMenu theMenu){
		int n = theMenu.getItemCount();
		JMenuItem theItem;

		for (int i = 0; i < n; i++){
			theItem = theMenu.getItem(i);
			if (theItem instanceof JCheckBoxMenuItem){
				((JCheckBoxMenuItem)theItem).setState(((RaEdBaseAction)theItem.getAction()).getMenuItemCheckStatus(this));
			} else if (theItem instanceof JRadioButtonMenuItem){
				((JRadioButtonMenuItem)theItem).setSelected(((RaEdBaseAction)theItem.getAction()).getMenuItemCheckStatus(this));
			}
		}
	}
	//****************************/
	//* internal class for borders */
	//****************************/

	/**
	 * Thin line along the bottom side of the component.
	 */
	private class ThinMenuBarBorder extends AbstractBorder {

		private Color mShadow;

		public ThinMenuBarBorder( Color c )
		{
			mShadow = c;
		}

		public void paintBorder( Component c, Graphics g, int x, int y, int width, int height )
		{
			g.setColor(mShadow);
			// The line is drawn at height-1, the single bottom pixel reserved by the inset
			// reported below.
			g.drawLine(0, height-1, width, height-1);
		}

		public Insets getBorderInsets( Component c )
		{
			return getBorderInsets(c, new Insets(0, 0, 0, 0));
		}

		public Insets getBorderInsets( Component c, Insets insets )
		{
			// The passed Insets object is overwritten and returned: one pixel at the bottom and
			// zero on the other sides, matching paintBorder.
			insets.top = 0;
			insets.left = 0;
			insets.bottom = 1;
			insets.right = 0;
			return insets;
		}
	}
}
