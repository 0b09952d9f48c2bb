/*
 * Shows an editable text pane over the table canvas at the selected or double-clicked cell, fills
 * it with that cell's editable text, and turns the typed text into an edit of the matching table
 * area. The constructor registers the editor with the info object and calls handleEdit. handleEdit
 * builds the static text pane and scroller, sizes and places them, then defers select-all and
 * focus to the event thread. Typing widens the box and scrolls the caret. Escape cancels, plain
 * Enter commits, and Shift+Enter or Ctrl+Enter insert line breaks through keymap bindings added
 * when the pane gains focus. commitEdit reads the text, finds the cell's area type, tears the
 * editor down with cancelEdit, then builds the area's edit object and optionally reloads the
 * table.
 */
package com.ibm.statistics.lighttable.ui.edit;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.ui.LtCanvasComponent;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.undo.AddNewStringCellEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.ChangeFootnoteEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.CornerTextEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.DataCellTextEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.LayerLabelTextEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.RowColHeaderTextEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SetCaptionEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SetTableTitleEdit;
import com.ibm.statistics.lighttable.util.CellAlignment;
import com.ibm.statistics.lighttable.util.LtFormatSettings;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;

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
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Keymap;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.TextAction;

/*
 * This class allows for in place editing of a text item and allows the user to then decide to commit or escape.
 */
public class InPlaceEditor implements KeyEventDispatcher, FocusListener  {
	
	/**
	 * Pixels added to the cell width when the editor is sized in handleEdit.
	 */
	private static final int X_SCROLLER_EXTRA = 4;
	/**
	 * Multiplied by 3 for the height padding and the placement offsets in handleEdit and
	 * adjustEditHeight.
	 */
	private static final int Y_SCROLLER_EXTRA = 2; 
	
	/**
	 * A value outside the StyleConstants alignment codes, which adjustWidthForAxisText treats like
	 * right alignment when it widens the box.
	 */
	static private final int UNKNOWN_ALIGN = 400;
	
	/**
	 * Shared by every instance. cancelEdit sets both to null, so getComponent returns null once an
	 * edit has ended.
	 */
	private static JTextPane mEditingComponent = null; 
	private static JScrollPane mEditScroller = null;
	
	/**
	 * Set true in initializeTextControl and false in cancelEdit; read through the static
	 * isEditing.
	 */
	private static boolean mIsEditing = false;
	
	/**
	 * Cell size plus padding. adjustWidthForAxisText compares the needed width against this to
	 * decide whether to widen.
	 */
	private Dimension mOriginalSize = null;
	private LtEditorInfo mInfo = null;
	
	/**
	 * Set only by Escape, so getText returns null for a cancelled edit.
	 */
	private boolean mCancelEdit = false;
	
	/**
	 * Created on the first focus change and reused for every later bind or unbind.
	 */
	private Action mEnterAction = null;
	private Action mShiftEnterAction = null;
	private Action mCtrlEnterAction = null;

	/**
	 * First cell of the selection or of the clicked range. Null means no cell exists there; for a
	 * data cell, commitEdit then adds a new string cell.
	 */
	private CellData mSelectedCellData;
	/**
	 * Starts as the first selected rectangle and is replaced by the clicked cell's span rectangle
	 * on a double-click; commitEdit hit-tests just inside its top-left corner.
	 */
	private Rectangle mSelectedRect;

	private Point mClickPoint;
	
	/**
	 * Instantiates a new in place editor.
	 *
	 * @param info the info
	 * @param p the clicked point, or null to edit the current selection
	 */
	public InPlaceEditor(LtEditorInfo info, Point p){		
		// Both fields must be set before handleEdit, which reads them; cancelEdit later clears the
		// registration with setTextEditor(null).
		mInfo = info;
		mClickPoint = p;
		
		mInfo.setTextEditor(this);
		
		// Construction alone shows the editor, provided the selection has a rectangle.
		handleEdit();
	}
	
