package tdg;

import java.io.Serializable;
import java.util.Vector;

/**
 * The zoom history of a chart: entry 0 is the unzoomed state, each zoom adds a state after the
 * current one (dropping any states after it), and the current index picks the state shown.
 */
public class ZoomStateList implements Serializable
{
  private final Vector m_states = new Vector();
  private int m_current;

  public ZoomStateList()
  {
    clearList();
  }

  public void clearList()
  {
    m_states.removeAllElements();
    m_states.addElement(ZoomState.UNZOOMED);
    m_current = 0;
  }

  public void addZoomState(ZoomState state)
  {
    m_states.setSize(m_current + 1);
    m_states.addElement(state);
    m_current = m_states.size() - 1;
  }

  public ZoomState getZoomState()
  {
    return (ZoomState) m_states.elementAt(m_current);
  }

  public boolean isCurrentlyZoomed()
  {
    return m_current > 0;
  }

  public boolean isValidIndex(int index)
  {
    return index >= 0 && index < m_states.size();
  }

  public int getCurrentIndex()
  {
    return m_current;
  }

  public void setCurrentIndex(int index)
  {
    if (isValidIndex(index))
      m_current = index;
  }
}
