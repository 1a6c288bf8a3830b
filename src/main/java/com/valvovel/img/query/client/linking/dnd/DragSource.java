/*
 * Declares what a drag source supplies: its component, yes/no option flags such as automatic mouse
 * or key tracking, and a cursor per target.
 */
package com.valvovel.img.query.client.linking.dnd;

import java.awt.Component;
import java.awt.Cursor;

public interface DragSource {
  public final static int OptionAutoMouseEventTracking = 1;
  public final static int OptionAutoKeyEventTracking = 2;

  public Component getDnDComponent();
  public boolean getDnDOption(int optionKind);
  public Cursor getDnDCursor(DropTarget target);
}
