/*
 * Points the active document at another database. After a Yes/No confirmation it closes the
 * document, runs TabbedFileOpenDialog.setDatabase for the document's path and waits for the
 * process it returns. It then reopens the document through the application's factory, as a remote
 * document if it was remote and as a local one otherwise. actionPerformed starts a new thread for
 * this work, so the dialogs, close and wait do not run on the calling thread.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.QueryDocumentFactory;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.remote.IRemoteDocument;
import com.valvovel.img.query.client.ui.TabbedFileOpenDialog;
import com.valvovel.img.query.client.ui.helpers.MessageBox;

import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Command to set the database of the active document and reopen it.
 */

public class SetDatabaseCommand extends AbstractCommand {
    public SetDatabaseCommand(QueryResource qres) {
        super(qres, "SetDatabase");
    }

    public void actionPerformed(ActionEvent ae) {
        Runnable runnable = new Runnable() {
            public void run() {
                setDatabase();
            }
        };
        Thread thrd = new Thread(runnable);
        thrd.start();
    }

    /**
     * Enabled only when the active document has a non-empty path, which is the same check
     * setDatabase repeats.
     */
    public boolean isEnabled(String name) {
        QueryApplication qapp = QueryApplication.GetApp();
        QueryDocumentBase qdoc = qapp.getActiveDocument();
        String docPathName = qdoc.getDocumentPath();
        if (docPathName != null && docPathName.length() > 0)
            return true;
        else
            return false;
    }

    protected void setDatabase() {
        QueryApplication qapp = QueryApplication.GetApp();
        QueryDocumentBase qdoc = qapp.getActiveDocument();
        String docPathName = qdoc.getDocumentPath();
        if (docPathName == null || docPathName.length() == 0)
            return;
        // The name, remote flag and directory UID are read before the close, because the document
        // is reopened from these values afterwards.
        String docName = qdoc.getDocumentName();
        boolean docIsDSQF = false;
        String docDirItemUID = null;
        if (qdoc instanceof IRemoteDocument) {
            IRemoteDocument rdoc = (IRemoteDocument) qdoc;
            docIsDSQF = rdoc.isRemote();
            docDirItemUID = rdoc.getDocDirItemUID();
        }

        String appName = getQueryResource().getString("Application.Title");
        String errMsg = null;

        Container parent = qapp.getMainFramePanel();

        int result = MessageBox.showConfirmDialog(
                parent,
                getQueryResource().getString("SetDatabaseCommand.ConfirmDialog.Msg"),
                appName,
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        if (result != JOptionPane.YES_OPTION)
            return;

        Process process = null;
        try {
            FileCloseCommandAction fca = new FileCloseCommandAction();
            process = null;
            // If closing fails, the document stays open and nothing else is done.
            fca.perform();
        } catch (CommandException e) {
            return;
        }

        try {
            // A failure here is shown to the user, but the document is still reopened afterwards.
            process = TabbedFileOpenDialog.setDatabase(docPathName, appName, qapp.isStandalone());
        } catch (Exception ex) {
            errMsg = getQueryResource().getString("TabbedFileOpenDialog.Error.SetLocation");
            MessageBox.showMessageDialog(parent, errMsg, appName, JOptionPane.ERROR_MESSAGE);
        }
        if (process != null) {
            try {
                // The reopen waits for the process to finish; an interrupt ends the wait early and
                // the reopen goes ahead.
                process.waitFor();
            } catch (InterruptedException e) {
            }
        }

        QueryDocumentBase newDoc = null;
        try {
            QueryDocumentFactory docFactory = qapp.getQueryDocumentFactory();
            if (docIsDSQF) {
                newDoc = docFactory.createDocument(docName, docDirItemUID, docPathName);
            } else {
                newDoc = docFactory.createLocalDocument(docName, docPathName);
            }
            // A null result from the factory ends the command without notifying the application.
            if (newDoc == null)
                return;
            qapp.onCreatedDocument(newDoc);
        } catch (QueryDocumentException qe) {
            // Factory errors go to the application's error reporter instead of propagating out of
            // the thread.
            qapp.getErrorReporter().reportError(qe);
        }
    }
}
