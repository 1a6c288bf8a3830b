package com.valvovel.img.query.client.linking;

import com.valvovel.img.query.client.linking.model.LinkFieldInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkTableInfoInterface;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

interface LinkTableBoxContainerInterface {
  /**
   * Called to link two fields, from the first one to the second.
   */
  void createLinkLine(LinkFieldInfoInterface from, LinkFieldInfoInterface to);

  /**
   * The point is in the coordinates of the given component.
   */
  void popupRightMouseMenuFor(Component component, Point pt);

  /**
   * Notifies the link table box mouse listeners of a mouse event.
   *
   * @param mouseEvent MouseEvent
   * @param tableInfo  LinkTableInfoInterface
   */
  void notifyLinkTableBoxMouseListener(MouseEvent mouseEvent, LinkTableInfoInterface tableInfo);
}
