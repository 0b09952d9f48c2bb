/*
 * Stand-in for the chart-specification library's AbstractSpecification: one node of a chart
 * specification tree (an element of the XML chart format, namespace http://xml.spss.com/visualization).
 * A node keeps its element name, its attributes in document order, its text and its child nodes; the
 * typed subclasses read and write their properties through these attributes, and references between
 * nodes (style, target, variable, ...) are ids looked up in the tree. Reading and writing go through
 * the JDK's XML (org.w3c.dom, javax.xml.stream).
 */
package com.spss.vis.specification;

import java.awt.Color;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import com.spss.vis.specification.style.StyleSpecification;

public abstract class AbstractSpecification implements Specification
{
	public static final String NAMESPACE = "http://xml.spss.com/visualization"; //$NON-NLS-1$

	private static final AtomicLong sNextId = new AtomicLong(1);

	private String mTagName;
	private final LinkedHashMap<String, String> mAttributes = new LinkedHashMap<String, String>();
	private final List<AbstractSpecification> mChildren = new ArrayList<AbstractSpecification>();
	private String mText;
	private AbstractSpecification mParent;

	protected AbstractSpecification(String tagName)
	{
		mTagName = tagName;
	}

	public String getTagName()
	{
		return mTagName;
	}

	// ---- attributes -------------------------------------------------------------------------

	public String getAttribute(String name)
	{
		return mAttributes.get(name);
	}

	/** Sets an attribute; null removes it. */
	public void setAttribute(String name, String value)
	{
		if (value == null)
		{
			mAttributes.remove(name);
		}
		else
		{
			mAttributes.put(name, value);
		}
	}

	public Map<String, String> getAttributes()
	{
		return new LinkedHashMap<String, String>(mAttributes);
	}

