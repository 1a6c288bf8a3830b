/*
 * Fills the select expert's field list from the database when it is constructed: one
 * TableListModel for each table, in the database's table order. The entries here are therefore
 * table models rather than single fields.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.ITable;

public class QuerySelectExpertModel
	extends QuerySelectExpertModelBase {

	public QuerySelectExpertModel(
		QueryDocument queryDocument) {
		super(queryDocument);

		// Setup field list

		setupFieldListFromDatabase();
	}

	// Setup field list from the underlying DataDefController

	protected void setupFieldListFromDatabase() {
		// Expects an empty list, since each call appends one model for every table.
		Config.Assert(m_fieldListModel.getSize() == 0);

		IDatabase db = m_dataDefController.getDatabase();
		int nTables = db.getTableCount();

		for (int ti = 0; ti < nTables; ti ++) {
			ITable table  = db.getTables(ti);
			TableListModel tableListModel = new TableListModel(this, table);
			m_fieldListModel.addElement(tableListModel);
		}
	}

}
