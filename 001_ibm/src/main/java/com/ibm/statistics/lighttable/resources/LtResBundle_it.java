/*
 * Supplies the Italian texts and settings for a pivot table editor through the standard Java
 * resource bundle lookup. It holds menu labels, tooltips, mnemonic key codes, accelerator
 * KeyStrokes, image paths, dialog messages and display format patterns, all keyed by string.
 * ListResourceBundle reads the static contents table through getContents. That table is built in
 * the class's static initializer. While it is built, it calls isMacOS and getMenuShortcutKeyMask,
 * which first checks for a headless runtime, to make the platform-dependent shortcuts, and the two
 * path helpers to make image paths. None of the helpers reads a static field, which matters
 * because they run while contents itself is still being initialized.
 */
package com.ibm.statistics.lighttable.resources;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * Lookups on a ListResourceBundle are served from the key/value pairs returned by getContents. The
 * keys in this table follow a suffix convention. A bare key holds label text, _TOOLTIP holds
 * tooltip text, _KEY holds an Integer mnemonic taken from the KeyEvent VK_ codes, _SHORTCUT holds
 * a KeyStroke and _IMAGE holds a resource path string. A few keys use _HIDE, _SHOW or _SPEECH for
 * alternate text. ResourceBundle.getString casts the value to String, so it throws
 * ClassCastException on a _KEY or _SHORTCUT entry; those entries must be read with getObject.
 */
