/*
 * Builds the Edit menu with its mnemonic and the action manager's Undo and Redo actions, and
 * registers the editor frame to hear when the menu is selected, deselected or cancelled.
 */
package com.ibm.vis.raveeditor.gui.menus;

import com.ibm.vis.raveeditor.RaEdInfo;
import com.ibm.vis.raveeditor.resources.RaEdResUtil;

import javax.swing.JMenu;

public class EditMenu extends JMenu
{
    public EditMenu (RaEdInfo editorInfo)
    {
            super(RaEdResUtil.getString("Edit"));
            setMnemonic(RaEdResUtil.getAccessKey("Edit").intValue());
            add(editorInfo.getActionMgr().getAction("Undo"));
            add(editorInfo.getActionMgr().getAction("Redo"));
            addMenuListener(editorInfo.getEditorFrame());             
    }
}
