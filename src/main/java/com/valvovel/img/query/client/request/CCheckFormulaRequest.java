package com.valvovel.img.query.client.request;

/**
 * Request, with id 68, that carries one formula for checking; the flag marks it as SQL.
 */
public class CCheckFormulaRequest extends CRequestBase
									implements ICheckFormulaRequest
{
  protected String m_formula;
  protected boolean m_isSQL = false;

  public CCheckFormulaRequest()
  {
    super(68);
  }

  public CCheckFormulaRequest(String formula, boolean isSQL)
  {
    super(68);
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
