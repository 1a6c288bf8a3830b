/*
 * Copies the selection of a pluggable source to the system clipboard by delegating to an internal
 * clipboard command. A source supplies a data provider and a selector, and setting the source
 * hands both to that command. Enabling also requires the selector to be ready. Each invocation is
 * queued on the Swing event thread, and the copy itself runs later through actionPerformedEx.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.nativeclipboard.SysClipboardDataProvider;
import javax.swing.Icon;
import javax.swing.SwingUtilities;

import java.awt.event.ActionEvent;

public class CopyCommand extends AbstractCommand {
    protected ToSysClipboardCommand m_toSysClipboardCommand;
    protected IClipboardSourceInfo m_clipboardSourceInfo;

//////////////////////////////////////////////////////////////////     
    public static interface IClipboardSourceInfo {
        public SysClipboardDataProvider getDataProvider();

        public SelectAllCommand.AllSelectable getSelector();
    }

//////////////////////////////////////////////////////////////////     
    public CopyCommand(QueryResource r, String id, Icon i, IClipboardSourceInfo s) {
        super(r, id, i, null);
        m_toSysClipboardCommand = new ToSysClipboardCommand(r);
        setClipboardSource(s);
    }

//////////////////////////////////////////////////////////////////     
    public void finalize() {
        Debug.TRACE_FINALIZE(this);
    }

//////////////////////////////////////////////////////////////////     
    public void setClipboardSource(IClipboardSourceInfo source) {
        // A null source clears the stored source but leaves the provider and selector already
        // given to the clipboard command unchanged.
        m_clipboardSourceInfo = source;

        if (m_clipboardSourceInfo != null) {
            m_toSysClipboardCommand.setProvider(m_clipboardSourceInfo.getDataProvider());
            m_toSysClipboardCommand.setSelector(m_clipboardSourceInfo.getSelector());
        }
    }

//////////////////////////////////////////////////////////////////   
    public IClipboardSourceInfo getClipboardSource() {
        return m_clipboardSourceInfo;
    }

//////////////////////////////////////////////////////////////////   
    public void actionPerformed(final ActionEvent e) {
        // Deferring with invokeLater lets the current event finish before the copy runs; on this
        // path the boolean result of the copy is discarded.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                actionPerformedEx(e);
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    public boolean actionPerformedEx(ActionEvent e) {

        if (m_toSysClipboardCommand == null) {
            return false;
        }

        if (!m_toSysClipboardCommand.actionPerformedEx(e)) {
            return false;
        }

        return true;
    }

//////////////////////////////////////////////////////////////////   
    public boolean isEnabled(String id) {
        // Example: if the clipboard command is enabled but the selector is not ready, the result
        // is false; with no source or no selector, the clipboard command's answer stands.
        boolean ret = m_toSysClipboardCommand.isEnabled(id);

        if (m_clipboardSourceInfo != null) {
            SelectAllCommand.AllSelectable selector = m_clipboardSourceInfo.getSelector();

            if (selector != null) {
                ret = ret && selector.isReadyToSelect();
            }
        }

        return ret;
    }

}
