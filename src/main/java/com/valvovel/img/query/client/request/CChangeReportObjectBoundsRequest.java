/*
 * Request to move or resize a report object. It keeps the group path, page number and offsets that
 * place the object, and holds the new bounds in one Rectangle that the request owns. Bounds are
 * copied in and out, so callers never share that Rectangle, while the single-value setters edit
 * its fields in place.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.rowset.IGroupPath;

import java.awt.Rectangle;

public class CChangeReportObjectBoundsRequest extends CRequestBase
												implements IChangeReportObjectBoundsRequest
{
  protected IGroupPath m_GroupPath;
  protected int m_PageN;
  protected int m_XOffset;
  protected int m_YOffset;

  protected Rectangle m_rectNewBounds;

  public CChangeReportObjectBoundsRequest()
  {
    super(DataRequestType.changeReportObjectBounds);   // Constructor
    // The page defaults to 1, while the group path stays null and the offsets stay 0.
    m_PageN = 1;
    m_rectNewBounds = new Rectangle();
  }

  public CChangeReportObjectBoundsRequest(IGroupPath groupPath, int pageN, int xOffset, int yOffset, Rectangle newBounds)
  {
    super(DataRequestType.changeReportObjectBounds);
    // The Rectangle must exist before setNewBounds runs, because that method copies into it rather
    // than replacing it.
    m_rectNewBounds = new Rectangle();
    // Set Values
    setGroupPath(groupPath);
    setPageN(pageN);
    setXOffset(xOffset);
    setYOffset(yOffset);
    setNewBounds(newBounds);
  }

  public IGroupPath getGroupPath()
  {
    return m_GroupPath;
  }

  public void setGroupPath(IGroupPath groupPath)
  {
    m_GroupPath = groupPath;
  }

  public int getPageN()
  {
    return m_PageN;
  }

  public void setPageN(int nPageN)
  {
    m_PageN = nPageN;
  }

  public int getXOffset()
  {
    return m_XOffset;
  }

  public void setXOffset(int nXOffset)
  {
    m_XOffset = nXOffset;
  }

  public int getYOffset()
  {
    return m_YOffset;
  }

  public void setYOffset(int nYOffset)
  {
    m_YOffset = nYOffset;
  }

  public Rectangle getNewBounds()
  {
    // Returns a copy, so changing the result leaves the request unchanged.
    return new Rectangle(m_rectNewBounds);
  }

  public void setNewBounds(Rectangle rectNewBounds)
  {
    // Copies the values across; a null argument throws NullPointerException.
    m_rectNewBounds.setBounds(rectNewBounds);
  }

  public int getNewXOffset()
  {
    return m_rectNewBounds.x;
  }

  public void setNewXOffset(int newX)
  {
    m_rectNewBounds.x = newX;
  }

  public int getNewYOffset()
  {
    return m_rectNewBounds.y;
  }

  public void setNewYOffset(int newY)
  {
    m_rectNewBounds.y = newY;
  }

  public int getNewWidth()
  {
    return m_rectNewBounds.width;
  }

  public void setNewWidth(int rectWidth)
  {
    m_rectNewBounds.width = rectWidth;
  }

  public int getNewHeight()
  {
    return m_rectNewBounds.height;
  }

  public void setNewHeight(int rectHeight)
  {
    m_rectNewBounds.height = rectHeight;
  }
}
