/*
 * Holds the shared state of one table editor (frame, canvas, pivot table, renderer, selection and
 * action managers, undo manager, preferences and a set of flags), so the other editor classes
 * reach each other through this one object. The constructor builds the action and selection
 * managers around this object and loads a help map once from a glossary file under the application
 * home. Many calls forward to the viewer item listener, which becomes a ViewerItemAdapter if none
 * was set, or to the table handler; whether a handler is present decides how a reload refreshes
 * the display. The renderer, the displayed table properties and the static default table
 * properties are created on first read, so the canvas and table should be set before the renderer
 * is first requested.
 */
package com.ibm.statistics.lighttable.ui;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.TableLookApplicator;
import com.ibm.statistics.lighttable.data.LtLayerControlData;
import com.ibm.statistics.lighttable.tablecomponent.ITableHandler;
import com.ibm.statistics.lighttable.tablecomponent.TableEditHandler;
import com.ibm.statistics.lighttable.ui.actions.LtActionMgr;
import com.ibm.statistics.lighttable.ui.edit.InPlaceEditor;
import com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays.PivotingTrayDlg;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionMgr;
import com.ibm.statistics.lighttable.ui.util.TableToGraphboardSource;
import com.spss.shared.core_tools.format.CommonState;
import com.spss.shared.core_tools.system.OSInfo;
import com.spss.shared.export.ExportCopyParams;
import com.spss.shared.export.IExporterFactory;
import com.spss.shared.export.ISpssExportable;
import com.spss.shared.export.table_look.SysDefaultTableProperties;
import com.spss.shared.export.table_look.TableProperties;
import com.spss.uitools.util.DrawUtil;
import com.spss.uitools.util.IOptionConstants;
import com.spss.uitools.util.IUISearchAndReplaceProxy;
import com.spss.vis.specification.VisualizationSpecification;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.prefs.Preferences;

import javax.accessibility.AccessibleContext;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * LightTableEditor info class
 * 
 */
public class LtEditorInfo {

	private LtEditorFrame mFrame;
	private LtCanvas mCanvas;
	private LtActionMgr mActionMgr;
	private LightPivotTable mTable;
	/**
	 * Created by getRenderer from whatever canvas and table are set at that moment; setRenderer
	 * resets the previous renderer before replacing it.
	 */
	private LtEditorRenderer mRenderer;
	private LtSelectionMgr mSelectionMgr;
	private Preferences mUIUserPrefs;
	private InPlaceEditor mTextEditor;
	private LtUndoManager mUndoManager;
	/**
	 * Starts as a copy of the shared defaults on first read; if it is set to an empty instance,
	 * the next read fills it from the pivot table.
	 */
	private TableProperties mDisplayedTableProperties;
	private IUISearchAndReplaceProxy mSearchProxy = null;
	private LtLayerControlData mLayerControlData;
	private boolean mIsVerbose = false;
	private String mTableName;
	/**
	 * Shared default table properties.
	 */
	private static TableProperties sDefaultTableProperties = null;

	/**
	 * Maps glossary entry ids to their description text; built once, and stays empty when no
	 * glossary file is found or parsing fails.
	 */
	private Map<String, String> mHelpMap;
	private boolean mLockedHeader;
	/**
	 * Target of most forwarding methods below; getViewerItemListener substitutes a default adapter
	 * when it is null.
	 */
	private ITableViewerItemListener mViewerItemListener;
	/**
	 * Set to true by every reloadAndRedrawTable call and cleared only through setModified.
	 */
	private boolean mModifiedFlag;

	private boolean mIsSpvLocked = false;

	private NavigationPanel mNavigatorPanel;

	private IExporterFactory mExportFactory;

	/**
	 * Returned by both getTableHandler and getEditHandler; when null, reloads refresh through the
	 * viewer item listener and getTraysDlg returns null.
	 */
	private ITableHandler mEditHandler;

	/**
	 * Makes isComponentVersion return true even when the edit handler is not a TableEditHandler.
	 */
	private boolean mIsJsonTable = false;
	/**
	 * Gates isMouseoverEnabled: mouseover counts as enabled only when this is true and the canvas
	 * also reports it enabled.
	 */
	private boolean mIsInteractJsonTable = false;
	private boolean mAllowSort = true;
	
	/**
	 * @return the copyright notice
	 */
	static String copyright()
	{
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n" ;
	}
	
