package tdg;

import java.io.Serializable;

/**
 * Running sums of a stacked chart, kept apart for positive and negative values, for the Y1 and
 * the Y2 axis, and per sum type.
 */
public class SumObj implements Serializable
{
  private double[][][] m_sums = new double[2][2][4];

  public double getSum(boolean bPos, boolean bY2, int nType)
  {
    double[] s = m_sums[bPos ? 1 : 0][bY2 ? 1 : 0];
    return nType < s.length ? s[nType] : 0.0;
  }

  public void setSum(boolean bPos, boolean bY2, int nType, double value)
  {
    int p = bPos ? 1 : 0, y = bY2 ? 1 : 0;
    if (nType >= m_sums[p][y].length)
    {
      double[] s = new double[nType + 1];
      System.arraycopy(m_sums[p][y], 0, s, 0, m_sums[p][y].length);
      m_sums[p][y] = s;
    }
    m_sums[p][y][nType] = value;
  }
}
