/*
 * Result holder carrying one SQL statement text, null until setSQL is called.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.CBase;

public class CSQLStatementResult extends CBase implements ISQLStatementResult {

	protected String m_SQL;

	public CSQLStatementResult()
	{ super(); }

	public String getSQL()
	{ return m_SQL; }

	public void setSQL(String sql)
	{ m_SQL = sql; }

}
