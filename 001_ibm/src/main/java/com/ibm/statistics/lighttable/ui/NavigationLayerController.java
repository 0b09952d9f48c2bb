/*
 * Builds a white panel that shows, for each layer dimension of the pivot table, the dimension name
 * beside either a combo box of its categories or a fixed label when there is at most one category,
 * laid out in two GridBagLayout columns. init creates an LtLayerControlData model, stores it on
 * the editor info and fills layerComponentList in dimension order; createLayerControlPanel then
 * places the components, maps cell handles to them, selects the current layer and wires listeners.
 * Picking a combo entry builds a key from every dimension's label and value, looks up the layer
 * index and redraws the table. setActiveLayerIndex reverses this, splitting a stored key into
 * per-dimension values to select matching entries.
 */
package com.ibm.statistics.lighttable.ui;

import com.ibm.statistics.lighttable.IDisplayHeadings;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.LtLayerControlData;
import com.ibm.statistics.lighttable.ui.LtEditorRenderer.ComboItem;
import com.ibm.statistics.lighttable.ui.LtEditorRenderer.FootnoteInfo;
import com.ibm.statistics.lighttable.ui.LtEditorRenderer.LayerLabel;
import com.ibm.statistics.lighttable.ui.edit.CellPropInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.LtBasePropDialog;
import com.ibm.statistics.lighttable.util.FootnoteHandler;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * NavigationLayerController handles the layer control UI(JComboBox) on the leftside navigator.
 */

public class NavigationLayerController extends JPanel
{
    /**
     * Shared editor context; supplies the pivot table, selection manager, canvas and redraw calls
     * used throughout.
     */
    private LtEditorInfo  mEditInfo;
    /**
     * One component per dimension, so index i here pairs with index i of layerLabelList; the
     * listener and setActiveLayerIndex both depend on this parallel order.
     */
    private ArrayList<JComponent> layerComponentList = new ArrayList<JComponent>();
    private ArrayList<String>     layerLabelList;
    /**
     * Maps a key to its layer index; the listener looks it up with keys built as label plus value
     * for each dimension in turn.
     */
    private Map<String, Integer>  layerKeyIndexMap;
    /**
     * Maps a layer cell handle to the component showing it; refreshSelectedLayerLabels uses it to
     * find which controls belong to the selected cells.
     */
    private Map<Long, JComponent> mLayerCompsMap = new HashMap <Long, JComponent>();
    

    
    /**
     * Constructor
     */
    public  NavigationLayerController ( LtEditorInfo editInfo )
    {
        // Must be assigned before init, which reaches the pivot table through it.
        mEditInfo = editInfo;
        init();     
    }

