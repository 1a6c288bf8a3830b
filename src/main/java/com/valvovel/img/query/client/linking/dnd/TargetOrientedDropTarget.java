package com.valvovel.img.query.client.linking.dnd;

/**
 * The extension of the DropTarget interface to provide dropping callbacks of the
 * droping source object.<br>
 */
public interface TargetOrientedDropTarget extends DropTarget {
  /**
   * This is consulted while searching for a target. Returning false makes the search skip to
   * parent components.
   */
  boolean canAcceptSource(DragSource source, FindDropTargetData dragData);

  boolean acceptSource(DragSource source, DroppedEvent dragData);
}
