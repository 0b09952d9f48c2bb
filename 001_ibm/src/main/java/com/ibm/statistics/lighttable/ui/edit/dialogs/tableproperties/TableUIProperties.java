package com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties;

import com.spss.shared.export.table_look.TableProperties;
import com.spss.vis.specification.VisualizationSpecification;

/**
 * What the table properties dialogs work on: the table properties being edited and the two
 * preview tables (the sample and the one that shows the border decorations).
 */
public class TableUIProperties
{
	private TableProperties mTableProp;
	private VisualizationSpecification mPreviewVisSpec;
	private VisualizationSpecification mDecoPreviewVisSpec;

	public TableUIProperties(TableProperties tableProp, VisualizationSpecification previewVisSpec,
			VisualizationSpecification decoPreviewVisSpec)
	{
		// The given objects are kept as they are and the getters return them, so changes made
		// through a getter are seen by whoever created them. This is why TableLookDialog passes
		// copies.
		mTableProp = tableProp;
		mPreviewVisSpec = previewVisSpec;
		mDecoPreviewVisSpec = decoPreviewVisSpec;
	}

	public TableProperties getTableProp()
	{
		return mTableProp;
	}

	public VisualizationSpecification getPreviewVisSpec()
	{
		return mPreviewVisSpec;
	}

	public VisualizationSpecification getDecoPreviewVisSpec()
	{
		return mDecoPreviewVisSpec;
	}
}
