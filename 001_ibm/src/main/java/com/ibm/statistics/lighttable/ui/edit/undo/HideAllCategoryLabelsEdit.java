/*
 * Shows or hides all category labels of one dimension in a heading. initialToShow is the
 * visibility applied on a forward run, and undo applies the opposite. The constructor joins the
 * given compound edit, or registers through the base class when none is given, and then applies
 * the change.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.CompoundEdit;

public class HideAllCategoryLabelsEdit extends AbstractBaseUndoableEdit 
{
    /** 
     * @return the copyright string
     */
    static String copyright()
    {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; 
    }
    
    private long    headingHandle;
    private int     dimensionIndex;  // zero-based index    
    private int     headingType;
    private boolean initialToShow;
    
    public HideAllCategoryLabelsEdit(LtEditorInfo editorInfo, long headingHandle,
            int headingType, int dimensionIndex, boolean initialToShow)
    {
        // Passes a null compound edit, so this form always registers through the base class.
        this(editorInfo, null, headingHandle, headingType, dimensionIndex, initialToShow);
    }
    
    public HideAllCategoryLabelsEdit(LtEditorInfo editorInfo, CompoundEdit compoundEdit,
    		long headingHandle, int headingType, int dimensionIndex, boolean initialToShow)
    {
        super.init(editorInfo);
        
        this.headingHandle = headingHandle;
        this.headingType = headingType; 
        this.dimensionIndex = dimensionIndex;
        this.initialToShow = initialToShow;
        
        if ( compoundEdit == null )
        {
            super.addUndoableEdit(this);
        }
        else
        {
            compoundEdit.addEdit(this);
        }
        doEdit(false);
    }
            
    protected void doEdit(boolean undo)
    {
        // initial true and first call undo implies set false or initial false and first call not undo will set false
    	if (( undo && !initialToShow ) || ( !undo && initialToShow ))
        {
            // With initialToShow true, a forward run shows the labels and an undo hides them; with
            // false, a forward run hides them and an undo shows them.
            mEditorInfo.getLightPivotTable().getDisplayHeadings().SetCategoriesVisible( headingHandle, dimensionIndex, 
					headingType, true );
        }
        else // hide the category labels
        {
        	mEditorInfo.getLightPivotTable().getDisplayHeadings().SetCategoriesVisible( headingHandle, dimensionIndex, 
					headingType, false );
        }
    }   // doEdit()
}
