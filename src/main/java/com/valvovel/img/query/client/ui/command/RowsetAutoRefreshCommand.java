/*
 * Checkable command that flips a document's auto-refresh setting. Its selected state is read from
 * the settings object on each call, so a change made elsewhere is shown too.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;

import java.awt.event.ActionEvent;

// Toggles auto refresh of an individual document
public class RowsetAutoRefreshCommand extends AbstractCommand {
    protected IDocumentSettings m_documentSettings;

    public RowsetAutoRefreshCommand(QueryResource qres, String itemNameInApp, IDocumentSettings documentSettings) {
        super(qres, itemNameInApp, null, null);
        m_documentSettings = documentSettings;
    }

    /**
     * The name argument is not used; the answer comes straight from the document settings.
     */
    public boolean isSelected(String nameInApp) {
        return m_documentSettings.isAutoRefresh();
    }

    public void actionPerformed(ActionEvent ae) {
        m_documentSettings.setAutoRefresh(!m_documentSettings.isAutoRefresh());
    }
}
