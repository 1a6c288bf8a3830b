package com.valvovel.img.query.client.linking.dnd;

import java.awt.Point;

/**
* Extend DropTarget interface with tracking support. Defines the tracking events
* <code>startDnDTracking</code>, <code>doDnDTracking</code> and
* <code>endDnDTracking</code>. The implementation of the 
* methods should do dragging tracing and deciding if the source/dropTarget 
* pair can accept the current drop. 
*/

public interface TrackingDropTarget extends DropTarget {
  /**
   * The modifiers are an InputEvent mask, as in FindDropTargetData.
   */
  void startDnDTracking(DragSource source, Point location, int m_modifiers);

  void endDnDTracking(DragSource source, Point location, int m_modifiers);

  void doDnDTracking(DragSource source, Point location, int m_modifiers);
}
