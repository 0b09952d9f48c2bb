/*
 * Context-menu variant of InsertFootnoteAction that only uses the "ContextInsertFootnote" string
 * ID.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;

public class InsertFootnoteContextAction extends InsertFootnoteAction {

	public InsertFootnoteContextAction(LtEditorInfo editorInfo) {
		super("ContextInsertFootnote", editorInfo);
	}
}
