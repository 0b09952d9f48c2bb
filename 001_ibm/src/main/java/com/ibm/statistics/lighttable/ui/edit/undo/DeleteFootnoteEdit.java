/*
 * Deletes a footnote by id as part of a compound edit. The footnote text is captured at
 * construction, before the delete runs, so that undo can set the footnote again with the same id
 * and text.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.CompoundEdit;

public class DeleteFootnoteEdit extends AbstractBaseUndoableEdit
{

    /** 
     * @return the copyright string
     */
    static String copyright()
    {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; 
    }
    
    private int mFootnoteId;
    private String mFootnoteText;
    
    
    public DeleteFootnoteEdit(LtEditorInfo editorInfo, CompoundEdit compoundEdit, int footnoteId)
    {
        super.init(editorInfo);
        
        mFootnoteId = footnoteId;
        // The footnote must still exist here, because its text is read before doEdit deletes it.
        mFootnoteText = editorInfo.getLightPivotTable().getFootnoteHandler().getFootnote(footnoteId).getText();
        
        // The edit joins the compound edit first and is then applied.
        compoundEdit.addEdit(this); 
        doEdit(false);
    }


    /**
     * @see AbstractBaseUndoableEdit#doEdit(boolean)
     */
    protected void doEdit(boolean undo)
    {
        LightPivotTable table = mEditorInfo.getLightPivotTable();

        if ( undo )
        {
            // restore the footnote with its text; the empty marker leaves the marker as it is
            table.getPivotTable().SetFootnote(table.getTableHandle(),
                    mFootnoteId, mFootnoteText, "");
        }
        else
        {
            // delete the footnote
            table.getPivotTable().DeleteFootnote(table.getTableHandle(),
                    mFootnoteId);
        }
    }
}
