package com.valvovel.img.query.client.ui;

import java.util.EventObject;

/**
 * A report zoom change event.
 *
 */
public class ReportZoomChangeEvent extends EventObject {

  /**
   * The zoom factor is treated as a percentage, so 100 means actual size.
   */
  public final static int defaultZoomFactor = 100;

  protected int zoomFactor;

/**
 * Creates a <code>ReportZoomChangeEvent</code> object with the default
 *    zoom factor to 100.
 * @param source source of the event.
 * @see          #setZoomFactor
 */
  public ReportZoomChangeEvent(Object source) {
    this(source, defaultZoomFactor);
  }


/**
 * Creates a <code>ReportZoomChangeEvent</code> object with a zoom factor.
 * @param source     source of the event.
 * @param zoomFactor zoom factor.
 * @see              #setZoomFactor
 */
  public ReportZoomChangeEvent(Object source, int zoomFactor) {
    super(source);

    // Both constructors go through setZoomFactor, so a subclass override of it also applies to the
    // initial value. Any int is accepted, including zero and negatives.
    this.setZoomFactor(zoomFactor);
  }

/**
 * Sets the new zoom factor.
 * @param zoomFactor new zoom factor
 * @see              #getZoomFactor
 */
  public void setZoomFactor(int zoomFactor) {
    this.zoomFactor = zoomFactor;
  }

/**
 * Returns the zoom factor.
 * @return zoom factor.
 * @see    #setZoomFactor
 */
  public int getZoomFactor() {
    return zoomFactor;
  }
}
