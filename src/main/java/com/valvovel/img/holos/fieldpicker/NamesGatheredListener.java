/*
 * Declares one callback that receives a HolosActionEvent.
 */
package com.valvovel.img.holos.fieldpicker;

import com.valvovel.img.holostools.awt.HolosActionEvent;

public interface NamesGatheredListener {
  public void NamesGatheredAction(HolosActionEvent e);
}
