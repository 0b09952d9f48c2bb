/*
 * Supplies the Spanish labels, tooltips, mnemonics, keyboard accelerators and image resource paths
 * of the pivot table editor as a list-backed resource bundle. All entries sit in one static
 * two-column array that is built when the class is initialized. Some values are computed at that
 * moment by the static helpers below it: the two image path prefixes, the macOS test and the menu
 * shortcut modifier. getContents hands the array to ListResourceBundle, which turns the pairs into
 * its lookup table when a key is first requested. Any exception thrown by those helpers would stop
 * class initialization and leave the bundle unloadable.
 */
package com.ibm.statistics.lighttable.resources;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * This class is chosen for Spanish because ResourceBundle.getBundle looks for a class named by the
 * base name plus an underscore and the language code, and this class's full name is the string
 * from getDefaultResourceBundleName followed by _es. A key absent here is looked for in any parent
 * bundle that getBundle links in, and a key found nowhere makes getObject throw
 * MissingResourceException. Accented letters are written as Unicode escapes, which the compiler
 * turns into the characters themselves, so the source stays plain ASCII while values such as
 * "Tabla dinámica" carry their accents at run time.
 */
public class LtResBundle_es extends ListResourceBundle
{
	/**
	 * Each row is a two-element array with the String key first and the value second.
	 * ListResourceBundle reads the rows in exactly that shape, so a non-String key, or a null key
	 * or value, makes the first lookup fail. The key suffix tells the value's type: plain keys and
	 * _TOOLTIP, _HIDE, _SHOW, _SPEECH and _Input hold display text, _IMAGE holds a resource path
	 * String, _KEY holds an Integer autoboxed from a KeyEvent virtual key code, and _SHORTCUT
	 * holds a KeyStroke. A few _KEY rows hold -1 instead of a KeyEvent constant. getString casts
	 * to String, so _KEY and _SHORTCUT values must be read with getObject.
	 */
	static final Object[][] contents =
	{
		// Pivot Table Editor Frame
		{ "TableEditorFrameTitle" 				, "Tabla din\u00E1mica" },

		// Menu Bar:
		{ "File" 								, "Archivo" },
		{ "File_TOOLTIP"						, "Men\u00FA Archivo" },
		{ "File_KEY" 							, KeyEvent.VK_F },

		{ "Edit" 								, "Editar" },
		{ "Edit_TOOLTIP" 						, "Men\u00FA Editar"},
		{ "Edit_KEY" 							, KeyEvent.VK_E},

		{ "View"								, "Ver" },
		{ "View_TOOLTIP" 						, "Men\u00FA Ver"},
		{ "View_KEY" 							, KeyEvent.VK_V},

		{ "Insert" 								, "Insertar" },
		{ "Insert_TOOLTIP" 						, "Men\u00FA Insertar"},
		{ "Insert_KEY" 							, KeyEvent.VK_I},

		{ "Pivot"								, "Lista din\u00E1mica" },
		{ "Pivot_TOOLTIP" 						, "Men\u00FA Pivotar"},
		{ "Pivot_KEY" 							, KeyEvent.VK_P},

		{ "Format" 								, "Formato" },
		{ "Format_TOOLTIP" 						, "Men\u00FA Formato"},
		{ "Format_KEY" 							, KeyEvent.VK_O},

		{ "Help"								, "Ayuda" },
		{ "Help_TOOLTIP"						, "Men\u00FA de ayuda (?)" },
		{ "Help_KEY" 							, KeyEvent.VK_U},

		// Menu Item:
		{ "SaveXml"								, "SaveAsXml" },
		{ "SaveXml_TOOLTIP" 					, "Guardar en un archivo XML."},
		{ "SaveXml_KEY" 						, KeyEvent.VK_S},

		{ "Close"								, "Cerrar" },
		{ "Close_TOOLTIP" 						, "Cerrar elemento de men\u00FA"},
		{ "Close_KEY" 							, KeyEvent.VK_C},
		{ "Close_SHORTCUT" 						, KeyStroke.getKeyStroke( isMacOS() ? KeyEvent.VK_W : KeyEvent.VK_F4, getMenuShortcutKeyMask() ) },

		{ "Undo" 								, "Deshacer" },
		{ "Undo_TOOLTIP" 						, "Deshacer"},
		{ "Undo_KEY" 							, KeyEvent.VK_H},
		
		{ "Redo" 								, "Rehacer" },
		{ "Redo_TOOLTIP" 						, "Rehacer"},
		{ "Redo_KEY" 							, KeyEvent.VK_R},
		
		{ "Restore" 							, "Restaurar" },
		{ "Restore_TOOLTIP" 					, "Restaurar"},
		{ "Restore_KEY" 						, KeyEvent.VK_T},

		{ "Cut" 								, "Cortar" },
		{ "Cut_TOOLTIP" 						, "Cortar"},
		{ "Cut_KEY" 							, KeyEvent.VK_T},
		{ "Cut_SHORTCUT" 						, KeyStroke.getKeyStroke( KeyEvent.VK_X, getMenuShortcutKeyMask() ) },

		{ "Copy" 								, "Copiar" },
		{ "Copy_TOOLTIP" 						, "Copiar"},
		{ "Copy_KEY" 							, KeyEvent.VK_C},
		{ "Copy_SHORTCUT" 						, KeyStroke.getKeyStroke( KeyEvent.VK_C, getMenuShortcutKeyMask() ) },

		{ "Paste" 								, "Pegar" },
		{ "Paste_TOOLTIP" 						, "Pegar"},
		{ "Paste_KEY" 							, KeyEvent.VK_P},
		{ "Paste_SHORTCUT" 						, KeyStroke.getKeyStroke( KeyEvent.VK_V, getMenuShortcutKeyMask() ) },

		{ "PasteSpecial"						, "Pegado especial..." },
		{ "PasteSpecial_TOOLTIP" 				, "Pegado especial"},
		{ "PasteSpecial_KEY" 					, KeyEvent.VK_S},

		{ "EditText"							, "Editar texto" },
		{ "EditText_TOOLTIP" 					, "Ir a modo de edici\u00F3n de texto"},
		{ "EditText_KEY" 						, KeyEvent.VK_I},
		{ "EditText_SHORTCUT" 					, KeyStroke.getKeyStroke( KeyEvent.VK_F2, 0 ) },

		{ "Clear" 								, "Eliminar" },
		{ "Clear_TOOLTIP" 						, "Eliminar"},
		{ "Clear_KEY" 							, KeyEvent.VK_E},
		{ "Clear_SHORTCUT" 						, KeyStroke.getKeyStroke( KeyEvent.VK_DELETE, 0 ) },

		{ "Select" 								, "Seleccionar" },
		{ "Select_TOOLTIP" 						, "Seleccionar"},
		{ "Select_KEY" 							, KeyEvent.VK_E},

		{ "SelectTable" 						, "Tabla" },
		{ "SelectTable_TOOLTIP" 				, "Tabla"},
		{ "SelectTable_KEY" 					, KeyEvent.VK_T},

		{ "SelectTableBody" 					, "Cuerpo de tabla" },
		{ "SelectTableBody_TOOLTIP" 			, "Cuerpo de tabla"},
		{ "SelectTableBody_KEY" 				, KeyEvent.VK_B},

		{ "SelectFirstDataCell"					, "Seleccionar primera casilla de datos" },
		{ "SelectFirstDataCell_TOOLTIP" 		, "Seleccionar primera casilla de datos"},
		{ "SelectFirstDataCell_KEY" 			, KeyEvent.VK_P},

		{ "SelectDataCells" 					, "Casillas de datos" },
		{ "SelectDataCells_TOOLTIP" 			, "Casillas de datos"},
		{ "SelectDataCells_KEY" 				, KeyEvent.VK_A},

		{ "SelectLabelCells"					, "Casillas de datos y etiquetas" },
		{ "SelectLabelCells_TOOLTIP" 			, "Casillas de datos y etiquetas"},
		{ "SelectLabelCells_KEY" 				, KeyEvent.VK_L},

		{ "SelectFootnoteCells" 				, "Seleccionar casillas para la nota al pie" },
		{ "SelectFootnoteCells_TOOLTIP" 		, "Seleccionar casillas para la nota al pie"},
		{ "SelectFootnoteCells_KEY" 			, KeyEvent.VK_N},

		{ "SelectCellsByExpression"				, "Seleccionar casillas por expresi\u00F3n" },
		{ "SelectCellsByExpression_TOOLTIP" 	, "Seleccionar casillas por expresi\u00F3n"},
		{ "SelectCellsByExpression_KEY" 		, KeyEvent.VK_P},
		{ "SelectCellsByExpression_Input" 	    , "Introduzca su expresi\u00F3n:" },

		{ "SelectCellsLikeSignificance"			, "Seleccionar casillas con una significaci\u00F3n similar" },
		{ "SelectCellsLikeSignificance_TOOLTIP" , "Seleccionar casillas con una significaci\u00F3n similar"},
		{ "SelectCellsLikeSignificance_KEY" 	, KeyEvent.VK_S},

		{ "SelectAllCellsWithSignificance"			, "Seleccionar todas las casillas con esta clave de significancia" },
		{ "SelectAllCellsWithSignificance_TOOLTIP" 	, "Seleccionar todas las casillas con esta clave de significancia"},
		{ "SelectAllCellsWithSignificance_KEY" 		, KeyEvent.VK_C},

		{ "UnGroup"								, "Desagrupar" },
		{ "UnGroup_TOOLTIP" 					, "Desagrupar"},
		{ "UnGroup_KEY" 						, KeyEvent.VK_G},

		{ "Group" 								, "Grupo" },
		{ "Group_TOOLTIP" 						, "Grupo"},
		{ "Group_KEY" 							, KeyEvent.VK_O},
		
		{ "SortRows" 							, "Ordenar filas" },
		{ "SortRows_TOOLTIP" 					, "Ordenar filas"},
		{ "SortRows_KEY" 						, -1},

		{ "SortGroupRows" 						, "Ordenar grupo" },
		{ "SortGroupRows_TOOLTIP" 				, "Ordenar grupo"},

		{ "SortAscend" 							, "Ascendente" },
		{ "SortAscend_TOOLTIP" 					, "Ascendente"},
		{ "SortAscend_KEY" 						, KeyEvent.VK_A},

		{ "SortDescend" 						, "Descendente" },
		{ "SortDescend_TOOLTIP" 				, "Descendente"},
		{ "SortDescend_KEY" 					, KeyEvent.VK_D},
		
        { "Find" 								, "Buscar en tabla..." },
		{ "Find_KEY" 							, KeyEvent.VK_X},
		{ "Find_SHORTCUT" 						, KeyStroke.getKeyStroke( KeyEvent.VK_F, getMenuShortcutKeyMask() ) },

		{ "FindNext" 							, "Buscar siguiente" },
		{ "FindNext_KEY" 						, KeyEvent.VK_B},
		{ "FindNext_SHORTCUT" 					, KeyStroke.getKeyStroke( KeyEvent.VK_F3, 0 ) },

		{ "Replace" 							, "Reemplazar..." },
		{ "Replace_KEY" 						, KeyEvent.VK_R},
		{ "Replace_SHORTCUT" 					, KeyStroke.getKeyStroke( KeyEvent.VK_H, getMenuShortcutKeyMask() ) },
		
		{ "CreateGraph" 						, "Crear gr\u00E1fico" },
		{ "CreateGraph_TOOLTIP" 				, "Crear gr\u00E1fico"},
		{ "CreateGraph_KEY" 					, -1},

		{ "CreateBar" 							, "Barras" },
		{ "CreateBar_TOOLTIP" 					, "Barras"},
		{ "CreateBar_KEY" 						, KeyEvent.VK_B},

		{ "CreateDot" 							, "Puntos" },
		{ "CreateDot_TOOLTIP" 					, "Puntos"},
		{ "CreateDot_KEY" 						, KeyEvent.VK_U},

		{ "CreateLine" 							, "L\u00EDneas" },
		{ "CreateLine_TOOLTIP" 					, "L\u00EDneas"},
		{ "CreateLine_KEY" 						, KeyEvent.VK_L},

		{ "CreateRibbon" 						, "Bandas" },
		{ "CreateRibbon_TOOLTIP" 				, "Bandas"},
		{ "CreateRibbon_KEY" 					, KeyEvent.VK_N},

		{ "CreateDropLine" 						, "L\u00EDneas verticales" },
		{ "CreateDropLine_TOOLTIP" 				, "L\u00EDneas verticales"},
		{ "CreateDropLine_KEY" 					, KeyEvent.VK_V},

		{ "CreateArea" 							, "\u00C1reas" },
		{ "CreateArea_TOOLTIP" 					, "\u00C1reas"},
		{ "CreateArea_KEY" 						, KeyEvent.VK_A},

		{ "CreatePie" 							, "Circular" },
		{ "CreatePie_TOOLTIP" 					, "Circular"},
		{ "CreatePie_KEY" 						, KeyEvent.VK_C},
		
		{ "GraphboardTemplateChooser"			, "Selector de plantillas de tablero" },
		{ "GraphboardTemplateChooser_TOOLTIP" 	, "Selector de plantillas de tablero"},
		{ "GraphboardTemplateChooser_KEY" 		, KeyEvent.VK_C},

		{ "CreateDataSet" 						, "Crear conjunto de datos" },
		{ "CreateDataSet_TOOLTIP" 				, "Crear conjunto de datos"},
		{ "CreateDataSet_KEY" 					, KeyEvent.VK_S},

		{ "ConvertTable" 						, "Activar edici\u00F3n" },
		{ "ConvertTable_KEY" 					, KeyEvent.VK_E},

		{ "Toolbar" 							, "Barra de herramientas" },
		{ "Toolbar_TOOLTIP" 					, "Barra de herramientas"},
		{ "Toolbar_KEY" 						, KeyEvent.VK_B},

		{ "Hide" 								, "Ocultar" },
		{ "Hide_TOOLTIP" 						, "Ocultar"},
		{ "Hide_KEY" 							, KeyEvent.VK_O},

		{ "HideDimension"						, "Mostrar etiqueta de dimensi\u00F3n" },
		{ "HideDimension_TOOLTIP" 				, "Mostrar etiqueta de dimensi\u00F3n"},
		{ "HideDimension_KEY" 					, KeyEvent.VK_D},
		{ "HideDimension_HIDE" 					, "Ocultar etiqueta de dimensi\u00F3n" },

		{ "HideLayerDimension"						, "Mostrar etiqueta de dimensi\u00F3n de capa" },
		{ "HideLayerDimension_TOOLTIP" 				, "Mostrar etiqueta de dimensi\u00F3n de capa"},
		{ "HideLayerDimension_KEY" 					, KeyEvent.VK_M},
		{ "HideLayerDimension_HIDE" 				, "Ocultar etiqueta de dimensi\u00F3n de capa" },

		{ "HideAllCategoryLabels"               , "Ocultar todas las etiquetas de las categor\u00EDas" },
		{ "HideAllCategoryLabels_TOOLTIP" 		, "Ocultar todas las etiquetas de las categor\u00EDas"},
		
		{ "ShowCategories" 						, "Mostrar todas las categor\u00EDas" },
		{ "ShowCategories_TOOLTIP" 				, "Mostrar todas las categor\u00EDas"},
		{ "ShowCategories_KEY" 					, KeyEvent.VK_C},
		
		{ "ShowFootnotes" 						, "Mostrar todas las notas al pie" },
		{ "ShowFootnotes_TOOLTIP" 				, "Mostrar todas las notas al pie"},
		{ "ShowFootnotes_KEY" 					, KeyEvent.VK_M},

		{ "ShowAll" 							, "Mostrar todo" },
		{ "ShowAll_TOOLTIP" 					, "Mostrar todo"},
		{ "ShowAll_KEY" 						, KeyEvent.VK_A},

		{ "VariableLabels" 						, "Etiquetas de variable" },
		{ "VariableLabels_KEY" 					, KeyEvent.VK_V},

		{ "VariableLabelsName" 					, "Nombre" },
		{ "VariableLabelsName_KEY" 				, KeyEvent.VK_N},

		{ "VariableLabelsLabel" 				, "Etiqueta" },
		{ "VariableLabelsLabel_KEY" 			, KeyEvent.VK_Q},

		{ "VariableLabelsBoth" 					, "Ambas" },
		{ "VariableLabelsBoth_KEY" 				, KeyEvent.VK_B},

		{ "ValueLabels" 						, "Etiquetas de valor" },
		{ "ValueLabels_KEY" 					, KeyEvent.VK_U},

		{ "ValueLabelsValue" 					, "Valor" },
		{ "ValueLabelsValue_KEY" 				, KeyEvent.VK_V},

		{ "ValueLabelsLabel" 					, "Etiqueta" },
		{ "ValueLabelsLabel_KEY" 				, KeyEvent.VK_A},

		{ "ValueLabelsBoth" 					, "Ambas" },
		{ "ValueLabelsBoth_KEY" 				, KeyEvent.VK_B},

		{ "Gridlines" 							, "L\u00EDneas de cuadr\u00EDcula" },
		{ "Gridlines_TOOLTIP" 					, "L\u00EDneas de cuadr\u00EDcula"},
		{ "Gridlines_KEY" 						, KeyEvent.VK_L},

		{ "Language" 							, "Idioma" },
		{ "Language_TOOLTIP" 					, "Idioma"},
		{ "Language_KEY" 						, KeyEvent.VK_M},

		{ "NavigationPane" 						, "Navegaci\u00F3n" },
		{ "NavigationPane_TOOLTIP" 				, "Navegaci\u00F3n"},
		{ "NavigationPane_KEY" 					, KeyEvent.VK_N},

		{ "GoFirstRow" 							, "Primera fila" },
		{ "GoFirstRow_TOOLTIP" 					, "Ir a las primeras filas"},
		{ "GoFirstRow_KEY" 						, KeyEvent.VK_I},
		
		{ "GoPrevRows" 							, "Filas anteriores" },
		{ "GoPrevRows_TOOLTIP" 					, "Ir a las filas anteriores"},
		{ "GoPrevRows_KEY" 						, KeyEvent.VK_R},

		{ "GoNextRows" 							, "Filas siguientes" },
		{ "GoNextRows_TOOLTIP" 					, "Ir a las siguientes filas"},
		{ "GoNextRows_KEY" 						, KeyEvent.VK_N},

		{ "GoLastRows" 							, "\u00DAltima fila" },
		{ "GoLastRows_TOOLTIP" 					, "Ir a las \u00FAltimas filas"},
		{ "GoLastRows_KEY" 						, KeyEvent.VK_L},

		{ "NavigateRows" 						, "Navegar por las filas" },
		{ "NavigateRows_TOOLTIP" 				, "Submen\u00FA Navegar por las filas"},
		{ "NavigateRows_KEY" 					, KeyEvent.VK_N},

		{ "DisplayTableRows" 					, "Visualizar tablas por filas" },
		{ "DisplayTableRows_TOOLTIP" 			, "Visualizar tablas por filas"},
		{ "DisplayTableRows_KEY" 				, KeyEvent.VK_V},
		
		{ "SetRowsDisplay" 						, "Establecer filas para su visualizaci\u00F3n..." },
		{ "SetRowsDisplay_TOOLTIP" 				, "Establecer filas para su visualizaci\u00F3n..."},
		{ "SetRowsDisplay_KEY" 					, KeyEvent.VK_S},
		
		{ "DisplayTableRows2" 					, "Visualizar tablas por filas" },
		{ "DisplayTableRows2_KEY" 				, KeyEvent.VK_Z},

		{ "Title" 								, "T\u00EDtulo" },
		{ "Title_TOOLTIP" 						, "T\u00EDtulo"},
		{ "Title_KEY" 							, KeyEvent.VK_T},

		{ "Caption"								, "Texto al pie" },
		{ "Caption_TOOLTIP" 					, "Texto al pie"},
		{ "Caption_KEY" 						, KeyEvent.VK_X},

		{ "Footnote" 							, "Nota al pie" },
		{ "Footnote_TOOLTIP" 					, "Nota al pie"},
		{ "Footnote_KEY" 						, KeyEvent.VK_N},

		{ "InsertRow" 							, "Fila" },
		{ "InsertRow_KEY" 						, KeyEvent.VK_F},
		
		{ "InsertColumn" 						, "Columna" },
		{ "InsertColumn_KEY" 					, KeyEvent.VK_M},
		
		{ "InsertCatBefore" 					, "Antes" },
		{ "InsertCatBefore_TOOLTIP" 			, "Insertar antes"},
		{ "InsertCatBefore_KEY" 				, KeyEvent.VK_I},
		
		{ "InsertCatAfter"						, "Despu\u00E9s" },
		{ "InsertCatAfter_TOOLTIP" 				, "Insertar tras"},
		{ "InsertCatAfter_KEY" 					, KeyEvent.VK_A},

		{ "Bookmarks" 							, "Se\u00F1alizadores" },
		{ "Bookmarks_TOOLTIP" 					, "Se\u00F1alizadores"},
		{ "Bookmarks_KEY" 						, KeyEvent.VK_L},
		
		{ "ReorderCat"							, "Reordenar categor\u00EDas" },
		{ "ReorderCat_KEY" 						, KeyEvent.VK_R},

		{ "InsertBefore" 						, "Insertar antes" },
		{ "InsertBefore_KEY" 					, KeyEvent.VK_I},
		
		{ "Swap" 								, "Intercambiar" },
		{ "Swap_KEY" 							, KeyEvent.VK_N},

		{ "TransposeRowColumn"					, "Transponer filas y columnas" },
		{ "TransposeRowColumn_TOOLTIP" 			, "Transponer filas y columnas"},
		{ "TransposeRowColumn_KEY" 				, KeyEvent.VK_T},

		{ "MoveLayerToRows"						, "Mover capas a filas" },
		{ "MoveLayerToRows_TOOLTIP" 			, "Mover capas a filas"},
		{ "MoveLayerToRows_KEY" 				, KeyEvent.VK_R},

		{ "MoveLayerToColumns"					, "Mover capas a columnas" },
		{ "MoveLayerToColumns_TOOLTIP" 			, "Mover capas a columnas"},
		{ "MoveLayerToColumns_KEY" 				, KeyEvent.VK_C},

		{ "ResetDefault"						, "Restablecer pivotes predeterminados" },
		{ "ResetDefault_TOOLTIP" 				, "Restablecer pivotes predeterminados"},
		{ "ResetDefault_KEY" 					, KeyEvent.VK_D},

		{ "PivotingTrays" 						, "Bandejas din\u00E1micas" },
		{ "PivotingTrays_TOOLTIP" 				, "Bandejas din\u00E1micas"},
		{ "PivotingTrays_KEY" 					, KeyEvent.VK_J},

		{ "GotoLayer" 							, "Ir a las capas..." },
		{ "GotoLayer_TOOLTIP" 					, "Ir a capas"},
		{ "GotoLayer_KEY" 						, KeyEvent.VK_P},

		{ "CellProperties" 						, "Propiedades de casilla..." },
		{ "CellProperties_TOOLTIP" 				, "Propiedades de casilla"},
		{ "CellProperties_KEY" 					, KeyEvent.VK_C},

		{ "TableProperties" 					, "Propiedades de la tabla..." },
		{ "TableProperties_TOOLTIP" 			, "Propiedades de tabla"},
		{ "TableProperties_KEY" 				, KeyEvent.VK_T},
		
		{ "TableLooks" 							, "Aspectos de tabla..." },
		{ "TableLooks_TOOLTIP" 					, "Aspectos de tabla"},
		{ "TableLooks_KEY" 						, KeyEvent.VK_L},

		{ "Font" 								, "Fuente..." },
		{ "Font_TOOLTIP" 						, "Fuente"},
		{ "Font_KEY" 							, KeyEvent.VK_F},

		{ "FootnoteMarker" 						, "Marcador de notas al pie..." },
		{ "FootnoteMarker_TOOLTIP" 				, "Marcador de nota al pie"},
		{ "FootnoteMarker_KEY" 					, KeyEvent.VK_M},

		{ "SetDataCellWidths" 					, "Definir anchura de casilla de datos..." },
		{ "SetDataCellWidths_TOOLTIP" 			, "Ancho de casillas de datos"},
		{ "SetDataCellWidths_KEY" 				, KeyEvent.VK_H},

		{ "Autofit" 							, "Autoajuste" },
		{ "Autofit_TOOLTIP" 					, "Autoajuste"},
		{ "Autofit_KEY" 						, KeyEvent.VK_A},

		{ "RenumberFootnotes" 					, "Renumerar notas al pie" },
		{ "RenumberFootnotes_TOOLTIP" 			, "Renumerar notas al pie"},
		{ "RenumberFootnotes_KEY" 				, KeyEvent.VK_N},
		
		{ "RotateInnerColumnLabels"				, "Rotar etiquetas de columna interior" },
		{ "RotateInnerColumnLabels_TOOLTIP" 	, "Rotar etiquetas de columna interior"},
		{ "RotateInnerColumnLabels_KEY" 		, KeyEvent.VK_I},

		{ "RotateOuterRowLabels"				, "Rotar etiquetas de fila exterior" },
		{ "RotateOuterRowLabels_TOOLTIP"		, "Rotar etiquetas de fila exterior"},
		{ "RotateOuterRowLabels_KEY" 			, KeyEvent.VK_X},

		{ "KeepTogether"						, "Mantener juntos" },
		{ "KeepTogether_TOOLTIP" 				, "Mantener juntos"},
		{ "KeepTogether_KEY" 					, KeyEvent.VK_C},

		{ "BreakHere" 							, "Salto aqu\u00ED" },
		{ "BreakHere_TOOLTIP" 					, "Salto aqu\u00ED"},
		{ "BreakHere_KEY" 						, KeyEvent.VK_Q},

		{ "RemoveKeepTogether"					, "Eliminar Mantener juntos" },
		{ "RemoveKeepTogether_TOOLTIP" 			, "Eliminar Mantener juntos"},
		{ "RemoveKeepTogether_KEY" 				, -1},

		{ "RemoveBreakHere" 					, "Eliminar Salto aqu\u00ED" },
		{ "RemoveBreakHere_TOOLTIP" 			, "Eliminar Salto aqu\u00ED"},
		{ "RemoveBreakHere_KEY" 				, -1},

		{ "BreakPointMenu" 						, "Puntos de corte" },
		{ "BreakPointMenu_TOOLTIP" 				, "Puntos de corte"},
		{ "BreakPointMenu_KEY" 					, KeyEvent.VK_O},

		{ "DisplayBreakPoint" 					, "Mostrar puntos de corte" },
		{ "DisplayBreakPoint_TOOLTIP" 			, "Mostrar puntos de corte"},
		{ "DisplayBreakPoint_KEY" 				, KeyEvent.VK_O},

		{ "VerticalBreakpoint" 					, "Punto de corte vertical" },
		{ "VerticalBreakpoint_TOOLTIP" 			, "Punto de corte vertical"},
		{ "VerticalBreakpoint_KEY" 				, KeyEvent.VK_V},

		{ "HorizontalBreakpoint"				, "Punto de corte horizontal" },
		{ "HorizontalBreakpoint_TOOLTIP" 		, "Punto de corte horizontal"},
		{ "HorizontalBreakpoint_KEY" 			, KeyEvent.VK_H},

		{ "ClearBreakpoint"						, "Borrar punto de corte o grupo" },
		{ "ClearBreakpoint_TOOLTIP" 			, "Borrar punto de corte o grupo"},
		{ "ClearBreakpoint_KEY" 				, KeyEvent.VK_C},

		{ "help_pt_Topics" 						, "Temas" },
		{ "help_pt_Topics_TOOLTIP" 				, "Temas"},
		{ "help_pt_Topics_KEY" 					, KeyEvent.VK_T},
		
		{ "ResultsCoach"						, "Asesor de resultados" },
		{ "ResultsCoach_TOOLTIP"				, "Asesor de resultados"},
		{ "ResultsCoach_KEY"					, KeyEvent.VK_R},
		
		// Context Menu:
        { "ContextSelectTable" 					, "Seleccionar tabla" },
		{ "ContextSelectTable_TOOLTIP" 			, "Seleccionar tabla" },
		{ "ContextSelectTable_KEY" 				, KeyEvent.VK_S},

		{ "ContextHideCategory"					, "Ocultar categor\u00EDa" },
		{ "ContextHideCategory_TOOLTIP"			, "Ocultar categor\u00EDa" },
		{ "ContextHideCategory_KEY" 			, KeyEvent.VK_O},
		
		{ "ContextInsertFootnote" 				, "Insertar nota al pie" },
		{ "ContextInsertFootnote_TOOLTIP" 		, "Insertar nota al pie" },
		{ "ContextInsertFootnote_KEY" 			, KeyEvent.VK_I},

		{ "ContextDeleteFootnotes" 				, "Eliminar notas al pie" },
		{ "ContextDeleteFootnotes_TOOLTIP" 		, "Eliminar notas al pie" },
		{ "ContextDeleteFootnotes_KEY" 			, KeyEvent.VK_M},

		{ "ContextHideFootnotes" 				, "Ocultar notas al pie" },
		{ "ContextHideFootnotes_SHOW"			, "Mostrar notas al pie"},
		{ "ContextHideFootnotes_TOOLTIP" 		, "Ocultar notas al pie" },
		{ "ContextHideFootnotes_KEY" 			, KeyEvent.VK_O},

		{ "ContextCaseStudies"					, "Estudios de casos" },
		{ "ContextCaseStudies_TOOLTIP"			, "Estudios de casos" },
		{ "ContextCaseStudies_KEY"				, KeyEvent.VK_C},

		{ "WhatIsThis"							, "\u00BFQu\u00E9 es esto?" },
		{ "WhatIsThis_TOOLTIP"					, "\u00BFQu\u00E9 es esto?" },
		{ "WhatIsThis_KEY"						, KeyEvent.VK_Q},
		
        // Image:
        { "PivotCtrl_IMAGE" 					, getImageResourceFullPath() + "pivotCtrl.png" },
        { "ToolBarUndo_IMAGE" 					, getToolbarImageResourceFullPath() + "Undo.png" },
        { "ToolBarRedo_IMAGE" 					, getToolbarImageResourceFullPath() + "Redo.png" },
        { "ToolBarPvCtrl_IMAGE" 				, getImageResourceFullPath() + "pivotCtrl.png" },
        { "ToolBarBold_IMAGE" 					, getImageResourceFullPath() + "Bold.png" },
        { "ToolBarItalic_IMAGE" 				, getImageResourceFullPath() + "Italic.png" },
        { "ToolBarUnderline_IMAGE" 				, getImageResourceFullPath() + "Underline.png" },
        { "ToolBarAlignMixed_IMAGE" 			, getImageResourceFullPath() + "alignMixed.png" },
        { "ToolBarAlignLeft_IMAGE" 				, getImageResourceFullPath() + "alignLeft.png" },
        { "ToolBarAlignCenter_IMAGE" 			, getImageResourceFullPath() + "alignCenter.png" },
        { "ToolBarAlignRight_IMAGE" 			, getImageResourceFullPath() + "alignRight.png" },
        { "ToolBarCreateGraph_IMAGE" 			, getToolbarImageResourceFullPath() + "table2Chart.png" },
        
        // ToolBar:
        { "ToolBarTitle" 						, "Barra de herramientas de formato" },
        
        { "ToolBarUndo_TOOLTIP" 				, "Deshacer" },
        { "ToolBarRedo_TOOLTIP" 				, "Rehacer" },
        { "ToolBarPvCtrl_TOOLTIP" 				, "Controles din\u00E1micos" },
        { "ToolBarBold_TOOLTIP" 				, "Negrita" },
        { "ToolBarItalic_TOOLTIP" 				, "Cursiva" },
        { "ToolBarUnderline_TOOLTIP" 			, "Subrayado" },
        { "ToolbarTextColorSampleChar" 			, "A" },
        { "ToolBarAlignMixed_TOOLTIP" 			, "Alineaci\u00F3n mixta" },
        { "ToolBarAlignLeft_TOOLTIP" 			, "Alinear a la izquierda" },
        { "ToolBarAlignCenter_TOOLTIP" 			, "Centrado" },
        { "ToolBarAlignRight_TOOLTIP" 			, "Alinear a la derecha" },
        { "ToolBarCreateGraph_TOOLTIP" 			, "Crear gr\u00E1fico" },
        
        { "ToolBarUndo2_IMAGE" 					, getToolbarImageResourceFullPath() + "UndoLarge.png" },
        { "ToolBarRedo2_IMAGE" 					, getToolbarImageResourceFullPath() + "RedoLarge.png" },
        { "ToolBarPvCtrl2_IMAGE" 				, getToolbarImageResourceFullPath() + "PivotLarge.png" },
        { "ToolBarBold2_IMAGE" 					, getToolbarImageResourceFullPath() + "BoldLarge.png" },
        { "ToolBarItalic2_IMAGE" 				, getToolbarImageResourceFullPath() + "ItalicLarge.png" },
        { "ToolBarUnderline2_IMAGE" 			, getToolbarImageResourceFullPath() + "UnderlineLarge.png" },
        { "ToolBarAlignMixed2_IMAGE" 			, getToolbarImageResourceFullPath() + "AlignMixedLarge.png" },
        { "ToolBarAlignLeft2_IMAGE" 			, getToolbarImageResourceFullPath() + "AlignLeftLarge.png" },
        { "ToolBarAlignCenter2_IMAGE" 			, getToolbarImageResourceFullPath() + "AlignCenterLarge.png" },
        { "ToolBarAlignRight2_IMAGE" 			, getToolbarImageResourceFullPath() + "AlignRightLarge.png" },
        { "ToolBarCreateGraph2_IMAGE" 			, getToolbarImageResourceFullPath() + "Table2ChartLarge.png" },
        
        { "ToolBarUndo2_TOOLTIP" 				, "Deshacer" },
        { "ToolBarRedo2_TOOLTIP" 				, "Rehacer" },
        { "ToolBarPvCtrl2_TOOLTIP" 				, "Controles din\u00E1micos" },
        { "ToolBarBold2_TOOLTIP" 				, "Negrita" },
        { "ToolBarItalic2_TOOLTIP" 				, "Cursiva" },
        { "ToolBarUnderline2_TOOLTIP" 			, "Subrayado" },
        { "ToolBarAlignMixed2_TOOLTIP" 			, "Alineaci\u00F3n mixta" },
        { "ToolBarAlignLeft2_TOOLTIP" 			, "Alinear a la izquierda" },
        { "ToolBarAlignCenter2_TOOLTIP" 		, "Centrado" },
        { "ToolBarAlignRight2_TOOLTIP" 			, "Alinear a la derecha" },
        { "ToolBarCreateGraph2_TOOLTIP" 		, "Crear gr\u00E1fico" },

        // BreakpointsToolBar:
        
        { "BPTBExitMode_IMAGE" 					, getToolbarImageResourceFullPath() + "ExitBkMode.png" },
        { "BPTBTogether_IMAGE" 					, getToolbarImageResourceFullPath() + "Together.png" },
        { "BPTBVertBreak_IMAGE" 				, getToolbarImageResourceFullPath() + "VertBreak.png" },
        { "BPTBHorzBreak_IMAGE" 				, getToolbarImageResourceFullPath() + "HorzBreak.png" },
        { "BPTBClear_IMAGE" 					, getToolbarImageResourceFullPath() + "Clear.png" },
        
        { "BreakpointsToolBarTitle" 			, "Puntos de corte" },
        { "BPTBExitMode_TOOLTIP" 				, "Salir de modo de puntos de corte" },
        { "BPTBTogether_TOOLTIP" 				, "Mantener juntos" },
        { "BPTBVertBreak_TOOLTIP" 				, "Punto de corte vertical" },
        { "BPTBHorzBreak_TOOLTIP" 				, "Punto de corte horizontal" },
        { "BPTBClear_TOOLTIP" 					, "Borrar" },
        
        // Dialog:
        { "PropertyOK" 							, "Aceptar" },
		{ "PropertyOK_KEY" 						, KeyEvent.VK_A },
		{ "PropertyContinue"					, "Continuar" },
		{ "PropertyCancel" 						, "Cancelar" },
		{ "PropertyCancel_KEY" 					, KeyEvent.VK_C },
		{ "PropertyApply" 						, "Aplicar" },
		{ "PropertyApply_KEY" 					, KeyEvent.VK_I },
		{ "PropertyHelp" 						, "Ayuda" },
		{ "PropertyHelp_KEY" 					, KeyEvent.VK_U },
		
		// Table Properties
		{ "TablePropTitle" 						, "Propiedades de tabla" },
		{ "TableGeneralTitle" 					, "General" },
		{ "TableFootnotesTitle" 				, "Notas" },
		{ "TableCellFormatsTitle" 				, "Formatos de casilla" },
		{ "TableBordersTitle" 					, "Bordes" },
		{ "TablePrintingTitle" 					, "Impresi\u00F3n" },
		{ "TablePropUndoEditPresName" 			, "Dar formato a tabla" },
		
		{ "TablePropGeneralGeneral" 			, "General" },
		{ "TablePropGeneralHideEmpty" 			, "Ocultar filas y columnas vac\u00EDas" },
		{ "TablePropGeneralHideEmpty_KEY" 		, KeyEvent.VK_O },
		{ "TablePropGeneralRowDim" 				, "Etiquetas de la dimensi\u00F3n de las filas" },
		{ "TablePropGeneralInConer" 			, "En la esquina" },
		{ "TablePropGeneralInConer_KEY" 		, KeyEvent.VK_I },
		{ "TablePropGeneralNested" 				, "Anidadas" },
		{ "TablePropGeneralNested_KEY" 			, KeyEvent.VK_N },
		{ "TablePropGeneralColumnWidth" 		, "Anchura de columnas" },
		{ "TablePropGeneralColumnWidth_KEY" 	, KeyEvent.VK_H },
		{ "TablePropGeneralMinColmnWidth" 		, "Ancho m\u00EDn. para las etiquetas de columna:" },
		{ "TablePropGeneralMinColmnWidth_KEY" 	, KeyEvent.VK_M },
		{ "TablePropGeneralMaxColmnWidth" 		, "Ancho m\u00E1x. para las etiquetas de columna:" },
		{ "TablePropGeneralMaxColmnWidth_KEY" 	, KeyEvent.VK_X },
		{ "TablePropGeneralMinRowWidth" 		, "Ancho m\u00EDnimo para las etiquetas de fila:" },
		{ "TablePropGeneralMinRowWidth_KEY" 	, KeyEvent.VK_R },
		{ "TablePropGeneralMaxRowWidth" 		, "Ancho m\u00E1ximo para las etiquetas de fila:" },
		{ "TablePropGeneralMaxRowWidth_KEY" 	, KeyEvent.VK_T },
		{ "TablePropGeneralSample" 				, "Ejemplo" },
		{ "TablePropGeneralErrorMsg" 			, "El valor m\u00EDnimo ha de ser menor o igual que el m\u00E1ximo" },
		{ "TablePropGeneralRowColor" 			, "Color de fila alternativa:" },
		{ "TablePropGeneralRowColor_KEY" 		, KeyEvent.VK_A },
		
		{ "TablePropFootnotes" 					, "Notas al pie" },
		{ "TablePropFootnotesNumFormat" 		, "Formato de numeraci\u00F3n" },
		{ "TablePropFootnotesAlphabetic" 		, "Alfab\u00E9tico" },
		{ "TablePropFootnotesAlphabetic_KEY" 	, KeyEvent.VK_C },
		{ "TablePropFootnotesNumeric" 			, "Num\u00E9rico" },
		{ "TablePropFootnotesNumeric_KEY" 		, KeyEvent.VK_N },
		{ "TablePropFootnotesMarkerPos" 		, "Posici\u00F3n de la llamada" },
		{ "TablePropFootnotesSuperscript" 		, "Super\u00EDndice" },
		{ "TablePropFootnotesSuperscript_KEY" 	, KeyEvent.VK_P },
		{ "TablePropFootnotesSubscript" 		, "Sub\u00EDndice" },
		{ "TablePropFootnotesSubscript_KEY" 	, KeyEvent.VK_B },
		
		{ "TablePropTableComment" 				, "Comentario de tabla" },
		{ "TablePropCommentText" 				, "Texto de comentario" },
		{ "TablePropCommentText_KEY" 			, KeyEvent.VK_T },
		
		{ "TablePropBordersBorder" 				, "Borde:" },
		{ "TablePropBordersBorder_KEY" 			, KeyEvent.VK_B },
		{ "TablePropBordersBorders" 			, "Bordes" },
		{ "TablePropBorders0" 					, "Separador t\u00EDtulo/capa" },
		{ "TablePropBorders1" 					, "Marco interior izquierdo" },
		{ "TablePropBorders2" 					, "Marco interior derecho" },		
		{ "TablePropBorders3" 					, "Marco interior superior" },
		{ "TablePropBorders4" 					, "Marco interior inferior" },
		{ "TablePropBorders5" 					, "Marco exterior izquierdo" },
		{ "TablePropBorders6" 					, "Marco exterior derecho" },
		{ "TablePropBorders7" 					, "Marco exterior superior" },
		{ "TablePropBorders8" 					, "Marco exterior inferior" },
		{ "TablePropBorders9" 					, "\u00C1rea de datos izquierdo" },
		{ "TablePropBorders10" 					, "\u00C1rea de datos superior" },
		{ "TablePropBorders11" 					, "Borde de categor\u00EDa horizontal (filas)" },
		{ "TablePropBorders12" 					, "Borde de dimensi\u00F3n horizontal (filas)" },
		{ "TablePropBorders13" 					, "Borde de categor\u00EDa vertical (filas)" },
		{ "TablePropBorders14" 					, "Borde de dimensi\u00F3n vertical (filas)" },
		{ "TablePropBorders15" 					, "Borde de categor\u00EDa horizontal (columnas)" },
		{ "TablePropBorders16" 					, "Borde de dimensi\u00F3n horizontal (columnas)" },
		{ "TablePropBorders17" 					, "Borde de categor\u00EDa vertical (columnas)" },
		{ "TablePropBorders18" 					, "Borde de dimensi\u00F3n vertical (columnas)" },
		
		{ "TablePropBordersWeight_KEY" 			, KeyEvent.VK_W },
		
		{ "TablePropBordersStyle"				, "Estilo" },
		{ "TablePropBordersStyle_KEY" 			, KeyEvent.VK_S },

		{ "TablePropCellFormatTextTitle" 		, "Texto" },
		
		{ "TablePropCellFormatAlignTitle" 		, "Alineaci\u00F3n" },
		{ "TablePropCellFormatBackTitle" 		, "Color de fondo" },
		{ "TablePropCellFormatMarginTitle" 		, "M\u00E1rgenes internos (en {0})" },
		{ "TablePropCellFormatIn" 				, "pulgadas" },
		{ "TablePropCellFormatPt" 				, "puntos" },
		{ "TablePropCellFormatCm" 				, "cent\u00EDmetros" },
		{ "TablePropCellFormatAlignDecimal_IMAGE"				, getImageResourceFullPath() + "decimals.png" },
		{ "TablePropCellFormatAlignTop_IMAGE" 					, getImageResourceFullPath() + "top.png" },
		{ "TablePropCellFormatAlignCenter_IMAGE"				, getImageResourceFullPath() + "vcenter.png" },
		{ "TablePropCellFormatAlignBottom_IMAGE" 				, getImageResourceFullPath() + "bottom.png" },
		{ "TablePropCellFormatAlignDecimal_TOOLTIP" 			, "Decimal" },
		{ "TablePropCellFormatAlignTop_TOOLTIP" 				, "Arriba" },
		{ "TablePropCellFormatAlignCenter_TOOLTIP"				, "Centrado" },
		{ "TablePropCellFormatAlignBottom_TOOLTIP" 				, "Abajo" },
		{ "TablePropCellFormatArea" 			, "\u00C1rea:" },
		{ "TablePropCellFormatArea_KEY" 		, KeyEvent.VK_A },
		
		{ "TablePropCellFormatAreaTitle" 			, "T\u00EDtulo" },
		{ "TablePropCellFormatAreaLayers" 			, "Capas" },
		{ "TablePropCellFormatAreaCornerLabels"		, "Etiquetas de esquina" },
		{ "TablePropCellFormatAreaRowLabels" 		, "Etiquetas de fila" },
		{ "TablePropCellFormatAreaColLabels" 		, "Etiquetas de columna" },
		{ "TablePropCellFormatAreaData" 			, "Datos" },
		{ "TablePropCellFormatAreaCaption" 			, "Texto al pie" },		
		{ "TablePropCellFormatAreaFootnotes" 		, "Notas al pie" },
		
		{ "TablePropCellFormatFillColor" 			, "Color:" },
		{ "TablePropCellFormatFillColor_KEY" 		, KeyEvent.VK_C },
				
		{ "TablePropCellFormatMarginTop" 			, "Superior:" },
		{ "TablePropCellFormatMarginTop_KEY" 		, KeyEvent.VK_S },
		{ "TablePropCellFormatMarginLeft" 			, "Izquierda:" },
		{ "TablePropCellFormatMarginLeft_KEY" 		, KeyEvent.VK_Z },
		{ "TablePropCellFormatMarginBottom" 		, "Inferior:" },
		{ "TablePropCellFormatMarginBottom_KEY" 	, KeyEvent.VK_F },
		{ "TablePropCellFormatMarginRight" 			, "Derecha:" },
		{ "TablePropCellFormatMarginRight_KEY" 		, KeyEvent.VK_R },

		{ "TablePropPrintAllLayer" 				, "Imprimir todas las capas" },
		{ "TablePropPrintAllLayer_KEY" 			, KeyEvent.VK_P },
		{ "TablePropPrintOnPage" 				, "Imprimir cada capa en una p\u00E1gina distinta" },
		{ "TablePropPrintOnPage_KEY" 			, KeyEvent.VK_T },
		{ "TablePropPrintRescaleWide" 			, "Reducir tabla ancha para caber en la p\u00E1gina" },
		{ "TablePropPrintRescaleWide_KEY" 		, KeyEvent.VK_U },
		{ "TablePropPrintRescaleLong" 			, "Reducir tabla larga para caber en la p\u00E1gina" },
		{ "TablePropPrintRescaleLong_KEY" 		, KeyEvent.VK_R },
		{ "TablePropPrintLines" 				, "L\u00EDneas viudas/hu\u00E9rfanas:" },
		{ "TablePropPrintLines_KEY" 			, KeyEvent.VK_L },
		{ "TablePropPrintContTextLabel" 		, "Texto de continuaci\u00F3n:" },
		{ "TablePropPrintContTextLabel_KEY" 	, KeyEvent.VK_C },
		{ "TablePropPrintContText" 				, "(cont.)" },
		{ "TablePropPrintPositionTitle" 		, "Posici\u00F3n del texto de continuaci\u00F3n" },
		{ "TablePropPrintBottom" 				, "En la parte inferior de la tabla (al final del texto al pie)" },
		{ "TablePropPrintBottom_KEY" 			, KeyEvent.VK_B },
		{ "TablePropPrintTop" 					, "En la parte superior de la tabla (al final del t\u00EDtulo)" },
		{ "TablePropPrintTop_KEY" 				, KeyEvent.VK_F },

		// Table Look
		{ "TableLookDlgTitle" 					, "Aspectos de tabla" },
		{ "TableLookFilterDes" 					, "Aspectos de tabla (*.stt)" },
		{ "TableLookSelectionLabel" 			, "Aspecto de tabla:" },
		{ "TableLookFiles" 						, "Archivos de aspecto de tabla:" },
		{ "TableLookFiles_KEY" 				    , KeyEvent.VK_H },
		{ "TableLookBrowse" 					, "Examinar..." },
		{ "TableLookBrowse_KEY" 				, KeyEvent.VK_X },
		{ "TableLookReset" 		                , "Restablecer todos los formatos de casilla al aspecto de tabla" },
		{ "TableLookReset_KEY" 				    , KeyEvent.VK_R },
        { "TableLookSaveLook" 					, "Guardar aspecto" },
        { "TableLookSaveLook_KEY" 				, KeyEvent.VK_G },
        { "TableLookSaveAs" 					, "Guardar como..." },
        { "TableLookSaveAs_KEY" 				, KeyEvent.VK_U },
        { "TableLookEditLook" 			        , "Editar aspecto..." },
        { "TableLookEditLook_KEY" 				, KeyEvent.VK_E },
        { "TableLookAsDisplayed" 				, "<Como se visualiza>" },
        { "TableLookSystemDefault" 				, "<Formato predeterminado del sistema>" },
        { "TableLookClassicDefault" 			, "<Predeterminado cl\u00E1sico>" },
       
        // Table Look Save Look Dialog
        { "TableLookSaveTitle" 					, "Guardar" },
        { "TableLookSaveAsTitle"				, "Guardar como" },
        { "TableLookSaveAsType" 				, "Guardar como tipo:" },
        { "TableLookFilesOfType" 				, "Archivos de tipo:" },
        { "TableLookSaveAsWarnMsg" 				, "No tiene permiso para guardar en este directorio." },
        { "TableLookSaveLookWarnMsg"		    , "Pulse el bot\u00F3n Examinar para seleccionar una ubicaci\u00F3n diferente." },
        { "WarningMessageTitle" 				, "Advertencia" },

        
        {"ToolbarFormatTextColor_KEY" ,  KeyEvent.VK_O },
       	
		// Data Cell Width Dialog
		{ "DataCellWidthDlgTitle" 				, "Establecer ancho de la casilla de datos" },
		{ "WidthForAllCells" 					, "Ancho para todas las casillas de datos:" },
		  		
		// Format Cell Dialog
		{ "CellPropTitle" 						, "Propiedades de casilla" },
		{ "CellFontTitle" 						, "Fuente y fondo" },
		{ "CellFormatTitle" 					, "Valor de formato" },
		{ "CellAlignmentTitle" 					, "Alineaci\u00F3n y m\u00E1rgenes" },
		
		// Alignment Panel
		{ "CellFontPreview" 					, "Vista previa" },
		{ "CellFontHorzAlign" 					, "Alineaci\u00F3n horizontal" },
		{ "CellFontVertAlign" 					, "Alineaci\u00F3n vertical" },
		{ "CellFontMargins" 					, "M\u00E1rgenes" },
		{ "CellFontLeft" 						, "Izquierda" },
		{ "CellFontLeft_KEY" 					, KeyEvent.VK_Z },
		{ "CellFontHCenter" 					, "Centrado" },
		{ "CellFontHCenter_KEY" 				, KeyEvent.VK_C },
		{ "CellFontVCenter" 					, "Centrado" },
		{ "CellFontVCenter_KEY" 				, KeyEvent.VK_E },
		{ "CellFontRight" 						, "Derecha" },
		{ "CellFontRight_KEY" 					, KeyEvent.VK_R },
		{ "CellFontMixed" 						, "Mixto" },
		{ "CellFontMixed_KEY" 					, KeyEvent.VK_X },
		{ "CellFontTop" 						, "Arriba" },
		{ "CellFontTop_KEY" 					, KeyEvent.VK_A },
		{ "CellFontBottom" 						, "Abajo" },
		{ "CellFontBottom_KEY" 					, KeyEvent.VK_B },
		{ "CellFontDecimal" 					, "Decimal" },
		{ "CellFontDecimal_KEY" 				, KeyEvent.VK_D },
		{ "CellFontOffset" 						, "Distancia desde la derecha" },
		{ "CellFontOffset_KEY" 					, KeyEvent.VK_S },
		{ "CellFontPt" 							, "pt." },
		{ "CellFontIn" 							, "en" },
		{ "CellFontCm" 							, "cm" },
		{ "CellFontMarginTop" 					, "Superior:" },
		{ "CellFontMarginTop_KEY" 				, KeyEvent.VK_U },
		{ "CellFontMarginBottom" 				, "Inferior:" },
		{ "CellFontMarginBottom_KEY" 			, KeyEvent.VK_F },
		{ "CellFontMarginLeft" 					, "Izquierdo:" },
		{ "CellFontMarginLeft_KEY" 				, KeyEvent.VK_Q },
		{ "CellFontMarginRight" 				, "Derecho:" },
		{ "CellFontMarginRight_KEY" 			, KeyEvent.VK_H },
		
		// Font Panel:
		{ "CellPropeFont" 						, "Fuente" },
		{ "CellPropeFamily" 					, "Familia:" },
		{ "CellPropeFamily_KEY" 				, KeyEvent.VK_F },
		{ "CellPropeStyle" 						, "Estilo:" },
		{ "CellPropeStyle_KEY" 					, KeyEvent.VK_E },
		{ "CellPropeSize" 						, "Tama\u00F1o:" },
		{ "CellPropeSize_KEY" 					, KeyEvent.VK_T },
		{ "CellPropeFontInclude" 				, "Incluir informaci\u00F3n de fuente en aspecto de tabla" },
		{ "CellPropeAuto" 						, "Autom\u00E1tico" },
		{ "CellPropeNormal" 					, "Normal" },
		{ "CellPropeBold" 						, "Negrita" },
		{ "CellPropeItalics" 					, "Cursiva" },
		{ "CellPropeBoldItalics" 				, "Negrita cursiva" },
		{ "CellPropePreviewPref" 				, "Vista previa en tama\u00F1o preferido" },
		{ "CellPropeTextSample" 				, "AaBbCc 123" },
		{ "CellPropeColor" 						, "Color" },
		{ "CellPropeInvalidSizeTitle" 			, "Tama\u00F1o no v\u00E1lido" },
		{ "CellPropeInvalidSizeMsg" 			, "El tama\u00F1o no es un n\u00FAmero v\u00E1lido." },
		{ "CellPropeInvalidPrefSizeMsg" 		, "El tama\u00F1o preferido de la fuente debe ser mayor o igual que el tama\u00F1o m\u00EDnimo de la fuente." },
		
		// Color Panel
		{ "CellColorForground" 					, "Color del texto" },
		{ "CellColorForground_KEY" 				, KeyEvent.VK_C },
		{ "CellColorBackground" 				, "Fondo" },

		// Color Palette:
		{ "ColorPalette0_SPEECH" 				, "Asignar color a texto" },
		{ "ColorPalette0_KEY" 					, KeyEvent.VK_O },
		{ "ColorPaletteBorder" 					, "Borde" },
		{ "ColorPalette1_SPEECH" 				, "Asignar color a fondo" },
		{ "ColorPalette1_KEY" 					, KeyEvent.VK_O },
		{ "ColorPaletteMultiSelection" 			, "Selecci\u00F3n m\u00FAltiple" },

		// TextLayoutPanel
		{ "TextLayoutPaddingError" 			, "Los m\u00E1rgenes deben estar comprendidos entre 0 y 50." },
		{ "TextLayoutOrientError" 			, "La orientaci\u00F3n personalizada debe estar comprendida entre 0 y 359." },
		
		// ValueFormatPanel
		{ "CellFormatFormatGroup" 				, "Formato" },
		{ "CellFormatCategory" 					, "Categor\u00EDa:" },
		{ "CellFormatCategory_KEY" 				, KeyEvent.VK_C },
		{ "CellFormatFormat" 					, "Formato:" },
		{ "CellFormatFormat_KEY" 				, KeyEvent.VK_F },
		{ "CellFormatDecimals" 					, "Decimales:" },
		{ "CellFormatDecimals_KEY" 				, KeyEvent.VK_D},
		{ "CellFormatAdjustWidth" 				, "Ajustar el formato al ancho de casilla" },
		{ "CellFormatAdjustWidth_KEY" 			, KeyEvent.VK_J },
		{ "CellFormatCategory0" 				, "Todo" },
		{ "CellFormatCategory1" 				, "N\u00FAmero" },
		{ "CellFormatCategory2" 				, "Fecha" },
		{ "CellFormatCategory3" 				, "Hora" },
		{ "CellFormatCategory4" 				, "Moneda" },
		{ "CellFormatNumber0" 					, "#,#" },
		{ "CellFormatNumber1" 					, "#,# ; #,##E-#" },
		{ "CellFormatNumber2" 					, "#.###,##" },
		{ "CellFormatNumber3" 					, "#,###.##" },
		{ "CellFormatNumber4" 					, "#,##E+##" },
		{ "CellFormatNumber5" 					, "##,#%" },
		{ "CellFormatDate0" 					, "dd-mmm-aa" },
		{ "CellFormatDate1" 					, "dd-mmm-aaaa" },
		{ "CellFormatDate2" 					, "mm/dd/aa" },
		{ "CellFormatDate3" 					, "mm/dd/aaaa" },
		{ "CellFormatDate4" 					, "dd.mm.aa" },
		{ "CellFormatDate5" 					, "dd.mm.aaaa" },
		{ "CellFormatDate6" 					, "aa/mm/dd" },
		{ "CellFormatDate7" 					, "aaaa/mm/dd" },
		{ "CellFormatDate8" 					, "aaddd" },
		{ "CellFormatDate9" 					, "aaaaddd" },
		{ "CellFormatDate10" 					, "t T aa" },
		{ "CellFormatDate11" 					, "t T aaaa" },
		{ "CellFormatDate12" 					, "mmm aa" },
		{ "CellFormatDate13" 					, "mmm aaaa" },
		{ "CellFormatDate14" 					, "ss SS aa" },
		{ "CellFormatDate15" 					, "ss SS aaaa" },
		{ "CellFormatDate16" 					, "dd-mmm-aaaa hh:mm" },
		{ "CellFormatDate17" 					, "dd-mmm-aaaa hh:mm:ss.##" },
		{ "CellFormatDate18" 					, "aaaa-mm-dd hh:mm" },
		{ "CellFormatDate19" 					, "aaaa-mm-dd hh:mm:ss.##" },
		{ "CellFormatDate20" 					, "ddd.hh.mm" },
		{ "CellFormatDate21" 					, "ddd.hh/mm.ss.##" },
		{ "CellFormatDate22" 					, "Lunes, Martes..." },
		{ "CellFormatDate23" 					, "Enero, Febrero..." },
		{ "CellFormatTime0" 					, "dd-mmm-aaaa hh:mm" },
		{ "CellFormatTime1" 					, "dd-mmm-aaaa hh:mm.ss.##" },
		{ "CellFormatTime2" 					, "aaaa-mm-dd hh:mm" },
		{ "CellFormatTime3" 					, "aaaa-mm-dd hh:mm:ss.##" },
		{ "CellFormatTime4" 					, "ddd.hh.mm" },
		{ "CellFormatTime5" 					, "ddd.hh/mm.ss.##" },
		{ "CellFormatTime6" 					, "mm:ss.##" },
		{ "CellFormatTime7" 					, "hh:mm" },
		{ "CellFormatTime8" 					, "hh:mm:ss.##" },
		{ "CellFormatCurrency0"	                , "$#.###,##" },
		{ "CellFormatCurrency1"	                , "#.###;-#.###" },
		{ "CellFormatCurrency2"	                , "#.###;-#.###" },
		{ "CellFormatCurrency3"	                , "#.###;-#.###" },
		{ "CellFormatCurrency4"	                , "#.###;-#.###" },
		{ "CellFormatCurrency5"	                , "#.###;-#.###" },
		{ "CellFormatCurrencySymbol"	        , "#" },
		{ "CellFormatCurrencyColon" 	        , ":" },
		{ "CellFormatCurrencyNegative"	        , "-" },
		{ "CellFormatCurrencyDolor" 			, "$" },
		{ "period" 							    , "." },
		{ "comma" 							    , "," },
		{ "ToDateError" 					    , "No se puede cambiar a formato de fecha" },
		{ "FromDateError" 					    , "No se puede cambiar a formato num\u00E9rico" },

		// Percent Format
		{ "CellFormatPercent" 					, "%" },
		
		// Pivoting Trays Dialog
		{ "PivotingTraysTitle" 							, "Bandejas din\u00E1micas" },
		{ "PivotTraysLayer" 							, "CAPA" },
		{ "PivotTraysRow" 								, "FILA" },
		{ "PivotTraysColumn" 							, "COLUMNA" },
		
		//Drop Down Button
		{"DropBtnTextColor"						, "Color del texto" },
		{"DropBtnFillColor"						, "Color de relleno" },
		
		//Font Combo Box
		{"ComboFontFace"						, "Aspecto de fuente" },
		{"ComboFontSize"						, "Tama\u00F1o de fuente" },
		
		{"SampleTitle"							, "Ejemplo" },

		// Table To Graph String
		{"TableToChartDescriptionBar"			, "Gr\u00E1fico de barras a partir de tabla din\u00E1mica"},
		{"TableToChartDescriptionDot"			, "Gr\u00E1fico de puntos a partir de tabla din\u00E1mica"},
		{"TableToChartDescriptionLine"			, "Gr\u00E1fico de l\u00EDneas a partir de tabla din\u00E1mica"},
		{"TableToChartDescriptionArea"			, "Gr\u00E1fico de \u00E1reas a partir de tabla din\u00E1mica"},
		{"TableToChartDescriptionPie"			, "Gr\u00E1fico circular a partir de tabla din\u00E1mica"},
		{"TableToChartValuesAxisLabel"			, "Valores"},
		
		//Insert Table Properties String
		{"InsertTableTitle"						, "T\u00EDtulo de tabla"},
		{"InsertTableCaption"					, "Texto al pie de tabla"},
        {"InsertTableFootnote"             	    , "Nota al pie"},
        
        {"DefaultDimensionLabele"				, "Etiqueta de dimensi\u00F3n"},
        {"GroupLabel"							, "Etiqueta de grupo"},
        
        {"CellDateTimeQuarter"					, "Q"},
        {"CellDateTimeWeek"						, "WK"},
        
        {"CopyPasteDiffShape"						,"Las \u00E1reas para copiar y para pegar son de formas distintas. \n\u00BFDesea pegarlas de todas formas?"},
        {"FileExistTitle"							,"Archivo existe" },
        {"FileExistMessage"							,"Este archivo ya existe. \n\u00BFDesea sustituir el archivo existente?" },
        {"TableLongRowLabelMsg"						,"Esta tabla din\u00E1mica contiene una etiqueta de fila muy larga. La tabla no puede ajustarse y se ha exportado \"tal cual\"."},
        
        {"GoToLayerCategory"						, "Ir a la categor\u00EDa de capa"},
        {"GoToLayerDim"							    , "Categor\u00EDa visible para cada dimensi\u00F3n en la capa:"},
        {"GoToLayerDim_KEY"							, KeyEvent.VK_D},
        {"GoToLayerStat"							, "Categor\u00EDas para "},
        {"GoToLayerStat_KEY"						, KeyEvent.VK_C},
        {"GoToLayerStatSuffix"					    , ":"},
        
        //Footnote Marker Dialog
        {"FootnoteMarkerTitle"                      , "Marcador de nota al pie"},
        {"FootnoteMarkerStandard"                   , "Marcador est\u00E1ndar"},
        {"FootnoteMarkerStandard_KEY"               , KeyEvent.VK_S},
        {"FootnoteMarkerSpecial"                    , "Marcador especial"},
        {"FootnoteMarkerSpecial_KEY"                , KeyEvent.VK_P},	
        {"FootnoteSeparator"                        , ","},
        {"SigIdentifierFootnoteSeparator"           , ";"},
        
        {"ReorderHorzDrag_IMAGE"						, getImageResourceFullPath() + "horzDrag.png" },
        {"ReorderVertDrag_IMAGE"						, getImageResourceFullPath() + "vertDrag.png" },
        {"PreviewProcessing"						, "Procesando....."},
        
        {"PivotSampleLang"							,"es-ES"},
        {"PivotSampleTitle"							,"T\u00EDtulo de tabla"},
        {"PivotSampleCaption"						,"Texto al pie de tabla"},
        {"PivotSampleFootA"						    ,"Texto para la nota al pie a."},
        {"PivotSampleFootB"						    ,"Texto para la nota al pie b."},
        {"PivotSampleLayer"						    ,"Capa"},
        {"PivotSampleGroup"						    ,"grupo"},
        
        // Display Table by Rows:
        { "DisplayTableByRowsTitle" 				, "Establecer filas para su visualizaci\u00F3n" },
        { "IDS_PIVOT_TABLE_ROWS" 				    , "Filas que se visualizar\u00E1n:" },
        { "IDK_PIVOT_TABLE_ROWS_KEY" 				, KeyEvent.VK_R },
        { "IDS_PIVOT_TABLE_TOLERANCE" 				, "Tolerancia de l\u00EDneas viudas y hu\u00E9rfanas:" },
        { "IDK_PIVOT_TABLE_TOLERANCE_KEY" 			, KeyEvent.VK_T },
        
        // Navigation Pane
        { "FirstRows_IMAGE" 						, getImageResourceFullPath() + "firstRows.png" },
        { "PrevRows_IMAGE" 							, getImageResourceFullPath() + "prevRows.png" },
        { "NextRows_IMAGE" 							, getImageResourceFullPath() + "nextRows.png" },
        { "LastRows_IMAGE" 							, getImageResourceFullPath() + "lastRows.png" },
		{ "FirstRows_TOOLTIP"					    , "Ir a las primeras filas" },
        
        { "PrevRows_TOOLTIP" 						, "Ir a las filas anteriores" },
        { "NextRows_TOOLTIP" 						, "Ir a las siguientes filas" },
        { "LastRows_TOOLTIP" 						, "Ir a las \u00FAltimas filas" },

        { "table_row_range" 			            , "Filas %d a %d de %d" },
        { "table_row_hidden" 			            , " (algunas filas est\u00E1n ocultas)" },
        { "rows_range_warning" 			            , "El punto de corte de filas no puede ser inferior a 10 ni superior a 10.000." },
        { "rows_tolerance_warning" 			        , "El punto de corte de las filas debe ser superior a la tolerancia de l\u00EDneas viudas y hu\u00E9rfanas." },
        { "cells_range_warning" 			        , "El punto de corte de casillas no puede ser inferior a 1.000 ni superior a 10.000." },
        { "cells_rows_warning" 			            , "El punto de corte de casillas debe ser superior al punto de corte de filas." },
        { "fewer_rows_warning" 			            , "La tabla tiene menos filas que el valor actual de 'Filas para su visualizaci\u00F3n'." },
        
        // Warning Message:
        { "NonContiguousCopyWarning" 			    , "No se puede utilizar este comando en selecciones m\u00FAltiples." },

        // Viewer
        { "IDS_OK"                   			    , "Aceptar" },
        { "IDS_CANCEL"               			    , "Cancelar" },
        { "IDS_HELP"                 			    , "Ayuda" },
        { "IDS_LANG"                 			    , "Idioma:" },
        { "IDK_LANG_KEY"             			    , KeyEvent.VK_D },
        { "IDS_LANG_ENGLISH"         			    , "Ingl\u00E9s" },
        { "IDS_LANG_ENGLISH_KEY"     			    , KeyEvent.VK_I },
        { "IDS_LANG_FRENCH"          			    , "Franc\u00E9s" },
        { "IDS_LANG_FRENCH_KEY"      			    , KeyEvent.VK_F },
        { "IDS_LANG_GERMAN"          			    , "Alem\u00E1n" },
        { "IDS_LANG_GERMAN_KEY"      			    , KeyEvent.VK_A },
        { "IDS_LANG_ITALIAN"         			    , "Italiano" },
        { "IDS_LANG_ITALIAN_KEY"     			    , KeyEvent.VK_I },
        { "IDS_LANG_JAPANESE"        			    , "Japon\u00E9s" },
        { "IDS_LANG_JAPANESE_KEY"    			    , KeyEvent.VK_J },
        { "IDS_LANG_KOREAN"          			    , "Coreano" },
        { "IDS_LANG_KOREAN_KEY"      			    , KeyEvent.VK_C },
        { "IDS_LANG_POLISH"          			    , "Polaco" },
        { "IDS_LANG_POLISH_KEY"      			    , KeyEvent.VK_P },
        { "IDS_LANG_PORTUGUESE_BRAZIL" 			    , "Portugu\u00E9s (brasile\u00F1o)" },
        { "IDS_LANG_PORTUGUESE_BRAZIL_KEY" 		    , KeyEvent.VK_B },
        { "IDS_LANG_RUSSIAN"    		  		    , "Ruso" },
        { "IDS_LANG_RUSSIAN_KEY"   				    , KeyEvent.VK_R },
        { "IDS_LANG_SIMPLIFILED_CHINESE" 			, "Chino (simplificado)" },
        { "IDS_LANG_SIMPLIFILED_CHINESE_KEY" 		, KeyEvent.VK_C },
        { "IDS_LANG_SPANISH"  				        , "Espa\u00F1ol" },
        { "IDS_LANG_SPANISH_KEY"					, KeyEvent.VK_S },
        { "IDS_LANG_TRADITIONAL_CHINESE" 			, "Chino (tradicional)" },
        { "IDS_LANG_TRADITIONAL_CHINESE_KEY" 		, KeyEvent.VK_T },

        { "IDS_PIVOT_TABLE_LOOK_SYSTEM_NONE" 		, "Ninguno" },
        { "IDS_NONE_PARENS"              			, "(ninguno)" },
        { "IDS_BANK_TEXT"               			, "en blanco" },
        { "IDS_EMPTY_TEXT"              			, "vac\u00EDo" },
        { "IDS_AND_TEXT"               				, "y" },
        { "IDS_FOOTNOTE_TEXT"           			, "nota a pie de p\u00E1gina" },
        { "IDS_COMMA_TEXT"             			    , "coma" },
        { "IDS_TABLE_TEXT"              			, "tabla" },
        { "IDS_HEADER_COUNTS_TEXT"       			, "%d niveles de cabeceras de columna y %d niveles de cabeceras de fila" },
        { "IDS_TABLE_COUNTS_TEXT"        			, "tabla con %d columnas y %d filas" }
};

