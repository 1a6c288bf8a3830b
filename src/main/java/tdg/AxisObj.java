package tdg;

import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Vector;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;

/**
 * The base of the chart axes: the axis' chart objects (its AxisTemplate), its direction, its
 * place along the axis in relative coordinates 0..1 (from m_axisOrgRel, m_axisLengthRel long),
 * the series/group counts of the data it spans, and the making of its grid lines, labels and
 * title from what the subclass computes (positions, label texts, label and title rectangles).
 */
public abstract class AxisObj implements Serializable
{
  protected Perspective m_Perspective;
  protected Access m_Access;
  protected AxisTemplate m_id;
  protected boolean m_bAscending;
  protected double m_axisOrgRel;
  protected double m_axisLengthRel;
  protected int m_numSeries;
  protected int m_numGroups;
  protected int m_numTotalGroups;
  protected TDGNestedLabel m_cbO1Labels;
  protected int m_nNestingLevel;
  protected int m_nTopNestingLevel;
  protected boolean m_bNestedLabelBrackets;
  /** Set by the 3D axes: labels and grids are made later by their chart, not by calc. */
  protected boolean m_bDelayCalcLabels;
  /** The font size of the labels as last laid out. */
  protected int m_axisTextLabelSizeVC;

  protected AxisObj(Perspective perspective, Access access, AxisTemplate template,
                    boolean bAscending, int coordmin, int coordmax)
  {
    m_Perspective = perspective;
    m_Access = access;
    m_id = template;
    m_bAscending = bAscending;
    // coordmin and coordmax are the axis' start and length in percent of the frame (a bipolar
    // Y1 axis starts at the split and runs the rest); the relative coordinates run 0..1 (the
    // subclasses map them onto the axis' virtual coordinates)
    m_axisOrgRel = coordmin / 100.0;
    m_axisLengthRel = coordmax / 100.0;
    if (access != null)
    {
      m_numSeries = access.getNumSeries();
      m_numGroups = access.getNumGroups();
      m_numTotalGroups = access.getNumTotalGroups();
    }
    m_cbO1Labels = perspective.getO1LabelCallBack();
  }

  public abstract void calcAxisBody();
  protected abstract int getNumMajorGrids();
  protected abstract int getNumMinorGrids();
  protected abstract double getMajorGridPos(int grid);
  protected abstract double getMinorGridPos(int major, int minor);
  protected abstract void calcMajorGridLine(IdentObj id, double pos, BlackBoxObj bb);
  protected abstract void calcMinorGridLine(IdentObj id, double pos, BlackBoxObj bb);
  protected abstract int getNumLabels();
  protected abstract double getLabelRelPos(int label);
  protected abstract Vector getLabels();
  protected abstract void getLabelAndTitlePos(int side, int nLabels, Vector a, Vector b, Vector c,
    Rectangle titleRect, boolean flag, int p1, int p2, int p3);
  protected abstract int getTitleRotation(AxisTemplate template, int side);
  protected abstract int getTitleJustVert(IdentObj titleID, int side);
  protected abstract int getTitleJustHoriz(IdentObj titleID, int side);

  /** Whether the axis draws when calculated (false for an axis that only scales, e.g. bubble sizes). */
  protected abstract boolean doDisplayOnCalc();

  /** The grid lines and labels of the axis (the body is made by the chart when it draws it). */
  public void calc()
  {
    if (m_bDelayCalcLabels || !doDisplayOnCalc())
      return;
    calcGrids();
    calcLabels();
  }

  /** The major grid lines, and between them the minor ones, where they are displayed. */
  public void calcGrids()
  {
    PerspectiveBase p = m_Perspective;
    int nMajor = getNumMajorGrids();
    boolean major = p.getDisplay(m_id.getMajor());
    boolean minor = p.getDisplay(m_id.getMinor());
    BlackBoxObj majorBB = major ? new BlackBoxObj(m_Perspective, m_id.getMajor()) : null;
    BlackBoxObj minorBB = minor ? new BlackBoxObj(m_Perspective, m_id.getMinor()) : null;
    for (int i = 0; i < nMajor; i++)
    {
      if (major)
        calcMajorGridLine(misc(m_id.getMajor(), i), getMajorGridPos(i), majorBB);
      if (minor && i < nMajor - 1)
        for (int j = 0; j < getNumMinorGrids(); j++)
          calcMinorGridLine(misc(m_id.getMinor(), i * 100 + j), getMinorGridPos(i, j), minorBB);
    }
  }

