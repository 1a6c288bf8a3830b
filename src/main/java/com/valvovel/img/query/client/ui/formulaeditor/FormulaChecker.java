/*
 * Declares a single pass-or-fail test applied to a formula string.
 */
package com.valvovel.img.query.client.ui.formulaeditor;

public interface FormulaChecker {

    public boolean check(String formula);

}
