package tdg.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

import tdg.Perspective;
import tdg.VC;

/**
 * How one chart object is painted: its fill (colour, gradient or texture), its border and line
 * width, read from the Perspective's look for the object's IdentObj when the box is made.
 */
public class BlackBoxObj implements Serializable
{
  protected transient Perspective m_Perspective;
  protected IdentObj m_id;
  protected Color m_fillColor;
  protected Color m_borderColor;
  protected boolean m_bTransparentFill;
  protected boolean m_bTransparentBorder;
  protected int m_fillType;
  protected int m_lineWidth;
  protected FillGradientObj m_gradient;

  public BlackBoxObj(Perspective perspective, IdentObj id)
  {
    m_Perspective = perspective;
    m_id = id;
    m_fillColor = perspective.getFillColor(id);
    m_borderColor = perspective.getBorderColor(id);
    m_bTransparentFill = perspective.getTransparentFillColor(id);
    m_bTransparentBorder = perspective.getTransparentBorderColor(id);
    m_fillType = perspective.getFillType(id);
    m_lineWidth = perspective.getLineWidth(id);
    if (m_fillType == FillObj.FILL_GRADIENT)
    {
      m_gradient = new FillGradientObj(perspective.getGradientDirection(id));
      int pins = perspective.getGradientNumPins(id);
      for (int i = 0; i < pins; i++)
        m_gradient.addPin(perspective.getGradientPinPosition(id, i),
          new ColorObj(perspective.getGradientPinLeftColor(id, i)),
          new ColorObj(perspective.getGradientPinRightColor(id, i)));
    }
  }

  public Color getFillColor() { return m_fillColor; }
  public void setFillColor(Color c) { m_fillColor = c; }
  public Color getBorderColor() { return m_borderColor; }
  public void setBorderColor(Color c) { m_borderColor = c; }
  public boolean getTransparentFillColor() { return m_bTransparentFill; }
  public void setTransparentFillColor(boolean b) { m_bTransparentFill = b; }
  public boolean getTransparentBorderColor() { return m_bTransparentBorder; }
  public void setTransparentBorderColor(boolean b) { m_bTransparentBorder = b; }
  public int getFillType() { return m_fillType; }

  /** The colour of the gradient at position pos (0..1), or the fill colour. */
  public Color getGradientColorAt(double pos)
  {
    return m_gradient != null ? m_gradient.getColorAt(pos) : m_fillColor;
  }

  private boolean fill(Graphics g)
  {
    if (m_bTransparentFill || m_fillColor == null)
      return false;
    g.setColor(m_fillColor);
    return true;
  }

  private boolean border(Graphics g)
  {
    if (m_bTransparentBorder || m_borderColor == null)
      return false;
    g.setColor(m_borderColor);
    return true;
  }

  /** A rectangle, or the oval inside it. */
  public void paint(Graphics g, Rectangle r, boolean bOval, boolean bNoFill)
  {
    if (!bNoFill)
    {
      if (m_gradient != null && !m_bTransparentFill && !bOval)
        m_gradient.fillSfxRect(g, null, r.x, r.y, r.width, r.height);
      else if (fill(g))
      {
        if (bOval) g.fillOval(r.x, r.y, r.width, r.height);
        else g.fillRect(r.x, r.y, r.width, r.height);
      }
    }
    if (border(g))
    {
      if (bOval) g.drawOval(r.x, r.y, r.width, r.height);
      else g.drawRect(r.x, r.y, r.width, r.height);
    }
  }

  public void paint(Graphics g, Polygon p)
  {
    if (m_gradient != null && !m_bTransparentFill)
      m_gradient.fillPolygon(g, m_Perspective, p.xpoints, p.ypoints, p.npoints);
    else if (fill(g))
      g.fillPolygon(p);
    if (border(g))
      g.drawPolygon(p);
  }

  /** A line of one pixel from p1 to p2 in the border colour. */
  public void paint(Graphics g, Point p1, Point p2)
  {
    if (border(g))
      g.drawLine(p1.x, p1.y, p2.x, p2.y);
  }

  /** Text in the fill colour (a text object has no border), turned as its rotation says (1 reads upwards). */
  public void paint(Graphics g, String text, Rectangle r, TextStyleObj style, VC vc)
  {
    if (text == null || m_bTransparentFill)
      return;
    Color color = m_fillColor != null ? m_fillColor : Color.black;
    int angle = style.getRotationAngle();
    if ((angle == TextStyleObj.ROTATE_90 || angle == TextStyleObj.ROTATE_270) && g instanceof Graphics2D)
    {
      Graphics2D g2 = (Graphics2D) g.create();
      g2.translate(r.x + r.width / 2, r.y + r.height / 2);
      g2.rotate(angle == TextStyleObj.ROTATE_90 ? -Math.PI / 2 : Math.PI / 2);
      style.draw(g2, m_Perspective, text, new Rectangle(-r.height / 2, -r.width / 2, r.height, r.width), color, null, vc);
      g2.dispose();
      return;
    }
    style.draw(g, m_Perspective, text, r, color, null, vc);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof BlackBoxObj))
      return false;
    BlackBoxObj b = (BlackBoxObj) o;
    return eq(m_fillColor, b.m_fillColor) && eq(m_borderColor, b.m_borderColor)
      && m_bTransparentFill == b.m_bTransparentFill && m_bTransparentBorder == b.m_bTransparentBorder
      && m_fillType == b.m_fillType && m_lineWidth == b.m_lineWidth;
  }

  private static boolean eq(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }

  public int hashCode()
  {
    return (m_fillColor == null ? 0 : m_fillColor.hashCode()) ^ m_fillType;
  }
}