public class LtResBundle_it extends ListResourceBundle {
	/**
	 * Each inner array is one pair with a String key first and its value second.
	 * ListResourceBundle throws NullPointerException when it loads a pair with a null key or
	 * value. The table is filled once, during class initialization, so the KeyStrokes and paths
	 * are fixed at that moment and don't follow later changes to the platform. An exception thrown
	 * by any helper called here would fail class initialization and make this bundle unloadable. A
	 * few _KEY entries hold -1 rather than a KeyEvent constant.
	 */
	static final Object[][] contents = {

		//Name of table editor frame.
		{"TableEditorFrameTitle", "Tabella pivot"}, 
		
		//Menu File
		{"File", "File"}, 
		{"File_TOOLTIP", "Menu File"}, 
		{"File_KEY", KeyEvent.VK_F},
		{"SaveXml", "SaveAsXml"}, 
		{"SaveXml_TOOLTIP", "Salva come file XML"}, 
		{"SaveXml_KEY", KeyEvent.VK_S},
		{"Close", "Chiudi"}, 
		{"Close_TOOLTIP", "Chiude la voce di menu"}, 
		{"Close_KEY", KeyEvent.VK_C},
		{"Close_SHORTCUT", 
			KeyStroke.getKeyStroke(isMacOS() ? KeyEvent.VK_W : KeyEvent.VK_F4, getMenuShortcutKeyMask())},

		//Menu Edit
		{"Edit", "Modifica"}, 
		{"Edit_TOOLTIP", "Menu Modifica"}, 
		{"Edit_KEY", KeyEvent.VK_D},
		{"Undo", "Annulla"}, 
		{"Undo_TOOLTIP", "Annulla"}, 
		{"Undo_KEY", KeyEvent.VK_U}, 
		{"Redo", "Ripeti"}, 
		{"Redo_TOOLTIP", "Ripeti"}, 
		{"Redo_KEY", KeyEvent.VK_R},
		{"Restore", "Ripristina"}, 
		{"Restore_TOOLTIP", "Ripristina"}, 
		{"Restore_KEY", KeyEvent.VK_T},
		{"Cut", "Taglia"}, 
		{"Cut_TOOLTIP", "Taglia"},	
		{"Cut_KEY", KeyEvent.VK_T},
		{"Cut_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X, getMenuShortcutKeyMask())},
		{"Copy", "Copia"}, 
		{"Copy_TOOLTIP", "Copia"},	
		{"Copy_KEY", KeyEvent.VK_C},
		{"Copy_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_C, getMenuShortcutKeyMask())},
		{"Paste", "Incolla"}, 
		{"Paste_TOOLTIP", "Incolla"}, 
		{"Paste_KEY", KeyEvent.VK_I},
		{"Paste_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_V, getMenuShortcutKeyMask())},
		{"PasteSpecial", "Incolla speciale..."}, 
		{"PasteSpecial_TOOLTIP", "Incolla speciale"}, 
		{"PasteSpecial_KEY", KeyEvent.VK_S},
		{"EditText", "Modifica testo"}, 
		{"EditText_TOOLTIP", "Passa alla modalità modifica testo"}, 
		{"EditText_KEY", KeyEvent.VK_I},
		{"EditText_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0)},
		{"Clear", "Elimina"}, 
		{"Clear_TOOLTIP", "Elimina"}, 
		{"Clear_KEY", KeyEvent.VK_E},
		{"Clear_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0)},
		{"Select", "Seleziona"}, 
		{"Select_TOOLTIP", "Seleziona"}, 
		{"Select_KEY", KeyEvent.VK_E},
			//submenu for Select
			{"SelectTable", "Tabella"}, 
			{"SelectTable_TOOLTIP", "Tabella"}, 
			{"SelectTable_KEY", KeyEvent.VK_T},
			{"SelectTableBody", "Corpo tabella"}, 
			{"SelectTableBody_TOOLTIP", "Corpo tabella"}, 
			{"SelectTableBody_KEY", KeyEvent.VK_B},
			{"SelectFirstDataCell", "Seleziona prima cella dati"}, 
			{"SelectFirstDataCell_TOOLTIP", "Seleziona prima cella dati"}, 
			{"SelectFirstDataCell_KEY", KeyEvent.VK_F},
			{"SelectDataCells", "Celle dati"}, 
			{"SelectDataCells_TOOLTIP", "Celle dati"}, 
			{"SelectDataCells_KEY", KeyEvent.VK_A},
			{"SelectLabelCells", "Celle dati e celle etichette"}, 
			{"SelectLabelCells_TOOLTIP", "Celle dati e celle etichette"}, 
			{"SelectLabelCells_KEY", KeyEvent.VK_L},
			{"SelectFootnoteCells", "Seleziona celle per piè di pagina"}, 
			{"SelectFootnoteCells_TOOLTIP", "Seleziona celle per piè di pagina"}, 
			{"SelectFootnoteCells_KEY", KeyEvent.VK_F},
			{"SelectCellsByExpression", "Seleziona celle per Espressione"}, 
			{"SelectCellsByExpression_TOOLTIP", "Seleziona celle per Espressione"}, 
			{"SelectCellsByExpression_KEY", KeyEvent.VK_P},
			{"SelectCellsByExpression_Input", "Immettere l'espressione:"}, 
			{"SelectCellsLikeSignificance", "Seleziona celle con significatività simile"}, 
			{"SelectCellsLikeSignificance_TOOLTIP", "Seleziona celle con significatività simile"}, 
			{"SelectCellsLikeSignificance_KEY", KeyEvent.VK_S},
			{"SelectAllCellsWithSignificance", "Seleziona tutte le celle con questa chiave di significatività"}, 
			{"SelectAllCellsWithSignificance_TOOLTIP", "Seleziona tutte le celle con questa chiave di significatività"}, 
			{"SelectAllCellsWithSignificance_KEY", KeyEvent.VK_M},

			{"UnGroup", "Annulla raggruppamento"}, 
			{"UnGroup_TOOLTIP", "Annulla raggruppamento"}, 
			{"UnGroup_KEY", KeyEvent.VK_G},
			{"Group", "Gruppo"}, 
			{"Group_TOOLTIP", "Gruppo"}, 
			{"Group_KEY", KeyEvent.VK_R},
			{"SortRows", "Ordina righe"}, 
			{"SortRows_TOOLTIP", "Ordina righe"}, 
			{"SortRows_KEY", -1},
			{"SortGroupRows", "Ordina gruppo"},
			{"SortGroupRows_TOOLTIP", "Ordina gruppo"},
			{"SortAscend", "Crescente"}, 
			{"SortAscend_TOOLTIP", "Crescente"}, 
			{"SortAscend_KEY", KeyEvent.VK_A},
			{"SortDescend", "Decrescente"}, 
			{"SortDescend_TOOLTIP", "Decrescente"}, 
			{"SortDescend_KEY", KeyEvent.VK_D},

			{"Find", "Trova nella tabella..."}, 
			{"Find_KEY", KeyEvent.VK_R},
			{"Find_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F, getMenuShortcutKeyMask())},
			{"FindNext", "Trova successivo"}, 
			{"FindNext_KEY", KeyEvent.VK_S},
			{"FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)},
			{"Replace", "Sostituisci..."}, 
			{"Replace_KEY", KeyEvent.VK_S},
			{"Replace_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_H, getMenuShortcutKeyMask())},

		//Menu View
		{"View", "Visualizza"}, 
		{"View_TOOLTIP", "Menu Visualizza"}, 
		{"View_KEY", KeyEvent.VK_V},
			//submenu for View
			{"CreateGraph", "Crea grafico"}, 
			{"CreateGraph_TOOLTIP", "Crea grafico"}, 
			{"CreateGraph_KEY", -1},

			{"CreateBar", "Barra"}, 
			{"CreateBar_TOOLTIP", "Barra"}, 
			{"CreateBar_KEY", KeyEvent.VK_B},
			{"CreateDot", "Punto"}, 
			{"CreateDot_TOOLTIP", "Punto"}, 
			{"CreateDot_KEY", KeyEvent.VK_P},
			{"CreateLine", "Linea"},
			{"CreateLine_TOOLTIP", "Linea"}, 
			{"CreateLine_KEY", KeyEvent.VK_L},
			{"CreateRibbon", "A nastro"}, 
			{"CreateRibbon_TOOLTIP", "A nastro"}, 
			{"CreateRibbon_KEY", KeyEvent.VK_N},
			{"CreateDropLine", "A linee di raccordo"},
			{"CreateDropLine_TOOLTIP", "A linee di raccordo"},
			{"CreateDropLine_KEY", KeyEvent.VK_R},
			{"CreateArea", "Area"}, 
			{"CreateArea_TOOLTIP", "Area"}, 
			{"CreateArea_KEY", KeyEvent.VK_A},
			{"CreatePie", "Torta"}, 
			{"CreatePie_TOOLTIP", "Torta"}, 
			{"CreatePie_KEY", KeyEvent.VK_T},
			{"GraphboardTemplateChooser", "Selettore modelli per lavagna grafica"}, 
			{"GraphboardTemplateChooser_TOOLTIP", "Selettore modelli per lavagna grafica"}, 
			{"GraphboardTemplateChooser_KEY", KeyEvent.VK_G},
			{"CreateDataSet", "Crea dataset"}, 
			{"CreateDataSet_TOOLTIP", "Crea dataset"}, 
			{"CreateDataSet_KEY", KeyEvent.VK_S},

			{"ConvertTable", "Abilita modifica"}, 
			{"ConvertTable_KEY", KeyEvent.VK_E},

			{"Toolbar", "Barra degli strumenti"}, 
			{"Toolbar_TOOLTIP", "Barra degli strumenti"}, 
			{"Toolbar_KEY", KeyEvent.VK_T},
			{"Hide", "Nascondi"}, 
			{"Hide_TOOLTIP", "Nascondi"}, 
			{"Hide_KEY", KeyEvent.VK_N},
			{"HideDimension", "Mostra etichetta dimensione"},
			{"HideDimension_TOOLTIP", "Mostra etichetta dimensione"},
			{"HideDimension_KEY", KeyEvent.VK_D},
			{"HideDimension_HIDE", "Nascondi etichetta dimensione"},
			{"HideLayerDimension", "Mostra etichetta dimensione di strato"},
			{"HideLayerDimension_TOOLTIP", "Mostra etichetta dimensione di strato"},
			{"HideLayerDimension_KEY", KeyEvent.VK_L},
			{"HideLayerDimension_HIDE", "Nascondi etichetta dimensione di strato"},
			{"HideAllCategoryLabels", "Nascondi tutte le etichette categoria"},
			{"HideAllCategoryLabels_TOOLTIP", "Nascondi tutte le etichette categoria"},
			{"ShowCategories", "Mostra tutte le categorie"}, 
			{"ShowCategories_TOOLTIP", "Mostra tutte le categorie"}, 
			{"ShowCategories_KEY", KeyEvent.VK_C},
			{"ShowFootnotes", "Mostra tutti i piè di pagina"},
			{"ShowFootnotes_TOOLTIP", "Mostra tutti i piè di pagina"},
			{"ShowFootnotes_KEY", KeyEvent.VK_M},
			{"ShowAll", "Mostra tutto"}, 
			{"ShowAll_TOOLTIP", "Mostra tutto"}, 
			{"ShowAll_KEY", KeyEvent.VK_A},
			{"VariableLabels", "Etichette di variabili"}, 
			{"VariableLabels_KEY", KeyEvent.VK_V},
			{"VariableLabelsName", "Nome"},
			{"VariableLabelsName_KEY", KeyEvent.VK_N},
			{"VariableLabelsLabel", "Etichetta"},
			{"VariableLabelsLabel_KEY", KeyEvent.VK_A},
			{"VariableLabelsBoth", "Entrambi"},
			{"VariableLabelsBoth_KEY", KeyEvent.VK_B},
			{"ValueLabels", "Etichette valori"}, 
			{"ValueLabels_KEY", KeyEvent.VK_U},
			{"ValueLabelsValue", "Valore"},
			{"ValueLabelsValue_KEY", KeyEvent.VK_V},
			{"ValueLabelsLabel", "Etichetta"},
			{"ValueLabelsLabel_KEY", KeyEvent.VK_A},
			{"ValueLabelsBoth", "Entrambi"},
			{"ValueLabelsBoth_KEY", KeyEvent.VK_B},
			
			{"Gridlines", "Linee della griglia"}, 
			{"Gridlines_TOOLTIP", "Linee della griglia"}, 
			{"Gridlines_KEY", KeyEvent.VK_G},
			{"Language", "Lingua"},
			{"Language_TOOLTIP", "Lingua"},
			{"Language_KEY", KeyEvent.VK_L},
			{"NavigationPane", "Navigazione"}, 
			{"NavigationPane_TOOLTIP", "Navigazione"}, 
			{"NavigationPane_KEY", KeyEvent.VK_N},

			{"GoFirstRow", "Prima riga"}, 
			{"GoFirstRow_TOOLTIP", "Va alle prime righe"}, 
			{"GoFirstRow_KEY", KeyEvent.VK_P},
			{"GoPrevRows", "Righe precedenti"}, 
			{"GoPrevRows_TOOLTIP", "Va alle righe precedenti"}, 
			{"GoPrevRows_KEY", KeyEvent.VK_R},
			{"GoNextRows", "Righe successive"}, 
			{"GoNextRows_TOOLTIP", "Va alle righe successive"}, 
			{"GoNextRows_KEY", KeyEvent.VK_S},
			{"GoLastRows", "Ultima riga"}, 
			{"GoLastRows_TOOLTIP", "Va alle ultime righe"}, 
			{"GoLastRows_KEY", KeyEvent.VK_L},
			{"NavigateRows", "Naviga tra le righe"}, 
			{"NavigateRows_TOOLTIP", "Sottomenu Naviga tra le righe"}, 
			{"NavigateRows_KEY", KeyEvent.VK_N},
			{"DisplayTableRows", "Visualizza tabelle per righe"}, 
			{"DisplayTableRows_TOOLTIP", "Visualizza tabelle per righe"}, 
			{"DisplayTableRows_KEY", KeyEvent.VK_R},

			{"SetRowsDisplay", "Imposta righe da visualizzare..."}, 
			{"SetRowsDisplay_TOOLTIP", "Imposta righe da visualizzare..."}, 
			{"SetRowsDisplay_KEY", KeyEvent.VK_S},

			{"DisplayTableRows2", "Visualizza tabelle per righe"}, 
			{"DisplayTableRows2_KEY", KeyEvent.VK_V},

		//Menu Insert
		{"Insert", "Inserisci"}, 
		{"Insert_TOOLTIP", "Menu Inserisci"}, 
		{"Insert_KEY", KeyEvent.VK_I},
		{"Title", "Titolo"}, 
		{"Title_TOOLTIP", "Titolo"}, 
		{"Title_KEY", KeyEvent.VK_T},
		{"Caption", "Didascalia"}, 
		{"Caption_TOOLTIP", "Didascalia"}, 
		{"Caption_KEY", KeyEvent.VK_D},
		{"Footnote", "Piè di pagina"}, 
		{"Footnote_TOOLTIP", "Piè di pagina"}, 
		{"Footnote_KEY", KeyEvent.VK_P},
			//submenu for Insert
			{"InsertRow", "Riga"}, 
			{"InsertRow_KEY", KeyEvent.VK_R},
			{"InsertColumn", "Colonna"}, 
			{"InsertColumn_KEY", KeyEvent.VK_N},
			{"InsertCatBefore", "Prima"},
			{"InsertCatBefore_TOOLTIP", "Inserisci prima di"},
			{"InsertCatBefore_KEY", KeyEvent.VK_B},
			{"InsertCatAfter", "Dopo"}, 
			{"InsertCatAfter_TOOLTIP", "Inserisci dopo"}, 
			{"InsertCatAfter_KEY", KeyEvent.VK_A},

			{"Bookmarks", "Segnalibri"}, 
			{"Bookmarks_TOOLTIP", "Segnalibri"}, 
			{"Bookmarks_KEY", KeyEvent.VK_S},

		//Menu Pivot
		{"Pivot", "Pivot"}, 
		{"Pivot_TOOLTIP", "Menu Pivot"}, 
		{"Pivot_KEY", KeyEvent.VK_P},
			//submenu for Pivot
			{"ReorderCat", "Riordina categorie"},
			{"ReorderCat_KEY", KeyEvent.VK_R},
			{"InsertBefore", "Inserisci prima di"},
			{"InsertBefore_KEY", KeyEvent.VK_I},
			{"Swap", "Scambia"}, 
			{"Swap_KEY", KeyEvent.VK_S},
			{"TransposeRowColumn", "Trasponi righe e colonne"}, 
			{"TransposeRowColumn_TOOLTIP", "Trasponi righe e colonne"}, 
			{"TransposeRowColumn_KEY", KeyEvent.VK_T},
			{"MoveLayerToRows", "Sposta strati nelle righe"}, 
			{"MoveLayerToRows_TOOLTIP", "Sposta strati nelle righe"},
			{"MoveLayerToRows_KEY", KeyEvent.VK_R},
			{"MoveLayerToColumns", "Sposta strati nelle colonne"}, 
			{"MoveLayerToColumns_TOOLTIP", "Sposta strati nelle colonne"},
			{"MoveLayerToColumns_KEY", KeyEvent.VK_S},

			{"ResetDefault", "Reimposta pivot su valori predefiniti"}, 
			{"ResetDefault_TOOLTIP", "Reimposta pivot su valori predefiniti"}, 
			{"ResetDefault_KEY", KeyEvent.VK_R},
			{"PivotingTrays", "Barra pivot"}, 
			{"PivotingTrays_TOOLTIP", "Barra pivot"}, 
			{"PivotingTrays_KEY", KeyEvent.VK_P},
			{"GotoLayer", "Vai agli strati..."}, 
			{"GotoLayer_TOOLTIP", "Vai agli strati"}, 
			{"GotoLayer_KEY", KeyEvent.VK_S},
			{"CellProperties", "Proprietà cella..."}, 
			{"CellProperties_TOOLTIP", "Proprietà cella"}, 
			{"CellProperties_KEY", KeyEvent.VK_C},
			{"TableProperties", "Proprietà tabella..."}, 
			{"TableProperties_TOOLTIP", "Proprietà tabella"}, 
			{"TableProperties_KEY", KeyEvent.VK_T},
			{"TableLooks", "TableLook..."}, 
			{"TableLooks_TOOLTIP", "TableLook"}, 
			{"TableLooks_KEY", KeyEvent.VK_L},

		//Menu Format
		{"Format", "Formato"}, 
		{"Format_TOOLTIP", "Menu Formato"}, 
		{"Format_KEY", KeyEvent.VK_O},
			//submenu for Format
			{"Font", "Carattere..."}, 
			{"Font_TOOLTIP", "Carattere"}, 
			{"Font_KEY", KeyEvent.VK_C},	
			{"FootnoteMarker", "Contrassegno a piè di pagina..."}, 
			{"FootnoteMarker_TOOLTIP", "Contrassegno a piè di pagina"}, 
			{"FootnoteMarker_KEY", KeyEvent.VK_C},
			{"SetDataCellWidths", "Imposta larghezze celle dati..."}, 
			{"SetDataCellWidths_TOOLTIP", "Imposta larghezze celle dati"}, 
			{"SetDataCellWidths_KEY", KeyEvent.VK_C},

			{"Autofit", "Adattamento automatico"}, 
			{"Autofit_TOOLTIP", "Adattamento automatico"}, 
			{"Autofit_KEY", KeyEvent.VK_A},
			{"RenumberFootnotes", "Rinumera piè di pagina"}, 
			{"RenumberFootnotes_TOOLTIP", "Rinumera piè di pagina"}, 
			{"RenumberFootnotes_KEY", KeyEvent.VK_N},
			{"RotateInnerColumnLabels", "Ruota etichette colonne interne"}, 
			{"RotateInnerColumnLabels_TOOLTIP", "Ruota etichette colonne interne"}, 
			{"RotateInnerColumnLabels_KEY", KeyEvent.VK_I},
			{"RotateOuterRowLabels", "Ruota etichette righe esterne"}, 
			{"RotateOuterRowLabels_TOOLTIP", "Ruota etichette righe esterne"}, 
			{"RotateOuterRowLabels_KEY", KeyEvent.VK_R},
			{"KeepTogether", "Mantieni unito"}, 
			{"KeepTogether_TOOLTIP", "Mantieni unito"}, 
			{"KeepTogether_KEY", KeyEvent.VK_M},
			{"BreakHere", "Interrompi qui"}, 
			{"BreakHere_TOOLTIP", "Interrompi qui"}, 
			{"BreakHere_KEY", KeyEvent.VK_I},
			{"RemoveKeepTogether", "Rimuovi Mantieni unito"}, 
			{"RemoveKeepTogether_TOOLTIP", "Rimuovi Mantieni unito"}, 
			{"RemoveKeepTogether_KEY", -1},
			{"RemoveBreakHere", "Rimuovi Interrompi qui"}, 
			{"RemoveBreakHere_TOOLTIP", "Rimuovi Interrompi qui"}, 
			{"RemoveBreakHere_KEY", -1},
			{"BreakPointMenu", "Punti di interruzione"}, 
			{"BreakPointMenu_TOOLTIP", "Punti di interruzione"}, 
			{"BreakPointMenu_KEY", KeyEvent.VK_T},
				//submenu for breakpoints on selection
				{"DisplayBreakPoint", "Visualizza punti di interruzione"},
				{"DisplayBreakPoint_TOOLTIP", "Visualizza punti di interruzione"},
				{"DisplayBreakPoint_KEY", KeyEvent.VK_T},
				{"VerticalBreakpoint", "Punto di interruzione verticale"}, 
				{"VerticalBreakpoint_TOOLTIP", "Punto di interruzione verticale"}, 
				{"VerticalBreakpoint_KEY", KeyEvent.VK_V},
				{"HorizontalBreakpoint", "Punto di interruzione orizzontale"}, 
				{"HorizontalBreakpoint_TOOLTIP", "Punto di interruzione orizzontale"}, 
				{"HorizontalBreakpoint_KEY", KeyEvent.VK_O},
				{"ClearBreakpoint", "Cancella punto di interruzione o gruppo"},
				{"ClearBreakpoint_TOOLTIP", "Cancella punto di interruzione o gruppo"}, 
				{"ClearBreakpoint_KEY", KeyEvent.VK_C},
		
		
		//Menu Help
		{"Help", "Guida"},
		{"Help_TOOLTIP", "Menu Guida"},
		{"Help_KEY", KeyEvent.VK_G},		
		{"help_pt_Topics", "Argomenti"},
		{"help_pt_Topics_TOOLTIP", "Argomenti"},
		{"help_pt_Topics_KEY", KeyEvent.VK_A},		
		{"ResultsCoach", "Results Coach"}, 
		{"ResultsCoach_TOOLTIP", "Results Coach"}, 
		{"ResultsCoach_KEY", KeyEvent.VK_R},

		//table context menu
		{"ContextSelectTable", "Seleziona tabella"}, 
			{"ContextSelectTable_TOOLTIP", "Seleziona tabella"}, 
		{"ContextSelectTable_KEY", KeyEvent.VK_S},
		{"ContextHideCategory", "Nascondi categoria"}, 
			{"ContextHideCategory_TOOLTIP", "Nascondi categoria"}, 
		{"ContextHideCategory_KEY", KeyEvent.VK_N},	
		{"ContextInsertFootnote","Inserisci piè di pagina"},
			{"ContextInsertFootnote_TOOLTIP","Inserisci piè di pagina"},
		{"ContextInsertFootnote_KEY", KeyEvent.VK_I},
		{"ContextDeleteFootnotes","Elimina piè di pagina"},
			{"ContextDeleteFootnotes_TOOLTIP","Elimina piè di pagina"},
		{"ContextDeleteFootnotes_KEY", KeyEvent.VK_E},
		{"ContextHideFootnotes","Nascondi piè di pagina"},
		{"ContextHideFootnotes_SHOW","Mostra piè di pagina"},
			{"ContextHideFootnotes_TOOLTIP","Nascondi piè di pagina"},
		{"ContextHideFootnotes_KEY", KeyEvent.VK_P},
		{"ContextCaseStudies", "Studi di casi"}, 
			{"ContextCaseStudies_TOOLTIP", "Studi di casi"}, 
		{"ContextCaseStudies_KEY", KeyEvent.VK_S},
		{"WhatIsThis", "Guida rapida"},
			{"WhatIsThis_TOOLTIP", "Guida rapida"},
		{"WhatIsThis_KEY", KeyEvent.VK_G},
		
		//icons name
		{"PivotCtrl_IMAGE",getImageResourceFullPath()+"pivotCtrl.png"},
		
		//icons on the toolbar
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
		
		{"ToolBarTitle", "Barra degli strumenti di formattazione"},
		
		{"ToolBarUndo_TOOLTIP", "Annulla"},
		{"ToolBarRedo_TOOLTIP", "Ripeti"},
		{"ToolBarPvCtrl_TOOLTIP", "Controlli pivot"},
		{"ToolBarBold_TOOLTIP", "Grassetto"},
		{"ToolBarItalic_TOOLTIP", "Corsivo"},
		{"ToolBarUnderline_TOOLTIP", "Sottolineato"},
		{"ToolbarTextColorSampleChar" , "A"},
		{"ToolBarAlignMixed_TOOLTIP", "Allineamento misto"},
		{"ToolBarAlignLeft_TOOLTIP", "Allinea a sinistra"},
		{"ToolBarAlignCenter_TOOLTIP", "Centro"},
		{"ToolBarAlignRight_TOOLTIP", "Allinea a destra"},
		{"ToolBarCreateGraph_TOOLTIP", "Crea grafico"},
		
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
		
		{"ToolBarUndo2_TOOLTIP", "Annulla"},
		{"ToolBarRedo2_TOOLTIP", "Ripeti"},
		{"ToolBarPvCtrl2_TOOLTIP", "Controlli pivot"},
		{"ToolBarBold2_TOOLTIP", "Grassetto"},
		{"ToolBarItalic2_TOOLTIP", "Corsivo"},
		{"ToolBarUnderline2_TOOLTIP", "Sottolineato"},
		{"ToolBarAlignMixed2_TOOLTIP", "Allineamento misto"},
		{"ToolBarAlignLeft2_TOOLTIP", "Allinea a sinistra"},
		{"ToolBarAlignCenter2_TOOLTIP", "Centro"},
		{"ToolBarAlignRight2_TOOLTIP", "Allinea a destra"},
		{"ToolBarCreateGraph2_TOOLTIP", "Crea grafico"},
		
		//breakpoints toolbar
		{"BPTBExitMode_IMAGE", getToolbarImageResourceFullPath()+"ExitBkMode.png"},
		{"BPTBTogether_IMAGE", getToolbarImageResourceFullPath()+"Together.png"},
		{"BPTBVertBreak_IMAGE", getToolbarImageResourceFullPath()+"VertBreak.png"},
		{"BPTBHorzBreak_IMAGE", getToolbarImageResourceFullPath()+"HorzBreak.png"},
		{"BPTBClear_IMAGE", getToolbarImageResourceFullPath()+"Clear.png"},
		{"BreakpointsToolBarTitle", "Punti di interruzione"},
		{"BPTBExitMode_TOOLTIP", "Esci dalla modalità Punti di interruzione"},
		{"BPTBTogether_TOOLTIP", "Mantieni unito"},
		{"BPTBVertBreak_TOOLTIP", "Punto di interruzione verticale"},
		{"BPTBHorzBreak_TOOLTIP", "Punto di interruzione orizzontale"},
		{"BPTBClear_TOOLTIP", "Cancella"},
		
		//Property dialog 
		{"PropertyOK", "OK"}, 
		{"PropertyOK_KEY", KeyEvent.VK_O},
		{"PropertyContinue", "Continua"},
		{"PropertyCancel", "Annulla"}, 
		{"PropertyCancel_KEY", KeyEvent.VK_A},
		{"PropertyApply", "Applica"}, 
		{"PropertyApply_KEY", KeyEvent.VK_P},
		{"PropertyHelp", "Guida"},
		{"PropertyHelp_KEY", KeyEvent.VK_G},
			
		//Table Properties
		{"TablePropTitle", "Proprietà tabella"}, 
		{"TableGeneralTitle", "Generale"}, 
		{"TableFootnotesTitle", "Note"}, 
		{"TableCellFormatsTitle", "Formati cella"}, 
		{"TableBordersTitle", "Bordi"}, 
		{"TablePrintingTitle", "Stampa"},

		{"TablePropUndoEditPresName", "Formatta tabella"}, 

		//General page
		{"TablePropGeneralGeneral", "Generale"}, 
		{"TablePropGeneralHideEmpty", "Nascondi righe e colonne vuote"},
		{"TablePropGeneralHideEmpty_KEY", KeyEvent.VK_N},
		{"TablePropGeneralRowDim", "Etichette di dimensione riga"},
		{"TablePropGeneralInConer", "In angolo"},
		{"TablePropGeneralInConer_KEY", KeyEvent.VK_I},
		{"TablePropGeneralNested", "Nidificato"}, 
		{"TablePropGeneralNested_KEY", KeyEvent.VK_N},

		{"TablePropGeneralColumnWidth", "Larghezze colonna"},
		{"TablePropGeneralColumnWidth_KEY", KeyEvent.VK_L},

		{"TablePropGeneralMinColmnWidth", "Larghezza minima per le etichette di colonna:"},
		{"TablePropGeneralMinColmnWidth_KEY", KeyEvent.VK_M},
		{"TablePropGeneralMaxColmnWidth", "Larghezza massima per le etichette di colonna:"},
		{"TablePropGeneralMaxColmnWidth_KEY", KeyEvent.VK_S},
		{"TablePropGeneralMinRowWidth", "Larghezza minima per le etichette di riga:"},
		{"TablePropGeneralMinRowWidth_KEY", KeyEvent.VK_R},
		{"TablePropGeneralMaxRowWidth", "Larghezza massima per le etichette di riga:"},
		{"TablePropGeneralMaxRowWidth_KEY", KeyEvent.VK_T},

		{"TablePropGeneralSample", "Campione"},
		{"TablePropGeneralErrorMsg", "Il valore minimo deve essere inferiore o uguale al valore massimo"},
		{"TablePropGeneralRowColor", "Alterna colore righe:"},
		{"TablePropGeneralRowColor_KEY", KeyEvent.VK_A},

		//Footnotes page
		{"TablePropFootnotes", "Piè di pagina"}, 
		{"TablePropFootnotesNumFormat", "Formato del numero"}, 
		{"TablePropFootnotesAlphabetic", "Alfabetico"},
		{"TablePropFootnotesAlphabetic_KEY", KeyEvent.VK_C},
		{"TablePropFootnotesNumeric", "Numerico"}, 
		{"TablePropFootnotesNumeric_KEY", KeyEvent.VK_N},
		{"TablePropFootnotesMarkerPos", "Posizione contrassegno"}, 
		{"TablePropFootnotesSuperscript", "Apice"}, 
		{"TablePropFootnotesSuperscript_KEY", KeyEvent.VK_P},
		{"TablePropFootnotesSubscript", "Pedice"}, 
		{"TablePropFootnotesSubscript_KEY", KeyEvent.VK_E},

		{"TablePropTableComment", "Commento tabella"}, 
		{"TablePropCommentText", "Testo del commento"},
		{"TablePropCommentText_KEY", KeyEvent.VK_T},

		//Borders page		
		{"TablePropBordersBorder", "Bordo:"}, 
		{"TablePropBordersBorder_KEY", KeyEvent.VK_B},
		{"TablePropBordersBorders", "Bordi"}, 
		{"TablePropBorders0", "Separatore titolo/strato"}, 
		{"TablePropBorders1", "Frame interno sinistro"}, 
		{"TablePropBorders2", "Frame interno destro"}, 
		{"TablePropBorders3", "Frame interno superiore"}, 
		{"TablePropBorders4", "Frame interno inferiore"}, 
		{"TablePropBorders5", "Frame esterno sinistro"}, 
		{"TablePropBorders6", "Frame esterno destro"}, 
		{"TablePropBorders7", "Frame esterno superiore"}, 
		{"TablePropBorders8", "Frame esterno inferiore"}, 
		{"TablePropBorders9", "Area dati sinistra"}, 
		{"TablePropBorders10", "Area dati superiore"}, 
		{"TablePropBorders11", "Bordo categoria orizzontale (righe)"}, 
		{"TablePropBorders12", "Bordo dimensione orizzontale (righe)"}, 
		{"TablePropBorders13", "Bordo categoria verticale (righe)"}, 
		{"TablePropBorders14", "Bordo dimensione verticale (righe)"}, 
		{"TablePropBorders15", "Bordo categoria orizzontale (colonne)"}, 
		{"TablePropBorders16", "Bordo dimensione orizzontale (colonne)"}, 
		{"TablePropBorders17", "Bordo categoria verticale (colonne)"}, 
		{"TablePropBorders18", "Bordo dimensione verticale (colonne)"}, 
		{"TablePropBordersWeight_KEY", KeyEvent.VK_P},
		{"TablePropBordersStyle", "Stile"}, 
		{"TablePropBordersStyle_KEY", KeyEvent.VK_S},

		//Cell Formats page		
		{"TablePropCellFormatTextTitle", "Testo"},
		{"TablePropCellFormatAlignTitle", "Allineamento"},
		{"TablePropCellFormatBackTitle", "Colore di sfondo"},
		{"TablePropCellFormatMarginTitle", "Margini interni (in {0})"},
		{"TablePropCellFormatIn", "pollici"},
		{"TablePropCellFormatPt", "punti"},
		{"TablePropCellFormatCm", "centimetri"},

		{"TablePropCellFormatAlignDecimal_IMAGE", getImageResourceFullPath()+"decimals.png"},
		{"TablePropCellFormatAlignTop_IMAGE", getImageResourceFullPath()+"top.png"},
		{"TablePropCellFormatAlignCenter_IMAGE", getImageResourceFullPath()+"vcenter.png"},
		{"TablePropCellFormatAlignBottom_IMAGE", getImageResourceFullPath()+"bottom.png"},
		{"TablePropCellFormatAlignDecimal_TOOLTIP", "Decimale"},
		{"TablePropCellFormatAlignTop_TOOLTIP", "Alto"},
		{"TablePropCellFormatAlignCenter_TOOLTIP", "Centro"},
		{"TablePropCellFormatAlignBottom_TOOLTIP", "Basso"},

		{"TablePropCellFormatArea", "Area:"}, 
		{"TablePropCellFormatArea_KEY", KeyEvent.VK_A},
		{"TablePropCellFormatAreaTitle", "Titolo"}, 
		{"TablePropCellFormatAreaLayers", "Strati"}, 
		{"TablePropCellFormatAreaCornerLabels", "Etichette di angolo"}, 
		{"TablePropCellFormatAreaRowLabels", "Etichette di riga"}, 
		{"TablePropCellFormatAreaColLabels", "Etichette di colonna"}, 
		{"TablePropCellFormatAreaData", "Dati"}, 
		{"TablePropCellFormatAreaCaption", "Didascalia"}, 
		{"TablePropCellFormatAreaFootnotes", "Piè di pagina"}, 

		{"TablePropCellFormatFillColor", "Colore:"},	
		{"TablePropCellFormatFillColor_KEY", KeyEvent.VK_C},
		{"TablePropCellFormatMarginTop", "Alto:"},
		{"TablePropCellFormatMarginTop_KEY", KeyEvent.VK_A},
		{"TablePropCellFormatMarginLeft", "Sinistra:"},
		{"TablePropCellFormatMarginLeft_KEY", KeyEvent.VK_S},
		{"TablePropCellFormatMarginBottom", "Basso:"},
		{"TablePropCellFormatMarginBottom_KEY", KeyEvent.VK_B},
		{"TablePropCellFormatMarginRight", "Destra:"},
		{"TablePropCellFormatMarginRight_KEY", KeyEvent.VK_D},

			//Printing page	
		{"TablePropPrintAllLayer", "Stampa tutti gli strati"},
		{"TablePropPrintAllLayer_KEY", KeyEvent.VK_S},
		{"TablePropPrintOnPage", "Stampa ogni strato su una pagina separata"},
		{"TablePropPrintOnPage_KEY", KeyEvent.VK_T},
		{"TablePropPrintRescaleWide", "Adatta larghezza tabella alla pagina"},
		{"TablePropPrintRescaleWide_KEY", KeyEvent.VK_R},
		{"TablePropPrintRescaleLong", "Adatta lunghezza tabella alla pagina"},
		{"TablePropPrintRescaleLong_KEY", KeyEvent.VK_D},

		{"TablePropPrintLines", "Righe orfane/vedove:"},
		{"TablePropPrintLines_KEY", KeyEvent.VK_O},
		{"TablePropPrintContTextLabel", "Testo di prosecuzione:"},
		{"TablePropPrintContTextLabel_KEY", KeyEvent.VK_C},
		{"TablePropPrintContText", "(prosegue)"},

		{"TablePropPrintPositionTitle", "Posizione testo di prosecuzione"},
		{"TablePropPrintBottom", "Alla fine della tabella (termine della didascalia)"},
		{"TablePropPrintBottom_KEY", KeyEvent.VK_B},
		{"TablePropPrintTop", "All'inizio della tabella (termine del titolo)"},
		{"TablePropPrintTop_KEY", KeyEvent.VK_T},

		//Table Look
		{"TableLookDlgTitle", "TableLook"},
		{"TableLookFilterDes", "TableLook (*.stt)"},
		{"TableLookSelectionLabel", "TableLook:"},
		{"TableLookFiles", "File TableLook:"},
		{"TableLookFiles_KEY", KeyEvent.VK_F},
		{"TableLookBrowse", "Sfoglia..."},
		{"TableLookBrowse_KEY", KeyEvent.VK_S},
		{"TableLookReset", "Reimposta tutti i formati cella su TableLook"},	
		{"TableLookReset_KEY", KeyEvent.VK_R},
		{"TableLookSaveLook", "Salva aspetto"},
		{"TableLookSaveLook_KEY", KeyEvent.VK_S},
		{"TableLookSaveAs", "Salva con nome..."},
		{"TableLookSaveAs_KEY", KeyEvent.VK_A},
		{"TableLookEditLook", "Modifica aspetto..."},
		{"TableLookEditLook_KEY", KeyEvent.VK_M},
		{"TableLookAsDisplayed", "<Come visualizzato>"},
		{"TableLookSystemDefault", "<Impostazione predefinita di sistema>"},
		{"TableLookClassicDefault", "<Classic-predefinito>"},
		{"TableLookSaveTitle", "Salva"},
		{"TableLookSaveAsTitle", "Salva con nome"},
		{"TableLookSaveAsType", "Salva come tipo:"},
		{"TableLookFilesOfType", "File di tipo:"},
		{"TableLookSaveAsWarnMsg", "Non si dispone delle autorizzazioni per effettuare il salvataggio in questa cartella."},
		{"TableLookSaveLookWarnMsg", "Fare clic sul pulsante Sfoglia per selezionare un'ubicazione differente."},
		{"WarningMessageTitle", "Avviso"},

		//Text format
		{"ToolbarFormatTextColor_KEY", KeyEvent.VK_C},

		//Set Data Cell Width dialog
		{"DataCellWidthDlgTitle", "Imposta larghezza celle dati"},
		{"WidthForAllCells", "Larghezza per tutte le celle dati:"},

		//Cell Properties dialog
		{"CellPropTitle", "Proprietà cella"},
		{"CellFontTitle", "Carattere e sfondo"},
		{"CellFormatTitle","Formatta valore"},
		{"CellAlignmentTitle", "Allineamento e margini"},
		{"CellFontPreview", "Anteprima"},
		{"CellFontHorzAlign", "Allineamento orizzontale"},
		{"CellFontVertAlign", "Allineamento verticale"},
		{"CellFontMargins", "Margini"},
		{"CellFontLeft", "Sinistra"},
		{"CellFontLeft_KEY", KeyEvent.VK_S},
		{"CellFontHCenter", "Centro"},
		{"CellFontHCenter_KEY", KeyEvent.VK_C},
		{"CellFontVCenter", "Centro"},
		{"CellFontVCenter_KEY", KeyEvent.VK_E},
		{"CellFontRight", "Destra"},
		{"CellFontRight_KEY", KeyEvent.VK_R},
		{"CellFontMixed", "Misto"},
		{"CellFontMixed_KEY", KeyEvent.VK_M},
		{"CellFontTop", "Alto"},
		{"CellFontTop_KEY", KeyEvent.VK_T},
		{"CellFontBottom", "Basso"},
		{"CellFontBottom_KEY", KeyEvent.VK_B},
		{"CellFontDecimal", "Decimale"},
		{"CellFontDecimal_KEY", KeyEvent.VK_D},
		{"CellFontOffset", "Offset da destra"},
		{"CellFontOffset_KEY", KeyEvent.VK_O},
		{"CellFontPt", "pt."},
		{"CellFontIn", "in"},
		{"CellFontCm", "cm"},
		{"CellFontMarginTop", "Alto:"},
		{"CellFontMarginTop_KEY", KeyEvent.VK_A},
		{"CellFontMarginBottom", "Basso:"},
		{"CellFontMarginBottom_KEY", KeyEvent.VK_B},
		{"CellFontMarginLeft", "Sinistra:"},
		{"CellFontMarginLeft_KEY", KeyEvent.VK_S},
		{"CellFontMarginRight", "Destra:"},
		{"CellFontMarginRight_KEY", KeyEvent.VK_D},

			//Font page
		{"CellPropeFont", "Carattere"},
		{"CellPropeFamily", "Famiglia:"},
		{"CellPropeFamily_KEY", KeyEvent.VK_G},
		{"CellPropeStyle", "Stile:"},
		{"CellPropeStyle_KEY", KeyEvent.VK_S},
		{"CellPropeSize", "Dimensione:"},
		{"CellPropeSize_KEY", KeyEvent.VK_N},
		{"CellPropeFontInclude", "Includi informazioni sui caratteri in TableLook"},
		{"CellPropeAuto", "Automatico"},
		{"CellPropeNormal", "Normale"},
		{"CellPropeBold", "Grassetto"},
		{"CellPropeItalics", "Corsivo"},
		{"CellPropeBoldItalics", "Grassetto corsivo"},
		{"CellPropePreviewPref", "Anteprima nella dimensione preferita"},
		{"CellPropeTextSample", "AaBbCc 123"},
		{"CellPropeColor", "Colore"},
		{"CellPropeInvalidSizeTitle", "Dimensione non valida"},
		{"CellPropeInvalidSizeMsg", "La dimensione non è un numero valido"},
		{"CellPropeInvalidPrefSizeMsg", "La dimensione preferita del carattere deve essere maggiore o uguale alla dimensione minima del carattere"},

			//Color Page
		{"CellColorForground", "Colore del testo"},
		{"CellColorForground_KEY", KeyEvent.VK_C},
		{"CellColorBackground", "Sfondo"},

		{"ColorPalette0_SPEECH", "Assegna colore al testo"},
		{"ColorPalette0_KEY", KeyEvent.VK_C},
		{"ColorPaletteBorder", "Bordo"},
		{"ColorPalette1_SPEECH", "Assegna colore allo sfondo"},
		{"ColorPalette1_KEY", KeyEvent.VK_O},
		{"ColorPaletteMultiSelection", "Selezione multipla"},

			//Text Layout Page
		{"TextLayoutPaddingError", "I margini devono essere compresi tra 0 e 50"},
		{"TextLayoutOrientError", "L'orientamento personalizzato deve essere compreso tra 0 e 359"},

			//Format
		//---------group names---------
		{"CellFormatFormatGroup", "Formato"},
		//---------category list---------
		{"CellFormatCategory", "Categoria:"},
		{"CellFormatCategory_KEY", KeyEvent.VK_C},
		//---------format list---------
		{"CellFormatFormat", "Formato:"},
		{"CellFormatFormat_KEY", KeyEvent.VK_F},
		//---------decimal---------	
		{"CellFormatDecimals", "Decimali:"},
		{"CellFormatDecimals_KEY", KeyEvent.VK_D},
			//adjust format to cell width
		{"CellFormatAdjustWidth", "Adatta formato a larghezza cella"},
		{"CellFormatAdjustWidth_KEY", KeyEvent.VK_A},
		//---------category name---------
		{"CellFormatCategory0", "Tutto"},
		{"CellFormatCategory1", "Numero"},
		{"CellFormatCategory2", "Data"},
		{"CellFormatCategory3", "Ora"},
		{"CellFormatCategory4", "Valuta"},
		//---------number format---------
		{"CellFormatNumber0", "#.#"},
		{"CellFormatNumber1", "#.# ; #.##E-#"},
		{"CellFormatNumber2", "#,###.##"},
		{"CellFormatNumber3", "#.###,##"},
		{"CellFormatNumber4", "#.##E+##"},
		{"CellFormatNumber5", "##.#%"},
		//---------date format---------
		{"CellFormatDate0", "gg-mmm-aa"},
		{"CellFormatDate1", "gg-mmm-aaaa"},
		{"CellFormatDate2", "mm/gg/aa"},
		{"CellFormatDate3", "mm/gg/aaaa"},
		{"CellFormatDate4", "gg.mm.aa"},
		{"CellFormatDate5", "gg.mm.aaaa"},
		{"CellFormatDate6", "aa/mm/gg"},
		{"CellFormatDate7", "aaaa/mm/gg"},
		{"CellFormatDate8", "aaggg"},
		{"CellFormatDate9", "aaaaggg"},
		{"CellFormatDate10", "q Q aa"},
		{"CellFormatDate11", "q Q aaaa"},
		{"CellFormatDate12", "mmm aa"},
		{"CellFormatDate13", "mmm aaaa"},
		{"CellFormatDate14", "ss ST aa"},
		{"CellFormatDate15", "ss ST aaaa"},
		{"CellFormatDate16", "gg-mmm-aaaa hh:mm"},
		{"CellFormatDate17", "gg-mmm-aaaa hh:mm:ss.##"},
		{"CellFormatDate18", "aaaa-mm-gg hh:mm"},
		{"CellFormatDate19", "aaaa-mm-gg hh:mm:ss.##"},
		{"CellFormatDate20", "ggg.hh.mm"},
		{"CellFormatDate21", "ggg.hh/mm.ss.##"},
		{"CellFormatDate22", "Lunedì, martedì..."},
		{"CellFormatDate23", "Gennaio, febbraio..."},
			//time
		{"CellFormatTime0", "gg-mmm-aaaa hh:mm"},
		{"CellFormatTime1", "gg-mmm-aaaa hh:mm.ss.##"},
		{"CellFormatTime2", "aaaa-mm-gg hh:mm"},
		{"CellFormatTime3", "aaaa-mm-gg hh:mm:ss.##"},
		{"CellFormatTime4", "ggg.hh.mm"},
		{"CellFormatTime5", "ggg.hh/mm.ss.##"},
		{"CellFormatTime6", "mm:ss.##"},
		{"CellFormatTime7", "hh:mm"},
		{"CellFormatTime8", "hh:mm:ss.##"},
		//---------currerncy format---------
		{"CellFormatCurrency0", "$#,###.##"},
		{"CellFormatCurrency1", "#,###;-#,###"},
		{"CellFormatCurrency2", "#,###;-#,###"},
		{"CellFormatCurrency3", "#,###;-#,###"},
		{"CellFormatCurrency4", "#,###;-#,###"},
		{"CellFormatCurrency5", "#,###;-#,###"},
		//---------currency map string---------
		{"CellFormatCurrencySymbol","#"},
		{"CellFormatCurrencyColon",":"},
		{"CellFormatCurrencyNegative","-"},
		{"CellFormatCurrencyDolor","$"},
		{"period", "."},
		{"comma", ","},
		
		{"ToDateError", "Impossibile passare al formato di data"},
		{"FromDateError", "Impossibile passare al formato numerico"},
		{"CellFormatPercent", "%"},

		//Pivoting Trays
		{"PivotingTraysTitle", "Barra pivot"},
		{"PivotTraysLayer", "STRATO"},
		{"PivotTraysRow", "RIGA"},
		{"PivotTraysColumn", "COLONNA"},

		{"DropBtnTextColor","Colore del testo"},
		{"DropBtnFillColor","Colore di riempimento"},
		{"ComboFontFace","Tipo di carattere"},
		{"ComboFontSize","Dimensione carattere"},

		{"SampleTitle", "Campione"},

		//Table To Chart
		{"TableToChartDescriptionBar","Grafico a barre da tabella pivot"},
		{"TableToChartDescriptionDot","Grafico a punti da tabella pivot"},
		{"TableToChartDescriptionLine","Grafico a linee da tabella pivot"},
		{"TableToChartDescriptionArea","Grafico ad area da tabella pivot"},
		{"TableToChartDescriptionPie","Grafico a torta da tabella pivot"},

		{"TableToChartValuesAxisLabel","Valori"},

		//Insert Title, Caption, Footnote
		{"InsertTableTitle", "Titolo tabella"},
		{"InsertTableCaption", "Didascalia tabella"},
		{"InsertTableFootnote", "Piè di pagina"},

		{"DefaultDimensionLabele", "Etichetta dimensione"},
		{"GroupLabel", "Etichetta gruppo"},

		//Date time
		{"CellDateTimeQuarter", "T"},
		{"CellDateTimeWeek", "ST"},

		//other
		{"CopyPasteDiffShape", "Le aree dell'operazione Copia e Incolla hanno forme diverse.\nIncollare comunque?"},
		{"FileExistTitle", "Il file esiste"},
		{"FileExistMessage", "Questo file già esiste.\nSostituire il file esistente?"},
		{"TableLongRowLabelMsg", "Questa tabella pivot contiene un'etichetta di riga molto lunga. La tabella non può essere mandata a capo ed è stata esportata \"così com'è\"."},
		
		//Go to layer dialog
		{"GoToLayerCategory", "Vai a categoria strato"}, 
		{"GoToLayerDim", "Categoria visibile per ogni dimensione nello strato:"}, 
		{"GoToLayerDim_KEY", KeyEvent.VK_D},
		{"GoToLayerStat", "Categorie per "}, 
		{"GoToLayerStat_KEY", KeyEvent.VK_C},
		{"GoToLayerStatSuffix", ":"}, 
		
		//Footnote marker dialog
		{"FootnoteMarkerTitle", "Contrassegno a piè di pagina"},
		{"FootnoteMarkerStandard", "Contrassegno standard"},
		{"FootnoteMarkerStandard_KEY", KeyEvent.VK_S},
		{"FootnoteMarkerSpecial", "Contrassegno speciale"},
		{"FootnoteMarkerSpecial_KEY", KeyEvent.VK_P},
		{"FootnoteSeparator", ","},
		{"SigIdentifierFootnoteSeparator", ";"},
		
		//Reorder labels dnd rotation
		{"ReorderHorzDrag_IMAGE", getImageResourceFullPath()+"horzDrag.png"},
		{"ReorderVertDrag_IMAGE", getImageResourceFullPath()+"vertDrag.png"},	
		{"PreviewProcessing", "Elaborazione in corso..."},
		
		//Pivot Table sample
		{"PivotSampleLang", "en-US"}, 
		{"PivotSampleTitle", "Titolo tabella"}, 
		{"PivotSampleCaption", "Didascalia tabella"}, 
		{"PivotSampleFootA", "Testo per piè di pagina a."}, 
		{"PivotSampleFootB", "Testo per piè di pagina b."}, 
		{"PivotSampleLayer", "Strato"}, 
		{"PivotSampleGroup", "gruppo"},
		
		//display rows
		{"DisplayTableByRowsTitle", "Imposta righe da visualizzare"},
		{"IDS_PIVOT_TABLE_ROWS", "Righe da visualizzare:"},
		{"IDK_PIVOT_TABLE_ROWS_KEY", KeyEvent.VK_R},
		{"IDS_PIVOT_TABLE_TOLERANCE", "Tolleranza orfane/vedove:"},
		{"IDK_PIVOT_TABLE_TOLERANCE_KEY", KeyEvent.VK_T},
		
		{"FirstRows_IMAGE", getImageResourceFullPath()+"firstRows.png"},
		{"PrevRows_IMAGE", getImageResourceFullPath()+"prevRows.png"},
		{"NextRows_IMAGE", getImageResourceFullPath()+"nextRows.png"},
		{"LastRows_IMAGE", getImageResourceFullPath()+"lastRows.png"},
		{"FirstRows_TOOLTIP", "Va alle prime righe"},
		{"PrevRows_TOOLTIP", "Va alle righe precedenti"},
		{"NextRows_TOOLTIP", "Va alle righe successive"},
		{"LastRows_TOOLTIP", "Va alle ultime righe"},
		{"table_row_range", "Righe da %d a %d di %d"},
		{"table_row_hidden", " (alcune righe sono nascoste)"},
		{"rows_range_warning", "Il punto di interruzione per le righe non può essere inferiore a 10 o superiore a 10.000."},
		{"rows_tolerance_warning", "Il punto di interruzione per le righe deve essere superiore alla tolleranza per vedove e orfane."},
		{"cells_range_warning", "Il punto di interruzione per le celle non può essere inferiore a 1000 o superiore a 10.000."},
		{"cells_rows_warning", "Il punto di interruzione per le celle deve essere superiore al punto di interruzione per le righe."},
		{"fewer_rows_warning", "La tabella ha un numero di righe inferiore al valore 'Righe da visualizzare' corrente."},
		
		//Clipboard
		{"NonContiguousCopyWarning", "Tale comando non può essere utilizzato su selezioni multiple."},
		
		
		{"IDS_OK", "OK"},
		{"IDS_CANCEL", "Annulla"},
		{"IDS_HELP", "Guida"},
		{"IDS_LANG", "Lingua:"},
		{"IDK_LANG_KEY", KeyEvent.VK_G },
		{"IDS_LANG_ENGLISH", "Inglese"},
		{"IDS_LANG_ENGLISH_KEY", KeyEvent.VK_S},
		{"IDS_LANG_FRENCH", "Francese"},
		{"IDS_LANG_FRENCH_KEY", KeyEvent.VK_F},
		{"IDS_LANG_GERMAN", "Tedesco"},
		{"IDS_LANG_GERMAN_KEY", KeyEvent.VK_T},
		{"IDS_LANG_ITALIAN", "Italiano"},
		{"IDS_LANG_ITALIAN_KEY", KeyEvent.VK_I},
		{"IDS_LANG_JAPANESE", "Giapponese"},
		{"IDS_LANG_JAPANESE_KEY", KeyEvent.VK_G},
		{"IDS_LANG_KOREAN", "Coreano"},
		{"IDS_LANG_KOREAN_KEY", KeyEvent.VK_C},
		{"IDS_LANG_POLISH", "Polacco"},
		{"IDS_LANG_POLISH_KEY", KeyEvent.VK_P},
		{"IDS_LANG_PORTUGUESE_BRAZIL", "Portoghese (brasiliano)"},
		{"IDS_LANG_PORTUGUESE_BRAZIL_KEY", KeyEvent.VK_P},
		{"IDS_LANG_RUSSIAN", "Russo"},
		{"IDS_LANG_RUSSIAN_KEY", KeyEvent.VK_R},
		{"IDS_LANG_SIMPLIFILED_CHINESE", "Cinese (semplificato)"},
		{"IDS_LANG_SIMPLIFILED_CHINESE_KEY", KeyEvent.VK_C},
		{"IDS_LANG_SPANISH", "Spagnolo"},
		{"IDS_LANG_SPANISH_KEY", KeyEvent.VK_S},
		{"IDS_LANG_TRADITIONAL_CHINESE", "Cinese (tradizionale)"},
		{"IDS_LANG_TRADITIONAL_CHINESE_KEY", KeyEvent.VK_T},
		
		{"IDS_PIVOT_TABLE_LOOK_SYSTEM_NONE", "Nessuno"},
		
		//Common strings
		{"IDS_NONE_PARENS", "(nessuno)"},
		{"IDS_BANK_TEXT", "vuoto"},
		{"IDS_EMPTY_TEXT", "vuoto"},
		{"IDS_AND_TEXT", "e"},
		{"IDS_FOOTNOTE_TEXT", "piè di pagina"},
		{"IDS_COMMA_TEXT", "virgola"},
		{"IDS_TABLE_TEXT", "tabella"},
		{"IDS_HEADER_COUNTS_TEXT", "%d livelli di intestazioni di colonna e %d livelli di intestazioni di riga"},
		{"IDS_TABLE_COUNTS_TEXT", "tabella con %d colonne e %d righe"},
	};
	
	/**
	 * ResourceBundle.getBundle creates a class-based bundle by reflection through its public
	 * no-argument constructor. If that constructor is removed, or made non-public, lookups for the
	 * Italian locale can't instantiate this class and fail.
	 */
	public LtResBundle_it(){
		// The parent bundle is not set here. ResourceBundle.getBundle links the parent chain after
		// construction, so a key missing from contents is looked up in the parent bundle for the
		// same base name.
		super();
	}

	/**
	 * Returns the default resource bundle name.
	 */
	public static String getDefaultResourceBundleName()
	{
		// The base name is in dotted class form. Under the standard candidate naming, pairing it
		// with an Italian locale resolves to this class by adding the _it suffix. Calling this
		// static method triggers initialization of this class, which builds contents and queries
		// the AWT toolkit as a side effect.
		return "com.ibm.statistics.lighttable.resources.LtResBundle";
	}
	
	public static String getImageResourceFullPath(){
		// The path uses forward slashes and has no leading slash. Given to
		// ClassLoader.getResource, it is read relative to the class-path root. Given to
		// Class.getResource, it would instead be resolved against the calling class's package.
		// Callers concatenate a file name directly, so the trailing slash is required. For
		// example, adding "top.png" gives
		// "com/ibm/statistics/lighttable/resources/images/top.png".
		return "com/ibm/statistics/lighttable/resources/images/";
	}
	
	/**
	 * Private, so only the table's own entries use the toolbars subfolder. Outside code gets only
	 * the base image path through the public helper.
	 */
	private static String getToolbarImageResourceFullPath(){
		// Builds on the base image path rather than repeating it, so both locations move together
		// if the base changes. For example, the ToolBarUndo_IMAGE entry adds "Undo.png" and
		// becomes "com/ibm/statistics/lighttable/resources/images/toolbars/Undo.png".
		return getImageResourceFullPath()+"toolbars/";
	}
	
	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		// Returns the shared static array itself, not a copy, so every instance and every caller
		// sees the same pairs. ListResourceBundle reads this array to build its key lookup.
		// Entries therefore need to be in place before the first key is requested.
		return contents;
	}
	
	/**
	 * Exists so that getMenuShortcutKeyMask can avoid touching the AWT toolkit when no display is
	 * available. That matters because it runs inside the static initializer of contents.
	 */
	private static boolean isRunningHeadless(){
		GraphicsEnvironment.getLocalGraphicsEnvironment();
		// GraphicsEnvironment.isHeadless returns true when the runtime has no display, keyboard or
		// mouse support. One such case is when the java.awt.headless system property is set to
		// true.
		return GraphicsEnvironment.isHeadless();
	}
	

	// Falls back to the Ctrl modifier when no toolkit is available
	private static int getMenuShortcutKeyMask(){
		// Both branches below assign the variable, so this starting value of 0, meaning no
		// modifier, is never what gets returned.
		int menuShortcutKeyMask = 0;
		// Toolkit.getMenuShortcutKeyMask throws HeadlessException in a headless runtime. Because
		// this method runs while contents is being initialized, that exception would become an
		// ExceptionInInitializerError, and every later use of the class would fail. Taking the
		// Ctrl branch instead lets the bundle load on a server or in a test run. There, for
		// example, Copy_SHORTCUT becomes Ctrl+C.
		if (isRunningHeadless())
			menuShortcutKeyMask = InputEvent.CTRL_MASK;
		else
			menuShortcutKeyMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
			
		// The mask is passed as the modifiers argument of KeyStroke.getKeyStroke for the Close,
		// Cut, Copy, Paste, Find and Replace shortcuts. On Windows and Linux desktops the toolkit
		// reports the Ctrl mask, and on macOS the Command (Meta) mask. So Find_SHORTCUT is Ctrl+F
		// on the former and Command+F on macOS. The EditText, Clear and FindNext shortcuts pass 0
		// and don't use this mask.
		return menuShortcutKeyMask;
	}
	
	/**
	 * Used only to choose the key of Close_SHORTCUT: W on macOS and F4 elsewhere. Each key is
	 * combined with the menu shortcut mask, giving Command+W on macOS and, for example, Ctrl+F4 on
	 * Windows.
	 */
	static boolean isMacOS() {
        // When os.name is unset, the default "Windows" lowercases to "windows" and the method
        // yields false. A value of "Mac OS X" lowercases to "mac os x" and matches, giving true.
        // "Linux" does not match, so the F4 variant is used.
        return System.getProperty("os.name", "Windows").toLowerCase().startsWith("mac os x");
    }	

}
