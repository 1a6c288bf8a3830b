/*
 * Adds hooks to the field list host interface for bringing a component to the front and dragging
 * it to new bounds.
 */
package com.valvovel.img.query.client.linking;

import javax.swing.JComponent;

import java.awt.Rectangle;

interface UIInterface extends LinkTableFieldList.UIInterface
{
  void moveComponentToFront(JComponent comp);

  // Called before a component starts being dragged.
  void prepareDragComponent(JComponent comp);

  void dragComponent(JComponent comp, Rectangle newBounds);
  void endDragComponent(JComponent comp, Rectangle newBounds);
}
