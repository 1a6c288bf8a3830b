/*
 * Undoable request that carries a table alias together with both a new and an old connection info,
 * each settable.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IConnectionInfo;

public interface ISQLLogonInfoRequest extends IUndoableRequest
{
	public String getTableAlias();
	public void setTableAlias(String aTableAlias);

	public IConnectionInfo getConnectionInfo();
	public void setConnectionInfo(IConnectionInfo aConnectionInfo);

	public IConnectionInfo getOldConnectionInfo();
	public void setOldConnectionInfo(IConnectionInfo aOldConnectionInfo);

} // end ISQLLogonInfoRequest
