package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.util.LightTableToChartProcessor;
import com.ibm.statistics.lighttable.ui.util.TableToChartDataModel;

import java.awt.event.ActionEvent;

/**
 * Creates a dataset from the current layer's data: the same columns a chart is made of, written as
 * data-definition syntax that the host runs for its next dataset.
 */
@SuppressWarnings("serial")
public class CreateDatasetAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public CreateDatasetAction(LtEditorInfo editorInfo)
	{
		super("CreateDataSet", editorInfo);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Text still being typed is dropped, so the dataset holds the table's stored values.
		if (mEditorInfo.getTextEditor() != null)
		{
			mEditorInfo.getTextEditor().cancelEdit();
		}
		TableToChartDataModel model = LightTableToChartProcessor.createTableToChartDataModel(mEditorInfo);
		StringBuffer syntax = createSyntax(model, mEditorInfo);
		if (syntax != null)
		{
			// Null syntax means there was no data, and the host is not asked to run anything.
			mEditorInfo.executeSyntaxForNextDataset(syntax);
		}
	}

	/**
	 * One numeric variable per column of the model (V1, V2, ... labelled with the names the table
	 * shows, as the chart paths label them), one case per row; a category column holds the
	 * category numbers; a missing value is written as the system-missing ".".
	 *
	 * @return the syntax, or null when the table holds no data
	 */
	static StringBuffer createSyntax(TableToChartDataModel model, LtEditorInfo info)
	{
		// With no model, no names or no data columns there is no syntax.
		if (model == null || model.getData() == null || model.getNames() == null || model.getData().length == 0)
		{
			return null;
		}
		Object[] data = model.getData();
		String[] names = model.getNames();
		// Every column is taken to have as many rows as the first one.
		int rows = ((Object[]) data[0]).length;

		StringBuffer sb = new StringBuffer("DATA LIST LIST /");
		for (int i = 0; i < names.length; i++)
		{
			// Three names give "DATA LIST LIST / V1 V2 V3.", so data must hold at least one column
			// per name.
			sb.append(" V").append(i + 1);
		}
		sb.append(".\nBEGIN DATA\n");
		for (int r = 0; r < rows; r++)
		{
			for (int i = 0; i < names.length; i++)
			{
				Object value = ((Object[]) data[i])[r];
				if (value instanceof String)
				{
					try
					{
						// Numeric text such as "3.5" is written as the number 3.5.
						value = Double.valueOf((String) value);
					}
					catch (NumberFormatException nfe)
					{
						// not a number: written as missing
					}
				}
				if (i > 0)
				{
					sb.append(' ');
				}
				// NaN, infinities, nulls and text that is not a number all become the
				// system-missing ".".
				if (value instanceof Number && !Double.isNaN(((Number) value).doubleValue())
						&& !Double.isInfinite(((Number) value).doubleValue()))
				{
					sb.append(value);
				}
				else
				{
					sb.append('.');
				}
			}
			sb.append('\n');
		}
		sb.append("END DATA.\nVARIABLE LABELS");
		for (int i = 0; i < names.length; i++)
		{
			// the values, then the row categories (the column ones in a row table), then the columns
			String label = i == 0 ? LtResUtil.getString("TableToChartValuesAxisLabel")
					: LightTableToChartProcessor.getDimensionLabel(info, i == 1 && !model.isRowTable() ? 0 : 1);
			// The first label follows the command on its own line; each later one starts a new "/"
			// line. Quotes are doubled, so it's becomes 'it''s'.
			sb.append(i > 0 ? "\n /" : " ").append('V').append(i + 1).append(" '")
					.append(label.replace("'", "''")).append('\'');
		}
		sb.append(".\n");
		return sb;
	}
}