    /**
     * Removes all layer controls and builds them again.
     */
    public void reset()
    {
        removeAll();
        // Both collections must be emptied because init appends to them; stale entries would shift
        // components out of step with the new dimension labels.
        layerComponentList.clear();
        mLayerCompsMap.clear();
        init();
    }
    /**
     * Applies the given cell properties to the layer labels of the selected cells.
     *
     * @param props aCellPropinfo
     */
    public void refreshSelectedLayerLabels( CellPropInfo props )
    {
        // No layer cells were mapped, so no selected cell can correspond to a layer control.
        if( mLayerCompsMap.size() == 0 ) return;
        
        for( CellData cellData : mEditInfo.getSelectionMgr().getSelectedCells() )
        {
            // Cells outside the layer control give null, and mapped combo boxes fail the
            // LayerLabel test, so only labels are restyled.
            JComponent c = mLayerCompsMap.get( cellData.getCellHandle() );
            if( c instanceof LayerLabel)
            {
                Color fg = props.getTextColor();
                // A null colour in the properties leaves the current colour unchanged.
                if( fg != null )
                    c.setForeground(fg);

                // cell background
                Color bg = props.getBkColor();
                if( bg != null )
                {
                    // Without opacity a label does not paint its background, so the colour would
                    // not show.
                    c.setOpaque(true);
                    c.setBackground(bg);
                }
                
                LayerLabel label = (LayerLabel)c;
                // Bold or italic is added only for the exact values BOLD or BOLD|ITALIC; for
                // example a style of BOLD|ITALIC (3) yields 0 + 1 + 2 = 3.
                int style = Font.PLAIN;
                if ( ( props.getFontStyle() == Font.BOLD )|| ( props.getFontStyle() == (Font.BOLD|Font.ITALIC)))
                {
                    style = style + Font.BOLD;
                }
                if ( ( props.getFontStyle() == Font.ITALIC )|| ( props.getFontStyle() == (Font.BOLD|Font.ITALIC)))
                {
                    style = style + Font.ITALIC;
                }
                // Without a family the font is left alone and only the colours above change.
                if( props.getFontFamily() != null )
                {
                    Font f = new Font( props.getFontFamily(), style, props.getFontSize()  );
                    
                    FontRenderContext frc = mEditInfo.getLightPivotTable().getFontRenderContext();
                    // Width is measured on the plain text rather than the HTML, then padded by 2;
                    // a measured width of 40.7 gives a preferred width of 42 with the old height
                    // kept.
                    Rectangle2D r2d = f.getStringBounds( label.text, frc);
                    int width = (int)r2d.getWidth(); 
                    label.setPreferredSize(new Dimension( width + 2, label.getPreferredSize().height ));
                    // Rebuilding from the core string keeps the footnote marker markup while
                    // applying the new font.
                    label.setText( buildHtmlString( label.htmlCoreString, props));
                }
            }
        }
        // The panel is resized to fit the relabelled components and revalidated so the layout is
        // recomputed.
        setSize( this.getPreferredSize() );
        this.revalidate();
    }
    /**
     * Selects the combo box entries that match the layer with the given index.
     */
    public void setActiveLayerIndex( int index )
    {
        // Indices outside 0 to size-1 of the key map are ignored.
        if( index < 0 || index >= layerKeyIndexMap.size() ) return;
        
        String key = null;
        Object value = null;
        Integer actIndex;
        // Reverse lookup by linear scan; the first key whose index matches is used.
        for( String k: layerKeyIndexMap.keySet() )
        {
            actIndex = layerKeyIndexMap.get(k);
            if( actIndex != null && actIndex.intValue() == index )
            {
                key = k;
                break;
            }
        }
        
        if( key != null )
        {
            // Each dimension label is located in the key by its first occurrence; a label that is
            // not found is treated as starting at 0.
            int pos[] = new int[layerLabelList.size()];
            List<String> kValueList = new ArrayList<String>();
            // find the positions of control labels
            for( int i = 0 ; i < layerLabelList.size() ; i++ )
            {
                pos[i] = key.indexOf(layerLabelList.get(i));
                if( pos[i] < 0 ) pos[i] = 0;
            }
            
            for( int i = 0 ; i < layerLabelList.size() ; i++ )
            {
                
                // The last dimension's value runs from the end of its label to the end of the key,
                // or is empty if nothing follows. With labels "Year" and "Region" and key
                // "Year2020RegionEast", positions are 0 and 8, giving "2020" and then "East" from
                // offset 14.
                if( i == (layerLabelList.size()-1) )
                {
                    int posLeft = pos[i] + layerLabelList.get(i).length();
                    if( posLeft < key.length() )
                        kValueList.add( key.substring(posLeft));
                    else
                        kValueList.add("");
                    break;
                }

                int posLeft  = pos[i] + layerLabelList.get(i).length();
                int posRight = pos[i+1];
                
                // Out-of-range or reversed bounds add an empty value so kValueList stays aligned
                // with the dimension indices.
                if( posLeft >=0 && posLeft < key.length() && posRight >= 0 && posRight < key.length() && posLeft <= posRight )
                {
                    kValueList.add( key.substring(posLeft, posRight));
                }else
                {
                    kValueList.add("");
                }
            }
            
            String kValue = null;
            JComboBox c = null;
            // Only combo boxes are matched; the value at the same index is compared after trimming
            // both sides, and no match leaves the selection unchanged.
            for( int i = 0 ; i < layerComponentList.size() ; i++ )
            {
                JComponent comp = layerComponentList.get(i);
                if( comp instanceof JComboBox )
                {
                    c = (JComboBox) layerComponentList.get(i);
                    if( c != null && i < kValueList.size() )
                    {
                        int count = c.getItemCount(); 
                        int j;
                        boolean found = false;
                        for( j = 0 ; j < count ; j++ )
                        {
                            ComboItem item = (ComboItem) c.getItemAt(j);
                            if( item.text.trim().equals(kValueList.get(i).trim()))
                            {
                                found = true;
                                break;
                            }
                        }
                        if( found )
                            c.setSelectedIndex(j);
                    }
                }
            }
        }
    }
    
