/*
 * Holds Japanese-locale values for the editor under the same keys as RaEdResBundle, as a
 * ListResourceBundle. The text is written with Unicode escapes, and getBundle selects the class
 * for a Japanese locale, falling back to the base bundle for any missing key. Like the other
 * variants, its contents table, including the Close_SHORTCUT KeyStroke, is built once when the
 * class loads.
 */
package com.ibm.vis.raveeditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

public class RaEdResBundle_ja extends ListResourceBundle {
    /**
     * Menu and property labels end with an ASCII letter in parentheses that matches the row's _KEY
     * value, e.g. File ends "(F)" and File_KEY is 'F' (70); tooltips carry no such suffix. Commas
     * set before tabs in later rows do not change the pairs. Close_SHORTCUT uses the same
     * Mac-or-not choice as the base bundle.
     */
    static final Object[][] contents = new Object[][] {
        {"EditorFrameTitle",	"Rave \u56F3\u8868\u30A8\u30C7\u30A3\u30BF"},
        {"File",				"\u30D5\u30A1\u30A4\u30EB(F)"},
        {"File_TOOLTIP",		"\u30E1\u30CB\u30E5\u30FC \u30D5\u30A1\u30A4\u30EB"},
        {"File_KEY",			Integer.valueOf('F')},
        {"Edit",				"\u7DE8\u96C6(E)"},
        {"Edit_TOOLTIP",		"\u30E1\u30CB\u30E5\u30FC\u306E\u7DE8\u96C6..."},
        {"Edit_KEY",			Integer.valueOf('E')},
        {"Close",				"\u9589\u3058\u308B(C)"},
        {"Close_TOOLTIP",		"\u30E1\u30CB\u30E5\u30FC\u9805\u76EE\u3092\u9589\u3058\u308B"},
        {"Close_KEY",			Integer.valueOf('C')},
        {"Close_SHORTCUT",		isMacOS() ? KeyStroke.getKeyStroke(KeyEvent.VK_W, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) : KeyStroke.getKeyStroke(KeyEvent.VK_F4, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        
        {"Undo",			"\u5143\u306B\u623B\u3059(U)"},
        {"Undo_TOOLTIP",	"\u5143\u306B\u623B\u3059"},
        {"Undo_KEY",		Integer.valueOf('U')},
        {"Redo",			"\u3084\u308A\u76F4\u3057(R)"},
        {"Redo_TOOLTIP",	"\u3084\u308A\u76F4\u3057"},
        {"Redo_KEY",		Integer.valueOf('R')},
        
        {"Property_Dlg_Title",				"\u30D7\u30ED\u30D1\u30C6\u30A3"},
        {"Property_BackG_TabTitle",			"\u80CC\u666F"},
        {"Property_BackG_Label",			"\u80CC\u666F(B):"},
        {"Property_BackG_Label_KEY",		Integer.valueOf('B')},
        {"Property_ChartSize_TabTitle",		"\u56F3\u8868\u30B5\u30A4\u30BA"},
        {"Property_ChartSize_Label"	,		"\u56F3\u8868\u30B5\u30A4\u30BA(C):"},
        {"Property_ChartSize_Label_KEY"	,	Integer.valueOf('C')},
        {"Property_AspectRatio_Check"	,		"\u7E26\u6A2A\u6BD4\u3092\u30ED\u30C3\u30AF(R)"},
        {"Property_AspectRatio_Check_KEY"	,	Integer.valueOf('R')},
        {"Property_LineBorder_TabTitle"	,	"\u7DDA\u3068\u67A0\u7DDA"},
        {"Property_LineBorder_Label"	,		"\u7DDA\u3068\u67A0\u7DDA(L):"},
        {"Property_LineBorder_Label_KEY"	,	Integer.valueOf('L')},
        {"Property_TextFormat_TabTitle"	,	"\u30C6\u30AD\u30B9\u30C8\u306E\u66F8\u5F0F"},
        {"Property_TextFormat_Label"	,		"\u30C6\u30AD\u30B9\u30C8\u306E\u66F8\u5F0F(F):"},
        {"Property_TextFormat_Label_KEY"	,	Integer.valueOf('F')},
        {"Property_AxisOption_TabTitle"	,	"\u8EF8\u30AA\u30D7\u30B7\u30E7\u30F3"},
        {"Property_AxisOption_Label"	,		"\u8EF8\u30AA\u30D7\u30B7\u30E7\u30F3(A):"},
        {"Property_AxisOption_Label_KEY"	,	Integer.valueOf('A')},
        {"Property_AxisLabel_Check"	,		"\u8EF8\u306E\u30BF\u30A4\u30C8\u30EB\u306E\u8868\u793A(T)"},
        {"Property_AxisLabel_Check_KEY"	,	Integer.valueOf('T')},
        {"Property_Ticks_Check"	,		"\u8EF8\u306E\u30E9\u30D9\u30EB\u3068\u76EE\u76DB\u308A\u3092\u8868\u793A(T)"},
        {"Property_Ticks_Check_KEY"	,	Integer.valueOf('T')},
        {"Property_NumberFormat_TabTitle"	,	"\u6570\u5024\u66F8\u5F0F"},
        {"Property_NumberFormat_Label"	,		"\u6570\u5024\u66F8\u5F0F(N):"},
        {"Property_NumberFormat_Label_KEY"	,	Integer.valueOf('N')},
    };

    /**
     * Public no-argument constructor needed by ResourceBundle.getBundle to create this locale
     * class.
     */
    public RaEdResBundle_ja() {
    }

    /**
     * Returns a constant notice string framed by blank lines.
     */
    static String copyright() {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }

    // Get the Default Resource Bundle Name.
    public static String getDefaultResourceBundleName() {
        // Names the bundle family rather than this class, so a getBundle call with this name picks
        // the locale variant itself.
        return "com.ibm.vis.raveeditor.resources.RaEdResBundle";
    }
    
    // Get full path of images
    public static String getImageResourceFullPath() {
        // Same image folder as the base bundle, ending in a slash so file names can be appended.
        return "com/ibm/vis/raveeditor/resources/images/";
    }
    
    // Get the key/value pairs of this bundle
    @Override
    protected Object[][] getContents() {
        // The static array is returned as is; ListResourceBundle builds its lookup from these
        // rows, and a null key or value makes that throw NullPointerException.
        return contents;
    }

    static boolean isMacOS(){
        // With no os.name property, the "Windows" default makes the check false and selects the F4
        // shortcut.
        String os = System.getProperty("os.name", "Windows");
        boolean isMac = false;
        // Prefix test on the lowercased name, so "Mac OS X" becomes "mac os x" and matches.
        if (os.toLowerCase().startsWith("mac os x")) {
            isMac = true;
        }   
        // True yields the W-based Close_SHORTCUT stroke, false the F4-based one.
        return isMac;
    }
}
