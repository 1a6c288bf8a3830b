package com.valvovel.img.ReportViewer.http;

/**
 * Observes changed parameter values in the parameter panel.
 */
public interface ValueObserver {
  /** Reports a change to the parameter panel's value. */
  public void changed(ParameterPanel panel, boolean validInput);
}
