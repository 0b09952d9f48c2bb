/*
 * Callback interface of four methods; only convertToVizTable returns a value, a boolean.
 */
package com.ibm.statistics.lighttable.ui;

public interface LtTableEditorListener {
    
    public void tableChanged();
    
    public void tableEditorClosed();
    
    public boolean convertToVizTable();
    
    public void relayout();
}
