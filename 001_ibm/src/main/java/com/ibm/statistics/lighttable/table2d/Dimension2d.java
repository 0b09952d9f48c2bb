/*
 * Forms the root HeaderItem of one table dimension and acts as its own parent dimension. It caches
 * the visible depth and the number of non-empty categories, which are worked out from its
 * children. It applies group, remove, move and sort edits by finding the parent of a cell handle
 * and handing the edit to that parent. It also hands out subscript strings that are unique within
 * the dimension.
 */
package com.ibm.statistics.lighttable.table2d;

import com.ibm.statistics.lighttable.table2d.cellData.OutputText;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;

import java.io.Serializable;
import java.util.HashMap;

public class Dimension2d extends HeaderItem implements Serializable {

	static String copyright() {
		return ("\n\n(C) Copyright Example Corp. 1989, 2013.\n\n");
	}

	private boolean hideChildren = false;
	private HeaderItem currentCategory;
	private int visibleDepth, nonEmptyCategories;
	/**
	 * Used as a set of the subscripts taken so far; every stored value is 0.
	 */
	private HashMap<String, Integer> allSubscripts;
	private int numCategories = 0;
	private HashMap<String, Integer> usedSubscripts;

	public Dimension2d(PivotTable2d pt, OutputText initText) {
		super(pt, initText);
		this.visibleDepth = 0;
		this.nonEmptyCategories = 0;
		this.allSubscripts = new HashMap<String, Integer>();
		this.usedSubscripts = new HashMap<String, Integer>();
		setParentDimension(this);

	}

	public boolean isHideChildren() {
		return hideChildren;
	}

	public void setHideChildren(boolean hideChildren) {
		this.hideChildren = hideChildren;
	}

	public void makeCurrent(HeaderItem makeCurrent) {
		currentCategory = makeCurrent;
	}

	public HeaderItem getCurrent() {
		return currentCategory;
	}

	/**
	 * The dimension adds one level when it is visible and either its parent is hidden or the
	 * dimension labels are not in the corner. A hidden dimension under a hidden parent, with
	 * labels in the corner, still counts one level when any row dimension is visible. Unless
	 * children are hidden, the deepest child depth is then added; for example, a visible dimension
	 * with a visible parent and corner labels, whose children have depths 1 and 2, gets 0 + 2 = 2.
	 * The result is cached for getVisibleDepth.
	 */
	public int calculateVisibleDepth(boolean parentVisible) {

		visibleDepth = 0;
		if (isVisible()) {
			if (parentVisible && !table.areDimensionLabelsInCorner())
				visibleDepth++;
			else if (!parentVisible)
				visibleDepth++;
		} else if (!parentVisible && table.areDimensionLabelsInCorner()) {
			for (int i = 0; i < table.getNumberOfRowDimensions(); i++) {
				// if row dim visible, mark top row visible as well, so that we
				// don't mess up the corner
				if (table.getRowDimension(i).isVisible()) {
					visibleDepth = 1;
					break;
				}
			}
		}

		if (!hideChildren) {
			int childDepth = 0;
			int numKids = getNumKids();
			for (int i = 0; i < numKids; i++) {
				int depth = getChild(i).getVisibleDepth();
				if (depth > childDepth)
					childDepth = depth;
			}
			visibleDepth += childDepth;
		}
		return visibleDepth;
	}

	/**
	 * The number of nonempty categories for the dimension as a whole.
	 * 
	 * @return 0 for an empty category, 1 for 1 category, etc
	 */
	@Override
	public int calculateNonEmptyCategories() {
		// Sums the children's counts and caches the total; children reporting 2, 0 and 3 give 5.
		nonEmptyCategories = 0;
		int len = getNumKids();
		for (int i = 0; i < len; i++) {
			nonEmptyCategories += getChild(i).calculateNonEmptyCategories();
		}
		return nonEmptyCategories;
	}

	public int getNonEmptyCategories() {
		return nonEmptyCategories;
	}

	@Override
	public int getVisibleDepth() {
		return visibleDepth;
	}

	public void addGroup(String name, long[] cellIds) {
		int row;
		HeaderItem foundNode;

		// The first cell id alone decides which node gets the new group; an empty array or an id
		// at or past getNumCells does nothing.
		if (cellIds.length > 0) {
			row = (int) cellIds[0];
			if (row < table.getNumCells()) {
				foundNode = getParent(row);
				if (foundNode != null) {
					foundNode.insertChild(new StringText(name), cellIds);
				}
			}
		}
	}

	public void removeNode(int nodeToRemove) {
		HeaderItem foundNode;
		if (nodeToRemove < table.getNumCells()) {
			foundNode = getParent(nodeToRemove);
			if (foundNode != null) {
				foundNode.removeChild(nodeToRemove);
			}
		}
	}

	/**
	 * @return 0 for no node found,1 for node found but keep dragging along same
	 *         branch, 2 for found, but start new dragging in another branch
	 */
	public int moveNode(int nodeToMove, int otherNode, boolean moveBefore) {
		int index, otherIndex;
		// Stays 2 when the node is moved with otherNode 0 or when otherNode has a different
		// parent, in which case nothing is moved; only a move within the same parent returns 1.
		int rVal = 2;
		HeaderItem foundNode = getParent(nodeToMove);
		if (foundNode == null)
			return 0;

		index = foundNode.findChildWithHandle(nodeToMove);
		if (otherNode == 0) {
			foundNode.moveChild(foundNode.getChild(index), null);
		} else {
			HeaderItem otherHi = getParent(otherNode);
			if (foundNode == otherHi) {
				otherIndex = otherHi.findChildWithHandle(otherNode);
				foundNode.moveChild(foundNode.getChild(index), foundNode.getChild(otherIndex));
				if (moveBefore) {
					foundNode.moveChild(foundNode.getChild(otherIndex), foundNode.getChild(index));
				}
				rVal = 1;
			}
		}
		return rVal;
	}

	public void fastSort(int selectedRow, int[] newOrder) {
		HeaderItem foundNode;
		foundNode = getParent(selectedRow);
		if (foundNode != null) {
			int index = foundNode.findChildWithHandle(selectedRow);

			int snapIndex = 0;

			// A node at the top level reorders from snap index 0; otherwise the offset comes from
			// where the selected handle lies within its parent dimension.
			if (foundNode.getParent() != null) {
				snapIndex = foundNode.getParentDimension().findOffspringLocationWithHandle(selectedRow, 0);
			}

			foundNode.reorder(index, snapIndex, newOrder);
		}
	}

	public String getUniqueSubscript() {
		String newSubscript;
		// Starts from the number of subscripts taken so far and counts up past any that are in
		// use; with "0" and "2" taken, it tries "2" and then returns "3", which is registered
		// before it is returned.
		int subIndex = allSubscripts.size();
		newSubscript = Integer.toString(subIndex);
		while (allSubscripts.containsKey(newSubscript)) {
			++subIndex;
			newSubscript = Integer.toString(subIndex);
		}
		allSubscripts.put(newSubscript, 0);
		return newSubscript;
	}

	public void addSubscript(String subscriptToAdd) {
		// Registers a subscript chosen elsewhere so that getUniqueSubscript never returns it.
		allSubscripts.put(subscriptToAdd, 0);
	}

}
