package com.valvovel.img.holostools.awt;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * Check box menu item, hooked to action.
 * 
 */
public class HolosCheckBoxMenuItem extends JCheckBoxMenuItem {

  /**
   * Constructor.
   * 
   * @param action Action
   */
  public HolosCheckBoxMenuItem(AbstractAction action) {
    // Label is read from the action's NAME value, and the same action then handles the item's
    // selection.
    super((String) action.getValue(Action.NAME));
    addActionListener(action);
  }

}
