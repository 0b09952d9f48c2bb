/*
 * Supplies the Korean labels, tooltips, mnemonic codes, keyboard shortcuts and image paths that a
 * Swing pivot-table editor looks up by string key, as a java.util.ListResourceBundle. Every entry
 * sits in one static two-column array, filled once when the class is initialized. Filling it calls
 * the path helpers for image entries and the platform and headless checks for shortcut entries, so
 * those helpers must not read any static field of the class. ResourceBundle then asks getContents
 * for the array and builds its own key map from it on the first lookup. The public static helpers
 * hand out the bundle family name and the image folder without creating a bundle instance.
 */
package com.ibm.statistics.lighttable.resources;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * The _ko suffix on the class name is what lets ResourceBundle.getBundle pick this class for a
 * Korean locale when given the family name from getDefaultResourceBundleName, and keys missing
 * here are then searched in any parent bundle ResourceBundle links above it. Values come in three
 * types: String for labels, tooltips and paths, Integer for mnemonic codes, and KeyStroke for
 * shortcuts. Because of that mix, callers must use getObject and cast for the Integer and
 * KeyStroke kinds, since getString on such an entry throws ClassCastException.
 */
public class LtResBundle_ko extends ListResourceBundle {

	/**
	 * Returns the family base name with no locale suffix, so it names the whole group of language
	 * variants rather than this Korean class; passed with Locale.KOREAN to
	 * ResourceBundle.getBundle, it resolves to this class through the suffix naming rule. It has
	 * to stay a dotted, fully qualified class name, because getBundle tries to load the base name
	 * plus locale suffix as a class, and a slash-separated form or a name that already carries a
	 * suffix would not match this class.
	 */
	public static String getDefaultResourceBundleName() {
        return "com.ibm.statistics.lighttable.resources.LtResBundle";
    }                    
    
	/**
	 * Returns the image folder as a relative, slash-separated path with a trailing slash and no
	 * leading slash, the form ClassLoader.getResource accepts. The trailing slash is what lets the
	 * entries in contents simply append a file name: getImageResourceFullPath()+"Bold.png" yields
	 * com/ibm/statistics/lighttable/resources/images/Bold.png. Without it the folder and file
	 * names would run together into a path that names no resource. Being public, it is also
	 * reachable by code outside this class that needs the same folder.
	 */
	public static String getImageResourceFullPath() {
		return "com/ibm/statistics/lighttable/resources/images/";
	}

	/**
	 * Same convention as the image folder, one level deeper in a toolbars subfolder; being
	 * private, only the entries in contents use it. For example
	 * getToolbarImageResourceFullPath()+"Undo.png" gives
	 * com/ibm/statistics/lighttable/resources/images/toolbars/Undo.png. Some toolbar entries, such
	 * as ToolBarBold_IMAGE, use the parent folder instead, while their large counterparts such as
	 * ToolBarBold2_IMAGE use this one, so each icon file has to sit in whichever of the two
	 * folders its own entry names.
	 */
	private static String getToolbarImageResourceFullPath() {
		return "com/ibm/statistics/lighttable/resources/images/toolbars/";
	}
	
