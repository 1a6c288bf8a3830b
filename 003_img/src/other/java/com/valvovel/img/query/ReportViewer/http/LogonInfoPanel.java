/*
 * Shows one database logon entry's server and database names and takes a user id and a masked
 * password. commit copies both fields into the EMLogonInfo only when status is true and marks it
 * as needing no more info. Pressing Enter in either field asks the owning dialog to update its
 * data.
 */
package com.valvovel.img.query.ReportViewer.http;

import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;

class LogonInfoPanel extends InfoPanel {

	private EMLogonInfo logonInfo;
	private TextField useridField;
	private TextField passwdField;

	public LogonInfoPanel(EMLogonInfo inLogonInfo, UserDataDialog inUserDataDialog) {
		super(inUserDataDialog);

		this.logonInfo = inLogonInfo;
	}	

	public void commit(boolean status) {
		if (status) {
			logonInfo.setUserId(useridField.getText());
			logonInfo.setPasswd(passwdField.getText());
			// With needsInfo cleared, LogonInfoTable.toString includes this entry once the user id
			// and password are non-empty.
			logonInfo.needsInfo(false);
		}
	}

	public void init() {
		Label lab;

		useridField = new TextField();
		passwdField = new TextField();
		passwdField.setEchoCharacter('*');
		// The grid has six rows by two columns, but only five rows are filled.
		setLayout(new GridLayout(6, 2, gridGap, gridGap));
		add(new Label(viewerStrings.databaseLogonLabel));
		add(new Label(""));
		lab= new Label(viewerStrings.serverName);
		lab.setAlignment(Label.RIGHT);
		add(lab);
		add(new Label(logonInfo.getServerName()));
		lab= new Label(viewerStrings.databaseName);
		lab.setAlignment(Label.RIGHT);
		add(lab);
		add(new Label(logonInfo.getDatabaseName()));
		lab= new Label(viewerStrings.userId);
		lab.setAlignment(Label.RIGHT);
		add(lab);
		add(useridField);
		lab= new Label(viewerStrings.password);
		lab.setAlignment(Label.RIGHT);
		add(lab);	
		add(passwdField);	
	}

    /**
     * Enter in a TextField arrives as ACTION_EVENT; every event still goes on to the superclass.
     */
    public boolean handleEvent(Event evt) {
        if ((evt.target == useridField || evt.target == passwdField)
            && evt.id == Event.ACTION_EVENT && userDataDialog != null) {
    
            userDataDialog.updateData(true);
		}

		return super.handleEvent(evt);
	}

}
