/*
 * Wraps a native COM compound request with the same nine members and the same ICompoundRequestCOM
 * interface as CCompoundRequestCOM, but with a different clsid, so a different native class is
 * created. Code that holds only an ICompoundRequestCOM reference calls both classes in the same
 * way.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CCompoundSerializedRequestCOM implements IUnknown, NoAutoScripting, ICompoundRequestCOM
{
    public CCompoundSerializedRequestCOM()
    {
    }

    public native int get_RequestCount();

    public native void put_ID(int id);

    public native int get_ID();

    public native IRequestBaseCOM get_Requests(int index);

    public native void put_Requests(int index, IRequestBaseCOM request);

    public native void put_Options(int options);

    public native void removeRequest(IRequestBaseCOM request);

    public native void addRequest(IRequestBaseCOM request);

    public native int get_Options();

    public static final _Guid clsid = new _Guid(1437054017, (short)1764, (short)4562, (byte)-98, (byte)39, (byte)0, (byte)-96, (byte)-55, (byte)-72, (byte)35, (byte)100);
}
