package com.valvovel.img.query.client.linking.dnd;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Provides rectangular objects dragging functionality. The class keeps reference
 * to rectangle object that reflects initial/actual state. Dragging information is
 * stored in the rectangle andn in the last processed coordinates point. To set-up
 * drag kind constructor parameter is used. Drag kind can be moving, one of the corners 
 * or one of the sides. Optional minimal size constraint also can bet set-up.
 * 
 * <pre>
 *                11---12---13
 *                |          |
 *                21   22   23
 *                |          |
 *                31---32---33
 * </pre> 
 */

public class RectangleDragHandler {
  public final static int KindNone = -1;
  public final static int KindMove = 22;
  public final static int KindSizeN = 12;
  public final static int KindSizeNE = 13;
  public final static int KindSizeE = 23;
  public final static int KindSizeSE = 33;
  public final static int KindSizeS = 32;
  public final static int KindSizeSW = 31;
  public final static int KindSizeW = 21;
  public final static int KindSizeNW = 11;

  //the minimal size of drag 
  Dimension m_minSize;
  //Initial rectangle object.
  Rectangle m_bounds;
  //Rectangle object that is modified by dragging.
  Rectangle m_dragBounds;
  //Point of the last drag
  Point m_dragPoint;
  //Kind of the current dragging
  int m_kind;

  /**
   * Converts gived draggin kind to predefined cursor id;
   * @param kind int
   * @return int the predefined cursor id
   */
  public static int KindToPredefinedCursorId(int kind) {
    // An unknown kind, including KindNone, maps to Cursor.DEFAULT_CURSOR.
    int cursorId = Cursor.DEFAULT_CURSOR;
    switch (kind) {
      case RectangleDragHandler.KindMove:
        cursorId = Cursor.MOVE_CURSOR;
        break;

      case RectangleDragHandler.KindSizeW:
        cursorId = Cursor.W_RESIZE_CURSOR;
        break;
      case RectangleDragHandler.KindSizeE:
        cursorId = Cursor.E_RESIZE_CURSOR;
        break;
      case RectangleDragHandler.KindSizeN:
        cursorId = Cursor.N_RESIZE_CURSOR;
        break;
      case RectangleDragHandler.KindSizeS:
        cursorId = Cursor.S_RESIZE_CURSOR;
        break;
      case RectangleDragHandler.KindSizeNW:
        cursorId = Cursor.NW_RESIZE_CURSOR;
        break;
      case RectangleDragHandler.KindSizeNE:
        cursorId = Cursor.NE_RESIZE_CURSOR;
        break;
      case RectangleDragHandler.KindSizeSW:
        cursorId = Cursor.SW_RESIZE_CURSOR;
        break;
      case RectangleDragHandler.KindSizeSE:
        cursorId = Cursor.SE_RESIZE_CURSOR;
        break;
    }
    return cursorId;
  }

  /**
   * The constructor of the class
   * 
   * @param bnd
   *            Rectangle
   * @param pt
   *            Point
   * @param kind
   *            int
   * @param msize
   *            Dimension
   */
  public RectangleDragHandler(Rectangle bnd, Point pt, int kind, Dimension msize) {
    // The original rectangle is kept by reference and is never modified here. Drag changes go into
    // a copy.
    m_bounds = bnd;
    m_dragBounds = new Rectangle(bnd);
    m_dragPoint = new Point(pt);
    m_kind = kind;
    m_minSize = msize;
  }

  /**
   * Moves or resizes current rectangle to dragging location (should be in processDrag event listener).
   * 
   * @param pt
   *            Point target location due the dragging
   * @return Rectangle do not modify this rectangle
   */
  public Rectangle drag(Point pt) {
    boolean lF = false;
    boolean rF = false;
    // Deltas are measured from the last recorded drag point, not from the start point.
    int dX = pt.x - m_dragPoint.x;
    int dY = pt.y - m_dragPoint.y;
    if (m_kind == KindMove) {
      m_dragBounds.x += dX;
      m_dragBounds.y += dY;
    } else {
      if (m_kind == KindSizeW || m_kind == KindSizeSW || m_kind == KindSizeNW) {
        // Dragging a west edge is clamped so the width never falls below the minimum. For example,
        // width 50 with minimum 20 limits dX to 30.
        if (m_minSize != null && m_dragBounds.width - dX < m_minSize.width) {
          dX = m_dragBounds.width - m_minSize.width;
        }
        m_dragBounds.x += dX;
        m_dragBounds.width -= dX;
      }
      if (m_kind == KindSizeNW || m_kind == KindSizeN || m_kind == KindSizeNE) {
        if (m_minSize != null && m_dragBounds.height - dY < m_minSize.height) {
          dY = m_dragBounds.height - m_minSize.height;
        }
        m_dragBounds.y += dY;
        m_dragBounds.height -= dY;
      }
      if (m_kind == KindSizeNE || m_kind == KindSizeE || m_kind == KindSizeSE) {
        // For east edges the width can grow freely but cannot shrink below the minimum.
        if (m_minSize != null && m_dragBounds.width + dX < m_minSize.width) {
          dX = m_minSize.width - m_dragBounds.width;
        }
        m_dragBounds.width += dX;
        lF = true;
      }
      if (m_kind == KindSizeSE || m_kind == KindSizeS || m_kind == KindSizeSW) {
        if (m_minSize != null && m_dragBounds.height + dY < m_minSize.height) {
          dY = m_minSize.height - m_dragBounds.height;
        }
        m_dragBounds.height += dY;
        rF = true;
      }
    }
    // The drag point advances only on axes whose east or south edge moved, and only by the clamped
    // delta. The west/north and move paths never advance it, so each later drag measures its delta
    // from the same point.
    if (lF) {
      m_dragPoint.x += dX;
    }
    if (rF) {
      m_dragPoint.y += dY;
    }
    return m_dragBounds;
  }

  /**
   * Finalizes the dragging (should be in processEndDrag event listener), and 
   * returns final bounds rectangle object.
   * 
   * @param pt
   *            Point target location due the dragging
   * @return Rectangle do not modify this rectangle            
   */
  public Rectangle endDrag(Point pt) {
    // A null point cancels the drag and restores the original bounds.
    if (pt != null)
      return drag(pt);
    else {
      m_dragBounds = m_bounds;
      return m_bounds;
    }
  }

  /**
   * Finalizes the dragging (should be in processEndDrag event listener), and
   * returns final bounds rectangle object.
   * 
   * @param endAtCurrent
   *            boolean flag indicating end at current dragging location
   * @return Rectangle do not modify this rectangle  
   */
  public Rectangle endDrag(boolean endAtCurrent) {
    // Ending at the current point drags by a zero delta and returns the current bounds unchanged.
    return endDrag(endAtCurrent ? m_dragPoint : null);
  }

  public void setDragPoint(Point pt) {
    m_dragPoint.x = pt.x;
    m_dragPoint.y = pt.y;
  }

  public void offsetDragPoint(int x, int y) {
    // The drag point is set in the constructor, so this null check never triggers in the shown
    // code.
    if (m_dragPoint != null) {
      m_dragPoint.x += x;
      m_dragPoint.y += y;
    }
  }

  public Rectangle getBounds() {
    return m_bounds;
  }

  public Point getDragPoint() {
    return m_dragPoint;
  }

  public int getDragKind() {
    return m_kind;
  }

}
