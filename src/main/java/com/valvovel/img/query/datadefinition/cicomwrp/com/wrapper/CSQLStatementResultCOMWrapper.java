/*
 * Exposes the SQL text of an ISQLStatementResult to COM callers. Either constructor hands the
 * result object to the base class, and get_SQL and put_SQL cast the base-held m_Object back to
 * ISQLStatementResult and forward to getSQL and setSQL.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CSQLStatementResult;
import com.valvovel.img.query.client.request.ISQLStatementResult;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISQLStatementResultCOM;

public final class CSQLStatementResultCOMWrapper extends CCOMWrapperBase implements
    ISQLStatementResultCOM
{

    public CSQLStatementResultCOMWrapper(ISQLStatementResult iSQLStatementResult)
    {
        super(iSQLStatementResult);
    }

    public CSQLStatementResultCOMWrapper()
    {
        // Wraps a newly created CSQLStatementResult instead of an existing result.
        super(new CSQLStatementResult());
    }

    public String get_SQL()
    {
        return ((ISQLStatementResult)m_Object).getSQL();
    }

    public void put_SQL(String sql)
    {
        ((ISQLStatementResult)m_Object).setSQL(sql);
    }
}
