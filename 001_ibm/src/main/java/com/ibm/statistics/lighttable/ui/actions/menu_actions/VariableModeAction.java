/*
 * Menu action shared by the variable display mode items and the value display mode items. The
 * action id decides which of the two modes the action sets and which code (1, 2 or 3) it uses. The
 * check mark shows whether the table's mode already equals that code. Choosing the action when it
 * is not current records a SetVarModeEdit that leaves the other mode as it is. That edit applies
 * the new pair to the pivot table at once, and then the base class's actionPerformed runs.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.AbstractBaseUndoableEdit;

import java.awt.event.ActionEvent;

/**
 * This action updates the variable display mode of the table. It is also used
 * for the value display mode.
 * 
 */

public class VariableModeAction extends LtBaseAction {

    static String copyright() {
        return "\n\n(C) Copyright Example Holdings 1989, 2013.\n\n";
    }

    /**
     * Constructor
     * 
     * @param actionId
     *            Action identification string
     * @param lteInfo
     *            Editor info object shared through application
     */
    public VariableModeAction(LtEditorInfo lteInfo, String actionId) {
        super(actionId, lteInfo);
    }

    @Override
    public boolean getMenuItemCheckStatus() {
        return isCurrentMode();
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        long tableHandle = mEditorInfo.getLightPivotTable().getTableHandle();
        if (!isCurrentMode()) {
            // Example: id "VariableLabelsLabel" gives variable mode 2 and keeps the current value
            // mode; id "ValueLabelsBoth" keeps the current variable mode and gives value mode 3.
            int varMode = isVariableModeAction() ? getVariableMode()
                    : mEditorInfo.getLightPivotTable().getPivotTable().GetVariableMode(tableHandle);
            int valueMode = isVariableModeAction() ? mEditorInfo.getLightPivotTable().getPivotTable()
                    .GetValueMode(tableHandle) : getValueMode();
            // The current modes are read again here as the old pair, so undo restores exactly the
            // state before this change.
            new SetVarModeEdit(mEditorInfo, mEditorInfo.getLightPivotTable().getPivotTable()
                    .GetVariableMode(tableHandle), varMode, mEditorInfo.getLightPivotTable().getPivotTable()
                    .GetValueMode(tableHandle), valueMode);
            super.actionPerformed(ev);
        }
    }

    /**
     * Compares only the mode this action controls; the other mode is ignored.
     */
    private boolean isCurrentMode() {
        boolean isCurrent = false;
        long tableHandle = mEditorInfo.getLightPivotTable().getTableHandle();
        if (isVariableModeAction()) {
            isCurrent = (mEditorInfo.getLightPivotTable().getPivotTable().GetVariableMode(tableHandle) == getVariableMode());
        } else {
            isCurrent = (mEditorInfo.getLightPivotTable().getPivotTable().GetValueMode(tableHandle) == getValueMode());
        }
        return isCurrent;
    }

    private boolean isVariableModeAction() {
        return (mActionId.equals("VariableLabelsName") || mActionId.equals("VariableLabelsLabel") || mActionId
                .equals("VariableLabelsBoth"));
    }

    /**
     * Ids other than the three variable ids map to 0.
     */
    private int getVariableMode() {
        int varMode = 0;
        if (mActionId.equals("VariableLabelsName")) {
            varMode = 1;
        } else if (mActionId.equals("VariableLabelsLabel")) {
            varMode = 2;
        } else if (mActionId.equals("VariableLabelsBoth")) {
            varMode = 3;
        }
        return varMode;
    }

    /**
     * Ids other than the three value ids map to 0.
     */
    private int getValueMode() {
        int valueMode = 0;
        if (mActionId.equals("ValueLabelsValue")) {
            valueMode = 1;
        } else if (mActionId.equals("ValueLabelsLabel")) {
            valueMode = 2;
        } else if (mActionId.equals("ValueLabelsBoth")) {
            valueMode = 3;
        }
        return valueMode;
    }

    // To be used by undo/redo.
    class SetVarModeEdit extends AbstractBaseUndoableEdit {

        private int mOldVarMode;
        private int mNewVarMode;
        private int mOldValueMode;
        private int mNewValueMode;

        /**
         * Registers itself for undo and then applies the new modes, so the table changes as soon
         * as the edit is built.
         */
        public SetVarModeEdit(LtEditorInfo lteInfo, int oldVarMode, int newVarMode, int oldValueMode, int newValueMode) {
            init(lteInfo);
            mOldVarMode = oldVarMode;
            mNewVarMode = newVarMode;
            mOldValueMode = oldValueMode;
            mNewValueMode = newValueMode;
            addUndoableEdit(this);
            this.doEdit(false);
        }

        /**
         * An undo writes the old variable and value modes back together in one SetMode call;
         * otherwise the new pair is written, as the constructor does.
         */
        @Override
        protected void doEdit(boolean isUndo) {
            LightPivotTable pt = mEditorInfo.getLightPivotTable();
            if (isUndo) {
                pt.getPivotTable().SetMode(pt.getTableHandle(), mOldVarMode, mOldValueMode);
            } else {
                pt.getPivotTable().SetMode(pt.getTableHandle(), mNewVarMode, mNewValueMode);
            }
        }
    }
}
