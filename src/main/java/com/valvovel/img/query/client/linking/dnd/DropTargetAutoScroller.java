/*
 * Lets a drop target decide whether to stay the target and whether to scroll itself during a drag;
 * the nested helper H does both for any Swing component, using a fixed edge threshold and scroll
 * step.
 */
package com.valvovel.img.query.client.linking.dnd;

import javax.swing.JComponent;

import java.awt.Point;
import java.awt.Rectangle;

/**
* Provides general scrolling helper method
*/

public interface DropTargetAutoScroller {
  boolean keepTarget(DragSource dndSource, Point location);
  Point autoScroll(DragSource dndSource, Point location);

  static class H {
    final static int AUTO_SCROLL_THRESHOLD = 15;
    final static int AUTO_SCROLL_STEP = 10;

    public static boolean KeepTarget(DragSource dndSource, Point location, JComponent scrolledTarget) {
      if (scrolledTarget != null) {
        location = DragAndDropCoordinator.ConvertPoint(dndSource, location,
            scrolledTarget);
        Rectangle rect = scrolledTarget.getVisibleRect();
        // Growing the visible rectangle by 15 on each side keeps the target while the pointer is
        // just outside it; for example, a 100x50 view at 0,0 keeps points from -15,-15 up to, but
        // not including, 115,65.
        rect.grow(AUTO_SCROLL_THRESHOLD, AUTO_SCROLL_THRESHOLD);
        return rect.contains(location);
      } else
        return false;
    }

    public static Point AutoScroll(DragSource dndSource, Point location,
        JComponent scrolledTarget) {
      Point rLoc = new Point(location);
      Point cLoc = dndSource.getDnDComponent().getLocation();
      Point sLoc = DragAndDropCoordinator.Scrolling(dndSource, location,
          scrolledTarget, AUTO_SCROLL_STEP);
      if (sLoc != null) {
        // If scrolling left the source component in place, the copied original location is
        // returned; if it moved, the point from Scrolling is returned.
        if (dndSource.getDnDComponent().getLocation().equals(cLoc)) {
          return rLoc;
        } else
          return sLoc;
      }
      return null;
    }
  }
}
