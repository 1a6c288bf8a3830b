package tdg.event;

import java.util.Vector;

/**
 * Hands the chart events to every registered listener.
 */
public class TDGEventManager
{
  private static final Vector s_listeners = new Vector();

  public static void addPerspectiveListener(TDGListener l)
  {
    if (!s_listeners.contains(l))
      s_listeners.addElement(l);
  }

  public static void removePerspectiveListener(TDGListener l)
  {
    s_listeners.removeElement(l);
  }

  public static void notifyPerspectiveListener(Object source, int id, Object dataObject)
  {
    TDGEvent event = new TDGEvent(source, id, dataObject);
    Object[] listeners = s_listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
      ((TDGListener) listeners[i]).perspectiveEvent(event);
  }
}
