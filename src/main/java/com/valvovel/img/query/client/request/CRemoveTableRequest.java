/*
 * Removal specialised to a table. Its undo id is addTableRequest, so undoing it re-adds the table
 * at its former position.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.ITable;

public class CRemoveTableRequest extends CRemoveObjectRequest implements IRemoveTableRequest {
	public CRemoveTableRequest() {
		setID(DataRequestType.removeTableRequest);
	}

	public CRemoveTableRequest(
		ITable 		tableToRemove,
		int			nPos) {
		super(DataRequestType.removeTableRequest, tableToRemove, nPos, DataRequestType.addTableRequest);
	}

	public String getAlias() {
		// The cast throws ClassCastException if the stored object is not an ITable, for example
		// after setObject was given something else.
		return ((ITable)m_obToRemove).getAlias();
	}
}
