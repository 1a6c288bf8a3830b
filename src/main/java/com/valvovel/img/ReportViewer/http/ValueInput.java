package com.valvovel.img.ReportViewer.http;

/**
 * Interface for input components used by the ParameterPanel.
 */
public interface ValueInput {
  /** Updates the display value from the parameter's value. */
  public void setValue(String value);

  /** Returns the current display value. */
  public String getValue();

  /** Focuses input to the first field. */
  public void focusInput();

  /** Registers a ValueListener. */
  public void addListener(ValueListener l);

  /** Removes a ValueListener. */
  public void removeListener(ValueListener l);

  /** Returns the view offset from the top of the panel. */
  public int getViewOffset();
}
