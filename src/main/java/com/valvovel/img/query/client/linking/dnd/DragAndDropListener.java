package com.valvovel.img.query.client.linking.dnd;

/**
* Defines interface providing current DragAndDrop event processing.
*/

public interface DragAndDropListener {
  /**
   * Indicate the end of event processing that can be stopped by null target or
   * assigned target object.
   * 
   * @param drop
   *            DroppedEvent
   */
  void processDropped(DroppedEvent drop);
}
