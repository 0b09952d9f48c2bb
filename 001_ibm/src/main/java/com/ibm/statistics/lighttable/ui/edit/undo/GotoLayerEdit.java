/*
 * Switches the table to a different layer in a way that can be undone. The constructor records the
 * current layer index, registers with the editor's undo manager, and then switches. Undo goes back
 * to the recorded index and redo goes to the target index again. Every switch also clears the
 * editor's renderer.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public class GotoLayerEdit 
extends AbstractUndoableEdit 
{
    /** 
     * @return the copyright string
     */
    static String copyright()
    {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; 
    }
    
    private LtEditorInfo    mEditorInfo;
    private int             mPrevLayerIndex;
    private int             mLayerIndex;
    
    
    public GotoLayerEdit(LtEditorInfo editorInfo, int layerIndex)
    {
        mEditorInfo = editorInfo;
        mLayerIndex = layerIndex;
        // The previous index must be read before the switch below, or undo would return to the
        // target layer.
        mPrevLayerIndex = mEditorInfo.getLightPivotTable().getCurrentLayerIndex();
        mEditorInfo.getUndoManager().addEdit(this);
        doGotoLayer(false);
    }
    
    
    /**
     * @see javax.swing.undo.AbstractUndoableEdit#undo()
     */
    public void undo() throws CannotUndoException
    {
        super.undo();
        doGotoLayer(true);
    }
    
    
    /**
     * @see javax.swing.undo.AbstractUndoableEdit#redo()
     */
    public void redo() throws CannotRedoException
    {
        super.redo();
        doGotoLayer(false);
    }
    
    
    /**
     * @see javax.swing.undo.AbstractUndoableEdit#die()
     */
    public void die()
    {
        super.die();
        // Releases the editor reference; AbstractUndoableEdit rejects undo and redo on a dead
        // edit, so doGotoLayer is not reached afterwards.
        mEditorInfo = null;
    }
    
    
    private void doGotoLayer(boolean undo)
    {
        if ( undo )
        {
            mEditorInfo.getLightPivotTable().setCurrentLayerIndex(mPrevLayerIndex);
        }
        else
        {
            mEditorInfo.getLightPivotTable().setCurrentLayerIndex(mLayerIndex);
        }
        mEditorInfo.setRenderer(null); // force rendering the newly shown layer
    }

}
