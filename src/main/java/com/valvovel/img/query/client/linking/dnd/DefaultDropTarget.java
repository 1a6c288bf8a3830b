package com.valvovel.img.query.client.linking.dnd;

import java.awt.Component;

/**
* Provides a default implementation of DropTarget. Supposed to be used as a drop
* target object.<BR>
*/
public class DefaultDropTarget implements DropTarget {
  Component m_targetComponent;

  /**
   * DefaultDropTarget constructor. Component object that are a target for
   * dropping can be set in parameter constructor or by <code>
   * setTargetComponent</code> 
   * method.
   */
  public DefaultDropTarget() {
    // With no component, getTargetComponent returns null until setTargetComponent is called.
    this(null);
  }

  /**
   * DefaultDropTarget constructor
   * 
   * @param component
   *            Component
   */
  public DefaultDropTarget(Component component) {
    m_targetComponent = component;
  }

  /**
   * The target component is replaced, not merged, so the last call wins.
   */
  public void setTargetComponent(Component targetComponent) {
    m_targetComponent = targetComponent;
  }

  public Component getTargetComponent() {
    return m_targetComponent;
  }
}
