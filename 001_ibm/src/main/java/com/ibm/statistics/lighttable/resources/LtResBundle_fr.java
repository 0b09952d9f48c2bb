/*
 * Supplies the French text for a pivot-table editing window as a Java ListResourceBundle, covering
 * menu labels, tooltips, mnemonic key codes, keyboard accelerators, toolbar and dialog image
 * paths, and dialog and message texts. All entries live in one static key/value array, which
 * ResourceBundle reads through getContents the first time a key is looked up. Keys follow a suffix
 * scheme in which a base key holds a label and suffixed keys hold the related tooltip, mnemonic,
 * accelerator or image path for the same item. The accelerator entries are built once, during
 * class initialization, by calling the private helpers that ask AWT for the platform shortcut
 * modifier, fall back to Ctrl when headless, and check os.name for macOS. The public static path
 * helpers give other code the bundle family's base name and the image folder used to build
 * resource paths.
 */
package com.ibm.statistics.lighttable.resources;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * French member of the bundle family: the class name is the base name returned by
 * getDefaultResourceBundleName plus the "_fr" suffix, so ResourceBundle.getBundle with that base
 * name and a French locale selects it. Values are a mix of types (String, Integer mnemonic codes,
 * KeyStroke accelerators), so callers must fetch non-text entries with getObject and cast them;
 * getString on an Integer or KeyStroke entry throws ClassCastException. Any key absent here is
 * looked up in the parent bundle of the family when one exists, and a key found nowhere raises
 * MissingResourceException.
 */
public class LtResBundle_fr extends ListResourceBundle {
    /**
     * Returns the fully qualified base name of the bundle family, which is the name callers pass
     * to ResourceBundle.getBundle. Because it is a static method it does not depend on which
     * locale's bundle was loaded, and it can be called without an instance.
     */
    public static String getDefaultResourceBundleName()
    {
        // Must match the package and base class name exactly. If the package or the base class is
        // renamed without updating this string, getBundle cannot find the family and throws
        // MissingResourceException. Example: with a French locale, the name
        // "com.ibm.statistics.lighttable.resources.LtResBundle" resolves to this class,
        // LtResBundle_fr.
        return "com.ibm.statistics.lighttable.resources.LtResBundle";
    }
    /**
     * Returns the folder, as a slash-separated resource path, that holds the general images. The
     * contents array joins it with a bare file name to form each _IMAGE value, and it is public so
     * other code can build paths to the same folder.
     */
    public static String getImageResourceFullPath()
    {
        // Written with no leading slash and with a trailing slash. Without the trailing slash the
        // file names would be joined onto the folder name; for example, "…/images/" +
        // "pivotCtrl.png" gives "com/ibm/statistics/lighttable/resources/images/pivotCtrl.png",
        // but dropping the slash would give "…/imagespivotCtrl.png". With no leading slash the
        // value has the form of a class-loader resource name, which Class.getResource would
        // instead resolve relative to the calling class's package.
        return "com/ibm/statistics/lighttable/resources/images/";
    }
    /**
     * Private counterpart of getImageResourceFullPath for the toolbars subfolder, used only while
     * building the contents array. It is static so that it can run during static initialization,
     * before any instance exists.
     */
    private static String getToolbarImageResourceFullPath()
    {
        // Keeps the same no-leading-slash, trailing-slash form as the general image path, because
        // contents appends file names such as "UndoLarge.png" directly. Not every toolbar image
        // uses this folder: the small Bold, Italic, Underline, PvCtrl and Align* icons are built
        // from getImageResourceFullPath, while Undo, Redo, the small CreateGraph icon, every "2"
        // (large) icon and every breakpoint-toolbar icon come from here.
        return "com/ibm/statistics/lighttable/resources/images/toolbars/";
    }

