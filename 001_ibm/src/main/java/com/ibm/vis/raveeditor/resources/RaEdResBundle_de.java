/*
 * Holds German-locale values for the same keys as RaEdResBundle, as a ListResourceBundle. When
 * both are loaded through ResourceBundle.getBundle, the base bundle becomes its parent, so a key
 * absent here resolves there. Non-ASCII letters are written as Unicode escapes, and the single
 * KeyStroke entry is computed once at class initialisation.
 */
package com.ibm.vis.raveeditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

public class RaEdResBundle_de extends ListResourceBundle {
    /**
     * Mnemonics follow the German labels, e.g. File_KEY is 'D' (68) for Datei rather than 'F'.
     * Close_SHORTCUT repeats the base rule: mask plus W on Mac OS X and mask plus F4 elsewhere,
     * which needs a non-headless toolkit.
     */
    static final Object[][] contents = new Object[][] {
        {"EditorFrameTitle",	"Rave-Diagrammeditor"},
        {"File",				"Datei"},
        {"File_TOOLTIP",		"Men\u00FC \"Datei\""},
        {"File_KEY",			Integer.valueOf('D')},
        {"Edit",				"Bearbeiten"},
        {"Edit_TOOLTIP",		"Men\u00FC \"Bearbeiten\""},
        {"Edit_KEY",			Integer.valueOf('E')},
        {"Close",				"Schlie\u00DFen"},
        {"Close_TOOLTIP",		"Men\u00FCeintrag schlie\u00DFen"},
        {"Close_KEY",			Integer.valueOf('C')},
        {"Close_SHORTCUT",		isMacOS() ? KeyStroke.getKeyStroke(KeyEvent.VK_W, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) : KeyStroke.getKeyStroke(KeyEvent.VK_F4, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        
        {"Undo",			"R\u00FCckg\u00E4ngig"},
        {"Undo_TOOLTIP",	"R\u00FCckg\u00E4ngig"},
        {"Undo_KEY",		Integer.valueOf('R')},
        {"Redo",			"Wiederholen"},
        {"Redo_TOOLTIP",	"Wiederholen"},
        {"Redo_KEY",		Integer.valueOf('W')},
        
        {"Property_Dlg_Title",				"Eigenschaften"},
        {"Property_BackG_TabTitle",			"Hintergrund"},
        {"Property_BackG_Label",			"Hintergrund:"},
        {"Property_BackG_Label_KEY",		Integer.valueOf('H')},
        {"Property_ChartSize_TabTitle",		"Diagrammgr\u00F6\u00DFe"},
        {"Property_ChartSize_Label",		"Diagrammgr\u00F6\u00DFe:"},
        {"Property_ChartSize_Label_KEY",	Integer.valueOf('G')},
        {"Property_AspectRatio_Check",		"Seitenverh\u00E4ltnis beibehalten"},
        {"Property_AspectRatio_Check_KEY",	Integer.valueOf('R')},
        {"Property_LineBorder_TabTitle",	"Linien und Rahmen"},
        {"Property_LineBorder_Label",		"Linien und Rahmen:"},
        {"Property_LineBorder_Label_KEY",	Integer.valueOf('L')},
        {"Property_TextFormat_TabTitle",	"Textformat"},
        {"Property_TextFormat_Label",		"Textformat:"},
        {"Property_TextFormat_Label_KEY",	Integer.valueOf('F')},
        {"Property_AxisOption_TabTitle",	"Achsenoptionen"},
        {"Property_AxisOption_Label",		"Achsenoptionen:"},
        {"Property_AxisOption_Label_KEY",	Integer.valueOf('A')},
        {"Property_AxisLabel_Check",		"Achsentitel anzeigen"},
        {"Property_AxisLabel_Check_KEY",	Integer.valueOf('Z')},
        {"Property_Ticks_Check",					"Achsentitel und -teilstriche anzeigen"},
        {"Property_Ticks_Check_KEY",	Integer.valueOf('T')},
        {"Property_NumberFormat_TabTitle",	"Zahlenformat"},
        {"Property_NumberFormat_Label",		"Zahlenformat:"},
        {"Property_NumberFormat_Label_KEY",	Integer.valueOf('N')},
    };

    /**
     * Must stay public and argument-free so ResourceBundle.getBundle can instantiate this locale
     * class.
     */
    public RaEdResBundle_de() {
    }

    static String copyright() {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }

    // Get the Default Resource Bundle Name.
    public static String getDefaultResourceBundleName() {
        // Returns the base name, not this class's own name, so a caller starting from any locale
        // variant still asks getBundle for the whole family.
        return "com.ibm.vis.raveeditor.resources.RaEdResBundle";
    }
    
    // Get full path of images
    public static String getImageResourceFullPath() {
        // Same class-path folder as the base bundle, ending in a slash so an image file name can
        // be appended directly.
        return "com/ibm/vis/raveeditor/resources/images/";
    }
    
    // Get the key/value pairs of this bundle
    @Override
    protected Object[][] getContents() {
        // Hands the static array itself to ListResourceBundle, which builds its key lookup from
        // these rows.
        return contents;
    }

    static boolean isMacOS(){
        // os.name defaults to "Windows" when unset, which leads to the F4 branch of
        // Close_SHORTCUT.
        String os = System.getProperty("os.name", "Windows");
        boolean isMac = false;
        if (os.toLowerCase().startsWith("mac os x")) {
            isMac = true;
        }   
        return isMac;
    }
}
