/*
 * Stand-in for the chart-specification library's VisualizationSpecification: the root <visualization>
 * element of a chart specification. It reads and writes the XML chart format with the JDK's XML
 * (org.w3c.dom for reading, javax.xml.stream for writing).
 */
package com.spss.vis.specification;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import com.spss.vis.exception.VisualizationException;
import com.spss.vis.specification.style.StyleSpecification;

public class VisualizationSpecification extends ContainerFrameSpecification
{
	public VisualizationSpecification()
	{
		super("visualization"); //$NON-NLS-1$
	}

	@Override
	public VisualizationSpecification clone()
	{
		return (VisualizationSpecification) super.clone();
	}

	/** Reads a specification written in the chart format (as writeXml writes it). */
	public VisualizationSpecification(Reader reader) throws IOException, VisualizationException
	{
		this();
		read(new InputSource(reader));
	}

	public VisualizationSpecification(InputStream stream) throws IOException, VisualizationException
	{
		this();
		read(new InputSource(stream));
	}

	private void read(InputSource source) throws IOException, VisualizationException
	{
		Document document;
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
			DocumentBuilder builder = factory.newDocumentBuilder();
			document = builder.parse(source);
		}
		catch (ParserConfigurationException e)
		{
			throw new VisualizationException(e.getMessage());
		}
		catch (SAXException e)
		{
			throw new VisualizationException(e.getMessage());
		}
		Element root = document.getDocumentElement();
		String name = root.getLocalName() != null ? root.getLocalName() : root.getTagName();
		if (!"visualization".equals(name)) //$NON-NLS-1$
		{
			throw new VisualizationException("not a visualization specification: " + name); //$NON-NLS-1$
		}
		readElement(root);
	}

	/** Writes the specification as an XML document of the chart format. */
	public void writeXml(Writer writer) throws IOException
	{
		try
		{
			XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(writer);
			xml.writeStartDocument("UTF-8", "1.0"); //$NON-NLS-1$ //$NON-NLS-2$
			xml.setDefaultNamespace(NAMESPACE);
			writeElement(xml);
			xml.writeEndDocument();
			xml.flush();
		}
		catch (XMLStreamException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	protected void writeAttributes(XMLStreamWriter writer) throws XMLStreamException
	{
		writer.writeDefaultNamespace(NAMESPACE);
		super.writeAttributes(writer);
	}

	public void setLocale(Locale locale)
	{
		setAttribute("lang", locale == null ? null : locale.toLanguageTag()); //$NON-NLS-1$
	}

	/** The styles defined at the top of the specification. */
	public StyleSpecification[] getStyleSpecifications()
	{
		List<StyleSpecification> list = getChildrenOfType(StyleSpecification.class);
		return list.toArray(new StyleSpecification[list.size()]);
	}

	public void addStyleSpecification(StyleSpecification style)
	{
		addChild(style);
	}

	/** Nothing in the program listens for changes, so the event goes to no one. */
	public void fireSpecificationChangedEvent(SpecificationChangeEvent event)
	{
	}
}
