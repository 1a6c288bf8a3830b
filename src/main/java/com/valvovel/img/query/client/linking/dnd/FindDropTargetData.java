package com.valvovel.img.query.client.linking.dnd;

import java.awt.Point;

/**
* Holds data related to drop target finding event. It is transit object passed
* to DropTargetProvider object. It holds previous founded
* object, actual location point and an modifier mask (should be used modifier
* mask constants from InputEvent class)
*/

public class FindDropTargetData {
  public DragSource m_source; //source object that indicates the finding
  public int m_modifiers;
  public Point m_point; //point to find target
  public DropTarget m_oldTarget;
  /**
   * This stays null unless findTarget scrolls. It is then set to the point used for the scroll.
   */
  public Point m_autoscrollPoint;

  /**
   * The point is stored by reference and is not copied.
   */
  public FindDropTargetData(DragSource oldSource, Point pt, int mods,
      DropTarget oldTarget) {
    m_source = oldSource;
    m_point = pt;
    m_modifiers = mods; //valid values are InputEvent.XX_MASK
    m_oldTarget = oldTarget;
  }
}
