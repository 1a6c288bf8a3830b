/*
 * Declares the single cancel2 operation, which ViewEvent implements to stop record reading.
 */
package com.valvovel.img.ReportViewer;

public interface Cancellable {

  public abstract void cancel2();
}
