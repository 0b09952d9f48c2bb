/*
 * Hosts the editor's chart view and, once that view is built, records it, its scene nodes and its
 * input handlers in the shared RaEdInfo. updateVisView does all the work in a task on the Swing
 * event thread. That task creates a VisControl from the info's chart JSON and stores it, maps the
 * scene nodes below the root by id, attaches the mouse and key handlers, and adds the control to
 * the panel. The RaveEvent update callback does nothing.
 */
package com.ibm.vis.raveeditor.gui;

import com.ibm.vis.interaction.events.RaveEvent;
import com.ibm.vis.interaction.events.RaveListener;
import com.ibm.vis.raveeditor.RaEdInfo;
import com.ibm.vis.raveeditor.RaEdKeyHandler;
import com.ibm.vis.raveeditor.RaEdMouseHandler;
import com.ibm.vis.scenetree.internal.CompositeSceneNode;
import com.ibm.vis.scenetree.provisional.SceneNode;
import com.ibm.vis.scenetree.provisional.SceneTree;
import com.ibm.vis.ui.VisController;
import com.ibm.vis.ui.awt.VisControl;

import java.awt.FlowLayout;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class RaveEditorPanel extends JPanel implements RaveListener
{
	static String copyright()
	{ return "\n\n(C) Copyright Sample Vendor Inc. 1989, 2013.\n\n"; } //$NON-NLS-1$

    private RaEdInfo editorInfo;
    
	public RaveEditorPanel(RaEdInfo info) {
		editorInfo = info;
		setOpaque(true);
		setLayout(new  FlowLayout( FlowLayout.LEFT));
	}


    public void updateVisView(){
    	// The control and handlers are built in a later event-thread task. Code that reads
    	// editorInfo's vis view or item map directly after this call will not yet see them; the
    	// panel is laid out again once the control is added.
    	SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				VisControl v = new VisControl(RaveEditorPanel.this, "visboard-main");
				v.setFocusable(true);
				v.setSpecification(editorInfo.getChartJson());
				editorInfo.setVisView(v);
				
				SceneTree sceneTree = v.getSceneTree();
				HashMap<String, SceneNode> itemsMap = new HashMap<String, SceneNode>();
				CompositeSceneNode root = sceneTree.getRoot();
				// The walk starts from the root's children, so the root node itself is never put
				// in the map.
				buildItemMap(root.getChildren(), itemsMap);
				editorInfo.setItemsMap(itemsMap);
				
				RaEdMouseHandler mouseHandler = new RaEdMouseHandler(editorInfo);
				v.addMouseListener(mouseHandler);
				v.addMouseMotionListener(mouseHandler);
				v.addKeyListener(new RaEdKeyHandler(editorInfo));
				
				add(v);
				// revalidate lays the panel and its enclosing scroll pane out again for the newly
				// added control.
				revalidate();
			}});
    }

	public void update(RaveEvent event, VisController controller){
		
		
	}

	/**
	 * Depth-first walk that fills itemsMap in place. A node with a null id is skipped, but its
	 * children are still visited, and for a repeated id the node visited last is kept. Example: A
	 * (id "a") has a child B (id null), and B has a child C (id "c"); the result is {a=A, c=C}.
	 */
	public void buildItemMap(
			List<SceneNode> children, HashMap<String, SceneNode> itemsMap) {
		int size = children.size();
		
		for(int i=0; i<size; i++){
	    	SceneNode parent = children.get(i);
	    	String itemId = parent.getId();
			if (itemId != null){
				itemsMap.put(itemId, parent);
	    	}
	    	List<SceneNode> cList = parent.getChildren();
	    	if (cList != null && cList.size() > 0) {
	    		buildItemMap(cList, itemsMap);
	    	}
		}
	}
}
