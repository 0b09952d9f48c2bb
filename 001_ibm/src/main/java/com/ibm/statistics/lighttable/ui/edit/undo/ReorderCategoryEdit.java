/*
 * Records one category move among row or column headings as a Swing undoable edit and performs it
 * as soon as it is built. The constructor registers the edit and applies it. Undo and redo both
 * call doReorder, which for each cell of the span looks up node handles at the stored indices,
 * calls MoveNode and then reloads the table through refreshTable. The selection type and both move
 * locations are fixed at construction, so later selection changes do not alter what undo and redo
 * replay.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CategoryMoveInfo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * This process undo/redo for change category order edits.
 * 
 */
public class ReorderCategoryEdit extends AbstractUndoableEdit {
	
	/** Editor information object which has all needed runtime details. */
	private LtEditorInfo mEditorInfo;

	/**The source location info: the category to move*/
	protected CategoryMoveInfo mSourceMoveInfo;
	/**The target location info: where to move the category*/
	protected CategoryMoveInfo mTargetMoveInfo;
	
	/**
	 * Passed to MoveNode on every step. On undo it also drops the cell-span offset, so the node at
	 * the target index is exchanged back with the one at the source index.
	 */
	private boolean mIsSwap;
	
	/**
	 * Selection area type, read once at construction. Only 6 (row headings) and 5 (column
	 * headings) do anything in doReorder. Any other value leaves the table as it is but still
	 * clears the selection.
	 */
	private int mType;

	/**
	 * Edit type to move a category, registered and applied when both locations are given.
	 * @param editorInfo Editor information object which has all needed runtime details.
	 * @param sourceMoveInfo The category to move.
	 * @param targetMoveInfo Where to move the category.
	 * @param isSwap true - swap the categories.
	 */
	public ReorderCategoryEdit(LtEditorInfo editorInfo, CategoryMoveInfo sourceMoveInfo, 
			CategoryMoveInfo targetMoveInfo, boolean isSwap) {
		mEditorInfo = editorInfo;
		mSourceMoveInfo = sourceMoveInfo;
		mTargetMoveInfo = targetMoveInfo;
		mIsSwap = isSwap;
		mType = mEditorInfo.getSelectionMgr().getSelectionAreaType();
		
		// If either location is null, the edit is neither registered nor applied, so the object is
		// inert and the undo history is unchanged.
		if (mSourceMoveInfo != null && mTargetMoveInfo != null){
			// The edit is registered before the move runs. AbstractUndoableEdit starts in the done
			// state, so the manager's first undo is accepted.
			mEditorInfo.getUndoManager().addEdit(this);
			doReorder(false);
		}
	}

	@Override
	public void undo() throws CannotUndoException {
		// super.undo throws CannotUndoException if the edit was already undone or has died, so
		// doReorder never runs on the fields that die cleared.
		super.undo();
		doReorder(true);
	}

	@Override
	public void redo() throws CannotRedoException {
		super.redo();
		doReorder(false);
	}

	@Override
	public void die() {
		super.die();

		mEditorInfo = null;
		mSourceMoveInfo = null;
		mTargetMoveInfo = null;
	}

