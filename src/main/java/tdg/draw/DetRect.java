package tdg.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import tdg.VC;

/**
 * A rectangle of the chart (a bar, a frame, a legend box), in virtual coordinates.
 */
public class DetRect extends DetObj
{
  Rectangle m_rBounds;
  boolean m_bLooseBounds;

  public DetRect(Detectiv detectiv, IdentObj id, Rectangle r, BlackBoxObj bb, Rectangle rClip)
  {
    this(detectiv, id, r.x, r.y, r.width, r.height, bb, rClip, false, true, false);
  }

  public DetRect(Detectiv detectiv, IdentObj id, int x, int y, int width, int height, BlackBoxObj bb)
  {
    this(detectiv, id, x, y, width, height, bb, null, false, true, false);
  }

  public DetRect(Detectiv detectiv, IdentObj id, int x, int y, int width, int height, BlackBoxObj bb,
                 boolean isExceptional, boolean isDetectable)
  {
    this(detectiv, id, x, y, width, height, bb, null, isExceptional, isDetectable, false);
  }

  public DetRect(Detectiv detectiv, IdentObj id, int x, int y, int width, int height, BlackBoxObj bb,
                 Rectangle rClip, boolean isExceptional, boolean isDetectable)
  {
    this(detectiv, id, x, y, width, height, bb, rClip, isExceptional, isDetectable, false);
  }

  public DetRect(Detectiv detectiv, IdentObj id, int x, int y, int width, int height, BlackBoxObj bb,
                 Rectangle rClip, boolean isExceptional, boolean isDetectable, boolean bLooseBounds)
  {
    super(detectiv, id, bb, rClip, isExceptional, isDetectable);
    // A rectangle with a negative size (a riser below its base) is kept as the same area.
    m_rBounds = new Rectangle(Math.min(x, x + width), Math.min(y, y + height), Math.abs(width), Math.abs(height));
    m_bLooseBounds = bLooseBounds;
  }

  public boolean equals(DetObj detobj)
  {
    return detobj instanceof DetRect && m_id.equals(detobj.m_id);
  }

  public Rectangle getBounds()
  {
    return m_rBounds;
  }

  /** Loose bounds take in a margin of the slop thickness around a thin rectangle. */
  public Rectangle getLooseBounds()
  {
    Rectangle r = new Rectangle(m_rBounds);
    if (m_bLooseBounds)
      r.grow(SLOP_THICKNESS, SLOP_THICKNESS);
    return r;
  }

  public void hilite(Graphics g, VC vc)
  {
    Rectangle r = vc.virtToDest(m_rBounds);
    g.setXORMode(Color.yellow);
    g.drawRect(r.x, r.y, r.width, r.height);
    g.setPaintMode();
  }

  public boolean isPointInObj(int x, int y, VC vc)
  {
    if (!m_bDetectable)
      return false;
    Rectangle r = new Rectangle(m_rBounds);
    r.grow(vc.destToVirtWidth(SLOP_THICKNESS) / 2, vc.destToVirtHeight(SLOP_THICKNESS) / 2);
    return r.contains(x, y);
  }

  public boolean isPointInObj(Point p, VC vc)
  {
    return isPointInObj(p.x, p.y, vc);
  }

  public void paintIt(Graphics g, Rectangle rClip, VC vc)
  {
    m_blackBox.paint(g, vc.virtToDest(m_rBounds), false, false);
  }

  public void setBounds(Rectangle b)
  {
    m_rBounds = b;
  }
}
