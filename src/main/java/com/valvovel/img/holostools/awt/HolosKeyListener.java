package com.valvovel.img.holostools.awt;

import java.awt.Event;

/**
 * Receives key events in the JDK 1.0 event form.
 */
public interface HolosKeyListener {
  public void keyPressed(Event e);

  public void keyReleased(Event e);
}
