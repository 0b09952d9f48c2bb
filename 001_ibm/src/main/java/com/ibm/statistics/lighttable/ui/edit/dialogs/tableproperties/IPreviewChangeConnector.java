package com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties;

/**
 * Receives notifications about changes of the preview.
 */
public interface IPreviewChangeConnector {
    /**
     * Called when the scale factor of the preview changes.
     */
    void scaleChanged();

    /**
     * Called when the XML of the preview changes.
     */
    void xmlChanged();
}
