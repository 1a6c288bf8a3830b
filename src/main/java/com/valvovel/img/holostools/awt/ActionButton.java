/*
 * Button built from a Swing Action. An action with a small icon gives an icon button whose tooltip
 * is the action name and whose optional BUTTON_SIZE value fixes its size. Otherwise the button
 * shows the name as text. A property listener on the action keeps the enabled state, tooltip and
 * icon in step with later changes.
 */
package com.valvovel.img.holostools.awt;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.UIManager;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ActionButton extends JButton {
  public static final String BUTTON_SIZE = "buttonSize";
  private Dimension reqSize;
  private boolean isMotifLook;

  public ActionButton(Action action) {
    if ((Icon) action.getValue(Action.SMALL_ICON) != null) {
      setToolTipText((String) action.getValue(Action.NAME));
      setIcon((Icon) action.getValue(Action.SMALL_ICON));
      // reqSize may be null here, and then the three size getters fall back to the look and feel's
      // sizes.
      reqSize = (Dimension)action.getValue(BUTTON_SIZE);
    }
    else {
      setText((String) action.getValue(Action.NAME));
    }
    setEnabled(action.isEnabled());

    addActionListener(action);
    action.addPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent event) {
	Action action = (Action)event.getSource();
	setEnabled(action.isEnabled());
	setToolTipText((String)action.getValue(Action.NAME));
	setIcon((Icon)action.getValue(Action.SMALL_ICON));
      }
    });

  }

  /**
   * With a requested size, the minimum, maximum and preferred sizes are all equal, so layouts
   * cannot stretch or shrink the button.
   */
  public Dimension getMinimumSize() {
    return (reqSize != null)
      ? getRequestedSize()
      : super.getMinimumSize();
  }
  public Dimension getMaximumSize() {
    return (reqSize != null)
      ? getRequestedSize()
      : super.getMaximumSize();
  }
  public Dimension getPreferredSize() {
    return (reqSize != null)
      ? getRequestedSize()
      : super.getPreferredSize();
  }


  /* Under the Motif look and feel the requested size is enlarged
     by 12 pixels in each direction.
  */
  public void updateUI() {
    super.updateUI();
    // JButton's constructor calls updateUI, so this flag is set before any size query and is set
    // again on every look-and-feel change.
    isMotifLook = UIManager.getLookAndFeel().getID().equals("Motif");
  }
  /**
   * Under Motif a requested 24x24 becomes 36x36. Otherwise the action's own Dimension object is
   * returned, not a copy.
   */
  private Dimension getRequestedSize() {
    return (isMotifLook)
      ? new Dimension((int)reqSize.getWidth() + 12,
                      (int)reqSize.getHeight() + 12)
      : reqSize;
  }
}
