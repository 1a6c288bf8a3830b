/*
 * Extends a check box with a third state, drawn with a gray icon, and clicks cycle through it as
 * off, third, selected, off. A click arrives through the overridden fireActionPerformed, which
 * picks the next state and calls setState. setState sets the selection and the flag, then notifies
 * listeners through the superclass method.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;

public class ThreeStateCheckBox extends JCheckBox
{
  public static final int StateThree = -1;
  public static final int StateSelected = 1;
  public static final int StateDeselected = 0;

  public ThreeStateCheckBox(String text)
  {
    super(text);
  }
  public int getState()
  {
    // The third state is checked first because the box is also selected while in it.
    if (m_thirdState)
      return StateThree;
    else if (isSelected())
      return StateSelected;
    else
      return StateDeselected;
  }
  public void setState(int state)
  {
    // suppress our own action processing while changing the selection
    m_interSetting = true;
    // Any value other than -1 or 1 falls through to deselected.
    if (state==StateThree) {
      setSelected(true);
      m_thirdState = true;
    }
    else if (state==StateSelected) {
      setSelected(true);
      m_thirdState = false;
    }
    else {
      setSelected(false);
      m_thirdState = false;
    }
    m_interSetting = false;
    // fire the action event (state changed)
    super.fireActionPerformed(new ActionEvent(this, 
				ActionEvent.ACTION_PERFORMED, getActionCommand()));
    repaint();
  }
  public Icon getIcon()
  {
    if (m_thirdState)
      return m_thirdStateIcon;               
    else
      return super.getIcon();
  }
  public Icon getPressedIcon()
  {
    if (m_thirdState)
      return m_thirdStateIcon;               
    else
      return super.getPressedIcon();
  }
  // override the UI button's action processing
  public void fireActionPerformed(ActionEvent event)
  {
    if (m_interSetting)
      return;

    // The click has already toggled the selection: off becomes selected without the flag and goes
    // to third; third becomes unselected with the flag and goes to selected; selected becomes
    // unselected and goes to off.
    if (!m_thirdState && isSelected()) { // clicked while off: go to third state
      setState(StateThree);
    }
    else if (m_thirdState && !isSelected()) { // clicked while third: go to selected
      setState(StateSelected);
    }
    else {                              // clicked while selected: go to off
      setState(StateDeselected);
    }
  }
  public void paint(Graphics g)
  {
    super.paint(g);
  }
  protected static class MyIcon implements Icon
  {
    public static void Initialize()
    {
      // The size of the look-and-feel check box icon is read once and shared by all instances; -1
      // marks it as not yet read.
      if (Width==-1 || Height==-1) {
	Icon icon = UIManager.getIcon("CheckBox.icon");
	Width = icon.getIconWidth();
	Height = icon.getIconHeight();
      }
    }
    public MyIcon()
    {
      Initialize();
    }
    public int getIconWidth()
    {
      return Width;
    }
    public int getIconHeight()
    {
      return Height;
    }
    public void 	paintIcon(Component c, Graphics g, int x, int y)
    {
      Color origColor = g.getColor();
      g.setColor(Color.gray);
      // Draws a gray fill and then a raised border, restoring the original color in between.
      g.fillRect(x, y, Width-1, Height-1);
      g.setColor(origColor);
      g.draw3DRect(x, y, Width-2, Height-2, true); 
    }
    public static int Width = -1;
    public static int Height = -1;
  }

  protected boolean m_interSetting;
  protected boolean m_thirdState;
  /**
   * Created per instance, so the look and feel must supply CheckBox.icon when the first box is
   * built.
   */
  protected Icon m_thirdStateIcon = new MyIcon();
}