	/**
	 * ListResourceBundle calls this itself, not editor code, when a key is first looked up; the
	 * base class then builds its own map from the rows and answers every later lookup from that
	 * map. Lookups match the key string exactly, case included, so "Copy_KEY" and "copy_KEY"
	 * differ and a misspelt key acts like a missing one. Values come back exactly as stored, so
	 * the caller fills any templates. The {0} in TablePropCellFormatMarginTitle suits
	 * MessageFormat: filling it with "puntos" gives "Márgenes internos (en puntos)". The three %d
	 * slots of table_row_range suit String.format and are filled in order.
	 */
	@Override
	protected Object[][] getContents()
	{
		// Returns the field itself, not a copy, so every call yields the same rows. The KeyStroke
		// objects and the modifier mask inside them are the ones fixed when the class was
		// initialized, and a later change of display or system properties during the run is not
		// reflected in them.
		return contents;
	}

	/**
	 * Static, so it can be used without an instance, for example as the first argument to
	 * ResourceBundle.getBundle. Appending "_es" to the returned string gives
	 * com.ibm.statistics.lighttable.resources.LtResBundle_es, this class's exact name, which is
	 * how a Spanish locale resolves to it. Renaming the package or this class without keeping that
	 * relationship would make Spanish lookups skip this class.
	 */
	public static String getDefaultResourceBundleName()
	{
		// Written with dots in class-name form, as ResourceBundle base names are, unlike the
		// slash-separated resource paths returned by the two image helpers.
		return "com.ibm.statistics.lighttable.resources.LtResBundle"; //$NON-NLS-1$
	}

