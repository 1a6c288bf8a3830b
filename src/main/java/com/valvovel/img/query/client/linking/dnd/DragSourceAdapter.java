package com.valvovel.img.query.client.linking.dnd;

import java.awt.Component;
import java.awt.Cursor;

/**
* Abstract class to implement DragSource interface.<BR>
* It always returns <code>true</code> for any option that provided on getDnDOption 
* method.<BR>
* It returns NULL as the draggin cursor on the getDnDCursor method.
*/

public abstract class DragSourceAdapter implements DragSource {
  public abstract Component getDnDComponent();

  /**
   * Every option is reported as enabled, whatever kind is asked for.
   */
  public boolean getDnDOption(int optionKind) {
    return true;
  }

  /**
   * A null cursor is returned for both dragging and dropping unless a subclass overrides this.
   */
  public Cursor getDnDCursor(DropTarget target) {
    return null;
  }
}
