/*
 * Supplies the Simplified Chinese text, menu mnemonics, keyboard accelerators and image paths for
 * the light table as a keyed ListResourceBundle table. All of it lives in one static two-column
 * array that is built when the class initializes. While building it, the class calls the path
 * helpers to prefix image file names, and calls isMacOS and getMenuShortcutKeyMask to choose
 * accelerators for the running platform, so those choices are fixed once per class load.
 * getContents hands that array to the ListResourceBundle machinery, which reads it on the first
 * key lookup. The headless check keeps the accelerator setup working where no display exists, so
 * the bundle still loads there.
 */
package com.ibm.statistics.lighttable.resources;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * The resource bundle for the light table
 * in Simplified Chinese.
 *
 */
public class LtResBundle_zh_CN extends ListResourceBundle {

    /**
     * Returns the bundle family name shared by the locale variants. Appending the "_zh_CN" suffix
     * to it gives this class's fully qualified name, which is how ResourceBundle.getBundle with a
     * zh_CN locale finds this class. Because the method is static, a caller can get the name
     * before any bundle instance exists.
     */
    public static String getDefaultResourceBundleName() {
        return "com.ibm.statistics.lighttable.resources.LtResBundle";
    }

    /**
     * Returns the classpath directory holding the general images. Entries in contents append a
     * bare file name directly, for example "pivotCtrl.png", so the trailing slash must stay. With
     * no leading slash, the path resolves from the classpath root when passed to
     * ClassLoader.getResource, but relative to the caller's package when passed to
     * Class.getResource.
     */
    public static String getImageResourceFullPath() {
        return "com/ibm/statistics/lighttable/resources/images/";
    }

    /**
     * Same form as getImageResourceFullPath, one level deeper in the toolbars subdirectory, for
     * example the Undo toolbar image becomes this directory plus "Undo.png". It is private, so
     * only entries in this class use it. The large toolbar images (keys ending in 2_IMAGE) and the
     * breakpoint toolbar images come from here. The small Bold, Italic, Underline and alignment
     * images come from the parent images directory instead.
     */
    private static String getToolbarImageResourceFullPath() {
        return "com/ibm/statistics/lighttable/resources/images/toolbars/";
    }