	/**
	 * Returns the prefix for the general image resources; each _IMAGE row that uses it appends a
	 * bare file name. Traced for PivotCtrl_IMAGE, the prefix plus "pivotCtrl.png" gives
	 * com/ibm/statistics/lighttable/resources/images/pivotCtrl.png. The path has no leading slash,
	 * which is the form ClassLoader.getResource expects for a path from the classpath root.
	 * Class.getResource would instead resolve it relative to the calling class's package unless a
	 * slash were put in front. The method is public, so code outside the bundle can build paths
	 * into the same folder.
	 */
	public static String getImageResourceFullPath()
	{
		// The trailing slash is what separates folder from file in every concatenation; without it
		// PivotCtrl_IMAGE would become a path ending in imagespivotCtrl.png.
		return "com/ibm/statistics/lighttable/resources/images/"; //$NON-NLS-1$
	}

	/**
	 * Returns the prefix for the toolbar subfolder. Being private, it is reached only from rows of
	 * this class's own array: the small Undo, Redo and chart buttons, the large set whose keys
	 * carry a 2 before _IMAGE, and the breakpoint toolbar icons. Traced for ToolBarUndo2_IMAGE,
	 * the prefix plus UndoLarge.png gives
	 * com/ibm/statistics/lighttable/resources/images/toolbars/UndoLarge.png. Other small toolbar
	 * icons, such as Bold.png and the alignment icons, come from the general folder through
	 * getImageResourceFullPath, so moving an icon means first checking which prefix its row uses.
	 */
	private static String getToolbarImageResourceFullPath()
	{
		// The path repeats the general image prefix literally instead of calling
		// getImageResourceFullPath, so changing one of the two strings does not move the other.
		return "com/ibm/statistics/lighttable/resources/images/toolbars/"; //$NON-NLS-1$
	}

