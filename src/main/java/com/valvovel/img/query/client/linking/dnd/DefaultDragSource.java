package com.valvovel.img.query.client.linking.dnd;

import java.awt.Component;
import java.awt.Cursor;

/**
* Default implementation of the DragSource interface.<BR>
* If dragCursor is setup with valid Cursor object, it's supposed to used as the draging 
* cursor and dropCursor as the dropping cursor. <BR>
* If dropCursor not set, dragCursor will be used both for draging and dropping.<BR>
*/
public class DefaultDragSource extends DragSourceAdapter {
  Component m_component;//the component that initiates the dragging
  Component m_sourceComponent;//the component that initiates the dragging
  Cursor m_dragCursor;//this cursor is suppose to used both for draging and 
                          //dropping by default
  Cursor m_dropCursor;//this cursor is suppose to used due the dropping

  /**
   * DefaultDragSource constructor.
   * 
   * @param component
   *            Component
   * @param dragCursor
   *            Cursor this cursor will used for draging
   * @param dropCursor
   *            Cursor this cursor will used for droping
   */
  public DefaultDragSource(Component component, Cursor dragCursor,
      Cursor dropCursor) {
    m_component = component;
    m_dragCursor = dragCursor;
    m_dropCursor = dropCursor;
    // The source component starts out as the initiating component and can be replaced later
    // through setSourceComponent; getDnDComponent keeps returning the initiating one.
    m_sourceComponent = m_component;
  }

  public Component getDnDComponent() {
    return m_component;
  }

  /**
   * Returns cursor to use due the event processing (dragging/dropping)
   * 
   * @param target
   *            DropTarget the target can be <code>null</code>(non value) if
   *            the draging is currently run.
   * @return Cursor
   */
  public Cursor getDnDCursor(DropTarget target) {
    // The drop cursor is used only while a target is present and it was set. Otherwise the drag
    // cursor is used, which may itself be null.
    if (target != null && m_dropCursor != null)
      return m_dropCursor;
    else 
      return m_dragCursor;
  }

  /**
   * This changes only what getSourceComponent returns. The component returned by getDnDComponent
   * stays the same.
   */
  public void setSourceComponent(Component sourceComponent) {
    m_sourceComponent = sourceComponent;
  }
  public Component getSourceComponent() {
    return m_sourceComponent;
  }
 }
