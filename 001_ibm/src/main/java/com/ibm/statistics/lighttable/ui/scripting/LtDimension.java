/*
 * Wraps one row, column or layer dimension of the pivot table so scripts can move it, rename it
 * and read or select its categories. Moves call the pivot table's Pivot method, or build a
 * PivotingEdit for layers, then reload and lay out the view, fetch a fresh LtPivotTable and update
 * this object's own tray type and index so later calls still reach the same dimension. Row and
 * column categories come from a list parsed from the current layer's header cells. Layer
 * categories come from the layer control data, and a layer category is chosen by rewriting a
 * semicolon-separated key of category indices and looking it up in the key-to-layer map.
 */
package com.ibm.statistics.lighttable.ui.scripting;

import com.ibm.statistics.lighttable.IDisplayHeadings;
import com.ibm.statistics.lighttable.IPvtDimension;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.data.LtLayerControlData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays.PivotingVariableType;
import com.ibm.statistics.lighttable.ui.edit.undo.PivotingEdit;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;

/**
 * A utility class to interface the pivot manager and offer Dimension pivoting
 * to scripts
 * 
 */
public class LtDimension implements IPvtDimension {

	/**
	 * Position of the dimension within its current tray; the move methods rewrite it after each
	 * pivot.
	 */
	private int mDimensionIndex;
	private boolean mIsLayerDimension;
	private LtEditorInfo mInfo;
	private LightPivotTable mLPTable;
	private PivotingVariableType.PivotingType mDimType;
	/**
	 * Replaced after each move with the table returned by the viewer item listener, so dimension
	 * counts are read from the table after the pivot.
	 */
	private LtPivotTable mTable;
	private String mDimensionName;
	/**
	 * Stays null until parseCategory first runs; from then on the same list is reused.
	 */
	private LinkedList<String> mCategories;
	/**
	 * Category last set or read; for layers getCurrentCategory refreshes it from the current layer
	 * key.
	 */
	private int mCurrentCatIndex;

	public LtDimension(LtEditorInfo info, LtPivotTable table,
			PivotingVariableType.PivotingType type, int dimIndex) {
		mInfo = info;
		mLPTable = mInfo.getLightPivotTable();
		mTable = table;
		mDimType = type;
		mIsLayerDimension = (PivotingVariableType.PivotingType.LAYER == mDimType);
		mCurrentCatIndex = 0;
		mDimensionIndex = dimIndex;
		mDimensionName = null;
		mCategories = null;
	}

	@Override
	public void HideLabel() {
		// Layer dimensions have no heading label to hide, so nothing happens for them.
		if (mIsLayerDimension) {
			return;
		}

		long currentRowDim;
		long currentColumnDim;
		TableLayer theTableLayer = mLPTable.getCurrentLayer();
		currentRowDim = theTableLayer.getRowHeadingHandle();
		currentColumnDim = theTableLayer.getColumnHeadingHandle();

		if (PivotingVariableType.PivotingType.COLUMN == mDimType) {
			mLPTable
					.getDisplayHeadings()
					.ColumnHeadingSetDimensionLabelVisible(currentColumnDim,
							mDimensionIndex, false);
		} else if (PivotingVariableType.PivotingType.ROW == mDimType) {
			mLPTable.getDisplayHeadings().RowHeadingSetDimensionLabelVisible(
					currentRowDim, mDimensionIndex, false);
		}

		// The selection is cleared before reloading so no selection is left pointing at cells of
		// the old layout.
		mInfo.getSelectionMgr().clearSelection();
		LtScriptingUtil.reloadTable(mInfo);
		LtScriptingUtil.refreshLayout(mInfo);
	}

