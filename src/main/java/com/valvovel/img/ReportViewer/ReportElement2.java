package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * Base for elements read from the page stream. It holds flags, shared format, adornment and data
 * object, and bounds that are either explicit or copied from the data object.
 */
class ReportElement2 extends ReportElement
{
  /**
   * Primary element definition.
   */
  protected boolean               hidden;
  protected boolean               sizeFixed;
  protected boolean               locked;
  protected EPObjectFormat        format;
  protected EPAdornment           adornment;
  protected PageHeaderRecord      dataObject;
  protected int                   left, top;
  protected int                   width, height;
  protected String                name          = null;
  protected String                tooltip       = null;


  /**
   * Return whether this element is locked.
   */
  public boolean isLocked()
  {
    return locked;
  } // isLocked()


  /**
   * Return the shared format definition.
   */
  public EPObjectFormat getFormat()
  {
    return format;
  } // getFormat()


  /**
   * Return the shared drawing definition.
   */
  public EPAdornment getAdornment()
  {
    return adornment;
  } // getAdornment()


  /**
   * Return the shared data object definition.
   */
  public PageHeaderRecord getDataObject()
  {
    return dataObject;
  } // getDataObject()


  /**
   * Return the current X coordinate of the element.
   */
  public int getX()
  {
    return left;
  } // getX()


  /**
   * Return the current Y coordinate of the element.
   */
  public int getY()
  {
    return top;
  } // getY()


  /**
   * Return the current width of the element.
   */
  public int getElementWidth()
  {
    return width;
  } // getElementWidth()


  /**
   * Return the current height of the element.
   */
  public int getElementHeight()
  {
    return height;
  } // getElementHeight()

	/**
	 * Return whether the point lies within the element bounds.
	 */
	public boolean containsPoint(int x, int y)
	{
		// Bounds are half-open. Example: left 10 and width 5 contain x 10 to 14 but not 15. x and
		// y share the origin of left and top, with no page offset added.
		int relX = x - left;
		int relY = y - top;
		boolean within = (0 <= relX) && (relX < width);
    within = within && (0 <= relY) && (relY < height);
		return within;

	} // containsPoint()

  /**
   * Read and decode this report object definition.
   */
  public boolean readElement
                          (XorDataReader reader, PageItem item)
  {
    try {
      // Read the element flags.
      int flags = reader.readUnsignedByte();
      // Flag bits: 1 hidden, 2 size fixed, 4 explicit bounds follow, 8 locked.
      hidden    = ((flags & 1) != 0);
      sizeFixed = ((flags & 2) != 0);
      boolean explicitBounds = ((flags & 4) != 0);
      locked    = ((flags & 8) != 0);
      // Read the index to the format and adornment data.
      format    = item.getObjectFormat
                             (reader.readCompactShort());
      adornment = item.getAdornment
                             (reader.readCompactShort());
      // The data object index refers to the item's last object, which must already be read.
      dataObject = item.getLastObject().getElement
                             (reader.readCompactShort());
      // If specified then read the element dimensions.
      if (explicitBounds) {
        // The four compact ints appear in the stream only when bit 4 is set.
        left   = reader.readCompactInt();
        top    = reader.readCompactInt();
        width  = reader.readCompactInt();
        height = reader.readCompactInt();
      } else {
        // Without explicit bounds, the element takes the data object's bounds.
        left   = dataObject.getX();
        top    = dataObject.getY();
        width  = dataObject.getElementWidth();
        height = dataObject.getElementHeight();
      }
    } catch (IOException e) {
      // A failed read returns before the element is registered with the current section.
      return false;
    }
    // Register this element with the current section.
    item.getSectionStart().addElement(this);
    return true;
  } // readElement()


  // Return the name for this element.
  public String getName()
  {
    // A null or empty name falls back to the data object's display name.
    if (name != null && name.length() > 0) {
      return name;
    }
    return dataObject.getDisplayName();
  } // getName()


  // Return whether this element has a tooltip.
  public boolean hasTooltip()
  {
    return (tooltip != null) && (tooltip.length() != 0);
  } // hasTooltip()


  // Return the tooltip for this element.
  public String getTooltip()
  {
    return tooltip;
  } // getTooltip()


  /**
   * Draw the graphical elements defining this element onto the
   * graphical buffer specified using the page offsets supplied.
   */
  public void paintElement
         (Graphics g, int ox, int oy,
          Component source, Rectangle rc)
  {
    // Draw the element adornment if present.
    if (adornment != null)
      adornment.draw
        (g, (ox + left), (oy + top), width, height);
  } // paintElement()


  /**
   * Return true if the area specified by the offsets and Rectangle
   * intersects this element's bounding rectangle.
   */
  public boolean intersects
         (Graphics g, int ox, int oy, Rectangle rc)
  {
    // Check whether this element is within the update rectangle.
    if (adornment == null)
      return super.intersects(g, ox, oy, rc);
    // With an adornment, its own hit test decides. Otherwise the base class test is used.
    return adornment.intersects
      (g, (ox + left), (oy + top), width, height, rc);
  } // intersects()


  /**
   * Return the bounds of the specified character.
   */
  public Rectangle getCharBounds
                         (PageKey key, int x, int y)
  {
    return null;
  } // getCharBounds()


  /**
   * Return the bounds of a search match in the offset specified.
   */
  public Rectangle getSearchBounds
           (String text, int[] offset, int x, int y)
  {
    return null;
  } // getSearchBounds()


  /**
   * Returns the hit number at the specified position.
   */
  public int getHitIndex(int x, int y)
  {
    return 0;
  } // getHitIndex()


} // class ReportElement2
