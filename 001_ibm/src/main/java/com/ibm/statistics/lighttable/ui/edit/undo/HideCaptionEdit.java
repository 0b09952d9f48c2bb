/*
 * Shows or hides the table caption. initialToShow is the state set on a forward run, and undo sets
 * the opposite. The edit joins the given compound edit, or registers through the base class when
 * none is given, and is applied at once.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.CompoundEdit;

public class HideCaptionEdit extends AbstractBaseUndoableEdit
{
    /** 
     * @return the copyright string
     */
    static String copyright()
    {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; 
    }
    
    private boolean initialToShow;
    
    public HideCaptionEdit(LtEditorInfo editorInfo, CompoundEdit compoundEdit, boolean initialToShow )
    {
        super.init(editorInfo);
        
        this.initialToShow = initialToShow;
        
        if (compoundEdit != null )
        {
            compoundEdit.addEdit(this);
        }
        else
        {
            super.addUndoableEdit(this);        
        }
        doEdit(false);
    }


    protected void doEdit(boolean undo)
    {
        LightPivotTable table = mEditorInfo.getLightPivotTable();
    	
    	// Forward with true shows the caption and undo hides it; forward with false hides it and
    	// undo shows it.
    	if (( undo && !initialToShow ) || ( !undo && initialToShow ))
        {
            mEditorInfo.getLightPivotTable().getPivotTable().SetShowCaption( table.getTableHandle(), true );
        }
        else // hide the caption
        { 
        	mEditorInfo.getLightPivotTable().getPivotTable().SetShowCaption( table.getTableHandle(), false );
        }
    }    
}
