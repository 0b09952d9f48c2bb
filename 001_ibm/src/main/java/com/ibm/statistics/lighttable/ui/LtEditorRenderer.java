/*
 * Builds the Swing controls that let the editor user pick a pivot table's active layer, and places
 * them over the table's layer-label rows. When layer labels are shown, the constructor reads
 * dimension labels and category sets from layer control data. It makes a combo box for each
 * dimension with more than one category and a label otherwise, then lays these out in a grid panel
 * beside a name label per dimension. Combo selections are joined into a ";"-separated key of
 * category indexes, which is looked up in the key-to-layer map to switch the table's layer;
 * setActiveLayerIndex goes the other way. Cell handles are mapped to these components so that
 * formatting the selected cells can restyle them.
 */
package com.ibm.statistics.lighttable.ui;

import com.ibm.statistics.lighttable.ICanvasInfo;
import com.ibm.statistics.lighttable.IDisplayHeadings;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.LtLayerControlData;
import com.ibm.statistics.lighttable.renderer.SimpleRenderer;
import com.ibm.statistics.lighttable.ui.edit.CellPropInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.LtBasePropDialog;
import com.ibm.statistics.lighttable.util.FootnoteHandler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class LtEditorRenderer extends SimpleRenderer {

	private JPanel canvas;
	/**
	 * One value component per layer dimension, in the same order as layerLabelList; the listeners
	 * and setActiveLayerIndex pair position i here with dimension i.
	 */
	private ArrayList<JComponent> layerComponentList = new ArrayList<JComponent>();
	private ArrayList<String> layerLabelList;
	/**
	 * Maps a ";"-joined string of per-dimension category indexes to a layer index.
	 */
	private Map<String, Integer> layerKeyIndexMap;
	private LayerLabelPanel layerControlPanel;
	/**
	 * Maps the cell handle of each layer-label cell to the component showing it; filled in
	 * createLayerControlPanel and read by refreshSelectedLayerLabels.
	 */
	private Map<Long, JComponent> mLayerCompsMap = new HashMap<Long, JComponent>();
	private LtEditorInfo mEditInfo;
	/**
	 * Dimension name labels shown in grid column 0, one per dimension.
	 */
	private ArrayList<LayerLabel> mLayerLabelList;

	static String copyright() {
	    return "\n\n(C) Copyright Sample Works 1989, 2013.\n\n"; //$NON-NLS-1$
	}
	

	public LtEditorRenderer(JPanel canvas, LightPivotTable table, LtEditorInfo editInfo) {
		super(table);
		
		mEditInfo = editInfo;
		mLayerCompsMap.clear();
		this.canvas = canvas;
		if(table.isLayerLabelShowing()){
			// The canvas is emptied only in the unlocked-header case, which is also the only case
			// where createLayerControlPanel adds the panel to the canvas.
			if(canvas instanceof LtCanvas && !editInfo.isLockedHeader()){
				canvas.removeAll();
			}
			Font font = table.getLayerFormat().getFont();
			LtLayerControlData layerControlData = new LtLayerControlData(editInfo.getLightPivotTable());
			editInfo.setLayerControlData(layerControlData);
			layerLabelList = layerControlData.getDimensionLabels();
			LinkedHashSet[] array = layerControlData.getCategoriesArray();
			layerKeyIndexMap = layerControlData.getKeyIndexMap();
			for(int i=0; i<layerLabelList.size(); i++){
				// A dimension with several categories gets a combo box; one with a single category
				// or none gets a LayerLabel, so every dimension fills one slot in
				// layerComponentList.
				if(array[i].size() > 1){
					addComboBox(array[i], font, layerControlData, i, editInfo);
				} else {
					addLabel(array[i], font, layerControlData, i, editInfo);
				}
			}
			createLayerControlPanel(editInfo, layerComponentList, layerControlData);
		}
	}

	
	/**
	 * Reverse lookup: scans the map for the key whose value equals layerIndex, splits it, and
	 * selects each combo's item. For example, key "2;0;1" selects item 2 in the first combo, skips
	 * the label in slot two, and selects item 1 in the third combo. Indexes outside 0 to map size
	 * minus one are ignored.
	 */
	public void setActiveLayerIndex(int layerIndex){
		if(layerIndex<0 || layerIndex >= layerKeyIndexMap.size()){
			return;
		}
		String labelKey = null;
		String[] strs = null;
		Iterator<String> itr = layerKeyIndexMap.keySet().iterator();
		while(itr.hasNext()){
			String str = itr.next();
			Integer keyIndex = layerKeyIndexMap.get(str);
			if(keyIndex != null && keyIndex.intValue() == layerIndex){
				labelKey = str;
				break;
			}
		}
		// the key holds the selected category index of each layer, separated by ";"
		if(labelKey != null && labelKey.length() > 0){
			strs = labelKey.split(";");
		} else {
			return;
		}
		int i=0;
		int index = 0;
		for(i=0; i<layerComponentList.size(); i++){
			JComponent comp = layerComponentList.get(i);
			if(comp instanceof JComboBox){
				((JComboBox)comp).setSelectedIndex(Integer.parseInt(strs[index]));
			}
			// Advances for labels too, so each key part stays matched to its component position.
			index++;
		}
	}
	
	public void reset() {
		super.reset();
		
		// Canvas children are removed only if a layer panel was built earlier.
		if(layerControlPanel != null){
			canvas.removeAll();
		}
		
		if(layerLabelList != null){
			layerLabelList.clear();
		}
		if(layerComponentList != null){
			layerComponentList.clear();
		}
	}
	
	public LayerLabelPanel getLayerControlPanel() {
		return layerControlPanel;
	}
	
	/**
	 * Draws nothing, because the Swing panel shows the layer labels. It only moves y past the
	 * layer-label rows starting at row i; for example, with two rows of heights 20 and 18 and
	 * y=40, it returns 78.
	 */
	protected int renderLayerLabel(Graphics g, int x, int y, int i) {
		
		int[] rowHeights = table.getTableMeasurer().getRowHeights();
		
		int count = table.getlayerLabelRowCount();
		
		for(int a=0; a<count; a++){
			y += rowHeights[i+a];
		}
		return y;
	}
	
	/**
	 * For each selected cell whose handle maps to a LayerLabel (combo boxes are skipped), this
	 * applies any text or background color that is set. If a font family is given, it also
	 * recomputes the label width from the plain text and rewraps the HTML with the new font. When
	 * the family is null, only the colors change.
	 */
	public void refreshSelectedLayerLabels(CellPropInfo cellProp) {
		if(mLayerCompsMap.size() == 0){
			return;
		}
		ArrayList<CellData> list = mEditInfo.getSelectionMgr().getSelectedCells();
		for(CellData data : list){
			JComponent jc = mLayerCompsMap.get(data.getCellHandle());
			if(jc instanceof LayerLabel){
				Color clr = cellProp.getTextColor();
				if(clr != null){
					jc.setForeground(clr);
				}
				clr = cellProp.getBkColor();
				if(clr != null){
					jc.setOpaque(true);
					jc.setBackground(clr);
				}
				
				LayerLabel label = (LayerLabel)jc;
				String fontName = cellProp.getFontFamily();
				int fontStyle = Font.PLAIN;
				// font style 1 = bold, 2 = italic, 3 = bold italic
				if(cellProp.getFontStyle() == 1
						|| cellProp.getFontStyle() == 3){
					// Font.PLAIN is 0, BOLD 1 and ITALIC 2, so adding them builds the style bits;
					// style code 3 yields BOLD plus ITALIC.
					fontStyle += Font.BOLD;
				}
				if(cellProp.getFontStyle() == 2
						|| cellProp.getFontStyle() == 3){
					fontStyle += Font.ITALIC;
				}
				if(fontName != null){
					Font font = new Font(fontName, fontStyle, cellProp.getFontSize());
					FontRenderContext context = table.getFontRenderContext();
					Rectangle2D rect = font.getStringBounds(label.text, context);
					// Width is the measured plain-text width plus 2 pixels; the height stays as it
					// was.
					label.setPreferredSize(new Dimension((int)rect.getWidth()+2, label.getPreferredSize().height));
					String core = label.htmlCoreString;
					label.setText(buildHtmlString(core, cellProp));
				}
			}
		}
		
		// The panel is sized explicitly rather than by a layout, so it is resized to its new
		// preferred size after the label widths change.
		layerControlPanel.setSize(layerControlPanel.getPreferredSize());
		layerControlPanel.revalidate();
	}

	
	/**
	 * Returns the width of the first dimension label, or -1 when no labels were built.
	 */
	public int getLayerLabelWidth() {
		if(mLayerLabelList != null){
			for(LayerLabel jc : mLayerLabelList){
				return jc.getSize().width;
			}
		}
		return -1;
	}

	/**
	 * Category positions are counted from 1 here; position 0 is used for the dimension name in
	 * createLayerControlPanel. HTML wrapping is added only when a footnote marker exists, while
	 * ComboItem also keeps the plain text.
	 */
	private void addComboBox(LinkedHashSet<String> set, Font font, LtLayerControlData data,
			int index, LtEditorInfo editinfo) {
		JComboBox cb = new JComboBox();
		cb.setFont(font);
		cb.setFocusable(false);
		Iterator<String> itr = set.iterator();
		int i=1;
		while(itr.hasNext()){
			String str = itr.next();
			String val = str;
			FootnoteInfo footInfo = getLayerFootnotesMarker(data, index, i, editinfo);
			if(footInfo != null){
				val = "<html>" + str + getHTMLMarker(footInfo) + "</html>";
			}
			cb.addItem(new ComboItem(val, str));
			i++;
		}
		layerComponentList.add(cb);
	}

	
	
	/**
	 * A single category shows its text, styled from the layer-label cell at column 1, plus any
	 * footnote marker. An empty set adds a blank placeholder so that positions stay aligned.
	 */
	private void addLabel(LinkedHashSet<String> set, Font font, LtLayerControlData data,
			int index, LtEditorInfo editinfo) {
		JLabel label;
		if(set.size() == 1){
			CellData cellData = table.getLayerLabelCellAt(index, 1);
			Iterator<String> itr = set.iterator();
			FootnoteInfo footInfo = getLayerFootnotesMarker(data, index, 1, editinfo);
			String html = "";
			String labelTxt = itr.next();
			if(footInfo != null){
				html = getHTMLMarker(footInfo);
			}
			String val = labelTxt + html;
			label = new LayerLabel(this.buildHtmlString(val, cellData), labelTxt, val, false);
			label.setFont(font);
			layerComponentList.add(label);
		} else {
			layerComponentList.add(new LayerLabel("", "", "", false));
		}
	}
	
	
	/**
	 * Joins the markers of the footnote ids for this dimension and category with commas; for
	 * example, ids whose markers are "a" and "b" give "a,b". Returns null when there are no
	 * footnotes, so callers add no marker HTML.
	 */
	private FootnoteInfo getLayerFootnotesMarker(LtLayerControlData data, int index, int catIndex, 
			LtEditorInfo editInfo){
		FootnoteHandler fnh = editInfo.getLightPivotTable().getFootnoteHandler();

		int[] array = data.getLayerFootnotes(index, catIndex);
		StringBuffer sb = new StringBuffer();
		if(array != null && array.length > 0){
			boolean first = true;
			for(int i=0; i<array.length; i++){
				int id = array[i];
				if(first){
					sb.append(fnh.getMarker(id));
					first = false;
				} else {
					sb.append(",").append(fnh.getMarker(id));
				}
			}
		}
		if(sb.length() > 0){
			return new FootnoteInfo(sb.toString(), fnh.getUseSuperScripts());
		} else {
			return null;
		}
	}
	
	
	private void createLayerControlPanel(final LtEditorInfo editInfo
			, final ArrayList<JComponent> comboBoxList, LtLayerControlData controlData) {
		// After the children paint, selected cell rectangles are converted from canvas to panel
		// coordinates and XOR-filled, so the selection shows over the controls. This happens only
		// when the header is unlocked and the canvas is drawing selection; the locked case is
		// handled by LayerLabelPanel.paintChildren, which runs through super.
		layerControlPanel = new LayerLabelPanel(editInfo){
			protected void paintChildren(Graphics g) {
				super.paintChildren(g);
                if (!editInfo.isLockedHeader()) {
					if(mEditInfo.getCanvas().isDrawSelection() == false){
						return;
					}
					Graphics2D g2d = (Graphics2D)g;
					g2d.setColor(Color.white);
					g2d.setXORMode(Color.black);
					ArrayList<SelectionArea> rects = editInfo.getSelectionMgr().getSelectedCellRects();

					for(SelectionArea area : rects){
						Rectangle r = area.getRect();
						Rectangle rect = SwingUtilities.convertRectangle(editInfo.getCanvas(), r, layerControlPanel);
						g2d.fill(rect);
					}
				}
			}
		};
		
		layerControlPanel.setOpaque(true);
		layerControlPanel.setBackground(Color.white);
		layerControlPanel.setLayout(new GridBagLayout());
		
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weightx = 0;
		constraints.weighty = 0;

		mLayerLabelList = new ArrayList<LayerLabel>();
		LightPivotTable pt = editInfo.getLightPivotTable();
		int align = GridBagConstraints.LINE_START;
		Insets insets = new Insets(0, 0, 1, 0);
		// Each dimension fills one grid row: its name label in column 0 and its value component in
		// column 1. The cell row is shifted by 1 when the title is showing, since the title takes
		// row 0.
		for(int i=0; i< layerLabelList.size(); i++){
			
			CellData data = pt.getLayerLabelCellAt(i+(pt.isTitleShowing()?1:0), 0);
			FootnoteInfo footInfo = getLayerFootnotesMarker(controlData, i, 0, editInfo);
			String layerLabelTxt = layerLabelList.get(i);
			String html = "";
			String val = layerLabelTxt;
			if(footInfo != null){
				html = getHTMLMarker(footInfo);
			}
			val = val + html;
			// A name label is greyed and disabled when its first heading role is not the dimension
			// role.
			int[] roles = pt.getDisplayHeadings().LayerHeadingGetRoles(i, pt.getLayerHandle(), true);
			LayerLabel layerLb = new LayerLabel(buildHtmlString(val, data), layerLabelTxt
					, val, roles[0] != IDisplayHeadings.ROLE_DIMENSION);
			layerLb.setFocusable(true);
			mLayerLabelList.add(layerLb);
			if(data != null && data.getBackgroundColor() != null){
				layerLb.setOpaque(true);
				layerLb.setBackground(data.getBackgroundColor());
			}
			if(data != null && data.getTextColor() != null){
				layerLb.setForeground(data.getTextColor());
			}
			if(data != null){
				mLayerCompsMap.put(data.getCellHandle(), layerLb);
			}
			
			JComponent comp = comboBoxList.get(i);
			LtBasePropDialog.addUsingGBL(layerControlPanel, layerLb, constraints, 0, i, 1, 1, align, insets);
			
			// Only the last row's value component gets weight 1, so it absorbs extra space and the
			// earlier rows keep their preferred sizes.
			if(i==layerLabelList.size()-1){
				constraints.weightx = 1;
				constraints.weighty = 1;
			}
			LtBasePropDialog.addUsingGBL(layerControlPanel, comp, constraints, 1, i, 1, 1, align, insets);
			data = pt.getLayerLabelCellAt(i+(pt.isTitleShowing()?1:0), 1);
			if(data != null){
				mLayerCompsMap.put(data.getCellHandle(), comp);
			}
			comp.setFocusable(true);
			
		}
		// Runs before addListeners, so these selection changes do not trigger a layer switch.
		setActiveLayerIndex(pt.getCurrentLayerIndex());
		
		Rectangle tableBounds = pt.getTableBoundingRect();
		Insets ins = pt.getCellInsets(8, null);
		int[] rowHeights = pt.getTableMeasurer().getRowHeights();
		// The panel is placed at the table's left edge, below the title row when the title is
		// showing.
		int x = tableBounds.x + ins.left;
		int y = tableBounds.y + ins.top;
		if(pt.isTitleShowing()){
			y+=rowHeights[0];
		}
		if(!editInfo.isLockedHeader()){
		    // Index 0 puts the panel first in the canvas's child order, above its other children.
		    canvas.add(layerControlPanel, 0);
		}
		layerControlPanel.setLocation(tableBounds.x, y);
		layerControlPanel.setSize(layerControlPanel.getPreferredSize());
		layerControlPanel.setMinimumSize(layerControlPanel.getPreferredSize());
		
		// The table gets the panel height plus the top and bottom cell insets as its layer-control
		// height, and is then measured again.
		pt.setLayerControlHeight(layerControlPanel.getPreferredSize().height+ins.top+ins.bottom);
		pt.measureTable();
		
		addListeners(editInfo);
	}

	/**
	 * On any combo change, rebuilds the layer key from every dimension, with labels contributing
	 * "0". For example, combos at items 2 and 1 around a label give "2;0;1". A known key switches
	 * the layer, sizes the canvas to the table plus 5 pixels, and reloads and redraws the table.
	 * An unknown key marks the layer invalid and redraws.
	 */
	private void addListeners(final LtEditorInfo editInfo) {
		for(JComponent comp : layerComponentList){
			if(comp instanceof JComboBox){
				((JComboBox)comp).addActionListener(new ActionListener(){

					public void actionPerformed(ActionEvent e) {
						
						// build the ";"-separated layer key from the current selections
						boolean flag = true;
						StringBuilder sb = new StringBuilder();
						for(int i=0; i<layerLabelList.size(); i++){
							JComponent comp = layerComponentList.get(i);
							if(comp instanceof JComboBox){
								int index = ((JComboBox)comp).getSelectedIndex();
								if(flag){
									sb.append(index);
									flag = false;
								} else {
									sb.append(";").append(index);
								}
							} else if(comp instanceof LayerLabel){
								if(flag){
									sb.append("0");
									flag = false;
								} else {
									sb.append(";").append("0");
								}
							}
						}
						
						Integer index = layerKeyIndexMap.get(sb.toString());
						if(index != null){
							table.setCurrentLayerIndex(index.intValue());
							table.setValidLayer(true);
							
							editInfo.convertActual2Visible();
							Dimension r = table.getTableSize();
							
							canvas.setPreferredSize(new Dimension(r.width+5, r.height+5));
							editInfo.reloadAndRedrawTable();
							editInfo.rebuildNavigation();
						} else {
							table.setValidLayer(false);
							editInfo.getCanvas().redrawTable();
						}
					}
				});
			}
		}
	}

	/**
	 * The marker is superscript when the footnote handler uses superscripts, and subscript
	 * otherwise.
	 */
	private String getHTMLMarker(FootnoteInfo info) {
		
		if(info.superScript){
			return "<sup>" + info.marker + "</sup>";
		} else {
			return "<sub>" + info.marker + "</sub>";
		}
	}
	
	
	/**
	 * Maps Java logical font names to CSS generic families, with Dialog and DialogInput mapped to
	 * sans-serif; any other name passes through unchanged.
	 */
	private String getFontFamily(String fontFamily){
		if(fontFamily.equals(Font.SERIF)){
			return "serif";
		} else if(fontFamily.equals(Font.SANS_SERIF) || fontFamily.equals(Font.DIALOG) || fontFamily.equals(Font.DIALOG_INPUT)){
			return "sans-serif";
		} else if(fontFamily.equals(Font.MONOSPACED)){
			return "monospace";
		}
		return fontFamily;
	}
	
	
	/**
	 * Uses the cell's own font when its style is set, and the table caption font otherwise. An
	 * example result is "<html><font style=\"font-family:serif; font-weight:bold; font-style:
	 * normal; font-size:12.0pt\">Year</font></html>".
	 */
	private String buildHtmlString(String str, CellData data){
		
		String fontInfo = "";
		LightPivotTable table = mEditInfo.getLightPivotTable();
		if(data != null && data.isStyleSet()){
			fontInfo = String.format("<font style=\"font-family:%s; font-weight:%s; font-style: %s; font-size:%.1fpt\">",
					getFontFamily(data.getFontFamily()), (data.isBold() ? "bold" : "normal"), (data.isItalic() ? "italic" : "normal"),
					(float)data.getFontSize());
		} else {
			Font font = table.getCaptionFont();
			fontInfo = String.format("<font style=\"font-family:%s; font-weight:%s; font-style: %s; font-size:%.1fpt\">",
					getFontFamily(font.getFontName()), (font.isBold() ? "bold" : "normal"), (font.isItalic() ? "italic" : "normal"),
					(float)font.getSize());
		}
		String newStr = "<html>" + fontInfo + str + "</font></html>";
		return newStr;
	}

	/**
	 * Same wrapping as the CellData version, but weight and style come from the style codes, where
	 * 1 means bold, 2 italic and 3 both.
	 */
	private String buildHtmlString(String str, CellPropInfo data){
		String fontInfo = String.format("<font style=\"font-family:%s; font-weight:%s; font-style: %s; font-size:%.1fpt\">",
		  getFontFamily(data.getFontFamily()), (data.getFontStyle() == 1 || 
		  	data.getFontStyle() == 3 ? "bold" : "normal"), 
		  	(data.getFontStyle() == 2 || 
		  	data.getFontStyle() == 3 ? "italic" : "normal"), (float)data.getFontSize());
		String newStr = "<html>" + fontInfo + str + "</font></html>";
		return newStr;
	}


	/**
	 * Queues focus for the panel's first child, the first dimension label, to run later on the
	 * event dispatch thread.
	 */
	public void focusComp() {
		if(layerControlPanel!=null && layerControlPanel.getComponents().length>0){
			final Component comp = layerControlPanel.getComponents()[0];
			SwingUtilities.invokeLater(new Runnable(){
				public void run() {
					comp.requestFocusInWindow();
				}
			});
		}
	}

	
	/**
	 * Stands for the layer-label area of the table. mRect is that area in table coordinates: it
	 * starts at the outer offsets, moves down by the title row when the title is shown, spans the
	 * table width, and is as tall as the layer-label rows. Mouse handling is attached unless the
	 * SPV is locked.
	 */
	public static class LayerLabelPanel extends JPanel implements ICanvasInfo{
		
		private Rectangle mRect;
		private LtEditorInfo mInfo;

	    public LayerLabelPanel(LtEditorInfo editInfo){
	    	mInfo = editInfo;
	    	
	    	LightPivotTable pt = editInfo.getLightPivotTable();
	    	int layerLabelHeight = 0;
			int rowCount = pt.getlayerLabelRowCount();
			int startRow = pt.isTitleShowing() ? 1 : 0;
			int[] rowHeights = pt.getTableMeasurer().getRowHeights();
			for(int i=0; i<rowCount; i++){
				layerLabelHeight += rowHeights[startRow+i];
			}
			int layerLabelY = pt.getOuterOffsets().y;
			int titleHeight = pt.isTitleShowing() ? rowHeights[0] : 0;
			// For example, with an outer offset y of 10, a title row of 30 and two layer rows of
			// 20, the rect gets y 40 and height 40.
			mRect = new Rectangle(pt.getOuterOffsets().x, layerLabelY + titleHeight,
					pt.getTableBoundingRect().width, layerLabelHeight);
			
			if(!mInfo.isSpvLocked()){
				LtMouseHandler handler = new LtMouseHandler(mInfo, this, null);
				addMouseListener(handler);
				addMouseMotionListener(handler);
			}
	    }
	    
	    protected void paintChildren(Graphics g) {
	    	
			super.paintChildren(g);
	    	// In locked-header mode, the canvas's selection is painted here by shifting the origin
	    	// by -mRect, so table coordinates land on the panel; the transform is restored
	    	// afterward.
	    	if(mInfo.isLockedHeader()){
				Graphics2D g2d = (Graphics2D)g;
				AffineTransform xForm = g2d.getTransform();
				g2d.translate(-mRect.x, -mRect.y);
				mInfo.getCanvas().paintSelection(g2d);
				g2d.setTransform(xForm);
			}
		}
	    
	    public Point getCanvasOffset() {
	    	// Falls back to the origin when setAreaRect has cleared the rect.
	    	if(mRect != null){
	    		return mRect.getLocation();
	    	}
	    	return new Point(0, 0);
	    }
	    
	    public Rectangle getAreaRect(){
	    	return mRect;
	    }
	    
	    public void setAreaRect(Rectangle rect){
	    	mRect = rect;
	    }

	    public int getAreaType(){
	    	return 8;
	    }
	    
	}
    
    
    /**
     * Keeps the plain text for width measurement and the core string (text plus footnote marker)
     * so that refreshSelectedLayerLabels can rewrap it with new font HTML.
     */
    public static class LayerLabel extends JLabel{
    	
    	
		String text;
		String htmlCoreString;

    	public LayerLabel(String str, String text, String htmlCoreString, boolean disabled){
    		super(str);
    		this.text = text;
    		this.htmlCoreString = htmlCoreString;
    		
    		if(disabled){
    			setForeground(Color.gray);
    			setEnabled(false);
    		}
    	}
    }
    
    
    /**
     * The combo box shows toString, which is the possibly HTML display text; text holds the plain
     * category name.
     */
    public static class ComboItem {
    	String display;
    	String text;
    	ComboItem(String display, String text){
    		this.display = display;
    		this.text = text;
    	}
    	public String toString() {
    		return display;
    	}
    }
    
    
    /**
     * A footnote marker string plus whether it renders as superscript or subscript.
     */
    public static class FootnoteInfo {
    	final String marker;
    	final boolean superScript;
    	FootnoteInfo(String marker, boolean superScript){
    		this.marker = marker;
    		this.superScript = superScript;
    	}
    }

}
