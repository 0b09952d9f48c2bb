/*
 * Holds the string keys the table editor uses to name its actions and stored preferences. The keys
 * are grouped by menu (File, Edit, View, Insert, Pivot, Format, Help), then context menu entries,
 * preference names for the positions of the editor window, toolbar and pivot trays, and toolbar
 * font and alignment actions. Nothing here has behavior; the interface only supplies values, which
 * implementing classes can use without qualifying them.
 */
package com.ibm.statistics.lighttable.ui;

/**
 * Every field of an interface is implicitly public, static and final, so each key is one constant
 * shared by all users, and the explicit modifiers on the declaration below add nothing. Because
 * each value is a string literal, the keys are compile-time constants that are copied into each
 * class that reads them, so a changed value reaches that class only after it is recompiled too.
 */
public interface LtConstants {
  
  /**
   * One declaration holds every key, separated by commas and ended by the single semicolon after
   * the last alignment key; a new key goes anywhere in the list followed by a comma, and only the
   * final entry ends in the semicolon. The stored value can differ from what the constant name
   * suggests: for example VIEW_SHOW_DIM_LABEL_ACTION_KEY holds "HideDimension" and
   * HELP_TOPICS_ACTION_KEY holds "help_pt_Topics".
   */
  public static final String 
  
  /*----menu action key string -----------------------*/ 
  
  FILE_ACTION_KEY = "File",
  EDIT_ACTION_KEY = "Edit",
  VIEW_ACTION_KEY  = "View",
  INSERT_ACTION_KEY = "Insert",
  PIVOT_ACTION_KEY = "Pivot",
  FORMAT_ACTION_KEY = "Format",
  HELP_ACTION_KEY = "Help",
  
  /*----File menu action----------------------*/
  
  FILE_CLOSE_ACTION_KEY = "Close",
  
  /*----Edit menu actions ----------------------*/
  
  //  undo
  EDIT_UNDO_ACTION_KEY = "Undo",
  EDIT_REDO_ACTION_KEY = "Redo",
  EDIT_RESTORE_ACTION_KEY = "Restore",
  //  standard
  EDIT_CUT_ACTION_KEY = "Cut",
  EDIT_COPY_ACTION_KEY = "Copy",
  EDIT_PASTE_ACTION_KEY = "Paste",
  EDIT_PASTE_SPECIAL_ACTION_KEY = "PasteSpecial",
  EDIT_EDIT_TEXT_ACTION_KEY = "EditText",
  EDIT_CLEAR_ACTION_KEY = "Clear",
  //  select
  EDIT_SELECT_ACTION_KEY = "Select",
  EDIT_SELECT_TABLE_ACTION_KEY = "SelectTable",
  EDIT_SELECT_TABLE_BODYACTION_KEY = "SelectTableBody",
  EDIT_SELECT_FIRST_DATACELL_ACTION_KEY = "SelectFirstDataCell",
  EDIT_SELECT_DATA_CELLS_ACTION_KEY = "SelectDataCells",
  EDIT_SELECT_LABEL_CELLS_ACTION_KEY = "SelectLabelCells",
  EDIT_SELECT_FOOTNOTE_CELLS_ACTION_KEY = "SelectFootnoteCells",
  EDIT_SELECT_CELLS_EXPRESSION_ACTION_KEY = "SelectCellsByExpression",
  EDIT_SELECT_CELLS_LIKE_SIGNIFICANCE_ACTION_KEY = "SelectCellsLikeSignificance",
  EDIT_SELECT_ALLCELLS_WITH_SIGNIFICANCE_ACTION_KEY = "SelectAllCellsWithSignificance",

  //  modify dimension
  EDIT_UNGROUP_ACTION_KEY = "UnGroup",
  EDIT_GROUP_ACTION_KEY = "Group",
  EDIT_FIND_ACTION_KEY = "Find",
  EDIT_FIND_NEXT_ACTION_KEY = "FindNext",
  EDIT_REPLACE_ACTION_KEY = "Replace",
  //  create graph (of selected cells)
  EDIT_CREATE_GRAPH_ACTION_KEY = "CreateGraph",
  EDIT_CREATE_GRAPH_BAR_ACTION_KEY    = "CreateBar",
  EDIT_CREATE_GRAPH_DOT_ACTION_KEY      = "CreateDot",
  EDIT_CREATE_GRAPH_LINE_ACTION_KEY    = "CreateLine",
  EDIT_CREATE_GRAPH_RIBBON_ACTION_KEY  = "CreateRibbon",
  EDIT_CREATE_GRAPH_DROP_LINE_ACTION_KEY  = "CreateDropLine",
  EDIT_CREATE_GRAPH_AREA_ACTION_KEY    = "CreateArea",
  EDIT_CREATE_GRAPH_PIE_ACTION_KEY    = "CreatePie",
  
