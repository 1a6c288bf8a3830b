/*
 * Toggle command for whether the active document saves its data along with the document. Its state
 * shows the toggle as selected when the data definition's flag is set, and enables it only while a
 * document is active. Each action flips the flag through the data-def controller inside a
 * transaction, and errors go to the controller's reporter.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.DefaultCommandState;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;

import java.awt.event.ActionEvent;

public class FileSaveWithDataCommand extends AbstractCommand {
	class ThisCommandState extends DefaultCommandState {
		@Override
		public boolean isSelected(String actionCommand) {
			QueryDocument doc = QueryApplication.GetApp().getActiveDocument();
			if (doc != null)
				return doc.getDataDocument().getDataDefinition().getSaveDataWithDoc();
			else
				return false;
		}

		@Override
		public boolean isEnabled(String actionCommand) {
			QueryDocument doc = QueryApplication.GetApp().getActiveDocument();
			if (doc == null)
				return false;
			else
				return true;
		}
	}

	public FileSaveWithDataCommand(QueryResource queryResource, String actionCmd) {
		super(queryResource, actionCmd);
		setCommandState(new ThisCommandState());
	}

	public void actionPerformed(ActionEvent e) {
		QueryDocument activeDocument = QueryApplication.GetApp().getActiveDocument();
		// With no active document the action does nothing, which matches the disabled state.
		if (activeDocument != null) {
			DataDefController dataDefController = activeDocument.getDataDefController();
			dataDefController.beginTransaction();
			try {
				// The new value is the negation of the current flag, so each run turns true into
				// false or false into true.
				dataDefController.setSaveDataWithDoc(!activeDocument.getDataDocument().getDataDefinition().getSaveDataWithDoc());
			} catch (DataDefException ex) {
				dataDefController.getErrorReporter().reportError(ex);
			} finally {
				dataDefController.endTransaction();
			}
		}
	}
}
