package tdg;

/** One data value of a chart and whether it is valid (a missing value is not). */
public class DatumObj extends IData
{
  public boolean m_bOK;

  public DatumObj(double value, boolean bOK)
  {
    m_fValue = value;
    m_bOK = bOK;
  }

  public String toString()
  {
    return m_bOK ? String.valueOf(m_fValue) : "(none)";
  }
}