  //  sort rows
  EDIT_SORT_ROWS_ACTION_KEY = "SortRows",
  EDIT_SORT_GROUP_ROWS_ACTION_KEY = "SortGroupRows",
  EDIT_SORT_ASCEND_ACTION_KEY = "SortAscend",
  EDIT_SORT_DESCEND_ACTION_KEY = "SortDescend",
  
  // graphboard template chooser
  EDIT_GRAPHBOARD_ACTION_KEY = "GraphboardTemplateChooser",

  // create a new dataset from the currently selected table cell
  EDIT_CREATE_DATASET_ACTION_KEY = "CreateDataSet",

  // convert the current table to a new one.
  EDIT_CONVERT_TABLE_ACTION_KEY = "ConvertTable",
//--- View mennu actions-----------------------------
  
  //  toolbar show/hide
  VIEW_TOOLBAR_ACTION_KEY = "Toolbar",
  
  //  choice of hiding dim labels
  VIEW_HIDE_ACTION_KEY = "Hide",
  VIEW_SHOW_DIM_LABEL_ACTION_KEY = "HideDimension",
  VIEW_SHOW_LAYER_DIM_LABEL_ACTION_KEY = "HideLayerDimension",
  VIEW_HIDE_ALL_CAT_LABEL_ACTION_KEY = "HideAllCategoryLabels",
  VIEW_SHOW_CATEG_ACTION_KEY = "ShowCategories",
  VIEW_SHOW_FOOTNOTES_ACTION_KEY = "ShowFootnotes",
  //  show all
  VIEW_SHOW_ALL_ACTION_KEY = "ShowAll",
  //  variable labels
  VIEW_VARIABLE_LABELS_ACTION_KEY = "VariableLabels",
  VIEW_VARIABLE_LABELS_NAME_ACTION_KEY = "VariableLabelsName",
  VIEW_VARIABLE_LABELS_LABEL_ACTION_KEY = "VariableLabelsLabel",
  VIEW_VARIABLE_LABELS_BOTH_ACTION_KEY = "VariableLabelsBoth",
  //  value labels
  VIEW_VALUE_LABELS_ACTION_KEY = "ValueLabels",
  VIEW_VALUE_LABELS_VALUE_ACTION_KEY = "ValueLabelsValue",
  VIEW_VALUE_LABELS_LABEL_ACTION_KEY = "ValueLabelsLabel",
  VIEW_VALUE_LABELS_BOTH_ACTION_KEY = "ValueLabelsBoth",
  //  gridlines
  VIEW_GRIDLINES_ACTION_KEY = "Gridlines",
  //  language
  VIEW_LANGUAGE_ACTION_KEY = "Language",
  //  navigation pane
  VIEW_NAVIGATION_ACTION_KEY = "NavigationPane",
  
  //-- Insert menu actions----------------------------------
  
  INSERT_TITLE_ACTION_KEY               = "Title",
  INSERT_CAPTION_ACTION_KEY             = "Caption",
  INSERT_FOOTNOTE_ACTION_KEY            = "Footnote",
  INSERT_CATEGORY_BEFORE_ACTION_KEY  = "InsertCatBefore",
  INSERT_CATEGORY_AFTER_ACTION_KEY   = "InsertCatAfter",
  
  //-- Pivot ---------------------------------------------------------
  
  // Bookmarks
  
PIVOT_BOOKMARKS_ACTION_KEY = "Bookmarks",
  
  // Reorder
  
  PIVOT_REORDER_CAT_ACTION_KEY             = "ReorderCat",
  PIVOT_REORDER_INSERT_BEFORE_ACTION_KEY   = "InsertBefore",
  PIVOT_REORDER_SWAP_ACTION_KEY            = "Swap",
  
  PIVOT_TRANSPOSE_ACTION_KEY             = "TransposeRowColumn",
  
  // Layers
  
  PIVOT_MOVE_TO_ROWS_ACTION_KEY               = "MoveLayerToRows",
  PIVOT_MOVE_TO_COLUMNS_ACTION_KEY               = "MoveLayerToColumns",
  PIVOT_RESET_ACTION_KEY             = "ResetDefault",
  
  // Trays
  
  PIVOT_TRAYS_ACTION_KEY             = "PivotingTrays",
  
  PIVOT_GOTO_LAYER_ACTION_KEY = "GotoLayer",
  //-- Format----------------------------------------
  
