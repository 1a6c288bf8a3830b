package tdg;

import java.awt.Point;
import java.awt.Polygon;
import java.io.Serializable;

import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetRect;

/**
 * The geometry and state of one pie slice, as JChart_2D_Pie computes it: its angles, its
 * polygons (crust and ring), its points and the label, label background and lines drawn for it.
 */
public class PieSliceObj implements Serializable
{
  public int m_nSeriesID;
  public int m_nGroupID;
  public int m_nSliceIdx;
  public int m_nSliceType;
  public int m_nSliceSide;
  public int m_nDetatch;
  public boolean m_bSliceDeleted;
  public boolean m_bSliceSplit;
  public double m_fAngleStart;
  public double m_fAngleEnd;
  public double m_fAngleAvg;
  public double m_fAngleDet;
  public double m_fPiePct;
  public double m_fSliceValue;
  public double m_fHighestY;
  public double m_fLowestY;
  public Polygon m_polyCrust;
  public Polygon m_polyRing;
  public Point m_ptCenter;
  public Point m_ptTip;
  public Point m_ptFeelerJoint;
  public Point m_ptRingLeft;
  public Point m_ptRingRight;
  public Point m_ptCrustLeft;
  public Point m_ptCrustRight;

  private DetLabel m_label;
  private DetRect m_labelBackground;
  private DetLine m_radialLine;
  private DetLine m_pivotLine;

  public DetLabel getLabel() { return m_label; }
  public void setLabel(DetLabel label) { m_label = label; }
  public DetRect getLabelBackground() { return m_labelBackground; }
  public void setLabelBackground(DetRect r) { m_labelBackground = r; }
  public DetLine getRadialLine() { return m_radialLine; }
  public void setRadialLine(DetLine l) { m_radialLine = l; }
  public DetLine getPivotLine() { return m_pivotLine; }
  public void setPivotLine(DetLine l) { m_pivotLine = l; }
}
