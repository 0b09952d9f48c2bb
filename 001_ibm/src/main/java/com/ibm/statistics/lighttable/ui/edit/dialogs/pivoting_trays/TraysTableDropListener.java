/*
 * Handles drops of dimension labels onto a pivoting tray table. While a label is dragged, it
 * scrolls the table near its edges, draws an insertion line and chooses a cursor. On a drop it
 * updates the target tray's list model, and for a drop from another tray it also removes the label
 * from the source tray. Each drop becomes a PivotingInfo holding the source index, the drop index
 * and both facet types. That record is applied later on the event queue by creating a PivotingEdit
 * and reloading the editor's table. Positions are read from the table in mDropTarget after screen
 * points are converted to its coordinates.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays;

import com.ibm.statistics.lighttable.data.LtLayerControlData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays.PivotingVariableType.PivotingType;
import com.ibm.statistics.lighttable.ui.edit.undo.PivotingEdit;
import com.spss.uitools.controls.drag_drop.DragDropAdapter;
import com.spss.uitools.controls.drag_drop.DragPane;
import com.spss.uitools.controls.drag_drop.DropEvent;
import com.spss.uitools.controls.drag_drop.IDropListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class TraysTableDropListener implements IDropListener, ActionListener{
    
    /**
     * Copyright
     */
    static String copyright() {
        return "\n\n" +
                "(C) Copyright IBM Corp. 1989, 2013.\n\n"; //$NON-NLS-1$
    }
    
    /**
     * Pixel margin inside the visible area; a drag point within 20 pixels of any edge makes
     * autoscroll scroll the table.
     */
    private final Insets mInsets = new Insets(20, 20, 20, 20);
    private static String LAYERVALUE_ATTR = "layerValue";//$NON-NLS-1$

    private LtEditorInfo mEditorInfo;
    private JTable mDropTarget;
    

    /**
     * Constructor
     * @param dropTarget JTable object as drop target
     */
    public TraysTableDropListener(JTable dropTarget, LtEditorInfo info) {
        mDropTarget = dropTarget;
        mEditorInfo = info;
    }
    /*
     * (non-Javadoc)
     * @see IDropListener#canDrop(DragDropAdapter)
     */
    @Override
    public boolean canDrop(DragDropAdapter adapter) {
        return true;
    }

    /*
     * 
     * (non-Javadoc)
     * @see IDropListener#contains(Point)
     */
    @Override
    public boolean contains(Point dropPt) {
    	// The point is cloned because convertPointFromScreen changes its argument in place, and
    	// dragItemOver passes the same screen location here after converting its own copy.
    	Point pt = (Point)dropPt.clone();
    	SwingUtilities.convertPointFromScreen(pt, mDropTarget);

        // Only the visible part of the table counts, so a point over a scrolled-out area is
        // rejected.
        Rectangle dtRect = mDropTarget.getVisibleRect();
        return dtRect.contains(pt) ;
    }

    /*
     * 
     * (non-Javadoc)
     * @see IDropListener#dragItemOver(Point, DragDropAdapter)
     */
    @Override
    public Cursor dragItemOver(Point location, DragDropAdapter adapter) {
        // Stays null when the point is outside the visible table; canDrop here always returns
        // true, so every point inside gets the hand cursor.
        Cursor cursor = null;

        //Convert screen location to window location
    	Point pt = (Point)location.clone();
    	SwingUtilities.convertPointFromScreen(pt, mDropTarget);
    	
    	//Draw drop feedback
        autoscroll(pt);
        // Feedback is drawn on every drag-over call using the converted table coordinates, while
        // the containment test below uses the original screen location.
        drawHighlight(pt);

        if (contains (location)) {
            if (canDrop (adapter)) {
                cursor = Cursor.getPredefinedCursor (Cursor.HAND_CURSOR);
            } else {
                cursor = DragPane.getNoDropCursor();
            }
        }
        return cursor;
    }

    /*
     * 
     * (non-Javadoc)
     * @see IDropListener#itemDropped(DropEvent)
     */
    @Override
    public void itemDropped(DropEvent event) {
        Component comp = event.getSource();

        Point dropPt = event.getDropLocation();;
        boolean canDrop = contains(dropPt) && canDrop(event.getDragSourceAdapter());

        if (canDrop) {
            // Only drops whose source component is a JTable are handled, and the transfer data is
            // expected to be a DimensionLabelTransfer.
            if (mDropTarget != null && comp instanceof JTable) {
                Object transfer = event.getTransferData();
                importData((JTable)comp, (DimensionLabelTransfer)transfer, event);
            }
        }
    }
    
    public synchronized void actionPerformed(ActionEvent e) {}

    // --------------------------------------------------------------------------
    // Transfer handling & support
    private void importData(JTable dropTo, DimensionLabelTransfer transferable, DropEvent event) {
    	// Containment is tested on the screen location before the point is converted further down,
    	// because contains expects screen coordinates.
    	boolean canDrop = contains(event.getDropLocation()) && canDrop(event.getDragSourceAdapter());
    	
    	if(!canDrop || mDropTarget == null) {
    		return;
    	}
	
    	try {
	        // The transferable is asked for its own flavour, and the result must again be a
	        // DimensionLabelTransfer; otherwise nothing happens.
	        Object transfer = transferable.getTransferData(DimensionLabelTransfer.FLAVOUR);
	        if (transfer instanceof DimensionLabelTransfer) {
	            DimensionLabelTransfer labelTransfer = (DimensionLabelTransfer)transfer;
	            //Get item from the transfer
	            IconText dragData = labelTransfer.getIconText();
	
	            // Labels with null or empty text are ignored, so no model change or pivoting
	            // follows.
	            if (dragData != null && dragData.getText() != null && dragData.getText().length() > 0) {
	                
	                PivotingInfo info = null;
	                //Get the table model of the drop into
	                JTable dropIntoTable = mDropTarget;
	                
	                Point dropPt = event.getDropLocation();
	                //Convert screen location to window location
	            	SwingUtilities.convertPointFromScreen(dropPt, mDropTarget);
	            	
	            	AbstractTableModel model = (AbstractTableModel)dropIntoTable.getModel();
	                
	                // A horizontal tray indexes labels by column and a vertical one by row; the
	                // matching index under the drop point becomes the insertion position.
	                if (model instanceof HorzListModel) {
	                    HorzListModel horzModel = (HorzListModel)model;
	                    int pos = dropIntoTable.columnAtPoint(dropPt);
	                    // The record is prepared before the models change; it takes the source
	                    // tray's pivoting type from the drag source table's model.
	                    info = preparePivoting(transferable, horzModel, pos);
	                                       
	                    // A drop on the tray the label came from reorders it in place; a drop from
	                    // another tray inserts it here and deletes it from the source.
	                    if (mDropTarget.equals(labelTransfer.getDragSource())) {
	                        horzModel.move(transferable.getIconText(), pos);
	                    } else {
	                        horzModel.insertValue(dragData, pos);
	                        // Horizontal trays need their columns rebuilt after an insert because
	                        // each label is a column; the vertical branch below only adds a row.
	                        refreshTable(mDropTarget, horzModel);
                            //Remove the dragData item from drag source table
	                        removeDragItemFromSource(transferable);
	                    }
	                } else if (model instanceof VertListModel) {
	                    VertListModel vertModel = (VertListModel)model;
	                    int pos = dropIntoTable.rowAtPoint(dropPt);
	                    info = preparePivoting(transferable, vertModel, pos);
	                    
	                    if (mDropTarget.equals(labelTransfer.getDragSource())) {
	                        vertModel.move(transferable.getIconText(), pos);
	                    } else {
	                    	vertModel.insertValue(dragData, pos);
	                        //Remove the dragData item from drag source
	                        removeDragItemFromSource(transferable);
	                    }
	                } 
	                
	                //Call Pivoting
	                if (info != null) {
	                    // applyPivoting runs only after three passes through the event queue, so
	                    // events already queued by the model changes above are handled before the
	                    // pivot table is rebuilt.
	                    final PivotingInfo finalInfo = info;
	                    SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                SwingUtilities.invokeLater(new Runnable() {
                                    public void run() {
                                        SwingUtilities.invokeLater(new Runnable() {
                                            public void run() {
                                                applyPivoting(finalInfo);
                                            }
                                        });
                                    }
                                });
                            }
                        });
	                   
	                }
	            }
	        }
    	} catch(Exception e) {
    		// Any failure while reading the transfer or updating models is printed and the drop is
    		// abandoned; pivoting is scheduled only if the code reaches that point.
    		e.printStackTrace();
    	}
    }
    
    private void removeDragItemFromSource(DimensionLabelTransfer transferable) {
        try {
            // The drag source must be a JTable with a tray list model; a model of any other kind
            // leaves the source unchanged.
            JTable dragFromTable = (JTable)transferable.getDragSource();
            AbstractTableModel model =  (AbstractTableModel)dragFromTable.getModel();
            IconText imageTextPanel = transferable.getIconText();
        
            if (model instanceof HorzListModel) {
                HorzListModel holder = (HorzListModel)model;
                holder.removeValue(imageTextPanel); 
                // Only horizontal sources are refreshed, because removing a label there removes a
                // column.
                refreshTable(dragFromTable, holder);
            } else if (model instanceof VertListModel) {
                VertListModel holder = (VertListModel)model;
                holder.removeValue(imageTextPanel);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    private void refreshTable(JTable table, AbstractTableModel model) {
        // By default a structure change makes the JTable recreate its columns, which drops earlier
        // widths and renderers, so both are set again below for every column.
        model.fireTableStructureChanged();
        
        TableColumnModel tcm = table.getColumnModel();
        
        // Auto-resize is turned off so the 20-pixel preferred width is kept instead of columns
        // stretching to fill the table.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        for (int ix = 0; ix < table.getColumnCount(); ix++) {
            TableColumn col = tcm.getColumn(ix);
            col.setPreferredWidth(20);
            //May need to change the cell renderer for the reception table,
            //because the size of it is fixed
            col.setCellRenderer(new LabelTableCellRenderer(true));
        }
    }
    
    private PivotingInfo preparePivoting(DimensionLabelTransfer transferData, IPivotListModel toModel, int dropTo) {
        // The source model is cast to IPivotListModel, so the drag source must be a table backed
        // by a tray model.
        IPivotListModel fromModel = (IPivotListModel) ((JTable)transferData.getDragSource()).getModel();
        PivotingType fromType = fromModel.getPivotingType();
        PivotingType toType = toModel.getPivotingType();
        // Example: dragging the label at index 1 from the row tray to position 0 of the column
        // tray yields PivotingInfo(1, 0, 2, 1).
        return (new PivotingInfo(transferData.getSelectedIndex(), dropTo, 
                convert2FacetType(fromType), convert2FacetType(toType)));
    }  
    
    // Maps the pivoting type to its facet type: 2 = row, 1 = column, 0 = layer
    private int convert2FacetType(PivotingType type) {
        // Any other value, including null, falls through to the row facet 2.
        int value = 2;
        if (type == PivotingVariableType.PivotingType.ROW ) {
            value = 2;
        } else if (type == PivotingVariableType.PivotingType.COLUMN) {
            value = 1;
        } else if (type == PivotingVariableType.PivotingType.LAYER) {
            value = 0;
        }
        return value;
    }
    
    private void applyPivoting(PivotingInfo info) {
        // A drop that leaves the label at the same facet and position is skipped, so no edit or
        // reload happens.
        if (!(info.mFromType == info.mToType && info.mFromPos == info.mToPos)) {
            // The layer category cache is rebuilt from the current table before the PivotingEdit
            // is created, so it holds the layer shown before the pivot.
            buildDimLabelCategoryMap();
            new PivotingEdit(mEditorInfo, info.mFromType, 
                    info.mFromPos, info.mToType, info.mToPos);
            // After the edit, break and keep-together settings are cleared, the table is reloaded
            // and redrawn, and its navigation is rebuilt.
            mEditorInfo.clearBreakHereKeepTogether();           
            mEditorInfo.reloadAndRedrawTable(true);
            mEditorInfo.rebuildNavigation();
        }        
    }
    
    /**
     * Check if the drop point is at the edge and scroll if necessary
     */
    private void autoscroll(Point location) {
        Rectangle dtRect = mDropTarget.getVisibleRect();
        // Example: a visible rect of (0, 0, 200, 100) gives an inner rect of (20, 20, 160, 60); a
        // point at (5, 50) lies outside it, so the table scrolls to show (-15, 30, 40, 40) around
        // the point.
        Rectangle scrollRect = new Rectangle(dtRect.x + mInsets.left,
                dtRect.y + mInsets.top,
                dtRect.width - (mInsets.left + mInsets.right),
                dtRect.height - (mInsets.top + mInsets.bottom));
        if (!scrollRect.contains(location)) {
            Rectangle scrollToRect = new Rectangle (location.x - mInsets.left,
                    location.y - mInsets.top,
                    mInsets.left + mInsets.right,
                    mInsets.top + mInsets.bottom);
            mDropTarget.scrollRectToVisible(scrollToRect);
        }           
    }
    
    /**
     * Draw a drop feedback when over the drop region
     */
    private void drawHighlight(Point p) {
        // The cell under the point decides the line: a wider cell gets a horizontal line along its
        // top edge, a taller one gets a vertical line along its left edge, and a square cell gets
        // no line.
        int row = mDropTarget.rowAtPoint(p);
        int col = mDropTarget.columnAtPoint(p);
        Rectangle cellRect = mDropTarget.getCellRect(row, col, true);

        if (cellRect != null) {
            // The line is drawn through getGraphics, outside the table's own painting, so the next
            // repaint covers it; the obtained context is disposed after use.
            Graphics g = mDropTarget.getGraphics();
            g.setColor(new Color(156, 0, 0));
            //Draw a line where the new row/col will be inserted
            if (cellRect.width > cellRect.height) {
                g.drawLine (0, cellRect.y, cellRect.width, cellRect.y);
            } else if (cellRect.height > cellRect.width) {
                g.drawLine (cellRect.x, 0, cellRect.x, cellRect.height);
            }
            g.dispose();
        }
    }
    
    
    /**
     * Record of a pivoting: the from/to positions and the from/to facet types
     */
    class PivotingInfo {
        /**
         * Positions are indexes within the tray models, and the type fields hold the facet numbers
         * from convert2FacetType.
         */
        int mFromPos; 
        int mToPos;
        int mFromType; 
        int mToType;
        
        /**
         * Create a record for this pivoting
         * @param fromPos From position in the index
         * @param toPos To Position
         * @param fromType FacetIdentifier
         * @param toType To FacetIdentifier
         */
        PivotingInfo(int fromPos, int toPos, int fromType, int toType) {
            mFromPos = fromPos; 
            mToPos = toPos;
            mFromType = fromType; 
            mToType = toType;
        }
    }
    
    private void buildDimLabelCategoryMap() {
        // A fresh LtLayerControlData is built from the current pivot table and stored in the
        // editor before the cache is updated.
        LtLayerControlData data = new LtLayerControlData(mEditorInfo.getLightPivotTable());
        mEditorInfo.setLayerControlData(data);
        ArrayList dimLabels = data.getDimensionLabels();
        Map layer = data.getKeyIndexMap();
        // Without a key-index map there is no layer to look up, so the cache stays as it is.
        if(layer == null) {
            return;
        }
        int currentLayerIndex = mEditorInfo.getLightPivotTable().getCurrentLayerIndex();
        String currentCategoryId = null;
        String currentLayerValue = null;
        // The map's keys are searched for the first one whose Integer value equals the current
        // layer index.
        for (String key : (Set<String>) layer.keySet()) {
            Integer valObj = (Integer)layer.get(key);
            if (valObj != null && valObj.intValue() == currentLayerIndex) {
                currentCategoryId = key;
                break;
            }
        }
        //Update the categories cache
        if(currentCategoryId!= null) {
            // The key is split on semicolons and the parts are paired with dimension labels by
            // position; for example, key "a;b" with labels L1, L2, L3 stores L1 to a and L2 to b,
            // and L3 gets nothing.
            String[] categories = currentCategoryId.split(";");
            Map cachedStatus = mEditorInfo.getPivotCachedStatus();
            for(int x=0; x<dimLabels.size(); x++ ) {
                if(x < categories.length)                
                    cachedStatus.put(dimLabels.get(x), categories[x]);
            }
        }
    }
}
