package tdg.event;

import java.util.Vector;

/**
 * Hands the chart library's errors and messages to every registered listener.
 */
public class TDGErrorManager
{
  private static final Vector s_listeners = new Vector();

  public static void addErrorListener(TDGErrorListener l)
  {
    if (!s_listeners.contains(l))
      s_listeners.addElement(l);
  }

  public static void removeErrorListener(TDGErrorListener l)
  {
    s_listeners.removeElement(l);
  }

  public static void notifyErrorListener(Object source, int id, String explanation, Object dataObject)
  {
    TDGError error = new TDGError(source, id, explanation, dataObject);
    Object[] listeners = s_listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
      ((TDGErrorListener) listeners[i]).errorEvent(error);
  }
}
