/*
 * Opens an in-place text editor over the first highlighted chart item: a JTextPane in a
 * border-only JScrollPane, added to the editor's glass pane at the item's bounds. The constructor
 * starts editing at once through handleEdit. The pane, scroller and editing flag are static, so
 * only one edit exists at a time, and cancelEdit clears all three. Plain Enter commits through
 * commitEdit, which records an axis-title change and redraws the chart. Shift+Enter and Ctrl+Enter
 * insert line breaks through keymap actions bound while the pane has focus, and releasing Escape
 * cancels the edit.
 */
package com.ibm.vis.raveeditor.edit;

import com.ibm.json.java.JSONObject;
import com.ibm.vis.interaction.SceneItem;
import com.ibm.vis.raveeditor.RaEdInfo;
import com.ibm.vis.raveeditor.edit.undo.AxisTitleTextEdit;
import com.ibm.vis.raveeditor.util.RaEdUtil;
import com.ibm.vis.scenetree.internal.SceneNodeJSONSerializer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.KeyEventDispatcher;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Keymap;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.TextAction;

public class InPlaceTextEdit implements KeyEventDispatcher, FocusListener{
    
    private final static int X_SCROLLER_EXTRA = 4;
    private final static int Y_SCROLLER_EXTRA = 2;
    /**
     * Sentinel alignment; handleEdit applies a paragraph alignment only when it differs from this
     * value.
     */
    private final static int UNKNOWN_ALIGN = 400;

    /**
     * Static, so a new InPlaceTextEdit replaces the pane of any earlier one. It is null before
     * initializeTextControl runs and after cancelEdit.
     */
    private static JTextPane editingComponent = null;
    private static JScrollPane editScroller = null;
    /**
     * True from initializeTextControl until cancelEdit; it is read through the static isEditing().
     */
    private static boolean isEditing = false;
    /**
     * Starts as the item's bounds, is enlarged by the text offsets, and then becomes the
     * scroller's size.
     */
    private Dimension originalSize = null;
    private RaEdInfo editorInfo = null;
    /**
     * Set only by Escape, before cancelEdit runs, so that getText returns null.
     */
    private boolean cancelEdit = false;
    /**
     * The three actions are created on the first focus gain and reused on later gains.
     */
    private Action enterAction = null;
    private Action shiftEnterAction = null;
    private Action ctrlEnterAction = null;
    
    private SceneItem selectedItem;
    /**
     * The item's bounds in chart coordinates, taken from its serialized shape.
     */
    private Rectangle selectedRect;
    private Point clickPoint;
    
    static String copyright()
    {
        return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n"; //$NON-NLS-1$
    }

    /**
     * Constructor 
     * @param editorInfo RaEdInfo
     * @param clickPoint Point
     */
    public InPlaceTextEdit(RaEdInfo editorInfo, Point clickPoint) {
        this.editorInfo = editorInfo;
        this.clickPoint = clickPoint;
        // Editing begins during construction; if nothing is highlighted, handleEdit returns and
        // nothing is shown.
        handleEdit();
    }
    
    private void initializeTextControl()
    {
        // Create the text component used for cell editing
        editingComponent = new JTextPane();

        // Kept hidden until handleEdit has sized and placed the scroller.
        editingComponent.setVisible(false);

        // The key listener drives resizing, commit and cancel; this object, as focus listener,
        // binds the Enter variants while the pane has focus.
        editingComponent.addKeyListener(new aKeyListener());
        editingComponent.addMouseListener(new EditMouseListener());
        editingComponent.addFocusListener(this);

        editScroller = new JScrollPane(editingComponent);
       
        // Neither scroll bar is ever shown, since the size is set explicitly and
        // scrollCaretIntoView keeps the caret visible.
        editScroller.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        editScroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
       
        Color selection= UIManager.getColor("Menu.selectionBackground");
        editScroller.setBorder(BorderFactory.createLineBorder(selection));

        JViewport view= editScroller.getViewport();
        // Re-fits the height whenever the text's view height changes, for example after a line
        // break is inserted.
        view.addChangeListener(new EditViewPortChangeHandler());

        cancelEdit = false;
        isEditing = true;
    }

    /**
     * return edit status
     * @return boolean
     */
    public static boolean isEditing()
    {
        return isEditing;
    }
    
