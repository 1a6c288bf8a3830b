/*
 * Checkbox menu item labelled with the action's name that sends its clicks to that action.
 */
package com.valvovel.img.holostools.awt;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

public class CheckBoxMenuItem extends JCheckBoxMenuItem {
  public CheckBoxMenuItem(AbstractAction systemAction) {
    super ((String)systemAction.getValue(Action.NAME));
    addActionListener (systemAction);
  }
}