	/**
	 * Change orders for the category.
	 * @param isUndo true - do undo
	 */
	private void doReorder(boolean isUndo) {
		LightPivotTable table = mEditorInfo.getLightPivotTable();
		// Remembered so that each refresh returns to this same layer after the table is reloaded.
		int layerIndx = table.getCurrentLayerIndex();
		
		TableLayer layer = table.getCurrentLayer();
		
		if (isUndo){//undo
			if (mType == 6){//row headings				
				int rowSpan = mSourceMoveInfo.getSpan();
				
				for (int i = 0; i < rowSpan; i++){
					long moveFromNodeHandle;
					long beforeNodeHandle;
					int cellSpan;
					// Undo of a forward move without swap: source row 2, target row 7 and cell
					// span 3 give the node at row 7 - 3 = 4, which is moved back before the node
					// at row 2.
					if (mSourceMoveInfo.rowIndx < mTargetMoveInfo.rowIndx){
						cellSpan = mIsSwap ? 0 : -mSourceMoveInfo.getCellSpan();
						moveFromNodeHandle = table.getDisplayHeadings().GetRowNode(layer.getRowHeadingHandle(), layer.getColumnHeadingHandle(), mTargetMoveInfo.rowIndx + cellSpan  , mSourceMoveInfo.colIndex);
						beforeNodeHandle = table.getDisplayHeadings().GetRowNode(layer.getRowHeadingHandle(), layer.getColumnHeadingHandle(), mSourceMoveInfo.rowIndx , mSourceMoveInfo.colIndex);
						table.getDisplayHeadings().MoveNode(layer.getRowHeadingHandle(), mTargetMoveInfo.dimensionIndex, moveFromNodeHandle, beforeNodeHandle, 2, mIsSwap);
					}else{
						// Undo of a backward move: source row 7, target row 2 and cell span 3 take
						// the node at row 2 and move it before the node at row 7 + 3 = 10. With a
						// swap the offset is 0, so it goes before row 7.
						cellSpan = mIsSwap ? 0 : mSourceMoveInfo.getCellSpan();
						moveFromNodeHandle = table.getDisplayHeadings().GetRowNode(layer.getRowHeadingHandle(), layer.getColumnHeadingHandle(), mTargetMoveInfo.rowIndx, mSourceMoveInfo.colIndex);
						beforeNodeHandle = table.getDisplayHeadings().GetRowNode(layer.getRowHeadingHandle(), layer.getColumnHeadingHandle(), mSourceMoveInfo.rowIndx + cellSpan , mSourceMoveInfo.colIndex);
						table.getDisplayHeadings().MoveNode(layer.getRowHeadingHandle(), mTargetMoveInfo.dimensionIndex, moveFromNodeHandle, beforeNodeHandle, 2, mIsSwap);
					}
					
					// Reloading after each single move means the next pass reads heading handles
					// and node positions from the updated table, not from the layer fetched before
					// the move.
					layer = refreshTable(table, layerIndx);
				}
			}else if (mType == 5){//column heading
				int columnSpan = mSourceMoveInfo.getSpan();
				
				for (int i = 0; i < columnSpan; i++){
					long moveFromNodeHandle;
					long beforeNodeHandle;
					int cellSpan;
					if (mSourceMoveInfo.colIndex < mTargetMoveInfo.colIndex){
						cellSpan = mIsSwap ? 0 : -mSourceMoveInfo.getCellSpan();
						moveFromNodeHandle = table.getDisplayHeadings().GetColumnNode(layer.getRowHeadingHandle(), layer.getColumnHeadingHandle(), mSourceMoveInfo.rowIndx, mTargetMoveInfo.colIndex + cellSpan);
						beforeNodeHandle = table.getDisplayHeadings().GetColumnNode(layer.getRowHeadingHandle(), layer.getColumnHeadingHandle(), mSourceMoveInfo.rowIndx, mSourceMoveInfo.colIndex);
						table.getDisplayHeadings().MoveNode(layer.getColumnHeadingHandle(), mSourceMoveInfo.dimensionIndex, moveFromNodeHandle, beforeNodeHandle, 1, mIsSwap);
					}else{
						cellSpan = mIsSwap ? 0 : mSourceMoveInfo.getCellSpan();
						moveFromNodeHandle = table.getDisplayHeadings().GetColumnNode(layer.getRowHeadingHandle(), layer.getColumnHeadingHandle(),mSourceMoveInfo.rowIndx, mTargetMoveInfo.colIndex);
						beforeNodeHandle = table.getDisplayHeadings().GetColumnNode(layer.getRowHeadingHandle(), layer.getColumnHeadingHandle(), mSourceMoveInfo.rowIndx, mSourceMoveInfo.colIndex + cellSpan);
						table.getDisplayHeadings().MoveNode(layer.getColumnHeadingHandle(), mSourceMoveInfo.dimensionIndex, moveFromNodeHandle, beforeNodeHandle, 1, mIsSwap);
					}
					
					layer = refreshTable(table, layerIndx);
				}
			}
		} else {//redo
			if (mType == 6){//row headings				
				int rowSpan = mSourceMoveInfo.getSpan();
				
				for (int i = 0; i < rowSpan; i++){
					long moveFromNodeHandle;
					long beforeNodeHandle;
					
					// Forward move: the source index does not advance with i, so each pass takes
					// whichever node now sits at the source position after the previous move and
					// reload.
					if (mSourceMoveInfo.rowIndx < mTargetMoveInfo.rowIndx){
						moveFromNodeHandle = table.getDisplayHeadings().GetRowNode(layer.getRowHeadingHandle(), layer.getColumnHeadingHandle(), mSourceMoveInfo.rowIndx , mSourceMoveInfo.colIndex);
						// When the target is at the end of its group, 0 is passed instead of a
						// node looked up at the target index.
						beforeNodeHandle = mTargetMoveInfo.isAtGroupEnd() ? 0 : table.getDisplayHeadings().GetRowNode(layer.getRowHeadingHandle(), layer.getColumnHeadingHandle(),mTargetMoveInfo.rowIndx  , mSourceMoveInfo.colIndex);
						table.getDisplayHeadings().MoveNode(layer.getRowHeadingHandle(), mSourceMoveInfo.dimensionIndex, moveFromNodeHandle, beforeNodeHandle, 2, mIsSwap);
					}else{
						// Backward move: both indices advance with i, so a span of 3 from row 7 to
						// row 2 looks up rows 7 and 2, then 8 and 3, then 9 and 4.
						moveFromNodeHandle = table.getDisplayHeadings().GetRowNode(layer.getRowHeadingHandle(), layer.getColumnHeadingHandle(), mSourceMoveInfo.rowIndx + i, mSourceMoveInfo.colIndex);
						beforeNodeHandle = table.getDisplayHeadings().GetRowNode(layer.getRowHeadingHandle(), layer.getColumnHeadingHandle(),mTargetMoveInfo.rowIndx + i , mSourceMoveInfo.colIndex);
						table.getDisplayHeadings().MoveNode(layer.getRowHeadingHandle(), mSourceMoveInfo.dimensionIndex, moveFromNodeHandle, beforeNodeHandle, 2, mIsSwap);
					}
					
					layer = refreshTable(table, layerIndx);
				}
			}else if (mType == 5){//column heading
				int columnSpan = mSourceMoveInfo.getSpan();
				
				for (int i = 0; i < columnSpan; i++){
					long moveFromNodeHandle;
					long beforeNodeHandle;
					if (mSourceMoveInfo.colIndex < mTargetMoveInfo.colIndex){
						moveFromNodeHandle = table.getDisplayHeadings().GetColumnNode(layer.getRowHeadingHandle(), layer.getColumnHeadingHandle(), mSourceMoveInfo.rowIndx, mSourceMoveInfo.colIndex);
						beforeNodeHandle = mTargetMoveInfo.isAtGroupEnd() ? 0 : table.getDisplayHeadings().GetColumnNode(layer.getRowHeadingHandle(), layer.getColumnHeadingHandle(), mSourceMoveInfo.rowIndx, mTargetMoveInfo.colIndex);
						table.getDisplayHeadings().MoveNode(layer.getColumnHeadingHandle(), mSourceMoveInfo.dimensionIndex, moveFromNodeHandle, beforeNodeHandle, 1, mIsSwap);
					}else{
						moveFromNodeHandle = table.getDisplayHeadings().GetColumnNode(layer.getRowHeadingHandle(), layer.getColumnHeadingHandle(),mSourceMoveInfo.rowIndx, mSourceMoveInfo.colIndex  + i);
						beforeNodeHandle = table.getDisplayHeadings().GetColumnNode(layer.getRowHeadingHandle(), layer.getColumnHeadingHandle(), mSourceMoveInfo.rowIndx , mTargetMoveInfo.colIndex + i);
						table.getDisplayHeadings().MoveNode(layer.getColumnHeadingHandle(), mSourceMoveInfo.dimensionIndex, moveFromNodeHandle, beforeNodeHandle, 1, mIsSwap);
					}
					
					layer = refreshTable(table, layerIndx);
				}
			}
		}
		
		// The selection is cleared after every apply, undo and redo, including when the type
		// matched neither branch.
		mEditorInfo.getSelectionMgr().clearSelection();
	}		
	
	
	/**
	 * Reloads the table, restores its settings and table look, selects the layer index captured in
	 * doReorder again and returns that layer. The caller uses its heading handles for the next
	 * lookup.
	 */
	private TableLayer refreshTable(LightPivotTable table, int layIndx){
		table.reloadTable();
		table.restoreSettings();
		table.applyTableLook(null, table.isShowGridlines());
		table.setCurrentLayerIndex(layIndx); 
		TableLayer layer = table.getCurrentLayer();
		
		return layer;
	}
}
