/*
 * Adds a caption to the pivot table and then creates an in-place editor. The item is enabled only
 * while GetCaption returns 0 for the table. Running the action records an undoable insert and
 * selects the caption's bounds. The editor is created two event-queue passes later.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.InPlaceEditor;
import com.ibm.statistics.lighttable.ui.edit.undo.InsertCaptionEdit;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public class InsertCaptionAction extends LtBaseAction
{   
    static String copyright()
    {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; //$NON-NLS-1$
    }

    /**
     * Creates the action.
     *
     * @param editor The editor that owns this action.
     */
    public InsertCaptionAction(LtEditorInfo editor)
    {
        super("Caption", editor); //$NON-NLS-1$
    }

    @Override
    public boolean getMenuItemEnableStatus()
    {
        // Enabled if caption isn't displayed.
        boolean enabled = mEditorInfo.getLightPivotTable().getPivotTable().
            GetCaption(mEditorInfo.getLightPivotTable().getTableHandle()) == 0;
        return enabled;
    }

    @Override
    public void actionPerformed(ActionEvent ev)
    {
        // The edit runs before the bounds are read, so getCaptionBounds sees the newly inserted
        // caption.
        new InsertCaptionEdit(mEditorInfo);
        super.actionPerformed(ev);
        Rectangle rect = mEditorInfo.getLightPivotTable().getCaptionBounds();
        // Clearing first leaves the caption rectangle as the only selection.
        mEditorInfo.getCanvas().clearSelection();
        mEditorInfo.getCanvas().addSelectionRect(rect);
        // The nested invokeLater delays creating the editor until events queued by the steps
        // above, and any events those queue in turn, have run.
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                SwingUtilities.invokeLater(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            new InPlaceEditor(mEditorInfo);
                        }
                    });
            }
        });
    }

}
