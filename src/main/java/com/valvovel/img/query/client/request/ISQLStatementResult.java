/*
 * Result object holding a single settable SQL string.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IBase;

public interface ISQLStatementResult extends IBase
{
	public String getSQL();
	public void setSQL(String aSQL);

} // end ISQLStatementResult
