/*
 * Lets the user select every cell that the footnotes of the current selection refer to. The enable
 * check and the action both walk the selected cells' footnote index arrays. The action then
 * resolves each index to the referred cells through the table's footnote handler and adds their
 * span rectangles to the canvas selection. After a repaint it scrolls the first such rectangle
 * into view on a later event-queue turn.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.ui.LtCanvasComponent;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.util.FootnoteHandler;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

public class SelectFootnoteReferedCellsAction extends LtBaseAction  {
	
	static String copyright(){return "\n\n(C) Copyright Sample Software 1989, 2013.\n\n";}

	/**
	 * Constructor.
	 * @param editor
	 */
	public SelectFootnoteReferedCellsAction(LtEditorInfo editor){
		super("SelectFootnoteCells", editor); //$NON-NLS-1$
	}
	
	/***
	 * Determine  whether this action object's menu item should be enabled/disabled
	 */
	public boolean getMenuItemEnableStatus(){
		// Enabled only when at least one selected cell has a non-empty footnote index array; with
		// no selected cells it stays false.
		boolean enabled = false;
		
		for (CellData cell : mEditorInfo.getSelectionMgr().getSelectedCells()) {
			int[] fnIndexArray = cell.getFootnotesIndexArray();
			if (null != fnIndexArray && 0 < fnIndexArray.length) {
				enabled = true;
				break;
			}
		}
		return enabled;
	}
	
	/**
	 * Implement {@link LtBaseAction#actionPerformed(ActionEvent)}
	 */
	public void actionPerformed(ActionEvent e){
		LightPivotTable pt = mEditorInfo.getLightPivotTable();
		FootnoteHandler fnHandler = pt.getFootnoteHandler();
		
		
		// Holds the first referred rectangle found, which is the one scrolled into view once the
		// loops finish.
		Rectangle scrollTarget = null;
        for (CellData cell : mEditorInfo.getSelectionMgr().getSelectedCells()) {
        	int[] fnIndexArray = cell.getFootnotesIndexArray();
            if (null != fnIndexArray) {
                for (int fnIndex : fnIndexArray) {
                	// A footnote index may refer to several cells, or to none when the handler
                	// returns null.
                	Point[] targetPP = fnHandler.getReferredCell(fnIndex);
                    if (null != targetPP) {
                    	for (Point p : targetPP) {
                            // Select the referred cell
                            Rectangle rect = pt.getCellSpanRect(p.x, p.y);
                            if (null != rect) {
                            	mEditorInfo.getCanvas().addSelectionRect(rect);
                                if (null == scrollTarget) {
                                	scrollTarget = rect;
                                }
                            }
                        }
                    }
                }
            }
        }
        mEditorInfo.getCanvas().repaint();
        if (null != scrollTarget) {
            // A copy is made because the anonymous Runnable can only capture a final local.
            final Rectangle rect = (Rectangle) scrollTarget.clone();
            // Deferring the scroll with invokeLater lets it run on the event dispatch thread after
            // the events already queued, such as the repaint request above.
            Runnable runnable = new Runnable() {
                public void run() {
                    // The lookup point sits 2 pixels inside the rectangle so that it falls inside
                    // the cell rather than on its edge.
                    LtCanvasComponent c = mEditorInfo.getCanvas().getComponent(new Point(rect.x+2, rect.y+2));
                    if (null == c) {
                        mEditorInfo.getCanvas().scrollRectToVisible(rect);
                    } else {
                        // translate to component's coordinates
                        Point offset = c.getCanvasOffset();
                        // Canvas coordinates become component coordinates by subtracting the
                        // component's offset; a rect at (100,50) with offset (80,40) gives a 2x2
                        // rect at (22,12).
                        Rectangle r = new Rectangle(rect.x+2-offset.x, rect.y+2-offset.y, 2, 2);
                        c.scrollRectToVisible(r);
                    }
                }
            };
            SwingUtilities.invokeLater(runnable);
        }
	}
}
