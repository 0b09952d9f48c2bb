/*
 * Draws a scaled-down picture of the whole table with a blue rectangle marking the part shown in
 * the main editor's scroll pane. Dragging the rectangle, double-clicking or pressing arrow keys
 * moves that scroll pane, and the wheel handler zooms the picture. The picture is rendered through
 * the shared renderer into a cached BufferedImage, rebuilt only while isDirty is set; resizing,
 * parent size changes, zooming and reset all set it. The float scale maps table pixels to panel
 * pixels; it starts at -1 and the first paint computes it. The drag, double-click and arrow-key
 * handlers divide panel-pixel movement by scale to get table pixels, set the main viewport, move
 * the rectangle, then call scrollWindowVisible and repaint.
 */
package com.ibm.statistics.lighttable.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class NavigationPanel extends JPanel {

	/*
	 * The panel which shows the current viewport of the table. The table can be dragged within this display window.
	 */
	private LtEditorInfo info;
	/**
	 * Visible region in panel pixels, rebuilt from the main viewport on each paint and moved
	 * directly by the handlers between paints.
	 */
	private Rectangle displayWindow;
	/**
	 * Rectangle location at mouse press; drag deltas are added to it so the rectangle follows the
	 * pointer without drift.
	 */
	private Point startLocation;
	private Point clickPoint;
	/**
	 * Main viewport position in unscaled table pixels, captured at press or key press as the base
	 * for the new position.
	 */
	private Point viewPos;
	/**
	 * Containing frame size less the content pane's offset inside the frame.
	 */
	private Dimension editorFrameVisibleSize;
	private LtCanvasComponent dataAreaComp;
	/**
	 * Panel pixels per table pixel, at most 1 after calculateScale; -1 means not yet computed.
	 */
	private float scale = -1;
	/**
	 * Data area canvas offset in table pixels, or (0,0) when there is no data area component.
	 */
	private Point offset;
	private BufferedImage image;
	private boolean isDirty = true;
	private KeyboardHandler keyHandler;

	static String copyright() {
		return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n"; //$NON-NLS-1$
	}

	public NavigationPanel(LtEditorInfo info) {
		this.info = info;
		// Registers this panel with the shared editor info object.
		this.info.setNavigation(this);
		MouseHandler mouseHandler = new MouseHandler();
		this.addMouseListener(mouseHandler);
		this.addMouseMotionListener(mouseHandler);
		this.keyHandler = new KeyboardHandler();
		final JFrame frame = this.info.getTableHandler().getContainingFrame();
		Point newPoint = SwingUtilities.convertPoint(frame.getContentPane(), new Point(0, 0), frame);
		// For example, an 800x600 frame whose content pane starts at (8,31) gives 792x569.
		this.editorFrameVisibleSize = new Dimension(frame.getSize().width - newPoint.x, frame.getSize().height - newPoint.y);
		this.dataAreaComp = this.info.getCanvas().getDataAreaComponent();
		this.addComponentListener(new ComponentListener() {

			@Override
			public void componentShown(ComponentEvent arg0) {
			}

			@Override
			public void componentResized(ComponentEvent arg0) {
				// The fitting scale depends on the window size, so it and the cached picture are
				// refreshed together.
				scale = calculateScale();
				isDirty = true;

			}

			@Override
			public void componentMoved(ComponentEvent arg0) {
			}

			@Override
			public void componentHidden(ComponentEvent arg0) {
			}
		});
	}

	public void reset() {
		// Marks the picture for re-rendering on the next paint.
		this.removeAll();
		this.isDirty = true;
	}

	public KeyboardHandler getKeyHandler() {
		return this.keyHandler;
	}

	public void showVisibleView() {
		JFrame frame = this.info.getTableHandler().getContainingFrame();
		Point newPoint = SwingUtilities.convertPoint(frame.getContentPane(), new Point(0, 0), frame);
		this.editorFrameVisibleSize = new Dimension(frame.getSize().width - newPoint.x, frame.getSize().height - newPoint.y);
		// Uses the freshly measured frame size only on the next paint, which rebuilds
		// displayWindow.
		this.scrollWindowVisible();
	}

	public void parentSizeChanged(boolean editorSizeChanged) {
		if (editorSizeChanged) {
			this.scale = this.calculateScale();
		}
		Dimension dim = this.info.getLightPivotTable().getTableSize();
		// Sizing the panel to the scaled table lets an enclosing scroll pane scroll a zoomed
		// picture; a 2000x1000 table at 0.4 gives 800x400.
		this.setPreferredSize(new Dimension((int) (dim.width * this.scale), (int) (dim.height * this.scale)));
		this.setSize(new Dimension((int) (dim.width * this.scale), (int) (dim.height * this.scale)));
		this.isDirty = true;
		this.scrollWindowVisible();
	}

	public void redrawImage() {
		Dimension dim = this.info.getLightPivotTable().getTableSize();
		if ((int) (dim.width * this.scale) <= 0 || (int) (dim.height * this.scale) <= 0) {
			// left to paintComponent, which draws no image then
			this.isDirty = true;
			return;
		}
		this.image = new BufferedImage((int) (dim.width * this.scale), (int) (dim.height * this.scale), BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g2 = (Graphics2D) this.image.getGraphics();
		// The renderer draws in table coordinates, and this transform shrinks them into the image.
		g2.scale(this.scale, this.scale);
		this.info.getRenderer().render(g2);
		g2.dispose();
		this.isDirty = false;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setBackground(Color.white);
		Dimension panelDim = this.getSize();
		g2.clearRect(0, 0, panelDim.width, panelDim.height);

		Point canvasPos = this.info.getCanvas().getScrollPane().getViewport().getViewPosition();
		Dimension dim = this.info.getLightPivotTable().getTableSize();

		// Lazy first-time scale, computed once the panel can reach its window.
		if (this.scale < 0) {
			this.parentSizeChanged(true);
		}
		this.offset = new Point();
		if (this.dataAreaComp != null) {
			this.offset = this.dataAreaComp.getCanvasOffset();
		}
		// With view position (500,200), offset (40,20), scale 0.4 and visible size 792x569, the
		// rectangle is (216,88) sized 300x219.
		this.displayWindow = new Rectangle((int) ((canvasPos.x + this.offset.x) * this.scale), (int) ((canvasPos.y + this.offset.y) * this.scale),
				(int) ((this.editorFrameVisibleSize.width - this.offset.x) * this.scale),
				(int) ((this.editorFrameVisibleSize.height - this.offset.y) * this.scale));
		// The transform is saved here and restored at the end so later painting in this Graphics
		// is unaffected.
		AffineTransform at = g2.getTransform();

		if (this.isDirty) {
			// Zero-sized table or scale gives a zero width or height here, which BufferedImage
			// rejects, so no image is drawn then.
			int imageWidth = (int) (dim.width * this.scale);
			int imageHeight = (int) (dim.height * this.scale);
			if (imageWidth > 0 && imageHeight > 0) {
				this.image = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_4BYTE_ABGR);
				Graphics2D g3 = (Graphics2D) this.image.getGraphics();
				g3.scale(this.scale, this.scale);
				this.info.getRenderer().render(g3);
				g3.dispose();
			} else {
				this.image = null;
			}
			this.isDirty = false;
		}
		// Null when the scaled table has zero width or height, in which case only the rectangle is
		// drawn.
		if (this.image != null) {
			g2.drawImage(this.image, 0, 0, null);
		}
		Color col = g2.getColor();
		g2.setColor(Color.blue);
		g2.draw(this.displayWindow);
		g2.setColor(col);
		g2.setTransform(at);
	}

	private void scrollWindowVisible() {
		// Deferred so it runs after pending layout and paint, when displayWindow and size reflect
		// the latest change.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				// Skips the scroll until a first paint has set offset and displayWindow.
				if (NavigationPanel.this.offset != null && NavigationPanel.this.scale > 0 && NavigationPanel.this.displayWindow != null) {
					int xoffs = (int) (NavigationPanel.this.offset.x * NavigationPanel.this.scale);
					int yoffs = (int) (NavigationPanel.this.offset.y * NavigationPanel.this.scale);

					// Widens the rectangle leftward and upward by the scaled canvas offset while
					// keeping its right and bottom edges.
					Rectangle showRect = new Rectangle(NavigationPanel.this.displayWindow.x - xoffs, NavigationPanel.this.displayWindow.y
							- yoffs, NavigationPanel.this.displayWindow.width + xoffs, NavigationPanel.this.displayWindow.height + yoffs);
					NavigationPanel.this.scrollRectToVisible(showRect);
				}
			}
		});
	}

	private float calculateScale() {
		Dimension tableSize = this.info.getLightPivotTable().getTableSize();
		// Needs the panel to be inside a window, since getTopLevelAncestor supplies the size.
		Dimension containFrameSize = this.getTopLevelAncestor().getSize();

		// Table 2000x1000 in an 800x600 window gives max(2.5, 1.67) = 2.5, so scale 0.4; a table
		// smaller than the window clamps to 1, so the picture never enlarges.
		float scale = Math.max((float) tableSize.width / (float) containFrameSize.width, (float) tableSize.height / (float) containFrameSize.height);
		if (scale < 1) {
			scale = 1;
		}
		scale = (1 / scale);
		return scale;
	}

	/**
	 * Translates pointer actions in the picture into main viewport moves.
	 */
	class MouseHandler implements MouseListener, MouseMotionListener, MouseWheelListener {

		@Override
		public void mouseMoved(MouseEvent e) {
			// The hand cursor doubles as the flag that lets mouseDragged move the view.
			if (NavigationPanel.this.displayWindow.contains(e.getPoint())) {
				NavigationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			} else {
				NavigationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}

		@Override
		public void mouseDragged(MouseEvent e) {
			// Drags starting outside the rectangle leave the default cursor and do nothing.
			if (NavigationPanel.this.getCursor().getType() == Cursor.HAND_CURSOR) {
				JScrollPane mainScrollPane = NavigationPanel.this.info.getCanvas().getScrollPane();
				// Dragging 30 panel pixels at scale 0.4 moves the view 75 table pixels; only the
				// lower bound of 0 is enforced here.
				int xNewPos = NavigationPanel.this.viewPos.x + (int) ((e.getPoint().x - NavigationPanel.this.clickPoint.x) / NavigationPanel.this.scale);
				int yNewPos = NavigationPanel.this.viewPos.y + (int) ((e.getPoint().y - NavigationPanel.this.clickPoint.y) / NavigationPanel.this.scale);
				if (xNewPos < 0)
					xNewPos = 0;
				if (yNewPos < 0)
					yNewPos = 0;
				mainScrollPane.getViewport().setViewPosition(new Point(xNewPos, yNewPos));
				NavigationPanel.this.displayWindow.setLocation(new Point(NavigationPanel.this.startLocation.x + (e.getPoint().x - NavigationPanel.this.clickPoint.x), NavigationPanel.this.startLocation.y
						+ (e.getPoint().y - NavigationPanel.this.clickPoint.y)));
				NavigationPanel.this.scrollWindowVisible();
				NavigationPanel.this.repaint();
			}
		}

		@Override
		public void mousePressed(MouseEvent e) {
			// Copies keep the stored points independent of the event and the rectangle, which is
			// moved later.
			NavigationPanel.this.clickPoint = (Point) e.getPoint().clone();
			NavigationPanel.this.startLocation = (Point) NavigationPanel.this.displayWindow.getLocation().clone();
			JScrollPane mainScrollPane = NavigationPanel.this.info.getCanvas().getScrollPane();
			NavigationPanel.this.viewPos = mainScrollPane.getViewport().getViewPosition();
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			// Resets the cursor, so a new drag needs the pointer moved over the rectangle again
			// first.
			NavigationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		}

		@Override
		public void mouseClicked(MouseEvent e) {
			// Double-click centers the rectangle on the click: a click at x 400 with centre 366 at
			// scale 0.4 moves the view 85 table pixels right.
			if (e.getClickCount() == 2) {
				JScrollPane mainScrollPane = NavigationPanel.this.info.getCanvas().getScrollPane();
				Point viewPos = mainScrollPane.getViewport().getViewPosition();

				int xNewPos = viewPos.x
						+ (int) ((e.getPoint().x - NavigationPanel.this.displayWindow.getCenterX()) / NavigationPanel.this.scale);
				int yNewPos = viewPos.y
						+ (int) ((e.getPoint().y - NavigationPanel.this.displayWindow.getCenterY()) / NavigationPanel.this.scale);
				if (xNewPos < 0)
					xNewPos = 0;
				if (yNewPos < 0)
					yNewPos = 0;
				mainScrollPane.getViewport().setViewPosition(new Point(xNewPos, yNewPos));
				NavigationPanel.this.displayWindow.setLocation(new Point((int) (NavigationPanel.this.displayWindow.getLocation().x + (e.getPoint().x - NavigationPanel.this.displayWindow.getCenterX())),
						(int) (NavigationPanel.this.displayWindow.getLocation().y + (e.getPoint().y - NavigationPanel.this.displayWindow.getCenterY()))));
				NavigationPanel.this.scrollWindowVisible();
				NavigationPanel.this.repaint();
			}
		}

		@Override
		public void mouseEntered(MouseEvent e) {
		}

		@Override
		public void mouseExited(MouseEvent e) {
		}

		@Override
		public void mouseWheelMoved(MouseWheelEvent e) {
			if (e.getWheelRotation() > 0) {
				// Turning the wheel toward the user zooms out 10%, but not below the fitting
				// scale; turning it away zooms in 10%, capped at 1.
				NavigationPanel.this.scale -= NavigationPanel.this.scale * 0.1;
				// If scale is already the fitting value, 0.4 becomes 0.36 and clamps back to 0.4.
				float minScale = NavigationPanel.this.calculateScale();
				if (NavigationPanel.this.scale < minScale) {
					NavigationPanel.this.scale = minScale;
				}
			} else {
				NavigationPanel.this.scale += NavigationPanel.this.scale * 0.1;
				if (NavigationPanel.this.scale > 1) {
					NavigationPanel.this.scale = 1;
				}
			}
			NavigationPanel.this.isDirty = true;
			NavigationPanel.this.scrollWindowVisible();
			NavigationPanel.this.repaint();
		}
	}

	/**
	 * Moves the view with the arrow keys in steps of one percent of the scaled table size.
	 */
	class KeyboardHandler extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
			int code = e.getKeyCode();
			Point location = (Point) NavigationPanel.this.displayWindow.getLocation().clone();
			JScrollPane mainScrollPane = NavigationPanel.this.info.getCanvas().getScrollPane();
			NavigationPanel.this.viewPos = mainScrollPane.getViewport().getViewPosition();
			Dimension dim = NavigationPanel.this.info.getLightPivotTable().getTableSize();

			int tableWidth = (int) (dim.width * NavigationPanel.this.scale);
			int tableHeight = (int) (dim.height * NavigationPanel.this.scale);
			// Ceil gives at least a 1-pixel step for a non-empty table; an 800-pixel-wide picture
			// gives 8 panel pixels, which is 20 table pixels at scale 0.4.
			int factor = (int) Math.ceil(0.01 * tableWidth);
			int factor2 = (int) Math.ceil(0.01 * tableHeight);

			Point newLocation = (Point) location.clone();
			int x_pos = NavigationPanel.this.viewPos.x;
			int y_pos = NavigationPanel.this.viewPos.y;

			if (code == KeyEvent.VK_LEFT) {
				newLocation.x -= factor;
				x_pos -= (int) (factor / NavigationPanel.this.scale);
			} else if (code == KeyEvent.VK_RIGHT) {
				newLocation.x += factor;
				x_pos += (int) (factor / NavigationPanel.this.scale);
			} else if (code == KeyEvent.VK_UP) {
				newLocation.y -= factor2;
				y_pos -= (int) (factor2 / NavigationPanel.this.scale);
			} else if (code == KeyEvent.VK_DOWN) {
				newLocation.y += factor2;
				y_pos += (int) (factor2 / NavigationPanel.this.scale);
			}
			// Other keys leave both positions unchanged, but the viewport is still set and the
			// panel repainted.
			if (x_pos < 0)
				x_pos = 0;
			if (y_pos < 0)
				y_pos = 0;
			mainScrollPane.getViewport().setViewPosition(new Point(x_pos, y_pos));

			NavigationPanel.this.displayWindow.setLocation(newLocation);
			NavigationPanel.this.scrollWindowVisible();
			NavigationPanel.this.startLocation = newLocation;
			NavigationPanel.this.repaint();
		}
	}
}
