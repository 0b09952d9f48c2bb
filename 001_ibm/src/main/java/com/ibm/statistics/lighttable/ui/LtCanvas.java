/*
 * Displays a pivot table as a Swing panel in one of two modes, chosen by
 * LtEditorInfo.isLockedHeader(). In edit mode the canvas paints the whole table through the
 * renderer and draws overlays on top of it: selection areas, row highlights, sort and marker
 * rectangles, and breakpoint or keep-together feedback. In locked-header mode it builds a north
 * panel and a JScrollPane whose corner, column header, row header and viewport hold
 * LtCanvasComponent instances, and those components do the painting. A single Point is shared with
 * the mouse and key handlers and with every area component, so they all track the same current
 * cell. The canvas also drives a custom tooltip window, relays table events to registered
 * ITableConnector listeners, and turns accessible-selection changes into spoken cell, header and
 * footnote text.
 */
package com.ibm.statistics.lighttable.ui;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.renderer.TableMeasurer;
import com.ibm.statistics.lighttable.tablecomponent.ITableConnector;
import com.ibm.statistics.lighttable.ui.edit.dialogs.LtBasePropDialog;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionProcessor;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.ibm.statistics.lighttable.ui.util.MultiLineToolTipUI;
import com.spss.uitools.controls.ContextEnabledTextField;

import java.awt.AWTKeyStroke;
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.TexturePaint;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolTip;
import javax.swing.JViewport;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Registers itself with the editor info on construction, so code that reaches the canvas through
 * mEditorInfo.getCanvas() gets this instance. It also listens to its own accessible context for
 * selection changes.
 */
public class LtCanvas extends JPanel implements PropertyChangeListener {
    /**
     * Texture built once in the static block: a 32x32 image filled with the system control colour,
     * with the bundled background image drawn over it, tiled at that image's icon size.
     */
    private static TexturePaint sBkndPaint = null;
    
    // maximum width of a tooltip
    private static int TOOLTIP_MAX_WIDTH = 80;
    
    // strings used for the accessible names
    protected static String BLANK_TEXT = LtResUtil
            .getString("IDS_BANK_TEXT");   //$NON-NLS-1$
    protected static String EMPTY_TEXT = LtResUtil
            .getString("IDS_EMPTY_TEXT");   //$NON-NLS-1$
    /**
     * Format pattern passed to String.format with the column count first and the row count second
     * (see getTableCountsText).
     */
    protected static String TABLE_COUNTS_TEXT = LtResUtil
            .getString("IDS_TABLE_COUNTS_TEXT");   //$NON-NLS-1$
    /**
     * Format pattern passed to String.format with the corner cell's height first and its width
     * second (see getHeaderCountsText).
     */
    protected static String HEADER_COUNTS_TEXT = LtResUtil
            .getString("IDS_HEADER_COUNTS_TEXT");   //$NON-NLS-1$
    protected static String TABLE_TEXT = LtResUtil
            .getString("IDS_TABLE_TEXT");   //$NON-NLS-1$
    protected static String AND_TEXT = LtResUtil
            .getString("IDS_AND_TEXT");   //$NON-NLS-1$
    protected static String COMMA_TEXT = LtResUtil
            .getString("IDS_COMMA_TEXT");   //$NON-NLS-1$
    /**
     * Word placed between a cell's text and its footnote markers in accessible names, for example
     * "text,<FOOTNOTE_TEXT>,a,note".
     */
    protected static String FOOTNOTE_TEXT = LtResUtil
            .getString("IDS_FOOTNOTE_TEXT");   //$NON-NLS-1$
    
    /**
     * Shared hub for the table, renderer, frame and modes. The same instance is passed to the
     * mouse handler, the key handler and every LtCanvasComponent.
     */
    private LtEditorInfo mEditorInfo;
    
    /**
     * Areas painted by paintSelection. setSelectionAreas replaces this reference rather than
     * copying, and clearSelection empties the current list in place, so callers holding the list
     * from getSelectionAreas see both kinds of change.
     */
    private ArrayList<SelectionArea> selectedAreas = new ArrayList<SelectionArea>();
    
    // Used internally to prevent selection to be redrawn
    private boolean mDrawSelection = true;
    
    // tooltip location, tooltip and the window showing it
    protected Point mTooltipLocation = null;
    /**
     * Created lazily on the first showTipWindow call and reused afterwards, with its font set to
     * bold 13 point at creation.
     */
    protected MultiLineToolTip mToolTip = null;
    /**
     * Created on first display and owned by the editor frame. hideTipWindow only hides it, so
     * later calls reuse the same window.
     */
    protected JWindow mTipWindow = null; 
    
    /**
     * Set only by createScrollPane, which runs from setupLockedHeaders. In edit mode it stays
     * null, and so does getScrollPane().
     */
    private JScrollPane mScrollPane;
    /**
     * One instance is attached to the viewport of every scroll pane created, so scrolling in any
     * rebuild refreshes the navigator.
     */
    private ViewPortChangeHandler mViewPortChangeHandler = new ViewPortChangeHandler();
    /**
     * A single mutable point handed to the mouse handler, the key handler and each area component,
     * so a cell chosen through any of them is seen by all the others.
     */
    private Point mCurrentSelectPoint = new Point();
    
