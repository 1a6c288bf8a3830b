package com.valvovel.img.query.client.ui.helpers;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import java.awt.Dimension;

/**
 * A class to handle JIT (just in time) initialization of combo box contents. The combo box model
 * is asked to initialize itself only when the combo's size is queried.
 *
 * Models must implement JITComboBox.Init to be initialized as needed
 */
public class JITComboBox extends JComboBox
{
  public JITComboBox()
  {
    // JComboBox() starts with an empty model, so the sizes pinned below are taken before any
    // contents exist. Later layout uses these fixed values.
    super();

    // lock the current sizes
    setPreferredSize(getPreferredSize());
    setMinimumSize(getMinimumSize());
    setMaximumSize(getMaximumSize());
  }

  //
  // Interface definitions
  //

  /**
   * Must be implemented by providers of the underlying model to JITComboBox
   */
  public interface Init
  {
    public void jitInitialize();
  }

  //
  // Overrides
  //

  public Dimension getSize()
  {
    // Every size query calls jitInitialize, so Init implementations must tolerate repeated calls.
    ComboBoxModel model = getModel();
    if (model instanceof Init)
      ((Init)model).jitInitialize();

    return super.getSize();
  }
}
