/*
 * String keys for editor actions: top-level File, Edit, View and Help keys, plus Close, Undo,
 * Redo, Cut, Copy and Paste keys whose prefixes name the group each belongs to.
 */
package com.ibm.vis.raveeditor;

public interface RaEdConstants {

	public static final String FILE_ACTION_KEY = "File";
	public static final String EDIT_ACTION_KEY = "Edit";
	public static final String VIEW_ACTION_KEY = "View";
	public static final String HELP_ACTION_KEY = "Help";

	public static final String FILE_CLOSE_ACTION_KEY = "Close";

	public static final String EDIT_UNDO_ACTION_KEY = "Undo";
	public static final String EDIT_REDO_ACTION_KEY = "Redo";

	public static final String EDIT_CUT_ACTION_KEY = "Cut";
	public static final String EDIT_COPY_ACTION_KEY = "Copy";
	public static final String EDIT_PASTE_ACTION_KEY = "Paste";

}
