/*
 * Callback interface whose only method, close, is called on editor listeners.
 */
package com.ibm.vis.raveeditor;

public interface IEditorListener {

	public void close();

}