	@Override
	public void MoveToColumn(short toIndex) {
		int currentIndex;
		// The count is read from the table before the pivot, so the clamp below uses the tray as
		// it is now.
		short numColumns = mTable.PivotManager().getNumColumnDimensions();
		// a negative index is treated as the number of dimensions
		if (toIndex < 0) {
			toIndex = numColumns;
		}

		// convert to this table
		toIndex = (short) convertToFastTable(toIndex,
				PivotingVariableType.PivotingType.COLUMN);

		// clamp to the number of dimensions
		if (toIndex > numColumns) {
			toIndex = numColumns;
		}
		// convert the to index
		if (PivotingVariableType.PivotingType.COLUMN == mDimType) {
			// cannot be dropped on itself
			if (toIndex == mDimensionIndex) {
				return;
			}

			// shift the list index by one when dropped after the current
			// position
			if (toIndex < mDimensionIndex) {
				currentIndex = toIndex;
				if (currentIndex < 0) {
					toIndex = 0;
					currentIndex = 0;
				}
			} else {
				// Dropping after the current position targets the slot after toIndex, so the Pivot
				// call gets toIndex + 1.
				currentIndex = toIndex + 1;
			}
			// This can only match when mDimensionIndex is 0 and the converted index was negative
			// and clamped to 0; the move then does nothing.
			if (currentIndex == mDimensionIndex) {
				return;
			}
		} else {
			if (toIndex < 0) {
				toIndex = -1;
			}
			// From another tray an index of -1 becomes slot 0, and every other index shifts up by
			// one.
			currentIndex = toIndex + 1;
		}

		mLPTable.getPivotTable().Pivot(mLPTable.getTableHandle(),
				convert2FacetType(mDimType), mDimensionIndex,
				convert2FacetType(PivotingVariableType.PivotingType.COLUMN),
				currentIndex);
		LtScriptingUtil.reloadTable(mInfo);
		LtScriptingUtil.refreshLayout(mInfo);

		mTable.updateTableLayout();

		// If deactivating the table or fetching it again throws, the exception is discarded and
		// mTable keeps the earlier reference.
		try {
			mInfo.getViewerItemListener().DeactivateTable();
			mTable = (LtPivotTable) mInfo.getViewerItemListener()
					.getPivotTable();
		} catch (Exception e) {
		}
		// Records where the dimension now sits so the following calls on this object address it in
		// the column tray.
		if (PivotingVariableType.PivotingType.COLUMN == mDimType) {
			mDimensionIndex = toIndex;
		} else {
			mDimensionIndex = toIndex + 1;
			mDimType = PivotingVariableType.PivotingType.COLUMN;
			mIsLayerDimension = false;
		}

	}

	@Override
	public void MoveToLayer(short toIndex) {
		// handle -1
		if (toIndex < 0) {
			// A negative index appends after the last layer. Layer indices are not reversed the
			// way row and column indices are.
			toIndex = mTable.PivotManager().getNumLayerDimensions();
		}

		short numLayers = mTable.PivotManager().getNumLayerDimensions();
		if (toIndex > numLayers) {
			toIndex = numLayers;
		}

		// dropping next to itself changes nothing
		if (PivotingVariableType.PivotingType.LAYER == mDimType) {
			// For a layer dimension at index 1, targets 1 and 2 both leave the order unchanged, so
			// the call returns without doing anything.
			if ((toIndex == mDimensionIndex)
					|| (toIndex == mDimensionIndex + 1)) {
				return;
			}
		}

		new PivotingEdit(mInfo,
				convert2FacetType(mDimType),
				mDimensionIndex,
				convert2FacetType(PivotingVariableType.PivotingType.LAYER),
				toIndex);
		// The layer layout has changed, so the layer control data is built again before reloading,
		// and the break and keep-together settings are cleared.
		LtLayerControlData layerControlData = new LtLayerControlData(
				mInfo.getLightPivotTable());
		mInfo.setLayerControlData(layerControlData);
		mInfo.clearBreakHereKeepTogether();
		LtScriptingUtil.reloadTable(mInfo);
		LtScriptingUtil.refreshLayout(mInfo);

		mTable.updateTableLayout();

		try {
			mInfo.getViewerItemListener().DeactivateTable();
			mTable = (LtPivotTable) mInfo.getViewerItemListener()
					.getPivotTable();
		} catch (Exception e) {
		}
		// After moving forward within layers, the dimension's own removal shifts the target down
		// by one. Moving backward causes no shift.
		if (PivotingVariableType.PivotingType.LAYER == mDimType) {
			// With mDimensionIndex 1, a target of 3 gives a new index of 2, because removing the
			// dimension shifts the later layers down. A target of 0 gives 0.
			if (toIndex < mDimensionIndex) {
				mDimensionIndex = toIndex;
			} else {
				mDimensionIndex = toIndex - 1;
			}
		} else {
			mDimensionIndex = toIndex;
			mDimType = PivotingVariableType.PivotingType.LAYER;
			mIsLayerDimension = true;
		}

	}

