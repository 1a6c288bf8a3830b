/*
 * Prompts for free text in a dialog titled from the InsertTextObjectDialog.Title resource and, on
 * OK with a report viewer present, asks the viewer to insert it as a text object.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.reportviewer.QueryReportViewer;
import com.valvovel.img.query.client.ui.InsertTextObjectDialog;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class InsertTextFieldCommand extends AbstractCommand {

	Component m_parent;
	QueryReportViewer m_ViewerBean;
	QueryDocument m_queryDocument;

	public InsertTextFieldCommand( QueryResource queryResource,
	                               Component parent, QueryDocument queryDocument,
	                               QueryReportViewer viewerBean)
	{
		// Registers under the InsertTextField command ID with the InsertTextObject icon from the
		// resource set.
		super( queryResource, "InsertTextField" , queryResource.getIcon("InsertTextObject") , null );
		m_parent = parent;
		m_ViewerBean = viewerBean;
		m_queryDocument = queryDocument;
	}

	public void actionPerformed( ActionEvent event )
	{
		InsertTextObjectDialog textFieldDlg = null;
		try
		{
			textFieldDlg = new InsertTextObjectDialog( m_parent, getQueryResource() , getQueryResource().getString("InsertTextObjectDialog.Title") );
			textFieldDlg.show();
			if( textFieldDlg.isOK() && m_ViewerBean != null )
				m_ViewerBean.performInsertTextObject( textFieldDlg.getText() );
		}
		finally
		{
			// Disposal in finally releases the dialog on cancel, on OK or after an exception.
			if (textFieldDlg != null)
			{
				textFieldDlg.dispose();
			}
		}
	}
}
