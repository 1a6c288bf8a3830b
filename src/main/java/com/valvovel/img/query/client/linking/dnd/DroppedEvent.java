/*
 * Carries a finished drag to DragAndDropListener.processDropped: the source, the target, the
 * point, the input modifiers and whether the drop is accepted.
 */
package com.valvovel.img.query.client.linking.dnd;

import java.awt.Point;

/**
* The class holds current info
*/

public class DroppedEvent {
  public DragSource m_source;
  public DropTarget m_target;
  public Point m_point;
  public int m_modifiers;
  public boolean m_accept;
  public DroppedEvent(DragSource source, DropTarget oldTarget,
      Point point, int modifiers, boolean acceptFlag) {
    m_source = source;
    m_target = oldTarget;
    m_point = point;
    m_modifiers = modifiers;
    m_accept = acceptFlag;
  }
}