	@Override
	public void MoveToRow(short toIndex) {
		int currentIndex;
		short numRows = mTable.PivotManager().getNumRowDimensions();
		// a negative index is treated as the number of dimensions
		if (toIndex < 0) {
			// With numRows 2, a negative index becomes 2, which convertToFastTable turns into
			// 2-1-2 = -1.
			toIndex = numRows;
		}

		// convert to this table
		toIndex = (short) convertToFastTable(toIndex,
				PivotingVariableType.PivotingType.ROW);

		// clamp to the number of dimensions
		if (toIndex > numRows) {
			toIndex = numRows;
		}
		// convert the to index
		if (PivotingVariableType.PivotingType.ROW == mDimType) {
			// shift the list index by one when dropped after the current
			// position
			if (toIndex < mDimensionIndex) {
				// With toIndex below mDimensionIndex the index goes to Pivot unchanged; a negative
				// value is raised to 0.
				currentIndex = toIndex;
				if (currentIndex < 0) {
					toIndex = 0;
					currentIndex = 0;
				}
			} else {
				currentIndex = toIndex + 1;
			}
			if (currentIndex == mDimensionIndex) {
				return;
			}
		} else {
			if (toIndex < 0) {
				toIndex = -1;
			}
			currentIndex = toIndex + 1;
		}

		// Pivot receives the numeric facet codes for the source and target trays, the current
		// index and the adjusted slot.
		mLPTable.getPivotTable().Pivot(mLPTable.getTableHandle(),
				convert2FacetType(mDimType), mDimensionIndex,
				convert2FacetType(PivotingVariableType.PivotingType.ROW),
				currentIndex);
		LtScriptingUtil.reloadTable(mInfo);
		LtScriptingUtil.refreshLayout(mInfo);

		mTable.updateTableLayout();

		try {
			mInfo.getViewerItemListener().DeactivateTable();
			mTable = (LtPivotTable) mInfo.getViewerItemListener()
					.getPivotTable();
		} catch (Exception e) {
		}
		// A dimension coming from another tray is recorded at toIndex + 1 and marked as a row
		// dimension.
		if (PivotingVariableType.PivotingType.ROW == mDimType) {
			mDimensionIndex = toIndex;
		} else {
			mDimensionIndex = toIndex + 1;
			mDimType = PivotingVariableType.PivotingType.ROW;
			mIsLayerDimension = false;
		}

	}

	@Override
	public String getCategoryValueAt(short index) {
		String toReturnVal = "";
		// Throws ArrayIndexOutOfBoundsException for an index that is negative or not below
		// getNumCategories.
		checkIndices(index);
		if (mIsLayerDimension) {
			LinkedHashSet<String>[] catArray = mInfo.getLayerControlData()
					.getCategoriesArray();
			// The set is copied to an array in insertion order so that it can be read by position.
			LinkedHashSet<String> v = catArray[mDimensionIndex];
			String[] nameArray = new String[v.size()];
			v.toArray(nameArray);
			toReturnVal = nameArray[index];
		} else {
			// For rows and columns the category list is built on first use from the current
			// layer's header cells.
			if (null == mCategories) {
				parseCategory();
			}

			String[] nameArray = new String[mCategories.size()];
			mCategories.toArray(nameArray);
			// The list can hold fewer entries than the header has cells, because parseCategory
			// skips null cells.
			if (index < nameArray.length) {
				toReturnVal = nameArray[index];
			}
		}
		return toReturnVal;
	}