    /**
     * Key/value rows returned by getContents; each row is a two-element pair of a String key and a
     * non-null value. The key suffix marks the value kind: a bare key holds display text, _TOOLTIP
     * holds tooltip text, _KEY holds an Integer mnemonic from KeyEvent, _SHORTCUT holds a
     * KeyStroke, and _IMAGE holds a resource path. A label's parenthesized letter matches its
     * mnemonic, for example File ends in "(F)" and File_KEY is VK_F. A _KEY of -1 appears where
     * the label has no parenthesized letter, as with SortRows and CreateGraph. Callers read
     * Integer and KeyStroke values with getObject, because getString on them throws
     * ClassCastException.
     */
    static final Object[][] contents = {
            { "TableEditorFrameTitle", "\u900F\u89C6\u8868" },
            //MenuBar
            { "File", "\u6587\u4EF6(F)" } ,
            { "File_TOOLTIP", "\u201C\u6587\u4EF6\u201D\u83DC\u5355" } ,
            { "File_KEY", Integer.valueOf(KeyEvent.VK_F) },
            { "Edit", "\u7F16\u8F91(E)" } ,
            { "Edit_TOOLTIP", "\u201C\u7F16\u8F91\u201D\u83DC\u5355" } ,
            { "Edit_KEY", Integer.valueOf(KeyEvent.VK_E) },
            { "View", "\u67E5\u770B(V)" } ,
            { "View_TOOLTIP", "\u201C\u67E5\u770B\u201D\u83DC\u5355" } ,
            { "View_KEY", Integer.valueOf(KeyEvent.VK_V) },
            { "Insert", "\u63D2\u5165(I)" } ,
            { "Insert_TOOLTIP", "\u201C\u63D2\u5165\u201D\u83DC\u5355" } ,
            { "Insert_KEY", Integer.valueOf(KeyEvent.VK_I) },
            { "Pivot", "\u900F\u89C6(P)" } ,
            { "Pivot_TOOLTIP", "\u201C\u900F\u89C6\u201D\u83DC\u5355" } ,
            { "Pivot_KEY", Integer.valueOf(KeyEvent.VK_P) },
            { "Format", "\u683C\u5F0F(O)" } ,
            { "Format_TOOLTIP", "\u201C\u683C\u5F0F\u201D\u83DC\u5355" } ,
            { "Format_KEY", Integer.valueOf(KeyEvent.VK_O) },
            { "Help", "\u5E2E\u52A9(H)" } ,
            { "Help_TOOLTIP", "\u201C\u5E2E\u52A9\u201D\u83DC\u5355" } ,
            { "Help_KEY", Integer.valueOf(KeyEvent.VK_H) },

            //Menu
            { "SaveXml", "\u53E6\u5B58\u4E3A XML(S)" },
            { "SaveXml_TOOLTIP", "\u4FDD\u5B58\u5230 XML \u6587\u4EF6" },
            { "SaveXml_KEY", Integer.valueOf(KeyEvent.VK_S) },
            { "Close", "\u5173\u95ED(C)" },
            { "Close_TOOLTIP", "\u201C\u5173\u95ED\u201D\u83DC\u5355\u9879" },
            { "Close_KEY", Integer.valueOf(KeyEvent.VK_C) },
            { "Close_SHORTCUT", KeyStroke.getKeyStroke(isMacOS() ? KeyEvent.VK_W : KeyEvent.VK_F4, getMenuShortcutKeyMask()) },

            { "Undo", "\u64A4\u9500(U)" },
            { "Undo_TOOLTIP", "\u64A4\u9500" },
            { "Undo_KEY", Integer.valueOf(KeyEvent.VK_U) },
            { "Redo", "\u91CD\u505A(R)" },
            { "Redo_TOOLTIP", "\u91CD\u505A" },
            { "Redo_KEY", Integer.valueOf(KeyEvent.VK_R) },
            { "Restore", "\u590D\u539F(T)" },
            { "Restore_TOOLTIP", "\u590D\u539F" },
            { "Restore_KEY", Integer.valueOf(KeyEvent.VK_T) },
            { "Cut", "\u526A\u5207(T)" },
            { "Cut_TOOLTIP", "\u526A\u5207" },
            { "Cut_KEY", Integer.valueOf(KeyEvent.VK_T) },
            { "Cut_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X, getMenuShortcutKeyMask()) },
            { "Copy", "\u590D\u5236(C)" },
            { "Copy_TOOLTIP", "\u590D\u5236" },
            { "Copy_KEY", Integer.valueOf(KeyEvent.VK_C) },
            { "Copy_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_C, getMenuShortcutKeyMask()) },
            { "Paste", "\u7C98\u8D34(P)" },
            { "Paste_TOOLTIP", "\u7C98\u8D34" },
            { "Paste_KEY", Integer.valueOf(KeyEvent.VK_P) },
            { "Paste_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_V, getMenuShortcutKeyMask()) },
            { "PasteSpecial", "\u9009\u62E9\u6027\u7C98\u8D34(S)..." },
            { "PasteSpecial_TOOLTIP", "\u9009\u62E9\u6027\u7C98\u8D34" },
            { "PasteSpecial_KEY", Integer.valueOf(KeyEvent.VK_S) },

            { "EditText", "\u7F16\u8F91\u6587\u672C(I)" },
            { "EditText_TOOLTIP", "\u5207\u6362\u5230\u6587\u672C\u7F16\u8F91\u65B9\u5F0F" },
            { "EditText_KEY", Integer.valueOf(KeyEvent.VK_I) },
            { "EditText_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0) },
            { "Clear", "\u5220\u9664(D)" },
            { "Clear_TOOLTIP", "\u5220\u9664" },
            { "Clear_KEY", Integer.valueOf(KeyEvent.VK_D) },
            { "Clear_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0) },
            { "Select", "\u9009\u62E9(E)" },
            { "Select_TOOLTIP", "\u9009\u62E9" },
            { "Select_KEY", Integer.valueOf(KeyEvent.VK_E) },
            { "SelectTable", "\u8868(T)" },
            { "SelectTable_TOOLTIP", "\u8868" },
            { "SelectTable_KEY", Integer.valueOf(KeyEvent.VK_T) },
            { "SelectTableBody", "\u8868\u4E3B\u4F53(B)" },
            { "SelectTableBody_TOOLTIP", "\u8868\u4E3B\u4F53" },
            { "SelectTableBody_KEY", Integer.valueOf(KeyEvent.VK_B) },
            { "SelectFirstDataCell", "\u9009\u62E9\u7B2C\u4E00\u4E2A\u6570\u636E\u5355\u5143\u683C(F)" },
            { "SelectFirstDataCell_TOOLTIP", "\u9009\u62E9\u7B2C\u4E00\u4E2A\u6570\u636E\u5355\u5143\u683C" },
            { "SelectFirstDataCell_KEY", Integer.valueOf(KeyEvent.VK_F) },
            { "SelectDataCells", "\u6570\u636E\u5355\u5143\u683C(A)" },
            { "SelectDataCells_TOOLTIP", "\u6570\u636E\u5355\u5143\u683C" },
            { "SelectDataCells_KEY", Integer.valueOf(KeyEvent.VK_A) },
            { "SelectLabelCells", "\u6570\u636E\u548C\u6807\u7B7E\u5355\u5143\u683C(L)" },
            { "SelectLabelCells_TOOLTIP", "\u6570\u636E\u548C\u6807\u7B7E\u5355\u5143\u683C" },
            { "SelectLabelCells_KEY", Integer.valueOf(KeyEvent.VK_L) },
            { "SelectFootnoteCells", "\u9009\u62E9\u811A\u6CE8\u5355\u5143\u683C(F)" },
            { "SelectFootnoteCells_TOOLTIP", "\u9009\u62E9\u811A\u6CE8\u5355\u5143\u683C" },
            { "SelectFootnoteCells_KEY", Integer.valueOf(KeyEvent.VK_F) },
            { "SelectCellsByExpression", "\u901A\u8FC7\u8868\u8FBE\u5F0F\u9009\u62E9\u5355\u5143\u683C(P)" },
            { "SelectCellsByExpression_TOOLTIP", "\u901A\u8FC7\u8868\u8FBE\u5F0F\u9009\u62E9\u5355\u5143\u683C" },
            { "SelectCellsByExpression_KEY", Integer.valueOf(KeyEvent.VK_P) },
            { "SelectCellsByExpression_Input", "\u8BF7\u8F93\u5165\u8868\u8FBE\u5F0F\uFF1A" },
            { "SelectCellsLikeSignificance", "\u9009\u62E9\u5177\u6709\u76F8\u4F3C\u663E\u8457\u6027\u7684\u5355\u5143\u683C(S)" },
            { "SelectCellsLikeSignificance_TOOLTIP", "\u9009\u62E9\u5177\u6709\u76F8\u4F3C\u663E\u8457\u6027\u7684\u5355\u5143\u683C" },
            { "SelectCellsLikeSignificance_KEY", Integer.valueOf(KeyEvent.VK_S) },
            { "SelectAllCellsWithSignificance", "\u9009\u62E9\u5305\u542B\u663E\u8457\u6027\u5173\u952E\u5B57\u7684\u6240\u6709\u5355\u5143\u683C(K)" },
            { "SelectAllCellsWithSignificance_TOOLTIP", "\u9009\u62E9\u5305\u542B\u663E\u8457\u6027\u5173\u952E\u5B57\u7684\u6240\u6709\u5355\u5143\u683C" },
            { "SelectAllCellsWithSignificance_KEY", Integer.valueOf(KeyEvent.VK_K) },

            { "UnGroup", "\u53D6\u6D88\u5206\u7EC4(G)" },
            { "UnGroup_TOOLTIP", "\u53D6\u6D88\u5206\u7EC4" },
            { "UnGroup_KEY", Integer.valueOf(KeyEvent.VK_G) },
            { "Group", "\u5206\u7EC4(O)" },
            { "Group_TOOLTIP", "\u5206\u7EC4" },
            { "Group_KEY", Integer.valueOf(KeyEvent.VK_O) },
            { "SortRows", "\u884C\u6392\u5E8F" },
            { "SortRows_TOOLTIP", "\u884C\u6392\u5E8F" },
            { "SortRows_KEY", Integer.valueOf(-1) },
            { "SortGroupRows", "\u7EC4\u6392\u5E8F" },
            { "SortGroupRows_TOOLTIP", "\u7EC4\u6392\u5E8F" },
            { "SortAscend", "\u5347\u5E8F(A)" },
            { "SortAscend_TOOLTIP", "\u5347\u5E8F" },
            { "SortAscend_KEY", Integer.valueOf(KeyEvent.VK_A) },
            { "SortDescend", "\u964D\u5E8F(D)" },
            { "SortDescend_TOOLTIP", "\u964D\u5E8F" },
            { "SortDescend_KEY", Integer.valueOf(KeyEvent.VK_D) },

            { "Find", "\u5728\u8868\u4E2D\u67E5\u627E(F)..." },
            { "Find_KEY", Integer.valueOf(KeyEvent.VK_F) },
            { "Find_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F, getMenuShortcutKeyMask()) },

            { "FindNext", "\u67E5\u627E\u4E0B\u4E00\u4E2A(X)" },
            { "FindNext_KEY", Integer.valueOf(KeyEvent.VK_X) },
            { "FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0) },

            { "Replace", "\u66FF\u6362(R)..." },
            { "Replace_KEY", Integer.valueOf(KeyEvent.VK_R) },
            { "Replace_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_H, getMenuShortcutKeyMask()) },

            { "CreateGraph",  "\u521B\u5EFA\u56FE\u5F62" },
            { "CreateGraph_TOOLTIP", "\u521B\u5EFA\u56FE\u5F62" },
            { "CreateGraph_KEY", Integer.valueOf(-1) },

            { "CreateBar", "\u6761\u5F62\u56FE(B)" },
            { "CreateBar_TOOLTIP", "\u6761\u5F62\u56FE" },
            { "CreateBar_KEY", Integer.valueOf(KeyEvent.VK_B)},

            { "CreateDot", "\u70B9\u56FE(D)" },
            { "CreateDot_TOOLTIP", "\u70B9\u56FE" },
            { "CreateDot_KEY", Integer.valueOf(KeyEvent.VK_D)},

            { "CreateLine", "\u6298\u7EBF\u56FE(L)" },
            { "CreateLine_TOOLTIP", "\u6298\u7EBF\u56FE" },
            { "CreateLine_KEY", Integer.valueOf(KeyEvent.VK_L)},

            { "CreateRibbon", "\u5E26\u72B6\u56FE(R)" },
            { "CreateRibbon_TOOLTIP", "\u5E26\u72B6\u56FE" },
            { "CreateRibbon_KEY", Integer.valueOf(KeyEvent.VK_R)},

            { "CreateDropLine", "\u5782\u7EBF\u56FE(P)" },
            { "CreateDropLine_TOOLTIP", "\u5782\u7EBF\u56FE" },
            { "CreateDropLine_KEY", Integer.valueOf(KeyEvent.VK_P)},

            { "CreateArea", "\u9762\u79EF\u56FE(A)" },
            { "CreateArea_TOOLTIP", "\u9762\u79EF\u56FE" },
            { "CreateArea_KEY", Integer.valueOf(KeyEvent.VK_A)},

            { "CreatePie", "\u997C\u56FE(E)" },
            { "CreatePie_TOOLTIP", "\u997C\u56FE" },
            { "CreatePie_KEY", Integer.valueOf(KeyEvent.VK_E)},

            { "GraphboardTemplateChooser", "\u56FE\u5F62\u753B\u677F\u6A21\u677F\u9009\u62E9\u5668(G)" },
            { "GraphboardTemplateChooser_TOOLTIP", "\u56FE\u5F62\u753B\u677F\u6A21\u677F\u9009\u62E9\u5668" },
            { "GraphboardTemplateChooser_KEY", Integer.valueOf(KeyEvent.VK_G) },
            { "CreateDataSet", "\u521B\u5EFA\u6570\u636E\u96C6(S)" },
            { "CreateDataSet_TOOLTIP", "\u521B\u5EFA\u6570\u636E\u96C6" },
            { "CreateDataSet_KEY", Integer.valueOf(KeyEvent.VK_S) },
            { "ConvertTable", "\u542F\u7528\u7F16\u8F91(E)" },
            { "ConvertTable_KEY", Integer.valueOf(KeyEvent.VK_E) },

            { "Toolbar", "\u5DE5\u5177\u680F(T)" },
            { "Toolbar_TOOLTIP", "\u5DE5\u5177\u680F" },
            { "Toolbar_KEY", Integer.valueOf(KeyEvent.VK_T) },
            { "Hide", "\u9690\u85CF(H)" },
            { "Hide_TOOLTIP",  "\u9690\u85CF" },
            { "Hide_KEY", Integer.valueOf(KeyEvent.VK_H) },

            { "HideDimension", "\u663E\u793A\u7EF4\u6807\u7B7E(D)" },
            { "HideDimension_TOOLTIP", "\u663E\u793A\u7EF4\u6807\u7B7E" },
            { "HideDimension_KEY", Integer.valueOf(KeyEvent.VK_D) },
            { "HideDimension_HIDE", "\u9690\u85CF\u7EF4\u6807\u7B7E" },
            { "HideLayerDimension", "\u663E\u793A\u5C42\u7EF4\u6807\u7B7E(L)" },
            { "HideLayerDimension_TOOLTIP", "\u663E\u793A\u5C42\u7EF4\u6807\u7B7E" },
            { "HideLayerDimension_KEY", Integer.valueOf(KeyEvent.VK_L) },
            { "HideLayerDimension_HIDE", "\u9690\u85CF\u5C42\u7EF4\u6807\u7B7E" },
            { "HideAllCategoryLabels", "\u9690\u85CF\u6240\u6709\u7C7B\u522B\u6807\u7B7E" },
            { "HideAllCategoryLabels_TOOLTIP", "\u9690\u85CF\u6240\u6709\u7C7B\u522B\u6807\u7B7E" },

            { "ShowCategories", "\u663E\u793A\u6240\u6709\u7C7B\u522B(C)" },
            { "ShowCategories_TOOLTIP", "\u663E\u793A\u6240\u6709\u7C7B\u522B" },
            { "ShowCategories_KEY", Integer.valueOf(KeyEvent.VK_C) },
            { "ShowFootnotes", "\u663E\u793A\u6240\u6709\u811A\u6CE8(F)" },
            { "ShowFootnotes_TOOLTIP", "\u663E\u793A\u6240\u6709\u811A\u6CE8" },
            { "ShowFootnotes_KEY", Integer.valueOf(KeyEvent.VK_F) },
            { "ShowAll", "\u5168\u90E8\u663E\u793A(A)" },
            { "ShowAll_TOOLTIP", "\u5168\u90E8\u663E\u793A" },
            { "ShowAll_KEY", Integer.valueOf(KeyEvent.VK_A) },

            { "VariableLabels", "\u53D8\u91CF\u6807\u7B7E(V)" },
            { "VariableLabels_KEY", Integer.valueOf(KeyEvent.VK_V) },
            { "VariableLabelsName", "\u540D\u79F0(N)" },
            { "VariableLabelsName_KEY", Integer.valueOf(KeyEvent.VK_N) },
            { "VariableLabelsLabel", "\u6807\u7B7E(A)" },
            { "VariableLabelsLabel_KEY", Integer.valueOf(KeyEvent.VK_A) },
            { "VariableLabelsBoth", "\u4E24\u8005(B)" },
            { "VariableLabelsBoth_KEY", Integer.valueOf(KeyEvent.VK_B) },
            { "ValueLabels", "\u503C\u6807\u7B7E(U)" },
            { "ValueLabels_KEY", Integer.valueOf(KeyEvent.VK_U) },
            { "ValueLabelsValue", "\u503C(V)" },
            { "ValueLabelsValue_KEY", Integer.valueOf(KeyEvent.VK_V) },
            { "ValueLabelsLabel", "\u6807\u7B7E(A)" },
            { "ValueLabelsLabel_KEY", Integer.valueOf(KeyEvent.VK_A) },
            { "ValueLabelsBoth", "\u4E24\u8005(B)" },
            { "ValueLabelsBoth_KEY", Integer.valueOf(KeyEvent.VK_B) },

            { "Gridlines", "\u7F51\u683C\u7EBF(G)" },
            { "Gridlines_TOOLTIP", "\u7F51\u683C\u7EBF" },
            { "Gridlines_KEY", Integer.valueOf(KeyEvent.VK_G) },
            { "Language", "\u8BED\u8A00(L)" },
            { "Language_TOOLTIP", "\u8BED\u8A00" },
            { "Language_KEY", Integer.valueOf(KeyEvent.VK_L) },
            { "NavigationPane", "\u5BFC\u822A(N)" },
            { "NavigationPane_TOOLTIP", "\u5BFC\u822A" },
            { "NavigationPane_KEY", Integer.valueOf(KeyEvent.VK_N) },
            { "GoFirstRow", "\u7B2C\u4E00\u884C(F)" },
            { "GoFirstRow_TOOLTIP", "\u8F6C\u5230\u8D77\u59CB\u884C" },
            { "GoFirstRow_KEY", Integer.valueOf(KeyEvent.VK_F) },
            { "GoPrevRows", "\u5148\u524D\u884C(R)" },
            { "GoPrevRows_TOOLTIP", "\u8F6C\u5230\u5148\u524D\u884C" },
            { "GoPrevRows_KEY", Integer.valueOf(KeyEvent.VK_R) },
            { "GoNextRows", "\u540E\u7EED\u884C(N)" },
            { "GoNextRows_TOOLTIP", "\u8F6C\u5230\u540E\u7EED\u884C" },
            { "GoNextRows_KEY", Integer.valueOf(KeyEvent.VK_N) },
            { "GoLastRows", "\u6700\u540E\u4E00\u884C(L)" },
            { "GoLastRows_TOOLTIP", "\u8F6C\u5230\u672B\u5C3E\u884C" },
            { "GoLastRows_KEY", Integer.valueOf(KeyEvent.VK_L) },
            { "NavigateRows", "\u5BFC\u822A\u884C(N)" },
            { "NavigateRows_TOOLTIP", "\u201C\u5BFC\u822A\u884C\u201D\u5B50\u83DC\u5355" },
            { "NavigateRows_KEY", Integer.valueOf(KeyEvent.VK_N) },
            { "DisplayTableRows", "\u6309\u884C\u663E\u793A\u8868(R)" },
            { "DisplayTableRows_TOOLTIP", "\u6309\u884C\u663E\u793A\u8868" },
            { "DisplayTableRows_KEY", Integer.valueOf(KeyEvent.VK_R) },
            { "SetRowsDisplay", "\u8BBE\u7F6E\u8981\u663E\u793A\u7684\u884C\u6570(S)..." },
            { "SetRowsDisplay_TOOLTIP", "\u8BBE\u7F6E\u8981\u663E\u793A\u7684\u884C\u6570..." },
            { "SetRowsDisplay_KEY", Integer.valueOf(KeyEvent.VK_S) },
            { "DisplayTableRows2", "\u6309\u884C\u663E\u793A\u8868(D)" },
            { "DisplayTableRows2_KEY", Integer.valueOf(KeyEvent.VK_D) },

            { "Title", "\u6807\u9898(T)" },
            { "Title_TOOLTIP", "\u6807\u9898" },
            { "Title_KEY", Integer.valueOf(KeyEvent.VK_T) },
            { "Caption", "\u6587\u5B57\u8BF4\u660E(C)" },
            { "Caption_TOOLTIP", "\u6587\u5B57\u8BF4\u660E" },
            { "Caption_KEY", Integer.valueOf(KeyEvent.VK_C) },
            { "Footnote", "\u811A\u6CE8(F)" },
            { "Footnote_TOOLTIP", "\u811A\u6CE8" },
            { "Footnote_KEY", Integer.valueOf(KeyEvent.VK_F) },

            { "InsertRow", "\u884C(R)" },
            { "InsertRow_KEY", Integer.valueOf(KeyEvent.VK_R) },
            { "InsertColumn", "\u5217(M)" },
            { "InsertColumn_KEY", Integer.valueOf(KeyEvent.VK_M) },
            { "InsertCatBefore", "\u4E4B\u524D(B)" },
            { "InsertCatBefore_TOOLTIP", "\u63D2\u5165\u5230\u524D\u9762" },
            { "InsertCatBefore_KEY", Integer.valueOf(KeyEvent.VK_B) },
            { "InsertCatAfter", "\u4E4B\u540E(A)" },
            { "InsertCatAfter_TOOLTIP", "\u63D2\u5165\u5230\u540E\u9762" },
            { "InsertCatAfter_KEY", Integer.valueOf(KeyEvent.VK_A) },
            { "Bookmarks", "\u4E66\u7B7E(B)" },
            { "Bookmarks_TOOLTIP", "\u4E66\u7B7E" },
            { "Bookmarks_KEY", Integer.valueOf(KeyEvent.VK_B) },
            { "ReorderCat", "\u7C7B\u522B\u91CD\u65B0\u6392\u5E8F(R)" },
            { "ReorderCat_KEY", Integer.valueOf(KeyEvent.VK_R) },
            { "InsertBefore", "\u63D2\u5165\u5230\u524D\u9762(I)" },
            { "InsertBefore_KEY", Integer.valueOf(KeyEvent.VK_I) },
            { "Swap", "\u4EA4\u6362(S)" },
            { "Swap_KEY", Integer.valueOf(KeyEvent.VK_S) },
            { "TransposeRowColumn", "\u884C\u5217\u8F6C\u7F6E(T)" },
            { "TransposeRowColumn_TOOLTIP", "\u884C\u5217\u8F6C\u7F6E" },
            { "TransposeRowColumn_KEY", Integer.valueOf(KeyEvent.VK_T) },
            { "MoveLayerToRows", "\u5C06\u5C42\u79FB\u5230\u884C(R)" },
            { "MoveLayerToRows_TOOLTIP", "\u5C06\u5C42\u79FB\u5230\u884C" },
            { "MoveLayerToRows_KEY", Integer.valueOf(KeyEvent.VK_R) },
            { "MoveLayerToColumns", "\u5C06\u5C42\u79FB\u5230\u5217(C)" },
            { "MoveLayerToColumns_TOOLTIP", "\u5C06\u5C42\u79FB\u5230\u5217" },
            { "MoveLayerToColumns_KEY", Integer.valueOf(KeyEvent.VK_C) },
            { "ResetDefault", "\u5C06\u900F\u89C6\u91CD\u7F6E\u4E3A\u7F3A\u7701\u8BBE\u7F6E(D)" },
            { "ResetDefault_TOOLTIP", "\u5C06\u900F\u89C6\u91CD\u7F6E\u4E3A\u7F3A\u7701\u8BBE\u7F6E" },
            { "ResetDefault_KEY", Integer.valueOf(KeyEvent.VK_D) },
            { "PivotingTrays", "\u900F\u89C6\u6258\u76D8(P)" },
            { "PivotingTrays_TOOLTIP", "\u900F\u89C6\u6258\u76D8" },
            { "PivotingTrays_KEY", Integer.valueOf(KeyEvent.VK_P) },

            { "GotoLayer", "\u8F6C\u5230\u5C42(L)..." },
            { "GotoLayer_TOOLTIP", "\u8F6C\u5230\u5C42" },
            { "GotoLayer_KEY", Integer.valueOf(KeyEvent.VK_L) },
            { "CellProperties", "\u5355\u5143\u683C\u5C5E\u6027(C)..." },
            { "CellProperties_TOOLTIP", "\u5355\u5143\u683C\u5C5E\u6027" },
            { "CellProperties_KEY", Integer.valueOf(KeyEvent.VK_C) },
            { "TableProperties", "\u8868\u5C5E\u6027(T)..." },
            { "TableProperties_TOOLTIP", "\u8868\u5C5E\u6027" },
            { "TableProperties_KEY", Integer.valueOf(KeyEvent.VK_T) },
            { "TableLooks", "\u8868\u5916\u89C2(L)..." },
            { "TableLooks_TOOLTIP", "\u8868\u5916\u89C2" },
            { "TableLooks_KEY", Integer.valueOf(KeyEvent.VK_L) },

            { "Font", "\u5B57\u4F53(F)..." },
            { "Font_TOOLTIP", "\u5B57\u4F53" },
            { "Font_KEY", Integer.valueOf(KeyEvent.VK_F) },
            { "FootnoteMarker", "\u811A\u6CE8\u6807\u8BB0(M)..." },
            { "FootnoteMarker_TOOLTIP", "\u811A\u6CE8\u6807\u8BB0" },
            { "FootnoteMarker_KEY", Integer.valueOf(KeyEvent.VK_M) },
            { "SetDataCellWidths", "\u8BBE\u7F6E\u6570\u636E\u5355\u5143\u683C\u5BBD\u5EA6(W)..." },
            { "SetDataCellWidths_TOOLTIP", "\u8BBE\u7F6E\u6570\u636E\u5355\u5143\u683C\u5BBD\u5EA6" },
            { "SetDataCellWidths_KEY", Integer.valueOf(KeyEvent.VK_W) },
            { "Autofit", "\u81EA\u52A8\u8C03\u6574(A)" },
            { "Autofit_TOOLTIP", "\u81EA\u52A8\u8C03\u6574" },
            { "Autofit_KEY", Integer.valueOf(KeyEvent.VK_A) },
            { "RenumberFootnotes", "\u811A\u6CE8\u91CD\u65B0\u7F16\u53F7(N)" },
            { "RenumberFootnotes_TOOLTIP", "\u811A\u6CE8\u91CD\u65B0\u7F16\u53F7" },
            { "RenumberFootnotes_KEY", Integer.valueOf(KeyEvent.VK_N) },
            { "RotateInnerColumnLabels", "\u65CB\u8F6C\u5185\u90E8\u5217\u6807\u7B7E(I)" },
            { "RotateInnerColumnLabels_TOOLTIP", "\u65CB\u8F6C\u5185\u90E8\u5217\u6807\u7B7E" },
            { "RotateInnerColumnLabels_KEY", Integer.valueOf(KeyEvent.VK_I) },
            { "RotateOuterRowLabels", "\u65CB\u8F6C\u5916\u90E8\u884C\u6807\u7B7E(R)" },
            { "RotateOuterRowLabels_TOOLTIP", "\u65CB\u8F6C\u5916\u90E8\u884C\u6807\u7B7E" },
            { "RotateOuterRowLabels_KEY", Integer.valueOf(KeyEvent.VK_R) },
            { "KeepTogether", "\u4FDD\u6301\u540C\u9875(K)" },
            { "KeepTogether_TOOLTIP", "\u4FDD\u6301\u540C\u9875" },
            { "KeepTogether_KEY", Integer.valueOf(KeyEvent.VK_K) },
            { "BreakHere", "\u5728\u6B64\u5904\u5206\u754C(B)" },
            { "BreakHere_TOOLTIP", "\u5728\u6B64\u5904\u5206\u754C" },
            { "BreakHere_KEY", Integer.valueOf(KeyEvent.VK_B) },

            { "RemoveKeepTogether", "\u64A4\u9500\u4FDD\u6301\u540C\u9875" },
            { "RemoveKeepTogether_TOOLTIP", "\u64A4\u9500\u4FDD\u6301\u540C\u9875" },
            { "RemoveKeepTogether_KEY", Integer.valueOf(-1) },
            { "RemoveBreakHere", "\u64A4\u9500\u201C\u5728\u6B64\u5904\u5206\u754C\u201D" },
            { "RemoveBreakHere_TOOLTIP", "\u64A4\u9500\u201C\u5728\u6B64\u5904\u5206\u754C\u201D" },
            { "RemoveBreakHere_KEY", Integer.valueOf(-1) },
            { "BreakPointMenu", "\u5206\u754C\u70B9(B)" },
            { "BreakPointMenu_TOOLTIP", "\u5206\u754C\u70B9" },
            { "BreakPointMenu_KEY", Integer.valueOf(KeyEvent.VK_B) },
            { "DisplayBreakPoint", "\u663E\u793A\u5206\u754C\u70B9(B)" },
            { "DisplayBreakPoint_TOOLTIP", "\u663E\u793A\u5206\u754C\u70B9" },
            { "DisplayBreakPoint_KEY", Integer.valueOf(KeyEvent.VK_B) },
            { "VerticalBreakpoint", "\u5782\u76F4\u5206\u754C\u70B9(V)" },
            { "VerticalBreakpoint_TOOLTIP", "\u5782\u76F4\u5206\u754C\u70B9" },
            { "VerticalBreakpoint_KEY", Integer.valueOf(KeyEvent.VK_V) },
            { "HorizontalBreakpoint", "\u6C34\u5E73\u5206\u754C\u70B9(H)" },
            { "HorizontalBreakpoint_TOOLTIP", "\u6C34\u5E73\u5206\u754C\u70B9" },
            { "HorizontalBreakpoint_KEY", Integer.valueOf(KeyEvent.VK_H) },
            { "ClearBreakpoint", "\u6E05\u9664\u5206\u754C\u70B9\u6216\u7EC4(C)" },
            { "ClearBreakpoint_TOOLTIP", "\u6E05\u9664\u5206\u754C\u70B9\u6216\u7EC4" },
            { "ClearBreakpoint_KEY", Integer.valueOf(KeyEvent.VK_C) },

            { "help_pt_Topics", "\u4E3B\u9898(T)" },
            { "help_pt_Topics_TOOLTIP", "\u4E3B\u9898" },
            { "help_pt_Topics_KEY", Integer.valueOf(KeyEvent.VK_T) },
            { "ResultsCoach", "\u7ED3\u679C\u6307\u5BFC(R)" },
            { "ResultsCoach_TOOLTIP", "\u7ED3\u679C\u6307\u5BFC" },
            { "ResultsCoach_KEY", Integer.valueOf(KeyEvent.VK_R) },

            //Context Menu
            { "ContextSelectTable", "\u9009\u62E9\u8868(S)" },
            { "ContextSelectTable_TOOLTIP", "\u9009\u62E9\u8868" },
            { "ContextSelectTable_KEY", Integer.valueOf(KeyEvent.VK_S) },
            { "ContextHideCategory", "\u9690\u85CF\u7C7B\u522B(H)" },
            { "ContextHideCategory_TOOLTIP", "\u9690\u85CF\u7C7B\u522B" },
            { "ContextHideCategory_KEY", Integer.valueOf(KeyEvent.VK_H) },
            { "ContextInsertFootnote", "\u63D2\u5165\u811A\u6CE8(I)" },
            { "ContextInsertFootnote_TOOLTIP", "\u63D2\u5165\u811A\u6CE8" },
            { "ContextInsertFootnote_KEY", Integer.valueOf(KeyEvent.VK_I) },
            { "ContextDeleteFootnotes", "\u5220\u9664\u811A\u6CE8(D)" },
            { "ContextDeleteFootnotes_TOOLTIP", "\u5220\u9664\u811A\u6CE8" },
            { "ContextDeleteFootnotes_KEY", Integer.valueOf(KeyEvent.VK_D) },
            { "ContextHideFootnotes", "\u9690\u85CF\u811A\u6CE8(F)" },
            { "ContextHideFootnotes_SHOW", "\u663E\u793A\u811A\u6CE8" },
            { "ContextHideFootnotes_TOOLTIP", "\u9690\u85CF\u811A\u6CE8" },
            { "ContextHideFootnotes_KEY", Integer.valueOf(KeyEvent.VK_F) },
            { "ContextCaseStudies", "\u4E2A\u6848\u7814\u7A76(C)" },
            { "ContextCaseStudies_TOOLTIP", "\u4E2A\u6848\u7814\u7A76" },
            { "ContextCaseStudies_KEY", Integer.valueOf(KeyEvent.VK_C) },

            { "WhatIsThis", "\u8FD9\u662F\u4EC0\u4E48(W)\uFF1F" },
            { "WhatIsThis_TOOLTIP", "\u8FD9\u662F\u4EC0\u4E48\uFF1F" },
            { "WhatIsThis_KEY", Integer.valueOf(KeyEvent.VK_W) },


            //Icon Images
            { "PivotCtrl_IMAGE", getImageResourceFullPath() +"pivotCtrl.png" },

            //MainToolBar
            { "ToolBarUndo_IMAGE", getToolbarImageResourceFullPath() + "Undo.png" },
            { "ToolBarRedo_IMAGE", getToolbarImageResourceFullPath() + "Redo.png" },
            { "ToolBarPvCtrl_IMAGE", getImageResourceFullPath() +"pivotCtrl.png" },
            { "ToolBarBold_IMAGE", getImageResourceFullPath() +"Bold.png" },
            { "ToolBarItalic_IMAGE", getImageResourceFullPath() +"Italic.png" },
            { "ToolBarUnderline_IMAGE", getImageResourceFullPath() +"Underline.png" },
            { "ToolBarAlignMixed_IMAGE", getImageResourceFullPath() +"alignMixed.png" },
            { "ToolBarAlignLeft_IMAGE", getImageResourceFullPath() +"alignLeft.png" },
            { "ToolBarAlignCenter_IMAGE", getImageResourceFullPath() +"alignCenter.png" },
            { "ToolBarAlignRight_IMAGE", getImageResourceFullPath() +"alignRight.png" },
            { "ToolBarCreateGraph_IMAGE", getToolbarImageResourceFullPath() + "table2Chart.png" },
            { "ToolBarTitle", "\u5DE5\u5177\u680F\u683C\u5F0F" },
            { "ToolBarUndo_TOOLTIP", "\u64A4\u9500" },
            { "ToolBarRedo_TOOLTIP", "\u91CD\u505A" },
            { "ToolBarPvCtrl_TOOLTIP", "\u900F\u89C6\u63A7\u5236" },
            { "ToolBarBold_TOOLTIP", "\u7C97\u4F53" },
            { "ToolBarItalic_TOOLTIP", "\u659C\u4F53" },
            { "ToolBarUnderline_TOOLTIP", "\u4E0B\u5212\u7EBF" },

            { "ToolbarTextColorSampleChar", "A" },
            { "ToolBarAlignMixed_TOOLTIP", "\u6DF7\u5408\u5BF9\u9F50" },
            { "ToolBarAlignLeft_TOOLTIP", "\u5DE6\u5BF9\u9F50" },
            { "ToolBarAlignCenter_TOOLTIP", "\u5C45\u4E2D" },
            { "ToolBarAlignRight_TOOLTIP", "\u53F3\u5BF9\u9F50" },
            { "ToolBarCreateGraph_TOOLTIP", "\u521B\u5EFA\u56FE\u5F62" },

            { "ToolBarUndo2_IMAGE", getToolbarImageResourceFullPath() + "UndoLarge.png" },
            { "ToolBarRedo2_IMAGE", getToolbarImageResourceFullPath() + "RedoLarge.png" },
            { "ToolBarPvCtrl2_IMAGE", getToolbarImageResourceFullPath() + "PivotLarge.png" },
            { "ToolBarBold2_IMAGE", getToolbarImageResourceFullPath() + "BoldLarge.png" },
            { "ToolBarItalic2_IMAGE", getToolbarImageResourceFullPath() + "ItalicLarge.png" },
            { "ToolBarUnderline2_IMAGE", getToolbarImageResourceFullPath() + "UnderlineLarge.png" },
            { "ToolBarAlignMixed2_IMAGE", getToolbarImageResourceFullPath() + "AlignMixedLarge.png" },
            { "ToolBarAlignLeft2_IMAGE", getToolbarImageResourceFullPath() + "AlignLeftLarge.png" },
            { "ToolBarAlignCenter2_IMAGE", getToolbarImageResourceFullPath() + "AlignCenterLarge.png" },
            { "ToolBarAlignRight2_IMAGE", getToolbarImageResourceFullPath() + "AlignRightLarge.png" },
            { "ToolBarCreateGraph2_IMAGE", getToolbarImageResourceFullPath() + "Table2ChartLarge.png" },

            { "ToolBarUndo2_TOOLTIP", "\u64A4\u9500" },
            { "ToolBarRedo2_TOOLTIP", "\u91CD\u505A" },
            { "ToolBarPvCtrl2_TOOLTIP", "\u900F\u89C6\u63A7\u5236" },
            { "ToolBarBold2_TOOLTIP", "\u7C97\u4F53" },
            { "ToolBarItalic2_TOOLTIP", "\u659C\u4F53" },
            { "ToolBarUnderline2_TOOLTIP", "\u4E0B\u5212\u7EBF" },
            { "ToolBarAlignMixed2_TOOLTIP", "\u6DF7\u5408\u5BF9\u9F50" },
            { "ToolBarAlignLeft2_TOOLTIP", "\u5DE6\u5BF9\u9F50" },
            { "ToolBarAlignCenter2_TOOLTIP", "\u5C45\u4E2D" },
            { "ToolBarAlignRight2_TOOLTIP", "\u53F3\u5BF9\u9F50" },
            { "ToolBarCreateGraph2_TOOLTIP", "\u521B\u5EFA\u56FE\u5F62" },

            //BreakpointToolbar
            { "BPTBExitMode_IMAGE", getToolbarImageResourceFullPath() + "ExitBkMode.png" },
            { "BPTBTogether_IMAGE", getToolbarImageResourceFullPath() + "Together.png" },
            { "BPTBVertBreak_IMAGE", getToolbarImageResourceFullPath() + "VertBreak.png"},
            { "BPTBHorzBreak_IMAGE", getToolbarImageResourceFullPath() + "HorzBreak.png"},
            { "BPTBClear_IMAGE", getToolbarImageResourceFullPath() + "Clear.png" },

            { "BreakpointsToolBarTitle", "\u5206\u754C\u70B9" },
            { "BPTBExitMode_TOOLTIP", "\u9000\u51FA\u5206\u754C\u70B9\u65B9\u5F0F" },
            { "BPTBTogether_TOOLTIP", "\u4FDD\u6301\u540C\u9875" },
            { "BPTBVertBreak_TOOLTIP", "\u5782\u76F4\u5206\u754C\u70B9" },
            { "BPTBHorzBreak_TOOLTIP", "\u6C34\u5E73\u5206\u754C\u70B9" },
            { "BPTBClear_TOOLTIP", "\u6E05\u9664" },

            //TabbedPropertyDialog
            { "PropertyOK", "\u786E\u5B9A(O)" },
            { "PropertyOK_KEY", Integer.valueOf(KeyEvent.VK_O) },
            { "PropertyContinue", "\u7EE7\u7EED" },
            { "PropertyCancel", "\u53D6\u6D88(C)" },
            { "PropertyCancel_KEY", Integer.valueOf(KeyEvent.VK_C) },
            { "PropertyApply", "\u5E94\u7528(A)" },
            { "PropertyApply_KEY", Integer.valueOf(KeyEvent.VK_A) },
            { "PropertyHelp", "\u5E2E\u52A9(H)" },
            { "PropertyHelp_KEY", Integer.valueOf(KeyEvent.VK_H) },

            { "TablePropTitle", "\u8868\u5C5E\u6027" },
            { "TableGeneralTitle", "\u5E38\u89C4" },
            { "TableFootnotesTitle", "\u5907\u6CE8" },
            { "TableCellFormatsTitle", "\u5355\u5143\u683C\u683C\u5F0F" },
            { "TableBordersTitle", "\u8FB9\u6846" },
            { "TablePrintingTitle", "\u6253\u5370" },

            // common for table dlg
            { "TablePropUndoEditPresName", "\u8868\u683C\u5F0F" },

            { "TablePropGeneralGeneral", "\u5E38\u89C4" },
            { "TablePropGeneralHideEmpty", "\u9690\u85CF\u7A7A\u884C\u548C\u7A7A\u5217(H)" },
            { "TablePropGeneralHideEmpty_KEY", Integer.valueOf(KeyEvent.VK_H) },
            { "TablePropGeneralRowDim", "\u884C\u7EF4\u6807\u7B7E" },
            { "TablePropGeneralInConer", "\u5185\u89D2(I)" },
            { "TablePropGeneralInConer_KEY", Integer.valueOf(KeyEvent.VK_I) },
            { "TablePropGeneralNested", "\u5D4C\u5957(N)" },
            { "TablePropGeneralNested_KEY", Integer.valueOf(KeyEvent.VK_N) },
            { "TablePropGeneralColumnWidth", "\u5217\u5BBD(W)" },
            { "TablePropGeneralColumnWidth_KEY", Integer.valueOf(KeyEvent.VK_W) },
            { "TablePropGeneralMinColmnWidth", "\u5217\u6807\u7B7E\u6700\u5C0F\u5BBD\u5EA6(M)\uFF1A" },
            { "TablePropGeneralMinColmnWidth_KEY", Integer.valueOf(KeyEvent.VK_M) },
            { "TablePropGeneralMaxColmnWidth", "\u5217\u6807\u7B7E\u6700\u5927\u5BBD\u5EA6(X)\uFF1A" },
            { "TablePropGeneralMaxColmnWidth_KEY", Integer.valueOf(KeyEvent.VK_X) },
            { "TablePropGeneralMinRowWidth", "\u884C\u6807\u7B7E\u6700\u5C0F\u5BBD\u5EA6(R)\uFF1A" },
            { "TablePropGeneralMinRowWidth_KEY", Integer.valueOf(KeyEvent.VK_R) },
            { "TablePropGeneralMaxRowWidth", "\u884C\u6807\u7B7E\u6700\u5927\u5BBD\u5EA6(T)\uFF1A" },
            { "TablePropGeneralMaxRowWidth_KEY", Integer.valueOf(KeyEvent.VK_T) },
            { "TablePropGeneralSample", "\u6837\u672C" },
            { "TablePropGeneralErrorMsg", "\u6700\u5C0F\u503C\u5FC5\u987B\u5C0F\u4E8E\u6216\u7B49\u4E8E\u6700\u5927\u503C" },
            { "TablePropGeneralRowColor", "\u4EA4\u66FF\u884C\u989C\u8272(A)\uFF1A" },
            { "TablePropGeneralRowColor_KEY", Integer.valueOf(KeyEvent.VK_A) },

            { "TablePropFootnotes", "\u811A\u6CE8" },
            { "TablePropFootnotesNumFormat", "\u7F16\u53F7\u683C\u5F0F" },
            { "TablePropFootnotesAlphabetic", "\u5B57\u6BCD(C)" },
            { "TablePropFootnotesAlphabetic_KEY", Integer.valueOf(KeyEvent.VK_C) },
            { "TablePropFootnotesNumeric", "\u6570\u5B57(N)" },
            { "TablePropFootnotesNumeric_KEY", Integer.valueOf(KeyEvent.VK_N) },
            { "TablePropFootnotesMarkerPos", "\u6807\u8BB0\u4F4D\u7F6E" },
            { "TablePropFootnotesSuperscript", "\u4E0A\u6807(P)" },
            { "TablePropFootnotesSuperscript_KEY", Integer.valueOf(KeyEvent.VK_P) },
            { "TablePropFootnotesSubscript", "\u4E0B\u6807(B)" },
            { "TablePropFootnotesSubscript_KEY", Integer.valueOf(KeyEvent.VK_B) },
            { "TablePropTableComment", "\u8868\u6CE8\u91CA" },
            { "TablePropCommentText", "\u6CE8\u91CA\u6587\u672C(T)" },
            { "TablePropCommentText_KEY", Integer.valueOf(KeyEvent.VK_T) },

            { "TablePropBordersBorder", "\u8FB9\u6846(B)\uFF1A" },
            { "TablePropBordersBorder_KEY", Integer.valueOf(KeyEvent.VK_B) },
            { "TablePropBordersBorders", "\u8FB9\u6846" },
            { "TablePropBorders0", "\u6807\u9898/\u5C42\u5206\u9694\u7B26" },
            { "TablePropBorders1", "\u5DE6\u5185\u6846" },
            { "TablePropBorders2", "\u53F3\u5185\u6846" },
            { "TablePropBorders3", "\u4E0A\u5185\u6846" },
            { "TablePropBorders4", "\u4E0B\u5185\u6846" },
            { "TablePropBorders5", "\u5DE6\u5916\u6846" },
            { "TablePropBorders6", "\u53F3\u5916\u6846" },
            { "TablePropBorders7", "\u4E0A\u5916\u6846" },
            { "TablePropBorders8", "\u4E0B\u5916\u6846" },
            { "TablePropBorders9", "\u6570\u636E\u533A\u5DE6\u4FA7" },
            { "TablePropBorders10", "\u6570\u636E\u533A\u9876\u90E8" },
            { "TablePropBorders11", "\u6C34\u5E73\u7C7B\u522B\u8FB9\u6846\uFF08\u884C\uFF09" },
            { "TablePropBorders12", "\u6C34\u5E73\u7EF4\u8FB9\u6846\uFF08\u884C\uFF09" },
            { "TablePropBorders13", "\u5782\u76F4\u7C7B\u522B\u8FB9\u6846\uFF08\u884C\uFF09" },
            { "TablePropBorders14", "\u5782\u76F4\u7EF4\u8FB9\u6846\uFF08\u884C\uFF09" },
            { "TablePropBorders15", "\u6C34\u5E73\u7C7B\u522B\u8FB9\u6846\uFF08\u5217\uFF09" },
            { "TablePropBorders16", "\u6C34\u5E73\u7EF4\u8FB9\u6846\uFF08\u5217\uFF09" },
            { "TablePropBorders17", "\u5782\u76F4\u7C7B\u522B\u8FB9\u6846\uFF08\u5217\uFF09" },
            { "TablePropBorders18", "\u5782\u76F4\u7EF4\u8FB9\u6846\uFF08\u5217\uFF09" },

            { "TablePropBordersWeight_KEY", Integer.valueOf(KeyEvent.VK_W) },
            { "TablePropBordersStyle", "\u6837\u5F0F(S)" },
            { "TablePropBordersStyle_KEY", Integer.valueOf(KeyEvent.VK_S) },
            { "TablePropCellFormatTextTitle", "\u6587\u672C" },
            { "TablePropCellFormatAlignTitle", "\u5BF9\u9F50" },
            { "TablePropCellFormatBackTitle", "\u80CC\u666F\u8272" },
            { "TablePropCellFormatMarginTitle", "\u5185\u8FB9\u8DDD\uFF08\u5355\u4F4D\uFF1A{0}\uFF09" },

            { "TablePropCellFormatIn", "\u82F1\u5BF8" },
            { "TablePropCellFormatPt", "\u78C5" },
            { "TablePropCellFormatCm", "\u5398\u7C73" },
            { "TablePropCellFormatAlignDecimal_IMAGE", getImageResourceFullPath() +"decimals.png" },
            { "TablePropCellFormatAlignTop_IMAGE", getImageResourceFullPath() +"top.png" },
            { "TablePropCellFormatAlignCenter_IMAGE", getImageResourceFullPath() +"vcenter.png" },
            { "TablePropCellFormatAlignBottom_IMAGE", getImageResourceFullPath() +"bottom.png" },
            { "TablePropCellFormatAlignDecimal_TOOLTIP", "\u5C0F\u6570" },
            { "TablePropCellFormatAlignTop_TOOLTIP", "\u9876\u7AEF" },
            { "TablePropCellFormatAlignCenter_TOOLTIP", "\u4E2D\u5FC3" },
            { "TablePropCellFormatAlignBottom_TOOLTIP", "\u5E95\u7AEF" },
            { "TablePropCellFormatArea", "\u533A\u57DF(A)\uFF1A" },
            { "TablePropCellFormatArea_KEY", Integer.valueOf(KeyEvent.VK_A) },
            { "TablePropCellFormatAreaTitle", "\u6807\u9898" },
            { "TablePropCellFormatAreaLayers", "\u5C42" },
            { "TablePropCellFormatAreaCornerLabels", "\u89D2\u6807\u7B7E" },
            { "TablePropCellFormatAreaRowLabels", "\u884C\u6807\u7B7E" },
            { "TablePropCellFormatAreaColLabels", "\u5217\u6807\u7B7E" },
            { "TablePropCellFormatAreaData", "\u6570\u636E" },
            { "TablePropCellFormatAreaCaption", "\u6587\u5B57\u8BF4\u660E" },
            { "TablePropCellFormatAreaFootnotes", "\u811A\u6CE8" },
            { "TablePropCellFormatFillColor", "\u989C\u8272(C)\uFF1A" },
            { "TablePropCellFormatFillColor_KEY", Integer.valueOf(KeyEvent.VK_C) },
            { "TablePropCellFormatMarginTop", "\u4E0A(T)\uFF1A" },
            { "TablePropCellFormatMarginTop_KEY", Integer.valueOf(KeyEvent.VK_T) },
            { "TablePropCellFormatMarginLeft", "\u5DE6(L)\uFF1A" },
            { "TablePropCellFormatMarginLeft_KEY", Integer.valueOf(KeyEvent.VK_L) },
            { "TablePropCellFormatMarginBottom", "\u4E0B(B)\uFF1A" },
            { "TablePropCellFormatMarginBottom_KEY", Integer.valueOf(KeyEvent.VK_B) },
            { "TablePropCellFormatMarginRight", "\u53F3(R)\uFF1A" },
            { "TablePropCellFormatMarginRight_KEY", Integer.valueOf(KeyEvent.VK_R) },
            { "TablePropPrintAllLayer", "\u6253\u5370\u6240\u6709\u7684\u5C42(P)" },
            { "TablePropPrintAllLayer_KEY", Integer.valueOf(KeyEvent.VK_P) },
            { "TablePropPrintOnPage", "\u6BCF\u4E2A\u5C42\u72EC\u5360\u4E00\u9875\u6253\u5370(T)" },
            { "TablePropPrintOnPage_KEY", Integer.valueOf(KeyEvent.VK_T) },
            { "TablePropPrintRescaleWide", "\u8C03\u6574\u5BBD\u8868\u6BD4\u4F8B\u4EE5\u9002\u5408\u9875\u9762(W)" },
            { "TablePropPrintRescaleWide_KEY", Integer.valueOf(KeyEvent.VK_W) },
            { "TablePropPrintRescaleLong", "\u8C03\u6574\u957F\u8868\u6BD4\u4F8B\u4EE5\u9002\u5408\u9875\u9762(R)" },
            { "TablePropPrintRescaleLong_KEY", Integer.valueOf(KeyEvent.VK_R) },
            { "TablePropPrintLines", "\u672A\u6392\u8DB3\u884C/\u5B64\u884C(O)\uFF1A" },
            { "TablePropPrintLines_KEY", Integer.valueOf(KeyEvent.VK_O) },
            { "TablePropPrintContTextLabel", "\u5EF6\u7EED\u6587\u672C(C)\uFF1A" },
            { "TablePropPrintContTextLabel_KEY", Integer.valueOf(KeyEvent.VK_C) },
            { "TablePropPrintContText", "\uFF08\u7EED\uFF09" },
            { "TablePropPrintPositionTitle", "\u5EF6\u7EED\u6587\u672C\u4F4D\u7F6E" },
            { "TablePropPrintBottom", "\u5728\u8868\u5E95\u90E8\uFF08\u6587\u5B57\u8BF4\u660E\u672B\u5C3E\uFF09(B)" },
            { "TablePropPrintBottom_KEY", Integer.valueOf(KeyEvent.VK_B) },
            { "TablePropPrintTop", "\u5728\u8868\u9876\u90E8\uFF08\u6807\u9898\u672B\u5C3E\uFF09(F)" },
            { "TablePropPrintTop_KEY", Integer.valueOf(KeyEvent.VK_F) },

            //tableLooksDlg
            { "TableLookDlgTitle", "\u8868\u5916\u89C2" },
            { "TableLookFilterDes", "\u8868\u5916\u89C2 (*.stt)" },   //Table Looks (*.stt)
            { "TableLookSelectionLabel", "\u8868\u5916\u89C2\uFF1A" },
            { "TableLookFiles", "\u8868\u5916\u89C2\u6587\u4EF6(F)\uFF1A" },
            { "TableLookFiles_KEY", Integer.valueOf(KeyEvent.VK_F) },
            { "TableLookBrowse", "\u6D4F\u89C8(B)..." },
            { "TableLookBrowse_KEY", Integer.valueOf(KeyEvent.VK_B) },
            { "TableLookReset", "\u5C06\u6240\u6709\u5355\u5143\u683C\u683C\u5F0F\u91CD\u7F6E\u4E3A TableLook(R)" },
            { "TableLookReset_KEY", Integer.valueOf(KeyEvent.VK_R) },
            { "TableLookSaveLook", "\u4FDD\u5B58\u5916\u89C2(S)" },
            { "TableLookSaveLook_KEY", Integer.valueOf(KeyEvent.VK_S) },
            { "TableLookSaveAs", "\u53E6\u5B58\u4E3A(A)..." },
            { "TableLookSaveAs_KEY", Integer.valueOf(KeyEvent.VK_A) },
            { "TableLookEditLook", "\u7F16\u8F91\u5916\u89C2(E)..." },
            { "TableLookEditLook_KEY", Integer.valueOf(KeyEvent.VK_E) },
            { "TableLookAsDisplayed", "<\u6309\u663E\u793A>" },
            { "TableLookSystemDefault", "<\u7CFB\u7EDF\u7F3A\u7701>" },
            { "TableLookClassicDefault", "<\u7ECF\u5178\u7F3A\u7701>" },
            { "TableLookSaveTitle", "\u4FDD\u5B58" },
            { "TableLookSaveAsTitle", "\u53E6\u5B58\u4E3A" },
            { "TableLookSaveAsType", "\u4FDD\u5B58\u7C7B\u578B\uFF1A" },
            { "TableLookFilesOfType", "\u6587\u4EF6\u7C7B\u578B\uFF1A" },
            { "TableLookSaveAsWarnMsg", "\u60A8\u65E0\u6743\u5728\u6B64\u76EE\u5F55\u4E2D\u8FDB\u884C\u4FDD\u5B58\u3002" },
            { "TableLookSaveLookWarnMsg", "\u5355\u51FB\u201C\u6D4F\u89C8\u201D\u6309\u94AE\u53EF\u4EE5\u9009\u62E9\u53E6\u4E00\u4E2A\u4F4D\u7F6E\u3002" },

            { "WarningMessageTitle", "\u8B66\u544A" },

            { "ToolbarFormatTextColor_KEY", Integer.valueOf(KeyEvent.VK_C) },

            // dialog for setting data cell widths
            { "DataCellWidthDlgTitle", "\u8BBE\u7F6E\u6570\u636E\u5355\u5143\u683C\u5BBD\u5EA6" },
            { "WidthForAllCells", "\u6240\u6709\u6570\u636E\u5355\u5143\u683C\u7684\u5BBD\u5EA6\uFF1A" },

            //Cell Property Dialog
            { "CellPropTitle", "\u5355\u5143\u683C\u5C5E\u6027" },
            { "CellFontTitle", "\u5B57\u4F53\u53CA\u80CC\u666F" },
            { "CellFormatTitle", "\u503C\u683C\u5F0F" },
            { "CellAlignmentTitle", "\u5BF9\u9F50\u4E0E\u9875\u8FB9\u8DDD" },
            { "CellFontPreview", "\u9884\u89C8" },
            { "CellFontHorzAlign", "\u6C34\u5E73\u5BF9\u9F50" },
            { "CellFontVertAlign", "\u5782\u76F4\u5BF9\u9F50" },
            { "CellFontMargins", "\u9875\u8FB9\u8DDD" },

            { "CellFontLeft", "\u5411\u5DE6(L)" },
            { "CellFontLeft_KEY", Integer.valueOf(KeyEvent.VK_L) },
            { "CellFontHCenter", "\u6C34\u5E73\u4E2D\u5FC3(C)" },
            { "CellFontHCenter_KEY", Integer.valueOf(KeyEvent.VK_C) },
            { "CellFontVCenter", "\u5782\u76F4\u4E2D\u5FC3(E)" },
            { "CellFontVCenter_KEY", Integer.valueOf(KeyEvent.VK_E) },
            { "CellFontRight", "\u5411\u53F3(R)" },
            { "CellFontRight_KEY", Integer.valueOf(KeyEvent.VK_R) },
            { "CellFontMixed", "\u6DF7\u5408(M)" },
            { "CellFontMixed_KEY", Integer.valueOf(KeyEvent.VK_M) },
            { "CellFontTop", "\u4E0A(T)" },
            { "CellFontTop_KEY", Integer.valueOf(KeyEvent.VK_T) },
            { "CellFontBottom", "\u4E0B(B)" },
            { "CellFontBottom_KEY", Integer.valueOf(KeyEvent.VK_B) },
            { "CellFontDecimal", "\u5C0F\u6570(D)" },
            { "CellFontDecimal_KEY", Integer.valueOf(KeyEvent.VK_D) },
            { "CellFontOffset", "\u76F8\u5BF9\u4E8E\u53F3\u4FA7\u7684\u504F\u79FB\u91CF(O)" },
            { "CellFontOffset_KEY", Integer.valueOf(KeyEvent.VK_O) },
            { "CellFontPt", "\u78C5" },
            { "CellFontIn", "\u82F1\u5BF8" },
            { "CellFontCm", "\u5398\u7C73" },

            { "CellFontMarginTop", "\u4E0A(P)\uFF1A" },
            { "CellFontMarginTop_KEY", Integer.valueOf(KeyEvent.VK_P) },
            { "CellFontMarginBottom", "\u4E0B(T)\uFF1A" },
            { "CellFontMarginBottom_KEY", Integer.valueOf(KeyEvent.VK_T) },
            { "CellFontMarginLeft", "\u5DE6(F)\uFF1A" },
            { "CellFontMarginLeft_KEY", Integer.valueOf(KeyEvent.VK_F) },
            { "CellFontMarginRight", "\u53F3(H)\uFF1A" },
            { "CellFontMarginRight_KEY", Integer.valueOf(KeyEvent.VK_H) },

            { "CellPropeFont", "\u5B57\u4F53" },
            { "CellPropeFamily", "\u5B57\u578B(F)\uFF1A" },
            { "CellPropeFamily_KEY", Integer.valueOf(KeyEvent.VK_F) },
            { "CellPropeStyle", "\u6837\u5F0F(Y)\uFF1A" },
            { "CellPropeStyle_KEY", Integer.valueOf(KeyEvent.VK_Y) },
            { "CellPropeSize", "\u5927\u5C0F(S)\uFF1A" },
            { "CellPropeSize_KEY", Integer.valueOf(KeyEvent.VK_S) },
            { "CellPropeFontInclude", "\u5C06\u5B57\u4F53\u4FE1\u606F\u5305\u62EC\u5728 TableLook \u4E2D" },
            { "CellPropeAuto", "\u81EA\u52A8" },
            { "CellPropeNormal", "\u6B63\u5E38" },
            { "CellPropeBold", "\u7C97\u4F53" },
            { "CellPropeItalics", "\u659C\u4F53" },
            { "CellPropeBoldItalics", "\u7C97\u659C\u4F53" },
            { "CellPropePreviewPref", "\u4EE5\u6700\u4F73\u5927\u5C0F\u9884\u89C8" },
            { "CellPropeTextSample", "AaBbCc 123" },
            { "CellPropeColor", "\u989C\u8272" },
            { "CellPropeInvalidSizeTitle", "\u5927\u5C0F\u65E0\u6548" },
            { "CellPropeInvalidSizeMsg", "\u6B64\u5927\u5C0F\u4E0D\u662F\u6709\u6548\u7684\u6570\u5B57" },
            { "CellPropeInvalidPrefSizeMsg", "\u6700\u4F73\u5B57\u4F53\u5927\u5C0F\u5FC5\u987B\u5927\u4E8E\u6216\u7B49\u4E8E\u6700\u5C0F\u5B57\u4F53\u5927\u5C0F" },

            { "CellColorForground", "\u6587\u672C\u8272(C)" },
            { "CellColorForground_KEY", Integer.valueOf(KeyEvent.VK_C) },
            { "CellColorBackground", "\u80CC\u666F" },
            { "ColorPalette0_SPEECH", "\u6307\u5B9A\u6587\u672C\u8272(C)" },
            { "ColorPalette0_KEY", Integer.valueOf(KeyEvent.VK_C) },
            { "ColorPaletteBorder", "\u8FB9\u6846" },
            { "ColorPalette1_SPEECH", "\u6307\u5B9A\u80CC\u666F\u8272(B)" },
            { "ColorPalette1_KEY", Integer.valueOf(KeyEvent.VK_B) },
            { "ColorPaletteMultiSelection", "\u591A\u9879\u9009\u62E9" },
            { "TextLayoutPaddingError", "\u9875\u8FB9\u8DDD\u5FC5\u987B\u4ECB\u4E8E 0 \u4E0E 50 \u4E4B\u95F4" },
            { "TextLayoutOrientError", "\u5B9A\u5236\u65B9\u5411\u5FC5\u987B\u4ECB\u4E8E 0 \u4E0E 359 \u4E4B\u95F4" },

            //Cell Format Panel
            { "CellFormatFormatGroup", "\u683C\u5F0F" },
            { "CellFormatCategory", "\u7C7B\u522B(C)\uFF1A" },
            { "CellFormatCategory_KEY", Integer.valueOf(KeyEvent.VK_C) },
            { "CellFormatFormat", "\u683C\u5F0F(F)\uFF1A" },
            { "CellFormatFormat_KEY", Integer.valueOf(KeyEvent.VK_F) },
            { "CellFormatDecimals", "\u5C0F\u6570(D)\uFF1A" },
            { "CellFormatDecimals_KEY", Integer.valueOf(KeyEvent.VK_D) },
            { "CellFormatAdjustWidth", "\u9488\u5BF9\u5355\u5143\u683C\u5BBD\u5EA6\u8C03\u6574\u683C\u5F0F(J)" },
            { "CellFormatAdjustWidth_KEY", Integer.valueOf(KeyEvent.VK_J) },
            { "CellFormatCategory0", "\u5168\u90E8" },
            { "CellFormatCategory1", "\u6570\u5B57" },
            { "CellFormatCategory2", "\u65E5\u671F" },
            { "CellFormatCategory3", "\u65F6\u95F4" },
            { "CellFormatCategory4", "\u8D27\u5E01" },
            { "CellFormatNumber0", "#.#" },
            { "CellFormatNumber1", "#.# ; #.##E-#" },
            { "CellFormatNumber2", "#,###.##" },
            { "CellFormatNumber3", "#.###,##" },
            { "CellFormatNumber4", "#.##E+##" },
            { "CellFormatNumber5", "##.#%" },
            { "CellFormatDate0", "dd-mmm-yy" },
            { "CellFormatDate1", "dd-mmm-yyyy" },
            { "CellFormatDate2", "mm/dd/yy" },
            { "CellFormatDate3", "mm/dd/yyyy" },
            { "CellFormatDate4", "dd.mm.yy" },
            { "CellFormatDate5", "dd.mm.yyyy" },
            { "CellFormatDate6", "yy/mm/dd" },
            { "CellFormatDate7", "yyyy/mm/dd" },
            { "CellFormatDate8", "yyddd" },
            { "CellFormatDate9", "yyyyddd" },
            { "CellFormatDate10", "q Q yy" },
            { "CellFormatDate11", "q Q yyyy" },
            { "CellFormatDate12", "mmm yy" },
            { "CellFormatDate13", "mmm yyyy" },
            { "CellFormatDate14", "ww WK yy" },
            { "CellFormatDate15", "ww WK yyyy" },
            { "CellFormatDate16", "dd-mmm-yyyy hh:mm" },
            { "CellFormatDate17", "dd-mmm-yyyy hh:mm:ss.##" },
            { "CellFormatDate18", "yyyy-mm-dd hh:mm" },
            { "CellFormatDate19", "yyyy-mm-dd hh:mm:ss.##" },
            { "CellFormatDate20", "ddd.hh.mm" },
            { "CellFormatDate21", "ddd.hh/mm.ss.##" },
            { "CellFormatDate22", "\u661F\u671F\u4E00\uFF0C\u661F\u671F\u4E8C..." },
            { "CellFormatDate23", "\u4E00\u6708\uFF0C\u4E8C\u6708..." },
            { "CellFormatTime0", "dd-mmm-yyyy hh:mm" },  //same with date16
            { "CellFormatTime1", "dd-mmm-yyyy hh:mm.ss.##" },
            { "CellFormatTime2", "yyyy-mm-dd hh:mm" },  //18
            { "CellFormatTime3", "yyyy-mm-dd hh:mm:ss.##" }, //19
            { "CellFormatTime4", "ddd.hh.mm" },//20
            { "CellFormatTime5", "ddd.hh/mm.ss.##" }, //21
            { "CellFormatTime6", "mm:ss.##" },
            { "CellFormatTime7", "hh:mm" },
            { "CellFormatTime8", "hh:mm:ss.##" },
            { "CellFormatCurrency0", "$#,###.##" },
            { "CellFormatCurrency1", "#,###;-#,###" },
            { "CellFormatCurrency2", "#,###;-#,###" },
            { "CellFormatCurrency3", "#,###;-#,###" },
            { "CellFormatCurrency4", "#,###;-#,###" },
            { "CellFormatCurrency5", "#,###;-#,###" },
            { "CellFormatCurrencySymbol", "#" },
            { "CellFormatCurrencyColon", "\uFF1A" },
            { "CellFormatCurrencyNegative", "-" },
            { "CellFormatCurrencyDolor", "$" },
            { "period", "." },
            { "comma", "," },
            { "ToDateError", "\u4E0D\u5F97\u66F4\u6539\u4E3A\u65E5\u671F\u683C\u5F0F" },
            { "FromDateError", "\u4E0D\u5F97\u66F4\u6539\u4E3A\u6570\u5B57\u683C\u5F0F" },
            { "CellFormatPercent", "%" },

            //Pivoting Trays
            { "PivotingTraysTitle", "\u900F\u89C6\u6258\u76D8" },
            { "PivotTraysLayer", "\u5C42" },
            { "PivotTraysRow", "\u884C" },
            { "PivotTraysColumn", "\u5217" },

            //dropdown
            { "DropBtnTextColor", "\u6587\u672C\u8272" },
            { "DropBtnFillColor", "\u586B\u5145\u8272" },
            { "ComboFontFace", "\u5B57\u4F53" },
            { "ComboFontSize", "\u5B57\u4F53\u5927\u5C0F" },

            //TabItem for Samples
            { "SampleTitle", "\u6837\u672C" },

            //TableToChart
            { "TableToChartDescriptionBar", "\u57FA\u4E8E\u900F\u89C6\u8868\u7684\u6761\u5F62\u56FE"},
            { "TableToChartDescriptionDot", "\u57FA\u4E8E\u900F\u89C6\u8868\u7684\u70B9\u56FE"},
            { "TableToChartDescriptionLine", "\u57FA\u4E8E\u900F\u89C6\u8868\u7684\u6298\u7EBF\u56FE"},
            { "TableToChartDescriptionArea", "\u57FA\u4E8E\u900F\u89C6\u8868\u7684\u9762\u79EF\u56FE"},
            { "TableToChartDescriptionPie", "\u57FA\u4E8E\u900F\u89C6\u8868\u7684\u997C\u56FE"},
            { "TableToChartValuesAxisLabel", "\u503C" },
            //Insert Tab

            { "InsertTableTitle", "\u8868\u6807\u9898" },
            { "InsertTableCaption", "\u8868\u6587\u5B57\u8BF4\u660E" },
            { "InsertTableFootnote", "\u811A\u6CE8" },
            { "DefaultDimensionLabele", "\u7EF4\u6807\u7B7E" },
            { "GroupLabel", "\u7EC4\u6807\u7B7E" },
            { "CellDateTimeQuarter",  "Q" },
            { "CellDateTimeWeek",  "WK" },

            //message

            { "CopyPasteDiffShape", "\u590D\u5236\u533A\u57DF\u4E0E\u7C98\u8D34\u533A\u57DF\u7684\u5F62\u72B6\u4E0D\u540C\u3002\n\u4ECD\u7136\u8981\u7C98\u8D34\u5417\uFF1F" },
            { "FileExistTitle", "\u6587\u4EF6\u5DF2\u5B58\u5728" },
            { "FileExistMessage", "\u6B64\u6587\u4EF6\u5DF2\u5B58\u5728\u3002\n\u8981\u66FF\u6362\u73B0\u6709\u6587\u4EF6\u5417\uFF1F" },

            //Message of alerting long label.
            { "TableLongRowLabelMsg", "\u6B64\u900F\u89C6\u8868\u5305\u542B\u5F88\u957F\u7684\u884C\u6807\u7B7E\u3002\u8868\u65E0\u6CD5\u6362\u884C\uFF0C\u5E76\u4E14\u5DF2\u201C\u6309\u539F\u6837\u201D\u5BFC\u51FA\u3002" },

            //GotoLayer
            { "GoToLayerCategory", "\u8F6C\u5230\u5C42\u7C7B\u522B" },
            { "GoToLayerDim", "\u5C42\u4E2D\u6BCF\u4E2A\u7EF4\u7684\u53EF\u89C6\u7C7B\u522B(D)\uFF1A" },
            { "GoToLayerDim_KEY", Integer.valueOf(KeyEvent.VK_D) },
            { "GoToLayerStat", "\u7C7B\u522B(C)" },
            { "GoToLayerStat_KEY", Integer.valueOf(KeyEvent.VK_C) },
            { "GoToLayerStatSuffix", "\uFF1A" },

            //Footnote mark
            { "FootnoteMarkerTitle", "\u811A\u6CE8\u6807\u8BB0" },
            { "FootnoteMarkerStandard", "\u6807\u51C6\u6807\u8BB0(S)" },
            { "FootnoteMarkerStandard_KEY", Integer.valueOf(KeyEvent.VK_S) },
            { "FootnoteMarkerSpecial", "\u7279\u6B8A\u6807\u8BB0(P)" },
            { "FootnoteMarkerSpecial_KEY", Integer.valueOf(KeyEvent.VK_P) },
            { "FootnoteSeparator", "," },
            { "SigIdentifierFootnoteSeparator", ";" },

            //Pivot
            { "ReorderHorzDrag_IMAGE", getImageResourceFullPath() +"horzDrag.png" },
            { "ReorderVertDrag_IMAGE", getImageResourceFullPath() +"vertDrag.png" },

            //Others
            { "PreviewProcessing", "\u6B63\u5728\u5904\u7406......" },
            { "PivotSampleLang", "zh-CN" },
            { "PivotSampleTitle", "\u8868\u6807\u9898" },
            { "PivotSampleCaption", "\u8868\u6587\u5B57\u8BF4\u660E" },
            { "PivotSampleFootA", "\u811A\u6CE8 a \u7684\u6587\u672C\u3002" },
            { "PivotSampleFootB", "\u811A\u6CE8 b \u7684\u6587\u672C\u3002" },
            { "PivotSampleLayer", "\u5C42" },
            { "PivotSampleGroup", "\u7EC4" },

            //Display table by rows
            { "DisplayTableByRowsTitle", "\u8BBE\u7F6E\u8981\u663E\u793A\u7684\u884C\u6570" },
            { "IDS_PIVOT_TABLE_ROWS", "\u8981\u663E\u793A\u7684\u884C\u6570(R)\uFF1A" },
            { "IDK_PIVOT_TABLE_ROWS_KEY", Integer.valueOf(KeyEvent.VK_R) },
            { "IDS_PIVOT_TABLE_TOLERANCE", "\u672A\u6392\u8DB3\u884C/\u5B64\u884C\u5BB9\u5DEE(W)\uFF1A" },
            { "IDK_PIVOT_TABLE_TOLERANCE_KEY", Integer.valueOf(KeyEvent.VK_W) },
            { "FirstRows_IMAGE", getImageResourceFullPath() +"firstRows.png"},
            { "PrevRows_IMAGE", getImageResourceFullPath() +"prevRows.png"},
            { "NextRows_IMAGE", getImageResourceFullPath() +"nextRows.png"},
            { "LastRows_IMAGE", getImageResourceFullPath() +"lastRows.png"},
            { "FirstRows_TOOLTIP", "\u8F6C\u5230\u8D77\u59CB\u884C"},                 // Go First Rows
            { "PrevRows_TOOLTIP", "\u8F6C\u5230\u5148\u524D\u884C"},                  // Go Previous Rows
            { "NextRows_TOOLTIP", "\u8F6C\u5230\u540E\u7EED\u884C"},                  // Go Next Rows
            { "LastRows_TOOLTIP", "\u8F6C\u5230\u672B\u5C3E\u884C"},                  // Go Last Rows
            { "table_row_range", "\u7B2C %d \u5230 %d \u884C\uFF08\u5171 %d \u884C\uFF09" },  // Table rows %d to %d of %d.
            { "table_row_hidden", " \uFF08\u67D0\u4E9B\u884C\u9690\u85CF\uFF09" },           // Hidden rows available
            { "rows_range_warning", "\u884C\u5206\u754C\u70B9\u4E0D\u5F97\u5C0F\u4E8E 10 \u6216\u5927\u4E8E 10,000\u3002" },
            { "rows_tolerance_warning", "\u884C\u5206\u754C\u70B9\u5FC5\u987B\u5927\u4E8E\u672A\u6392\u8DB3\u884C/\u5B64\u884C\u7684\u5BB9\u5DEE\u3002" },
            { "cells_range_warning", "\u5355\u5143\u683C\u5206\u754C\u70B9\u4E0D\u5F97\u5C0F\u4E8E 1000 \u6216\u5927\u4E8E 10,000\u3002" },
            { "cells_rows_warning", "\u5355\u5143\u683C\u5206\u754C\u70B9\u5FC5\u987B\u5927\u4E8E\u884C\u5206\u754C\u70B9\u3002" },
            { "fewer_rows_warning", "\u8868\u4E2D\u7684\u884C\u6570\u5C0F\u4E8E\u5F53\u524D\u7684\u201C\u8981\u663E\u793A\u7684\u884C\u6570\u201D\u503C\u3002" },

            //Copy Paste Cell
            { "NonContiguousCopyWarning", "\u8BE5\u547D\u4EE4\u4E0D\u80FD\u7528\u4E8E\u591A\u9879\u9009\u62E9\u3002" },

            // Custom language table look
            { "IDS_OK", "\u786E\u5B9A"},
            { "IDS_CANCEL", "\u53D6\u6D88"},
            { "IDS_HELP", "\u5E2E\u52A9"},

            { "IDS_LANG", "\u8BED\u8A00(G)\uFF1A"},
            { "IDK_LANG_KEY", Integer.valueOf(KeyEvent.VK_G) },
            { "IDS_LANG_ENGLISH" , "\u82F1\u8BED(E)"},
            { "IDS_LANG_ENGLISH_KEY" , Integer.valueOf(KeyEvent.VK_E) },
            { "IDS_LANG_FRENCH" , "\u6CD5\u8BED(F)"},
            { "IDS_LANG_FRENCH_KEY" , Integer.valueOf(KeyEvent.VK_F) },
            { "IDS_LANG_GERMAN" , "\u5FB7\u8BED(G)"},
            { "IDS_LANG_GERMAN_KEY" , Integer.valueOf(KeyEvent.VK_G) },
            { "IDS_LANG_ITALIAN" , "\u610F\u5927\u5229\u8BED(I)"},
            { "IDS_LANG_ITALIAN_KEY" , Integer.valueOf(KeyEvent.VK_I) },
            { "IDS_LANG_JAPANESE" , "\u65E5\u8BED(J)"},
            { "IDS_LANG_JAPANESE_KEY" , Integer.valueOf(KeyEvent.VK_J) },
            { "IDS_LANG_KOREAN" , "\u97E9\u56FD\u8BED(K)"},
            { "IDS_LANG_KOREAN_KEY" , Integer.valueOf(KeyEvent.VK_K) },
            { "IDS_LANG_POLISH" , "\u6CE2\u5170\u8BED(P)"},
            { "IDS_LANG_POLISH_KEY" , Integer.valueOf(KeyEvent.VK_P) },
            { "IDS_LANG_PORTUGUESE_BRAZIL" , "\u8461\u8404\u7259\u8BED\uFF08\u5DF4\u897F\uFF09(B)"},
            { "IDS_LANG_PORTUGUESE_BRAZIL_KEY" , Integer.valueOf(KeyEvent.VK_B) },
            { "IDS_LANG_RUSSIAN" , "\u4FC4\u8BED(R)"},
            { "IDS_LANG_RUSSIAN_KEY" , Integer.valueOf(KeyEvent.VK_R) },

            { "IDS_LANG_SIMPLIFILED_CHINESE" , "\u7B80\u4F53\u4E2D\u6587(C)"},
            { "IDS_LANG_SIMPLIFILED_CHINESE_KEY" , Integer.valueOf(KeyEvent.VK_C) },
            { "IDS_LANG_SPANISH" , "\u897F\u73ED\u7259\u8BED(S)"},
            { "IDS_LANG_SPANISH_KEY" , Integer.valueOf(KeyEvent.VK_S) },
            { "IDS_LANG_TRADITIONAL_CHINESE" , "\u7E41\u4F53\u4E2D\u6587(T)"},
            { "IDS_LANG_TRADITIONAL_CHINESE_KEY" , Integer.valueOf(KeyEvent.VK_T) },

            { "IDS_PIVOT_TABLE_LOOK_SYSTEM_NONE" , "\u65E0"},
            { "IDS_NONE_PARENS" , "\uFF08\u65E0\uFF09"},
            { "IDS_BANK_TEXT" , "\u7A7A\u767D" },
            { "IDS_EMPTY_TEXT" , "\u7A7A" },
            { "IDS_AND_TEXT" , "\u4E0E" },
            { "IDS_FOOTNOTE_TEXT" , "\u811A\u6CE8" },
            { "IDS_COMMA_TEXT" , "\u9017\u53F7" },
            { "IDS_TABLE_TEXT" , "\u8868" },
            { "IDS_HEADER_COUNTS_TEXT" , "%d \u4E2A\u7EA7\u522B\u7684\u5217\u6807\u9898\u548C %d \u4E2A\u7EA7\u522B\u7684\u884C\u6807\u9898" },
            { "IDS_TABLE_COUNTS_TEXT" , "\u5305\u542B %d \u5217 %d \u884C\u7684\u8868" }
    };

    /**
     * Called by ListResourceBundle rather than by application code. On the first key lookup it
     * copies these rows into its own map, and at that point it rejects a null key or value with
     * NullPointerException. A key not found here is looked up next in the parent bundle that
     * ResourceBundle.getBundle attached, for example the base family bundle.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself, not a copy. Some text values are templates for
        // two different formatters and must be filled with the matching one. table_row_range and
        // IDS_TABLE_COUNTS_TEXT take %d arguments in java.util.Formatter style, while
        // TablePropCellFormatMarginTitle takes a {0} argument in MessageFormat style.
        // CopyPasteDiffShape and FileExistMessage embed \n line breaks, which the displaying
        // component must render as separate lines.
        return contents;
    }

    /**
     * Reports whether AWT runs without a display, keyboard or mouse, as set by the
     * java.awt.headless system property or detected by the platform. getMenuShortcutKeyMask uses
     * it to avoid a Toolkit call that fails in that mode.
     */
    private static boolean isRunningHeadless() {
        GraphicsEnvironment localEnvironment= GraphicsEnvironment.getLocalGraphicsEnvironment();
        return localEnvironment.isHeadless();
    }

    /**
     * Picks the modifier mask for the Close, Cut, Copy, Paste, Find and Replace accelerators in
     * contents; EditText, Clear and FindNext pass 0 and use no modifier. With a display, it asks
     * the toolkit for the platform's menu accelerator modifier, which is Ctrl on Windows and
     * Command on macOS. When headless, it uses CTRL_MASK, because Toolkit.getMenuShortcutKeyMask
     * throws HeadlessException when GraphicsEnvironment.isHeadless() is true. contents calls this
     * method during class initialization, so an exception here would surface as
     * ExceptionInInitializerError and break every lookup in this bundle.
     */
    private static int getMenuShortcutKeyMask() {
        // Starts at 0, which means no modifier; each branch below overwrites it before it is
        // returned.
        int mask = 0;
        if (isRunningHeadless()) {
            // Example: with java.awt.headless=true, the Copy entry becomes C plus CTRL_MASK even
            // on macOS, because the platform query is skipped. Close on macOS likewise becomes
            // Ctrl+W rather than Command+W.
            mask = InputEvent.CTRL_MASK;
        } else {
            // Reached only when a display exists, so this toolkit call cannot hit the headless
            // failure.
            mask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
        }
        return mask;
    }
    /**
     * Chooses the Close accelerator key in contents: true picks W and false picks F4, both with
     * the mask from getMenuShortcutKeyMask. Example: os.name "Mac OS X" lowercases to "mac os x"
     * and matches, giving Command+W; "Linux" fails the prefix test, giving Ctrl+F4. The method is
     * package-private, so other classes in this package can reuse the same platform test.
     */
    static boolean isMacOS() {
        boolean isMac = false;
        // If os.name is unset, the default "Windows" is used, so the test falls to the non-Mac
        // branch. Lowercasing makes the comparison ignore the property's capitalization.
        String osName = System.getProperty("os.name", "Windows").toLowerCase();
        // This is a prefix match, so any name starting with "mac os x" after lowercasing counts. A
        // name such as "Darwin", or "Mac OS" without the X, does not.
        if (osName.startsWith("mac os x")) isMac = true;
        return isMac ;
    }

}
