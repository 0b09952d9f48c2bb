/*
 * Draws one area of the pivot table editor and passes its mouse and key input to handlers.
 * Painting shifts the graphics by the negative origin of the area rectangle, so the shared canvas
 * and renderer can draw in whole-table coordinates. The rectangle comes from setAreaRect and must
 * be set before the first paint; only getCanvasOffset copes with it being null.
 */
package com.ibm.statistics.lighttable.ui;

import com.ibm.statistics.lighttable.ICanvasInfo;
import com.ibm.statistics.lighttable.LightPivotTable;

import java.awt.AWTKeyStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.geom.AffineTransform;
import java.util.HashSet;

import javax.swing.JComponent;

/**
 * LtCanvasComponent is the canvas used by the pivot table editor. It represents a section ( corner /
 * row / column / data)
 */
public class LtCanvasComponent extends JComponent implements ICanvasInfo {

	private LtEditorInfo mEditorInfo;
	private Rectangle mRect;
	/**
	 * Compared with 7 and 5 in paintComponent to skip selection painting when the data area has no
	 * width.
	 */
	private int mAreaType;
	/**
	 * Stays null when the editor is locked, so getMouseHandler can return null.
	 */
	private LtMouseHandler mMouseHandler;
	
	static String copyright(){
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; //$NON-NLS-1$
	}
	
	
	public LtCanvasComponent(LtEditorInfo editorInfo, int areaType, Point initSelectedCell) {
		super();
		mEditorInfo = editorInfo;
		mAreaType = areaType;
		
		this.setFocusable(true);
		
		if (!mEditorInfo.isSpvLocked()) {
			mMouseHandler = new LtMouseHandler(editorInfo, this, initSelectedCell);
			this.addMouseListener(mMouseHandler);
			this.addMouseMotionListener(mMouseHandler);
		}
		
		this.addKeyListener(new LtKeyHandler(editorInfo, initSelectedCell));
		
		// Replaces this component's forward traversal keys with Ctrl+L alone, so Tab no longer
		// moves focus forward from here and is delivered to the key handler as an ordinary key
		// event.
		HashSet<AWTKeyStroke> forwardTraversalKeys = new HashSet<AWTKeyStroke>(1);
		forwardTraversalKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_L,  InputEvent.CTRL_MASK));
		this.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardTraversalKeys);
	}
	
	public void paintComponent( Graphics g ) {
		Graphics2D g2 = (Graphics2D) g;
		AffineTransform at = g2.getTransform();
		// Example: with an area rectangle at (120, 40), table point (130, 50) lands at (10, 10) in
		// this component. The clip bounds read next are therefore in table coordinates too.
		g2.translate(-mRect.x, -mRect.y);
		
		Rectangle clipRect = g.getClipBounds();
		LightPivotTable table = mEditorInfo.getLightPivotTable();
		mEditorInfo.getCanvas().renderBackgroundAreas(g2, new Rectangle(table.getTableSize()), clipRect);
		// draw the background
		mEditorInfo.getRenderer().render( g, mRect );
		Rectangle dataAreaBounds = table.getDataAreaBounds();
		// skip selection painting for these area types when the data area is empty
		if ((mAreaType == 7 || mAreaType == 5) && dataAreaBounds.width <= 0) {
			// do nothing
		} else {
			// Selection, locked highlight and hover highlight paint in this order, so each later
			// one draws over the earlier ones.
			mEditorInfo.getCanvas().paintSelection( g2 );
			mEditorInfo.getCanvas().paintLockedHighlight(g2);
			mEditorInfo.getCanvas().paintHoverHighlight(g2);
		}
		
		// set the transform back to the original;
		g2.setTransform(at);
	}
	
	public Rectangle getAreaRect() {
		return mRect;
	}

	public void setAreaRect(Rectangle areaRect) {
		mRect = areaRect;
	}
	
	public int getAreaType() {
		return mAreaType;
	}
	
	public LtMouseHandler getMouseHandler() {
		return mMouseHandler;
	}


	/**
	 * Replaces normal focus traversal: focus goes to the renderer's component only when a layer
	 * control panel exists, and otherwise stays where it is.
	 */
	public void transferFocus() {
		if (mEditorInfo.getRenderer().getLayerControlPanel() != null) {
			mEditorInfo.getRenderer().focusComp();
		}
	}
	
	public Point getCanvasOffset(){
		if(mRect != null ) return mRect.getLocation();
		return new Point(0,0);
	}
}
