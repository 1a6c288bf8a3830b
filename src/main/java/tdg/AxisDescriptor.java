package tdg;

import java.io.Serializable;

/** Which axes a graph type has. */
public class AxisDescriptor implements Serializable
{
  private final boolean m_o1, m_o2, m_x1, m_y1, m_y2, m_z1;

  public AxisDescriptor(boolean o1, boolean o2, boolean x1, boolean y1, boolean y2, boolean z1)
  {
    m_o1 = o1; m_o2 = o2; m_x1 = x1; m_y1 = y1; m_y2 = y2; m_z1 = z1;
  }

  public boolean hasO1() { return m_o1; }
  public boolean hasO2() { return m_o2; }
  public boolean hasX1() { return m_x1; }
  public boolean hasY1() { return m_y1; }
  public boolean hasY2() { return m_y2; }
  public boolean hasZ1() { return m_z1; }
}
