package com.valvovel.img.query.client.ui;

import java.util.EventListener;

/**
 * A report zoom change listener.
 *
 */
public interface ReportZoomChangeListener extends EventListener {
/**
 * Zoom has changed.
 * @param e event to be handled
 */
  public void zoomChanged(ReportZoomChangeEvent e);
}
