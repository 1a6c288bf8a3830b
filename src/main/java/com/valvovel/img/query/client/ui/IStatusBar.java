package com.valvovel.img.query.client.ui;

import javax.swing.JComponent;

import java.beans.PropertyChangeListener;

/**
 * The status bar interface.
 */
public interface IStatusBar {

  /**
   * Property name for status text, presumably fired to the listeners registered through
   * addPropertyChangeListener when the status text changes.
   */
  public static final String STATUS_TEXT = "StatusText";
  
  /**
   * Shows the text in the status bar.
   */
  void showText(String text);
  
  /**
   * Sets the right side GUI component.
   */
  JComponent setRightComponent(JComponent component);
  
  /**
   * Adds a property change listener.
   */
  void addPropertyChangeListener(PropertyChangeListener listener);

  /**
   * Removes a property change listener.
   */
  void removePropertyChangeListener(PropertyChangeListener listener);

}
