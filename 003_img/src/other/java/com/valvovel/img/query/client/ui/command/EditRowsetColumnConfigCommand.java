/*
 * Opens a modal dialog on the active document's rowset column configuration and applies the user's
 * edits when they confirm. The dialog is built from the rowset manager's config and the document
 * settings. After it is shown, OK writes the dialog's values back into that same config object.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.RowsetColumnConfigDialog;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class EditRowsetColumnConfigCommand extends AbstractCommand {
	protected Component m_parent;
	protected QueryResource m_queryResource;
	protected QueryDocument m_queryDocument;

	public EditRowsetColumnConfigCommand(QueryResource queryResource, String actionCmd,
							Component parent, QueryDocument queryDocument) {
		super(queryResource, actionCmd);
		m_parent = parent;
		m_queryResource = queryResource;
		m_queryDocument = queryDocument;
	}

	public void actionPerformed(ActionEvent e) {
		RowsetManager rowsetMgr = m_queryDocument.getRowsetManager();
		// Multi-value choices are offered only when group content view is off; with group content
		// view on, the flag passed to the dialog is false.
		boolean canChooseMultiValue = !m_queryDocument.getDocumentSettings().isGroupContentView();
		RowsetColumnConfigDialog dialog = new RowsetColumnConfigDialog(m_parent, m_queryResource, m_queryDocument,
				rowsetMgr.getColumnConfig(), canChooseMultiValue);

		dialog.showDialog(true);
		// On cancel nothing is saved, so the config keeps its prior values.
		if (dialog.isOK())
			dialog.saveToColumnConfig();
		// changes are made on config directly, so no need to save to rowsetmgr
	}
}
