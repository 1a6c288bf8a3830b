/*
 * Shows, in a ShowSQLDialog, the SQL select text that the rowset manager builds for the model's
 * group path. The command state enables it only when the model's document has a controller that
 * can execute SQL and a data definition with something to query. The model can be swapped through
 * setModel, and both the action and the state read m_model on each call, so they follow the
 * current model.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.DefaultCommandState;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.dialogs.ShowSQLDialog;
import com.valvovel.img.query.client.ui.dialogs.ShowSQLModel;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IFilter;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * Displays the SQL select statement for the group path given by the model.
 */
public class SqlStatementCommand extends AbstractCommand {

  public SqlStatementCommand(QueryResource qResources,
                             Component parent,
                             ShowSQLModel model) {
    super(qResources,"SqlStatement");
    setCommandState(new SqlStatementCommandState());
    m_parent = parent;
    m_model  = model;
  }

  public void actionPerformed(ActionEvent e) {
    // The model, the document and the rowset manager can each be null, and any missing one makes
    // the action do nothing.
    if (m_model==null) return;

    QueryDocument document = m_model.getDocument();
    if (document==null) return;

    RowsetManager rsMgr = document.getRowsetManager();
    if (rsMgr==null) return;

    String sSQLStatement = rsMgr.getSQLStatement(m_model.getGroupPath());
    if (sSQLStatement==null || sSQLStatement.length()==0) return;

    //  Only display dialog if there is a non-empty SQL statement to display
    String sTitle = getQueryResource().getString("SqlStatemenetDialog.Title");

    ((WindowsDialog) new ShowSQLDialog(
        m_parent,
        sTitle,
        sSQLStatement)).showDialog(true);
  }

  public void setModel(ShowSQLModel model) {
    m_model = model;
  }

  public ShowSQLModel getModel() {
    return m_model;
  }

  class SqlStatementCommandState extends DefaultCommandState {
    public boolean isEnabled(String sPropertyName) {
      if (m_model==null) return false;
      QueryDocument document = m_model.getDocument();
      if (document==null) return false;
      DataDefController ddController = document.getDataDefController();
      // A missing controller, or one that reports it cannot execute SQL, disables the command
      // whatever the definition holds.
      if (ddController==null || !ddController.canExecuteSQL()) return false;
      IDataDefinition dataDef = ddController.getDataDefinition();
      if (dataDef==null) return false;
      // Any result field, group or sort is enough. Otherwise only a record or group filter with at
      // least one field range item enables it, so a definition with no fields, groups or sorts but
      // one record filter range is still enabled.
      if ( dataDef.getResultFieldCount() > 0 ||
           dataDef.getGroupCount() > 0 ||
           dataDef.getSortCount() > 0 ) return true;
      IFilter filter = dataDef.getRecordFilter();
      if (filter!=null && filter.getFieldRangeItemCount()>0) return true;
      filter = dataDef.getGroupFilter();
      if (filter!=null && filter.getFieldRangeItemCount()>0) return true;
      return false;
    }
  }

  protected Component   m_parent;
  protected ShowSQLModel m_model;
}
