/*
 * Supplies the Korean display strings, mnemonic key codes and the Close keyboard shortcut for the
 * editor frame, its File and Edit menus and the property dialog tabs, as a ListResourceBundle
 * found through its _ko suffix. The whole table is built in a static initializer, so isMacOS and
 * the default AWT toolkit run during class initialization. getContents hands that table to
 * ListResourceBundle, which turns it into a key map on first lookup. Keys ending in _KEY map to
 * Integer key codes, Close_SHORTCUT maps to a KeyStroke, and every other key maps to a String.
 */
package com.ibm.vis.raveeditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

public class RaEdResBundle_ko extends ListResourceBundle {

    /**
     * Each row is {key, value}; ListResourceBundle casts the key to String and throws
     * NullPointerException for a null key or value. The Hangul labels hold no Latin letter to
     * underline, so each label shows its mnemonic in parentheses; for example, the File label ends
     * in (F) to match File_KEY VK_F. Close_SHORTCUT is W on macOS and F4 elsewhere, each with the
     * toolkit's menu shortcut modifier. getMenuShortcutKeyMask throws HeadlessException in a
     * headless JVM, which fails class initialization.
     */
    static final Object[][] contents = {
        {"EditorFrameTitle", "\uB808\uC774\uBE0C \uCC28\uD2B8 \uD3B8\uC9D1\uAE30"},         //    레이브 차트 편집기

        // menu
        { "File",                       "\uD30C\uC77C(F)"},                                 //    파일(F)
        { "File_TOOLTIP",               "\uD30C\uC77C \uBA54\uB274"},                       //    파일 메뉴
        { "File_KEY",                   Integer.valueOf(KeyEvent.VK_F)},    

        { "Edit",                       "\uD3B8\uC9D1(E)"},                                 //    편집(E)
        { "Edit_TOOLTIP",               "\uD3B8\uC9D1 \uBA54\uB274"},                       //    편집 메뉴
        { "Edit_KEY",                   Integer.valueOf(KeyEvent.VK_E)},    

        { "Close",                      "\uB2EB\uAE30(C)"},                               //      닫기(C)
        { "Close_TOOLTIP",              "\uBA54\uB274 \uD56D\uBAA9 \uB2EB\uAE30"},         //      메뉴 항목 닫기
        { "Close_KEY",                  Integer.valueOf(KeyEvent.VK_C)},    
        { "Close_SHORTCUT",             KeyStroke.getKeyStroke( isMacOS() ? KeyEvent.VK_W : KeyEvent.VK_F4,
                                                                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        { "Undo",                       "\uC2E4\uD589 \uCDE8\uC18C(U)"},                  //      실행 취소(U)
        { "Undo_TOOLTIP",               "\uC2E4\uD589 \uCDE8\uC18C"},                     //      실행 취소
        { "Undo_KEY",                   Integer.valueOf(KeyEvent.VK_U)},
        { "Redo",                       "\uB2E4\uC2DC \uC2E4\uD589(R)"},                  //      다시 실행(R)
        { "Redo_TOOLTIP",               "\uB2E4\uC2DC \uC2E4\uD589"},                     //      다시 실행
        { "Redo_KEY",                   Integer.valueOf(KeyEvent.VK_R)},

        // property dialogs
        { "Property_Dlg_Title",         "\uD2B9\uC131"},                                   //  특성

        //Background
        { "Property_BackG_TabTitle",   "\uBC30\uACBD"},                                    //   배경
        { "Property_BackG_Label",      "\uBC30\uACBD(B):"},                                //   배경(B):
        { "Property_BackG_Label_KEY",  Integer.valueOf(KeyEvent.VK_B) },

        //Chart Size
        { "Property_ChartSize_TabTitle",  "\uCC28\uD2B8 \uD06C\uAE30"},                    //   차트 크기
        { "Property_ChartSize_Label",     "\uCC28\uD2B8 \uD06C\uAE30(C):" },               //   차트 크기(C):
        { "Property_ChartSize_Label_KEY", Integer.valueOf(KeyEvent.VK_C) },    
        { "Property_AspectRatio_Check",   "\uC7A0\uAE08 \uC885\uD6A1 \uBE44\uC728(R)" },     //   잠금 종횡 비율(R)
        { "Property_AspectRatio_Check_KEY", Integer.valueOf(KeyEvent.VK_R) },

        // Line and Border
        { "Property_LineBorder_TabTitle",  "\uC120 \uBC0F \uACBD\uACC4" },                  //        선 및 경계
        { "Property_LineBorder_Label",     "\uC120 \uBC0F \uACBD\uACC4(L):" },              //        선 및 경계(L):
        { "Property_LineBorder_Label_KEY", Integer.valueOf(KeyEvent.VK_L) },

        // Text format
        { "Property_TextFormat_TabTitle",  "\uD14D\uC2A4\uD2B8 \uD615\uC2DD" },             //  텍스트 형식
        { "Property_TextFormat_Label",     "\uD14D\uC2A4\uD2B8 \uD615\uC2DD(F):" },         //  텍스트 형식(F):
        { "Property_TextFormat_Label_KEY", Integer.valueOf(KeyEvent.VK_F) },

        // Axis Options
        { "Property_AxisOption_TabTitle",  "\uCD95 \uC635\uC158" },                         //  축 옵션
        { "Property_AxisOption_Label",     "\uCD95 \uC635\uC158(A):" },                     //  축 옵션(A):
        { "Property_AxisOption_Label_KEY", Integer.valueOf(KeyEvent.VK_A) },
        { "Property_AxisLabel_Check",      "\uCD95 \uC81C\uBAA9 \uD45C\uC2DC" },            //  축 제목 표시
        { "Property_AxisLabel_Check_KEY",  Integer.valueOf(KeyEvent.VK_T) },
        { "Property_Ticks_Check",          "\uCD95 \uB808\uC774\uBE14 \uBC0F \uB208\uAE08 \uD45C\uC2DC(T)" }, //  축 레이블 및 눈금 표시(T)
        { "Property_Ticks_Check_KEY",      Integer.valueOf(KeyEvent.VK_T) },

        // Number Format
        { "Property_NumberFormat_TabTitle",  "\uC22B\uC790\uD615\uC2DD" },                 //      숫자형식
        { "Property_NumberFormat_Label",     "\uC22B\uC790\uD615\uC2DD(N):" },             //      숫자형식(N):
        { "Property_NumberFormat_Label_KEY", Integer.valueOf(KeyEvent.VK_N) },

    };


    /**
     * Package-private; returns the notice framed by two newlines on each side.
     */
    static String copyright() {
        return "\n\n(C) Copyright Acme Software 1989, 2013.\n\n";
    }


    
// Utils
    public static String getDefaultResourceBundleName() {
        // Base name without a locale suffix; ResourceBundle.getBundle with this name and a Korean
        // locale finds this class by appending _ko.
        return "com.ibm.vis.raveeditor.resources.RaEdResBundle";
        }


  /**
   * Get the relative path in the resource in this package (or sub package)
   */
    public static String getImageResourceFullPath() {
        // Classpath-relative, with '/' separators and no leading slash; the trailing slash lets an
        // image file name be appended directly.
        return "com/ibm/vis/raveeditor/resources/images/";
    }


    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself, not a copy; ListResourceBundle builds its own
        // map from it on first lookup, so later edits to the array are not seen.
        return contents;
    }

    /**
     * Static so that the static contents initializer can call it while the class is still being
     * initialized.
     */
    static boolean isMacOS() {
        boolean isMac = false;
        // A missing os.name falls back to Windows, which yields false.
        String osName = System.getProperty("os.name", "Windows"); //$NON-NLS-1$
        osName = osName.toLowerCase();
        // Lowercasing makes the prefix test ignore case: "Mac OS X" becomes "mac os x" and
        // matches, while "Linux" or "Windows 10" do not.
        if(osName.startsWith("mac os x")) //$NON-NLS-1$
            isMac = true;
        return isMac;
    }
}
