/*
 * Carries French-locale values for the editor's menus and property dialog, under the same keys as
 * RaEdResBundle, as a ListResourceBundle. getBundle chooses it for a French locale and resolves
 * missing keys through the base bundle. Its only computed entry, Close_SHORTCUT, is evaluated once
 * at class load through isMacOS() and the AWT toolkit.
 */
package com.ibm.vis.raveeditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

public class RaEdResBundle_fr extends ListResourceBundle {
    /**
     * Property labels put a space before the colon, as in "Format texte :". Close_KEY is 'E' (69),
     * a letter in Fermer, and Edit_KEY is also 'E'. The KeyStroke row uses getMenuShortcutKeyMask,
     * which throws HeadlessException on a headless JVM.
     */
    static final Object[][] contents = new Object[][] {
        {"EditorFrameTitle",	"Editeur de graphiques Rave"},
        {"File",				"Fichier"},
        {"File_TOOLTIP",		"Menu Fichier"},
        {"File_KEY",			Integer.valueOf('F')},
        {"Edit",				"Edition"},
        {"Edit_TOOLTIP",		"Menu Edition"},
        {"Edit_KEY",			Integer.valueOf('E')},
        {"Close",				"Fermer"},
        {"Close_TOOLTIP",		"Fermer l'\u00E9l\u00E9ment de menu"},
        {"Close_KEY",			Integer.valueOf('E')},
        {"Close_SHORTCUT",		isMacOS() ? KeyStroke.getKeyStroke(KeyEvent.VK_W, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) : KeyStroke.getKeyStroke(KeyEvent.VK_F4, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        
        {"Undo",			"Annuler"},
        {"Undo_TOOLTIP",	"Annuler"},
        {"Undo_KEY",		Integer.valueOf('U')},
        {"Redo",			"R\u00E9tablir"},
        {"Redo_TOOLTIP",	"R\u00E9tablir"},
        {"Redo_KEY",		Integer.valueOf('R')},
        
        {"Property_Dlg_Title",				"Propri\u00E9t\u00E9s"},
        {"Property_BackG_TabTitle",			"Arri\u00E8re-plan"},
        {"Property_BackG_Label",			"Arri\u00E8re-plan :"},
        {"Property_BackG_Label_KEY",		Integer.valueOf('B')},
        {"Property_ChartSize_TabTitle",		"Taille du graphique"},
        {"Property_ChartSize_Label",		"Taille du graphique :"},
        {"Property_ChartSize_Label_KEY",	Integer.valueOf('C')},
        {"Property_AspectRatio_Check",		"Verrouiller le rapport d'aspect"},
        {"Property_AspectRatio_Check_KEY",	Integer.valueOf('R')},
        {"Property_LineBorder_TabTitle",	"Lignes et bordures"},
        {"Property_LineBorder_Label",		"Lignes et bordures :"},
        {"Property_LineBorder_Label_KEY",	Integer.valueOf('L')},
        {"Property_TextFormat_TabTitle",	"Format texte"},
        {"Property_TextFormat_Label",		"Format texte :"},
        {"Property_TextFormat_Label_KEY",	Integer.valueOf('F')},
        {"Property_AxisOption_TabTitle",	"Options de l'axe"},
        {"Property_AxisOption_Label",		"Options de l'axe :"},
        {"Property_AxisOption_Label_KEY",	Integer.valueOf('A')},
        {"Property_AxisLabel_Check",		"Afficher le titre de l'axe"},
        {"Property_AxisLabel_Check_KEY",	Integer.valueOf('T')},
        {"Property_Ticks_Check",					"Afficher le libell\u00E9 et les graduations de l'axe"},
        {"Property_Ticks_Check_KEY",	Integer.valueOf('T')},
        {"Property_NumberFormat_TabTitle",	"Format num\u00E9rique"},
        {"Property_NumberFormat_Label",		"Format num\u00E9rique :"},
        {"Property_NumberFormat_Label_KEY",	Integer.valueOf('N')},
    };

    /**
     * Public nullary constructor so getBundle can create this class reflectively.
     */
    public RaEdResBundle_fr() {
    }

    /**
     * Returns a constant notice string framed by two newlines on each side.
     */
    static String copyright() {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }

    // Get the Default Resource Bundle Name.
    public static String getDefaultResourceBundleName() {
        // Returns the base family name, not "RaEdResBundle_fr", so getBundle can choose the locale
        // itself.
        return "com.ibm.vis.raveeditor.resources.RaEdResBundle";
    }
    
    // Get full path of images
    public static String getImageResourceFullPath() {
        // Shared image folder path, with a trailing slash for direct concatenation.
        return "com/ibm/vis/raveeditor/resources/images/";
    }
    
    // Get the key/value pairs of this bundle
    @Override
    protected Object[][] getContents() {
        // The returned static array is the bundle's whole key set; ListResourceBundle turns its
        // rows into its lookup table.
        return contents;
    }

    static boolean isMacOS(){
        // A JVM with no os.name property is treated as "Windows" and gets the F4 shortcut.
        String os = System.getProperty("os.name", "Windows");
        boolean isMac = false;
        // "mac os x" is compared as a prefix of the lowercased name, so "Mac OS X" in any case
        // matches.
        if (os.toLowerCase().startsWith("mac os x")) {
            isMac = true;
        }   
        // Consulted only by the Close_SHORTCUT row of contents during class initialisation.
        return isMac;
    }
}
