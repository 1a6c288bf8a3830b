/*
 * A single-method interface; implementers decide what update does.
 */
package com.valvovel.img.ReportViewer;

public interface Updatable {
  public void update();
}