    /**
     * handle in place edit of the highlighted item's text
     */
    public void handleEdit()    
    {
        // Only the first highlighted item is edited.
        SceneItem[] items = editorInfo.getSelectionMgr().getHighlightItems();
        if((items == null) || (items.length == 0))
            return;
          
        //get item's shape bounds
        JSONObject sceneNode = SceneNodeJSONSerializer.serializeNode(items[0].getSceneNode());
        JSONObject shapeObj = (JSONObject)sceneNode.get("shape");
        Number x = (Number) shapeObj.get("x");
        Number y = (Number) shapeObj.get("y");
        Number width = (Number) shapeObj.get("width");
        Number height = (Number) shapeObj.get("height");
        Rectangle rect = new Rectangle(x.intValue(), y.intValue(), width.intValue(), height.intValue());
        originalSize = new Dimension(rect.width, rect.height);
        Point offset = new Point(rect.x, rect.y);
        selectedRect = rect;
        
        if(clickPoint != null)
        {
        }
        
        if(originalSize == null)
        {
            return;
        }
               
        initializeTextControl();
       
        String cellVal = null;
        
        selectedItem = null;
        // Without a click point, selectedItem stays null: no text is set, no offsets or alignment
        // are applied, and the pane opens empty.
        if(clickPoint != null)
        {
        	selectedItem = items[0];
            cellVal = getCellValue(selectedItem, editorInfo);
         }
        
        if(cellVal == null)
            cellVal = ""; //$NON-NLS-1$
        
        // for an element label or other item sized to the canvas, don't need
        // to offet the edit box from the item text, else...
        if(selectedItem != null)
        {
            // Worked example: with a fontSize of 12, xOffset is 2 and yOffset is 3. A 100x20 item
            // at (50,40) becomes a 104x26 box at (48,37).
            int fontSize = 12;
            int xOffset = (int) (fontSize / 6.0);
            int yOffset = (int) (fontSize / 4.0);
            
            originalSize.width += 2*xOffset;
            originalSize.height += 6;
            
            offset.y -= yOffset;
            offset.x -= xOffset;
            
            editingComponent.setMargin(new Insets(0, 0, 0, 0));

            SimpleAttributeSet style = new SimpleAttributeSet();
            
            // left align
            int align = StyleConstants.ALIGN_LEFT;
            
            // align is ALIGN_LEFT here, which differs from the sentinel, so left alignment is
            // applied to the paragraphs.
            if(align != UNKNOWN_ALIGN)
            {
                StyleConstants.setAlignment(style, align);
                editingComponent.setParagraphAttributes(style, false);
            }
            editingComponent.setText(cellVal);
        }

      
        editingComponent.setSelectedTextColor(SystemColor.textHighlightText);
        editingComponent.setBackground(Color.white);
        editingComponent.setSelectionColor(SystemColor.textHighlight);
        editingComponent.setCaretColor(Color.RED);

        // The caret starts at the beginning; the deferred selectAll below then selects the whole
        // text.
        editingComponent.setCaretPosition(0);
      
        // A copy, so later changes to the scroller's size do not alter originalSize.
        Dimension neededSize = new Dimension(originalSize.width, originalSize.height);
      
        editScroller.setSize(neededSize);

        // The point is shifted by (6,6) for the add call, then by (-6,-4), so the location set
        // afterwards is (0,2) from the adjusted offset. Example: (48,37) becomes (54,43) and then
        // (48,39).
        offset.translate(6, 6);

        editorInfo.getItemsMap();
        
        editorInfo.getGlassPane().add(editScroller, offset);
        
        offset.translate(-6, -4);
        
        // The offset is in the chart view's coordinates, so it is converted into glass-pane
        // coordinates before it is used as the scroller's location.
        Point loc = SwingUtilities.convertPoint(editorInfo.getVisView(),
		                                offset.x,
		                                offset.y,
		                                editorInfo.getGlassPane());
        editScroller.setLocation(loc.x, loc.y);

        adjustWidthForAxisText();

        editScroller.setVisible(true);
        editingComponent.setVisible(true);
        
        // Selection and focus wait until the current event finishes, once the pane is visible. The
        // null check covers an edit cancelled in the meantime.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
	            if (editingComponent != null)
	            {
	            	editingComponent.selectAll();
	            	editingComponent.requestFocus();
	            }
            }
		});  
    }
    
    private void adjustWidthForAxisText()
    {
    	Dimension d;
		
    	d = editingComponent.getPreferredSize();
		d.width += 14;
		d.height += 6;

		if (d.width >= originalSize.width)
		{
		}		
    }
    
    /**
     * The new height is the smaller of two values: the space left in the parent below the
     * scroller's top, and the larger of preferred height + 6 and the frame height. Example:
     * preferred 30 gives 36; with a parent 500 high and a top at 480, the height becomes 20.
     */
    private void adjustEditHeight()
    {
    	// Let the Control itself calc the height. The height can then be larger
    	// than the view's height. The rectangle's height effects the scrollpane height
    	// so set it to the clipView (get) height... as it does not change!
		
    	int prefHeight, frameHeight;
    	Dimension prefDim;
    	Component clipView;
    	Point loc;
    	Dimension sz;
    	
    	prefDim = editingComponent.getPreferredSize();
		prefDim.height += 6;
		frameHeight = getFrameHeight();
		// getFrameHeight returns 0, so the padded preferred height always wins this max.
		prefHeight = Math.max(prefDim.height, frameHeight);

		loc = editScroller.getLocation();

		// The scroller must already have a parent, which holds once handleEdit has added it to the
		// glass pane.
		clipView = editScroller.getParent();
		sz = editScroller.getSize();
		sz.height = Math.min(clipView.getSize().height - loc.y, prefHeight);
		
		editScroller.setLocation(loc);
		editScroller.setSize(sz);

		updateLocation(prefHeight, clipView.getSize().height);
    }
    
    private int getFrameHeight()
    {
    	int frameHeight = 0;

    	return frameHeight;
    }

    private void updateLocation(int newoffset, int height)
    {
    }
    
    /**
     * Get component
     * @return Component
     */
    public Component getComponent()
    {
        // Null before editing starts and after cancelEdit.
        return editingComponent;
    }
    
    /**
     * Get text
     * @return the edited text, or null if there is no editor or the edit was cancelled
     */
    public String getText()
    {
        // Null after a cancel; commitEdit passes this value on unchanged.
        if ( (editingComponent != null) && !cancelEdit)
            return editingComponent.getText();
        else
            return null;
    }
    private void scrollCaretIntoView()
    {
        int p = editingComponent.getCaretPosition();
        try {
            // The caret's rectangle is stretched to the visible height, so scrolling keeps whole
            // lines in view; a bad position produces the look-and-feel's error feedback instead.
            Rectangle r = editingComponent.modelToView(p);

            r.height = editingComponent.getVisibleRect().height;
            editScroller.scrollRectToVisible(r);
        } catch (BadLocationException e) {
            UIManager.getLookAndFeel().provideErrorFeedback(editingComponent);
        }
    }

    public void cancelEdit()
    {
        // Hides the pane and drops all three Enter bindings, including Ctrl+Enter, which focusLost
        // leaves in place.
        if (editingComponent != null) {

            editingComponent.setVisible(false);
            Keymap km = editingComponent.getKeymap();
            KeyStroke enterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
            KeyStroke shiftEnterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.SHIFT_DOWN_MASK);
            KeyStroke ctrlEnterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK);
            km.removeKeyStrokeBinding(enterKey);
            km.removeKeyStrokeBinding(shiftEnterKey);
            km.removeKeyStrokeBinding(ctrlEnterKey);
            
        }

        if (editScroller != null) {

            // Empties, hides and detaches the scroller from its parent (the glass pane), so
            // nothing of the editor remains on screen.
            editScroller.removeAll();
            editScroller.setVisible(false);

            Container p = editScroller.getParent();
            if (p != null)
                p.remove(editScroller);
            
        }

        // Clearing the static references lets the next edit build a fresh pane, and makes
        // isEditing() report false.
        editingComponent = null;
        editScroller = null;
        isEditing = false;
    }
    
    
    
    /**
     * Commit edit and redraw the chart
     */
    public void commitEdit()
    {
    	commitEdit(true);
    }
    
    /**
     * commit edit
     * @param redrawChart whether to redraw the chart afterwards
     */
    public void commitEdit(boolean redrawChart) {
        // The highlight items are read again at commit time; selectedItem is not used.
        String text = getText();
       
        SceneItem[] selItems = editorInfo.getSelectionMgr().getHighlightItems();

        // With no highlighted item, nothing is recorded and the chart is not redrawn.
        if(selItems.length > 0)
        {
            String type = selItems[0].getType();
            String subtype = selItems[0].subType();
            
            // Only an axis title produces an edit object; the new AxisTitleTextEdit is created for
            // its effect and not kept. Every other type only triggers the redraw.
            if ("axis".equals(type)) //$NON-NLS-1$
            {
            	JSONObject axisObj = RaEdUtil.getAxisFromSceneItem(selItems[0], editorInfo);
                if ("title".equals(subtype)) //$NON-NLS-1$
                {
                    new AxisTitleTextEdit(editorInfo, text, axisObj);
                }
            }            
            
            if(redrawChart)
            	editorInfo.redrawChart();
        }        
    }

    public void focusGained(FocusEvent e)
    {
        // The Enter bindings exist only while the pane has focus, so they are added here.
        updateKeyMap(true);
    }
    
    public void focusLost(FocusEvent e)
    {
        // Removes only Enter and Shift+Enter; Ctrl+Enter stays bound until cancelEdit.
        updateKeyMap(false);
    }
    
    private void updateKeyMap(boolean add)
    {
        if (editingComponent == null)
            return;
        
        Keymap km = editingComponent.getKeymap();
        KeyStroke returnKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);        
        KeyStroke shiftEnterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.SHIFT_DOWN_MASK);

        KeyStroke ctrlEnterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK);
        
        
        if(enterAction == null)
            enterAction = new EnterAction("Enter Key"); //$NON-NLS-1$
        if(shiftEnterAction == null)
            shiftEnterAction = new ShiftEnterAction("Shift Enter"); //$NON-NLS-1$
        if(ctrlEnterAction == null)
            ctrlEnterAction = new CtrlEnterAction("Control Enter"); //$NON-NLS-1$
        
        
        
        if (add) {
            km.addActionForKeyStroke(returnKey, enterAction);
            km.addActionForKeyStroke(shiftEnterKey, shiftEnterAction);
            
            km.addActionForKeyStroke(ctrlEnterKey, ctrlEnterAction);
        }
        else {
            km.removeKeyStrokeBinding(returnKey);
            km.removeKeyStrokeBinding(shiftEnterKey);
        }
    }
    
    /**
     * Enter is bound to this action, which does nothing; the commit comes from
     * aKeyListener.keyPressed.
     */
    class EnterAction extends TextAction
    {
        public EnterAction(String name)
        {
            super(name);
        }
        public void actionPerformed(ActionEvent e)
        {
            // committing on enter is handled by the key listener
        }
    }
    
    public class ShiftEnterAction extends TextAction{
        public ShiftEnterAction(String string)
        {
            super(string);           
        }
        
        public void actionPerformed(ActionEvent e)
        {
            // Replaces any selected text with a line break, which gives multi-line text.
            editingComponent.replaceSelection("\n");
        }        
        
    }
    
    public class CtrlEnterAction extends TextAction{
        public CtrlEnterAction(String string)
        {
            super(string);
        }
        
        public void actionPerformed(ActionEvent e)
        {
            editingComponent.replaceSelection("\n");
        }        
        
    }

    
    /**
     * Only axis items produce text, namely the title returned by AxisTitleTextEdit.getAxisTitle.
     * Elements, coordinates, frames and every other type give an empty string.
     */
    public static String getCellValue(SceneItem item, RaEdInfo info)
    {
        String itemType = item.getType();
        String subType = item.subType();
                
        String s = ""; //$NON-NLS-1$
        
        if("element".equals(itemType)) //$NON-NLS-1$
        {
            
        }
        else if ("axis".equals(itemType)) //$NON-NLS-1$
        {
        	JSONObject axisObj = RaEdUtil.getAxisFromSceneItem(item, info);
            s = AxisTitleTextEdit.getAxisTitle(axisObj, info);
        }
        else if ("coordinates".equals(itemType) || "frame".equals(itemType)) //$NON-NLS-1$ //$NON-NLS-2$
        {
        }
        
        return s;
    }

    /**
     * When this object is registered with the KeyboardFocusManager, returning true marks every key
     * event as handled, so no other dispatching takes place.
     */
    public boolean dispatchKeyEvent(KeyEvent e)
    {
        // return false if we want other listeners to process the key event
        return true;
    }
    
    class EditViewPortChangeHandler implements ChangeListener
    {
    	/**
    	 * The last view size seen; only a change in its height triggers adjustEditHeight, and
    	 * width-only changes are ignored.
    	 */
    	Dimension prevDim = new Dimension(0,0);
        
        public void stateChanged(ChangeEvent e)
        {
        	Object src= e.getSource();
        	if (src instanceof JViewport)
        	{
        		JViewport viewport= (JViewport) src;
        		Dimension d= viewport.getViewSize();
        		if (d.height != prevDim.height)
        			adjustEditHeight();
        		prevDim = d; 
        	}
        }
    }

    class EditMouseListener extends MouseAdapter
    {
        public void mouseReleased(MouseEvent me)
        {
            if (me.isPopupTrigger())
            {
            }
            
          
        }
    }

    class aKeyListener extends KeyAdapter
    {
        public aKeyListener()
        {
        }

        public void keyTyped(KeyEvent e)
        {            
            // After each typed character, the width is checked and the caret is scrolled back into
            // view.
            adjustWidthForAxisText();
            scrollCaretIntoView();
        }

        public void keyPressed(KeyEvent e)
        {
            // Plain Enter commits. Shift alone or Ctrl alone returns, so the keymap actions insert
            // a line break instead. The modifiers are compared exactly, so Shift+Ctrl+Enter
            // commits.
            if ('\n' == e.getKeyChar()) {
            	
                int modifiers = e.getModifiers();
                                   
                // don't switch edit keys on enter when wrapping !
                if ((modifiers == InputEvent.SHIFT_MASK) ||
                    (modifiers == InputEvent.CTRL_MASK)) {
                    return;
                }
                
                commitEdit();
              
            }
        }

        public void keyReleased(KeyEvent e)
        {
            // Escape acts on key release: the cancel flag is set first, then the editor is torn
            // down.
            if ('\u001b' == e.getKeyChar())
            {
                cancelEdit = true;
                cancelEdit();
            }
        }
    }
}