	/**
	 * Constructor.
	 */
	public LtEditorInfo(String localeStr)
	{
		// Both managers receive this object, so they can reach every other editor part through it.
		mActionMgr = new LtActionMgr(this);
		mSelectionMgr = new LtSelectionMgr(this);
		mUndoManager = new LtUndoManager();
		// Loads the glossary help map now; later calls to setHelpIdDocument return early because
		// the map already exists.
		this.setHelpIdDocument(localeStr);
	}
	
	/**
	 * @return the frame
	 */
	public LtEditorFrame getEditorFrame()
	{
		return mFrame;
	}
	
	/**
	 * 
	 * @return the ITableHandler .. if exists
	 */
	public ITableHandler getTableHandler() {
		// Same field as getEditHandler; null when no handler has been set.
		return this.mEditHandler;
	}

	/**
	 * @param frame
	 *            the frame to set
	 */
	public void setEditorFrame(LtEditorFrame frame)
	{
		mFrame = frame;
	}
	
	/**
	 * @return the canvas
	 */
	public LtCanvas getCanvas()
	{
		return mCanvas;
	}

	/**
	 * @param canvas
	 *            the canvas to set
	 */
	public void setCanvas(LtCanvas canvas)
	{
		mCanvas = canvas;
	}
	
	/**
	 * @return the action manager
	 */
	public LtActionMgr getActionManager()
	{
		return mActionMgr;
	}
	
	/**
	 * @return the pivot table
	 */
	public LightPivotTable getLightPivotTable()
	{
		return mTable;
	}

	/**
	 * @param table
	 *            the pivot table to set
	 */
	public void setLightPivotTable(LightPivotTable table)
	{
		mTable = table;
	}
	
	/**
	 * @return the renderer
	 */
	public LtEditorRenderer getRenderer()
	{
		// Built on first request with the current canvas and table, so those setters must run
		// first or the renderer keeps whatever was set at that point.
		if (mRenderer == null)
			mRenderer = new LtEditorRenderer(mCanvas, mTable, this);
		
		return mRenderer;
	}
	
	/**
	 * @param renderer
	 *            the renderer to set
	 */
	public void setRenderer(LtEditorRenderer renderer)
	{
		if (mRenderer != null)
		{
			// The outgoing renderer is reset before the new one takes its place.
			mRenderer.reset();
		}
		
		mRenderer = renderer;
		
	}
	
	/**
	 * @return the selectionMgr
	 */
	public LtSelectionMgr getSelectionMgr()
	{
		return mSelectionMgr;
	}
	
	/**
	 * @param selectionMgr
	 *            the selectionMgr to set
	 */
	public void setSelectionMgr(LtSelectionMgr selectionMgr)
	{
		mSelectionMgr = selectionMgr;
	}

	public Map<String, String> getHelpMap() {
		return mHelpMap;
	}

	public void setHelpIdDocument(String localeStr) {

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		FileInputStream fileStream = null;

		try {

			// Runs only once per instance: once the map exists, even empty, the glossary is never
			// read again, and a different locale passed later has no effect.
			if (mHelpMap != null) return;
			
			// The map is created before the home and file checks, so getHelpMap returns an empty
			// map rather than null when no glossary is available.
			mHelpMap = new HashMap<String, String>();
			String applicationHome = System.getProperty("statistics.home");
			// For one application type the home directory comes from the application.home property
			// instead of statistics.home.
			if (CommonState.getApplicationType() == CommonState.AppType.MODELER)
				applicationHome = System.getProperty("application.home");
			// Without a home directory no glossary can be located, and the map stays empty.
			if (applicationHome == null || applicationHome.length() == 0)
				return;

			// For locale "de" the path is <home>/lang/de/glossary.dita.
			String glossaryPath = applicationHome + File.separator + "lang" + File.separator + localeStr + File.separator
					+ "glossary.dita";

			File glossaryFile = new File(glossaryPath);
			
			if (!glossaryFile.exists()) {

				// The English glossary under lang/en is used when the locale-specific file does
				// not exist.
				glossaryPath = applicationHome + File.separator + "lang" + File.separator + "en" + File.separator + "glossary.dita";

				glossaryFile = new File(glossaryPath);

			}

			if (!glossaryFile.exists()) return;

			// The whole file is read into a single buffer sized to the file length.
			byte[] fileContent = new byte[(int)glossaryFile.length()];

			fileStream = new FileInputStream(glossaryFile);

			fileStream.read(fileContent);

			fileStream.close();

			// The bytes are decoded as UTF-8 so the DOCTYPE text can be edited as a string before
			// parsing.
			String glossaryString = new String(fileContent, "UTF-8");
			StringBuffer sb = new StringBuffer(glossaryString);

			// Strip the public DTD reference from the document type declaration
			int pub1 = sb.indexOf("PUBLIC");
			// The offset 5 is the length of .dtd followed by a quote; for <!DOCTYPE dita PUBLIC
			// "id" "x.dtd"> the removed range runs from PUBLIC through the closing quote, leaving
			// <!DOCTYPE dita >.
			int pub2 = sb.indexOf(".dtd\"") + 5;
			
			sb.replace(pub1, pub2, "");
			// The edited text is encoded back to UTF-8 and parsed from memory.
			ByteArrayInputStream sis = new ByteArrayInputStream(sb.toString().getBytes("UTF-8"));
			
			// Do not resolve external entities or DTDs
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			
			Document doc = db.parse(sis);
			// Every dita element is handed to populateNodes, which writes its entries into
			// mHelpMap.
			NodeList topNodeList = doc.getElementsByTagName("dita");

			for (int i = 0; i < topNodeList.getLength(); i++) {
				Element elem = (Element) topNodeList.item(i);
				populateNodes(elem, mHelpMap);
			}


		} catch (Exception e) {
			// Any failure is only printed; entries added before it remain in the map.
			e.printStackTrace();
		}


	}
	
