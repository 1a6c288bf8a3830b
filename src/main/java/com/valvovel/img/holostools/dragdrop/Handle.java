package com.valvovel.img.holostools.dragdrop;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * This class, called the Handle, allows you to setup a special place to
 * initiate the Drag Source.  Basically, you can add a Hande to another
 * Component to initiate the drag and drop functionality, the entire Component
 * can also be the Handle.  You can decide what to use.  A Handle has
 * 2 appearances, one for Metal and another for every other look and feel.
 *
 * @see javax.swing.JComponent
 * @see com.valvovel.img.holostools.dragdrop.DragHandle
 */
public class Handle extends JComponent {

  HandleUI ui;

  public Handle () {
	this(null);
  }

  public Handle(HandleUI ui) {

    // A null ui picks the Metal UI under the Metal look and feel and the basic UI otherwise.
    if(ui == null) {
	// The look and feel is read once here, so a later change does not switch an existing handle's
	// UI.
	if(UIManager.getLookAndFeel() instanceof MetalLookAndFeel) {
	    this.ui = new MetalHandleUI();
	} else {
	    this.ui = new BasicHandleUI();
	}
    } else {
      this.ui = ui;
    }
  }

  /**
   * Size and painting are both delegated to the UI, which must not be null.
   */
  public Dimension getPreferredSize() {
    return ui.getPreferredSize();
  }

  public void paint(Graphics g) {
    ui.paint(this, g);
  }

}
