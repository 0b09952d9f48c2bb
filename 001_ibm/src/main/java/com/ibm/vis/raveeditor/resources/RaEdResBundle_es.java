/*
 * Provides Spanish-locale strings, mnemonic codes and the close shortcut for the editor's menus
 * and property dialog, keyed exactly as in RaEdResBundle. ResourceBundle.getBundle picks this
 * class for a Spanish locale and consults the base bundle for anything missing. The static table
 * is evaluated once when the class loads; the helper methods only return constants or test the OS
 * name.
 */
package com.ibm.vis.raveeditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

public class RaEdResBundle_es extends ListResourceBundle {
    /**
     * Mnemonics are taken from letters in the Spanish text, e.g. Undo_KEY is 'H' (72), found in
     * Deshacer, and AxisOption uses 'I'. The Close_SHORTCUT row calls isMacOS() during static
     * initialisation, so the OS check runs before any lookup.
     */
    static final Object[][] contents = new Object[][] {
        {"EditorFrameTitle",	"Editor de gr\u00E1ficos Rave"},
        {"File",				"Archivo"},
        {"File_TOOLTIP",		"Men\u00FA Archivo"},
        {"File_KEY",			Integer.valueOf('F')},
        {"Edit",				"Editar"},
        {"Edit_TOOLTIP",		"Men\u00FA Editar"},
        {"Edit_KEY",			Integer.valueOf('E')},
        {"Close",				"Cerrar"},
        {"Close_TOOLTIP",		"Cerrar elemento de men\u00FA"},
        {"Close_KEY",			Integer.valueOf('C')},
        {"Close_SHORTCUT",		isMacOS() ? KeyStroke.getKeyStroke(KeyEvent.VK_W, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) : KeyStroke.getKeyStroke(KeyEvent.VK_F4, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        
        {"Undo",			"Deshacer"},
        {"Undo_TOOLTIP",	"Deshacer"},
        {"Undo_KEY",		Integer.valueOf('H')},
        {"Redo",			"Rehacer"},
        {"Redo_TOOLTIP",	"Rehacer"},
        {"Redo_KEY",		Integer.valueOf('R')},
        
        {"Property_Dlg_Title",				"Propiedades"},
        {"Property_BackG_TabTitle",			"Fondo"},
        {"Property_BackG_Label",			"Fondo:"},
        {"Property_BackG_Label_KEY",		Integer.valueOf('F')},
        {"Property_ChartSize_TabTitle",		"Tama\u00F1o del gr\u00E1fico"},
        {"Property_ChartSize_Label",		"Tama\u00F1o del gr\u00E1fico:"},
        {"Property_ChartSize_Label_KEY",	Integer.valueOf('T')},
        {"Property_AspectRatio_Check",		"Bloquear relaci\u00F3n de aspecto"},
        {"Property_AspectRatio_Check_KEY",	Integer.valueOf('B')},
        {"Property_LineBorder_TabTitle",	"L\u00EDneas y bordes"},
        {"Property_LineBorder_Label",		"L\u00EDneas y bordes:"},
        {"Property_LineBorder_Label_KEY",	Integer.valueOf('L')},
        {"Property_TextFormat_TabTitle",	"Formato del texto"},
        {"Property_TextFormat_Label",		"Formato del texto:"},
        {"Property_TextFormat_Label_KEY",	Integer.valueOf('O')},
        {"Property_AxisOption_TabTitle",	"Opciones de eje"},
        {"Property_AxisOption_Label",		"Opciones de eje:"},
        {"Property_AxisOption_Label_KEY",	Integer.valueOf('I')},
        {"Property_AxisLabel_Check",		"Mostrar t\u00EDtulo del eje"},
        {"Property_AxisLabel_Check_KEY",	Integer.valueOf('S')},
        {"Property_Ticks_Check",					"Mostrar etiquetas y marcas de los ejes"},
        {"Property_Ticks_Check_KEY",	Integer.valueOf('U')},
        {"Property_NumberFormat_TabTitle",	"Formato de numeraci\u00F3n"},
        {"Property_NumberFormat_Label",		"Formato de numeraci\u00F3n:"},
        {"Property_NumberFormat_Label_KEY",	Integer.valueOf('R')},
    };

    /**
     * Public no-argument constructor required for class-based bundle loading by getBundle.
     */
    public RaEdResBundle_es() {
    }

    static String copyright() {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }

    // Get the Default Resource Bundle Name.
    public static String getDefaultResourceBundleName() {
        // Yields the family base name shared by all locale variants, so lookups through it fall
        // back from this class to RaEdResBundle.
        return "com.ibm.vis.raveeditor.resources.RaEdResBundle";
    }
    
    // Get full path of images
    public static String getImageResourceFullPath() {
        // Class-path relative folder that a caller prefixes to an image file name.
        return "com/ibm/vis/raveeditor/resources/images/";
    }
    
    // Get the key/value pairs of this bundle
    @Override
    protected Object[][] getContents() {
        // Every row of the returned array needs a non-null key and value, or ListResourceBundle
        // throws NullPointerException while loading it.
        return contents;
    }

    static boolean isMacOS(){
        // The "Windows" default only matters when os.name is absent and keeps the F4 shortcut.
        String os = System.getProperty("os.name", "Windows");
        boolean isMac = false;
        // Lowercasing first makes the prefix test case-insensitive; "Mac OS X" becomes "mac os x"
        // and matches.
        if (os.toLowerCase().startsWith("mac os x")) {
            isMac = true;
        }   
        // True selects the W-based shortcut in the contents table, false the F4-based one.
        return isMac;
    }
}
