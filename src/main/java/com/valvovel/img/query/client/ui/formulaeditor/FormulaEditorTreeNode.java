/*
 * Base tree node for the editor. Its user object is the display name, and it stores the text
 * inserted into the formula (the template), a marker inside that text where the caret should land,
 * and an icon for the renderer.
 */
package com.valvovel.img.query.client.ui.formulaeditor;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

public class FormulaEditorTreeNode extends DefaultMutableTreeNode implements FormulaSymbolInfo, TreeCellInfo {

    protected String m_template;
    protected String m_caret;

    protected Icon m_icon;

    public FormulaEditorTreeNode(String name, String template, String caret, Icon icon) {
	super(name);
	m_icon = icon;
	m_caret = caret;
	m_template = template;
    }

    public FormulaEditorTreeNode(String name, String template, String caret) {
	this(name, template, caret, null);
    }

    public FormulaEditorTreeNode(String name, Icon icon) {
	this(name, null, null, icon);
    }

    public FormulaEditorTreeNode(String name) {
	this(name, null, null, null);
    }

    public void setIcon(Icon icon) {
	m_icon = icon;
    }

    public Icon getIcon() {
	return m_icon;
    }

    public String getTemplate() {
	return m_template;
    }

    public String getCaret() {
	return m_caret;
    }

    /**
     * Plain nodes have no id; FormulaEditorFieldTreeNode overrides this.
     */
    public String getId() {
	return null;
    }

}
