/*
 * Lays out one centre pane from createPaneOfDialogComponent together with a bar of OK, Cancel and
 * Apply buttons, and routes their clicks to the onOK, onCancel and onApply hooks through one
 * listener. setup builds the layout and reset tears it down, so a subclass calls reset before
 * setup when it replaces its content. Every created button is watched, and each setModified call
 * enables the Apply button only while the pane is modified. Auto-detect is off, so subclasses
 * register their dialog components themselves.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Class DialogPaneHolderBase
 *
 * Base for holders that place a dialog pane together with
 * OK/Cancel/Apply buttons.
 *
 */
public abstract class DialogPaneHolderBase extends DialogPaneComponentWrapper
{
  public static final int StrutGap = 5; // gap between buttons and line up to edge of panel

  public final static String BP_NORTH = "North";
  public final static String BP_EAST = "East";
  public final static String BP_SOUTH = "South";
  public final static String BP_WEST = "West";

  public final static String BUTTON_OK = "LABEL.OK";
  public final static String BUTTON_CANCEL = "LABEL.Cancel";
  public final static String BUTTON_APPLY = "LABEL.Apply";
  public final static String BUTTON_OK_ALT = "LABEL.Done";
  public final static String BUTTON_CANCEL_ALT = "LABEL.Close";

  /**
   * Bit flags combined with |. HAS_ALL sets all of the low 28 bits, so every HAS_ flag test in
   * setup passes for it.
   */
  public final static int HAS_OK = 1 << 0;
  public final static int HAS_CANCEL = 1 << 1;
  public final static int HAS_APPLY = 1 << 2;
  public final static int HAS_OK_AND_CANCEL = HAS_OK|HAS_CANCEL;
  public final static int HAS_NONE = 0;
  public final static int HAS_ALL = 0x0FFFFFFF;

  public DialogPaneHolderBase()
  {
    super(false); // no auto detect
  }

  public DialogPaneHolderBase(int initialSize)
  {
    super(false, initialSize); // no auto detect
  }

  public void addWatchButton(JButton button)
  {
    Config.Assert(m_buttonsListener != null);
    m_watchButtons.addElement(button);
    button.addActionListener(m_buttonsListener);
  }

  public void removeWatchButton(JButton button)
  {
    m_watchButtons.removeElement(button);
    button.removeActionListener(m_buttonsListener);
  }

  public void removeAllWatchButtons()
  {
    if (m_buttonsListener == null) // partially destroyed
      return;
    Enumeration enumeration = m_watchButtons.elements();
    for (; enumeration.hasMoreElements() ; )
    {
      JButton button = (JButton) enumeration.nextElement();
      button.removeActionListener(m_buttonsListener);
    }
    m_watchButtons.removeAllElements();
  }

  public void clickOK()
  {
    onOK();
  }

  public void clickCancel()
  {
    onCancel();
  }

  public void clickApply()
  {
    onApply();
  }

  /**
   * The Apply button is found by its action command, so its enabled state follows modified even
   * when Apply is not shown in the bar.
   */
  public void setModified(boolean modified)
  {
    super.setModified(modified);
    Enumeration enumeration = m_watchButtons.elements();
    for (; enumeration.hasMoreElements() ; )
    {
      JButton b = (JButton)enumeration.nextElement();
      if (b.getActionCommand().equals(BUTTON_APPLY))
        b.setEnabled(modified);
    }
  }

  // Hooks...
  protected void onOK()
  {
    // finish runs only when verification passes, so a failing check leaves the holder unfinished.
    if (verify(true))
      finish(BUTTON_OK);
  }

  protected void onCancel()
  {
    // Cancel finishes without verifying, so no pane is verified or accepted.
    finish(BUTTON_CANCEL);
  }

  protected void onApply()
  {
    // The result is not used: Apply never finishes the holder, whether or not verification passes.
    verify(true);
  }

