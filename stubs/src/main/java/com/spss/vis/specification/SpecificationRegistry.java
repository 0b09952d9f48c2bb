/*
 * Part of the chart-specification stand-in: maps the element names of the chart format to the node
 * classes that read them; any other element becomes a GenericSpecification.
 */
package com.spss.vis.specification;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.spss.vis.specification.aesthetic.FormatMappingSpecification;
import com.spss.vis.specification.aesthetic.LabelingSpecification;
import com.spss.vis.specification.axis.AxisSpecification;
import com.spss.vis.specification.axis.GridlineSpecification;
import com.spss.vis.specification.axis.MajorTicksSpecification;
import com.spss.vis.specification.data.DerivedVariableSpecification;
import com.spss.vis.specification.data.SourceVariableSpecification;
import com.spss.vis.specification.element.ElementSpecification;
import com.spss.vis.specification.element.IntervalSpecification;
import com.spss.vis.specification.facet.FacetLayoutSpecification;
import com.spss.vis.specification.facet.FacetLevelSpecification;
import com.spss.vis.specification.facet.IntersectSpecification;
import com.spss.vis.specification.facet.LayerSpecification;
import com.spss.vis.specification.facet.SetCellPropertiesSpecification;
import com.spss.vis.specification.facet.TableLayoutSpecification;
import com.spss.vis.specification.facet.UnionSpecification;
import com.spss.vis.specification.facet.WhereSpecification;
import com.spss.vis.specification.format.AffixSpecification;
import com.spss.vis.specification.format.FormatSpecification;
import com.spss.vis.specification.format.RelabelSpecification;
import com.spss.vis.specification.label.LabelSpecification;
import com.spss.vis.specification.layout.LocationSpecification;
import com.spss.vis.specification.legend.LegendSpecification;
import com.spss.vis.specification.style.SetFormatSpecification;
import com.spss.vis.specification.style.SetStyleSpecification;
import com.spss.vis.specification.style.StyleSpecification;

public final class SpecificationRegistry
{
	private static final Map<String, Supplier<AbstractSpecification>> sTypes = new HashMap<String, Supplier<AbstractSpecification>>();

	static
	{
		sTypes.put("visualization", VisualizationSpecification::new); //$NON-NLS-1$
		sTypes.put("container", ContainerFrameSpecification::new); //$NON-NLS-1$
		sTypes.put("graph", GraphSpecification::new); //$NON-NLS-1$
		sTypes.put("labelFrame", LabelFrameSpecification::new); //$NON-NLS-1$
		sTypes.put("legend", LegendSpecification::new); //$NON-NLS-1$
		sTypes.put("location", LocationSpecification::new); //$NON-NLS-1$
		sTypes.put("label", LabelSpecification::new); //$NON-NLS-1$
		sTypes.put("style", StyleSpecification::new); //$NON-NLS-1$
		sTypes.put("setStyle", SetStyleSpecification::new); //$NON-NLS-1$
		sTypes.put("setFormat", SetFormatSpecification::new); //$NON-NLS-1$
		sTypes.put("format", FormatSpecification::new); //$NON-NLS-1$
		sTypes.put("relabel", RelabelSpecification::new); //$NON-NLS-1$
		sTypes.put("affix", AffixSpecification::new); //$NON-NLS-1$
		sTypes.put("sourceVariable", SourceVariableSpecification::new); //$NON-NLS-1$
		sTypes.put("derivedVariable", DerivedVariableSpecification::new); //$NON-NLS-1$
		sTypes.put("interval", IntervalSpecification::new); //$NON-NLS-1$
		for (String element : new String[] { "point", "line", "area", "path", "polygon", "schema", "edge" }) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
		{
			sTypes.put(element, () -> new ElementSpecification(element));
		}
		sTypes.put("axis", AxisSpecification::new); //$NON-NLS-1$
		sTypes.put("majorTicks", MajorTicksSpecification::new); //$NON-NLS-1$
		sTypes.put("gridline", GridlineSpecification::new); //$NON-NLS-1$
		sTypes.put("facetLayout", FacetLayoutSpecification::new); //$NON-NLS-1$
		sTypes.put("facetLevel", FacetLevelSpecification::new); //$NON-NLS-1$
		sTypes.put("tableLayout", TableLayoutSpecification::new); //$NON-NLS-1$
		sTypes.put("layer", LayerSpecification::new); //$NON-NLS-1$
		sTypes.put("setCellProperties", SetCellPropertiesSpecification::new); //$NON-NLS-1$
		sTypes.put("union", UnionSpecification::new); //$NON-NLS-1$
		sTypes.put("intersect", IntersectSpecification::new); //$NON-NLS-1$
		sTypes.put("where", WhereSpecification::new); //$NON-NLS-1$
		sTypes.put("labeling", LabelingSpecification::new); //$NON-NLS-1$
		sTypes.put("formatMapping", FormatMappingSpecification::new); //$NON-NLS-1$
	}

	private SpecificationRegistry()
	{
	}

	public static AbstractSpecification create(String tagName)
	{
		Supplier<AbstractSpecification> supplier = sTypes.get(tagName);
		return supplier == null ? new GenericSpecification(tagName) : supplier.get();
	}
}