	/**
	 * 
	 * @param userPrefsPath
	 */
	public void setBaseUserPrefsPath(String userPrefsPath)
	{
		// Preferences.userRoot().node creates the node if it does not exist; getMeasurementStr
		// reads options/general beneath it.
		mUIUserPrefs = Preferences.userRoot().node(userPrefsPath);
	}
	
	/**
	 * Reload and redraw the table.
	 */
	public void reloadAndRedrawTable() {
		reloadAndRedrawTable(false);
	}

    /**
     * Reload and redraw the table.
     * 
     * @param hideSelect - If true, clear the selection.
     */
    public void reloadAndRedrawTable(boolean hideSelect) {
		// The renderer is not created here, only cleared if it already exists; mCanvas and mTable
		// must be set before this method runs.
		if (mRenderer != null) {
			mRenderer.clearDimBorderLines();
		}
		if (hideSelect)
			mCanvas.clearSelection();
		
		// Any highlight lock rectangle is removed, since the reloaded table may no longer contain
		// the locked area.
		if (mCanvas.getHighlightLockRect() != null) {
			mCanvas.setHighlightLockRect(null);
		}
		
		// Save the former layer index.
		int selLayerIndex = mTable.getCurrentLayerIndex();
		// The layer index is read before reloadTable so the layer in view can be restored
		// afterwards; a negative index becomes 0.
		if (selLayerIndex < 0)
			selLayerIndex = 0;
		// Reload comes first, then saved settings are restored and the table look is reapplied
		// with the current gridline setting, and only then is the layer restored.
		mTable.reloadTable();
		// Reload settings and reapply the table look.
		mTable.restoreSettings();
		mTable.applyTableLook(null, mTable.isShowGridlines());
		// Apply the former layer index, falling back to the first layer if it is out of range.
		mTable.setCurrentLayerIndex((selLayerIndex < mTable.getLayerCount()) ? selLayerIndex : 0);
		mCanvas.redrawTable();
		// With a table handler, its toolbar and layout listeners are updated; otherwise the viewer
		// item listener (or its default adapter) refreshes the display.
		if(null != this.getTableHandler()) {
			this.getTableHandler().updateToolbar();
			this.getTableHandler().fireLayoutChange();
		} else {
			this.getViewerItemListener().refreshDisplay();
		}
		
		// Every reload marks the table as modified, whatever caused it.
		mModifiedFlag = true;

	}
	
	/**
	 * Set the user preferences object.
	 * 
	 * @param uiUserPrefs
	 */
	public void setUIUserPrefs(Preferences uiUserPrefs)
	{
		mUIUserPrefs = uiUserPrefs;
	}
	
	/**
	 * Obtain the user preferences object.
	 * 
	 * @return user preferences object.
	 */
	public Preferences getUIUserPrefs()
	{
		return mUIUserPrefs;
	}
	
	
	public String getMeasurementUnit()
	{
		// "pt" is returned only when the measurement string is empty.
		String ret = "pt";		// default value
		
		String measure = this.getMeasurementStr();
		if (measure.length() > 0)
		{
			ret = DrawUtil.getMeasurementUnit(measure);
		}
		
		return ret;
	}
	
