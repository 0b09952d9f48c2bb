/*
 * Supplies Italian-locale labels, tooltips, mnemonic codes and the close shortcut for the editor,
 * under the same keys as RaEdResBundle. ResourceBundle.getBundle selects it for an Italian locale,
 * and keys not present fall back to the base bundle. The table, including its one KeyStroke, is
 * built once in the static initialiser.
 */
package com.ibm.vis.raveeditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

public class RaEdResBundle_it extends ListResourceBundle {
    /**
     * Mnemonic letters follow the Italian wording, e.g. Edit_KEY is 'D' (68) from Modifica and
     * LineBorder uses 'U' from Bordi e linee. Close_SHORTCUT is mask plus W on Mac OS X and mask
     * plus F4 elsewhere.
     */
    static final Object[][] contents = new Object[][] {
        {"EditorFrameTitle",	"Editor grafico del rave"},
        {"File",				"File"},
        {"File_TOOLTIP",		"Menu File"},
        {"File_KEY",			Integer.valueOf('F')},
        {"Edit",				"Modifica"},
        {"Edit_TOOLTIP",		"Menu Modifica"},
        {"Edit_KEY",			Integer.valueOf('D')},
        {"Close",				"Chiudi"},
        {"Close_TOOLTIP",		"Chiude la voce di menu"},
        {"Close_KEY",			Integer.valueOf('C')},
        {"Close_SHORTCUT",		isMacOS() ? KeyStroke.getKeyStroke(KeyEvent.VK_W, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) : KeyStroke.getKeyStroke(KeyEvent.VK_F4, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        
        {"Undo",			"Annulla"},
        {"Undo_TOOLTIP",	"Annulla"},
        {"Undo_KEY",		Integer.valueOf('U')},
        {"Redo",			"Ripeti"},
        {"Redo_TOOLTIP",	"Ripeti"},
        {"Redo_KEY",		Integer.valueOf('R')},
        
        {"Property_Dlg_Title",				"Propriet\u00E0"},
        {"Property_BackG_TabTitle",			"Sfondo"},
        {"Property_BackG_Label",			"Sfondo:"},
        {"Property_BackG_Label_KEY",		Integer.valueOf('R')},
        {"Property_ChartSize_TabTitle",		"Dimensione grafico"},
        {"Property_ChartSize_Label",		"Dimensione grafico:"},
        {"Property_ChartSize_Label_KEY",	Integer.valueOf('G')},
        {"Property_AspectRatio_Check",		"Blocca rapporto delle proporzioni"},
        {"Property_AspectRatio_Check_KEY",	Integer.valueOf('D')},
        {"Property_LineBorder_TabTitle",	"Bordi e linee"},
        {"Property_LineBorder_Label",		"Bordi e linee:"},
        {"Property_LineBorder_Label_KEY",	Integer.valueOf('U')},
        {"Property_TextFormat_TabTitle",	"Formato del testo"},
        {"Property_TextFormat_Label",		"Formato testo:"},
        {"Property_TextFormat_Label_KEY",	Integer.valueOf('F')},
        {"Property_AxisOption_TabTitle",	"Opzioni asse"},
        {"Property_AxisOption_Label",		"Opzioni asse:"},
        {"Property_AxisOption_Label_KEY",	Integer.valueOf('P')},
        {"Property_AxisLabel_Check",		"Visualizza titolo dell'asse"},
        {"Property_AxisLabel_Check_KEY",	Integer.valueOf('A')},
        {"Property_Ticks_Check",		"Visualizza tacche e etichetta dell'asse"},
        {"Property_Ticks_Check_KEY",	Integer.valueOf('A')},
        {"Property_NumberFormat_TabTitle",	"Formato del numero"},
        {"Property_NumberFormat_Label",		"Formato numero:"},
        {"Property_NumberFormat_Label_KEY",	Integer.valueOf('P')},
    };

    /**
     * Kept public and without arguments so getBundle can instantiate it.
     */
    public RaEdResBundle_it() {
    }

    /**
     * Package-private helper returning a fixed notice string.
     */
    static String copyright() {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }

    // Get the Default Resource Bundle Name.
    public static String getDefaultResourceBundleName() {
        // Returns the shared base name, so lookups started through any variant resolve the same
        // family.
        return "com.ibm.vis.raveeditor.resources.RaEdResBundle";
    }
    
    // Get full path of images
    public static String getImageResourceFullPath() {
        // Class-path relative image folder shared with the other locale bundles.
        return "com/ibm/vis/raveeditor/resources/images/";
    }
    
    // Get the key/value pairs of this bundle
    @Override
    protected Object[][] getContents() {
        // Rows must have non-null keys and values; ListResourceBundle throws NullPointerException
        // on a null while loading them.
        return contents;
    }

    static boolean isMacOS(){
        // An unset os.name falls back to "Windows", leading to the F4 branch.
        String os = System.getProperty("os.name", "Windows");
        boolean isMac = false;
        // Case-insensitive prefix check: "Mac OS X" lowercases to "mac os x" and matches; "Linux"
        // does not.
        if (os.toLowerCase().startsWith("mac os x")) {
            isMac = true;
        }   
        // Read once, while contents is being built.
        return isMac;
    }
}
