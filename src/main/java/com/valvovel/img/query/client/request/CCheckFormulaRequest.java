/*
 * Request to check a formula, flagged as SQL or not. There are no setters, so both values are
 * fixed at construction, and the no-argument form leaves a null formula and false.
 */
package com.valvovel.img.query.client.request;

public class CCheckFormulaRequest extends CRequestBase
									implements ICheckFormulaRequest
{
  protected String m_formula;
  protected boolean m_isSQL = false;

  public CCheckFormulaRequest()
  {
    super(DataRequestType.checkFormulaRequest);
  }

  public CCheckFormulaRequest(String formula, boolean isSQL)
  {
    super(DataRequestType.checkFormulaRequest);
    m_formula = formula;
    m_isSQL = isSQL;
  }

  public String getFormula()
  {
    return m_formula;
  }

  public boolean isSQL()
  {
    return m_isSQL;
  }
}
