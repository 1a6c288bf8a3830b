package tdg.draw;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.Vector;

/**
 * A colour gradient: pins at positions 0..1 along the direction, each with the colour on its
 * left and on its right; between two pins the colour blends linearly. Direction 1 runs left to
 * right, 2 top to bottom, 3 top left to bottom right, 4 bottom left to top right.
 */
public class FillGradientObj extends FillSfxObj
{
  private int m_direction;
  private final Vector m_pins = new Vector(); // double[] {pos}, ColorObj left, ColorObj right, sorted

  public FillGradientObj(int direction)
  {
    m_direction = direction;
  }

  public void setDirection(int direction)
  {
    m_direction = direction;
  }

  public int getDirection()
  {
    return m_direction;
  }

  /** Adds a pin (or replaces the one at the same position). */
  public void insertPin(double pos, ColorObj left, ColorObj right)
  {
    int i = 0;
    while (i < m_pins.size() && pos(i) < pos)
      i++;
    Object[] pin = {Double.valueOf(pos), left, right};
    if (i < m_pins.size() && pos(i) == pos)
      m_pins.setElementAt(pin, i);
    else
      m_pins.insertElementAt(pin, i);
  }

  /** Same as insertPin. */
  public void addPin(double pos, ColorObj left, ColorObj right)
  {
    insertPin(pos, left, right);
  }

  private double pos(int i)
  {
    return ((Double) ((Object[]) m_pins.elementAt(i))[0]).doubleValue();
  }

  private Color color(int i, int side)
  {
    return ((ColorObj) ((Object[]) m_pins.elementAt(i))[side]).getColor();
  }

  /** The colour at position p (0..1). */
  public Color getColorAt(double p)
  {
    int n = m_pins.size();
    if (n == 0)
      return Color.black;
    if (p <= pos(0))
      return color(0, 1);
    for (int i = 1; i < n; i++)
    {
      if (p <= pos(i))
      {
        double a = pos(i - 1), b = pos(i);
        double t = b > a ? (p - a) / (b - a) : 1.0;
        Color c1 = color(i - 1, 2), c2 = color(i, 1);
        return new Color(
          (int) Math.round(c1.getRed() + t * (c2.getRed() - c1.getRed())),
          (int) Math.round(c1.getGreen() + t * (c2.getGreen() - c1.getGreen())),
          (int) Math.round(c1.getBlue() + t * (c2.getBlue() - c1.getBlue())));
      }
    }
    return color(n - 1, 2);
  }

  public void fillSfxRect(Graphics g, Component owner, int x, int y, int width, int height)
  {
    if (width <= 0 || height <= 0)
      return;
    if (m_direction == 2)
    {
      for (int j = 0; j < height; j++)
      {
        g.setColor(getColorAt(height == 1 ? 0 : (double) j / (height - 1)));
        g.drawLine(x, y + j, x + width - 1, y + j);
      }
    }
    else if (m_direction == 3 || m_direction == 4)
    {
      int steps = width + height - 1;
      for (int k = 0; k < steps; k++)
      {
        g.setColor(getColorAt(steps == 1 ? 0 : (double) k / (steps - 1)));
        for (int i = Math.max(0, k - height + 1); i <= Math.min(k, width - 1); i++)
        {
          int j = k - i;
          int yy = m_direction == 3 ? y + j : y + height - 1 - j;
          g.drawLine(x + i, yy, x + i, yy);
        }
      }
    }
    else
    {
      for (int i = 0; i < width; i++)
      {
        g.setColor(getColorAt(width == 1 ? 0 : (double) i / (width - 1)));
        g.drawLine(x + i, y, x + i, y + height - 1);
      }
    }
  }

  public boolean equals(FillObj other)
  {
    if (!(other instanceof FillGradientObj))
      return false;
    FillGradientObj o = (FillGradientObj) other;
    if (o.m_direction != m_direction || o.m_pins.size() != m_pins.size())
      return false;
    for (int i = 0; i < m_pins.size(); i++)
      if (pos(i) != o.pos(i) || !color(i, 1).equals(o.color(i, 1)) || !color(i, 2).equals(o.color(i, 2)))
        return false;
    return true;
  }

  public void copy(FillObj other)
  {
    FillGradientObj o = (FillGradientObj) other;
    m_direction = o.m_direction;
    m_pins.removeAllElements();
    for (int i = 0; i < o.m_pins.size(); i++)
      m_pins.addElement(((Object[]) o.m_pins.elementAt(i)).clone());
  }
}
