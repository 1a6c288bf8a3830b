/*
 * Placement of a report object: the code of the section that holds it and its bounds rectangle.
 * Bounds start as an empty Rectangle at 0,0. getObjectBounds returns the stored instance, so
 * changing that rectangle changes the object.
 */
package com.valvovel.img.query.datadefinition;

import java.awt.Rectangle;

public class CReportObject extends CBase implements IReportObject
{
  // Section
  protected int m_SectionCode;

  // Geometry
  protected Rectangle m_ObjectBounds;

  // Members constructor
  public CReportObject()
  {
    m_ObjectBounds = new Rectangle();
  }

  // Section Code
  public int getSectionCode()
  {
    return m_SectionCode;
  }

  public void setSectionCode(int sectionCode)
  {
    m_SectionCode = sectionCode;
  }

  // Object Bounds
  public Rectangle getObjectBounds()
  {
    return m_ObjectBounds;
  }
  public void setObjectBounds(Rectangle bounds)
  {
    m_ObjectBounds = bounds;
  }
}