  protected void finish(String command)
  {
    Config.Trace("should override to finish");
  }

  protected void reset()
  {
    removeAllWatchButtons();
    // With auto-detect off, removeAll leaves the dialog component registry intact; subclasses
    // clear it themselves.
    removeAll();
  }

  protected void setup(String buttonPosition, int buttons)
  {
    setLayout(new BorderLayout());

    Component comp = createPaneOfDialogComponent();
    if (comp != null)
      add(comp, BorderLayout.CENTER);

    // buttonPosition is read only when buttons is not HAS_NONE, so a null position is never
    // dereferenced in that case.
    if (buttons != HAS_NONE)
    {
      boolean horiz =
        buttonPosition.equals(BP_NORTH) ||
        buttonPosition.equals(BP_SOUTH);

      Box buttonBar = new Box(horiz ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS);

      // The label depends on the exact mask but the action command does not. With buttons equal to
      // HAS_OK (1), the OK button shows the resource string for BUTTON_OK_ALT, while
      // HAS_OK_AND_CANCEL (3) gives it the BUTTON_OK string; either way it sends BUTTON_OK.
      JButton bOK = new JButton(Config.GetResourceString
        (buttons == HAS_OK ? BUTTON_OK_ALT : BUTTON_OK));
      bOK.setActionCommand(BUTTON_OK);
      JButton bCancel = new JButton(Config.GetResourceString
        (buttons == HAS_CANCEL ? BUTTON_CANCEL_ALT : BUTTON_CANCEL));
      bCancel.setActionCommand(BUTTON_CANCEL);
      JButton bApply = new JButton(Config.GetResourceString(BUTTON_APPLY));
      bApply.setActionCommand(BUTTON_APPLY);

      Dimension prefSize = bOK.getPreferredSize();

      // give all the buttons the size of the widest one
      prefSize.width =
        Math.max
        (
          prefSize.width,
          bCancel.getPreferredSize().width
        );
      prefSize.width =
        Math.max
        (
          prefSize.width,
          bApply.getPreferredSize().width
        );
      bOK.setPreferredSize(prefSize);
      bCancel.setPreferredSize(prefSize);
      bApply.setPreferredSize(prefSize);
      // The three buttons now share one Dimension. It is read back from Cancel and also set as
      // their maximum size, so the box layout does not stretch them.
      prefSize = bCancel.getPreferredSize();
      bOK.setMaximumSize(prefSize);
      bCancel.setMaximumSize(prefSize);
      bApply.setMaximumSize(prefSize);

      if ((buttons & HAS_OK) != 0)
      {
        buttonBar.add(bOK);
      }
      if ((buttons & HAS_CANCEL) != 0)
      {
        buttonBar.add(bCancel);
      }
      if ((buttons & HAS_APPLY) != 0)
      {
        buttonBar.add(bApply);
      }

      // align the button bar to the right (horizontal) or the top (vertical)
      Container panel = new JPanelEx(3);
      panel.setLayout(new BorderLayout());
      panel.add(buttonBar, horiz ? BorderLayout.EAST : BorderLayout.NORTH);
      add(panel, buttonPosition);

      // All three buttons are watched even when the mask leaves some of them out of the bar.
      addWatchButton(bOK);
      addWatchButton(bCancel);
      addWatchButton(bApply);
    }

    // enable bApply if we are currently modified
    setModified(isModified());
  }

  protected void finalize()
  {
    reset();
  }

  protected abstract Component createPaneOfDialogComponent();

  protected ActionListener m_buttonsListener = new ActionListener()
  {
    public void actionPerformed(ActionEvent e)
    {
      String cmd = e.getActionCommand();
      if (cmd == BUTTON_OK)
      onOK();
      else if (cmd == BUTTON_CANCEL)
      onCancel();
      else if (cmd == BUTTON_APPLY)
      onApply();
    }
  };


  protected Vector m_watchButtons = new Vector();
}
