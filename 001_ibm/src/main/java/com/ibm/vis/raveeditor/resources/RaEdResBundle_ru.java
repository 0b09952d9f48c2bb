/*
 * Supplies the Russian display strings, mnemonic key codes and Close keyboard shortcut for the
 * editor frame title, the File and Edit menus and the property dialog tabs, as a
 * ListResourceBundle selected by its _ru suffix. Several mnemonics are Cyrillic letters, turned
 * into key codes with KeyEvent.getExtendedKeyCodeForChar. These codes, the macOS check and the
 * toolkit's shortcut modifier are all computed while the class initializes, since the table is a
 * static initializer. getContents passes the finished table to ListResourceBundle, which indexes
 * it by key on first lookup. Keys ending in _KEY hold Integers, Close_SHORTCUT holds a KeyStroke
 * and the others hold Strings.
 */
package com.ibm.vis.raveeditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * Shares its key names with the other locale bundles in this package, so the same lookups work in
 * every locale.
 */
public class RaEdResBundle_ru extends ListResourceBundle {

    /**
     * Cyrillic letters have no VK_ constant, so those mnemonics come from
     * KeyEvent.getExtendedKeyCodeForChar. That call returns the VK_ constant when the character
     * has one, a unique code when the character is on the primary level of a known keyboard
     * layout, and VK_UNDEFINED otherwise. The comment beside each such row shows the letter passed
     * in. Rows using Latin letters, such as the line/border, text format, axis option and number
     * format labels, keep plain VK_L, VK_F, VK_A and VK_N. On macOS, Close_SHORTCUT combines the
     * menu modifier with an extended code for a Cyrillic letter rather than W; elsewhere it uses
     * F4. Null keys or values make ListResourceBundle throw NullPointerException.
     */
    static final Object[][] contents = {
        {"EditorFrameTitle", "\u0420\u0435\u0434\u0430\u043A\u0442\u043E\u0440 Rave Chart"},                 //   Редактор Rave Chart
                                                                                                          
        // menu                                                                                           
        { "File",            "\u0424\u0430\u0439\u043B"},                                               //       Файл
        { "File_TOOLTIP",    "\u041C\u0435\u043D\u044E \u0424\u0430\u0439\u043B"},                       //       Меню Файл
        { "File_KEY",        Integer.valueOf(KeyEvent.VK_F)},
                                                                                                          
        { "Edit",            "\u041F\u0440\u0430\u0432\u043A\u0430"},                                   //       Правка
        { "Edit_TOOLTIP",    "\u041C\u0435\u043D\u044E \u041F\u0440\u0430\u0432\u043A\u0430"},          //       Меню Правка
        { "Edit_KEY",        Integer.valueOf(KeyEvent.VK_E)},
                                                                                                          
        { "Close",           "\u0417\u0430\u043A\u0440\u044B\u0442\u044C"},                             //   Закрыть
        { "Close_TOOLTIP",   "\u041F\u0443\u043D\u043A\u0442 \u043C\u0435\u043D\u044E \u0417\u0430\u043A\u0440\u044B\u0442\u044C"}, // Пункт меню Закрыть
        { "Close_KEY",       Integer.valueOf(KeyEvent.getExtendedKeyCodeForChar('\u0425'))},              //   Х
        { "Close_SHORTCUT",  KeyStroke.getKeyStroke( isMacOS() ? KeyEvent.getExtendedKeyCodeForChar('\u041C') : KeyEvent.VK_F4,
                                                                       Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        { "Undo",            "\u041E\u0442\u043A\u0430\u0442"},                                         //   Откат
        { "Undo_TOOLTIP",    "\u041E\u0442\u043A\u0430\u0442"},                                         //   Откат
        { "Undo_KEY",        Integer.valueOf(KeyEvent.getExtendedKeyCodeForChar('\u043D'))},              //   н
        { "Redo",            "\u041F\u043E\u0432\u0442\u043E\u0440\u0438\u0442\u044C"},                 //   Повторить
        { "Redo_TOOLTIP",    "\u041F\u043E\u0432\u0442\u043E\u0440\u0438\u0442\u044C"},                 //   Повторить
        { "Redo_KEY",        Integer.valueOf(KeyEvent.getExtendedKeyCodeForChar('\u041E'))},              //   О
                                                                                                          
          // property dialogs                                                                             
        { "Property_Dlg_Title",       "\u0421\u0432\u043E\u0439\u0441\u0442\u0432\u0430"},                     //   Свойства
                                                                                                          
          //Background                                                                                    
        { "Property_BackG_TabTitle",  "\u0424\u043E\u043D"},                                             //   Фон
        { "Property_BackG_Label",     "\u0424\u043E\u043D:"},                                            //   Фон:
        { "Property_BackG_Label_KEY", Integer.valueOf(KeyEvent.getExtendedKeyCodeForChar('\u041D')) },     //   Н
                                                                                                          
          //Chart Size                                                                                    
        { "Property_ChartSize_TabTitle",   "\u0420\u0430\u0437\u043C\u0435\u0440 \u0434\u0438\u0430\u0433\u0440\u0430\u043C\u043C\u044B"},          //   Размер диаграммы
        { "Property_ChartSize_Label",      "\u0420\u0430\u0437\u043C\u0435\u0440 \u0434\u0438\u0430\u0433\u0440\u0430\u043C\u043C\u044B:" },                //   Размер диаграммы:
        { "Property_ChartSize_Label_KEY",  Integer.valueOf(KeyEvent.getExtendedKeyCodeForChar('\u0425')) },                                        //   Х
        { "Property_AspectRatio_Check",     "\u0417\u0430\u0444\u0438\u043A\u0441\u0438\u0440\u043E\u0432\u0430\u0442\u044C \u0441\u043E\u043E\u0442\u043D\u043E\u0448\u0435\u043D\u0438\u0435 \u0441\u0442\u043E\u0440\u043E\u043D" }, // Зафиксировать соотношение сторон
        { "Property_AspectRatio_Check_KEY",    Integer.valueOf(KeyEvent.getExtendedKeyCodeForChar('\u041E')) },                                       //   О
                                                                                                                    
          // Line and Border                                                                                        
        { "Property_LineBorder_TabTitle",  "\u041B\u0438\u043D\u0438\u0438 \u0438 \u0433\u0440\u0430\u043D\u0438\u0446\u044B"  },                            //   Линии и границы
        { "Property_LineBorder_Label",     "\u041B\u0438\u043D\u0438\u0438 \u0438 \u0433\u0440\u0430\u043D\u0438\u0446\u044B:" },                            //   Линии и границы:
        { "Property_LineBorder_Label_KEY", Integer.valueOf(KeyEvent.VK_L) },
                                                                                                                                                          
          // Text format                                                                                                                                 
        { "Property_TextFormat_TabTitle",  "\u0422\u0435\u043A\u0441\u0442\u043E\u0432\u044B\u0439 \u0444\u043E\u0440\u043C\u0430\u0442" },            //   Текстовый формат 
        { "Property_TextFormat_Label",     "\u0422\u0435\u043A\u0441\u0442\u043E\u0432\u044B\u0439 \u0444\u043E\u0440\u043C\u0430\u0442:" },            //   Текстовый формат:
        { "Property_TextFormat_Label_KEY", Integer.valueOf(KeyEvent.VK_F) },
                                                                                                                                                         
          // Axis Options                                                                                                                                
        { "Property_AxisOption_TabTitle",  "\u041E\u043F\u0446\u0438\u0438 \u043E\u0441\u0438" },   //   Опции оси
        { "Property_AxisOption_Label",     "\u041E\u043F\u0446\u0438\u0438 \u043E\u0441\u0438:" },  //   Опции оси:
        { "Property_AxisOption_Label_KEY", Integer.valueOf(KeyEvent.VK_A) },
        { "Property_AxisLabel_Check",      "\u041F\u043E\u043A\u0430\u0437\u0430\u0442\u044C \u0437\u0430\u0433\u043E\u043B\u043E\u0432\u043E\u043A \u043E\u0441\u0438" }, //   Показать заголовок оси
        { "Property_AxisLabel_Check_KEY",  Integer.valueOf(KeyEvent.getExtendedKeyCodeForChar('\u0414')) },               //   Д
        { "Property_Ticks_Check",          "\u041F\u043E\u043A\u0430\u0437\u0430\u0442\u044C \u043D\u0430\u0434\u043F\u0438\u0441\u044C \u0438 \u043E\u0442\u043C\u0435\u0442\u043A\u0438 \u043E\u0441\u0438" }, // Показать надпись и отметки оси
        { "Property_Ticks_Check_KEY",      Integer.valueOf(KeyEvent.getExtendedKeyCodeForChar('\u0414')) },               //   Д
                                                                                                                                 
          // Number Format                                                                                                       
        { "Property_NumberFormat_TabTitle",  "\u0424\u043E\u0440\u043C\u0430\u0442 \u043D\u043E\u043C\u0435\u0440\u0430" }, //   Формат номера
        { "Property_NumberFormat_Label",     "\u0424\u043E\u0440\u043C\u0430\u0442 \u0447\u0438\u0441\u0435\u043B:" },       //   Формат чисел:
        { "Property_NumberFormat_Label_KEY", Integer.valueOf(KeyEvent.VK_N) },

    };


    static String copyright() {
        // Package-private; returns the notice padded with two newlines before and after.
        return "\n\n(C) Copyright Acme Software 1989, 2013.\n\n";
    }


   
  // Utils
    public static String getDefaultResourceBundleName() {
    	// Base bundle name with no locale suffix; ResourceBundle.getBundle finds this class for a
    	// Russian locale by appending _ru to it.
    	return "com.ibm.vis.raveeditor.resources.RaEdResBundle";
      }
  
  
  /**
   * Get the relative path in the resource in this package (or sub package)
   */
    public static String getImageResourceFullPath() {
    	// Classpath-relative directory using '/' separators, with a trailing slash so an image
    	// name can be appended as is.
    	return "com/ibm/vis/raveeditor/resources/images/";
    }

    @Override
    protected Object[][] getContents() {
    	// Gives ListResourceBundle the static array itself, not a copy. The bundle builds its key
    	// map from the array on the first lookup, so the array must be complete by then, and later
    	// changes to it are ignored.
    	return contents;
    }
    /**
     * Static so that the static contents initializer, which builds Close_SHORTCUT, can call it
     * during class initialization.
     */
    static boolean isMacOS() {
	    boolean isMac = false;
	    // An unset os.name defaults to "Windows", which leads to false and the F4 shortcut.
	    String osName = System.getProperty("os.name", "Windows"); //$NON-NLS-1$
	    // Lowercasing lets "Mac OS X" and "mac os x" both match the prefix below.
	    osName = osName.toLowerCase();
	    // Only names starting with "mac os x" return true; "Linux" and "Windows 10" fall through
	    // to the initial false.
	    if(osName.startsWith("mac os x")) //$NON-NLS-1$
	    	isMac = true;
	    return isMac;
	}
}
