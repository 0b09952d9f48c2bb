/*
 * Declares the editor-level operations a table editor offers: clipboard copy and paste, toolbar
 * refresh and show/hide, layout-change notification, access to the navigation dialog, glass panel,
 * containing frame, format toolbar and pivoting-tray dialog, and restoring or closing the table.
 * TableEditHandler implements it.
 */
package com.ibm.statistics.lighttable.tablecomponent;

import com.ibm.statistics.lighttable.ui.LtGlassPanel;
import com.ibm.statistics.lighttable.ui.NavigationDlg;
import com.ibm.statistics.lighttable.ui.edit.FormatToolBar;
import com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays.PivotingTrayDlg;

import javax.swing.JFrame;

public interface ITableHandler {

    public void doCopy();
    public void doPaste();
    public void updateToolbar();
    public void fireLayoutChange();

    public NavigationDlg getNavigationDlg();
    public void setNavigationDlg(NavigationDlg dlg);

    public LtGlassPanel getGlassPanel();

    public JFrame getContainingFrame();

    public void  toggleToolBarViewState();

    public FormatToolBar getToolBar();

    public void restoreTable();
    public void closeEditor();
    
    public PivotingTrayDlg getTraysDlg();
}
