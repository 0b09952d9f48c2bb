package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.util.LightTableToChartProcessor;

import java.awt.event.ActionEvent;

/**
 * Creates a chart of the current layer's data and hands it to the host.
 */
@SuppressWarnings("serial")
public class CreateAreaAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public CreateAreaAction(LtEditorInfo editorInfo)
	{
		super("CreateArea", editorInfo);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// An open cell edit is cancelled rather than committed, so the chart is made from the
		// table's stored values, not text still being typed.
		if (mEditorInfo.getTextEditor() != null)
		{
			mEditorInfo.getTextEditor().cancelEdit();
		}
		// The action id is the chart type the processor expects.
		LightTableToChartProcessor.getTableToChartProcessor().execute(mEditorInfo, mActionId);
	}
}
