package com.valvovel.img.query.client.linking.dnd;

import java.awt.datatransfer.Transferable;

/**
* Extends the DragSource to support getTransferable
* method
*/

public interface TransferableDragSource extends DragSource {
  /**
   * This may return null when no transferable was supplied.
   */
  Transferable getTransferable();
}
