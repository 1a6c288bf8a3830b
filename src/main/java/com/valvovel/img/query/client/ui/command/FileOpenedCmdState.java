/*
 * Command state that enables its command only while the application has an active document, and
 * disables it otherwise.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.command.DefaultCommandState;

public class FileOpenedCmdState extends DefaultCommandState {
	public boolean isEnabled(String actionCommand) {
		Object doc = QueryApplication.GetApp().getActiveDocument();
		if (doc == null)
			return false;
		else
			return true;
	}
}
