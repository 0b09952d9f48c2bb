/*
 * Supplies the Japanese entries of a ListResourceBundle for the pivot table editor. These cover
 * menu labels, tooltips, dialog and message text, mnemonic key codes, keyboard accelerators and
 * classpath image paths, all held in one static key/value table that getContents hands to the
 * ResourceBundle machinery. The table is built once, when the class is initialized, and building
 * it calls the helpers at the bottom: the two path helpers prefix image file names,
 * getMenuShortcutKeyMask picks the accelerator modifier, and isMacOS chooses the close key. Those
 * results are baked into KeyStroke objects at class load, so later changes to the OS, display or
 * toolkit do not reach the stored shortcuts. Values have mixed types, so callers fetch them with
 * getObject and cast according to the key's suffix.
 */
package com.ibm.statistics.lighttable.resources;

import java.awt.Event;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * <p>
 * Japanese resource bundle for the pivot table editor.
 * </p>
 * <p>
 * NOTE: Japanese Language Specific.
 * </p>
 */
public class LtResBundle_ja extends ListResourceBundle {

    /**
     * Returns the fully qualified name of this class without its _ja suffix, which is the form of
     * base name that ResourceBundle.getBundle takes before appending a locale suffix such as _ja.
     * Calling this static method from another class still initializes this class first. That
     * builds the whole contents table, runs the headless check and queries the toolkit, so even a
     * caller that only wants the name pays for loading the bundle once.
     */
    public static String getDefaultResourceBundleName() {
        // Must stay in step with the package and the simple name of the bundle family. If a bundle
        // is moved or renamed and no class or properties file can be found under this base name
        // for any candidate locale, getBundle throws MissingResourceException instead of falling
        // back.
        return "com.ibm.statistics.lighttable.resources.LtResBundle";
    }

    /**
     * Gives the classpath folder shared by many _IMAGE rows, such as PivotCtrl_IMAGE, the small
     * Bold, Italic, Underline and alignment icons, the cell alignment pictures, the reorder drag
     * images and the row navigation arrows. It ends with a slash, so appending a bare file name,
     * as each of those rows does, yields a complete resource path ending in, for example,
     * images/pivotCtrl.png. It is public so that code outside the bundle can build paths the same
     * way.
     */
    public static String getImageResourceFullPath() {
        // There is no leading slash, which is the form ClassLoader.getResource expects. Passed to
        // Class.getResource instead, the same string would be resolved relative to the calling
        // class's package, so whoever loads these paths must use a lookup that treats them as
        // absolute within the classpath.
        return "com/ibm/statistics/lighttable/resources/images/";
    }

    /**
     * Gives the toolbars subfolder below the image folder, and is private, so only the table
     * construction in this class uses it. The small Undo, Redo and CreateGraph icons, every large
     * icon whose key carries the 2 suffix, and all five breakpoint toolbar icons resolve here. The
     * small PvCtrl, Bold, Italic, Underline and alignment icons come from the parent folder
     * instead, so an icon added to either toolbar must go in the folder its key's row names.
     */
    private static String getToolbarImageResourceFullPath() {
        // This is a separate literal rather than one built from getImageResourceFullPath. If the
        // image folder is ever moved, both methods must be changed together, or the toolbar icons
        // will point at a folder that no longer sits under the images folder.
        return "com/ibm/statistics/lighttable/resources/images/toolbars/";
    }

