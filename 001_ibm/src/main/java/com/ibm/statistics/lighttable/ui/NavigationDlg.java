package com.ibm.statistics.lighttable.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * The integrated main panel for layer navigation, containing both panel and layer panel. 
 */
public class NavigationDlg extends JFrame {

    /** The navigation panel */
    private NavigationPanel mNavPanel;
    
    /** The layer panel */
    private NavigationLayerController mNavLayerPanel;
    
    static String copyright() {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; //$NON-NLS-1$
    }
    
    /**
     * Construct this layer navigation editor.
     * 
     * @param edInfo The editor info
     */
    public NavigationDlg(LtEditorInfo edInfo) {
        super(LtResUtil.getString("NavigationPane")); //$NON-NLS-1$        
        setIconImage(new ImageIcon(LtResUtil.getImageResource("spsstable.png")).getImage());  //$NON-NLS-1$
        
        // make navigation layout an integrated panel
        Container container = this.getContentPane();        
        mNavLayerPanel = new NavigationLayerController(edInfo);        
        mNavPanel = new NavigationPanel(edInfo);   
        // Both scroll bars are disabled; the panel is resized to fit through parentSizeChanged
        // instead of scrolling.
        container.add(new JScrollPane(mNavPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER));  
        // Layer controls occupy the top region; the navigation panel, added without a constraint,
        // takes the center.
        container.add(mNavLayerPanel, BorderLayout.NORTH);

        addComponentListener(new ResizeHandler());
        // Keys pressed on the frame are routed to the navigation panel's handler.
        addKeyListener(mNavPanel.getKeyHandler());        
        setSize(380, 380);        
    } 
    
    /**
     * Reset this panel; typically when the 'reset' menu item selected.
     */
    public void reset() {
        mNavPanel.reset();
        mNavLayerPanel.reset();
    }

    /** LayerPanel resize handler class */
    class ResizeHandler extends ComponentAdapter {
        @Override
        public void componentResized(ComponentEvent e) {
            // Each frame resize makes the panel recompute its layout and repaint.
            mNavPanel.parentSizeChanged(false);
            mNavPanel.repaint();
        }
    }    
}
