package com.ibm.statistics.lighttable.data;

import com.ibm.statistics.lighttable.IDisplayHeadings;
import com.ibm.statistics.lighttable.LightPivotTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Class to extract useful information for representing a layer.
 */
public class LtLayerControlData {

	@SuppressWarnings("unused")
	static String copyright() {
	  return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; //$NON-NLS-1$
	}

  /**
   * Contains the LightPivotTable instance
   */
  private LightPivotTable mTable;

  /**
   * Maps a key of category positions (joined by ';') to the layer index
   */
  private Map<String, Integer> mKeyIndexMap;

  /**
   * Maps a layer index to the positions of the dimensions having more than one category
   */
  private Map<Integer, String> mIndexKeyMap;

  /**
   * A list of unique categories in a LinkedHashSet per dimension. 
   */
  private LinkedHashSet<String>[] mCategoriesArray;
  
  /**
   * An arraylist of dimension labels, one per layer dimension.
   */
  private ArrayList<String>mDimensionLabels;

  /**
   * A map containing key=layer index and value=array list of dimension labels and categories.
   */
  private Map<Integer, ArrayList<ArrayList<String>>> mLayerLabels;

  /**
   * A map of keys and corresponding footnote indexes for all categories of all dimension.
   * Help in displaying layer panel tooltips.
   */
  private HashMap<String, int[]> mFootnotesMap;

	/**
	 * Constructor
	 */
	public LtLayerControlData(LightPivotTable table) {
	  mTable = table;
	  parse();
	}
	
