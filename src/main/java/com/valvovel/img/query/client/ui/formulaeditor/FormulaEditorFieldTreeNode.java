/*
 * Tree node for a field, adding an identifier to the name, insertion template, caret marker and
 * icon it inherits; the shorter constructors pass null for whatever they omit.
 */
package com.valvovel.img.query.client.ui.formulaeditor;

import javax.swing.Icon;

public class FormulaEditorFieldTreeNode extends FormulaEditorOperatorTreeNode {

    protected String m_id;

    public FormulaEditorFieldTreeNode(String name, String template, String id, String caret, Icon icon) {
	super(name, template, caret, icon);
	// A null id falls back to the display name, so getId returns null only when the name is null
	// too.
	m_id = ((id != null)?id:name);
    }

    public FormulaEditorFieldTreeNode(String name, String template, String id, Icon icon) {
	this(name, template, id, null, icon);
    }

    public FormulaEditorFieldTreeNode(String name) {
	this(name, null, null, null, null);
    }

    public FormulaEditorFieldTreeNode(String name, String template, Icon icon) {
	this(name, template, null, null, icon);
    }

    public FormulaEditorFieldTreeNode(String name, String template) {
	this(name, template, null, null, null);
    }

    public FormulaEditorFieldTreeNode(String name, Icon icon) {
	this(name, null, null, null, icon);
    }

    public String getId() {
	return m_id;
    }

}