	public String getMeasurementStr()
	{
		String measure = "";
		if (mUIUserPrefs != null)
		{
	        // Read from the options/general node under the user preferences; the stored value wins
	        // over the language-based default.
	        Preferences uiOptions = mUIUserPrefs.node("options");
	        Preferences uiOptions_general = uiOptions.node("general");

			measure = uiOptions_general.get("measurement_system", getDefaultMeasurementUnits());
		}
		
		// With no preferences object, or an empty stored value, the first entry of
		// OUTPUT_MEASUREMENT_SYSTEM_VALUES is used.
		if (measure.length() == 0)
			measure = IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[0];
		
		return measure;
	}
	
	/**
	 * Set the InPlaceEditor
	 * 
	 * @param textEditor - InPlaceEditor to set
	 */
	public void setTextEditor(InPlaceEditor textEditor)
	{
		mTextEditor = textEditor;
	}
	
	/**
	 * Obtain the InPlaceEditor
	 * 
	 * @return the InPlaceEditor if set, otherwise null
	 */
	public InPlaceEditor getTextEditor()
	{
		return mTextEditor;
	}

	public LtUndoManager getUndoManager()
	{
		return mUndoManager;
	}	
	
	
	public IUISearchAndReplaceProxy getSearchProxy() {
		return mSearchProxy;
	}

	public void setSearchProxy(IUISearchAndReplaceProxy searchProxy) {
		mSearchProxy = searchProxy;
	}
	
	/**
	 * Retrieve the pivoting dialog if one exists
	 * @return the pivoting dialog
	 */
	public PivotingTrayDlg getTraysDlg() {
		// Without a table handler there is nowhere to keep the dialog, so null is returned.
		if (this.getTableHandler() != null ) {
			return this.getTableHandler().getTraysDlg();
		} else {
			return null; // no trays dlg
		}
	}

	/**
	 * Stored in the table handler, where getTraysDlg reads it.
	 */
	public void setTraysDlg(PivotingTrayDlg aTraysDlg) {
		ITableHandler handler = this.getTableHandler();
		// Only LtEditorFrame and TableEditHandler handlers store the dialog; with any other
		// handler or none, the call does nothing.
		if (handler instanceof LtEditorFrame) {
			((LtEditorFrame) handler).setTraysDlg(aTraysDlg);
		} else if (handler instanceof TableEditHandler) {
			((TableEditHandler) handler).setTraysDlg(aTraysDlg);
		}
	}

	public boolean isSpvLocked() {
		return mIsSpvLocked;
	}

	public void setSpvLocked(boolean isSpvLocked) {
		mIsSpvLocked = isSpvLocked;
	}
	
	/**
	 * Obtain the TableProperties which are currently displayed in the UI. If none are set yet, a copy of the shared system
	 * default table properties is created. If the set properties are empty, they are filled from the pivot table.
	 * 
	 * @return the currently displayed TableProperties.
	 */
	public TableProperties getDisplayedTableProperties() {
		// First read: a new instance takes the shared system defaults.
		if (null == mDisplayedTableProperties) {
			mDisplayedTableProperties = new TableProperties();
			mDisplayedTableProperties.cloneValues(LtEditorInfo.getDefaultTableProperties());
		} else {
			// An empty instance is filled from the current pivot table, so mTable must be set at
			// that point.
			if(mDisplayedTableProperties.isEmpty()) {
				new TableLookApplicator().flushToTableProperties(this.mTable, mDisplayedTableProperties);
			}
		}
		return mDisplayedTableProperties;
	}

	/**
	 * Setter for the TableProperties which are currently displayed in the UI.
	 * 
	 * @param displayedTableProperties
	 *            the values to set
	 */
	public void setDisplayedTableProperties(TableProperties displayedTableProperties) {
		mDisplayedTableProperties = displayedTableProperties;
	}
	
	/**
	 * Simply forward the access.
	 * 
	 * @param tableLookFileName
	 */
	public void setDisplayedTableLookFileName(String tableLookFileName) {
		// Forwards to the pivot table, which therefore must be set before this call.
		this.mTable.setDisplayedTableLookFileName(tableLookFileName);
	}
	
