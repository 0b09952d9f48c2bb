/*
 * Toggles the second rotate flag (index 1) of the pivot table's rotate settings from a menu item
 * and shows that flag as the item's check mark. Both methods read the settings fresh from the
 * pivot table for the current table handle, so the check state follows the table rather than a
 * cached copy.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.RotateLabelEdit;

import java.awt.event.ActionEvent;

/**
 * Rotate Inner Column Labels.
 * 
 */
public class RotateInnerColLabelsAction extends LtBaseAction
{
    static String copyright(){return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";}
    
    public RotateInnerColLabelsAction(LtEditorInfo editorInfo)
    {
        super("RotateInnerColumnLabels", editorInfo);
    }

    public boolean getMenuItemCheckStatus()
    {
        LightPivotTable model = mEditorInfo.getLightPivotTable();
        boolean[] rotateSettings = model.getPivotTable().GetRotateSettings(model.getTableHandle());
        // A null or empty settings array leaves the item unchecked; otherwise index 1 decides.
        return rotateSettings != null && rotateSettings.length > 0 && rotateSettings[1];
    }

    public void actionPerformed(ActionEvent arg0)
    {
        LightPivotTable model = mEditorInfo.getLightPivotTable();
        boolean[] rotateSettings = model.getPivotTable().GetRotateSettings(model.getTableHandle());
        // The old pair is passed first, then the new pair with only index 1 inverted; for example
        // {true, false} gives the new pair {true, true}.
        RotateLabelEdit edit = new RotateLabelEdit(mEditorInfo,
                rotateSettings[0], rotateSettings[1], rotateSettings[0], !rotateSettings[1]);
     
        // The table is reloaded and redrawn so the changed label layout is shown.
        mEditorInfo.reloadAndRedrawTable();
    }

}
