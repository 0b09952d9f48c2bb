/*
 * Part of the stand-in for the outside export library's table look groups: an undoable change of
 * entries of a look's property table (undo puts back the old entries, removing new ones).
 */
package com.spss.shared.export.table_look;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.undo.AbstractUndoableEdit;

public class LookTableEdit extends AbstractUndoableEdit
{
	private static final long serialVersionUID = 1L;

	private static final Object ABSENT = new Object();

	private final Hashtable<Object, Object> mTable;
	private final Hashtable<Object, Object> mNewValues = new Hashtable<Object, Object>();
	private final Hashtable<Object, Object> mOldValues = new Hashtable<Object, Object>();
	private final String mName;
	private boolean mDone = false;

	public LookTableEdit(Hashtable<Object, Object> table, Map<Object, Object> newValues, String presentationName)
	{
		mTable = table;
		mName = presentationName;
		for (Map.Entry<Object, Object> e : newValues.entrySet())
		{
			mNewValues.put(e.getKey(), e.getValue());
			Object old = table.get(e.getKey());
			mOldValues.put(e.getKey(), old != null ? old : ABSENT);
		}
	}

	@Override
	public void undo()
	{
		super.undo();
		for (Map.Entry<Object, Object> e : mOldValues.entrySet())
		{
			if (e.getValue() == ABSENT)
				mTable.remove(e.getKey());
			else
				mTable.put(e.getKey(), e.getValue());
		}
	}

	@Override
	public void redo()
	{
		// the first call applies the change; AbstractUndoableEdit allows redo only after undo
		if (mDone)
			super.redo();
		mDone = true;
		mTable.putAll(mNewValues);
	}

	@Override
	public String getPresentationName()
	{
		return mName != null ? mName : super.getPresentationName();
	}
}
