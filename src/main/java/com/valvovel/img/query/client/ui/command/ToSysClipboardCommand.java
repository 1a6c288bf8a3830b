/*
 * Copies data from a pluggable provider to the system clipboard on a worker thread while a wait
 * dialog holds the caller. actionPerformed defers to actionPerformedEx on the Swing event thread;
 * that method checks for the native Windows library and a provider, runs a select-all through the
 * selector when nothing is selected, then starts CopyRunnable and waits until it calls notifyWait.
 * The runnable writes every format through the native clipboard or, if that throws, falls back to
 * the AWT clipboard with a single entry. Callers set provider and selector, and
 * freeClipboardSource clears both.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.nativeclipboard.NativeWindowsMethod;
import com.valvovel.img.query.client.lib.nativeclipboard.SysClipboardData;
import com.valvovel.img.query.client.lib.nativeclipboard.SysClipboardDataProvider;
import com.valvovel.img.query.client.ui.WaitDialog;
import com.valvovel.img.query.client.ui.helpers.NativeWindowsMethodFactory;
import javax.swing.SwingUtilities;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.util.Vector;

public class ToSysClipboardCommand extends AbstractCommand implements ClipboardOwner {
    protected NativeWindowsMethod           m_nativeClipboard;

    protected SysClipboardDataProvider      m_dataProvider;
    protected SelectAllCommand.AllSelectable
                                            m_selector;

    /**
     * Set only for the duration of one copy so the worker thread can wake the waiting caller;
     * transient keeps it out of serialized state.
     */
    protected transient WaitDialog          m_waitDialog;

    protected QueryResource                 m_queryResource;


    class CopyRunnable implements Runnable {
        public void run() {
            // A null list skips all copying but still reaches the notifyWait call below.
            Vector dataList = m_dataProvider.getSysClipboardData();

            if (dataList != null) {
                try {
                    // Start and end bracket the adds; each list entry is added with its own format
                    // code, in list order.
                    m_nativeClipboard.startSystemClipboard();

                    // copy every data format to the system clipboard
                    int nHighPriorityIndex = 0;
                    int nCLCount = dataList.size();

                    for (int i=0; i < nCLCount; i++) {
                        SysClipboardData data = (SysClipboardData) dataList.elementAt(i);

                        m_nativeClipboard.addClipboardData(data.getCF(), data.getData());
                    }
                    m_nativeClipboard.endSystemClipboard();
                }
                catch (Exception ex) {
                    System.out.println("Failed to use native clipboard methods!");

                    // copy the text only
                    int nHighPriorityIndex = 0;
                    int nCLCount = dataList.size();

                    for (int i=0; i < nCLCount; i++) {
                        SysClipboardData data = (SysClipboardData) dataList.elementAt(i);

                        // Only the first entry with format code 0 is used: its data is wrapped in
                        // a StringSelection and placed on the AWT system clipboard, and later
                        // entries are ignored.
                        if (data.getCF() == 0) {
                            StringSelection clipString = new StringSelection(data.getData());
                            setSystemClipboard(clipString);
                            break;
                        }
                    }
                }
            }

            // Wakes waitUntilNotified in actionPerformedEx on the other thread; the null check
            // covers runs where no dialog is set.
            if (m_waitDialog != null)
                m_waitDialog.notifyWait();
        }
    }


    ////////////////////////////////////////////////////////////////////////////
    // Constructors and Finalizers
    protected ToSysClipboardCommand(QueryResource resource) {
        // No resource is passed up; it is kept in m_queryResource instead and used for the
        // select-all and the wait message.
        super(null, "");

        m_queryResource = resource;

        // load the native Windows methods used for the clipboard
        m_nativeClipboard = NativeWindowsMethodFactory.loadNativeWindowsLib();

        m_dataProvider = null;
        m_selector = null;
    }


    public void freeClipboardSource() {
        // Clearing both sources makes isEnabled return false until a new selector or provider is
        // set.
        setProvider(null);
        setSelector(null);
    }

    public SysClipboardDataProvider setProvider(SysClipboardDataProvider dataProvider) {
        SysClipboardDataProvider oldProvider = m_dataProvider;

        m_dataProvider = dataProvider;

        return oldProvider;
    }

    public final SysClipboardDataProvider getProvider() {
        return m_dataProvider;
    }

    public void setSelector(SelectAllCommand.AllSelectable selector) {
        m_selector = selector;
    }

    public final SelectAllCommand.AllSelectable getSelector() {
        return m_selector;
    }

    public final NativeWindowsMethod getNativeClipboard() {
        return m_nativeClipboard;
    }


    ////////////////////////////////////////////////////////////////////////////
    // implements ICommand
    public boolean isEnabled(String actionId) {
        // Minimum requirement is that there is a NativeWindowsMethod interface
		if (m_nativeClipboard == null) {
        	return false;
		}

        // A selector alone enables the command, without asking the provider whether it has data.
        if (m_selector != null) {
            return true;
        }

        if (m_dataProvider != null) {
            return m_dataProvider.hasData();
        }

        return false;
    }


    ////////////////////////////////////////////////////////////////////////////
    // implements ActionListener
    public void actionPerformed(final ActionEvent e) {
        // The work is deferred to a later turn of the Swing event queue, so the triggering event
        // finishes dispatching first; the boolean result is discarded here.
        SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        actionPerformedEx(e);
                    }
                });
    }


    public boolean actionPerformedEx(ActionEvent e) {
        if ((m_nativeClipboard == null) || (m_dataProvider == null)) {
        	return false;
		}

        ///////////////////////////////////////////////////////////////////////////
        // Select All
        if ((m_selector != null) && !m_selector.isSomethingSelected()) {
            // if nothing is selected by the selector, we do a select-all
            // (before we do the copy)
            SelectAllCommand selCmd =
                    SelectAllCommand.getSelectAllCommand(m_queryResource, "SelectAll");

            selCmd.setSelectable(m_selector);

            // A refused or failed select-all stops the copy and returns false before any wait
            // dialog is created.
            if (selCmd.actionPerformedEx(e,
                        "CopyCommand.SelectAll.Title",
                        "CopyCommand.SelectAll.Message") == false) {
                return false;
            }
        }

        ///////////////////////////////////////////////////////////////////////////
        // Copying
        String waitMsg = m_queryResource.getString("ToSysClipboardCommand.Msg");
        m_waitDialog = new WaitDialog(QueryApplication.GetApp().getMainFramePanel(),
				       m_queryResource, null, waitMsg, null, false);
        m_waitDialog.setKeepRunning(true);
        // The worker starts only after m_waitDialog is assigned, so its final notifyWait reaches
        // this dialog; waitUntilNotified then blocks here until that call.
        new Thread(new CopyRunnable()).start();
        m_waitDialog.waitUntilNotified();
        // Cleared once the copy is done so no later run sees this finished dialog.
        m_waitDialog = null;
        return true;
    }

    ////////////////////////////////////////////////////////////////////////////
    // implements ClipboardOwner
    public void lostOwnership(Clipboard aClipboard, Transferable aContents) {
		Debug.TRACE("Lost clipboard ownership");
    }


    protected boolean setSystemClipboard(Transferable contents) {
        Clipboard sysClipboard =
            Toolkit.getDefaultToolkit().getSystemClipboard();

        // Registers this command as owner, so lostOwnership is called when another program
        // replaces the contents.
        sysClipboard.setContents(contents, this);

        return true;
    }
}