	/**
	 * Obtain and save all the information we need to draw ourselves
	 */
	@SuppressWarnings("unchecked")
	private void parse() {
    /*
     * Extract all the necessary information from the native calls.
     */
	  mFootnotesMap = new HashMap<String, int[]>();
	  mDimensionLabels = new ArrayList<String>();
    long[] dimensionHandles = mTable.getPivotTable().GetLayerDimensions(mTable.getTableHandle());
    long handle;
    HeaderCellData dimCellData = new HeaderCellData();
    int i = 0;
    if (dimensionHandles != null) {
      for (long aHandle : dimensionHandles) {
        // load dimension labels
        dimCellData.setFootnotesIndexArray(null);
        mTable.getCellText().fillInCellDataEx(dimCellData, mTable.getTableHandle(), aHandle, mTable.getCellFormatter());
        mDimensionLabels.add(dimCellData.getCellText());
        int[] listIndexes = dimCellData.getFootnotesIndexArray();
        if (listIndexes != null && listIndexes.length > 0) {
          // the dimension label itself uses category index 0
          mFootnotesMap.put(makeFootnoteKey(i, 0), listIndexes);
        }
        i++;
      }
    }
    
    // With no layer dimensions the maps and category array stay null.
    if(mDimensionLabels.size() == 0)return;
    
    int dimCount = dimensionHandles.length;
    
    // collect the roles of each layer heading dimension, up to and including role 3
    ArrayList<Integer> roles = new ArrayList<Integer>();
    int headingDimCount = mTable.getDisplayHeadings().LayerHeadingGetNumDimensions(mTable.getLayerHandle());
    int[] roleStarts = new int[headingDimCount];
    for (int dim = 0; dim < headingDimCount; dim++) {
      roleStarts[dim] = roles.size();
      for (int role : mTable.getDisplayHeadings().LayerHeadingGetRoles(dim, mTable.getLayerHandle(), true)) {
        roles.add(Integer.valueOf(role));
        // Roles for each dimension are taken up to and including the first role 3.
        if (role == IDisplayHeadings.ROLE_CATEGORY) {
          break;
        }
      }
    }
    int[] roleArray = new int[roles.size()];
    for (int r = 0; r < roleArray.length; r++) {
      roleArray[r] = roles.get(r);
    }
    
    if (dimCount == 1 && roleArray.length > 0) {
      // walk the layers until a title differs from the dimension label
      String dimLabel = mDimensionLabels.get(0);
      long titleHandle = mTable.getDisplayHeadings().LayerHeadingConstruct(mTable.getTableHandle(), true);
      if (titleHandle != 0) {
        CellData titleCellData = new CellData();
        while (mTable.getDisplayHeadings().LayerHeadingNextLayer(titleHandle)) {
          long[] titleHandles = mTable.getDisplayHeadings().LayerHeadingGetLayerTitles(titleHandle);
          if (roleArray[0] == IDisplayHeadings.ROLE_GROUP && titleHandles.length > 0) {
            mTable.getCellText().fillInCellDataEx(titleCellData, mTable.getTableHandle(), titleHandles[0], mTable.getCellFormatter());
            if (!dimLabel.equals(titleCellData.getCellText())) {
              break;
            }
          }
        }
      }
      // The title walk runs only for a single layer dimension whose first role is 2.
      mTable.getDisplayHeadings().LayerHeadingDestroy(titleHandle);
    }
    
    mKeyIndexMap = new HashMap<String, Integer>();
    mIndexKeyMap = new HashMap<Integer, String>();
    
    handle = mTable.getDisplayHeadings().LayerHeadingConstruct(mTable.getTableHandle(), true);
    if (handle != 0) {
      CellData cellData = new CellData();
      mCategoriesArray = new LinkedHashSet[dimCount];
      ArrayList<String>[] categoryTexts = new ArrayList[dimCount];
      LinkedHashSet<Integer>footnoteSet = new LinkedHashSet<Integer>();
      for(int dim = 0; dim < dimCount; dim++){
        mCategoriesArray[dim] = new LinkedHashSet<String>();
        categoryTexts[dim] = new ArrayList<String>();
    		long[] categoryNodeHandles = mTable.getPivotTable().GetLayerCategoryNodes(mTable.getTableHandle(), dim);
    		
        /*
         * The node array holds, for each category, the number of nodes
         * followed by the node handles themselves.
         */
        if(categoryNodeHandles.length > 0){
        	// colNumber starts at 1 so category footnote keys do not clash with the dimension
        	// label's key at index 0.
        	int colNumber = 1;
        	// The first entry is the node count of the first category; each later count follows
        	// right after the previous category's nodes.
        	int kidCount = (int)categoryNodeHandles[0];
        	int nodeIndex = 1;
        	while(nodeIndex < categoryNodeHandles.length){
        		String rowText = "";
        		footnoteSet.clear();
            for(int j = 0; j < kidCount; j++){
              mTable.getCellText().fillInCellDataEx(cellData, mTable.getTableHandle(), categoryNodeHandles[nodeIndex + j], mTable.getCellFormatter());
              if(cellData.getCellText() != null && cellData.getCellText().length() > 0){
                rowText += cellData.getCellText() + " ";
              }
              int[] cellFootnoteIndexes = cellData.getFootnotesIndexArray();
              if (cellFootnoteIndexes != null) {
                for (int aFootnoteIndex : cellFootnoteIndexes) {
                  footnoteSet.add(aFootnoteIndex);
                }
              }
              // set to null
              cellData.setFootnotesIndexArray(null);
            }
            if (footnoteSet.size() > 0) {
              Integer aFootnoteIndex[] = footnoteSet.toArray(new Integer[0]);
              int[] footnoteIndexes = new int[footnoteSet.size()];
              for (int j = 0; j < footnoteIndexes.length; j++) {
                footnoteIndexes[j] = aFootnoteIndex[j].intValue();
              }
              mFootnotesMap.put(makeFootnoteKey(dim, colNumber), footnoteIndexes);
            }
        		
        		// Duplicate category texts collapse in the LinkedHashSet, so positions in it can
        		// drift from the category positions reported for layers.
        		mCategoriesArray[dim].add(rowText.trim());
        		categoryTexts[dim].add(rowText.trim());
          	// skip this category's nodes to reach the next count entry
        		nodeIndex += kidCount;
        		if (nodeIndex < categoryNodeHandles.length) {
        			kidCount = (int) categoryNodeHandles[nodeIndex];
        		}
        		// Steps past the count entry so nodeIndex points at the first node of the next
        		// category.
        		nodeIndex++; // for kidCount int itself
        		colNumber++;
        	}
        }
      }
    
      mLayerLabels = new HashMap<Integer, ArrayList<ArrayList<String>>>();
      int layerIndex = 0;
      StringBuilder key;
      StringBuilder indexKey;
      ArrayList<ArrayList<String>> layerLabels; // strings of dimension labels and value labels
    
      while (mTable.getDisplayHeadings().LayerHeadingNextLayer(handle)) {
      	key = new StringBuilder();
      	indexKey = new StringBuilder(); // positions of dimensions with more than one category
      	layerLabels = new ArrayList<ArrayList<String>>();
      	int expandedDimCount = 0;
      	int[]positions = mTable.getDisplayHeadings().LayerHeadingGetLayerCategoryPositions(handle);
      	for(int x = 0; x< positions.length; x++){
      			if(x == 0)key.append(positions[x]);
      			else key.append(";").append(positions[x]);
      			LinkedHashSet<String> arr = mCategoriesArray[x];
      			// Only dimensions with more than one distinct category go into the index key, e.g.
      			// positions 2;0;5 with a single-category middle dimension give the key "2;5".
      			if(arr.size() > 1){
      				if(expandedDimCount++ > 0)indexKey.append(";");
      				indexKey.append(positions[x]);
      			}
      			
      			Object[] jointValuesArray = categoryTexts[x].toArray();
      			// A position beyond the category texts adds no label for that dimension,
      			// so a layer's label list can be shorter than the dimension count.
      			if(jointValuesArray.length > positions[x]){
      				String text = (String)jointValuesArray[positions[x]];
      				String dimLabel = mDimensionLabels.get(x);
      				ArrayList<String>arrTmp = new ArrayList<String>();
      				arrTmp.add(dimLabel);
      				arrTmp.add(text);
      				layerLabels.add(arrTmp);
      			}
      		}
      	// Layers are numbered in the order the heading iterator returns them, starting at 0.
      	mLayerLabels.put(layerIndex, layerLabels);
      	mKeyIndexMap.put(key.toString(), layerIndex);
      	mIndexKeyMap.put(layerIndex, indexKey.toString());
      	layerIndex++;
      	}
      
      	mTable.getDisplayHeadings().LayerHeadingDestroy(handle);
      }
    }
	
