package com.valvovel.img.holostools.awt;

import javax.swing.JComboBox;

/**
 * The combo box of the Holos dialogs.
 */
public class HolosComboBox extends JComboBox {
  public HolosComboBox() {
  }
}