	@Override
	public short getCurrentCategory() {
		// Row and column dimensions just return the value last passed to setCurrentCategory, which
		// starts at 0.
		if (mIsLayerDimension) {
			LtLayerControlData controlData = mInfo.getLayerControlData();
			Map<String, Integer> keyIndexMap = controlData.getKeyIndexMap();
			int layerIndex = mInfo.getLightPivotTable().getCurrentLayerIndex();
			if (layerIndex < 0 || layerIndex >= keyIndexMap.size()) {
				return (short)mCurrentCatIndex;
			}
			String keyName = null;
			Integer value = null;
			// The map goes from key to layer index, so finding the key for the current layer needs
			// a linear search over the map.
			for (Iterator<String> iter = keyIndexMap.keySet().iterator(); iter
					.hasNext();) {
				String curKey = iter.next();
				value = keyIndexMap.get(curKey);
				if (value != null && value == layerIndex) {
					keyName = curKey;
					break;
				}
			}
			if (keyName == null || keyName.length() <= 0)
				return (short)mCurrentCatIndex;
			// The key holds one category index per layer dimension. For key "2;0", dimension 0
			// gets 2 and dimension 1 gets 0.
			String[] lastLayerOrderKey = keyName.split(";");
			if (mDimensionIndex < lastLayerOrderKey.length)
				mCurrentCatIndex = Integer
						.parseInt(lastLayerOrderKey[mDimensionIndex]);
		}
		return (short)mCurrentCatIndex;
	}

	@Override
	public void setCurrentCategory(short index) {
		checkIndices(index);
		mCurrentCatIndex = index;
		// For rows and columns only the stored index changes; the view is not touched.
		if (mIsLayerDimension) {
			LtLayerControlData controlData = mInfo.getLayerControlData();
			Map<String, Integer> keyIndexMap = controlData.getKeyIndexMap();
			controlData.getDimensionLabels();
			controlData.getCategoriesArray();
			int layerIndex = mInfo.getLightPivotTable().getCurrentLayerIndex();
			if (layerIndex < 0 || layerIndex >= keyIndexMap.size()) {
				return;
			}
			String keyName = null;
			Integer value = null;
			for (Iterator<String> iter = keyIndexMap.keySet().iterator(); iter
					.hasNext();) {
				String curKey = iter.next();
				value = keyIndexMap.get(curKey);
				if (value != null && value == layerIndex) {
					keyName = curKey;
					break;
				}
			}
			if (keyName == null || keyName.length() <= 0)
				return;
			String[] lastLayerOrderKey = keyName.split(";");
			if (mDimensionIndex < lastLayerOrderKey.length) {
				// With key "2;0", dimension 1 and index 3, the key becomes "2;3" and is joined
				// again with semicolons below.
				lastLayerOrderKey[mDimensionIndex] = String.valueOf(index);
			} else {

				return;
			}
			StringBuilder newLayerOrderKey = new StringBuilder();
			for (int index2 = 0; index2 < lastLayerOrderKey.length; index2++) {
				if (index2 == 0) {
					newLayerOrderKey.append(lastLayerOrderKey[index2]);
				} else {
					newLayerOrderKey.append(";").append(
							lastLayerOrderKey[index2]);
				}
			}
			value = keyIndexMap.get(newLayerOrderKey.toString());
			// If no layer matches the rewritten key, the current layer stays as it is and only
			// mCurrentCatIndex has changed.
			if (value != null) {
				mInfo.getLightPivotTable().setCurrentLayerIndex(value);
				// The renderer is set to null before reloadAndRedrawTable runs, and then the
				// layout and table layout are refreshed.
				mInfo.setRenderer(null);
				mInfo.reloadAndRedrawTable();
				LtScriptingUtil.refreshLayout(mInfo);
				mTable.updateTableLayout();
			}
		}

	}

	@Override
	public String getDimensionName() {
		// The name is read from the cell once and cached. A handle of 0 means no dimension cell
		// was found, and the text then comes from an empty HeaderCellData.
		if (null == mDimensionName) {
			HeaderCellData dimensionCell = new HeaderCellData();
			long cell = getDimensionCellHandle();
			if (0 != cell) {
				mLPTable.getCellText().fillInCellDataEx(dimensionCell,
						mLPTable.getTableHandle(), cell,
						mLPTable.getCellFormatter());
				dimensionCell.setCellHandle(cell);
			}

			mDimensionName = dimensionCell.getCellText();
		}
		return mDimensionName;
	}

