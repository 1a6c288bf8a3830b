/*
 * Opens the insert-special-field dialog and, when the user confirms with OK and a report viewer
 * was supplied, hands the chosen special field type to that viewer for insertion.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.reportviewer.QueryReportViewer;
import com.valvovel.img.query.client.ui.InsertSpecialFieldDialog;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class InsertSpecialFieldCommand extends AbstractCommand {

	Component                m_parent;
	QueryReportViewer        m_ViewerBean;
	QueryDocument            m_queryDocument;

	public InsertSpecialFieldCommand( QueryResource queryResource,
	                                  Component parent, QueryDocument queryDocument,
	                                  QueryReportViewer viewerBean) {
		super( queryResource, "InsertSpecialField" );
		m_parent = parent;
		m_ViewerBean = viewerBean;
		m_queryDocument = queryDocument;
	}

	public void actionPerformed( ActionEvent event ) {
		InsertSpecialFieldDialog specialFieldDialog = null;
		try {
			specialFieldDialog = new InsertSpecialFieldDialog( m_parent, getQueryResource() );
			specialFieldDialog.show();
			// Without a viewer the selection is dropped even after OK.
			if( specialFieldDialog.isOK() && m_ViewerBean != null )
				m_ViewerBean.performInsertSpecialField( specialFieldDialog.getSpecialFieldType() );
		} finally {
			// Disposal sits in finally so the dialog is released even if showing it or inserting
			// the field throws.
			if (specialFieldDialog != null) {
				specialFieldDialog.dispose();
				specialFieldDialog = null;
			}
		}
	}
}