	/**
	 * Checks if the JVM is running in headless mode or not.
	 * 
	 * @return	Returns <code>true</code> if running in headless mode; <code>false</code>
	 * 			otherwise.
	 */
	private static boolean isRunningHeadless()
	{
		GraphicsEnvironment.getLocalGraphicsEnvironment();
		// isHeadless is static and reflects the JVM-wide headless setting, which is true, for
		// example, when the JVM is started with the system property java.awt.headless set to true.
		// The setting stays fixed for the JVM once it has been queried, so the single check made
		// while contents is built holds for the life of the class.
		return GraphicsEnvironment.isHeadless();
	}

	/**
	 * Supplies the modifier used by the Close, Cut, Copy, Paste, Find and Replace accelerators.
	 * With a display it returns the toolkit's platform menu modifier. Without one it returns the
	 * Ctrl mask instead, because asking the default Toolkit for this mask throws HeadlessException
	 * when there is no display. This method runs inside the static initializer of contents, so
	 * such an exception would surface as ExceptionInInitializerError and no entry of the bundle,
	 * text included, could be loaded.
	 */
	private static int getMenuShortcutKeyMask()
	{
		// Traced for Copy_SHORTCUT: when headless the mask is InputEvent.CTRL_MASK, so the stroke
		// is Ctrl+C. With a display on Windows the toolkit reports the Ctrl modifier and the
		// result is the same, while on macOS it reports the Command modifier, giving Command+C.
		// Rows such as EditText_SHORTCUT, Clear_SHORTCUT and FindNext_SHORTCUT pass 0 instead of
		// calling this method, so they carry no modifier: F2, Delete and F3 alone.
		return isRunningHeadless() ? InputEvent.CTRL_MASK : Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
	}

