/*
 * Builds a table-properties tab where the user picks one or more of 19 named border areas and sets
 * each one's line style and color. The border list, the line-style combo, the color drop button
 * and a clickable preview canvas all drive one BordersUIProperties object. Selecting list entries
 * loads their current style into the controls. Changing the style or color writes to the preview
 * and marks the matching area dirty, and clicking the preview hit-tests the click to select a list
 * entry. initTab must run after construction to load the data and attach listeners, and applyTab
 * then turns every dirty area into an undoable edit.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.dialogs.BasePropTabPanel;
import com.ibm.statistics.lighttable.ui.edit.dialogs.LtBaseDialog;
import com.ibm.statistics.lighttable.ui.edit.dialogs.LtBasePropDialog;
import com.ibm.statistics.lighttable.ui.edit.dialogs.PreviewCanvas;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.spss.shared.export.table_look.BaseTableProperties;
import com.spss.shared.export.table_look.BordersProperties;
import com.spss.uitools.controls.BaseList;
import com.spss.uitools.drop_menu_button.DropApplyEvent;
import com.spss.uitools.drop_menu_button.DropButton;
import com.spss.uitools.help.StatsHelp;
import com.spss.uitools.util.AccessibilityUtil;
import com.spss.vis.component.hit.HitInfo;
import com.spss.vis.specification.GraphSpecification;
import com.spss.vis.specification.LabelFrameSpecification;
import com.spss.vis.specification.LabelPurposeType;
import com.spss.vis.specification.Specification;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.axis.MajorTicksSpecification;
import com.spss.vis.specification.element.IntervalSpecification;
import com.spss.vis.specification.facet.FacetLevelSpecification;
import com.spss.vis.specification.facet.TableLayoutSpecification;
import com.spss.vis.specification.style.BorderStyleType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.undo.CompoundEdit;

public class TablePropBordersPanel extends BasePropTabPanel implements ActionListener, ListSelectionListener
{
	private JList 						mBorderList;
	private JComboBox 					mBorderLines;
	private DropButton 					mColorButton;
	/**
	 * Holds 19 labels whose positions are the border indexes used by getBorderStyle,
	 * getBorderColor, determineBorderIndex and getObjectArea; a label's list row is its border
	 * index.
	 */
	private static String[] 			sBorderNames = new String[19];
	private BordersUIProperties 		mBordersProperties;
	/**
	 * Holds six BorderLineType entries whose positions follow getBorderStyleTypeForImage; entry 0
	 * is the no-line choice.
	 */
	private static Object[]				sBorderLines ;
	
	static String copyright()	{ return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; }
	
	/**
	 * Label keys run from "TablePropBorders0" to "TablePropBorders18". Entry 0 gets no icon, so
	 * the renderer and toString show a text label for it instead of an image; entries 1 to 5 load
	 * "borderLine1.png" to "borderLine5.png".
	 */
	static
	{
		for( int i = 0; i < sBorderNames.length; i++ )
			sBorderNames[i] = LtResUtil.getString("TablePropBorders" + i);
		
		sBorderLines = new Object[6];
		BorderLineType mBlt;
		for( int i = 0; i < sBorderLines.length; i++)
		{
			ImageIcon ico = null;
			if(i > 0 )
				ico = new ImageIcon(LtResUtil.getImageResource("borderLine" + i + ".png"));
			mBlt = new BorderLineType(ico, getBorderStyleTypeForImage(i));
			sBorderLines[i] = mBlt;
		}
	}

	/**
	 * buildTab must run before setComponentOrder because it creates the controls that
	 * setComponentOrder registers. The properties object is created last, so initTab, which reads
	 * it, can only run after the constructor returns.
	 */
	public TablePropBordersPanel( LtBasePropDialog propDialog, LtEditorInfo lteInfo )
	{
		super( propDialog, lteInfo );
		buildTab();
		setComponentOrder();
		mBordersProperties = new BordersUIProperties(propDialog.getTableUIProp());
	}
	
	/**
	 * Clearing the modified state also clears every area's dirty flag, so a later applyTab writes
	 * nothing until another change is made.
	 */
	public void setModifiedState(boolean state)
	{
		super.setModifiedState(state);
		if(!state)
		{
			for(int i=0; i< mBordersProperties.getBorderAreas().length; i++)
				mBordersProperties.getBorderAreas()[i].setDirty(state);
		}
	}

	/**
	 * The list spans two columns over rows 0 and 1, the style label and combo sit below it, the
	 * color button sits next to the combo in row 3, and the preview fills column 2 across all four
	 * rows.
	 */
	private void buildTab()
	{
		/* create the borders section */
		JLabel borders = new JLabel( LtResUtil.getString("TablePropBordersBorder"));
		mBorderList = new BaseList(sBorderNames);
		mBorderList.setVisibleRowCount(15);
		mBorderList.setAutoscrolls(true);
		mBorderList.setBorder(BorderFactory.createEtchedBorder());
		AccessibilityUtil.makeComponentAccessible(mBorderList, borders, "TablePropBordersBorder", 
											LtResUtil.getDefaultResourceBundle());
		
		/* create the line style */
		JLabel styles = new JLabel( LtResUtil.getString("TablePropBordersStyle"));
		mBorderLines = new JComboBox(sBorderLines);
		AccessibilityUtil.makeComponentAccessible(mBorderLines, styles, "TablePropBordersStyle", LtResUtil.getDefaultResourceBundle());

		/* build the borders properties scroll pane */
		JScrollPane scroller = new JScrollPane( mBorderList );
		Dimension preferredSize = scroller.getPreferredSize();
		// Widens the list's scroll pane by 70 pixels beyond what the list alone asks for.
		preferredSize.width += 70;
		scroller.setPreferredSize(preferredSize);
		mBorderLines.setRenderer(new ComboBoxRenderer());
		
		/* build the color button */
		mColorButton = LtEditorUtil.createFillDropButton( false );
		
		/* create preview panel */
		mPreviewCanvas = new PreviewCanvas();
		mPreviewCanvas.addMouseListener(new BordersMouseHandler());

		JPanel preview = LtBaseDialog.createSamplePanel( LtResUtil.getString( "TablePropBordersBorders" ), 
										mPreviewCanvas, getDecoSampleVisSpec(), new Dimension(330, 250));

		/* GridBagLayout: adding the components to the tab */
		setBorder( BorderFactory.createEmptyBorder( 5, 3, 5, 3 ));
		setLayout( new GridBagLayout() );
		GridBagConstraints gbc1 = new GridBagConstraints();
		
		gbc1.fill = GridBagConstraints.HORIZONTAL;
		LtBasePropDialog.addUsingGBL( this, borders, gbc1, 0, 0, 2, 1, GridBagConstraints.NORTHWEST, new Insets( 5, 5, 5, 5 ) );
		gbc1.fill = GridBagConstraints.BOTH;
		gbc1.weightx = 1.0;
		gbc1.weighty = 1.0;			
		LtBasePropDialog.addUsingGBL( this, scroller, gbc1, 0, 1, 2, 1, GridBagConstraints.NORTHWEST, new Insets( 0, 5, 5, 5 ) );
		gbc1.weighty = 0.0;
		gbc1.fill = GridBagConstraints.NONE;
		gbc1.weightx = 0.0;
		LtBasePropDialog.addUsingGBL( this, styles, gbc1, 0, 2, 1, 1, GridBagConstraints.NORTHWEST, new Insets( 5, 5, 5, 5 ) );	
		LtBasePropDialog.addUsingGBL( this, mBorderLines, gbc1, 0, 3, 1, 1, GridBagConstraints.NORTHWEST, new Insets( 0, 5, 10, 5 ) );	
		LtBasePropDialog.addUsingGBL( this, mColorButton, gbc1, 1, 3, 1, 1, GridBagConstraints.NORTHWEST, new Insets( 0, 10, 10, 5 ) );
		gbc1.fill = GridBagConstraints.BOTH;
		gbc1.weightx = 1.0;
		gbc1.weighty = 1.0;			
		LtBasePropDialog.addUsingGBL( this, preview, gbc1, 2, 0, 1, 4, GridBagConstraints.FIRST_LINE_START, new Insets( 5, 5, 5, 5 ) );
	}
	
	/**
	 * The controls are reset and the data loaded before any listener is attached, so these first
	 * settings do not write back or mark anything dirty.
	 */
	protected void initTab( )
	{
		initControlsAsDefault();
		mBordersProperties.initLoad();
		/*
		 * Add a "fake" decoration property so the preview will be rendered in a 
		 * bordered style area.
		 */
		mBordersProperties.applyFakeBorderDecorationToDecoPreview();
		
		mBorderList.addListSelectionListener(this);
		mBorderLines.addActionListener(this);
		mColorButton.addActionListener(this);
		
		//select the default border area
		mBorderList.setSelectedIndex(1);
	}
	
	/**
	 * Only non-null areas flagged dirty produce an edit, and all of them are added to the same
	 * compEdit, so they undo as one step; the loop index is the area index, not a border index.
	 */
	protected void applyTab( CompoundEdit compEdit )
	{
		for(int i = 0; i < mBordersProperties.getBorderAreas().length; i++)
		{
			BordersProperties.BordersPropArea bpa = mBordersProperties.getBorderAreas()[i];
			if(bpa != null && bpa.isDirty())
			{
				mBordersProperties.updateTableLookHashtable(compEdit, i, LtResUtil.getString("TablePropUndoEditPresName"));
			}
		}
	}
   
	protected void launchHelp()
	{
		StatsHelp.getStatsHelp().showHelp( StatsHelp.Book.BASE, "idh_idd_tableprop_borders" );
	}
	
	protected void setComponentOrder()
	{
		mComponentOrder.add( mBorderList );
		mComponentOrder.add( mBorderLines );
		mComponentOrder.add( mColorButton );
	}
	
	/**
	 * Defaults are the first combo entry, which has no line, and white.
	 */
	private void initControlsAsDefault()
	{
		mBorderLines.setSelectedIndex(0);
		mColorButton.setUserSelectedColor(Color.white);
	}
	
	/*
	 * Mark the border area that's been altered as dirty.
	 */
	private void setDirty(int arrayIndex)
	{
		mBordersProperties.getBorderAreas()[arrayIndex].setDirty(true);
		setModifiedState(true);
		firePreviewXmlChangeEvent();
	}
	
	/**
	 * Each selected border is mapped to its area, and the button's color always applies. When the
	 * combo shows no entry, which loadStyleToControls sets for a mixed selection, each border
	 * keeps its own stored style, so changing only the color does not flatten differing styles.
	 * Several border indexes can map to one area, which is then marked dirty once per border.
	 */
	private void updatePreview(int[] borderIndexes)
	{
		for(int borderIndex: borderIndexes)
		{
			int arrayIndex = mBordersProperties.getObjectArea(borderIndex);
			Color color = mColorButton.getUserSelectedColor();
			BorderLineType blt = (BorderLineType)mBorderLines.getSelectedItem();
			BorderStyleType bst = (blt != null) ? blt.mStyleType 
					: getBorderStyle(mBordersProperties.getBorderAreas()[arrayIndex].getBorderStyleHolder(), borderIndex);
			mBordersProperties.updatePreview(borderIndex, color, bst);
			setDirty(arrayIndex);
		}	
	}
	
	/**
	 * mDoListening is turned off while the controls are set, so actionPerformed ignores the events
	 * these changes fire and nothing is written back. The color comes from the first border only.
	 * Styles are compared by identity, and the loop stops at the first mismatch. Example:
	 * selecting borders 0 and 3 with solid and dashed lines leaves the combo empty.
	 */
	private void loadStyleToControls(int borderIndexes[])
	{
		mDoListening = false;
		initControlsAsDefault();
		
		Color testColor = null;
		BorderStyleType testBst = null;
		boolean isTheSame = true;
		for(int i=0; i< borderIndexes.length; i++)
		{
			int borderIndex  = borderIndexes[i];
			int arrayIndex = mBordersProperties.getObjectArea(borderIndex);
			BordersProperties.BorderStyleHolder holder = mBordersProperties.getBorderAreas()[arrayIndex].getBorderStyleHolder();
			
			//color
			Color color = getBorderColor(holder, borderIndex); 
			if(i == 0)
			{
				testColor = color;
			}
			//style
			BorderStyleType bst = getBorderStyle(holder, borderIndex); 
			if(i == 0)
			{
				testBst = bst;
			}
			//check for multi select
			if(bst != testBst)
			{
				isTheSame = false;
				break;
			}
		}
		// A fully transparent stored color is shown as transparent white, whatever its RGB values
		// are.
		if(testColor != null)
		{
			if(testColor.getAlpha() == 0)
				mColorButton.setUserSelectedColor(new Color(255, 255, 255, 0));
			else
				mColorButton.setUserSelectedColor(testColor);
		}
		// If the first border has no stored style, the combo stays at the default entry 0, even
		// when later borders differ.
		if(isTheSame && testBst != null)
		{
			mBorderLines.setSelectedIndex(getBorderLineIndex(testBst));
		}
		else if(!isTheSame && testBst != null)
		{
			mBorderLines.setSelectedItem(null);
			
		}
		mDoListening = true;
	}
	
	/**
	 * Returns 0, the no-line entry, when no combo entry carries the given style.
	 */
	private int getBorderLineIndex(BorderStyleType bst)
	{
		int index = 0;
		for(int i = 0; i < mBorderLines.getModel().getSize(); i++)
		{
			if(((BorderLineType)mBorderLines.getItemAt(i)).mStyleType == bst)
			{
				index = i;	
				break;
			}
		}
		return index;
	}
	
	/**
	 * Maps a border index to the side of its area's holder that the border draws: top uses slot 0,
	 * left 1, bottom 2 and right 3. Example: border 9 is a right border, so slot 3 is read. A null
	 * holder or an index outside 0 to 18 gives null.
	 */
	private BorderStyleType getBorderStyle(BordersProperties.BorderStyleHolder holder, int borderIndex)
	{
		BorderStyleType bst = null;
		if(holder == null)
			return bst;
		switch(borderIndex)
		{
			case 0:
			case 3:
			case 7:
			case 15:
				//top
				bst = holder.getBorderType(0);
				break;
			case 1:
			case 5:
			case 13:
				//left
				bst = holder.getBorderType(1);
				break;
			case 2:
			case 6:
			case 9:
			case 14:
			case 17:
			case 18:
				//right
				bst = holder.getBorderType(3);
				break;
			case 4:
			case 8:
			case 10:
			case 11:
			case 12:
			case 16:
				//bottom
				bst = holder.getBorderType(2);
				break;
		}
		return bst;
	}

	/**
	 * Uses the same index-to-side mapping as getBorderStyle, so a border's color and style always
	 * come from the same slot.
	 */
	private Color getBorderColor(BordersProperties.BorderStyleHolder holder, int borderIndex)
	{
		Color color = null;
		if(holder == null)
			return color;
		switch(borderIndex)
		{
			case 0:
			case 3:
			case 7:
			case 15:
				//top
				color = holder.getColor(0);
				
				break;
			case 1:
			case 5:
			case 13:
				//left
				color = holder.getColor(1);
				break;
			case 2:
			case 6:
			case 9:
			case 14:
			case 17:
			case 18:
				//right
				color = holder.getColor(3);
				break;
			case 4:
			case 8:
			case 10:
			case 11:
			case 12:
			case 16:
				//bottom
				color = holder.getColor(2);
				break;
		}
		return color;
	}

	/**
	 * Converts the click to unscaled preview coordinates and tests each hit area's first shape
	 * bounds. An edge counts as clicked when it lies within PAD pixels of the click: with the
	 * click at x = 100, a shape whose maxX is 102 counts as a right-edge hit. The specification
	 * type decides which group of border indexes applies, and the first match in hit-info order
	 * wins; -1 means no border was hit.
	 */
	private int determineBorderIndex(Point point)
	{
		int borderToSelect = -1;
		//hit tolerance around a border edge
		int PAD = 3;
		
		Point unscaledPt = mPreviewCanvas.convertToUnscaledPoint(point);
		Collection<HitInfo> s = mPreviewCanvas.getHitInfos();
		Iterator<HitInfo> iterator = s.iterator();
		
		// Header tick rectangles are collected once before the loop, because the interval branch
		// needs them for every interval hit.
		ArrayList<Rectangle> rowDimRects = getDimRects(true);
		ArrayList<Rectangle> colDimRects = getDimRects(false);
		for( int i = 0; i < s.size(); i++ )
		{
			HitInfo info = iterator.next();
			String subType = info.getSubType();
			Specification spec = info.getSpecification();
			Shape[] sa = info.getShapes();
			// Hit areas that have no shapes are skipped, since they have no bounds to test.
			if( sa != null && sa.length > 0 )
			{	//convert the real coordinates to something more manageable.
				Rectangle r = sa[0].getBounds();
				double maxX = r.getMaxX();
				double minX = r.getX();
				double minY = r.getY();
				double maxY = r.getMaxY();
				
				boolean right = (maxX >= unscaledPt.x - PAD) && (maxX <= unscaledPt.x + PAD);
				boolean left = (minX >= unscaledPt.x - PAD) && (minX <= unscaledPt.x + PAD);
				boolean top = (minY >= unscaledPt.y - PAD) && (minY <= unscaledPt.y + PAD);
				boolean bottom =( maxY >= unscaledPt.y - PAD) && (maxY <= unscaledPt.y + PAD);
				
				//table area
				if(spec instanceof VisualizationSpecification)
				{
					// Edges are checked in the order top, left, right, bottom, so a click on a
					// corner selects the top border.
					if(top)
						return 7;
					else if(left)
						return 5;
					else if(right)
						return 6;
					else if(bottom)
						return 8;
				}
				//legend, map, axis area
				else if(spec instanceof GraphSpecification && !"cell".equals(subType))
				{
					if(top)
						return 3;
					else if(left)
						return 1;
					else if(right)
						return 2;
					else if(bottom)
						return 4;
				}
				//titles / footnotes / layers = table width
				else if(spec instanceof LabelFrameSpecification)
				{
					LabelPurposeType lpt = ((LabelFrameSpecification)spec).getLabelChild().getLabelPurpose();
					// && binds tighter than ||, so a title matches on its bottom edge, while a
					// layer or sub-sub-title matches on its top edge; each case returns border 0.
					if(lpt == LabelPurposeType.TITLE && bottom || 
						(lpt == LabelPurposeType.LAYER || lpt == LabelPurposeType.SUB_SUB_TITLE) && top) 
					{
						return 0;
					}
				}
				//column header and row label stub areas
				else if(spec instanceof TableLayoutSpecification)
				{
					if(right)
						return 9;
					else if(bottom)
						return 10;
				}
				//row header and column label area
				else if(spec instanceof MajorTicksSpecification)
				{
					FacetLevelSpecification fls = (FacetLevelSpecification)spec.findAncestorOfType(FacetLevelSpecification.class);
					
					if(CommonPreview.isOnRowHeader(fls) && BaseTableProperties.isCategoryFacetLevel(fls))
					{
						boolean innermost = CommonPreview.isInnerMost(fls, true); 
						if(right && !innermost)
						{
							return 14;	
						}
						else if(left && r.width > 1 && (!innermost || CommonPreview.isFacetLevel6Visible()))
						{
							return 13;	
						}
					}
					else if(!CommonPreview.isOnRowHeader(fls) && BaseTableProperties.isCategoryFacetLevel(fls) && r.width > 1)
					{
						if(top)
						{
							return 15;	
						}
						else if(bottom && !CommonPreview.isInnerMost(fls, false))
						{
							return 16;	
						}
					}
				}
				//column facet area
				else if(spec instanceof IntervalSpecification)
				{
					// Inside the data area, the bottom edges of non-innermost row header ticks
					// give border 12, and the right edges of column ticks give 18. Only after
					// those does the cell's own bottom edge (11) or right edge (17) count.
					Iterator<Rectangle> itr = rowDimRects.iterator();
					while(itr.hasNext()) 
					{
						Rectangle rect = itr.next(); 
						if(rect.getMaxY() >= unscaledPt.y - PAD && rect.getMaxY() <= unscaledPt.y + PAD)
						{
							return 12;
						}
					}
					itr = colDimRects.iterator();
					while(itr.hasNext()) 
					{
						Rectangle rect = itr.next(); 
						if(rect.getMaxX() >= unscaledPt.x - PAD && rect.getMaxX() <= unscaledPt.x + PAD)
						{
							return 18;
						}
					}
					if(bottom)
					{
						return 11;	
					}
					else if(right)
					{
						return 17;	
					}
				}
			}
		}
		return borderToSelect;
	}
	
	/**
	 * Collects the bounds of major ticks on category facet levels that are not the innermost
	 * level, from the row header side when row is true and from the column side otherwise. Shapes
	 * one pixel wide or narrower are left out.
	 */
	private ArrayList<Rectangle> getDimRects(boolean row)
	{
		ArrayList<Rectangle> list = new ArrayList<Rectangle>();
		Collection<HitInfo> s = mPreviewCanvas.getHitInfos();
		Iterator<HitInfo> iterator = s.iterator();
		
		for( int i = 0; i < s.size(); i++ )
		{
			HitInfo info = iterator.next();
			Specification spec = info.getSpecification();
			Shape[] shapes = info.getShapes();
			if( shapes != null && shapes.length > 0 )
			{	
				//convert the real coordinates to something more manageable.
				Rectangle rect = shapes[0].getBounds();
				if(spec instanceof MajorTicksSpecification)
				{
					FacetLevelSpecification fls = (FacetLevelSpecification)spec.findAncestorOfType(FacetLevelSpecification.class);
					boolean rowHeaderMajorTickSpec = CommonPreview.isOnRowHeader(fls);
					boolean idCat = BaseTableProperties.isCategoryFacetLevel(fls);
					if(row)
					{
						if (rowHeaderMajorTickSpec && idCat && !CommonPreview.isInnerMost(fls, true) && rect.width > 1)
						{
							list.add(rect);
						}
					}
					else
					{
						if (!rowHeaderMajorTickSpec && idCat && !CommonPreview.isInnerMost(fls, false) && rect.width > 1)
						{
							list.add(rect);
						}
					}
				}
			}
		}
		return list;
	}
	
	public void hideColorPopup()
	{
		mColorButton.hidePopup();
	}
	
	/**
	 * A change in the combo, or a DropApplyEvent from any source, applies the current controls to
	 * every selected border. Other events from the color button are ignored, as is everything
	 * while mDoListening is off.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		if(mDoListening)
		{
			Object control = evt.getSource();

			if((Object)evt instanceof DropApplyEvent || control == mBorderLines)
			{
				int bordersToUpdate[] = mBorderList.getSelectedIndices(); 
				updatePreview(bordersToUpdate);
			}
		}
	}	
	
	/**
	 * Waits until the selection stops adjusting. An empty selection, such as after a click that
	 * misses every border, leaves the controls as they were. Focus is then returned to the list.
	 */
	public void valueChanged(ListSelectionEvent evt) 
	{
		if(!evt.getValueIsAdjusting())
		{
			int[] selectedBorders = mBorderList.getSelectedIndices();
			if(selectedBorders.length > 0)
			{
				loadStyleToControls(selectedBorders);
				mBorderList.requestFocusInWindow();
			}
		}
	}
	
	/**
	 * A click that hits a border selects its list row and scrolls it into view; a click elsewhere
	 * clears the selection.
	 */
	class BordersMouseHandler extends MouseAdapter
	{
		public void mouseClicked(MouseEvent e)
		{
			// get the x,y location of the mouse click
			int borderToSelect =  determineBorderIndex(e.getPoint());
			if(borderToSelect > -1)
			{
				mBorderList.setSelectedIndex(borderToSelect);
				mBorderList.ensureIndexIsVisible(borderToSelect);
			}
			else
				mBorderList.clearSelection();
	    }
	}
	
	/**
	 * Maps a combo position to a line style; the order must match the borderLine1 to borderLine5
	 * icons loaded in the static block. Any index other than 0 to 5 gives NONE.
	 */
	static private BorderStyleType getBorderStyleTypeForImage(int indexResIcon)
	{
		BorderStyleType bst  = BorderStyleType.NONE;
		switch(indexResIcon)
		{
		case 0:
			bst  = BorderStyleType.NONE;
		break;
		case 1:
			bst = BorderStyleType.SOLID;
		break;
		case 2:
			bst = BorderStyleType.DASHED;
		break;
		case 3:
			bst = BorderStyleType.THICK;
		break;
		case 4:
			bst = BorderStyleType.THIN;
		break;
		case 5:
			bst = BorderStyleType.DOUBLE;
		break;
		}
		return bst;
	}

	static class BorderLineType
	{
		ImageIcon mImageIcon;
		BorderStyleType mStyleType;
		
		BorderLineType(ImageIcon ii, BorderStyleType styleTypes)
		{
			mImageIcon = ii;
			mStyleType = styleTypes;
		}
		
		/**
		 * Gives the no-line entry a localized label and every other entry its style's name.
		 */
		public String toString()
		{
			String temp = null;
			if(mImageIcon == null)
				temp = LtResUtil.getString("IDS_NONE_PARENS");
			else	
				temp = mStyleType.toString();

			return temp;
		}
	}
	
	/**
	 * Draws styled entries as their icon alone and the no-line entry as text.
	 */
	class ComboBoxRenderer extends JLabel implements ListCellRenderer
	{
        public ComboBoxRenderer() 
        {
            setOpaque(true);
            setVerticalAlignment(CENTER);
        }

        /*
         * This method finds the image and text corresponding
         * to the selected value and returns the label, set up
         * to display the text and image.
         */
        public Component getListCellRendererComponent(
                                           JList list,
                                           Object value,
                                           int index,
                                           boolean isSelected,
                                           boolean cellHasFocus)
        {
            if (isSelected) 
            {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } 
            else 
            {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }

            //Set the icon and text.  If icon was null, say so.
			if(value instanceof BorderLineType)
			{
                ImageIcon icon = ((BorderLineType)value).mImageIcon;
                if(icon != null)
                {
	                setIcon(icon);
	                setText(null);
                }
                else 
                {
                	setIcon(null);
                	setText(value.toString());
                }	
			}
			else
			{
				// A null value appears when loadStyleToControls clears the combo for a mixed
				// selection, and it is drawn blank.
				setText((value == null) ? null : value.toString());
				setIcon(null);
			}
			
            return this;
       } 
	}
}
