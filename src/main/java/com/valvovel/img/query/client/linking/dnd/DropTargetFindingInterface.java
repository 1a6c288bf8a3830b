package com.valvovel.img.query.client.linking.dnd;

/**
* Drop Target interface to support lineage drop target finding.<BR>
*/

public interface DropTargetFindingInterface {
  /**
   * A null result means this component supplies no target, and the search carries on to its
   * parents.
   */
  DropTarget findTarget(FindDropTargetData dragData);
}
