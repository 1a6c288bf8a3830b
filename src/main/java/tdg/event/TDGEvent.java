package tdg.event;

import java.util.EventObject;

/**
 * A chart event: its source, its ID (3959 and up, see TDGEventManager's callers) and the object
 * it carries (a TDGMouseState, a KeyState, a TDGSelectionColor, ...).
 */
public class TDGEvent extends EventObject
{
  protected int m_id;
  protected Object m_dataObject;

  public TDGEvent(Object source, int id, Object dataObject)
  {
    super(source);
    m_id = id;
    m_dataObject = dataObject;
  }

  public int getID()
  {
    return m_id;
  }

  public Object getDataObject()
  {
    return m_dataObject;
  }
}
