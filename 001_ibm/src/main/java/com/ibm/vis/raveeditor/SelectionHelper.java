/*
 * Turns a pick's raw hit list into the scene items to highlight. Hits are first filtered by their
 * ids, then consecutive legend entries with the same id prefix are collapsed. The first survivor
 * is then expanded against the top-level items: axis items gather matching axes, element items
 * follow the selection mode, and legend items gather elements with equal aesthetic values. The
 * class keeps no state, and its predicates test a selection array for elements, element labels,
 * legend swatches or grouped elements.
 */
package com.ibm.vis.raveeditor;

import com.ibm.vis.engine.internal.util.SceneIdUtil;
import com.ibm.vis.interaction.SceneItem;
import com.ibm.vis.interaction.internal.SceneItemImpl;

import java.util.ArrayList;
import java.util.Arrays;

public class SelectionHelper {
    
    static String copyright()
    {
        return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n"; //$NON-NLS-1$
    }

    /**
     * get highlight items  
     */
    public SceneItem[] getHighlightItems(SceneItem[] hits, SceneItem[] topLevel, int selMode)
    {
        // The id filter runs before legend de-duplication, and both return the array unchanged
        // when it holds fewer than two items, so a single hit is never checked.
        SceneItem[] dhHighlightItems = removeDuplicateLegendEntryHits(getInterestingItems(hits));
        // This copy is returned unchanged only when no items survive filtering and there were no
        // hits, so the result is then an empty array.
        SceneItem[] highlightItems = dhHighlightItems.clone();
        if (dhHighlightItems.length == 0 && hits.length > 0) {
            // If filtering removed every hit, the first raw hit is used; with no hit at all
            // nothing is highlighted.
            dhHighlightItems = new SceneItem[]{hits[0]};
        }

        if (dhHighlightItems.length > 0) {
            ArrayList lst = new ArrayList();;
            
            SceneItem item = dhHighlightItems[0];
            // A non-null dimension index takes precedence over the type. Such an item yields
            // highlights only when it is an axis; any other type with a dimension index produces
            // an empty array.
            Integer di = item.dimensionIndex();
            String itemType = item.getType();

            if (di != null) {
                String subtype = item.subType();
                if ("axis".equals(item.getType())) //$NON-NLS-1$
                {
                    for (SceneItem si : topLevel ) {
                        // Example: an axis hit with dimension index 1 and subtype "title" gathers
                        // every top-level axis with index 1 and subtype "title". The subtype of
                        // the hit must be non-null here, because equals is called on it.
                        if ("axis".equals(si.getType()) && di.equals(si.dimensionIndex()) && subtype.equals(si.subType())) //$NON-NLS-1$
                        {
                            lst.add(si);
                        }
                    }
                }
                highlightItems = (SceneItem[]) lst.toArray(new SceneItem[lst.size()]);
            } else if (itemType.equals("element")) {
            	handleElement(lst, dhHighlightItems[0], topLevel, selMode);
                highlightItems =  (SceneItem[]) lst.toArray(new SceneItem[lst.size()]);
            } else if (itemType.equals("legend")) {
                // The legend item itself comes first, followed by elements whose aesthetic arrays
                // are equal element by element. For example, {0.5} matches only {0.5}. Null or
                // empty arrays on either side never match.
                lst.add(item);
                double[] itemAV = item.aestheticValues();
                for(SceneItem si : topLevel){
                	double[] siav = si.aestheticValues();
                    if("element".equals(si.getType()) && (itemAV != null) && (itemAV.length > 0) && (siav != null) && (siav.length > 0) && (Arrays.equals(itemAV, siav))){
                        lst.add(si);
                    }
                }
                highlightItems =  (SceneItem[]) lst.toArray(new SceneItem[lst.size()]);
            } else{
                // Any other type returns every filtered hit, not only the first one.
                highlightItems = dhHighlightItems.clone();
            }
        }

        return highlightItems;
    }
    
    /*
     * Test if selectionItems contains element
     */
    public boolean containElement(SceneItem[] selectionItems)
    {
        // Stops at the first element, and an empty array gives false.
        boolean contains = false;
        for(SceneItem item : selectionItems){
            if("element".equals(item.getType())){
                contains = true;
                break;
            }
        }
        return contains;
    }
    
    /*
     * Test if selectionItems contain  element labels
     */
    public boolean containElementLabel(SceneItem[] selectionItems){
        boolean containElementLabel = false;
        for(SceneItem item : selectionItems){
            // Assumes every element item has a non-null subtype, since equals is called on it.
            if("element".equals(item.getType()) && (item.subType().equals("label"))){
                containElementLabel = true;
                break;
            }
        }
        return containElementLabel;
    }

    public boolean containLegendSwatch(SceneItem[] selectionItems){
    	boolean containLegendSwatch = false;
    	for(SceneItem item : selectionItems){
    		// The constant comes first in both comparisons, so null types or subtypes simply fail
    		// the test.
    		if("legend".equals(item.getType())&&("swatch".equals(item.subType()))){
    			containLegendSwatch = true;
    			break;
    		}
    	}
    	return containLegendSwatch;
    }
    /*
     * Test if selectionItems contains grouped element 
     */
    public boolean containGroupedElement(SceneItem[] selectionItems){
        boolean containGroupedElement = false;
        if(containElement(selectionItems)){
            for(SceneItem item : selectionItems){
                // An element counts as grouped when its aesthetic values are null or non-empty.
                // Only an element with an empty array does not count.
                if("element".equals(item.getType())&&(item.aestheticValues() ==null||item.aestheticValues().length>0 )){
                    containGroupedElement = true;
                    break;
                }
            }
        }
        return containGroupedElement;
    }

