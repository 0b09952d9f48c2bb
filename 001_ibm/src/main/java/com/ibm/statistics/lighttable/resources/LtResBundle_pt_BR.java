/*
 * Supplies the Brazilian Portuguese resources for a pivot-table editor through Java's
 * ListResourceBundle: menu and dialog labels, tooltips, mnemonic key codes, keyboard shortcuts and
 * image paths, all held in one static key/value array. The array is built once, when the class is
 * initialized. While it is built, it calls the path helpers and the two platform probes, which
 * read the os.name property and ask AWT whether a display exists and which modifier key menus use.
 * getContents hands that same array to the bundle machinery, which answers getObject and getString
 * lookups from it. The static name and path helpers can be called without any bundle instance.
 */
package com.ibm.statistics.lighttable.resources;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * ResourceBundle.getBundle finds this class by adding the locale suffix _pt_BR to the base name
 * LtResBundle in the same package. The class name must keep exactly that form, or a Brazilian
 * Portuguese locale falls back to a less specific bundle, or fails if there is none. A key missing
 * here is looked up in the parent chain, such as an LtResBundle_pt or LtResBundle class if one
 * exists. If no bundle in the chain has the key, getObject throws MissingResourceException. The
 * class has no instance fields; everything it serves comes from the static contents array.
 */
public class LtResBundle_pt_BR extends ListResourceBundle
{

    /**
     * Gives the fully qualified base name with no locale suffix, which is the form
     * ResourceBundle.getBundle expects. Passing it together with the locale pt_BR, for example new
     * Locale("pt", "BR"), selects this class. Other locales select their own suffixed classes or
     * the base bundle. Because the method is static, code can call it before any bundle has been
     * loaded.
     */
    public static String getDefaultResourceBundleName()
    {
        // The package part of this literal must match the package declaration of this class. If
        // the bundle classes move, the literal has to change with them, or getBundle searches the
        // old package and throws MissingResourceException.
        return "com.ibm.statistics.lighttable.resources.LtResBundle";
    }
    
    /**
     * Public, so other code can build image paths the same way the table does. The result has no
     * leading slash and ends with a slash, so a bare file name is appended directly. For example,
     * the PivotCtrl_IMAGE entry adds pivotCtrl.png and yields
     * com/ibm/statistics/lighttable/resources/images/pivotCtrl.png. The same prefix serves the
     * small formatting icons, the cell alignment icons, the row-navigation icons and the reorder
     * drag icons in the table.
     */
    public static String getImageResourceFullPath()
    {
        // With no leading slash, this path is in the form ClassLoader.getResource takes, resolved
        // from the classpath root. Class.getResource would instead read it relative to the calling
        // class's package unless a slash were put in front. Keep the trailing slash, because every
        // _IMAGE entry built from this method concatenates a bare file name onto it with no
        // separator of its own.
        return "com/ibm/statistics/lighttable/resources/images/";
    }
    
    /**
     * Private, so only the contents initializer of this class uses it; it points one folder below
     * the general image folder. The table mixes the two roots. ToolBarUndo_IMAGE becomes
     * images/toolbars/Undo.png, while ToolBarBold_IMAGE becomes images/Bold.png. Every large-icon
     * entry with a 2 in its key, and every breakpoint toolbar icon, uses this subfolder. A new
     * icon file must go into whichever folder its entry's helper names, or the lookup still
     * returns a path but the resource is absent there.
     */
    private static String getToolbarImageResourceFullPath()
    {
        // This method repeats the images/ prefix as its own literal instead of calling
        // getImageResourceFullPath. A change to one of the two paths must be copied into the other
        // by hand to keep toolbars/ directly under images/.
        return "com/ibm/statistics/lighttable/resources/images/toolbars/";
    }