   /**
    * @return Map containing key and index to layer control
    */
  public Map<String, Integer> getKeyIndexMap() {
    return mKeyIndexMap;
  }
  
   /**
    * @return Map containing index and key to layer control
    */
  public Map<Integer, String> getIndexKeyMap() {
    return mIndexKeyMap;
  }
    
    /**
     * @return the array of categories for the layer 
     */
    public LinkedHashSet<String>[] getCategoriesArray(){
    	return mCategoriesArray;
    }
    
    /**
     * @return the array of dimension labels for this layer
     */
    public ArrayList<String>getDimensionLabels(){
    	return mDimensionLabels;
    }
    
    /**
     * @return the array of dimension labels and corresponding category labels for this layer
     */
    public ArrayList<ArrayList<String>>getLayerLabels(int layerIndex){
      if(null == mLayerLabels){
        return null;
      }
      if(mLayerLabels.containsKey(layerIndex))return mLayerLabels.get(layerIndex);
      return null;
    }

  /**
   * Get the footnotes list for a layer
   * @param dimensionIndex
   * @param categoryIndex
   * @return the array of indexes of footnotes
   */
  public int[] getLayerFootnotes(int dimensionIndex, int categoryIndex) {
    String key = makeFootnoteKey(dimensionIndex, categoryIndex);
    int[] results = mFootnotesMap.get(key);
    return results;
  }

  /**
   * Create the key that is used for looking up footnotes.
   * @param dimensionIndex
   * @param categoryIndex
   * @return the key
   */
  private String makeFootnoteKey(int dimensionIndex, int categoryIndex) {
    // Keys have the form "dimension:category", for example "1:3".
    String key = String.format("%d:%d", dimensionIndex, categoryIndex);
    return key;
  }

}