  FORMAT_CELL_PROP_ACTION_KEY  = "CellProperties",
  FORMAT_TABLE_PROP_ACTION_KEY = "TableProperties",
  FORMAT_TABLE_LOOKS_ACTION_KEY = "TableLooks",
  //  fonts
  FORMAT_FONT_ACTION_KEY = "Font",
  //  footnote marker
  FORMAT_FOOTNOTE_MARKER_ACTION_KEY = "FootnoteMarker",
  FORMAT_SET_CELL_WIDTH_ACTION_KEY  = "SetDataCellWidths",
  FORMAT_AUTOFIT_ACTION_KEY         = "Autofit",
  FORMAT_RENUMBER_FOOTNOTES_ACTION_KEY         = "RenumberFootnotes",
  FORMAT_ROTATE_INNERCOL_LABELS_ACTION_KEY         = "RotateInnerColumnLabels",
  FORMAT_ROTATE_OUTERROW_LABELS_ACTION_KEY         = "RotateOuterRowLabels",
  FORMAT_KEEP_TOGETHER_ACTION_KEY         = "KeepTogether",
  FORMAT_BREAK_HERE_ACTION_KEY         = "BreakHere",
  FORMAT_ROMOVE_KEEP_TOGETHER_ACTION_KEY         = "RemoveKeepTogether",
  FORMAT_ROMOVE_BREAK_HERE_ACTION_KEY         = "RemoveBreakHere",
  
  BREAK_POINT_ACTION_KEY         = "BreakPointMenu",

  DISPLAY_BREAKPOINT_ACTION_KEY         = "DisplayBreakPoint",

  VERTICAL_BREAKPOINT_ACTION_KEY      = "VerticalBreakpoint",
  HORIZONTAL_BREAKPOINT_ACTION_KEY      = "HorizontalBreakpoint",
  CLEAR_BREAKPOINT_ACTION_KEY       = "ClearBreakpoint",

  //-- Help -----------------------------------
  
  HELP_TOPICS_ACTION_KEY    = "help_pt_Topics",

  //  results coach
  HELP_RESULTS_COACH_ACTION_KEY = "ResultsCoach",

  //-- Context menu action string
  CONTEXT_WHATISTHIS_ACTION_KEY = "WhatIsThis",
  CONTEXT_SELECT_TABLE_ACTION_KEY = "ContextSelectTable",
  CONTEXT_HIDE_CATEGORY_ACTION_KEY = "ContextHideCategory",
  
  // keys for footnote context menu
  CONTEXT_INSERT_FOOTNOTE_ACTION_KEY = "ContextInsertFootnote",
  CONTEXT_DELETE_FOOTNOTE_ACTION_KEY = "ContextDeleteFootnotes",
  CONTEXT_HIDE_FOOTNOTE_ACTION_KEY = "ContextHideFootnotes",
  
	CONTEXT_CASE_STUDY_ACTION_KEY   = "ContextCaseStudies",

  /*-- Prefernce for Location of editor window
   */
  kXLocation = "mainframe_xlocation",
  kYLocation = "mainframe_ylocation",

  kDefaultUserBasePath = "/com/spss",
  kUserNodePath = "/tableditor/user",
  kEditorWinNode = "editorwin",
  kToolbarVisible = "toolbar_visible",
  ktoolbarXLocation = "toolbar_xLocation",
	ktoolbarYLocation = "toolbar_yLocation",
  ktoolbarIsFloat = "toolbar_is_float",
  kPivotTraysXLocation = "pivot_trays_xlocation",
  kPivotTraysYLocation =  "pivot_trays_ylocation",
  kPivotTraysWidth = "pivot_trays_width",
  kPivotTraysHeight = "pivot_trays_height",
  kPivotTraysVisible = "pivot_trays_visible",

//------ Tool bar action keys-----------------------

    // font
    
  PT_FONT_FAMILY_ACTION_KEY = "FontFamily",
  PT_FONT_SIZE_ACTION_KEY = "FontSize",
  PT_FONT_BOLD_ACTION_KEY = "FontBold",
  PT_FONT_ITALIC_ACTION_KEY = "FontItalic",
  PT_FONT_UNDERLINE_ACTION_KEY =  "FontUnderline",
  PT_TEXT_COLOR_ACTION_KEY =  "CellTextColor",
  
  // align
  
	PT_MIXED_ALIGN_ACTION_KEY = "MixedAlign",
	PT_LEFT_ALIGN_ACTION_KEY = "LeftAlign",
	PT_CENTER_ALIGN_ACTION_KEY = "CenterAlign",
	PT_RIGHT_ALIGN_ACTION_KEY = "RightAlign";
}
