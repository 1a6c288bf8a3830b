/*
 * Tree node for an operator; it only adds constructors over the draggable node, filling an omitted
 * template, caret or icon with null.
 */
package com.valvovel.img.query.client.ui.formulaeditor;

import javax.swing.Icon;

public class FormulaEditorOperatorTreeNode extends FormulaEditorTransferableTreeNode {

    public FormulaEditorOperatorTreeNode(String name, String template, String caret, Icon icon) {
	super(name, template, caret, icon);
    }

    public FormulaEditorOperatorTreeNode(String name, String template, String caret) {
	this(name, template, caret, null);
    }

    public FormulaEditorOperatorTreeNode(String name, Icon icon) {
	this(name, null, null, icon);
    }

}
