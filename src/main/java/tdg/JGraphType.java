package tdg;

import java.io.Serializable;

import tdg.visual.GalleryStrings;

/**
 * A graph type: its code (0..94, the gallery's numbering), the chart class that draws it, its
 * data format, its axes and the traits the charts ask about. The traits follow from the type's
 * name in GalleryStrings ("Horizontal Dual-Axes Stacked Line", "3D Connected Series Area", ...).
 */
public class JGraphType implements Serializable
{
  /** getOrientation(): horizontal risers (values along x), vertical risers (values along y). */
  public static final int ORIENT_HORZ = 1;
  public static final int ORIENT_VERT = 2;
  /** getScalingMethod(): side by side, stacked, percent (the scaling codes of findLimits). */
  public static final int SCALING_ABS = 1;
  public static final int SCALING_STACKED = 2;
  public static final int SCALING_PERCENT = 3;
  /**
   * getRiserType(): bar, line, area (the series type codes of JChart_2D_Standard); the scatter,
   * bubble and polar points are drawn as the markers of line series.
   */
  public static final int RISER_BAR = 1;
  public static final int RISER_LINE = 2;
  public static final int RISER_AREA = 3;

  public static final int NUM_GRAPH_TYPES = 95;

  private final int m_type;
  private final String m_name;

  protected JGraphType(int type, String name)
  {
    m_type = type;
    m_name = name;
  }

  /** The graph type of the code, or null for a code that names none. */
  public static JGraphType getJGraphType(int type)
  {
    if (type < 0 || type >= NUM_GRAPH_TYPES)
      return null;
    String name = GalleryStrings.ChartTypeName(type);
    if (name == null || name.length() == 0)
      return null;
    return new JGraphType(type, name);
  }

  private boolean has(String s)
  {
    return m_name.indexOf(s) >= 0;
  }

  public int getIntegerGraphType() { return m_type; }
  public String getChartName() { return m_name; }

  public boolean is3DType() { return m_type <= 16; }
  public boolean is3DSurface() { return m_type >= 12 && m_type <= 14; }
  public boolean isHoneyComb() { return m_type == 14; }
  public boolean is3DConnectSeries() { return m_type >= 6 && m_type <= 8; }
  public boolean is3DConnectGroups() { return m_type >= 9 && m_type <= 11; }
  public boolean is3DRibbonType() { return m_type == 7 || m_type == 10; }
  public boolean is3DFloating() { return m_type == 4 || m_type == 5; }
  public boolean is3DRaisedOrigin() { return is3DFloating(); }
  public boolean is3DRiser() { return m_type <= 5; }

  public boolean isRiserBar() { return !is3DType() && has("Bars") || isHistogram(); }
  public boolean isRiserArea() { return !is3DType() && has("Area"); }
  public boolean isRiserMarker() { return isScatter() || isBubble() || isPolar(); }
  public boolean isBLAType() { return m_type >= 17 && m_type <= 54; }
  public boolean isPieType() { return m_type >= 55 && m_type <= 60 || isPieBarType(); }
  public boolean isPieBarType() { return m_type == 93 || m_type == 94; }
  public boolean isScatter() { return m_type >= 61 && m_type <= 64; }
  public boolean isScatterWithLabel() { return has("Labels") && !is3DType(); }
  public boolean isBubble() { return m_type >= 89 && m_type <= 92; }
  public boolean isPolar() { return m_type == 65 || m_type == 66; }
  public boolean isRadar() { return m_type >= 67 && m_type <= 69; }
  public boolean isStockType() { return m_type >= 70 && m_type <= 84 || m_type == 88; }
  public boolean isStockCandleType() { return isStockType() && has("Candle"); }
  public boolean isStockTypeWithVolume() { return isStockType() && has("Volume"); }
  public boolean isHistogram() { return m_type == 85 || m_type == 86; }
  public boolean isSpectralMap() { return m_type == 87; }

  /** Two value axes: the dual-axes types and the bipolar ones (whose Y2 takes the lower band). */
  public boolean isDualY() { return has("Dual") || isBipolar(); }
  public boolean isBipolar() { return has("BiPolar") || has("Bipolar") || has("Bi-Polar"); }
  public boolean isPercent() { return has("Percent"); }
  public boolean isOrientHorz() { return has("Horizontal"); }
  public int getOrientation() { return isOrientHorz() ? ORIENT_HORZ : ORIENT_VERT; }

