/*
 * Keeps one registry of the Light Table editor's actions, keyed by string id. The constructor
 * stores the shared editor info and fills the map once: the fixed list of menu actions first, then
 * one language action per language item, then four insert-category variants under suffixed keys.
 * Callers then look actions up with getAction, which returns the registered instance or, for an
 * unregistered id, a fresh plain base action tied to the same editor. Every action, including
 * those fallbacks, gets the same editor info object, and the map is only written while the
 * constructor runs.
 */
package com.ibm.statistics.lighttable.ui.actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ApplyBoldAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ApplyCenterAlignAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ApplyColorAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ApplyFontFamilyAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ApplyFontSizeAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ApplyItalicAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ApplyLeftAlignAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ApplyMixedAlignAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ApplyRightAlignAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ApplyUnderlineAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.AutoFitAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.BreakHereAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CellPropertiesAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ClearAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ClearBreakpointAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CloseAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ConvertTableAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CopyAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CreateAreaAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CreateBarAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CreateDatasetAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CreateDotAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CreateDropLineAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CreateLineAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CreatePieAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CutAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.DeleteFootnotesAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.DisplayBreakpointAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.EditTextAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.FindInTableAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.FindNextInTableAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.FootnoteMarkerAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.GotoLayerAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.GraphboardTemplateChooserAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.GridlinesAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.GroupAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.HelpTopicsAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.HideAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.HideAllCategoryLabelsAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.HideCategoryAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.HideDimensionLabelAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.HideFootnotesAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.HideLayerDimLabelAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.HorizontalBreakpointAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.InsertCaptionAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.InsertCategoryAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.InsertFootnoteAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.InsertFootnoteContextAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.InsertTitleAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.KeepTogetherAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.LanguageAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.NavigationAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.PasteAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.PivotingTraysAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.RedoAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.RemoveBreakHereAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.RemoveKeepTogetherAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.RenumberFootnotesAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ReplaceInTableAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.RestoreAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.RotateInnerColLabelsAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.RotateOuterRowLabelsAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SelectAllCellsWithSignificanceAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SelectCellsByExpressionAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SelectCellsLikeSignificanceAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SelectDataCellsAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SelectDataLabelCellsAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SelectFirstDataCellAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SelectFootnoteReferedCellsAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SelectTableAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SelectTableBodyAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SelectTableContextAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SetCellWidthsAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ShowAllAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ShowAllCategoriesAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ShowAllFootnotesAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SortAscendAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SortDescendAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SortRowsMenuAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.TableLooksAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.TablePropertiesAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ToolBarAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.TransposeRowColAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.UndoAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.UngroupAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.VariableModeAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.VerticalBreakpointAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.WhatIsThisAction;

import java.util.HashMap;

/**
 * Builds and owns the action instances, so one manager gives the editor one object per registered
 * action id for its whole life.
 */
public class LtActionMgr {

	/**
	 * Action id to action instance. The initial capacity of 150 leaves room for the roughly ninety
	 * fixed actions, the language actions and the four insert-category actions. A HashMap resizes
	 * once its size passes three quarters of its capacity, so it grows only if the total goes
	 * above 112.
	 */
	private HashMap<String,LtBaseAction> mActionsMap = new HashMap<String,LtBaseAction>(150);
	/**
	 * Shared editor context passed to every action this manager creates, including the fallback
	 * actions from getAction.
	 */
	private LtEditorInfo mEditorInfo;

	/**
	 * Returns a fixed notice string; it is static and package-private, so it needs no instance and
	 * is not part of the public API.
	 */
	static String copyright() {
		return "\n\n(C) Copyright Example Software 1989, 2013.\n\n";
	}
	
	/**
	 * The editor info must be assigned before registerActions runs, because every action
	 * constructor there reads mEditorInfo; in the other order each registered action would receive
	 * null.
	 */
	public LtActionMgr(LtEditorInfo editorInfo) {
		mEditorInfo = editorInfo;
		registerActions();
	}
	
