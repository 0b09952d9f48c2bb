/*
 * When Escape is pressed, clears the editor's selection and consumes the event; other keys are
 * ignored.
 */
package com.ibm.vis.raveeditor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class RaEdKeyHandler extends KeyAdapter {
	RaEdInfo editorInfo;

	public RaEdKeyHandler(RaEdInfo editorInfo) {
		this.editorInfo = editorInfo;
	}

	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			this.editorInfo.getSelectionMgr().clearSelection();
			e.consume();
		}
	}
}