	@Override
	public void setDimensionName(String name) {
		// The cached name is replaced even when no cell handle is found, so getDimensionName
		// returns the new name either way.
		mDimensionName = name;
		long cell = getDimensionCellHandle();
		if (0 != cell) {
			mLPTable.getCellText().SetString(mLPTable.getTableHandle(), cell,
					mDimensionName);
		}
		LtScriptingUtil.reloadTable(mInfo);
	}

	@Override
	public int getNumCategories() {
		int toReturn;
		if (mIsLayerDimension) {
			LinkedHashSet<String>[] catArray = mInfo.getLayerControlData()
					.getCategoriesArray();
			// Uses the category set at this dimension's position in the layer control data.
			LinkedHashSet<String> v = catArray[mDimensionIndex];
			toReturn = v.size();
		} else {
			if (null == mCategories) {
				parseCategory();
			}
			toReturn = mCategories.size();
		}

		return toReturn;
	}

	@Override
	public String getFullDimensionLabel() {
		// Result is "Name: " plus the category text; for rows and columns the texts of the group
		// cells between this dimension and its category column come first.
		StringBuffer buf = new StringBuffer();
		buf.append(getDimensionName());
		buf.append(": ");
		if (mIsLayerDimension) {
			buf.append(getCategoryValueAt(getCurrentCategory()));
		} else {
			int catIndex = getCategoryIndex();
			int headingIndex = getCurrentCategory();
			if (PivotingVariableType.PivotingType.COLUMN == mDimType) {
				long columnHeading = mLPTable.getCurrentLayer()
						.getColumnHeadingHandle();
				int[] roles = mLPTable.getDisplayHeadings()
						.ColumnHeadingGetRoles(headingIndex, columnHeading);
				HeaderCellData[][] rowData = mLPTable.getCurrentLayer()
						.getColumnHeader().getColumnHeaderData();
				// Walks from the column just left of the category column back to this dimension's
				// own position, and adds text only where the role is a group.
				for (int index = catIndex - 1; index >= mDimensionIndex; index--) {
					if (roles[index] == IDisplayHeadings.ROLE_GROUP) {
						HeaderCellData data = getGroupData(rowData[index],
								headingIndex);
						if (null != data) {
							buf.append(data.getCellText());
							buf.append(" ");
						}

					}
				}
			} else {
				long rowHeading = mLPTable.getCurrentLayer()
						.getRowHeadingHandle();
				int[] roles = mLPTable.getDisplayHeadings().RowHeadingGetRoles(
						headingIndex, rowHeading);
				HeaderCellData[][] data2 = mLPTable.getCurrentLayer()
						.getRowHeader().getRowHeaderData();

				// Row header cells are read from the row at the current category index.
				HeaderCellData[] data = data2[mCurrentCatIndex];
				for (int index = catIndex - 1; index >= mDimensionIndex; index--) {
					if (IDisplayHeadings.ROLE_GROUP == roles[index]) {
						HeaderCellData d = getGroupData(data, index);
						if (null != d) {
							buf.append(d.getCellText());
							buf.append(" ");
						}
					}
				}
			}
			buf.append(getCategoryValueAt((short) headingIndex));
		}
		// trim removes the trailing space left when no group text was added.
		return buf.toString().trim();
	}

	/**
	 * Returns row[catIndex], or the nearest non-null cell to its left. For row [A, null, null] and
	 * catIndex 2 the result is A. It returns null when catIndex is beyond the row or every cell up
	 * to it is null.
	 */
	private HeaderCellData getGroupData(HeaderCellData[] row, int catIndex) {
		HeaderCellData toReturn = null;
		if (catIndex < row.length) {
			do {
				toReturn = row[catIndex];
				catIndex--;
			} while (null == toReturn && catIndex > -1);
		}

		return toReturn;
	}

	/**
	 * Converts a PivotingType to one of the integer facet constants.
	 * 
	 * @param type The pivoting type.
	 * @return The facet type.
	 */
	private int convert2FacetType(PivotingVariableType.PivotingType type) {
		// The results are passed as facet arguments to Pivot and PivotingEdit; a type that matches
		// none of the three gets the same value as ROW.
		if (type == PivotingVariableType.PivotingType.ROW) {
			return 2;
		} else if (type == PivotingVariableType.PivotingType.COLUMN) {
			return 1;
		} else if (type == PivotingVariableType.PivotingType.LAYER) {
			return 0;
		} else {
			return 2;
		}
	}

