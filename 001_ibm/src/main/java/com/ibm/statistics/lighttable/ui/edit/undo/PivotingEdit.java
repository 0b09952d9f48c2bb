package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.LtLayerControlData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays.PivotingTrayDlg;

import java.util.ArrayList;
import java.util.Map;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Edit for table pivoting
 *
 */
public class PivotingEdit extends AbstractUndoableEdit {
	private LtEditorInfo mEditorInfo;
	private int mFromType;
	private int mFromPos;
	private int mToType;
	private int mToPos;
	
	static String copyright() { return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; }
	
	public PivotingEdit(LtEditorInfo editorInfo, int fromType, int fromPos, int toType, int toPos) {
		mEditorInfo = editorInfo;
		mFromType = fromType;
		mFromPos = fromPos;
		mToType = toType;
		mToPos = toPos;
		mEditorInfo.getUndoManager().addEdit(this);
		doPivoting(false);
	}
	
	public void undo() throws CannotUndoException {
		super.undo();
		doPivoting(true);
	}
	
	public void redo() throws CannotRedoException {
		super.redo();
		doPivoting(false);
	}
	
	public void die() {
		super.die();
		mEditorInfo = null;
	}
	
	/**
	 * Do the pivot
	 * @param isReverse - true to pivot back from the target to the source position
	 */
	private void doPivoting(boolean isReverse) {
		LightPivotTable pTable = mEditorInfo.getLightPivotTable();
		// Column widths are reset with null before each pivot, so undo does not restore custom
		// widths.
		pTable.getPivotTable().SetColumnWidths(pTable.getTableHandle(), null); //Reset column widths
		if (isReverse) {
			// The reverse pivot swaps the source and target type and position.
			pTable.getPivotTable().Pivot(pTable.getTableHandle(), mToType, mToPos, mFromType, mFromPos);
		} else {
			pTable.getPivotTable().Pivot(pTable.getTableHandle(), mFromType, mFromPos, mToType, mToPos);
		}
		//Make sure the model is refreshed and select the proper layer
		mEditorInfo.getLightPivotTable().setCurrentLayerIndex(calculateLayerIndex());
		mEditorInfo.setRenderer(null);
		PivotingTrayDlg traysDlg = mEditorInfo.getTraysDlg();
		if (traysDlg != null) {
			traysDlg.refreshDialog();
		}
	}
	

	/**
	 * Find the layer index matching the cached layer selection
	 * @return the layer index to select, 0 if none matches
	 * 
	 */
	private int calculateLayerIndex() {
		int theLayerToSelect = 0;
		//Now we must find the layer we were on
		mEditorInfo.getLightPivotTable().reloadTable();  //Make sure the model is refreshed before any layering calls
		mEditorInfo.getLightPivotTable().restoreSettings();

		// Layer 0 is selected first so the layer control data is built from a known state.
		mEditorInfo.getLightPivotTable().setCurrentLayerIndex(theLayerToSelect); //Select the first layer
		LtLayerControlData layerControlData = new LtLayerControlData(mEditorInfo.getLightPivotTable());
		//Cache the layer control data
		mEditorInfo.setLayerControlData(layerControlData);
		ArrayList<String> dimensionLabels = layerControlData.getDimensionLabels();
		Map<String, Integer> keyIndexMap = layerControlData.getKeyIndexMap();
		// With no key map, the result is layer 0.
		if (keyIndexMap != null) {
			StringBuilder layerIndexKey = new StringBuilder();
			Map<String, String> pivotCachedStatus = mEditorInfo.getPivotCachedStatus();
			for (int i=0; i<dimensionLabels.size(); i++){
				String dimensionLabel = dimensionLabels.get(i);
				if (dimensionLabel != null) {
					// Each dimension contributes its cached value, or "0" when none is cached or
					// the label is null. Values are joined with ";", for example "0;2;0".
					String defaultString = "0"; //first value of this dimension is the one we'd select
					String cachedString = pivotCachedStatus.get(dimensionLabel);
					if (cachedString != null) {
						defaultString = cachedString;  //Notice that get () will return null if never cached before
					}
					if (i == 0) {
						layerIndexKey.append(defaultString);
					} else {
						layerIndexKey.append(";").append(defaultString);  //Delimit layers, with no space in front
					}
				} else if (i == 0) {
					layerIndexKey.append("0"); //now there is no label for this dimension we should just do 0 instead of a blank
				} else {
					layerIndexKey.append(";").append("0");
				}
			}
			// If no layer matches the built key, the result falls back to layer 0.
			Integer theIndex = keyIndexMap.get(layerIndexKey.toString());
			if (theIndex != null) {
				theLayerToSelect = theIndex.intValue();
			}
		}
		return theLayerToSelect;
	}

	

}
