package tdg.draw;

import java.awt.Graphics;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import tdg.Perspective;
import tdg.VC;

/**
 * Keeps the drawable objects (DetObj) of one chart in drawing order: it paints them and finds
 * the one under a point. Each DetObj registers itself when it is made.
 */
public class Detectiv implements Serializable
{
  protected transient Perspective m_Perspective;
  protected Vector m_list = new Vector();

  public Detectiv(Perspective perspective)
  {
    m_Perspective = perspective;
  }

  public Perspective getPerspective()
  {
    return m_Perspective;
  }

  public void insertDetNode(DetObj obj)
  {
    m_list.addElement(obj);
  }

  public void removeDetNode(DetObj obj)
  {
    m_list.removeElement(obj);
  }

  public void resetList()
  {
    m_list.removeAllElements();
  }

  public Enumeration getList()
  {
    return m_list.elements();
  }

  /** Paints every object, first made first. */
  public void paint(Graphics g, VC vc)
  {
    Object[] objs = m_list.toArray();
    for (int i = 0; i < objs.length; i++)
      ((DetObj) objs[i]).paint(g, vc);
  }

  /** The topmost (last drawn) detectable object under the virtual point (x, y), or null. */
  public DetObj findNodeOf(int x, int y, VC vc)
  {
    for (int i = m_list.size() - 1; i >= 0; i--)
    {
      DetObj obj = (DetObj) m_list.elementAt(i);
      if (obj.isDetectable() && obj.isPointInObj(x, y, vc))
        return obj;
    }
    return null;
  }

  /** The first object with exactly this IdentObj, or null. */
  public DetObj findNodeOf(IdentObj id)
  {
    for (int i = 0; i < m_list.size(); i++)
    {
      DetObj obj = (DetObj) m_list.elementAt(i);
      if (obj.idMatchExactly(id))
        return obj;
    }
    return null;
  }

  public boolean isExceptionalAllowed()
  {
    return m_Perspective != null && m_Perspective.isExceptionalAllowed();
  }

  /** Whether the series/group item of id is one of the Perspective's exceptional risers. */
  public boolean isExceptional(IdentObj id)
  {
    return getExceptionalID(id) != null;
  }

  /** The exceptional riser ID for the series/group item of id, or null. */
  public IdentObj getExceptionalID(IdentObj id)
  {
    Hashtable risers = m_Perspective == null ? null : m_Perspective.getExceptionalRisers();
    if (risers == null)
      return null;
    for (Enumeration e = risers.keys(); e.hasMoreElements();)
    {
      IdentObj r = (IdentObj) e.nextElement();
      if (r.getSeriesID() == id.getSeriesID() && r.getGroupID() == id.getGroupID())
        return r;
    }
    return null;
  }
}