	/**
	 * @return a base action object that belongs to the Light Table editor
	 */
	public LtBaseAction getAction(String id) {
		// Looks the id up in the map filled by registerActions; a null result means the id was
		// never registered.
		LtBaseAction action = mActionsMap.get(id);
		// Unregistered ids do not fail: a new LtBaseAction is built for the id but never stored,
		// so two calls with the same unknown id return two distinct objects, and state set on one
		// is not seen through the other.
		if (action == null) {
			 action = new LtBaseAction(id, mEditorInfo);
		}
		return action;
	}
	
	/**
	 * Fills mActionsMap in three passes; later puts replace earlier ones with the same key, so
	 * pass order decides which action wins a key clash.
	 */
	private void registerActions() 
	{
		// register base actions
		LtBaseAction actions [] = { 
			new CloseAction(mEditorInfo),
			new UndoAction(mEditorInfo), 
			new RedoAction(mEditorInfo),
			new RestoreAction(mEditorInfo), 
			new CopyAction(mEditorInfo),
			new CutAction(mEditorInfo),
			new PasteAction(mEditorInfo),
			new SelectTableAction(mEditorInfo),
			new SelectTableBodyAction(mEditorInfo),
			new SelectFirstDataCellAction(mEditorInfo),
			new SelectDataCellsAction(mEditorInfo),
			new SelectDataLabelCellsAction(mEditorInfo),
			new SelectFootnoteReferedCellsAction(mEditorInfo),
			new SelectCellsByExpressionAction(mEditorInfo),
			new SelectCellsLikeSignificanceAction(mEditorInfo),
			new SelectAllCellsWithSignificanceAction(mEditorInfo),
			new SortAscendAction(mEditorInfo),
			new SortDescendAction(mEditorInfo), 
			new SortRowsMenuAction(mEditorInfo), 
			new ConvertTableAction(mEditorInfo), 
			new ClearAction(mEditorInfo),
			new UngroupAction(mEditorInfo),
			new GroupAction(mEditorInfo),
			new EditTextAction(mEditorInfo),
			new FindInTableAction(mEditorInfo),
			new FindNextInTableAction(mEditorInfo),
			new ReplaceInTableAction(mEditorInfo),
			new CreateAreaAction(mEditorInfo), 
			new CreateBarAction(mEditorInfo),
			new CreateDotAction(mEditorInfo), 
			new CreateDropLineAction(mEditorInfo), 
			new CreateLineAction(mEditorInfo),
			new CreatePieAction(mEditorInfo),
			new GraphboardTemplateChooserAction(mEditorInfo),
			new CreateDatasetAction(mEditorInfo), 
			new ToolBarAction(mEditorInfo), 
			new HideAction(mEditorInfo),
			new HideDimensionLabelAction(mEditorInfo),
			new HideLayerDimLabelAction(mEditorInfo),
			new HideAllCategoryLabelsAction(mEditorInfo),
			new ShowAllCategoriesAction(mEditorInfo),
			new ShowAllFootnotesAction(mEditorInfo),
			new ShowAllAction(mEditorInfo),
			new VariableModeAction(mEditorInfo, "VariableLabelsName"),
			new VariableModeAction(mEditorInfo, "VariableLabelsLabel"),
			new VariableModeAction(mEditorInfo, "VariableLabelsBoth"),
			new VariableModeAction(mEditorInfo, "ValueLabelsValue"),
			new VariableModeAction(mEditorInfo, "ValueLabelsLabel"),
			new VariableModeAction(mEditorInfo, "ValueLabelsBoth"),
			new GridlinesAction(mEditorInfo),
			new NavigationAction(mEditorInfo),
			new InsertTitleAction(mEditorInfo), 
			new InsertCaptionAction(mEditorInfo), 
			new InsertFootnoteAction(mEditorInfo), 
			new TransposeRowColAction(mEditorInfo), 
			new PivotingTraysAction(mEditorInfo),
			new GotoLayerAction(mEditorInfo),
			new CellPropertiesAction(mEditorInfo),
			new TablePropertiesAction(mEditorInfo), 
			new TableLooksAction(mEditorInfo),
			new FootnoteMarkerAction(mEditorInfo),
			new SetCellWidthsAction(mEditorInfo), 
			new AutoFitAction(mEditorInfo), 
			new RenumberFootnotesAction(mEditorInfo),
			new RotateInnerColLabelsAction(mEditorInfo), 
			new RotateOuterRowLabelsAction(mEditorInfo), 
			new BreakHereAction(mEditorInfo), 
			new RemoveBreakHereAction(mEditorInfo), 
			new RemoveKeepTogetherAction(mEditorInfo), 
			new DisplayBreakpointAction(mEditorInfo),
			new KeepTogetherAction(mEditorInfo), 
			new VerticalBreakpointAction(mEditorInfo), 
			new HorizontalBreakpointAction(mEditorInfo), 
			new ClearBreakpointAction(mEditorInfo), 
			new HelpTopicsAction(mEditorInfo), 
			new ApplyBoldAction(mEditorInfo), 			
			new ApplyCenterAlignAction(mEditorInfo), 
			new ApplyColorAction(mEditorInfo),
			new ApplyFontFamilyAction(mEditorInfo), 
			new ApplyFontSizeAction(mEditorInfo),
			new ApplyItalicAction(mEditorInfo), 
			new ApplyLeftAlignAction(mEditorInfo),
			new ApplyMixedAlignAction(mEditorInfo),
			new ApplyRightAlignAction(mEditorInfo),
			new ApplyUnderlineAction(mEditorInfo),
			new InsertFootnoteContextAction(mEditorInfo), 
			new SelectTableContextAction(mEditorInfo), 
			new DeleteFootnotesAction(mEditorInfo), 
			new HideCategoryAction(mEditorInfo), 
			new HideFootnotesAction(mEditorInfo), 
			new WhatIsThisAction(mEditorInfo),
		}; 
		// Each fixed action is keyed by the id it reports itself. If two of them report the same
		// id (for instance two of the VariableModeAction variants), the one later in the array
		// replaces the earlier, and only that one can be fetched.
		for (LtBaseAction action : actions) {
			// The key comes from the action object itself, so an action's id and its map key
			// cannot drift apart in this pass.
			mActionsMap.put(action.getActionId(), action);
		}
		
		// register language actions
		String langItems[] = LanguageAction.LANG_ITEMS;
		// Walks the language item array by index, making one LanguageAction per entry; an empty
		// array registers nothing.
		for (int i = 0; i < langItems.length; i++) {
			// Each language action is told which item it stands for, so every language choice is
			// its own action object.
			LanguageAction action = new LanguageAction(mEditorInfo, langItems[i]);
			// Unlike the fixed actions, these are keyed by the language item string itself rather
			// than by getActionId, and they are put after the fixed actions, so an item equal to a
			// fixed action's id replaces that action in the map.
			mActionsMap.put(LanguageAction.LANG_ITEMS[i], action);
		}
		
		// The outer index i picks the boolean constructor flag: i == 0 passes true and i == 1
		// passes false. Together with j this registers exactly four insert-category actions.
		for (int i = 0; i < 2; i++) {
			// The inner index j picks the action name: 0 gives InsertCatBefore, 1 gives
			// InsertCatAfter.
			for (int j = 0; j < 2; j++) { // 0= insert Before, 1= insert After
				// Only two names are used, so the two actions sharing a name differ only in the
				// flag from i and in their map keys.
				String name = j == 0 ? "InsertCatBefore" : "InsertCatAfter";
				// The flag argument is i == 0, so it is true on the first outer pass and false on
				// the second.
				InsertCategoryAction action = new InsertCategoryAction(mEditorInfo, name, i == 0);
				// Because getActionId() returns a String, the + operators append i and j as digits
				// rather than adding them: with i = 1 and j = 0 the key is the action's id
				// followed by "10". Callers must ask for the suffixed key (00, 01, 10 or 11);
				// asking getAction for the bare id finds nothing and returns a new base action.
				mActionsMap.put(action.getActionId()+i+j, action);
			}
		}
	}
}