    /**
     * Each row is a two-element {key, value} pair, as ListResourceBundle requires, with a String
     * key. The value is a String label, an Integer key code for _KEY rows (int VK_ constants are
     * autoboxed, so File_KEY stores VK_F, which equals 70, the code of 'F'), a KeyStroke for
     * _SHORTCUT rows, or a path String for _IMAGE rows. getString works only on String values:
     * calling it on Find_KEY throws ClassCastException, so those rows need getObject. A few _KEY
     * rows hold -1 instead of a VK_ constant. Non-ASCII letters are written as Unicode escapes,
     * which the compiler converts before parsing, so this source compiles under any file encoding.
     */
    static final Object[][] contents = {
            /*
             * LT Frame
             */
            { "TableEditorFrameTitle", "Tabela din\u00e2mica" }, 
    		
            /*
             * Menu ID: Labels, Tootips (TT), Mnemonic key (KEY), Shortcut key (SHORCUT)
             */
    		//File menu
    		{ "File", "Arquivo" },
    		{ "File_TOOLTIP", "Menu Arquivo" },
    		{ "File_KEY", KeyEvent.VK_F },
    		
    		//Edit menu
    		{ "Edit", "Editar" },
    		{ "Edit_TOOLTIP", "Menu Editar" },
    		{ "Edit_KEY", KeyEvent.VK_E },
    		
    		//View menu
    		{ "View", "Visualizar" },
    		{ "View_TOOLTIP", "Menu Visualizar" },
    		{ "View_KEY", KeyEvent.VK_V },
    		
    		//Insert Menu
    		{ "Insert", "Inserir" },
    		{ "Insert_TOOLTIP", "Menu Inserir" },
    		{ "Insert_KEY", KeyEvent.VK_I },
    		
    		//pivot menu
    		{ "Pivot", "Tabela Din\u00e2mica" },
    		{ "Pivot_TOOLTIP", "Menu de tabela din\u00e2mica" },
    		{ "Pivot_KEY", KeyEvent.VK_P },
    		
    		//format menu
    		{ "Format", "Formato" },
    		{ "Format_TOOLTIP", "Menu Formatar" },
    		{ "Format_KEY", KeyEvent.VK_O },
    			
    		//Help menu
    		{ "Help", "Ajuda" },
    		{ "Help_TOOLTIP", "Menu Ajuda" },
    		{ "Help_KEY", KeyEvent.VK_H },
    		
    		{ "SaveXml", "SaveAsXml" },
    		{ "SaveXml_TOOLTIP", "Salvar no arquivo XML" },
    		{ "SaveXml_KEY", KeyEvent.VK_S },
    		
    		{ "Close", "Fechar" },
    		{ "Close_TOOLTIP", "Fechar item do menu" },
    		{ "Close_KEY", KeyEvent.VK_C },
    		{ "Close_SHORTCUT", KeyStroke.getKeyStroke((isMacOS() ? KeyEvent.VK_W : KeyEvent.VK_F4), getMenuShortcutKeyMask()) },
            
            /*
             * Edit menu items: Lables, Tootips, KEY, SHORCUT
             */
            { "Undo", "Desfazer" },
            { "Undo_TOOLTIP", "Desfazer" },
            { "Undo_KEY", KeyEvent.VK_U },
            
            { "Redo", "Refazer" },
            { "Redo_TOOLTIP", "Refazer" },
            { "Redo_KEY", KeyEvent.VK_R },
            
            { "Restore", "Restaurar" },
            { "Restore_TOOLTIP", "Restaurar" },
            { "Restore_KEY", KeyEvent.VK_T },
            
            { "Cut", "Cortar" },
            { "Cut_TOOLTIP", "Cortar" },
            { "Cut_KEY", KeyEvent.VK_T },
            { "Cut_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X, getMenuShortcutKeyMask()) },
            
            { "Copy", "Copiar" },
            { "Copy_TOOLTIP", "Copiar" },
            { "Copy_KEY", KeyEvent.VK_C },
            { "Copy_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_C, getMenuShortcutKeyMask())},
            
            { "Paste", "Colar" },
            { "Paste_TOOLTIP", "Colar" },
            { "Paste_KEY", KeyEvent.VK_P },
            { "Paste_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_V ,getMenuShortcutKeyMask()) },
            
            { "PasteSpecial", "Colar especial..." },
            { "PasteSpecial_TOOLTIP", "Colar especial" },
            { "PasteSpecial_KEY", KeyEvent.VK_S },
            
            { "EditText", "Editar texto" },
            { "EditText_TOOLTIP", "Ir para o modo de edi\u00e7\u00e3o" },
            { "EditText_KEY", KeyEvent.VK_I },
            { "EditText_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0) },
            
            { "Clear", "Excluir" },
            { "Clear_TOOLTIP", "Excluir" },
            { "Clear_KEY", KeyEvent.VK_D },
            { "Clear_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0) },
            
            { "Select", "Selecionar" },
            { "Select_TOOLTIP", "Selecionar" },
            { "Select_KEY", KeyEvent.VK_E },
            
            { "SelectTable", "Tabela" },
            { "SelectTable_TOOLTIP", "Tabela" },
            { "SelectTable_KEY", KeyEvent.VK_T },
            
            { "SelectTableBody", "Corpo da tabela" },
            { "SelectTableBody_TOOLTIP", "Corpo da tabela" },
            { "SelectTableBody_KEY", KeyEvent.VK_L },
            
            { "SelectFirstDataCell", "Selecionar a primeira c\u00e9lula de dados" },
            { "SelectFirstDataCell_TOOLTIP", "Selecionar a primeira c\u00e9lula de dados" },
            { "SelectFirstDataCell_KEY", KeyEvent.VK_F },
            
            { "SelectDataCells", "C\u00e9lulas de dados" },
            { "SelectDataCells_TOOLTIP", "C\u00e9lulas de dados" },
            { "SelectDataCells_KEY", KeyEvent.VK_P },
            
            { "SelectLabelCells", "C\u00e9lulas de r\u00f3tulo e dados" },
            { "SelectLabelCells_TOOLTIP", "C\u00e9lulas de r\u00f3tulo e dados" },
            { "SelectLabelCells_KEY", KeyEvent.VK_L },
            
            { "SelectFootnoteCells", "Selecionar c\u00e9lulas por nota de rodap\u00e9" },
            { "SelectFootnoteCells_TOOLTIP", "Selecionar c\u00e9lulas por nota de rodap\u00e9" },
            { "SelectFootnoteCells_KEY", KeyEvent.VK_F },
        
            { "SelectCellsByExpression", "Selecionar c\u00e9lulas por express\u00e3o" },
            { "SelectCellsByExpression_TOOLTIP", "Selecionar c\u00e9lulas por express\u00e3o" },
            { "SelectCellsByExpression_KEY", KeyEvent.VK_P },
            
            { "SelectCellsByExpression_Input", "Insira sua express\u00e3o:" },
            
            { "SelectCellsLikeSignificance", "Selecionar c\u00e9lulas com signific\u00e2ncia similar" },
            { "SelectCellsLikeSignificance_TOOLTIP", "Selecionar c\u00e9lulas com signific\u00e2ncia similar" },
            { "SelectCellsLikeSignificance_KEY", KeyEvent.VK_S },
            
            { "SelectAllCellsWithSignificance", "Selecione todas as c\u00e9lulas com esta chave de signific\u00e2ncia" },
            { "SelectAllCellsWithSignificance_TOOLTIP", "Selecione todas as c\u00e9lulas com esta chave de signific\u00e2ncia" },
            { "SelectAllCellsWithSignificance_KEY", KeyEvent.VK_K },
          //End of Select Submenu
            
            { "UnGroup", "Desagrupar" },
            { "UnGroup_TOOLTIP", "Desagrupar" },
            { "UnGroup_KEY", KeyEvent.VK_G },
            
            { "Group", "Grupo" },
            { "Group_TOOLTIP", "Grupo" },
            { "Group_KEY", KeyEvent.VK_L },
            
            { "SortRows", "Classificar linhas" },
            { "SortRows_TOOLTIP", "Classificar linhas" },
            { "SortRows_KEY", -1 },
            
            { "SortGroupRows", "Grupo de classifica\u00e7\u00e3o" },
            { "SortGroupRows_TOOLTIP", "Grupo de classifica\u00e7\u00e3o" },
            
            { "SortAscend", "Ascendente" },
            { "SortAscend_TOOLTIP", "Ascendente" },
            { "SortAscend_KEY", KeyEvent.VK_A },
            
            { "SortDescend", "Descendente" },
            { "SortDescend_TOOLTIP", "Descendente" },
            { "SortDescend_KEY", KeyEvent.VK_D },
          //End of Sort rows menu
            
            { "Find", "Localizar na tabela..." },
            { "Find_KEY", KeyEvent.VK_F },
            { "Find_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F, getMenuShortcutKeyMask())},
            
            { "FindNext", "Localizar pr\u00f3ximo" },
            { "FindNext_KEY", KeyEvent.VK_C},
            { "FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0) },
            
            { "Replace", "Substituir..." },
            { "Replace_KEY", KeyEvent.VK_R },
            { "Replace_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_H, getMenuShortcutKeyMask()) },

            /*
             * Insert menu items: Labels, Tootips, and Mnemonics
             */
            //Create Graph Submenu
            { "CreateGraph", "Criar gr\u00e1fico" },
            { "CreateGraph_TOOLTIP", "Criar gr\u00e1fico" },
            { "CreateGraph_KEY", -1 },
            
            { "CreateBar", "Barra" },
            { "CreateBar_TOOLTIP", "Barra" },
            { "CreateBar_KEY", KeyEvent.VK_B },
            
            { "CreateDot", "Ponto" },
            { "CreateDot_TOOLTIP", "Ponto" },
            { "CreateDot_KEY", KeyEvent.VK_D },
            
            { "CreateLine", "Linha" },
            { "CreateLine_TOOLTIP", "Linha" },
            { "CreateLine_KEY", KeyEvent.VK_L },
            
            { "CreateRibbon", "Faixa de op\u00e7\u00f5es" },
            { "CreateRibbon_TOOLTIP", "Faixa de op\u00e7\u00f5es" },
            { "CreateRibbon_KEY", KeyEvent.VK_R },
            
            { "CreateDropLine", "Linha de proje\u00e7\u00e3o" },
            { "CreateDropLine_TOOLTIP", "Linha de proje\u00e7\u00e3o" },
            { "CreateDropLine_KEY", KeyEvent.VK_P },
            
            { "CreateArea", "\u00c1rea" },
            { "CreateArea_TOOLTIP", "\u00c1rea" },
            { "CreateArea_KEY", KeyEvent.VK_A },
            
            { "CreatePie", "Pizza" },
            { "CreatePie_TOOLTIP", "Pizza" },
            { "CreatePie_KEY", KeyEvent.VK_E },
          //End of Create Graph submenu
            
            { "GraphboardTemplateChooser", "Seletor de modelo de tabelas de gr\u00e1ficos" },
            { "GraphboardTemplateChooser_TOOLTIP", "Seletor de modelo de tabelas de gr\u00e1ficos" },
            { "GraphboardTemplateChooser_KEY", KeyEvent.VK_G },
            
            { "CreateDataSet", "Criar conjunto de dados" },
            { "CreateDataSet_TOOLTIP", "Criar conjunto de dados" },
            { "CreateDataSet_KEY", KeyEvent.VK_S },
            
            { "ConvertTable", "Ativar edi\u00e7\u00e3o" },
            { "ConvertTable_KEY", KeyEvent.VK_E },
           //End of Insert menu
            
            /*
             * View menu items: Labes, Tootips, Mnemonic
             */
            { "Toolbar", "Barra de ferramentas" },
            { "Toolbar_TOOLTIP", "Barra de ferramentas" },
            { "Toolbar_KEY", KeyEvent.VK_T },
            
            { "Hide", "Ocultar" },
            { "Hide_TOOLTIP", "Ocultar" },
            { "Hide_KEY", KeyEvent.VK_H },
            
            { "HideDimension", "Mostrar r\u00f3tulo de dimens\u00e3o" },
            { "HideDimension_TOOLTIP", "Mostrar r\u00f3tulo de dimens\u00e3o" },
            { "HideDimension_KEY", KeyEvent.VK_D },
            { "HideDimension_HIDE", "Ocultar r\u00f3tulo de dimens\u00e3o" },
            
            { "HideLayerDimension", "Mostrar r\u00f3tulo de dimens\u00e3o de camada" },
            { "HideLayerDimension_TOOLTIP", "Mostrar r\u00f3tulo de dimens\u00e3o de camada" },
            { "HideLayerDimension_KEY", KeyEvent.VK_L },
            { "HideLayerDimension_HIDE", "Ocultar r\u00f3tulo de dimens\u00e3o da camada" },
            
            { "HideAllCategoryLabels", "Ocultar todos os r\u00f3tulos de categoria" },
            { "HideAllCategoryLabels_TOOLTIP", "Ocultar todos os r\u00f3tulos de categoria" },
            
            { "ShowCategories", "Mostrar todas as categorias" },
            { "ShowCategories_TOOLTIP", "Mostrar todas as categorias" },
            { "ShowCategories_KEY", KeyEvent.VK_C },
            
            { "ShowFootnotes", "Mostrar todas as notas de rodap\u00e9" },
            { "ShowFootnotes_TOOLTIP", "Mostrar todas as notas de rodap\u00e9" },
            { "ShowFootnotes_KEY", KeyEvent.VK_F },
            
            { "ShowAll", "Mostrar tudo" },
            { "ShowAll_TOOLTIP", "Mostrar tudo" },
            { "ShowAll_KEY", KeyEvent.VK_A },
			
            //Variable labels
            { "VariableLabels", "R\u00f3tulos de vari\u00e1vel" },
			{ "VariableLabels_KEY", KeyEvent.VK_V },
			
			{ "VariableLabelsName", "Nome" },
			{ "VariableLabelsName_KEY", KeyEvent.VK_N },
			
			{ "VariableLabelsLabel", "R\u00f3tulo" },
			{ "VariableLabelsLabel_KEY", KeyEvent.VK_A },
			
			{ "VariableLabelsBoth", "Ambos" },
			{ "VariableLabelsBoth_KEY", KeyEvent.VK_B },
			
			//Value labels
			{ "ValueLabels", "R\u00f3tulos de valor" },
			{ "ValueLabels_KEY", KeyEvent.VK_U },
			
			{ "ValueLabelsValue", "Valor" },
			{ "ValueLabelsValue_KEY", KeyEvent.VK_V },
			
			{ "ValueLabelsLabel", "R\u00f3tulo" },
			{ "ValueLabelsLabel_KEY", KeyEvent.VK_A },
			
			{ "ValueLabelsBoth", "Ambos" },
			{ "ValueLabelsBoth_KEY", KeyEvent.VK_B },
		
			{ "Gridlines", "Linhas de grade" },
			{ "Gridlines_TOOLTIP", "Linhas de grade" },
			{ "Gridlines_KEY", KeyEvent.VK_G },
			
			{ "Language", "Idioma" },
			{ "Language_TOOLTIP", "Idioma" },
			{ "Language_KEY", KeyEvent.VK_L },
				
			{ "NavigationPane", "Navega\u00e7\u00e3o" },
			{ "NavigationPane_TOOLTIP", "Navega\u00e7\u00e3o" },
			{ "NavigationPane_KEY", KeyEvent.VK_N },
			
			//Navigate rows submenu
			{ "GoFirstRow", "Primeira linha" },
			{ "GoFirstRow_TOOLTIP", "Ir para as primeiras linhas" },
			{ "GoFirstRow_KEY", KeyEvent.VK_F },
			
			{ "GoPrevRows", "Linhas anteriores" },
			{ "GoPrevRows_TOOLTIP", "Ir para as linhas anteriores" },
			{ "GoPrevRows_KEY", KeyEvent.VK_R },
			
			{ "GoNextRows", "Pr\u00f3ximas linhas" },
			{ "GoNextRows_TOOLTIP", "Ir para as pr\u00f3ximas linhas" },
			{ "GoNextRows_KEY", KeyEvent.VK_N },
			
			{ "GoLastRows", "\u00daltima linha" },
			{ "GoLastRows_TOOLTIP", "Ir para as \u00faltimas linhas" },
			{ "GoLastRows_KEY", KeyEvent.VK_L },
			
			{ "NavigateRows", "Navegar nas linhas" },
			{ "NavigateRows_TOOLTIP", "Submenu Navegar nas linhas" },
			{ "NavigateRows_KEY", KeyEvent.VK_N },
			
			//Display table by rows Submenu
			{ "DisplayTableRows", "Exibir tabelas por linhas" },
			{ "DisplayTableRows_TOOLTIP", "Exibir tabelas por linhas" },
			{ "DisplayTableRows_KEY", KeyEvent.VK_R },
			
			{ "SetRowsDisplay", "Definir linhas para exibir..." },
			{ "SetRowsDisplay_TOOLTIP", "Definir linhas para exibir..." },
			{ "SetRowsDisplay_KEY", KeyEvent.VK_S },
			{ "DisplayTableRows2", "Exibir tabelas por linhas" },
			{ "DisplayTableRows2_KEY", KeyEvent.VK_D },
			
			/*
             * Pivot menu items: Labels, Tootips, Mnemonics
             */
			{ "Title", "T\u00edtulo" },
			{ "Title_TOOLTIP", "T\u00edtulo" },
			{ "Title_KEY", KeyEvent.VK_T },
			
			{ "Caption", "Legenda" },
			{ "Caption_TOOLTIP", "Legenda" },
			{ "Caption_KEY", KeyEvent.VK_C },
			
			{ "Footnote", "Nota de rodap\u00e9" },
			{ "Footnote_TOOLTIP", "Nota de rodap\u00e9" },
			{ "Footnote_KEY", KeyEvent.VK_F },
			
			{ "InsertRow", "Linha" },
			{ "InsertRow_KEY", KeyEvent.VK_R },
       
			{ "InsertColumn", "Coluna" },
			{ "InsertColumn_KEY", KeyEvent.VK_M },
			
			//Insert Category Submenu
			{ "InsertCatBefore", "Antes" },
			{ "InsertCatBefore_TOOLTIP", "Inserir antes" },
			{ "InsertCatBefore_KEY", KeyEvent.VK_B },
			
			{ "InsertCatAfter", "Ap\u00f3s" },
			{ "InsertCatAfter_TOOLTIP", "Insira depois" },
			{ "InsertCatAfter_KEY", KeyEvent.VK_A },
			
			{ "Bookmarks", "Marcadores" },
			{ "Bookmarks_TOOLTIP", "Marcadores" },
			{ "Bookmarks_KEY", KeyEvent.VK_B },
			
			//Reorder Categories Submenu
			{ "ReorderCat", "Reordenar categorias" },
			{ "ReorderCat_KEY", KeyEvent.VK_R },
			
			{ "InsertBefore", "Inserir antes" },
			{ "InsertBefore_KEY", KeyEvent.VK_I },
			
			{ "Swap", "Trocar" },
			{ "Swap_KEY", KeyEvent.VK_S },
			
			{ "TransposeRowColumn", "Transpor linhas e colunas" },
			{ "TransposeRowColumn_TOOLTIP", "Transpor linhas e colunas" },
			{ "TransposeRowColumn_KEY", KeyEvent.VK_T },
			
			{ "MoveLayerToRows", "Mover camadas para linhas" },
			{ "MoveLayerToRows_TOOLTIP", "Mover camadas para linhas" },
			{ "MoveLayerToRows_KEY", KeyEvent.VK_R },
			
			{ "MoveLayerToColumns", "Mover camadas para colunas" },
			{ "MoveLayerToColumns_TOOLTIP", "Mover camadas para colunas" },
			{ "MoveLayerToColumns_KEY", KeyEvent.VK_C },
			
			{ "ResetDefault", "Reconfigurar piv\u00f4s para padr\u00f5es" },
			{ "ResetDefault_TOOLTIP", "Redefinir piv\u00f4s para padr\u00f5es" },
			{ "ResetDefault_KEY", KeyEvent.VK_D },
			
			{ "PivotingTrays", "Bandeja de dinamiza\u00e7\u00e3o" },
			{ "PivotingTrays_TOOLTIP", "Bandeja de dinamiza\u00e7\u00e3o" },
			{ "PivotingTrays_KEY", KeyEvent.VK_P },
			
			{ "GotoLayer", "Ir para as camadas..." },
			{ "GotoLayer_TOOLTIP", "Ir para as camadas" },
			{ "GotoLayer_KEY", KeyEvent.VK_L },
			
			/*
             * Format menu items:  Labes, Tootips, Mnemonic
             */
			{ "CellProperties", "Propriedades da c\u00e9lula..." },
			{ "CellProperties_TOOLTIP", "Propriedades da c\u00e9lula" },
			{ "CellProperties_KEY", KeyEvent.VK_C },
			
			{ "TableProperties", "Propriedades da tabela..." },
			{ "TableProperties_TOOLTIP", "Propriedades da tabela" },
			{ "TableProperties_KEY", KeyEvent.VK_T },
			
			{ "TableLooks", "TableLooks..." },
			{ "TableLooks_TOOLTIP", "TableLooks" },
			{ "TableLooks_KEY", KeyEvent.VK_L },
			
			{ "Font", "Fonte..." },
			{ "Font_TOOLTIP", "Fonte" },
			{ "Font_KEY", KeyEvent.VK_F },
			
			{ "FootnoteMarker", "Marcador de nota de rodap\u00e9..." },
			{ "FootnoteMarker_TOOLTIP", "Marcador de nota de rodap\u00e9" },
			{ "FootnoteMarker_KEY", KeyEvent.VK_M },
			
            //Adjust width Submenu
			{ "SetDataCellWidths", "Definir larguras da c\u00e9lula de dados..." },
			{ "SetDataCellWidths_TOOLTIP", "Configurar larguras da c\u00e9lula de dados" },
			{ "SetDataCellWidths_KEY", KeyEvent.VK_Q },
			
			{ "Autofit", "Ajuste autom\u00e1tico" },
			{ "Autofit_TOOLTIP", "Ajuste autom\u00e1tico" },
			{ "Autofit_KEY", KeyEvent.VK_P },
			//End
			
			{ "RenumberFootnotes", "Renumerar notas de rodap\u00e9" },
			{ "RenumberFootnotes_TOOLTIP", "Renumerar notas de rodap\u00e9" },
			{ "RenumberFootnotes_KEY", KeyEvent.VK_L },
			
			{ "RotateInnerColumnLabels", "Girar r\u00f3tulos internos da coluna" },
			{ "RotateInnerColumnLabels_TOOLTIP", "Girar r\u00f3tulos internos da coluna" },
			{ "RotateInnerColumnLabels_KEY", KeyEvent.VK_I },
			
			{ "RotateOuterRowLabels", "Girar r\u00f3tulos externos da coluna" },
			{ "RotateOuterRowLabels_TOOLTIP", "Girar r\u00f3tulos externos da coluna" },
			{ "RotateOuterRowLabels_KEY", KeyEvent.VK_R },

			{ "KeepTogether", "Manter junto" },
			{ "KeepTogether_TOOLTIP", "Manter junto" },
			{ "KeepTogether_KEY", KeyEvent.VK_V },
			
			{ "BreakHere", "Quebrar aqui" },
			{ "BreakHere_TOOLTIP", "Quebrar aqui" },
			{ "BreakHere_KEY", KeyEvent.VK_L },
			
			{ "RemoveKeepTogether", "Remover Manter junto" },
			{ "RemoveKeepTogether_TOOLTIP", "Remover Manter junto" },
			{ "RemoveKeepTogether_KEY", -1 },
			
			{ "RemoveBreakHere", "Remover quebra aqui" },
			{ "RemoveBreakHere_TOOLTIP", "Remover quebra aqui" },
			{ "RemoveBreakHere_KEY", -1 },
			
            { "BreakPointMenu", "Pontos de interrup\u00e7\u00e3o" },
            { "BreakPointMenu_TOOLTIP", "Pontos de interrup\u00e7\u00e3o" },
            { "BreakPointMenu_KEY", KeyEvent.VK_B },
         
            { "DisplayBreakPoint", "Mostrar pontos de interrup\u00e7\u00e3o" },
            { "DisplayBreakPoint_TOOLTIP", "Mostrar pontos de interrup\u00e7\u00e3o" },
            { "DisplayBreakPoint_KEY", KeyEvent.VK_B },
            
            { "VerticalBreakpoint", "Ponto de interrup\u00e7\u00e3o vertical" },
            { "VerticalBreakpoint_TOOLTIP", "Ponto de interrup\u00e7\u00e3o vertical" },
            { "VerticalBreakpoint_KEY", KeyEvent.VK_V },
            
         
            { "HorizontalBreakpoint", "Ponto de interrup\u00e7\u00e3o horizontal" },
            { "HorizontalBreakpoint_TOOLTIP", "Ponto de interrup\u00e7\u00e3o horizontal" },
            { "HorizontalBreakpoint_KEY", KeyEvent.VK_H },
            
            { "ClearBreakpoint", "Limpar grupo ou ponto de interrup\u00e7\u00e3o" },
            { "ClearBreakpoint_TOOLTIP", "Limpar grupo ou ponto de interrup\u00e7\u00e3o" },
            { "ClearBreakpoint_KEY", KeyEvent.VK_C },
            
            /*
             * Help menu items:  Labes, Tootips, Mnemonic
             */
			{ "help_pt_Topics", "T\u00f3picos" },
			{ "help_pt_Topics_TOOLTIP", "T\u00f3picos" },
			{ "help_pt_Topics_KEY", KeyEvent.VK_T },
			
			{ "ResultsCoach", "Orientador de resultados" },
			{ "ResultsCoach_TOOLTIP", "Orientador de resultados" },
			{ "ResultsCoach_KEY", KeyEvent.VK_R },

			{ "ContextSelectTable", "Selecionar tabela" },
			{ "ContextSelectTable_TOOLTIP", "Selecionar tabela" },
			{ "ContextSelectTable_KEY", KeyEvent.VK_S },
			
			{ "ContextHideCategory", "Ocultar categoria" },
			{ "ContextHideCategory_TOOLTIP", "Ocultar categoria" },
			{ "ContextHideCategory_KEY", KeyEvent.VK_H },
			
			{ "ContextInsertFootnote", "Inserir nota de rodap\u00e9" },
			{ "ContextInsertFootnote_TOOLTIP", "Inserir nota de rodap\u00e9" },
			{ "ContextInsertFootnote_KEY", KeyEvent.VK_I },
			
			{ "ContextDeleteFootnotes", "Excluir notas de rodap\u00e9" },
			{ "ContextDeleteFootnotes_TOOLTIP", "Excluir notas de rodap\u00e9" },
			{ "ContextDeleteFootnotes_KEY", KeyEvent.VK_D },
			
			{ "ContextHideFootnotes", "Ocultar notas de rodap\u00e9" },
			{ "ContextHideFootnotes_SHOW", "Mostrar notas de rodap\u00e9" },
			{ "ContextHideFootnotes_TOOLTIP", "Ocultar notas de rodap\u00e9" },
			{ "ContextHideFootnotes_KEY", KeyEvent.VK_F },
			
			{ "ContextCaseStudies", "Estudos de caso" },
			{ "ContextCaseStudies_TOOLTIP", "Estudos de caso" },
			{ "ContextCaseStudies_KEY", KeyEvent.VK_C },
			
			{ "WhatIsThis", "O que \u00e9 isto?" },
			{ "WhatIsThis_TOOLTIP", "O que \u00e9 isto?" },
			{ "WhatIsThis_KEY", KeyEvent.VK_W },
			
            /*
            /Pivot Table Control Images
            */
			{ "PivotCtrl_IMAGE", getImageResourceFullPath() + "pivotCtrl.png" },

            /*
             * Toolbar items
             */
            //Standard Toolbar: Image, Tooltips, ToolbarTitle
            { "ToolBarUndo_IMAGE", getToolbarImageResourceFullPath() + "Undo.png" },
            { "ToolBarRedo_IMAGE", getToolbarImageResourceFullPath() + "Redo.png" },
			{ "ToolBarPvCtrl_IMAGE", getImageResourceFullPath() + "pivotCtrl.png" },
			
            //Formatting Toolbar: Image, Tooltips 	
            { "ToolBarBold_IMAGE", getImageResourceFullPath() + "Bold.png" },
			{ "ToolBarItalic_IMAGE", getImageResourceFullPath() + "Italic.png" },
			{ "ToolBarUnderline_IMAGE", getImageResourceFullPath() + "Underline.png" },
			{ "ToolBarAlignMixed_IMAGE", getImageResourceFullPath() + "alignMixed.png" },
			{ "ToolBarAlignLeft_IMAGE", getImageResourceFullPath() + "alignLeft.png" },
			{ "ToolBarAlignCenter_IMAGE", getImageResourceFullPath() + "alignCenter.png" },
			{ "ToolBarAlignRight_IMAGE", getImageResourceFullPath() + "alignRight.png" },
			{ "ToolBarCreateGraph_IMAGE", getToolbarImageResourceFullPath() + "table2Chart.png" },
            
			
			//Standard Toolbar: Image, Tooltips, ToolbarTitle
            { "ToolBarUndo_TOOLTIP", "Desfazer"},
            { "ToolBarRedo_TOOLTIP", "Refazer" },
			{ "ToolBarPvCtrl_TOOLTIP", "Controles de tabela din\u00e2mica" },
            { "ToolBarTitle", "Barra de ferramentas de formata\u00e7\u00e3o" },
			
            //Formatting Toolbar: Image, Tooltips 
			{ "ToolBarBold_TOOLTIP", "Negrito" },
			{ "ToolBarItalic_TOOLTIP", "It\u00e1lico" },
			{ "ToolBarUnderline_TOOLTIP", "Sublinhar" },
			{ "ToolbarTextColorSampleChar", "A" },
			{ "ToolBarAlignMixed_TOOLTIP", "Alinhamento misto" },
			{ "ToolBarAlignLeft_TOOLTIP", "Alinhar \u00e0 esquerda" },
			{ "ToolBarAlignCenter_TOOLTIP", "Alinhar ao centro" },
			{ "ToolBarAlignRight_TOOLTIP", "Alinhar \u00e0 direita" },
			{ "ToolBarCreateGraph_TOOLTIP", "Criar gr\u00e1fico" },
			
			//Large Icon Toolbar
			{ "ToolBarUndo2_IMAGE", getToolbarImageResourceFullPath() + "UndoLarge.png" },
            { "ToolBarRedo2_IMAGE", getToolbarImageResourceFullPath() + "RedoLarge.png" },
			{ "ToolBarPvCtrl2_IMAGE", getToolbarImageResourceFullPath() + "PivotLarge.png" },
			
            //Formatting Toolbar: Image, Tooltips 	
            { "ToolBarBold2_IMAGE", getToolbarImageResourceFullPath() + "BoldLarge.png" },
			{ "ToolBarItalic2_IMAGE", getToolbarImageResourceFullPath() + "ItalicLarge.png" },
			{ "ToolBarUnderline2_IMAGE", getToolbarImageResourceFullPath() + "UnderlineLarge.png" },
			{ "ToolBarAlignMixed2_IMAGE", getToolbarImageResourceFullPath() + "AlignMixedLarge.png" },
			{ "ToolBarAlignLeft2_IMAGE", getToolbarImageResourceFullPath() + "AlignLeftLarge.png" },
			{ "ToolBarAlignCenter2_IMAGE", getToolbarImageResourceFullPath() + "AlignCenterLarge.png" },
			{ "ToolBarAlignRight2_IMAGE", getToolbarImageResourceFullPath() + "AlignRightLarge.png" },
			{ "ToolBarCreateGraph2_IMAGE", getToolbarImageResourceFullPath() + "Table2ChartLarge.png" },
            
			//Standard Toolbar: Image, Tooltips, ToolbarTitle
            { "ToolBarUndo2_TOOLTIP", "Desfazer"},
            { "ToolBarRedo2_TOOLTIP", "Refazer" },
			{ "ToolBarPvCtrl2_TOOLTIP", "Controles din\u00e2micos" },
			
            //Formatting Toolbar: Image, Tooltips 
			{ "ToolBarBold2_TOOLTIP", "Negrito" },
			{ "ToolBarItalic2_TOOLTIP", "It\u00e1lico" },
			{ "ToolBarUnderline2_TOOLTIP", "Sublinhar" },
			{ "ToolBarAlignMixed2_TOOLTIP", "Alinhamento misto" },
			{ "ToolBarAlignLeft2_TOOLTIP", "Alinhar \u00e0 esquerda" },
			{ "ToolBarAlignCenter2_TOOLTIP", "Alinhar ao centro" },
			{ "ToolBarAlignRight2_TOOLTIP", "Alinhar \u00e0 direita" },
			{ "ToolBarCreateGraph2_TOOLTIP", "Criar gr\u00e1fico" },
			
			//Breakpoints Toolbar
            { "BPTBExitMode_IMAGE", getToolbarImageResourceFullPath() + "ExitBkMode.png" },
            { "BPTBTogether_IMAGE", getToolbarImageResourceFullPath() + "Together.png" },
			{ "BPTBVertBreak_IMAGE", getToolbarImageResourceFullPath() + "VertBreak.png" },
			{ "BPTBHorzBreak_IMAGE", getToolbarImageResourceFullPath() + "HorzBreak.png" },
			{ "BPTBClear_IMAGE", getToolbarImageResourceFullPath() + "Clear.png" },
			{ "BreakpointsToolBarTitle", "Pontos de interrup\u00e7\u00e3o" },
			{ "BPTBExitMode_TOOLTIP", "Sair do modo de Pontos de interrup\u00e7\u00e3o" },
			{ "BPTBTogether_TOOLTIP", "Manter junto" },
			{ "BPTBVertBreak_TOOLTIP", "Ponto de interrup\u00e7\u00e3o vertical" },
			{ "BPTBHorzBreak_TOOLTIP", "Ponto de interrup\u00e7\u00e3o horizontal" },
			{ "BPTBClear_TOOLTIP", "Eliminar" },

            /*
             * Property dialog related items
             */
			{ "PropertyOK", "OK"},
            { "PropertyOK_KEY", KeyEvent.VK_O},
            { "PropertyContinue", "Continuar" },
			{ "PropertyCancel", "Cancelar"},
            { "PropertyCancel_KEY", KeyEvent.VK_C},
            { "PropertyApply", "Aplicar" },
			{ "PropertyApply_KEY", KeyEvent.VK_A},
			{ "PropertyHelp", "Ajuda"},
            { "PropertyHelp_KEY", KeyEvent.VK_H},
            
			{ "TablePropTitle", "Propriedades da tabela" },
            { "TableGeneralTitle", "Geral" },
            { "TableFootnotesTitle", "Observa\u00e7\u00f5es" },
            { "TableCellFormatsTitle", "Formatos da c\u00e9lula" },
            { "TableBordersTitle", "Bordas" },
            { "TablePrintingTitle", "Impress\u00e3o" },
            
            /*
             * Property / Table Properties
             */
            { "TablePropUndoEditPresName", "Tabela de formato" },
            //General properties panel
            { "TablePropGeneralGeneral", "Geral" },
            { "TablePropGeneralHideEmpty", "Ocultar linhas e colunas vazias" },
            { "TablePropGeneralHideEmpty_KEY", KeyEvent.VK_H },
            { "TablePropGeneralRowDim", "R\u00f3tulos de dimens\u00e3o da linha" },
            { "TablePropGeneralInConer", "No canto" },
            { "TablePropGeneralInConer_KEY", KeyEvent.VK_I },
            { "TablePropGeneralNested", "Agrupado" },
            { "TablePropGeneralNested_KEY", KeyEvent.VK_N },
            { "TablePropGeneralColumnWidth", "Larguras da coluna" },
            { "TablePropGeneralColumnWidth_KEY", KeyEvent.VK_W },
            { "TablePropGeneralMinColmnWidth", "Largura m\u00ednima para r\u00f3tulos de coluna:" },
            { "TablePropGeneralMinColmnWidth_KEY", KeyEvent.VK_M },
            { "TablePropGeneralMaxColmnWidth", "Largura m\u00e1xima para r\u00f3tulos de coluna:" },
            { "TablePropGeneralMaxColmnWidth_KEY", KeyEvent.VK_X },
            { "TablePropGeneralMinRowWidth", "Largura m\u00ednima para r\u00f3tulos de linha:" },
            { "TablePropGeneralMinRowWidth_KEY", KeyEvent.VK_R },
            { "TablePropGeneralMaxRowWidth", "Largura m\u00e1xima para r\u00f3tulos de linha:" },
            { "TablePropGeneralMaxRowWidth_KEY", KeyEvent.VK_T },
            { "TablePropGeneralSample", "Exemplo" },
			{ "TablePropGeneralErrorMsg", "O valor m\u00ednimo deve ser menor ou igual ao valor m\u00e1ximo" },
			
			//Other repeating labels
			{ "TablePropGeneralRowColor", "Alternar cor da linha:" },
			{ "TablePropGeneralRowColor_KEY", KeyEvent.VK_A },
            
            //Footnotes properties panel
            { "TablePropFootnotes", "Notas de rodap\u00e9" },
            { "TablePropFootnotesNumFormat", "Formato num\u00e9rico" },
            { "TablePropFootnotesAlphabetic", "Alfab\u00e9tico" },
            { "TablePropFootnotesAlphabetic_KEY", KeyEvent.VK_C },
            { "TablePropFootnotesNumeric", "Num\u00e9rico" },
            { "TablePropFootnotesNumeric_KEY", KeyEvent.VK_N },
            { "TablePropFootnotesMarkerPos", "Posi\u00e7\u00e3o do marcador" },
            { "TablePropFootnotesSuperscript", "Sobrescrito" },
            { "TablePropFootnotesSuperscript_KEY", KeyEvent.VK_P },
            { "TablePropFootnotesSubscript", "Subscrito" },
            { "TablePropFootnotesSubscript_KEY", KeyEvent.VK_B },

            //Comment properties panel
            { "TablePropTableComment", "Coment\u00e1rio da Tabela" },
            { "TablePropCommentText", "Coment\u00e1rio de Texto" },
            { "TablePropCommentText_KEY", KeyEvent.VK_T },
            
            //TableBorders properties panel
            { "TablePropBordersBorder", "Borda:" },
            { "TablePropBordersBorder_KEY", KeyEvent.VK_B },
            { "TablePropBordersBorders", "Bordas" },
            
            //Border names
            { "TablePropBorders0", "Separador de t\u00edtulo/camada"},
			{ "TablePropBorders1", "Interna esquerda"},
			{ "TablePropBorders2", "Interna direita"},
			{ "TablePropBorders3", "Interna superior"},
			{ "TablePropBorders4", "Interna inferior"},
			{ "TablePropBorders5", "Externa esquerda"},
			{ "TablePropBorders6", "Externa direita"},
			{ "TablePropBorders7", "Externa superior"},
			{ "TablePropBorders8", "Externa inferior"},
			{ "TablePropBorders9", "\u00c1rea de dados \u00e0 esquerda"},
			{ "TablePropBorders10", "\u00c1rea de dados na parte superior"},
			{ "TablePropBorders11", "Borda da categoria horizontal (linhas)"},
			{ "TablePropBorders12", "Borda da dimens\u00e3o horizontal (linhas)"},
			{ "TablePropBorders13", "Borda da categoria vertical (linhas)"},
			{ "TablePropBorders14", "Borda da dimens\u00e3o vertical (linhas)"},
			{ "TablePropBorders15", "Borda da categoria horizontal (colunas)"},
			{ "TablePropBorders16", "Borda da dimens\u00e3o horizontal (colunas)"},
			{ "TablePropBorders17", "Borda da categoria vertical (colunas)"},
			{ "TablePropBorders18", "Borda da dimens\u00e3o vertical (colunas)"},
			
            //Other repeating labels
			{ "TablePropBordersWeight_KEY", KeyEvent.VK_W },
			{ "TablePropBordersStyle", "Estilo" },
			{ "TablePropBordersStyle_KEY", KeyEvent.VK_S },
			
            //Cell Formats panel components
            { "TablePropCellFormatTextTitle", "Texto" },
            { "TablePropCellFormatAlignTitle", "Alinhamento" },
            { "TablePropCellFormatBackTitle", "Cor do plano de fundo" },
            { "TablePropCellFormatMarginTitle", "Margens Internas (em {0})" },
            { "TablePropCellFormatIn", "polegadas" },
            { "TablePropCellFormatPt", "pontos" },
            { "TablePropCellFormatCm", "cent\u00edmetros" },
            { "TablePropCellFormatAlignDecimal_IMAGE", getImageResourceFullPath() + "decimals.png"},
            { "TablePropCellFormatAlignTop_IMAGE", getImageResourceFullPath() + "top.png"},
            { "TablePropCellFormatAlignCenter_IMAGE", getImageResourceFullPath() + "vcenter.png"},
            { "TablePropCellFormatAlignBottom_IMAGE", getImageResourceFullPath() + "bottom.png"},
            { "TablePropCellFormatAlignDecimal_TOOLTIP", "Decimal" },
            { "TablePropCellFormatAlignTop_TOOLTIP", "Superior" },
            { "TablePropCellFormatAlignCenter_TOOLTIP", "Centro" },
            { "TablePropCellFormatAlignBottom_TOOLTIP", "Inferior" },
            { "TablePropCellFormatArea", "\u00c1rea:" },
            { "TablePropCellFormatArea_KEY", KeyEvent.VK_A },
            
            { "TablePropCellFormatAreaTitle", "T\u00edtulo" },
            { "TablePropCellFormatAreaLayers", "Camadas"},
            { "TablePropCellFormatAreaCornerLabels", "R\u00f3tulos de canto"},
            { "TablePropCellFormatAreaRowLabels", "R\u00f3tulos de linha"},
            { "TablePropCellFormatAreaColLabels", "R\u00f3tulos da coluna"},
            { "TablePropCellFormatAreaData", "Dados" },
            { "TablePropCellFormatAreaCaption", "Legenda"},
            { "TablePropCellFormatAreaFootnotes", "Notas de rodap\u00e9"},
            
            { "TablePropCellFormatFillColor", "Cor:" },
            { "TablePropCellFormatFillColor_KEY", KeyEvent.VK_C },
            { "TablePropCellFormatMarginTop", "Parte superior:" },
            { "TablePropCellFormatMarginTop_KEY", KeyEvent.VK_T  },
            { "TablePropCellFormatMarginLeft", "Esquerda:" },
            { "TablePropCellFormatMarginLeft_KEY", KeyEvent.VK_L  },
            { "TablePropCellFormatMarginBottom", "Inferior:"},
            { "TablePropCellFormatMarginBottom_KEY", KeyEvent.VK_B  },
            { "TablePropCellFormatMarginRight", "Direita:" },
            { "TablePropCellFormatMarginRight_KEY", KeyEvent.VK_R  },
            
          //Printing properties panel
            { "TablePropPrintAllLayer", "Imprimir todas as camadas" },
            { "TablePropPrintAllLayer_KEY", KeyEvent.VK_P  },
            { "TablePropPrintOnPage", "Imprimir cada camada em uma p\u00e1gina separada" },
            { "TablePropPrintOnPage_KEY", KeyEvent.VK_T  },
            { "TablePropPrintRescaleWide", "Redimensionar a tabela ampla para ajustar-se \u00e0 p\u00e1gina" },
            { "TablePropPrintRescaleWide_KEY", KeyEvent.VK_W  },
            { "TablePropPrintRescaleLong", "Redimensionar a tabela extensa para ajustar-se \u00e0 p\u00e1gina" },
            { "TablePropPrintRescaleLong_KEY", KeyEvent.VK_R  },
            { "TablePropPrintLines", "Linhas vi\u00favas/\u00f3rf\u00e3s:" },
            { "TablePropPrintLines_KEY", KeyEvent.VK_O  },
            { "TablePropPrintContTextLabel", "Texto de continua\u00e7\u00e3o:" },
            { "TablePropPrintContTextLabel_KEY", KeyEvent.VK_C  },
            { "TablePropPrintContText", "(cont.)"},
            
            { "TablePropPrintPositionTitle", "Posi\u00e7\u00e3o do texto de continua\u00e7\u00e3o" },
            { "TablePropPrintBottom", "Na parte inferior da tabela (no t\u00e9rmino da legenda)"},
            { "TablePropPrintBottom_KEY", KeyEvent.VK_B },
            { "TablePropPrintTop", "Na parte superior da tabela (no t\u00e9rmino do t\u00edtulo)" },
            { "TablePropPrintTop_KEY", KeyEvent.VK_F },
            
            
            /*
             * Property / TableLook
             */
            { "TableLookDlgTitle", "TableLooks" },
            { "TableLookFilterDes", "TableLooks (*.stt)" },
            { "TableLookSelectionLabel", "TableLook:" },
            
            { "TableLookFiles", "Arquivos TableLook:" },
            { "TableLookFiles_KEY", KeyEvent.VK_F },
            { "TableLookBrowse", "Procurar..." },
            { "TableLookBrowse_KEY", KeyEvent.VK_B },
            
            { "TableLookReset", "Reconfigurar todos os formatos de c\u00e9lula para o TableLook" },
            { "TableLookReset_KEY", KeyEvent.VK_R },
            
            { "TableLookSaveLook", "Salvar apar\u00eancia" },
            { "TableLookSaveLook_KEY", KeyEvent.VK_S },
            { "TableLookSaveAs", "Salvar como..." },
            { "TableLookSaveAs_KEY", KeyEvent.VK_A },
            { "TableLookEditLook", "Editar visual..." },
            { "TableLookEditLook_KEY", KeyEvent.VK_E },

            { "TableLookAsDisplayed", "<Conforme exibido>" },
            { "TableLookSystemDefault", "<Padr\u00e3o do sistema>" },
            { "TableLookClassicDefault", "<Padr\u00e3o cl\u00e1ssico>" },
            /*
             * TableLook Save/SaveAs file dialog
             */
            //Save dialog
            { "TableLookSaveTitle", "Salvar" },
            { "TableLookSaveAsTitle", "Salvar como" },
            { "TableLookSaveAsType", "Salvar como tipo:" },
            { "TableLookFilesOfType", "Arquivos do tipo:" },            
            { "TableLookSaveAsWarnMsg", "Voc\u00ea n\u00e3o tem permiss\u00f5es para salvar neste diret\u00f3rio." },
            { "TableLookSaveLookWarnMsg", "Clique no bot\u00e3o Procurar para selecionar uma localiza\u00e7\u00e3o diferente." },
            { "WarningMessageTitle", "Advert\u00eancia" },
            
            { "ToolbarFormatTextColor_KEY", KeyEvent.VK_C },
            
            /*
             * Format / DataCellWidth
             */
            { "DataCellWidthDlgTitle", "Configurar largura da c\u00e9lula de dados" },
            { "WidthForAllCells", "Largura para todas as c\u00e9lulas de dados:" },

            /*
             * Format / CellProperties
             */
            //Main Tab panel
            { "CellPropTitle", "Propriedades da c\u00e9lula" },
            { "CellFontTitle", "Fonte e Plano de Fundo" },
            { "CellFormatTitle", "Formato dos Valores" },
            { "CellAlignmentTitle", "Alinhamento e margens" },
            
            //Cell Font / Alignment panel
            { "CellFontPreview", "Visualiza\u00e7\u00e3o pr\u00e9via" },
            { "CellFontHorzAlign", "Alinhamento horizontal" },
            { "CellFontVertAlign", "Alinhamento vertical" },
            { "CellFontMargins", "Margens" },
            { "CellFontLeft", "Esquerdo" },
            { "CellFontLeft_KEY", KeyEvent.VK_L },
            { "CellFontHCenter", "Centro" },
            { "CellFontHCenter_KEY", KeyEvent.VK_C },
            { "CellFontVCenter", "Centro" },
            { "CellFontVCenter_KEY", KeyEvent.VK_E },
            { "CellFontRight", "Direito" },
            { "CellFontRight_KEY", KeyEvent.VK_R },
            { "CellFontMixed", "Misto" },
			{ "CellFontMixed_KEY", KeyEvent.VK_M },
            { "CellFontTop", "Parte superior" },
			{ "CellFontTop_KEY", KeyEvent.VK_T },
            { "CellFontBottom", "Inferior" },
			{ "CellFontBottom_KEY", KeyEvent.VK_B },
            { "CellFontDecimal", "Decimal" },
			{ "CellFontDecimal_KEY", KeyEvent.VK_D },
            { "CellFontOffset", "Offset da direita" },
			{ "CellFontOffset_KEY", KeyEvent.VK_O },
			
            { "CellFontPt", "pt." },
			{ "CellFontIn", "pol." },
			{ "CellFontCm", "cm" },
            { "CellFontMarginTop", "Parte superior:" },
			{ "CellFontMarginTop_KEY", KeyEvent.VK_P },
            { "CellFontMarginBottom", "Inferior:" },
			{ "CellFontMarginBottom_KEY", KeyEvent.VK_T },
            { "CellFontMarginLeft", "Esquerdo:" },
			{ "CellFontMarginLeft_KEY", KeyEvent.VK_F },
            { "CellFontMarginRight", "Direito:" },
			{ "CellFontMarginRight_KEY", KeyEvent.VK_H },
			
            //Cell Font panel
			{ "CellPropeFont", "Fonte" },
            { "CellPropeFamily", "Fam\u00edlia:" },
            { "CellPropeFamily_KEY", KeyEvent.VK_F },
            { "CellPropeStyle", "Estilo:" },
            { "CellPropeStyle_KEY", KeyEvent.VK_Y },
            { "CellPropeSize", "Tamanho:"},
            { "CellPropeSize_KEY", KeyEvent.VK_S },
            { "CellPropeFontInclude", "Incluir informa\u00e7\u00f5es de fonte no TableLook" },
            { "CellPropeAuto", "Autom\u00e1tico" },
            { "CellPropeNormal", "Normal" },
            { "CellPropeBold", "Negrito" },
            { "CellPropeItalics", "It\u00e1lico" },
            { "CellPropeBoldItalics", "Negrito it\u00e1lico" },
            { "CellPropePreviewPref", "Visualiza\u00e7\u00e3o pr\u00e9via no tamanho preferencial" },            
            { "CellPropeTextSample", "AaBbCc 123" },
            
            { "CellPropeColor", "Cor" },

            { "CellPropeInvalidSizeTitle", "Tamanho inv\u00e1lido" },
            { "CellPropeInvalidSizeMsg", "O tamanho n\u00e3o \u00e9 um n\u00famero v\u00e1lido"},
            
            { "CellPropeInvalidPrefSizeMsg", "O tamanho de fonte preferencial deve ser superior ou igual ao tamanho de fonte m\u00ednimo" },
            
            { "CellColorForground", "Cor do texto" },
            { "CellColorForground_KEY", KeyEvent.VK_C },
            { "CellColorBackground", "Plano de fundo" },
            
            //Colors panel
            { "ColorPalette0_SPEECH", "Atribuir cor ao texto" },
            { "ColorPalette0_KEY", KeyEvent.VK_C },
            { "ColorPaletteBorder", "Borda" },
            { "ColorPalette1_SPEECH", "Atribuir cor ao plano de fundo" },
            { "ColorPalette1_KEY", KeyEvent.VK_B },
            
            { "ColorPaletteMultiSelection", "Sele\u00e7\u00e3o m\u00faltipla" },
            //Error Messages
            { "TextLayoutPaddingError", "As margens devem estar entre 0 e 50" },
            { "TextLayoutOrientError", "A orienta\u00e7\u00e3o customizada deve estar entre 0 e 359" },
            
            /*
             * Format / CellProperties
             */
            { "CellFormatFormatGroup", "Formato" },
            { "CellFormatCategory", "Categoria:" },
            { "CellFormatCategory_KEY", KeyEvent.VK_C },
            { "CellFormatFormat", "Formato:" },
            { "CellFormatFormat_KEY", KeyEvent.VK_F },
            { "CellFormatDecimals", "Decimais:" },
            { "CellFormatDecimals_KEY", KeyEvent.VK_D },
            { "CellFormatAdjustWidth", "Ajustar formato para a largura da c\u00e9lula" },
            { "CellFormatAdjustWidth_KEY", KeyEvent.VK_J },
            
            { "CellFormatCategory0", "Todos" },
			{ "CellFormatCategory1", "N\u00famero" },
			{ "CellFormatCategory2", "Data" },
			{ "CellFormatCategory3", "Hora" },
			{ "CellFormatCategory4", "Moeda" },
            
			{ "CellFormatNumber0", "#.#" },
			{ "CellFormatNumber1", "#,#; #,##E-#" },
			{ "CellFormatNumber2", "#,###.##" },
			{ "CellFormatNumber3", "#.###,##" },
			{ "CellFormatNumber4", "#,##E+##" },
			{ "CellFormatNumber5", "##.#%" },
			
			{ "CellFormatDate0", "dd-mmm-aa" },
			{ "CellFormatDate1", "dd-mmm-aaaa" },
			{ "CellFormatDate2", "mm/dd/aa" },
			{ "CellFormatDate3", "mm/dd/aaaa" },
			{ "CellFormatDate4", "dd.mm.aa" },
			{ "CellFormatDate5", "dd.mm.aaaa" },
			{ "CellFormatDate6", "aa/mm/dd" },
			{ "CellFormatDate7", "aaaa/mm/dd" },
			{ "CellFormatDate8", "aaddd" },
			{ "CellFormatDate9", "aaaaddd" },
			{ "CellFormatDate10", "q Q aa" },
			{ "CellFormatDate11", "q Q aaaa" },
			{ "CellFormatDate12", "mmm aa" },
			{ "CellFormatDate13", "mmm aaaa" },
			{ "CellFormatDate14", "ww WK aa" },
			{ "CellFormatDate15", "ww WK aaaa" },
			{ "CellFormatDate16", "dd-mmm-aaaa hh:mm" },
			{ "CellFormatDate17", "dd-mmm-yyyy hh:mm:ss.##" },
			{ "CellFormatDate18", "aaaa-mm-dd hh:mm" },
			{ "CellFormatDate19", "aaaa-mm-dd hh:mm:ss.##" },
			{ "CellFormatDate20", "ddd.hh.mm" },
			{ "CellFormatDate21", "ddd.hh/mm.ss.##" },
			{ "CellFormatDate22", "Segunda-feira, ter\u00e7a-feira..." },
			{ "CellFormatDate23", "Janeiro, Fevereiro..." },
			
			{ "CellFormatTime0", "dd-mmm-aaaa hh:mm" },
			{ "CellFormatTime1", "dd-mmm-aaaa hh:mm.ss.##" },
			{ "CellFormatTime2", "aaaa-mm-dd hh:mm" },
			{ "CellFormatTime3", "aaaa-mm-dd hh:mm:ss.##" },
			{ "CellFormatTime4", "ddd.hh.mm" },
			{ "CellFormatTime5", "ddd.hh/mm.ss.##" },
			{ "CellFormatTime6", "mm:ss.##" },
			{ "CellFormatTime7", "hh:mm" },
			{ "CellFormatTime8", "hh:mm:ss.##" },
			
			
			{ "CellFormatCurrency0", "$#,###.##" },
			{ "CellFormatCurrency1", "#,###;-#,###" },
			{ "CellFormatCurrency2", "#,###;-#,###" },
			{ "CellFormatCurrency3", "#,###;-#,###" },
			{ "CellFormatCurrency4", "#,###;-#,###" },
			{ "CellFormatCurrency5", "#,###;-#,###" },
			
			//Currency format symbols
			{ "CellFormatCurrencySymbol",  "#" },
			{ "CellFormatCurrencyColon",   ":" },
			{ "CellFormatCurrencyNegative",  "-" },
			{ "CellFormatCurrencyDolor",     "R$" },
			
			{ "period", "." },
			{ "comma", "," },
			{ "ToDateError",  "N\u00e3o \u00e9 poss\u00edvel alterar para o formato de data" },
            { "FromDateError",  "N\u00e3o \u00e9 poss\u00edvel alterar para o formato Num\u00e9rico" },

			{ "CellFormatPercent", "%" },
            /*
             * Pivot On Dialog Related items
             */
			{ "PivotingTraysTitle", "Bandeja de dinamiza\u00e7\u00e3o" },
			{ "PivotTraysLayer", "CAMADA" },
			{ "PivotTraysRow", "LINHA" },
			{ "PivotTraysColumn", "COLUNA" },
			
			//Formatting toolbar drop buttons and combos
			{ "DropBtnTextColor", "Cor do texto" },
			{ "DropBtnFillColor", "Cor do preenchimento" },
			{ "ComboFontFace", "Tipo da fonte" },
			{ "ComboFontSize", "Tamanho da fonte" },
			{ "SampleTitle", "Exemplo" },
			
			//Table to chart
			{ "TableToChartDescriptionBar", "Gr\u00e1fico de barras da tabela din\u00e2mica" },
			{ "TableToChartDescriptionDot", "Gr\u00e1fico de pontos da tabela din\u00e2mica" },
			{ "TableToChartDescriptionLine", "Gr\u00e1fico de linhas da tabela din\u00e2mica" },
			{ "TableToChartDescriptionArea", "Gr\u00e1fico de \u00e1reas da tabela din\u00e2mica" },
			{ "TableToChartDescriptionPie", "Gr\u00e1fico de pizza da tabela din\u00e2mica" },
			{ "TableToChartValuesAxisLabel", "Valores" },
			
			{ "InsertTableTitle", "T\u00edtulo da tabela" },
			{ "InsertTableCaption", "Legenda da tabela" },
			{ "InsertTableFootnote", "Nota de rodap\u00e9" },
			{ "DefaultDimensionLabele", "R\u00f3tulo de dimens\u00e3o" },
			{ "GroupLabel", "R\u00f3tulo do grupo" },
			{ "CellDateTimeQuarter", "A" },
			{ "CellDateTimeWeek", "WK" },
			{ "CopyPasteDiffShape", "As \u00e1reas Copiar e colar possuem formas diferentes. \nDeseja colar mesmo assim?" },
			{ "FileExistTitle", "O arquivo existe" },
			{ "FileExistMessage", "Este arquivo j\u00e1 existe. \nSubstituir o arquivo existente?" },
			{ "TableLongRowLabelMsg", "Esta tabela din\u00e2mica cont\u00e9m um r\u00f3tulo da linha muito longo. A tabela n\u00e3o pode ser agrupada e foi exportada \"no estado em que se encontra\"." },
			
			//Go to layer dialog
			{ "GoToLayerCategory", "Ir para a categoria de camada" },
			{ "GoToLayerDim", "Categoria vis\u00edvel para cada dimens\u00e3o na camada:" },
			{ "GoToLayerDim_KEY", KeyEvent.VK_D },
			{ "GoToLayerStat", "Categorias para " },
			{ "GoToLayerStat_KEY", KeyEvent.VK_C },
			{ "GoToLayerStatSuffix", ":" },
			
			//Footnote marker dialog
			{ "FootnoteMarkerTitle", "Marcador de nota de rodap\u00e9" },
			{ "FootnoteMarkerStandard", "Marcador padr\u00e3o" },
			{ "FootnoteMarkerStandard_KEY", KeyEvent.VK_S },
			{ "FootnoteMarkerSpecial", "Marcador especial" },
			{ "FootnoteMarkerSpecial_KEY", KeyEvent.VK_P },
			{ "FootnoteSeparator", "," },
			{ "SigIdentifierFootnoteSeparator", ";" },
			
			{ "ReorderHorzDrag_IMAGE", getImageResourceFullPath() + "horzDrag.png" },
			{ "ReorderVertDrag_IMAGE", getImageResourceFullPath() + "vertDrag.png" },
			{ "PreviewProcessing", "Processando......" },
			
			//Pivot sample
			{ "PivotSampleLang", "pt-BR" },
			{ "PivotSampleTitle", "T\u00edtulo da tabela" },
			{ "PivotSampleCaption", "Legenda da tabela" },
			{ "PivotSampleFootA", "Texto para nota de rodap\u00e9 a." },
			{ "PivotSampleFootB", "Texto para nota de rodap\u00e9 b." },
			{ "PivotSampleLayer", "Camada" },
			{ "PivotSampleGroup", "grupo" },
			
			//Display table by rows dialog
			{ "DisplayTableByRowsTitle", "Configurar linhas para exibir" },
			{ "IDS_PIVOT_TABLE_ROWS", "Linhas a exibir:" },
			{ "IDK_PIVOT_TABLE_ROWS_KEY", KeyEvent.VK_R },
			{ "IDS_PIVOT_TABLE_TOLERANCE", "Toler\u00e2ncia de vi\u00fava/\u00f3rf\u00e3o:" },
			{ "IDK_PIVOT_TABLE_TOLERANCE_KEY", KeyEvent.VK_W },
			{ "FirstRows_IMAGE", getImageResourceFullPath() + "firstRows.png" },
			{ "PrevRows_IMAGE", getImageResourceFullPath() + "prevRows.png" },
			{ "NextRows_IMAGE", getImageResourceFullPath() + "nextRows.png" },
			{ "LastRows_IMAGE", getImageResourceFullPath() + "lastRows.png" },
			{ "FirstRows_TOOLTIP", "Ir para as primeiras linhas" },
			{ "PrevRows_TOOLTIP", "Ir para as linhas anteriores" },
			{ "NextRows_TOOLTIP", "Ir para as pr\u00f3ximas linhas" },
			{ "LastRows_TOOLTIP", "Ir para as \u00faltimas linhas" },
			{ "table_row_range", "Linhas %d at\u00e9 %d de %d" },
			{ "table_row_hidden", " (algumas linhas est\u00e3o ocultas)" },
			{ "rows_range_warning", "O ponto de interrup\u00e7\u00e3o para linhas n\u00e3o pode ser inferior a 10 ou superior a 10.000." },
			{ "rows_tolerance_warning", "O ponto de interrup\u00e7\u00e3o para linhas deve ser superior \u00e0 toler\u00e2ncia para janelas e \u00f3rf\u00e3os." },
			{ "cells_range_warning", "O ponto de interrup\u00e7\u00e3o para c\u00e9lulas n\u00e3o pode ser inferior a 1.000 ou superior a 10.000." },
			{ "cells_rows_warning", "O ponto de interrup\u00e7\u00e3o para c\u00e9lulas deve ser superior ao ponto de interrup\u00e7\u00e3o para linhas." },
			{ "fewer_rows_warning", "A tabela tem menos linhas que o valor 'Linhas a exibir' atual." },
			{ "NonContiguousCopyWarning", "Esse comando n\u00e3o pode ser usado em diversas sele\u00e7\u00f5es." },
			
			//Language dialog
			{ "IDS_OK", "OK" },
			{ "IDS_CANCEL", "Cancelar" },
			{ "IDS_HELP", "Ajuda" },
			{ "IDS_LANG", "Idioma:" },
			{ "IDK_LANG_KEY", KeyEvent.VK_G },
			{ "IDS_LANG_ENGLISH", "Ingl\u00eas" },
			{ "IDS_LANG_ENGLISH_KEY", KeyEvent.VK_E },
			{ "IDS_LANG_FRENCH", "Franc\u00eas" },
			{ "IDS_LANG_FRENCH_KEY", KeyEvent.VK_F },
			{ "IDS_LANG_GERMAN", "Alem\u00e3o" },
			{ "IDS_LANG_GERMAN_KEY", KeyEvent.VK_G },
			{ "IDS_LANG_ITALIAN", "Italiano" },
			{ "IDS_LANG_ITALIAN_KEY", KeyEvent.VK_I },
			{ "IDS_LANG_JAPANESE", "Japon\u00eas" },
			{ "IDS_LANG_JAPANESE_KEY", KeyEvent.VK_J },
			{ "IDS_LANG_KOREAN", "Coreano" },
			{ "IDS_LANG_KOREAN_KEY", KeyEvent.VK_K },
			{ "IDS_LANG_POLISH", "Polon\u00eas" },
			{ "IDS_LANG_POLISH_KEY", KeyEvent.VK_P },
			{ "IDS_LANG_PORTUGUESE_BRAZIL", "Portugu\u00eas (brasileiro)" },
			{ "IDS_LANG_PORTUGUESE_BRAZIL_KEY", KeyEvent.VK_B },
			{ "IDS_LANG_RUSSIAN", "Russo" },
			{ "IDS_LANG_RUSSIAN_KEY", KeyEvent.VK_R },
			{ "IDS_LANG_SIMPLIFILED_CHINESE", "Chin\u00eas (Simplificado)" },
			{ "IDS_LANG_SIMPLIFILED_CHINESE_KEY", KeyEvent.VK_C },
			{ "IDS_LANG_SPANISH", "Espanhol" },
			{ "IDS_LANG_SPANISH_KEY", KeyEvent.VK_S },
			{ "IDS_LANG_TRADITIONAL_CHINESE", "Chin\u00eas (Tradicional)" },
			{ "IDS_LANG_TRADITIONAL_CHINESE_KEY", KeyEvent.VK_T },
			
			{ "IDS_PIVOT_TABLE_LOOK_SYSTEM_NONE", "Nenhum" },
			{ "IDS_NONE_PARENS", "(nenhum)" },
			
			//Accessibility text
			{ "IDS_BANK_TEXT", "em branco" },
			{ "IDS_EMPTY_TEXT", "vazia" },
			{ "IDS_AND_TEXT", "e" },
			{ "IDS_FOOTNOTE_TEXT", "nota de rodap\u00e9" },
			{ "IDS_COMMA_TEXT", "v\u00edrgula" },
			{ "IDS_TABLE_TEXT", "tabela" },
			{ "IDS_HEADER_COUNTS_TEXT", "%d n\u00edveis de cabe\u00e7alhos da coluna e %d n\u00edveis de cabe\u00e7alhos de linha" },
			{ "IDS_TABLE_COUNTS_TEXT", "tabela com %d e colunas e %d linhas" },
    };
    
    @Override
    protected Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so any change that code in this
        // package makes to its rows is visible through this method. Some values are templates the
        // caller must fill in. TablePropCellFormatMarginTitle has a {0} slot in MessageFormat
        // style, while IDS_TABLE_COUNTS_TEXT has two %d slots in String.format style. Formatting
        // the latter with 4 and 12 gives tabela com 4 e colunas e 12 linhas. Entries such as
        // CopyPasteDiffShape embed a newline escape to split their message onto two lines.
        return contents;
    }
    
    /**
     * Flag that indicates if running with a headless virtual terminal.
     * @return <code>true</code> if we are running on a headless virtual terminal.
     */
    private static boolean isRunningHeadless()
    {
    	// isHeadless is true when the JVM cannot use a display, keyboard or mouse, for instance
    	// when it is started with java.awt.headless=true or runs with no display attached. The
    	// answer is taken fresh on each call. In this class it is needed only while contents is
    	// being built, through getMenuShortcutKeyMask.
    	return java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().isHeadless();
    }
    
	/**
     * Returns the default shortcut shortcut mask.
     *
     * @return the default shortcut shortcut mask
     */
	private static int getMenuShortcutKeyMask() {
		int defaultMask = 0; 
		// mask is assigned on both branches below, so it always holds a value when it is returned.
		int mask; 
		// The headless test must come first, because Toolkit.getMenuShortcutKeyMask throws
		// HeadlessException when no display is available. This method runs inside the static
		// initializer of contents. An exception here would surface as ExceptionInInitializerError,
		// and later uses of the class would fail with NoClassDefFoundError, leaving the whole
		// bundle unusable.
		if(isRunningHeadless())
		{
			// Headless runs always use Control, whatever the platform. isMacOS still reports true
			// on a headless Mac, so Close_SHORTCUT there becomes Control+W rather than Command+W.
			mask = InputEvent.CTRL_MASK;
		}
		else
		{
			// With a display, the toolkit supplies the platform's menu accelerator modifier:
			// Command on macOS, Control on Windows and typical Linux desktops. This value feeds
			// six shortcuts: Close, Cut, Copy, Paste, Find and Replace. For example, Copy_SHORTCUT
			// becomes Command+C or Control+C. EditText, Clear and FindNext pass 0 instead of this
			// mask, so F2, Delete and F3 act alone with no modifier.
			mask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
		}
	    // The mask is computed during initialization and fixed into each KeyStroke as contents is
	    // built. A later change to the headless setting or the display has no effect on the
	    // shortcuts already in the table.
	    return mask;
	}

    /**
     * Package-private, so other classes in this package can share the test. Inside this class, its
     * only use is to pick the key for Close_SHORTCUT: W on macOS and F4 elsewhere. Combined with
     * the toolkit mask, that gives Control+F4 on a Windows desktop and Command+W on a Mac with a
     * display.
     */
    static boolean isMacOS(){
    	// The fallback value applies only when os.name is unset, and it makes that case count as
    	// non-Mac.
    	String osName = System.getProperty("os.name", "Windows");
    	// Lower-casing before startsWith makes the test ignore case, so a value of Mac OS X
    	// matches. Linux or Windows 10 do not match. Only the prefix is checked, so a name that
    	// contains the phrase later in the string also fails.
    	if(osName.toLowerCase().startsWith("mac os x")){
    		// Reached only for names that begin with the Mac prefix. This is the only case where
    		// the W key is chosen for the Close shortcut.
    		return true;
    	}
    	// Every other name, including the Windows fallback used when os.name is unset, ends here.
    	// Those platforms get F4 in the Close shortcut.
    	return false;
    }

}
