package com.valvovel.img.query.client.linking;

import java.util.EventListener;

/**
 *  Interface that handles mouse events on link table boxes.
 */
public interface LinkTableBoxMouseListener extends EventListener {

  /**
   * Method sent when a mouse event occurs on a link table box.
   *
   * @param linkTableBoxMouseEvent LinkTableBoxMouseEvent
   */
  void onMouseClicked(LinkTableBoxMouseEvent linkTableBoxMouseEvent);
}
