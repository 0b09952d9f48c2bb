/*
 * Supplies the pivot table editor's user-interface resources as a ListResourceBundle: menu labels,
 * tooltips, mnemonic key codes, accelerator KeyStrokes, dialog and warning texts, number and date
 * format patterns, and classpath paths for icons. All entries sit in one static key/value array.
 * getContents hands that array to the ResourceBundle machinery, which then serves lookups by key.
 * The array is built once, during class initialization, and building it calls the static helpers
 * below: the image path helpers for icon entries, and isMacOS with getMenuShortcutKeyMask for
 * accelerators. The stored accelerators therefore reflect the platform as seen when the class is
 * first initialized. getDefaultResourceBundleName gives callers the base name to pass to
 * ResourceBundle.getBundle.
 */
package com.ibm.statistics.lighttable.resources;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * This Resource bundle for the light table
 * Put all the text and images resource here.
 *
 */

public class LtResBundle extends ListResourceBundle
{

    /**
     * Key/value pairs in ListResourceBundle layout, where each inner array is {String key, Object
     * value}. Keys follow a suffix scheme: the bare key is the visible label, _TOOLTIP its
     * tooltip, _KEY a mnemonic as a boxed KeyEvent.VK_ int (some hold -1 instead), _SHORTCUT an
     * accelerator KeyStroke, _IMAGE an icon path string, and _HIDE or _SHOW the alternate label of
     * a toggle item. Because values have mixed types, calling getString on a _KEY or _SHORTCUT
     * entry throws ClassCastException; use getObject and a cast instead. Not every base key has
     * every suffix (Find has no _TOOLTIP), and a lookup of an absent key throws
     * MissingResourceException.
     */
    static final Object[][] contents =
        {
            {"TableEditorFrameTitle", "Pivot Table"}, //frame title

            {"File", "File"},
            {"File_TOOLTIP", "File menu"},
            {"File_KEY", KeyEvent.VK_F},

            {"Edit", "Edit"},
            {"Edit_TOOLTIP", "Edit menu"},
            {"Edit_KEY", KeyEvent.VK_E},

            {"View", "View"},
            {"View_TOOLTIP", "View menu"},
            {"View_KEY", KeyEvent.VK_V},

            {"Insert", "Insert"},
            {"Insert_TOOLTIP", "Insert menu"},
            {"Insert_KEY", KeyEvent.VK_I},

            {"Pivot", "Pivot"},
            {"Pivot_TOOLTIP", "Pivot menu"},
            {"Pivot_KEY", KeyEvent.VK_P},

            {"Format", "Format"},
            {"Format_TOOLTIP", "Format menu"},
            {"Format_KEY", KeyEvent.VK_O},

            {"Help", "Help"},
            {"Help_TOOLTIP", "Help menu"},
            {"Help_KEY", KeyEvent.VK_H},

            {"SaveXml", "SaveAsXml"},
            {"SaveXml_TOOLTIP", "Save to XML file"},
            {"SaveXml_KEY", KeyEvent.VK_S},

            {"Close", "Close"},
            {"Close_TOOLTIP", "Close menu item"},
            {"Close_KEY", KeyEvent.VK_C},
            {"Close_SHORTCUT", KeyStroke.getKeyStroke(isMacOS() ? KeyEvent.VK_W : KeyEvent.VK_F4, getMenuShortcutKeyMask())},

            {"Undo", "Undo"},
            {"Undo_TOOLTIP", "Undo"},
            {"Undo_KEY", KeyEvent.VK_U},

            {"Redo", "Redo"},
            {"Redo_TOOLTIP", "Redo"},
            {"Redo_KEY", KeyEvent.VK_R},

            {"Restore", "Restore"},
            {"Restore_TOOLTIP", "Restore"},
            {"Restore_KEY", KeyEvent.VK_T},

            {"Cut", "Cut"},
            {"Cut_TOOLTIP", "Cut"},
            {"Cut_KEY", KeyEvent.VK_T},
            {"Cut_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X, getMenuShortcutKeyMask())},

            {"Copy", "Copy"},
            {"Copy_TOOLTIP", "Copy"},
            {"Copy_KEY", KeyEvent.VK_C},
            {"Copy_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_C, getMenuShortcutKeyMask())},

            {"Paste", "Paste"},
            {"Paste_TOOLTIP", "Paste"},
            {"Paste_KEY", KeyEvent.VK_P},
            {"Paste_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_V, getMenuShortcutKeyMask())},

            {"PasteSpecial", "Paste Special..."},
            {"PasteSpecial_TOOLTIP", "Paste Special"},
            {"PasteSpecial_KEY", KeyEvent.VK_S},

            {"EditText", "Edit Text"},
            {"EditText_TOOLTIP", "Go to text edit mode"},
            {"EditText_KEY", KeyEvent.VK_I},
            {"EditText_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0)},

            {"Clear", "Delete"},
            {"Clear_TOOLTIP", "Delete"},
            {"Clear_KEY", KeyEvent.VK_D},
            {"Clear_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0)},

            {"Select", "Select"},
            {"Select_TOOLTIP", "Select"},
            {"Select_KEY", KeyEvent.VK_E},

            {"SelectTable", "Table"},
            {"SelectTable_TOOLTIP", "Table"},
            {"SelectTable_KEY", KeyEvent.VK_T},

            {"SelectTableBody", "Table Body"},
            {"SelectTableBody_TOOLTIP", "Table Body"},
            {"SelectTableBody_KEY", KeyEvent.VK_B},

            {"SelectFirstDataCell", "Select First Data Cell"},
            {"SelectFirstDataCell_TOOLTIP", "Select First Data Cell"}, 
            {"SelectFirstDataCell_KEY", KeyEvent.VK_F},

            {"SelectDataCells", "Data Cells"},
            {"SelectDataCells_TOOLTIP", "Data Cells"},
            {"SelectDataCells_KEY", KeyEvent.VK_A},

            {"SelectLabelCells", "Data and Label Cells"},
            {"SelectLabelCells_TOOLTIP", "Data and Label Cells"},
            {"SelectLabelCells_KEY", KeyEvent.VK_L},

            {"SelectFootnoteCells", "Select cells for footnote"},
            {"SelectFootnoteCells_TOOLTIP", "Select cells for footnote"},
            {"SelectFootnoteCells_KEY", KeyEvent.VK_F},

            {"SelectCellsByExpression", "Select cells by Expression"},
            {"SelectCellsByExpression_TOOLTIP", "Select cells by Expression"},
            {"SelectCellsByExpression_KEY", KeyEvent.VK_P},

            {"SelectCellsByExpression_Input", "Enter your expression:"},
            
            {"SelectCellsLikeSignificance","Select cells with similar significance"},
            {"SelectCellsLikeSignificance_TOOLTIP", "Select cells with similar significance"},
            {"SelectCellsLikeSignificance_KEY", KeyEvent.VK_S},

            {"SelectAllCellsWithSignificance", "Select all cells with this significance key"},
            {"SelectAllCellsWithSignificance_TOOLTIP", "Select all cells with this significance key"},
            {"SelectAllCellsWithSignificance_KEY", KeyEvent.VK_K},
            
            {"UnGroup", "Ungroup"},
            {"UnGroup_TOOLTIP", "Ungroup"},
            {"UnGroup_KEY", KeyEvent.VK_G},

            {"Group", "Group"}, 
            {"Group_TOOLTIP", "Group"},
            {"Group_KEY", KeyEvent.VK_O},

            {"SortRows", "Sort Rows"},
            {"SortRows_TOOLTIP", "Sort Rows"},
            {"SortRows_KEY", -1},

            {"SortGroupRows", "Sort Group"},
            {"SortGroupRows_TOOLTIP", "Sort Group"},

            {"SortAscend", "Ascending"},
            {"SortAscend_TOOLTIP", "Ascending"},
            {"SortAscend_KEY", KeyEvent.VK_A},

            {"SortDescend", "Descending"},
            {"SortDescend_TOOLTIP", "Descending"},
            {"SortDescend_KEY", KeyEvent.VK_D},

            {"Find", "Find in Table..."},
            {"Find_KEY", KeyEvent.VK_F},
            {"Find_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F, getMenuShortcutKeyMask())},

            {"FindNext", "Find Next"},
            {"FindNext_KEY", KeyEvent.VK_X},
            {"FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)},

            {"Replace", "Replace..."},
            {"Replace_KEY", KeyEvent.VK_R},
            {"Replace_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_H, getMenuShortcutKeyMask())},

            {"CreateGraph", "Create Graph"},
            {"CreateGraph_TOOLTIP", "Create Graph"},
            {"CreateGraph_KEY", -1},

            {"CreateBar", "Bar"},
            {"CreateBar_TOOLTIP", "Bar"},
            {"CreateBar_KEY", KeyEvent.VK_B},

            {"CreateDot", "Dot"},
            {"CreateDot_TOOLTIP", "Dot"},
            {"CreateDot_KEY", KeyEvent.VK_D},

            {"CreateLine", "Line"},
            {"CreateLine_TOOLTIP", "Line"},
            {"CreateLine_KEY", KeyEvent.VK_L},

            {"CreateRibbon", "Ribbon"},
            {"CreateRibbon_TOOLTIP", "Ribbon"},
            {"CreateRibbon_KEY", KeyEvent.VK_R},

            {"CreateDropLine", "Drop-Line"},
            {"CreateDropLine_TOOLTIP", "Drop-Line"},
            {"CreateDropLine_KEY", KeyEvent.VK_P},

            {"CreateArea", "Area"},
            {"CreateArea_TOOLTIP", "Area"},
            {"CreateArea_KEY", KeyEvent.VK_A},

            {"CreatePie", "Pie"},
            {"CreatePie_TOOLTIP", "Pie"},
            {"CreatePie_KEY", KeyEvent.VK_E},
            
            {"GraphboardTemplateChooser", "Graphboard Template Chooser"},
            {"GraphboardTemplateChooser_TOOLTIP", "Graphboard Template Chooser"},
            {"GraphboardTemplateChooser_KEY", KeyEvent.VK_G},
            
            {"CreateDataSet", "Create Dataset"},
            {"CreateDataSet_TOOLTIP", "Create Dataset"},
            {"CreateDataSet_KEY", KeyEvent.VK_S},

            {"ConvertTable", "Enable Editing"},
            {"ConvertTable_KEY", KeyEvent.VK_E},
            
            {"Toolbar", "Toolbar"},
            {"Toolbar_TOOLTIP", "Toolbar"},
            {"Toolbar_KEY", KeyEvent.VK_T},

            {"Hide", "Hide"},
            {"Hide_TOOLTIP", "Hide"},
            {"Hide_KEY", KeyEvent.VK_H},

            {"HideDimension", "Show Dimension Label"},
            {"HideDimension_TOOLTIP", "Show Dimension Label"},
            {"HideDimension_KEY", KeyEvent.VK_D},
            {"HideDimension_HIDE", "Hide Dimension Label"},

            {"HideLayerDimension", "Show Layer Dimension Label"},
            {"HideLayerDimension_TOOLTIP", "Show Layer Dimension Label"},
            {"HideLayerDimension_KEY", KeyEvent.VK_L},
            {"HideLayerDimension_HIDE", "Hide Layer Dimension Label"},

            {"HideAllCategoryLabels", "Hide All Category Labels"},
            {"HideAllCategoryLabels_TOOLTIP", "Hide All Category Labels"},

            {"ShowCategories", "Show All Categories"},
            {"ShowCategories_TOOLTIP", "Show All Categories"},
            {"ShowCategories_KEY", KeyEvent.VK_C},

            {"ShowFootnotes", "Show All Footnotes"},
            {"ShowFootnotes_TOOLTIP", "Show All Footnotes"},
            {"ShowFootnotes_KEY", KeyEvent.VK_F},

            {"ShowAll", "Show All"},
            {"ShowAll_TOOLTIP", "Show All"},
            {"ShowAll_KEY", KeyEvent.VK_A},

            {"VariableLabels", "Variable Labels"},
            {"VariableLabels_KEY", KeyEvent.VK_V},

            {"VariableLabelsName", "Name"},
            {"VariableLabelsName_KEY",KeyEvent.VK_N},
			
            {"VariableLabelsLabel", "Label"},
            {"VariableLabelsLabel_KEY",KeyEvent.VK_A},

            {"VariableLabelsBoth", "Both"},
            {"VariableLabelsBoth_KEY",KeyEvent.VK_B},

            {"ValueLabels", "Value Labels"},
            {"ValueLabels_KEY", KeyEvent.VK_U},

            {"ValueLabelsValue", "Value"},
            {"ValueLabelsValue_KEY",KeyEvent.VK_V},


            {"ValueLabelsLabel", "Label"},
            {"ValueLabelsLabel_KEY",KeyEvent.VK_A},

            {"ValueLabelsBoth", "Both"},
            {"ValueLabelsBoth_KEY",KeyEvent.VK_B},
			
            {"Gridlines", "Gridlines"},
            {"Gridlines_TOOLTIP", "Gridlines"},
            {"Gridlines_KEY", KeyEvent.VK_G},

            {"Language", "Language"},
            {"Language_TOOLTIP", "Language"},
            {"Language_KEY", KeyEvent.VK_L},

            {"NavigationPane", "Navigation"},
            {"NavigationPane_TOOLTIP", "Navigation"},
            {"NavigationPane_KEY", KeyEvent.VK_N},

            {"GoFirstRow", "First Row"},
            {"GoFirstRow_TOOLTIP", "Go to first rows"},
            {"GoFirstRow_KEY", KeyEvent.VK_F},

            {"GoPrevRows", "Previous Rows"},
            {"GoPrevRows_TOOLTIP", "Go to previous rows"},
            {"GoPrevRows_KEY", KeyEvent.VK_R},

            {"GoNextRows", "Next Rows"},
            {"GoNextRows_TOOLTIP", "Go to next rows"},
            {"GoNextRows_KEY", KeyEvent.VK_N},

            {"GoLastRows", "Last Row"},
            {"GoLastRows_TOOLTIP", "Go to last rows"},
            {"GoLastRows_KEY", KeyEvent.VK_L},

            {"NavigateRows", "Navigate Rows"},
            {"NavigateRows_TOOLTIP", "Navigate Rows sub menu"},
            {"NavigateRows_KEY", KeyEvent.VK_N},


            {"DisplayTableRows", "Display Tables By Rows"},
            {"DisplayTableRows_TOOLTIP", "Display Tables By Rows"},
            {"DisplayTableRows_KEY", KeyEvent.VK_R},

            {"SetRowsDisplay", "Set Rows to Display..."},
            {"SetRowsDisplay_TOOLTIP", "Set Rows to Display..."},
            {"SetRowsDisplay_KEY", KeyEvent.VK_S},

            {"DisplayTableRows2", "Display tables by rows"},
            {"DisplayTableRows2_KEY", KeyEvent.VK_D},

            {"Title", "Title"},
            {"Title_TOOLTIP", "Title"},
            {"Title_KEY", KeyEvent.VK_T},

            {"Caption", "Caption"},
            {"Caption_TOOLTIP", "Caption"},
            {"Caption_KEY", KeyEvent.VK_C},

            {"Footnote", "Footnote"},
            {"Footnote_TOOLTIP", "Footnote"},
            {"Footnote_KEY", KeyEvent.VK_F},

            {"InsertRow", "Row"},
            {"InsertRow_KEY", KeyEvent.VK_R},

            {"InsertColumn", "Column"},
            {"InsertColumn_KEY", KeyEvent.VK_M},

            {"InsertCatBefore", "Before"},
            {"InsertCatBefore_TOOLTIP", "Insert Before"},
            {"InsertCatBefore_KEY", KeyEvent.VK_B},

            {"InsertCatAfter", "After"},
            {"InsertCatAfter_TOOLTIP", "Insert After"},
            {"InsertCatAfter_KEY", KeyEvent.VK_A},

            {"Bookmarks", "Bookmarks"},
            {"Bookmarks_TOOLTIP", "Bookmarks"},
            {"Bookmarks_KEY", KeyEvent.VK_B},

            {"ReorderCat", "Reorder Categories"},
            {"ReorderCat_KEY", KeyEvent.VK_R},

            {"InsertBefore", "Insert Before"},
            {"InsertBefore_KEY", KeyEvent.VK_I},

            {"Swap", "Swap"},
            {"Swap_KEY", KeyEvent.VK_S},

            {"TransposeRowColumn", "Transpose Rows and Columns"},
            {"TransposeRowColumn_TOOLTIP", "Transpose Rows and Columns"},
            {"TransposeRowColumn_KEY", KeyEvent.VK_T},

            {"MoveLayerToRows", "Move Layers to Rows"},
            {"MoveLayerToRows_TOOLTIP", "Move Layers to Rows"},
            {"MoveLayerToRows_KEY", KeyEvent.VK_R},

            {"MoveLayerToColumns", "Move Layers to Columns"},
            {"MoveLayerToColumns_TOOLTIP", "Move Layers to Columns"},
            {"MoveLayerToColumns_KEY", KeyEvent.VK_C},

            {"ResetDefault", "Reset Pivots to Defaults"},
            {"ResetDefault_TOOLTIP", "Reset Pivots to Defaults"},
            {"ResetDefault_KEY", KeyEvent.VK_D},

            {"PivotingTrays", "Pivoting Trays"},
            {"PivotingTrays_TOOLTIP", "Pivoting Trays"},
            {"PivotingTrays_KEY", KeyEvent.VK_P},

            {"GotoLayer", "Go to Layers..."},
            {"GotoLayer_TOOLTIP", "Go to Layers"},
            {"GotoLayer_KEY", KeyEvent.VK_L},

            {"CellProperties", "Cell Properties..."},
            {"CellProperties_TOOLTIP", "Cell Properties"},
            {"CellProperties_KEY", KeyEvent.VK_C},

            {"TableProperties", "Table Properties..."},
            {"TableProperties_TOOLTIP", "Table Properties"},
            {"TableProperties_KEY", KeyEvent.VK_T},

            {"TableLooks", "TableLooks..."},
            {"TableLooks_TOOLTIP", "TableLooks"},
            {"TableLooks_KEY", KeyEvent.VK_L},

            {"Font", "Font..."},
            {"Font_TOOLTIP", "Font"},
            {"Font_KEY", KeyEvent.VK_F},

            {"FootnoteMarker", "Footnote Marker..."},
            {"FootnoteMarker_TOOLTIP", "Footnote Marker"},
            {"FootnoteMarker_KEY", KeyEvent.VK_M},

            {"SetDataCellWidths", "Set Data Cell Widths..."},
            {"SetDataCellWidths_TOOLTIP", "Set Data Cell Widths"},
            {"SetDataCellWidths_KEY", KeyEvent.VK_W},

            {"Autofit", "Autofit"},
            {"Autofit_TOOLTIP", "Autofit"},
            {"Autofit_KEY", KeyEvent.VK_A},

            {"RenumberFootnotes", "Renumber Footnotes"},
            {"RenumberFootnotes_TOOLTIP", "Renumber Footnotes"},
            {"RenumberFootnotes_KEY", KeyEvent.VK_N},

            {"RotateInnerColumnLabels", "Rotate Inner Column Labels"},
            {"RotateInnerColumnLabels_TOOLTIP", "Rotate Inner Column Labels"},
            {"RotateInnerColumnLabels_KEY", KeyEvent.VK_I},

            {"RotateOuterRowLabels", "Rotate Outer Row Labels"},
            {"RotateOuterRowLabels_TOOLTIP", "Rotate Outer Row Labels"},
            {"RotateOuterRowLabels_KEY", KeyEvent.VK_R},

            {"KeepTogether", "Keep Together"},
            {"KeepTogether_TOOLTIP", "Keep Together"},
            {"KeepTogether_KEY", KeyEvent.VK_K},

            {"BreakHere", "Break Here"},
            {"BreakHere_TOOLTIP", "Break Here"},
            {"BreakHere_KEY", KeyEvent.VK_B},

            {"RemoveKeepTogether", "Remove Keep Together"},
            {"RemoveKeepTogether_TOOLTIP", "Remove Keep Together"},
            {"RemoveKeepTogether_KEY", -1},

            {"RemoveBreakHere", "Remove Break Here"},
            {"RemoveBreakHere_TOOLTIP", "Remove Break Here"},
            {"RemoveBreakHere_KEY", -1},

            {"BreakPointMenu", "Breakpoints"},
            {"BreakPointMenu_TOOLTIP", "Breakpoints"},
            {"BreakPointMenu_KEY", KeyEvent.VK_B},

            {"DisplayBreakPoint", "Display Breakpoints"},
            {"DisplayBreakPoint_TOOLTIP", "Display Breakpoints"},
            {"DisplayBreakPoint_KEY", KeyEvent.VK_B},

            {"VerticalBreakpoint", "Vertical Breakpoint"},
            {"VerticalBreakpoint_TOOLTIP", "Vertical Breakpoint"},
            {"VerticalBreakpoint_KEY", KeyEvent.VK_V},

            {"HorizontalBreakpoint", "Horizontal Breakpoint"},
            {"HorizontalBreakpoint_TOOLTIP", "Horizontal Breakpoint"},
            {"HorizontalBreakpoint_KEY", KeyEvent.VK_H},

            {"ClearBreakpoint", "Clear Breakpoint or Group"},
            {"ClearBreakpoint_TOOLTIP", "Clear Breakpoint or Group"},
            {"ClearBreakpoint_KEY", KeyEvent.VK_C},

            {"help_pt_Topics", "Topics"},
            {"help_pt_Topics_TOOLTIP", "Topics"},
            {"help_pt_Topics_KEY", KeyEvent.VK_T},

            {"ResultsCoach", "Results Coach"},
            {"ResultsCoach_TOOLTIP", "Results Coach"},
            {"ResultsCoach_KEY", KeyEvent.VK_R},

            {"ContextSelectTable", "Select Table"},
            {"ContextSelectTable_TOOLTIP", "Select Table"},
            {"ContextSelectTable_KEY", KeyEvent.VK_S},

            {"ContextHideCategory", "Hide Category"},
            {"ContextHideCategory_TOOLTIP", "Hide Category"},
            {"ContextHideCategory_KEY", KeyEvent.VK_H},

            {"ContextInsertFootnote", "Insert Footnote"},
            {"ContextInsertFootnote_TOOLTIP", "Insert Footnote"},
            {"ContextInsertFootnote_KEY", KeyEvent.VK_I},

            {"ContextDeleteFootnotes", "Delete Footnotes"},
            {"ContextDeleteFootnotes_TOOLTIP", "Delete Footnotes"},
            {"ContextDeleteFootnotes_KEY", KeyEvent.VK_D},

            {"ContextHideFootnotes", "Hide Footnotes"},
            {"ContextHideFootnotes_SHOW", "Show Footnotes"},
            {"ContextHideFootnotes_TOOLTIP", "Hide Footnotes"},
            {"ContextHideFootnotes_KEY", KeyEvent.VK_F},

            {"ContextCaseStudies", "Case Studies"},
            {"ContextCaseStudies_TOOLTIP", "Case Studies"},
            {"ContextCaseStudies_KEY", KeyEvent.VK_C},

            {"WhatIsThis", "What's This?"},
            {"WhatIsThis_TOOLTIP", "What's This?"},
            {"WhatIsThis_KEY", KeyEvent.VK_W},


            {"PivotCtrl_IMAGE", getImageResourceFullPath() + "pivotCtrl.png"},

            //--------------------------Tool Bar-------------------------------------
            {"ToolBarUndo_IMAGE", getToolbarImageResourceFullPath() + "Undo.png"},
            {"ToolBarRedo_IMAGE", getToolbarImageResourceFullPath() + "Redo.png"},
            {"ToolBarPvCtrl_IMAGE", getImageResourceFullPath() + "pivotCtrl.png"},
            {"ToolBarBold_IMAGE",	getImageResourceFullPath() + "Bold.png"},
            {"ToolBarItalic_IMAGE", getImageResourceFullPath() + "Italic.png"},
            {"ToolBarUnderline_IMAGE", getImageResourceFullPath() + "Underline.png"},
            {"ToolBarAlignMixed_IMAGE", getImageResourceFullPath() + "alignMixed.png"},
            {"ToolBarAlignLeft_IMAGE", getImageResourceFullPath() + "alignLeft.png"},
            {"ToolBarAlignCenter_IMAGE", getImageResourceFullPath() + "alignCenter.png"},
            {"ToolBarAlignRight_IMAGE", getImageResourceFullPath() + "alignRight.png"},
            {"ToolBarCreateGraph_IMAGE", getToolbarImageResourceFullPath() + "table2Chart.png"},

            {"ToolBarTitle", "Formatting Toolbar"},       //tool bar title
            {"ToolBarUndo_TOOLTIP", "Undo"},
            {"ToolBarRedo_TOOLTIP", "Redo"},
            {"ToolBarPvCtrl_TOOLTIP", "Pivot Controls"},
            {"ToolBarBold_TOOLTIP", "Bold"},
            {"ToolBarItalic_TOOLTIP", "Italic"},
            {"ToolBarUnderline_TOOLTIP", "Underline"},
            {"ToolbarTextColorSampleChar", "A"},
            {"ToolBarAlignMixed_TOOLTIP", "Align Mixed"},
            {"ToolBarAlignLeft_TOOLTIP", "Align Left"},
            {"ToolBarAlignCenter_TOOLTIP", "Align Center"},
            {"ToolBarAlignRight_TOOLTIP", "Align Right"},
            {"ToolBarCreateGraph_TOOLTIP", "Create Graph"},

            {"ToolBarUndo2_IMAGE", getToolbarImageResourceFullPath() + "UndoLarge.png"},
            {"ToolBarRedo2_IMAGE", getToolbarImageResourceFullPath() + "RedoLarge.png"},
            {"ToolBarPvCtrl2_IMAGE", getToolbarImageResourceFullPath() + "PivotLarge.png"},
            {"ToolBarBold2_IMAGE",	getToolbarImageResourceFullPath() + "BoldLarge.png"},
            {"ToolBarItalic2_IMAGE", getToolbarImageResourceFullPath() + "ItalicLarge.png"},
            {"ToolBarUnderline2_IMAGE", getToolbarImageResourceFullPath() + "UnderlineLarge.png"},
            {"ToolBarAlignMixed2_IMAGE", getToolbarImageResourceFullPath() + "AlignMixedLarge.png"},
            {"ToolBarAlignLeft2_IMAGE", getToolbarImageResourceFullPath() + "AlignLeftLarge.png"},
            {"ToolBarAlignCenter2_IMAGE", getToolbarImageResourceFullPath() + "AlignCenterLarge.png"},
            {"ToolBarAlignRight2_IMAGE", getToolbarImageResourceFullPath() + "AlignRightLarge.png"},
            {"ToolBarCreateGraph2_IMAGE", getToolbarImageResourceFullPath() + "Table2ChartLarge.png"},
            {"ToolBarUndo2_TOOLTIP", "Undo"},
            {"ToolBarRedo2_TOOLTIP", "Redo"},
            {"ToolBarPvCtrl2_TOOLTIP", "Pivot Controls"},
            {"ToolBarBold2_TOOLTIP", "Bold"},
            {"ToolBarItalic2_TOOLTIP", "Italic"},
            {"ToolBarUnderline2_TOOLTIP", "Underline"},
            {"ToolBarAlignMixed2_TOOLTIP", "Align Mixed"},
            {"ToolBarAlignLeft2_TOOLTIP", "Align Left"},
            {"ToolBarAlignCenter2_TOOLTIP", "Align Center"},
            {"ToolBarAlignRight2_TOOLTIP", "Align Right"},
            {"ToolBarCreateGraph2_TOOLTIP", "Create Graph"},

            //-----------------Break point tool bar----------------------------
            {"BPTBExitMode_IMAGE", getToolbarImageResourceFullPath() + "ExitBkMode.png"},
            {"BPTBTogether_IMAGE", getToolbarImageResourceFullPath() + "Together.png"},
            {"BPTBVertBreak_IMAGE", getToolbarImageResourceFullPath() + "VertBreak.png"},
            {"BPTBHorzBreak_IMAGE", getToolbarImageResourceFullPath() + "HorzBreak.png"},
            {"BPTBClear_IMAGE", getToolbarImageResourceFullPath() + "Clear.png"},

            {"BreakpointsToolBarTitle", "Breakpoints"},
            {"BPTBExitMode_TOOLTIP", "Exit Breakpoints Mode"},
            {"BPTBTogether_TOOLTIP", "Keep Together"},
            {"BPTBVertBreak_TOOLTIP", "Vertical Breakpoint"},
            {"BPTBHorzBreak_TOOLTIP", "Horizontal Breakpoint"},
            {"BPTBClear_TOOLTIP", "Clear"},

            //------------------Property Dialog----------------------------
            {"PropertyOK", "OK"},
            {"PropertyOK_KEY", KeyEvent.VK_O},

            {"PropertyContinue", "Continue"},

            {"PropertyCancel", "Cancel"},
            {"PropertyCancel_KEY", KeyEvent.VK_C},

            {"PropertyApply", "Apply"},
            {"PropertyApply_KEY", KeyEvent.VK_A},

            {"PropertyHelp", "Help"},
            {"PropertyHelp_KEY", KeyEvent.VK_H},

            //------------------- Table Property Dialog-----------------------------
            {"TablePropTitle", "Table Properties"},
            {"TableGeneralTitle", "General"},
            {"TableFootnotesTitle", "Notes"},
            {"TableCellFormatsTitle", "Cell Formats"},
            {"TableBordersTitle", "Borders"},
            {"TablePrintingTitle", "Printing"},


            {"TablePropUndoEditPresName", "Format Table"},

            {"TablePropGeneralGeneral", "General"},
            {"TablePropGeneralHideEmpty", "Hide empty rows and columns"},
            {"TablePropGeneralHideEmpty_KEY", KeyEvent.VK_H},
            {"TablePropGeneralRowDim", "Row Dimension Labels"},
            {"TablePropGeneralInConer", "In Corner"},
            {"TablePropGeneralInConer_KEY", KeyEvent.VK_I},
            {"TablePropGeneralNested", "Nested"},
            {"TablePropGeneralNested_KEY", KeyEvent.VK_N},

            {"TablePropGeneralColumnWidth", "Column Widths"},
            {"TablePropGeneralColumnWidth_KEY", KeyEvent.VK_W},

            {"TablePropGeneralMinColmnWidth", "Minimum width for column labels:"},
            {"TablePropGeneralMinColmnWidth_KEY", KeyEvent.VK_M},

            {"TablePropGeneralMaxColmnWidth", "Maximum width for column labels:"},
            {"TablePropGeneralMaxColmnWidth_KEY", KeyEvent.VK_X},

            {"TablePropGeneralMinRowWidth", "Minimum width for row labels:"},
            {"TablePropGeneralMinRowWidth_KEY", KeyEvent.VK_R},

            {"TablePropGeneralMaxRowWidth", "Maximum width for row labels:"},
            {"TablePropGeneralMaxRowWidth_KEY", KeyEvent.VK_T},

            {"TablePropGeneralSample", "Sample"},
            {"TablePropGeneralErrorMsg", "The minimum value must be lower or equal to the maximum"},

            {"TablePropGeneralRowColor", "Alternate Row Color:"},
            {"TablePropGeneralRowColor_KEY", KeyEvent.VK_A},

            {"TablePropFootnotes", "Footnotes"},
            {"TablePropFootnotesNumFormat", "Number Format"},

            {"TablePropFootnotesAlphabetic", "Alphabetic"},
            {"TablePropFootnotesAlphabetic_KEY", KeyEvent.VK_C},

            {"TablePropFootnotesNumeric", "Numeric"},
            {"TablePropFootnotesNumeric_KEY", KeyEvent.VK_N},

            {"TablePropFootnotesMarkerPos", "Marker Position"},

            {"TablePropFootnotesSuperscript", "Superscript"},
            {"TablePropFootnotesSuperscript_KEY", KeyEvent.VK_P},

            {"TablePropFootnotesSubscript", "Subscript"},
            {"TablePropFootnotesSubscript_KEY", KeyEvent.VK_B},


            {"TablePropTableComment", "Table Comment"},
            {"TablePropCommentText", "Comment Text"},
            {"TablePropCommentText_KEY", KeyEvent.VK_T},


            {"TablePropBordersBorder", "Border:"},
            {"TablePropBordersBorder_KEY", KeyEvent.VK_B},


            {"TablePropBordersBorders", "Borders"},
            {"TablePropBorders0", "Title/layer separator"},
            {"TablePropBorders1", "Left inner frame"},
            {"TablePropBorders2", "Right inner frame"},
            {"TablePropBorders3", "Top inner frame"},
            {"TablePropBorders4", "Bottom inner frame"},
            {"TablePropBorders5", "Left outer frame"},
            {"TablePropBorders6", "Right outer frame"},
            {"TablePropBorders7", "Top outer frame"},
            {"TablePropBorders8", "Bottom outer frame"},
            {"TablePropBorders9", "Data area left"},
            {"TablePropBorders10", "Data area top"},
            {"TablePropBorders11", "Horizontal category border (rows)"},
            {"TablePropBorders12", "Horizontal dimension border (rows)"},
            {"TablePropBorders13", "Vertical category border (rows)"},
            {"TablePropBorders14", "Vertical dimension border (rows)"},
            {"TablePropBorders15", "Horizontal category border (columns)"},
            {"TablePropBorders16", "Horizontal dimension border (columns)"},
            {"TablePropBorders17", "Vertical category border (columns)"},
            {"TablePropBorders18", "Vertical dimension border (columns)"},

            {"TablePropBordersWeight_KEY", KeyEvent.VK_W},

            {"TablePropBordersStyle", "Style"},
            {"TablePropBordersStyle_KEY", KeyEvent.VK_S},

            {"TablePropCellFormatTextTitle", "Text"},
            {"TablePropCellFormatAlignTitle", "Alignment"},

            {"TablePropCellFormatBackTitle", "Background Color"},

            {"TablePropCellFormatMarginTitle", "Inner Margins (in {0})"},
            {"TablePropCellFormatIn", "inches"},
            {"TablePropCellFormatPt", "points"},
            {"TablePropCellFormatCm", "centimeters"},


            {"TablePropCellFormatAlignDecimal_IMAGE", getImageResourceFullPath() + "decimals.png"},
            {"TablePropCellFormatAlignTop_IMAGE", getImageResourceFullPath() + "top.png"},
            {"TablePropCellFormatAlignCenter_IMAGE", getImageResourceFullPath() + "vcenter.png"},
            {"TablePropCellFormatAlignBottom_IMAGE", getImageResourceFullPath() + "bottom.png"},

            {"TablePropCellFormatAlignDecimal_TOOLTIP", "Decimal"},
            {"TablePropCellFormatAlignTop_TOOLTIP", "Top"},
            {"TablePropCellFormatAlignCenter_TOOLTIP", "Center"},
            {"TablePropCellFormatAlignBottom_TOOLTIP", "Bottom"},


            {"TablePropCellFormatArea", "Area:"},
            {"TablePropCellFormatArea_KEY", KeyEvent.VK_A},

            {"TablePropCellFormatAreaTitle", "Title"},
            {"TablePropCellFormatAreaLayers", "Layers"},
            {"TablePropCellFormatAreaCornerLabels", "Corner Labels"},
            {"TablePropCellFormatAreaRowLabels", "Row Labels"},
            {"TablePropCellFormatAreaColLabels", "Column Labels"},
            {"TablePropCellFormatAreaData", "Data"},
            {"TablePropCellFormatAreaCaption", "Caption"},
            {"TablePropCellFormatAreaFootnotes", "Footnotes"},
            {"TablePropCellFormatFillColor", "Color:"},
            {"TablePropCellFormatFillColor_KEY", KeyEvent.VK_C},
            {"TablePropCellFormatMarginTop", "Top:"},
            {"TablePropCellFormatMarginTop_KEY", KeyEvent.VK_T},
            {"TablePropCellFormatMarginLeft", "Left:"},
            {"TablePropCellFormatMarginLeft_KEY", KeyEvent.VK_L},
            {"TablePropCellFormatMarginBottom", "Bottom:"},
            {"TablePropCellFormatMarginBottom_KEY", KeyEvent.VK_B},
            {"TablePropCellFormatMarginRight", "Right:"},
            {"TablePropCellFormatMarginRight_KEY", KeyEvent.VK_R},

            {"TablePropPrintAllLayer", "Print all layers"},
            {"TablePropPrintAllLayer_KEY", KeyEvent.VK_P},

            {"TablePropPrintOnPage", "Print each layer on separate page"},
            {"TablePropPrintOnPage_KEY", KeyEvent.VK_T},

            {"TablePropPrintRescaleWide", "Rescale wide table to fit page"},
            {"TablePropPrintRescaleWide_KEY", KeyEvent.VK_W},
            {"TablePropPrintRescaleLong", "Rescale long table to fit page"},
            {"TablePropPrintRescaleLong_KEY", KeyEvent.VK_R},
            {"TablePropPrintLines", "Widow/Orphan lines:"},
            {"TablePropPrintLines_KEY", KeyEvent.VK_O},
            {"TablePropPrintContTextLabel", "Continuation text:"},
            {"TablePropPrintContTextLabel_KEY", KeyEvent.VK_C},
            {"TablePropPrintContText", "(cont.)"},
            {"TablePropPrintPositionTitle", "Position of Continuation Text"},
            {"TablePropPrintBottom", "At bottom of table (at end of caption)"},
            {"TablePropPrintBottom_KEY", KeyEvent.VK_B},
            {"TablePropPrintTop", "At top of table (at end of title)"},
            {"TablePropPrintTop_KEY", KeyEvent.VK_F},

            //---------------------TableLook dialog------------------------------
            {"TableLookDlgTitle", "TableLooks"},
            {"TableLookFilterDes", "TableLooks(*.stt)"},
            {"TableLookSelectionLabel", "TableLook:"},
            {"TableLookFiles", "TableLook Files:"},
            {"TableLookFiles_KEY",KeyEvent.VK_F},
            {"TableLookBrowse", "Browse..."},
            {"TableLookBrowse_KEY",KeyEvent.VK_B},
            {"TableLookReset", "Reset all cell formats to the TableLook"},
            {"TableLookReset_KEY", KeyEvent.VK_R},
            {"TableLookSaveLook", "Save Look"},
            {"TableLookSaveLook_KEY", KeyEvent.VK_S},
            {"TableLookSaveAs", "Save As..."},
            {"TableLookSaveAs_KEY", KeyEvent.VK_A},
            {"TableLookEditLook", "Edit Look..."},
            {"TableLookEditLook_KEY", KeyEvent.VK_E},
            {"TableLookAsDisplayed", "<As Displayed>"},
            {"TableLookSystemDefault", "<System Default>"},
            {"TableLookClassicDefault", "<Classic Default>"},
            {"TableLookSaveTitle", "Save"},
            {"TableLookSaveAsTitle", "Save As"},
            {"TableLookSaveAsType", "Save as type:"},
            {"TableLookFilesOfType", "Files of type:"},
            {"TableLookSaveAsWarnMsg", "You do not have permissions to save in this directory."},
            {"TableLookSaveLookWarnMsg", "Click the Browse button to select a different location."},
			
            //----------------------Warning Message-----------------------------
            {"WarningMessageTitle", "Warning"},

            //---------------- Toolbar ----------------------------
            {"ToolbarFormatTextColor_KEY",KeyEvent.VK_C},

            //----------------- DataCellWidthDlg ---------------------------
            {"DataCellWidthDlgTitle", "Set Data Cell Width"},
            {"WidthForAllCells", "Width for all data cells:"},

            //----------------Cell Property ----------------------------
            {"CellPropTitle", "Cell Properties"},

            {"CellFontTitle", "Font and Background"},
            {"CellFormatTitle", "Format Value"},
            {"CellAlignmentTitle", "Alignment and Margins"},

            {"CellFontPreview", "Preview"},

            {"CellFontHorzAlign", "Horizontal Alignment"},
            {"CellFontVertAlign", "Vertical Alignment"},
            {"CellFontMargins", "Margins"},

            {"CellFontLeft", "Left"},
            {"CellFontLeft_KEY", KeyEvent.VK_L},

            {"CellFontHCenter", "Center"},
            {"CellFontHCenter_KEY", KeyEvent.VK_C},

            {"CellFontVCenter", "Center"},
            {"CellFontVCenter_KEY", KeyEvent.VK_E},

            {"CellFontRight", "Right"},
            {"CellFontRight_KEY", KeyEvent.VK_R},

            {"CellFontMixed", "Mixed"},
            {"CellFontMixed_KEY", KeyEvent.VK_M},

            {"CellFontTop", "Top"},
            {"CellFontTop_KEY", KeyEvent.VK_T},

            {"CellFontBottom", "Bottom"},
            {"CellFontBottom_KEY", KeyEvent.VK_B},

            {"CellFontDecimal", "Decimal"},
            {"CellFontDecimal_KEY", KeyEvent.VK_D},

            {"CellFontOffset", "Offset from right"},
            {"CellFontOffset_KEY", KeyEvent.VK_O},
            {"CellFontPt", "pt."},
            {"CellFontIn", "in"},
            {"CellFontCm", "cm"},


            {"CellFontMarginTop", "Top:"},
            {"CellFontMarginTop_KEY",KeyEvent.VK_P},

            {"CellFontMarginBottom", "Bottom:"},
            {"CellFontMarginBottom_KEY", KeyEvent.VK_T},

            {"CellFontMarginLeft", "Left:"},
            {"CellFontMarginLeft_KEY",KeyEvent.VK_F},

            {"CellFontMarginRight", "Right:"},
            {"CellFontMarginRight_KEY", KeyEvent.VK_H},

            {"CellPropeFont", "Font"},

            {"CellPropeFamily", "Family:"},
            {"CellPropeFamily_KEY",KeyEvent.VK_F},

            {"CellPropeStyle", "Style:"},
            {"CellPropeStyle_KEY", KeyEvent.VK_Y},

            {"CellPropeSize", "Size:"},
            {"CellPropeSize_KEY",KeyEvent.VK_S},

            {"CellPropeFontInclude", "Include font information in TableLook"},

            {"CellPropeAuto", "Automatic"},
            {"CellPropeNormal", "Normal"},
            {"CellPropeBold", "Bold"},
            {"CellPropeItalics", "Italic"},
            {"CellPropeBoldItalics","Bold Italic"},
            {"CellPropePreviewPref", "Preview in Preferred Size"},
            {"CellPropeTextSample", "AaBbCc 123"},
            {"CellPropeColor", "Color"},
            {"CellPropeInvalidSizeTitle", "Invalid Size"},
            {"CellPropeInvalidSizeMsg", "The size is not a valid number"},
       		{"CellPropeInvalidPrefSizeMsg", "Preferred font size must be greater than or equal to minimum font size"},

            {"CellColorForground", "Text Color"},
            {"CellColorForground_KEY", KeyEvent.VK_C},
		
            {"CellColorBackground","Background"},

            {"ColorPalette0_SPEECH","Assign color to text"},
            {"ColorPalette0_KEY", KeyEvent.VK_C},

            {"ColorPaletteBorder","Border"},

            {"ColorPalette1_SPEECH","Assign color to backgorund"},
            {"ColorPalette1_KEY", KeyEvent.VK_B},

            {"ColorPaletteMultiSelection","Multiple Selection"},

            {"TextLayoutPaddingError", "Margins must be between 0 and 50"},
            {"TextLayoutOrientError", "Custom orientation must be between 0 and 359"},

            {"CellFormatFormatGroup","Format"},
            {"CellFormatCategory","Category:"},
            {"CellFormatCategory_KEY", KeyEvent.VK_C},
            {"CellFormatFormat", "Format:"},
            {"CellFormatFormat_KEY",KeyEvent.VK_F},
            {"CellFormatDecimals", "Decimals:"},
            {"CellFormatDecimals_KEY", KeyEvent.VK_D},
            {"CellFormatAdjustWidth", "Adjust format for cell width"},
            {"CellFormatAdjustWidth_KEY", KeyEvent.VK_J},

            {"CellFormatCategory0","All"},
            {"CellFormatCategory1","Number"},
            {"CellFormatCategory2","Date"},
            {"CellFormatCategory3","Time"},
            {"CellFormatCategory4","Currency"},

            {"CellFormatNumber0","#.#"},
            {"CellFormatNumber1","#.# ; #.##E-#"},
            {"CellFormatNumber2","#,###.##"},
            {"CellFormatNumber3","#.###,##"},
            {"CellFormatNumber4","#.##E+##"},
            {"CellFormatNumber5","##.#%"},

            {"CellFormatDate0", "dd-mmm-yy"},
            {"CellFormatDate1", "dd-mmm-yyyy"},
            {"CellFormatDate2", "mm/dd/yy"},
            {"CellFormatDate3", "mm/dd/yyyy"},
            {"CellFormatDate4", "dd.mm.yy"},
            {"CellFormatDate5", "dd.mm.yyyy"},
            {"CellFormatDate6", "yy/mm/dd"},
            {"CellFormatDate7", "yyyy/mm/dd"},
            {"CellFormatDate8", "yyddd"},
            {"CellFormatDate9", "yyyyddd"},
            {"CellFormatDate10", "q Q yy"},
            {"CellFormatDate11", "q Q yyyy"},
            {"CellFormatDate12", "mmm yy"},
            {"CellFormatDate13", "mmm yyyy"},
            {"CellFormatDate14", "ww WK yy"},
            {"CellFormatDate15", "ww WK yyyy"},
            {"CellFormatDate16", "dd-mmm-yyyy hh:mm"},
            {"CellFormatDate17", "dd-mmm-yyyy hh:mm:ss.##"},
            {"CellFormatDate18", "yyyy-mm-dd hh:mm"},
            {"CellFormatDate19", "yyyy-mm-dd hh:mm:ss.##"},
            {"CellFormatDate20", "ddd.hh.mm"},
            {"CellFormatDate21", "ddd.hh/mm.ss.##"},
            {"CellFormatDate22", "Monday, Tuesday..."},
            {"CellFormatDate23", "January, February..."},

            {"CellFormatTime0", "dd-mmm-yyyy hh:mm"},
            {"CellFormatTime1", "dd-mmm-yyyy hh:mm.ss.##"},
            {"CellFormatTime2", "yyyy-mm-dd hh:mm"},
            {"CellFormatTime3", "yyyy-mm-dd hh:mm:ss.##"},
            {"CellFormatTime4", "ddd.hh.mm"},
            {"CellFormatTime5", "ddd.hh/mm.ss.##"},
            {"CellFormatTime6", "mm:ss.##"},
            {"CellFormatTime7", "hh:mm"},
            {"CellFormatTime8", "hh:mm:ss.##"},

            {"CellFormatCurrency0","$#,###.##"},
            {"CellFormatCurrency1","#,###;-#,###"},
            {"CellFormatCurrency2","#,###;-#,###"},
            {"CellFormatCurrency3","#,###;-#,###"},
            {"CellFormatCurrency4","#,###;-#,###"},
            {"CellFormatCurrency5","#,###;-#,###"},

            {"CellFormatCurrencySymbol","#"},
            {"CellFormatCurrencyColon", ":"},
            {"CellFormatCurrencyNegative", "-"},
            {"CellFormatCurrencyDolor", "$"},

            {"period", "."},
            {"comma", ","},

            {"ToDateError", "Can not change to date format"},
            {"FromDateError", "Can not change to Numeric format"},
            {"CellFormatPercent", "%"},

            //------------------- Pivoting Tray -----------------------------------------

            {"PivotingTraysTitle", "Pivoting Trays"},
            {"PivotTraysLayer", "LAYER"},
            {"PivotTraysRow", "ROW"},
            {"PivotTraysColumn", "COLUMN"},

            //------------------- Fly Button --------------------------------------------
            {"DropBtnTextColor", "Text Color"},
            {"DropBtnFillColor","Fill Color"},

            //------------------- Font Combo --------------------------------------------
            {"ComboFontFace","Font Face"},
            {"ComboFontSize","Font Size"},
            
            {"SampleTitle", "Sample"},        
        
            //------------Transformation-------------------------------------------------
            {"TableToChartDescriptionBar", "Bar Chart from Pivot Table"},
            {"TableToChartDescriptionDot", "Dot Chart from Pivot Table"},
            {"TableToChartDescriptionLine", "Line Chart from Pivot Table"},
            {"TableToChartDescriptionArea", "Area Chart from Pivot Table"},
            {"TableToChartDescriptionPie", "Pie Chart from Pivot Table"},
            {"TableToChartValuesAxisLabel", "Values"},

            //------------Insert Table---------------------------------------------------

            {"InsertTableTitle", "Table Title"},
            {"InsertTableCaption", "Table Caption"},
            {"InsertTableFootnote", "Footnote"},
            {"DefaultDimensionLabele", "Dimension Label"},
            {"GroupLabel", "Group Label"},
            
            //---------Date/Time format------------------------------------------------
            {"CellDateTimeQuarter" ,"Q"},
            {"CellDateTimeWeek" , "WK"},
            
            //----------CopyPaste--------------------------------------------------------
            { "CopyPasteDiffShape" , "Copy and paste areas are different shapes. \nPaste anyway?"},
            
            //---------------save--------------------------------------------------------
            {"FileExistTitle" , "File Exists"},
            {"FileExistMessage" , "This file already exists. \nReplace existing file ?"},
            {"TableLongRowLabelMsg", "This pivot table contain a very long row label. The table cannot be wrapped and was exported \"as is\"."},
       			
            //---------------GoToLayer Dialog--------------------------------------------
            {"GoToLayerCategory" , "Go to Layer Category"},
            {"GoToLayerDim", "Visible Category for Each Dimension in Layer:"},
            {"GoToLayerDim_KEY" , KeyEvent.VK_D},
            {"GoToLayerStat" , "Categories for "},
            {"GoToLayerStat_KEY" , KeyEvent.VK_C},
            {"GoToLayerStatSuffix", ":"},

            //------------------FootnoteMarker Dialog----------------------------------------------------------
            {"FootnoteMarkerTitle", "Footnote Marker"},
            {"FootnoteMarkerStandard", "Standard marker"},
            {"FootnoteMarkerStandard_KEY", KeyEvent.VK_S},
            {"FootnoteMarkerSpecial", "Special marker"},
            {"FootnoteMarkerSpecial_KEY", KeyEvent.VK_P},
            {"FootnoteSeparator", ","},
            {"SigIdentifierFootnoteSeparator", ";"}, 
            
            
            {"ReorderHorzDrag_IMAGE", getImageResourceFullPath() + "horzDrag.png"},
            {"ReorderVertDrag_IMAGE", getImageResourceFullPath() + "vertDrag.png"},
            
            
            {"PreviewProcessing", "Processing ......"},

            // Pivot sample preview strings
            {"PivotSampleLang", "en-US"},
            {"PivotSampleTitle", "Table Title"},
            {"PivotSampleCaption", "Table Caption"},
            {"PivotSampleFootA", "Text for footnote a."},
            {"PivotSampleFootB", "Text for footnote b."},
            {"PivotSampleLayer", "Layer"},
            {"PivotSampleGroup", "group"},

            //-------------- Set Rows to Display dialog ---------------------------------------------------------
            {"DisplayTableByRowsTitle", "Set Rows to Display"},
            {"IDS_PIVOT_TABLE_ROWS", "Rows to Display:"},
            {"IDK_PIVOT_TABLE_ROWS_KEY" , KeyEvent.VK_R},
            {"IDS_PIVOT_TABLE_TOLERANCE", "Widow/Orphan Tolerance:"},
            {"IDK_PIVOT_TABLE_TOLERANCE_KEY" , KeyEvent.VK_W},
            
            //  Status bar navigation icons
            {"FirstRows_IMAGE", getImageResourceFullPath() + "firstRows.png"},
            {"PrevRows_IMAGE", getImageResourceFullPath() + "prevRows.png"},
            {"NextRows_IMAGE", getImageResourceFullPath() + "nextRows.png"},
            {"LastRows_IMAGE", getImageResourceFullPath() + "lastRows.png"},
            {"FirstRows_TOOLTIP", "Go to first rows"},
            {"PrevRows_TOOLTIP", "Go to previous rows"},
            {"NextRows_TOOLTIP", "Go to next rows"},
            {"LastRows_TOOLTIP", "Go to last rows"},  
            
            // Table "Rows %d through %d of %d"
            {"table_row_range", "Rows %d through %d of %d"},
            {"table_row_hidden", " (some rows are hidden)"},
            
            // Warning for breakpoints
            {"rows_range_warning", "The breakpoint for rows cannot be less than 10 or greater than 10,000."},
            {"rows_tolerance_warning", "The breakpoint for rows must be greater than the tolerance for widows and orphans."},
            {"cells_range_warning", "The breakpoint for cells cannot be less than 1000 or greater than 10,000."},
            {"cells_rows_warning", "The breakpoint for cells must be greater than the breakpoint for rows."},
            {"fewer_rows_warning", "The table has fewer rows than the current 'Rows to Display' value."},
            
            { "NonContiguousCopyWarning" , "That command cannot be used on multiple selections."},
            
            // Languages
            {"IDS_OK", "OK"},
            {"IDS_CANCEL", "Cancel"},
            {"IDS_HELP", "Help"},
            {"IDS_LANG", "Language:"},
            {"IDK_LANG_KEY", KeyEvent.VK_G},
            {"IDS_LANG_ENGLISH", "English"},
            {"IDS_LANG_ENGLISH_KEY", KeyEvent.VK_E},
            {"IDS_LANG_FRENCH", "French"},
            {"IDS_LANG_FRENCH_KEY", KeyEvent.VK_F},
            {"IDS_LANG_GERMAN", "German"},
            {"IDS_LANG_GERMAN_KEY", KeyEvent.VK_G},
            {"IDS_LANG_ITALIAN", "Italian"},
            {"IDS_LANG_ITALIAN_KEY", KeyEvent.VK_I},
            {"IDS_LANG_JAPANESE", "Japanese"},
            {"IDS_LANG_JAPANESE_KEY", KeyEvent.VK_J},
            {"IDS_LANG_KOREAN", "Korean"},
            {"IDS_LANG_KOREAN_KEY", KeyEvent.VK_K},
            {"IDS_LANG_POLISH", "Polish"},
            {"IDS_LANG_POLISH_KEY", KeyEvent.VK_P},
            {"IDS_LANG_PORTUGUESE_BRAZIL", "Portuguese (Brazilian)"},
            {"IDS_LANG_PORTUGUESE_BRAZIL_KEY", KeyEvent.VK_B},
            {"IDS_LANG_RUSSIAN", "Russian"},
            {"IDS_LANG_RUSSIAN_KEY", KeyEvent.VK_R},
            {"IDS_LANG_SIMPLIFILED_CHINESE", "Chinese (Simplified)"},
            {"IDS_LANG_SIMPLIFILED_CHINESE_KEY", KeyEvent.VK_C},
            {"IDS_LANG_SPANISH", "Spanish"},
            {"IDS_LANG_SPANISH_KEY", KeyEvent.VK_S},
            {"IDS_LANG_TRADITIONAL_CHINESE", "Chinese (Traditional)"},
            {"IDS_LANG_TRADITIONAL_CHINESE_KEY", KeyEvent.VK_T},
    		  
            // Localized table element names
            {"IDS_PIVOT_TABLE_LOOK_SYSTEM_NONE", "None"},
            {"IDS_NONE_PARENS", "(none)"},		  
            {"IDS_BANK_TEXT", "blank"},
            {"IDS_EMPTY_TEXT", "empty"},	
            {"IDS_AND_TEXT", "and"},
            {"IDS_FOOTNOTE_TEXT", "footnote"},	
            {"IDS_COMMA_TEXT", "comma"},
            // The text "table"
            { "IDS_TABLE_TEXT", "table" },
            // "%d levels of column headers and %d levels of row headers" 
            // Example: 5 levels of column headers and 2 levels of row headers
            { "IDS_HEADER_COUNTS_TEXT", "%d levels of column headers and %d levels of row headers" },
            // "table with %d columns and %d rows" 
            // Example: table with 21 columns and 354 rows
            { "IDS_TABLE_COUNTS_TEXT", "table with %d columns and %d rows" }
            
        };

    /**
     * Returns the fully qualified name of this class as the base name for
     * ResourceBundle.getBundle. getBundle then loads this class as the root bundle and looks in
     * the same package for locale subclasses whose names add a suffix such as _fr. The name is a
     * literal and is not derived from the class. Moving or renaming LtResBundle without editing it
     * would make getBundle throw MissingResourceException.
     */
    public static String getDefaultResourceBundleName()
    {
        // Dots separate the package segments here, unlike the slash form used by the image path
        // helpers, because getBundle takes a class-style base name rather than a resource path.
        return "com.ibm.statistics.lighttable.resources.LtResBundle";
    }

    /**
     * Returns the classpath folder of the general icons as a slash-separated prefix, with a
     * trailing slash and no leading slash. Entries in contents append a file name directly, so
     * prefix + "Bold.png" gives com/ibm/statistics/lighttable/resources/images/Bold.png. It is
     * called while contents is being initialized, which works because it reads no instance state
     * and no other static field. Being public, it can also be called from other classes.
     */
    public static String getImageResourceFullPath()
    {
        // Without a leading slash, ClassLoader.getResource resolves this path from the classpath
        // root, while Class.getResource would treat it as relative to the calling class's package.
        // The trailing slash is needed because the entries above concatenate file names with no
        // separator.
        return "com/ibm/statistics/lighttable/resources/images/";
    }

    /**
     * Returns the toolbars subfolder of the images folder. The large "2" toolbar icons, the
     * breakpoint toolbar icons and the small Undo, Redo and CreateGraph icons come from here. The
     * other small toolbar icons come from the parent images folder. The method is private, so
     * outside code sees only the combined paths stored under the _IMAGE keys.
     */
    private static String getToolbarImageResourceFullPath()
    {
        // The images prefix is repeated literally rather than taken from getImageResourceFullPath.
        // Renaming the images folder therefore means editing both literals if toolbars/ is to stay
        // inside images/.
        return "com/ibm/statistics/lighttable/resources/images/toolbars/";
    }

    /**
     * ListResourceBundle calls this to get the pairs it indexes, and getObject, getString and
     * getKeys all answer from the table built from this array. Some values are templates and come
     * back unformatted. table_row_range and the IDS_*_COUNTS_TEXT entries use %d in String.format
     * style, so the three numbers 1, 50 and 354 give "Rows 1 through 50 of 354".
     * TablePropCellFormatMarginTitle uses {0} in MessageFormat style. Messages such as
     * FileExistMessage contain \n line breaks.
     */
    @Override
    protected Object[][] getContents()
    {
        // Returns the single static array, not a copy, so every instance of this bundle shares it,
        // and writing into an element changes what any bundle built from it afterwards returns.
        // The numbered series run without gaps from 0: TablePropBorders0 to 18 (19 entries),
        // CellFormatCategory0 to 4, CellFormatNumber0 to 5, CellFormatDate0 to 23, CellFormatTime0
        // to 8 and CellFormatCurrency0 to 5. A key built by appending any index in those ranges
        // therefore exists.
        return LtResBundle.contents;
    }

    /**
     * Reports whether AWT runs without a display, keyboard or mouse, either because the
     * java.awt.headless system property is true or because no display is available.
     * getMenuShortcutKeyMask uses it to avoid a Toolkit call that headless mode forbids. This
     * matters because the answer is needed while contents is initialized, in any JVM without a
     * screen that loads this class.
     */
    private static boolean isRunningHeadless()
    {
        // Obtains the local graphics environment first. Its return value is discarded, and the
        // decision below comes only from the static isHeadless query.
        GraphicsEnvironment.getLocalGraphicsEnvironment();
        // isHeadless is a static query; true means that display-dependent AWT calls throw
        // HeadlessException.
        boolean result = GraphicsEnvironment.isHeadless();
        // True sends getMenuShortcutKeyMask to its Ctrl fallback; false lets it query the toolkit.
        return result;
    }
    
    
    /**
     * Chooses the modifier mask for the Close, Cut, Copy, Paste, Find and Replace accelerators;
     * the F2, Delete and F3 accelerators pass 0 and do not call this. With a display it returns
     * the toolkit's menu modifier, which is Command on macOS and Ctrl on Windows and Linux, so
     * Copy_SHORTCUT becomes Command+C or Ctrl+C. When headless it returns InputEvent.CTRL_MASK, so
     * a headless run gets Ctrl+C on every platform. It is called once for each such accelerator
     * while contents is initialized.
     */
    private static int getMenuShortcutKeyMask()
    {
        // The starting value of 0 means no modifier, and one of the two branches below always
        // overwrites it.
        int result = 0;

        // The headless check has to come first, because Toolkit.getMenuShortcutKeyMask throws
        // HeadlessException when GraphicsEnvironment.isHeadless() is true. This code runs inside
        // the static initialization of contents, so that exception would surface as
        // ExceptionInInitializerError and leave the class unusable.
        if(isRunningHeadless())
        {
            // CTRL_MASK is the Ctrl modifier bit. It gives KeyStroke.getKeyStroke a valid modifier
            // set without consulting the windowing system.
            result = InputEvent.CTRL_MASK;            
        }
        else
        {
            // Asks the default toolkit for the platform's menu shortcut modifier. The KeyStrokes
            // already stored in contents keep the value reported at class initialization.
            result = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
        }
        
        // The int goes straight into KeyStroke.getKeyStroke as the modifiers argument of the
        // accelerator being built.
        return result;
    }

    /**
     * Decides whether the Close accelerator uses W on macOS or F4 elsewhere, by inspecting the
     * os.name system property. It is package-private, so other classes in this package can call it
     * too. For example, os.name "Mac OS X" lowercases to "mac os x" and matches, giving VK_W with
     * the menu mask, which is Command+W when a display is present. "Linux" fails the prefix test,
     * giving VK_F4, which is Ctrl+F4. Headless on macOS, VK_W is combined with CTRL_MASK, giving
     * Ctrl+W.
     */
    static boolean isMacOS()
    {
    	// Starts as false, so any name that does not match the macOS prefix counts as non-Mac,
    	// including the fallback value.
    	boolean isMac = false;
    	// If os.name is unset, the default "Windows" is used; it lowercases to "windows" and gives
    	// false. Lowercasing makes the test independent of the property's capitalization, so "MAC
    	// OS X" also matches.
    	String operSys = System.getProperty("os.name", "Windows").toLowerCase();
    	// This is a prefix test, not an equality test, so names that continue after "mac os x"
    	// still match. A value such as "Darwin", or "macos" without the spaces, does not match.
    	if ( operSys.startsWith("mac os x") )
    		isMac = true;
    	// In contents, only the Close accelerator uses this result; the other accelerators differ
    	// by platform only through the modifier mask.
    	return isMac;
    }

}
