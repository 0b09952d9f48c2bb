/*
 * Stand-in for the outside export library's general property group of a table look: hiding of
 * empty rows, where row dimension labels go (in the corner or nested) and the minimum and maximum
 * widths of row and column labels. Changes made through the apply methods are kept until
 * updateTableLookHashtable writes them into the look's general property table as one undoable
 * edit.
 */
package com.spss.shared.export.table_look;

import java.util.Hashtable;

import javax.swing.undo.CompoundEdit;

import com.spss.vis.specification.Length;
import com.spss.vis.specification.VisualizationSpecification;

public class GeneralProperties extends BaseTableProperties
{
	private static final String KEY_MIN_ROW = "minimumRowWidth"; //$NON-NLS-1$
	private static final String KEY_MAX_ROW = "maximumRowWidth"; //$NON-NLS-1$
	private static final String KEY_MIN_COLUMN = "minimumColumnWidth"; //$NON-NLS-1$
	private static final String KEY_MAX_COLUMN = "maximumColumnWidth"; //$NON-NLS-1$
	private static final String KEY_HIDE_EMPTY = "hideEmptyRows"; //$NON-NLS-1$
	private static final String KEY_ROW_DIM_LABELS = "rowDimensionLabels"; //$NON-NLS-1$

	private boolean mHideEmpty;
	private boolean mInCorner;
	private Length mMinRowLabelWidth;
	private Length mMaxRowLabelWidth;
	private Length mMinColumnLabelWidth;
	private Length mMaxColumnLabelWidth;

	/** The changed entries not yet written to the look. */
	private final Hashtable<Object, Object> mPending = new Hashtable<Object, Object>();

	public GeneralProperties(VisualizationSpecification root, Hashtable<Object, Object> generalLook)
	{
		super(root, generalLook);
	}

	public void initLoad()
	{
		mPending.clear();
		mHideEmpty = !"false".equals(mTableLook.get(KEY_HIDE_EMPTY)); //$NON-NLS-1$
		mMinRowLabelWidth = toLength(mTableLook.get(KEY_MIN_ROW), "36pt"); //$NON-NLS-1$
		mMaxRowLabelWidth = toLength(mTableLook.get(KEY_MAX_ROW), "120pt"); //$NON-NLS-1$
		mMinColumnLabelWidth = toLength(mTableLook.get(KEY_MIN_COLUMN), "50pt"); //$NON-NLS-1$
		mMaxColumnLabelWidth = toLength(mTableLook.get(KEY_MAX_COLUMN), "72pt"); //$NON-NLS-1$
		mInCorner = loadDimensionLabel(mRoot);
	}

	/**
	 * Reads where the row dimension labels go and shows that on the given sample table.
	 * @return true for labels in the corner
	 */
	public boolean loadDimensionLabel(VisualizationSpecification root)
	{
		boolean inCorner = "inCorner".equals(mTableLook.get(KEY_ROW_DIM_LABELS)); //$NON-NLS-1$
		if (root != null)
			applyRowDimensionLabel(root, inCorner);
		return inCorner;
	}

	public boolean isHideEmpty()
	{
		return mHideEmpty;
	}

	public boolean isInCorner()
	{
		return mInCorner;
	}

	public Length getMinRowLabelWidth()
	{
		return mMinRowLabelWidth;
	}

	public Length getMaxRowLabelWidth()
	{
		return mMaxRowLabelWidth;
	}

	public Length getMinColumnLabelWidth()
	{
		return mMinColumnLabelWidth;
	}

	public Length getMaxColumnLabelWidth()
	{
		return mMaxColumnLabelWidth;
	}

	/**
	 * @param root a sample table to show the change on (may be null)
	 * @param hide the new value
	 * @param keep true to keep the change for updateTableLookHashtable
	 */
	public void applyHideEmpty(VisualizationSpecification root, boolean hide, boolean keep)
	{
		mHideEmpty = hide;
		if (keep)
			mPending.put(KEY_HIDE_EMPTY, Boolean.toString(hide));
	}

	public void applyRowDimensionLabel(VisualizationSpecification root, boolean inCorner, boolean keep)
	{
		mInCorner = inCorner;
		if (root != null)
			applyRowDimensionLabel(root, inCorner);
		if (keep)
			mPending.put(KEY_ROW_DIM_LABELS, inCorner ? "inCorner" : "nested"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @param measureSystem the user's measurement system ("points", "inches", "centimeters")
	 * @param unit the unit of the widths ("pt", "in", "cm")
	 */
	public void applyRowLabelColumnWidth(VisualizationSpecification root, Length min, Length max, String measureSystem, String unit, boolean keep)
	{
		mMinRowLabelWidth = min;
		mMaxRowLabelWidth = max;
		if (keep)
		{
			mPending.put(KEY_MIN_ROW, toLookText(min));
			mPending.put(KEY_MAX_ROW, toLookText(max));
		}
	}

	public void applyColumnLabelColumnWidth(VisualizationSpecification root, Length min, Length max, String measureSystem, String unit, boolean keep)
	{
		mMinColumnLabelWidth = min;
		mMaxColumnLabelWidth = max;
		if (keep)
		{
			mPending.put(KEY_MIN_COLUMN, toLookText(min));
			mPending.put(KEY_MAX_COLUMN, toLookText(max));
		}
	}

	/** Writes the kept changes into the look, as one edit (named presentationName) in the compound edit. */
	public void updateTableLookHashtable(CompoundEdit edit, String presentationName)
	{
		if (mPending.isEmpty())
			return;
		LookTableEdit change = new LookTableEdit(mTableLook, mPending, presentationName);
		mPending.clear();
		change.redo();
		if (edit != null)
			edit.addEdit(change);
	}
}
