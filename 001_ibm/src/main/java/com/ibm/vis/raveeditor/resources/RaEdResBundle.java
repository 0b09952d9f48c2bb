/*
 * Supplies the editor's default labels, tooltips, mnemonics and close shortcut as a
 * ListResourceBundle. Values are Strings, Integer character codes under *_KEY names, and a
 * KeyStroke under Close_SHORTCUT, so callers must cast according to the key. The table is built
 * once at class initialisation, and getContents hands it to the ResourceBundle lookup.
 */
package com.ibm.vis.raveeditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

public class RaEdResBundle extends ListResourceBundle {
    /**
     * Close_SHORTCUT is fixed here when the class loads: isMacOS() chooses W or F4, which is
     * joined with the toolkit's menu shortcut mask, and getMenuShortcutKeyMask throws
     * HeadlessException on a headless JVM. Integer.valueOf('F') widens the char to 70, equal to
     * KeyEvent.VK_F.
     */
    static final Object[][] contents = new Object[][] {
        {"EditorFrameTitle",	"Rave Chart Editor"},
        {"File",				"File"},
        {"File_TOOLTIP",		"File menu"},
        {"File_KEY",			Integer.valueOf('F')},
        {"Edit",				"Edit"},
        {"Edit_TOOLTIP",		"Edit menu"},
        {"Edit_KEY",			Integer.valueOf('E')},
        {"Close",				"Close"},
        {"Close_TOOLTIP",		"Close menu item"},
        {"Close_KEY",			Integer.valueOf('C')},
        {"Close_SHORTCUT",		isMacOS() ? KeyStroke.getKeyStroke(KeyEvent.VK_W, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) : KeyStroke.getKeyStroke(KeyEvent.VK_F4, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        
        {"Undo",				"Undo"},
        {"Undo_TOOLTIP",		"Undo"},
        {"Undo_KEY",			Integer.valueOf('U')},
        {"Redo",				"Redo"},
        {"Redo_TOOLTIP",		"Redo"},
        {"Redo_KEY",			Integer.valueOf('R')},
        
        {"Property_Dlg_Title",				"Properties"},
        {"Property_BackG_TabTitle",			"Background"},
        {"Property_BackG_Label",			"Background:"},
        {"Property_BackG_Label_KEY",		Integer.valueOf('B')},
        {"Property_ChartSize_TabTitle",		"Chart Size"},
        {"Property_ChartSize_Label",		"Chart Size:"},
        {"Property_ChartSize_Label_KEY",	Integer.valueOf('C')},
        {"Property_AspectRatio_Check",		"Lock Aspect Ratio"},
        {"Property_AspectRatio_Check_KEY",	Integer.valueOf('R')},
        {"Property_LineBorder_TabTitle",	"Lines and Borders"},
        {"Property_LineBorder_Label",		"Lines and Borders:"},
        {"Property_LineBorder_Label_KEY",	Integer.valueOf('L')},
        {"Property_TextFormat_TabTitle",	"Text Format"},
        {"Property_TextFormat_Label",		"Text Format:"},
        {"Property_TextFormat_Label_KEY",	Integer.valueOf('F')},
        {"Property_AxisOption_TabTitle",	"Axis Options"},
        {"Property_AxisOption_Label",		"Axis Options:"},
        {"Property_AxisOption_Label_KEY",	Integer.valueOf('A')},
        {"Property_AxisLabel_Check",		"Display Axis Title"},
        {"Property_AxisLabel_Check_KEY",	Integer.valueOf('T')},
        {"Property_Ticks_Check",		"Display Axis Label and Ticks"},
        {"Property_Ticks_Check_KEY",	Integer.valueOf('T')},
        {"Property_NumberFormat_TabTitle",	"Number Format"},
        {"Property_NumberFormat_Label",		"Number Format:"},
        {"Property_NumberFormat_Label_KEY",	Integer.valueOf('N')},
    };

    /**
     * Public no-argument constructor, which ResourceBundle.getBundle needs to create the class by
     * name.
     */
    public RaEdResBundle() {
    }

    static String copyright() {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }

    // Get the Default Resource Bundle Name.
    public static String getDefaultResourceBundleName() {
        // Given to ResourceBundle.getBundle, this base name selects a suffixed class such as
        // RaEdResBundle_de for a matching locale, with this class as the fallback.
        return "com.ibm.vis.raveeditor.resources.RaEdResBundle";
    }
    
    // Get full path of images
    public static String getImageResourceFullPath() {
        return "com/ibm/vis/raveeditor/resources/images/";
    }
    
    // Get the key/value pairs of this bundle
    @Override
    protected Object[][] getContents() {
        // A null key or value in this shared array makes ListResourceBundle throw
        // NullPointerException when it builds its lookup.
        return contents;
    }

    static boolean isMacOS(){
        String os = System.getProperty("os.name", "Windows");
        boolean isMac = false;
        // Case-insensitive prefix test: "Mac OS X" lowercases to "mac os x" and matches, while a
        // missing os.name reads as "Windows" and does not.
        if (os.toLowerCase().startsWith("mac os x")) {
            isMac = true;
        }   
        return isMac;
    }
}
