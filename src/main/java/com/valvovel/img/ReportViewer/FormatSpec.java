/*
 * Holds where one item sits on a report page and builds string identities from it. getKey joins
 * the report name, coordinates, page number and index with dashes, and isSameKey treats two specs
 * as equal when those keys match. Type, origin, position and owner play no part in the key, while
 * describe adds the origin in a colon-separated form.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Point;

/**
 * A FormatSpec identifies an item on a report page. Its key combines the
 * report name, the coordinates, the page number and the index.
 */
public class FormatSpec {

  protected String reportName;
  protected String type;
  protected int pageNumber;
  protected int[] coordinates;
  protected Point origin;
  protected Point position;
  protected int index;
  protected BaseNode owner;
  
  public FormatSpec(String reportName, String type, int pageNumber, int[] coordinates,
    Point origin, Point position, int index, BaseNode owner)
  {
    this.reportName = reportName;
    this.type = type;
    this.pageNumber = pageNumber;
    this.coordinates = coordinates;
    this.origin = origin;
    this.position = position;
    this.index = index;
    this.owner = owner;
  }

  public BaseNode getOwner() {
    return owner;
  }
  
  public String getReportName() { 
    return reportName;
  }
  
  public int getIndex() { return index; }
  
  public String getType() { return type; }
  
  /**
   * For report "R", coordinates {3, 7}, page 2 and index 0, the key is "R-3-7-2-0".
   */
  public String getKey() {
    return ( reportName + "-" +
				 joinCoordinates() + "-" + pageNumber + "-" + index );
  }
  
  public Point getPosition() {
    return position;
  }
  
  public boolean isSameKey(FormatSpec fs) {
    return getKey().equals(fs.getKey());
  }
  
  public String describe() {
    return index + ":" + reportName + ":" + joinCoordinates() + ":" +
			 pageNumber + ":" + origin.x + "-" + origin.y;
  }
    
  /**
   * A null or empty coordinate array yields an empty string, giving keys such as "R--2-0".
   */
  protected String joinCoordinates() {
    StringBuffer buf = new StringBuffer();
    if (coordinates != null) {
      for (int i = 0; i < coordinates.length; i++) {
        if (i > 0) buf.append( "-" );
        buf.append( coordinates[i] );
      }
    }
    return buf.toString();
  }
  
}
