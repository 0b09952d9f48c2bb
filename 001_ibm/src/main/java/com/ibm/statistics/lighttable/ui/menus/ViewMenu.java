/*
 * Builds the View menu of the pivot menu bar from actions looked up by name in the editor's action
 * manager. Check items for the toolbar, navigation pane and gridlines get fixed starting states,
 * and plain actions for hiding and showing parts of the table sit between separators. Two submenus
 * offer check items for variable labels and value labels. A language submenu is added only in some
 * application setups. The finished menu then registers the editor's table handler to receive its
 * open and close events.
 */
package com.ibm.statistics.lighttable.ui.menus;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.LanguageAction;
import com.spss.shared.core_tools.format.CommonState;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.event.MenuListener;

/**
 * The view menu in the pivot menu bar.
 *
 */
public class ViewMenu extends JMenu
{
    /**
     * Kept in a field so that getToolbarItem can hand out this same item after construction.
     */
    private JCheckBoxMenuItem mToolbarItem;
    private LtEditorInfo mEditorInfo;

    static String copyright() {
        return "\n\n" +
                "(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }

    /**
     * @param editorInfo the pivot table action manager
     */
    public ViewMenu(LtEditorInfo editorInfo) {
        super(LtResUtil.getString("View"));

        setMnemonic(LtResUtil.getAccessKey("View").intValue());

        mToolbarItem = new JCheckBoxMenuItem(editorInfo.getActionManager().getAction("Toolbar"));
        // The toolbar item starts checked, while the navigation pane and gridlines items below
        // start unchecked.
        mToolbarItem.setState(true);
        add(mToolbarItem);

        // add a navigation item
        JCheckBoxMenuItem item = new JCheckBoxMenuItem(editorInfo.getActionManager().getAction("NavigationPane"));
        item.setState(false);
        add(item);

        addSeparator();
        // hide item - this is just an action
        add(editorInfo.getActionManager().getAction("Hide"));

        // Hide Dimension
        add(editorInfo.getActionManager().getAction("HideDimension"));
        
        // Hide All Category Labels
        add(editorInfo.getActionManager().getAction("HideAllCategoryLabels"));
        
        // Show categories
        add(editorInfo.getActionManager().getAction("ShowCategories"));

        // Show footnotes item - this is just an action
        add(editorInfo.getActionManager().getAction("ShowFootnotes"));

        // Show All
        add(editorInfo.getActionManager().getAction("ShowAll"));
        
        addSeparator();

        // Each submenu holds three check items, one each for the name, label and both actions,
        // built in that order.
        JMenu varLabelsItem = new JMenu(LtResUtil.getString("VariableLabels"));
        varLabelsItem.setMnemonic(LtResUtil.getAccessKey("VariableLabels").intValue());
        varLabelsItem.add(new JCheckBoxMenuItem(editorInfo.getActionManager().getAction("VariableLabelsName")));
        varLabelsItem.add(new JCheckBoxMenuItem(editorInfo.getActionManager().getAction("VariableLabelsLabel")));
        varLabelsItem.add(new JCheckBoxMenuItem(editorInfo.getActionManager().getAction("VariableLabelsBoth")));
        add(varLabelsItem);

        JMenu valueLabelsItem = new JMenu(LtResUtil.getString("ValueLabels"));
        valueLabelsItem.setMnemonic(LtResUtil.getAccessKey("ValueLabels").intValue());
        valueLabelsItem.add(new JCheckBoxMenuItem(editorInfo.getActionManager().getAction("ValueLabelsValue")));
        valueLabelsItem.add(new JCheckBoxMenuItem(editorInfo.getActionManager().getAction("ValueLabelsLabel")));
        valueLabelsItem.add(new JCheckBoxMenuItem(editorInfo.getActionManager().getAction("ValueLabelsBoth")));
        add(valueLabelsItem);

        addSeparator();

        item = new JCheckBoxMenuItem(editorInfo.getActionManager().getAction("Gridlines"));
        item.setState(false);
        add(item);
        addSeparator();

        // The language submenu appears only when the editor is not the component version and the
        // application type is not MODELER.
        if (!editorInfo.isComponentVersion() && CommonState.getApplicationType() != CommonState.AppType.MODELER) {
            JMenu langItem = new JMenu(LtResUtil.getString("Language"));
            langItem.setMnemonic(LtResUtil.getAccessKey("Language").intValue());
            add(langItem);

            LanguageAction action;
            JCheckBoxMenuItem check;
            for (String lastActionName : LanguageAction.LANG_ITEMS) {
                // The cast requires that every name in LANG_ITEMS maps to a LanguageAction;
                // otherwise it throws ClassCastException.
                action = (LanguageAction)editorInfo.getActionManager().getAction(lastActionName);
                check = new JCheckBoxMenuItem(action);
                // An item starts checked only when its action reports that it is the current
                // language.
                check.setState(action.isCurrentLanguage());
                langItem.add(check);
            }
        }
        
        mEditorInfo = editorInfo;
        // The table handler is cast to MenuListener, so it must implement that interface or
        // construction fails with ClassCastException.
        addMenuListener((MenuListener)mEditorInfo.getTableHandler());
    }

    /**
     * Accessor
     * @return the actual item.
     */
    public JCheckBoxMenuItem getToolbarItem() {
        // Returns the toolbar check item created in the constructor, so callers can read or change
        // its check state.
        return mToolbarItem;
    }
}