	public String getDisplayedTableLookFileName() {
		return this.mTable.getDisplayedTableLookFileName();
	}

	/**
	 * Getter for the shared default table properties.
	 * 
	 * @return the shared default table properties.
	 */
	public static TableProperties getDefaultTableProperties() {
		// Loaded once and held statically, so every editor instance returns the same object.
		if (null == sDefaultTableProperties) {
			sDefaultTableProperties = SysDefaultTableProperties.getSysDefaultTableProp();
		}
		return sDefaultTableProperties;
	}
	
	/**
	 * @return the layerControlData
	 */
	public LtLayerControlData getLayerControlData() {
		return this.mLayerControlData;
	}

	/**
	 * @param layerControlData
	 *            the layerControlData to set
	 */
	public void setLayerControlData(LtLayerControlData layerControlData) {
		this.mLayerControlData = layerControlData;
	}

	public boolean isAlphabeticFootnoteForDisplayed() {
		// Always true, whatever the table contains.
		return true;
	}
	
	

	public boolean isLockedHeader() {
		return mLockedHeader;
	}

	public void setLockedHeader(boolean lockedHeader) {
		this.mLockedHeader = lockedHeader;
	}


	///////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////
	
	
	public Set<Integer> getVisibleBreakpointIndexSet(boolean isRow) {
		// This and the following breakpoint and keep-together calls forward directly to the viewer
		// item listener, falling back to the default adapter when none was set.
		return this.getViewerItemListener().getVisibleBreakpointIndexSet(isRow);
	}

	public void addBreakpoint(int index, boolean isRow) {
		this.getViewerItemListener().addBreakpoint(index, isRow);
	}

	public void removeBreakpoint(int index, boolean isRow) {
		this.getViewerItemListener().removeBreakpoint(index, isRow);
	}
	public void putKeepTogether(int start, int length, boolean isRow) {
		this.getViewerItemListener().putKeepTogether(start, length, isRow);
	}

	public void removeKeepTogether(int start, boolean isRow) {
		this.getViewerItemListener().removeKeepTogether(start, isRow);
	}
	
	public Map<Integer, Integer> getVisibleTogetherMap(boolean isRow) {
		return this.getViewerItemListener().getVisibleTogetherMap(isRow);
	}
	
	public Map<Integer, Integer> getActualTogetherMap(boolean isRow) {
		return this.getViewerItemListener().getActualTogetherMap(isRow);
	}
	
	public Map<Integer, Point> getTogetherStartPointMap(boolean isRow) {
		return this.getViewerItemListener().getTogetherStartPointMap(isRow);
	}
	
	public void clearBreakHereKeepTogether(){
		this.getViewerItemListener().clearBreakHereKeepTogether();
	}

	public boolean isDisplayBreakpoint() {
		return this.getViewerItemListener().isDisplayBreakpoint();
	}

	public void setDisplayBreakpoint(boolean isDisplayBreakpoint) {
		this.getViewerItemListener().setDisplayBreakpoint(isDisplayBreakpoint);
		
		// The breakpoints toolbar is toggled only when an editor frame is attached; the listener
		// is updated either way.
		if (this.getEditorFrame() != null)
		{
			this.getEditorFrame().setBreakpointsToolbarVisible(isDisplayBreakpoint);
		}
	}
	
	public void convertActual2Visible() {
		this.getViewerItemListener().convertActual2Visible();
	}
	
	public String getProcedureName() {
		return this.getViewerItemListener().getProcedureName();
	}
	
	public void setupMacHelpButton(JButton helpButton) {
		
		// The button type property is set on every platform.
		helpButton.putClientProperty("JButton.buttonType", "help"); //$NON-NLS-1$ //$NON-NLS-2$
		
		// The look and feel counts as Aqua when its class name contains "Aqua".
		boolean isAqua = this.getViewerItemListener().getLookAndFeel().getClass().getName().contains("Aqua"); //$NON-NLS-1$
		if (OSInfo.getOSType() == OSInfo.OSType.MAC &&
				OSInfo.isMacOSXLeopardOrLater() &&
				isAqua) {
			// On Leopard or later with the Aqua look, the visible text is cleared and the
			// localized help string becomes the accessible name, so the button still has a
			// readable label.
			helpButton.setText(""); //$NON-NLS-1$
			helpButton.getAccessibleContext().setAccessibleName(LtResUtil.getString("IDS_HELP")); //$NON-NLS-1$
		}
	
	}
	
