/*
 * Places a label above or beside a main component in a BorderLayout inside a padded JPanelEx. Text
 * labels are wrapped in a JLabel, and the two-argument forms default to a label on top with no
 * padding.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.JLabel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

/**
 * Helper component to let widgets show compact with labels and additional padding around them
 */
public class LabeledComponent extends JPanelEx
{
  public LabeledComponent(String label, Component component)
  {
    this(new JLabel(label), component, BorderLayout.NORTH, 0);
  }

  public LabeledComponent(String label, Component component, String position, int pad)
  {
    this(new JLabel(label), component, position, pad);
  }

  public LabeledComponent(Component label, Component component)
  {
    this(label, component, BorderLayout.NORTH, 0);
  }

  public LabeledComponent(Component label, Component component, String position, int pad)
  {
    super(pad);

    Config.Assert(label != null);
    Config.Assert(component != null);
    // The component always takes the center slot, so the label must sit at one of the edges.
    Config.Assert(position != BorderLayout.CENTER);

    setLayout(new BorderLayout());
    add(label, position);
    add(component, BorderLayout.CENTER);
  }
}
