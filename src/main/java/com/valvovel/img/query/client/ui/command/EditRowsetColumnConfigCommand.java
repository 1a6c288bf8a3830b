/*
 * Edits the column configuration of a document's rowset through a dialog. It decides between a
 * flat and a grouped view from the data definition's group count and the document settings. It
 * passes in the rowset manager's current column configuration and writes edits back only when the
 * user confirms. The dialog is disposed however the action ends.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.RowsetColumnConfigDialog;

import java.awt.Component;
import java.awt.event.ActionEvent;

////////////////////////////////////////////////////////////////////////////
public class EditRowsetColumnConfigCommand
extends AbstractCommand  {

  protected Component m_parent;
  protected QueryResource m_queryResource;
  protected QueryDocument m_queryDocument;

  ////////////////////////////////////////////////////////////////////////////
  public EditRowsetColumnConfigCommand(QueryResource queryResource, String commandId, Component parent, QueryDocument queryDocument) {
      super(queryResource, commandId);

      m_parent = parent;
      m_queryResource = queryResource;
      m_queryDocument = queryDocument;

  }

  ////////////////////////////////////////////////////////////////////////////
  public void actionPerformed(ActionEvent e) {
    RowsetManager rowsetManager = m_queryDocument.getRowsetManager();

    boolean flatView = true;

    // with groups defined, the view follows the group content setting
    boolean groupMode = m_queryDocument.getDataDefController().getDataDefinition().getGroupCount() > 0;
    if (groupMode) {
      // Example: with two groups and group content view on, flatView becomes false; with no groups
      // it stays true whatever the setting.
      flatView = ! m_queryDocument.getDocumentSettings().isGroupContentView();
    }

    RowsetColumnConfigDialog dlg = null;
    try {
      dlg = new RowsetColumnConfigDialog(m_parent, m_queryResource, m_queryDocument,
                                         rowsetManager.getColumnConfig(),
                                         flatView);
      dlg.showDialog(true);
      if (dlg.isOK()) {
        // Cancelling leaves the column configuration untouched.
        dlg.saveToColumnConfig();
      }
    } finally {
      if (dlg != null) {
        // Dispose runs in finally, so an exception while showing or saving still releases the
        // dialog.
        dlg.dispose();
      }
    }
  }


}
