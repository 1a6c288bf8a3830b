package com.valvovel.img.query.client.linking.dnd;

/**
* Provides DropTarget finder object 
*/

public interface DropTargetProvider {
   /**
    * Null means there is no drop target at the point.
    */
   DropTarget findTarget(FindDropTargetData dragData);
}