    /**
     * Initialize the layer control.
     */
    private void init()
    {
        // Get model
        LtLayerControlData model = new LtLayerControlData( mEditInfo.getLightPivotTable());
        // The model is stored on the editor info so other editor code can reach the same layer
        // data.
        mEditInfo.setLayerControlData( model );
        
        layerLabelList = model.getDimensionLabels(); 
        
        // Construct components
        LinkedHashSet<String>[]      layerArray = model.getCategoriesArray();
        layerKeyIndexMap = model.getKeyIndexMap();
        
        // Every control created here uses the table's default layer font.
        Font font = mEditInfo.getLightPivotTable().getLayerFormat().getFont();          // default layer font
        for (int i = 0; i < layerLabelList.size(); i++)
        {
            // Zero or one category gives a label; addLabel still adds an empty placeholder for
            // zero so every dimension gets exactly one component.
            int count = layerArray[i].size();
            if( count <= 1 )
            {
                addLabel( layerArray[i], font , model, i, mEditInfo);
            }
            else
            {
                addComboBox( layerArray[i], font, model, i, mEditInfo);
            }
        }
        
        // Create layer control panel
        createLayerControlPanel( mEditInfo, layerComponentList, model );
    }
    
    /**
     * addComboBox() will add a combobox on the navigation panel if the layer control has more than one choice.
     */
    private void addComboBox(LinkedHashSet<String> choiceList, Font font, LtLayerControlData model, int layerIndex, LtEditorInfo editInfo )
    {
        JComboBox category = new JComboBox();
        category.setFont( font );
        category.setFocusable( false );
        // Category footnote positions start at 1 because position 0 holds the footnotes of the
        // dimension name itself.
        int index = 1;
        for( String label : choiceList )
        {
            String value = label; 
            FootnoteInfo marker = getLayerFootnotesMarker( model, layerIndex, index, editInfo );
            // When footnotes exist the entry becomes HTML with the marker appended; otherwise the
            // plain category text is shown.
            if( marker != null )
                value = "<html>" + label  +  getHTMLMarker( marker ) + "</html>";
            category.addItem(new ComboItem(value, label));
            index++;
        }
        // Appended in dimension order, matching the label index.
        layerComponentList.add(category);
    }

    /**
     * addLabel() will add a label instead of a combo box when the layer control has only one choice.
     */
    private void addLabel(LinkedHashSet<String> choiceList, Font font, LtLayerControlData model, int layerIndex, LtEditorInfo editInfo)
    {
        CellData cellData;
        if( choiceList.size() == 1 )
        {
            // Column 1 of the layer label cells holds the value cell, whose style is used for the
            // HTML text.
            cellData = mEditInfo.getLightPivotTable().getLayerLabelCellAt( layerIndex, 1 );
            Iterator iter = choiceList.iterator();
            FootnoteInfo marker = getLayerFootnotesMarker( model, layerIndex, 1, editInfo );
            String value = (String)iter.next();
            String markerString = (marker != null) ? getHTMLMarker( marker ) : "";
            String htmlString = value + markerString;
            // The label keeps the styled HTML, the plain value and the unstyled value-plus-marker
            // string, which refreshSelectedLayerLabels later rebuilds from.
            LayerLabel label = new LayerLabel( buildHtmlString(htmlString, cellData), value, htmlString, false );
            label.setFont(font);
            layerComponentList.add(label);
        }
        else
        {
            // Empty placeholder keeps the component list aligned with the dimension labels.
            layerComponentList.add( new LayerLabel( "", "", "", false)); 
        }
    }