    /*
     * selMode 0: all items of the same element and subtype,
     * 1: the item alone,
     * 2: items of the same element and legend swatches with equal aesthetic values
     */
    private void handleElement(ArrayList<SceneItem> lst, SceneItem item, SceneItem[] topLevel, int selMode)
    {
        // The clicked item's aesthetic values are read once and compared with each candidate in
        // mode 2.
        double[] itemAV = item.aestheticValues();
        String subType = item.subType();
        int elementIdx= item.elementIndex();
        // A selMode outside 0 to 2 adds nothing, so getHighlightItems returns an empty array.
        if (selMode == 0) {
            for( SceneItem si : topLevel) {
                if ("element".equals(si.getType()) && subType.equals(si.subType()) && elementIdx == si.elementIndex()) {
                    lst.add(si);
                }
            }
        } else if (selMode == 1) {
            lst.add(item);
        } else if (selMode == 2) {
            // Matching elements are collected in a pass of their own before the swatches, so
            // elements always come before legend swatches in the result.
            for( SceneItem si : topLevel) {
            	double[] siav = si.aestheticValues();
                // Null or empty arrays never match.
                if ("element".equals(si.getType())  && elementIdx == si.elementIndex() && itemAV != null && itemAV.length>0 && (siav != null) &&(siav.length>0)&&(Arrays.equals(itemAV, siav))){
                    lst.add(si);
                }
            }
            for( SceneItem si : topLevel) {
            	double[] siav = si.aestheticValues();
                if ("legend".equals(si.getType()) && "swatch".equals(si.subType()) && itemAV != null && itemAV.length>0 && (siav != null) &&(siav.length>0)&&(Arrays.equals(itemAV, siav))){
                    lst.add(si);
                }
            }
            
        }
    }
    
    private SceneItem[] getInterestingItems(SceneItem[] hits)
    {
        // Fewer than two hits are returned as they are, without the id checks, so a lone hit is
        // kept even if its id would be rejected.
        if (hits.length < 2) {
            return hits;
        }
        ArrayList<SceneItem> l = new ArrayList<SceneItem>();

        for (SceneItem si : hits ) {
            if (isInteresting(si))
                l.add(si);
        }
        return l.toArray(new SceneItem[l.size()]);
    }

    private boolean isInteresting(SceneItem si)
    {
        // Every hit must be a SceneItemImpl, or this cast throws ClassCastException.
        String id = ((SceneItemImpl) si).id;

        // An item is dropped when its id is null, ends with ".XH", contains "Out", or SceneIdUtil
        // reports it as a back or coords id.
        if (id != null) {
            if (id.endsWith(".XH")) //$NON-NLS-1$
                return false;
            if (SceneIdUtil.isBackId(id))
                return false;
            if (id.indexOf("Out") >= 0) //$NON-NLS-1$
                return false;
            if (SceneIdUtil.isCoordsId(id))
                return false;
        }
        return id != null;
    }
    
    
    private static SceneItem[] removeDuplicateLegendEntryHits(SceneItem[] result)       
    {          
        // if there are less than 2 results there can't be any duplicates, so nothing to do           
        if (result.length < 2)         
            return result;               
        // Holds only the prefix of the last legend entry that was kept. A repeat is therefore
        // dropped only when no legend entry with another prefix came between; items without "LC"
        // do not reset it.
        String lastEntryId = null;         
        ArrayList<SceneItem> l = new ArrayList<SceneItem>();         
        for(int i = 0; i < result.length; i++)         
        {             // if not a legend entry item, add to processed list             
            String id = ((SceneItemImpl)result[i]).id;   
            // Ids without "LC" pass through untouched and in their original order.
            if(id.indexOf("LC") < 0)//$NON-NLS-1$
            {                 
                l.add(result[i]);                 
                continue;             
            }     
            // The prefix runs up to the first "SW", or else up to the first "T". Example: "xLC3SW"
            // gives "xLC3", so a following "xLC3T" also gives "xLC3" and is dropped. An id with
            // "LC" but neither marker is never added.
            int idx1 = id.indexOf("SW");//$NON-NLS-1$
    		int idx2 = id.indexOf("T");//$NON-NLS-1$
    		
            // if a legend entry item and not a duplicate, add to processed list             
            if(idx1 > -1)
            {                 
                String currEntryId = id.substring(0, idx1);                 
                if(!currEntryId.equals(lastEntryId))
                {                     
                    lastEntryId = currEntryId;          
                    l.add(result[i]);                 
                }             
            }
            else if(idx2 > -1)
            {            	
                String currEntryId = id.substring(0, idx2);                 
                if(!currEntryId.equals(lastEntryId))
                {                     
                    lastEntryId = currEntryId;            	                 
                    l.add(result[i]);                 
                }             
            }
            // if a legend entry item but duplicate, don't add to processed list         
        }               
        // return the processed list as the new results         
        return l.toArray(new SceneItem[l.size()]); 
    }
    
}
