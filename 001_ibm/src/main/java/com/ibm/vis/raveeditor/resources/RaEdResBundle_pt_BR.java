/*
 * Supplies the Brazilian Portuguese display strings, mnemonic key codes and Close keyboard
 * shortcut for the editor frame, the File and Edit menus and the property dialog tabs, as a
 * ListResourceBundle named with the _pt_BR suffix. The static table is built once during class
 * initialization, and that build consults isMacOS and the default AWT toolkit. getContents gives
 * the table to ListResourceBundle, which maps keys to values on the first lookup. Values are
 * Strings, except Integer key codes under _KEY keys and one KeyStroke under Close_SHORTCUT.
 */
package com.ibm.vis.raveeditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * ResourceBundle.getBundle tries the _pt_BR, _pt and base candidates in that order for a pt_BR
 * locale, so this class is chosen only when the country is BR; a plain pt locale does not reach
 * it.
 */
public class RaEdResBundle_pt_BR extends ListResourceBundle {

    /**
     * Rows are {String key, value} pairs with no null in either slot, since ListResourceBundle
     * throws NullPointerException on a null key or value. The mnemonics are plain VK_ constants.
     * Close_SHORTCUT uses W on macOS and F4 on other systems, each combined with the menu shortcut
     * modifier that the default toolkit reports.
     */
    static final Object[][] contents = {
        {"EditorFrameTitle", "Editor de Gr\u00e1fico Rave"},                                 //       Rave Chart Editor
        // menu
        { "File",                                "Arquivo"},                                  //       File
        { "File_TOOLTIP",                        "Menu Arquivo"},                             //       File Menu
        { "File_KEY",                            Integer.valueOf(KeyEvent.VK_F)},
        { "Edit",                                "Editar"},                                   //       Edit
        { "Edit_TOOLTIP",                        "Menu Editar"},                              //       Edit Menu
        { "Edit_KEY",                            Integer.valueOf(KeyEvent.VK_E)},
        { "Close",                               "Fechar"},                                   //   Close
        { "Close_TOOLTIP",                       "Fechar item do menu"},                      //   Close menu item
        { "Close_KEY",                           Integer.valueOf(KeyEvent.VK_C)},
        { "Close_SHORTCUT",                      KeyStroke.getKeyStroke( isMacOS() ? KeyEvent.VK_W : KeyEvent.VK_F4,
                                                                       Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },
        { "Undo",                                "Desfazer"},                                 //   Undo
        { "Undo_TOOLTIP",                        "Desfazer"},                                 //   Undo
        { "Undo_KEY",                            Integer.valueOf(KeyEvent.VK_U)},
        { "Redo",                                "Refazer"},                                  //   Redo
        { "Redo_TOOLTIP",                        "Refazer"},                                  //   Redo
        { "Redo_KEY",                            Integer.valueOf(KeyEvent.VK_R)},
        // property dialogs
        { "Property_Dlg_Title",                  "Propriedades"},                             //   Properties
        //Background
        { "Property_BackG_TabTitle",             "Segundo plano"},                             //      Background
        { "Property_BackG_Label",                "Segundo plano:"},                            //      Background:
        { "Property_BackG_Label_KEY",            Integer.valueOf(KeyEvent.VK_B) },
        //Chart Size
        { "Property_ChartSize_TabTitle",         "Tamanho do gr\u00e1fico" },                  //      Chart size
        { "Property_ChartSize_Label",            "Tamanho do gr\u00e1fico" },                  //      Chart size
        { "Property_ChartSize_Label_KEY",        Integer.valueOf(KeyEvent.VK_C) },
        { "Property_AspectRatio_Check",          "Propor\u00e7\u00e3o de aspecto do bloqueio"}, //     Lock Aspect Ratio
        { "Property_AspectRatio_Check_KEY",      Integer.valueOf(KeyEvent.VK_R) },
        // Line and Border
        { "Property_LineBorder_TabTitle",        "Linhas e bordas" },                          //      Lines and borders
        { "Property_LineBorder_Label",           "Linhas e bordas" },                          //      Lines and borders
        { "Property_LineBorder_Label_KEY",       Integer.valueOf(KeyEvent.VK_L) },
        // Text format
        { "Property_TextFormat_TabTitle",        "Formato de texto" },                         //      Text format
        { "Property_TextFormat_Label",           "Formato de texto:" },                        //      Text format:
        { "Property_TextFormat_Label_KEY",       Integer.valueOf(KeyEvent.VK_F) },
        // Axis Options
        { "Property_AxisOption_TabTitle",        "Op\u00e7\u00f5es de eixo" },                 //       Axis Options
        { "Property_AxisOption_Label",           "Op\u00e7\u00f5es de eixo:" },                //       Axis Options:
        { "Property_AxisOption_Label_KEY",       Integer.valueOf(KeyEvent.VK_A) },
        { "Property_AxisLabel_Check",            "Exibir t\u00edtulo do eixo" },               //       Display Axis Title
        { "Property_AxisLabel_Check_KEY",        Integer.valueOf(KeyEvent.VK_T) },
        { "Property_Ticks_Check",                "Exibir R\u00f3tulo do Eixo e Marca\u00e7\u00f5es" }, //        Display Axis Label and Ticks
        { "Property_Ticks_Check_KEY" ,           Integer.valueOf(KeyEvent.VK_T) },
        // Number Format
        { "Property_NumberFormat_TabTitle",       "Formato num\u00e9rico" },                       //      Number Format
        { "Property_NumberFormat_Label",          "Formato Num\u00e9rico:" },                     //      Number Format:
        { "Property_NumberFormat_Label_KEY",      Integer.valueOf(KeyEvent.VK_N) },

    };

    static String copyright() {
        // Package-private accessor for the notice string, which is padded with two newlines on
        // each side.
        return "\n\n(C) Copyright Acme Software 1989, 2013.\n\n";
    }

// Utils
    public static String getDefaultResourceBundleName() {
     	// Base bundle name without a locale suffix; this class's name is that base plus _pt_BR.
     	return "com.ibm.vis.raveeditor.resources.RaEdResBundle";
		}
  /**
   * Get the relative path in the resource in this package (or sub package)
   */
    public static String getImageResourceFullPath() {
            // Directory path relative to the classpath root, ending in a slash so that file names
            // can be appended directly.
            return "com/ibm/vis/raveeditor/resources/images/";
    }

    @Override
    protected Object[][] getContents() {
            // Returns the same static array on every call; ListResourceBundle reads it once to
            // build its lookup map, so edits made after that point go unseen.
            return contents;
    }
	/**
	 * Static, so the contents initializer can call it during class initialization.
	 */
	static boolean isMacOS() {
	    boolean isMac = false;
	    // Defaults to "Windows" when os.name is absent, so the result is false.
	    String osName = System.getProperty("os.name", "Windows"); //$NON-NLS-1$
	    osName = osName.toLowerCase();
	    // Compared after lowercasing, so "Mac OS X" passes as "mac os x", and any name not
	    // starting with that prefix gives false.
	    if(osName.startsWith("mac os x")) //$NON-NLS-1$
	    	isMac = true;
	    return isMac;
	}

}