    /**
     * Paint the children
     */
    @Override
    protected void paintChildren ( Graphics g )
    {
        // Children are painted first so the selection overlay lands on top of them.
        super.paintChildren( g );
        
        // With a locked header no selection highlight is drawn.
        if ( mEditInfo.isLockedHeader() ) { return; }
        
        Graphics2D graphics = ( Graphics2D ) g;
        graphics.setColor( Color.white );
        // XOR with white over black inverts the pixels under each selection rectangle, so
        // highlighted controls stay readable.
        graphics.setXORMode( Color.black );
        
        for ( SelectionArea sa : mEditInfo.getSelectionMgr().getSelectedCellRects() )
        {
            Rectangle r = sa.getRect();
            // Selection rectangles are in canvas coordinates and must be converted into this
            // panel's space.
            graphics.fill( SwingUtilities.convertRectangle( mEditInfo.getCanvas(), r, this));
        }
    }

    /**
     * createLayerControlPanel() aligns labels and combo boxes in two columns, 
     * and it also handles background colors and texts colors of layer control labels.
     * It also saves the mapping of components label vs combo box.
     *
     */
    private void  createLayerControlPanel ( LtEditorInfo editInfo, ArrayList<JComponent> plist, LtLayerControlData model )
    {
        this.setOpaque( true );
        this.setBackground( Color.white );
        this.setLayout( new GridBagLayout() );
        GridBagConstraints constraints = new GridBagConstraints();
        // Zero weights keep the rows packed; only the last row later takes the spare space.
        constraints.weightx = 0.0D;
        constraints.weighty = 0.0D;

        LightPivotTable pt = editInfo.getLightPivotTable();
        int flags = GridBagConstraints.LINE_START;
        Insets labIns =  new Insets( 0, 5, 1, 0 );
        
        for( int i = 0 ; i < layerLabelList.size() ; i++ )
        {
            // Rows are offset by one when the title is showing; column 0 is the dimension name
            // cell.
            CellData cellData = pt.getLayerLabelCellAt(( pt.isTitleShowing() ? 1 : 0 ) + i, 0);
            // Position 0 fetches footnotes attached to the dimension name.
            FootnoteInfo marker = getLayerFootnotesMarker( model, i, 0, editInfo );
            String value = layerLabelList.get(i);
            String markerString = (marker != null) ? getHTMLMarker( marker ) : "";
            String htmlString = value + markerString;

            int[] rolesFG = pt.getDisplayHeadings().LayerHeadingGetRoles(i, pt.getLayerHandle(), true);
            // The last argument is true unless the first foreground role returned for this layer
            // heading is the dimension role.
            LayerLabel label = new LayerLabel( buildHtmlString(htmlString, cellData), value, htmlString, (rolesFG[0] != IDisplayHeadings.ROLE_DIMENSION ) );
            
            // Background and text colours are copied from the cell only when it defines them.
            if( cellData != null && cellData.getBackgroundColor() != null )
            {
                label.setOpaque(true);
                label.setBackground(cellData.getBackgroundColor());
            }
            if( cellData != null && cellData.getTextColor() != null )
                label.setForeground(cellData.getTextColor());
            if( cellData != null )
                mLayerCompsMap.put(cellData.getCellHandle(), label );
            
            // Add label
            LtBasePropDialog.addUsingGBL(this, label, constraints, 0, i, 1, 1, flags, labIns);
            
            // Giving the final row weight 1 makes it absorb leftover space, keeping all rows at
            // the top left instead of spread out.
            if( i == layerLabelList.size()-1 )
            {
                constraints.weightx = 1.0D;
                constraints.weighty = 1.0D;
            } 
            
            // Relies on init having created exactly one component per dimension in plist.
            LtBasePropDialog.addUsingGBL(this, plist.get(i), constraints, 1, i, 1, 1, flags, labIns);
            
            cellData = pt.getLayerLabelCellAt(( pt.isTitleShowing() ? 1 : 0 ) + i, 1 );
            // The value cell maps to the control itself, so selecting that cell can restyle a
            // single-value label.
            if( cellData != null )
                mLayerCompsMap.put(cellData.getCellHandle(), plist.get(i) );
        }
        
        // With only one layer there is no other layer to select.
        if ( pt.getLayerCount() > 1 )
        {
            // Runs before addListeners, so the initial selection made here cannot trigger a layer
            // switch.
            setActiveLayerIndex( pt.getCurrentLayerIndex() );
        }
        
        Rectangle tableBounds = pt.getTableBoundingRect();
        Insets cellInsets = pt.getCellInsets( 8, null );
        int[] m_RowHeights = pt.getTableMeasurer().getRowHeights();

        int m_ColumnLeftWidth = tableBounds.x + cellInsets.left;
        int m_RowTopHeight = tableBounds.y + cellInsets.top;

        if( pt.isTitleShowing() )
        {
            m_RowTopHeight += m_RowHeights[0];
        }
        
        // Listeners are attached last, after components exist and the initial selection is set.
        addListeners( editInfo );
    }
    