    static final Object[][] contents = { {"TableEditorFrameTitle", "Tableau croisé dynamique" },

        // ----- MenuBar Title
        { "File", "Fichier" },
            { "File_TOOLTIP", "Menu Fichier" },
            { "File_KEY", KeyEvent.VK_F },
        { "Edit", "Edition" },
            { "Edit_TOOLTIP", "Menu Edition" },
            { "Edit_KEY", KeyEvent.VK_E },
        { "View", "Affichage" },
            { "View_TOOLTIP", "Menu Affichage" },
            { "View_KEY", KeyEvent.VK_H },
        { "Insert", "Insérer" },
            { "Insert_TOOLTIP", "Menu Insérer" },
            { "Insert_KEY", KeyEvent.VK_I },
        { "Pivot", "Tableau croisé dynamique" },
            { "Pivot_TOOLTIP", "Menu Tableau croisé dynamique" },
            { "Pivot_KEY", KeyEvent.VK_T },
        { "Format", "Format" },
            { "Format_TOOLTIP", "Menu Format" },
            { "Format_KEY", KeyEvent.VK_O },
        { "Help", "Aide" },
            { "Help_TOOLTIP", "Menu Aide" },
            { "Help_KEY",  KeyEvent.VK_H },

        // ----- File Menu
        { "SaveXml", "SaveAsXml" },
            { "SaveXml_TOOLTIP", "Enregistrer dans le fichier XML" },
            { "SaveXml_KEY", KeyEvent.VK_X },

        { "Close", "Fermer" },
            { "Close_TOOLTIP", "Fermer l'élément de menu" },
            { "Close_KEY", KeyEvent.VK_E },
            { "Close_SHORTCUT", KeyStroke.getKeyStroke(isMacOS()?KeyEvent.VK_W:KeyEvent.VK_F4, getMenuShortcutKeyMask()) },

        // ----- Edit Menu
        { "Undo", "Annuler" },
            { "Undo_TOOLTIP", "Annuler" },
            { "Undo_KEY", KeyEvent.VK_U },

        { "Redo", "Rétablir" },
            { "Redo_TOOLTIP", "Rétablir" },
            { "Redo_KEY", KeyEvent.VK_R },

        { "Restore", "Restaurer" },
            { "Restore_TOOLTIP", "Restaurer" },
            { "Restore_KEY", KeyEvent.VK_T },

        { "Cut", "Couper" },
            { "Cut_TOOLTIP", "Couper" },
            { "Cut_KEY", KeyEvent.VK_P },
            { "Cut_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X, getMenuShortcutKeyMask()) },

        { "Copy", "Copier" },
            { "Copy_TOOLTIP", "Copier" },
            { "Copy_KEY", KeyEvent.VK_C },
            { "Copy_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_C, getMenuShortcutKeyMask()) },

        { "Paste", "Coller" },
            { "Paste_TOOLTIP", "Coller" },
            { "Paste_KEY", KeyEvent.VK_L },
            { "Paste_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_V, getMenuShortcutKeyMask()) },

        { "PasteSpecial", "Collage spécial" },
            { "PasteSpecial_TOOLTIP", "Collage spécial" },
            { "PasteSpecial_KEY", KeyEvent.VK_S },

        { "EditText", "Modifier le texte" },
            { "EditText_TOOLTIP", "Accédez au mode de modification de texte" },
            { "EditText_KEY", KeyEvent.VK_I },
            { "EditText_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0) },

        { "Clear", "Suppr" },
            { "Clear_TOOLTIP", "Suppr" },
            { "Clear_KEY", KeyEvent.VK_S },
            { "Clear_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0) },

        { "Select", "Sélectionner" },
            { "Select_TOOLTIP", "Sélectionner" },
            { "Select_KEY", KeyEvent.VK_E },

        { "SelectTable", "Tableau" },
            { "SelectTable_TOOLTIP", "Tableau" },
            { "SelectTable_KEY", KeyEvent.VK_T },

        { "SelectTableBody", "Corps de tableau" },
            { "SelectTableBody_TOOLTIP", "Corps de tableau" },
            { "SelectTableBody_KEY", KeyEvent.VK_B },

        { "SelectFirstDataCell", "Sélectionner la première cellule de donnée" },
            { "SelectFirstDataCell_TOOLTIP", "Sélectionner la première cellule de donnée" },
            { "SelectFirstDataCell_KEY", KeyEvent.VK_P },

        { "SelectDataCells", "Cellules de Données" },
            { "SelectDataCells_TOOLTIP", "Cellules de Données" },
            { "SelectDataCells_KEY", KeyEvent.VK_D },

        { "SelectLabelCells", "Cellules de données et de libellés" },
            { "SelectLabelCells_TOOLTIP", "Cellules de données et de libellés" },
            { "SelectLabelCells_KEY", KeyEvent.VK_L },

        { "SelectFootnoteCells", "Sélectionner les cellules pour note de bas de page" },
            { "SelectFootnoteCells_TOOLTIP", "Sélectionner les cellules pour note de bas de page" },
            { "SelectFootnoteCells_KEY", KeyEvent.VK_F },

        { "SelectCellsByExpression", "Sélectionner les cellules par Expression" },
            { "SelectCellsByExpression_TOOLTIP", "Sélectionner les cellules par Expression" },
            { "SelectCellsByExpression_KEY", KeyEvent.VK_P },
            { "SelectCellsByExpression_Input", "Entrez votre expression :" },

        { "SelectCellsLikeSignificance", "Sélectionner les cellules avec la même signification" },
            { "SelectCellsLikeSignificance_TOOLTIP", "Sélectionner les cellules avec la même signification" },
            { "SelectCellsLikeSignificance_KEY", KeyEvent.VK_S },

        { "SelectAllCellsWithSignificance", "Sélectionner toutes les cellules avec cette clé de signification" },
            { "SelectAllCellsWithSignificance_TOOLTIP", "Sélectionner toutes les cellules avec cette clé de signification" },
            { "SelectAllCellsWithSignificance_KEY", KeyEvent.VK_C },

        { "UnGroup", "Annuler le regroupement" },
            { "UnGroup_TOOLTIP", "Annuler le regroupement" },
            { "UnGroup_KEY", KeyEvent.VK_G },

        { "Group", "Grouper" },
            { "Group_TOOLTIP", "Grouper" },
            { "Group_KEY", KeyEvent.VK_O },

        { "SortRows", "Trier les lignes" },
            { "SortRows_TOOLTIP", "Trier les lignes" },
            { "SortRows_KEY", -1 },

        { "SortGroupRows", "Trier le groupe" },
            { "SortGroupRows_TOOLTIP", "Trier le groupe" },

        { "SortAscend", "Croissant" },
            { "SortAscend_TOOLTIP", "Croissant" },
            { "SortAscend_KEY", KeyEvent.VK_A },

        { "SortDescend", "Décroissant" },
            { "SortDescend_TOOLTIP", "Décroissant" },
            { "SortDescend_KEY", KeyEvent.VK_D },

        { "Find", "Rechercher dans le tableau..." },
            { "Find_KEY", KeyEvent.VK_H },
            { "Find_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F, getMenuShortcutKeyMask()) },

        { "FindNext", "Rechercher suivant" },
            { "FindNext_KEY", KeyEvent.VK_V },
            { "FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0) },

        { "Replace", "Remplacer..." },
            { "Replace_KEY", KeyEvent.VK_M },
            { "Replace_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_H, getMenuShortcutKeyMask()) },

        // ----- Pivot Menu
        {"CreateGraph", "Créer un graphique" },
            {"CreateGraph_TOOLTIP", "Créer un graphique"},
            {"CreateGraph_KEY", -1},

            {"CreateBar", "Barres" },
                {"CreateBar_TOOLTIP", "Barres" },
                {"CreateBar_KEY", KeyEvent.VK_B },

            {"CreateDot", "Points" },
                {"CreateDot_TOOLTIP", "Points" },
                {"CreateDot_KEY", KeyEvent.VK_P },

            {"CreateLine", "Courbe" },
                {"CreateLine_TOOLTIP", "Courbe" },
                {"CreateLine_KEY", KeyEvent.VK_C },

            {"CreateRibbon", "Ruban" },
                {"CreateRibbon_TOOLTIP", "Ruban" },
                {"CreateRibbon_KEY", KeyEvent.VK_R },

            {"CreateDropLine", "Ligne de chute" },
                {"CreateDropLine_TOOLTIP", "Ligne de chute" },
                {"CreateDropLine_KEY", KeyEvent.VK_P },

            {"CreateArea", "Surfaces" },
                {"CreateArea_TOOLTIP", "Surfaces" },
                {"CreateArea_KEY", KeyEvent.VK_A },

            {"CreatePie", "Circulaire" },
                {"CreatePie_TOOLTIP", "Circulaire" },
                {"CreatePie_KEY", KeyEvent.VK_E },

            {"GraphboardTemplateChooser", "Sélecteur de modèles de représentations graphiques" },
                {"GraphboardTemplateChooser_TOOLTIP", "Sélecteur de modèles de représentations graphiques" },
                {"GraphboardTemplateChooser_KEY", KeyEvent.VK_G },

        {"CreateDataSet", "Créer un jeu de données" },
            {"CreateDataSet_TOOLTIP", "Créer un jeu de données"},
            {"CreateDataSet_KEY", KeyEvent.VK_S},

        {"ConvertTable", "Autoriser la modification" },
            {"ConvertTable_KEY", KeyEvent.VK_E},

        {"Toolbar", "Barre d'outils" },
            {"Toolbar_TOOLTIP", "Barre d'outils" },
            {"Toolbar_KEY", KeyEvent.VK_T },

        { "Hide", "Masquer" },
            { "Hide_TOOLTIP", "Masquer" },
            { "Hide_KEY", KeyEvent.VK_Q },

            { "HideDimension", "Afficher le libellé de dimension" },
                { "HideDimension_TOOLTIP", "Afficher le libellé de dimension" },
                { "HideDimension_KEY", KeyEvent.VK_D },
                { "HideDimension_HIDE", "Masquer le libellé de dimension" },

            { "HideLayerDimension", "Afficher le libellé de la dimension de couche" },
                { "HideLayerDimension_TOOLTIP", "Afficher le libellé de la dimension de couche" },
                { "HideLayerDimension_KEY", KeyEvent.VK_L },
                { "HideLayerDimension_HIDE", "Masquer le libellé de la dimension de couche" },

            { "HideAllCategoryLabels", "Masquer tous les libellés de catégorie" },
                { "HideAllCategoryLabels_TOOLTIP", "Masquer tous les libellés de catégorie" },

            { "ShowCategories", "Afficher toutes les catégories" },
                { "ShowCategories_TOOLTIP", "Afficher toutes les catégories" },
                { "ShowCategories_KEY", KeyEvent.VK_C },

            { "ShowFootnotes", "Afficher toutes les notes de bas de page" },
                { "ShowFootnotes_TOOLTIP", "Afficher toutes les notes de bas de page" },
                { "ShowFootnotes_KEY", KeyEvent.VK_F },

            { "ShowAll", "Afficher tout" },
                { "ShowAll_TOOLTIP", "Afficher tout" },
                { "ShowAll_KEY", KeyEvent.VK_A },

        { "VariableLabels", "Libellés de variable" },
            { "VariableLabels_KEY", KeyEvent.VK_V },

            { "VariableLabelsName", "Nom" },
                { "VariableLabelsName_KEY", KeyEvent.VK_N },

            { "VariableLabelsLabel", "Libellé" },
                { "VariableLabelsLabel_KEY", KeyEvent.VK_L },

            { "VariableLabelsBoth", "Les deux" },
                { "VariableLabelsBoth_KEY", KeyEvent.VK_D },

        { "ValueLabels", "Libellés de valeurs" },
            { "ValueLabels_KEY", KeyEvent.VK_U },

            { "ValueLabelsValue", "Valeur" },
                { "ValueLabelsValue_KEY", KeyEvent.VK_V },

            { "ValueLabelsLabel", "Libellé" },
                { "ValueLabelsLabel_KEY", KeyEvent.VK_A },

            { "ValueLabelsBoth", "Les deux" },
                { "ValueLabelsBoth_KEY", KeyEvent.VK_B },

        {"Gridlines", "Quadrillage" },
            {"Gridlines_TOOLTIP", "Quadrillage" },
            {"Gridlines_KEY", KeyEvent.VK_G },

        {"Language", "Langue" },
            {"Language_TOOLTIP", "Langue" },
            {"Language_KEY", KeyEvent.VK_L },

        {"NavigationPane", "Navigation" },
            {"NavigationPane_TOOLTIP", "Navigation" },
            {"NavigationPane_KEY", KeyEvent.VK_N },

        { "GoFirstRow", "Première ligne" },
            { "GoFirstRow_TOOLTIP", "Atteindre les premières lignes" },
            { "GoFirstRow_KEY", KeyEvent.VK_F },

        { "GoPrevRows", "Lignes précédentes" },
            { "GoPrevRows_TOOLTIP", "Atteindre les lignes précédentes" },
            { "GoPrevRows_KEY", KeyEvent.VK_R },

        { "GoNextRows", "Lignes suivantes" },
            { "GoNextRows_TOOLTIP", "Atteindre les lignes suivantes" },
            { "GoNextRows_KEY", KeyEvent.VK_N },

        { "GoLastRows", "Dernière ligne" },
            { "GoLastRows_TOOLTIP", "Atteindre les dernières lignes" },
            { "GoLastRows_KEY", KeyEvent.VK_L },

        { "NavigateRows", "Parcourir les lignes" },
            { "NavigateRows_TOOLTIP", "Parcourir le sous-menu Lignes" },
            { "NavigateRows_KEY", KeyEvent.VK_N },

        { "DisplayTableRows", "Afficher les tableaux par lignes" },
            { "DisplayTableRows_TOOLTIP", "Afficher les tableaux par lignes" },
            { "DisplayTableRows_KEY", KeyEvent.VK_R },

        { "SetRowsDisplay", "Définir les lignes à afficher..." },
            { "SetRowsDisplay_TOOLTIP", "Définir les lignes à afficher..." },
            { "SetRowsDisplay_KEY", KeyEvent.VK_S },

        { "DisplayTableRows2", "Afficher les tableaux par lignes" },
            { "DisplayTableRows2_KEY", KeyEvent.VK_D },

        { "Title", "Titre" },
            { "Title_TOOLTIP", "Titre" },
            { "Title_KEY", KeyEvent.VK_T },

        { "Caption", "Légende" },
            { "Caption_TOOLTIP", "Légende" },
            { "Caption_KEY", KeyEvent.VK_E },

        { "Footnote", "Note de bas de page" },
            { "Footnote_TOOLTIP", "Note de bas de page" },
            { "Footnote_KEY", KeyEvent.VK_N },

        { "InsertRow", "Ligne" },
            { "InsertRow_KEY", KeyEvent.VK_G },

        { "InsertColumn", "Position" },
            { "InsertColumn_KEY", KeyEvent.VK_C },

        { "InsertCatBefore", "Avant" },
        { "InsertCatBefore_TOOLTIP", "Insérer avant" },
            { "InsertCatBefore_KEY", KeyEvent.VK_B },

        { "InsertCatAfter", "Après" },
        { "InsertCatAfter_TOOLTIP", "Insérer après" },
            { "InsertCatAfter_KEY", KeyEvent.VK_A },

        { "Bookmarks", "Signets" },
            { "Bookmarks_TOOLTIP", "Signets" },
            { "Bookmarks_KEY", KeyEvent.VK_B },
            
        { "ReorderCat", "Réorganiser les catégories" },
            { "ReorderCat_KEY", KeyEvent.VK_R },

        { "InsertBefore", "Insérer avant" },
            { "InsertBefore_KEY", KeyEvent.VK_I },

        { "Swap", "Swap" },
            { "Swap_KEY", KeyEvent.VK_S },

        { "TransposeRowColumn", "Transposer lignes et colonnes" },
            { "TransposeRowColumn_TOOLTIP", "Transposer lignes et colonnes" },
            { "TransposeRowColumn_KEY", KeyEvent.VK_T },

        { "MoveLayerToRows", "Déplacer les couches vers les lignes" },
            { "MoveLayerToRows_TOOLTIP", "Déplacer les couches vers les lignes" },
            { "MoveLayerToRows_KEY", KeyEvent.VK_R },

        { "MoveLayerToColumns", "Déplacer les couches vers les colonnes" },
            { "MoveLayerToColumns_TOOLTIP", "Déplacer les couches vers les colonnes" },
            { "MoveLayerToColumns_KEY", KeyEvent.VK_C },

        { "ResetDefault", "Rétablir les pivots sur les valeurs par défaut" },
            { "ResetDefault_TOOLTIP", "Rétablir les pivots sur les valeurs par défaut" },
            { "ResetDefault_KEY", KeyEvent.VK_D },

        { "PivotingTrays", "Structure pivotante" },
            { "PivotingTrays_TOOLTIP", "Structure pivotante" },
            { "PivotingTrays_KEY", KeyEvent.VK_P },

        { "GotoLayer", "Aller aux couches..." },
            { "GotoLayer_TOOLTIP", "Aller aux couches" },
            { "GotoLayer_KEY", KeyEvent.VK_L },

        { "CellProperties", "Propriétés de la cellule" },
            { "CellProperties_TOOLTIP", "Propriétés de la cellule" },
            { "CellProperties_KEY", KeyEvent.VK_C },

        { "TableProperties", "Propriétés du tableau" },
            { "TableProperties_TOOLTIP", "Propriétés du tableau" },
            { "TableProperties_KEY", KeyEvent.VK_T },

        { "TableLooks", "Modèles de tableaux" },
            { "TableLooks_TOOLTIP", "Modèles de tableaux" },
            { "TableLooks_KEY", KeyEvent.VK_L },

        { "Font", "Polices" },
            { "Font_TOOLTIP", "Polices" },
            { "Font_KEY", KeyEvent.VK_F },

        { "FootnoteMarker", "Marque de note de bas de page" },
            { "FootnoteMarker_TOOLTIP", "Marque de bas de page" },
            { "FootnoteMarker_KEY", KeyEvent.VK_M },

        { "SetDataCellWidths", "Largeur des cellules" },
            { "SetDataCellWidths_TOOLTIP", "Définition de la largeur des cellules de données" },
            { "SetDataCellWidths_KEY", KeyEvent.VK_R },

        { "Autofit", "Ajustement automatique" },
            { "Autofit_TOOLTIP", "Ajustement automatique" },
            { "Autofit_KEY", KeyEvent.VK_A },

        { "RenumberFootnotes", "Renuméroter notes de bas de page" },
            { "RenumberFootnotes_TOOLTIP", "Renuméroter notes de bas de page" },
            { "RenumberFootnotes_KEY", KeyEvent.VK_N },

        { "RotateInnerColumnLabels", "Faire pivoter les libellés des colonnes internes" },
            { "RotateInnerColumnLabels_TOOLTIP", "Faire pivoter les libellés des colonnes internes" },
            { "RotateInnerColumnLabels_KEY", KeyEvent.VK_I },

        { "RotateOuterRowLabels", "Faire pivoter les libellés des lignes externes" },
            { "RotateOuterRowLabels_TOOLTIP", "Faire pivoter les libellés des lignes externes" },
            { "RotateOuterRowLabels_KEY", KeyEvent.VK_R },

        { "KeepTogether", "Conserver ensemble" },
            { "KeepTogether_TOOLTIP", "Conserver ensemble" },
            { "KeepTogether_KEY", KeyEvent.VK_B },

        { "BreakHere", "Rupture ici" },
            { "BreakHere_TOOLTIP", "Rupture ici" },
            { "BreakHere_KEY", KeyEvent.VK_B },

        { "RemoveKeepTogether", "Supprimer Conserver ensemble" },
            { "RemoveKeepTogether_TOOLTIP", "Supprimer Conserver ensemble" },
            { "RemoveKeepTogether_KEY", -1 },

        { "RemoveBreakHere", "Supprimer rupture ici" },
            { "RemoveBreakHere_TOOLTIP", "Supprimer rupture ici" },
            { "RemoveBreakHere_KEY", -1 },

        { "BreakPointMenu", "Points de rupture" },
            { "BreakPointMenu_TOOLTIP", "Points de rupture" },
            { "BreakPointMenu_KEY", KeyEvent.VK_F },

        { "DisplayBreakPoint", "Afficher les points de rupture" },
            { "DisplayBreakPoint_TOOLTIP", "Afficher les points de rupture" },
            { "DisplayBreakPoint_KEY", KeyEvent.VK_F },

        { "VerticalBreakpoint", "Point de rupture vertical" },
            { "VerticalBreakpoint_TOOLTIP", "Point de rupture vertical" },
            { "VerticalBreakpoint_KEY", KeyEvent.VK_V },

        { "HorizontalBreakpoint", "Point de rupture horizontal" },
            { "HorizontalBreakpoint_TOOLTIP", "Point de rupture horizontal" },
            { "HorizontalBreakpoint_KEY", KeyEvent.VK_H },

        { "ClearBreakpoint", "Effacer le point de rupture ou le groupe" },
            { "ClearBreakpoint_TOOLTIP", "Effacer le point de rupture ou le groupe" },
            { "ClearBreakpoint_KEY", KeyEvent.VK_C },

        { "help_pt_Topics", "Rubriques" },
            { "help_pt_Topics_TOOLTIP", "Rubriques" },
            { "help_pt_Topics_KEY", KeyEvent.VK_R },

        { "ResultsCoach", "Assistant de résultats" },
            { "ResultsCoach_TOOLTIP", "Assistant de résultats" },
            { "ResultsCoach_KEY", KeyEvent.VK_R },

        { "ContextSelectTable", "Sélectionner le tableau" },
            { "ContextSelectTable_TOOLTIP", "Sélectionner le tableau" },
            { "ContextSelectTable_KEY", KeyEvent.VK_S },

        { "ContextHideCategory", "Masquer la catégorie" },
            { "ContextHideCategory_TOOLTIP", "Masquer la catégorie" },
            { "ContextHideCategory_KEY", KeyEvent.VK_Q },

        { "ContextInsertFootnote", "Insérer une note de bas de page" },
            { "ContextInsertFootnote_TOOLTIP", "Insérer une note de bas de page" },
            { "ContextInsertFootnote_KEY", KeyEvent.VK_I },

        { "ContextDeleteFootnotes", "Supprimer les notes de bas de page" },
            { "ContextDeleteFootnotes_TOOLTIP", "Supprimer les notes de bas de page" },
            { "ContextDeleteFootnotes_KEY", KeyEvent.VK_D },

        { "ContextHideFootnotes", "Masquer les notes de bas de page" },
            { "ContextHideFootnotes_SHOW", "Afficher les notes de bas de page" },
            { "ContextHideFootnotes_TOOLTIP", "Masquer les notes de bas de page" },
            { "ContextHideFootnotes_KEY", KeyEvent.VK_Q },

        { "ContextCaseStudies", "Etudes de cas pas à pas" },
        { "ContextCaseStudies_TOOLTIP", "Etudes de cas pas à pas" },
            { "ContextCaseStudies_KEY", KeyEvent.VK_C },


        { "WhatIsThis", "Qu'est-ce que c'est ?" },
            { "WhatIsThis_TOOLTIP", "Qu'est-ce que c'est ?" },
            { "WhatIsThis_KEY", KeyEvent.VK_W },

        { "PivotCtrl_IMAGE", getImageResourceFullPath()+"pivotCtrl.png" },

        // --------- ToolBar images
        { "ToolBarUndo_IMAGE", getToolbarImageResourceFullPath()+"Undo.png" },
        { "ToolBarRedo_IMAGE", getToolbarImageResourceFullPath()+"Redo.png"  },
        { "ToolBarPvCtrl_IMAGE", getImageResourceFullPath()+"pivotCtrl.png"  },
        { "ToolBarBold_IMAGE", getImageResourceFullPath()+"Bold.png"  },
        { "ToolBarItalic_IMAGE", getImageResourceFullPath()+"Italic.png"  },
        { "ToolBarUnderline_IMAGE", getImageResourceFullPath()+"Underline.png"  },

        { "ToolBarAlignMixed_IMAGE", getImageResourceFullPath()+"alignMixed.png" },
        { "ToolBarAlignLeft_IMAGE", getImageResourceFullPath()+"alignLeft.png"  },
        { "ToolBarAlignCenter_IMAGE", getImageResourceFullPath()+"alignCenter.png"  },
        { "ToolBarAlignRight_IMAGE", getImageResourceFullPath()+"alignRight.png"  },
        { "ToolBarCreateGraph_IMAGE", getToolbarImageResourceFullPath()+"table2Chart.png"  },

        // ----------- ToolBar Title
        { "ToolBarTitle", "Formatage de la barre d'outils" },

        // ---------- ToolBar Tooltip
        { "ToolBarUndo_TOOLTIP", "Annuler" },
        { "ToolBarRedo_TOOLTIP", "Rétablir" },
        { "ToolBarPvCtrl_TOOLTIP", "Contrôles de rotation" },

        { "ToolBarBold_TOOLTIP", "Gras" },
        { "ToolBarItalic_TOOLTIP", "Italique" },
        { "ToolBarUnderline_TOOLTIP", "Souligné" },

        // sample character shown on the text color button
        { "ToolbarTextColorSampleChar", "A" },

        { "ToolBarAlignMixed_TOOLTIP", "Aligner diversement" },
        { "ToolBarAlignLeft_TOOLTIP", "Aligner à gauche" },
        { "ToolBarAlignCenter_TOOLTIP", "Aligner au centre" },
        { "ToolBarAlignRight_TOOLTIP", "Aligner à droite" },
        { "ToolBarCreateGraph_TOOLTIP", "Créer un graphique" },

        { "ToolBarUndo2_IMAGE", getToolbarImageResourceFullPath()+"UndoLarge.png" },
        { "ToolBarRedo2_IMAGE", getToolbarImageResourceFullPath()+"RedoLarge.png"  },
        { "ToolBarPvCtrl2_IMAGE", getToolbarImageResourceFullPath()+"PivotLarge.png"  },
        { "ToolBarBold2_IMAGE", getToolbarImageResourceFullPath()+"BoldLarge.png"  },
        { "ToolBarItalic2_IMAGE", getToolbarImageResourceFullPath()+"ItalicLarge.png"  },
        { "ToolBarUnderline2_IMAGE", getToolbarImageResourceFullPath()+"UnderlineLarge.png"  },

        { "ToolBarAlignMixed2_IMAGE", getToolbarImageResourceFullPath()+"AlignMixedLarge.png" },
        { "ToolBarAlignLeft2_IMAGE", getToolbarImageResourceFullPath()+"AlignLeftLarge.png"  },
        { "ToolBarAlignCenter2_IMAGE", getToolbarImageResourceFullPath()+"AlignCenterLarge.png"  },
        { "ToolBarAlignRight2_IMAGE", getToolbarImageResourceFullPath()+"AlignRightLarge.png"  },
        { "ToolBarCreateGraph2_IMAGE", getToolbarImageResourceFullPath()+"Table2ChartLarge.png"  },
                
        // ---------- ToolBar Tooltip
        { "ToolBarUndo2_TOOLTIP", "Annuler" },
        { "ToolBarRedo2_TOOLTIP", "Rétablir" },
        { "ToolBarPvCtrl2_TOOLTIP", "Contrôles de rotation" },

        { "ToolBarBold2_TOOLTIP", "Gras" },
        { "ToolBarItalic2_TOOLTIP", "Italique" },
        { "ToolBarUnderline2_TOOLTIP", "Souligné" },

        { "ToolBarAlignMixed2_TOOLTIP", "Aligner diversement" },
        { "ToolBarAlignLeft2_TOOLTIP", "Aligner à gauche" },
        { "ToolBarAlignCenter2_TOOLTIP", "Aligner au centre" },
        { "ToolBarAlignRight2_TOOLTIP", "Aligner à droite" },
        { "ToolBarCreateGraph2_TOOLTIP", "Créer un graphique" },

        // ---------- Breakpoints ToolBar
        { "BPTBExitMode_IMAGE", getToolbarImageResourceFullPath()+"ExitBkMode.png"  },
        { "BPTBTogether_IMAGE", getToolbarImageResourceFullPath()+"Together.png"  },
        { "BPTBVertBreak_IMAGE", getToolbarImageResourceFullPath()+"VertBreak.png"  },
        { "BPTBHorzBreak_IMAGE", getToolbarImageResourceFullPath()+"HorzBreak.png"  },
        { "BPTBClear_IMAGE", getToolbarImageResourceFullPath()+"Clear.png"  },
        { "BreakpointsToolBarTitle", "Points de rupture" },

        { "BPTBExitMode_TOOLTIP", "Quitter le mode des points de rupture" },
        { "BPTBTogether_TOOLTIP", "Conserver ensemble" },
        { "BPTBVertBreak_TOOLTIP", "Point de rupture vertical" },
        { "BPTBHorzBreak_TOOLTIP", "Point de rupture horizontal" },
        { "BPTBClear_TOOLTIP", "Effacer" },

        // -------------- Property Dialog common buttons
        { "PropertyOK",                             "OK" },
        { "PropertyOK_KEY",                         KeyEvent.VK_O },
        { "PropertyContinue",               "Poursuivre" },
        { "PropertyCancel",     "Annuler" },
        { "PropertyCancel_KEY", KeyEvent.VK_C },
        { "PropertyApply",      "Appliquer" },
        { "PropertyApply_KEY",  KeyEvent.VK_A },
        { "PropertyHelp",     "Aide" },
        { "PropertyHelp_KEY", KeyEvent.VK_A },

        //---------- TabPanel
        { "TablePropTitle", "Propriétés du tableau" },

        { "TableGeneralTitle", "Général" },
        { "TableFootnotesTitle", "Remarques" },
        { "TableCellFormatsTitle", "Formats de cellule" },
        { "TableBordersTitle", "Bordures" },
        { "TablePrintingTitle", "Impression" },

        // table undo/redo name

        {"TablePropUndoEditPresName", "Format de tableau"},

        // table general title
        {"TablePropGeneralGeneral", "Général"},
        {"TablePropGeneralHideEmpty", "Masquer les lignes et les colonnes vides"},
        {"TablePropGeneralHideEmpty_KEY", KeyEvent.VK_Q},
        {"TablePropGeneralRowDim", "Libellés de dimension des lignes"},
        {"TablePropGeneralInConer", "Dans l'angle"},
        {"TablePropGeneralInConer_KEY", KeyEvent.VK_G},
        {"TablePropGeneralNested", "Imbrication"},
        {"TablePropGeneralNested_KEY", KeyEvent.VK_N},
        {"TablePropGeneralColumnWidth", "Largeur des colonnes"},
        {"TablePropGeneralColumnWidth_KEY", KeyEvent.VK_W},
        {"TablePropGeneralMinColmnWidth", "Largeur minimum pour les libellés de colonnes :"},
        {"TablePropGeneralMinColmnWidth_KEY", KeyEvent.VK_M},
        {"TablePropGeneralMaxColmnWidth", "Largeur maximum pour les libellés de colonnes :"},
        {"TablePropGeneralMaxColmnWidth_KEY", KeyEvent.VK_X},
        {"TablePropGeneralMinRowWidth", "Largeur minimum pour les libellés de lignes :"},
        {"TablePropGeneralMinRowWidth_KEY", KeyEvent.VK_R},
        {"TablePropGeneralMaxRowWidth", "Largeur maximum pour les libellés de lignes :"},
        {"TablePropGeneralMaxRowWidth_KEY", KeyEvent.VK_L},
        {"TablePropGeneralSample", "Echantillon"},
        {"TablePropGeneralErrorMsg", "La valeur minimum doit être inférieure ou égale à la valeur maximum"},
        {"TablePropGeneralRowColor", "Autre couleur de ligne :"},
        {"TablePropGeneralRowColor_KEY", KeyEvent.VK_U},

        // table footnotes title
        {"TablePropFootnotes", "Notes de bas de page"},
        {"TablePropFootnotesNumFormat", "Format numérique"},
        {"TablePropFootnotesAlphabetic", "Alphabétique"},
        {"TablePropFootnotesAlphabetic_KEY", KeyEvent.VK_Q},
        {"TablePropFootnotesNumeric", "Numérique"},
        {"TablePropFootnotesNumeric_KEY", KeyEvent.VK_N},
        {"TablePropFootnotesMarkerPos", "Position des marques"},
        {"TablePropFootnotesSuperscript", "Exposant"},
        {"TablePropFootnotesSuperscript_KEY", KeyEvent.VK_P},
        {"TablePropFootnotesSubscript", "Indice"},
        {"TablePropFootnotesSubscript_KEY", KeyEvent.VK_I},

        {"TablePropTableComment", "Commentaire du tableau"},
        {"TablePropCommentText", "Texte du commentaire"},
        {"TablePropCommentText_KEY", KeyEvent.VK_T},

        // table border title
        {"TablePropBordersBorder", "Bordure :"},
        {"TablePropBordersBorder_KEY", KeyEvent.VK_B},
        {"TablePropBordersBorders", "Bordures"},
        {"TablePropBorders0", "Séparateur titre/couche"},
        {"TablePropBorders1", "Cadre intérieur gauche"},
        {"TablePropBorders2", "Cadre intérieur droit"},
        {"TablePropBorders3", "Cadre intérieur supérieur"},
        {"TablePropBorders4", "Cadre intérieur inférieur"},
        {"TablePropBorders5", "Cadre extérieur gauche"},
        {"TablePropBorders6", "Cadre extérieur droit"},
        {"TablePropBorders7", "Cadre extérieur supérieur"},
        {"TablePropBorders8", "Cadre extérieur inférieur"},
        {"TablePropBorders9", "Zone de données gauche"},
        {"TablePropBorders10", "Zone de données supérieure"},
        {"TablePropBorders11", "Bordure horizontale de catégorie (lignes)"},
        {"TablePropBorders12", "Bordure horizontale de dimension (lignes)"},
        {"TablePropBorders13", "Bordure verticale de catégorie (lignes)"},
        {"TablePropBorders14", "Bordure verticale de dimension (lignes)"},
        {"TablePropBorders15", "Bordure horizontale de catégorie (colonnes)"},
        {"TablePropBorders16", "Bordure horizontale de dimension (colonnes)"},
        {"TablePropBorders17", "Bordure verticale de catégorie (colonnes)"},
        {"TablePropBorders18", "Bordure verticale de dimension (colonnes)"},
        {"TablePropBordersWeight_KEY", KeyEvent.VK_W},
        {"TablePropBordersStyle", "Style"},

        {"TablePropBordersStyle_KEY", KeyEvent.VK_S},


        // table cell format group title
        {"TablePropCellFormatTextTitle", "Texte"},
        {"TablePropCellFormatAlignTitle", "Alignement"},
        {"TablePropCellFormatBackTitle", "Couleur d'arrière-plan"},
        {"TablePropCellFormatMarginTitle", "Marges intérieures (en {0})"},

        {"TablePropCellFormatIn", "pouces"},
        {"TablePropCellFormatPt", "points"},
        {"TablePropCellFormatCm", "centimètres"},

        {"TablePropCellFormatAlignDecimal_IMAGE", getImageResourceFullPath()+"decimals.png"  },
        {"TablePropCellFormatAlignTop_IMAGE", getImageResourceFullPath()+"top.png"  },
        {"TablePropCellFormatAlignCenter_IMAGE", getImageResourceFullPath()+"vcenter.png"  },
        {"TablePropCellFormatAlignBottom_IMAGE", getImageResourceFullPath()+"bottom.png"  },

        {"TablePropCellFormatAlignDecimal_TOOLTIP", "Décimal"},
        {"TablePropCellFormatAlignTop_TOOLTIP", "Haut"},
        {"TablePropCellFormatAlignCenter_TOOLTIP", "Centre"},
        {"TablePropCellFormatAlignBottom_TOOLTIP", "Bas"},

        {"TablePropCellFormatArea", "Surface :"},
        {"TablePropCellFormatArea_KEY", KeyEvent.VK_S},
        {"TablePropCellFormatAreaTitle", "Titre"},
        {"TablePropCellFormatAreaLayers", "Couches"},
        {"TablePropCellFormatAreaCornerLabels", "Libellés de coins"},
        {"TablePropCellFormatAreaRowLabels", "Libellés de lignes"},
        {"TablePropCellFormatAreaColLabels", "Libellés de colonnes"},
        {"TablePropCellFormatAreaData", "Données"},
        {"TablePropCellFormatAreaCaption", "Légende"},
        {"TablePropCellFormatAreaFootnotes", "Notes de bas de page"},

        {"TablePropCellFormatFillColor", "Couleur :"},
        {"TablePropCellFormatFillColor_KEY", KeyEvent.VK_C},


        {"TablePropCellFormatMarginTop", "Haut :"},
        {"TablePropCellFormatMarginTop_KEY", KeyEvent.VK_T},
        {"TablePropCellFormatMarginLeft", "Gauche :"},
        {"TablePropCellFormatMarginLeft_KEY", KeyEvent.VK_H},
        {"TablePropCellFormatMarginBottom", "Bas :"},
        {"TablePropCellFormatMarginBottom_KEY", KeyEvent.VK_B},
        {"TablePropCellFormatMarginRight", "Droite :"},
        {"TablePropCellFormatMarginRight_KEY", KeyEvent.VK_R},

        {"TablePropPrintAllLayer", "Imprimer toutes les couches"},
        {"TablePropPrintAllLayer_KEY", KeyEvent.VK_P},
        {"TablePropPrintOnPage", "Imprimer chaque couche sur une page distincte"},
        {"TablePropPrintOnPage_KEY", KeyEvent.VK_T},

        {"TablePropPrintRescaleWide", "Redimensionner largeur de tableau"},
        {"TablePropPrintRescaleWide_KEY", KeyEvent.VK_M},
        {"TablePropPrintRescaleLong", "Redimensionner longueur de tableau"},
        {"TablePropPrintRescaleLong_KEY", KeyEvent.VK_R},

        {"TablePropPrintLines", "Lignes veuves/orphelines :"},
        {"TablePropPrintLines_KEY", KeyEvent.VK_O},

        {"TablePropPrintContTextLabel", "Texte de suite :"},
        {"TablePropPrintContTextLabel_KEY", KeyEvent.VK_X},
        {"TablePropPrintContText", "(suite)"},
        {"TablePropPrintPositionTitle", "Position du texte de suite"},
        {"TablePropPrintBottom", "Au bas du tableau (à la fin de la légende)"},
        {"TablePropPrintBottom_KEY", KeyEvent.VK_B},
        {"TablePropPrintTop", "En haut du tableau (à la fin du titre)"},
        {"TablePropPrintTop_KEY", KeyEvent.VK_F},

        // -------------- Table Look dialog
        {"TableLookDlgTitle", "Modèles de tableaux"},
        {"TableLookFilterDes", "Modèles de tableaux (*.stt)"},
        {"TableLookSelectionLabel", "Modèle de tableau :"},
        {"TableLookFiles", "Fichiers de modèles de tableau :"},
        {"TableLookFiles_KEY", KeyEvent.VK_F},
        {"TableLookBrowse", "Parcourir..."},
        {"TableLookBrowse_KEY", KeyEvent.VK_P},
        {"TableLookReset", "Réinitialiser tous les formats de cellules du modèle de tableau"},
        {"TableLookReset_KEY", KeyEvent.VK_R},

        {"TableLookSaveLook", "Enregistrer modèle"},
        {"TableLookSaveLook_KEY", KeyEvent.VK_S},
        {"TableLookSaveAs", "Enregistrer sous"},
        {"TableLookSaveAs_KEY", KeyEvent.VK_A},
        {"TableLookEditLook", "Modifier modèle..."},
        {"TableLookEditLook_KEY", KeyEvent.VK_E},

        {"TableLookAsDisplayed", "<Tel qu'il est affiché>"},
        {"TableLookSystemDefault", "<Système par défaut>"},
        {"TableLookClassicDefault", "<Classique par défaut>"},

        // ---------------- File Chooser
        {"TableLookSaveTitle", "Enregistrer"},
        {"TableLookSaveAsTitle", "Enregistrer sous"},
        {"TableLookSaveAsType", "Enregistrer sous le type :"},
        {"TableLookFilesOfType", "Fichiers de type :"},

        {"TableLookSaveAsWarnMsg", "Vous ne disposez pas des autorisations nécessaires pour effectuer un enregistrement dans ce répertoire."},
        {"TableLookSaveLookWarnMsg", "Cliquez sur le bouton Parcourir pour sélectionner un emplacement différent."},
        { "WarningMessageTitle", "Avertissement"},



        // ------- Pivot Toolbar keyboard shortcut
        {"ToolbarFormatTextColor_KEY", KeyEvent.VK_C},


        // ______ Data Width Dialog
        {"DataCellWidthDlgTitle", "Définition de la largeur des cellules de données"},
        {"WidthForAllCells", "Largeur de toutes les cellules de données :"},

        // _________ Cell Property Dialog
        {"CellPropTitle", "Propriétés de la cellule"},

        // _________ table font propresentation
        {"CellFontTitle", "Police et arrière-plan"},
        {"CellFormatTitle", "Valeur de format"},
        {"CellAlignmentTitle", "Alignement et marges"},

        {"CellFontPreview", "Aperçu"},
        {"CellFontHorzAlign", "Alignement horizontal"},
        {"CellFontVertAlign", "Alignement vertical"},
        {"CellFontMargins", "Marges"},
        {"CellFontLeft", "Gauche"},
        {"CellFontLeft_KEY", KeyEvent.VK_H},
        {"CellFontHCenter", "Centre"},
        {"CellFontHCenter_KEY", KeyEvent.VK_C},
        {"CellFontVCenter", "Centre"},
        {"CellFontVCenter_KEY", KeyEvent.VK_E},
        {"CellFontRight", "Droite"},
        {"CellFontRight_KEY", KeyEvent.VK_R},
        {"CellFontMixed", "Mixte"},
        {"CellFontMixed_KEY", KeyEvent.VK_M},
        {"CellFontTop", "Haut"},
        {"CellFontTop_KEY", KeyEvent.VK_T},
        {"CellFontBottom", "Bas"},
        {"CellFontBottom_KEY", KeyEvent.VK_B},
        {"CellFontDecimal", "Décimal"},
        {"CellFontDecimal_KEY", KeyEvent.VK_D},
        {"CellFontOffset", "Décalage à droite"},
        {"CellFontOffset_KEY", KeyEvent.VK_O},
        {"CellFontPt", "pt."},
        {"CellFontIn", "dans"},
        {"CellFontCm", "cm"},

        {"CellFontMarginTop", "Haut :"},
        {"CellFontMarginTop_KEY", KeyEvent.VK_P},
        {"CellFontMarginBottom", "Bas :"},
        {"CellFontMarginBottom_KEY", KeyEvent.VK_T},
        {"CellFontMarginLeft", "Gauche :"},
        {"CellFontMarginLeft_KEY", KeyEvent.VK_H},
        {"CellFontMarginRight", "Droite :"},
        {"CellFontMarginRight_KEY", KeyEvent.VK_R},

        // ------------- cell text font component
        {"CellPropeFont", "Polices"},
        {"CellPropeFamily", "Famille :"},
        {"CellPropeFamily_KEY", KeyEvent.VK_F},
        {"CellPropeStyle", "Style :"},
        {"CellPropeStyle_KEY", KeyEvent.VK_Y},
        {"CellPropeSize", "Taille :"},
        {"CellPropeSize_KEY", KeyEvent.VK_T},

        {"CellPropeFontInclude", "Inclure les informations sur la police dans TableLook"},

        {"CellPropeAuto", "Automatique"},
        {"CellPropeNormal", "Normal"},
        {"CellPropeBold", "Gras"},
        {"CellPropeItalics", "Italique"},
        {"CellPropeBoldItalics", "Gras italique"},
        {"CellPropePreviewPref", "Aperçu dans la taille favorite"},
        {"CellPropeTextSample", "AaBbCc 123"},
        {"CellPropeColor", "Couleur"},

        {"CellPropeInvalidSizeTitle", "Taille non valide"},
        {"CellPropeInvalidSizeMsg", "La taille indiquée n'est pas une valeur valide"},
        {"CellPropeInvalidPrefSizeMsg", "La taille de police favorite doit être supérieure ou égale à la taille minimale"},


        {"CellColorForground", "Couleur du texte"},
        {"CellColorForground_KEY", KeyEvent.VK_C},

        // color palette texts
        {"CellColorBackground",             "Arrière-plan"},

        {"ColorPalette0_SPEECH", "Affecter la couleur au texte"},
        {"ColorPalette0_KEY", KeyEvent.VK_P},
        {"ColorPaletteBorder", "Bordure"},

        {"ColorPalette1_SPEECH", "Affecter la couleur à l'arrière-plan"},
        {"ColorPalette1_KEY", KeyEvent.VK_B},

        {"ColorPaletteMultiSelection", "Sélection multiple"},

        // ______ Text Layout Peoperty in TableProperty dialog
        {"TextLayoutPaddingError", "Les marges doivent être comprises entre 0 et 50"},
        {"TextLayoutOrientError", "L'orientation personnalisée doit être comprise entre 0 et 359"},

        // CellFormat component
        {"CellFormatFormatGroup", "Format"},
        {"CellFormatCategory", "Catégorie :"},
        {"CellFormatCategory_KEY", KeyEvent.VK_C},
        {"CellFormatFormat", "Format :"},
        {"CellFormatFormat_KEY", KeyEvent.VK_F},
        {"CellFormatDecimals", "Décimales :"},
        {"CellFormatDecimals_KEY", KeyEvent.VK_D},
        {"CellFormatAdjustWidth", "Ajuster le format à la largeur des cellules"},
        {"CellFormatAdjustWidth_KEY", KeyEvent.VK_J},

        // cell format categories
        {"CellFormatCategory0",             "Tous"},
        {"CellFormatCategory1",             "Nombre"},
        {"CellFormatCategory2",             "Date"},
        {"CellFormatCategory3",             "Heure"},
        {"CellFormatCategory4",             "Devise"},

        // Number format
        {"CellFormatNumber0",               "#.#"},
        {"CellFormatNumber1",               "#.# ; #.##E-#"},
        {"CellFormatNumber2",               "#,###.##"},
        {"CellFormatNumber3",               "#.###,##"},
        {"CellFormatNumber4",               "#.##E+##"},
        {"CellFormatNumber5",               "##.#%"},

        // Date format
        {"CellFormatDate0",                 "jj-mmm-aa"},
        {"CellFormatDate1",                 "jj-mmm-aaaa"},
        {"CellFormatDate2",                 "mm/jj/aa"},
        {"CellFormatDate3",                 "mm/jj/aaaa"},
        {"CellFormatDate4",                 "jj.mm.aa"},
        {"CellFormatDate5",                 "jj.mm.aaaa"},
        {"CellFormatDate6",                 "aa/mm/jj"},
        {"CellFormatDate7",                 "aaaa/mm/jj"},
        {"CellFormatDate8",                 "aajjj"},
        {"CellFormatDate9",                 "aaaajjj"},
        {"CellFormatDate10",                "t T aa"},
        {"CellFormatDate11",                "t T aaaa"},
        {"CellFormatDate12",                "mmm aa"},
        {"CellFormatDate13",                "mmm aaaa"},
        {"CellFormatDate14",                "ss SE aa"},
        {"CellFormatDate15",                "ss SE aaaa"},
        {"CellFormatDate16",                "jj-mmm-aaaa hh:mm"},
        {"CellFormatDate17",                "jj-mmm-aaaa hh:mm:ss.##"},
        {"CellFormatDate18",                "aaaa-mm-jj hh:mm"},
        {"CellFormatDate19",                "aaaa-mm-jj hh:mm:ss.##"},
        {"CellFormatDate20",                "jjj.hh.mm"},
        {"CellFormatDate21",                "jjj.hh/mm.ss.##"},
        {"CellFormatDate22",                "lundi, mardi..."},
        {"CellFormatDate23",                "janvier, février..."},

        // Time format
        {"CellFormatTime0",                 "jj-mmm-aaaa hh:mm"},
        {"CellFormatTime1",                 "jj-mmm-aaaa hh:mm.ss.##"},
        {"CellFormatTime2",                 "aaaa-mm-jj hh:mm"},
        {"CellFormatTime3",                 "aaaa-mm-jj hh:mm:ss.##"},
        {"CellFormatTime4",                 "jjj.hh.mm"},
        {"CellFormatTime5",                 "jjj.hh/mm.ss.##"},
        {"CellFormatTime6",                 "mm:ss.##"},
        {"CellFormatTime7",                 "hh:mm"},
        {"CellFormatTime8",                 "hh:mm:ss.##"},

        // Currency format
        {"CellFormatCurrency0",                 "$#,###.##"},
        {"CellFormatCurrency1",                 "#,###;-#,###"},
        {"CellFormatCurrency2",                 "#,###;-#,###"},
        {"CellFormatCurrency3",                 "#,###;-#,###"},
        {"CellFormatCurrency4",                 "#,###;-#,###"},
        {"CellFormatCurrency5",                 "#,###;-#,###"},

        {"CellFormatCurrencySymbol",                 "#"},
        {"CellFormatCurrencyColon",                 ":"},
        {"CellFormatCurrencyNegative",                 "-"},
        {"CellFormatCurrencyDolor",                 "$"},

        {"period",                          "."},
        {"comma",                           ","},

        {"ToDateError",                 "Impossible de modifier en format de date"},
        {"FromDateError",               "Impossible de modifier en format numérique"},
        {"CellFormatPercent",               "%"},

        {"PivotingTraysTitle", "Structure pivotante"},
        {"PivotTraysLayer", "COUCHE"},
        {"PivotTraysRow", "LIGNE"},
        {"PivotTraysColumn", "COLONNE"},

        { "DropBtnTextColor", "Couleur du texte" },
        { "DropBtnFillColor", "Couleur de remplissage" },

        { "ComboFontFace", "Type de police" },
        { "ComboFontSize", "Taille de police" },
        { "SampleTitle", "Echantillon" },

        { "TableToChartDescriptionBar", "Graphique à barres à partir du tableau croisé dynamique" },
        { "TableToChartDescriptionDot", "Tracé de points à partir du tableau croisé dynamique" },
        { "TableToChartDescriptionLine", "Graphique à courbes à partir du tableau croisé dynamique" },
        { "TableToChartDescriptionArea", "Graphique en surfaces partir du tableau croisé dynamique" },
        { "TableToChartDescriptionPie", "Graphique circulaire à partir du tableau croisé dynamique" },

        { "TableToChartValuesAxisLabel", "Valeurs" },

        { "InsertTableTitle", "Titre du tableau" },
        { "InsertTableCaption", "Légende du tableau" },
        { "InsertTableFootnote", "Note de bas de page" },

        { "DefaultDimensionLabele", "Libellé de dimension" },
        { "GroupLabel", "Libellé de groupe" },


        { "CellDateTimeQuarter", "Q" },
        { "CellDateTimeWeek", "SE" },

        {"CopyPasteDiffShape", "Les zones à copier et coller ont des formes différentes. \n" +
        "Voulez-vous copier quand même ?"},

        {"FileExistTitle", "Fichier existant"},
        {"FileExistMessage", "Ce fichier existe déjà. \n" +
        "Voulez-vous remplacer le fichier existant ?"},

        { "TableLongRowLabelMsg", "Ce tableau croisé dynamique contient un libellé de ligne très long. "+
                    "Le tableau ne peut pas être ajusté à la page et il a été exporté \"en l'état\"."},

        { "GoToLayerCategory", "Atteindre la catégorie de la couche" },
        {"GoToLayerDim", "Catégorie visible pour chaque dimension de la couche :"},
           {"GoToLayerDim_KEY", KeyEvent.VK_D},
        {"GoToLayerStat", "Catégories pour "},
           {"GoToLayerStat_KEY", KeyEvent.VK_C},
        {"GoToLayerStatSuffix", ":"},

        //--- for Footnote Marker Dialog
        { "FootnoteMarkerTitle", "Marque de bas de page" },
        {"FootnoteMarkerStandard", "Marque standard"},
           {"FootnoteMarkerStandard_KEY", KeyEvent.VK_S},
        {"FootnoteMarkerSpecial", "Marque spéciale"},
           {"FootnoteMarkerSpecial_KEY", KeyEvent.VK_P},
        
        { "FootnoteSeparator", "," },
        { "SigIdentifierFootnoteSeparator", ";" },

        { "ReorderHorzDrag_IMAGE", getImageResourceFullPath()+"horzDrag.png"  },
        { "ReorderVertDrag_IMAGE", getImageResourceFullPath()+"vertDrag.png"  },
        
        { "PreviewProcessing", "Traitement en cours..." },

        { "PivotSampleLang",             "fr-FR"},

        { "PivotSampleTitle",            "Titre du tableau"},
        { "PivotSampleCaption",          "Légende du tableau"},
        { "PivotSampleFootA",            "Texte pour note de bas de page a."},
        { "PivotSampleFootB",            "Texte pour note de bas de page b."},


        { "PivotSampleLayer",            "Couche"},
        { "PivotSampleGroup",            "groupe"},
        
        { "DisplayTableByRowsTitle",    "Définir les lignes à afficher" },
            { "IDS_PIVOT_TABLE_ROWS", "Lignes à afficher :" },
            { "IDK_PIVOT_TABLE_ROWS_KEY", KeyEvent.VK_R },
            { "IDS_PIVOT_TABLE_TOLERANCE", "Tolérance Veuve/Orpheline :" },
            { "IDK_PIVOT_TABLE_TOLERANCE_KEY", KeyEvent.VK_W },
            
        // Navigation controls
        { "FirstRows_IMAGE",  getImageResourceFullPath()+"firstRows.png" },
        { "PrevRows_IMAGE",   getImageResourceFullPath()+"prevRows.png"  },
        { "NextRows_IMAGE",   getImageResourceFullPath()+"nextRows.png"  },
        { "LastRows_IMAGE",   getImageResourceFullPath()+"lastRows.png"  },
        { "FirstRows_TOOLTIP", "Atteindre les premières lignes" },
        { "PrevRows_TOOLTIP",  "Atteindre les lignes précédentes" },
        { "NextRows_TOOLTIP",  "Atteindre les lignes suivantes" },
        { "LastRows_TOOLTIP",  "Atteindre les dernières lignes" },
        
        { "table_row_range",   "Lignes %d à %d de %d" },
        { "table_row_hidden",  " (certaines lignes sont masquées)" },
        
        // Validation messages
        { "rows_range_warning", "Le point de rupture des cellules ne peut pas être inférieur à 10 ni supérieur à 10 000." },
        { "rows_tolerance_warning", "Le point de rupture des lignes doit être supérieur à la tolérance pour les veuves et les orphelines." },
        { "cells_range_warning", "Le point de rupture des cellules ne peut pas être inférieur à 1000 ni supérieur à 10 000." },
        { "cells_rows_warning", "Le point de rupture des cellules doit être supérieur au point de rupture des lignes." },
        { "fewer_rows_warning", "Le tableau a moins de lignes que la valeur 'Lignes à afficher' actuelle." },

        // Copy/paste - multi selections
        { "NonContiguousCopyWarning", "Impossible d'utiliser cette commande sur des sélections multiples." },
        
        { "IDS_OK", "OK" },
        { "IDS_CANCEL", "Annuler" },
        { "IDS_HELP", "Aide" },
        { "IDS_LANG", "Langue :" },
            { "IDK_LANG_KEY",  KeyEvent.VK_G }, {"IDS_LANG_ENGLISH", "Anglais" }, {"IDS_LANG_ENGLISH_KEY", KeyEvent.VK_A},
            { "IDS_LANG_FRENCH", "Français" }, {"IDS_LANG_FRENCH_KEY", KeyEvent.VK_F},
            {"IDS_LANG_GERMAN", "Allemand" }, {"IDS_LANG_GERMAN_KEY", KeyEvent.VK_L},
            {"IDS_LANG_ITALIAN", "Italien" }, {"IDS_LANG_ITALIAN_KEY", KeyEvent.VK_I},
            { "IDS_LANG_JAPANESE", "Japonais" }, {"IDS_LANG_JAPANESE_KEY", KeyEvent.VK_J},
            {"IDS_LANG_KOREAN", "Coréen" }, {"IDS_LANG_KOREAN_KEY", KeyEvent.VK_C},
            { "IDS_LANG_POLISH", "Polonais" }, { "IDS_LANG_POLISH_KEY", KeyEvent.VK_P},
            {"IDS_LANG_PORTUGUESE_BRAZIL", "Portugais (Brésilien)" }, {"IDS_LANG_PORTUGUESE_BRAZIL_KEY", KeyEvent.VK_B},  
            { "IDS_LANG_RUSSIAN", "Russe" }, {"IDS_LANG_RUSSIAN_KEY", KeyEvent.VK_R}, 
            {"IDS_LANG_SIMPLIFILED_CHINESE", "Chinois (Simplifié)" }, {"IDS_LANG_SIMPLIFILED_CHINESE_KEY", KeyEvent.VK_C},
            { "IDS_LANG_SPANISH", "Espagnol" }, { "IDS_LANG_SPANISH_KEY", KeyEvent.VK_S},
            { "IDS_LANG_TRADITIONAL_CHINESE", "Chinois (Traditionnel)" }, { "IDS_LANG_TRADITIONAL_CHINESE_KEY", KeyEvent.VK_T},    
            
            
        { "IDS_PIVOT_TABLE_LOOK_SYSTEM_NONE", "Aucun" },
        { "IDS_NONE_PARENS", "(aucun)" },
        { "IDS_BANK_TEXT", "vierge" },
        { "IDS_EMPTY_TEXT", "vide" },
        { "IDS_AND_TEXT", "et" },
        { "IDS_FOOTNOTE_TEXT", "note de bas de page"},
        { "IDS_COMMA_TEXT", "virgule"},
        { "IDS_TABLE_TEXT", "tableau" },   
        { "IDS_HEADER_COUNTS_TEXT", "%d niveaux d'en-têtes de colonnes et %d niveaux d'en-têtes de lignes" },
        { "IDS_TABLE_COUNTS_TEXT", "tableau avec %d colonnes et %d lignes" },

    };
    
    /**
     * Reports whether the JVM is running without a display, keyboard or mouse. It is called while
     * the contents array is being built, so it runs during class initialization.
     */
    private static boolean isRunningHeadless() {
        // Called only for its effect of obtaining the local graphics environment; the returned
        // object is not kept, and the answer below comes from the static isHeadless check.
        GraphicsEnvironment.getLocalGraphicsEnvironment();
        // True when the java.awt.headless setting is on, or when the JVM itself finds no display.
        // Under that condition Toolkit calls that need a display throw HeadlessException, which is
        // why getMenuShortcutKeyMask checks this first.
        return GraphicsEnvironment.isHeadless();
    }
    /**
     * Returns the modifier mask used in the _SHORTCUT keystrokes that follow platform conventions
     * (Cut, Copy, Paste, Find, Replace and Close). With a display it returns the toolkit's menu
     * shortcut modifier, which is Command on macOS and Ctrl on most other systems. When headless
     * it returns KeyEvent.CTRL_MASK, so loading the bundle on a server or in a test does not fail
     * during class initialization.
     */
    private static int getMenuShortcutKeyMask() {
        // The starting value is overwritten on both branches below, so 0 (no modifier) is never
        // returned.
        int menuShortcutKeyMask = 0;
        // no toolkit is available when headless, fall back to Ctrl
        if (isRunningHeadless())
            menuShortcutKeyMask = KeyEvent.CTRL_MASK;
        else 
            menuShortcutKeyMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
        // Example: in a headless run, Copy_SHORTCUT is built from VK_C and CTRL_MASK, giving
        // Ctrl+C. On a desktop it is built from VK_C and the toolkit mask instead, giving
        // Command+C on macOS.
        return menuShortcutKeyMask;
    }    
    /**
     * Decides from the os.name system property whether the JVM is on macOS. The result selects the
     * key for Close_SHORTCUT: VK_W on macOS and VK_F4 elsewhere, each combined with the menu
     * shortcut mask, so the desktop accelerators are Command+W and Ctrl+F4. The method is
     * package-private and static, so other classes in this package can call it without loading a
     * bundle instance.
     */
    static boolean isMacOS()
    {
        // Stays false unless the name test below matches, so an unknown or unusual os.name counts
        // as not macOS.
        boolean retVal = false;
        // The second argument is used when os.name is not set. The default "Windows" lowercases to
        // "windows", which does not match the prefix test, so a missing property yields false.
        String osName = System.getProperty("os.name","Windows");
        // Lowercasing makes the comparison ignore case. Example: "Mac OS X" becomes "mac os x",
        // which matches the prefix, while "Linux" becomes "linux", which does not.
        String lowerOsName = osName.toLowerCase();
        // A prefix test, so any os.name that begins with "mac os x" after lowercasing counts as
        // macOS, whatever follows the prefix. A name that starts differently is treated as not
        // macOS, even if it refers to a Mac.
        if (lowerOsName.startsWith("mac os x"))
            retVal = true;
        // Single exit point. The value is read only once, during static initialization, when the
        // Close_SHORTCUT keystroke is built.
        return retVal;
    }
    /**
     * The one abstract method of ListResourceBundle. The superclass calls it lazily, on the first
     * key lookup, and copies the pairs into its own hash table. Later lookups use that table, so
     * this method's array is read once per bundle instance.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself rather than a copy. Every instance therefore sees
        // the same pairs, and the AWT-dependent keystrokes inside it were built only once, when
        // the class was initialized.
        return contents;
    }
}
