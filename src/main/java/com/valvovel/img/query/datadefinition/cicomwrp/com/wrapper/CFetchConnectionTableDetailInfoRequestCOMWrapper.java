/*
 * Gives COM callers access to a connection-table detail request. ID and options can be read and
 * set, while the connections are exposed read-only by count and index. Each connection is wrapped
 * with CCOMWrapperBase.NewCOMWrapper when fetched, so callers never receive the underlying domain
 * object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CFetchConnectionTableDetailInfoRequest;
import com.valvovel.img.query.client.request.IFetchConnectionTableDetailInfoRequest;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IConnectionCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFetchConnectionTableDetailInfoRequestCOM;

public final class CFetchConnectionTableDetailInfoRequestCOMWrapper extends CCOMWrapperBase
        implements IFetchConnectionTableDetailInfoRequestCOM
{
    public int get_ID(){
        return ((IFetchConnectionTableDetailInfoRequest)m_Object).getID();
    }

    public void put_ID(int id){
        ((IFetchConnectionTableDetailInfoRequest)m_Object).setID(id);
    }

    public int get_Options(){
        return ((IFetchConnectionTableDetailInfoRequest)m_Object).getOptions();
    }

    public void put_Options(int newVal){
        ((IFetchConnectionTableDetailInfoRequest)m_Object).setOptions(newVal);
    }

    /**
     * This wrapper offers no way to add or replace connections, only to count and read them.
     */
    public int get_ConnectionCount(){
        return ((IFetchConnectionTableDetailInfoRequest)m_Object).getConnectionCount();
    }

    public IConnectionCOM get_Connection(int i){
        return (IConnectionCOM)CCOMWrapperBase.NewCOMWrapper(((IFetchConnectionTableDetailInfoRequest)m_Object).getConnection(i));
    }


    public CFetchConnectionTableDetailInfoRequestCOMWrapper(IFetchConnectionTableDetailInfoRequest obj)
    {
        super(obj);
    }

    public CFetchConnectionTableDetailInfoRequestCOMWrapper()
    {
        super(new CFetchConnectionTableDetailInfoRequest());
    }

}
