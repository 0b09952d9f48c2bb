/*
 * Stand-in for the chart-specification library's Specification: the common view of one node in the
 * tree of a chart specification (the XML chart format of namespace http://xml.spss.com/visualization).
 * AbstractSpecification holds the implementation.
 */
package com.spss.vis.specification;

public interface Specification extends Cloneable
{
	/** The XML element name of this node. */
	String getTagName();

	String getId();

	void setId(String id);

	Specification getParent();

	/** The root of the tree this node is in (the node itself when it has no parent). */
	AbstractSpecification getTop();

	<T> T findAncestorOfType(Class<T> type);

	Object clone();
}
