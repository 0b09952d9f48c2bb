package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

/**
 *	Base class for actions that reorder categories.
 */
public class AbstractReorderAction extends LtBaseAction
{	
	/**
	 * Both fields stay null until the setters are called, and this class never reads them itself.
	 */
	protected CategoryMoveInfo	mSourceMoveInfo;
	protected CategoryMoveInfo	mTargetMoveInfo;

	static String copyright()
	{
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

	/**
	 * The action key is passed to LtBaseAction unchanged.
	 */
	public AbstractReorderAction(String actionKey, LtEditorInfo editorInfo)
	{
		super(actionKey, editorInfo);
	}

	/**
	 *	Specifies the original location of the category being reordered.
	 *
	 *	@param	moveInfo
	 *			Move info for the original category.
	 */
	public void setSourceMoveInfo(CategoryMoveInfo moveInfo)
	{
		mSourceMoveInfo = moveInfo;
	}

	/**
	 *	Specifies the new location for the category being reordered.
	 *
	 *	@param	moveInfo
	 *			Move info for the new category location.
	 */
	public void setTargetMoveInfo(CategoryMoveInfo moveInfo)
	{
		mTargetMoveInfo = moveInfo;
	}
}