	/**
	 * Instantiates a new in place editor.
	 *
	 * @param info the info
	 */
	public InPlaceEditor(LtEditorInfo info){		
		this(info, null);
	}	
	
	
	
	
	/*
	 * Initializes text control and sets up internal variables. 
	 */
	private void initializeTextControl(){
		// Each call replaces the shared pane. This editor listens for focus, so the Enter bindings
		// are added on focus gain and removed on focus loss.
		mEditingComponent = new JTextPane();
		mEditingComponent.setVisible(false);
		mEditingComponent.addKeyListener(new aKeyListener());
		mEditingComponent.addMouseListener(new EditMouseListener());
		mEditingComponent.addFocusListener(this);
		
		//Add the editor component to the scroll pane
		mEditScroller = new JScrollPane(mEditingComponent);
		// Both scroll bars are off; the box grows through adjustWidthForAxisText and
		// adjustEditHeight, and scrollCaretIntoView keeps the caret visible.
		mEditScroller.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		mEditScroller.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		mEditScroller.setBorder(BorderFactory.createLineBorder(UIManager.getColor("Menu.selectionBackground")));
		// Resizes the height whenever the viewport's view height changes, such as after a line
		// break.
		mEditScroller.getViewport().addChangeListener(new EditViewPortChangeHandler());
		mCancelEdit = false;
		mIsEditing = true;
		
		// hide the selection region while editing a cell
		mInfo.getCanvas().setDrawSelection(false);
	}
	
	/**
	 * Checks if is editing.
	 *
	 * @return true, if is editing
	 */
	public static boolean isEditing() {
		return mIsEditing;
	}
	
