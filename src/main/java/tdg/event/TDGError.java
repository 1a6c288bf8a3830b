package tdg.event;

import java.util.EventObject;

/**
 * An error or message of the chart library, handed to every TDGErrorListener.
 */
public class TDGError extends EventObject
{
  protected int m_id;
  protected String m_explanation;
  protected Object m_dataObject;

  public TDGError(Object source, int id, String explanation, Object dataObject)
  {
    super(source);
    m_id = id;
    m_explanation = explanation;
    m_dataObject = dataObject;
  }

  public int getID()
  {
    return m_id;
  }

  public String getExplanation()
  {
    return m_explanation;
  }

  public Object getDataObject()
  {
    return m_dataObject;
  }

  public String toString()
  {
    return m_id + ": " + m_explanation;
  }
}
