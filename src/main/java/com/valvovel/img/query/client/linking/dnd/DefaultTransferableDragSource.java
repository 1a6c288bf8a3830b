package com.valvovel.img.query.client.linking.dnd;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.datatransfer.Transferable;

/**
* Default implementation of the DragSource interface. The class supports 
* getTransferable method of the TransferableDragSource interface.
* If dragCursor is setup with valid Cursor object, it's supposed to used as the draging 
* cursor and dropCursor as the dropping cursor. <BR>
* If dropCursor not set, dragCursor will be used both for draging and dropping.<BR>
*/

public class DefaultTransferableDragSource extends DefaultDragSource implements
    TransferableDragSource {
  Transferable m_transferable;

  /**
   * This returns null for any source that does not implement TransferableDragSource, including a
   * null source.
   */
  public static TransferableDragSource GetTransferableDragSource(
      DragSource dndSource) {
    if (!(dndSource instanceof TransferableDragSource))
      return null;
    return (TransferableDragSource)dndSource;
  }

  /**
   * This returns null for a non-transferable or null source. It also returns null when the
   * source's own transferable is null.
   */
  public static Transferable GetTransferable(DragSource dndSource) {
    if (!(dndSource instanceof TransferableDragSource))
      return null;
    return ((TransferableDragSource)dndSource).getTransferable();
  }

  /**
   * DefaultTransferableDragSource constructor
   * 
   * @param component
   *            Component
   * @param dragCursor
   *            Cursor
   * @param dropCursor
   *            Cursor
   * @param transferable
   *            Transferable the object can be used as the draging object
   */
  public DefaultTransferableDragSource(Component component,
      Cursor dragCursor, Cursor dropCursor, Transferable transferable) {
    super(component, dragCursor, dropCursor);
    m_transferable = transferable;
  }

  public Transferable getTransferable() {
    return m_transferable;
  }
}
