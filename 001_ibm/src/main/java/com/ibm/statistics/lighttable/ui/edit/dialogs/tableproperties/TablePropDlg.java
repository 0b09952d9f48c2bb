package com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.dialogs.LtBasePropDialog;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JFrame;

/**
 * Table properties dialog: the general settings and the borders of the whole table, each tab with
 * its preview.
 */
@SuppressWarnings("serial")
public class TablePropDlg extends LtBasePropDialog
{
	/** Index of the tab which last had the user focus. */
	private static int sLastShownTab = 0;

	/**
	 * tblUIProp is passed on as given, so the tabs edit the caller's objects.
	 */
	public TablePropDlg(JFrame parentWnd, ResourceBundle resourceBundle, String helpResID, LtEditorInfo editInfo,
			TableUIProperties tblUIProp)
	{
		super(parentWnd, LtResUtil.getString("TablePropTitle"), resourceBundle, helpResID, editInfo, tblUIProp);
	}

	/**
	 * Adds the tabs to the tabbed pane.
	 */
	@Override
	protected void buildTabbedPane()
	{
		// The tab IDs must equal the tab positions, because the stored ID is used as the tab index
		// when the dialog opens.
		final TablePropGeneralPanel generalPanel = new TablePropGeneralPanel(this, mEditorInfo);
		final TablePropBordersPanel bordersPanel = new TablePropBordersPanel(this, mEditorInfo);

		generalPanel.setTabID(0);
		bordersPanel.setTabID(1);

		mTabbedPane.addTab(LtResUtil.getString("TableGeneralTitle"), generalPanel);
		mTabbedPane.addTab(LtResUtil.getString("TableBordersTitle"), bordersPanel);
		// sLastShownTab is static, so a dialog opened later starts on the tab last used in any
		// instance.
		mTabbedPane.setSelectedIndex(sLastShownTab);
	}

	/**
	 * Tells every tab that the preview scale changed; the tabs share the preview tables.
	 */
	public void firePreviewScaleChangeEvent()
	{
		// Only tabs that implement IPreviewChangeConnector are told.
		for (int k = 0; k < mTabbedPane.getTabCount(); k++)
		{
			Component comp = mTabbedPane.getComponentAt(k);
			if (comp instanceof IPreviewChangeConnector)
			{
				((IPreviewChangeConnector) comp).scaleChanged();
			}
		}
	}

	/**
	 * Tells every tab that the preview tables changed.
	 */
	public void firePreviewXmlChangeEvent()
	{
		for (int k = 0; k < mTabbedPane.getTabCount(); k++)
		{
			Component comp = mTabbedPane.getComponentAt(k);
			if (comp instanceof IPreviewChangeConnector)
			{
				((IPreviewChangeConnector) comp).xmlChanged();
			}
		}
	}

	@Override
	protected void setLastShowedTab(int tabID)
	{
		TablePropDlg.sLastShownTab = tabID;
	}
}
