/*
 * Contract that submits a formula text for checking, flagged as SQL or not.
 */
package com.valvovel.img.query.client.request;

public interface ICheckFormulaRequest extends IRequestBase {
	public String getFormula();

	public boolean isSQL();
}
