package com.valvovel.img.query.client.linking;

import com.valvovel.img.query.client.linking.model.LinkTableInfoInterface;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * A table-box mouse event. Its source is the source of the wrapped mouse event, and the original
 * event is kept so listeners can read its position and buttons.
 */
public class LinkTableBoxMouseEvent extends EventObject {
  public LinkTableBoxMouseEvent(MouseEvent mouseEvent, LinkTableInfoInterface linkTableInfoInterface) {
    super(mouseEvent.getSource());
    m_mouseEvent = mouseEvent;
    m_linkTableInfo = linkTableInfoInterface;
  }

  /**
   * Method to get the mouse event
   *
   * @return MouseEvent mouse event
   */
  public MouseEvent getMouseEvent() {
    return m_mouseEvent;
  }

  /**
   * Method to get a Link Table interface
   *
   * @return LinkTableInfoInterface link table info
   */
  public LinkTableInfoInterface getLinkTableInterface() {
    return m_linkTableInfo;
  }

  /**
   * Mouse event
   */
  protected MouseEvent m_mouseEvent;

  /**
   * Link table interface
   */
  protected LinkTableInfoInterface m_linkTableInfo;
}
