/*
 * Opens a modal formula editor dialog and returns the saved formula, or null when the user closes
 * without saving.
 */
package com.valvovel.img.query.client.ui.formulaeditor;

import javax.swing.tree.TreeModel;

public class FormulaEditor {

    public static String getFormula(java.awt.Frame parent, TreeModel fieldTree, String formula) {
	FormulaEditorDialog d = new FormulaEditorDialog(parent, fieldTree, formula);
	d.show();
	if (d.isOk()) {
	    return d.getFormula();
	}
	return null;
    }

}