  public boolean isScalingPercent() { return isPercent(); }
  public boolean isScalingStacked() { return has("Stacked"); }
  public boolean isScalingAbs() { return !isScalingPercent() && !isScalingStacked(); }
  public int getScalingMethod()
  {
    return isScalingPercent() ? SCALING_PERCENT : isScalingStacked() ? SCALING_STACKED : SCALING_ABS;
  }

  public int getRiserType()
  {
    if (isRiserArea()) return RISER_AREA;
    if (has("Line") || isRiserMarker()) return RISER_LINE;
    return RISER_BAR;
  }

  /** Exceptional risers (one item drawn as another riser type) are for bar, line, area charts. */
  public boolean isExceptionalAllowed() { return isBLAType(); }

  public DataFormat getDataFormat()
  {
    if (isBubble()) return has("Labels") ? DataFormat.DF_XYZ_LBL : DataFormat.DF_XYZ;
    if (isScatterWithLabel()) return DataFormat.DF_XY_LBL;
    if (isScatter() || isPolar() || isHistogram()) return DataFormat.DF_XY; // histograms bucket the X values
    if (m_type == 15) return DataFormat.DF_XYZ;
    if (m_type == 16) return DataFormat.DF_XYZ_LBL;
    if (isStockType())
    {
      boolean vol = isStockTypeWithVolume();
      if (m_type == 70 || m_type == 71) return vol ? DataFormat.DF_OHLC_VOL : DataFormat.DF_OHLC;
      if (has("Open-Close")) return vol ? DataFormat.DF_OC_VOL : DataFormat.DF_OC;
      if (has("Close")) return vol ? DataFormat.DF_HLC_VOL : DataFormat.DF_HLC;
      return vol ? DataFormat.DF_HL_VOL : DataFormat.DF_HL;
    }
    return DataFormat.DF_GENERAL;
  }

  public AxisDescriptor getAxisDescriptor()
  {
    if (isPieType() || isSpectralMap())
      return new AxisDescriptor(false, false, false, false, false, false);
    if (is3DType())
      return new AxisDescriptor(true, true, false, true, false, true);
    if (isScatter() || isBubble() || isPolar())
      return new AxisDescriptor(false, false, true, true, isDualY(), isBubble()); // Z1: bubble sizes
    if (isHistogram())
      return new AxisDescriptor(false, false, true, true, false, false); // X1: the value buckets
    return new AxisDescriptor(true, false, false, true, isDualY() || isBipolar(), false);
  }

  /** The JChart class (in package tdg) that draws this type. */
  public String getChartClass()
  {
    if (is3DSurface()) return "JChart_3D_Surf";
    if (is3DType()) return "JChart_3D";
    if (isPieBarType()) return "JChart_2D_PieBar";
    if (isPieType()) return "JChart_2D_Pie";
    if (isScatter() || isBubble()) return "JChart_2D_Scat";
    if (isPolar()) return "JChart_2D_Polar";
    if (isRadar()) return "JChart_2D_Radar";
    if (isStockType()) return "JChart_2D_Hilo";
    if (isHistogram()) return "JChart_2D_Hist";
    if (isSpectralMap()) return "JChart_2D_Spec";
    return "JChart_2D_BLA";
  }

  /** Equal to the same graph type, or to its code as an Integer (the charts test m_gt.equals(12)). */
  public boolean equals(Object o)
  {
    if (o instanceof Integer)
      return ((Integer) o).intValue() == m_type;
    return o instanceof JGraphType && ((JGraphType) o).m_type == m_type;
  }

  public int hashCode() { return m_type; }
  /** The name of the type's constant in GalleryStrings ("PIE_RING", ...), as the charts compare it. */
  public String toString()
  {
    java.lang.reflect.Field[] fields = GalleryStrings.class.getFields();
    for (int i = 0; i < fields.length; i++)
    {
      try
      {
        if (!fields[i].getName().endsWith("_DESC") && m_name.equals(fields[i].get(null)))
          return fields[i].getName();
      }
      catch (IllegalAccessException e)
      {
      }
    }
    return m_name;
  }
}
