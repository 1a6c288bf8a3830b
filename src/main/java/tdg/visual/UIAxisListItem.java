package tdg.visual;

/** A series in the axis assignment lists: its index and the label shown for it. */
public class UIAxisListItem
{
  private final int m_seriesID;
  private final String m_label;

  public UIAxisListItem(int seriesID, String label)
  {
    m_seriesID = seriesID;
    m_label = label;
  }

  public int getSeriesID()
  {
    return m_seriesID;
  }

  public String toString()
  {
    return m_label;
  }
}
