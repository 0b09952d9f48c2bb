/*
 * Base action for the editor's menu items. Its id serves as the key for resource lookups of the
 * label, mnemonic, accelerator and optional icon, and it carries the shared RaEdInfo for
 * subclasses. By default it is enabled, unchecked and does nothing when performed. The frame calls
 * getMenuItemEnableStatus and getMenuItemCheckStatus each time a menu is posted, and subclasses
 * override them.
 */
package com.ibm.vis.raveeditor.gui.actions;

import com.ibm.vis.raveeditor.RaEdInfo;
import com.ibm.vis.raveeditor.gui.RaveEditorFrame;
import com.ibm.vis.raveeditor.resources.RaEdResUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

public class RaEdBaseAction extends AbstractAction
{
	static String copyright()
	{ return "\n\n(C) Copyright Sample Vendor Inc. 1989, 2013.\n\n"; } //$NON-NLS-1$

	protected String actionId = null;
	protected RaEdInfo editorInfo;

	public RaEdBaseAction(String actionId, RaEdInfo editorInfo) {
		this(actionId, editorInfo, false);
	}
	
	public RaEdBaseAction(String actionId, RaEdInfo editorInfo, boolean showIcons) {
		super();

		this.actionId = actionId;
		this.editorInfo = editorInfo;

		configureAction(showIcons);
	}
    
	public String getActionId() {
		return actionId;
	}

	public String getActionLabel() {
		return RaEdResUtil.getString(actionId);
	}

	protected void configureAction(boolean showIcons) {
		try {
			// Each value is set only when its lookup returns non-null, so a missing entry leaves
			// that property unset. Any exception is printed rather than thrown, so construction
			// still completes, though the lookups after the failing one are skipped. Icons are
			// looked up only on request, and the two-argument constructor passes false.
			if (showIcons)
			{
				URL opacImgURL = RaEdResUtil.getImageURL(actionId);
				if (opacImgURL != null)
				{
					ImageIcon icon = new ImageIcon(opacImgURL);
					putValue(SMALL_ICON, icon);
				}
			}

			String temp;
			temp = RaEdResUtil.getString(actionId);
			if (temp != null){
				putValue(NAME, temp);
			}

			Integer accessKeyValue = RaEdResUtil.getAccessKey(actionId);
			if (accessKeyValue != null) {
				putValue(MNEMONIC_KEY, accessKeyValue);
			}

			KeyStroke keyStroke = RaEdResUtil.getShortcut(actionId);
			if (keyStroke != null) {
				putValue(ACCELERATOR_KEY, keyStroke);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
    
	/**
	 * @param c
	 * @return JFrame
	 */
	public JFrame getFrame(Component c){
         
		// Walks up the component tree, stepping from a popup menu to its invoker instead of its
		// parent. It returns the first JFrame found, or null when the chain ends without one.
		JFrame frame = null;
             
		while (c != null){
			if (c instanceof JFrame){
				break;
			}            
			if (c instanceof JPopupMenu) {
				JPopupMenu popup = (JPopupMenu) c;
				c = popup.getInvoker();
			} else {
				c = c.getParent();
			}
		}
             
		if (c != null){
			frame = (JFrame)c;
		}
         
		return frame;
	}

	public void actionPerformed(ActionEvent e) {
	}

	/**
	 * Default check status; subclasses may override.
	 * @return boolean
	 */
	public boolean getMenuItemCheckStatus(RaveEditorFrame theViewer){
		return false;
	}
    
	/**
	 * Default enable status; subclasses may override.
	 * @return boolean
	 */
	public boolean getMenuItemEnableStatus(RaveEditorFrame theViewer){
		return Boolean.TRUE.booleanValue();
	}
	
	
	//*****************************/
	//* internal methods 	*/
	//****************************/
	/**
	 * Returns the text used for this menu item. Called every time the menu
	 * item is activated.
	 */
	public String updateMenuItemText(){
		// Returns the current NAME value, which UndoAction and RedoAction reset whenever their
		// enable status is asked for.
		return getValue(NAME).toString();
	}
	
	
}
