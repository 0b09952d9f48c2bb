/*
 * Supplies the Polish display strings, mnemonic key codes and Close keyboard shortcut for the
 * editor frame title, the File and Edit menus and the property dialog tabs, as a
 * ListResourceBundle found through its _pl suffix. All values sit in one static table that is
 * built during class initialization, so the OS check and the AWT toolkit query run before any
 * lookup. getContents exposes that table to ListResourceBundle, which indexes it by key the first
 * time a value is requested. Keys ending in _KEY hold Integer key codes, Close_SHORTCUT holds a
 * KeyStroke, and the rest hold Strings.
 */
package com.ibm.vis.raveeditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * Uses the same key set as the other locale bundles in this package, so callers request keys
 * without regard to locale.
 */
public class RaEdResBundle_pl extends ListResourceBundle {

    /**
     * Unlike the Korean and Chinese tables, labels here carry no "(X)" mnemonic marker, so each
     * _KEY is taken from a letter already in the Polish word. For example, File uses VK_P for
     * "Plik", Close uses VK_M from "Zamknij", Undo uses VK_F from "Cofnij", the number format
     * label uses VK_L from "liczb", and the ticks check box uses VK_E from "etykiety". Every row
     * needs a non-null String key and a non-null value, or ListResourceBundle throws
     * NullPointerException while building its map. The Close shortcut is W with the menu modifier
     * on macOS and F4 with it elsewhere.
     */
    static final Object[][] contents = {
        {"EditorFrameTitle", "Edytor wykres\u00f3w RAVE"},                                    //       RAVE Chart Editor
                                                                                              
        // menu                                                                               
        { "File",                                "Plik"},                                     //       File
        { "File_TOOLTIP",                        "Menu Plik"},                                //       File Menu
        { "File_KEY",                            Integer.valueOf(KeyEvent.VK_P)},
                                                                                              
        { "Edit",                                "Edycja"},                                   //       Edit
        { "Edit_TOOLTIP",                        "Menu Edycja"},                              //       Edit Menu
        { "Edit_KEY",                            Integer.valueOf(KeyEvent.VK_E)},
                                                                                              
        { "Close",                               "Zamknij"},                                   //   Close 
        { "Close_TOOLTIP",                       "Zamknij element menu"},                      //   Close menu item
        { "Close_KEY",                           Integer.valueOf(KeyEvent.VK_M)},
        { "Close_SHORTCUT",                      KeyStroke.getKeyStroke( isMacOS() ? KeyEvent.VK_W : KeyEvent.VK_F4,
                                                                       Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        { "Undo",                                "Cofnij"},                                    //   Undo 
        { "Undo_TOOLTIP",                        "Cofnij"},                                    //   Undo
        { "Undo_KEY",                            Integer.valueOf(KeyEvent.VK_F)},   
        { "Redo",                                "Powt\u00f3rz"},                              //   Redo
        { "Redo_TOOLTIP",                        "Powt\u00f3rz"},                              //   Redo
        { "Redo_KEY",                            Integer.valueOf(KeyEvent.VK_P)},
                                                                                            
        // property dialogs                                                                 
        { "Property_Dlg_Title",                  "W\u0142a\u015bciwo\u015bci"},              //   Properties
                                                                                            
        //Background                                                                         
        { "Property_BackG_TabTitle",             "T\u0142o"},                                 //           Background
        { "Property_BackG_Label",                "T\u0142o:"},                                //           Background:
        { "Property_BackG_Label_KEY",            Integer.valueOf(KeyEvent.VK_T) },
                                                                                           
        //Chart Size                                                                       
        { "Property_ChartSize_TabTitle",         "Rozmiar wykresu"},                         //           Chart size
        { "Property_ChartSize_Label",            "Rozmiar wykresu:" },                       //           Chart size:
        { "Property_ChartSize_Label_KEY",        Integer.valueOf(KeyEvent.VK_R) },
        { "Property_AspectRatio_Check",          "Zablokuj wsp\u00f3\u0142czynnik proporcji" }, //     Lock aspect ratio
        { "Property_AspectRatio_Check_KEY",      Integer.valueOf(KeyEvent.VK_Z) },  
                                                                                          
        // Line and Border                                                                
        { "Property_LineBorder_TabTitle",        "Linie i obramowania"  },                    //           Lines and borders
        { "Property_LineBorder_Label",           "Linie i obramowania:" },                    //           Lines and borders:
        { "Property_LineBorder_Label_KEY",       Integer.valueOf(KeyEvent.VK_L) },  
                                                                                            
        // Text format                                                                      
        { "Property_TextFormat_TabTitle",        "Format tekstu" },                           //           Text format
        { "Property_TextFormat_Label",           "Format tekstu:" },                          //           Text format:
        { "Property_TextFormat_Label_KEY",       Integer.valueOf(KeyEvent.VK_F) },
                                                                                            
        // Axis Options                                                                     
        { "Property_AxisOption_TabTitle",        "Opcje osi" },                               //          Axis options
        { "Property_AxisOption_Label",           "Opcje osi:" },                              //          Axis options:
        { "Property_AxisOption_Label_KEY",       Integer.valueOf(KeyEvent.VK_O) },     
        { "Property_AxisLabel_Check",            "Wy\u015bwietl tytu\u0142 osi" },            //           Display axis title    
        { "Property_AxisLabel_Check_KEY",        Integer.valueOf(KeyEvent.VK_T) },
        { "Property_Ticks_Check",                "Wy\u015bwietl etykiety i znaczniki osi" },  //            Display axis labels and ticks
        { "Property_Ticks_Check_KEY",            Integer.valueOf(KeyEvent.VK_E) },
                                                                                             
        // Number Format                                                                      
        { "Property_NumberFormat_TabTitle",       "Format liczb" },                        //       Number Format
        { "Property_NumberFormat_Label",          "Format liczb:" },                       //       Number Format:
        { "Property_NumberFormat_Label_KEY",      Integer.valueOf(KeyEvent.VK_L) },

    };

    static String copyright() {
        // Package-private; returns the notice with two blank-line newlines before and after it.
        return "\n\n(C) Copyright Acme Software 1989, 2013.\n\n";
    }
    
// Utils
    public static String getDefaultResourceBundleName() {
        // Locale-free base name; appending the _pl suffix to it gives this class's name, which is
        // how ResourceBundle.getBundle locates it for Polish.
        return "com.ibm.vis.raveeditor.resources.RaEdResBundle";
        }
  
   /**
    * Get the relative path in the resource in this package (or sub package)
    */
    public static String getImageResourceFullPath() {
            // Relative classpath directory with '/' separators and a trailing slash, so an image
            // file name can be concatenated onto it directly.
            return "com/ibm/vis/raveeditor/resources/images/";
    }

    @Override
    protected Object[][] getContents() {
        // Hands back the static array itself; ListResourceBundle copies its pairs into a lookup
        // map on first use, so changing the array after that first lookup has no effect on the
        // bundle.
        return contents;
    }

    /**
     * Static so the static contents initializer can call it during class initialization, before
     * any instance exists.
     */
    static boolean isMacOS() {
        boolean isMac = false;
        // When os.name is unset, the default "Windows" makes the result false.
        String osName = System.getProperty("os.name", "Windows"); //$NON-NLS-1$
        osName = osName.toLowerCase();
        // The lowercased name is tested by prefix, so "Mac OS X" matches, while "Linux" and
        // "Windows 11" do not; only this prefix selects the W shortcut.
        if(osName.startsWith("mac os x")) //$NON-NLS-1$
        	isMac = true;
        return isMac;
    }
}
