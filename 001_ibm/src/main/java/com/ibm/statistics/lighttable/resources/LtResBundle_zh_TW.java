/*
 * Supplies a fixed table of key/value pairs to Java's ListResourceBundle lookup. The table holds
 * localized menu, dialog and tooltip text, mnemonic key codes, KeyStroke accelerators, image
 * resource paths and number and date pattern strings, and it records the value "zh-TW" under
 * PivotSampleLang. The whole table is built once, when the class is initialized, as one static
 * array. Building it calls isMacOS, getMenuShortcutKeyMask (which calls isRunningHeadless) and the
 * two image-path helpers, so none of those helpers may read the contents field, which is still
 * null at that point. getContents hands the array to the ResourceBundle machinery, which indexes
 * it by key.
 */
package com.ibm.statistics.lighttable.resources;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
This is the LightTable resource bundle for TraditionalChinese
*/

public class LtResBundle_zh_TW extends ListResourceBundle
{
	/**
	 * Returns the base bundle name with no locale suffix, not this class's own name.
	 * ResourceBundle.getBundle with this base name and a zh_TW locale resolves to this class
	 * through the base_language_COUNTRY class-naming rule. For other locales it resolves to a
	 * sibling class, or falls back to the base class itself. The method is static, so callers can
	 * get the name before any bundle is loaded.
	 */
	public static String getDefaultResourceBundleName() 
	{
		// The literal must match the package and base class name exactly. If it drifts, getBundle
		// finds no class for the name and throws MissingResourceException instead of returning a
		// bundle.
		return "com.ibm.statistics.lighttable.resources.LtResBundle";
	}
	
	/**
	 * Returns the classpath folder that holds the table and dialog images. The path uses forward
	 * slashes and ends with a slash, so entries build full paths by plain concatenation. For
	 * example, getImageResourceFullPath() + "pivotCtrl.png" yields the path ending in
	 * "images/pivotCtrl.png". The method is public and static, so other code can resolve its own
	 * file names against the same folder.
	 */
	public static String getImageResourceFullPath()
	{
		// There is no leading slash, which is the form ClassLoader.getResource expects. If the
		// path were passed to Class.getResource instead, it would be read relative to the calling
		// class's package rather than from the classpath root.
		return "com/ibm/statistics/lighttable/resources/images/";
	}
	/**
	 * Private helper for the toolbars subfolder beneath the image folder. Only table entries use
	 * it: Undo and Redo icons, the create-graph icon, every "Large" icon and the breakpoint
	 * toolbar icons. The small bold, italic, underline and alignment icons stay in the parent
	 * images folder. For example, ToolBarBold_IMAGE points at "images/Bold.png", while
	 * ToolBarBold2_IMAGE points at "images/toolbars/BoldLarge.png".
	 */
	private static String getToolbarImageResourceFullPath()
	{
		// The prefix is written out again here rather than built from getImageResourceFullPath.
		// Moving the images folder therefore means editing both literals, or the toolbar icons
		// will point at the old location.
		return "com/ibm/statistics/lighttable/resources/images/toolbars/";
	}