	/**
	 * Each row is a key and its value, copied by ListResourceBundle into a map when it first
	 * loads; if a key appeared twice the later row would replace the earlier one, and a null key
	 * or value would make that load throw NullPointerException. Key suffixes set the kind of
	 * value: the bare key is the label, usually with its mnemonic letter in parentheses; _TOOLTIP
	 * is hover text; _KEY is an Integer character code such as (int)'F', which is 70, or -1 where
	 * the item has none; _SHORTCUT is a KeyStroke, with modifier 0 meaning a plain key such as F2;
	 * _IMAGE is a resource path.
	 */
	static final Object[][] contents = {
	    // LOCALIZE THIS

	    {"TableEditorFrameTitle", "피벗표"}, // the frame's title

	    {"File", "파일(F)"},
	    {"File_TOOLTIP", "파일 메뉴"},
	    {"File_KEY", (int)'F'},

	    {"Edit", "편집(E)"},
	    {"Edit_TOOLTIP", "편집 메뉴"},
	    {"Edit_KEY", (int)'E'},

	    {"View", "보기(V)"},
	    {"View_TOOLTIP", "보기 메뉴"},
	    {"View_KEY", (int)'V'},

	    {"Insert", "삽입(I)"},
	    {"Insert_TOOLTIP", "삽입 메뉴"},
	    {"Insert_KEY", (int)'I'},

	    {"Pivot", "피벗(P)"},
	    {"Pivot_TOOLTIP", "피벗 메뉴"},
	    {"Pivot_KEY", (int)'P'},

	    {"Format", "형식(O)"},
	    {"Format_TOOLTIP", "형식 메뉴"},
	    {"Format_KEY", (int)'O'},

	    {"Help", "도움말(H)"},
	    {"Help_TOOLTIP", "도움말 메뉴"},
	    {"Help_KEY", (int)'H'},

	    {"SaveXml", "Xml로 저장(S)"},
	    {"SaveXml_TOOLTIP", "XML 파일로 저장"},
	    {"SaveXml_KEY", (int)'S'},

	    {"Close", "닫기(C)"},
	    {"Close_TOOLTIP", "메뉴 항목 닫기"},
	    {"Close_KEY", (int)'C'},
	    {"Close_SHORTCUT", 
	    	KeyStroke.getKeyStroke((isMacOS() ? KeyEvent.VK_W : KeyEvent.VK_F4), LtResBundle_ko.getMenuShortcutKeyMask())},

	    {"Undo", "실행 취소(U)"},
	    {"Undo_TOOLTIP", "실행 취소"},
	    {"Undo_KEY", (int)'U'},

	    {"Redo", "다시 실행(R)"},
	    {"Redo_TOOLTIP", "다시 실행"},
	    {"Redo_KEY", (int)'R'},

	    {"Restore", "복원(T)"},
	    {"Restore_TOOLTIP", "복원"},
	    {"Restore_KEY", (int)'T'},

	    {"Cut", "잘라내기(T)"},
	    {"Cut_TOOLTIP", "잘라내기"},
	    {"Cut_KEY", (int)'T'},
	    {"Cut_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X, LtResBundle_ko.getMenuShortcutKeyMask())},

	    {"Copy", "복사(C)"},
	    {"Copy_TOOLTIP", "복사"},
	    {"Copy_KEY", (int)'C'},
	    {"Copy_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_C, LtResBundle_ko.getMenuShortcutKeyMask())},

	    {"Paste", "붙여넣기(P)"},
	    {"Paste_TOOLTIP", "붙여넣기"},
	    {"Paste_KEY", (int)'P'},
	    {"Paste_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_V, LtResBundle_ko.getMenuShortcutKeyMask())},

	    {"PasteSpecial", "선택하여 붙여넣기(S)..."},
	    {"PasteSpecial_TOOLTIP", "선택하여 붙여넣기"},
	    {"PasteSpecial_KEY", (int)'S'},

	    {"EditText", "텍스트 편집(I)"},
	    {"EditText_TOOLTIP", "텍스트 편집 모드로 이동"},
	    {"EditText_KEY", (int)'I'},
	    {"EditText_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0)},

	    {"Clear", "삭제(D)"},
	    {"Clear_TOOLTIP", "삭제"},
	    {"Clear_KEY", (int)'D'},
	    {"Clear_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0)},

	    {"Select", "선택(E)"},
	    {"Select_TOOLTIP", "선택"},
	    {"Select_KEY", (int)'E'},

	    {"SelectTable", "표(T)"},
	    {"SelectTable_TOOLTIP", "표"},
	    {"SelectTable_KEY", (int)'T'},

	    {"SelectTableBody", "표 내용(B)"},
	    {"SelectTableBody_TOOLTIP", "표 내용"},
	    {"SelectTableBody_KEY", (int)'B'},

	    {"SelectFirstDataCell", "첫 번째 데이터 셀 선택(F)"},
	    {"SelectFirstDataCell_TOOLTIP", "첫 번째 데이터 셀 선택"},
	    {"SelectFirstDataCell_KEY", (int)'F'},

	    {"SelectDataCells", "데이터 셀(A)"},
	    {"SelectDataCells_TOOLTIP", "데이터 셀"},
	    {"SelectDataCells_KEY", (int)'A'},

	    {"SelectLabelCells", "데이터 및 레이블 셀(L)"},
	    {"SelectLabelCells_TOOLTIP", "데이터 및 레이블 셀"},
	    {"SelectLabelCells_KEY", (int)'L'},

	    {"SelectFootnoteCells", "각주용 셀 선택(F)"},
	    {"SelectFootnoteCells_TOOLTIP", "각주용 셀 선택"},
	    {"SelectFootnoteCells_KEY", (int)'F'},

	    {"SelectCellsByExpression", "표현식별로 셀 선택(P)"},
	    {"SelectCellsByExpression_TOOLTIP", "표현식별로 셀 선택"},
	    {"SelectCellsByExpression_KEY", (int)'P'},

	    {"SelectCellsByExpression_Input", "표현식 입력:"},

	    {"SelectCellsLikeSignificance", "유의성이 비슷한 셀 선택(S)"},
	    {"SelectCellsLikeSignificance_TOOLTIP", "유의성이 비슷한 셀 선택"},
	    {"SelectCellsLikeSignificance_KEY", (int)'S'},

	    {"SelectAllCellsWithSignificance", "이 유의성 키가 있는 셀 모두 선택(K)"},
	    {"SelectAllCellsWithSignificance_TOOLTIP", "이 유의성 키가 있는 셀 모두 선택"},
	    {"SelectAllCellsWithSignificance_KEY", (int)'K'},

	    {"UnGroup", "그룹 해제(G)"},
	    {"UnGroup_TOOLTIP", "그룹 해제"},
	    {"UnGroup_KEY", (int)'G'},

	    {"Group", "그룹(O)"},
	    {"Group_TOOLTIP", "그룹"},
	    {"Group_KEY", (int)'O'},

	    {"SortRows", "행 정렬"},
	    {"SortRows_TOOLTIP", "행 정렬"},
	    {"SortRows_KEY", -1},

	    {"SortGroupRows", "집단 정렬"},
	    {"SortGroupRows_TOOLTIP", "집단 정렬"},

	    {"SortAscend", "오름차순(A)"},
	    {"SortAscend_TOOLTIP", "오름차순"},
	    {"SortAscend_KEY", (int)'A'},

	    {"SortDescend", "내림차순(D)"},
	    {"SortDescend_TOOLTIP", "내림차순"},
	    {"SortDescend_KEY", (int)'D'},

	    {"Find", "표에서 찾기(F)..."},
	    {"Find_KEY", (int)'F'},
	    {"Find_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F, LtResBundle_ko.getMenuShortcutKeyMask())},

	    {"FindNext", "다음 찾기(X)"},
	    {"FindNext_KEY", (int)'X'},
	    {"FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)},

	    {"Replace", "바꾸기(R)..."},
	    {"Replace_KEY", (int)'R'},
	    {"Replace_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_H, LtResBundle_ko.getMenuShortcutKeyMask())},

	    {"CreateGraph", "그래프 작성"},
	    {"CreateGraph_TOOLTIP", "그래프 작성"},
	    {"CreateGraph_KEY", -1},

	    {"CreateBar", "막대(B)"},
	    {"CreateBar_TOOLTIP", "막대"},
	    {"CreateBar_KEY", (int)'B'},

	    {"CreateDot", "점(D)"},
	    {"CreateDot_TOOLTIP", "점"},
	    {"CreateDot_KEY", (int)'D'},

	    {"CreateLine", "선(L)"},
	    {"CreateLine_TOOLTIP", "선"},
	    {"CreateLine_KEY", (int)'L'},

	    {"CreateRibbon", "리본도표(R)"},
	    {"CreateRibbon_TOOLTIP", "리본도표"},
	    {"CreateRibbon_KEY", (int)'R'},

	    {"CreateDropLine", "하락-선(P)"},
	    {"CreateDropLine_TOOLTIP", "하락-선"},
	    {"CreateDropLine_KEY", (int)'P'},

	    {"CreateArea", "영역(A)"},
	    {"CreateArea_TOOLTIP", "영역"},
	    {"CreateArea_KEY", (int)'A'},

	    {"CreatePie", "원(E)"},
	    {"CreatePie_TOOLTIP", "원"},
	    {"CreatePie_KEY", (int)'E'},

	    {"GraphboardTemplateChooser", "그래프보드 양식 선택기(G)"},
	    {"GraphboardTemplateChooser_TOOLTIP", "그래프보드 양식 선택기"},
	    {"GraphboardTemplateChooser_KEY", (int)'G'},

	    {"CreateDataSet", "데이터 세트 만들기(S)"},
	    {"CreateDataSet_TOOLTIP", "데이터 세트 만들기"},
	    {"CreateDataSet_KEY", (int)'S'},

	    {"ConvertTable", "편집 활성화(E)"},
	    {"ConvertTable_KEY", (int)'E'},

	    {"Toolbar", "도구 모음(T)"},
	    {"Toolbar_TOOLTIP", "도구 모음"},
	    {"Toolbar_KEY", (int)'T'},

	    {"Hide", "숨김(H)"},
	    {"Hide_TOOLTIP", "숨김"},
	    {"Hide_KEY", (int)'H'},

	    {"HideDimension", "차원 레이블 표시(D)"},
	    {"HideDimension_TOOLTIP", "차원 레이블 표시"},
	    {"HideDimension_KEY", (int)'D'},

	    {"HideDimension_HIDE", "차원 레이블 숨김"},

	    {"HideLayerDimension", "레이어 차원 레이블 표시(L)"},
	    {"HideLayerDimension_TOOLTIP", "레이어 차원 레이블 표시"},
	    {"HideLayerDimension_KEY", (int)'L'},

	    {"HideLayerDimension_HIDE", "레이어 차원 레이블 숨기기"},

	    {"HideAllCategoryLabels", "모든 범주 레이블 숨김"},
	    {"HideAllCategoryLabels_TOOLTIP", "모든 범주 레이블 숨김"},

	    {"ShowCategories", "모든 범주 표시(C)"},
	    {"ShowCategories_TOOLTIP", "모든 범주 표시"},
	    {"ShowCategories_KEY", (int)'C'},

	    {"ShowFootnotes", "모든 꼬리말 표시(F)"},
	    {"ShowFootnotes_TOOLTIP", "모든 꼬리말 표시"},
	    {"ShowFootnotes_KEY", (int)'F'},

	    {"ShowAll", "모두 표시(A)"},
	    {"ShowAll_TOOLTIP", "모두 표시"},
	    {"ShowAll_KEY", (int)'A'},

	    {"VariableLabels", "변수 레이블(V)"},
	    {"VariableLabels_KEY", (int)'V'},

	    {"VariableLabelsName", "이름(N)"},
	    {"VariableLabelsName_KEY", (int)'N'},

	    {"VariableLabelsLabel", "레이블(A)"},
	    {"VariableLabelsLabel_KEY", (int)'A'},

	    {"VariableLabelsBoth", "모두(B)"},
	    {"VariableLabelsBoth_KEY", (int)'B'},

	    {"ValueLabels", "값 레이블(U)"},
	    {"ValueLabels_KEY", (int)'U'},

	    {"ValueLabelsValue", "값(V)"},
	    {"ValueLabelsValue_KEY", (int)'V'},

	    {"ValueLabelsLabel", "레이블(A)"},
	    {"ValueLabelsLabel_KEY", (int)'A'},

	    {"ValueLabelsBoth", "모두(B)"},
	    {"ValueLabelsBoth_KEY", (int)'B'},

	    {"Gridlines", "격자선(G)"},
	    {"Gridlines_TOOLTIP", "격자선"},
	    {"Gridlines_KEY", (int)'G'},

	    {"Language", "언어(L)"},
	    {"Language_TOOLTIP", "언어"},
	    {"Language_KEY", (int)'L'},

	    {"NavigationPane", "탐색(N)"},
	    {"NavigationPane_TOOLTIP", "탐색"},
	    {"NavigationPane_KEY", (int)'N'},

	    {"GoFirstRow", "첫째 행(F)"},
	    {"GoFirstRow_TOOLTIP", "첫째 행으로 이동"},
	    {"GoFirstRow_KEY", (int)'F'},

	    {"GoPrevRows", "이전 행(R)"},
	    {"GoPrevRows_TOOLTIP", "이전 행으로 이동"},
	    {"GoPrevRows_KEY", (int)'R'},

	    {"GoNextRows", "다음 행(N)"},
	    {"GoNextRows_TOOLTIP", "다음 행으로 이동"},
	    {"GoNextRows_KEY", (int)'N'},

	    {"GoLastRows", "마지막 행(L)"},
	    {"GoLastRows_TOOLTIP", "마지막 행으로 이동"},
	    {"GoLastRows_KEY", (int)'L'},

	    {"NavigateRows", "행 탐색(N)"},
	    {"NavigateRows_TOOLTIP", "행 하위 메뉴 탐색"},
	    {"NavigateRows_KEY", (int)'N'},

	    {"DisplayTableRows", "행별로 표 표시(R)"},
	    {"DisplayTableRows_TOOLTIP", "행별로 표 표시"},
	    {"DisplayTableRows_KEY", (int)'R'},

	    {"SetRowsDisplay", "표시할 행 수 설정(S)..."},
	    {"SetRowsDisplay_TOOLTIP", "표시할 행 수 설정..."},
	    {"SetRowsDisplay_KEY", (int)'S'},

	    {"DisplayTableRows2", "행별로 표 표시(D)"},
	    {"DisplayTableRows2_KEY", (int)'D'},

	    {"Title", "제목(T)"},
	    {"Title_TOOLTIP", "제목"},
	    {"Title_KEY", (int)'T'},

	    {"Caption", "캡션(C)"},
	    {"Caption_TOOLTIP", "캡션"},
	    {"Caption_KEY", (int)'C'},

	    {"Footnote", "꼬리말(F)"},
	    {"Footnote_TOOLTIP", "꼬리말"},
	    {"Footnote_KEY", (int)'F'},

	    {"InsertRow", "행(R)"},
	    {"InsertRow_KEY", (int)'R'},

	    {"InsertColumn", "열(M)"},
	    {"InsertColumn_KEY", (int)'M'},


	    {"InsertCatBefore", "전(B)"},
	    {"InsertCatBefore_TOOLTIP", "앞에 삽입"},
	    {"InsertCatBefore_KEY", (int)'B'},

	    {"InsertCatAfter", "후(A)"},
	    {"InsertCatAfter_TOOLTIP", "뒤에 삽입"},
	    {"InsertCatAfter_KEY", (int)'A'},

	    {"Bookmarks", "책갈피(B)"},
	    {"Bookmarks_TOOLTIP", "책갈피"},
	    {"Bookmarks_KEY", (int)'B'},

	    {"ReorderCat", "범주 순서 바꾸기(R)"},
	    {"ReorderCat_KEY", (int)'R'},

	    {"InsertBefore", "앞에 삽입(I)"},
	    {"InsertBefore_KEY", (int)'I'},

	    {"Swap", "바꾸기(S)"},
	    {"Swap_KEY", (int)'S'},

	    {"TransposeRowColumn", "행과 열 전치(T)"},
	    {"TransposeRowColumn_TOOLTIP", "행과 열 전치"},
	    {"TransposeRowColumn_KEY", (int)'T'},

	    {"MoveLayerToRows", "레이어를 행으로 이동(R)"},
	    {"MoveLayerToRows_TOOLTIP", "레이어를 행으로 이동"},
	    {"MoveLayerToRows_KEY", (int)'R'},

	    {"MoveLayerToColumns", "레이어를 열로 이동(C)"},
	    {"MoveLayerToColumns_TOOLTIP", "레이어를 열로 이동"},
	    {"MoveLayerToColumns_KEY", (int)'C'},

	    {"ResetDefault", "피벗을 기본값으로 재설정(D)"},
	    {"ResetDefault_TOOLTIP", "피벗을 기본값으로 재설정"},
	    {"ResetDefault_KEY", (int)'D'},

	    {"PivotingTrays", "피벗 트레이(P)"},
	    {"PivotingTrays_TOOLTIP", "피벗 트레이"},
	    {"PivotingTrays_KEY", (int)'P'},

	    {"GotoLayer", "레이어로 이동(L)..."},
	    {"GotoLayer_TOOLTIP", "레이어로 이동"},
	    {"GotoLayer_KEY", (int)'L'},

	    {"CellProperties", "셀 특성(C)..."},
	    {"CellProperties_TOOLTIP", "셀 특성"},
	    {"CellProperties_KEY", (int)'C'},

	    {"TableProperties", "표 특성(T)..."},
	    {"TableProperties_TOOLTIP", "표 특성"},
	    {"TableProperties_KEY", (int)'T'},

	    {"TableLooks", "표모양(L)..."},
	    {"TableLooks_TOOLTIP", "표모양"},
	    {"TableLooks_KEY", (int)'L'},

	    {"Font", "글꼴(F)..."},
	    {"Font_TOOLTIP", "글꼴"},
	    {"Font_KEY", (int)'F'},

	    {"FootnoteMarker", "꼬리말 표식(M)..."},
	    {"FootnoteMarker_TOOLTIP", "꼬리말 표식"},
	    {"FootnoteMarker_KEY", (int)'M'},

	    {"SetDataCellWidths", "데이터 셀 너비 설정(W)..."},
	    {"SetDataCellWidths_TOOLTIP", "데이터 셀 너비 설정"},
	    {"SetDataCellWidths_KEY", (int)'W'},

	    {"Autofit", "자동맞춤(A)"},
	    {"Autofit_TOOLTIP", "자동맞춤"},
	    {"Autofit_KEY", (int)'A'},

	    {"RenumberFootnotes", "꼬리말에 다시 번호 매기기(N)"},
	    {"RenumberFootnotes_TOOLTIP", "꼬리말에 다시 번호 매기기"},
	    {"RenumberFootnotes_KEY", (int)'N'},

	    {"RotateInnerColumnLabels", "내부 열 레이블 회전(I)"},
	    {"RotateInnerColumnLabels_TOOLTIP", "내부 열 레이블 회전"},
	    {"RotateInnerColumnLabels_KEY", (int)'I'},

	    {"RotateOuterRowLabels", "외부 행 레이블 회전(R)"},
	    {"RotateOuterRowLabels_TOOLTIP", "외부 행 레이블 회전"},
	    {"RotateOuterRowLabels_KEY", (int)'R'},

	    {"KeepTogether", "연결(K)"},
	    {"KeepTogether_TOOLTIP", "연결"},
	    {"KeepTogether_KEY", (int)'K'},

	    {"BreakHere", "이곳에서 나눔(B)"},
	    {"BreakHere_TOOLTIP", "이곳에서 나눔"},
	    {"BreakHere_KEY", (int)'B'},

	    {"RemoveKeepTogether", "연결 제거"},
	    {"RemoveKeepTogether_TOOLTIP", "연결 제거"},
	    {"RemoveKeepTogether_KEY", -1},

	    {"RemoveBreakHere", "구분 제거"},
	    {"RemoveBreakHere_TOOLTIP", "구분 제거"},
	    {"RemoveBreakHere_KEY", -1},

	    {"BreakPointMenu", "중단점(B)"},
	    {"BreakPointMenu_TOOLTIP", "중단점"},
	    {"BreakPointMenu_KEY", (int)'B'},

	    {"DisplayBreakPoint", "중단점 표시(B)"},
	    {"DisplayBreakPoint_TOOLTIP", "중단점 표시"},
	    {"DisplayBreakPoint_KEY", (int)'B'},

	    {"VerticalBreakpoint", "수직 중단점(V)"},
	    {"VerticalBreakpoint_TOOLTIP", "수직 중단점"},
	    {"VerticalBreakpoint_KEY", (int)'V'},

	    {"HorizontalBreakpoint", "수평 중단점(H)"},
	    {"HorizontalBreakpoint_TOOLTIP", "수평 중단점"},
	    {"HorizontalBreakpoint_KEY", (int)'H'},

	    {"ClearBreakpoint", "중단점 또는 그룹 지우기(C)"},
	    {"ClearBreakpoint_TOOLTIP", "중단점 또는 그룹 지우기"},
	    {"ClearBreakpoint_KEY", (int)'C'},

	    // Help menu
	    {"help_pt_Topics", "항목(T)"},
	    {"help_pt_Topics_TOOLTIP", "항목"},
	    {"help_pt_Topics_KEY", (int)'T'},

	    {"ResultsCoach", "결과 코치(R)"},
	    {"ResultsCoach_TOOLTIP", "결과 코치"},
	    {"ResultsCoach_KEY", (int)'R'},

	    // contextual menu items
	    {"ContextSelectTable", "표 선택(S)"},
	    {"ContextSelectTable_TOOLTIP", "표 선택"},
	    {"ContextSelectTable_KEY", (int)'S'},

	    {"ContextHideCategory", "범주 숨김(H)"},
	    {"ContextHideCategory_TOOLTIP", "범주 숨김"},
	    {"ContextHideCategory_KEY", (int)'H'},

	    {"ContextInsertFootnote", "꼬리말 삽입(I)"},
	    {"ContextInsertFootnote_TOOLTIP", "꼬리말 삽입"},
	    {"ContextInsertFootnote_KEY", (int)'I'},

	    {"ContextDeleteFootnotes", "꼬리말 삭제(D)"},
	    {"ContextDeleteFootnotes_TOOLTIP", "꼬리말 삭제"},
	    {"ContextDeleteFootnotes_KEY", (int)'D'},

	    {"ContextHideFootnotes", "꼬리말 숨김(F)"},
	    {"ContextHideFootnotes_SHOW", "꼬리말 표시"},
	    {"ContextHideFootnotes_TOOLTIP", "꼬리말 숨김"},
	    {"ContextHideFootnotes_KEY", (int)'F'},

	    {"ContextCaseStudies", "케이스 연구(C)"},
	    {"ContextCaseStudies_TOOLTIP", "케이스 연구"},
	    {"ContextCaseStudies_KEY", (int)'C'},
	    
	    {"WhatIsThis", "설명(W)"},
	    {"WhatIsThis_TOOLTIP", "설명"},
	    {"WhatIsThis_KEY", (int) 'W'},
    
	    // toolbar
	    {"PivotCtrl_IMAGE", getImageResourceFullPath()+"pivotCtrl.png"},
	    {"ToolBarUndo_IMAGE", getToolbarImageResourceFullPath()+"Undo.png"},
	    {"ToolBarRedo_IMAGE", getToolbarImageResourceFullPath()+"Redo.png"},
	    {"ToolBarPvCtrl_IMAGE", getImageResourceFullPath()+"pivotCtrl.png"},
	    {"ToolBarBold_IMAGE", getImageResourceFullPath()+"Bold.png"},
	    {"ToolBarItalic_IMAGE", getImageResourceFullPath()+"Italic.png"},
	    {"ToolBarUnderline_IMAGE", getImageResourceFullPath()+"Underline.png"},
	    {"ToolBarAlignMixed_IMAGE", getImageResourceFullPath()+"alignMixed.png"},
	    {"ToolBarAlignLeft_IMAGE", getImageResourceFullPath()+"alignLeft.png"},
	    {"ToolBarAlignCenter_IMAGE", getImageResourceFullPath()+"alignCenter.png"},
	    {"ToolBarAlignRight_IMAGE", getImageResourceFullPath()+"alignRight.png"},
	    {"ToolBarCreateGraph_IMAGE", getToolbarImageResourceFullPath()+"table2Chart.png"},
	    
	    {"ToolBarTitle", "서식 도구 모음"},
	    {"ToolBarUndo_TOOLTIP", "실행 취소"},
	    {"ToolBarRedo_TOOLTIP", "다시 실행"},
	    {"ToolBarPvCtrl_TOOLTIP", "피벗 제어"},
	    {"ToolBarBold_TOOLTIP", "굵게"},
	    {"ToolBarItalic_TOOLTIP", "기울임꼴"},
	    {"ToolBarUnderline_TOOLTIP", "밑줄"},
	    {"ToolbarTextColorSampleChar", "A"},
	    {"ToolBarAlignMixed_TOOLTIP", "혼합 맞춤"},
	    {"ToolBarAlignLeft_TOOLTIP", "왼쪽 맞춤"},
	    {"ToolBarAlignCenter_TOOLTIP", "가운데 맞춤"},
	    {"ToolBarAlignRight_TOOLTIP", "오른쪽 맞춤"},
	    {"ToolBarCreateGraph_TOOLTIP", "그래프 작성"},
	    
	    {"ToolBarUndo2_IMAGE", getToolbarImageResourceFullPath()+"UndoLarge.png"},
	    {"ToolBarRedo2_IMAGE", getToolbarImageResourceFullPath()+"RedoLarge.png"},
	    {"ToolBarPvCtrl2_IMAGE", getToolbarImageResourceFullPath()+"PivotLarge.png"},
	    {"ToolBarBold2_IMAGE", getToolbarImageResourceFullPath()+"BoldLarge.png"},
	    {"ToolBarItalic2_IMAGE", getToolbarImageResourceFullPath()+"ItalicLarge.png"},
	    {"ToolBarUnderline2_IMAGE", getToolbarImageResourceFullPath()+"UnderlineLarge.png"},
	    {"ToolBarAlignMixed2_IMAGE", getToolbarImageResourceFullPath()+"AlignMixedLarge.png"},
	    {"ToolBarAlignLeft2_IMAGE", getToolbarImageResourceFullPath()+"AlignLeftLarge.png"},
	    {"ToolBarAlignCenter2_IMAGE", getToolbarImageResourceFullPath()+"AlignCenterLarge.png"},
	    {"ToolBarAlignRight2_IMAGE", getToolbarImageResourceFullPath()+"AlignRightLarge.png"},
	    {"ToolBarCreateGraph2_IMAGE", getToolbarImageResourceFullPath()+"Table2ChartLarge.png"},
	    
	    {"ToolBarUndo2_TOOLTIP", "실행 취소"},
	    {"ToolBarRedo2_TOOLTIP", "다시 실행"},
	    {"ToolBarPvCtrl2_TOOLTIP", "피벗 제어"},
	    {"ToolBarBold2_TOOLTIP", "굵게"},
	    {"ToolBarItalic2_TOOLTIP", "기울임꼴"},
	    {"ToolBarUnderline2_TOOLTIP", "밑줄"},
	    {"ToolBarAlignMixed2_TOOLTIP", "혼합 맞춤"},
	    {"ToolBarAlignLeft2_TOOLTIP", "왼쪽 맞춤"},
	    {"ToolBarAlignCenter2_TOOLTIP", "가운데 맞춤"},
	    {"ToolBarAlignRight2_TOOLTIP", "오른쪽 맞춤"},
	    {"ToolBarCreateGraph2_TOOLTIP", "그래프 작성"},
	    
	    
	    {"BPTBExitMode_IMAGE", getToolbarImageResourceFullPath()+"ExitBkMode.png"},
	    {"BPTBTogether_IMAGE", getToolbarImageResourceFullPath()+"Together.png"},
	    {"BPTBVertBreak_IMAGE", getToolbarImageResourceFullPath()+"VertBreak.png"},
	    {"BPTBHorzBreak_IMAGE", getToolbarImageResourceFullPath()+"HorzBreak.png"},
	    {"BPTBClear_IMAGE", getToolbarImageResourceFullPath()+"Clear.png"},

	    {"BreakpointsToolBarTitle", "중단점"},

	    {"BPTBExitMode_TOOLTIP", "중단점 모드 종료"},
	    {"BPTBTogether_TOOLTIP", "연결"},
	    {"BPTBVertBreak_TOOLTIP", "수직 중단점"},
	    {"BPTBHorzBreak_TOOLTIP", "수평 중단점"},
	    {"BPTBClear_TOOLTIP", "지우기"},
	    
	    // property dialog buttons
	    {"PropertyOK", "확인(O)"},
	    {"PropertyOK_KEY", (int)'O'},
	    {"PropertyContinue", "계속"},
	    {"PropertyCancel", "취소(C)"},
	    {"PropertyCancel_KEY", (int)'C'},
	    {"PropertyApply", "적용(A)"},
	    {"PropertyApply_KEY", (int)'A'},
	    {"PropertyHelp", "도움말(H)"},
	    {"PropertyHelp_KEY", (int)'H'},

	    // table properties
	    {"TablePropTitle", "표 특성"},

	    {"TableGeneralTitle", "일반"},
	    {"TableFootnotesTitle", "참고"},
	    {"TableCellFormatsTitle", "셀 형식"},
	    {"TableBordersTitle", "경계선"},
	    {"TablePrintingTitle", "인쇄"},

	    {"TablePropUndoEditPresName", "형식표"},

	    //table properties general tab
	    {"TablePropGeneralGeneral", "일반"},
	    {"TablePropGeneralHideEmpty", "비어있는 행과 열 숨김(H)"},
	    {"TablePropGeneralHideEmpty_KEY", (int)'H'},
	    {"TablePropGeneralRowDim", "행 차원 레이블"},
	    {"TablePropGeneralInConer", "코너(I)"},
	    {"TablePropGeneralInConer_KEY", (int)'I'},
	    {"TablePropGeneralNested", "중첩(N)"},
	    {"TablePropGeneralNested_KEY", (int)'N'},

	    {"TablePropGeneralColumnWidth", "열 너비(W)"},
	    {"TablePropGeneralColumnWidth_KEY", (int)'W'},
	    {"TablePropGeneralMinColmnWidth", "열 레이블 최소 너비(M):"},
	    {"TablePropGeneralMinColmnWidth_KEY", (int)'M'},
	    {"TablePropGeneralMaxColmnWidth", "열 레이블 최대 너비(X):"},
	    {"TablePropGeneralMaxColmnWidth_KEY", (int)'X'},

	    {"TablePropGeneralMinRowWidth", "행 레이블 최소 너비(R):"},
	    {"TablePropGeneralMinRowWidth_KEY", (int)'R'},
	    {"TablePropGeneralMaxRowWidth", "행 레이블 최대 너비(T):"},
	    {"TablePropGeneralMaxRowWidth_KEY", (int)'T'},

	    {"TablePropGeneralSample", "표본"},

	    {"TablePropGeneralErrorMsg", "최소값은 최대값보다 작거나 같아야 합니다."},
	    {"TablePropGeneralRowColor", "행 색상 변경(A):"},
	    {"TablePropGeneralRowColor_KEY", (int)'A'},

	    //table properties footnote tab
	    {"TablePropFootnotes", "꼬리말"},
	    {"TablePropFootnotesNumFormat", "숫자형식"},
	    {"TablePropFootnotesAlphabetic", "문자순(C)"},
	    {"TablePropFootnotesAlphabetic_KEY", (int)'C'},
	    {"TablePropFootnotesNumeric", "숫자(N)"},
	    {"TablePropFootnotesNumeric_KEY", (int)'N'},
	    {"TablePropFootnotesMarkerPos", "표식 위치"},
	    {"TablePropFootnotesSuperscript", "위첨자(P)"},
	    {"TablePropFootnotesSuperscript_KEY", (int)'P'},
	    {"TablePropFootnotesSubscript", "아래첨자(B)"},
	    {"TablePropFootnotesSubscript_KEY", (int)'B'},

	    //table properties table comment tab
	    {"TablePropTableComment", "표 주석"},
	    {"TablePropCommentText", "주석 텍스트(T)"},
	    {"TablePropCommentText_KEY", (int)'T'},

	    //table properties borders tab
	    {"TablePropBordersBorder", "경계선(B):"},
	    {"TablePropBordersBorder_KEY", (int)'B'},
	    {"TablePropBordersBorders", "경계선"},
	    {"TablePropBorders0", "제목/레이어 구분자"},
	    { "TablePropBorders1", "왼쪽 내부 틀"},
	    { "TablePropBorders2", "오른쪽 내부 틀"},
	    { "TablePropBorders3", "위쪽 내부 틀"},
	    { "TablePropBorders4", "아래쪽 내부 틀"},
	    { "TablePropBorders5", "왼쪽 외부틀"},
	    { "TablePropBorders6", "오른쪽 외부틀"},
	    { "TablePropBorders7", "위쪽 외부틀"},
	    {"TablePropBorders8", "아래쪽 외부틀"},
	    { "TablePropBorders9", "데이터 영역 왼쪽"},
	    { "TablePropBorders10", "데이터 영역 위쪽"},
	    { "TablePropBorders11", "수평 범주 경계 (행)"},
	    { "TablePropBorders12", "수평 차원 경계 (행)"},
	    { "TablePropBorders13", "수직 범주 경계 (행)"},
	    { "TablePropBorders14", "수직 차원 경계 (행)" },
	    { "TablePropBorders15", "수평 범주 경계 (열)" },
	    {"TablePropBorders16", "수평 차원 경계 (열)"},
	    { "TablePropBorders17", "수직 범주 경계 (열)" },
	    { "TablePropBorders18", "수직 차원 경계 (열)"},
	    {"TablePropBordersWeight_KEY", (int)'W'},
	    {"TablePropBordersStyle", "유형(S)"},
	    {"TablePropBordersStyle_KEY", (int)'S'},

	    //cellformats text tab
	    {"TablePropCellFormatTextTitle", "텍스트"},

	    //cellformats align tab
	    {"TablePropCellFormatAlignTitle", "맞춤"},

	    //cellformats background tab
	    {"TablePropCellFormatBackTitle", "배경색"},

	    //cellformats margin tab
	    {"TablePropCellFormatMarginTitle", "내부 여백({0})"},
	    {"TablePropCellFormatIn", "인치"},
	    {"TablePropCellFormatPt", "포인트"},
	    {"TablePropCellFormatCm", "센티미터"},
	    
	    {"TablePropCellFormatAlignDecimal_IMAGE", getImageResourceFullPath()+"decimals.png"},
	    {"TablePropCellFormatAlignTop_IMAGE", getImageResourceFullPath()+"top.png"},
	    {"TablePropCellFormatAlignCenter_IMAGE", getImageResourceFullPath()+"vcenter.png"},
	    {"TablePropCellFormatAlignBottom_IMAGE", getImageResourceFullPath()+"bottom.png"},
	    
	    {"TablePropCellFormatAlignDecimal_TOOLTIP", "소수점"},
	    {"TablePropCellFormatAlignTop_TOOLTIP", "위쪽"},
	    {"TablePropCellFormatAlignCenter_TOOLTIP", "가운데"},
	    {"TablePropCellFormatAlignBottom_TOOLTIP", "아래쪽"},
	    
	    {"TablePropCellFormatArea", "영역(A):"},
	    {"TablePropCellFormatArea_KEY", (int)'A'},
	    {"TablePropCellFormatAreaTitle", "제목"},
	    {"TablePropCellFormatAreaLayers", "레이어"},
	    {"TablePropCellFormatAreaCornerLabels", "코너 레이블"},
	    {"TablePropCellFormatAreaRowLabels", "행 레이블"},
	    {"TablePropCellFormatAreaColLabels", "열 레이블"},
	    {"TablePropCellFormatAreaData", "데이터"},
	    {"TablePropCellFormatAreaCaption", "캡션"},
	    {"TablePropCellFormatAreaFootnotes", "꼬리말"},

	    {"TablePropCellFormatFillColor", "색상(C):"},
	    {"TablePropCellFormatFillColor_KEY", (int)'C'},

	    {"TablePropCellFormatMarginTop", "위쪽(T):"},
	    {"TablePropCellFormatMarginTop_KEY", (int)'T'},
	    {"TablePropCellFormatMarginLeft", "왼쪽(L):"},
	    {"TablePropCellFormatMarginLeft_KEY", (int)'L'},
	    {"TablePropCellFormatMarginBottom", "아래쪽(B):"},
	    {"TablePropCellFormatMarginBottom_KEY", (int)'B'},
	    {"TablePropCellFormatMarginRight", "오른쪽(R):"},
	    {"TablePropCellFormatMarginRight_KEY", (int)'R'},

	    // print tab
	    {"TablePropPrintAllLayer", "모든 레이어 인쇄(P)"},
	    {"TablePropPrintAllLayer_KEY", (int)'P'},
	    {"TablePropPrintOnPage", "각 레이어를 페이지 구분하여 인쇄(T)"},
	    {"TablePropPrintOnPage_KEY", (int)'T'},
	    {"TablePropPrintRescaleWide", "넓은 표를 조정하여 페이지 맞춤(W)"},
	    {"TablePropPrintRescaleWide_KEY", (int)'W'},
	    {"TablePropPrintRescaleLong", "긴 표를 조정하여 페이지 맞춤(R)"},
	    {"TablePropPrintRescaleLong_KEY", (int)'R'},
	    {"TablePropPrintLines", "과부/고아 줄(O):"},
	    {"TablePropPrintLines_KEY", (int)'O'},
	    {"TablePropPrintContTextLabel", "'계속' 표시(C):"},
	    {"TablePropPrintContTextLabel_KEY", (int)'C'},
	    {"TablePropPrintContText", "(계속)"},
	    {"TablePropPrintPositionTitle", "'계속' 표시 위치"},
	    {"TablePropPrintBottom", "표 아래쪽(캡션 끝)(B)"},
	    {"TablePropPrintBottom_KEY", (int)'B'},
	    {"TablePropPrintTop", "표 위쪽(제목 끝)(F)"},
	    {"TablePropPrintTop_KEY", (int)'F'},

	    // table look dialog
	    {"TableLookDlgTitle", "표모양"},
	    {"TableLookFilterDes", "표모양(*.stt)"},
	    {"TableLookSelectionLabel", "표모양:"},

	    {"TableLookFiles", "표모양 파일(F):"},
	    {"TableLookFiles_KEY", (int)'F'},

	    {"TableLookBrowse", "찾아보기(B)..."},
	    {"TableLookBrowse_KEY", (int)'B'},

	    {"TableLookReset", "표모양의 모든 셀형식 재설정(R)"},
	    {"TableLookReset_KEY", (int)'R'},

	    {"TableLookSaveLook", "모양 저장(S)"},
	    {"TableLookSaveLook_KEY", (int)'S'},

	    {"TableLookSaveAs", "다른 이름으로 저장(A)..."},
	    {"TableLookSaveAs_KEY", (int)'A'},

	    {"TableLookEditLook", "모양 편집(E)..."},
	    {"TableLookEditLook_KEY", (int)'E'},

	    {"TableLookAsDisplayed", "<보이는 그대로>"},
	    {"TableLookSystemDefault", "<시스템 기본값>"},
	    {"TableLookClassicDefault", "<클래식 기본값>"},

	    {"TableLookSaveTitle", "저장"},
	    {"TableLookSaveAsTitle", "다른 이름으로 저장"},

	    {"TableLookSaveAsType", "저장 유형:"},
	    {"TableLookFilesOfType", "파일 유형:"},
	    
	    {"TableLookSaveAsWarnMsg", "이 디렉토리에 저장할 권한이 없습니다."},

	    {"TableLookSaveLookWarnMsg", "다른 위치를 선택하려면 찾아보기 단추를 클릭하십시오."},

	    {"WarningMessageTitle", "경고"},

	    // mnemonic key
	    {"ToolbarFormatTextColor_KEY", (int)'C'},

	    // cell properties datacellwidth
	    {"DataCellWidthDlgTitle", "데이터 셀 너비 설정"},
	    {"WidthForAllCells", "모든 데이터 셀의 너비:"},

	    // cell properties
	    {"CellPropTitle", "셀 특성"},
	    {"CellFontTitle", "글꼴 및 배경"},
	    {"CellFormatTitle", "형식 값"},
	    {"CellAlignmentTitle", "맞춤 및 여백"},

	    {"CellFontPreview", "미리보기"},
	    {"CellFontHorzAlign", "수평맞춤"},
	    {"CellFontVertAlign", "수직맞춤"},
	    {"CellFontMargins", "여백"},

	    {"CellFontLeft", "왼쪽(L)"},
	    {"CellFontLeft_KEY", (int)'L'},
	    {"CellFontHCenter", "가운데 맞춤(C)"},
	    {"CellFontHCenter_KEY", (int)'C'},
	    {"CellFontVCenter", "가운데 맞춤(E)"},
	    {"CellFontVCenter_KEY", (int)'E'},
	    {"CellFontRight", "오른쪽(R)"},
	    {"CellFontRight_KEY", (int)'R'},
	    {"CellFontMixed", "혼합(M)"},
	    {"CellFontMixed_KEY", (int)'M'},
	    {"CellFontTop", "위쪽(T)"},
	    {"CellFontTop_KEY", (int)'T'},
	    {"CellFontBottom", "아래쪽(B)"},
	    {"CellFontBottom_KEY", (int)'B'},
	    {"CellFontDecimal", "소수점(D)"},
	    {"CellFontDecimal_KEY", (int)'D'},

	    {"CellFontOffset", "오른쪽으로부터 변위(O)"},
	    {"CellFontOffset_KEY", (int)'O'},

	    {"CellFontPt", "포인트"},
	    {"CellFontIn", "인치"},
	    {"CellFontCm", "센티미터"},

	    {"CellFontMarginTop", "위쪽(P):"},
	    {"CellFontMarginTop_KEY", (int)'P'},
	    {"CellFontMarginBottom", "아래쪽(T):"},
	    {"CellFontMarginBottom_KEY", (int)'T'},
	    {"CellFontMarginLeft", "왼쪽(F):"},
	    {"CellFontMarginLeft_KEY", (int)'F'},
	    {"CellFontMarginRight", "오른쪽(H):"},
	    {"CellFontMarginRight_KEY", (int)'H'},


	    //font properties
	    {"CellPropeFont", "글꼴"},
	    {"CellPropeFamily", "글꼴군(F):"},
	    {"CellPropeFamily_KEY", (int)'F'},
	    {"CellPropeStyle", "유형(Y):"},
	    {"CellPropeStyle_KEY", (int)'Y'},
	    {"CellPropeSize", "크기(S):"},
	    {"CellPropeSize_KEY", (int)'S'},
	    {"CellPropeFontInclude", "표모양에 글꼴 정보 포함"},
	    {"CellPropeAuto", "자동"},
	    {"CellPropeNormal", "정규"},
	    {"CellPropeBold", "굵게"},
	    {"CellPropeItalics", "기울임꼴"},
	    {"CellPropeBoldItalics", "굵은 기울임꼴"},

	    {"CellPropePreviewPref", "기본 크기로 미리 보기"},
	    {"CellPropeTextSample", "AaBbCc 123"},

	    {"CellPropeColor", "색상"},

	    // invalid size message
	    {"CellPropeInvalidSizeTitle", "잘못된 크기"},
	    {"CellPropeInvalidSizeMsg", "크기가 유효한 숫자가 아닙니다."},
	    {"CellPropeInvalidPrefSizeMsg", "기본 글꼴 크기는 최소 글꼴 크기보다 크거나 같아야 합니다."},

	    // cell Color selection
	    {"CellColorForground", "텍스트 색상(C)"},
	    {"CellColorForground_KEY", (int)'C'},
	    {"CellColorBackground", "배경"},
	    {"ColorPalette0_SPEECH", "텍스트에 색상 할당(C)"},
	    {"ColorPalette0_KEY", (int)'C'},
	    {"ColorPaletteBorder", "경계"},
	    {"ColorPalette1_SPEECH", "배경에 색상 할당(B)"},
	    {"ColorPalette1_KEY", (int)'B'},
	    {"ColorPaletteMultiSelection", "다중 선택"},
	    // text layout errors
	    {"TextLayoutPaddingError", "여백은 0과 50 사이여야 합니다."},
	    {"TextLayoutOrientError", "사용자 정의 방향은 0과 359 사이여야 합니다."},
	    //cell format
	    {"CellFormatFormatGroup", "형식"},
	    {"CellFormatCategory", "범주(C):"},
	    {"CellFormatCategory_KEY", (int)'C'},
	    {"CellFormatFormat", "형식(F):"},
	    {"CellFormatFormat_KEY", (int)'F'},
	    {"CellFormatDecimals", "소수점이하자리(D):"},
	    {"CellFormatDecimals_KEY", (int)'D'},
	    {"CellFormatAdjustWidth", "셀 너비에 맞게 형식 수정(J)"},
	    {"CellFormatAdjustWidth_KEY", (int)'J'},
	    {"CellFormatCategory0", "모두"},
	    {"CellFormatCategory1", "숫자"},
	    {"CellFormatCategory2", "날짜"},
	    {"CellFormatCategory3", "시간"},
	    {"CellFormatCategory4", "통화"},


	            // number
	    {"CellFormatNumber0", "#.#"},
	    {"CellFormatNumber1", "#.# ; #.##E-#"},
	    {"CellFormatNumber2", "#,###.##"},
	    {"CellFormatNumber3", "#.###,##"},
	    {"CellFormatNumber4", "#.##E+##"},
	    {"CellFormatNumber5", "##.#%"},

	    // date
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
	    {"CellFormatDate22", "월요일, 화요일..."},
	    {"CellFormatDate23", "1월, 2월..."},

	    // time
	    {"CellFormatTime0", "dd-mmm-yyyy hh:mm"},
	    {"CellFormatTime1", "dd-mmm-yyyy hh:mm.ss.##"},
	    {"CellFormatTime2", "yyyy-mm-dd hh:mm"},
	    {"CellFormatTime3", "yyyy-mm-dd hh:mm:ss.##"},
	    {"CellFormatTime4", "ddd.hh.mm"},
	    {"CellFormatTime5", "ddd.hh/mm.ss.##"},
	    {"CellFormatTime6", "mm:ss.##"},
	    {"CellFormatTime7", "hh:mm"},
	    {"CellFormatTime8", "hh:mm:ss.##"},

	    //currency
	    {"CellFormatCurrency0", "$#,###.##"},
	    {"CellFormatCurrency1", "#,###;-#,###"},
	    {"CellFormatCurrency2", "#,###;-#,###"},
	    {"CellFormatCurrency3", "#,###;-#,###"},
	    {"CellFormatCurrency4", "#,###;-#,###"},
	    {"CellFormatCurrency5", "#,###;-#,###"},
	    {"CellFormatCurrencySymbol", "#"},
	    {"CellFormatCurrencyColon", ":"},
	    {"CellFormatCurrencyNegative", "-"},
	    {"CellFormatCurrencyDolor", "$"},

	    //others
	    {"period", "."},
	    {"comma", ","},

	    // cell format error messages
	    {"ToDateError", "날짜 형식을 변경할 수 없습니다."},
	    {"FromDateError", "숫자형식을 변경할 수 없습니다."},
	    {"CellFormatPercent", "%"},

	    // pivoting trays
	    {"PivotingTraysTitle", "피벗 트레이"},

	    // do not localize the following items; they are special keywords
	    {"PivotTraysLayer", "LAYER"},
	    {"PivotTraysRow", "ROW"},
	    {"PivotTraysColumn", "COLUMN"},

	    //drop downbutton.
	    {"DropBtnTextColor", "텍스트 색상"},
	    {"DropBtnFillColor", "색상 채움"},

	    //combo boxes
	    {"ComboFontFace", "글꼴"},
	    {"ComboFontSize", "글꼴 크기"},

	    //sample table title
	    {"SampleTitle", "보기"},

	    //tableToChart.
	    {"TableToChartDescriptionBar", "피벗표의 막대형 차트"},
	    {"TableToChartDescriptionDot", "피벗표의 점 차트"},
	    {"TableToChartDescriptionLine", "피벗표의 선형 차트"},
	    {"TableToChartDescriptionArea", "피벗표의 영역 차트"},
	    {"TableToChartDescriptionPie", "피벗표의 원형 차트"},
	    {"TableToChartValuesAxisLabel", "값"},

	    //inserting title, caption, footnote
	    {"InsertTableTitle", "표 제목"},
	    {"InsertTableCaption", "표 캡션"},
	    {"InsertTableFootnote", "꼬리말"},

	    //basic table
	    {"DefaultDimensionLabele", "차원 레이블"},
	    {"GroupLabel", "집단 레이블"},

	    // cell date/time formatting
	    {"CellDateTimeQuarter", "Q"},
	    {"CellDateTimeWeek", "WK"},

	    //Copy/Paste
	    {"CopyPasteDiffShape",
	        "복사 및 붙여넣기 영역의 모양이 다릅니다. \n붙여넣으시겠습니까?"},
	    
	    {"FileExistTitle", "파일 있음"},
	    {"FileExistMessage", "이 파일은 이미 있습니다. \n기존 파일을 바꾸시겠습니까?"},

	    {"TableLongRowLabelMsg", "이 피벗표에는 매우 긴 행 레이블이 포함되어 있습니다. 표는 겹칠 수 없으며 “있는 그대로” 내보내졌습니다."},
	    
	    // go to layer dialog
	    {"GoToLayerCategory", "레이어 범주로 이동"},
	    {"GoToLayerDim", "레이어내의 각 차원에 대한 가시범주(D):"},
	    {"GoToLayerDim_KEY", (int)'D'},
	    {"GoToLayerStat", "범주형 목표(C): "},
	    {"GoToLayerStat_KEY", (int)'C'},
	    {"GoToLayerStatSuffix", ":"},
	    
	    {"FootnoteMarkerTitle", "꼬리말 표식"},
	    {"FootnoteMarkerStandard", "표준 표식(S)"},
	    { "FootnoteMarkerStandard_KEY", (int)'S'},
	    { "FootnoteMarkerSpecial", "특수 표식(P)"},
	    { "FootnoteMarkerSpecial_KEY", (int)'P'},
	    {"FootnoteSeparator", ","},

	    { "SigIdentifierFootnoteSeparator", ";"},
	        
	    {"ReorderHorzDrag_IMAGE", getImageResourceFullPath()+"horzDrag.png"},
	    {"ReorderVertDrag_IMAGE", getImageResourceFullPath()+"vertDrag.png"},

	    {"PreviewProcessing", "처리 중......"},

	    {"PivotSampleLang", "ko-KR"},
	    {"PivotSampleTitle", "표 제목"},
	    {"PivotSampleCaption", "표 캡션"},
	    {"PivotSampleFootA", "꼬리말 텍스트 a."},
	    {"PivotSampleFootB", "꼬리말 텍스트 b."},
	    {"PivotSampleLayer", "레이어"},

	    {"PivotSampleGroup", "집단"},

	    // Display table rows
	    {"DisplayTableByRowsTitle", "표시할 행 수 설정"},
	    {"IDS_PIVOT_TABLE_ROWS", "표시할 행 수(R):"},
	    {"IDK_PIVOT_TABLE_ROWS_KEY", (int)'R'},
	    {"IDS_PIVOT_TABLE_TOLERANCE", "과부/고아 줄 공차(W):"},
	    {"IDK_PIVOT_TABLE_TOLERANCE_KEY", (int)'W'},
	    { "FirstRows_IMAGE", getImageResourceFullPath()+"firstRows.png"},
	    { "PrevRows_IMAGE", getImageResourceFullPath()+"prevRows.png"},
	    { "NextRows_IMAGE", getImageResourceFullPath()+"nextRows.png"},
	    { "LastRows_IMAGE", getImageResourceFullPath()+"lastRows.png"},
	    
	    { "FirstRows_TOOLTIP", "첫째 행으로 이동"},
	    { "PrevRows_TOOLTIP", "이전 행으로 이동"},
	    { "NextRows_TOOLTIP", "다음 행으로 이동"},
	    { "LastRows_TOOLTIP", "마지막 행으로 이동"},

	    {"table_row_range", "%d - %d 행(%d 중에서)"},
	    {"table_row_hidden", " (일부 행 숨김)"},
	    {"rows_range_warning", "행의 구분점은 10 - 10,000 사이의 범위가 될 수 없습니다."},
	    {"rows_tolerance_warning", "행의 구분점은 과부/고아 줄 공차보다 커야 합니다."},
	    {"cells_range_warning", "셀의 구분점은 1,000 - 10,000 사이의 범위가 될 수 없습니다."},
	    {"cells_rows_warning", "셀의 구분점은 행의 구분점보다 커야 합니다."},
	    {"fewer_rows_warning", "표의 행 수가 현재 '표시할 행 수' 값보다 적습니다."},
	    
	    {"NonContiguousCopyWarning", "해당 명령문은 다중 선택에 사용될 수 없습니다."},
	    
	    // dialog buttons
	    {"IDS_OK", "확인"},
	    {"IDS_CANCEL", "취소"},
	    {"IDS_HELP", "도움말"},
	    // languages
	    {"IDS_LANG", "언어(G):"},
	    {"IDK_LANG_KEY", (int)'G'},
	    {"IDS_LANG_ENGLISH", "영어(E)"},
	    {"IDS_LANG_ENGLISH_KEY", (int)'E'},
	    {"IDS_LANG_FRENCH", "프랑스어(F)"},
	    {"IDS_LANG_FRENCH_KEY", (int)'F'},
	    {"IDS_LANG_GERMAN", "독일어(G)"},
	    {"IDS_LANG_GERMAN_KEY", (int)'G'},
	    {"IDS_LANG_ITALIAN", "이탈리아어(I)"},
	    {"IDS_LANG_ITALIAN_KEY", (int)'I'},
	    {"IDS_LANG_JAPANESE", "일본어(J)"},
	    {"IDS_LANG_JAPANESE_KEY", (int)'J'},
	    {"IDS_LANG_KOREAN", "한국어(K)"},
	    {"IDS_LANG_KOREAN_KEY", (int)'K'},
	    {"IDS_LANG_POLISH", "폴란드어(P)"},
	    {"IDS_LANG_POLISH_KEY", (int)'P'},
	    {"IDS_LANG_PORTUGUESE_BRAZIL", "포르투갈어(브라질)(B)"},
	    {"IDS_LANG_PORTUGUESE_BRAZIL_KEY", (int)'B'},
	    {"IDS_LANG_RUSSIAN", "러시아어(R)"},
	    {"IDS_LANG_RUSSIAN_KEY", (int)'R'},
	    {"IDS_LANG_SIMPLIFILED_CHINESE", "중국어(간체)(C)"},
	    {"IDS_LANG_SIMPLIFILED_CHINESE_KEY", (int)'C'},
	    {"IDS_LANG_SPANISH", "스페인어(S)"},
	    {"IDS_LANG_SPANISH_KEY", (int)'S'},
	    {"IDS_LANG_TRADITIONAL_CHINESE", "중국어(번체)(T)"},
	    {"IDS_LANG_TRADITIONAL_CHINESE_KEY", (int)'T'},
	    
	    {"IDS_PIVOT_TABLE_LOOK_SYSTEM_NONE", "없음"},

	    {"IDS_NONE_PARENS", "(지정않음)"},
	    {"IDS_BANK_TEXT", "공백"},
	    {"IDS_EMPTY_TEXT", "비어 있음"},
	    {"IDS_AND_TEXT", "및"},
	    {"IDS_FOOTNOTE_TEXT", "꼬리말"},
	    {"IDS_COMMA_TEXT", "콤마"},
	    {"IDS_TABLE_TEXT", "표"},

	    {"IDS_HEADER_COUNTS_TEXT", "열 머리말의 %d개 수준과 행 머리말의 %d개 수준"},
	    {"IDS_TABLE_COUNTS_TEXT", "%d개 열 및 %d개 행이 있는 표"},

	};

	/**
	 * Reports whether AWT is running without a display, keyboard and mouse, as decided by
	 * GraphicsEnvironment from the java.awt.headless system property or, when that is unset, from
	 * the JDK's own default. Being private, it is called only by getMenuShortcutKeyMask, and that
	 * happens while contents is being built, so the answer is taken once at class initialization.
	 * Changing the headless setting after this class has loaded does not alter the shortcut
	 * KeyStrokes already stored in the array.
	 */
	private static boolean isRunningHeadless() {
		@SuppressWarnings("unused")
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		// True, for example, in a JVM started with -Djava.awt.headless=true, which sends
		// getMenuShortcutKeyMask down its fixed CTRL_MASK branch instead of asking the toolkit.
		return GraphicsEnvironment.isHeadless();
	}

	/**
	 * Yields the modifier mask that every menu-style shortcut KeyStroke in contents is built with.
	 * Toolkit.getMenuShortcutKeyMask throws HeadlessException when no display is available, and
	 * because this runs inside the static initializer that fills contents, such an exception would
	 * surface as ExceptionInInitializerError and leave the whole bundle class unusable. Returning
	 * InputEvent.CTRL_MASK in the headless case lets the array be built anyway, so text lookups
	 * keep working even where no keyboard shortcut could ever fire.
	 */
	private static int getMenuShortcutKeyMask() {
		// With a display, the toolkit supplies the platform's menu modifier, Command on macOS and
		// Control on Windows and Linux, so Copy_SHORTCUT becomes Command+C on a Mac and Ctrl+C
		// elsewhere; headless, it is Ctrl+C everywhere. The value is an int mask in the older
		// InputEvent style and is passed as the modifiers argument of KeyStroke.getKeyStroke(int,
		// int), which accepts that style.
		return (isRunningHeadless() ? InputEvent.CTRL_MASK : Toolkit
				.getDefaultToolkit().getMenuShortcutKeyMask());
	}

	/**
	 * Detects macOS from the os.name system property, using "Windows" when the property is absent
	 * so the check then answers false. It is package-private, so other classes in this package may
	 * call it too. Inside contents it chooses the key for Close_SHORTCUT: W on a Mac, giving
	 * Command+W with a display, and F4 elsewhere, giving Ctrl+F4; in the headless branch the
	 * modifier is Ctrl in both cases. Like the shortcut mask, its answer is taken once when the
	 * array is built.
	 */
	static boolean isMacOS() {
		// Lower-casing before the prefix test makes the match ignore case: "Mac OS X" becomes "mac
		// os x" and matches, while "Windows 10" and "Linux" do not. Only a name that begins with
		// those exact eight characters counts, so a value such as "macOS" or "Darwin", which lacks
		// the " os x" part, is treated as not macOS and gets the F4 shortcut.
		return System.getProperty("os.name", "Windows").toLowerCase()
				.startsWith("mac os x");
	}

	/**
	 * ListResourceBundle calls this to fill its lookup map, lazily on the first getObject, getKeys
	 * or similar call on an instance, and not again for that instance once the map exists. A key
	 * absent from the array makes handleGetObject return null, after which
	 * ResourceBundle.getObject tries the parent bundle and throws MissingResourceException if none
	 * holds the key.
	 */
	@Override
	protected Object[][] getContents() {
		// Hands back the shared static array itself, not a copy, so every instance of this bundle
		// reads the same rows. Since the array was filled during class initialization, its
		// KeyStroke and image-path values reflect the platform and headless state seen at that
		// moment, not the state at the time of the call.
		return contents;
	}
}
