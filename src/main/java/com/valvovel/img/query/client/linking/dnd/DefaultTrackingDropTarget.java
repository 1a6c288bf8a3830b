package com.valvovel.img.query.client.linking.dnd;

import java.awt.Component;
import java.awt.Point;

/**
* Provides a default implementation of TrackingDropTarget with empty tracking
* methods. It is supposed that the class will be inherited and some of it
* methods will be overwritten.
*/

public class DefaultTrackingDropTarget extends DefaultDropTarget implements
    TrackingDropTarget {
  /**
   * The target component stays null until setTargetComponent is called.
   */
  public DefaultTrackingDropTarget() { }

  /**
   * DefaultTrackingDropTarget constructor
   * 
   * @param targetComponent
   *            Component
   */
  public DefaultTrackingDropTarget(Component targetComponent) {
    super(targetComponent);
  }

  /**
   * The tracking callbacks do nothing, so a subclass overrides only the ones it needs.
   */
  public void startDnDTracking(DragSource source, Point point, int modifiers) { }

  public void endDnDTracking(DragSource source, Point point, int modifiers) { }

  public void doDnDTracking(DragSource source, Point point, int modifiers) { }

}