    /**
     * ListResourceBundle calls this when its lookup map is first needed and copies every row into
     * that map. Each row must therefore start with a String key and carry a non-null value;
     * otherwise that first lookup fails with a ClassCastException or NullPointerException. The
     * suffixes give the value types. Plain keys and the _TOOLTIP, _HIDE, _SHOW and _SPEECH keys
     * hold Strings. _KEY holds an Integer key code, which is -1 on SortRows_KEY, CreateGraph_KEY,
     * RemoveKeepTogether_KEY and RemoveBreakHere_KEY. _SHORTCUT holds a KeyStroke. Calling
     * getString on a _KEY or _SHORTCUT entry throws ClassCastException.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself on every call, not a fresh copy. Rows enter the
        // lookup map in array order, so a repeated key keeps its last value. PasteSpecial_TOOLTIP
        // and PasteSpecial_KEY each appear twice, and PasteSpecial_KEY therefore resolves to
        // KeyEvent.VK_T from the later row rather than VK_S. Placeholders use two syntaxes.
        // table_row_range, IDS_HEADER_COUNTS_TEXT and IDS_TABLE_COUNTS_TEXT use %d, which suits
        // String.format, while TablePropCellFormatMarginTitle uses {0}, which suits
        // MessageFormat.format. Each must go through the matching formatter, or the placeholder is
        // printed literally.
        return contents;
    }

    //NOTE: Japanese Language Specific.

    static final Object[][] contents = {{"TableEditorFrameTitle", "\u30D4\u30DC\u30C3\u30C8 \u30C6\u30FC\u30D6\u30EB"}, //$NON-NLS-1$
            {"File", "\u30D5\u30A1\u30A4\u30EB(F)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"File_TOOLTIP", "\u30E1\u30cb\u30E5\u30fc \u30D5\u30A1\u30A4\u30EB"}, //$NON-NLS-1$
            {"File_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
            {"Edit", "\u7de8\u96c6(E)"}, //$NON-NLS-1$
            {"Edit_TOOLTIP", "\u30e1\u30cb\u30e5\u30fc\u306e\u7de8\u96c6..."}, //$NON-NLS-1$
            {"Edit_KEY", KeyEvent.VK_E}, //$NON-NLS-1$
            {"View", "\u8868\u793a(V)"}, //$NON-NLS-1$
            {"View_TOOLTIP", "\u30e1\u30cb\u30e5\u30fc\u306e\u8868\u793a"}, //$NON-NLS-1$
            {"View_KEY", KeyEvent.VK_V}, //$NON-NLS-1$
            {"Insert", "\u633f\u5165(I)"}, //$NON-NLS-1$
            {"Insert_TOOLTIP", "\u30e1\u30cb\u30e5\u30fc\u306e\u633f\u5165"}, //$NON-NLS-1$
            {"Insert_KEY", KeyEvent.VK_I}, //$NON-NLS-1$
            {"Pivot", "\u30d4\u30dc\u30c3\u30C8(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Pivot_TOOLTIP", "\u30d4\u30dc\u30c3\u30C8\u306E\u30E1\u30CB\u30E5\u30FC"}, //$NON-NLS-1$
            {"Pivot_KEY", KeyEvent.VK_P}, //$NON-NLS-1$
            {"Format", "\u5f62\u5f0f(O)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Format_TOOLTIP", "\u30e1\u30cb\u30e5\u30fc\u306e\u66f8\u5f0f"}, //$NON-NLS-1$
            {"Format_KEY", KeyEvent.VK_O}, //$NON-NLS-1$
            {"Help", "\u30d8\u30eb\u30d7(H)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Help_TOOLTIP", "\u30D8\u30EB\u30D7\u306E\u30E1\u30CB\u30E5\u30FC"}, //$NON-NLS-1$
            {"Help_KEY", KeyEvent.VK_H}, //$NON-NLS-1$
            {"SaveXml", "SaveAsXml(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"SaveXml_TOOLTIP", "XML \u30d5\u30A1\u30A4\u30EB\u306B\u4FDD\u5B58"}, //$NON-NLS-1$
            {"SaveXml_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
            {"Close", "\u9589\u3058\u308b(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Close_TOOLTIP", "\u30e1\u30cb\u30e5\u30fc\u9805\u76ee\u3092\u9589\u3058\u308b"}, //$NON-NLS-1$
            {"Close_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
            {"Close_SHORTCUT", KeyStroke.getKeyStroke(isMacOS() ? KeyEvent.VK_W : KeyEvent.VK_F4, getMenuShortcutKeyMask())}, //$NON-NLS-1$
            {"Undo", "\u5143\u306b\u623b\u3059(U)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Undo_TOOLTIP", "\u5143\u306b\u623b\u3059"}, //$NON-NLS-1$
            {"Undo_KEY", KeyEvent.VK_U}, //$NON-NLS-1$
            {"Redo", "\u3084\u308a\u76f4\u3057(R)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Redo_TOOLTIP", "\u3084\u308a\u76f4\u3057"}, //$NON-NLS-1$
            {"Redo_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
            {"Restore", "\u5fa9\u5143(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Restore_TOOLTIP", "\u5fa9\u5143"}, //$NON-NLS-1$
            {"Restore_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
            {"Cut", "\u5207\u308a\u53d6\u308a(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Cut_TOOLTIP", "\u5207\u308a\u53d6\u308a"}, //$NON-NLS-1$
            {"Cut_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
            {"Cut_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X, getMenuShortcutKeyMask())}, //$NON-NLS-1$
            {"Copy", "\u30b3\u30D4\u30FC(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Copy_TOOLTIP", "\u30B3\u30D4\u30FC"}, //$NON-NLS-1$
            {"Copy_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
            {"Copy_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_C, getMenuShortcutKeyMask())}, //$NON-NLS-1$
            {"Paste", "\u8cbc\u308a\u4ed8\u3051(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Paste_TOOLTIP", "\u8cbc\u308a\u4ed8\u3051 (X11 ARIMA / \u5ea6\u6570\u5206\u5e03\u8868 / \u8a18\u8ff0\u7d71\u8a08)"}, //$NON-NLS-1$
            {"Paste_KEY", KeyEvent.VK_P}, //$NON-NLS-1$
            {"Paste_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_V, getMenuShortcutKeyMask())}, //$NON-NLS-1$
            {"PasteSpecial", "\u5f62\u5f0f\u3092\u9078\u629e\u3057\u3066\u8cbc\u308a\u4ed8\u3051(T)..."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"PasteSpecial_TOOLTIP", "\u5f62\u5f0f\u3092\u9078\u629e\u3057\u3066\u8cbc\u308a\u4ed8\u3051"}, //$NON-NLS-1$
            {"PasteSpecial_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
            {"EditText", "\u30C6\u30AD\u30B9\u30C8\u306E\u7DE8\u96C6(I)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"EditText_TOOLTIP", "\u30C6\u30AD\u30B9\u30C8\u7DE8\u96C6\u30E2\u30FC\u30C9\u3078"}, //$NON-NLS-1$
            {"EditText_KEY", KeyEvent.VK_I}, //$NON-NLS-1$
            {"EditText_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0)}, //$NON-NLS-1$
            {"Clear", "\u524A\u9664(D)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Clear_TOOLTIP", "\u524A\u9664"}, //$NON-NLS-1$
            {"Clear_KEY", KeyEvent.VK_D}, //$NON-NLS-1$
            {"Clear_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0)}, //$NON-NLS-1$
            {"Select", "\u9078\u629E(E)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Select_TOOLTIP", "\u9078\u629E"}, //$NON-NLS-1$
            {"Select_KEY", KeyEvent.VK_E}, //$NON-NLS-1$
            {"SelectTable", "\u30C6\u30FC\u30D6\u30EB(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"SelectTable_TOOLTIP", "\u30C6\u30FC\u30D6\u30EB"}, //$NON-NLS-1$
            {"SelectTable_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
            {"SelectTableBody", "\u30C6\u30FC\u30D6\u30EB\u306E\u5185\u5BB9(B)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"SelectTableBody_TOOLTIP", "\u30C6\u30FC\u30D6\u30EB\u306E\u5185\u5BB9"}, //$NON-NLS-1$
            {"SelectTableBody_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
            {"SelectFirstDataCell", "\u6700\u521D\u306E\u30C7\u30FC\u30BF \u30BB\u30EB\u3092\u9078\u629E(F)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"SelectFirstDataCell_TOOLTIP", "\u6700\u521D\u306E\u30C7\u30FC\u30BF \u30BB\u30EB\u3092\u9078\u629E"}, //$NON-NLS-1$
            {"SelectFirstDataCell_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
            {"SelectDataCells", "\u30C7\u30FC\u30BF \u30BB\u30EB(A)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"SelectDataCells_TOOLTIP", "\u30C7\u30FC\u30BF \u30BB\u30EB"}, //$NON-NLS-1$
            {"SelectDataCells_KEY", KeyEvent.VK_A}, //$NON-NLS-1$
            {"SelectLabelCells", "\u30C7\u30FC\u30BF\u3068\u30E9\u30D9\u30EB\u306E\u30BB\u30EB(L)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"SelectLabelCells_TOOLTIP", "\u30C7\u30FC\u30BF\u3068\u30E9\u30D9\u30EB\u306E\u30BB\u30EB"}, //$NON-NLS-1$
            {"SelectLabelCells_KEY", KeyEvent.VK_L}, //$NON-NLS-1$
            {"SelectFootnoteCells", "\u811A\u6CE8\u306E\u30BB\u30EB\u3092\u9078\u629E(F)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"SelectFootnoteCells_TOOLTIP", "\u811A\u6CE8\u306E\u30BB\u30EB\u3092\u9078\u629E"}, //$NON-NLS-1$
            {"SelectFootnoteCells_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
            {"SelectCellsByExpression", "\u5F0F\u306B\u3088\u3063\u3066\u30BB\u30EB\u3092\u9078\u629E(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"SelectCellsByExpression_TOOLTIP", "\u5F0F\u306B\u3088\u3063\u3066\u30BB\u30EB\u3092\u9078\u629E"}, //$NON-NLS-1$
            {"SelectCellsByExpression_KEY", KeyEvent.VK_P}, //$NON-NLS-1$
            {"SelectCellsByExpression_Input", "\u5F0F\u3092\u5165\u529B:"}, //$NON-NLS-1$
            {"SelectCellsLikeSignificance", "\u6709\u610F\u5EA6\u304C\u985E\u4F3C\u3057\u305F\u30BB\u30EB\u3092\u9078\u629E(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"SelectCellsLikeSignificance_TOOLTIP", "\u6709\u610F\u5EA6\u304C\u985E\u4F3C\u3057\u305F\u30BB\u30EB\u3092\u9078\u629E"}, //$NON-NLS-1$
            {"SelectCellsLikeSignificance_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
            {"SelectAllCellsWithSignificance", "\u3053\u306E\u6709\u610F\u5EA6\u30AD\u30FC\u3067\u3059\u3079\u3066\u306E\u30BB\u30EB\u3092\u9078\u629E(K)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"SelectAllCellsWithSignificance_TOOLTIP", "\u3053\u306E\u6709\u610F\u5EA6\u30AD\u30FC\u3067\u3059\u3079\u3066\u306E\u30BB\u30EB\u3092\u9078\u629E"}, //$NON-NLS-1$
            {"SelectAllCellsWithSignificance_KEY", KeyEvent.VK_K}, //$NON-NLS-1$
            {"UnGroup", "\u30B0\u30EB\u30FC\u30D7\u89E3\u9664(G)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"UnGroup_TOOLTIP", "\u30B0\u30EB\u30FC\u30D7\u89E3\u9664"}, //$NON-NLS-1$
            {"UnGroup_KEY", KeyEvent.VK_G}, //$NON-NLS-1$
            {"Group", "\u30B0\u30EB\u30FC\u30D7(O)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Group_TOOLTIP", "\u30B0\u30EB\u30FC\u30D7"}, //$NON-NLS-1$
            {"Group_KEY", KeyEvent.VK_O}, //$NON-NLS-1$
            {"SortRows", "\u884c\u3092\u30BD\u30FC\u30C8\u3059\u308B"}, //$NON-NLS-1$
            {"SortRows_TOOLTIP", "\u884c\u3092\u30BD\u30FC\u30C8\u3059\u308B"}, //$NON-NLS-1$
            {"SortRows_KEY", -1}, //$NON-NLS-1$
            {"SortGroupRows", "\u30B0\u30EB\u30FC\u30D7\u306E\u4E26\u3079\u66FF\u3048"}, //$NON-NLS-1$
            {"SortGroupRows_TOOLTIP", "\u30B0\u30EB\u30FC\u30D7\u306E\u4E26\u3079\u66FF\u3048"}, //$NON-NLS-1$
            {"SortAscend", "\u6607\u9806(A)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"SortAscend_TOOLTIP", "\u6607\u9806"}, //$NON-NLS-1$
            {"SortAscend_KEY", KeyEvent.VK_A}, //$NON-NLS-1$
            {"SortDescend", "\u964D\u9806(D)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"SortDescend_TOOLTIP", "\u964D\u9806"}, //$NON-NLS-1$
            {"SortDescend_KEY", KeyEvent.VK_D}, //$NON-NLS-1$

            {"Find", "\u30C6\u30FC\u30D6\u30EB\u306E\u691C\u7D22(F)..."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Find_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
            {"Find_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F, getMenuShortcutKeyMask())}, //$NON-NLS-1$
            {"FindNext", "\u6B21\u3092\u691C\u7D22(X)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"FindNext_KEY", KeyEvent.VK_X}, //$NON-NLS-1$
            {"FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)}, //$NON-NLS-1$
            {"Replace", "\u6587\u5B57\u5217\u306E\u7F6E\u63DB(R)..."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Replace_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
            {"Replace_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_H, getMenuShortcutKeyMask())}, //$NON-NLS-1$

            {"CreateGraph", "\u30B0\u30E9\u30D5\u3092\u4F5C\u6210"}, //$NON-NLS-1$
            {"CreateGraph_TOOLTIP", "\u30B0\u30E9\u30D5\u3092\u4F5C\u6210"}, //$NON-NLS-1$
            {"CreateGraph_KEY", -1}, //$NON-NLS-1$
            {"CreateBar", "\u68D2(B)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"CreateBar_TOOLTIP", "\u68D2"}, //$NON-NLS-1$
            {"CreateBar_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
            {"CreateDot", "\u70B9(D)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"CreateDot_TOOLTIP", "\u70B9"}, //$NON-NLS-1$
            {"CreateDot_KEY", KeyEvent.VK_D}, //$NON-NLS-1$
            {"CreateLine", "\u6298\u308C\u7DDA(L)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"CreateLine_TOOLTIP", "\u884C"}, //$NON-NLS-1$
            {"CreateLine_KEY", KeyEvent.VK_L}, //$NON-NLS-1$
            {"CreateRibbon", "\u30EA\u30DC\u30F3(R)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"CreateRibbon_TOOLTIP", "\u30EA\u30DC\u30F3"}, //$NON-NLS-1$
            {"CreateRibbon_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
            {"CreateDropLine", "\u30C9\u30ED\u30C3\u30D7 \u30E9\u30A4\u30F3(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"CreateDropLine_TOOLTIP", "\u30C9\u30ED\u30C3\u30D7 \u30E9\u30A4\u30F3"}, //$NON-NLS-1$
            {"CreateDropLine_KEY", KeyEvent.VK_P}, //$NON-NLS-1$
            {"CreateArea", "\u9762(A)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"CreateArea_TOOLTIP", "\u9762"}, //$NON-NLS-1$
            {"CreateArea_KEY", KeyEvent.VK_A}, //$NON-NLS-1$
            {"CreatePie", "\u5186\u30B0\u30E9\u30D5(E)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"CreatePie_TOOLTIP", "\u5186\u30B0\u30E9\u30D5"}, //$NON-NLS-1$
            {"CreatePie_KEY", KeyEvent.VK_E}, //$NON-NLS-1$
            {"GraphboardTemplateChooser", "\u30B0\u30E9\u30D5\u30DC\u30FC\u30C9 \u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u9078\u629E(G)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"GraphboardTemplateChooser_TOOLTIP", "\u30B0\u30E9\u30D5\u30DC\u30FC\u30C9 \u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u9078\u629E"}, //$NON-NLS-1$
            {"GraphboardTemplateChooser_KEY", KeyEvent.VK_G}, //$NON-NLS-1$
            {"CreateDataSet", "\u30C7\u30FC\u30BF\u30BB\u30C3\u30C8\u306E\u4F5C\u6210(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"CreateDataSet_TOOLTIP", "\u30C7\u30FC\u30BF\u30BB\u30C3\u30C8\u306E\u4F5C\u6210"}, //$NON-NLS-1$
            {"CreateDataSet_KEY", KeyEvent.VK_S}, //$NON-NLS-1$

            {"ConvertTable", "\u7DE8\u96C6\u306E\u6709\u52B9\u5316(E)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ConvertTable_KEY", KeyEvent.VK_E}, //$NON-NLS-1$

            {"Toolbar", "\u30c4\u30fc\u30eb\u30d0\u30fc"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"PasteSpecial_TOOLTIP", "\u5F62\u5F0F\u3092\u9078\u629E\u3057\u3066\u8CBC\u308A\u4ED8\u3051"}, //$NON-NLS-1$
            {"PasteSpecial_KEY", KeyEvent.VK_T}, //$NON-NLS-1$

            {"Hide", "\u975E\u8868\u793A(H)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Hide_TOOLTIP", "\u975E\u8868\u793A"}, //$NON-NLS-1$
            {"Hide_KEY", KeyEvent.VK_H}, //$NON-NLS-1$
            {"HideDimension", "\u6B21\u5143\u30E9\u30D9\u30EB\u3092\u8868\u793A(D)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"HideDimension_TOOLTIP", "\u6B21\u5143\u30E9\u30D9\u30EB\u3092\u8868\u793A"}, //$NON-NLS-1$
            {"HideDimension_KEY", KeyEvent.VK_D}, //$NON-NLS-1$
            {"HideDimension_HIDE", "\u6B21\u5143\u30E9\u30D9\u30EB\u975E\u8868\u793A"}, //$NON-NLS-1$
            {"HideLayerDimension", "\u5C64\u306E\u6B21\u5143\u30E9\u30D9\u30EB\u3092\u8868\u793A(L)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"HideLayerDimension_TOOLTIP", "\u5C64\u306E\u6B21\u5143\u30E9\u30D9\u30EB\u3092\u8868\u793A"}, //$NON-NLS-1$
            {"HideLayerDimension_KEY", KeyEvent.VK_L}, //$NON-NLS-1$
            {"HideLayerDimension_HIDE", "\u5C64\u306E\u6B21\u5143\u30E9\u30D9\u30EB\u3092\u975E\u8868\u793A"}, //$NON-NLS-1$
            {"HideAllCategoryLabels", "\u3059\u3079\u3066\u306E\u30AB\u30C6\u30B4\u30EA \u30E9\u30D9\u30EB\u3092\u975E\u8868\u793A"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"HideAllCategoryLabels_TOOLTIP", "\u3059\u3079\u3066\u306E\u30AB\u30C6\u30B4\u30EA \u30E9\u30D9\u30EB\u3092\u975E\u8868\u793A"}, //$NON-NLS-1$
            {"ShowCategories", "\u3059\u3079\u3066\u306E\u30AB\u30C6\u30B4\u30EA\u3092\u8868\u793A(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ShowCategories_TOOLTIP", "\u3059\u3079\u3066\u306E\u30AB\u30C6\u30B4\u30EA\u3092\u8868\u793A"}, //$NON-NLS-1$
            {"ShowCategories_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
            {"ShowFootnotes", "\u3059\u3079\u3066\u306E\u811A\u6CE8\u3092\u8868\u793A(F)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ShowFootnotes_TOOLTIP", "\u3059\u3079\u3066\u306E\u811A\u6CE8\u3092\u8868\u793A"}, //$NON-NLS-1$
            {"ShowFootnotes_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
            {"ShowAll", "\u3059\u3079\u3066\u8868\u793A(A)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ShowAll_TOOLTIP", "\u3059\u3079\u3066\u8868\u793A"}, //$NON-NLS-1$
            {"ShowAll_KEY", KeyEvent.VK_A}, //$NON-NLS-1$
            {"VariableLabels", "\u5909\u6570\u30E9\u30D9\u30EB(V)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"VariableLabels_KEY", KeyEvent.VK_V}, //$NON-NLS-1$
            {"VariableLabelsName", "\u540D\u524D(N)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"VariableLabelsName_KEY", KeyEvent.VK_N}, //$NON-NLS-1$
            {"VariableLabelsLabel", "\u30E9\u30D9\u30EB(A)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"VariableLabelsLabel_KEY", KeyEvent.VK_A}, //$NON-NLS-1$
            {"VariableLabelsBoth", "\u4E21\u65B9(B)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"VariableLabelsBoth_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
            {"ValueLabels", "\u5024\u30E9\u30D9\u30EB(U)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ValueLabels_KEY", KeyEvent.VK_U}, //$NON-NLS-1$
            {"ValueLabelsValue", "\u5024(V)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ValueLabelsValue_KEY", KeyEvent.VK_V}, //$NON-NLS-1$
            {"ValueLabelsLabel", "\u30E9\u30D9\u30EB(A)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ValueLabelsLabel_KEY", KeyEvent.VK_A}, //$NON-NLS-1$
            {"ValueLabelsBoth", "\u4E21\u65B9(B)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ValueLabelsBoth_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
            {"Gridlines", "\u30B0\u30EA\u30C3\u30C9\u7DDA(G)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Gridlines_TOOLTIP", "\u30B0\u30EA\u30C3\u30C9\u7DDA"}, //$NON-NLS-1$
            {"Gridlines_KEY", KeyEvent.VK_G}, //$NON-NLS-1$
            {"Language", "\u8A00\u8A9E(L)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Language_TOOLTIP", "\u8A00\u8A9E"}, //$NON-NLS-1$
            {"Language_KEY", KeyEvent.VK_L}, //$NON-NLS-1$
            {"NavigationPane", "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3(N)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"NavigationPane_TOOLTIP", "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3"}, //$NON-NLS-1$
            {"NavigationPane_KEY", KeyEvent.VK_N}, //$NON-NLS-1$

            // Row navigation
            {"GoFirstRow", "\u6700\u521D\u306E\u884C(F)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"GoFirstRow_TOOLTIP", "\u6700\u521D\u306E\u884C\u306B\u79FB\u52D5"}, //$NON-NLS-1$
            {"GoFirstRow_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
            {"GoPrevRows", "\u524D\u306E\u884C(R)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"GoPrevRows_TOOLTIP", "\u524D\u306E\u884C\u306B\u79FB\u52D5"}, //$NON-NLS-1$
            {"GoPrevRows_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
            {"GoNextRows", "\u6B21\u306E\u884C(N)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"GoNextRows_TOOLTIP", "\u6B21\u306E\u884C\u306B\u79FB\u52D5"}, //$NON-NLS-1$
            {"GoNextRows_KEY", KeyEvent.VK_N}, //$NON-NLS-1$
            {"GoLastRows", "\u6700\u5F8C\u306E\u884C(L)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"GoLastRows_TOOLTIP", "\u6700\u5F8C\u306E\u884C\u306B\u79FB\u52D5"}, //$NON-NLS-1$
            {"GoLastRows_KEY", KeyEvent.VK_L}, //$NON-NLS-1$
            {"NavigateRows", "\u884C\u3092\u30CA\u30D3\u30B2\u30FC\u30C8(N)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"NavigateRows_TOOLTIP", "\u300C\u884C\u300D\u30B5\u30D6\u30E1\u30CB\u30E5\u30FC\u3092\u30CA\u30D3\u30B2\u30FC\u30C8"}, //$NON-NLS-1$
            {"NavigateRows_KEY", KeyEvent.VK_N}, //$NON-NLS-1$
            {"DisplayTableRows", "\u884C\u3054\u3068\u306B\u30C6\u30FC\u30D6\u30EB\u3092\u8868\u793A(R)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"DisplayTableRows_TOOLTIP", "\u884C\u3054\u3068\u306B\u30C6\u30FC\u30D6\u30EB\u3092\u8868\u793A"}, //$NON-NLS-1$
            {"DisplayTableRows_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
            {"SetRowsDisplay", "\u8868\u793A\u3059\u308B\u884C\u3092\u8A2D\u5B9A(S)..."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"SetRowsDisplay_TOOLTIP", "\u8868\u793A\u3059\u308B\u884C\u3092\u8A2D\u5B9A..."}, //$NON-NLS-1$
            {"SetRowsDisplay_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
            {"DisplayTableRows2", "\u884C\u3054\u3068\u306B\u30C6\u30FC\u30D6\u30EB\u3092\u8868\u793A(D)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"DisplayTableRows2_KEY", KeyEvent.VK_D}, //$NON-NLS-1$

            // Context Menu
            {"Title", "\u8868\u984C(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Title_TOOLTIP", "\u8868\u984C"}, //$NON-NLS-1$
            {"Title_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
            {"Caption", "\u89E3\u8AAC(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Caption_TOOLTIP", "\u89E3\u8AAC"}, //$NON-NLS-1$
            {"Caption_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
            {"Footnote", "\u811A\u6CE8(F)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Footnote_TOOLTIP", "\u811A\u6CE8"}, //$NON-NLS-1$
            {"Footnote_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
            {"InsertRow", "\u884C(R)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"InsertRow_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
            {"InsertColumn", "\u5217(M)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"InsertColumn_KEY", KeyEvent.VK_M}, //$NON-NLS-1$
            {"InsertCatBefore", "\u524D(B)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"InsertCatBefore_TOOLTIP", "\u524D\u306B\u633F\u5165"}, //$NON-NLS-1$
            {"InsertCatBefore_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
            {"InsertCatAfter", "\u5F8C(A)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"InsertCatAfter_TOOLTIP", "\u5F8C\u306B\u633F\u5165"}, //$NON-NLS-1$
            {"InsertCatAfter_KEY", KeyEvent.VK_A}, //$NON-NLS-1$
            {"Bookmarks", "\u30d6\u30c3\u30af\u30de\u30fc\u30af(B)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Bookmarks_TOOLTIP", "\u30d6\u30c3\u30af\u30de\u30fc\u30af"}, //$NON-NLS-1$
            {"Bookmarks_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
            {"ReorderCat", "\u9806\u5e8f\u30ab\u30c6\u30b4\u30ea(R)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ReorderCat_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
            {"InsertBefore", "\u633F\u5165\u524D(I)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"InsertBefore_KEY", KeyEvent.VK_I}, //$NON-NLS-1$
            {"Swap", "\u4EA4\u63DB(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Swap_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
            {"TransposeRowColumn", "\u884C\u3068\u5217\u306E\u5165\u308C\u66FF\u3048(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TransposeRowColumn_TOOLTIP", "\u884C\u3068\u5217\u306E\u5165\u308C\u66FF\u3048"}, //$NON-NLS-1$
            {"TransposeRowColumn_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
            {"MoveLayerToRows", "\u5C64\u3092\u884C\u3078\u79FB\u52D5(R)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"MoveLayerToRows_TOOLTIP", "\u5C64\u3092\u884C\u3078\u79FB\u52D5"}, //$NON-NLS-1$
            {"MoveLayerToRows_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
            {"MoveLayerToColumns", "\u5C64\u3092\u5217\u3078\u79FB\u52D5(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"MoveLayerToColumns_TOOLTIP", "\u5C64\u3092\u5217\u3078\u79FB\u52D5"}, //$NON-NLS-1$
            {"MoveLayerToColumns_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
            {"ResetDefault", "\u30D4\u30DC\u30C3\u30C8\u3092\u30C7\u30D5\u30A9\u30EB\u30C8\u306B\u623B\u3059(D)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ResetDefault_TOOLTIP", "\u30D4\u30DC\u30C3\u30C8\u3092\u30C7\u30D5\u30A9\u30EB\u30C8\u306B\u623B\u3059"}, //$NON-NLS-1$
            {"ResetDefault_KEY", KeyEvent.VK_D}, //$NON-NLS-1$
            {"PivotingTrays", "\u30D4\u30DC\u30C3\u30C8 \u30C8\u30EC\u30A4(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"PivotingTrays_TOOLTIP", "\u30D4\u30DC\u30C3\u30C8 \u30C8\u30EC\u30A4"}, //$NON-NLS-1$
            {"PivotingTrays_KEY", KeyEvent.VK_P}, //$NON-NLS-1$
            {"GotoLayer", "\u6307\u5B9A\u306E\u5C64\u3078(L)..."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"GotoLayer_TOOLTIP", "\u6307\u5B9A\u306E\u5C64\u3078"}, //$NON-NLS-1$
            {"GotoLayer_KEY", KeyEvent.VK_L}, //$NON-NLS-1$
            {"CellProperties", "\u30BB\u30EB \u30D7\u30ED\u30D1\u30C6\u30A3(C)..."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"CellProperties_TOOLTIP", "\u30BB\u30EB \u30D7\u30ED\u30D1\u30C6\u30A3"}, //$NON-NLS-1$
            {"CellProperties_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
            {"TableProperties", "\u30C6\u30FC\u30D6\u30EB \u30D7\u30ED\u30D1\u30C6\u30A3(T)..."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TableProperties_TOOLTIP", "\u30C6\u30FC\u30D6\u30EB \u30D7\u30ED\u30D1\u30C6\u30A3"}, //$NON-NLS-1$
            {"TableProperties_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
            {"TableLooks", "\u30C6\u30FC\u30D6\u30EB\u30EB\u30C3\u30AF(L)..."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TableLooks_TOOLTIP", "\u30C6\u30FC\u30D6\u30EB\u30EB\u30C3\u30AF"}, //$NON-NLS-1$
            {"TableLooks_KEY", KeyEvent.VK_L}, //$NON-NLS-1$
            {"Font", "\u30D5\u30A9\u30F3\u30C8(F)..."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Font_TOOLTIP", "\u30D5\u30A9\u30F3\u30C8"}, //$NON-NLS-1$
            {"Font_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
            {"FootnoteMarker", "\u811A\u6CE8\u30DE\u30FC\u30AB\u30FC(M)..."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"FootnoteMarker_TOOLTIP", "\u811A\u6CE8\u30DE\u30FC\u30AB\u30FC"}, //$NON-NLS-1$
            {"FootnoteMarker_KEY", KeyEvent.VK_M}, //$NON-NLS-1$
            {"SetDataCellWidths", "\u30C7\u30FC\u30BF \u30BB\u30EB\u306E\u5E45\u306E\u8A2D\u5B9A(W)..."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"SetDataCellWidths_TOOLTIP", "\u30C7\u30FC\u30BF \u30BB\u30EB\u5E45\u306E\u8A2D\u5B9A"}, //$NON-NLS-1$
            {"SetDataCellWidths_KEY", KeyEvent.VK_W}, //$NON-NLS-1$
            {"Autofit", "\u30AA\u30FC\u30C8\u30D5\u30A3\u30C3\u30C8(A)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"Autofit_TOOLTIP", "\u30AA\u30FC\u30C8\u30D5\u30A3\u30C3\u30C8"}, //$NON-NLS-1$
            {"Autofit_KEY", KeyEvent.VK_A}, //$NON-NLS-1$
            {"RenumberFootnotes", "\u811A\u6CE8\u756A\u53F7\u306E\u3064\u3051\u76F4\u3057(N)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"RenumberFootnotes_TOOLTIP", "\u811A\u6CE8\u756A\u53F7\u306E\u3064\u3051\u76F4\u3057"}, //$NON-NLS-1$
            {"RenumberFootnotes_KEY", KeyEvent.VK_N}, //$NON-NLS-1$
            {"RotateInnerColumnLabels", "\u5217\u5185\u5074\u306E\u30E9\u30D9\u30EB\u3092\u56DE\u8EE2(I)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"RotateInnerColumnLabels_TOOLTIP", "\u5217\u5185\u5074\u306E\u30E9\u30D9\u30EB\u3092\u56DE\u8EE2"}, //$NON-NLS-1$
            {"RotateInnerColumnLabels_KEY", KeyEvent.VK_I}, //$NON-NLS-1$
            {"RotateOuterRowLabels", "\u884C\u5916\u5074\u306E\u30E9\u30D9\u30EB\u3092\u56DE\u8EE2(R)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"RotateOuterRowLabels_TOOLTIP", "\u884C\u5916\u5074\u306E\u30E9\u30D9\u30EB\u3092\u56DE\u8EE2"}, //$NON-NLS-1$
            {"RotateOuterRowLabels_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
            {"KeepTogether", "\u307E\u3068\u3081\u308B(K)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"KeepTogether_TOOLTIP", "\u307E\u3068\u3081\u308B"}, //$NON-NLS-1$
            {"KeepTogether_KEY", KeyEvent.VK_K}, //$NON-NLS-1$
            {"BreakHere", "\u3053\u3053\u3067\u533A\u5207\u308B(B)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"BreakHere_TOOLTIP", "\u3053\u3053\u3067\u533A\u5207\u308B"}, //$NON-NLS-1$
            {"BreakHere_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
            {"RemoveKeepTogether", "\u307E\u3068\u3081\u306E\u89E3\u9664"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"RemoveKeepTogether_TOOLTIP", "\u307E\u3068\u3081\u306E\u89E3\u9664"}, //$NON-NLS-1$
            {"RemoveKeepTogether_KEY", -1}, //$NON-NLS-1$
            {"RemoveBreakHere", "\u533A\u5207\u308A\u306E\u89E3\u9664"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"RemoveBreakHere_TOOLTIP", "\u533A\u5207\u308A\u306E\u89E3\u9664"}, //$NON-NLS-1$
            {"RemoveBreakHere_KEY", -1}, //$NON-NLS-1$
            {"BreakPointMenu", "\u5206\u5272\u70B9(B)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"BreakPointMenu_TOOLTIP", "\u5206\u5272\u70B9"}, //$NON-NLS-1$
            {"BreakPointMenu_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
            {"DisplayBreakPoint", "\u5206\u5272\u70B9\u306E\u8868\u793A(B)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"DisplayBreakPoint_TOOLTIP", "\u5206\u5272\u70B9\u306E\u8868\u793A"}, //$NON-NLS-1$
            {"DisplayBreakPoint_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
            {"VerticalBreakpoint", "\u5782\u76F4\u65B9\u5411\u306E\u5206\u5272\u70B9(V)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"VerticalBreakpoint_TOOLTIP", "\u5782\u76F4\u65B9\u5411\u306E\u5206\u5272\u70B9"}, //$NON-NLS-1$
            {"VerticalBreakpoint_KEY", KeyEvent.VK_V}, //$NON-NLS-1$
            {"HorizontalBreakpoint", "\u6C34\u5E73\u65B9\u5411\u306E\u5206\u5272\u70B9(H)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"HorizontalBreakpoint_TOOLTIP", "\u6C34\u5E73\u65B9\u5411\u306E\u5206\u5272\u70B9"}, //$NON-NLS-1$
            {"HorizontalBreakpoint_KEY", KeyEvent.VK_H}, //$NON-NLS-1$
            {"ClearBreakpoint", "\u5206\u5272\u70B9\u307E\u305F\u306F\u30B0\u30EB\u30FC\u30D7\u3092\u30AF\u30EA\u30A2(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ClearBreakpoint_TOOLTIP", "\u5206\u5272\u70B9\u307E\u305F\u306F\u30B0\u30EB\u30FC\u30D7\u3092\u30AF\u30EA\u30A2"}, //$NON-NLS-1$
            {"ClearBreakpoint_KEY", KeyEvent.VK_C}, //$NON-NLS-1$

            // Help Menu
            {"help_pt_Topics", "\u30C8\u30D4\u30C3\u30AF(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"help_pt_Topics_TOOLTIP", "\u30C8\u30D4\u30C3\u30AF"}, //$NON-NLS-1$
            {"help_pt_Topics_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
            {"ResultsCoach", "\u30EA\u30B6\u30EB\u30C8 \u30B3\u30FC\u30C1(R)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ResultsCoach_TOOLTIP", "\u30EA\u30B6\u30EB\u30C8 \u30B3\u30FC\u30C1"}, //$NON-NLS-1$
            {"ResultsCoach_KEY", KeyEvent.VK_R}, //$NON-NLS-1$

            {"ContextSelectTable", "\u30C6\u30FC\u30D6\u30EB\u306E\u9078\u629E(S)"}, //$NON-NLS-1$
            {"ContextSelectTable_TOOLTIP", "\u30C6\u30FC\u30D6\u30EB\u306E\u9078\u629E"}, //$NON-NLS-1$
            {"ContextSelectTable_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
            {"ContextHideCategory", "\u30AB\u30C6\u30B4\u30EA\u3092\u96A0\u3059(H)"}, //$NON-NLS-1$
            {"ContextHideCategory_TOOLTIP", "\u30AB\u30C6\u30B4\u30EA\u3092\u96A0\u3059"}, //$NON-NLS-1$
            {"ContextHideCategory_KEY", KeyEvent.VK_H}, //$NON-NLS-1$
            {"ContextInsertFootnote", "\u811A\u6CE8\u306E\u633F\u5165(I)"}, //$NON-NLS-1$
            {"ContextInsertFootnote_TOOLTIP", "\u811A\u6CE8\u306E\u633F\u5165"}, //$NON-NLS-1$
            {"ContextInsertFootnote_KEY", KeyEvent.VK_I}, //$NON-NLS-1$
            {"ContextDeleteFootnotes", "\u811A\u6CE8\u306E\u524A\u9664(D)"}, //$NON-NLS-1$
            {"ContextDeleteFootnotes_TOOLTIP", "\u811A\u6CE8\u306E\u524A\u9664"}, //$NON-NLS-1$
            {"ContextDeleteFootnotes_KEY", KeyEvent.VK_D}, //$NON-NLS-1$
            {"ContextHideFootnotes", "\u811A\u6CE8\u3092\u96A0\u3059(F)"}, //$NON-NLS-1$
            {"ContextHideFootnotes_SHOW", "\u811A\u6CE8\u8868\u793A"}, //$NON-NLS-1$
            {"ContextHideFootnotes_TOOLTIP", "\u811A\u6CE8\u3092\u96A0\u3059"}, //$NON-NLS-1$
            {"ContextHideFootnotes_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
            {"ContextCaseStudies", "\u30B1\u30FC\u30B9 \u30B9\u30BF\u30C7\u30A3(C)"}, //$NON-NLS-1$
            {"ContextCaseStudies_TOOLTIP", "\u30B1\u30FC\u30B9 \u30B9\u30BF\u30C7\u30A3"}, //$NON-NLS-1$
            {"ContextCaseStudies_KEY", KeyEvent.VK_C}, //$NON-NLS-1$

            {"WhatIsThis", "\u7528\u8A9E\u306E\u30D8\u30EB\u30D7(W)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"WhatIsThis_TOOLTIP", "\u7528\u8A9E\u306E\u30D8\u30EB\u30D7"}, //$NON-NLS-1$
            {"WhatIsThis_KEY", KeyEvent.VK_W}, //$NON-NLS-1$

            {"PivotCtrl_IMAGE", getImageResourceFullPath() + "pivotCtrl.png"}, //$NON-NLS-1$ //$NON-NLS-2$

            // Menu toolbar
            {"ToolBarUndo_IMAGE", getToolbarImageResourceFullPath() + "Undo.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarRedo_IMAGE", getToolbarImageResourceFullPath() + "Redo.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarPvCtrl_IMAGE", getImageResourceFullPath() + "pivotCtrl.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarBold_IMAGE", getImageResourceFullPath() + "Bold.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarItalic_IMAGE", getImageResourceFullPath() + "Italic.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarUnderline_IMAGE", getImageResourceFullPath() + "Underline.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarAlignMixed_IMAGE", getImageResourceFullPath() + "alignMixed.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarAlignLeft_IMAGE", getImageResourceFullPath() + "alignLeft.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarAlignCenter_IMAGE", getImageResourceFullPath() + "alignCenter.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarAlignRight_IMAGE", getImageResourceFullPath() + "alignRight.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarCreateGraph_IMAGE", getToolbarImageResourceFullPath() + "table2Chart.png"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ToolBarTitle", "\u66F8\u5F0F\u30C4\u30FC\u30EB\u30D0\u30FC"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarUndo_TOOLTIP", "\u5143\u306b\u623b\u3059"}, //$NON-NLS-1$
            {"ToolBarRedo_TOOLTIP", "\u3084\u308A\u76F4\u3057"}, //$NON-NLS-1$
            {"ToolBarPvCtrl_TOOLTIP", "\u30D4\u30DC\u30C3\u30C8\u5236\u5FA1"}, //$NON-NLS-1$
            {"ToolBarBold_TOOLTIP", "\u592A\u5B57"}, //$NON-NLS-1$
            {"ToolBarItalic_TOOLTIP", "\u659C\u4F53"}, //$NON-NLS-1$
            {"ToolBarUnderline_TOOLTIP", "\u4E0B\u7DDA"}, //$NON-NLS-1$
            {"ToolbarTextColorSampleChar", "A"}, // ToolTipSampleChar //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarAlignMixed_TOOLTIP", "\u6DF7\u5408\u63C3\u3048"}, //$NON-NLS-1$ //Mixed Aligns
            {"ToolBarAlignLeft_TOOLTIP", "\u5DE6\u8A70\u3081"}, //$NON-NLS-1$ //Align Left Toolbar
            {"ToolBarAlignCenter_TOOLTIP", "\u4E2D\u592E\u63C3\u3048"}, //$NON-NLS-1$ //Align Center Toolbar
            {"ToolBarAlignRight_TOOLTIP", "\u53F3\u8A70\u3081"}, //$NON-NLS-1$ //Align Right
            {"ToolBarCreateGraph_TOOLTIP", "\u30B0\u30E9\u30D5\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //Create Graph

            // Large menu toolbar
            {"ToolBarUndo2_IMAGE", getToolbarImageResourceFullPath() + "UndoLarge.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarRedo2_IMAGE", getToolbarImageResourceFullPath() + "RedoLarge.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarPvCtrl2_IMAGE", getToolbarImageResourceFullPath() + "PivotLarge.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarBold2_IMAGE", getToolbarImageResourceFullPath() + "BoldLarge.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarItalic2_IMAGE", getToolbarImageResourceFullPath() + "ItalicLarge.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarUnderline2_IMAGE", getToolbarImageResourceFullPath() + "UnderlineLarge.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarAlignMixed2_IMAGE", getToolbarImageResourceFullPath() + "AlignMixedLarge.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarAlignLeft2_IMAGE", getToolbarImageResourceFullPath() + "AlignLeftLarge.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarAlignCenter2_IMAGE", getToolbarImageResourceFullPath() + "AlignCenterLarge.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarAlignRight2_IMAGE", getToolbarImageResourceFullPath() + "AlignRightLarge.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ToolBarCreateGraph2_IMAGE", getToolbarImageResourceFullPath() + "Table2ChartLarge.png"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ToolBarUndo2_TOOLTIP", "\u5143\u306b\u623b\u3059"}, //$NON-NLS-1$
            {"ToolBarRedo2_TOOLTIP", "\u3084\u308A\u76F4\u3057"}, //$NON-NLS-1$
            {"ToolBarPvCtrl2_TOOLTIP", "\u30D4\u30DC\u30C3\u30C8 \u30B3\u30F3\u30C8\u30ED\u30FC\u30EB"}, //$NON-NLS-1$
            {"ToolBarBold2_TOOLTIP", "\u592A\u5B57"}, //$NON-NLS-1$
            {"ToolBarItalic2_TOOLTIP", "\u659C\u4F53"}, //$NON-NLS-1$
            {"ToolBarUnderline2_TOOLTIP", "\u4E0B\u7DDA"}, //$NON-NLS-1$
            {"ToolBarAlignMixed2_TOOLTIP", "\u914D\u7F6E\u6DF7\u5408"}, //$NON-NLS-1$ //Mixed Aligns
            {"ToolBarAlignLeft2_TOOLTIP", "\u5DE6\u4F4D\u7F6E\u5408\u308F\u305B"}, //$NON-NLS-1$ //Align Left Toolbar
            {"ToolBarAlignCenter2_TOOLTIP", "\u4E2D\u592E\u63C3\u3048"}, //$NON-NLS-1$ //Align Center Toolbar
            {"ToolBarAlignRight2_TOOLTIP", "\u53F3\u63C3\u4F4D\u7F6E\u5408\u308F\u305B"}, //$NON-NLS-1$ //Align Right Toolbar
            {"ToolBarCreateGraph2_TOOLTIP", "\u30B0\u30E9\u30D5\u3092\u4F5C\u6210"}, //$NON-NLS-1$ //Create Graph

            // Breakpoints
            {"BPTBExitMode_IMAGE", getToolbarImageResourceFullPath() + "ExitBkMode.png"}, //$NON-NLS-1$ //Exit Breakpoints Button
            {"BPTBTogether_IMAGE", getToolbarImageResourceFullPath() + "Together.png"}, //$NON-NLS-1$ //Keep Together Button
            {"BPTBVertBreak_IMAGE", getToolbarImageResourceFullPath() + "VertBreak.png"}, //$NON-NLS-1$ //Vertical Breakpoint Button
            {"BPTBHorzBreak_IMAGE", getToolbarImageResourceFullPath() + "HorzBreak.png"}, //$NON-NLS-1$ //Horizontal Breakpoint Button
            {"BPTBClear_IMAGE", getToolbarImageResourceFullPath() + "Clear.png"}, //$NON-NLS-1$ //Clear Breakpoint Button

            {"BreakpointsToolBarTitle", "\u5206\u5272\u70B9"}, //$NON-NLS-1$ //Breakpoints
            {"BPTBExitMode_TOOLTIP", "\u5206\u5272\u70B9\u30E2\u30FC\u30C9\u3092\u7D42\u4E86"}, //$NON-NLS-1$ //Exit Breakpoint Mode
            {"BPTBTogether_TOOLTIP", "\u307E\u3068\u3081\u308B"}, //$NON-NLS-1$         //Keep Together
            {"BPTBVertBreak_TOOLTIP", "\u5782\u76F4\u65B9\u5411\u306E\u5206\u5272\u70B9"}, //$NON-NLS-1$   //Vertical Breakpoint
            {"BPTBHorzBreak_TOOLTIP", "\u6C34\u5E73\u65B9\u5411\u306E\u5206\u5272\u70B9"}, //$NON-NLS-1$ //Horizontal Breakpoint
            {"BPTBClear_TOOLTIP", "\u30AF\u30EA\u30A2"}, //$NON-NLS-1$                 //Clear

            // Property dialog
            {"PropertyOK", "OK(O)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"PropertyOK_KEY", KeyEvent.VK_O}, //$NON-NLS-1$
            {"PropertyContinue", "\u7D9A\u884C"}, //$NON-NLS-1$
            {"PropertyCancel", "\u30AD\u30E3\u30F3\u30BB\u30EB(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"PropertyCancel_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
            {"PropertyApply", "\u9069\u7528(A)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"PropertyApply_KEY", KeyEvent.VK_A}, //$NON-NLS-1$
            {"PropertyHelp", "\u30D8\u30EB\u30D7(H)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"PropertyHelp_KEY", KeyEvent.VK_H}, //$NON-NLS-1$

            // Table properties
            {"TablePropTitle", "\u30C6\u30FC\u30D6\u30EB \u30D7\u30ED\u30D1\u30C6\u30A3"}, //$NON-NLS-1$
            {"TableGeneralTitle", "\u5168\u822C"}, //$NON-NLS-1$
            {"TableFootnotesTitle", "\u30E1\u30E2"}, //$NON-NLS-1$
            {"TableCellFormatsTitle", "\u30BB\u30EB\u66F8\u5F0F"}, //$NON-NLS-1$
            {"TableBordersTitle", "\u7F6B\u7DDA"}, //$NON-NLS-1$
            {"TablePrintingTitle", "\u5370\u5237"}, //$NON-NLS-1$

            {"TablePropUndoEditPresName", "\u5F62\u5F0F\u30C6\u30FC\u30D6\u30EB"}, //$NON-NLS-1$
            {"TablePropGeneralGeneral", "\u5168\u822C"}, //$NON-NLS-1$
            {"TablePropGeneralHideEmpty", "\u7A7A\u767D\u306E\u884C\u3068\u5217\u3092\u96A0\u3059(H)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropGeneralHideEmpty_KEY", KeyEvent.VK_H}, //$NON-NLS-1$
            {"TablePropGeneralRowDim", "\u884C\u6B21\u5143\u30E9\u30D9\u30EB"}, //$NON-NLS-1$
            {"TablePropGeneralInConer", "\u30B3\u30FC\u30CA\u30FC(I)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropGeneralInConer_KEY", KeyEvent.VK_I}, //$NON-NLS-1$
            {"TablePropGeneralNested", "\u5165\u308C\u5B50(N)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropGeneralNested_KEY", KeyEvent.VK_N}, //$NON-NLS-1$
            {"TablePropGeneralColumnWidth", "\u5217\u5E45(W)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropGeneralColumnWidth_KEY", KeyEvent.VK_W}, //$NON-NLS-1$
            {"TablePropGeneralMinColmnWidth", "\u5217\u30E9\u30D9\u30EB\u306E\u6700\u5C0F\u5E45(M):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropGeneralMinColmnWidth_KEY", KeyEvent.VK_M}, //$NON-NLS-1$
            {"TablePropGeneralMaxColmnWidth", "\u5217\u30E9\u30D9\u30EB\u306E\u6700\u5927\u5E45(X):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropGeneralMaxColmnWidth_KEY", KeyEvent.VK_X}, //$NON-NLS-1$
            {"TablePropGeneralMinRowWidth", "\u884C\u30E9\u30D9\u30EB\u306E\u6700\u5C0F\u5E45(R):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropGeneralMinRowWidth_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
            {"TablePropGeneralMaxRowWidth", "\u884C\u30E9\u30D9\u30EB\u306E\u6700\u5927\u5E45(T):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropGeneralMaxRowWidth_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
            {"TablePropGeneralSample", "\u30B5\u30F3\u30D7\u30EB"}, //$NON-NLS-1$
            {"TablePropGeneralErrorMsg", "\u6700\u5C0F\u5024\u306F\u6700\u5927\u5024\u4EE5\u4E0B\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"}, //$NON-NLS-1$
            {"TablePropGeneralRowColor", "\u884C\u306E\u8272\u3092\u5909\u66F4(A):"}, //$NON-NLS-1$
            {"TablePropGeneralRowColor_KEY", KeyEvent.VK_A}, //$NON-NLS-1$

            {"TablePropFootnotes", "\u811A\u6CE8"}, //$NON-NLS-1$
            {"TablePropFootnotesNumFormat", "\u756A\u53F7"}, //$NON-NLS-1$
            {"TablePropFootnotesAlphabetic", "\u30A2\u30EB\u30D5\u30A1\u30D9\u30C3\u30C8\u9806(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropFootnotesAlphabetic_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
            {"TablePropFootnotesNumeric", "\u6570\u5024(N)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropFootnotesNumeric_KEY", KeyEvent.VK_N}, //$NON-NLS-1$
            {"TablePropFootnotesMarkerPos", "\u30DE\u30FC\u30AB\u30FC\u306E\u4F4D\u7F6E"}, //$NON-NLS-1$
            {"TablePropFootnotesSuperscript", "\u4E0A\u4ED8\u304D(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropFootnotesSuperscript_KEY", KeyEvent.VK_P}, //$NON-NLS-1$
            {"TablePropFootnotesSubscript", "\u4E0B\u4ED8\u304D(B)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropFootnotesSubscript_KEY", KeyEvent.VK_B}, //$NON-NLS-1$

            {"TablePropTableComment", "\u30C6\u30FC\u30D6\u30EB \u30B3\u30E1\u30F3\u30C8"}, //$NON-NLS-1$
            {"TablePropCommentText", "\u30B3\u30E1\u30F3\u30C8 \u30C6\u30AD\u30B9\u30C8(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropCommentText_KEY", KeyEvent.VK_T}, //$NON-NLS-1$

            {"TablePropBordersBorder", "\u7F6B\u7DDA(B):"}, //$NON-NLS-1$
            {"TablePropBordersBorder_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
            {"TablePropBordersBorders", "\u7F6B\u7DDA"}, //$NON-NLS-1$
            {"TablePropBorders0", "\u8868\u984C/\u5C64\u533A\u5207\u308A"}, //$NON-NLS-1$
            {"TablePropBorders1", "\u5DE6\u5185\u67A0"}, //$NON-NLS-1$
            {"TablePropBorders2", "\u53F3\u5185\u67A0"}, //$NON-NLS-1$
            {"TablePropBorders3", "\u4E0A\u5185\u67A0"}, //$NON-NLS-1$
            {"TablePropBorders4", "\u4E0B\u5185\u67A0"}, //$NON-NLS-1$
            {"TablePropBorders5", "\u5DE6\u5916\u67A0"}, //$NON-NLS-1$
            {"TablePropBorders6", "\u53F3\u5916\u67A0"}, //$NON-NLS-1$
            {"TablePropBorders7", "\u4E0A\u5916\u67A0"}, //$NON-NLS-1$
            {"TablePropBorders8", "\u4E0B\u5916\u67A0"}, //$NON-NLS-1$
            {"TablePropBorders9", "\u30C7\u30FC\u30BF\u9818\u57DF\u5DE6"}, //$NON-NLS-1$
            {"TablePropBorders10", "\u30C7\u30FC\u30BF\u9818\u57DF\u4E0A"}, //$NON-NLS-1$
            {"TablePropBorders11", "\u30AB\u30C6\u30B4\u30EA\u6A2A\u7F6B\u7DDA (\u884C)"}, //$NON-NLS-1$
            {"TablePropBorders12", "\u6B21\u5143\u6A2A\u7F6B\u7DDA (\u884C)"}, //$NON-NLS-1$
            {"TablePropBorders13", "\u30AB\u30C6\u30B4\u30EA\u7E26\u7F6B\u7DDA (\u884C)"}, //$NON-NLS-1$
            {"TablePropBorders14", "\u6B21\u5143\u7E26\u7F6B\u7DDA (\u884C)"}, //$NON-NLS-1$
            {"TablePropBorders15", "\u30AB\u30C6\u30B4\u30EA\u6A2A\u7F6B\u7DDA (\u5217)"}, //$NON-NLS-1$
            {"TablePropBorders16", "\u6B21\u5143\u6A2A\u7F6B\u7DDA (\u5217)"}, //$NON-NLS-1$
            {"TablePropBorders17", "\u30AB\u30C6\u30B4\u30EA\u7E26\u7F6B\u7DDA (\u5217)"}, //$NON-NLS-1$
            {"TablePropBorders18", "\u6B21\u5143\u7E26\u7F6B\u7DDA (\u5217)"}, //$NON-NLS-1$
            {"TablePropBordersWeight_KEY", KeyEvent.VK_W}, //$NON-NLS-1$
            {"TablePropBordersStyle", "\u30B9\u30BF\u30A4\u30EB(S)"}, //$NON-NLS-1$
            {"TablePropBordersStyle_KEY", KeyEvent.VK_S}, //$NON-NLS-1$

            {"TablePropCellFormatTextTitle", "\u30C6\u30AD\u30B9\u30C8"}, //$NON-NLS-1$
            {"TablePropCellFormatAlignTitle", "\u4F4D\u7F6E\u5408\u308F\u305B"}, //$NON-NLS-1$
            {"TablePropCellFormatBackTitle", "\u80CC\u666F\u8272"}, //$NON-NLS-1$
            {"TablePropCellFormatMarginTitle", "\u5185\u5074\u306E\u4F59\u767D ({0})"}, //$NON-NLS-1$
            {"TablePropCellFormatIn", "\u30A4\u30F3\u30C1"}, //$NON-NLS-1$
            {"TablePropCellFormatPt", "\u30DD\u30A4\u30F3\u30C8"}, //$NON-NLS-1$
            {"TablePropCellFormatCm", "\u30BB\u30F3\u30C1\u30E1\u30FC\u30C8\u30EB"}, //$NON-NLS-1$

            {"TablePropCellFormatAlignDecimal_IMAGE", getImageResourceFullPath() + "decimals.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropCellFormatAlignTop_IMAGE", getImageResourceFullPath() + "top.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropCellFormatAlignCenter_IMAGE", getImageResourceFullPath() + "vcenter.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropCellFormatAlignBottom_IMAGE", getImageResourceFullPath() + "bottom.png"}, //$NON-NLS-1$//$NON-NLS-2$
            {"TablePropCellFormatAlignDecimal_TOOLTIP", "\u5C0F\u6570\u70B9"}, //$NON-NLS-1$
            {"TablePropCellFormatAlignTop_TOOLTIP", "\u4E0A\u90E8"}, //$NON-NLS-1$
            {"TablePropCellFormatAlignCenter_TOOLTIP", "\u4E2D\u592E"}, //$NON-NLS-1$
            {"TablePropCellFormatAlignBottom_TOOLTIP", "\u4E0B\u90E8"}, //$NON-NLS-1$

            {"TablePropCellFormatArea", "\u9818\u57DF(A):"}, //$NON-NLS-1$
            {"TablePropCellFormatArea_KEY", KeyEvent.VK_A}, //$NON-NLS-1$
            {"TablePropCellFormatAreaTitle", "\u8868\u984C"}, //$NON-NLS-1$
            {"TablePropCellFormatAreaLayers", "\u5C64"}, //$NON-NLS-1$
            {"TablePropCellFormatAreaCornerLabels", "\u30B3\u30FC\u30CA\u30FC \u30E9\u30D9\u30EB"}, //$NON-NLS-1$
            {"TablePropCellFormatAreaRowLabels", "\u884C\u30E9\u30D9\u30EB"}, //$NON-NLS-1$
            {"TablePropCellFormatAreaColLabels", "\u5217\u30E9\u30D9\u30EB"}, //$NON-NLS-1$
            {"TablePropCellFormatAreaData", "\u30C7\u30FC\u30BF\u30D3\u30E5\u30FC"}, //$NON-NLS-1$
            {"TablePropCellFormatAreaCaption", "\u89E3\u8AAC"}, //$NON-NLS-1$
            {"TablePropCellFormatAreaFootnotes", "\u811A\u6CE8"}, //$NON-NLS-1$
            {"TablePropCellFormatFillColor", "\u8272(C):"}, //$NON-NLS-1$
            {"TablePropCellFormatFillColor_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
            {"TablePropCellFormatMarginTop", "\u4E0A(T):"}, //$NON-NLS-1$
            {"TablePropCellFormatMarginTop_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
            {"TablePropCellFormatMarginLeft", "\u5DE6(L):"}, //$NON-NLS-1$
            {"TablePropCellFormatMarginLeft_KEY", KeyEvent.VK_L}, //$NON-NLS-1$
            {"TablePropCellFormatMarginBottom", "\u4E0B(B):"}, //$NON-NLS-1$
            {"TablePropCellFormatMarginBottom_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
            {"TablePropCellFormatMarginRight", "\u53F3(R):"}, //$NON-NLS-1$
            {"TablePropCellFormatMarginRight_KEY", KeyEvent.VK_R}, //$NON-NLS-1$

            {"TablePropPrintAllLayer", "\u3059\u3079\u3066\u306E\u5C64\u3092\u5370\u5237(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropPrintAllLayer_KEY", KeyEvent.VK_P}, //$NON-NLS-1$
            {"TablePropPrintOnPage", "\u30DA\u30FC\u30B8\u3054\u3068\u306E\u5C64\u3092\u5370\u5237(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropPrintOnPage_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
            {"TablePropPrintRescaleWide", "\u5E45\u5E83\u306E\u30C6\u30FC\u30D6\u30EB\u3092\u518D\u8ABF\u6574(W)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropPrintRescaleWide_KEY", KeyEvent.VK_W}, //$NON-NLS-1$
            {"TablePropPrintRescaleLong", "\u7E26\u9577\u306E\u30C6\u30FC\u30D6\u30EB\u3092\u518D\u8ABF\u6574(R)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropPrintRescaleLong_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
            {"TablePropPrintLines", "\u5B64\u7ACB\u884C(O):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropPrintLines_KEY", KeyEvent.VK_O}, //$NON-NLS-1$
            {"TablePropPrintContTextLabel", "\u5370\u5237\u30BF\u30A4\u30C8\u30EB(C):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropPrintContTextLabel_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
            {"TablePropPrintContText", "(\u7D9A\u304F)"}, //$NON-NLS-1$
            {"TablePropPrintPositionTitle", "\u5370\u5237\u30BF\u30A4\u30C8\u30EB\u306E\u4F4D\u7F6E"}, //$NON-NLS-1$
            {"TablePropPrintBottom", "\u30C6\u30FC\u30D6\u30EB\u306E\u4E0B(\u30AD\u30E3\u30D7\u30B7\u30E7\u30F3\u306E\u6700\u5F8C)(B)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropPrintBottom_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
            {"TablePropPrintTop", "\u30C6\u30FC\u30D6\u30EB\u306E\u4E0A(\u30BF\u30A4\u30C8\u30EB\u306E\u6700\u5F8C)(F)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TablePropPrintTop_KEY", KeyEvent.VK_F}, //$NON-NLS-1$

            // Table Looks Dialog
            {"TableLookDlgTitle", "\u30C6\u30FC\u30D6\u30EB\u30EB\u30C3\u30AF"}, //$NON-NLS-1$
            {"TableLookFilterDes", "TableLooks(*.stt)"}, //$NON-NLS-1$
            {"TableLookSelectionLabel", "\u30C6\u30FC\u30D6\u30EB\u30EB\u30C3\u30AF:"}, //$NON-NLS-1$
            {"TableLookFiles", "\u30C6\u30FC\u30D6\u30EB\u30EB\u30C3\u30AF \u30D5\u30A1\u30A4\u30EB(F):"}, //$NON-NLS-1$
            {"TableLookFiles_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
            {"TableLookBrowse", "\u53C2\u7167(B)..."}, //$NON-NLS-1$
            {"TableLookBrowse_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
            {"TableLookReset", "\u30C6\u30FC\u30D6\u30EB\u30EB\u30C3\u30AF\u306B\u3059\u3079\u3066\u306E\u66F8\u5F0F\u3092\u623B\u3059(R)"}, //$NON-NLS-1$
            {"TableLookReset_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
            {"TableLookSaveLook", "\u4FDD\u5B58(S)"}, //$NON-NLS-1$
            {"TableLookSaveLook_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
            {"TableLookSaveAs", "\u5225\u540D\u3067\u4FDD\u5B58(A)..."}, //$NON-NLS-1$
            {"TableLookSaveAs_KEY", KeyEvent.VK_A}, //$NON-NLS-1$
            {"TableLookEditLook", "\u30C6\u30FC\u30D6\u30EB \u30EB\u30C3\u30AF\u306E\u7DE8\u96C6(E)..."}, //$NON-NLS-1$
            {"TableLookEditLook_KEY", KeyEvent.VK_E}, //$NON-NLS-1$
            {"TableLookAsDisplayed", "<\u8868\u793A\u3055\u308C\u305F>"}, //$NON-NLS-1$
            {"TableLookSystemDefault", "<\u30B7\u30B9\u30c6\u30E0 \u30C7\u30D5\u30A9\u30EB\u30c8>"}, //$NON-NLS-1$
            {"TableLookClassicDefault", "<\u30af\u30E9\u30B7\u30C3\u30AF \u30C7\u30D5\u30A9\u30EB\u30C8>"}, //$NON-NLS-1$
            {"TableLookSaveTitle", "\u4E0A\u66F8\u304D\u4FDD\u5B58"}, //$NON-NLS-1$
            {"TableLookSaveAsTitle", "\u5225\u540D\u3067\u4FDD\u5B58..."}, //$NON-NLS-1$
            {"TableLookSaveAsType", "\u6B21\u306E\u7A2E\u985E\u3067\u4FDD\u5B58:"}, //$NON-NLS-1$
            {"TableLookFilesOfType", "\u30D5\u30A1\u30A4\u30EB\u306E\u7A2E\u985E:"}, //$NON-NLS-1$
            {"TableLookSaveAsWarnMsg", "\u3053\u306E\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u306B\u4FDD\u5B58\u3059\u308B\u6A29\u9650\u304C\u3042\u308A\u307E\u305B\u3093\u3002"}, //$NON-NLS-1$
            {"TableLookSaveLookWarnMsg", "\u5225\u306E\u5834\u6240\u3092\u9078\u629E\u3059\u308B\u306B\u306F\u3001\u300C\u53C2\u7167\u300D\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, //$NON-NLS-1$
            {"WarningMessageTitle", "\u8B66\u544A"}, //$NON-NLS-1$
            {"ToolbarFormatTextColor_KEY", KeyEvent.VK_C}, //$NON-NLS-1$

            // Data Cell Width Dialog
            {"DataCellWidthDlgTitle", "\u30C7\u30FC\u30BF \u30BB\u30EB\u306E\u5E45\u306E\u8A2D\u5B9A"}, //$NON-NLS-1$
            {"WidthForAllCells", "\u5168\u30C7\u30FC\u30BF \u30BB\u30EB\u306B\u5BFE\u3059\u308B\u5E45:"}, //$NON-NLS-1$

            // Cell Properties dialog
            {"CellPropTitle", "\u30BB\u30EB \u30D7\u30ED\u30D1\u30C6\u30A3"}, //$NON-NLS-1$
            {"CellFontTitle", "\u30D5\u30A9\u30F3\u30C8\u3068\u80CC\u666F"}, //$NON-NLS-1$
            {"CellFormatTitle", "\u66F8\u5F0F\u5024"}, //$NON-NLS-1$
            {"CellAlignmentTitle", "\u63C3\u3048\u3068\u4F59\u767D"}, //$NON-NLS-1$
            {"CellFontPreview", "\u30D7\u30EC\u30D3\u30E5\u30FC"}, //$NON-NLS-1$
            {"CellFontHorzAlign", "\u6C34\u5E73\u4F4D\u7F6E\u5408\u308F\u305B"}, //$NON-NLS-1$
            {"CellFontVertAlign", "\u5782\u76F4\u4F4D\u7F6E\u5408\u308F\u305B"}, //$NON-NLS-1$
            {"CellFontMargins", "\u4F59\u767D"}, //$NON-NLS-1$
            {"CellFontLeft", "\u5DE6(L)"}, //$NON-NLS-1$
            {"CellFontLeft_KEY", KeyEvent.VK_L}, //$NON-NLS-1$
            {"CellFontHCenter", "\u4E2D\u592E(C)"}, //$NON-NLS-1$
            {"CellFontHCenter_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
            {"CellFontVCenter", "\u4E2D\u592E(E)"}, //$NON-NLS-1$
            {"CellFontVCenter_KEY", KeyEvent.VK_E}, //$NON-NLS-1$
            {"CellFontRight", "\u53F3(R)"}, //$NON-NLS-1$
            {"CellFontRight_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
            {"CellFontMixed", "\u6df7\u5408(M)"}, //$NON-NLS-1$
            {"CellFontMixed_KEY", KeyEvent.VK_M}, //$NON-NLS-1$
            {"CellFontTop", "\u4E0A\u90E8(T)"}, //$NON-NLS-1$
            {"CellFontTop_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
            {"CellFontBottom", "\u4E0B\u90E8(B)"}, //$NON-NLS-1$
            {"CellFontBottom_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
            {"CellFontDecimal", "\u5C0F\u6570\u70B9(D)"}, //$NON-NLS-1$
            {"CellFontDecimal_KEY", KeyEvent.VK_D}, //$NON-NLS-1$
            {"CellFontOffset", "\u53F3\u304B\u3089\u306E\u30AA\u30d5\u30bb\u30c3\u30c8(O)"}, //$NON-NLS-1$
            {"CellFontOffset_KEY", KeyEvent.VK_O}, //$NON-NLS-1$
            {"CellFontPt", "\u30dd\u30a4\u30f3\u30c8"}, //$NON-NLS-1$
            {"CellFontIn", "\u30A4\u30F3\u30C1"}, //$NON-NLS-1$
            {"CellFontCm", "\u30BB\u30F3\u30C1"}, //$NON-NLS-1$
            {"CellFontMarginTop", "\u4E0A(P):"}, //$NON-NLS-1$
            {"CellFontMarginTop_KEY", KeyEvent.VK_P}, //$NON-NLS-1$
            {"CellFontMarginBottom", "\u4E0B(T):"}, //$NON-NLS-1$
            {"CellFontMarginBottom_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
            {"CellFontMarginLeft", "\u5DE6(F):"}, //$NON-NLS-1$
            {"CellFontMarginLeft_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
            {"CellFontMarginRight", "\u53F3(H):"}, //$NON-NLS-1$
            {"CellFontMarginRight_KEY", KeyEvent.VK_H}, //$NON-NLS-1$
            {"CellPropeFont", "\u30D5\u30A9\u30F3\u30C8"}, //$NON-NLS-1$
            {"CellPropeFamily", "\u30D5\u30A9\u30F3\u30C8(F):"}, //$NON-NLS-1$
            {"CellPropeFamily_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
            {"CellPropeStyle", "\u30B9\u30BF\u30A4\u30EB(Y):"}, //$NON-NLS-1$
            {"CellPropeStyle_KEY", KeyEvent.VK_Y}, //$NON-NLS-1$
            {"CellPropeSize", "\u30B5\u30A4\u30BA(S):"}, //$NON-NLS-1$
            {"CellPropeSize_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
            {"CellPropeFontInclude", "TableLook \u306B\u30D5\u30A9\u30F3\u30C8\u60C5\u5831\u3092\u542b\u3081\u308B"}, //$NON-NLS-1$
            {"CellPropeAuto", "\u81ea\u52d5"}, //$NON-NLS-1$
            {"CellPropeNormal", "\u6A19\u6E96"}, //$NON-NLS-1$
            {"CellPropeBold", "\u592A\u5B57"}, //$NON-NLS-1$
            {"CellPropeItalics", "\u659C\u4F53"}, //$NON-NLS-1$
            {"CellPropeBoldItalics", "\u592A\u5B57 \u659C\u4F53"}, //$NON-NLS-1$
            {"CellPropePreviewPref", "\u63A8\u5968\u30B5\u30A4\u30BA\u306E\u30D7\u30EC\u30D3\u30E5\u30FC"}, //$NON-NLS-1$
            {"CellPropeTextSample", "AaBbCc 123"}, //$NON-NLS-1$
            {"CellPropeColor", "\u8272"}, //$NON-NLS-1$
            {"CellPropeInvalidSizeTitle", "\u4E0D\u6B63\u306A\u6570\u5B57"}, //$NON-NLS-1$
            {"CellPropeInvalidSizeMsg", "\u30B5\u30A4\u30BA\u304C\u6709\u52B9\u306A\u6570\u5B57\u3067\u306F\u3042\u308A\u307E\u305B\u3093"}, //$NON-NLS-1$
            {"CellPropeInvalidPrefSizeMsg", "\u63A8\u5968\u30D5\u30A9\u30F3\u30C8 \u30B5\u30A4\u30BA\u306F\u6700\u5C0F\u30D5\u30A9\u30F3\u30C8 \u30B5\u30A4\u30BA\u3068\u540C\u3058\u304B\u3001\u5927\u304D\u3044\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"}, //$NON-NLS-1$
            {"CellColorForground", "\u30C6\u30AD\u30B9\u30C8\u306E\u8272(C)"}, //$NON-NLS-1$
            {"CellColorForground_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
            {"CellColorBackground", "\u80CC\u666F"}, //$NON-NLS-1$
            {"ColorPalette0_SPEECH", "\u30C6\u30AD\u30B9\u30C8\u306E\u8272\u306E\u5272\u5F53"}, //$NON-NLS-1$
            {"ColorPalette0_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
            {"ColorPaletteBorder", "\u67A0\u7DDA"}, //$NON-NLS-1$
            {"ColorPalette1_SPEECH", "\u80CC\u666F\u306E\u8272\u306E\u5272\u5F53"}, //$NON-NLS-1$
            {"ColorPalette1_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
            {"ColorPaletteMultiSelection", "\u8907\u6570\u9078\u629E"}, //$NON-NLS-1$
            {"TextLayoutPaddingError", "\u4F59\u767D\u306F 0 \u304B\u3089 50 \u306E\u9593\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"}, //$NON-NLS-1$
            {"TextLayoutOrientError", "\u30AB\u30B9\u30BF\u30E0\u65B9\u5411\u306E\u5024\u306F 0 \u304B\u3089 359 \u306E\u9593\u306E\u6570\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"}, //$NON-NLS-1$

            // table properties cell format tab
            {"CellFormatFormatGroup", "\u5F62\u5F0F"}, //$NON-NLS-1$
            {"CellFormatCategory", "\u30AB\u30C6\u30B4\u30EA(C):"}, //$NON-NLS-1$
            {"CellFormatCategory_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
            {"CellFormatFormat", "\u66F8\u5F0F(F):"}, //$NON-NLS-1$
            {"CellFormatFormat_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
            {"CellFormatDecimals", "\u5C0F\u6570\u6841(D):"}, //$NON-NLS-1$
            {"CellFormatDecimals_KEY", KeyEvent.VK_D}, //$NON-NLS-1$
            {"CellFormatAdjustWidth", "\u30BB\u30EB\u5E45\u306B\u5BFE\u3057\u3066\u66F8\u5F0F\u3092\u8ABF\u6574(J)"}, //$NON-NLS-1$
            {"CellFormatAdjustWidth_KEY", KeyEvent.VK_J}, //$NON-NLS-1$
            {"CellFormatCategory0", "\u3059\u3079\u3066"}, //$NON-NLS-1$
            {"CellFormatCategory1", "\u6570"}, //$NON-NLS-1$
            {"CellFormatCategory2", "\u65E5\u4ED8"}, //$NON-NLS-1$
            {"CellFormatCategory3", "\u6642\u523B"}, //$NON-NLS-1$
            {"CellFormatCategory4", "\u901A\u8CA8"}, //$NON-NLS-1$
            {"CellFormatNumber0", "#.#"}, //$NON-NLS-1$
            {"CellFormatNumber1", "#.# ; #.##E-#"}, //$NON-NLS-1$
            {"CellFormatNumber2", "#,###.##"}, //$NON-NLS-1$
            {"CellFormatNumber3", "#.###,##"}, //$NON-NLS-1$
            {"CellFormatNumber4", "#.##E+##"}, //$NON-NLS-1$
            {"CellFormatNumber5", "##.#%"}, //$NON-NLS-1$
            {"CellFormatDate0", "dd-mmm-yy"}, //$NON-NLS-1$
            {"CellFormatDate1", "dd-mmm-yyyy"}, //$NON-NLS-1$
            {"CellFormatDate2", "mm/dd/yy"}, //$NON-NLS-1$
            {"CellFormatDate3", "mm/dd/yyyy"}, //$NON-NLS-1$
            {"CellFormatDate4", "dd.mm.yy"}, //$NON-NLS-1$
            {"CellFormatDate5", "dd.mm.yyyy"}, //$NON-NLS-1$
            {"CellFormatDate6", "yy/mm/dd"}, //$NON-NLS-1$
            {"CellFormatDate7", "yyyy/mm/dd"}, //$NON-NLS-1$
            {"CellFormatDate8", "yyddd"}, //$NON-NLS-1$
            {"CellFormatDate9", "yyyyddd"}, //$NON-NLS-1$
            {"CellFormatDate10", "q Q yy"}, //$NON-NLS-1$
            {"CellFormatDate11", "q Q yyyy"}, //$NON-NLS-1$
            {"CellFormatDate12", "mmm yy"}, //$NON-NLS-1$
            {"CellFormatDate13", "mmm yyyy"}, //$NON-NLS-1$
            {"CellFormatDate14", "ww WK yy"}, //$NON-NLS-1$
            {"CellFormatDate15", "ww WK yyyy"}, //$NON-NLS-1$
            {"CellFormatDate16", "dd-mmm-yyyy hh:mm"}, //$NON-NLS-1$
            {"CellFormatDate17", "dd-mmm-yyyy hh:mm:ss.##"}, //$NON-NLS-1$
            {"CellFormatDate18", "yyyy-mm-dd hh:mm"}, //$NON-NLS-1$
            {"CellFormatDate19", "yyyy-mm-dd hh:mm:ss.##"}, //$NON-NLS-1$
            {"CellFormatDate20", "ddd.hh.mm"}, //$NON-NLS-1$
            {"CellFormatDate21", "ddd.hh/mm.ss.##"}, //$NON-NLS-1$
            {"CellFormatDate22", "Monday\u3001Tuesday..."}, //$NON-NLS-1$
            {"CellFormatDate23", "January\u3001February..."}, //$NON-NLS-1$
            {"CellFormatTime0", "dd-mmm-yyyy hh:mm"}, //$NON-NLS-1$
            {"CellFormatTime1", "dd-mmm-yyyy hh:mm.ss.##"}, //$NON-NLS-1$
            {"CellFormatTime2", "yyyy-mm-dd hh:mm"}, //$NON-NLS-1$
            {"CellFormatTime3", "yyyy-mm-dd hh:mm:ss.##"}, //$NON-NLS-1$
            {"CellFormatTime4", "ddd.hh.mm"}, //$NON-NLS-1$
            {"CellFormatTime5", "ddd.hh/mm.ss.##"}, //$NON-NLS-1$
            {"CellFormatTime6", "mm:ss.##"}, //$NON-NLS-1$
            {"CellFormatTime7", "hh:mm"}, //$NON-NLS-1$
            {"CellFormatTime8", "hh:mm:ss.##"}, //$NON-NLS-1$
            {"CellFormatCurrency0", "$#,###.##"}, //$NON-NLS-1$
            {"CellFormatCurrency1", "#,###;-#,###"}, //$NON-NLS-1$
            {"CellFormatCurrency2", "#,###;-#,###"}, //$NON-NLS-1$
            {"CellFormatCurrency3", "#,###;-#,###"}, //$NON-NLS-1$
            {"CellFormatCurrency4", "#,###;-#,###"}, //$NON-NLS-1$
            {"CellFormatCurrency5", "#,###;-#,###"}, //$NON-NLS-1$
            {"CellFormatCurrencySymbol", "#"}, //$NON-NLS-1$
            {"CellFormatCurrencyColon", ":"}, //$NON-NLS-1$
            {"CellFormatCurrencyNegative", "-"}, //$NON-NLS-1$
            {"CellFormatCurrencyDolor", "$"}, //$NON-NLS-1$
            {"period", "."}, //$NON-NLS-1$
            {"comma", ","}, //$NON-NLS-1$
            {"ToDateError", "\u65E5\u4ED8\u306E\u5F62\u5F0F\u306B\u5909\u66F4\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$
            {"FromDateError", "\u6570\u5024\u306E\u5F62\u5F0F\u306B\u5909\u66F4\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$
            {"CellFormatPercent", "%"}, //$NON-NLS-1$

            // Pivoting Trays Dialog
            {"PivotingTraysTitle", "\u30D4\u30DC\u30C3\u30C8 \u30C8\u30EC\u30A4"}, //$NON-NLS-1$
            {"PivotTraysLayer", "\u5C64"}, //$NON-NLS-1$
            {"PivotTraysRow", "\u884C"}, //$NON-NLS-1$
            {"PivotTraysColumn", "\u5217"}, //$NON-NLS-1$

            // Drop button tooltip
            {"DropBtnTextColor", "\u30C6\u30AD\u30B9\u30C8\u306E\u8272"}, //$NON-NLS-1$
            {"DropBtnFillColor", "\u8272\u306E\u5857\u308A\u3064\u3076\u3057"}, //$NON-NLS-1$
            {"ComboFontFace", "\u30D5\u30A9\u30F3\u30C8 \u30D5\u30A7\u30A4\u30B9"}, //$NON-NLS-1$
            {"ComboFontSize", "\u30D5\u30A9\u30F3\u30C8 \u30B5\u30A4\u30BA"}, //$NON-NLS-1$
            {"SampleTitle", "\u30B5\u30f3\u30d7\u30eb"}, //$NON-NLS-1$

            // Table to Chart
            {"TableToChartDescriptionBar", "\u30D4\u30dc\u30C3\u30C8 \u30C6\u30FC\u30D6\u30EB\u304B\u3089\u306E\u68D2\u30B0\u30E9\u30D5"}, //$NON-NLS-1$
            {"TableToChartDescriptionDot", "\u30D4\u30dc\u30C3\u30C8 \u30C6\u30FC\u30D6\u30EB\u304B\u3089\u306E\u70B9\u30B0\u30E9\u30D5"}, //$NON-NLS-1$
            {"TableToChartDescriptionLine", "\u30D4\u30dc\u30C3\u30C8 \u30C6\u30FC\u30D6\u30EB\u304B\u3089\u306E\u6298\u308C\u7DDA\u30B0\u30E9\u30D5"}, //$NON-NLS-1$
            {"TableToChartDescriptionArea", "\u30D4\u30dc\u30C3\u30C8 \u30C6\u30FC\u30D6\u30EB\u304B\u3089\u306E\u9762\u30B0\u30E9\u30D5"}, //$NON-NLS-1$
            {"TableToChartDescriptionPie", "\u30D4\u30dc\u30C3\u30C8 \u30C6\u30FC\u30D6\u30EB\u304B\u3089\u306E\u5186\u30B0\u30E9\u30D5"}, //$NON-NLS-1$
            {"TableToChartValuesAxisLabel", "\u5024"}, //$NON-NLS-1$

            // A new table
            {"InsertTableTitle", "\u30C6\u30FC\u30D6\u30EB\u8868\u984C"}, //$NON-NLS-1$
            {"InsertTableCaption", "\u30C6\u30FC\u30D6\u30EB\u89E3\u8AAC"}, //$NON-NLS-1$
            {"InsertTableFootnote", "\u811A\u6CE8"}, //$NON-NLS-1$
            {"DefaultDimensionLabele", "\u6B21\u5143\u30E9\u30D9\u30EB"}, //$NON-NLS-1$
            {"GroupLabel", "\u30B0\u30EB\u30FC\u30D7 \u30E9\u30D9\u30EB"}, //$NON-NLS-1$

            // Cell Date Time
            {"CellDateTimeQuarter", "Q"}, //$NON-NLS-1$
            {"CellDateTimeWeek", "WK"}, //$NON-NLS-1$

            // Msg dialog
            {"CopyPasteDiffShape", "\u30B3\u30D4\u30FC\u3068\u8CBC\u308A\u4ED8\u3051\u306E\u9818\u57DF\u306E\u5F62\u304C\u9055\u3044\u307E\u3059\u3002\n\u8CBC\u308A\u4ED8\u3051\u3092\u7D9A\u3051\u307E\u3059\u304B?"}, //$NON-NLS-1$
            {"FileExistTitle", "\u65E2\u5B58\u306E\u30D5\u30A1\u30A4\u30EB"}, //$NON-NLS-1$
            {"FileExistMessage", "\u3053\u306E\u30D5\u30A1\u30A4\u30EB\u306F\u3059\u3067\u306B\u5B58\u5728\u3057\u307E\u3059\u3002 \n\u65E2\u5B58\u306E\u30D5\u30A1\u30A4\u30EB\u3092\u7F6E\u304D\u63DB\u3048\u307E\u3059\u304B?"}, //$NON-NLS-1$
            {"TableLongRowLabelMsg", "\u3053\u306E\u30D4\u30dc\u30c3\u30C8 \u30C6\u30FC\u30D6\u30EB\u306B\u306F\u975E\u5E38\u306B\u9577\u3044\u884C\u30E9\u30D9\u30EB\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u3059\u3002 \u30C6\u30FC\u30D6\u30EB\u3092\u6298\u308A\u8FD4\u305B\u306A\u3044\u305F\u3081\u3001\u305D\u306E\u307E\u307E\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u3055\u308C\u307E\u3057\u305F\u3002"}, //$NON-NLS-1$

            //Go to Layers
            {"GoToLayerCategory", "\u5C64\u30AB\u30C6\u30B4\u30EA\u306B\u79FB\u52D5"}, //$NON-NLS-1$
            {"GoToLayerDim", "\u5C64\u306E\u5404\u6B21\u5143\u306E\u30AB\u30C6\u30B4\u30EA\u8868\u793A\u3002(D)"}, //$NON-NLS-1$
            {"GoToLayerDim_KEY", KeyEvent.VK_D}, //$NON-NLS-1$
            {"GoToLayerStat", "\u30AB\u30C6\u30B4\u30EA(C) "}, //$NON-NLS-1$
            {"GoToLayerStat_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
            {"GoToLayerStatSuffix", ":"}, //$NON-NLS-1$

            // Footnote marker
            {"FootnoteMarkerTitle", "\u811A\u6CE8\u30DE\u30FC\u30AB\u30FC"}, //$NON-NLS-1$
            {"FootnoteMarkerStandard", "\u6A19\u6E96\u30DE\u30FC\u30AB\u30FC(S)"}, //$NON-NLS-1$
            {"FootnoteMarkerStandard_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
            {"FootnoteMarkerSpecial", "\u7279\u5225\u30DE\u30FC\u30AB\u30FC(P)"}, //$NON-NLS-1$
            {"FootnoteMarkerSpecial_KEY", KeyEvent.VK_P}, //$NON-NLS-1$

            {"FootnoteSeparator", ","}, //$NON-NLS-1$ //$NON-NLS-2$
            {"SigIdentifierFootnoteSeparator", ";"}, //$NON-NLS-1$
            // Reorder categories drag image
            {"ReorderHorzDrag_IMAGE", getImageResourceFullPath() + "horzDrag.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ReorderVertDrag_IMAGE", getImageResourceFullPath() + "vertDrag.png"}, //$NON-NLS-1$ //$NON-NLS-2$

            //Pasteboard Placeholder msg
            {"PreviewProcessing", "\u51E6\u7406\u3057\u3066\u3044\u307E\u3059......"}, //$NON-NLS-1$

            // Sample Table
            {"PivotSampleLang", "ja-JP"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"PivotSampleTitle", "\u30C6\u30FC\u30D6\u30EB\u8868\u984C"}, //$NON-NLS-1$
            {"PivotSampleCaption", "\u30C6\u30FC\u30D6\u30EB\u89E3\u8AAC"}, //$NON-NLS-1$
            {"PivotSampleFootA", "\u811A\u6CE8 a. \u306E\u30C6\u30AD\u30B9\u30C8"}, //$NON-NLS-1$
            {"PivotSampleFootB", "\u811A\u6CE8 b. \u306E\u30C6\u30AD\u30B9\u30C8"}, //$NON-NLS-1$
            {"PivotSampleLayer", "\u5C64"}, //$NON-NLS-1$
            {"PivotSampleGroup", "\u30B0\u30EB\u30FC\u30D7"}, //$NON-NLS-1$

            //Display Table By Rows
            {"DisplayTableByRowsTitle", "\u8868\u793A\u3059\u308B\u884C\u3092\u8A2D\u5B9A"}, //$NON-NLS-1$
            {"IDS_PIVOT_TABLE_ROWS", "\u8868\u793A\u3059\u308B\u884C(R):"}, //$NON-NLS-1$
            {"IDK_PIVOT_TABLE_ROWS_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
            {"IDS_PIVOT_TABLE_TOLERANCE", "\u8A31\u5BB9\u5EA6(W):"}, //$NON-NLS-1$
            {"IDK_PIVOT_TABLE_TOLERANCE_KEY", KeyEvent.VK_W}, //$NON-NLS-1$
            {"FirstRows_IMAGE", getImageResourceFullPath() + "firstRows.png"}, //$NON-NLS-1$
            {"PrevRows_IMAGE", getImageResourceFullPath() + "prevRows.png"}, //$NON-NLS-1$
            {"NextRows_IMAGE", getImageResourceFullPath() + "nextRows.png"}, //$NON-NLS-1$
            {"LastRows_IMAGE", getImageResourceFullPath() + "lastRows.png"}, //$NON-NLS-1$
            {"FirstRows_TOOLTIP", "\u6700\u521D\u306E\u884C\u306B\u79FB\u52D5"}, //$NON-NLS-1$
            {"PrevRows_TOOLTIP", "\u524D\u306E\u884C\u306B\u79FB\u52D5"}, //$NON-NLS-1$
            {"NextRows_TOOLTIP", "\u6B21\u306E\u884C\u306B\u79FB\u52D5"}, //$NON-NLS-1$
            {"LastRows_TOOLTIP", "\u6700\u5F8C\u306E\u884C\u306B\u79FB\u52D5"}, //$NON-NLS-1$
            {"table_row_range", "%d \u306E %d \uFF5E %d \u306E\u884C"}, //$NON-NLS-1$
            {"table_row_hidden", " (\u6570\u884C\u3092\u975E\u8868\u793A)"}, //$NON-NLS-1$ used when rows are hidden.
            {"rows_range_warning", "\u884C\u306E\u5206\u5272\u70B9\u306F\u300110 \u3088\u308A\u5C0F\u3055\u304F\u307E\u305F\u306F 10,000 \u3088\u308A\u5927\u304D\u304F\u3059\u308B\u3053\u3068\u306F\u3067\u304D\u307E\u305B\u3093\u3002"}, //$NON-NLS-1$
            {"rows_tolerance_warning", "\u884C\u306E\u5206\u5272\u70B9\u306F\u3001Widow \u304A\u3088\u3073 Orphans \u306E\u8A31\u5BB9\u5EA6\u3088\u308A\u5927\u304D\u304F\u306A\u3051\u308C\u3070\u306A\u308A\u307E\u305B\u3093\u3002"}, //$NON-NLS-1$
            {"cells_range_warning", "\u30BB\u30EB\u306E\u5206\u5272\u70B9\u3092 1000 \u3088\u308A\u5C0F\u3055\u304F\u307E\u305F\u306F 10,000 \u3088\u308A\u5927\u304D\u304F\u3059\u308B\u3053\u3068\u306F\u3067\u304D\u307E\u305B\u3093\u3002"}, //$NON-NLS-1$
            {"cells_rows_warning", "\u30BB\u30EB\u306E\u5206\u5272\u70B9\u306F\u3001\u884C\u306E\u5206\u5272\u70B9\u3088\u308A\u5927\u304D\u304F\u306A\u3051\u308C\u3070\u306A\u308A\u307E\u305B\u3093\u3002"}, //$NON-NLS-1$
            {"fewer_rows_warning", "\u30C6\u30FC\u30D6\u30EB\u306E\u884C\u6570\u304C\u3001\u73FE\u5728\u306E\u300C\u8868\u793A\u3059\u308B\u884C\u300D\u306E\u5024\u3088\u308A\u5C11\u306A\u304F\u306A\u3063\u3066\u3044\u307E\u3059\u3002"}, //$NON-NLS-1$
            {"NonContiguousCopyWarning", "\u8907\u6570\u306E\u9805\u76ee\u3092\u9078\u629e\u3059\u308b\u306b\u306f\u3053\u306e\u30b3\u30de\u30f3\u30c9\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002"}, //$NON-NLS-1$

            // Common dialog buttons and languages
            {"IDS_OK", "OK"}, //$NON-NLS-1$
            {"IDS_CANCEL", "\u30ad\u30e3\u30f3\u30bb\u30eb"}, //$NON-NLS-1$
            {"IDS_HELP", "\u30d8\u30eb\u30d7"}, //$NON-NLS-1$
            {"IDS_LANG", "\u8a00\u8a9e(G)"}, //$NON-NLS-1$
            {"IDK_LANG_KEY", KeyEvent.VK_G}, //$NON-NLS-1$
            {"IDS_LANG_ENGLISH", "\u82F1\u8A9E(E)"}, //$NON-NLS-1$
            {"IDS_LANG_ENGLISH_KEY", KeyEvent.VK_E}, //$NON-NLS-1$
            {"IDS_LANG_FRENCH", "\u30D5\u30E9\u30F3\u30B9\u8A9E(F)"}, //$NON-NLS-1$
            {"IDS_LANG_FRENCH_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
            {"IDS_LANG_GERMAN", "\u30c9\u30a4\u30c4\u8a9e(G)"}, //$NON-NLS-1$
            {"IDS_LANG_GERMAN_KEY", KeyEvent.VK_G}, //$NON-NLS-1$
            {"IDS_LANG_ITALIAN", "\u30a4\u30bf\u30ea\u30a2\u8a9e(I)"}, //$NON-NLS-1$
            {"IDS_LANG_ITALIAN_KEY", KeyEvent.VK_I}, //$NON-NLS-1$
            {"IDS_LANG_JAPANESE", "\u65E5\u672C\u8A9E(J)"}, //$NON-NLS-1$
            {"IDS_LANG_JAPANESE_KEY", KeyEvent.VK_J}, //$NON-NLS-1$
            {"IDS_LANG_KOREAN", "\u97D3\u56FD\u8A9E(K)"}, //$NON-NLS-1$
            {"IDS_LANG_KOREAN_KEY", KeyEvent.VK_K}, //$NON-NLS-1$
            {"IDS_LANG_POLISH", "\u30DD\u30FC\u30E9\u30F3\u30C9\u8A9E(P)"}, //$NON-NLS-1$
            {"IDS_LANG_POLISH_KEY", KeyEvent.VK_P}, //$NON-NLS-1$
            {"IDS_LANG_PORTUGUESE_BRAZIL", "\u30DD\u30EB\u30c8\u30AC\u30EB\u8A9E (\u30D6\u30E9\u30B8\u30EB)(B)"}, //$NON-NLS-1$
            {"IDS_LANG_PORTUGUESE_BRAZIL_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
            {"IDS_LANG_RUSSIAN", "\u30ED\u30b7\u30a2\u8a9e(R)"}, //$NON-NLS-1$
            {"IDS_LANG_RUSSIAN_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
            {"IDS_LANG_SIMPLIFILED_CHINESE", "\u4E2D\u56FD\u8A9E (\u7C21\u4F53\u5B57)(C)"}, //$NON-NLS-1$
            {"IDS_LANG_SIMPLIFILED_CHINESE_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
            {"IDS_LANG_SPANISH", "\u30B9\u30DA\u30A4\u30F3\u8A9E(S)"}, //$NON-NLS-1$
            {"IDS_LANG_SPANISH_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
            {"IDS_LANG_TRADITIONAL_CHINESE", "\u4E2D\u56FD\u8A9E (\u7E41\u4F53\u5B57)(T)"}, //$NON-NLS-1$
            {"IDS_LANG_TRADITIONAL_CHINESE_KEY", KeyEvent.VK_T}, //$NON-NLS-1$

            {"IDS_PIVOT_TABLE_LOOK_SYSTEM_NONE", "\u306A\u3057"}, //$NON-NLS-1$
            {"IDS_NONE_PARENS", "(\u306A\u3057)"}, //$NON-NLS-1$

            {"IDS_BANK_TEXT", "\u7a7a\u767d"}, //$NON-NLS-1$
            {"IDS_EMPTY_TEXT", "\u7a7a"}, //$NON-NLS-1$
            {"IDS_AND_TEXT", "\u304a\u3088\u3073"}, //$NON-NLS-1$
            {"IDS_FOOTNOTE_TEXT", "\u811a\u6ce8"}, //$NON-NLS-1$
            {"IDS_COMMA_TEXT", "\u30ab\u30f3\u30de"}, //$NON-NLS-1$
            {"IDS_TABLE_TEXT", "\u30c6\u30fc\u30d6\u30eb"}, //$NON-NLS-1$
            {"IDS_HEADER_COUNTS_TEXT", "%d \u30ec\u30d9\u30eb\u306e\u5217\u30d8\u30c3\u30c0\u30fc\u3068 %d \u30ec\u30d9\u30eb\u306e\u884c\u30d8\u30c3\u30c0\u30fc"}, //$NON-NLS-1$
            {"IDS_TABLE_COUNTS_TEXT", "%d \u5217\u3068 %d \u884c\u306e\u30c6\u30fc\u30d6\u30eb"}, //$NON-NLS-1$

    };

    /**
     * Reports whether AWT is running without a display, keyboard or mouse. getMenuShortcutKeyMask
     * needs this before it touches the toolkit. It is private and static because its only caller
     * runs while the static contents table is being initialized, before any instance of the bundle
     * exists.
     */
    private static boolean isRunningHeadless() {
    	// The environment object returned here is discarded. The call only makes sure the local
    	// graphics environment has been created before the static headless query on the next line
    	// runs.
    	GraphicsEnvironment.getLocalGraphicsEnvironment();
    	// GraphicsEnvironment.isHeadless reflects the java.awt.headless system property when that
    	// property is set. A true result sends the caller to its fixed Ctrl fallback instead of
    	// asking the platform toolkit.
    	return GraphicsEnvironment.isHeadless();
    }
    
