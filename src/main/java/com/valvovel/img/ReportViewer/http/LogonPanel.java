/*
 * Shows one EMAPSLogonInfo in a five-row, two-column AWT grid and writes the edits back to it.
 * buildLayout creates the controls, so it must run before saveValues or focusFirst, which read
 * userField. saveValues clears the pending flag, which lets LogonInfoSet include the entry in its
 * query string.
 */
package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ExportOptions;

import java.awt.Choice;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.util.Vector;

class LogonPanel extends ParameterPanel {
    //--- Input fields
    protected EMAPSLogonInfo logonInfo;

    //--- Controls
    protected Choice authChoice;
    protected TextField userField;
    protected TextField passwordField;

    public LogonPanel(ExportOptions resources, EMAPSLogonInfo logonInfo,
            PromptDialog controller) {
        super(resources, controller);
        this.logonInfo = logonInfo;
    }

    public void saveValues() {
        // authChoice exists only when the offered types are not exactly one; in the single-type
        // case the type index saved is 0.
        if (authChoice == null)
            logonInfo.setAuthType(0);
        else
            logonInfo.setAuthType(authChoice.getSelectedIndex());
        logonInfo.setUserName(userField.getText());
        logonInfo.setPassword(passwordField.getText());
        // Clearing pending makes the entry eligible for LogonInfoSet.toString.
        logonInfo.setPending(false);
    }

    public void buildLayout() {
        // Rows are header, server name, authentication type, user name and password; the empty
        // label fills the header's second cell.
        setLayout(new GridLayout(5, 2, 5, 5));

        add(new Label(resources.apsLogon + ":"));
        add(new Label(""));

        Label label = new Label(resources.apsName + ":");
        label.setAlignment(Label.RIGHT);
        add(label);
        add(new Label(logonInfo.getServerName()));

        label = new Label(resources.authType+":");
        label.setAlignment(Label.RIGHT);
        add(label);

        Vector authList = logonInfo.getAuthTypes();
        // Choice items are added in list order, so the selected index that saveValues stores
        // matches the position in getAuthTypes.
        if (authList.size() != 1) {
            authChoice = new Choice();
            add(authChoice);

            int count = authList.size();
            for (int i = 0; i < count; ++i) {
                EMAuthenticationType auth = (EMAuthenticationType) authList.
                        elementAt(i);
                authChoice.add(auth.getName());
            }
            EMAuthenticationType auth = logonInfo.getAuthType();
            authChoice.select(auth.getName());
        }
        else {
            EMAuthenticationType auth = (EMAuthenticationType) authList.
                    elementAt(0);
            add(new Label(auth.getName()));
        }

        label = new Label(resources.userName +":");
        label.setAlignment(Label.RIGHT);
        add(label);
        userField = new TextField();
        add(userField);
        // Only the user name is prefilled; the password field starts empty and echoes '*'.
        userField.setText(logonInfo.getUserName());

        label = new Label(resources.password+":");
        label.setAlignment(Label.RIGHT);
        add(label);
        passwordField = new TextField();
        add(passwordField);
        passwordField.setEchoCharacter('*');
    }

    public boolean handleEvent(Event e) {
        // Pressing Enter in the user or password field marks the dialog changed before the default
        // handling runs.
        if ((e.target == userField || e.target == passwordField) &&
                e.id == Event.ACTION_EVENT) {
            if (controller != null)
                controller.setChanged(true);
        }
        return super.handleEvent(e);
    }

    public void focusFirst() {
        userField.requestFocus();
    }

    /**
     * Always true, so this panel never blocks completion.
     */
    public boolean isComplete() {
        return true;
    }
}
