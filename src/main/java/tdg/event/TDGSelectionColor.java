package tdg.event;

import java.awt.Color;

/** The colour chosen for the selected chart objects, sent with event 3960. */
public class TDGSelectionColor
{
  protected boolean m_bFillColor;
  protected boolean m_bTransparent;
  protected Color m_color;

  public TDGSelectionColor(boolean bFillColor, boolean bTransparent, Color color)
  {
    m_bFillColor = bFillColor;
    m_bTransparent = bTransparent;
    m_color = color;
  }

  public boolean isFillColor()
  {
    return m_bFillColor;
  }

  public boolean isTransparent()
  {
    return m_bTransparent;
  }

  public Color getColor()
  {
    return m_color;
  }
}
