package tdg.draw;

import java.awt.Color;
import java.io.Serializable;

/** A colour as one side of a gradient pin. */
public class ColorObj implements Serializable
{
  private final Color m_color;

  public ColorObj(Color color)
  {
    m_color = color;
  }

  public Color getColor()
  {
    return m_color;
  }

  public boolean equals(Object o)
  {
    return o instanceof ColorObj && m_color.equals(((ColorObj) o).m_color);
  }

  public int hashCode()
  {
    return m_color.hashCode();
  }
}
