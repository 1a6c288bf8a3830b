package com.valvovel.img.query.client.ui.helpers;

import javax.swing.ListModel;

/**
 * A ListModel to JITComboBox model wrapper that forwardds also the "jitinitialize" request to the underlying
 * list model
 */
public class JITListToComboBoxModel extends ListToComboBoxModel implements JITComboBox.Init
{
  public JITListToComboBoxModel(ListModel model)
  {
    super(model);
  }

  // [JITComboBox.Init interface
  public void jitInitialize()
  {
    // This only forwards to a wrapped model that implements Init; otherwise the call does nothing.
    if (super.m_listModel instanceof JITComboBox.Init)
      ((JITComboBox.Init)super.m_listModel).jitInitialize();
  }
  // ]
}
