/*
 * Shows a formula editor dialog for the given field tree and starting text, and returns the saved
 * formula, or null when the user does not save.
 */
package com.valvovel.img.query.client.ui.formulaeditor;

import javax.swing.tree.TreeModel;

import java.awt.Frame;

public class FormulaEditor {
  public static String getFormula(Frame theFrame, TreeModel fieldTreeModel, String initialFormulaString) {
    String result = null;
    FormulaEditorDialog dlg = null;
    try {
      dlg = new FormulaEditorDialog(theFrame, fieldTreeModel, initialFormulaString);
      dlg.show();
      if (dlg.isOk())
        result = dlg.getFormula();
    } finally {
      // Disposing in finally releases the dialog even when construction or showing throws.
      if (dlg != null)
        dlg.dispose();
    }
    return result;
  }
}