	protected Length getLengthAttribute(String name)
	{
		String value = getAttribute(name);
		if (value == null || value.trim().length() == 0)
		{
			return null;
		}
		try
		{
			return new Length(value);
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	protected void setLengthAttribute(String name, Length value)
	{
		setAttribute(name, value == null ? null : value.toString());
	}

	protected Boolean getBooleanAttribute(String name)
	{
		String value = getAttribute(name);
		return value == null ? null : Boolean.valueOf(value);
	}

	protected void setBooleanAttribute(String name, Boolean value)
	{
		setAttribute(name, value == null ? null : value.toString());
	}

	protected Integer getIntegerAttribute(String name)
	{
		String value = getAttribute(name);
		if (value == null)
		{
			return null;
		}
		try
		{
			return Integer.valueOf(value.trim());
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	protected Color getColorAttribute(String name)
	{
		return ColorNaming.toColor(getAttribute(name));
	}

	protected void setColorAttribute(String name, Color color)
	{
		setAttribute(name, ColorNaming.toString(color));
	}

	/** The node named by the id held in the given attribute, or null. */
	protected Specification getReference(String name)
	{
		String id = getAttribute(name);
		return id == null ? null : getSpecification(id);
	}

	/** Stores a reference to the given node, giving it an id first when it has none. */
	protected void setReference(String name, Specification target)
	{
		setAttribute(name, target == null ? null : ensureId(target));
	}

	protected static String ensureId(Specification spec)
	{
		String id = spec.getId();
		if (id == null)
		{
			id = spec.getTagName() + "_" + sNextId.getAndIncrement(); //$NON-NLS-1$
			spec.setId(id);
		}
		return id;
	}

	public String getId()
	{
		return getAttribute("id"); //$NON-NLS-1$
	}

	public void setId(String id)
	{
		setAttribute("id", id); //$NON-NLS-1$
	}

	public String getText()
	{
		return mText;
	}

	public void setText(String text)
	{
		mText = text;
	}

	// ---- tree -------------------------------------------------------------------------------

	public AbstractSpecification getParent()
	{
		return mParent;
	}

	public AbstractSpecification getTop()
	{
		AbstractSpecification top = this;
		while (top.mParent != null)
		{
			top = top.mParent;
		}
		return top;
	}

	public List<AbstractSpecification> getChildren()
	{
		return new ArrayList<AbstractSpecification>(mChildren);
	}

	/** Appends a child, taking it from its former parent. */
	public void addChild(AbstractSpecification child)
	{
		insertChild(mChildren.size(), child);
	}

	public void insertChild(int index, AbstractSpecification child)
	{
		if (child.mParent != null)
		{
			child.mParent.remove(child);
		}
		child.mParent = this;
		mChildren.add(Math.min(index, mChildren.size()), child);
	}

	public boolean remove(Specification child)
	{
		boolean removed = mChildren.remove(child);
		if (removed)
		{
			((AbstractSpecification) child).mParent = null;
		}
		return removed;
	}

	/** The direct children of the given type. */
	@SuppressWarnings("unchecked")
	public <T> List<T> getChildrenOfType(Class<T> type)
	{
		List<T> result = new ArrayList<T>();
		for (AbstractSpecification child : mChildren)
		{
			if (type.isInstance(child))
			{
				result.add((T) child);
			}
		}
		return result;
	}

	/** The first direct child of the given type, or null. */
	public <T> T getChildOfType(Class<T> type)
	{
		List<T> list = getChildrenOfType(type);
		return list.isEmpty() ? null : list.get(0);
	}

	/** Removes every direct child of the type of the given one and appends it. */
	protected void replaceChildOfType(Class<?> type, AbstractSpecification child)
	{
		for (Object old : getChildrenOfType(type))
		{
			remove((Specification) old);
		}
		if (child != null)
		{
			addChild(child);
		}
	}

	/** The direct child with the given element name, or null. */
	public AbstractSpecification getChildByTag(String tagName)
	{
		for (AbstractSpecification child : mChildren)
		{
			if (child.getTagName().equals(tagName))
			{
				return child;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public <T> T[] findDescendantsOfType(Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		collect(type, found);
		return found.toArray((T[]) Array.newInstance(type, found.size()));
	}

	@SuppressWarnings("unchecked")
	private <T> void collect(Class<T> type, List<T> found)
	{
		for (AbstractSpecification child : mChildren)
		{
			if (type.isInstance(child))
			{
				found.add((T) child);
			}
			child.collect(type, found);
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T findAncestorOfType(Class<T> type)
	{
		for (AbstractSpecification p = mParent; p != null; p = p.mParent)
		{
			if (type.isInstance(p))
			{
				return (T) p;
			}
		}
		return null;
	}

	public Specification getSpecification(String id)
	{
		return id == null ? null : getTop().findById(id);
	}

	private AbstractSpecification findById(String id)
	{
		if (id.equals(getId()))
		{
			return this;
		}
		for (AbstractSpecification child : mChildren)
		{
			AbstractSpecification found = child.findById(id);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	// ---- styles -----------------------------------------------------------------------------

	/** The style this node names in its "style" attribute, or null. */
	public StyleSpecification getStyle()
	{
		return getStyle(""); //$NON-NLS-1$
	}

	/**
	 * The style named by the given style attribute ("" for the node's own "style"; for example
	 * "textFrameStyle" or "tickFrameStyle"), or null.
	 */
	public StyleSpecification getStyle(String kind)
	{
		Specification style = getReference(styleAttribute(kind));
		return style instanceof StyleSpecification ? (StyleSpecification) style : null;
	}

	/**
	 * Makes the node use the given style under the given style attribute. A style that is in no
	 * tree yet is added to the top of this node's tree.
	 */
	public void setStyle(StyleSpecification style, String kind)
	{
		if (style != null && style.getParent() == null && style != getTop())
		{
			getTop().addChild(style);
		}
		setReference(styleAttribute(kind), style);
	}

	private static String styleAttribute(String kind)
	{
		return kind == null || kind.length() == 0 ? "style" : kind; //$NON-NLS-1$
	}

	// ---- copy -------------------------------------------------------------------------------

	/** A deep copy without a parent. */
	public Object clone()
	{
		try
		{
			AbstractSpecification copy = getClass().getDeclaredConstructor().newInstance();
			copy.copyFrom(this);
			return copy;
		}
		catch (ReflectiveOperationException e)
		{
			AbstractSpecification copy = new GenericSpecification(mTagName);
			copy.copyFrom(this);
			return copy;
		}
	}

	private void copyFrom(AbstractSpecification source)
	{
		mTagName = source.mTagName;
		mAttributes.clear();
		mAttributes.putAll(source.mAttributes);
		mText = source.mText;
		mChildren.clear();
		for (AbstractSpecification child : source.mChildren)
		{
			addChild((AbstractSpecification) child.clone());
		}
	}

	// ---- XML --------------------------------------------------------------------------------

	/** Builds the node tree of an element of the chart format. */
	public static AbstractSpecification fromElement(Element element)
	{
		String tag = element.getLocalName() != null ? element.getLocalName() : element.getTagName();
		AbstractSpecification spec = SpecificationRegistry.create(tag);
		spec.readElement(element);
		return spec;
	}

	protected void readElement(Element element)
	{
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++)
		{
			Node attribute = attributes.item(i);
			String name = attribute.getNodeName();
			if (name.equals("xmlns") || name.startsWith("xmlns:") || name.startsWith("xsi:")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{
				continue;
			}
			mAttributes.put(name, attribute.getNodeValue());
		}
		StringBuilder text = new StringBuilder();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
		{
			if (node.getNodeType() == Node.ELEMENT_NODE)
			{
				addChild(fromElement((Element) node));
			}
			else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE)
			{
				text.append(node.getNodeValue());
			}
		}
		if (text.toString().trim().length() > 0)
		{
			mText = text.toString();
		}
	}

	protected void writeElement(XMLStreamWriter writer) throws XMLStreamException
	{
		if (mChildren.isEmpty() && mText == null)
		{
			writer.writeEmptyElement(mTagName);
		}
		else
		{
			writer.writeStartElement(mTagName);
		}
		writeAttributes(writer);
		if (mText != null)
		{
			writer.writeCharacters(mText);
		}
		for (AbstractSpecification child : mChildren)
		{
			child.writeElement(writer);
		}
		if (!(mChildren.isEmpty() && mText == null))
		{
			writer.writeEndElement();
		}
	}

	protected void writeAttributes(XMLStreamWriter writer) throws XMLStreamException
	{
		for (Map.Entry<String, String> attribute : mAttributes.entrySet())
		{
			writer.writeAttribute(attribute.getKey(), attribute.getValue());
		}
	}

	@Override
	public String toString()
	{
		return mTagName + (getId() == null ? "" : "#" + getId()); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