  /**
   * The labels at their positions along the axis, and the axis title: on the axis' side (label
   * level 0 left or below the frame, 1 right or above; both for side 2, the title on the first).
   */
  public void calcLabels()
  {
    int side = getAxisSide();
    m_nTopNestingLevel = side == 1 ? 1 : 0;
    for (int level = m_nTopNestingLevel; level <= Math.min(side, 1); level++)
    {
      m_nNestingLevel = level;
      calcLabelsOnLevel();
    }
  }

  /** The side of the frame the axis stands on: 0 left (below), 1 right (above), 2 both. */
  protected int getAxisSide()
  {
    return m_Perspective.getAxisSide(m_id.getAxis());
  }

  private void calcLabelsOnLevel()
  {
    PerspectiveBase p = m_Perspective;
    Vector texts = getLabels();
    int n = Math.min(getNumLabels(), texts == null ? 0 : texts.size());
    Vector positions = new Vector(n);
    for (int i = 0; i < n; i++)
      positions.addElement(Double.valueOf(getLabelRelPos(i)));
    Vector rects = new Vector(n);
    Vector justs = new Vector(n);
    boolean title = p.getDisplay(m_id.getTitle()) && m_nNestingLevel == m_nTopNestingLevel;
    Rectangle titleRect = title ? new Rectangle() : null;
    // the circular axes take the justifications before the positions
    if (this instanceof CircularAxisObj)
      getLabelAndTitlePos(m_nNestingLevel, n, rects, justs, positions, titleRect, !isNumericAxis(), 0, 0, 0);
    else
      getLabelAndTitlePos(m_nNestingLevel, n, rects, positions, justs, titleRect, !isNumericAxis(), 0, 0, 0);

    IdentObj labelID = m_id.getLabel();
    m_axisTextLabelSizeVC = labelSize(texts, rects, n);
    // the charts' first layout pass only measures the label size (see getAxisTextLabelSizeVC)
    if (m_Perspective.getTestLabelCalc())
      return;
    if (p.getDisplay(labelID))
    {
      TextStyleObj style = textStyle(labelID, p.getTextRotation(labelID),
        p.getTextJustHoriz(labelID), p.getTextJustVert(labelID));
      BlackBoxObj bb = new BlackBoxObj(m_Perspective, labelID);
      for (int i = 0; i < n && i < rects.size(); i++)
      {
        Object text = texts.elementAt(i);
        TextStyleObj labelStyle = style;
        int code = i < justs.size() && justs.elementAt(i) instanceof Integer
          ? ((Integer) justs.elementAt(i)).intValue() : 0;
        if (code >= 1 && code <= 8)
          labelStyle = textStyle(labelID, p.getTextRotation(labelID), JUST_H[code], JUST_V[code]);
        if (text != null)
          new DetLabel(m_Perspective.getDetectiv(), misc(labelID, i), text.toString(),
            (Rectangle) rects.elementAt(i), labelStyle, bb);
      }
    }
    if (title && titleRect.width > 0 && titleRect.height > 0)
    {
      IdentObj titleID = m_id.getTitle();
      TextStyleObj style = textStyle(titleID, getTitleRotation(m_id, m_nNestingLevel),
        getTitleJustHoriz(titleID, m_nNestingLevel), getTitleJustVert(titleID, m_nNestingLevel));
      new DetLabel(m_Perspective.getDetectiv(), titleID, p.getTextString(titleID), titleRect, style,
        new BlackBoxObj(m_Perspective, titleID));
    }
  }

