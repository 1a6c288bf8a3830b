package tdg;

import java.io.Serializable;

import tdg.draw.DetObj;
import tdg.draw.IdentObj;

/** One selected chart object, as Perspective.getSelection hands it out. */
public class SelectionObj implements Serializable
{
  private final DetObj m_detObj;

  public SelectionObj(DetObj detObj)
  {
    m_detObj = detObj;
  }

  public DetObj getDetObj()
  {
    return m_detObj;
  }

  public IdentObj getIdentObj()
  {
    return m_detObj.getIdentID();
  }
}
