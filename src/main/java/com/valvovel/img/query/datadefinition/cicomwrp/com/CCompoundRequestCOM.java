/*
 * Wraps a native COM request that bundles other requests, each typed as IRequestBaseCOM, into one
 * indexed list. Requests are added with addRequest, removed by reference with removeRequest,
 * counted with get_RequestCount, and read or replaced by index. The bundle itself has an ID and
 * option flags.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CCompoundRequestCOM implements IUnknown, NoAutoScripting, ICompoundRequestCOM
{
    public CCompoundRequestCOM()
    {
    }

    public native IRequestBaseCOM get_Requests(int index);

    public native void put_Options(int options);

    public native int get_Options();

    public native void put_Requests(int index, IRequestBaseCOM request);

    public native void removeRequest(IRequestBaseCOM request);

    public native void addRequest(IRequestBaseCOM request);

    public native int get_RequestCount();

    public native void put_ID(int id);

    public native int get_ID();

    public static final _Guid clsid = new _Guid(-1553902197, (short)-1028, (short)4561, (byte)-86, (byte)26, (byte)-64, (byte)53, (byte)15, (byte)0, (byte)0, (byte)0);
}