  /**
   * The label placement codes of getLabelAndTitlePos tell on which side of its point on the axis
   * a label's rectangle lies (1 right, 2 right below, 3 below, 4 left below, 5 left, 6 left
   * above, 7 above, 8 right above, as drawn); the label is justified towards that point.
   */
  private static final int L = TextStyleObj.ALIGN_LEFT, C = TextStyleObj.ALIGN_CENTER,
    R = TextStyleObj.ALIGN_RIGHT, T = TextStyleObj.ALIGN_TOP, B = TextStyleObj.ALIGN_BOTTOM;
  private static final int[] JUST_H = {C, L, L, C, R, R, R, C, L};
  private static final int[] JUST_V = {C, C, T, T, T, C, B, B, B};

  private TextStyleObj textStyle(IdentObj id, int rotation, int justH, int justV)
  {
    PerspectiveBase p = m_Perspective;
    int size = id.equals(m_id.getLabel()) ? m_axisTextLabelSizeVC : p.getFontSizeVC(id);
    return new TextStyleObj(p.getFontName(id), p.getFontStyle(id), size, rotation,
      justH, justV, false, false, p.getTextWrap(id));
  }

  /**
   * The font size of the labels: their own, or with autofit the largest (within the axis text
   * autofit limits) at which each label fits its box; with an axis text autofit mode, no larger
   * than the smallest size the chart's first pass found over its axes.
   */
  private int labelSize(Vector texts, Vector rects, int n)
  {
    PerspectiveBase p = m_Perspective;
    IdentObj labelID = m_id.getLabel();
    int size = p.getFontSizeVC(labelID);
    if (p.getAutofit(labelID) || p.getAxisTextAutofitMode() != 0)
    {
      java.awt.Graphics g = TDGStatics.getGraphicsContext();
      int fitted = Integer.MAX_VALUE;
      for (int i = 0; i < n && i < rects.size(); i++)
      {
        if (texts.elementAt(i) == null)
          continue;
        Rectangle r = (Rectangle) rects.elementAt(i);
        TextStyleObj ts = new TextStyleObj(p.getFontName(labelID), p.getFontStyle(labelID), size,
          p.getTextRotation(labelID), TextStyleObj.ALIGN_CENTER, TextStyleObj.ALIGN_CENTER, true, false, false);
        Vector lines = new Vector();
        lines.addElement(texts.elementAt(i).toString());
        ts.formatAndAutofit(g, m_Perspective, true, p.getAxisTextAutofitMin(), p.getAxisTextAutofitMax(),
          size, lines, new java.awt.Dimension(r.width, r.height), m_Perspective.m_VC);
        fitted = Math.min(fitted, ts.getFontSizeVC());
      }
      if (fitted != Integer.MAX_VALUE)
        size = fitted;
    }
    if (p.getAxisTextAutofitMode() != 0 && !m_Perspective.getTestLabelCalc())
      size = Math.min(size, m_Perspective.getMinimumAxisTextSizeVC());
    return size;
  }

  private static IdentObj misc(IdentObj id, int misc)
  {
    IdentObj copy = new IdentObj(id);
    copy.setMiscID(misc);
    return copy;
  }

  public abstract boolean isNumericAxis();

  public boolean isAscending()
  {
    return m_bAscending;
  }

  public boolean isDescending()
  {
    return !m_bAscending;
  }

  public int getAxisObjID()
  {
    return m_id.getAxisObjID();
  }

  /** The font size (virtual coordinates) the last label layout of this axis came to. */
  public int getAxisTextLabelSizeVC()
  {
    return m_axisTextLabelSizeVC > 0 ? m_axisTextLabelSizeVC
      : m_Perspective.getFontSizeVC(m_id.getLabel());
  }

  /** Whether this is the O1 axis and it draws nested labels from a label callback. */
  public boolean isO1WithNestedLabels()
  {
    return getAxisObjID() == AxisTemplate.ID_O1 && m_cbO1Labels != null
      && m_Perspective.getNestedLabels();
  }
}
