package tdg;

import java.io.Serializable;

/**
 * The base of the chart axes: the axis' chart objects (its AxisTemplate), its direction and its
 * place along the relative coordinates of the chart (from m_axisOrgRel, m_axisLengthRel long),
 * and the series/group counts of the data it spans.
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

  protected AxisObj(Perspective perspective, Access access, AxisTemplate template,
                    boolean bAscending, int coordmin, int coordmax)
  {
    m_Perspective = perspective;
    m_Access = access;
    m_id = template;
    m_bAscending = bAscending;
    m_axisOrgRel = coordmin;
    m_axisLengthRel = coordmax - coordmin;
    if (access != null)
    {
      m_numSeries = access.getNumSeries();
      m_numGroups = access.getNumGroups();
      m_numTotalGroups = access.getNumTotalGroups();
    }
    m_cbO1Labels = perspective.getO1LabelCallBack();
  }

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
