/*
 * Renders formula editor tree nodes, using the icon each node carries.
 */
package com.valvovel.img.query.client.ui.formulaeditor;

import com.valvovel.img.query.client.lib.awt.WindowsTreeRenderer;
import javax.swing.Icon;

public class FormulaEditorTreeCellRenderer extends WindowsTreeRenderer {

    FormulaEditorTreeCellRenderer() {
	super.setShowSelAlways(true);
    }

    protected Icon getNodeIcon(Object value,boolean selected,boolean expanded,boolean hasFocus) {
	Icon icon = null;
	if (value != null) {
	    // Every non-null node rendered must implement TreeCellInfo, or this cast fails.
	    icon = ((TreeCellInfo)value).getIcon();
	}
	return icon;
    }

}
