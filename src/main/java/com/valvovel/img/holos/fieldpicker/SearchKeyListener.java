/*
 * Declares one callback, searchKeyAction, receiving a SearchKeyEvent.
 */
package com.valvovel.img.holos.fieldpicker;

public interface SearchKeyListener {
  public void searchKeyAction(SearchKeyEvent e);
}