    // Without a display there is no toolkit to ask, so fall back to the Ctrl modifier.
    private static int getMenuShortcutKeyMask() {
		// Starts at 0, meaning no modifier. Both branches below assign it, so this initial value
		// never reaches the caller.
		int shortcutMask = 0;
		// The check has to come first, because the toolkit's getMenuShortcutKeyMask throws
		// HeadlessException when isHeadless is true. This method runs during static initialization
		// of contents, so that exception would surface as an ExceptionInInitializerError. Later
		// attempts to use the class would then fail with NoClassDefFoundError, and no key could be
		// read from the bundle at all, not even plain labels.
		if (isRunningHeadless()) {
			// Event.CTRL_MASK has the same bit value as InputEvent.CTRL_MASK, which
			// KeyStroke.getKeyStroke accepts as a modifier. In a headless run Cut_SHORTCUT
			// therefore becomes Ctrl+X and Copy_SHORTCUT becomes Ctrl+C, whatever the operating
			// system.
			shortcutMask = Event.CTRL_MASK;
		} else {
			// With a display, the platform toolkit supplies its menu accelerator modifier, for
			// example the Command mask on macOS and the Ctrl mask on Windows. The six _SHORTCUT
			// rows that pass a modifier take it from here: Close, Cut, Copy, Paste, Find and
			// Replace. EditText, Clear and FindNext pass 0 and stay bare F2, Delete and F3 keys.
			shortcutMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
		}
		// Called once for each of those six rows while contents is built, so the headless check
		// and the toolkit query each run six times during class initialization. The value is not
		// cached here, and nothing re-reads it after the table has been built.
		return shortcutMask;
	}
    
