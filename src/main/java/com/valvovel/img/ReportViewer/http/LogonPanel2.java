/*
 * Shows a database logon form: server and database names as fixed labels, user and password as
 * editable fields. buildLayout creates those fields, so it must run before saveValues, handleEvent
 * or focusFirst. saveValues copies the typed credentials into the shared EMLogonInfo and clears
 * its needs-logon flag.
 */
package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ExportOptions;

import java.awt.Container;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class LogonPanel2 extends ParameterPanel
{
  private EMLogonInfo logonInfo;
  private TextField userField;
  private TextField passwordField;

  public LogonPanel2(ExportOptions res, EMLogonInfo info, PanelOwner parent)
  {
    super(res, parent);
    this.logonInfo = info;
  }

  public void saveValues()
  {
    this.logonInfo.setUserName(this.userField.getText());
    this.logonInfo.setPassword(this.passwordField.getText());
    this.logonInfo.setNeedsLogon(false);
  }

  public void buildLayout()
  {
    this.userField = new TextField();
    this.passwordField = new TextField();
    // Only the on-screen echo is masked; getText still returns the typed password.
    this.passwordField.setEchoCharacter('*');

    GridBagLayout gbl = new GridBagLayout();
    setLayout(gbl);

    Container pnl = new Panel();
    // Five rows with ten components added below makes GridLayout use two columns, so each caption
    // sits beside its value.
    pnl.setLayout(new GridLayout(5, 1, 5, 5));

    GridBagConstraints c = new GridBagConstraints();
    // Fill 2 is HORIZONTAL and anchor 11 is NORTH: the grid stretches sideways but stays at the
    // top.
    c.fill = 2;
    c.anchor = 11;
    c.weightx = 1.0D;
    c.weighty = 1.0D;
    c.insets = new Insets(5, 5, 5, 5);
    gbl.setConstraints(pnl, c);
    add(pnl);

    pnl.add(new Label(this.resources.databaseLogon + ":"));
    if (this.logonInfo.isSubreport())
      pnl.add(new Label("(" + this.resources.subreportTitle + ": " + this.logonInfo.getSubreportName() + ")"));
    else {
      // The empty label keeps the count at ten so the caption/value pairs below stay in their
      // columns.
      pnl.add(new Label(""));
    }
    Label l = new Label(this.resources.serverName + ":");
    // Alignment 2 is Label.RIGHT, pushing each caption against its value.
    l.setAlignment(2);
    pnl.add(l);
    pnl.add(new Label(this.logonInfo.getServerName()));
    l = new Label(this.resources.databaseName + ":");
    l.setAlignment(2);
    pnl.add(l);
    pnl.add(new Label(this.logonInfo.getDatabaseName()));
    l = new Label(this.resources.userName + ":");
    l.setAlignment(2);
    pnl.add(l);
    pnl.add(this.userField);
    l = new Label(this.resources.password + ":");
    l.setAlignment(2);
    pnl.add(l);
    pnl.add(this.passwordField);
  }

  public boolean handleEvent(Event e)
  {
    // 1001 is ACTION_EVENT, raised by Enter in a text field; with no controller the event is only
    // passed on.
    if (((e.target == this.userField) || (e.target == this.passwordField)) && (e.id == 1001)) {
      if (this.controller != null)
        this.controller.submit(true);
    }
    return super.handleEvent(e);
  }

  public void focusFirst()
  {
    this.userField.requestFocus();
  }

  public boolean isInputComplete()
  {
    return true;
  }
}
