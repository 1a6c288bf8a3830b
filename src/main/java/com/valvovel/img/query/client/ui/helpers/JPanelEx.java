/*
 * Adds fixed horizontal and vertical padding to the insets a panel reports, so layouts keep
 * children that far inside any border. Constructors set the padding, optionally a layout, or wrap
 * one component in a BorderLayout.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.JPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * A panel adding padding around the contained elements
 */
public class JPanelEx extends JPanel
{
  /**
   * These forms leave both paddings at zero.
   */
  public JPanelEx() { super(); }
  public JPanelEx(boolean isDoubleBuffered) { super(isDoubleBuffered); }
  public JPanelEx(LayoutManager layout) { super(layout); }
  public JPanelEx(LayoutManager layout, boolean isDoubleBuffered) { super(layout, isDoubleBuffered); }
  public JPanelEx(int pad)
  {
    this(pad, pad);
  }
  public JPanelEx(LayoutManager layout, int pad)
  {
    this(layout, pad, pad);
  }
  public JPanelEx(int xPad, int yPad)
  {
    super();
    m_xPad = xPad;
    m_yPad = yPad;
  }
  public JPanelEx(LayoutManager layout, int xPad, int yPad)
  {
    super(layout);
    m_xPad = xPad;
    m_yPad = yPad;
  }

  public JPanelEx(Component component, boolean top, int pad)
  {
    this(component, top, pad, pad);
  }

  public JPanelEx(Component component, boolean top, int xPad, int yPad)
  {
    super(new BorderLayout());

    m_xPad = xPad;
    m_yPad = yPad;

    // North keeps the component at its preferred height, while center stretches it over the whole
    // panel.
    add(component, top ? BorderLayout.NORTH : BorderLayout.CENTER);
  }

  //
  // Overrides
  //

  public Insets getInsets()
  {
    Insets insets = super.getInsets();
    // Example: border insets of 1 with xPad 4 and yPad 2 give left and right insets of 5 and top
    // and bottom insets of 3.
    insets.left   += m_xPad;
    insets.top    += m_yPad;
    insets.right  += m_xPad;
    insets.bottom += m_yPad;

    return insets;
  }

  // 
  // Members
  //
  protected int m_xPad;
  protected int m_yPad;
}