	/**
	 * Each row is a {key, value} pair. Values mix String, Integer (boxed KeyEvent.VK_ codes, or -1
	 * for SortRows_KEY, CreateGraph_KEY, RemoveKeepTogether_KEY and RemoveBreakHere_KEY) and
	 * KeyStroke objects. Related keys share a stem with suffixes such as _TOOLTIP, _KEY,
	 * _SHORTCUT, _IMAGE, _HIDE, _SHOW and _SPEECH. A label's "(F)" letter and its _KEY value
	 * (VK_F) are paired, so edit them together. Placeholders come in two styles: %d, for
	 * String.format, in table_row_range and the IDS_*_COUNTS_TEXT entries, and {0}, for
	 * MessageFormat, in TablePropCellFormatMarginTitle. Each KeyStroke is created during class
	 * initialization, so the modifier mask and platform choice are fixed at that moment.
	 */
	static final Object[][] contents={
			    		//UI strings
			    		{"TableEditorFrameTitle",	"\u6A1E\u7D10\u8868"},
			    		{"File",                    "\u6A94\u6848(F)"},
			    		{"File_TOOLTIP",            "\u300C\u6A94\u6848\u300D\u529F\u80FD\u8868"},
			    		{"File_KEY",                KeyEvent.VK_F},
			    		{"Edit",                    "\u7DE8\u8F2F(E)"},
			    		{"Edit_TOOLTIP",            "\u300C\u7DE8\u8F2F\u300D\u529F\u80FD\u8868"},
			    		{"Edit_KEY",                KeyEvent.VK_E},
			    		{"View",                    "\u6AA2\u8996(V)"},
			    		{"View_TOOLTIP",            "\u300C\u6AA2\u8996\u300D\u529F\u80FD\u8868"},
			    		{"View_KEY",                KeyEvent.VK_V},
			    		{"Insert",                  "\u63D2\u5165(I)"},
			    		{"Insert_TOOLTIP",          "\u300C\u63D2\u5165\u300D\u529F\u80FD\u8868"},
			    		{"Insert_KEY",              KeyEvent.VK_I},
			    		{"Pivot",                   "\u65CB\u8F49(P)"},
			    		{"Pivot_TOOLTIP",           "\u300C\u65CB\u8F49\u300D\u529F\u80FD\u8868"}, 
			    		{"Pivot_KEY",               KeyEvent.VK_P},
			    		{"Format",                  "\u683C\u5F0F(O)"},
			    		{"Format_TOOLTIP",          "\u300C\u683C\u5F0F\u300D\u529F\u80FD\u8868"}, 
			    		{"Format_KEY",              KeyEvent.VK_O},
			    		{"Help",                    "\u8AAA\u660E(H)"},
			    		{"Help_TOOLTIP",            "\u300C\u8AAA\u660E\u300D\u529F\u80FD\u8868"},
			    		{"Help_KEY",                KeyEvent.VK_H},
			    		{"SaveXml",                 "\u53E6\u5B58\u70BA XML \u6A94\u6848(S)"},
			    		{"SaveXml_TOOLTIP",         "\u5132\u5B58\u81F3 XML \u6A94\u6848"},
			    		{"SaveXml_KEY",             KeyEvent.VK_S},
			    		{"Close",                   "\u95DC\u9589(C)"},
						{"Close_TOOLTIP",        	"\u300C\u95DC\u9589\u300D\u529F\u80FD\u8868\u9805\u76EE"},
						{"Close_KEY",            	KeyEvent.VK_C},
						{"Close_SHORTCUT",          KeyStroke.getKeyStroke(isMacOS() ? KeyEvent.VK_W : KeyEvent.VK_F4,
								getMenuShortcutKeyMask())},						
			    		{"Undo",                    "\u5FA9\u539F(U)"},
						{"Undo_TOOLTIP",        	"\u5FA9\u539F"},
						{"Undo_KEY",               	KeyEvent.VK_U},			    		
			    		{"Redo",                    "\u91CD\u505A(R)"},
						{"Redo_TOOLTIP",        	"\u91CD\u505A"},
						{"Redo_KEY",                KeyEvent.VK_R},			    		
			    		{"Restore",                 "\u9084\u539F(T)"},
						{"Restore_TOOLTIP",        	"\u9084\u539F"},
						{"Restore_KEY",             KeyEvent.VK_T},			    		
			    		{"Cut",                     "\u526A\u4E0B(T)"},
						{"Cut_TOOLTIP",        	    "\u526A\u4E0B"},
						{"Cut_KEY",                 KeyEvent.VK_T},			    		
						{"Cut_SHORTCUT", 			KeyStroke.getKeyStroke(KeyEvent.VK_X, getMenuShortcutKeyMask())},
			    		{"Copy",                    "\u8907\u88FD(C)"},
						{"Copy_TOOLTIP",        	"\u8907\u88FD"},
						{"Copy_KEY",               	KeyEvent.VK_C}, 			    		
						{"Copy_SHORTCUT", 			KeyStroke.getKeyStroke(KeyEvent.VK_C, getMenuShortcutKeyMask())},			    		
			    		{"Paste",                   "\u8CBC\u4E0A(P)"},
						{"Paste_TOOLTIP",        	"\u8CBC\u4E0A"},
						{"Paste_KEY",          		KeyEvent.VK_P}, 			    		
						{"Paste_SHORTCUT", 			KeyStroke.getKeyStroke(KeyEvent.VK_V, getMenuShortcutKeyMask())},			    		
			    		{"PasteSpecial",            "\u9078\u64C7\u6027\u8CBC\u4E0A(S)..."},
						{"PasteSpecial_TOOLTIP",    "\u9078\u64C7\u6027\u8CBC\u4E0A"},
						{"PasteSpecial_KEY",        KeyEvent.VK_S}, 			    		
			    		{"EditText",                "\u7DE8\u8F2F\u6587\u5B57(I)"},
						{"EditText_TOOLTIP",        "\u8DF3\u81F3\u6587\u5B57\u7DE8\u8F2F\u6A21\u5F0F"},
						{"EditText_KEY",            KeyEvent.VK_I}, 	
						{"EditText_SHORTCUT", 		KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0)},			    		
			    		{"Clear",                   "\u522A\u9664(D)"},
						{"Clear_TOOLTIP",        	"\u522A\u9664"},					    		
						{"Clear_KEY",               KeyEvent.VK_D}, 
						{"Clear_SHORTCUT", 			KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0)},			    		
			    		{"Select",                  "\u9078\u53D6(E)"},
						{"Select_TOOLTIP",        	"\u9078\u53D6"},					    		
						{"Select_KEY",              KeyEvent.VK_E}, 			    		
			    		{"SelectTable",             "\u8868\u683C(T)"},
						{"SelectTable_TOOLTIP",   	"\u8868\u683C"},
						{"SelectTable_KEY",         KeyEvent.VK_T}, 			    		
			    		{"SelectTableBody",         "\u8868\u683C\u4E3B\u9AD4(B)"},
						{"SelectTableBody_TOOLTIP", "\u8868\u683C\u4E3B\u9AD4"}, 			    		
						{"SelectTableBody_KEY",     KeyEvent.VK_B},
			    		{"SelectFirstDataCell",     "\u9078\u53D6\u7B2C\u4E00\u500B\u8CC7\u6599\u683C(F)"},
			    		{"SelectFirstDataCell_TOOLTIP", "\u9078\u53D6\u7B2C\u4E00\u500B\u8CC7\u6599\u683C"}, 			    		
			    		{"SelectFirstDataCell_KEY", KeyEvent.VK_F}, 			    		
			    		{"SelectDataCells",         "\u8CC7\u6599\u683C(A)"},
			    		{"SelectDataCells_TOOLTIP", "\u8CC7\u6599\u683C"},
			    		{"SelectDataCells_KEY",     KeyEvent.VK_A}, 			    		
			    		{"SelectLabelCells",        "\u8CC7\u6599\u53CA\u6A19\u7C64\u683C(L)"},
			    		{"SelectLabelCells_TOOLTIP","\u8CC7\u6599\u53CA\u6A19\u7C64\u683C"},
			    		{"SelectLabelCells_KEY",    KeyEvent.VK_L}, 			    		
			    		{"SelectFootnoteCells",     "\u9078\u53D6\u8A3B\u8173\u7684\u8CC7\u6599\u683C(F)"},
			    		{"SelectFootnoteCells_TOOLTIP","\u9078\u53D6\u8A3B\u8173\u7684\u8CC7\u6599\u683C"},
			    		{"SelectFootnoteCells_KEY", KeyEvent.VK_F}, 			    		
			    		{"SelectCellsByExpression", "\u4F9D\u8868\u793A\u5F0F\u9078\u53D6\u8CC7\u6599\u683C(P)"},
			    		{"SelectCellsByExpression_TOOLTIP","\u4F9D\u8868\u793A\u5F0F\u9078\u53D6\u8CC7\u6599\u683C"},
			    		{"SelectCellsByExpression_KEY", KeyEvent.VK_P}, 			    		
			    		{"SelectCellsByExpression_Input","\u8F38\u5165\u8868\u793A\u5F0F\uFF1A"},
			    		{"SelectCellsLikeSignificance", "\u9078\u53D6\u542B\u6709\u985E\u4F3C\u986F\u8457\u6027\u7684\u8CC7\u6599\u683C(S)"},
			    		{"SelectCellsLikeSignificance_TOOLTIP","\u9078\u53D6\u542B\u6709\u985E\u4F3C\u986F\u8457\u6027\u7684\u8CC7\u6599\u683C"}, 			    		
			    		{"SelectCellsLikeSignificance_KEY", KeyEvent.VK_S}, 			    		
			    		{"SelectAllCellsWithSignificance",     "\u8ACB\u9078\u53D6\u5177\u6709\u6B64\u986F\u8457\u6027\u7D22\u5F15\u9375\u7684\u6240\u6709\u55AE\u5143(K)"},
			    		{"SelectAllCellsWithSignificance_TOOLTIP","\u8ACB\u9078\u53D6\u5177\u6709\u6B64\u986F\u8457\u6027\u7D22\u5F15\u9375\u7684\u6240\u6709\u55AE\u5143"},
			    		{"SelectAllCellsWithSignificance_KEY", KeyEvent.VK_K}, 			    		
			    		{"UnGroup",					"\u53D6\u6D88\u7FA4\u7D44(G)"},
			    		{"UnGroup_TOOLTIP",			"\u53D6\u6D88\u7FA4\u7D44"},
			    		{"UnGroup_KEY",				KeyEvent.VK_G}, 			    		
			    		{"Group",					"\u7FA4\u7D44(O)"},
			    		{"Group_TOOLTIP",			"\u7FA4\u7D44"}, 			    		
			    		{"Group_KEY",				KeyEvent.VK_O}, 			    		
			    		{"SortRows",                "\u5C0D\u5217\u6392\u5E8F"},
			    		{"SortRows_TOOLTIP",        "\u5C0D\u5217\u6392\u5E8F"},
			    		{"SortRows_KEY",            -1}, 			    		
			    		{"SortGroupRows",           "\u5C0D\u7FA4\u7D44\u6392\u5E8F"},
			    		{"SortGroupRows_TOOLTIP",   "\u5C0D\u7FA4\u7D44\u6392\u5E8F"}, 			    		
			    		{"SortAscend",              "\u5347\u51AA(A)"},
			    		{"SortAscend_TOOLTIP",      "\u5347\u51AA"},
			    		{"SortAscend_KEY",          KeyEvent.VK_A}, 			    		
			    		{"SortDescend",             "\u964D\u51AA(D)"},
			    		{"SortDescend_TOOLTIP",     "\u964D\u51AA"}, 			    		
			    		{"SortDescend_KEY",         KeyEvent.VK_D}, 			    		
			    		{"Find",                    "\u5728\u8868\u683C\u4E2D\u5C0B\u627E(F)..."},
			    		{"Find_KEY",                KeyEvent.VK_F},
			    		{"Find_SHORTCUT", 			KeyStroke.getKeyStroke(KeyEvent.VK_F, getMenuShortcutKeyMask())},			    		
			    		{"FindNext",                "\u5C0B\u627E\u4E0B\u4E00\u500B(X)"},			    		
			    		{"FindNext_KEY",            KeyEvent.VK_X},
			    		{"FindNext_SHORTCUT", 		KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)},
			    		{"Replace",                 "\u53D6\u4EE3(R)..."},			    		
			    		{"Replace_KEY",             KeyEvent.VK_R},			    		
			    		{"Replace_SHORTCUT",        KeyStroke.getKeyStroke(KeyEvent.VK_H, getMenuShortcutKeyMask())},
			    		{"CreateGraph",        		"\u5EFA\u7ACB\u5716\u5F62"},
			    		{"CreateGraph_TOOLTIP",     "\u5EFA\u7ACB\u5716\u5F62"}, 
			    		{"CreateGraph_KEY",         -1}, 			    		
			    		{"CreateBar",        		"\u9577\u689D\u5716(B)"},
			    		{"CreateBar_TOOLTIP",       "\u9577\u689D\u5716"}, 
			    		{"CreateBar_KEY",           KeyEvent.VK_B}, 			    		
			    		{"CreateDot",        		"\u9EDE\u72C0\u5716(D)"},
			    		{"CreateDot_TOOLTIP",       "\u9EDE\u72C0\u5716"}, 
			    		{"CreateDot_KEY",           KeyEvent.VK_D}, 			    		
			    		{"CreateLine",       		"\u7DDA\u689D\u5716(L)"},
			    		{"CreateLine_TOOLTIP",      "\u7DDA\u689D\u5716"}, 
			    		{"CreateLine_KEY",          KeyEvent.VK_L}, 			    		
			    		{"CreateRibbon",    		"\u5E36\u72C0\u5716(R)"},
			    		{"CreateRibbon_TOOLTIP",    "\u5E36\u72C0\u5716"}, 
			    		{"CreateRibbon_KEY",        KeyEvent.VK_R}, 	
			    		{"CreateDropLine",    		"\u5782\u7DDA\u5716(P)"},
			    		{"CreateDropLine_TOOLTIP",  "\u5782\u7DDA\u5716"}, 
			    		{"CreateDropLine_KEY",      KeyEvent.VK_P}, 
			    		{"CreateArea",    			"\u5340\u57DF\u5716(A)"},
			    		{"CreateArea_TOOLTIP",  	"\u5340\u57DF\u5716"}, 
			    		{"CreateArea_KEY",          KeyEvent.VK_A}, 	
			    		{"CreatePie",      			"\u5713\u9905\u5716(E)"},
			    		{"CreatePie_TOOLTIP",   	"\u5713\u9905\u5716"}, 
			    		{"CreatePie_KEY",           KeyEvent.VK_E}, 	
			    		{"GraphboardTemplateChooser","\u5716\u8868\u677F\u7BC4\u672C\u9078\u64C7\u5668(G)"},
			    		{"GraphboardTemplateChooser_TOOLTIP", "\u5716\u8868\u677F\u7BC4\u672C\u9078\u64C7\u5668"}, 			    		
			    		{"GraphboardTemplateChooser_KEY",  KeyEvent.VK_G}, 	
			    		{"CreateDataSet",  			"\u5EFA\u7ACB\u8CC7\u6599\u96C6(S)"},
			    		{"CreateDataSet_TOOLTIP",	"\u5EFA\u7ACB\u8CC7\u6599\u96C6"}, 			    		
			    		{"CreateDataSet_KEY",       KeyEvent.VK_S}, 	

			    	//table-related menu items
			    		{"ConvertTable",            "\u555F\u7528\u7DE8\u8F2F(E)"},
			    		{"ConvertTable_KEY",        KeyEvent.VK_E},
			    		{"Toolbar",                 "\u5DE5\u5177\u5217(T)"},
			    		{"Toolbar_TOOLTIP",         "\u5DE5\u5177\u5217"}, 
			    		{"Toolbar_KEY",             KeyEvent.VK_T}, 			    		

			    		{"Hide",                    "\u96B1\u85CF(H)"},
						{"Hide_TOOLTIP",        	"\u96B1\u85CF"}, 
						{"Hide_KEY",      			KeyEvent.VK_H}, 			    		

			    		{"HideDimension",           "\u986F\u793A\u7DAD\u5EA6\u6A19\u7C64(D)"},
						{"HideDimension_TOOLTIP",   "\u986F\u793A\u7DAD\u5EA6\u6A19\u7C64"}, 
						{"HideDimension_KEY",       KeyEvent.VK_D},
			    		{"HideDimension_HIDE",      "\u96B1\u85CF\u7DAD\u5EA6\u6A19\u7C64"},
			    		
			    		{"HideLayerDimension",      "\u986F\u793A\u5C64\u7DAD\u5EA6\u6A19\u7C64(L)"},
						{"HideLayerDimension_TOOLTIP", "\u986F\u793A\u5C64\u7DAD\u5EA6\u6A19\u7C64"},						
						{"HideLayerDimension_KEY",  KeyEvent.VK_L},
			    		{"HideLayerDimension_HIDE", "\u96B1\u85CF\u5C64\u7DAD\u5EA6\u6A19\u7C64"},
			    		
			    		{"HideAllCategoryLabels",   "\u96B1\u85CF\u6240\u6709\u7A2E\u985E\u6A19\u7C64"},
			    		{"HideAllCategoryLabels_TOOLTIP","\u96B1\u85CF\u6240\u6709\u7A2E\u985E\u6A19\u7C64"},
			    		{"ShowCategories",          "\u986F\u793A\u6240\u6709\u7A2E\u985E(C)"},
			    		{"ShowCategories_TOOLTIP",  "\u986F\u793A\u6240\u6709\u7A2E\u985E"},
			    		{"ShowCategories_KEY",      KeyEvent.VK_C},
			    		{"ShowFootnotes",           "\u986F\u793A\u6240\u6709\u8A3B\u8173(F)"},
			    		{"ShowFootnotes_TOOLTIP",   "\u986F\u793A\u6240\u6709\u8A3B\u8173"},
			    		{"ShowFootnotes_KEY",       KeyEvent.VK_F},
			    		{"ShowAll",                 "\u5168\u90E8\u986F\u793A(A)"},
			    		{"ShowAll_TOOLTIP",         "\u5168\u90E8\u986F\u793A"},
			    		{"ShowAll_KEY",             KeyEvent.VK_A},

			    		{"VariableLabels",          "\u8B8A\u6578\u6A19\u7C64(V)"},
			    		{"VariableLabels_KEY",      KeyEvent.VK_V},
			    		{"VariableLabelsName",      "\u540D\u7A31(N)"},
			    		{"VariableLabelsName_KEY",  KeyEvent.VK_N},
			    		{"VariableLabelsLabel",     "\u6A19\u7C64(A)"},
			    		{"VariableLabelsLabel_KEY", KeyEvent.VK_A},
			    		{"VariableLabelsBoth",      "\u5169\u8005(B)"},
			    		{"VariableLabelsBoth_KEY",  KeyEvent.VK_B},

			    		{"ValueLabels",          	"\u503C\u6A19\u7C64(U)"},
			    		{"ValueLabels_KEY",      	KeyEvent.VK_U},
			    		{"ValueLabelsValue",        "\u503C(V)"},
			    		{"ValueLabelsValue_KEY", 	KeyEvent.VK_V},
			    		{"ValueLabelsLabel",		"\u6A19\u7C64(A)"},
			    		{"ValueLabelsLabel_KEY", 	KeyEvent.VK_A},
			    		{"ValueLabelsBoth",         "\u5169\u8005(B)"},
			    		{"ValueLabelsBoth_KEY",  	KeyEvent.VK_B},

						{"Gridlines",     			"\u7DB2\u683C\u7DDA(G)"},
						{"Gridlines_TOOLTIP",   	"\u7DB2\u683C\u7DDA"},
						{"Gridlines_KEY",       	KeyEvent.VK_G},

						{"Language",      			"\u8A9E\u8A00(L)"},
						{"Language_TOOLTIP",   		"\u8A9E\u8A00"},
						{"Language_KEY",       		KeyEvent.VK_L},
						
						{"NavigationPane",     		"\u5C0E\u89BD(N)"},
						{"NavigationPane_TOOLTIP",	"\u5C0E\u89BD"},
						{"NavigationPane_KEY",		KeyEvent.VK_N},

			    		{"GoFirstRow",              "\u7B2C\u4E00\u5217(F)"},
			    		{"GoFirstRow_TOOLTIP",      "\u8DF3\u81F3\u7B2C\u4E00\u5217"},
			    		{"GoFirstRow_KEY",          KeyEvent.VK_F},
			    		{"GoPrevRows",              "\u4E0A\u4E00\u5217(R)"},
			    		{"GoPrevRows_TOOLTIP",      "\u8DF3\u81F3\u4E0A\u4E00\u5217"},
			    		{"GoPrevRows_KEY",          KeyEvent.VK_R},
			    		{"GoNextRows",              "\u4E0B\u4E00\u5217(N)"},
			    		{"GoNextRows_TOOLTIP",      "\u8DF3\u81F3\u4E0B\u4E00\u5217"},
			    		{"GoNextRows_KEY",          KeyEvent.VK_N},
			    		{"GoLastRows",              "\u6700\u5F8C\u4E00\u5217(L)"},
			    		{"GoLastRows_TOOLTIP",      "\u8DF3\u81F3\u6700\u5F8C\u4E00\u5217"},
			    		{"GoLastRows_KEY",          KeyEvent.VK_L},
			    		{"NavigateRows",            "\u5C0E\u89BD\u5217(N)"},
			    		{"NavigateRows_TOOLTIP",    "\u5C0E\u89BD\u300C\u5217\u300D\u5B50\u529F\u80FD\u8868"},
			    		{"NavigateRows_KEY",        KeyEvent.VK_N},
			    		{"DisplayTableRows",        "\u4F9D\u5217\u986F\u793A\u8868\u683C(R)"},
			    		{"DisplayTableRows_TOOLTIP","\u4F9D\u5217\u986F\u793A\u8868\u683C"},
			    		{"DisplayTableRows_KEY",    KeyEvent.VK_R},
			    		{"SetRowsDisplay",          "\u8A2D\u5B9A\u8981\u986F\u793A\u7684\u5217(S)..."},
			    		{"SetRowsDisplay_TOOLTIP",  "\u8A2D\u5B9A\u8981\u986F\u793A\u7684\u5217..."},
			    		{"SetRowsDisplay_KEY",      KeyEvent.VK_S},
			    		{"DisplayTableRows2",       "\u4F9D\u5217\u986F\u793A\u8868\u683C(D)"},
			    		{"DisplayTableRows2_KEY",   KeyEvent.VK_D},
			    		
			    	//table title-related menu items
			    		{"Title",        "\u6A19\u984C(T)"},
						{"Title_TOOLTIP",        "\u6A19\u984C"},
						{"Title_KEY",           KeyEvent.VK_T},

			    		{"Caption",        "\u6A19\u984C(C)"},
						{"Caption_TOOLTIP",        "\u6A19\u984C"},
						{"Caption_KEY",           KeyEvent.VK_C},

			    		{"Footnote",        "\u8A3B\u8173(F)"},
						{"Footnote_TOOLTIP",        "\u8A3B\u8173"},
						{"Footnote_KEY",           KeyEvent.VK_F},
						
			    	//insert row/column related menu items
			    		{"InsertRow",        "\u5217(R)"},
						{"InsertRow_KEY",           KeyEvent.VK_R},

			    		{"InsertColumn",        "\u6B04(M)"},
						{"InsertColumn_KEY",           KeyEvent.VK_M},

			    		{"InsertCatBefore",        "\u4E4B\u524D(B)"},
						{"InsertCatBefore_TOOLTIP",        "\u524D\u7F6E\u63D2\u5165"},
						{"InsertCatBefore_KEY",           KeyEvent.VK_B},

			    		{"InsertCatAfter",        "\u4E4B\u5F8C(A)"},
						{"InsertCatAfter_TOOLTIP",        "\u5F8C\u7F6E\u63D2\u5165"},
						{"InsertCatAfter_KEY",           KeyEvent.VK_A},
						
			    		{"Bookmarks",        	"\u66F8\u7C64(B)"},
						{"Bookmarks_TOOLTIP",   "\u66F8\u7C64"},
						{"Bookmarks_KEY",       KeyEvent.VK_B},
						
			    	//insert row/column category menu
			    		{"ReorderCat",        "\u91CD\u65B0\u6392\u5E8F\u7A2E\u985E(R)"},					    		
						{"ReorderCat_KEY",           KeyEvent.VK_R},
						
						{"InsertBefore",        "\u524D\u7F6E\u63D2\u5165(I)"},					    		
						{"InsertBefore_KEY",           KeyEvent.VK_I},

						{"Swap",        "\u4EA4\u63DB(S)"},					    		
						{"Swap_KEY",           KeyEvent.VK_S},

					//pivoting-related menu items
			    		{"TransposeRowColumn",        "\u8F49\u7F6E\u5217\u548C\u6B04(T)"},					    		
						{"TransposeRowColumn_TOOLTIP", "\u8F49\u7F6E\u5217\u548C\u6B04"},
						{"TransposeRowColumn_KEY",     KeyEvent.VK_T},

			    		{"MoveLayerToRows",        "\u5C07\u5C64\u79FB\u81F3\u5217(R)"},					    		
						{"MoveLayerToRows_TOOLTIP", "\u5C07\u5C64\u79FB\u81F3\u5217"},
						{"MoveLayerToRows_KEY",     KeyEvent.VK_R},

			    		{"MoveLayerToColumns",        "\u5C07\u5C64\u79FB\u81F3\u6B04(C)"},					    		
						{"MoveLayerToColumns_TOOLTIP", "\u5C07\u5C64\u79FB\u81F3\u6B04"},
						{"MoveLayerToColumns_KEY",     KeyEvent.VK_C},
						
			    		{"ResetDefault",        "\u5C07\u6A1E\u7D10\u91CD\u8A2D\u70BA\u9810\u8A2D\u503C(D)"},					
						{"ResetDefault_TOOLTIP", "\u5C07\u6A1E\u7D10\u91CD\u8A2D\u70BA\u9810\u8A2D\u503C"},
						{"ResetDefault_KEY",     KeyEvent.VK_D},
						
			    		{"PivotingTrays",        "\u6A1E\u8EF8\u5323(P)"},					
						{"PivotingTrays_TOOLTIP", "\u6A1E\u8EF8\u5323"},
						{"PivotingTrays_KEY",     KeyEvent.VK_P},
						
						{"GotoLayer",        "\u8DF3\u81F3\u5C64(L)..."},					    		
						{"GotoLayer_TOOLTIP", "\u8DF3\u81F3\u5C64"},
						{"GotoLayer_KEY",     KeyEvent.VK_L},

					//Format-related menu items
						{"CellProperties",        "\u8CC7\u6599\u683C\u5167\u5BB9(C)..."},					    		
						{"CellProperties_TOOLTIP", "\u8CC7\u6599\u683C\u5167\u5BB9"},
						{"CellProperties_KEY",     KeyEvent.VK_C},

						{"TableProperties",        "\u8868\u683C\u5167\u5BB9(T)..."},					    		
						{"TableProperties_TOOLTIP", "\u8868\u683C\u5167\u5BB9"},
						{"TableProperties_KEY",     KeyEvent.VK_T},

						{"TableLooks",        "\u8868\u683C\u5916\u89C0(L)..."},					    		
						{"TableLooks_TOOLTIP", "\u8868\u683C\u5916\u89C0"},
						{"TableLooks_KEY",     KeyEvent.VK_L},

						{"Font",        "\u5B57\u578B(F)..."},					    		
						{"Font_TOOLTIP", "\u5B57\u578B"},
						{"Font_KEY",     KeyEvent.VK_F},

						{"FootnoteMarker",        "\u8A3B\u8173\u6A19\u8A18(M)..."},					    		
						{"FootnoteMarker_TOOLTIP", "\u8A3B\u8173\u6A19\u8A18"},
						{"FootnoteMarker_KEY",     KeyEvent.VK_M},

						{"SetDataCellWidths",        "\u8A2D\u5B9A\u8CC7\u6599\u683C\u5BEC\u5EA6(W)..."},					    		
						{"SetDataCellWidths_TOOLTIP", "\u8A2D\u5B9A\u8CC7\u6599\u683C\u5BEC\u5EA6"},
						{"SetDataCellWidths_KEY",     KeyEvent.VK_W},

						{"Autofit",        "\u81EA\u52D5\u914D\u9069(A)"},					    		
						{"Autofit_TOOLTIP", "\u81EA\u52D5\u914D\u9069"},
						{"Autofit_KEY",     KeyEvent.VK_A},

						{"RenumberFootnotes",        "\u8A3B\u8173\u91CD\u65B0\u7DE8\u865F(N)"},					    		
						{"RenumberFootnotes_TOOLTIP", "\u8A3B\u8173\u91CD\u65B0\u7DE8\u865F"},
						{"RenumberFootnotes_KEY",     KeyEvent.VK_N},

						{"RotateInnerColumnLabels",        "\u65CB\u8F49\u5167\u90E8\u6B04\u6A19\u7C64(I)"},					    		
						{"RotateInnerColumnLabels_TOOLTIP", "\u65CB\u8F49\u5167\u90E8\u6B04\u6A19\u7C64"},
						{"RotateInnerColumnLabels_KEY",     KeyEvent.VK_I},

						{"RotateOuterRowLabels",        "\u65CB\u8F49\u5916\u90E8\u5217\u6A19\u7C64(R)"},					    		
						{"RotateOuterRowLabels_TOOLTIP", "\u65CB\u8F49\u5916\u90E8\u5217\u6A19\u7C64"},
						{"RotateOuterRowLabels_KEY",     KeyEvent.VK_R},

					//printing-related menu items
						{"KeepTogether",        "\u4FDD\u6301\u5728\u4E00\u8D77(K)"},					    		
						{"KeepTogether_TOOLTIP", "\u4FDD\u6301\u5728\u4E00\u8D77"},
						{"KeepTogether_KEY",    KeyEvent.VK_K},

						{"BreakHere",        "\u5728\u6B64\u5C94\u65B7(B)"},					    		
						{"BreakHere_TOOLTIP", "\u5728\u6B64\u5C94\u65B7"},
						{"BreakHere_KEY",    KeyEvent.VK_B},

			    		{"RemoveKeepTogether",        "\u79FB\u9664\u4FDD\u6301\u5728\u4E00\u8D77"},					    		
						{"RemoveKeepTogether_TOOLTIP", "\u79FB\u9664\u4FDD\u6301\u5728\u4E00\u8D77"},
						{"RemoveKeepTogether_KEY",     -1},

			    		{"RemoveBreakHere",        "\u79FB\u9664\u5728\u6B64\u5C94\u65B7"},					    		
						{"RemoveBreakHere_TOOLTIP", "\u79FB\u9664\u5728\u6B64\u5C94\u65B7"},
						{"RemoveBreakHere_KEY",     -1},

						{"BreakPointMenu",        "\u5C94\u65B7\u9EDE(B)"},					    		
						{"BreakPointMenu_TOOLTIP", "\u5C94\u65B7\u9EDE"},
						{"BreakPointMenu_KEY",     KeyEvent.VK_B},

						{"DisplayBreakPoint",        "\u986F\u793A\u5C94\u65B7\u9EDE(B)"},					    		
						{"DisplayBreakPoint_TOOLTIP", "\u986F\u793A\u5C94\u65B7\u9EDE"},
						{"DisplayBreakPoint_KEY",     KeyEvent.VK_B},

						{"VerticalBreakpoint",        "\u5782\u76F4\u5C94\u65B7\u9EDE(V)"},					    		
						{"VerticalBreakpoint_TOOLTIP", "\u5782\u76F4\u5C94\u65B7\u9EDE"},
						{"VerticalBreakpoint_KEY",     KeyEvent.VK_V},

			    		{"HorizontalBreakpoint",        "\u6C34\u5E73\u5C94\u65B7\u9EDE(H)"},					    		
						{"HorizontalBreakpoint_TOOLTIP", "\u6C34\u5E73\u5C94\u65B7\u9EDE"},
						{"HorizontalBreakpoint_KEY",     KeyEvent.VK_H},

						{"ClearBreakpoint",        "\u6E05\u9664\u5C94\u65B7\u9EDE\u6216\u7FA4\u7D44(C)"},					    		
						{"ClearBreakpoint_TOOLTIP", "\u6E05\u9664\u5C94\u65B7\u9EDE\u6216\u7FA4\u7D44"},
						{"ClearBreakpoint_KEY",     KeyEvent.VK_C},
						
			    	//help menu items
						{"help_pt_Topics",			"\u4E3B\u984C(T)"},
						{"help_pt_Topics_TOOLTIP",  "\u4E3B\u984C"}, 
						{"help_pt_Topics_KEY",      KeyEvent.VK_T}, 

						{"ResultsCoach",			"\u7D50\u679C\u6307\u5C0E\u54E1(R)"},
						{"ResultsCoach_TOOLTIP",    "\u7D50\u679C\u6307\u5C0E\u54E1"}, 
						{"ResultsCoach_KEY",        KeyEvent.VK_R}, 

						{"ContextSelectTable",      "\u9078\u53D6\u8868\u683C(S)"},
						{"ContextSelectTable_TOOLTIP",  "\u9078\u53D6\u8868\u683C"}, 			    	
						{"ContextSelectTable_KEY",  KeyEvent.VK_S},

						{"ContextHideCategory",     "\u96B1\u85CF\u7A2E\u985E(H)"},
						{"ContextHideCategory_TOOLTIP", "\u96B1\u85CF\u7A2E\u985E"}, 	
						{"ContextHideCategory_KEY", KeyEvent.VK_H},

						{"ContextInsertFootnote",   "\u63D2\u5165\u8A3B\u8173(I)"},
						{"ContextInsertFootnote_TOOLTIP", "\u63D2\u5165\u8A3B\u8173"}, 	
						{"ContextInsertFootnote_KEY", KeyEvent.VK_I},

						{"ContextDeleteFootnotes",   "\u522A\u9664\u8A3B\u8173(D)"},
						{"ContextDeleteFootnotes_TOOLTIP", "\u522A\u9664\u8A3B\u8173"}, 	
						{"ContextDeleteFootnotes_KEY", KeyEvent.VK_D},

						{"ContextHideFootnotes",    "\u96B1\u85CF\u8A3B\u8173(F)"},
						{"ContextHideFootnotes_SHOW", "\u986F\u793A\u8A3B\u8173"},
						{"ContextHideFootnotes_TOOLTIP", "\u96B1\u85CF\u8A3B\u8173"}, 	
						{"ContextHideFootnotes_KEY", KeyEvent.VK_F},
						
						{"ContextCaseStudies",    	 "\u6848\u4F8B\u7814\u7A76(C)"},
						{"ContextCaseStudies_TOOLTIP",  "\u6848\u4F8B\u7814\u7A76"}, 	
						{"ContextCaseStudies_KEY", 	 KeyEvent.VK_C},
						
						{"WhatIsThis",    	 "\u9019\u662F\u4EC0\u9EBC(W)\uFF1F"},
						{"WhatIsThis_TOOLTIP", "\u9019\u662F\u4EC0\u9EBC\uFF1F"}, 	
						{"WhatIsThis_KEY", 	 KeyEvent.VK_W},						
						
			    //Toolbar icon and tooltip message strings
						{"PivotCtrl_IMAGE", 	 getImageResourceFullPath() + "pivotCtrl.png"},
						{"ToolBarUndo_IMAGE", 	 getToolbarImageResourceFullPath() + "Undo.png"},
						{"ToolBarRedo_IMAGE", 	 getToolbarImageResourceFullPath() + "Redo.png"},
						{"ToolBarPvCtrl_IMAGE",  getImageResourceFullPath() + "pivotCtrl.png"},
						{"ToolBarBold_IMAGE",    getImageResourceFullPath() + "Bold.png"},
						{"ToolBarItalic_IMAGE",  getImageResourceFullPath() + "Italic.png"},
						{"ToolBarUnderline_IMAGE", getImageResourceFullPath() + "Underline.png"},
						{"ToolBarAlignMixed_IMAGE", getImageResourceFullPath() + "alignMixed.png"},
						{"ToolBarAlignLeft_IMAGE",  getImageResourceFullPath() + "alignLeft.png"},
						{"ToolBarAlignCenter_IMAGE",getImageResourceFullPath() + "alignCenter.png"},
						{"ToolBarAlignRight_IMAGE", getImageResourceFullPath() + "alignRight.png"},
						{"ToolBarCreateGraph_IMAGE", getToolbarImageResourceFullPath() + "table2Chart.png"},
						
						{"ToolBarTitle",         "\u683C\u5F0F\u5316\u5DE5\u5177\u5217"},
						{"ToolBarUndo_TOOLTIP",  "\u5FA9\u539F"},
						{"ToolBarRedo_TOOLTIP",  "\u91CD\u505A"},
						{"ToolBarPvCtrl_TOOLTIP","\u6A1E\u7D10\u63A7\u5236\u9805"},
						{"ToolBarBold_TOOLTIP",  "\u7C97\u9AD4"},
						{"ToolBarItalic_TOOLTIP","\u659C\u9AD4"},
						{"ToolBarUnderline_TOOLTIP","\u5E95\u7DDA"},
						{"ToolbarTextColorSampleChar",  "A"},
						{"ToolBarAlignMixed_TOOLTIP",  "\u5C0D\u9F4A\uFF08\u6DF7\u5408\uFF09"},
						{"ToolBarAlignLeft_TOOLTIP",  "\u9760\u5DE6\u5C0D\u9F4A"},
						{"ToolBarAlignCenter_TOOLTIP",  "\u7F6E\u4E2D\u5C0D\u9F4A"},
						{"ToolBarAlignRight_TOOLTIP",  "\u9760\u53F3\u5C0D\u9F4A"},
						{"ToolBarCreateGraph_TOOLTIP",  "\u5EFA\u7ACB\u5716\u5F62"},
						
						{"ToolBarUndo2_IMAGE",   getToolbarImageResourceFullPath() + "UndoLarge.png"},
						{"ToolBarRedo2_IMAGE",   getToolbarImageResourceFullPath() + "RedoLarge.png"},
						{"ToolBarPvCtrl2_IMAGE",	getToolbarImageResourceFullPath() + "PivotLarge.png"},
						{"ToolBarBold2_IMAGE",   getToolbarImageResourceFullPath() + "BoldLarge.png"},
						{"ToolBarItalic2_IMAGE", getToolbarImageResourceFullPath() + "ItalicLarge.png"},
						{"ToolBarUnderline2_IMAGE", getToolbarImageResourceFullPath() + "UnderlineLarge.png"},
						{"ToolBarAlignMixed2_IMAGE",  getToolbarImageResourceFullPath() + "AlignMixedLarge.png"},
						{"ToolBarAlignLeft2_IMAGE",  getToolbarImageResourceFullPath() + "AlignLeftLarge.png"},
						{"ToolBarAlignCenter2_IMAGE", getToolbarImageResourceFullPath() + "AlignCenterLarge.png"},
						{"ToolBarAlignRight2_IMAGE", getToolbarImageResourceFullPath() + "AlignRightLarge.png"},
						{"ToolBarCreateGraph2_IMAGE", getToolbarImageResourceFullPath() + "Table2ChartLarge.png"},

						{"ToolBarUndo2_TOOLTIP",  "\u5FA9\u539F"},
						{"ToolBarRedo2_TOOLTIP",  "\u91CD\u505A"},
						{"ToolBarPvCtrl2_TOOLTIP","\u6A1E\u7D10\u63A7\u5236\u9805"},
						{"ToolBarBold2_TOOLTIP",  "\u7C97\u9AD4"},
						{"ToolBarItalic2_TOOLTIP","\u659C\u9AD4"},
						{"ToolBarUnderline2_TOOLTIP","\u5E95\u7DDA"},
						{"ToolBarAlignMixed2_TOOLTIP",  "\u5C0D\u9F4A\uFF08\u6DF7\u5408\uFF09"},
						{"ToolBarAlignLeft2_TOOLTIP",  "\u9760\u5DE6\u5C0D\u9F4A"},
						{"ToolBarAlignCenter2_TOOLTIP",  "\u7F6E\u4E2D\u5C0D\u9F4A"},
						{"ToolBarAlignRight2_TOOLTIP",  "\u9760\u53F3\u5C0D\u9F4A"},
						{"ToolBarCreateGraph2_TOOLTIP",  "\u5EFA\u7ACB\u5716\u5F62"},
						
						{"BPTBExitMode_IMAGE", getToolbarImageResourceFullPath() + "ExitBkMode.png"},
						{"BPTBTogether_IMAGE", getToolbarImageResourceFullPath() + "Together.png"},
						{"BPTBVertBreak_IMAGE", getToolbarImageResourceFullPath() + "VertBreak.png"},
						{"BPTBHorzBreak_IMAGE", getToolbarImageResourceFullPath() + "HorzBreak.png"},
						{"BPTBClear_IMAGE", getToolbarImageResourceFullPath() + "Clear.png"},
						{"BreakpointsToolBarTitle", "\u5C94\u65B7\u9EDE"}, 
						{"BPTBExitMode_TOOLTIP", "\u7D50\u675F\u5C94\u65B7\u9EDE\u6A21\u5F0F"},
						{"BPTBTogether_TOOLTIP", "\u4FDD\u6301\u5728\u4E00\u8D77"},
						{"BPTBVertBreak_TOOLTIP", "\u5782\u76F4\u5C94\u65B7\u9EDE"},
						{"BPTBHorzBreak_TOOLTIP", "\u6C34\u5E73\u5C94\u65B7\u9EDE"},
						{"BPTBClear_TOOLTIP", "\u6E05\u9664"},
					
			    //Property dialog strings
						{"PropertyOK",			  "\u78BA\u5B9A(O)"},
			    		{"PropertyOK_KEY",          KeyEvent.VK_O},
			    		{"PropertyContinue",		"\u7E7C\u7E8C"},
			    		{"PropertyCancel",			"\u53D6\u6D88(C)"},
			    		{"PropertyCancel_KEY",      KeyEvent.VK_C},
			    		{"PropertyApply",        	"\u5957\u7528(A)"},
			    		{"PropertyApply_KEY",       KeyEvent.VK_A},
			    		{"PropertyHelp",			"\u8AAA\u660E(H)"},
			    		{"PropertyHelp_KEY",        KeyEvent.VK_H},
			    		
			    //Table dialog strings
	    				{"TablePropTitle",	          	  "\u8868\u683C\u5167\u5BB9"},
			    		{"TableGeneralTitle",	          "\u4E00\u822C"},
			    		{"TableFootnotesTitle",		      "\u9644\u8A3B"},
			    		{"TableCellFormatsTitle", 	      "\u8CC7\u6599\u683C\u683C\u5F0F"},
			    		{"TableBordersTitle",             "\u908A\u6846"},
			    		{"TablePrintingTitle",            "\u5217\u5370"},
						{"TablePropUndoEditPresName",     "\u683C\u5F0F\u8868"},
			    		{"TablePropGeneralGeneral",       "\u4E00\u822C"},
			    		{"TablePropGeneralHideEmpty",     "\u96B1\u85CF\u7A7A\u7684\u5217\u548C\u6B04(H)"},
			    		{"TablePropGeneralHideEmpty_KEY", KeyEvent.VK_H},
			    		{"TablePropGeneralRowDim",        "\u5217\u7DAD\u5EA6\u6A19\u7C64"},
			    		{"TablePropGeneralInConer",       "\u5728\u89D2\u843D\u4E2D(I)"},
			    		{"TablePropGeneralInConer_KEY",   KeyEvent.VK_I},
			    		{"TablePropGeneralNested",        "\u5DE2\u5957(N)"},
			    		{"TablePropGeneralNested_KEY",    KeyEvent.VK_N},
			    		{"TablePropGeneralColumnWidth",	  "\u6B04\u5BEC(W)"},
			    		{"TablePropGeneralColumnWidth_KEY", KeyEvent.VK_W},
			    		{"TablePropGeneralMinColmnWidth", "\u6B04\u6A19\u7C64\u7684\u5BEC\u5EA6\u4E0B\u9650(M)\uFF1A"},
			    		{"TablePropGeneralMinColmnWidth_KEY", KeyEvent.VK_M},
			    		{"TablePropGeneralMaxColmnWidth", "\u6B04\u6A19\u7C64\u7684\u5BEC\u5EA6\u4E0A\u9650(X)\uFF1A"},
			    		{"TablePropGeneralMaxColmnWidth_KEY", KeyEvent.VK_X},
			    		{"TablePropGeneralMinRowWidth",   "\u5217\u6A19\u7C64\u7684\u5BEC\u5EA6\u4E0B\u9650(R)\uFF1A"},
			    		{"TablePropGeneralMinRowWidth_KEY",  KeyEvent.VK_R},
			    		{"TablePropGeneralMaxRowWidth",   "\u5217\u6A19\u7C64\u7684\u5BEC\u5EA6\u4E0A\u9650(T)\uFF1A"},
			    		{"TablePropGeneralMaxRowWidth_KEY",  KeyEvent.VK_T},
			    		{"TablePropGeneralSample",        "\u6A23\u672C"},
			    		{"TablePropGeneralErrorMsg",      "\u6700\u5C0F\u503C\u5FC5\u9808\u5C0F\u65BC\u6216\u7B49\u65BC\u6700\u5927\u503C"},
			    		{"TablePropGeneralRowColor",            "\u66FF\u4EE3\u7684\u5217\u9854\u8272(A)\uFF1A"},
			    		{"TablePropGeneralRowColor_KEY",     KeyEvent.VK_A},
			    		
			    		{"TablePropFootnotes",            	 "\u8A3B\u8173"},
			    		{"TablePropFootnotesNumFormat", 	 "\u6578\u5B57\u683C\u5F0F"},
			    		{"TablePropFootnotesAlphabetic",     "\u82F1\u6587\u5B57\u6BCD(C)"},
			    		{"TablePropFootnotesAlphabetic_KEY", KeyEvent.VK_C},
			    		{"TablePropFootnotesNumeric",        "\u6578\u503C(N)"},
			    		{"TablePropFootnotesNumeric_KEY",    KeyEvent.VK_N},
			    	    {"TablePropFootnotesMarkerPos",      "\u6A19\u8A18\u4F4D\u7F6E"},
			    	    {"TablePropFootnotesSuperscript",    "\u4E0A\u6A19(P)"},
			    	    {"TablePropFootnotesSuperscript_KEY", KeyEvent.VK_P},
			    	    {"TablePropFootnotesSubscript",      "\u4E0B\u6A19(B)"},
			    	    {"TablePropFootnotesSubscript_KEY",  KeyEvent.VK_B},
			    	    
			    	    {"TablePropTableComment",            "\u8868\u683C\u8A3B\u89E3"},
			    	    {"TablePropCommentText",             "\u8A3B\u89E3\u6587\u5B57(T)"},
			    	    {"TablePropCommentText_KEY",         KeyEvent.VK_T},
			    	    
						{"TablePropBordersBorder",      "\u908A\u6846(B)\uFF1A"},
						{"TablePropBordersBorder_KEY",  KeyEvent.VK_B},
						{"TablePropBordersBorders",      "\u908A\u6846"},
						{"TablePropBorders0",  	          "\u6A19\u984C/\u5C64\u5206\u9694\u5B57\u5143"},
						{"TablePropBorders1",  	          "\u5DE6\u5074\u5167\u90E8\u9801\u6846"},
						{"TablePropBorders2",  	          "\u53F3\u5074\u5167\u90E8\u9801\u6846"},
						{"TablePropBorders3",  	          "\u9802\u7AEF\u5167\u90E8\u9801\u6846"},
						{"TablePropBorders4",   		   "\u5E95\u7AEF\u5167\u90E8\u9801\u6846"},
						{"TablePropBorders5",  	          "\u5DE6\u5074\u5916\u90E8\u9801\u6846"},
						{"TablePropBorders6",              "\u53F3\u5074\u5916\u90E8\u9801\u6846"},
						{"TablePropBorders7",  	          "\u9802\u7AEF\u5916\u90E8\u9801\u6846"},
						{"TablePropBorders8",     	      "\u5E95\u7AEF\u5916\u90E8\u9801\u6846"},
						{"TablePropBorders9",  	          "\u5DE6\u5074\u8CC7\u6599\u5340\u57DF"},
						{"TablePropBorders10",  		   "\u9802\u7AEF\u8CC7\u6599\u5340\u57DF"},
						{"TablePropBorders11",  		   "\u6C34\u5E73\u7A2E\u985E\u908A\u6846\uFF08\u5217\uFF09"},
						{"TablePropBorders12", 	          "\u6C34\u5E73\u7DAD\u5EA6\u908A\u6846\uFF08\u5217\uFF09"},
						{"TablePropBorders13",	          "\u5782\u76F4\u7A2E\u985E\u908A\u6846\uFF08\u5217\uFF09"},
						{"TablePropBorders14", 		      "\u5782\u76F4\u7DAD\u5EA6\u908A\u6846\uFF08\u5217\uFF09"},
						{"TablePropBorders15", 		      "\u6C34\u5E73\u7A2E\u985E\u908A\u6846\uFF08\u6B04\uFF09"},
						{"TablePropBorders16",  		   "\u6C34\u5E73\u7DAD\u5EA6\u908A\u6846\uFF08\u6B04\uFF09"},
						{"TablePropBorders17", 	          "\u5782\u76F4\u7A2E\u985E\u908A\u6846\uFF08\u6B04\uFF09"},
						{"TablePropBorders18", 		      "\u5782\u76F4\u7DAD\u5EA6\u908A\u6846\uFF08\u6B04\uFF09"},
						{"TablePropBordersWeight_KEY",  KeyEvent.VK_W},
						{"TablePropBordersStyle",   "\u6A23\u5F0F(S)"},
						{"TablePropBordersStyle_KEY",  KeyEvent.VK_S},
						
			    	    {"TablePropCellFormatTextTitle",     "\u6587\u5B57"},
			    	    {"TablePropCellFormatAlignTitle",    "\u5C0D\u9F4A\u65B9\u5F0F"},
			    	    {"TablePropCellFormatBackTitle",     "\u80CC\u666F\u9854\u8272"},
			    	    {"TablePropCellFormatMarginTitle",   "\u5167\u90E8\u908A\u8DDD\uFF08\u55AE\u4F4D\uFF1A{0}\uFF09"},
			    	    {"TablePropCellFormatIn",            "\u82F1\u540B"},
			    	    {"TablePropCellFormatPt",            "\u9EDE"},
			    	    {"TablePropCellFormatCm",            "\u516C\u5206"},
			    	    {"TablePropCellFormatAlignDecimal_IMAGE", getImageResourceFullPath()+"decimals.png"},
			    	    {"TablePropCellFormatAlignTop_IMAGE", getImageResourceFullPath()+"top.png"},
			    	    {"TablePropCellFormatAlignCenter_IMAGE", getImageResourceFullPath()+"vcenter.png"},
			    	    {"TablePropCellFormatAlignBottom_IMAGE", getImageResourceFullPath()+"bottom.png"},
			    	    {"TablePropCellFormatAlignDecimal_TOOLTIP", "\u5C0F\u6578"},
			    	    {"TablePropCellFormatAlignTop_TOOLTIP", "\u9760\u4E0A"},
			    	    {"TablePropCellFormatAlignCenter_TOOLTIP", "\u7F6E\u4E2D"},
			    	    {"TablePropCellFormatAlignBottom_TOOLTIP", "\u9760\u4E0B"},
			    	    {"TablePropCellFormatArea",          "\u5340\u57DF(A)\uFF1A"},
			    	    {"TablePropCellFormatArea_KEY",      KeyEvent.VK_A},
			    	    {"TablePropCellFormatAreaTitle",     "\u6A19\u984C"},
			    	    {"TablePropCellFormatAreaLayers",    "\u5C64"},
			    	    {"TablePropCellFormatAreaCornerLabels", "\u89D2\u843D\u6A19\u7C64"},
			    	    {"TablePropCellFormatAreaRowLabels", "\u5217\u6A19\u7C64"},
			    	    {"TablePropCellFormatAreaColLabels", "\u6B04\u6A19\u7C64"},
			    	    {"TablePropCellFormatAreaData",      "\u8CC7\u6599"},
			    	    {"TablePropCellFormatAreaCaption",   "\u6A19\u984C"},
			    	    {"TablePropCellFormatAreaFootnotes", "\u8A3B\u8173"},
			    	    {"TablePropCellFormatFillColor",     "\u984F\u8272(C)\uFF1A"},
			    	    {"TablePropCellFormatFillColor_KEY", KeyEvent.VK_C},
			    	    {"TablePropCellFormatMarginTop",     "\u9760\u4E0A(T)\uFF1A"},
			    	    {"TablePropCellFormatMarginTop_KEY", KeyEvent.VK_T},
			    	    {"TablePropCellFormatMarginLeft",    "\u9760\u5DE6(L)\uFF1A"},
			    	    {"TablePropCellFormatMarginLeft_KEY",KeyEvent.VK_L},
			    	    {"TablePropCellFormatMarginBottom",  "\u9760\u4E0B(B)\uFF1A"},
			    	    {"TablePropCellFormatMarginBottom_KEY", KeyEvent.VK_B},
			    	    {"TablePropCellFormatMarginRight",   "\u9760\u53F3(R)\uFF1A"},
			    	    {"TablePropCellFormatMarginRight_KEY",KeyEvent.VK_R},
			    	    		
			    	    {"TablePropPrintAllLayer",           "\u5217\u5370\u6240\u6709\u5C64(P)"},
			    	    {"TablePropPrintAllLayer_KEY",       KeyEvent.VK_P},
			    	    {"TablePropPrintOnPage",             "\u5C07\u6BCF\u4E00\u5C64\u5217\u5370\u5728\u55AE\u7368\u7684\u9801\u9762\u4E0A(T)\uFF1A"},
			    	    {"TablePropPrintOnPage_KEY",         KeyEvent.VK_T},
			    	    {"TablePropPrintRescaleWide",        "\u91CD\u65B0\u8ABF\u6574\u5BEC\u8868\u683C\u4EE5\u9069\u5408\u9801\u9762(W)"},
			    	    {"TablePropPrintRescaleWide_KEY",    KeyEvent.VK_W},
			    	    {"TablePropPrintRescaleLong",        "\u91CD\u65B0\u8ABF\u6574\u9577\u8868\u683C\u4EE5\u9069\u5408\u9801\u9762(R)"},
			    	    {"TablePropPrintRescaleLong_KEY",    KeyEvent.VK_R},
			    	    {"TablePropPrintLines",              "\u907A\u7559/\u5B64\u7ACB\u884C(O)\uFF1A"},
			    	    {"TablePropPrintLines_KEY",          KeyEvent.VK_O},
			    	    {"TablePropPrintContTextLabel",      "\u63A5\u7E8C\u6587\u5B57(C)\uFF1A"},
			    	    {"TablePropPrintContTextLabel_KEY",  KeyEvent.VK_C},
			    	    {"TablePropPrintContText",           "\uFF08\u7E8C\uFF09"},
			    	    {"TablePropPrintPositionTitle",      "\u63A5\u7E8C\u6587\u5B57\u7684\u4F4D\u7F6E"},
			    	    {"TablePropPrintBottom",             "\u8868\u683C\u5E95\u7AEF\uFF08\u5728\u6A19\u984C\u7D50\u5C3E\u8655\uFF09(B)"},
			    	    {"TablePropPrintBottom_KEY",         KeyEvent.VK_B},
			    	    {"TablePropPrintTop",                "\u8868\u683C\u9802\u7AEF\uFF08\u5728\u6A19\u984C\u7D50\u5C3E\u8655\uFF09(F)"},
			    	    {"TablePropPrintTop_KEY",            KeyEvent.VK_F},

			    //Table Look dialog strings
			    	    {"TableLookDlgTitle",			"\u8868\u683C\u5916\u89C0"},
			    	    {"TableLookFilterDes",          "\u8868\u683C\u5916\u89C0 (*.stt)"},
			    	    {"TableLookSelectionLabel",  "\u8868\u683C\u5916\u89C0\uFF1A"},
			    	    {"TableLookFiles",           "\u8868\u683C\u5916\u89C0\u6A94\u6848(F)\uFF1A"},
			    	    {"TableLookFiles_KEY",       KeyEvent.VK_F},
			       	    {"TableLookBrowse",          "\u700F\u89BD(B)..."},
			    	    {"TableLookBrowse_KEY",      KeyEvent.VK_B},
			    	    {"TableLookReset",  		 "\u5C07\u6240\u6709\u8CC7\u6599\u683C\u7684\u683C\u5F0F\u91CD\u8A2D\u70BA\u8868\u683C\u5916\u89C0(R)"},
			    	    {"TableLookReset_KEY",    KeyEvent.VK_R},
			    	    {"TableLookSaveLook",	  	 "\u5132\u5B58\u5916\u89C0(S)"},
			    	    {"TableLookSaveLook_KEY",    KeyEvent.VK_S},
 			            {"TableLookSaveAs",          "\u53E6\u5B58\u65B0\u6A94(A)..."},
 			            {"TableLookSaveAs_KEY",    KeyEvent.VK_A},
 			            {"TableLookEditLook",        "\u7DE8\u8F2F\u5916\u89C0(E)..."},  
			            {"TableLookEditLook_KEY",    KeyEvent.VK_E},
 			            {"TableLookAsDisplayed",     "<\u5982\u986F\u793A>"},
 			            {"TableLookSystemDefault",   "<\u7CFB\u7D71\u9810\u8A2D\u503C>"},
 			            {"TableLookClassicDefault",  "<\u5178\u578B\u9810\u8A2D\u503C>"},
 			             
 			            {"TableLookSaveTitle",  	 "\u5132\u5B58"},
 			            {"TableLookSaveAsTitle",  	 "\u53E6\u5B58\u65B0\u6A94"},
 			            {"TableLookSaveAsType",  	 "\u53E6\u5B58\u985E\u578B\uFF1A"},
 			            {"TableLookFilesOfType",  	 "\u985E\u578B\u6A94\u6848\uFF1A"},
 			            {"TableLookSaveAsWarnMsg",   "\u60A8\u6C92\u6709\u6B0A\u9650\u5728\u6B64\u76EE\u9304\u4E2D\u5132\u5B58\u6A94\u6848\u3002"}, 
 			            {"TableLookSaveLookWarnMsg", "\u6309\u4E00\u4E0B\u300C\u700F\u89BD\u300D\u6309\u9215\uFF0C\u4EE5\u9078\u53D6\u4E0D\u540C\u7684\u4F4D\u7F6E\u3002"}, 
 			            {"WarningMessageTitle",      "\u8B66\u544A"},
 			            
 			   //table toolbar
 			            {"ToolbarFormatTextColor_KEY",        KeyEvent.VK_C},
 			            
			    //widths dialog strings
			    	    {"DataCellWidthDlgTitle",	"\u8A2D\u5B9A\u8CC7\u6599\u683C\u5BEC\u5EA6"},
			    	    {"WidthForAllCells",	    "\u6240\u6709\u8CC7\u6599\u683C\u5BEC\u5EA6\uFF1A"},
			    	    
			    //cell property dialog strings
			    	    {"CellPropTitle",	          "\u8CC7\u6599\u683C\u5167\u5BB9"},
			    	    {"CellFontTitle",	          "\u5B57\u578B\u8207\u80CC\u666F"},
			    	    {"CellFormatTitle", 	      "\u683C\u5F0F\u503C"},
			    	    {"CellAlignmentTitle",        "\u5C0D\u9F4A\u65B9\u5F0F\u548C\u908A\u8DDD"},	

  				    	{"CellFontPreview",           "\u9810\u89BD"},
  				 				    	
			    	    {"CellFontHorzAlign",        "\u6C34\u5E73\u5C0D\u9F4A"},
			    	    {"CellFontVertAlign",        "\u5782\u76F4\u5C0D\u9F4A"},

			    	    {"CellFontMargins",          "\u908A\u8DDD"},
			    	   			    	    
  				    	{"CellFontLeft",      		 "\u9760\u5DE6(L)"},
			    	    {"CellFontLeft_KEY",      		KeyEvent.VK_L},
			    	    
  				    	{"CellFontHCenter",      	 "\u7F6E\u4E2D(C)"},
  				    	{"CellFontHCenter_KEY",      	KeyEvent.VK_C},
  				    	
  				    	{"CellFontVCenter",      	 "\u7F6E\u4E2D(E)"},
  				    	{"CellFontVCenter_KEY",      	KeyEvent.VK_E},
  				    	
  				    	{"CellFontRight",      		 "\u9760\u53F3(R)"},
  				    	{"CellFontRight_KEY",      		KeyEvent.VK_R},
  				    	
  				    	{"CellFontMixed",      		 "\u6DF7\u5408(M)"},
  				    	{"CellFontMixed_KEY",      		KeyEvent.VK_M},
  				    	
			    	    {"CellFontTop",      		 "\u9760\u4E0A(T)"},
  				    	{"CellFontTop_KEY",      	  	KeyEvent.VK_T},
  				    	
			    	    {"CellFontBottom",      	 "\u9760\u4E0B(B)"},
  				    	{"CellFontBottom_KEY",      	KeyEvent.VK_B},
  				    	
			    	    {"CellFontDecimal",      "\u5C0F\u6578(D)"},
  				    	{"CellFontDecimal_KEY",KeyEvent.VK_D},
  				    	
			    	    {"CellFontOffset",      "\u53F3\u5074\u504F\u79FB(O)"},
  				    	{"CellFontOffset_KEY",KeyEvent.VK_O},

			    	    {"CellFontPt",           "\u9EDE"},
			    	    {"CellFontIn",           "\u82F1\u540B"},
			    	    {"CellFontCm",           "\u516C\u5206"},
			    	   
			    	    {"CellFontMarginTop",      "\u9760\u4E0A(P)\uFF1A"},
  				    	  {"CellFontMarginTop_KEY",KeyEvent.VK_P},

			    	    {"CellFontMarginBottom",      "\u9760\u4E0B(T)\uFF1A"},
  				    	  {"CellFontMarginBottom_KEY",KeyEvent.VK_T},

			    	    {"CellFontMarginLeft",      "\u9760\u5DE6(F)\uFF1A"},
  				    			{"CellFontMarginLeft_KEY",KeyEvent.VK_F},
			    	    {"CellFontMarginRight",      "\u9760\u53F3(H)\uFF1A"},
  				    	  {"CellFontMarginRight_KEY",KeyEvent.VK_H},

			    	    {"CellPropeFont",     			  "\u5B57\u578B"},
			    	    {"CellPropeFamily",     	  	  "\u7CFB\u5217(F)\uFF1A"},
			    	    {"CellPropeFamily_KEY",     	  KeyEvent.VK_F},
			    	    {"CellPropeStyle", 			  "\u6A23\u5F0F(Y)\uFF1A"},
			    	    {"CellPropeStyle_KEY",   	  KeyEvent.VK_Y},
			    	    {"CellPropeSize",    		  "\u5927\u5C0F(S)\uFF1A"},
			    	    {"CellPropeSize_KEY",   	  KeyEvent.VK_S},
  				    	{"CellPropeFontInclude",      "\u5728\u8868\u683C\u5916\u89C0\u4E2D\u5305\u542B\u5B57\u578B\u8CC7\u8A0A"},
  				    	{"CellPropeAuto",  			  "\u81EA\u52D5"},
  				    	{"CellPropeNormal",  			  "\u4E00\u822C"},
			    	    {"CellPropeBold",  	  		  "\u7C97\u9AD4"},
			    	    {"CellPropeItalics",   		  "\u659C\u9AD4"},
			    	    {"CellPropeBoldItalics",  		"\u7C97\u659C\u9AD4"},
			    	    {"CellPropePreviewPref", 	  "\u4EE5\u504F\u597D\u7684\u5927\u5C0F\u9810\u89BD"},
  				    	  {"CellPropeTextSample",       "AaBbCc 123"},
			   
			    	    {"CellPropeColor",       "\u9854\u8272"},
			    	    
			    	    {"CellPropeInvalidSizeTitle",      "\u7121\u6548\u7684\u5927\u5C0F"},
  					    	{"CellPropeInvalidSizeMsg",      "\u5927\u5C0F\u4E0D\u662F\u6709\u6548\u7684\u6578\u5B57"},
 				    		{"CellPropeInvalidPrefSizeMsg",      "\u504F\u597D\u7684\u5B57\u578B\u5927\u5C0F\u5FC5\u9808\u5927\u65BC\u6216\u7B49\u65BC\u5B57\u578B\u5927\u5C0F\u4E0B\u9650"},
			    	    
			    	    {"CellColorForground",  "\u6587\u5B57\u9854\u8272(C)"},
			    	    {"CellColorForground_KEY",  KeyEvent.VK_C},
			    	    {"CellColorBackground",    "\u80CC\u666F"},
			    	    {"ColorPalette0_SPEECH",        "\u5C0D\u6587\u5B57\u6307\u5B9A\u9854\u8272(C)"},
			    	    {"ColorPalette0_KEY",  KeyEvent.VK_C},
			    	    {"ColorPaletteBorder",   "\u908A\u6846"},
			    	    {"ColorPalette1_SPEECH",        "\u5C0D\u80CC\u666F\u6307\u5B9A\u9854\u8272(B)"},
			    	    {"ColorPalette1_KEY",  KeyEvent.VK_B},
			    	    {"ColorPaletteMultiSelection",   "\u591A\u91CD\u9078\u64C7"},
			    	   	    				    	   
			    	    {"TextLayoutPaddingError",       "\u908A\u8DDD\u5FC5\u9808\u754C\u65BC 0 \u548C 50 \u4E4B\u9593"},
			    	    {"TextLayoutOrientError",        "\u81EA\u8A02\u65B9\u5411\u5FC5\u9808\u754C\u65BC 0 \u548C 359 \u4E4B\u9593"},

			    	    {"CellFormatFormatGroup",     "\u683C\u5F0F"},
			    	   	    	    
			    	    {"CellFormatCategory",        "\u7A2E\u985E(C)\uFF1A"},
			    	    {"CellFormatCategory_KEY", KeyEvent.VK_C},
			    	    
			    	    {"CellFormatFormat",       "\u683C\u5F0F(F)\uFF1A"},
			    	    {"CellFormatFormat_KEY",    KeyEvent.VK_F},
			    	    {"CellFormatDecimals",       "\u5C0F\u6578(D)\uFF1A"},
			    	    {"CellFormatDecimals_KEY",    KeyEvent.VK_D},
			    	    		    	    
  						{"CellFormatAdjustWidth",       "\u8ABF\u6574\u8CC7\u6599\u683C\u5BEC\u5EA6\u7684\u683C\u5F0F(J)"},
  						{"CellFormatAdjustWidth_KEY", KeyEvent.VK_J},
  				    	
  				    	{"CellFormatCategory0",      "\u5168\u90E8"},
  				    	{"CellFormatCategory1",      "\u6578\u5B57"},
  				    	{"CellFormatCategory2",      "\u65E5\u671F"},
  				    	{"CellFormatCategory3",      "\u6642\u9593"},
  				    	{"CellFormatCategory4",      "\u8CA8\u5E63"},
 				   
 				    	{"CellFormatNumber0",     "#.#"},
 				    	{"CellFormatNumber1",     "#.# ; #.##E-#"},
 				    	{"CellFormatNumber2",     "#,###.##"},
 				    	{"CellFormatNumber3",     "#.###,##"},
 				    	{"CellFormatNumber4",     "#.##E+##"},
 				    	{"CellFormatNumber5",     "##.#%"},

  				    	{"CellFormatDate0",     "dd-mmm-yy"},
  				    	{"CellFormatDate1",     "dd-mmm-yyyy"},
  				    	{"CellFormatDate2",     "mm/dd/yy"},
  				    	{"CellFormatDate3",     "mm/dd/yyyy"},
  				    	{"CellFormatDate4",     "dd.mm.yy"},
  				    	{"CellFormatDate5",     "dd.mm.yyyy"},
  				    	{"CellFormatDate6",     "yy/mm/dd"},
  				    	{"CellFormatDate7",     "yyyy/mm/dd"},
  				    	{"CellFormatDate8",     "yyddd"},
  				    	{"CellFormatDate9",     "yyyyddd"},
  				    	{"CellFormatDate10",     "q Q yy"},
  				    	{"CellFormatDate11",     "q Q yyyy"},
  				    	{"CellFormatDate12",     "mmm yy"},
  				    	{"CellFormatDate13",     "mmm yyyy"},
  				    	{"CellFormatDate14",     "ww WK yy"},
  				    	{"CellFormatDate15",     "ww WK yyyy"},
  				    	{"CellFormatDate16",     "dd-mmm-yyyy hh:mm"},
  				    	{"CellFormatDate17",     "dd-mmm-yyyy hh:mm:ss.##"},
  				    	{"CellFormatDate18",     "yyyy-mm-dd hh:mm"},
  				    	{"CellFormatDate19",     "yyyy-mm-dd hh:mm:ss.##"},
  				    	{"CellFormatDate20",     "ddd.hh.mm"},
  				    	{"CellFormatDate21",     "ddd.hh/mm.ss.##"},
  				    	{"CellFormatDate22",     "\u661F\u671F\u4E00\u3001\u661F\u671F\u4E8C..."},
  				    	{"CellFormatDate23",     "\u4E00\u6708\u3001\u4E8C\u6708..."},

  				    	{"CellFormatTime0",     "dd-mmm-yyyy hh:mm"},
  				    	{"CellFormatTime1",     "dd-mmm-yyyy hh:mm.ss.##"},
  				    	{"CellFormatTime2",     "yyyy-mm-dd hh:mm"},
  				    	{"CellFormatTime3",     "yyyy-mm-dd hh:mm:ss.##"},
  				    	{"CellFormatTime4",     "ddd.hh.mm"},
  				    	{"CellFormatTime5",     "ddd.hh/mm.ss.##"},
  				    	{"CellFormatTime6",     "mm:ss.##"},
  				    	{"CellFormatTime7",     "hh:mm"},
  				    	{"CellFormatTime8",     "hh:mm:ss.##"},

  				    	{"CellFormatCurrency0",     "$#,###.##"},
  				    	{"CellFormatCurrency1",     "#,###;-#,###"},
  				    	{"CellFormatCurrency2",     "#,###;-#,###"},
  				    	{"CellFormatCurrency3",     "#,###;-#,###"},
  				    	{"CellFormatCurrency4",     "#,###;-#,###"},
  				    	{"CellFormatCurrency5",     "#,###;-#,###"},
  				    	{"CellFormatCurrencySymbol",     "#"},
  				    	{"CellFormatCurrencyColon",     "\uFF1A"},
  				    	{"CellFormatCurrencyNegative",  "-"},
  				    	{"CellFormatCurrencyDolor",  "$"},
  				    	{"period","."},
  				    
  				    	{"comma", ","},
  				          			   
                  		{"ToDateError",       "\u7121\u6CD5\u8B8A\u66F4\u70BA\u65E5\u671F\u683C\u5F0F"},
                	 	{"FromDateError",       "\u7121\u6CD5\u8B8A\u66F4\u70BA\u6578\u503C\u683C\u5F0F"},
						{"CellFormatPercent",       "%"}, 	  	
                  		
			    	    {"PivotingTraysTitle",        "\u6A1E\u8EF8\u5323"},
			    	    
			    	    {"PivotTraysLayer",        "\u5C64"},
			    	    {"PivotTraysRow",      "\u5217"},
			    	    {"PivotTraysColumn",      "\u6B04"},
			    	    
			    	   	{"DropBtnTextColor",    "\u6587\u5B57\u9854\u8272"},
			    	    {"DropBtnFillColor",      "\u586B\u5165\u9854\u8272"},
			    	    {"ComboFontFace", 	"\u5B57\u578B\u5B57\u9AD4"},
			    	    {"ComboFontSize",   "\u5B57\u578B\u5927\u5C0F"},
			    	    
			    	    {"SampleTitle",   "\u6A23\u672C"},
			    	    
			    //TableToChartAction strings
			    	    
			    	    {"TableToChartDescriptionBar", "\u4F86\u81EA\u6A1E\u7D10\u8868\u7684\u9577\u689D\u5716"},
			    	    {"TableToChartDescriptionDot", "\u4F86\u81EA\u6A1E\u7D10\u8868\u7684\u9EDE\u72C0\u5716"},
			    	    {"TableToChartDescriptionLine", "\u4F86\u81EA\u6A1E\u7D10\u8868\u7684\u7DDA\u689D\u5716"},
			    	    {"TableToChartDescriptionArea", "\u4F86\u81EA\u6A1E\u7D10\u8868\u7684\u5340\u57DF\u5716"},
			    	    {"TableToChartDescriptionPie", "\u4F86\u81EA\u6A1E\u7D10\u8868\u7684\u5713\u9905\u5716"},
			    	    {"TableToChartValuesAxisLabel", "\u503C"},

				//Insert default table title
					{"InsertTableTitle", "\u8868\u683C\u6A19\u984C"},
					{"InsertTableCaption", "\u8868\u683C\u6A19\u984C"},
					{"InsertTableFootnote", "\u8A3B\u8173"},		    	    

				//Default dimension labels
					{"DefaultDimensionLabele", "\u7DAD\u5EA6\u6A19\u7C64"},
			    	{"GroupLabel", "\u7FA4\u7D44\u6A19\u7C64"},
					{"CellDateTimeQuarter", "Q"},
					{"CellDateTimeWeek", "WK"},
 					
 				//Copy/paste shape difference message
					{"CopyPasteDiffShape", "\u8907\u88FD\u548C\u8CBC\u4E0A\u7684\u5340\u57DF\u5F62\u72C0\u4E0D\u540C\u3002\n\u4ECD\u8981\u8CBC\u4E0A\u55CE\uFF1F"},
 					
 				//File exists message 	
					{"FileExistTitle", "\u6A94\u6848\u5DF2\u5B58\u5728"},
 					{"FileExistMessage", "\u6B64\u6A94\u6848\u5DF2\u5B58\u5728\u3002\n\u53D6\u4EE3\u73FE\u6709\u6A94\u6848\u55CE\uFF1F"},

				//Long row label warning message 	
					{"TableLongRowLabelMsg", "\u6B64\u6A1E\u7D10\u8868\u5305\u542B\u5F88\u9577\u7684\u5217\u6A19\u7C64\u3002\u7121\u6CD5\u8986\u84CB\u8868\u683C\uFF0C\u5DF2\u5C07\u5176\u201C\u4F9D\u73FE\u72C0\u201D\u532F\u51FA\u3002"},					
									
			    //GoToLayerDlg strings		 		    	 		
		 		    	{"GoToLayerCategory", "\u8DF3\u81F3\u5C64\u7A2E\u985E"},							    	    
			    	    {"GoToLayerDim", "\u5C64\u4E2D\u6BCF\u4E00\u500B\u7DAD\u5EA6\u7684\u53EF\u898B\u7A2E\u985E(D)\uFF1A"},
			    	    {"GoToLayerDim_KEY", KeyEvent.VK_D},
			    	    {"GoToLayerStat", "\u6B64\u9805\u76EE\u7684\u7A2E\u985E(C)\uFF1A"},
			    	    {"GoToLayerStat_KEY", KeyEvent.VK_C},
			    	    {"GoToLayerStatSuffix", "\uFF1A"},
			    	    
			    //FootnoteMarkerDlg strings	
			    		{"FootnoteMarkerTitle", "\u8A3B\u8173\u6A19\u8A18"},
			    		{"FootnoteMarkerStandard", "\u6A19\u6E96\u6A19\u8A18(S)"},
			    	    {"FootnoteMarkerStandard_KEY",KeyEvent.VK_S},
			    	    {"FootnoteMarkerSpecial", "\u7279\u6B8A\u6A19\u8A18(P)"},
			    	    {"FootnoteMarkerSpecial_KEY", KeyEvent.VK_P},
			    	    
			    //Footnote
			    		{"FootnoteSeparator", ","},
			    		{"SigIdentifierFootnoteSeparator",";"},
			    	 
			    //Reorder tray icons
			    		{"ReorderHorzDrag_IMAGE", getImageResourceFullPath()+"horzDrag.png"},
			    	    {"ReorderVertDrag_IMAGE", getImageResourceFullPath()+"vertDrag.png"},
			    		
			    	   
			    //Pivot Coach progress text
			    		{"PreviewProcessing", "\u6B63\u5728\u8655\u7406 ......"},
			    
			    //Pivot Coach preview
			    		{"PivotSampleLang", "zh-TW"},
			    		{"PivotSampleTitle",  "\u8868\u683C\u6A19\u984C"},
						{"PivotSampleCaption", "\u8868\u683C\u6A19\u984C"},
 						{"PivotSampleFootA", "\u8A3B\u8173\u6587\u5B57 a."},
 						{"PivotSampleFootB", "\u8A3B\u8173\u6587\u5B57 b."},
			    		{"PivotSampleLayer",  "\u5C64"},
			    		{"PivotSampleGroup",  "\u7FA4\u7D44"},
			    
			    //Pivot Coach dialogs			    
                     	{"DisplayTableByRowsTitle",	  "\u8A2D\u5B9A\u8981\u986F\u793A\u7684\u5217"},
                	    {"IDS_PIVOT_TABLE_ROWS",	  "\u8981\u986F\u793A\u7684\u5217(R)\uFF1A"},
                	    {"IDK_PIVOT_TABLE_ROWS_KEY",  KeyEvent.VK_R},
		           		{"IDS_PIVOT_TABLE_TOLERANCE", "\u907A\u7559/\u5B64\u7ACB\u5BB9\u5DEE(W)\uFF1A"},
		           		{"IDK_PIVOT_TABLE_TOLERANCE_KEY", KeyEvent.VK_W},
		           		{"FirstRows_IMAGE", getImageResourceFullPath() + "firstRows.png"},
		           		{"PrevRows_IMAGE", getImageResourceFullPath() + "prevRows.png"},
		           		{"NextRows_IMAGE", getImageResourceFullPath() + "nextRows.png"},
		           		{"LastRows_IMAGE", getImageResourceFullPath() + "lastRows.png"},		           	
		           		{"FirstRows_TOOLTIP", "\u79FB\u81F3\u524D\u4E00\u5217"},
		           		{"PrevRows_TOOLTIP", "\u79FB\u81F3\u524D\u4E00\u5217"},
		           		{"NextRows_TOOLTIP", "\u79FB\u81F3\u4E0B\u4E00\u5217"},
		           		{"LastRows_TOOLTIP", "\u8DF3\u81F3\u6700\u5F8C\u4E00\u5217"},
		           		
		           		{"table_row_range", "\u5217 %d \u81F3 %d\uFF08\u5171 %d\uFF09"},
		           		{"table_row_hidden", " \uFF08\u90E8\u5206\u5217\u5DF2\u96B1\u85CF\uFF09"},
		           				           			
		           		{"rows_range_warning", "\u5217\u7684\u5C94\u65B7\u9EDE\u4E0D\u5F97\u5C0F\u65BC 10 \u6216\u5927\u65BC 10,000\u3002"},
		           		{"rows_tolerance_warning", "\u5217\u7684\u5C94\u65B7\u9EDE\u5FC5\u9808\u5927\u65BC\u907A\u7559\u548C\u5B64\u7ACB\u5B57\u4E32\u7684\u5BB9\u5DEE\u3002"},
		           		{"cells_range_warning", "\u8CC7\u6599\u683C\u7684\u5C94\u65B7\u9EDE\u4E0D\u5F97\u5C0F\u65BC 1000 \u6216\u5927\u65BC 10,000\u3002"},
		           		{"cells_rows_warning", "\u8CC7\u6599\u683C\u7684\u5C94\u65B7\u9EDE\u5FC5\u9808\u5927\u65BC\u5217\u7684\u5C94\u65B7\u9EDE\u3002"},
		           		{"fewer_rows_warning", "\u8868\u683C\u7684\u5217\u6578\u5C11\u65BC\u76EE\u524D\u300C\u8981\u986F\u793A\u7684\u5217\u300D\u503C\u3002"},	
		           		
		           		{"NonContiguousCopyWarning", "\u4E0D\u80FD\u5C0D\u591A\u91CD\u9078\u64C7\u4F7F\u7528\u8A72\u6307\u4EE4\u3002"},

			    // table_LTResources		    		
			    		{"IDS_OK", "\u78BA\u5B9A"},
			    		{"IDS_CANCEL", "\u53D6\u6D88"},
			    		{"IDS_HELP", "\u8AAA\u660E"},
			    		{"IDS_LANG", "\u8A9E\u8A00(G)\uFF1A"},
			    		{"IDK_LANG_KEY", KeyEvent.VK_G},
			    		{"IDS_LANG_ENGLISH", "\u82F1\u6587(E)"},
			    		{"IDS_LANG_ENGLISH_KEY", KeyEvent.VK_E},
			    		{"IDS_LANG_FRENCH", "\u6CD5\u6587(F)"},
			    		{"IDS_LANG_FRENCH_KEY", KeyEvent.VK_F},
			    		{"IDS_LANG_GERMAN", "\u5FB7\u6587(G)"},
			    		{"IDS_LANG_GERMAN_KEY", KeyEvent.VK_G},
			    		{"IDS_LANG_ITALIAN", "\u7FA9\u5927\u5229\u6587(I)"},
			    		{"IDS_LANG_ITALIAN_KEY", KeyEvent.VK_I},
			    		{"IDS_LANG_JAPANESE", "\u65E5\u6587(J)"},
			    		{"IDS_LANG_JAPANESE_KEY", KeyEvent.VK_J},
			    		{"IDS_LANG_KOREAN", "\u97D3\u6587(K)"},
			    		{"IDS_LANG_KOREAN_KEY", KeyEvent.VK_K},
			    		{"IDS_LANG_POLISH", "\u6CE2\u862D\u6587(P)"},
			    		{"IDS_LANG_POLISH_KEY", KeyEvent.VK_P},
			    		{"IDS_LANG_PORTUGUESE_BRAZIL", "\u8461\u8404\u7259\u6587\uFF08\u5DF4\u897F\uFF09(B)"},
			    		{"IDS_LANG_PORTUGUESE_BRAZIL_KEY", KeyEvent.VK_B},
			    		{"IDS_LANG_RUSSIAN", "\u4FC4\u6587(R)"},
			    		{"IDS_LANG_RUSSIAN_KEY", KeyEvent.VK_R},
			    		{"IDS_LANG_SIMPLIFILED_CHINESE", "\u4E2D\u6587\uFF08\u7C21\u9AD4\uFF09(C)"},
			    		{"IDS_LANG_SIMPLIFILED_CHINESE_KEY", KeyEvent.VK_C},
			    		{"IDS_LANG_SPANISH", "\u897F\u73ED\u7259\u6587(S)"},
			    		{"IDS_LANG_SPANISH_KEY", KeyEvent.VK_S},
			    		{"IDS_LANG_TRADITIONAL_CHINESE", "\u4E2D\u6587\uFF08\u7E41\u9AD4\uFF09(T)"},
			    		{"IDS_LANG_TRADITIONAL_CHINESE_KEY", KeyEvent.VK_T},			    					    		
			    		{"IDS_PIVOT_TABLE_LOOK_SYSTEM_NONE", "\u7121"},
			    		{"IDS_NONE_PARENS", "\uFF08\u7121\uFF09"},
			    		{"IDS_BANK_TEXT", "\u7A7A\u767D"},
			    		{"IDS_EMPTY_TEXT", "\u7A7A"},
			    		{"IDS_AND_TEXT", "\u548C"},
			    		{"IDS_FOOTNOTE_TEXT", "\u8A3B\u8173"},
			    		{"IDS_COMMA_TEXT", "\u9017\u9EDE"},
			    		{"IDS_TABLE_TEXT", "\u8868\u683C"},
			    		{"IDS_HEADER_COUNTS_TEXT", "%d \u5C64\u6B04\u6A19\u982D\u53CA %d \u5C64\u5217\u6A19\u982D"},
			    		{"IDS_TABLE_COUNTS_TEXT", "\u5177\u6709 %d \u6B04\u53CA %d \u5217\u7684\u8868\u683C"},
    };

	/**
	 * Reports whether AWT is running without a display. getMenuShortcutKeyMask uses the answer to
	 * decide whether Toolkit may be queried at all. That call runs during class initialization,
	 * while the contents array is being built. An exception escaping here would therefore surface
	 * as ExceptionInInitializerError, leaving the whole bundle unloadable for every caller.
	 */
	private static boolean isRunningHeadless() {
		
		// Obtain the local graphics environment before querying headless mode.
		java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment();
        // The environment object fetched above is discarded; only the static isHeadless() answer
        // is returned. This is the same condition under which Toolkit.getMenuShortcutKeyMask
        // throws HeadlessException. A true result here therefore marks exactly the case where the
        // Toolkit call must be skipped.
        return GraphicsEnvironment.isHeadless();
    }

	/**
	 * Returns the modifier mask for menu accelerators, used for the Close, Cut, Copy, Paste, Find
	 * and Replace shortcuts. The table calls it six times during class initialization, and each
	 * call repeats the headless check and the Toolkit query. For example, with the CTRL_MASK
	 * fallback, Copy_SHORTCUT becomes KeyStroke.getKeyStroke(VK_C, CTRL_MASK), which is Ctrl+C.
	 * Shortcuts that need no modifier, such as EditText (F2), Clear (Delete) and FindNext (F3),
	 * pass 0 instead and never call this method.
	 */
	private static int getMenuShortcutKeyMask()
	{	
		// Event.CTRL_MASK is the older AWT modifier constant. KeyStroke.getKeyStroke(int, int)
		// accepts both these older masks and the newer extended down masks, so either source of
		// the mask produces a valid accelerator.
		int menuShortcutKeyMask = java.awt.Event.CTRL_MASK;
	
	    // The headless answer is read once per call and reused for the branch below. A headless
	    // JVM thus always yields the CTRL_MASK fallback and never touches the default Toolkit.
	    boolean inHeadlessEnv = isRunningHeadless() ;    	            
	    
	    // For headless mode, set menuShortcutKeyMask to use CTRL_MASK
	    if ( !inHeadlessEnv )
	        menuShortcutKeyMask =
	            Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();

	    // The value is returned as an int, and the caller passes it straight into
	    // KeyStroke.getKeyStroke. Whatever Toolkit reports for the platform becomes part of the
	    // stored KeyStroke without any conversion here.
	    return (menuShortcutKeyMask);
	}
	/**
	 * Tells whether the os.name system property names macOS. It is package-private and static, so
	 * it can be called while the contents array is being initialized. There it picks the Close
	 * accelerator: W with the menu mask on macOS, F4 with the menu mask elsewhere. For example, on
	 * Windows with a Ctrl mask, Close_SHORTCUT becomes Ctrl+F4.
	 */
	static boolean isMacOS()
	{
		// The flag starts false, so any name that fails the prefix test below leaves the method
		// returning false.
		boolean thisIsMacOS = false;
		
		// If os.name is unset, the default "Windows" is used, which lowercases to "windows" and
		// fails the test. Lowercasing makes a reported "Mac OS X" become "mac os x", which
		// matches. Because this is a prefix test, a name that merely begins with "mac os x" also
		// counts. A name spelled differently, such as "macos" with no spaces, returns false.
		if (System.getProperty("os.name", "Windows").toLowerCase().startsWith("mac os x"))
			thisIsMacOS = true;
			
		// The result is computed afresh from the system property on every call; nothing is cached.
		// Within this class, though, it is only called during static initialization, so later
		// changes to os.name do not alter the stored Close shortcut.
		return (thisIsMacOS);
	}
	/**
	 * ListResourceBundle calls this on first lookup and builds its own key map from the returned
	 * rows. It does not read the array on each getObject call. Values that are not strings must be
	 * fetched with getObject and then cast. getString on a _KEY or _SHORTCUT entry throws
	 * ClassCastException, because those values are an Integer or a KeyStroke.
	 */
	@Override
	protected Object[][] getContents()
	{
		// The static array itself is returned, not a copy. Any change made to its rows would
		// therefore appear in every bundle built from it afterwards.
		return contents;
	}

}
