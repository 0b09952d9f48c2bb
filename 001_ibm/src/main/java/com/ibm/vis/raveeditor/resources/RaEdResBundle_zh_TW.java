/*
 * Supplies the zh_TW entries of a ListResourceBundle for the base name returned by
 * getDefaultResourceBundleName. Each UI keyword has a plain text entry plus optional entries whose
 * keys append RaEdResUtil's suffixes: a tooltip string, an Integer mnemonic and a KeyStroke
 * shortcut. The contents array is built once, when the class initializes, so isMacOS is checked
 * only then. getContents hands that same array to the base class.
 */
package com.ibm.vis.raveeditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

public class RaEdResBundle_zh_TW extends ListResourceBundle
{
    /**
     * RaEdResUtil.getAccessKey casts _KEY values to Integer and getShortcut casts _SHORTCUT values
     * to KeyStroke, so other types here would fail with ClassCastException. A key that is absent
     * makes its lookups return null. The Close shortcut uses the menu shortcut mask with W on Mac
     * OS X and with F4 elsewhere.
     */
    static final Object[][] contents = {
        { "EditorFrameTitle", "Rave \u5716\u8868\u7de8\u8f2f\u5668" },

        { "File", "\u6a94\u6848(F)" },
        { "File" + RaEdResUtil.TOOLTIP_SUFFIX, "\u300c\u6a94\u6848\u300d\u529f\u80fd\u8868" },
        { "File" + RaEdResUtil.KEY_SUFFIX, Integer.valueOf(KeyEvent.VK_F) },
        
        { "Edit", "\u7de8\u8f2f(E)" },
        { "Edit" + RaEdResUtil.TOOLTIP_SUFFIX, "\u300c\u7de8\u8f2f\u300d\u529f\u80fd\u8868" },
        { "Edit" + RaEdResUtil.KEY_SUFFIX, Integer.valueOf(KeyEvent.VK_E) },
        
        { "Close", "\u95dc\u9589(C)" },
        { "Close" + RaEdResUtil.TOOLTIP_SUFFIX, "\u300c\u95dc\u9589\u300d\u529f\u80fd\u8868\u9805\u76ee" },
        { "Close" + RaEdResUtil.KEY_SUFFIX, Integer.valueOf(KeyEvent.VK_C) },
        { "Close" + RaEdResUtil.SHORTCUT_SUFFIX, KeyStroke.getKeyStroke(isMacOS() ?
        	KeyEvent.VK_W: KeyEvent.VK_F4, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },
        
        { "Undo", "\u5fa9\u539f(U)" },
        { "Undo" + RaEdResUtil.TOOLTIP_SUFFIX, "\u5fa9\u539f" },
        { "Undo" + RaEdResUtil.KEY_SUFFIX, Integer.valueOf( KeyEvent.VK_U) },
        { "Redo", "\u91cd\u505a(R)" },
        { "Redo" + RaEdResUtil.TOOLTIP_SUFFIX, "\u91cd\u505a" },
        { "Redo" + RaEdResUtil.KEY_SUFFIX, Integer.valueOf( KeyEvent.VK_R) },
        
        //  Property dialog
        { "Property_Dlg_Title", "\u5167\u5bb9" },
        { "Property_BackG_TabTitle", "\u80cc\u666f" },
        { "Property_BackG_Label", "\u80cc\u666f(B)\uff1a" },
        { "Property_BackG_Label" + RaEdResUtil.KEY_SUFFIX, Integer.valueOf( KeyEvent.VK_B) },

        { "Property_ChartSize_TabTitle", "\u5716\u8868\u5927\u5c0f" },
        { "Property_ChartSize_Label", "\u5716\u8868\u5927\u5c0f(C)\uff1a" },
        { "Property_ChartSize_Label" + RaEdResUtil.KEY_SUFFIX, Integer.valueOf( KeyEvent.VK_C) },
        
        { "Property_AspectRatio_Check", "\u9396\u5b9a\u9577\u5bec\u6bd4(R)" },
        { "Property_AspectRatio_Check" + RaEdResUtil.KEY_SUFFIX, Integer.valueOf( KeyEvent.VK_R) },
        
        { "Property_LineBorder_TabTitle", "\u7dda\u689d\u53ca\u908a\u6846" },
        { "Property_LineBorder_Label", "\u7dda\u689d\u53ca\u908a\u6846(L)\uff1a" },
        { "Property_LineBorder_Label" + RaEdResUtil.KEY_SUFFIX, Integer.valueOf( KeyEvent.VK_L) },
        
        { "Property_TextFormat_TabTitle", "\u6587\u5b57\u683c\u5f0f" },
        { "Property_TextFormat_Label", "\u6587\u5b57\u683c\u5f0f(F)\uff1a" },
        { "Property_TextFormat_Label" + RaEdResUtil.KEY_SUFFIX, Integer.valueOf( KeyEvent.VK_F) },
        
        { "Property_AxisOption_TabTitle", "\u8ef8\u9078\u9805" },
        { "Property_AxisOption_Label", "\u8ef8\u9078\u9805(A)\uff1a" },
        { "Property_AxisOption_Label" + RaEdResUtil.KEY_SUFFIX, Integer.valueOf( KeyEvent.VK_A) },

        { "Property_AxisLabel_Check", "\u986f\u793a\u8ef8\u6a19\u984c(T)" },
        { "Property_AxisLabel_Check" + RaEdResUtil.KEY_SUFFIX, Integer.valueOf( KeyEvent.VK_T) },

        { "Property_Ticks_Check", "\u986f\u793a\u8ef8\u6a19\u7c64\u53ca\u523b\u5ea6(T)" },
        { "Property_Ticks_Check" + RaEdResUtil.KEY_SUFFIX, Integer.valueOf( KeyEvent.VK_T) },

        { "Property_NumberFormat_TabTitle", "\u6578\u5b57\u683c\u5f0f" },
        { "Property_NumberFormat_Label", "\u6578\u5b57\u683c\u5f0f(N)\uff1a" },
        { "Property_NumberFormat_Label" + RaEdResUtil.KEY_SUFFIX, Integer.valueOf( KeyEvent.VK_N) },
    };

    //  static copyright string
    static String copyright() {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }

    /**
     * Default resource bundle name
     */
    public static String getDefaultResourceBundleName() {
	// ResourceBundle.getBundle appends the locale suffix to this base name, so a lookup for zh_TW
	// resolves to a class named this base plus _zh_TW.
	return "com.ibm.vis.raveeditor.resources.RaEdResBundle";
    }

    /**
     * Image resource path
     */
    public static String getImageResourceFullPath() {
	// The path is relative to the class loader root, has no leading slash and ends in a slash, so
	// an image file name can be appended directly.
	return "com/ibm/vis/raveeditor/resources/images/";
    }
    
    //  Return the contents array
    protected Object[][] getContents() {
        // The shared static array itself is returned, not a copy, so changing it would affect
        // every lookup through this bundle.
        return contents;
    }
    
    //  See if we are running on the Macintosh OS
    static boolean isMacOS() {
        boolean  result = false;
        // When os.name is unset the default "Windows" gives false. Lowercasing lets "Mac OS X"
        // become "mac os x" and match the prefix.
        String   osName = System.getProperty("os.name", "Windows").toLowerCase();
        if (osName.startsWith("mac os x"))
            result = true;
        return result;
    }

} /* RaEdResBundle_zh_TW */
