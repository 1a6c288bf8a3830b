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

  protected AxisObj(Perspective perspective, Access access, AxisTemplate template,
                    boolean bAscending, int coordmin, int coordmax)
  {
    m_Perspective = perspective;
    m_Access = access;
    m_id = template;
    m_bAscending = bAscending;
    // coordmin and coordmax are percentages of the axis length; the relative coordinates run
    // 0..1 (the subclasses map them onto the axis' virtual coordinates)
    m_axisOrgRel = coordmin / 100.0;
    m_axisLengthRel = (coordmax - coordmin) / 100.0;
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

  /** The grid lines and labels of the axis (the body is made by the chart when it draws it). */
  public void calc()
  {
    if (m_bDelayCalcLabels)
      return;
    calcGrids();
    calcLabels();
  }

  /** The major grid lines, and between them the minor ones, where they are displayed. */
  public void calcGrids()
  {
    PerspectiveBase p = (PerspectiveBase) m_Perspective;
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

  /** The labels at their positions along the axis, and the axis title. */
  public void calcLabels()
  {
    PerspectiveBase p = (PerspectiveBase) m_Perspective;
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
    if (p.getDisplay(labelID))
    {
      TextStyleObj style = textStyle(labelID, p.getTextRotation(labelID),
        p.getTextJustHoriz(labelID), p.getTextJustVert(labelID));
      BlackBoxObj bb = new BlackBoxObj(m_Perspective, labelID);
      for (int i = 0; i < n && i < rects.size(); i++)
      {
        Object text = texts.elementAt(i);
        if (text != null)
          new DetLabel(m_Perspective.getDetectiv(), misc(labelID, i), text.toString(),
            (Rectangle) rects.elementAt(i), style, bb);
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

  private TextStyleObj textStyle(IdentObj id, int rotation, int justH, int justV)
  {
    PerspectiveBase p = (PerspectiveBase) m_Perspective;
    return new TextStyleObj(p.getFontName(id), p.getFontStyle(id), p.getFontSizeVC(id), rotation,
      justH, justV, p.getAutofit(id), false, p.getTextWrap(id));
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

  /** The font size (virtual coordinates) of this axis' labels. */
  public int getAxisTextLabelSizeVC()
  {
    return ((PerspectiveBase) m_Perspective).getFontSizeVC(m_id.getLabel());
  }

  /** Whether this is the O1 axis and it draws nested labels from a label callback. */
  public boolean isO1WithNestedLabels()
  {
    return getAxisObjID() == AxisTemplate.ID_O1 && m_cbO1Labels != null
      && ((PerspectiveBase) m_Perspective).getNestedLabels();
  }
}
