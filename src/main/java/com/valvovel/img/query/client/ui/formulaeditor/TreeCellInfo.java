/*
 * Lets a tree node supply the icon that FormulaEditorTreeCellRenderer draws for it.
 */
package com.valvovel.img.query.client.ui.formulaeditor;

import javax.swing.Icon;

public interface TreeCellInfo {

    public Icon getIcon();

}
