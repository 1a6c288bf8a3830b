/*
 * Toggles whether the active query document saves its data with it, and reports to the UI whether
 * that option is checked and enabled. Only a QueryDocument is handled; for any other active
 * document, actionPerformed does nothing and both queries return false.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;

import java.awt.event.ActionEvent;

public class FileSaveWithDataCommand extends AbstractCommand {
	public FileSaveWithDataCommand(QueryResource res, String sName) {
		super(res, sName);
	}

	public void actionPerformed(ActionEvent event) {
		QueryDocumentBase docBase = QueryApplication.GetApp().getActiveDocument();
		if (docBase == null || !(docBase instanceof QueryDocument)) {
			return;
		}
		QueryDocument doc = (QueryDocument)docBase;
		DataDefController controller = doc.getDataDefController();
		// Reads the current flag, inverts it and writes it to both the global setting and the
		// controller inside one transaction; endTransaction sits in finally so the transaction
		// closes even when a DataDefException is reported.
		controller.beginTransaction();
		try {
			boolean bSaveDataWithDoc = !doc.getDataDocument().getDataDefinition().getSaveDataWithDoc();
			QueryApplication.GetApp().getGlobalSetting().setSaveDataWithDoc(bSaveDataWithDoc);
			controller.setSaveDataWithDoc(bSaveDataWithDoc);
		} catch (DataDefException e) {
			controller.getErrorReporter().reportError(e);
		} finally {
			controller.endTransaction();
		}
	}

	public boolean isSelected(String sId) {
		QueryDocumentBase docBase = QueryApplication.GetApp().getActiveDocument();
		if (docBase == null || !(docBase instanceof QueryDocument)) {
			return false;
		}
		QueryDocument doc = (QueryDocument)docBase;
		// The checked state is the same flag that actionPerformed inverts.
		return doc.getDataDocument().getDataDefinition().getSaveDataWithDoc();
	}

	public boolean isEnabled(String sId) {
		QueryDocumentBase docBase = QueryApplication.GetApp().getActiveDocument();
		if (docBase == null || !(docBase instanceof QueryDocument)) {
			return false;
		}
		return true;
	}
}
