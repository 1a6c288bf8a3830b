package tdg;

import java.io.Serializable;

/** The part of an ordinal axis a zoom state shows: how many items, from which offset. */
public class OrdinalAxisFragment implements Serializable
{
  private final int m_count;
  private final int m_offset;

  public OrdinalAxisFragment(int count, int offset)
  {
    m_count = count;
    m_offset = offset;
  }

  public int getOrdinalCount()
  {
    return m_count;
  }
}