    private String buildHtmlString( String str, CellData cellData )
    {
        String fontString = "";
        LightPivotTable pt = mEditInfo.getLightPivotTable();
        // A cell with its own style supplies family, weight, slant and size; otherwise the table's
        // caption font is used. Output looks like <html><font style="font-family:sans-serif;
        // font-weight:bold; ...">Year</font></html>.
        if( cellData != null && cellData.isStyleSet() )
        {
           // try to use CSS to support cell text styles
           fontString = String.format( "<font style=\"font-family:%s; font-weight:%s; font-style: %s; font-size:%.1fpt\">",
                   getFontFamily( cellData.getFontFamily() ),
                   cellData.isBold() ? "bold" : "normal",
                   cellData.isItalic() ? "italic" : "normal",
                   (float) cellData.getFontSize() );
        }else
        {
            Font f = pt.getCaptionFont(); 
            fontString = String.format( "<font style=\"font-family:%s; font-weight:%s; font-style: %s; font-size:%.1fpt\">",
                  getFontFamily( f.getFontName() ),
                  f.isBold() ? "bold" : "normal",
                  f.isItalic() ? "italic" : "normal",
                  (float) f.getSize());
        }
        return "<html>" + fontString + str +"</font></html>";
    }
    
    private String buildHtmlString( String str, CellPropInfo props )
    {
        // Same CSS format, with bold and italic derived from the exact style values as in
        // refreshSelectedLayerLabels.
        String fontString = String.format( "<font style=\"font-family:%s; font-weight:%s; font-style: %s; font-size:%.1fpt\">",
                getFontFamily( props.getFontFamily() ),
                ( props.getFontStyle() == Font.BOLD ) || ( props.getFontStyle() == (Font.BOLD|Font.ITALIC))? "bold" : "normal",
                ( props.getFontStyle() == Font.ITALIC ) || ( props.getFontStyle() == (Font.BOLD|Font.ITALIC))? "italic" : "normal",
                (float) props.getFontSize());
        return "<html>" + fontString + str +"</font></html>";
    }
    
    private String getHTMLMarker ( FootnoteInfo marker )
    {
        // The footnote handler's superscript setting decides between sup and sub tags.
        if ( marker.superScript )
        {
            return "<sup>" + marker.marker + "</sup>";
        }
        return "<sub>" + marker.marker + "</sub>";
    }
    
