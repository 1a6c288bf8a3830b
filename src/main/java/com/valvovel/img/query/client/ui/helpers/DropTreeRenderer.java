/*
 * Tree cell renderer that, after the base renderer has prepared the component, sets the inherited
 * m_bDrawRect flag for a node that its DropTree reports as being dragged.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.lib.awt.TreeNodeIconProvider;
import com.valvovel.img.query.client.lib.awt.WindowsTreeRenderer;
import javax.swing.JTree;

import java.awt.Component;

public class DropTreeRenderer 
	extends WindowsTreeRenderer {

	public DropTreeRenderer() {
		this(null);
	}

	public DropTreeRenderer(TreeNodeIconProvider provider) {
		super(provider);
	}

	/*override*/
	public Component getTreeCellRendererComponent(
		JTree tree, Object value, boolean selected, boolean expanded, boolean leaf,
		int row, boolean bHasFocus) {
		Component comp = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, bHasFocus);

		// This code only sets the flag, so a true value left by the superclass stays in place.
		// Trees that are not DropTrees are left as the superclass rendered them.
		if (!m_bDrawRect) {
			if (tree instanceof DropTree) {
				m_bDrawRect = ((DropTree) tree).isDraggingNode(value);
			}
		}

		return comp;
	}

}
