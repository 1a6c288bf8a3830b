package com.valvovel.img.query.client.ui.helpers;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.WindowEvent;

/**
 * Class DialogContentComponent
 */
public class DialogContentComponent extends DialogPaneHolder
{
  // Static methods to LAUNCH a modal dialog containing a content component
  // together with the buttons of a DialogPaneHolder.
  // Example:
  //  String result =
  //    PopupDialog
  //      (
  //        this,                                      // Component
  //        componentToPopup,                          // Maybe DialogPaneComponent
  //        "Unique Title",                            // String
  //        DialogPaneHolderBase.HAS_OK_AND_CANCEL,    // int
  //        DialogPaneHolderBase.BP_SOUTH,             // String
  //        true,                                      // bool
  //        false                                      // bool
  //      )
  //
  // The "blocking" call returns the ACTION_COMMAND of the button pressed:
  // LABEL.OK, LABEL.Cancel (null if the dialog was closed otherwise)

  static final int DLG_TOP_MARGIN = 5;
  static final int DLG_LEFT_MARGIN = 5;
  static final int DLG_BOTTOM_MARGIN = 5;
  static final int DLG_RIGHT_MARGIN = 5;

  static public Frame GetFrameForComponent(Component comp)
  {
    return JOptionPane.getFrameForComponent(comp);
  }

  public static String PopupDialog
  (
    Component parentComponent, // or dialog to put it in
    Component dialogComponent,
    String title
  )
  {
    return PopupDialog(parentComponent, dialogComponent, title, DialogPaneHolderBase.HAS_OK_AND_CANCEL, DialogPaneHolderBase.BP_SOUTH, true, false);
  }

  public static String PopupDialog
  (
    Component parentComponent,
    Component dialogComponent,
    String title,
    boolean autoAccept // use these for most cases
  )
  {
    return PopupDialog(parentComponent, dialogComponent, title, DialogPaneHolderBase.HAS_OK_AND_CANCEL, DialogPaneHolderBase.BP_SOUTH, autoAccept, false);
  }

  public static String PopupDialog
  (
    Component parentComponent,
    Component dialogComponent,
    String title,
    int buttons
  )
  {
    return PopupDialog(parentComponent, dialogComponent, title, buttons, DialogPaneHolderBase.BP_SOUTH, true, false);
  }

  public static String PopupDialog
  (
    Component parentComponent,
    Component dialogComponent,
    String title,
    int buttons,
    boolean autoAccept // use these for most cases
  )
  {
    return PopupDialog(parentComponent, dialogComponent, title, buttons, DialogPaneHolderBase.BP_SOUTH, autoAccept, false);
  }

  public static String PopupDialog
  (
    Component parentComponent,
    Component dialogComponent,
    String title,
    int buttons,
    boolean autoAccept,
    boolean retrieveFields // use these for a few cases
  )
  {
    return PopupDialog(parentComponent, dialogComponent, title, buttons, DialogPaneHolderBase.BP_SOUTH, autoAccept, retrieveFields);
  }

  public static String PopupDialog
  (
    Component parentComponent, // or dialog to put it in
    Component dialogComponent,
    String title,
    int buttons,
    String buttonPosition,
    boolean autoAccept
  )
  {
    return PopupDialog(parentComponent, dialogComponent, title, buttons, buttonPosition, autoAccept, false);
  }

  public static String PopupDialog
  (
    Component parentComponent, // or dialog to put it in
    Component dialogComponent,
    String title,
    int buttons,
    String buttonPosition,
    boolean autoAccept, // use these for most cases
    boolean retrieveFields // use these for a few cases
  )
  {
    // A holder is created here and passed to CreatePopupDialog, so the same holder's end command
    // can be read after the dialog closes.
    DialogContentComponent holder =
      new DialogContentComponent
      (
        dialogComponent,
        buttonPosition,
        buttons
      );
    Dialog dlg =
      CreatePopupDialog(
         parentComponent, holder, dialogComponent, title,
         buttons, buttonPosition, autoAccept, retrieveFields
      );
    try
    {
      // For a modal dialog, show() blocks until the dialog closes, and by then finish() has set
      // the end command.
      dlg.show();
    }
    catch (Exception exc)
    {
      // Ignore
    }
    // This is null when the dialog was closed without a button, because then finish() never set
    // m_endCommand.
    return holder.getEndCommand();
  }

