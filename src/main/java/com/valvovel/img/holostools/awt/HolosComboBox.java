package com.valvovel.img.holostools.awt;

import javax.swing.JComboBox;

/**
 * A plain Swing combo box; the worksheet's exclude dialog offers its comparison operators in one.
 */
public class HolosComboBox extends JComboBox {
  public HolosComboBox() {
  }
}
