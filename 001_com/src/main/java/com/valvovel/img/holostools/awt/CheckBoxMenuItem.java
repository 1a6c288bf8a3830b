package com.valvovel.img.holostools.awt;

import com.sun.java.swing.AbstractAction;
import com.sun.java.swing.Action;
import com.sun.java.swing.JCheckBoxMenuItem;

public class CheckBoxMenuItem extends JCheckBoxMenuItem {
  /**
   * The action's NAME becomes the label. The action receives the item's action events.
   */
  public CheckBoxMenuItem(AbstractAction systemAction) {
    super ((String)systemAction.getValue(Action.NAME));
    addActionListener (systemAction);
  }
}
