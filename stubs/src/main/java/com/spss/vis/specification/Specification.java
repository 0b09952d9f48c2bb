/*
 * Stand-in for the chart-specification library's Specification: the common view of one node in the
 * tree of a chart specification (the XML chart format of namespace http://xml.spss.com/visualization).
 * AbstractSpecification holds the implementation.
 */
package com.spss.vis.specification;

import com.spss.vis.specification.style.StyleSpecification;

public interface Specification extends Cloneable
{
	/** The XML element name of this node. */
	String getTagName();

	String getId();

	void setId(String id);

	Specification getParent();

	/** The root of the tree this node is in (the node itself when it has no parent). */
	AbstractSpecification getTop();

	/** Removes a direct child; returns whether it was one. */
	boolean remove(Specification child);

	<T> T[] findDescendantsOfType(Class<T> type);

	<T> T findAncestorOfType(Class<T> type);

	/** The node with the given id anywhere in this node's tree, or null. */
	Specification getSpecification(String id);

	StyleSpecification getStyle();

	Object clone();
}