	public int getTableHeaderIndexOffset(boolean forRow) {
		
		int offset = 0;
		// For rows, the offset adds 1 for a title with nonzero height, the layer label row count
		// when the layer cell has height, and the corner height; for columns, it is the corner
		// width alone. Example: title present, 2 layer label rows, corner height 3 gives 6.
		int headFlag = mTable.getTitleCellBounds().height > 0 ? 1:0;
		int layerFlag = mTable.getLayerCellBounds().height >0 ? mTable.getlayerLabelRowCount():0;
		Dimension cornerDim = mTable.getCornerCellDimensions();
		if (forRow)
			offset = headFlag + layerFlag + cornerDim.height;
		else
			offset = cornerDim.width;
		
		return offset;
	}
	
	private void populateNodes(Element elem, Map<String, String> mHelpM) {
		
		NodeList nodeListIn  = elem.getChildNodes();
		
		for (int j = 0; j < nodeListIn.getLength(); j++) {
			Node node = nodeListIn.item(j);	
			if (node instanceof Element) {
				// Each direct child element of the dita element is searched at any depth for
				// glossentry elements.
				NodeList entryNodeList = ((Element)node).getElementsByTagName("glossentry");
				for (int k = 0; k < entryNodeList.getLength(); k++) {
					
					Element glossentryElem = (Element)entryNodeList.item(k);
					// An entry without an id attribute is stored under the empty string.
					String id = glossentryElem.getAttribute("id");
					NodeList phNodeList = glossentryElem.getElementsByTagName("ph");
					if (phNodeList.getLength() > 0) {
						
						// Only the first ph element is used, and only when its first child is a
						// text node; entries whose text starts with markup are skipped.
						Node firstChild = phNodeList.item(0).getFirstChild();
						if (firstChild instanceof Text) {
							String description = ((Text)firstChild).getTextContent();
							// A repeated id overwrites the description stored earlier.
							mHelpM.put(id, description);
							
						}
						
					}

				}
			}
									
		}
		
		
	}
	
	public ArrayList<Point> getCellLocs(Rectangle region) {
		ArrayList<Point> out = new ArrayList<Point>();
		// The nested cell lists are flattened in order into one list; a null result gives an empty
		// list.
		ArrayList<ArrayList<Point>> cellLocsArr = mTable.getRangeCellLocs(region);
		if (cellLocsArr != null) {
			for (ArrayList<Point> cellLocs : cellLocsArr ) {
				for (Point loc : cellLocs) {
					out.add(loc);
				}
			}
		}
		
		return out;
	}

	public boolean isModified() {
		return this.mModifiedFlag;
	}
	
	public void setModified(boolean flag) {
		this.mModifiedFlag = flag;
	}

	public void refreshNavigator(boolean isContentChanged) {
		// Without a navigation panel this call does nothing.
		if ( this.mNavigatorPanel != null) {
			if (isContentChanged) {
				// The overview image is redrawn only when the content changed; the visible-view
				// marker and repaint happen on every call.
				this.mNavigatorPanel.redrawImage();

			}
			this.mNavigatorPanel.showVisibleView();
			this.mNavigatorPanel.repaint();
		}
	}

	public void setNavigation(NavigationPanel navigation) {
		this.mNavigatorPanel = navigation;

	}

	public void rebuildNavigation() {
		ITableHandler pth =  this.getTableHandler();
		// Requires a table handler; it is dereferenced without a null check.
		NavigationDlg dlg = pth.getNavigationDlg();
		// A hidden or absent navigation dialog is left untouched.
		if (dlg != null && dlg.isVisible() ) {
			dlg.reset(); // rebuild
			dlg.invalidate();
			dlg.validate();
		}		
	}
	
	public Map<String, String> getPivotCachedStatus() {
		return this.getViewerItemListener().getPivotCachedStatus();

	}

	public void setSelectedCells(ArrayList<ArrayList<Rectangle2D>> rects) {
		this.getViewerItemListener().setSelectedCells(rects);
	}
	
	public String getTableTabDelimitedText() {
		return this.getViewerItemListener().getTableTabDelimitedText();

		
	}
	
	public void executeSyntaxForNextDataset(StringBuffer sb) {
		this.getViewerItemListener().executeSyntaxForNextDataset(sb);
	}
	
	public boolean addChart(String description, byte[] specification, byte[] data) {
		return this.getViewerItemListener().addChart(description, specification, data);
	}
	