    private String getFontFamily ( String fontFamily )
    {
        // Java logical font names are mapped to CSS generic families; any other name is passed
        // through unchanged.
        if ( fontFamily.equals( "Serif" ) ) { return "serif"; }
        else if ( fontFamily.equals( "SansSerif" ) || fontFamily.equals( "Dialog" ) || fontFamily.equals( "DialogInput" ) ) { return "sans-serif"; }
        else if ( fontFamily.equals( "Monospaced" ) ) { return "monospace"; }
        else
            return fontFamily;
    }
    
    /**
     * getLayerFootnotesMarker() will get the layer footnotes from model and return the corresponding Marker string
     */
    private FootnoteInfo getLayerFootnotesMarker ( LtLayerControlData model, int level, int position, LtEditorInfo editInfo )
    {
        FootnoteHandler fnHandler = editInfo.getLightPivotTable().getFootnoteHandler();
        // Position 0 means the dimension name, 1 upward the categories in order.
        int ids[] = model.getLayerFootnotes( level, position );
        FootnoteInfo fnInfo = null;
        StringBuffer buf = new StringBuffer();
        
        // Markers are joined with commas, so ids whose markers are "a" and "b" give "a,b".
        if( ids != null && ids.length > 0 )
        {
            boolean first = true;
            for( int id : ids )
            {
                if( first )
                {
                    buf.append( fnHandler.getMarker( id ));
                    first = false;
                }
                else
                {
                    buf.append( ',' ).append( fnHandler.getMarker( id ));
                }
            }
        }
        
        // No ids, or only empty markers, yields null, and callers then add no marker markup.
        if( buf.length() > 0 )
        {
            fnInfo = new FootnoteInfo( buf.toString(), fnHandler.getUseSuperScripts() );
        }
        return fnInfo;
    }

    /**
     * addListeners will add listeners to combo boxes on the layer control panel.
     */
    private void addListeners( final LtEditorInfo editInfo )
    {
        for( JComponent c : layerComponentList)
        {
            // Labels have nothing to choose, so only combo boxes receive listeners.
            if( c instanceof JComboBox )
            {
                ((JComboBox)c).addActionListener( new ActionListener() 
                {
                    public void actionPerformed( ActionEvent ae )
                    {
                        LayerLabel label;
                        ComboItem   item;
                        // get the combo boxes and labels ( constant ) on the layer control
                        // and combine the key to detect the new layer.
                        
                        StringBuffer keyStr = new StringBuffer();
                        // Rebuilds the full key from every dimension, using the current selection
                        // of each combo box and the fixed text of each label, e.g. "Year" + "2020"
                        // + "Region" + "East".
                        for ( int i = 0; i < layerLabelList.size() ; i++ )
                        {
                            JComponent c = layerComponentList.get(i);
                            if( c instanceof JComboBox )
                            {
                                item = (ComboItem) ((JComboBox)c).getSelectedItem();
                                keyStr.append( layerLabelList.get(i)  ).append( item.text );
                            }
                            else if( c instanceof LayerLabel )
                            {
                                label = (LayerLabel)c;
                                keyStr.append( layerLabelList.get(i) ).append( label.text );
                            }
                        }
                        Integer index = layerKeyIndexMap.get( keyStr.toString().trim() );
                        // A combination with no matching layer leaves the table unchanged.
                        if( index != null )
                        {
                            // Order matters: the new layer index is set first, then visible state
                            // is converted, the canvas is resized with a 5 pixel margin, the
                            // renderer is cleared and the table is reloaded.
                            mEditInfo.getLightPivotTable().setCurrentLayerIndex(index);
                            editInfo.convertActual2Visible();
                            Dimension dim = mEditInfo.getLightPivotTable().getTableSize();
                            editInfo.getCanvas().setPreferredSize( new Dimension( dim.width + 5, dim.height + 5 ));
                            editInfo.setRenderer(null);
                            editInfo.reloadAndRedrawTable();
                            // The navigator refresh is deferred until the current combo event has
                            // finished processing.
                            SwingUtilities.invokeLater( new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    editInfo.refreshNavigator(true);
                                }
                            });
                        }
                    }
                });
            }
        }
    }
}
