package com.ibm.statistics.lighttable.resources;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

public class LtResBundle_de extends ListResourceBundle {

	/**
	 * This is the base name without a locale suffix. ResourceBundle.getBundle appends "_de" and
	 * other suffixes to it to find classes like this one.
	 */
	public static String getDefaultResourceBundleName() {
        return "com.ibm.statistics.lighttable.resources.LtResBundle";  //$NON-NLS-1$
    }
    /**
     * The path is relative to the classpath and ends with a slash, so file names are appended
     * straight to it, for example "pivotCtrl.png" gives ".../images/pivotCtrl.png".
     */
    public static String getImageResourceFullPath(){
    	return "com/ibm/statistics/lighttable/resources/images/";  //$NON-NLS-1$
    }
    /**
     * This is the toolbars subfolder of the images path. It also ends with a slash so that icon
     * file names can be concatenated directly.
     */
    private static String getToolbarImageResourceFullPath(){
    	return "com/ibm/statistics/lighttable/resources/images/toolbars/";  //$NON-NLS-1$
    }
    /**
     * This is a key-to-value table for ListResourceBundle. Values are mostly Strings, but *_KEY
     * entries hold Integer mnemonic codes (-1 means no mnemonic), *_SHORTCUT entries hold
     * KeyStroke objects, and *_IMAGE entries hold classpath-relative resource paths. Callers must
     * therefore use getObject, or cast, for the non-String entries. If a key appears twice,
     * ListResourceBundle loads entries in
     * order into a map, so the later entry wins. Strings using %d and {0} are format patterns, and
     * their placeholder count has to match what the caller passes.
     */
    static final Object[][] contents = {

		//-----------------------------------------------------------------------
		// --- Frame/Window titles ---
		//-----------------------------------------------------------------------
		{"TableEditorFrameTitle", "Pivot-Tabelle"}, //$NON-NLS-2$

		//----------------------------------------------
		//---Top Menu Bar Labels and Keys ---
		//----------------------------------------------
		{"File","Datei"}, //$NON-NLS-2$
		{"File_TOOLTIP","Menü \"Datei\""}, //$NON-NLS-2$
		{"File_KEY", KeyEvent.VK_D},	
		{"Edit","Bearbeiten"}, //$NON-NLS-2$
		{"Edit_TOOLTIP","Menü \"Bearbeiten\""}, //$NON-NLS-2$
		{"Edit_KEY", KeyEvent.VK_E},
		{"View","Ansicht"}, //$NON-NLS-2$
		{"View_TOOLTIP","Menü \"Ansicht\""}, //$NON-NLS-2$
		{"View_KEY", KeyEvent.VK_C},
		{"Insert","Einfügen"}, //$NON-NLS-2$
		{"Insert_TOOLTIP","Menü \"Einfügen\""}, //$NON-NLS-2$
		{"Insert_KEY",KeyEvent.VK_I},
		{"Pivot","Pivot"}, //$NON-NLS-2$
		{"Pivot_TOOLTIP","Menü \"Pivot\""}, //$NON-NLS-2$
		{"Pivot_KEY",KeyEvent.VK_P},
		{"Format","Format"}, //$NON-NLS-2$
		{"Format_TOOLTIP","Menü \"Format\""}, //$NON-NLS-2$
		{"Format_KEY",KeyEvent.VK_O},
		{"Help","Hilfe"}, //$NON-NLS-2$
		{"Help_TOOLTIP","Menü \"Hilfe\""}, //$NON-NLS-2$
		{"Help_KEY",KeyEvent.VK_H},		


		//----------------------
		//--- File Menu Items ---
		//----------------------
		{"SaveXml", "Als XML speichern"},
		{"SaveXml_TOOLTIP", "In XML-Datei speichern"},//$NON-NLS-2$
        {"SaveXml_KEY", KeyEvent.VK_S},
		
		{"Close","Schließen"}, //$NON-NLS-2$
		{"Close_TOOLTIP","Menüeintrag schließen"}, //$NON-NLS-2$
		{"Close_KEY", KeyEvent.VK_C},
		{"Close_SHORTCUT", KeyStroke.getKeyStroke(isMacOS() ? KeyEvent.VK_W : KeyEvent.VK_F4, LtResBundle_de.getMenuShortcutKeyMask())},

		//----------------------
		//--- Edit Menu Items ---
		//----------------------
		{"Undo","Rückgängig"}, //$NON-NLS-2$
		{"Undo_TOOLTIP","Rückgängig"}, //$NON-NLS-2$
		{"Undo_KEY", KeyEvent.VK_C},

		{"Redo","Wiederholen"}, //$NON-NLS-2$
		{"Redo_TOOLTIP","Wiederholen"}, //$NON-NLS-2$
		{"Redo_KEY", KeyEvent.VK_W},          

		{"Restore","Wiederherstellen"}, //$NON-NLS-2$
		{"Restore_TOOLTIP","Wiederherstellen"}, //$NON-NLS-2$
		{"Restore_KEY", KeyEvent.VK_T},
		{"Cut","Ausschneiden"}, //$NON-NLS-2$
		{"Cut_TOOLTIP","Ausschneiden"}, //$NON-NLS-2$
		{"Cut_KEY", KeyEvent.VK_S},
		{"Cut_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X, LtResBundle_de.getMenuShortcutKeyMask())},
		{"Copy","Kopieren"}, //$NON-NLS-2$
		{"Copy_TOOLTIP","Kopieren"}, //$NON-NLS-2$
		{"Copy_KEY", KeyEvent.VK_K},
		{"Copy_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_C, LtResBundle_de.getMenuShortcutKeyMask())},
		{"Paste","Einfügen"}, //$NON-NLS-2$
		{"Paste_TOOLTIP","Einfügen"}, //$NON-NLS-2$
		{"Paste_KEY", KeyEvent.VK_E},
		{"Paste_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_V, LtResBundle_de.getMenuShortcutKeyMask())},
		{"PasteSpecial","Inhalte einfügen..."}, //$NON-NLS-2$
		{"PasteSpecial_TOOLTIP","Inhalte einfügen"}, //$NON-NLS-2$
		{"PasteSpecial_KEY", KeyEvent.VK_I},

		{"EditText","Text bearbeiten"}, //$NON-NLS-2$
		{"EditText_TOOLTIP","Zum Textbearbeitungsmodus wechseln"}, //$NON-NLS-2$
		{"EditText_KEY", KeyEvent.VK_I},
		{"EditText_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0)},

		{"Clear","Löschen"}, //$NON-NLS-2$
		{"Clear_TOOLTIP","Löschen"}, //$NON-NLS-2$
		{"Clear_KEY", KeyEvent.VK_L},
		{"Clear_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0)},
		//----------------------
		//--- Select Menu Items ---
		//----------------------
		{"Select","Auswählen"}, //$NON-NLS-2$
		{"Select_TOOLTIP","Auswählen"}, //$NON-NLS-2$
		{"Select_KEY", KeyEvent.VK_E},
		{"SelectTable","Tabelle"}, //$NON-NLS-2$
		{"SelectTable_TOOLTIP","Tabelle"}, //$NON-NLS-2$
		{"SelectTable_KEY", KeyEvent.VK_T},
		{"SelectTableBody","Tabellenkorpus"}, //$NON-NLS-2$
		{"SelectTableBody_TOOLTIP","Tabellenkorpus"}, //$NON-NLS-2$
		{"SelectTableBody_KEY", KeyEvent.VK_K},
		{"SelectFirstDataCell","Erste Datenzelle auswählen"}, //$NON-NLS-2$
		{"SelectFirstDataCell_TOOLTIP","Erste Datenzelle auswählen"}, //$NON-NLS-2$
		{"SelectFirstDataCell_KEY", KeyEvent.VK_R},          
		{"SelectDataCells","Datenzellen"}, //$NON-NLS-2$
		{"SelectDataCells_TOOLTIP","Datenzellen"}, //$NON-NLS-2$
		{"SelectDataCells_KEY", KeyEvent.VK_A},
		{"SelectLabelCells","Datenzellen und Beschriftung"}, //$NON-NLS-2$
		{"SelectLabelCells_TOOLTIP","Datenzellen und Beschriftung"}, //$NON-NLS-2$
		{"SelectLabelCells_KEY",KeyEvent.VK_B},
		{"SelectFootnoteCells","Zellen für Fußnote auswählen"}, //$NON-NLS-2$
		{"SelectFootnoteCells_TOOLTIP","Zellen für Fußnote auswählen"}, //$NON-NLS-2$
		{"SelectFootnoteCells_KEY", KeyEvent.VK_F},
		{"SelectCellsByExpression","Zellen nach Ausdruck auswählen"}, //$NON-NLS-2$
		{"SelectCellsByExpression_TOOLTIP","Zellen nach Ausdruck auswählen"}, //$NON-NLS-2$
		{"SelectCellsByExpression_KEY",KeyEvent.VK_R},
		{"SelectCellsByExpression_Input", "Ausdruck eingeben:"},//$NON-NLS-1$ $NON-NLS-2$
		{"SelectCellsLikeSignificance","Zellen mit ähnlicher Signifikanz auswählen"}, //$NON-NLS-2$
		{"SelectCellsLikeSignificance_TOOLTIP","Zellen mit ähnlicher Signifikanz auswählen"}, //$NON-NLS-2$
		{"SelectCellsLikeSignificance_KEY",KeyEvent.VK_S},
		{"SelectAllCellsWithSignificance","Alle Zellen mit diesem Signifikanzschlüssel auswählen"}, //$NON-NLS-2$
		{"SelectAllCellsWithSignificance_TOOLTIP","Alle Zellen mit diesem Signifikanzschlüssel auswählen"}, //$NON-NLS-2$
		{"SelectAllCellsWithSignificance_KEY",KeyEvent.VK_K},

		{"UnGroup","Gruppierung aufheben"}, //$NON-NLS-2$
		{"UnGroup_TOOLTIP","Gruppierung aufheben"}, //$NON-NLS-2$
		{"UnGroup_KEY", KeyEvent.VK_G},

		{"Group","Gruppe"}, //$NON-NLS-2$
		{"Group_TOOLTIP","Gruppe"}, //$NON-NLS-2$
		{"Group_KEY", KeyEvent.VK_U},

		{"SortRows","Zeilen sortieren"}, //$NON-NLS-2$
		{"SortRows_TOOLTIP","Zeilen sortieren"}, //$NON-NLS-2$
		{"SortRows_KEY", -1},

		{"SortGroupRows","Gruppe sortieren"}, //$NON-NLS-2$
		{"SortGroupRows_TOOLTIP","Gruppe sortieren"}, //$NON-NLS-2$
		{"SortAscend","Aufsteigend"}, //$NON-NLS-2$
		{"SortAscend_TOOLTIP","Aufsteigend"}, //$NON-NLS-2$
		{"SortAscend_KEY", KeyEvent.VK_A},

		{"SortDescend","Absteigend"}, //$NON-NLS-2$
		{"SortDescend_TOOLTIP","Absteigend"}, //$NON-NLS-2$
		{"SortDescend_KEY", KeyEvent.VK_D},
		{"Find", "In Tabelle suchen..."},//$NON-NLS-1$ $NON-NLS-2$
		{"Find_KEY", KeyEvent.VK_S},
		{"Find_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_F, LtResBundle_de.getMenuShortcutKeyMask())},
		{"FindNext", "Weitersuchen"},//$NON-NLS-1$ $NON-NLS-2$
		{"FindNext_KEY", KeyEvent.VK_W},
		{"FindNext_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)},
		{"Replace", "Ersetzen..."},//$NON-NLS-1$ $NON-NLS-2$
		{"Replace_KEY", KeyEvent.VK_R},
		{"Replace_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_H, LtResBundle_de.getMenuShortcutKeyMask())},
		//----------------------
		//--- Create Graph Menu Items ---
		//----------------------
		{"CreateGraph","Diagramm erstellen"}, //$NON-NLS-2$
		{"CreateGraph_TOOLTIP","Diagramm erstellen"}, //$NON-NLS-2$
		{"CreateGraph_KEY", -1},
		{"CreateBar","Balken"}, //$NON-NLS-2$
		{"CreateBar_TOOLTIP","Balken"}, //$NON-NLS-2$
		{"CreateBar_KEY",KeyEvent.VK_B},
		{"CreateDot","Punkt"}, //$NON-NLS-2$
		{"CreateDot_TOOLTIP","Punkt"}, //$NON-NLS-2$
		{"CreateDot_KEY",KeyEvent.VK_P},

		{"CreateLine","Linie"}, //$NON-NLS-2$
		{"CreateLine_TOOLTIP","Linie"}, //$NON-NLS-2$
		{"CreateLine_KEY",KeyEvent.VK_L},

		{"CreateRibbon","Band"}, //$NON-NLS-2$
		{"CreateRibbon_TOOLTIP","Band"}, //$NON-NLS-2$
		{"CreateRibbon_KEY",KeyEvent.VK_N},

		{"CreateDropLine","Verbundlinie"}, //$NON-NLS-2$
		{"CreateDropLine_TOOLTIP","Verbundlinie"}, //$NON-NLS-2$
		{"CreateDropLine_KEY",KeyEvent.VK_D},

		{"CreateArea","Fläche"}, //$NON-NLS-2$
		{"CreateArea_TOOLTIP","Fläche"}, //$NON-NLS-2$
		{"CreateArea_KEY",KeyEvent.VK_F},

		{"CreatePie","Kreis"}, //$NON-NLS-2$
		{"CreatePie_TOOLTIP","Kreis"}, //$NON-NLS-2$
		{"CreatePie_KEY",KeyEvent.VK_K},      

		{"GraphboardTemplateChooser","Auswahl der Diagrammtafelvorlage"}, //$NON-NLS-2$
		{"GraphboardTemplateChooser_TOOLTIP","Auswahl der Diagrammtafelvorlage"}, //$NON-NLS-2$
		{"GraphboardTemplateChooser_KEY",KeyEvent.VK_G},

		{"CreateDataSet","Dataset erstellen"}, //$NON-NLS-2$
		{"CreateDataSet_TOOLTIP","Dataset erstellen"}, //$NON-NLS-2$
		{"CreateDataSet_KEY",KeyEvent.VK_S},

		{"ConvertTable", "Bearbeiten aktivieren"},//$NON-NLS-1$ $NON-NLS-2$
		{"ConvertTable_KEY", KeyEvent.VK_E},
		//----------------------
		//--- View Menu Items ---
		//----------------------	

		{"Toolbar","Symbolleiste"}, //$NON-NLS-2$
		{"Toolbar_TOOLTIP","Symbolleiste"}, //$NON-NLS-2$
		{"Toolbar_KEY", KeyEvent.VK_Y},

		{"Hide","Ausblenden"}, //$NON-NLS-2$
		{"Hide_TOOLTIP","Ausblenden"}, //$NON-NLS-2$
		{"Hide_KEY", KeyEvent.VK_U},
		{"HideDimension","Beschriftung für Dimension einblenden"}, //$NON-NLS-2$
		{"HideDimension_TOOLTIP","Beschriftung für Dimension einblenden"}, //$NON-NLS-2$
		{"HideDimension_KEY",KeyEvent.VK_D},
		{"HideDimension_HIDE","Beschriftung für Dimension ausblenden"}, //$NON-NLS-2$
		{"HideLayerDimension", "Schichtdimensionsbeschriftung einblenden"},//$NON-NLS-1$ $NON-NLS-2$
		{"HideLayerDimension_TOOLTIP", "Schichtdimensionsbeschriftung einblenden"},//$NON-NLS-1$ $NON-NLS-2$
		{"HideLayerDimension_KEY",KeyEvent.VK_L},
		{"HideLayerDimension_HIDE", "Schichtdimensionsbeschriftung ausblenden"},//$NON-NLS-1$ $NON-NLS-2$				
		{"HideAllCategoryLabels", "Alle Kategoriebeschriftungen ausblenden"},//$NON-NLS-1$ $NON-NLS-2$
		{"HideAllCategoryLabels_TOOLTIP", "Alle Kategoriebeschriftungen ausblenden"},				
		{"ShowCategories","Alle Kategorien einblenden"}, //$NON-NLS-2$
		{"ShowCategories_TOOLTIP","Alle Kategorien einblenden"}, //$NON-NLS-2$
		{"ShowCategories_KEY", KeyEvent.VK_K},

		{"ShowFootnotes","Alle Fußnoten einblenden"}, //$NON-NLS-2$
		{"ShowFootnotes_TOOLTIP","Alle Fußnoten einblenden"}, //$NON-NLS-2$
		{"ShowFootnotes_KEY", KeyEvent.VK_F},

		{"ShowAll","Alles einblenden"}, //$NON-NLS-2$
		{"ShowAll_TOOLTIP","Alles einblenden"}, //$NON-NLS-2$
		{"ShowAll_KEY", KeyEvent.VK_A},	
		{"VariableLabels", "Variablenbeschriftungen"},//$NON-NLS-1$ $NON-NLS-2$
		{"VariableLabels_KEY", KeyEvent.VK_V},
		{"VariableLabelsName", "Name"},//$NON-NLS-1$ $NON-NLS-2$
		{"VariableLabelsName_KEY", KeyEvent.VK_N},
		{"VariableLabelsLabel", "Beschriftung"},//$NON-NLS-1$ $NON-NLS-2$
		{"VariableLabelsLabel_KEY",KeyEvent.VK_S},
		{"VariableLabelsBoth", "Beides"},//$NON-NLS-1$ $NON-NLS-2$
		{"VariableLabelsBoth_KEY",KeyEvent.VK_B},
		{"ValueLabels", "Wertbeschriftungen"},//$NON-NLS-1$ $NON-NLS-2$
		{"ValueLabels_KEY",KeyEvent.VK_U},
		{"ValueLabelsValue", "Wert"},//$NON-NLS-1$ $NON-NLS-2$
		{"ValueLabelsValue_KEY",KeyEvent.VK_W},
		{"ValueLabelsLabel", "Beschriftung"},//$NON-NLS-1$ $NON-NLS-2$
		{"ValueLabelsLabel_KEY",KeyEvent.VK_S},
		{"ValueLabelsBoth", "Beides"},//$NON-NLS-1$ $NON-NLS-2$
		{"ValueLabelsBoth_KEY",KeyEvent.VK_B},

		{"Gridlines","Rasterlinien"}, //$NON-NLS-2$
		{"Gridlines_TOOLTIP","Rasterlinien"}, //$NON-NLS-2$
		{"Gridlines_KEY", KeyEvent.VK_R},

		{"Language","Sprache"}, //$NON-NLS-2$
		{"Language_TOOLTIP","Sprache"}, //$NON-NLS-2$
		{"Language_KEY", KeyEvent.VK_P},

		{"NavigationPane","Navigation"}, //$NON-NLS-2$
		{"NavigationPane_TOOLTIP","Navigation"}, //$NON-NLS-2$
		{"NavigationPane_KEY", KeyEvent.VK_N},     
		//----------------------
		//--- Navigate Rows Menu Items ---
		//----------------------	            
		{"GoFirstRow", "Erste Zeile"}, //$NON-NLS-1$ $NON-NLS-2$
		{"GoFirstRow_TOOLTIP", "Zu ersten Zeilen wechseln"}, //$NON-NLS-1$ $NON-NLS-2$
		{"GoFirstRow_KEY", KeyEvent.VK_E},

		{"GoPrevRows", "Vorherige Zeilen"}, //$NON-NLS-1$ $NON-NLS-2$
		{"GoPrevRows_TOOLTIP","Zu vorherigen Zeilen wechseln"}, //$NON-NLS-1$ $NON-NLS-2$
		{"GoPrevRows_KEY", KeyEvent.VK_R},

		{"GoNextRows", "Nächste Zeilen"}, //$NON-NLS-1$ $NON-NLS-2$
		{"GoNextRows_TOOLTIP","Zu nächsten Zeilen wechseln"}, //$NON-NLS-1$ $NON-NLS-2$
		{"GoNextRows_KEY", KeyEvent.VK_N},

		{"GoLastRows","Letzte Zeile"}, //$NON-NLS-1$ $NON-NLS-2$
		{"GoLastRows_TOOLTIP","Zu letzten Zeilen wechseln"}, //$NON-NLS-1$ $NON-NLS-2$
		{"GoLastRows_KEY", KeyEvent.VK_L},  	          
		//----------------------
		//--- Pivot Menu Items ---
		//----------------------		
		{"NavigateRows","Zeilennavigation"}, //$NON-NLS-2$
		{"NavigateRows_TOOLTIP","Untermenü \"Zeilennavigation\""}, //$NON-NLS-2$
		{"NavigateRows_KEY", KeyEvent.VK_N},  
		{"DisplayTableRows","Tabellen nach Zeilen anzeigen"}, //$NON-NLS-2$
		{"DisplayTableRows_TOOLTIP","Tabellen nach Zeilen anzeigen"}, //$NON-NLS-2$
		{"DisplayTableRows_KEY", KeyEvent.VK_Z},  

		{"SetRowsDisplay","Anzuzeigende Zeilen festlegen..."}, //$NON-NLS-2$
		{"SetRowsDisplay_TOOLTIP","Anzuzeigende Zeilen festlegen..."}, //$NON-NLS-2$
		{"SetRowsDisplay_KEY", KeyEvent.VK_S},              
		{"DisplayTableRows2", "Tabellen nach Zeilen anzeigen"},//$NON-NLS-1$ $NON-NLS-2$
		{"DisplayTableRows2_KEY", KeyEvent.VK_B},

		{"Title","Titel"}, //$NON-NLS-2$
		{"Title_TOOLTIP","Titel"}, //$NON-NLS-2$
		{"Title_KEY",KeyEvent.VK_T},
		{"Caption","Titelzeile"}, //$NON-NLS-2$
		{"Caption_TOOLTIP","Titelzeile"}, //$NON-NLS-2$
		{"Caption_KEY",KeyEvent.VK_I},
		{"Footnote","Fußnote"}, //$NON-NLS-2$
		{"Footnote_TOOLTIP","Fußnote"}, //$NON-NLS-2$
		{"Footnote_KEY",KeyEvent.VK_F},
		{"InsertRow", "Zeilenweise"},//$NON-NLS-1$ $NON-NLS-2$
		{"InsertRow_KEY",KeyEvent.VK_Z},
		{"InsertColumn","Spaltenweise"},  //$NON-NLS-2$
		{"InsertColumn_KEY",KeyEvent.VK_P},
		{"InsertCatBefore","Vor"}, //$NON-NLS-2$
		{"InsertCatBefore_TOOLTIP","Einfügen vor"}, //$NON-NLS-2$
		{"InsertCatBefore_KEY",KeyEvent.VK_V},
		{"InsertCatAfter","Dahinter"}, //$NON-NLS-2$
		{"InsertCatAfter_TOOLTIP","Dahinter einfügen"}, //$NON-NLS-2$
		{"InsertCatAfter_KEY",KeyEvent.VK_A},
		{"Bookmarks","Lesezeichen"}, //$NON-NLS-2$
		{"Bookmarks_TOOLTIP","Lesezeichen"}, //$NON-NLS-2$
		{"Bookmarks_KEY",KeyEvent.VK_L},
		{"ReorderCat", "Umordnen von Kategorien"},//$NON-NLS-1$ $NON-NLS-2$
		{"ReorderCat_KEY", KeyEvent.VK_R},
		{"InsertBefore","Einfügen vor"}, //$NON-NLS-2$
		{"InsertBefore_KEY", KeyEvent.VK_I},
		{"Swap", "Vertauschen"},//$NON-NLS-1$ $NON-NLS-2$
		{"Swap_KEY",KeyEvent.VK_S},
		{"TransposeRowColumn","Zeilen und Spalten transponieren"}, //$NON-NLS-2$
		{"TransposeRowColumn_TOOLTIP","Zeilen und Spalten transponieren"}, //$NON-NLS-2$
		{"TransposeRowColumn_KEY", KeyEvent.VK_T},

		{"MoveLayerToRows","Schichten in Zeilen verschieben"}, //$NON-NLS-2$
		{"MoveLayerToRows_TOOLTIP","Schichten in Zeilen verschieben"}, //$NON-NLS-2$
		{"MoveLayerToRows_KEY", KeyEvent.VK_R},

		{"MoveLayerToColumns","Schichten in Spalten verschieben"}, //$NON-NLS-2$
		{"MoveLayerToColumns_TOOLTIP","Schichten in Spalten verschieben"}, //$NON-NLS-2$
		{"MoveLayerToColumns_KEY",KeyEvent.VK_C},

		{"ResetDefault", "Pivots auf Standardwerte zurücksetzen"},//$NON-NLS-1$ $NON-NLS-2$
		{"ResetDefault_TOOLTIP", "Pivots auf Standardwerte zurücksetzen"},//$NON-NLS-1$ $NON-NLS-2$
		{"ResetDefault_KEY", KeyEvent.VK_D},
		{"PivotingTrays","Pivot-Leisten"}, //$NON-NLS-2$
		{"PivotingTrays_TOOLTIP","Pivot-Leisten"}, //$NON-NLS-2$
		{"PivotingTrays_KEY", KeyEvent.VK_P},

		{"GotoLayer","Gehe zu Schichten..."}, //$NON-NLS-2$
		{"GotoLayer_TOOLTIP","Gehe zu Schichten"}, //$NON-NLS-2$
		{"GotoLayer_KEY",KeyEvent.VK_G},
		// --- Format Menu Items ---//
		{"CellProperties","Zelleneigenschaften..."}, //$NON-NLS-2$
		{"CellProperties_TOOLTIP","Zelleneigenschaften"}, //$NON-NLS-2$
		{"CellProperties_KEY", KeyEvent.VK_Z},
		{"TableProperties","Tabelleneigenschaften..."}, //$NON-NLS-2$
		{"TableProperties_TOOLTIP","Tabelleneigenschaften"}, //$NON-NLS-2$
		{"TableProperties_KEY", KeyEvent.VK_T},
		{"TableLooks","Tabellenvorlagen..."}, //$NON-NLS-2$
		{"TableLooks_TOOLTIP","Tabellenvorlagen"}, //$NON-NLS-2$
		{"TableLooks_KEY",KeyEvent.VK_L},
		{"Font","Schriftart..."}, //$NON-NLS-2$
		{"Font_TOOLTIP","Schriftart"}, //$NON-NLS-2$
		{"Font_KEY",KeyEvent.VK_F},
		{"FootnoteMarker","Fußnotenzeichen..."}, //$NON-NLS-2$
		{"FootnoteMarker_TOOLTIP","Fußnotenzeichen"}, //$NON-NLS-2$
		{"FootnoteMarker_KEY",KeyEvent.VK_U},
		{"SetDataCellWidths","Breite der Datenzellen..."}, //$NON-NLS-2$
		{"SetDataCellWidths_TOOLTIP","Breite der Datenzellen festlegen"}, //$NON-NLS-2$
		{"SetDataCellWidths_KEY", KeyEvent.VK_R},

		{"Autofit","Automatisch anpassen"}, //$NON-NLS-2$
		{"Autofit_TOOLTIP","Automatisch anpassen"}, //$NON-NLS-2$
		{"Autofit_KEY", KeyEvent.VK_A},

		{"RenumberFootnotes", "Fußnoten neu nummerieren"},//$NON-NLS-1$ $NON-NLS-2$
		{"RenumberFootnotes_TOOLTIP", "Fußnoten neu nummerieren"},//$NON-NLS-1$ $NON-NLS-2$
		{"RenumberFootnotes_KEY", KeyEvent.VK_N},
		{"RotateInnerColumnLabels","Innere Spaltenbeschriftungen drehen"}, //$NON-NLS-2$
		{"RotateInnerColumnLabels_TOOLTIP","Innere Spaltenbeschriftungen drehen"}, //$NON-NLS-2$
		{"RotateInnerColumnLabels_KEY",KeyEvent.VK_I},

		{"RotateOuterRowLabels","Äußere Zeilenbeschriftungen drehen"}, //$NON-NLS-2$
		{"RotateOuterRowLabels_TOOLTIP", "Äußere Zeilenbeschriftungen drehen"},//$NON-NLS-1$ $NON-NLS-2$
		{"RotateOuterRowLabels_KEY", KeyEvent.VK_R},
		{"KeepTogether","Zusammenhalten"}, //$NON-NLS-2$
		{"KeepTogether_TOOLTIP","Zusammenhalten"}, //$NON-NLS-2$
		{"KeepTogether_KEY",KeyEvent.VK_H},

		{"BreakHere","Umbruch hier"}, //$NON-NLS-2$
		{"BreakHere_TOOLTIP","Umbruch hier"}, //$NON-NLS-2$
		{"BreakHere_KEY",KeyEvent.VK_B},

		{"RemoveKeepTogether", "\"Zusammenhalten\" entfernen"},//$NON-NLS-1$ $NON-NLS-2$
		{"RemoveKeepTogether_TOOLTIP", "\"Zusammenhalten\" entfernen"},//$NON-NLS-1$ $NON-NLS-2$
		{"RemoveKeepTogether_KEY", -1},

		{"RemoveBreakHere", "\"Umbruch hier\" entfernen"},//$NON-NLS-1$ $NON-NLS-2$
		{"RemoveBreakHere_TOOLTIP", "\"Umbruch hier\" entfernen"},//$NON-NLS-1$ $NON-NLS-2$
		{"RemoveBreakHere_KEY", -1},
		{"BreakPointMenu", "Haltepunkte"},//$NON-NLS-1$ $NON-NLS-2$
		{"BreakPointMenu_TOOLTIP", "Haltepunkte"},//$NON-NLS-1$ $NON-NLS-2$
		{"BreakPointMenu_KEY",KeyEvent.VK_P},

		{"DisplayBreakPoint", "Haltepunkte anzeigen"},//$NON-NLS-1$ $NON-NLS-2$
		{"DisplayBreakPoint_TOOLTIP", "Haltepunkte anzeigen"},//$NON-NLS-1$ $NON-NLS-2$
		{"DisplayBreakPoint_KEY",KeyEvent.VK_P},

		{"VerticalBreakpoint", "Vertikaler Haltepunkt"},//$NON-NLS-1$ $NON-NLS-2$
		{"VerticalBreakpoint_TOOLTIP", "Vertikaler Haltepunkt"},//$NON-NLS-1$ $NON-NLS-2$
		{"VerticalBreakpoint_KEY", KeyEvent.VK_V},

		{"HorizontalBreakpoint", "Horizontaler Haltepunkt"},//$NON-NLS-1$ $NON-NLS-2$
		{"HorizontalBreakpoint_TOOLTIP", "Horizontaler Haltepunkt"},//$NON-NLS-1$ $NON-NLS-2$
		{"HorizontalBreakpoint_KEY", KeyEvent.VK_H},

		{"ClearBreakpoint", "Haltepunkt oder Gruppe löschen"},//$NON-NLS-1$ $NON-NLS-2$
		{"ClearBreakpoint_TOOLTIP", "Haltepunkt oder Gruppe löschen"},//$NON-NLS-1$ $NON-NLS-2$
		{"ClearBreakpoint_KEY",KeyEvent.VK_L},

		//----------------------
		//--- Help Menu Items ---
		//----------------------	
		{"help_pt_Topics", "Themen"},//$NON-NLS-1$ $NON-NLS-2$
		{"help_pt_Topics_TOOLTIP","Themen"}, //$NON-NLS-2$
		{"help_pt_Topics_KEY",KeyEvent.VK_T},

		{"ResultsCoach","Ergebnisassistent"}, //$NON-NLS-2$
		{"ResultsCoach_TOOLTIP","Ergebnisassistent"}, //$NON-NLS-2$
		{"ResultsCoach_KEY",KeyEvent.VK_R},

		//-----------------------------------------------------------------------
		// --- Context Menu Items ---
		//-----------------------------------------------------------------------
		{"ContextSelectTable", "Tabelle auswählen"},//$NON-NLS-1$ $NON-NLS-2$
		{"ContextSelectTable_TOOLTIP","Tabelle auswählen"}, //$NON-NLS-2$
		{"ContextSelectTable_KEY", KeyEvent.VK_S},
		{"ContextHideCategory", "Kategorie ausblenden"},//$NON-NLS-1$ $NON-NLS-2$
		{"ContextHideCategory_TOOLTIP","Kategorie ausblenden"}, //$NON-NLS-2$
		{"ContextHideCategory_KEY", KeyEvent.VK_G},
		{"ContextInsertFootnote", "Fußnote einfügen"},//$NON-NLS-1$ $NON-NLS-2$
		{"ContextInsertFootnote_TOOLTIP","Fußnote einfügen"}, //$NON-NLS-2$
		{"ContextInsertFootnote_KEY",KeyEvent.VK_I},
		{"ContextDeleteFootnotes", "Fußnoten löschen"},//$NON-NLS-1$ $NON-NLS-2$
		{"ContextDeleteFootnotes_TOOLTIP","Fußnoten löschen"}, //$NON-NLS-2$
		{"ContextDeleteFootnotes_KEY",KeyEvent.VK_L},
		{"ContextHideFootnotes", "Fußnoten ausblenden"},//$NON-NLS-1$ $NON-NLS-2$
		{"ContextHideFootnotes_SHOW", "Fußnoten einblenden"},//$NON-NLS-1$ $NON-NLS-2$
		{"ContextHideFootnotes_TOOLTIP","Fußnoten ausblenden"}, //$NON-NLS-2$
		{"ContextHideFootnotes_KEY",KeyEvent.VK_F},
		{"ContextCaseStudies", "Fallstudien"},//$NON-NLS-1$ $NON-NLS-2$
		{"ContextCaseStudies_TOOLTIP","Fallstudien"}, //$NON-NLS-2$
		{"ContextCaseStudies_KEY",KeyEvent.VK_S},
		{"WhatIsThis", "Direkthilfe"},//$NON-NLS-1$ $NON-NLS-2$
		{"WhatIsThis_TOOLTIP","Direkthilfe"}, //$NON-NLS-2$
		{"WhatIsThis_KEY",KeyEvent.VK_R},

		//-----------------------------------------------------------------------
		//--- Icons for Contract Panes ---
		//-----------------------------------------------------------------------
		{"PivotCtrl_IMAGE", getImageResourceFullPath() + "pivotCtrl.png" },//$NON-NLS-1$

		//-----------------------------------------------------------------------
		//--- Full Toolbar Icons ---
		//-----------------------------------------------------------------------
		{"ToolBarUndo_IMAGE", getToolbarImageResourceFullPath() + "Undo.png" },//$NON-NLS-1$
		{"ToolBarRedo_IMAGE", getToolbarImageResourceFullPath() + "Redo.png" },//$NON-NLS-1$
		{"ToolBarPvCtrl_IMAGE", getImageResourceFullPath() + "pivotCtrl.png" },//$NON-NLS-1$
		{"ToolBarBold_IMAGE", getImageResourceFullPath() + "Bold.png" },//$NON-NLS-1$
		{"ToolBarItalic_IMAGE", getImageResourceFullPath() + "Italic.png" },//$NON-NLS-1$
		{"ToolBarUnderline_IMAGE", getImageResourceFullPath() + "Underline.png" },//$NON-NLS-1$
		{"ToolBarAlignMixed_IMAGE", getImageResourceFullPath() + "alignMixed.png" },//$NON-NLS-1$
		{"ToolBarAlignLeft_IMAGE", getImageResourceFullPath() + "alignLeft.png" },//$NON-NLS-1$
		{"ToolBarAlignCenter_IMAGE", getImageResourceFullPath() + "alignCenter.png" },//$NON-NLS-1$
		{"ToolBarAlignRight_IMAGE", getImageResourceFullPath() + "alignRight.png" },//$NON-NLS-1$
		{"ToolBarCreateGraph_IMAGE", getToolbarImageResourceFullPath() + "table2Chart.png" },//$NON-NLS-1$
		{"ToolBarTitle","Formatierungssymbolleiste"},//$NON-NLS-1$ $NON-NLS-2$
		{"ToolBarUndo_TOOLTIP","Rückgängig"}, // $NON-NLS-1$
		{"ToolBarRedo_TOOLTIP","Wiederholen"}, // $NON-NLS-1$
		{"ToolBarPvCtrl_TOOLTIP","Pivot-Steuerelemente"}, // $NON-NLS-1$
		{"ToolBarBold_TOOLTIP","Fett"}, // $NON-NLS-1$
		{"ToolBarItalic_TOOLTIP","Kursiv"}, // $NON-NLS-1$
		{"ToolBarUnderline_TOOLTIP","Unterstrichen"}, // $NON-NLS-1$
		{"ToolbarTextColorSampleChar","A"},//$NON-NLS-1$ $NON-NLS-2$
		{"ToolBarAlignMixed_TOOLTIP","Gemischt"}, // $NON-NLS-1$
		{"ToolBarAlignLeft_TOOLTIP","Linksbündig"}, // $NON-NLS-1$
		{"ToolBarAlignCenter_TOOLTIP","Zentriert"}, // $NON-NLS-1$
		{"ToolBarAlignRight_TOOLTIP","Rechtsbündig"}, // $NON-NLS-1$		
		{"ToolBarCreateGraph_TOOLTIP","Diagramm erstellen"}, // $NON-NLS-1$ 
		//-----------------------------------------------------------------------
		//--- Large Icons ---
		//----------------------------------------------------------------------- 
		{"ToolBarUndo2_IMAGE", getToolbarImageResourceFullPath() + "UndoLarge.png" },//$NON-NLS-1$
		{"ToolBarRedo2_IMAGE", getToolbarImageResourceFullPath() + "RedoLarge.png" },//$NON-NLS-1$
		{"ToolBarPvCtrl2_IMAGE", getToolbarImageResourceFullPath() + "PivotLarge.png" },//$NON-NLS-1$
		{"ToolBarBold2_IMAGE", getToolbarImageResourceFullPath() + "BoldLarge.png" },//$NON-NLS-1$
		{"ToolBarItalic2_IMAGE", getToolbarImageResourceFullPath() + "ItalicLarge.png" },//$NON-NLS-1$
		{"ToolBarUnderline2_IMAGE", getToolbarImageResourceFullPath() + "UnderlineLarge.png" },//$NON-NLS-1$
		{"ToolBarAlignMixed2_IMAGE", getToolbarImageResourceFullPath() + "AlignMixedLarge.png" },//$NON-NLS-1$
		{"ToolBarAlignLeft2_IMAGE", getToolbarImageResourceFullPath() + "AlignLeftLarge.png" },//$NON-NLS-1$
		{"ToolBarAlignCenter2_IMAGE", getToolbarImageResourceFullPath() + "AlignCenterLarge.png" },//$NON-NLS-1$
		{"ToolBarAlignRight2_IMAGE", getToolbarImageResourceFullPath() + "AlignRightLarge.png" },//$NON-NLS-1$
		{"ToolBarCreateGraph2_IMAGE", getToolbarImageResourceFullPath() + "Table2ChartLarge.png" },//$NON-NLS-1$
		{"ToolBarUndo2_TOOLTIP","Rückgängig"}, // $NON-NLS-1$
		{"ToolBarRedo2_TOOLTIP","Wiederholen"}, // $NON-NLS-1$
		{"ToolBarPvCtrl2_TOOLTIP","Pivot-Steuerelemente"}, // $NON-NLS-1$
		{"ToolBarBold2_TOOLTIP","Fett"}, // $NON-NLS-1$
		{"ToolBarItalic2_TOOLTIP","Kursiv"}, // $NON-NLS-1$
		{"ToolBarUnderline2_TOOLTIP","Unterstrichen"}, // $NON-NLS-1$
		{"ToolBarAlignMixed2_TOOLTIP","Gemischt"}, // $NON-NLS-1$
		{"ToolBarAlignLeft2_TOOLTIP","Linksbündig"}, // $NON-NLS-1$
		{"ToolBarAlignCenter2_TOOLTIP","Zentriert"}, // $NON-NLS-1$
		{"ToolBarAlignRight2_TOOLTIP","Rechtsbündig"}, // $NON-NLS-1$		
		{"ToolBarCreateGraph2_TOOLTIP","Diagramm erstellen"}, // $NON-NLS-1$ 
		//--------------Breakpoint ToolBar Icons-------------------//
		{"BPTBExitMode_IMAGE", getToolbarImageResourceFullPath() + "ExitBkMode.png" },//$NON-NLS-1$
		{"BPTBTogether_IMAGE", getToolbarImageResourceFullPath() + "Together.png" },//$NON-NLS-1$
		{"BPTBVertBreak_IMAGE", getToolbarImageResourceFullPath() + "VertBreak.png" },//$NON-NLS-1$
		{"BPTBHorzBreak_IMAGE", getToolbarImageResourceFullPath() + "HorzBreak.png" },//$NON-NLS-1$
		{"BPTBClear_IMAGE", getToolbarImageResourceFullPath() + "Clear.png" },//$NON-NLS-1$
		{"BreakpointsToolBarTitle","Haltepunkte"},//$NON-NLS-1$ $NON-NLS-2$
		{"BPTBExitMode_TOOLTIP","Haltepunktmodus beenden"}, // $NON-NLS-1$
		{"BPTBTogether_TOOLTIP","Zusammenhalten"}, // $NON-NLS-1$
		{"BPTBVertBreak_TOOLTIP","Vertikaler Haltepunkt"}, // $NON-NLS-1$
		{"BPTBHorzBreak_TOOLTIP","Horizontaler Haltepunkt"}, // $NON-NLS-1$
		{"BPTBClear_TOOLTIP","Löschen"}, // $NON-NLS-1$

		//-----------------------------------------------------------------------
		//--- Buttons Labels ---
		//-----------------------------------------------------------------------
		{"PropertyOK", "OK"},//$NON-NLS-1$ $NON-NLS-2$
		{"PropertyOK_KEY", KeyEvent.VK_O},
		{"PropertyContinue", "Weiter"},//$NON-NLS-1$ $NON-NLS-2$
		{"PropertyCancel", "Abbrechen"},//$NON-NLS-1$ $NON-NLS-2$
		{"PropertyCancel_KEY", KeyEvent.VK_C},
		{"PropertyApply", "Anwenden"},//$NON-NLS-1$ $NON-NLS-2$
		{"PropertyApply_KEY", KeyEvent.VK_A},
		{"PropertyHelp", "Hilfe"},//$NON-NLS-1$ $NON-NLS-2$
		{"PropertyHelp_KEY",KeyEvent.VK_H},
		//-----------------------------------------------------------------------
		//--- Table Property Dialog ---
		//-----------------------------------------------------------------------
		{"TablePropTitle", "Tabelleneigenschaften"},//$NON-NLS-1$ $NON-NLS-2$

		{"TableGeneralTitle","Allgemein"}, //$NON-NLS-2$
		{"TableFootnotesTitle","Notes"}, //$NON-NLS-2$
		{"TableCellFormatsTitle","Zellenformate"}, //$NON-NLS-2$
		{"TableBordersTitle","Rahmen"}, //$NON-NLS-2$
		{"TablePrintingTitle","Drucken"}, //$NON-NLS-2$
		{"TablePropUndoEditPresName","Tabelle formatieren"}, //$NON-NLS-2$

		// General tab strings
		{"TablePropGeneralGeneral", "Allgemein"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropGeneralHideEmpty", "Leere Zeilen und Spalten ausblenden"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropGeneralHideEmpty_KEY", KeyEvent.VK_L},
		{"TablePropGeneralRowDim", "Beschriftung für Zeilendimension"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropGeneralInConer", "In der Ecke"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropGeneralInConer_KEY", KeyEvent.VK_I},
		{"TablePropGeneralNested", "Verschachtelt"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropGeneralNested_KEY", KeyEvent.VK_V},
		{"TablePropGeneralColumnWidth", "Spaltenbreiten"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropGeneralColumnWidth_KEY", KeyEvent.VK_S},
		{"TablePropGeneralMinColmnWidth", "Mindestbreite der Spaltenbeschriftungen:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropGeneralMinColmnWidth_KEY",KeyEvent.VK_M},
		{"TablePropGeneralMaxColmnWidth", "Maximale Breite der Spaltenbeschriftungen:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropGeneralMaxColmnWidth_KEY", KeyEvent.VK_X},
		{"TablePropGeneralMinRowWidth", "Mindestbreite der Zeilenbeschriftungen:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropGeneralMinRowWidth_KEY",KeyEvent.VK_R},
		{"TablePropGeneralMaxRowWidth", "Maximale Breite der Zeilenbeschriftungen:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropGeneralMaxRowWidth_KEY",KeyEvent.VK_T},
		{"TablePropGeneralSample", "Muster"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropGeneralErrorMsg", "Der Mindestwert darf nicht größer sein als der Maximalwert"},//$NON-NLS-1$ $NON-NLS-2$
		
		{"TablePropGeneralRowColor", "Zeilenfarbe wechseln:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropGeneralRowColor_KEY", KeyEvent.VK_A},

		// Footnotes tab strings
		{"TablePropFootnotes", "Fußnoten"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropFootnotesNumFormat", "Zahlenformat"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropFootnotesAlphabetic", "Alphabetisch"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropFootnotesAlphabetic_KEY",KeyEvent.VK_C},
		{"TablePropFootnotesNumeric", "Numerisch"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropFootnotesNumeric_KEY",KeyEvent.VK_N},
		{"TablePropFootnotesMarkerPos", "Position für Fußnotenzeichen"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropFootnotesSuperscript", "Hochgestellt"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropFootnotesSuperscript_KEY",KeyEvent.VK_H},
		{"TablePropFootnotesSubscript", "Tiefgestellt"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropFootnotesSubscript_KEY", KeyEvent.VK_T},

		// Table comment strings
		{"TablePropTableComment", "Tabellenkommentar"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropCommentText", "Kommentartext"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropCommentText_KEY",KeyEvent.VK_T},

		// Table border tab strings
		{"TablePropBordersBorder", "Rahmen:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBordersBorder_KEY",KeyEvent.VK_R},
		{"TablePropBordersBorders","Rahmen"}, //$NON-NLS-2$
		{"TablePropBorders0", "Trennlinie für Titel/Schicht"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders1", "Linker innerer Rahmen"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders2", "Rechter innerer Rahmen"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders3", "Oberer innerer Rahmen"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders4", "Unterer innerer Rahmen"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders5", "Linker äußerer Rahmen"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders6", "Rechter äußerer Rahmen"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders7", "Oberer äußerer Rahmen"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders8", "Unterer äußerer Rahmen"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders9", "Datenbereich links"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders10", "Datenbereich oben"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders11", "Horizontaler Kategorierahmen (Zeilen)"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders12", "Horizontaler Dimensionsrahmen (Zeilen)"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders13", "Vertikaler Kategorierahmen (Zeilen)"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders14", "Vertikaler Dimensionsrahmen (Zeilen)"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders15", "Horizontaler Kategorierahmen (Spalten)"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders16", "Horizontaler Dimensionsrahmen (Spalten)"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders17", "Vertikaler Kategorierahmen (Spalten)"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBorders18", "Vertikaler Dimensionsrahmen (Spalten)"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBordersWeight_KEY", KeyEvent.VK_W},

		{"TablePropBordersStyle", "Muster"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropBordersStyle_KEY", KeyEvent.VK_S},

		// Cell format tab strings
		{"TablePropCellFormatTextTitle","Text"}, //$NON-NLS-2$
		{"TablePropCellFormatAlignTitle","Ausrichtung"}, //$NON-NLS-2$
		{"TablePropCellFormatBackTitle","Hintergrundfarbe"}, //$NON-NLS-2$
		{"TablePropCellFormatMarginTitle", "Innere Ränder (in {0})"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropCellFormatIn","Inch"}, //$NON-NLS-2$
		{"TablePropCellFormatPt","Punkte"}, //$NON-NLS-2$
		{"TablePropCellFormatCm","Zentimeter"}, //$NON-NLS-2$
		{"TablePropCellFormatAlignDecimal_IMAGE",getImageResourceFullPath() + "decimals.png"},//$NON-NLS-1$
		{"TablePropCellFormatAlignTop_IMAGE",getImageResourceFullPath() + "top.png"},//$NON-NLS-1$
		{"TablePropCellFormatAlignCenter_IMAGE",getImageResourceFullPath() + "vcenter.png"},//$NON-NLS-1$
		{"TablePropCellFormatAlignBottom_IMAGE",getImageResourceFullPath() + "bottom.png"},//$NON-NLS-1$
		{"TablePropCellFormatAlignDecimal_TOOLTIP","Dezimal"}, // $NON-NLS-1$
		{"TablePropCellFormatAlignTop_TOOLTIP","Oben"}, // $NON-NLS-1$
		{"TablePropCellFormatAlignCenter_TOOLTIP","Mitte"}, // $NON-NLS-1$
		{"TablePropCellFormatAlignBottom_TOOLTIP","Unten"}, // $NON-NLS-1$
		{"TablePropCellFormatArea", "Bereich:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropCellFormatArea_KEY",KeyEvent.VK_I},
		{"TablePropCellFormatAreaTitle", "Titel"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropCellFormatAreaLayers", "Schichten"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropCellFormatAreaCornerLabels", "Eckenbeschriftungen"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropCellFormatAreaRowLabels", "Zeilenbeschriftungen"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropCellFormatAreaColLabels", "Spaltenbeschriftungen"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropCellFormatAreaData","Daten"}, //$NON-NLS-2$
		{"TablePropCellFormatAreaCaption","Titelzeile"}, //$NON-NLS-2$
		{"TablePropCellFormatAreaFootnotes", "Fußnoten"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropCellFormatFillColor", "Farbe:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropCellFormatFillColor_KEY",KeyEvent.VK_F},
		{"TablePropCellFormatMarginTop", "Oben:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropCellFormatMarginTop_KEY",KeyEvent.VK_B},
		{"TablePropCellFormatMarginLeft", "Links:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropCellFormatMarginLeft_KEY",KeyEvent.VK_L},
		{"TablePropCellFormatMarginBottom", "Unten:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropCellFormatMarginBottom_KEY",KeyEvent.VK_U},
		{"TablePropCellFormatMarginRight", "Rechts:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropCellFormatMarginRight_KEY",KeyEvent.VK_R},

		// Print tab strings
		{"TablePropPrintAllLayer", "Alle Schichten drucken"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropPrintAllLayer_KEY",KeyEvent.VK_D},
		{"TablePropPrintOnPage", "Schichten auf getrennten Seiten drucken"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropPrintOnPage_KEY", KeyEvent.VK_T},
		{"TablePropPrintRescaleWide", "Breite Tabelle auf Seitengröße verkleinern"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropPrintRescaleWide_KEY", KeyEvent.VK_L},
		{"TablePropPrintRescaleLong", "Lange Tabelle auf Seitengröße verkleinern"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropPrintRescaleLong_KEY", KeyEvent.VK_R},
		{"TablePropPrintLines", "Hurenkind/Schusterjungen-Zeilen:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropPrintLines_KEY",KeyEvent.VK_H},
		{"TablePropPrintContTextLabel", "Fortsetzungstext:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropPrintContTextLabel_KEY", KeyEvent.VK_S},
		{"TablePropPrintContText", "(Fort.)"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropPrintPositionTitle", "Position des Fortsetzungstexts"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropPrintBottom", "Unterer Tabellenrand (Ende der Titelleiste)"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropPrintBottom_KEY", KeyEvent.VK_B},
		{"TablePropPrintTop", "Oberer Tabellenrand (Ende des Titels)"},//$NON-NLS-1$ $NON-NLS-2$
		{"TablePropPrintTop_KEY",KeyEvent.VK_N},


		//-----------------------------------------------------------------------
		//--- Table Look Dialog ---
		//-----------------------------------------------------------------------
		{"TableLookDlgTitle", "Tabellenvorlagen"},//$NON-NLS-1$ $NON-NLS-2$
		{"TableLookFilterDes", "TableLooks(*.stt)"},//$NON-NLS-1$ $NON-NLS-2$
		{"TableLookSelectionLabel", "Tabellenvorlage:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TableLookFiles", "Dateien für Tabellenvorlagen:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TableLookFiles_KEY", KeyEvent.VK_D},
		{"TableLookBrowse", "Durchsuchen..."},//$NON-NLS-1$ $NON-NLS-2$
		{"TableLookBrowse_KEY", KeyEvent.VK_U},
		{"TableLookReset", "Alle Formate auf die Tabellenvorlage zurücksetzen"},//$NON-NLS-1$ $NON-NLS-2$
		{"TableLookReset_KEY", KeyEvent.VK_R},
		{"TableLookSaveLook", "Vorlage speichern"},//$NON-NLS-1$ $NON-NLS-2$
		{"TableLookSaveLook_KEY", KeyEvent.VK_S},
		{"TableLookSaveAs", "Speichern unter..."},//$NON-NLS-1$ $NON-NLS-2$
		{"TableLookSaveAs_KEY", KeyEvent.VK_U},
		{"TableLookEditLook", "Vorlage bearbeiten..."},//$NON-NLS-1$ $NON-NLS-2$
		{"TableLookEditLook_KEY", KeyEvent.VK_E},
		{"TableLookAsDisplayed", "<Wie angezeigt>"},//$NON-NLS-1$ $NON-NLS-2$
		{"TableLookSystemDefault", "<Systemstandard>"},//$NON-NLS-1$ $NON-NLS-2$
		{"TableLookClassicDefault", "<Klassikstandard>"},//$NON-NLS-1$ $NON-NLS-2$

		{"TableLookSaveTitle", "Speichern"},//$NON-NLS-1$ $NON-NLS-2$
		{"TableLookSaveAsTitle", "Speichern unter"},//$NON-NLS-1$ $NON-NLS-2$
		{"TableLookSaveAsType", "Speichern als Typ:"},//$NON-NLS-1$ $NON-NLS-2$
		{"TableLookFilesOfType", "Dateien vom Typ:"},//$NON-NLS-1$ $NON-NLS-2$

		{"TableLookSaveAsWarnMsg", "Sie haben keine Speicherberechtigungen für dieses Verzeichnis."},//$NON-NLS-1$ $NON-NLS-2$
		{"TableLookSaveLookWarnMsg", "Klicken Sie auf die Schaltfläche 'Durchsuchen', um einen anderen Speicherort auszuwählen."},//$NON-NLS-1$ $NON-NLS-2$

		{"WarningMessageTitle", "Warnung"},//$NON-NLS-1$ $NON-NLS-2$

		{"ToolbarFormatTextColor_KEY", KeyEvent.VK_X},
		//-----------------------------------------------------------------------
		//--- Set Column Width Dialog ---
		//-----------------------------------------------------------------------			
		{"DataCellWidthDlgTitle", "Breite der Datenzellen einstellen"},//$NON-NLS-1$ $NON-NLS-2$
		{"WidthForAllCells", "Breite für alle Datenzellen:"},//$NON-NLS-1$ $NON-NLS-2$
		//-----------------------------------------------------------------------
		//--- Cell Property Dialog ---
		//-----------------------------------------------------------------------	
		{"CellPropTitle", "Zelleneigenschaften"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontTitle", "Schriftart und Hintergrund"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatTitle", "Formatwert"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellAlignmentTitle", "Ausrichtung und Ränder"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontPreview", "Vorschau"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontHorzAlign", "Horizontale Ausrichtung"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontVertAlign", "Vertikale Ausrichtung"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontMargins", "Ränder"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontLeft", "Links"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontLeft_KEY",KeyEvent.VK_L},
		{"CellFontHCenter", "Mitte"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontHCenter_KEY",KeyEvent.VK_M},
		{"CellFontVCenter", "Mitte"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontVCenter_KEY", KeyEvent.VK_E},
		{"CellFontRight", "Rechts"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontRight_KEY",KeyEvent.VK_R},
		{"CellFontMixed", "Gemischt"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontMixed_KEY",KeyEvent.VK_G},
		{"CellFontTop", "Oben"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontTop_KEY",KeyEvent.VK_O},
		{"CellFontBottom", "Unten"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontBottom_KEY",KeyEvent.VK_U},
		{"CellFontDecimal", "Dezimal"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontDecimal_KEY",KeyEvent.VK_D},
		{"CellFontOffset", "Einzug von rechts"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontOffset_KEY",KeyEvent.VK_E},
		{"CellFontPt", "p"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontIn", "in"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontCm", "cm"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontMarginTop", "Oben:"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontMarginTop_KEY", KeyEvent.VK_O},
		{"CellFontMarginBottom", "Unten:"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontMarginBottom_KEY", KeyEvent.VK_T},
		{"CellFontMarginLeft", "Links:"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontMarginLeft_KEY", KeyEvent.VK_K},
		{"CellFontMarginRight", "Rechts:"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFontMarginRight_KEY", KeyEvent.VK_R},
		{"CellPropeFont", "Schriftart"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellPropeFamily", "Familie:"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellPropeFamily_KEY", KeyEvent.VK_F},
		{"CellPropeStyle", "Muster:"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellPropeStyle_KEY", KeyEvent.VK_M},
		{"CellPropeSize", "Größe:"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellPropeSize_KEY",KeyEvent.VK_G},
		{"CellPropeFontInclude", "Schriftinformationen in Tabellenvorlage einschließen"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellPropeAuto","Automatisch"}, //$NON-NLS-2$
		{"CellPropeNormal","Normal"}, //$NON-NLS-2$
		{"CellPropeBold","Fett"}, //$NON-NLS-2$
		{"CellPropeItalics", "Kursiv"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellPropeBoldItalics", "Fett und Kursiv"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellPropePreviewPref", "Vorschau in bevorzugter Größe"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellPropeTextSample", "AaBbCc 123"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellPropeColor", "Farbe"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellPropeInvalidSizeTitle", "Unzulässige Größe"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellPropeInvalidSizeMsg", "Die Größe ist nicht zulässig."},//$NON-NLS-1$ $NON-NLS-2$
		{"CellPropeInvalidPrefSizeMsg", "Die bevorzugte Schriftgröße muss größer-gleich der Mindestgröße sein."},//$NON-NLS-1$ $NON-NLS-2$
		{"CellColorForground", "Textfarbe"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellColorForground_KEY", KeyEvent.VK_X},
		{"CellColorBackground","Hintergrund"}, //$NON-NLS-2$
		{"ColorPalette0_SPEECH", "Textfarbe zuweisen"},//$NON-NLS-1$ $NON-NLS-2$
		{"ColorPalette0_KEY", KeyEvent.VK_F},
		{"ColorPaletteBorder", "Rahmen"},//$NON-NLS-1$ $NON-NLS-2$
		{"ColorPalette1_SPEECH", "Hintergrundfarbe zuweisen"},//$NON-NLS-1$ $NON-NLS-2$
		{"ColorPalette1_KEY",KeyEvent.VK_H},
		{"ColorPaletteMultiSelection", "Mehrfachauswahl"},//$NON-NLS-1$ $NON-NLS-2$
		{"TextLayoutPaddingError", "Die Ränder müssen zwischen 0 und 50 liegen"},//$NON-NLS-1$ $NON-NLS-2$

		{"TextLayoutOrientError", "Die benutzerdefinierte Ausrichtung muss zwischen 0 und 359 liegen"},//$NON-NLS-1$ $NON-NLS-2$
		//-----------------------------------------------------------------------
		//--- Cell Format Dialog ---
		//-----------------------------------------------------------------------
		{"CellFormatFormatGroup", "Format"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatCategory", "Kategorie:"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatCategory_KEY", KeyEvent.VK_K},
		{"CellFormatFormat", "Format:"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatFormat_KEY", KeyEvent.VK_F},
		{"CellFormatDecimals", "Dezimalstellen:"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDecimals_KEY", KeyEvent.VK_D},
		{"CellFormatAdjustWidth", "Format an Zellenbreite anpassen"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatAdjustWidth_KEY",KeyEvent.VK_Z},
		{"CellFormatCategory0", "Alle"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatCategory1", "Nummer"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatCategory2", "Datum"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatCategory3", "Zeit"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatCategory4", "Währung"},//$NON-NLS-1$ $NON-NLS-2$

		// Cell Format dialog and generic number format type strings:
		{"CellFormatNumber0", "#.#"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatNumber1", "#.# ; #.##E-#"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatNumber2", "#,###.##"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatNumber3", "#.###,##"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatNumber4", "#.##E+##"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatNumber5", "##.#%"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate0", "tt-mmm-jj"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate1", "tt-mmm-jjjj"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate2", "mm/tt/jj"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate3", "mm/tt/jjjj"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate4", "tt.mm.jj"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate5", "tt.mm.jjjj"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate6", "jj/mm/tt"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate7", "jjjj/mm/tt"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate8", "jjttt"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate9", "jjjjttt"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate10", "q Q jj"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate11", "q Q jjjj"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate12", "mmm jj"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate13", "mmm jjjj"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate14", "ww WK jj"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate15", "ww WK jjjj"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate16", "tt-mmm-jjjj hh:mm"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate17", "tt-mmm-jjjj hh:mm:ss.##"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate18", "jjjj-mm-tt hh:mm"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate19", "jjjj-mm-tt hh:mm:ss.##"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate20", "ttt.hh.mm"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate21", "ttt.hh/mm:ss.##"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate22", "Montag, Dienstag..."},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatDate23", "Januar, Februar..."},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatTime0", "tt-mmm-jjjj hh:mm"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatTime1", "tt-mmm-jjjj-hh:mm:ss.##"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatTime2", "jjjj-mm-tt hh:mm"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatTime3", "jjjj-mm-tt hh:mm:ss.##"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatTime4", "ttt.hh.mm"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatTime5", "ttt.hh/mm:ss.##"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatTime6", "mm:ss.##"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatTime7", "hh:mm"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatTime8", "hh:mm:ss.##"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatCurrency0", "$#,###.##"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatCurrency1", "#,###;-#,###"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatCurrency2", "#,###;-#,###"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatCurrency3", "#,###;-#,###"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatCurrency4", "#,###;-#,###"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatCurrency5", "#,###;-#,###"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatCurrencySymbol", "#"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatCurrencyColon", ":"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatCurrencyNegative", "-"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatCurrencyDolor", "$"},//$NON-NLS-1$ $NON-NLS-2$
		{"period", "."},//$NON-NLS-1$ $NON-NLS-2$
		{"comma", ","},//$NON-NLS-1$ $NON-NLS-2$
		{"ToDateError", "Änderung in Datumsformat nicht möglich"},//$NON-NLS-1$ $NON-NLS-2$
		{"FromDateError", "Änderung in numerisches Format nicht möglich"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellFormatPercent","%"}, //$NON-NLS-2$
		//-----------------------------------------------------------------------
		//--- Pivoting Trays Dialog ---
		//-----------------------------------------------------------------------

		{"PivotingTraysTitle","Pivot-Leisten"}, //$NON-NLS-2$
		{"PivotTraysLayer","SCHICHT"}, //$NON-NLS-2$
		{"PivotTraysRow","ZEILE"}, //$NON-NLS-2$

		{"PivotTraysColumn","SPALTE"}, //$NON-NLS-2$
		//----------------------
		//--- TootTips ---
		//----------------------
		{"DropBtnTextColor", "Textfarbe"},//$NON-NLS-1$ $NON-NLS-2$
		{"DropBtnFillColor", "Füllfarbe"},//$NON-NLS-1$ $NON-NLS-2$		
		{"ComboFontFace","Schriftart"}, //$NON-NLS-2$
		{"ComboFontSize", "Schriftgröße"},//$NON-NLS-1$ $NON-NLS-2$
		{"SampleTitle", "Muster"},//$NON-NLS-1$ $NON-NLS-2$

		//-----------------------------------------------------------------------
		//--- Default Values ---
		//-----------------------------------------------------------------------
		{"TableToChartDescriptionBar", "Balkendiagramm aus Pivot-Tabelle"},//$NON-NLS-1$ $NON-NLS-2$
		{"TableToChartDescriptionDot", "Punktdiagramm aus Pivot-Tabelle"},//$NON-NLS-1$ $NON-NLS-2$
		{"TableToChartDescriptionLine", "Liniendiagramm aus Pivot-Tabelle"},//$NON-NLS-1$ $NON-NLS-2$
		{"TableToChartDescriptionArea", "Flächendiagramm aus Pivot-Tabelle"},//$NON-NLS-1$ $NON-NLS-2$
		{"TableToChartDescriptionPie", "Kreisdiagramm aus Pivot-Tabelle"},//$NON-NLS-1$ $NON-NLS-2$
		{"TableToChartValuesAxisLabel", "Werte"},//$NON-NLS-1$ $NON-NLS-2$
		{"InsertTableTitle", "Tabellentitel"},//$NON-NLS-1$ $NON-NLS-2$
		{"InsertTableCaption","Tabellentitelleiste"}, //$NON-NLS-2$
		{"InsertTableFootnote", "Fußnote"},//$NON-NLS-1$ $NON-NLS-2$
		{"DefaultDimensionLabele", "Dimensionsbeschriftung"},//$NON-NLS-1$ $NON-NLS-2$
		{"GroupLabel", "Gruppenbeschriftung"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellDateTimeQuarter", "Q"},//$NON-NLS-1$ $NON-NLS-2$
		{"CellDateTimeWeek", "W"},//$NON-NLS-1$ $NON-NLS-2$
		// If the copied area and paste area are in different shapes, prompt the user to confirm pasting
		{"CopyPasteDiffShape", "Der kopierte Bereich und der Einfügebereich haben unterschiedliche Formen. \nTrotzdem einfügen?"},//$NON-NLS-1$ $NON-NLS-2$
		{"FileExistTitle", "Datei ist vorhanden"},//$NON-NLS-1$ $NON-NLS-2$
		{"FileExistMessage", "Diese Datei ist bereits vorhanden. \nMöchten Sie die vorhandene Datei ersetzen?"},//$NON-NLS-1$ $NON-NLS-2$
		// Table export warning message
		{"TableLongRowLabelMsg", "Diese Pivot-Tabelle enthält eine sehr lange Zeilenbeschriftung. Die Tabelle kann nicht umgebrochen werden und wurde \"wie vorgegeben\" exportiert."},//$NON-NLS-1$ $NON-NLS-2$
		//-----------------------------------------------------------------------
		//--- Go To Layer Dialog ---
		//-----------------------------------------------------------------------
		{"GoToLayerCategory","Gehe zu Kategorie in Schicht"}, //$NON-NLS-2$
		{"GoToLayerDim","Sichtbare Kategorie für jede Dimension der Schicht:"}, //$NON-NLS-2$
		{"GoToLayerDim_KEY", KeyEvent.VK_D},
		{"GoToLayerStat","Kategorien für "}, //$NON-NLS-2$
		{"GoToLayerStat_KEY",KeyEvent.VK_K},
		{"GoToLayerStatSuffix", ":"},//$NON-NLS-1$ $NON-NLS-2$
		//-----------------------------------------------------------------------
		//--- Footnote Marker Dialog ---
		//-----------------------------------------------------------------------		
		{"FootnoteMarkerTitle","Fußnotenzeichen"}, //$NON-NLS-2$
		{"FootnoteMarkerStandard", "Standardmarkierung"},//$NON-NLS-1$ $NON-NLS-2$
		{"FootnoteMarkerStandard_KEY",KeyEvent.VK_S},
		{"FootnoteMarkerSpecial", "Spezielle Markierung"},//$NON-NLS-1$ $NON-NLS-2$
		{"FootnoteMarkerSpecial_KEY",KeyEvent.VK_P},
		//-------------------------------------------------------------
		//--- Dot Characters Default Values! ---
		//-------------------------------------------------------------			
		{"FootnoteSeparator", ","},//$NON-NLS-1$ $NON-NLS-2$
		{"SigIdentifierFootnoteSeparator", ";"},//$NON-NLS-1$ $NON-NLS-2$
		//-----------------------------------------------------------------------
		//--- Pivot Control Icons ---
		//-----------------------------------------------------------------------
		{"ReorderHorzDrag_IMAGE", getImageResourceFullPath() + "horzDrag.png" },//$NON-NLS-1$
		{"ReorderVertDrag_IMAGE", getImageResourceFullPath() + "vertDrag.png" },//$NON-NLS-1$
		{"PreviewProcessing", "Wird verarbeitet ......"},//$NON-NLS-1$ $NON-NLS-2$

		// Sample pivot table strings
		{"PivotSampleLang", "de-DE"},//$NON-NLS-1$ $NON-NLS-2$
		{"PivotSampleTitle", "Tabellentitel"},//$NON-NLS-1$ $NON-NLS-2$
		{"PivotSampleCaption","Tabellentitelleiste"}, //$NON-NLS-2$
		{"PivotSampleFootA", "Text für Fußnote a."},//$NON-NLS-1$ $NON-NLS-2$
		{"PivotSampleFootB", "Text für Fußnote b."},//$NON-NLS-1$ $NON-NLS-2$
		{"PivotSampleLayer", "Schicht"},//$NON-NLS-1$ $NON-NLS-2$
		{"PivotSampleGroup", "Gruppe"},//$NON-NLS-1$ $NON-NLS-2$
		
		//-----------------------------------------------------------------------
		//--- Display Rows of Table By Rows Dialog ---
		//-----------------------------------------------------------------------		
		{"DisplayTableByRowsTitle", "Anzuzeigende Zeilen festlegen"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDS_PIVOT_TABLE_ROWS", "Anzuzeigende Zeilen:"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDK_PIVOT_TABLE_ROWS_KEY", KeyEvent.VK_Z},
		{"IDS_PIVOT_TABLE_TOLERANCE", "Toleranz bei Hurenkind/Schusterjunge:"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDK_PIVOT_TABLE_TOLERANCE_KEY",KeyEvent.VK_T},
		//-----------------------------------------------------------------------
		//--- Navigate Rows Icons ---
		//-----------------------------------------------------------------------				
		{"FirstRows_IMAGE", getImageResourceFullPath() + "firstRows.png" },//$NON-NLS-1$
		{"PrevRows_IMAGE", getImageResourceFullPath() + "prevRows.png" },//$NON-NLS-1$
		{"NextRows_IMAGE", getImageResourceFullPath() + "nextRows.png" },//$NON-NLS-1$
		{"LastRows_IMAGE", getImageResourceFullPath() + "lastRows.png" },//$NON-NLS-1$			
		{"FirstRows_TOOLTIP", "Zu ersten Zeilen wechseln"},//$NON-NLS-1$ $NON-NLS-2$
		{"PrevRows_TOOLTIP","Zu vorherigen Zeilen wechseln"}, //$NON-NLS-2$
		{"NextRows_TOOLTIP", "Zu nächsten Zeilen wechseln"},//$NON-NLS-1$ $NON-NLS-2$
		{"LastRows_TOOLTIP","zu letzten Zeilen wechseln"}, //$NON-NLS-2$

		{"table_row_range", "Zeilen %d bis %d von %d"},//$NON-NLS-1$ $NON-NLS-2$

		{"table_row_hidden", " (einige Zeilen sind ausgeblendet)"},//$NON-NLS-1$ $NON-NLS-2$

		{"rows_range_warning", "Der Haltepunkt für Zeilen darf nicht kleiner als 10 oder größer als 10.000 sein."},//$NON-NLS-1$ $NON-NLS-2$
		{"rows_tolerance_warning", "Der Haltepunkt für Zeilen muss größer als die Toleranz für Hurenkinder/Schusterjungen sein."},//$NON-NLS-1$ $NON-NLS-2$
		{"cells_range_warning", "Der Haltepunkt für Zellen darf nicht kleiner als 1.000 oder größer als 10.000 sein."},//$NON-NLS-1$ $NON-NLS-2$
		{"cells_rows_warning", "Der Haltepunkt für Zellen muss größer sein als der Haltepunkt für Zeilen."},//$NON-NLS-1$ $NON-NLS-2$
		{"fewer_rows_warning", "Die Tabelle enthält weniger Zeilen als der aktuelle Wert für \"Anzuzeigende Zeilen\"."},//$NON-NLS-1$ $NON-NLS-2$
		{"NonContiguousCopyWarning", "Der Befehl kann nicht bei Mehrfachauswahlen verwendet werden."},//$NON-NLS-1$ $NON-NLS-2$
		
		{"IDS_OK", "OK"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDS_CANCEL", "Abbrechen"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDS_HELP", "Hilfe"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDS_LANG", "Sprache:"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDK_LANG_KEY",KeyEvent.VK_H},
		{"IDS_LANG_ENGLISH", "Englisch"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDS_LANG_ENGLISH_KEY", KeyEvent.VK_E},
		{"IDS_LANG_FRENCH", "Französisch"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDS_LANG_FRENCH_KEY", KeyEvent.VK_F},
		{"IDS_LANG_GERMAN", "Deutsch"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDS_LANG_GERMAN_KEY", KeyEvent.VK_D},
		{"IDS_LANG_ITALIAN", "Italienisch"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDS_LANG_ITALIAN_KEY", KeyEvent.VK_I},
		{"IDS_LANG_JAPANESE", "Japanisch"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDS_LANG_JAPANESE_KEY", KeyEvent.VK_J},
		{"IDS_LANG_KOREAN", "Koreanisch"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDS_LANG_KOREAN_KEY",KeyEvent.VK_K},
		{"IDS_LANG_POLISH", "Polnisch"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDS_LANG_POLISH_KEY",KeyEvent.VK_P},
		{"IDS_LANG_PORTUGUESE_BRAZIL", "Portugiesisch (Brasilien)"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDS_LANG_PORTUGUESE_BRAZIL_KEY", KeyEvent.VK_B},
		{"IDS_LANG_RUSSIAN", "Russisch"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDS_LANG_RUSSIAN_KEY",KeyEvent.VK_R},
		{"IDS_LANG_SIMPLIFILED_CHINESE", "Chinesisch (vereinfacht)"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDS_LANG_SIMPLIFILED_CHINESE_KEY", KeyEvent.VK_C},
		{"IDS_LANG_SPANISH", "Spanisch"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDS_LANG_SPANISH_KEY",KeyEvent.VK_S},
		{"IDS_LANG_TRADITIONAL_CHINESE", "Chinesisch (traditionell)"},//$NON-NLS-1$ $NON-NLS-2$
		{"IDS_LANG_TRADITIONAL_CHINESE_KEY",KeyEvent.VK_T},
		
		{"IDS_PIVOT_TABLE_LOOK_SYSTEM_NONE", "Keine"}, //$NON-NLS-2$
		{"IDS_NONE_PARENS", "(ohne)"}, //$NON-NLS-2$
		{"IDS_BANK_TEXT", "leer"}, //$NON-NLS-2$
		{"IDS_EMPTY_TEXT", "leer"}, //$NON-NLS-2$
		{"IDS_AND_TEXT", "und"}, //$NON-NLS-2$
		{"IDS_FOOTNOTE_TEXT", "Fußnote"}, //$NON-NLS-2$
		{"IDS_COMMA_TEXT", "Komma"}, //$NON-NLS-2$

		{"IDS_TABLE_TEXT", "Tabelle"}, //$NON-NLS-2$
		{"IDS_HEADER_COUNTS_TEXT", "%d Stufen von Spaltenüberschriften und %d Stufen von Zeilenüberschriften"}, //$NON-NLS-2$
		{"IDS_TABLE_COUNTS_TEXT", "Tabelle mit %d Spalten und %d Zeilen"}, //$NON-NLS-2$
	};  
	/**
	 * This is checked before the default Toolkit is touched, because asking the Toolkit for the
	 * shortcut mask without a display can throw HeadlessException. That would happen while the
	 * static contents table is being built, and the whole bundle would fail to load.
	 */
	private static boolean isRunningHeadless() {
		final GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		return ge.isHeadless();

	}
	private static int getMenuShortcutKeyMask() {
		// without a display, fall back to the Ctrl modifier
		final int defaultFlag = InputEvent.CTRL_MASK;
		// Headless environments have no toolkit to ask, so Ctrl is used there. Otherwise the
		// platform's menu modifier is used, which is Command on macOS and Ctrl elsewhere. This
		// runs during static initialisation of contents, so any exception thrown here would stop
		// the class from loading at all.
		return isRunningHeadless() ? defaultFlag : Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
	}

	@Override
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * If os.name is unset, the default "Windows" makes this return false. The comparison is
	 * lowercased, so "Mac OS X" matches. Because this feeds the static Close_SHORTCUT entry, the
	 * result is fixed once when the class loads: Cmd+W on macOS, and the menu modifier plus F4
	 * elsewhere.
	 */
	static   boolean isMacOS(){
        // get os name
        String osName = System.getProperty("os.name", "Windows"); //$NON-NLS-1$ $NON-NLS-2$
        // return true if os is mac os
        return osName.toLowerCase().startsWith("mac os x");  //$NON-NLS-1$
   }


}
