/*
 * Builds and queries a tree of header labels for a two-dimensional pivot table. Each item keeps
 * its label as a handle into the table's cell store, its children in a map keyed by subscript, and
 * a separate list of subscripts that fixes their display order. It also links to its parent and to
 * a dimension, which supplies unique subscripts and is told which item is current. Grouping,
 * dissolving, moving and reordering children edit the map and the order list together. Most
 * queries walk the tree depth first in list order, counting leaves to turn a flat category
 * position into an item or back.
 */
package com.ibm.statistics.lighttable.table2d;

import com.ibm.statistics.lighttable.table2d.cellData.OutputText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class HeaderItem implements Serializable {
	static String copyright() { return ( "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n" ) ; }
	
    /**
     * New items start visible; getVisibleDepth counts only visible levels.
     */
    private boolean visible = true;
    private SortOrder sort;
    /**
     * Keyed by subscript; null until the first child is added or inserted, so every reader checks
     * for null or goes through getNumKids.
     */
    protected HashMap<String, HeaderItem> children;
    private HeaderItem parent;
    private Dimension2d dimension;
    /**
     * Display order of the children as subscripts; created together with children, and
     * getChild(int) looks each index up here before reading the map.
     */
    private ArrayList<String> childOrder;
    protected PivotTable2d table;
    /**
     * Handle returned by table.addCell; getText resolves it through table.getCell each time.
     */
    private int textHandle;

    private String subscript;
    private String meta;

    /**
     * Leaves subscript and parent unset; addChild and insertChild fill them in through the setters
     * right after construction.
     */
    public HeaderItem(PivotTable2d table, OutputText ot) {
        this.table = table;
        textHandle = this.table.addCell(ot);
    }
    
    public HeaderItem(PivotTable2d table, OutputText ot, String subscript, HeaderItem parent) {
        this.table = table;
        this.textHandle = table.addCell(ot);
        this.subscript = subscript;
        this.parent = parent;
    }
    
    /**
     * Requires the dimension to be set already, otherwise this throws a NullPointerException.
     */
    public void makeCurrent() {
        dimension.makeCurrent(this);
    }

    public void setSort(SortOrder sort) {
        this.sort = sort;
    }
    
    public void setSubscript(String subscript) {
        this.subscript = subscript;
    }
    /**
     * Stores the handle of a newly added cell rather than changing the cell behind the old handle.
     */
    public void setText(OutputText ot) {
        textHandle = table.addCell(ot);
    };
    public void setVisible(boolean visible) {
        this.visible = visible;
    }



    public SortOrder getSort() {
        return sort;
    }
    public String getSubscript() {
        return subscript;
    }
    public OutputText getText() {
        return table.getCell(textHandle);
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * The dimension must be set on this item before a child is added, since both branches and
     * makeCurrent use it. A non-empty subscript is kept and registered with the dimension; null or
     * empty gets one from getUniqueSubscript instead. The child is appended at the end of the
     * display order and then made current.
     */
    public HeaderItem addChild(OutputText ot, String subscript) {
        if (children == null) {
            children = new HashMap<String, HeaderItem>();
            childOrder = new ArrayList<String>();
        }
        HeaderItem tmp = new HeaderItem(table, ot);
        tmp.setParent(this);
        tmp.setParentDimension(dimension);
        if ((subscript != null) && (subscript.length() > 0)) {
            tmp.setSubscript(subscript);
            dimension.addSubscript(subscript);
            children.put(subscript, tmp);
            childOrder.add(tmp.getSubscript());
        } else {
            subscript = dimension.getUniqueSubscript();
            tmp.setSubscript(subscript);
            children.put(subscript, tmp);
            childOrder.add(subscript);
        }
        tmp.makeCurrent();
        return tmp;
    }
    public HeaderItem addChild(OutputText ot) {
        return addChild(ot, null);
    }

    /**
     * Groups existing direct children, given by their text handles, under a new child of this
     * item. Returns null when the handle array is empty, when this item has no children, or when
     * the first handle has no cell in the table. Example: with children "0", "1" and "2", the new
     * item gets subscript "3" if that key is free.
     */
    public HeaderItem insertChild(OutputText ot, long[] childrenHandle) {
        if (childrenHandle.length == 0 || children == null) {
            return null;
        }
        int childTextHandle = (int) childrenHandle[0];
        OutputText testCell = table.getCell(childTextHandle);
        if (testCell == null) {
            return null;
        }
        HeaderItem tmp = new HeaderItem(table, ot);
        tmp.setParentDimension(dimension);
        tmp.setParent(this);
        int tmpSubscript = children.size();
        // The probe skips every number already used as a subscript, so the put below never
        // replaces an existing child.
        while (children.containsKey(Integer.toString(tmpSubscript))) {
            tmpSubscript++;
        }
        tmp.setSubscript(Integer.toString(tmpSubscript));
        children.put(tmp.getSubscript(), tmp);
        // The new item is placed just before the first grouped child. If that child is not a
        // direct child, no index matches and the new item goes at the end of childOrder.
        for (int i = 0; i < childOrder.size(); i++) {
            if (childTextHandle == getChild(i).getText().getOutputTextHandle()) {
                childOrder.add(i, tmp.getSubscript());
                break;
            }
        }
        if (!childOrder.contains(tmp.getSubscript())) {
            childOrder.add(tmp.getSubscript());
        }
        
        // Each grouped child is moved under the new item with its subscript, then removed from
        // this item. The item itself moves, so its own children, sort and meta go with it.
        for (long childHandle : childrenHandle) {
            HeaderItem subChild;
            int i = findChildWithHandle((int) childHandle);
            if (i >= 0) {
                subChild = getChild(i);
                String subChildSubscript = subChild.getSubscript();
                if (tmp.children == null) {
                    tmp.children = new HashMap<String, HeaderItem>();
                    tmp.childOrder = new ArrayList<String>();
                }
                tmp.children.put(subChildSubscript, subChild);
                tmp.childOrder.add(subChildSubscript);
                subChild.setParent(tmp);
                children.remove(subChildSubscript);
                childOrder.remove(subChildSubscript);
            }
        }
        return tmp;
    }

    /**
     * Dissolves one child: it is dropped from the map and the order list, and its own children
     * take its place.
     */
    public void removeChild(int handle) {
        OutputText testCell = table.getCell(handle);
        if (testCell == null) {
            return;
        }
        int loc = findChildWithHandle(handle);
        HeaderItem retired = getChild(loc);
        children.remove(retired.getSubscript());
        childOrder.remove(retired.getSubscript());

        // Walking the grandchildren backwards and always inserting at loc leaves them in their old
        // order. Example: grandchildren A, B, C are inserted as C, then B before C, then A before
        // B, giving A, B, C at loc.
        for (int i = retired.getNumKids() - 1; i >= 0; i--) {
            HeaderItem grandchild = retired.getChild(i);
            children.put(grandchild.getSubscript(), grandchild);
            childOrder.add(loc, grandchild.getSubscript());
        }
    }

    public int getNumKids() {
        int numKids = 0;
        if (children != null) {
            numKids = children.size();
        }
        return numKids;
    }

    /**
     * Counts one level for this item only when it is visible, plus the deepest visible chain below
     * it. A hidden item adds nothing itself but its children are still counted. Example: a visible
     * item with one hidden child that has a visible leaf gives 1 + 0 + 1 = 2.
     */
    public int getVisibleDepth() {
        int visDepth = 0;
        if (isVisible()) {
            visDepth += 1;
        }
        int maxChildDepth = 0;
        for (int i = 0, kids = getNumKids(); i < kids; i++) {
            int childDepth = getChild(i).getVisibleDepth();
            if (childDepth > maxChildDepth) {
                maxChildDepth = childDepth;
            }
        }
        visDepth += maxChildDepth;
        return visDepth;
    }

    /**
     * Counts leaves: an item with no children counts as 1, otherwise the sum over its children.
     * Example: a root with children A (two leaves) and B (no children) returns 3.
     */
    public int calculateNonEmptyCategories() {
        int nonEmptyCount = 0;
        int kids = getNumKids();
        if (kids == 0) {
            nonEmptyCount++;
        } else {
            for (int i = 0; i < kids; i++) {
                nonEmptyCount += getChild(i).calculateNonEmptyCategories();
            }
        }
        return nonEmptyCount;
    }

    /**
     * Maps a display position to a child through childOrder; past the end or without children it
     * returns null.
     */
    public HeaderItem getChild(int ith) {
        if ((children != null) && (ith < children.size())) {
            return children.get(childOrder.get(ith));
        } else {
            return null;
        }
    }

    /**
     * Finds the leaf at zero-based leaf position q under this item, writing incDepth into
     * newLocation[0] when the leaf is reached. A q past the last leaf, a negative q, or a positive
     * q on a leaf gives null.
     */
    public HeaderItem getLeaf(int q, int[] newLocation, int incDepth) {
        HeaderItem targetCategory = null;
        if ((q == 0) && (children == null)) {
            targetCategory = this;
            newLocation[0] = incDepth;
        } else if ((q < 0) || (children == null)) {
            // We didn't get all the way through the tree or the
            // location is not valid
            return targetCategory;
        } else {
            // New upper bound for child below
            int childMax = 0;
            // Current child
            int child = 0;
            // Example: children A with 2 leaves and B with 3, q = 3. A covers 0 to 1, so childMax
            // becomes 2 and incDepth grows by 2. B covers 2 to 4, so the search descends into B
            // with q = 1.
            while ((childMax <= q) && (child < children.size())) {
                HeaderItem currentChild = getChild(child);
                int childNonEmpties = currentChild.calculateNonEmptyCategories();
                // this is the last location of this child
                int nextMax = childMax + childNonEmpties - 1;
                if (nextMax >= q) {
                    // we need to go down through this child
                    return currentChild.getLeaf(q - childMax, newLocation, incDepth + 1);
                } else {
                    // we need to jump to the next child
                    childMax += childNonEmpties;
                    child++;
                    // increment depth for those levels we don't descend into
                    incDepth += childNonEmpties;
                }
            }
        }
        return targetCategory;
    }

    /**
     * Returns the leaves in display order. A leaf returns a list holding only itself.
     */
    public ArrayList<HeaderItem> getCategories() {
        // Leaf-node list of categories --  as seen in terminal output
        ArrayList<HeaderItem> categories = new ArrayList<HeaderItem>();
        boolean isEmpty = false;
        if (!isEmpty && children == null) {
            categories.add(this);
        } else if (children != null) {
            // Depth first traversal to build up category list
            for (int ii = 0; ii < children.size(); ii++) {
                HeaderItem childItem = getChild(ii);
                childItem.calculateNonEmptyCategories();
                ArrayList<HeaderItem> kidsNewCats = childItem.getCategories();
                categories.addAll(kidsNewCats);
            }
        }
        return categories;
    }
    
    /**
     * Returns a display position, not a subscript, or -1 when no direct child has that handle.
     */
    public int findChildWithHandle(int childHandle) {
        int kids = getNumKids();
        for (int i = 0; i < kids; i++) {
            int handle = getChild(childOrder.get(i)).getText().getOutputTextHandle();
            if (childHandle == handle) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Checks every direct child before recursing into any, so a direct child is found ahead of a
     * deeper one with the same handle.
     */
    public HeaderItem findOffspringWithHandle(int handle) {
        int kids = getNumKids();
        for (int i = 0; i < kids; i++) {
            int potentialCellHandle = getChild(i).getText().getOutputTextHandle();
            if (handle == potentialCellHandle) {
                return getChild(i);
            }
        }
        for (int i = 0; i < kids; i++) {
            HeaderItem offspring = getChild(i).findOffspringWithHandle(handle);
            if (offspring != null) {
                return offspring;
            }
        }
        return null;
    }

    /**
     * On a direct match this returns childrenTotal plus the child's position. A match deeper down
     * returns the recursive result plus the position of the child it was found under. It returns
     * -1 when nothing matches.
     */
    public int findOffspringLocationWithHandle(int handle, int childrenTotal) {
        int kids = getNumKids();
        for (int i = 0; i < kids; i++) {
            int potentialCellHandle = getChild(i).getText().getOutputTextHandle();
            if (handle == potentialCellHandle) {
                return childrenTotal + i;
            }
        }
        for (int i = 0; i < kids; i++) {
            int location = getChild(i).findOffspringLocationWithHandle(handle, childrenTotal);
            if (location != -1) {
                return location + i;
            }
        }
        return -1;
    }
    
    public HeaderItem findOffspringWithMeta(String targetMeta) {
        int kids = getNumKids();
        for (int i = 0; i < kids; i++) {
            String potentialMeta = getChild(i).getMeta();
            // Children with no meta set are skipped.
            if (potentialMeta != null && potentialMeta.equals(targetMeta)) {
                return getChild(i);
            }
        }
        for (int i = 0; i < kids; i++) {
            HeaderItem offspring = getChild(i).findOffspringWithMeta(targetMeta);
            if (offspring != null) {
                return offspring;
            }
        }
        return null;
    }

    /**
     * Only leaves are compared with the target; an item that has children is never matched itself.
     * The return value counts the leaves met before the match, and foundToken[0] tells a match
     * from a plain total. Example: leaf children "a" and "b" with target "b" return 1 and set the
     * token.
     */
    public int findOffspringWithSubscript(String subscriptTarget, int offspringCount, boolean[] foundToken) {
        int kids = getNumKids();
        for (int childIndex = 0; childIndex < kids; childIndex++) {
            int grandkids = getChild(childIndex).getNumKids();
            if (grandkids == 0) {
                if (subscriptTarget.equals(getChild(childIndex).getSubscript())) {
                    foundToken[0] = true;
                    return offspringCount;
                } else {
                    offspringCount += 1;
                }
            } else {
                // The recursion is started with the running offspringCount and returns it with
                // that child's leaves already added.
                int grandkidsCount = getChild(childIndex).findOffspringWithSubscript(subscriptTarget, offspringCount, foundToken);
                if (foundToken[0]) {
                    return grandkidsCount;
                } else {
                    offspringCount = grandkidsCount;
                }
            }
        }
        return offspringCount;
    }
    
    /**
     * Looks up by subscript key, not by display position.
     */
    public HeaderItem getChild(String hashName) {
        if ((children != null) && children.containsKey(hashName)) {
            return children.get(hashName);
        }
        return null;
    }

    public Dimension2d getParentDimension() {
        return dimension;
    }

    public void setParentDimension(Dimension2d dimension) {
        this.dimension = dimension;
    }
    /**
     * Returns the item whose direct child has the given handle, searching this item first and then
     * each child's subtree in display order. It returns null if none has it.
     */
    public HeaderItem getParent(int handle) {
        HeaderItem target = null;
        int loc = findChildWithHandle(handle);
        if (loc < 0) {
            for (int i = 0, count = getNumKids(); i < count; i++) {
                target = getChild(i).getParent(handle);
                if (target != null) {
                    break;
                }
            }
        } else {
            target = this;
        }
        return target;
    }

    public HeaderItem getParent() {
        return parent;
    }

    public void setParent(HeaderItem parent) {
        this.parent = parent;
    }

    /**
     * Only the order list changes; the map and the child's parent are untouched. Inserting at the
     * index that after currently holds shifts after one place right, so the child lands directly
     * ahead of it. A null after sends the child to the end.
     */
    public void moveChild(HeaderItem child, HeaderItem after ) {
        if (child != null) {
            String moveSubscript = child.getSubscript();
            childOrder.remove(moveSubscript);
            if (after == null) {
                childOrder.add(moveSubscript);
            } else {
                String afterSubscript = after.getSubscript();
                int indexAdd = childOrder.indexOf(afterSubscript);
                childOrder.add(indexAdd, moveSubscript);
            }
       }
    }

    /**
     * remappedFNs maps old footnote numbers to new ones, and currFN[0] holds the next number to
     * hand out. Example: indices [5, 2] with an empty map and currFN[0] = 0 become [0, 1] with
     * currFN[0] = 2. A later [2] becomes [1].
     */
    private void renumberFootnotes(HashMap<Integer, Integer> remappedFNs, OutputText ot, int[] currFN) {
        if ((ot != null) && (ot.hasFootnotes())) {
            ArrayList<Integer> fns = ot.getMeta().getFootnoteIndices();
            for (Integer fnc = 0; fnc < fns.size(); fnc++) {
                Integer fnn = fns.get(fnc);
                if (remappedFNs.containsKey(fnn)) {
                    fns.set(fnc, remappedFNs.get(fnn));
                } else {
                    remappedFNs.put(fnn, currFN[0]);
                    fns.set(fnc, currFN[0]++);
                }
            }
        }
    }

    // Footnotes are numbered in the order they are first met
    public void renumberFootnotes(HashMap<Integer, Integer> remappedFNs, int[] currFN) {
        renumberFootnotes(remappedFNs, getText(), currFN);
        // This item and then each child's subtree are renumbered, in display order. An item that
        // has never had children has no childOrder.
        if (childOrder != null) {
            for (String subscript : childOrder) {
                HeaderItem kid = getChild(subscript);
                kid.renumberFootnotes(remappedFNs, currFN);

            }
        }
    }


    public String getMeta() {
        return meta;
    }

    public void setMeta(String metaID) {
        meta = metaID;
    }

    /**
     * Builds the new order in a copy, so slots that get no valid source keep their old subscript.
     * When placement is positive, positions in newOrder are taken relative to adjustLoc; otherwise
     * both the slot and newLoc are absolute indexes. Example: placement 0, parentLoc 0, newOrder
     * {2, 0, 1} and order [a, b, c] give [c, a, b].
     */
    public void reorder(int parentLoc, int placement, int[] newOrder) {
        ArrayList<String> newChildOrder = new ArrayList<String>();
        for (String child : childOrder) {
            newChildOrder.add(child);
        }
        int adjustLoc = parentLoc;
        // adjustLoc moves past parentLoc by placement only when placement exceeds parentLoc.
        if (placement > parentLoc) {
            adjustLoc = parentLoc + placement;
        }
        for (int i = adjustLoc; i < adjustLoc + newOrder.length; i++) {
            if ((i < 0)  || (i - adjustLoc >= newOrder.length)) {
                continue;
            }
            int newLoc = newOrder[i - adjustLoc];
            // A newLoc that is negative or outside childOrder is skipped, so bad entries cannot
            // throw here.
            if (placement > 0) {
                if ((newLoc >= 0) && (newLoc - adjustLoc < childOrder.size()) && (childOrder.get(newLoc - adjustLoc) != null)) {                    
                    newChildOrder.set(i - adjustLoc, childOrder.get(newLoc - adjustLoc));
                }
            } else {
                if ((newLoc >= 0) && (newLoc < childOrder.size()) && (childOrder.get(newLoc) != null)) {                    
                    newChildOrder.set(i, childOrder.get(newLoc));
                }
            }
        }
        childOrder = newChildOrder;
    }

    public static enum SortOrder {
        NOSORT, ASCENDING, DESCENDING
    }

}
