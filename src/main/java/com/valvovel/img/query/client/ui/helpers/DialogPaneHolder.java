/*
 * Holds exactly one dialog component in the centre of a DialogPaneHolderBase layout. Each
 * setDialogComponent call clears the previous buttons, children and registration before it
 * registers and lays out the new component.
 */
package com.valvovel.img.query.client.ui.helpers;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * Class DialogPaneHolder
 *
 * Usage:
 *
 * Simple. Instead of including the component in your view, include this holder.
 * It places the component together with OK/Cancel/Apply buttons.
 */
public class DialogPaneHolder extends DialogPaneHolderBase
{
  public DialogPaneHolder()
  {
    // The no-argument form registers null, so getDialogComponent returns null and setup adds no
    // centre pane.
    this(null, BP_SOUTH, HAS_ALL);
  }

  public DialogPaneHolder
   (Component dialogComponent)
  {
    this(dialogComponent, BP_SOUTH, HAS_ALL);
  }

  public DialogPaneHolder
   (Component dialogComponent, String buttonPosition)
  {
    this(dialogComponent, buttonPosition, HAS_ALL);
  }

  public DialogPaneHolder
   (Component dialogComponent, String buttonPosition, int buttons)
  {
    super(1); // 1 dialogPaneComponent
    setDialogComponent(dialogComponent, buttonPosition, buttons);
  }

  public void setAutoAccept(boolean autoAccept)
  {
    m_autoAccept = autoAccept;
  }

  public void setDialogComponent(Component component, String buttonPosition, int buttons)
  {
    reset();
    Config.Assert(getNumDialogComponents() == 0);
    addDialogComponent(component);
    setup(buttonPosition, buttons);
  }

  public Component getDialogComponent()
  {
    int numberOf = getNumDialogComponents();
    if (numberOf == 0)
      return null;
    Config.Assert(numberOf == 1);
    return getDialogComponent(0);
  }

  protected void reset()
  {
    super.reset();
    removeAllDialogComponents();
  }

  public boolean verify(boolean beforeAcceptingChanges)
  {
    // With autoAccept, an accepting call verifies without the preliminary non-accepting pass and
    // then clears the modified flags. Without it, every call only checks, so the modified state is
    // never reset here.
    if (m_autoAccept)
      return verifyEx(beforeAcceptingChanges, false);
    else
      return
        verifyEx(false, false); // accept, sparse processing
  }

  protected boolean m_autoAccept = true; // auto accept is default

  protected Component createPaneOfDialogComponent()
  {
    return getDialogComponent();
  }

  protected void onDialogPaneComponentAction(ActionEvent e)
  {
    // Mirrors the child's state directly: "not modified" clears the holder's flag and any other
    // command sets it, which also toggles the Apply button.
    setModified(!e.getActionCommand().equals("not modified"));
  }
}
