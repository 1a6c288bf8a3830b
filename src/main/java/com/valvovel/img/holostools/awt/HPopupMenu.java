package com.valvovel.img.holostools.awt;

import javax.swing.JPopupMenu;

/**
 * The popup menu PopupFactory hands out after init(false).
 */
public class HPopupMenu extends JPopupMenu {
  public HPopupMenu() {
  }
}
