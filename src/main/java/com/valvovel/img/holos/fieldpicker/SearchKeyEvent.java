package com.valvovel.img.holos.fieldpicker;

import java.util.EventObject;

/**
 * Sent by a tree view to its SearchKeyListeners about its search key; SEARCH_COMPLETE once the
 * view has been filtered by the key.
 */
public class SearchKeyEvent extends EventObject {
  public static final int SEARCH_COMPLETE = 1;

  private int id;

  public SearchKeyEvent(Object source, int id) {
    super(source);
    this.id = id;
  }

  public int getID() {
    return id;
  }
}
