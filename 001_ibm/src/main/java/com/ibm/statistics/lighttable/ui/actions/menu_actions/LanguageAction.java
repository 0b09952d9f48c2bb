package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.resources.LtResBundle;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.AbstractBaseUndoableEdit;
import com.spss.uitools.res.UIToolResUtil;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;

public class LanguageAction extends LtBaseAction
{
	/**
	 * Each entry is a resource key and also a possible action id; its position must match the code
	 * at the same index in LANGUAGE_CODES.
	 */
	public static final String[] LANG_ITEMS = new String[]
	{
		"IDS_LANG_ENGLISH",
		"IDS_LANG_SIMPLIFILED_CHINESE",
		"IDS_LANG_TRADITIONAL_CHINESE",
		"IDS_LANG_FRENCH",
		"IDS_LANG_GERMAN",
		"IDS_LANG_ITALIAN",
		"IDS_LANG_JAPANESE",
		"IDS_LANG_KOREAN",
		"IDS_LANG_POLISH",
		"IDS_LANG_PORTUGUESE_BRAZIL",
		"IDS_LANG_RUSSIAN",
		"IDS_LANG_SPANISH"
	};

	/**
	 * Parallel to LANG_ITEMS: index i here is the code for LANG_ITEMS[i], so both arrays must keep
	 * the same length and order.
	 */
	private static final String[] LANGUAGE_CODES = new String[]
	{
		"en",
		"zh_CN",
		"zh_TW",
		"fr",
		"de",
		"it",
		"ja",
		"ko",
		"pl",
		"pt_BR",
		"ru",
		"es"
	};
	
	/**
	 * Constructor
	 * @param editorInfo - LtEditorInfo context
	 * @param actionId - unique identifier for this action
	 */
	public LanguageAction(LtEditorInfo editorInfo, String actionId)
	{
		super(actionId, editorInfo);
	}

	/* (non-Javadoc)
	 * @see com.ibm.statistics.lighttable.ui.actions.LtBaseAction#getMenuItemCheckStatus()
	 */
	@Override
	public boolean getMenuItemCheckStatus()
	{
		return isCurrentLanguage();
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// The edit applies itself in its constructor and registers for undo, so the old code must
		// be read before the new one is set.
		new SetOLangEdit(mEditorInfo, getLanguageCodeInUse(), getLanguageCode());
		// The renderer is cleared before reloading so the table is redrawn in the new language.
		mEditorInfo.setRenderer(null);
		mEditorInfo.reloadAndRedrawTable(true);
		// The trays dialog is refreshed only if it has been created.
		if (mEditorInfo.getTraysDlg() != null)
		{
			mEditorInfo.getTraysDlg().refreshDialog();
		}
	}
	
	/**
	 * Query the language to see if the language of this action is in use
	 * @return true if the language of this action is the one in use
	 */
	public boolean isCurrentLanguage()
	{
		boolean isCurrentLang = false;

		// With no language set on the table, no language item is shown as checked.
		if (getLanguageCodeInUse() != null)
		{
			isCurrentLang = getLanguageCodeInUse().equalsIgnoreCase(getLanguageCode());
		}
		
		return isCurrentLang;
	}
	
	/**
	 * Get the language code of this action
	 * @return String - language code matching the action id
	 */
	public String getLanguageCode()
	{
		// The action id is looked up in LANG_ITEMS; an id not in the list gives -1 and an
		// ArrayIndexOutOfBoundsException. For example, "IDS_LANG_FRENCH" is index 3, which gives
		// "fr".
		List<String> langItemsList = Arrays.asList(LANG_ITEMS);
		int langIndex = langItemsList.indexOf(mActionId);
		return LANGUAGE_CODES[langIndex];
	}
	
	/**
	 * Get the language that is currently in use
	 * @return String - current language in use
	 */
	public String getLanguageCodeInUse()
	{
		LightPivotTable lpt = mEditorInfo.getLightPivotTable();
		long tableHandle = lpt.getTableHandle();
		return (lpt.getPivotTable().GetOLang(tableHandle));		
	}
	
	@Override
	protected void configureAction(boolean haveImage)
	{
		// The label and mnemonic come from the default bundle for the UI locale, keyed by the
		// action id.
		ResourceBundle fBundle = LtResUtil.getBundle(LtResBundle.getDefaultResourceBundleName(), LtResUtil.getLocale());
		
		try {
			String menuLabel = UIToolResUtil.getString(fBundle, mActionId); 
			if (menuLabel != null)
			{
				putValue(Action.NAME, menuLabel);
			}
			/* Set mnemonic */
			Integer mnemonicKeyCode = UIToolResUtil.getAccessKey(fBundle, mActionId);
			if (mnemonicKeyCode != null)
			{
				putValue(Action.MNEMONIC_KEY, mnemonicKeyCode);
			}
		}
		catch (Exception e)
		{
			// A missing key or lookup failure leaves the action without a label or mnemonic
			// instead of stopping construction.
			e.printStackTrace();
		}
	}

	/**
	 * Undoable edit for a language change of a LightPivotTable.
	 */
	class SetOLangEdit extends AbstractBaseUndoableEdit
	{
		private String mOldLangCode;
		private String mNewLangCode;

		/**
		 * Constructs an undoable edit for a language change and applies it.
		 * 
		 * @param ei
		 * @param strOldLangCode
		 * @param strNewLangCode
		 */
		public SetOLangEdit(LtEditorInfo ei, String strOldLangCode, String strNewLangCode)
		{
			super.init(ei);
			mOldLangCode = strOldLangCode;
			mNewLangCode = strNewLangCode;
			// It is registered before doEdit runs, so the edit is on the undo stack even if
			// applying it throws.
			super.addUndoableEdit(this);
			
			this.doEdit(false);
		}

        /**
         * Perform a language change
         * 
         * @param undo
         * - true = undo, false = redo
         */
        @Override
        protected void doEdit(boolean undo)
        {
			LightPivotTable lpt = mEditorInfo.getLightPivotTable();
			String procName = mEditorInfo.getProcedureName();
			
			if (undo)
			{
				lpt.getPivotTable().SetOLang(lpt.getTableHandle(), mOldLangCode, procName);
			}
			else
			{
				/* redo change to a new language */
				lpt.getPivotTable().SetOLang(lpt.getTableHandle(), mNewLangCode, procName);
			}
        }
	}
}