    static {
        // The image is painted with the control colour first so that transparent parts of the
        // pattern image show that colour instead of black.
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB );
        Graphics2D g2 = image.createGraphics();
        g2.setColor(SystemColor.control);
        g2.fillRect(0, 0, 32, 32);
        ImageIcon tmp = new ImageIcon(LtResUtil.getImageResource("bknd_pat.png"));
        g2.drawImage(tmp.getImage(), null,  null);
        // The texture anchor uses the pattern icon's size, not 32x32, so the tile repeats at the
        // pattern's own period and crops the image if the pattern is smaller.
        Rectangle rect = new Rectangle(0, 0, tmp.getIconWidth(), tmp.getIconHeight());
        sBkndPaint = new TexturePaint(image, rect);
    }
    
    static String copyright() {
        return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
    }
    
    /**
     * On each resize, refreshes the navigator and passes the canvas's new width to the renderer as
     * its available width. It does nothing while mEditorInfo is null.
     */
    class ResizeHandler extends ComponentAdapter {
        @Override
        public void componentResized(ComponentEvent arg0) {
            if(mEditorInfo != null) {
                mEditorInfo.refreshNavigator(false);
                mEditorInfo.getRenderer().setCanvasAvailableWidth(mEditorInfo.getCanvas().getWidth());
            }
        }
    }
    
    /**
     * Any change in the main viewport's position or size refreshes the navigator.
     */
    class ViewPortChangeHandler implements ChangeListener {
        public void stateChanged(ChangeEvent arg0) {
            mEditorInfo.refreshNavigator(false);
        }
    }
    
    /**
     * The constructor's order matters. mRenderers must exist before setupLockedHeaders runs,
     * because that method looks components up by key. setCanvas runs first so that the editor info
     * already points at this canvas when handlers are built.
     */
    public LtCanvas(LtEditorInfo editorInfo) {
        super();    
        mEditorInfo = editorInfo;
        mRenderers = new HashMap<Integer, LtCanvasComponent>();
        mEditorInfo.setCanvas(this);
        
        setOpaque(true);
        setBackground(Color.white);
        Dimension canvasSize = mEditorInfo.getLightPivotTable().getTableSize();
        // Adds a 5-pixel margin to the table size. A 400x300 table gives a preferred size of
        // 405x305.
        setPreferredSize(new Dimension(canvasSize.width+5, canvasSize.height+5));
        
        // Replaces the forward focus-traversal keys with Ctrl+L alone. Tab therefore no longer
        // moves focus out of the canvas and reaches the key handler instead.
        Set<AWTKeyStroke> forwardTraversalKeys = new HashSet<AWTKeyStroke>(1);
        AWTKeyStroke forward = AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_L, KeyEvent.CTRL_MASK);
        forwardTraversalKeys.add(forward);
        
        this.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                                   forwardTraversalKeys);
        // In locked-header mode, the empty border pushes the north panel and scroll pane down by
        // the table's top offset and right by its left offset, so the area components line up with
        // where the table starts.
        if(mEditorInfo.isLockedHeader()) {
            setLayout(new BorderLayout());
            setupLockedHeaders();
            Rectangle tableBoundingRect = mEditorInfo.getLightPivotTable().getTableBoundingRect();
            setBorder(BorderFactory.createEmptyBorder(tableBoundingRect.y, tableBoundingRect.x, 0, 0));
        } else {
            // In edit mode there is no layout manager, so child components keep whatever bounds
            // are set on them. The canvas becomes its own focus cycle root, and transferFocus
            // relies on that.
            setLayout(null);
            setBorder(null);
            setFocusable(true);
            setFocusCycleRoot(true);
            
            // edit mode mouse and key handlers
            LtMouseHandler mouseHandler = new LtMouseHandler(mEditorInfo, null, mCurrentSelectPoint);
            addMouseListener(mouseHandler);
            addMouseMotionListener(mouseHandler);
            addKeyListener(new LtKeyHandler(mEditorInfo, mCurrentSelectPoint));
        }
        
        // Added in both modes, so the renderer always knows the canvas width.
        addComponentListener(new ResizeHandler());
        // Routes ACCESSIBLE_SELECTION_PROPERTY events fired on this canvas's accessible context to
        // propertyChange, where the accessible name is rebuilt.
        this.getAccessibleContext().addPropertyChangeListener(this);
    }  
    
    /**
     * Stores the given list itself. No containment filtering is done here, unlike addSelectionRect
     * and addSelectionArea.
     */
    public void setSelectionAreas(ArrayList<SelectionArea> areas) {
        selectedAreas = areas;
    }
    
    public ArrayList<SelectionArea> getSelectionAreas() {
        return selectedAreas;
    }
    
    /**
     * Builds a new list on each call holding only the areas whose isSecondary() is false, in the
     * same order as the selection list.
     */
    public ArrayList<SelectionArea> getPrimarySelectionAreas() {
        ArrayList<SelectionArea> list = new ArrayList<SelectionArea>();
        for (SelectionArea area : selectedAreas) {
            if (!area.isSecondary()) {
                list.add(area);
            }
        }
        return list;
    }
    
    /**
     * Derives the cell locations covered by the rectangle through the editor info. Only full
     * containment blocks the add: with an existing area (0,0,100,40), the rectangle (10,10,20,20)
     * is dropped, while a larger rectangle that covers existing areas is still added and both are
     * kept.
     */
    public void addSelectionRect(Rectangle areaRect) {
        // don't add the selection rect if it is already contained by an existing select area
        if (!selectionContains(areaRect)) {
            selectedAreas.add(new SelectionArea(mEditorInfo.getCellLocs(areaRect), areaRect));
        }
    }
    
    public void addSelectionArea(SelectionArea area) {
        // don't add the selection rect if it is already contained by an existing select area
        if (!selectionContains(area.getRect())) {
            selectedAreas.add(area);
        }
    }
    
    /**
     * Uses Rectangle.contains(Rectangle), which is true only when the whole rectangle lies inside
     * an area. With an empty selection it returns false.
     */
    private boolean selectionContains(Rectangle areaRect) {
        boolean contained = false;
        
        for (SelectionArea area : selectedAreas) {
            if (area.getRect().contains(areaRect)) {
                contained = true;
                break;
            }
        }
        
        return contained;
    }
    
    /**
     * Border rectangle for the row under the mouse. paintHoverHighlight skips it when it equals
     * the locked rectangle.
     */
    private Rectangle mHighlightHoverRect;
    /**
     * A separate copy of the hover rectangle taken at lock time, so later hover changes do not
     * move the locked border.
     */
    private Rectangle mHighlightLockRect;
    private Color mHLHoverBorderColor = Color.yellow;
    private Color mHLLockBorderColor = Color.blue;
    private boolean mIsHighlightLocked;
    private boolean mMouseoverEnabled = false;
    private boolean mMouseLockSupported = true;
    /**
     * Index 0 is shown while the row is unlocked and index 1 while it is locked (see
     * getHighlightTooltip).
     */
    private String[] mHighlightTooltips = {"Click to lock the selection", "click to unlock the selection"};
    
    public void setHighlightHoverRect(Rectangle highlightRect) {
        this.mHighlightHoverRect = highlightRect;
    }
    
    public Rectangle getHighlightHoverRect() {
        return this.mHighlightHoverRect;
    }
    
    public Rectangle getHighlightLockRect() {
        return this.mHighlightLockRect;
    }
    
    public void setHighlightLockRect(Rectangle highlightRect) {
        this.mHighlightLockRect = highlightRect;
    }
    
    public boolean isHighlightLocked() {
        return this.mIsHighlightLocked;
    }
    
    /**
     * Rebuilds the highlight rectangle for the row, clones it as the locked rectangle when
     * locking, or clears it when unlocking. highlightingRow then rebuilds the hover rectangle
     * through the registered canvas. Right after a lock the hover and lock rectangles are equal,
     * so only the lock border is drawn.
     */
    public void lockOrUnlockHighlight(int row, boolean lock) {
        this.mIsHighlightLocked = lock;
        this.mHighlightHoverRect = LtEditorUtil.buildHighlightRect(this.mEditorInfo.getLightPivotTable(), row, true);
        this.mHighlightLockRect = lock ? (Rectangle) mHighlightHoverRect.clone() : null;
        this.highlightingRow(row);
    }
    
    public Color getHLHoverBorderColor() {
        return mHLHoverBorderColor;
    }
    
    public Color getHLLockBorderColor() {
        return mHLLockBorderColor;
    }
    
    /**
     * Colours are always replaced. The tooltip pair is replaced only when the array has exactly
     * two entries, matching the two indexes read by getHighlightTooltip. tips must not be null,
     * because its length is read.
     */
    public void setRowHighlightValues(Color hoverBorderColor, Color lockBorderColor, String[] tips) {
        this.mHLHoverBorderColor = hoverBorderColor;
        this.mHLLockBorderColor = lockBorderColor;
        if (tips.length == 2) {
            this.mHighlightTooltips = tips;
        }
    }
    
    public boolean isMouseoverEnabled() {
        return this.mMouseoverEnabled;
    }
    
    public void setMouseoverEnabled(boolean enabled) {
        this.mMouseoverEnabled = enabled;
    }
    
    public boolean isMouseLockSupported() {
        return this.mMouseLockSupported;
    }
    
    public void setMouseLockSupported(boolean lockSupported) {
        this.mMouseLockSupported = lockSupported;
    }

    /**
     * true returns the second tooltip and false the first.
     */
    public String getHighlightTooltip(boolean isLocked) {
        return isLocked ? mHighlightTooltips[1] : mHighlightTooltips[0];
    }
    
    // Moves the focus to the renderer's focus component when a layer control
    // panel is present.
    @Override
    public void transferFocus() {
        // When the canvas is a focus cycle root and the renderer has a layer control panel, focus
        // goes to the renderer's focus component. In every other case the call does nothing, and
        // focus stays where it is.
        if (isFocusCycleRoot() && mEditorInfo.getRenderer().getLayerControlPanel() != null) {
            mEditorInfo.getRenderer().focusComp();
            return;
        }
    }
    
    /**
     * The rectangle is filled in translucent blue near the end of paintSelection. Passing null
     * turns it off.
     */
    public void setSortRowRect(Rectangle sortRowRect) {
        mSortRowRect = sortRowRect;
    }
    
    /**
     * Each rectangle is filled in translucent blue by paintSelection. Elements are passed straight
     * to Graphics2D.fill.
     */
    private Rectangle[] mHighlightMarkerRects;
    public void setHighlightMarkerRects(Rectangle[] highlightMarkerRects) {
        mHighlightMarkerRects = highlightMarkerRects;
    }
    
    /**
     * Only edit mode paints the table here. The white background goes first, then the renderer. In
     * locked-header mode the area components paint themselves, and this method only clears the
     * panel.
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        
        if(!mEditorInfo.isLockedHeader()) {
            Graphics2D g2 = (Graphics2D)g;
            Rectangle clipRect = g.getClipBounds();
            Dimension tableSize = mEditorInfo.getLightPivotTable().getTableSize();
            Rectangle tableRect = new Rectangle(tableSize);
            renderBackgroundAreas(g2, tableRect, clipRect);
            mEditorInfo.getRenderer().render(g2);
            
            // repaint any child panels added to the canvas
            for(Component c : this.getComponents()){
                if(c instanceof JPanel){
                    c.repaint();
                }
            }
        }
    }
    
    
    /**
     * Overlays are drawn after the children so they sit on top of everything. The order is
     * selection, then locked border, then hover border.
     */
    @Override
    protected void paintChildren(Graphics g) {
        super.paintChildren(g);
        
        if(!mEditorInfo.isLockedHeader()) {
            Graphics2D g2 = (Graphics2D)g;
            paintSelection(g2);
            paintLockedHighlight(g2);
            paintHoverHighlight(g2);
        }
    }
    
    /**
     * Draws a shadow along the right and bottom edges.
     */
    protected void drawShadows(Graphics2D g2, int w, int h) {
        Paint oldPaint = g2.getPaint();
        g2.setPaint(SystemColor.controlDkShadow);
        g2.fillRect(w, 0, 3, h + 3);
        g2.fillRect(0, h, w + 3, 3);
        g2.setPaint(oldPaint);
    }
    
    /**
     * Filled together with the primary selection, and only when at least one selection area
     * exists.
     */
    private Rectangle mExtraCatReorderRect;
    private Rectangle mSortRowRect;

    /*
     * Draws the selected areas, the breakpoint feedback, the sort row
     * and the highlight markers.
     */
    
    public void paintSelection(Graphics2D g) {
        if(!mDrawSelection) {
            return;
        }
        
        if (selectedAreas != null && selectedAreas.size() > 0 && selectedAreas.get(0) != null) {
            // draw selection area fill
            g.setColor(Color.white);
            
            // In XOR mode the drawn colour is white XOR black, which is white. Each pixel is
            // therefore XORed with white, which inverts it, so primary areas appear in inverse
            // colours over the table.
            g.setXORMode(Color.black);
            
            LightPivotTable pivotTable = mEditorInfo.getLightPivotTable();
            // The title adds one row when its bounds have height, and layer labels add
            // getlayerLabelRowCount() rows. With a title and two layer rows, rows 1 and 2 are
            // widened to the layer label width.
            int titleRowCount = pivotTable.getTitleCellBounds().height > 0 ? 1 : 0;
            int layerRowCount = pivotTable.getLayerCellBounds().height > 0 ? pivotTable.getlayerLabelRowCount() : 0;
            
            for (SelectionArea area : selectedAreas) {
                Rectangle selectRect = null;
                for (Point cellLoc : area.getCellLocs()) {
                    // cellLoc holds the column in x and the row in y, and getCellRect takes the
                    // row first.
                    Rectangle r = mEditorInfo.getLightPivotTable().getCellRect(cellLoc.y, cellLoc.x);
                    
                    // hack for width of layer label rect
                    if (cellLoc.y >= titleRowCount && cellLoc.y < titleRowCount + layerRowCount) {
                        r.width = mEditorInfo.getRenderer().getLayerLabelWidth();
                    }
                    
                    // The first non-null rectangle starts the union, and later null rectangles are
                    // skipped. The area's painted shape is therefore the bounding box of its
                    // cells.
                    if (selectRect == null) {
                        selectRect = r;
                    } else {
                        if (r != null) {
                            selectRect = selectRect.union(r);
                        }
                    }
                }
                // An area whose cells produced no rectangle is not drawn.
                if (selectRect == null) {
                    continue;
                }
                
                // Secondary areas are outlined with a 2-pixel stroke inset by 2 on each side, so
                // (10,20,100,30) is drawn at (12,22,96,26). Primary areas are filled and inverted.
                if (area.isSecondary()) {
                    g.setStroke(new BasicStroke(2.0f));
                    g.drawRect(selectRect.x + 2, selectRect.y + 2, selectRect.width -4, selectRect.height -4);
                } else {
                    g.fill(selectRect);
                }
            }
            
            if (mExtraCatReorderRect != null) {
                g.fill(mExtraCatReorderRect);
            }
        }
        
        if(mEditorInfo.isDisplayBreakpoint()){
            // Leaves XOR mode before the breakpoint feedback, so the shading and lines are painted
            // normally.
            g.setPaintMode();
            drawBreakpointFeedback(g);
        }
        
        if (mSortRowRect != null) {
            // Fills at 30% opacity, then resets the composite to fully opaque so later overlays
            // are not faded.
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
            g.setColor(Color.blue);
            g.fill(mSortRowRect);
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
        }
        
        if (mHighlightMarkerRects != null) {
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
            g.setColor(Color.blue);
            for (Rectangle rect : mHighlightMarkerRects) {
                g.fill(rect);
            }
            
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
        }
        
    }
    
    /**
     * Skipped when the hover rectangle equals the locked one. Drawing the same border twice in XOR
     * mode would cancel it, and this skip avoids that. The border uses the same 2-pixel inset as
     * the locked border.
     */
    public void paintHoverHighlight(Graphics2D g) {
        if (mHighlightHoverRect != null && !mHighlightHoverRect.equals(mHighlightLockRect)) {
            g.setColor(this.mHLHoverBorderColor);
            g.setXORMode(Color.white);
            g.setStroke(new BasicStroke(2.0f));
            Rectangle r1 = new Rectangle(mHighlightHoverRect.x + 2, mHighlightHoverRect.y + 2, mHighlightHoverRect.width-4, mHighlightHoverRect.height-4);
            g.drawRect(r1.x, r1.y, r1.width, r1.height);
        }
    }
    
    /**
     * Draws the locked row border with a 2-pixel stroke inset by 2 pixels, XORed against white so
     * it stays visible over any background.
     */
    public void paintLockedHighlight(Graphics2D g) {
        if (mHighlightLockRect == null) {
            return;
        }
        g.setColor(this.mHLLockBorderColor);
        g.setXORMode(Color.white);
        g.setStroke(new BasicStroke(2.0f));
        Rectangle r1 = new Rectangle(mHighlightLockRect.x + 2, mHighlightLockRect.y + 2, mHighlightLockRect.width-4, mHighlightLockRect.height-4);
        g.drawRect(r1.x, r1.y, r1.width, r1.height);
    }
    

    
    /**
     * Empties the current list object rather than replacing it, so references returned earlier by
     * getSelectionAreas become empty as well.
     */
    public void clearSelection() {
        selectedAreas.clear();
    }
    
    public boolean isDrawSelection() {
        return mDrawSelection;
    }
    
    public void setDrawSelection(boolean drawSelection) {
        mDrawSelection = drawSelection;
    }
    
    /**
     * The white fill reaches from the origin to the bottom-right of the extent, not the table
     * rectangle. A clip of (50,60,100,80) gives a fill of (0,0,150,140). extent must not be null.
     */
    protected void renderBackgroundAreas(Graphics2D g2, Rectangle tableRect, Rectangle extent) {
        Paint orig = g2.getPaint();
        
        g2.setPaint(Color.white);
        g2.fillRect(0, 0, (int)extent.getMaxX(), (int)extent.getMaxY());        
        
        g2.setPaint(orig);
    }
    
    /**
     * Redefine and return a multi-line tooltip
     */
    
    @Override
    public MultiLineToolTip createToolTip() {
        MultiLineToolTip tip = new MultiLineToolTip();
        tip.setComponent(this);
        return tip;
    }
    
    /*
     * Override to specify a preferred position relative to the event.
     */
    
    @Override
    public Point getToolTipLocation(MouseEvent event) {
        return mTooltipLocation;
    }
    
    public void setToolTipLocation(Point p) {
        mTooltipLocation = p;
    }
    
    /**
     * Override JComponent setToolTipText. If the new text differs from the
     * old text the tooltip window is shown with the new text; if there is no
     * text the tooltip window is hidden.
     */
    
    @Override
    public void setToolTipText(String text) {
        String oldText = getToolTipText();
        putClientProperty(TOOL_TIP_TEXT_KEY, text);
        if (text != null) {
            if (oldText == null || text.equals(oldText) == false) {
                showTipWindow(); // force update of tip text
                if (mTipWindow != null) {
                    // Re-adding the tooltip and packing again resizes the window to fit the new
                    // text. If showTipWindow returned early, this applies to the window left from
                    // an earlier call.
                    mTipWindow.getContentPane().add(mToolTip, BorderLayout.CENTER);
                    mTipWindow.invalidate();
                    mTipWindow.pack();
                    mTipWindow.validate();
                }
            }
        } else {
            hideTipWindow(); // remove unnecessary window...
        }    
    }
    
    /**
     * Update the tooltip text and make it visible at the tooltip location.
     */
    
    public void showTipWindow() {
        String tipText = getToolTipText();
        if (tipText == null || mTooltipLocation == null) {
            return;
        }
        if (mToolTip == null) {
            mToolTip = createToolTip();
            Font tipFont = mToolTip.getFont().deriveFont(Font.BOLD, 13);
            mToolTip.setFont(tipFont);
        }
        mToolTip.setTipText(tipText);
        
        if (mTipWindow == null) {
            // The window is owned by the editor frame, so it belongs to that frame's window
            // hierarchy rather than floating on its own.
            mTipWindow = new JWindow(mEditorInfo.getEditorFrame());
            mTipWindow.getContentPane().add(mToolTip, BorderLayout.CENTER);
            mTipWindow.invalidate();
            mTipWindow.pack();
        }
        
        Point pt = getLocationOnScreen();
        Point loc = new Point(pt.x + mTooltipLocation.x, pt.y + mTooltipLocation.y);
        mTipWindow.setLocation(loc);
        mTipWindow.setVisible(true);
    }
    
    /**
     * Hide the tooltip window.
     */
    
    public void hideTipWindow() {
        if (mTipWindow != null) {
            mTipWindow.setVisible(false);
        }    
    }
    
    // with locked headers the components are rebuilt and the revalidation
    // is deferred to the event thread
    public void redrawTable() {
        // In locked-header mode the area components are rebuilt first. The revalidate and repaint
        // are then queued with invokeLater, so they run after the current event has finished with
        // the new components. Edit mode revalidates and repaints at once.
        if(mEditorInfo.isLockedHeader()) {
            setupLockedHeaders();
        }
        
        if(mEditorInfo.isLockedHeader()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    revalidate();
                    repaint();
                }
            });
        } else {
            revalidate();
            repaint();
        }
    }
    
    /**
     * Created on the first setupLockedHeaders call. Later calls empty it and refill it with the
     * title and layer label parts.
     */
    private JPanel mNorthPanel;
    /**
     * Area components keyed by the area number each one was built with: 1 for the title bounds, 4
     * for the corner, 5 for the column header, 6 for the row header and 7 for the data area.
     * Entries are reused across rebuilds, so each area keeps one component.
     */
    private HashMap<Integer, LtCanvasComponent> mRenderers;
    
    /*
     * Builds the title/layer panel and the scroll pane holding the corner,
     * column header, row header and data area components.
     */
    
    public boolean setupLockedHeaders() {
        
        // On a rebuild this removes the old north panel and scroll pane. On the first call there
        // is nothing to remove yet.
        if(mScrollPane != null) {
            removeAll();
        }
        
        createScrollPane();
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        final Dimension tableSize = table.getTableSize();
        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        int anchor = GridBagConstraints.NORTHWEST;
        Insets insets = new Insets(0, 0, 0, 0);
        
        if(mNorthPanel == null) {
            // The north panel fills its background white, through renderBackgroundAreas, beneath
            // the title and layer components.
            mNorthPanel = new JPanel() {
                @Override
                protected void paintComponent(Graphics g) {
                    super.paintComponent(g);
                    Graphics2D g2 = (Graphics2D)g;
                    Rectangle clipRect = g.getClipBounds();
                    Rectangle r = new Rectangle(0, 0, tableSize.width - 5, tableSize.height);
                    renderBackgroundAreas(g2, r, clipRect);
                }
            };
        }

        mNorthPanel.removeAll();
        mNorthPanel.setLayout(new GridBagLayout());
        
        Rectangle extent = table.getTitleCellBounds();
        LtCanvasComponent c;
        // The title component is added only when the title bounds have height. It gets the extra
        // space only when no layer label panel follows it. Otherwise the layer panel takes the
        // weights.
        if(extent.height > 0) {
            // title area
            c = mRenderers.get(1);
            if(c == null) {
                c = new LtCanvasComponent(mEditorInfo, 1, mCurrentSelectPoint);
                mRenderers.put(1, c);
            }
            c.setAreaRect(extent);
            c.setMinimumSize(new Dimension(extent.width, extent.height));
            c.setPreferredSize(new Dimension(extent.width, extent.height));
            if(!table.isLayerLabelShowing()) {
                gbc.weightx = 1;
                gbc.weighty = 1;
            }
            LtBasePropDialog.addUsingGBL(mNorthPanel, c, gbc, 0, 0, 1, 1, anchor,
                    insets);
        }
        
        // The layer label panel goes in the second row with fill NONE, so it keeps its preferred
        // size instead of stretching across the panel.
        if(table.isLayerLabelShowing()) {
            LtEditorRenderer renderer = mEditorInfo.getRenderer();
            if(renderer instanceof LtEditorRenderer) {
                LtEditorRenderer.LayerLabelPanel panel = renderer.getLayerControlPanel();
                gbc.weightx = 1;
                gbc.weighty = 1;
                gbc.fill = GridBagConstraints.NONE;
                LtBasePropDialog.addUsingGBL(mNorthPanel, panel, gbc, 0, 1, 1, 1, anchor,
                        insets);
            }
        }
        
        add(mNorthPanel, BorderLayout.NORTH);
        
        // corner area
        extent = table.getCornerBounds();
        c = mRenderers.get(4);
        if(c == null) {
            c = new LtCanvasComponent(mEditorInfo, 4, mCurrentSelectPoint);
            mRenderers.put(4, c);
        }
        c.setAreaRect(extent);
        if(extent.width > 0 && extent.height > 0) {
            c.setPreferredSize(new Dimension(extent.width, extent.height));
            mScrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, c);
        }
        
        // column header area
        extent = table.getColumnHeaderBounds();
        c = mRenderers.get(5);
        if(c == null) {
            c = new LtCanvasComponent(mEditorInfo, 5, mCurrentSelectPoint);
            mRenderers.put(5, c);
        }
        c.setAreaRect(extent);
        // Two extra pixels of width are added, and a listener keeps the horizontal scrollbar in
        // step when the column header viewport moves.
        c.setPreferredSize(new Dimension(extent.width + 2, extent.height));
        mScrollPane.setColumnHeaderView(c);
        mScrollPane.getColumnHeader().addChangeListener(new ColumnHeaderChangeHandler());
        
        // row header area
        Rectangle caption = table.getCaptionBounds();
        Rectangle footer = table.getFooterBounds();
        extent = table.getRowHeaderBounds();
        // The row header is stretched by the caption and footer heights so that its scroll range
        // matches the data area, which is stretched the same way. For example, 300 + 20 + 40 gives
        // 360.
        extent = new Rectangle(extent.x, extent.y, extent.width, extent.height + caption.height + footer.height);
        c = mRenderers.get(6);
        if(c == null) {
            c = new LtCanvasComponent(mEditorInfo, 6, mCurrentSelectPoint);
            mRenderers.put(6, c);
        }
        c.setAreaRect(extent);
        if(extent.width > 0 && extent.height > 0) {
            // The row header is installed only when it has area, with two extra pixels of height,
            // and a listener keeps the vertical scrollbar in step.
            c.setPreferredSize(new Dimension(extent.width, extent.height + 2));
            mScrollPane.setRowHeaderView(c);
            mScrollPane.getRowHeader().addChangeListener(new RowHeaderChangeHandler());
        }

        // data area
        extent = table.getDataAreaBounds();
        // The data area also covers the caption and footer rows, so they scroll with the data.
        extent = new Rectangle(extent.x, extent.y, extent.width, extent.height + caption.height + footer.height);
        c = mRenderers.get(7);
        if(c == null) {
            c = new LtCanvasComponent(mEditorInfo, 7, mCurrentSelectPoint);
            mRenderers.put(7, c);
        }
        c.setAreaRect(extent);
        c.setPreferredSize(new Dimension(extent.width + 2, extent.height + 2));
        mScrollPane.setViewportView(c);
        
        return true;
    }
    
    /**
     * Sets the horizontal scrollbar's value, extent, minimum and maximum from the column header
     * viewport. A view 1000 wide, showing 400, at x=250 gives a bar value of 250 in the range
     * 0..1000 with a 400-wide knob.
     */
    class ColumnHeaderChangeHandler implements ChangeListener {
        public void stateChanged(ChangeEvent changeEvent) {
            JViewport jvp = (JViewport)changeEvent.getSource();
            mScrollPane.getHorizontalScrollBar().setValues(jvp.getViewPosition().x, jvp.getExtentSize().width, 
                                                            0, jvp.getViewSize().width);
            
        }
        
    }
    
    /**
     * Does the same as the column handler on the vertical scrollbar, using the row header
     * viewport's y position, visible height and view height.
     */
    class RowHeaderChangeHandler implements ChangeListener {
        public void stateChanged(ChangeEvent changeEvent) {
            JViewport jvp = (JViewport)changeEvent.getSource();
            mScrollPane.getVerticalScrollBar().setValues(jvp.getViewPosition().y, jvp.getExtentSize().height, 
                                                            0, jvp.getViewSize().height);
        }
        
    }
    
    /**
     * Inserting at index 0 puts the component first in z-order, so Swing paints it above the other
     * children.
     */
    public void addComponent(Component c, Point p) {
        this.add(c, 0);
    }
    
    /**
     * Returns the first area component, in HashMap iteration order, whose area rectangle contains
     * the point. It returns null outside every area, and always in edit mode, where the map stays
     * empty.
     */
    public LtCanvasComponent getComponent(Point canvasPt) {
        for(LtCanvasComponent c : this.mRenderers.values()) {
            if(c.getAreaRect().contains(canvasPt)) {
                return c;
            }
        }
            
        return null;
    }
    
    /**
     * Gets the data area component.
     * 
     * @return the data component object.
     */
    public LtCanvasComponent getDataAreaComponent() {
        for(LtCanvasComponent c : this.mRenderers.values()) {
            if( c.getAreaType() == 7){
                return c;
            }
        }
        return null;
    }
    
    public JScrollPane getScrollPane() {
        return mScrollPane;
    }
    
    /**
     * Falls back to the canvas itself when no area component covers the point, so callers always
     * get a component.
     */
    public JComponent getParentComponent(Point canvasPt) {
        JComponent c = getComponent(canvasPt);
        if(c != null) {
            return c;
        } else {
            return this;
        }
    }
    
    /**
     * Applies the cursor to every area component, to the layer label panel when it exists, and to
     * the canvas, so the cursor stays the same over all of them.
     */
    public void setComponentCursors(Cursor cursor) {
        for(LtCanvasComponent c : this.mRenderers.values()) {
            c.setCursor(cursor);
        }
        LtEditorRenderer renderer = mEditorInfo.getRenderer();
        if(renderer instanceof LtEditorRenderer) {
            LtEditorRenderer.LayerLabelPanel panel = renderer.getLayerControlPanel();
            if(panel != null) {
                panel.setCursor(cursor);
            }
        }

        this.setCursor(cursor);
    }
    
    /**
     * Keeps the table height but widens the width to the layer panel's preferred width plus 10
     * when that is larger. A 300-wide table with a 350-wide panel gives 360.
     */
    public Dimension getCanvasSize() {
        Dimension retval = mEditorInfo.getLightPivotTable().getTableSize();
        int height = retval.height;
        int width = retval.width;
        JPanel panel = mEditorInfo.getRenderer().getLayerControlPanel();
        if(panel != null) {
            width = Math.max(width, panel.getPreferredSize().width + 10);
        }
        
        retval = new Dimension(width, height);
        
        return retval;
    }
    
    /**
     * @param extraCatReorderRect
     *            The mExtraCatReorderRect to set.
     */
    public void setExtraCatReorderRect(Rectangle extraCatReorderRect) {
        mExtraCatReorderRect = extraCatReorderRect;
    }
    
    public Rectangle getExtraCatReorderRect() {
        return mExtraCatReorderRect;
    }
    
    /**
     * Registered connectors, notified in registration order by each fire method. addTableConnector
     * rejects a connector already present by equals.
     */
    protected Vector<ITableConnector> mTableListeners = new Vector<ITableConnector>();
    
    /**
     * Registers a table connector to be notified of table events.
     */
    public void addTableConnector(ITableConnector connector) {
        if (!mTableListeners.contains(connector)) {
            mTableListeners.add(connector);
        }
    }
    
    public void removeTableConnector(ITableConnector connector) {
        mTableListeners.remove(connector);
    }
    
    /**
     * Notifies every connector of the sort direction and the column index.
     */
    public void fireTableSorted(boolean ascending, int col) {
        for (ITableConnector connector : mTableListeners) {
            connector.tableSorted(ascending, col);
        }
    }
    
    /**
     * Passes the row, column and area number unchanged to every connector.
     */
    public void fireTableCellSelect(int row, int col, int area) {
        for (ITableConnector connector : mTableListeners) {
            connector.tableCellSelected(row, col, area);
        }
    }
    
    /**
     * Hands both index arrays as given to every connector.
     */
    public void fireDataRowOrColumnSelect(int[] selectedRowsIndexes,
                                          int[] selectedColumnsIndexes) {
        for (ITableConnector connector : mTableListeners) {
            connector.tableRowOrColumnSelected(selectedRowsIndexes, selectedColumnsIndexes);
        }
    }
    
    /* =====================================================
     * Highlight the given row, or clear the highlight for -1.
     */
    public void highlightingRow(int row) {
        if (row == -1) {
            mEditorInfo.getCanvas().setHighlightHoverRect(null);
        } else {
            Rectangle rect = LtEditorUtil.buildHighlightRect(mEditorInfo
                    .getLightPivotTable(),
                    row, true);
            mEditorInfo.getCanvas().setHighlightHoverRect(rect);
        }
    }
    
    /* =====================================================
     * Notify the connectors that the row under the mouse changed.
     */
    public void fireMouseOverRowChanged(int row) {
        // Notifies every connector of the row now under the mouse.
        for (ITableConnector connector : mTableListeners) {
            connector.mouseOverRowChanged(row);
        }
    }
    
    /**
     * Fires an event to highlight a row.
     *
     * @param row the row number
     */
    public void fireHighlightingRow(int row) {
        // Notifies every connector that the given row should be highlighted.
        for (ITableConnector connector : mTableListeners) {
            connector.highlightingRow(row);
        }
    }

    /**
     * Reports a lock-state change of a row highlight to every connector.
     */
    public void fireRowHLLockedOrUnlocked(int row, boolean isLocked) {
        for (ITableConnector connector : mTableListeners) {
            connector.rowHLLockedOrUnlocked(row, isLocked);
        }
    }
    
    /**
     * Asks every connector to lock or unlock the highlight of the given row.
     */
    public void fireLockOrUnlockRowHL(int row, boolean lock) {
        for(ITableConnector connector : mTableListeners) {
            connector.lockOrUnlockRowHL(row, lock);
        }
    }
    
    /**
     * Pass the row selection info to the registered table connectors.
     *
     * @param  selectedRows  the selected rows
     * @param   convert if the display row numbers are converted to absolute row numbers
     */
    public void fireDoRowSelection(int[] selectedRows, boolean convert) {
        // Forwards the rows and the conversion flag unchanged to every connector.
        for (ITableConnector connector : mTableListeners) {
            connector.doRowSelection(selectedRows, convert);
        }
    }

    /**
     * Highlight all the cells of the specified rows in data area.
     *
     * @param  rows  the selected rows
     * @param  convert if the display row numbers are converted to absolute row numbers
     */
    public void doRowSelection(int[] rows, boolean convert) {
        // add selection to all data cells in the specified row(s)
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        int[] selectedRows = new int[rows.length]; //rows is the row number in display, selectedRows is absolute rows
        if(convert){
            for (int i = 0; i < rows.length; i++) {
                selectedRows[i] = LtEditorUtil.convertToAbsoluteRow(table, rows[i]);
            }
        }else {
            // Without conversion the row numbers are used as given.
            System.arraycopy(rows, 0, selectedRows, 0,rows.length);
        }
        clearSelection();
        int column = 0;
        Rectangle virtualDataArea = table.getDataAreaBounds();
        ArrayList<SelectionArea> areas = new ArrayList<SelectionArea>();
        for (int row : selectedRows) {
            Rectangle rowRect = table.getCellSpanRect(row, column);
            if (rowRect != null) {
                Rectangle selectRect = new Rectangle(rowRect.x, rowRect.y,(int)virtualDataArea.getMaxX() - rowRect.x, rowRect.height);
                areas.add(new SelectionArea(mEditorInfo.getCellLocs(selectRect), selectRect, false));
            }
        }
        if (areas.size() > 0) {
            this.setSelectionAreas(areas);
        }
    }
    
    /* =====================================================
     * If the selected row is too far down to be visible,
     * scroll the row into view.
     */
    public void scrollRowToVisible(int row) {
        final Rectangle rect = mEditorInfo.getLightPivotTable().getCellSpanRect(
                row, 1);

        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if(mRenderers != null && mRenderers.get(7) != null) {
                    LtCanvasComponent c = mRenderers.get(7);
                    Point offset = c.getCanvasOffset();
                    c.scrollRectToVisible(new Rectangle(rect.x, rect.y - offset.y, rect.width, rect.height));
                } else {
                    scrollRectToVisible(rect);
                }
            }
        });
    }

    /**
     * Every new pane goes to the centre of the BorderLayout, and its viewport reports changes to
     * the shared navigator refresh handler.
     */
    private void createScrollPane() {
        mScrollPane = new JScrollPane();
        mScrollPane.setBorder(null);
        mScrollPane.setOpaque(false);
        add(mScrollPane, BorderLayout.CENTER);
        mScrollPane.getViewport().addChangeListener(mViewPortChangeHandler);     
    }
    
    /**
     * Draws shaded keep-together bands for rows and then columns, then thick dark blue lines at
     * row and column breakpoints. A null map or set returns at once and also skips every later
     * part.
     */
    private void drawBreakpointFeedback(Graphics2D g){
        final int baseRowIndex = mEditorInfo.getTableHeaderIndexOffset(true);
        final int baseColumnIndex = mEditorInfo.getTableHeaderIndexOffset(false);
        TableLayer tableLayer = mEditorInfo.getLightPivotTable().getCurrentLayer();
        long rowHeadingHandle = tableLayer.getRowHeadingHandle();
        long columnHeadingHandle = tableLayer.getColumnHeadingHandle();
        
        Map<Integer,Integer> rowTogetherMap = mEditorInfo.getVisibleTogetherMap(true);
        if(rowTogetherMap == null){
            return;
        }
        //draw the row together part
        if(rowTogetherMap.size() > 0){
            // Each map entry maps a start index to a span, and the end is inclusive: start 2 with
            // span 3 covers 2 to 4.
            for(int start : rowTogetherMap.keySet()){
                int span = rowTogetherMap.get(start) ;
                int end = start+span-1;
                
                drawRowTogetherFeedback(g, start, end, rowHeadingHandle, baseRowIndex);
            }
        }
        
        //draw the column together part
        Map<Integer,Integer> columnTogetherMap = mEditorInfo.getVisibleTogetherMap(false);
        if(columnTogetherMap == null){
            return;
        }

        if(columnTogetherMap.size() > 0){
            for(int start : columnTogetherMap.keySet()){
                int span = columnTogetherMap.get(start) ;
                int end = start+span-1;
                
                drawColumnTogetherFeedback(g, start, end, columnHeadingHandle, baseColumnIndex);
            }
        }
        
        Color originalColor = g.getColor();
        g.setColor(Color.blue.darker());
        // A 4-pixel stroke with butt caps keeps each breakpoint line exactly as long as the table
        // bounds.
        g.setStroke(new BasicStroke(4f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
        TableMeasurer measurer = mEditorInfo.getLightPivotTable().getTableMeasurer();
        Rectangle tableBRect = mEditorInfo.getLightPivotTable().getTableBoundingRect();
        int[] columnWidths = measurer.getColumnWidths();
        int[] rowHeights = measurer.getRowHeights();
        int shiftValue = 0;
        
        //draw the breakpoint cell boundary for rows
        Set<Integer> setRowSet = mEditorInfo.getVisibleBreakpointIndexSet(true);
        
        if(setRowSet == null){
            return;
        }
        
        if(setRowSet.size() > 0 ){
            // shiftValue starts at the table's top edge and grows by each row height, so at step i
            // it is the top y of measured row i.
            shiftValue = tableBRect.y;
            int shiftValue2 = 0;
            for(int i = 0; i < rowHeights.length; i++){
                shiftValue2 = i-1;
                // The row breakpoint set holds indexes relative to the header offset and shifted
                // by one, so row i draws a line at its top edge when index i-1-baseRowIndex is
                // set. Example: with offset 3, a set entry of 0 draws the line above measured row
                // 4.
                if(setRowSet.contains(shiftValue2 - baseRowIndex)){
                    g.drawLine(tableBRect.x, shiftValue, tableBRect.x+tableBRect.width, shiftValue); 
                }
                shiftValue = shiftValue + rowHeights[i];
            }
        }
        
        //draw the breakpoint cell boundary for columns
        Set<Integer> setColumnSet = mEditorInfo.getVisibleBreakpointIndexSet(false);
        if(setColumnSet == null){
            return;
        }
        
        if(setColumnSet.size() > 0 ){
            Rectangle columnHBounds = mEditorInfo.getLightPivotTable().getColumnHeaderBounds();
            // shiftValue starts at the table's left edge and grows by each column width, so at
            // step i it is the left x of measured column i.
            shiftValue = tableBRect.x;
            int shiftValue2 = 0;
            for(int i = 0; i < columnWidths.length; i++){
                shiftValue2 = i-1;
                // Same rule as for rows: column i draws a vertical line at its left edge when
                // index i-1-baseColumnIndex is in the set, running from the column header top to
                // the table bottom.
                if(setColumnSet.contains(shiftValue2 - baseColumnIndex)){
                    g.drawLine(shiftValue, columnHBounds.y, shiftValue, tableBRect.y+tableBRect.height); 
                }
                shiftValue = shiftValue + columnWidths[i];
            }
        }
        g.setColor(originalColor);
    }
    
    /**
     * Maps the display start row to its actual row through the display headings, then finds the
     * together start point of the group holding that row, using (0,0) when none is stored. Rows
     * from start+offset to end+offset are merged into one band running from that point's x to the
     * table's right edge. With a table at x 10, width 500, and a together x of 60, the band is 450
     * wide.
     */
    private void drawRowTogetherFeedback(Graphics2D g,int start, int end, long rowHeadingHandle, int baseRowIndex){
        int shift = 0;
        Rectangle table = mEditorInfo.getLightPivotTable().getTableBoundingRect();
        int[] rowHeights = mEditorInfo.getLightPivotTable().getTableMeasurer().getRowHeights();
        shift = table.y;
        Rectangle rowTogetherRect = null;
        int leafRow = mEditorInfo.getLightPivotTable().getDisplayHeadings().RowHeadingGetActualRowNumber(rowHeadingHandle, start);  

        Point togetherPoint = mEditorInfo.getTogetherStartPointMap(true).get(getMatchedKey(leafRow,true));
        if(togetherPoint == null){
            togetherPoint = new Point(0,0);
        }

        for(int i = 0; i < rowHeights.length; i++){
            
            if(i >= start + baseRowIndex && i <= end + baseRowIndex) {
                if(rowTogetherRect == null){
                    rowTogetherRect = new Rectangle(togetherPoint.x , shift, table.x + table.width - togetherPoint.x, rowHeights[i]);
                }else{
                    rowTogetherRect = rowTogetherRect.union(new Rectangle(togetherPoint.x , shift, table.x + table.width- togetherPoint.x, rowHeights[i]));
                }
            }
            // Stops once past the last row of the group, since later heights do not affect the
            // band.
            if(i > end + baseRowIndex){
                break;
            }
            
            shift = shift + rowHeights[i];
        }
        if(rowTogetherRect != null){
            // Shrinking by 2 pixels at top and bottom keeps the band's 4-pixel outline off the
            // neighbouring rows.
            rowTogetherRect.grow(0, -2);
            paintTogetherFeedback(g,rowTogetherRect);
        }
    }
    
    /**
     * Works like the row version across columns. The band runs from the together point's y to the
     * table's bottom edge, and is shrunk by 2 pixels on the left and right.
     */
    private void drawColumnTogetherFeedback(Graphics2D g,int start, int end, long columnHeadingHandle, int baseColumnIndex){
        int shift = 0;
        Rectangle table = mEditorInfo.getLightPivotTable().getTableBoundingRect();
        int[] columnWidths = mEditorInfo.getLightPivotTable().getTableMeasurer().getColumnWidths();
        shift = table.x;
        Rectangle columnTogetherRect = null;
        int leafColumn = mEditorInfo.getLightPivotTable().getDisplayHeadings().ColumnHeadingGetActualColumnNumber(columnHeadingHandle, start);
        Point togetherPoint = mEditorInfo.getTogetherStartPointMap(false).get(getMatchedKey(leafColumn, false));
        if(togetherPoint == null){
            togetherPoint = new Point(0,0);
        }
        for(int i = 0; i < columnWidths.length; i++){      
            if(i >= start + baseColumnIndex && i <= end + baseColumnIndex) {
                if(columnTogetherRect == null){
                    columnTogetherRect = new Rectangle(shift, togetherPoint.y, columnWidths[i], table.y + table.height - togetherPoint.y);
                }else{
                    columnTogetherRect = columnTogetherRect.union(new Rectangle(shift, togetherPoint.y, columnWidths[i], table.y + table.height - togetherPoint.y));
                }
            }
            if(i > end + baseColumnIndex){
                break;
            }
            shift = shift + columnWidths[i];
        }
        if(columnTogetherRect != null){
            columnTogetherRect.grow(-2, 0);
            paintTogetherFeedback(g,columnTogetherRect);
        }
    }
    
    /**
     * Returns the key of the first actual-together entry whose range from key to key+value, both
     * ends inclusive, holds the index. Index 7 with entry 5→3 matches, because 5 ≤ 7 ≤ 8. It
     * returns 0 when nothing matches.
     */
    private int getMatchedKey(int index, boolean isRow) {
        Map<Integer,Integer> actualTogetherMap = isRow ? mEditorInfo.getActualTogetherMap(true) : mEditorInfo.getActualTogetherMap(false);
        for(Map.Entry<Integer, Integer> entry : actualTogetherMap.entrySet()){
            if(index >= entry.getKey() && index <= entry.getKey() + entry.getValue()){
                return entry.getKey();
            }
        }
        return 0;
    }

    /**
     * Fills the band with light gray at 50% opacity, restores full opacity, then outlines it with
     * a 4-pixel darker gray stroke. The stroke and paint are left as set here.
     */
    private void paintTogetherFeedback(Graphics2D g,Rectangle r){
        //Paint the row/column that highlights the together
        g.setPaint(Color.gray.brighter());
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
        g.fill(r);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
        g.setStroke(new BasicStroke(4f));
        g.setPaint(Color.gray.darker());
        g.draw(r);
    }
    
    /**
     * Tooltip whose UI delegate comes from MultiLineToolTipUI. updateUI is overridden so that a
     * look-and-feel change reinstalls that delegate instead of the default one. maxWidth starts at
     * TOOLTIP_MAX_WIDTH.
     */
    public class MultiLineToolTip extends JToolTip {
        protected int maxWidth = TOOLTIP_MAX_WIDTH;
        public MultiLineToolTip() {
            updateUI();
        }
        
        @Override
        public void updateUI() {
            setUI(MultiLineToolTipUI.createUI(this));
        }
        
        public void setMaxWidth(int width) {
            maxWidth = width;
        }
        
        public int getMaxWidth() {
            return maxWidth;
        }
    }
    
    /**
     * Reacts only to ACCESSIBLE_SELECTION_PROPERTY events on this canvas's accessible context,
     * which carry the previous point as the old value and the new point as the new value.
     */
    public void propertyChange(PropertyChangeEvent event) {
        if (event.getPropertyName().equals(AccessibleContext.ACCESSIBLE_SELECTION_PROPERTY)) {
            accessibleSelectionChange(event);
        }
    }

    /**
     * Builds the accessible name for the cell at the new point, with x as column and y as row, and
     * adds header text depending on what changed since the old point. When the new point is null
     * the name becomes BLANK_TEXT. With no table nothing is set.
     */
    private void accessibleSelectionChange(PropertyChangeEvent event) {
        String cellText = BLANK_TEXT;
        Point currentSelectPt = (Point)event.getOldValue();
        Point hoverPoint = (Point)event.getNewValue();
        
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        boolean verbose = mEditorInfo.isVerbose();
        
        if (table != null) {
            if (hoverPoint != null) {
                //get the value text at the hover row/column
                String defaultText = getCellText(hoverPoint.y, hoverPoint.x);
                
                //get the column header tree text at the hover row/column
                String colHeaderTreeText = getColumnHeadingTreeText(hoverPoint.y, hoverPoint.x, !verbose);
                
                //get the row header tree text at the hover row/column
                String rowHeaderTreeText = getRowHeadingTreeText(hoverPoint.y, hoverPoint.x, !verbose);
                
                //get the value text at the hover row/column
                String fullCellText = getCellText(hoverPoint.y, hoverPoint.x);
                
                // Without a previous point there is nothing to compare against, so only the cell's
                // own text and footnotes are read.
                if(currentSelectPt == null) {
                    cellText = fullCellText;
                } else {
                    Boolean isInFirstColumn = hoverPoint.x == 0;                //if the cell is in the first column
                    Boolean isHoverColumnChanged = hoverPoint.x != currentSelectPt.x; //if the hover column different from previous column
                    Boolean isHoverRowChanged = hoverPoint.y != currentSelectPt.y;    //if the hover row different from previous row ;
                    
                    int hoverAreaType = table.getCellAreaType(hoverPoint.y, hoverPoint.x);
                    int currentAreaType = table.getCellAreaType(currentSelectPt.y, currentSelectPt.x);
                    
                    // Area type 1, marked as the title by the inline comment, is read as plain
                    // cell text without headers.
                    if (hoverAreaType == 1) {    // title
                        cellText = defaultText;
                    } else {    // not the title
                        //initialize the cell text as default text
                        cellText = fullCellText;
                        
                        if(rowHeaderTreeText.isEmpty() && colHeaderTreeText.isEmpty()) {
                            //when the cell does not have column headers and row headers
                            cellText = fullCellText;
                        } else if(rowHeaderTreeText.isEmpty() ) {
                            
                            //when the cell does not have row headers
                            if (currentAreaType == 5 && hoverAreaType == 5){
                                //the current cell and hover cell are both in the column labels
                                if (isHoverColumnChanged){
                                    // Moving between column-label cells in different columns adds
                                    // the column header chain. Staying in the same column reads
                                    // only the cell.
                                    cellText = fullCellText + "," +colHeaderTreeText;
                                } else {
                                    cellText = fullCellText;
                                }
                            } else if(isInFirstColumn && currentAreaType == 6 && hoverAreaType == 6){    
                                    //the current cell and hover cell all in the row labels and in the first column
                                if (!isHoverColumnChanged && isHoverRowChanged){
                                    //only the row changed
                                    cellText = defaultText;
                                } else {
                                    // In the first column of the row labels, a row-only move reads
                                    // just the cell text. Any other move adds the column header
                                    // chain.
                                    cellText = fullCellText + "," +colHeaderTreeText;
                                }
                            } else{
                                //when the hover cell have both column and rows changed
                                if(isHoverColumnChanged && isHoverRowChanged){
                                    // For other areas without row headers, the column header chain
                                    // is added only on a diagonal move. Otherwise the default cell
                                    // text stays.
                                    cellText = fullCellText+"," +colHeaderTreeText;
                                }                               
                            }
                        } else if(colHeaderTreeText.isEmpty()) {
                            //when the cell does not have column header
                            if (isHoverColumnChanged || !isHoverRowChanged) {
                                // Without column headers, the row header chain is added only when
                                // the row changed and the column did not.
                                cellText = fullCellText;
                            } else {
                                cellText = fullCellText+"," +rowHeaderTreeText;    
                            }
                        } else { 
                            //in brief mode only the header of the changed direction is added
                            boolean isBrief = !mEditorInfo.isVerbose();
                            // With both header chains present, brief mode adds only the chain for
                            // the direction that changed: moving from column 2 to column 3 in the
                            // same row appends the column header. Verbose mode, or a diagonal
                            // move, appends both chains.
                            if (isHoverColumnChanged && !isHoverRowChanged && isBrief){
                                cellText = fullCellText + "," +colHeaderTreeText;
                            } else if (!isHoverColumnChanged && isHoverRowChanged && isBrief){
                                cellText = fullCellText + "," +rowHeaderTreeText;
                            } else {
                                cellText = fullCellText + "," + colHeaderTreeText + "," + rowHeaderTreeText;
                            }
                        }                    
                    }
                }                 
            } 
            // reset to empty string first so that screen readers pick up the new text
            setAccessibleText(this,""); 
            // The non-empty name set after the blank one makes the accessible name change again,
            // so listeners are notified even when the new text equals the previous text.
            setAccessibleText(this,cellText);
        }
    }
    
    /**
     * Non-String values are turned into text with toString, and null becomes an empty string.
     * Nothing happens when the component has no accessible context.
     */
    private void setAccessibleText(Component comp, Object text) {
        AccessibleContext ac = comp.getAccessibleContext();
        if (ac != null) {
            if (text instanceof String) {
                ac.setAccessibleName((String) text);
            } else {
                ac.setAccessibleName(text == null ? "" : text.toString());
            }
        }
    }
    
    /**
     * Same conversion as setAccessibleText, applied to the accessible description instead of the
     * name.
     */
    private void setAccessibleDescription(Component comp, Object text) {
           AccessibleContext ac = comp.getAccessibleContext();
           if (ac != null) {
               if (text instanceof String) {
                   ac.setAccessibleDescription((String) text);
               } else {
                   ac.setAccessibleDescription(text == null ? "" : text
                           .toString());
               }
           }
    }
    
    /*
     *@param row
     *      current row index
     * @param column
     *      current column index
     * @returns
     *      the part of cell text or the footnote text based on current selected area
     */
    private String getCellText(int row, int column) {
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        String cellText = "";
        if(row < 0 || column < 0){
            return cellText;
        }
        Point cellLoc = new Point(column, row);
        if(table.getCellAreaType(row, column) == 3){    // footnote area
            cellText = getFootnoteText(row, column);
        }else {
            CellData cellData = table.getNonNullCell(cellLoc);
            cellText = cellData == null ? "" : cellData.getCellText();
            if(cellText.equals("")){
                cellText = BLANK_TEXT;
            }
            //get footnote of cell if it has
            String footnote = getCellFootnoteText(cellLoc.y, cellLoc.x);
            if(!footnote.isEmpty()){
                cellText = cellText +","+FOOTNOTE_TEXT +","+footnote;
            }
        }
        
        if(ContextEnabledTextField.isBtdRtlOrLtr() && cellText !=null && cellText.length() > 0) {
            cellText = ContextEnabledTextField.removeBidiDirectionMarks(cellText);
        }  
        return cellText;
    }
    
    /*
     *@param row
     *      current row index
     * @param column 
     *      current column index
     * @returns
     *      the footnote text based on current selected area if it is footnote
     */
    private String getFootnoteText(int row, int column){
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        Point cellLoc = new Point(column, row);  
        String footnote = "";
        CellData cellData = table.getNonNullCell(cellLoc);
        if(cellData != null){
            int[] footnoteRows = table.getFootnoteRows();
            for(int i = 0; i< footnoteRows.length; i++){
                if(row == footnoteRows[i]){
                    Footnote ftn = table.getFootnoteHandler().getFootnote(i);
                    String mark = ftn.getMarker();
                    footnote = FOOTNOTE_TEXT +","+mark +","+ftn.getText();
                    break;
                }
            }
        }else{
            footnote = FOOTNOTE_TEXT +","+BLANK_TEXT;
        }  
        
        if(ContextEnabledTextField.isBtdRtlOrLtr() && footnote.length() > 0) {
            footnote = ContextEnabledTextField.removeBidiDirectionMarks(footnote);
        } 
        return footnote;
    } 
    
    /**
     * Lists the marker and text of each footnote index attached to the cell, separated by commas:
     * indexes [0,2] give "m0,t0,m2,t2". Cells whose span starts in area type 3 give an empty
     * string, so footnote rows do not list footnotes again. The span rectangle must be non-null
     * when the cell has footnotes.
     */
    private String getCellFootnoteText(int row, int column){
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        Point singleLoc = new Point(column, row);       
        CellData singleData = table.getNonNullCell(singleLoc);
        String footnote = "";
        Rectangle rect = table.getCellSpanRect(row, column);
        int[] footnotesIndexArray = singleData != null ? singleData.getFootnotesIndexArray() : new int[0];
        if (footnotesIndexArray.length > 0 && table.getAreaType(rect.getLocation()) != 3) {
            for(int i = 0; i< footnotesIndexArray.length; i++){
                int index = footnotesIndexArray[i];
                Footnote ftn = table.getFootnoteHandler().getFootnote(index);
                footnote = footnote + ftn.getMarker()+","+ftn.getText();
                if(i < footnotesIndexArray.length-1){
                    footnote = footnote + ","; 
                }
            }
           
        }
        
        if(ContextEnabledTextField.isBtdRtlOrLtr() && footnote !=null && footnote.length() > 0) {
            footnote = ContextEnabledTextField.removeBidiDirectionMarks(footnote);
        } 
        return footnote;
    }
    
    /*
     *@row
     *   current row 
     * @col
     *   current column
     * @firstOnly
     *   get only first header text based the value is true and false
     * @returns
     *   column header tree text at the location of the current row/col 
     */
    private String getColumnHeadingTreeText(int row, int col, boolean firstOnly) {
        int levelCount;
        int startCount = 0;
        int i;
        String fullText = "";
        
        if (col < 0) {
            return fullText;
        }
        LightPivotTable table = mEditorInfo.getLightPivotTable(); 
        if(table.isRowInCaption(row)){
            return fullText;
        }
        if(table.isRowInFooter(row)){
            return fullText;
        }
        
        // 'row selected' is based on table, not based on display
        if (table.isTitleShowing()) {
            startCount++;
        }
        if(table.isLayerLabelShowing()) {
            startCount += table.getlayerLabelRowCount();
        }
        
        //get last and first row of current cell if it is merged cells
        ArrayList<ArrayList<ExCellData>> cellGroup = table.getRangeExCells(table.getCellSpanRect(row, col));
        // The outer list runs over the rows of the span and each inner list over its columns, so
        // the first and last groups give the merged cell's top and bottom rows. A row inside a
        // merged cell is moved to its top row.
        int startRow = cellGroup.get(0).get(0).getRow();
        int lastRow = cellGroup.get(cellGroup.size() - 1).get(0).getRow();
        
        if(row >= startRow && row <= lastRow){
            row = startRow;
        }
        
        if (row >= startCount) {
            // The walk starts at the row above the cell, but no lower than the last column header
            // level. With a title, two layer rows and two header levels, startCount is 3, and for
            // row 10 levelCount is min(4, 9) = 4, so rows 4 and 3 are read.
            levelCount = Math.min(startCount + table.getCurrentLayer().getColumnHeader().getColumnHeaderDimension().height - 1,
                         row - 1);
            
            for (i = levelCount; i >= startCount; i--) {
                Rectangle rect = table.getCellSpanRect(i, col);        
                ExCellData cellData = LtSelectionProcessor.getTargetNonNullCell(table, rect);     
                if (cellData != null) {
                    String analysis = cellData.getCelldata().getCellText();
                    if(fullText.equals("")){
                        fullText = analysis;
                    }else{
                        fullText = fullText + "," + analysis;
                    }       
                    
                    //skip the remaining rows of the merged cell
                    i = i - (table.getRangeExCells(rect).size() - 1);
                }
            }
        }
        
        // In brief mode only the text before the first comma is kept, which is the header nearest
        // to the cell.
        if (firstOnly && !fullText.isEmpty()) {
            int commaIndex = fullText.indexOf(',');
            if (commaIndex != -1) {
                fullText = fullText.substring(0, commaIndex);
            }
        }
        
        if(ContextEnabledTextField.isBtdRtlOrLtr() && fullText !=null && fullText.length() > 0) {
            fullText = ContextEnabledTextField.removeBidiDirectionMarks(fullText);
        } 
        
        return fullText;
    }
    
    /*
     *@row
     *   current row
     * @col
     *   current column
     * @firstOnly
     *   get only first header text based the value is true and false
     * @returns
     *   row header tree text at the location of the current row/col 
     */
    private String getRowHeadingTreeText(int row, int col, boolean firstOnly) { 
        int headerCount = 0;
        
        int i;
        String fullText = "";
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        if (table.isTitleShowing()) {
            headerCount++;
        }
        if(table.isLayerLabelShowing()) {
            headerCount += table.getlayerLabelRowCount();
        }
        
        if ((row < headerCount + table.getCurrentLayer().getCornerCell().getCornerCellDimension().height)
                || table.isRowInCaption(row) || table.isRowInFooter(row)) {
            return fullText;
        }
        headerCount = 0;
        //get first and last col of current cell if it's merged cells
        ArrayList<ArrayList<ExCellData>> cellGroup = table.getRangeExCells(table.getCellSpanRect(row, col));
        int startCol = cellGroup.get(0).get(0).getColumn();
        // The first inner group spans the merged cell's columns, so its first and last entries
        // give the start and end columns. A column inside a merged cell is moved to its start
        // column.
        int endCol = cellGroup.get(0).get(cellGroup.get(0).size() - 1).getColumn();
        
        //use the first column of a merged cell
        if(col >= startCol && col <= endCol){
            col = startCol;
        }
        if (col >= headerCount) {
            int levelCount = 0;
            // The walk starts at the column left of the cell, but no further right than the last
            // row header level. For column 3 with a row header 2 wide, levelCount is min(1, 2) =
            // 1, so columns 1 and 0 are read.
            levelCount =Math.min(headerCount+ table.getCurrentLayer().getRowHeader().getRowHeaderDimension().width-1,
                         col-1);
            for (i = levelCount; i >= headerCount; i--) {                  
                Rectangle rect = table.getCellSpanRect(row, i);             
                ExCellData cellData = LtSelectionProcessor.getTargetNonNullCell(table, rect);
                if (cellData == null) {
                  continue;
                }
                String analysis = cellData.getCelldata().getCellText();
                if(fullText.equals("")){
                    fullText = analysis;
                }else{
                    fullText = fullText +","+ analysis;
                }
                
                //skip the remaining columns of the merged cell
                ArrayList<ArrayList<ExCellData>> groups = table.getRangeExCells(rect);
                // Jumps over the remaining columns of a horizontally merged header so its text is
                // counted once.
                i -= groups.get(0).size()-1;
            }
        }
        
        if (firstOnly && !fullText.isEmpty()) {
            int commaIndex = fullText.indexOf(',');
            if (commaIndex != -1) {
                fullText = fullText.substring(0, commaIndex);
            }
        }  
        
        if(ContextEnabledTextField.isBtdRtlOrLtr() && fullText !=null && fullText.length() > 0) {
            fullText = ContextEnabledTextField.removeBidiDirectionMarks(fullText);
        } 
        return fullText;
    }
    
    /**
     * @return title text when the table is not in cell selection
     */
    public String getTitleText() {
        String titleText = getHeaderCountsText();//header counts
        String tableCount = getTableCountsText(); //table counts
        String title = getCellText(0,0); //title
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        if(table.isLayerLabelShowing()) { // there is layers in the table            
            String[] layers =  table.getCurrentLayer().getLayerTitles();
            String layerText = title + ", " + TABLE_TEXT+ ", ";                   
            for(String str : layers) {
                layerText += str;
                layerText += ", ";
            }
            
            layerText += titleText+", "+tableCount;
            return layerText;
        } 
        return title+", "+TABLE_TEXT+", "+titleText+", "+tableCount;           
    }
    
    /**
     * @return title text when the table is in cell selection
     */   
    public String getTitleText(int row, int col) {
        //title text
        String titleText = mEditorInfo.getTableName();
        
        //get footnote text if it is applicable
        String footnote = getCellFootnoteText(row, col);
        // A footnote on the chosen cell is read right after the table name, before the table word
        // and the layer titles.
        if(!footnote.isEmpty()){
            titleText = titleText +","+FOOTNOTE_TEXT +","+footnote;
        } 
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        //there is layers in the table 
        if(table.isLayerLabelShowing()) {           
            // Each layer title is followed by ", ", so with layers the result ends with that
            // separator instead of returning after TABLE_TEXT.
            String[] layers =  table.getCurrentLayer().getLayerTitles();
            String layerText = titleText + ", " +TABLE_TEXT+", ";
            
            for(String str : layers) {
                layerText += str;
                layerText += ", ";
            }
            return layerText;
        }
        
        return titleText+", "+TABLE_TEXT;
    }
    
    /**
     * @return table counts text
     */
    private String getTableCountsText() {
        // Columns are passed before rows to match the pattern's argument order, both boxed as Long
        // for the locale-aware format.
        return String.format(LtResUtil.getSpssLocale(), LtCanvas.TABLE_COUNTS_TEXT,
                Long.valueOf(getNumOfColumns()), Long.valueOf(getNumOfRows()));
    }

    /**
     * @return header counts text
     */
    private String getHeaderCountsText() {
        // The corner's height is passed as the first count and its width as the second, in that
        // order, to the locale-aware format.
        Dimension cornerSize = mEditorInfo.getLightPivotTable().getCurrentLayer().getCornerCell().getCornerCellDimension();
        int column = cornerSize.height;
        int row = cornerSize.width;
        return String.format(LtResUtil.getSpssLocale(), LtCanvas.HEADER_COUNTS_TEXT,
                Integer.valueOf(column), Integer.valueOf(row));
    }
    
    
    /**
     * @return counts of rows of table
     */
    private long getNumOfRows() {
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        int layerCount = 0;
        
        int titleRowCount=0;
        if (table.isTitleShowing()) {
            titleRowCount++;
        }
        if(table.isLayerLabelShowing()) {
            layerCount = table.getlayerLabelRowCount();
        }
        
        int columnHeadingHeight = table.getCurrentLayer().getCornerCell().getCornerCellDimension().height;
        int rowHeadingHeight = table.getCurrentLayer().getRowHeader().getRowHeaderDimension().height;
        
        int totalRows = titleRowCount + layerCount + columnHeadingHeight + rowHeadingHeight;  
        if (table.isCaptionShowing()) {
            ++totalRows;
        }
        totalRows += table.getFootnoteRowCount();
        return totalRows;
    }
    
    
    /**
     * @return counts of columns of table
     */
    private long getNumOfColumns() {
        // Column count is the row header width plus the column header width, so 2 and 5 give 7.
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        final int rowHeadingWidth = table.getCurrentLayer().getRowHeader().getRowHeaderDimension().width;
        final int columnHeadingWidth = table.getCurrentLayer().getColumnHeader().getColumnHeaderDimension().width;
        return rowHeadingWidth + columnHeadingWidth;
    }
    
    /**
     * @return nested columns string
     */
    private String getNestedColumnText() {
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        
        // column heading
        HeaderCellData[][] collectionList;
        collectionList = table.getCurrentLayer().getColumnHeader()
                .getCellData();
        
        String collectionStr = "";
        for (HeaderCellData[] rowCell : collectionList) {
            String rowList = "";
            for (HeaderCellData cellD : rowCell) {
                if (cellD == null) {
                    continue;
                }
                if (rowList.contains(cellD.getCellText())) {
                    break;
                }
                if (rowList.equals("")) {
                    rowList = rowList.concat(cellD.getCellText());
                } else {
                    rowList = rowList.concat(" "+AND_TEXT + " "
                            + cellD.getCellText());
                }
            }
            if (collectionStr.equals("")) {
                collectionStr = collectionStr.concat(rowList);
            } else {
                collectionStr = collectionStr.concat(", " + rowList);
            }
        }
        return collectionStr;
    }
}
