/*
 * Report layout made of an ordered list of section settings and an ordered list of chart objects.
 * Both are reached by index through count, get, set, add and remove methods. Both lists start
 * empty. Indexes outside 0 to count minus one throw from Vector. remove drops the first equal
 * element and returns whether it found one.
 */
package com.valvovel.img.query.datadefinition;

import java.util.Vector;

public class CReportDefinition extends CBase implements IReportDefinition
{
  // Section Attributes Collection
  protected Vector m_Sections;
  // Chart Objects
  protected Vector m_ChartObjects;

  // Construction
  public CReportDefinition()
  {
    m_Sections = new Vector();
    m_ChartObjects = new Vector();
  }

  // Section attributes collection
  public int getSectionCount()
  {
    return m_Sections.size();
  }
  public IReportSection getSections(int index)
  {
    return (IReportSection)m_Sections.elementAt(index);
  }
  public void setSections(int index, IReportSection sectionAttributes)
  {
    // Replaces an existing slot only; use addSection to grow the list.
    m_Sections.setElementAt(sectionAttributes, index);
  }
  public void addSection(IReportSection sectionAttributes)
  {
    m_Sections.addElement(sectionAttributes);
  }
  public boolean removeSection(IReportSection sectionAttributes)
  {
    return m_Sections.removeElement(sectionAttributes);
  }

  // ChartObject collection
  public int getChartObjectCount()
  {
    return m_ChartObjects.size();
  }
  public IChartObject getChartObjects(int index)
  {
    return (IChartObject)m_ChartObjects.elementAt(index);
  }
  public void setChartObjects(int index, IChartObject chartObject)
  {
    m_ChartObjects.setElementAt(chartObject, index);
  }
  public void addChartObject(IChartObject chartObject)
  {
    m_ChartObjects.addElement(chartObject);
  }
  public boolean removeChartObject(IChartObject chartObject)
  {
    return m_ChartObjects.removeElement(chartObject);
  }
}