	public boolean isExportAllLayers() {
		return this.getViewerItemListener().isExportAllLayers();
	}

	public AccessibleContext getAccessibleContext() {
		return this.getViewerItemListener().getAccessibleContext();
	}
	
	public ISpssExportable getExportableItem() {
		return this.getViewerItemListener().getExportableItem();
	}
	
	public ExportCopyParams getExportCopyParams(JFrame editorFrame) {
		return this.getViewerItemListener().getExportCopyParams(editorFrame);
	}
	
	public boolean addGraphboardChart(VisualizationSpecification viz, byte[]thumbnail, String vizName) {
		return this.getViewerItemListener().addGraphboardChart(viz, thumbnail, vizName);
	}
	
	public void createTableToGraphboardTemplateChooser(JFrame parent, TableToGraphboardSource source, byte[] tableData) {
		this.getViewerItemListener().createTableToGraphboardTemplateChooser(parent, source, tableData, this);
		
	}

	public IExporterFactory getExportFactory() {
		return this.mExportFactory;
	}

	public void setExportFactory(IExporterFactory beXML2Exporter) {
		this.mExportFactory = beXML2Exporter;

	}

	public void setViewerItemListener(ITableViewerItemListener aListener) {
		this.mViewerItemListener = aListener;
	}
	
	public ITableViewerItemListener getViewerItemListener() {
		// A default adapter replaces a missing listener, so every forwarding method has a non-null
		// target.
		if (this.mViewerItemListener == null) 
				this.mViewerItemListener = new ViewerItemAdapter();
		return this.mViewerItemListener;
	}

	public ITableHandler getEditHandler() {
		return this.mEditHandler;
	}

	public void setEditHandler(ITableHandler aTableEditHandler) {
		this.mEditHandler = aTableEditHandler;
	}
	
	/**
	 * return true if the edit handler is a TableEditHandler or this is a JSON table,
	 * otherwise false.
	 *
	 * @return boolean
	 */
	public boolean isComponentVersion() {
		return (mEditHandler instanceof TableEditHandler) || mIsJsonTable;
	}

	/**
	 *  sets value of this.mIsJsonTable
	 * @param isJsonTable boolean true if we are working with a JSON pivot table
	 */
	public void setJsonTable(boolean isJsonTable) {
		this.mIsJsonTable = isJsonTable;
	}
	
	/**
	 * sets value of this.mIsInteractJsonTable
	 * @param interactJsonTable true if this is an interactive JSON table
	 */
	public void setInteractJsonTable(boolean interactJsonTable) {
		this.mIsInteractJsonTable = interactJsonTable;
	}
	
	/**
	 * return true if this Json table is an interactive Json table
	 * @return boolean
	 */
	public boolean isInteractJsonTable() {
		return mIsInteractJsonTable;
	}
	
	/**
	 * set flag to allow sort.
	 * @param v boolean
	 */
	public void setAllowSort(boolean v) {
		this.mAllowSort = v;
	}

	/**
	 * return true if sort is allowed.
	 * @return boolean
	 */
	public boolean allowSort() {
		return mAllowSort;
	}
	
	public void setMouseoverEnabled(boolean v) {
		mCanvas.setMouseoverEnabled(v);
	}

	public void setMouseLockSupported(boolean v) {
		mCanvas.setMouseLockSupported(v);
	}

	public boolean isMouseoverEnabled() {
		// Both the interactive JSON flag and the canvas setting must be true.
		return mIsInteractJsonTable && mCanvas.isMouseoverEnabled();
	}
	
	public boolean isVerbose() {
		return mIsVerbose;
	}

	public void setVerbose(boolean value) {
		mIsVerbose = value;
	}
	
	
	public String getTableName() {
		return mTableName;
	}

	public void setTableName(String tableName) {
		mTableName = tableName;
	}

	private static String getDefaultMeasurementUnits() {
		
		// Non-English default is the third entry of OUTPUT_MEASUREMENT_SYSTEM_VALUES.
		String defaultMeasurementUnits = IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[2];
		
		// The default value depends on whether the UI language is English or localized.
		String langName = System.getProperty("user.language"); //$NON-NLS-1$
		// An unset language or "en" selects the second entry instead.
		if ((langName == null) || (langName.equals("en"))) {  //$NON-NLS-1$
			defaultMeasurementUnits = IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[1];
		}
		
		return defaultMeasurementUnits;
	}

}
