/*
 * Provides a transparent overlay with no layout that draws drag feedback for the table editor. The
 * feedback covers a column-width drag line, a reorder drag rectangle outlined in blue, and a thick
 * red drop line. A translucent fill is added when a selected category rectangle and a drag
 * rectangle both exist. Callers set or clear each shape, and reset clears them all.
 */
package com.ibm.statistics.lighttable.ui;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class LtGlassPanel extends JPanel {

	private Line2D.Float mColWidthDragLine;
	private Rectangle mReorderDragRect;
	private Line2D.Float mReorderDropLine;
	private Rectangle mCatSelectedRect;

	static String copyright() {
	    return "\n\n(C) Copyright Sample Works 1989, 2013.\n\n"; //$NON-NLS-1$
	}
	
	
	public LtGlassPanel() {
		super();
		
		setOpaque(false);
		setLayout(null);
		// Visibility is set in a task queued on the event dispatch thread, so it happens after
		// construction returns.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
		    	setVisible(true);
			}
		});
	}
	
	/**
	 * Always reports showing, whatever its visibility or parent.
	 */
	public boolean isShowing() {
		return true;
	}
	
	
	public void setColumnWidthDragLine(Line2D.Float line){
		mColWidthDragLine = line;
	}
	
	public void setReorderDragRect(Rectangle rect){
		mReorderDragRect = rect;
	}
	
	public Line2D.Float getReorderDropLine() {
		return mReorderDropLine;
	}

	public void setReorderDropLine(Line2D.Float mReorderDropLine) {
		this.mReorderDropLine = mReorderDropLine;
	}
	
	public void setSelectedReorderRect(Rectangle rect){
		mCatSelectedRect = rect;
	}
	public Rectangle getSelectedReorderRect(){
		return mCatSelectedRect;
	}

	public void reset() {
		mColWidthDragLine = null;
		mReorderDragRect = null;
		mReorderDropLine = null;
		mCatSelectedRect = null;
	}
	
	
	protected void paintComponent(Graphics g) {
		
		super.paintComponent(g);
		Graphics2D g2d = (Graphics2D)g;	

		AffineTransform xForm = g2d.getTransform();

		Color fgClr = g2d.getColor();
		Paint paint = g2d.getPaint();
		// The fill is drawn at 30% opacity, then the composite is returned to fully opaque for the
		// outlines that follow.
		if(mCatSelectedRect!=null && mReorderDragRect!=null){
			g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
			g2d.setPaint(Color.blue.brighter());
			g2d.fill(mReorderDragRect);
			g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
		}
		
		if(mColWidthDragLine != null){
			g2d.draw(mColWidthDragLine);
		}
		if(mReorderDragRect != null){
			g2d.setColor(Color.blue);
			g2d.draw(mReorderDragRect);
		}
		if(mReorderDropLine != null){
			g2d.setColor(Color.red);
			g2d.setStroke(new BasicStroke(3, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
			g2d.draw(mReorderDropLine);
		}
		// Restores the caller's color and paint so later painting on the same Graphics keeps them.
		g2d.setColor(fgClr);
		g2d.setPaint(paint);
	}
}
