/*
 * Supplies the Simplified Chinese display strings, mnemonic key codes and Close keyboard shortcut
 * for the editor frame, the File and Edit menus and the property dialog tabs, as a
 * ListResourceBundle named with the _zh_CN suffix. One static table holds every entry and is built
 * during class initialization, which queries isMacOS and the AWT toolkit. getContents passes that
 * table to ListResourceBundle, which maps it by key on first lookup. The table holds Integer key
 * codes under _KEY keys, a KeyStroke under Close_SHORTCUT and Strings under every other key.
 */
package com.ibm.vis.raveeditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * RaEdResBundle_zh_CN host the Chinese (Simple) strings 
 * 
 */
public class RaEdResBundle_zh_CN extends ListResourceBundle {

    /**
     * Chinese labels contain no Latin letters, so each label names its mnemonic in parentheses,
     * matching its _KEY; for example, the Background label shows (B) for VK_B. Dialog labels end
     * with a full-width colon after that marker, and the menu tooltips quote the menu name in
     * curly quotes. Close_SHORTCUT uses W on macOS and F4 elsewhere, each with the toolkit's menu
     * modifier, and getMenuShortcutKeyMask throws HeadlessException in a headless JVM. Every row
     * needs a non-null String key and a non-null value, or ListResourceBundle throws
     * NullPointerException.
     */
    static final Object[][] contents = {
        {"EditorFrameTitle", "Rave \u56fe\u8868\u7f16\u8f91\u5668"},                                //     Rave 图表编辑器
        // menu
        { "File",                                     "\u6587\u4ef6(F)"},                         //            文件(F)
        { "File_TOOLTIP",                             "\u201c\u6587\u4ef6\u201d\u83dc\u5355"},    //            “文件”菜单
        { "File_KEY",                                 Integer.valueOf(KeyEvent.VK_F)},    
        { "Edit",                                     "\u7f16\u8f91(E)"},                         //            编辑(E)
        { "Edit_TOOLTIP",                             "\u201c\u7f16\u8f91\u201d\u83dc\u5355"},    //            “编辑”菜单
        { "Edit_KEY",                                 Integer.valueOf(KeyEvent.VK_E)},    
        { "Close",                                    "\u5173\u95ed(C)"},                         //            关闭(C)
        { "Close_TOOLTIP",                            "\u201c\u5173\u95ed\u201d\u83dc\u5355\u9879"},     //        “关闭”菜单项
        { "Close_KEY",                                Integer.valueOf(KeyEvent.VK_C)},    
        { "Close_SHORTCUT",                           KeyStroke.getKeyStroke( isMacOS() ? KeyEvent.VK_W : KeyEvent.VK_F4,
                                                                                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        { "Undo",                                     "\u64a4\u9500(U)"},                         //            撤销(U)
        { "Undo_TOOLTIP",                             "\u64a4\u9500"},                            //            撤销
        { "Undo_KEY",                                 Integer.valueOf(KeyEvent.VK_U)},    

        { "Redo",                                     "\u91cd\u505a(R)"},                         //            重做(R)
        { "Redo_TOOLTIP",                             "\u91cd\u505a"},                            //            重做
        { "Redo_KEY",                                 Integer.valueOf(KeyEvent.VK_R)},    
          // property dialogs                                                  
        { "Property_Dlg_Title",                       "\u5c5e\u6027"},                            //            属性
          //Background                                                        
        { "Property_BackG_TabTitle",                  "\u80cc\u666f"},                            //            背景
        { "Property_BackG_Label",                     "\u80cc\u666f(B)\uff1a"},                   //            背景(B)：
        { "Property_BackG_Label_KEY",                 Integer.valueOf(KeyEvent.VK_B) },                              
          //Chart Size                                                        
        { "Property_ChartSize_TabTitle",              "\u56fe\u8868\u5927\u5c0f"},                //            图表大小
        { "Property_ChartSize_Label",                 "\u56fe\u8868\u5927\u5c0f(C)\uff1a"},       //            图表大小(C)：
        { "Property_ChartSize_Label_KEY",             Integer.valueOf(KeyEvent.VK_C) },                              
        { "Property_AspectRatio_Check",               "\u9501\u5b9a\u5bbd\u9ad8\u6bd4(R)" },      //            锁定宽高比(R)
        { "Property_AspectRatio_Check_KEY",           Integer.valueOf(KeyEvent.VK_R) },   

          // Line and Border                                                   
        { "Property_LineBorder_TabTitle",             "\u7ebf\u6761\u548c\u8fb9\u6846"  },        //            线条和边框
        { "Property_LineBorder_Label",                "\u7ebf\u6761\u548c\u8fb9\u6846(L)\uff1a" }, //           线条和边框(L)：
        { "Property_LineBorder_Label_KEY",            Integer.valueOf(KeyEvent.VK_L) },   

          // Text format                                                       
        { "Property_TextFormat_TabTitle",             "\u6587\u672c\u683c\u5f0f" },              //            文本格式
        { "Property_TextFormat_Label",                "\u6587\u672c\u683c\u5f0f(F)\uff1a" },     //            文本格式(F)：
        { "Property_TextFormat_Label_KEY",            Integer.valueOf(KeyEvent.VK_F) },   

          // Axis Options                                                      
        { "Property_AxisOption_TabTitle",             "\u8f74\u9009\u9879" },                    //            轴选项
        { "Property_AxisOption_Label",                "\u8f74\u9009\u9879(A)\uff1a" },           //            轴选项(A)：
        { "Property_AxisOption_Label_KEY",            Integer.valueOf(KeyEvent.VK_A) },   
        { "Property_AxisLabel_Check",                 "\u663e\u793a\u8f74\u6807\u9898(T)" },     //            显示轴标题(T)
        { "Property_AxisLabel_Check_KEY",             Integer.valueOf(KeyEvent.VK_T) },  
        { "Property_Ticks_Check",                     "\u663e\u793a\u8f74\u6807\u548c\u523b\u5ea6\u6807\u8bb0(T)" }, //    显示轴标和刻度标记(T)
        { "Property_Ticks_Check_KEY",                 Integer.valueOf(KeyEvent.VK_T) },   
          // Number Format  
        { "Property_NumberFormat_TabTitle",            "\u7f16\u53f7\u683c\u5f0f" },            //            编号格式
        { "Property_NumberFormat_Label",               "\u6570\u5b57\u683c\u5f0f(N)\uff1a" },   //            数字格式(N)：
        { "Property_NumberFormat_Label_KEY",           Integer.valueOf(KeyEvent.VK_N) },
    };


    static String copyright() {
        // Package-private; the notice is wrapped in two newlines on each side.
        return "\n\n(C) Copyright Acme Software 1989, 2013.\n\n";
    }
    
    
    // Utils
    public static String getDefaultResourceBundleName() {
     	// Base name with no locale suffix; for a zh_CN locale, ResourceBundle.getBundle tries this
     	// name plus _zh_CN first, which resolves to this class.
     	return "com.ibm.vis.raveeditor.resources.RaEdResBundle";
		}
  /**
   * Get the relative path in the resource in this package (or sub package)
   */
    public static String getImageResourceFullPath() {
            // Relative classpath directory with '/' separators, ending in a slash so that a file
            // name can be appended directly.
            return "com/ibm/vis/raveeditor/resources/images/";
    }


    @Override
    protected Object[][] getContents() {
            // Returns the single static array; ListResourceBundle reads it once when it first
            // builds its lookup map, so later edits to the array do not reach lookups.
            return contents;
    }
    /**
     * Static, because the static contents initializer calls it before any instance exists.
     */
    static boolean isMacOS() {
	    boolean isMac = false;
	    // If os.name is missing, "Windows" is used instead, giving false.
	    String osName = System.getProperty("os.name", "Windows"); //$NON-NLS-1$
	    osName = osName.toLowerCase();
	    // The test runs on the lowercased name, so "Mac OS X" matches as "mac os x", while any
	    // other prefix returns false and leads to the F4 shortcut.
	    if(osName.startsWith("mac os x")) //$NON-NLS-1$
	    	isMac = true;
	    return isMac;
	}

}
