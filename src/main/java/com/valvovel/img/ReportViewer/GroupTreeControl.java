package com.valvovel.img.ReportViewer;

import java.awt.Event;
import java.awt.Graphics;

/**
 * A CSTreeControl that can be shifted based on the origin of a
 * ScrollablePanel.  Sets its top inset to the vertical origin of the panel
 * and shifts incoming events by the panel's origin.
 */
public class GroupTreeControl extends CSTreeControl {
  private ScrollablePanel parent;

  public GroupTreeControl(ScrollablePanel parent) {
    this.parent = parent;
  }

  /**
   * Paints the tree shifted by the panel origin, then reports the logical height back as the
   * scroll range.
   */
  public void paint(Graphics g) {
    Throwable error = null;
    try {
      if (getRootNode() != null) {
        parent.translate(g);
        int groupTop = parent.getOrigin().y;
        g.translate(0, 0);
        setInsets(groupTop, 0, 0, 0);
        // The visible band runs from -groupTop down to the panel height below it, so nodes outside
        // the viewport are clipped.
        int logicalHeight =
            getRootNode().paint(g,0,0,-groupTop,-groupTop+parent.size().height);
        // When there is nothing to paint, a height of 0 sets both range values to 0.
        parent.setScrollRange(logicalHeight > 0 ? 240 : 0, logicalHeight);
      }
    } catch (ThreadDeath td) { throw td; }
      catch (Exception | Error e) { error = e; }
    if (error != null) {
      System.err.println("Couldn't paint group tree control: "+error);
      error.printStackTrace();
    }
  }

  /**
   * Shifts the event into tree coordinates; this changes the caller's Event object in place.
   */
  public boolean handleEvent(Event event) {
    event.x -= parent.getOrigin().x;
    event.y -= parent.getOrigin().y;
    return super.handleEvent(event);
  }
}