	/**
	 * Chooses the Close accelerator's key: W on macOS and F4 elsewhere, both combined with the
	 * menu shortcut mask. A Mac with a display therefore gets Command+W and a Windows desktop gets
	 * Ctrl+F4. A headless Mac gets Ctrl+W, because the mask falls back on its own, independent of
	 * this test. The method reads only the os.name system property and makes no AWT call, so it
	 * also works headless. It has package access, so other classes in this package can call it.
	 */
	static boolean isMacOS()
	{
		// Starts false, so any name that fails the prefix test, including the fallback value,
		// reports a non-Mac system.
		boolean	isMac	= false;

		// os.name is read with a default of "Windows", so if the property is absent the test sees
		// "windows" and answers false. The name is lower-cased before the comparison: a value of
		// "Mac OS X" becomes "mac os x" and matches, while "Linux" or "Windows 10" do not. This is
		// a prefix test, so any os.name whose first eight characters, once lower-cased, are "mac
		// os x" counts as macOS whatever follows them.
		if(System.getProperty("os.name", "Windows").toLowerCase().startsWith("mac os x")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			// Reached only when the lower-cased name starts with the eight-character prefix.
			isMac	= true;
		}

		// The answer is computed afresh on each call, but within this class it is used only once,
		// while contents is initialized, so the Close shortcut stays fixed for the life of the
		// loaded class. The static helpers can safely be called from that initializer because none
		// of them reads another static field. A static field added later and read by them would
		// still hold its default value (null, 0 or false) if it were declared after contents,
		// since static initializers run in source order.
		return isMac;
	}

}
