/*
 * Stand-in for the chart editor's ExtensionResolver: remembers nodes of a specification under a name
 * (for example the title frames), in an <extension name=".."> element at the top holding
 * <reference target="id"/> entries, so they are found again after the specification is written
 * and read.
 */
package com.spss.charteditor.util;

import java.util.LinkedList;

import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.GenericSpecification;
import com.spss.vis.specification.Specification;
import com.spss.vis.specification.VisualizationSpecification;

public class ExtensionResolver
{
	/**
	 * Records the node under the name.
	 *
	 * @param keep	true to add it to the nodes already recorded, false to replace them
	 */
	public static void putSpecInExtension(VisualizationSpecification spec, AbstractSpecification target, String name, boolean keep)
	{
		AbstractSpecification extension = findExtension(spec, name);
		if (extension == null)
		{
			extension = new GenericSpecification("extension"); //$NON-NLS-1$
			extension.setAttribute("name", name); //$NON-NLS-1$
			spec.addChild(extension);
		}
		else if (!keep)
		{
			for (AbstractSpecification reference : extension.getChildren())
			{
				extension.remove(reference);
			}
		}
		if (target.getId() == null)
		{
			target.setId(name + "_" + (extension.getChildren().size() + 1) + "_" + System.identityHashCode(target)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		GenericSpecification reference = new GenericSpecification("reference"); //$NON-NLS-1$
		reference.setAttribute("target", target.getId()); //$NON-NLS-1$
		extension.addChild(reference);
	}

	/** The nodes recorded under the name that are still in the specification, or null when none were recorded. */
	public static LinkedList<Specification> findTheSpecs(VisualizationSpecification spec, String name)
	{
		AbstractSpecification extension = findExtension(spec, name);
		if (extension == null)
		{
			return null;
		}
		LinkedList<Specification> found = new LinkedList<Specification>();
		for (AbstractSpecification reference : extension.getChildren())
		{
			Specification target = spec.getSpecification(reference.getAttribute("target")); //$NON-NLS-1$
			if (target != null)
			{
				found.add(target);
			}
		}
		return found;
	}

	private static AbstractSpecification findExtension(VisualizationSpecification spec, String name)
	{
		for (AbstractSpecification child : spec.getChildren())
		{
			if ("extension".equals(child.getTagName()) && name.equals(child.getAttribute("name"))) //$NON-NLS-1$ //$NON-NLS-2$
			{
				return child;
			}
		}
		return null;
	}
}
