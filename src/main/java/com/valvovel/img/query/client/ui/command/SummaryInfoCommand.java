/*
 * Lets the user edit the document's summary information in a dialog and writes the edits back only
 * when the dialog reports them as changed.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.ui.dialogs.SummaryInfoDialog;
import com.valvovel.img.query.datadefinition.ISummaryInfo;

import java.awt.event.ActionEvent;

public class SummaryInfoCommand extends AbstractCommand {
    protected QueryDocument m_queryDocument;


    /////////////////////////////////////////////////////////////////////////
    /// Construnctor
    public SummaryInfoCommand(QueryResource queryResource, QueryDocument document) {
        super(queryResource, "SummaryInfo");
        m_queryDocument = document;
    }


    /////////////////////////////////////////////////////////////////////////
    // interface ActionListener
    public void actionPerformed(ActionEvent e) {
        // The dialog edits a copy of the document's summary info.
        // The copy is applied to the document only if the dialog
        // reports changes.
        //
        ISummaryInfo dataDocInfo = (ISummaryInfo)m_queryDocument.getSummaryInfo().clone();
        QueryApplication app = QueryApplication.GetApp();
        SummaryInfoDialog dlg = null;

        // The finally block disposes the dialog whether showing it succeeds or throws; if
        // construction itself fails, dlg stays null and disposal is skipped.
        try {
            dlg = new SummaryInfoDialog(app.getMainFramePanel(),
                                                         getQueryResource(), dataDocInfo);
            dlg.showDialog();
            // Because the dialog worked on a clone, closing it without marking it dirty leaves the
            // document's own summary info untouched.
            if (dlg.isDirty()) {
                try {
                    m_queryDocument.setSummaryInfo(dataDocInfo);
                } catch (QueryDocumentException ex) {
                    // A rejected update is reported through the document's error reporter rather
                    // than propagated, and the dialog is still disposed afterwards.
                    m_queryDocument.getErrorReporter().reportError(ex);
                }
            }
        } finally {
            if (dlg != null) dlg.dispose();
        }
    }
}