    /**
     * Chooses the close accelerator during table construction: true stores VK_W with the menu mask
     * and false stores VK_F4 with it. The method is package-private, so other classes in this
     * package can call it too. Like every static member here, calling it from outside first
     * triggers the construction of the whole table.
     */
    static boolean isMacOS()
    {
		// Defaults to false, so any OS name that fails the prefix test below counts as not being
		// macOS.
		boolean result = false;
		// If os.name is unset, the default "Windows" is used. It lowercases to "windows" and fails
		// the test, so a missing property is treated as a system other than macOS, and
		// Close_SHORTCUT gets F4.
		String osName = System.getProperty("os.name", "Windows");
		
		// Lowercasing makes the comparison case-insensitive. "Mac OS X" becomes "mac os x" and
		// matches, while "Linux" becomes "linux" and does not. Because this is a prefix test,
		// extra text after "mac os x" in the property still matches.
		if (osName.toLowerCase().startsWith("mac os x"))
		{
			// Only reached on a prefix match. Close_SHORTCUT then becomes W with the menu mask,
			// which is Command+W with a display and Ctrl+W in a headless run.
			result = true;
		}
    	// Recomputed from the current system property on every call, with nothing cached. A change
    	// to os.name after class initialization affects later callers of this method, but not the
    	// KeyStroke already stored in contents for Close_SHORTCUT.
    	return result;
    }    
}