  public static JDialog CreatePopupDialog
  (
    Component parentComponent, // or dialog to put it in
    Component dialogComponent,
    String title,
    int buttons,
    String buttonPosition,
    boolean autoAccept
  )
  {
    return CreatePopupDialog(parentComponent, dialogComponent, title, buttons, buttonPosition, autoAccept, false);
  }

  public static JDialog CreatePopupDialog
  (
    Component parentComponent, // or dialog to put it in
    Component dialogComponent,
    String title,
    int buttons,
    String buttonPosition,
    boolean autoAccept, // use these for most cases
    boolean retrieveFields // use these for a few cases
  )
  {
    DialogContentComponent holder =
      new DialogContentComponent
      (
        dialogComponent,
        buttonPosition,
        buttons
      );
    return CreatePopupDialog(
              parentComponent, holder, dialogComponent, title,
              buttons, buttonPosition, autoAccept, retrieveFields
            );
  }

  public static JDialog CreatePopupDialog
  (
    Component parentComponent, // or dialog to put it in
    DialogContentComponent holder,
    Component dialogComponent,
    String title,
    int buttons,
    String buttonPosition,
    boolean autoAccept, // use these for most cases
    boolean retrieveFields // use these for a few cases
  )
  {
    // With no parent the dialog has no owner frame and is not centred.
    Frame frame = parentComponent == null ? null : GetFrameForComponent(parentComponent);
    JDialog dlg = new JDialog(frame);
    // An explicit non-empty title wins; otherwise a DialogPaneComponentInterface can supply a
    // title, and a null title leaves the dialog untitled.
    if ((title != null) && (title.length() > 0))
      dlg.setTitle(title);
    else if (dialogComponent instanceof DialogPaneComponentInterface)
    {
      String s = ((DialogPaneComponentInterface)dialogComponent).getTitle();
      if (s != null)
        dlg.setTitle(s);
    }
    dlg.setModal(true);
    holder.setAutoAccept(autoAccept);
    holder.setDialog(dlg);
    // A true retrieveFields starts the holder as modified, so Apply is enabled and verify() does
    // not skip its checks.
    holder.setModified(retrieveFields);
    holder.setBorder(BorderFactory.createEmptyBorder
    (
      DLG_TOP_MARGIN,
      DLG_LEFT_MARGIN,
      DLG_BOTTOM_MARGIN,
      DLG_RIGHT_MARGIN
    ));
    Container c = dlg.getContentPane();
    c.setLayout(new BorderLayout());
    c.add(holder, BorderLayout.CENTER);
    // finish() sends WINDOW_CLOSING, and this close operation turns that event into a dispose,
    // which ends the modal show().
    dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    // The dialog is packed before centring so that getSize() returns its real size.
    dlg.pack();
    if (frame != null) // center the dialog in the frame
    {
      Dimension dlgSize = dlg.getSize();
      Point loc = frame.getLocation();
      Dimension frmSize = frame.getSize();
      // For example, a 600-wide frame at x=100 and a 200-wide dialog give 100 + (600 - 200) / 2 =
      // 300.
      int dlgX = loc.x + (frmSize.width - dlgSize.width) / 2;
      int dlgY = loc.y + (frmSize.height - dlgSize.height) / 2;
      dlg.setLocation(dlgX, dlgY);
    }
    return dlg;
  }

  public DialogContentComponent
  (
    Component component,
    String position,
    int buttons
  )
  {
    super(component, position, buttons);
  }

  public void setDialog(JDialog dlg)
  {
    m_dialog = dlg;
  }

  public String getEndCommand()
  {
    return m_endCommand;
  }

  // Hooks...
  protected boolean accept()
  {
    // accept() delegates to verify(true), so it validates and, in auto-accept mode, commits.
    return super.verify(true);
  }

  /**
   * setDialog() must have been called before this runs, or m_dialog is null here.
   */
  protected void finish(String command)
  {
    m_endCommand = command;
    m_dialog.dispatchEvent(new WindowEvent(m_dialog, WindowEvent.WINDOW_CLOSING));
  }

  protected Dialog m_dialog;
  protected String m_endCommand;

}