	private void checkDestinationIndices(int toIndex,
			PivotingVariableType.PivotingType dropLocation) {
		if (PivotingVariableType.PivotingType.COLUMN == dropLocation) {
			if (toIndex > mTable.PivotManager().getNumColumnDimensions()) {
				throw new ArrayIndexOutOfBoundsException();
			}
			if (toIndex < 0 && mDimType == dropLocation) {
				throw new ArrayIndexOutOfBoundsException();
			}
		} else if (PivotingVariableType.PivotingType.ROW == dropLocation) {
			if (toIndex > mTable.PivotManager().getNumRowDimensions()) {
				throw new ArrayIndexOutOfBoundsException();
			}
			if (toIndex < 0 && mDimType == dropLocation) {
				throw new ArrayIndexOutOfBoundsException();
			}
		} else {
			if (toIndex > mTable.PivotManager().getNumLayerDimensions()) {
				throw new ArrayIndexOutOfBoundsException();
			}
			if (toIndex < 0 && mDimType == dropLocation) {
				throw new ArrayIndexOutOfBoundsException();
			}
		}
	}

	private void checkIndices(int index) {
		// getNumCategories can trigger parseCategory, so checking an index may build the category
		// list.
		if (index >= getNumCategories()) {
			throw new ArrayIndexOutOfBoundsException();
		}
		if (index < 0)
			throw new ArrayIndexOutOfBoundsException();
	}

	private long getDimensionCellHandle() {
		long[] dimList;
		if (PivotingVariableType.PivotingType.COLUMN == mDimType) {
			dimList = mLPTable.getPivotTable().GetColumnDimensions(
					mLPTable.getTableHandle());
		} else if (PivotingVariableType.PivotingType.ROW == mDimType) {
			dimList = mLPTable.getPivotTable().GetRowDimensions(
					mLPTable.getTableHandle());
		} else {
			dimList = mLPTable.getPivotTable().GetLayerDimensions(
					mLPTable.getTableHandle());
		}
		long toReturn = 0;
		// A return value of 0 stands for no dimension cell, and callers test for 0 before using
		// the handle.
		if (dimList != null && mDimensionIndex < dimList.length)
			toReturn = dimList[mDimensionIndex];
		return toReturn;
	}

	/**
	 * Uses the roles of heading 0. For dimension 0 it returns the first category position;
	 * otherwise it returns the first category position after mDimensionIndex. For roles [DIM, CAT,
	 * DIM, CAT] and dimension 1 the result is 3. It returns 0 when nothing matches.
	 */
	private int getCategoryIndex() {
		int toReturn = 0;
		int[] rolesArray = getRoles();
		for (int index = 0; index < rolesArray.length; index++) {
			if (0 == mDimensionIndex) {
				if (IDisplayHeadings.ROLE_CATEGORY == rolesArray[index]) {
					toReturn = index;
					break;
				}
			} else {
				if (IDisplayHeadings.ROLE_CATEGORY == rolesArray[index]
						&& index > mDimensionIndex) {
					toReturn = index;
					break;
				}
			}
		}
		return toReturn;
	}

	private int[] getRoles() {
		int[] rolesArray;
		if (PivotingVariableType.PivotingType.COLUMN == mDimType) {
			long columnHeading = mLPTable.getCurrentLayer()
					.getColumnHeadingHandle();
			rolesArray = mLPTable.getDisplayHeadings().ColumnHeadingGetRoles(0,
					columnHeading);

		} else {
			long rowHeading = mLPTable.getCurrentLayer().getRowHeadingHandle();
			rolesArray = mLPTable.getDisplayHeadings().RowHeadingGetRoles(0,
					rowHeading);

		}
		return rolesArray;
	}

