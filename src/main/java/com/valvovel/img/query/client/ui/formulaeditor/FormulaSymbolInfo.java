/*
 * Exposes a symbol's id, inserted template text and caret marker.
 */
package com.valvovel.img.query.client.ui.formulaeditor;

public interface FormulaSymbolInfo {

    public String getId();

    public String getTemplate();

    public String getCaret();

}
