/*
 * Shows the help text of the clicked cell in a tooltip-styled popup under the click point, when
 * that cell in area type 4, 5 or 6 has a help id found in the editor's help map. setClickPoint
 * must be called before the enablement check and before invocation, because both read the stored
 * point. The popup, window and listener are kept in static fields shared by every instance.
 * Showing a new tooltip hides the previous one, and a mouse press on the tooltip or deactivation
 * of its window hides it through hideTooltip.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.ui.LtCanvas;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.Container;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;

public class WhatIsThisAction extends LtBaseAction
{ 
	/**
	 * Static so one popup is tracked across all instances and hideTooltip can be called without an
	 * instance.
	 */
	private static Popup sPopup = null;
	private static WindowAdapter sAdapter = null;
	private static Window sTopWindow = null;
	
	/**
	 * Minimum number of characters before applyMultiLines looks for a break.
	 */
	private final int mLineBreak = 50;
	private Point clickPoint;
    
    static String copyright()
    {
        return "\n\n(C) Copyright Example Holdings 1989, 2013.\n\n";
    }
    
	public WhatIsThisAction(LtEditorInfo ee)
    {
        super("WhatIsThis", ee);
    }
    
    @Override
    public boolean getMenuItemEnableStatus()
    {
    	boolean enable = false;
    	
    	// The area type is computed at the stored click point, which must be set beforehand.
    	int areaType = mEditorInfo.getLightPivotTable().getAreaType(clickPoint); 	
    	if (areaType == 4
    		|| areaType == 5
    		|| areaType == 6) {
    		
    		String helpId = getCellHelpId(clickPoint);
    		// Needs a non-empty help id that also has an entry in the help map.
    		if (helpId != null && helpId.length() > 0 && mEditorInfo.getHelpMap().get(helpId) != null) {
    			enable = true;
    		}
    	}
    	
    	return enable;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        LtCanvas canvas = mEditorInfo.getCanvas();
        // Nothing is shown unless the canvas has at least one selection area.
        if(canvas.getSelectionAreas().size() > 0) {            
        	// Remove the old popup.
        	hideTooltip();
        	
        	// Overridden insets pad the text by 5 pixels vertically and 10 pixels horizontally.
        	JToolTip tooltip = new JToolTip() {
        		public Insets getInsets() {
        			return new Insets(5, 10, 5, 10);
        		}
        	};        	
        	tooltip.setTipText(getTooltipText());
        	// The preferred width is used below to center the popup horizontally on the click
        	// point.
        	int width = tooltip.getPreferredSize().width;
        	
        	tooltip.setOpaque(true);
        	
        	Point pt = clickPoint;
        	// pt is the same object as clickPoint, so this converts the stored click point itself
        	// into screen coordinates.
        	SwingUtilities.convertPointToScreen(pt, canvas);
	        
	        tooltip.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					hideTooltip();
				}
			} );
	        
        	// The window listener is attached only when the canvas sits in a real Window.
        	Container parentWindow = canvas.getTopLevelAncestor();
        	if (parentWindow instanceof Window) {
        		sTopWindow = (Window)parentWindow;
        		
        		sAdapter = new WindowAdapter() {
					public void windowDeactivated(WindowEvent e) {
						hideTooltip();
					}
				};
				sTopWindow.addWindowListener(sAdapter);
        	}
	        
        	PopupFactory factory = PopupFactory.getSharedInstance();
        	// Placed half its width left of the click point and 5 pixels below it.
        	sPopup = factory.getPopup(canvas, tooltip, pt.x - width / 2, pt.y + 5);
	        sPopup.show();
        }
    }
    
    public Point getClickPoint() {
 		return clickPoint;
	}
	
	public void setClickPoint(Point clickPoint) {
		this.clickPoint = clickPoint;
	}
	
	/**
	 * Clears the static fields after hiding, so a second call does nothing.
	 */
	public static void hideTooltip() {
		if (sTopWindow != null) {
			sTopWindow.removeWindowListener(sAdapter);
			
			// Aware of possible multiple tooltips residing in the same time with multiple windows.
			sTopWindow = null;
			sAdapter = null;
		}
		
		if (sPopup != null) {
			sPopup.hide();
			sPopup = null;
		}
	}
    
	/**
	 * Hit-tests the point to a cell, expands it to its span rectangle, and returns the first
	 * non-null help id found row by row; it returns null when no cell is hit or none has an id.
	 */
	private String getCellHelpId(Point cellPt) {
		String helpId = null;
			
		LightPivotTable table = mEditorInfo.getLightPivotTable();		
		
		Point celLoc = table.getHitTester().getCellLocation(cellPt);
		if (celLoc != null) {
			// celLoc.y is passed as the row and celLoc.x as the column.
			ArrayList<ArrayList<CellData>> cellList = table.getRangeCells(table.getCellSpanRect(celLoc.y, celLoc.x));
			Iterator<ArrayList<CellData>> it = cellList.iterator();
			while (it.hasNext()) {
				ArrayList<CellData> array = it.next();
				Iterator<CellData> it2 = array.iterator();
				while (it2.hasNext()) {
					CellData cellData = it2.next();
					if (cellData != null) {
						helpId = cellData.getHelpId();
						if (helpId != null) {
							return helpId;
						}
					}
				}
			}		
			
		}
		
		return helpId;
	}
	
	private String getTooltipText() {
		String text = "";
		
		String helpId = getCellHelpId(clickPoint);
		// A missing help id or map entry leaves the text empty, giving "<html></html>".
		Object obj = mEditorInfo.getHelpMap().get(helpId);
		if (obj != null) {
			text = (String)obj;
		}
    	
    	// Apply multiple-lines for very long text.
    	return applyMultiLines(text);
	}
    
	/**
	 * Scans for a space starting at index 50. For example, with the first space at position 55,
	 * the scan ends with index 56, "<br>" is inserted right after that space, and the next search
	 * starts at 56 + 1 + 50 = 107. The loop is bounded by the original text length.
	 */
	private String applyMultiLines(String text) {
		StringBuffer buffer = new StringBuffer(text);
		
		int index = mLineBreak;
		int textLength = text.length();
		int offset = 0;
		
		while (index < textLength) {
			
			char c = buffer.charAt(index);
			while (c != ' ' && index < buffer.length()) {
				c = buffer.charAt(index);
				index++;
			} 						
			
			// Break at the end of the current word.
			buffer.insert(index, "<br>");
			offset++;
			
			// Next 50 + previous inserted html tags
			index += offset + mLineBreak;
		}
		
		// Wrapping in <html> makes the tooltip render the inserted <br> tags as line breaks.
		return "<html>" + buffer.toString() + "</html>";
	}
}
