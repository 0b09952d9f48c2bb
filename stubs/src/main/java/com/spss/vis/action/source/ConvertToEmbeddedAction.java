/*
 * Stand-in for the chart library's ConvertToEmbeddedAction: replaces the <userSource> elements of a
 * specification by <embeddedSource> elements holding the rows of the given data sources, so the
 * specification stands alone without the data stream.
 */
package com.spss.vis.action.source;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.spss.vis.Row;
import com.spss.vis.Source;
import com.spss.vis.exception.VisualizationException;
import com.spss.vis.model.data.source.VariableType;
import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.GenericSpecification;
import com.spss.vis.specification.Specification;
import com.spss.vis.specification.VisualizationSpecification;

public class ConvertToEmbeddedAction
{
	private final List<Source> mSources = new ArrayList<Source>();

	public ConvertToEmbeddedAction(Collection<? extends Source> sources)
	{
		mSources.addAll(sources);
	}

	public void modify(VisualizationSpecification spec) throws VisualizationException
	{
		for (Source source : mSources)
		{
			Specification user = spec.getSpecification(source.getID());
			if (!(user instanceof AbstractSpecification) || !"userSource".equals(user.getTagName())) //$NON-NLS-1$
			{
				continue;
			}
			AbstractSpecification parent = (AbstractSpecification) user.getParent();
			int index = parent.getChildren().indexOf(user);
			parent.remove(user);
			parent.insertChild(index, embed(source));
		}
	}

	private static AbstractSpecification embed(Source source) throws VisualizationException
	{
		GenericSpecification embedded = new GenericSpecification("embeddedSource"); //$NON-NLS-1$
		embedded.setId(source.getID());
		String[] names = source.getVariables();
		VariableType[] types = source.getType();
		GenericSpecification nameElement = new GenericSpecification("names"); //$NON-NLS-1$
		nameElement.setText(String.join(";", names)); //$NON-NLS-1$
		embedded.addChild(nameElement);
		StringBuilder typeText = new StringBuilder();
		for (int i = 0; i < names.length; i++)
		{
			typeText.append(i > 0 ? ";" : "").append(types != null && i < types.length && types[i] != null ? types[i].toString() : "string"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		GenericSpecification typeElement = new GenericSpecification("types"); //$NON-NLS-1$
		typeElement.setText(typeText.toString());
		embedded.addChild(typeElement);
		Iterator<? extends Row> rows = source.iterator(java.util.Arrays.asList(names));
		while (rows.hasNext())
		{
			Row row = rows.next();
			StringBuilder text = new StringBuilder();
			for (int i = 0; i < names.length; i++)
			{
				String value = row.getString(names[i]);
				text.append(i > 0 ? ";" : "").append(value == null ? "" : value); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			GenericSpecification rowElement = new GenericSpecification("row"); //$NON-NLS-1$
			rowElement.setText(text.toString());
			embedded.addChild(rowElement);
		}
		return embedded;
	}
}
