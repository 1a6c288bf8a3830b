package tdg;

import java.io.Serializable;

import tdg.draw.IdentObj;

/**
 * The key of one entry of the look database: an attribute of one chart object.
 */
public class LookKeyObj implements Serializable
{
  private final Attr m_attr;
  private final IdentObj m_identObj;

  public LookKeyObj(Attr attr, IdentObj identObj)
  {
    m_attr = attr;
    // the stock objects that are stripped to their object ID (and pin) have one look per chart
    m_identObj = identObj.needsStripping()
      ? new IdentObj(identObj.getObjectID(), IdentObj.SERIES_NA, IdentObj.GROUP_NA, IdentObj.STACK_NA, identObj.getMiscID()) : identObj;
  }

  public Attr getAttr()
  {
    return m_attr;
  }

  public IdentObj getIdentObj()
  {
    return m_identObj;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof LookKeyObj))
      return false;
    LookKeyObj k = (LookKeyObj) o;
    return m_attr.equals(k.m_attr) && m_identObj.equals(k.m_identObj);
  }

  public int hashCode()
  {
    return m_attr.hashCode() * 31 + m_identObj.hashCode();
  }

  public String toString()
  {
    return m_attr + "@" + m_identObj;
  }
}
