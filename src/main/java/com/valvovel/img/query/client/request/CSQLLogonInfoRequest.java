/*
 * Changes the connection info used for the table with a given alias, keeping the previous info so
 * undo can restore it. Both constructors stamp setSQLLogonInfoRequest. Undo is a new request of
 * the same type with the old and new info exchanged, so it can itself be undone again, flipping
 * back each time.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IConnectionInfo;

public class CSQLLogonInfoRequest extends CRequestBase implements ISQLLogonInfoRequest {
    protected String m_TableAlias;
    protected IConnectionInfo m_oldConnectionInfo;
    protected IConnectionInfo m_newConnectionInfo;

    public CSQLLogonInfoRequest() {
        super(DataRequestType.setSQLLogonInfoRequest);
    }

    /**
     * The new info comes before the old info here, the opposite of the field declaration order,
     * and undo relies on this order when it passes the fields back swapped.
     */
    public CSQLLogonInfoRequest(String tableAlias, IConnectionInfo connectionInfo, IConnectionInfo oldConnectionInfo) {
        super(DataRequestType.setSQLLogonInfoRequest);
        setTableAlias(tableAlias);
        setConnectionInfo(connectionInfo);
        setOldConnectionInfo(oldConnectionInfo);
    }

    public String getTableAlias() {
        return m_TableAlias;
    }

    public void setTableAlias(String tableAlias) {
        m_TableAlias = tableAlias;
    }

    public IConnectionInfo getConnectionInfo() {
        return m_newConnectionInfo;
    }

    public void setConnectionInfo(IConnectionInfo connectionInfo) {
        m_newConnectionInfo = connectionInfo;
    }

    public IConnectionInfo getOldConnectionInfo() {
        return m_oldConnectionInfo;
    }

    public void setOldConnectionInfo(IConnectionInfo connectionInfo) {
        m_oldConnectionInfo = connectionInfo;
    }

    /**
     * A request made with the no-argument constructor undoes to one with a null alias and null
     * infos.
     */
    public IRequestBase createUndoRequest() {
    // Swap old and new connection info to get undo request
        return new CSQLLogonInfoRequest(m_TableAlias, m_oldConnectionInfo, m_newConnectionInfo);
    }

}