	/**
	 * Same as getRoles(), but for the given heading index instead of heading 0.
	 */
	private int[] getRoles(int headingIndex) {
		int[] rolesArray;
		if (PivotingVariableType.PivotingType.COLUMN == mDimType) {
			long columnHeading = mLPTable.getCurrentLayer()
					.getColumnHeadingHandle();
			rolesArray = mLPTable.getDisplayHeadings().ColumnHeadingGetRoles(
					headingIndex, columnHeading);

		} else {
			long rowHeading = mLPTable.getCurrentLayer().getRowHeadingHandle();
			rolesArray = mLPTable.getDisplayHeadings().RowHeadingGetRoles(
					headingIndex, rowHeading);

		}
		return rolesArray;
	}

	private int getCategoryIndex(int headingIndex) {
		int toReturn = 0;
		int[] rolesArray = getRoles(headingIndex);
		// counts the dimensions passed so far in this heading
		int currentDimensionIndex = -1;
		// For roles [DIM, CAT, DIM, CAT] and dimension 1, the counter reaches 1 at position 2, and
		// the result is category position 3. For [CAT, CAT] the second category also advances the
		// counter, so dimension 1 gives position 1.
		for (int index = 0; index < rolesArray.length; index++) {
			if (rolesArray[index] == IDisplayHeadings.ROLE_DIMENSION) {
				currentDimensionIndex++;
			}
			if (index == 0) {
				if (rolesArray[index] == IDisplayHeadings.ROLE_CATEGORY) {
					currentDimensionIndex++;
				}
			} else {
				if (rolesArray[index] == IDisplayHeadings.ROLE_CATEGORY
						&& rolesArray[index - 1] == IDisplayHeadings.ROLE_CATEGORY) {
					currentDimensionIndex++;
				}
			}
			if (0 == mDimensionIndex) {
				if (IDisplayHeadings.ROLE_CATEGORY == rolesArray[index]) {
					toReturn = index;
					break;
				}
			} else {
				if (IDisplayHeadings.ROLE_CATEGORY == rolesArray[index]
						&& currentDimensionIndex == mDimensionIndex) {
					toReturn = index;
					break;
				}
			}
		}
		return toReturn;
	}

	/**
	 * One category is taken per header column or row, using the category position worked out from
	 * that heading's own roles.
	 */
	private void parseCategory() {
		// parse the category
		mCategories = new LinkedList<String>();
		if (PivotingVariableType.PivotingType.COLUMN == mDimType) {
			HeaderCellData[][] rowData = mLPTable.getCurrentLayer()
					.getColumnHeader().getColumnHeaderData();
			int range = mLPTable.getCurrentLayer().getColumnHeaderColumnCount();
			for (int index = 0; index < range; index++) {
				// Here rowData is indexed as [category position][column], with no bounds check on
				// the category position.
				HeaderCellData data = rowData[getCategoryIndex(index)][index];
				if (null != data) {
					mCategories.add(data.getCellText());
				}
			}
		} else {
			HeaderCellData[][] rowData = mLPTable.getCurrentLayer()
					.getRowHeader().getRowHeaderData();
			int range = mLPTable.getCurrentLayer().getRowHeaderRowCount();
			for (int index = 0; index < range; index++) {
				int catIndex = getCategoryIndex(index);
				HeaderCellData[] data2 = rowData[index];
				// Row headers can have rows of different lengths, so the category position is
				// checked against the length before it is read.
				if (catIndex < data2.length) {
					HeaderCellData data = data2[catIndex];
					if (null != data) {
						mCategories.add(data.getCellText());
					}
				}
			}
		}
	}

	private int convertToFastTable(short index,
			PivotingVariableType.PivotingType type) {
		// Turns index i into count - 1 - i. With 4 dimensions, 0 becomes 3 and 3 becomes 0.
		int toReturn = (getNumDimensions(type) - 1 - index);
		return toReturn;
	}

	private int getNumDimensions(PivotingVariableType.PivotingType type) {
		int toReturn;
		if (PivotingVariableType.PivotingType.COLUMN == type) {
			toReturn = mTable.PivotManager().getNumColumnDimensions();
		} else if (PivotingVariableType.PivotingType.ROW == type) {
			toReturn = mTable.PivotManager().getNumRowDimensions();
		} else {
			// Any type other than COLUMN or ROW is counted as a layer.
			toReturn = mTable.PivotManager().getNumLayerDimensions();
		}
		return toReturn;
	}
}