	/**
	 * Handles the editing of a text item
	 */
	public void handleEdit(){
	
		//get bounds from selected cells
		Rectangle bounds = mInfo.getSelectionMgr().getFirstSelectedRect();
	
		// With no selected rectangle nothing is shown and the editing flag stays unchanged.
		if(bounds != null) {
		
			// A copy, so the padding added below does not change the selection rectangle.
			mOriginalSize = new Dimension(bounds.width, bounds.height);
			
			Point pt = new Point(bounds.x, bounds.y);
			
			mSelectedRect = bounds;
			
			// A double-click only changes which cell is read; the placement point still comes from
			// the selection bounds.
			if (mClickPoint != null){
				//get bounds for cell that was double clicked
				Point cellLoc = mInfo.getLightPivotTable().getHitTester().getCellLocation(mClickPoint);
				mSelectedRect = mInfo.getLightPivotTable().getCellSpanRect(cellLoc.y, cellLoc.x);
			}

			if(mOriginalSize != null){
				initializeTextControl();

				String cellValue = null;
				mSelectedCellData = null;
				
				// Without a click point the first selected cell is read; otherwise the first
				// non-null cell inside the clicked span.
				if (mClickPoint == null) {
					//get selected cell
					ArrayList<CellData> cellList = mInfo.getSelectionMgr().getSelectedCells();
					if (cellList.size() > 0) {
						mSelectedCellData = cellList.get(0);
						cellValue = getCellValue(mSelectedCellData, mInfo.getLightPivotTable());
					}
				} else {
					//get cell that was double clicked
					mSelectedCellData = getTargetCell(mInfo.getLightPivotTable(), mSelectedRect);
					cellValue = getCellValue(mSelectedCellData, mInfo.getLightPivotTable());
				}
				
				// No cell (null value) opens the editor empty.
				if(cellValue == null){
					cellValue = "";
				}
				
				// Margin, alignment and text are set only when a cell exists; otherwise the pane
				// stays empty.
				if(mSelectedCellData != null){
					//assume margin based on text size
					byte fontSize = mSelectedCellData.getFontSize();
					// Example: a 12-point font gives dx = 2 and dy = 3, the size grows by 4 wide
					// and 6 high, and the point moves 2 left and 3 up.
					int dx = (int)(fontSize / 6.0);
					int dy = (int)(fontSize / 4.0);
					mOriginalSize.width += X_SCROLLER_EXTRA;
					mOriginalSize.height += Y_SCROLLER_EXTRA * 3;
					pt.y -= dy;
					
					pt.x -= dx; 
	
					// use simple attribute to set alignement
					mEditingComponent.setMargin(new Insets(0,0,0,0));
					SimpleAttributeSet sas = new SimpleAttributeSet();
					// The cell's own alignment wins; otherwise the area format's alignment is
					// used, and getHAlign resolves a mixed value from whether the cell is numeric.
					StyleConstants.setAlignment(sas, getHAlign(mSelectedCellData.isAlignmentSet() ? mSelectedCellData.getHorizontalAlignment() : getAreaAlignment(), mSelectedCellData.isNumeric()));
					mEditingComponent.setParagraphAttributes(sas, false);
					mEditingComponent.setText(cellValue);
				}
	
				mEditingComponent.setSelectedTextColor(SystemColor.textHighlightText);
				mEditingComponent.setBackground(Color.white);
				mEditingComponent.setSelectionColor(SystemColor.textHighlight);
				mEditingComponent.setCaretColor(Color.RED);
				mEditingComponent.setCaretPosition(0);
				
				// Example: bounds at (100,50) with a 12-point font give (98,47), moved here to
				// (104,53) for addComponent. After the locked-header offset, the translate below
				// brings it to (98,49).
				pt.translate(Y_SCROLLER_EXTRA * 3, Y_SCROLLER_EXTRA * 3);
	
				Dimension boundsDimension = new Dimension(mOriginalSize.width, mOriginalSize.height);
				
				mEditScroller.setSize(boundsDimension);
				
				// get point position if it is in scrolling pane or relative to canvas if not
				mInfo.getCanvas().addComponent(mEditScroller, pt);
				Point ptCanvas = adjustedLocation(pt);
				ptCanvas.translate(-Y_SCROLLER_EXTRA * 3, -Y_SCROLLER_EXTRA * 2);
				// Converts from the component that holds pt into canvas coordinates before placing
				// the scroller.
				ptCanvas = SwingUtilities.convertPoint(mInfo.getCanvas().getParentComponent(pt), ptCanvas.x, ptCanvas.y, mInfo.getCanvas());
				mEditScroller.setLocation(ptCanvas.x, ptCanvas.y);

				
				
				// Runs after the text is set, so the preferred size measures the real text.
				adjustWidthForAxisText();
				
				mEditScroller.setVisible(true);
				mEditingComponent.setVisible(true);
				
				// select the text and take focus once the pane has been attached
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						if(mEditingComponent != null){
							mEditingComponent.selectAll();
							mEditingComponent.requestFocus();
						}
					}
				});

			}
		}
	}

	
	/*
	 * Find cell that was selected and return it's cell data.
	 */
	private CellData getTargetCell(LightPivotTable mTable, Rectangle selected) {
		// Flattens the range row by row and keeps the first non-null cell. Returns null if the
		// range is null or holds only null cells.
		CellData targetCell = null;
		ArrayList<CellData> cellDataList = new ArrayList<CellData>();
		
		ArrayList<ArrayList<CellData>> cellList = mTable.getRangeCells(selected);
		if (cellList == null){
			return null;
		}
		
		//create array list of cell data
		Iterator<ArrayList<CellData>> cellIt = cellList.iterator();
		while (cellIt.hasNext()) {
			ArrayList<CellData> colData =cellIt.next();
			for (CellData cellData : colData) {
				if (cellData != null){
					cellDataList.add(cellData);
				}
			}
		}
		
		if (cellDataList.size() > 0) {
			targetCell = cellDataList.get(0);
		}
		return targetCell;
	}
	
	/*
	 * Expand width of editing text box if needed
	 */
	private void adjustWidthForAxisText(){
		// The needed size is the preferred size plus 14 wide and 6 high. The box widens only when
		// that width reaches the original width.
		Dimension size = mEditingComponent.getPreferredSize();
		int editControlHMargin = 14;
		int editControlVMargin = 6;
		size.width +=  editControlHMargin;
		size.height +=  editControlVMargin;
		if(size.width >= mOriginalSize.width){
			Point pt = mEditScroller.getLocation();
			Dimension rectSize = mEditScroller.getSize();
			// With no cell data the box keeps its size.
			if (mSelectedCellData == null){
				return;
			}

			int halign = getHAlign(mSelectedCellData.isAlignmentSet() ? mSelectedCellData.getHorizontalAlignment() : getAreaAlignment(), mSelectedCellData.isNumeric());

			
			
			Component parent = mEditScroller.getParent();
			
			// Despite its name, this holds the new editor size, not the parent's size.
			Dimension parentSize = new Dimension(size.width, size.height);
			int diff = parentSize.width - rectSize.width;

			
			// Shifts left by the growth so the aligned edge stays put. Example: x=200, width 80,
			// needed 120, right-aligned gives diff 40 and x=160; centred gives x=180.
			switch(halign) {
				case StyleConstants.ALIGN_CENTER:
					pt.x = pt.x - (diff / 2);
					break;
				case StyleConstants.ALIGN_RIGHT:
				case UNKNOWN_ALIGN:
					pt.x = pt.x - diff;
					break;
				case StyleConstants.ALIGN_LEFT:
				default:
					break;
			}

			Dimension d = parent.getSize();
			
			//make sure we never go out of bounds to the right
			pt.x = Math.min(d.width - size.width, pt.x);
			//make sure we never go negative
			pt.x = Math.max(0, pt.x);

			parentSize.width = Math.min(d.width - pt.x, parentSize.width);

			mEditScroller.setLocation(pt);
			mEditScroller.setSize(parentSize);
		}
	}
	
	/*
	 * Adjust the height of the editing box to fit its content
	 */
	private void adjustEditHeight(){
		// New height is the content height plus 6, at least getFrameHeight, capped at the space
		// below the top edge. Example: parent height 300, top at 280 and content 40 give 20.
		Dimension size = mEditingComponent.getPreferredSize();
		int maxHeight = 0;
		size.height +=  Y_SCROLLER_EXTRA * 3;
		maxHeight = size.height;
		maxHeight = Math.max(maxHeight, getFrameHeight()); 
			
		Point pt = mEditScroller.getLocation();
		Component parent = mEditScroller.getParent();
		Dimension parentSize = parent.getSize();
		Dimension rectSize = mEditScroller.getSize();
		
		rectSize.height = Math.min(parentSize.height-pt.y, maxHeight);
		
		mEditScroller.setLocation(pt);
		mEditScroller.setSize(rectSize);
		updateLocation(maxHeight, parentSize.height);
	}
	
	private int getFrameHeight() {
		return 0;
	}

	private void updateLocation(int maxHeight, int height) {
		
	}

	/*
	 * Get editor component
	 */
	public Component getComponent() {
		return mEditingComponent;
	}

	/*
	 * get text
	 */
	public String getText() {
		// Null after Escape and after cancelEdit has cleared the pane, which is why commitEdit
		// reads the text first.
		if (mEditingComponent != null && !mCancelEdit){
			return mEditingComponent.getText();
		}
		return null;
	}
	
	/*
	 * Scroll cursor into view
	 */
	private void scrollCaretIntoView() {
		final int dot = mEditingComponent.getCaretPosition();
		Rectangle r = null;
		try {
			// The caret rectangle is stretched to the visible height, so scrolling brings the
			// caret's line fully into view. A bad position gives look-and-feel error feedback
			// instead.
			r = mEditingComponent.modelToView(dot);
			r.height = mEditingComponent.getVisibleRect().height;
			mEditScroller.scrollRectToVisible(r);
		} catch (BadLocationException e) {
			UIManager.getLookAndFeel().provideErrorFeedback(mEditingComponent);
		}
	}
	
	/*
	 * Cancel edit
	 */
	public void cancelEdit() {
		
		// Used both for Escape and as the teardown step inside commitEdit.
		mInfo.setTextEditor(null);
		
		if (mEditingComponent != null) {
			mEditingComponent.setVisible(false);
			// Removes the three Enter bindings from the pane's keymap before the pane is dropped.
			Keymap textKeymap = mEditingComponent.getKeymap();
			KeyStroke ks1 = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.SHIFT_DOWN_MASK);
			KeyStroke ks2 = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK);
		    KeyStroke ks3 = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
			textKeymap.removeKeyStrokeBinding(ks1);
			textKeymap.removeKeyStrokeBinding(ks2);
			textKeymap.removeKeyStrokeBinding(ks3);
		}
		if (mEditScroller != null) {
			// Empties the scroller and detaches it from whatever container addComponent placed it
			// in.
			mEditScroller.removeAll();
			mEditScroller.setVisible(false);
			Container parent = mEditScroller.getParent();
			if (parent != null) {
				parent.remove(mEditScroller);
			}
		}
		mEditingComponent = null;
		mEditScroller = null;
		mIsEditing = false;
		
		mIsEditing = false;

		// restore the selection after a cell edit
		mInfo.getCanvas().setDrawSelection(true);
	}	
	
	/*
	 * Commit the current edit.
	 */
	public void commitEdit() {
		commitEdit(true);
	}
	
	public void commitEdit(boolean refresh) {
		// Must come before cancelEdit, which clears the pane and would make getText return null.
		String text = getText();
		
		// Hit-tests 2 pixels inside the top-left corner of the edited rectangle. The area codes 1
		// to 8 match those in getAreaAlignment.
		Point pt = new Point((int)mSelectedRect.getX()+2, (int)mSelectedRect.getY()+2);
		Point cellLoc = mInfo.getLightPivotTable().getHitTester().getCellLocation(pt);
		
		int cellAreaType = mInfo.getLightPivotTable().getCellAreaType(cellLoc.y, cellLoc.x); 

		
		// The editor is removed and unregistered before any edit object is created.
		cancelEdit();

		// Each area code constructs one edit class from the undo package with the info object and
		// the text; codes outside 1 to 8 create nothing.
		switch(cellAreaType){
			// Title
			case 1:
				SetTableTitleEdit setTitle = new SetTableTitleEdit(mInfo, text);
				break;
			
			// Caption
			case 2:
				SetCaptionEdit setCaption = new SetCaptionEdit(mInfo, text);
				break;


			// Footnote
			case 3:
				ArrayList<CellData> cellList = mInfo.getSelectionMgr().getSelectedCells();
				// An empty selection returns here, skipping the refresh.
				if (cellList == null || cellList.size() == 0){
					return;
				}
				// Only the first footnote index of the first selected cell is edited. A standard
				// marker passes null markers; otherwise the existing marker is passed as both the
				// old and the new marker.
				int[] index = cellList.get(0).getFootnotesIndexArray();
				Footnote footNote = mInfo.getLightPivotTable().getFootnoteHandler().getFootnote(index[0]);
				if (footNote.isStandardMarker()){
					ChangeFootnoteEdit changeEdit = new ChangeFootnoteEdit(mInfo, index[0], footNote.getText(), text, null, null);
				} else {
					ChangeFootnoteEdit changeEdit = new ChangeFootnoteEdit(mInfo, index[0], footNote.getText(), text, footNote.getMarker(), footNote.getMarker());
				}
				break;				

			// Corner
			case 4:
				CornerTextEdit cornerTextEdit = new CornerTextEdit(mInfo, text, mSelectedCellData, cellLoc.y, cellLoc.x);
				break;
			
			// column label
			case 5:
				RowColHeaderTextEdit colHeaderTextEdit = new RowColHeaderTextEdit(mInfo, text, mSelectedCellData, cellLoc.y, cellLoc.x, false);
				break;
			// row label
			case 6:
				RowColHeaderTextEdit rowHeaderTextEdit = new RowColHeaderTextEdit(mInfo, text, mSelectedCellData, cellLoc.y, cellLoc.x, true);
				break;
			// data cell
			case 7:
				// A data cell with no cell data gets a new string cell at the hit location.
				if (mSelectedCellData != null) {
					DataCellTextEdit dataCellTextEdit = new DataCellTextEdit(mInfo, text, mSelectedCellData, cellLoc.y, cellLoc.x);
				} else {
					AddNewStringCellEdit addNewStringCellEdit = new AddNewStringCellEdit(mInfo, text, cellLoc.y, cellLoc.x);
				}
				break;
			// layers
			case 8:
				LayerLabelTextEdit layerLabelTextEdit = new LayerLabelTextEdit(mInfo, text, mSelectedCellData, cellLoc.y);
				break;
				
			default:
				break;
		}
		
		// commitEdit() passes true; a false argument leaves the reload to the caller.
		if(refresh){
			mInfo.reloadAndRedrawTable();
		}
	}
	
	/*
	 * Set new key map for editor text
	 *
	 */
	public void focusGained(FocusEvent fe) {
		// Binds the three Enter keystrokes while the pane has focus.
		updateKeyMap(true);
	}
	
	/*
	 * Set new key map for editor text
	 */
	public void focusLost(FocusEvent fe) {
		// Calls updateKeyMap(false) when the pane loses focus.
		updateKeyMap(false);
	}

	/*
	 * Get alignment for selected cell
	 */
	public int getAreaAlignment() {
		// Uses the selection manager's area type, not the clicked cell's. Unknown types return 0.
		LightPivotTable mTable = mInfo.getLightPivotTable();
		int horizontalAlign = 0;

		switch(mInfo.getSelectionMgr().getSelectionAreaType()){
		// Title
		case 1:
			horizontalAlign = mTable.getTitleFormat().getHorizontalAlignment();
			break;
		
		// Caption
		case 2:
			horizontalAlign = mTable.getCaptionFormat().getHorizontalAlignment();
			break;

		// Footnote
		case 3:
			horizontalAlign = mTable.getFootnoteFormat().getHorizontalAlignment();
			break;	

		// Corner
		case 4:
			horizontalAlign = mTable.getCornerFormat().getHorizontalAlignment();
			break;
		
		// column label
		case 5:
			horizontalAlign = mTable.getColumnHeaderFormat().getHorizontalAlignment();
			break;
		// row label
		case 6:
			horizontalAlign = mTable.getRowHeaderFormat().getHorizontalAlignment();
			break;
		// data
		case 7:
			horizontalAlign = mTable.getDataFormat().getHorizontalAlignment();
			break;	

		// layer
		case 8:
			horizontalAlign = mTable.getLayerFormat().getHorizontalAlignment();
			break;	

			
		default:
			break;
		}
		
		return horizontalAlign;
	}
	
	/*
	 * Get horizontal alignment used by text pane.
	 */
	protected int getHAlign(int align, boolean bNumeric) {
		// Maps CellAlignment codes to StyleConstants codes. Mixed becomes right for numbers and
		// left otherwise; any other unmatched code returns 0, which equals
		// StyleConstants.ALIGN_LEFT.
		int horizAlign = 0;
		
		// default alignment: right for numbers, left otherwise
		if(align == CellAlignment.HORIZONTAL_MIXED) {
			align = (bNumeric) ? CellAlignment.HORIZONTAL_RIGHT : CellAlignment.HORIZONTAL_LEFT;
		}
		
		switch(align){
			// left
			case CellAlignment.HORIZONTAL_LEFT:
				horizAlign = StyleConstants.ALIGN_LEFT;
				break;
		
			// right
			case CellAlignment.HORIZONTAL_RIGHT:
				horizAlign = StyleConstants.ALIGN_RIGHT;
				break;
		
			// center
			case CellAlignment.HORIZONTAL_CENTER:
				horizAlign = StyleConstants.ALIGN_CENTER;
				break;
		}
		
		return horizAlign;
	}
	/*
	 * Bind or unbind the Enter key actions
	 */
	private void  updateKeyMap(boolean on) {
		// Without a pane there is no keymap to change.
		if (mEditingComponent == null){
			return;
		}
		Keymap textKeymap = mEditingComponent.getKeymap();

		KeyStroke ks1 = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		KeyStroke ks2 = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.SHIFT_DOWN_MASK);
		KeyStroke ks3 = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK);

		if(mEnterAction == null) {
			mEnterAction = new EnterAction("Enter Key");
		}
		if(mShiftEnterAction == null) {
			mShiftEnterAction = new ShiftEnterAction("Shift Enter");
		}
		if(mCtrlEnterAction == null) {
			mCtrlEnterAction = new CtrlEnterAction("Control Enter");
		}

		// Add key bindings
		if(on) {
			textKeymap.addActionForKeyStroke(ks1, mEnterAction);
			textKeymap.addActionForKeyStroke(ks2, mShiftEnterAction);
			textKeymap.addActionForKeyStroke(ks3, mCtrlEnterAction);
		}
		else {
			textKeymap.removeKeyStrokeBinding(ks1);
			textKeymap.removeKeyStrokeBinding(ks2);
		}
	}	
	
	/*
	 * Adjust the location for locked headers
	 */
	private Point adjustedLocation(Point pt) {
		// Without locked headers, the same Point instance comes back, not a copy.
		Point newPt = pt;

		if(mInfo.isLockedHeader()) {
			LtCanvasComponent comp = mInfo.getCanvas().getComponent(pt);
			if(comp != null) {
				Point offsetPt = comp.getCanvasOffset();
				// Example: pt (104,53) with a canvas offset of (0,30) gives (104,23).
				newPt = new Point(pt.x - offsetPt.x, pt.y - offsetPt.y);
			}
		}

		return newPt;
	}
	
	/* 
	 * implement the keyeventdispatcher interface
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
        // Report the event as dispatched
        return true;
	}
	
	/**
	 * Bound to Shift+Enter; replaces the selection with a line break.
	 */
	public class ShiftEnterAction extends TextAction {
		public ShiftEnterAction(String sLabel) {
			super(sLabel);
		}

		public void actionPerformed(ActionEvent ae) {
			mEditingComponent.replaceSelection("\n");
		}
	}


	/**
	 * Bound to plain Enter with an empty body, so the binding inserts nothing.
	 * aKeyListener.keyPressed commits instead.
	 */
	class EnterAction extends TextAction {
		public EnterAction(String edit) {
			super(edit);
		}

		public void actionPerformed(ActionEvent ae) {
		}
	}
	
	/**
	 * Bound to Ctrl+Enter; inserts a line break like the Shift variant.
	 */
	public class CtrlEnterAction extends TextAction {
		public CtrlEnterAction(String sLabel) {
			super(sLabel);
		}

		public void actionPerformed(ActionEvent ae) {
			mEditingComponent.replaceSelection("\n");
		}
	}
	/**
	 * Acts only when the view height changes, then remembers the new size for the next comparison.
	 */
	class EditViewPortChangeHandler  implements ChangeListener {
		Dimension prevDim = new Dimension(0,0);
		public void stateChanged(ChangeEvent e) {
		    Object source = e.getSource();
			if (source instanceof JViewport) {
				Dimension dim = ((JViewport) source).getViewSize();
				if (dim.height != prevDim.height){
					adjustEditHeight();			
				}
				prevDim = dim;
			}
		}
	}


	class EditMouseListener extends MouseAdapter {
		public void mouseReleased(MouseEvent me) {
			if (me.isPopupTrigger()) {
			}
		}
	}
	/**
	 * The number getCellValue treats as system-missing; such cells show their stored text instead
	 * of a reformatted number.
	 */
	static final double SPSS_SYSTEM_MISSING = -Double.MAX_VALUE;

	class aKeyListener extends KeyAdapter {
		public aKeyListener() {
		}

		/**
		 * After each typed character the box may widen, and the caret is scrolled into view.
		 */
		public void keyTyped(KeyEvent ke) {
			adjustWidthForAxisText();
			scrollCaretIntoView();
		}

		public void keyReleased(KeyEvent ke) {
			// Escape key being used to cancel text edit. Perform cancel edit action
			if(ke.getKeyChar() == KeyEvent.VK_ESCAPE) {
				mCancelEdit = true;
				cancelEdit();
			}
		}

		public void keyPressed(KeyEvent ke) {
			if(ke.getKeyChar() == KeyEvent.VK_ENTER) {
				// Commits unless the modifiers are exactly Shift or exactly Ctrl, so
				// Shift+Ctrl+Enter and Alt+Enter also commit.
				int modifiers = ke.getModifiers();
				if(modifiers != KeyEvent.SHIFT_MASK && modifiers != KeyEvent.CTRL_MASK) {
					commitEdit();
				}
			}
		}
	} 
	
	/**
	 * Null cell returns null. Non-numeric, system-missing, date or time, and unformatted cells
	 * return their text. Otherwise the raw number is shown for editing.
	 */
	public static String getCellValue(CellData cellData, LightPivotTable mTable){
		String cellValue= "";
		String systemMissingText;
		if(cellData == null){
			return null;
		}
		
		LtFormatSettings formatSettings = mTable.getFormatSettings();
		Locale locale = formatSettings.getLocale();
		// The configured system-missing character as a one-character string, compared with the
		// cell text.
		systemMissingText = Character.toString(formatSettings.getSystemMissing());

		String cellText = cellData.getCellText();
		if(!cellData.isNumeric() || cellData.getNumber() == SPSS_SYSTEM_MISSING || cellText.equals(systemMissingText)){
			cellValue = cellData.getCellText();
		} else {
			SPSS_Format spssFormat = cellData.getSPSSFormat(); 
			if(spssFormat != null){
				if(spssFormat.getFormatType().isDateOrTimeFormat()){
					cellValue = cellData.getCellText();
				} else {
					double number = cellData.getNumber();
					// Default-locale symbols are used unless the format settings give a locale.
					DecimalFormatSymbols dfs=new DecimalFormatSymbols();
					if(locale != null)
						dfs = new DecimalFormatSymbols(locale);
					NumberFormat nf = new DecimalFormat("0.0###E0", dfs);
					// Magnitudes below 0.000001, including 0, and values over 1e12 use the
					// scientific pattern: 0.0000005 gives 5.0E-7 and 2e13 gives 2.0E13. Values
					// below -1e12 fall through to the decimal branch.
					if((number > -0.000001 && number < 0.000001) || number > 1e12){
						cellValue = nf.format(cellData.getNumber());
					} else {
						// With a locale, %f gives six decimals, e.g. 12.5 in a German locale gives
						// 12,500000. Without one, String.valueOf gives 12.5.
						if(locale!= null)
							cellValue = String.format(locale, "%f", number);
						else
							cellValue = String.valueOf(number);
					}
				}
			} else {
				cellValue = cellData.getCellText();
			}
		}
		return cellValue;
	}
}
